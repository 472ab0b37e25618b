/*
 * Feeds a list or grid view with pending uploads, one row for each WorkPendingUpload in the list
 * passed to upDateEntries. Each row shows the block, panchayat and village names and a thumbnail
 * decoded from the first photo's bytes. The adapter starts with an empty list, so the view shows
 * nothing until entries are supplied.
 */
package com.selteza.app.entity.handpumpmonitoring;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selteza.app.ui.handpumpmonitoring.R;
import com.selteza.app.util.handpumpmonitoring.Utilities;

import java.util.ArrayList;

public class PendingUploadsAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mLayoutInflater;
	/**
	 * upDateEntries assigns the caller's list here without copying it, so later changes the caller
	 * makes to that list appear on the next redraw.
	 */
	private ArrayList<WorkPendingUpload> mEntries = new ArrayList<WorkPendingUpload>();

	public PendingUploadsAdapter(Context context) {
		mContext = context;
		mLayoutInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return mEntries.size();
	}

	@Override
	public Object getItem(int position) {
		return mEntries.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an entry's id changes whenever the list order
		// changes.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View vi = convertView;
		TextView villagename;
		TextView blockname;
		TextView panchayatname;
		ImageView imgvThumb;

		
	
		// A recycled row is reused when the view passes one in, and grid_item is inflated only
		// when none exists. The child views are looked up again on every call in both cases.
		if (convertView == null) {
			vi = mLayoutInflater.inflate(R.layout.grid_item, null);
		}
		villagename = (TextView) vi
				.findViewById(R.id.villagename);
		blockname = (TextView) vi.findViewById(R.id.blockname);
		panchayatname = (TextView) vi.findViewById(R.id.panchayatname);
		imgvThumb = (ImageView) vi.findViewById(R.id.list_image);

		imgvThumb.setAdjustViewBounds(true);
		blockname.setText("Block: "
				+ mEntries.get(position).getBlockname());
		panchayatname.setText("Panchayat: "
				+ mEntries.get(position).getPanchayatname());

		villagename.setText("Village: "
				+ mEntries.get(position).getvillagename());

		// The thumbnail side is half the shorter screen dimension. On a 1080x1920 portrait screen
		// the width is shorter, giving 540, and that value is passed as both the width and the
		// height.
		int ThumbWidth;
		DisplayMetrics disMetrics=mContext.getResources().getDisplayMetrics();
		if(disMetrics.widthPixels < disMetrics.heightPixels){
			ThumbWidth=mContext.getResources().getDisplayMetrics().widthPixels/2;
		}
		else{
			ThumbWidth=mContext.getResources().getDisplayMetrics().heightPixels/2;
		}
		
		// A null photo array throws at photo.length, and any exception during decoding or
		// thumbnail generation is caught. The image is then cleared so a recycled row does not
		// keep an older entry's thumbnail.
		try
		{
		byte[] photo = mEntries.get(position).get_Photo();
		Bitmap bmp = BitmapFactory.decodeByteArray(photo, 0, photo.length);
		imgvThumb.setImageBitmap(Utilities.GenerateThumbnail(bmp,
				ThumbWidth, ThumbWidth));
		}
		catch(Exception e)
		{
			imgvThumb.setImageBitmap(null);
		}

		return vi;
	}

	/**
	 * Swaps in the new list and calls notifyDataSetChanged, which makes the attached view ask
	 * again for getCount and getView.
	 */
	public void upDateEntries(ArrayList<WorkPendingUpload> entries) {
		mEntries = entries;
		notifyDataSetChanged();
	}

}
