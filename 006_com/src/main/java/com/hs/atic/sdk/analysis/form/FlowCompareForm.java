/*
 * Serializable row of flow comparison figures for one log time and one device address. It holds
 * current and maximum in, attack and out flow, plus rebound flow, and each has a reply-prefixed
 * counterpart. Every Long counter starts at 0, so a row whose values were never set still reads as
 * zeros. Equality and hashing go only by deviceIp, so rows for the same device at different log
 * times compare equal and collapse to one entry in a hash set or as a map key.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

public class FlowCompareForm implements Serializable {

	private static final long serialVersionUID = -2899373205097640982L;
	/**
	 * This is a primitive long, so it defaults to 0 and cannot be null; it takes no part in
	 * equality.
	 */
	private long logTime;
	/**
	 * Boxed but initialised to 0L, so the getter returns 0 until a setter stores another value,
	 * which can be null if a caller passes one.
	 */
	private Long inFlow = 0L;
	private Long maxInFlow = 0L;
	private Long attackFlow = 0L;
	private Long maxAttackFlow = 0L;
	private Long outFlow = 0L;
	private Long maxOutFlow = 0L;
	private Long replyInFlow = 0L;
	private Long replyMaxInFlow = 0L;
	private Long replyAttackFlow = 0L;
	private Long replyMaxAttackFlow = 0L;
	private Long replyOutFlow = 0L;
	private Long replyMaxOutFlow = 0L;
	private Long reboundFlow = 0L;
	private Long replyReboundFlow = 0L;
	
	/**
	 * This is the only field that equals and hashCode read. Changing it while the object sits in a
	 * hash-based collection leaves the object filed under its old hash.
	 */
	private String deviceIp;
	
	@Override
	public boolean equals(Object obj){
	    if (this == obj){  
            return true;  
        }  
        if (null == obj){  
            return false;  
        }     
        if(obj instanceof FlowCompareForm){
            return deviceIp.equals(((FlowCompareForm)obj).deviceIp);
        }
        return false;
	}
	
	public String getDeviceIp() {
		return deviceIp;
	}

	public void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
	}

	/**
	 * Uses the hash of deviceIp, or the identity hash from Object when deviceIp is null.
	 */
	@Override
    public int hashCode() {

        return deviceIp == null ? super.hashCode() : deviceIp.hashCode();
    }
	
	public long getLogTime() {
		return logTime;
	}
	
	public void setLogTime(long logTime) {
		this.logTime = logTime;
	}
	
	public Long getInFlow() {
		return inFlow;
	}
	public void setInFlow(Long inFlow) {
		this.inFlow = inFlow;
	}
	public Long getMaxInFlow() {
		return maxInFlow;
	}
	public void setMaxInFlow(Long maxInFlow) {
		this.maxInFlow = maxInFlow;
	}
	public Long getAttackFlow() {
		return attackFlow;
	}
	public void setAttackFlow(Long attackFlow) {
		this.attackFlow = attackFlow;
	}
	public Long getMaxAttackFlow() {
		return maxAttackFlow;
	}
	public void setMaxAttackFlow(Long maxAttackFlow) {
		this.maxAttackFlow = maxAttackFlow;
	}
	public void setOutFlow(Long outFlow) {
		this.outFlow = outFlow;
	}
	public Long getOutFlow() {
		return outFlow;
	}
	public Long getMaxOutFlow() {
	    return maxOutFlow;
	}
	
	public Long getReplyMaxOutFlow() {
	    return replyMaxOutFlow;
	}
	
	public void setReplyMaxOutFlow(Long replyMaxOutFlow) {
	    this.replyMaxOutFlow = replyMaxOutFlow;
	}
	
	public void setMaxOutFlow(Long maxOutFlow) {
		this.maxOutFlow = maxOutFlow;
	}

    public Long getReplyInFlow() {
        return replyInFlow;
    }

    public void setReplyInFlow(Long replyInFlow) {
        this.replyInFlow = replyInFlow;
    }

    public Long getReplyMaxInFlow() {
        return replyMaxInFlow;
    }

    public void setReplyMaxInFlow(Long replyMaxInFlow) {
        this.replyMaxInFlow = replyMaxInFlow;
    }

    public Long getReplyAttackFlow() {
        return replyAttackFlow;
    }

    public void setReplyAttackFlow(Long replyAttackFlow) {
        this.replyAttackFlow = replyAttackFlow;
    }

    public Long getReplyMaxAttackFlow() {
        return replyMaxAttackFlow;
    }

    public void setReplyMaxAttackFlow(Long replyMaxAttackFlow) {
        this.replyMaxAttackFlow = replyMaxAttackFlow;
    }

    public Long getReplyOutFlow() {
        return replyOutFlow;
    }

    public void setReplyOutFlow(Long replyOutFlow) {
        this.replyOutFlow = replyOutFlow;
    }

    public Long getReboundFlow() {
        return reboundFlow;
    }

    public void setReboundFlow(Long reboundFlow) {
        this.reboundFlow = reboundFlow;
    }

    public Long getReplyReboundFlow() {
        return replyReboundFlow;
    }

    public void setReplyReboundFlow(Long replyReboundFlow) {
        this.replyReboundFlow = replyReboundFlow;
    }
}
