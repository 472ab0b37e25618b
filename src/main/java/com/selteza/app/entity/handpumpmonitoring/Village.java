/*
 * Carries a village's code and name, taken from a SOAP reply or the setters, and maps them to
 * ksoap2 property indexes 0 and 1 in the same order across getProperty, setProperty and
 * getPropertyInfo. The panchayat code is a separate field outside that mapping. It defaults to an
 * empty string and is set only through setPanchayatCode.
 */
package com.selteza.app.entity.handpumpmonitoring;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class Village implements KvmSerializable{

	public static Class<Village> VILLAGE_CLASS = Village.class;
	private String _VillageCode = "";
	private String _VillageName ="";
	private String PanchayatCode = "";
	public Village()
	{
		
	}
	/**
	 * The keys are read with this exact casing, "Villagecode" and "VillageName", and both must be
	 * present because toString is called on each.
	 */
	public Village(SoapObject obj)
	{
		this._VillageCode = obj.getProperty("Villagecode").toString();
		this._VillageName = obj.getProperty("VillageName").toString();
	}
	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public Object getProperty(int arg0) {
		// For an index beyond 1, object stays null and null is returned.
		Object object = null;
		switch (arg0)
		{
			case 0:
				object = this._VillageCode;
				break;
			case 1:
				object = this._VillageName;
				break;
		}
		return object;
	}

	@Override
	public void setProperty(int index, Object obj) {
		switch (index)
		{
		case 0:
			this._VillageCode = obj.toString();
			break;
		case 1:
			this._VillageName = obj.toString();
			break;
		}
		
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		switch (index)
		{
			case 0:
				info.name = "_VillageCode";
				info.type = PropertyInfo.STRING_CLASS;
				break;
			case 1:
				info.name = "_VillageName";
				info.type = PropertyInfo.STRING_CLASS;
				break;
		}
		
	}

	public String getVillageCode() {
		return _VillageCode;
	}

	public void setVillageCode(String _VillageCode) {
		this._VillageCode = _VillageCode;
	}
	
	public String getPanchayatCode() {
		return PanchayatCode;
	}

	public void setPanchayatCode(String PanchayatCode) {
		this.PanchayatCode = PanchayatCode;
	}


	public String getVillageName() {
		return _VillageName;
	}

	public void setVillageName(String _VillageName) {
		this._VillageName = _VillageName;
	}

}
