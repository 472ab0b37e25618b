/*
 * Collects a new village name under a chosen block and panchayat and uploads it to a web service.
 * The district spinner shows just the name held in GlobalVariables, while the block and panchayat
 * spinners are filled from the local PlaceDataSQL store, sorted by name, behind a placeholder at
 * position 0. Picking a block writes its code into GlobalVariables, fills the panchayat spinner
 * from stored rows at once, and starts GetPanchayat, which fetches that block's panchayats, saves
 * them and refills the spinner again. Picking a panchayat stores its code the same way, and the
 * Save button reads those shared globals when it hands them to UploadPendingTask.
 */
package com.selteza.app.ui.handpumpmonitoring;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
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
import com.selteza.app.entity.handpumpmonitoring.Fyear;
import com.selteza.app.entity.handpumpmonitoring.Panchayat;
import com.selteza.app.entity.handpumpmonitoring.RepYear;
import com.selteza.app.entity.handpumpmonitoring.Village;
import com.selteza.app.util.handpumpmonitoring.GlobalVariables;
import com.selteza.app.util.handpumpmonitoring.Utilities;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class AddVillage extends Activity {

	private ArrayAdapter<String> blockadapter;
	private ArrayAdapter<String> panchayatadapter;
	private ArrayAdapter<String> disadapter;
	private ArrayAdapter<String> divadapter;
	private ArrayAdapter<String> villageadapter;
	public long id;
	public static String UserPhoto;

	public Details detail;

	String disId;

	String divisionId = "0";
	String fyId = "1415";
	String firstTime = "0";

	ArrayList<District> districtList = new ArrayList<District>();
	/**
	 * Holds rows fetched or read for the current district; the block spinner maps its positions
	 * through BlockList1, not this list.
	 */
	ArrayList<Block> BlockList = new ArrayList<Block>();
	/**
	 * Sorted list that backs the block spinner: spinner position n is BlockList1.get(n - 1),
	 * because position 0 is the placeholder.
	 */
	ArrayList<Block> BlockList1 = new ArrayList<Block>();

	ArrayList<Panchayat> PanchayatList = new ArrayList<Panchayat>();
	/**
	 * Sorted list that backs the panchayat spinner, indexed the same way as BlockList1.
	 */
	ArrayList<Panchayat> PanchayatList1 = new ArrayList<Panchayat>();

	ArrayList<Village> VillageList = new ArrayList<Village>();

	ArrayList<RepYear> RepYearList = new ArrayList<RepYear>();
	ArrayList<Fyear> FinyearList = new ArrayList<Fyear>();

	/**
	 * Constructed during field initialisation with this activity as context; onCreate first
	 * queries it for the panchayats of the stored block code.
	 */
	PlaceDataSQL dbHelper = new PlaceDataSQL(this);

	public String divisionName = "0";

	Button btnStatus, btnSave;

	Spinner disspinner, blockspinner, panchayatSpinner;

	EditText edaddvillage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run before setContentView, since Android rejects window features requested after
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_village);

		// Spinner fields are looked up first because each loader below dereferences them.
		InitViewVars();

		loadDistrictSpinnerData();
		// Block and panchayat spinners start from whatever district and block codes
		// GlobalVariables already holds, read from the local store without a network call.
		loadBlockSpinnerData(GlobalVariables.DistrictId);
		PanchayatList = dbHelper.getPanchayat(GlobalVariables.BlockCode);
		loadPanchayatSpinnerData(GlobalVariables.BlockCode);

		// Set after loadDistrictSpinnerData ran, so this listener replaces the one that method
		// installed on the same spinner.
		disspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {

				if (arg2 != 0) {

					District district = districtList.get(arg2 - 1);

					GlobalVariables.DistrictId = district.get_districtId();

				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		btnSave = (Button) findViewById(R.id.btnSave);
		btnSave.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// ArrayAdapter reports each item's position as its id, so an id of 0 means the
				// placeholder is still selected; a name of only spaces passes this length check
				// and becomes empty after the trim in sendPending.
				if (blockspinner.getSelectedItemId() != 0
						&& panchayatSpinner.getSelectedItemId() != 0
						&& edaddvillage.length() > 0) {

					AlertDialog.Builder ab = new AlertDialog.Builder(
							AddVillage.this, AlertDialog.THEME_HOLO_LIGHT);

					ab.setTitle("Upload..!");

					ab.setMessage("Do you want to Upload?");

					// The button labelled No is the positive one and just closes the dialog; the
					// upload path hangs off the negative button labelled Yes.
					ab.setPositiveButton("No",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int whichButton) {
									dialog.dismiss();
								}
							});
					ab.setNegativeButton("Yes",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int whichButton) {
									dialog.dismiss();

									// Connectivity is checked before the upload starts; when
									// offline only the alert is shown and the save button stays
									// enabled.
									if (!Utilities.isOnline(AddVillage.this)) {
										AlertDialog alertDialog = new AlertDialog.Builder(
												AddVillage.this).create();
										alertDialog.setTitle("Alert !");
										alertDialog
												.setMessage("Internet Connection is not available.Please enable it");

										alertDialog
												.setButton(
														"OK",
														new DialogInterface.OnClickListener() {
															public void onClick(
																	DialogInterface dialog,
																	int which) {
															}
														});

										alertDialog.show();

									} else {

										sendPending();

									}

								}
							});

					AlertDialog alert = ab.create();
					// The animation style is set on the window, which exists once create() has
					// built the dialog.
					alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;

					alert.show();

				} else {

					Toast.makeText(AddVillage.this,
							"Please fill all Data Properly", Toast.LENGTH_LONG)
							.show();

				}
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Shows the message twice: first as a custom toast inflated from R.layout.toast at the bottom
	 * of the screen, then as a plain toast.
	 */
	void showToast(CharSequence msg) {
		// inflate view
		LayoutInflater inflater = getLayoutInflater();

		View layout = inflater.inflate(R.layout.toast,
				(ViewGroup) findViewById(R.id.toast_layout_root));

		TextView text = (TextView) layout.findViewById(R.id.text);
		text.setText(msg);

		Toast toast = new Toast(this);
		toast.setGravity(Gravity.BOTTOM, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(layout);
		toast.show();

		Toast.makeText(this, msg, 500).show();

	}

	/**
	 * Packs the upload arguments and starts UploadPendingTask; the save button is disabled here
	 * and re-enabled in onPostExecute, so taps during an upload are ignored.
	 */
	public void sendPending() {

		btnSave.setEnabled(false);

		// Only indexes 0 to 2 are filled; the other four slots stay null when passed to
		// WebServiceHelper.UploadVillage.
		String param[] = new String[7];

		// Codes come from GlobalVariables as last set by the spinner listeners, not from the
		// spinners' current positions.
		param[0] = GlobalVariables.BlockCode;
		param[1] = GlobalVariables.PanchayatCode;
		param[2] = edaddvillage.getText().toString().trim();

		new UploadPendingTask().execute(param);

	}

	/**
	 * Offers a single entry, the district name from GlobalVariables, so this screen's list holds
	 * no other district to choose.
	 */
	public void loadDistrictSpinnerData() {

		String[] ddata = new String[1];

		ddata[0] = GlobalVariables.DistrictName;

		ArrayAdapter<String> disAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, ddata);
		disAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		if (disspinner != null) {
			disspinner.setAdapter(disAdapter);

			disAdapter.notifyDataSetChanged();

		}

		disspinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {

						if (position != 0) {

							District district = districtList.get(position - 1);

							disId = district.get_districtId();

							GlobalVariables.DistrictId = disId;

							GlobalVariables.DistrictName = district.get_districtName();
							
							
							// A network fetch of blocks is started, then the spinner is
							// immediately refilled from stored rows; GetBlock refills it again
							// once the fetched rows are saved.
							PlaceDataSQL placeData = new PlaceDataSQL(AddVillage.this);
							new GetBlock().execute(GlobalVariables.DistrictId);
							BlockList = placeData.getBlock(GlobalVariables.DistrictId);
							loadBlockSpinnerData(GlobalVariables.DistrictId);
						}

					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
	}

	/**
	 * Rebuilds the panchayat spinner from stored rows for blockid and reinstalls its listener; the
	 * listener indexes PanchayatList1, so the list and the adapter array must be rebuilt together.
	 */
	private void loadPanchayatSpinnerData(String blockid) {

		// database handler
		PlaceDataSQL placeData = new PlaceDataSQL(this);

		PanchayatList1 = placeData.getPanchayat(blockid);

		// String.compareTo orders by character code, so uppercase names sort before lowercase
		// ones, e.g. "Zari" before "amba".
		Collections.sort(PanchayatList1, new Comparator<Panchayat>() {

			@Override
			public int compare(Panchayat first, Panchayat second) {

				return first.getPanchayatName().compareTo(second.getPanchayatName());
			}
		});

		// One extra slot for the placeholder: 5 stored panchayats give an array of 6, and spinner
		// position 3 maps to PanchayatList1.get(2).
		String[] panchayatNameArray = new String[PanchayatList1.size() + 1];
		panchayatNameArray[0] = "-Select Panchayat-";

		int i = 1;
		for (Panchayat p : PanchayatList1) {
			panchayatNameArray[i] = p.getPanchayatName();

			i++;
		}

		panchayatadapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item,
				panchayatNameArray);

		// attaching data adapter to spinner

		if (panchayatSpinner != null) {
			
			
			
			panchayatSpinner.setAdapter(panchayatadapter);	
			
		}
		
		
		
		panchayatSpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {

						if (position != 0) {
							
							// On selecting a spinner item

							Panchayat panchayat = PanchayatList1.get(position - 1);

							// Values are published only for real entries; choosing the placeholder
							// leaves the previous code and name in GlobalVariables.
							GlobalVariables.PanchayatCode = panchayat.getPanchayatCode();

							GlobalVariables.PanchayatName = panchayat
									.getPanchayatName();

							
						}

					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
	}

	private void InitViewVars() {
		disspinner = (Spinner) findViewById(R.id.disSpinner);
		blockspinner = (Spinner) findViewById(R.id.blockSpinner);
		panchayatSpinner = (Spinner) findViewById(R.id.panchayatSpinner);
		edaddvillage=(EditText)findViewById(R.id.edaddvillage);
	}

	/**
	 * Same pattern as the panchayat loader: stored blocks for districtid, sorted by name, offset
	 * by one behind -Select Block-, with a listener that maps position - 1 into BlockList1.
	 */
	private void loadBlockSpinnerData(String districtid) {

		// database handler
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
		for (Block b : BlockList1) {
			blockNameArray[i] = b.getBlockName();

			i++;
		}

		blockadapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item, blockNameArray);

		// attaching data adapter to spinner
		
		
		if (blockspinner != null) {
			
			
			
			blockspinner.setAdapter(blockadapter);	
			
		}
		
		

		blockspinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {

						if (position != 0) {
							// On selecting a spinner item

							Block block = BlockList1.get(position - 1);

							GlobalVariables.BlockCode = block.getBlockCode();

							
							GlobalVariables.BlockNm = block
									.getBlockName();
							
							
							 PlaceDataSQL placeData = new PlaceDataSQL(AddVillage.this);
							 // The panchayat spinner is filled twice: now from cached rows for the
							 // chosen block, and again by GetPanchayat after the fetched
							 // panchayats are inserted.
							 new  GetPanchayat().execute(GlobalVariables.BlockCode);

							   PanchayatList = placeData.getPanchayat(GlobalVariables.BlockCode);
							   
							   loadPanchayatSpinnerData(GlobalVariables.BlockCode);
							
						}

					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back is intercepted so leaving needs confirmation; only the Yes button, the negative
		// one, calls finish().
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			AlertDialog.Builder ab = new AlertDialog.Builder(this);

			ab.setTitle("EXIT !");

			ab.setMessage("Are you sure?");

			ab.setPositiveButton("No", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int whichButton) {
				}
			});
			ab.setNegativeButton("Yes", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int whichButton) {

					dialog.dismiss();
					finish();

				}
			});
			AlertDialog alert = ab.create();

			alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;

			alert.show();

			// the dialog decides whether to leave; don't let the default back handling finish now
			return true;

		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Runs the village upload off the UI thread behind a progress dialog that ignores outside
	 * touches, and shows whatever string the web service helper returns as the alert message.
	 */
	private class UploadPendingTask extends AsyncTask<String, Void, String> {
		String id = "-1";

		/**
		 * Built when the task object is created on the UI thread, so it can be shown in
		 * onPreExecute and closed in onPostExecute.
		 */
		private final ProgressDialog dialog = new ProgressDialog(AddVillage.this);

		@Override
		protected void onPreExecute() {
			dialog.setCanceledOnTouchOutside(false);
			dialog.setMessage("Uploading...");
			dialog.show();
		}

		@Override
		protected String doInBackground(String... param) {
			id = param[0];

			// Runs on a worker thread and passes the application context and the whole param array
			// through to the helper.
			return WebServiceHelper.UploadVillage(getApplicationContext(), param);

		}

		@Override
		protected void onPostExecute(String result) {

			final AlertDialog alertDialog = new AlertDialog.Builder(
					AddVillage.this).create();
			alertDialog.setTitle("Alert !");
			alertDialog.setMessage(result);

			alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {

				}
			});

			alertDialog.show();

			// Looks up the same btnSave view that sendPending disabled and turns it back on,
			// whatever the result text was.
			Button btnSave1 = (Button) findViewById(R.id.btnSave);
			btnSave1.setEnabled(true);

			if (dialog.isShowing()) {
				dialog.dismiss();
			}
		}
	}

	/**
	 * Downloads the blocks of one district, tags each with the current district id, stores them
	 * and reloads the block spinner.
	 */
	private class GetBlock extends AsyncTask<String, Void, Block[]> {

		private final ProgressDialog dialog = new ProgressDialog(AddVillage.this);

		private final AlertDialog alertDialog = new AlertDialog.Builder(
				AddVillage.this).create();

		String cirId = "0";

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

			// Cleared before any check, so BlockList ends empty if the fetch returned null or the
			// progress dialog was no longer showing.
			BlockList.clear();

			// Work happens only while the progress dialog is still up; if it was closed earlier,
			// for example by the back key, the fetched rows are dropped.
			if (dialog.isShowing()) {
				dialog.dismiss();
				alertDialog.setTitle("Saving Block..");

				if (result != null) {

					// Shows the row count, e.g. "Synchronizing...12" for twelve blocks; the alert
					// is dismissed at the end of this same method.
					alertDialog.setMessage("Synchronizing..."
							+ String.valueOf(result.length));
					alertDialog.show();

					PlaceDataSQL placeData = new PlaceDataSQL(AddVillage.this);

					for (Block bp : result) {

						// Rows are tagged with GlobalVariables.DistrictId as it stands when the
						// fetch completes, which is the key getBlock later reads them back by.
						bp.setDistrictCode(GlobalVariables.DistrictId);

						BlockList.add(bp);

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
	 * Mirror of GetBlock for panchayats: fetches by block code, tags each row with
	 * GlobalVariables.BlockCode, inserts them and refills the panchayat spinner.
	 */
	private class GetPanchayat extends AsyncTask<String, Void, Panchayat[]> {

		private final ProgressDialog dialog = new ProgressDialog(AddVillage.this);

		private final AlertDialog alertDialog = new AlertDialog.Builder(
				AddVillage.this).create();

		String cirId = "0";

		protected void onPreExecute() {

			dialog.setCanceledOnTouchOutside(false);
			dialog.setMessage("Loading Panchayat.\nPlease wait...");
			dialog.show();
		}

		@Override
		protected Panchayat[] doInBackground(String... param) {
			return WebServiceHelper.LoadPanchayat(param[0]);

		}

		@Override
		protected void onPostExecute(Panchayat[] result) {

			// Cleared up front like BlockList in GetBlock, so a null result or a closed progress
			// dialog leaves it empty.
			PanchayatList.clear();

			if (dialog.isShowing()) {
				dialog.dismiss();
				alertDialog.setTitle("Saving Panchayat..");

				if (result != null) {

					alertDialog.setMessage("Synchronizing..."
							+ String.valueOf(result.length));
					alertDialog.show();

					PlaceDataSQL placeData = new PlaceDataSQL(AddVillage.this);

					for (Panchayat p : result) {

						p.setBlockCode(GlobalVariables.BlockCode);

						PanchayatList.add(p);

					}

					placeData.insertPanchayat(result);
					
					
					PanchayatList = placeData.getPanchayat(GlobalVariables.BlockCode);
					loadPanchayatSpinnerData(GlobalVariables.BlockCode);
					
					

				}

				alertDialog.dismiss();

			}
		}

	}

	

	

	/**
	 * Formats an epoch-millisecond value as day, abbreviated month, year and 12-hour time with an
	 * AM/PM marker, in the default locale and time zone; DateFormat.format accepts the boxed long
	 * as a Number.
	 */
	@SuppressLint("SimpleDateFormat")
	public String getCurrentDate(long milliSeconds) {

		DateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy hh:mm a");

		return formatter.format(milliSeconds);
	}

	/**
	 * Same pattern applied to the current system time.
	 */
	@SuppressLint("SimpleDateFormat")
	public String getCurrentDate() {
		DateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy hh:mm a");

		long milliSeconds = System.currentTimeMillis();

		return formatter.format(milliSeconds);
	}

}
