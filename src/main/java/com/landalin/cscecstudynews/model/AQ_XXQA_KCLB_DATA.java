/*
 * Describes one item with several String fields and a list of AFFIXBean, plus the derived check
 * isSc. Each setter stores its argument unchanged, the list by reference, and every field stays
 * null until set. isSc is the only member that computes anything: it turns the SFSC text into a
 * boolean.
 */
package com.landalin.cscecstudynews.model;

import java.io.Serializable;
import java.util.List;

public class AQ_XXQA_KCLB_DATA  implements Serializable {
	public String getF_KCBQ() {
	    return F_KCBQ;
	  }
	public void setF_KCBQ(String F_KCBQ) {
	    this.F_KCBQ = F_KCBQ;
	  }
	private String  F_KCBQ;
	
	public List<AFFIXBean> getAFFIX() {
		return this.AFFIX;
	}
	public void setAFFIX(List<AFFIXBean> aFFIX) {
		this.AFFIX = aFFIX;
	}
	private List<AFFIXBean> AFFIX;

	public String getSCCS() {
		return this.SCCS;
	}
	public void setSCCS(String sCCS) {
		this.SCCS = sCCS;
	}
	private String SCCS;

	public String getXXCS() {
		return this.XXCS;
	}
	public void setXXCS(String xXCS) {
		this.XXCS = xXCS;
	}
	private String XXCS;

	public String getF_GUID() {
		return this.F_GUID;
	}
	public void setF_GUID(String f_GUID) {
		this.F_GUID = f_GUID;
	}
	private String F_GUID;

	public String getF_MC() {
		return this.F_MC;
	}
	public void setF_MC(String f_MC) {
		this.F_MC = f_MC;
	}
	private String F_MC;

	public String getF_KCMC() {
		return this.F_KCMC;
	}
	public void setF_KCMC(String f_KCMC) {
		this.F_KCMC = f_KCMC;
	}
	private String F_KCMC;

	public String getSFSC() {
		return this.SFSC;
	}
	public void setSFSC(String sFSC) {
		this.SFSC = sFSC;
	}
	/**
	 * Case-sensitive and null-tolerant because the literal is the receiver of equals: "YES" gives
	 * true, while "yes", "NO" or a null SFSC give false.
	 */
	public boolean isSc(){
		return "YES".equals(SFSC);
	}
	private String SFSC;

	public String getF_KJMC() {
		return this.F_KJMC;
	}
	public void setF_KJMC(String f_KJMC) {
		this.F_KJMC = f_KJMC;
	}
	private String F_KJMC;

	public String getF_BH() {
		return this.F_BH;
	}
	public void setF_BH(String f_BH) {
		this.F_BH = f_BH;
	}
	private String F_BH;
}
