/*
 * Data access for home-page observation entities, built on the inherited CommonDaoImpl helpers.
 * Lookups pass their values as strings in a map keyed by the position n of each ?n placeholder in
 * the HQL. Most list queries return an empty ArrayList rather than null when nothing matches. The
 * IN-list queries share getHqlByFor to emit placeholders and fill that map together. isExists and
 * queryExistingSecReport build their WHERE clause one optional filter at a time, using a running
 * index so the placeholders stay numbered in order.
 */
package com.hs.atic.homepage.dao;

import com.hs.atic.homepage.form.HomePageEntityForm;
import com.hs.atic.homepage.model.HomePageEntity;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页观察对象Dao
 */
@SuppressWarnings({ "rawtypes", "unchecked", "unused" })
public class HomePageDao extends CommonDaoImpl{
	
	/**
	 * 根据id获取数据
	 * @param id 
	 * @return HomePageEntity 
	 * @MethodName get
	 */
	public HomePageEntity get(Long id){
		String hql="from HomePageEntity where id = ?0 ";
		Map<Integer, String> param= new HashMap<Integer, String>();
		// id must not be null, since toString is called on it; a missing row yields null, and only
		// the first row is returned when several match.
		param.put(0, id.toString());
		List<HomePageEntity> result = this.findByHql(hql, param);
		if(result != null && !result.isEmpty()){
			return result.get(0);
		}
		return null;
	}
	
	/**
	 * 根据id删除数据
	 * @param id
	 * @MethodName remove
	 */
	public void remove(Long id){
		String hql = "delete from HomePageEntity where id = ?0 ";
		// Unlike the lookups, the id is bound as the Long itself through the Hibernate template's
		// bulk update, not as a string.
		this.getHibernateTemplate().bulkUpdate(hql, new Object[]{id});
	}
	
	/**
	 * 根据流量类型查询
	 * @param flowType
	 * @return List<HomePageEntity> 
	 * @MethodName queryByFlowType
	 */
	public List<HomePageEntity> queryByFlowType(int flowType){
		String hql="from HomePageEntity where flowType = ?0 ";
		Map<Integer, String> param= new HashMap<Integer, String>();
		param.put(0, String.valueOf(flowType));
		List<HomePageEntity> result = this.findByHql(hql, param);
		if(result != null && !result.isEmpty()){
			return result;
		}
		return new ArrayList<HomePageEntity>();
	}
	
	/**
	 * 根据区域Id查询
	 * @param zoneIdSet 逗号分隔的区域Id
	 * @return List<HomePageEntity> 
	 * @MethodName queryByZoneId
	 */
	public List<HomePageEntity> queryByZoneId(String zoneIdSet){
		// Only null is caught here; an empty string still splits into one empty id and so queries
		// for zoneId equal to "".
		if(null==zoneIdSet){
			return new ArrayList<HomePageEntity>();
		}
		String[] zoneIds=zoneIdSet.split(",");
		StringBuffer hql = new StringBuffer();
		Map<Integer,String> param=new HashMap<Integer,String>();
		hql.append("from HomePageEntity where zoneId in ( ");
		// For "a,b,c" this appends "?0,?1,?2" and fills param with 0→a, 1→b, 2→c, so the query
		// becomes "... zoneId in ( ?0,?1,?2)".
		getHqlByFor(param, hql, zoneIds);
		hql.append(')');
		List<HomePageEntity> result = this.findByHql(hql.toString(), param);
		if(result != null && !result.isEmpty()){
			return result;
		}
		return new ArrayList<HomePageEntity>();
	}

	/**
	 * 拼接HQL
	 * @param param
	 * @param hql
	 * @param idStrings
	 */
	private void getHqlByFor(Map<Integer, String> param,
			StringBuffer hql, String[] idStrings) {
		// Each array position becomes both the placeholder number and its map key, so placeholders
		// start at ?0 and the caller must start from an empty map.
		for(int i=0;i<idStrings.length;i++){
			param.put(i, idStrings[i]);
			// Only the first placeholder has no leading comma.
			if(0 == i){
				hql.append("?"+i);
			}else{
				hql.append(","+"?"+i);
			}
		}
	}
	
	/**
	 * 根据Ip查询
	 * @param deviceIpSet 逗号分隔的设备Ip
	 * @return List<HomePageEntity> 
	 * @MethodName queryByDeviceIp
	 */
	public List<HomePageEntity> queryByDeviceIp(String deviceIpSet){
		// Unlike queryByZoneId, this guard goes through AticUtil.isNull instead of a plain null
		// check.
		if(AticUtil.isNull(deviceIpSet)){
			return new ArrayList<HomePageEntity>();
		}
		String[] deviceIps=deviceIpSet.split(",");
		StringBuffer hql = new StringBuffer();
		Map<Integer,String> param=new HashMap<Integer,String>();
		hql.append("from HomePageEntity where deviceIp in ( ");
		getHqlByFor(param, hql, deviceIps);
		hql.append(')');
		List<HomePageEntity> result = this.findByHql(hql.toString(), param);
		if(result != null && !result.isEmpty()){
			return result;
		}
		return new ArrayList<HomePageEntity>();
	}

	/**
	 * 分页查询
	 * @param conditionMap 查询条件
	 * @param start
	 * @param pageSize
	 * @return Paging 
	 * @MethodName queryByPage
	 */
	public Paging queryByPage(Map<String,String> conditionMap, int start, int pageSize){
		Paging page=new Paging();
		List result=null;
		Long count=0l;
		Map<Integer,String> queryMap=new HashMap<Integer,String>();
		String hql = "from HomePageEntity ";
		String hql4Count="select count(*) as rowCount ";
		// Only the userId key of conditionMap is read; without it, every entity is counted and
		// paged.
		String userId=conditionMap.get("userId");
		if(userId!=null){
			hql+="where userId=?0 ";
			queryMap.put(0, userId);
		}
		// The count query is the same HQL with "select count(*)" in front, so the total and the
		// page share one filter and one parameter map.
		hql4Count+=hql;
		count=this.getTotalCount(hql4Count, queryMap);
		result = this.findPage(hql, start, pageSize, queryMap);
		// The total is narrowed to int for Paging, while the data holds only the rows of the
		// requested page.
		page.setCount(count.intValue());
		page.setData(result);
		return page;
	}
	
	/**
	 * 按流量类型、设备Ip、域IP查询已存在的记录
	 * @param homePageEntity
	 * @return
	 */
	public List<HomePageEntity> queryExistingSecReport(HomePageEntityForm homePageEntity){
		// "(1=1)" lets every optional filter start with " and" whether or not an earlier one was
		// added.
		String hql = "from HomePageEntity where (1=1) ";
		Map<Integer, String> param= new HashMap<Integer, String>();
		int index=0;
		//流量类型
		if(null!=homePageEntity.getFlowType()){
			// index is bumped only when a filter is added; with no flowType, deviceIp x and zoneIp
			// y, the clause reads " and deviceIp=?0 and zoneIp=?1".
			hql+=" and flowType=?"+index;
			param.put(index++, homePageEntity.getFlowType().toString());
		}
		//deviceIp
		if(null!=homePageEntity.getDeviceIp()){
			hql+=" and deviceIp=?"+index;
			param.put(index++, homePageEntity.getDeviceIp());
		}
		//域IP
		if(null!=homePageEntity.getZoneIp()){
			hql+=" and zoneIp=?"+index;
			param.put(index++, homePageEntity.getZoneIp());
		}
		List<HomePageEntity> result = this.findByHql(hql, param);
		if(result != null && !result.isEmpty()){
			return result;
		}
		return new ArrayList<HomePageEntity>();
	}

	/**
	 * 查询是否重复
	 * @param homePageEntity
	 * @return
	 */
	public boolean isExists(HomePageEntityForm homePageEntity){
		// A null form counts as existing, so callers treat it as a duplicate.
		if(homePageEntity==null){
			return true;
		}
		String hql = "from HomePageEntity where (1=1) ";
		Map<Integer, String> param= new HashMap<Integer, String>();
		int index=0;
		if(homePageEntity.getUserId()!=null){
			hql+=" and userId=?"+index;
			param.put(index++, homePageEntity.getUserId().toString());
		}
		//流量类型
		if(null!=homePageEntity.getFlowType()){
			hql+=" and flowType=?"+index;
			param.put(index++, homePageEntity.getFlowType().toString());
		}
		
		//deviceIp
		if(!AticUtil.isNull(homePageEntity.getDeviceIp())){
			hql+=" and deviceIp=?"+index;
			param.put(index++, homePageEntity.getDeviceIp());
		}
		//设备类型
		if(null!=homePageEntity.getDeviceType()){
			hql+=" and deviceType=?"+index;
			param.put(index++, homePageEntity.getDeviceType().toString());
		}
		//接口名称
		if(!AticUtil.isNull(homePageEntity.getIfName())){
			hql+=" and ifName=?"+index;
			param.put(index++, homePageEntity.getIfName());
		}
		//接口index
		if(null!=homePageEntity.getIfIndex()){
			hql+=" and ifIndex=?"+index;
			param.put(index++, homePageEntity.getIfIndex().toString());
		}
		//域
		if(null!=homePageEntity.getZoneId()){
			// With a zone id but no zone IP, the stored zoneIp must be null or empty, so an entry
			// for a whole zone does not match one for a single IP in that zone.
			hql+=" and zoneId=?"+index;
			param.put(index++, homePageEntity.getZoneId().toString());
			//域IP
			if(!AticUtil.isNull(homePageEntity.getZoneIp())){
				hql+=" and zoneIp=?"+index;
				param.put(index++, homePageEntity.getZoneIp());
			}
			else{
				hql+=" and (zoneIp is null or zoneIp = '') ";
			}
		}
		// Flow type 8 adds another zoneIp filter with its own placeholder, in addition to any
		// added under zoneId above.
		if(null!=homePageEntity.getFlowType()&&8==homePageEntity.getFlowType()){
			hql+=" and zoneIp=?"+index;
			param.put(index++, homePageEntity.getZoneIp());
		}
		//流量单位
		if(null!=homePageEntity.getFlowUnit()){
			hql+=" and flowUnit=?"+index;
			param.put(index++, homePageEntity.getFlowUnit().toString());
		}
		//topn类型
		if(null!=homePageEntity.getTopnType()){
		hql+=" and topnType=?"+index;
		param.put(index++, homePageEntity.getTopnType().toString());
		}
		//接口类型（总带宽与使用带宽）
		if(null!=homePageEntity.getStatisticType()){
			hql+=" and statisticType=?"+index;
			param.put(index++, homePageEntity.getStatisticType().toString());
		}
		
		//统计维度类型（topn类型为3时）
		if(null!=homePageEntity.getTopnType()&&3==homePageEntity.getTopnType()){
			// The dimension filter applies only when topnType is 3 and has no placeholder
			// otherwise.
			if(null!=homePageEntity.getStatisticalDimensionType()){
				hql+=" and statisticalDimensionType=?"+index;
				param.put(index++, homePageEntity.getStatisticalDimensionType());
			}
		}
		//流向类型（流入与流出）
		if(null!=homePageEntity.getInOrDrop()){
			hql+=" and inOrDrop=?"+index;
			param.put(index++, homePageEntity.getInOrDrop().toString());
		}
		//流向
		if(null!=homePageEntity.getDirection()){
			hql+=" and direction=?"+index;
			param.put(index++, homePageEntity.getDirection().toString());
		}
		//TOPN数目
		if(null!=homePageEntity.getFlowType()&&5==homePageEntity.getFlowType()){
			// The TOPN count is compared only for flow type 5.
			if(null!=homePageEntity.getTopnNum()){
				hql+=" and topnNum=?"+index;
				param.put(index++, homePageEntity.getTopnNum().toString());
			}
		}
		// Flow type 2 always adds a protocol filter, calling toString on the protocol, so a
		// protocol is expected for that type.
		if(null!=homePageEntity.getFlowType()&&2==homePageEntity.getFlowType()){
			hql+=" and protocol=?"+index;
			param.put(index++, homePageEntity.getProtocol().toString());
		}
		// Any match at all means a duplicate; the rows themselves are discarded.
		List<HomePageEntity> result = this.findByHql(hql, param);
		if(result != null && !result.isEmpty()){
			return true;
		}
		return false;
	}
}
