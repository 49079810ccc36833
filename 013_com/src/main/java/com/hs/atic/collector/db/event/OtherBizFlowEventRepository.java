/*
 * Writes other-business flow events as two values, total pps and total kbps. Each event goes to
 * one of sixteen tables chosen by its zone scope, drop, hour and max flags. Zone events use the
 * ATIC_ZONE_* tables and zone-IP events the ATIC_IP_* tables. An event with neither flag gets null
 * instead of a table name.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.entity.event.OtherBizFlowEvent;

/**
 * 业务体系其他业务流量分析Repository类。
 * 存储其他业务流量分析数据到文件
 * */
public class OtherBizFlowEventRepository extends EventFileRepository<OtherBizFlowEvent> {

	private static final String IN_TABLE_NAME = "ATIC_IP_BIZ_OTHER";
	private static final String ZONE_IN_TABLE_NAME = "ATIC_ZONE_BIZ_OTHER";
	
	private static final String IN_TABLE_NAME_H = "ATIC_IP_BIZ_OTHER_H";
	private static final String ZONE_IN_TABLE_NAME_H = "ATIC_ZONE_BIZ_OTHER_H";
	
	private static final String IN_TABLE_NAME_MAX_H = "ATIC_IP_BIZ_OTHER_MAX_H";
	private static final String ZONE_IN_TABLE_NAME_MAX_H = "ATIC_ZONE_BIZ_OTHER_MAX_H";
	
	
	private static final String DROP_TABLE_NAME = "ATIC_IP_BIZ_OTHER_DROP";
	private static final String ZONE_DROP_TABLE_NAME = "ATIC_ZONE_BIZ_OTHER_DROP";

	private static final String DROP_TABLE_NAME_H = "ATIC_IP_BIZ_OTHER_DROP_H";
	private static final String ZONE_DROP_TABLE_NAME_H = "ATIC_ZONE_BIZ_OTHER_DROP_H";
	
	private static final String DROP_TABLE_NAME_MAX_H = "ATIC_IP_BIZ_OTHER_DROP_MAX_H";
	private static final String ZONE_DROP_TABLE_NAME_MAX_H = "ATIC_ZONE_BIZ_OTHER_DROP_MAX_H";
	
	
	private static final String DROP_TABLE_NAME_MAX = "ATIC_IP_BIZ_OTHER_DROP_MAX";
	private static final String ZONE_DROP_TABLE_NAME_MAX = "ATIC_ZONE_BIZ_OTHER_DROP_MAX";	
		
	private static final String IN_TABLE_NAME_MAX = "ATIC_IP_BIZ_OTHER_MAX";
	private static final String ZONE_TABLE_NAME_MAX = "ATIC_ZONE_BIZ_OTHER_MAX";
	
	
	
	@Override
	protected String getDbString(OtherBizFlowEvent o){
		// The two values are joined by one separator; for example, pps 120 and kbps 960 give
		// 120;960 when both getters return integers.
		StringBuffer values = new StringBuffer();
		values.append(o.getTotalPps()).append(";");
		values.append(o.getTotalKbps());
		return values.toString();
	}
	
    @Override
    protected String getTableName(OtherBizFlowEvent o) {
    	// Zone scope is tested before zone IP, so an event with both flags set is stored in a zone
    	// table. Below that, the drop, hour and max flags each halve the choice; for example,
    	// zone, drop, not hourly and max gives ATIC_ZONE_BIZ_OTHER_DROP_MAX.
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
    			
    		}else {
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
    		// The event is neither a zone nor a zone-IP event, so no table is chosen.
    		return null;
    	}
    }
}
