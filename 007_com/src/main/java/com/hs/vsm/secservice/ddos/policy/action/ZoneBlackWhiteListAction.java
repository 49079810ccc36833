/*
 * Serves the web pages that list, add and delete IP entries on one security zone's blacklist and
 * whitelist. The list methods show entries from two sources: the pending additions that
 * BlackWhiteListCache keeps for a page id come first, and the stored rows that
 * IBlackWhiteListService returns by page follow them. The save methods check the address and mask,
 * fill in the zone data and hand the form to the service's cache save, then report the outcome
 * with responseResult. The delete methods check that each stored id and each cached form belongs
 * to the zone, then send the batch to the service. The request fills the fields through the
 * setters before an entry point runs. Every entry point needs zoneId, and every entry point except
 * addZoneBlackList and addZoneWhiteList checks the user's rights through queryMoidByZoneId.
 */
package com.hs.vsm.secservice.ddos.policy.action;

import com.fasterxml.jackson.core.type.TypeReference;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.util.StringUtils;
import com.hs.atic.util.AticUtil;
import com.hs.atic.zone.dao.ZoneDao;
import com.hs.atic.zone.model.ZoneInfo;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.service.BlackWhiteListCache;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneBlackWhiteForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IBlackWhiteListService;
import com.torvirio.util.JSONUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * <p>ZoneBlackWhiteListAction提供给页面黑白名单接口</p>
 */
public class ZoneBlackWhiteListAction extends BaseAction {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 8985210199496182780L;

	private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

	private static final int LOG_RESULT_SUCCESS = 1;
	
	private static final int LOG_RESULT_FAILED = 0;
	
	/**
	 * Upper limit for the validate methods: the number of ids, the number of IP entries and the
	 * number of comma-separated zone ids. For example, 1000 entries pass and 1001 entries fail.
	 */
	private static final int COUNT_MAX = 1000;
	

	/**
	 * 安全域id
	 */
	private String zoneId;

	/**
	 * 安全域黑白名单IP
	 */
	private String zoneBlackWhiteListIp;

	/**
	 * 安全域黑白名单IP列表
	 */
	private List<ZoneBlackWhiteForm> zoneBlackWhitelistIpFormsList;

	/**
	 * 添加安全域黑名单项
	 */
	private ZoneBlackWhiteForm addZoneBlackListForm;
	/**
	 * Whitelist form filled from the request. saveZoneWhiteList completes it before it goes to the
	 * cache.
	 */
	private ZoneBlackWhiteForm addZoneWhiteListForm;
	/**
	 * 主键
	 */
	private Long[] pkids;
	
	/**
	 * Entries written as ip or ip/mask. The delete methods only check that the array is not empty.
	 * validateBlackListIps checks the address part of each entry.
	 */
	private String[] ipAddressAndMasks;

	/**
	 * 添加或删除的IP
	 */
	private String ipAddress;
	
	/**
	 * 黑白名单业务层
	 */
	private transient IBlackWhiteListService blackWhiteListService;
	
	/**
	 * Sorting is used only when checkParams accepts both values and the field is ipAddressAndMask.
	 * That field is passed to the service as ipAddress.
	 */
	private String sortType;
	private String sortField;
	
	private transient ZoneDao zoneDao;
	
	/**
	 * Key under which BlackWhiteListCache keeps this page's pending additions and deletions. Every
	 * list, save and delete call passes it on.
	 */
	private String zoneBlackWhitePageId;
	
	/**
	 * json串
	 */
	private String delZoneBlackListFormCacheListString;
	
	
	
	/**
	* 显示黑名单列表的入口
	*/
	public String showZoneBlackList() {
		
		logger.info("showZoneBlackList zoneBlackWhiteListIp:" + this.zoneBlackWhiteListIp);
		this.zoneBlackWhitelistIpFormsList = new ArrayList<ZoneBlackWhiteForm>();
		if (null == zoneId) {
			throw new LegoCheckedException(630111L);
		}
		// queryMoidByZoneId must run before zoneId is put in the query, because it cuts a comma
		// list down to its first id and writes that id back into the field.
		BisUtil.checkUserSecurity(queryMoidByZoneId());
		Map<String, String> queryMap = new HashMap<String, String>();
		queryMap.put("zoneId", zoneId);
		// Every blacklist entry point in this action uses type 1, and every whitelist entry point
		// uses type 2. The deleteFlag of 0 is the same value the save methods put on new forms.
		queryMap.put("blackWhiteType", String.valueOf(1));
		
		queryMap.put("deleteFlag", String.valueOf(0));
		
		if (!AticUtil.isNull(zoneBlackWhiteListIp)) {
			queryMap.put("ipAddress", zoneBlackWhiteListIp.trim());
		}
		if (checkParams(this.sortField, this.sortType)) {
			if (this.sortField.equalsIgnoreCase("ipAddressAndMask")) {
				queryMap.put("sortName", "ipAddress");
				queryMap.put("sortType", this.sortType);
			}

		}
		
		// IP地址黑名单列表控制
		List<ZoneBlackWhiteForm> toadd = BlackWhiteListCache.getInstance().getZoneBlackAddList(zoneBlackWhitePageId);
		// Reverses the pending additions in place, so they appear in the opposite order to the one
		// the cache returned.
		Collections.reverse(toadd);
		List<ZoneBlackWhiteForm> todelete = BlackWhiteListCache.getInstance().getZoneBlackDeleteList(zoneBlackWhitePageId);
		// Pending deletions become their pkid strings and are joined with commas. For example,
		// pkids 5 and 9 give "5,9".
		List<String> pkids = todelete.stream().map(e -> e.getPkid() + "").collect(Collectors.toList());
		
		if (null != pkids && pkids.size() > 0) {
			queryMap.put("pkids", pkids.stream().collect(Collectors.joining(",")));// 剔除已经删除的
		}	
		
		// The pending additions make up the first `total` positions of the combined list, and the
		// stored rows come after them.
		int total = toadd.size();
		if(!AticUtil.isNull(zoneBlackWhiteListIp)) {
			List<ZoneBlackWhiteForm> queryResult = new ArrayList<ZoneBlackWhiteForm>();
			ZoneBlackWhiteForm form = null;
			for (int i = 0; i < toadd.size(); i++) {
				form = toadd.get(i);
				// Only the first pending addition whose address equals the search text exactly is
				// kept. If nothing matches, the pending list becomes empty.
				if(form.getIpAddress().equals(zoneBlackWhiteListIp)) {
					queryResult.add(form);
					toadd = queryResult;
					break;
				}
			}
			if(queryResult.isEmpty()) {
				toadd = queryResult;
			}
			total = toadd.size();
		}
		
		List<ZoneBlackWhiteForm> temp = new ArrayList<ZoneBlackWhiteForm>();
		
		// Worked example with total 15 and pageSize 10. When start is 10, items 10 to 14 come from
		// the cache and 5 stored rows fill the rest of the page. When start is 20, no cached item
		// is shown and the stored rows are read from offset 5.
		if (start < total) {
			temp = toadd.subList(start, total < start + pageSize ? total : start + pageSize);
		}
		List<ZoneBlackWhiteForm> toshow = new ArrayList<ZoneBlackWhiteForm>(temp);

		// 正在展示的页实际应该展示的内嵌页的数量
		int pageSizeActual = pageSize - toshow.size();
		// A page already filled by cached items asks the service for zero rows.
		pageSizeActual = pageSizeActual <= 0 ? 0: pageSizeActual;

		// 查询的首条记录所在本次查询的起始位置
		int startActual = start - total;
		// When the page still begins inside the cached items, the stored rows are read from offset
		// 0.
		startActual = startActual <= 0 ? 0 : startActual;

		// The service is called even when it is asked for zero rows, because its count is needed
		// for the total below.
		Paging page = blackWhiteListService.queryByPage(queryMap, startActual, pageSizeActual);
		List<ZoneBlackWhiteForm> pageList = page.getData();
		pageList = null == pageList ? new ArrayList<ZoneBlackWhiteForm>() : pageList;
		toshow.addAll(pageList);
		zoneBlackWhitelistIpFormsList = toshow;
		
		getSession().setAttribute("pageSize", getPageSize());
		getSession().setAttribute("start", getStart());
		// The reported total is the stored count plus the pending additions left after the search
		// filter. For example, 40 rows and 15 pending give 55.
		page.setCount(page.getCount() + toadd.size());
		// 重置返回记录总数
		this.setTotal(page.getCount());
		return "success";
	}


	private boolean checkParams(String name, String type) {
		if (AticUtil.isNull(type) || AticUtil.isNull(name)) {
			return false;
		}

		// 正则表达（字符，数字，下划线）
		String regular = "^[A-Za-z0-9|_]+$";
		if (Pattern.matches(regular, name) && (type.trim().equalsIgnoreCase("desc")
				|| type.trim().equalsIgnoreCase("asc"))) {
			return true;
		}

		return false;
	}
	
	/**
	* 显示白名单列表入口
	*/
	public String showZoneWhiteList() {

		// Follows the same flow as showZoneBlackList, but uses type 2 and the cache's whitelist
		// lists.
		zoneBlackWhitelistIpFormsList = new ArrayList<ZoneBlackWhiteForm>();
		if (null == zoneId) {
			throw new LegoCheckedException(630111L);
		}
		BisUtil.checkUserSecurity(queryMoidByZoneId());
		Map<String, String> queryMap = new HashMap<String, String>();
		queryMap.put("zoneId", zoneId);
		queryMap.put("blackWhiteType", String.valueOf(2));
		
		queryMap.put("deleteFlag", String.valueOf(0));
		
		if (!AticUtil.isNull(zoneBlackWhiteListIp)) {
			queryMap.put("ipAddress", zoneBlackWhiteListIp.trim());
		}
		if (checkParams(this.sortField, this.sortType)) {
			if (this.sortField.equalsIgnoreCase("ipAddressAndMask")) {
				queryMap.put("sortName", "ipAddress");
				queryMap.put("sortType", this.sortType);
			}

		}
		
		// IP地址白名单列表控制
		List<ZoneBlackWhiteForm> toadd = BlackWhiteListCache.getInstance().getZoneWhiteAddList(zoneBlackWhitePageId);
		Collections.reverse(toadd);
		List<ZoneBlackWhiteForm> todelete = BlackWhiteListCache.getInstance().getZoneWhiteDeleteList(zoneBlackWhitePageId);
		List<String> pkids = todelete.stream().map(e -> e.getPkid() + "").collect(Collectors.toList());
		
		if (null != pkids && pkids.size() > 0) {
			queryMap.put("pkids", pkids.stream().collect(Collectors.joining(",")));// 剔除已经删除的
		}	
		
		
		
		int total = toadd.size();
		if(!AticUtil.isNull(zoneBlackWhiteListIp)) {
			List<ZoneBlackWhiteForm> queryResult = new ArrayList<ZoneBlackWhiteForm>();
			ZoneBlackWhiteForm form = null;
			for (int i = 0; i < toadd.size(); i++) {
				form = toadd.get(i);
				if(form.getIpAddress().equals(zoneBlackWhiteListIp)) {
					queryResult.add(form);
					toadd = queryResult;
					break;
				}
			}
			if(queryResult.isEmpty()) {
				toadd = queryResult;
			}
			total = toadd.size();
		}
		
		List<ZoneBlackWhiteForm> temp = new ArrayList<ZoneBlackWhiteForm>();
		
		// Uses the same split between cached items and stored rows as the blacklist view,
		// including the offset arithmetic.
		if (start < total) {
			temp = toadd.subList(start, total < start + pageSize ? total : start + pageSize);
		}
		List<ZoneBlackWhiteForm> toshow = new ArrayList<ZoneBlackWhiteForm>(temp);

		// 正在展示的页实际应该展示的内嵌页的数量
		int pageSizeActual = pageSize - toshow.size();
		pageSizeActual = pageSizeActual <= 0 ? 0: pageSizeActual;

		// 查询的首条记录所在本次查询的起始位置
		int startActual = start - total;
		startActual = startActual <= 0 ? 0 : startActual;

		Paging page = blackWhiteListService.queryByPage(queryMap, startActual, pageSizeActual);
		List<ZoneBlackWhiteForm> pageList = page.getData();
		pageList = null == pageList ? new ArrayList<ZoneBlackWhiteForm>() : pageList;
		toshow.addAll(pageList);
		zoneBlackWhitelistIpFormsList = toshow;
		
		getSession().setAttribute("pageSize", getPageSize());
		getSession().setAttribute("start", getStart());
		page.setCount(page.getCount() + toadd.size());
		// 重置返回记录总数
		this.setTotal(page.getCount());
		return "success";
	}

	
	/**
	* 添加黑名单入口
	*/
	public String addZoneBlackList() {
		// Only checks that zoneId is set before returning the view. No rights check or data load
		// happens here.
		if (null == zoneId) {
			throw new LegoCheckedException(630111L);
		}
		return "success";
	}
	
	/**
	 * Maps zoneId to a list of at most one managed-object id for BisUtil.checkUserSecurity. A
	 * comma list such as "12,34" is cut to "12" in the field itself, so every later parse sees a
	 * single id. A blank zoneId gives an empty list, and a non-numeric one throws
	 * NumberFormatException.
	 */
	private List<Long> queryMoidByZoneId(){
		List<Long> moIDList = new ArrayList<Long>();
		if (zoneId.contains(",")) {
			String[] deviceIdTemp = zoneId.split(",");
			zoneId = deviceIdTemp[0];
			moIDList.add(ZoneBisUtil.getMoidByZoneid(Long.valueOf(Long.parseLong(zoneId.trim()))));
		} else if (StringUtils.isNotBlank(zoneId)) {
			moIDList.add(ZoneBisUtil.getMoidByZoneid(Long.valueOf(Long.parseLong(zoneId.trim()))));
		}
		return moIDList;
	}
	
	/**
	 * Whether a stored entry with this id belongs to another zone than the one whose rights were
	 * checked; ids of no stored entry (the page's unsaved additions) are of no zone.
	 */
	private boolean isOtherZoneEntry(Long pkid) {
		// A null pkid gives false without any lookup. Otherwise the entry's zone is compared with
		// the trimmed zoneId, so " 7" matches a stored zone 7.
		Long entryZoneId = null == pkid ? null : blackWhiteListService.findById(pkid).getZoneId();
		return null != entryZoneId && !entryZoneId.equals(Long.valueOf(zoneId.trim()));
	}
	
	
	/**
	* 添加白名单入口
	*/
	public String addZoneWhiteList() {
		// Like addZoneBlackList, this only requires zoneId.
		if (null == zoneId) {
			throw new LegoCheckedException(630111L);
		}
		logger.info("addZoneWhiteList step in add zone whitelist");
		return "success";
	}

	
	/**
	* 保存黑名单入口
	*/

	public void saveZoneBlackList() {

		if (null == zoneId) {
			throw new LegoCheckedException(630111L);
		}

		// Must run before Long.parseLong(zoneId) below, because it reduces a comma list to one id.
		BisUtil.checkUserSecurity(queryMoidByZoneId());

		// The zone's policy record is looked up with argument 1. If there is none, the save stops
		// with the same exception as a missing zoneId.
		ZonePolicyApplyForm zonePolicyApplyForm = ZoneReferUtil.getZonePolicyService()
				.queryByZoneId(Long.valueOf(Long.parseLong(zoneId)), 1);
		if (null == zonePolicyApplyForm) {
			throw new LegoCheckedException(630111L);
		}

		String zoneName = "";
		String[] detailPara = null;
		
		
		
		try {
			// A zone without ZoneInfo keeps an empty zone name instead of failing.
			ZoneInfo zoneInfo = zoneDao.getByZoneId(Long.parseLong(zoneId));
			if(zoneInfo != null){
				zoneName = zoneInfo.getZoneName();
			}

			if (addZoneBlackListForm == null) {
				logger.error("save zone blacklist addZoneBlackListForm is null");
				responseResult("form is null");
				return;
			}
			
			
			String blackListIpAddress = addZoneBlackListForm.getIpAddress();
			
			Integer mask = addZoneBlackListForm.getMask();
			
			
			if (AticUtil.isNull(blackListIpAddress)) {
				logger.error("save zone blacklist blackListIpAddress is null");
				responseResult("blacklist ip address is null");
				return;
			}
			
			
			// The address must be IPv4 or IPv6 before the mask is checked, because the allowed
			// mask range depends on the address family.
			if (!valiateIp(blackListIpAddress)) {
				responseResult("blacklist ip format is incorrect");
				return;
			}
			
			
			
			if (!valiateMask(blackListIpAddress, mask)) {
				responseResult("blacklist mask format is incorrect");
				return;
			}
			
			// These fields are set here, overwriting any request values, so the cached entry
			// always carries the blacklist type, this zone and this page id.
			addZoneBlackListForm.setBlackWhiteType(1);
			addZoneBlackListForm.setDeleteFlag(0);
			addZoneBlackListForm.setZoneId(Long.parseLong(zoneId));
			addZoneBlackListForm.setZoneBlackWhitePageId(zoneBlackWhitePageId);
			
			addZoneBlackListForm.setZoneName(zoneName);
			
			// 将黑名单信息保存到缓存中
			int blackWhilteType = blackWhiteListService.saveZoneBlackWhiteListCache(addZoneBlackListForm);
			
			// The service result picks the response. 1 and 2 report an entry that already exists
			// on the blacklist or the whitelist, and 1000 reports the limit. Any other value
			// continues to success.
			if(blackWhilteType == 1) {
				responseResult("zone black list is exist");
				return;
			}else if(blackWhilteType == 2){
				responseResult("zone white list is exist");
				return;
			}else if(blackWhilteType == 1000){
				responseResult("max number of black lists");
				return;
			}
		} catch (Exception e) {
			// An exception inside the try is only logged, and the method returns without writing a
			// response.
			logger.error(e.getMessage());
			return;
		}
		// Reached only when every check passed and the service returned none of 1, 2 or 1000.
		responseResult("success");
	}

	
	/**
	* 保存白名单入口
	*/
	public void saveZoneWhiteList() {

		if (null == zoneId) {
			throw new LegoCheckedException(630111L);
		}

		BisUtil.checkUserSecurity(queryMoidByZoneId());

		// Uses the same policy lookup with argument 1 as the blacklist save.
		ZonePolicyApplyForm zonePolicyApplyForm = ZoneReferUtil.getZonePolicyService()
				.queryByZoneId(Long.valueOf(Long.parseLong(zoneId)), 1);
		if (null == zonePolicyApplyForm) {
			throw new LegoCheckedException(630111L);
		}

		String zoneName = "";
		String[] detailPara = null;
		
		
		
		try {
			ZoneInfo zoneInfo = zoneDao.getByZoneId(Long.parseLong(zoneId));
			if(zoneInfo != null){
				zoneName = zoneInfo.getZoneName();
			}

			if (addZoneWhiteListForm == null) {
				logger.error("save zone whitelist addZoneWhiteListForm is null");
				responseResult("form is null");
				return;
			}
			
			
			String whiteListIpAddress = addZoneWhiteListForm.getIpAddress();

			
			if (AticUtil.isNull(whiteListIpAddress)) {
				logger.error("save zone whitelist whiteListIpAddress is null");
				responseResult("whitelist ip address is null");
				return;
			}
			
			
			if (!valiateIp(whiteListIpAddress)) {
				responseResult("whitelist ip format is incorrect");
				return;
			}
			
			Integer mask = addZoneWhiteListForm.getMask();
			
			// The mask is read after the address check. valiateMask applies the range that fits
			// the address family.
			if (!valiateMask(whiteListIpAddress, mask)) {
				responseResult("whitelist mask format is incorrect");
				return;
			}
			
			// Sets the whitelist type 2, this zone and this page id on the form, whatever the
			// request sent.
			addZoneWhiteListForm.setBlackWhiteType(2);
			addZoneWhiteListForm.setDeleteFlag(0);
			addZoneWhiteListForm.setZoneId(Long.parseLong(zoneId));
			addZoneWhiteListForm.setZoneBlackWhitePageId(zoneBlackWhitePageId);
			
			addZoneWhiteListForm.setZoneName(zoneName);
			
			
			int blackWhilteType = blackWhiteListService.saveZoneBlackWhiteListCache(addZoneWhiteListForm);
			
			
			// Same mapping as the blacklist save. Only the message for the 1000 result differs.
			if(blackWhilteType == 1) {
				responseResult("zone black list is exist");
				return;
			}else if(blackWhilteType == 2){
				responseResult("zone white list is exist");
				return;
			}else if(blackWhilteType == 1000){
				responseResult("max number of white lists");
				return;
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			return;
		}
		responseResult("success");
	}

	
	
	
	/**
	 * True when IPUtil recognises the string as IPv4 or, failing that, as IPv6.
	 */
	private boolean valiateIp(String ip) {
		if (!IPUtil.isIpv4(ip)) {
			if (!IPUtil.isIpv6(ip)) {
				return false;
			}
		}
		return true;
	}
	
	
	
	private boolean valiateMask(String ip, Integer ipMask) {
		if (IPUtil.isIpv4(ip)) {
			if (ipMask >= 8 && ipMask <= 32) {
				return true;
			}
		} else if (IPUtil.isIpv6(ip)) {
			if (ipMask >= 8 && ipMask <= 128) {
				return true;
			}
		}
		return false;
	}
	
	
	/**
	 * 删除带缓存的黑名单
	 */
	public void deleteZoneBlackList() {
		if (null == zoneId) {
			throw new LegoCheckedException(630111L);
		}

		// Must run before zoneId is parsed, because it reduces a comma list to its first id.
		BisUtil.checkUserSecurity(queryMoidByZoneId());
		
		
		String zoneName = "";
		try {
			
			
			ZoneInfo zoneInfo = zoneDao.getByZoneId(Long.parseLong(zoneId));
			if(zoneInfo != null){
				zoneName = zoneInfo.getZoneName();
			}
			
			// getPkids returns an empty array for null, so a missing parameter and an empty one
			// get the same response.
			if (getPkids().length == 0) {
				logger.error("deleted zone blacklist pkids is null");
				responseResult("blacklist pkids is null");
				return;
			}
			
			if (getIpAddressAndMasks().length == 0) {
				logger.error("deleted zone blacklist ip address and mask is null");
				responseResult("ipAddressAndMasks is null");
				return;
			}
			

			
			
			// 构建批量操作类的变量
			List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
			// Every stored id is checked against the zone before any BatchOperation is sent, so
			// one id from another zone stops the whole batch. The exception is thrown inside the
			// try, so the catch below logs it and the method returns without a result.
			for (int i = 0; i < pkids.length; i++) {
				if (isOtherZoneEntry(pkids[i])) {
					throw new LegoCheckedException(630114L);
				}
				BatchOperation bo = new BatchOperation();
				bo.setTargetId(pkids[i]);
				 bo.setTargetName(zoneName);
				batchOpList.add(bo);
			}
			
			// Parses the page's JSON list of cached forms that are to be removed, typed through
			// CurTypeReference.
			List<ZoneBlackWhiteForm> delZoneBlackListFormCacheList = JSONUtil.getInstance()
					.fromJSON(this.delZoneBlackListFormCacheListString, new CurTypeReference());
			
			// Null items in the parsed list are skipped. Every other cached form is checked for
			// its zone and labelled with this zone's name.
			for (ZoneBlackWhiteForm z : delZoneBlackListFormCacheList) {
				if (null == z) {
					continue;
				}
				if (isOtherZoneEntry(z.getPkid())) {
					throw new LegoCheckedException(630114L);
				}
				z.setZoneName(zoneName);
			}
			
			// Stored ids and cached forms go to the service in one call together with the page id.
			// The outcome is kept in batchOperationResult.
			batchOperationResult = blackWhiteListService.batchDelZoneBlackWhiteList(batchOpList, delZoneBlackListFormCacheList, zoneBlackWhitePageId);
			
			// Each result's target name is followed by a comma. For example, two results named z1
			// give "z1,z1,".
			StringBuffer names = new StringBuffer();
			for (BatchOperation bo : batchOperationResult.getResult()) {
				names.append(bo.getTargetName()).append(',');
			}
			logger.info("delete ipBlackList : " + this.getcleanedMessage(names.toString()));
		}  catch (Exception e) {
			logger.error(e.getMessage());
			return;
		}
		
		// Reached only when no exception occurred, and writes the service's batch result.
		bathResult(batchOperationResult);
	}
	
	/**
	 * Subclassing TypeReference keeps the generic type List<ZoneBlackWhiteForm> available at
	 * runtime, so the JSON array can be read into typed forms instead of plain maps.
	 */
	private static class CurTypeReference extends TypeReference<List<ZoneBlackWhiteForm>> {
		public CurTypeReference() {
		}
	}
	
	/**
	 * Replaces CR and LF with underscores so one message cannot span several log lines. For
	 * example, "a\nb," becomes "a_b,", and null becomes "".
	 */
	private String getcleanedMessage(String message) {
		if (message == null)
			return "";
		message = message.replace('\n', '_').replace('\r', '_');
		return message;
	}
	
	/**
	 * 删除白名单
	 */
	public void deleteZoneWhiteList() {
		// Uses the same checks and batch flow as deleteZoneBlackList, on whitelist entries.
		if (null == zoneId) {
			throw new LegoCheckedException(630111L);
		}
		String zoneName = "";
		try {
			BisUtil.checkUserSecurity(queryMoidByZoneId());
			
			ZoneInfo zoneInfo = zoneDao.getByZoneId(Long.parseLong(zoneId));
			if(zoneInfo != null){
				zoneName = zoneInfo.getZoneName();
			}
			
			if (getPkids().length == 0) {
				logger.error("delete zone whiteList ip address and mask is null");
				responseResult("whitelist pkids is null");
				return;
			}
			
			if (getIpAddressAndMasks().length == 0) {
				logger.error("delete zone whiteList pkids is null");
				responseResult("whitelist ipaddress and mask is null");
				return;
			}
			
			// 构建批量操作类的变量
			List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
			// Each stored id is checked for its zone before it is added to the batch. A foreign id
			// ends in the catch below.
			for (int i = 0; i < pkids.length; i++) {
				if (isOtherZoneEntry(pkids[i])) {
					throw new LegoCheckedException(630114L);
				}
				BatchOperation bo = new BatchOperation();
				bo.setTargetId(pkids[i]);
				bo.setTargetName(zoneName);
				batchOpList.add(bo);
			}
			
			List<ZoneBlackWhiteForm> delZoneBlackListFormCacheList = JSONUtil.getInstance()
					.fromJSON(this.delZoneBlackListFormCacheListString, new CurTypeReference());
			
			for (ZoneBlackWhiteForm z : delZoneBlackListFormCacheList) {
				if (null == z) {
					continue;
				}
				if (isOtherZoneEntry(z.getPkid())) {
					throw new LegoCheckedException(630114L);
				}
				z.setZoneName(zoneName);
			}
			
			batchOperationResult = blackWhiteListService.batchDelZoneBlackWhiteList(batchOpList, delZoneBlackListFormCacheList, zoneBlackWhitePageId);
			
			StringBuffer names = new StringBuffer();
			for (BatchOperation bo : batchOperationResult.getResult()) {
				names.append(bo.getTargetName()).append(',');
			}
			logger.info("delete ip blacklist : " + this.getcleanedMessage(names.toString()));
		}  catch (Exception e) {
			logger.error(e.getMessage());
			return;
		}
		
		bathResult(batchOperationResult);
	}
	
	
	/**
	* 点击【一键清除】
	*/
	public void deleteAllZoneBlackList() {
		// Removes all entries of one type for the zone and page in one service call. No per-entry
		// zone check is needed because only the zone id is sent.
		if (null == zoneId) {
			throw new LegoCheckedException(630111L);
		}

		BisUtil.checkUserSecurity(queryMoidByZoneId());
		
		String zoneName = "";
		try {
			
			ZoneInfo zoneInfo = zoneDao.getByZoneId(Long.parseLong(zoneId));
			if(zoneInfo != null){
				zoneName = zoneInfo.getZoneName();
			}
		
			// The form only carries the zone, type 1 and the zone name, which is what the service
			// needs to pick the entries to remove.
			ZoneBlackWhiteForm zoneBlackWhiteForm = new ZoneBlackWhiteForm();
			zoneBlackWhiteForm.setZoneId(Long.parseLong(zoneId.trim()));
			zoneBlackWhiteForm.setBlackWhiteType(1);
			zoneBlackWhiteForm.setZoneName(zoneName);
			blackWhiteListService.batchDelAllZoneBlackWhiteList(zoneBlackWhiteForm, zoneBlackWhitePageId);
			
		} catch (Exception e) {
			logger.error(e.getMessage());
			return;
		}
		responseResult("success");
	}
	
	/**
	 * Whitelist version of deleteAllZoneBlackList, using type 2.
	 */
	public void deleteAllZoneWhiteList() {
		if (null == zoneId) {
			throw new LegoCheckedException(630111L);
		}

		BisUtil.checkUserSecurity(queryMoidByZoneId());
		String zoneName = "";
		try {
			
			ZoneInfo zoneInfo = zoneDao.getByZoneId(Long.parseLong(zoneId));
			if(zoneInfo != null){
				zoneName = zoneInfo.getZoneName();
			}
			
			ZoneBlackWhiteForm zoneBlackWhiteForm = new ZoneBlackWhiteForm();
			zoneBlackWhiteForm.setZoneId(Long.parseLong(zoneId.trim()));
			zoneBlackWhiteForm.setBlackWhiteType(2);
			zoneBlackWhiteForm.setZoneName(zoneName);
			blackWhiteListService.batchDelAllZoneBlackWhiteList(zoneBlackWhiteForm, zoneBlackWhitePageId);
			
		} catch (Exception e) {
			logger.error(e.getMessage());
			return;
		}
		responseResult("success");
	}

	
	/*
	 * 校验参数
	 */
	public boolean validateZoneId() {
		// Accepts one positive id or a comma list whose first part is a positive id. For example,
		// "5" passes, while "0" and "x" fail.
		if (AticUtil.isNull(zoneId)) {
			return false;
		} else {
			long parseZoneId = 0L;
			try {
				if (zoneId.contains(",")) {
					String[] deviceIdTemp = zoneId.split(",");
					// A list with more than 1000 parts is rejected. Only the first part is parsed,
					// so "3,abc" passes.
					if(deviceIdTemp.length > COUNT_MAX){
						return false;
					}
					parseZoneId = Long.parseLong(deviceIdTemp[0]);
				} else if (StringUtils.isNotBlank(zoneId)) {
					parseZoneId = Long.parseLong(zoneId);
				}
			} catch (NumberFormatException e) {
				return false;
			}
			// Rejects zero, negative values, and a blank string that left parseZoneId at 0.
			if (parseZoneId <= 0) {
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * A string for which AticUtil.isNullForVpn returns true passes without format checks. Any
	 * other string must be IPv4 by AticUtil or IPv6 by IPUtil.
	 */
	public boolean validateIp(String ipStr) {
		if (!AticUtil.isNullForVpn(ipStr)) {
			if ((!AticUtil.validateIpv4(ipStr) && !IPUtil.isIpv6(ipStr))) {
				return false;
			}
		} 	
		return true;
	}
	
	/**
	 * Rejects a null array, more than 1000 ids, or any null or negative id. Zero and an empty
	 * array pass.
	 */
	public boolean validateIds() {
		if(null == pkids){
			return false;
		}
		if(pkids.length > COUNT_MAX){
			return false;
		}
		
		for(Long testId : pkids){
			if(null == testId || testId < 0){
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Rejects a null array, more than 1000 entries, or any blank entry. Only the address part of
	 * each entry is checked.
	 */
	public boolean validateBlackListIps() {
		if(null == ipAddressAndMasks){
			return false;
		}
		
		if(ipAddressAndMasks.length > COUNT_MAX){
			return false;
		}
		
		for(String testIp : ipAddressAndMasks){
			
			if(StringUtils.isBlank(testIp)){
				return false;
			}
			String[] ipMask = testIp.split("/");
			if (!IPUtil.isIpv4(ipMask[0])) {
				if (!IPUtil.isIpv6(ipMask[0])) {
					return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * matches() requires the whole string to fit the pattern, not just part of it.
	 */
	public boolean validateDzblfcs(String delZoneBlackListFormCacheListString) {
		Pattern pattern=Pattern.compile("\\[[\\{\"([a-zA-z]+)\":[0-9]+,\"([a-zA-z]+)\":[0-9]+,\"([a-zA-z]+)\":\"[0-9]+\",\"([a-zA-z]+)\":\"[a-zA-z0-9.:]+\",\"([a-zA-z]+)\":\"[0-9]+\"\\}]*\\]");
		Matcher matcher1 = pattern.matcher(delZoneBlackListFormCacheListString);
		return matcher1.matches();
	}

	public String getZoneId() {
		return zoneId;
	}

	public void setZoneId(String zoneId) {
		this.zoneId = zoneId;
	}

	public String getZoneBlackWhiteListIp() {
		return zoneBlackWhiteListIp;
	}

	public void setZoneBlackWhiteListIp(String zoneBlackWhiteListIp) {
		this.zoneBlackWhiteListIp = zoneBlackWhiteListIp;
	}

	public List<ZoneBlackWhiteForm> getZoneBlackWhitelistIpFormsList() {
		return zoneBlackWhitelistIpFormsList;
	}

	public void setZoneBlackWhitelistIpFormsList(List<ZoneBlackWhiteForm> zoneBlackWhitelistIpFormsList) {
		this.zoneBlackWhitelistIpFormsList = zoneBlackWhitelistIpFormsList;
	}

	public ZoneBlackWhiteForm getAddZoneBlackListForm() {
		return addZoneBlackListForm;
	}

	public void setAddZoneBlackListForm(ZoneBlackWhiteForm addZoneBlackListForm) {
		this.addZoneBlackListForm = addZoneBlackListForm;
	}

	public ZoneBlackWhiteForm getAddZoneWhiteListForm() {
		return addZoneWhiteListForm;
	}

	public void setAddZoneWhiteListForm(ZoneBlackWhiteForm addZoneWhiteListForm) {
		this.addZoneWhiteListForm = addZoneWhiteListForm;
	}

	/**
	 * Returns a copy and never null. A null field gives an empty array.
	 */
	public Long[] getPkids() {
		
		if(null == pkids){
			return new Long[0];
		}
		return this.pkids.clone();
	}

	/**
	 * Keeps its own copy, so later changes to the caller's array do not affect the stored ids.
	 * Null stays null.
	 */
	public void setPkids(Long[] pkids) {
		if(null == pkids){
			this.pkids = null;
		}else{
			this.pkids = pkids.clone();
		}
	}

	/**
	 * Returns a copy and never null, just as getPkids does.
	 */
	public String[] getIpAddressAndMasks() {
		if(null == ipAddressAndMasks){
			return new String[0];
		}
		
		return ipAddressAndMasks.clone();
	}

	public void setIpAddressAndMasks(String[] ipAddressAndMasks) {
		if(null == ipAddressAndMasks){
			this.ipAddressAndMasks = null;
		}else{
			this.ipAddressAndMasks = ipAddressAndMasks.clone();
		}
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public IBlackWhiteListService getBlackWhiteListService() {
		return blackWhiteListService;
	}

	public void setBlackWhiteListService(IBlackWhiteListService blackWhiteListService) {
		this.blackWhiteListService = blackWhiteListService;
	}

	public String getSortType() {
		return sortType;
	}

	public void setSortType(String sortType) {
		this.sortType = sortType;
	}

	public String getSortField() {
		return sortField;
	}

	public void setSortField(String sortField) {
		this.sortField = sortField;
	}
	
	public ZoneDao getZoneDao() {
		return zoneDao;
	}

	public void setZoneDao(ZoneDao zoneDao) {
		this.zoneDao = zoneDao;
	}

	public String getZoneBlackWhitePageId() {
		return zoneBlackWhitePageId;
	}

	public void setZoneBlackWhitePageId(String zoneBlackWhitePageId) {
		this.zoneBlackWhitePageId = zoneBlackWhitePageId;
	}



	public String getDelZoneBlackListFormCacheListString() {
		return delZoneBlackListFormCacheListString;
	}



	public void setDelZoneBlackListFormCacheListString(String delZoneBlackListFormCacheListString) {
		this.delZoneBlackListFormCacheListString = delZoneBlackListFormCacheListString;
	}
}
