/*
 * Serializable value holder that pairs an OutboundDivertTactics record with a policy code and a
 * replay count. The accessors read and write the three fields without checks.
 */
package com.hs.atic.util;

import com.hs.atic.bis.model.OutboundDivertTactics;

import java.io.Serializable;

/**
 * 
 * OutboundDivertData
 * 
 */
public class OutboundDivertData implements Serializable {
	private static final long serialVersionUID = 8160494490254535182L;
	
	private OutboundDivertTactics outboundDivertTactics;
    private int policy;
    private int replayNum;

    /**
     * Package-private no-argument constructor that leaves the record null and both counts 0.
     */
    OutboundDivertData() {
    }

    public OutboundDivertData(OutboundDivertTactics outboundDivertTactics, int policy, int replayNum) {
        super();
        this.outboundDivertTactics = outboundDivertTactics;
        this.policy = policy;
        this.replayNum = replayNum;
    }

    /**
     * @return the replayNum
     */
    public int getReplayNum() {
        return replayNum;
    }

    /**
     * @param replayNum the replayNum to set
     */
    public void setReplayNum(int replayNum) {
        this.replayNum = replayNum;
    }

    /**
     * @return the devDivert
     */
    public OutboundDivertTactics getDevDivert() {
        // Returns the outbound tactics record, even though the accessor pair is named devDivert.
        return outboundDivertTactics;
    }

    public void setDevDivert(OutboundDivertTactics devDivert) {
        this.outboundDivertTactics = devDivert;
    }

    /**
     * @return the policy
     */
    public int getPolicy() {
        return policy;
    }

    /**
     * @param policy the policy to set
     */
    public void setPolicy(int policy) {
        this.policy = policy;
    }

}
