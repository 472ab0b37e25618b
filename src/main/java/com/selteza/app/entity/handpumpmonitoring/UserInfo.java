/*
 * Holds a block-level user's login record, made up of block code, user id, password and user type,
 * which are upper-cased when read from a SOAP reply. It also keeps a last-visit Date and string
 * that only the setters fill. The KvmSerializable methods report five properties but return no
 * values and accept none.
 */
package com.selteza.app.entity.handpumpmonitoring;


import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class UserInfo implements KvmSerializable,Serializable {
	
	public static Class<UserInfo> USER_CLASS = UserInfo.class;
	private String blockcode ="";
	private String cuserid = "";
	private String cpassword = "";
	private String cusertype ="";
	/**
	 * Both last-visit fields stay null until their setters run, because neither constructor sets
	 * them.
	 */
	private Date _LastVisitedOn;
	private String _LastVisited;

	public UserInfo()
	{
		
	}
	
	/**
	 * The block code is read from the reply's "divcode" property, the same key DivisionUserInfo
	 * uses for its division code. All four values are upper-cased, so "blk01" becomes "BLK01".
	 */
	public UserInfo(SoapObject obj)
	{
		this.blockcode = obj.getProperty("divcode").toString().toUpperCase();
		this.cuserid = obj.getProperty("userid").toString().toUpperCase();
		this.cpassword = obj.getProperty("password").toString().toUpperCase();
		this.cusertype = obj.getProperty("usertype").toString().toUpperCase();
	}

	@Override
	public int getPropertyCount() {
		return 5;
	}

	@Override
	public Object getProperty(int arg0) {
		return null;
	}

	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {
		
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
		
	}
	
	public String get_UserID() {
		return cuserid;
	}

	public void set_UserID(String cuserid) {
		this.cuserid = cuserid;
	}
	
	public String get_blockcode() {
		return blockcode;
	}

	public void set_blockcode(String blockcode) {
		this.blockcode = blockcode;
	}
	
	public String get_Password() {
		return cpassword;
	}

	public void set_Password(String cpassword) {
		this.cpassword = cpassword;
	}

	/**
	 * Returns the user type as stored, which is upper case when it came from a reply.
	 */
	public String get_Role() {
		return cusertype;
	}

	public void set_Role(String cusertype) {
		this.cusertype = cusertype;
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
