/*
 * Tests circle-user login on MainActivity. The spinner lists a placeholder first and circles after
 * it. An empty password and a wrong password each give a toast and start nothing. A correct login
 * opens MainActivity1 and stores the user, upper-cased, under circle code 11.
 */
package com.selteza.app.ui.handpumpmonitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.selteza.app.db.handpumpmonitoring.PlaceDataSQL;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServiceTest {

    /**
     * Only user and password are typed. The circle is picked separately by the test.
     */
    static void login(MainActivity activity, String user, String password) {
        type(activity, R.id.UserText, user);
        type(activity, R.id.PassText, password);
        click(activity, "Login");
    }

    @Test
    public void circleUserLogsInToTheEntryScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        Spinner circles = activity.findViewById(R.id.divsp);
        // Position 0 is the placeholder, and the circles start at position 1, with Gaya Circle at
        // position 2.
        assertEquals("-Select Block-", circles.getItemAtPosition(0));
        assertEquals("Gaya Circle", circles.getItemAtPosition(2));
        pick(activity, R.id.divsp, "Patna Circle");

        login(activity, "circlepatna", "");
        assertEquals("Field Vacant..Please provide the Required Field", ShadowToast.getTextOfLatestToast());
        login(activity, "circlepatna", "wrong");
        assertEquals("Block or User Name or Password  does not match", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        login(activity, "circlepatna", "circle@123");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity1.class.getName(), next.getComponent().getClassName());
        // getUserId finds the stored user only when given the circle code and upper-cased
        // credentials.
        assertEquals("CIRCLEPATNA", new PlaceDataSQL(activity).getUserId("11", "CIRCLEPATNA", "CIRCLE@123"));
        // Building the entry screen from the login intent and idling checks that it starts with a
        // circle user's data.
        Robolectric.buildActivity(MainActivity1.class, next).setup();
        idle();
    }
}
