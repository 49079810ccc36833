/*
 * Writes SIP business flow events as semicolon-separated traffic, connection and invite/reply
 * figures. Each event goes to one of sixteen tables chosen by its zone scope, drop, hour and max
 * flags, with the same scheme the other-business repository uses. The drop and max flags also
 * decide whether two rebound values are appended, so row length depends on the target table.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.entity.event.SipBizFlowEvent;

/**
 * 业务体系SIP业务流量分析Repository类。
 * 存储SIP业务流量分析数据到文件
 */
public class SipBizFlowEventRepository  extends EventFileRepository<SipBizFlowEvent>{

	private static final String IN_TABLE_NAME = "ATIC_IP_BIZ_SIP";
	private static final String ZONE_IN_TABLE_NAME = "ATIC_ZONE_BIZ_SIP";
	private static final String IN_TABLE_NAME_H = "ATIC_IP_BIZ_SIP_H";
	private static final String ZONE_IN_TABLE_NAME_H = "ATIC_ZONE_BIZ_SIP_H";
	private static final String IN_TABLE_NAME_MAX_H = "ATIC_IP_BIZ_SIP_MAX_H";
	private static final String ZONE_IN_TABLE_NAME_MAX_H = "ATIC_ZONE_BIZ_SIP_MAX_H";
	
	private static final String DROP_TABLE_NAME = "ATIC_IP_BIZ_SIP_DROP";
	private static final String ZONE_DROP_TABLE_NAME = "ATIC_ZONE_BIZ_SIP_DROP";
	private static final String DROP_TABLE_NAME_H = "ATIC_IP_BIZ_SIP_DROP_H";
	private static final String ZONE_DROP_TABLE_NAME_H = "ATIC_ZONE_BIZ_SIP_DROP_H";
	private static final String DROP_TABLE_NAME_MAX_H = "ATIC_IP_BIZ_SIP_DROP_MAX_H";
	private static final String ZONE_DROP_TABLE_NAME_MAX_H = "ATIC_ZONE_BIZ_SIP_DROP_MAX_H";	
	
	private static final String DROP_TABLE_NAME_MAX = "ATIC_IP_BIZ_SIP_DROP_MAX";
	private static final String ZONE_DROP_TABLE_NAME_MAX = "ATIC_ZONE_BIZ_SIP_DROP_MAX";
	
	
	private static final String IN_TABLE_NAME_MAX = "ATIC_IP_BIZ_SIP_MAX";
	private static final String ZONE_TABLE_NAME_MAX = "ATIC_ZONE_BIZ_SIP_MAX";
	
	
	
	@Override
	protected String getDbString(SipBizFlowEvent o){
		// Six values are always written; a drop-flow event that is not a max event gets two
		// rebound values more, eight in all. For example, an ATIC_ZONE_BIZ_SIP_DROP row has eight
		// values while an ATIC_ZONE_BIZ_SIP_DROP_MAX row keeps six.
		StringBuffer values = new StringBuffer();
		values.append(o.getTotalPps()).append(";");
		values.append(o.getTotalKbps()).append(";");
		values.append(o.getIncreaseConPps()).append(";");
		values.append(o.getCurConPps()).append(";");
		values.append(o.getInvitePps()).append(";");
		values.append(o.getReplyPps());
		
		if(!o.isIsMaxEvent()){
			// 当前业务系统非max统计才有的字段
			if(o.isIsDropFlow()){
				// The separator is added here because the sixth value was written without one.
				values.append(";");
				values.append(o.getTotalReboundPps()).append(";");
				values.append(o.getTotalReboundKbps());
			}
		}
		return values.toString();
	}
	@Override
	protected  String getTableName(SipBizFlowEvent o){
		// Zone scope wins over zone IP when both flags are set. Within each scope, the drop, hour
		// and max flags pick among eight tables; for example, zone IP, not drop, hourly and max
		// gives ATIC_IP_BIZ_SIP_MAX_H.
		if(o.isZoneEvent()){
			if(o.isIsDropFlow()){
				if(o.isIsHourEvent()){
					if(o.isIsMaxEvent()){
						return ZONE_DROP_TABLE_NAME_MAX_H;
					}else{
						return ZONE_DROP_TABLE_NAME_H;
					}
				}else{
					if(o.isIsMaxEvent()){
						return ZONE_DROP_TABLE_NAME_MAX;
					}else{
						return ZONE_DROP_TABLE_NAME;
					}
				}
			}else{
				if(o.isIsHourEvent()){
					if(o.isIsMaxEvent()){
						return ZONE_IN_TABLE_NAME_MAX_H;
					}else{
						return ZONE_IN_TABLE_NAME_H;
					}
				}else{
					if(o.isIsMaxEvent()){
						return ZONE_TABLE_NAME_MAX;
					}else{
						return ZONE_IN_TABLE_NAME;
					}
				}
			}
		}else if(o.isZoneIp()){
			if(o.isIsDropFlow()){
				if(o.isIsHourEvent()){
					if(o.isIsMaxEvent()){
						return DROP_TABLE_NAME_MAX_H;
					}else{
						return DROP_TABLE_NAME_H;
					}
				}else{
					if(o.isIsMaxEvent()){
						return DROP_TABLE_NAME_MAX;
					}else{
						return DROP_TABLE_NAME;
					}
				}
			}else{
				if(o.isIsHourEvent()){
					if(o.isIsMaxEvent()){
						return IN_TABLE_NAME_MAX_H;
					}else{
						return IN_TABLE_NAME_H;
					}
				}else{
					if(o.isIsMaxEvent()){
						return IN_TABLE_NAME_MAX;
					}else{
						return IN_TABLE_NAME;
					}
				}
			}
		}else{
			// The event is neither a zone nor a zone-IP event, so null is returned instead of a
			// table name.
			return null;
		}
	}
}
