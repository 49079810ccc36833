/*
 * Exports divert-tactics log records to a file. logExport picks the locale and charset from the
 * language code, writes a header of localized column names, then turns each log into one row of
 * strings and hands the rows to a FileUtil chosen by file type. Before formatting, each row's
 * device name and zone description are filled in from IAticDeviceService and IZoneService and
 * cached by id for the length of one export. Codes for operation type, result, divert mode and
 * level become text through maps built from I18nMrg keys, all read in the locale stored by the
 * last logExport call.
 */
package com.hs.atic.bis.service;

import com.hs.atic.bis.model.DivertTacticsLog;
import com.hs.atic.bis.util.BisConstants;
import com.hs.atic.sdk.bis.service.IDivertLogStorage;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticConstants;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.i18n.sdk.I18nMrg;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.file.util.FileFactory;
import com.hs.lego.core.sdk.file.util.FileUtil;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DivertLogStorage implements IDivertLogStorage {

    /**
     * Multiplier that turns the stored log time in seconds into the milliseconds Date expects.
     */
    private static final int TIME_SECONDS = 1000;
    protected final transient Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);

    @Override
    public void logExport(List<DivertTacticsLog> logList, String fileType, String lang, File tempFile, String fileNameTmp, int serialNum) {

        // The locale field is shared with getText, so it must be set here before any header or row
        // text is built; only "en" gives English, and every other value, null included, falls back
        // to simplified Chinese.
        if (null != lang && "en".equals(lang)) {
            locale = new Locale(lang);
        } else {
            locale = new Locale("zh", "CN");
        }

		String type = fileType;
		List<String> column = getColumn();

		FileUtil fileUtil = null;
		try {
			final String downloadPath = tempFile.getCanonicalPath() + File.separator + fileNameTmp;
			
			// When FileFactory has no FileUtil for the type, nothing is written and nothing is
			// logged.
			fileUtil = FileFactory.getFileUtil(type);
			if (null != fileUtil) {
				// The serial number is concatenated straight onto the path, so fileNameTmp "log_"
				// with serialNum 3 writes to "<tempFile>/log_3"; the header title is empty.
				fileUtil.fileSet("" , column, downloadPath + serialNum);
				// The charset follows the same rule as the locale: UTF-8 for "en", GBK for
				// everything else.
				if (null != lang && "en".equals(lang)) {
                    fileUtil.setStrChar("UTF-8");
                } else {
                    fileUtil.setStrChar("GBK");
                }

                List<List<String>> sysLog = logToStrWithId(logList);

                fileUtil.writeFile(sysLog, ("detail" + File.separator));

            }
			
        } catch (Exception e) {
        	log.error("write file error." + e.getMessage());
        }finally{
        	
        	// The file is closed even after a failure; a close error is logged separately.
        	try {
        		if (null != fileUtil) {
        			fileUtil.closeFile();
        		}
        	} catch (IOException e) {
        		log.error("write file error");
        	}
        }
	}

    /**
     * Resolves names and builds one string row per log, changing the passed DivertTacticsLog
     * objects by setting deviceName and zoneDesc on them. Logs without a device id are dropped
     * from the output entirely.
     */
    private List<List<String>> logToStrWithId(List<DivertTacticsLog> lstLog) {

        List<List<String>> lstStr = new ArrayList<>();

        IAticDeviceService aticDeviceService = ServiceContext.getInstance().getService("aticDeviceService",
                IAticDeviceService.class);
        IZoneService zoneService = ServiceContext.getInstance().getService("zoneService", IZoneService.class);

        // Per-call caches keyed by device and zone id, so repeated ids cost one service lookup
        // each.
        Map<Long, String> firewallMap = new HashMap<>();
        Map<Long, String> zoneMap = new HashMap<>();

        for (DivertTacticsLog divertTacticsLog : lstLog) {

            if (null == divertTacticsLog.getDeviceId()) {
                continue;
            }

            if (firewallMap.containsKey(divertTacticsLog.getDeviceId())) {
                divertTacticsLog.setDeviceName(firewallMap.get(divertTacticsLog.getDeviceId()));
            } else {

                // A device the service cannot find is not cached, so each later log with that id
                // asks again, and the log keeps whatever deviceName it already had.
                AticDevice fireWall = aticDeviceService.getDeviceByMoid(divertTacticsLog.getDeviceId());
                if (null != fireWall) {
                    divertTacticsLog.setDeviceName(fireWall.getName());
                    firewallMap.put(divertTacticsLog.getDeviceId(), fireWall.getName());
                }
            }

            if (BisConstants.ADD_DIVERT_ZONE_ID.equals(divertTacticsLog.getZoneId())) {
                // 如果为手工输入则去掉描述信息
                divertTacticsLog.setZoneDesc("--");
            } else if (zoneMap.containsKey(divertTacticsLog.getZoneId())) {
                divertTacticsLog.setZoneDesc(zoneMap.get(divertTacticsLog.getZoneId()));
            } else {

                ZoneInfoForm zoneInfoForms = zoneService.getZoneNOIpById(divertTacticsLog.getZoneId());
                if (null != zoneInfoForms) {
                    divertTacticsLog.setZoneDesc("".equals(zoneInfoForms.getZoneDesc()) ? null : zoneInfoForms
                            .getZoneDesc());
                    zoneMap.put(divertTacticsLog.getZoneId(), zoneInfoForms.getZoneDesc());
                }
            }


            List<String> tempLst = getOptLogString(divertTacticsLog);

            lstStr.add(tempLst);
        }

        return lstStr;
    }

    /**
     * Produces the 13 cells of one row in the same order as the headers from getColumn; changing
     * either means changing both.
     */
    private List<String> getOptLogString(DivertTacticsLog divertTacticsLog) {
        List<String> tempLst = new ArrayList<>();

        tempLst.add(divertTacticsLog.getDeviceName());
        tempLst.add(divertTacticsLog.getZoneDesc());
        tempLst.add(divertTacticsLog.getDivertIp());
        tempLst.add(divertTacticsLog.getMask() + "");
        tempLst.add(divertTacticsLog.getVpnName());
        // logTime is in seconds and must not be null; for example, 90 becomes 90000 ms before
        // formatting in the default time zone.
        tempLst.add(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(divertTacticsLog.getLogTime()
                .longValue() * TIME_SECONDS * 1)));
        tempLst.add(divertTacticsLog.getOperator());
        tempLst.add(divertTacticsLog.getClientIp());
        // Each lookup rebuilds its label map for every row; a code missing from a map yields a
        // null cell.
        tempLst.add(getDiveretLogOperTypeMap().get(divertTacticsLog.getOperType()));
        tempLst.add(getDiveretLogResultsMap().get(Integer.valueOf(divertTacticsLog.getResult())));
        tempLst.add(getDivertModeMap().get(divertTacticsLog.getDivertMode()));
        tempLst.add(getLogLevelMap().get(divertTacticsLog.getLevel()));
        tempLst.add(processRemark(divertTacticsLog.getRemark()));
        return tempLst;
    }

    /**
     * Dotted text without colons or spaces is read as a remark key suffix, e.g. "a.b" looks up
     * "atic.bis.divert.tactics.log.remark.a.b"; an all-digit remark such as "1001" looks up
     * "lego.err.1001"; anything else, and any remark AticUtil.isNull accepts, is returned as is.
     */
    private String processRemark(String remark) {
        if (!AticUtil.isNull(remark)) {
            if (remark.contains(".") && !remark.contains(":") && !remark.contains(" ")) {
                return getText("atic.bis.divert.tactics.log.remark." + remark);
            } else if (remark.matches("[0-9]+")) {
                return getText("lego.err." + remark);
            } else {
                return remark;
            }
        }
        return remark;
    }

    /**
     * 操作类型
     */
    private Map<Integer, String> getDiveretLogOperTypeMap() {
        // Covers both the console and the RESTful operation type codes, five of each.
        Map<Integer, String> data = new HashMap<>();

        data.put(BisConstants.DIVERT_LOG_OPER_TYPE_CREATE, getText("atic.bis.divert.tactics.operate.type.create"));
        data.put(BisConstants.DIVERT_LOG_OPER_TYPE_START, getText("atic.bis.divert.tactics.operate.type.start"));
        data.put(BisConstants.DIVERT_LOG_OPER_TYPE_STOP, getText("atic.bis.divert.tactics.operate.type.stop"));
        data.put(BisConstants.DIVERT_LOG_OPER_TYPE_DELETE, getText("atic.bis.divert.tactics.operate.type.delete"));
        data.put(BisConstants.DIVERT_LOG_OPER_TYPE_DELETE_ALL,
                getText("atic.bis.divert.tactics.operate.type.delete.all"));

        data.put(AticConstants.DIVERT_LOG_OPER_TYPE_CREATE_REST,
                getText("atic.bis.divert.tactics.operate.type.create.restful"));
        data.put(AticConstants.DIVERT_LOG_OPER_TYPE_START_REST,
                getText("atic.bis.divert.tactics.operate.type.start.restful"));
        data.put(AticConstants.DIVERT_LOG_OPER_TYPE_STOP_REST,
                getText("atic.bis.divert.tactics.operate.type.stop.restful"));
        data.put(AticConstants.DIVERT_LOG_OPER_TYPE_DELETE_REST,
                getText("atic.bis.divert.tactics.operate.type.delete.restful"));
        data.put(AticConstants.DIVERT_LOG_OPER_TYPE_DELETE_ALL_REST,
                getText("atic.bis.divert.tactics.operate.type.delete.all.restful"));
        return data;
    }

    /**
     * 操作结果
     */
    private Map<Integer, String> getDiveretLogResultsMap() {
        Map<Integer, String> data = new HashMap<>();
        // Result code 0 means failure and 1 means success; other values get no label.
        data.put(0, getText("atic.bis.divert.tactics.log.result.fail"));
        data.put(1, getText("atic.bis.divert.tactics.log.result.success"));
        return data;
    }

    /**
     * 日志级别
     */
    private Map<Integer, String> getLogLevelMap() {
        Map<Integer, String> data = new HashMap<>();
        data.put(1, getText("atic.bis.divert.tactics.log.level.danger"));
        data.put(2, getText("atic.bis.divert.tactics.log.level.general"));
        data.put(3, getText("atic.bis.divert.tactics.log.level.warning"));
        data.put(4, getText("atic.bis.divert.tactics.log.level.info"));
        return data;
    }

    /**
     * 分流模式
     */
    private Map<Integer, String> getDivertModeMap() {
        Map<Integer, String> data = new HashMap<>();
        data.put(1, getText("atic.bis.divert.tactics.divert.mode.manually"));
        data.put(0, getText("atic.bis.divert.tactics.divert.mode.auto"));
        data.put(2, getText("atic.bis.divert.tactics.divert.mode.static"));
        return data;
    }

	/**
	 * Header labels, one for each cell getOptLogString produces, in the same order.
	 */
	private List<String> getColumn() {

        List<String> column = new ArrayList<String>();
        column.add(getText("atic.bis.divert.tactics.device"));
        column.add(getText("atic.bis.divert.choose.zone"));
        column.add(getText("atic.bis.divert.tactics.ip"));
        column.add(getText("atic.bis.divert.tactics.mask"));
        column.add(getText("atic.bis.divert.tactics.vpn"));
        column.add(getText("atic.bis.divert.tactics.log.operate.time"));
        column.add(getText("atic.bis.divert.tactics.log.operate.person"));
        column.add(getText("atic.bis.divert.tactics.log.operate.clientIp"));
        column.add(getText("atic.bis.divert.tactics.log.operate.type"));
        column.add(getText("atic.bis.divert.tactics.log.result"));
        column.add(getText("atic.bis.divert.tactics.divert.mode"));
        column.add(getText("atic.bis.divert.tactics.log.level"));
        column.add(getText("atic.bis.divert.tactics.log.remark"));
        return column;
	}	

	
	/**
	 * Must be injected before logExport runs, since every getText call goes through it.
	 */
	private I18nMrg i18nMrg;
	
	private Locale locale = null;
	
	public I18nMrg getI18nMrg() {
		return i18nMrg;
	}
	
	public void setI18nMrg(I18nMrg i18nMrg) {
		this.i18nMrg = i18nMrg;
	}
	
	/**
	 * 获取多语言资源文本
	 * 
	 * @param key key
	 * @return String
	 */
	private String getText(String key) {
		// Reads the locale that logExport left in the field rather than taking one as a parameter.
		return i18nMrg.getString(key, locale);
	}

}
