/*
 * Wraps the app's SOAP 1.1 calls to its .asmx web services, using ksoap2, with one static method
 * per remote operation. Each method builds a SoapObject named after one of the method-name
 * constants in SERVICENAMESPACE and forms the SOAPAction by joining that namespace and the method
 * name. It sends the request through HttpTransportSE to SERVICEURL or SERVICEURL2, depending on
 * the method, and then converts the reply. Lookup methods turn each child SoapObject of the reply
 * into an entity through that entity's SoapObject constructor, while upload methods return the
 * reply's string form. The methods share no state beyond the constants and can be called in any
 * order, but each call does synchronous network I/O and reports failure as null or "0" rather than
 * throwing.
 */
package com.selteza.app.db.handpumpmonitoring;

import android.content.Context;
import android.util.Log;

import com.selteza.app.entity.handpumpmonitoring.Block;
import com.selteza.app.entity.handpumpmonitoring.Blocks;
import com.selteza.app.entity.handpumpmonitoring.District;
import com.selteza.app.entity.handpumpmonitoring.DistrictUserInfo;
import com.selteza.app.entity.handpumpmonitoring.Division;
import com.selteza.app.entity.handpumpmonitoring.Division1;
import com.selteza.app.entity.handpumpmonitoring.Fyear;
import com.selteza.app.entity.handpumpmonitoring.Panchayat;
import com.selteza.app.entity.handpumpmonitoring.RepYear;
import com.selteza.app.entity.handpumpmonitoring.UserInfo;
import com.selteza.app.entity.handpumpmonitoring.VersionInfo;
import com.selteza.app.entity.handpumpmonitoring.Village;

import java.util.ArrayList;
import java.util.TreeMap;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Static-only gateway: every method builds its own envelope and transport per call, so nothing is
 * cached or reused between requests and concurrent calls do not interfere through this class.
 */
public class WebServiceHelper {

    /**
     * Endpoint for Login, LoadDivision, loadBlockList, loadDivisionList, loadRepYearList,
     * loadFYearList, UploadDivisionSchemeDetails and UploadGpsPoints.
     */
    public static final String SERVICEURL = "https://water-service.example/phedwebservice.asmx";
    /**
     * Endpoint for DistLogin, LoadBlock, LoadPanchayat, LoadVillage, loadDistrictList, Upload,
     * UploadPanchayat, UploadVillage and CheckVersion.
     */
    public static final String SERVICEURL2 = "https://water-service.example/phedmobileservice.asmx";
    /**
     * Used both as the request element namespace and as the SOAPAction prefix, so the trailing
     * slash matters: the action header is this string followed directly by the method name.
     */
    public static final String SERVICENAMESPACE = "http://water-service.example/";
    /**
     * Each method-name constant is sent verbatim as the operation element and as the SOAPAction
     * suffix, so it must match the server's operation name exactly, case included.
     */
    public static final String AUTHENTICATE_METHOD = "Connectcircleuser";
    public static final String AUTHENTICATE_METHOD1 = "Map_Dclogin"; //District User Login
    public static final String BLOCK_LIST_METHOD = "Getcirclelist"; // Circle List
    public static final String BLOCK_LIST_METHOD1 = "Map_block"; // Block List
    public static final String DISTRICT_LIST_METHOD1 = "MAP_District"; // District List
    public static final String DIVISION_LIST_METHOD1 = "GetdivisionList"; // Division List
    public static final String REPYEAR_LIST_METHOD = "GetrepyearList"; // Report Year List
    public static final String FYEAR_LIST_METHOD = "DisplayFinancialYear"; // Financial Year List
    public static final String PANCHAYAT_LIST_METHOD1 = "Map_panchyat"; //Panchayat List
    public static final String VILLAGE_LIST_METHOD1 = "Map_Village"; //Village List
    public static final String DIVISION_LIST_METHOD = "GetDivisionByCircle"; //Division List
    public static final String RANGE_LIST_METHOD = "RangeList"; //RangeList List
    public static final String PLATFORM_LIST_METHOD = "PlatformList"; //PlatformList List
    public static final String REPMON_LIST_METHOD = "GetrepmonList";
    public static final String PROGRAMLIST_METHOD = "Getprogramlist";
    public static final String UPLOAD_METHOD = "insertMobileDivisionScheemDetails";
    public static final String UPLOAD_PANCHAYAT = "AddPanchayatdetails";
    public static final String UPLOAD_VILLAGE = "AddVillagedetails";
    public static final String UPLOAD_PHOTO = "SetHandpumpcomplitedinfo"; // Set Hand Pump Photo!
    public static final String APPVERSION_METHOD = "GetVersionDetails";
    public static final String SCHEME_LIST_METHOD = "Displayscheme";
    public static final String UPLOAD_GPS_POINT_METHOD = "InsertGpsPoint";
    public static final String SCHEME_LIST_METHOD1 = "DisplaydivisionScheme";
    public static final String SERVICENAMESPACE1 = "http://gps-service.example/";
    public static final String SERVICEURL3 = "http://gps-service.example/webservice.asmx";

    /**
     * Authenticates a circle user by sending the circle code, user id and password as c_code,
     * cuserid and cuserpassword. Returns one UserInfo per child object of the reply, an empty list
     * when the reply has no children, and null when the call, the transport or the cast of the
     * reply throws.
     */
    public static ArrayList<UserInfo> Login(String CircleCode, String SUser_ID, String SPwd) {
        SoapSerializationEnvelope envelope;
        HttpTransportSE androidHttpTransport;
        SoapObject result, final_object;
        int TotalProperty;
        try {
            String soap_action = SERVICENAMESPACE + AUTHENTICATE_METHOD;
            SoapObject request = new SoapObject(SERVICENAMESPACE, AUTHENTICATE_METHOD);
            request.addProperty("c_code", CircleCode);
            request.addProperty("cuserid", SUser_ID);
            request.addProperty("cuserpassword", SPwd);
            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // Switches ksoap2 to the encoding that ASP.NET .asmx services read, so that the added
            // properties bind to the server's method parameters.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            // Registers UserInfo under its simple class name; the reply below is still walked by
            // hand and each child is converted through the UserInfo constructor.
            envelope.addMapping(SERVICENAMESPACE, UserInfo.USER_CLASS.getSimpleName(), UserInfo.USER_CLASS);
            androidHttpTransport = new HttpTransportSE(SERVICEURL);
            androidHttpTransport.call(soap_action, envelope);
            // The reply must be a complex object; a primitive reply fails this cast inside the
            // try, so the method returns null.
            result = (SoapObject) envelope.getResponse();
        } catch (Exception e) {
            Log.d("message", e.toString());
            return null;
        }
        TotalProperty = result.getPropertyCount();
        ArrayList<UserInfo> uinfolist = new ArrayList<>();
        // Walks the reply's children in order and stops at the first null one. Children that are
        // not SoapObjects are skipped, so three object children give a list of three UserInfo
        // entries.
        for (int ii = 0; ii < TotalProperty; ii++) {
            if (result.getProperty(ii) == null) {
                break;
            }
            Object property = result.getProperty(ii);
            if (property instanceof SoapObject) {
                final_object = (SoapObject) property;
                UserInfo uinfo1 = new UserInfo(final_object);
                uinfolist.add(uinfo1);
            }
        }
        return uinfolist;
    }

    /**
     * District-user login against SERVICEURL2, with the same reply handling as Login: one
     * DistrictUserInfo per child object, an empty list for no children, and null when the call
     * throws.
     */
    public static ArrayList<DistrictUserInfo> DistLogin(String DisCode, String DUser_ID, String DPwd) {
        SoapSerializationEnvelope envelope;
        HttpTransportSE androidHttpTransport;
        SoapObject result, final_object;
        int TotalProperty;
        try {
            String soap_action = SERVICENAMESPACE + AUTHENTICATE_METHOD1;
            SoapObject request = new SoapObject(SERVICENAMESPACE, AUTHENTICATE_METHOD1);
            // The parameter names distcode, userid and userpassword differ from the circle login's
            // names and must match this operation's signature on the server.
            request.addProperty("distcode", DisCode);
            request.addProperty("userid", DUser_ID);
            request.addProperty("userpassword", DPwd);
            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE, DistrictUserInfo.DISTRICTUSERINFO_CLASS.getSimpleName(), DistrictUserInfo.DISTRICTUSERINFO_CLASS);
            androidHttpTransport = new HttpTransportSE(SERVICEURL2);
            androidHttpTransport.call(soap_action, envelope);
            result = (SoapObject) envelope.getResponse();
        } catch (Exception e) {
            Log.d("message", e.toString());
            return null;
        }
        TotalProperty = result.getPropertyCount();
        ArrayList<DistrictUserInfo> uinfolist = new ArrayList<>();
        for (int ii = 0; ii < TotalProperty; ii++) {
            if (result.getProperty(ii) == null) {
                break;
            }
            Object property = result.getProperty(ii);
            if (property instanceof SoapObject) {
                final_object = (SoapObject) property;
                DistrictUserInfo uinfo1 = new DistrictUserInfo(final_object);
                uinfolist.add(uinfo1);
            }
        }
        return uinfolist;
    }

    /**
     * Fetches the divisions for one circle code and returns them as an array sized to the reply's
     * child count, or null when the call fails.
     */
    public static Division[] LoadDivision(String circlecode) {
        String soap_action = SERVICENAMESPACE + DIVISION_LIST_METHOD;
        SoapObject request = new SoapObject(SERVICENAMESPACE, DIVISION_LIST_METHOD);
        request.addProperty("circlecode", circlecode);
        Division[] DivisionList = null;
        SoapObject res1;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE, Division.DIVISION_CLASS.getSimpleName(), Division.DIVISION_CLASS);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(SERVICEURL);
            androidHttpTransport.call(soap_action, envelope);
            res1 = (SoapObject) envelope.getResponse();
        } catch (Exception e) {
            Log.d("message", e.toString());
            return DivisionList;
        }
        int TotalProperty = res1.getPropertyCount();
        // The array keeps the reply's positions because element ii is stored at index ii. A child
        // that is not a SoapObject leaves a null slot, and an early break leaves trailing nulls.
        // For example, four children where the third is a primitive give [d0, d1, null, d3], so
        // callers must skip null entries.
        DivisionList = new Division[TotalProperty];
        for (int ii = 0; ii < TotalProperty; ii++) {
            if (res1.getProperty(ii) == null) {
                break;
            }
            Object property = res1.getProperty(ii);
            if (property instanceof SoapObject) {
                SoapObject final_object = (SoapObject) property;
                Division pl = new Division(final_object);
                DivisionList[ii] = pl;
            }
        }
        return DivisionList;
    }

    /**
     * Fetches the blocks of one district from SERVICEURL2. The result is positional like
     * LoadDivision's, with possible null slots, and it is null on failure; the exception is not
     * logged here.
     */
    public static Block[] LoadBlock(String districtcode) {
        String soap_action = SERVICENAMESPACE + BLOCK_LIST_METHOD1;
        SoapObject request = new SoapObject(SERVICENAMESPACE, BLOCK_LIST_METHOD1);
        request.addProperty("distcode", districtcode);
        Block[] BlockList = null;
        SoapObject res1;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE, Block.BLOCK_CLASS.getSimpleName(), Block.BLOCK_CLASS);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(SERVICEURL2);
            androidHttpTransport.call(soap_action, envelope);
            res1 = (SoapObject) envelope.getResponse();
        } catch (Exception e) {
            return BlockList;
        }
        // Reply children map one-to-one onto array slots; the same null-slot rule as in
        // LoadDivision applies.
        int TotalProperty = res1.getPropertyCount();
        BlockList = new Block[TotalProperty];
        for (int ii = 0; ii < TotalProperty; ii++) {
            if (res1.getProperty(ii) == null) {
                break;
            }
            Object property = res1.getProperty(ii);
            if (property instanceof SoapObject) {
                SoapObject final_object = (SoapObject) property;
                Block pl = new Block(final_object);
                BlockList[ii] = pl;
            }
        }
        return BlockList;
    }

    /**
     * Fetches the panchayats of one block as a positional array, with null slots for non-object
     * children, or null when the call throws.
     */
    public static Panchayat[] LoadPanchayat(String blockcode) {
        String soap_action = SERVICENAMESPACE + PANCHAYAT_LIST_METHOD1;
        SoapObject request = new SoapObject(SERVICENAMESPACE, PANCHAYAT_LIST_METHOD1);
        request.addProperty("blockcode", blockcode);
        Panchayat[] PanchayatList = null;
        SoapObject res1;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE, Panchayat.PANCHAYAT_CLASS.getSimpleName(), Panchayat.PANCHAYAT_CLASS);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(SERVICEURL2);
            androidHttpTransport.call(soap_action, envelope);
            res1 = (SoapObject) envelope.getResponse();
        } catch (Exception e) {
            return PanchayatList;
        }
        int TotalProperty = res1.getPropertyCount();
        PanchayatList = new Panchayat[TotalProperty];
        for (int ii = 0; ii < TotalProperty; ii++) {
            if (res1.getProperty(ii) == null) {
                break;
            }
            Object property = res1.getProperty(ii);
            if (property instanceof SoapObject) {
                SoapObject final_object = (SoapObject) property;
                Panchayat pl = new Panchayat(final_object);
                PanchayatList[ii] = pl;
            }
        }
        return PanchayatList;
    }

    /**
     * Fetches the villages of one panchayat as a positional array, with null slots possible, or
     * null on failure.
     */
    public static Village[] LoadVillage(String panchayatcode) {
        String soap_action = SERVICENAMESPACE + VILLAGE_LIST_METHOD1;
        SoapObject request = new SoapObject(SERVICENAMESPACE, VILLAGE_LIST_METHOD1);
        // The key panchyatcode is sent as written and has to match the server's parameter name for
        // this operation.
        request.addProperty("panchyatcode", panchayatcode);
        Village[] VillageList = null;
        SoapObject res1;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE, Village.VILLAGE_CLASS.getSimpleName(), Village.VILLAGE_CLASS);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(SERVICEURL2);
            androidHttpTransport.call(soap_action, envelope);
            res1 = (SoapObject) envelope.getResponse();
        } catch (Exception e) {
            return VillageList;
        }
        int TotalProperty = res1.getPropertyCount();
        VillageList = new Village[TotalProperty];
        for (int ii = 0; ii < TotalProperty; ii++) {
            if (res1.getProperty(ii) == null) {
                break;
            }
            Object property = res1.getProperty(ii);
            if (property instanceof SoapObject) {
                SoapObject final_object = (SoapObject) property;
                Village pl = new Village(final_object);
                VillageList[ii] = pl;
            }
        }
        return VillageList;
    }

    /**
     * Requests the full circle list with no parameters from SERVICEURL and wraps each child object
     * as a Blocks entry.
     */
    public static ArrayList<Blocks> loadBlockList() {
        String soap_action = SERVICENAMESPACE + BLOCK_LIST_METHOD;
        SoapObject request = new SoapObject(SERVICENAMESPACE, BLOCK_LIST_METHOD);
        ArrayList<Blocks> circleList = null;
        SoapObject res1;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE, Blocks.BLOCKS_CLASS.getSimpleName(), Blocks.BLOCKS_CLASS);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(SERVICEURL);
            androidHttpTransport.call(soap_action, envelope);
            res1 = (SoapObject) envelope.getResponse();
        } catch (Exception e) {
            return circleList;
        }
        int TotalProperty = res1.getPropertyCount();
        // Unlike the array loaders, a list only holds the converted children, so skipped entries
        // leave no gaps. An empty list means the reply had no usable children, and null means the
        // call itself failed.
        circleList = new ArrayList<>();
        for (int ii = 0; ii < TotalProperty; ii++) {
            if (res1.getProperty(ii) == null) {
                break;
            }
            Object property = res1.getProperty(ii);
            if (property instanceof SoapObject) {
                SoapObject final_object = (SoapObject) property;
                Blocks circle = new Blocks(final_object);
                circleList.add(circle);
            }
        }
        return circleList;
    }

    /**
     * Fetches every district from SERVICEURL2 with no parameters and returns a gap-free list, or
     * null on failure.
     */
    public static ArrayList<District> loadDistrictList() {
        String soap_action = SERVICENAMESPACE + DISTRICT_LIST_METHOD1;
        SoapObject request = new SoapObject(SERVICENAMESPACE, DISTRICT_LIST_METHOD1);
        ArrayList<District> districtList = null;
        SoapObject res1;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE, District.DISTRICT_CLASS.getSimpleName(), District.DISTRICT_CLASS);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(SERVICEURL2);
            androidHttpTransport.call(soap_action, envelope);
            res1 = (SoapObject) envelope.getResponse();
        } catch (Exception e) {
            return districtList;
        }
        int TotalProperty = res1.getPropertyCount();
        districtList = new ArrayList<>();
        for (int ii = 0; ii < TotalProperty; ii++) {
            if (res1.getProperty(ii) == null) {
                break;
            }
            Object property = res1.getProperty(ii);
            if (property instanceof SoapObject) {
                SoapObject final_object = (SoapObject) property;
                District district = new District(final_object);
                districtList.add(district);
            }
        }
        return districtList;
    }

    /**
     * Fetches every division from SERVICEURL with no parameters as Division1 entries, the type
     * mapped for this operation, and returns null on failure.
     */
    public static ArrayList<Division1> loadDivisionList() {
        String soap_action = SERVICENAMESPACE + DIVISION_LIST_METHOD1;
        SoapObject request = new SoapObject(SERVICENAMESPACE, DIVISION_LIST_METHOD1);
        ArrayList<Division1> divisionList = null;
        SoapObject res1;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE, Division1.DIVISION1_CLASS.getSimpleName(), Division1.DIVISION1_CLASS);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(SERVICEURL);
            androidHttpTransport.call(soap_action, envelope);
            res1 = (SoapObject) envelope.getResponse();
        } catch (Exception e) {
            return divisionList;
        }
        int TotalProperty = res1.getPropertyCount();
        divisionList = new ArrayList<>();
        for (int ii = 0; ii < TotalProperty; ii++) {
            if (res1.getProperty(ii) == null) {
                break;
            }
            Object property = res1.getProperty(ii);
            if (property instanceof SoapObject) {
                SoapObject final_object = (SoapObject) property;
                Division1 division = new Division1(final_object);
                divisionList.add(division);
            }
        }
        return divisionList;
    }

    /**
     * Fetches the report years from SERVICEURL. The list holds only the object children of the
     * reply, and null means the call failed.
     */
    public static ArrayList<RepYear> loadRepYearList() {
        String soap_action = SERVICENAMESPACE + REPYEAR_LIST_METHOD;
        SoapObject request = new SoapObject(SERVICENAMESPACE, REPYEAR_LIST_METHOD);
        ArrayList<RepYear> repYearList = null;
        SoapObject res1;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE, RepYear.REPYEAR_CLASS.getSimpleName(), RepYear.REPYEAR_CLASS);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(SERVICEURL);
            androidHttpTransport.call(soap_action, envelope);
            res1 = (SoapObject) envelope.getResponse();
        } catch (Exception e) {
            return repYearList;
        }
        int TotalProperty = res1.getPropertyCount();
        repYearList = new ArrayList<>();
        for (int ii = 0; ii < TotalProperty; ii++) {
            if (res1.getProperty(ii) == null) {
                break;
            }
            Object property = res1.getProperty(ii);
            if (property instanceof SoapObject) {
                SoapObject final_object = (SoapObject) property;
                RepYear repYear = new RepYear(final_object);
                repYearList.add(repYear);
            }
        }
        return repYearList;
    }

    /**
     * Fetches the financial years from SERVICEURL as a gap-free list of Fyear, or null when the
     * call throws.
     */
    public static ArrayList<Fyear> loadFYearList() {
        String soap_action = SERVICENAMESPACE + FYEAR_LIST_METHOD;
        SoapObject request = new SoapObject(SERVICENAMESPACE, FYEAR_LIST_METHOD);
        ArrayList<Fyear> FyearList = null;
        SoapObject res1;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE, Fyear.FYEAR_CLASS.getSimpleName(), Fyear.FYEAR_CLASS);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(SERVICEURL);
            androidHttpTransport.call(soap_action, envelope);
            res1 = (SoapObject) envelope.getResponse();
        } catch (Exception e) {
            return FyearList;
        }
        int TotalProperty = res1.getPropertyCount();
        FyearList = new ArrayList<>();
        for (int ii = 0; ii < TotalProperty; ii++) {
            if (res1.getProperty(ii) == null) {
                break;
            }
            Object property = res1.getProperty(ii);
            if (property instanceof SoapObject) {
                SoapObject final_object = (SoapObject) property;
                Fyear fyear = new Fyear(final_object);
                FyearList.add(fyear);
            }
        }
        return FyearList;
    }

    /**
     * Sends one hand-pump completion record to SERVICEURL2. The param array needs at least 19
     * entries: 1–4 are numeric district, block, panchayat and village codes, 5 is the financial
     * year, 6 is tola, 7–9 are the nearby person, their number and the remarks, 10–14 are the five
     * photos, 15 is the pump type, and 16–18 are the maintainer fields.
     */
    public static String Upload(Context context, String... param) {
        SoapSerializationEnvelope envelope;
        HttpTransportSE androidHttpTransport;
        // Pre-set so that any failure returns "0". A short param array or a non-numeric code also
        // ends in the catch, so callers get "0" both on failure and when the server itself replies
        // "0".
        String result = "0";
        try {
            String soap_action = SERVICENAMESPACE + UPLOAD_PHOTO;
            SoapObject request = new SoapObject(SERVICENAMESPACE, UPLOAD_PHOTO);
            // Integer.valueOf throws NumberFormatException on a non-numeric or null code, which
            // aborts the request before anything is sent.
            request.addProperty("Disrict_code", Integer.valueOf(param[1]));
            request.addProperty("Block_code", Integer.valueOf(param[2]));
            request.addProperty("panchayat_code", Integer.valueOf(param[3]));
            request.addProperty("village_code", Integer.valueOf(param[4]));
            request.addProperty("FinYear", param[5]);
            request.addProperty("Nearbyperson", param[7]);
            request.addProperty("nearbypersonno", param[8]);
            request.addProperty("remarks", param[9]);
            // Coordinates are sent as the fixed text "0.00" for both axes rather than taken from
            // param.
            request.addProperty("latitude", "0.00");
            request.addProperty("longititude", "0.00");
            request.addProperty("photo_one", param[10]);
            request.addProperty("photo_two", param[11]);
            request.addProperty("photo_three", param[12]);
            request.addProperty("photo_four", param[13]);
            request.addProperty("photo_five", param[14]);
            request.addProperty("tola", param[6]);
            request.addProperty("MaintainBy", param[16]);
            request.addProperty("MaintainName", param[17]);
            request.addProperty("MaintainMobile", param[18]);
            request.addProperty("HandpumpType", param[15]);
            request.addProperty("pswcode", "PSWCODE_PLACEHOLDER");
            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            androidHttpTransport = new HttpTransportSE(SERVICEURL2);
            androidHttpTransport.call(soap_action, envelope);
            // Whatever the service returns is passed back as text; a null reply makes toString
            // throw, which the catch turns into "0".
            result = envelope.getResponse().toString();
            return result;
        } catch (Exception e) {
            Log.d("message", e.toString());
            return result;
        }
    }

    /**
     * Registers a new panchayat: param[0] is the district name, param[1] the numeric block code
     * and param[2] the panchayat name. Returns the reply text, or "0" when parsing, the call or
     * the reply handling fails.
     */
    public static String UploadPanchayat(Context context, String... param) {
        SoapSerializationEnvelope envelope;
        HttpTransportSE androidHttpTransport;
        String result = "0";
        try {
            String soap_action = SERVICENAMESPACE + UPLOAD_PANCHAYAT;
            SoapObject request = new SoapObject(SERVICENAMESPACE, UPLOAD_PANCHAYAT);
            request.addProperty("panchayat_name", param[2]);
            request.addProperty("block_code", Integer.valueOf(param[1]));
            request.addProperty("district_Name", param[0]);
            // Latitude and longitude are always sent as "0.00".
            request.addProperty("latitude", "0.00");
            request.addProperty("longitude", "0.00");
            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            androidHttpTransport = new HttpTransportSE(SERVICEURL2);
            androidHttpTransport.call(soap_action, envelope);
            result = envelope.getResponse().toString();
            return result;
        } catch (Exception e) {
            Log.d("message", e.toString());
            return result;
        }
    }

    /**
     * Registers a new village: param[0] is the numeric block code, param[1] the numeric panchayat
     * code and param[2] the village name. Coordinates are fixed at "0.00", and the method returns
     * the reply text or "0" on failure.
     */
    public static String UploadVillage(Context context, String... param) {
        SoapSerializationEnvelope envelope;
        HttpTransportSE androidHttpTransport;
        String result = "0";
        try {
            String soap_action = SERVICENAMESPACE + UPLOAD_VILLAGE;
            SoapObject request = new SoapObject(SERVICENAMESPACE, UPLOAD_VILLAGE);
            request.addProperty("village_name", param[2]);
            request.addProperty("panchayat_code", Integer.valueOf(param[1]));
            request.addProperty("vlg_latitude", "0.00");
            request.addProperty("vlg_longitude", "0.00");
            request.addProperty("block_code", Integer.valueOf(param[0]));
            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            androidHttpTransport = new HttpTransportSE(SERVICEURL2);
            androidHttpTransport.call(soap_action, envelope);
            result = envelope.getResponse().toString();
            return result;
        } catch (Exception e) {
            Log.d("message", e.toString());
            return result;
        }
    }

    /**
     * Uploads a division scheme record to SERVICEURL. param needs at least 24 entries: 1–3 are
     * parsed as integers, and 4–23 are sent as text, including four photos at 16 and 18–20 and
     * their dates at 17 and 21–23.
     */
    public static String UploadDivisionSchemeDetails(Context context, String... param) {
        SoapSerializationEnvelope envelope;
        HttpTransportSE androidHttpTransport;
        String result = "0";
        try {
            String soap_action = SERVICENAMESPACE + UPLOAD_METHOD;
            SoapObject request = new SoapObject(SERVICENAMESPACE, UPLOAD_METHOD);
            // A non-numeric division, program or scheme code throws here, before the call, so the
            // method returns "0" without contacting the server.
            request.addProperty("DivCode", Integer.valueOf(param[1]));//Division Code
            request.addProperty("ProgramCode", Integer.valueOf(param[2]));//Program Code
            request.addProperty("SchemCode", Integer.valueOf(param[3]));//Scheme Code
            request.addProperty("DivName", param[4]);
            request.addProperty("SchemName", param[5]);
            request.addProperty("ProgramName", param[6]);
            request.addProperty("Finyear", param[7]);//Fin Year
            request.addProperty("Amount", param[8]);//Amount
            request.addProperty("LatterNo", param[9]);//Sanction letter No.
            request.addProperty("SanctionDate", param[10]);//sanction letter Date
            request.addProperty("SchemStatus", param[11]);//Scheme Status
            request.addProperty("Remarks", param[12]);//Scheme status wise remarks
            request.addProperty("FormID", param[13]);
            request.addProperty("Lat", param[14]);
            request.addProperty("lang", param[15]);
            request.addProperty("photoone", param[16]);
            request.addProperty("photooneDate", param[17]);
            request.addProperty("Phototwo", param[18]);
            request.addProperty("photothree", param[19]);
            request.addProperty("photofour", param[20]);

            request.addProperty("phototwodate", param[21]);
            request.addProperty("photothreedate", param[22]);
            request.addProperty("photofourdate", param[23]);

            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            androidHttpTransport = new HttpTransportSE(SERVICEURL);
            androidHttpTransport.call(soap_action, envelope);
            result = envelope.getResponse().toString();

        } catch (Exception e) {
            Log.d("message", e.toString());
        }
        // The return sits after the catch, so the reply text or the initial "0" is returned on
        // every path.
        return result;
    }

    /**
     * Sends up to ten coordinate pairs for one scheme to SERVICEURL. lat_Long is read by the keys
     * Sid, DivisionId, Latitude1–Latitude10 and Longitude1–Longitude10, and the method returns the
     * reply text or "0".
     */
    public static String UploadGpsPoints(TreeMap<String, String> lat_Long, String pid) {
        String status = "0";
        try {
            // Local aliases for the shared namespace and the primary endpoint.
            String NAMESPACE = SERVICENAMESPACE;
            String URL = SERVICEURL;
            String SOAP_ACTION = NAMESPACE + UPLOAD_GPS_POINT_METHOD;
            SoapObject request = new SoapObject(NAMESPACE, UPLOAD_GPS_POINT_METHOD);
            request.addProperty("_SchemeID", lat_Long.get("Sid"));
            request.addProperty("_DivisionId", lat_Long.get("DivisionId"));
            // Up to ten latitude/longitude pairs are sent per scheme
            for (int i = 1; i <= 10; i++) {
                String lat = "Latitude" + i;
                String longt = "Longitude" + i;
                // For i = 3 this reads the map keys "Latitude3" and "Longitude3" and sends them as
                // "_Latitude3" and "_Longitude3". A missing key yields null from the TreeMap, so
                // that pair is still added, with a null value.
                request.addProperty("_Latitude" + i, lat_Long.get(lat));
                request.addProperty("_Longitude" + i, lat_Long.get(longt));
            }
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;

            envelope.setOutputSoapObject(request);

            HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
            androidHttpTransport.call(SOAP_ACTION, envelope);

            // The reply is kept as text only; a null reply throws inside the try and leaves status
            // at "0".
            status = envelope.getResponse().toString();

        } catch (Exception ex) {
            Log.d("message", ex.toString());
        }
        return status;
    }

    /**
     * Sends the installed version and app id to SERVICEURL2 and builds a VersionInfo from the
     * first child object of the reply only, ignoring any later children.
     */
    public static VersionInfo CheckVersion(String version, String appid) {
        SoapSerializationEnvelope envelope;
        HttpTransportSE androidHttpTransport;
        SoapObject result, final_object;
        VersionInfo uinfo = null;
        try {
            String soap_action = SERVICENAMESPACE + APPVERSION_METHOD;
            SoapObject request = new SoapObject(SERVICENAMESPACE, APPVERSION_METHOD);
            request.addProperty("version", version);
            request.addProperty("appid", appid);
            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE, VersionInfo.VersionInfo_CLASS.getSimpleName(), VersionInfo.VersionInfo_CLASS);
            androidHttpTransport = new HttpTransportSE(SERVICEURL2);
            androidHttpTransport.call(soap_action, envelope);
            result = (SoapObject) envelope.getResponse();
            result.getPropertyCount();
            // If the reply has no children or its first child is not a SoapObject, this line
            // throws, the catch logs it and uinfo stays null, so callers must treat null as "no
            // version information".
            final_object = (SoapObject) result.getProperty(0);
            uinfo = new VersionInfo(final_object);
        } catch (Exception e) {
            Log.d("message", e.toString());
        }
        return uinfo;
    }
}
