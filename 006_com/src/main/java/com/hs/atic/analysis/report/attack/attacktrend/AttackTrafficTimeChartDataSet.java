/*
 * Builds the data behind a single-device attack traffic chart for the report engine. prepareData
 * turns the report's query map into a DataStatConditionForm and checks device and zone authority.
 * It then looks up the device and its collector and asks the data statistics service for attack
 * trend rows. Gaps in the time range are padded with zero rows, and each row becomes an
 * AttackTrend kept in dataList. fetchData and getAllCount only read that list, so they reflect the
 * last prepareData call on this instance, while getPrepareParasMap separately builds the axis
 * label with the chosen unit.
 */
package com.hs.atic.analysis.report.attack.attacktrend;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.AttackTrendForm;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;
import com.security.ireport.model.vo.JsonValueObj;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 单台设备下攻击流量统计数据源
 */
public class AttackTrafficTimeChartDataSet extends IJavaDataSource {
    /**
     * Five minutes in seconds, the slot width getTimeSlot picks when the span falls in neither
     * seven-day category.
     */
    private static final Long NUM_THREE_HUNDRED = 300L;
    /**
     * One hour in seconds; multiplied by 24 it gives the one-day slot of 86400.
     */
    private static final Long NUM_THREE_THOUSAND_SIX_HUNDRED = 3600L;
	/**
	 * 日志对象
	 */
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

	/**
	 * 表格数据
	 */
	private List<AttackTrend> dataList = new ArrayList<AttackTrend>();
	/**
	 * 数据统计服务接口
	 */
	private IDataStatService dataStatService;

	/**
	 * 翻页时报表平台调用该方法获取本页所要显示的数据,系统预处理,不需要处理
	 */
	@Override
	public List<?> fetchData(long pageIndex, long pageSize,
			OrderInfo sortList, String dataSourceId, long sessionId) {
		// Page index, size and sort order are ignored: the whole list built by prepareData is
		// returned for every page.
		return dataList;
	}

	/**
	 * 获取数据总条数,系统预处理,不需要处理
	 */
	@Override
	public long getAllCount(String dataSourceId, long sessionId) {
		// Counts the rows of the last prepareData run, so it is zero before any run and after a
		// run that failed or was refused.
		return dataList.size();
	}

	/**
	 * Adds a "unit" entry to the parameters taken from the query, holding the localized attack
	 * traffic label with its unit suffix: unit 1 gives pps, 0 or an empty value gives kbps, and
	 * any other value gives qps.
	 */
	@Override
	public Map<String, List<String>> getPrepareParasMap(String reportId,
			String dataSourceId, Map<?, ?> queryCond, long sessionId) {
		Map<String, List<String>> prepareParasMap = ReportAnalysisUtil.getPrepareParasMap(queryCond);
		String unitValue ="0";
		// An empty unit keeps the default "0", so the label falls back to kbps.
		if (!AticUtil.isNull(ReportAnalysisUtil.getJsonValueItemList(queryCond, "unit").get(0).getValue())) {
			unitValue = ReportAnalysisUtil.getJsonValueItemList(queryCond, "unit").get(0).getValue();
		}
		
		StringBuilder sb = new StringBuilder();
		sb.append(AticUtil.getText("atic.analysis.common.flux.attack"));//攻击流量
		if (unitValue.equals("1")) {
			sb.append("(pps)");
		}else if (unitValue.equals("0")) {
			sb.append("(kbps)");
		}else{
			sb.append("(qps)");
		}
		
		List<String> unit = new ArrayList<String>();
		unit.add(sb.toString());
		prepareParasMap.put("unit", unit);
		return prepareParasMap;
	}
	/**
	 * 统计前,系统预处理, 将报表平台传来的参数queryCond转为数据统计平台参数DataStatConditionForm
	 */
	@Override
    @SuppressWarnings("unchecked")
	public int prepareData(String reportId, String dataSourceId,
			Map<?, ?> queryCond, long sessionId) {
		logger.info("start AttackTrafficTimeChartDataSet prepareData()");
        
		try {
		    // A fresh list on each run keeps rows from an earlier report out of this one.
		    dataList = new ArrayList<AttackTrend>();
		    //从报表参数获取查询条件
		    DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
		    // Fills the form from the query map and also rewrites the map's direction and date
		    // range entries, so it must run before the authority checks that take the form.
		    this.getConditionForm(queryCond,datastatConditionForm, sessionId);
		    
		    //校验设备权限
		    if (!ReportAnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm)) {
                // When authority fails the method returns with an empty list, so the chart shows
                // no data rather than an error.
                return 0;
            }
		    
		    //校验安全域权限
		    if (!ReportAnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm)) {
		        return 0;
		    }
		    // When the form carries a session id but its zone list is empty, nothing is fetched
		    // and the chart stays empty.
		    if(null != datastatConditionForm.getSessionId() && datastatConditionForm.getZoneIdList().isEmpty()){
                return 0;
		    }
		    
		    //获取图表数据
		    List<AttackTrendForm> attackTrendFormList = this.getSingleDeviceData(datastatConditionForm);		    
		    long startTime = datastatConditionForm.getStartTime();
			long endTime = datastatConditionForm.getEndTime();
		    
		    // Gaps between the earliest and latest returned times are filled with zero rows so the
		    // chart gets a point for each slot.
		    attackTrendFormList = this.getAllTimeData(attackTrendFormList, startTime, endTime);
			
		    //数据处理
			getAttackTrendFormData(datastatConditionForm, attackTrendFormList);
		  
		  //捕获legoException，直接抛出异常信息
		} catch (LegoCheckedException legoException) {
			// Clearing before rethrowing keeps half-built rows from being paged out, while the
			// error code still reaches the report engine.
			dataList.clear();
			logger.error("AttackTrafficTimeChartDataSet prepareData() exception" + legoException.getErrorCode()
					+ ". " + legoException.getMessage());
			throw legoException;
		} catch (Exception e) {
			// Other exceptions, such as a NumberFormatException from a non-numeric query value,
			// are logged and swallowed, leaving an empty chart.
			dataList.clear();
			logger.error("AttackTrafficTimeChartDataSet prepareData() unknow exception!" + e.getMessage());
		} 			
		logger.info("end AttackTrafficTimeChartDataSet prepareData()");
		// Always 0, whether data was found, authority failed or an error was swallowed.
		return 0;
	}

    /**
     * 数据处理
     * @param datastatConditionForm
     * @param attackTrendFormList
     */
    private void getAttackTrendFormData(DataStatConditionForm datastatConditionForm,
            List<AttackTrendForm> attackTrendFormList) {
        // Every row gets the same attack type name from the form; unit 0 stores the kbps figure in
        // attackArafficFeak and any other unit stores the pps figure.
        for (AttackTrendForm form : attackTrendFormList) {
			AttackTrend data = new AttackTrend();
			// Times are multiplied by 1000 when copied, for example 3600 becomes 3600000.
			data.setDateTime(form.getDateTime() * 1000L);
            
			if(datastatConditionForm.getUnit() == 0){
				data.setAttackArafficFeak(form.getAttackTypePackageKbps());
			}
			else{
				data.setAttackArafficFeak(form.getAttackTypePackagePps());
			}
			data.setAttackTypeName(datastatConditionForm.getAttackTypeName());
			
			dataList.add(data);
		}
    }
    
    /**
     * 获取流量数据列表
     * @param datastatConditionForm
     * @return 
     */
    private List<AttackTrendForm> getSingleDeviceData(DataStatConditionForm datastatConditionForm) {
        // Resolves the device and its collector before querying. A missing device or IP throws
        // 570502, a missing collector id or collector info throws 570512, and a collector with
        // status 2 (offline) throws 570504; each one leaves prepareData as a LegoCheckedException.
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
        if (null == firewall || null == firewall.getIpAddress()) {
            this.logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
            throw new LegoCheckedException(570502L);
        }
        // The device IP is stored on the form before the query so that the statistics call
        // receives it.
        datastatConditionForm.setDeviceIp(firewall.getIpAddress());
        ICollectorService collectorService = ResActionUtil.getCollectorService();
        Long collectorId = ReportBisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());
        if (null == collectorId) {
            this.logger.error("no collector exist,firewall.getMoId() = " + firewall.getMoId());
            throw new LegoCheckedException(570512L);
        }
        CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
        if (null == collectorInfo) {
            this.logger.error("no collector exist,collectorId = " + collectorId);
            throw new LegoCheckedException(570512L);
        }
        
        if (2 == collectorInfo.getStatus()) {//offline
            this.logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: "
                    + getcleanedMessage(collectorInfo.getIpAddress()));
            throw new LegoCheckedException(570504L);
        }
		this.dataStatService = ReportAnalysisUtil.getDataStatService();
		List<AttackTrendForm> attackTrendForms = new ArrayList<AttackTrendForm>();
		try{
		    // The query goes to the statistics service with the collector's IP; any failure is
		    // only logged, so an unreachable collector yields an empty list instead of an error.
		    attackTrendForms = this.dataStatService.getAttackTypeAnalysis(
		    		 datastatConditionForm, collectorInfo.getIpAddress());
		}catch(Exception e){
            this.logger.error("rmi service error, Failed to connect to the collector,collectorId = " + collectorId + ". "
                    + e.getMessage());
		}

        return attackTrendForms;
    }
    
    /**
     * 将换行符替换为下划线,便于写入日志
     * @param message
     * @return
     */
    private String getcleanedMessage(String message) {
        // Returns an empty string for null; CR and LF become underscores so the value cannot start
        // a new log line.
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }
    
    /**
     * Reads each field from the query map by key, always taking the first item, and copies the
     * parsed values into the form. logType, attack type and unit go through Integer.parseInt, so a
     * non-numeric value throws NumberFormatException, which prepareData logs and swallows.
     */
    private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm, Long sessionId) {
        List<JsonValueItem> jsonValueItem = null;
        //设备
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
        String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
        
        //方向
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "direction_combobox");
        String direction = String.valueOf(jsonValueItem.get(0).getValue());
        // A digits-only value sets the direction; anything else falls back to direction 1.
        if (direction.matches("^[\\d]*$")) {
        	datastatConditionForm.setDirection(Integer.parseInt(direction));
		}
        else{
        	datastatConditionForm.setDirection(1);
        }
        ReportAnalysisUtil.processDirectionQueryCondition(queryCond);
        
        //处理设备查询条件
        ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);
        
        //安全域
        String zoneId = null;
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
        zoneId = String.valueOf(jsonValueItem.get(0).getValue());
		// A non-zero zone id is used directly; for "0", zone security is added to the query unless
		// the report type is ips and the ips report flag is also set.
		if (!"0".equals(zoneId)) {
		    datastatConditionForm.setZoneId(Long.parseLong(zoneId));
		}
		else if (!AnalysisConstants.getInstance().getReportType().equalsIgnoreCase("ips") 
            || !AnalysisConstants.getInstance().getReportTypeIpsReport()) {
		    ReportAnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm, sessionId);
		}
        
        // 分组设置
        String bisId = null;
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "bis_combobox");
        bisId = String.valueOf(jsonValueItem.get(0).getValue());
        // An empty group id is treated as "0" before the service condition is built.
        if (AticUtil.isNull(bisId)) {
            bisId = "0";
        }
        ReportAnalysisUtil.processServiceCond(datastatConditionForm, bisId);

        //zone ip
        String zoneIp = null;
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_ip");
        zoneIp = String.valueOf(jsonValueItem.get(0).getValue());
        if (!AticUtil.isNull(zoneIp)) {
            datastatConditionForm.setZoneIp(zoneIp);
        }
        
        //起始时间
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "startTime");
        String startTimeStr = jsonValueItem.get(0).getText();
        // Start and end come from the items' text, not their value; a null text leaves that bound
        // null.
        Long startTime = startTimeStr == null ? null : Long.parseLong(startTimeStr);

        //结束时间
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "endTime");
        String endTimeStr = jsonValueItem.get(0).getText();
        Long endTime = endTimeStr == null ? null : Long.parseLong(endTimeStr);
        
        //判断是自定义时间还是其它时间
        if (null != startTime && null != endTime && queryCond.containsKey("dateRange")) {
            JsonValueObj dateObj = (JsonValueObj) queryCond.get("dateRange");
            dateObj.getValueList().get(0).setValue(String.valueOf(startTime));
            dateObj.getValueList().get(0).setText(AticUtil.convertTimeLong(startTime));
            dateObj.getValueList().get(1).setValue(String.valueOf(endTime));
            dateObj.getValueList().get(1).setText(AticUtil.convertTimeLong(endTime));
        }
        ReportAnalysisUtil.setDateRange(queryCond, datastatConditionForm);
        
        //日志选异常
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "logType");
        String logType = String.valueOf(jsonValueItem.get(0).getValue());
        datastatConditionForm.setAbnormalType(Integer.parseInt(logType));
        //攻击类型
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "attackType_combobox");
        String attackType = String.valueOf(jsonValueItem.get(0).getValue());
        datastatConditionForm.setAttackType(Integer.parseInt(attackType));
        // A blank attack type name becomes "-", and that name later labels every chart row.
        String  attackTypeName = String.valueOf((jsonValueItem.get(0).getText()));
        if (!AticUtil.isNull(attackTypeName)) {
            datastatConditionForm.setAttackTypeName(attackTypeName);
        }
        else
        {
        	datastatConditionForm.setAttackTypeName("-");
        }
        
        //最小入方向流量
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "minInFlow");
        String minInFlow = String.valueOf(jsonValueItem.get(0).getValue());
        // Blank minimum inbound flow and blank minimum attack peak both default to 0.
        if (!AticUtil.isNull(minInFlow)) {
            datastatConditionForm.setMinInFlow(Long.parseLong(minInFlow));
        } else {
            datastatConditionForm.setMinInFlow(0L);
        }
        
        //最小攻击流量峰值
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "minAttackFlowPeak");
        String minAttackFlowPeak = String.valueOf(jsonValueItem.get(0).getValue());
        if (!AticUtil.isNull(minAttackFlowPeak)) {
            datastatConditionForm.setMinAttackFlowPeak(Long.parseLong(minAttackFlowPeak));
        } else {
            datastatConditionForm.setMinAttackFlowPeak(0L);
        }
        
        //单位
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "unit");
        String unit = String.valueOf(jsonValueItem.get(0).getValue());
        // Unit 0 later selects kbps values and any other unit selects pps values.
        datastatConditionForm.setUnit(Integer.parseInt(unit));

    }
    
    /**
     * Fills the span from the earliest to the latest returned time with zero-valued rows, one for
     * each missing slot. For example, rows at 0 and 900 with a 300 slot get new rows at 300 and
     * 600. Added rows are appended at the end, so this method does not leave the list in time
     * order. A row counts as present only when its time equals a slot exactly, with slots counted
     * from the earliest time.
     */
    private List<AttackTrendForm> getAllTimeData(List<AttackTrendForm> attackTrendFormList, long startTime, long endTime) {
        // The adjusted start is used only to choose the slot width; the fill range comes from the
        // data itself.
        startTime = ReportAnalysisUtil.getRealStartTime(startTime, endTime);
        long timeSlot = this.getTimeSlot(startTime, endTime);
        // With an empty list there is no range to fill, so the list is returned as it is.
        if (attackTrendFormList.isEmpty()) {
            return attackTrendFormList;
        }
        Long minTime = 0L;
        Long maxTime = 0L;
        // A single pass finds the earliest and latest row times.
        for (int i = 0; i < attackTrendFormList.size(); i++) {
            AttackTrendForm form = attackTrendFormList.get(i);
            if (0 == i) {
                minTime = form.getDateTime();
                maxTime = form.getDateTime();
            }else{
                if (form.getDateTime() < minTime) {
                    minTime = form.getDateTime();
                }
                if (form.getDateTime() > maxTime) {
                    maxTime = form.getDateTime();
                }
            }
        }
      //添加从最小到最大时间段内没有的记录
        for(; minTime <= maxTime; minTime = minTime + timeSlot ){
            boolean hasData = false;
            for (AttackTrendForm form : attackTrendFormList) {
                // Each slot is checked by a linear search, so the cost grows with slots times
                // rows.
                if (form.getDateTime().equals(minTime)) {
                    hasData = true;
                    break;
                }
            }
            if (!hasData) {
                AttackTrendForm form = new AttackTrendForm();
                form.setDateTime(minTime);
                form.setAttackTypePackagePps(0L);
                form.setAttackTypePackageKbps(0L);
                attackTrendFormList.add(form);
            }
        }
        return attackTrendFormList;
    }

    /**
     * Picks the slot width in seconds from the span type: 3600 under seven days, 86400 over seven
     * days, and 300 otherwise; note that the helper takes the end before the start.
     */
    private long getTimeSlot(long startTime, long endTime) {
        long timeSlot = 0L;
        int type = ReportAnalysisUtil.getTimeSpanType(endTime, startTime);
        if(type == AnalysisConstants.LESS_THAN_SEVEN_DAYS){
            timeSlot = NUM_THREE_THOUSAND_SIX_HUNDRED;
        }else if(type == AnalysisConstants.MORE_THAN_SEVEN_DAYS){
            timeSlot = NUM_THREE_THOUSAND_SIX_HUNDRED * 24L;
        }else{
            timeSlot = NUM_THREE_HUNDRED;
        }
        return timeSlot;
    }
}
