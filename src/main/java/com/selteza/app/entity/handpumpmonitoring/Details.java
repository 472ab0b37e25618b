/*
 * Carries one report record as plain String fields: location codes and names, a month, a financial
 * year, an id and a long list of form values. Values move in and out only through getter and
 * setter pairs. Each pair only stores or returns its field, with no parsing, trimming or checks,
 * so numeric-looking entries stay text and unset ones stay null. The ksoap2 hooks read and write
 * none of these fields, and the SOAP constructor reads nothing from its argument, so a record
 * built from a response starts empty and must be filled through setters before any getter returns
 * data.
 */
package com.selteza.app.entity.handpumpmonitoring;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class Details implements  KvmSerializable{
	public static Class<Details> HANDPUMP_CLASS = Details.class;
	/**
	 * District, block, panchayat and village each keep a code and a name in separate fields with
	 * separate setters, so nothing here keeps a code matched to its name; callers that change one
	 * must set the other too.
	 */
	private String discode;
	private String disname;
	private String blockcode;
	private String blockname;
	private String panchayatcode;
	private String panchayatname;
	private String villagecode;
	private String villagename;
	/**
	 * Fields from here to edwalkofpride are independent Strings; nothing in this class converts
	 * them, so callers needing numbers must parse them and handle null or non-numeric text
	 * themselves.
	 */
	private String mousigngpspinner;
	private String suporgorenspinner;
	private String edannualaction;
	private String ednoofgp;
	private String ednoofward;
	private String edestfund;
	private String edindhouse;
	private String edcomsan;
	private String edsolliq;
	private String edestfundk;
	private String edtotcommot;
	private String edtotmottrn;
	private String ednoofcom;
	private String edtotbenhh;
	private String ednooftmas;
	private String ednoofhord;
	private String ednoofwall;
	private String ednoofslogan;
	private String ednoofnukad;
	private String edopendef;
	private String edtotamtrel;
	/**
	 * edtotamtrel and the numbered edtotamtrel1 to edtotamtrel3 are four separate fields, each
	 * with its own getter and setter, not an indexed list; another entry would need a new field
	 * and a new accessor pair.
	 */
	private String edtotamtrel1;
	private String edtotamtrel2;
	private String edtotamtrel3;
	/**
	 * educrev1 to educrev3 follow the same pattern of three separate fields rather than one
	 * collection.
	 */
	private String educrev1;
	private String educrev2;
	private String educrev3;
	private String ednonfocusgp;
	private String edfocusgp;
	private String edhouserecv;
	private String edhouserep;
	private String edtotplan;
	private String edtotamtrels;
	private String edestcostslwm;
	private String edfundspent;
	private String edamtrelcsc;
	private String ednoofwardachodf;
	private String edwalkofpride;
	
	/**
	 * Fields from here to spinnerfy are also plain Strings, handled in the same unchecked way as
	 * those above; id and the month and year fields sit among them.
	 */
	private String suporgspinners;
	private String gplevelspinners;
	private String allprispinners;
	private String awwspinners;
	private String comspinner;
	private String baselineSpinner;
	private String spinnerphyver;
	private String spinnerbaselinemis;
	private String spinnersupchain;
	private String spinnerrsm;
	private String spinnermas;
	private String spinnerutilcer;
	private String spinnerihhl;
	private String spinnerfundrel;
	private String spinnerslwmplan;
	private String spinnercomsancomprop;
	private String spinnercscoper;
	private String spinnercscinuse;
	private String spinnergpachopeddef;
	/**
	 * Read and written through getid and setid, all lowercase, unlike the district accessors.
	 */
	private String id;
	/**
	 * spinnerrepmon and spinnerfy are exposed as getrepmonth/setrepmonth and getfyyear/setfyyear,
	 * so a search by field name will not find their accessors.
	 */
	private String spinnerrepmon;
	private String spinnerfy;
	
	
		

	/**
	 * Sets nothing, so every field starts null, not empty as in Block.
	 */
	public Details() {
		
	}
	
	
	/**
	 * Takes a SOAP response but reads no property from it, so the result is the same as the
	 * no-argument constructor; any values from the response must be copied in through setters.
	 */
	public Details(SoapObject user) {	
	}
	

	public int getPropertyCount() {
		return 18;
	}

	public Object getProperty(int index) {
	
		return 0;
	}

	public void setProperty(int index, Object value) {
		
	}

	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo pi) {

		
	}
	
	public String getid() {
        return id;
    }
	
	public void setid(String id) {
        this.id =id;
    }

	
	/**
	 * The district accessors use the names DistCode and DistName, while the fields are discode and
	 * disname.
	 */
	public String getDistCode() {
        return discode;
    }
	
	public void setDistCode(String discode) {
        this.discode =discode;
    }

	public String getDistName() {
		return disname;
	}
	
	public void setDistName(String disname) {
		   this.disname =disname;
	}
	
	
	public String getBlockCode() {
        return blockcode;
    }
	
	public void setBlockCode(String blockcode) {
        this.blockcode =blockcode;
    }
	public String getBlockName() {
        return blockname;
    }
	
	/**
	 * Spelled setBlockname with a lowercase n while the getter is getBlockName, so callers must
	 * use both spellings for the same field.
	 */
	public void setBlockname(String blockname) {
        this.blockname =blockname;
    }
	
	/**
	 * Panchayat code accessors start lowercase, getpanchayatcode and setpanchayatcode, while the
	 * name accessors are getPanchayatname and setPanchayatname.
	 */
	public String getpanchayatcode() {
        return panchayatcode;
    }
	
	public void setpanchayatcode(String panchayatcode) {
        this.panchayatcode =panchayatcode;
    }
	
	public String getPanchayatname() {
        return panchayatname;
    }
	
	public void setPanchayatname(String panchayatname) {
        this.panchayatname =panchayatname;
    }
	
	/**
	 * Village accessors are all lowercase, getvillagecode and getvillagename, unlike the block
	 * ones.
	 */
	public String getvillagecode() {
        return villagecode;
    }
	
	public void setvillagecode(String villagecode) {
        this.villagecode =villagecode;
    }
	
	
	public String getvillagename() {
        return villagename;
    }
	
	public void setvillagename(String villagename) {
        this.villagename =villagename;
    }
	
	
	/**
	 * Returns the value stored by setrepmonth; it stays null if that setter was never called.
	 */
	public String getrepmonth() {
		return spinnerrepmon;
	}
	
	public void setrepmonth(String spinnerrepmon) {
		   this.spinnerrepmon =spinnerrepmon;
	}
	
	/**
	 * Returns the value stored by setfyyear, null until it is set.
	 */
	public String getfyyear() {
		return spinnerfy;
	}
	
	public void setfyyear(String spinnerfy) {
		   this.spinnerfy =spinnerfy;
	}
	
	/**
	 * From here to the end, each accessor is its field name with get or set put in front and no
	 * change of case, e.g. getednoofgp for ednoofgp and getbaselineSpinner for baselineSpinner.
	 */
	public String getmousigngpspinner() {
		return mousigngpspinner;
	}
	
	public void setmousigngpspinner(String mousigngpspinner) {
	    this.mousigngpspinner = mousigngpspinner;
	}
	public String getsuporgorenspinner() {
		return suporgorenspinner;
	}
	
	public void setsuporgorenspinner(String suporgorenspinner) {
		   this.suporgorenspinner =suporgorenspinner;
	}

	
	public String getedannualaction() {
		return edannualaction;
	}
	
	public void setedannualaction(String edannualaction) {
		   this.edannualaction =edannualaction;
	}
	
	public String getednoofgp() {
		return ednoofgp;
	}
	
	public void setednoofgp(String ednoofgp) {
		   this.ednoofgp =ednoofgp;
	}
	
	public String getednoofward() {
		return ednoofward;
	}
	
	public void setednoofward(String ednoofward) {
		   this.ednoofward =ednoofward;
	}
	
	public String getedestfund() {
		return edestfund;
	}
	
	public void setedestfund(String edestfund) {
		   this.edestfund =edestfund;
	}
	
	public String getedindhouse() {
		return edindhouse;
	}
	
	public void setedindhouse(String edindhouse) {
		   this.edindhouse =edindhouse;
	}
	
	public String getedcomsan() {
		return edcomsan;
	}
	
	public void setedcomsan(String edcomsan) {
		   this.edcomsan =edcomsan;
	}
	public String getedsolliq() {
		return edsolliq;
	}
	
	public void setedsolliq(String edsolliq) {
		   this.edsolliq =edsolliq;
	}
	
	public String getedestfundk() {
		return edestfundk;
	}
	
	public void setedestfundk(String edestfundk) {
		   this.edestfundk =edestfundk;
	}
	
	public String getedtotcommot() {
		return edtotcommot;
	}
	
	public void setedtotcommot(String edtotcommot) {
		   this.edtotcommot =edtotcommot;
	}
	
	public String getedtotmottrn() {
		return edtotmottrn;
	}
	
	public void setedtotmottrn(String edtotmottrn) {
		   this.edtotmottrn =edtotmottrn;
	}
	
	public String getednoofcom() {
		return ednoofcom;
	}
	
	public void setednoofcom(String ednoofcom) {
		   this.ednoofcom =ednoofcom;
	}
	public String getedtotbenhh() {
		return edtotbenhh;
	}
	
	public void setedtotbenhh(String edtotbenhh) {
		   this.edtotbenhh =edtotbenhh;
	}
	
	public String getednooftmas() {
		return ednooftmas;
	}
	
	public void setednooftmas(String ednooftmas) {
		   this.ednooftmas =ednooftmas;
	}
	
	public String getednoofhord() {
		return ednoofhord;
	}
	
	public void setednoofhord(String ednoofhord) {
		   this.ednoofhord =ednoofhord;
	}
	
	public String getednoofwall() {
		return ednoofwall;
	}
	
	public void setednoofwall(String ednoofwall) {
		   this.ednoofwall =ednoofwall;
	}
	
	public String getednoofslogan() {
		return ednoofslogan;
	}
	
	public void setednoofslogan(String ednoofslogan) {
		   this.ednoofslogan =ednoofslogan;
	}
	
	public String getednoofnukad() {
		return ednoofnukad;
	}
	
	public void setednoofnukad(String ednoofnukad) {
		   this.ednoofnukad =ednoofnukad;
	}
	
	public String getedopendef() {
		return edopendef;
	}
	
	public void setedopendef(String edopendef) {
		   this.edopendef =edopendef;
	}
	
	/**
	 * This getter and the three that follow return four separate fields; setting one leaves the
	 * others as they were.
	 */
	public String getedtotamtrel() {
		return edtotamtrel;
	}
	
	public void setedtotamtrel(String edtotamtrel) {
		   this.edtotamtrel =edtotamtrel;
	}
	
	public String getedtotamtrel1() {
		return edtotamtrel1;
	}
	
	public void setedtotamtrel1(String edtotamtrel1) {
		   this.edtotamtrel1 =edtotamtrel1;
	}
	
	public String getedtotamtrel2() {
		return edtotamtrel2;
	}
	
	public void setedtotamtrel2(String edtotamtrel2) {
		   this.edtotamtrel2 =edtotamtrel2;
	}
	
	public String getedtotamtrel3() {
		return edtotamtrel3;
	}
	
	public void setedtotamtrel3(String edtotamtrel3) {
		   this.edtotamtrel3 =edtotamtrel3;
	}
	
	public String geteducrev1() {
		return educrev1;
	}
	
	public void seteducrev1(String educrev1) {
		   this.educrev1 =educrev1;
	}

	public String geteducrev2() {
		return educrev2;
	}
	
	public void seteducrev2(String educrev2) {
		   this.educrev2 =educrev2;
	}
	
	public String geteducrev3() {
		return educrev3;
	}
	
	public void seteducrev3(String educrev3) {
		   this.educrev3 =educrev3;
	}
	
	public String getednonfocusgp() {
		return ednonfocusgp;
	}
	
	public void setednonfocusgp(String ednonfocusgp) {
		   this.ednonfocusgp =ednonfocusgp;
	}
	
	public String getedfocusgp() {
		return edfocusgp;
	}
	
	public void setedfocusgp(String edfocusgp) {
		   this.edfocusgp =edfocusgp;
	}
	
	public String getedhouserecv() {
		return edhouserecv;
	}
	
	public void setedhouserecv(String edhouserecv) {
		   this.edhouserecv =edhouserecv;
	}
	
	public String getedhouserep() {
		return edhouserep;
	}
	
	public void setedhouserep(String edhouserep) {
		   this.edhouserep =edhouserep;
	}
	
	public String getedtotplan() {
		return edtotplan;
	}
	
	public void setedtotplan(String edtotplan) {
		   this.edtotplan =edtotplan;
	}
	/**
	 * edtotamtrels differs from edtotamtrel only by the trailing s; they are two separate fields,
	 * so using the wrong accessor reads or writes the other value.
	 */
	public String getedtotamtrels() {
		return edtotamtrels;
	}
	
	public void setedtotamtrels(String edtotamtrels) {
		   this.edtotamtrels =edtotamtrels;
	}
	
	public String getedestcostslwm() {
		return edestcostslwm;
	}
	
	public void setedestcostslwm(String edestcostslwm) {
		   this.edestcostslwm =edestcostslwm;
	}
	
	public String getedfundspent() {
		return edfundspent;
	}
	
	public void setedfundspent(String edfundspent) {
		   this.edfundspent =edfundspent;
	}
	
	public String getedamtrelcsc() {
		return edamtrelcsc;
	}
	
	public void setedamtrelcsc(String edamtrelcsc) {
		   this.edamtrelcsc =edamtrelcsc;
	}
	
	public String getednoofwardachodf() {
		return ednoofwardachodf;
	}
	
	public void setednoofwardachodf(String ednoofwardachodf) {
		   this.ednoofwardachodf =ednoofwardachodf;
	}
	
	public String getedwalkofpride() {
		return edwalkofpride;
	}
	
	public void setedwalkofpride(String edwalkofpride) {
		   this.edwalkofpride =edwalkofpride;
	}
	
	/**
	 * suporgspinners is a field of its own, apart from suporgorenspinner near the top of the list.
	 */
	public String getsuporgspinners() {
		return suporgspinners;
	}
	
	public void setsuporgspinners(String suporgspinners) {
		   this.suporgspinners =suporgspinners;
	}
	public String getgplevelspinners() {
		return gplevelspinners;
	}
	
	public void setgplevelspinners(String gplevelspinners) {
		   this.gplevelspinners =gplevelspinners;
	}
	public String getallprispinners() {
		return allprispinners;
	}
	
	public void setallprispinners(String allprispinners) {
		   this.allprispinners =allprispinners;
	}
	
	public String getawwspinners() {
		return awwspinners;
	}
	
	public void setawwspinners(String awwspinners) {
		   this.awwspinners =awwspinners;
	}
	
	public String getcomspinner() {
		return comspinner;
	}
	
	public void setcomspinner(String comspinner) {
		   this.comspinner =comspinner;
	}
	
	/**
	 * baselineSpinner and spinnerbaselinemis are two separate fields with their own accessor
	 * pairs.
	 */
	public String getbaselineSpinner() {
		return baselineSpinner;
	}
	
	public void setbaselineSpinner(String baselineSpinner) {
		   this.baselineSpinner =baselineSpinner;
	}
	public String getspinnerphyver() {
		return spinnerphyver;
	}
	
	public void setspinnerphyver(String spinnerphyver) {
		   this.spinnerphyver =spinnerphyver;
	}
	
	public String getspinnerbaselinemis() {
		return spinnerbaselinemis;
	}
	
	public void setspinnerbaselinemis(String spinnerbaselinemis) {
		   this.spinnerbaselinemis =spinnerbaselinemis;
	}
	
	public String getspinnersupchain() {
		return spinnersupchain;
	}
	
	public void setspinnersupchain(String spinnersupchain) {
		   this.spinnersupchain =spinnersupchain;
	}
	
	public String getspinnerrsm() {
		return spinnerrsm;
	}
	
	public void setspinnerrsm(String spinnerrsm) {
		   this.spinnerrsm =spinnerrsm;
	}
	
	public String getspinnermas() {
		return spinnermas;
	}
	
	public void setspinnermas(String spinnermas) {
		   this.spinnermas =spinnermas;
	}
	
	public String getspinnerutilcer() {
		return spinnerutilcer;
	}
	
	public void setspinnerutilcer(String spinnerutilcer) {
		   this.spinnerutilcer =spinnerutilcer;
	}
	
	public String getspinnerihhl() {
		return spinnerihhl;
	}
	
	public void setspinnerihhl(String spinnerihhl) {
		   this.spinnerihhl = spinnerihhl;
	}
	
	public String getspinnerfundrel() {
		return spinnerfundrel;
	}
	
	public void setspinnerfundrel(String spinnerfundrel) {
		   this.spinnerfundrel = spinnerfundrel;
	}
	
	public String getspinnerslwmplan() {
		return spinnerslwmplan;
	}
	
	public void setspinnerslwmplan(String spinnerslwmplan) {
		   this.spinnerslwmplan = spinnerslwmplan;
	}
	
	public String getspinnercomsancomprop() {
		return spinnercomsancomprop;
	}
	
	public void setspinnercomsancomprop(String spinnercomsancomprop) {
		   this.spinnercomsancomprop = spinnercomsancomprop;
	}
	
	public String getspinnercscoper() {
		return spinnercscoper;
	}
	
	public void setspinnercscoper(String spinnercscoper) {
		   this.spinnercscoper = spinnercscoper;
	}

	public String getspinnercscinuse() {
		return spinnercscinuse;
	}
	
	public void setspinnercscinuse(String spinnercscinuse) {
		   this.spinnercscinuse = spinnercscinuse;
	}
	
	public String getspinnergpachopeddef() {
		return spinnergpachopeddef;
	}
	
	public void setspinnergpachopeddef(String spinnergpachopeddef) {
		   this.spinnergpachopeddef = spinnergpachopeddef;
	}
	
	
}
