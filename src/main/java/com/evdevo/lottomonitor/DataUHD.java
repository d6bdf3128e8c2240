package com.evdevo.lottomonitor;

/**
 * The last stored draw of a game: year and week as one number (e.g. 202305), the same as text
 * with the day name, and the draw date.
 */
public class DataUHD {

	public int evHet;
	public String evHetString;
	public String uhd;

	public DataUHD(int evHet, String evHetString, String uhd) {
		this.evHet = evHet;
		this.evHetString = evHetString;
		this.uhd = uhd;
	}

	public int getEvHet() {
		return evHet;
	}

	public String getUhd() {
		return uhd;
	}
}
