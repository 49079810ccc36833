/*
 * Builds parameterized SQL over the DNS defend log: a filtered, sorted, paged row list, a matching
 * row count, and a per-time top-N of domain names by summed request count. The list and count
 * builders add the same filters in the same order, so the count covers exactly the rows that the
 * list pages through. Each placeholder is paired with a put into the caller's map under a 1-based
 * index that rises in text order. The top-N query chooses an hourly or daily table from the span
 * via isMoreThanDay.
 */
package com.hs.atic.collector.biz.report;

import com.hs.atic.collector.entity.log.DataStatCondition;
import com.hs.atic.collector.util.CollectorConstants;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.LogManager;

import java.util.Map;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

public class DnsDefendUtil {
	protected static final Logger LOG = LogManager.getInstance().getReportLogger();
	public String getDnsDefendLogSql(DataStatCondition cds,String sortField,String sortType,Map<Integer,Object> condition){
		
		 // 参数顺序
        int index = 1;
        
        // Compared with `0 <` below by unboxing, so a null device id throws NullPointerException.
        Long deviceId = cds.getDeviceId();
        // Kept boxed so a null device type reaches the null check below and skips the filter.
        Integer deviceType = cds.getDevSerType();
        String domain = cds.getDomain();
        String sourceIp = cds.getSouceIp();
        Long start = cds.getStartTime();
        Long end = cds.getEndTime();
        
        int startRow = cds.getStartRow();
        int limit = cds.getLimit();
        
        String tableName = "atic_dns_defend";
        StringBuffer sql = new StringBuffer();
        sql.append("select LOG_TIME,DEVICE_IP,DNS_NAME,REQUEST_TIME,SRC_IP from "+tableName);
        
        sql.append(" where LOG_TIME >= ? and LOG_TIME <= ? ");
        condition.put(index++, start);
        condition.put(index++, end);
        // A device id of 0 or less leaves DEVICE_IP unfiltered.
        if(0 < deviceId){
        	String deviceIp = cds.getDeviceIp();
        	sql.append(" and DEVICE_IP = ? ");
        	condition.put(index++, deviceIp);
        }
        
        if(null != cds.getDevSerType()){
        	sql.append(" and DEVICE_TYPE = ? ");
        	condition.put(index++, deviceType);
        }
        // A source IP of "0" is treated like no source IP.
        if(!CommonUtil.isNull(sourceIp) && !"0".equals(sourceIp)){
        	String sourceIpStr = "%," + sourceIp + ",%";
        	sql.append(" and CONCAT(',',SRC_IP,',') like ? ");
        	condition.put(index++, sourceIpStr);
        }
        if(!CommonUtil.isNull(domain)){
        	// Substring match on the domain; the same LIKE wildcard rule applies.
        	domain = '%'+domain+'%';
        	sql.append(" and DNS_NAME like ? ");
        	condition.put(index++, domain);
        }
        if(null != sortField && !"".equals(sortField) && null != sortType && !"".equals(sortType)){
        	 // The sort key is translated to a column name before use. A key with no match yields
        	 // a value that checkParams rejects, so the default order applies.
        	 String dataBaseColumn = CollectorConstants.getAttackLog().get(sortField);
            if (checkParams(dataBaseColumn)) {
                // A column name cannot be bound, so it is concatenated only after passing
                // checkParams. Any sortType other than DESC, in any case, gives ascending order.
                sql.append(" order by ").append(dataBaseColumn).append("DESC".equalsIgnoreCase(sortType)?" desc":"");
            }else{
            	sql.append(" order by LOG_TIME DESC ");
            }
        }else{
        	sql.append(" order by LOG_TIME DESC ");
        }
        
        // Offset and row count are bound as parameters in MySQL's `LIMIT offset, count` form.
        sql.append(" LIMIT ? , ? ");
        condition.put(index++, startRow);
        condition.put(index++, limit);
		return sql.toString();
	
	}
	/**
     * 防止SQL注入 
     * @param name
     * @return
     */
    private boolean checkParams(String name){
        if(null != name && !"".equals(name)){
        	// Accepts letters, digits, underscore and the literal '|' character; null or empty
        	// names are rejected before the pattern is tried.
        	String regular="^[A-Za-z0-9|_]+$";
        	if(Pattern.matches(regular,name)){
        		return true;
        	}
        }
        return false;
    }
    public String getDnsDefendLogNumSql(DataStatCondition cds,Map<Integer,Object> condition){
   	 
		 // 参数顺序
       int index = 1;
       
       Long deviceId = cds.getDeviceId();
       Integer deviceType = cds.getDevSerType();
       String domain = cds.getDomain();
       String sourceIp = cds.getSouceIp();
       Long start = cds.getStartTime();
       Long end = cds.getEndTime();
       
       String tableName = "atic_dns_defend";
       StringBuffer sql = new StringBuffer();
       sql.append("select count(0) count from "+tableName);
       
       sql.append(" where LOG_TIME >= ? and LOG_TIME <= ? ");
       condition.put(index++, start);
       condition.put(index++, end);
       if(0 < deviceId){
       	String deviceIp = cds.getDeviceIp();
       	sql.append(" and DEVICE_IP = ? ");
       	condition.put(index++, deviceIp);
       }
       
       if(null != cds.getDevSerType()){
       	sql.append(" and DEVICE_TYPE = ? ");
       	condition.put(index++, deviceType);
       }
       if(!CommonUtil.isNull(sourceIp) && !"0".equals(sourceIp)){
       	// Same comma-delimited match on SRC_IP as the list query.
       	String sourceIpStr = "%," + sourceIp + ",%";
       	sql.append(" and CONCAT(',',SRC_IP,',') like ? ");
       	condition.put(index++, sourceIpStr);
       }
       if(!CommonUtil.isNull(domain)){
       	domain = '%'+domain+'%';
       	sql.append(" and DNS_NAME like ? ");
       	condition.put(index++, domain);
       }
		// Has no ORDER BY or LIMIT, so it counts every matching row rather than one page.
		return sql.toString();
	}
  
    public String getDnsDefendTopNSql(DataStatCondition cds,Map<Integer,Object> condition){
      	 
		 // 参数顺序
      int index = 1;
      
      String deviceIp = cds.getDeviceIp();
      Long deviceId = cds.getDeviceId();
      Integer deviceType = cds.getDevSerType();
      
      int topn = cds.getTopn();
      
      Long start = cds.getStartTime();
      Long end = cds.getEndTime();
      
      String tableName = "atic_dns_defend";
      //判断表后缀
      Long time = cds.getEndTime()-cds.getStartTime();
      if(isMoreThanDay(time, 1) && !isMoreThanDay(time, 7)){
      	tableName += "_H";
      } else if(isMoreThanDay(time, 7)){
      	tableName += "_D";
      }
      
      StringBuffer sql = new StringBuffer();
      sql.append("select LOG_TIME,DNS_NAME,SUM(REQUEST_TIME) REQUEST_TIME from "+tableName);
      // The inner ranking always reads the unsuffixed atic_dns_defend, whichever table the outer
      // query uses.
      sql.append(" a WHERE EXISTS (SELECT DNS_NAME FROM (SELECT DNS_NAME, SUM(REQUEST_TIME) allTime FROM atic_dns_defend ");
      sql.append(" where LOG_TIME >= ?  and LOG_TIME <= ? ");
      condition.put(index++, start);
      condition.put(index++, end);
  	  // Unlike the list query, DEVICE_IP is filtered even when the device id is 0 or less.
  	  sql.append(" and DEVICE_IP = ? ");
  	  condition.put(index++, deviceIp);
      if(null != cds.getDevSerType()){
    	  sql.append(" and DEVICE_TYPE = ? ");
    	  condition.put(index++, deviceType);
      }
      // Ties in total requests are broken by DNS_NAME, so the cut at the LIMIT is deterministic.
      sql.append(" GROUP BY DNS_NAME ORDER BY allTime DESC,DNS_NAME");
      
      // A positive device id limits the ranking to `topn` names; otherwise the limit comes from
      // CommomSqlUtil.getTopNNum(topn).
      if(0<deviceId){
    	//查询指定链路的topN
      	sql.append(" LIMIT 0, ? ");
      	condition.put(index++, topn);
      } else{
    	  //为统计单个设备的topN,多次从设备下所有链路查询topN 故要先求一下topN的最大值
    	  int topN = CommomSqlUtil.getTopNNum(topn);
          sql.append(" LIMIT 0, ? ");
          condition.put(index++, topN);
      }
      
      // The EXISTS clause is correlated on DNS_NAME, so outer rows are kept only for the names
      // picked by the ranking.
      sql.append(") b WHERE a.DNS_NAME = b.DNS_NAME)");
      
      // The outer query repeats the time, device and type filters, so their values are bound a
      // second time in the same order after the LIMIT value.
      sql.append(" and LOG_TIME >= ?  and LOG_TIME <= ? ");
      condition.put(index++, start);
      condition.put(index++, end);
  	  sql.append(" and DEVICE_IP = ? ");
  	  condition.put(index++, deviceIp);
      if(null != cds.getDevSerType()){
    	  sql.append(" and DEVICE_TYPE = ? ");
    	  condition.put(index++, deviceType);
      }
      sql.append(" GROUP BY LOG_TIME,DNS_NAME ");
      return sql.toString();
    }
    /**
	 * 判断是否跨天
	 * isMoreThanDay:(是否超过n天).
	 * @return
	 */
	private boolean isMoreThanDay(long span,int nums) {
		// Inclusive: a span of exactly `nums` days counts as more than `nums` days.
		return span >= (nums * CollectorConstants.ONE_DAY) ;
	}
}
