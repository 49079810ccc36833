/*
 * Holds the TCP counters of one business flow: packet and kilobit rates, connection counts and
 * four rebound counters. Several events of this kind can be summed with merge, reduced to
 * field-wise maxima with max, divided with average, and tested against a configured ceiling with
 * isFlowOverMax. The nested TcpBizFlowType pairs the runtime class name with the drop flag, and
 * setDropFlow keeps that flag in step with the base class. The ten non-rebound counters are
 * written out as XML attributes by toXml and as key=value syslog entries by getSysLogInfo. The
 * rebound counters appear in neither output.
 */
package com.hs.atic.collector.entity.event;

import com.hs.atic.collector.biz.event.process.Type;
import com.hs.atic.collector.entity.event.xml.ToXml;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.EventUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;
import org.dom4j.Element;

/**
 * 
 * @ClassName: TcpBizFlowEvent
 * @Description: TCP业务事件
 */
public class TcpBizFlowEvent extends Event implements ToXml, FirstPageEvent{

    /**
     * These keys serve as XML attribute names in toXmlEntity and as syslog keys in getSysLogEntry.
     * Renaming one changes both outputs.
     */
    private static final String TIME = "log_time";

    private static final String TOTAL_PPS = "total_pps";

    private static final String TOTAL_KBPS = "total_kbps";

    private static final String SYN_PPS = "syn_pps";

    private static final String SYN_ACK_PPS = "syn_ack_pps";

    private static final String ACK_PPS = "ack_pps";

    private static final String FINRST_PPS = "finrst_pps";

    private static final String INCREASE_CON_PPS = "increase_con";

    private static final String CUR_CON_PPS = "cur_con";

    private static final String SPECIAL_PPS = "special_pps";

    private static final String SPECIAL_KBPS = "special_kbps";
    
    private static final String TYPE = "type";
    
    private static final String TYPE_VALUE = "tcp";
    
    private static final String BIZ_ID="biz_id";
    
    private static final String IS_DROP="is_drop";

    /**
     * This value object is returned by getType. Two instances are equal only when both the class
     * name and the drop flag match.
     */
    private static class TcpBizFlowType implements Type
    {
        private String clazzName;
        
        private boolean isDrop;
        
        public String getClazzName()
        {
            return clazzName;
        }

        public void setClazzName(String clazzName)
        {
            this.clazzName = clazzName;
        }

        public boolean isIsDrop()
        {
            return isDrop;
        }

        public void setDrop(boolean isDrop)
        {
            this.isDrop = isDrop;
        }
        
        @Override
        public boolean equals(Object o)
        {
            if (o instanceof TcpBizFlowType)
            {
                TcpBizFlowType type = (TcpBizFlowType)o;
                // clazzName must be non-null, or this line throws NullPointerException. The
                // constructor of the outer class always sets it.
                return this.isDrop == type.isIsDrop() && this.clazzName.equals(type.getClazzName());
            }
            
            return false;
        }

        @Override
        public int hashCode()
        {
            // Because of operator precedence this reads isDrop ? 0 : (1 + clazzName.hashCode()).
            // Every drop type hashes to 0, and a non-drop type whose name hashes to 41 gives 42.
            // Equal objects still get equal hashes.
            return this.isDrop ? 0 : 1 + this.clazzName.hashCode();
        }
        
    }
    
    /**
     * 事件类型（类名及是否为锐减流）
     */
    protected TcpBizFlowType type = new TcpBizFlowType();

    /**
     * 总pps
     * 
     */
    private long totalPps;

    /**
     * 总kbps
     */
    private long totalKbps;
    
    /**
     * 总rebound pps
     */
    private long totalReboundPps;
    
    /**
     * 总rebound kbps
     */
    private long totalReboundKbps;
    
    /**
     * 总syn pps
     */
    private long synPps;

    /**
     * syn ack pps
     */
    private long synAckPps;

    /**
     * syn rebound pps
     */
    private long synReboundPps;
    
    /**
     * syn ack rebound pps
     */
    private long synAckReboundPps;
    
    /**
     * ack pps
     */
    private long ackPps;

    /**
     * fin/rst pps
     */
    private long finRstPps;

    /**
     * 连接增长pps
     */
    private long increaseConPps;

    /**
     * 当前连接pps
     */
    private long curConPps;

    /**
     * 特殊报文pps
     */
    private long specialPps;

    /**
     * 特殊报文kbps
     */
    private long specialKbps;

    /**
     * 
     */
    public TcpBizFlowEvent(EventIdentifier identifer)
    {
        super(identifer);
        // getClass() reports the runtime class. A TcpDnsBizFlowEvent therefore gets a type that is
        // not equal to a plain TcpBizFlowEvent's type.
        type.setClazzName(this.getClass().getName());
    }

    /* (non-Javadoc)
     * @see com.hs.atic.collector.entity.event.Event#average(int)
     */
    @Override
    public void average(int size)
    {
        // All fourteen counters, rebound ones included, are replaced by devideUp(value, size).
        // This normally follows merge, which has summed size samples.
        setTotalKbps(devideUp(totalKbps, size));
        setTotalPps(devideUp(totalPps, size));

        setSynPps(devideUp(synPps, size));
        setSynAckPps(devideUp(synAckPps, size));
        setAckPps(devideUp(ackPps, size));
        setFinRstPps(devideUp(finRstPps, size));
        setIncreaseConPps(devideUp(increaseConPps, size));
        setCurConPps(devideUp(curConPps, size));
        setSpecialPps(devideUp(specialPps, size));
        setSpecialKbps(devideUp(specialKbps, size));
        
        setTotalReboundPps(devideUp(totalReboundPps, size));
        setTotalReboundKbps(devideUp(totalReboundKbps, size));
        setSynReboundPps(devideUp(synReboundPps, size));
        setSynAckReboundPps(devideUp(synAckReboundPps, size));
    }

    /**
     * @return the ackPps
     */
    public long getAckPps()
    {
        return ackPps;
    }

    /**
     * @return the curConPps
     */
    public long getCurConPps()
    {
        return curConPps;
    }

    /**
     * @return the finRstPps
     */
    public long getFinRstPps()
    {
        return finRstPps;
    }

    /**
     * @return the increaseConPps
     */
    public long getIncreaseConPps()
    {
        return increaseConPps;
    }

    /**
     * @return the specialKbps
     */
    public long getSpecialKbps()
    {
        return specialKbps;
    }

    /**
     * @return the specialPps
     */
    public long getSpecialPps()
    {
        return specialPps;
    }

    /**
     * @return the synAckPps
     */
    public long getSynAckPps()
    {
        return synAckPps;
    }

    /**
     * @return the synPps
     */
    public long getSynPps()
    {
        return synPps;
    }

    /**
     * @return the totalKbps
     */
    public long getTotalKbps()
    {
        return totalKbps;
    }

    /**
     * @return the totalPps
     */
    public long getTotalPps()
    {
        return totalPps;
    }

    /* (non-Javadoc)
     * @see com.hs.atic.collector.entity.event.Event#isLess(com.hs.atic.collector.entity.event.Event)
     */
    @Override
    public boolean isLess(Event t)
    {
        // The result is true if any one of ten counters is strictly lower, so it is not a total
        // order. For example, a with totalPps 5 and synPps 9 against b with totalPps 7 and synPps
        // 3 makes both a.isLess(b) and b.isLess(a) true. Rebound counters are not compared, and
        // any non-TCP event gives false.
        if (t instanceof TcpBizFlowEvent)
        {
            TcpBizFlowEvent event = (TcpBizFlowEvent) t;
            // 总流量类指标任一小于即可
            Boolean totalPpsKbps =
                    (this.getTotalPps() < event.getTotalPps() || this.getTotalKbps() < event.getTotalKbps()
                            || this.getSynPps() < event.getSynPps() || this.getSynAckPps() < event.getSynAckPps()
                            || this.getAckPps() < event.getAckPps());

            // 其余指标任一小于即可
            Boolean finPpsKbps =
                    (this.getFinRstPps() < event.getFinRstPps() || this.getCurConPps() < event.getCurConPps()
                            || this.getIncreaseConPps() < event.getIncreaseConPps()
                            || this.getSpecialPps() < event.getSpecialPps() || this.getSpecialKbps() < event.getSpecialKbps());

            return totalPpsKbps || finPpsKbps;

        }
        else
        {
            return false;
        }
    }

    /**
     * 找出各个维度的最大值
     * 
     * @param e
     */
    public void max(Event e)
    {
        // Each counter keeps the larger of the two values on its own, so the result can combine
        // fields from different samples. A null or non-TCP argument leaves this event unchanged.
        if (null != e)
        {
            if (e instanceof TcpBizFlowEvent)
            {
                TcpBizFlowEvent event = (TcpBizFlowEvent) e;
                setTotalPps(this.getTotalPps() > event.getTotalPps() ? this.getTotalPps() : event.getTotalPps());
                setTotalKbps(this.getTotalKbps() > event.getTotalKbps() ? this.getTotalKbps() : event.getTotalKbps());
                setSynPps(this.getSynPps() > event.getSynPps() ? this.getSynPps() : event.getSynPps());
                setSynAckPps(this.getSynAckPps() > event.getSynAckPps() ? this.getSynAckPps() : event.getSynAckPps());
                setAckPps(this.getAckPps() > event.getAckPps() ? this.getAckPps() : event.getAckPps());
                setFinRstPps(this.getFinRstPps() > event.getFinRstPps() ? this.getFinRstPps() : event.getFinRstPps());
                setCurConPps(this.getCurConPps() > event.getCurConPps() ? this.getCurConPps() : event.getCurConPps());
                setIncreaseConPps(this.getIncreaseConPps() > event.getIncreaseConPps() ? this.getIncreaseConPps()
                        : event.getIncreaseConPps());
                setSpecialPps(this.getSpecialPps() > event.getSpecialPps() ? this.getSpecialPps() : event.getSpecialPps());

                setSpecialKbps(this.getSpecialKbps() > event.getSpecialKbps() ? this.getSpecialKbps()
                        : event.getSpecialKbps());
                
                setTotalReboundPps(this.totalReboundPps > event.totalReboundPps ? this.totalReboundPps
                        : event.totalReboundPps);
                setTotalReboundKbps(this.totalReboundKbps > event.totalReboundKbps ? this.totalReboundKbps
                        : event.totalReboundKbps);
                setSynReboundPps(this.synReboundPps > event.synReboundPps ? this.synReboundPps : event.synReboundPps);
                setSynAckReboundPps(this.synAckReboundPps > event.synAckReboundPps ? this.synAckReboundPps
                        : event.synAckReboundPps);
            }
        }
    }

    protected void merge(Event e)
    {
        // The cast is unchecked, so a non-TCP event throws ClassCastException. All fourteen
        // counters are added, and long addition wraps silently on overflow.
        TcpBizFlowEvent event = (TcpBizFlowEvent) e;
        setTotalPps(totalPps + event.getTotalPps());
        setTotalKbps(totalKbps + event.getTotalKbps());
        setSynPps(synPps + event.getSynPps());
        setSynAckPps(synAckPps + event.getSynAckPps());
        setAckPps(ackPps + event.getAckPps());
        setFinRstPps(finRstPps + event.getFinRstPps());
        setCurConPps(curConPps + event.getCurConPps());
        setIncreaseConPps(increaseConPps + event.getIncreaseConPps());
        setSpecialPps(specialPps + event.getSpecialPps());
        setSpecialKbps(specialKbps + event.getSpecialKbps());
        
        setTotalReboundPps(this.totalReboundPps + event.totalReboundPps);
        setTotalReboundKbps(this.totalReboundKbps + event.totalReboundKbps);
        setSynReboundPps(this.synReboundPps + event.synReboundPps);
        setSynAckReboundPps(this.synAckReboundPps + event.synAckReboundPps);
    }

    /**
     * Adding is order-independent, so the list order does not matter. An empty list leaves every
     * counter as it was.
     */
    public void merge(List<? extends  Event> events)
    {
        for (Event e : events)
        {
            this.merge(e);
        }
    }

    /**
     * @param ackPps
     *            the ackPps to set
     */
    public void setAckPps(long ackPps)
    {
        this.ackPps = ackPps;
    }

    /**
     * @param curConPps
     *            the curConPps to set
     */
    public void setCurConPps(long curConPps)
    {
        this.curConPps = curConPps;
    }

    @Override
    public void setDropFlow(boolean isDropFlow)
    {
        // Copies the flag into type as well. Without this, getType would report the old drop
        // state, and equality against other types would be wrong.
        super.setDropFlow(isDropFlow);
        this.type.setDrop(isDropFlow);
    }

    @Override
    public Type getType()
    {
        // Returns the live field, not a copy. Changes made through it alter this event's type.
        return this.type;
    }
    
    /**
     * @param finRstPps
     *            the finRstPps to set
     */
    public void setFinRstPps(long finRstPps)
    {
        this.finRstPps = finRstPps;
    }

    /**
     * @param increaseConPps
     *            the increaseConPps to set
     */
    public void setIncreaseConPps(long increaseConPps)
    {
        this.increaseConPps = increaseConPps;
    }

    /**
     * @param specialKbps
     *            the specialKbps to set
     */
    public void setSpecialKbps(long specialKbps)
    {
        this.specialKbps = specialKbps;
    }

    /**
     * @param specialPps
     *            the specialPps to set
     */
    public void setSpecialPps(long specialPps)
    {
        this.specialPps = specialPps;
    }

    /**
     * @param synAckPps
     *            the synAckPps to set
     */
    public void setSynAckPps(long synAckPps)
    {
        this.synAckPps = synAckPps;
    }

    /**
     * @param synPps
     *            the synPps to set
     */
    public void setSynPps(long synPps)
    {
        this.synPps = synPps;
    }

    /**
     * @param totalKbps
     *            the totalKbps to set
     */
    public void setTotalKbps(long totalKbps)
    {
        this.totalKbps = totalKbps;
    }

    /**
     * @param totalPps
     *            the totalPps to set
     */
    public void setTotalPps(long totalPps)
    {
        this.totalPps = totalPps;
    }

    @Override
    public boolean isValid()
    {
        // An event counts as invalid only when totalPps and totalKbps are both zero. For example,
        // totalPps 0 with totalKbps 3 is valid, and the other counters are not checked.
        return totalPps == 0 && totalKbps == 0 ? false : true;
    }

    /**
     * @return the totalReboundPps
     */
    public long getTotalReboundPps()
    {
        return totalReboundPps;
    }

    /**
     * @param totalReboundPps the totalReboundPps to set
     */
    public void setTotalReboundPps(long totalReboundPps)
    {
        this.totalReboundPps = totalReboundPps;
    }

    /**
     * @return the totalReboundKbps
     */
    public long getTotalReboundKbps()
    {
        return totalReboundKbps;
    }

    /**
     * @param totalReboundKbps the totalReboundKbps to set
     */
    public void setTotalReboundKbps(long totalReboundKbps)
    {
        this.totalReboundKbps = totalReboundKbps;
    }

    /**
     * @return the synReboundPps
     */
    public long getSynReboundPps()
    {
        return synReboundPps;
    }

    /**
     * @param synReboundPps the synReboundPps to set
     */
    public void setSynReboundPps(long synReboundPps)
    {
        this.synReboundPps = synReboundPps;
    }

    /**
     * @return the synAckReboundPps
     */
    public long getSynAckReboundPps()
    {
        return synAckReboundPps;
    }

    /**
     * @param synAckReboundPps the synAckReboundPps to set
     */
    public void setSynAckReboundPps(long synAckReboundPps)
    {
        this.synAckReboundPps = synAckReboundPps;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // Lists the flags and counters after the superclass text. The rebound counters are
        // included here, unlike in the XML and syslog output.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).appendSuper(super.toString())
                .append("is dorp flow: ", isIsDropFlow()).append("is hour event: ", isIsHourEvent())
                .append("is max event: ", isIsMaxEvent()).append("totalPps: ", totalPps)
                .append("totalKbps: ", totalKbps).append("synPps: ", synPps).append("synAckPps: ", synAckPps)
                .append("ackPps: ", ackPps).append("finRstPps: ", finRstPps)
                .append("increaseConPps: ", increaseConPps).append("curConPps: ", curConPps)
                .append("specialPps: ", specialPps).append("totalReboundPps: ", totalReboundPps)
                .append("totalReboundKbps: ", totalReboundKbps).append("synReboundPps: ", synReboundPps)
                .append("synAckReboundPps: ", synAckReboundPps).toString();
    }

    public void toXmlLoTime(Element element)
    {
    	// This method is public so that subclasses can rebuild toXml in their own order without
    	// toXmlType, which is private.
    	element.addAttribute(TIME,EventUtil.getTimeStamp(this.getLogTime()));
    }
    
    private void toXmlType(Element element)
    {
    	// Writes type="tcp". Subclasses cannot call this private method, so they write their own
    	// type attribute.
    	element.addAttribute(TYPE, TYPE_VALUE);
    }
    
    public void toXmlEntity(Element element)
    {
        // The business id becomes a string through concatenation with an empty string.
        element.addAttribute(BIZ_ID, this.getIdentifier().getBizId()+"");
        element.addAttribute(IS_DROP, String.valueOf(this.isIsDropFlow()));
        
        element.addAttribute(TOTAL_PPS, getTotalPps() + "");
        element.addAttribute(TOTAL_KBPS, getTotalKbps() + "");
        element.addAttribute(SYN_PPS, getSynPps() + "");
        element.addAttribute(SYN_ACK_PPS, getSynAckPps() + "");
        element.addAttribute(ACK_PPS, getAckPps() + "");
        element.addAttribute(FINRST_PPS, getFinRstPps() + "");
        element.addAttribute(INCREASE_CON_PPS, getIncreaseConPps() + "");
        element.addAttribute(CUR_CON_PPS, getCurConPps() + "");
        element.addAttribute(SPECIAL_PPS, getSpecialPps() + "");
        element.addAttribute(SPECIAL_KBPS, getSpecialKbps() + "");
    }

    @Override
    public void toXml(Element element)
    {
    	// Attributes are added in a fixed order: log time, then type, then the entity counters.
    	toXmlLoTime(element);
    	toXmlType(element);
    	toXmlEntity(element);
    }
    /* (non-Javadoc)
     * @see com.hs.atic.collector.entity.event.Event#getSysLogInfo()
     */
    @Override
    public List<String> getSysLogInfo()
    {
        List<String> info = new ArrayList<String>();

        // SysLog.isSecondFlowSyslog checks only content.get(0), so the log_type entry must stay
        // first in the list.
        info.add("log_type=tcp_biz");

        // The entries are kept in a separate method so subclasses can put a different log_type in
        // front of the same entries.
        info.addAll(getSysLogEntry());

        return info;
    }

    public List<String> getSysLogEntry()
    {
        List<String> info = new ArrayList<String>();
        // The superclass entries come first, then is_drop, then the ten non-rebound counters.
        info.addAll(super.getSysLogInfo());

        info.add(IS_DROP + "=" + isIsDropFlow());

        info.add(TOTAL_PPS + "=" + this.totalPps);
        info.add(TOTAL_KBPS + "=" + this.totalKbps);
        info.add(SYN_PPS + "=" + this.synPps);
        info.add(SYN_ACK_PPS + "=" + this.synAckPps);
        info.add(ACK_PPS + "=" + this.ackPps);
        info.add(FINRST_PPS + "=" + this.finRstPps);
        info.add(INCREASE_CON_PPS + "=" + this.increaseConPps);
        info.add(CUR_CON_PPS + "=" + this.curConPps);
        info.add(SPECIAL_PPS + "=" + this.specialPps);
        info.add(SPECIAL_KBPS + "=" + this.specialKbps);

        return info;
    }
    
    public long getCurrConn()
    {
        return this.curConPps;
    }
    @Override
    public long getNewConn()
    {
        return this.increaseConPps;
    }
    
    /** 
     * 判断当前流量是否超上限
     * @return
     */
    public boolean isFlowOverMax()
    {
        
        // The int limit is widened to long for each comparison. A single counter strictly above it
        // is enough: with a limit of 1000, synAckReboundPps 1001 returns true even if every other
        // counter is 0.
        int aticFlowMaxNum = CommonUtil.getAticFlowMaxNum();//获取最大值
        // 总流量类指标任一超上限
        Boolean totalPpsKbps =
                (this.totalPps > aticFlowMaxNum || this.totalKbps > aticFlowMaxNum
                        || this.synPps > aticFlowMaxNum || this.synAckPps > aticFlowMaxNum
                        || this.ackPps > aticFlowMaxNum);

        // 其余指标任一超上限
        Boolean finPpsKbps =
                (this.finRstPps > aticFlowMaxNum || this.curConPps > aticFlowMaxNum
                        || this.increaseConPps > aticFlowMaxNum || this.specialPps > aticFlowMaxNum || this.specialKbps > aticFlowMaxNum);
                
        // rebound指标任一超上限
        Boolean reboundPpsKbp =
                (this.totalReboundPps > aticFlowMaxNum || this.totalReboundKbps > aticFlowMaxNum
                        || this.synReboundPps > aticFlowMaxNum
                        || this.synAckReboundPps > aticFlowMaxNum);

        if (totalPpsKbps || finPpsKbps || reboundPpsKbp)
        {
            return true;
        }
        
        return false;
    }
    
    
    public TcpBizFlowEvent getCopyEvent(){
    	
    	// Narrows the return type of the base copy with a cast. If that copy is not a
    	// TcpBizFlowEvent, the cast throws ClassCastException.
    	return (TcpBizFlowEvent) super.getCopyEvent();
    }
    
    public TcpBizFlowEvent getFlowCopyEvent(){
    	
    	// Always builds a plain TcpBizFlowEvent, even when called on a subclass, so the copy's
    	// type carries this class's name.
    	TcpBizFlowEvent copy = new TcpBizFlowEvent(this.getIdentifierCopy());
        
    	// Using setDropFlow, rather than copying a field, also updates the copy's type object.
    	copy.setDropFlow(this.isIsDropFlow());
        copy.setMaxEvent(this.isIsMaxEvent());
        copy.setHourEvent(this.isIsHourEvent());
        copy.setNeedSum(this.isNeedSum());
        
        // The copy starts with every counter at zero, so adding this event reproduces all fourteen
        // values exactly.
        copy.merge(this);
        
        return copy;
    }

}
