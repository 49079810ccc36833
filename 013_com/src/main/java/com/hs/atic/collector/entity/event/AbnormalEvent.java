/*
 * Models an abnormal traffic event that moves between three states: normal, alert and attack.
 * merge folds a batch of such events into one running record. For each incoming event it adds the
 * drop counters, keeps the higher of each peak, widens the alert and attack windows through
 * updateTime, and then raises or resets the state through setCurrentState. setCurrentState also
 * records the previous state, whether the state changed, and whether alert or attack was ever
 * reached. Attackers, ports and attacker flow records are capped collections guarded by the
 * object's monitor. The end-time getters pad a zero-length window to five seconds and store the
 * result, and getDuration and toString read through those getters.
 */
package com.hs.atic.collector.entity.event;

import com.hs.atic.collector.biz.event.nfa.NfaAttackSrcFlow;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public abstract class AbnormalEvent extends Event {

    /**
     * Caps both the attackers set and the attackerFlowData list. Once either one holds 100
     * entries, further additions are dropped without any error.
     */
    public static final int            ATTACKERS_SIZE    = 100;

    /**
     * Caps the ports set at five distinct values, whether ports arrive through addPort, setPorts
     * or merge.
     */
    public static final int            PORTS_SIZE        = 5;

    /**
     * The state values are ordered NORMAL < ALERT < ATTACK, and merge relies on that order to
     * escalate with a plain greater-than test. Because currentState is an int with no initializer,
     * every new event starts in NORMAL.
     */
    public static final int NORMAL = 0;
    /**攻击告警*/
    public static final int ALERT  = 1;

    /**攻击防护中*/
    public static final int ATTACK = 2;

    /**
     * Reads of this set return a copy, and writes go through addAttacker, so the ATTACKERS_SIZE
     * cap is always checked on the way in.
     */
    protected Set<String>       attackers           = new HashSet<String>();

    /** 端口 */
    protected Set<Integer>      ports               = new HashSet<Integer>();

    /** 新添加攻击者的netflow信息 */
    protected List<NfaAttackSrcFlow> attackerFlowData = new ArrayList<NfaAttackSrcFlow>();

    /**
     * -1 marks an event that has not yet been given a primary key. isSaved tests exactly this
     * value, so any other value, including 0, counts as saved.
     */
    private long                abnormalPkId        = -1;

    /**
     * 告警开始时间
     */
    private long                alertStartTime      = 0;

    /**
     * 告警结束时间
     */
    private long                alertEndTime        = 0;

    /**
     * 攻击开始时间
     */
    private long                attackStartTime     = 0;

    /**
     * 攻击结束时间
     */
    private long                attackEndTime       = 0;

    /**
     * Starts at 0 and is changed only by setAttackCount and copy. merge leaves it untouched.
     */
    private long                attackCount;

    /**
     * 当前攻击状态
     */
    private int                 currentState;

    /**
     * 丢包数
     */
    private long                dropPacket          = 0;

    /**
     * Summed across merged events, the same way dropPacket is.
     */
    private long                dropKbits           = 0;

    /**
     * 告警是否出现过
     */
    private boolean             isEverAlerted;

    /**
     * 攻击是否出现过
     */
    private boolean             isEverAttacked;

    /**
     * 攻击状态是否有改变
     */
    private boolean             isStateChanged;

    /**
     * 改变前攻击状态
     */
    private int                 oldState;

    /**
     * This and the other peak and connection fields down to tcpCurConnNum are combined in merge by
     * keeping the larger of the two values, never by adding them.
     */
    private long                attackPeakKbps      = 0;

    private long                attackPeakPpsOrQps  = 0;

    private long                ipInPeakKbps        = 0;

    private long                ipInPeakPps         = 0;

    private long                ipAttackPeakKbps    = 0;

    private long                ipAttackPeakPps     = 0;

    /**
     * The connection counts are treated as peaks in merge too, so the largest count seen wins
     * rather than a total.
     */
    private long                tcpNewConnNum;

    private long                tcpCurConnNum;

    /**
     * Holds a single port value. merge overwrites it with each incoming event's value, so after a
     * merge it holds the last event's portData.
     */
    private int portData;

    /**
     * Passes the identifier to Event. All counters and times start at zero, the state starts at
     * NORMAL and the key at -1.
     */
    public AbnormalEvent(EventIdentifier identifer) {
        super(identifer);
    }

    /**
     * Writes this event's state and timing onto the given target, not onto this object.
     * setCurrentState runs before setOldState and setStateChanged because it rewrites oldState and
     * isStateChanged itself; the two later calls restore the source's values. Passing ALERT or
     * ATTACK to setCurrentState also sets the target's matching ever flag. Peaks, drop counters,
     * flow data and portData are not copied. Attackers and ports are re-added through the capped
     * setters into the target's own sets.
     */
    public void copy(AbnormalEvent copy) {
        copy.setAbnormalPkId(this.getAbnormalPkId());
        copy.setCurrentState(this.getCurrentState());
        copy.setOldState(this.getOldState());
        copy.setAttackers(this.getAttackers());
        copy.setPorts(this.getPorts());
        copy.setAttackCount(this.getAttackCount());
        copy.setAttackStartTime(this.getAttackStartTime());
        copy.setAttackEndTime(this.getAttackEndTime());
        copy.setAlertStartTime(this.getAlertStartTime());
        copy.setAlertEndTime(this.getAlertEndTime());
        copy.setEverAlerted(this.isIsEverAlerted());
        copy.setStateChanged(this.isIsStateChanged());
    }

    /**
     * Maps a state value to its name. Any value other than 0, 1 or 2 yields "NONE".
     */
    public static String getStateDescription(int state) {
        if (state == NORMAL) return "NORMAL";
        if (state == ATTACK) return "ATTACK";
        if (state == ALERT) return "ALERT";
        return "NONE";
    }

    /**
     * Leaves every field unchanged whatever number is passed. Values from several events are
     * combined only in merge, by sum and by maximum.
     */
    @Override
    public void average(int number) {

    }

    /**
     * This getter has a side effect. When the alert window has zero length and the state is ALERT
     * or ATTACK, it stores an end time 5000 ms after the start and returns that. For example, a
     * start and end of 1,000,000 in ALERT give a stored end of 1,005,000. In NORMAL a zero-length
     * window is returned unchanged.
     */
    public long getAlertEndTime() {
        if (alertEndTime == alertStartTime && !isNormal()) alertEndTime = alertStartTime + 5 * 1000;
        return alertEndTime;
    }

    /**
     * Widens this event's time windows to cover the given event. The first call copies the alert
     * window outright and sets isEverAlerted; later calls keep the earlier start and the later
     * end. The attack window is touched only when the given event is currently in ATTACK. This
     * method never sets isEverAttacked, so the attack window is copied rather than widened until
     * setCurrentState(ATTACK) has run on this event.
     */
    public void updateTime(AbnormalEvent event) {
        if (isEverAlerted) {
            // For example, a held window of 1000 to 5000 and an incoming 3000 to 8000 give 1000 to
            // 8000; an incoming 500 to 2000 gives 500 to 5000.
            alertStartTime = alertStartTime < event.getAlertStartTime() ? alertStartTime
                                                                        : event.getAlertStartTime();
            // event.getAlertEndTime() may pad and store the other event's end time before it is
            // compared here.
            alertEndTime = alertEndTime > event.getAlertEndTime() ? alertEndTime
                                                                  : event.getAlertEndTime();
        } else {
            this.setAlertStartTime(event.getAlertStartTime());
            this.setAlertEndTime(event.getAlertEndTime());
            isEverAlerted = true;
        }
        if (event.isAttack()) {
            if (isIsEverAttacked()) {
                attackStartTime = attackStartTime < event.getAttackStartTime() ? attackStartTime
                                                                               : event.getAttackStartTime();
                attackEndTime = attackEndTime > event.getAttackEndTime() ? attackEndTime
                                                                        : event.getAttackEndTime();
            } else {
                this.setAttackStartTime(event.getAttackStartTime());
                this.setAttackEndTime(event.getAttackEndTime());
            }
        }
    }

    /**
     * @return the attackEndTime
     */
    public long getAttackEndTime() {
        // Pads a zero-length attack window by 5000 ms, like getAlertEndTime does. Here the test is
        // whether the event was ever in ATTACK, whatever its current state, and the padded value
        // is stored.
        if (isEverAttacked && attackEndTime == attackStartTime)
            attackEndTime = attackStartTime + 5 * 1000;
        return attackEndTime;
    }

    /**
     * Folds each event into this one in list order. Every element must be an AbnormalEvent, or the
     * cast throws ClassCastException. An empty list leaves the event unchanged.
     */
    @Override
    public void merge(List<? extends Event> events) {
        for (Event each : events) {
            AbnormalEvent abnormal = (AbnormalEvent) each;
            dropPacket += abnormal.getDropPkgs();
            dropKbits += abnormal.getDropKbits();
            // portData is overwritten by each event in turn. The same value is then offered to the
            // ports set, which ignores it once five distinct ports are held, so a portData of 0
            // also takes a slot.
            this.setPortData(abnormal.getPortData());
            addPort(abnormal.getPortData());
            this.setIpAttackPeakKbps(queryMaxValue(getIpAttackPeakKbps(),abnormal.getIpAttackPeakKbps()));
            this.setIpAttackPeakPps(queryMaxValue(getIpAttackPeakPps(),abnormal.getIpAttackPeakPps()));
            this.setIpInPeakKbps(queryMaxValue(getIpInPeakKbps(),abnormal.getIpInPeakKbps()));
            this.setIpInPeakPps(queryMaxValue(getIpInPeakPps(),abnormal.getIpInPeakPps()));
            this.setTcpCurConnNum(queryMaxValue(getTcpCurConnNum(),abnormal.getTcpCurConnNum()));
            this.setTcpNewConnNum(queryMaxValue(getTcpNewConnNum(),abnormal.getTcpNewConnNum()));
            this.setAttackPeakKbps(queryMaxValue(getAttackPeakKbps(),abnormal.getAttackPeakKbps()));
            this.setAttackPeakPpsOrQps(queryMaxValue(getAttackPeakPpsOrQps(),abnormal.getAttackPeakPpsOrQps()));
            // Runs before the state update below. When this event escalates to ATTACK, the first
            // ATTACK event therefore still sees isEverAttacked false and its attack window is
            // copied. The setCurrentState that follows sets the flag, and later ATTACK events
            // widen the window.
            updateTime(abnormal);
            // Escalation applies only while this event is not NORMAL, and only upward, since ALERT
            // is 1 and ATTACK is 2. An incoming NORMAL event then resets the state. Because the
            // test above needs a non-normal state, later events in the same list cannot raise it
            // again. For example, starting in ALERT, the events ATTACK, NORMAL, ATTACK leave the
            // state NORMAL.
            if (!isNormal() && abnormal.getCurrentState() > getCurrentState())
                setCurrentState(abnormal.getCurrentState());
            if (abnormal.isNormal()) setCurrentState(NORMAL);
        }

    }

    /**
     * Setting the same state again clears isStateChanged. A different state moves the current one
     * into oldState and sets isStateChanged. For example, NORMAL followed by ALERT gives oldState
     * NORMAL and changed true; a second ALERT keeps oldState NORMAL but sets changed to false. The
     * ever flags are set for ALERT or ATTACK, even on a repeat, and are never cleared here.
     */
    public void setCurrentState(int currentState) {
        if (this.currentState == currentState) this.isStateChanged = false;
        else {
            this.oldState = this.currentState;
            this.currentState = currentState;
            this.isStateChanged = true;
        }
        if (currentState == ATTACK) setEverAttacked(true);
        if (currentState == ALERT) setEverAlerted(true);
    }

    /**
     * Returns whole seconds from the alert start to the later of the two end times. Each value is
     * divided by 1000 before subtracting, so fractions are cut per term. For example, an alert
     * start of 10,500, an alert end of 12,000 and an attack end of 14,900 give 14 − 10 = 4. Both
     * end getters may pad and store their end time first.
     */
    public long getDuration() {
        long duration = (getAlertEndTime() > getAttackEndTime() ? getAlertEndTime()
                                                               : getAttackEndTime()) / 1000
                        - getAlertStartTime() / 1000;
        return duration;
    }

    /**
     * Returns a fresh set filled under the lock, so callers can iterate or change it without
     * affecting the event.
     */
    public synchronized Set<String> getAttackers() {
        Set<String> copy = new HashSet<String>();
        copy.addAll(this.attackers);
        return copy;
    }

    /**
     * Adds each address through addAttacker, so the cap is checked per element. A duplicate takes
     * no slot because the set ignores it.
     */
    public synchronized void addAttackers(Set<String> attackerss) {
        for (String attacker : attackerss) {
            addAttacker(attacker);
        }
    }

    /**
     * Once 100 distinct attackers are held, further addresses are silently ignored.
     */
    public synchronized void addAttacker(String attacker) {
        if (attackers.size() < ATTACKERS_SIZE) this.attackers.add(attacker);
    }

    /**
     * Adds the records one at a time through addAttackerFlow, so the list stops growing at
     * ATTACKERS_SIZE entries.
     */
    public synchronized void addAttackerFlowData(List<NfaAttackSrcFlow> attackerFlowList)
    {
        for (NfaAttackSrcFlow nfaAttackSrcFlow : attackerFlowList)
        {
            addAttackerFlow(nfaAttackSrcFlow);
        }
    }

    /**
     * Unlike the attackers set, this is a list, so the same record can fill several of the 100
     * slots.
     */
    public synchronized void addAttackerFlow(NfaAttackSrcFlow nfaAttackSrcFlow)
    {
        if (attackerFlowData.size() < ATTACKERS_SIZE)
            this.attackerFlowData.add(nfaAttackSrcFlow);
    }

    /**
     * Replaces the contents rather than the set object, so the capped add path applies. If more
     * than 100 addresses are given, which ones are kept depends on the argument's iteration order.
     */
    public synchronized void setAttackers(Set<String> attackers) {
        this.attackers.clear();
        addAttackers(attackers);
    }

    /**
     * Returns the held list itself, unlike getAttackers and getPorts, which return copies.
     */
    public synchronized List<NfaAttackSrcFlow> getAttackerFlowData()
    {
        return attackerFlowData;
    }

    /**
     * Stores the given list object as it is. The cap is not applied here, so the list may hold
     * more than ATTACKERS_SIZE entries.
     */
    public synchronized void setAttackerFlowData(List<NfaAttackSrcFlow> attackerFlowData)
    {
        this.attackerFlowData = attackerFlowData;
    }

    /**
     * Adds each port through addPort, so no more than five distinct ports are kept.
     */
    public synchronized void addPorts(Set<Integer> portsSet) {
        for (Integer port : portsSet) {
            addPort(port);
        }
    }

    /**
     * merge passes its int portData here autoboxed, so the argument from merge is never null.
     */
    public synchronized void addPort(Integer port) {
        if (ports.size() < PORTS_SIZE) this.ports.add(port);
    }

    /**
     * Returns a fresh copy built under the lock.
     */
    public synchronized Set<Integer> getPorts() {
        Set<Integer> copy = new HashSet<Integer>();
        copy.addAll(this.ports);
        return copy;
    }

    /**
     * Like setAttackers, this clears the set first and then refills it through the cap of five.
     */
    public synchronized void setPorts(Set<Integer> ports) {
        this.ports.clear();
        addPorts(ports);
    }

    /**
     * @return the attackStartTime
     */
    public long getAttackStartTime() {
        return attackStartTime;
    }

    /**
     * @return the currentState
     */
    public int getCurrentState() {
        return currentState;
    }

    /**
     * @return the dropPacket
     */
    public long getDropPkgs() {
        // merge reads each incoming event's dropPacket through this getter.
        return dropPacket;
    }

    /**
     * @return the dropKbits
     */
    public long getDropKbits() {
        return dropKbits;
    }

    /**
     * @param dropKbits the dropKbits to set
     */
    public void setDropKbits(long dropKbits) {
        this.dropKbits = dropKbits;
    }

    /**
     * @return the oldState
     */
    public int getOldState() {
        return oldState;
    }

    /**
     * @return the abnormalPkId
     */
    public long getAbnormalPkId() {
        return abnormalPkId;
    }

    /**
     * Abnormal events add no syslog lines. Each call returns a new empty list.
     */
    @Override
    public List<String> getSysLogInfo() {
        return new ArrayList<String>();
    }

    /**
     * @return the isAlert
     */
    public boolean isAlert() {
        // isAlert, isAttack and isNormal each test currentState only, so exactly one of them is
        // true while the state is 0, 1 or 2.
        return currentState == ALERT;
    }

    /**
     * @return the isAttack
     */
    public boolean isAttack() {
        return currentState == ATTACK;
    }

    /**
     * @return the isEverAlerted
     */
    public boolean isIsEverAlerted() {
        return isEverAlerted;
    }

    /**
     * @return the isEverAttacked
     */
    public boolean isIsEverAttacked() {
        return isEverAttacked;
    }

    /**
     * @return the isNormal
     */
    public boolean isNormal() {
        return currentState == NORMAL;
    }

    /**
     * @return the isSaved
     */
    public boolean isSaved() {
        // True for any key other than -1, including 0 and other negative values.
        return abnormalPkId != -1;
    }

    /**
     * @return the isStateChanged
     */
    public boolean isIsStateChanged() {
        return isStateChanged;
    }

    /**
     * @param endTime the alertEndTime to set
     */
    public void setAlertEndTime(long endTime) {
        // Stores the value as it is. getAlertEndTime may later pad it if it equals the start.
        this.alertEndTime = endTime;
    }

    /**
     * @param startTime the alertStartTime to set
     */
    public void setAlertStartTime(long startTime) {
        this.alertStartTime = startTime;
    }

    /**
     * @param attackCount the attackCount to set
     */
    public void setAttackCount(long attackCount) {
        this.attackCount = attackCount;
    }

    /**
     * @param attackStartTime the attackStartTime to set
     */
    public void setAttackStartTime(long attackStartTime) {
        this.attackStartTime = attackStartTime;
    }

    /**
     * @param dropPackets the dropPackets to set
     */
    public void setDropPkgs(long dropPackets) {
        this.dropPacket = dropPackets;
    }

    /**
     * @param isEverAlerte the isEverAlerted to set
     */
    public void setEverAlerted(boolean isEverAlerte) {
        // Sets the flag directly, while setCurrentState only ever sets it to true. A false value
        // makes updateTime copy the next alert window instead of widening it.
        this.isEverAlerted = isEverAlerte;
    }

    /**
     * @param isEverAttack the isEverAttacked to set
     */
    public void setEverAttacked(boolean isEverAttack) {
        // A false value makes updateTime copy the next attack window rather than widen it, and
        // stops getAttackEndTime from padding.
        this.isEverAttacked = isEverAttack;
    }

    /**
     * @param oldState the oldState to set
     */
    public void setOldState(int oldState) {
        // Writes oldState without touching currentState or isStateChanged. copy uses this to
        // restore the source's value after calling setCurrentState.
        this.oldState = oldState;
    }

    /**
     * @param pkId the abnormalPkId to set
     */
    public void setAbnormalPkId(long pkId) {
        this.abnormalPkId = pkId;
    }

    /**
     * @param isStateChange the isStateChanged to set
     */
    public void setStateChanged(boolean isStateChange) {
        // Overrides the flag that setCurrentState computed. The new value holds until the next
        // setCurrentState call.
        this.isStateChanged = isStateChange;
    }

    /**
     * @return the alertStartTime
     */
    public long getAlertStartTime() {
        return alertStartTime;
    }

    /**
     * @return the attackCount
     */
    public long getAttackCount() {
        return attackCount;
    }

    /**
     * @param attackEndTime the attackEndTime to set
     */
    public void setAttackEndTime(long attackEndTime) {
        this.attackEndTime = attackEndTime;
    }

    /**
     * @return the attackPeakKbps
     */
    public long getAttackPeakKbps() {
        return attackPeakKbps;
    }

    /**
     * @param attackPeakKbps the attackPeakKbps to set
     */
    public void setAttackPeakKbps(long attackPeakKbps) {
        this.attackPeakKbps = attackPeakKbps;
    }

    /**
     * @return the attackPeakPpsOrQps
     */
    public long getAttackPeakPpsOrQps() {
        return attackPeakPpsOrQps;
    }

    /**
     * @param attackPeakPpsOrQps the attackPeakPpsOrQps to set
     */
    public void setAttackPeakPpsOrQps(long attackPeakPpsOrQps) {
        this.attackPeakPpsOrQps = attackPeakPpsOrQps;
    }

    /**
     * @return the ipInPeakKbps
     */
    public long getIpInPeakKbps() {
        return ipInPeakKbps;
    }

    /**
     * @param ipInPeakKbps the ipInPeakKbps to set
     */
    public void setIpInPeakKbps(long ipInPeakKbps) {
        this.ipInPeakKbps = ipInPeakKbps;
    }

    /**
     * @return the ipInPeakPps
     */
    public long getIpInPeakPps() {
        return ipInPeakPps;
    }

    /**
     * @param ipInPeakPps the ipInPeakPps to set
     */
    public void setIpInPeakPps(long ipInPeakPps) {
        this.ipInPeakPps = ipInPeakPps;
    }

    /**
     * @return the ipAttackPeakKbps
     */
    public long getIpAttackPeakKbps() {
        return ipAttackPeakKbps;
    }

    /**
     * @param ipAttackPeakKbps the ipAttackPeakKbps to set
     */
    public void setIpAttackPeakKbps(long ipAttackPeakKbps) {
        this.ipAttackPeakKbps = ipAttackPeakKbps;
    }

    /**
     * @return the ipAttackPeakPps
     */
    public long getIpAttackPeakPps() {
        return ipAttackPeakPps;
    }

    /**
     * @param ipAttackPeakPps the ipAttackPeakPps to set
     */
    public void setIpAttackPeakPps(long ipAttackPeakPps) {
        this.ipAttackPeakPps = ipAttackPeakPps;
    }

    /**
     * @return the tcpNewConnNum
     */
    public long getTcpNewConnNum() {
        return tcpNewConnNum;
    }

    /**
     * @param tcpNewConnNum the tcpNewConnNum to set
     */
    public void setTcpNewConnNum(long tcpNewConnNum) {
        this.tcpNewConnNum = tcpNewConnNum;
    }

    /**
     * @return the tcpCurConnNum
     */
    public long getTcpCurConnNum() {
        return tcpCurConnNum;
    }

    /**
     * @param tcpCurConnNum the tcpCurConnNum to set
     */
    public void setTcpCurConnNum(long tcpCurConnNum) {
        this.tcpCurConnNum = tcpCurConnNum;
    }

    /**
     * Returns the larger value, and num1 when the two are equal. merge uses it for every peak
     * field; for example, 300 and 450 give 450.
     */
    public long queryMaxValue(long num1, long num2) {
        return num1 >= num2 ? num1 : num2;
    }

    /**
     * Builds a multi-line dump that includes the parent's fields. The alert window is labelled
     * startTime and endTime. The raw end-time fields are appended before getDuration runs, so the
     * printed end times are the unpadded values, while the duration uses the padded ones.
     * getDuration may also store the padded end times, so printing can change the event.
     */
    @Override
    public String toString() {

        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).appendSuper(super.toString()).append("isEverAttacked",
                                                                                                              isEverAttacked).append("isEverAlerted",
                                                                                                                                     isEverAlerted).append(
                                                                                                                                                           "dropKbits",
                                                                                                                                                           dropKbits).append("dropPackets",
                                                                                                                                                                             dropPacket).append("startTime",
                                                                                                                                                                                                new Date(alertStartTime)).append(
                                                                                                                                                                                                                                 "endTime",
                                                                                                                                                                                                                                 new Date(alertEndTime)).append(
                                                                                                                                                                                                                                                                "attackStartTime",
                                                                                                                                                                                                                                                                new Date(attackStartTime)).append(
                                                                                                                                                                                                                                                                                                  "attackEndTime",
                                                                                                                                                                                                                                                                                                  new Date(attackEndTime)).append(
                                                                                                                                                                                                                                                                                                                                  "currentSate",
                                                                                                                                                                                                                                                                                                                                  getStateDescription(currentState)).append(
                                                                                                                                                                                                                                                                                                                                                                   "oldState",
                                                                                                                                                                                                                                                                                                                                                                   getStateDescription(oldState)).append(
                                                                                                                                                                                                                                                                                                                                                                                                         "isStateChanged",
                                                                                                                                                                                                                                                                                                                                                                                                         isStateChanged).append(
                                                                                                                                                                                                                                                                                                                                                                                                                                "attackCount",
                                                                                                                                                                                                                                                                                                                                                                                                                                attackCount).append(
                                                                                                                                                                                                                                                                                                                                                                                                                                                    "duaration",
                                                                                                                                                                                                                                                                                                                                                                                                                                                    getDuration()).append(
                                                                                                                                                                                                                                                                                                                                                                                                                                                                          "pkid",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                          abnormalPkId).append(
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                               "attackers",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                               attackers.toString()).append(
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                "ports",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                ports.toString()).append(
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                         "ipAttackPeakKbps",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                         ipAttackPeakKbps).append(
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                  "ipAttackPeakPps",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                  ipAttackPeakPps).append(
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                          "ipInPeakKbps",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                          ipInPeakKbps).append(
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                               "ipInPeakPps",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                               ipInPeakPps).append(
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                       "attackPeakKbps",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                       attackPeakKbps).append(
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                           "attackPeakPpsOrQps",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                           attackPeakPpsOrQps).toString();
    }

    /**
     * @return the portData
     */
    public int getPortData() {
        return portData;
    }

    /**
     * @param portData the portData to set
     */
    public void setPortData(int portData) {
        // Sets only this single value. It does not add the port to the ports set; merge does that
        // separately.
        this.portData = portData;
    }
}
