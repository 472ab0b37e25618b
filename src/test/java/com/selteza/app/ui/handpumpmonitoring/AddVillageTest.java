/*
 * Drives the Add Village screen. It checks that Save is refused until a panchayat is picked, that
 * a confirmed save reports "1", and that the new village then appears in the entry screen's
 * village spinner.
 */
package com.selteza.app.ui.handpumpmonitoring;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddVillageTest extends ServiceTest {

    @Test
    public void addsAVillageThatThePanchayatThenLists() {
        MainActivity1 entry = entryScreen();
        click(entry, "Add Village");
        AddVillage activity = Robolectric.buildActivity(AddVillage.class, shadowOf(entry).getNextStartedActivity()).setup().get();

        pick(activity, R.id.blockSpinner, "Danapur");
        type(activity, R.id.edaddvillage, "Kharika");
        click(activity, "Save");
        // A block and a name are set but no panchayat, so Save is refused with a toast.
        assertEquals("Please fill all Data Properly", ShadowToast.getTextOfLatestToast());

        pick(activity, R.id.panchayatSpinner, "Kasimchak");
        click(activity, "Save");
        answer("Yes");
        // Once the panchayat is chosen, confirming the dialog ends with an alert reading "1".
        assertEquals("1", alertMessage());

        // These picks throw unless each item is offered, so reaching the village proves it was
        // added under Kasimchak.
        pick(entry, R.id.blockSpinner, "Danapur");
        pick(entry, R.id.panchayatSpinner, "Kasimchak");
        pick(entry, R.id.vilspinner, "Kharika");
    }
}
