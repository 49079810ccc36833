/*
 * Manages a user's home-page monitor entries and the grid positions of their portal tiles, and
 * sends anti-DDoS statistics commands to devices. Each saved entity gets one portal placed in the
 * shortest column, and deleting an entity pulls the tiles below it in that column up one row. When
 * few tiles remain, deletion may repack them into a 2x2 grid. Batch deletion builds an
 * operation-log message for each entry from its flow type. When the last security-report item for
 * an IP is deleted, it sends an undo command through deployCmd and check.
 */
package com.hs.atic.homepage.service;

import com.hs.atic.homepage.dao.HomePageDao;
import com.hs.atic.homepage.dao.HomePagePortalDao;
import com.hs.atic.homepage.form.HomePageEntityForm;
import com.hs.atic.homepage.form.HomePagePortalForm;
import com.hs.atic.homepage.model.HomePageEntity;
import com.hs.atic.homepage.model.HomePagePortal;
import com.hs.atic.homepage.util.TrafficData4IpFlowSecReport;
import com.hs.atic.sdk.homepage.model.SecReportDataKey;
import com.hs.atic.sdk.homepage.model.SecReportTrafficObject;
import com.hs.atic.sdk.homepage.service.IHomePageService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * this class is implementation of IHomePageService
 * 
 */public class HomePageServiceImpl implements IHomePageService {
	/**
	 * Result codes shared by deployCmd, check and undoDeploy; deployCmd returns one of these four
	 * values.
	 */
	private static final int COMMAND_DEPLOY_SUCCESS = 0;// 命令下发成功
	private static final int DEVICE_CONNECT_FAILED = 1;// 设备连接异常
	private static final int COMMAND_DEPLOY_FAILED = 2;// 命令下发失败
	private static final int REACH_UPPER_LIMIT = 3;  // IP已达上限
	private HomePageDao homePageDao;
	private HomePagePortalDao homePagePortalDao;
	private IZoneService zoneService;
	/**
	 * Every log message in this class goes through this logger, under the dashboard module.
	 */
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_DASHBOARD);

	/**
	 * clean the illegal character in String.
	 * 
	 * @param s
	 * @return the cleaned String.
	 */
	private String getcleanedMessage(String s) {
		// A null name becomes empty so log concatenation never prints the word null.
		if (s == null) {
			return "";
		} else {
			// Replacing CR and LF keeps each log entry on one line whatever the target name holds.
			s = s.replace('\n', '_').replace('\r', '_');
			return s;
		}
	}
	/**
	 * this is implementation of the batchDelHomePageEntity.
	 * 
	 * @param boList
	 *            the list of BatchOperation
	 * @param useId
	 *            the Long useId
	 * @return the BatchOperationResult
	 */
	@Override
	public BatchOperationResult batchDelHomePageEntity(
			List<BatchOperation> boList, Long useId) {
		// A null list returns an empty result with no counts set; an empty list reaches the
		// counters and reports zero of everything.
		BatchOperationResult result = new BatchOperationResult();
		int fail = 0;
		if (null == boList) {
			return result;
		}
		if (!boList.isEmpty()) {
			for (BatchOperation bo : boList) {
				try {
					// A missing entity counts as a failure but the loop moves on to the next
					// entry.
					if (null == findById(Long.valueOf(bo.getTargetId()))) {
						logger.error("delete homePage : " + getcleanedMessage(bo.getTargetName())+ " failed, not exists");
						fail++;
						bo.setErrorCode(571703L);
					} else {					
						HomePageEntityForm form = findById(Long.valueOf(bo.getTargetId()));
						// Flow type 6 entries are skipped without deletion or log detail; fail is
						// not incremented, so they are counted as succeeded.
						if(6 == form.getFlowType()){
							continue;
						}else{
							// Deletion runs before the log details are built, so the form read
							// above is the only copy of the entity's data left.
							delById(Long.valueOf(bo.getTargetId()),useId);
						}
						//record operator log
						/*再次查询本用户层的门户监控列表中的监控项  是否有已存在的同一zone内的IP/zone监控项     如果同zone内没有IP/zone监控项，则执行undo下发操作   
						   如果同zone内有IP/zone监控项，则不执行undo下发操作*/
						String unit = getUnitStr(form.getFlowUnit());
						// Each flow type picks an i18n key and a parameter array whose order must
						// match that key's placeholders, e.g. type 1 gives device IP, interface
						// name, unit.
						if(1==form.getFlowType()){
							String[] detailPara = { form.getDeviceIp(),form.getIfName(),unit};
							bo.setOptDetail("atic.homepage.common.delIfSummary");
							bo.setDetailParam(detailPara);
						}else if(2==form.getFlowType()){
							String deviceIpStr = processDeviceIpStr4OpraLog(form);
							String protocol = getProtocolStr(form.getProtocol());
							if( AticUtil.isNull(form.getZoneIp())){
								String[] detailPara = { processZoneName(form.getZoneId()),deviceIpStr,unit,protocol};
								bo.setOptDetail("atic.homepage.common.delZoneNoIpSummary");
								bo.setDetailParam(detailPara);
							}else{
								String[] detailPara = { processZoneName(form.getZoneId()),deviceIpStr, form.getZoneIp(),unit,protocol};
								bo.setOptDetail("atic.homepage.common.delZoneSummary");
								bo.setDetailParam(detailPara);
							}
						}else if(4==form.getFlowType()){
							String deviceIpStr = processDeviceIpStr4OpraLog(form);
							String inOrDrop = "atic.homepage.common.in";
							if( AticUtil.isNull(form.getZoneIp())){
								String[] detailPara = { processZoneName(form.getZoneId()),deviceIpStr,inOrDrop,unit};
								bo.setOptDetail("atic.homepage.common.delZoneDisNoIpSummary");
								bo.setDetailParam(detailPara);
							}else{
								String[] detailPara = {processZoneName(form.getZoneId()),deviceIpStr,form.getZoneIp(), inOrDrop,unit};
								bo.setOptDetail("atic.homepage.common.delZoneDisSummary");
								bo.setDetailParam(detailPara);
							}
						}else if(5==form.getFlowType()){
							String deviceIpStr = processDeviceIpStr4OpraLog(form);
							// Type 5 always logs the inbound key; the topN type decides whether
							// the zone name is included, and type 1 omits it.
							String inOrDrop = "atic.homepage.common.in";;
							String topnType = getTopnTypeStr(form.getTopnType());
							if(form.getTopnType()==1){
								String[] detailPara = { topnType,deviceIpStr,inOrDrop,unit};	
								bo.setOptDetail("atic.homepage.common.delFlowTopNoZoneSummary");
								bo.setDetailParam(detailPara);
							}else{
								String[] detailPara = { topnType,deviceIpStr,processZoneName(form.getZoneId()),inOrDrop,unit};
								bo.setOptDetail("atic.homepage.common.delFlowTopSummary");
								bo.setDetailParam(detailPara);
							}
						}else if(3==form.getFlowType()){
							String alarmTypeStr = getAlarmTypeStr(form.getDeviceType());
							String zoneName = processZoneName(form.getZoneId());
							// For alarm entries the flowUnit field holds the severity level, not a
							// traffic unit, and deviceType holds the alarm type.
							String severityStr = getAlarmSeverity(form.getFlowUnit());
							String[] detailPara = {alarmTypeStr, zoneName, severityStr};						
							bo.setOptDetail("atic.homepage.common.delAlarmSummary");
							bo.setDetailParam(detailPara);
						}else if(7==form.getFlowType()){
							String[] detailPara = { form.getDeviceIp(),unit};
							bo.setOptDetail("atic.homepage.common.delDeviceMonitor");
							bo.setDetailParam(detailPara);
						}else if(8==form.getFlowType()){
							String deviceIpStr = processDeviceIpStr4OpraLog(form);
							// Only type 8 entries with a zone IP produce a log detail and may
							// trigger the device undo.
							if(!AticUtil.isNull(form.getZoneIp())){
								String[] detailPara = { deviceIpStr, form.getZoneIp(),unit};
								bo.setOptDetail("atic.homepage.common.delIpFlowSecReport");
								bo.setDetailParam(detailPara);
								//下发undo命令
								if(!isExistsSecReport(form)){
									undoDeploy(form);
								}
							}
						}
				        logger.info("delete homePage successfully.");
					}
				} catch (RuntimeException e) {
					// A RuntimeException from lookup, deletion or undo marks only this entry as
					// failed with the error code; the remaining entries are still processed.
					fail = fail + 1;
					bo.setErrorCode(570507L);
					logger.error("delete homePage : " + getcleanedMessage(bo.getTargetName())+ " failed. "+ e.getMessage());
				}
			}
		}
		result.setResult(boList);
		result.setFailCount(fail);
		result.setTotalCount(boList.size());
		// Succeeded is total minus fail, e.g. 5 entries with 1 missing and 1 throwing give total
		// 5, fail 2, succeed 3.
		result.setSucceedCount(boList.size() - fail);
		logger.info("batch delete homePage result : total = "
				+ result.getTotalCount() + ", success = "
				+ result.getSucceedCount() + ", fail = " + result.getFailCount());
		return result;
	}
	
	/**
	 * A null value and any value outside 1..10 both map to the i18n key for all protocols; the
	 * other results are literal protocol names.
	 */
	private String getProtocolStr(Integer protocolValue) {
		if(null == protocolValue){
			return "atic.analysis.common.all";
		}
		String  returnProtocol = "";
		switch(protocolValue){
		case 1 :
			returnProtocol = "TCP";
			break;
		case 2 :
			returnProtocol = "UDP";
			break;
		case 3 :
			returnProtocol = "ICMP";
			break;
		case 4 :
			returnProtocol = "OTHER";
			break;
		case 5 :
			returnProtocol = "TCP Fragment";
			break;
		case 6 :
			returnProtocol = "UDP Fragment";
			break;
		case 7 :
			returnProtocol = "SYN";
			break;
		case 8 :
			returnProtocol = "SYN-ACK";
			break;
		case 9 :
			returnProtocol = "ACK";
			break;
		case 10 :
			returnProtocol = "FIN/RST";
			break;
		default :
			returnProtocol = "atic.analysis.common.all";
			break;
		}

		return returnProtocol;
	}

	/**
	 * 没有重复的  下发undo命令
	 * @param form
	 */
	private void undoDeploy(HomePageEntityForm form) {
		//      undo anti-ddos real-time-statistics ip <ip>  
		String cmd = null;
		// The zone IP decides the command form: an IPv4 address uses the ip keyword, an IPv6
		// address uses ipv6, and anything else throws before a device is contacted.
		String ip = form.getZoneIp();
		if(IPUtil.isIpv4(ip)){
			cmd = "undo anti-ddos real-time-statistics ip " + ip;
		}else if(IPUtil.isIpv6(ip)){
			cmd = "undo anti-ddos real-time-statistics ipv6 " + ip;
		}else{
			throw new LegoCheckedException(571707L); 
		}
		ServiceContext context = ServiceContext.getInstance();
		IAticDeviceService aticDeviceService = context.getService(
				"aticDeviceService", IAticDeviceService.class);
		AticDevice device = aticDeviceService.getDeviceByIp(form.getDeviceIp());
		// Only DEVICE_CONNECT_FAILED and COMMAND_DEPLOY_FAILED throw. Any other result, including
		// REACH_UPPER_LIMIT, reaches the success log.
		int result = deployCmd(device,cmd);
		
		
		if(result == DEVICE_CONNECT_FAILED){//设备连接失败异常
			logger.error("failed to undo deploy command " + cmd + " on device "
					+ device.getName() + ", telnet connection error.");
			throw new LegoCheckedException(660010L);
		}else if(result == COMMAND_DEPLOY_FAILED){//命令下发错误
    		logger.error("failed to undo deploy command " + cmd + " on device "
					+ device.getName()+ ", command deploy error.");
        	throw new LegoCheckedException(571806L);
        } else {
    		logger.info("successful to undo deploy command " + cmd + " on device "
					+ device.getName());
		}
		
	}

	/**
	 * Values outside 1..4 give an empty string, which then appears empty in the log parameters.
	 */
	private String getTopnTypeStr(int topnType) {
		String topnTypeStr = "";
		if(topnType == 1){
			topnTypeStr = "atic.homepage.common.zoneTopn";
		}else if(topnType == 2){
			topnTypeStr = "atic.homepage.common.ipTopn";
		}else if(topnType == 3){
			topnTypeStr = "atic.homepage.common.locationTopn";
		}else if(topnType == 4){
			topnTypeStr = "atic.homepage.common.connectionTopn";
		}
		return topnTypeStr;}

	/**
	 * Units 1 and 2 return literal suffixes, while 3 and 4 return i18n keys; any other value gives
	 * an empty string.
	 */
	private String getUnitStr(int unit) {
		String unitStr = "";
		if(unit == 1){
			unitStr = "(kbps)";
		}else if(unit == 2){
			unitStr = "(pps)";
		}else if(unit == 3){
			unitStr = "atic.homepage.common.currConn";
		}else if(unit == 4){
			unitStr = "atic.homepage.common.newConn";
		}
		return unitStr;
	}

	/**
	 * Anything other than 1 or 2, including 0, maps to the all-types key.
	 */
	private String getAlarmTypeStr(int alarmType) {
		if(1 ==alarmType){
			return "atic.homepage.common.alarmType.ddos";
		}else if(2 == alarmType){
			return "atic.homepage.common.alarmType.other";
		}else{
			return "atic.homepage.common.alarmType.all";
		}
		
	}
	/**
	 * Unknown severities fall back to the warning key, the same as level 1.
	 */
	private String getAlarmSeverity(int severity){
		String returnStr = "";
		switch (severity){
		case 1:
			returnStr = "lego.fault.severity.warning";
			break;
		case 2:
			returnStr = "lego.fault.severity.minor";
			break;
		case 3:
			returnStr = "lego.fault.severity.major";
			break;
		case 4:
			returnStr = "lego.fault.severity.critical";
			break;
		default:
			returnStr = "lego.fault.severity.warning";
			break;
		}
		return returnStr;
	}

	private String processDeviceIpStr4OpraLog(HomePageEntityForm homePageEntityForm) {
		return homePageEntityForm.getDeviceIp();
	}

	private String processZoneName(Long zoneId) {
		// Zone id 0 stands for all zones. The id is unboxed for this comparison, so it must not be
		// null.
		if (0L == zoneId) {  
			return "atic.analysis.common.all";
		}
		ZoneInfoForm zoneForm = zoneService.getById(zoneId);
		String zoneName ="";
		
		// A missing zone or an empty description gives the unknown-zone key instead of an empty
		// name.
		if(null != zoneForm && !"".equals(zoneForm.getZoneDesc())){
			zoneName =	zoneForm.getZoneDesc();
			
		}else{
			zoneName = "atic.analysis.common.unknownZone";
		}
		return zoneName;
	}

	/**
	 * The new tile goes one row below the last row of the column with the smallest row count, with
	 * ties going to the lower column number. Below 4 tiles only columns 1 and 2 are used, e.g.
	 * rows 2 and 1 put it at X=2, Y=2.
	 */
	private void setXYValue(
			List<HomePagePortal> orderList, int max1, int max2, int max3,
			HomePagePortal portal) {
		if(orderList.size() < 4 ){//数量不足，表明还没到第三列，还只有两列显示
			if(max1<=max2){
				portal.setX(1);
				portal.setY(max1+1);
			}else{
				portal.setX(2);
				portal.setY(max2+1);
			}
		}else{//数量足够，表明已经占满至少三列了，按照数量查找
			// With three candidates one of these branches always holds, since some value is no
			// larger than the other two.
			if(max1<=max2&&max1<=max3){
				portal.setX(1);
				portal.setY(max1+1);
			}else if(max2<=max1&&max2<=max3){
				portal.setX(2);
				portal.setY(max2+1);
			}else if(max3<=max1&&max3<=max2){
				portal.setX(3);
				portal.setY(max3+1);
			}
		}
	}

	/**
	 * this is implementation of the delById.
	 * 
	 * @param id
	 *            the Long id
	 * @param useId 
	 * 			  the Long useId
	 */
	@Override
	public void delById(Long id, Long useId) {
		try{
			// The entity row is removed before the portal lookup, so a missing portal still leaves
			// the entity deleted.
			homePageDao.remove(id);
			HomePagePortal portal = homePagePortalDao.getPortalByEntityId(id);
			if (portal == null) {
				this.logger.error("delById : portal is null");
				return;
			} else {
				// The user's list includes the deleted tile itself, but its Y is not below its
				// own, so only tiles beneath it in the same column move up one row.
				List<HomePagePortal> list = homePagePortalDao
						.queryByUserId(useId);
				for (HomePagePortal item : list) {
					if (portal.getX().equals(item.getX())
							&& portal.getY().intValue() < item.getY()
									.intValue()) {
						item.setY(Integer.valueOf(item.getY().intValue() - 1));
						homePagePortalDao.update(item);
					}
				}
				// The portal row is deleted only after the shift, so the queries above still see
				// it.
				homePagePortalDao.deleteByEntityId(id);
			}
			boolean needReLayOut = false;  //是否需要重新布局
			/**  门户监控删除一个监控项后，门户尺寸会发生变化，下面的逻辑判断是否需要重新布局。*/
			List<HomePagePortal> afterDelList = homePagePortalDao.queryByUserId(useId);
			// Repacking is considered only when 1 to 4 tiles remain and at least one lies outside
			// the two-by-two area of columns and rows 1 and 2.
			if(!afterDelList.isEmpty()&&afterDelList.size()<=4){
				for(HomePagePortal homePagePortal : afterDelList){
					if(homePagePortal.getX()>2||homePagePortal.getY()>2){
						needReLayOut = true;
						break;
					}
				}
			}
			if(needReLayOut == true){
				int portalIndex = 0;
				// Tiles are placed in query order at (1,1), (1,2), (2,1), (2,2), e.g. three tiles
				// at (1,1), (3,1) and (2,3) become (1,1), (1,2) and (2,1).
				for(int i = 1; i< 3; i++){
					for(int j =1; j< 3; j++){
					   	if(portalIndex<afterDelList.size()){
				    		HomePagePortal temp = afterDelList.get(portalIndex);
				    		temp.setX(i);
					        temp.setY(j);
							homePagePortalDao.update(temp);
					        portalIndex++;
					   	}
					}
				}
			}
		 } catch (RuntimeException e) {
				this.logger.error("unknow exception:" + e.getMessage());
				// The exception is logged and rethrown, so callers such as batchDelHomePageEntity
				// still see the failure.
				throw e;
		 }			
 }	

	/**
	 * this is implementation of the delById.
	 * 
	 * @param ids
	 *            the List
	 */
	@Override
	public void delById(List<Long> ids) {
		// Unlike the single-id version, this removes entity and portal rows without shifting or
		// repacking the remaining tiles.
		try{
			for (Long id : ids) {
				homePageDao.remove(id);
				homePagePortalDao.deleteByEntityId(id);
			}
		} catch (RuntimeException e) {
			// The exception is logged and swallowed, so ids after the failing one are left
			// undeleted and the caller is not told.
			this.logger.error("unknow exception:" + e.getMessage());
		}
	}

	/**
	 * this is implementation of the findById.
	 * 
	 * @param id
	 *            the Long id
	 * @return the HomePageEntityForm
	 */
	private HomePageEntityForm findById(Long id) {
		// Used internally with no owner check, unlike the public overload that compares user ids.
		HomePageEntity homePageEntity = homePageDao.get(id);
		return AticUtil
				.copyProperties(homePageEntity, new HomePageEntityForm());
	}
	
	/**
	 * @param id            the Long id
	 * @param 		queryMap contain operation user id
	 *      
	 * @return the HomePageEntityForm
	 */
	@Override
	public HomePageEntityForm findById(Long id, Map<String, String> queryMap){
		HomePageEntityForm homePageEntityForm = null;
		
		HomePageEntity homePageEntity = homePageDao.get(id);
		if(null == homePageEntity){
			 logger.error("homePageEntity is null, homePageEntityId="+id);
			 return homePageEntityForm;
		}
		Long userId = homePageEntity.getUserId();
		String currencUserId = queryMap.get("userId");
		// The form is returned only when the caller's userId string equals the owner id; a
		// mismatch or a missing userId key gives null, the same as a missing entity.
		if(currencUserId!= null && currencUserId.equals(String.valueOf(userId))){
			homePageEntityForm = AticUtil.copyProperties(homePageEntity, new HomePageEntityForm());
		}
		return homePageEntityForm;
	}

	/**
	 * this is implementation of the isExist.
	 * 
	 * @param homePageEntity
	 *            the HomePageEntity
	 * @return the boolean
	 */
	@Override
	public boolean isExists(HomePageEntityForm homePageEntity) {
		return homePageDao.isExists(homePageEntity);
	}
	/**
	 * this is implementation of the isExistSecReport.
	 * 
	 * @param homePageEntity
	 *            the HomePageEntity
	 * @return the boolean
	 */
	public boolean isExistsSecReport(HomePageEntityForm homePageEntity) {
		List<HomePageEntity> list = homePageDao.queryExistingSecReport(homePageEntity);  //已存在的ip/zone监控项
		// True when the DAO finds at least one stored security-report item matching the form.
		return (list.size()>0);
	}

	/**
	 * this is implementation of the getAllHomePageEntity.
	 * 
	 * @param queryMap
	 *            the Map
	 * @return the Paging
	 */
	@Override
	public Paging getAllHomePageEntity(Map<String, String> queryMap, int start,
			int pageSize) {
		// The DAO's entity list is replaced with forms in the same order, so the page keeps its
		// own paging values.
		Paging page = homePageDao.queryByPage(queryMap, start, pageSize);
		List<HomePageEntity> entityList = (List<HomePageEntity>) page.getData();
		List<HomePageEntityForm> formList = new ArrayList<HomePageEntityForm>();
				
		for (HomePageEntity homePageEntity : entityList) {
			HomePageEntityForm form = new HomePageEntityForm();
			AticUtil.copyProperties(homePageEntity, form);
			formList.add(form);
		}
		page.setData(formList);
		page.setCount(page.getCount());
		logger.info("query homepage list, size = " + formList.size());
		return page;
	}

	/**
	 * this is implementation of the saveHomePageEntity.
	 * 
	 * @param homePageEntityForm
	 *            the HomePageEntityForm
	 */
	@Override
	public Long saveHomePageEntity(HomePageEntityForm homePageEntityForm) {
		HomePageEntity homePageEntity = AticUtil.copyProperties(homePageEntityForm, new HomePageEntity());
		// The id is read back after saveOrUpdate and is then used to create the matching portal.
		homePageDao.saveOrUpdate(homePageEntity);
		Long id = homePageEntity.getId();
		logger.info("save HomePageEntity, id is : " + id);
		saveHomePagePortal(homePageEntityForm.getUserId(), id);
		return id;
	}

	private void saveHomePagePortal(Long userId, Long homePageEntityId) {
		HomePagePortal homePagePortal = new HomePagePortal();
		homePagePortal.setHomePageEntityId(homePageEntityId);
		homePagePortal.setUserId(userId);
		addPortal(homePagePortal);
	}

	private Long addPortal(HomePagePortal portal) {
		// Returns 0 and saves nothing when this entity already has a portal, so no entity gets two
		// tiles.
		List<HomePagePortal> list = homePagePortalDao.queryByUserId(portal.getUserId());
		int max1 = 0;
		int max2 = 0;
		int max3 = 0;
		for (HomePagePortal p : list) {
			if (p.getHomePageEntityId().equals(portal.getHomePageEntityId())) {
				return Long.valueOf(0L);
			} else {
				// Each column value holds the Y of the last tile seen in that column in query
				// order, not a computed maximum. Below 4 tiles, any X other than 1 counts as
				// column 2. With an empty list all three stay 0 and the tile lands at (1,1).
				if(list.size()<4){
					if(p.getX()==1){
						max1=p.getY();
					}else{
						max2=p.getY();
					}
				}else{
					if(p.getX()==1){
						max1=p.getY();
					}else if(p.getX()==2){
						max2=p.getY();
					}else{
						max3=p.getY();
					}
				}
			}
		}
		setXYValue(list, max1, max2, max3, portal);

		// New tiles always start expanded.
		portal.setCollapsed(false);

		homePagePortalDao.saveOrUpdate(portal);
		return portal.getId();
	}
	
	/**
	 * this is implementation of the getAllPortal.
	 * 
	 * @return the List
	 */
	@Override
	public List<HomePagePortalForm> getAllPortal(Map<String, String> queryMap) {
		// If userId is missing or not a number, -1 is used and the error is logged.
		Long userId = -1L;
		try{
			userId = Long.valueOf(queryMap.get("userId"));
		}catch(Exception e){
			logger.error("Long.valueOf(queryMap.get(userId)) error: " + e.getMessage());
		}	
		
		List<HomePagePortal> returnList = homePagePortalDao.queryByUserId(userId);
		List<HomePagePortalForm> formList = new ArrayList<HomePagePortalForm>();
		for (HomePagePortal homePagePortal : returnList) {
			HomePagePortalForm form = new HomePagePortalForm();
			AticUtil.copyProperties(homePagePortal, form);
			// Returned forms always report expanded, whatever collapsed state is stored.
			form.setCollapsed(false);
			formList.add(form);
		}
		logger.info("home portal list, size = " + returnList.size());
		return formList;
	}

	public HomePageDao getHomePageDao() {
		return this.homePageDao;
	}

	public void setHomePageDao(HomePageDao homePageDao) {
		this.homePageDao = homePageDao;
	}

	public HomePagePortalDao getHomePagePortalDao() {
		return this.homePagePortalDao;
	}

	public void setHomePagePortalDao(HomePagePortalDao homePagePortalDao) {
		this.homePagePortalDao = homePagePortalDao;
	}
	@Override
	public void updataPortal(List<HomePagePortalForm> homePagePortalForm) {
		// Ids with no stored portal are skipped. X, Y and collapsed are copied as given, with no
		// check against other tiles.
		if(null == homePagePortalForm){
			return;
		}
		
		for (HomePagePortalForm form : homePagePortalForm) {
			HomePagePortal p = homePagePortalDao.get(form.getId());
			if(p!=null){
				p.setX(form.getX());
				p.setY(form.getY());
				p.setCollapsed(form.getCollapsed());
				homePagePortalDao.update(p);
			}	
		}
	}
	@Override
    public List<HomePageEntityForm> getHomePageEntityByFlowType(int flowType) {
		List<HomePageEntity> returnList =homePageDao.queryByFlowType(flowType);
		List<HomePageEntityForm> formList = new ArrayList<HomePageEntityForm>();
		for (HomePageEntity homePagePortal : returnList) {
			HomePageEntityForm form = new HomePageEntityForm();
			AticUtil.copyProperties(homePagePortal, form);
			formList.add(form);
		}
		return formList;
	}
	public IZoneService getZoneService() {
		return this.zoneService;
	}

	public void setZoneService(IZoneService zoneService) {
		this.zoneService = zoneService;
	}
	
	@Override
	public void delByZoneId(List<Long> zoneIds) {
		if (null == zoneIds || zoneIds.isEmpty()) {
			return;
		}
		// The ids are joined into a comma list for the DAO, e.g. [3, 7] becomes "3,7" once the
		// trailing comma is cut.
		String zoneIdSet = "";
		StringBuffer buf = new StringBuffer();
		for(Long zoneId:zoneIds){
			buf.append(zoneId+",");
		}
		zoneIdSet = buf.toString();
		zoneIdSet = zoneIdSet.substring(0,zoneIdSet.length()-1);

		List<HomePageEntity> result = homePageDao.queryByZoneId(zoneIdSet);

		for (HomePageEntity homePage : result) {
			// Each match is deleted under its own owner's id, so that owner's tiles are shifted
			// and repacked.
			this.delById(homePage.getId(), homePage.getUserId());
			
		}
	}

	public void delByDevIp(List<String> deviceIps) {
		if (null == deviceIps || deviceIps.isEmpty()) {
			return;
		}
		String deviceIpSet = "";
		StringBuffer buf = new StringBuffer();
		for(String deviceIp : deviceIps){
	       buf.append(deviceIp+",");
		}
		deviceIpSet = buf.toString();
		// The device IPs are joined the same way, e.g. two IPs give "a,b" with no trailing comma.
		deviceIpSet = deviceIpSet.substring(0,deviceIpSet.length()-1);

		List<HomePageEntity> result = homePageDao.queryByDeviceIp(deviceIpSet);

		for (HomePageEntity homePage : result) {
			this.delById(homePage.getId(), homePage.getUserId());			
		}		
	}
	
	@Override
	public int deployCmd(AticDevice device,String command){
	    // Commands run after entering system view, so the statistics command is sent as the second
	    // line of each batch.
	    List<String> cmds = new ArrayList<String>();
		cmds.add("system");
		cmds.add(command);
		List<String> cmdResults = null;
		Long moid = device.getMoId();
		int returnNum = -1;
		logger.info("begin to deploy cmd to device, the cmd is " + command
        		+ ", the device is " + device.getIpAddress());
        try {     		
    		// The whole batch is retried up to three times until check reports success. If all
    		// three fail, the last check result is returned.
    		for(int i = 0 ; i<3;i++){
    			if(returnNum != 0){
    				cmdResults = CmdUtil.execCmds(moid, cmds);
    				logger.info(cmdResults.toString());
    				returnNum = check(cmdResults);//检测命令下发返回流程
    			}
    			if(returnNum == 0){
    				break;
    			}
    		}
		} catch (LegoCheckedException e) {     			
			logger.error("connection failed when deploy cmd, the cmd is " + command
				        + ", the device is " + device.getIpAddress());
			return DEVICE_CONNECT_FAILED;
    	}
		
		if(returnNum == COMMAND_DEPLOY_FAILED){
			logger.error("deploy cmd failed, the cmd is " + command
			        + ", the device is " + device.getIpAddress());
		}else if(returnNum == REACH_UPPER_LIMIT){
			logger.error("deploy cmd failed, the cmd is " + command
				        + ", the device is " + device.getIpAddress() + ", the IP configured has reach the upper limit.");
		}else{
			logger.info("deploy cmd successful");
		}		
		return returnNum;
	}	
	private int check(List<String> cmdResults) {//检测命令下发返回流程，若存在 “INFO: The IP number configured has reached the upper limit” ，重新下发命令
		// Lines are scanned in order and the first match wins. Error: gives COMMAND_DEPLOY_FAILED
		// and the upper-limit text gives REACH_UPPER_LIMIT. An empty output counts as success.
		for(String cmdResult:cmdResults){
			if(cmdResult.contains("Error:")){
				return COMMAND_DEPLOY_FAILED;
			}
			if(cmdResult.contains("INFO: The IP number configured has reached the upper limit.")){//不加Error:，因为也可能存在无Error:返回的错误
				return REACH_UPPER_LIMIT;
			}
		}
		return COMMAND_DEPLOY_SUCCESS;
	}

	@Override
	public List<SecReportTrafficObject> getSecReportData(SecReportDataKey secReportDataKey) {
		logger.info("deviceIp: "+secReportDataKey.getDeviceIp()+
				",deviceType:"+secReportDataKey.getDeviceType()+
				",zoneIp:"+secReportDataKey.getZoneIp()+
				",direction:"+secReportDataKey.getDirection());
		// Traffic data comes from the shared singleton store keyed by device, type, zone IP and
		// direction; the service keeps none of it.
		return TrafficData4IpFlowSecReport.getInstance().getDataList(secReportDataKey);
	}
	@Override
	public int getNum(int flowType){
		// Counts by loading every entity of the flow type and taking the list size.
		List<HomePageEntity> returnList =homePageDao.queryByFlowType(flowType);
		return returnList.size();
	}
}
