/*
 * Holds a division's code and name, filled either through the setters or from a SOAP reply whose
 * DivCode and DivName properties are read as strings. The KvmSerializable methods report zero
 * properties and return or set nothing, so ksoap2 finds no fields to write from an instance.
 */
package com.selteza.app.entity.handpumpmonitoring;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class Division1 implements KvmSerializable, Serializable {
private static final long serialVersionUID =  1L;
	public static Class<Division1> DIVISION1_CLASS = Division1.class;
	/**
	 * Defaults to an empty string, so a default-constructed instance returns "" for the name; the
	 * id has no default and stays null until it is set.
	 */
	private String _divisionName="";
	private String _divisionId;
	private String _CircleCode;
	
	public Division1()
	{
		
	}
	
	/**
	 * toString is called on each looked-up value, so the reply must carry both DivCode and DivName
	 * for construction to succeed.
	 */
	public Division1(SoapObject obj)
	{
		this._divisionId = obj.getProperty("DivCode").toString();
		this._divisionName = obj.getProperty("DivName").toString();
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

	@Override
	public Object getProperty(int index) {
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 0;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable info,
			PropertyInfo propertyInfo) {
		
	}

	@Override
	public void setProperty(int index, Object value) {
		
	}
	
}
