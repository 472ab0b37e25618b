/*
 * Shows five photo slots for one PendingUpload row, whose Id arrives in the KEY_PID extra. Any
 * stored photo blobs are decoded into the slots, and tapping a slot starts the camera. The
 * returned thumbnail is written back to the same row as JPEG along with a capture time. Save marks
 * the row finalized and closes the screen. Every database write goes through updatePendingUpload,
 * which matches rows on PID.
 */
package com.selteza.app.ui.handpumpmonitoring;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.selteza.app.db.handpumpmonitoring.PlaceDataSQL;

import java.io.ByteArrayOutputStream;

public class MultiplePhotoActivity extends Activity {
    /**
     * Id of the PendingUpload row that every query and update in this activity targets, taken from
     * the starting intent.
     */
    String PID = "";
    /**
     * Slot i shows column Photo(i+1), and onActivityResult uses request code minus one to find the
     * slot to refresh.
     */
    ImageView[] photos = new ImageView[5];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_photo);
        PID = getIntent().getStringExtra("KEY_PID");
        int[] ids = {R.id.photo1, R.id.photo2, R.id.photo3, R.id.photo4, R.id.photo5};
        PlaceDataSQL placeData = new PlaceDataSQL(this);
        SQLiteDatabase db = placeData.getReadableDatabase();
        // The SELECT puts Photo1 to Photo5 in that order, so cursor column i holds the blob for
        // slot i.
        Cursor cursor = db.rawQuery("SELECT Photo1,Photo2,Photo3,Photo4,Photo5 FROM PendingUpload where Id=?", new String[]{PID});
        boolean found = cursor.moveToFirst();
        for (int i = 0; i < photos.length; i++) {
            final int photoNo = i + 1;
            photos[i] = (ImageView) findViewById(ids[i]);
            // If no row matches PID, found is false and all slots are left blank, but the click
            // listeners are still attached.
            if (found && !cursor.isNull(i)) {
                byte[] photo = cursor.getBlob(i);
                photos[i].setImageBitmap(BitmapFactory.decodeByteArray(photo, 0, photo.length));
            }
            photos[i].setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // The 1-based slot number is the request code, so tapping the third slot
                    // returns with requestCode 3.
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), photoNo);
                }
            });
        }
        cursor.close();
        db.close();
        Button btnSave = (Button) findViewById(R.id.btnSave);
        btnSave.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ContentValues values = new ContentValues();
                // Finalizing only sets FinalizeFlag. The row itself stays in PendingUpload.
                values.put("FinalizeFlag", "1");
                updatePendingUpload(values);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled capture or an empty result writes nothing and leaves the slot as it was.
        if (resultCode == RESULT_OK && data != null) {
            // Without an output URI, ACTION_IMAGE_CAPTURE returns a small thumbnail bitmap in the
            // "data" extra.
            Bitmap bmp = (Bitmap) data.getExtras().get("data");
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            ContentValues values = new ContentValues();
            // Example: requestCode 3 writes columns Photo3 and PhotoDate3 and refreshes photos[2].
            values.put("Photo" + requestCode, stream.toByteArray());
            values.put("PhotoDate" + requestCode, new PlaceDataSQL(this).getCurrentDate());
            updatePendingUpload(values);
            photos[requestCode - 1].setImageBitmap(bmp);
        }
    }

    /**
     * Opens and closes a fresh writable database on each call and updates only the row whose Id
     * equals PID.
     */
    private void updatePendingUpload(ContentValues values) {
        PlaceDataSQL placeData = new PlaceDataSQL(this);
        SQLiteDatabase db = placeData.getWritableDatabase();
        db.update("PendingUpload", values, "Id=?", new String[]{PID});
        db.close();
    }
}
