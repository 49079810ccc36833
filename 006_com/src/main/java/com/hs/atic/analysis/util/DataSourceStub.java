/*
 * Builds the key/value lists that fill drop-down lists and checkboxes on analysis and report
 * pages, where each Pair carries a key string sent back by the page and a display text. Device
 * lists are read from the firewall service, mostly for the user stored as "currentUser" in the
 * HTTP session reached through the XWork ActionContext. They are then cut down to devices whose MO
 * id appears in the collector's access list and turned into keys such as moId_0 for clean, moId_1
 * for detect and moId_1_2 for cluster or NFA devices. All other methods return fixed lists whose
 * labels mostly come from AticUtil.getText resource keys. Each call builds a new list, and only
 * the static logger is shared between calls.
 */
package com.hs.atic.analysis.util;

import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.device.model.AticDevice;
import com.opensymphony.xwork2.ActionContext;
import com.security.logserver.module.condition.load.IApplicationContextAware;
import com.security.logserver.module.condition.util.Pair;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.context.ApplicationContext;

/**
 * 填充下拉列表和复选框的数据
 */
public class DataSourceStub implements IApplicationContextAware
{
    /**
     * Shared by all instances; used only in the catch blocks, which log and then rethrow so that
     * callers still see the failure.
     */
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    
    /**
     * The context is ignored; services are reached through the static ReportBisUtil getters
     * instead.
     */
    @Override
    public void setApplicationContext(ApplicationContext applicationContext)
    {
        // empty
    }
    
    /**
     * getDDosDeviceList
     */
    public List<Pair<String, String>> getDDosDeviceList()
    {
        // Copies getDeviceList4Report(true) into a new list, so the result has the same entries as
        // getDeviceListWithout12000: devices with an AntiDDoS12 model prefix are removed.
        List<Pair<String, String>> listDev = new ArrayList<Pair<String, String>>();
        List<Pair<String, String>> singleDeviceList = getDeviceList4Report(true);
        listDev.addAll(singleDeviceList);
        return listDev;
    }
    
    /**
     * getDeviceList4Report attack log
     */
    public List<Pair<String, String>> getDeviceList()
    {
        // Delegates to getDeviceList4AttackLog, which calls getDeviceList4Report(false), so
        // devices with the AntiDDoS12 model prefix are kept here.
        return getDeviceList4AttackLog();
    }
    
    /**
     * getDeviceListWithout12000
     * 
     * @return List<Pair<String, String>>
     */
    public List<Pair<String, String>> getDeviceListWithout12000()
    {
        // Passing true makes getDeviceList4Report drop devices whose model starts with
        // "AntiDDoS12" before the access filter runs.
        return getDeviceList4Report(true);
    }
    
    /**
     * getDeviceListAndNFA
     * 
     * @return List<Pair<String, String>>
     */
    public List<Pair<String, String>> getDeviceListAndNFA()
    {
        // Regular device entries come first and NFA entries are appended after them; no duplicate
        // keys are removed. Either call may throw LegoCheckedException, and nothing is returned if
        // it does.
        List<Pair<String, String>> listDev = new ArrayList<Pair<String, String>>();
        listDev.addAll(getDeviceList());
        listDev.addAll(getNFADeviceList());
        return listDev;
    }
    
    /**
     * 获取虚设备 (只获取检测)
     */
    private List<Pair<String, String>> getNFADeviceList()
    {
        // Fetches the cluster and NFA devices for the session user and keeps only those in the
        // access list. Each one becomes a single detect entry with key moId_1_2, so these keys
        // differ from the moId_1 keys built by processSingelDevice. LegoCheckedException is
        // rethrown as is; any other exception is wrapped.
        List<Pair<String, String>> listDev = new ArrayList<Pair<String, String>>();
        try
        {
            // Reads the servlet request stored in the XWork ActionContext under the dispatcher
            // key. A missing context, request or session user fails with a runtime exception here,
            // and the generic catch below turns it into LegoCheckedException 570507.
            HttpServletRequest request = (HttpServletRequest) ActionContext.getContext()
                    .get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
            User currentUser = (User) request.getSession().getAttribute("currentUser");
            // getClusterAndNfa is called with the user id, so the set of devices returned depends
            // on the logged-in user.
            List<AticDevice> lstFireWall = ReportBisUtil.getIFirewallService().getClusterAndNfa(
                    currentUser.getUserID());
            // The access id list is fetched before the empty check, so this service call happens
            // even when no firewall is returned.
            List<Long> accessDevIds = ReportBisUtil.getICollectorDeviceService().getAllDeviceAccess();
            
            // 如果查询不到数据，则返回空列表
            if (null == lstFireWall || lstFireWall.isEmpty())
            {
                return listDev;
            }
            // 只显示接入态的防火墙;防火墙接入态是有效的接入方式
            processAccessFireWall4Security(lstFireWall, accessDevIds);
            // The access filter can remove every device, so the list is checked for emptiness a
            // second time.
            if (lstFireWall.isEmpty())
            {
                return listDev;
            }
            // 构造下拉列表和复选框列表显示内容(key:_1_2(检测)，value:检测)
            for (int i = 0; i < lstFireWall.size(); i++)
            {
                Pair<String, String> pair = new Pair<String, String>();
                // Key format example: a device with MO id 101 gives "101_1_2". The value is its
                // name followed by the localized detect text.
                String key = lstFireWall.get(i).getMoId() + "_" + 1 + "_" + "2";
                
                // 防火墙检测
                String devType = AticUtil.getText("atic.analysis.common.detect");
                pair.setKey(key);
                pair.setValue(lstFireWall.get(i).getName() + devType);
                listDev.add(pair);
            }
            return listDev;
        }
        catch (LegoCheckedException legoException)
        {
            // The error code is logged together with the message, and the same exception object is
            // rethrown, so its code reaches the caller unchanged.
            logger.error("getNFADeviceList LegoCheckedException error:" + legoException.getErrorCode() + " "
                    + legoException.getMessage());
            throw legoException;
        }
        catch (Exception e)
        {
            logger.error("getNFADeviceList unknow error!" + e.getMessage());
            // Any other failure, including NullPointerException from a missing context or user, is
            // logged by message only and rethrown as LegoCheckedException 570507 with the original
            // as its cause.
            throw new LegoCheckedException(570507L, e);
        }
    }
    
    /**
     * Unlike the other device methods, this returns AticDevice objects rather than Pairs. It uses
     * the no-argument getAntiDDoSDevice, so no session user is read. Devices are filtered by the
     * access list, and only those whose getDdosType is 0 or 2 are kept. It has no try/catch, so
     * service exceptions pass straight to the caller.
     */
    public List<AticDevice> getCleanDeviceList()
    {
        List<AticDevice> listDev = new ArrayList<>();
        List<AticDevice> lstFireWall = ReportBisUtil.getIFirewallService().getAntiDDoSDevice();
        // Fetched before the null check, as in the other device methods.
        List<Long> accessDevIds = ReportBisUtil.getICollectorDeviceService().getAllDeviceAccess();
        // 如果查询不到数据，则返回空列表
        if (null == lstFireWall || lstFireWall.isEmpty())
        {
            return listDev;
        }
        // 只显示接入态的防火墙;防火墙接入态是有效的接入方式
        processAccessFireWall4Security(lstFireWall, accessDevIds);
        if (lstFireWall.isEmpty())
        {
            return listDev;
        }
        // The size is read once; the loop only reads from lstFireWall and adds to listDev, so the
        // size cannot change while it runs.
        int fireWallSize = lstFireWall.size();
        for (int i = 0; i < fireWallSize; i++)
        {
            int deviceType = lstFireWall.get(i).getDdosType();
            // Types 0 and 2 are the ones given the clean label in processSingelDevice and
            // processCleanDevice; type 1 and any other value are left out.
            if (0 == deviceType || 2 == deviceType)
            {
                listDev.add(lstFireWall.get(i));
            }
        }
        return listDev;
    }
    
    /**
     * 获取虚设备 (既有检测也有清洗)
     */
    public List<Pair<String, String>> getDeviceList4AttackLogAndNfa()
    {
        // attack log
        List<Pair<String, String>> listDev = getDeviceList4AttackLog();
        // nfa
        List<Pair<String, String>> nfaList = getNFADeviceList();
        // The attack-log list is a new ArrayList built inside getDeviceList4Report, so appending
        // to it here changes no shared state.
        listDev.addAll(nfaList);
        return listDev;
    }
    
    /**
     * 获取虚设备 attack log
     */
    public List<Pair<String, String>> getDeviceList4AttackLog()
    {
        // false keeps AntiDDoS12 models; the list includes both clean and detect entries.
        return getDeviceList4Report(false);
    }
    
    /**
     * Reads the session user, gets that user's anti-DDoS devices, optionally drops AntiDDoS12
     * models, keeps only accessed devices and maps them to Pairs through processSingelDevice. Only
     * LegoCheckedException is caught. Other runtime exceptions, such as a missing session user,
     * propagate unwrapped, unlike in getNFADeviceList and getDeviceList4SlotFlow.
     */
    private List<Pair<String, String>> getDeviceList4Report(boolean needRemove12000)
    {
        List<Pair<String, String>> listDev = new ArrayList<Pair<String, String>>();
        try
        {
            HttpServletRequest request = (HttpServletRequest) ActionContext.getContext()
                    .get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
            User currentUser = (User) request.getSession().getAttribute("currentUser");
            List<AticDevice> lstFireWall = ReportBisUtil.getIFirewallService().getAntiDDoSDevice(
                    currentUser.getUserID());
            // Fetched even when needRemove12000 or an empty device list will make it unused.
            List<Long> accessDevIds = ReportBisUtil.getICollectorDeviceService().getAllDeviceAccess();
            
            // 如果查询不到数据，则返回空列表
            if (null == lstFireWall || lstFireWall.isEmpty())
            {
                return listDev;
            }
            // 不需要12000则删除列表中的12000设备
            if (needRemove12000)
            {
                // The model removal runs before the access filter. Either order gives the same
                // final list, because both steps only remove entries.
                removeAntiDDoS12000(lstFireWall);
            }
            // 只显示接入态的防火墙;防火墙接入态是有效的接入方式
            processAccessFireWall4Security(lstFireWall, accessDevIds);
            if (lstFireWall.isEmpty())
            {
                return listDev;
            }
            // 构造下拉列表和复选框列表显示内容(key:_0(清洗)或者_1(检测)，value:清洗、检测)
            // 是单清洗/单检测设备单独处理
            processSingelDevice(lstFireWall, listDev);
            return listDev;
        }
        catch (LegoCheckedException legoException)
        {
            // Only the error code is logged, not the message, and the exception is rethrown
            // unchanged.
            logger.error("getDeviceList4AttackLog LegoCheckedException error:" + legoException.getErrorCode());
            throw legoException;
        }
        
    }
    
    private void removeAntiDDoS12000(List<AticDevice> lstFireWall)
    {
        // Example: a model "AntiDDoS12004" is removed while "AntiDDoS8030" stays. Each device must
        // have a non-null model, or removeIf throws NullPointerException.
        lstFireWall.removeIf(aticDevice -> aticDevice.getDeviceModel().startsWith("AntiDDoS12"));
    }
    
    /**
     * Removes, in place, every device whose MO id is not equal under Long.equals to an entry of
     * accessDevIds. The loop runs backwards so that remove(i) only shifts elements already
     * visited. Example: MO ids [5, 7, 9] with access ids [7] remove 9, keep 7, then remove 5,
     * leaving [7]. An empty access list removes every device. The cost is devices times access
     * ids.
     */
    private void processAccessFireWall4Security(List<AticDevice> lstFireWall, List<Long> accessDevIds)
    {
        for (int i = lstFireWall.size() - 1; i >= 0; i--)
        {
            AticDevice securityNE = lstFireWall.get(i);
            boolean isContain = false;
            for (Long devId : accessDevIds)
            {
                if (devId.equals(securityNE.getMoId()))
                {
                    isContain = true;
                    // Stops at the first match; duplicate access ids have no effect.
                    break;
                }
            }
            if (!isContain)
            {
                lstFireWall.remove(i);
            }
        }
    }
    
    /**
     * Gets each device's type through ReportAnalysisUtil.getDeviceDdos. Type 0 gives one clean
     * entry (moId_0), type 1 one detect entry (moId_1), and type 2 two entries, detect first and
     * then clean. Any other type adds nothing. Example: MO id 42 with type 2 adds "42_1" and then
     * "42_0", with the device name followed by the detect and clean texts.
     */
    private void processSingelDevice(List<AticDevice> lstFireWall, List<Pair<String, String>> listDev)
    {
        for (int i = 0; i < lstFireWall.size(); i++)
        {
            // A new Pair is created for every device, but it is only added in the three matched
            // branches.
            Pair<String, String> pair = new Pair<String, String>();
            int deviceType = ReportAnalysisUtil.getDeviceDdos(lstFireWall.get(i));
            String name = "";
            if (0 == deviceType)
            {
                name = AticUtil.getText("atic.analysis.common.clean");
                pair.setKey(lstFireWall.get(i).getMoId() + "_" + 0);
                pair.setValue(lstFireWall.get(i).getName() + name);
                listDev.add(pair);
            }
            else if (1 == deviceType)
            {
                String key = lstFireWall.get(i).getMoId() + "_" + 1;
                pair.setKey(key);
                name = AticUtil.getText("atic.analysis.common.detect");
                pair.setValue(lstFireWall.get(i).getName() + name);
                listDev.add(pair);
            }
            else if (2 == deviceType)
            {
                name = AticUtil.getText("atic.analysis.common.detect");
                pair.setKey(lstFireWall.get(i).getMoId() + "_" + 1);
                pair.setValue(lstFireWall.get(i).getName() + name);
                listDev.add(pair);
                // A second Pair object is needed because the first one is already in listDev with
                // the detect key.
                Pair<String, String> pair1 = new Pair<String, String>();
                name = AticUtil.getText("atic.analysis.common.clean");
                pair1.setKey(lstFireWall.get(i).getMoId() + "_" + 0);
                pair1.setValue(lstFireWall.get(i).getName() + name);
                listDev.add(pair1);
            }
        }
    }
    
    /**
     * 获取下拉列表的数据列表，real-time slot flow分析使用
     */
    public List<Pair<String, String>> getDeviceList4SlotFlow()
    {
        // Unlike getDeviceList4Report, the user id comes from ReportAnalysisUtil.getCurrentUserId.
        // A null id returns an empty list instead of failing. AntiDDoS12 models are kept, and the
        // same access filter and 0/1/2 key mapping give clean and detect entries.
        // LegoCheckedException is rethrown as is, and any other exception is wrapped as 570507.
        List<Pair<String, String>> listDev = new ArrayList<Pair<String, String>>();
        try
        {
            Long currentLogUserId = ReportAnalysisUtil.getCurrentUserId();
            if (null == currentLogUserId)
            {
                return listDev;
            }
            List<AticDevice> lstFireWall = ReportBisUtil.getIFirewallService().getAntiDDoSDevice(
                    currentLogUserId.longValue());
            List<Long> accessDevIds = ReportBisUtil.getICollectorDeviceService().getAllDeviceAccess();
            
            // 如果查询不到数据，则返回空列表
            if (null == lstFireWall || lstFireWall.isEmpty())
            {
                return listDev;
            }
            // 只显示接入态的防火墙;防火墙接入态是有效的接入方式
            processAccessFireWall(lstFireWall, accessDevIds);
            if (lstFireWall.isEmpty())
            {
                return listDev;
            }
            // 构造下拉列表和复选框列表显示内容(key:_0(清洗)或者_1(检测)，value:清洗、检测)
            // 不是子设备，专门处理单清洗/单检测设备
            processNoSigDevice(lstFireWall, listDev);
            return listDev;
        }
        catch (LegoCheckedException legoException)
        {
            // The log text names getDeviceList4AttackLog here too, so log searches for that text
            // also match failures from this method.
            logger.error("getDeviceList4AttackLog LegoCheckedException error:" + legoException.getErrorCode());
            throw legoException;
        }
        catch (Exception e)
        {
            logger.error("getDeviceList4AttackLog unknow error!" + e.getMessage());
            throw new LegoCheckedException(570507L, e);
        }
    }
    
    /**
     * Same backwards, in-place removal by Long.equals on the MO id as
     * processAccessFireWall4Security and the inline loop in processDeviceData4Atic. A change to
     * the filter rule has to be made in all three places to keep the lists consistent.
     */
    private void processAccessFireWall(List<AticDevice> lstFireWall, List<Long> accessDevIds)
    {
        for (int i = lstFireWall.size() - 1; i >= 0; i--)
        {
            AticDevice firewall = lstFireWall.get(i);
            boolean isContain = false;
            for (Long devId : accessDevIds)
            {
                if (devId.equals(firewall.getMoId()))
                {
                    isContain = true;
                    break;
                }
            }
            if (!isContain)
            {
                lstFireWall.remove(i);
            }
        }
    }
    
    /**
     * Same mapping as processSingelDevice: type 0 gives moId_0 clean, type 1 gives moId_1 detect,
     * and type 2 gives detect then clean. Other types are skipped.
     */
    private void processNoSigDevice(List<AticDevice> lstFireWall, List<Pair<String, String>> listDev)
    {
        for (int i = 0; i < lstFireWall.size(); i++)
        {
            Pair<String, String> pair = new Pair<String, String>();
            int deviceType = ReportAnalysisUtil.getDeviceDdos(lstFireWall.get(i));
            String name = "";
            if (0 == deviceType)
            {
                name = AticUtil.getText("atic.analysis.common.clean");
                pair.setKey(lstFireWall.get(i).getMoId() + "_" + 0);
                pair.setValue(lstFireWall.get(i).getName() + name);
                listDev.add(pair);
            }
            else if (1 == deviceType)
            {
                name = AticUtil.getText("atic.analysis.common.detect");
                pair.setKey(lstFireWall.get(i).getMoId() + "_" + 1);
                pair.setValue(lstFireWall.get(i).getName() + name);
                listDev.add(pair);
            }
            else if (2 == deviceType)
            {
                name = AticUtil.getText("atic.analysis.common.detect");
                pair.setKey(lstFireWall.get(i).getMoId() + "_" + 1);
                pair.setValue(lstFireWall.get(i).getName() + name);
                listDev.add(pair);
                Pair<String, String> pair1 = new Pair<String, String>();
                name = AticUtil.getText("atic.analysis.common.clean");
                pair1.setKey(lstFireWall.get(i).getMoId() + "_" + 0);
                pair1.setValue(lstFireWall.get(i).getName() + name);
                listDev.add(pair1);
            }
        }
    }
    
    /**
     * 获取区域
     * 
     * @return List<Pair<String, String>>
     */
    public List<Pair<String, String>> getZoneList()
    {
        // The list always begins with the "All" option keyed "0", even when the zone service
        // returns nothing. It has no try/catch, so a missing context, user or admin flag throws to
        // the caller.
        List<Pair<String, String>> listZone = new ArrayList<Pair<String, String>>();
        Pair<String, String> pairAll = new Pair<String, String>();
        // 全部选项默认值为0
        pairAll.setKey("0");
        pairAll.setValue(AticUtil.getText("atic.analysis.common.all"));
        listZone.add(pairAll);
        
        HttpServletRequest request = (HttpServletRequest) ActionContext.getContext()
                .get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
        User currentUser = (User) request.getSession().getAttribute("currentUser");
        // The admin flag is a string; any case of "true", such as "TRUE", counts as admin, and
        // every other value counts as not admin.
        Boolean isAdmin = currentUser.getIsAdmin().equalsIgnoreCase("true");
        // The last argument 0 is passed to the zone service as the device type and is not changed
        // anywhere in this code.
        List<ZoneInfoForm> lstZone = ReportBisUtil.getZoneService().getDeployZoneInfoByDeviceType(
                currentUser.getUserID(),
                isAdmin,
                0);
        if (null == lstZone || lstZone.isEmpty())
        {
            return listZone;
        }
        
        for (int i = 0; i < lstZone.size(); i++)
        {
            Pair<String, String> pair = new Pair<String, String>();
            // The zone id is turned into text with toString, so a null id throws
            // NullPointerException here.
            pair.setKey(lstZone.get(i).getZoneId().toString());
            pair.setValue(lstZone.get(i).getZoneDesc());
            listZone.add(pair);
        }
        return listZone;
    }
    
    /**
     * 获取子业务
     * 
     * @return List<Pair<String, String>>
     */
    public List<Pair<String, String>> getBisList()
    {
        // Holds only the "All" option with key "0"; no sub-services are loaded.
        List<Pair<String, String>> listBis = new ArrayList<Pair<String, String>>();
        Pair<String, String> pairAll = new Pair<String, String>();
        // 全部选项默认值为0
        pairAll.setKey("0");
        pairAll.setValue(AticUtil.getText("atic.analysis.common.all"));
        listBis.add(pairAll);
        return listBis;
    }
    
    /**
     * 获取攻击统计类型
     * 
     * @return List<Pair<String, String>>
     */
    public List<Pair<String, String>> getCountTypeList()
    {
        // Display order is attack duration (key 1), dropped kbps (key 0), dropped pps (key 4). The
        // keys are not sequential, so consumers must use the key values, not the list positions.
        List<Pair<String, String>> listBis = new ArrayList<Pair<String, String>>();
        Pair<String, String> pair1 = new Pair<String, String>();
        pair1.setKey("1");
        pair1.setValue(AticUtil.getText("atic.analysis.report.tab.counttype.attackDuration"));
        listBis.add(pair1);
        Pair<String, String> pair = new Pair<String, String>();
        pair.setKey("0");
        pair.setValue(AticUtil.getText("atic.analysis.report.tab.counttype.dropMaxKbps"));
        listBis.add(pair);
        Pair<String, String> pair5 = new Pair<String, String>();
        pair5.setKey("4");
        pair5.setValue(AticUtil.getText("atic.analysis.report.tab.counttype.dropMaxPps"));
        listBis.add(pair5);
        return listBis;
    }
    
    /**
     * V1R1版本
     * 
     * @return List<Pair<String, String>>
     */
    public List<Pair<String, String>> getCountTypeListOfV1R1()
    {
        // Builds exactly the same three entries and keys as getCountTypeList.
        List<Pair<String, String>> listBis = new ArrayList<Pair<String, String>>();
        Pair<String, String> pair1 = new Pair<String, String>();
        pair1.setKey("1");
        pair1.setValue(AticUtil.getText("atic.analysis.report.tab.counttype.attackDuration"));
        listBis.add(pair1);
        Pair<String, String> pair = new Pair<String, String>();
        pair.setKey("0");
        pair.setValue(AticUtil.getText("atic.analysis.report.tab.counttype.dropMaxKbps"));
        listBis.add(pair);
        Pair<String, String> pair5 = new Pair<String, String>();
        pair5.setKey("4");
        pair5.setValue(AticUtil.getText("atic.analysis.report.tab.counttype.dropMaxPps"));
        listBis.add(pair5);
        return listBis;
    }
    

    /**
     * 统计维度：全球或者中国
     * 
     * @return List<Pair<String, String>>
     */
    public List<Pair<String, String>> getStatisticalDimensionList()
    {
        // Key 0 is the global dimension and key 1 the China dimension.
        List<Pair<String, String>> listBis = new ArrayList<Pair<String, String>>();
        Pair<String, String> pair1 = new Pair<String, String>();
        pair1.setKey("0");
        pair1.setValue(AticUtil.getText("atic.analysis.common.statisticalDimension.global"));
        listBis.add(pair1);
        Pair<String, String> pair2 = new Pair<String, String>();
        pair2.setKey("1");
        pair2.setValue(AticUtil.getText("atic.analysis.common.statisticalDimension.china"));
        listBis.add(pair2);
        return listBis;
    }
    
    /**
     * 初始化时候加载的ip地域名称
     * 
     * @return List<Pair<String, String>>
     */
    public List<Pair<String, String>> getIpLocInitList()
    {
        // Always a new empty list; the page gets no initial location options.
        return new ArrayList<Pair<String, String>>();
    }
    
    public List<Pair<String, String>> getBisListForCompare()
    {
        // Same single "All" entry keyed "0" as getBisList.
        List<Pair<String, String>> listBis = new ArrayList<Pair<String, String>>();
        Pair<String, String> pairAll = new Pair<String, String>();
        // 全部选项默认值为0
        pairAll.setKey("0");
        pairAll.setValue(AticUtil.getText("atic.analysis.common.all"));
        listBis.add(pairAll);
        return listBis;
    }
    
    /**
     * 获取app子业务
     * 
     * @return List<Pair<String, String>>
     */
    public List<Pair<String, String>> getBisListForApp()
    {
        // Uses negative keys -2 to -5 with fixed English protocol labels, which are not localized.
        List<Pair<String, String>> listBis = new ArrayList<Pair<String, String>>();
        Pair<String, String> pairHttp = new Pair<String, String>();
        pairHttp.setKey("-2");
        pairHttp.setValue("HTTP");
        listBis.add(pairHttp);
        Pair<String, String> pairHttps = new Pair<String, String>();
        pairHttps.setKey("-3");
        pairHttps.setValue("HTTPS");
        listBis.add(pairHttps);
        Pair<String, String> pairDns = new Pair<String, String>();
        pairDns.setKey("-4");
        pairDns.setValue("UDP_DNS");
        listBis.add(pairDns);
        Pair<String, String> pairSip = new Pair<String, String>();
        pairSip.setKey("-5");
        pairSip.setValue("SIP");
        listBis.add(pairSip);
        return listBis;
    }
    
    /**
     * 获取app流量类型
     * 
     * @return List<Pair<String, String>>
     */
    public List<Pair<String, String>> getFluxType()
    {
        // Always a new empty list.
        return new ArrayList<Pair<String, String>>();
    }
    
    /**
     * 获取流量统计的协议类型
     * 
     * @return List<Pair<String, String>>
     */
    public List<Pair<String, String>> getProtocol()
    {
        List<Pair<String, String>> listProtocol = new ArrayList<Pair<String, String>>();
        // arg and key are parallel arrays. The loop indexes key by arg's length, so both must keep
        // the same length and order: 0 all, 1 TCP, 2 UDP, 3 ICMP, 4 other.
        String[] arg =
        { AticUtil.getText("atic.analysis.common.all"), AticUtil.getText("atic.analysis.common.protocol.tcp"),
                AticUtil.getText("atic.analysis.common.protocol.udp"),
                AticUtil.getText("atic.analysis.common.protocol.icmp"),
                AticUtil.getText("atic.analysis.common.protocol.other") };
        String[] key =
        { "0", "1", "2", "3", "4" };
        for (int i = 0; i < arg.length; i++)
        {
            Pair<String, String> pair = new Pair<String, String>();
            pair.setKey(key[i]);
            pair.setValue(arg[i]);
            listProtocol.add(pair);
        }
        return listProtocol;
        
    }
    
    /**
     * 流量对比协议类型，协议带色块
     * 
     * @return List<Pair<String, String>>
     */
    public List<Pair<String, String>> getFlowCompareProtocol()
    {
        // The colored protocol list is built entirely by ReportAnalysisUtil.
        return ReportAnalysisUtil.getDefaultProtocolList();
    }
    
    /**
     * 单位选择
     * 
     * @return List<Pair<String, String>>
     */
    public List<Pair<String, String>> getUnit()
    {
        List<Pair<String, String>> listUnit = new ArrayList<Pair<String, String>>();
        // pps is listed first with key 1 and kbps second with key 0, so the key does not match the
        // position.
        String[] arg =
        { AticUtil.getText("atic.analysis.common.unit.pps"), AticUtil.getText("atic.analysis.common.unit.kbps") };
        String[] key =
        { "1", "0" };
        for (int i = 0; i < arg.length; i++)
        {
            Pair<String, String> pair = new Pair<String, String>();
            pair.setKey(key[i]);
            pair.setValue(arg[i]);
            listUnit.add(pair);
        }
        return listUnit;
    }

    /**
     * Labels are literal "pps" and "qps"; keys 1 and 2 are built with String.valueOf and give "1"
     * and "2".
     */
    public List<Pair<String, String>> getUnit4Http()
    {
        List<Pair<String, String>> listUnit = new ArrayList<Pair<String, String>>();
        String[] arg =
        { "pps","qps" };
        String[] key =
        { String.valueOf(1),  String.valueOf(2)};
        for (int i = 0; i < arg.length; i++)
        {
            Pair<String, String> pair = new Pair<String, String>();
            pair.setKey(key[i]);
            pair.setValue(arg[i]);
            listUnit.add(pair);
        }
        return listUnit;
    }
    /**
     * 单位选择
     * 
     * @return List<Pair<String, String>>
     */
    public List<Pair<String, String>> getUnit4AppFlow()
    {
        List<Pair<String, String>> listUnit = new ArrayList<Pair<String, String>>();
        // Joins the two unit schemes: pps 1 and kbps 0 as in getUnit, and qps 2 as in
        // getUnit4Http.
        String[] arg =
        { AticUtil.getText("atic.analysis.common.unit.pps"), AticUtil.getText("atic.analysis.common.unit.kbps"), "qps"};
        String[] key =
        { "1", "0", "2" };
        for (int i = 0; i < arg.length; i++)
        {
            Pair<String, String> pair = new Pair<String, String>();
            pair.setKey(key[i]);
            pair.setValue(arg[i]);
            listUnit.add(pair);
        }
        return listUnit;
    }
    
    /** top流量选择 */
    public List<Pair<String, String>> getTopNFluxType()
    {
        // Two options: inbound traffic with key 1 and attack traffic with key 2.
        List<Pair<String, String>> listFluxType = new ArrayList<Pair<String, String>>();
        String[] arg = new String[2];
        String[] key = new String[2];
        
        arg[0] = AticUtil.getText("atic.analysis.common.flux.in");
        arg[1] = AticUtil.getText("atic.analysis.common.flux.attack");
        key[0] = "1";
        key[1] = "2";
        for (int i = 0; i < arg.length; i++)
        {
            Pair<String, String> pair = new Pair<String, String>();
            pair.setKey(key[i]);
            pair.setValue(arg[i]);
            listFluxType.add(pair);
        }
        return listFluxType;
    }
    
    /**
     * @return List<Pair<String, String>>
     */
    public List<Pair<String, String>> getFlowTopnType()
    {
        // Builds the full device list, including both service queries, only to look at its first
        // entry. If that key contains "_1", meaning a detect entry such as "42_1" or an NFA entry
        // such as "101_1_2", only inbound (key 1) is offered. Otherwise inbound 1, attack 2 and
        // outbound 3 are returned. An empty device list gives all three, and a device-list failure
        // throws out of this method.
        List<Pair<String, String>> listDev = new ArrayList<Pair<String, String>>();
        listDev.addAll(getDeviceList());
        listDev.addAll(getNFADeviceList());
        
        // 第一个设备为检测设备时，只返回入流量
        if (!listDev.isEmpty())
        {
            Pair<String, String> firstPair = listDev.get(0);
            // The MO id before the first underscore is numeric, so a clean key such as "42_0"
            // never contains "_1".
            if (firstPair.getKey().contains("_1"))
            {
                List<Pair<String, String>> listFluxType = new ArrayList<Pair<String, String>>();
                String[] arg = new String[1];
                String[] key = new String[1];
                
                arg[0] = AticUtil.getText("atic.analysis.common.flux.in");
                key[0] = "1";
                for (int i = 0; i < arg.length; i++)
                {
                    Pair<String, String> pair = new Pair<String, String>();
                    pair.setKey(key[i]);
                    pair.setValue(arg[i]);
                    listFluxType.add(pair);
                }
                return listFluxType;
            }
        }
        
        List<Pair<String, String>> listFluxType = new ArrayList<Pair<String, String>>();
        String[] arg = new String[3];
        String[] key = new String[3];
        
        arg[0] = AticUtil.getText("atic.analysis.common.flux.in");
        arg[1] = AticUtil.getText("atic.analysis.common.flux.attack");
        arg[2] = AticUtil.getText("atic.analysis.common.flux.out");
        key[0] = "1";
        key[1] = "2";
        key[2] = "3";
        for (int i = 0; i < arg.length; i++)
        {
            Pair<String, String> pair = new Pair<String, String>();
            pair.setKey(key[i]);
            pair.setValue(arg[i]);
            listFluxType.add(pair);
        }
        return listFluxType;
    }
    
    /** 获取峰值或者平均值 */
    public List<Pair<String, String>> getMaxOrAvgFlux()
    {
        // Despite the method name, only the peak option (key 1) is returned; no average entry is
        // built.
        List<Pair<String, String>> listMaxOrAvgFlux = new ArrayList<Pair<String, String>>();
        String[] arg = null;
        String[] key = new String[1];
        
        key[0] = "1";
        arg = new String[1];
        arg[0] = AticUtil.getText("atic.analysis.common.flux.max");
        for (int i = 0; i < arg.length; i++)
        {
            Pair<String, String> pair = new Pair<String, String>();
            pair.setKey(key[i]);
            pair.setValue(arg[i]);
            listMaxOrAvgFlux.add(pair);
        }
        return listMaxOrAvgFlux;
    }
    

    /** 获取峰值和平均值 */
    public List<Pair<String, String>> getMaxAndAvgFlux()
    {
        // Peak has key 1 and average key 2; getAvgOrMaxOfConn reuses key 2 for average.
        List<Pair<String, String>> listMaxOrAvgFlux = new ArrayList<Pair<String, String>>();
        String[] arg = new String[2];
        String[] key = new String[2];
        
        key[0] = "1";
        key[1] = "2";
        arg[0] = AticUtil.getText("atic.analysis.common.flux.max");
        arg[1] = AticUtil.getText("atic.analysis.common.flux.avg");
        for (int i = 0; i < arg.length; i++)
        {
            Pair<String, String> pair = new Pair<String, String>();
            pair.setKey(key[i]);
            pair.setValue(arg[i]);
            listMaxOrAvgFlux.add(pair);
        }
        return listMaxOrAvgFlux;
    }
    
    public List<Pair<String, String>> getDnsRequestType()
    {
        // Key 0 is by domain and key 1 is by IP.
        List<Pair<String, String>> listDnsReqType = new ArrayList<Pair<String, String>>();
        String[] arg = null;
        String[] key = new String[2];
        
        key[0] = "0";
        key[1] = "1";
        arg = new String[2];
        arg[0] = AticUtil.getText("atic.analysis.dns.topn.request.domain");
        arg[1] = AticUtil.getText("atic.analysis.dns.topn.request.ip");
        for (int i = 0; i < arg.length; i++)
        {
            Pair<String, String> pair = new Pair<String, String>();
            pair.setKey(key[i]);
            pair.setValue(arg[i]);
            listDnsReqType.add(pair);
        }
        return listDnsReqType;
    }
    
    public List<Pair<String, String>> getDnsTopNStatType()
    {
        // Average is listed first with key 1, and current second with key 0.
        List<Pair<String, String>> listDnsStatType = new ArrayList<Pair<String, String>>();
        String[] arg = null;
        String[] key = new String[2];
        
        key[0] = "1";
        key[1] = "0";
        arg = new String[2];
        arg[0] = AticUtil.getText("atic.analysis.dns.topn.stattype.average");
        arg[1] = AticUtil.getText("atic.analysis.dns.topn.stattype.current");
        for (int i = 0; i < arg.length; i++)
        {
            Pair<String, String> pair = new Pair<String, String>();
            pair.setKey(key[i]);
            pair.setValue(arg[i]);
            listDnsStatType.add(pair);
        }
        return listDnsStatType;
    }
    
    /** 攻击日志--攻击类型 */
    public List<Pair<String, String>> getAttackLogType()
    {
        // Key 0 is all, key 1 abnormal and key 2 attack.
        List<Pair<String, String>> listLogType = new ArrayList<Pair<String, String>>();
        String[] arg = new String[3];
        String[] key = new String[3];
        key[0] = "0";
        key[1] = "1";
        key[2] = "2";
        arg[0] = AticUtil.getText("atic.analysis.common.all");
        arg[1] = AticUtil.getText("atic.analysis.report.log.type.abnormal");
        arg[2] = AticUtil.getText("atic.analysis.report.log.type.attack");
        
        for (int i = 0; i < arg.length; i++)
        {
            Pair<String, String> pair = new Pair<String, String>();
            pair.setKey(key[i]);
            pair.setValue(arg[i]);
            listLogType.add(pair);
        }
        
        return listLogType;
    }
    
    /** 攻击类型分布和攻击趋势中的攻击类型选择列表 */
    public List<Pair<String, String>> getAttackTypeDistribute()
    {
        // Attack (key 2) is listed before abnormal (key 1), and there is no "All" option, unlike
        // getAttackLogType.
        List<Pair<String, String>> listLogType = new ArrayList<Pair<String, String>>();
        String[] arg = new String[2];
        String[] key = new String[2];
        key[0] = "2";
        key[1] = "1";
        arg[0] = AticUtil.getText("atic.analysis.report.log.type.attack");
        arg[1] = AticUtil.getText("atic.analysis.report.log.type.abnormal");
        
        for (int i = 0; i < arg.length; i++)
        {
            Pair<String, String> pair = new Pair<String, String>();
            pair.setKey(key[i]);
            pair.setValue(arg[i]);
            listLogType.add(pair);
        }
        
        return listLogType;
    }
    
    /** 协议类型选择 */
    public List<Pair<String, String>> getSelectType()
    {
        // The keys are the strings "Total", "TCP" and "UDP" rather than numbers; only the total
        // label is localized.
        List<Pair<String, String>> selectTypeList = new ArrayList<Pair<String, String>>();
        String[] arg = new String[3];
        String[] key = new String[3];
        
        arg[0] = AticUtil.getText("atic.analysis.report.dns.total");
        key[0] = "Total";
        arg[1] = "TCP";
        key[1] = "TCP";
        arg[2] = "UDP";
        key[2] = "UDP";
        for (int i = 0; i < arg.length; i++)
        {
            Pair<String, String> pair = new Pair<String, String>();
            pair.setKey(key[i]);
            pair.setValue(arg[i]);
            selectTypeList.add(pair);
        }
        return selectTypeList;
    }
    
    /**
     * 获取子业务
     * 
     * @return List<Pair<String, String>>
     */
    public List<Pair<String, String>> getBisListForConn()
    {
        // "All" uses -1 here because key 0 is taken by the DEFAULT entry in this list, unlike
        // getBisList, where "All" is 0.
        List<Pair<String, String>> listBis = new ArrayList<Pair<String, String>>();
        Pair<String, String> pairAll = new Pair<String, String>();
        // 全部选项默认值为-1
        pairAll.setKey("-1");
        pairAll.setValue(AticUtil.getText("atic.analysis.common.all"));
        listBis.add(pairAll);
        // The two-argument Pair constructor is used for the fixed entries, with keys 0 to 6 in
        // order.
        listBis.add(new Pair<String, String>("0", "DEFAULT"));
        listBis.add(new Pair<String, String>("1", "TCP"));
        listBis.add(new Pair<String, String>("2", "UDP"));
        listBis.add(new Pair<String, String>("3", "HTTP"));
        listBis.add(new Pair<String, String>("4", "HTTPS"));
        listBis.add(new Pair<String, String>("5", "DNS"));
        listBis.add(new Pair<String, String>("6", "SIP"));
        return listBis;
    }
    
    /**
     * 平均值还是峰值
     * 
     * @return List<Pair<String, String>>
     */
    public List<Pair<String, String>> getAvgOrMaxOfConn()
    {
        // Only the average entry (key 2) is built; the loop runs once.
        List<Pair<String, String>> listAvgOrMaxOfConn = new ArrayList<Pair<String, String>>();
        
        String[] key = new String[1];
        String[] value = new String[1];
        
        key[0] = "2";
        value[0] = AticUtil.getText("atic.analysis.common.flux.avg");
        
        for (int i = 0; i < key.length; i++)
        {
            Pair<String, String> pair = new Pair<String, String>();
            pair.setKey(key[i]);
            pair.setValue(value[i]);
            listAvgOrMaxOfConn.add(pair);
        }
        return listAvgOrMaxOfConn;
    }
    
    /**
     * 获取所有的攻击类型
     * 
     * @return List<Pair<String, String>>
     */
    public List<Pair<String, String>> getAllDisplayAttackType()
    {
        // 这些攻击类型放到列表末尾
        List<Integer> tempLong = new ArrayList<Integer>();
        // These seven type ids are skipped in the numeric scan below and appended at the end in
        // this order.
        tempLong.add(0);
        tempLong.add(17);
        tempLong.add(21);
        tempLong.add(45);
        tempLong.add(46);
        tempLong.add(47);
        tempLong.add(48);
        List<Pair<String, String>> attackType = new ArrayList<Pair<String, String>>();
        // Checks every id from 0 to 2000 inclusive, 2001 lookups in all. An id is skipped if it is
        // deferred, is in NOT_REPORT_ATTACKTYPE, or, when the report type is "ips" in any case, is
        // in NIP_NOT_CONTAIN_ATTACK_TYPE. The report type is read again on each pass.
        for (int i = 0; i <= 2000; i++)
        {
            if (!tempLong.contains(i) && !AnalysisConstants.NOT_REPORT_ATTACKTYPE.contains(i)
                    && !("ips".equalsIgnoreCase(AnalysisConstants.getInstance()
                            .getReportType()) && AnalysisConstants.NIP_NOT_CONTAIN_ATTACK_TYPE.contains(i)))
            {
                String attackTypeStr = AticUtil.getText("atic.attack.type." + i);
                // A getText result equal to the key is treated as having no loaded text, so that
                // id is left out.
                if (("atic.attack.type." + i).equals(attackTypeStr))
                {
                    // 不显示界面上未加载的攻击值（显示：atic.attack.type.15）
                    continue;
                }
                Pair<String, String> pair = new Pair<String, String>();
                // The key is the numeric id as text, for example "3".
                pair.setKey(i + "");
                pair.setValue(attackTypeStr);
                attackType.add(pair);
            }
        }
        
        // Deferred ids are appended in list order. Only the ips exclusion and the missing-text
        // check apply to them; NOT_REPORT_ATTACKTYPE is not consulted here.
        for (Integer temp : tempLong)
        {
            // 如果为ips，不显示ips不存在的攻击类型
            if ("ips".equalsIgnoreCase(AnalysisConstants.getInstance()
                    .getReportType()) && AnalysisConstants.NIP_NOT_CONTAIN_ATTACK_TYPE.contains(temp))
            {
                continue;
            }
            String attackTypeStr = AticUtil.getText("atic.attack.type." + temp);
            if (("atic.attack.type." + temp).equals(attackTypeStr))
            {
                // 不显示界面上未加载的攻击值（显示：atic.attack.type.15）
                continue;
            }
            Pair<String, String> pair = new Pair<String, String>();
            pair.setKey(temp + "");
            pair.setValue(attackTypeStr);
            attackType.add(pair);
        }
        
        return attackType;
    }
    
    /**
     * 攻击TOPN排序选择
     * 
     * @return List<Pair<String, String>>
     */
    public List<Pair<String, String>> getAttackTopnSortType()
    {
        // Key 0 sorts by attack time and key 1 by dropped packets.
        List<Pair<String, String>> listTopnSortType = new ArrayList<Pair<String, String>>();
        String[] arg = null;
        String[] key = new String[2];
        
        key[0] = "0";
        key[1] = "1";
        arg = new String[2];
        arg[0] = AticUtil.getText("atic.analysis.attack.topn.type.attacktime");
        arg[1] = AticUtil.getText("atic.analysis.attack.topn.type.droppackets");
        for (int i = 0; i < arg.length; i++)
        {
            Pair<String, String> pair = new Pair<String, String>();
            pair.setKey(key[i]);
            pair.setValue(arg[i]);
            listTopnSortType.add(pair);
        }
        return listTopnSortType;
    }

    /**
     * 只获取清洗设备,如果为ips，则获取所有设备
     */
    public List<Pair<String, String>> getOnlyCleanDeviceList()
    {
        // In ips mode this returns getDeviceList, which holds every accessed device with both
        // clean and detect entries. Otherwise only clean entries are built through
        // processDeviceData4Atic. LegoCheckedException is rethrown as is, and anything else is
        // wrapped as 570507.
        try
        {
            if ("ips".equalsIgnoreCase(AnalysisConstants.getInstance()
                    .getReportType()))
            {
                return getDeviceList();
            }
            return processDeviceData4Atic();
        }
        
        catch (LegoCheckedException legoException)
        {
            logger.error("getDeviceList4AttackLog LegoCheckedException error:" + legoException.getErrorCode());
            throw legoException;
        }
        catch (Exception e)
        {
            logger.error("getDeviceList4AttackLog unknow error!" + e.getMessage());
            throw new LegoCheckedException(570507L, e);
        }
        
    }
    
    /**
     * Follows the same steps as getDeviceList4Report(false): session user, devices, access list,
     * backwards access filter, empty checks. It then builds only clean entries through
     * processCleanDevice and has no exception handling of its own; getOnlyCleanDeviceList wraps
     * it.
     */
    private List<Pair<String, String>> processDeviceData4Atic()
    {
        List<Pair<String, String>> listDev = new ArrayList<Pair<String, String>>();
        HttpServletRequest request = (HttpServletRequest) ActionContext.getContext()
                .get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
        User currentUser = (User) request.getSession().getAttribute("currentUser");
        List<AticDevice> lstFireWall = ReportBisUtil.getIFirewallService().getAntiDDoSDevice(
                currentUser.getUserID());
        List<Long> accessDevIds = ReportBisUtil.getICollectorDeviceService().getAllDeviceAccess();
        
        // 如果查询不到数据，则返回空列表
        if (null == lstFireWall || lstFireWall.isEmpty())
        {
            return listDev;
        }
        
        // 只显示接入态的防火墙;防火墙接入态是有效的接入方式
        for (int i = lstFireWall.size() - 1; i >= 0; i--)
        {
            AticDevice firewall = lstFireWall.get(i);
            boolean isContain = false;
            for (Long devId : accessDevIds)
            {
                if (devId.equals(firewall.getMoId()))
                {
                    isContain = true;
                    break;
                }
            }
            if (!isContain)
            {
                lstFireWall.remove(i);
            }
        }
        if (lstFireWall.isEmpty())
        {
            return listDev;
        }

        processCleanDevice(lstFireWall, listDev);
        return listDev;
    }

    /**
     * Reads getDdosType directly, not ReportAnalysisUtil.getDeviceDdos. Types 0 and 2 both give
     * one clean entry, and type 1 is dropped. Example: MO id 42 with type 2 gives only "42_0",
     * whereas processSingelDevice would also add "42_1".
     */
    private void processCleanDevice(List<AticDevice> lstFireWall, List<Pair<String, String>> listDev)
    {
        // 构造下拉列表和复选框列表显示内容(key:_0(清洗)，value:清洗)
        for (int i = 0; i < lstFireWall.size(); i++)
        {
            Pair<String, String> pair = new Pair<String, String>();
            int deviceType = lstFireWall.get(i).getDdosType();
            String name = "";
            if (0 == deviceType || 2 == deviceType)
            {
                name = AticUtil.getText("atic.analysis.common.clean");
                pair.setKey(lstFireWall.get(i).getMoId() + "_" + 0);
                pair.setValue(lstFireWall.get(i).getName() + name);
                listDev.add(pair);
            }
        }
    }

    /**
     * 获取 设备名-设备id 的列表，DNS分析使用
     */
    public List<Pair<String, String>> getDeviceList4DnsAnalysis()
    {
        // DNS analysis uses the same list as slot flow, including its null-user empty result and
        // its exception wrapping.
        return getDeviceList4SlotFlow();
    }
    
    public List<Pair<String, String>> getDNSType()
    {
        // Keys are record-type names sent exactly as written, including "CNNAME" for the CNAME
        // entry, so the consumer has to match that text. The display labels are fixed English
        // strings.
        List<Pair<String, String>> selectTypeList = new ArrayList<Pair<String, String>>();
        String[] arg = new String[6];
        String[] key = new String[6];
        
        arg[0] = "DNS A";
        key[0] = "A";
        arg[1] = "DNS NS";
        key[1] = "NS";
        arg[2] = "DNS MX";
        key[2] = "MX";
        arg[3] = "DNS CNAME";
        key[3] = "CNNAME";
        arg[4] = "DNS SOA";
        key[4] = "SOA";
        arg[5] = "DNS AAAA";
        key[5] = "AAAA";
        for (int i = 0; i < arg.length; i++)
        {
            Pair<String, String> pair = new Pair<String, String>();
            pair.setKey(key[i]);
            pair.setValue(arg[i]);
            selectTypeList.add(pair);
        }
        return selectTypeList;
    }
    
    public List<Pair<String, String>> getDNSRequestOrReplyType()
    {
        // The keys are the words "request" and "reply"; only the labels are localized.
        List<Pair<String, String>> selectTypeList = new ArrayList<Pair<String, String>>();
        String[] arg = new String[2];
        String[] key = new String[2];
        
        arg[0] = AticUtil.getText("atic.analysis.common.dnsRequestType.request");
        key[0] = "request";
        arg[1] = AticUtil.getText("atic.analysis.common.dnsRequestType.reply");
        key[1] = "reply";
        for (int i = 0; i < arg.length; i++)
        {
            Pair<String, String> pair = new Pair<String, String>();
            pair.setKey(key[i]);
            pair.setValue(arg[i]);
            selectTypeList.add(pair);
        }
        return selectTypeList;
    }
    
    public List<Pair<String, String>> getBotType()
    {
        // "All" uses key -1, and 1 Worm, 2 Botnet and 3 DDoS follow with fixed English labels.
        List<Pair<String, String>> botType = new ArrayList<Pair<String, String>>();
        String[] arg = null;
        String[] key = new String[4];
        
        key[0] = "-1"; // 全部，使用-1
        key[1] = "1";
        key[2] = "2";
        key[3] = "3";
        arg = new String[4];
        arg[0] = AticUtil.getText("atic.analysis.common.all");
        arg[1] = "Worm";
        arg[2] = "Botnet";
        arg[3] = "DDoS";
        for (int i = 0; i < arg.length; i++)
        {
            Pair<String, String> pair = new Pair<String, String>();
            pair.setKey(key[i]);
            pair.setValue(arg[i]);
            botType.add(pair);
        }
        return botType;
    }
    
    public List<Pair<String, String>> getQueryType()
    {
        // Key 0 is by name, key 1 by source IP and key 2 by the descIp resource label.
        List<Pair<String, String>> botType = new ArrayList<Pair<String, String>>();
        String[] arg = null;
        String[] key = new String[3];
        
        key[0] = "0";
        key[1] = "1";
        key[2] = "2";
        arg = new String[3];
        arg[0] = AticUtil.getText("atic.analysis.report.queryType.name");
        arg[1] = AticUtil.getText("atic.analysis.report.queryType.sourceIp");
        arg[2] = AticUtil.getText("atic.analysis.report.queryType.descIp");
        for (int i = 0; i < arg.length; i++)
        {
            Pair<String, String> pair = new Pair<String, String>();
            pair.setKey(key[i]);
            pair.setValue(arg[i]);
            botType.add(pair);
        }
        return botType;
    }
    
    public List<Pair<String, String>> getReportTopnType()
    {
        // The arrays are filled out of index order, so the list comes out as IP topn (key 2) first
        // and zone topn (key 0) second.
        List<Pair<String, String>> botType = new ArrayList<Pair<String, String>>();
        String[] arg = null;
        String[] key = new String[2];
        
        key[1] = "0"; // 区域topn
        key[0] = "2";
        arg = new String[2];
        arg[1] = AticUtil.getText("atic.analysis.report.tab.zonetopn");
        arg[0] = AticUtil.getText("atic.analysis.report.tab.iptopn");
        for (int i = 0; i < arg.length; i++)
        {
            Pair<String, String> pair = new Pair<String, String>();
            pair.setKey(key[i]);
            pair.setValue(arg[i]);
            botType.add(pair);
        }
        return botType;
    }
    
    public List<Pair<String, String>> getAppFlowReportType()
    {
        // Key 0 is flow compare and key 1 the app flow distribution.
        List<Pair<String, String>> botType = new ArrayList<Pair<String, String>>();
        String[] arg = null;
        String[] key = new String[2];
        
        key[0] = "0";
        key[1] = "1";
        arg = new String[2];
        arg[0] = AticUtil.getText("atic.analysis.report.tab.flowcompare");
        arg[1] = AticUtil.getText("atic.analysis.report.tab.flowAppDistribute");
        for (int i = 0; i < arg.length; i++)
        {
            Pair<String, String> pair = new Pair<String, String>();
            pair.setKey(key[i]);
            pair.setValue(arg[i]);
            botType.add(pair);
        }
        return botType;
    }
    
    public List<Pair<String, String>> getAttackReportTopnType()
    {
        // Same layout as getReportTopnType, with attack labels: IP attack topn (key 2) first, then
        // zone attack topn (key 0).
        List<Pair<String, String>> botType = new ArrayList<Pair<String, String>>();
        String[] arg = new String[2];
        String[] key = new String[2];
        
        key[1] = "0"; // 区域topn
        key[0] = "2";
        arg[1] = AticUtil.getText("atic.analysis.report.tab.zoneAttackTopN");
        arg[0] = AticUtil.getText("atic.analysis.report.tab.ipAttackTopN");
        for (int i = 0; i < arg.length; i++)
        {
            Pair<String, String> pair = new Pair<String, String>();
            pair.setKey(key[i]);
            pair.setValue(arg[i]);
            botType.add(pair);
        }
        return botType;
    }
    
    public List<Pair<String, String>> getTcpConIpType()
    {
        // Key 0 uses the decIp resource label and key 1 the srcIp label, both taken from the dns
        // topn request resources.
        List<Pair<String, String>> listDnsReqType = new ArrayList<Pair<String, String>>();
        String[] arg = null;
        String[] key = new String[2];
        
        key[0] = "0";
        key[1] = "1";
        arg = new String[2];
        arg[0] = AticUtil.getText("atic.analysis.dns.topn.request.decIp");
        arg[1] = AticUtil.getText("atic.analysis.dns.topn.request.srcIp");
        for (int i = 0; i < arg.length; i++)
        {
            Pair<String, String> pair = new Pair<String, String>();
            pair.setKey(key[i]);
            pair.setValue(arg[i]);
            listDnsReqType.add(pair);
        }
        return listDnsReqType;
    }
    
    public List<Pair<String, String>> getDirection()
    {
        // Inbound has key 1 and Outbound key 2; the labels are fixed English strings.
        List<Pair<String, String>> direction = new ArrayList<Pair<String, String>>();
        
        String[] arg = new String[2];
        String[] key = new String[2];
        key[0] = "1";
        key[1] = "2";
        arg[0] = "Inbound";
        arg[1] = "Outbound";
        for (int i = 0; i < arg.length; i++)
        {
            Pair<String, String> pair = new Pair<String, String>();
            pair.setKey(key[i]);
            pair.setValue(arg[i]);
            direction.add(pair);
        }
        return direction;
    }
    
    /**
     * getDirection4Compare
     * 
     * @return List<Pair<String, String>>
     */
    public List<Pair<String, String>> getDirection4Compare()
    {
        // Same as getDirection, with "All" added last under key 0.
        List<Pair<String, String>> direction = new ArrayList<Pair<String, String>>();
        
        String[] arg = new String[3];
        String[] key = new String[3];
        key[0] = "1";
        key[1] = "2";
        key[2] = "0";
        arg[0] = "Inbound";
        arg[1] = "Outbound";
        arg[2] = "All";
        for (int i = 0; i < arg.length; i++)
        {
            Pair<String, String> pair = new Pair<String, String>();
            pair.setKey(key[i]);
            pair.setValue(arg[i]);
            direction.add(pair);
        }
        return direction;
    }
    
    public List<Pair<String, String>> getPort()
    {
        // Key 0 is all and key 1 is the input port option.
        List<Pair<String, String>> portList = new ArrayList<Pair<String, String>>();
        String[] arg = new String[2];
        String[] key = new String[2];
        key[0] = "0";
        key[1] = "1";
        arg[0] = AticUtil.getText("atic.analysis.common.all");
        arg[1] = AticUtil.getText("atic.analysis.common.inputPort");
        for (int i = 0; i < arg.length; i++)
        {
            Pair<String, String> pair = new Pair<String, String>();
            pair.setKey(key[i]);
            pair.setValue(arg[i]);
            portList.add(pair);
        }
        return portList;
    }
}
