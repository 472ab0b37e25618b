/*
 * Shows a block login screen with a block spinner, user and password fields, and a label with the
 * app version and device id. GetBlock loads blocks through WebServiceHelper, stores them with
 * PlaceDataSQL, rereads them and fills the spinner; the cached list read in onCreate is not shown
 * before then. Picking a block sets blockId and the block fields in GlobalVariables. Login runs
 * LoginTask, which calls the web login unless GlobalVariables.isOffline is set, stores any
 * returned user details, then checks the entered credentials with db.getBlockEntry. On a match it
 * opens MainActivity1 with the block id as an extra.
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
import com.selteza.app.entity.handpumpmonitoring.Blocks;
import com.selteza.app.entity.handpumpmonitoring.UserInfo;
import com.selteza.app.util.handpumpmonitoring.GlobalVariables;
import com.selteza.app.util.handpumpmonitoring.Utilities;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class MainActivity extends Activity {
	TelephonyManager tm;
	private static String imei;
	String version;	
	ConnectivityManager cm;
	PlaceDataSQL db;
	Spinner blocksp;
	/**
	 * Code of the chosen block; it stays "0" until a real block is picked, and it is sent as the
	 * first login parameter.
	 */
	String blockId="0";
	String blockName="0";
	String[] divNameArray;
	String selectedDivision;
	public static String UserPhoto;
	
	/**
	 * Blocks in spinner order shifted by one, because spinner position 0 holds the placeholder.
	 */
	ArrayList<Blocks> blockList = new ArrayList<Blocks>();
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		blocksp = (Spinner)findViewById(R.id.divsp);			
		GetBlock getblock= new GetBlock();
		// db is assigned after execute, but onPostExecute, which uses db, cannot run on the main
		// thread before onCreate returns.
		getblock.execute();
		db = new PlaceDataSQL(this);
		// This only fills blockList. The spinner gets no adapter until onPostExecute in GetBlock
		// calls loadBlockSpinnerData.
		blockList = db.getBlocks();
		tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		imei = tm.getDeviceId();
		try {
			version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;	
			TextView tv=(TextView) findViewById(R.id.txtVersion);
			tv.setText("App Version : "+version+" ( "+imei+" )");    	
       
		} catch (PackageManager.NameNotFoundException e) {
			
		}
    	
	}
	
	/**
	 * Re-checks connectivity each time the screen resumes, so returning from wireless settings
	 * re-evaluates isOffline.
	 */
	@Override
	protected void onResume(){
		super.onResume();
		checkOnline();
	}
	
	protected void checkOnline()
    {
		// When online, isOffline is cleared at once. When offline, the user is asked: Turn On
		// clears the flag and opens settings, and Continue Offline sets it.
		if(!Utilities.isOnline(this))
		{
			AlertDialog.Builder ab = new AlertDialog.Builder(this);
			
			ab.setMessage(	Html.fromHtml("<font color=#000000>Internet Connection is not avaliable..Please Turn ON Network Connection OR Continue With Off-line Mode..\nTo Turn ON Network Connection Press Yes Button else To Continue With Off-Line Mode Press No Button..</font>"));
			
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
 * Goes ahead if offline mode was chosen or the network is up; otherwise it shows the connectivity
 * dialog.
 */
public void Login(View view){
	if(GlobalVariables.isOffline || Utilities.isOnline(this))
	{
	EditText userName = (EditText) findViewById(R.id.UserText);
	EditText userPass = (EditText) findViewById(R.id.PassText);
		
		// Inputs are uppercased but not trimmed. Neither the fields nor the block are checked
		// here, so the task always starts, and empty fields are reported only in onPostExecute.
		String[] param={blockId,userName.getText().toString().toUpperCase(),userPass.getText().toString().toUpperCase()};
	new LoginTask().execute(param);
	}else{
		AlertDialog.Builder ab = new AlertDialog.Builder(MainActivity.this);
		
	ab.setMessage(	Html.fromHtml("<font color=#000000>Internet Connection is not avaliable..Please Turn ON Network Connection OR Continue With Off-line Mode..\nTo Turn ON Network Connection Press Yes Button else To Continue With Off-Line Mode Press No Button..</font>"));
		
		ab.setPositiveButton("Turn On Network Connection",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int whichButton) {
						
						Intent I = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
						startActivity(I);
					}

				});
		// Only this button changes isOffline here. Turn On just opens settings, and onResume
		// re-checks when the user returns.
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

public void loadBlockSpinnerData(){
	// One slot more than blockList, for the placeholder. For example, 2 blocks give: placeholder,
	// b0, b1.
	String[] blockNameArray= new String[blockList.size() + 1];

	blockNameArray[0] = "-Select Block-";
	int i = 1;
	for (Blocks block : blockList) {
		blockNameArray[i] = block.getBlockName();
		i++;
		}
ArrayAdapter<String> blockAdapter = new ArrayAdapter<String>(this,
		android.R.layout.simple_spinner_item, blockNameArray);
blockAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
if (blocksp != null) {
	blocksp.setAdapter(blockAdapter);
	blockAdapter.notifyDataSetChanged();
}

blocksp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
	@Override
	public void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		// Position 0 is ignored and blockId keeps its previous value. Position 1 maps to
		// blockList.get(0).
		if (position != 0) {
			Blocks block = blockList.get(position - 1);
			blockId = block.getBlockCode();
			GlobalVariables.BlockId=  blockId;
			GlobalVariables.BlockName=block.getBlockName();
		}	
		
	}
	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
});
}

/**
 * Loads blocks off the main thread behind a progress dialog that touches outside it cannot
 * dismiss.
 */
public class GetBlock extends
		AsyncTask<Void, Void, ArrayList<Blocks>> {
	
	private final ProgressDialog dialog = new ProgressDialog(
			MainActivity.this);
	private final AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this).create();

	@Override
	protected void onPreExecute() {
		dialog.setCanceledOnTouchOutside(false);
		dialog.setMessage("Loading Blocks.\nPlease wait...");
		dialog.show();
	}


	@Override
	protected ArrayList<Blocks> doInBackground(
			Void... params) {
	
		
		return WebServiceHelper.loadBlockList();
	}

	@Override
	protected void onPostExecute(ArrayList<Blocks> result) {
		// Storing and refreshing happen only while the dialog is still showing. The spinner is
		// rebuilt from db rather than directly from result.
		if (dialog.isShowing()) {
			dialog.dismiss();
			PlaceDataSQL placeData= new PlaceDataSQL(MainActivity.this);
			placeData.insertBlocks(result);
			blockList = db.getBlocks();
			loadBlockSpinnerData();
			
		}		
	}

}

/**
 * Returns an empty list without a network call when isOffline is set; otherwise it returns the web
 * login result for block, user and password.
 */
private class LoginTask extends AsyncTask<String, Void, ArrayList<UserInfo>> {

	private final ProgressDialog dialog = new ProgressDialog(MainActivity.this);
	private final AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this).create();
	
	public LoginTask() {
	
	}

	@Override
	protected void onPreExecute() {
		dialog.setCanceledOnTouchOutside(false);
		dialog.setMessage("Authenticating...");
		dialog.show();
		
	
	}

	protected ArrayList<UserInfo> doInBackground(String... param) {
		
		ArrayList<UserInfo> userInfo;
		if (GlobalVariables.isOffline) {
			userInfo = new ArrayList<UserInfo>();
		}
		else
		{
			userInfo = WebServiceHelper.Login(param[0],param[1], param[2]);
		}
		
		return userInfo;
	}

	protected void onPostExecute(ArrayList<UserInfo> result) {	
		if (dialog.isShowing()) {
			dialog.dismiss();
			 String uid;
			 String upass;
			 String selblock;
			 int c;
			 
			 EditText userPass = (EditText) findViewById(R.id.PassText);
			 EditText userName = (EditText) findViewById(R.id.UserText);
				// An offline run gives an empty but non-null list, so the globals are set and an
				// empty list is stored.
				if (result != null) {
					GlobalVariables.LoggedUser = result;
					GlobalVariables.BlockId = blockId;
					PlaceDataSQL placeData = new PlaceDataSQL(MainActivity.this);
					SQLiteDatabase db= placeData.getReadableDatabase();
					// This read comes before insertUserDetails, so Circle_Last_Visited keeps the
					// value stored before this login.
					Cursor cur = db.rawQuery("Select [LastVisitedDate] from UserDetail",null);
					if(cur.moveToNext()){
						GlobalVariables.Circle_Last_Visited=cur.getString(0);
					}
					cur.close();
					
					placeData.insertUserDetails(GlobalVariables.LoggedUser);
				}
			 
			 uid = userName.getText().toString().toUpperCase();
			 upass = userPass.getText().toString().toUpperCase();
			 selblock=GlobalVariables.BlockId.toString();
			   // The lookup runs before the empty-field test, but its count c is used only when
			   // both fields are non-empty.
			   c = db.getBlockEntry(selblock, uid, upass);
			   if(uid.equals("") || upass.equals("")){
			   
				   Toast.makeText(MainActivity.this, "Field Vacant..Please provide the Required Field",
							Toast.LENGTH_LONG).show();
			   
			   }else{
          // Any positive count from getBlockEntry is treated as a matching login.
          if(c>0)
          {
				Toast.makeText(MainActivity.this, "Congrats: Login Successfull",
						Toast.LENGTH_LONG).show();
				GlobalVariables.UserId=uid;
					Intent i = new Intent(MainActivity.this,
							MainActivity1.class);
					// This activity is not finished, so Back from MainActivity1 returns to this
					// screen.
					i.putExtra("BlockId", blockId);
					startActivity(i);
				           
          }
          else   
        {
	          Toast.makeText(MainActivity.this, "Block or User Name or Password  does not match",
						Toast.LENGTH_LONG).show();
          }
			   }
     }
}
}
}
