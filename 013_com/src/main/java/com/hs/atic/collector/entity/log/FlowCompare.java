/*
 * Serializable snapshot of traffic at one log time, holding inbound, attack and output flow with
 * their peaks in a forward and a reply direction, plus rebound figures and a device address.
 * Forward figures are primitive longs that default to 0, while reply and rebound figures are boxed
 * Longs that stay null until set. equals and hashCode depend on logTime alone. In a hash set or
 * map, two snapshots taken at the same time, even for different devices, therefore collapse into
 * one entry.
 */
package com.hs.atic.collector.entity.log;

import java.io.Serializable;

/*
 * 流量归档容量日志动态对比
 * */
public class FlowCompare implements Serializable{

    /**
     * Fixed serialization id; changing it breaks deserialization of previously serialized
     * snapshots.
     */
    private static final long serialVersionUID = -2090308003799853436L;

    /**
     * The only identity field: equals and hashCode read nothing else.
     */
    private long logTime;
    // 正向流量（网卡流量）
    private long inFlow;
    // 峰值
    private long maxInFlow;
    // 攻击
    private long attackFlow;
    // 峰值
    private long maxAttackFlow;

    // 正常流量
    private long outFlow;
    // 峰值
    private long maxOutFlow;

    // 反向入方向
    private Long replyInFlow;
    /**
     * Boxed like replyInFlow, so readers must handle null before unboxing; a reply figure that was
     * never set is null rather than 0.
     */
    private Long replyMaxInFlow;
    private Long replyAttackFlow;
    private Long replyMaxAttackFlow;

    // 反向清洗后
    private Long replyOutFlow;
    private Long replyMaxOutFlow;

    private Long reboundFlow;

    private Long replyReboundFlow;


    /**
     * Not part of equality, so it does not separate snapshots of different devices that share a
     * logTime.
     */
    private String deviceIp;

    public Long getReplyMaxOutFlow() {
        return replyMaxOutFlow;
    }

    public void setReplyMaxOutFlow(Long replyMaxOutFlow) {
        this.replyMaxOutFlow = replyMaxOutFlow;
    }

    public long getLogTime() {
        return logTime;
    }

    public void setLogTime(long logTime) {
        this.logTime = logTime;
    }

    public long getInFlow() {
        return inFlow;
    }

    public void setInFlow(long inFlow) {
        this.inFlow = inFlow;
    }

    public long getMaxInFlow() {
        return maxInFlow;
    }

    public void setMaxInFlow(long maxInFlow) {
        this.maxInFlow = maxInFlow;
    }

    public long getAttackFlow() {
        return attackFlow;
    }

    public void setAttackFlow(long attackFlow) {
        this.attackFlow = attackFlow;
    }

    public long getMaxAttackFlow() {
        return maxAttackFlow;
    }

    public void setMaxAttackFlow(long maxAttackFlow) {
        this.maxAttackFlow = maxAttackFlow;
    }

    public long getOutFlow() {
        return outFlow;
    }

    public void setOutFlow(long outFlow) {
        this.outFlow = outFlow;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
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

    public long getMaxOutFlow() {
        return maxOutFlow;
    }

    public void setMaxOutFlow(long maxOutFlow) {
        this.maxOutFlow = maxOutFlow;
    }

    /**
     * Two instances are equal when both are FlowCompare with the same logTime; flow values and
     * deviceIp are ignored. Because instanceof is used, a subclass instance can equal a base
     * instance.
     */
    @Override
    public boolean equals(Object obj) {
        if(this == obj){
            return true;
        }
        if(null == obj){
            return false;
        }
        if(obj instanceof FlowCompare){
            return this.logTime == ((FlowCompare)obj).logTime;
        }else{
            return false;
        }
    }

    @Override
    public int hashCode(){
        // Folds the 64-bit time into 32 bits the same way Long.hashCode does, which keeps it
        // consistent with equals; e.g. logTime 4294967297 (2^32 + 1) gives (2^32 + 1) ^ 1 = 2^32,
        // which casts to 0.
        return (int) (logTime ^ (logTime >>> 32));
    }
}
