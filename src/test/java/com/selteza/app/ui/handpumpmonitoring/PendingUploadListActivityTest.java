/*
 * Tests the pending-upload list. It saves one record with a photo and checks the grid item's
 * block, panchayat and village labels and its thumbnail. A tap opens UpdateSavedDetails with the
 * same KEY_PID. A long press, once confirmed, deletes the record, empties the grid, shows the
 * empty view and removes the database row.
 */
package com.selteza.app.ui.handpumpmonitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PendingUploadListActivityTest extends ServiceTest {

    @Test
    public void listsSavedRecordsOpensAndDeletesThem() {
        MainActivity1 entry = entryScreen();
        Intent photos = recordHandPump(entry);
        MultiplePhotoActivity photoScreen = Robolectric.buildActivity(MultiplePhotoActivity.class, photos).setup().get();
        // A photo is taken into slot 1 so the list item has an image to show.
        photoScreen.findViewById(R.id.photo1).performClick();
        shadowOf(photoScreen).receiveResult(shadowOf(photoScreen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)));

        click(entry, "Show Pending");
        Intent list = shadowOf(entry).getNextStartedActivity();
        PendingUploadListActivity activity = Robolectric.buildActivity(PendingUploadListActivity.class, list).setup().get();
        GridView grid = activity.findViewById(R.id.grid);
        // The grid holds exactly the one saved record.
        assertEquals(1, grid.getCount());
        // Asking the adapter for the view at position 0 gives the item without waiting for layout.
        View item = grid.getAdapter().getView(0, null, grid);
        assertEquals("Block: Danapur", ((TextView) item.findViewById(R.id.blockname)).getText().toString());
        assertEquals("Panchayat: Shahpur", ((TextView) item.findViewById(R.id.panchayatname)).getText().toString());
        assertEquals("Village: Naya Tola", ((TextView) item.findViewById(R.id.villagename)).getText().toString());
        assertNotNull(((ImageView) item.findViewById(R.id.list_image)).getDrawable());

        // A tap opens the edit screen for the same record Id that the photo screen used.
        grid.performItemClick(item, 0, 0);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpdateSavedDetails.class.getName(), edit.getComponent().getClassName());
        assertEquals(photos.getStringExtra("KEY_PID"), edit.getStringExtra("KEY_PID"));

        // A long press raises a delete confirmation, and answering Yes deletes the record.
        grid.getOnItemLongClickListener().onItemLongClick(grid, item, 0, 0);
        answer("Yes");
        assertEquals("Deleted successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(0, grid.getCount());
        // With the grid empty the empty-list view is shown, and the PendingUpload table has no
        // rows left.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_list_view).getVisibility());
        assertEquals("", MainActivity1Test.row(entry, "Id"));
    }
}
