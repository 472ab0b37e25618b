/*
 * Keeps the hand pump app's local SQLite store. onCreate builds tables for block and district
 * logins, the location lookups (district, block, panchayat, village, division), year lists, a
 * PendingUpload table for captured records with up to five photos, and a GPSPOINT table holding
 * ten coordinate pairs per record. Most writers upsert: they update rows matching a code column
 * and insert only when the update changed nothing. Readers walk a cursor, map each row into an
 * entity, and usually catch exceptions and return whatever list was filled so far. Most methods
 * get a database from the helper and close it before returning, so calls do not share an open
 * handle.
 */
package com.selteza.app.db.handpumpmonitoring;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.selteza.app.entity.handpumpmonitoring.Block;
import com.selteza.app.entity.handpumpmonitoring.Blocks;
import com.selteza.app.entity.handpumpmonitoring.Details;
import com.selteza.app.entity.handpumpmonitoring.District;
import com.selteza.app.entity.handpumpmonitoring.DistrictUserInfo;
import com.selteza.app.entity.handpumpmonitoring.Division;
import com.selteza.app.entity.handpumpmonitoring.Division1;
import com.selteza.app.entity.handpumpmonitoring.Fyear;
import com.selteza.app.entity.handpumpmonitoring.Panchayat;
import com.selteza.app.entity.handpumpmonitoring.RepYear;
import com.selteza.app.entity.handpumpmonitoring.UserInfo;
import com.selteza.app.entity.handpumpmonitoring.Village;
import com.selteza.app.ui.handpumpmonitoring.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * SQLiteOpenHelper calls onCreate the first time the file is opened, and calls onUpgrade when
 * DATABASE_VERSION is higher than the version stored in the file.
 */
public class PlaceDataSQL extends SQLiteOpenHelper {
    /**
     * Used only by getAllLabels, to read the spinner title string resource.
     */
    Context context;
    /**
     * Raising this value makes the helper run onUpgrade, which drops every table and recreates it,
     * so all local data is lost, pending uploads included.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * File name the helper opens or creates in the app's databases directory.
     */
    private static final String DATABASE_NAME = "HandPumpMonitoringDB";

    /**
     * Stores the context and passes name and version to the helper. The database itself is opened
     * later, by the first getReadableDatabase or getWritableDatabase call.
     */
    public PlaceDataSQL(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * Runs once, on a new database file. None of the lookup tables has a primary key or unique
     * constraint, so each code stays unique only because the insert methods below update before
     * they insert.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Block-level logins. getUserDetails, getBlockEntry and getUserId match rows on BlockCode,
        // UserID and UserPassword together.
        String CREATE_TABLE1 = "CREATE TABLE [UserDetail] (" +
                "[BlockCode] TEXT" +
                " ,[UserID] TEXT NOT NULL" +
                ",[UserPassword] Text  NOT NULL" +
                ",[Role] Text Null" +
                ",[LastVisitedDate] Text  NULL" +
                ")";

        // District-level counterpart of UserDetail, matched on DistrictCode, UserID and
        // UserPassword by getDistrictUserDetail and checkLogin.
        String CREATE_TABLE2 = "CREATE TABLE [DistrictUserDetail] (" +
                "[DistrictCode] TEXT" +
                " ,[UserID] TEXT NOT NULL" +
                ",[UserPassword] Text  NOT NULL" +
                ",[Role] Text Null" +
                ",[LastVisitedDate] Text  NULL" +
                ")";

        // One row per captured record awaiting upload. The autoincrement Id is the key used by
        // deletePendingUpload and by the get...fromPending readers. Names are stored next to
        // codes, so pickers can be rebuilt from pending rows without the lookup tables. Each
        // PhotoN BLOB is paired with a PhotoDateN text column.
        String CREATE_TABLE5 = "CREATE TABLE [PendingUpload] (" +
                "[Id] INTEGER PRIMARY KEY AUTOINCREMENT" +
                ",[DistrictCode] TEXT NULL" +
                ",[DistrictName] TEXT NULL" +
                ",[BlockCode] TEXT NULL" +
                ",[BlockName] TEXT NULL" +
                ",[PanchayatCode] TEXT NULL" +
                ",[PanchayatName] TEXT NULL" +
                ",[VillageCode] TEXT NULL" +
                ",[VillageName] TEXT NULL" +
                ",[FYear] TEXT NULL" +
                ",[Tola] Text NULL" +
                ",[HandPumpType] Text NULL" +
                ",[MaintainedBy] Text NULL" +
                ",[AgencyName] Text NULL" +
                ",[AgencyMob] Text NULL" +
                ",[NearbyName] Text NULL" +
                ",[NearbyMobile] Text NULL" +
                ",[Remarks] Text NULL" +

                ",FinalizeFlag TEXT NULL" +
                ",Latitude TEXT NULL" +
                ",Longitude TEXT NULL" +
                ",Photo1 BLOB" +
                ",PhotoDate1 TEXT" +
                ",Photo2 BLOB" +
                ",PhotoDate2 TEXT" +
                ",Photo3 BLOB" +
                ",PhotoDate3 TEXT" +
                ",Photo4 BLOB" +
                ",PhotoDate4 TEXT" +
                ",Photo5 BLOB" +
                ",PhotoDate5 TEXT" +
                ",EntryDate TEXT" +
                ",ReportMonth TEXT NULL" +
                ",Flag TEXT NULL" +
                ")";

        // BLOCK ties each block to a district and is filtered by DistrictCode in getBlock. BLOCKS
        // below is a flat list with no district column.
        String CREATE_TABLE6 = "CREATE TABLE [BLOCK] (" +
                "[BlockCode] TEXT" +
                " ,[BlockName] TEXT" +
                ",[DistrictCode] TEXT "
                + ")";
        String CREATE_TABLE6_1 = "CREATE TABLE [BLOCKS] (" +
                "[BlockCode] TEXT" +
                " ,[BlockName] TEXT"
                + ")";
        // CircleCode is set only through insertDivision(Division[]). The Division1 overload leaves
        // it out of its values, so its inserts store NULL there and its updates keep the existing
        // value.
        String CREATE_TABLE7 = "CREATE TABLE [DIVISION] (" +
                "[DivisionId] TEXT" +
                " ,[DivisionName] TEXT" +
                ",[CircleCode] TEXT" +
                ")";
        String CREATE_TABLE7_1 = "CREATE TABLE [DISTRICT] (" +
                "[DistrictCode] TEXT" +
                " ,[DistrictName] TEXT " +
                ")";
        String CREATE_TABLE8 = "CREATE TABLE [VILLAGE] (" +
                "[VillageCode] TEXT" +
                " ,[VillageName] TEXT" +
                ",[PanchayatCode] TEXT "
                + ")";
        String CREATE_TABLE9 = "CREATE TABLE [PANCHAYAT] (" +
                "[PanchayatCode] TEXT" +
                " ,[PanchayatName] TEXT" +
                ",[BlockCode] TEXT " +
                ")";
        String CREATE_TABLE10 = "CREATE TABLE [SCHEME] (" +
                "[SchemeCode] TEXT" +
                " ,[SchemeName] TEXT" +
                ",[ProgramCode] TEXT" +
                ",[DivisionCode] TEXT" +
                ",[FormId] TEXT" +
                ",[FinYear] TEXT " +
                ")";

        String CREATE_FYEAR = "CREATE TABLE [FYEAR] (" +
                "[FYName] TEXT " +
                ")";

        String CREATE_REPYEAR = "CREATE TABLE [REPYEAR] (" +
                "[ReportYearId] TEXT" +
                " ,[ReportYearName] TEXT " +
                ")";
        // Holds the code and name pairs read by getAllLabels and getAllLabelValues.
        String CREATE_RANGE = "CREATE TABLE [RANGE] (" +
                "[RangeCode] TEXT" +
                " ,[RangeName] TEXT " +
                ")";
        // Has only an Id column. GetPendingWorkCount counts its rows.
        String CREATE_WORKDETAIL = "CREATE TABLE [WorkDetail] (" +
                "[Id] INTEGER PRIMARY KEY AUTOINCREMENT" +
                ")";
        // The loop appends Latitude1 to Latitude10 and Longitude1 to Longitude10, giving 22
        // columns in all. The bound of 10 must match the loops in insertGpsPoints and
        // getGpsPoints, or those will name columns that do not exist.
        String CREATE_GPSPOINT = "CREATE TABLE [GPSPOINT] ([DivisionId] TEXT, [Pid] TEXT";
        for (int i = 1; i <= 10; i++) {
            CREATE_GPSPOINT += ", [Latitude" + i + "] TEXT, [Longitude" + i + "] TEXT";
        }
        CREATE_GPSPOINT += ")";

        // A plain CREATE TABLE fails if the table already exists, which is why onUpgrade drops
        // every table through ClearAllTable before it calls onCreate again.
        db.execSQL(CREATE_TABLE1);
        db.execSQL(CREATE_TABLE2);
        db.execSQL(CREATE_TABLE5);
        db.execSQL(CREATE_TABLE6);
        db.execSQL(CREATE_TABLE6_1);
        db.execSQL(CREATE_TABLE7);
        db.execSQL(CREATE_TABLE7_1);
        db.execSQL(CREATE_TABLE8);
        db.execSQL(CREATE_TABLE9);
        db.execSQL(CREATE_TABLE10);
        db.execSQL(CREATE_FYEAR);
        db.execSQL(CREATE_REPYEAR);
        db.execSQL(CREATE_RANGE);
        db.execSQL(CREATE_WORKDETAIL);
        db.execSQL(CREATE_GPSPOINT);
    }

    /**
     * Tries a read-only open of the given file name under a fixed path. Any exception is swallowed
     * and leaves checkDB null, so the result is true only when the open succeeded. The handle is
     * closed at once, because only the existence check matters.
     */
    public boolean checkDataBase(String dbName) {
        SQLiteDatabase checkDB = null;
        String DB_PATH = "data/data/com.selteza.app.db.handpumpmonitoring/databases/";
        try {
            String checkDBPath = DB_PATH + dbName;
            checkDB = SQLiteDatabase.openDatabase(checkDBPath, null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
        } catch (Exception e) {
        }
        if (checkDB != null) {
            checkDB.close();
        }
        return checkDB != null;
    }

    /**
     * Upgrading is destructive: every table is dropped and rebuilt empty, so unsent PendingUpload
     * rows and GPS points are discarded. The oldVersion == 1 branch only writes a log line.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < newVersion) {
            ClearAllTable(db);
            onCreate(db);
            if (oldVersion == 1) {
                Log.d("New Version", "Datas can be upgraded");
            }
            Log.d("Sample Data", "onUpgrade\t: " + newVersion);
        }
    }

    /**
     * Drops the same 15 tables that onCreate creates. IF EXISTS lets it run even when a table is
     * absent. A table added to onCreate must also be added here, or an upgrade will fail when
     * onCreate tries to create it again.
     */
    public void ClearAllTable(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS PendingUpload");
        db.execSQL("DROP TABLE IF EXISTS UserDetail");
        db.execSQL("DROP TABLE IF EXISTS DistrictUserDetail");
        db.execSQL("DROP TABLE IF EXISTS BLOCKS");
        db.execSQL("DROP TABLE IF EXISTS BLOCK");
        db.execSQL("DROP TABLE IF EXISTS DIVISION");
        db.execSQL("DROP TABLE IF EXISTS DISTRICT");
        db.execSQL("DROP TABLE IF EXISTS PANCHAYAT");
        db.execSQL("DROP TABLE IF EXISTS VILLAGE");
        db.execSQL("DROP TABLE IF EXISTS SCHEME");
        db.execSQL("DROP TABLE IF EXISTS FYEAR");
        db.execSQL("DROP TABLE IF EXISTS REPYEAR");
        db.execSQL("DROP TABLE IF EXISTS RANGE");
        db.execSQL("DROP TABLE IF EXISTS WorkDetail");
        db.execSQL("DROP TABLE IF EXISTS GPSPOINT");
    }

    /**
     * The three values are passed as bound arguments to the ? placeholders. With no match or any
     * exception, the result is an empty list. If an exception occurs, the cursor and database
     * opened in the try are not closed by this method.
     */
    public ArrayList<UserInfo> getUserDetails(String blockCode, String userId, String pwd) {
        ArrayList<UserInfo> uInfoList = new ArrayList<UserInfo>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String[] param = new String[]{blockCode, userId, pwd};
            Cursor cur = db.rawQuery("Select * from UserDetail WHERE BlockCode=? and UserID=? and UserPassword=?", param);
            cur.getCount();
            while (cur.moveToNext()) {
                UserInfo uinfo = new UserInfo();
                uinfo.set_blockcode(cur.getString(cur.getColumnIndex("BlockCode")));
                uinfo.set_UserID(cur.getString(cur.getColumnIndex("UserID")));
                uinfo.set_Password(cur.getString(cur.getColumnIndex("UserPassword")));
                uinfo.set_Role(cur.getString(cur.getColumnIndex("Role")));
                uinfo.set_LastVisited(cur.getString(cur.getColumnIndex("LastVisitedDate")));
                uInfoList.add(uinfo);
            }
            cur.close();
            db.close();
            return uInfoList;
        } catch (Exception e) {
            return uInfoList;
        }
    }

    /**
     * Same lookup as getUserDetails, run against DistrictUserDetail with a district code in place
     * of the block code.
     */
    public ArrayList<DistrictUserInfo> getDistrictUserDetail(String disCode, String userId, String pwd) {
        ArrayList<DistrictUserInfo> uInfoList = new ArrayList<DistrictUserInfo>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String[] param = new String[]{disCode, userId, pwd};
            Cursor cur = db.rawQuery("Select * from DistrictUserDetail WHERE DistrictCode=? and UserID=? and UserPassword=?", param);
            cur.getCount();
            while (cur.moveToNext()) {
                DistrictUserInfo uinfo = new DistrictUserInfo();
                uinfo.set_DistrictCode(cur.getString(cur.getColumnIndex("DistrictCode")));
                uinfo.set_UserID(cur.getString(cur.getColumnIndex("UserID")));
                uinfo.set_Password(cur.getString(cur.getColumnIndex("UserPassword")));
                uinfo.set_Role(cur.getString(cur.getColumnIndex("Role")));
                uinfo.set_LastVisited(cur.getString(cur.getColumnIndex("LastVisitedDate")));
                uInfoList.add(uinfo);
            }
            cur.close();
            db.close();
            return uInfoList;
        } catch (Exception e) {
            return uInfoList;
        }
    }

    /**
     * Upserts on DistrictCode alone: update returns the number of rows changed, and only 0 leads
     * to an insert. Two users of district "D1" in one list leave a single row holding the second
     * user. LastVisitedDate is the current time, not a value from the entity. There is no
     * transaction, so if an exception stops the loop, rows already written stay.
     */
    public void insertDistrictUserDetail(ArrayList<DistrictUserInfo> result) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            for (DistrictUserInfo uinfo : result) {
                ContentValues values = new ContentValues();
                values.put("DistrictCode", uinfo.get_DistrictCode());
                values.put("UserID", uinfo.get_UserID());
                values.put("UserPassword", uinfo.get_Password());
                values.put("Role", uinfo.get_Role());
                values.put("LastVisitedDate", getCurrentDate());
                String[] whereArgs = new String[]{uinfo.get_DistrictCode()};
                long id = db.update("DistrictUserDetail", values, "DistrictCode=?", whereArgs);
                if (id <= 0)
                    id = db.insert("DistrictUserDetail", null, values);
            }
            db.close();
        } catch (Exception e) {
        }
    }

    /**
     * Counts every UserDetail row by selecting them all, and returns 0 if the query throws.
     */
    public long getUserCount() {
        long x = 0;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cur = db.rawQuery("Select * from UserDetail", null);
            x = cur.getCount();
            cur.close();
            db.close();
        } catch (Exception e) {
        }
        return x;
    }

    /**
     * Block-level version of insertDistrictUserDetail, keyed on BlockCode only, so one block keeps
     * at most one user row through this path.
     */
    public void insertUserDetails(ArrayList<UserInfo> result) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            for (UserInfo uinfo : result) {

                ContentValues values = new ContentValues();
                values.put("BlockCode", uinfo.get_blockcode());
                values.put("UserID", uinfo.get_UserID());
                values.put("UserPassword", uinfo.get_Password());
                values.put("Role", uinfo.get_Role());
                values.put("LastVisitedDate", getCurrentDate());
                String[] whereArgs = new String[]{uinfo.get_blockcode()};
                long id = db.update("UserDetail", values, "BlockCode=?", whereArgs);
                if (id <= 0)
                    id = db.insert("UserDetail", null, values);
            }
            db.close();
        } catch (Exception e) {
        }
    }

    /**
     * Returns how many rows match all three values, so 0 means no match. It has no try/catch, so
     * SQLite errors reach the caller. It opens the database for writing although it only reads.
     */
    public int getBlockEntry(String blockCode, String userId, String pass) {
        int c = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query("UserDetail", null, "BlockCode=? and UserID=? and UserPassword=?", new String[]{blockCode, userId, pass}, null, null, null);
        c = cursor.getCount();
        cursor.close();
        db.close();
        return c;

    }

    /**
     * Returns the UserID of the first matching row, or the sentinel string "NOT EXIST" when
     * nothing matches.
     */
    public String getUserId(String cirCode, String userid, String password) {
        SQLiteDatabase db = this.getWritableDatabase();
        String s;

        Cursor cursor = db.query("UserDetail", null, "BlockCode=? and UserID=? and UserPassword=?", new String[]{cirCode, userid, password}, null, null, null);
        if (cursor.getCount() < 1)
        {
            cursor.close();
            s = "NOT EXIST";

        }
        else

        {
            // A new cursor sits before the first row, so it must be moved before getString can
            // read a value.
            cursor.moveToFirst();
            s = cursor.getString(cursor.getColumnIndex("UserID"));
            cursor.close();
        }


        return s;
    }

    
    /**
     * District login check: it returns the number of matching DistrictUserDetail rows. 0 means the
     * code, user and password do not match together. Values above 1 are possible, because the
     * table has no unique constraint.
     */
    public int checkLogin(String disCode, String userid, String pass) {
        int c = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query("DistrictUserDetail", null, "DistrictCode=? and UserID=? and UserPassword=?", new String[]{disCode, userid, pass}, null, null, null);


        c = cursor.getCount();
        cursor.close();
        db.close();
        return c;

    }

    /**
     * Formats the current time as two-digit day, abbreviated month name and four-digit year, then
     * a 12-hour clock with an AM/PM marker, in the default locale and time zone. DateFormat.format
     * accepts the long as milliseconds since the epoch.
     */
    public String getCurrentDate() {
        DateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy hh:mm a");
        long milliSeconds = System.currentTimeMillis();
        return formatter.format(milliSeconds);
    }
    /**
     * Lists the blocks of one district from the lookup table. It returns an empty list when the
     * code is unknown or the query fails.
     */
    public ArrayList<Block> getBlock(String districtcode) {
        ArrayList<Block> BlockList = new ArrayList<Block>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String[] param = new String[]{districtcode};
            Cursor cur = db.rawQuery("Select * from BLOCK WHERE DistrictCode=?", param);
            cur.getCount();
            while (cur.moveToNext()) {
                Block block = new Block();
                block.setBlockCode(cur.getString(cur.getColumnIndex("BlockCode")));
                block.setBlockName(cur.getString(cur.getColumnIndex("BlockName")));
                block.setDistrictCode(cur.getString(cur.getColumnIndex("DistrictCode")));
                BlockList.add(block);
            }
            cur.close();
            db.close();
            return BlockList;
        } catch (Exception e) {
            return BlockList;
        }
    }

    /**
     * Builds the block list from saved records instead of the lookup table, so only blocks with at
     * least one PendingUpload row in that district appear. DISTINCT makes five records from one
     * block give one entry.
     */
    public ArrayList<Details> getBlockfromdetail(String districtcode) {
        ArrayList<Details> BlockList = new ArrayList<Details>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String[] param = new String[]{districtcode};
            Cursor cur = db.rawQuery("Select distinct BlockCode,BlockName from PendingUpload WHERE DistrictCode=?", param);
            cur.getCount();
            while (cur.moveToNext()) {
                Details block = new Details();
                block.setBlockCode(cur.getString(cur.getColumnIndex("BlockCode")));
                block.setBlockname(cur.getString(cur.getColumnIndex("BlockName")));
                BlockList.add(block);
            }
            cur.close();
            db.close();
            return BlockList;
        } catch (Exception e) {
            return BlockList;
        }
    }

    /**
     * Upserts each block on BlockCode. A block already stored under another district is updated to
     * the new DistrictCode instead of being duplicated.
     */
    public void insertBlock(Block[] result) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            for (Block block : result) {

                ContentValues values = new ContentValues();
                values.put("BlockCode", block.getBlockCode());
                values.put("BlockName", block.getBlockName());
                values.put("DistrictCode", block.getDistrictCode());
                String[] whereArgs = new String[]{block.getBlockCode()};
                long id = db.update("BLOCK", values, "BlockCode=?", whereArgs);
                if (id <= 0)
                    id = db.insert("BLOCK", null, values);
            }
            db.close();
        } catch (Exception e) {
        }
    }
    /**
     * Lists the panchayats of one block from the PANCHAYAT lookup table.
     */
    public ArrayList<Panchayat> getPanchayat(String blockcode) {
        ArrayList<Panchayat> PanchayatList = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String[] param = new String[]{blockcode};
            Cursor cur = db.rawQuery("Select * from PANCHAYAT WHERE BlockCode=?", param);
            cur.getCount();
            while (cur.moveToNext()) {
                Panchayat panchayat = new Panchayat();
                panchayat.setPanchayatCode(cur.getString(cur.getColumnIndex("PanchayatCode")));
                panchayat.setPanchayatName(cur.getString(cur.getColumnIndex("PanchayatName")));
                panchayat.setBlockCode(cur.getString(cur.getColumnIndex("BlockCode")));
                PanchayatList.add(panchayat);
            }
            cur.close();
            db.close();
            return PanchayatList;
        } catch (Exception e) {
            return PanchayatList;
        }
    }

    /**
     * This query has no DISTINCT, unlike the other readers that work from saved records. It
     * returns one entry per PendingUpload row, so two records in the same panchayat give two
     * identical entries.
     */
    public ArrayList<Details> getPanchayatfromdetails(String blockcode) {
        ArrayList<Details> PanchayatList = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String[] param = new String[]{blockcode};
            Cursor cur = db.rawQuery("Select PanchayatCode,PanchayatName from PendingUpload WHERE BlockCode=?", param);
            cur.getCount();
            while (cur.moveToNext()) {
                Details panchayat = new Details();
                panchayat.setpanchayatcode(cur.getString(cur.getColumnIndex("PanchayatCode")));
                panchayat.setPanchayatname(cur.getString(cur.getColumnIndex("PanchayatName")));
                PanchayatList.add(panchayat);
            }
            cur.close();
            db.close();
            return PanchayatList;
        } catch (Exception e) {
            return PanchayatList;
        }
    }
    /**
     * Upserts each panchayat on PanchayatCode and stores its parent BlockCode.
     */
    public void insertPanchayat(Panchayat[] result) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            for (Panchayat panchayat : result) {

                ContentValues values = new ContentValues();
                values.put("PanchayatCode", panchayat.getPanchayatCode());
                values.put("PanchayatName", panchayat.getPanchayatName());
                values.put("BlockCode", panchayat.getBlockCode());
                String[] whereArgs = new String[]{panchayat.getPanchayatCode()};
                long id = db.update("PANCHAYAT", values, "PanchayatCode=?", whereArgs);
                if (id <= 0)
                    id = db.insert("PANCHAYAT", null, values);
            }
            db.close();
        } catch (Exception e) {
        }
    }
    /**
     * Lists the villages of one panchayat from the VILLAGE lookup table.
     */
    public ArrayList<Village> getVillage(String panchayatcode) {
        ArrayList<Village> VillageList = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String[] param = new String[]{panchayatcode};
            Cursor cur = db.rawQuery("Select * from VILLAGE WHERE PanchayatCode=?", param);
            cur.getCount();
            while (cur.moveToNext()) {
                Village village = new Village();
                village.setVillageCode(cur.getString(cur.getColumnIndex("VillageCode")));
                village.setVillageName(cur.getString(cur.getColumnIndex("VillageName")));
                village.setPanchayatCode(cur.getString(cur.getColumnIndex("PanchayatCode")));
                VillageList.add(village);
            }
            cur.close();
            db.close();
            return VillageList;
        } catch (Exception e) {
            return VillageList;
        }
    }
    /**
     * Upserts each village on VillageCode and stores its parent PanchayatCode.
     */
    public void insertVillage(Village[] result) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            for (Village village : result) {

                ContentValues values = new ContentValues();
                values.put("VillageCode", village.getVillageCode());
                values.put("VillageName", village.getVillageName());
                values.put("PanchayatCode", village.getPanchayatCode());
                String[] whereArgs = new String[]{village.getVillageCode()};
                long id = db.update("VILLAGE", values, "VillageCode=?", whereArgs);
                if (id <= 0)
                    id = db.insert("VILLAGE", null, values);
            }
            db.close();
        } catch (Exception e) {
        }
    }
    /**
     * Returns every row of the flat BLOCKS table, with no district filter.
     */
    public ArrayList<Blocks> getBlocks() {
        ArrayList<Blocks> blockList = new ArrayList<Blocks>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cur = db.rawQuery("Select * from BLOCKS ", null);
            cur.getCount();
            while (cur.moveToNext()) {
                Blocks block = new Blocks();
                block.setBlockCode(cur.getString(cur.getColumnIndex("BlockCode")));
                block.setBlockName(cur.getString(cur.getColumnIndex("BlockName")));
                blockList.add(block);
            }
            cur.close();
            db.close();
            return blockList;
        } catch (Exception e) {
            return blockList;
        }
    }

    /**
     * Upserts into BLOCKS on BlockCode. Only code and name are stored.
     */
    public void insertBlocks(ArrayList<Blocks> result) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            for (Blocks block : result) {

                ContentValues values = new ContentValues();
                values.put("BlockCode", block.getBlockCode());
                values.put("BlockName", block.getBlockName());
                String[] whereArgs = new String[]{block.getBlockCode()};
                long id = db.update("BLOCKS", values, "BlockCode=?", whereArgs);
                if (id <= 0)
                    id = db.insert("BLOCKS", null, values);
            }
            db.close();
        } catch (Exception e) {
        }
    }
    /**
     * Returns every DISTRICT row, mapping DistrictCode into the entity's district id.
     */
    public ArrayList<District> getDistrict() {
        ArrayList<District> districtList = new ArrayList<District>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cur = db.rawQuery("Select * from DISTRICT ", null);
            cur.getCount();
            while (cur.moveToNext()) {
                District district = new District();
                district.set_districtId(cur.getString(cur.getColumnIndex("DistrictCode")));
                district.set_districtName(cur.getString(cur.getColumnIndex("DistrictName")));
                districtList.add(district);
            }
            cur.close();
            db.close();
            return districtList;
        } catch (Exception e) {
            return districtList;
        }
    }

    /**
     * Distinct district pairs found in saved records, so the list is empty until something has
     * been captured.
     */
    public ArrayList<Details> getDistrictfromdetail() {
        ArrayList<Details> districtList = new ArrayList<Details>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cur = db.rawQuery("Select distinct DistrictCode,DistrictName from PendingUpload ", null);
            cur.getCount();
            while (cur.moveToNext()) {
                Details district = new Details();
                district.setDistCode(cur.getString(cur.getColumnIndex("DistrictCode")));
                district.setDistName(cur.getString(cur.getColumnIndex("DistrictName")));
                districtList.add(district);
            }
            cur.close();
            db.close();
            return districtList;
        } catch (Exception e) {
            return districtList;
        }
    }
    /**
     * Upserts districts on DistrictCode.
     */
    public void insertDistrict(ArrayList<District> result) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            for (District district : result) {

                ContentValues values = new ContentValues();
                values.put("DistrictCode", district.get_districtId());
                values.put("DistrictName", district.get_districtName());
                String[] whereArgs = new String[]{district.get_districtId()};
                long id = db.update("DISTRICT", values, "DistrictCode=?", whereArgs);
                if (id <= 0)
                    id = db.insert("DISTRICT", null, values);
            }
            db.close();
        } catch (Exception e) {
        }
    }

    /**
     * Returns all divisions, whatever their CircleCode. Its overload getDivision(String) filters
     * by circle and returns the other entity type.
     */
    public ArrayList<Division1> getDivision() {
        ArrayList<Division1> divisionList = new ArrayList<Division1>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cur = db.rawQuery("Select * from DIVISION ", null);
            cur.getCount();
            while (cur.moveToNext()) {
                Division1 division = new Division1();
                division.set_divisionId(cur.getString(cur.getColumnIndex("DivisionId")));
                division.set_divisionName(cur.getString(cur.getColumnIndex("DivisionName")));
                divisionList.add(division);
            }
            cur.close();
            db.close();
            return divisionList;
        } catch (Exception e) {
            return divisionList;
        }
    }
    /**
     * Upserts on DivisionId with only id and name, so CircleCode stays as it is on updated rows
     * and is NULL on inserted ones.
     */
    public void insertDivision(ArrayList<Division1> result) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            for (Division1 division : result) {

                ContentValues values = new ContentValues();
                values.put("DivisionId", division.get_divisionId());
                values.put("DivisionName", division.get_divisionName());
                String[] whereArgs = new String[]{division.get_divisionId()};
                long id = db.update("DIVISION", values, "DivisionId=?", whereArgs);
                if (id <= 0)
                    id = db.insert("DIVISION", null, values);
            }
            db.close();
        } catch (Exception e) {
        }
    }
    /**
     * Returns only the divisions whose CircleCode equals the argument. Rows written through the
     * Division1 overload have a NULL CircleCode and never match.
     */
    public ArrayList<Division> getDivision(String circleId) {
        ArrayList<Division> divisionList = new ArrayList<Division>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String[] param = new String[]{circleId};
            Cursor cur = db.rawQuery("Select * from DIVISION WHERE CircleCode=?", param);
            cur.getCount();
            while (cur.moveToNext()) {
                Division division = new Division();
                division.set_divisionId(cur.getString(cur.getColumnIndex("DivisionId")));
                division.set_divisionName(cur.getString(cur.getColumnIndex("DivisionName")));
                division.setCircleCode(cur.getString(cur.getColumnIndex("CircleCode")));
                divisionList.add(division);
            }
            cur.close();
            db.close();
            return divisionList;
        } catch (Exception e) {
            return divisionList;
        }
    }
    /**
     * Upserts on DivisionId and sets CircleCode, so these rows can be found by
     * getDivision(String).
     */
    public void insertDivision(Division[] result) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            for (Division division : result) {

                ContentValues values = new ContentValues();
                values.put("DivisionId", division.get_divisionId());
                values.put("DivisionName", division.get_divisionName());
                values.put("CircleCode", division.getCircleCode());
                String[] whereArgs = new String[]{division.get_divisionId()};
                long id = db.update("DIVISION", values, "DivisionId=?", whereArgs);
                if (id <= 0)
                    id = db.insert("DIVISION", null, values);
            }
            db.close();
        } catch (Exception e) {
        }
    }

    /**
     * Returns every REPYEAR row as an id and name pair.
     */
    public ArrayList<RepYear> getRepYear() {
        ArrayList<RepYear> repYearList = new ArrayList<RepYear>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cur = db.rawQuery("Select * from REPYEAR ", null);
            cur.getCount();
            while (cur.moveToNext()) {
                RepYear repYear = new RepYear();
                repYear.set_repYearId(cur.getString(cur.getColumnIndex("ReportYearId")));
                repYear.set_repYearName(cur.getString(cur.getColumnIndex("ReportYearName")));
                repYearList.add(repYear);
            }
            cur.close();
            db.close();
            return repYearList;
        } catch (Exception e) {
            return repYearList;
        }
    }
    /**
     * Unlike the other writers, this one inserts without updating first. Calling it twice with the
     * same two years leaves four rows, which getRepYear then returns.
     */
    public void insertRepYear(ArrayList<RepYear> result) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            long id = -1;
            for (RepYear repYear : result) {

                ContentValues values = new ContentValues();
                values.put("ReportYearId", repYear.get_repYearId());
                values.put("ReportYearName", repYear.get_repYearName());
                id = db.insert("REPYEAR", null, values);
            }
            db.close();
        } catch (Exception e) {
        }
    }

    /**
     * Returns every financial year name stored in FYEAR.
     */
    public ArrayList<Fyear> getFyears() {
        ArrayList<Fyear> fyearsList = new ArrayList<Fyear>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cur = db.rawQuery("Select * from FYEAR", null);
            cur.getCount();
            while (cur.moveToNext()) {
                Fyear fyear = new Fyear();
                fyear.setFy(cur.getString(cur.getColumnIndex("FYName")));
                fyearsList.add(fyear);
            }
            cur.close();
            db.close();
            return fyearsList;
        } catch (Exception e) {
            return fyearsList;
        }
    }

    /**
     * Id is the autoincrement key, so this returns at most one entry: the financial year of that
     * pending record.
     */
    public ArrayList<Details> getFyearsfromPending(String pid) {
        ArrayList<Details> fyearsList = new ArrayList<Details>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String[] params = new String[]{pid};
            Cursor cur = db.rawQuery("Select distinct FYear from PendingUpload where Id=?", params);
            cur.getCount();
            while (cur.moveToNext()) {
                Details fyear = new Details();
                fyear.setfyyear(cur.getString(cur.getColumnIndex("FYear")));
                fyearsList.add(fyear);
            }
            cur.close();
            db.close();
            return fyearsList;
        } catch (Exception e) {
            return fyearsList;
        }
    }
    /**
     * Distinct report months of pending records for one financial year and flag. Rows whose Flag
     * is NULL never match, because comparing NULL with = is not true in SQL.
     */
    public ArrayList<Details> getRepmonfromPending(String fy,String flag)
    {
        ArrayList<Details> repMonthList = new ArrayList<Details>();
        try
        {
            SQLiteDatabase db = this.getReadableDatabase();
            String[] params = new String[] {fy,flag};
            Cursor cur = db.rawQuery("Select distinct ReportMonth from PendingUpload where FYear=? and Flag=?", params);
            cur.getCount();
            while (cur.moveToNext())
            {
                Details repMonth = new Details();
                repMonth.setrepmonth(cur.getString(cur.getColumnIndex("ReportMonth")));
                repMonthList.add(repMonth);

            }
            cur.close();
            db.close();
            return repMonthList;
        }
        catch(Exception e)
        {
            return repMonthList;
        }
    }

    /**
     * Looks up one pending record by Id, so the list has at most one district.
     */
    public ArrayList<Details> getdistrictfromPending(String pid) {
        ArrayList<Details> districtList = new ArrayList<Details>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String[] params = new String[]{pid};
            Cursor cur = db.rawQuery("Select distinct DistrictCode,DistrictName from PendingUpload where Id=?", params);
            cur.getCount();
            while (cur.moveToNext()) {
                Details district = new Details();
                district.setDistCode(cur.getString(cur.getColumnIndex("DistrictCode")));
                district.setDistName(cur.getString(cur.getColumnIndex("DistrictName")));
                districtList.add(district);
            }
            cur.close();
            db.close();
            return districtList;
        } catch (Exception e) {
            return districtList;
        }
    }

    /**
     * At most one entry: the block of the pending record with this Id.
     */
    public ArrayList<Details> getblockfromPending(String pid) {
        ArrayList<Details> blockList = new ArrayList<Details>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String[] params = new String[]{pid};
            Cursor cur = db.rawQuery("Select distinct BlockCode,BlockName from PendingUpload where Id=?", params);
            cur.getCount();
            while (cur.moveToNext()) {
                Details block = new Details();
                block.setBlockCode(cur.getString(cur.getColumnIndex("BlockCode")));
                block.setBlockname(cur.getString(cur.getColumnIndex("BlockName")));
                blockList.add(block);
            }
            cur.close();
            db.close();
            return blockList;
        } catch (Exception e) {
            return blockList;
        }
    }

    /**
     * At most one entry: the panchayat of the pending record with this Id.
     */
    public ArrayList<Details> getPanchayatfromPending(String pid) {
        ArrayList<Details> panchayatList = new ArrayList<Details>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String[] params = new String[]{pid};
            Cursor cur = db.rawQuery("Select distinct PanchayatCode,PanchayatName from PendingUpload where Id=?", params);
            cur.getCount();
            while (cur.moveToNext()) {
                Details panchayat = new Details();
                panchayat.setpanchayatcode(cur.getString(cur.getColumnIndex("PanchayatCode")));
                panchayat.setPanchayatname(cur.getString(cur.getColumnIndex("PanchayatName")));
                panchayatList.add(panchayat);
            }
            cur.close();
            db.close();
            return panchayatList;
        } catch (Exception e) {
            return panchayatList;
        }
    }

    /**
     * At most one entry: the village of the pending record with this Id.
     */
    public ArrayList<Details> getVillagefromPending(String pid) {
        ArrayList<Details> villageList = new ArrayList<Details>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String[] params = new String[]{pid};
            Cursor cur = db.rawQuery("Select distinct VillageCode,VillageName from PendingUpload where Id=?", params);
            cur.getCount();
            while (cur.moveToNext()) {
                Details village = new Details();
                village.setvillagecode(cur.getString(cur.getColumnIndex("VillageCode")));
                village.setvillagename(cur.getString(cur.getColumnIndex("VillageName")));
                villageList.add(village);
            }
            cur.close();
            db.close();
            return villageList;
        } catch (Exception e) {
            return villageList;
        }
    }


    /**
     * The update sets FYName to the value it already has, so it only tells whether the name
     * exists. A name already stored is left alone, and a new one is inserted once.
     */
    public void insertFyear(ArrayList<Fyear> result) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            for (Fyear fyear : result) {

                ContentValues values = new ContentValues();
                values.put("FYName", fyear.getFy());
                String[] whereArgs = new String[]{fyear.getFy()};
                long id = db.update("FYEAR", values, "FYName=?", whereArgs);

                if (id <= 0)
                    id = db.insert("FYEAR", null, values);

            }
            db.close();
        } catch (Exception e) {
        }
    }

    /**
     * Counts WorkDetail rows. It has no try/catch, so a failed query reaches the caller.
     */
    public int GetPendingWorkCount() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cur = db.rawQuery("Select * from WorkDetail", null);
        int x = cur.getCount();
        cur.close();
        db.close();
        return x;
    }

    /**
     * Counts records waiting for upload, with the same unguarded error handling as
     * GetPendingWorkCount.
     */
    public int GetPendingUploadCount() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cur = db.rawQuery("Select * from PendingUpload", null);
        int x = cur.getCount();
        cur.close();
        db.close();
        return x;

    }


    /**
     * Returns the number of rows deleted: 1 for an existing Id, 0 for an unknown one, and -1 when
     * an exception is caught.
     */
    public long deletePendingUpload(String id) {
        long c = -1;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String[] DeleteWhere = new String[]{id};
            c = db.delete("PendingUpload", "Id=?", DeleteWhere);
            db.close();
        } catch (Exception e) {
        }
        return c;
    }

    /**
     * Same return convention as deletePendingUpload: rows removed, or -1 when the delete throws.
     */
    public long deleteDivisionPendingUpload(String id) {
        long c = -1;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String[] DeleteWhere = new String[]{id};
            c = db.delete("DivisionPendingUploadForm2", "Id=?", DeleteWhere);
            db.close();
        } catch (Exception e) {
        }
        return c;
    }
    /**
     * Rows removed from the named table for this Id, or -1 if the delete throws.
     */
    public long deleteDivisionPendingUploadMultivil(String id) {
        long c = -1;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String[] DeleteWhere = new String[]{id};
            c = db.delete("DivisionPendingUploadForm2MultiVillage", "Id=?", DeleteWhere);
            db.close();
        } catch (Exception e) {
        }
        return c;
    }
    /**
     * Rows removed for this Id, or -1 if the delete throws.
     */
    public long deleteDivisionPendingUploadForm3(String id) {
        long c = -1;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String[] DeleteWhere = new String[]{id};
            c = db.delete("DivisionPendingUploadForm3", "Id=?", DeleteWhere);
            db.close();
        } catch (Exception e) {
        }
        return c;
    }


    /**
     * Builds spinner labels with the title string first and range names after it. The list lines
     * up with getAllLabelValues, which puts "0" first. With two ranges, the labels are title,
     * name1, name2 and the values are "0", code1, code2, so picking position 2 gives code2. The
     * two lists stay aligned only while both selects return rows in the same order.
     */
    public List<String> getAllLabels() {
        List<String> labels = new ArrayList<String>();
        try {
            String selectQuery = "SELECT  RangeName FROM RANGE";

            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);

            // moveToFirst returns false for an empty table, which keeps the do-while from reading
            // a row that does not exist.
            if (cursor.moveToFirst()) {
                do {
                    labels.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
        }
        List<String> labels1 = new ArrayList<String>(labels.size());

        // Added even when the query failed, so the spinner always shows at least its title.
        labels1.add(context.getResources().getString(R.string.spinner_title));
        for (int k = 0; k < labels.size(); k++) {
            labels1.add(labels.get(k));
        }
        return labels1;
    }

    public List<String> getAllLabelValues() {
        List<String> labels = new ArrayList<String>();
        try {
            String selectQuery = "SELECT  RangeCode FROM RANGE";

            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);

            if (cursor.moveToFirst()) {
                do {
                    labels.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
        }
        List<String> labels1 = new ArrayList<String>(labels.size());
        // "0" fills the slot of the title entry in getAllLabels, so a value list and a label list
        // of equal length line up by index.
        labels1.add("0");
        for (int k = 0; k < labels.size(); k++) {
            labels1.add(labels.get(k));
        }
        return labels1;
    }

    /**
     * Reads DivisionId, Pid and Latitude1 to Longitude10 from the map. A missing key gives null,
     * which stores NULL in that column. It upserts on Pid. The result is the number of rows
     * updated, or the new row id after an insert, so a 1 cannot tell which path ran. It is -1 on a
     * failed insert or a caught exception.
     */
    public long insertGpsPoints(TreeMap<String, String> lat_Long) {
        long c = -1;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("DivisionId", lat_Long.get("DivisionId"));
            values.put("Pid", lat_Long.get("Pid"));
            for (int i = 1; i <= 10; i++) {
                String lat = "Latitude" + i;
                String longt = "Longitude" + i;
                values.put(lat, lat_Long.get(lat));
                values.put(longt, lat_Long.get(longt));
            }
            String[] whereArgs = new String[]{lat_Long.get("Pid")};
            c = db.update("GPSPOINT", values, "Pid=?", whereArgs);
            if (c <= 0)
                c = db.insert("GPSPOINT", null, values);
            // This closes the helper, which closes its open database, where the other methods call
            // db.close().
            close();
        } catch (Exception e) {
        }
        return c;
    }

    /**
     * Maps column names to values for the rows whose Pid matches. With several rows, later rows
     * overwrite the earlier values in the map. With none, the map is empty. TreeMap orders keys as
     * strings, so Latitude10 sorts before Latitude2, and callers must not rely on iteration order
     * to get points 1 to 10.
     */
    public TreeMap<String, String> getGpsPoints(String pid) {
        TreeMap<String, String> lat_Long = new TreeMap<>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String[] params = new String[]{pid};
            Cursor cur = db.rawQuery("Select * from GPSPOINT where Pid=?", params);
            // rawQuery returns a cursor even when nothing matches, so the loop below is what
            // handles the no-row case.
            if (cur != null) {
                cur.getCount();
                while (cur.moveToNext()) {
                    lat_Long.put("DivisionId", cur.getString(cur.getColumnIndex("DivisionId")));
                    lat_Long.put("Pid", cur.getString(cur.getColumnIndex("Pid")));
                    for (int i = 1; i <= 10; i++) {
                        String lat = "Latitude" + i;
                        String longt = "Longitude" + i;
                        lat_Long.put(lat, cur.getString(cur.getColumnIndex(lat)));
                        lat_Long.put(longt, cur.getString(cur.getColumnIndex(longt)));
                    }
                }
                cur.close();
            }
            db.close();
        } catch (Exception ex) {
        }
        return lat_Long;
    }

    /**
     * Removes every GPSPOINT row with this Pid and returns how many went, or -1 if the delete
     * throws.
     */
    public long deleteGpsPoints(String pid) {
        long c = -1;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String[] DeleteWhere = new String[]{pid};
            c = db.delete("GPSPOINT", "Pid=?", DeleteWhere);
            db.close();
        } catch (Exception e) {
        }
        return c;
    }

}
