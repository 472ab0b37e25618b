/*
 * Tests the photo screen for a freshly saved record. A camera result for slot 3 is stored as a
 * JPEG in Photo3 with a formatted time and leaves Photo1 empty. Reopening the screen shows the
 * stored photo again. Save sets FinalizeFlag to "1" and finishes the activity.
 */
package com.selteza.app.ui.handpumpmonitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.selteza.app.db.handpumpmonitoring.PlaceDataSQL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiplePhotoActivityTest extends ServiceTest {

    @Test
    public void takesPhotosIntoTheRecordAndFinalizesIt() {
        MainActivity1 entry = entryScreen();
        Intent start = recordHandPump(entry);
        MultiplePhotoActivity activity = Robolectric.buildActivity(MultiplePhotoActivity.class, start).setup().get();

        // Tapping the third slot starts the camera with request code 3.
        activity.findViewById(R.id.photo3).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A 64×48 blue bitmap stands in as the camera thumbnail in the "data" extra.
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));

        Cursor row = new PlaceDataSQL(activity).getReadableDatabase().rawQuery(
                "SELECT Photo1, Photo3, PhotoDate3, FinalizeFlag FROM PendingUpload WHERE Id=?", new String[]{start.getStringExtra("KEY_PID")});
        row.moveToFirst();
        assertTrue(row.isNull(0));
        // JPEG data begins with the bytes FF D8, which shows the bitmap was compressed as JPEG.
        assertEquals((byte) 0xFF, row.getBlob(1)[0]);
        assertEquals((byte) 0xD8, row.getBlob(1)[1]);
        // The time has a two-digit day, three-letter month, four-digit year, hh:mm and an AM or PM
        // marker.
        assertTrue(row.getString(2).matches("\\d\\d-\\w{3}-\\d{4} \\d\\d:\\d\\d [AaPp][Mm]"));
        // Taking a photo does not finalize the row.
        assertNull(row.getString(3));
        row.close();

        // A new instance reloads the blob from the database, so slot 3 has an image and slot 1
        // does not.
        MultiplePhotoActivity again = Robolectric.buildActivity(MultiplePhotoActivity.class, start).setup().get();
        assertNotNull(((ImageView) again.findViewById(R.id.photo3)).getDrawable());
        assertNull(((ImageView) again.findViewById(R.id.photo1)).getDrawable());
        click(again, "Save");
        assertTrue(again.isFinishing());
        assertEquals("1", MainActivity1Test.row(entry, "FinalizeFlag"));
    }
}
