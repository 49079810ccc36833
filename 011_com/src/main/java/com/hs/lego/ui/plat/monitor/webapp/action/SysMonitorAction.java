/*
 * Builds the system resource monitoring pages by reading thresholds, host history, disk and
 * database figures from the injected ISysMonitor, turning each into a chart option object and
 * serializing it with Jackson into JSON strings held in fields for the view. perforView and
 * preSysMonitorRuleSet load thresholds through setPercentValue, pick the first non-empty database
 * list and set the display flags, then build all four charts. getCpuJson and getMemoJson feed
 * processLineJson, while getDiskJson and getDataBaseJson feed prceossBarJson. refreshCPU and
 * refreshMemo resend only the line charts, and updateSysmTreshold validates the threshold fields
 * and writes them into the stored threshold list. listDataBase is shared state that both the view
 * actions and getDataBaseJson overwrite.
 */
package com.hs.lego.ui.plat.monitor.webapp.action;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.core.system.sysmonitor.sdk.model.DataBaseInfo;
import com.hs.atic.ui.model.DiskResouceUse;
import com.hs.lego.core.system.sysmonitor.sdk.model.HostServerMonitorInfo;
import com.hs.lego.core.system.sysmonitor.sdk.model.ResourceUse;
import com.hs.lego.core.system.sysmonitor.sdk.model.SysmTreshold;
import com.hs.lego.core.system.sysmonitor.sdk.model.SysmTresholdType;
import com.hs.lego.core.system.sysmonitor.sdk.service.ISysMonitor;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.lego.ui.plat.monitor.model.SysMonitorView;
import com.hs.lego.ui.plat.monitor.model.chartmodel.AxisLabel;
import com.hs.lego.ui.plat.monitor.model.chartmodel.Grid;
import com.hs.lego.ui.plat.monitor.model.chartmodel.Legend;
import com.hs.lego.ui.plat.monitor.model.chartmodel.Option;
import com.hs.lego.ui.plat.monitor.model.chartmodel.Series;
import com.hs.lego.ui.plat.monitor.model.chartmodel.Tooltip;
import com.hs.lego.ui.plat.monitor.model.chartmodel.Xaxis;
import com.hs.lego.ui.plat.monitor.model.chartmodel.Yaxis;
import com.torvirio.util.JacksonNullProviderUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Description: 系统信息监控管理
 * ClassName:SysMonitorAction.java
 */
public class SysMonitorAction extends BaseAction {

	/**
	 * Default for every threshold field; it lies inside the 1 to 99 range that checkLongParam
	 * accepts, so the defaults alone always pass validation.
	 */
	private static final long PERCENT = 90;

	/**
	 *serialVersionUID
	 */
	private static final long serialVersionUID = -648803035177796028L;
	
	/**
	 * Smallest value shown for a non-zero database bar after conversion to GB, so a tiny database
	 * still gets a visible bar instead of rounding to 0.
	 */
	private static final double MIN_VALUE = 0.01;

	/**
	     * 磁盘布数据
	     */
	private List<DiskResouceUse> listDisk;
	
	/**
	 * 历史Cpu数据
	 */
	private List<ResourceUse> listCpu;

	/**
	 * 历史Memo数据
	 */
	private List<ResourceUse> listMemo;

	/**
	 * 数据库状态
	 */
	private List<DataBaseInfo> listDataBase;
	
	/**
	 * CPU阈值百分比 (非存放值 有校验)
	     */
	private long cpuPercent = PERCENT;
	
	/**
	 * 内存阈值百分比
	 */
	private long memPercent = PERCENT;
	
	/**
	 * 磁盘阈值百分比 
	 */
	private long diskPercent = PERCENT;
	
	
	/**
	 * 安装目录磁盘阈值百分比
	 */
	private long installDiskPercent = PERCENT;
	
	/**
	 * 数据库阈值百分比
	 */
	private long dbPercent = PERCENT;
	
	/**
	 * 是否支持数据库百分比赋值
	 */
	private String dbSupportHold = "true";
	/**
	 * 是否显示数据库百分比
	 */
	private String displayDB = "true";
	
	/**
	 * 历史Cpu json
	 */
	private String optionResultCpu;
	
	/**
	 * 历史Memo json
	 */
	private String optionResultMemo;
	
	/**
	 * 磁盘json
	 */
	private String optionResultDisk;
	
	/**
	 * 数据库json
	 */
	private String optionResultDataBase;
	
	/**
	 * 注入
	 */
	private ISysMonitor sysMonitorService;

	/**
	 * 显示系统资源监控
	 * @return
     */
	public String perforView() {
		// 初始化
		listDataBase = new ArrayList<DataBaseInfo>();
		listCpu = new ArrayList<ResourceUse>();
		listMemo = new ArrayList<ResourceUse>();

		// Thresholds are matched by id here, as in getCpuJson and getMemoJson.
		List<SysmTreshold> list = sysMonitorService.getSysmTreshold();
		// Throws LegoCheckedException(303) before any chart is built when a stored threshold is
		// outside 1 to 99.
		setPercentValue(list);
		DataBaseInfo dataBaseInfo = null;
		// 取第一个非空的数据库列表
		Map<?, ?> tempMap1 = sysMonitorService.getDataBaseInfo();
		// Map values are cast unchecked to List<DataBaseInfo>; null and empty lists are skipped,
		// and if every list is empty the loop ends with listDataBase holding the last value seen
		// and dataBaseInfo still null.
		if (tempMap1 != null) {
			Collection<?> setKey1 = tempMap1.values();
			for (Object obj : setKey1) {
				listDataBase = (List<DataBaseInfo>) obj;
				if (null == listDataBase || listDataBase.isEmpty()) {
					continue;
				}
				dataBaseInfo = listDataBase.get(0);
				break;
			}
		}
		// 根据数据库信息设置显示标志
		if (dataBaseInfo != null) {
			// Both flags are set to "true" explicitly, so a "false" left from an earlier call on
			// the same instance does not carry over; dbSupportHold then drops to "false" only when
			// the percent is the literal "N/A".
			this.displayDB = "true";
			this.dbSupportHold = "true";
			if ("N/A".equals(dataBaseInfo.getPercent())) {
				this.dbSupportHold = "false";
			}
		} else {
			this.dbSupportHold = "false";
			this.displayDB = "false";
		}
		// The database chart is built last, and getDataBaseJson reassigns listDataBase from a
		// fresh service call.
		optionResultCpu = getCpuJson();
		optionResultMemo = getMemoJson();
		optionResultDisk = getDiskJson();
		optionResultDataBase = getDataBaseJson();
		return "success";
	}

	/**
	 * 获取系统监控阈值
	 * @return
     */
	public String preSysMonitorRuleSet() {
		// 初始化
		listDataBase = new ArrayList<DataBaseInfo>();
		listCpu = new ArrayList<ResourceUse>();
		listMemo = new ArrayList<ResourceUse>();

		List<SysmTreshold> list = sysMonitorService.getSysmTreshold();
		setPercentValue(list);
		DataBaseInfo dataBaseInfo = null;
		// 取第一个非空的数据库列表
		Map<?, ?> tempMap1 = sysMonitorService.getDataBaseInfo();
		if (tempMap1 != null) {
			Collection<?> setKey1 = tempMap1.values();
			for (Object obj : setKey1) {
				listDataBase = (List<DataBaseInfo>) obj;
				if (null == listDataBase || listDataBase.isEmpty()) {
					continue;
				}
				dataBaseInfo = listDataBase.get(0);
				break;
			}
		}
		// 根据数据库信息设置显示标志
		if (dataBaseInfo != null) {
			// Unlike perforView, the flags are not reset to "true" here, so when a database is
			// found they keep their current values, which start as "true" unless a setter changed
			// them.
			if ("N/A".equals(dataBaseInfo.getPercent())) {
				this.dbSupportHold = "false";
			}
		} else {
			this.dbSupportHold = "false";
			this.displayDB = "false";
		}
		optionResultCpu = getCpuJson();
		optionResultMemo = getMemoJson();
		optionResultDisk = getDiskJson();
		optionResultDataBase = getDataBaseJson();
		return "success";
	}
	
	/**
	 * 读取阈值并校验
	 */
	private void setPercentValue(List<SysmTreshold> list) {
		// The empty branch keeps the current field values, which start at PERCENT.
		if (null == list || list.isEmpty()) {
			// 使用默认值
		} else {
			for (SysmTreshold sysmTreshold : list) {
				// Ids are compared with ==; entries whose id matches no type are ignored, and if
				// two entries share an id the later one wins.
				if (sysmTreshold.getId() == SysmTresholdType.cpu.getValue()) {
					this.cpuPercent = sysmTreshold.getPercent();
				} else if (sysmTreshold.getId() == SysmTresholdType.db.getValue()) {
					this.dbPercent = sysmTreshold.getPercent();
				} else if (sysmTreshold.getId() == SysmTresholdType.mem.getValue()) {
					this.memPercent = sysmTreshold.getPercent();
				} else if (sysmTreshold.getId() == SysmTresholdType.disk.getValue()) {
					this.diskPercent = sysmTreshold.getPercent();
				} else if (sysmTreshold.getId() == SysmTresholdType.installdisk.getValue()) {
					this.installDiskPercent = sysmTreshold.getPercent();
				}
			}
		}
		// All five thresholds are checked, including installDiskPercent; for example a stored cpu
		// threshold of 0 or 100 throws 303.
		if (!(checkLongParam(cpuPercent) && checkLongParam(dbPercent)
				&& checkLongParam(diskPercent) && checkLongParam(memPercent) 
				&& checkLongParam(installDiskPercent))) {// 所有的资源占用比率参数
			// 校验
			throw new LegoCheckedException(303);
		}
	}

	/**
	 * Returns the stored threshold of the given type, or the default when none is stored.
	 */
	private long getTresholdPercent(List<SysmTreshold> list, SysmTresholdType type) {
		// The first entry with a matching id wins; a null list or no match gives 90.
		if (null != list) {
			for (SysmTreshold sysmTreshold : list) {
				if (sysmTreshold.getId() == type.getValue()) {
					return sysmTreshold.getPercent();
				}
			}
		}
		return PERCENT;
	}

	/**
	 * 获取缓存中的磁盘数据
	 */
	private String getDiskJson() {
		// Each map value is cast to HostServerMonitorInfo, one per monitored host.
		Map<?, ?> tempMap = sysMonitorService.getCurrentHostServerInfo();
		// 数据封装对象
		List<SysMonitorView> allData = new ArrayList<SysMonitorView>();
		if (tempMap != null) {
			Collection<?> setKey = tempMap.values();
			SysMonitorView useDisk = null;
			SysMonitorView unUsedDisk = null;
			for (Object obj : setKey) {
				HostServerMonitorInfo tempHsInf = (HostServerMonitorInfo) obj;

				// Two views are made per disk, used then free, and added back to back, so
				// prceossBarJson sees each disk label twice in a row and gives it one x category.
				for (DiskResouceUse temp : tempHsInf.getDiskInfo()) {
					useDisk = new SysMonitorView();
					unUsedDisk = new SysMonitorView();

					// The capacitytitle text is split on commas: part 0 names the used series and
					// part 1 the free series, so the text needs at least two parts.
					useDisk.setSeries(getText("lego.lab.monitor.capacitytitle").split(",")[0]);
					unUsedDisk.setSeries(getText("lego.lab.monitor.capacitytitle").split(",")[1]);

					// Sizes are parsed after dropping "G", for example " 12.5G" becomes 12.5, so
					// disk values are in GB; any other suffix makes parseDouble throw
					// NumberFormatException.
					useDisk.setHostDisk(Double.parseDouble(temp.getUsed().trim().replace("G", "")));
					unUsedDisk.setHostDisk(Double.parseDouble(temp.getAvail().trim().replace("G", "")));
					
					// Colons and backslashes are removed from the label, for example "C:\" becomes
					// "C".
					String userDiskName = temp.getDiskName().trim().replace(":","").replace("\\", "");

					useDisk.setxLable(userDiskName);
					unUsedDisk.setxLable(userDiskName);

					allData.add(useDisk);
					allData.add(unUsedDisk);
				}
			}

		}
		// true makes the bar builder read hostDisk values and label the axis in GB.
		return prceossBarJson(allData, true);
	}

	/**
	 * 获取缓存中的数据库数据
	 */
	private String getDataBaseJson() {
		// Locale.ROOT keeps '.' as the decimal separator so parseDouble can read the formatted
		// text back; the pattern keeps one decimal and parseDouble ignores the trailing space, for
		// example 1234.56 gives "1234.6 " and then 1234.6.
		DecimalFormat df = new DecimalFormat("##0.0 ", DecimalFormatSymbols.getInstance(Locale.ROOT));
		Map<?, ?> tempMap = sysMonitorService.getDataBaseInfo();

		// 数据封装对象
		List<SysMonitorView> allData = new ArrayList<SysMonitorView>();
		if (tempMap != null) {
			Collection<?> setKey = tempMap.values();
			// After this loop listDataBase holds the first non-empty list, the same one chosen in
			// perforView.
			for (Object obj : setKey) {
				listDataBase = (List<DataBaseInfo>) obj;
				if (null != listDataBase && !listDataBase.isEmpty()) {
					break;
				}
			}
			SysMonitorView useDisk = null;
			SysMonitorView unUsedDisk = null;
			// A null list is skipped; an empty list simply produces no bars.
			if (null != listDataBase) {
				for (DataBaseInfo temp : listDataBase) {
					useDisk = new SysMonitorView();
					unUsedDisk = new SysMonitorView();
					useDisk.setSeries(getText("lego.lab.monitor.capacitytitle").split(",")[0]);
					unUsedDisk.setSeries(getText("lego.lab.monitor.capacitytitle").split(",")[1]);

					// Values are MB strings; free space is total minus used, for example total
					// "2048MB" and used "512.34MB" give used 512.3 and free 1535.66, shown as
					// 1535.7.
					String userStr = temp.getUsed().trim().replace("MB", "");
					String totalStr = temp.getTotal().trim().replace("MB", "");

					useDisk.setDataBase(Double.parseDouble(df.format(Double.parseDouble(userStr))));
					unUsedDisk.setDataBase(Double.parseDouble(df.format(Double.parseDouble(totalStr) - Double.parseDouble(userStr))));

					// The database name is the x category for both of its bars.
					useDisk.setxLable(temp.getDataBaseName());
					unUsedDisk.setxLable(temp.getDataBaseName());

					allData.add(useDisk);
					allData.add(unUsedDisk);
				}
			}
		}
		// false makes the bar builder read dataBase values, in MB unless the conversion below
		// switches to GB.
		return prceossBarJson(allData, false);
	}

	/**
	 * 生成柱状json数据
	 */
	private String prceossBarJson(List<SysMonitorView> allData, boolean isDisk) {
		// 之下要填充的数据
		Option option = new Option();
		Tooltip tooltip = new Tooltip();
		Legend legend = new Legend();
		List<Xaxis> xAxisList = new ArrayList<Xaxis>();
		List<Yaxis> yAxisList = new ArrayList<Yaxis>();
		List<Series> seriesList = new ArrayList<Series>();

		Xaxis xAxis = new Xaxis();
		Yaxis yAxis = new Yaxis();
		Grid grid = new Grid();

		// Legend and grid positions are fixed pixel strings shared by both bar charts.
		legend.setX("center");
		legend.setY("230");
		grid.setX("50");
		grid.setY("30");
		grid.setX2("50");
		grid.setY2("40");

		AxisLabel axisLabel = new AxisLabel();
		axisLabel.setFormatter("{value}");

		List<String> dateList = new ArrayList<String>();// 文件系统
		List<String> legendList = new ArrayList<String>();// 文件系列

		// A category is added only when the label differs from the previous item's, so each
		// label's items must be adjacent; an item with an empty label adds no category because the
		// start value is also empty.
		String currenXLable = "";
		boolean dbUnitG = false;
		// All database values are scanned before any is added so the whole chart uses one unit:
		// one value above 99999 MB converts every value to GB.
		if (!isDisk) {
			for (SysMonitorView diskItem : allData) {
				if (diskItem.getDataBase() > 99999) {
					dbUnitG = true;
					break;
				}
			}
		}
		// Series are keyed by their name, so with the two capacity titles there are two series,
		// each getting one value per x category in list order.
		for (SysMonitorView diskItem : allData) {
			if (!currenXLable.equals(diskItem.getxLable())) {
				currenXLable = diskItem.getxLable();
				dateList.add(currenXLable);
			}

			boolean hasSeries = false;
			String hostName = diskItem.getSeries();
			// 判断是否有同名主机项
			for (Series series : seriesList) {
				if (hostName.equals(series.getName())) {
					// 存在同名数据值,直接添加到同名下
					double seriesValue = 0;
					if (isDisk) {
						seriesValue = diskItem.getHostDisk();
					} else {
						seriesValue = diskItem.getDataBase();
						if (dbUnitG) {
							// For example 5 MB is 0.0049 GB and is raised to 0.01, 150000 MB is
							// 146.484375 GB and rounds to 146.48, and 0 MB stays 0.
							if ((seriesValue / 1024) > 0
									&& (seriesValue / 1024) < MIN_VALUE) {
								seriesValue = MIN_VALUE;
							} else {
								BigDecimal bg = new BigDecimal(seriesValue / 1024);
								seriesValue = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(); // 将计算后的结果值四舍五入保留两位小数
							}
						}
					}
					series.getData().add(seriesValue);
					hasSeries = true;
					break;
				}
			}
			// 如果还没有同名值,就新建一个系统项
			if (!hasSeries) {
				Series series = new Series();
				List<Double> dataList = new ArrayList<Double>();
				// Legend names are wrapped in single quotes, while series names are not.
				legendList.add("'" + hostName + "'");
				series.setName(hostName);
				double seriesValue = 0;
				if (isDisk) {
					seriesValue = diskItem.getHostDisk();
				} else {
					seriesValue = diskItem.getDataBase();
					if (dbUnitG) {
						if ((seriesValue / 1024) > 0
								&& (seriesValue / 1024) < MIN_VALUE) {
							seriesValue = MIN_VALUE;
						}else {
							BigDecimal bg = new BigDecimal(seriesValue / 1024);
							seriesValue = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(); // 将计算后的结果值四舍五入保留两位小数
						}
					}
				}
				dataList.add(seriesValue);
				series.setType("bar");
				// The stack name comes from the label of the item that creates the series; both
				// series are created from the first pair, so they share that name and their bars
				// stack.
				series.setStack(diskItem.getxLable());
				series.setData(dataList);
				series.setBarWidth(40);
				seriesList.add(series);
			}
		}
		// 封装数据
		tooltip.setTrigger("axis");
		legend.setData(legendList);
		xAxis.setType("category");
		xAxis.setData(dateList);
		xAxis.setBoundaryGap(true);
		yAxis.setType("value");
		String unit = "(MB)";
		// Disk charts are always in GB; database charts only when the conversion above ran.
		if (isDisk || dbUnitG) {
			unit = "(GB)";
		}
		yAxis.setName(getText("lego.lab.monitor.capacity") + unit);
		yAxis.setAxisLabel(axisLabel);
		xAxisList.add(xAxis);
		yAxisList.add(yAxis);

		option.setTooltip(tooltip);
		option.setLegend(legend);
		option.setxAxis(xAxisList);
		option.setyAxis(yAxisList);
		option.setSeries(seriesList);
		option.setGrid(grid);

		String optionResultDBJson = "";
		ObjectMapper mapper = new ObjectMapper();
		// Null handling during serialization is left to JacksonNullProviderUtil.
		mapper.setSerializerProvider(new JacksonNullProviderUtil());

		try {
			optionResultDBJson = mapper.writeValueAsString(option);
		} catch (JsonProcessingException e) {
			// On failure only a log line is written and the result stays an empty string, which
			// the replacements below leave empty.
			log.error("JsonProcessingException-->" + e.getMessage());
		}
		// 对json的多余部分进行替换 使其符合标准
		optionResultDBJson = optionResultDBJson.replaceAll("-1,", ",");
		optionResultDBJson = optionResultDBJson.replaceAll(",-1", ",");
		return optionResultDBJson;
	}

	/**
	 * 定时刷新CPU
	 */
	public void refreshCPU() {
		// The JSON is written to the response through responseResult instead of being returned as
		// a result name.
		responseResult(getCpuJson());
	}

	/**
	 * 定时刷新内存
	 */
	public void refreshMemo() {
		responseResult(getMemoJson());
	}

	/**
	 * 获取缓存的内存json
	 */
	private String getMemoJson() {
		// The history is a list of maps keyed by time, and every entry produces one memory point
		// and one threshold point.
		List<Map<Long, HostServerMonitorInfo>> list = sysMonitorService.getHistoryhostInfo();
		List<SysmTreshold> treshold = sysMonitorService.getSysmTreshold();
		// The memory threshold is matched by id; the default is used when none is stored.
		String maxMemo = String.valueOf(getTresholdPercent(treshold, SysmTresholdType.mem));
		// 数据封装对象
		List<SysMonitorView> allData = new ArrayList<SysMonitorView>();
		if (!(null == list || list.isEmpty())) {
			SysMonitorView memoItem = null;
			SysMonitorView maxMemoItem = null;
			for (Map<Long, HostServerMonitorInfo> map : list) {
				Set<Map.Entry<Long, HostServerMonitorInfo>> set = map.entrySet();

				for (Map.Entry<Long, HostServerMonitorInfo> entry : set) {
					memoItem = new SysMonitorView();
					maxMemoItem = new SysMonitorView();

					memoItem.setSeries(getText("lego.lab.monitor.memo"));
					maxMemoItem.setSeries(getText("lego.lab.sysmonitor.threshold"));

					Long time = entry.getKey();
					memoItem.setTime(time);
					maxMemoItem.setTime(time);

					HostServerMonitorInfo temp = entry.getValue();
					// For example " 63.2% " becomes 63.2; memory is stored through setHostCpu
					// because processLineJson reads only getHostCpu.
					String memoPer = temp.getMemoryInfo().getPercent().trim().replace("%", "");
					memoItem.setHostCpu(Double.parseDouble(memoPer));
					// The threshold value is the same at every timestamp, so it draws as a flat
					// line beside the usage line.
					maxMemoItem.setHostCpu(Double.parseDouble(maxMemo));

					allData.add(memoItem);
					allData.add(maxMemoItem);
				}
			}
		}
		return processLineJson(allData);
	}

	/**
	 * 生成line类型的json数据
	 * 
	 * @param allData
	 * @return
	 */
	private String processLineJson(List<SysMonitorView> allData) {
		// Items are put in SysMonitorView's natural order before grouping, since the time
		// categories below depend on equal times being adjacent.
		Collections.sort(allData);
		// 之下要填充的数据
		Option option = new Option();
		Tooltip tooltip = new Tooltip();
		Legend legend = new Legend();
		List<Xaxis> xAxisList = new ArrayList<Xaxis>();
		List<Yaxis> yAxisList = new ArrayList<Yaxis>();
		List<Series> seriesList = new ArrayList<Series>();

		Xaxis xAxis = new Xaxis();
		Yaxis yAxis = new Yaxis();
		Grid grid = new Grid();

		legend.setX("center");
		legend.setY("230");
		grid.setX("50");
		grid.setY("30");
		grid.setX2("50");
		grid.setY2("40");

		AxisLabel axisLabel = new AxisLabel();
		axisLabel.setFormatter("{value}");

		List<String> dateList = new ArrayList<String>();// 时间
		List<String> legendList = new ArrayList<String>();// 监控项

		long currentTime = 0;
		// Keys are epoch milliseconds formatted in the JVM default time zone and quoted, for
		// example "'14:05:09'".
		SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
		for (SysMonitorView cpuItem : allData) {
			// A new category is added only when the time differs from the previous item, so a pair
			// sharing one timestamp yields a single x label.
			if (currentTime != cpuItem.getTime()) {
				currentTime = cpuItem.getTime();
				dateList.add("'" + formatter.format(currentTime) + "'");
			}
			// 主机名
			boolean hasSeries = false;
			String hostName = cpuItem.getSeries();
			// 判断是不是上一个主机系列的，如果不同则新开一个系列
			for (Series series : seriesList) {
				// The two series here are the usage series and the threshold series, each getting
				// one value per time in sorted order.
				if (hostName.equals(series.getName())) {
					series.getData().add(cpuItem.getHostCpu());
					hasSeries = true;
					break;
				}
			}
			// 如果还没有同名值,就新建一个系统项
			if (!hasSeries) {
				Series series = new Series();
				List<Double> useageList = new ArrayList<Double>();
				legendList.add("'" + hostName + "'");
				series.setName(hostName);
				useageList.add(cpuItem.getHostCpu());
				series.setType("line");
				series.setData(useageList);
				seriesList.add(series);
			}
		}
		// 封装数据
		tooltip.setTrigger("axis");
		legend.setData(legendList);
		xAxis.setType("category");
		xAxis.setData(dateList);
		yAxis.setType("value");
		yAxis.setName(getText("lego.lab.monitor.usedpercent"));
		yAxis.setAxisLabel(axisLabel);

		xAxisList.add(xAxis);
		yAxisList.add(yAxis);

		option.setTooltip(tooltip);
		option.setLegend(legend);
		option.setxAxis(xAxisList);
		option.setyAxis(yAxisList);
		option.setSeries(seriesList);
		option.setGrid(grid);

		String optionResultCpuJson = "";
		ObjectMapper mapper = new ObjectMapper();
		mapper.setSerializerProvider(new JacksonNullProviderUtil());
		try {
			// 将java对象序列化
			optionResultCpuJson = mapper.writeValueAsString(option);
		} catch (JsonProcessingException e) {
			log.error("JsonProcessingException-->" + e.getMessage());
		}
		// 对json的多余部分进行替换 使其符合标准
		optionResultCpuJson = optionResultCpuJson.replaceAll("-1,", ",");
		optionResultCpuJson = optionResultCpuJson.replaceAll(",-1", ",");
		return optionResultCpuJson;
	}

	/**
	 * 获取缓存的CPUjson
	 */
	private String getCpuJson() {
		// The threshold list is fetched again on each call, so a refresh reflects thresholds
		// stored since the page was opened.
		List<Map<Long, HostServerMonitorInfo>> list = sysMonitorService.getHistoryhostInfo();

		List<SysmTreshold> treshold = sysMonitorService.getSysmTreshold();
		// The CPU threshold is matched by id; the default is used when none is stored.
		String maxCpu = String.valueOf(getTresholdPercent(treshold, SysmTresholdType.cpu));
		// 数据封装对象
		List<SysMonitorView> allData = new ArrayList<SysMonitorView>();
		if (!(null == list || list.isEmpty())) {
			SysMonitorView cpuItem = null;
			SysMonitorView maxCpuItem = null;
			for (Map<Long, HostServerMonitorInfo> map : list) {
				Set<Map.Entry<Long, HostServerMonitorInfo>> set = map.entrySet();

				for (Map.Entry<Long, HostServerMonitorInfo> entry : set) {
					cpuItem = new SysMonitorView();
					maxCpuItem = new SysMonitorView();

					cpuItem.setSeries("CPU");
					maxCpuItem.setSeries(getText("lego.lab.sysmonitor.threshold"));
					
					Long time = entry.getKey();
					cpuItem.setTime(time);
					maxCpuItem.setTime(time);

					HostServerMonitorInfo temp = entry.getValue();
					// For example " 37% " becomes 37.0; a value that is not numeric after removing
					// "%" makes parseDouble throw.
					String cpuPer = temp.getCpuInfo().getPercent().trim().replace("%", "");
					cpuItem.setHostCpu(Double.parseDouble(cpuPer));
					maxCpuItem.setHostCpu(Double.parseDouble(maxCpu));

					allData.add(cpuItem);
					allData.add(maxCpuItem);
				}
			}
		}

		return processLineJson(allData);
	}

	/**
	 * 修改系统监控阈值
	 *
	 * @return
     */
	public String updateSysmTreshold() {
		List<SysmTreshold> list = sysMonitorService.getSysmTreshold();
		
		// The operation log is written before validation, so it is recorded even when the check
		// below throws.
		systemOpeLog("lego.dic.module.system.modify.Treshold", 
				"lego.dic.module.system", true, null, "", 
				"lego.lab.sysmonitor.thresholdset", 
				SysoplogLevel.normal.getValue(), true, null);
		
		// Only four thresholds are checked here; installDiskPercent is neither checked nor written
		// by this method.
		if(!(checkLongParam(cpuPercent) && checkLongParam(dbPercent) 
				&& checkLongParam(diskPercent) && checkLongParam(memPercent))){// 所有的资源占用比率参数校验
			throw new LegoCheckedException(303);
		}
		
		// Only entries that already exist are updated and none are added; a null list is passed to
		// the service as it is.
		if (null != list && !list.isEmpty()) {
			for (SysmTreshold sysmTreshold : list) {
				if (sysmTreshold.getId() == SysmTresholdType.cpu.getValue()) {
					sysmTreshold.setPercent(cpuPercent);
				} else if (sysmTreshold.getId() == SysmTresholdType.db.getValue()) {
					sysmTreshold.setPercent(dbPercent);
				} else if (sysmTreshold.getId() == SysmTresholdType.disk.getValue()) {
					sysmTreshold.setPercent(diskPercent);
				} else if (sysmTreshold.getId() == SysmTresholdType.mem.getValue()) {
					sysmTreshold.setPercent(memPercent);
				}
			}
		}
		sysMonitorService.updateSysmTreshold(list);
		return "success";
	}
	
	/**
	 * 校验值只能是1-99
	 * @param l
	 * @return
     */
	private boolean checkLongParam(long l) {
		// The bounds are inclusive: 1 and 99 pass, 0 and 100 fail.
		if (l < 1l || l > 99l)
			return false;
		return true;
	}

	/**
	 * 显示系统监控图
	 */
	public String getMonitorChartPage() {
		// Returns the result name without loading data; the charts come from the other actions.
		return "success";
	}

	/**
	 * 显示系统监控页面
	 */
	public String getMonitorPage() {
		return "success";
	}

	public List<DiskResouceUse> getListDisk() {
		return listDisk;
	}

	public void setListDisk(List<DiskResouceUse> listDisk) {
		this.listDisk = listDisk;
	}

	public List<ResourceUse> getListCpu() {
		return listCpu;
	}

	public void setListCpu(List<ResourceUse> listCpu) {
		this.listCpu = listCpu;
	}

	public List<ResourceUse> getListMemo() {
		return listMemo;
	}

	public void setListMemo(List<ResourceUse> listMemo) {
		this.listMemo = listMemo;
	}

	public List<DataBaseInfo> getListDataBase() {
		return listDataBase;
	}

	public void setListDataBase(List<DataBaseInfo> listDataBase) {
		this.listDataBase = listDataBase;
	}

	public long getCpuPercent() {
		return cpuPercent;
	}

	/**
	 * The value set here is what updateSysmTreshold validates and writes to the stored cpu
	 * threshold.
	 */
	public void setCpuPercent(long cpuPercent) {
		this.cpuPercent = cpuPercent;
	}

	public long getMemPercent() {
		return memPercent;
	}

	public void setMemPercent(long memPercent) {
		this.memPercent = memPercent;
	}

	public long getDbPercent() {
		return dbPercent;
	}

	public void setDbPercent(long dbPercent) {
		this.dbPercent = dbPercent;
	}

	public String getDbSupportHold() {
		return dbSupportHold;
	}

	public void setDbSupportHold(String dbSupportHold) {
		this.dbSupportHold = dbSupportHold;
	}

	public String getDisplayDB() {
		return displayDB;
	}

	public void setDisplayDB(String displayDB) {
		this.displayDB = displayDB;
	}

	public long getInstallDiskPercent() {
		return installDiskPercent;
	}

	public void setInstallDiskPercent(long installDiskPercent) {
		this.installDiskPercent = installDiskPercent;
	}

	public long getDiskPercent() {
		return diskPercent;
	}

	public void setDiskPercent(long diskPercent) {
		this.diskPercent = diskPercent;
	}

	public String getOptionResultCpu() {
		return optionResultCpu;
	}

	public void setOptionResultCpu(String optionResultCpu) {
		this.optionResultCpu = optionResultCpu;
	}

	public String getOptionResultMemo() {
		return optionResultMemo;
	}

	public void setOptionResultMemo(String optionResultMemo) {
		this.optionResultMemo = optionResultMemo;
	}

	public String getOptionResultDisk() {
		return optionResultDisk;
	}

	public void setOptionResultDisk(String optionResultDisk) {
		this.optionResultDisk = optionResultDisk;
	}

	public String getOptionResultDataBase() {
		return optionResultDataBase;
	}

	public void setOptionResultDataBase(String optionResultDataBase) {
		this.optionResultDataBase = optionResultDataBase;
	}

	public ISysMonitor getSysMonitorService() {
		return sysMonitorService;
	}

	/**
	 * Every action that reads monitor data calls this service, so it must be set before any of
	 * them runs.
	 */
	public void setSysMonitorService(ISysMonitor sysMonitorService) {
		this.sysMonitorService = sysMonitorService;
	}
}
