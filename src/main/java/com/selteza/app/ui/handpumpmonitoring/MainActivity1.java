/*
 * Collects one hand pump survey entry through cascading spinners and text fields, validates it,
 * stores it as a row in the local SQLite table PendingUpload, and then opens the photo screen with
 * the new row id. A separate action sends every pending row to the web service. Picking a block
 * fetches that block's panchayats from the server in an AsyncTask, caches them through
 * PlaceDataSQL and rebuilds the panchayat spinner from the cache; picking a panchayat does the
 * same for villages. Selected codes and names are held in static GlobalVariables fields, and
 * insertEntity reads them when saving.
 */
package com.selteza.app.ui.handpumpmonitoring;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.selteza.app.db.handpumpmonitoring.PlaceDataSQL;
import com.selteza.app.db.handpumpmonitoring.WebServiceHelper;
import com.selteza.app.entity.handpumpmonitoring.Block;
import com.selteza.app.entity.handpumpmonitoring.Details;
import com.selteza.app.entity.handpumpmonitoring.District;
import com.selteza.app.entity.handpumpmonitoring.Fyear;
import com.selteza.app.entity.handpumpmonitoring.Panchayat;
import com.selteza.app.entity.handpumpmonitoring.RepYear;
import com.selteza.app.entity.handpumpmonitoring.Village;
import com.selteza.app.util.handpumpmonitoring.GlobalVariables;
import com.selteza.app.util.handpumpmonitoring.Utilities;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * State shared by the form, its spinner listeners and the background tasks, all of which run their
 * result handling on the UI thread.
 */
public class MainActivity1 extends Activity {
    public static String UserPhoto;
    /**
     * Receives the displayed spinner texts from SaveValuesToClassVar just before each save; the
     * same instance is reused for every save on this screen.
     */
    public Details detail;
    private static String imei;
    ConnectivityManager cm;
    LinearLayout agencylayout;
    String cirCode = "";
    String disId;
    TelephonyManager tm;
    EditText edtola, edname, edmobile, edremarks, agencymob, agencyname;
    Spinner  disspinner, spinnerfy, blockspinner, handpumptypespinner, maintainspinner, villagespinner, panchayatSpinner;
    private ArrayAdapter<String> disadapter, panchayatadapter, villageadapter, blockadapter, finyearadapter, divadapter;
    String divisionId = "0";
    String fyId = "1415";
    String firstTime = "0";
    TextView t1, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11, t12;
    Button btnSave, btnStatus;
    /**
     * Rebuilt only by GetDistrict; the district spinner itself always shows just
     * GlobalVariables.DistrictName.
     */
    ArrayList<District> districtList = new ArrayList<>();
    /**
     * BlockList and PanchayatList are refilled by onCreate and the fetch tasks, but the spinners
     * index into BlockList1 and PanchayatList1, which only their loaders fill and sort, so spinner
     * positions stay aligned with those two lists.
     */
    ArrayList<Block> BlockList = new ArrayList<>();
    ArrayList<Block> BlockList1 = new ArrayList<>();
    ArrayList<Panchayat> PanchayatList = new ArrayList<>();
    ArrayList<Panchayat> PanchayatList1 = new ArrayList<>();
    /**
     * Filled, sorted and indexed by the village spinner loaders, so position p of the village
     * spinner maps to VillageList index p-1.
     */
    ArrayList<Village> VillageList = new ArrayList<>();
    ArrayList<RepYear> RepYearList = new ArrayList<>();
    ArrayList<Fyear> FinyearList = new ArrayList<>();
    TextView badge;
    /**
     * Row id returned by the most recent insert into PendingUpload; SQLiteDatabase.insert gives -1
     * when the insert fails.
     */
    public long id;
    Spinner spinnerrepyear;
    String version;
    /**
     * Field initializers run before onCreate; onCreate assigns a fresh helper to this field again
     * once the activity is set up.
     */
    PlaceDataSQL dbHelper = new PlaceDataSQL(this);
    public String divisionName = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this call comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_activity1);
        // Views are bound before any loader runs, because every loader calls
        // setOnItemSelectedListener on its spinner without a null check.
        InitViewVars();
        // Fills the year spinner from cached rows first, so it has entries while GetFyear fetches;
        // GetFyear reloads it when the fetch completes.
        loadFinYearSpinnerData();
        detail = new Details();
        TextView userName = (TextView) findViewById(R.id.textName);
        userName.setText("Welcome : " + GlobalVariables.DistrictName);
        getIntent();
        new GetFyear().execute();
        dbHelper=new PlaceDataSQL(this);
        loadDistrictSpinnerData();
        // Fetches blocks for the logged-in district in the background. Meanwhile the next lines
        // fill the block spinner from cached rows, and GetBlock rebuilds the spinner from the
        // refreshed cache when it finishes.
        new GetBlock().execute(GlobalVariables.DistrictId);
        BlockList = dbHelper.getBlock(GlobalVariables.DistrictId);
        loadBlockSpinnerData(GlobalVariables.DistrictId);
        // The panchayat and village spinners start from the codes already held in GlobalVariables,
        // before the user has picked anything on this screen.
        PanchayatList = dbHelper.getPanchayat(GlobalVariables.BlockCode);
        loadPanchayatSpinnerData(GlobalVariables.BlockCode);
        loadVillageSpinnerData(GlobalVariables.PanchayatCode);
        TextView userLastDate = (TextView) findViewById(R.id.textLastVisit);
        userLastDate.setText("Last Visited : " + GlobalVariables.Last_Visited);
        // The agency fields are shown only when the chosen text is "Agency". Any other choice
        // hides and empties them, so insertEntity, which always saves both agency fields, stores
        // empty strings for them.
        maintainspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                if (maintainspinner.getSelectedItem().toString().trim().equalsIgnoreCase("Agency")) {
                    agencylayout.setVisibility(View.VISIBLE);

                } else {
                    agencylayout.setVisibility(View.GONE);
                    agencyname.setText("");
                    agencymob.setText("");

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }

        });
        ShowPending();

        // Installed after loadDistrictSpinnerData has run, so it replaces that method's listener.
        // This one writes GlobalVariables.DistrictId instead of disId.
        disspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                if (arg2 == 0) {
                    //Dont select "SELECT"
                    //do nothing
                } else {
                    District district = districtList.get(arg2 - 1);

                    GlobalVariables.DistrictId = district.get_districtId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });


        spinnerfy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                if (arg2 == 0) {
                    //do nothing

                } else {
                    Fyear finyear = FinyearList.get(arg2 - 1);
                    GlobalVariables.selectedfy = finyear.getFy();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        // The first pass shows or hides each error marker independently, so every problem is
        // marked at once. The second pass decides which single dialog to show.
        btnSave = (Button) findViewById(R.id.btnSave);
        btnSave.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View view) {
                // Validation Code
                if (spinnerfy.getSelectedItemId() == 0) {
                    t1.setVisibility(View.VISIBLE);
                } else {
                    t1.setVisibility(View.GONE);
                }
                if (blockspinner.getSelectedItemId() == 0) {
                    t3.setVisibility(View.VISIBLE);
                } else {
                    t3.setVisibility(View.GONE);
                }
                if (panchayatSpinner.getSelectedItemId() == 0) {
                    t4.setVisibility(View.VISIBLE);
                } else {
                    t4.setVisibility(View.GONE);
                }
                if (villagespinner.getSelectedItemId() == 0) {
                    t5.setVisibility(View.VISIBLE);
                } else {
                    t5.setVisibility(View.GONE);
                }
                if (edtola.length() == 0) {
                    t6.setVisibility(View.VISIBLE);
                } else {
                    t6.setVisibility(View.GONE);
                }
                // One marker covers both nearby-person fields; it shows if either the name or the
                // mobile is empty.
                if (edname.length() != 0 && edmobile.length() != 0) {
                    t7.setVisibility(View.GONE);
                } else {
                    t7.setVisibility(View.VISIBLE);
                }
                if (edremarks.length() == 0) {
                    t8.setVisibility(View.VISIBLE);
                } else {
                    t8.setVisibility(View.GONE);
                }
                if (handpumptypespinner.getSelectedItemId() == 0) {
                    t9.setVisibility(View.VISIBLE);
                } else {
                    t9.setVisibility(View.GONE);
                }
                if (maintainspinner.getSelectedItemId() == 0) {
                    t10.setVisibility(View.VISIBLE);
                } else {
                    t10.setVisibility(View.GONE);
                }
                // Position 1 of the maintainer spinner takes the agency branch. There the agency
                // name must be non-empty and the agency mobile exactly 10 characters long.
                if (maintainspinner.getSelectedItemId() == 1) {
                    if (agencyname.length() != 0 && agencymob.length() == 10) {
                        t11.setVisibility(View.GONE);
                    } else {
                        t11.setVisibility(View.VISIBLE);
                    }

                    // Checks run in order: required fields, then agency mobile length, then nearby
                    // mobile length, and only the first failure raises a dialog. For example, with
                    // everything filled and agency mobile "12345", t11 shows and the mobile alert
                    // appears; the nearby mobile is not checked until that is corrected.
                    if (blockspinner.getSelectedItemId() == 0 || spinnerfy.getSelectedItemId() == 0 || panchayatSpinner.getSelectedItemId() == 0 || villagespinner.getSelectedItemId() == 0 || handpumptypespinner.getSelectedItemId() == 0 || maintainspinner.getSelectedItemId() == 0
                            || agencyname.length() <= 0 || agencymob.length() <= 0 || edtola.length() <= 0 || edmobile.length() <= 0 || edname.length() <= 0 || edremarks.length() <= 0) {
                        showRequiredFieldAlert();
                    } else if (agencymob.length() != 10) {
                        t11.setVisibility(View.VISIBLE);
                        showmobileincorrect();
                    } else if (edmobile.length() != 10) {
                        t12.setVisibility(View.VISIBLE);
                        showmobileincorrect();
                    } else {
                        t11.setVisibility(View.GONE);
                        t12.setVisibility(View.GONE);
                        showAlerttoSaveDetails();
                    }
                } else {
                    // The non-agency branch ignores the agency fields entirely; they were emptied
                    // when the maintainer listener hid them.
                    if (blockspinner.getSelectedItemId() == 0 || spinnerfy.getSelectedItemId() == 0 || panchayatSpinner.getSelectedItemId() == 0 || villagespinner.getSelectedItemId() == 0 || handpumptypespinner.getSelectedItemId() == 0 || maintainspinner.getSelectedItemId() == 0
                            || edtola.length() <= 0 || edmobile.length() <= 0 || edname.length() <= 0 || edremarks.length() <= 0) {
                        showRequiredFieldAlert();
                    } else if (edmobile.length() != 10) {
                        t12.setVisibility(View.VISIBLE);
                        showmobileincorrect();
                    } else {
                        t12.setVisibility(View.GONE);
                        showAlerttoSaveDetails();
                    }
                }
            }
        });

    }

    /**
     * Shows a one-button notice; the OK handler is empty, so the dialog simply closes and the form
     * keeps its contents.
     */
    public void showRequiredFieldAlert() {
        AlertDialog alertDialog = new AlertDialog.Builder(MainActivity1.this).create();
        alertDialog.setTitle("Alert !");
        alertDialog.setMessage("Please provide the Required Field.");
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialog.show();
    }

    /**
     * The positive button is labelled "No" and only dismisses. The negative button, labelled
     * "Yes", copies spinner texts into detail and then inserts the row. On success, insertEntity
     * has already started the photo screen before the toast appears.
     */
    public void showAlerttoSaveDetails() {
        AlertDialog.Builder ab = new AlertDialog.Builder(MainActivity1.this, AlertDialog.THEME_HOLO_LIGHT);
        ab.setTitle("Save and Proceed !");
        ab.setMessage("Do you want to Save all Details?");
        ab.setPositiveButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        ab.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                SaveValuesToClassVar(detail);
                if (insertEntity(detail)) {
                    Toast.makeText(MainActivity1.this, "Data Saved Successfully", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(MainActivity1.this, "Not Saved !", Toast.LENGTH_LONG).show();
                }
            }
        });
        AlertDialog dialog = ab.create();
        // The animation is set on the window after create() and before show(), when the window
        // exists but is not yet displayed.
        dialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
        dialog.show();

    }

    public void showmobileincorrect() {
        AlertDialog alertDialog = new AlertDialog.Builder(MainActivity1.this).create();
        alertDialog.setTitle("Invalid Details");
        alertDialog.setMessage("Mobile Number is incorrect");

        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        alertDialog.show();
    }

    /**
     * Rebuilds the village spinner from cached villages of the given panchayat. For example,
     * cached [B, A] is sorted to [A, B] and shown as ["-Select Village-", "A", "B"]; position 2
     * maps back to VillageList index 1, which is B.
     */
    private void loadVillageSpinnerData(String panchayatCode) {

        // database handler
        PlaceDataSQL placeData = new PlaceDataSQL(MainActivity1.this);

        // Loading spinner data from database
        VillageList = placeData.getVillage(panchayatCode);
        // String.compareTo orders by character code, so names starting with an uppercase letter
        // sort before those starting with a lowercase one.
        Collections.sort(VillageList, new Comparator<Village>() {
            @Override
            public int compare(final Village first, final Village second) {

                return first.getVillageName().compareTo(second.getVillageName());
            }
        });
        // One extra slot is added for the placeholder, so an empty cache still yields a one-entry
        // spinner containing only the placeholder.
        String[] villageNameArray = new String[VillageList.size() + 1];
        //to keep track of array index
        int i = 1;
        villageNameArray[0] = "-Select Village-";
        for (Village village : VillageList) {
            villageNameArray[i] = village.getVillageName();
            i++;
        }

        //use array list to fill the spinner
        villageadapter = new ArrayAdapter<String>(MainActivity1.this, android.R.layout.simple_spinner_dropdown_item, villageNameArray);

        // attach data adapter to spinner
        if (villagespinner != null) {
            villagespinner.setAdapter(villageadapter);
        }


        villagespinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 is the placeholder, so it sets nothing; this also covers the callback
                // a spinner makes for its first item when an adapter is attached.
                if (position == 0) {
                    //Dont select "SELECT"
                    //do nothing
                } else {
                    Village village = VillageList.get(position - 1);
                    // insertEntity saves this code and name, so the last village picked here is
                    // what gets stored.
                    GlobalVariables.VillageCode = village.getVillageCode();
                    GlobalVariables.VillageName = village.getVillageName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    /**
     * Refreshes the count whenever the screen returns to the front, for example after the photo or
     * pending-list screens have added or removed rows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ShowPending();
    }

    /**
     * Counts the rows in PendingUpload and shows the number both in the text field and on the
     * badge; the badge is hidden when the count is zero.
     */
    private void ShowPending() {
        TextView userPendingUpload = (TextView) findViewById(R.id.textPendingUpload);
        int PendingUpload;
        try {
            PlaceDataSQL placeData = new PlaceDataSQL(this);
            SQLiteDatabase db = placeData.getReadableDatabase();
            // Only the number of rows matters here, so the cursor's row count is used and the
            // cursor is closed right after.
            Cursor cur = db.rawQuery("Select Id from PendingUpload", null);
            PendingUpload = cur.getCount();
            cur.close();
            db.close();

            userPendingUpload.setText(String.valueOf(PendingUpload));
            // For example, 3 pending rows give the text "3" and a visible badge reading "3".
            if (PendingUpload == 0) {
                badge.setVisibility(View.GONE);
            } else {
                badge.setVisibility(View.VISIBLE);
                badge.setText(String.valueOf(PendingUpload));
            }

        } catch (Exception ex) {
            // On any failure the text falls back to "0" and the badge keeps whatever state it had
            // before.
            userPendingUpload.setText("0");

        }
    }

    /**
     * Opens the list of pending rows; the current form is left as it is underneath.
     */
    public void ListPendingUpload(View view) {
        Intent iListPendingUpload = new Intent(getApplicationContext(), PendingUploadListActivity.class);
        startActivity(iListPendingUpload);
    }

    /**
     * Opening the add-panchayat screen requires connectivity; offline, only an alert is shown.
     */
    public void AddPanchayat(View view) {
        if (!Utilities.isOnline(this)) {
            AlertDialog alertDialog = new AlertDialog.Builder(MainActivity1.this).create();
            alertDialog.setTitle("Alert !");
            alertDialog.setMessage("Internet Connection is not available.Please enable it");

            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });

            alertDialog.show();
        } else {
            Intent iaddpanchayat = new Intent(getApplicationContext(), com.selteza.app.ui.handpumpmonitoring.AddPanchayat.class);
            startActivity(iaddpanchayat);
        }
    }

    /**
     * Same connectivity gate as AddPanchayat, but opens the add-village screen.
     */
    public void AddVillage(View view) {
        if (!Utilities.isOnline(this)) {
            AlertDialog alertDialog = new AlertDialog.Builder(MainActivity1.this).create();
            alertDialog.setTitle("Alert !");
            alertDialog.setMessage("Internet Connection is not available.Please enable it");

            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });

            alertDialog.show();
        } else {
            Intent iaddvillage = new Intent(getApplicationContext(), com.selteza.app.ui.handpumpmonitoring.AddVillage.class);
            startActivity(iaddvillage);
        }
    }

    /**
     * Shows the message twice: first in the custom toast layout anchored at the bottom of the
     * screen, then as a standard toast.
     */
    void showToast(CharSequence msg) {

        // inflate the layout over the current view
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast, (ViewGroup) findViewById(R.id.toast_layout_root));

        // set a message
        TextView text = (TextView) layout.findViewById(R.id.text);
        text.setText(msg);

        // Toast...
        Toast toast = new Toast(this);
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();

        Toast toaster = Toast.makeText(this, msg, 500);
        toaster.show();
    }


    /**
     * Reads every PendingUpload row whose FinalizeFlag equals the given flag and starts one upload
     * task per row. When no row matches, it shows an alert instead.
     */
    public void sendPending(final View view, String Finalflag) {
        PlaceDataSQL placeData = new PlaceDataSQL(this);
        SQLiteDatabase db = placeData.getReadableDatabase();

        String[] params = new String[]{Finalflag};
        // The column order is fixed; the index reads below depend on it, and the argument order
        // passed to UploadPendingTask follows it, with the row id first.
        Cursor cursor = db.rawQuery("SELECT Id,DistrictCode,BlockCode,PanchayatCode,VillageCode,FYear," +
                "Tola,NearbyName,NearbyMobile,Remarks,Photo1,Photo2,Photo3,Photo4, Photo5,HandPumpType," +
                "MaintainedBy,AgencyName,AgencyMob " +
                " FROM PendingUpload where FinalizeFlag=?", params);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                // The clicked view is disabled while rows are queued. Each task re-enables
                // btnUploadPending when it finishes, so the button becomes usable again after the
                // first upload ends.
                view.setEnabled(false);
                String id = cursor.getString(0);

                String DistrictCode = cursor.getString(1);
                String BlockCode = cursor.getString(2);
                String PanchayatCode = cursor.getString(3);
                String VillageCode = cursor.getString(4);
                String FYear = cursor.getString(5);
                String Tola = cursor.getString(6);
                String NearByName = cursor.getString(7);
                String NearByMob = cursor.getString(8);
                String Remarks = cursor.getString(9);

                // Photo blobs are sent as single-line Base64 text (NO_WRAP omits line breaks); a
                // NULL column becomes an empty string.
                String Photo1 = (!cursor.isNull(10))
                        ? Base64.encodeToString(
                        cursor.getBlob(10),
                        Base64.NO_WRAP)
                        : "";
                String Photo2 = (!cursor.isNull(11))
                        ? Base64.encodeToString(
                        cursor.getBlob(11),
                        Base64.NO_WRAP)
                        : "";
                String Photo3 = (!cursor.isNull(12))
                        ? Base64.encodeToString(
                        cursor.getBlob(12),
                        Base64.NO_WRAP)
                        : "";
                String Photo4 = (!cursor.isNull(13))
                        ? Base64.encodeToString(
                        cursor.getBlob(13),
                        Base64.NO_WRAP)
                        : "";
                String Photo5 = (!cursor.isNull(14))
                        ? Base64.encodeToString(
                        cursor.getBlob(14),
                        Base64.NO_WRAP)
                        : "";
                String HandPumpType = cursor.getString(15);
                String MaintainedBy = cursor.getString(16);
                String AgencyName = cursor.getString(17);
                String AgencyMob = cursor.getString(18);
                // Each row gets its own task. On current Android versions, execute() queues
                // AsyncTasks on a single serial executor, so the uploads run one after another.
                new UploadPendingTask().execute(id, DistrictCode, BlockCode, PanchayatCode, VillageCode, FYear,
                        Tola, NearByName, NearByMob, Remarks, Photo1, Photo2, Photo3, Photo4, Photo5,HandPumpType, MaintainedBy,AgencyName,AgencyMob);
            }
        } else {
            AlertDialog alertDialog = new AlertDialog.Builder(MainActivity1.this).create();
            alertDialog.setTitle("Alert");
            alertDialog.setMessage("Ops..! There is no Record to Upload..Go to Show Pending");

            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });

            alertDialog.show();
        }
        cursor.close();
        db.close();
        // This runs right after the tasks are queued, before any upload finishes, so the count
        // still includes every row. Each successful upload refreshes it again.
        ShowPending();
    }

    /**
     * Asks for confirmation only when online. As in the save dialog, the button labelled "Yes" is
     * the negative one and triggers the upload.
     */
    public void UploadPendingToServer(final View view) {
        if (Utilities.isOnline(this)) {
            AlertDialog.Builder ab = new AlertDialog.Builder(MainActivity1.this);
            ab.setTitle("Upload !");
            ab.setMessage("Do you want to Upload all Pending to the Server ?");
            ab.setPositiveButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            });
            ab.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                    // "1" restricts the upload to rows whose FinalizeFlag column holds '1'.
                    sendPending(view, "1");
                }
            });

            AlertDialog dialog = ab.create();
            dialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            dialog.show();

        } else {
            AlertDialog alertDialog = new AlertDialog.Builder(MainActivity1.this).create();
            alertDialog.setTitle("Alert !");
            alertDialog.setMessage("Internet Connection is not available.Please enable it");
            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });

            alertDialog.show();
        }
    }

    /**
     * Fetches the panchayats of one block code, stamps them with the current block, stores them
     * through PlaceDataSQL and rebuilds the panchayat spinner from the stored rows.
     */
    private class GetPanchayat extends AsyncTask<String, Void, Panchayat[]> {
        String cirId = "0";
        private final ProgressDialog dialog = new ProgressDialog(MainActivity1.this);
        private final AlertDialog alertDialog = new AlertDialog.Builder(MainActivity1.this).create();

        @Override
        protected void onPreExecute() {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("Loading Panchayat.\nPlease wait...");
            dialog.show();

        }

        @Override
        protected Panchayat[] doInBackground(String... param) {
            // Runs off the UI thread; param[0] is the block code passed to execute().
            return WebServiceHelper.LoadPanchayat(param[0]);
        }

        @Override
        protected void onPostExecute(Panchayat[] result) {
            BlockList.clear();
            // Results are processed only while the progress dialog is still up. If it was
            // dismissed, for example with Back (which setCanceledOnTouchOutside does not block),
            // the fetched data is dropped.
            if (dialog.isShowing()) {
                dialog.dismiss();
                alertDialog.setTitle("Saving Panchayat..");
                // A null result skips the cache update, so the spinner keeps showing the
                // previously cached panchayats.
                if (result != null) {
                    alertDialog.setMessage("Synchronizing..." + String.valueOf(result.length));
                    alertDialog.show();
                    PlaceDataSQL placeData = new PlaceDataSQL(MainActivity1.this);
                    for (Panchayat panchayat : result) {
                        // GlobalVariables.BlockCode is read when the task finishes, not when it
                        // started, so the current block is the one written onto every row.
                        panchayat.setBlockCode(GlobalVariables.BlockCode);
                        PanchayatList.add(panchayat);
                    }
                    placeData.insertPanchayat(result);
                    // The spinner is rebuilt from the cache rather than from the raw result, so it
                    // also lists panchayats that were stored earlier.
                    PanchayatList = placeData.getPanchayat(GlobalVariables.BlockCode);
                    loadPanchayatSpinnerData(GlobalVariables.BlockCode);
                }
                // The synchronizing alert is shown and dismissed within the same UI-thread call.
                alertDialog.dismiss();

            }

        }

    }

    /**
     * Fetches the blocks of one district, stamps them with GlobalVariables.DistrictId, stores them
     * and rebuilds the block spinner from the stored rows. The dialog and null-result handling
     * match GetPanchayat.
     */
    private class GetBlock extends AsyncTask<String, Void, Block[]> {
        String cirId = "0";
        private final ProgressDialog dialog = new ProgressDialog(MainActivity1.this);
        private final AlertDialog alertDialog = new AlertDialog.Builder(MainActivity1.this).create();

        @Override
        protected void onPreExecute() {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("Loading Block.\nPlease wait...");
            dialog.show();

        }

        @Override
        protected Block[] doInBackground(String... param) {
            return WebServiceHelper.LoadBlock(param[0]);
        }

        @Override
        protected void onPostExecute(Block[] result) {
            BlockList.clear();
            if (dialog.isShowing()) {
                dialog.dismiss();
                alertDialog.setTitle("Saving Block..");
                if (result != null) {
                    alertDialog.setMessage("Synchronizing..." + String.valueOf(result.length));
                    alertDialog.show();
                    PlaceDataSQL placeData = new PlaceDataSQL(MainActivity1.this);
                    for (Block block : result) {
                        // The district code is read when the task finishes, which is the logged-in
                        // district unless a district listener has changed it.
                        block.setDistrictCode(GlobalVariables.DistrictId);
                        BlockList.add(block);
                    }
                    placeData.insertBlock(result);
                    BlockList = placeData.getBlock(GlobalVariables.DistrictId);
                    loadBlockSpinnerData(GlobalVariables.DistrictId);
                }
                alertDialog.dismiss();
            }


        }

    }

    /**
     * Fetches the villages of one panchayat, stamps them with GlobalVariables.PanchayatCode,
     * stores them and rebuilds the village spinner from the cache.
     */
    private class GetVillage extends AsyncTask<String, Void, Village[]> {
        String cirId = "0";
        private final ProgressDialog dialog = new ProgressDialog(MainActivity1.this);
        private final AlertDialog alertDialog = new AlertDialog.Builder(MainActivity1.this).create();

        @Override
        protected void onPreExecute() {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("Loading Village.\nPlease wait...");
            dialog.show();

        }

        @Override
        protected Village[] doInBackground(String... param) {
            return WebServiceHelper.LoadVillage(param[0]);
        }

        @Override
        protected void onPostExecute(Village[] result) {
            BlockList.clear();
            if (dialog.isShowing()) {
                dialog.dismiss();
                alertDialog.setTitle("Saving Village..");
                if (result != null) {
                    alertDialog.setMessage("Synchronizing..." + String.valueOf(result.length));
                    alertDialog.show();
                    PlaceDataSQL placeData = new PlaceDataSQL(MainActivity1.this);
                    for (Village village : result) {
                        village.setPanchayatCode(GlobalVariables.PanchayatCode);
                        VillageList.add(village);
                    }
                    placeData.insertVillage(result);
                    VillageList = placeData.getVillage(GlobalVariables.PanchayatCode);
                    // Inside this class, this name resolves to the task's own
                    // loadVillageSpinnerData below, which shadows the activity's method of the
                    // same name.
                    loadVillageSpinnerData(GlobalVariables.PanchayatCode);
                }
                alertDialog.dismiss();
            }


        }

        /**
         * Rebuilds the village spinner exactly as the activity's loader does: sorted by name, with
         * a placeholder at position 0 and position p mapping to VillageList index p-1.
         */
        public void loadVillageSpinnerData(String panchayatcode) {

            // database handler
            PlaceDataSQL placeData = new PlaceDataSQL(MainActivity1.this);

            // Loading spinner data from database
            VillageList = placeData.getVillage(panchayatcode);
            Collections.sort(VillageList, new Comparator<Village>() {
                @Override
                public int compare(final Village first, final Village second) {

                    return first.getVillageName().compareTo(second.getVillageName());
                }
            });
            String[] villageNameArray = new String[VillageList.size() + 1];
            //to keep track of array index
            int i = 1;
            villageNameArray[0] = "-Select Village-";
            for (Village village : VillageList) {
                villageNameArray[i] = village.getVillageName();
                i++;
            }

            //use array list to fill the spinner
            villageadapter = new ArrayAdapter<String>(MainActivity1.this, android.R.layout.simple_spinner_dropdown_item, villageNameArray);

            // attach data adapter to spinner
            if (villagespinner != null) {
                villagespinner.setAdapter(villageadapter);
            }


            villagespinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    if (position == 0) {
                        //Dont select "SELECT"
                        //do nothing
                    } else {
                        Village village = VillageList.get(position - 1);
                        GlobalVariables.VillageCode = village.getVillageCode();
                        GlobalVariables.VillageName = village.getVillageName();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

        }

    }


    /**
     * Fetches the financial year list, stores it through PlaceDataSQL and reloads the year spinner
     * from the stored rows.
     */
    public class GetFyear extends AsyncTask<Void, Void, ArrayList<Fyear>> {
        private final ProgressDialog dialog = new ProgressDialog(MainActivity1.this);
        private final AlertDialog alertDialog = new AlertDialog.Builder(MainActivity1.this).create();

        @Override
        protected void onPreExecute() {

            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("Loading Financial Year.\nPlease wait...");
            dialog.show();
        }

        @Override
        protected ArrayList<Fyear> doInBackground(Void... param) {
            return WebServiceHelper.loadFYearList();
        }

        @Override
        protected void onPostExecute(ArrayList<Fyear> result) {
            if (dialog.isShowing()) {
                dialog.dismiss();

                PlaceDataSQL placeData = new PlaceDataSQL(MainActivity1.this);
                // The result is stored without a null check here, unlike the block, panchayat and
                // village tasks.
                placeData.insertFyear(result);

                // The reload re-reads the cache and sorts it, so the spinner order does not depend
                // on the server's order.
                FinyearList = placeData.getFyears();
                loadFinYearSpinnerData();

            }


        }

    }

    /**
     * Fetches the district list, stores it and refreshes districtList. The district spinner still
     * shows only the logged-in district's name.
     */
    public class GetDistrict extends AsyncTask<Void, Void, ArrayList<District>> {
        private final ProgressDialog dialog = new ProgressDialog(MainActivity1.this);
        private final AlertDialog alertDialog = new AlertDialog.Builder(MainActivity1.this).create();

        @Override
        protected void onPreExecute() {

            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("Loading District.\nPlease wait...");
            dialog.show();
        }

        @Override
        protected ArrayList<District> doInBackground(Void... param) {
            return WebServiceHelper.loadDistrictList();
        }

        @Override
        protected void onPostExecute(ArrayList<District> result) {
            if (dialog.isShowing()) {
                dialog.dismiss();

                PlaceDataSQL placeData = new PlaceDataSQL(MainActivity1.this);
                placeData.insertDistrict(result);

                // Reads through the activity's dbHelper field rather than the local placeData;
                // both are PlaceDataSQL helpers on this activity.
                districtList = dbHelper.getDistrict();
                loadDistrictSpinnerData();

            }


        }

    }

    /**
     * Gives the district spinner a single entry, so position 0 is the logged-in district itself,
     * not a placeholder, and SaveValuesToClassVar reads that name.
     */
    public void loadDistrictSpinnerData() {

        // only the logged-in district is offered
        String[] disNameArray = new String[1];
        disNameArray[0] = GlobalVariables.DistrictName;
        // Creating adapter for spinner
        ArrayAdapter<String> disAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, disNameArray);

        // Drop down layout style - list view with radio button
        disAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        if (disspinner != null) {
            disspinner.setAdapter(disAdapter);
            disAdapter.notifyDataSetChanged();
        }


        disspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (position == 0) {
                    //Dont select "SELECT"
                    //do nothing
                } else {
                    // The pre-decrement maps the spinner position to the list index, the same way
                    // position-1 does in the other listeners.
                    District district = districtList.get(--position);
                    disId = district.get_districtId();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    /**
     * Copies the displayed texts of the year, district, block and panchayat spinners. After
     * validation these are never the placeholders, except the district spinner, which holds only
     * one entry.
     */
    private void SaveValuesToClassVar(Details detail) {
        detail.setfyyear(spinnerfy.getSelectedItem().toString());
        detail.setDistName(disspinner.getSelectedItem().toString());
        detail.setBlockname(blockspinner.getSelectedItem().toString());
        detail.setPanchayatname(panchayatSpinner.getSelectedItem().toString());
    }

    /**
     * Must run after setContentView, because findViewById searches only the inflated layout and
     * returns null before it exists.
     */
    private void InitViewVars() {
        disspinner = (Spinner) findViewById(R.id.disSpinner);
        spinnerfy = (Spinner) findViewById(R.id.spinnerfy);
        blockspinner = (Spinner) findViewById(R.id.blockSpinner);
        handpumptypespinner = (Spinner) findViewById(R.id.handpumptypespinner);
        maintainspinner = (Spinner) findViewById(R.id.maintainspinner);
        panchayatSpinner = (Spinner) findViewById(R.id.panchayatSpinner);
        villagespinner = (Spinner) findViewById(R.id.vilspinner);
        edtola = (EditText) findViewById(R.id.edtola);
        agencyname = (EditText) findViewById(R.id.agencyname);
        agencymob = (EditText) findViewById(R.id.agencymob);
        edname = (EditText) findViewById(R.id.name);
        edmobile = (EditText) findViewById(R.id.mob);
        edremarks = (EditText) findViewById(R.id.edremark);
        t1 = (TextView) findViewById(R.id.t1);
        t2 = (TextView) findViewById(R.id.t2);
        t3 = (TextView) findViewById(R.id.t3);
        t4 = (TextView) findViewById(R.id.t4);
        t5 = (TextView) findViewById(R.id.t5);
        t6 = (TextView) findViewById(R.id.t6);
        t7 = (TextView) findViewById(R.id.t7);
        t8 = (TextView) findViewById(R.id.t8);
        t9 = (TextView) findViewById(R.id.t9);
        t10 = (TextView) findViewById(R.id.t10);
        t11 = (TextView) findViewById(R.id.t11);
        t12 = (TextView) findViewById(R.id.t12);
        badge = (TextView) findViewById(R.id.badge);
        agencylayout = (LinearLayout) findViewById(R.id.agencylayout);
    }

    /**
     * Rebuilds the panchayat spinner from cached panchayats of the given block, sorted by name,
     * with a "-Select Panchayat-" placeholder at position 0.
     */
    private void loadPanchayatSpinnerData(String blockid) {

        // database handler
        PlaceDataSQL placeData = new PlaceDataSQL(MainActivity1.this);

        // Loading spinner data from database
        PanchayatList1 = placeData.getPanchayat(blockid);
        Collections.sort(PanchayatList1, new Comparator<Panchayat>() {
            @Override
            public int compare(final Panchayat first, final Panchayat second) {

                return first.getPanchayatName().compareTo(second.getPanchayatName());
            }
        });
        String[] panchayatNameArray = new String[PanchayatList1.size() + 1];
        //to keep track of array index
        int i = 1;
        panchayatNameArray[0] = "-Select Panchayat-";
        for (Panchayat panchayat : PanchayatList1) {
            panchayatNameArray[i] = panchayat.getPanchayatName();
            i++;
        }

        //use array list to fill the spinner
        panchayatadapter = new ArrayAdapter<String>(MainActivity1.this, android.R.layout.simple_spinner_dropdown_item, panchayatNameArray);

        // attach data adapter to spinner
        if (panchayatSpinner != null) {
            panchayatSpinner.setAdapter(panchayatadapter);
        }


        panchayatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (position == 0) {
                    //Dont select "SELECT"
                    //do nothing
                } else {
                    // Indexes PanchayatList1, the sorted list this loader built, so reassignments
                    // of PanchayatList elsewhere cannot shift the mapping.
                    Panchayat panchayat = PanchayatList1.get(position - 1);
                    GlobalVariables.PanchayatCode = panchayat.getPanchayatCode();
                    GlobalVariables.PanchayatName = panchayat.getPanchayatName();
                    // Starts a server fetch for the chosen panchayat and at once shows the cached
                    // villages; GetVillage rebuilds the village spinner again when the fetch ends.
                    new GetVillage().execute(GlobalVariables.PanchayatCode);
                    PlaceDataSQL placeData = new PlaceDataSQL(MainActivity1.this);
                    VillageList = placeData.getVillage(GlobalVariables.PanchayatCode);
                    loadVillageSpinnerData(GlobalVariables.PanchayatCode);
                }
            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    /**
     * Rebuilds the block spinner from cached blocks of the given district, sorted by name, with a
     * "-Select Block-" placeholder at position 0.
     */
    private void loadBlockSpinnerData(String districtid) {

        // database handler
        PlaceDataSQL placeData = new PlaceDataSQL(MainActivity1.this);

        // Loading spinner data from database
        BlockList1 = placeData.getBlock(districtid);
        Collections.sort(BlockList1, new Comparator<Block>() {
            @Override
            public int compare(final Block first, final Block second) {

                return first.getBlockName().compareTo(second.getBlockName());
            }
        });
        String[] blockNameArray = new String[BlockList1.size() + 1];
        //to keep track of array index
        int i = 1;
        blockNameArray[0] = "-Select Block-";
        for (Block block : BlockList1) {
            blockNameArray[i] = block.getBlockName();
            i++;
        }

        //use array list to fill the spinner
        blockadapter = new ArrayAdapter<String>(MainActivity1.this, android.R.layout.simple_spinner_dropdown_item, blockNameArray);

        // attach data adapter to spinner
        if (blockspinner != null) {
            blockspinner.setAdapter(blockadapter);
        }


        blockspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (position == 0) {
                    //Dont select "SELECT"
                    //do nothing
                } else {
                    // Indexes BlockList1, which stays aligned with the displayed positions even
                    // while GetBlock refills BlockList.
                    Block block = BlockList1.get(position - 1);
                    GlobalVariables.BlockCode = block.getBlockCode();
                    GlobalVariables.BlockNm = block.getBlockName();
                    // A block choice starts the panchayat fetch and shows the cached panchayats.
                    // The village spinner is not touched here; it still reflects the previous
                    // panchayat until a new one is picked.
                    new GetPanchayat().execute(GlobalVariables.BlockCode);
                    PlaceDataSQL placeData = new PlaceDataSQL(MainActivity1.this);
                    PanchayatList = placeData.getPanchayat(GlobalVariables.BlockCode);
                    loadPanchayatSpinnerData(GlobalVariables.BlockCode);
                }
            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    /**
     * Rebuilds the year spinner from the cached years, sorted as plain strings with
     * String.compareTo, with a placeholder at position 0.
     */
    private void loadFinYearSpinnerData() {

        // database handler
        PlaceDataSQL placeData = new PlaceDataSQL(MainActivity1.this);

        // Loading spinner data from database
        FinyearList = placeData.getFyears();
        Collections.sort(FinyearList, new Comparator<Fyear>() {
            @Override
            public int compare(final Fyear first, final Fyear second) {

                return first.getFy().compareTo(second.getFy());
            }
        });
        String[] finyearNameArray = new String[FinyearList.size() + 1];
        //to keep track of array index
        int i = 1;
        finyearNameArray[0] = "-Select Financial Year-";
        for (Fyear fyear : FinyearList) {
            finyearNameArray[i] = fyear.getFy();
            i++;
        }

        //use array list to fill the spinner
        finyearadapter = new ArrayAdapter<String>(MainActivity1.this, android.R.layout.simple_spinner_dropdown_item, finyearNameArray);

        // attach data adapter to spinner
        if (spinnerfy != null) {
            spinnerfy.setAdapter(finyearadapter);
        }


        spinnerfy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (position == 0) {
                    //Dont select "SELECT"
                    //do nothing
                } else {
                    Fyear fy = FinyearList.get(position - 1);
                    GlobalVariables.selectedfy = fy.getFy();

                }
            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    /**
     * Writes one PendingUpload row from GlobalVariables and the text fields, refreshes the pending
     * count and opens the photo screen for that row; it returns false on any failure.
     */
    public boolean insertEntity(Details detail) {

        try {
            ContentValues values = new ContentValues();

            // Codes and names come from the GlobalVariables values set by the spinner listeners,
            // not from the Details argument, so they reflect the most recent selections.
            values.put("DistrictCode", GlobalVariables.DistrictId);
            values.put("DistrictName", GlobalVariables.DistrictName);
            values.put("BlockCode", GlobalVariables.BlockCode);
            values.put("BlockName", GlobalVariables.BlockNm);
            values.put("PanchayatCode", GlobalVariables.PanchayatCode);
            values.put("PanchayatName", GlobalVariables.PanchayatName);
            values.put("VillageCode", GlobalVariables.VillageCode);
            values.put("VillageName", GlobalVariables.VillageName);
            values.put("FYear", GlobalVariables.selectedfy);
            values.put("Tola", edtola.getText().toString().trim());
            values.put("HandPumpType", handpumptypespinner.getSelectedItem().toString().trim());
            values.put("MaintainedBy", maintainspinner.getSelectedItem().toString().trim());
            values.put("AgencyName", agencyname.getText().toString().trim());
            values.put("AgencyMob", agencymob.getText().toString().trim());
            values.put("NearbyName", edname.getText().toString().trim());
            values.put("NearbyMobile", edmobile.getText().toString().trim());
            values.put("Remarks", edremarks.getText().toString().trim());
            // EntryDate is stored as formatted text in the local pattern of getCurrentDate, not as
            // a number.
            values.put("EntryDate", getCurrentDate());

            PlaceDataSQL placeData = new PlaceDataSQL(this);
            SQLiteDatabase db = placeData.getWritableDatabase();
            // insert returns the new row id, or -1 on failure; the id is kept in the field for the
            // photo screen.
            id = db.insert("PendingUpload", null, values);
            db.close();
            if (id > 0) {
                ShowPending();
            } else {
                return false;
            }
            // FLAG_ACTIVITY_CLEAR_TOP means that if a photo screen is already in this task's back
            // stack, the activities above it are closed instead of a second copy being stacked.
            Intent i = new Intent(this, MultiplePhotoActivity.class);
            //This code clears past activity
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            String ids = Long.toString(id);
            // The row id is passed as a String under KEY_PID; this is the photo screen's only link
            // to the saved row.
            i.putExtra("KEY_PID", ids);
            startActivity(i);
            return true;
        } catch (Exception ex) {
            // Any exception returns false and the caller shows "Not Saved !"; a failure after the
            // insert still leaves the row in PendingUpload.
            return false;
        }
    }

    /**
     * Intercepts Back to ask before closing. Only the button labelled "Yes" (the negative one)
     * calls finish(); "No" just closes the dialog.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder ab = new AlertDialog.Builder(MainActivity1.this);
            ab.setTitle("EXIT !");
            ab.setMessage("Are you sure?");
            ab.setPositiveButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog,
                                    int whichButton) {

                }
            });
            ab.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog,
                                    int whichButton) {
                    dialog.dismiss();
                    finish();


                }
            });
            AlertDialog dialog = ab.create();
            dialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            dialog.show();
            // Returning true consumes the key event, so the default Back handling does not close
            // the activity while the dialog is up.
            return true;
        }

        // Keys other than Back keep the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Formats the given epoch milliseconds as day, abbreviated month, year and 12-hour time with
     * an AM/PM marker, using the default locale and time zone.
     */
    public String getCurrentDate(long milliSeconds) {
        //String & formate
        String dateFormat = "dd-MMM-yyyy hh:mm a";
        // Create a DateFormatter object for displaying date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        return formatter.format(milliSeconds);
    }

    /**
     * Same pattern as the overload above, applied to the current time; insertEntity stores this
     * text as EntryDate.
     */
    public String getCurrentDate() {
        String dateFormat = "dd-MMM-yyyy hh:mm a";
        // Create a DateFormatter object for displaying date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        long milliSeconds = System.currentTimeMillis();
        return formatter.format(milliSeconds);
    }

    /**
     * Uploads one pending row. On a "1" reply it deletes the local row and refreshes the count;
     * other replies leave the row for a later attempt.
     */
    private class UploadPendingTask extends AsyncTask<String, Void, String> {
        String id = "-1";
        private final ProgressDialog dialog = new ProgressDialog(MainActivity1.this);

        @Override
        protected void onPreExecute() {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("Uploading...");
            dialog.show();
        }

        @Override
        protected String doInBackground(String... param) {
            // The row id is kept so that onPostExecute can delete the matching local row after a
            // successful upload.
            id = param[0];
            // All nineteen values are passed on in the order sendPending built them, including the
            // id in position 0.
            return WebServiceHelper.Upload(getApplicationContext(), param);
        }

        @Override
        protected void onPostExecute(String result) {
            // The upload button is re-enabled whatever the result, even while other queued rows
            // are still uploading.
            Button buttonSendPending = (Button) findViewById(R.id.btnUploadPending);
            buttonSendPending.setEnabled(true);
            if (dialog.isShowing()) {
                dialog.dismiss();

            }
            // "1" marks success, so the local row is deleted and the badge updated; "4" is
            // reported as unauthorized access; anything else counts as a failure.
            if (result.equals("1")) {
                PlaceDataSQL placeData = new PlaceDataSQL(MainActivity1.this);
                placeData.deletePendingUpload(id);
                ShowPending();
                AlertDialog alertDialog = new AlertDialog.Builder(
                        MainActivity1.this).create();
                // Setting Dialog Title
                alertDialog.setTitle("Alert !");
                // Setting Dialog Message
                alertDialog.setMessage("दर्ज स्थापित ");

                // Setting OK Button
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                // Showing Alert Message
                alertDialog.show();
            } else if (result.equals("4")) {
                AlertDialog alertDialog = new AlertDialog.Builder(
                        MainActivity1.this).create();
                // Setting Dialog Title
                alertDialog.setTitle("Alert !");
                // Setting Dialog Message
                alertDialog.setMessage("UnAuthorized Access ");

                // Setting OK Button
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                // Showing Alert Message
                alertDialog.show();
            } else {//Failed
                // On failure the row stays in PendingUpload, so a later upload attempt sends it
                // again.
                AlertDialog alertDialog = new AlertDialog.Builder(
                        MainActivity1.this).create();
                // Setting Dialog Title
                alertDialog.setTitle("Alert !");
                // Setting Dialog Message
                alertDialog.setMessage("दर्ज स्थापित नहीं हो पाया ");

                // Setting OK Button
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                // Showing Alert Message
                alertDialog.show();
                Toast.makeText(getApplicationContext(), "Uploading Failed...!", 300).show();
            }
        }
    }
}
