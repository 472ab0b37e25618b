/*
 * Carries a panchayat's code and name, built from a SOAP reply or through the setters. It maps
 * those two strings to ksoap2 property indexes 0 and 1, and getProperty, setProperty and
 * getPropertyInfo all use that same order. The block code sits outside the mapping and is set only
 * through setBlockCode.
 */
package com.selteza.app.entity.handpumpmonitoring;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class Panchayat implements KvmSerializable{
	public static Class<Panchayat> PANCHAYAT_CLASS = Panchayat.class;
	private String _PanchayatCode = "";
	private String _PanchayatName ="";
	private String _BlockCode = "";
	public Panchayat()
	{
		
	}
	public Panchayat(SoapObject obj)
	{
		// The reply keys are read exactly as "panchyatcode" and "panchyatname", and they must
		// match what the service sends.
		this._PanchayatCode = obj.getProperty("panchyatcode").toString();
		this._PanchayatName = obj.getProperty("panchyatname").toString();
	}
	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public Object getProperty(int arg0) {
		// Any index other than 0 or 1 falls through the switch, so null is returned.
		Object object = null;
		switch (arg0)
		{
			case 0:
				object = this._PanchayatCode;
				break;
			case 1:
				object = this._PanchayatName;
				break;
		}
		return object;
	}

	@Override
	public void setProperty(int index, Object obj) {
		switch (index)
		{
		case 0:
			this._PanchayatCode = obj.toString();
			break;
		case 1:
			this._PanchayatName = obj.toString();
			break;
		}
		
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		switch (index)
		{
			case 0:
				info.name = "_PanchayatCode";
				info.type = PropertyInfo.STRING_CLASS;
				break;
			case 1:
				info.name = "_PanchayatName";
				info.type = PropertyInfo.STRING_CLASS;
				break;
		}
		
	}

	public String getPanchayatCode() {
		return _PanchayatCode;
	}

	public void setPanchayatCode(String _PanchayatCode) {
		this._PanchayatCode = _PanchayatCode;
	}

	public String getPanchayatName() {
		return _PanchayatName;
	}

	public void setPanchayatName(String _PanchayatName) {
		this._PanchayatName = _PanchayatName;
	}
	public String getBlockCode() {
		return _BlockCode;
	}

	public void setBlockCode(String _BlockCode) {
		this._BlockCode = _BlockCode;
	}

}
