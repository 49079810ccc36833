/*
 * Accumulates the state of an attack on a single IP by folding ExceptionEvent reports into itself
 * through sumElement, which returns a copy holding only what that call changed. Five sets of
 * AttackType track types alerting now, ever alerted, having attacked, counted as started, and
 * attacking now. Each report's state moves its type between these sets, and updateState then sets
 * this event's own state from which sets are non-empty. Matched log ids are kept as one
 * comma-separated string, reparsed into a set on every call so duplicates collapse.
 */
package com.hs.atic.collector.entity.event;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * 单点IP的攻击事件
 *
 */
public class IpAttackEvent extends AbnormalEvent implements SumAbnormalEvent<ExceptionEvent, IpAttackEvent> {
    /**
     * Comma-separated ids; null or "" when none have been recorded.
     */
    private String exactLogIds;
    /**
     * 当前告警的攻击类型
     */
    private Set<AttackType> alertingTypes = new HashSet<>();
    /**
     * 已经告警的攻击类型
     */
    private Set<AttackType> alertedTypes = new HashSet<>();
    /**
     * 已经完成攻击（攻击成功、持续攻击）的类型
     */
    private Set<AttackType> attackedTypes = new HashSet<>();
    /**
     * 攻击类型集合
     */
    private Set<AttackType> attackTypes = new HashSet<>();
    /**
     * 正在攻击中的类型
     */
    private Set<AttackType> attackeringTypes = new HashSet<>();

    /**
     * Calls setZoneIpType on the same identifier object that was handed to the superclass
     * constructor.
     */
    public IpAttackEvent(EventIdentifier identifer) {
        super(identifer);
        identifer.setZoneIpType();
    }

    /**
     * The getters return fresh copies, so callers cannot change the internal sets through them.
     */
    public Set<AttackType> getAlertedTypes() {
        Set<AttackType> copy = new HashSet<>();
        copy.addAll(alertedTypes);
        return copy;
    }

    public Set<AttackType> getAlertingTypes() {
        Set<AttackType> copy = new HashSet<>();
        copy.addAll(alertingTypes);
        return copy;
    }

    public Set<AttackType> getAttackedTypes() {
        Set<AttackType> copy = new HashSet<>();
        copy.addAll(attackedTypes);
        return copy;
    }

    public Set<AttackType> getAttackingTypes() {
        Set<AttackType> copy = new HashSet<>();
        copy.addAll(attackeringTypes);
        return copy;
    }

    /**
     * Superclass data comes from copy, then the four sets get fresh copies so later sums on this
     * event don't affect the result. attackTypes and exactLogIds are private and not set here, so
     * the copy starts with an empty attackTypes and a null id string.
     */
    @Override
    public IpAttackEvent getCopyEvent() {
        IpAttackEvent copy = new IpAttackEvent(getIdentifierCopy());
        copy(copy);

        copy.setAlertingTypes(getAlertingTypes());
        copy.setAlertedTypes(getAlertedTypes());
        copy.setAttackingTypes(getAttackingTypes());
        copy.setAttackedTypes(getAttackedTypes());
        return copy;
    }

    public String getExactLogIds(){
        return exactLogIds;
    }

    /**
     * Returns a new empty list on every call.
     */
    @Override
    public List<String> getSysLogInfo() {
        return new ArrayList<>();
    }

    @Override
    public boolean isDeviceEvent() {
        return false;
    }

    @Override
    public boolean isZoneEvent() {
        return false;
    }

    @Override
    public boolean isZoneIp() {
        return true;
    }

    /**
     * Unlike the getters, the setters keep the caller's set itself.
     */
    public void setAlertedTypes(Set<AttackType> alertTypes) {
        this.alertedTypes = alertTypes;
    }

    public void setAlertingTypes(Set<AttackType> alertTypes) {
        this.alertingTypes = alertTypes;
    }

    public void setAttackedTypes(Set<AttackType> attackedTypes) {
        this.attackedTypes = attackedTypes;
    }

    public void setAttackingTypes(Set<AttackType> attackers) {
        this.attackeringTypes = attackers;
    }

    public void setExactLogIds(String exactLogIds) {
        this.exactLogIds = exactLogIds;
    }

    /**
     * 归约一系列{@code ExceptionEvent}为{@code IpAttackEvent}，返回本次归约的增量部分
     */
    @Override
    public IpAttackEvent sumElement(List<ExceptionEvent> events) {
        // The drop totals are sums over the events. Each peak variable instead holds the value
        // written back after the latest event that touched it, and stays 0 if none did.
        long changedPackets = 0, changeKbits = 0, changedIpAttackPeakKbps = 0, changedIpAttackPeakPps = 0,
                changedIpInPeakKbps = 0, changedIpInPeakPps = 0, changedTcpCurConnNum = 0, changedTcpNewConnNum = 0,
                changedAttackPeakKbps = 0, changedAttackPeakPpsOrQps = 0;

        // Taken before any change, so the increment can be reported at the end.
        long currentAttackCount = getAttackCount();
        String oldIds = getExactLogIds();
        final Set<String> idSet = handleExcatlogId(oldIds);
        // Counts only attack types new to attackTypes during this call. After the call the stored
        // count is the starting count plus that number: starting at 3, a state-2 report for a new
        // type and one for a type already present leave 4.
        long attackCount = getAttackCount();
        for (ExceptionEvent event : events) {
            // Each report overwrites the port data, so the last report's value remains, while
            // addPort gathers every report's ports.
            setPortData(event.getPortData());
            addPort(event.getPortData());
            final AttackType attackType = event.getAttackType();
            updateTime(event);

            // Drop totals are added both to this event and to the call's delta.
            setDropPkgs(getDropPkgs() + event.getDropPkgs());
            setDropKbits(getDropKbits() + event.getDropKbits());
            changedPackets += event.getDropPkgs();
            changeKbits += event.getDropKbits();
            // Each report's peaks are combined with the current value through queryMaxValue and
            // written back at once, so the next report compares against the updated figure.
            changedIpInPeakKbps = queryMaxValue(getIpInPeakKbps(), event.getIpInPeakKbps());
            changedIpInPeakPps = queryMaxValue(getIpInPeakPps(), event.getIpInPeakPps());
            changedTcpCurConnNum = queryMaxValue(getTcpCurConnNum(), event.getTcpCurConnNum());
            changedTcpNewConnNum = queryMaxValue(getTcpNewConnNum(), event.getTcpNewConnNum());
            setIpInPeakKbps(changedIpInPeakKbps);
            setIpInPeakPps(changedIpInPeakPps);
            setTcpCurConnNum(changedTcpCurConnNum);
            setTcpNewConnNum(changedTcpNewConnNum);

            //如果某攻击类型的攻击者确认，则将此攻击类型加入已攻击成功和攻击中的攻击类型集合，同时从告警中的类型中除去
            if (event.getCurrentState() == 2) {
                //如果之前集合中无此攻击类型（此次攻击开始），才将攻击次数+1。否则攻击次数不变
                if (!attackTypes.contains(attackType)) {
                    // Only a type not already in attackTypes counts as a new attack; repeated
                    // state-2 reports for it leave the count unchanged.
                    attackCount++;
                    attackTypes.add(attackType);
                }
                attackedTypes.add(attackType);
                alertedTypes.add(attackType);
                alertingTypes.remove(attackType);
                setAttackCount(getAttackCount() + event.getAttackCount());

                attackeringTypes.add(attackType);

                // Attackers and attack peaks are updated only for state-2 reports; without one,
                // the returned delta reports 0 for these peaks.
                addAttackers(event.getAttackers());
                changedIpAttackPeakKbps = queryMaxValue(getIpAttackPeakKbps(), event.getIpAttackPeakKbps());
                changedIpAttackPeakPps = queryMaxValue(getIpAttackPeakPps(), event.getIpAttackPeakPps());
                changedAttackPeakKbps = queryMaxValue(getAttackPeakKbps(), event.getAttackPeakKbps());
                changedAttackPeakPpsOrQps = queryMaxValue(getAttackPeakPpsOrQps(), event.getAttackPeakPpsOrQps());
                setIpAttackPeakKbps(changedIpAttackPeakKbps);
                setIpAttackPeakPps(changedIpAttackPeakPps);
                setAttackPeakKbps(changedAttackPeakKbps);
                setAttackPeakPpsOrQps(changedAttackPeakPpsOrQps);
            } else if (event.getCurrentState() == 0) {
                // A state-0 report ends that type's attack. Removing it from attackTypes makes a
                // later state-2 report for it count as a new attack.
                attackeringTypes.remove(attackType);
                alertingTypes.remove(attackType);
                attackTypes.remove(attackType);
                alertedTypes.add(attackType);
            } else {
                // Any other state, such as 1, marks the type as alerting and no longer attacking.
                alertingTypes.add(attackType);
                alertedTypes.add(attackType);
                attackeringTypes.remove(attackType);
            }

            // -1 marks a report with no log id to record.
            if (event.getAbnormalPkId() != -1) {
                idSet.add(String.valueOf(event.getAbnormalPkId()));
            }
        }

        // Runs after every report is applied, so the state reflects the final sets.
        updateState();

        String pkids = handleId2String(idSet);

        setAttackCount(attackCount);
        setExactLogIds(pkids);

        //创建并返回攻击者增量部分
        IpAttackEvent changed = this.getCopyEvent();
        // For example, a count that went from 3 to 4 is reported as 1.
        changed.setAttackCount(this.getAttackCount() - currentAttackCount);
        changed.setDropPkgs(changedPackets);
        changed.setDropKbits(changeKbits);

        changed.setIpAttackPeakPps(changedIpAttackPeakPps);
        changed.setIpAttackPeakKbps(changedIpAttackPeakKbps);
        changed.setIpInPeakKbps(changedIpInPeakKbps);
        changed.setIpInPeakPps(changedIpInPeakPps);
        changed.setTcpCurConnNum(changedTcpCurConnNum);
        changed.setTcpNewConnNum(changedTcpNewConnNum);

        changed.setAttackPeakKbps(changedAttackPeakKbps);
        changed.setAttackPeakPpsOrQps(changedAttackPeakPpsOrQps);
        return changed;
    }

    /**
     * Joins ids with commas and removes the trailing comma; an empty set gives "". The order
     * follows HashSet iteration, not insertion.
     */
    private String handleId2String(Set<String> idSet) {
        if (!idSet.isEmpty()) {
            final StringBuffer buffer = new StringBuffer();
            for (String id : idSet) {
                buffer.append(id);
                buffer.append(',');
            }
            final String result = buffer.toString();
            return result.substring(0, result.length() - 1);
        }
        return "";
    }

    /**
     * split drops trailing empty strings, but an inner empty entry, as in "1,,2", is kept as "".
     */
    private Set<String> handleExcatlogId(String oldIds) {
        final Set<String> idSet = new HashSet<>();
        if (oldIds != null && !oldIds.equals("")) {
            String[] ids = oldIds.split(",");
            for (String id : ids) {
                idSet.add(id);
            }
        }
        return idSet;
    }

    @Override
    public String toString() {
        // Only the superclass text and three of the type sets are printed; attackTypes and
        // exactLogIds are left out.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .appendSuper(super.toString())
                .append("attackedTypes", attackedTypes)
                .append("attackingTypes", attackeringTypes)
                .append("alertTypes", alertingTypes)
                .toString();
    }

    /**
     * 根据攻击中、告警中类型集合是否为空，更新攻击事件子状态
     */
    private void updateState() {
        // Attacking takes priority over alerting. With one attacking type and two alerting types,
        // the state is 2; with only alerting types it is 1; with neither it is 0.
        if (!attackeringTypes.isEmpty())
            setCurrentState(2);
        else if (!alertingTypes.isEmpty())
            setCurrentState(1);
        else
            setCurrentState(0);
    }
}
