/*
 * Tests the hand-pump entry screen. It checks that a full form saves one PendingUpload row and
 * opens the photo screen for it, and that missing fields and bad mobile numbers are refused.
 * Upload sends only finalized rows and deletes them on success, while a row the service refuses,
 * or a call rejected for bad credentials, stays stored. Back asks before leaving.
 */
package com.selteza.app.ui.handpumpmonitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.selteza.app.db.handpumpmonitoring.PlaceDataSQL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class MainActivity1Test extends ServiceTest {

    /**
     * Reads the named columns of every PendingUpload row. Values within a row are joined by "|",
     * rows are concatenated with no separator, and the result is "" when the table is empty.
     * Example: one row with Id 1 asked for "Id" gives "1".
     */
    static String row(MainActivity1 activity, String columns) {
        Cursor cursor = new PlaceDataSQL(activity).getReadableDatabase().rawQuery("SELECT " + columns + " FROM PendingUpload", null);
        StringBuilder values = new StringBuilder();
        while (cursor.moveToNext()) {
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                values.append(i == 0 ? "" : "|").append(cursor.getString(i));
            }
        }
        cursor.close();
        return values.toString();
    }

    @Test
    public void savesAHandPumpAndOpensItsPhotos() {
        MainActivity1 activity = entryScreen();
        assertEquals("Welcome : Patna", ((TextView) activity.findViewById(R.id.textName)).getText().toString());
        Spinner blocks = activity.findViewById(R.id.blockSpinner);
        assertEquals(3, blocks.getCount());

        Intent photos = recordHandPump(activity);

        // FinalizeFlag is still null, because only the photo screen's Save sets it to "1".
        assertEquals("1|Patna|101|Danapur|1001|Shahpur|10002|Naya Tola|2018-19|Paswan Tola|IM-II|Department|Ramesh Kumar|9876543210|Working|null",
                row(activity, "DistrictCode,DistrictName,BlockCode,BlockName,PanchayatCode,PanchayatName,VillageCode,VillageName,"
                        + "FYear,Tola,HandPumpType,MaintainedBy,NearbyName,NearbyMobile,Remarks,FinalizeFlag"));
        // Both the pending counter and the badge show the one saved row.
        assertEquals("1", ((TextView) activity.findViewById(R.id.textPendingUpload)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.badge)).getText().toString());
        assertEquals(MultiplePhotoActivity.class.getName(), photos.getComponent().getClassName());
        // The photo screen receives the new row's Id as KEY_PID.
        assertEquals(row(activity, "Id"), photos.getStringExtra("KEY_PID"));
    }

    @Test
    public void formRefusesMissingFieldsAndWrongMobiles() {
        MainActivity1 activity = entryScreen();
        pick(activity, R.id.spinnerfy, "2018-19");
        pick(activity, R.id.blockSpinner, "Danapur");
        pick(activity, R.id.panchayatSpinner, "Shahpur");
        pick(activity, R.id.vilspinner, "Naya Tola");
        type(activity, R.id.edtola, "Paswan Tola");
        pick(activity, R.id.handpumptypespinner, "Singur");
        type(activity, R.id.name, "Ramesh Kumar");
        type(activity, R.id.mob, "987654321");
        type(activity, R.id.edremark, "Working");
        click(activity, "Save");
        // No maintainer has been picked yet, so the required-field alert comes before the mobile
        // check.
        assertEquals("Please provide the Required Field.", alertMessage());

        pick(activity, R.id.maintainspinner, "Department");
        click(activity, "Save");
        // With the maintainer set, the nine-digit mobile is the remaining problem.
        assertEquals("Mobile Number is incorrect", alertMessage());

        type(activity, R.id.mob, "9876543210");
        // Choosing Agency shows the agency fields, which then become required.
        pick(activity, R.id.maintainspinner, "Agency");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.agencylayout).getVisibility());
        click(activity, "Save");
        assertEquals("Please provide the Required Field.", alertMessage());
        type(activity, R.id.agencyname, "Jal Seva");
        type(activity, R.id.agencymob, "12345");
        click(activity, "Save");
        // A five-digit agency mobile fails the same mobile check.
        assertEquals("Mobile Number is incorrect", alertMessage());
        // None of the refused saves left a row behind or opened another screen.
        assertEquals("", row(activity, "Id"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void uploadsFinalizedRecordsAndDeletesThem() {
        MainActivity1 activity = entryScreen();
        Intent photos = recordHandPump(activity);
        click(activity, "Upload");
        answer("Yes");
        // The saved row is not yet finalized, so Upload finds nothing to send.
        assertEquals("Ops..! There is no Record to Upload..Go to Show Pending", alertMessage());

        MultiplePhotoActivity photoScreen = Robolectric.buildActivity(MultiplePhotoActivity.class, photos).setup().get();
        // Save on the photo screen finalizes the row, so the next Upload sends it.
        click(photoScreen, "Save");
        click(activity, "Upload");
        answer("Yes");
        // The service accepted the record, the success message is shown, and the row is deleted
        // with the counter back to 0.
        assertEquals("दर्ज स्थापित ", alertMessage());
        assertEquals("", row(activity, "Id"));
        assertEquals("0", ((TextView) activity.findViewById(R.id.textPendingUpload)).getText().toString());
    }

    @Test
    public void keepsARecordTheServiceRefuses() throws Exception {
        MainActivity1 activity = entryScreen();
        MultiplePhotoActivity photoScreen = Robolectric.buildActivity(MultiplePhotoActivity.class, recordHandPump(activity)).setup().get();
        click(photoScreen, "Save");
        SQLiteDatabase db = new PlaceDataSQL(activity).getWritableDatabase();
        // A village code the stub does not recognise makes the service refuse the record.
        db.execSQL("UPDATE PendingUpload SET VillageCode='99999'");
        click(activity, "Upload");
        answer("Yes");
        // On refusal the failure message is shown and the row stays, still carrying 99999.
        assertEquals("दर्ज स्थापित नहीं हो पाया ", alertMessage());
        assertEquals("99999", row(activity, "VillageCode"));

        // The stub is restarted with a data file whose placeholder is replaced, so the service
        // answers with unauthorized access and the row is again kept.
        service.close();
        Path data = Files.createTempFile("data", ".txt");
        Files.write(data, new String(Files.readAllBytes(Paths.get("stubs/water-service/data.txt"))).replace("PSWCODE_PLACEHOLDER", "OTHER").getBytes());
        startService(data.toString());
        click(activity, "Upload");
        answer("Yes");
        assertEquals("UnAuthorized Access ", alertMessage());
        assertEquals("99999", row(activity, "VillageCode"));
    }

    @Test
    public void backAsksBeforeLeaving() {
        MainActivity1 activity = entryScreen();
        assertLeavesOnlyWhenAsked(activity);
    }
}
