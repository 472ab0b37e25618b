/*
 * Lets the user add a panchayat name under a block of the current district and upload it to a web
 * service. The district spinner shows only the district name held in GlobalVariables. The block
 * spinner lists that district's blocks from the local PlaceDataSQL store, sorted by name, below a
 * placeholder row. Spinner choices are written into GlobalVariables, and the upload reads the
 * district name and block code back from there, not from the spinners. Save asks for confirmation
 * and checks the network, then sendPending runs UploadPendingTask off the UI thread. GetBlock can
 * fetch blocks from the web service into the store and rebuild the block spinner.
 */
package com.selteza.app.ui.handpumpmonitoring;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.selteza.app.db.handpumpmonitoring.PlaceDataSQL;
import com.selteza.app.db.handpumpmonitoring.WebServiceHelper;
import com.selteza.app.entity.handpumpmonitoring.Block;
import com.selteza.app.entity.handpumpmonitoring.Details;
import com.selteza.app.entity.handpumpmonitoring.District;
import com.selteza.app.entity.handpumpmonitoring.Panchayat;
import com.selteza.app.entity.handpumpmonitoring.Village;
import com.selteza.app.util.handpumpmonitoring.GlobalVariables;
import com.selteza.app.util.handpumpmonitoring.Utilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class AddPanchayat extends Activity {
    public Details detail;
    public static String UserPhoto;
    ConnectivityManager cm;
    String divisionId = "0";
    Spinner disspinner, blockspinner;
    private ArrayAdapter<String> disadapter, blockadapter, panchayatadapter, divadapter;

    ArrayList<District> districtList = new ArrayList<District>();
    /**
     * Holds blocks returned by GetBlock or reread from the store after a district change; the
     * block spinner itself is driven by BlockList1.
     */
    ArrayList<Block> BlockList = new ArrayList<Block>();
    /**
     * Backs the block spinner: spinner position p maps to BlockList1.get(p - 1) because row 0 is
     * the placeholder, so this list and the block adapter must always be replaced together.
     */
    ArrayList<Block> BlockList1 = new ArrayList<Block>();
    ArrayList<Panchayat> PanchayatList = new ArrayList<Panchayat>();
    ArrayList<Panchayat> PanchayatList1 = new ArrayList<Panchayat>();
    ArrayList<Village> VillageList = new ArrayList<Village>();


    PlaceDataSQL dbHelper = new PlaceDataSQL(this);

    public long id;
    String disId;
    Button btnSave;
    EditText edaddpanchayat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_panchayat);
        // Must run before the two loaders below, which dereference the spinner fields it assigns.
        InitViewVars();
        loadDistrictSpinnerData();
        loadBlockSpinnerData(GlobalVariables.DistrictId);
        // Replaces the listener set in loadDistrictSpinnerData, so after onCreate a district pick
        // only updates GlobalVariables.DistrictId and does not reload blocks. Both listeners
        // ignore position 0, and the district adapter holds a single entry at that position.
        disspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    District district = districtList.get(position - 1);
                    GlobalVariables.DistrictId = district.get_districtId();
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        btnSave = (Button) findViewById(R.id.btnSave);
        btnSave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // For an ArrayAdapter the selected item id equals its position, so a nonzero id
                // means a real block was picked rather than the -Select Block- row; the panchayat
                // box must also be non-empty.
                if (blockspinner.getSelectedItemId() != 0 && edaddpanchayat.length() > 0) {
                    AlertDialog.Builder ab = new AlertDialog.Builder(AddPanchayat.this, AlertDialog.THEME_HOLO_LIGHT);
                    ab.setTitle("Upload..!");
                    ab.setMessage("Do you want to Upload?");
                    // The labels are placed against the button roles: the positive button reads No
                    // and only closes, while the negative button reads Yes and starts the upload.
                    ab.setPositiveButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    });
                    ab.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                            // Connectivity is checked only when the user confirms; an offline
                            // device gets an alert and nothing is sent.
                            if (!Utilities.isOnline(AddPanchayat.this)) {
                                AlertDialog alertDialog = new AlertDialog.Builder(AddPanchayat.this).create();
                                alertDialog.setTitle("Alert !");
                                alertDialog.setMessage("Internet Connection is not available.Please enable it");
                                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                                alertDialog.show();
                            } else {
                                sendPending();
                            }
                        }
                    });
                    AlertDialog alert = ab.create();
                    // The animation style is set on the window before show so the dialog uses it.
                    alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
                    alert.show();
                } else {
                    Toast.makeText(AddPanchayat.this, "Please fill all Data Properly", Toast.LENGTH_LONG).show();
                }
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Shows the message in the custom toast layout at the bottom of the screen, then also shows a
     * standard text toast with the same message.
     */
    void showToast(CharSequence msg) {
        // inflate the layout over the current view
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast, (ViewGroup) findViewById(R.id.toast_layout_root));
        // set a message
        TextView text = (TextView) layout.findViewById(R.id.text);
        text.setText(msg);
        Toast toast = new Toast(this);
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
        Toast.makeText(this, msg, 500).show();
    }


    public void sendPending() {
        // The button stays disabled until UploadPendingTask.onPostExecute re-enables it, so a
        // second upload cannot start while one is running.
        btnSave.setEnabled(false);
        // Order matters to UploadPanchayat: district name, block code, then the trimmed panchayat
        // name. The block code is whatever the block spinner listener last stored in
        // GlobalVariables.
        String[] param = {GlobalVariables.DistrictName, GlobalVariables.BlockCode, edaddpanchayat.getText().toString().trim()};
        new AddPanchayat.UploadPendingTask().execute(param);
    }


    /**
     * Puts GlobalVariables.DistrictName into the district spinner as its only entry and sets a
     * listener that, for a nonzero position, would switch the district and reload its blocks.
     */
    public void loadDistrictSpinnerData() {
        // the district spinner only offers the current district
        String[] disNameArray =  new String[]{GlobalVariables.DistrictName};

        ArrayAdapter<String> disAdapter = new ArrayAdapter<String>(AddPanchayat.this, android.R.layout.simple_spinner_item, disNameArray);
        disAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        if (disspinner != null) {
            disspinner.setAdapter(disAdapter);
            disAdapter.notifyDataSetChanged();
        }
        // On a district change this starts GetBlock and at once rebuilds the block spinner from
        // the store. The spinner first shows the stored blocks and is rebuilt again after GetBlock
        // saves its result.
        disspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    District district = districtList.get(position - 1);
                    disId = district.get_districtId();
                    GlobalVariables.DistrictId = disId;
                    GlobalVariables.DistrictName = district.get_districtName();
                    PlaceDataSQL placeData = new PlaceDataSQL(AddPanchayat.this);
                    new GetBlock().execute(GlobalVariables.DistrictId);
                    BlockList = placeData.getBlock(GlobalVariables.DistrictId);
                    loadBlockSpinnerData(GlobalVariables.DistrictId);

                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }





    private void InitViewVars() {
        disspinner = (Spinner) findViewById(R.id.disSpinner);
        blockspinner = (Spinner) findViewById(R.id.blockSpinner);
        edaddpanchayat = (EditText) findViewById(R.id.edaddpanchayat);

    }





    /**
     * Reads the district's blocks from the store, sorts them by name and prepends the placeholder.
     * For example, stored blocks Beta and Alpha give the rows -Select Block-, Alpha, Beta; picking
     * position 2 resolves to BlockList1.get(1), which is Beta.
     */
    private void loadBlockSpinnerData(String districtid) {
        PlaceDataSQL placeData = new PlaceDataSQL(this);
        BlockList1 = placeData.getBlock(districtid);
        Collections.sort(BlockList1, new Comparator<Block>() {
            @Override
            public int compare(Block first, Block second) {
                return first.getBlockName().compareTo(second.getBlockName());
            }
        });
        String[] blockNameArray = new String[BlockList1.size() + 1];
        blockNameArray[0] = "-Select Block-";
        int i = 1;
        for (Block block : BlockList1) {
            blockNameArray[i] = block.getBlockName();
            i = i + 1;
        }
        blockadapter = new ArrayAdapter<String>(AddPanchayat.this, android.R.layout.simple_spinner_dropdown_item, blockNameArray);
        if (blockspinner != null) {
            blockspinner.setAdapter(blockadapter);
        }
        // Position 0 is the placeholder and leaves the previous BlockCode and BlockNm in
        // GlobalVariables unchanged.
        blockspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    Block block = BlockList1.get(position - 1);
                    GlobalVariables.BlockCode = block.getBlockCode();
                    GlobalVariables.BlockNm = block.getBlockName();

                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }







    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity closes only through the Yes button
        // of this dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder ab = new AlertDialog.Builder(AddPanchayat.this);
            ab.setTitle("EXIT !");
            ab.setMessage("Are you sure?");
            ab.setPositiveButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                }
            });

            ab.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                    AddPanchayat.this.finish();

                }
            });
            AlertDialog alert = ab.create();
            alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            alert.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Uploads the new panchayat in the background. A progress dialog is shown while it runs, and
     * the server's reply string is shown in an alert when it finishes.
     */
    private class UploadPendingTask extends AsyncTask<String, Void, String> {
        private final ProgressDialog dialog = new ProgressDialog(
                AddPanchayat.this);
        String id = "-1";

        // can use UI thread here
        protected void onPreExecute() {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("Uploading...");
            dialog.show();

        }

        protected String doInBackground(final String... param) {
            // The application context is passed rather than the activity.
            return WebServiceHelper.UploadPanchayat(AddPanchayat.this.getApplicationContext(), param);
        }

        protected void onPostExecute(final String result) {
            AlertDialog alertDialog = new AlertDialog.Builder(
                    AddPanchayat.this).create();
            alertDialog.setTitle("Alert !");
            alertDialog.setMessage(result);
            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });

            alertDialog.show();
            // The button is looked up again by id; it is the same view as the btnSave field, and
            // re-enabling it allows another upload.
            Button btnSave = (Button) findViewById(R.id.btnSave);
            btnSave.setEnabled(true);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }

        }
    }


    /**
     * Fetches the blocks of a district from the web service, saves them into the local store and
     * rebuilds the block spinner from it.
     */
    private class GetBlock extends AsyncTask<String, Void, Block[]> {
        private final ProgressDialog dialog = new ProgressDialog(AddPanchayat.this);
        private final AlertDialog alertDialog = new AlertDialog.Builder(
                AddPanchayat.this).create();
        String cirId = "0";

        // can use UI thread here
        protected void onPreExecute() {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("Loading Block.\nPlease wait...");
            dialog.show();
        }

        protected Block[] doInBackground(final String... param) {
            // Only the first parameter, the district id, is used.
            return WebServiceHelper.LoadBlock(param[0]);
        }

        protected void onPostExecute(final Block[] result) {
            // BlockList is cleared even when the result is then dropped.
            BlockList.clear();
            // All saving happens only while the progress dialog is still showing. If the dialog
            // was already gone when the result arrived, the blocks are neither stored nor shown.
            if (dialog.isShowing()) {
                dialog.dismiss();

                alertDialog.setTitle("Saving Block..");
                // A null result from the web service leaves the store and the spinner as they
                // were.
                if (result != null) {
                    alertDialog.setMessage("Synchronizing..." + String.valueOf(result.length));
                    alertDialog.show();
                    PlaceDataSQL placeData = new PlaceDataSQL(AddPanchayat.this);
                    for (Block bl : result) {
                        // Each block is stamped with GlobalVariables.DistrictId, the same id the
                        // store is queried with just below.
                        bl.setDistrictCode(GlobalVariables.DistrictId);
                        BlockList.add(bl);
                    }
                    placeData.insertBlock(result);
                    BlockList = placeData.getBlock(GlobalVariables.DistrictId);
                    loadBlockSpinnerData(GlobalVariables.DistrictId);
                }
                // The sync alert is dismissed in the same call that showed it, so it is only on
                // screen for an instant.
                alertDialog.dismiss();
            }
        }
    }


}
