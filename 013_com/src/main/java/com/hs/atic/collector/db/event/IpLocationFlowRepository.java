/*
 * Converts an IP-location flow event into a semicolon-separated string of ten traffic figures. It
 * picks one of four tables from the event's drop-flow and hour flags, as overrides of the base
 * event file repository's hooks.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.entity.event.IpLocationTotalFlowEvent;

/**
 * 流量体系IP地区流量分析Repository类。
 * 存储 地区流量分析 数据到文件
 *
 */
public class IpLocationFlowRepository extends EventFileRepository<IpLocationTotalFlowEvent>
{
	private static final String REGION_SUM_TABLE = "ATIC_LOCATION_FLOW_SUM";
	private static final String REGION_SUM_H_TABLE = "ATIC_LOCATION_FLOW_SUM_H ";
	private static final String REGION_DROP_SUM_TABLE = "ATIC_LOCATION_FLOW_SUM_DROP";
	private static final String REGION_DROP_SUM_H_TABLE = "ATIC_LOCATION_FLOW_SUM_DROP_H ";
	
	
	@Override
	protected String getDbString(IpLocationTotalFlowEvent event)
	{
		// The ten values come in fixed order: pps then kbps for total, TCP, UDP, ICMP and other
		// traffic. Separators sit only between values, giving nine ';' and none at the end.
		StringBuffer values = new StringBuffer();
		values.append(event.getTotalPps()).append(";");
		values.append(event.getTotalKbps()).append(";");
		values.append(event.getTcpPps()).append(";");
		values.append(event.getTcpKbps()).append(";");
		values.append(event.getUdpPps()).append(";");
		values.append(event.getUdpKbps()).append(";");
		values.append(event.getIcmpPps()).append(";");
		values.append(event.getIcmpKbps()).append(";");
		values.append(event.getOtherPps()).append(";");
		values.append(event.getOtherKbps());
		return values.toString();
	}
	
	@Override
	protected String getTableName(IpLocationTotalFlowEvent o) {
		// The drop flag picks the drop or plain family, then the hour flag picks the hourly or
		// non-hourly table; for example, drop true and hour false gives
		// ATIC_LOCATION_FLOW_SUM_DROP.
		if (o.isIsDropFlow()) {
			if (o.isIsHourEvent()) {
				return REGION_DROP_SUM_H_TABLE;
			}else{
				return REGION_DROP_SUM_TABLE;
			}
		} else {
			if (o.isIsHourEvent()) {
				return REGION_SUM_H_TABLE;
			}else{
				return REGION_SUM_TABLE;
			}
		}
	}
}
