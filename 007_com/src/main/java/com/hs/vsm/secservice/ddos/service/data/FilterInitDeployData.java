/*
 * Gathers, per deployment run, the lookup data and per-device relationships needed to push DDoS
 * filters to devices. The data covers zone forms, filter definitions, converted HTTP filter
 * contents, each device's filter ids, and filter-zone pairs to bind or unbind. The add methods
 * fill these maps lazily: each zone, filter or filter-content lookup goes to its service or DAO
 * only while the map holds no non-null entry for that id, so repeated calls across devices reuse
 * one result. HTTP filter content is rewritten on load so that spaces and question marks become \x
 * hex escapes, and it is capped at 600 characters. The getters return the live maps to whatever
 * assembles the deploy payload.
 */
package com.hs.vsm.secservice.ddos.service.data;

import com.hs.atic.sdk.util.StringUtils;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.vsm.secservice.ddos.common.FilterDeviceZonePair;
import com.hs.vsm.secservice.ddos.common.FilterZonePair;
import com.hs.vsm.secservice.ddos.dao.FilterDao;
import com.hs.vsm.secservice.ddos.dao.FilterDeviceZoneInfoDao;
import com.hs.vsm.secservice.ddos.dao.HttpFilterDao;
import com.hs.vsm.secservice.ddos.model.FilterDeviceZoneInfo;
import com.hs.vsm.secservice.ddos.model.FilterInfo;
import com.hs.vsm.secservice.ddos.model.HttpFilterInfo;
import com.huawei.atic.device.model.AticDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 下发相关初始化信息
 *
 */
public class FilterInitDeployData {
    /**
     * 区域id与区域的映射
     */
    private Map<Long, ZoneInfoForm> zoneInfoMap = new HashMap<Long, ZoneInfoForm>();

    /**
     * 过滤器id与过滤器的映射
     */
    private Map<Long, FilterInfo> filterInfoMap = new HashMap<Long, FilterInfo>();

    /**
     * 设备id与设备信息映射
     */
    private Map<Long, AticDevice> neInfoMap = new HashMap<Long, AticDevice>();

    /**
     * 过滤内容
     */
    private Map<Long, List<HttpFilterInfo>> filterPolicyMap = new HashMap<Long, List<HttpFilterInfo>>();

    /**
     *  设备与设备下过滤器Id列表映射
     */
    private Map<Long, Set<Long>> deviceDeployFiltersMap = new HashMap<Long, Set<Long>>();

    /**
     * 区域与过滤器的关联关系
     */
    private Map<Long, Set<FilterZonePair>> deviceFilterDeployZoneMap = new HashMap<Long,Set<FilterZonePair>>();
    
    /**
     * 区域与过滤器的关联去关系
     */
    private Map<Long, Set<FilterZonePair>> deviceFilterUnDeployZoneMap = new HashMap<Long,Set<FilterZonePair>>();
    /**
     * 添加到区域map中
     * @param zoneId
     * @param zoneService
     * void
     */
    public void addToZoneInfoMap(Long zoneId, IZoneService zoneService) {
        // Each zone id is looked up once while its entry is non-null; a null from getById is
        // stored, but because this check tests for null, the next call for that id queries again.
        if(zoneInfoMap.get(zoneId) == null) {
            ZoneInfoForm zoneInfoForm = zoneService.getById(zoneId);
            // Zone id 0 is not taken from the service: whatever getById returned is replaced by an
            // empty form carrying only id 0, so callers always find a non-null entry for 0.
            if(zoneId.longValue() == 0L){
                zoneInfoForm = new ZoneInfoForm();
                zoneInfoForm.setZoneId(0L);
            }
            zoneInfoMap.put(zoneId, zoneInfoForm);
        }
    }
    
    /**
     * 添加一对filter-zone 下发配置
     * @param filterId
     * @param deviceId
     * @param zoneId
     * @param direction
     * void
     */
    public void addToFilterDeployZoneMap(Long filterId, Long deviceId, Long zoneId, int direction) {
        FilterZonePair filterZonePair = new FilterZonePair(filterId, zoneId, direction);
        // The per-device set is created on first use, so a device that never had a pair added has
        // no key at all rather than an empty set.
        if(deviceFilterDeployZoneMap.get(deviceId) == null) {
        	deviceFilterDeployZoneMap.put(deviceId, new HashSet<FilterZonePair>());
        }
        deviceFilterDeployZoneMap.get(deviceId).add(filterZonePair);
        
    }
    
    /**
     * 将一对filter-zone 去除配置
     * @param filterId
     * @param deviceId
     * @param zoneId
     * @param direction
     * void
     */
    public void addToFilterUnDeployZoneMap(Long filterId, Long deviceId, Long zoneId, int direction) {
        FilterZonePair filterZonePair = new FilterZonePair(filterId, zoneId, direction);
        // Kept separate from the deploy map, so the same filter-zone pair may be recorded for
        // binding and for unbinding on one device.
        if(deviceFilterUnDeployZoneMap.get(deviceId) == null) {
        	deviceFilterUnDeployZoneMap.put(deviceId, new HashSet<FilterZonePair>());
        }
        deviceFilterUnDeployZoneMap.get(deviceId).add(filterZonePair);
    }

    /**
     * 添加一个filter到 filterInfoMap中
     * @param filterDeviceZonePair
     * @param filterDao
     * @param filterDeviceZoneInfoDao
     * void
     */
    public void addToFilterInfoMap(FilterDeviceZonePair filterDeviceZonePair, FilterDao filterDao,FilterDeviceZoneInfoDao filterDeviceZoneInfoDao) {
    	Long filterId=filterDeviceZonePair.getFilterId();
    	Long deviceId=filterDeviceZonePair.getDeviceId();
        int gloApplyFlag=filterDeviceZonePair.getGloApplyFlag();

        FilterDeviceZoneInfo fdzi =null;
        // Only the first call for a filter id loads and decorates it; later calls with another
        // device id or apply flag leave the cached FilterInfo as it was. A null from filterDao.get
        // is stored and reloaded on the next call.
        if(filterInfoMap.get(filterId) == null) {
            FilterInfo filterInfo = filterDao.get(filterId);
            List<FilterDeviceZoneInfo> fdzInfos=filterDeviceZoneInfoDao.queryFilterForGlo(deviceId,filterId);
            // When several global rows exist for this device and filter, only the first returned
            // row supplies the settings.
            if(!fdzInfos.isEmpty()){
            fdzi =fdzInfos.get(0);
            }
            
            // Global settings are applied only when both the filter and a global row exist;
            // otherwise the plain FilterInfo, or null, is cached.
            if(null != fdzi && null != filterInfo ){
            	filterInfo.setGloFilter(true);

                // Apply flag 1 gives deploy-apply true and any other value, including 0, gives
                // false; the direction of a global filter is always set to 1.
                filterInfo.setDeployApply((gloApplyFlag==1)?true:false);
                filterInfo.setDefineState(fdzi.getFilterDefineState());
                filterInfo.setDeployState(fdzi.getDeployState());
                filterInfo.setPreference(fdzi.getPreference());
                filterInfo.setFilterView(true);
                filterInfo.setDirection(1);
            }
            filterInfoMap.put(filterId, filterInfo);
        }
    }
   
    /**
     * 添加一个设备到neInfoMap中
     * @param deviceId
     * void
     */
    public void addToNeInfoMap(Long deviceId) {
    	// The device id is registered with a null value, so only the key set of this map is filled
    	// here.
    	neInfoMap.put(deviceId, null);
    }
    
    /**
     * 添加一对 device-filterid到 deviceFilterMap中
     * @param filterId
     * @param deviceId
     * @param httpFilterDao
     * void
     */
    public void addToDeviceDeployFiltersMap(Long filterId, Long deviceId, HttpFilterDao httpFilterDao) {
        // Filter ids are grouped per device in a set, so adding the same id twice for a device
        // keeps one entry.
        if(deviceDeployFiltersMap.get(deviceId) == null) {
            deviceDeployFiltersMap.put(deviceId, new HashSet<Long>());
        }
        deviceDeployFiltersMap.get(deviceId).add(filterId);
        
        // HTTP filter contents are fetched and converted once per filter id and then shared by
        // every device that deploys that filter.
        if(filterPolicyMap.get(filterId) == null) {
            List<HttpFilterInfo> filterPolicyList = httpFilterDao.queryByFilterId(filterId);
            List<HttpFilterInfo> afterTransList = handlerFilterContent(filterPolicyList);
            filterPolicyMap.put(filterId, afterTransList);
        }
    }

    /**
     * Builds a new HttpFilterInfo per row with properties copied by AticUtil.copyProperties, then
     * replaces its content with queryFilterContent followed by transBlankAndQues; an empty input
     * list gives an empty list.
     */
    private List<HttpFilterInfo> handlerFilterContent(List<HttpFilterInfo> filterPolicyList) {
        List<HttpFilterInfo> afterTrans = new ArrayList<HttpFilterInfo>();
        for(HttpFilterInfo each : filterPolicyList) {
            HttpFilterInfo hfInfo = new HttpFilterInfo();
            AticUtil.copyProperties(each, hfInfo);
            String filterConten = queryFilterContent(each.getFilterContent());
            String result = transBlankAndQues(filterConten);
            hfInfo.setFilterContent(result);
            afterTrans.add(hfInfo);
        }
        return afterTrans;
    }

    /**
     * Only content starting with include or equal followed by four spaces is rewritten: the
     * keyword and separator stay, and every space in the rest becomes \x20. For example "include
     * a b" becomes "include    a\x20b". Null, empty or other content is returned unchanged.
     */
    private String queryFilterContent(String filterConten) {
        if (!StringUtils.isEmpty(filterConten) && (filterConten.startsWith("include    ") || filterConten.startsWith("equal    "))) {
            // Limit 2 splits at the first four-space run only, so later runs belong to the match
            // text and have each of their spaces encoded.
            String[] httpContent = filterConten.split("    ", 2);
            StringBuffer sBuffer = new StringBuffer();
            sBuffer.append(httpContent[0]).append("    ");

            // 将匹配内容中的空格转为十六进制\x20
            sBuffer.append(httpContent[1].replaceAll(" ", "\\\\x20"));
            filterConten = sBuffer.toString();
        }
        return filterConten;
    }

    /**
     * Each literal \x is first doubled to \\x, then each ? becomes \x3f from its hex code; because
     * the loop runs after the doubling, the ? escapes stay single. Tracing "equal    a\x20b?"
     * gives "equal    a\\x20b\x3f".
     */
    private String transBlankAndQues(String toTrans) {
        String afterTrans = toTrans.replaceAll("\\\\x", "\\\\\\\\x");
        StringBuffer buffer = new StringBuffer();
        char[] eachs = afterTrans.toCharArray();
        for(char each : eachs) {
            if(each == '?') {
                int bb = each;
                String cc = Integer.toHexString(bb);
                buffer.append("\\");
                buffer.append('x');
                buffer.append(cc);
            } else {
                buffer.append(each);
            }
        }
        
        // Trimming happens before the length check, so leading and trailing whitespace does not
        // count towards the 600-character limit.
        String result = buffer.toString().trim();
        // Example: a 700-character result is cut to 600; if the last \x in those 600 starts at
        // index 590 the result becomes 590 characters, while if it starts at 251 or earlier, or
        // there is none, all 600 are kept.
        if(result.length() > 600) {
            result = result.substring(0, 600);
            int lastIndex = result.lastIndexOf("\\x");
            
            // 截断到最后一个\x转义之前，避免留下不完整的转义
            if(lastIndex > 251) {
                result = result.substring(0, lastIndex);
            } 
        }
        return result;
    }

	/**
	 * @return zoneInfoMap
	 */
	
	public Map<Long, ZoneInfoForm> getZoneInfoMap() {
		// Getters return the live maps and setters replace them, so callers that change a returned
		// map change this object's state.
		return zoneInfoMap;
	}

	/**
	 * @param zoneInfoMap 要设置的 zoneInfoMap
	 */
	
	public void setZoneInfoMap(Map<Long, ZoneInfoForm> zoneInfoMap) {
		this.zoneInfoMap = zoneInfoMap;
	}

	
	/**
	 * @return filterInfoMap
	 */
	
	public Map<Long, FilterInfo> getFilterInfoMap() {
		return filterInfoMap;
	}

	/**
	 * @param filterInfoMap 要设置的 filterInfoMap
	 */
	
	public void setFilterInfoMap(Map<Long, FilterInfo> filterInfoMap) {
		this.filterInfoMap = filterInfoMap;
	}

	
	/**
	 * @return neInfoMap
	 */
	
	public Map<Long, AticDevice> getNeInfoMap() {
		return neInfoMap;
	}

	/**
	 * @param neInfoMap 要设置的 neInfoMap
	 */
	
	public void setNeInfoMap(Map<Long, AticDevice> neInfoMap) {
		this.neInfoMap = neInfoMap;
	}

	
	/**
	 * @return filterPolicyMap
	 */
	
	public Map<Long, List<HttpFilterInfo>> getFilterPolicyMap() {
		return filterPolicyMap;
	}

	/**
	 * @param filterPolicyMap 要设置的 filterPolicyMap
	 */
	
	public void setFilterPolicyMap(Map<Long, List<HttpFilterInfo>> filterPolicyMap) {
		this.filterPolicyMap = filterPolicyMap;
	}

	
	/**
	 * @return deviceDeployFiltersMap
	 */
	
	public Map<Long, Set<Long>> getDeviceDeployFiltersMap() {
		return deviceDeployFiltersMap;
	}

	/**
	 * @param deviceDeployFiltersMap 要设置的 deviceDeployFiltersMap
	 */
	
	public void setDeviceDeployFiltersMap(Map<Long, Set<Long>> deviceDeployFiltersMap) {
		this.deviceDeployFiltersMap = deviceDeployFiltersMap;
	}

	
	/**
	 * @return deviceFilterDeployZoneMap
	 */
	
	public Map<Long, Set<FilterZonePair>> getDeviceFilterDeployZoneMap() {
		return deviceFilterDeployZoneMap;
	}

	/**
	 * @param deviceFilterDeployZoneMap 要设置的 deviceFilterDeployZoneMap
	 */
	
	public void setDeviceFilterDeployZoneMap(
			Map<Long, Set<FilterZonePair>> deviceFilterDeployZoneMap) {
		this.deviceFilterDeployZoneMap = deviceFilterDeployZoneMap;
	}

	
	/**
	 * @return deviceFilterUnDeployZoneMap
	 */
	
	public Map<Long, Set<FilterZonePair>> getDeviceFilterUnDeployZoneMap() {
		return deviceFilterUnDeployZoneMap;
	}

	/**
	 * @param deviceFilterUnDeployZoneMap 要设置的 deviceFilterUnDeployZoneMap
	 */
	
	public void setDeviceFilterUnDeployZoneMap(
			Map<Long, Set<FilterZonePair>> deviceFilterUnDeployZoneMap) {
		this.deviceFilterUnDeployZoneMap = deviceFilterUnDeployZoneMap;
	}


}
