/*
 * Pairs one DivertTactics with a policy value and a replay count as a serializable queue item;
 * DivertByRestThread uses each item's policy in failure logs and the first item's replay count for
 * a whole batch.
 */
package com.hs.atic.util;

import com.hs.atic.bis.model.DivertTactics;

import java.io.Serializable;

public class DivertData  implements Serializable {
    private static final long serialVersionUID = 8160494490254535182L;
    private DivertTactics divertTactics;
    private int policy;
    private int replayNum;

    /**
     * Leaves all fields at null or zero.
     */
    DivertData() {

    }

    public DivertData(DivertTactics divertTactics, int policy, int replayNum) {
        this.divertTactics = divertTactics;
        this.policy = policy;
        this.replayNum = replayNum;
    }

    public int getReplayNum() {
        return replayNum;
    }

    public void setReplayNum(int replayNum) {
        this.replayNum = replayNum;
    }

    /**
     * Returns the divertTactics field, exposed under the name DevDivert.
     */
    public DivertTactics getDevDivert() {
        return divertTactics;
    }

    public void setDevDivert(DivertTactics devDivert) {
        this.divertTactics = devDivert;
    }

    public int getPolicy() {
        return policy;
    }

    public void setPolicy(int policy) {
        this.policy = policy;
    }

}
