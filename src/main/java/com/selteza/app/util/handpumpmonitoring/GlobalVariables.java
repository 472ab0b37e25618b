/*
 * Process-wide mutable state held in public static fields and shared between screens: the chosen
 * program, form, scheme, district, block, panchayat and village, the offline flags and the
 * logged-in user lists. Nothing here is persisted, so the values last only as long as the process.
 */
package com.selteza.app.util.handpumpmonitoring;

import com.selteza.app.entity.handpumpmonitoring.DistrictUserInfo;
import com.selteza.app.entity.handpumpmonitoring.UserInfo;

import java.util.ArrayList;

public class GlobalVariables {
    public static String SelectedProgram;
    public static String SelectedForm;
    public static String SelectedFormType;
    public static String ProgramId;
    public static String SelectedVillageType;
    public static String DistrictId;
    public static String BlockId;
    public static String SchemeId;
    public static String UserId;
    public static String BlockCode;
    public static String PanchayatCode;
    public static String VillageCode;
    public static String BlockName;
    public static String PanchayatName;
    public static String VillageName;
    /**
     * Starts as "" unlike most String fields here, which stay null until assigned.
     */
    public static String DistrictName = "";
    public static String SelectedScheme;
    public static String DivisionId;
    /**
     * Both offline flags start false until a caller sets them.
     */
    public static boolean isOffline = false;
    public static boolean isOfflineGPS = false;
    public static String BlockNm;
    /**
     * Defaults to "0" rather than null.
     */
    public static String Pid = "0";
    public static int fyearBack=0;
    public static String selectedfy;
    public static String scheme = "";
    public static String area = "";
    public static String Last_Visited = "";
    public static String Circle_Last_Visited = "";
    /**
     * Null until a caller assigns a list.
     */
    public static ArrayList<UserInfo> LoggedUser;
    public static ArrayList<DistrictUserInfo> LoggedUser1;
    public static String DivisionName;
    public static final String TargetURL = "http://portal.example/bcd/mUserReport.aspx";
   public static String fySelectd="";
   public static String selectedrepmon;
}
