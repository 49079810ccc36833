/*
 * Turns outgoing-flow statistics for a report into one row per protocol and time point, then
 * serves those rows to the report engine. prepareData reads the chosen direction, device, zone,
 * IP, date range and unit from the query conditions. It then queries one device's collector, or
 * every collector that serves the permitted devices, and groups the returned points by protocol.
 * It inserts zero-flow points into time gaps and rebuilds dataList. fetchData and getAllCount read
 * that list, so they only give results after prepareData has run for the same instance. If
 * prepareData fails with an unexpected exception, it also drops this session's outgoing entry from
 * TransmitFluxDistributeData.
 */
package com.hs.atic.analysis.report.flux.fluxdistribute;

import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.FlowDistributeForm;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;

public class OutFluxDistributeDataSet extends IJavaDataSource {

  private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

  /**
   * Rebuilt by each prepareData call and read by fetchData and getAllCount. A sorted fetch
   * reorders this same list in place.
   */
  private List<FluxDistribute> dataList = new ArrayList<FluxDistribute>();

  /**
   * Fetched again before every remote query, so it always holds the service used by the latest
   * call.
   */
  private IDataStatService dataStatService;

  /**
   * Sorts the given list in place with Collections.sort and returns that same list. BeanComparator
   * compares the named bean property through its getter. Only the exact value "DESC" reverses the
   * order; every other value sorts ascending.
   */
  public List<FluxDistribute> sortListByField(List<FluxDistribute> beSortedList, String sortField,
      String sortType) {
    Comparator<FluxDistribute> comparator = new BeanComparator(sortField);

    if (sortType.equals("DESC")) {
      // 逆序（默认为正序）
      comparator = new ReverseComparator(comparator);
    }
    Collections.sort(beSortedList, comparator);
    return beSortedList;
  }

  @Override
  public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId,
      long sessionId) {
    // With an OrderInfo the shared dataList is sorted in place; without one, the rows keep the
    // order in which prepareData added them.
    List<FluxDistribute> orderedList = null;
    if (null != sortList) {
      orderedList = sortListByField(dataList, sortList.getOrderField(), sortList.getOrderType());
    } else {
      orderedList = dataList;
    }

    // A page index and page size of zero both mean "no paging", and the whole list is returned.
    if (pageIndex == 0 && pageSize == 0) {
      return orderedList;
    }

    List<FluxDistribute> list = new ArrayList<FluxDistribute>();

    // Pages are numbered from 1. For example, pageIndex 2 and pageSize 10 give startIndex 10 and
    // endIndex 20, which is rows 10 to 19.
    int startIndex = (int) ((pageIndex - 1) * pageSize);
    // A start beyond the data is moved to the last row. With 25 rows, pageIndex 4 and pageSize 10
    // give start 30, which becomes 24, so that page holds one row. On an empty list the start
    // becomes -1.
    if (startIndex < 0 || startIndex >= orderedList.size()) {
      startIndex = orderedList.size() - 1;
    }

    int endIndex = (int) (pageIndex * pageSize);
    // An end past the data, or one that is not after the start, is clamped to the size. With 25
    // rows, pageIndex 3 and pageSize 10 give end 30, which becomes 25.
    if (endIndex < 0 || endIndex <= startIndex || endIndex >= orderedList.size()) {
      endIndex = orderedList.size();
    }

    // This guard keeps subList from being called with the -1 start that an empty list produces.
    // The page is copied into a new list, so callers do not hold a view of dataList.
    if (!orderedList.isEmpty()) {
      list.addAll(orderedList.subList(startIndex, endIndex));
      return list;
    }
    return list;
  }

  @Override
  public long getAllCount(String dataSourceId, long sessionId) {
    return dataList.size();
  }

  /**
   * 未选择区域和IP， 则需要查询设备
   */
  private Boolean isQueryDevice(DataStatConditionForm datastatConditionForm) {
    // True only when neither a zone ID nor a zone IP was chosen. In that case the query is by
    // device rather than by zone.
    Boolean isQueryDevice = false;
    if (null == datastatConditionForm.getZoneId() && null == datastatConditionForm.getZoneIp()) {
      isQueryDevice = true;
    }
    return isQueryDevice;
  }

  @Override
  public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond,
      long sessionId) {
    // 定义查询流量分布的表单
    DataStatConditionForm datastatConditionForm = new DataStatConditionForm();

    try {
      // Cleared first so rows from an earlier run never mix with this one, even when a check below
      // returns early.
      dataList = new ArrayList<FluxDistribute>();
      // 获取查询条件
      getConditionForm(queryCond, datastatConditionForm, sessionId);

      // Each failed authority check returns 0 and leaves dataList empty.
      if (!ReportAnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm)) {
        return 0;
      }

      if (!ReportAnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm)) {
        return 0;
      }

      // 已选区域或IP且有session，但区域列表为空时，没有必要查询了
      if (!isQueryDevice(datastatConditionForm) && (null != datastatConditionForm.getSessionId())
          && datastatConditionForm.getZoneIdList().isEmpty()) {
        return 0;
      }

      List<FlowDistributeForm> flowDistributeFormList = null;
      // A positive device ID means one device was chosen. Otherwise every device visible to the
      // logged-in user is queried through its collector.
      if (datastatConditionForm.getDeviceId() > 0) {
        flowDistributeFormList = getSingleDeviceOutFlow(datastatConditionForm);
      } else {
        Long currentLogUserId = ReportAnalysisUtil.getCurrentLogUserId(queryCond);
        flowDistributeFormList = getMultiDeviceOutFlow(currentLogUserId, datastatConditionForm);
      }

      if (null != flowDistributeFormList && !flowDistributeFormList.isEmpty()) {
        // 将出方向流量分布数据分组封装返回
        Map<String, List<FlowDistributeForm>> flowDisMap = queryFlowDistributeGrap(flowDistributeFormList);
        List<FlowDistributeForm> flowDistributeForms = new ArrayList<>();
        // 补齐时间间隔时的点
        for (Map.Entry<String, List<FlowDistributeForm>> map : flowDisMap.entrySet()) {
          // The gap size comes from the time-span type derived from the date range. Each group
          // gets its own zero points before the groups are merged, and the groups are merged in
          // HashMap order.
          fillContinuousTime(map.getValue(), 0, 1,
              ReportAnalysisUtil.getGapTime(datastatConditionForm.getTimeSpanType()));
          flowDistributeForms.addAll(map.getValue());
        }
        // If the query returned nothing, this step is skipped and dataList stays empty.
        getFluxDisList(flowDistributeForms);
      }
    } catch (LegoCheckedException legoException) {
      // Checked report errors, such as a missing or offline collector, leave no partial rows and
      // go on to the caller.
      dataList.clear();
      throw legoException;
    } catch (Exception e) {
      // Any other failure, including a non-numeric unit, is only logged. Along with the local
      // rows, it clears this session's stored outgoing data, so OutTabFluxDistributeDataSet sees
      // no entry for this session.
      dataList.clear();
      TransmitFluxDistributeData.getInstance().removeOutFluxData(sessionId);
      logger.error("OutFluxDistributeDataSet prepareData happened exception !" + e.getMessage());
    }

    // Every path that returns gives 0. The prepared data is read later through fetchData.
    return 0;
  }

  /**
   * 按协议分组
   */
  private Map<String, List<FlowDistributeForm>> queryFlowDistributeGrap(
      List<FlowDistributeForm> flowDistributeFormList) {
    // All four groups exist even when empty, so the gap-filling loop can run on each without a
    // null check.
    Map<String, List<FlowDistributeForm>> map = new HashMap<>();
    map.put("TCP", new ArrayList<FlowDistributeForm>());
    map.put("UDP", new ArrayList<FlowDistributeForm>());
    map.put("ICMP", new ArrayList<FlowDistributeForm>());
    map.put("OTHER", new ArrayList<FlowDistributeForm>());
    for (FlowDistributeForm flowForm : flowDistributeFormList) {
      Integer protocol = flowForm.getProtocol();
      // Protocol codes 1, 2 and 3 map to TCP, UDP and ICMP; any other code, including 4, goes into
      // OTHER.
      if (1 == protocol.intValue()) {
        map.get("TCP").add(flowForm);
      } else if (2 == protocol.intValue()) {
        map.get("UDP").add(flowForm);
      } else if (3 == protocol.intValue()) {
        map.get("ICMP").add(flowForm);
      } else {
        map.get("OTHER").add(flowForm);
      }
    }
    return map;
  }

  /**
   * Walks adjacent pairs from the start and inserts zero-flow points wherever two times lie more
   * than timeSpan apart. It assumes the list is in ascending time order.
   */
  private void fillContinuousTime(List<FlowDistributeForm> flowDistributeFormList, int first,
      int next, int timeSpan) {
    // An empty or single-point list never enters the loop. The list grows as points are inserted,
    // so its size is read again on each pass.
    while (next < flowDistributeFormList.size()) {
      FlowDistributeForm firstForm = flowDistributeFormList.get(first);
      FlowDistributeForm nextForm = flowDistributeFormList.get(next);

      long timeGap = nextForm.getLogTime() - firstForm.getLogTime();
      // A gap equal to the span, or smaller, needs no filling.
      if (timeGap > timeSpan) {
        List<FlowDistributeForm> flowDistributeFormsGap = new ArrayList<FlowDistributeForm>();
        // The loop adds timeGap / timeSpan - 1 points, each one span after the previous. For
        // example, times 0 and 3 with a span of 1 give points at 1 and 2. Times 0 and 5 with a
        // span of 2 give one point at 2, because 5 / 2 is 2 in integer division.
        for (int i = 1; i < (timeGap / timeSpan); i++) {
          FlowDistributeForm flowDistributeFormGap = new FlowDistributeForm();
          flowDistributeFormGap.setLogTime(firstForm.getLogTime() + timeSpan);
          flowDistributeFormGap.setProtocol(firstForm.getProtocol());
          flowDistributeFormGap.setFlow(0.0);
          firstForm = flowDistributeFormGap;
          flowDistributeFormsGap.add(flowDistributeFormGap);
        }

        flowDistributeFormList.addAll(next, flowDistributeFormsGap);
        // Moves the pair past the inserted points. In the 0-to-3 example the new list is 0,1,2,3:
        // first ends at index 3 (the old next point) and next at index 4.
        first = first + 1;
        next = first + flowDistributeFormsGap.size();
        first = next;
        next = next + 1;
      } else {
        // No gap, so the pair moves one point forward.
        first = first + 1;
        next = next + 1;
      }
    }
  }

  @Override
  public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId,
      Map<?, ?> queryCond, long sessionId) {
    // The parameter map for the report header comes from the shared logo-and-name lookup on the
    // same query conditions.
    return ReportAnalysisUtil.getLogoAndNameMap(queryCond);
  }

  @SuppressWarnings("unchecked")
  private void getConditionForm(Map<?, ?> queryCond,
      DataStatConditionForm datastatConditionForm, Long sessionId) {

    List<JsonValueItem> jsonValueItemList = null;
    jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "switchOption");

    // 选择流量的方向
    jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "direction_combobox");
    // Only an all-digit value is used as the direction. Anything else falls back to direction 1.
    String direction = String.valueOf(jsonValueItemList.get(0).getValue());
    if (!AticUtil.isNull(direction) && direction.matches("^[\\d]*$")) {
      datastatConditionForm.setDirection(Integer.parseInt(direction));
    } else {
      datastatConditionForm.setDirection(1);
    }
    ReportAnalysisUtil.processDirectionQueryCondition(queryCond);
    // 选择的设备
    jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
    String deviceId = String.valueOf(jsonValueItemList.get(0).getValue());
    ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);
    // Sets the clean flag from the device service type that processDeviceInfo has just filled in:
    // type 1 gives 1, and any other type gives 2.
    if (1 == datastatConditionForm.getDevSerType()) {
      datastatConditionForm.setIsClean(1);
    } else {
      datastatConditionForm.setIsClean(2);
    }
    // 区域
    String zoneId = null;
    jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
    zoneId = String.valueOf(jsonValueItemList.get(0).getValue());
    // The zone selector uses "0" for no zone, and then the zone ID stays null. Any other value
    // must parse as a long.
    if (!"0".equals(zoneId)) {
      datastatConditionForm.setZoneId(Long.parseLong(zoneId));
    }

    // 业务IP
    jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_ip");
    String zoneIp = String.valueOf(jsonValueItemList.get(0).getValue());
    if (!AticUtil.isNull(zoneIp)) {
      datastatConditionForm.setZoneIp(zoneIp);
    }
    ReportAnalysisUtil.setDateRange(queryCond, datastatConditionForm);
    // The time-span type is derived from the date range that was just set. Gap filling later uses
    // it to get the spacing between points.
    datastatConditionForm
        .setTimeSpanType(ReportAnalysisUtil.getTimeSpanType(datastatConditionForm.getEndTime(),
            datastatConditionForm.getStartTime()));

    // 获得单位
    jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "unit");
    String unit = String.valueOf(jsonValueItemList.get(0).getValue());
    // A non-numeric unit throws NumberFormatException here. prepareData's general catch handles
    // it.
    datastatConditionForm.setUnit(Integer.parseInt(unit));
    // 获得zoneIdList
    Boolean isQueryDevice = isQueryDevice(datastatConditionForm);
    // This branch is reached only when a zone IP was given without a zone ID. Zone permissions are
    // then added to the query condition, using the session ID.
    if (!isQueryDevice && null == datastatConditionForm.getZoneId()) {
      // 添加区域权限条件
      ReportAnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm,
          sessionId);
    }
  }

  private List<FlowDistributeForm> getSingleDeviceOutFlow(
      DataStatConditionForm datastatConditionForm) {
    List<FlowDistributeForm> outFormList = new ArrayList<FlowDistributeForm>();
    // 查询数据得到设备IP
    IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
    // Resolves the chosen device ID to a device so its IP address can go into the query.
    AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
    // An unknown device, or one without an IP, yields an empty result instead of an error.
    if (null == firewall || null == firewall.getIpAddress()) {
      logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
      return outFormList;
    }
    // Changes the shared condition form, which is then sent to the collector.
    datastatConditionForm.setDeviceIp(firewall.getIpAddress());

    // 获取收集器信息
    ICollectorService collectorService = ResActionUtil.getCollectorService();

    // 获得collectorId
    Long collectorId =
        ReportBisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());
    // A device without a collector, or a collector ID with no collector record, is a report error.
    // It goes up through prepareData after the rows are cleared.
    if (null == collectorId) {
      logger.error("no collector exist,firewall.getMoId() = " + firewall.getMoId());
      throw new LegoCheckedException(570512L);
    }

    // 查询相关收集器信息
    CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
    if (null == collectorInfo) {
      logger.error("no collector exist,collectorId = " + collectorId);
      throw new LegoCheckedException(570512L);
    }

    // 如果收集器状态为离线，则抛出异常
    if (2 == collectorInfo.getStatus()) {
      logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: "
          + getcleanedMessage(collectorInfo.getIpAddress()));
      // A collector status of 2 is treated as offline and stops the report with its own error
      // code.
      throw new LegoCheckedException(570504L);
    }

    dataStatService = ReportAnalysisUtil.getDataStatService();
    try {
      // 调用接口获得出方向数据
      outFormList = dataStatService.getFlowDis(datastatConditionForm, collectorInfo.getIpAddress());
    } catch (Exception e) {
      logger.error("rmi service error, Failed to connect to the collector,collectorId = "
          + collectorId + ". " + e.getMessage());
    }
    return outFormList;
  }

  /**
   * Replaces CR and LF with underscores so a collector address cannot break a log entry across
   * lines. A null address logs as an empty string.
   */
  private String getcleanedMessage(String message) {
    if (message == null) {
      return "";
    }
    message = message.replace('\n', '_').replace('\r', '_');
    return message;
  }

  private List<FlowDistributeForm> getMultiDeviceOutFlow(Long currentLogUserId,
      DataStatConditionForm datastatConditionForm) {
    List<FlowDistributeForm> formList = new ArrayList<FlowDistributeForm>();
    // 查询防火墙
    List<AticDevice> firewallList = null;
    // 查询出要查的设备
    firewallList = ReportAnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm,
        currentLogUserId);

    // 得到按收集器ID分组的设备集合
    Map<Long, List<AticDevice>> collectDevMap = ReportAnalysisUtil.getCollectDevMap(firewallList);

    // 遍历收集器
    for (Map.Entry<Long, List<AticDevice>> entry : collectDevMap.entrySet()) {
      // Devices are grouped by collector ID, and each collector is queried once for all of its
      // devices. An unknown collector ID is skipped.
      CollectorInfo collector =
          ResActionUtil.getCollectorService().getCollectorInfo(entry.getKey());
      if (null == collector) {
        continue;
      }
      // 查询数据得到设备IP
      List<String> deviceIpList = new ArrayList<String>();
      for (AticDevice firewall : entry.getValue()) {
        deviceIpList.add(firewall.getIpAddress());
      }
      // The same form is reused for each collector, with the device IP list replaced before each
      // query.
      datastatConditionForm.setDeviceIpList(deviceIpList);

      List<FlowDistributeForm> tempFormList = new ArrayList<FlowDistributeForm>();
      dataStatService = ReportAnalysisUtil.getDataStatService();
      // A failure on one collector is logged and adds nothing. The other collectors are still
      // queried.
      try {
        tempFormList =
            dataStatService.getFlowDis(datastatConditionForm, collector.getIpAddress());
      } catch (Exception e) {
        logger.error("rmi service error, Failed to connect to the collector,collectorId = "
            + entry.getKey() + ". " + e.getMessage());
      }
      formList.addAll(tempFormList);
    }
    return formList;
  }

  /**
   * Appends one FluxDistribute row per point to dataList. Only codes 1 to 4 produce rows, so
   * OTHER-group points with any other code, and the zero points filled from them, are dropped
   * here.
   */
  private void getFluxDisList(List<FlowDistributeForm> flowDisFormList) {
    for (FlowDistributeForm flowForm : flowDisFormList) {
      FluxDistribute tcp = new FluxDistribute();
      FluxDistribute udp = new FluxDistribute();
      FluxDistribute icmp = new FluxDistribute();
      FluxDistribute other = new FluxDistribute();
      Integer protocol = flowForm.getProtocol();
      switch (protocol) {
        case 1:
          tcp.setProtocolType("TCP");
          // The double flow is cast to long, which truncates it, so 12.9 becomes 12.
          tcp.setFlow((long) flowForm.getFlow());
          tcp.setLogTime(flowForm.getLogTime());
          dataList.add(tcp);
          break;
        case 2:
          udp.setProtocolType("UDP");
          udp.setFlow((long) flowForm.getFlow());
          udp.setLogTime(flowForm.getLogTime());
          dataList.add(udp);
          break;
        case 3:
          icmp.setProtocolType("ICMP");
          icmp.setFlow((long) flowForm.getFlow());
          icmp.setLogTime(flowForm.getLogTime());
          dataList.add(icmp);
          break;
        case 4:
          other.setProtocolType("OTHER");
          other.setFlow((long) flowForm.getFlow());
          other.setLogTime(flowForm.getLogTime());
          dataList.add(other);
          break;
        default:
          break;
      }
    }
  }
}
