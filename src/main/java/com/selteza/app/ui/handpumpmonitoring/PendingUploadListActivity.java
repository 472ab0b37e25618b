/*
 * Shows the rows of the local PendingUpload table in a grid and lets the user open or delete each
 * one. onCreate loads every row through getLocalPendingUpload and hands the same list to both
 * WorkList and the adapter, so a grid position indexes straight into WorkList. A tap opens
 * UpdateSavedDetails for that row's Id. A long press asks for confirmation, deletes the row
 * through PlaceDataSQL, and then reloads the list.
 */
package com.selteza.app.ui.handpumpmonitoring;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.selteza.app.db.handpumpmonitoring.PlaceDataSQL;
import com.selteza.app.entity.handpumpmonitoring.PendingUploadsAdapter;
import com.selteza.app.entity.handpumpmonitoring.WorkPendingUpload;

import java.util.ArrayList;

public class PendingUploadListActivity extends Activity {

	private static final String SqliteErr = "SqliteErr";
	PendingUploadsAdapter adapter;
	// Entries currently shown in the grid, kept in step with the adapter
	ArrayList<WorkPendingUpload> WorkList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView, so this call comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_pending_work_grid);
		adapter = new PendingUploadsAdapter(this);

		WorkList = getLocalPendingUpload();
		adapter.upDateEntries(WorkList);

		GridView gv = (GridView) findViewById(R.id.grid);
		// The empty view shows instead of the grid whenever the adapter has no entries, including
		// after a failed load.
		gv.setEmptyView(findViewById(R.id.empty_list_view));
		gv.setAdapter(adapter);

		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// The position matches WorkList only because the adapter was filled from this same
				// list.
				WorkPendingUpload workPendingUpload = WorkList.get(position);
				Intent iUpdateSavedDetails = new Intent(PendingUploadListActivity.this,
						UpdateSavedDetails.class);
				// If UpdateSavedDetails is already in the task, the activities above it are
				// cleared rather than a second copy being stacked.
				iUpdateSavedDetails.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				iUpdateSavedDetails.putExtra("KEY_PID", workPendingUpload.get_id());
				startActivity(iUpdateSavedDetails);
			}
		});

		gv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View v,
					int position, long id) {

				WorkPendingUpload workPendingUpload = WorkList.get(position);
				showAlert(workPendingUpload.get_id());
				// Returning true consumes the long press, so the ordinary click handler does not
				// also fire.
				return true;

			}
		});

	}

	/**
	 * Reads every PendingUpload row into a new list. If any step throws, the error is logged, the
	 * database is closed, a toast is shown, and the rows read so far are returned, so the result
	 * is never null.
	 */
	private ArrayList<WorkPendingUpload> getLocalPendingUpload() {
		PlaceDataSQL placeData = new PlaceDataSQL(this);

		SQLiteDatabase db = placeData.getReadableDatabase();
		Cursor cursor;
		// The cursor below reads columns by position, so this column order must stay in step with
		// the getString and getBlob indexes.
		String selectQuery = "SELECT Id,DistrictName,BlockName,PanchayatName,FYear,VillageName,Latitude,Longitude,Photo1,PhotoDate1 FROM PendingUpload";

		ArrayList<WorkPendingUpload> WorkList = new ArrayList<WorkPendingUpload>();

		try {

			cursor = db.rawQuery(selectQuery, null);
			while (cursor.moveToNext()) {
				WorkPendingUpload wi = new WorkPendingUpload();
				wi.set_id(cursor.getString(0));
				wi.setDistName(cursor.getString(1));
				wi.setBlockname(cursor.getString(2));
				wi.setPanchayatname(cursor.getString(3));
				wi.setfyyear(cursor.getString(4));
				wi.setvillagename(cursor.getString(5));
				wi.set_Latitude(cursor.getString(6));
				wi.set_Longitude(cursor.getString(7));
				wi.set_Photo(cursor.getBlob(8));
				wi.set_PhotoDate(cursor.getString(9));

				WorkList.add(wi);

			}
			cursor.close();
			db.close();

		} catch (Exception e) {
			Log.d(SqliteErr, String.valueOf(e));
			db.close();
			Toast.makeText(this, "Data is not available", Toast.LENGTH_LONG).show();
		}

		return WorkList;
	}

	void showAlert(final String id) {

		AlertDialog.Builder ab = new AlertDialog.Builder(this);
		ab.setTitle("Delete !");
		ab.setMessage("Do you want to delete this Pending Upload?");

		// The positive button is labelled No and only dismisses the dialog.
		ab.setPositiveButton("No", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();
			}
		});

		ab.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();
				PlaceDataSQL placeData = new PlaceDataSQL(
						PendingUploadListActivity.this);
				// A result above zero counts as a deletion; zero or less shows the failure toast.
				long res = placeData.deletePendingUpload(id);
				if (res > 0L) {
					Toast.makeText(getApplicationContext(),
							"Deleted successfully", 500).show();
					// Rebuilding WorkList and the adapter from one fresh query keeps grid
					// positions aligned with list indexes after the removal.
					WorkList = getLocalPendingUpload();
					adapter.upDateEntries(WorkList);
				} else
					Toast.makeText(getApplicationContext(), "Not Deleted !",
							500).show();
			}
		});

		AlertDialog alert = ab.create();
		// The animation is set on the dialog's window after create and before show.
		alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
		alert.show();

	}
}
