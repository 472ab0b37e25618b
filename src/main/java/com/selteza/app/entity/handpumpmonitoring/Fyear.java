/*
 * Holds one string read from the FinYear property of a ksoap2 SoapObject and exposes it through
 * getFy and setFy. Its four KvmSerializable methods report zero properties and ignore every index,
 * so only the Java field carries the value.
 */
package com.selteza.app.entity.handpumpmonitoring;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class Fyear implements KvmSerializable, Serializable {

	private static final long serialVersionUID =  1L;
	public static Class<Fyear> FYEAR_CLASS = Fyear.class;
	/**
	 * Starts as an empty string, so an instance made with the no-argument constructor returns ""
	 * from getFy, not null.
	 */
	private String _fy="";

	public Fyear()
	{
		
	}
	
	public Fyear(SoapObject obj)
	{
		// toString is called on whatever getProperty returns, so the SoapObject must carry a
		// non-null FinYear value.
		this._fy = obj.getProperty("FinYear").toString();
	}

	public String getFy() {
		return _fy;
	}

	public void setFy(String _fy) {
		this._fy = _fy;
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
