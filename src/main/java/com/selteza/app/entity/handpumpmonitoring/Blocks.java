/*
 * Holds a code and name pair read from the SOAP keys "circlecode" and "circlename", and exposes
 * them to ksoap2 in the same index layout as Block: 0 is the code and 1 is the name. There is no
 * district code here.
 */
package com.selteza.app.entity.handpumpmonitoring;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class Blocks  implements KvmSerializable{
	public static Class<Blocks> BLOCKS_CLASS = Blocks.class;
	private String _BlockCode;
	private String _BlockName;
	

	public Blocks() {
		_BlockCode = "";
		_BlockName = "";
	}

	/**
	 * Stores the values under "circlecode" and "circlename" in the block fields, while
	 * getPropertyInfo reports "_BlockCode" and "_BlockName", so the incoming and outgoing names
	 * differ.
	 */
	public Blocks(SoapObject user) {
		_BlockCode = user.getProperty("circlecode").toString();
		_BlockName = user.getProperty("circlename").toString();
	}

	public int getPropertyCount() {
		return 2;
	}

	/**
	 * Returns null for any index other than 0 or 1.
	 */
	public Object getProperty(int index) {
		Object object = null;
		switch (index) {
		case 0:
			object = _BlockCode;
			break;
		case 1:
			object = _BlockName;
			break;
		default:
			break;
		}
		return object;
	}

	/**
	 * A null value throws NullPointerException at toString, and indices outside 0 and 1 change
	 * nothing.
	 */
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			_BlockCode = value.toString();
			break;
		case 1:
			_BlockName = value.toString();
			break;
		default:
			break;
		}
	}

	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo pi) {
		switch (index) {
		case 0:
			pi.name = "_BlockCode";
			pi.type = PropertyInfo.STRING_CLASS;
			break;
		case 1:
			pi.name = "_BlockName";
			pi.type = PropertyInfo.STRING_CLASS;
			break;
		default:
			break;
		}
	}

	public String getBlockCode() {
		return _BlockCode;
	}

	public void setBlockCode(String _BlockCode) {
		this._BlockCode = _BlockCode;
	}

	public String getBlockName() {
		return _BlockName;
	}

	public void setBlockName(String _BlockName) {
		this._BlockName = _BlockName;
	}

	
}
