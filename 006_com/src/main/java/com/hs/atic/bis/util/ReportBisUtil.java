/*
 * Static helpers for the report and business pages. Typed getters look up named services from a
 * service context, and key/label lists, code maps and array-literal strings feed dropdowns and
 * code-to-text display. Header arrays fix the column order of exports, and small converters turn
 * numeric codes or deploy-status strings into localized text. Every getter that uses AticUtil's
 * service context throws LegoCheckedException 570506 on a null lookup, while the getters that use
 * ServiceContext.getInstance return the result unchecked. The only shared state is the logger used
 * by openPropertyFile. getDeployStatus4Jsp relies on checkIsErrorCode, getAllDdosFirewall relies
 * on getIFirewallService, and the first checkUserSecurity overload needs an active Struts request.
 */
package com.hs.atic.bis.util;

import com.hs.atic.highdefense.domain.service.IDefenseConfigService;
import com.hs.atic.sdk.bis.service.ILibraryFileService;
import com.hs.atic.sdk.bis.service.ILocationCustomService;
import com.hs.atic.sdk.bis.service.ILocationIpService;
import com.hs.atic.sdk.res.service.ILicenseOutboundService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IIpDomainService;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.vsm.secservice.sdk.common.service.ICheckUserSecurity;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.INpFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneMgrNorthSerice;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.sdk.bis.service.IDefendGroupService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secne.sdk.service.IClusterService;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.servlet.http.HttpSession;

import org.apache.struts2.ServletActionContext;

/**
 * Holds only static members, and the sole static field is the logger, so no helper depends on
 * another call having been made first.
 */
public final class ReportBisUtil {
    /**
     * The private constructor keeps the class from being instantiated; callers use the static
     * methods directly.
     */
    private ReportBisUtil() {
    }
    // Log
    private static Log haLogger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    
    
    /**
     * DefendGroupService服务
     * 
     * @return DefendGroupService
     */
    public static IDefendGroupService getDefendGroupService() {
        // Looks up the service registered as "defendGroupService" in the context returned by
        // AticUtil and casts it to its interface. Each getter down to getIUserMgrService repeats
        // this name-plus-interface pattern, differing only in the name string and the type.
        IDefendGroupService defendGroupService =
            ((IDefendGroupService)AticUtil.getServiceContext().getService("defendGroupService",
                IDefendGroupService.class));
        // A null lookup is turned into LegoCheckedException 570506, so callers of this group never
        // receive null. Every getter here uses the same code, so the code alone does not tell
        // which service was missing.
        if (null == defendGroupService) {
            throw new LegoCheckedException(570506L);
        }
        return defendGroupService;
    }
    
    /**
     * LibraryFileService服务
     * 
     * @return LibraryFileService
     */
    public static ILibraryFileService getLibraryFileService() {
        // Same checked lookup as getDefendGroupService, under the name "libraryFileService".
        ILibraryFileService libraryFileService =
            ((ILibraryFileService)AticUtil.getServiceContext().getService("libraryFileService",
                ILibraryFileService.class));
        if (null == libraryFileService) {
            throw new LegoCheckedException(570506L);
        }
        return libraryFileService;
    }
    /**
     * locationCustomService服务
     * 
     * @return locationCustomService
     */
    public static ILocationCustomService getLocationCustomService() {
        // Same checked lookup, under the name "locationCustomService"; the name string must match
        // the registration exactly.
        ILocationCustomService locationCustomService =
            ((ILocationCustomService)AticUtil.getServiceContext().getService("locationCustomService",
                ILocationCustomService.class));
        if (null == locationCustomService) {
            throw new LegoCheckedException(570506L);
        }
        return locationCustomService;
    }
    /**
     * locationIpService服务
     * 
     * @return locationIpService
     */
    public static ILocationIpService getLocationIpService() {
        // Same checked lookup, under the name "locationIpService".
        ILocationIpService locationIpService =
            ((ILocationIpService)AticUtil.getServiceContext().getService("locationIpService",
                ILocationIpService.class));
        if (null == locationIpService) {
            throw new LegoCheckedException(570506L);
        }
        return locationIpService;
    }
    /**
     * ZoneService服务
     * 
     * @return ZoneService
     */
    public static IZoneService getZoneService() {
        // getMoidByZoneid looks up this same "zoneService" name through ServiceContext.getInstance
        // instead of through this checked getter.
        IZoneService zoneService =
            ((IZoneService)AticUtil.getServiceContext().getService("zoneService",
                IZoneService.class));
        
        if (zoneService == null) {
            throw new LegoCheckedException(570506L);
        }
        return zoneService;
    }
    
    /**
     * IFirewallService服务
     * 
     * @return IFirewallService
     */
    public static IAticDeviceService getIFirewallService() {
        // The registered name is "aticDeviceService" and the type is IAticDeviceService, whatever
        // the method name suggests. getAllDdosFirewall obtains its device service through this
        // getter.
        IAticDeviceService firewallService =
            ((IAticDeviceService)AticUtil.getServiceContext().getService("aticDeviceService",
                IAticDeviceService.class));
        if (firewallService == null) {
            throw new LegoCheckedException(570506L);
        }
        return firewallService;
    }
    
    /**
     * DefenseConfigService服务
     * 
     * @return DefenseConfigService
     */
    public static IDefenseConfigService getDefenseConfigService() {
        // Same checked lookup, under the name "defenseConfigService".
        IDefenseConfigService defenseConfigService =
            ((IDefenseConfigService)AticUtil.getServiceContext().getService("defenseConfigService",
                IDefenseConfigService.class));
        if (defenseConfigService == null) {
            throw new LegoCheckedException(570506L);
        }
        return defenseConfigService;
    }
    
    /**
     * getICollectorService服务
     * 
     * @return ICollectorService
     */
    public static ICollectorService getICollectorService() {
        // Same checked lookup, under the name "collectorService".
        ICollectorService collectorService =
            ((ICollectorService)AticUtil.getServiceContext().getService("collectorService", ICollectorService.class));
        if (collectorService == null) {
            throw new LegoCheckedException(570506L);
        }
        return collectorService;
    }
    
    /**
     * getICollectorDeviceService服务
     * 
     * @return ICollectorDeviceService
     */
    public static ICollectorDeviceService getICollectorDeviceService() {
        // Same checked lookup, under the name "collectorDeviceService".
        ICollectorDeviceService service =
            ((ICollectorDeviceService)AticUtil.getServiceContext().getService("collectorDeviceService", ICollectorDeviceService.class));
        if (service == null) {
            throw new LegoCheckedException(570506L);
        }
        return service;
    }
    
    /**
     * Looks up "zoneMgrNorthSerice" with that exact spelling, which must match the registered
     * name, and throws 570506 when the lookup is null.
     */
    public static IZoneMgrNorthSerice getZoneMgrNorthSerice() {
        IZoneMgrNorthSerice zoneMgrNorthSerice =
            ((IZoneMgrNorthSerice)AticUtil.getServiceContext().getService("zoneMgrNorthSerice", IZoneMgrNorthSerice.class));
        if (null == zoneMgrNorthSerice) {
            throw new LegoCheckedException(570506L);
        }
        return zoneMgrNorthSerice;
    }
    
    /**
     * Registered under the lowercase name "usermgr", which the lookup uses verbatim; a null result
     * throws 570506 like the other checked getters.
     */
    public static IUserMgr getIUserMgrService() {
        IUserMgr userMgr =
            ((IUserMgr)AticUtil.getServiceContext().getService("usermgr", IUserMgr.class));
        if (null == userMgr) {
            throw new LegoCheckedException(570506L);
        }
        return userMgr;
    }
    /**
     * 导出时用的导流策略标题。标题顺序不可变化。
     * 
     * @return 导出EXCEL标题
     */
    public static String[] generateDivertExportTitles() {
        // Thirteen headers: five policy columns (device, zone, IP, mask, VPN) followed by eight
        // operation-log columns that are identical to the outbound export's last eight. Each label
        // is resolved through AticUtil.getText at call time, and the row data written under these
        // headers must follow the same order.
        return new String[] { AticUtil.getText("atic.bis.divert.tactics.device"),
                AticUtil.getText("atic.bis.divert.choose.zone"),
                AticUtil.getText("atic.bis.divert.tactics.ip"),
                AticUtil.getText("atic.bis.divert.tactics.mask"),
                AticUtil.getText("atic.bis.divert.tactics.vpn"),
                AticUtil.getText("atic.bis.divert.tactics.log.operate.time"),
                AticUtil.getText("atic.bis.divert.tactics.log.operate.person"),
                AticUtil.getText("atic.bis.divert.tactics.log.operate.clientIp"),
                AticUtil.getText("atic.bis.divert.tactics.log.operate.type"),
                AticUtil.getText("atic.bis.divert.tactics.log.result"),
                AticUtil.getText("atic.bis.divert.tactics.divert.mode"),
                AticUtil.getText("atic.bis.divert.tactics.log.level"),
                AticUtil.getText("atic.bis.divert.tactics.log.remark") };
    }
    
    /**
     * 导出时用的出方向导流策略标题。标题顺序不可变化。
     * 
     * @return 导出EXCEL标题
     */
    public static String[] generateOutboundDivertExportTitles() {
        // Eighteen headers: ten outbound policy columns from device through next hop, then the
        // same eight log columns as generateDivertExportTitles. A column added to one of these two
        // lists does not appear in the other.
        return new String[] { AticUtil.getText("atic.bis.divert.outbound.device"),
                AticUtil.getText("atic.bis.divert.choose.zone"),
                AticUtil.getText("atic.bis.divert.tactics.ip"),
                AticUtil.getText("atic.bis.divert.outbound.source.port"),
                AticUtil.getText("atic.bis.divert.outbound.destination.ip"),
                AticUtil.getText("atic.bis.divert.outbound.destination.port"),
                AticUtil.getText("atic.bis.divert.outbound.protocol"),
                AticUtil.getText("atic.bis.divert.outbound.action"),
                AticUtil.getText("atic.bis.divert.outbound.threshold"),
                AticUtil.getText("atic.bis.divert.outbound.nexthop"),
                AticUtil.getText("atic.bis.divert.tactics.log.operate.time"),
                AticUtil.getText("atic.bis.divert.tactics.log.operate.person"),
                AticUtil.getText("atic.bis.divert.tactics.log.operate.clientIp"),
                AticUtil.getText("atic.bis.divert.tactics.log.operate.type"),
                AticUtil.getText("atic.bis.divert.tactics.log.result"),
                AticUtil.getText("atic.bis.divert.tactics.divert.mode"),
                AticUtil.getText("atic.bis.divert.tactics.log.level"),
                AticUtil.getText("atic.bis.divert.tactics.log.remark") };
    }
    
    /**
     * 导出时用的设备操作日志标题。标题顺序不可变化。
     * 
     * @return 导出EXCEL标题
     */
    public static String[] generateDevSyslogExportTitles() {
        // Nine headers from the devsyslog key family, running from log time through detail.
        return new String[] { AticUtil.getText("atic.system.devsyslog.logTime"),
                AticUtil.getText("atic.system.devsyslog.devTime"),
                AticUtil.getText("atic.system.devsyslog.devIp"),
                AticUtil.getText("atic.system.devsyslog.terminalIp"),
                AticUtil.getText("atic.system.devsyslog.task"),
                AticUtil.getText("atic.system.devsyslog.user"),
                AticUtil.getText("atic.system.devsyslog.vrf"),
                AticUtil.getText("atic.system.devsyslog.command"),
                AticUtil.getText("atic.system.devsyslog.detail")};
    }
    
    /**
     * 导出时系统用的设备操作日志标题。标题顺序不可变化。
     * 
     * @return 导出EXCEL标题
     */
    public static String[] generateSysLinkExportTitles() {
        // Three columns reuse the logTime, devIp and detail keys of generateDevSyslogExportTitles,
        // so both exports show identical labels for these fields.
        return new String[] { AticUtil.getText("atic.system.devsyslog.logTime"), 
                AticUtil.getText("atic.system.devsyslog.devIp"),
                AticUtil.getText("atic.system.devsyslog.detail")};
    }
    
    /**
     * getDestinationPort.目的端口不大于0时返回0
     * 
     * @param port 目的端口
     * @return 目的端口
     */
    public static int getDestinationPort(int port) {
        // Clamps zero and negatives to 0 and passes positives through: -5 gives 0, 0 gives 0, and
        // 8080 gives 8080. There is no upper bound, so a value such as 70000 comes back unchanged.
        if (port > 0) {
            return port;
        } else {
            return 0;
        }
    }
    
    
    /**
     * 读取一个配置文件
     * 
     * @param relativeFileName relativeFileName相对于本类的文件名
     * @return Properties 返回一个配置文件
     */
    public static Properties openPropertyFile(String relativeFileName) {
        // Declared outside the try so the finally block can close it on every path, including the
        // early return for a missing resource.
        InputStream inputStream = null;
        // Created before the lookup so every exit path returns a non-null Properties. A caller can
        // tell a missing or unreadable file from an empty one only through the error log.
        Properties properties = new Properties();
        try {
            // Class.getResourceAsStream resolves a name without a leading slash relative to this
            // class's package, and a name with a leading slash from the classpath root. It returns
            // null rather than throwing when nothing is found.
            inputStream = ReportBisUtil.class.getResourceAsStream(relativeFileName);
            // 资源不存在时返回空配置
            if (null == inputStream) {
                haLogger.error("execute BisUtil.openPropertyFile() failed! ");
                return properties;
            }
            // If reading fails partway, the entries already parsed stay in properties and are
            // returned after the error is logged.
            properties.load(inputStream);
        } catch (FileNotFoundException e) {
            haLogger.error("execute BisUtil.openPropertyFile() failed! ");
        } catch (IOException e) {
            haLogger.error("execute BisUtil.openPropertyFile() failed! ");
        } finally {
            // The null check skips closing when the resource was not found. A failure on close is
            // only logged and does not change the returned properties.
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    haLogger.error("execute BisUtil.openPropertyFile() failed! ");
                }
            }
        }
        return properties;
    }
    
    /**
     * 获取回包任务类型CombData
     * 
     * @param hasAll 是否需要加上“全部”项
     * @return List<LangPair> 回包任务类型列表
     */
    public static List<LangPair> getPcapTypeCombData(boolean hasAll) {
        // Keys are the numeric task-type codes written as strings, and labels are resolved through
        // getText.
        List<LangPair> combData = new ArrayList<LangPair>();
        // With hasAll, the list starts with an entry whose key is the empty string and whose label
        // comes from the packet-task 'all' key. Without it, the list has exactly four entries.
        if (hasAll) {
            LangPair all = new LangPair("",
                    AticUtil.getText("atic.bis.packet.task.all"));
            combData.add(all);
        }
        LangPair acl = new LangPair(String.valueOf(1),
                AticUtil.getText("atic.bis.pcap.task.type.acl"));
        LangPair global = new LangPair(String.valueOf(0),
                AticUtil.getText("atic.bis.pcap.task.type.global"));
        LangPair attack = new LangPair(String.valueOf(2),
                AticUtil.getText("atic.bis.pcap.task.type.attack"));
        LangPair abnormal = new LangPair(String.valueOf(3),
                AticUtil.getText("atic.bis.pcap.task.type.abnormal"));
        // Insertion order sets the display order: acl (1) first, then global (0), attack (2) and
        // abnormal (3), so the list is not sorted by code. getPcapTypeString handles the same four
        // codes but takes its labels from a different key family.
        combData.add(acl);
        combData.add(global);
        combData.add(attack);
        combData.add(abnormal);
        return combData;
    }
    
    /**
     * 获取回包任务状态CombData
     * 
     * @return List<LangPair> 回包任务状态列表
     */
    public static List<LangPair> getPacketTaskStateCombData() {
        // Three fixed entries: the 'all' item with an empty key, then started (1) and stopped (0).
        List<LangPair> combData = new ArrayList<LangPair>();
        LangPair data1 = new LangPair("",
                AticUtil.getText("atic.bis.packet.task.all"));
        LangPair data2 = new LangPair(String.valueOf(1),
                AticUtil.getText("atic.bis.packet.task.state.start"));
        LangPair data3 = new LangPair(String.valueOf(0),
                AticUtil.getText("atic.bis.packet.task.state.stop"));
        combData.add(data1);
        combData.add(data2);
        combData.add(data3);
        return combData;
    }
    
    /**
     * 获取回包文件状态CombData
     * 
     * @return List<LangPair> 回包文件状态列表
     */
    public static List<LangPair> getPacketFileStatusCombData() {
        // Same shape as getPacketTaskStateCombData: an empty-key 'all' entry, then learned (0) and
        // writing (1), with labels from the packet-file keys.
        List<LangPair> combData = new ArrayList<LangPair>();
        LangPair ld1 = new LangPair("",
                AticUtil.getText("atic.bis.packet.file.all"));
        LangPair ld2 = new LangPair(String.valueOf(0),
                AticUtil.getText("atic.bis.packet.file.status.learned"));
        LangPair ld3 = new LangPair(String.valueOf(1),
                AticUtil.getText("atic.bis.packet.file.status.writing"));
        combData.add(ld1);
        combData.add(ld2);
        combData.add(ld3);
        return combData;
    }
    
    /**
     * 获取防御组检测模式CombData
     * 
     * @return String 防御组检测模式
     */
    public static String getDefendGroupDetectModeCombData() {
        // Builds text in the form [['1','label'],['0','label']] rather than a list. The brackets,
        // quotes and separating comma are written by hand, so any added entry must keep the comma
        // between items and the closing bracket after the last one.
        StringBuffer combData = new StringBuffer();
        combData.append("[['").append(1).append("','")
            .append(AticUtil.getText("atic.bis.defend.group.detect.mode.balanced")).append("']").append(",");
        combData.append("['").append(0).append("','")
            .append(AticUtil.getText("atic.bis.defend.group.detect.mode.redundancy")).append("']").append("]");
        return combData.toString();
    }
    /**
     * 获取防御组网络模式CombData
     * 
     * @return String 防御组网络模式
     */
    public static String getDefendGroupNetModeCombData() {
        // Uses the same hand-built format as getDefendGroupDetectModeCombData with codes 1 and 2,
        // yielding [['1','<backward label>'],['2','<upward label>']].
        StringBuffer combData = new StringBuffer();
        combData.append("[['").append(1).append("','")
            .append(AticUtil.getText("atic.bis.defend.group.netmode.backward")).append("']").append(",");
        combData.append("['").append(2).append("','")
            .append(AticUtil.getText("atic.bis.defend.group.netmode.upward")).append("']").append("]");
        return combData.toString();
    }
    
    /**
     * 获取导流模式的数据
     * 
     * @return List<LangPair> 导流模式列表
     */
    public static List<LangPair> getDivertModeCombData() {
        // Entries in display order are 'all' (empty key), manual (1), auto (0) and static (2).
        // getDivertModeMap pairs the same codes with the same labels, without the 'all' entry.
        List<LangPair> combData = new ArrayList<LangPair>();
        combData.add(new LangPair("", AticUtil.getText("atic.bis.divert.tactics.log.query.all")));
        combData.add(new LangPair(String.valueOf(1), AticUtil
            .getText("atic.bis.divert.tactics.divert.mode.manually")));
        combData.add(new LangPair(String.valueOf(0), AticUtil
            .getText("atic.bis.divert.tactics.divert.mode.auto")));
        combData.add(new LangPair(String.valueOf(2), AticUtil
            .getText("atic.bis.divert.tactics.divert.mode.static")));
        return combData;
    }
    
    /**
     * 获取导流启用状态的数据
     * 
     * @return List<LangPair> 导流状态列表
     */
    public static List<LangPair> getDivertStatusCombData() {
        // The 'all' label here comes from the shared atic.public.query.all key, while the other
        // divert lists take theirs from the divert log 'all' key.
        List<LangPair> combData = new ArrayList<LangPair>();
        combData.add(new LangPair("", AticUtil.getText("atic.public.query.all")));
        combData.add(new LangPair(String.valueOf(1), AticUtil
            .getText("atic.bis.divert.tactics.divert.status.start")));
        combData.add(new LangPair(String.valueOf(0), AticUtil
            .getText("atic.bis.divert.tactics.divert.status.stop")));
        return combData;
    }
    
    /**
     * 获取导流日志等级的数据
     * 
     * @return List<LangPair> 导流日志等级列表
     */
    public static List<LangPair> getDivertLogCombData() {
        // Display order follows severity, not code: danger (1), warning (3), general (2), info
        // (4). getLogLevelMap pairs the same codes with the same labels.
        List<LangPair> combData = new ArrayList<LangPair>();
        combData.add(new LangPair("", AticUtil.getText("atic.bis.divert.tactics.log.query.all")));
        combData
            .add(new LangPair(String.valueOf(1),
                AticUtil.getText("atic.bis.divert.tactics.log.level.danger")));
        combData
            .add(new LangPair(String.valueOf(3), AticUtil
                .getText("atic.bis.divert.tactics.log.level.warning")));
        combData.add(new LangPair(String.valueOf(2), AticUtil
            .getText("atic.bis.divert.tactics.log.level.general")));
        combData.add(new LangPair(String.valueOf(4), AticUtil
            .getText("atic.bis.divert.tactics.log.level.info")));
        return combData;
    }
    
    /**
     * 获取导流日志操作类型的数据
     * 
     * @return Map<Integer,String> 导流操作数据
     */
    public static Map<Integer, String> getDiveretLogOperTypeMap() {
        // Keys are the operation-type constants from ReportBisConstants. If two constants held the
        // same value, the later put would replace the earlier label. HashMap keeps no insertion
        // order, so callers should look up by code rather than iterate for display.
        Map<Integer, String> data = new HashMap<Integer, String>();
        data.put(ReportBisConstants.DIVERT_LOG_OPER_TYPE_CREATE,
            AticUtil.getText("atic.bis.divert.tactics.operate.type.create"));
        data.put(ReportBisConstants.DIVERT_LOG_OPER_TYPE_START,
            AticUtil.getText("atic.bis.divert.tactics.operate.type.start"));
        data.put(ReportBisConstants.DIVERT_LOG_OPER_TYPE_STOP,
            AticUtil.getText("atic.bis.divert.tactics.operate.type.stop"));
        data.put(ReportBisConstants.DIVERT_LOG_OPER_TYPE_DELETE,
            AticUtil.getText("atic.bis.divert.tactics.operate.type.delete"));
        data.put(ReportBisConstants.DIVERT_LOG_OPER_TYPE_DELETE_ALL,
            AticUtil.getText("atic.bis.divert.tactics.operate.type.delete.all"));
        return data;
    }
    
    /**
     * 获取导流操作动作类型的数据
     * 
     * @return Map<Integer,String> 导流动作数据
     */
    public static Map<Integer, String> getDiveretLogActionMap() {
        Map<Integer, String> data = new HashMap<Integer, String>();
        // Codes 1 to 3 map to the block, limit and redirect labels. Any other code has no entry,
        // so get returns null for it.
        data.put(1, AticUtil.getText("atic.bis.divert.outbound.action.block"));
        data.put(2, AticUtil.getText("atic.bis.divert.outbound.action.limit"));
        data.put(3, AticUtil.getText("atic.bis.divert.outbound.action.redirect"));
        return data;
    }
    
    /**
     * 获取导流操作结果的数据
     * 
     * @return Map<Integer,String> 导流操作结果数据
     */
    public static Map<Integer, String> getDiveretLogResultsMap() {
        Map<Integer, String> data = new HashMap<Integer, String>();
        // Only 0 (fail) and 1 (success) are present; any other result code looks up to null.
        data.put(0, AticUtil.getText("atic.bis.divert.tactics.log.result.fail"));
        data.put(1, AticUtil.getText("atic.bis.divert.tactics.log.result.success"));
        return data;
    }
    
    /**
     * 获取导流模式的数据
     * 
     * @return Map<Integer,String> 导流模式数据
     */
    public static Map<Integer, String> getDivertModeMap() {
        // Same code-to-label pairing as getDivertModeCombData: 1 is manual, 0 is auto and 2 is
        // static.
        Map<Integer, String> data = new HashMap<Integer, String>();
        data.put(1,
            AticUtil.getText("atic.bis.divert.tactics.divert.mode.manually"));
        data.put(0, AticUtil.getText("atic.bis.divert.tactics.divert.mode.auto"));
        data.put(2,
            AticUtil.getText("atic.bis.divert.tactics.divert.mode.static"));
        return data;
    }
    
    /**
     * 获取导流状态的数据
     * 
     * @return Map<Integer,String> 导流状态数据
     */
    public static Map<Integer, String> getDivertStateMap() {
        // 1 maps to the started label and 0 to the stopped label, matching the non-'all' entries
        // of getDivertStatusCombData.
        Map<Integer, String> data = new HashMap<Integer, String>();
        data.put(1,
                AticUtil.getText("atic.bis.divert.tactics.divert.status.start"));
        data.put(0,
                AticUtil.getText("atic.bis.divert.tactics.divert.status.stop"));
        return data;
    }
    
    /**
     * 获取导流日志等级的数据
     * 
     * @return Map<Integer,String> 导流日志等级数据
     */
    public static Map<Integer, String> getLogLevelMap() {
        // Codes 1 to 4 are inserted in numeric order; see getDivertLogCombData for the display
        // order of the same codes.
        Map<Integer, String> data = new HashMap<Integer, String>();
        data.put(1,
            AticUtil.getText("atic.bis.divert.tactics.log.level.danger"));
        data.put(2,
            AticUtil.getText("atic.bis.divert.tactics.log.level.general"));
        data.put(3,
            AticUtil.getText("atic.bis.divert.tactics.log.level.warning"));
        data.put(4, AticUtil.getText("atic.bis.divert.tactics.log.level.info"));
        return data;
    }
    
    
    
    /**
     * getPcapTypeString.
     * 
     * @param pcapType pcapType
     * @return String
     */
    public static String getPcapTypeString(int pcapType) {
        // Starts at "-" so any code outside 0 to 3 shows a dash. For example, 7 returns "-", while
        // 1 returns the acl label.
        String pcapTypeName = "-";
        if (0 == pcapType) {
            pcapTypeName = AticUtil.getText("atic.bis.packet.file.pcaptype.discard");
        } else if (1 == pcapType) {
            pcapTypeName = AticUtil.getText("atic.bis.packet.file.pcaptype.acl");
        } else if (2 == pcapType) {
            pcapTypeName = AticUtil.getText("atic.bis.packet.file.pcaptype.attack");
        } else if (3 == pcapType) {
            pcapTypeName = AticUtil.getText("atic.bis.packet.file.pcaptype.exception");
        }
        return pcapTypeName;
    }
    /**
     * getProtocolString
     * @param protocol protocol
     * @return String
     */
    public static String getProtocolString(int protocol) {
        // Unknown codes yield an empty string, not the dash used by getPcapTypeString. The three
        // protocol names are fixed text and are not passed through getText.
        String protocolString = "";
        if (1 == protocol) {
            protocolString = "TCP";
        } else if (2 == protocol) {
            protocolString = "UDP";
        } else if (3 == protocol) {
            protocolString = "HTTP";
        }
        return protocolString;
    }
    /**
     * getDsipalyAttackStatus
     * @param attackStatus attackStatus
     * @return String
     */
    public static String getDsipalyAttackStatus(int attackStatus) {
        // Codes 0, 1 and 2 map to the stopped, exception and attacking labels; anything else keeps
        // "-".
        String attackStatusString = "-";
        if (0 == attackStatus) {
            attackStatusString = AticUtil.getText("atic.bis.packet.file.event.attack.status.stop");
        } else if (1 == attackStatus) {
            attackStatusString = AticUtil.getText("atic.bis.packet.file.event.attack.status.exception");
        } else if (2 == attackStatus) {
            attackStatusString = AticUtil.getText("atic.bis.packet.file.event.attack.status.attacking");
        }
        return attackStatusString;
    }
    
    /**
     * 函数功能说明 判断目录是否存在，若不存在，则创建该目录
     * 
     * @param importPath 目录路径
     * @return boolean 创建成功或者目录已存在则返回true，否则返回false
     */
    public static boolean createFile(String importPath) {
        // File.mkdir creates only the last path element, so it returns false when a parent
        // directory does not exist or when creation fails for any other reason.
        File file = new File(importPath);
        // exists is true for a regular file as well as a directory, so an existing file at this
        // path also yields true without creating anything.
        if (!file.exists()) {
            boolean ret = file.mkdir();
            return ret;
        }
        return true;
    }
    
    /**
     * 判断是否为错误码
     * @param deployStatus deployStatus
     * @return boolean true or false
     */
    public static boolean checkIsErrorCode(String deployStatus) {
        // deployStatus must not be null, since contains is called on it directly.
        String deployErrorCode = deployStatus;
        // A status may carry extra text after a comma, and only the part before the first comma is
        // tested. For "123,timeout", the tested code is "123".
        if (deployStatus.contains(",")) {
            deployErrorCode = deployErrorCode.split(",")[0];
        }
        // Text that is not numeric, such as "success" or "abc,123", is never treated as an error
        // code.
        if (AticUtil.isNum(deployErrorCode)) {
            // A numeric part counts as an error code only when getText returns something other
            // than the key string itself. "123" qualifies only if "lego.err.123" resolves to a
            // text distinct from that key.
            String resource = AticUtil.getText("lego.err." + deployErrorCode);
            return !resource.equals("lego.err." + deployErrorCode);
        }
        return false;
    }
    
    /**
     * getDeployStatus4Jsp.为页面展示数值添加i18n转换器
     * @param deployStatus deployStatus
     * @param unDeploy unDeploy
     * @return String
     */
    public static String getDeployStatus4Jsp(String deployStatus, boolean unDeploy) {
        // Known status words are matched exactly and case-sensitively before the error-code check,
        // so "success" never reaches checkIsErrorCode. deployStatus must be non-null.
        String deployStatusJsp = "";
        if (deployStatus.equals("undeployed")) {
            deployStatusJsp = AticUtil.getText("atic.bis.libraryFile.deployStatus.undeployed");
        } else if (deployStatus.equals("failure")) {
            deployStatusJsp = AticUtil.getText("atic.bis.libraryFile.deployStatus.failure");
        } else if (deployStatus.equals("success")) {
            deployStatusJsp = AticUtil.getText("atic.bis.libraryFile.deployStatus.success");
        } else if (deployStatus.equals("deploying")) {
            deployStatusJsp = AticUtil.getText("atic.bis.libraryFile.deployStatus.deploying");
        } else if (deployStatus.equals("part_suc")) { 
            deployStatusJsp = AticUtil.getText("atic.bis.libraryFile.deployStatus.partSuccess");
        } else if (checkIsErrorCode(deployStatus)) {
            if (deployStatus.contains(",")) {
                String deployErrorCode = deployStatus.split(",")[0];
                // Everything after the first comma is kept, further commas included: "123,a,b"
                // produces the lego.err.123 text followed by "(a,b)".
                String errorInfo = deployStatus.substring(deployStatus.indexOf(",") + 1); 
                deployStatusJsp = AticUtil.getText("lego.err." + deployErrorCode) + "(" + errorInfo + ")";
                
            } else {
                deployStatusJsp = AticUtil.getText("lego.err." + deployStatus);
            }
        } else {
            // Any other value, including unknown words and numbers without their own text, is
            // shown as undeployed.
            deployStatusJsp = AticUtil.getText("atic.bis.libraryFile.deployStatus.undeployed");
        }
        return  deployStatusJsp;
    }
    
    
    /**
     * 获取所有AntiDDoS设备
     * 
     * @param httpSession 未使用
     * @return List<AticDevice> AntiDDoS设备列表
     */
    public static List<AticDevice> getAllDdosFirewall(HttpSession httpSession) {
        // Goes through getIFirewallService, so a missing device service surfaces as
        // LegoCheckedException 570506. The list is returned exactly as the service gives it.
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        List<AticDevice> allDdosFirewall = firewallService.getAntiDDoSDevice();
        return allDdosFirewall;
    }
    
    /**
     * 获取IFilterService服务
     * 
     * @return IFilterService
     */
    public static IFilterService getFilterService() {
        // Uses ServiceContext.getInstance directly and returns the lookup result without a null
        // check, so the caller receives whatever the context yields.
        ServiceContext serviceContext = ServiceContext.getInstance();
        return (IFilterService)serviceContext.getService("filterService", IFilterService.class); 
    }
    
    /**
     * 重载权限验证函数
     * 
     * @param moIdList moIdList
     */
    public static void checkUserSecurity(List<Long> moIdList) {
        // Both overloads look up the permission service by the same name and throw 570506 if it is
        // absent, before any user data is read.
        ServiceContext serviceContext = ServiceContext.getInstance();
        ICheckUserSecurity checkUserSecurity =
                (ICheckUserSecurity)serviceContext.getService("checkUserSecurityService", 
                ICheckUserSecurity.class);
        if (null == checkUserSecurity) {
            throw new LegoCheckedException(570506L);
        }
        // Reads the "currentUser" attribute from the session of the Struts request bound to the
        // current thread, so this overload only works while an action request is being handled.
        // The attribute must be set, because its methods are called without a null check.
        User currentUser = (User)(ServletActionContext.getRequest().getSession().getAttribute("currentUser"));
        // The admin flag is stored as text, and only "true" in any letter case counts as admin;
        // null, "yes" or "1" are passed as non-admin. How a denied check is reported is up to the
        // permission service.
        checkUserSecurity.checkUserSecurity(currentUser.getUserID(),
                "true".equalsIgnoreCase(currentUser.getIsAdmin()),
                moIdList);
        
    }
    /**
     * 重载权限验证方法
     * 
     * @param moIdList moIdList
     * @param currentUser currentUser
     */
    public static void checkUserSecurity(List<Long> moIdList, User currentUser) {
        // Takes the user explicitly, so it can be used where no Struts request context exists;
        // currentUser must be non-null.
        ServiceContext serviceContext = ServiceContext.getInstance();
        ICheckUserSecurity checkUserSecurity =
                (ICheckUserSecurity)serviceContext.getService("checkUserSecurityService", 
                ICheckUserSecurity.class);
        if (null == checkUserSecurity) {
            throw new LegoCheckedException(570506L);
        }
        checkUserSecurity.checkUserSecurity(currentUser.getUserID(),
                "true".equalsIgnoreCase(currentUser.getIsAdmin()),
                moIdList);
        
    }
    
    /**
     * getMoidByZoneid
     * @param zoneId 安全域id
     * @return moid
     */
    public static Long getMoidByZoneid(Long zoneId) {
        // 0L is returned when no zone is found for the id, so a caller cannot tell that case from
        // a zone whose moId is 0.
        Long moid = 0L;
        ServiceContext serviceContext = ServiceContext.getInstance();
        // This lookup goes through ServiceContext.getInstance with no null check, unlike
        // getZoneService, which throws 570506 when the service is absent.
        IZoneService zoneService = (IZoneService)serviceContext.getService("zoneService", 
                IZoneService.class);
        ZoneInfoForm zoneInfoForm = zoneService.getById(zoneId);
        if (null != zoneInfoForm) {
            moid = zoneInfoForm.getMoId();
        }
        return moid;
    }
    
    /**
     * 集群service
     * @return IClusterService
     */
    public static IClusterService getClusterService() {
        // Returns the "clusterService" lookup result directly, with no null check, so callers must
        // handle a missing service themselves.
        ServiceContext serviceContext = ServiceContext.getInstance();
        IClusterService clusterService =
            (IClusterService)serviceContext.getService("clusterService", IClusterService.class); 
        return clusterService;
    }
    
    /**
     * LicenseOutboundService服务
     * @return ILicenseOutboundService
     */
    public static ILicenseOutboundService getLicenseOutboundService() {
        // Same unchecked lookup as getClusterService, under the name "licenseOutboundService".
        ServiceContext serviceContext = ServiceContext.getInstance();
        ILicenseOutboundService licenseOutboundService =
            (ILicenseOutboundService)serviceContext.getService("licenseOutboundService", ILicenseOutboundService.class); 
        return licenseOutboundService;
    }
    
    /**
     * IIpDomainService
     * 
     * @return IIpDomainService
     */
    public static IIpDomainService getIpDomainService() {
        // Returns the "ipDomainService" lookup result without a null check.
        ServiceContext serviceContext = ServiceContext.getInstance();
        IIpDomainService ipDomainService = (IIpDomainService)serviceContext.getInstance()
                        .getService("ipDomainService", IIpDomainService.class);
        return ipDomainService;
    }

    /**
     * getNpFilterService服务
     * 
     * @return INpFilterService
     */
    public static INpFilterService getNpFilterService() {
        // Same unchecked lookup pattern as getFilterService, under the name "npFilterService".
        ServiceContext serviceContext = ServiceContext.getInstance();
        return (INpFilterService)serviceContext.getService("npFilterService", INpFilterService.class); 
    }
    
}
