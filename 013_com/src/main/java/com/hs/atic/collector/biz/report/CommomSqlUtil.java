/*
 * Appends business-ID filters to a caller's WHERE text and returns their values in placeholder
 * order, so callers can bind them after the parameters they already hold. For a service group, the
 * untyped variant uses every id in all lists, while the typed variant uses only the list under
 * bisType; otherwise both use the single bisId. getTopNNum sizes a limit for top-N queries.
 */
package com.hs.atic.collector.biz.report;

import com.hs.atic.collector.entity.log.DataStatCondition;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 公共 sql 方法工具类。主要用于根据具体条件拼接sql语句。
 * 
 */
public class CommomSqlUtil {
	
	public List<Object> processServiceSqlWithNoType(DataStatCondition cds,String tableName,StringBuffer condSql){
		Long bisId = cds.getBisId();
		List<Object> list = new ArrayList<Object>();
		if(null !=cds.getIsServiceGroup() &&cds.getIsServiceGroup()){
			// 业务组时，按业务组内的业务 ID 追加条件。
			if(null != cds.getServiceIds() && !cds.getServiceIds().isEmpty()){
				StringBuffer serviceIds = new StringBuffer();
				for(Map.Entry<String, List<Long>> serviceIdList: cds.getServiceIds().entrySet()){
					if(null != serviceIdList.getValue() && !serviceIdList.getValue().isEmpty()){
						for(Long serviceId : serviceIdList.getValue()){
							serviceIds.append("? ,");
							list.add(serviceId);
						}
					}
				}
				if(!"".equals(serviceIds.toString())){
					// 去掉最后一个,
		        	serviceIds = new StringBuffer(serviceIds.substring(0, serviceIds.length() - 1));
		        	condSql.append(" AND ").append(tableName).append(".BIZ_ID in(");
		        	condSql.append(serviceIds).append(')');
				}
			}
		}else{
			// Any non-zero bisId, including a negative one, is filtered here, whereas
			// processServiceSqlWithType requires a positive id.
			if(null != bisId && 0L != bisId){
				condSql.append(" AND ").append(tableName).append(".BIZ_ID= ?");
				list.add(bisId);
			}
		}
		return list;
	}
	
	public List<Object> processServiceSqlWithType(DataStatCondition cds,String tableName,StringBuffer condSql){
		List<Object> list = new ArrayList<Object>();
		Long bisId = cds.getBisId();
		if(null !=cds.getIsServiceGroup() &&cds.getIsServiceGroup()){
			// 业务组时，按指定业务类型下的业务 ID 追加条件。
			if(null != cds.getServiceIds() && !cds.getServiceIds().isEmpty()){
				StringBuffer serviceIds = new StringBuffer();
				// With no bisType, or no list stored under it, no business filter is added for a
				// group.
				if(null != cds.getBisType() && !"".equals(cds.getBisType())){
					List<Long> serviceIdList = cds.getServiceIds().get(cds.getBisType());
					if(null != serviceIdList && !serviceIdList.isEmpty()){
						for(Long serviceId : serviceIdList){
							serviceIds.append("? ,");
							list.add(serviceId);
						}
						serviceIds = new StringBuffer(serviceIds.substring(0, serviceIds.length() - 1));
			        	condSql.append(" AND ").append(tableName).append(".BIZ_ID in(");
			        	condSql.append(serviceIds).append(')');
					}
				}
			}
		}else{
			if(null != bisId && bisId > 0){
				condSql.append(" AND ").append(tableName).append(".BIZ_ID= ?");
				list.add(bisId);
			}
		}
		return list;
	}
	
	
	
	/**
	 * 返回 topN 的两倍，且不小于10，用来限制前N排序后的数量。
	 * @param topN
	 * @return 限制后的数量
	 */
	public static int getTopNNum(int topN){
		// Example: topN 3 gives 6, which is not above 10, so 10 is returned; topN 8 gives 16.
		if(topN*2>10){
			return topN*2;
		}
		return 10;
	}
}
