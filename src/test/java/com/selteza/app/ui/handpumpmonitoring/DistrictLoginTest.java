package com.selteza.app.ui.handpumpmonitoring;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DistrictLoginTest extends ServiceTest {

    @Test
    public void startsWithTheServicesDistricts() {
        DistrictLogin activity = Robolectric.buildActivity(DistrictLogin.class).setup().get();
        idle();
        Spinner districts = activity.findViewById(R.id.divsp);
        assertEquals("-Select District-", districts.getItemAtPosition(0));
        assertEquals("Patna", districts.getItemAtPosition(1));
        assertEquals("Gaya", districts.getItemAtPosition(2));
        TextView version = activity.findViewById(R.id.txtVersion);
        assertEquals("App Version : 1.0", version.getText().toString().split(" \\(")[0]);
    }
}
