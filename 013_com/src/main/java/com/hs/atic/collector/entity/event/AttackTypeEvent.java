/*
 * Holds the drop and traffic counters of one event, tied to an identifier and an AttackType given
 * at construction. Several events of the same kind can be folded into one with merge: it sums the
 * packet and byte drop totals, keeps the largest value of each rate, peak and connection count,
 * and gathers up to PORTS_SIZE distinct ports. Only the port set is guarded by the object's lock;
 * the numeric fields have plain getters and setters. getCopyEvent uses reflection to build a fresh
 * instance of the runtime class, carrying over an identifier copy, the attack type and four flags
 * from Event.
 */
package com.hs.atic.collector.entity.event;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class AttackTypeEvent extends Event
{
    /**
     * Upper bound on the distinct ports kept in ports; addPort stops taking new values once this
     * many are held.
     */
    public static final int PORTS_SIZE = 5;

    /**
     * Distinct ports seen for this event, capped at PORTS_SIZE entries; within this class it is
     * read and written only through the synchronized methods below.
     */
    protected Set<Integer> ports = new HashSet<Integer>();
    
    private AttackType attackType;

    private long dropPackets;
    
    private long dropPps;
    
    private long dropBytes;
    
    private long dropKbps;
    
    private long ipInPeakKbps;
    
    private long ipInPeakPps;
    
    private long ipAttackPeakKbps;
    
    private long ipAttackPeakPps;
    
    private long tcpNewConnNum;
    
    private long tcpCurConnNum;
    
    /**
     * Single port value; merge overwrites it with each merged event's value, so after a merge it
     * holds the portData of the last AttackTypeEvent in list order.
     */
    private int portData;
    

    public AttackTypeEvent(EventIdentifier identifer, AttackType type)
    {
        super(identifer);
        this.attackType = type;
    }

    public long getDropBytes()
    {
        return dropBytes;
    }

    public void setDropBytes(long dropBytes)
    {
        this.dropBytes = dropBytes;
    }

    public long getDropKbps()
    {
        return dropKbps;
    }

    public void setDropKbps(long dropKbps)
    {
        this.dropKbps = dropKbps;
    }

    public long getDropPps()
    {
        return dropPps;
    }

    public void setDropPps(long dropPps)
    {
        this.dropPps = dropPps;
    }

    @Override
    public void average(int number)
    {
    }

    public AttackType getAttackType()
    {
        return attackType;
    }

    public long getDropPackets()
    {
        return dropPackets;
    }

    public long getIpInPeakKbps()
    {
        return ipInPeakKbps;
    }

    public void setIpInPeakKbps(long ipInPeakKbps)
    {
        this.ipInPeakKbps = ipInPeakKbps;
    }

    public long getIpInPeakPps()
    {
        return ipInPeakPps;
    }

    public void setIpInPeakPps(long ipInPeakPps)
    {
        this.ipInPeakPps = ipInPeakPps;
    }

    public long getIpAttackPeakKbps()
    {
        return ipAttackPeakKbps;
    }

    public void setIpAttackPeakKbps(long ipAttackPeakKbps)
    {
        this.ipAttackPeakKbps = ipAttackPeakKbps;
    }

    public long getIpAttackPeakPps()
    {
        return ipAttackPeakPps;
    }

    public void setIpAttackPeakPps(long ipAttackPeakPps)
    {
        this.ipAttackPeakPps = ipAttackPeakPps;
    }

    public long getTcpNewConnNum()
    {
        return tcpNewConnNum;
    }

    public void setTcpNewConnNum(long tcpNewConnNum)
    {
        this.tcpNewConnNum = tcpNewConnNum;
    }

    public long getTcpCurConnNum()
    {
        return tcpCurConnNum;
    }

    public void setTcpCurConnNum(long tcpCurConnNum)
    {
        this.tcpCurConnNum = tcpCurConnNum;
    }

    public List<String> getSysLogInfo()
    {
        return new ArrayList<String>();
    }

    /**
     * Looks up the public (EventIdentifier, AttackType) constructor of the runtime class, so a
     * subclass must declare one with that signature or the lookup fails and is rethrown as
     * UnsupportedOperationException. The copy gets getIdentifierCopy() and the same attackType
     * reference, plus the drop-flow, max, hour and need-sum flags; drop counters, peaks,
     * connection counts and ports are not set by this method.
     */
    public Event getCopyEvent()
    {
        Class[] parameterTypes = { EventIdentifier.class, AttackType.class };
        try
        {
            Constructor<AttackTypeEvent> constructor =
                    (Constructor<AttackTypeEvent>) this.getClass().getConstructor(
                            parameterTypes);

            Event copy = constructor.newInstance(getIdentifierCopy(), attackType);
            copy.setDropFlow(this.isIsDropFlow());
            copy.setMaxEvent(this.isIsMaxEvent());
            copy.setHourEvent(this.isIsHourEvent());
            copy.setNeedSum(this.isNeedSum());
            return copy;
        }
        catch (NoSuchMethodException e)
        {
            throw new UnsupportedOperationException(
                    "when copy a event ,error hanpped,source event is " + this, e);
        }
        catch (InstantiationException e)
        {
            throw new UnsupportedOperationException(
                    "when copy a event ,error hanpped,source event is " + this, e);
        }
        catch (IllegalAccessException e)
        {
            throw new UnsupportedOperationException(
                    "when copy a event ,error hanpped,source event is " + this, e);
        }
        catch (InvocationTargetException e)
        {
            throw new UnsupportedOperationException(
                    "when copy a event ,error hanpped,source event is " + this, e);
        }
    }

    /**
     * Folds each AttackTypeEvent in the list into this one; other Event kinds are skipped and a
     * null list throws. dropPackets and dropBytes are summed while every rate, peak and connection
     * count keeps the maximum. For example, dropPps 100 merged with 80 and 150 becomes 150, while
     * dropPackets 10 merged with 20 and 30 becomes 60. The sums use long arithmetic and wrap on
     * overflow.
     */
    public void merge(List<? extends Event> events)
    {
        for (Event each : events)
        {
            if (each instanceof AttackTypeEvent)
            {
                AttackTypeEvent e = (AttackTypeEvent) each;
                portData = e.getPortData();
                // Only the other event's portData joins the port set, not its own ports set, and
                // the PORTS_SIZE cap still applies.
                addPort(e.getPortData());
                dropPackets += e.dropPackets;
                dropBytes += e.dropBytes;
                dropPps = dropPps > e.getDropPps() ? dropPps : e.getDropPps();
                dropKbps = dropKbps > e.getDropKbps() ? dropKbps : e.getDropKbps();
                ipAttackPeakKbps =
                        ipAttackPeakKbps > e.getIpAttackPeakKbps() ? ipAttackPeakKbps : e
                                .getIpAttackPeakKbps();
                ipAttackPeakPps =
                        ipAttackPeakPps > e.getIpAttackPeakPps() ? ipAttackPeakPps : e
                                .getIpAttackPeakPps();
                ipInPeakKbps =
                        ipInPeakKbps > e.getIpInPeakKbps() ? ipInPeakKbps : e
                                .getIpInPeakKbps();
                ipInPeakPps =
                        ipInPeakPps > e.getIpInPeakPps() ? ipInPeakPps : e
                                .getIpInPeakPps();
                tcpNewConnNum =
                        tcpNewConnNum > e.getTcpNewConnNum() ? tcpNewConnNum : e
                                .getTcpNewConnNum();
                tcpCurConnNum =
                        tcpCurConnNum > e.getTcpCurConnNum() ? tcpCurConnNum : e
                                .getTcpCurConnNum();
            }
        }
    }

    public void mergeDropPackets(AttackTypeEvent event)
    {
        this.dropPackets += event.dropPackets;
    }

    public void mergeDropBytes(AttackTypeEvent event)
    {
        this.dropBytes += event.dropBytes;
    }

    public void setAttackType(AttackType attackType)
    {
        this.attackType = attackType;
    }

    public void setDropPackets(long dropPackets)
    {
        this.dropPackets = dropPackets;
    }

    /**
     * Beyond Event's own fields, prints only the attack type, dropKbps and dropPps.
     */
    public String toString()
    {
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).appendSuper(
                super.toString()).append("type", attackType).append("dropKbps",
                dropKbps).append("dropPps", dropPps).toString();
    }
    
    public synchronized void addPorts(Set<Integer> portsSet)
    {
        for (Integer port : portsSet)
        {
            addPort(port);
        }
    }

    /**
     * Once PORTS_SIZE ports are held, every further port is dropped, even a new one. Adding a port
     * that is already present leaves the set unchanged, and a null port is accepted while room
     * remains.
     */
    public synchronized void addPort(Integer port)
    {
        if (ports.size() < PORTS_SIZE)
        {
            ports.add(port);
        }
    }

    /**
     * Returns a new HashSet snapshot taken under the lock, so callers can iterate or change it
     * without racing with this event or altering it.
     */
    public synchronized Set<Integer> getPorts()
    {
        Set<Integer> copy = new HashSet<Integer>();
        copy.addAll(ports);
        return copy;
    }

    /**
     * Replaces the contents rather than the set object. If the given set holds more than
     * PORTS_SIZE ports, only the first five in its iteration order are kept. The lock is
     * reentrant, so the nested call to addPorts does not block.
     */
    public synchronized void setPorts(Set<Integer> ports)
    {
        this.ports.clear();
        addPorts(ports);
    }

    public int getPortData() {
        return portData;
    }

    public void setPortData(int portData) {
        this.portData = portData;
    }

}
