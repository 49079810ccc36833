/*
 * Struts action behind the packet capture file pages. It lists capture files for a device's
 * collector or from a report, and shows a file's attack sources, protocol breakdown and attack
 * logs. It also deploys fingerprints and blacklist entries to a zone, deletes files and streams a
 * file for download. The listing actions store the file names they show in the session under
 * QUERY_PACKETFILE_IDS, and the per-file actions check the requested name against that list
 * through checkSelectFileSecurity, so a non-admin user can act only on files shown before. Request
 * values arrive through setters, action methods fill fields for the page or write a response key,
 * and the validate methods check inputs.
 */
package com.hs.atic.bis.action;

import com.hs.atic.bis.model.DnsPacketInfo;
import com.hs.atic.bis.model.HttpPacketInfo;
import com.hs.atic.bis.model.IpPacketInfo;
import com.hs.atic.bis.model.PacketAnalysis;
import com.hs.atic.bis.model.TcpPacketInfo;
import com.hs.atic.bis.model.UdpPacketInfo;
import com.hs.atic.bis.util.BisConstants;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.PacketAnalysisUtil;
import com.hs.atic.bis.util.PacketAticUtil;
import com.hs.atic.bis.util.PacketBisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.bis.form.AttackLogDetailForm;
import com.hs.atic.sdk.bis.form.AttackerCountForm;
import com.hs.atic.sdk.bis.form.PacketAnalysisForm;
import com.hs.atic.sdk.bis.form.PacketFileForm;
import com.hs.atic.sdk.bis.form.PacketFingerPrintInfoForm;
import com.hs.atic.sdk.bis.form.PacketTaskForm;
import com.hs.atic.sdk.bis.form.ProtocolItemForm;
import com.hs.atic.sdk.bis.service.IPacketFileService;
import com.hs.atic.sdk.util.PacketFileSort;
import com.hs.atic.sdk.util.PacketQueryBean;
import com.hs.atic.sdk.util.PcapLogQueryBean;
import com.hs.atic.sdk.util.ReportQueryBean;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.util.OperateLockEnum;
import com.hs.lego.ui.plat.common.util.OperateLocker;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.util.FilterUtil;
import com.hs.vsm.secservice.ddos.policy.util.PolicyUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneBlacklistForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneFingerPrintForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneMgrNorthSerice;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.policy.third.service.IPacketTaskService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.sdk.module.ddos.service.ICommonUtilService;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.struts2.ServletActionContext;

/**
 * 文件管理
 */
public class PacketFileAction extends BaseAction {

    private static final long serialVersionUID = -8061111208361944642L;

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_PACKETCAPTURE);

    /**
     * Session key for the file names on the page just listed; processPacketFileForm and
     * listPcapFileFromReport write it, and checkSelectFileSecurity reads it back as the set of
     * names a non-admin user may act on.
     */
    private static final String QUERY_PACKETFILE_IDS = "queryPacketFileName";

    /**
     * Service references are fetched from PacketBisUtil inside the action methods right before
     * use; transient keeps them out of the action's serialized state.
     */
    private transient IPacketFileService packetFileService;

    private transient IPacketTaskService packetTaskService;

    private transient ICollectorService collectorService;

    private transient IAticDeviceService firewallService;

    /**
     * Names one packet file for the single-file actions: its file name, collector address
     * (getFtpAddress), device IP, attack type and pcap type are read from it.
     */
    private PacketFileForm packetFileForm;

    private List<PacketFileForm> packetFileFormList;

    private List<AttackerCountForm> attackerCountFormList;

    private String attackerNumber;

    private ProtocolItemForm protocolItemForm;

    private List<ProtocolItemForm> pcapResolutionDataList;

    /**
     * When both sortType and sortField are null the listing sorts by startTime descending; see
     * getPacketFileSort.
     */
    private String sortType;

    private String sortField;

    /**
     * Listing filter bound from the request; listPacketFile creates an empty one when absent. Its
     * presence alone makes getPageSize and getFingerPageSize read the page size from the session.
     */
    private PacketQueryBean packetQueryBean;

    /**
     * Device drop-down entries built by loadSearchComb, each pairing a device IP with its name.
     */
    private List<LangPair> strListDeviceSearchComb;

    /**
     * Zone id kept as text; it is parsed with Long.parseLong where used, so non-numeric text
     * raises NumberFormatException.
     */
    private String zoneId;

    private String zoneIp4Report;

    private String[] zonePacketIds;

    private String[] zonePacketFileNames;

    /**
     * Collector addresses for delPacketFiles; they go to the service alongside zonePacketFileNames
     * and are also used for the collector permission check.
     */
    private String[] collectorIps;

    /**
     * Index of the resolution entry whose data packetPcapResolutionData writes to the response.
     */
    private int num;

    private List<AttackLogDetailForm> attackLogDetailFormList;

    private PcapLogQueryBean pcapQueryBean;

    /**
     * Input of packetAnalysis: attack type and protocol arrive as numeric strings, and the
     * protocol is overwritten with the resolved protocol name.
     */
    private PacketAnalysisForm packetAnalysisForm;

    private PacketFingerPrintInfoForm attackFingerInfoForm;

    private List<PacketFingerPrintInfoForm> attackFingerInfoList;

    private PacketFingerPrintInfoForm normalFingerInfoForm;

    private List<PacketFingerPrintInfoForm> normalFingerInfoList;

    /**
     * Target name written into the failure log of deployZoneFinger.
     */
    private String pcapName;

    private int fingerStart;

    private List<PacketFileForm> zonePacketInfos;

    /**
     * Label for the selected pcap type: initAdvanceCombox sets a translated label, while
     * findPacketAttackSource sets the numeric type as text.
     */
    private String combPcapType;

    private String combFileState;

    private Long startTime;

    private Long endTime;

    private Long deviceId;

    private Long attackType;

    private Long deviceType;

    /**
     * Collector address of the report listing; it selects the collector for the permission check
     * and the online test.
     */
    private String collectorIp;

    /**
     * Device address for fingerprint deployment; addZoneFinger looks the device up by it and
     * derives the SDDoS version from it.
     */
    private String deviceIp;

    private Integer protocolValue;

    private Integer portValue;

    /**
     * The blacklist arrays below are index-aligned: for each ipsOfBlack[i], addBlacklist reads
     * protocolsOfBlack[i] and portsOfBlack[i].
     */
    private Long zoneIdOfBlack;

    private String[] ipsOfBlack;

    private String[] protocolsOfBlack;

    private Integer[] portsOfBlack;

    private String allQueryDisplay;

    private List<LangPair> pcapTypeData;

    private List<LangPair> fileStatusData;

    /**
     * contents and offsets are index-aligned fingerprint parts; addZoneFingerItems reads
     * offsets[i] for each contents[i].
     */
    private String[] contents;

    private String[] offsets;

    /**
     * Fingerprint percentages; validatePercents requires each to parse as a number from 1 to 100.
     */
    private String[] fingerPercent;

    /**
     * Protocol name of a fingerprint, such as "IP", "ICMP" or "DNS(No Such Name)"; addZoneFinger
     * tests it against the device's SDDoS version.
     */
    private String protocol;

    private int attackerPageSize;

    private int logPageSize;

    /**
     * Comma-joined ids of matching tasks that have no file yet, set by queryPcapTaskWithoutFile.
     */
    private String taskIds;

    private String fileName;

    private String collectorAddress;

    /**
     * Response key explaining an empty listing: collectorOffLine, noCollectorAuthority, offLine or
     * noAssociateCollector.
     */
    private String collectorStatus;

    private String deviceDisplay;

    /**
     * Device version set by packetPcapResolution or bound from the request; analyzeSelFinger uses
     * it to pick the content length limit.
     */
    private String deviceVersion;

    /**
     * Fingerprint name: generated by analyzeSelFinger for a manual fingerprint, or bound from the
     * request and passed to every item added by addZoneFingerItems.
     */
    private String fingerName;

    private String content;

    private String offset;

    /**
     * Raw analysis result from the service; packetAnalysis splits it into the display lists below.
     */
    private PacketAnalysis packetAnalysis;

    /**
     * Display lists filled by packetAnalysis; each keeps only entries whose count for its own
     * table is above zero.
     */
    private List<IpPacketInfo> ipPacketInfoList = new ArrayList<IpPacketInfo>();

    private List<IpPacketInfo> ipPacketLengthList = new ArrayList<IpPacketInfo>();

    private List<UdpPacketInfo> udpPacketInfoList = new ArrayList<UdpPacketInfo>();

    private List<UdpPacketInfo> udpFingerInfoList = new ArrayList<UdpPacketInfo>();

    private List<TcpPacketInfo> tcpPacketInfoList = new ArrayList<TcpPacketInfo>();

    private List<TcpPacketInfo> tcpPacketFlagList = new ArrayList<TcpPacketInfo>();

    private List<DnsPacketInfo> dnsPacketInfoList = new ArrayList<DnsPacketInfo>();

    private List<DnsPacketInfo> dnsPacketFirstInfoList = new ArrayList<DnsPacketInfo>();

    private List<DnsPacketInfo> dnsPacketSecondInfoList = new ArrayList<DnsPacketInfo>();

    private List<DnsPacketInfo> dnsPacketThirdInfoList = new ArrayList<DnsPacketInfo>();

    private List<DnsPacketInfo> dnsPacketForthInfoList = new ArrayList<DnsPacketInfo>();

    private List<HttpPacketInfo> httpPacketInfoList = new ArrayList<HttpPacketInfo>();

    private List<HttpPacketInfo> httpRequestInfoList = new ArrayList<HttpPacketInfo>();

    private List<HttpPacketInfo> httpUriList = new ArrayList<HttpPacketInfo>();

    private List<HttpPacketInfo> httpHostList = new ArrayList<HttpPacketInfo>();

    private List<HttpPacketInfo> httpUserAgentList = new ArrayList<HttpPacketInfo>();

    private List<HttpPacketInfo> httpCookieList = new ArrayList<HttpPacketInfo>();

    private List<HttpPacketInfo> httpRefferList = new ArrayList<HttpPacketInfo>();

    /**
     * Each flag starts true, meaning the section is hidden; packetAnalysis sets it false when the
     * first entry of the protocol reports a non-zero total.
     */
    private boolean ipLimitDisplay = true;

    private boolean udpLimitDisplay = true;

    private boolean tcpLimitDisplay = true;

    private boolean dnsLimitDisplay = true;

    private boolean httpLimitDisplay = true;

    /**
     * Each ForNum list receives only the first entry of its protocol's result, the one whose total
     * drives the matching LimitDisplay flag.
     */
    private List<IpPacketInfo> ipPacketInfoForNum = new ArrayList<IpPacketInfo>();

    private List<UdpPacketInfo> udpPacketInfoForNum = new ArrayList<UdpPacketInfo>();

    private List<TcpPacketInfo> tcpPacketInfoForNum = new ArrayList<TcpPacketInfo>();

    private List<DnsPacketInfo> dnsPacketInfoForNum = new ArrayList<DnsPacketInfo>();

    private List<HttpPacketInfo> httpPacketInfoForNum = new ArrayList<HttpPacketInfo>();

    /**
     * Set false by packetAnalysis when all five sections stay hidden.
     */
    private boolean hasData = true;

    /**
     * 默认升序排序
     */
    static Comparator<AticDevice> comparator = new Comparator<AticDevice>() {
        // Orders devices by name ignoring case, lower-casing in the English locale so the order
        // does not depend on the server's default locale.
        public int compare(AticDevice fw1, AticDevice fw2) {
            return fw1.getName().toLowerCase(Locale.ENGLISH).compareTo(fw2.getName().toLowerCase(Locale.ENGLISH));
        }
    };

    /**
     * loadSearchComb
     */
    public void loadSearchComb() {
        // Builds the device drop-down: takes the Anti-DDoS devices visible to the session user,
        // keeps those with a deployed packet task, sorts them by name and picks the selected
        // device. The session must hold currentUser, since its id is read without a null check.
        User currentUser = (User)getSession().getAttribute("currentUser");
        IAticDeviceService service = PacketBisUtil.getIFirewallService();
        List<AticDevice> firewalls = service.getAntiDDoSDevice(currentUser.getUserID());
        if (null == firewalls) {
            firewalls = new ArrayList<AticDevice>();
        }
        else {

            // if firewalls is not null, continue
            packetTaskService = PacketBisUtil.getPacketTaskService();
            List<Long> devIds = packetTaskService.getAllDeployDevice();

            if (null != devIds && !devIds.isEmpty()) {
                // Walks backwards so removing index i does not shift entries still to be visited.
                // Example: devices with moIds 5, 8 and 9 and deployed ids [8] leave only the
                // device with moId 8.
                for (int i = firewalls.size() - 1; i >= 0; i--) {

                    // remove the devices that have no deployed task
                    boolean hasDev = false;
                    AticDevice device = firewalls.get(i);
                    // check the device whether has task or not
                    for (Long devId : devIds) {
                        if (device.getMoId() == devId.longValue()) {
                            hasDev = true;
                            break;
                        }
                    }
                    if (!hasDev) {
                        firewalls.remove(i);
                    }
                }
            }
            else {
                // With no deployed task on any device the drop-down stays empty and no device is
                // selected.
                firewalls = new ArrayList<AticDevice>();
            }
        }

        // Sorting happens after filtering, so both the drop-down order and the default device
        // follow device names.
        Collections.sort(firewalls, comparator);

        strListDeviceSearchComb = new ArrayList<LangPair>();
        if (!firewalls.isEmpty()) {
            for (int i = 0; i < firewalls.size(); i++) {
                AticDevice firewall = firewalls.get(i);
                if (null != firewall) {
                    // The IP is the value and the name the label, matching the IP held in
                    // packetQueryBean's query device IP.
                    LangPair lds = new LangPair(firewall.getIpAddress(), firewall.getName());
                    strListDeviceSearchComb.add(lds);
                }
            }

            // packetQueryBean has been initiated in listPacketFile() method
            if (null != packetQueryBean.getQueryDeviceIp()) {
                // Finds the label for an already chosen IP; if that IP is not among the filtered
                // devices, deviceDisplay keeps its earlier value.
                for (AticDevice firewall : firewalls) {
                    if (firewall.getIpAddress().equals(packetQueryBean.getQueryDeviceIp())) {
                        deviceDisplay = firewall.getName();
                        break;
                    }
                }
            }
            else {
                // With no device chosen, the first device in name order becomes the filter, so the
                // first listing is scoped to one device.
                deviceDisplay = firewalls.get(0).getName();
                packetQueryBean.setQueryDeviceIp(firewalls.get(0).getIpAddress());
            }
        }

    }

    /**
     * 查看文件
     */
    public String listPacketFile() {

        // Lists packet files of the collector tied to the selected device and visible to the user,
        // and sets collectorStatus to explain an empty page. A RuntimeException from any step is
        // logged and the page still renders with its drop-downs.
        try {
            logger.info("Begin PacketFileAction listPacketFile()");

            allQueryDisplay = getText("atic.public.query.all");

            // getPageSize reads the session value whenever packetQueryBean was bound from the
            // request, so the value stored just below is what the next request sees.
            int start = getStart();
            int pageSize = getPageSize();
            getSession().setAttribute("pageSize", pageSize);
            getSession().setAttribute("start", start);
            // 初始firewallService
            this.firewallService = PacketBisUtil.getIFirewallService();
            User currentUser = (User)getSession().getAttribute("currentUser");

            // 初始化collectorService
            this.collectorService = PacketBisUtil.getCollectorService();

            // Must exist before loadSearchComb runs, since that method dereferences it.
            if (null == packetQueryBean) {
                packetQueryBean = new PacketQueryBean();
            }

            if (currentUser != null) {
                packetQueryBean.setCurrentUseId(currentUser.getUserID());
                packetQueryBean.setIsAdmin(Boolean.valueOf(currentUser.getIsAdmin()));
            }

            PacketFileSort<PacketFileForm> sort = getPacketFileSort();

            // loadSearchComb may set the query device IP to the first device, and the moId lookup
            // below then resolves that IP.
            loadSearchComb();
            Long devId = firewallService.getMoidByIP(packetQueryBean.getQueryDeviceIp());
            List<Long> moIDList = new ArrayList<Long>();
            // A missing or zero moId means no device is selected; the permission check then
            // receives an empty list.
            if (null != devId && 0 != devId) {
                moIDList.add(devId);
            }
            PacketBisUtil.checkUserSecurity(moIDList);

            // The collector linked to the device; null when the device has none, which selects the
            // noAssociateCollector status below.
            Long collectorId = PacketBisUtil.getICollectorDeviceService().getCollectorIdByDevId(devId);

            List<String> collectorIpList = new ArrayList<String>();
            // The map narrows listCollector to collectors visible to this user; without a user in
            // the session it stays empty.
            Map<String, String> queryMap = new HashMap<String, String>();
            String currentUserId = null;
            String isAdmin = null;
            if (null != currentUser) {
                currentUserId = currentUser.getUserID() + "";
                isAdmin = currentUser.getIsAdmin();
                queryMap.put("currentUserId", currentUserId);
                queryMap.put("currentUserIsAdmin", isAdmin);
            }
            List<CollectorInfo> collectorList = collectorService.listCollector(queryMap);

            // isExist records whether the device's collector is visible at all; its address joins
            // collectorIpList only when its status is 1, so a collector with another status yields
            // an empty list.
            boolean isExist = false;
            if (null != collectorId && null != collectorList) {
                for (CollectorInfo collector : collectorList) {
                    if (collector.getId() == collectorId.longValue()) {
                        isExist = true;
                        if (collector.getStatus() == 1) {
                            collectorIpList.add(collector.getIpAddress());
                        }
                    }

                }
            }

            this.packetFileFormList = new ArrayList<PacketFileForm>();
            this.packetFileService = PacketBisUtil.getPacketFileService();
            // An empty collectorIpList is still passed to the service; the status checks below
            // explain the resulting page.
            Paging page = packetFileService.listPacketFile(collectorIpList, packetQueryBean, start, pageSize, sort);
            List<PacketFileForm> tmpFormList = page.getData();

            // processPacketFileForm also records the page's file names in the session for later
            // permission checks.
            if (!tmpFormList.isEmpty()) {
                processPacketFileForm(tmpFormList);
            }

            setTotal(page.getCount());

            // Traced cases: collector visible but status not 1 gives collectorOffLine; collector
            // not among the visible ones gives noCollectorAuthority; a null collector list gives
            // offLine; a device with no collector gives noAssociateCollector. A device with an
            // online collector leaves collectorStatus unset.
            if (null != devId && null != collectorId) {
                if (null != collectorList) {
                    if (collectorIpList.isEmpty() && isExist) {
                        this.setCollectorStatus("collectorOffLine");
                        logger.info("Collector is offline!");
                    }
                    else if (collectorIpList.isEmpty() && !isExist) {
                        this.setCollectorStatus("noCollectorAuthority");
                        logger.info("The user has no authority to check the collector! CurrentUserId:" + currentUserId);
                    }
                }
                else {
                    this.setCollectorStatus("offLine");
                    logger.info("The user has no authority to check the collector! CurrentUserId:" + currentUserId);
                }
            }
            else if (null != devId && null == collectorId) {
                this.setCollectorStatus("noAssociateCollector");
                logger.info("The device don't associate any collector!");
            }
        }
        catch (RuntimeException e) {
            logger.error("listPacketFile exception! " + e.getMessage());
        }
        finally {

            // Drop-down data is loaded in finally so the filter form is complete even after an
            // error.
            this.pcapTypeData = PacketBisUtil.getPcapTypeCombData(true);

            this.fileStatusData = PacketBisUtil.getPacketFileStatusCombData();

            initAdvanceCombox();

        }

        return "list";
    }

    /**
     * getPacketFileSort
     * 
     * @return PacketFileSort<PacketFileForm>
     */
    private PacketFileSort<PacketFileForm> getPacketFileSort() {
        // 排序
        PacketFileSort<PacketFileForm> sort = new PacketFileSort<PacketFileForm>();
        // The default applies only when both fields are absent; if just one is given, both pass
        // through and the other stays null. Example: sortField "fileName" with no sortType gives
        // field fileName and a null type.
        if (AticUtil.isNull(sortField) && AticUtil.isNull(sortType)) {
            sort.setSortField("startTime");
            sort.setSortType("desc");
        }
        else {
            sort.setSortField(sortField);
            sort.setSortType(sortType);
        }
        return sort;
    }

    /**
     * Fills display names for each listed file, appends it to packetFileFormList, which the caller
     * must have created, and stores the page's file names in the session. A null list changes
     * nothing, the session included.
     */
    public void processPacketFileForm(List<PacketFileForm> tmpFormList) {
        if (null != tmpFormList) {
            List<String> queryPacketFileNameList = new ArrayList<String>();
            for (PacketFileForm form : tmpFormList) {
                // Types 10 and above have a built-in display name. Below 10, a non-zero zone,
                // type, protocol or port marks a custom capture, and all of them zero give "--".
                // Example: type 0, zone null and protocol 6 give the custom name; type 0 with
                // zone, protocol and port 0 gives "--".
                if (form.getAttackType() >= 10) {
                    form.setAttackTypeName(PacketAnalysisUtil.getDisplayAttackType(String.valueOf(form.getAttackType())));
                }
                else {
                    if ((null != form.getZoneId() && 0 != form.getZoneId()) || (0 != form.getAttackType())
                        || (0 != form.getProtocol()) || (0 != form.getPort())) {
                        form.setAttackTypeName(getCustomAttackTypeName());
                    }
                    else {
                        form.setAttackTypeName("--");
                    }
                }
                form.setPcapTypeStr(PacketBisUtil.getPcapTypeString(form.getPcapType()));
                packetFileFormList.add(form);
                queryPacketFileNameList.add(form.getFileName());
            }
            logger.info("queryPacketFileNameList:" + queryPacketFileNameList);
            // Replaces the earlier list, so only names from the latest page pass
            // checkSelectFileSecurity for a non-admin user.
            getSession().setAttribute(QUERY_PACKETFILE_IDS, queryPacketFileNameList);
        }

    }

    /**
     * @return String
     */
    private String getCustomAttackTypeName() {
        // Translated name shared by all attack types below 10 that count as custom.
        return getText("atic.attack.type.0");
    }

    /**
     * 查看文件
     */
    public String listPcapFileFromReport() {
        // Lists files matching a report's filter: zone, device, collector, time range, attack
        // type, protocol and port. zoneId must be numeric text, since it is parsed without a
        // guard.
        logger.info("Begin PacketFileAction listPcapFileFromReport()");
        int start = getStart();
        int pageSize = getPageSize();
        // Stores the page size in the session only; setPageSize does not touch the inherited
        // field.
        setPageSize(pageSize);
        // 判断用户权限
        List<Long> moIdList = new ArrayList<Long>();
        // The permission list holds the zone's moId, the device id and, when found by address, the
        // collector id.
        Long moId = PacketBisUtil.getMoidByZoneid(Long.parseLong(zoneId));
        moIdList.add(moId);
        moIdList.add(deviceId);
        CollectorInfo collectorInfo = PacketBisUtil.getCollectorService().getCollectorInfo(collectorIp);
        if (null != collectorInfo) {
            moIdList.add(collectorInfo.getId());
        }
        PacketBisUtil.checkUserSecurity(moIdList);

        ReportQueryBean bean = new ReportQueryBean();
        bean.setAttackType(attackType);
        bean.setCollectorIp(collectorIp);
        bean.setDeviceId(deviceId);
        bean.setDeviceType(deviceType);
        bean.setEndTime(endTime);
        bean.setStartTime(startTime);
        bean.setZoneId(zoneId);
        bean.setZoneIp(zoneIp4Report);
        bean.setProtocol(protocolValue);
        bean.setPort(portValue);
        // The device IP is filled only when the device exists; otherwise the bean carries just the
        // id.
        AticDevice ne = PacketBisUtil.getIFirewallService().getDeviceByMoid(deviceId);
        if (ne != null) {
            bean.setDeviceIp(ne.getIpAddress());
        }

        this.packetFileFormList = new ArrayList<PacketFileForm>();

        // getCollectorByIp searches only collectors visible to the user.
        CollectorInfo collector = getCollectorByIp(collectorIp);

        // Only a visible collector whose status is not 1 stops the query; a collector that is not
        // visible at all still lets the query run.
        if (null != collector && collector.getStatus() != 1) {
            this.setCollectorStatus("offLine");
        }
        else {

            this.packetFileService = PacketBisUtil.getPacketFileService();
            Paging page = packetFileService.listPcapFileFromReport(bean, start, pageSize);
            List<PacketFileForm> tmpFormList = page.getData();

            List<String> queryPacketFileNameList = new ArrayList<String>();
            if (!tmpFormList.isEmpty()) {
                for (PacketFileForm form : tmpFormList) {
                    // One task lookup per file gives the file its task name; files whose task is
                    // not found keep their stored name.
                    PacketTaskForm packetTaskForm = PacketBisUtil.getPacketTaskService().findById(form.getPcapId());
                    if (null != packetTaskForm) {
                        form.setPcapName(packetTaskForm.getPcapTaskName());
                    }

                    // Unlike processPacketFileForm, every type below 10 gets the custom name here,
                    // 0 included.
                    if (form.getAttackType() >= 10) {
                        form.setAttackTypeName(PacketAnalysisUtil.getDisplayAttackType(String.valueOf(form.getAttackType())));
                    }
                    else {
                        form.setAttackTypeName(getCustomAttackTypeName());
                    }

                    form.setPcapTypeStr(PacketBisUtil.getPcapTypeString(form.getPcapType()));
                    packetFileFormList.add(form);
                    queryPacketFileNameList.add(form.getFileName());
                }
            }
            // Written even when the page is empty, which clears the names a non-admin user may act
            // on.
            getSession().setAttribute(QUERY_PACKETFILE_IDS, queryPacketFileNameList);
            setTotal(page.getCount());
            // Runs only on the online path, after the list is filled; with no files on the page it
            // collects ids of matching tasks that have no file yet.
            queryPcapTaskWithoutFile();
        }
        return "list";
    }

    private void queryPcapTaskWithoutFile() {
        // Acts only on an empty, non-null list. It queries every matching task in one page (start
        // 0, size Integer.MAX_VALUE) and joins their ids with commas: ids 3, 7 and 9 give "3,7,9",
        // and no tasks give an empty string.
        if (null != packetFileFormList && packetFileFormList.isEmpty()) {
            // 查询未生成文件的pcap任务
            Paging taskPage = PacketBisUtil.getPacketTaskService().queryByPage(createQueryMap(), 0, Integer.MAX_VALUE);
            @SuppressWarnings("unchecked")
            List<PacketTaskForm> packetTaskList = (List<PacketTaskForm>)taskPage.getData();
            StringBuffer taskBuffer = new StringBuffer();
            if (packetTaskList != null) {
                for (int i = 0; i < packetTaskList.size(); i++) {
                    PacketTaskForm form = packetTaskList.get(i);
                    if (i != 0) {
                        taskBuffer.append(',');
                    }
                    taskBuffer.append(form.getId());
                }
            }
            taskIds = taskBuffer.toString();
        }
    }

    /**
     * Builds the task filter from deviceId and zoneId and checks the user's rights on them before
     * returning. A deviceId of 0 still goes into the filter but not into the permission list; a
     * blank zoneId goes into the filter as is and is skipped by the check.
     */
    private Map<String, String> createQueryMap() {
        // 用于判断用户权限
        List<Long> moIDList = new ArrayList<Long>();
        Map<String, String> queryMap = new HashMap<String, String>();
        if (null != deviceId) {
            if (0 != deviceId) {
                moIDList.add(deviceId);
            }
            queryMap.put("pcapDeviceId", String.valueOf(deviceId));
        }
        if (null != zoneId) {
            if (StringUtils.isNotBlank(zoneId)) {
                moIDList.add(PacketBisUtil.getMoidByZoneid(Long.parseLong(zoneId)));
            }
            queryMap.put("zoneId", String.valueOf(zoneId));
        }
        PacketBisUtil.checkUserSecurity(moIDList);
        return queryMap;
    }

    /**
     * Turns the numeric pcap type and file state filters back into translated labels for the
     * advanced search fields. Any exception, such as from non-numeric text, is logged and leaves
     * the labels unset.
     */
    private void initAdvanceCombox() {
        if (packetQueryBean != null) {
            try {
                String pcapTaskId = packetQueryBean.getPcapType();
                String fileStat = packetQueryBean.getFileState();
                if (pcapTaskId != null && !"".equals(pcapTaskId)) {
                    combPcapType =
                        getText(BisConstants.getMapPacketTaskType().get(Integer.parseInt(pcapTaskId)));
                }
                if (fileStat != null && !"".equals(fileStat)) {
                    combFileState =
                        getText(BisConstants.getMapPacketFileStatus().get(Integer.parseInt(fileStat)));
                }
            }
            catch (Exception e) {
                logger.error("init advance comb error!" + e.getMessage());
            }
        }
    }

    /**
     * Shared gate for single-file actions: the name must be one the user was shown in the last
     * listing, which admins skip, and the user must have rights on the collector found by address.
     * An unknown collector address adds nothing, so the second check gets an empty list.
     */
    private void checkOpeSecurity(String fileNameSelcet, String collectorIpAddress) {
        List<String> fileNameList = new ArrayList<String>();
        fileNameList.add(fileNameSelcet);
        checkSelectFileSecurity(fileNameList);

        List<Long> moIdList = new ArrayList<Long>();
        CollectorInfo collectorInfo = PacketBisUtil.getCollectorService().getCollectorInfo(collectorIpAddress);
        if (null != collectorInfo) {
            moIdList.add(collectorInfo.getId());
        }
        PacketBisUtil.checkUserSecurity(moIdList);
    }

    /**
     * find packet file attack source
     * 
     * @return String
     */
    public String findPacketAttackSource() {
        // Pages through attack sources found in one file on its collector. The name is escaped and
        // then URL-decoded so literal characters survive: "a+b" becomes "a%2Bb" and decodes back
        // to "a+b", whereas decoding "a+b" directly would give "a b".
        logger.info("Begin PacketFileAction findPacketAttackSource()");

        String fileNameStr = urlFileNameTransferred(packetFileForm.getFileName());
        // Packet file name decode
        try {
            // If decoding fails, the escaped name is used as it is.
            fileNameStr = URLDecoder.decode(fileNameStr, "UTF-8");
        }
        catch (UnsupportedEncodingException e) {
            logger.error("URLDecoder.decode failed in findPacketAttackSource, fileName:"
                + getcleanedMessage(fileNameStr) + "  Exception:" + e.getMessage());
        }

        String collectorIP = packetFileForm.getFtpAddress();

        Integer attackTypeInt = packetFileForm.getAttackType();

        // Runs before any service call, so a name the user was not shown is rejected without
        // reaching the collector.
        checkOpeSecurity(fileNameStr, collectorIP);

        logger.info("FindPacketAttackSource, fileName: " + getcleanedMessage(fileNameStr) + ", collectorIp: "
            + collectorIP);

        this.packetFileService = PacketBisUtil.getPacketFileService();
        Paging page =
            packetFileService.findAttackSource(collectorIP, fileNameStr, attackTypeInt, getStart(), getPageSize());
        this.attackerCountFormList = page.getData();
        setTotal(page.getCount());
        // The total count doubles as the attacker number shown on the page.
        this.attackerNumber = String.valueOf(page.getCount());
        // Holds the numeric pcap type as text, not the translated label that initAdvanceCombox
        // sets.
        this.combPcapType = String.valueOf(packetFileForm.getPcapType());

        return "list";
    }

    /**
     * @param fileNameList file name List
     */
    private void checkSelectFileSecurity(List<String> fileNameList) {
        // Requires currentUser in the session with a non-null admin flag; a flag equal to "true"
        // in any letter case skips the whole check.
        User currentUser = (User)getSession().getAttribute("currentUser");

        Boolean isAdmin = currentUser.getIsAdmin().equalsIgnoreCase("true");
        if (isAdmin) {
            return;
        }

        // get id information
        @SuppressWarnings("unchecked")
        List<String> queryFaultIds = (List)getSession().getAttribute(QUERY_PACKETFILE_IDS);
        // With no list in the session, every name fails the check below.
        if (null == queryFaultIds) {
            queryFaultIds = new ArrayList<String>();
        }

        for (String fileNameTemp : fileNameList) {
            String fileNamex = fileNameTemp;
            // Names with Chinese characters, as FilterUtil.isChineseChar decides, are compared as
            // given; other names are URL-decoded first so an encoded name matches the plain name
            // stored by the listing.
            if (!FilterUtil.isChineseChar(fileNameTemp)) {
                try {
                    fileNamex = URLDecoder.decode(fileNameTemp, "UTF-8");
                }
                catch (UnsupportedEncodingException e) {
                    logger.error("URLDecoder.decode failed in checkSelectFileSecurity, fileName:"
                        + getcleanedMessage(fileNameTemp) + "  Exception:" + e.getMessage());
                }
            }
            // check whether the id is in list or not
            if (!queryFaultIds.contains(fileNamex)) {
                // One name outside the listed set rejects the whole batch with
                // LegoCheckedException, and later names are not checked.
                log.info("yue quan operation,ids:" + getcleanedMessage(fileNamex));
                throw new LegoCheckedException(630114L);
            }
        }
    }

    /**
     * get packetFileName and transferred sign to %+ASCII hex
     * 
     * @param packetFileName
     * @return String
     */
    public String urlFileNameTransferred(String packetFileName) {
        // Escapes eight characters (!, #, +, ;, =, @, [ and ]) as %XX so a later URLDecoder.decode
        // keeps them literal; others, '%' included, are left alone. Example: "x#1=2" becomes
        // "x%231%3D2". Null and empty input are returned unchanged.
        if (StringUtils.isEmpty(packetFileName)) {
            return packetFileName;
        }
        String name =
            packetFileName.replaceAll("\\!", "%21").replaceAll("\\#", "%23").replaceAll("\\+", "%2B")
                .replaceAll("\\;", "%3B").replaceAll("\\=", "%3D").replaceAll("\\@", "%40")
                .replaceAll("\\[", "%5B").replaceAll("\\]", "%5D");

        return name;
    }

    public String packetPcapResolution() {
        // Lists the per-protocol breakdown of one file and fetches the device version for the
        // page. Paging values are stored in the session first so later requests reading
        // getPageSize see them.
        logger.info("Begin PacketFileAction packetPcapResolution()");

        getSession().setAttribute("pageSize", getPageSize());
        getSession().setAttribute("start", getStart());

        String fileNameStr = urlFileNameTransferred(packetFileForm.getFileName());
        // Packet file name decode
        try {
            fileNameStr = URLDecoder.decode(fileNameStr, "UTF-8");
        }
        catch (UnsupportedEncodingException e) {
            logger.error("URLDecoder.decode failed in packetPcapResolution, fileName:"
                + getcleanedMessage(fileNameStr) + "  Exception:" + e.getMessage());
        }

        String collectorIP = packetFileForm.getFtpAddress();

        // A blank collector address skips all checks and service calls; the page renders with no
        // data.
        if (AticUtil.isNull(collectorIP)) {
            logger.info("CollectorIp is null in packetPcapResolution() function!");
        }
        else {

            checkOpeSecurity(fileNameStr, collectorIP);

            logger.info("PcapResolution, fileName: " + getcleanedMessage(fileNameStr) + ", collectorIp: " + collectorIP);

            // get AITC version
            IAticDeviceService aticDeviceService = PacketBisUtil.getIFirewallService();
            // Looked up by the form's device IP; a missing device stops the action with code 201,
            // otherwise its version is kept in deviceVersion for the fingerprint dialog, where
            // analyzeSelFinger uses it to choose the content length limit.
            AticDevice aticDevice = aticDeviceService.getDeviceByIp(packetFileForm.getDeviceIp());
            if (null == aticDevice) {
                throw new LegoCheckedException(201L);
            }
            // device version
            this.deviceVersion = aticDeviceService.getDeviceByIp(packetFileForm.getDeviceIp()).getVersion();

            this.packetFileService = PacketBisUtil.getPacketFileService();
            Paging page = packetFileService.findPcapResolution(fileNameStr, collectorIP, getStart(), getPageSize());

            this.pcapResolutionDataList = page.getData();

            setTotal(page.getCount());

        }
        return "list";
    }

    /**
     * packet file pcap resolution data
     */
    public void packetPcapResolutionData() {
        // Writes the service's result string for entry num straight to the response instead of
        // returning a view.
        logger.info("Begin PacketFileAction packetPcapResolutionData()");

        String result = null;

        this.packetFileService = PacketBisUtil.getPacketFileService();
        result = packetFileService.findPcapResolutionData(num);
        responseResult(result);
    }

    /**
     * packet pcap to attack log detail
     */
    public String pcap2AttackLogDetail() {
        // Lists attack log entries tied to a capture. With no bound pcapQueryBean an empty bean is
        // queried and no permission check runs; with one, rights on its zone, device and collector
        // are checked first.
        logger.info("Begin PacketFileAction pcap2AttackLogDetail()");

        this.packetFileService = PacketBisUtil.getPacketFileService();

        if (null == pcapQueryBean) {
            pcapQueryBean = new PcapLogQueryBean();
        }
        else {
            List<Long> moIdList = new ArrayList<Long>();
            // The zone's moId is always added; device and collector ids only when they are found
            // by address.
            Long moId = PacketBisUtil.getMoidByZoneid(pcapQueryBean.getZoneId());
            moIdList.add(moId);
            AticDevice aticDevice =
                PacketBisUtil.getIFirewallService().getDeviceByIp(pcapQueryBean.getDeviceIp());
            if (null != aticDevice) {
                moIdList.add(aticDevice.getMoId());
            }
            CollectorInfo collectorInfo =
                PacketBisUtil.getCollectorService().getCollectorInfo(pcapQueryBean.getFtpAddress());
            if (null != collectorInfo) {
                moIdList.add(collectorInfo.getId());
            }
            PacketBisUtil.checkUserSecurity(moIdList);
        }

        Paging page = packetFileService.pcap2AttackLogDetail(pcapQueryBean, getStart(), getPageSize());
        this.attackLogDetailFormList = page.getData();
        if (!attackLogDetailFormList.isEmpty()) {
            for (AttackLogDetailForm form : attackLogDetailFormList) {
                // Types 10 and above get their own name, all lower types the custom name; each
                // entry also gets its status text.
                if (form.getAttackTypeValue() >= 10) {
                    form.setAttackTypes(PacketAnalysisUtil.getDisplayAttackType(String.valueOf(form.getAttackTypeValue())));
                }
                else {
                    form.setAttackTypes(getCustomAttackTypeName());
                }
                form.setAttackStatusStr(PacketBisUtil.getDsipalyAttackStatus(form.getAttackStatus()));
            }
        }
        setTotal(page.getCount());

        return "list";
    }

    /**
     * @param attackTypeInt attack type
     * @param protocolStr protocol value
     * @return
     */
    public String getProtocolType(int attackTypeInt, int protocolStr) {
        // Resolves the protocol name used for a file's analysis. Types below 10 look up the
        // protocol code in the small custom map (1 TCP, 2 UDP, 3 HTTP); types 10 and above look up
        // the attack type itself. Anything not found, such as type 28 or above 73, stays "IP".
        // Example: type 5 with protocol 2 gives "UDP", and type 56 gives "DNS(No Such Name)".
        String protocolType = "IP";
        Map<Integer, String> customServiceMap = new HashMap<Integer, String>();

        customServiceMap.put(1, "TCP");
        customServiceMap.put(2, "UDP");
        customServiceMap.put(3, "HTTP");
        Map<Integer, String> elseProtocolMap = new HashMap<Integer, String>();
        elseProtocolMap.put(10, "TCP");
        elseProtocolMap.put(11, "TCP");
        elseProtocolMap.put(12, "TCP");
        elseProtocolMap.put(13, "TCP");
        elseProtocolMap.put(14, "TCP");
        elseProtocolMap.put(15, "TCP");
        elseProtocolMap.put(16, "TCP");
        elseProtocolMap.put(17, "TCP");
        elseProtocolMap.put(18, "TCP");
        elseProtocolMap.put(19, "UDP");
        elseProtocolMap.put(20, "UDP");
        elseProtocolMap.put(21, "UDP");
        elseProtocolMap.put(22, "UDP");
        elseProtocolMap.put(23, "ICMP");
        elseProtocolMap.put(24, "IP");
        elseProtocolMap.put(25, "IP");
        elseProtocolMap.put(26, "TCP");
        elseProtocolMap.put(27, "HTTP");
        elseProtocolMap.put(29, "DNS");
        elseProtocolMap.put(30, "DNS");
        elseProtocolMap.put(31, "UDP");
        elseProtocolMap.put(32, "TCP");
        elseProtocolMap.put(33, "HTTP");
        elseProtocolMap.put(34, "TCP");
        elseProtocolMap.put(35, "TCP");
        elseProtocolMap.put(36, "UDP");
        elseProtocolMap.put(37, "UDP");
        elseProtocolMap.put(38, "ICMP");
        elseProtocolMap.put(39, "IP");
        elseProtocolMap.put(40, "TCP");
        elseProtocolMap.put(41, "HTTP");
        elseProtocolMap.put(42, "DNS");
        elseProtocolMap.put(43, "DNS");
        elseProtocolMap.put(44, "DNS");
        elseProtocolMap.put(45, "DNS");
        elseProtocolMap.put(46, "DNS");
        elseProtocolMap.put(47, "DNS");
        elseProtocolMap.put(48, "DNS");
        elseProtocolMap.put(49, "DNS");
        elseProtocolMap.put(50, "DNS");
        elseProtocolMap.put(51, "DNS");
        elseProtocolMap.put(52, "IP");
        elseProtocolMap.put(53, "TCP");
        elseProtocolMap.put(54, "TCP");
        elseProtocolMap.put(55, "UDP");
        elseProtocolMap.put(56, "DNS(No Such Name)");
        elseProtocolMap.put(57, "IP");
        elseProtocolMap.put(58, "IP");
        elseProtocolMap.put(59, "HTTP");
        elseProtocolMap.put(60, "IP");
        elseProtocolMap.put(61, "IP");
        elseProtocolMap.put(62, "HTTP");
        elseProtocolMap.put(63, "IP");
        elseProtocolMap.put(64, "UDP");
        elseProtocolMap.put(65, "IP");
        elseProtocolMap.put(66, "IP");
        elseProtocolMap.put(67, "IP");
        elseProtocolMap.put(68, "IP");
        elseProtocolMap.put(69, "TCP");
        elseProtocolMap.put(70, "UDP");
        elseProtocolMap.put(71, "ICMP");
        elseProtocolMap.put(72, "IP");
        elseProtocolMap.put(73, "IP");
        try {
            // Each loop scans its whole map and keeps the last match; keys are unique and compared
            // with the int after unboxing, so the result equals a direct lookup.
            if (attackTypeInt < 10) {
                for (Map.Entry<Integer, String> customMap : customServiceMap.entrySet()) {
                    if (protocolStr == customMap.getKey()) {
                        protocolType = customMap.getValue();
                    }
                }
            }
            else {
                for (Map.Entry<Integer, String> protocolMap : elseProtocolMap.entrySet()) {
                    if (attackTypeInt == protocolMap.getKey()) {
                        protocolType = protocolMap.getValue();
                    }
                }
            }

        }
        catch (Exception e) {
            logger.error("getProtocolType error !" + e.getMessage());
        }
        return protocolType;
    }

    public String packetAnalysis() {
        // Builds the protocol breakdown of one file for the analysis page. With no bound form it
        // returns SUCCESS at once; otherwise attack type and protocol must be numeric strings,
        // since Integer.parseInt runs without a guard.
        logger.info("Begin PacketFileAction openFingerPrint()");
        if (null == packetAnalysisForm) {
            return SUCCESS;
        }
        int attackTypeInt = Integer.parseInt(packetAnalysisForm.getAttackType());
        int protocolInt = Integer.parseInt(packetAnalysisForm.getProtocol());
        // The form's numeric protocol is replaced by the resolved name, which the page then shows.
        String protocolStr = getProtocolType(attackTypeInt, protocolInt);
        packetAnalysisForm.setProtocol(protocolStr);

        logger.info("Begin PacketFileAction getFingerPrint()");
        String fileNameStr = urlFileNameTransferred(packetAnalysisForm.getFileName());
        // Packet file name decode
        try {
            fileNameStr = URLDecoder.decode(fileNameStr, "UTF-8");
        }
        catch (UnsupportedEncodingException e) {
            logger.error("URLDecoder.decode failed in packetPcapResolution, fileName:"
                + getcleanedMessage(fileNameStr) + "  Exception:" + e.getMessage());
        }
        String collectorIP = packetAnalysisForm.getCollectorIp();
        // The same gate as the other single-file actions: the file must be from the last listing
        // and the collector within the user's rights.
        checkOpeSecurity(fileNameStr, collectorIP);

        this.packetFileService = PacketBisUtil.getPacketFileService();

        // "DNS(No Such Name)" is sent to the service as "DNS_N"; other names pass unchanged.
        packetAnalysis = packetFileService.getPacketAnalysisResult(fileNameStr, transformProtocol(protocolStr), collectorIP);

        List<IpPacketInfo> ipPacketInfoListTemp;
        List<UdpPacketInfo> udpPacketInfoListTemp;
        List<UdpPacketInfo> udpFingerInfoListTemp;
        List<TcpPacketInfo> tcpPacketInfoListTemp;
        List<HttpPacketInfo> httpRequestInfoListTemp;
        // A null result leaves every list empty and every flag true, so hasData ends false.
        if (null != packetAnalysis) {
            // ip
            ipPacketInfoListTemp = packetAnalysis.getIpPacketInfoList();
            // udp
            udpPacketInfoListTemp = packetAnalysis.getUdpPacketInfoList();
            udpFingerInfoListTemp = packetAnalysis.getUdpFingerInfoList();
            // tcp
            tcpPacketInfoListTemp = packetAnalysis.getTcpPacketInfoList();
            // dns
            dnsPacketInfoList = packetAnalysis.getDnsPacketInfoList();
            // http
            httpPacketInfoList = packetAnalysis.getHttpPacketInfoList();
            httpRequestInfoListTemp = packetAnalysis.getHttpRequestInfoList();

            // ip
            if (null != ipPacketInfoListTemp && !ipPacketInfoListTemp.isEmpty()) {
                // The first entry carries the IP total, and a total of 0 keeps the section hidden.
                // Rows then go to the source IP table and the length table only where their own
                // count is positive, so one entry can land in both.
                ipLimitDisplay = (ipPacketInfoListTemp.get(0).getIpNum().intValue() == 0);
                ipPacketInfoForNum.add(ipPacketInfoListTemp.get(0));
                for (int i = 0; i < ipPacketInfoListTemp.size(); i++) {
                    IpPacketInfo info = ipPacketInfoListTemp.get(i);
                    if (0 < info.getSrcIpNum().intValue()) {
                        ipPacketInfoList.add(info);
                    }
                    if (0 < info.getIpLengthNum().intValue()) {
                        ipPacketLengthList.add(info);
                    }
                }
            }
            // udp
            if (null != udpPacketInfoListTemp && !udpPacketInfoListTemp.isEmpty()) {
                // The UDP total comes from the first entry; only rows with a positive port count
                // are kept for the port table.
                udpLimitDisplay = (udpPacketInfoListTemp.get(0).getUdpNum().intValue() == 0);
                udpPacketInfoForNum.add(udpPacketInfoListTemp.get(0));
                for (int i = 0; i < udpPacketInfoListTemp.size(); i++) {
                    UdpPacketInfo info = udpPacketInfoListTemp.get(i);
                    if (0 < info.getUdpPortNum().intValue()) {
                        udpPacketInfoList.add(info);
                    }
                }
            }
            // Fingerprint rows are kept when their fingerNum is positive; the check below uses
            // them to show the UDP section even with a zero total.
            if (null != udpFingerInfoListTemp && !udpFingerInfoListTemp.isEmpty()) {
                for (int i = 0; i < udpFingerInfoListTemp.size(); i++) {
                    UdpPacketInfo info = udpFingerInfoListTemp.get(i);
                    if (0 < info.getFingerNum().intValue()) {
                        udpFingerInfoList.add(info);
                    }
                }
            }
            // udp fingerprints alone are enough to show the udp part
            if (udpLimitDisplay && null != udpFingerInfoList && !udpFingerInfoList.isEmpty()) {
                udpLimitDisplay = false;
            }

            // tcp
            if (null != tcpPacketInfoListTemp && !tcpPacketInfoListTemp.isEmpty()) {
                // TCP works like IP: the total from the first entry, then separate port and flag
                // tables, each filtered by its own count.
                tcpLimitDisplay = (tcpPacketInfoListTemp.get(0).getTcpNum().intValue() == 0);
                tcpPacketInfoForNum.add(tcpPacketInfoListTemp.get(0));
                for (int i = 0; i < tcpPacketInfoListTemp.size(); i++) {
                    TcpPacketInfo info = tcpPacketInfoListTemp.get(i);
                    if (0 < info.getTcpPortNum().intValue()) {
                        tcpPacketInfoList.add(info);
                    }
                    if (0 < info.getTcpFlagNum().intValue()) {
                        tcpPacketFlagList.add(info);
                    }
                }
            }
            // dns
            if (null != dnsPacketInfoList && !dnsPacketInfoList.isEmpty()) {
                // The DNS list is read in fixed slices of five: indexes 0–4 hold first-level, 5–9
                // second-level, 10–14 third-level and 15–19 fourth-level domain rows, each
                // filtered by its own count. subList needs at least 20 entries, otherwise it
                // throws IndexOutOfBoundsException.
                dnsLimitDisplay = (dnsPacketInfoList.get(0).getDnsNum().intValue() == 0);
                dnsPacketInfoForNum.add((dnsPacketInfoList.get(0)));
                List<DnsPacketInfo> dnsPacketFirstInfoListTemp = dnsPacketInfoList.subList(0, 5);
                for (int i = 0; i < dnsPacketFirstInfoListTemp.size(); i++) {
                    DnsPacketInfo info = dnsPacketFirstInfoListTemp.get(i);
                    if (0 < info.getFirstLevelDomainNameNum().intValue()) {
                        dnsPacketFirstInfoList.add(info);
                    }
                }
                List<DnsPacketInfo> dnsPacketSecondInfoListTemp = dnsPacketInfoList.subList(5, 10);
                for (int i = 0; i < dnsPacketSecondInfoListTemp.size(); i++) {
                    DnsPacketInfo info = dnsPacketSecondInfoListTemp.get(i);
                    if (0 < info.getSecondLevelDomainNameNum().intValue()) {
                        dnsPacketSecondInfoList.add(info);
                    }
                }
                List<DnsPacketInfo> dnsPacketThirdInfoListTemp = dnsPacketInfoList.subList(10, 15);
                for (int i = 0; i < dnsPacketThirdInfoListTemp.size(); i++) {
                    DnsPacketInfo info = dnsPacketThirdInfoListTemp.get(i);
                    if (0 < info.getThreeLevelDomainNameNum().intValue()) {
                        dnsPacketThirdInfoList.add(info);
                    }
                }
                List<DnsPacketInfo> dnsPacketForthInfoListTemp = dnsPacketInfoList.subList(15, 20);
                for (int i = 0; i < dnsPacketForthInfoListTemp.size(); i++) {
                    DnsPacketInfo info = dnsPacketForthInfoListTemp.get(i);
                    if (0 < info.getFourLevelDomainNameNum().intValue()) {
                        dnsPacketForthInfoList.add(info);
                    }
                }

            }
            // http
            if (null != httpPacketInfoList && !httpPacketInfoList.isEmpty()) {
                // HTTP rows are fixed slices too: 0–24 URI, 25–29 host, 30–34 user agent, 35–39
                // cookie and 40–44 referer, each kept when its own count is positive. The list
                // must hold at least 45 entries for these subList calls.
                httpLimitDisplay = (httpPacketInfoList.get(0).getHttpNum().intValue() == 0);
                httpPacketInfoForNum.add(httpPacketInfoList.get(0));
                List<HttpPacketInfo> httpUriListTemp = httpPacketInfoList.subList(0, 25);
                for (int i = 0; i < httpUriListTemp.size(); i++) {
                    HttpPacketInfo info = httpUriListTemp.get(i);
                    if (0 < info.getUriNum().intValue()) {
                        httpUriList.add(info);
                    }

                }
                List<HttpPacketInfo> httpHostListTemp = httpPacketInfoList.subList(25, 30);
                for (int i = 0; i < httpHostListTemp.size(); i++) {
                    HttpPacketInfo info = httpHostListTemp.get(i);
                    if (0 < info.getHostNum().intValue()) {
                        httpHostList.add(info);
                    }
                }
                List<HttpPacketInfo> httpUserAgentListTemp = httpPacketInfoList.subList(30, 35);
                for (int i = 0; i < httpUserAgentListTemp.size(); i++) {
                    HttpPacketInfo info = httpUserAgentListTemp.get(i);
                    if (0 < info.getUserAgentNum().intValue()) {
                        httpUserAgentList.add(info);
                    }
                }
                List<HttpPacketInfo> httpCookieListTemp = httpPacketInfoList.subList(35, 40);
                for (int i = 0; i < httpCookieListTemp.size(); i++) {
                    HttpPacketInfo info = httpCookieListTemp.get(i);
                    if (0 < info.getCookieNum().intValue()) {
                        httpCookieList.add(info);
                    }
                }
                List<HttpPacketInfo> httpRefferListTemp = httpPacketInfoList.subList(40, 45);
                for (int i = 0; i < httpRefferListTemp.size(); i++) {
                    HttpPacketInfo info = httpRefferListTemp.get(i);
                    if (0 < info.getReferNum().intValue()) {
                        httpRefferList.add(info);
                    }
                }

            }
            // httpRequest
            if (null != httpRequestInfoListTemp && !httpRequestInfoListTemp.isEmpty()) {
                // Request rows are kept when their request count is positive; the check below lets
                // them show the HTTP section even with a zero total.
                for (int i = 0; i < httpRequestInfoListTemp.size(); i++) {
                    HttpPacketInfo info = httpRequestInfoListTemp.get(i);
                    if (0 < info.getHttpRequestNum().intValue()) {
                        httpRequestInfoList.add(info);
                    }
                }
            }
            // http requests alone are enough to show the http part
            if (httpLimitDisplay && null != httpRequestInfoList && !httpRequestInfoList.isEmpty()) {
                httpLimitDisplay = false;
            }

        }
        // The flags reach the page as the strings "true" or "false".
        fetchRequest().setAttribute("ipLimitDisplay", String.valueOf(ipLimitDisplay));
        fetchRequest().setAttribute("udpLimitDisplay", String.valueOf(udpLimitDisplay));
        fetchRequest().setAttribute("tcpLimitDisplay", String.valueOf(tcpLimitDisplay));
        fetchRequest().setAttribute("dnsLimitDisplay", String.valueOf(dnsLimitDisplay));
        fetchRequest().setAttribute("httpLimitDisplay", String.valueOf(httpLimitDisplay));
        // hasData turns false only when all five sections stay hidden.
        if (ipLimitDisplay && udpLimitDisplay && tcpLimitDisplay && dnsLimitDisplay && httpLimitDisplay) {
            hasData = false;
        }
        fetchRequest().setAttribute("hasData", String.valueOf(hasData));
        fetchRequest().setAttribute("pcapType", packetAnalysisForm.getPcapType());
        return SUCCESS;
    }

    /**
     * @param protocolStr protocolStr
     * @return
     */
    private String transformProtocol(String protocolStr) {
        String protocolType = null;
        if ("DNS(No Such Name)".equalsIgnoreCase(protocolStr)) {
            protocolType = "DNS_N";
        }
        else {
            protocolType = protocolStr;
        }

        return protocolType;

    }
    
    /**
     * Deploys the fingerprints held in contents and offsets, taken from a packet file, to the
     * zone. On failure it writes a failed operation log naming pcapName and rethrows:
     * LegoCheckedException unchanged, caught first so it is never wrapped, and any other exception
     * wrapped in LegoUncheckedException.
     */
    public void deployZoneFinger(){
        try {
            addZoneFinger(false);
        }
        catch (LegoCheckedException ex) {
            logger.error("atic.bis.pcap.finger.deployFinger failed, ex: " + ex.getMessage());
            systemOpeLog("atic.bis.pcap.finger.deployFinger", "lego.dic.module.AticBis", true, null, null, pcapName,
                3, false, ex);
            throw ex;
        }
        catch (RuntimeException ex) {
            logger.error("atic.bis.pcap.finger.deployFinger failed, ex: " + ex.getMessage());
            systemOpeLog("atic.bis.pcap.finger.deployFinger", "lego.dic.module.AticBis", true, null, null, pcapName,
                3, false, ex);
            throw new LegoUncheckedException(ex);
        }
        catch (Exception ex) {
            logger.error("atic.bis.pcap.finger.deployFinger failed, ex: " + ex.getMessage());
            systemOpeLog("atic.bis.pcap.finger.deployFinger", "lego.dic.module.AticBis", true, null, null, pcapName,
                3, false, ex);
            throw new LegoUncheckedException(ex);
        }
    }

    /**
     * Prepares a manual fingerprint for confirmation: it generates a name, trims and shortens the
     * content, validates it, and leaves fingerName, content and offset in fields for the result
     * page. content, offset and deviceVersion must be set, since they are used without null
     * checks.
     */
    public String analyzeSelFinger() {
        // manually added finger, not taken from a packet file
        fingerName = "ManualFingerprint" + getCurrentTimeString();
        // For the length rule below, a version that starts with V100R001 and lacks SPC900, given a
        // 20-character content, keeps the first 16 characters; a version containing SPC900 with
        // the same content falls to the 64 limit and keeps all 20.
        content = content.trim();
        offset = offset.trim();
        // V100R001 devices other than SPC900 take 16 characters of content, others 64
        if (deviceVersion.startsWith("V100R001") && content.length() > 16 && !deviceVersion.contains("SPC900")) {
            content = content.substring(0, 16);
        }
        else {
            if (content.length() > 64) {
                content = content.substring(0, 64);
            }
        }
        // check finger
        checkFingerprint(content, offset);
        return SUCCESS;
    }

    /**
     * @return
     */
    private String getCurrentTimeString() {
        // Seventeen digits with no separators: year, month, day, hour on the 12-hour clock,
        // minutes, seconds and milliseconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmmssSSS");
        return sdf.format(new Date());
    }

    /**
     * Adds one user-named manual fingerprint to the zone. Name, content and offset are checked
     * before the try, so those failures propagate without the failure log written below; a name
     * already used by a filter ends with the response "FingerNameExist".
     */
    public void addManualFinger() {
        // manually created finger
        fingerName = fingerName.trim();
        // check finger name before adding
        PolicyUtil.checkFilterBeforeAdd(fingerName);
        content = content.trim();
        offset = offset.trim();
        checkFingerprint(content, offset);

        try {
            // query finger name
            IFilterService filterService = PacketBisUtil.getFilterService();
            FilterForm filterForm = filterService.queryByName(fingerName);
            if (null != filterForm) {
                this.responseResult("FingerNameExist");
                systemOpeLog("atic.bis.pcap.finger.deployFinger", "lego.dic.module.AticBis", false, null,
                    "atic.bis.packetFile.addFingerSummary.failed2", this.fingerName, 3,
                    false, null);
                return;
            }
            // a manual finger carries a single content/offset pair
            contents = new String[] {content};
            offsets = new String[] {offset};
            // Manual fingerprints always use protocol IP, so addZoneFinger rejects them with
            // "DeviceNotSupport" unless the device's SDDoS version is "4".
            protocol = "IP";

            // true selects the manual operation name for the logs written in addZoneFinger.
            addZoneFinger(true);
        }
        catch (LegoCheckedException ex) {
            logger.error("atic.bis.pcap.finger.deployFinger failed, ex: " + ex.getMessage());
            systemOpeLog("atic.bis.pcap.finger.deployFinger", "lego.dic.module.AticBis", false, null,
                "atic.bis.packetFile.addFingerSummary.failed2", this.fingerName, 3,
                false, ex);
            throw ex;
        }
        catch (Exception ex) {
            logger.error("atic.bis.pcap.finger.deployFinger failed, ex: " + ex.getMessage());
            systemOpeLog("atic.bis.pcap.finger.deployFinger", "lego.dic.module.AticBis", false, null,
                "atic.bis.packetFile.addFingerSummary.failed2", this.fingerName, 3,
                false, ex);
            throw new LegoUncheckedException(ex);
        }
    }

    /**
     * check finger before add
     * 
     * @param filterContent content
     * @param filterOffset offset
     */
    private void checkFingerprint(String filterContent, String filterOffset) {

        // Builds the string that FilterUtil.checkFingerprint validates: the offset, a space, each
        // pair of content characters as a \x escape, then eight spaces. Example: offset "0" and
        // content "4142" give "0 \x41\x42" followed by the spaces. The loop steps two characters
        // at a time, so the content is expected to have an even length.
        StringBuffer fingerPrint = new StringBuffer(filterOffset.trim() + " ");
        for (int i = 0; i < filterContent.trim().length(); i++, i++) {
            fingerPrint.append("\\x" + filterContent.trim().substring(i, i + 2));
        }

        fingerPrint.append("        ");
        FilterUtil.checkFingerprint(fingerPrint.toString());
    }

    /**
     * deploy the zone finger
     */
    public void addZoneFinger(boolean isManualFinger) {
        // Checks the zone, device, rights and protocol support, then hands contents and offsets to
        // addZoneFingerItems. Each rejection writes a response key and a failed operation log,
        // then returns without throwing. The zone's description serves as the user name in those
        // logs.
        logger.info("Begin PacketFileAction deployZoneFinger()");
        String userName = "";
        ZoneInfoForm zone = null;
        // zoneId must be numeric when non-empty; a null or empty zoneId leaves zone null and ends
        // with the response "UserNotExist".
        if ((null != zoneId) && !"".equals(zoneId)) {
            zone = PacketBisUtil.getZoneService().getById(Long.parseLong(zoneId));
        }
        if (null != zone) {
            userName = zone.getZoneDesc();
            String operation = "atic.bis.pcap.finger.deployFinger";
            if (isManualFinger) {
                operation = "atic.bis.pcap.manualadd.finger.deployFinger";
            }
            this.firewallService = PacketBisUtil.getIFirewallService();
            AticDevice firewall = firewallService.getDeviceByIp(deviceIp);
            if (null == firewall) {
                logger.error("device not exist! device ip is " + deviceIp);
                this.responseResult("DeviceNotExist");
                systemOpeLog(operation, "lego.dic.module.AticBis", false, new String[] {userName},
                    "atic.bis.packetFile.addFingerSummary.failed1", userName, 3, false,
                    null);
                return;
            }

            // Rights are checked on the zone's moId and the device's moId. The SDDoS version is
            // then fetched by turning deviceIp into a long and back to text, and the protocol is
            // tested against it.
            Long moId = PacketBisUtil.getMoidByZoneid(Long.valueOf(zoneId));
            List<Long> moIdList = new ArrayList<Long>();
            moIdList.add(moId);
            moIdList.add(firewall.getMoId());
            PacketBisUtil.checkUserSecurity(moIdList);

            // get SDDoS version
            String ddosVersion = getDeviceVersion(AticUtil.convertIpFromStr2Long(deviceIp));
            // version check
            if (!"4".equalsIgnoreCase(ddosVersion) && "IP".equalsIgnoreCase(protocol.trim())) {
                // Reached when the protocol is IP and the version is not "4"; protocol must be
                // non-null, since it is trimmed without a check.
                logger.error("protocol is " + getcleanedMessage(protocol.trim()) + ", device don't support");
                this.responseResult("DeviceNotSupport");
                systemOpeLog(operation, "lego.dic.module.AticBis", false, new String[] {userName},
                    "atic.bis.packetFile.addFingerSummary.failed1", userName, 3, false,
                    null);
                return;
            }

            // This protocol is rejected with "DeviceNotSupportDomain" whatever the version; the
            // version test below only adds an error line when the version is neither "4" nor "2".
            if ("DNS(No Such Name)".equalsIgnoreCase(protocol.trim())) {

                if (!"4".equalsIgnoreCase(ddosVersion) && !"2".equalsIgnoreCase(ddosVersion)) {
                    logger.error("devType:" + firewall.getDeviceModel() + ", device don't support dns request domain !");
                }
                this.responseResult("DeviceNotSupportDomain");
                systemOpeLog(operation, "lego.dic.module.AticBis", false, new String[] {userName},
                    "atic.bis.packetFile.addFingerSummary.failed1", userName, 3, false,
                    null);
                return;
            }

            // Version "1" is refused for ICMP fingerprints.
            if ("1".equalsIgnoreCase(ddosVersion) && "ICMP".equalsIgnoreCase(protocol.trim())) {
                logger.error("devType:" + firewall.getDeviceModel() + ", protocol:" + protocol.trim()
                    + "; device don't support");
                this.responseResult("DeviceNotSupport");
                systemOpeLog(operation, "lego.dic.module.AticBis", false, new String[] {userName},
                    "atic.bis.packetFile.addFingerSummary.failed1", userName, 3, false,
                    null);
                return;
            }
            // Delete string "0x" and spaces
            if ((contents != null) && contents[0].contains("0x")) {
                // Only the first content is tested for "0x", but every entry is then stripped of
                // "0x" and spaces. Example: {"0x41 0x42", "4344"} becomes {"4142", "4344"}.
                // contents must hold at least one entry here.
                for (int i = 0; i < contents.length; i++) {
                    String contentTemp = contents[i];
                    contentTemp = contentTemp.replace("0x", "").replace(" ", "");
                    contents[i] = contentTemp;
                }
            }
            // load zone to zone finger
            addZoneFingerItems(Long.valueOf(zoneId), userName, firewall, operation);

        }
        else {
            // A zone that cannot be found ends with "UserNotExist" and a failure log; userName
            // stays empty.
            logger.error("The zone (zoneId = " + zoneId + ") dosen't exist !");
            this.responseResult("UserNotExist");
            systemOpeLog("atic.bis.pcap.finger.deployFinger", "lego.dic.module.AticBis", false,
                new String[] {userName}, "atic.bis.packetFile.addFingerSummary.failed2", userName,
                3, false, null);
        }
    }

    /**
     * @param zoneID
     * @param userNameStr user name
     * @param firewall AticDevice
     * @param operation operation log
     */
    private void addZoneFingerItems(Long zoneID, String userNameStr, AticDevice firewall, String operation) {
        // Adds one zone fingerprint item per content, all under fingerName, and counts failures.
        // offsets must hold at least as many entries as contents, since offsets[i] is read for
        // each. With contents null nothing is added and no response is written.
        IZoneMgrNorthSerice service = PacketBisUtil.getZoneMgrNorthSerice();
        int fail = 0;
        List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
        String detailName = getText("atic.bis.pcap.file.add.finger");
        if (null != contents) {
            for (int i = 0; i < contents.length; i++) {
                BatchOperation bo = new BatchOperation();
                // The batch target reads as content/offset, for example "4142/0".
                bo.setTargetName(contents[i] + "/" + offsets[i]);
                bo.setDetailParam(new String[] {detailName, userNameStr});
                // loading value of finger form
                ZoneFingerPrintForm zoneFingerForm = new ZoneFingerPrintForm();
                zoneFingerForm.setContent(contents[i]);
                // A blank protocol is sent as null.
                if ((null != protocol) && !"".equals(protocol.trim())) {
                    zoneFingerForm.setProtocol(protocol.trim());
                }
                else {
                    zoneFingerForm.setProtocol(null);
                }
                zoneFingerForm.setOffset(offsets[i]);
                zoneFingerForm.setZoneId(zoneID);
                zoneFingerForm.setDevId(firewall.getMoId());
                zoneFingerForm.setMatchType(1);
                zoneFingerForm.setContentType(2);

                Integer errcode = service.addZoneFingerItem(zoneID, firewall.getMoId(), zoneFingerForm, fingerName);
                // A non-zero code marks the item failed and logs it at once; the loop goes on, so
                // later items are still tried.
                if (0 != errcode.intValue()) {
                    bo.setErrorCode(errcode.intValue());
                    fail++;
                    systemOpeLog(operation, "lego.dic.module.AticBis", false, bo.getDetailParam(),
                        "atic.bis.packetFile.addFingerSummary.failed1", userNameStr, 3,
                        false, null);
                }
                batchOpList.add(bo);
            }
            // no error
            if (fail == 0) {
                // Only when every item succeeded does the client get "addFingerSuccess", plus one
                // summary log keyed by the zone id.
                responseResult("addFingerSuccess");
                systemOpeLog(operation, "lego.dic.module.AticBis", false,
                    new String[] {Long.toString(zoneID.longValue())}, "atic.bis.packetFile.addFingerSummary", userNameStr,
                    3, true, null);
            }
            // error exist
            else {
                // Otherwise the client gets a batch result. Example: three contents with one
                // failure give total 3, succeeded 2 and failed 1.
                batchOperationResult = new BatchOperationResult();
                batchOperationResult.setResult(batchOpList);
                batchOperationResult.setFailCount(fail);
                batchOperationResult.setTotalCount(contents.length);
                batchOperationResult.setSucceedCount(contents.length - fail);

                bathResult(batchOperationResult);
            }
        }
    }

    /**
     * @param deviceIP DDoS Device IP
     * @return SDDoS version
     */
    private String getDeviceVersion(Long deviceIP) {
        // Asks the common util service for the device's SDDoS version, turning the numeric IP back
        // into text first.
        ICommonUtilService commonUtilService = PacketBisUtil.getICommonUtilService();

        // SDDoS software version for AITC
        return commonUtilService.getDDoSVersion(AticUtil.convertIpFromLong2Str(deviceIP));

    }

    /**
     * @param message message to clean of line breaks
     * @return String
     */
    private String getcleanedMessage(String message) {
        // Replaces CR and LF with '_' so each logged value stays on one log line; null becomes an
        // empty string. Example: "a\nb" gives "a_b".
        if (message == null) {
            return "";
        }
        // Filter for line breaks and carriage returns
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    public void addBlacklist() {
        // Adds one blacklist entry per IP to zone zoneIdOfBlack in a single service call, after
        // checking rights on the zone's moId, and writes one operation log listing all IPs.
        // ipsOfBlack must be non-null and non-empty, since the joined string drops its last
        // character. A missing zone ends with "UserNotExist".
        logger.info("Begin PacketFileAction addBlacklist()");
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < ipsOfBlack.length; i++) {
            buf.append(ipsOfBlack[i]);
            buf.append(',');
        }
        String ipList = buf.toString();
        ipList = ipList.substring(0, ipList.length() - 1);
        String userName = "";
        ZoneInfoForm zone = null;
        if ((null != zoneIdOfBlack) && !"".equals(String.valueOf(zoneIdOfBlack))) {
            zone = PacketBisUtil.getZoneService().getById(zoneIdOfBlack);
        }
        if (null != zone) {
            userName = zone.getZoneDesc();
            if ((null != zoneIdOfBlack) && !"".equals(String.valueOf(zoneIdOfBlack))) {
                // check user authority on the zone
                Long moId = ZoneBisUtil.getMoidByZoneid(zoneIdOfBlack);
                List<Long> moIdList = new ArrayList<Long>();
                moIdList.add(moId);
                BisUtil.checkUserSecurity(moIdList);

                try {
                    IZoneMgrNorthSerice service = PacketBisUtil.getZoneMgrNorthSerice();
                    List<ZoneBlacklistForm> blacklistForms = new ArrayList<ZoneBlacklistForm>();
                    // build a blacklist form for each ip
                    for (int i = 0; i < ipsOfBlack.length; i++) {
                        ZoneBlacklistForm blackList = new ZoneBlacklistForm();
                        blackList.setZoneId(zoneIdOfBlack);
                        String ip = ipsOfBlack[i];
                        logger.info("black ip is: " + ip);

                        if (IPUtil.isIpv6(ip)) {
                            blackList.setIpAndMask(ip + "/" + 128);
                        }
                        else {
                            blackList.setIpAndMask(ip + "/" + 32);
                        }
                        logger.info("blist is: " + getcleanedMessage(blackList.toString()));

                        // protocolsOfBlack and portsOfBlack are read at the IP's index, so both
                        // must be at least as long as ipsOfBlack. "OTHER" in any letter case is
                        // stored as "ALL".
                        if ("OTHER".equalsIgnoreCase(protocolsOfBlack[i])) {
                            blackList.setProtocol("ALL");
                        }
                        else {
                            blackList.setProtocol(protocolsOfBlack[i]);
                        }
                        // Only ports above zero are set; 0 and -1, which validatePortsOfBlack
                        // accepts, leave the port unset.
                        if (portsOfBlack[i].intValue() > 0) {
                            blackList.setPort(portsOfBlack[i]);
                        }
                        blacklistForms.add(blackList);
                    }
                    // All entries go in one call, and the success log and "success" response
                    // follow only when it returns.
                    service.addBlackListItems(blacklistForms);
                    // use common method to write optlog
                    systemOpeLog("atic.bis.packet.file.add.blacklist", "lego.dic.module.AticBis", false, new String[] {
                        userName, ipList}, "atic.bis.packetFile.addBlackSummary", userName,
                        3, true, null);
                    responseResult("success");
                }
                catch (LegoCheckedException ex) {
                    // LegoCheckedException is rethrown unchanged, while RuntimeException and other
                    // exceptions are wrapped in LegoUncheckedException. Each path writes the same
                    // summary with a failed result.
                    logger.error("atic.bis.packet.file.add.blacklist failed, ex: " + ex.getMessage());
                    systemOpeLog("atic.bis.packet.file.add.blacklist", "lego.dic.module.AticBis", false, new String[] {
                        userName, ipList}, "atic.bis.packetFile.addBlackSummary", userName,
                        3, false, ex);
                    throw ex;
                }
                catch (RuntimeException ex) {
                    logger.error("atic.bis.packet.file.add.blacklist failed, ex: " + ex.getMessage());
                    systemOpeLog("atic.bis.packet.file.add.blacklist", "lego.dic.module.AticBis", false, new String[] {
                        userName, ipList}, "atic.bis.packetFile.addBlackSummary", userName,
                        3, false, ex);
                    throw new LegoUncheckedException(ex);
                }
                catch (Exception ex) {
                    logger.error("atic.bis.packet.file.add.blacklist failed, ex: " + ex.getMessage());
                    systemOpeLog("atic.bis.packet.file.add.blacklist", "lego.dic.module.AticBis", false, new String[] {
                        userName, ipList}, "atic.bis.packetFile.addBlackSummary", userName,
                        3, false, ex);
                    throw new LegoUncheckedException(ex);
                }
            }
            else {
                logger.error("zoneId is null in addBlacklist() function!");
                throw new LegoCheckedException(570609L);
            }
        }
        else {
            this.responseResult("UserNotExist");
        }
    }

    /**
     * deleting packet file
     */
    public void delPacketFiles() {
        // Deletes the selected files on their collectors. Each name must be in the user's last
        // listing, and the user needs rights on each collector found by address; collectorIps must
        // be non-null whenever names are given. The service's result string goes to the client
        // unchanged.
        logger.info("Begin PacketFileAction delPacketFiles()");
        String result = "success";
        String joinedFileNames = "";
        StringBuffer buf = new StringBuffer();
        try {
            if (null != zonePacketFileNames) {
                List<String> fileNameList = new ArrayList<String>();
                for (int i = 0; i < zonePacketFileNames.length; i++) {
                    // Builds the comma-joined names for the operation log while collecting the
                    // list for the permission check.
                    buf.append(zonePacketFileNames[i]);
                    buf.append(',');
                    fileNameList.add(zonePacketFileNames[i]);
                }
                checkSelectFileSecurity(fileNameList);
                List<Long> moIdList = new ArrayList<Long>();
                this.collectorService = PacketBisUtil.getCollectorService();
                for (int i = 0; i < collectorIps.length; i++) {
                    CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorIps[i]);
                    if (null != collectorInfo) {
                        moIdList.add(collectorInfo.getId());
                    }
                }
                PacketBisUtil.checkUserSecurity(moIdList);

                joinedFileNames = buf.toString();
                // Drops the trailing comma, so names a and b give "a,b".
                joinedFileNames = joinedFileNames.substring(0, joinedFileNames.length() - 1);
            }

            // replace brackets with spaces for the operation log
            if (joinedFileNames.indexOf('[') > -1 || joinedFileNames.indexOf(']') > -1) {
                // Example: "a[1],b" is logged as "a 1 ,b".
                joinedFileNames = joinedFileNames.replace("[", " ");
                joinedFileNames = joinedFileNames.replace("]", " ");
            }
            // This comes after the name joining, so a null array reaches here with joinedFileNames
            // still empty and is reported through the failure log.
            if (null == zonePacketFileNames) {
                logger.error("zonePacketFileNames is null in delPacketFiles() function!");
                throw new LegoCheckedException(570505L);
            }

            // zonePacketFileNames and collectorIps go to the service as parallel arrays.
            this.packetFileService = PacketBisUtil.getPacketFileService();
            // delete file
            result = packetFileService.delPacketFiles(zonePacketFileNames, collectorIps);
            // use common method to write optlog
            systemOpeLog("atic.bis.packet.file.del", "lego.dic.module.AticBis", false, new String[] {joinedFileNames},
                "atic.bis.packetFile.delSummary", joinedFileNames, 3, true, null);
            this.responseResult(result);
        }
        catch (LegoCheckedException ex) {
            // The failure log carries the names joined so far, which stay empty when no names were
            // given.
            logger.error("atic.bis.packet.file.del failed, ex: " + ex.getMessage());
            systemOpeLog("atic.bis.packet.file.del", "lego.dic.module.AticBis", false, null,
                "atic.bis.packetFile.delSummary.failed", joinedFileNames, 3, false, ex);
            throw ex;
        }
        catch (Exception ex) {
            logger.error("atic.bis.packet.file.del failed, ex: " + ex.getMessage());
            systemOpeLog("atic.bis.packet.file.del", "lego.dic.module.AticBis", false, null,
                "atic.bis.packetFile.delSummary.failed", joinedFileNames, 3, false, ex);
            throw new LegoUncheckedException(ex);
        }

    }

    /**
     * @return
     */
    public boolean idValidation() {
        // Accepts at most 100 ids, each a non-negative long. A non-numeric id is not caught here,
        // so the NumberFormatException from Long.parseLong propagates. A null array passes, as the
        // getter returns an empty copy.
        String[] ids = getZonePacketIds();
        if (ids.length > 100) {
            return false;
        }
        for (int i = 0; i < ids.length; i++) {
            long id = Long.parseLong(ids[i]);
            if (id < 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * @return
     */
    public boolean ipValidation() {
        // Every collector address must be IPv4 or IPv6; an empty or null array passes.
        String[] ips = getCollectorIps();
        for (int i = 0; i < ips.length; i++) {
            String ip = ips[i];
            if (!ipValidation(ip)) {
                return false;
            }
        }
        return true;
    }

    /**
     * @return
     */
    public boolean validationName() {
        // Each file name may contain only word characters, the common CJK ideograph range, the
        // listed punctuation, space and '%'. A null array passes through the getter's empty copy.
        String[] names = getZonePacketFileNames();
        for (int i = 0; i < names.length; i++) {
            String name = names[i];
            if (!name
                .matches("^[\\w|\u4e00-\u9fa5|\\!|\\@|\\#|\\$|\\^|\\+|\\-|\\_|\\=|\\}|\\{|\\]|\\[|\\;|\\.|\\*|\\:|\\,|\\/| |%]*$")) {
                return false;
            }
        }
        return true;
    }

    /**
     * @param ip
     * @return
     */
    public boolean ipValidation(String ip) {
        // True when IPUtil reads the text as either IPv4 or IPv6.
        if (!IPUtil.isIpv4(ip) && !IPUtil.isIpv6(ip)) {
            return false;
        }
        return true;
    }

    public IPacketFileService getPacketFileService() {
        return packetFileService;
    }

    public void setPacketFileService(IPacketFileService packetFileService) {
        this.packetFileService = packetFileService;
    }

    public List<PacketFileForm> getPacketFileFormList() {
        return packetFileFormList;
    }

    public void setPacketFileFormList(List<PacketFileForm> packetFileFormList) {
        this.packetFileFormList = packetFileFormList;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public PacketQueryBean getPacketQueryBean() {
        return packetQueryBean;
    }

    public void setPacketQueryBean(PacketQueryBean packetQueryBean) {
        this.packetQueryBean = packetQueryBean;
    }

    public List<AttackerCountForm> getAttackerCountFormList() {
        return attackerCountFormList;
    }

    public void setAttackerCountFormList(List<AttackerCountForm> attackerCountFormList) {
        this.attackerCountFormList = attackerCountFormList;
    }

    public ICollectorService getCollectorService() {
        return collectorService;
    }

    public void setCollectorService(ICollectorService collectorService) {
        this.collectorService = collectorService;
    }

    public PacketFileForm getPacketFileForm() {
        return packetFileForm;
    }

    public void setPacketFileForm(PacketFileForm packetFileForm) {
        this.packetFileForm = packetFileForm;
    }

    public String getAttackerNumber() {
        return attackerNumber;
    }

    public void setAttackerNumber(String attackerNumber) {
        this.attackerNumber = attackerNumber;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * Array getters return a copy, or an empty array when the field is null, and setters store a
     * copy but keep null. Methods in this class read the fields directly, so they still see null.
     */
    public String[] getZonePacketIds() {
        if (null != zonePacketIds) {
            return zonePacketIds.clone();
        }
        return new String[0];
    }

    public void setZonePacketIds(String[] zonePacketIds) {
        if (null != zonePacketIds) {
            this.zonePacketIds = zonePacketIds.clone();
        }
        else {
            this.zonePacketIds = null;
        }
    }

    public String[] getZonePacketFileNames() {
        if (null != zonePacketFileNames) {
            return zonePacketFileNames.clone();
        }
        return new String[0];
    }

    public void setZonePacketFileNames(String[] zonePacketFileNames) {
        if (null != zonePacketFileNames) {
            this.zonePacketFileNames = zonePacketFileNames.clone();
        }
        else {
            this.zonePacketFileNames = null;
        }
    }

    public String[] getCollectorIps() {
        if (null != collectorIps) {
            return collectorIps.clone();
        }
        return new String[0];
    }

    public void setCollectorIps(String[] collectorIps) {
        if (null != collectorIps) {
            this.collectorIps = collectorIps.clone();
        }
        else {
            this.collectorIps = null;
        }
    }

    public List<ProtocolItemForm> getPcapResolutionDataList() {
        return pcapResolutionDataList;
    }

    public void setPcapResolutionDataList(List<ProtocolItemForm> pcapResolutionDataList) {
        this.pcapResolutionDataList = pcapResolutionDataList;
    }

    public ProtocolItemForm getProtocolItemForm() {
        return protocolItemForm;
    }

    public void setProtocolItemForm(ProtocolItemForm protocolItemForm) {
        this.protocolItemForm = protocolItemForm;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<AttackLogDetailForm> getAttackLogDetailFormList() {
        return attackLogDetailFormList;
    }

    public void setAttackLogDetailFormList(List<AttackLogDetailForm> attackLogDetailFormList) {
        this.attackLogDetailFormList = attackLogDetailFormList;
    }

    public PcapLogQueryBean getPcapQueryBean() {
        return pcapQueryBean;
    }

    public void setPcapQueryBean(PcapLogQueryBean pcapQueryBean) {
        this.pcapQueryBean = pcapQueryBean;
    }

    public PacketFingerPrintInfoForm getAttackFingerInfoForm() {
        return attackFingerInfoForm;
    }

    public void setAttackFingerInfoForm(PacketFingerPrintInfoForm attackFingerInfoForm) {
        this.attackFingerInfoForm = attackFingerInfoForm;
    }

    public List<PacketFingerPrintInfoForm> getAttackFingerInfoList() {
        return attackFingerInfoList;
    }

    public void setAttackFingerInfoList(List<PacketFingerPrintInfoForm> attackFingerInfoList) {
        this.attackFingerInfoList = attackFingerInfoList;
    }

    public PacketFingerPrintInfoForm getNormalFingerInfoForm() {
        return normalFingerInfoForm;
    }

    public void setNormalFingerInfoForm(PacketFingerPrintInfoForm normalFingerInfoForm) {
        this.normalFingerInfoForm = normalFingerInfoForm;
    }

    public List<PacketFingerPrintInfoForm> getNormalFingerInfoList() {
        return normalFingerInfoList;
    }

    public void setNormalFingerInfoList(List<PacketFingerPrintInfoForm> normalFingerInfoList) {
        this.normalFingerInfoList = normalFingerInfoList;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getPcapName() {
        return pcapName;
    }

    public void setPcapName(String pcapName) {
        this.pcapName = pcapName;
    }

    public List<PacketFileForm> getZonePacketInfos() {
        return zonePacketInfos;
    }

    public void setZonePacketInfos(List<PacketFileForm> zonePacketInfos) {
        this.zonePacketInfos = zonePacketInfos;
    }

    /**
     * Reads "fingerPageSize" from the session when the request has that parameter or a
     * packetQueryBean is bound; the session must then hold an Integer, since it is cast and
     * unboxed. Otherwise the inherited pageSize field is returned.
     */
    public int getFingerPageSize() {
        if ((null != fetchRequest().getParameter("fingerPageSize")) || (null != packetQueryBean)) {
            return ((Integer)getSession().getAttribute("fingerPageSize")).intValue();
        }
        return pageSize;
    }

    public int getFingerStart() {
        return fingerStart;
    }

    public void setFingerStart(int fingerStart) {
        this.fingerStart = fingerStart;
    }

    public String getCombPcapType() {
        // Trimmed for display; null stays null.
        if (null == combPcapType) {
            return null;
        }
        return combPcapType.trim();
    }

    public void setCombPcapType(String combPcapType) {
        this.combPcapType = combPcapType;
    }

    public String getCombFileState() {
        if (null == combFileState) {
            return null;
        }
        return combFileState.trim();
    }

    public void setCombFileState(String combFileState) {
        this.combFileState = combFileState;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public Long getAttackType() {
        return attackType;
    }

    public void setAttackType(Long attackType) {
        this.attackType = attackType;
    }

    public Long getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Long deviceType) {
        this.deviceType = deviceType;
    }

    public String getCollectorIp() {
        return collectorIp;
    }

    public void setCollectorIp(String collectorIp) {
        this.collectorIp = collectorIp;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public Long getZoneIdOfBlack() {
        return zoneIdOfBlack;
    }

    public void setZoneIdOfBlack(Long zoneIdOfBlack) {
        this.zoneIdOfBlack = zoneIdOfBlack;
    }

    public String[] getIpsOfBlack() {
        if (null != ipsOfBlack) {
            return ipsOfBlack.clone();
        }
        return new String[0];
    }

    public void setIpsOfBlack(String[] ipsOfBlack) {
        if (null != ipsOfBlack) {
            this.ipsOfBlack = ipsOfBlack.clone();
        }
        else {
            this.ipsOfBlack = null;
        }
    }

    public String[] getProtocolsOfBlack() {
        if (null != protocolsOfBlack) {
            return protocolsOfBlack.clone();
        }
        return new String[0];
    }

    public void setProtocolsOfBlack(String[] protocolsOfBlack) {
        if (null != protocolsOfBlack) {
            this.protocolsOfBlack = protocolsOfBlack.clone();
        }
        else {
            this.protocolsOfBlack = null;
        }
    }

    public Integer[] getPortsOfBlack() {
        if (null != portsOfBlack) {
            return portsOfBlack.clone();
        }
        return new Integer[0];
    }

    public void setPortsOfBlack(Integer[] portsOfBlack) {
        if (null != portsOfBlack) {
            this.portsOfBlack = portsOfBlack.clone();
        }
        else {
            this.portsOfBlack = null;
        }
    }

    public String getAllQueryDisplay() {
        if (null == allQueryDisplay) {
            return null;
        }
        return allQueryDisplay.trim();
    }

    public void setAllQueryDisplay(String allQueryDisplay) {
        this.allQueryDisplay = allQueryDisplay;
    }

    public List<LangPair> getPcapTypeData() {
        return pcapTypeData;
    }

    public List<LangPair> getFileStatusData() {
        return fileStatusData;
    }

    public String[] getContents() {
        if (null != contents) {
            return contents.clone();
        }
        return new String[0];
    }

    public void setContents(String[] contents) {
        if (null != contents) {
            this.contents = contents.clone();
        }
        else {
            this.contents = null;
        }

    }

    public String[] getOffsets() {
        if (null != offsets) {
            return offsets.clone();
        }
        return new String[0];
    }

    public void setOffsets(String[] offsets) {
        if (null != offsets) {
            this.offsets = offsets.clone();
        }
        else {
            this.offsets = null;
        }
    }

    public String[] getFingerPercent() {
        if (null != fingerPercent) {
            return fingerPercent.clone();
        }
        return new String[0];
    }

    public void setFingerPercent(String[] fingerPercent) {
        if (null != fingerPercent) {
            this.fingerPercent = fingerPercent.clone();
        }
        else {
            this.fingerPercent = null;
        }
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getSortField() {
        return sortField;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public int getAttackerPageSize() {
        return attackerPageSize;
    }

    public void setAttackerPageSize(int attackerPageSize) {
        this.attackerPageSize = attackerPageSize;
    }

    public int getLogPageSize() {
        return logPageSize;
    }

    public void setLogPageSize(int logPageSize) {
        this.logPageSize = logPageSize;
    }

    public String getTaskIds() {
        return taskIds;
    }

    public void setTaskIds(String taskIds) {
        this.taskIds = taskIds;
    }

    /**
     * Same rule as getFingerPageSize with the "pageSize" attribute. listPacketFile and
     * packetPcapResolution store it there, so once packetQueryBean is bound the session value wins
     * over the field.
     */
    public int getPageSize() {
        if ((null != fetchRequest().getParameter("pageSize")) || (null != packetQueryBean)) {
            return ((Integer)getSession().getAttribute("pageSize")).intValue();
        }
        return pageSize;
    }

    public List<LangPair> getStrListDeviceSearchComb() {
        return strListDeviceSearchComb;
    }

    public void setStrListDeviceSearchComb(List<LangPair> strListDeviceSearchComb) {
        this.strListDeviceSearchComb = strListDeviceSearchComb;
    }

    public void setPageSize(int pageSize) {
        // Writes only the session attribute and leaves the inherited field as it is, so
        // getPageSize returns the new value only under its session branch.
        getSession().setAttribute("pageSize", Integer.valueOf(pageSize));
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getCollectorAddress() {
        return collectorAddress;
    }

    public void setCollectorAddress(String collectorAddress) {
        this.collectorAddress = collectorAddress;
    }

    public String getCollectorStatus() {
        return collectorStatus;
    }

    public void setCollectorStatus(String collectorStatus) {
        this.collectorStatus = collectorStatus;
    }

    public Integer getProtocolValue() {
        return protocolValue;
    }

    public void setProtocolValue(Integer protocolValue) {
        this.protocolValue = protocolValue;
    }

    public Integer getPortValue() {
        return portValue;
    }

    public void setPortValue(Integer portValue) {
        this.portValue = portValue;
    }

    /**
     * Reports whether a capture file still exists: "offLine" unless a visible collector at
     * collectorAddress has status 1, otherwise "exist" or "noexist" after the usual file and
     * collector checks. The service is asked for fileName plus ".pcap", and a null answer counts
     * as "noexist".
     */
    public void queryPcapFileExist() {
        // check collector whether is offline
        CollectorInfo collector = getCollectorByIp(collectorAddress);
        if (null != collector && collector.getStatus() == 1) {
            checkOpeSecurity(fileName, collectorAddress);
            String pcapFileName = getPcapFileName(fileName);
            this.packetFileService = PacketBisUtil.getPacketFileService();
            Boolean existBool = packetFileService.findPcapFileByName(collectorAddress, pcapFileName);
            // pcap file is finish clean up
            if (null != existBool && existBool) {
                responseResult("exist");
            }
            else {
                responseResult("noexist");
            }
        }
        else {
            responseResult("offLine");
        }
    }

    /**
     * @param collectorIP collector ip
     * @return CollectorInfo
     */
    private CollectorInfo getCollectorByIp(String collectorIP) {
        // Searches only collectors the session user may see, with an empty filter map when no user
        // is present, and returns the first one with an equal address. It returns null when none
        // matches or the list is null.
        User currentUser = (User)getSession().getAttribute("currentUser");
        Map<String, String> queryMap = new HashMap<String, String>();
        if (null != currentUser) {
            queryMap.put("currentUserId", String.valueOf(currentUser.getUserID()));
            queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
        }
        this.collectorService = PacketBisUtil.getCollectorService();
        List<CollectorInfo> collectorList = this.collectorService.listCollector(queryMap);
        if (null != collectorList) {
            for (CollectorInfo collector : collectorList) {
                if (collector.getIpAddress().equals(collectorIP)) {
                    return collector;
                }
            }
        }
        return null;
    }

    /**
     * @param baseName file name
     * @return file name
     */
    private String getPcapFileName(String baseName) {
        // Appends ".pcap", so "cap01" gives "cap01.pcap"; a null name gives an empty string, not
        // ".pcap".
        StringBuffer tempFileName = new StringBuffer();
        if (baseName != null) {
            tempFileName.append(baseName);
            tempFileName.append(".pcap");
        }
        return tempFileName.toString();
    }

    /**
     * Streams one capture file from its collector as an attachment. The order is: escape '+' and
     * '#', check the name's form, check rights, decode, take the download lock, set headers, write
     * the bytes and release the lock. A failed transfer is logged and recorded, not rethrown.
     */
    public void pcapFileDownload() {

        // Escaping first keeps '+' and '#' literal through the URL decoding below: "a+b" becomes
        // "a%2Bb" and decodes back to "a+b".
        fileName = fileName.replaceAll("\\+", "%2B").replaceAll("\\#", "%23");
        String pcapFileName = getPcapFileName(fileName);
        User user = (User)fetchRequest().getSession().getAttribute("currentUser");
        // A name that fails PacketAticUtil.checkPacpFileName ends the session: an operation log is
        // written under the user's name and address, the session is invalidated and nothing is
        // sent. currentUser must be in the session here.
        if (!PacketAticUtil.checkPacpFileName(pcapFileName, "pcap")) {
            SysOptLog logout = new SysOptLog();
            logout.setLevel(SysoplogLevel.info.getValue());
            logout.setResult(1);
            logout.setModule("lego.dic.module.user");
            logout.setOperation("lego.lab.com.loginout");
            logout.setOperator(user.getUserName());
            logout.setTerminalIp(user.getIpAdr());
            logout.setTarget(user.getUserName());
            logout.setDetail("atic.system.check.filepath.error");
            ISysOptLog sysLogService =
                ServiceContext.getInstance().getService("sysLogService", ISysOptLog.class);
            sysLogService.writeOptLog(logout);
            fetchRequest().getSession().invalidate();
            return;
        }
        // The checks run on the escaped name; checkSelectFileSecurity decodes it before comparing.
        checkOpeSecurity(fileName, collectorAddress);
        String attachFileName = null;
        String logFileName = null;
        // Packet file name DecodeURL
        try {
            pcapFileName = URLDecoder.decode(pcapFileName, "UTF-8");
            logFileName = URLDecoder.decode(fileName, "UTF-8");
        }
        catch (UnsupportedEncodingException e) {
            logger.error("URLDecoder.decode failed in pcapFileDownload, fileName:" + getcleanedMessage(fileName)
                + "  Exception:" + e.getMessage());
        }

        // Example: "my file+1" becomes "my file+1.pcap" after decoding and "my_file+1.pcap" once
        // spaces turn into underscores; that name serves both the header and the service call. If
        // decoding fails, the encoded names are used and logFileName stays null.
        attachFileName = pcapFileName.replace(' ', '_');
        // The lock is taken only after every check. If it is refused, 570516 is thrown before the
        // try, so there is nothing to release.
        if (!OperateLocker.getInstance().addOneExecutingOperate(OperateLockEnum.DOWNLOAD_PCAP_FILE)) {
            logger.error("pcap file export operate is executing!");
            throw new LegoCheckedException(570516L);
        }

        getResponse().setContentType("application/x-download");
        getResponse().setCharacterEncoding("windows-1251");
        // The header's name encoding depends on the browser; see parse2ISOEncoding.
        String isoFileName = parse2ISOEncoding(attachFileName, fetchRequest().getHeader("user-agent"));
        getResponse().addHeader("Content-Disposition", "attachment;filename=" + isoFileName);
        BufferedOutputStream bos = null;
        try {
            packetFileService = PacketBisUtil.getPacketFileService();
            // The whole file arrives as one byte array and is written in one call.
            byte[] b = packetFileService.downloadPcapFile(collectorAddress, attachFileName);
            bos = new BufferedOutputStream(getResponse().getOutputStream());
            bos.write(b);

            // use common method to write optlog
            systemOpeLog("atic.bis.pcap.file.download", "lego.dic.module.AticBis", false, new String[] {logFileName},
                "atic.bis.pcap.file.download.success", logFileName, 3, true,
                null);

        }
        catch (Exception e) {
            // Errors, a failed write included, are logged and recorded as a failed download
            // without rethrowing, so the client keeps whatever was already written.
            logger.error(getcleanedMessage(attachFileName) + " pcapFileDownload error." + e.getMessage());
            // use common method to write optlog
            systemOpeLog("atic.bis.pcap.file.download", "lego.dic.module.AticBis", false, new String[] {logFileName},
                "atic.bis.pcap.file.download.failed", logFileName, 3, false,
                e);
        }
        finally {
            // Released in finally so a failed download never keeps the lock.
            OperateLocker.getInstance().removeOneExecutingOperate(OperateLockEnum.DOWNLOAD_PCAP_FILE);
            try {
                if (null != bos) {
                    bos.close();
                }
            }
            catch (IOException e) {
                logger.error("outputStream IOException!" + e.getMessage());
            }
        }
    }

    /**
     * parse
     * 
     * @param sourceString name
     * @param userAgent userAgent
     * @return parsed name
     */
    private String parse2ISOEncoding(String sourceString, String userAgent) {
        // empty name is returned as is
        if ((sourceString == null) || sourceString.equals("")) {
            return sourceString;
        }
        // For user agents containing one of the three tested names, the UTF-8 bytes are
        // reinterpreted as ISO-8859-1 characters so the header carries the raw UTF-8 bytes; other
        // agents get URL encoding. Example: "a+b.pcap" stays as is in the first case and becomes
        // "a%2Bb.pcap" in the second. On an unsupported encoding the name comes back unchanged.
        try {
            if ((null != userAgent)
                && ((userAgent.toLowerCase(Locale.ENGLISH).indexOf("firefox") >= 0)
                    || (userAgent.toLowerCase(Locale.ENGLISH).indexOf("chrome") >= 0) || (userAgent
                    .toLowerCase(Locale.ENGLISH).indexOf("safari") >= 0))) {
                // firefox, chrome, safari
                sourceString = new String(sourceString.getBytes("UTF-8"), "ISO8859-1");
            }
            else {
                // other browsers
                sourceString = URLEncoder.encode(sourceString, "UTF8");
            }
        }
        catch (UnsupportedEncodingException e) {
            logger.error("packet download unsupported encoding! " + e.getMessage());
        }
        return sourceString;
    }

    public String getZoneIp4Report() {
        return zoneIp4Report;
    }

    public void setZoneIp4Report(String zoneIp4Report) {
        this.zoneIp4Report = zoneIp4Report;
    }

    public boolean validateIp(String parameterName) {
        // Reads the named request parameter and accepts it when it is IPv4 or IPv6 after trimming;
        // the parameter must be present, since it is trimmed without a null check.
        HttpServletRequest request = ServletActionContext.getRequest();
        String ip = request.getParameter(parameterName);
        return IPUtil.isIpv4(ip.trim()) || IPUtil.isIpv6(ip.trim());
    }

    /**
     * validate endTime Format
     * 
     * @return validate
     */
    public boolean validateEndTimeNotNull() {
        // pcapQueryBean must be bound, and its end time must match yyyy-MM-dd HH:mm:ss.
        String date = pcapQueryBean.getEndTime();
        return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", date);
    }

    /**
     * validate startTime Format
     * 
     * @return validate
     */
    public boolean validateStartTimeNotNull() {
        // pcapQueryBean must be bound, and its start time must match yyyy-MM-dd HH:mm:ss.
        String date = pcapQueryBean.getStartTime();
        return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", date);
    }

    /**
     * validate startTime Format of the analysis form
     * 
     * @return validate
     */
    public boolean validateStartTimeNotNull2() {
        // packetAnalysisForm must be bound, and its start time must match yyyy-MM-dd HH:mm:ss.
        String date = packetAnalysisForm.getStartTime();
        return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", date);
    }

    /**
     * validate beginTime Format
     * 
     * @return validate
     */
    public boolean validateBeginTime() {
        // Optional field: no bean, null or empty text passes; otherwise the format yyyy-MM-dd
        // HH:mm:ss is required.
        if (null == packetQueryBean) {
            return true;
        }
        String date = packetQueryBean.getBeginTime();
        if ("".equals(date) || null == date) {
            return true;
        }
        return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", date);
    }

    /**
     * validate endTime Format
     * 
     * @return validate
     */
    public boolean validateEndTime() {
        // Optional like the begin time: no bean, null or empty text passes; otherwise the same
        // date format is required.
        if (null == packetQueryBean) {
            return true;
        }
        String date = packetQueryBean.getEndTime();
        if ("".equals(date) || null == date) {
            return true;
        }
        return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", date);
    }

    /**
     * allow for null, if not null check id
     * 
     * @param parameterName
     * @return boolean
     */
    public boolean validateAnalysisId(String parameterName) {
        // An absent, empty or "0" value counts as no id and passes; anything else must be a
        // non-negative long per validateId.
        HttpServletRequest request = ServletActionContext.getRequest();
        String id = request.getParameter(parameterName);
        if (null == id || "".equals(id) || "0".equals(id)) {
            return true;
        }
        else {
            return validateId(parameterName);
        }
    }

    /**
     * validate id regular format
     * 
     * @param parameterName
     * @return boolean
     */
    public boolean validateId(String parameterName) {
        // Example: "42" passes, while "-3" and "abc" fail. A missing parameter also fails, since
        // Long.parseLong(null) throws NumberFormatException.
        HttpServletRequest request = ServletActionContext.getRequest();
        String id = request.getParameter(parameterName);
        long idTemp = 0;
        try {
            idTemp = Long.parseLong(id);
        }
        catch (NumberFormatException e) {
            logger.error("Integer format is error");
            return false;
        }
        if (idTemp < 0) {
            return false;
        }
        return true;

    }

    /**
     * validate pcapNum
     * 
     * @return boolean
     */
    public boolean validatePcapNum() {
        // The packet count must be a whole number from 1 to 100000 inclusive: "0" and "100001"
        // fail, "100000" passes. packetAnalysisForm must be bound.
        String numberTemp = packetAnalysisForm.getPcapNum();
        long numTemp = 0;
        try {
            numTemp = Long.parseLong(numberTemp);
        }
        catch (NumberFormatException e) {
            logger.error("Integer format is error");
            return false;
        }
        if (numTemp < 1 || numTemp > 10 * 10000) {
            return false;
        }
        return true;
    }

    /**
     * validate query file name
     * 
     * @return validate
     */
    public boolean validateFileName() {
        // Optional filter: no bean or an empty name passes. Otherwise the name needs at most 64
        // characters, must not read "null" in any letter case once trimmed, and may use only CJK
        // ideographs, ASCII letters and digits and the listed punctuation.
        if (null == packetQueryBean) {
            return true;
        }
        String name = packetQueryBean.getFileName();
        if (("".equals(name)) || (null == name)) {
            return true;
        }

        if (name.length() > 64) {
            return false;
        }
        if (name.trim().equalsIgnoreCase("null")) {
            return false;
        }
        String regex =
            "^(?!null$)[\u4e00-\u9fa5|a-zA-Z0-9|\\!|\\@|\\#|\\$|\\*|\\^|\\+|\\-|\\_|\\=|\\|\\}|\\{|\\]|\\[|\\;|\\?|\\/|\\.]*$";
        return name.matches(regex);
    }

    /**
     * validate finger content
     * 
     * @return boolean
     */
    public boolean validateContents() {
        // contents must be bound, and an empty array fails. Each entry may hold word characters,
        // CJK ideographs, the listed punctuation and spaces, so "0x41 0x42" passes.
        if (contents.length == 0) {
            return false;
        }
        String regex = "^[\\w|\u4e00-\u9fa5|\\=|\\-|\\!|\\@|\\%|\\#|\\$|\\*|\\^|\\:|\\,|\\;|\\.|\\+|\\}|\\{ ]*$";
        for (int i = 0; i < contents.length; i++) {
            if (!contents[i].matches(regex)) {
                return false;
            }
        }
        return true;
    }

    /**
     * validate finger offset
     * 
     * @return boolean
     */
    public boolean validateOffsets() {
        // The same character set as validateContents without the space, so "1 2" fails; offsets
        // must be bound and non-empty.
        if (offsets.length == 0) {
            return false;
        }
        String regex = "^[\\w|\u4e00-\u9fa5|\\=|\\-|\\!|\\@|\\%|\\#|\\$|\\*|\\^|\\:|\\,|\\;|\\.|\\+|\\}|\\{]*$";
        for (int i = 0; i < offsets.length; i++) {
            if (!offsets[i].matches(regex)) {
                return false;
            }
        }
        return true;
    }

    /**
     * validate percents
     * 
     * @return boolean
     */
    public boolean validatePercents() {
        // fingerPercent must be bound and non-empty, and each entry must parse as a number from 1
        // to 100: "0.5" and "abc" fail, while "1" and "100" pass.
        if (fingerPercent.length == 0) {
            return false;
        }
        float temp = 0;
        for (int i = 0; i < fingerPercent.length; i++) {
            try {
                temp = Float.parseFloat(fingerPercent[i]);
            }
            catch (NumberFormatException e) {
                logger.error("Integer format is error");
                return false;
            }
            if (!(temp >= 1 && temp <= 100)) {
                return false;
            }
        }
        return true;
    }

    /**
     * validate String(contain task name,fingerName) regular format
     * 
     * @param name
     * @return boolean
     */
    public boolean validateString(String name) {
        // Blank names, as AticUtil.isNull decides, pass; otherwise the same character set as
        // validationName applies.
        if (!AticUtil.isNull(name)) {
            if (!name
                .matches("^[\\w|\u4e00-\u9fa5|\\!|\\@|\\#|\\$|\\^|\\+|\\-|\\_|\\=|\\}|\\{|\\]|\\[|\\;|\\.|\\*|\\:|\\,|\\/| |%]*$")) {
                return false;
            }
        }
        return true;
    }

    /**
     * validate file name regular format
     * 
     * @param name
     * @return boolean
     */
    public boolean validateFileName(String name) {
        // The name is required and blank fails. After URL decoding it must be at most 256
        // characters and free of \ / : ? * | " < and >; for example "a%2Fb" decodes to "a/b" and
        // fails.
        if (AticUtil.isNull(name)) {
            return false;
        }
        try {
            name = URLDecoder.decode(name, "UTF-8");
        }
        catch (UnsupportedEncodingException e) {
            logger.info("validate file name error");
            return false;
        }
        if (name.length() > 256) {
            return false;
        }
        String pcapFileNameRegex = "^.*(\\\\|/|:|\\?|\\*|\\||\"|<|>).*$";
        if (name.matches(pcapFileNameRegex)) {
            return false;
        }
        return true;
    }

    /**
     * validate Ips Of Black regular format
     * 
     * @return boolean
     */
    public boolean validateIpsOfBlack() {
        // Null or more than 100 entries fail, and each trimmed entry must be IPv4 or IPv6. An
        // empty array passes here.
        if (null == ipsOfBlack) {
            return false;
        }
        if (ipsOfBlack.length > 100) {
            return false;
        }
        for (int i = 0; i < ipsOfBlack.length; i++) {
            boolean isIpv4Temp = IPUtil.isIpv4(ipsOfBlack[i].trim()) || IPUtil.isIpv6(ipsOfBlack[i].trim());

            if (!isIpv4Temp) {
                return false;
            }
        }
        return true;
    }

    /**
     * validate Protocols Of Black regular format
     * 
     * @return boolean
     */
    public boolean validateProtocolsOfBlack() {
        // Null or more than 100 entries fail, and each entry may use only the listed characters,
        // as in "UDP" or "OTHER".
        if (null == protocolsOfBlack) {
            return false;
        }
        if (protocolsOfBlack.length > 100) {
            return false;
        }
        String regex = "^[\\w|\u4e00-\u9fa5|=|\\-|!|@|#|$|*|^|:|,|.|+|%|}|{]*$";
        for (int i = 0; i < protocolsOfBlack.length; i++) {
            if (!protocolsOfBlack[i].matches(regex)) {
                return false;
            }
        }
        return true;
    }

    public boolean validatePcapType() {
        // Optional; when set, the value must parse as an int from 0 to 3. Non-numeric text is not
        // caught, so NumberFormatException propagates.
        if (packetQueryBean != null && null != packetQueryBean.getPcapType()
            && !"".equals(packetQueryBean.getPcapType())) {
            if (Integer.parseInt(packetQueryBean.getPcapType()) < 0
                || Integer.parseInt(packetQueryBean.getPcapType()) > 3) {
                return false;
            }
        }
        return true;
    }

    public boolean validateFileState() {
        // The same rule as validatePcapType, with the range 0 to 1.
        if (packetQueryBean != null && null != packetQueryBean.getFileState()
            && !"".equals(packetQueryBean.getFileState())) {
            if (Integer.parseInt(packetQueryBean.getFileState()) < 0
                || Integer.parseInt(packetQueryBean.getFileState()) > 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * validate Query Device Ip regular format
     * 
     * @return boolean
     */
    public boolean validateQueryDeviceIp() {
        // Passes with no bean; otherwise the device IP is accepted when AticUtil.isNullForVpn
        // holds for it or when it is IPv4 or IPv6.
        if (packetQueryBean == null) {
            return true;
        }
        boolean result =
            AticUtil.isNullForVpn(packetQueryBean.getQueryDeviceIp())
                || IPUtil.isIpv4(packetQueryBean.getQueryDeviceIp())
                || IPUtil.isIpv6(packetQueryBean.getQueryDeviceIp());

        if (!result) {
            return false;
        }
        return true;
    }

    /**
     * validate Query Packet Ip regular format
     * 
     * @return boolean
     */
    public boolean validateQueryPacketIp() {
        // Optional: no bean, or a null or empty packet IP, passes; any other value must be IPv4 or
        // IPv6.
        if (packetQueryBean == null) {
            return true;
        }
        if (!(null == packetQueryBean.getQueryPacketIp() || ("".equals(packetQueryBean.getQueryPacketIp())))) {
            boolean result =
                IPUtil.isIpv4(packetQueryBean.getQueryPacketIp()) || IPUtil.isIpv6(packetQueryBean.getQueryPacketIp());
            if (!result) {
                return false;
            }
        }
        return true;
    }

    /**
     * validate task name regular format
     * 
     * @return boolean
     */
    public boolean validateTaskName() {
        // The same rules as the file name filter: optional, at most 64 characters, not "null" in
        // any case, and only the listed characters.
        if (null == packetQueryBean) {
            return true;
        }

        String name = packetQueryBean.getTaskName();
        if (("".equals(name)) || (null == name)) {
            return true;
        }
        if (name.length() > 64) {
            return false;
        }
        if (name.trim().equalsIgnoreCase("null")) {
            return false;
        }
        String regex =
            "^(?!null$)[\u4e00-\u9fa5|a-zA-Z0-9|\\!|\\@|\\#|\\$|\\*|\\^|\\+|\\-|\\_|\\=|\\|\\}|\\{|\\]|\\[|\\;|\\?|\\/|\\.]*$";
        return name.matches(regex);
    }

    /**
     * validate fingerName
     * 
     * @return boolean
     */
    public boolean validateFingerName() {

        // Required: 1 to 63 word characters or '*', and not "null" in any letter case. Example:
        // "Finger_01" passes, while "NULL" and a 64-character name fail.
        if (AticUtil.isNull(fingerName)) {
            return false;
        }
        String locationNameRegex = "^(?!\\s*(?i)null$)[\\w*]{1,63}$";
        if (fingerName.length() <= 63 && fingerName.matches(locationNameRegex)) {
            return true;
        }
        return false;
    }

    public boolean validatePortsOfBlack() {
        // Null fails, and each port must be -1 or more: {80, 0, -1} passes and {-2} fails.
        if (null == portsOfBlack) {
            return false;
        }
        for (Integer portTemp : portsOfBlack) {
            if (portTemp < -1) {
                return false;
            }
        }
        return true;
    }

    public String getDeviceDisplay() {
        return deviceDisplay;
    }

    public void setDeviceDisplay(String deviceDisplay) {
        this.deviceDisplay = deviceDisplay;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public String getFingerName() {
        return fingerName;
    }

    public void setFingerName(String fingerName) {
        this.fingerName = fingerName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public List<IpPacketInfo> getIpPacketInfoList() {
        return ipPacketInfoList;
    }

    public void setIpPacketInfoList(List<IpPacketInfo> ipPacketInfoList) {
        this.ipPacketInfoList = ipPacketInfoList;
    }

    public PacketAnalysisForm getPacketAnalysisForm() {
        return packetAnalysisForm;
    }

    public void setPacketAnalysisForm(PacketAnalysisForm packetAnalysisForm) {
        this.packetAnalysisForm = packetAnalysisForm;
    }

    public List<UdpPacketInfo> getUdpPacketInfoList() {
        return udpPacketInfoList;
    }

    public void setUdpPacketInfoList(List<UdpPacketInfo> udpPacketInfoList) {
        this.udpPacketInfoList = udpPacketInfoList;
    }

    public List<TcpPacketInfo> getTcpPacketInfoList() {
        return tcpPacketInfoList;
    }

    public void setTcpPacketInfoList(List<TcpPacketInfo> tcpPacketInfoList) {
        this.tcpPacketInfoList = tcpPacketInfoList;
    }

    public List<DnsPacketInfo> getDnsPacketInfoList() {
        return dnsPacketInfoList;
    }

    public void setDnsPacketInfoList(List<DnsPacketInfo> dnsPacketInfoList) {
        this.dnsPacketInfoList = dnsPacketInfoList;
    }

    public List<HttpPacketInfo> getHttpPacketInfoList() {
        return httpPacketInfoList;
    }

    public void setHttpPacketInfoList(List<HttpPacketInfo> httpPacketInfoList) {
        this.httpPacketInfoList = httpPacketInfoList;
    }

    public boolean isIpLimitDisplay() {
        return ipLimitDisplay;
    }

    public void setIpLimitDisplay(boolean ipLimitDisplay) {
        this.ipLimitDisplay = ipLimitDisplay;
    }

    public boolean isUdpLimitDisplay() {
        return udpLimitDisplay;
    }

    public void setUdpLimitDisplay(boolean udpLimitDisplay) {
        this.udpLimitDisplay = udpLimitDisplay;
    }

    public boolean isTcpLimitDisplay() {
        return tcpLimitDisplay;
    }

    public void setTcpLimitDisplay(boolean tcpLimitDisplay) {
        this.tcpLimitDisplay = tcpLimitDisplay;
    }

    public boolean isDnsLimitDisplay() {
        return dnsLimitDisplay;
    }

    public void setDnsLimitDisplay(boolean dnsLimitDisplay) {
        this.dnsLimitDisplay = dnsLimitDisplay;
    }

    public boolean isHttpLimitDisplay() {
        return httpLimitDisplay;
    }

    public void setHttpLimitDisplay(boolean httpLimitDisplay) {
        this.httpLimitDisplay = httpLimitDisplay;
    }

    public List<IpPacketInfo> getIpPacketInfoForNum() {
        return ipPacketInfoForNum;
    }

    public void setIpPacketInfoForNum(List<IpPacketInfo> ipPacketInfoForNum) {
        this.ipPacketInfoForNum = ipPacketInfoForNum;
    }

    public List<UdpPacketInfo> getUdpPacketInfoForNum() {
        return udpPacketInfoForNum;
    }

    public void setUdpPacketInfoForNum(List<UdpPacketInfo> udpPacketInfoForNum) {
        this.udpPacketInfoForNum = udpPacketInfoForNum;
    }

    public List<TcpPacketInfo> getTcpPacketInfoForNum() {
        return tcpPacketInfoForNum;
    }

    public void setTcpPacketInfoForNum(List<TcpPacketInfo> tcpPacketInfoForNum) {
        this.tcpPacketInfoForNum = tcpPacketInfoForNum;
    }

    public List<DnsPacketInfo> getDnsPacketInfoForNum() {
        return dnsPacketInfoForNum;
    }

    public void setDnsPacketInfoForNum(List<DnsPacketInfo> dnsPacketInfoForNum) {
        this.dnsPacketInfoForNum = dnsPacketInfoForNum;
    }

    public List<HttpPacketInfo> getHttpPacketInfoForNum() {
        return httpPacketInfoForNum;
    }

    public void setHttpPacketInfoForNum(List<HttpPacketInfo> httpPacketInfoForNum) {
        this.httpPacketInfoForNum = httpPacketInfoForNum;
    }

    public boolean isHasData() {
        return hasData;
    }

    public void setHasData(boolean hasData) {
        this.hasData = hasData;
    }

    public List<UdpPacketInfo> getUdpFingerInfoList() {
        return udpFingerInfoList;
    }

    public void setUdpFingerInfoList(List<UdpPacketInfo> udpFingerInfoList) {
        this.udpFingerInfoList = udpFingerInfoList;
    }

    public List<HttpPacketInfo> getHttpRequestInfoList() {
        return httpRequestInfoList;
    }

    public void setHttpRequestInfoList(List<HttpPacketInfo> httpRequestInfoList) {
        this.httpRequestInfoList = httpRequestInfoList;
    }

    public List<HttpPacketInfo> getHttpUriList() {
        return httpUriList;
    }

    public void setHttpUriList(List<HttpPacketInfo> httpUriList) {
        this.httpUriList = httpUriList;
    }

    public List<HttpPacketInfo> getHttpHostList() {
        return httpHostList;
    }

    public void setHttpHostList(List<HttpPacketInfo> httpHostList) {
        this.httpHostList = httpHostList;
    }

    public List<HttpPacketInfo> getHttpUserAgentList() {
        return httpUserAgentList;
    }

    public void setHttpUserAgentList(List<HttpPacketInfo> httpUserAgentList) {
        this.httpUserAgentList = httpUserAgentList;
    }

    public List<HttpPacketInfo> getHttpCookieList() {
        return httpCookieList;
    }

    public void setHttpCookieList(List<HttpPacketInfo> httpCookieList) {
        this.httpCookieList = httpCookieList;
    }

    public List<HttpPacketInfo> getHttpRefferList() {
        return httpRefferList;
    }

    public void setHttpRefferList(List<HttpPacketInfo> httpRefferList) {
        this.httpRefferList = httpRefferList;
    }

    public List<DnsPacketInfo> getDnsPacketFirstInfoList() {
        return dnsPacketFirstInfoList;
    }

    public void setDnsPacketFirstInfoList(List<DnsPacketInfo> dnsPacketFirstInfoList) {
        this.dnsPacketFirstInfoList = dnsPacketFirstInfoList;
    }

    public List<DnsPacketInfo> getDnsPacketSecondInfoList() {
        return dnsPacketSecondInfoList;
    }

    public void setDnsPacketSecondInfoList(List<DnsPacketInfo> dnsPacketSecondInfoList) {
        this.dnsPacketSecondInfoList = dnsPacketSecondInfoList;
    }

    public List<DnsPacketInfo> getDnsPacketThirdInfoList() {
        return dnsPacketThirdInfoList;
    }

    public void setDnsPacketThirdInfoList(List<DnsPacketInfo> dnsPacketThirdInfoList) {
        this.dnsPacketThirdInfoList = dnsPacketThirdInfoList;
    }

    public List<DnsPacketInfo> getDnsPacketForthInfoList() {
        return dnsPacketForthInfoList;
    }

    public void setDnsPacketForthInfoList(List<DnsPacketInfo> dnsPacketForthInfoList) {
        this.dnsPacketForthInfoList = dnsPacketForthInfoList;
    }

    public List<IpPacketInfo> getIpPacketLengthList() {
        return ipPacketLengthList;
    }

    public void setIpPacketLengthList(List<IpPacketInfo> ipPacketLengthList) {
        this.ipPacketLengthList = ipPacketLengthList;
    }

    public List<TcpPacketInfo> getTcpPacketFlagList() {
        return tcpPacketFlagList;
    }

    public void setTcpPacketFlagList(List<TcpPacketInfo> tcpPacketFlagList) {
        this.tcpPacketFlagList = tcpPacketFlagList;
    }

}
