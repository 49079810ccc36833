/*
 * Exports outbound divert tactics log records to one file through a FileUtil chosen by file type,
 * with localized column headers and localized values for coded fields. logExport sets the shared
 * locale field first, and getText reads that field for every header and label lookup that follows.
 * logToStrWithId fills each record's zone description from the zone service and caches it per
 * call. getOptLogString then turns each record into a row of 17 strings in the same order as the
 * 17 headers from getColumn.
 */
package com.hs.atic.bis.service;

import com.hs.atic.bis.model.OutboundDivertTacticsLog;
import com.hs.atic.bis.util.BisConstants;
import com.hs.atic.sdk.bis.service.IOutboundDivertLogStorage;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticConstants;
import com.hs.lego.cbb.i18n.sdk.I18nMrg;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.file.util.FileFactory;
import com.hs.lego.core.sdk.file.util.FileUtil;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 外联诱导策略日志存储类
 * 
 */
public class OutboundDivertLogStorage implements IOutboundDivertLogStorage {

    /**
     * log
     */
    protected final transient Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);
    /**
     * Injected through setI18nMrg; getText dereferences it, so it must be set before logExport
     * runs.
     */
    private I18nMrg i18nMrg;
    /**
     * Stays null until logExport assigns it, and keeps the last call's value between calls.
     */
    private Locale locale = null;
    /**
     * 1000L
     */
    private long oneSecond = 1000L;

    /**
     * Errors are logged and not rethrown, so a caller cannot tell a failed export from a
     * successful one. If FileFactory returns null for the type, no file is written.
     */
    @Override
    public void logExport(
             List<OutboundDivertTacticsLog> logList,
             String fileType,
             String lang,
             File tempFile,
             String fileNameTmp,
             int serialNum) {
        // Only the exact string "en" selects English; null, "EN" or any other value falls back to
        // zh_CN.
        if (null != lang && "en".equals(lang)) {
            locale = new Locale(lang);
        }
        else {
            locale = new Locale("zh", "CN");
        }
        
        String type = fileType;
        List<String> column = getColumn();
        FileUtil fileUtil = null;
        try {
            // getCanonicalPath can throw IOException, which the catch below logs.
            String downloadPath = tempFile.getCanonicalPath() + File.separator + fileNameTmp;
            fileUtil = FileFactory.getFileUtil(type);
            
            if (null != fileUtil) {
                // The serial number is appended with no separator, so fileNameTmp "t" with
                // serialNum 3 gives the path ".../t3".
                fileUtil.fileSet("", column, downloadPath + serialNum);
                if (null != lang && "en".equals(lang)) {
                    // The charset follows the same "en" test as the locale, so English output is
                    // UTF-8 and everything else is GBK.
                    fileUtil.setStrChar("UTF-8");

                }
                else {
                    fileUtil.setStrChar("GBK");
                }
                List<List<String>> sysLog = logToStrWithId(logList);
                fileUtil.writeFile(sysLog, "detail" + File.separator);
            }
        }
        catch (Exception e) {
            // Only the exception message is logged; the stack trace is dropped.
            log.error("write file error. " + e.getMessage());
        }
        finally {
            try {
                // closeFile runs even after a failed write, so a partly written file is still
                // closed.
                if (null != fileUtil) {
                    fileUtil.closeFile();
                }
            }
            catch (IOException e) {
                log.error("write file error");
            }
        }
        
    }
    
    /**
     * Records with a null source IP are skipped, so the result can have fewer rows than the input
     * list. Zone descriptions are cached per call by zone id, so the zone service is queried once
     * per distinct zone that it resolves.
     */
    private List<List<String>> logToStrWithId(List<OutboundDivertTacticsLog> lstLog) {
        IZoneService zoneService = ServiceContext.getInstance().getService("zoneService",
                IZoneService.class);
        Map<Long, String> zoneMap = new HashMap<Long, String>();
        List<List<String>> lstStr = new ArrayList<List<String>>();
        for (OutboundDivertTacticsLog divertTacticsLog : lstLog) {
            if (null == divertTacticsLog.getSourceIp()) {
                continue;
            }
            //根据区域id查区域信息
            if (zoneMap.containsKey(divertTacticsLog.getZoneId())) {
                // The cache holds the description exactly as the service returned it. A later
                // record with the same zone therefore gets an empty string where the first record
                // got null.
                divertTacticsLog.setZoneDesc(zoneMap.get(divertTacticsLog.getZoneId()));
            }
            else {
                ZoneInfoForm zoneInfoForms = zoneService.getZoneNOIpById(divertTacticsLog.getZoneId());
                // When the service returns null, nothing is cached, so the next record with that
                // zone id queries it again. The record's zoneDesc is left as it was.
                if (null != zoneInfoForms) {
                    divertTacticsLog.setZoneDesc("".equals(zoneInfoForms.getZoneDesc())
                            ? null : zoneInfoForms.getZoneDesc());
                    zoneMap.put(divertTacticsLog.getZoneId(), zoneInfoForms.getZoneDesc());
                    
                }
            }
            List<String> tempLst = getOptLogString(divertTacticsLog);
            lstStr.add(tempLst);
        }
        
        return lstStr;
    }
    
    /**
     * The order of adds must match getColumn, or values land under the wrong headers. Lookups for
     * unmapped codes yield null cells, except for protocol, which becomes "--".
     */
    private List<String> getOptLogString(OutboundDivertTacticsLog divertTacticsLog) {
        List<String> tempLst = new ArrayList<String>();
        tempLst.add(divertTacticsLog.getZoneDesc());
        tempLst.add(divertTacticsLog.getSourceIp());
        tempLst.add(convertString(divertTacticsLog.getSourcePort()));
        tempLst.add(convertString(divertTacticsLog.getDesIp()));
        tempLst.add(convertString(divertTacticsLog.getDesPort()));
        // For a mapped protocol, the map is built twice, and every getText lookup is repeated for
        // this one cell.
        tempLst.add(null == getDiveretLogProtocalMap().get(divertTacticsLog.getProtocol())
                ? "--" : getDiveretLogProtocalMap().get(divertTacticsLog.getProtocol()));
        tempLst.add(getDiveretLogActionMap().get(divertTacticsLog.getAction()));
        // A null threshold becomes "--"; otherwise String.valueOf renders the value, so 100
        // becomes "100".
        tempLst.add(String.valueOf(null == divertTacticsLog.getThreshold()
                ? "--" : divertTacticsLog.getThreshold()));
        tempLst.add(convertString(divertTacticsLog.getNextHop()));

        // SimpleDateFormat uses the JVM default time zone; logTime 60 becomes 60000 ms, one minute
        // after the epoch in that zone.
        tempLst.add(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
                new Date(divertTacticsLog.getLogTime() * oneSecond)));
        tempLst.add(divertTacticsLog.getOperator());
        tempLst.add(divertTacticsLog.getClientIp());
        tempLst.add(getDiveretLogOperTypeMap().get(divertTacticsLog.getOperType()));
        tempLst.add(getDiveretLogResultsMap().get(divertTacticsLog.getResult()));
        tempLst.add(getDivertModeMap().get(divertTacticsLog.getDivertMode()));
        tempLst.add(getLogLevelMap().get(divertTacticsLog.getLevel()));
        tempLst.add(divertTacticsLog.getRemark());
        return tempLst;
    }

    /**
     * Turns null or empty into the "--" placeholder used for blank cells.
     */
    private String convertString(String obj) {
        if (obj == null || "".equals(obj)) {
            return "--";
        }
        return obj;
    }
    
    /**
     * 外联诱导日志操作类型
     */
    private Map<Integer, String> getDiveretLogOperTypeMap() {
        // Every map below is rebuilt on each call, so each row triggers fresh resource lookups in
        // the current locale.
        Map<Integer, String> data = new HashMap<Integer, String>();
        data.put(BisConstants.DIVERT_LOG_OPER_TYPE_CREATE, getText("atic.bis.divert.tactics.operate.type.create"));// 创建诱导策略
        data.put(BisConstants.DIVERT_LOG_OPER_TYPE_START, getText("atic.bis.divert.tactics.operate.type.start"));// 启动诱导策略
        data.put(BisConstants.DIVERT_LOG_OPER_TYPE_STOP, getText("atic.bis.divert.tactics.operate.type.stop"));// 停止诱导策略
        data.put(BisConstants.DIVERT_LOG_OPER_TYPE_DELETE, getText("atic.bis.divert.tactics.operate.type.delete"));// 删除诱导策略
        data.put(BisConstants.DIVERT_LOG_OPER_TYPE_DELETE_ALL, 
                getText("atic.bis.divert.tactics.operate.type.delete.all"));// 删除所有诱导策略
        data.put(AticConstants.DIVERT_LOG_OPER_TYPE_CREATE_REST, 
                getText("atic.bis.divert.tactics.operate.type.create.restful"));// 创建诱导策略-restful
        data.put(AticConstants.DIVERT_LOG_OPER_TYPE_START_REST, 
                getText("atic.bis.divert.tactics.operate.type.start.restful"));// 启动诱导策略-restful
        data.put(AticConstants.DIVERT_LOG_OPER_TYPE_STOP_REST, 
                getText("atic.bis.divert.tactics.operate.type.stop.restful"));// 停止诱导策略-restful
        data.put(AticConstants.DIVERT_LOG_OPER_TYPE_DELETE_REST, 
                getText("atic.bis.divert.tactics.operate.type.delete.restful"));// 删除诱导策略-restful
        data.put(AticConstants.DIVERT_LOG_OPER_TYPE_DELETE_ALL_REST, 
                getText("atic.bis.divert.tactics.operate.type.delete.all.restful"));// 删除所有诱导策略-restful
        return data;
    }
    
    /**
     * 诱导模式
     */
    private Map<Integer, String> getDivertModeMap() {
        Map<Integer, String> data = new HashMap<Integer, String>();
        data.put(1, getText("atic.bis.divert.tactics.divert.mode.manually")); // 手动诱导
        data.put(0, getText("atic.bis.divert.tactics.divert.mode.auto")); // 自动诱导
        data.put(2, getText("atic.bis.divert.tactics.divert.mode.static")); // 静态
        return data;
    }

    /**
     * 外联诱导日志操作结果
     */
    private Map<Integer, String> getDiveretLogResultsMap() {
        Map<Integer, String> data = new HashMap<Integer, String>();
        data.put(1, getText("atic.bis.divert.tactics.log.result.success")); // 成功
        data.put(0, getText("atic.bis.divert.tactics.log.result.fail")); // 失败
        return data;
    }

    /**
     * 日志级别
     */
    private Map<Integer, String> getLogLevelMap() {
        Map<Integer, String> data = new HashMap<Integer, String>();
        data.put(1, getText("atic.bis.divert.tactics.log.level.danger")); // 高危
        data.put(2, getText("atic.bis.divert.tactics.log.level.general")); // 一般
        data.put(3, getText("atic.bis.divert.tactics.log.level.warning")); // 警告
        data.put(4, getText("atic.bis.divert.tactics.log.level.info")); // 信息
        return data;
    }

    /**
     * 协议
     */
    private Map<Integer, String> getDiveretLogProtocalMap() {
        Map<Integer, String> data = new HashMap<Integer, String>();
        // Keys 1, 6 and 17 are the IANA protocol numbers for ICMP, TCP and UDP; 0 is the value
        // shown as "all".
        data.put(0, getText("atic.analysis.common.protocol.all"));
        data.put(1, getText("atic.analysis.common.protocol.icmp"));
        data.put(6, getText("atic.analysis.common.protocol.tcp"));
        data.put(17, getText("atic.analysis.common.protocol.udp"));
        return data;
    }
    
    /**
     * 诱导动作
     */
    private Map<Integer, String> getDiveretLogActionMap() {
        Map<Integer, String> data = new HashMap<Integer, String>();
        data.put(1, getText("atic.bis.divert.outbound.action.block")); 
        data.put(2, getText("atic.bis.divert.outbound.action.limit")); 
        data.put(3, getText("atic.bis.divert.outbound.action.redirect")); 
        return data;
    }

    /**
     * Header order must stay aligned with the cell order in getOptLogString.
     */
    private List<String> getColumn() {
        List<String> column = new ArrayList<String>();
        // 区域
        column.add(getText("atic.bis.divert.choose.zone"));
        // IP-源IP
        column.add(getText("atic.bis.divert.tactics.ip"));
        // 源端口
        column.add(getText("atic.bis.divert.outbound.source.port"));
        // 目标IP
        column.add(getText("atic.bis.divert.outbound.destination.ip"));
        // 目标端口
        column.add(getText("atic.bis.divert.outbound.destination.port"));
        // 协议
        column.add(getText("atic.bis.divert.outbound.protocol"));
        // 诱导动作
        column.add(getText("atic.bis.divert.outbound.action"));
        // 阈值
        column.add(getText("atic.bis.divert.outbound.threshold"));
        // 下一跳
        column.add(getText("atic.bis.divert.outbound.nexthop"));
        // 操作时间
        column.add(getText("atic.bis.divert.tactics.log.operate.time"));
        // 操作人
        column.add(getText("atic.bis.divert.tactics.log.operate.person"));
        // 主机IP
        column.add(getText("atic.bis.divert.tactics.log.operate.clientIp"));
        // 操作类型
        column.add(getText("atic.bis.divert.tactics.log.operate.type"));
        // 结果
        column.add(getText("atic.bis.divert.tactics.log.result"));
        // 诱导模式                      
        column.add(getText("atic.bis.divert.tactics.divert.mode"));
        //  级别
        column.add(getText("atic.bis.divert.tactics.log.level"));     
        // 描述信息
        column.add(getText("atic.bis.divert.tactics.log.remark"));
        return column;
    }

    public I18nMrg getI18nMrg() {
        return i18nMrg;
    }

    public void setI18nMrg(I18nMrg i18nMrg) {
        this.i18nMrg = i18nMrg;
    }

    /**
     * Reads the locale field set by logExport, so the result depends on the most recent export's
     * language.
     */
    private String getText(String key) {
        return i18nMrg.getString(key, locale);
    }
}
