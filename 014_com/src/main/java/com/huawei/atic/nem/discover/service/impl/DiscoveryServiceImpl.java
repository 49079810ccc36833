/*
 * Runs network device discovery and device deletion, storing discovery policies, protocol
 * parameters and per-address results through the discovery DAO. discovery, discoveryFromExcel and
 * icmpDiscovery each save the policy, put a zero counter under discoveryPolicyId_<id> in the
 * shared cache, register a worker in activeDiscoveryThreadMap and run it on a five-thread pool.
 * updateDiscoveryResultAndPolicy and updateDiscoveryPolicy advance that counter once per reported
 * address and finish the policy when it reaches the address total, while the policy getters turn
 * the same counter into a percentage. The discovery, query and deletion operations all synchronize
 * on one instance lock, and two id sets let device refresh and device deletion see each other.
 */
package com.huawei.atic.nem.discover.service.impl;

import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.resource.sdk.model.DeviceTypeRelation;
import com.hs.lego.cbb.resource.sdk.model.ManagedObject;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.com.south.sdk.ping.PingServiceImpl;
import com.hs.lego.comm.internal.jms.IMessageCenter;
import com.hs.lego.comm.internal.jms.MessageTopic;
import com.hs.lego.comm.internal.jms.MessageUnit;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ICacheService;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogResultLevel;
import com.hs.lego.nem.webnms.sdk.service.IPingService;
import com.huawei.atic.cbb.resource.dao.IResourceDao;
import com.huawei.atic.core.sdk.common.ServiceProvider;
import com.huawei.atic.mediation.synchronize.snmp.model.SnmpSynchronizeParameter;
import com.huawei.atic.mediation.synchronize.snmp.util.SnmpSynchronizeUtil;
import com.huawei.atic.nem.discover.dao.IDiscoveryDao;
import com.huawei.atic.nem.discover.model.DeviceSubType;
import com.huawei.atic.nem.discover.model.DeviceTypeAndUrl;
import com.huawei.atic.nem.discover.model.DiscoveryPolicy;
import com.huawei.atic.nem.discover.model.DiscoveryResult;
import com.huawei.atic.nem.discover.model.DynamicFieldOfDiscovery;
import com.huawei.atic.nem.discover.model.ImportedDiscoveryItem;
import com.huawei.atic.nem.discover.model.ParaTemplateAndUrl;
import com.huawei.atic.nem.discover.model.ProtocolAndUrl;
import com.huawei.atic.nem.discover.sdk.service.IDeviceTypeFilter;
import com.huawei.atic.nem.discover.sdk.service.IDiscoveryService;
import com.huawei.atic.nem.discover.sdk.service.IManagementProtocolAndPageUrlHandler;
import com.huawei.atic.nem.discover.sdk.service.IManualNodeEditor;
import com.huawei.atic.nem.discover.sdk.service.INodeEditor;
import com.huawei.atic.nem.discover.util.DiscoveryUtil;
import com.huawei.atic.nem.discover.util.PropertyUtil;
import com.huawei.atic.nem.discover.util.WatchUtil;
import com.huawei.atic.resource.model.Node;
import com.huawei.atic.resource.sdk.service.IResourceService;
import com.huawei.atic.south.model.Protocol;
import com.huawei.atic.south.model.SnmpPara;
import com.huawei.atic.south.model.TelnetPara;
import com.huawei.atic.system.template.sdk.service.ITemplateService;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.util.StringUtils;

/**
 * discovery service implementation
 */
public class DiscoveryServiceImpl implements IDiscoveryService
{
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    /**
     * Monitor for the static cleanDiscoveryCacheThreadStarted flag only; it is class-wide because
     * the flag is static, unlike the per-instance lock used by the other methods.
     */
    private static final Object LOCK_CACHE = new Object();

    /**
     * Set when stopDiscovery launches the cache-cleaning thread, so later stopDiscovery calls skip
     * launching another while it stays true.
     */
    private static boolean cleanDiscoveryCacheThreadStarted = false;

    /**
     * lock
     */
    private final Object lock = new Object();

    /**
     * Shared cache holding two kinds of entries used here: progress counters under
     * discoveryPolicyId_<id>, created at 0 by each starter and removed when the total is reached,
     * and markers under mo_uuid_<uuid> whose presence blocks device deletion.
     */
    private ICacheService<String, Object> cacheService = null;

    /**
     * DAO for policies, protocols, results and imported items; it also runs the raw HQL and SQL
     * queries issued by this class.
     */
    private IDiscoveryDao discoveryDao = null;
    
    /**
     * Used by the delete methods to look up managed objects by id or by uuid before deleting them.
     */
    private IResourceDao resourceDao;

    /**
     * Receives the messages sent after a manual node addition and after an SNMP parameter change.
     */
    private IMessageCenter messageCenter = null;

    /**
     * Node editors bound through onBind; the list is handed to auto and ICMP discovery threads
     * when they are created.
     */
    private List<INodeEditor> nodeEditorList = new ArrayList<INodeEditor>();

    /**
     * Editors applied to hand-added nodes in manualAddDiscovery; when it is empty the node is
     * added directly without editing.
     */
    private List<IManualNodeEditor> manualNodeEditorList = new ArrayList<IManualNodeEditor>();

    /**
     * Filters that may narrow the device type catalogue built in getDeviceTypeAndUrl.
     */
    private List<IDeviceTypeFilter> deviceTypeFilterList = new ArrayList<IDeviceTypeFilter>();

    /**
     * Returned as is by getDeviceTypeDynamicFieldMap.
     */
    private Map<String, Map<String, DynamicFieldOfDiscovery>> deviceTypeDynamicFieldMap = new HashMap<String, Map<String, DynamicFieldOfDiscovery>>();

    /**
     * Modify-page URL per full protocol class name, filled by onStartup and emptied by onShutdown.
     */
    private Map<String, String> managementProtocolPageUrlMap = new HashMap<String, String>();

    /**
     * Create-page URL per full protocol class name, filled by onStartup and returned by
     * getParaTemplateAndUrl.
     */
    private Map<String, String> managementProtocolCreatePageUrlMap = new HashMap<String, String>();

    /**
     * thread pool
     */
    private ExecutorService threadPool = Executors.newFixedThreadPool(5);

    /**
     * Running discovery threads by policy id: added when a starter runs a thread, removed when
     * updateDiscoveryPolicy finishes the policy, and consulted by stopDiscovery and for import
     * results. A concurrent map because the cache-cleaning thread also receives it.
     */
    private Map<Long, AbstractDiscoveryThread> activeDiscoveryThreadMap = new ConcurrentHashMap<Long, AbstractDiscoveryThread>();

    /**
     * Ids marked through lockDeviceBeforeRefresh; deleteDeviceNew and deleteDeviceNewByUuid refuse
     * these ids with error 1033.
     */
    private Set<Long> lockedDeviceWhenRefresh = Collections.synchronizedSet(new HashSet<Long>());

    /**
     * Ids whose deletion is in progress; isDeviceCanRefresh reports false for them.
     */
    private Set<Long> lockedDeviceWhenDelete = Collections.synchronizedSet(new HashSet<Long>());

    /**
     * Looked up lazily by getResourceService unless set directly through setResourceService.
     */
    private IResourceService resourceService = null;

    /**
     * Looked up lazily by deleteTemplate unless injected through setTemplateService.
     */
    private ITemplateService templateService = null;

    /**
     * Decides admin status and granted objects for the permission check in deleteDeviceNew.
     */
    private IUserMgr userMgr;

    /**
     * Ping implementation used by isIpReachable for each reachability try.
     */
    private IPingService pingUtil = new PingServiceImpl();

    
    /**
     * Deletes each managed object by id through deleteMoWithoutMsg, holding the instance lock for
     * the whole batch. A missing object, an object whose uuid marker is in the cache, or any
     * exception counts as a failure with code 1028; each failure adds one entry, successful
     * deletions add none. Example: 5 ids with 2 failures gives total 5, failed 2, succeeded 3.
     */
    public BatchOperationResult deleteDeviceNewWithoutMsg(List<Long> moIdList)
    {
        synchronized (lock)
        {
            LOGGER.info("will deleteDeviceNewWithoutMsg, moIdList is : " + moIdList);

            BatchOperationResult batchOpResult = new BatchOperationResult();
            List<BatchOperation> resultList = new ArrayList<BatchOperation>();
            int failCount = 0;
            int operCount = moIdList.size();
            IResourceService resourceServiceTemp = getResourceService();

            for (Long moId : moIdList)
            {
                LOGGER.info("willllllll delete device moid is : " + moId);
                try
                {
                    // The type argument is null; a null return means the object is already gone
                    // and the id is reported as failed.
                    ManagedObject lmo = resourceDao.getMoByIdAndType(ManagedObject.class, moId, null);
                    LOGGER.info("llllllllllllllmo is : " + lmo);
                    if (lmo == null)
                    {
                        LOGGER.warn("tttttthe device has been already deleted, moId is : " + moId);
                        failCount++;
                        BatchOperation operation = new BatchOperation();
                        operation.setErrorCode(1028L);
                        operation.setTargetId(moId);
                        resultList.add(operation);
                        continue;
                    }
                    // A cache entry under mo_uuid_ plus the object's uuid marks the device as
                    // synchronizing data, per the log text; such devices are skipped rather than
                    // deleted.
                    String key = "mo_uuid_" + lmo.getUuid();
                    if (cacheService.containsKey(key))
                    {
                        LOGGER.warn("the device is synchronizing data, moId is : " + moId);
                        failCount++;
                        BatchOperation operation = new BatchOperation();
                        operation.setErrorCode(1028L);
                        operation.setTargetId(moId);
                        resultList.add(operation);
                        continue;
                    }
                    resourceServiceTemp.deleteMoWithoutMsg(moId);
                }
                catch (Exception e)
                {
                    LOGGER.error("delete device faileddddddd, moId is : " + moId + ". " + e.getMessage());
                    failCount++;
                    BatchOperation operation = new BatchOperation();
                    operation.setErrorCode(1028L);
                    // Looked up again only to label the failure entry: the object's name when it
                    // still exists, else the id as text.
                    Object lmo = resourceDao.getMoByIdAndType(ManagedObject.class, moId, null);
                    if (lmo != null)
                    {
                        operation.setTargetName(((ManagedObject) lmo).getName());
                    }
                    else
                    {
                        operation.setTargetName(String.valueOf(moId));
                    }
                    resultList.add(operation);
                }
            }
            // The counters make failed plus succeeded equal the input size, even though resultList
            // holds only failure entries.
            batchOpResult.setResult(resultList);
            batchOpResult.setFailCount(failCount);
            batchOpResult.setTotalCount(operCount);
            batchOpResult.setSucceedCount(operCount - failCount);
            return batchOpResult;
        }

    }


    /**
     * Looks up the template service by name on first use and keeps it in the field; when the
     * lookup still yields nothing, logs and returns null instead of a batch result.
     */
    public BatchOperationResult deleteTemplate(List<BatchOperation> operationList, String className)
    {
        synchronized (lock)
        {
            if (templateService == null)
            {
            	templateService = ServiceContext.getInstance().getService("templateService", ITemplateService.class);
            }
            if (null != templateService)
            {
                return templateService.deleteTemplate(operationList, className);
            }
            LOGGER.error("can not get system/templateService service");
            return null;
        }
    }


    /**
     * Builds the device type catalogue from every DeviceTypeRelation row: a map from main type to
     * its sub types and a map from type name to page URL. Installed IDeviceTypeFilter instances
     * may replace the catalogue with their own selections; the unfiltered catalogue is used only
     * when the filters together return no entries.
     */
    public DeviceTypeAndUrl getDeviceTypeAndUrl()
    {
        synchronized (lock)
        {
            DeviceTypeAndUrl deviceTypeAndUrl = new DeviceTypeAndUrl();
            String hql = "from DeviceTypeRelation";
            List<DeviceTypeRelation> deviceTypeRelationList = discoveryDao.findByHql(hql);

            LOGGER.info("the deviceTypeRelationList is : " + deviceTypeRelationList);

            Map<String, Set<DeviceSubType>> mainSubTypeMap = new HashMap<String, Set<DeviceSubType>>();

            if (deviceTypeRelationList != null)
            {
                Map<String, String> typeUrlMap = new HashMap<String, String>();
                for (DeviceTypeRelation typeRelation : deviceTypeRelationList)
                {
                    String mainType = typeRelation.getParentType();
                    String subType = typeRelation.getChildType();
                    String pageUrl = typeRelation.getPageUrl();
                    String versions = typeRelation.getVersion();
            		String defaulVer = typeRelation.getDefaultVersion();
                    // Each main type gets a set even if none of its rows has a sub type, so it
                    // still appears in the catalogue with an empty set.
                    if (!mainSubTypeMap.containsKey(mainType))
                    {
                        mainSubTypeMap.put(mainType, new HashSet<DeviceSubType>());
                    }
                    if (StringUtils.hasText(subType))
                    {
                        Set<DeviceSubType> subTypeSet = mainSubTypeMap.get(mainType);
                        // The version list and the default version travel with each sub type
                        // entry.
                        DeviceSubType subTypeObj = new DeviceSubType(subType, versions, defaulVer);
                        subTypeSet.add(subTypeObj);
                        // A row with a sub type keys its URL by the sub type; a row without one
                        // keys it by the main type. Later rows with the same key overwrite earlier
                        // URLs.
                        if (StringUtils.hasText(pageUrl))
                        {
                            typeUrlMap.put(subType, pageUrl);
                        }
                    }
                    else if (StringUtils.hasText(pageUrl))
                    {
                        typeUrlMap.put(mainType, pageUrl);
                    }
                }
                // Set only when the query returned a list; on null the result keeps whatever type
                // URL map DeviceTypeAndUrl starts with.
                deviceTypeAndUrl.setTypeUrlMap(typeUrlMap);
            }

            // Both the inner sets and the outer map are wrapped read-only before filters see them,
            // so a filter cannot alter the catalogue it is handed or the one returned when
            // filtering yields nothing.
            Map<String, Set<DeviceSubType>> mapHasUnmodifiableSet = new HashMap<String, Set<DeviceSubType>>();
            for (Map.Entry<String, Set<DeviceSubType>> entry : mainSubTypeMap.entrySet())
            {
                mapHasUnmodifiableSet.put(entry.getKey(), Collections.unmodifiableSet(entry.getValue()));
            }
            Map<String, Set<DeviceSubType>> unmodifiableMainSubTypeMap = Collections.unmodifiableMap(mapHasUnmodifiableSet);

            Map<String, Set<DeviceSubType>> filteredMainSubTypeMap = new HashMap<String, Set<DeviceSubType>>();
            // Results from all filters are merged by main type: the first set returned for a main
            // type becomes the bucket, and sets for that type from later filters are added into
            // it. A filter returning null contributes nothing.
            for (IDeviceTypeFilter deviceTypeFilter : deviceTypeFilterList)
            {
                Map<String, Set<DeviceSubType>> productDeviceTypeMap = deviceTypeFilter.filterDeviceType(unmodifiableMainSubTypeMap);
                LOGGER.info("filtered product device type map is : " + productDeviceTypeMap);
                if (productDeviceTypeMap != null)
                {
                    for (Map.Entry<String, Set<DeviceSubType>> productDeviceTypeEntry : productDeviceTypeMap.entrySet())
                    {
                        String productMainType = productDeviceTypeEntry.getKey();
                        if (filteredMainSubTypeMap.containsKey(productMainType))
                        {
                            filteredMainSubTypeMap.get(productMainType).addAll(productDeviceTypeEntry.getValue());
                        }
                        else
                        {
                            filteredMainSubTypeMap.put(productMainType, productDeviceTypeEntry.getValue());
                        }
                    }
                }
            }

            // Example: with no filters installed, or only filters returning null or empty maps,
            // the merged map stays empty and the read-only full catalogue is returned.
            if (filteredMainSubTypeMap.isEmpty())
            {
                deviceTypeAndUrl.setMainSubTypeMap(unmodifiableMainSubTypeMap);
            }
            else
            {
                deviceTypeAndUrl.setMainSubTypeMap(filteredMainSubTypeMap);
            }

            LOGGER.info("the result deviceTypeAndUrl is : " + deviceTypeAndUrl);
            return deviceTypeAndUrl;
        }
    }


    /**
     * Groups template protocol rows by their runtime class name, so each protocol kind gets its
     * own list, and pairs them with the create-page URLs registered through onStartup. When the
     * query returns null neither map is set.
     */
    public ParaTemplateAndUrl getParaTemplateAndUrl()
    {
        synchronized (lock)
        {
            ParaTemplateAndUrl paraTemplateAndUrl = new ParaTemplateAndUrl();
            String hql = "from Protocol p where p.isTemplate = true";
            List<Protocol> protocolList = discoveryDao.findByHql(hql);
            LOGGER.info("the result protocolList is : " + protocolList);
            if (protocolList != null)
            {
                Map<String, List<Protocol>> templateTypeInstanceMap = new HashMap<String, List<Protocol>>();
                for (Protocol protocol : protocolList)
                {
                    // Repeats the query's template condition and also skips rows whose flag is
                    // null.
                    if (protocol.getIsTemplate() != null && protocol.getIsTemplate())
                    {
                        // The key is the concrete class name, the same form of key onStartup uses
                        // in managementProtocolCreatePageUrlMap.
                        String className = protocol.getClass().getName();
                        if (!templateTypeInstanceMap.containsKey(className))
                        {
                            templateTypeInstanceMap.put(className, new ArrayList<Protocol>());
                        }
                        templateTypeInstanceMap.get(className).add(protocol);
                    }
                }
                paraTemplateAndUrl.setTemplateTypeInstanceMap(templateTypeInstanceMap);

                paraTemplateAndUrl.setTemplateTypeUrlMap(managementProtocolCreatePageUrlMap);
            }
            LOGGER.info("the result paraTemplateAndUrl is : " + paraTemplateAndUrl);
            return paraTemplateAndUrl;
        }
    }


    /**
     * Returns one page of policies from the DAO and fills in a progress percentage for those not
     * yet finished, reading the counter the discovery starters put in the cache.
     */
    public Paging getDiscoveryPolicy(int firstRowIndex, int totalRow, String orderByField, boolean orderByAscend)
    {
        synchronized (lock)
        {
            LOGGER.info("will getDiscoveryPolicy, firstRowIndex is : " + firstRowIndex + ", totalRow is : " + totalRow
                + ", orderByField is : " + AticUtil.getcleanedMessage(orderByField) + ", orderByAscend is : " + orderByAscend);

            Paging discoveryPolicyPaging = discoveryDao.getDiscoveryPolicy(firstRowIndex, totalRow, orderByField, orderByAscend);
            List<DiscoveryPolicy> policyList = discoveryPolicyPaging.getData();
            for (DiscoveryPolicy policy : policyList)
            {
                if (!policy.getFinished())
                {
                    // Key format shared with the starters and updateDiscoveryPolicy:
                    // discoveryPolicyId_ followed by the id.
                    String discoveryPolicyID = "discoveryPolicyId_" + policy.getDiscoveryPolicyId();
                    Long finishedIpCount = (Long) cacheService.get(discoveryPolicyID);
                    long percent100 = 0;
                    // A missing counter means updateDiscoveryPolicy already removed it or it was
                    // never put; the policy is then shown as 100% and that value is written back
                    // through the common service.
                    if (finishedIpCount == null)
                    {
                        LOGGER.warn("finishedIpCount is null in the cache, discoveryPolicyID is : " + discoveryPolicyID);

                        // Update the percent
                        percent100 = 100;
                        policy.setDiscoveryPercentStr(percent100 + "%");
                        policy.setDiscoveryPercentInt((int) percent100);
                        ServiceProvider.getInstance().getCommonService().update(policy);
                        continue;
                    }
                    else
                    {
                        // Integer arithmetic truncates: 7 finished of 30 gives 700 / 30 = 23,
                        // shown as 23%.
                        percent100 = (finishedIpCount * 100 / policy.getTotalIpCount());
                    }

                    policy.setDiscoveryPercentStr(percent100 + "%");
                    policy.setDiscoveryPercentInt((int) percent100);
                }

            }

            return discoveryPolicyPaging;
        }
    }


    /**
     * Loads one policy by id with progress, IP ranges and protocol parameters filled in for
     * display, and throws 1055 when no row matches. Unlike the paged variant, a missing counter
     * sets 100% on the returned object only and nothing is written back.
     */
    public DiscoveryPolicy getDiscoveryPolicy(Long discoveryPolicyId)
    {
        synchronized (lock)
        {
            // The query text is built by concatenating the id; only the first matching row is
            // used.
            List<DiscoveryPolicy> policyList = (List<DiscoveryPolicy>) discoveryDao.findByHql("from DiscoveryPolicy policy where policy.discoveryPolicyId = " + discoveryPolicyId);
            if (policyList == null || policyList.isEmpty())
            {
                LOGGER.warn("the discovery policy does not exit, discoveryPolicyId is : " + discoveryPolicyId);
                throw new LegoCheckedException(1055L);
            }
            DiscoveryPolicy policy = policyList.get(0);

            if (!policy.getFinished())
            {
                String discoveryPolicyID = "discoveryPolicyId_" + policy.getDiscoveryPolicyId();
                Long finishedIpCount = (Long) cacheService.get(discoveryPolicyID);
                long percent100 = 0;
                if (finishedIpCount == null)
                {
                    LOGGER.warn("finishedIpCount is null in the cache, discoveryPolicyID is : " + discoveryPolicyID);
                    percent100 = 100;
                }
                else
                {
                    percent100 = (finishedIpCount * 100 / policy.getTotalIpCount());
                }
                policy.setDiscoveryPercentStr(percent100 + "%");
                policy.setDiscoveryPercentInt((int) percent100);
            }

            // Style 0 is the value discovery() sets. Its ipRangeString has the form
            // start-end;start-end, and each pair is turned back into ipRangeMap entries, a single
            // address (start equal to end) getting a null end.
            if (policy.getDiscoveryStyle() == 0)
            {
                Map<String, String> ipRangeMap = policy.getIpRangeMap();
                String ipRangeString = policy.getIpRangeString();
                String[] ipRangeArr = ipRangeString.split(";");
                for (String ipRange : ipRangeArr)
                {
                    // Each segment must contain a dash; discovery() writes start, dash, end for
                    // every range, single addresses included.
                    String[] ipPair = ipRange.split("-");
                    if (ipPair[0].equals(ipPair[1]))
                    {
                        ipRangeMap.put(ipPair[0], null);
                    }
                    else
                    {
                        ipRangeMap.put(ipPair[0], ipPair[1]);
                    }
                }
            }

            // Attached protocols are keyed by runtime class name, then the SNMP and Telnet entries
            // are set on their dedicated fields; either is null when no protocol of that class is
            // attached.
            String hql = "from Protocol p where p.discoveryPolicy.discoveryPolicyId = " + policy.getDiscoveryPolicyId();
            List<Protocol> protocolList = discoveryDao.findByHql(hql);
            if (protocolList != null)
            {
                for (Protocol protocol : protocolList)
                {
                    policy.addManagementProtocol(protocol.getClass().getName(), protocol);
                }
                Map<String, Protocol> managementProtocolMap = policy.getManagementProtocolMap();
                if (managementProtocolMap != null)
                {
                    policy.setSnmpPara((SnmpPara) managementProtocolMap.get(SnmpPara.class.getName()));
                    policy.setTelnetPara((TelnetPara) managementProtocolMap.get(TelnetPara.class.getName()));
                }
            }

            return policy;
        }

    }

    /**
     * A null policy id yields an empty page; an unknown id raises 1055 before the results query
     * runs.
     */
    public Paging getDiscoveryResult(Long discoveryPolicyId, int firstRowIndex, int totalRow, String orderByField, boolean orderByAscend)
    {
        synchronized (lock)
        {
            LOGGER.info("discoveryPolicyId is : " + discoveryPolicyId);
            if (discoveryPolicyId == null)
            {
                return new Paging();
            }


            Object discovery = discoveryDao.get(DiscoveryPolicy.class, discoveryPolicyId);
            if (discovery == null)
            {
                LOGGER.warn("the discovery policy does not exitttt, discoveryPolicyId is : " + discoveryPolicyId);
                throw new LegoCheckedException(1055L);
            }
            

            return discoveryDao.getDiscoveryResult(discoveryPolicyId, firstRowIndex, totalRow, orderByField, orderByAscend);
        }
    }


    /**
     * No existence check here: the DAO page is returned as is for any id.
     */
    public Paging getImportedDiscoveryItem(Long discoveryPolicyId, int firstRowIndex, int totalRow, String orderByField, boolean orderByAscend)
    {
        synchronized (lock)
        {
            return discoveryDao.getImportedDiscoveryItem(discoveryPolicyId, firstRowIndex, totalRow, orderByField, orderByAscend);
        }
    }


    /**
     * Starts a discovery over addresses imported from a spreadsheet. It saves the policy, its
     * protocol parameters, every imported item and a placeholder result per item, then hands the
     * items and a key-to-result-id map to an ImportDiscoveryThread run on the pool. Returns the
     * new policy id while the thread is still running.
     */
    public Long discoveryFromExcel(DiscoveryPolicy policy, List<ImportedDiscoveryItem> itemList)
    {
        synchronized (lock)
        {
            // An empty list is rejected with 1054 before anything is saved; a null list fails on
            // the isEmpty call.
            if (itemList.isEmpty())
            {
                LOGGER.error("the itemList is empty");
                throw new LegoCheckedException(1054L);
            }
            LOGGER.info("itemList size is : " + itemList.size());
            LOGGER.info("will begin discoveryFromExcel, policy is : " + policy);

            // The SNMP parameters are registered unconditionally and used further down, so the
            // policy must carry SnmpPara; Telnet is optional.
            policy.addManagementProtocol(SnmpPara.class.getName(), policy.getSnmpPara());
            if (policy.getTelnetPara() != null)
            {
                policy.addManagementProtocol(TelnetPara.class.getName(), policy.getTelnetPara());
            }

            // Style 1 marks an import; updateDiscoveryResultAndPolicy relies on it to update these
            // placeholder results instead of inserting new ones.
            policy.setDiscoveryStyle(1);
            policy.setBeginDiscoveryTime(new Timestamp(System.currentTimeMillis()));

            // One address per row, so the total equals the row count; 40 rows finish the policy
            // when the counter reaches 40.
            policy.setTotalIpCount((long) itemList.size());
            policy.setDiscoveryPercentStr("0%");
            policy.setDiscoveryPercentInt(0);
            
            policy.setTopoElementId(policy.getTopoElementId());
            policy.setTopoElementName(policy.getTopoElementName());
            

            // The start and end shown for the policy are the first and last rows' addresses, not
            // the lowest and highest.
            policy.setStartIP(itemList.get(0).getIpAddress());
            policy.setEndIP(itemList.get(itemList.size() - 1).getIpAddress());

            // Saved first so the policy has an id; the protocol rows, items, results and map keys
            // below all depend on it.
            discoveryDao.save(policy);

            SnmpPara snmpPara = policy.getSnmpPara();
            // A random UUID serves as template name, giving each policy's parameter row its own
            // name.
            snmpPara.setTemplateName(UUID.randomUUID().toString());
            snmpPara.setDiscoveryPolicy(policy);
            discoveryDao.save(snmpPara);
            TelnetPara telnetPara = policy.getTelnetPara();
            if (telnetPara != null)
            {
                telnetPara.setTemplateName(UUID.randomUUID().toString());
                telnetPara.setDiscoveryPolicy(policy);
                discoveryDao.save(policy.getTelnetPara());
            }


            // save discover result
            Map<String, Long> ipDiscoveryResultMap = new HashMap<String, Long>();
            for (ImportedDiscoveryItem discoveryItem : itemList)
            {
                discoveryItem.setDiscoveryPolicy(policy);
                discoveryDao.save(discoveryItem);

                DiscoveryResult discoveryResult = new DiscoveryResult();
                discoveryResult.setDiscoveryPolicy(policy);
                discoveryResult.setIpAddress(discoveryItem.getIpAddress());
                discoveryDao.save(discoveryResult);
                // Key is policyId_ip, e.g. 12_ followed by the address. If the list holds the same
                // address twice, the later placeholder's id replaces the earlier one in the map.
                ipDiscoveryResultMap.put(policy.getDiscoveryPolicyId() + "_" + discoveryItem.getIpAddress(), discoveryResult.getDiscoveryResultId());
            }

            // The counter starts at 0 before the thread can report; updateDiscoveryPolicy ignores
            // results whose policy has no counter, so this must precede execute.
            cacheService.put("discoveryPolicyId_" + policy.getDiscoveryPolicyId(), 0l);

            ImportDiscoveryThread discoveryThread = new ImportDiscoveryThread(policy, itemList, ipDiscoveryResultMap);
            discoveryThread.setService(this);
            // Registered before execute so stopDiscovery and updateDiscoveryResultAndPolicy can
            // find the thread as soon as it runs. The pool has five threads; further discoveries
            // wait in its queue.
            activeDiscoveryThreadMap.put(policy.getDiscoveryPolicyId(), discoveryThread);
            threadPool.execute(discoveryThread);

            return policy.getDiscoveryPolicyId();
        }

    }

    /**
     * Starts an auto discovery over the policy's IP ranges: counts the addresses, records the
     * ranges as text, saves the policy and its parameters, sets the counter to 0 and runs an
     * AutoDiscoveryThread with the bound node editors. Returns the policy id while the thread
     * runs.
     */
    public Long discovery(DiscoveryPolicy policy)
    {
        synchronized (lock)
        {
            LOGGER.info("will begin auto discovery, policy is : " + policy);

            policy.setDiscoveryStyle(0);
            policy.setBeginDiscoveryTime(new Timestamp(System.currentTimeMillis()));

            policy.addManagementProtocol(SnmpPara.class.getName(), policy.getSnmpPara());
            if (policy.getTelnetPara() != null)
            {
                policy.addManagementProtocol(TelnetPara.class.getName(), policy.getTelnetPara());
            }

            long totalIpCount = 0;
            StringBuilder ipRangeStringBuilder = new StringBuilder();
            Map<String, String> tempSingleIpMap = new HashMap<String, String>();
            // ipRangeMap maps a start address to an end address, a blank end meaning a single
            // address. Each range adds end + 1 - start using WatchUtil's numeric form: ends
            // converting to 100 and 103 add 4, a single address adds 1.
            for (Map.Entry<String, String> entrySet : policy.getIpRangeMap().entrySet())
            {
                String startIp = entrySet.getKey();
                String endIp = entrySet.getValue();
                if (!StringUtils.hasText(endIp))
                {
                    endIp = startIp; 
                    tempSingleIpMap.put(startIp, endIp);
                }
                // Builds text such as A-D;E-E for a range A to D and a single E; the trailing
                // semicolon is removed after the loop.
                ipRangeStringBuilder.append(startIp).append('-').append(endIp).append(';');

                long startIpLong = WatchUtil.getInstance().getAddrLong(startIp);
                long endIpLong = WatchUtil.getInstance().getAddrLong(endIp);
                totalIpCount += (endIpLong + 1 - startIpLong);
            }

            // after get total Ip count, consider the end Ip placed as start Ip when it is null. For UI to parse ipRangeMap correctly
            policy.getIpRangeMap().putAll(tempSingleIpMap); 
            
            // Requires at least one range: with an empty map the builder is empty and
            // deleteCharAt(-1) throws StringIndexOutOfBoundsException.
            ipRangeStringBuilder.deleteCharAt(ipRangeStringBuilder.length() - 1);
            policy.setTotalIpCount(totalIpCount);
            policy.setIpRangeString(ipRangeStringBuilder.toString());
            policy.setDiscoveryPercentStr("0%");
            policy.setDiscoveryPercentInt(0);

            // Saving gives the policy the id used by the protocol rows, the cache key and the
            // thread map below.
            discoveryDao.save(policy);

            SnmpPara snmpPara = policy.getSnmpPara();
            snmpPara.setTemplateName(UUID.randomUUID().toString());
            snmpPara.setDiscoveryPolicy(policy);
            discoveryDao.save(snmpPara);
            TelnetPara telnetPara = policy.getTelnetPara();
            if (telnetPara != null)
            {
                telnetPara.setTemplateName(UUID.randomUUID().toString());
                telnetPara.setDiscoveryPolicy(policy);
                discoveryDao.save(policy.getTelnetPara());
            }

            cacheService.put("discoveryPolicyId_" + policy.getDiscoveryPolicyId(), 0l);

            // The thread receives the shared nodeEditorList and, through setService, a reference
            // back to this service.
            AutoDiscoveryThread autoDiscoveryThread = new AutoDiscoveryThread(policy, nodeEditorList);
            autoDiscoveryThread.setService(this);
            activeDiscoveryThreadMap.put(policy.getDiscoveryPolicyId(), autoDiscoveryThread);
            threadPool.execute(autoDiscoveryThread);

            return policy.getDiscoveryPolicyId();
        }

    }

    /**
     * Probes the policy's addresses synchronously and returns a version read from the SNMP system
     * description. It prepares ranges and parameters the same way discovery() does but saves
     * nothing, sets no counter and starts no thread; the probing runs inside the instance lock, so
     * other locked methods wait until it returns.
     */
    public String getDeviceVersion(DiscoveryPolicy policy, Long deviceType)
    {
        synchronized (lock)
        {
            LOGGER.info("will begin auto discovery, policy is : " + policy);

            String version = "";

            policy.setDiscoveryStyle(0);
            policy.setBeginDiscoveryTime(new Timestamp(System.currentTimeMillis()));

            policy.addManagementProtocol(SnmpPara.class.getName(), policy.getSnmpPara());
            if (policy.getTelnetPara() != null)
            {
                policy.addManagementProtocol(TelnetPara.class.getName(), policy.getTelnetPara());
            }

            long totalIpCount = 0;
            StringBuilder ipRangeStringBuilder = new StringBuilder();
            Map<String, String> tempSingleIpMap = new HashMap<String, String>();
            for (Map.Entry<String, String> entrySet : policy.getIpRangeMap().entrySet())
            {
                String startIp = entrySet.getKey();
                String endIp = entrySet.getValue();
                if (!StringUtils.hasText(endIp))
                {
                    endIp = startIp; 
                    tempSingleIpMap.put(startIp, endIp);
                }
                ipRangeStringBuilder.append(startIp).append('-').append(endIp).append(';');

                long startIpLong = WatchUtil.getInstance().getAddrLong(startIp);
                long endIpLong = WatchUtil.getInstance().getAddrLong(endIp);
                totalIpCount += (endIpLong + 1 - startIpLong);
            }

            // after get total Ip count, consider the end Ip placed as start Ip when it is null. For UI to parse ipRangeMap correctly
            policy.getIpRangeMap().putAll(tempSingleIpMap); 
            
            ipRangeStringBuilder.deleteCharAt(ipRangeStringBuilder.length() - 1);
            policy.setTotalIpCount(totalIpCount);
            policy.setIpRangeString(ipRangeStringBuilder.toString());
            policy.setDiscoveryPercentStr("0%");
            policy.setDiscoveryPercentInt(0);


            SnmpPara snmpPara = policy.getSnmpPara();
            snmpPara.setTemplateName(UUID.randomUUID().toString());
            snmpPara.setDiscoveryPolicy(policy);

            TelnetPara telnetPara = policy.getTelnetPara();
            if (telnetPara != null)
            {
                telnetPara.setTemplateName(UUID.randomUUID().toString());
                telnetPara.setDiscoveryPolicy(policy);
            }

            // Runs after the blank ends were replaced above, so deviceVersion receives an end
            // address for every range.
            version = deviceVersion(policy, deviceType);

            LOGGER.info("will end auto discovery, policy is : " + policy);

            return version;
        }

    }

    /**
     * Walks every address of every range and throws at the first failed check: duplicate address
     * (1056), node limit reached (363), unreachable (1051), no SNMP answer (200000), or object id
     * not agreeing with the device type (1063). Returns the version from the last address whose
     * description matches analyseSysDesc, or an empty string when none matches.
     */
    private String deviceVersion(DiscoveryPolicy policy, Long deviceType)
    {
        String version = "";

        List<String> resultStringArrayList = null;
        Map<String, String> ipRangeMap = policy.getIpRangeMap();
        for (Map.Entry<String, String> entrySet : ipRangeMap.entrySet())
        {
            String startIp = entrySet.getKey();
            String endIp = entrySet.getValue();

            long startIpLong = WatchUtil.getInstance().getAddrLong(startIp);
            long endIpLong = WatchUtil.getInstance().getAddrLong(endIp);
            long ipCount = endIpLong + 1 - startIpLong;

            // Addresses are generated from the numeric start: start 100 with count 3 converts 100,
            // 101 and 102 back to text.
            for (long j = 0; j < ipCount; j++)
            {
                String ip = WatchUtil.getInstance().convertAddr(startIpLong + j);

                if (DiscoveryUtil.checkIpDuplicate(ip))
                {
                    throw new LegoCheckedException(1056L);
                }
                
                // Checked per address, before the address is probed.
                if (DiscoveryUtil.checkMaxCount())
                {
                    throw new LegoCheckedException(363L);
                }
                
                if (!isIpReachable(ip))
                {
                    throw new LegoCheckedException(1051L);
                }

                // Reset per address so a previous address's response is not reused when this one
                // fails.
                resultStringArrayList = null;
                try
                {
                    // snmpReadTest runs first; if it throws, the object id query is skipped and
                    // the exception is handled below.
                    ServiceProvider.getInstance().getResourceService().snmpReadTest(ip, policy.getSnmpPara());

                    // Three object ids are requested in one call; the code reads the first two
                    // responses as the system description and the system object id.
                    String[] targetOidArray = {"1.3.6.1.2.1.1.1.0", "1.3.6.1.2.1.1.2.0", "1.3.6.1.2.1.1.5.0"};

                    SnmpSynchronizeParameter snmpSynchronizeParameter = new SnmpSynchronizeParameter(ip, null, policy.getManagementProtocolMap(), null, null, null, null,
                            null, null, null, null, null);
                    resultStringArrayList = SnmpSynchronizeUtil.getInstance()
                            .getMibResponseFromAgent(Arrays.asList(targetOidArray), snmpSynchronizeParameter);

                }
                catch (Exception e)
                {
                    // When non-SNMP devices are allowed the exception is dropped, but the list
                    // then stays null and the check just below raises 200000; otherwise the
                    // original exception propagates.
                    if (!policy.getDiscoveryNonSnmpDevice())
                    {
                        throw e;
                    }
                }

                if (null == resultStringArrayList || resultStringArrayList.size() == 0)
                {
                    throw new LegoCheckedException(200000L);
                }

                // Responses of any other size leave the version unchanged for this address.
                if (resultStringArrayList.size() == 3)
                {
                    String sysDesc = resultStringArrayList.get(0);
                    String sysObjectID = resultStringArrayList.get(1).trim();
                    
                    // The two checks together require the object id to equal this fixed value
                    // exactly when deviceType is 8; either mismatch raises 1063. Example:
                    // deviceType 8 with any other object id fails the second check.
                    if("1.3.6.1.4.1.2011.2.321.1.196".equals(sysObjectID) && deviceType != 8l)
                    {
                        throw new LegoCheckedException(1063L);
                    }

                    if(!"1.3.6.1.4.1.2011.2.321.1.196".equals(sysObjectID) && deviceType == 8l)
                    {
                        throw new LegoCheckedException(1063L);
                    }
                    String[] deviceInfo = analyseSysDesc(sysDesc);
                    if (deviceInfo != null)
                    {
                        version = deviceInfo[1];
                    }
                }
            }

        }

        return version;
    }

    /**
     * Extracts two tokens from a system description: group 1 a model token, group 2 a version
     * token of the form V digits R digits C word characters following a space. Returns null when
     * nothing matches. The greedy .* before the space makes the last such version token win, and
     * \w+ runs to the next non-word character, so V100R002C10SPC200 is captured whole.
     */
    private String[] analyseSysDesc(String sysDesc)
    {
        String[] result = null;

        String regEx = ".+(AntiDDoS\\d+V?).* (V\\d+R\\d+C\\w+).*";
        Pattern pat = Pattern.compile(regEx);
        Matcher mat = pat.matcher(sysDesc);
        if (mat.find())
        {
            result = new String[2];
            result[0] = mat.group(1);
            result[1] = mat.group(2);
        }

        return result;
    }


    /**
     * Pings up to three times and stops at the first success. A ping that throws is logged and
     * counted as a failed try. Between failed tries it sleeps 500 units of TimeUnit.MICROSECONDS.
     */
    private boolean isIpReachable(String ipAddress)
    {
        boolean reachable = false;
        int count = 0;
        while (!reachable && count < 3)
        {
            count++;
            try
            {
                reachable = pingUtil.ping(ipAddress);
            }
            catch (Exception e)
            {
                LOGGER.error("pinging ip : " + ipAddress + "...... failed!" + e.getMessage());
            }
            if (reachable)
            {
                LOGGER.info(AticUtil.getcleanedMessage(ipAddress) + " is reachable");
            }
            else
            {
                LOGGER.info(AticUtil.getcleanedMessage(ipAddress) + " is not reachable, try times is : " + count);
                // No pause after the third try, so the method returns at once.
                if (count != 3)
                {
                    try
                    {
                        TimeUnit.MICROSECONDS.sleep(500);
                    }
                    catch (InterruptedException e)
                    {
                        // The interrupt is logged and the loop goes on with the next try.
                        LOGGER.error("exception when sleep!" + e.getMessage());
                    }
                }
            }
        }

        return reachable;
    }


    /**
     * Records one address's outcome and advances the policy's progress. Import results (style 1)
     * arriving without an id are matched to the placeholder row from discoveryFromExcel through
     * the running thread's policyId_ip map and then updated; results of other styles are inserted
     * as new rows.
     */
    public void updateDiscoveryResultAndPolicy(DiscoveryResult discoveryResult, boolean icmpPingSuccess)
    {
        synchronized (lock)
        {
            LOGGER.info("discovery result is : " + discoveryResult);
            DiscoveryPolicy discoveryPolicy = discoveryResult.getDiscoveryPolicy();
            if (discoveryPolicy.getDiscoveryStyle() == 1
                && discoveryResult.getDiscoveryResultId() == null)
            {
                ImportDiscoveryThread importDiscoveryThread = (ImportDiscoveryThread) activeDiscoveryThreadMap.get(discoveryPolicy.getDiscoveryPolicyId());
                // No registered thread means the import was stopped or already finished; the
                // result is dropped and progress is not advanced.
                if (importDiscoveryThread == null)
                {
                    LOGGER.warn("the discovery policy may be stopped, discoveryPolicy is : " + discoveryPolicy);
                    return;
                }
                String discoveryPolicyID = discoveryPolicy.getDiscoveryPolicyId() + "_" + discoveryResult.getIpAddress();
                Long discoveryResultId = importDiscoveryThread.getIpDiscoveryResultIdMap().get(discoveryPolicyID);
                // A missing key is logged, and the null is still assigned before the update below.
                if (discoveryResultId == null)
                {
                    LOGGER.error("can not find discoveryResultId from ipDiscoveryResult in updateDiscoveryPolicyAndResult, discoveryPolicyID is " + discoveryPolicyID
                        + ", ipDiscoveryResultIdMap is : " + importDiscoveryThread.getIpDiscoveryResultIdMap());
                }
                discoveryResult.setDiscoveryResultId(discoveryResultId);
            }

            // Style 1 results are updated whether or not an id came with them; only the branch
            // above fills a missing id.
            if (discoveryPolicy.getDiscoveryStyle() == 1)
            {
                discoveryDao.update(discoveryResult);
            }
            else
            {
                discoveryDao.save(discoveryResult);
            }

            // The result's success flag decides whether the discovered device count grows.
            updateDiscoveryPolicy(discoveryPolicy, discoveryResult.getSuccess());

            
        }

    }

    /**
     * Advances a policy's progress by one address. It reloads the policy by id, increments the
     * cache counter and, when the counter reaches the total, removes the counter and the thread
     * registration and marks the policy finished at 100%. A successful address also adds one to
     * the discovered device count.
     */
    public void updateDiscoveryPolicy(DiscoveryPolicy policy, boolean discoverSuccess)
    {
        synchronized (lock)
        {
            LOGGER.info("will updateDiscoveryStatus, discovery policy is : " + policy);

            DiscoveryPolicy discoveryPolice = (DiscoveryPolicy) discoveryDao.get(DiscoveryPolicy.class, policy.getDiscoveryPolicyId());
            if (discoveryPolice == null)
            {
                LOGGER.warn("the discovery policy does not exist, policy is : " + policy);
                return;
            }
            String key = "discoveryPolicyId_" + discoveryPolice.getDiscoveryPolicyId();
            // Without a counter the method returns before touching the policy, so neither progress
            // nor the discovered count changes.
            if (!cacheService.containsKey(key))
            {
                LOGGER.warn("the discovery policy may finish or be stopped manually, policy is : " + discoveryPolice);
                return;
            }
            // Increment and read happen under the instance lock, so two results reported through
            // this method cannot read the same count. Example: with total 5, the fifth call reads
            // 5 and finishes the policy; the first four only update the discovered count.
            cacheService.increaseCachedDataCount(key);
            Long discoveredIpCount = (Long) cacheService.get(key);
            Long totalIpCount = discoveryPolice.getTotalIpCount();
            LOGGER.info("discoveredIpCount is : " + discoveredIpCount + ", totalIpCount is : " + totalIpCount);
            if (discoveredIpCount >= totalIpCount)
            {
                cacheService.remove(key);
                // Removing the registration makes later import results for this policy get dropped
                // in updateDiscoveryResultAndPolicy.
                activeDiscoveryThreadMap.remove(discoveryPolice.getDiscoveryPolicyId());

                discoveryPolice.setFinished(true);
                discoveryPolice.setEndDiscoveryTime(new Timestamp(System.currentTimeMillis()));
                discoveryPolice.setDiscoveryPercentStr("100%");
                discoveryPolice.setDiscoveryPercentInt(100);
            }

            if (discoverSuccess)
            {
                discoveryPolice.setDiscoveredDeviceCount(discoveryPolice.getDiscoveredDeviceCount() + 1);
            }

            discoveryDao.update(discoveryPolice);
        }
    }


    /**
     * Starts an ICMP discovery (style 3) over one range held in startIP and endIP rather than
     * ipRangeMap. SNMP parameters are optional here. The policy is saved, the counter set to 0 and
     * an IcmpDiscoveryThread registered and run on the pool; the policy id is returned at once.
     */
    public Long icmpDiscovery(DiscoveryPolicy policy)
    {
        synchronized (lock)
        {
            LOGGER.info("will begin icmp discovery, policy is : " + policy);
            policy.setDiscoveryStyle(3);
            policy.setBeginDiscoveryTime(new Timestamp(System.currentTimeMillis()));
            policy.setDiscoveryPercentStr("0%");
            policy.setDiscoveryPercentInt(0);

            if (policy.getSnmpPara() != null)
            {
                policy.addManagementProtocol(SnmpPara.class.getName(), policy.getSnmpPara());
            }

            long startIpLong = WatchUtil.getInstance().getAddrLong(policy.getStartIP());
            // A blank end address means one address, so the total stays 1. With ends converting to
            // 100 and 109 the total is 109 + 1 - 100 = 10.
            long totalIpCount = 1;
            if(StringUtils.hasText(policy.getEndIP()))
            {
            	 long endIpLong = WatchUtil.getInstance().getAddrLong(policy.getEndIP());
                 totalIpCount = endIpLong + 1 - startIpLong;            	
            }
            
            policy.setTotalIpCount(totalIpCount);

            discoveryDao.save(policy);

            SnmpPara snmpPara = policy.getSnmpPara();

            if (snmpPara != null)
            {
                snmpPara.setTemplateName(UUID.randomUUID().toString());
                snmpPara.setDiscoveryPolicy(policy);
                discoveryDao.save(snmpPara);
            }

            cacheService.put("discoveryPolicyId_" + policy.getDiscoveryPolicyId(), 0l);

            IcmpDiscoveryThread icmpDiscoveryThread = new IcmpDiscoveryThread(policy, nodeEditorList);
            activeDiscoveryThreadMap.put(policy.getDiscoveryPolicyId(), icmpDiscoveryThread);

            threadPool.execute(icmpDiscoveryThread);

            return policy.getDiscoveryPolicyId();
        }
    }

    /**
     * Turns the policy's SNMP and Telnet parameter objects into management protocols of the node:
     * each is detached from the policy, given a null id and a fresh UUID template name, flagged as
     * a non-template management protocol and linked to the node. The objects the policy holds are
     * changed in place, so afterwards the policy's SnmpPara is the node's protocol.
     */
    private void addManageProtocolByDiscoveryPolicy(Node node, DiscoveryPolicy policy)
    {
        SnmpPara snmpPara = policy.getSnmpPara();
        if (null != snmpPara)
        {
            snmpPara.setTemplateName(UUID.randomUUID().toString());
            snmpPara.setDiscoveryPolicy(null);
            snmpPara.setId(null);
            snmpPara.setIsTemplate(false);
            snmpPara.setIsManagementProtocol(true);
            snmpPara.setNode(node);
            node.addManagementProtocol(SnmpPara.class.getName(), snmpPara);
        }
        TelnetPara telnetPara = policy.getTelnetPara();
        if (null != telnetPara)
        {
            telnetPara.setTemplateName(UUID.randomUUID().toString());
            telnetPara.setDiscoveryPolicy(null);
            telnetPara.setId(null);
            telnetPara.setIsTemplate(false);
            telnetPara.setIsManagementProtocol(true);
            telnetPara.setNode(node);
            node.addManagementProtocol(TelnetPara.class.getName(), telnetPara);
        }

    }

    /**
     * Builds an unsaved result for a node: policy, address, success flag, main and sub type, OS
     * version and the current time as finish time.
     */
    private DiscoveryResult constructDiscoveryResult(Node node, DiscoveryPolicy policy, boolean result, Long errorCode)
    {
        DiscoveryResult discoveryResult = new DiscoveryResult();
        discoveryResult.setDiscoveryPolicy(policy);
        discoveryResult.setIpAddress(node.getIpAddress());
        discoveryResult.setSuccess(result);
        discoveryResult.setDeviceMainTypeI18n(node.getMainType());
        discoveryResult.setDeviceSubTypeI18n(node.getSubType());
        discoveryResult.setDeviceOsVersion(node.getDevOsVersion());
        discoveryResult.setFinishTime(new Timestamp(System.currentTimeMillis()));
        return discoveryResult;
    }


    /**
     * Adds one device by hand as a style 2 policy. It builds a Node from the policy fields,
     * attaches the policy's protocols and passes it to each bound manual node editor, saving one
     * result per editor; without editors the node is added directly. The policy is then finished
     * at 100%, an operation log written and its id returned.
     */
    public Long manualAddDiscovery(DiscoveryPolicy policy)
    {
        synchronized (lock)
        {
            LOGGER.info("will begin manual add node, policy is : " + policy);

            policy.setBeginDiscoveryTime(new Timestamp(System.currentTimeMillis()));
            policy.setDiscoveryStyle(2);
            policy.setDiscoveryPercentStr("0%");
            policy.setDiscoveryPercentInt(0);
            // Saved before any editor runs so results and the log can refer to the policy id even
            // when an editor fails.
            discoveryDao.save(policy);

            // The sys OID comes from the type, sub type and OS version chosen in the policy.
            String sysoid = DiscoveryUtil.getSysOidByDeviceType(policy.getDeviceType(), policy.getDeviceSubType(), policy.getDeviceOsVersion());

            Node node = new Node();
            node.setSysOid(sysoid);
            node.setDescription("manual");
            node.setName(policy.getDeviceName());
            node.setDiscoveredTime(new Timestamp(System.currentTimeMillis()));
            node.setIpAddress(policy.getStartIP());
            node.setNetMask(policy.getDiscoveryNetmask());
            node.setMainType(policy.getDeviceType());
            node.setTopoElementId(policy.getTopoElementId());
            String subType = policy.getDeviceSubType();
            // uuid is startIP_type, with _subType appended when a sub type is given. Example: type
            // T and sub type S give the address followed by _T_S; without a sub type the node's
            // sub type falls back to the main type and the uuid ends in _T.
            String uuid = policy.getStartIP() + "_" + policy.getDeviceType();
            if (subType != null && !subType.equals(""))
            {
                node.setSubType(subType);
                uuid += "_" + subType;
            }
            else
            {
                node.setSubType(policy.getDeviceType());
            }

            node.setDevOsVersion(policy.getDeviceOsVersion());
            node.setUuid(uuid);
            node.setLocation(policy.getLocation());
            node.setIsTopMo(true);

            // Must come after the node fields are set and before the editors run, since editors
            // receive the node with its protocols attached.
            addManageProtocolByDiscoveryPolicy(node, policy);

            LOGGER.info("manualNodeEditorList size is : " + manualNodeEditorList);

            if (manualNodeEditorList.isEmpty())
            {
                // The direct path records one discovered device; checkMaxCount inside it may throw
                // 363 before anything is added.
                manualNodeEditorEmpty(node, policy);
                policy.setDiscoveredDeviceCount(1);
            }
            else
            {
                // Each editor gets the same node, and each outcome overwrites the discovered
                // count, so the last editor's outcome is what the log reports.
                for (IManualNodeEditor manualNodeEditor : manualNodeEditorList)
                {
                    DiscoveryResult discoveryResult = new DiscoveryResult();
                    Node editedNode = null;
                    LOGGER.info("the manualNodeEditor is : " + manualNodeEditor);
                    try
                    {
                        editedNode = manualNodeEditor.editManualNode(node, policy);
                    }
                    catch(LegoCheckedException e)
                    {
                        // A LegoCheckedException from an editor ends the whole operation: a
                        // failure result is saved, carrying code 354 only when that is the
                        // exception's code, the policy is finished with 0 devices, the log is
                        // written and the exception rethrown. Other exception types are not caught
                        // here.
                        if(e.getErrorCode() == 354L)
                        {
                            discoveryResult.setErrorCode(354L);
                        }
                        discoveryResult.setDiscoveryPolicy(policy);
                        discoveryResult.setIpAddress(policy.getStartIP());
                        discoveryResult.setSuccess(false);
                        discoveryResult.setDeviceMainTypeI18n(node.getMainType());
                        discoveryResult.setDeviceSubTypeI18n(node.getSubType());
                        discoveryResult.setDeviceOsVersion(node.getDevOsVersion());
                        discoveryResult.setFinishTime(new Timestamp(System.currentTimeMillis()));
                        discoveryDao.save(discoveryResult);
                        policy.setDiscoveredDeviceCount(0);
                        policy.setFinished(true);
                        policy.setEndDiscoveryTime(new Timestamp(System.currentTimeMillis()));
                        policy.setDiscoveryPercentStr("100%");
                        policy.setDiscoveryPercentInt(100);
                        discoveryDao.update(policy);
                        writeSysLog(policy);
                        throw e;
                    }

                    LOGGER.info("the manualNodeEditor edit node result is : " + editedNode);

                    discoveryResult.setDiscoveryPolicy(policy);
                    discoveryResult.setIpAddress(policy.getStartIP());
                    discoveryResult.setSuccess(false);
                    discoveryResult.setDeviceMainTypeI18n(node.getMainType());
                    discoveryResult.setDeviceSubTypeI18n(node.getSubType());

                    // A null edited node counts as a failure for this editor but does not stop the
                    // loop.
                    if (editedNode != null)
                    {
                        try
                        {
                            // save node
                            getResourceService().addMoAndSubMo(editedNode);
                            // Adds the node with its sub objects, then grants it to the operating
                            // user; a failure in either is logged and recorded with code 1053.
                            getResourceService().addUserMO(policy.getOperator(), editedNode.getMoId());
                            discoveryResult.setSuccess(true);
                        }
                        catch (Exception e)
                        {
                            LOGGER.error("exception when addMoAndSubMo in manual add node, node is : " + editedNode + ". " + e.getMessage());
                            discoveryResult.setSuccess(false);
                            discoveryResult.setErrorCode(1053L);
                            policy.setDiscoveredDeviceCount(0);
                        }

                        // A command message with code 101 carries the added node and the policy
                        // under the keys manualAddNode and discoveryPolicy, sent only after the
                        // node was stored.
                        if (discoveryResult.getSuccess())
                        {
                            HashMap<String, Object> messageMap = new HashMap<String, Object>();
                            messageMap.put("manualAddNode", editedNode);
                            messageMap.put("discoveryPolicy", policy);
                            MessageUnit mu = new MessageUnit();
                            mu.setCmdcode(101L);
                            mu.setObj(messageMap);
                            mu.setMt(MessageTopic.COMMAND);
                            mu.setSourceAppName(this.getClass().getName());
                            messageCenter.sendMessage(mu);
                            policy.setDiscoveredDeviceCount(1);
                        }
                    }
                    else
                    {
                        LOGGER.info("the manualNodeEditor return null, manualNodeEditor is : " + manualNodeEditor);
                        policy.setDiscoveredDeviceCount(0);
                    }
                    // One result is saved per editor, successful or not.
                    discoveryResult.setFinishTime(new Timestamp(System.currentTimeMillis()));
                    discoveryDao.save(discoveryResult);
                }
            }

            // The count set above is kept. writeSysLog derives the
            // failure count from this value.
            policy.setFinished(true);
            policy.setEndDiscoveryTime(new Timestamp(System.currentTimeMillis()));
            policy.setDiscoveryPercentStr("100%");
            policy.setDiscoveryPercentInt(100);
            discoveryDao.update(policy);

            // Runs after the final update, so the log reads the count just set.
            writeSysLog(policy);

            return policy.getDiscoveryPolicyId();
        }

    }
    
    
    /**
     * Same range preparation as in discovery(), used before logging: totals the addresses, fills
     * blank ends with the start address and rebuilds ipRangeString. Requires at least one range
     * entry, since the trailing semicolon removal uses length() - 1.
     */
    private void prepareIpRangePolicy(DiscoveryPolicy policy)
    {
        long totalIpCount = 0;
        Map<String, String> tempSingleIpMap = new HashMap<String, String>();
        StringBuilder ipRangeStringBuilder = new StringBuilder();
        for (Map.Entry<String, String> entrySet : policy.getIpRangeMap().entrySet())
        {
            String startIp = entrySet.getKey();
            String endIp = entrySet.getValue();
            if (!StringUtils.hasText(endIp))
            {
                endIp = startIp; 
                tempSingleIpMap.put(startIp, endIp);
            }
            ipRangeStringBuilder.append(startIp).append("-").append(endIp).append(";");

            long startIpLong = WatchUtil.getInstance().getAddrLong(startIp);
            long endIpLong = WatchUtil.getInstance().getAddrLong(endIp);
            totalIpCount += (endIpLong + 1 - startIpLong);
        }

        // after get total Ip count, consider the end Ip placed as start Ip when it is null. For UI to parse ipRangeMap correctly
        policy.getIpRangeMap().putAll(tempSingleIpMap); 
        
        policy.setTotalIpCount(totalIpCount);
        ipRangeStringBuilder.deleteCharAt(ipRangeStringBuilder.length() - 1);
        policy.setIpRangeString(ipRangeStringBuilder.toString());
    }

    /**
     * Writes an operation log entry for a finished discovery, targeting the range text. Failures
     * are total addresses minus discovered devices and go with the discovered count as message
     * parameters. Example: total 4 with 3 discovered gives parameters 3 and 1 and a failed result;
     * total 1 with 1 discovered gives 1 and 0 and success.
     */
    private void writeSysLog(DiscoveryPolicy policy)
    {
    	prepareIpRangePolicy(policy);
        
        SysOptLog optLog = new SysOptLog();
        Date date = new Date();
        optLog.setDate(date);
        optLog.setTarget(policy.getIpRangeString());
        optLog.setLevel(SysoplogLevel.normal.getValue());
        // Module, operation and detail are message keys, not display text.
        optLog.setModule("lego.dic.module.ResourceApplication");
        optLog.setOperation("lego.lab.discovery.disdetail");
        optLog.setDetail("lego.lab.discovery.ver.discoveryresult");
        long failureNum = policy.getTotalIpCount() - policy.getDiscoveredDeviceCount();
        String[] para = {policy.getDiscoveredDeviceCount().toString(), failureNum + ""};
        optLog.setDetailPara(para);
        if (failureNum > 0)
        {
            optLog.setResult(SysoplogResultLevel.failed.getValue()); // failed
        }
        else
        {
            optLog.setResult(SysoplogResultLevel.success.getValue()); // success
        }
        optLog.setOperator(policy.getOperator());
        optLog.setTerminalIp(policy.getTerminalIp());

        // The log service is looked up by name on each call.
        ISysOptLog sysOpLog = ServiceContext.getInstance().getService("sysLogService", ISysOptLog.class);
        sysOpLog.writeOptLog(optLog);
    }

    /**
     * Path taken when no manual node editor is bound: checks the node limit, then adds the node,
     * grants it to the operator and saves a successful result. The result is built before addMo,
     * so it records the node as it stood at that moment.
     */
    private void manualNodeEditorEmpty(Node node, DiscoveryPolicy policy)
    {
        LOGGER.error("there is no manualNodeEditor");
        DiscoveryResult discoveryResult = null;
        
        checkMaxCount();
        
        discoveryResult = constructDiscoveryResult(node, policy, true, null);
        
        getResourceService().addMo(node);
        getResourceService().addUserMO(policy.getOperator(), node.getMoId());
        discoveryDao.save(discoveryResult);

    }
    
    /**
     * Throws 363 when the node count has reached the configured maximum. Example: with a maximum
     * of 100, a count of 99 passes and the add makes 100; the next call sees 100 >= 100 and
     * throws. A non-numeric maximum in the properties fails with NumberFormatException.
     */
    private void checkMaxCount()
    {
        long totalCount = DiscoveryUtil.getNodeCount();
        long maxCount = Long.parseLong(PropertyUtil.getInstance().getMaxNECount());
        if(totalCount >= maxCount)
        {
            throw new LegoCheckedException(363L);
        }
    }


    /**
     * Deletes each given policy by reloading it by id and passing the loaded row to the DAO. Every
     * policy adds one entry named by the caller's range string: without an error code on success,
     * with 1027 when the policy is missing or the delete throws. An exception on one policy does
     * not stop the rest.
     */
    public BatchOperationResult deleteDiscoveryPolicy(List<DiscoveryPolicy> discoveryPolicyList)
    {
        synchronized (lock)
        {
            LOGGER.info("will deleteDiscoveryPolicy, discoveryPolicyList is : " + discoveryPolicyList);

            BatchOperationResult batchOpResult = new BatchOperationResult();
            List<BatchOperation> resultList = new ArrayList<BatchOperation>();
            int failCount = 0;
            int operCount = discoveryPolicyList.size();

            for (DiscoveryPolicy discoveryPolicy : discoveryPolicyList)
            {
                try
                {
                    DiscoveryPolicy policyFromDB = (DiscoveryPolicy) discoveryDao.get(DiscoveryPolicy.class, discoveryPolicy.getDiscoveryPolicyId());
                    if (policyFromDB == null)
                    {
                        failCount++;
                        BatchOperation operation = new BatchOperation();
                        operation.setErrorCode(1027L);
                        operation.setTargetName(discoveryPolicy.getIpRangeString());
                        resultList.add(operation);
                        continue;
                    }
                    discoveryDao.delete(policyFromDB);
                    BatchOperation operation = new BatchOperation();
                    operation.setTargetName(discoveryPolicy.getIpRangeString());
                    resultList.add(operation);
                }
                catch (Exception e)
                {
                    LOGGER.error("exception when deleteDiscoveryPolicy, discoveryPolicy is : " + discoveryPolicy + ". " + e.getMessage());
                    failCount++;
                    BatchOperation operation = new BatchOperation();
                    operation.setErrorCode(1027L);
                    operation.setTargetName(discoveryPolicy.getIpRangeString());
                    resultList.add(operation);
                }
            }
            batchOpResult.setResult(resultList);
            batchOpResult.setFailCount(failCount);
            batchOpResult.setTotalCount(operCount);
            batchOpResult.setSucceedCount(operCount - failCount);

            return batchOpResult;
        }
    }


    /**
     * Stops discoveries and marks their policies finished. A registered thread is told to stop and
     * its policy is marked finished, manually stopped and 100%; an unregistered one is only marked
     * finished with an end time. Afterwards the cache-cleaning thread is started if the class flag
     * says none was.
     */
    public BatchOperationResult stopDiscovery(List<DiscoveryPolicy> discoveryPolicyList)
    {
        synchronized (lock)
        {
            LOGGER.info("will stopDiscovery, discoveryPolicyList is : " + discoveryPolicyList);

            BatchOperationResult batchOpResult = new BatchOperationResult();
            List<BatchOperation> resultList = new ArrayList<BatchOperation>();
            int failCount = 0;
            int operCount = discoveryPolicyList.size();

            for (DiscoveryPolicy discoveryPolicy : discoveryPolicyList)
            {
                // Looked up by the caller's policy id; the caller's ipRangeString labels the
                // result entries.
                AbstractDiscoveryThread discoveryThread = activeDiscoveryThreadMap.get(discoveryPolicy.getDiscoveryPolicyId());
                if (discoveryThread != null)
                {
                    // Stop is signalled before the policy is reloaded, so the thread is stopped
                    // even when its policy row is gone.
                    discoveryThread.stop();

                    DiscoveryPolicy policyFromDB = (DiscoveryPolicy) discoveryDao.get(DiscoveryPolicy.class, discoveryPolicy.getDiscoveryPolicyId());
                    if (policyFromDB == null)
                    {
                        failCount++;
                        BatchOperation operation = new BatchOperation();
                        operation.setErrorCode(1027L);
                        operation.setTargetName(discoveryPolicy.getIpRangeString());
                        resultList.add(operation);
                        LOGGER.info("the discovery policy may have been deleted, policy is : " + discoveryPolicy);
                        continue;
                    }

                    // in case that some discovery thread has finished before this code block is executed
                    if (policyFromDB.getFinished())
                    {
                        // Already finished policies add no entry and are not counted as failed.
                        continue;
                    }

                    policyFromDB.setFinished(true);
                    policyFromDB.setManualStopped(true);
                    policyFromDB.setEndDiscoveryTime(new Timestamp(System.currentTimeMillis()));
                    policyFromDB.setDiscoveryPercentStr("100%");
                    policyFromDB.setDiscoveryPercentInt(100);
                    
                    // Saved through the common service rather than the discovery DAO.
                    ServiceProvider.getInstance().getCommonService().update(policyFromDB);
                    BatchOperation operation = new BatchOperation();
                    operation.setTargetName(discoveryPolicy.getIpRangeString());
                    resultList.add(operation);
                }
                else
                {
                    LOGGER.warn("can not find discoveryThread in activeDiscoveryThreadMap, discoveryPolicy is : " + discoveryPolicy);

                    // If the policy is not registered, it is only marked finished. An id that no
                    // longer exists in the store is reported as a failure.
                    DiscoveryPolicy policyFromDB = (DiscoveryPolicy) discoveryDao.get(DiscoveryPolicy.class, discoveryPolicy.getDiscoveryPolicyId());
                    if (policyFromDB == null)
                    {
                        failCount++;
                        BatchOperation operation = new BatchOperation();
                        operation.setErrorCode(1027L);
                        operation.setTargetName(discoveryPolicy.getIpRangeString());
                        resultList.add(operation);
                        continue;
                    }
                    // This branch adds no result entry, and the policy keeps its percentage and
                    // manual-stop flag.
                    policyFromDB.setFinished(true);
                    policyFromDB.setEndDiscoveryTime(new Timestamp(System.currentTimeMillis()));
                    ServiceProvider.getInstance().getCommonService().update(policyFromDB);
                }
            }

            // start the clean discovery cache thread
            if(!isCleanDiscoveryCacheThreadStarted())
            {
                // The flag is set before the thread starts; the check and the set both run inside
                // this instance lock.
                setCleanDiscoveryCacheThreadStarted(true);
                
                // The thread receives the live active-thread map and the cache service, the two
                // structures the progress bookkeeping shares.
                CleanDiscoveryCacheThread cleanDiscoveryCacheThread = new CleanDiscoveryCacheThread(activeDiscoveryThreadMap, cacheService);
                Thread thread = new Thread(cleanDiscoveryCacheThread, "clean discovery cache thread");
                // Exceptions escaping that thread go to DiscoveryModuleUncaughtExceptionHandler.
                thread.setUncaughtExceptionHandler(new DiscoveryModuleUncaughtExceptionHandler());
                thread.start();
            }
            
            batchOpResult.setResult(resultList);
            batchOpResult.setFailCount(failCount);
            batchOpResult.setTotalCount(operCount);
            batchOpResult.setSucceedCount(operCount - failCount);

            return batchOpResult;
        }
    }


    /**
     * Same batch deletion as deleteDeviceNewWithoutMsg, but each object is removed with deleteMo.
     * Failure entries carry code 1028 and the id (missing or synchronizing) or the name
     * (exception); successful deletions add no entry.
     */
    public BatchOperationResult deleteDevice(List<Long> moIdList)
    {
        synchronized (lock)
        {
            LOGGER.info("will deleteDevice, moIdList is : " + moIdList);

            BatchOperationResult batchOpResult = new BatchOperationResult();
            List<BatchOperation> resultList = new ArrayList<BatchOperation>();
            int failCount = 0;
            int operCount = moIdList.size();
            IResourceService resourceServiceTemp = getResourceService();

            for (Long moId : moIdList)
            {
            	LOGGER.info("willllllll delete device moid is : " + moId);
                try
                {
                	ManagedObject lmo = resourceDao.getMoByIdAndType(ManagedObject.class, moId, null);
                	LOGGER.info("llllllllllllllmo is : " + lmo);
                    if (lmo == null)
                    {
                        LOGGER.warn("tttttthe device has been already deleted, moId is : " + moId);
                        failCount++;
                        BatchOperation operation = new BatchOperation();
                        operation.setErrorCode(1028L);
                        operation.setTargetId(moId);
                        resultList.add(operation);
                        continue;
                    }
                    String key = "mo_uuid_" + lmo.getUuid();
                    if (cacheService.containsKey(key))
                    {
                        LOGGER.warn("the device is synchronizing data, moId is : " + moId);
                        failCount++;
                        BatchOperation operation = new BatchOperation();
                        operation.setErrorCode(1028L);
                        operation.setTargetId(moId);
                        resultList.add(operation);
                        continue;
                    }
                    resourceServiceTemp.deleteMo(moId);
                }
                catch (Exception e)
                {
                    LOGGER.error("delete device faileddddddd, moId is : " + moId + ". " + e.getMessage());
                    failCount++;
                    BatchOperation operation = new BatchOperation();
                    operation.setErrorCode(1028L);
                    Object lmo = resourceDao.getMoByIdAndType(ManagedObject.class, moId, null);
                    if (lmo != null)
                    {
                        operation.setTargetName(((ManagedObject) lmo).getName());
                    }
                    else
                    {
                        operation.setTargetName(String.valueOf(moId));
                    }
                    resultList.add(operation);
                }
            }
            batchOpResult.setResult(resultList);
            batchOpResult.setFailCount(failCount);
            batchOpResult.setTotalCount(operCount);
            batchOpResult.setSucceedCount(operCount - failCount);
            return batchOpResult;
        }
    }


    /**
     * Deletes devices listed as batch operations on behalf of a user. A device is refused with
     * 1033 while marked for refresh, and with 1028 when a non-admin user lacks a grant for it, it
     * is missing, it is synchronizing or its delete throws. Every operation, successful or not,
     * adds one entry with the caller's name and the id.
     */
    public BatchOperationResult deleteDeviceNew(List<BatchOperation> bathOprLst, Long userId)
    {
        synchronized (lock)
        {
            LOGGER.info("will deleteDeviceNewwwwwwwwww, bathOprLst size is : " + bathOprLst.size());

            BatchOperationResult batchOpResult = new BatchOperationResult();
            List<BatchOperation> resultList = new ArrayList<BatchOperation>();
            int failCount = 0;
            int operCount = bathOprLst.size();
            IResourceService resourceServiceTemp = getResourceService();

            // Admins skip the grant check; for others the granted object ids are loaded once for
            // the whole batch.
            boolean isAdmin = userMgr.checkUserIsAdmin(userId);
            List<Long> moids = null;
            if (!isAdmin)
            {
                moids = userMgr.getUserGrandObjects(userId);
            }

            for (BatchOperation op : bathOprLst)
            {
                Long moId = op.getTargetId();
                LOGGER.info("will delete device moid is : " + moId);
                // The refresh mark is checked first, before the grant check and before any lookup.
                if (lockedDeviceWhenRefresh.contains(moId))
                {
                    LOGGER.info("the mo is locked because the mo is in refresh, moId is : " + moId);
                    failCount++;
                    BatchOperation operation = new BatchOperation();
                    operation.setErrorCode(1033L);
                    operation.setTargetName(op.getTargetName());
                    operation.setTargetId(moId);
                    resultList.add(operation);
                    continue;
                }
                else if (null != moids && !isAdmin && !moids.contains(moId))
                {
                    LOGGER.warn("user not the device authority, moId is : " + moId);
                    failCount++;
                    BatchOperation operation = new BatchOperation();
                    operation.setErrorCode(1028L);
                    operation.setTargetName(op.getTargetName());
                    operation.setTargetId(moId);
                    resultList.add(operation);
                    continue;
                }
                try
                {
                	
                    // While the id is in this set, isDeviceCanRefresh reports false for it. The
                    // finally below removes it on every path out of the try, continue included.
                    lockedDeviceWhenDelete.add(moId);
                    ManagedObject lmo = resourceDao.getMoByIdAndType(ManagedObject.class, moId, null);
                    LOGGER.info("llllllllllllllmoooo is : " + lmo);

                    if (lmo == null)
                    {
                        LOGGER.warn("the device has been already deleted, moId is : " + moId);
                        failCount++;
                        BatchOperation operation = new BatchOperation();
                        operation.setErrorCode(1028L);
                        operation.setTargetName(op.getTargetName());
                        operation.setTargetId(moId);
                        resultList.add(operation);
                        continue;
                    }
                    String key = "mo_uuid_" + lmo.getUuid();
                    if (cacheService.containsKey(key))
                    {
                        LOGGER.warn("the device is synchronizing data, moId is : " + moId);
                        failCount++;
                        BatchOperation operation = new BatchOperation();
                        operation.setErrorCode(1028L);
                        operation.setTargetName(op.getTargetName());
                        operation.setTargetId(moId);
                        resultList.add(operation);
                        continue;
                    }
                    resourceServiceTemp.deleteMo(moId);
                }
                catch (Exception e)
                {
                    LOGGER.error("delete device failed, moId is : " + moId + ". " + e.getMessage());
                    failCount++;
                    BatchOperation operation = new BatchOperation();
                    operation.setErrorCode(1028L);
                    operation.setTargetName(op.getTargetName());
                    operation.setTargetId(moId);
                    resultList.add(operation);
                    continue;
                }
                finally
                {
                    lockedDeviceWhenDelete.remove(moId);
                }

                // Reached only when deleteMo returned normally.
                BatchOperation operation = new BatchOperation();
                operation.setTargetName(op.getTargetName());
                operation.setTargetId(moId);
                resultList.add(operation);
            }

            batchOpResult.setResult(resultList);
            batchOpResult.setFailCount(failCount);
            batchOpResult.setTotalCount(operCount);
            batchOpResult.setSucceedCount(operCount - failCount);
            return batchOpResult;
        }
    }

    /**
     * Deletes devices named by uuid, carried in each operation's target name. The uuid is resolved
     * to an object first, then the refresh mark (1033) and the synchronizing marker (1028) are
     * checked. Entries carry the caller's target name; the id is the resolved one for the refresh
     * and synchronizing cases and the caller's otherwise.
     */
    public BatchOperationResult deleteDeviceNewByUuid(List<BatchOperation> bathOprLst)
    {
        synchronized (lock)
        {
            LOGGER.info("will deleteDeviceNewByUuid, bathOprLst size is : " + bathOprLst.size());

            BatchOperationResult batchOpResult = new BatchOperationResult();
            List<BatchOperation> resultList = new ArrayList<BatchOperation>();
            int failCount = 0;
            int operCount = bathOprLst.size();
            IResourceService resourceServiceTemp = getResourceService();
            for (BatchOperation op : bathOprLst)
            {
                String uuid = op.getTargetName();
                LOGGER.info("will delete device uuid is : " + uuid);
                
                // Starts at -1 so the finally has a value to remove even when the lookup fails
                // before an id is known.
                Long moId = -1l;
                try
                {
                    ManagedObject mo = resourceDao.getMoByUuid(uuid, false);
                    LOGGER.info("mo is : " + mo);
					if (mo == null) {
						LOGGER.warn("the device has been already deleted, uuid is : " + uuid);
						failCount++;
						BatchOperation operation = new BatchOperation();
						operation.setErrorCode(1028L);
						operation.setTargetName(op.getTargetName());
						operation.setTargetId(op.getTargetId());
						resultList.add(operation);
						continue;
					}
					moId = mo.getMoId();
					if (lockedDeviceWhenRefresh.contains(moId)) {
                        LOGGER.info("the mo is locked because the mo is in refresh, moId is : " + moId);
                        failCount++;
                        BatchOperation operation = new BatchOperation();
                        operation.setErrorCode(1033L);
                        operation.setTargetName(op.getTargetName());
                        operation.setTargetId(moId);
                        resultList.add(operation);
                        continue;

                    }
                    // The marker key is built from the given uuid directly.
                    String key = "mo_uuid_" + uuid;
                    if (cacheService.containsKey(key))
                    {
                        LOGGER.warn("the device is synchronizing data, moId is : " + moId);
                        failCount++;
                        BatchOperation operation = new BatchOperation();
                        operation.setErrorCode(1028L);
                        operation.setTargetName(op.getTargetName());
                        operation.setTargetId(moId);
                        resultList.add(operation);
                        continue;
                    }

                    // Marked only right before deleteMo, after every check has passed.
                    lockedDeviceWhenDelete.add(moId);
                    resourceServiceTemp.deleteMo(moId);
                }
                catch (Exception e)
                {
                    LOGGER.error("delete device failed, uuid is : " + uuid + ". " + e.getMessage());
                    failCount++;
                    BatchOperation operation = new BatchOperation();
                    operation.setErrorCode(1028L);
                    operation.setTargetName(op.getTargetName());
                    operation.setTargetId(op.getTargetId());
                    resultList.add(operation);
                    continue;

                }
                finally
                {
                    lockedDeviceWhenDelete.remove(moId);
                }
                
                BatchOperation operation = new BatchOperation();
                operation.setTargetName(op.getTargetName());
                operation.setTargetId(op.getTargetId());
                resultList.add(operation);
            }

            batchOpResult.setResult(resultList);
            batchOpResult.setFailCount(failCount);
            batchOpResult.setTotalCount(operCount);
            batchOpResult.setSucceedCount(operCount - failCount);
            return batchOpResult;
        }
    }

    /**
     * Looks up the resource service by name until found and keeps it; while it cannot be found it
     * logs and returns null. Not synchronized itself; the callers in this class hold the instance
     * lock.
     */
    private IResourceService getResourceService()
    {
        if (resourceService == null)
        {
            resourceService = ServiceContext.getInstance().getService("resourceService",	IResourceService.class);
        }
        if (resourceService == null)
        {
            LOGGER.error("can not get resource service");
        }
        return resourceService;
    }


    public List<String> getLocation()
    {
        synchronized (lock)
        {
            // Native SQL returning the location column of every row in T_locationinfo.
            String sql = "select location from T_locationinfo";
            List<String> locations = (List<String>) discoveryDao.findBySql(sql);
            return locations;
        }
    }


    public Map<String, Map<String, DynamicFieldOfDiscovery>> getDeviceTypeDynamicFieldMap()
    {
        // Returns the field itself, so callers see and change the live map.
        return deviceTypeDynamicFieldMap;
    }


    /**
     * Set under the lock, so a locked method uses one cache service for its whole run.
     */
    public void setCacheService(ICacheService<String, Object> cacheService)
    {
        synchronized (lock)
        {
            this.cacheService = cacheService;
        }
    }


    public void setDiscoveryDao(IDiscoveryDao discoveryDao)
    {
        synchronized (lock)
        {
            this.discoveryDao = discoveryDao;
        }
    }


    public void onBind(INodeEditor topoObjectEditor, Map<String, String> map)
    {
        // Editors added here are in the list that discovery() and icmpDiscovery() hand to their
        // threads.
        nodeEditorList.add(topoObjectEditor);
        LOGGER.info("topoObjectEditor size is : " + nodeEditorList.size());
    }


    public void onUnbind(INodeEditor topoObjectEditor, Map<String, String> map)
    {
        nodeEditorList.remove(topoObjectEditor);
    }


    public void onStart(IManualNodeEditor manualNodeEditor, Map<String, String> map)
    {
        // manualAddDiscovery applies manual editors in the order they were added here.
        manualNodeEditorList.add(manualNodeEditor);
    }


    public void onStop(IManualNodeEditor manualNodeEditor, Map<String, String> map)
    {
        manualNodeEditorList.remove(manualNodeEditor);
    }


    public void onBinding(IDeviceTypeFilter deviceTypeFilter, Map<String, String> map)
    {
        // getDeviceTypeAndUrl consults filters in the order they were added here.
        deviceTypeFilterList.add(deviceTypeFilter);
    }


    public void onUnbinding(IDeviceTypeFilter deviceTypeFilter, Map<String, String> map)
    {
        deviceTypeFilterList.remove(deviceTypeFilter);
    }


    /**
     * Registers the modify and create page URLs of a handler's protocols, both keyed by full
     * protocol class name. A later handler with the same class name replaces the earlier URLs.
     */
    public void onStartup(IManagementProtocolAndPageUrlHandler managementProtocolAndPageUrlHandler, Map<String, String> map)
    {
        List<ProtocolAndUrl> protocolAndUrlList = managementProtocolAndPageUrlHandler.getManagementProtocolPageUrl();
        if (protocolAndUrlList != null)
        {
            for (ProtocolAndUrl protocolAndUrl : protocolAndUrlList)
            {
                managementProtocolPageUrlMap.put(protocolAndUrl.getPrococolFullClassName(), protocolAndUrl.getModifyPageUrl());
                managementProtocolCreatePageUrlMap.put(protocolAndUrl.getPrococolFullClassName(), protocolAndUrl.getCreatePageUrl());
            }
        }
    }


    /**
     * Removes the keys of this handler's protocols, even if another handler registered the same
     * class name afterwards.
     */
    public void onShutdown(IManagementProtocolAndPageUrlHandler managementProtocolAndPageUrlHandler, Map<String, String> map)
    {
        List<ProtocolAndUrl> protocolAndUrlList = managementProtocolAndPageUrlHandler.getManagementProtocolPageUrl();
        if (protocolAndUrlList != null)
        {
            for (ProtocolAndUrl protocolAndUrl : protocolAndUrlList)
            {
                managementProtocolPageUrlMap.remove(protocolAndUrl.getPrococolFullClassName());
                managementProtocolCreatePageUrlMap.remove(protocolAndUrl.getPrococolFullClassName());
            }
        }
    }


    public IMessageCenter getMessageCenter()
    {
        return messageCenter;
    }


    public void setMessageCenter(IMessageCenter messageCenter)
    {
        this.messageCenter = messageCenter;
    }


    /**
     * Saves changed parameters of an existing node protocol. The stored protocol is loaded first
     * and must exist and belong to a node, else 1050. When stored and modified are both SNMP
     * parameters and differ by equals, a DATA message with code 114 maps the node uuid to the new
     * parameters.
     */
    public void modifyManagementProtocol(Protocol modifiedProtocol)
    {
        synchronized (lock)
        {
            // getSecureString strips line breaks so the protocol text stays on one log line.
            LOGGER.info("will modifyManagementProtocol, protocol is : " + this.getSecureString(modifiedProtocol.toString()));

            Protocol protocol = (Protocol) discoveryDao.get(Protocol.class, modifiedProtocol.getId());
            if (protocol == null || protocol.getNode() == null)
            {
                LOGGER.warn("in modifyManagementProtocol the protocol or the node does not exist, protocol is : " + modifiedProtocol);
                throw new LegoCheckedException(1050L);
            }

            // The node is taken from the stored protocol, not from the modified one.
            Node nod = protocol.getNode();

            discoveryDao.update(modifiedProtocol);


            // Compares against the object loaded before update was called.
            if (modifiedProtocol instanceof SnmpPara && protocol instanceof SnmpPara)
            {
                SnmpPara modifiedSnmpPara = (SnmpPara) modifiedProtocol;
                SnmpPara snmpPara = (SnmpPara) protocol;
                if (!modifiedSnmpPara.equals(snmpPara))
                {
                    HashMap<String, SnmpPara> msgMap = new HashMap<String, SnmpPara>();
                    msgMap.put(nod.getUuid(), modifiedSnmpPara);
                    MessageUnit mu = new MessageUnit();
                    mu.setCmdcode(114L);
                    mu.setObj(msgMap);
                    mu.setMt(MessageTopic.DATA);
                    mu.setSourceAppName(this.getClass().getName());
                    LOGGER.info("when modifyManagementProtocol will send COMMAND_SNMP_PARA_CHANGED msg, msg body is : " + this.getSecureString(msgMap.toString()));
                    this.messageCenter.sendMessage(mu);
                }
            }
        }
    }


    /**
     * Attaches a new protocol to a device: the device must exist (1050) and have no protocol of
     * the same concrete class (1036), so this method adds at most one protocol per class name to a
     * device.
     */
    public void addManagementProtocol(Protocol protocol, Long devId)
    {
        synchronized (lock)
        {
            LOGGER.info("will add new Protocol, protocol is : " + protocol + ", devId is : " + devId);

            Node dev = (Node) discoveryDao.get(Node.class, devId);
            if (dev == null)
            {
                LOGGER.warn("the device does not exist, devId is : " + devId);
                throw new LegoCheckedException(1050L);
            }
            Protocol curProtocol = dev.getManagementProtocol(protocol.getClass().getName());

            if (curProtocol != null)
            {
                LOGGER.warn("the protocl exist, protocol is : " + curProtocol);
                throw new LegoCheckedException(1036L);
            }

            protocol.setNode(dev);

            discoveryDao.saveOrUpdate(protocol);
        }
    }


    public Map<String, String> getManagementProtocolPageUrlMap()
    {
        return managementProtocolPageUrlMap;
    }


    public int getMaxImportedRow()
    {
        // The limit is read as text and parsed; non-numeric text throws NumberFormatException.
        String maxImportedRow = PropertyUtil.getInstance().getMaxImportedRow();
        LOGGER.info("maxImportedRow is : " + maxImportedRow);
        return Integer.parseInt(maxImportedRow);
    }

    /**
     * Called around a refresh; while the id is in this set, deleteDeviceNew and
     * deleteDeviceNewByUuid refuse it with 1033. Each lock needs a matching
     * unlockDeviceAfterRefresh, or the device stays undeletable through those methods.
     */
    public void lockDeviceBeforeRefresh(Long moId)
    {
        synchronized (lock)
        {
            lockedDeviceWhenRefresh.add(moId);
        }
    }

    public void unlockDeviceAfterRefresh(Long moId)
    {
        synchronized (lock)
        {
            lockedDeviceWhenRefresh.remove(moId);
        }
    }

    /**
     * True unless a delete of this id is in progress in deleteDeviceNew or deleteDeviceNewByUuid.
     */
    public boolean isDeviceCanRefresh(Long moId)
    {
        synchronized (lock)
        {
            return !lockedDeviceWhenDelete.contains(moId);
        }
    }
    
    /**
     * Valid when a non-empty sys OID exists for the type, sub type and version, the same lookup
     * manualAddDiscovery uses.
     */
    public boolean isValidByDeviceTypeandDeviceSubType(String deviceType,
    		                String deviceSubType, String deviceVersion)
    {
    	synchronized (lock)
        {
            String sysOid = DiscoveryUtil.getSysOidByDeviceType(deviceType, deviceSubType, deviceVersion);
			if (null == sysOid || sysOid.equals("")) {
				return false;
			} else {
				return true;
			}
        }
    }
    
    /**
     * Static and guarded by LOCK_CACHE, so the answer is shared by every instance of the class.
     */
    public static boolean isCleanDiscoveryCacheThreadStarted()
    {
        synchronized (LOCK_CACHE)
        {
            return cleanDiscoveryCacheThreadStarted ;
        }
    }
    
    public static void setCleanDiscoveryCacheThreadStarted(boolean started)
    {
        synchronized (LOCK_CACHE)
        {
            cleanDiscoveryCacheThreadStarted = started;
        }
    }

    /**
     * Removes carriage returns and line feeds: a, CR, LF, b becomes ab, and null is returned as
     * null.
     */
    private String getSecureString(String text)
    {
        if (text != null)
        {
            return text.replace("\r", "").replace("\n", "");
        }
        return text;
    }
    
    public ITemplateService getTemplateService()
    {
        return templateService;
    }

    
    public void setTemplateService(ITemplateService templateService)
    {
        this.templateService = templateService;
    }

    public IUserMgr getUserMgr()
    {
        return userMgr;
    }

    
    public void setUserMgr(IUserMgr userMgr)
    {
        this.userMgr = userMgr;
    }

	
	/**
	 * Read under the lock like the DAO accessor below.
	 */
	public ICacheService<String, Object> getCacheService() {
		synchronized (lock){
			return cacheService;
		}
	}

	
	public IDiscoveryDao getDiscoveryDao() {
		synchronized (lock){
			return discoveryDao;
		}
	}

	
	/**
	 * Setting this skips the name lookup in getResourceService.
	 */
	public void setResourceService(IResourceService resourceService) {
		this.resourceService = resourceService;
	}

	
	public IResourceDao getResourceDao() {
		return resourceDao;
	}

	
	public void setResourceDao(IResourceDao resourceDao) {
		this.resourceDao = resourceDao;
	}

    
}
