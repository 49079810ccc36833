/*
 * Records "other" business traffic as total kbps and pps for one business id. Samples are combined
 * by merge (summing), max (keeping the larger of each field) and average (dividing by a count),
 * and compared with isLess. The nested type holds the class name and the drop flag, and
 * setDropFlow keeps that flag in step with the event's own. The event writes itself as XML
 * attributes and as key=value syslog strings, and flags totals above the configured limit from
 * CommonUtil.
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

public class OtherBizFlowEvent extends Event implements ToXml, FirstPageEvent {
    
    private long totalKbps;
    private long totalPps;

    public OtherBizFlowEvent(EventIdentifier identifer) {
        super(identifer);
        // Stores the runtime class name, so a subclass instance gets a type that differs from a
        // plain OtherBizFlowEvent.
        type.setClazzName(this.getClass().getName());
    }
    
    /**
     * Divides both totals by the same size with the inherited devideUp.
     */
    public void average(int size) {
        this.setTotalKbps(devideUp(this.totalKbps, size));
        this.setTotalPps(devideUp(this.totalPps, size));
    }

    @Override
    public boolean isFlowOverMax() {
        // 通过flowMax来判断是否是异常上报的数据
        if (super.isFlowOverMax() || this.totalKbps > CommonUtil.getAticFlowMaxNum() || this.totalPps > CommonUtil.getAticFlowMaxNum()) {
            return true;
        } else {
            return false;
        }
    }

    public long getTotalKbps() {
        return totalKbps;
    }

    public long getTotalPps() {
        return totalPps;
    }

    public void max(Event e) {
        // A null or other-class event is ignored. Each field takes its maximum separately, so this
        // (pps 5, kbps 80) and e (pps 9, kbps 40) give (9, 80).
        if(null != e && e instanceof OtherBizFlowEvent) {
            OtherBizFlowEvent event = (OtherBizFlowEvent) e;
        
            this.setTotalPps(this.getTotalPps() > event.getTotalPps() 
                            ? this.getTotalPps():event.getTotalPps());
            this.setTotalKbps(this.getTotalKbps() > event.getTotalKbps() 
                            ? this.getTotalKbps():event.getTotalKbps());
        }
    }
    
    public boolean isLess(Event t) {
        if(t instanceof OtherBizFlowEvent) {
            OtherBizFlowEvent event = (OtherBizFlowEvent) t;
            
            // Returns true when either metric is smaller, so (5, 80) and (9, 40) are each "less"
            // than the other.
            return this.totalPps < event.totalPps || this.totalKbps < event.totalKbps;
        }
        return false;
    }

    protected void merge(Event e) {
        // The cast is unchecked; an event of another class throws ClassCastException.
        OtherBizFlowEvent event = (OtherBizFlowEvent) e;
        
        this.setTotalPps(this.totalPps + event.getTotalPps());
        this.setTotalKbps(this.totalKbps + event.getTotalKbps());
    }

	public void merge(List<? extends Event> events) {
		// Sums every event into this one, in list order.
		for(Event e: events) {
			this.merge(e);
		}
	}
    
	public void setDropFlow(boolean isDropFlow) {
		super.setDropFlow(isDropFlow);
		// Keeps the type's drop flag equal to the event's drop flag, so Type equality follows the
		// drop state.
		type.setDrop(isDropFlow);
	}
    
    /**
     * Equality needs both the same drop flag and the same class name. hashCode returns 0 for every
     * drop type and 1 plus the name's hash otherwise, which is consistent with equals; clazzName
     * must be non-null for both.
     */
    private static class OtherBizFlowType implements Type {
        boolean isDrop;

		public boolean isIsDrop() {
			return isDrop;
		}

		public void setDrop(boolean isDrops) {
			this.isDrop = isDrops;
		}

		private String clazzName;
        
		public String getClazzName() {
			return clazzName;
		}

		public void setClazzName(String clazzName) {
			this.clazzName = clazzName;
		}

		public boolean equals(Object o) {
            if (o instanceof OtherBizFlowType) {
                OtherBizFlowType type = (OtherBizFlowType) o;
                return isDrop == type.isIsDrop() && clazzName.equals(type.getClazzName());
            } else {
                return false;
            }
        }
        public int hashCode() {
            if (isDrop) {
                return 0;
            }
            else {
                return 1 + this.clazzName.hashCode();
            }
        }			   
    }
	
    /**
     * Each event owns one mutable type object, so calling setDropFlow after the type is used as a
     * map key changes its hash.
     */
    protected OtherBizFlowType type = new OtherBizFlowType();
    public Type getType() {
        return type;
    }

	public void setTotalKbps(long totalKbps) {
		this.totalKbps = totalKbps;
	}

	public void setTotalPps(long totalPps) {
		this.totalPps = totalPps;
	}
    
    public String toString(){
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
	        .appendSuper(super.toString())
	        .append("is dorp flow: ", this.isIsDropFlow())
	        .append("is hour event: ", this.isIsHourEvent())
	        .append("is max event: ", this.isIsMaxEvent())
	        .append("totalPps: ", this.totalPps)
	        .append("totalKbps: ", this.totalKbps).toString();
    }
    
    public void toXmlLoTime(Element element) {
        // Writes the log time as the timestamp formatted by EventUtil.
        element.addAttribute(TIME, EventUtil.getTimeStamp(this.getLogTime()));
    }
    
    private static final String TIME = "LOG_TIME";
    private static final String TOTAL_PPS = "TOTAL_PPS";
    private static final String TOTAL_KBPS = "TOTAL_KBPS";
    
    private static final String TYPE = "TYPE";
    private static final String TYPE_VALUE = "OTHER";
    
    private void toXmlType(Element element) {
        element.addAttribute(TYPE, TYPE_VALUE);
    }
    
    private static final String BIZ_ID = "BIZ_ID";
    private static final String IS_DROP = "IS_DROP";
    
    public void toXmlEntity(Element element) {
        // Appending the id to an empty string turns it into the attribute's text.
        element.addAttribute(BIZ_ID, this.getIdentifier().getBizId() + "");
        
        element.addAttribute(IS_DROP, String.valueOf(this.isIsDropFlow()));
        
        element.addAttribute(TOTAL_PPS, this.getTotalPps() + "");
        element.addAttribute(TOTAL_KBPS, this.getTotalKbps() + "");
    }
    
    /**
     * Writes the time, then the type, then the entity; subclasses can reuse the time and entity
     * writers with a TYPE of their own.
     */
    public void toXml(Element element) {
        toXmlLoTime(element);
        
        toXmlType(element);
        
        toXmlEntity(element);
    }
    
    public List<String> getSysLogInfo() {
        // The log_type entry goes first, followed by the shared entries from getSysLogEntry.
        List<String> info = new ArrayList<String>();	
        info.add("log_type=other_biz");
        info.addAll(this.getSysLogEntry());
        return info;
    }
    
    public List<String> getSysLogEntry() {
        // Kept apart from getSysLogInfo so subclasses can reuse these entries under their own
        // log_type.
        List<String> info = new ArrayList<String>();	
        info.addAll(super.getSysLogInfo());
        info.add("is_drop=" + this.isIsDropFlow());
		info.add("total_pps=" + this.totalPps);
		info.add("total_kbps=" + this.totalKbps);
		return info;
    }

	/**
	 * Both connection counts are always 0 for this flow type.
	 */
	public long getCurrConn() {
		return 0;
	}

	public long getNewConn() {
		return 0;
	}
    
    public OtherBizFlowEvent getCopyEvent() {
    	// The cast throws ClassCastException if the superclass returns another class.
    	return (OtherBizFlowEvent)super.getCopyEvent();
    }

	public OtherBizFlowEvent getFlowCopyEvent() {
		// The flags are copied first, then this is merged into the fresh copy's zero totals;
		// merge(this) resolves to merge(Event), so the totals end up equal to the source's.
		OtherBizFlowEvent copy = new OtherBizFlowEvent(this.getIdentifierCopy());

		copy.setDropFlow(this.isIsDropFlow());
		copy.setMaxEvent(this.isIsMaxEvent());
		copy.setHourEvent(this.isIsHourEvent());
		copy.setNeedSum(this.isNeedSum());
		copy.merge(this);
		
		return copy;
	}
}
