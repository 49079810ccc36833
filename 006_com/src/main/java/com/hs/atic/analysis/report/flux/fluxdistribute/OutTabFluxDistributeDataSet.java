/*
 * Builds a summary table of outgoing flow per protocol from per-protocol rows, with a TOTAL row
 * first. prepareData takes the list stored for the session in TransmitFluxDistributeData and
 * removes it straight away. It then adds TOTAL, TCP, UDP, ICMP and OTHER rows to dataList, with
 * flow and percentage text. One protocol's percentage is adjusted so the shown values add up to
 * 100. fetchData and getAllCount page and count these rows in the same way as the chart data set.
 */
package com.hs.atic.analysis.report.flux.fluxdistribute;

import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;

public class OutTabFluxDistributeDataSet extends IJavaDataSource {

  private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

  /**
   * Filled only by prepareData and never reset there, so rows are appended to whatever an earlier
   * run on this instance left.
   */
  private List<FluxDistribute> dataList = new ArrayList<FluxDistribute>();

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
    List<FluxDistribute> orderedList = null;
    if (null != sortList) {
      OrderInfo order = sortList;
      orderedList = sortListByField(dataList, order.getOrderField(), order.getOrderType());
    } else {
      orderedList = dataList;
    }
    // Zero page index and page size mean the whole list. Otherwise the same clamping applies: a
    // start past the end moves to the last row, and an end past the size is clamped.
    if (pageIndex == 0 && pageSize == 0) {
      return orderedList;
    }
    List<FluxDistribute> list = new ArrayList<FluxDistribute>();

    int startIndex = (int) ((pageIndex - 1) * pageSize);
    if (startIndex < 0 || startIndex >= orderedList.size()) {
      startIndex = orderedList.size() - 1;
    }

    int endIndex = (int) (pageIndex * pageSize);
    if (endIndex < 0 || endIndex <= startIndex || endIndex >= orderedList.size()) {
      endIndex = orderedList.size();
    }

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

  @Override
  public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond,
      long sessionId) {
    logger.info("begin prepareData !");
    List<FluxDistribute> tableFlowList = null;
    // 获取出方向流量分布数据
    try {
      // The entry is removed right after it is read, so a second prepareData for the same session
      // finds null and adds no rows.
      tableFlowList = TransmitFluxDistributeData.getInstance().getOutFluxDataList(sessionId);
      TransmitFluxDistributeData.getInstance().removeOutFluxData(sessionId);
      getOutFluxDisOfAllType(tableFlowList);
    } catch (LegoCheckedException legoException) {
      // Checked report errors clear the rows and go on to the caller. Other exceptions are only
      // logged, and the rows are left as they are.
      dataList.clear();
      throw legoException;
    } catch (Exception e) {
      logger.error("OutTabFluxDistributeDataSet prepareData happened exception !" + e.getMessage());
    }
    return 0;
  }

  private void getOutFluxDisOfAllType(List<FluxDistribute> tableFlowList) {
    if (null == tableFlowList || tableFlowList.isEmpty()) {
      logger.info("getOutFlowTableData is empty!");
      return;
    }

    // The flows and percentages of every input row are summed, and each row is copied into the row
    // for its protocol, matched without regard to case. A protocol with no input row still gets a
    // row, left as newly built.
    long totalFlow = 0;
    double totalPercent = 0;
    FluxDistribute total = new FluxDistribute();
    FluxDistribute tcp = new FluxDistribute();
    FluxDistribute udp = new FluxDistribute();
    FluxDistribute icmp = new FluxDistribute();
    FluxDistribute other = new FluxDistribute();
    for (FluxDistribute flux : tableFlowList) {
      totalFlow += flux.getFlow();
      totalPercent += flux.getPercent();
      if ("TCP".equalsIgnoreCase(flux.getProtocolType())) {
        ReportAnalysisUtil.copyProperties(flux, tcp);
        tcp.setFlowStr(String.valueOf(flux.getFlow()));
        tcp.setPercentStr(flux.getPercent() + "%");
      } else if ("UDP".equalsIgnoreCase(flux.getProtocolType())) {
        ReportAnalysisUtil.copyProperties(flux, udp);
        udp.setFlowStr(String.valueOf(flux.getFlow()));
        udp.setPercentStr(flux.getPercent() + "%");
      } else if ("ICMP".equalsIgnoreCase(flux.getProtocolType())) {
        ReportAnalysisUtil.copyProperties(flux, icmp);
        icmp.setFlowStr(String.valueOf(flux.getFlow()));
        icmp.setPercentStr(flux.getPercent() + "%");
      } else if ("OTHER".equalsIgnoreCase(flux.getProtocolType())) {
        ReportAnalysisUtil.copyProperties(flux, other);
        other.setFlowStr(String.valueOf(flux.getFlow()));
        other.setPercentStr(flux.getPercent() + "%");
      }
    }
    // 总流量为0时不输出数据
    if (totalFlow == 0) {
      // If the total flow is zero, nothing is added, not even the TOTAL row.
      return;
    }
    // Rounding can make the shown percentages add up to something other than 100. One row absorbs
    // the difference.
    processDataPercentContent(other, icmp, udp, tcp, totalPercent);
    total.setProtocolType("TOTAL");
    total.setFlow(totalFlow);
    total.setFlowStr(String.valueOf(totalFlow));
    total.setPercent(formatPercent(1));
    // formatPercent(1) gives 100.0, so the TOTAL row always shows "100.0%".
    total.setPercentStr(formatPercent(1) + "%");

    // Rows are added in a fixed order: TOTAL, TCP, UDP, ICMP, OTHER.
    dataList.add(total);
    dataList.add(tcp);
    dataList.add(udp);
    dataList.add(icmp);
    dataList.add(other);
  }

  /**
   * Only the first protocol with a positive percentage, checked in the order OTHER, ICMP, UDP,
   * TCP, gets the rounding difference.
   */
  private void processDataPercentContent(FluxDistribute other, FluxDistribute icmp,
      FluxDistribute udp, FluxDistribute tcp, double totalPercent) {
    double percent = 0.0;
    if (other.getPercent() > 0) {
      // The new value is 100 minus the other rows' sum, expressed as a fraction. With TCP 60.1,
      // UDP 30.1, ICMP 9.9 and OTHER 0, the total is 100.1. ICMP is chosen, and 1 + (9.9 - 100.1)
      // / 100 = 0.098 becomes 9.8, so the rows add up to 100.0.
      percent = formatPercent(1 + (other.getPercent() - totalPercent) / 100.0);
      other.setPercent(percent);
      other.setPercentStr(percent + "%");
    } else if (icmp.getPercent() > 0) {
      percent = formatPercent(1 + (icmp.getPercent() - totalPercent) / 100.0);
      icmp.setPercent(percent);
      icmp.setPercentStr(percent + "%");
    } else if (udp.getPercent() > 0) {
      percent = formatPercent(1 + (udp.getPercent() - totalPercent) / 100.0);
      udp.setPercent(percent);
      udp.setPercentStr(percent + "%");
    } else if (tcp.getPercent() > 0) {
      percent = formatPercent(1 + (tcp.getPercent() - totalPercent) / 100.0);
      tcp.setPercent(percent);
      tcp.setPercentStr(percent + "%");
    }
  }

  /**
   * Turns a fraction into a percentage with one decimal place, so 0.1234 becomes 123 tenths, which
   * is 12.3.
   */
  private double formatPercent(double percent) {
    long tmp = Math.round(percent * 1000);
    double base = 10.0;

    return tmp / base;
  }
}
