/*
 * Holds a reporting year's code and display name, built from a SOAP reply's repyearcode and
 * repyearname properties or through the setters. Both fields default to empty strings. The
 * KvmSerializable methods report zero properties, so ksoap2 finds nothing to write from this
 * class.
 */
package com.selteza.app.entity.handpumpmonitoring;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class RepYear implements KvmSerializable, Serializable {

	private static final long serialVersionUID =  1L;
	public static Class<RepYear> REPYEAR_CLASS = RepYear.class;
	private String _repYearId="";
	private String _repYearName="";

	public RepYear()
	{
		
	}
	
	/**
	 * Both values pass through toString, so the reply must contain both properties for
	 * construction to succeed.
	 */
	public RepYear(SoapObject obj)
	{
		this._repYearId = obj.getProperty("repyearcode").toString();
		this._repYearName = obj.getProperty("repyearname").toString();
	}

	public String get_repYearName() {
		return _repYearName;
	}
	
	public void set_repYearName(String _repYearName) {
		this._repYearName = _repYearName;
	}
	public String get_repYearId() {
		return _repYearId;
	}
	public void set_repYearId(String _repYearId) {
		this._repYearId = _repYearId;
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
