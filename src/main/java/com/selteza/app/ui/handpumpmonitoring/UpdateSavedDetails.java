/*
 * Edits one saved hand-pump record in the local PendingUpload table, the row whose Id arrives as
 * the KEY_PID intent extra. onCreate binds the views, fills the financial-year, district, block,
 * panchayat and village spinners from pending data for that id and disables them, then getdetails
 * loads the editable columns into the text fields and the two choice spinners. Save checks the
 * fields, shows or hides marker views, and asks for confirmation. On confirmation, insertEntity
 * writes the form back to the same row with a timestamp and opens MultiplePhotoActivity for the
 * same id. The maintained-by choice shows the agency section only for Agency; any other choice
 * hides it and empties it.
 */
package com.selteza.app.ui.handpumpmonitoring;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.selteza.app.db.handpumpmonitoring.PlaceDataSQL;
import com.selteza.app.entity.handpumpmonitoring.Block;
import com.selteza.app.entity.handpumpmonitoring.Details;
import com.selteza.app.entity.handpumpmonitoring.Panchayat;
import com.selteza.app.util.handpumpmonitoring.GlobalVariables;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class UpdateSavedDetails extends Activity {
	Button btnSave;
	private ArrayAdapter<String> finyearadapter;

	private ArrayAdapter<String> divadapter;
	TextView t1, t2,t3,t4,t5,t6,t7,t8,t9,t10,t11,t12;
	EditText edname, edremarks, agencyname, agencymob, edtola, edmobile;
	Spinner disspinner, blockspinner, panchayatSpinner, villagespinner,maintainspinner,handpumptypespinner,spinnerfy,spinnerrepyear;
	LinearLayout agencylayout;
	private ArrayAdapter<String> blockadapter,repmonadapter;
	private ArrayAdapter<String> panchayatadapter;
	private ArrayAdapter<String> disadapter, villageadapter;
	private String[] array_spinnerYesNo, array_Status, array_MotorType,array_maintainedby, array_handpumptype,array_waterSupplyStatus;
	String divisionId = "0", divId;
	public Details detail;
	String s, PID = "";
	public long id;
	public final String flag = "1";
	/**
	 * Each load method below replaces these lists with fresh lists from PlaceDataSQL, so these
	 * initial empty instances are discarded.
	 */
	ArrayList<Details> districtList = new ArrayList<Details>();
	ArrayList<Block> BlockList = new ArrayList<Block>();
	ArrayList<Details> BlockList1 = new ArrayList<Details>();
	ArrayList<Panchayat> PanchayatList = new ArrayList<Panchayat>();
	ArrayList<Details> PanchayatList1 = new ArrayList<Details>();
	ArrayList<Details> VillageList = new ArrayList<Details>();
	ArrayList<Details> FinyearList = new ArrayList<Details>();


	/**
	 * Built as a field initializer with the activity as context; getdetails replaces it with a new
	 * instance before reading.
	 */
	PlaceDataSQL dbHelper = new PlaceDataSQL(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// A window feature must be requested before content is added, so this call has to come
		// before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.updatesaveddetails);
		TextView userLastDate = (TextView) findViewById(R.id.textLastVisit);
		userLastDate.setText("Last Visited : " + GlobalVariables.Last_Visited);
		// Row key used by every query and by the update; each load method and getdetails filters
		// on it.
		PID = getIntent().getStringExtra("KEY_PID");
		// Binds all view fields. It must run before the listener setup and the loaders, because
		// they dereference these fields.
		InitViewVars();
		detail = new Details();
		// Attached before getdetails sets the adapter, so the selection that getdetails makes also
		// reaches this listener. When that selection is Agency, the listener leaves the loaded
		// agency name and mobile untouched.
		maintainspinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if(maintainspinner.getSelectedItem().toString().trim().equalsIgnoreCase("Agency")){
					agencylayout.setVisibility(View.VISIBLE);
				}
				else{
					agencylayout.setVisibility(View.GONE);
					agencyname.setText("");
					agencymob.setText("");
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		// The five location spinners only display the stored location for this row and are
		// disabled; none of them feeds insertEntity.
		loadFinYearSpinnerData(PID);
		loadDistrictSpinnerData(PID);
		loadBlockSpinnerData(PID);
		loadPanchayatSpinnerData(PID);
		loadVillageSpinnerData(PID);
		getdetails();
		btnSave = (Button) findViewById(R.id.btnSave);
		btnSave.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// Each check first toggles its own marker view independently, so one tap can
				// reveal several markers at once before the combined test below decides the
				// outcome.
				if (edtola.length() == 0) {
					t6.setVisibility(View.VISIBLE);
				} else {
					t6.setVisibility(View.GONE);
				}

				if (edname.length() == 0 || edmobile.length() == 0) {
					t7.setVisibility(View.VISIBLE);
				} else {
					t7.setVisibility(View.GONE);
				}

				if (edremarks.length() == 0) {
					t8.setVisibility(View.VISIBLE);
				} else {
					t8.setVisibility(View.GONE);
				}

				// With an ArrayAdapter the item id equals the position, so 0 means the "Select"
				// placeholder at index 0 is still chosen.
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

				// Position 1 is "Agency" in the maintained-by array, so only then are the agency
				// name and mobile also required.
				if (maintainspinner.getSelectedItemId() == 1) {
					if (agencyname.length() == 0 || agencymob.length() == 0) {
						t11.setVisibility(View.VISIBLE);
					} else {
						t11.setVisibility(View.GONE);
					}
					// All required fields must be non-empty before length checks run. If any is
					// empty, only the generic required-field alert appears.
					if ((edtola.length() > 0) && handpumptypespinner.getSelectedItemId() != 0 && maintainspinner.getSelectedItemId() != 0 && agencyname.length() > 0 && agencymob.length() > 0
							&& edname.length() > 0 && edmobile.length() > 0 && edremarks.length() > 0) {
						// The agency mobile is tested before the nearby mobile, so only the first
						// mismatch is reported. Example: agency mobile of 9 characters plus a
						// valid nearby mobile shows t11 and the incorrect-number dialog, and
						// nothing is saved. The length counts characters, not digits.
						if (agencymob.length() != 10) {
							t11.setVisibility(View.VISIBLE);
							showmobileincorrect();
						} else if (edmobile.length() != 10) {
							t12.setVisibility(View.VISIBLE);
							showmobileincorrect();
						}else {
							t11.setVisibility(View.GONE);
							t12.setVisibility(View.GONE);
							showAlerttoSaveDetails();
						}
					} else {
						showRequiredFieldAlert();
					}
				} else {
					// Same test as the Agency branch, minus the agency fields, which are empty
					// here because the listener cleared them.
					if ((edtola.length() > 0) && handpumptypespinner.getSelectedItemId() != 0 && maintainspinner.getSelectedItemId() != 0 &&
							edname.length() > 0 && edmobile.length() > 0 && edremarks.length() > 0) {
						if (edmobile.length() != 10) {
							t12.setVisibility(View.VISIBLE);
							showmobileincorrect();
						} else {
							t12.setVisibility(View.GONE);
							showAlerttoSaveDetails();
						}
					} else {
						showRequiredFieldAlert();
					}
				}
			}
		});
	}
	/**
	 * Informational dialog only; its OK button does nothing beyond closing it.
	 */
	public void showmobileincorrect(){
		AlertDialog alertDialog = new AlertDialog.Builder(UpdateSavedDetails.this).create();
		alertDialog.setTitle("Invalid Details");
		alertDialog.setMessage("Mobile Number is incorrect");
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		alertDialog.show();
	}
	/**
	 * Shown when any required field is empty; closing it leaves the form as it was.
	 */
	public void showRequiredFieldAlert() {
		AlertDialog alertDialog = new AlertDialog.Builder(UpdateSavedDetails.this).create();
		alertDialog.setTitle("Alert !");
		alertDialog.setMessage("Please provide the Required Field.");
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		alertDialog.show();
	}
	/**
	 * Confirmation gate before writing. Only the Yes path calls insertEntity.
	 */
	public void showAlerttoSaveDetails() {
		AlertDialog.Builder ab = new AlertDialog.Builder(UpdateSavedDetails.this);
		ab.setTitle("Save and Proceed !");
		ab.setMessage("Do you want to Save all Details?");
		// The button labelled No is registered as the positive button and only dismisses.
		ab.setPositiveButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();
			}
		});
		// The button labelled Yes is registered as the negative button and carries the save path.
		ab.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();
				// The nearby mobile length is checked again here. Because onClick already required
				// exactly 10 characters, this path normally reaches insertEntity.
				if ((edmobile.length()>10)||(edmobile.length()<10)) {
					AlertDialog alertDialog = new AlertDialog.Builder(UpdateSavedDetails.this).create();
					alertDialog.setTitle("Invalid Details");
					alertDialog.setMessage("Mobile Number is incorrect");
					alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						}
					});
					alertDialog.show();
				} else {
					// insertEntity returns true once the update ran without an exception and the
					// next screen was started.
					if (insertEntity()) {
						Toast.makeText(UpdateSavedDetails.this, "Data Saved Successfully", Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(UpdateSavedDetails.this, "Not Saved !", Toast.LENGTH_LONG).show();
					}
				}
			}
		});
		AlertDialog alert = ab.create();
		// Applies a custom window animation style; getWindow is read after create() and before
		// show().
		alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
		alert.show();
	}
	/**
	 * Builds a toast from the custom toast layout at the bottom of the screen, then also shows a
	 * standard toast with the same text, so two toasts appear per call.
	 */
	void showToast(CharSequence msg) {
		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(R.layout.toast, (ViewGroup) findViewById(R.id.toast_layout_root));
		TextView text = (TextView) layout.findViewById(R.id.text);
		text.setText(msg);
		Toast toast = new Toast(this);
		toast.setGravity(Gravity.BOTTOM, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(layout);
		toast.show();
		Toast.makeText(UpdateSavedDetails.this, msg, 500).show();

	}

	/**
	 * Reads the editable columns of the PendingUpload row whose Id equals PID and copies them into
	 * the form. Null or empty stored values become empty fields or the placeholder selection.
	 */
	public void getdetails() {
		dbHelper = new PlaceDataSQL(this);
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String[] param = { PID };
		// Column order fixes the indexes used below: 1 Tola, 2 HandPumpType, 3 MaintainedBy, 4
		// AgencyName, 5 AgencyMob, 6 NearbyName, 7 NearbyMobile, 8 Remarks.
		Cursor cursors = db.rawQuery("SELECT Id,Tola,HandPumpType,MaintainedBy,AgencyName,AgencyMob,NearbyName,NearbyMobile,Remarks FROM PendingUpload Where Id=?",param);
		cursors.getCount();
		// Zero rows means no matching record; the form then keeps its layout defaults and a toast
		// reports it.
		if (cursors.getCount() > 0) {
			// Id is the lookup key, so this loop normally runs once. If several rows matched, the
			// last row would win.
			while (cursors.moveToNext()) {

				String tola = cursors.getString(1);
				if (tola != null && (!(tola.equals("")))) {
					edtola.setText(tola);
				} else {
					edtola.setText("");
				}

				// Stored text maps to a fixed position by case-insensitive match; "Singur" stored
				// in any case selects index 2. The adapter is set only inside the matched
				// branches.
				array_handpumptype = new String[]{"Select","Ordinary","Singur","IM-II","IM-III"};
				ArrayAdapter<String> adapterhandpumptype = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, array_handpumptype);
				adapterhandpumptype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				String handptype = cursors.getString(2);
				if (handptype != null && (!(handptype.equals("")))) {
					if (handptype.equalsIgnoreCase("Ordinary")) {
						handpumptypespinner.setAdapter(adapterhandpumptype);
						handpumptypespinner.setSelection(1);
					} else if (handptype.equalsIgnoreCase("Singur")) {
						handpumptypespinner.setAdapter(adapterhandpumptype);
						handpumptypespinner.setSelection(2);
					} else if (handptype.equalsIgnoreCase("IM-II")) {
						handpumptypespinner.setAdapter(adapterhandpumptype);
						handpumptypespinner.setSelection(3);
					} else if (handptype.equalsIgnoreCase("IM-III")) {
						handpumptypespinner.setAdapter(adapterhandpumptype);
						handpumptypespinner.setSelection(4);
					}
				} else {
					handpumptypespinner.setAdapter(adapterhandpumptype);
					handpumptypespinner.setSelection(0);
				}
				// Position 1 "Agency" is also what onClick treats as requiring agency details, so
				// this array order must stay in step with that check.
				array_maintainedby = new String[]{"-Select-","Agency","Department"};
				ArrayAdapter<String> adaptermaintainedby = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, array_maintainedby);
				adaptermaintainedby.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				String maintainedby = cursors.getString(3);
				if (maintainedby != null && (!(maintainedby.equals("")))) {
					if (maintainedby.equalsIgnoreCase("Agency")) {
						maintainspinner.setAdapter(adaptermaintainedby);
						maintainspinner.setSelection(1);
						agencylayout.setVisibility(View.VISIBLE);
						// Agency values are loaded only when the stored choice is Agency; for
						// Department or blank they are cleared so a later save stores empty
						// strings.
						agencyname.setText(cursors.getString(4));
						agencymob.setText(cursors.getString(5));
					} else if (maintainedby.equalsIgnoreCase("Department")) {
						maintainspinner.setAdapter(adaptermaintainedby);
						maintainspinner.setSelection(2);
						agencylayout.setVisibility(View.GONE);
						agencyname.setText("");
						agencymob.setText("");
					}
				} else {
					maintainspinner.setAdapter(adaptermaintainedby);
					maintainspinner.setSelection(0);
					agencylayout.setVisibility(View.GONE);
					agencyname.setText("");
					agencymob.setText("");
				}

				String name = cursors.getString(6);
				if (name != null && (!(name.equals("")))) {
					edname.setText(name);
				} else {
					edname.setText("");
				}

				String mobile = cursors.getString(7);
				if (mobile != null && (!(mobile.equals("")))) {
					edmobile.setText(mobile);
				} else {
					edmobile.setText("");
				}

				String rem = cursors.getString(8);
				if (rem != null && (!(rem.equals("")))) {
					edremarks.setText(rem);
				} else {
					edremarks.setText("");
				}
			}
		}
		else{
			Toast.makeText(this,"Data is not available",Toast.LENGTH_LONG).show();
		}
		cursors.close();
		db.close();
	}
	/**
	 * Resolves every view id from the updatesaveddetails layout; t1 to t5 are looked up but not
	 * used elsewhere in this class.
	 */
	private void InitViewVars() {
		disspinner = (Spinner) findViewById(R.id.disSpinner);
		spinnerfy=(Spinner)findViewById(R.id.spinnerfy22);
		blockspinner = (Spinner) findViewById(R.id.blockSpinner);
		panchayatSpinner = (Spinner) findViewById(R.id.panchayatSpinner);
		villagespinner = (Spinner) findViewById(R.id.villageSpinnerr);
		maintainspinner = (Spinner) findViewById(R.id.maintainspinner);
		handpumptypespinner = (Spinner) findViewById(R.id.handpumptypespinner);

		agencyname = (EditText) findViewById(R.id.agencyname);
		agencymob = (EditText) findViewById(R.id.agencymob);
		edtola = (EditText) findViewById(R.id.edtola);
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
		agencylayout = (LinearLayout) findViewById(R.id.agencylayout);
	}
	/**
	 * Fills the district spinner with names for this row and disables it, so the district is shown
	 * but cannot be changed.
	 */
	public void loadDistrictSpinnerData(String pid) {
		PlaceDataSQL placeData = new PlaceDataSQL(this);
		districtList = placeData.getdistrictfromPending(pid);
		// The list is ordered by each entry's getfyyear value before the names are copied out.
		Collections.sort(districtList, new Comparator<Details>() {
			@Override
			public int compare(Details first, Details second) {
				return first.getfyyear().compareTo(second.getfyyear());
			}
		});
		String[] disNameArray = new String[districtList.size()];
		int i = 0;
		for (Details district : districtList) {
			disNameArray[i] = district.getDistName();
			i++;
		}

		ArrayAdapter<String> disAdapter = new ArrayAdapter<String>(
				UpdateSavedDetails.this, android.R.layout.simple_spinner_item,
				disNameArray);
		disAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// Adapter and disabling are applied only when the spinner exists in the layout.
		if (disspinner != null) {
			disspinner.setAdapter(disAdapter);
			disspinner.setEnabled(false);
			disAdapter.notifyDataSetChanged();

		}
	}
	/**
	 * Same pattern as the district loader: fetch for pid, sort by year text, copy to an array,
	 * attach and disable.
	 */
	private void loadFinYearSpinnerData(String pid) {
		PlaceDataSQL placeData = new PlaceDataSQL(this);
		FinyearList = placeData.getFyearsfromPending(pid);
		Collections.sort(FinyearList, new Comparator<Details>() {
			@Override
			public int compare(Details first, Details second) {
				return first.getfyyear().compareTo(second.getfyyear());
			}
		});
		String[] finyearNameArray = new String[FinyearList.size()];
		int i = 0;
		for (Details fyear : FinyearList) {
			finyearNameArray[i] = fyear.getfyyear();
			i++;
		}
		// Uses the dropdown layout for the closed view too, unlike the district adapter, which
		// sets separate item and dropdown layouts.
		finyearadapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item, finyearNameArray);
		if (spinnerfy != null) {
			spinnerfy.setAdapter(finyearadapter);
		}
		// Disabled outside the null check, so this line needs spinnerfy to have been found in the
		// layout.
		spinnerfy.setEnabled(false);
	}
	/**
	 * Block names are copied in the order PlaceDataSQL returns them; no sort is applied.
	 */
	private void loadBlockSpinnerData(String pid) {
		PlaceDataSQL placeData = new PlaceDataSQL(this);
		BlockList1 = placeData.getblockfromPending(pid);
		String[] blockNameArray = new String[BlockList1.size()];
		int i = 0;
		for (Details block : BlockList1) {
			blockNameArray[i] = block.getBlockName();
			i++;
		}
		blockadapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item, blockNameArray);
		if (blockspinner != null) {
			blockspinner.setAdapter(blockadapter);
		}
		blockspinner.setEnabled(false);
	}
	/**
	 * Panchayat names for this row, unsorted; the spinner is disabled after the adapter is set.
	 */
	private void loadPanchayatSpinnerData(String pid) {
		PlaceDataSQL placeData = new PlaceDataSQL(this);
		PanchayatList1 = placeData.getPanchayatfromPending(pid);
		String[] panchayatNameArray = new String[PanchayatList1.size()];
		int i = 0;
		for (Details panchayat : PanchayatList1) {
			panchayatNameArray[i] = panchayat.getPanchayatname();
			i++;
		}
		panchayatadapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item,
				panchayatNameArray);
		if (panchayatSpinner != null) {
			panchayatSpinner.setAdapter(panchayatadapter);
		}
		panchayatSpinner.setEnabled(false);
	}
	/**
	 * Village names for this row, unsorted; the spinner is also disabled after the adapter is set.
	 */
	private void loadVillageSpinnerData(String pid) {
		PlaceDataSQL placeData = new PlaceDataSQL(this);
		VillageList = placeData.getVillagefromPending(pid);
		String[] villageNameArray = new String[VillageList.size()];
		int i = 0;
		for (Details village : VillageList) {
			villageNameArray[i] = village.getvillagename();
			i++;
		}
		villageadapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item, villageNameArray);
		if (villagespinner != null) {
			villagespinner.setAdapter(villageadapter);
		}
		villagespinner.setEnabled(false);
	}
	/**
	 * Writes the form back to the PendingUpload row keyed by PID and moves on to the photo screen.
	 * Any exception, including from a null selected item, makes it return false, and the caller
	 * shows the not-saved toast.
	 */
	public boolean insertEntity() {
		try {
			ContentValues values = new ContentValues();
			// Every text value is trimmed before storing, so surrounding spaces entered in the
			// form are never written.
			values.put("Tola", edtola.getText().toString().trim());
			values.put("HandPumpType", handpumptypespinner.getSelectedItem().toString().trim());
			values.put("MaintainedBy", maintainspinner.getSelectedItem().toString().trim());
			values.put("AgencyName",agencyname.getText().toString().trim());
			values.put("AgencyMob", agencymob.getText().toString().trim());
			values.put("NearbyName",edname.getText().toString().trim());
			values.put("NearbyMobile",edmobile.getText().toString().trim());
			values.put("Remarks", edremarks.getText().toString().trim());
			// Each save overwrites EntryDate with the current local time, formatted by
			// getCurrentDate.
			values.put("EntryDate",getCurrentDate());

			PlaceDataSQL placeData = new PlaceDataSQL(this);
			SQLiteDatabase db = placeData.getWritableDatabase();
			String[] whereArgs = {PID};
			// The count of changed rows is not checked, so a PID with no matching row still leads
			// to the photo screen and a true result.
			db.update("PendingUpload", values, "Id=?", whereArgs);
			db.close();
			Intent i = new Intent(UpdateSavedDetails.this, MultiplePhotoActivity.class);
			// CLEAR_TOP lets an existing MultiplePhotoActivity in the back stack be reused,
			// removing activities above it; the same PID is passed on.
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i.putExtra("KEY_PID",PID);
			startActivity(i);
			return true;
		}
		catch (Exception e){
			return false;
		}
	}
	/**
	 * Formats the current time as a two-digit day, short month name, four-digit year and a 12-hour
	 * clock with an AM/PM marker, using the default locale and time zone.
	 */
	public String getCurrentDate() {
		DateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy hh:mm a");
		long milliSeconds = System.currentTimeMillis();
		return formatter.format(milliSeconds);
	}
}
