/*
 * Base class for the UI tests. It runs the WaterService stub on a local port for each test and
 * sends the app's HTTPS traffic to it through a proxy, with TLS from the stub. AsyncTask work runs
 * inline. Static helpers log in, fill and save a record, pick spinner items, type, click buttons,
 * read alerts and answer them. Each helper that changes the UI idles the main looper afterwards,
 * so listeners and posted work finish before the test asserts anything.
 */
package com.selteza.app.ui.handpumpmonitoring;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.net.ServerSocket;
import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;

import waterservice.WaterService;

public abstract class ServiceTest {
    /**
     * The running stub socket. startService replaces it, so tests that restart the stub close the
     * old one first, and stopService closes whichever is current.
     */
    ServerSocket service;

    @Before
    public void startService() throws Exception {
        startService("stubs/water-service/data.txt");
    }

    /**
     * Port 0 lets the system choose a free port. The proxy properties send HTTPS requests to that
     * port, and the default socket factory uses the stub's TLS context so the connection can be
     * made. Running AsyncTasks on the calling thread makes each service call finish before the
     * helper returns.
     */
    void startService(String dataFile) throws Exception {
        service = WaterService.start(0, dataFile);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(service.getLocalPort()));
        HttpsURLConnection.setDefaultSSLSocketFactory(WaterService.tls.getSocketFactory());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stopService() throws Exception {
        service.close();
    }

    /**
     * Logs in as the Patna district user and builds MainActivity1 from the intent the login
     * started. It idles after both setups so spinner data is loaded.
     */
    static MainActivity1 entryScreen() {
        DistrictLogin login = Robolectric.buildActivity(DistrictLogin.class).setup().get();
        idle();
        pick(login, R.id.divsp, "Patna");
        type(login, R.id.UserText, "dpatna");
        type(login, R.id.PassText, "patna@123");
        click(login, "Login");
        MainActivity1 activity = Robolectric.buildActivity(MainActivity1.class, shadowOf(login).getNextStartedActivity()).setup().get();
        idle();
        return activity;
    }

    /**
     * Fills every required field with valid values, saves, and confirms. It returns the intent for
     * the photo screen, whose KEY_PID is the new row's Id.
     */
    static Intent recordHandPump(MainActivity1 activity) {
        pick(activity, R.id.spinnerfy, "2018-19");
        pick(activity, R.id.blockSpinner, "Danapur");
        pick(activity, R.id.panchayatSpinner, "Shahpur");
        pick(activity, R.id.vilspinner, "Naya Tola");
        type(activity, R.id.edtola, "Paswan Tola");
        pick(activity, R.id.handpumptypespinner, "IM-II");
        pick(activity, R.id.maintainspinner, "Department");
        type(activity, R.id.name, "Ramesh Kumar");
        type(activity, R.id.mob, "9876543210");
        type(activity, R.id.edremark, "Working");
        click(activity, "Save");
        answer("Yes");
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Back is sent as a down and an up event. The screen must show an "EXIT !" dialog and keep
     * running, then finish once Yes is pressed.
     */
    static void assertLeavesOnlyWhenAsked(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertEquals("EXIT !", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertFalse(activity.isFinishing());
        answer("Yes");
        assertTrue(activity.isFinishing());
    }

    /**
     * Robolectric's main looper is paused, so posted work and listener callbacks run only when it
     * is idled.
     */
    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Selects the first item equal to the given text and idles so onItemSelected runs. It throws
     * if no item matches, which lets a pick assert that an item is offered.
     */
    static void pick(Activity activity, int spinnerId, String item) {
        Spinner spinner = activity.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
                idle();
                return;
            }
        }
        throw new AssertionError(item + " is not offered");
    }

    static void type(Activity activity, int editTextId, String text) {
        ((TextView) activity.findViewById(editTextId)).setText(text);
    }

    /**
     * findViewsWithText matches text case-insensitively as a substring, so the exact-text check
     * keeps, for example, "Save" from pressing a longer label. It throws when no button matches.
     */
    static void click(Activity activity, String buttonText) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, buttonText, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view instanceof Button && buttonText.equals(((Button) view).getText().toString())) {
                view.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no button " + buttonText);
    }

    /**
     * Reads the message of the most recently shown alert dialog, which may be one from an earlier
     * step if no new dialog appeared.
     */
    static String alertMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return shadowOf(dialog).getMessage().toString();
    }

    static void answer(String button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // "Yes" presses the negative button and any other label presses the positive one, so the
        // dialogs under test put Yes on the negative button.
        int which = button.equals("Yes") ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_POSITIVE;
        dialog.getButton(which).performClick();
        idle();
    }
}
