/*
 * Shows a district login screen with a district spinner, user and password fields, and a label
 * with the app version and device id. In onCreate the spinner is filled from districts cached in
 * PlaceDataSQL, while GetDistrict fetches the list through WebServiceHelper, stores it and
 * rebuilds the spinner. Picking a district sets disId and the district fields in GlobalVariables.
 * Login then runs LoginTask, which calls the web login unless GlobalVariables.isOffline is set,
 * stores any returned user details, and accepts the user only if db.checkLogin finds a local
 * match. On success it opens MainActivity1 and finishes itself.
 */
package com.selteza.app.ui.handpumpmonitoring;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.selteza.app.db.handpumpmonitoring.PlaceDataSQL;
import com.selteza.app.db.handpumpmonitoring.WebServiceHelper;
import com.selteza.app.entity.handpumpmonitoring.District;
import com.selteza.app.entity.handpumpmonitoring.DistrictUserInfo;
import com.selteza.app.util.handpumpmonitoring.GlobalVariables;
import com.selteza.app.util.handpumpmonitoring.Utilities;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class DistrictLogin extends Activity {
	TelephonyManager tm;
	private static String imei;
	String version;	
	ConnectivityManager cm;
	PlaceDataSQL db;
	Spinner dissp;
	/**
	 * Id of the chosen district; it stays "0" until a real spinner item is picked, and it is sent
	 * as the first login parameter.
	 */
	String disId="0";
	String disName="0";
	String[] disNameArray;
	String selectedDistrict;
	public static String UserPhoto;
	
	/**
	 * Districts in spinner order shifted by one: spinner position p maps to index p-1, because
	 * position 0 holds the placeholder.
	 */
	ArrayList<District> districtList = new ArrayList<District>();
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_division_login);
		dissp = (Spinner)findViewById(R.id.divsp);			
		// The task starts before db is assigned, but its onPostExecute, which reads db, runs on
		// the main thread and so cannot run until onCreate has returned.
		GetDistrict getdis= new GetDistrict();
		getdis.execute();
		db = new PlaceDataSQL(this);
		// Cached districts fill the spinner at once, so it has entries while the network load is
		// still running.
		districtList = db.getDistrict();
		loadDistrictSpinnerData();
		tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		imei = tm.getDeviceId();
		try {
			version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;	
			TextView tv=(TextView) findViewById(R.id.txtVersion);
			// If the package lookup throws, this line is skipped and the label keeps its layout
			// text.
			tv.setText("App Version : "+version+" ( "+imei+" )");    	
       
		} catch (PackageManager.NameNotFoundException e) {
			
		}
    	
	}
	
	/**
	 * Re-checks connectivity on every resume, including the return from the wireless settings
	 * screen that the dialog can open.
	 */
	@Override
	protected void onResume(){
		super.onResume();
		checkOnline();
	}
	
	/**
	 * Sets GlobalVariables.isOffline from connectivity. When online it clears the flag directly;
	 * when offline a dialog asks the user: Turn On clears the flag and opens settings, and
	 * Continue Offline sets it.
	 */
	protected void checkOnline()
    {
		if(!Utilities.isOnline(this))
		{
			AlertDialog.Builder ab = new AlertDialog.Builder(this);
			
			ab.setMessage(	Html.fromHtml("<font color=#000000>Internet Connection is not available..Please Turn ON Internet Connection OR Continue With Off-line Mode</font>"));
			
			ab.setPositiveButton("Turn On Network Connection",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							GlobalVariables.isOffline=false;
							Intent I = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
							startActivity(I);
						}

					});
			ab.setNegativeButton("Continue Offline",
					new DialogInterface.OnClickListener() {

						@SuppressWarnings("deprecation")
						public void onClick(DialogInterface dialog,
								int whichButton) {
							GlobalVariables.isOffline=true;

						}
					});
	        
			AlertDialog alert = ab.create();
			alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
			alert.show();
			
		}else{
			GlobalVariables.isOffline=false;
		}    	
    	
	}

/**
 * Goes ahead only if offline mode was chosen or the network is up; otherwise it shows the
 * connectivity dialog again.
 */
public void Login(View view){
	if(GlobalVariables.isOffline || Utilities.isOnline(this))
	{
	EditText userName = (EditText) findViewById(R.id.UserText);
	EditText userPass = (EditText) findViewById(R.id.PassText);
		
	// Inputs are trimmed and uppercased, so " abc " is sent as "ABC". doInBackground passes
	// param[0], param[1] and param[2] to DistLogin in this order.
	String[] param={disId,userName.getText().toString().toUpperCase().trim(),userPass.getText().toString().toUpperCase().trim()};
	// ArrayAdapter uses the position as the item id, so id 0 means the placeholder is still
	// selected. All three checks must pass before the task starts.
	if((dissp.getSelectedItemId())!=0 && userName.getText().toString().trim().length()>0 && userPass.getText().toString().trim().length()>0){
		new LoginTask().execute(param);
	}
	else{
		AlertDialog alertDialog = new AlertDialog.Builder(DistrictLogin.this).create();
        alertDialog.setTitle("Alert");
        alertDialog.setMessage("Field Vacant..Please provide the Required Credentials");
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            return;
        }
        });
 
        alertDialog.show();
		}
	}else{
		// Unlike the dialog in checkOnline, Turn On here leaves isOffline unchanged. Only Continue
		// Offline sets it, after which the next Login call proceeds.
		AlertDialog.Builder ab = new AlertDialog.Builder(DistrictLogin.this);
		
	ab.setMessage(	Html.fromHtml("<font color=#000000>Internet Connection is not avaliable..Please Turn ON Internet Connection OR Continue With Off-line Mode</font>"));
		
		ab.setPositiveButton("Turn On Network Connection",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int whichButton) {
						
						Intent I = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
						startActivity(I);
					}

				});
		ab.setNegativeButton("Continue Offline",
				new DialogInterface.OnClickListener() {

					@SuppressWarnings("deprecation")
					public void onClick(DialogInterface dialog,
							int whichButton) {
						GlobalVariables.isOffline=true;

					}
				});
		
		AlertDialog alert = ab.create();
		alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
		alert.show();
		
	}
	
	}

/**
 * Builds the names with a placeholder at index 0. For example, 3 districts give a 4-entry array:
 * placeholder, d0, d1, d2.
 */
public void loadDistrictSpinnerData(){
	String[] disNameArray = new String[districtList.size() + 1];

	disNameArray[0] = "-Select District-";
	int i = 1;
	for (District district : districtList) {
		disNameArray[i] = district.get_districtName();
		i++;
		}
ArrayAdapter<String> disAdapter = new ArrayAdapter<String>(this,
		android.R.layout.simple_spinner_item, disNameArray);
disAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
if (dissp != null) {
	dissp.setAdapter(disAdapter);
	disAdapter.notifyDataSetChanged();
}

dissp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
	@Override
	public void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		// Picking the placeholder changes nothing, so disId and the globals keep the previous
		// district. Choosing position 2 reads districtList.get(1).
		if (position != 0) {
			District district = districtList.get(position - 1);
			disId = district.get_districtId();
			GlobalVariables.DistrictId =disId;
			GlobalVariables.DistrictName =district.get_districtName();
		}	
		
	}
	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
});
}

/**
 * Fetches districts off the main thread behind a progress dialog that touches outside it cannot
 * dismiss.
 */
public class GetDistrict extends
		AsyncTask<Void, Void, ArrayList<District>> {
	
	private final ProgressDialog dialog = new ProgressDialog(
			DistrictLogin.this);
	private final AlertDialog alertDialog = new AlertDialog.Builder(DistrictLogin.this).create();

	@Override
	protected void onPreExecute() {
		dialog.setCanceledOnTouchOutside(false);
		dialog.setMessage("Loading District.\nPlease wait...");
		dialog.show();
	}


	@Override
	protected ArrayList<District> doInBackground(
			Void... params) {
		
		return WebServiceHelper.loadDistrictList();
	}

	@Override
	protected void onPostExecute(ArrayList<District> result) {
		// Results are stored and the spinner is rebuilt only while the dialog is still showing.
		// The list is reread from db, so the spinner shows what the database holds after the
		// insert.
		if (dialog.isShowing()) {
			dialog.dismiss();
			PlaceDataSQL placeData= new PlaceDataSQL(DistrictLogin.this);
			placeData.insertDistrict(result);
			districtList = db.getDistrict();
			loadDistrictSpinnerData();
		}		
	}

}

/**
 * Authenticates in the background. In offline mode it skips the network and returns an empty list.
 */
private class LoginTask extends AsyncTask<String, Void, ArrayList<DistrictUserInfo>> {

	private final ProgressDialog dialog = new ProgressDialog(DistrictLogin.this);
	private final AlertDialog alertDialog = new AlertDialog.Builder(DistrictLogin.this).create();
	
	public LoginTask() {
	
	}

	@Override
	protected void onPreExecute() {
		dialog.setCanceledOnTouchOutside(false);
		dialog.setMessage("Authenticating...");
		dialog.show();
	}

	protected ArrayList<DistrictUserInfo> doInBackground(String... param) {
		
		ArrayList<DistrictUserInfo> userInfo;
		if (GlobalVariables.isOffline) {
			userInfo = new ArrayList<DistrictUserInfo>();
		}
		else
		{
			userInfo = WebServiceHelper.DistLogin(param[0],param[1], param[2]);
		}
		return userInfo;
	}

	protected void onPostExecute(ArrayList<DistrictUserInfo> result) {	
		if (dialog.isShowing()) {
			dialog.dismiss();
			 String uid;
			 String upass;
			 String seldis;
			 int v;
			 
			 EditText userPass = (EditText) findViewById(R.id.PassText);
			 EditText userName = (EditText) findViewById(R.id.UserText);
				// An offline run returns an empty but non-null list, so this branch still runs and
				// stores an empty user list.
				if (result != null) {
					GlobalVariables.LoggedUser1 = result;
					GlobalVariables.DivisionId =disId;
					PlaceDataSQL placeData = new PlaceDataSQL(DistrictLogin.this);
					SQLiteDatabase db= placeData.getReadableDatabase();
					// This read comes before insertDistrictUserDetail, so Last_Visited holds the
					// value stored before this login.
					Cursor cur = db.rawQuery("Select [LastVisitedDate] from DistrictUserDetail",null);
					if(cur.moveToNext()){
						GlobalVariables.Last_Visited=cur.getString(0);
					}
					cur.close();
					
					placeData.insertDistrictUserDetail(GlobalVariables.LoggedUser1);
				}
			 
			 uid = userName.getText().toString().toUpperCase().trim();
			 upass = userPass.getText().toString().toUpperCase().trim();
			 // DivisionId is set to disId in the branch above whenever the result is non-null.
			 seldis=GlobalVariables.DivisionId.toString();
			   // The final decision is local: checkLogin must return a positive count for the
			   // district, user and password. In offline mode the match is made against whatever
			   // the database already holds.
			   v = db.checkLogin(seldis, uid, upass);
          if(v>0)
          {
        	  Toast.makeText(DistrictLogin.this, "Login Successful",
							Toast.LENGTH_LONG).show();
				GlobalVariables.UserId=uid;
					Intent i = new Intent(DistrictLogin.this,
							MainActivity1.class);
					startActivity(i);
					// finish removes this screen from the back stack, so Back from MainActivity1
					// does not return here.
					DistrictLogin.this.finish();
				           
          }
          else   
        {
        	  
        	  AlertDialog alertDialog = new AlertDialog.Builder(DistrictLogin.this).create();
	          alertDialog.setTitle("Alert");
	          alertDialog.setMessage("District or UserId or Password does not match");
	          alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
	              public void onClick(DialogInterface dialog, int which) {
	              return;
	          }
	          });
	   
	          alertDialog.show();
          }
	  
     }
}
}
}
