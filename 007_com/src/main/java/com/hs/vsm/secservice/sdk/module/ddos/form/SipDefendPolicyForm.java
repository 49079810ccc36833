/*
 * Holds one set of SIP defence settings plus a list of per-source limits, as a serializable bean
 * with plain accessors. toString and getCalcCrcString build the same text in the same steps. The
 * scalar settings come first in a fixed order, followed by the getCalcCrcString text of each
 * SipSrcIpLimitForm in the list. Those entries are sorted, so the order of the list does not
 * change the result. id, serviceId and direction never appear in that text.
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SipDefendPolicyForm implements Serializable{

	/**
	 * Changing this constant makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1233427404815617673L;

	private Long id;
	
	private Long serviceId;
	
	private Boolean sipBlock;
	
	private Boolean sipDefendEnable;
	
	private Integer sipAlertRate;

    private Boolean limitEnable;
	
	private Integer limitRate;
	
	private Boolean sipSrcDetectEnable;
	
	private Boolean sipSrcIpLimitEnable;
	
	/**
	 * Starts as an empty list, so the text methods end in "[]" until entries are added. The getter
	 * hands out this same list object, so a caller that adds to it changes the form.
	 * setSipSrcLimitForms may replace the list with null, which getSipSrcIpCrc treats like an
	 * empty list.
	 */
	private List<SipSrcIpLimitForm> sipSrcLimitForms=new ArrayList<SipSrcIpLimitForm>();
		
	private Boolean sipSrcOtherLimitEnable;
	
	private Integer sipSrcOtherLimitMode;
	
	private Integer sipSrcOtherAlertRate;
	
	/**
     * 0 - 双向 ，  1 - 入向  ， 2 - 出向
     */
    private int direction = 1;
	
	public Boolean getSipSrcDetectEnable() {
		return sipSrcDetectEnable;
	}

	public void setSipSrcDetectEnable(Boolean sipSrcDetectEnable) {
		this.sipSrcDetectEnable = sipSrcDetectEnable;
	}

	public List<SipSrcIpLimitForm> getSipSrcLimitForms() {
		return sipSrcLimitForms;
	}

	public void setSipSrcLimitForms(List<SipSrcIpLimitForm> sipSrcLimitForms) {
		this.sipSrcLimitForms = sipSrcLimitForms;
	}

	public Boolean getSipSrcIpLimitEnable() {
		return sipSrcIpLimitEnable;
	}

	public void setSipSrcIpLimitEnable(Boolean sipSrcIpLimitEnable) {
		this.sipSrcIpLimitEnable = sipSrcIpLimitEnable;
	}

	public Boolean getSipSrcOtherLimitEnable() {
		return sipSrcOtherLimitEnable;
	}

	public void setSipSrcOtherLimitEnable(Boolean sipSrcOtherLimitEnable) {
		this.sipSrcOtherLimitEnable = sipSrcOtherLimitEnable;
	}

	public Integer getSipSrcOtherLimitMode() {
		return sipSrcOtherLimitMode;
	}

	public void setSipSrcOtherLimitMode(Integer sipSrcOtherLimitMode) {
		this.sipSrcOtherLimitMode = sipSrcOtherLimitMode;
	}

	public Integer getSipSrcOtherAlertRate() {
		return sipSrcOtherAlertRate;
	}

	public void setSipSrcOtherAlertRate(Integer sipSrcOtherAlertRate) {
		this.sipSrcOtherAlertRate = sipSrcOtherAlertRate;
	}

	public Boolean getLimitEnable() {
		return limitEnable;
	}

	public void setLimitEnable(Boolean limitEnable) {
		this.limitEnable = limitEnable;
	}

	public Integer getLimitRate() {
		return limitRate;
	}

	public void setLimitRate(Integer limitRate) {
		this.limitRate = limitRate;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getServiceId() {
		return serviceId;
	}

	public void setServiceId(Long serviceId) {
		this.serviceId = serviceId;
	}

	public Boolean getSipBlock() {
		return sipBlock;
	}

	public void setSipBlock(Boolean sipBlock) {
		this.sipBlock = sipBlock;
	}

	public Boolean getSipDefendEnable() {
		return sipDefendEnable;
	}

	public void setSipDefendEnable(Boolean sipDefendEnable) {
		this.sipDefendEnable = sipDefendEnable;
	}

	public Integer getSipAlertRate() {
		return sipAlertRate;
	}

	public void setSipAlertRate(Integer sipAlertRate) {
		this.sipAlertRate = sipAlertRate;
	}

	public int getDirection() {
		return direction;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	/**
	 * Static accessor that returns the serialization constant and reads no instance state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	
	@Override
	public String toString() {
		// The separators are not uniform: ", " comes before the first labels and "," before the
		// sipSrc ones. Any edit to a label or separator changes the produced string.
		StringBuffer buffer = new StringBuffer();
		buffer.append("SipDefendPolicyForm [limitEnable=").append(limitEnable)
				.append(", limitRate=").append(limitRate)
				.append(", sipAlertRate=").append(sipAlertRate)
				.append(", sipBlock=").append(sipBlock)
				.append(", sipDefendEnable=").append(sipDefendEnable)
				.append(",sipSrcDetectEnable=").append(sipSrcDetectEnable)
				.append(",sipSrcIpLimitEnable=").append(sipSrcIpLimitEnable)
				.append(",sipSrcOtherLimitEnable=").append(sipSrcOtherLimitEnable)
				.append(",sipSrcOtherLimitMode=").append(sipSrcOtherLimitMode)
				.append(",sipSrcOtherAlertRate=").append(sipSrcOtherAlertRate)
				.append("]");
		
		// The sort works on a new list built by getSipSrcIpCrc, so sipSrcLimitForms keeps its own
		// order. Sorting compares the whole entry text, so alertRate decides first. Entries with
		// alertRate=10 and alertRate=9 come out as "[SipSrcIpLimitForm [alertRate=10, ...],
		// SipSrcIpLimitForm [alertRate=9, ...]]" because '1' sorts before '9'.
		List<String> srcIpCrc = this.getSipSrcIpCrc();
		Collections.sort(srcIpCrc);
		buffer.append(srcIpCrc.toString());
		return buffer.toString();

	}

	/**
	 * Builds text identical to toString through the same appends and the same sorted entry list,
	 * so a change made to only one of the two makes them disagree.
	 */
	public String getCalcCrcString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("SipDefendPolicyForm [limitEnable=").append(limitEnable)
				.append(", limitRate=").append(limitRate)
				.append(", sipAlertRate=").append(sipAlertRate)
				.append(", sipBlock=").append(sipBlock)
				.append(", sipDefendEnable=").append(sipDefendEnable)
				.append(",sipSrcDetectEnable=").append(sipSrcDetectEnable)
				.append(",sipSrcIpLimitEnable=").append(sipSrcIpLimitEnable)
				.append(",sipSrcOtherLimitEnable=").append(sipSrcOtherLimitEnable)
				.append(",sipSrcOtherLimitMode=").append(sipSrcOtherLimitMode)
				.append(",sipSrcOtherAlertRate=").append(sipSrcOtherAlertRate)
				.append("]");
		
		List<String> srcIpCrc = this.getSipSrcIpCrc();
		Collections.sort(srcIpCrc);
		buffer.append(srcIpCrc.toString());
		return buffer.toString();

	}
	
	/**
	 * Returns a new list holding each limit entry's getCalcCrcString, in list order. A null list
	 * gives an empty result, and a null element throws NullPointerException.
	 */
	private List<String> getSipSrcIpCrc() {
		List<String> srcIpCrc = new ArrayList<String>();
		if(null != this.getSipSrcLimitForms()) {
			for(SipSrcIpLimitForm each : this.getSipSrcLimitForms()) {
				srcIpCrc.add(each.getCalcCrcString());
			}
		}
		return srcIpCrc;
	}
	
	
}
