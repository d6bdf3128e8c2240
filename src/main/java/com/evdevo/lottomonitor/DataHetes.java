/*
 * Plain holder for one draw record: ev, het, huzasDatum, four Db/Ft string pairs, and two series
 * of seven integers, nyerog1–7 and nyerok1–7. It has public fields plus getter/setter pairs. The
 * constructor takes all 25 values by position and stores them unchanged.
 */
package com.evdevo.lottomonitor;

public class DataHetes {
			 
	public int ev;
	public int het;
	public String huzasDatum;
	/**
	 * Pairs for het, hat, ot and negy, each a Db string followed by an Ft string, kept as Strings
	 * without parsing.
	 */
	public String hetTalDb;
	public String hetTalFt;
	public String hatTalDb;
	public String hatTalFt;
	public String otTalDb;
	public String otTalFt;
	public String negyTalDb;
	public String negyTalFt;
	
	/**
	 * First series of seven integers, passed right after negyTalFt; the nyerok series follows it.
	 */
	public int nyerog1;
	public int nyerog2;
	public int nyerog3;
	public int nyerog4;
	public int nyerog5;
	public int nyerog6;
	public int nyerog7;

	/**
	 * Second series of seven, taken from the last seven constructor arguments.
	 */
	public int nyerok1;
	public int nyerok2;
	public int nyerok3;
	public int nyerok4;
	public int nyerok5;
	public int nyerok6;
	public int nyerok7;
	
	/**
	 * All 25 parameters go by position, and the 14 trailing ones are all int. Swapping the two
	 * series, or two values within one, still compiles and stores the wrong numbers.
	 */
	public DataHetes(int ev, int het, String huzasDatum, String hetTalDb,
			String hetTalFt, String hatTalDb, String hatTalFt, String otTalDb,
			String otTalFt, String negyTalDb, String negyTalFt,
			int nyerog1, int nyerog2, int nyerog3, int nyerog4, int nyerog5, int nyerog6, int nyerog7,
			int nyerok1, int nyerok2, int nyerok3, int nyerok4, int nyerok5, int nyerok6, int nyerok7) {
		// Each field is set straight from its argument, nulls included, with no range or format
		// checks.
		this.ev = ev;
		this.het = het;
		this.huzasDatum = huzasDatum;
		this.hetTalDb = hetTalDb;
		this.hetTalFt = hetTalFt;
		this.hatTalDb = hatTalDb;
		this.hatTalFt = hatTalFt;
		this.otTalDb = otTalDb;
		this.otTalFt = otTalFt;
		this.negyTalDb = negyTalDb;
		this.negyTalFt = negyTalFt;
		
		this.nyerog1 = nyerog1;
		this.nyerog2 = nyerog2;
		this.nyerog3 = nyerog3;
		this.nyerog4 = nyerog4;
		this.nyerog5 = nyerog5;
		this.nyerog6 = nyerog6;
		this.nyerog7 = nyerog7;
		
		this.nyerok1 = nyerok1;
		this.nyerok2 = nyerok2;
		this.nyerok3 = nyerok3;
		this.nyerok4 = nyerok4;
		this.nyerok5 = nyerok5;
		this.nyerok6 = nyerok6;
		this.nyerok7 = nyerok7;
	}

	/**
	 * The fields are public, so callers can skip these accessors, and a check added to a setter
	 * would not stop a direct field write.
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

	public String getHetTalDb() {
		return hetTalDb;
	}

	public void setHetTalDb(String hetTalDb) {
		this.hetTalDb = hetTalDb;
	}

	public String getHetTalFt() {
		return hetTalFt;
	}

	public void setHetTalFt(String hetTalFt) {
		this.hetTalFt = hetTalFt;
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

	/**
	 * Each nyerog getter and setter reads or writes only its own numbered field; no method covers
	 * the whole series.
	 */
	public int getNyerog1() {
		return nyerog1;
	}

	public void setNyerog1(int nyerog1) {
		this.nyerog1 = nyerog1;
	}

	public int getNyerog2() {
		return nyerog2;
	}

	public void setNyerog2(int nyerog2) {
		this.nyerog2 = nyerog2;
	}

	public int getNyerog3() {
		return nyerog3;
	}

	public void setNyerog3(int nyerog3) {
		this.nyerog3 = nyerog3;
	}

	public int getNyerog4() {
		return nyerog4;
	}

	public void setNyerog4(int nyerog4) {
		this.nyerog4 = nyerog4;
	}

	public int getNyerog5() {
		return nyerog5;
	}

	public void setNyerog5(int nyerog5) {
		this.nyerog5 = nyerog5;
	}

	public int getNyerog6() {
		return nyerog6;
	}

	public void setNyerog6(int nyerog6) {
		this.nyerog6 = nyerog6;
	}

	public int getNyerog7() {
		return nyerog7;
	}

	public void setNyerog7(int nyerog7) {
		this.nyerog7 = nyerog7;
	}

	/**
	 * The nyerok accessors mirror the nyerog ones: one getter and one setter for each of the seven
	 * numbered fields.
	 */
	public int getNyerok1() {
		return nyerok1;
	}

	public void setNyerok1(int nyerok1) {
		this.nyerok1 = nyerok1;
	}

	public int getNyerok2() {
		return nyerok2;
	}

	public void setNyerok2(int nyerok2) {
		this.nyerok2 = nyerok2;
	}

	public int getNyerok3() {
		return nyerok3;
	}

	public void setNyerok3(int nyerok3) {
		this.nyerok3 = nyerok3;
	}

	public int getNyerok4() {
		return nyerok4;
	}

	public void setNyerok4(int nyerok4) {
		this.nyerok4 = nyerok4;
	}

	public int getNyerok5() {
		return nyerok5;
	}

	public void setNyerok5(int nyerok5) {
		this.nyerok5 = nyerok5;
	}

	public int getNyerok6() {
		return nyerok6;
	}

	public void setNyerok6(int nyerok6) {
		this.nyerok6 = nyerok6;
	}

	public int getNyerok7() {
		return nyerok7;
	}

	public void setNyerok7(int nyerok7) {
		this.nyerok7 = nyerok7;
	}
}
