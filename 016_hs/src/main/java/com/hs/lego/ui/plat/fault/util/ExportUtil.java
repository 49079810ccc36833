/*
 * Writes a list of alarms to an Excel file under the web app's "export" directory and returns the
 * file helper that wrote it. The header labels, the cell values and each description are localized
 * through a cache shared by all callers. Descriptions may gain repeated detail blocks built from
 * fixed-width groups of alarm parameters. One instance is created when the class loads and
 * returned by getInstance.
 */
package com.hs.lego.ui.plat.fault.util;

import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.fault.sdk.model.Fault;
import com.hs.lego.cbb.fault.util.FaultDefineUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.lego.ui.plat.monitor.util.FileFactory;
import com.hs.lego.ui.plat.monitor.util.FileUtil;

import java.io.File;
import java.io.IOException;
import java.security.SecureRandom;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * ExportUtil with Singleton Pattern
 * 
 */
public final class ExportUtil
{
    /**
     * Created eagerly when the class loads, so every caller shares this instance.
     */
    private static ExportUtil instance = new ExportUtil();

    /**
     * Shared, synchronised cache of translated texts keyed by "key_locale". It is never cleared,
     * so translations stay for the life of the class.
     */
    private static Map<String, String> resourcesProperties =
        Collections.synchronizedMap(new HashMap<String, String>());

    /**
     * Logs only when closing the export file fails.
     */
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_FAULT);

    private ExportUtil()
    {
    }

    /**
     * Get instance of ExportUtil
     */
    public static ExportUtil getInstance()
    {
        return instance;
    }

    /**
     * 当前告警，历史告警导出功能
     * 
     * @param session HttpSession
     * @param response HttpServletResponse
     * @param lst 告警列表
     */
    public FileUtil export(BaseAction action, HttpSession session, HttpServletResponse response, List<Fault> lst,
        boolean isCurrentAlarm)
    {
        String downloadPath = session.getServletContext().getRealPath("") + File.separator + "export";
        File file = new File(downloadPath);

        if (!file.exists())
        {
            // mkdir creates only the last directory level; if it fails, the export aborts with an
            // exception.
            boolean ret = file.mkdir();
            if (!ret)
            {
                throw new LegoCheckedException(1L);
            }
        }
        // The timestamp has 14 digits, and a random 0–99 is appended with no separator, so the
        // suffix is 15 or 16 digits. Two exports in the same second clash only if they draw the
        // same number.
        SimpleDateFormat dfFileName = new SimpleDateFormat("yyyyMMddHHmmss");
        String downFileName = "";
        if (isCurrentAlarm)
        {
            downFileName =
                "CurrentAlarms_" + dfFileName.format(System.currentTimeMillis()) + new SecureRandom().nextInt(100);
        }
        else
        {
            downFileName =
                "HistoryAlarms_" + dfFileName.format(System.currentTimeMillis()) + new SecureRandom().nextInt(100);
        }

        downloadPath = downloadPath + File.separator + downFileName;

        // excel表头数据
        List<String> column = new ArrayList<String>();
        // Header order must match the cell order built in alarmToStr: level, confirm, clear, name,
        // count, type, source, first time, last time, description.
        column.add(getResourcesValue(action, "lego.lab.fault.alarmLevel"));
        column.add(getResourcesValue(action, "lego.dic.confirmstatus"));
        column.add(getResourcesValue(action, "lego.dic.clearstatusstr"));
        column.add(getResourcesValue(action, "lego.lab.fault.saveAlarm.name"));
        column.add(getResourcesValue(action, "lego.lab.fault.alarmCount"));
        column.add(getResourcesValue(action, "lego.dic.warningtype"));
        column.add(getResourcesValue(action, "lego.lab.fault.saveAlarm.alarmSource"));
        column.add(getResourcesValue(action, "lego.lab.fault.firstTime"));
        column.add(getResourcesValue(action, "lego.lab.fault.lastTime"));
        column.add(getResourcesValue(action, "lego.lab.fault.description"));

        // If the factory returns no helper, nothing is written and null is returned to the caller.
        FileUtil fileUtil = FileFactory.getFileUtil("excel");

        if (null != fileUtil)
        {
            fileUtil.fileSet("", column, downloadPath);

            // Only a session locale equal to simplified Chinese switches the output charset to
            // GBK; any other locale keeps the helper's default.
            if (Locale.SIMPLIFIED_CHINESE.equals(session.getAttribute("WW_TRANS_I18N_LOCALE")))
            {
                fileUtil.setStrChar("GBK");
            }

            User currentUser = (User) session.getAttribute("currentUser");
            // Expects a User under "currentUser" in the session; if it is absent, this line throws
            // a NullPointerException.
            fileUtil.setStrUsrName(currentUser.getUserName());
            fileUtil.setDownFileName(downFileName);

            // 数据填充
            fileUtil.writeFile(alarmToStr(action, lst));

            // A failure on close is only logged; the helper is still returned.
            try
            {
                fileUtil.closeFile();
            }
            catch (IOException e)
            {
                LOGGER.error("IOException error");
            }
        }
        return fileUtil;
    }

    /**
     * 将告警信息整合成string型list
     * 
     * @param lst 告警信息列表
     * @return string型list
     */
    private List<List<String>> alarmToStr(BaseAction action, List<Fault> lst)
    {
        List<List<String>> lstStr = new ArrayList<List<String>>();
        // Null alarms are skipped, but the list itself must not be null.
        for (Fault fault : lst)
        {
            if (null == fault)
            {
                continue;
            }
            List<String> tempLst = new ArrayList<String>();
            SimpleDateFormat dfDateToStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Labels come from keys built on the raw value; for example, severity 3 looks up
            // "lego.lab.fault.severity.3".
            tempLst.add(getResourcesValue(action, "lego.lab.fault.severity." + fault.getSeverity()));
            tempLst.add(getResourcesValue(action, "lego.lab.fault.confirmStatus." + fault.getConfirmStatus()));
            tempLst.add(getResourcesValue(action, "lego.lab.fault.clearStatus." + fault.getClearStatus()));
            tempLst.add(getResourcesValue(action, fault.getFaultDefineId() + ".alarm.name"));
            // The count must be non-null, or toString throws.
            tempLst.add(fault.getCount().toString());
            tempLst.add(getResourcesValue(action, "lego.lab.fault.sourceType." + fault.getSourceType()));
            tempLst.add(fault.getSource());
            tempLst.add(dfDateToStr.format(fault.getCreateTime()));
            tempLst.add(dfDateToStr.format(fault.getModTime()));
            String[] param = fault.getFaultParamArray();

            // 如果告警参数中包含国际化信息，则进行国际化转换
            for (int i = 0; i < param.length; i++)
            {
                // A parameter is treated as a resource key only if it contains a dot and no
                // braces. For example, "a.b" is translated, while "{0}.x" is left as is.
                if (param[i].contains(".") && !param[i].contains("}") && !param[i].contains("{"))
                {
                    param[i] = getResourcesValue(action, param[i]);
                }
            }

            if (param.length > 0)
            {
                String tmpDesc = getResourcesValue(action, fault.getFaultDefineId() + ".alarm.desc");
                tmpDesc = MessageFormat.format(tmpDesc, param);
                // Picks the group layout. If there are more than 11 parameters and index 11 is "-"
                // or all digits (an empty string also matches), groups of five are used; otherwise
                // groups of three.
                if (param.length > 11 && null != param[11] && ("-".equals(param[11]) || param[11].matches("\\d*")))
                {
                    // Groups start at index 8. For example, 18 parameters give (18-8)%5 == 0, so
                    // two groups cover indexes 8–12 and 13–17. If the count does not divide
                    // evenly, no detail is added.
                    if ((param.length - 8) % 5 == 0)
                    {
                        StringBuffer buf = new StringBuffer();
                        buf.append(tmpDesc);
                        for (int j = 0; j < (param.length - 8) / 5; j++)
                        {
                            // When a group's first field equals that translated text and its fifth
                            // field is not "-", the fifth field is replaced by a location name.
                            if (AticUtil.getText("com.hs.atic.alart.attack.attackType.67")
                                .equals(param[8 + j * 5]) && !"-".equals(param[12 + j * 5]))
                            {
                                param[12 + j * 5] =
                                    FaultDefineUtil.getInstance().getLocationName(param[12 + j * 5]);
                            }
                            // Read without the shared cache; plain replace swaps only exact "{n}"
                            // tokens.
                            String attackDesc = action.getText("0x0000000803240801.alarm.attack.detail.desc");
                            attackDesc = attackDesc.replace("{0}", param[8 + j * 5]);
                            attackDesc = attackDesc.replace("{1}", param[9 + j * 5]);
                            attackDesc = attackDesc.replace("{2}", param[10 + j * 5]);
                            attackDesc = attackDesc.replace("{3}", param[11 + j * 5]);
                            attackDesc = attackDesc.replace("{4}", param[12 + j * 5]);
                            buf.append(attackDesc);
                        }                        
                        tmpDesc = buf.toString();
                    }
                }
                else
                {
                    // With 14 parameters, (14-8)%3 == 0, so groups cover 8–10 and 11–13, and the
                    // last two placeholders become "--". Fewer than 8 parameters, such as 5, give
                    // -3%3 == 0 but a loop count of -1, so nothing is appended.
                    if ((param.length - 8) % 3 == 0)
                    {
                        StringBuffer buf = new StringBuffer();
                        buf.append(tmpDesc);
                        for (int j = 0; j < (param.length - 8) / 3; j++)
                        {
                            String attackDesc = action.getText("0x0000000803240801.alarm.attack.detail.desc");
                            attackDesc = attackDesc.replace("{0}", param[8 + j * 3]);
                            attackDesc = attackDesc.replace("{1}", param[9 + j * 3]);
                            attackDesc = attackDesc.replace("{2}", param[10 + j * 3]);
                            attackDesc = attackDesc.replace("{3}", "--");
                            attackDesc = attackDesc.replace("{4}", "--");
                            buf.append(attackDesc);
                        }
                        tmpDesc = buf.toString();
                    }                    
                }
                // Line-break tags become real newlines in the spreadsheet cell.
                if(tmpDesc.contains("<br>"))
                {
                    tmpDesc = tmpDesc.replaceAll("<br>", "\n");
                }
                tempLst.add(tmpDesc);
            }
            else
            {
                // With no parameters, the description template is used unformatted.
                tempLst.add(getResourcesValue(action, fault.getFaultDefineId() + ".alarm.desc"));
            }

            lstStr.add(tempLst);
        }

        return lstStr;
    }

    public String getResourcesValue(BaseAction action, String key)
    {
        // The cache key pairs the resource key with the locale, such as
        // "lego.dic.warningtype_zh_CN", so each language is cached separately.
        String keyLocale = key + "_" + action.getLocale();
        String value = resourcesProperties.get(keyLocale);;
        if (value != null)
        {
            return value;
        }
        // On a miss the text comes from the action and is stored. A null text is stored too, but
        // it still reads as a miss, so it is fetched again each time.
        value = action.getText(key);
        resourcesProperties.put(keyLocale, value);
        
        return value;
    }

}
