/*
 * Tests editing a saved record. Year, district, block, panchayat and village load as locked
 * spinners, and the other fields load editable. Save is refused for an empty tola and for an
 * eleven-digit mobile. A confirmed save writes the new values to the row and opens the photo
 * screen for the same Id. When the table is missing, Save shows "Not Saved !" and opens nothing.
 */
package com.selteza.app.ui.handpumpmonitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.selteza.app.db.handpumpmonitoring.PlaceDataSQL;

@RunWith(RobolectricTestRunner.class)
public class UpdateSavedDetailsTest extends ServiceTest {

    /**
     * Returns a spinner's selected item, with " (locked)" added when the spinner is disabled, or a
     * text view's text. This lets one string assert both the value and whether it can be edited.
     */
    static String shown(UpdateSavedDetails activity, int id) {
        if (activity.findViewById(id) instanceof Spinner) {
            Spinner spinner = activity.findViewById(id);
            return spinner.getSelectedItem() + (spinner.isEnabled() ? "" : " (locked)");
        }
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void editsASavedRecordAndOpensItsPhotos() {
        MainActivity1 entry = entryScreen();
        String pid = recordHandPump(entry).getStringExtra("KEY_PID");
        UpdateSavedDetails activity = Robolectric.buildActivity(UpdateSavedDetails.class,
                new Intent(entry, UpdateSavedDetails.class).putExtra("KEY_PID", pid)).setup().get();
        idle();

        // The location fields and the year are shown but disabled, so a saved record cannot be
        // moved.
        assertEquals("2018-19 (locked)", shown(activity, R.id.spinnerfy22));
        assertEquals("Patna (locked)", shown(activity, R.id.disSpinner));
        assertEquals("Danapur (locked)", shown(activity, R.id.blockSpinner));
        assertEquals("Shahpur (locked)", shown(activity, R.id.panchayatSpinner));
        assertEquals("Naya Tola (locked)", shown(activity, R.id.villageSpinnerr));
        assertEquals("Paswan Tola", shown(activity, R.id.edtola));
        assertEquals("IM-II", shown(activity, R.id.handpumptypespinner));
        assertEquals("Department", shown(activity, R.id.maintainspinner));
        assertEquals("Ramesh Kumar", shown(activity, R.id.name));
        assertEquals("9876543210", shown(activity, R.id.mob));
        assertEquals("Working", shown(activity, R.id.edremark));

        type(activity, R.id.edtola, "");
        click(activity, "Save");
        // An empty tola is refused before the mobile is checked.
        assertEquals("Please provide the Required Field.", alertMessage());
        type(activity, R.id.edtola, "Mahto Tola");
        // Eleven digits fail the mobile check, and nothing is started.
        type(activity, R.id.mob, "98765432101");
        click(activity, "Save");
        assertEquals("Mobile Number is incorrect", alertMessage());
        assertNull(shadowOf(activity).getNextStartedActivity());

        type(activity, R.id.mob, "9123456780");
        // Switching to Agency makes the agency name and mobile part of the save.
        pick(activity, R.id.maintainspinner, "Agency");
        type(activity, R.id.agencyname, "Jal Seva");
        type(activity, R.id.agencymob, "9000000001");
        click(activity, "Save");
        answer("Yes");
        // The edited fields are stored and the locked village is unchanged.
        assertEquals("Mahto Tola|Agency|Jal Seva|9000000001|9123456780|Naya Tola",
                MainActivity1Test.row(entry, "Tola,MaintainedBy,AgencyName,AgencyMob,NearbyMobile,VillageName"));
        Intent photos = shadowOf(activity).getNextStartedActivity();
        assertEquals(MultiplePhotoActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals(pid, photos.getStringExtra("KEY_PID"));

        // Dropping the table makes the update fail, so the screen shows a toast and stays put.
        new PlaceDataSQL(activity).getWritableDatabase().execSQL("DROP TABLE PendingUpload");
        click(activity, "Save");
        answer("Yes");
        assertEquals("Not Saved !", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
