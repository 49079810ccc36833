/*
 * Turns batches of events into semicolon-separated text lines and hands them to DbWriteTool under
 * a table name. createObjects filters the batch, takes the table from the first event, and builds
 * each line from the common header of getEventHeader, the subclass body from getDbString and a
 * line break. Subclasses decide only the body fields and the table. The header layout depends on
 * the event's runtime class and on which kind of event it reports.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.db.DbWriteTool;
import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public abstract class EventFileRepository<T extends Event> extends RepositoryAdaptor<T> {
	private static final Logger LOGGER = LogManager.getInstance().getDBLog();
	private DbWriteTool writer = DbWriteTool.getInstance();
    /**
     * Fully qualified class names whose header gets a direction field; filled lazily by
     * setClassStr when the first header is built.
     */
    private List<String> classLst = new ArrayList<String>();
	
	@Override
	public void createObjects(List<T> objs) {
		List<T> events  = filter(objs);
		if (!events.isEmpty()) {
			T o = events.get(0);
			// Only the first event picks the table, so every event in one call must belong to that
			// table and share its column layout.
			String tableName = getTableName(o);
			try {
				String[] lines = new String[events.size()];
				int i = 0;
				for (T each : events) {
					lines[i] = getEventHeader(each) + getDbString(each) + LogManager.NEXT_LINE;
					i++;
				}
				writer.writeToDb(tableName, lines);
			} catch (RuntimeException e) {
				LOGGER.error("writeToDb error");
			}
		}
	}

	/**
	 * Default hook keeps every event; a subclass can override it to drop some before writing.
	 */
	protected List<T> filter(List<T> objs) {
		return objs;
	}
	
	protected abstract String getDbString(T event);
    
	protected abstract String getTableName(T event);

	protected String getEventHeader(T o) {
		Event event = o;
		setClassStr();
		StringBuffer buffer = new StringBuffer();
		// Log time is written in whole seconds.
		buffer.append(event.getLogTime() / 1000);
		buffer.append(";");
		// 设备IP
		buffer.append(event.getDeviceIp());
		buffer.append(";");
		// Matching is on the exact runtime class name, so a subclass of a listed class gets no
		// direction field unless it is listed too.
		if (classLst.contains(event.getClass().getName()))
		{
			//流量方向
			buffer.append(event.getDirection());
			buffer.append(";");
		}
		//设备类型
		buffer.append(event.getDeviceType());
		buffer.append(";");
		// Kinds are tested in this order and the first true one ends the header. Every field, the
		// last included, ends with ';' so the body can follow directly; a zone event, for
		// instance, yields time;deviceIp;[direction;]deviceType;zoneId;bizId;.
		if (event.isDeviceEvent()) {
			return buffer.toString();
		}
		if (event.isSlotEvent()) {
			//板卡槽号
			buffer.append(event.getSlotId());
			buffer.append(";");
			return buffer.toString();
		}
		if (event.isZoneEvent()) {
			//防护区ID
			buffer.append(event.getZoneId());
			buffer.append(";");
			//防护区名称
			buffer.append(event.getBizId());
			buffer.append(";");
			return buffer.toString();
		}
		if (event.isIpLocationEvent()) {
			//防护区ID
			buffer.append(event.getZoneId());
			buffer.append(";");
			//IP地址ID
			buffer.append(event.getIpLocationId());
			buffer.append(";");
			return buffer.toString();
		}
		//防护区ID
		buffer.append(event.getZoneId());
		buffer.append(";");
		//防护区名称
		buffer.append(event.getBizId());
		buffer.append(";");
		//防护区ip
		buffer.append(event.getZoneIp());
		buffer.append(";");	
		return buffer.toString();
	}
	
	private void setClassStr()
	{
		// An empty list means it has not been filled yet, so the names are added once per
		// repository instance.
		if(0 == classLst.size())
		{
			classLst.add("com.hs.atic.collector.entity.event.InFlowEvent");
			classLst.add("com.hs.atic.collector.entity.event.DiscardFlowEvent");
        		classLst.add("com.hs.atic.collector.entity.event.ForwardFlowEvent");
        		classLst.add("com.hs.atic.collector.entity.event.AttackTypeEvent");
        		classLst.add("com.hs.atic.collector.entity.event.BaseLineEvent");		
        		classLst.add("com.hs.atic.collector.entity.event.BaseLineNfaEvent");
        		classLst.add("com.hs.atic.collector.entity.event.DevTotalFlowEvent");
        		classLst.add("com.hs.atic.collector.entity.event.IpTotalFlowEvent");
        		classLst.add("com.hs.atic.collector.entity.event.SumDiscardEvent");
        		classLst.add("com.hs.atic.collector.entity.event.SumInFlowEvent");
        		classLst.add("com.hs.atic.collector.entity.event.SumForwardFlowEvent");
        		classLst.add("com.hs.atic.collector.entity.event.ZoneTotalFlowEvent");
        		classLst.add("com.hs.atic.collector.entity.event.SlotTotalFlowEvent");
        		classLst.add("com.hs.atic.collector.entity.event.SumMinFlowEvent");
        		classLst.add("com.hs.atic.collector.entity.event.ZoneAttackEvent");
		}
	}
	
}
