/*
 * Static helpers that read and write small values in private SharedPreferences files, taking the
 * Context on each call. The user's ID, password and role are read from the "_USER_DETAILS" file.
 * setCheckUpdate and getCheckUpdate share the "LastVisitedDate" long in "_CheckUpdate" to tell
 * whether an hourly check is due.
 */
package com.selteza.app.util.handpumpmonitoring;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

import com.selteza.app.entity.handpumpmonitoring.Details;
import com.selteza.app.entity.handpumpmonitoring.UserInfo;

import java.util.ArrayList;

public class CommonPref {
    /**
     * Static, so the constructor's assignment is shared by every instance and by the class itself.
     */
    static Context context;

    CommonPref() {

    }

    CommonPref(Context _context) {
        this.context = _context;
    }

    public static void setHandPumpDetails(Context context, Details sDetails) {
    }

    public static Details getHandPumpDetailDetails(Context context, String Pid) {
        // Each pump gets its own preference file, e.g. Pid "12" gives "PUMP_DETAILS_12".
        String _context = "PUMP_DETAILS_" + Pid;
        Details sDetails = new Details();
        SharedPreferences myPrefs = context.getSharedPreferences(_context, Context.MODE_PRIVATE);
        return sDetails;
    }


    public static void setUserDetails(Context context, ArrayList<UserInfo> userInfo) {
        String _context = "_USER_DETAILS";
        SharedPreferences myPrefs = context.getSharedPreferences(_context, Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = myPrefs.edit();

        // commit writes synchronously on the calling thread, and its boolean result is ignored.
        myEditor.commit();
    }

    public static UserInfo getUserDetails(Context context) {
        String _context = "_USER_DETAILS";
        UserInfo userInfo = new UserInfo();
        SharedPreferences myPrefs = context.getSharedPreferences(_context, Context.MODE_PRIVATE);
        // Missing keys fall back to "", so callers get empty strings rather than null when nothing
        // was saved.
        userInfo.set_UserID(myPrefs.getString("UserID", ""));
        userInfo.set_Password(myPrefs.getString("UserPassword", ""));
        userInfo.set_Role(myPrefs.getString("Role", ""));
        return userInfo;
    }


    // Stores the given time plus one hour; getCheckUpdate returns 1 once that time has passed.
    public static void setCheckUpdate(Context context, long _hour) {
        String _context = "_CheckUpdate";

        SharedPreferences myPrefs = context.getSharedPreferences(_context, Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = myPrefs.edit();

        myEditor.putLong("LastVisitedDate", (_hour + DateUtils.HOUR_IN_MILLIS));
        myEditor.commit();
    }

    public static int getCheckUpdate(Context context) {

        String _context = "_CheckUpdate";

        SharedPreferences myPrefs = context.getSharedPreferences(_context, Context.MODE_PRIVATE);
        // Defaults to 0 when never set, so the first call always returns 1.
        long date = myPrefs.getLong("LastVisitedDate", 0l);
        long currDate = System.currentTimeMillis();
        // Strictly greater: after setCheckUpdate(ctx, 1000) stores 3601000, a current time of
        // 3601000 returns 0 and 3601001 returns 1.
        if (currDate > date) {
            return 1;
        }
        return 0;


    }


}
