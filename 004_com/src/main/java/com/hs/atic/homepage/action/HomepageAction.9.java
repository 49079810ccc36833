package com.hs.atic.homepage.action;

import com.hs.atic.homepage.form.HomePageEntityForm;
import com.hs.atic.homepage.form.HomePagePortalForm;
import com.hs.atic.homepage.vo.HomePageView;
import com.hs.atic.homepage.vo.VSMPlot;
import com.hs.atic.sdk.homepage.model.DevTrafficObj;
import com.hs.atic.sdk.homepage.model.IfMemoryDataKey;
import com.hs.atic.sdk.homepage.model.SecReportDataKey;
import com.hs.atic.sdk.homepage.model.SecReportTrafficObject;
import com.hs.atic.sdk.homepage.service.IDevIfTrafficService;
import com.hs.atic.sdk.homepage.service.IHomePageService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.util.AticInstallUtil;
import com.huawei.secsyslog.IpTransformer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;
import java.util.Properties;

public class HomepageAction extends BaseAction {
    private static final Object LOCK = new Object();


    /**
     * Refresh intervals are in milliseconds and shared by all instances through static setters.
     * The zone comparison interval is 70,000 ms; the default is 10,000 ms.
     */
    private static int interval = 10000;
    private static int interval4ZoneCom = 70000;
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_DASHBOARD);

    private Long deviceId;

    /**
     * Per-CPU figure used when the configuration file gives no value. The two per-model fields
     * stay 0.0 until readDevConfFile first succeeds.
     */
    private static double defaultCpu = 15.0;
    private static double singleCpuOf8000;
    private static double singleCpuOf1600;
    private static Properties config = new Properties();

    private String allQueryDisplay;

    private String[] portalIds;

    private Long[] ids;

    private String image;

    private Long homePageEntityId;

    private String requestType;

    private Boolean isSnap = false;

    private transient List<VSMPlot> vsmPlotList;

    private List<HomePagePortalForm> listHomePagePortal;

    List<AticDevice> firewallList;

    private transient List<HomePageView> homePageList;

    private List<LangPair> ifList;

    private List<LangPair> ifDeviceList;

    private Long zoneId;

    private String defDeviceId;

    private String defDeviceName;

    private transient IHomePageService homePageService;

    private transient IAticDeviceService aticDeviceService;

    private transient IDevIfTrafficService devIfTrafficService;


    
    /**
     *通过查询条件返回流量数据（入流量、出流量）
     * 
     * @param homePageEntity  查询条件（设备ip、设备类型、方向、安全域ip、流量单位）
     * @return 入流量数据和出流量数据
     */
    private String[] getReportData4SecReport(HomePageEntityForm homePageEntity) {
        // Index 0 holds the incoming series and index 1 the outgoing series, both in the chosen
        // flow unit.
        String[] returnData = new String[2];
        SecReportDataKey secReportDataKey = new SecReportDataKey();
        secReportDataKey.setDeviceIp(homePageEntity.getDeviceIp());
        secReportDataKey.setDeviceType(homePageEntity.getDeviceType());
        secReportDataKey.setDirection(homePageEntity.getDirection());

        // The zone address is added to the key only when one is given and is normalised first.
        // Without it, the query is not limited to a zone.
        if (!AticUtil.isNull(homePageEntity.getZoneIp())) {
            secReportDataKey.setZoneIp(IpTransformer.formatIpAddress(homePageEntity.getZoneIp()));
        }

        List<SecReportTrafficObject> data = homePageService.getSecReportData(secReportDataKey);

        // Points are ordered by ascending logTime so the line is drawn left to right. An empty
        // result yields two empty strings, which become "[]" series in the caller.
        List<SecReportTrafficObject> reportData = sortListByField2(data, "logTime", "ASC"); // 对logTime进行升序排序

        int flowUnit = homePageEntity.getFlowUnit();
        StringBuffer inDataBuffer = new StringBuffer();
        StringBuffer outDataBuffer = new StringBuffer();
        String inData = "";
        String outData = "";

        for (int i = 0; i < reportData.size(); i++) {
            // logTime is multiplied by 1000 for the chart, which expects milliseconds. For
            // example, a logTime of 1,000,000 becomes 1,000,000,000. Points are written as
            // "[time,value]" and joined by commas with no trailing comma, so the result can be
            // wrapped directly in "[...]".
            inData = "[" + reportData.get(i).getLogTime() * 1000L + ","
                    + (flowUnit == 1 ? reportData.get(i).getInKbps() : reportData.get(i).getInPps()) + "]";
            if (i < reportData.size() - 1) {
                inData += ",";
            }
            inDataBuffer.append(inData);

            outData = "[" + reportData.get(i).getLogTime() * 1000L + ","
                    + (flowUnit == 1 ? reportData.get(i).getOutKbps() : reportData.get(i).getOutPps()) + "]";
            if (i < reportData.size() - 1) {
                outData += ",";
            }
            outDataBuffer.append(outData);
        }
        returnData[0] = inDataBuffer.toString();
        returnData[1] = outDataBuffer.toString();
        return returnData;
    }

    /**
     * 安全域对比时高速磁带
     * domain compare
     */
    private String getReportFlowJson4ZoneCompare(HomePageEntityForm homePageEntity) {
        // Direction 3 requests both directions. It is split into two queries, inbound (1) and then
        // outbound (2). The form's direction is overwritten and stays at 2 after this branch
        // returns.
        if (3 == homePageEntity.getDirection().intValue()){
            homePageEntity.setDirection(1); // 1代表inbound
            String[] inboundReportData = getReportData4ZoneCompare(homePageEntity);
            homePageEntity.setDirection(2); // 2代表outbound
            String[] outboundReportData = getReportData4ZoneCompare(homePageEntity);
            int flowUnit = homePageEntity.getFlowUnit();
            int deviceType = homePageEntity.getDeviceType();
            // inbound
            String inboundInData = inboundReportData[0];
            String inboundAttackData = inboundReportData[1];
            String inboundForwardData = inboundReportData[2];

            // outbound
            String outboundInData = outboundReportData[0];
            String outboundAttackData = outboundReportData[1];
            String outboundForwardData = outboundReportData[2];
            // A flow unit of 1 selects kbps figures; every other value selects pps. The label
            // suffix follows the same choice.
            String unit = flowUnit == 1 ? "(kbps)" : "(pps)";

            String json = "";

            // Device type 1 gets only the incoming traffic series for each direction. Device type
            // 0 gets incoming, attack and forwarded series. Any other type returns an empty
            // string.
            if (1 == deviceType) {
                String inboundDetectFluxStr = getText("atic.homepage.common.directionType.inbound") + " "
                        + getText("atic.homepage.common.in") + " " + unit;
                // outbound
                String outboundDetectFluxStr = getText("atic.homepage.common.directionType.outbound") + " "
                        + getText("atic.homepage.common.in") + " " + unit;
                // 总流量折线的模型组装
                json = "{label: '" + inboundDetectFluxStr + "', color: 'rgb(77,130,249)', data: " + "[" + inboundInData
                        + "]" + "}" + "￥";
                json += "{label: '" + outboundDetectFluxStr + "', color: 'rgb(255,0,255)', data: " + "[" + outboundInData
                        + "]" + "}";

            }
            if (0 == deviceType) {
                String inboundInFluxStr = getText("atic.homepage.common.directionType.inbound") + " "
                        + getText("atic.homepage.common.in") + " " + unit;
                // 攻击流量折线
                String inboundAttackFluxStr = getText("atic.homepage.common.directionType.inbound") + " "
                        + getText("atic.homepage.common.attack") + " " + unit;
                // 转发流量折线
                String inboundForwardFluxStr = getText("atic.homepage.common.directionType.inbound") + " "
                        + getText("atic.homepage.common.out") + " " + unit;

                // 总流量折线名称
                String outboundInFluxStr = getText("atic.homepage.common.directionType.outbound") + " "
                        + getText("atic.homepage.common.in") + " " + unit;
                // 攻击流量折线
                String outboundAttackFluxStr = getText("atic.homepage.common.directionType.outbound") + " "
                        + getText("atic.homepage.common.attack") + " " + unit;
                // 转发流量折线
                String outboundForwardFluxStr = getText("atic.homepage.common.directionType.outbound") + " "
                        + getText("atic.homepage.common.out") + " " + unit;

                // 总流量折线的模型组装
                json = "{label: '" + inboundInFluxStr + "', color: 'rgb(77,130,249)', data: " + "[" + inboundInData
                        + "]" + "}" + "￥";
                json += "{label: '" + inboundAttackFluxStr + "', color: 'rgb(209,78,57)', data: " + "[" + inboundAttackData
                        + "]" + "}" + "￥";
                json += "{label: '" + inboundForwardFluxStr + "', color: 'rgb(94,237,79)', data: " + "[" + inboundForwardData
                        + "]" + "}" + "￥";

                json += "{label: '" + outboundInFluxStr + "', color: 'rgb(0,255,255)', data: " + "[" + outboundInData
                        + "]" + "}" + "￥";
                json += "{label: '" + outboundAttackFluxStr + "', color: 'rgb(255,0,255)', data: " + "[" + outboundAttackData
                        + "]" + "}" + "￥";
                json += "{label: '" + outboundForwardFluxStr + "', color: 'rgb(255,255,0)', data: " + "[" + outboundForwardData
                        + "]" + "}";
            }

            return json;
        }else {
            // 获取流量数据
            String[] reportData = getReportData4ZoneCompare(homePageEntity);
            //json格式化数据
            int flowUnit = homePageEntity.getFlowUnit();
            int deviceType = homePageEntity.getDeviceType();
            String inData = reportData[0];
            String attackData = reportData[1];
            String forwardData = reportData[2];
            String unit = flowUnit == 1 ? "(kbps)" : "(pps)";
            String json = "";
            // With a single direction, device type 1 still ends with a "￥" separator after its
            // only series, while type 0 ends without one.
            if (1 == deviceType) {
                // 总流量折线名称
                String detectFluxStr = getText("atic.homepage.common.in") + " " + unit;
                // 总流量折线的模型组装
                json = "{label: '" + detectFluxStr + "', color: 'rgb(77,130,249)', data: " + "[" + inData + "]}" + "￥";
            }
            if (0 == deviceType) {
                // 总流量折线名称
                String inFluxStr = getText("atic.homepage.common.in") + " " + unit;
                // 攻击流量折线
                String attackFluxStr = getText("atic.homepage.common.attack") + " " + unit;
                // 转发流量折线
                String forwardFluxStr = getText("atic.homepage.common.out") + " " + unit;
                // 总流量折线的模型组装
                json = "{label: '" + inFluxStr + "', color: 'rgb(77,130,249)', data: " + "[" + inData + "]}" + "￥";
                json += "{label: '" + attackFluxStr + "', color: 'rgb(209,78,57)', data: " + "[" + attackData + "]}" + "￥";
                json += "{label: '" + forwardFluxStr + "', color: 'rgb(94,237,79)', data: " + "[" + forwardData + "]}";
            }
            return json;
        }
    }

    /**
     * 接口磁带
     */
    private String getReportFlowJson4Interface(HomePageEntityForm homePageEntity) {
        IfMemoryDataKey ifMemoryDataKey = new IfMemoryDataKey();
        ifMemoryDataKey.setDeviceIp(homePageEntity.getDeviceIp());
        ifMemoryDataKey.setIfIndex(homePageEntity.getIfIndex());
        List<DevTrafficObj> reportData = sortListByField4If(
                devIfTrafficService.getDevIfTrafficData(ifMemoryDataKey), "monitorTime", "ASC"); // 对MONITORTIME进行升序排序
        int flowUnit = homePageEntity.getFlowUnit();
        String json = "";
        String inData = "";
        String outData = "";
        StringBuffer buf = new StringBuffer();
        StringBuffer buf1 = new StringBuffer();
        for (int i = 0; i < reportData.size(); i++) {
            buf1.append('[');
            // Unlike the security report data, monitorTime is appended as is, with no scaling to
            // milliseconds.
            buf1.append(reportData.get(i).getMonitorTime());
            buf1.append(',');
            buf1.append(flowUnit == 1 ? reportData.get(i).getInKbps() : reportData.get(i).getInPps());
            buf1.append(']');
            if (i < reportData.size() - 1) {
                buf1.append(',');
            }

            buf.append('[');
            buf.append(reportData.get(i).getMonitorTime());
            buf.append(',');
            buf.append(flowUnit == 1 ? reportData.get(i).getOutKbps() : reportData.get(i).getOutPps());
            buf.append(']');
            if (i < reportData.size() - 1) {
                buf.append(',');
            }
        }
        inData = buf1.toString();
        outData = buf.toString();
        String unit = flowUnit == 1 ? "(kbps)" : "(pps)";
        // 总流量折线名称
        String inFluxStr = getText("atic.homepage.common.in") + " " + unit;
        String outFluxStr = getText("atic.homepage.common.out") + " " + unit;
        // The outgoing series is placed before the incoming one, which sets the order and colours
        // in the legend.
        json = "{label: '" + outFluxStr + "', color: 'rgb(94,237,79)', data: " + "[" + outData + "]}" + "￥";
        json += "{label: '" + inFluxStr + "', color: 'rgb(77,130,249)', data: " + "[" + inData + "]}";
        return json;
    }

    /**
     * 设备磁带：入流量与设备性能阀值折线 <br>
     *
     * @return JSON格式字符串
     */
    private String getReportFlowJson4Device(HomePageEntityForm homePageEntity) {
        IfMemoryDataKey ifMemoryDataKey = new IfMemoryDataKey();
        ifMemoryDataKey.setDeviceIp(homePageEntity.getDeviceIp());
        // An interface index of -1 asks for device-wide traffic rather than traffic for one
        // interface.
        ifMemoryDataKey.setIfIndex(-1);
        // The file is re-read on every device chart request, so edits to the properties file take
        // effect without a restart. If reading fails, the values from the last successful read, or
        // none at all, stay in force.
        readDevConfFile();
        AticDevice device = aticDeviceService.getDeviceByIp(homePageEntity.getDeviceIp());
        String deviceModel = device.getDeviceModel();
        int deviceCpu = device.getCpuNumber();
        double performance;

        // The per-device performance line is a constant packets-per-second ceiling. Models whose
        // name starts with "AntiDDoS8" scale with CPU count; every other model uses a single
        // per-device figure. With the default 15.0 and 4 CPUs, this gives 4 * 15.0 * 1000 * 1000 =
        // 60,000,000 pps.
        if (deviceModel.startsWith("AntiDDoS8")) {
            performance = deviceCpu * singleCpuOf8000 * 1000 * 1000;
        } else {
            performance = singleCpuOf1600 * 1000 * 1000;
        }

        // This truncates any fraction but keeps the value a double, so append() writes it through
        // Double.toString. For example, 15,000,000 is written as 1.5E7, which is still a valid
        // chart number.
        performance = (int) performance;
        List<DevTrafficObj> reportData = sortListByField4If(
                devIfTrafficService.getDevIfTrafficData(ifMemoryDataKey), "monitorTime", "ASC"); // 对MONITORTIME进行升序排序
        String json = "";
        String inData = "";
        String outData = "";
        StringBuffer buf = new StringBuffer();
        StringBuffer buf1 = new StringBuffer();
        for (int i = 0; i < reportData.size(); i++) {
            buf1.append('[');
            buf1.append(reportData.get(i).getMonitorTime());
            buf1.append(',');
            // The device chart always uses pps, regardless of the requested flow unit, because the
            // performance ceiling is in pps.
            buf1.append(reportData.get(i).getInPps());
            buf1.append(']');
            if (i < reportData.size() - 1) {
                buf1.append(',');
            }

            buf.append('[');
            buf.append(reportData.get(i).getMonitorTime());
            buf.append(',');
            // The same ceiling value is repeated at every sample time, so it draws as a flat line
            // spanning the same range as the traffic.
            buf.append(performance);
            buf.append(']');
            if (i < reportData.size() - 1) {
                buf.append(',');
            }
        }
        inData = buf1.toString();
        outData = buf.toString();
        String unit = "(pps)";
        // 总流量折线名称
        String inFluxStr = getText("atic.homepage.common.in") + " " + unit;
        String outFluxStr = getText("atic.homepage.common.deviceperf") + " " + unit;
        json = "{label: '" + inFluxStr + "', color: 'rgb(77,130,249)', data: " + "[" + inData + "]}" + "￥";
        json += "{label: '" + outFluxStr + "', color: 'rgb(94,237,79)', data: " + "[" + outData + "]}";
        return json;
    }


    
    /**
     * antiddos的cpu性能阀值获取 <br>
     *
     * \LegoRuntime\devconfig\devConf.properties
     */
    public void readDevConfFile() {
        // Both the Properties object and the two per-CPU figures are static and shared by all
        // action instances. This lock keeps concurrent requests from loading and assigning them at
        // the same time.
        synchronized (LOCK) {
            FileInputStream fin = null;
            try {
                String currentPath =
                        AticInstallUtil.getInstance().getAticInstallPath()
                                + File.separator + "LegoRuntime"
                                + File.separator + "devconfig"
                                + File.separator + "devConf.properties";
                logger.info("readDevConfFile OK");

                // 获取配置文件中的值
                fin = new FileInputStream(currentPath);
                config.load(fin);
                // 先赋予默认值
                setSingleCpuOf8000(defaultCpu);
                setSingleCpuOf1600(defaultCpu);
                // A missing key falls back to the default through getProperty's second argument.
                // Only a present but non-numeric value reaches the NumberFormatException handler.
                setSingleCpuOf8000(Double.parseDouble(config.getProperty("AntiDDoS8000", String.valueOf(defaultCpu))));
                setSingleCpuOf1600(Double.parseDouble(config.getProperty("AntiDDoS1600", String.valueOf(defaultCpu))));

                logger.info("read conf file finished, the singleCpuOf8000 is " + singleCpuOf8000
                        + " and the singleCpuOf1600 is " + singleCpuOf1600);
            } catch (IOException e) {
                logger.error("readDevConfFile exception.");
            } catch (NumberFormatException e) {
                logger.error("readDevConfFile NumberFormatException");
            } catch (RuntimeException e) {
                logger.error("readDevConfFile RuntimeException.");
            } finally {
                // The stream is closed here so the file handle is released on every path,
                // including parse errors. A failure to close is only logged.
                try {
                    if (null != fin) {
                        fin.close();
                    }
                } catch (IOException e) {
                    logger.error("readDevConfFile close FileInputStream error.");
                }
            }
        }
    }


    /**
     * 攻击IP图中入流量折线图的json格式
     *
     * @return JSON格式字符串
     */
    private String getReportFlowJson4IpFlowSecReport(HomePageEntityForm homePageEntity) {
        String[] reportData = getReportData4SecReport(homePageEntity);

        //json格式化数据
        int flowUnit = homePageEntity.getFlowUnit();
        int deviceType = homePageEntity.getDeviceType();
        String inData = reportData[0];
        String outData = reportData[1];
        String unit = flowUnit == 1 ? "(kbps)" : "(pps)";
        String json = "";
        // Device type 1 shows only the incoming series. Type 0 adds the forwarded series ahead of
        // it. Any other type returns an empty string.
        if (1 == deviceType) {
            // 总流量折线名称
            String detectFluxStr = getText("atic.homepage.common.in") + " " + unit;
            // 总流量折线的模型组装
            json = "{label: '" + detectFluxStr + "', color: 'rgb(77,130,249)', data: " + "[" + inData + "]}" + "￥";
        } else if (0 == deviceType) {
            // 总流量折线名称
            String inFluxStr = getText("atic.homepage.common.in") + " " + unit;
            // 转发流量折线
            String outFluxStr = getText("atic.homepage.common.out") + " " + unit;
            // 总流量折线的模型组装
            json = "{label: '" + outFluxStr + "', color: 'rgb(94,237,79)', data: " + "[" + outData + "]" + "}" + "￥";
            json += "{label: '" + inFluxStr + "', color: 'rgb(77,130,249)', data: " + "[" + inData + "]" + "}";
        }
        return json;
    }


    public static int getInterval() {
        return interval;
    }
    public static int getInterval4ZoneCom() {
        return interval4ZoneCom;
    }

    public static void setInterval4ZoneCom(int interval4ZoneCom) {
        HomepageAction.interval4ZoneCom = interval4ZoneCom;
    }


    public static void setInterval(int interval) {
        HomepageAction.interval = interval;
    }

    public Long getHomePageEntityId() {
        return homePageEntityId;
    }

    public void setHomePageEntityId(Long homePageEntityId) {
        this.homePageEntityId = homePageEntityId;
    }

    /**
     * A copy is returned so callers cannot change the stored array. A null field is reported as an
     * empty array, never as null.
     */
    public String[] getPortalIds() {
        if (null != portalIds) {
            return portalIds.clone();
        }

        return new String[0];
    }

    /**
     * The caller's array is copied so later changes to it do not reach this action. Null is stored
     * as null.
     */
    public void setPortalIds(String[] portalIds) {
        if (null != portalIds) {
            this.portalIds = portalIds.clone();
        } else {
            this.portalIds = null;
        }
    }


    /**
     * A copy is returned, and null is reported as an empty array.
     */
    public Long[] getIds() {
        if (null != ids) {
            return ids.clone();
        }

        return new Long[0];
    }

    /**
     * The caller's array is copied, and null is kept as null.
     */
    public void setIds(Long[] ids) {
        if (null != ids) {
            this.ids = ids.clone();
        } else {
            this.ids = null;
        }
    }


   public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }


    public List<VSMPlot> getVsmPlotList() {
        return vsmPlotList;
    }

    public void setVsmPlotList(
            List<VSMPlot> vsmPlotList) {
        this.vsmPlotList = vsmPlotList;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public Boolean getIsSnap() {
        return isSnap;
    }

    public void setIsSnap(Boolean isSnap) {
        this.isSnap = isSnap;
    }

    public List<HomePagePortalForm> getListHomePagePortal() {
        return listHomePagePortal;
    }

    public void setListHomePagePortal(
            List<HomePagePortalForm> listHomePagePortal) {
        this.listHomePagePortal = listHomePagePortal;
    }

    public List<HomePageView> getHomePageList() {
        return homePageList;
    }

    public void setHomePageList(
            List<HomePageView> homePageList) {
        this.homePageList = homePageList;
    }

    public List<AticDevice> getFirewallList() {
        return firewallList;
    }

    public void setFirewallList(List<AticDevice> firewallList) {
        this.firewallList = firewallList;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public String getDefDeviceName() {
        return defDeviceName;
    }

    public void setDefDeviceName(String defDeviceName) {
        this.defDeviceName = defDeviceName;
    }

    public String getDefDeviceId() {
        return defDeviceId;
    }

    public void setDefDeviceId(String defDeviceId) {
        this.defDeviceId = defDeviceId;
    }

    public List<LangPair> getIfDeviceList() {
        return ifDeviceList;
    }
    public void setIfDeviceList(List<LangPair> ifDeviceList) {
        this.ifDeviceList = ifDeviceList;
    }
    public String getAllQueryDisplay() {
        return allQueryDisplay;
    }
    public void setAllQueryDisplay(String allQueryDisplay) {
        this.allQueryDisplay = allQueryDisplay;
    }

    public Long getDeviceId() {
        return deviceId;
    }
    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public List<LangPair> getIfList() {
        return ifList;
    }

}
