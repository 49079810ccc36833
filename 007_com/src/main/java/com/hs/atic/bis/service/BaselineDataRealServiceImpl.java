/*
 * Builds baseline queries for one device and zone, sends each to the collector that serves the
 * device holding the data, and post-processes the returned baseline values. queryByPage calls
 * getQueryBeans, which picks detect or clean bean builders by the device's DDoS type. Each bean is
 * routed through getCollectorIp and collectorRMIProxy, the results are merged by
 * sumBaselineMetaData, then scaled by CPU count and filtered by range. getBaselineMetaData runs
 * the same routing and scaling for a single detail query described by the map, and
 * modifyBaseLineTask pushes a study task to every collector of a zone. All collaborators arrive
 * through setters and must be set before any query method runs.
 */
package com.hs.atic.bis.service;

import com.hs.atic.collector.entity.baseline.BaseLineQueryBean;
import com.hs.atic.collector.entity.baseline.BaseLineTask;
import com.hs.atic.collector.entity.baseline.BaselineDetailQueryBean;
import com.hs.atic.collector.entity.baseline.BaselineMetaData;
import com.hs.atic.rmi.BaseLineDataRmiService;
import com.hs.atic.rmi.ZoneCollectorRMIProxy;
import com.hs.atic.sdk.bis.form.BaselineMetaDataForm;
import com.hs.atic.sdk.bis.service.IBaselineDataService;
import com.hs.atic.sdk.util.BaseLineGetSuggestionValueQueryBean;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.sdk.bis.form.DefendGroupForm;
import com.huawei.atic.sdk.bis.service.IDefendGroupService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secne.sdk.service.IClusterService;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

@SuppressWarnings("deprecation")
public class BaselineDataRealServiceImpl implements IBaselineDataService {

	/**
	 * DDoS type value for which the detect builders add a second bean with real dev type 0 next to
	 * the detect bean (real dev type 1).
	 */
	public static final int DEVICE_SERVICE_TYPE_CLEAN_ADD_DETECT = 2;
	/**
	 * Gives the BaseLineDataRmiService for a collector IP; every caller skips the work when it
	 * returns null.
	 */
	private ZoneCollectorRMIProxy collectorRMIProxy;
	private IAticDeviceService aticDeviceService;

	private ICollectorDeviceService collectorDeviceService;

	private ICollectorService collectorService;

	private IZonePolicyApplyService zonePolicyApplyService;
	private IDefendGroupService defendGroupService;
	private IZoneDeviceService zoneDeviceService;
	private IZoneServiceService zoneServiceService;



	/**
	 * Receives both the baseline readjustment and the final threshold step of getSuggestionValue.
	 */
	private BaselineTolerance baselineTolerance;

	private IClusterService clusterService;

	/** 日志 */
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);


	/**
	 * The lookup result is dereferenced directly, so the IP must belong to a known device.
	 */
	protected int getDeviceTypeByDevIp(String deviceIp){
		AticDevice device = aticDeviceService.getDeviceByIp(deviceIp);
		return device.getDdosType();
	}

	/**
	 * Returns the zone's devices that share at least one defend group with the device at deviceIp,
	 * or an empty list if that IP has no device. The device itself is not excluded here;
	 * compareZoneService2GetQueryBean drops it by IP.
	 */
	protected List<ZoneDeviceForm> getOtherDeviceInTheSameDefendGroup(long zoneId, String deviceIp){
		List<ZoneDeviceForm> result = new ArrayList<ZoneDeviceForm>();
		AticDevice device = aticDeviceService.getDeviceByIp(deviceIp);
		if (null == device){
			return result;
		}

		List<DefendGroupForm> groups = defendGroupService.getDefendGroupFormListByDevId(device.getMoId());
		List<Long> groupIds = new ArrayList<Long>();
		for (DefendGroupForm group : groups){
			groupIds.add(group.getId());
		}
		List<ZoneDeviceForm> zoneDevices = zoneDeviceService.getByZoneId(zoneId);
		for (ZoneDeviceForm form : zoneDevices){
			long deviceId = form.getDeviceId();
			device = aticDeviceService.getDeviceByMoid(deviceId);
			// Zone devices that are unknown or have DDoS type 0 are never returned as peers.
			if (null == device || device.getDdosType()==0){
				continue;
			}
			groups = defendGroupService.getDefendGroupFormListByDevId(deviceId);
			// A device with no group and a peer with no group also count as belonging together.
			if (groupIds.isEmpty() && groups.isEmpty()){
				result.add(form);
			}
			// A form is added once per shared group, so a peer sharing two groups appears twice.
			for (DefendGroupForm group : groups){
				if (groupIds.contains(group.getId())){
					result.add(form);
				}
			}
		}

		return result;
	}


	@Override
	public Map<Long, Long> getBaselineMetaData(Map<String, String> queryMap) {
		Map<Long,Long> result = new HashMap<Long,Long>();

		String deviceIp = queryMap.get("deviceIp");
		// deviceIp only chooses the device whose version and CPU counts scale the values; the
		// collector is found from realdevIp.
		if (null==deviceIp){
			return result;
		}
		try {
			BaselineDetailQueryBean queryBean = new BaselineDetailQueryBean();
            String version = queryMap.get("version");
			AticDevice device = aticDeviceService.getDeviceByIp(deviceIp);
			// With no version the query becomes a destination-zone query at version 0; an empty
			// version string gives version 0 without the destination flag.
			if (AticUtil.isNull(version)){
			    queryBean.setDestinationZone(true);
			    queryBean.setVersion(0);
			}else{
			    queryBean
	                    .setVersion(StringUtils.equals(queryMap.get("version"), "") ? 0
	                            : Integer.parseInt(queryMap.get("version")));

			}
			queryBean.setBiz(Long.parseLong(queryMap.get("realBizId")));
			queryBean.setDeviceIp(queryMap.get("realdevIp"));
			queryBean.setEndTime(queryMap.get("endTime"));
			queryBean.setFieldName(queryMap.get("fieldName"));
			queryBean.setStartTime(queryMap.get("startTime"));
			queryBean.setTableSuffix(queryMap.get("tableSuffix"));
			queryBean.setZoneId(Long.parseLong(queryMap.get("realZoneId")));
			queryBean.setDevType(Integer.parseInt(queryMap.get("realDevType")));
			queryBean.setStudyId(Long.parseLong(queryMap.get("studyId")));
			queryBean.setDirection(Integer.parseInt(queryMap.get("direction")));
			// The query goes to the collector of realdevIp, the device that owns the data, which
			// may differ from deviceIp.
			String collectorIp = getCollectorIp(queryBean.getDeviceIp());
			BaseLineDataRmiService service = collectorRMIProxy.getBaselineDataService(collectorIp);
			// With no reachable collector the result stays empty and the scaling loop below does
			// nothing.
			if (service != null){
				logger.info("queryBaselineDetail queryBean is " + AticUtil.getcleanedMessage(queryBean.toString()));
				result = service.getBaselieDetail(queryBean);
			}


			String devVersion = device.getVersion();
			Integer cleanCpuNumber = device.getCleanCpuNumber();
			Integer detectCpuNumber = device.getDetectCpuNumber();
			List<Long> errorList = new ArrayList<Long>();
			for (Map.Entry<Long, Long> entry : result.entrySet()) {
				Long value = entry.getValue();
				// Only when the device version contains one of the two markers are values
				// multiplied by the CPU count matching devType. Example: value 1000, devType 0,
				// cleanCpuNumber 4 gives 4000. A null or zero count leaves the value unchanged.
				if (null != devVersion
						&& (devVersion.contains("V100R001") || devVersion
								.contains("V500R001C00"))) {
					// 0:净化  1:检测
					if (0 == queryBean.getDevType() && null != cleanCpuNumber
							&& !cleanCpuNumber.equals(0)) {
						value = value * cleanCpuNumber;
					}
					if (1 == queryBean.getDevType() && null != detectCpuNumber
							&& !detectCpuNumber.equals(0)) {
						value = value * detectCpuNumber;
					}
				}else {
					logger.error("device version is null, device ip="
							+ getcleanedMessage(device.getIpAddress()));
				}
				// Out-of-range keys are gathered first and removed after the loop, because
				// removing during entrySet iteration would throw ConcurrentModificationException.
				// Example: 600000000 × 4 = 2400000000, which exceeds Integer.MAX_VALUE
				// (2147483647), so that key is dropped. A value of 0 is kept here.
				if (value < 0 || value >= Integer.MAX_VALUE) {
					errorList.add(entry.getKey());
				}else {
					entry.setValue(value);
				}
            }
			if (!errorList.isEmpty()) {
				logger.error(AticUtil
						.getcleanedMessage("getBaselineMetaData has value<0 to be remove, queryMap="
								+ queryMap.toString()
								+ ". And all result="
								+ result.toString()));
				for (Long key : errorList) {
					result.remove(key);
				}
			}
		} catch (RemoteException e) {
			logger.error("getBaselieDetail error ");
		} catch (RuntimeException e) {
			logger.error("getBaselieDetail error ");

		}
		return result;
	}


	/**
	 * Turns each CR and LF into an underscore so a logged value stays on one log line; null gives
	 * an empty string.
	 */
	private String getcleanedMessage(String message) {
		if (message == null) {
			return "";
		}
		message = message.replace('\n', '_').
				replace('\r', '_');
		return message;
	}

	public ICollectorDeviceService getCollectorDeviceService() {
		return collectorDeviceService;
	}

	/**
	 * Chains device IP to managed-object id, then to collector id, then to collector info. Returns
	 * the collector IP only when its status is 1; otherwise null.
	 */
	private String getCollectorIp(String deviceIp){
		Long deviceId = aticDeviceService.getMoidByIP(deviceIp);
		Long collectorId = collectorDeviceService.getCollectorIdByDevId(deviceId);
		if (collectorId != null) {
			CollectorInfo info = collectorService.getCollectorInfo(collectorId);
			if (info != null && info.getStatus() == 1) {
				return info.getIpAddress();
			}else{
				return null;
			}
		}
		return null;
	}

	public ZoneCollectorRMIProxy getCollectorRMIProxy() {
		return collectorRMIProxy;
	}

	public ICollectorService getCollectorService() {
		return collectorService;
	}

	/**
	 * Fetches, as a single page from 0 to Integer.MAX_VALUE, every DEFAULT-protocol zone service
	 * of one device in one zone and direction.
	 */
	protected List<ZoneServiceForm> queryZoneService(long zoneId,long devId,
			int direction){
		Map<String, String> queryMap = new HashMap<String,String>();
		//zoneService is created oriented by protocol default
		queryMap.put("zoneId", zoneId+"");
		queryMap.put("deviceId", devId+"");
		queryMap.put("protocol", "DEFAULT");
		queryMap.put("direction", direction+"");
		List<ZoneServiceForm> zoneServiceForms = zoneServiceService.queryByPage(queryMap, 0, Integer.MAX_VALUE).getData();

		return zoneServiceForms;
	}

	/**
	 * Builds clean-side beans: the device's own services, paired with matching services on devices
	 * in the same defend group. A missing or empty version means version 0.
	 */
	protected List<BaseLineQueryBean> getCleanBeans(Map<String, String> queryMap,List<ZoneServiceForm> queryZoneService){

		List<BaseLineQueryBean> queryBeans = null;
		String devIp = queryMap.get("deviceIp");
		// A missing or empty version gives 0; a non-numeric one throws NumberFormatException.
		int version = StringUtils.isEmpty(queryMap.get("version")) ? 0
                : Integer.parseInt(queryMap.get("version"));
		long zoneId = Long.parseLong(queryMap.get("zoneId"));
		long studyId = this.getStudyId(queryMap);
		int direction = Integer.parseInt(queryMap.get("direction"));
		List<ZoneDeviceForm> otherDevice = getOtherDeviceInTheSameDefendGroup(zoneId,devIp);
		List<ZoneServiceForm> otherZoneService = new ArrayList<ZoneServiceForm>();
		// Peer services are fetched in the same direction as the local ones, so only
		// same-direction services can be paired.
		for(ZoneDeviceForm zoneDeviceForm:otherDevice){
			otherZoneService.addAll(queryZoneService(zoneId,
					zoneDeviceForm.getDeviceId(), direction));
		}

		queryBeans = compareZoneService2GetQueryBean(queryZoneService,otherZoneService,devIp);
		// Every bean, peer beans included, gets the queried devIp as deviceIp; the collector is
		// still chosen from each bean's realDevIp.
		for(BaseLineQueryBean bean : queryBeans){
			bean.setDeviceIp(devIp);
			bean.setVersion(version);
			bean.setStudyId(studyId);
		}


		return queryBeans;
	}
	/**
	 * For each local service, adds at most one bean for the first matching service on another
	 * device (then breaks). The match also requires that device's IP to differ from devIp. A clean-side
	 * bean for the local service itself (real dev type 0) is always added, so the output has
	 * between one and two beans per input service.
	 */
	protected List<BaseLineQueryBean> compareZoneService2GetQueryBean(
			List<ZoneServiceForm> queryZoneService,
			List<ZoneServiceForm> otherZoneService,String devIp) {
		List<BaseLineQueryBean> baseLineQueryBeans = new ArrayList<BaseLineQueryBean>();
		for (ZoneServiceForm zoneServiceForm : queryZoneService) {
			for (ZoneServiceForm otherServiceForm : otherZoneService) {
				if (compareZoneServie(zoneServiceForm, otherServiceForm)) {
					AticDevice device = aticDeviceService
							.getDeviceByMoid(otherServiceForm.getDeviceId());
					// Skipping with continue lets a later service on another device still match.
					if (null == device || device.getIpAddress().equals(devIp)) {
						continue;
					}
					BaseLineQueryBean bean = new BaseLineQueryBean();
					bean.setBiz(zoneServiceForm.getPkid());
					bean.setZoneId(zoneServiceForm.getZoneId());
					bean.setRealBiz(otherServiceForm.getPkid());
					bean.setRealDevIp(device.getIpAddress());
					// Peer services are queried as detect side (1), following the code's 0 clean /
					// 1 detect convention.
					bean.setRealDevType(1);
					bean.setRealZoneId(otherServiceForm.getZoneId());
					bean.setDirection(zoneServiceForm.getDirection());
					baseLineQueryBeans.add(bean);
					// Stops at the first usable peer, so each local service gets at most one peer
					// bean.
					break;
				}
			}
			// Local clean-side bean, added whether or not a peer matched.
			BaseLineQueryBean bean = new BaseLineQueryBean();
			bean.setBiz(zoneServiceForm.getPkid());
			bean.setZoneId(zoneServiceForm.getZoneId());
			bean.setRealBiz(zoneServiceForm.getPkid());
			bean.setRealDevIp(devIp);
			bean.setRealDevType(0);
			bean.setRealZoneId(zoneServiceForm.getZoneId());
			bean.setDirection(zoneServiceForm.getDirection());
			baseLineQueryBeans.add(bean);
		}

		return baseLineQueryBeans;
	}

	/**
	 * Zone and protocol must be equal. Direction and protocol number are compared only when both
	 * sides are set, so a null on either side counts as a match. IP and port lists must hold the
	 * same elements in any order.
	 */
	protected boolean compareZoneServie(ZoneServiceForm src, ZoneServiceForm dst) {
		if (!src.getZoneId().equals(dst.getZoneId())) {
			return false;
		}
		if (!src.getProtocol().equals(dst.getProtocol())) {
			return false;
		}
		if (src.getDirection() != null && dst.getDirection() != null) {
			if (src.getDirection().intValue() != dst.getDirection()
					.intValue()) {
				return false;
			}
		}
		if (src.getProtocolNum() != null && dst.getProtocolNum() != null) {
			if (src.getProtocolNum().intValue() != dst.getProtocolNum()
					.intValue()) {
				return false;
			}
		}
		if (!compareStrAay(src.getIpList(), dst.getIpList())) {
			return false;
		}
		if (!compareStrAay(src.getPortList(), dst.getPortList())) {
			return false;
		}
		return true;
	}

	/**
	 * 比较两个以分号分隔的列表内元素是否一致
	 * @param first 列表1
	 * @param next 列表2
	 * @return  如果列表1与列表2内元素一致 返回true 否则返回false
	 */
	private boolean compareStrAay(String first,String next){
		if (first == null || next == null)
			return first == null && next == null;

		// Sorting both split arrays makes order irrelevant: "10;2" and "2;10" both become
		// ["10","2"] and compare equal. Duplicates still count, and String.split drops trailing
		// empties, so "a;" equals "a".
		String[] s = first.split(";");
		String[] d = next.split(";");
		Arrays.sort(s);
		Arrays.sort(d);
		return Arrays.equals(s, d);
	}

	/**
	 * Builds one detect bean (real dev type 1) per service on the device itself, and for type 2
	 * also a clean bean (real dev type 0). The zone ID comes from the map, not from the service
	 * form.
	 */
	protected List<BaseLineQueryBean> getDetectQueryBeans(Map<String, String> queryMap,List<ZoneServiceForm> queryZoneService,int type){

		List<BaseLineQueryBean> queryBeans = new ArrayList<BaseLineQueryBean>();
		String devIp = queryMap.get("deviceIp");
		int version = StringUtils.isEmpty(queryMap.get("version")) ? 0
                : Integer.parseInt(queryMap.get("version"));
		long zoneId = Long.parseLong(queryMap.get("zoneId"));
		long studyId = this.getStudyId(queryMap);

		for(ZoneServiceForm forms : queryZoneService){

			BaseLineQueryBean bean = new BaseLineQueryBean();
			bean.setBiz(forms.getPkid());
			bean.setDeviceIp(devIp);
			bean.setVersion(version);
			bean.setZoneId(zoneId);
			bean.setStudyId(studyId);
			bean.setDirection(forms.getDirection());
			bean.setRealBiz(forms.getPkid());
			bean.setRealDevIp(devIp);
			bean.setRealDevType(1);
			bean.setRealZoneId(zoneId);

			queryBeans.add(bean);

			if(DEVICE_SERVICE_TYPE_CLEAN_ADD_DETECT==type){
				bean = new BaseLineQueryBean();
				bean.setBiz(forms.getPkid());
				bean.setDeviceIp(devIp);
				bean.setVersion(version);
				bean.setZoneId(zoneId);
				bean.setStudyId(studyId);
				bean.setDirection(forms.getDirection());
				bean.setRealBiz(forms.getPkid());
				bean.setRealDevIp(devIp);
				bean.setRealDevType(0);
				bean.setRealZoneId(zoneId);

				queryBeans.add(bean);
			}

		}

		return queryBeans;
	}
	/**
	 * The four keys must pass AticUtil.isNull, or an empty list is returned. The map is also
	 * changed: deviceType is put into it. A DDoS type other than 0 uses the detect builder and
	 * type 0 uses the clean builder, so exactly one branch runs.
	 */
	protected List<BaseLineQueryBean> getQueryBeans(Map<String, String> queryMap){

		logger.info("The queryMap="+AticUtil.getcleanedMessage(queryMap.toString()));
		String devIp = queryMap.get("deviceIp");
		String zoneId = queryMap.get("zoneId");
		String studyId = queryMap.get("studyId");
		String direction = queryMap.get("direction");
		if (!AticUtil.isNull(devIp)
				&& !AticUtil.isNull(zoneId)
				&& !AticUtil.isNull(studyId)
				&& !AticUtil.isNull(direction)) {
		    AticDevice device = aticDeviceService.getDeviceByIp(devIp);
		    int type = device.getDdosType();
		    int deviceType = device.getDeviceType();
            queryMap.put("deviceType", String.valueOf(deviceType));
		    List<BaseLineQueryBean> queryBeans = new ArrayList<BaseLineQueryBean>();
		    List<ZoneServiceForm> queryZoneService=queryZoneService(Long.parseLong(zoneId),device.getMoId(),Integer.parseInt(direction));
            if(0!= type){
                queryBeans.addAll(getDetectQueryBeans(queryMap,queryZoneService,type));
            }
            if(0==type){
                queryBeans.addAll(getCleanBeans(queryMap,queryZoneService));
            }
            return queryBeans;
        }
        return new ArrayList<BaseLineQueryBean>();



	}

	/**
	 * Returns 0 when studyId is absent or empty; a non-numeric value throws NumberFormatException.
	 */
	private long getStudyId(Map<String, String> queryMap) {
	    String studyIdStr = queryMap.get("studyId");
        long studyId = 0;
        if(studyIdStr!=null && !studyIdStr.isEmpty()){
            studyId = Long.parseLong(queryMap.get("studyId"));
        }
        return studyId;
    }

    /**
	 * 只针对向目的区域查询基线数据做处理
	 * @param queryMap
	 * @return
	 */
	protected List<BaseLineQueryBean> getCleanBeans4DestinationZone(Map<String, String> queryMap){

		List<BaseLineQueryBean> queryBeans = new ArrayList<BaseLineQueryBean>();
		String devIp = queryMap.get("deviceIp");
		long zoneId = Long.parseLong(queryMap.get("zoneId"));
		long studyId = this.getStudyId(queryMap);

		// Builds one destination-zone detect bean (biz 0) per known peer device, aimed at that
		// peer's IP.
		List<ZoneDeviceForm> otherDevice = getOtherDeviceInTheSameDefendGroup(zoneId,devIp);

		for(ZoneDeviceForm deviceForm : otherDevice){
			AticDevice device = aticDeviceService.getDeviceByMoid(deviceForm.getDeviceId());
			if(device != null){
				BaseLineQueryBean bean = new BaseLineQueryBean();
				bean.setBiz(0L);
				bean.setDeviceIp(devIp);
				bean.setZoneId(zoneId);
				bean.setStudyId(studyId);
				bean.setIsDestinationZone(true);
				bean.setRealBiz(0L);
				bean.setRealDevIp(device.getIpAddress());
				bean.setRealDevType(1);
				bean.setRealZoneId(zoneId);

				queryBeans.add(bean);

			}
		}
		// With no peers found, falls back to one clean bean on the queried device itself, so the
		// list is never empty.
		if (queryBeans.isEmpty()){
			BaseLineQueryBean bean = new BaseLineQueryBean();
			bean.setBiz(0L);
			bean.setDeviceIp(devIp);
			bean.setZoneId(zoneId);
			bean.setIsDestinationZone(true);
			bean.setRealBiz(0L);
			bean.setRealDevIp(devIp);
			bean.setRealDevType(0);
			bean.setRealZoneId(zoneId);
			queryBeans.add(bean);
		}

		return queryBeans;
	}
	/**
	 * Always yields a destination-zone detect bean on the device itself, plus a clean bean when
	 * the type is 2.
	 */
	protected List<BaseLineQueryBean> getDetectQueryBeans4DestinationZone(Map<String, String> queryMap,int type){

		List<BaseLineQueryBean> queryBeans = new ArrayList<BaseLineQueryBean>();

		BaseLineQueryBean beanOne = null;
		String devIp = queryMap.get("deviceIp");
		long zoneId = Long.parseLong(queryMap.get("zoneId"));
		long studyId = this.getStudyId(queryMap);
		beanOne = new BaseLineQueryBean();
		beanOne.setBiz(0L);
		beanOne.setDeviceIp(devIp);
		beanOne.setZoneId(zoneId);
		beanOne.setStudyId(studyId);
		beanOne.setIsDestinationZone(true);
		beanOne.setRealBiz(0L);
		beanOne.setRealDevIp(devIp);
		beanOne.setRealDevType(1);
		beanOne.setRealZoneId(zoneId);
		queryBeans.add(beanOne);
		if(DEVICE_SERVICE_TYPE_CLEAN_ADD_DETECT==type){
			BaseLineQueryBean beanTwo = new BaseLineQueryBean();
			beanTwo.setBiz(0L);
			beanTwo.setDeviceIp(devIp);
			beanTwo.setZoneId(zoneId);
			beanTwo.setIsDestinationZone(true);
			beanTwo.setRealBiz(0L);
			beanTwo.setRealDevIp(devIp);
			beanTwo.setRealDevType(0);
			beanTwo.setRealZoneId(zoneId);
			queryBeans.add(beanTwo);
		}

		return queryBeans;
	}
	/**
	 * Merges records equal by BaselineMetaData.equals into the first occurrence through dataCopy,
	 * keeping first-seen order. The first object is changed in place, and contains/indexOf make
	 * the merge quadratic in list size.
	 */
	protected List<BaselineMetaData> sumBaselineMetaData(List<BaselineMetaData> list){

		List<BaselineMetaData> result = new ArrayList<BaselineMetaData>();
		if (list.isEmpty()){
			return result;
		}
		for (BaselineMetaData data : list){
			if (result.contains(data)){
				result.get(result.indexOf(data)).dataCopy(data);
				continue;
			}
			result.add(data);
		}

		return result;
	}

	@Override
	public List<BaselineMetaDataForm> queryByPage(Map<String, String> queryMap){

		List<BaseLineQueryBean> queryBeans = this.getQueryBeans(queryMap);
		List<BaselineMetaDataForm> forms = new ArrayList<BaselineMetaDataForm>();
		if(queryBeans.isEmpty()){
			return forms;
		}

		// Scaling below always uses the queried device's version and CPU counts, even for records
		// that came from a peer's collector.
		AticDevice device = aticDeviceService.getDeviceByIp(queryMap.get("deviceIp"));
		List<BaselineMetaData> allResults = new ArrayList<BaselineMetaData>();
		for (BaseLineQueryBean bean : queryBeans){
			// Each bean has its own try, so a failing collector only drops that bean's records.
			try {

				String collectorIp = getCollectorIp(bean.getRealDevIp());
				BaseLineDataRmiService baselineService = collectorRMIProxy.getBaselineDataService(collectorIp);
				if (baselineService != null) {
					logger.info("query collector data,params is "+bean.toString());
					allResults.addAll(baselineService.getBaselieMataData(bean));
				}
			}
			catch(Exception e){
				logger.error("getBaselineMetaData error."+e.getMessage());
				continue;
			}
		}

		List<BaselineMetaData> sumResults = sumBaselineMetaData(allResults);

		String  devVersion = device.getVersion();
		Integer cleanCpuNumber = device.getCleanCpuNumber();
		Integer detectCpuNumber = device.getDetectCpuNumber();
		// Each record is scaled by the CPU count matching its own realDevType, with the same
		// version check as getBaselineMetaData.
		for(BaselineMetaData each : sumResults){
			BaselineMetaDataForm form = new BaselineMetaDataForm();
			AticUtil.copyProperties(each, form);
			long newValue = form.getValue();
			if (null != devVersion
					&& (devVersion.contains("V100R001") || devVersion
							.contains("V500R001C00"))) {
				// 0:净化  1:检测
				if (0 == each.getRealDevType() && null != cleanCpuNumber
						&& cleanCpuNumber != 0) {
					newValue = newValue * cleanCpuNumber;
				}
				if (1 == each.getRealDevType() && null != detectCpuNumber
						&& detectCpuNumber != 0) {
					newValue = newValue * detectCpuNumber;
				}
			}else {
				logger.info("device version is null, device ip="
						+ getcleanedMessage(device.getIpAddress()) + "deviceType is "+device.getDdosType());
			}
			// Only values strictly between 0 and Integer.MAX_VALUE are returned. Example: 0 is
			// dropped here, though getBaselineMetaData keeps it.
			if (newValue > 0 && newValue < Integer.MAX_VALUE) {
				form.setValue(newValue);
				forms.add(form);
			}else{
				logger.error("the BaselineMetaData value < 0 or newValue < Integer.MAX_VALUE,devIP:"+form.getDeviceIp()+",zoneId:"+form.getZoneId()+",direction:"+form.getDirection());
			}
		}
		return forms;
	}

	@Override
	public boolean modifyBaseLineTask(Long zoneId,boolean isStart, String startTime, Integer cyc,Long strudyId) {
		boolean result = false;
		if(!isStart){
			result=true;
		}
		ZonePolicyApplyForm zonePolicyApplyForm = zonePolicyApplyService.queryByZoneId(zoneId);
        List<ZoneDeviceForm> deviceIdList = null;
		if(zonePolicyApplyForm!=null){
			deviceIdList = zonePolicyApplyForm.getZoneDeviceForms();
		}
		if (null != deviceIdList) {
			for(ZoneDeviceForm device :deviceIdList) {
				Long collectorId = collectorDeviceService.getCollectorIdByDevId(device.getDeviceId());
				if (collectorId == null){
					continue;
				}
				String collectorIp = null;
				CollectorInfo info = collectorService.getCollectorInfo(collectorId);
				if (info != null && info.getStatus() == 1) {
					collectorIp = info.getIpAddress();
				}
				if (null == collectorIp){
					continue;
				}
				BaseLineDataRmiService baselineService = collectorRMIProxy.getBaselineDataService(collectorIp);
				if (null == baselineService){
					continue;
				}
				try {
					BaseLineTask baseLineTask = new BaseLineTask();
					baseLineTask.setZoneId(zoneId);
					baseLineTask.setStartup(isStart);
					baseLineTask.setStart(startTime);
					baseLineTask.setCyc(cyc);
					baseLineTask.setPkid(strudyId);
					result = baselineService.modifyBaseLineTask(baseLineTask);
					logger.info("Atic Management Center call collector baseline_task result :" + result);
					if (!result) {
						logger.error("modifyBaseLineTask to collecotor error, zoneId="
								+ zoneId + ", device=" + device.getDeviceIp()
								+ ", collectorIp=" + collectorIp);
						return false;
					}
				} catch (Exception e) {
					logger.error("modifyBaseLineTask to collecotor error, zoneId="
							+ zoneId + ", device=" + device.getDeviceIp()
							+ ", collectorIp=" + collectorIp + ". "
							+ e.getMessage());
					return false;
				}
			}
		}

		return result;
	}


	@Override
	public long getReadjustBaseLine(String policyItem,long baseline) {
		return baselineTolerance.calculateBaseLine(policyItem,baseline);
	}


	/**
	 * 计算建议值
	 * 注：建议值= 当前值  * 权重调整比 + 基线值 * （1-权重调整比）
	 * @param baseLineGetSuggestionValueQueryBean
	 * @return
	 */
    @Override
    public long getSuggestionValue(BaseLineGetSuggestionValueQueryBean baseLineGetSuggestionValueQueryBean) {
        long baselineValue = baseLineGetSuggestionValueQueryBean.getBaselineValue();
        long currentValue = baseLineGetSuggestionValueQueryBean.getCurrentValue();
        int currentValueWeight = baseLineGetSuggestionValueQueryBean.getCurrentValueWeight();
        String policyItem = baseLineGetSuggestionValueQueryBean.getPolicyItem();
        AticDevice device = baseLineGetSuggestionValueQueryBean.getDevice();
        String serviceType = baseLineGetSuggestionValueQueryBean.getServiceType();
        // Uses the key mapped from the policy item when Constant's map has one, otherwise the item
        // unchanged; both later steps get this key.
        String keyItem = Constant.getPolicyItemMap().get(policyItem);
        if(null!=keyItem) {
            policyItem = keyItem ;
        }
        // The baseline is readjusted before weighting, so the formula uses the tolerance-adjusted
        // value.
        baselineValue = getReadjustBaseLine(policyItem, baselineValue);
        long suggestionValue = 0;
        // Example: current 1000, weight 30, readjusted baseline 2000 gives 1000×0.3=300 plus
        // 2000×0.7=1400, so 1700; each part is truncated to long on its own. A current value of 0
        // or less returns the readjusted baseline unweighted.
        if (currentValue > 0) {

            Double weightPercent = (double)currentValueWeight / 100;
            long value1 = (long) (currentValue * weightPercent);
            long value2 = (long) (baselineValue * (1 - weightPercent));
            suggestionValue = value1 + value2;
        }else{
            suggestionValue = baselineValue;
        }
        suggestionValue = this.compareSuggestValueThreshold(policyItem,
                suggestionValue, device,serviceType);
        return suggestionValue;
    }

    @Override
	public long compareSuggestValueThreshold(String policyItem,long suggestionValue,AticDevice aticDevice,String serviceType) {
    	return baselineTolerance.compareSuggestValueThreshold(policyItem,suggestionValue,aticDevice,serviceType);
	}

	/**
	 * Setters are the only way dependencies are set; every query method dereferences these fields
	 * without null checks.
	 */
	public void setCollectorDeviceService(
			ICollectorDeviceService collectorDeviceService) {
		this.collectorDeviceService = collectorDeviceService;
	}

	public void setCollectorRMIProxy(ZoneCollectorRMIProxy collectorRMIProxy) {
		this.collectorRMIProxy = collectorRMIProxy;
	}

	public void setCollectorService(ICollectorService collectorService) {
		this.collectorService = collectorService;
	}

	public IZonePolicyApplyService getZonePolicyApplyService() {
		return zonePolicyApplyService;
	}

	public void setZonePolicyApplyService(
			IZonePolicyApplyService zonePolicyApplyService) {
		this.zonePolicyApplyService = zonePolicyApplyService;
	}

	public IDefendGroupService getDefendGroupService() {
		return defendGroupService;
	}

	public void setDefendGroupService(IDefendGroupService defendGroupService) {
		this.defendGroupService = defendGroupService;
	}

	public IZoneDeviceService getZoneDeviceService() {
		return zoneDeviceService;
	}

	public void setZoneDeviceService(IZoneDeviceService zoneDeviceService) {
		this.zoneDeviceService = zoneDeviceService;
	}

	public IZoneServiceService getZoneServiceService() {
		return zoneServiceService;
	}

	public void setZoneServiceService(IZoneServiceService zoneServiceService) {
		this.zoneServiceService = zoneServiceService;
	}

	public BaselineTolerance getBaselineTolerance() {
		return baselineTolerance;
	}

	public void setBaselineTolerance(BaselineTolerance baselineTolerance) {
		this.baselineTolerance = baselineTolerance;
	}

	public IAticDeviceService getAticDeviceService() {
		return aticDeviceService;
	}



	public void setAticDeviceService(IAticDeviceService aticDeviceService) {
		this.aticDeviceService = aticDeviceService;
	}

	public IClusterService getClusterService() {
		return clusterService;
	}

	public void setClusterService(IClusterService clusterService) {
		this.clusterService = clusterService;
	}
}
