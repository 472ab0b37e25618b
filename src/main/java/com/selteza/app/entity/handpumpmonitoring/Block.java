/*
 * Holds one block as a code and name pair, filled from a SOAP response object or through setters,
 * and exposes both strings to ksoap2 through index-based property methods. Index 0 is the code and
 * index 1 is the name in getProperty, setProperty and getPropertyInfo, and getPropertyCount
 * reports 2 to match. The district code sits beside them but is reached only through its own
 * accessors, never through an index.
 */
package com.selteza.app.entity.handpumpmonitoring;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class Block  implements KvmSerializable{
	public static Class<Block> BLOCK_CLASS = Block.class;
	private String _BlockCode;
	private String _BlockName;
	/**
	 * Initialized at the declaration so both constructors start with an empty string; the SOAP
	 * constructor reads no district key, so this stays empty until setDistrictCode is called.
	 */
	private String _DistrictCode = "";

	public Block() {
		_BlockCode = "";
		_BlockName = "";
	}

	/**
	 * Reads the keys "Blockcode" and "Blockname", while getPropertyInfo reports "_BlockCode" and
	 * "_BlockName", so incoming and outgoing names must be changed separately.
	 */
	public Block(SoapObject user) {
		_BlockCode = user.getProperty("Blockcode").toString();
		_BlockName = user.getProperty("Blockname").toString();
	}

	/**
	 * Must equal the number of indices handled by the switches below; an index with no case reads
	 * back as null and is ignored on write.
	 */
	public int getPropertyCount() {
		return 2;
	}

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
	 * A null value throws NullPointerException at toString.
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

	public String getDistrictCode() {
		return _DistrictCode;
	}

	public void setDistrictCode(String _DistrictCode) {
		this._DistrictCode = _DistrictCode;
	}

}
