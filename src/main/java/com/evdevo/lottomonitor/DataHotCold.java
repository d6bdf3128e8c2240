/*
 * Holds two parallel triples, lastSorsz/lastNum/lastDb and allSorsz/allNum/allDb, as public fields
 * filled by the constructor.
 */
package com.evdevo.lottomonitor;

public class DataHotCold {
	
 	public int lastSorsz;
	public String lastNum;
	public String lastDb;
	public int allSorsz;
	public String allNum;
	public String allDb;
	
	public DataHotCold(int lastSorsz, String lastNum, String lastDb,
			int allSorsz, String allNum, String allDb) {
		this.lastSorsz = lastSorsz;
		this.lastNum = lastNum;
		this.lastDb = lastDb;
		this.allSorsz = allSorsz;
		this.allNum = allNum;
		this.allDb = allDb;
	}

	/**
	 * Prints every field in declaration order and quotes the strings, e.g.
	 * DataHotCold{lastSorsz=1, lastNum='7', ...}.
	 */
	@Override
	public String toString() {
		return "DataHotCold{" +
				"lastSorsz=" + lastSorsz +
				", lastNum='" + lastNum + '\'' +
				", lastDb='" + lastDb + '\'' +
				", allSorsz=" + allSorsz +
				", allNum='" + allNum + '\'' +
				", allDb='" + allDb + '\'' +
				'}';
	}
}
