/*
 * Serves a device performance monitoring page and the chart requests that follow it.
 * perfMonitorConf loads the device, fills the CPU and interface drop-down lists, reads uptime over
 * SNMP and a netflow count from command-line output. getCpuMemData and getDevIfTrafficData take
 * the query window from processTimeByType and fetch the data. They write down-sampled series text
 * straight to the response and keep the raw lists in a map stored in the HTTP session. exportData
 * later reads that map through logToStr to build a spreadsheet, so it only gets rows for series
 * already fetched in the same session. Request parameters arrive through the setters, and the
 * validate methods check them.
 */
package com.huawei.atic.secne.list.perfmonitor;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.util.OperateLockEnum;
import com.hs.lego.ui.plat.common.util.OperateLocker;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.sdk.perfmonitor.model.CpuMemUsage;
import com.huawei.atic.sdk.perfmonitor.model.DeviceIfTraffic;
import com.huawei.atic.sdk.perfmonitor.model.PerfMonitorForm;
import com.huawei.atic.sdk.perfmonitor.service.ICpuMemUsageService;
import com.huawei.atic.sdk.perfmonitor.service.IfTrafficService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.util.ActionUtil;
import com.huawei.atic.util.DevCpuDescrUtil;
import com.hs.lego.ui.plat.monitor.util.ExcelFileUtil;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpSession;

import org.apache.commons.collections.CollectionUtils;
import org.apache.struts2.ServletActionContext;

/**
 * 性能监控图表展示
 */
public class DevPerfMonitorAction extends BaseAction{
    /**
     * Orders CPU entries by display value, ignoring case; when either entry has label "0", both
     * strings stay empty and the result is 0, so the entry labelled "0" compares equal to every
     * other entry.
     */
    static Comparator<LangPair> comparator = new Comparator<LangPair>() {
        public int compare(LangPair o1, LangPair o2) {
            String o1Str = "";
            String o2Str = "";
            try{
                if(!(o1.getLabel().equals("0")) && !(o2.getLabel().equals("0"))){
                    o1Str = o1.getValue();
                    o2Str = o2.getValue();
                }
                return o1Str.compareToIgnoreCase(o2Str);
            }catch(LegoCheckedException e){
                // A LegoCheckedException from the getters is treated as equality.
                return 0;
            }
        }
    };
    /**
     * Orders interface entries by label parsed as an int, ascending, so labels "0", "12", "3" sort
     * as 0, 3, 12 rather than in string order; a label that does not parse yields 0.
     */
    static Comparator<LangPair> comparator2 = new Comparator<LangPair>() {
        public int compare(LangPair o1, LangPair o2) {
            try{
                return Integer.parseInt(o1.getLabel())<Integer.parseInt(o2.getLabel())?-1:1;
            }catch(Exception e){
                return 0;
            }
        }
    };
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);
    /**
     * Values of timeTypeValue read by processTimeByType: 1 selects the last two hours, 2 the last
     * 24 hours, and any other value uses the startTime and endTime strings.
     */
    private static final int LATELY_2HOUR = 1;
    private static final int LAST_DAY = 2;
    /**
     * Defaults applied by perfMonitorConf: the CPU and interface selectors start on the entry
     * labelled "0", and flow unit 1 selects kbps while any other unit selects pps.
     */
    private static final int CPU_INDEX = 0;
    private static final int IF_INDEX = 0;
    private static final int FLOW_UNIT = 1;
    /** unknow cpu index.*/
    private static final String UNKNOW_CPU = "unknow";
    /** session attribute holding the monitor data of the current user */
    private static final String PERF_DATA_ATTR = "perfMonitorData";
    /**
     * Query parameters passed to the usage and traffic services; processTimeByType fills its start
     * and end in epoch milliseconds, and the chart methods set device id and index.
     */
    private PerfMonitorForm perfMonitorForm = new PerfMonitorForm();
    /** moId**/
    private long moId;
    /** name */
    private String name;
    /** 类型*/
    private int timeTypeValue;
    /**
     * Window bounds as "yyyy-MM-dd HH:mm:ss" strings; perfMonitorConf writes them for the page,
     * and processTimeByType parses them only when timeTypeValue is neither 1 nor 2.
     */
    private String startTime;
    private String endTime;
    /**
     * Selected CPU label; 0 plots the list from getTimeByIndex as returned, and any other value
     * triggers the per-CPU merge in getCpuMemData.
     */
    private int cpuIndexValue;
    private int ifIndexValue;
    /**
     * 1 plots and exports kbps; any other value uses pps.
     */
    private int flowUnitValue;
    /**
     * Raw interface index text read by changeInterface and checked by validateIfIndex; the traffic
     * query uses the numeric ifIndexValue instead.
     */
    private String ifIndex;
    /**
     * perfMonitorConf appends to these lists, so each call adds entries to whatever the lists
     * already hold.
     */
    private List<LangPair> cpuIndexList = new ArrayList<LangPair>();
    private List<LangPair> ifIndexList = new ArrayList<LangPair>();
    private String label;

    /** sysRunTime */
    private String sysRunTime;

    /** netflowCount */
    private String netflowCount;
    /** recentDetect */
    private String recentDetectTime;
    private String interStatus;
    /** totalDiskValue */
    private double totalDiskValue;
    /** diskUtiliazation */
    private String diskUtilization;
    /** deviceType */
    private int deviceType;
    /** ifName * */
    private String ifName;
    /** cpuName * */
    private String cpuName;
    /** flowUnit **/
    private String flowUnit;
    /** deviceName */
    private String deviceName;

    /**
     * Injected through the setters at the end of the class; they must be set before any action
     * method runs.
     */
    private IAticDeviceService aticDeviceService;
    private ICpuMemUsageService iCpuMemUsageService;
    private IfTrafficService ifTrafficService;

    /** refreshButtonState */
    private int refreshButtonState;

    /**
     * 获取SEC设备基本配置
     * @return
     */
    public String perfMonitorConf(){
        // The security check runs on a one-element list holding the requested moId before the
        // device is read.
        List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moId);
        BisUtil.checkUserSecurity(moIdList);
        AticDevice secNe = aticDeviceService.getDeviceByMoid(moId); 
        // If no device exists for moId, the method stops with a LegoCheckedException carrying code
        // 201.
        if(null == secNe){
            throw new LegoCheckedException(201L);
        }
        deviceType = secNe.getDeviceType();
        name = secNe.getName();
        timeTypeValue = LATELY_2HOUR;
        cpuIndexValue = CPU_INDEX;
        ifIndexValue = IF_INDEX;
        flowUnitValue = FLOW_UNIT;
        // Display window for the page: endTime is now and startTime is two hours earlier, both as
        // strings.
        Calendar currentTime = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        endTime = formatter.format(currentTime.getTime());
        currentTime.add(Calendar.HOUR,-2);
        startTime = formatter.format(currentTime.getTime());
        // These locals shadow the string fields and give the CPU-index query the same two-hour
        // window in milliseconds; a start of 10:00:00 gives an end 7,200,000 ms later, at
        // 12:00:00.
        long startTime = currentTime.getTime().getTime();
        long endTime = startTime + 7200*1000;
        // A model string containing "1000" gets only the all-CPU entry, and no CPU indices are
        // queried.
        if(secNe.getDeviceModel().contains("1000")){
            LangPair deviceAllCpu = new LangPair("0", getText("atic.ddos.monitor.all.cpu"));
            cpuIndexList.add(deviceAllCpu);
        }else{
            // 安全设备
            List<Integer> cpuIndex = iCpuMemUsageService.getCpuIndexById(moId, startTime, endTime);
            // Device type 6 gets two fixed entries, labels "0" and "1", with the CPU usage and
            // route memory usage texts, whatever indices were returned.
            if(secNe.getDeviceType() == 6){
                LangPair routerCpu = new LangPair("0", getText("atic.ddos.monitor.cpu.usage"));
                LangPair routerMem = new LangPair("1", getText("atic.ddos.monitor.route.memory.usage"));
                cpuIndexList.add(routerCpu);
                cpuIndexList.add(routerMem);
            } else{
               processCpuIndex(cpuIndex,secNe);
            }
        }

        // 对CPU进行排序
        cpuDescSort();
        
        // 获取IF索引
        Map<Integer,String> ifIndexMap = ifTrafficService.getIfIndexById(moId);
        // processIfIndex adds an all-interfaces entry even for a null or empty map, so the
        // interface list always has at least that entry after this call.
        processIfIndex(ifIndexMap);
        
        // 获取最新检测时间
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        recentDetectTime = format.format(new Date());
        
        // 获取系统运行时间
        sysRunTime = getSystemRuntime(moId);
        // Only device type 8 gets a queried netflowCount; for other types the field keeps its
        // previous value.
        queryNetFlow(secNe);
        return SUCCESS;
    }

    /**
     * 通过SNMP获取设备系统运行时间
     * @param mid
     * @return String
     */
    private String getSystemRuntime(long mid) {
        // Stays "0" when SNMP returns null or an empty list.
        String sysruntime = "0";
        List<String> sysOids = new ArrayList<String>();
        // Standard MIB-II sysUpTime object identifier.
        sysOids.add("1.3.6.1.2.1.1.3.0");
        List<String> resultList = aticDeviceService.snmpGet(sysOids, mid);
        if(null != resultList && !resultList.isEmpty()){
            String time = resultList.get(0);
            // Drops the final three characters, then removes every space and comma; "12, 34 567"
            // becomes "12, 34 " and then "1234". Text shorter than three characters makes
            // substring throw.
            String timeRange = time.substring(0, time.length() - 3);
            String removeSpaceTime = timeRange.replace(" ", "");
            sysruntime = removeSpaceTime.replace(",", "");
        }
        return sysruntime;
       
    }
    
    /**
     * 刷新netflow数量
     * @return String
     */
    public String queryNetFlowAuto(){
        // Refreshes the netflow count alone: it runs the same security check and device lookup as
        // perfMonitorConf, then only queryNetFlow, so netflowCount is the only field it updates.
        List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moId);
        BisUtil.checkUserSecurity(moIdList);
        AticDevice secNe = aticDeviceService.getDeviceByMoid(moId);
        if(null == secNe){
            throw new LegoCheckedException(201L);
        }
        queryNetFlow(secNe);
        return SUCCESS;
    }

    /**
     * 通过命令行查询netflow数量
     * @param secNe
     */
    private void queryNetFlow(AticDevice secNe) {
        // Only device type 8 is queried; other types return without touching netflowCount.
        if(secNe.getDeviceType() != 8){
            return;
        }
        try{
            // Reset first, so every early return and caught exception below leaves "0".
            netflowCount = "0";
            // Three command lines are sent in order; the count is read only from the reply to the
            // third.
            List<String> cmds = Arrays.asList( "sys", "diagnose","display ddos license-car slot 11 cpu 0");
            logger.info("to get netflow cmds : " + cmds);
            List<String> result = aticDeviceService.execCmd(cmds,secNe.getMoId());
            for(String eachResult : result){
                // Any reply containing "error", in any letter case, ends the query.
                if (eachResult.toLowerCase(Locale.ENGLISH).contains("error")) {
                    logger.error("to get netflow result error : " + eachResult);
                    return;
                }
            }
            // Exactly three replies are required, one per command.
            if(result.size() != 3){
                return;
            }
            // 查找由5个数字组成的统计行
            String[] lines = result.get(2).trim().split("\\r\\n");
            boolean accept = false;
            String countLine = "";
            // Matches a trimmed line of exactly five digit groups separated by whitespace, such as
            // "7 42 0 3 9"; the first such line is used.
            Pattern pattern = Pattern.compile("^[\\d]+([\\s]+[\\d]+){4,4}$");
            for(String line : lines){
                logger.info("to get netflow result info : " + line);
                if(null != line){
                    line = line.trim();
                    Matcher matcher = pattern.matcher(line);
                    if(matcher.find()){
                        countLine = matcher.group();
                        accept = true;
                        break;
                    }
                }
            }
            // With no match the array is empty, so the loop does nothing, the final condition
            // fails and the count stays "0".
            String[] array = accept?countLine.split("\\s+"):new String[] {};
            for(String string : array){
                // Returns if any token is blank or the second token is not all digits; a line
                // matched by the pattern has five digit tokens, so it passes.
                if(null == string || string.trim().equals("") || !array[1].matches("^[0-9]+$")){
                    return;
                }
            }
            // The second number is taken as the count: "7 42 0 3 9" sets netflowCount to "42".
            if(accept && array.length > 2 && null != array[1] && array[1].matches("^[0-9]+$")){
                netflowCount = array[1];
            }
        }catch(LegoCheckedException e){
            logger.error("to get netflow Lego error : " + e.getMessage());
        }catch(Exception e){
            logger.error("to get netflow error : " + e.getMessage());
        }        
    }

    /**
     * 根据CPU索引生成CPU下拉列表
     * @param cpuIndex
     * @param secNe
     */
    private void processCpuIndex(List<Integer> cpuIndex,AticDevice secNe) {
        // A null or empty index list falls to the else branch, which adds only the all-CPU entry.
        if(null != cpuIndex && !cpuIndex.isEmpty()){
            for (Integer index : cpuIndex) {
                // Index 0 adds the all-CPU entry; for device type 1 it is also run through the
                // checks below.
                if(index==0){
                    LangPair deviceAllCpu = new LangPair("0", getText("atic.ddos.monitor.all.cpu"));
                    cpuIndexList.add(deviceAllCpu);
                }
                // Only device type 1 adds per-CPU entries; other types list nothing beyond the
                // index-0 entry.
                if(1 == secNe.getDeviceType()){
                    // An index is listed when DevCpuDescrUtil.checkSpuSlot accepts it or the
                    // lowercased model contains either fixed substring; other indices are only
                    // logged.
                    if(DevCpuDescrUtil.checkSpuSlot(secNe, index) || secNe.getDeviceModel().toLowerCase(Locale.getDefault()).contains("antiddos1880")
                            || secNe.getDeviceModel().toLowerCase(Locale.getDefault()).contains("antiddos1825")){
                        String cpuDescr = DevCpuDescrUtil.getCpuDesc(secNe, index);
                        // Indices whose description equals the UNKNOW_CPU marker are left out.
                        if(!cpuDescr.equals(UNKNOW_CPU)){
                            LangPair deviceCpuIndex = new LangPair(index.toString(), cpuDescr);
                            cpuIndexList.add(deviceCpuIndex);
                        }
                    }else{
                        logger.info("index is LPU.The index is " + index);
                    }
                }
             
            }
        }else{
            LangPair deviceAllCpu = new LangPair("0", getText("atic.ddos.monitor.all.cpu"));
            cpuIndexList.add(deviceAllCpu);
        }
    }
    
    /**
     * 同步板卡信息
     */
    public void refreshCard(){
        // moId 0 skips the security check, and the device lookup below still runs for it.
        if(moId != 0){
            List<Long> moIdList = new ArrayList<Long>();
            moIdList.add(moId);
            BisUtil.checkUserSecurity(moIdList);
        }
        AticDevice aticDevice = aticDeviceService.getDeviceByMoid(moId);
        // The session user supplies the terminal IP and operator name for the operation log
        // record.
        User currentUser = (User)this.getSession().getAttribute("currentUser");

        ISysOptLog sysOptLog = (ISysOptLog) ServiceContext.getInstance().getService("sysLogService", ISysOptLog.class);
        SysOptLog sysLog = new SysOptLog();
        sysLog.setLevel(SysoplogLevel.normal.getValue());
        sysLog.setOperation("atic.ddos.monitor.nfa.sync.card.information");
        sysLog.setModule("lego.dic.module.ResourceApplication");
        sysLog.setDate(new Date());
        sysLog.setTerminalIp(currentUser.getIpAdr());
        sysLog.setOperator(currentUser.getUserName());
        sysLog.setTarget(aticDevice.getName());
        try{
            // The card refresh runs first, then perfMonitorConf rebuilds the lists and status
            // fields; result 1 is logged only if both finish without a LegoCheckedException.
            this.aticDeviceService.refreshCard(aticDevice);
            perfMonitorConf();
            sysLog.setResult(1);
            sysLog.setDetail("atic.ddos.monitor.nfa.sync.card.information.succeed");
            sysOptLog.writeOptLog(sysLog);
        }catch(LegoCheckedException e){
            // Failure is logged with result 0 and a detail key built from the error code, so code
            // 42 gives "lego.err.42"; exceptions of other types are not caught here and write no
            // log.
            sysLog.setResult(0);
            long errCode = e.getErrorCode();
            sysLog.setDetail("lego.err." + errCode);
            sysOptLog.writeOptLog(sysLog);
        }
    }
    /**
     * 接口切换展示
     */
    public void changeInterface(){
        // As in refreshCard, moId 0 skips the security check.
        if(moId != 0){
            List<Long> moIdList = new ArrayList<Long>();
            moIdList.add(moId);
            BisUtil.checkUserSecurity(moIdList);
        }
        // The status for the raw ifIndex string is kept in interStatus and written straight to the
        // response.
        interStatus = ifTrafficService.getInterStatus(moId,ifIndex);
        responseResult(interStatus);
    }
    /**
     * 根据IF索引生成端口下拉列表
     * @param ifIndexMap
     */
    private void processIfIndex(Map<Integer, String> ifIndexMap) {
        // Entry "0" stands for all interfaces and is added in both branches.
        if(null != ifIndexMap && !ifIndexMap.isEmpty()){
            LangPair deviceAllIf = new LangPair("0", getText("atic.ddos.monitor.all.interface"));
            ifIndexList.add(deviceAllIf);
            for (Map.Entry<Integer,String> index : ifIndexMap.entrySet()) {
                // Each map key becomes the label and its value the display text, so key 5 yields
                // an entry labelled "5" showing that port's name.
                LangPair deviceIfIndex = new LangPair(index.getKey().toString(), ifIndexMap.get(index.getKey()));
                ifIndexList.add(deviceIfIndex);
            }
            // 对端口进行排序
            Collections.sort(ifIndexList, comparator2);
        }else{
            LangPair deviceAllIf = new LangPair("0", getText("atic.ddos.monitor.all.interface"));
            ifIndexList.add(deviceAllIf);
        }
    }

    /**
     * 对CPU列表按描述排序
     */
    private void cpuDescSort() {
       // Sorts in place with comparator, by display value ignoring case.
       Collections.sort(cpuIndexList, comparator);
    }
    
    /**
     * 获取设备CPU使用率和内存使用率信息
     */
    public void getCpuMemData(){
        // Steps run in a fixed order: security check, form setup, time window, fetch, optional
        // per-CPU merge, caching, then writing the series text. Only IOException is caught.
        try{
            List<Long> moIdList = new ArrayList<Long>();
            moIdList.add(moId);
            BisUtil.checkUserSecurity(moIdList);
            perfMonitorForm.setDeviceId(moId); 
            perfMonitorForm.setCpuIndex(cpuIndexValue);
            // Fills the form's start and end before either service below reads the form.
            processTimeByType();
            String cpuMemUsage = "";
            // 对路由器参数进行特殊处理
            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(moId);
            // For device type 6 the form's CPU index is forced to 0, while the merge decision
            // below still reads the field cpuIndexValue.
            if(aticDevice.getDeviceType() == 6){
                perfMonitorForm.setCpuIndex(0);
            }
            // This list supplies the chart's time points; with cpuIndexValue 0 it is plotted as
            // returned.
            List<CpuMemUsage> cpuUsageList = iCpuMemUsageService.getTimeByIndex(moId, 
                      perfMonitorForm.getStartTime(), perfMonitorForm.getEndTime());
            // A null or empty list writes an empty body and caches nothing, so any earlier cached
            // "usage" list stays in place.
            if(CollectionUtils.isEmpty(cpuUsageList)){
                logger.info("getCpuMemData(), cpuUsageList is null, cpuUsageList = "+cpuUsageList);
                // 返回cpuMemUsage 空数据
                ServletActionContext.getResponse().getWriter().write(cpuMemUsage);
                return;
            }
            // For a specific CPU, every time point is zeroed and then filled from the per-CPU
            // entry with the same monitor time; points without a match stay at 0. The inner loop
            // stops at the first match, so the cost is at most points times samples.
            if(0 != cpuIndexValue){
                List<CpuMemUsage> usageList = iCpuMemUsageService.getCpuMemUsage(perfMonitorForm);
                for(int j=0;j<cpuUsageList.size();j++){
                    cpuUsageList.get(j).setCpuIndex(cpuIndexValue);
                    cpuUsageList.get(j).setCpuUsage(0);
                    cpuUsageList.get(j).setMemSize(0L);
                    cpuUsageList.get(j).setMemUsage(0);
                    cpuUsageList.get(j).setMemUsed(0L);
                    for(int i=0;i<usageList.size();i++){
                        if(cpuUsageList.get(j).getMonitorTime()!=usageList.get(i).getMonitorTime()){
                            continue;
                        }
                        cpuUsageList.get(j).setMonitorTime(usageList.get(i).getMonitorTime());
                        cpuUsageList.get(j).setCpuUsage(usageList.get(i).getCpuUsage());
                        cpuUsageList.get(j).setMemSize(usageList.get(i).getMemSize());
                        cpuUsageList.get(j).setMemUsage(usageList.get(i).getMemUsage());
                        cpuUsageList.get(j).setMemUsed(usageList.get(i).getMemUsed());
                        break;
                    }
                }
            }
            // The merged list is cached under "usage" for exportData through logToStr.
            getSessionDataMap().put("usage", cpuUsageList);     
            // processUsageData reads element 0, which exists because the empty case returned
            // above.
            cpuMemUsage = processUsageData(cpuUsageList);
            ServletActionContext.getResponse().getWriter().write(cpuMemUsage);
        }catch(IOException e){
            logger.error("getCpuMemData() write IOException");
        } 
    }
    
    /**
     * 获取IF端口流量信息
     */
    public void getDevIfTrafficData(){
        // Follows the same flow as getCpuMemData for interface traffic; any exception is logged
        // and nothing further is written.
        try{
            List<Long> moIdList = new ArrayList<Long>();
            moIdList.add(moId);
            BisUtil.checkUserSecurity(moIdList);
            perfMonitorForm.setDeviceId(moId);
            // The numeric ifIndexValue selects the interface; 0 is the all-interfaces entry from
            // processIfIndex.
            perfMonitorForm.setIfIndex(ifIndexValue);
            processTimeByType();
            String trafficData = "";
            // 获取端口流量信息
            List<DeviceIfTraffic> trafficList = ifTrafficService.queryIfTaffic(perfMonitorForm);
            // A null list writes an empty body and leaves the cached "traffic" entry unchanged; an
            // empty list is cached and gives two series with no points.
            if(null != trafficList){
                getSessionDataMap().put("traffic", trafficList);
                trafficData = processIfTrafficData(trafficList,flowUnitValue);
            }
            ServletActionContext.getResponse().getWriter().write(trafficData);
        }catch(Exception e){
            logger.error("getDevIfTrafficData is exception!" + e.getMessage());
        }
    }
    
    /**
     * 获取当前会话的监控数据
     * @return Map
     */
    @SuppressWarnings("unchecked")
    private Map<String, List<?>> getSessionDataMap() {
        // Locks on the session object so two concurrent requests cannot each create a map and have
        // one overwrite the other; puts made after the lock is released go into a
        // ConcurrentHashMap.
        HttpSession session = this.getSession();
        synchronized (session) {
            Map<String, List<?>> dataMap = (Map<String, List<?>>) session.getAttribute(PERF_DATA_ATTR);
            if (null == dataMap) {
                dataMap = new ConcurrentHashMap<String, List<?>>();
                session.setAttribute(PERF_DATA_ATTR, dataMap);
            }
            return dataMap;
        }
    }

    /**
     * 根据类型设置查询时间
     */
    public void processTimeByType(){
        try{
            // Type 1: end is now and start two hours earlier, so a request at 14:00 covers 12:00
            // to 14:00 in epoch milliseconds.
            if(timeTypeValue == LATELY_2HOUR){
                // 设置最近2小时查询
                Calendar now = Calendar.getInstance();
                perfMonitorForm.setEndTime(now.getTimeInMillis());
                now.add(Calendar.HOUR, -2);
                perfMonitorForm.setStartTime(now.getTimeInMillis());
            }else if(timeTypeValue == LAST_DAY){
                // 设置最近一天查询
                Calendar now = Calendar.getInstance();
                perfMonitorForm.setEndTime(now.getTimeInMillis());
                // Type 2 goes back 24 hours, from 14:00 today to 14:00 the day before.
                now.add(Calendar.HOUR, -24);
                perfMonitorForm.setStartTime(now.getTimeInMillis());
            }else{
                // 设置查询时间
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date start = formatter.parse(startTime);
                Date end = formatter.parse(endTime);
                perfMonitorForm.setStartTime(start.getTime());
                perfMonitorForm.setEndTime(end.getTime());
            }
        }catch(ParseException e){
            // A parse failure is only logged at debug level, and the form keeps whatever window it
            // already held.
            logger.debug("processTimeByType || process sartTime or endTime is error!");
        }
    }
    
    /**
     * 处理CPU及内存使用率数据
     * @param usageList
     * @return
     */
    private String processUsageData(List<CpuMemUsage> usageList ) {
        // 返回的json数据格式#分割，格式{cpu}#{memory}
        String json = "";
        String cpuData = "";
        String memoryData = "";
        // buf collects memory points and buf1 collects CPU points.
        StringBuffer buf = new StringBuffer();
        StringBuffer buf1 = new StringBuffer();
        if(usageList != null){
            // 按采样间隔取每段中CPU使用率最高的点，减少波形显示的数据量
            int size = usageList.size();
            // sample is the bucket size, size/100 floored to at least 1. 199 rows give buckets of
            // 1 and 199 points; 250 rows give buckets of 2 and 125 points.
            int sample = size/100;
            int num=0;
            int row = 0;
            if(0 == sample)
            {
                sample = 1;
            }
            // The list must not be empty, since get(0) throws otherwise; cup tracks the row with
            // the highest CPU usage in the current bucket.
            CpuMemUsage cup = usageList.get(row);
            for (int i = 0; i < size; i++) {
                num++;
                // The strict comparison keeps the earliest row on ties; the memory point comes
                // from this same row, not from the bucket's own memory maximum.
                if(usageList.get(i).getCpuUsage()>cup.getCpuUsage())
                {
                    cup = usageList.get(i);
                }
                // A full bucket emits one point; a comma follows unless this is the last row, and
                // cup restarts at the first row of the next bucket.
                if(sample == num)
                {
                    buf1.append(getCupData(cup));
                    if(i<(usageList.size()-1))
                    {
                        buf1.append(',');
                    }

                    buf.append(getMemData(cup));
                    if(i<(usageList.size()-1))
                    {
                        buf.append(',');
                        cup = usageList.get(i+1);
                    }
                    else
                    {
                        cup = usageList.get(i);
                    }
                    num = 0;
                }
                else
                {
                    //如果出现缺省部分给最后一个值
                    if(i==(size-1))
                    {
                        // Rows left after the last full bucket give one point at the final row.
                        // With 350 rows and buckets of 3 there are 116 full points, then the last
                        // 2 rows form one more, after the comma written by the previous bucket.
                        buf1.append(getCupData(cup));
                        buf.append(getMemData(cup));
                    }
                }
            }
            cpuData = buf1.toString();
            memoryData = buf.toString();
        }
        
        String unit = "(%)";
        String cpuStr = getText("atic.ddos.monitor.cpu.usage") + " " + unit;
        String memoryStr = getText("atic.ddos.monitor.memory.usage") + " " + unit;
        // Two series objects are joined by "#": CPU first, memory second, each with label text, a
        // fixed colour and its [time,value] points.
        json = "{label :'"+cpuStr+"', color: 'rgb(77,130,249)', data: ["+ cpuData + "]}" + "#"; 
        json += "{label: '"+ memoryStr + "', color: 'rgb(94,237,79)', data: [" + memoryData + "]}";
        return json;    
    }
    
    /**
     * 生成CPU使用率数据点
     * @param cup
     * @return String
     */
    private String getCupData(CpuMemUsage cup) {
        // Formats one point as "[monitorTime,cpuUsage]"; time 5000 and usage 35 give "[5000,35]".
        return "["+ cup.getMonitorTime()+ "," + cup.getCpuUsage() + "]";
    }
    
    /**
     * 生成内存使用率数据点
     * @param cup
     * @return String
     */
    private String getMemData(CpuMemUsage cup) {
        // Same shape as getCupData, but with memory usage as the value.
        return "["+ cup.getMonitorTime()+ "," + cup.getMemUsage() + "]";
    }

    /**
     * 处理端口流量数据
     * @param trafficList
     * @param flowUnits
     * @return
     */
    private String processIfTrafficData(List<DeviceIfTraffic> trafficList,int flowUnits) {
        String json = "";
        String inData = "";
        String outData = "";
        // A null or empty list gives two series with no points; unlike processUsageData, this
        // method checks for emptiness itself.
        if(trafficList != null && ! trafficList.isEmpty()){
            // 按采样间隔取每段中入流量最高的点，减少波形显示的数据量
            int size = trafficList.size();
            // Same bucket rule as processUsageData: size/100, at least 1.
            int sample = size/100;
            int num=0;
            int row = 0;
            if(0 == sample){
                sample = 1;
            }
            DeviceIfTraffic deviceIfIndex = trafficList.get(row);
            for (int i = 0; i < size; i++) {
                num++;
                // Unit 1 picks each bucket's row with the highest inbound kbps, and any other unit
                // the highest inbound pps; the outbound point comes from that same row.
                if(flowUnits == 1){
                    if(trafficList.get(i).getInKbps()>deviceIfIndex.getInKbps())
                    {
                        deviceIfIndex = trafficList.get(i);
                    }
                }
                else{
                    if(trafficList.get(i).getInPps()>deviceIfIndex.getInPps())
                    {
                        deviceIfIndex = trafficList.get(i);
                    }
                }
                
                if(sample == num)
                {
                    // A full bucket appends the chosen row's in and out values, each with a
                    // trailing comma unless at the last row, then restarts at the next row.
                    inData += "["+ deviceIfIndex.getMonitorTime()+ "," + (flowUnits ==1?deviceIfIndex.getInKbps():deviceIfIndex.getInPps())+ "]";
                    if(i<(trafficList.size()-1))
                    {
                        inData += ",";
                    }
                    
                    outData += "["+ deviceIfIndex.getMonitorTime()+ "," + (flowUnits ==1?deviceIfIndex.getOutKbps():deviceIfIndex.getOutPps())+ "]";
                    if(i<(trafficList.size()-1))
                    {
                        outData += ",";
                        deviceIfIndex = trafficList.get(i+1);
                    }
                    else
                    {
                        deviceIfIndex = trafficList.get(i);
                    }
                    num = 0;
                }
                else
                {
                    //如果出现缺省部分给最后一个值
                    if(i==(size-1))
                    {
                        // Leftover rows after the last full bucket add one point from their
                        // highest row.
                        inData += "["+ deviceIfIndex.getMonitorTime()+ "," + (flowUnits ==1?deviceIfIndex.getInKbps():deviceIfIndex.getInPps())+ "]";
                        outData += "["+ deviceIfIndex.getMonitorTime()+ "," + (flowUnits ==1?deviceIfIndex.getOutKbps():deviceIfIndex.getOutPps())+ "]";
                    }
                }
                
            }
        }
        // The label unit follows flowUnits: 1 gives "(kbps)", anything else "(pps)".
        String unit = flowUnits == 1?"(kbps)":"(pps)";
        String inFluxStr = getText("atic.ddos.monitor.interface.traffic.in") + " " + unit;
        String outFluxStr = getText("atic.ddos.monitor.interface.traffic.out") + " " + unit;
        // Series are in then out, joined by "#", in the same shape processUsageData produces.
        json = "{label: '" + inFluxStr + "', color: 'rgb(77,130,249)', data: ["+ inData + "]}" + "#"; 
        json += "{label: '"+ outFluxStr + "', color: 'rgb(94,237,79)', data: [" + outData + "]}";
        return json;
    }
    
    
    /**
     *  导出硬件监控数据
     */
    public void exportData(){
        // OperateLocker allows only one export at a time; a second concurrent request fails with
        // code 570516 before the try, so it does not release the running export's slot.
        if(!OperateLocker.getInstance().addOneExecutingOperate(OperateLockEnum.exportData)){
            throw new LegoCheckedException(570516L);
        }
        try{
            HttpSession session = this.getSession();
            User currentUser = (User) session.getAttribute("currentUser");
            // flowUnit must be an integer string; a NumberFormatException is caught by the generic
            // handler below and logged as a failed export.
            int unitValue = Integer.parseInt(flowUnit);
            // The name may match several devices; the export fails with code 571991 if none is
            // found or the current user lacks export authority on any of them.
            List<AticDevice> deviceList = aticDeviceService.getDeviceIdByDeviceName(deviceName);
            if(null == deviceList || deviceList.isEmpty()){
                logger.error("Export device syslog error, the user does not have authority of device " + deviceName);
                throw new LegoCheckedException(571991L);
            }else{
                for(AticDevice device : deviceList){
                    if(!ActionUtil.checkExportDeviceAuthority(device.getDdosType(), currentUser, device.getMoId())){
                        logger.error("Export device syslog error, the user does not have authority of device " + deviceName);
                        throw new LegoCheckedException(571991L);
                    }
                }
            }
            // Files go under an "export" folder in the web application's real path; if the folder
            // is missing and cannot be created, the method returns with no log record, and finally
            // still releases the lock.
            String downloadPath = this.getSession().getServletContext().getRealPath("") + File.separator + "export";
            File file = new File(downloadPath);
            if (!file.exists()) {
                boolean ret = file.mkdir();
                if(!ret){
                    return;
                }
            }
            /** 下载文件名处理 */
            Long dateTime = System.currentTimeMillis();
            // The working file name carries the current time in milliseconds, so successive
            // exports write to different files.
            String fileNameTmp = "exportData_" + dateTime ;
            downloadPath = downloadPath + File.separator + fileNameTmp;
            // There are two sheets, device performance and interface traffic; their column titles
            // follow the order in which logToStr writes each row's cells.
            List<String> labelName = new ArrayList<String>();
            labelName.add(getText("atic.ddos.monitor.device.peformance"));
            labelName.add(getText("atic.ddos.monitor.interface.traffic"));
            List<List<String>> colTitel = new ArrayList<List<String>>();
            List<String> usageCol = new ArrayList<String>();
            usageCol.add(getText("atic.ddos.monitor.time"));
            usageCol.add(getText("atic.ddos.monitor.device.name"));
            usageCol.add(getText("atic.ddos.monitor.cpu.index.name"));
            usageCol.add(getText("atic.ddos.monitor.cpu.usage"));
            usageCol.add(getText("atic.ddos.monitor.memory.usage"));
            colTitel.add(usageCol);
            List<String> trafficCol = new ArrayList<String>();
            trafficCol.add(getText("atic.ddos.monitor.time"));
            trafficCol.add(getText("atic.ddos.monitor.device.name"));
            trafficCol.add(getText("atic.ddos.monitor.inteface.name"));
            // Traffic titles follow the same unitValue rule as logToStr: 1 gives kbps columns,
            // other values pps.
            if(unitValue ==1){
                trafficCol.add(getText("atic.ddos.monitor.inteface.in.kbps"));
                trafficCol.add(getText("atic.ddos.monitor.inteface.out.kbps"));
            }
            else{
                trafficCol.add(getText("atic.ddos.monitor.inteface.in.pps"));
                trafficCol.add(getText("atic.ddos.monitor.inteface.out.pps"));
            }
            colTitel.add(trafficCol);
            ExcelFileUtil fileUtil = new ExcelFileUtil();
            fileUtil.fileSetCol(labelName, colTitel, downloadPath);
            // Rows come from the session cache filled by the chart requests, so the export holds
            // the last series fetched in this session.
            fileUtil.writeData2File(logToStr(unitValue,deviceName,ifName,cpuName));
            // A close failure logs a failed export and returns before any download is sent.
            try{
                fileUtil.closeFile();
            }catch(IOException e){
                systemOpeLog("atic.ddos.monitor.export.log", "lego.dic.module.ResourceApplication", false, new String[] {deviceName},
                        "atic.ddos.monitor.export.fail.detail", deviceName,SysoplogLevel.normal.getValue(), false, null);
                logger.error("Export data of perfMonitor is exception");
                return;
            }
            SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
            String date = df.format(new Date());
            // The download name is "perfMonitor_" plus yyyyMMddHHmmss, separate from the working
            // file name.
            fileUtil.downloadNameFile(this.getResponse(),"perfMonitor_"+date);
            systemOpeLog("atic.ddos.monitor.export.log", "lego.dic.module.ResourceApplication", false, new String[] {deviceName},
                        "atic.ddos.monitor.export.success.detail", deviceName,SysoplogLevel.normal.getValue(), true, null);
        }catch(LegoCheckedException ex){
            // Lego failures are logged with the original exception and other exceptions wrapped in
            // LegoUncheckedException; neither is rethrown.
            systemOpeLog("atic.ddos.monitor.export.log", "lego.dic.module.ResourceApplication", false, new String[] {deviceName},
                    "atic.ddos.monitor.export.fail.detail", deviceName,SysoplogLevel.normal.getValue(), false, ex);
            return;
        }catch(Exception ex){
            systemOpeLog("atic.ddos.monitor.export.log", "lego.dic.module.ResourceApplication", false, new String[] {deviceName},
                    "atic.ddos.monitor.export.fail.detail", deviceName,SysoplogLevel.normal.getValue(), false, new LegoUncheckedException(ex));
            return;
        }finally{
            // Runs on every exit from the try, including the early returns.
            OperateLocker.getInstance().removeOneExecutingOperate(OperateLockEnum.exportData);
        }
            
    }
    
    
    /**
     * 将map中的数据转成带格式的字符串
     * @param unitValue
     * @param deviceNames
     * @param ifNames
     * @param cpuNames
     * @return Map
     */
    public Map<String,List<List<String>>> logToStr(int unitValue,String deviceNames,String ifNames,String cpuNames){
        // Builds export rows from the session cache under keys "usage" and "traffic"; a missing
        // list gives an empty row list for its key, and both keys are always present.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Map<String,List<List<String>>> mapStr = new HashMap<String,List<List<String>>>();
        List<List<String>>  trafficStr = new ArrayList<List<String>>();
        List<List<String>>  cpuStr = new ArrayList<List<String>>();
        Map<String,List<?>> dataMap =  getSessionDataMap();
        List<CpuMemUsage> usageList = (List<CpuMemUsage>)dataMap.get("usage");
        List<DeviceIfTraffic> trafficList = (List<DeviceIfTraffic>)dataMap.get("traffic");
        if(null != usageList){
            
            for (CpuMemUsage usage: usageList) {
                List<String> tempUsage = new ArrayList<String>();
                // Each usage row holds formatted time, device name, CPU name, CPU usage and memory
                // usage, matching the usage column titles.
                tempUsage.add(formatter.format(usage.getMonitorTime()));
                tempUsage.add(deviceNames);
                tempUsage.add(cpuNames);
                tempUsage.add(usage.getCpuUsage()+"");
                tempUsage.add(usage.getMemUsage()+"");
                cpuStr.add(tempUsage);
            }
        }
        mapStr.put("usage", cpuStr);
        if(null != trafficList){
            for (DeviceIfTraffic traffic: trafficList) {
                List<String> tempTraffic = new ArrayList<String>();
                tempTraffic.add(formatter.format(traffic.getMonitorTime()));
                tempTraffic.add(deviceNames);
                tempTraffic.add(ifNames);
                // Traffic rows hold kbps for unit 1 and pps otherwise, matching exportData's
                // titles for the same unitValue.
                if(unitValue ==1){
                    tempTraffic.add(traffic.getInKbps()+"");
                    tempTraffic.add(traffic.getOutKbps()+"");
                }
                else{
                    tempTraffic.add(traffic.getInPps()+"");
                    tempTraffic.add(traffic.getOutPps()+"");
                }
                trafficStr.add(tempTraffic);
            }
        }
        mapStr.put("traffic", trafficStr);
        return mapStr;
    }
    
    /**
     * 校验deviceName
     * @return boolean
     */
    public boolean validateDeviceName()
    {
        // Rejects null, blank text and the literal text "null".
        if(null == deviceName || "".equals(deviceName.trim()) || "null".equals(deviceName))
        {
            return false;
        }
        else
        {
            // At most 32 characters are allowed, so a 33-character name fails.
            if (deviceName.length() > 32) {
                return false;
            }
            // The first character must be an ASCII letter, digit, underscore or CJK ideograph in
            // the given range, and later ones may also be a hyphen or dot; "core-01.a" passes and
            // "-core" fails.
            String nameRegex = "^[a-zA-Z_0-9\u4e00-\u9fa5]{1}[\\w\\-\u4e00-\u9fa5\\.]*$";
            if (!deviceName.matches(nameRegex)) {
                return false;
            }
            return true;
        }
    }
    /**
     * 校验ifIndex
     * @return boolean
     */
    public boolean validateIfIndex()
    {
        // An absent ifIndex is accepted.
        if(null == ifIndex)
        {
            return true;
        }
        else
        {
            // Non-numeric text makes parseInt throw NumberFormatException, which propagates; only
            // negative numbers return false, so "0" and "15" pass.
            Integer iIndex = Integer.parseInt(ifIndex);
            if(iIndex<0)
            {
                return false;
            }
            return true;
        }
    }

    
    /**
     * 校验ifName
     * @return boolean
     */
    public boolean validateStringIfName()
    {
        // Inside the character class "|" is a literal, so the allowed characters are CJK
        // ideographs, word characters, '|', '.', '-', space and '/'. "GE0/0/1" and an empty name
        // pass; null fails.
        String regex = "^[\u4e00-\u9fa5|\\w|\\.|\\-|\\ |\\/]*$";
        if(null != ifName)
        {
            try {
                // The decoded text replaces ifName, so later export rows use it, and a '+' becomes
                // a space. A malformed percent escape makes URLDecoder throw
                // IllegalArgumentException, which is not caught here.
                ifName =  URLDecoder.decode(ifName, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                logger.error(e.getMessage());
                ifName = "";
            }
            if (!ifName.matches(regex)) {
                return false;
            }
            return true;
        }
        else
        {
            return false;
        }
    }
    /**
     * 校验cpuName
     * @return boolean
     */
    public boolean validateStringCpuName()
    {
        // Allowed characters are ASCII letters and digits, CJK ideographs, '/', space and a
        // literal '|'; "CPU 0/1" passes and "cpu-1" fails.
        String regex = "^[A-Z|a-z|0-9|\u4e00-\u9fa5|\\/|\\ ]*$";
        if(null != cpuName)
        {
            try {
                // As with ifName, the field is replaced by its decoded form before matching.
                cpuName =  URLDecoder.decode(cpuName, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                logger.error(e.getMessage());
                cpuName = "";
            }
            if (!cpuName.matches(regex)) {
                return false;
            }
            return true;
        }
        else
        {
            return false;
        }
    }
    
 
    /**
     * 校验开始时间和结束时间
     * @param date
     * @return boolean
     */
    public boolean validateDate(String date) {
        // Null fails, while an empty string passes without a format check; other text must fit
        // yyyy-MM-dd HH:mm:ss according to AticUtil.checkDateFormat.
        if(null == date){
            return false;
        }
        if(date.equals("")){
            return true;
        }
        return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", date);
    }
    
    /**
     * @return the perfMonitorForm
     */
    public PerfMonitorForm getPerfMonitorForm() {
        // Returns the same form instance the chart methods fill, not a copy.
        return perfMonitorForm;
    }

    /**
     * @param perfMonitorForm the perfMonitorForm to set
     */
    public void setPerfMonitorForm(PerfMonitorForm perfMonitorForm) {
        this.perfMonitorForm = perfMonitorForm;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the moId
     */
    public long getMoId() {
        return moId;
    }

    /**
     * @param moId the moId to set
     */
    public void setMoId(long moId) {
        this.moId = moId;
    }

    /**
     * @return the timeTypeValue
     */
    public int getTimeTypeValue() {
        return timeTypeValue;
    }

    /**
     * @param timeTypeValue the timeTypeValue to set
     */
    public void setTimeTypeValue(int timeTypeValue) {
        this.timeTypeValue = timeTypeValue;
    }

    /**
     * @return the startTime
     */
    public String getStartTime() {
        return startTime;
    }

    /**
     * @param startTime the startTime to set
     */
    public void setStartTime(String startTime) {
        // Expected as yyyy-MM-dd HH:mm:ss; processTimeByType reads it only when timeTypeValue is
        // neither 1 nor 2.
        this.startTime = startTime;
    }

    /**
     * @return the endTime
     */
    public String getEndTime() {
        return endTime;
    }

    /**
     * @param endTime the endTime to set
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * @return the cpuIndexValue
     */
    public int getCpuIndexValue() {
        return cpuIndexValue;
    }

    /**
     * @param cpuIndexValue the cpuIndexValue to set
     */
    public void setCpuIndexValue(int cpuIndexValue) {
        this.cpuIndexValue = cpuIndexValue;
    }

    /**
     * @return the ifIndexValue
     */
    public int getIfIndexValue() {
        return ifIndexValue;
    }

    /**
     * @param ifIndexValue the ifIndexValue to set
     */
    public void setIfIndexValue(int ifIndexValue) {
        this.ifIndexValue = ifIndexValue;
    }

    /**
     * @return the flowUnitValue
     */
    public int getFlowUnitValue() {
        return flowUnitValue;
    }

    /**
     * @param flowUnitValue the flowUnitValue to set
     */
    public void setFlowUnitValue(int flowUnitValue) {
        this.flowUnitValue = flowUnitValue;
    }

    /**
     * @return the cpuIndexList
     */
    public List<LangPair> getCpuIndexList() {
        // Returns the live list that perfMonitorConf fills and sorts.
        return cpuIndexList;
    }

    /**
     * @param cpuIndexList the cpuIndexList to set
     */
    public void setCpuIndexList(List<LangPair> cpuIndexList) {
        this.cpuIndexList = cpuIndexList;
    }

    /**
     * @return the ifIndexList
     */
    public List<LangPair> getIfIndexList() {
        return ifIndexList;
    }

    /**
     * @param ifIndexList the ifIndexList to set
     */
    public void setIfIndexList(List<LangPair> ifIndexList) {
        this.ifIndexList = ifIndexList;
    }

    /**
     * @return the label
     */
    public String getLabel() {
        return label;
    }

    /**
     * @param label the label to set
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * @return the sysRunTime
     */
    public String getSysRunTime() {
        // Holds "0" when the SNMP read returned nothing.
        return sysRunTime;
    }

    /**
     * @param sysRunTime the sysRunTime to set
     */
    public void setSysRunTime(String sysRunTime) {
        this.sysRunTime = sysRunTime;
    }

    /**
     * @return the interStatus
     */
    public String getInterStatus() {
        return interStatus;
    }

    /**
     * @param interStatus the interStatus to set
     */
    public void setInterStatus(String interStatus) {
        this.interStatus = interStatus;
    }

    /**
     * @return the totalDiskValue
     */
    public double getTotalDiskValue() {
        return totalDiskValue;
    }

    /**
     * @param totalDiskValue the totalDiskValue to set
     */
    public void setTotalDiskValue(double totalDiskValue) {
        this.totalDiskValue = totalDiskValue;
    }

    /**
     * @return the diskUtilization
     */
    public String getDiskUtilization() {
        return diskUtilization;
    }

    /**
     * @param diskUtilization the diskUtilization to set
     */
    public void setDiskUtilization(String diskUtilization) {
        this.diskUtilization = diskUtilization;
    }

    /**
     * @return the deviceType
     */
    public int getDeviceType() {
        return deviceType;
    }

    /**
     * @param deviceType the deviceType to set
     */
    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * @return the recentDetectTime
     */
    public String getRecentDetectTime() {
        return recentDetectTime;
    }

    /**
     * @param recentDetectTime the recentDetectTime to set
     */
    public void setRecentDetectTime(String recentDetectTime) {
        this.recentDetectTime = recentDetectTime;
    }
    /**
     * @return the ifName
     */
    public String getIfName() {
        // After validateStringIfName this holds the URL-decoded value.
        return ifName;
    }
    /**
     * @param ifName the ifName to set
     */
    public void setIfName(String ifName) {
        this.ifName = ifName;
    }
    /**
     * @return the cpuName
     */
    public String getCpuName() {
        return cpuName;
    }
    /**
     * @param cpuName the cpuName to set
     */
    public void setCpuName(String cpuName) {
        this.cpuName = cpuName;
    }
    /**
     * @return the flowUnit
     */
    public String getFlowUnit() {
        return flowUnit;
    }
    /**
     * @param flowUnit the flowUnit to set
     */
    public void setFlowUnit(String flowUnit) {
        // exportData parses this value with Integer.parseInt.
        this.flowUnit = flowUnit;
    }
    /**
     * @return the deviceName
     */
    public String getDeviceName() {
        return deviceName;
    }
    /**
     * @param deviceName the deviceName to set
     */
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
    /**
     * @return the aticDeviceService
     */
    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    /**
     * @param aticDeviceService the aticDeviceService to set
     */
    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    /**
     * @return the iCpuMemUsageService
     */
    public ICpuMemUsageService getiCpuMemUsageService() {
        return iCpuMemUsageService;
    }

    /**
     * @param cpuMemUsageService the iCpuMemUsageService to set
     */
    public void setiCpuMemUsageService(ICpuMemUsageService cpuMemUsageService) {
        this.iCpuMemUsageService = cpuMemUsageService;
    }
    
    /**
     * @return the ifTrafficService
     */
    public IfTrafficService getIfTrafficService() {
        return ifTrafficService;
    }

    /**
     * @param ifTrafficService the ifTrafficService to set
     */
    public void setIfTrafficService(IfTrafficService ifTrafficService) {
        this.ifTrafficService = ifTrafficService;
    }

    /**
     * @return the ifIndex
     */
    public String getIfIndex() {
        return ifIndex;
    }

    /**
     * @param ifIndex the ifIndex to set
     */
    public void setIfIndex(String ifIndex) {
        this.ifIndex = ifIndex;
    }

    /**
     * @return the refreshButtonState
     */
    public int getRefreshButtonState() {
        return refreshButtonState;
    }

    /**
     * @param refreshButtonState the refreshButtonState to set
     */
    public void setRefreshButtonState(int refreshButtonState) {
        this.refreshButtonState = refreshButtonState;
    }

    /**
     * @return the netflowCount
     */
    public String getNetflowCount() {
        // Null until queryNetFlow runs for a type 8 device, and "0" when that query fails.
        return netflowCount;
    }

    /**
     * @param netflowCount the netflowCount to set
     */
    public void setNetflowCount(String netflowCount) {
        this.netflowCount = netflowCount;
    }
    
    
    
}
