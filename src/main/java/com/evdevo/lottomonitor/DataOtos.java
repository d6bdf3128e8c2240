/*
 * Holds one Ötöslottó draw in public fields that the constructor sets once, in argument order and
 * without checks. Year and week are integers; the draw date and four tiers' Db/Ft pairs are
 * strings; the five drawn numbers are integers.
 */
package com.evdevo.lottomonitor;

/**
 * One Ötöslottó draw: year, week, draw date, a Db/Ft pair per prize tier, and five drawn numbers.
 */
public class DataOtos {
	
	public int ev;
	public int het;
	public String huzasDatum;
	public String otTalDb;
	public String otTalFt;
	public String negyTalDb;
	public String negyTalFt;
	public String haromTalDb;
	public String haromTalFt;
	public String kettoTalDb;
	public String kettoTalFt;
	
	/**
	 * Five integers, one per drawn number, in constructor order; unlike DataJoker there is no
	 * sixth field.
	 */
	public int nyero1;
	public int nyero2;
	public int nyero3;
	public int nyero4;
	public int nyero5;

	public DataOtos(int ev, int het, String huzasDatum, String otTalDb,
			String otTalFt, String negyTalDb, String negyTalFt,
			String haromTalDb, String haromTalFt, String kettoTalDb,
			String kettoTalFt, int nyero1, int nyero2, int nyero3, int nyero4,
			int nyero5) {
		this.ev = ev;
		this.het = het;
		this.huzasDatum = huzasDatum;
		this.otTalDb = otTalDb;
		this.otTalFt = otTalFt;
		this.negyTalDb = negyTalDb;
		this.negyTalFt = negyTalFt;
		this.haromTalDb = haromTalDb;
		this.haromTalFt = haromTalFt;
		this.kettoTalDb = kettoTalDb;
		this.kettoTalFt = kettoTalFt;
		
		this.nyero1 = nyero1;
		this.nyero2 = nyero2;
		this.nyero3 = nyero3;
		this.nyero4 = nyero4;
		this.nyero5 = nyero5;
	}
}
