/*
 * Builds HQL queries over ZoneTemplateInfo and runs them through the inherited CommonDaoImpl
 * helpers findPage, findByHql and getTotalCount. Each query pairs its text with a map from
 * placeholder index to string value, so a ?N in the text must match key N in the map. The two
 * lookups by id differ on a miss: query returns a new empty ZoneTemplateInfo, while
 * getTemplateByTemplateId returns null.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.ddos.model.ZoneTemplateInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ZoneTemplateDao extends CommonDaoImpl{

	@SuppressWarnings("unchecked")
	public Paging queryByPage(Map<String,String> conditionMap,int start,int pageSize){
		String hql =" from ZoneTemplateInfo template where 1=1 ";
		Map<Integer, String> queryMap = new HashMap<Integer, String>();
		int index = 0;

        //按模板名称动态查询
        if ( conditionMap.containsKey( "templateName" ) ) {
            // Name matching ignores case and matches anywhere in the name: both sides are
            // lower-cased, and the trimmed term is wrapped in %.
            hql += " and lower(template.templateName) like ?" + index;
            queryMap.put( index++, "%" + conditionMap.get("templateName").trim().toLowerCase(Locale.ENGLISH) + "%" );
        }
        //按协议名称动态查询
        if ( conditionMap.containsKey( "protocol" ) ) {
            hql += " and template.protocol = ?" + index;
            queryMap.put( index++, conditionMap.get( "protocol" ) );
        }
        //按设备类型动态查询
        if ( conditionMap.containsKey( "deviceType" ) ) {
            hql += " and template.deviceType = ?" + index;
            queryMap.put( index++, conditionMap.get( "deviceType" ));
        }
        //按方向动态查询
        if ( conditionMap.containsKey( "direction" ) ) {
            hql += " and template.direction = ?" + index;
            queryMap.put( index++, conditionMap.get( "direction" ));
        }
		hql += " order by template.addTime desc ";
		List<?> result = findPage(hql, start ,pageSize ,queryMap);
		// The count query puts a select in front of the same text, order by included, and reuses
		// queryMap, so both queries see identical filters and parameters.
		String hql4Count = "select count(*) as rowCount ";
		hql4Count +=hql;
        Long count = (Long)getTotalCount(hql4Count, queryMap);
        Paging page = new Paging();
        page.setCount(count.intValue());
        page.setData(result);

        return page;
	}

	public ZoneTemplateInfo query(Long pkid){
        String hql = "from ZoneTemplateInfo where pkid = ?0 ";
		Map<Integer, String> queryMap = new HashMap<Integer, String>();
        // The id is bound as a string, like every parameter in this class; a null pkid throws
        // NullPointerException.
        queryMap.put(0,pkid.toString());
        @SuppressWarnings("unchecked")
        List<ZoneTemplateInfo> result = (List<ZoneTemplateInfo>) findByHql(hql,queryMap);
        if(result==null || result.isEmpty()){
        	return new ZoneTemplateInfo();
        }
		return result.get(0);
	}
	
	
	/**
	 * Counts rows whose name equals templateName after trimming and lower-casing, so "Web" and "
	 * web " collide. A non-null pkid leaves that row out of the count, and true means at least one
	 * other row matched.
	 */
	public Boolean templateNameExsit(Long pkid,String templateName){
		StringBuffer sb = new StringBuffer("select count(*) as rowCount from ZoneTemplateInfo info where 1=1");
		Map<Integer,String> queryMap = new HashMap<Integer,String>();
		sb.append(" and lower(info.templateName)=?0");
		queryMap.put(0, templateName.trim().toLowerCase(Locale.ENGLISH));

		if (pkid != null) {
			sb.append(" and info.pkid<> ?1");
			queryMap.put(1, pkid.toString());
		}

		Long count = (Long) getTotalCount(sb.toString(), queryMap);
		return count != 0;
	}

	//取默认模板数据
	@SuppressWarnings("unchecked")
	public List<ZoneTemplateInfo> getDefaultTemplate() {
		String hql =" from ZoneTemplateInfo template where template.protocol='DEFAULT'";
		List<ZoneTemplateInfo> result = (List<ZoneTemplateInfo>)findByHql(hql);
		if(result == null){
			return new ArrayList<ZoneTemplateInfo>();
		}else{
			return result;
		}
	}
	//按名称查找模板
	@SuppressWarnings("unchecked")
	public List<ZoneTemplateInfo> getTemplateByName(String templateName) {
		// Unlike templateNameExsit, this match is exact and case-sensitive, with no trimming.
		String hql =" from ZoneTemplateInfo template where template.templateName=?0";
		Map<Integer, String> queryMap = new HashMap<Integer, String>();
        queryMap.put(0,templateName);
		List<ZoneTemplateInfo> result = (List<ZoneTemplateInfo>)findByHql(hql,queryMap);
		if(result == null){
			return new ArrayList<ZoneTemplateInfo>();
		}else{
			return result;
		}
	}
	@SuppressWarnings("unchecked")
	public ZoneTemplateInfo getTemplateByTemplateId(Long templateId){
		
		String hql =" from ZoneTemplateInfo template where template.pkid=?0";
		Map<Integer, String> queryMap = new HashMap<Integer, String>();
        queryMap.put(0,String.valueOf(templateId));
        
		List<ZoneTemplateInfo> result = (List<ZoneTemplateInfo>)findByHql(hql,queryMap);
		if(result == null || result.isEmpty()){
			return null;
		}else{
			return result.get(0);
		}
	}
}
