/*
 * Plain data holder for one time point of a flow comparison. It carries inbound, attack, outbound
 * and rebound flow values, peak values for the first three, the same set again under
 * reply-prefixed names, and the time of the point. It has no logic beyond getters and setters, so
 * every value is exactly what the code filling it set.
 */
package com.hs.atic.analysis.report.flux.flowcompare;

public class FlowCompareView {
    /**
     * Primitive, so it reads 0 when never set and its setter cannot take null.
     */
    private long logTime;

    /**
     * This and every other Long field start as null, and unboxing a getter result for a sum or
     * comparison throws NullPointerException unless it was set.
     */
    private Long inFlow;

    private Long maxInFlow;

    private Long attackFlow;

    private Long maxAttackFlow;

    private Long outFlow;

    private Long maxOutFlow;

    /**
     * The reply fields mirror the six fields above one for one, with the prefix before the "Max"
     * part, as in replyMaxInFlow.
     */
    private Long replyInFlow;

    private Long replyMaxInFlow;

    private Long replyAttackFlow;

    private Long replyMaxAttackFlow;

    private Long replyOutFlow;

    private Long replyMaxOutFlow;

    /**
     * Rebound flow has no peak field, in either the plain or the reply form.
     */
    private Long reboundFlow;

    private Long replyReboundFlow;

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

    public Long getOutFlow() {
        return outFlow;
    }

    public void setOutFlow(Long outFlow) {
        this.outFlow = outFlow;
    }

    public Long getMaxOutFlow() {
        return maxOutFlow;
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

    public Long getReplyMaxOutFlow() {
        return replyMaxOutFlow;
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

    /**
     * The reply outbound setters sit after the rebound accessors; member order has no effect on
     * behaviour.
     */
    public void setReplyOutFlow(Long replyOutFlow) {
        this.replyOutFlow = replyOutFlow;
    }

    public void setReplyMaxOutFlow(Long replyMaxOutFlow) {
        this.replyMaxOutFlow = replyMaxOutFlow;
    }

}
