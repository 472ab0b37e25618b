/*
 * Drives the Add Panchayat screen from the entry screen. It checks that Save is refused without a
 * block or without a name, and that a confirmed save reports "1". It then checks that the new
 * panchayat appears in the entry screen's panchayat spinner under the chosen block.
 */
package com.selteza.app.ui.handpumpmonitoring;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddPanchayatTest extends ServiceTest {

    @Test
    public void addsAPanchayatThatTheBlockThenLists() {
        MainActivity1 entry = entryScreen();
        click(entry, "Add Panchayat");
        AddPanchayat activity = Robolectric.buildActivity(AddPanchayat.class, shadowOf(entry).getNextStartedActivity()).setup().get();
        // The district spinner is already set to Patna, the district the shared login used.
        assertEquals("Patna", ((Spinner) activity.findViewById(R.id.disSpinner)).getSelectedItem());

        type(activity, R.id.edaddpanchayat, "Rampur");
        click(activity, "Save");
        // A name with no block picked is refused with a toast.
        assertEquals("Please fill all Data Properly", ShadowToast.getTextOfLatestToast());

        pick(activity, R.id.blockSpinner, "Danapur");
        type(activity, R.id.edaddpanchayat, "");
        click(activity, "Save");
        // A block with an empty name is refused the same way.
        assertEquals("Please fill all Data Properly", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.edaddpanchayat, "Rampur");
        click(activity, "Save");
        // Confirming the save dialog leads to an alert whose message is "1".
        answer("Yes");
        assertEquals("1", alertMessage());

        // pick throws if the item is missing, so selecting Rampur here proves the entry screen now
        // lists it under Danapur.
        pick(entry, R.id.blockSpinner, "Danapur");
        pick(entry, R.id.panchayatSpinner, "Rampur");
        assertLeavesOnlyWhenAsked(activity);
    }
}
