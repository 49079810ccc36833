package com.security.ireport.engine;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.definition.IReport;
import com.security.ireport.model.vo.ReportPlugVO;
import com.security.ireport.service.impl.ReportLoader;
import com.security.ireport.util.IReportConfCheckUtil;
import com.security.ireport.util.IReportConfigUtil;
import com.security.ireport.util.IReportMgrUtil;
import com.security.ireport.util.IReportUtil;
import com.security.ireport.util.LocaleUtil;
import com.security.ireport.util.ProductFaceUtil;
import com.security.logserver.module.condition.cfg.ConditionParser;
import com.security.logserver.module.condition.util.ElogConditionException;

import java.io.File;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 功能描述: 插件管理器，管理插件的初始化 <br/>
 */
public final class PluginManager
{

    /**
     * 日志对象
     */
    private static final transient Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * 插件列表
     */
    private static ConcurrentHashMap<String, IReport> pluginList = new ConcurrentHashMap<String, IReport>();

    /**
     * 对象单元
     */
    private static PluginManager pluginMgr = new PluginManager();

    /**
     * 版本号，全局变量，会话可反复调用，保持初始值
     */
    private static String productVersion = null;

    /**
     * 功能描述:构造函数 private <br/>
     * 异常 <br/>
     */
    private PluginManager()
    {
        // Runs once when the static instance is created, so every plugin is loaded during class
        // initialization, before getInstance can return.
        long s = System.currentTimeMillis();
        LOGGER.debug("Begin init all plugins...");
        initAllPluginList();
        LOGGER.debug("End init all plugins OK with:" + (System.currentTimeMillis() - s) + " ms!");
    }

    /**
     * 功能描述: 得到插件管理器的实例 <br/>
     * 
     * @return [参数说明] 返回值说明
     */
    public static PluginManager getInstance()
    {
        // Eager singleton: the instance is built at class load and never rebuilt, so plugins added
        // to disk later appear only through updateToPluginList.
        return pluginMgr;

    }

    /**
     * 功能描述: 得到所有的插件模板信息 <br/>
     * 
     * @return ConcurrentHashMap<String,IReport> [参数说明] 返回值说明
     */
    public ConcurrentHashMap<String, IReport> getReportPluginList()
    {
        // Returns the live shared map, not a copy; callers that modify it change the plugin set
        // for every user.
        return pluginList;
    }

    /**
     * 功能描述: 根据插件Id得到该插件模板信息 <br/>
     * 
     * @param reportId 插件Id
     * @return IReport [参数说明] 返回值说明
     */
    public IReport getReportPlugin(String reportId)
    {
        // Matching ignores case, so the scan is linear; if two keys differ only in case, whichever
        // the map yields first wins. A null reportId matches nothing and returns null.
        IReport tmpReport = null;
        for (Map.Entry<String, IReport> rptEntry : pluginList.entrySet())
        {
            String rptId = rptEntry.getKey();
            if (rptId.equalsIgnoreCase(reportId))
            {
                tmpReport = rptEntry.getValue();
                break;
            }
        }
        return tmpReport;
    }

    /**
     * 功能描述: add a plugin to plugin list <br/>
     * 
     * @param iReport [参数说明]
     * @return boolean true:add ok false : add failed
     */
    public boolean updateToPluginList(IReport iReport)
    {
        // Fails only when iReport is null or the put throws. A null iReport reaches getId in the
        // error branch and throws NullPointerException there.
        boolean ret = true;

        if (!appendToPluginList(iReport))
        {
            String pluginId = iReport.getId();
            LOGGER.error("Append plugin id:" + pluginId + " to list failed!");
            ret = false;
        }

        return ret;
    }

    /**
     * 功能描述: delete a plugin from plugin list <br/>
     * 
     * @return boolean [参数说明] 返回值说明
     */
    public boolean deleteReportPlugin(String reportId)
    {
        // The ids are compared ignoring case, and the first match is the only one processed. An id
        // with no match returns true without changing anything.
        boolean returnValue = true;
        for (Map.Entry<String, IReport> rptEntry : pluginList.entrySet())
        {
            String rptId = rptEntry.getKey();
            IReport myReport = rptEntry.getValue();
            if (!rptId.equalsIgnoreCase(reportId))
            {
                continue;
            }

            // Locale strings are removed for the current user's locale only, before the menu
            // deletions. If a later step fails, those strings are already gone.
            Locale locale = LocaleUtil.getCurrentUserLocale();
            LocaleUtil.removeReportRroperty(reportId, locale);

            // delete from service menu
            if (!deleteFromServiceMenu(myReport))
            {
                LOGGER.error("del plugin id:" + reportId + "from service menu failed!");
                return false;
            }

            // delte from local menu
            if (!deleteFromLocalMenu(reportId))
            {
                LOGGER.error("del plugin id:" + reportId + "from local menu failed!");
                return false;
            }

            // delete from plugin list
            if (deleteFromPluginList(reportId))
            {
                LOGGER.error("del plugin id:" + reportId + "from list failed!");
                return false;
            }

            break;
        }
        return returnValue;
    }

    /**
     * 功能描述: 初始化所有的模板插件信息 <br/>
     * 在这个方法里，遍历模板插件地址，把每个子模板插件的信息放到插件列表里 异常 <br/>
     */
    private void initAllPluginList()
    {

        // 清空插件列表
        pluginList.clear();
        // Each immediate child of this directory is treated as a candidate plugin whose name is
        // its id.
        String filePath = IReportUtil.getRealPath()
                + "/iReport/iReportBiz/reportPlugins/";

        try
        {

            File pluginDir = new File(filePath);
            String[] pluginDirs = pluginDir.list();

            // 遍历插件
            if ((null != pluginDirs) && (pluginDirs.length > 0))
            {

                String pluginId = "";
                for (int i = 0; i < pluginDirs.length; i++)
                {
                    pluginId = pluginDirs[i];
                    // 检查插件合法性
                    if (checkPluginBaseInfo(filePath, pluginId))
                    {
                        // parse() runs again for every valid plugin. An ElogConditionException
                        // aborts the whole loop, so plugins after the failing one are not loaded.
                        Object object = ConditionParser.getInstance().parse().getConditionGroupMap().get(pluginId);
                        if (null == object)
                        {
                            LOGGER.error("object is null, pluginId:" + pluginId);
                        }
                        Map<String, String> map = ConditionParser.getInstance()
                                .getConditionGroupInfoMap().get(pluginId);
                        if (null == map)
                        {

                            LOGGER.error("map is null, pluginId:" + pluginId);
                        }
                    }

                }
            }
            else
            {
                LOGGER.error("Have not plugins at" + pluginDir.getName());
            }
        }
        catch (ElogConditionException e)
        {
            LOGGER.error("Load plugin failed ElogConditionException");
        }
    }

    /**
     * 功能描述: 得到版本号 <br/>
     * 
     * @return [参数说明] 返回值说明
     */
    public static String getProductVersion()
    {
        // Lazy and unsynchronized: concurrent first calls may each read the config, and all store
        // the same value. A null config result is read again on every call.
        if (null == productVersion)
        {
            productVersion = IReportConfigUtil.getInstance().getConfig("productVersion");
        }
        return productVersion;
    }

    /**
     * 功能描述: 初始化一个插件时，进行检查 <br/>
     * 
     * @param filePath :模板插件的路径地址
     * @param pluginId :模板插件的ID
     * @return boolean [参数说明] 返回值说明
     */
    private boolean checkPluginBaseInfo(String filePath, String pluginId)
    {
        String ret = "";
        boolean isChecked = false;
        File newDir = null;
        IReport tmpReport = null;

        // 判断是否是一个目录
        String pluginPath = filePath + pluginId;
        newDir = new File(pluginPath);
        // Plain files in the plugin directory are rejected, so only folders count as plugins.
        if (!newDir.isDirectory())
        {
            LOGGER.error("Plugin id:" + pluginId + " can not be exist as file!");
            return isChecked;
        }

        // 判断插件文件夹命名,以字母打头，插件名称长度[0-9][a-Z]-_，长度小于等于50，用正则验证
        if ((pluginId.length() > 50)
                || !IReportUtil.isStrValid("^[a-zA-Z][a-zA-Z0-9-_.]*$", pluginId))
        {
            LOGGER.error("Plugin id:" + pluginId + " name not be correctly!");
            return isChecked;
        }

        // 验证目录下的重要属性文件的合法性
        tmpReport = IReportParse.getInstance().getPlugin(pluginId);
        if (null == tmpReport)
        {
            LOGGER.error("Create plugin object failed!");
            return isChecked;
        }

        // parse Real-time and analysis query
        String productName = IReportConfigUtil.getInstance().getConfig("report.productName");
        // The query file is parsed only when the product name is not ATIC, ignoring case. If the
        // config value is null, this call throws NullPointerException.
        if (!productName.equalsIgnoreCase("ATIC")
                && !IReportMgrUtil.parseQueryFile(pluginPath))
        {
            LOGGER.error("Parse Plugin id:" + pluginId + " parameter.xml failed!");
            return isChecked;
        }

        // 内存中加入该插件
        if (!appendToPluginList(tmpReport))
        {
            ret = "Add plugin id:" + pluginId + " to list failed!";
            LOGGER.info(ret);
            return isChecked;
        }

        // ret is non-empty only on the failed-append path, which has already returned, so this
        // check never triggers.
        if (!IReportConfCheckUtil.isStringEmpty(ret))
        {
            LOGGER.error(ret);
            return isChecked;
        }

        isChecked = true;
        return isChecked;
    }

    /**
     * 功能描述: add the plugin to local menu <br/>
     * 
     * @param iReport [参数说明]
     * @return boolean true : add ok false : add failed
     */
    public boolean updateToLocalMenu(IReport iReport)
    {
        boolean result = false;
        // 本地缓存加入新插件
        if (ReportLoader.getInstance().addReport(IReportConfigUtil.ireportToVO(iReport)))
        {
            result = true;
        }
        return result;
    }

    /**
     * 功能描述: append the iReport to the list <br/>
     * 
     * @param iReport -- iReport object
     * @return boolean true : append ok false : append failed
     */
    private boolean appendToPluginList(IReport iReport)
    {
        boolean ret = false;
        if (null == iReport)
        {
            return ret;
        }

        try
        {
            String reportId = iReport.getId();
            // A plugin with an existing id replaces the old entry. A null id makes
            // ConcurrentHashMap throw, which is caught and reported as false.
            pluginList.put(reportId, iReport);
            ret = true;
        }
        catch (Exception e)
        {
            LOGGER.error("Append plugin to list fail:" + e.getMessage());
            return false;
        }
        return ret;
    }

    /**
     * 功能描述: 获取模板是否显示在菜单中（true是，false不显示） <br/>
     * 
     * @param myReport
     * @return [参数说明] 返回值说明
     */
    private boolean getShowMenuValue(IReport myReport)
    {
        // Equivalent to returning myReport.isShowMenu().
        boolean ret = true;
        boolean showInMenu = myReport.isShowMenu();
        if (!showInMenu)
        {
            ret = false;
        }
        return ret;
    }

    /**
     * 功能描述: delete plugin from local menu by reportId <br/>
     * 
     * @param reportId [参数说明]
     * @return boolean true : delete ok false : delete failed
     */
    private boolean deleteFromLocalMenu(String reportId)
    {
        // Any exception from ReportLoader is logged and reported as false, which stops the
        // deletion in deleteReportPlugin.
        boolean ret = false;
        try
        {

            // 缓存中的模板插件都从缓存中移除
            if (ReportLoader.getInstance().delReport(reportId))
            {
                ret = true;
            }

        }
        catch (Exception e)
        {
            LOGGER.error("del from locale menu fail:" + e.getMessage());
            return false;
        }
        return ret;
    }

    /**
     * 功能描述: delete the report from service menu <br/>
     * 
     * @param iReport : iReport obj
     * @return boolean true : delete ok false : delete failed
     */
    private boolean deleteFromServiceMenu(IReport iReport)
    {

        // Plugins not shown in the menu were never on the service panel, so they count as deleted
        // without calling delReportMenu.
        boolean ret = true;
        String id = iReport.getId();

        try
        {
            // 从服务面板删除
            if (getShowMenuValue(iReport))
            {
                ReportPlugVO rptVO = IReportConfigUtil.ireportToVO(iReport);
                if (!ProductFaceUtil.getInstance().delReportMenu(rptVO))
                {
                    ret = false;
                }
            }

        }
        catch (Exception e)
        {
            LOGGER.error("Add plugin id:" + id + " to service menu failed! "
                    + e.getMessage());
            return false;
        }

        return ret;
    }

    /**
     * 功能描述: delete the report from plugin list by reportId <br/>
     * 
     * @param reportId : report id
     * @return boolean always false
     */
    private boolean deleteFromPluginList(String reportId)
    {

        // The result stays false whether or not the id was present, because the return value is
        // never updated after the removal.
        boolean ret = false;
        try
        {
            // Uses the exact id, unlike the case-insensitive lookup that found it. A key differing
            // in case from the caller's id is left in place.
            pluginList.remove(reportId);

        }
        catch (Exception e)
        {
            LOGGER.error("del from plugin list fail:" + e.getMessage());
            return false;
        }
        return ret;
    }
}
