/*
 * Holds one division user's login record, made up of division code, user id, password and user
 * type, taken from a SOAP reply and upper-cased. It also keeps a last-visit time as both a Date
 * and a string, and only the setters fill these. The accessor names differ from the fields:
 * get_DistrictCode returns the division code and get_Role returns the user type. The
 * KvmSerializable methods report four properties but return no values and set nothing.
 */
package com.selteza.app.entity.handpumpmonitoring;

import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class DivisionUserInfo  implements KvmSerializable,Serializable {
	
public static Class<DivisionUserInfo> DIVISIONUSERINFO_CLASS = DivisionUserInfo.class;
	
	
	private String divcode ="";
	private String divuserid = "";
	private String divpassword = "";
	private String divusertype ="";
	/**
	 * No constructor touches either last-visit field, so both stay null until their setters are
	 * called.
	 */
	private Date _LastVisitedOn;
	private String _LastVisited;

	public DivisionUserInfo()
	{
		
	}
	
	/**
	 * Reads the divcode, userid, password and usertype properties, and each one is upper-cased, so
	 * "abc1" is stored as "ABC1". Any comparison against these stored values has to use upper-case
	 * text.
	 */
	public DivisionUserInfo(SoapObject obj)
	{
		this.divcode = obj.getProperty("divcode").toString().toUpperCase();
		this.divuserid = obj.getProperty("userid").toString().toUpperCase();
		this.divpassword = obj.getProperty("password").toString().toUpperCase();
		this.divusertype = obj.getProperty("usertype").toString().toUpperCase();
	}
	

	@Override
	public Object getProperty(int index) {
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 4;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable info,
			PropertyInfo propertyInfo) {
		
	}

	@Override
	public void setProperty(int index, Object value) {
		
	}
	
	public String get_UserID() {
		return divuserid;
	}

	public void set_UserID(String divuserid) {
		this.divuserid = divuserid;
	}
	
	public String get_DistrictCode() {
		return divcode;
	}

	public void set_DistrictCode(String divcode) {
		this.divcode = divcode;
	}
	
	public String get_Password() {
		return divpassword;
	}

	public void set_Password(String divpassword) {
		this.divpassword = divpassword;
	}

	public String get_Role() {
		return divusertype;
	}

	public void set_Role(String divusertype) {
		this.divusertype = divusertype;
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
