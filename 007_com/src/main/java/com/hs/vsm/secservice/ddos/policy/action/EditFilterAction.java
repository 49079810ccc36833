/*
 * Backs the pages that create and edit a DDoS filter: it loads or creates the filter, keeps its
 * working list of filter items in the HTTP session, and answers the AJAX calls that change that
 * list. editFilter and createFilter seed the session list through initSessionFilterKey. After
 * that, saveFilterKey, deleteFilterKey, pagingfilterKey and cleanFilterKeyList read and change the
 * same session attribute on later requests. compareBeforeAdd checks one item's syntax.
 * saveFilterKey checks the item against the items already listed. Other actions build the dropdown
 * option lists, return the allowed item keys for a device and filter type, and page through zones
 * filtered by device type, with device names added.
 */
package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.exception.LegoSecurityException;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.ddos.dao.FilterDeviceDao;
import com.hs.vsm.secservice.ddos.model.FilterDeviceInfo;
import com.hs.vsm.secservice.ddos.model.FilterDeviceZoneInfo;
import com.hs.vsm.secservice.ddos.model.FilterDeviceZoneStatusInfo;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.FilterUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterDeviceZoneForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpFilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterDeviceZoneInfoService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterDeviceZoneStatusService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.AticDeviceNfaCluster;
import com.huawei.atic.secne.resource.dao.AticDeviceNfaClusterDao;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.sdk.module.ddos.service.ICommonUtilService;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.struts2.ServletActionContext;

/**
 * Struts action; request parameters and view data sit in instance fields. Struts makes a new
 * action instance for each request, so only the session carries state between calls: the filter
 * item list and the "filterZoneIds" value.
 */
public class EditFilterAction extends BaseAction {

	private static final long serialVersionUID = -5043089756001988639L;
	
	/**
	 * Prefix of the session attribute that holds the item list; the session id is appended, so the
	 * full name is this prefix followed by that id.
	 */
	private static final String SESSION_FILTER_KEY = "filterKeyList";

	/**
	 * Transient so they are left out when the action is serialized. They are supplied through the
	 * public setters near the end of the class.
	 */
	private transient IFilterService filterService;
	private transient IFilterDeviceZoneStatusService filterDeviceZoneStatusService;
	
    /**
     * Primary key of the filter being edited. editFilter sends it both to the zone-link query, as
     * a string, and to filterService.query.
     */
    private Long id;// Id

    private List<RadioGroupVO> httpFilterActionList;;

    /**
     * Include/equal radio options (keys 1 and 2) for text items. addFilterKey fills this list and
     * filterRadioListOnlyInclude, the include-only variant.
     */
    private List<RadioGroupVO> filterRadioList;
    
    private List<RadioGroupVO> filterRadioListOnlyInclude;

    private Integer httpFilterAction;

    /**
     * Device-type dropdown. The value and label fields below are always set together to the same
     * string by setDeviceTypeLabelAndValue.
     */
    private List<LangPair> filterDeviceTypeList;

    private String filterDeviceTypeValue;

    private String filterDeviceTypeLabel;
    
    /**
     * Request input that picks the branch in getFilterKeyList and getZonePolicyByDeviceType. If it
     * is null, the first sends no response and the second returns an empty list.
     */
    private String deviceType; // 设备类型
    
    private List<LangPair> filterTypeList;

    private String filterTypeValue;

    private String filterTypeLabel;
    
    /**
     * Request input (IP, TCP, UDP, ICMP, HTTP, DNS or SIP) that picks the key list returned by
     * getFilterKeyList.
     */
    private String filterType; // 过滤器类型
    
    private String filterKeyValue; // 过滤项

    /**
     * Action dropdown. Each entry pairs a localized label with the numeric action code as a
     * string; setActionLabelAndValue selects one entry.
     */
    private List<LangPair> filterActionList;

    private String filterActionValue; // 过滤器动作

    private String filterActionLabel;
    
    /**
     * Next free filter id, taken from filterService.calculationFilterId in createFilter and copied
     * into the new filterForm.
     */
    private Integer filterIdValue;

    private String filterAttackTypeValue;

    private String filterAttackTypeLabel; // 攻击类型
    
    private List<LangPair> filterKeyActionList;

    private List<LangPair> filterFragmentTypeList;

    private String filterFragmentTypeValue;

    private String filterFragmentTypeLabel;

    private List<LangPair> filterHttpOpcodeList;

    private String filterHttpOpcodeValue;

    private String filterHttpOpcodeLabel;

    private List<LangPair> filterDnsOpcodeList;

    private String filterDnsOpcodeValue;

    private String filterDnsOpcodeLabel;
    
    /**
     * The filter being shown: loaded by editFilter, or new and empty in createFilter. Its item
     * list becomes the session list, and its type and action preselect the dropdowns.
     */
    private FilterForm filterForm;
    
    private List<HttpFilterForm> httpFilterFormList; // 列表
    
    private List<ZoneInfoForm> zoneInfoList; // 子区列表
    
    private List<ZonePolicyApplyForm> zonePolicyFormList;
    
    private String zoneName; // 子区名称
    
    private String zoneId; // 子区id
    
    private int filterId; // filter id
    
    /**
     * Key of the item being validated or saved, compared against literal names such as
     * "source-port". saveFilterKey and compareBeforeAdd call equals on it, so it must be non-null
     * there.
     */
    private String filterKeyVlue; // filter key
    
    /**
     * Raw item text, in a format set by the key: "a~b" for port, length and flow ranges, "a-b" for
     * identification, "address/mask" for IP keys, and "include" or "equal" plus four spaces plus
     * text for the HTTP, SIP and DNS text keys.
     */
    private String filterContent; // filter key value
    
    private HttpFilterForm filterListkeyForm = new HttpFilterForm();
    
    /**
     * Items selected for deletion or validation, each written as "key content" with the first
     * space as the separator. setFilterKeyList stores a clone of the array.
     */
    private String[] filterKeyList;
    
    /**
     * The page slice of the session list that pagingfilterKey exposes to the view.
     */
    private List<HttpFilterForm> filterListKeyFormList;		// filterKeyFormList
    
    private String whichPage = "";
    
    /**
     * Devices linked to the edited filter, each with its filter-define state set. editFilter
     * rebuilds it on every call.
     */
    private List<AticDevice> deviceList; // device list
    
    private transient IAticDeviceService aticDeviceService;
    

    /**
     * 编辑Filter
     * @return
     */
    public String editFilter() {

    	// 处理子区关联数据
    	IFilterDeviceZoneInfoService filterDeviceZoneInfoService = ZoneReferUtil.getFilterDeviceZoneInfoService();
    	// Builds the linked device list first, then loads the filter and seeds the session and
    	// dropdowns. A missing "currentUser" session attribute fails at getUserID.
    	User user = (User) getSession().getAttribute("currentUser");
    	Map<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("userId", String.valueOf(user.getUserID()));
        queryMap.put("isAdmin", user.getIsAdmin());
        // String.valueOf turns a null id into the text "null", so the query still runs and the
        // missing filter is caught further down.
        queryMap.put("filterId", String.valueOf(id));
    	// One entry per zone/device link of the filter that this user may see. Several entries can
    	// name the same device, which is why the loop below skips duplicates.
    	List<FilterDeviceZoneForm> filterDeviceZoneFormList = filterDeviceZoneInfoService.getByFilterIdAuthority1(queryMap);
		
		deviceList = new ArrayList<AticDevice>();
		
		//查询关联设备信息
		if (null != filterDeviceZoneFormList) {
		    // Keeps each device once. The inner scan compares the link's device id with the moId
		    // of devices already added, so a filter linked to one device through three zones
		    // yields one deviceList entry.
		    for (FilterDeviceZoneForm filterDeviceZoneForm : filterDeviceZoneFormList) {
		        boolean isExist = false;
		        for (AticDevice aticDevice : deviceList) {
		            if ( aticDevice.getMoId() == filterDeviceZoneForm.getDeviceId().longValue()) {
		                isExist = true;
		            }
		        }
		        
		        
		        // 不存在则查询设备添加至查询结果中
		        if (!isExist) {
		            // Looks up the device by id. Links whose device lookup returns null are left
		            // out of deviceList.
		            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(filterDeviceZoneForm.getDeviceId());
		            if (null != aticDevice) {
		                // Stays false unless a branch below finds a deployment record.
		                boolean filterDefineState = false;
		                
		                // 设备类型定义集群管理时，获取下辖NFA设备，在逐个判断NFA设备过滤器是否下发
		                if (aticDevice.getDeviceType() == 9) {
		                    AticDeviceNfaClusterDao nfaClusterDao = ServiceContext
                            .getInstance().getService("aticDeviceNfaClusterDao", AticDeviceNfaClusterDao.class);
		                    List<AticDeviceNfaCluster> findRelNfaDevice = nfaClusterDao.findRelNfaDevice(aticDevice.getMoId());
		                    if (null != findRelNfaDevice) {
		                        for (AticDeviceNfaCluster aticDeviceNfaCluster : findRelNfaDevice) {
		                            // The DAO is fetched from the service context on each pass
		                            // through the member loop.
		                            FilterDeviceDao filterDeviceDao = ServiceContext
    	                            .getInstance().getService("filterDeviceDao", FilterDeviceDao.class);
		                            List<FilterDeviceInfo> byFilterIdAndDeviceId = filterDeviceDao
		                                    .getByFilterIdAndDeviceId(
		                                            filterDeviceZoneForm.getFilterId(), aticDeviceNfaCluster.getDeviceId());
		                            if(null != byFilterIdAndDeviceId && !byFilterIdAndDeviceId.isEmpty()) {
		                                filterDefineState = true;
		                            } else {
		                                filterDefineState = false;
		                                break ;
		                            }
		                        }
		                    }
		                } else {
		                    // For other device types, a deployed filter-definition status for this
		                    // filter and device is enough. If there is none, a second query for
		                    // deployed global-definition zone info can still set the state to
		                    // true.
		                    Long filterId1 = filterDeviceZoneForm.getFilterId();
                            Long deviceId1 = aticDevice.getMoId();
		                    
                            // 普通设备则判断设备下发过滤器
                            List<FilterDeviceZoneStatusInfo> statusInfos = filterDeviceZoneStatusService
                                    .getFilterDefineDeployedByFilterIdAndDeviceId(filterId1, deviceId1);
                            // 存在过滤器定义下发设备
                            if (null != statusInfos && !statusInfos.isEmpty()) {
                                filterDefineState = true;
                            } else {
                                // 再次查询确认不存在定制规则下发
                                List<FilterDeviceZoneInfo> infos = filterDeviceZoneInfoService.getDeployedDefineForGloByFilterIdAndDeviceId(
                                        filterId1, deviceId1);
                                if (null != infos && !infos.isEmpty()) {
                                    filterDefineState = true;
                                }
                            }
		                }
		                
		                // The state is set before the device is added, so later duplicate links
		                // find the device already marked.
		                aticDevice.setFilterDefineState(filterDefineState);
		                deviceList.add(aticDevice);
		            }
		        }
		    }
		}
    	
    	// 处理过滤器数据
    	filterForm = filterService.query(id);
    	if(null==filterForm.getPkid()){
			throw new LegoCheckedException(571507L);
		}
        // Must follow the load above: initSessionFilterKey and the three init calls with false all
        // read filterForm.
        initSessionFilterKey();
        initDeviceTypeList(false);
        initFilterTypeList(false);
        initFilterActionList(false);
        
        return SUCCESS;

    }

    /**
     * 创建Filter
     * @return
     */
    public String createFilter() {
        // If filterForm has not been set, initSessionFilterKey stores null, which drops any item
        // list left in the session by an earlier edit. The init calls with true use fixed defaults
        // and never read filterForm.
        initSessionFilterKey();
        initDeviceTypeList(true);
        initFilterTypeList(true);
        initFilterActionList(true);
        // The new id is computed here and placed in a fresh FilterForm. The page reads it both
        // from filterIdValue and from filterForm.
        filterIdValue = filterService.calculationFilterId();
        filterForm = new FilterForm();
        filterForm.setFilterId(filterIdValue);
        return SUCCESS;
    }
    
    /**
     * 增加过滤项
     * @return
     */
    public String addFilterKey() {
        // Prepares every option list the item dialog needs. Nothing here touches the session list.
        initFilterFragmentTypeList();
        initFilterHttpOpcodeList();
        initFilterRadioList();
        initFilterRadioListOnlyInclude();
        initFilterDnsOpcodeList();
        initFilterKeyActionList();
        
        return SUCCESS;

    }

    /**
     * 保存过滤项
     */
    public void saveFilterKey() {
        // Stays 0..0 for keys that are not parsed as ranges. The overlap checks below use these
        // bounds only for range keys.
        int startRange = 0;
        int endRange = 0;
        
        // Keys whose content is parsed as "start~end". A single number becomes a one-value range:
        // "80" gives 80..80 and "1000~2000" gives 1000..2000. Non-numeric parts throw
        // NumberFormatException.
        List<String> filterKeyVlueList = new ArrayList<String>();
        	filterKeyVlueList.add("source-port");
        	filterKeyVlueList.add("destination-port");
        	filterKeyVlueList.add("packet-length");
        	filterKeyVlueList.add("flow-packets"); 
			filterKeyVlueList.add("flow-average-octets");
        	filterKeyVlueList.add("flow-octets");
        	
        String[] currContent = null;
        
        if (filterKeyVlueList.contains(filterKeyVlue)) {
            currContent = filterContent.split("~");
            if (currContent.length == 1) {
                startRange = Integer.parseInt(currContent[0]);
                endRange = startRange;
            } else if (currContent.length == 2) {
                startRange = Integer.parseInt(currContent[0]);
                endRange = Integer.parseInt(currContent[1]);
            }
        }

        // The candidate item keeps the raw content, because later duplicate checks compare key and
        // content as plain strings.
        HttpFilterForm form = new HttpFilterForm();

        form.setFilterKey(filterKeyVlue);
        form.setFilterContent(filterContent);
        
        // A missing session list is replaced by an empty one. That new list reaches the session
        // only if the item is accepted.
        List<HttpFilterForm> sessionList = null;
        sessionList = getSessionFilterKey();
        if (sessionList == null) {
            sessionList = new ArrayList<HttpFilterForm>();
        }

        // Each failed check writes a message-key text to the response and returns, leaving the
        // list unchanged. The IP overlap test compares against both source-ip and destination-ip
        // items, whatever the new item's key.
        if ((filterKeyVlue.equals("source-ip") || filterKeyVlue.equals("destination-ip")) && isIpRangeExist(sessionList, filterContent)) {
            responseResult(getText("lego.err.570648"));
            return;
        } else if ((filterKeyVlue.equals("source-port") || filterKeyVlue.equals("destination-port"))
                && isRangeExist(form.getFilterKey(), sessionList, startRange, endRange)) {
            responseResult(getText("lego.err.670721"));
            return;
        
        } else if (filterKeyVlue.equals("packet-length") && isRangeExist(form.getFilterKey(), sessionList, startRange, endRange)) {
            responseResult(getText("lego.err.670722"));
            return;
        }
        
        // Identification ranges use "-" rather than "~", so they are parsed here, separately from
        // the range keys above. Content with three or more parts is rejected with its own message.
        if (filterKeyVlue.equals("identification")) {
            currContent = filterContent.split("-");
            if (currContent.length == 1) {
                startRange = Integer.parseInt(currContent[0]);
                endRange = startRange;
            } else if (currContent.length == 2) {
                startRange = Integer.parseInt(currContent[0]);
                endRange = Integer.parseInt(currContent[1]);
            } else {
                responseResult(getText("lego.err.570601"));
                return;
            }
            if (isIpIdRangeExist(form.getFilterKey(), sessionList, startRange, endRange)) {
                responseResult(getText("lego.err.670742"));
                return;
            }
        }
            
        // The flow range checks compare only against items with the same key, so a flow-packets
        // range never collides with a flow-octets range.
        if (filterKeyVlue.equals("flow-packets") && isRangeExist(form.getFilterKey(), sessionList, startRange, endRange)) {
            responseResult(getText("lego.err.670739"));
            return;
        
        } else if (filterKeyVlue.equals("flow-average-octets") && isRangeExist(form.getFilterKey(), sessionList, startRange, endRange)) {
            responseResult(getText("lego.err.670740"));
            return;
        
        } else if (filterKeyVlue.equals("flow-octets") && isRangeExist(form.getFilterKey(), sessionList, startRange, endRange)) {
            responseResult(getText("lego.err.670741"));
            return;
        
        } else if (isFormExist(sessionList, form)) {
            responseResult(getText("com.hs.vsm.secservice.ddos.filter.contant.same"));
            return;
            
        } else if (isTooMuch(sessionList, filterKeyVlue)) {
            responseResult(MessageFormat.format(getText("com.hs.vsm.secservice.ddos.filter.number.limit"), 
                    FilterUtil.getNumber(filterKeyVlue)));
            return;
        } else {
            // Stores the list again because it may be the new list created above. The client
            // receives the literal text "success".
            sessionList.add(form);

            setSessionFilterKey(sessionList);
            responseResult("success");
            return;
        }
    }

    /**
     * fingerprint 长度校验
     * @param content
     * @return
     */
    private boolean checkFingerPrint(String content) {
        // Splits on runs of eight spaces. With three or fewer parts the content always passes.
        // With more, its length after removing all spaces must not exceed 403: four 110-character
        // parts give 440 and fail.
        String[] fingers = content.split("        ");
        if (fingers.length > 3) {
            String contentNospace = content.replace(" ", "");
            if (contentNospace.length() > 403) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * 保存zoneId
     */
    public void checkAllZoneIds() {
        // Saves the raw zone id string for later requests. queryAllZone reads it back from the
        // session and passes it as the "exclude" query value.
        getSession().setAttribute("filterZoneIds", zoneId);
    }
    
    /**
     * 保存过滤项之前先比较
     * @return
     */
    public boolean compareBeforeAdd() {
        // 指纹
        if (filterKeyVlue.equals("fingerprint")) {
			// Checks the item's syntax only and returns false at the first failure. Keys not named
			// below pass unchecked. For fingerprint, the length check above must pass before
			// FilterUtil.checkFingerprint runs.
			if(!checkFingerPrint(filterContent)) return false;
            FilterUtil.checkFingerprint(filterContent);
        }
        
        // IP地址
        String ip = null;
        String mask = "";
        // The content must be exactly "address/mask"; a bare address splits into one part and is
        // rejected.
        if (filterKeyVlue.equals("source-ip") || filterKeyVlue.equals("destination-ip")) {
            String[] currContent = filterContent.split("/");
            if (currContent.length != 2) {
                return false;
            }
            ip = currContent[0];
            mask = currContent[1];
            if (FilterUtil.isIpv4(ip)) {
				if(mask != null){
					if(!FilterUtil.isIpv4Mask(mask)){
						return false;
					}
				}
            } 
            if (FilterUtil.isIpv6(ip)) {
				if(mask != null){
					if(!FilterUtil.isIpv6Mask(mask)){
						return false;
					}
				}
            }else{
				if (FilterUtil.isIpv4(ip)
						|| FilterUtil.isIpv6(ip)) {
				}else{
					return false;
				}
            }
        }
        
        // 端口
        if ("source-port".equals(filterKeyVlue) || "destination-port".equals(filterKeyVlue)) {
            // A single port must be in range and is written back to filterContent, so "80~" (split
            // gives just "80") is stored as "80". Two parts must both be valid ports with start ≤
            // end: "90~80" fails.
            String[] portLength = filterContent.split("~");
            if (portLength.length == 1) {
                filterContent = portLength[0];
                if (!FilterUtil.isPortRange(portLength[0])) {
                    return false;
                }
            } else if (portLength.length == 2) {
                if (FilterUtil.isPortRange(portLength[0]) && FilterUtil.isPortRange(portLength[1])) {
                	if (Integer.parseInt(portLength[0]) > Integer.parseInt(portLength[1])) {
						return false;
					}
                } else {
                    return false;
                }
            }
        }
        
        // 报文长度
        if ("packet-length".equals(filterKeyVlue)) {
            // Unlike ports, packet length must be given as two bounds; "64" alone is rejected, and
            // "64~128" must pass the range check with start ≤ end.
            String[] packetLength = filterContent.split("~");
            if (packetLength.length == 1) {
				return false;
            } else if (packetLength.length == 2) {
                if (FilterUtil.isPacketLengthRange(packetLength[0]) && FilterUtil.isPacketLengthRange(packetLength[1])) {
            		if (Integer.parseInt(packetLength[0]) > Integer.parseInt(packetLength[1])) {
						return false;
					}
                } else {
                    return false;
                }
            }
        }
        
        // 流包数
        if ("flow-packets".equals(filterKeyVlue) || "flow-octets".equals(filterKeyVlue) || "flow-average-octets".equals(filterKeyVlue)) {
            // The three flow keys share one rule: two bounds, each accepted by
            // isFlowPacketLengthRange, and start ≤ end. A single value is rejected.
            String[] packetLength = filterContent.split("~");
            if (packetLength.length == 1) {
                return false;
            } else if (packetLength.length == 2) {
                if (FilterUtil.isFlowPacketLengthRange(packetLength[0]) && FilterUtil.isFlowPacketLengthRange(packetLength[1])) {
                    if (Integer.parseInt(packetLength[0]) > Integer.parseInt(packetLength[1])) {
						return false;
					}
                } else {
                    return false;
                }
            }
        }
        
        // TTL
		if ("ttl".equals(filterKeyVlue)) {
            // TTL content is checked as a whole by isCheckData1; no range splitting is done here.
            boolean isContentRange1 = FilterUtil.isCheckData1(filterContent);
            if (isContentRange1  == false ) {
            	return false;
            }
        }
        
        // IP 数据 标识范围
        if ("identification".equals(filterKeyVlue)) {
            // Uses "-" and the port range check. As with ports, a single value is written back:
            // "123-" becomes "123". Three or more parts are rejected.
            String[] ipId = filterContent.split("-");
            if (ipId.length == 1) {
                filterContent = ipId[0];
                if (!FilterUtil.isPortRange(ipId[0])) {
                    return false;
                }
            } else if (ipId.length == 2) {
                if (FilterUtil.isPortRange(ipId[0]) && FilterUtil.isPortRange(ipId[1])) {
					if (Integer.parseInt(ipId[0]) > Integer.parseInt(ipId[1])) {
						return false;
					}
                } else {
                    return false;
                }
            } else {
                return false;
            }
            
        }
        
        // protocol dscp type
        if ("dscp".equals(filterKeyVlue) || "protocol".equals(filterKeyVlue) || "type".equals(filterKeyVlue)) {
            // DSCP, protocol and type share the isCheckData2 check on the whole content.
            boolean isContentRange2 = FilterUtil.isCheckData2(filterContent);
            if (isContentRange2  == false ) {
                return false;
            }
        }
        
        // tcp-flag
		if ("tcp-flag".equals(filterKeyVlue)) {
            // TCP flags are checked by isCheckData3 on the whole content.
            boolean isContentRange = FilterUtil.isCheckData3(filterContent);
            if (isContentRange  == false ) {
                return false;
            }
        }
        
        // http
        if ("cookie".equals(filterKeyVlue) || "host".equals(filterKeyVlue) || "referer".equals(filterKeyVlue) || "uri".equals(filterKeyVlue) || "user-agent".equals(filterKeyVlue)) {
            // Splits into at most two parts on the first four-space gap. These HTTP keys allow
            // only "include", and the text after the gap must pass isAnyCharacter.
            String[] httpContent = filterContent.split("    ", 2);
            if (!"include".equals(httpContent[0]) || !FilterUtil.isAnyCharacter(httpContent[1])) {
                return false;
            }
        }
        
        // sip dns
        if ("caller".equals(filterKeyVlue) || "callee".equals(filterKeyVlue) || "domain".equals(filterKeyVlue)) {
            String[] httpContent = filterContent.split("    ", 2);
            // SIP and DNS text keys accept "include" without checking the text. "equal" is
            // accepted only when the text passes isAnyCharacter; any other mode fails.
            if (!("include".equals(httpContent[0]) || ("equal".equals(httpContent[0]) && FilterUtil.isAnyCharacter(httpContent[1])) )) {
                return false;
            }
        }
        
        // 分片
        if (filterKeyVlue.equals("fragment")) {
            // Accepts only the five fragment values that initFilterFragmentTypeList offers.
            if (!("non".equals(filterContent) || "first".equals(filterContent) || "middle".equals(filterContent) || "last".equals(filterContent) || "donot".equals(filterContent))) {
                return false;
            }
        }
        
        // 操作码
        boolean bool1 = "get".equals(filterContent) || "post".equals(filterContent) || "put".equals(filterContent) || "head".equals(filterContent);
        boolean bool2 = "delete".equals(filterContent) || "options".equals(filterContent) || "trace".equals(filterContent) || "connect".equals(filterContent);
        if (filterKeyVlue.equals("opcode") && (!bool1 && !bool2)) {
                return false;
        }
        
        // dns qr
        if (filterKeyVlue.equals("qr")) {
            if (!("query".equals(filterContent) || "reply".equals(filterContent))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取filterKey 列表数据
     * @return
     */
    public String pagingfilterKey() {
    	
    	// Uses the inherited paging fields start, pageSize and total. With 25 items, start 20 and
    	// pageSize 10, the slice is subList(20, 25). A start beyond the end gives an empty slice,
    	// because both bounds are capped at total.
    	List<HttpFilterForm> temp = getSessionFilterKey();
    	
    	if (temp != null) {
            total = temp.size();
            
            // subList returns a view of the session list, not a copy, so it reflects that list's
            // current contents.
            filterListKeyFormList = temp.subList(Math.min(start, total), total < start + pageSize ? total : start + pageSize);
        } else {
            // With no session list, the slice field stays at whatever the request left it,
            // normally null.
            total = 0;
        }
    	return SUCCESS;
        
    }

    /**
     * 删除过滤项 
     */
    public void deleteFilterKey() {
        
        // With nothing selected, this returns without writing any response, unlike the other
        // exits, which write "success".
        if(filterKeyList == null){
            return;
        }
        
        String[] record = null;
        List<HttpFilterForm> sessionList = null;
        sessionList = getSessionFilterKey();
        if (sessionList == null) {
            responseResult("success");
            return;
        }

        for (int i = 0; i < filterKeyList.length; i++) {
            HttpFilterForm form = new HttpFilterForm();

            // The key is the text before the first space, and the content is everything after it,
            // so inner spaces survive: "cookie include    abc" yields key "cookie" and content
            // "include    abc".
            record = filterKeyList[i].split(" ");

            form.setFilterKey(record[0]);
            String filterConten = filterKeyList[i].substring(record[0].length() + 1);
            form.setFilterContent(filterConten);
            // Changes the session list in place and does not store it again. The change takes
            // effect because the session holds this same list object.
            deleteForm(sessionList, form);

        }
        responseResult("success");
        return;
    }

    /**
     * 将form中的一条用户记录在list删除
     * @param list
     * @param obj
     */
    private void deleteForm(List<HttpFilterForm> list, HttpFilterForm obj) {
    	// Removes through the iterator, so removal during the walk is allowed. Every matching item
    	// is removed, not just the first.
    	Iterator<HttpFilterForm> it = list.iterator();
    	while(it.hasNext()){
    		HttpFilterForm tmp = it.next();
    		if(isSameForm(tmp, obj)){
	    		it.remove();
	    	}
    	}
	}
    
    /**
     * 取消操作，清理session中的列表数据
     */
    public void cleanFilterKeyList(){
        // Setting the attribute to null removes it from the session under the servlet API, so the
        // next getSessionFilterKey returns null.
        setSessionFilterKey(null);
        responseResult("success");
    }

    /**
     * 新增过滤项时查看范围是否有重叠
     * @param filterKeyVlu
     * @param list
     * @param startRange
     * @param endRange
     * @return
     */
    private boolean isRangeExist(String filterKeyVlu, List<HttpFilterForm> list, int startRange, int endRange) {
        // Two closed ranges overlap when the new end ≥ the existing start and the existing end ≥
        // the new start. With existing 100~200, a new 150~300 gives 300≥100 and 200≥150, so it
        // overlaps; 201~300 fails 200≥201, so it does not. Existing content with more than two
        // parts is treated as an overlap.
        String filContent;
        String[] range;
        int srart;
        int end;

        for (HttpFilterForm filterFor : list) {

            if (filterKeyVlu.equals(filterFor.getFilterKey())) {
                filContent = filterFor.getFilterContent();
                range = filContent.split("~");
                srart = 0;
                end = 0;
                if (range.length == 1) {
                    srart = Integer.parseInt(range[0]);
                    end = srart;
                } else if (range.length == 2) {
                    srart = Integer.parseInt(range[0]);
                    end = Integer.parseInt(range[1]);
                } else {
                    return true;
                }
                if (endRange >= srart && end >= startRange) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 新增过滤项时查看范围是否有重叠
     * @param filterKeyVlu
     * @param list
     * @param startRange
     * @param endRange
     * @return
     */
    private boolean isIpIdRangeExist(String filterKeyVlu, List<HttpFilterForm> list, int startRange, int endRange) {
        // Same overlap rule, but stored content is split on "-". Content that splits into neither
        // one nor two parts keeps the range 0..0.
        String filContent;
        String[] range;
        int srart;
        int end;

        for (HttpFilterForm filterFor : list) {
            if (filterKeyVlu.equals(filterFor.getFilterKey())) {
                filContent = filterFor.getFilterContent();
                range = filContent.split("-");
                srart = 0;
                end = 0;
                if (range.length == 1) {
                    srart = Integer.parseInt(range[0]);
                    end = srart;
                } else if (range.length == 2) {
                    srart = Integer.parseInt(range[0]);
                    end = Integer.parseInt(range[1]);
                }
                if (endRange >= srart && end >= startRange) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 新增过滤项时查看IP范围是否有重叠
     * @param list
     * @param ipAddress
     * @return
     */
    private boolean isIpRangeExist(List<HttpFilterForm> list, String ipAddress) {
        // The new content must contain "/" and a numeric prefix. Both ends of every range go
        // through compressIP, so old and new addresses are compared in the same text form.
        String[] content = ipAddress.split("/");
        String[] ipRange = IPUtil.getSubnetRange(content[0], Integer.parseInt(content[1]));
        boolean isIpv4 = IPUtil.isIpv4(content[0]);

        ipRange[0] = IPUtil4Atic.compressIP(ipRange[0]);
        ipRange[1] = IPUtil4Atic.compressIP(ipRange[1]);

        for (HttpFilterForm filterFor : list) {
            // Only IP items take part, and a source-ip item can block a destination-ip item and
            // the reverse.
            if (!("source-ip".equals(filterFor.getFilterKey()) || "destination-ip".equals(filterFor.getFilterKey()))) {
                continue;
            }
            String existFilContent = filterFor.getFilterContent();

            String[] existContent = existFilContent.split("/");
            // Items of the other address family are skipped, so an IPv4 subnet is never compared
            // with an IPv6 one.
            if (IPUtil.isIpv4(existContent[0]) != isIpv4) {
                continue;
            }

            // A stored item with a mask becomes a two-element range. One without a mask is kept as
            // a single address. Any other form leaves the array empty, and neither check below
            // applies.
            String[] existIpRange = new String[0];
            if (existContent.length == 2) {
                existIpRange = IPUtil.getSubnetRange(existContent[0], Integer.parseInt(existContent[1]));
                existIpRange[0] = IPUtil4Atic.compressIP(existIpRange[0]);
                existIpRange[1] = IPUtil4Atic.compressIP(existIpRange[1]);

            } else if (existContent.length == 1) {
                existIpRange = existContent;
            }

            if (existIpRange.length == 1 && IPUtil.isInIpRange(ipRange, existIpRange[0])) {
                return true;
            }

            // The two ranges conflict when the new range contains the stored range's first
            // address, or the stored range contains the new range's first address. Checking both
            // directions catches a subnet nested inside another either way.
            if (existIpRange.length == 2 && (IPUtil.isInIpRange(ipRange, existIpRange[0]) || IPUtil.isInIpRange(existIpRange, ipRange[0]))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 查看列表是否已经存在过滤项
     * @param list
     * @param obj
     * @return
     */
    private boolean isFormExist(List<HttpFilterForm> list, HttpFilterForm obj) {
    	// Stops at the first exact key-and-content match.
    	Iterator<HttpFilterForm> it = list.iterator();
    	while(it.hasNext()){
    		HttpFilterForm tmp = it.next();
    		if(isSameForm(tmp, obj)){
    			return true;
    		}
    	}
		return false;
	}
    
    /**
     * 查看列表是否超过最多数目
     * @param list
     * @param filterKey
     * @return
     */
    private boolean isTooMuch(List<HttpFilterForm> list, String filterKey) {
    	// Counts items with the same key, case-sensitively. The test is count ≥ limit, so a limit
    	// of 5 allows five items and rejects the sixth.
    	int count = 0;
    	Iterator<HttpFilterForm> it = list.iterator();
    	while(it.hasNext()){
    		HttpFilterForm tmp = it.next();
    		if(tmp.getFilterKey().equals(filterKey)){
    		    count ++ ;
    		}
    	}
    	if (count >= FilterUtil.getNumber(filterKey)) {
    	    return true;
    	} else {
    	    return false;
    	}
    }

    /**
     * 两个过滤项是否相同
     * @param obj1
     * @param obj2
     * @return
     */
	private boolean isSameForm(HttpFilterForm obj1, HttpFilterForm obj2) {
    	// Plain case-sensitive string equality on key and content. No range or address
    	// normalization is done.
    	if(obj1.getFilterKey().equals(obj2.getFilterKey()) && 
    	           obj1.getFilterContent().equals(obj2.getFilterContent())){
    		return true;
    	}
		return false;
	}

    /**
     * 获取过滤项列表
     * @return
     */
    private List<HttpFilterForm> getSessionFilterKey(){
        // The attribute name includes the session id, as in setSessionFilterKey. The stored object
        // is cast to the item list type without a check.
        String sessionId = getSession().getId();
        return (List<HttpFilterForm>) getSession().getAttribute(SESSION_FILTER_KEY + sessionId);
    }
    
    /**
     * Converts the stored filter's items for editing, then makes that same list the session list.
     * Later edits therefore change filterForm's list object too.
     */
    private void initSessionFilterKey(){
        if(filterForm != null){
            List<HttpFilterForm> httpFilterForms = filterForm.getHttpFilterFormList();
            
            // 将过滤内容中的\x20还原为空格
            for (HttpFilterForm httpFilterForm : httpFilterForms) {
                String fString = httpFilterForm.getFilterContent();
                
                // The test looks at the content text, not the item key. Only contents containing
                // one of these words have each literal "\x20" sequence turned back into a space.
                if (fString.contains("cookie") || fString.contains("referer") 
                        || fString.contains("uri") 
                        || fString.contains("userAgent") 
                        || fString.contains("domain")) {
                    fString = fString.replaceAll ("\\\\x20", " ");
                    httpFilterForm.setFilterContent(fString);
                }
            }
            
            
            setSessionFilterKey(httpFilterForms);
        } else {
            setSessionFilterKey(null);
        }
    }
    
    /**
     * 将列表全部内容放到session
     */
    private void setSessionFilterKey(List<HttpFilterForm> list) {
        // Stores the reference as given. Passing null removes the attribute.
        String sessionId = getSession().getId();
        getSession().setAttribute(SESSION_FILTER_KEY + sessionId, list);
    }
    
    /**
     * 显示导入页面
     * @return
     */
    public String showImportFilter(){
        return SUCCESS;
    }
    /**
     * 设备类型LIST
     * @param isAdd 是否是用于创建 true：创建操作 false：查看或修改操作
     */
    private void initDeviceTypeList(boolean isAdd) {
        // Labels equal values. On create the first type is preselected; on edit, the filter's own
        // type is.
        filterDeviceTypeList = new ArrayList<LangPair>();
        filterDeviceTypeList.add(new LangPair("AntiDDoS", "AntiDDoS"));
        filterDeviceTypeList.add(new LangPair("AntiDDoS1820-N", "AntiDDoS1820-N"));
        filterDeviceTypeList.add(new LangPair("ALL", "ALL"));

        setDeviceTypeLabelAndValue(isAdd ? "AntiDDoS" : filterForm.getDeviceType());
    }
    
    /**
     * 设备类型LABEL VALUE
     * @param value 设备类型字符串
     */
    private void setDeviceTypeLabelAndValue(String value) {
        setFilterDeviceTypeLabel(value);
        setFilterDeviceTypeValue(value);
    }
    
    /**
     * 过滤器类型LIST
     * @param isAdd 是否是用于创建 true：创建操作 false：查看或修改操作
     */
    private void initFilterTypeList(boolean isAdd) {
        // Defaults to IP on create; on edit, the stored type is preselected even if it is not in
        // this list.
        filterTypeList = new ArrayList<LangPair>();
        filterTypeList.add(new LangPair("IP", "IP"));
        filterTypeList.add(new LangPair("TCP", "TCP"));
        filterTypeList.add(new LangPair("UDP", "UDP"));
        filterTypeList.add(new LangPair("ICMP", "ICMP"));
        filterTypeList.add(new LangPair("HTTP", "HTTP"));
        filterTypeList.add(new LangPair("DNS", "DNS"));
        filterTypeList.add(new LangPair("SIP", "SIP"));

        setTypeLabelAndValue(isAdd ? "IP" : filterForm.getFilterType());
    }

    /**
     * 过滤器类型LABEL VALUE
     * @param value 过滤器类型字符串
     */
    private void setTypeLabelAndValue(String value) {
        setFilterTypeLabel(value);
        setFilterTypeValue(value);
    }
    
    /**
     * 过滤器动作LIST
     * @param isAdd 是否是用于创建 true：创建操作 false：查看或修改操作
     */
    private void initFilterActionList(boolean isAdd) {
        // The values are action codes as strings, listed in display order rather than numeric
        // order. Code 3 is the default on create.
        filterActionList = new ArrayList<LangPair>();
        filterActionList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.filter.action.drop"), String.valueOf(3)));
        filterActionList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.filter.action.drop.black"), String.valueOf(4)));
        filterActionList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.filter.action.pass"), String.valueOf(1)));
        filterActionList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.filter.action.pass.white"), String.valueOf(2)));
        filterActionList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.filter.action.limit"), String.valueOf(5)));
        filterActionList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.filter.action.source.limit"), String.valueOf(7)));

        setActionLabelAndValue(isAdd ? Integer.valueOf(3) : filterForm.getFilterAction());
    }

    /**
     * 过滤器动作LABEL VALUE
     * @param value 过滤器动作编号
     */
    private void setActionLabelAndValue(Integer value) {
        // Switching on an Integer unboxes it, so a null stored action throws NullPointerException.
        // Code 6 gets a label here although the list above does not offer it. Any other code
        // leaves the label and value unchanged.
        switch (value) {
            case 1:
                setFilterActionLabel(getText("com.hs.vsm.secservice.ddos.filter.action.pass"));
                setFilterActionValue(String.valueOf(1));
                break;

            case 2:
                setFilterActionLabel(getText("com.hs.vsm.secservice.ddos.filter.action.pass.white"));
                setFilterActionValue(String.valueOf(2));
                break;

            case 3:
                setFilterActionLabel(getText("com.hs.vsm.secservice.ddos.filter.action.drop"));
                setFilterActionValue(String.valueOf(3));
                break;

            case 4:
                setFilterActionLabel(getText("com.hs.vsm.secservice.ddos.filter.action.drop.black"));
                setFilterActionValue(String.valueOf(4));
                break;

            case 5:
                setFilterActionLabel(getText("com.hs.vsm.secservice.ddos.filter.action.limit"));
                setFilterActionValue(String.valueOf(5));
                break;
                
            case 6:
                setFilterActionLabel(getText("com.hs.vsm.secservice.ddos.filter.action.source.ip"));
                setFilterActionValue(String.valueOf(6));
                break;

            case 7:
                setFilterActionLabel(getText("com.hs.vsm.secservice.ddos.filter.action.source.limit"));
                setFilterActionValue(String.valueOf(7));
                break;

            default:
                break;
        }
    }

    /**
     * 分片类型LIST
     */
    private void initFilterFragmentTypeList() {
        // "non" is preselected. The five values match the set that compareBeforeAdd accepts for
        // fragment.
        filterFragmentTypeList = new ArrayList<LangPair>();
        filterFragmentTypeList.add(new LangPair("non", "non"));
        filterFragmentTypeList.add(new LangPair("first", "first"));
        filterFragmentTypeList.add(new LangPair("middle", "middle"));
        filterFragmentTypeList.add(new LangPair("last", "last"));
        filterFragmentTypeList.add(new LangPair("donot", "donot"));

        setFilterFragmentTypeValue("non");
        setFilterFragmentTypeLabel("non");
    }

    /**
     * 操作码LIST->HTTP_OPCODE_LIST
     */
    private void initFilterHttpOpcodeList() {
        // "get" is preselected. The eight methods are exactly those compareBeforeAdd accepts for
        // opcode.
        filterHttpOpcodeList = new ArrayList<LangPair>();
        filterHttpOpcodeList.add(new LangPair("get", "get"));
        filterHttpOpcodeList.add(new LangPair("post", "post"));
        filterHttpOpcodeList.add(new LangPair("put", "put"));
        filterHttpOpcodeList.add(new LangPair("head", "head"));
        filterHttpOpcodeList.add(new LangPair("delete", "delete"));
        filterHttpOpcodeList.add(new LangPair("options", "options"));
        filterHttpOpcodeList.add(new LangPair("trace", "trace"));
        filterHttpOpcodeList.add(new LangPair("connect", "connect"));

        setFilterHttpOpcodeValue("get");
        setFilterHttpOpcodeLabel("get");
    }
    
    /**
     * 操作码LIST->DNS_OPCODE_LIST
     */
    private void initFilterDnsOpcodeList() {
        // "query" is preselected. The two values match the qr check in compareBeforeAdd.
        filterDnsOpcodeList = new ArrayList<LangPair>();
        filterDnsOpcodeList.add(new LangPair("query", "query"));
        filterDnsOpcodeList.add(new LangPair("reply", "reply"));

        setFilterDnsOpcodeValue("query");
        setFilterDnsOpcodeLabel("query");
    }
    
    /**
     * http动作LIST
     */
    private void initFilterRadioList() {
        // Include and equal, with keys 1 and 2. These are the two modes that compareBeforeAdd
        // accepts for caller, callee and domain.
        filterRadioList = new ArrayList<RadioGroupVO>();

        RadioGroupVO vo;

        vo = new RadioGroupVO();
        vo.setLabel("include");
        vo.setKey(1);
        filterRadioList.add(vo);

        vo = new RadioGroupVO();
        vo.setLabel("equal");
        vo.setKey(2);
        filterRadioList.add(vo);
    }

    /**
     * http动作LIST
     */
    private void initFilterRadioListOnlyInclude() {
        // Include only. This matches the HTTP text keys, which compareBeforeAdd limits to
        // "include".
        filterRadioListOnlyInclude = new ArrayList<RadioGroupVO>();

        RadioGroupVO vo;

        vo = new RadioGroupVO();
        vo.setLabel("include");
        vo.setKey(1);
        filterRadioListOnlyInclude.add(vo);
    }

    /**
     * 获取某类型下的过滤项列表
     */
    public void getFilterKeyList() {
        // 判断filterType的映射关系
    	if (null == filterType || null == deviceType) {
    		// Writes an array of [label, value] pairs for the chosen device and filter type, using
    		// single quotes. A missing input or an unrecognized combination sends no response.
    		// Keys listed here must match the names that compareBeforeAdd and saveFilterKey test.
    		return;
    	}
        // The first device type offers the widest set, address, header and application keys. The
        // second offers flow keys. "ALL" offers a short common set. The match is exact and
        // case-sensitive here, whereas getZonePolicyByDeviceType matches "ALL" ignoring case.
        if (deviceType.equals("AntiDDoS")) {
            if (filterType.equals("IP")) {
            	responseResult("[['source-ip','source-ip'],"
                		+ "['destination-ip','destination-ip'],"
                		+ "['packet-length','packet-length'],"
                		+ "['identification','identification'],"
                		+ "['ttl','ttl'],"
                		+ "['fingerprint','fingerprint'],"
                		+ "['protocol','protocol'],"
                		+ "['dscp','dscp'],"
                		+ "['fragment','fragment']]");
            } else if (filterType.equals("TCP")) {
            	responseResult("[['source-ip','source-ip'],"
                		+ "['destination-ip','destination-ip'],"
                		+ "['packet-length','packet-length'],"
                		+ "['identification','identification'],"
                		+ "['ttl','ttl'],"
                		+ "['fingerprint','fingerprint'],"
                		+ "['dscp','dscp'],"
                		+ "['fragment','fragment'],"
                		+ "['tcp-flag','tcp-flag'],"
                		+ "['destination-port','destination-port'],"
                		+ "['source-port','source-port']]");
            } else if (filterType.equals("UDP")) {
            	responseResult("[['source-ip','source-ip'],"
                		+ "['destination-ip','destination-ip'],"
                		+ "['packet-length','packet-length'],"
                		+ "['ttl','ttl'],"
                		+ "['identification','identification'],"
                		+ "['fingerprint','fingerprint'],"
                		+ "['dscp','dscp'],"
                		+ "['fragment','fragment'],"
                		+ "['destination-port','destination-port'],"
                		+ "['source-port','source-port']]");
            } else if (filterType.equals("ICMP")) {
            	responseResult("[['source-ip','source-ip'],"
                		+ "['destination-ip','destination-ip'],"
                		+ "['packet-length','packet-length'],"                		
                		+ "['ttl','ttl'],"
                		+ "['identification','identification'],"
                		+ "['fingerprint','fingerprint'],"
                		+ "['dscp','dscp'],"
                		+ "['fragment','fragment']]");
            } else if (filterType.equals("HTTP")) {
            	responseResult("[['source-ip','source-ip'],"
                		+ "['destination-ip','destination-ip'],"
                		+ "['packet-length','packet-length'],"
                		+ "['ttl','ttl'],"
                		+ "['identification','identification'],"
                		+ "['fingerprint','fingerprint'],"
                		+ "['dscp','dscp'],"
                		+ "['fragment','fragment'],"
                		+ "['tcp-flag','tcp-flag'],"
                		+ "['source-port','source-port'],"
                		+ "['opcode','opcode'],"
                		+ "['cookie','cookie'],"
                		+ "['host','host'],"
                		+ "['referer','referer'],"
                		+ "['uri','uri'],"
                		+ "['user-agent','user-agent']]");
            } else if (filterType.equals("DNS")) {
            	responseResult("[['source-ip','source-ip'],"
                		+ "['destination-ip','destination-ip'],"
                		+ "['packet-length','packet-length'],"
                		+ "['ttl','ttl'],"
                		+ "['identification','identification'],"
                		+ "['fingerprint','fingerprint'],"
                		+ "['dscp','dscp'],"
                		+ "['fragment','fragment'],"
                		+ "['source-port','source-port'],"
                		+ "['domain','domain'],"
                		+ "['qr','qr'],"
                		+ "['type','type']]");
            } else if (filterType.equals("SIP")) {
            	responseResult("[['source-ip','source-ip'],"
                		+ "['destination-ip','destination-ip'],"
                		+ "['packet-length','packet-length'],"
                		+ "['ttl','ttl'],"
                		+ "['identification','identification'],"
                		+ "['fingerprint','fingerprint'],"
                		+ "['dscp','dscp'],"
                		+ "['fragment','fragment'],"
                		+ "['source-port','source-port'],"
                		+ "['caller','caller'],"
                		+ "['callee','callee']]");
            }
        } else if (deviceType.equals("AntiDDoS1820-N")) {
            if (filterType.equals("IP")) {
                responseResult("[['protocol','protocol'],['dscp','dscp'],"
                		+ "['flow-average-octets','flow-average-octets'],"
                		+ "['flow-packets','flow-packets'],"
                		+ "['flow-octets','flow-octets']]");
            } else if (filterType.equals("TCP")) {
                responseResult("[['dscp','dscp'],['tcp-flag','tcp-flag'],"
                        + "['destination-port','destination-port'],"
                        + "['source-port','source-port'],"
                        + "['flow-average-octets','flow-average-octets'],"
                		+ "['flow-packets','flow-packets'],"
                		+ "['flow-octets','flow-octets']]");
            } else if (filterType.equals("UDP")) {
                responseResult("[['dscp','dscp'],"
                        + "['destination-port','destination-port'],"
                        + "['source-port','source-port'],"
                        + "['flow-average-octets','flow-average-octets'],"
                		+ "['flow-packets','flow-packets'],"
                		+ "['flow-octets','flow-octets']]");
            } else if (filterType.equals("ICMP")) {
                responseResult("[['dscp','dscp'],"
                		+ "['flow-average-octets','flow-average-octets'],"
                		+ "['flow-packets','flow-packets'],"
                		+ "['flow-octets','flow-octets']]");
            } else if (filterType.equals("HTTP")) {
                responseResult("[['dscp','dscp'],"
                        + "['tcp-flag','tcp-flag'],"
                        + "['source-port','source-port'],"
                        + "['flow-average-octets','flow-average-octets'],"
                		+ "['flow-packets','flow-packets'],"
                		+ "['flow-octets','flow-octets']]");
            } else if (filterType.equals("DNS")) {
                responseResult("[['dscp','dscp'],"
                        + "['source-port','source-port'],"
                        + "['flow-average-octets','flow-average-octets'],"
                		+ "['flow-packets','flow-packets'],"
                		+ "['flow-octets','flow-octets']]");
            } else if (filterType.equals("SIP")) {
                responseResult("[['dscp','dscp'],['source-port','source-port'],"
                        + "['flow-average-octets','flow-average-octets'],"
                		+ "['flow-packets','flow-packets'],"
                		+ "['flow-octets','flow-octets']]");
            }
        }else if (deviceType.equals("ALL")) {
            if (filterType.equals("IP")) {
                responseResult("[['protocol','protocol'],"
                        + "['dscp','dscp'],"
                        + "['packet-length','packet-length']]");
            } else if (filterType.equals("TCP")) {
                responseResult("[['dscp','dscp'],"
                		+ "['tcp-flag','tcp-flag'],"
                        + "['packet-length','packet-length'],"
                        + "['destination-port','destination-port'],"
                        + "['source-port','source-port']]");
            } else if (filterType.equals("UDP")) {
                responseResult("[['dscp','dscp'],"
                        + "['packet-length','packet-length'],"
                        + "['destination-port','destination-port'],"
                        + "['source-port','source-port']]");
            } else if (filterType.equals("ICMP")) {
                responseResult("[['dscp','dscp'],"
                        + "['packet-length','packet-length']]");
            } else if (filterType.equals("HTTP")) {
                responseResult("[['dscp','dscp'],"
                        + "['tcp-flag','tcp-flag'],"
                        + "['source-port','source-port'],"
                        + "['packet-length','packet-length']]");
            } else if (filterType.equals("DNS")) {
                responseResult("[['dscp','dscp'],"
                        + "['source-port','source-port'],"
                        + "['packet-length','packet-length']]");
            } else if (filterType.equals("SIP")) {
                responseResult("[['dscp','dscp'],['source-port','source-port'],"
                        + "['packet-length','packet-length']]");
            }
        }
    }
    
    /**
     * 过滤项LIST
     */
    private void initFilterKeyActionList() {
        // Include and exclude options for an item's match mode.
        filterKeyActionList = new ArrayList<LangPair>();
        filterKeyActionList.add(new LangPair("include", "include"));
        filterKeyActionList.add(new LangPair("exclude", "exclude"));
    }
    
    /**
     * 查询所有分区
     * @return
     */
    public String queryAllZone(){
    	// zoneInfoList holds every zone, unfiltered. The paged policy list below is what gets
    	// filtered by user, name, deploy state, exclusions and device type.
    	IZoneService service = ZoneReferUtil.getZoneService();
    	zoneInfoList = service.getAll();
    	
    	IZonePolicyApplyService zonePolicyService = ZoneReferUtil.getZonePolicyService();
    	
        Map<String, String> queryMap = new HashMap<String, String>();
        // A missing "currentUser" fails at getUserID. The name filter is trimmed before it is
        // sent.
        User user = (User) getSession().getAttribute("currentUser");
        if (null != zoneName) {
            queryMap.put("zoneName", zoneName.trim());
        }
        queryMap.put("adminId", String.valueOf(user.getUserID()));
        queryMap.put("isAdmin", user.getIsAdmin());
        queryMap.put("filterZoneDeployState", "SUCCESS");

        // The request's zoneId is replaced by the value checkAllZoneIds stored in the session, and
        // a non-empty value becomes the "exclude" entry of the query.
        zoneId = (String) getSession().getAttribute("filterZoneIds");
        if (null != zoneId && !zoneId.isEmpty()) {
            queryMap.put("exclude", zoneId);
        }
        
        // total is taken from the unfiltered count, so after the device-type filter below a page
        // can show fewer rows than total suggests.
        Paging page = zonePolicyService.queryByPage(queryMap, start, pageSize);
        List<ZonePolicyApplyForm> tempZonePolicyFormList = page.getData();
        this.total = page.getCount();
		
        List<ZonePolicyApplyForm> zPolicyList = null;
        // 根据设备类型筛选所需分区
        if(null != tempZonePolicyFormList) {
			zPolicyList = getZonePolicyByDeviceType(tempZonePolicyFormList);
		} else {
			log.error("tempZonePolicyFormList is null");
		}
        // The list shown is never null: it is empty when the page or the filter yields nothing.
        this.zonePolicyFormList = new ArrayList<>();
        if(null != zPolicyList && !zPolicyList.isEmpty()) {
            this.zonePolicyFormList = zPolicyList;
        }
        
    	// 对设备下发策略处理
    	dealZonePolicyNe();
    	
    	return SUCCESS;
  
    }
    
    /**
     * 根据设备类型筛选所需分区
     * @param zonePolicyFormLis
     * @return
     */
    private List<ZonePolicyApplyForm> getZonePolicyByDeviceType(List<ZonePolicyApplyForm> zonePolicyFormLis) {
		// Without a session user this throws LegoSecurityException rather than returning an empty
		// list.
		User currentUser = (User) getSession().getAttribute("currentUser");
		if (currentUser == null) {
			throw new LegoSecurityException(206L);
		}
		List<ZonePolicyApplyForm> zList = new ArrayList<ZonePolicyApplyForm>();
		IZoneDeviceService zoneDeviceService = ZoneReferUtil.getZoneDeviceService();

        // 查询AntiDDOS设备信息
		if (null == deviceType) {
			return zList;
		}
		// A zone is kept if any of its devices is one of the user's devices with type 1. The
		// labelled continue moves on to the next zone, so each zone is added once. The zone-device
		// lookup runs once per zone on the page.
		if (deviceType.equals("AntiDDoS")) {
	        List<AticDevice> aticDeviceList = null;
	        aticDeviceList = aticDeviceService.getAntiDDoSDevice(currentUser.getUserID());
	        antiDdosZones:
	        for (ZonePolicyApplyForm zonePolicyForm : zonePolicyFormLis) {
		        List<Long> deviceIdList = zoneDeviceService.getDeviceIdsByZoneId(zonePolicyForm.getZoneId());
		        for (Long deviceId : deviceIdList) {
		            for (AticDevice aticDevice : aticDeviceList) {
		                if (null != aticDevice && aticDevice.getMoId() == deviceId.longValue() 
		                        && aticDevice.getDeviceType() == 1) {
		                    zList.add(zonePolicyForm);
		                    continue antiDdosZones;
		                }
		            }
		        }
                
            }
	    // 查询ANTIDDOS-N设备信息 集群管理服务器，集群成员，单机均查询   
		} else if (deviceType.equals("AntiDDoS1820-N")) {
	        // Same rule, but the user's cluster and member devices are matched on type 8 or 9.
	        List<AticDevice> aticDeviceList = aticDeviceService.getClusterAndNfa(currentUser.getUserID());
	        antiDdosNZones:
	        for (ZonePolicyApplyForm zonePolicyForm : zonePolicyFormLis) {
	            List<Long> deviceIdList = zoneDeviceService.getDeviceIdsByZoneId(zonePolicyForm.getZoneId());
	            for (Long deviceId : deviceIdList) {
	                for (AticDevice aticDevice : aticDeviceList) {
	                    if (null != aticDevice && aticDevice.getMoId() == deviceId.longValue() 
	                            && (aticDevice.getDeviceType() == 8 
	                            || aticDevice.getDeviceType() == 9)) {
	                        zList.add(zonePolicyForm);
	                        continue antiDdosNZones;
	                    }
	                }
	            }
	           
	        }
		} else if (deviceType.equalsIgnoreCase("ALL")) {
			// Any of the user's devices qualifies, whatever its type. Boolean.valueOf treats only
			// "true", ignoring case, as admin. An unrecognized device type falls past every branch
			// and returns the empty list.
			List<AticDevice> aticDeviceList = null;
			aticDeviceList = aticDeviceService.getAllDevice(currentUser.getUserID(),Boolean.valueOf(currentUser.getIsAdmin()));
			allZones:
			for (ZonePolicyApplyForm zonePolicyForm : zonePolicyFormLis) {
				List<Long> deviceIdList = zoneDeviceService.getDeviceIdsByZoneId(zonePolicyForm.getZoneId());
				for (Long deviceId : deviceIdList) {
					for (AticDevice aticDevice : aticDeviceList) {
						if (null != aticDevice && aticDevice.getMoId() == deviceId.longValue()) {
							zList.add(zonePolicyForm);
							continue allZones;
						}
					}
				}
				
			}
			
			
		} 
		return zList;
	}
    
    /**
     * 对设备下发策略处理
     * 存在AntiDDos1820N为“N” 否则为“X”
     */
    private void dealZonePolicyNe() {
    	// For each zone, lists its devices that appear in the user's device list, each name
    	// followed by "N" or "X" and joined by ";". Devices outside that list are left out.
    	if(null != zonePolicyFormList) {
    		ICommonUtilService commonUtilService = ZoneReferUtil.getCommonUtilService();
    		List<AticDevice> securityNEList = null;
    		User currentUser = (User) ServletActionContext.getRequest().getSession().getAttribute("currentUser");
    		securityNEList = aticDeviceService.getAllDevice(currentUser.getUserID(),"true".equalsIgnoreCase(currentUser.getIsAdmin()));

    		for(ZonePolicyApplyForm zonePolicyForm : zonePolicyFormList) {
				List<ZoneDeviceForm> zoneDevices = zonePolicyForm.getZoneDeviceForms();
				StringBuffer deviceNameBuffer = new StringBuffer();
				for(ZoneDeviceForm zoneDeviceForm : zoneDevices) {
					for(AticDevice securityNE : securityNEList) {
						if(null != securityNE && securityNE.getMoId() == zoneDeviceForm.getDeviceId().longValue()) {
							// DDoS version "4", or type 8 or 9, gives "N". Any other match gives
							// "X". For zone devices a (type 8) and b (another type, another
							// version), the result is "aN;bX".
							if ("4".equals(commonUtilService.getDDoSVersion(securityNE))
									|| securityNE.getDeviceType() == 8
									|| securityNE.getDeviceType() == 9) {
								String deviceName = securityNE.getName();
								deviceNameBuffer.append(deviceName + "N" + ";");
								break;
							} else {
								String deviceName = securityNE.getName();
								deviceNameBuffer.append(deviceName + "X" + ";");
								break;
							}
						}
					}
				}
				// Removes only the final separator. A zone with no matched devices gets the empty
				// string.
				if(deviceNameBuffer.toString().endsWith(";")) {
					deviceNameBuffer.deleteCharAt(deviceNameBuffer.lastIndexOf(";"));
				}
				zonePolicyForm.setDeviceNames(deviceNameBuffer.toString());
			}
    	}
    }

    public List<RadioGroupVO> getHttpFilterActionList() {
        return httpFilterActionList;
    }

    public void setHttpFilterActionList(List<RadioGroupVO> httpFilterActionList) {
        this.httpFilterActionList = httpFilterActionList;
    }

    public Integer getHttpFilterAction() {
        return httpFilterAction;
    }

    public void setHttpFilterAction(Integer httpFilterAction) {
        this.httpFilterAction = httpFilterAction;
    }

    public List<LangPair> getFilterTypeList() {
        return filterTypeList;
    }

    public void setFilterTypeList(List<LangPair> filterTypeList) {
        this.filterTypeList = filterTypeList;
    }

    public String getFilterTypeValue() {
        return filterTypeValue;
    }

    public void setFilterTypeValue(String filterTypeValue) {
        this.filterTypeValue = filterTypeValue;
    }

    public String getFilterTypeLabel() {
        return filterTypeLabel;
    }

    public void setFilterTypeLabel(String filterTypeLabel) {
        this.filterTypeLabel = filterTypeLabel;
    }
    
    public FilterForm getFilterForm() {
        return filterForm;
    }

    public void setFilterForm(FilterForm filterForm) {
        this.filterForm = filterForm;
    }
    
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<HttpFilterForm> getHttpFilterFormList() {
        return httpFilterFormList;
    }

    public void setHttpFilterFormList(List<HttpFilterForm> httpFilterFormList) {
        this.httpFilterFormList = httpFilterFormList;
    }

    public String getFilterKeyValue() {
        return filterKeyValue;
    }

    public void setFilterKeyValue(String filterKeyValue) {
        this.filterKeyValue = filterKeyValue;
    }

    public List<LangPair> getFilterKeyActionList() {
        return filterKeyActionList;
    }

    public void setFilterKeyActionList(List<LangPair> filterKeyActionList) {
        this.filterKeyActionList = filterKeyActionList;
    }

    public List<ZoneInfoForm> getZoneInfoList() {
        return zoneInfoList;
    }

    public void setZoneInfoList(List<ZoneInfoForm> zoneInfoList) {
        this.zoneInfoList = zoneInfoList;
    }

    public List<ZonePolicyApplyForm> getZonePolicyFormList() {
        return zonePolicyFormList;
    }

    public void setZonePolicyFormList(List<ZonePolicyApplyForm> zonePolicyFormList) {
        this.zonePolicyFormList = zonePolicyFormList;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public List<LangPair> getFilterActionList() {
        return filterActionList;
    }

    public void setFilterActionList(List<LangPair> filterActionList) {
        this.filterActionList = filterActionList;
    }

    public String getFilterActionValue() {
        return filterActionValue;
    }

    public void setFilterActionValue(String filterActionValue) {
        this.filterActionValue = filterActionValue;
    }

    public String getFilterActionLabel() {
        return filterActionLabel;
    }

    public void setFilterActionLabel(String filterActionLabel) {
        this.filterActionLabel = filterActionLabel;
    }

    public String getFilterType() {
        return filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public List<LangPair> getFilterFragmentTypeList() {
        return filterFragmentTypeList;
    }

    public void setFilterFragmentTypeList(List<LangPair> filterFragmentTypeList) {
        this.filterFragmentTypeList = filterFragmentTypeList;
    }

    public String getFilterFragmentTypeValue() {
        return filterFragmentTypeValue;
    }

    public void setFilterFragmentTypeValue(String filterFragmentTypeValue) {
        this.filterFragmentTypeValue = filterFragmentTypeValue;
    }

    public String getFilterFragmentTypeLabel() {
        return filterFragmentTypeLabel;
    }

    public void setFilterFragmentTypeLabel(String filterFragmentTypeLabel) {
        this.filterFragmentTypeLabel = filterFragmentTypeLabel;
    }

    public List<LangPair> getFilterHttpOpcodeList() {
        return filterHttpOpcodeList;
    }

    public void setFilterHttpOpcodeList(List<LangPair> filterHttpOpcodeList) {
        this.filterHttpOpcodeList = filterHttpOpcodeList;
    }

    public String getFilterHttpOpcodeValue() {
        return filterHttpOpcodeValue;
    }

    public void setFilterHttpOpcodeValue(String filterHttpOpcodeValue) {
        this.filterHttpOpcodeValue = filterHttpOpcodeValue;
    }

    public String getFilterHttpOpcodeLabel() {
        return filterHttpOpcodeLabel;
    }

    public void setFilterHttpOpcodeLabel(String filterHttpOpcodeLabel) {
        this.filterHttpOpcodeLabel = filterHttpOpcodeLabel;
    }

    public List<LangPair> getFilterDnsOpcodeList() {
        return filterDnsOpcodeList;
    }

    public void setFilterDnsOpcodeList(List<LangPair> filterDnsOpcodeList) {
        this.filterDnsOpcodeList = filterDnsOpcodeList;
    }

    public String getFilterDnsOpcodeValue() {
        return filterDnsOpcodeValue;
    }

    public void setFilterDnsOpcodeValue(String filterDnsOpcodeValue) {
        this.filterDnsOpcodeValue = filterDnsOpcodeValue;
    }

    public String getFilterDnsOpcodeLabel() {
        return filterDnsOpcodeLabel;
    }

    public void setFilterDnsOpcodeLabel(String filterDnsOpcodeLabel) {
        this.filterDnsOpcodeLabel = filterDnsOpcodeLabel;
    }

    public List<RadioGroupVO> getFilterRadioList() {
        return filterRadioList;
    }

    public void setFilterRadioList(List<RadioGroupVO> filterRadioList) {
        this.filterRadioList = filterRadioList;
    }

    public String getFilterAttackTypeValue() {
        return filterAttackTypeValue;
    }

    public void setFilterAttackTypeValue(String filterAttackTypeValue) {
        this.filterAttackTypeValue = filterAttackTypeValue;
    }

    public String getFilterAttackTypeLabel() {
        return filterAttackTypeLabel;
    }

    public void setFilterAttackTypeLabel(String filterAttackTypeLabel) {
        this.filterAttackTypeLabel = filterAttackTypeLabel;
    }

    public int getFilterId() {
        return filterId;
    }

    public void setFilterId(int filterId) {
        this.filterId = filterId;
    }

    public List<RadioGroupVO> getFilterRadioListOnlyInclude() {
        return filterRadioListOnlyInclude;
    }

    public void setFilterRadioListOnlyInclude(List<RadioGroupVO> filterRadioListOnlyInclude) {
        this.filterRadioListOnlyInclude = filterRadioListOnlyInclude;
    }

    public String getFilterKeyVlue() {
        return filterKeyVlue;
    }

    public void setFilterKeyVlue(String filterKeyVlue) {
        this.filterKeyVlue = filterKeyVlue;
    }

    public String getFilterContent() {
        return filterContent;
    }

    public void setFilterContent(String filterContent) {
        this.filterContent = filterContent;
    }

    public HttpFilterForm getFilterListkeyForm() {
        return filterListkeyForm;
    }

    public void setFilterListkeyForm(HttpFilterForm filterListkeyForm) {
        this.filterListkeyForm = filterListkeyForm;
    }

    public void setFilterKeyList(String[] filterKeyList) {
        if(null != filterKeyList){
            // Cloning keeps later changes to the caller's array out of the stored selection.
            this.filterKeyList = filterKeyList.clone();
        } else {
            this.filterKeyList = null;
        }
    }

    public List<HttpFilterForm> getFilterListKeyFormList() {
        return filterListKeyFormList;
    }

    public void setFilterListKeyFormList(List<HttpFilterForm> filterListKeyFormList) {
        this.filterListKeyFormList = filterListKeyFormList;
    }

    public Integer getFilterIdValue() {
        return filterIdValue;
    }

    public void setFilterIdValue(Integer filterIdValue) {
        this.filterIdValue = filterIdValue;
    }

    public List<LangPair> getFilterDeviceTypeList() {
        return filterDeviceTypeList;
    }

    public void setFilterDeviceTypeList(List<LangPair> filterDeviceTypeList) {
        this.filterDeviceTypeList = filterDeviceTypeList;
    }

    public String getFilterDeviceTypeValue() {
        return filterDeviceTypeValue;
    }

    public void setFilterDeviceTypeValue(String filterDeviceTypeValue) {
        this.filterDeviceTypeValue = filterDeviceTypeValue;
    }

    public String getFilterDeviceTypeLabel() {
        return filterDeviceTypeLabel;
    }

    public void setFilterDeviceTypeLabel(String filterDeviceTypeLabel) {
        this.filterDeviceTypeLabel = filterDeviceTypeLabel;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public IFilterService getFilterService() {
        return filterService;
    }

    public void setFilterService(IFilterService filterService) {
        this.filterService = filterService;
    }
    public List<AticDevice> getDeviceList() {
        return deviceList;
    }
    
    public String getWhichPage() {
        return whichPage;
    }

    public void setWhichPage(String whichPage) {
        this.whichPage = whichPage;
    }

    public void setDeviceList(List<AticDevice> deviceList) {
        this.deviceList = deviceList;
    }

    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    public IFilterDeviceZoneStatusService getFilterDeviceZoneStatusService() {
        return filterDeviceZoneStatusService;
    }

    public void setFilterDeviceZoneStatusService(IFilterDeviceZoneStatusService filterDeviceZoneStatusService) {
        this.filterDeviceZoneStatusService = filterDeviceZoneStatusService;
    }

    /**
     * Empty or blank names pass, since they mean no name filter. "null" in any case is rejected.
     * The regex runs on the untrimmed text, so " abc" fails on its space.
     */
    public boolean validateZoneName() {
        if (null == zoneName || "".equals(zoneName.trim())) {
            return true;
        }
        if (zoneName.trim().equalsIgnoreCase("null")) {
            return false;
        }
        
        // Inside the bracket class each "|" is a literal character, so "|" itself is allowed
        // alongside word characters, the CJK range and the listed symbols. "zone_1" passes; "zone
        // 1" fails.
        String regexName = "^(?!null$)[\\w|\u4e00-\u9fa5|\\-|!|@|#|$|^|.|+|}|{]*$";
        if (zoneName.matches(regexName)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Rejects a null or empty selection. Each entry needs a space to split off its key. Free-text
     * keys skip the character check; every other entry is matched whole against the class below.
     */
    public boolean validateFilterKeyList() {

        if (filterKeyList == null || filterKeyList.length == 0) {
            return false;
        }

        // Whitespace, "|", backslash and the listed symbols are allowed. "source-port 80~90"
        // passes and "ttl 5%" fails, because "%" is not in the class.
        String filterListRegex = "^[\\w|\\s|\u4e00-\u9fa5|=|\\-|/|_|!|&|;|@|#|$|~|*|^|:|,|.|+|}|{|\\\\]*$";
        String key = "";
        
        for (String str : filterKeyList) {
            int index = str.indexOf(" ");
            if (index > -1) {
                key = str.substring(0, index);
            } else {
                return false;
            }
            // 自由文本类过滤项不做字符校验
            if ("fingerprint".equals(key) || "cookie".equals(key) || "host".equals(key) || "referer".equals(key)
                    || "uri".equals(key) || "user-agent".equals(key) || "domain".equals(key) || "caller".equals(key)
                    || "callee".equals(key)) {
                
                continue;
            }
            if (!str.matches(filterListRegex)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Blank means no exclusion and passes. Otherwise the value must be at most 10000
     * comma-separated ids, each a long ≥ 1. "3,7" passes; "3,,7" fails on the empty part; "0"
     * fails. "3,7," passes because split drops the trailing empty part.
     */
    public boolean validateZoneId() {
        if (StringUtils.isBlank(zoneId)) {
            return true;
        }

        String[] ids = zoneId.split(",");

        if (ids.length > 10000) {
            return false;
        }

        for (int i = 0; i < ids.length; i++) {
            long tmpId = 0;
            try {
                tmpId = Long.parseLong(ids[i]);
            } catch (NumberFormatException e) {

                return false;

            }
            if (tmpId < 1) {
                return false;
            }

        }
        return true;
    }
}
