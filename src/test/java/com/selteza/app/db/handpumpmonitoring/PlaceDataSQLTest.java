/*
 * Exercises PlaceDataSQL against a Robolectric application database. It checks that report years,
 * divisions filtered by circle code, and GPS points keyed by Pid can each be inserted and then
 * read back.
 */
package com.selteza.app.db.handpumpmonitoring;

import static org.junit.Assert.assertEquals;

import com.selteza.app.entity.handpumpmonitoring.Division;
import com.selteza.app.entity.handpumpmonitoring.RepYear;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class PlaceDataSQLTest {

    @Test
    public void keepsReportYearsDivisionsAndGpsPoints() {
        PlaceDataSQL db = new PlaceDataSQL(RuntimeEnvironment.getApplication());
        // A fresh database starts with no pending work, which confirms the test begins from empty
        // tables.
        assertEquals(0, db.GetPendingWorkCount());

        ArrayList<RepYear> years = new ArrayList<>();
        for (String name : new String[]{"2017", "2018"}) {
            RepYear year = new RepYear();
            year.set_repYearId(name);
            year.set_repYearName(name);
            years.add(year);
        }
        // Two years are inserted, so getRepYear must return both.
        db.insertRepYear(years);
        assertEquals(2, db.getRepYear().size());

        Division division = new Division();
        division.set_divisionId("7");
        division.set_divisionName("Danapur Division");
        division.setCircleCode("11");
        db.insertDivision(new Division[]{division});
        // The division was stored under circle code "11", so looking up that code must return it
        // as the first entry.
        assertEquals("Danapur Division", db.getDivision("11").get(0).get_divisionName());

        TreeMap<String, String> points = new TreeMap<>();
        points.put("Pid", "3");
        points.put("Latitude1", "25.6");
        // GPS points are passed as a map of column name to value, and getGpsPoints reads them back
        // by the Pid value "3".
        db.insertGpsPoints(points);
        assertEquals("25.6", db.getGpsPoints("3").get("Latitude1"));
    }
}
