/*
 * Web action for listing system components, exporting that list as a spreadsheet download, and
 * logging component start and stop requests. moduleList builds listBundle from the comma-separated
 * syslogOptTypeName property plus a fixed "restful" entry, then resolves localized names and
 * descriptions with getText. When selmod is present, it also records the list positions of
 * selected entries in listRoleSel. validateSelMod normalizes selmod and vets its characters and
 * length. moduleExport checks permission, calls moduleList, turns each entry into a row with
 * logToStr, and hands the rows to a FileUtil from FileFactory, which writes, closes and streams
 * the file.
 */
package com.hs.lego.ui.plat.monitor.webapp.action;

import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.system.sysmonitor.sdk.model.SyslogOptType;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.lego.ui.plat.monitor.util.FileFactory;
import com.hs.lego.ui.plat.monitor.util.FileUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

/**
 * 模块列表Action
 */
public class SyslogOptTypeAction extends BaseAction {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 2436701976073155430L;
    /**
     * Rebuilt on each moduleList call and exposed to the view through the getter.
     */
    private List<SyslogOptType> listBundle;
    /**
     * Comma-delimited list positions of the entries selected by selmod, or null when selmod is
     * absent.
     */
    private String listRoleSel;
    /**
     * Semicolon-separated selection string; validateSelMod may overwrite it with its normalized
     * form.
     */
    private String selmod;
    private String modName;
    private String optType;

    public String moduleList() {
        InputStream syslogOptTypeNames = null;
        try {
            listBundle = new ArrayList<SyslogOptType>();

            // Loaded from the classpath root; the stream is closed in the finally block whether
            // loading succeeds or not.
            syslogOptTypeNames = SyslogOptTypeAction.class.getResourceAsStream("/syslogOptType.properties");
            Properties properties = new Properties();
            properties.load(syslogOptTypeNames);
            String syslogOptTypeName = properties.getProperty("syslogOptTypeName");
            // The value is split on commas without trimming, so "a, b" yields the names "a" and "
            // b".
            String[] optTypes = syslogOptTypeName.split(",");
            for (int i = 0; i < optTypes.length; i++) {
                String optTypeName = optTypes[i];
                SyslogOptType restBundle = new SyslogOptType();
                restBundle.setDescription("");
                restBundle.setName(optTypeName);
                listBundle.add(restBundle);
            }

        } catch (IOException e) {
            log.error("load syslogOptType error");
        } finally {
            if (null != syslogOptTypeNames) {
                try {
                    syslogOptTypeNames.close();
                } catch (IOException e) {
                    log.error("load syslogOptType error");
                }
            }
        }

        //restful组件
        SyslogOptType restBundle = new SyslogOptType();
        restBundle.setDescription("");
        restBundle.setName("restful");
        // Appended after the properties entries, even when loading failed, so "restful" is always
        // the last entry.
        listBundle.add(restBundle);

        listRoleSel = null;
        if (selmod != null) {
            String[] selModArr = new String[0];
            // The leading comma lets each index be wrapped by commas; an empty selmod leaves
            // listRoleSel as ",".
            listRoleSel = ",";
            if (!selmod.equals("")) {
                selModArr = selmod.split(";");
            }
            int gridIndex = 0;
            for (SyslogOptType bundle: listBundle) {
                for (String role1: selModArr) {
                    // Matching is by substring, not equality. Example: entries [alarm, log,
                    // restful] with selmod "syslog;restful" give ",1,2,", since "syslog" contains
                    // "log".
                    if (role1.indexOf(bundle.getName()) > -1) {

                        listRoleSel += gridIndex + ",";

                        break;
                    }
                }
                // The index advances for every entry, matched or not, so values are positions in
                // listBundle.
                gridIndex++;
            }
        }

        for (SyslogOptType bundle: listBundle) {
            // Localization runs after matching, so selection uses the raw property names, not
            // translated text.
            bundle.setResKey(getText("lego.dic.module." + bundle.getName()));
            bundle.setDescription(getText("lego.dic.module.desc." + bundle.getName()));
        }

        return "success";
    }

    public boolean validateSelMod() {
        if (selmod != null) {
            if ("".equals(selmod)) {
                return true;
            }
            // NFKC folds compatibility forms, for example fullwidth letters, to their plain forms
            // before the check, and the folded value replaces selmod.
            selmod = Normalizer.normalize(selmod, Normalizer.Form.NFKC);
            Pattern pattern = Pattern.compile("^[\\w-.;]*$");
            Matcher matcher = pattern.matcher(selmod);
            // The anchored pattern requires the whole string to fall in the character class; the
            // 1000-character limit applies to the normalized length.
            if (!matcher.find() || selmod.length() > 1000) {
                return false;
            }
        }
        return true;
    }

    public String moduleSelList() {
        return "success";
    }

    /**
     * 记录组件启停操作日志
     */
    public void moduleControl() {

        // Any optType other than "stop", including null, is logged as a start.
        if (null != optType && optType.equals("stop")) {
            log.warn("stop module:" + modName + 653110169305088L);
            // A stop is recorded at risk level, while a start on the other branch is recorded at
            // warning level.
            getOperateLog().risk("lego.lab.log.func.modulestop", "lego.dic.module.system", "lego.dic.module." + modName, true, "", null);
        } else {
            log.warn("start up module:" + modName + 653110169305088L);
            getOperateLog().warning("lego.lab.log.func.modulestart", "lego.dic.module.system", "lego.dic.module." + modName, true, "", null);
        }

    }

    /**
     * 导出
     *
     */
    public void moduleExport() {
        HttpServletRequest request = fetchRequest();
        // The operation is logged before the permission check, so denied attempts are logged too.
        getOperateLog().info("lego.lab.log.func.moduleexp", "lego.dic.module.system", "lego.lab.res.modulelist", true, "",null);

        // Without the permission the method returns without writing any response.
        if (!isAuthority("lego.sys.componentsMgr.exportExl")) {
            return;
        }

        String type = "excel";
        if (request.getParameter("type") != null) {
            type = request.getParameter("type");
        }
        // type defaults to "excel"; any other requested value throws LegoCheckedException with
        // code 607012.
        if (null != type && !type.equals("excel")) {
            throw new LegoCheckedException(607012L);
        }

        // 生成文件路径
        String downloadPath = getSession().getServletContext().getRealPath("") + File.separator + "export";
        File file = new File(downloadPath);
        String canonicalPath = "";
        try {
            canonicalPath = file.getCanonicalPath();
        } catch (IOException e) {
            log.error("Error when try to get canonical path.653110169305088");
        }
        File f = new File(canonicalPath);
        // mkdir creates only the final "export" directory; if that fails, the export stops
        // silently.
        if (!f.exists()) {
            boolean ret = f.mkdir();
            if (!ret) {
                return;
            }
        }

        // 生成时间毫秒数作为文件名
        Long dateTime = System.currentTimeMillis();
        String fileNameTmp = "exportLogs_" + dateTime;
        // Base path without an extension; fileSet appends the extension chosen by the factory.
        downloadPath = downloadPath + File.separator + fileNameTmp;

        //表头
        List<String> column = new ArrayList<String>();

        // Six header cells; logToStr must emit rows with the same column order.
        column.add(getText("lego.lab.com.name"));
        column.add(getText("lego.lab.monitor.state"));
        column.add(getText("lego.lab.monitor.startuptime"));
        column.add(getText("lego.lab.com.ipaddres"));
        column.add(getText("lego.lab.com.version"));
        column.add(getText("lego.lab.com.description"));

        if (null == type) {
            return;
        }
        FileUtil fileUtil = FileFactory.getFileUtil(type);
        if (null == fileUtil) {
            return;
        }
        fileUtil.fileSet("", column, downloadPath);

        if (Locale.SIMPLIFIED_CHINESE.equals(
                fetchRequest().getSession().getAttribute("WW_TRANS_I18N_LOCALE"))) {
            // The GBK charset applies only when the session locale attribute is exactly Simplified
            // Chinese; otherwise the default "UTF-8" stays.
            fileUtil.setStrChar("GBK");
        }

        User currentUser = (User) fetchRequest().getSession().getAttribute("currentUser");
        fileUtil.setStrUsrName(currentUser.getUserName());

        // Rebuilds listBundle from the properties file; selmod affects only listRoleSel here, not
        // which rows are exported.
        moduleList();
        fileUtil.writeFile(logToStr(listBundle));

        try {
            // Must finish before downloading, because downloadNameFile reads the finished file
            // from disk and then deletes it.
            fileUtil.closeFile();
        } catch (IOException e) {
            log.error("Export module list653110169305088");
        }

        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        String data = df.format(new Date());
        // The client sees "Components_" plus a yyyyMMddHHmmss timestamp and the extension.
        fileUtil.downloadNameFile(getResponse(), "Components_" + data);
    }

    /**
     * 模块对象转换成字符串
     * @param lstLog 模块信息
     * @return 返回页面模块信息
     */
    public List<List<String>> logToStr(List<SyslogOptType> lstLog) {
        // Produces one row per entry in list order, with the localized name first.
        List<List<String>> lstStr = new ArrayList<List<String>>();

        for (SyslogOptType oBundle : lstLog) {
            List<String> tempLst = new ArrayList<String>();
            tempLst.add(getText("lego.dic.module." + oBundle.getName()));
            // Each row has six cells matching the header built in moduleExport; start-up time,
            // IP address and version are left empty.
            if (oBundle.getStatus() == 1) {
                tempLst.add(getText("lego.lab.com.startup"));
            } else {
                tempLst.add(getText("lego.lab.com.stop"));
            }
            tempLst.add("");
            tempLst.add("");
            tempLst.add("");
            tempLst.add(getText("lego.dic.module.desc." + oBundle.getName()));

            lstStr.add(tempLst);
        }
        return lstStr;
    }

    public List<SyslogOptType> getListBundle() {
        return listBundle;
    }

    public void setListBundle(List<SyslogOptType> listBundle) {
        this.listBundle = listBundle;
    }

    public String getListRoleSel() {
        return listRoleSel;
    }

    public void setListRoleSel(String listRoleSel) {
        this.listRoleSel = listRoleSel;
    }

    public String getSelmod() {
        return selmod;
    }

    public void setSelmod(String selmod) {
        this.selmod = selmod;
    }

    public String getModName() {
        return modName;
    }

    public void setModName(String modName) {
        this.modName = modName;
    }

    public String getOptType() {
        return optType;
    }

    public void setOptType(String optType) {
        this.optType = optType;
    }

}
