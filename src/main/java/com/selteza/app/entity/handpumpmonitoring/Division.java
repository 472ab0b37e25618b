/*
 * Holds one division as an id, a name and a circle code. The id and name come from the SOAP keys
 * "circledivcode" and "circledivname", and the circle code comes only from setCircleCode. It
 * implements java.io.Serializable, and its ksoap2 hooks report zero properties, so none of its
 * fields go through them.
 */
package com.selteza.app.entity.handpumpmonitoring;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class Division implements KvmSerializable, Serializable {

	private static final long serialVersionUID = 1L;
	public static Class<Division> DIVISION_CLASS = Division.class;
	private String _divisionName;
	/**
	 * Neither constructor reads this field, so it stays null until setCircleCode is called.
	 */
	private String _CircleCode;

	private String _divisionId;

	/**
	 * Only the name gets an empty default; the id and the circle code stay null.
	 */
	public Division() {
		_divisionName = "";
	}

	/**
	 * "circledivcode" becomes the id and "circledivname" the name; no circle code is taken from
	 * the response.
	 */
	public Division(SoapObject obj) {
		_divisionId = obj.getProperty("circledivcode").toString();

		_divisionName = obj.getProperty("circledivname").toString();

	}

	public String get_divisionName() {
		return _divisionName;
	}

	public void set_divisionName(String _divisionName) {
		this._divisionName = _divisionName;
	}

	public String get_divisionId() {
		return _divisionId;
	}

	public void set_divisionId(String _divisionId) {
		this._divisionId = _divisionId;
	}

	public String getCircleCode() {
		return _CircleCode;
	}

	public void setCircleCode(String _CircleCode) {
		this._CircleCode = _CircleCode;
	}

	public Object getProperty(int index) {
		return null;
	}

	public int getPropertyCount() {

		return 0;
	}

	public void getPropertyInfo(int index, Hashtable properties,
			PropertyInfo pi) {

	}

	public void setProperty(int index, Object value) {

	}

}
