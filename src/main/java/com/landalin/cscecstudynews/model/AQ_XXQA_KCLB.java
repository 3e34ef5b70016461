/*
 * Pairs a TITLE string with a list of AQ_XXQA_KCLB_DATA items. setDATA stores the caller's own
 * list, so later changes to that list show through getDATA.
 */
package com.landalin.cscecstudynews.model;

import java.io.Serializable;
import java.util.List;

public class AQ_XXQA_KCLB implements Serializable {
	private String TITLE;
	public String getTITLE() {
		return this.TITLE;
	}
	public void setTITLE(String tITLE) {
		this.TITLE = tITLE;
	}
	private List<AQ_XXQA_KCLB_DATA> DATA;
	public List<AQ_XXQA_KCLB_DATA> getDATA() {
		return this.DATA;
	}
	public void setDATA(List<AQ_XXQA_KCLB_DATA> dATAs) {
		this.DATA = dATAs;
	}
	
}
