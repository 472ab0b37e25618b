/*
 * Implements KvmSerializable and Serializable but holds no fields. The constructor takes a
 * SoapObject and reads nothing from it, and the KvmSerializable methods return null or zero or do
 * nothing.
 */
package com.selteza.app.entity.handpumpmonitoring;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VersionInfo implements KvmSerializable, Serializable {

	private static final long serialVersionUID =  1L;
	public static Class<VersionInfo> VersionInfo_CLASS = VersionInfo.class;

	public VersionInfo(SoapObject obj)
	{
		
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
