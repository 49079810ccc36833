package com.hs.atic.homepage.action;

import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.homepage.form.HomePageEntityForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.homepage.model.FlowTopNForm;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Homepage action. Builds the top-N flow report for the homepage: it gathers
 * flow entries per device or zone, merges duplicates, formats tick labels and
 * units, and renders the chart payload string.
 */
public class HomepageAction extends BaseAction {

	private static List<String> color = new ArrayList<>();
	private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_DASHBOARD);
	
	private int topNValue = 10;
	
	
	
	private transient IAticDeviceService aticDeviceService;
	private transient IZoneService zoneService;

	


	/**
	 * generate chart data for user flow of top N
	 * @param homePageEntity homePageEntity
	 * @return String
	 */
	private String getReportFlowJson4FlowTop(HomePageEntityForm homePageEntity) {
		List<FlowTopNForm> flowTopNList = new ArrayList<FlowTopNForm>();
		
		IDataStatService dataStatService = (IDataStatService) ServiceContext.getInstance()
				.getService("dataStatService", IDataStatService.class);

		User currentUser = (User) this.getSession().getAttribute("currentUser");
		Boolean isAdmin = currentUser.getIsAdmin().equalsIgnoreCase("true");

		List<Long> zoneIdList = new ArrayList<Long>();
		// Non-admin users are limited to their own zones. Admins pass an empty zone list.
		if (!isAdmin) {
			zoneIdList = getZoneIdList(currentUser.getUserID(), isAdmin);
		}

		// "-1" queries the clean devices and "-2" the cluster detect devices, one query per
		// device. Any other value is a single device IP queried once.
		if (homePageEntity.getDeviceIp().equals("-1") || homePageEntity.getDeviceIp().equals("-2")) {
			List<AticDevice> devicesList = new ArrayList<AticDevice>();
			if(homePageEntity.getDeviceIp().equals("-1")) {
				devicesList.addAll(aticDeviceService.getCleanDevice(currentUser.getUserID()));
			}else {
				devicesList = AnalysisUtil.getAllDetectList4Cluster(aticDeviceService, currentUser.getUserID());
			}
			
			
			for (AticDevice firewall : devicesList) {
				// The entity's deviceIp is overwritten for each query, so after the loop it holds
				// the last device's IP, not "-1" or "-2".
				homePageEntity.setDeviceIp(firewall.getIpAddress());
				List<FlowTopNForm> tempList = dataStatService.queryDashboardTopNData(processFlowTopNObj(homePageEntity),
						isAdmin, zoneIdList);
				if (null != tempList && !tempList.isEmpty()) {
					flowTopNList.addAll(tempList);
				}
			}
			// Merging happens only on the multi-device path, because the same zone or location can
			// come back once per device.
			flowTopNList = checkProvince(flowTopNList, homePageEntity);
			processAddSameData(homePageEntity.getTopnType(), flowTopNList);
		} else {
			flowTopNList = dataStatService.queryDashboardTopNData(processFlowTopNObj(homePageEntity), isAdmin,
					zoneIdList);
			flowTopNList = checkProvince(flowTopNList, homePageEntity);
		}

		if (flowTopNList.isEmpty()) {
			// An empty result still returns a valid chart payload plus unit, so the page can
			// render an empty chart.
			return "{data: [], ticks: []}@@" + getUnitStr4Top10(homePageEntity.getFlowUnit());
		}

		sortTopnDataList(flowTopNList);
		
		// Type 2 uses the requested count and type 4 is always capped at 5. All other types use
		// the default of 10.
		int tonpNTemp = topNValue;
		if (2 == homePageEntity.getTopnType()) {
			tonpNTemp = homePageEntity.getTopnNum();
		}
		if(4 == homePageEntity.getTopnType()) {
			tonpNTemp = 5;
		}
		
		int count = (tonpNTemp < flowTopNList.size() ? tonpNTemp : flowTopNList.size());
		flowTopNList = flowTopNList.subList(0, count);
		long lessFlowValue = 0;
		String unit4BigValue = "";
		long changeValue = 1;
		if (!flowTopNList.isEmpty()) {
			// The first entry after sorting sets one unit and divisor for every row, so all bars
			// share a scale. For example, 25000 with flowUnit 1 gives "Mbps" and divisor 1000, and
			// a later 800 shows as 0.8.
			lessFlowValue = getTopNValue(flowTopNList.get(0));
			unit4BigValue = getUnit4BigValue(lessFlowValue, homePageEntity.getFlowUnit());
			changeValue = getChangeValue(lessFlowValue, homePageEntity.getFlowUnit());
		}
		String unit = getUnit4ReportShow(unit4BigValue, homePageEntity.getFlowUnit());
		StringBuffer buf = new StringBuffer();
		String json = "";
		int i;

		for (i = 0; i < flowTopNList.size(); i++) {
			FlowTopNForm flowTopNObj = flowTopNList.get(i);
			long o1Flow = getTopNValue(flowTopNObj);
			String tickStr = getTopNTick(flowTopNObj);
			// Only the text after the last "/" is kept as the label. A null tick stays null and is
			// appended as "null".
			tickStr = tickStr != null ? tickStr.substring(tickStr.lastIndexOf("/") + 1) : null;
			double doubleValue = getDoubleValue(o1Flow, changeValue);
			// The chart format is used only while the requested count is at most topNValue. Then i
			// < count <= 10, so the color list must hold at least ten entries.
			if (tonpNTemp <= topNValue) {
				buf.append("{label: '");
				buf.append(tickStr);
				buf.append("', color: 'rgb(");
				buf.append(color.get(i));
				buf.append(")', data: [");
				buf.append('[');
				buf.append(i);
				buf.append(',');
				buf.append(doubleValue);
				buf.append(']');
				buf.append("], ticks: [");
				buf.append('[');
				buf.append(i);
				buf.append(",'");
				buf.append(tickStr);
				buf.append("']");
				buf.append("]}￥");
			} else {
				// Larger counts fall back to table rows of rank, tick, value and unit. Fields are
				// split by "￥" and rows end with "￥￥". No "@@" unit suffix is added here.
				buf.append((i + 1) + "￥" + tickStr + "￥" + (doubleValue) + unit + "￥￥");
			}

		}

		if (tonpNTemp <= topNValue) {
			json = buf.toString();
			if (!(flowTopNList.isEmpty()) && flowTopNList.size() < topNValue) {
				// With fewer than topNValue bars, a blank entry pinned at x = 9 is added. This
				// likely keeps the chart axis at ten slots, so five results still plot on a 0..9
				// scale.
				json += "{label: '', color: '', data: [[9,0]], ticks: [[9,'']]}￥";
			}
			// Every entry appended above ends with one "￥" separator, so cutting the last
			// character leaves the entries joined by "￥" with none trailing. The unit is then
			// added after "@@", the same layout as the empty-result payload.
			json = json.substring(0, json.length() - 1);
			json += "@@" + unit;
		} else {
			json = buf.toString();
		}
		return json;
	}

	/**
	 * Filtering applies only when flowType is 5 and topnType is 3. Otherwise the list is returned
	 * unchanged, and a null list becomes an empty one.
	 */
	private List<FlowTopNForm> checkProvince(List<FlowTopNForm> flowTopNList, HomePageEntityForm homePageEntity) {
		List<FlowTopNForm> temp = new ArrayList<FlowTopNForm>();
		if (null == flowTopNList) {
			return temp;
		}
		if (homePageEntity.getFlowType() != 5 || null == homePageEntity.getTopnType()
				|| homePageEntity.getTopnType() != 3) {
			return flowTopNList;
		}
		// dimension type "1" keeps locations in (512, 3000), type "0" keeps those outside (512, 3000]
		for (FlowTopNForm flowTopNForm : flowTopNList) {
			if (null == flowTopNForm) {
				continue;
			}
			if (flowTopNForm.getLocationId() > 512 && flowTopNForm.getLocationId() < 3000 && homePageEntity
					.getStatisticalDimensionType().equalsIgnoreCase("1")) {
				temp.add(flowTopNForm);
			} else if ((flowTopNForm.getLocationId() > 512 && flowTopNForm.getLocationId() <= 3000
					|| !homePageEntity.getStatisticalDimensionType().equalsIgnoreCase("0"))) {
				if (null == homePageEntity.getStatisticalDimensionType()
						|| "".equals(homePageEntity.getStatisticalDimensionType())) {
					temp.add(flowTopNForm);
				}
			} else {
				temp.add(flowTopNForm);
			}
		}
		return temp;
	}

	private double getDoubleValue(long flow, long changeValue) {
		// The division is done in double, then rounded half-up to two places. For example, 1 234
		// 567 / 1000 gives 1234.567, shown as 1234.57.
		double divideDoubleValue = flow / (double) changeValue;
		BigDecimal b = new BigDecimal(divideDoubleValue);
		double doubleValue = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
		return doubleValue;
	}

	/**
	 * With no big-value unit, the base unit string is used. For flowUnit 2 the base suffix is
	 * appended to the prefix (for example "K"), while other flowUnits use the prefix alone.
	 */
	private String getUnit4ReportShow(String unit4BigValue, int flowUnit) {
		String unit = "";
		if (AticUtil.isNull(unit4BigValue)) {
			unit = getUnitStr4Top10OnlyKbpsAndPps(flowUnit);
		} else {
			if (flowUnit == 1) {
				unit = unit4BigValue;
			} else if (flowUnit == 2) {
				unit = unit4BigValue + getUnitStr4Top10(flowUnit);
			} else {
				unit = unit4BigValue;
			}
		}
		return unit;
	}

	private String getUnit4BigValue(long lessFlowValue, int flowUnit) {
		String unit4BigValue = "";
		if (flowUnit == 1) {
			unit4BigValue = getUnit4Kbps(lessFlowValue);
		} else {
			unit4BigValue = getUnit4Pps(lessFlowValue);
		}
		return unit4BigValue;
	}

	private String getUnit4Kbps(long lessFlowValue) {
		String unit4BigValue = "";
		// The scale switches at ten of the next unit, not one, so 9 999 stays unscaled and 10 000
		// becomes "Mbps".
		if (lessFlowValue < 10 * 1000) {
			unit4BigValue = "";
		} else if (lessFlowValue < 10 * 1000 * 1000) {
			unit4BigValue = "Mbps";
		} else if (lessFlowValue < 10 * 1000 * 1000 * 1000L) {
			unit4BigValue = "Gbps";
		} else {
			unit4BigValue = "Tbps";
		}
		return unit4BigValue;
	}

	private String getUnit4Pps(long lessFlowValue) {
		String unit4BigValue = "";
		if (lessFlowValue < 10 * 1000) {
			unit4BigValue = "";
		} else if (lessFlowValue < 10 * 1000 * 1000) {
			unit4BigValue = "K";
		} else if (lessFlowValue < 10 * 1000 * 1000 * 1000L) {
			unit4BigValue = "M";
		} else {
			unit4BigValue = "G";
		}
		return unit4BigValue;
	}

	private String getAttackUnit4Pps(long lessFlowValue) {
		String unit4BigValue = "";
		if (lessFlowValue < 10 * 1000) {
			unit4BigValue = "";
		} else if (lessFlowValue < 10 * 1000 * 1000) {
			unit4BigValue = "kpps";
		} else if (lessFlowValue < 10 * 1000 * 1000 * 1000L) {
			unit4BigValue = "Mpps";
		} else {
			unit4BigValue = "Gpps";
		}
		return unit4BigValue;
	}

	/**
	 * Returns the divisor matching getUnit4Kbps/getUnit4Pps. Values below 10 000 stay as they are,
	 * below 10 000 000 are divided by 1000, and so on. For example, 25 000 000 becomes 10^6 and is
	 * shown as 25.0. unitNum is 1000 for every flowUnit.
	 */
	private long getChangeValue(long lessFlowValue, int flowUnit) {
		long changeValue = 1;
		long unitNum = 1000;
		if (flowUnit == 1) {
			unitNum = 1000L;
		}
		if (lessFlowValue < unitNum * 10) {
			changeValue = 1;
		} else if (unitNum * 10 <= lessFlowValue && lessFlowValue < unitNum * unitNum * 10) {
			changeValue = unitNum;
		} else if (unitNum * unitNum * 10 <= lessFlowValue && lessFlowValue < unitNum * unitNum * unitNum * 10) {
			changeValue = unitNum * unitNum;
		} else if (lessFlowValue >= unitNum * unitNum * unitNum * 10) {
			changeValue = unitNum * unitNum * unitNum;
		}
		return changeValue;
	}

	/**
	 * The label depends on topnType: 1 is the zone description, 2 and 4 are the compressed IP, and
	 * 3 is the location name. Any other type gives an empty label.
	 */
	private String getTopNTick(FlowTopNForm flowTopNObj) {
		String tickStr = "";
		int topnType = flowTopNObj.getTopnType();
		if (topnType == 1) {
			ZoneInfoForm zoneForm = zoneService.getById(flowTopNObj.getZoneId());// 從拓樸裏取數據

			if (null != zoneForm && !"".equals(zoneForm.getZoneDesc())) {
				tickStr = zoneForm.getZoneDesc();// 網域名稱
			} else {
				logger.info("the zone not exist,zoneId = " + flowTopNObj.getZoneId());
				// A missing zone or empty description falls back to the localized "unknown zone"
				// text followed by the zone id.
				tickStr = getText("atic.analysis.common.unknownZone") + flowTopNObj.getZoneId();
			}
		} else if (topnType == 2 || topnType == 4) {
			if (!AticUtil.isNull(flowTopNObj.getZoneIp())) {
				tickStr = IPUtil4Atic.compressIP(flowTopNObj.getZoneIp());// ip
			}
		} else if (topnType == 3) {
			tickStr = AnalysisUtil.getIpLocationName(Integer.parseInt(String.valueOf(flowTopNObj.getLocationId())));// 地區
		}
		return tickStr;
	}

	/**
	 * inOrDrop 1 reads inbound values, 3 reads only the forward peak in kbps or pps, and any other
	 * value reads drop values. avgOrPeak 1 selects the average and anything else the peak. A unit
	 * outside 1..4 (or 1..2 for forward) yields 0.
	 */
	private long getTopNValue(FlowTopNForm o1) {
		long o1Flow = 0;
		if (o1.getInOrDrop() == 1) {
			if (o1.getAvgOrPeak() == 1) {
				if (o1.getUnit() == 1) {
					o1Flow = o1.getInKbps();
				} else if (o1.getUnit() == 2) {
					o1Flow = o1.getInPps();
				} else if (o1.getUnit() == 3) {
					o1Flow = o1.getCurrConn();
				} else if (o1.getUnit() == 4) {
					o1Flow = o1.getNewConn();
				}
			} else {// max
				if (o1.getUnit() == 1) {
					o1Flow = o1.getMaxInKbps();
				} else if (o1.getUnit() == 2) {
					o1Flow = o1.getMaxInPps();
				} else if (o1.getUnit() == 3) {
					o1Flow = o1.getMaxCurrConn();
				} else if (o1.getUnit() == 4) {
					o1Flow = o1.getMaxNewConn();
				}
			}
		} else if (o1.getInOrDrop() == 3) {
			if (o1.getUnit() == 1) {
				o1Flow = o1.getMaxForwardKbps();
			} else if (o1.getUnit() == 2) {
				o1Flow = o1.getMaxForwardPps();
			}
		} else {
			if (o1.getAvgOrPeak() == 1) {
				if (o1.getUnit() == 1) {
					o1Flow = o1.getDropKbps();
				} else if (o1.getUnit() == 2) {
					o1Flow = o1.getDropPps();
				} else if (o1.getUnit() == 3) {
					o1Flow = o1.getCurrConn();
				} else if (o1.getUnit() == 4) {
					o1Flow = o1.getNewConn();
				}
			} else {// max
				if (o1.getUnit() == 1) {
					o1Flow = o1.getMaxDropKbps();
				} else if (o1.getUnit() == 2) {
					o1Flow = o1.getMaxDropPps();
				} else if (o1.getUnit() == 3) {
					o1Flow = o1.getMaxCurrConn();
				} else if (o1.getUnit() == 4) {
					o1Flow = o1.getMaxNewConn();
				}
			}
		}
		return o1Flow;
	}

	/**
	 * Entries with the same zone (type 1) or location (type 3) are summed into the earlier entry,
	 * and the later one is removed. j runs downward so removing index j does not shift entries
	 * still to be compared. The list and its elements are changed in place. Other types are left
	 * untouched.
	 */
	private void processAddSameData(Integer topnType, List<FlowTopNForm> flowTopNList) {
		if (topnType == 1) {
			for (int i = 0; i < flowTopNList.size(); i++) {
				for (int j = flowTopNList.size() - 1; j > i; j--) {
					if (flowTopNList.get(i).getZoneId() == flowTopNList.get(j).getZoneId()) {
						flowTopNList.get(i).setInKbps(flowTopNList.get(i).getInKbps() + flowTopNList.get(j).getInKbps());
						flowTopNList.get(i)
								.setMaxInKbps(flowTopNList.get(i).getMaxInKbps() + flowTopNList.get(j).getMaxInKbps());
						flowTopNList.get(i)
								.setDropKbps(flowTopNList.get(i).getDropKbps() + flowTopNList.get(j).getDropKbps());
						flowTopNList.get(i).setMaxDropKbps(
								flowTopNList.get(i).getMaxDropKbps() + flowTopNList.get(j).getMaxDropKbps());
						flowTopNList.get(i).setInPps(flowTopNList.get(i).getInPps() + flowTopNList.get(j).getInPps());
						flowTopNList.get(i)
								.setMaxInPps(flowTopNList.get(i).getMaxInPps() + flowTopNList.get(j).getMaxInPps());
						flowTopNList.get(i)
								.setDropPps(flowTopNList.get(i).getDropPps() + flowTopNList.get(j).getDropPps());
						flowTopNList.get(i)
								.setMaxDropPps(flowTopNList.get(i).getMaxDropPps() + flowTopNList.get(j).getMaxDropPps());
						flowTopNList.get(i)
								.setCurrConn(flowTopNList.get(i).getCurrConn() + flowTopNList.get(j).getCurrConn());
						flowTopNList.get(i).setMaxCurrConn(
								flowTopNList.get(i).getMaxCurrConn() + flowTopNList.get(j).getMaxCurrConn());
						flowTopNList.get(i)
								.setNewConn(flowTopNList.get(i).getNewConn() + flowTopNList.get(j).getNewConn());
						flowTopNList.get(i)
								.setMaxNewConn(flowTopNList.get(i).getMaxNewConn() + flowTopNList.get(j).getMaxNewConn());
						flowTopNList.remove(j);
					}
				}
			}
		} else if (topnType == 3) {
			for (int i = 0; i < flowTopNList.size(); i++) {
				for (int j = flowTopNList.size() - 1; j > i; j--) {
					if (flowTopNList.get(i).getLocationId() == flowTopNList.get(j).getLocationId()) {
						flowTopNList.get(i).setInKbps(flowTopNList.get(i).getInKbps() + flowTopNList.get(j).getInKbps());
						flowTopNList.get(i)
								.setMaxInKbps(flowTopNList.get(i).getMaxInKbps() + flowTopNList.get(j).getMaxInKbps());
						flowTopNList.get(i)
								.setDropKbps(flowTopNList.get(i).getDropKbps() + flowTopNList.get(j).getDropKbps());
						flowTopNList.get(i).setMaxDropKbps(
								flowTopNList.get(i).getMaxDropKbps() + flowTopNList.get(j).getMaxDropKbps());
						flowTopNList.get(i).setInPps(flowTopNList.get(i).getInPps() + flowTopNList.get(j).getInPps());
						flowTopNList.get(i)
								.setMaxInPps(flowTopNList.get(i).getMaxInPps() + flowTopNList.get(j).getMaxInPps());
						flowTopNList.get(i)
								.setDropPps(flowTopNList.get(i).getDropPps() + flowTopNList.get(j).getDropPps());
						flowTopNList.get(i)
								.setMaxDropPps(flowTopNList.get(i).getMaxDropPps() + flowTopNList.get(j).getMaxDropPps());
						flowTopNList.get(i)
								.setCurrConn(flowTopNList.get(i).getCurrConn() + flowTopNList.get(j).getCurrConn());
						flowTopNList.get(i).setMaxCurrConn(
								flowTopNList.get(i).getMaxCurrConn() + flowTopNList.get(j).getMaxCurrConn());
						flowTopNList.get(i)
								.setNewConn(flowTopNList.get(i).getNewConn() + flowTopNList.get(j).getNewConn());
						flowTopNList.get(i)
								.setMaxNewConn(flowTopNList.get(i).getMaxNewConn() + flowTopNList.get(j).getMaxNewConn());
						flowTopNList.remove(j);
					}
				}
			}
		}
	}

}
