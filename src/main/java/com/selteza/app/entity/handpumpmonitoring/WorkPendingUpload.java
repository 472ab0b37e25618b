/*
 * Holds one survey record waiting to be uploaded. It stores district, block, panchayat and village
 * codes and names, the reporting month, financial year and scheme, and GPS coordinates as strings.
 * It also holds up to four photos, each with its own date string. The class is plain
 * Java-serializable and has no logic beyond its accessors. PendingUploadsAdapter reads the block,
 * panchayat and village names and the first photo to draw each row.
 */
package com.selteza.app.entity.handpumpmonitoring;

import java.io.Serializable;

public class WorkPendingUpload implements Serializable {
	public static Class<WorkPendingUpload> WORKPENDINGUPLOAD_CLASS = WorkPendingUpload.class;

	/**
	 * This id and every other field without an initializer stays null until its setter is called.
	 */
	private String _id;
	private String discode;
	private String disname;
	private String blockcode;
	private String blockname;
	private String panchayatcode;
	private String panchayatname;
	private String villagecode;
	private String villagename;
	private String spinnerrepmon;
	private String spinnerfy;
	private String schemeid;
	private String schemename;
	/**
	 * The coordinates default to empty strings, so a record with no position set returns "" rather
	 * than null.
	 */
	private String _Latitude = "";
	private String _Longitude = "";

	/**
	 * Each photo slot starts null, while its date string starts empty. When the first slot is
	 * still null, the adapter catches the failure and shows no thumbnail.
	 */
	private byte[] _Photo = null;
	private String _PhotoDate = "";

	private byte[] _Photo2 = null;
	private String _PhotoDate2 = "";

	private byte[] _Photo3 = null;
	private String _PhotoDate3 = "";

	private byte[] _Photo4 = null;
	private String _PhotoDate4 = "";

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	/**
	 * The accessor names do not follow the field names; the district code is stored in discode and
	 * the district name in disname.
	 */
	public String getDistCode() {
		return discode;
	}

	public void setDistCode(String discode) {
		this.discode = discode;
	}

	public String getDistName() {
		return disname;
	}

	public void setDistName(String disname) {
		this.disname = disname;
	}

	public String getBlockname() {
		return blockname;
	}

	public void setBlockname(String blockname) {
		this.blockname = blockname;
	}

	public String getPanchayatname() {
		return panchayatname;
	}

	public void setPanchayatname(String panchayatname) {
		this.panchayatname = panchayatname;
	}

	public String getvillagecode() {
		return villagecode;
	}

	public void setvillagecode(String villagecode) {
		this.villagecode = villagecode;
	}

	public String getvillagename() {
		return villagename;
	}

	public void setvillagename(String villagename) {
		this.villagename = villagename;
	}

	/**
	 * The month is stored in spinnerrepmon, and the financial year read by getfyyear is stored in
	 * spinnerfy.
	 */
	public String getrepmonth() {
		return spinnerrepmon;
	}

	public void setrepmonth(String spinnerrepmon) {
		this.spinnerrepmon = spinnerrepmon;
	}

	public String getfyyear() {
		return spinnerfy;
	}

	public void setfyyear(String spinnerfy) {
		this.spinnerfy = spinnerfy;
	}

	public String getschemeid() {
		return schemeid;
	}

	public void setschemeid(String schemeid) {
		this.schemeid = schemeid;
	}

	public String getschemename() {
		return schemename;
	}

	public void setschemename(String schemename) {
		this.schemename = schemename;
	}

	public String get_Latitude() {
		return _Latitude;
	}

	public void set_Latitude(String _Latitude) {
		this._Latitude = _Latitude;
	}

	public String get_Longitude() {
		return _Longitude;
	}

	public void set_Longitude(String _Longitude) {
		this._Longitude = _Longitude;
	}

	/**
	 * Returns the stored array itself, so writing into the returned bytes changes the record's
	 * photo.
	 */
	public byte[] get_Photo() {
		return _Photo;
	}

	/**
	 * Keeps a reference to the caller's array without copying it, so the caller must not refill
	 * that array for another photo afterwards.
	 */
	public void set_Photo(byte[] _Photo) {
		this._Photo = _Photo;
	}

	public String get_PhotoDate() {
		return _PhotoDate;
	}

	public void set_PhotoDate(String _PhotoDate) {
		this._PhotoDate = _PhotoDate;
	}

	/**
	 * The second to fourth photo slots behave like the first: the array is shared by reference,
	 * and a slot stays null until it is set.
	 */
	public byte[] get_Photo2() {
		return _Photo2;
	}

	public void set_Photo2(byte[] _Photo2) {
		this._Photo2 = _Photo2;
	}

	public String get_PhotoDate2() {
		return _PhotoDate2;
	}

	public void set_PhotoDate2(String _PhotoDate2) {
		this._PhotoDate2 = _PhotoDate2;
	}

	public byte[] get_Photo3() {
		return _Photo3;
	}

	public void set_Photo3(byte[] _Photo3) {
		this._Photo3 = _Photo3;
	}

	public String get_PhotoDate3() {
		return _PhotoDate3;
	}

	public void set_PhotoDate3(String _PhotoDate3) {
		this._PhotoDate3 = _PhotoDate3;
	}

	public byte[] get_Photo4() {
		return _Photo4;
	}

	public void set_Photo4(byte[] _Photo4) {
		this._Photo4 = _Photo4;
	}

	public String get_PhotoDate4() {
		return _PhotoDate4;
	}

	public void set_PhotoDate4(String _PhotoDate4) {
		this._PhotoDate4 = _PhotoDate4;
	}

}
