/*
 * Lets a user list the devices linked to one collector, list or search the devices that no
 * collector has yet, and link or unlink devices in batches. Device records come from
 * getAllDeviceNeedCollect, which scopes them by the session user. They are then filtered by
 * collector links from collectorDeviceService, turned into VoNE rows, optionally sorted by
 * sortField and sortType, and cut to one page by pageElements and page. addDeviceAccess and
 * batchDelDevAccess parse devList, a JSON array of objects with modId and name, and run
 * BisUtil.checkUserSecurity on the device ids plus colId before calling the service. They then
 * write an operation log and pass the batch result to bathResult. Request values such as colId,
 * devName, ipAddress and devList reach the action through its setters, and the validate methods
 * check devList, devName and ipAddress.
 */
package com.huawei.atic.collector.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.collector.util.BeanComparator;
import com.huawei.atic.collector.util.JsonUtils;
import com.huawei.atic.collector.vo.VoNE;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.opensymphony.xwork2.ActionContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;

/**
 * 防火墙设备操作.
 */
public class SysDeviceAccessAction extends ElogBaseAction {
    
    /**
     * NAME_LENGTH_32.
     */
    public static final int NAME_LENGTH_32 = 32;
    /**
     * 序列化ID.
     */
    private static final long serialVersionUID = 1L;
    /** logger instance. */
    private static Log log4j = LogFactory.getInstance(Module.ATIC_CBB_SECNE);
    
    /** ATIC_DEVICE_ACCESS_LIST. */
    private static final String ATIC_DEVICE_ACCESS_LIST = "atic_device_access";
    
    /** ATIC_DEVICE_ACCESS_SELECT. */
    private static final String ATIC_DEVICE_ACCESS_SELECT = "select_device_access";
    
    /** sortField. */
    private String sortField;
    
    /** sortType. */
    private String sortType;
    
    /**
     * 采集器ID.
     */
    private Long colId;
    
    /**
     * 采集器类型.
     */
    private int colType;
    
    /** devName. */
    private String devName;
    
    /**
     * Search text for queryByKey; it is matched as a plain substring of each device IP, so a
     * partial address such as "10.1" is allowed.
     */
    private String ipAddress;
    
    /** devList. */
    private String devList;
    
    /** devAccesList. */
    private transient List<VoNE> devAccesList;
    
    /**
     * Page of devices linked to no collector, filled by showUnAccessDevice and queryByKey;
     * queryByKey leaves it untouched when nothing matches.
     */
    private List<VoNE> filterDevAccesList;
    
    /**
     * Replaced by the lookup in initDevAccessList; a missing collector makes that method throw
     * instead of storing null.
     */
    private CollectorInfo collInfo = new CollectorInfo();
    
    /** aticDeviceService。 */
    private IAticDeviceService aticDeviceService;
    
    /**
     * Used only by initDevAccessList to confirm that the collector exists.
     */
    private ICollectorService collectorService = null;
    
    /** collectorDeviceService。 */
    private ICollectorDeviceService collectorDeviceService;
    
    /**
     * get fw device.
     * @return list所有防火墙设备
     */
    private List<AticDevice> getAllDeviceNeedCollect() {
        // Starts as an empty list so that callers, which iterate without a null check, get an
        // empty result when aticDeviceService is not set.
        List<AticDevice> allDevice =  new ArrayList<AticDevice>();
        if (null != aticDeviceService) {
            // The current user is read from the servlet request's session attribute "currentUser"
            // through the xwork ActionContext, so this only works on a thread that is serving a
            // request.
            ActionContext ctx = ActionContext.getContext();       
            HttpServletRequest request = (HttpServletRequest) ctx.get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
            User currentUser = (User) request.getSession().getAttribute("currentUser");
            // The admin flag is a string compared case-insensitively to "true"; admins get
            // unscoped device lists, and everyone else gets lists filtered by their user id.
            Boolean isAdmin = currentUser.getIsAdmin().equalsIgnoreCase("true");    
            long userId = currentUser.getUserID(); 
            if (isAdmin) {
                // Each device's status is filled by a separate getStatusByMoid call, so the number
                // of service calls grows with the device count.
                allDevice = aticDeviceService.getAntiDDoSDevice();
                long moid = 0;
                for (AticDevice aticDevice : allDevice) {
                    moid = aticDevice.getMoId();
                    int statuts = aticDeviceService.getStatusByMoid(moid);
                    aticDevice.setStatus(statuts);
                }
                // Cluster and NFA devices are appended to the list returned above, so that list
                // must be modifiable or add throws.
                List<AticDevice> nfa2000VList = aticDeviceService.getClusterAndNfa();
                if (null != nfa2000VList && !nfa2000VList.isEmpty()) {
                    for (AticDevice aticDeviceNFA : nfa2000VList) {
                        int statuts = aticDeviceService.getStatusByMoid(aticDeviceNFA.getMoId());
                        aticDeviceNFA.setStatus(statuts);
                        allDevice.add(aticDeviceNFA);
                    }
                }
            } else {
                // Same two-step build as the admin branch, but both service calls are scoped by
                // userId.
                allDevice = aticDeviceService.getAntiDDoSDevice(userId);
                long moid = 0;
                for (AticDevice aticDevice: allDevice) {
                    moid = aticDevice.getMoId();
                    int statuts = aticDeviceService.getStatusByMoid(moid);
                    aticDevice.setStatus(statuts);
                }
                List<AticDevice> nfa2000VList = aticDeviceService.getClusterAndNfa(userId);
                if (null != nfa2000VList && !nfa2000VList.isEmpty()) {
                    for (AticDevice aticDeviceNFA: nfa2000VList) {
                        int statuts = aticDeviceService.getStatusByMoid(aticDeviceNFA.getMoId());
                        aticDeviceNFA.setStatus(statuts);
                        allDevice.add(aticDeviceNFA);
                    }
                }
            }
        }
        return allDevice;
    }
    
    /**
     * 初始化关联防火墙设备列表.
     * @return string
     */
    
    public String initDevAccessList() {
        log4j.info("ENTER3----------------------");
        // The security check covers only the collector id here, and it runs before any collector
        // data is read.
        List<Long> moIDList = new ArrayList<Long>();
        moIDList.add(getColId());
        BisUtil.checkUserSecurity(moIDList);
        // A null result means the collector does not exist; that case is reported as
        // LegoCheckedException 570011.
        this.collInfo = this.collectorService.getCollectorInfo(getColId());
        if (collInfo == null) {
            throw new LegoCheckedException(570011L);            
        }
        log4j.info("initDevAccessList method collectorDevServer : " + collectorDeviceService);
        List<Long> devListId = null;
        if (null != collectorDeviceService) {
            // Ids of devices linked to this collector; if the service is not set, devListId stays
            // null and the page comes out empty.
            devListId = collectorDeviceService.getDeviceAccess(getColId());
        }
        log4j.info("initDevAccessList method collector id : " + getColId());
        
        List<AticDevice> allFirewall = getAllDeviceNeedCollect();
        List<AticDevice> devAccesLists = new ArrayList<AticDevice>();
        if (null != devListId) {
            // Keeps devices that are both visible to the current user and linked to the collector,
            // so linked devices the user cannot see are left out.
            for (AticDevice securityNE : allFirewall) {
                if (devListId.contains(securityNE.getMoId())) {
                    devAccesLists.add(securityNE);
                }
            }
        }
        // pageElements converts to VoNE, sets the total, sorts and cuts the page shown by the
        // view.
        devAccesList = pageElements(devAccesLists);
        // Line breaks are replaced so the logged list cannot split the log entry.
        log4j.info("initDevAccessList method device relating list : " + getcleanedMessage(this.devAccesList.toString()));

        return ATIC_DEVICE_ACCESS_LIST;
    }

    /**
     * 添加防火墙设备.
     */
    public void addDeviceAccess() {
        log4j.info("ENTER2----------------------");
        // Comma-joined device names used as the log target, e.g. "fw1,fw2,".
        StringBuffer targets = new StringBuffer();
        try {
            // Marked as failed first, before any step that can throw.
            this.getOperateResult().setSuccess(Boolean.FALSE);
            List<Long> devMoIdList = null;
            // With no devList, devMoIdList stays null and the service add call is skipped.
            if (null != this.devList) {
                devMoIdList = new ArrayList<Long>();
                @SuppressWarnings("unchecked")
                List<LinkedHashMap<String, String>> list = JsonUtils.getInstance().jsonStringToObject(this.devList, List.class);
                if (list != null) {
                    for (LinkedHashMap<String, String> map : list) {
                        devMoIdList.add(Long.valueOf(map.get("modId")));
                        targets.append(map.get("name")).append(',');
                    }
                }         
            }
            
            List<Long> moIDList = new ArrayList<Long>();
            if (null != devMoIdList && !devMoIdList.isEmpty()) {
                // Copies every parsed id into the list given to the security check.
                moIDList.addAll(devMoIdList.subList(0, devMoIdList.size()));
            }
            // The collector id is checked together with the device ids, before the service is
            // asked to change any links.
            moIDList.add(getColId());
            BisUtil.checkUserSecurity(moIDList);
            log4j.info("recv param devList : " + getcleanedMessage(this.devList));
            
            if (null != this.collectorDeviceService && null != devMoIdList && !devMoIdList.isEmpty()) {
                // The service is only called with a non-empty id list.
                this.batchOperationResult = collectorDeviceService.addDeviceAccess(getColId(), devMoIdList);
            }
            // When the service reports per-item results, each is logged through systemOpeLogBatch;
            // otherwise one entry with the joined names is logged as a success.
            if (batchOperationResult != null && batchOperationResult.getResult() != null && !batchOperationResult.getResult().isEmpty()) {
                this.systemOpeLogBatch("common.atic.device.add", "lego.dic.module.collectorApp", false,
                        SysoplogLevel.normal.getValue(), batchOperationResult.getResult());
                
            } else {
                this.systemOpeLog("common.atic.device.add", "lego.dic.module.collectorApp", false,
                        new String[] { "" }, "", targets.toString(), SysoplogLevel.normal.getValue(), true, null);
                
            }
            this.bathResult(batchOperationResult);
        } catch (LegoCheckedException ex) {
            // A checked failure uses the same choice of log form, but the single entry is marked
            // failed and carries the exception.
            if (batchOperationResult != null && batchOperationResult.getResult() != null && !batchOperationResult.getResult().isEmpty()) {
                this.systemOpeLogBatch("common.atic.device.add", "lego.dic.module.collectorApp", false,
                        SysoplogLevel.normal.getValue(), batchOperationResult.getResult());
                
            } else {
                this.systemOpeLog("common.atic.device.add", "lego.dic.module.collectorApp", false,
                        new String[] { "" }, "", targets.toString(), SysoplogLevel.normal.getValue(), false, ex);
            }
            this.bathResult(batchOperationResult);
        } catch (Exception ex) {
            // Other exceptions are wrapped in LegoUncheckedException before they are logged.
            if (batchOperationResult != null && batchOperationResult.getResult() != null && !batchOperationResult.getResult().isEmpty()) {
                this.systemOpeLogBatch("common.atic.device.add", "lego.dic.module.collectorApp", false,
                        SysoplogLevel.normal.getValue(), (batchOperationResult == null ? null
                        : batchOperationResult.getResult()));
                
            } else {
                this.systemOpeLog("common.atic.device.add", "lego.dic.module.collectorApp", false,
                        new String[] { "" }, "", targets.toString(), SysoplogLevel.normal.getValue(), false,
                        new LegoUncheckedException(ex));
            }
            this.bathResult((batchOperationResult == null ? null : batchOperationResult));
        }
    }   
    
    /**
     * 校验设备列表参数.
     * @return boolean
     */
    public boolean validateDevList() {
        // Accepts only a JSON array whose entries each have exactly two keys: a non-negative
        // numeric modId and a valid name.
        List<LinkedHashMap<String, String>> list = null;
        try {
            // Only IllegalArgumentException from parsing is turned into false.
            list = JsonUtils.getInstance().jsonStringToObject(this.devList, List.class);
        } catch (IllegalArgumentException e) {
            return false;
        }

        // A null parse result is rejected, while an empty array passes as true.
        if (list != null) {
            String testDevName = null;
            for (LinkedHashMap<String, String> map : list) {
                // parseLong runs outside the try, so a missing or non-numeric modId throws
                // NumberFormatException out of this method instead of returning false.
                if (Long.parseLong(map.get("modId")) < 0) {
                    return false;
                }
                testDevName = map.get("name");
                // Name rules: at most 32 chars, first char a letter, digit, underscore or CJK
                // ideograph, then word chars, hyphen, dot or CJK, and not "null" in any case;
                // "fw-01.a" passes, while "-fw" and "NULL" fail.
                if (null == testDevName || testDevName.length() > NAME_LENGTH_32
                        || !map.get("name").matches("^(?!(?i)null$)[a-zA-Z_0-9\u4e00-\u9fa5]{1}[\\w\\-\u4e00-\u9fa5\\.]*$")) {
                    return false;
                } else if (map.keySet().size() != 2) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
    
    /**
     * 查询所有未与采集器关联的防火墙设备.
     * @return string
     */
    public String showUnAccessDevice() {
        log4j.info("ENTER1----------------------");
        log4j.info("showUnAccessDevice method collectorDevServer : " + collectorDeviceService);
        // Ids of devices linked to any collector, held in a HashSet for fast lookups in the loop
        // below.
        Set<Long> devListId = new HashSet<Long>();
        if (null != collectorDeviceService) {
            List<Long> accessedDeviceIds = this.collectorDeviceService.getAllDeviceAccess();
            if (null != accessedDeviceIds) {
                devListId.addAll(accessedDeviceIds);
            }
        }
        
        List<AticDevice> allFirewall = getAllDeviceNeedCollect();
        // Removal goes through the iterator so the list can shrink while it is being walked
        // without a ConcurrentModificationException.
        Iterator<AticDevice> iter = allFirewall.iterator(); 
        while (iter.hasNext()) {
            if (devListId.contains(iter.next().getMoId())) {
                iter.remove();
            }
        }
        // Unlike queryByKey, this always replaces the page, even with an empty one.
        filterDevAccesList = pageElements(allFirewall);
        log4j.info("showUnAccessDevice method allFirewall : " + filterDevAccesList);
        return ATIC_DEVICE_ACCESS_SELECT;
    }
    
    /**
     * 按名称和IP查询未与采集器关联的防火墙设备.
     * @return string
     */
    public String queryByKey() {
        log4j.info("ENTER4----------------------");
        // Builds the same unlinked-device list as showUnAccessDevice before applying the name and
        // IP filter.
        Set<Long> devListId = new HashSet<Long>();
        if (null != collectorDeviceService) {
            List<Long> accessedDeviceIds = this.collectorDeviceService.getAllDeviceAccess();
            if (null != accessedDeviceIds) {
                devListId.addAll(accessedDeviceIds);
            }
        }
        List<AticDevice> allFirewall = getAllDeviceNeedCollect();
        Iterator<AticDevice> iter = allFirewall.iterator(); 
        while (iter.hasNext()) {
            if (devListId.contains(iter.next().getMoId())) {
                iter.remove();
            }
        }
        
        // filterCodition can throw LegoCheckedException 570505 for a bad name pattern or an IP
        // longer than 15 chars.
        List<AticDevice> queryList = filterCodition(allFirewall);
        // With no match, filterDevAccesList and the total are left as they were rather than
        // cleared.
        if (queryList != null && !queryList.isEmpty()) {
            filterDevAccesList = pageElements(queryList);
        }
        return ATIC_DEVICE_ACCESS_SELECT;
    }
    
    /**
     * A blank name is valid because it means no name filter; otherwise the trimmed name must be at
     * most 32 chars and not "null" in any case.
     */
    public boolean validateDevNameOrEmpty() {       
        if (StringUtils.isNotBlank(getDevName())) {
            if (getDevName().trim().length() > NAME_LENGTH_32) {
                return false;
            }
            if (getDevName().trim().equalsIgnoreCase("null")) {
                return false;
            }
        	// The lookahead here is case-sensitive, but the equalsIgnoreCase check above already
        	// rejects every case of "null".
        	String regex = "^(?!null$)[a-zA-Z_0-9\u4e00-\u9fa5]{1}[\\w\\-\u4e00-\u9fa5\\.]*$";
            Pattern pattern = Pattern.compile(regex);
            // The pattern is matched against the untrimmed name, so " fw" with a leading space
            // fails even though the length check trimmed it.
            if (!pattern.matcher(getDevName()).matches()) {
                log4j.error("devName is error! devName=" + getcleanedMessage(devName));
                return false;
            }
        	   
        }
        return true;
    }

    /**
     * Maps null to "" and turns CR and LF into underscores, so user input cannot start a new log
     * line.
     */
    private String getcleanedMessage(String message) {
       if (message == null) { 
           return "";
       }
       message = message.replace('\n', '_').replace('\r', '_');
       return message;
    }
    
    /**
     * check ip address.
     * @return boolean
     */
    public boolean validateIpAddressOrEmpty() {       
        // An empty or all-blank address is valid because it means no IP filter.
        if (null != ipAddress && !"".equals(ipAddress.trim())) {
            // The length is measured before trimming, so padding counts toward the 15-char limit.
            if (ipAddress.length() > 15) {
                log4j.error("ipAddress'length is out of 15, ipAddress=" + getcleanedMessage(ipAddress));
                return false;
            }
            // Allows zero to three octets each followed by a dot, then an optional last octet,
            // each 0-255 without leading zeros; "192.168." and "10" pass, while "01.2" and
            // "1.2.3.4.5" fail.
            if (!ipAddress.matches("^(?:(?:[1-9]?[0-9]|1[0-9]{2}|2(?:[0-4][0-9]|5[0-5]))\\.){0,3}(?:[1-9]?[0-9]|1[0-9]{2}|2(?:[0-4][0-9]|5[0-5])){0,1}$")) {
                log4j.error("ipAddress format is error, ipAddress=" + getcleanedMessage(ipAddress));
                return false;
            }
            
        }
        return true;
    }
    
    public void batchDelDevAccess() {
        log4j.info("ENTER5----------------------");
        StringBuffer targets = new StringBuffer();
        try {
            this.getOperateResult().setSuccess(Boolean.FALSE);
            // Never null, so a missing devList still reaches the service as an empty list; unlike
            // the add path, the delete call is not skipped when the list is empty.
            List<Long> delDevIdList = new ArrayList<Long>();
            log4j.info("batchDelDevAccess method recv params : " + getcleanedMessage(this.devList));
            if (null != this.devList) {
                @SuppressWarnings("unchecked")
                List<LinkedHashMap<String, String>> list
                    = JsonUtils.getInstance().jsonStringToObject(this.devList, List.class);
                if (list != null) {
                    for (LinkedHashMap<String, String> map : list) {
                        // Same entry format as addDeviceAccess: a numeric modId, and a name that
                        // is only used for the log target.
                        delDevIdList.add(Long.valueOf(map.get("modId")));
                        targets.append(map.get("name")).append(',');
                    }
                } 
            }
                
            List<Long> moIDList = new ArrayList<Long>();
            // Device ids and the collector id are checked together before any link is removed.
            moIDList.addAll(delDevIdList.subList(0, delDevIdList.size()));
            moIDList.add(getColId());
            BisUtil.checkUserSecurity(moIDList);
            log4j.info("batchDelDevAccess method ICollectorDeviceService : " + collectorDeviceService);
            if (null != collectorDeviceService) {
                // Removes links between this collector and the listed devices; the per-item
                // outcome drives the log form below.
                this.batchOperationResult = this.collectorDeviceService.delDeviceAccess(getColId(), delDevIdList);
            }
            log4j.info("batchDelDevAccess method batchOperationResult : " + batchOperationResult);
            // Per-item results are logged individually; otherwise one success entry with the
            // joined names is written.
            if (batchOperationResult != null && batchOperationResult.getResult() != null && !batchOperationResult.getResult().isEmpty()) {
                this.systemOpeLogBatch("common.atic.device.del", "lego.dic.module.collectorApp", false,
                        SysoplogLevel.normal.getValue(), batchOperationResult.getResult());
            } else {
                this.systemOpeLog("common.atic.device.del", "lego.dic.module.collectorApp", false,
                        new String[] { "" }, "", targets.toString(), SysoplogLevel.normal.getValue(), true, null);
                
            }
            this.bathResult(batchOperationResult);
            
        } catch (LegoCheckedException ex) {
            // A checked failure is logged as failed with the original exception.
            if (batchOperationResult != null && batchOperationResult.getResult() != null && !batchOperationResult.getResult().isEmpty()) {
                this.systemOpeLogBatch("common.atic.device.del", "lego.dic.module.collectorApp", false,
                        SysoplogLevel.normal.getValue(), batchOperationResult.getResult());
            } else {
                this.systemOpeLog("common.atic.device.del", "lego.dic.module.collectorApp", false,
                        new String[] { "" }, "", targets.toString(), SysoplogLevel.normal.getValue(), false, ex);
            }
            this.bathResult(batchOperationResult);
        } catch (Exception ex) {
            // Other exceptions are wrapped in LegoUncheckedException for the failed log entry.
            if (batchOperationResult != null && batchOperationResult.getResult() != null && !batchOperationResult.getResult().isEmpty()) {
                this.systemOpeLogBatch("common.atic.device.del", "lego.dic.module.collectorApp", false,
                        SysoplogLevel.normal.getValue(), batchOperationResult.getResult());
            } else {
                this.systemOpeLog("common.atic.device.del", "lego.dic.module.collectorApp", false,
                        new String[] { "" }, "", targets.toString(), SysoplogLevel.normal.getValue(), false,
                        new LegoUncheckedException(ex));
            }
            this.bathResult((batchOperationResult == null ? null : batchOperationResult));
        }
    }
    
    /**
     * 页面决策元素.
     * @param srcElements 原始元素
     * @return 决策元素列表
     */
    private List<VoNE> pageElements(List<AticDevice> srcElements) {
        log4j.info("ENTER6----------------------");
        List<VoNE> retPagsEls = null;
        // Stays empty for null or empty input, so the page below is empty too.
        List<VoNE> voNEList =  new ArrayList<VoNE>();
        if (srcElements != null && !srcElements.isEmpty()) {
            // Maps each device to a VoNE row: version becomes devOSVersionName, model becomes
            // devTypeName, and name becomes systemName.
            int j = srcElements.size();
            for (int i = 0; i < j; i++) {               
                AticDevice firewallTemp = srcElements.get(i);
                VoNE voNE = new VoNE();
                voNE.setMoId(firewallTemp.getMoId());
                voNE.setDdosType(firewallTemp.getDdosType());
                voNE.setDevOSVersionName(firewallTemp.getVersion());
                voNE.setDevTypeName(firewallTemp.getDeviceModel());
                voNE.setIpaddress(firewallTemp.getIpAddress());
                voNE.setSystemName(firewallTemp.getName());
                voNE.setStatus(firewallTemp.getStatus());
                voNEList.add(voNE);
            }
            // The total is the full count before paging, and it is not updated when the input is
            // empty.
            setTotal(srcElements.size());
        }

        // Sorting needs a non-empty sortField and a non-null sortType; the upper-cased sortType is
        // resolved with Enum.valueOf, which throws IllegalArgumentException for an unknown name.
        if (null != this.sortField && !this.sortField.isEmpty() && null != this.sortType) {
            BeanComparator<VoNE> comparator = new BeanComparator<VoNE>(
                    BeanComparator.SortTypeEnum.valueOf(this.sortType.toUpperCase(Locale.getDefault())), this.sortField);
            Collections.sort(voNEList, comparator);
        }
        // 获取页面显示的决策元素列表
        retPagsEls = this.page(voNEList);
        log4j.info("pageElements : " + retPagsEls);
        // The returned page is a subList view of voNEList.
        return retPagsEls;
    }
    
    /**
     * filterCodition.
     * @param srcElements 原始元素
     * @return 非关联设备List
     */
    private List<AticDevice> filterCodition(List<AticDevice> srcElements) {
        log4j.info("ENTER7----------------------");
        log4j.info("filterCodition method devName : " + getcleanedMessage(getDevName()) 
                                + ", ipaddress : " + getcleanedMessage(getIpAddress()));
        log4j.info("filterCodition method srcElements :" + srcElements);
        // The name pattern is the list pattern without the "null" exclusion; a mismatch is
        // reported as LegoCheckedException 570505.
        if (StringUtils.isNotBlank(this.getDevName())) {
            String regex = "^[a-zA-Z_0-9\u4e00-\u9fa5]{1}[\\w\\-\u4e00-\u9fa5\\.]*$";
            Pattern pattern = Pattern.compile(regex);
            if (!pattern.matcher(this.getDevName()).matches()) {
                log4j.error("devName is error! devName=" + getcleanedMessage(devName));
                throw new LegoCheckedException(Long.parseLong("570505"));
            }
        }
        // Only the IP length is checked here, not its format.
        if (null != this.ipAddress && !"".equals(this.ipAddress.trim())) {
            if (this.ipAddress.length() > 15) {
                log4j.error("ipAddress'length is out of 15, ipAddress=" + getcleanedMessage(ipAddress));
                throw new LegoCheckedException(Long.parseLong("570505"));
            }
        }
        
        // Null is returned only for null input; otherwise the result is a new list, which may be
        // empty.
        List<AticDevice> queryList = null;
        if (null != srcElements) {
            queryList = new ArrayList<AticDevice>();
            boolean isFilter = false;
            for (AticDevice f : srcElements) {
                isFilter = false;
                // The name filter is a case-insensitive substring match on the trimmed input; a
                // blank devName is still applied after trimming and matches every device.
                if (null != this.getDevName() && !this.getDevName().isEmpty()) {
                    if (f.getName().toLowerCase(Locale.getDefault()).indexOf(this.getDevName().toLowerCase(Locale.getDefault()).trim()) != -1) {
                        isFilter = false;
                    } else {
                        isFilter = true;
                    }
                }
                if (null != this.getIpAddress() && !this.getIpAddress().isEmpty() && !isFilter) {
                    if (f.getIpAddress().indexOf(this.getIpAddress().trim()) != -1) {
                        isFilter = false;
                    } else {
                        isFilter = true;
                    }
                }
                // A device is kept only when every filter that was given matched it.
                if (!isFilter) {
                    queryList.add(f);
                }
            }
        }
        return queryList;
    }
    
    /**
     * 页面决策元素.
     * @param list
     *            原始元素
     * @return 决策元素列表
     * @param <T>
     *            元素类型
     */
    private <T> List<T> page(List<T> list) {
        // Page window from the inherited start and pageSize; both start and end are clamped to the
        // list size, so a start beyond the list size yields an empty page. The returned
        // list is a view over the sorted list, not a copy.
        int begin = Math.min(this.start, list.size());
        // With start 20, pageSize 10 and 25 rows, begin is 20 and end is clamped to 25, giving
        // rows 20 to 24.
        int end = this.start + this.pageSize;

        if (end > list.size()) {
            end = list.size();
        }
        return list.subList(begin, end);
    }
    
    /**
     * 日志对象.
     *
     * @return log4j
     */
    public static Log getLog4j() {
        return log4j;
    }

    /**
     *  日志对象.
     *
     * @param log4j log4j
     */
    public static void setLog4j(Log log4j) {
        // Replaces the logger shared by every instance of this action.
        SysDeviceAccessAction.log4j = log4j;
    }
    
    
    /**
     * @return the sortField
     */
    public String getSortField() {
        return sortField;
    }

    /**
     * @param sortField the sortField to set
     */
    public void setSortField(String sortField) {
        // Name of the VoNE property used by BeanComparator; sorting happens only when it is
        // non-empty.
        this.sortField = sortField;
    }

    /**
     * @return the sortType
     */
    public String getSortType() {
        return sortType;
    }

    /**
     * @param sortType the sortType to set
     */
    public void setSortType(String sortType) {
        // Must name a SortTypeEnum constant once upper-cased, or pageElements throws.
        this.sortType = sortType;
    }
    
    /**
     * @return colId
     */
    public Long getColId() {
        return colId;
    }

    /**
     * @param colId colId
     */
    public void setColId(Long colId) {
        // Collector used by initDevAccessList, addDeviceAccess and batchDelDevAccess, and always
        // included in the security check.
        this.colId = colId;
    }

    /**
     * @return int
     */
    public int getColType() {
        return colType;
    }

    /**
     * @param colType colType
     */
    public void setColType(int colType) {
        this.colType = colType;
    }

    /**
     * @return String
     */
    public String getDevName() {
        return devName;
    }

    /**
     * @param devName devName
     */
    public void setDevName(String devName) {
        // Optional name filter checked by validateDevNameOrEmpty and applied in filterCodition.
        this.devName = devName;
    }
  
    /**
     * getIpAddress.
     * @return String
     */
    public String getIpAddress() {
        return ipAddress;
    }

    /**
     * setIpAddress.
     * @param ipAddress ipAddress
     */
    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    /**
     * @return String
     */
    public String getDevList() {
        return devList;
    }

    /**
     * @param devList devList
     */
    public void setDevList(String devList) {
        // JSON array of {"modId","name"} objects read by validateDevList, addDeviceAccess and
        // batchDelDevAccess.
        this.devList = devList;
    }

    /**
     * getDevAccesList.
     * @return List<VoNE>
     */
    public List<VoNE> getDevAccesList() {
        return devAccesList;
    }
    
    /**
     * setDevAccesList.
     * @param devAccesList devAccesList
     */
    public void setDevAccesList(List<VoNE> devAccesList) {
        // Holds the page of linked devices that initDevAccessList builds for the view.
        this.devAccesList = devAccesList;
    }
    
    /**
     * @return List<VoNE>
     */
    public List<VoNE> getFilterDevAccesList() {
        return filterDevAccesList;
    }

    /**
     * @param filterDevAccesList filterDevAccesList
     */
    public void setFilterDevAccesList(List<VoNE> filterDevAccesList) {
        this.filterDevAccesList = filterDevAccesList;
    }

    /**
     * getSerialVersionUID.
     * @return long
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * getAticDeviceService.
     * @return aticDeviceService
     */
    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }
    /**
     * setAticDeviceService.
     * @param aticDeviceService aticDeviceService
     */
    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        // Source of all device records; when it is null, every device list here is empty.
        this.aticDeviceService = aticDeviceService;
    }

    /**
     * getCollectorService.
     * @return ICollectorService
     */
    public ICollectorService getCollectorService() {
        return collectorService;
    }
    
    /**
     * setCollectorService.
     * @param collectorService collectorService
     */
    public void setCollectorService(ICollectorService collectorService) {
        this.collectorService = collectorService;
    }
    
    /**
     * getCollectorDeviceService.
     * @return ICollectorDeviceService
     */
    public ICollectorDeviceService getCollectorDeviceService() {
        return collectorDeviceService;
    }
    
    /**
     * setCollectorDeviceService.
     * @param collectorDeviceService collectorDeviceService
     */
    public void setCollectorDeviceService(ICollectorDeviceService collectorDeviceService) {
        // When it is null, link lookups yield no ids, adding links is skipped, and no collector
        // links are read or changed.
        this.collectorDeviceService = collectorDeviceService;
    }
}
