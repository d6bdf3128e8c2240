/*
 * Plain holder for one draw record: integers ev and het, a huzasDatum string, five Db/Ft string
 * pairs and seven nyero integers. It has public fields and matching getter/setter pairs, and both
 * access paths read and write the same fields.
 */
package com.evdevo.lottomonitor;

public class DataHatos {
	
	public int ev;
	public int het;
	public String huzasDatum;
	/**
	 * Five pairs follow, hat, ot_1, ot, negy and harom, each a Db string then an Ft string. The
	 * values stay Strings, so no parsing happens in this class.
	 */
	public String hatTalDb;
	public String hatTalFt;
	public String ot_1TalDb;
	public String ot_1TalFt;
	public String otTalDb;
	public String otTalFt;
	public String negyTalDb;
	public String negyTalFt;
	public String haromTalDb;
	public String haromTalFt;
	
	/**
	 * Seven integers, set only by the last seven constructor arguments or their setters.
	 */
	public int nyero1;
	public int nyero2;
	public int nyero3;
	public int nyero4;
	public int nyero5;
	public int nyero6;
	public int nyero7;

	/**
	 * All thirteen leading values are positional, so misordered String arguments still compile.
	 */
	public DataHatos(int ev, int het, String huzasDatum, String hatTalDb,
			String hatTalFt, String ot_1TalDb, String ot_1TalFt, String otTalDb,
			String otTalFt, String negyTalDb, String negyTalFt,
			String haromTalDb, String haromTalFt, int nyero1, int nyero2,
			int nyero3, int nyero4, int nyero5, int nyero6, int nyero7) {
		// Each field is copied from its argument with no checks, so nulls and any string format
		// are kept as given.
		this.ev = ev;
		this.het = het;
		this.huzasDatum = huzasDatum;
		this.hatTalDb = hatTalDb;
		this.hatTalFt = hatTalFt;
		this.ot_1TalDb = ot_1TalDb;
		this.ot_1TalFt = ot_1TalFt;
		this.otTalDb = otTalDb;
		this.otTalFt = otTalFt;
		this.negyTalDb = negyTalDb;
		this.negyTalFt = negyTalFt;
		this.haromTalDb = haromTalDb;
		this.haromTalFt = haromTalFt;
		
		// The seven nyero arguments land in nyero1 through nyero7 in order, with no sorting or
		// range check.
		this.nyero1 = nyero1;
		this.nyero2 = nyero2;
		this.nyero3 = nyero3;
		this.nyero4 = nyero4;
		this.nyero5 = nyero5;
		this.nyero6 = nyero6;
		this.nyero7 = nyero7;
	}

	/**
	 * Every field is public, so code can skip these accessors, and a check put in a setter would
	 * not cover direct field writes.
	 */
	public int getEv() {
		return ev;
	}

	public void setEv(int ev) {
		this.ev = ev;
	}

	public int getHet() {
		return het;
	}

	public void setHet(int het) {
		this.het = het;
	}

	public String getHuzasDatum() {
		return huzasDatum;
	}

	public void setHuzasDatum(String huzasDatum) {
		this.huzasDatum = huzasDatum;
	}

	public String getHatTalDb() {
		return hatTalDb;
	}

	public void setHatTalDb(String hatTalDb) {
		this.hatTalDb = hatTalDb;
	}

	public String getHatTalFt() {
		return hatTalFt;
	}

	public void setHatTalFt(String hatTalFt) {
		this.hatTalFt = hatTalFt;
	}

	public String getOt_1TalDb() {
		return ot_1TalDb;
	}

	public void setOt_1TalDb(String ot_1TalDb) {
		this.ot_1TalDb = ot_1TalDb;
	}

	public String getOt_1TalFt() {
		return ot_1TalFt;
	}

	public void setOt_1TalFt(String ot_1TalFt) {
		this.ot_1TalFt = ot_1TalFt;
	}

	public String getOtTalDb() {
		return otTalDb;
	}

	public void setOtTalDb(String otTalDb) {
		this.otTalDb = otTalDb;
	}

	public String getOtTalFt() {
		return otTalFt;
	}

	public void setOtTalFt(String otTalFt) {
		this.otTalFt = otTalFt;
	}

	public String getNegyTalDb() {
		return negyTalDb;
	}

	public void setNegyTalDb(String negyTalDb) {
		this.negyTalDb = negyTalDb;
	}

	public String getNegyTalFt() {
		return negyTalFt;
	}

	public void setNegyTalFt(String negyTalFt) {
		this.negyTalFt = negyTalFt;
	}

	public String getHaromTalDb() {
		return haromTalDb;
	}

	public void setHaromTalDb(String haromTalDb) {
		this.haromTalDb = haromTalDb;
	}

	public String getHaromTalFt() {
		return haromTalFt;
	}

	public void setHaromTalFt(String haromTalFt) {
		this.haromTalFt = haromTalFt;
	}

	/**
	 * Each nyero getter and setter reads or writes only its own numbered field; no method covers
	 * all seven values at once.
	 */
	public int getNyero1() {
		return nyero1;
	}

	public void setNyero1(int nyero1) {
		this.nyero1 = nyero1;
	}

	public int getNyero2() {
		return nyero2;
	}

	public void setNyero2(int nyero2) {
		this.nyero2 = nyero2;
	}

	public int getNyero3() {
		return nyero3;
	}

	public void setNyero3(int nyero3) {
		this.nyero3 = nyero3;
	}

	public int getNyero4() {
		return nyero4;
	}

	public void setNyero4(int nyero4) {
		this.nyero4 = nyero4;
	}

	public int getNyero5() {
		return nyero5;
	}

	public void setNyero5(int nyero5) {
		this.nyero5 = nyero5;
	}

	public int getNyero6() {
		return nyero6;
	}

	public void setNyero6(int nyero6) {
		this.nyero6 = nyero6;
	}

	public int getNyero7() {
		return nyero7;
	}

	public void setNyero7(int nyero7) {
		this.nyero7 = nyero7;
	}
	
	
}
