package com.hs.atic.homepage.action;

import com.hs.atic.analysis.util.DataSourceStub;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.homepage.form.HomePageEntityForm;
import com.hs.atic.homepage.vo.HomePageView;
import com.hs.atic.sdk.homepage.service.IHomePageService;
import com.hs.atic.sdk.res.service.ILicenseOutboundService;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.Interface;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.security.logserver.module.condition.util.Pair;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang3.StringUtils;

public class HomepageAction extends BaseAction
{
    /**
     * 日志对象
     */
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_DASHBOARD);

    List<AticDevice> firewallList;

    List<AticDevice> antiDDoSDeviceList;

    private transient List<HomePageView> homePageList;

    private String defDeviceName;

    private String defDeviceId;

    private List<LangPair> ifDeviceList;

    private String defDevName4DevMonitor;

    private String defDevId4DevMonitor;

    private Long devId4DevMonitor;

    private List<LangPair> devList4DevMonitor;

    private List<LangPair> ddosList4SecReport;

    private List<LangPair> topnDeviceList;

    private int flowTypeValue;

    private int directionValue;

    private String ifName;

    private int flowUnitValue;

    private int topnTypeValue;

    private String statisticalDimensionTypeValue = "";

    private boolean isSupportOutbound;

    private transient IHomePageService homePageService;

    private transient IAticDeviceService aticDeviceService;

    private transient ILicenseOutboundService licenseOutboundService;

    private transient DataSourceStub dataSourceStub;

    private transient ThreadLocal<Boolean> threadLocal = new ThreadLocal<Boolean>();

    private Long deviceId;

    private int pageMaxNum = 25; // 默认为25

    private int topnNum = 10; // 默认为10

    private String processDeviceIpStr(HomePageEntityForm homePageEntityForm)
    {
        String deviceIp = homePageEntityForm.getDeviceIp();

        AticDevice secne = aticDeviceService.getDeviceByIp(deviceIp);
        // When no device has this IP, the raw IP is returned and no suffix is added.
        if (null == secne)
        {
            return deviceIp;
        }
        deviceIp = secne.getName();

        // 哪些首页类型需要 进行防火墙还是抗D设备处理，哪些不需要
        if (2 == homePageEntityForm.getFlowType().intValue() || 4 == homePageEntityForm.getFlowType().intValue()
            || 5 == homePageEntityForm.getFlowType().intValue() || 8 == homePageEntityForm.getFlowType().intValue())
        {
            // 区分防火墙还是抗D设备
            if (0 == homePageEntityForm.getDeviceType().intValue())
            {
                deviceIp = deviceIp + getText("atic.analysis.common.clean");
            }
            if (1 == homePageEntityForm.getDeviceType().intValue())
            {
                deviceIp = deviceIp + getText("atic.analysis.common.detect");
            }
        }

        return deviceIp;
    }

    private String processDeviceIpStr4OpraLog(HomePageEntityForm homePageEntityForm)
    {
        String deviceIp = homePageEntityForm.getDeviceIp();
        if (StringUtils.isNotBlank(deviceIp))
        {
            return deviceIp;
        }

        return "--";

    }

    public String listHomePageConfig()
    {
        homePageList = new ArrayList<HomePageView>();
        // Negative paging values throw instead of returning an empty list.
        if (getStart() >= 0 && getPageSize() >= 0)
        {
            Paging page = homePageService.getAllHomePageEntity(createQueryMap(), getStart(), getPageSize());

            // A null page returns success with an empty list, and the session paging is left
            // untouched.
            if (null == page)
            {
                return "success";
            }

            getSession().setAttribute("pageSize", getPageSize());
            getSession().setAttribute("start", getStart());
            setTotal(page.getCount());
            List<HomePageEntityForm> homePage = page.getData();
            if (null != homePage && !homePage.isEmpty())
            {
                for (HomePageEntityForm homePageEntityForm : homePage)
                {
                    HomePageView temp = new HomePageView();

                    String homePageContent = getHomePageContent(homePageEntityForm);
                    String parameter = getHomePagePara(homePageEntityForm, "list");
                    temp.setId(homePageEntityForm.getId());
                    temp.setFlowType(homePageEntityForm.getFlowType());
                    temp.setDeviceIp(homePageEntityForm.getDeviceIp());
                    temp.setIfName(homePageEntityForm.getIfName());
                    temp.setZoneId(homePageEntityForm.getZoneId());
                    temp.setHomePageContent(homePageContent);
                    temp.setParameter(parameter);
                    homePageList.add(temp);
                }
            }

            return "success";

        }
        else
        {
            logger.error("pageQuery is error!");
            throw new LegoCheckedException(570505L);
        }

    }

    // 存放页大小
    public void setPageSize(int pageSize)
    {
        getSession().setAttribute("pageSize", pageSize);
    }

    // 获取页大小
    public int getPageSize()
    {
        // The value comes from the session only when the request carries a pageSize parameter. A
        // parameter with no session attribute fails on unboxing null.
        return null == fetchRequest().getParameter("pageSize") ? this.pageSize : (Integer) getSession().getAttribute("pageSize");
    }

    private Map<String, String> createQueryMap()
    {
        Map<String, String> queryMap = new HashMap<String, String>();
        User currentUser = (User)getSession().getAttribute("currentUser");
        // The session must hold currentUser with a non-null isAdmin. The comparison ignores case,
        // so "TRUE" also counts as admin.
        Boolean isAdmin = currentUser.getIsAdmin().equalsIgnoreCase("true");
        queryMap.put("isAdmin", String.valueOf(isAdmin));
        queryMap.put("userId", String.valueOf(currentUser.getUserID()));
        return queryMap;
    }

    /**
     * 获取设备列表，防火墙列表,2000v和12000具有接口流量比较权限的设备列表
     */
    public void getDeviceList()
    {
        // 获取防火墙设备列表
        processGetFirewallList();
        // 组装防火墙列表Json
        processInterfaceDeviceJson();
        // 组装具有流量对比权限的设备列表Json，默认设备，默认接口信息
        processTopnDeviceJson(true, true);
    }

    /**
     * 获取抗DDoS设备列表
     */
    public void getDDoSDeviceList()
    {
        processDDoSDeviceList();
        processDDosDeviceJson();
        processDDosDeviceJson4SecReport();
    }

    private void processDDosDeviceJson4SecReport()
    {
        if (null == antiDDoSDeviceList)
        {
            antiDDoSDeviceList = new ArrayList<AticDevice>();
        }
        ddosList4SecReport = processJson4SecReport();
    }

    private List<LangPair> processJson4SecReport()
    {
        List<LangPair> json4SecReport = new ArrayList<LangPair>();
        for (int i = 0; i < antiDDoSDeviceList.size(); i++)
        {
            AticDevice ddosDevice = antiDDoSDeviceList.get(i);
            if (null != ddosDevice)
            {
                String moId = String.valueOf(ddosDevice.getMoId());
                String deviceName = ddosDevice.getName();
                int deviceType = ddosDevice.getDdosType();
                // Type 0 gives id "7_0" with the clean suffix, and type 1 gives "7_1" with the
                // detect suffix. Type 2 produces both entries, clean first. Any other type keeps
                // the bare moId.
                if (0 == deviceType)
                {
                    deviceName = deviceName + getText("atic.analysis.common.clean");
                    moId = moId + "_0";
                }
                else if (1 == deviceType)
                {
                    deviceName = deviceName + getText("atic.analysis.common.detect");
                    moId = moId + "_1";
                }
                else if (2 == deviceType)
                {
                    String deviceNameClean = deviceName + getText("atic.analysis.common.clean");
                    String moIdClean = moId + "_0";
                    json4SecReport.add(new LangPair(moIdClean, deviceNameClean));

                    deviceName = deviceName + getText("atic.analysis.common.detect");
                    moId = moId + "_1";
                }
                json4SecReport.add(new LangPair(moId, deviceName));
            }
        }
        return json4SecReport;
    }

    private void processDDoSDeviceList()
    {
        User currentUser = (User)getSession().getAttribute("currentUser");
        List<AticDevice> ddosDevicesList = aticDeviceService.getAntiDDoSDevice(currentUser.getUserID());
        if (null == antiDDoSDeviceList)
        {
            antiDDoSDeviceList = new ArrayList<AticDevice>();
        }
        if (null == ddosDevicesList)
        {
            ddosDevicesList = new ArrayList<AticDevice>();
        }
        for (AticDevice temp : ddosDevicesList)
        {
            // Devices of type 3 are left out. Devices are appended to the existing list, so
            // repeated calls on the same action add duplicates.
            if (3 != temp.getDeviceType())
            {
                antiDDoSDeviceList.add(temp);
            }
        }

    }

    private void processDDosDeviceJson()
    {
        // 组装抗DDoS设备JSon
        if (null == antiDDoSDeviceList || antiDDoSDeviceList.isEmpty())
        {
            return;
        }
        // The first device becomes the default. If it is null, the defaults stay unset but the
        // list is still built with nulls skipped.
        AticDevice fw = antiDDoSDeviceList.get(0);
        if (null != fw)
        {
            defDevId4DevMonitor = String.valueOf(fw.getMoId());
            // 默认的设备名称
            defDevName4DevMonitor = fw.getName();
            devId4DevMonitor = fw.getMoId();
        }
        devList4DevMonitor = processDDListToJson();
    }

    private List<LangPair> processDDListToJson()
    {
        List<LangPair> ddosDevListJson = new ArrayList<LangPair>();
        for (int i = 0; i < antiDDoSDeviceList.size(); i++)
        {
            AticDevice ddosDevice = antiDDoSDeviceList.get(i);
            if (null != ddosDevice)
            {
                ddosDevListJson.add(new LangPair(String.valueOf(ddosDevice.getMoId()), ddosDevice.getName()));
            }
        }
        return ddosDevListJson;

    }

    private void processInterfaceDeviceJson()
    {
        // 组装防火墙设备JSon
        if (null == firewallList || firewallList.isEmpty())
        {
            return;
        }
        AticDevice fw = firewallList.get(0);

        if (null != fw)
        {
            defDeviceId = String.valueOf(fw.getMoId());
            // 默认的设备名称
            defDeviceName = fw.getName();
            deviceId = fw.getMoId();
        }
        ifDeviceList = processFirewallListToJson();
    }

    private String processTopnDeviceJson(boolean needNfa, boolean need12000)
    {
        topnDeviceList = new ArrayList<LangPair>();
        String returnStringJsonString = "";
        List<Pair<String, String>> listDevice = null;
        // 1。needNfa为false时，通过need12000判断是获取含12000的设备列表还是不含12000的设备列表
        // 2。否则都用getDeviceListAndNFA来获取
        if (!needNfa && need12000)
        {
            listDevice = dataSourceStub.getDeviceList();
        }
        else if (!needNfa && !need12000)
        {
            listDevice = dataSourceStub.getDeviceListWithout12000();
        }
        else
        {
            listDevice = dataSourceStub.getDeviceListAndNFA();
        }
        StringBuffer lds = new StringBuffer();
        lds.append('[');
        LangPair deviceItem = null;
        for (Pair<String, String> device : listDevice)
        {
            String devId = device.getKey();
            String devName = device.getValue();
            lds.append("['").append(devId).append("','").append(devName).append("'],");
            deviceItem = new LangPair(devId, devName);
            topnDeviceList.add(deviceItem);
        }
        // With an empty device list this deletes the '[' and returns "]", not "[]".
        lds.deleteCharAt(lds.length() - 1);
        lds.append(']');
        returnStringJsonString = new String(lds);

        return returnStringJsonString;
    }

    private List<LangPair> processFirewallListToJson()
    {
        List<LangPair> ifDeviceLists = new ArrayList<LangPair>();
        for (int i = 0; i < firewallList.size(); i++)
        {
            AticDevice firewall = firewallList.get(i);
            if (null != firewall)
            {
                ifDeviceLists.add(new LangPair(String.valueOf(firewall.getMoId()), firewall.getName()));
            }
        }
        return ifDeviceLists;
    }

    private void processGetFirewallList()
    {
        User currentUser = (User)getSession().getAttribute("currentUser");
        // The firewall list is built from the anti-DDoS device query with type 3 excluded, and the
        // 2000V devices are then appended.
        List<AticDevice> devicesList = aticDeviceService.getAntiDDoSDevice(currentUser.getUserID());
        if (null == firewallList)
        {
            firewallList = new ArrayList<AticDevice>();
        }
        if (null == devicesList)
        {
            devicesList = new ArrayList<AticDevice>();
        }
        for (AticDevice temp : devicesList)
        {
            if (temp.getDeviceType() != 3)
            {
                firewallList.add(temp);
            }
        }
        // 获取2000v列表的设备
        List<AticDevice> nfaList = aticDeviceService.getNFA2000VDevicePrivilege(currentUser.getUserID());
        // 将2000V设备的列表加入到设备列表中
        if (null != nfaList && !nfaList.isEmpty())
        {
            firewallList.addAll(nfaList);
        }
    }

    public void getDeviceInterfaceList()
    {
        getInterfaceListJson();
    }

    /**
     * 判断是否已添加的首页内容,总数小于限制，可以添加，返回true,否则大于限制,不可以添加，返回false
     */
    public void checkHomePageEntityNum()
    {
        Paging page = homePageService.getAllHomePageEntity(createQueryMap(), getStart(), getPageSize());
        // A null page throws NullPointerException. Reaching pageMaxNum (default 25) reports
        // "false".
        if (page.getCount() >= pageMaxNum)
        {
            responseResult("false");
        }
        else
        {
            responseResult("true");
        }
    }

    /**
     * 获取设备列表，防火墙列表,2000v和12000具有接口流量比较权限的设备列表
     */
    public String addHomePageEntityInit()
    {
        // 判断license是否支持出向
        isSupportOutbound = licenseOutboundService.isSupportOutbound();
        getSession().setAttribute("isSupportOutbound", isSupportOutbound);
        getDeviceList();
        getDDoSDeviceList();
        getDeviceInterfaceList();
        return "success";
    }

    public void addHomePageEntity()
    {
        String operation = "atic.homepage.common.add.title";
        String module = "lego.dic.module.custom";

        String target = "";
        String detail = "atic.homepage.common.addIfSummary.failed";

        String [] newdetailPara =  new String[0];
        
        try
        {
            // Reset per request so a true left by an earlier device-monitor add on this thread
            // cannot trigger a failure log for this one.
            threadLocal.set(false);
            // 判断license是否支持出向
            isSupportOutbound = licenseOutboundService.isSupportOutbound();
            // license不支持出向，但是传了出向，抛系统异常
            if (!isSupportOutbound && directionValue != 1)
            {
                logger.error("direction is not support outbound");
                throw new LegoCheckedException(570505L);
            }
            User currentUser = (User)getSession().getAttribute("currentUser");
            HomePageEntityForm form = new HomePageEntityForm();
            // 设置统计维度类型
            if (flowTypeValue == 5 && topnTypeValue == 3)
            {
                form.setStatisticalDimensionType(statisticalDimensionTypeValue);
            }
            form.setFlowType(flowTypeValue);
            form.setUserId(currentUser.getUserID());
            form.setTopnNum(topnNum);
           
            String deviceIpStr = processDeviceIpStr4OpraLog(form);
            
            String homePageType = getHomePageContent4OperaLog(form);
            
            target = homePageType;
            
            String unit = "(kbps)";
            
            // Default log parameters, so a failure in the branches below is still logged with a
            // device string, "--" and a unit.
            newdetailPara =  new String[]{deviceIpStr, "--", unit};
            
            if (1 == flowTypeValue)
            {
                if (1 != directionValue)
                {
                    logger.error("directionValue is not 1, directionValue=" + directionValue);
                    detail = "atic.homepage.common.addIfSummary.failed";
                    throw new LegoCheckedException(570505L);
                }
                processDataForm4InterfaceCompare(form, aticDeviceService);
            }
            else if (2 == flowTypeValue)
            {
                processDataForm4ZoneCompare(form, aticDeviceService, flowTypeValue);
            }
            else if (3 == flowTypeValue)
            {
                if (1 != directionValue)
                {
                    logger.error("directionValue is not inbound, directionValue=" + directionValue);
                    detail = "atic.homepage.common.addIfSummary.failed";
                    throw new LegoCheckedException(570505L);
                }
                processDataForm4Alarm(form);
            }
            else if (4 == flowTypeValue)
            {
                if (3 == directionValue)
                {
                    logger.error("directionValue is not inbound or outbound, directionValue=" + directionValue);
                    detail = "atic.homepage.common.addIfSummary.failed";
                    throw new LegoCheckedException(570505L);
                }
                processDataForm4ZoneCompare(form, aticDeviceService, flowTypeValue);
            }
            else if (5 == flowTypeValue)
            {
                if (3 == directionValue)
                {
                    logger.error("directionValue is not inbound or outbound, directionValue=" + directionValue);
                    detail = "atic.homepage.common.addIfSummary.failed";
                    throw new LegoCheckedException(570505L);
                }
                // Direction 2 combined with topN type 3 is rejected for flow type 5.
                if ((2 == directionValue) && (3 == topnTypeValue))
                {
                    logger.error("topnTypeValue is locationTopN when directionValue is outbound");
                    detail = "atic.homepage.common.addIfSummary.failed";
                    throw new LegoCheckedException(570505L);
                }
                processDataForm4ZoneCompare(form, aticDeviceService, flowTypeValue);
            }
            else if (7 == flowTypeValue)
            {
                if (1 != directionValue)
                {
                    // Type 7 failure logs take a single parameter, the device string, unlike the
                    // three used elsewhere.
                    newdetailPara = new String[] {processDeviceIpStr4OpraLog(form)};
                    logger.error("directionValue is not inbound, directionValue=" + directionValue);
                    detail = "atic.homepage.common.addIfSummary.failed";
                    throw new LegoCheckedException(570505L);
                }
                processDataForm4DeviceMonitor(form, aticDeviceService, flowTypeValue);
            }
            else if (8 == flowTypeValue)
            {
                if (1 != directionValue)
                {
                    // The form has not been filled yet at this point. getFlowUnit().toString()
                    // throws NullPointerException if the unit is unset, and the catch then turns
                    // it into LegoUncheckedException.
                    newdetailPara =  new String[]{processDeviceIpStr4OpraLog(form), form.getZoneIp(), form.getFlowUnit().toString()};
                    logger.error("directionValue is not inbound, directionValue=" + directionValue);
                    detail = "atic.homepage.common.addIpFlowSecReport.failed";
                    throw new LegoCheckedException(570505L);
                }

                // 判断首页数据IP流量秒级报告的数据数量是否超过1000条
                if (getNum(homePageService, 8) >= 1000)
                {
                    logger.error("the num for ip flow second report is too much");
                    throw new LegoCheckedException(571708L);
                }
                processDataForm4IPFlowSecReport(form, aticDeviceService, flowTypeValue);
            }
            else
            {
                logger.error("flowTypeValue is not in 1 to 8, flowTypeValue=" + flowTypeValue);
                detail = "atic.homepage.common.addIfSummary.failed";
                throw new LegoCheckedException(570505L);
            }
            // 判断首页内容的总数
            Paging page = homePageService.getAllHomePageEntity(createQueryMap(), getStart(), getPageSize());
            // 首页内容的主键
            Long homePageEntityIdLong = null;
            // This value is not used, because unit is set back to "(kbps)" a few lines below
            // before it is read.
            unit = form.getFlowUnit() != null && flowUnitValue == 1 ? "(kbps)" : "(pps)";
            
            deviceIpStr = processDeviceIpStr4OpraLog(form);
            
            homePageType = getHomePageContent4OperaLog(form);
            
            target = homePageType;
            unit = "(kbps)";
            newdetailPara =  new String[]{deviceIpStr, "--", unit};
            // 判断数据是否已存在
            if (homePageService.isExists(form))
            {
                detail = "atic.homepage.common.addIfSummary.failed";
                throw new LegoCheckedException(571702L);
            }
            // 判断首页内容是否大于最大允许数量(默认25条)
            if (page.getCount() >= pageMaxNum)
            {
                detail = "atic.homepage.common.addIfSummary.failed";
                throw new LegoCheckedException(571704L);
            }
            // 下发配置
            if (8 == flowTypeValue)
            {
                deployCmd(form, aticDeviceService);
            }
            homePageEntityIdLong = homePageService.saveHomePageEntity(form);
            // A null id would fail here with a NullPointerException on unboxing, which the generic
            // catch wraps in LegoUncheckedException.
            if (homePageEntityIdLong <= 0)
            {
                detail = "atic.homepage.common.addIfSummary.failed";
                throw new LegoCheckedException(571805L);
            }
        }
        catch (LegoCheckedException ex)
        {
            // threadLocal is set to false at the start of the try block and to true only by
            // processDataForm4DeviceMonitor once it has logged its own add entry. So the failure
            // log here is written only after that point, for flow type 7.
            if(threadLocal.get())
            {
                systemOpeLog(operation, module, false, newdetailPara, detail, target, SysoplogLevel.normal.getValue(), false, ex);
            }
            
            throw ex;
        }
        catch (Exception ex)
        {
            if(threadLocal.get())
            {
                systemOpeLog(operation, module, false, newdetailPara, detail, target, SysoplogLevel.normal.getValue(), false, new LegoUncheckedException(ex));
            }
            throw new LegoUncheckedException(ex);
        }
        responseResult("success");
    }

    /**
     * Any failure is logged and counted as 0, so callers cannot tell an error from an empty
     * result.
     */
    private int getNum(IHomePageService iHomePageService, int flowType)
    {
        int num = 0;
        try
        {
            num = iHomePageService.getNum(flowType);
        }
        catch (Exception e)
        {
            logger.error("get num for flowType " + flowType + " failed");
        }

        return num;
    }

    private void processDataForm4DeviceMonitor(HomePageEntityForm form, IAticDeviceService deviceService, int flowType)
    {
        // An id that is null or below 1 fails with 570505 before any permission check.
        if (null != devId4DevMonitor && devId4DevMonitor >= 1L)
        {
            // 组装list
            ArrayList<Long> moIdList = new ArrayList<Long>();
            moIdList.add(devId4DevMonitor);
            // 检查设备权限
            BisUtil.checkUserSecurity(moIdList);
            AticDevice aticDevice = deviceService.getDeviceByMoid(devId4DevMonitor);
            // 设备不存在
            if (null == aticDevice)
            {
                throw new LegoCheckedException(201L);
            }
            // This repeats the lookup, which was already checked for null just above.
            form.setDeviceIp(deviceService.getDeviceByMoid(devId4DevMonitor).getIpAddress());

            // 接口序号为-1
            form.setIfIndex(-1);
            form.setIfName("All");

            // 监视数据为 包数，所以unit参数为包数（2）
            form.setFlowUnit(2);
            form.setDirection(directionValue);

            // 添加设备监控操作日志
            String deviceIpStr = processDeviceIpStr4OpraLog(form);
            
            String homePageType = getHomePageContent4OperaLog(form);
            
            String unit = "(pps)";
            
            String[] detailPara =  new String[]{deviceIpStr, unit};
            systemOpeLog("atic.homepage.common.add.title", "lego.dic.module.custom", false, detailPara, "atic.homepage.common.addDeviceMonitor", homePageType, SysoplogLevel.normal.getValue(), true, null);
            // From here on, a failure must be logged by the catch blocks in addHomePageEntity,
            // because an add entry for this request has already been written.
            threadLocal.set(true);
            // 根据设备id查询是否已有接口，且输入的接口名称在列表里
            
            List<String> ifNameList = new ArrayList<String> ();
            // "All" is always accepted in addition to the interfaces that have monitoring
            // configured. A null interface list leaves only "All".
            ifNameList.add("All");
            //获取设备上配置了监控属性的接口
            List<Interface> interfaceList = deviceService.getIfNeedMonitor(devId4DevMonitor);
            if (null != interfaceList)
            {
                
                for (Interface item : interfaceList)
                {
                    ifNameList.add(item.getIfDescr());
                }
            }
            //判断输入的接口是否在列表中
            if (!ifNameList.contains(ifName))
            {
                throw new LegoCheckedException(570505L);
            }
        }
        else
        {
            throw new LegoCheckedException(570505L);
        }
    }

}
