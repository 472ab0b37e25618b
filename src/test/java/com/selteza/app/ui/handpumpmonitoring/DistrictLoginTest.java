/*
 * Tests the district login screen against the local stub service. The spinner offers a placeholder
 * plus two districts, and a good login opens MainActivity1 and caches the credentials in
 * DistrictUserDetail in upper case. Empty or wrong fields keep the user on the screen with an
 * alert. After one online login, the cached user can log in again with no network and the stub
 * closed, while a wrong password is still refused.
 */
package com.selteza.app.ui.handpumpmonitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.widget.Spinner;
import android.widget.TextView;

import com.selteza.app.db.handpumpmonitoring.PlaceDataSQL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DistrictLoginTest extends ServiceTest {

    /**
     * Idles the main looper after setup so the district list loaded at start is in the spinner
     * before the test reads it.
     */
    static DistrictLogin start() {
        DistrictLogin activity = Robolectric.buildActivity(DistrictLogin.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Fills the form and presses Login, in the same order a user would.
     */
    static void login(DistrictLogin activity, String district, String user, String password) {
        pick(activity, R.id.divsp, district);
        type(activity, R.id.UserText, user);
        type(activity, R.id.PassText, password);
        click(activity, "Login");
    }

    @Test
    public void logsInCachesTheUserAndOpensTheEntryScreen() {
        DistrictLogin activity = start();
        Spinner districts = activity.findViewById(R.id.divsp);
        assertEquals("-Select District-", districts.getItemAtPosition(0));
        // Three entries means the placeholder plus two districts.
        assertEquals(3, districts.getCount());
        TextView version = activity.findViewById(R.id.txtVersion);
        assertTrue(version.getText().toString().startsWith("App Version : 1.0"));
        login(activity, "Gaya", "dgaya", "gaya@123");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity1.class.getName(), next.getComponent().getClassName());
        Cursor cached = new PlaceDataSQL(activity).getReadableDatabase()
                .rawQuery("Select DistrictCode, UserID, UserPassword from DistrictUserDetail", null);
        cached.moveToFirst();
        // Example: logging in to Gaya as dgaya/gaya@123 caches district code 2 with user and
        // password upper-cased, giving "2|DGAYA|GAYA@123".
        assertEquals("2|DGAYA|GAYA@123", cached.getString(0) + "|" + cached.getString(1) + "|" + cached.getString(2));
        cached.close();
    }

    @Test
    public void refusesAnEmptyFieldOrAWrongPassword() {
        DistrictLogin activity = start();
        login(activity, "Patna", "dpatna", "");
        assertEquals("Field Vacant..Please provide the Required Credentials", alertMessage());
        // A refused login starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        login(activity, "Patna", "dpatna", "wrong");
        assertEquals("District or UserId or Password does not match", alertMessage());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void continuesOfflineWithTheCachedUser() throws Exception {
        login(start(), "Patna", "dpatna", "patna@123");

        // Removing the active network and closing the stub makes the next start take the offline
        // path.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        service.close();
        DistrictLogin offline = start();
        // The offline start asks a question first, and answering Yes lets login go ahead against
        // the cached user.
        answer("Yes");
        // Offline, the password is checked against the cached copy, so a wrong one is still
        // refused.
        login(offline, "Patna", "dpatna", "wrong");
        assertEquals("District or UserId or Password does not match", alertMessage());
        login(offline, "Patna", "dpatna", "patna@123");
        assertEquals(MainActivity1.class.getName(), shadowOf(offline).getNextStartedActivity().getComponent().getClassName());
    }
}
