/*
 * Holds one user's district code, user id, password and user type, read from a SOAP response and
 * upper-cased on the way in, plus last-visit values set only through setters. The accessors use
 * names like UserID, DistrictCode, Password and Role rather than the field names. The ksoap2 hooks
 * return null, change nothing and leave the PropertyInfo untouched.
 */
package com.selteza.app.entity.handpumpmonitoring;

import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class DistrictUserInfo implements KvmSerializable, Serializable {

	public static Class<DistrictUserInfo> DISTRICTUSERINFO_CLASS = DistrictUserInfo.class;
	private String discode;
	private String disuserid;
	private String dispassword;
	/**
	 * Exposed as get_Role and set_Role, not under its own name.
	 */
	private String disusertype;
	/**
	 * Neither constructor sets _LastVisited or _LastVisitedOn, so both start null and are set only
	 * by their setters.
	 */
	private String _LastVisited;
	private Date _LastVisitedOn;

	public DistrictUserInfo() {
		discode = "";
		disuserid = "";
		dispassword = "";
		disusertype = "";
	}

	public DistrictUserInfo(SoapObject user) {

		// Every value goes through toUpperCase, the password as well, so "abc" from the response
		// is stored as "ABC", and comparisons against these fields must use upper case or ignore
		// case.
		discode = user.getProperty("distcode").toString().toUpperCase();
		disuserid = user.getProperty("userid").toString().toUpperCase();
		dispassword = user.getProperty("userpassword").toString().toUpperCase();
		disusertype = user.getProperty("usertype").toString().toUpperCase();
	}

	public Object getProperty(int index) {
		return null;
	}

	public int getPropertyCount() {
		return 4;
	}

	public void getPropertyInfo(int index, Hashtable properties,
			PropertyInfo pi) {

	}

	public void setProperty(int index, Object value) {

	}

	public String get_UserID() {
		return disuserid;
	}

	/**
	 * Setters store values as given, without upper-casing, so a value set here can differ in case
	 * from one read by the SOAP constructor.
	 */
	public void set_UserID(String disuserid) {
		this.disuserid = disuserid;
	}

	public String get_DistrictCode() {
		return discode;
	}

	public void set_DistrictCode(String discode) {
		this.discode = discode;
	}

	public String get_Password() {
		return dispassword;
	}

	public void set_Password(String dispassword) {
		this.dispassword = dispassword;
	}

	public String get_Role() {
		return disusertype;
	}

	public void set_Role(String disusertype) {
		this.disusertype = disusertype;
	}

	public Date get_LastVisitedOn() {
		return _LastVisitedOn;
	}

	public void set_LastVisitedOn(Date _LastVisitedOn) {
		this._LastVisitedOn = _LastVisitedOn;
	}

	public String get_LastVisited() {
		return _LastVisited;
	}

	public void set_LastVisited(String _LastVisited) {
		this._LastVisited = _LastVisited;
	}

}
