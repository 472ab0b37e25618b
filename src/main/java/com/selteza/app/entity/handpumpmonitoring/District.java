/*
 * Holds one district as an id and a name, filled from the SOAP keys "Distcode" and "Distname" or
 * through setters. It also implements java.io.Serializable, so it can be written as a Java object,
 * while its ksoap2 hooks expose no field values.
 */
package com.selteza.app.entity.handpumpmonitoring;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class District implements KvmSerializable, Serializable {

	private static final long serialVersionUID = 1L;
	public static Class<District> DISTRICT_CLASS = District.class;
	private String _districtName;
	private String _districtId;

	/**
	 * Only the name gets an empty default; the id stays null until set_districtId is called.
	 */
	public District() {
		_districtName = "";
	}

	/**
	 * "Distcode" goes into the id and "Distname" into the name; the keys are fixed strings, so a
	 * change on the server side needs a change here.
	 */
	public District(SoapObject user) {
		_districtId = user.getProperty("Distcode").toString();
		_districtName = user.getProperty("Distname").toString();
	}

	public String get_districtName() {
		return _districtName;
	}

	public void set_districtName(String _districtName) {
		this._districtName = _districtName;
	}

	public String get_districtId() {
		return _districtId;
	}

	public void set_districtId(String _districtId) {
		this._districtId = _districtId;
	}

	public Object getProperty(int index) {
		return null;
	}

	public int getPropertyCount() {
		return 2;
	}

	public void getPropertyInfo(int index, Hashtable properties,
			PropertyInfo pi) {

	}

	public void setProperty(int index, Object value) {

	}

}
