/*
 * Reads, writes, flags and deletes device whitelist data through HQL run on the inherited DAO
 * helpers, for two entities: single entries (GloWhiteListInfo, addressed by wid or by id) and
 * IP-list rows (GloWhiteListIpInfo, addressed by pkid). Removal is often two-step: update methods
 * set deleteFlag to '1', and other delete methods later remove rows, some only when already
 * flagged or when deployState is not 'SUCCESS'. Every query binds positional placeholders ?0, ?1…
 * from a Map<Integer,String> whose keys must match the numbers written into the HQL string. Some
 * finders return null when nothing matches and others an empty list, so callers must check which
 * kind they call.
 */
package com.hs.vsm.secservice.neglobal.dao;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.neglobal.model.GloWhiteListInfo;
import com.hs.vsm.secservice.neglobal.model.GloWhiteListIpInfo;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloWhiteListIpForm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class GloWhiteListDAO extends CommonDaoImpl{
	
	//单次查询的IP数量上限
	private int ipMaxSizeOneQuery = 1000;
	/**
	 * 根据记录id删除一条记录
	 * @param id long
	 */
	public void remove(long id){
		// Physical delete by wid whatever the deleteFlag, unlike deleteFlagData, which only
		// removes rows already flagged.
		String hql = "delete from GloWhiteListInfo where wid = ?0 ";
		this.getHibernateTemplate().bulkUpdate(hql, new Object[]{id});
	}
	
	/**
	 * 根据记录id得到记录内容
	 * @param id Long
	 * @return GloWhiteListInfo
	 */
	@SuppressWarnings("unchecked")
	public GloWhiteListInfo get(Long id) {
		
		// A null id returns null without touching the database; the id is then bound as a string
		// because the parameter map only holds String values.
		if(id==null)
			return null;
		
		String hql = "from GloWhiteListInfo where wid = ?0 ";
		Map<Integer,String> param = new HashMap<Integer,String>();
		param.put(0, id.toString());
		List<GloWhiteListInfo> blackList = (List<GloWhiteListInfo>) findByHql(hql,param);
		if(blackList != null && !blackList.isEmpty()){
			// If several rows share the wid, only the first returned row is used.
			return blackList.get(0);
		}
		else {
			return null;
		}
	}
	/**
	 * Finds the not-deleted entries of one device with exactly this IP string and returns an empty
	 * list, never null, when none match; deviceId must be non-null because contains is called on
	 * it.
	 */
	@SuppressWarnings("unchecked")
	public List<GloWhiteListInfo> getByIp(String whitelistIp,String deviceId){
		
		if (AticUtil.isNull(whitelistIp)) {
			return new ArrayList<GloWhiteListInfo>();
		}
		
		// Only the first of a comma-separated device list is used, so "7,9" queries device "7".
		if(deviceId.contains(",")){
			String[] getDeviceId=deviceId.split(",");
			deviceId=getDeviceId[0];
		}
		
		Map<Integer,String> param = new HashMap<Integer,String>();
		
		String hql="from GloWhiteListInfo where deviceId = ?0 and whitelistIp = ?1 and deleteFlag = '0' ";
		
		param.put(0, deviceId);
		param.put(1, whitelistIp);
		
		logger.info("query whitelist ip and deviceId = "+deviceId+",whitelistIp = "+whitelistIp);
		
		List<GloWhiteListInfo> result = (List<GloWhiteListInfo>) findByHql(hql, param);
		if(result!=null&&!result.isEmpty()){
			return result;
		}
		else {
			return new ArrayList<GloWhiteListInfo>();
		}
	};
	
	/**根据记录id得到列表
	 * @param id 表字段wid，逗号分割
	 * @return List<GloWhiteListInfo>
	 */
	@SuppressWarnings("unchecked")
	public List<GloWhiteListInfo> getByIds(String id){
		// A null or empty id string returns an empty list without querying.
		if(AticUtil.isNull(id))
			return new ArrayList<GloWhiteListInfo>();
		
		String[] ids = id.split(",");
		StringBuffer hql = new StringBuffer();
		Map<Integer,String> param = new HashMap<Integer,String>();
		
		
		hql.append("from GloWhiteListInfo where wid in (");
		// Writes one placeholder per id, so "1,5,8" yields "wid in (?0,?1,?2)" with keys 0, 1 and
		// 2 mapped to "1", "5" and "8"; unlike getByIps the list is not split into batches.
		for(int i=0;i<ids.length;i++){
			param.put(i, ids[i]);
			if(0 == i)
				hql.append("?"+i);
			else 
				hql.append(",?"+i);
		}
		hql.append(")");
		
		List<GloWhiteListInfo> result = (List<GloWhiteListInfo>) findByHql(hql.toString(), param);
		if(result!=null&&!result.isEmpty()){
			return result;
		}
		else {
			return new ArrayList<GloWhiteListInfo>();
		}
	}
	
	/**
	 * Each IP is replaced by its convert2CompleteIp form before saveOrUpdate, so the stored
	 * whitelistIp is the converted value; a null list throws NullPointerException in the loop.
	 */
	public void save(List<GloWhiteListInfo> glListInfos){
		for (GloWhiteListInfo gloBlackListInfo : glListInfos) {
			gloBlackListInfo.setWhitelistIp(IPUtil4Atic.convert2CompleteIp(gloBlackListInfo.getWhitelistIp()));
			saveOrUpdate(gloBlackListInfo);
		}
	}
	
	/**
	 * Pages not-deleted entries, filtered by the optional conditionMap keys deviceId and
	 * whitelistIp and sorted by sortName and sortType when both pass checkParams.
	 */
	public Paging queryByPage(Map<String,String> conditionMap,int start,int pageSize){
		Paging page = new Paging();
		Map<Integer,String> queryMap = new HashMap<Integer,String>();
		String hql = "from GloWhiteListInfo where (1=1) and deleteFlag = '0' ";
		String hql4Count="select count(*) as rowCount ";
		// index numbers the placeholders; each filter writes ?index and stores its value under the
		// same key, so with both filters deviceId is ?0 and the trimmed whitelistIp is ?1.
		int index = 0;
		
		String deviceId = conditionMap.get("deviceId");
		if(null!=deviceId&&!"".equals(deviceId)){
			hql+=" and deviceId = ?"+index;
			queryMap.put(index++, deviceId);
		}
		
		
		String whitelistIp = conditionMap.get("whitelistIp");
		if(!AticUtil.isNull(whitelistIp)){
			hql+=" and whitelistIp = ?"+index;
			// index is not advanced after this filter, so any filter added below must increment it
			// first or it will reuse key 1.
			queryMap.put(index, whitelistIp.trim());
		}
		
		// The count query takes the same filters and parameters and is built before any order by
		// is added.
		hql4Count+=hql;
		Long count = getTotalCount(hql4Count,queryMap);
		String sortType = conditionMap.get("sortType");
		String sortName = conditionMap.get("sortName");
		// Sort values are concatenated into the HQL, so they are used only after checkParams
		// accepts them; the branch below rewrites any casing, such as "WHITELISTIP", to
		// "whitelistIp".
		if(checkParams(sortName, sortType)){
			if(sortName.equalsIgnoreCase("whitelistIp")){
				sortName = "whitelistIp";
			}
			hql+= " order by "+sortName+" "+sortType;
		}
		 
		@SuppressWarnings("unchecked")
		List<GloWhiteListInfo> result = (List<GloWhiteListInfo>)this.findPage(hql, start, pageSize, queryMap);
		// count covers every matching row while data holds only the requested page.
		page.setCount(count.intValue());
		page.setData(result);
		return page;
	}
	/**
	 * 验证参数是否非法
	 * @param name
	 * @param type
	 * @return
	 */
	private boolean checkParams(String name,String type){
		// Accepts a name made only of letters, digits, underscore or '|', and a type equal to asc
		// or desc ignoring case and surrounding spaces; a null or empty value on either side
		// rejects the sort.
		if(AticUtil.isNull(type)||AticUtil.isNull(name))
			return false;
		String regular = "^[A-Za-z0-9|_]+$";
		if(Pattern.matches(regular, name) && (type.trim().equalsIgnoreCase("desc")|| type.trim().equalsIgnoreCase("asc")))
			return true;
		return false;
	}
	
	/**根据ip，主键id查询数据
	 * @param whitelistIp 新传ip地址
	 * @param id 数据库主键id
	 * @return List<GloWhiteListInfo>
	 */@SuppressWarnings("unchecked")
	public List<GloWhiteListInfo> getByIpAndId(String whitelistIp,Long id){
		// Returns entries carrying this IP except the one with the given id, ignoring deleteFlag
		// and device; a null id is bound as "-1" so every row with the IP is returned.
		if (AticUtil.isNull(whitelistIp)) {
			return new ArrayList<GloWhiteListInfo>();
		}
		
		// whitelistIp is bound as one parameter inside in(), so a comma-separated string is
		// compared as a single value.
		String hql="from GloWhiteListInfo where id<>?0 and whitelistIp in( ?1 )";
		
		String idString=id==null ? "-1":id.toString();
		Map<Integer,String> param = new HashMap<Integer,String>();
		param.put(0, idString);
		param.put(1, whitelistIp);
		
		List<GloWhiteListInfo> result = (List<GloWhiteListInfo>) findByHql(hql, param);
		if(result!=null&&!result.isEmpty()){
			return result;
		}
		else {
			return new ArrayList<GloWhiteListInfo>();
		}
	};
	//根据设备ID查询白名单IP
	@SuppressWarnings("unchecked")
	public List<GloWhiteListInfo> queryByDeviceId(String deviceId) {
		// Returns every entry of the device, flagged or not, ordered by wid; null device or no
		// match gives null.
		if (deviceId==null) {
			return null;
		}
		String hql="from GloWhiteListInfo where deviceId = ?0 order by wid asc ";
		logger.info("query need deploy whitelist ip and deviceId = "+deviceId);
		Map<Integer,String> param = new HashMap<Integer,String>();
		
		param.put(0, deviceId);
		List<GloWhiteListInfo> result = (List<GloWhiteListInfo>) findByHql(hql, param);
		if(result!=null&&!result.isEmpty()){
			return result;
		}
		else {
			return null;
		}
	}
	
	//根据设备ID查询出标记为删除的IP
	@SuppressWarnings("unchecked")
	public List<GloWhiteListInfo> queryByDelDeviceId(String deviceId) {
		// Returns only the device's entries flagged '1', or null when the device is null or none
		// match.
		if (deviceId==null) {
			return null;
		}
		String hql="from GloWhiteListInfo where deviceId = ?0 and deleteFlag ='1' ";
		logger.info("query need delete deleteFlag=1 whitelist ip and deviceId = "+deviceId);
		
		Map<Integer,String> param = new HashMap<Integer,String>();
		
		param.put(0, deviceId);
		List<GloWhiteListInfo> result = (List<GloWhiteListInfo>) findByHql(hql, param);
		if(result!=null&&!result.isEmpty()){
			return result;
		}
		else {
			return null;
		}
	}
	
	//根据设备ID查询出未标记删除的IP
	@SuppressWarnings("unchecked")
	public List<GloWhiteListInfo> queryByDeviceIdAndDeleteFlag(String deviceId) {
		// Returns only the device's unflagged entries, unordered, or null when none match.
		if (deviceId==null) {
			return null;
		}
		String hql="from GloWhiteListInfo where deviceId = ?0 and deleteFlag ='0' ";
		logger.info("query need delete deleteFlag=0 whitelist ip and deviceId = "+deviceId);
		
		Map<Integer,String> param = new HashMap<Integer,String>();
		
		param.put(0, deviceId);
		List<GloWhiteListInfo> result = (List<GloWhiteListInfo>) findByHql(hql, param);
		if(result!=null&&!result.isEmpty()){
			return result;
		}
		else {
			return null;
		}
	}
	
	/**
	 * Same unflagged lookup as above but on the IP-list entity.
	 */
	@SuppressWarnings("unchecked")
	public List<GloWhiteListIpInfo> findByDeviceIdAndDeleteFlag(String deviceId) {
		if (deviceId==null) {
			return null;
		}
		String hql="from GloWhiteListIpInfo where deviceId = ?0 and deleteFlag ='0' ";
		logger.info("query need delete deleteFlag=0 whitelist ip and deviceId = "+deviceId);
		Map<Integer,String> param = new HashMap<Integer,String>();
		
		param.put(0, deviceId);
		List<GloWhiteListIpInfo> result = (List<GloWhiteListIpInfo>) findByHql(hql, param);
		if(result!=null&&!result.isEmpty()){
			return result;
		}
		else {
			return null;
		}
	}
	
	/**
	 * Soft-deletes by wid; updateNewFlag below does the same by id.
	 */
	public void updateFlag(long id){
		String hql = "update GloWhiteListInfo set deleteFlag = '1' where wid = ?0  ";
		this.getHibernateTemplate().bulkUpdate(hql, new Object[]{id});
	}
	
	//根据id将记录标记为删除，不做物理删除
	public void updateNewFlag(long id){
		String hql = "update GloWhiteListInfo set deleteFlag = '1' where id = ?0  ";
		this.getHibernateTemplate().bulkUpdate(hql, new Object[]{id});
	}
	
	//将设备下已下发成功的记录标记为删除
	public void updateFlagByDeviceId(String deviceid){
		// Only entries whose deployState is 'SUCCESS' are flagged; entries in any other state keep
		// their current flag.
		String hql = "update GloWhiteListInfo set deleteFlag = '1' where deviceId = ?0 and deployState = 'SUCCESS' ";
		this.getHibernateTemplate().bulkUpdate(hql, new Object[]{deviceid});
	}
	
	//将IP列表记录标记为删除
	public void updateIpListFlag(long id){
		// Soft-deletes one IP-list row by pkid.
		String hql = "update GloWhiteListIpInfo set deleteFlag = '1' where pkid = ?0  ";
		this.getHibernateTemplate().bulkUpdate(hql, new Object[]{id});
	}
	
	//直接将标记为删除的数据从数据库中删除
	public void deleteFlagData(long id){
		// Removes the row only if it is already flagged, so calling it before updateFlag deletes
		// nothing.
		String hql = "delete from GloWhiteListInfo where wid = ?0 and deleteFlag = '1' ";
		this.getHibernateTemplate().bulkUpdate(hql, new Object[]{id});
	}
	
	//直接将标记为删除的数据从数据库中删除
	public void deleteNewFlagData(long id){
		// Same as deleteFlagData but matched by id instead of wid.
		String hql = "delete from GloWhiteListInfo where id = ?0 and deleteFlag = '1' ";
		this.getHibernateTemplate().bulkUpdate(hql, new Object[]{id});
	}
	/**批量查询列表 
	 * @param whitelistIps 白名单IP列表，逗号分割
	 * @param deviceId 设备ID
	 * @return List<GloWhiteListInfo>
	 */@SuppressWarnings("unchecked")
	public List<GloWhiteListInfo> getByIps(String whitelistIps,String deviceId){
		
		// Collects not-deleted entries of one device for a comma-separated IP list, querying in
		// batches of ipMaxSizeOneQuery; empty input returns an empty list.
		List<GloWhiteListInfo> result = new ArrayList<GloWhiteListInfo>();
		
		if (AticUtil.isNull(whitelistIps)) {
			return result;
		}
		
		String[] whitelistIp = whitelistIps.split(",");
		
		StringBuffer ipSet=new StringBuffer();
		
		int queryIndex=ipMaxSizeOneQuery-1;
		
		for(int i=0; i<whitelistIp.length; i++)
		{
			if(ipSet.length() == 0)
				ipSet.append(whitelistIp[i]);
			else 
				ipSet.append("," + whitelistIp[i]);
			// queryIndex marks the last position of each batch: for 2500 IPs it starts at 999, the
			// batch flushes at i=999 and i=1999, and the final 500 flush at the last index 2499.
			if(i==whitelistIp.length-1 ||i==queryIndex)
			{
				StringBuffer hql = new StringBuffer("from GloWhiteListInfo where whitelistIp in (");
				Map<Integer,String> queryMap = conHqlByParam(hql,ipSet.toString(),deviceId);
				// The device placeholder follows the IP placeholders, so a batch of 3 IPs gives
				// "?0,?1,?2" and deviceId as ?3, matching the key conHqlByParam gives the device.
				int index=ipSet.toString().split(",").length;
				hql.append(") and deleteFlag <> 1 and deviceId = ?"+index);
				result.addAll((List<GloWhiteListInfo>)this.findByHql(hql.toString(), queryMap));
				// Starting a fresh buffer keeps IPs from the previous batch out of the next IN
				// list.
				ipSet=new StringBuffer();
				queryIndex+=ipMaxSizeOneQuery;
			}
		}
		
		return result;
	}
	/**
	 * Appends ?0…?n-1 for the n IPs to hql and returns a map with the IPs at keys 0..n-1 and
	 * deviceId at key n; the caller must close the parenthesis and add the device placeholder
	 * numbered n.
	 */
	private Map<Integer,String> conHqlByParam(StringBuffer hql, String ips,String deviceId){
		Map<Integer,String> queryMap = new HashMap<Integer,String>();
		String[] ipList = ips.split(",");
		
		for(int i=0; i<ipList.length; i++)
		{
			if(0 == i)
				hql.append("?"+i);
			else
				hql.append(",?"+i);
			queryMap.put(i, ipList[i]);
		}
		queryMap.put(ipList.length, deviceId);
		return queryMap;
	}
	
	//根据设备ID查询所有未标记删除的白名单IP
	@SuppressWarnings("unchecked")
	public List<GloWhiteListInfo> queryAllWhitelists(String deviceId) {
		// Same filter as queryByDeviceIdAndDeleteFlag but ordered by wid.
		if (deviceId==null) {
			return null;
		}
		String hql="from GloWhiteListInfo where deviceId = ?0 and deleteFlag ='0' order by wid asc";
		logger.info("query need delete deleteFlag=0 whitelist ip and deviceId = "+deviceId);
		Map<Integer,String> param = new HashMap<Integer,String>();
		param.put(0, deviceId);
		List<GloWhiteListInfo> result = (List<GloWhiteListInfo>) findByHql(hql, param);
		if(result!=null&&!result.isEmpty()){
			return result;
		}
		else {
			return null;
		}
	}
	
	//根据设备ID查询所有未标记删除的白名单条目数
	public int queryAllWhiteCount(String deviceId) {
		// A null device counts as 0 without querying.
		if (deviceId==null) {
			return 0;
		}
		String hql="select count(*) as rowCount from GloWhiteListInfo where deviceId = ?0 and deleteFlag ='0'";
		logger.info("query need delete deleteFlag=0 whitelist ip and deviceId = "+deviceId);
		Map<Integer,String> param = new HashMap<Integer,String>();
		param.put(0, deviceId);
		Long count = getTotalCount(hql,param);
		return count.intValue();
	}
	
	/**
	 * Physical deletes by pkid or by device below ignore deleteFlag.
	 */
	public void clearIpListData(Long id){
		String hql = "delete from GloWhiteListIpInfo where pkid = ?0 ";
		this.getHibernateTemplate().bulkUpdate(hql, new Object[]{id});
	}
	
	public void clearAllIpListData(String deviceid){
		String hql = "delete from GloWhiteListIpInfo where deviceId = ?0 ";
		this.getHibernateTemplate().bulkUpdate(hql, new Object[]{deviceid});
	}
	//根据设备ID将列表数据清空
	public void clearAllListData(String deviceid) {
		// Removes every entry of the device regardless of flag or deploy state.
		String hql = "delete from GloWhiteListInfo where deviceId= ?0 ";
		this.getHibernateTemplate().bulkUpdate(hql, new Object[]{deviceid});
	}
	
	/**
	 * Deletes the entry only when its deployState is not 'SUCCESS'; deployed entries stay.
	 */
	public void clearIpsubListData(Long id) {
		String hql = "delete from GloWhiteListInfo where id= ?0 and deployState != 'SUCCESS'";
		this.getHibernateTemplate().bulkUpdate(hql, new Object[]{id});
	}
	
	/**
	 * Device-wide form of clearIpsubListData, keeping entries deployed successfully.
	 */
	public void clearAllIpsubListData(String deviceid) {
		String hql = "delete from GloWhiteListInfo where deviceId= ?0 and deployState != 'SUCCESS'";
		this.getHibernateTemplate().bulkUpdate(hql, new Object[]{deviceid});
	}
	/**
	 * Looks up entries by id with no deploy-state filter; a null id throws NullPointerException at
	 * toString, and no match gives null.
	 */
	@SuppressWarnings("unchecked")
	public List<GloWhiteListInfo> findUndeploy(Long id) {
		String hql = "from GloWhiteListInfo where id = ?0";
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, id.toString());
		List<GloWhiteListInfo> result = (List<GloWhiteListInfo>) findByHql(hql, param);
		if(result!=null&&!result.isEmpty()){
			return result;
		}
		else {
			return null;
		}
	}
	
	/**查询ip列表
	 * @param id ip地址列表pkid，逗号分割
	 * @return List<GloWhiteListIpInfo>
	 */@SuppressWarnings("unchecked")
	public List<GloWhiteListIpInfo> getByIpLists(String id){
		// Only null returns an empty list; an empty string splits into one empty id and is still
		// queried.
		if(null==id)
			return new ArrayList<GloWhiteListIpInfo>();
		
		String[] idStrings = id.split(",");
		StringBuffer hql = new StringBuffer();
		Map<Integer,String> param = new HashMap<Integer,String>();
		
		
		hql.append("from GloWhiteListIpInfo where pkid in (");
		for(int i=0;i<idStrings.length;i++){
			param.put(i, idStrings[i]);
			if(0 == i)
				hql.append("?"+i);
			else 
				hql.append(",?"+i);
		}
		hql.append(")");
		
		List<GloWhiteListIpInfo> result = (List<GloWhiteListIpInfo>) findByHql(hql.toString(), param);
		if(result!=null&&!result.isEmpty()){
			return result;
		}
		else {
			return new ArrayList<GloWhiteListIpInfo>();
		}
	}
	
	/**
	 * Returns the device's unflagged IP-list rows ordered by pkid, with the flag value '0' bound
	 * as ?1; null when none match.
	 */
	@SuppressWarnings("unchecked")
	//根据设备ID查询未标记删除的IP列表
	public List<GloWhiteListIpInfo> queryAllIpList(Long deviceId) {
		if (deviceId == null) {
			return null;
		}
		String hql = "from GloWhiteListIpInfo where deviceId = ?0 and deleteFlag = ?1 order by pkid asc";
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, deviceId.toString());
		param.put(1, "0");
		List<GloWhiteListIpInfo> result = (List<GloWhiteListIpInfo>) findByHql(hql, param);
		if (result != null && !result.isEmpty()) {
			return result;
		} else {
			return null;
		}
	}
	
	//用于ip列表查询
	public Paging queryByPageNew(Map<String,String> conditionMap,int start,int pageSize){
		// Pages a device's unflagged IP-list rows; a whitelistIp filter is first resolved to the
		// id of an entry whose startIp..endIp range contains it, and that id is then matched
		// against pkid.
		Paging page = new Paging();
		Map<Integer,String> queryMap = new HashMap<Integer,String>();
		// hql and hql2 keep separate parameter maps and counters because their placeholders are
		// numbered independently.
		Map<Integer,String> queryMap2 = new HashMap<Integer,String>();
		String hql = "from GloWhiteListIpInfo where (1=1) and deleteFlag = '0'";
		String hql2 ="select id from GloWhiteListInfo where (1=1) and deleteFlag = '0'";
		String hql4Count="select count(*) as rowCount ";
		int index =0;
		int index1 =0;
		
		String deviceId = conditionMap.get("deviceId");
		// Without a deviceId the method returns null rather than an empty page.
		if(deviceId==null){
			return null;
		}
		
		if(deviceId.contains(",")){
			String[] getDeviceId=deviceId.split(",");
			deviceId=getDeviceId[0];
		}
		// After splitting, deviceId can be empty, e.g. ",5" gives "", and then no device filter is
		// added.
		if(null!=deviceId&&!"".equals(deviceId)){
			hql+=" and deviceId = ?"+index;
			hql2+=" and deviceId = ?"+index1;
			queryMap.put(index++, deviceId);
			queryMap2.put(index1++, deviceId);
		}
		
		String whitelistIp = conditionMap.get("whitelistIp");
		if(!AticUtil.isNull(whitelistIp)){
			// The IP is converted with convert2CompleteIp before being compared with startIp and
			// endIp.
			whitelistIp = IPUtil4Atic.convert2CompleteIp(whitelistIp);
			hql2+=" and startIp <=  ?"+index1;
			queryMap2.put(index1++, whitelistIp);
			hql2+=" and  endIp >= ?"+index1;
			queryMap2.put(index1++, whitelistIp);
			List<Long> ids = (List<Long>) findByHql(hql2, queryMap2);
			// -1 is bound when no range matches, so the pkid filter stays in place instead of
			// being dropped; if several ranges match, only the first returned id is used.
			Long newId = -1L;
			if(null != ids && !ids.isEmpty()){
				newId = ids.get(0);
			}
			hql+=" and pkid = ?"+index;
			queryMap.put(index, newId.toString());
		}
		
		hql4Count+=hql;
		Long count = getTotalCount(hql4Count,queryMap);
		String sortType = conditionMap.get("sortType");
		String sortName = conditionMap.get("sortName");
		if(!AticUtil.isNull(sortType)&&!AticUtil.isNull(sortName)){
			String regular = "^[A-Za-z0-9|_]+$";
			if(Pattern.matches(regular, sortName) && (sortType.trim().equalsIgnoreCase("desc")|| sortType.trim().equalsIgnoreCase("asc"))){
				// A sortName of "blacklistIp" in any case is replaced by "whitelistIp"; other
				// names that pass the pattern are used as given.
				if(sortName.equalsIgnoreCase("blacklistIp")){
					sortName = "whitelistIp";
				}
				hql+= " order by "+sortName+" "+sortType;
			}
		}
		
		List<GloWhiteListIpInfo> result = (List<GloWhiteListIpInfo>) findPage(hql, start, pageSize, queryMap);
		page.setCount(count.intValue());
		page.setData(result);
		
		
		return page;
	}
	
	/**
	 * Returns the first IP-list row with this pkid, or null for a null id or no match.
	 */
	public GloWhiteListIpInfo getIpList(Long id) {
		if(id==null)
			return null;
		GloWhiteListIpInfo rst = null;
		String hql = "from GloWhiteListIpInfo where pkid = ?0 ";
		Map<Integer,String> param = new HashMap<Integer,String>();
		param.put(0, id.toString());
		List<GloWhiteListIpInfo> whiteList = (List<GloWhiteListIpInfo>) findByHql(hql,param);
		if(whiteList != null && !whiteList.isEmpty()){
			return whiteList.get(0);
		}else{
			return rst;
		}
	}
	
	//根据设备ID查询所有IP列表
	@SuppressWarnings("unchecked")
	public List<GloWhiteListIpForm> queryAllIp(Long deviceId) {
		// Copies five fields of each of the device's IP-list rows, flagged or not, ordered by
		// startIp, into forms; a null device or no rows returns null rather than this empty list.
		List<GloWhiteListIpForm> gloListIpForms = new ArrayList<GloWhiteListIpForm>();
		if (deviceId == null) {
			return null;
		}
		String hql = "from GloWhiteListIpInfo where deviceId = ?0 order by startIp asc";
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, deviceId.toString());
		List<GloWhiteListIpInfo> result = (List<GloWhiteListIpInfo>) findByHql(hql, param);
		if (result != null && !result.isEmpty()) {
			for (GloWhiteListIpInfo gloIpInfo : result) {
				GloWhiteListIpForm gloIpForm = new GloWhiteListIpForm();
				gloIpForm.setMaskType(gloIpInfo.getMaskType());
				gloIpForm.setWhitelistIp(gloIpInfo.getWhitelistIp());
				gloIpForm.setIntMask(gloIpInfo.getIntMask());
				gloIpForm.setStartIp(gloIpInfo.getStartIp());
				gloIpForm.setEndIp(gloIpInfo.getEndIp());
				gloListIpForms.add(gloIpForm);
			}
			return gloListIpForms;
		} else {
			return null;
		}
	}
	
}
