/*
 * Supplies the rows of a per-protocol inbound flow table to the report engine. prepareData reads
 * the rows staged for the session in TransmitFluxDistributeData and removes them from that store.
 * It then appends to dataList a TOTAL row followed by TCP, UDP, ICMP and OTHER rows, with display
 * strings and one percentage adjusted so that the four shares add to 100. fetchData optionally
 * sorts dataList in place by a bean property and cuts out one page, and getAllCount reports its
 * size. All three share dataList, so prepareData has to run first.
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

/**
 * 用于向不同的tab页提供数据的数据集
 * 
 */
public class InTabFluxDistributeDataSet extends IJavaDataSource {

    /** systemLog  */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /** dataList 数据list */
    private List<FluxDistribute> dataList = new ArrayList<FluxDistribute>();
    

    /**
     * 对数据进行排序
     * 
     * @param beSortedList
     * @param sortField
     * @param sortType
     * @return
     */
    public List<FluxDistribute> sortListByField(List<FluxDistribute> beSortedList, String sortField, String sortType) {
        // BeanComparator 用来根据属性名来排序
        Comparator<FluxDistribute> comparator = new BeanComparator(sortField);
        // Only the exact, case-sensitive string "DESC" reverses the comparator; any other value
        // keeps ascending order.
        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }
        // Sorts the passed list in place and returns that same list. When fetchData passes
        // dataList, the new order stays for later page requests.
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    /**
     * 一页数据条件下的查询
     */    
    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
        // Ends up as either the sorted dataList or dataList unchanged; it is never a copy.
        List<FluxDistribute> sortedList = null;

        // 有排序信息对排序进行处理
        if (null != sortList) {
            // 排序操作
            sortedList = sortListByField(dataList, sortList.getOrderField(), sortList.getOrderType());
        } else {
            sortedList = dataList;
        }

        // 根据页码和行数限制从数据list里面取得对应的数据
        if (pageIndex != 0 || pageSize != 0) {
            List<FluxDistribute> list = new ArrayList<FluxDistribute>();
            //根据页码和行数限制从数据list里面取得对应的数据
            int startIndex = (int) ((pageIndex - 1) * pageSize);
            // Page numbers start at 1: page 2 with size 10 starts at 10. A start outside the list
            // is moved to the last row, so page 2 of size 10 over 5 rows returns only the fifth
            // row.
            if (startIndex < 0 || startIndex >= sortedList.size()) {
                // 当起始的结果下标小于0或大于原来数据列表大小时，直接返回最后一条数据
                startIndex = sortedList.size() - 1;
            }
            int endIndex = (int) (pageIndex * pageSize);
            // An end past the list, or not after the start, becomes the list size. For 25 rows,
            // page 3 of size 10 gives end 30, clamped to 25, which returns rows 20–24.
            if (endIndex < 0 || endIndex <= startIndex || endIndex >= sortedList.size()) {
                // 当结束的结果下标小于0或大于原来数据列表大小时，直接返回总条数
                endIndex = sortedList.size();
            }
            // On an empty list startIndex is -1, which subList would reject, so an empty page is
            // returned instead.
            if (!sortedList.isEmpty()) {
                // Copies the slice into a new list, so the caller gets no view backed by dataList.
                list.addAll(sortedList.subList(startIndex, endIndex));
            }
            return list;
        } else {
            // A page index and size of both 0 means no paging: the whole list is returned as is.
            return sortedList;
        }
    }
    
    /**
     * 获取所有数据条数信息
     */    
    @Override
    public long getAllCount(String dataSourceId, long sessionId) {
        return dataList.size();
    }

    /**
     * 获取流量分布数据放到dataList中
     */    
    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        logger.info("begin prepareData !");
        List<FluxDistribute> tableFlowList = null;
        try {
            tableFlowList = TransmitFluxDistributeData.getInstance().getInFluxDataList(sessionId);
            //处理完毕后，将数据临时信息删除
            TransmitFluxDistributeData.getInstance().removeInFluxData(sessionId);
            getInFluxDisOfAllType(tableFlowList);
        } catch (LegoCheckedException legoException) {
            // On failure dataList is emptied so no partial rows are served. A LegoCheckedException
            // is rethrown; other exceptions are only logged.
            dataList.clear();
            throw legoException;
        } catch (Exception e) {
            dataList.clear();
            logger.error("InTabFluxDistributeDataSet prepareData happened exception !" + e.getMessage());
        }
        // Returns 0 whether or not rows were loaded.
        return 0;
    }
    
    /**
     * 设置各个类型流量分布的情况
     * 1.首先获取到所有流量总和，以便处理当前百分比内容；
     * 2.然后处理总流量为0的情况，此种情况直接返回；
     * 3.分别处理tcp/udp/icmp/其他等四种类型数据
     * 4.调整数据的白分比内容，保证总的大小为100%，处理精度调整
     * @param tableFlowList
     */
    private void getInFluxDisOfAllType(List<FluxDistribute> tableFlowList) {
        if (null != tableFlowList && !tableFlowList.isEmpty()) {
            long totalFlow = 0L; //初始化总流量大小
            double totalPercent = 0.0;

            FluxDistribute total = new FluxDistribute();
            FluxDistribute tcp = new FluxDistribute();
            FluxDistribute udp = new FluxDistribute();
            FluxDistribute icmp = new FluxDistribute();
            FluxDistribute other = new FluxDistribute();

            //循环遍历从缓存获得的数据，进行分类处理
            for (FluxDistribute flux : tableFlowList) {
                totalFlow += flux.getFlow();
                // Incoming percentages are summed on the same 0–100 scale. Their rounding can
                // leave the sum slightly off 100, which processDataPercentContent corrects.
                totalPercent += flux.getPercent();
                // Each protocol keeps the last matching input row. Rows with any other protocol
                // type still add to the totals but get no row of their own.
                if ("TCP".equalsIgnoreCase(flux.getProtocolType())) {
                    ReportAnalysisUtil.copyProperties(flux, tcp);
                    tcp.setFlowStr(String.valueOf(flux.getFlow()));
                    tcp.setPercentStr(flux.getPercent()+"%");
                } else if ("UDP".equalsIgnoreCase(flux.getProtocolType())) {
                    ReportAnalysisUtil.copyProperties(flux, udp);
                    udp.setFlowStr(String.valueOf(flux.getFlow()));
                    udp.setPercentStr(flux.getPercent()+"%");
                } else if ("ICMP".equalsIgnoreCase(flux.getProtocolType())) {
                    ReportAnalysisUtil.copyProperties(flux, icmp);
                    icmp.setFlowStr(String.valueOf(flux.getFlow()));
                    icmp.setPercentStr(flux.getPercent()+"%");
                } else if ("OTHER".equalsIgnoreCase(flux.getProtocolType())) {
                    ReportAnalysisUtil.copyProperties(flux, other);
                    other.setFlowStr(String.valueOf(flux.getFlow()));
                    other.setPercentStr(flux.getPercent()+"%");
                }
            }
            
            //防止出现总和为0的情况
            if(totalFlow == 0){
                // With zero total flow nothing is appended, so the table keeps whatever dataList
                // already held.
                return;
            }

            //处理百分比内容,比如:(0.6+0.3+0.05+0.03+0.02) 使之变成 100%
            processDataPercentContent(other,icmp,udp,tcp,totalPercent);

            //处理总的数据
            total.setProtocolType("TOTAL");
            total.setFlow(totalFlow);
            total.setFlowStr(String.valueOf(totalFlow));
            // formatPercent(1.0) yields 100.0, so the TOTAL row always shows "100.0%".
            total.setPercent(formatPercent(1.0));
            total.setPercentStr(formatPercent(1.0)+"%");
            // Rows go in a fixed order: TOTAL, TCP, UDP, ICMP, OTHER. A protocol missing from the
            // input still gets a row, with zero flow and null type and strings.
            dataList.add(total);
            dataList.add(tcp);
            dataList.add(udp);
            dataList.add(icmp);
            dataList.add(other);
        } else {
            logger.info("getInFlowTableData is empty!");
        }
    }

    /**
     * 处理百分比内容，比如:(0.6+0.3+0.05+0.03+0.02) 使之变成 100%
     * 按 其他/ICMP/UDP/TCP 的顺序，调整第一个百分比大于0的类型
     * @param other         其他类型流量数据
     * @param icmp          ICMP类型流量数据
     * @param udp           UDP类型流量数据
     * @param tcp           TCP类型流量数据
     * @param totalPercent  百分比总和
     */
    private void processDataPercentContent(FluxDistribute other,FluxDistribute icmp,FluxDistribute udp,
            FluxDistribute tcp,double totalPercent) {
        double percent = 0.0;
        // Only the first non-zero share in the order OTHER, ICMP, UDP, TCP is changed. It becomes
        // 100 + own − total, rounded to one decimal, which is 100 minus the other shares. Example:
        // total 99.8 and OTHER 4.8 give formatPercent(1.0 − 0.95) = 5.0.
        if (other.getPercent() > 0.0) {
            // current(0.6 add 0.02) add x = 1 ====> x = 0.38 = 38%
            percent = formatPercent(1.0+((other.getPercent()-totalPercent)/100.0));
            other.setPercent(percent);
            other.setPercentStr(percent+"%");
        } else if (icmp.getPercent() > 0.0) {
            // current(0.3 add 0.03) add x = 1 ====> x = 0.67 = 67%
            percent = formatPercent(1.0+((icmp.getPercent()-totalPercent)/100.0));
            icmp.setPercent(percent);
            icmp.setPercentStr(percent+"%");
        } else if (udp.getPercent() > 0.0) {
            // current(0.05 add 0.02) add x = 1 ====> x = 0.93 = 93%
            percent = formatPercent(1.0+((udp.getPercent()-totalPercent)/100.0));
            udp.setPercent(percent);
            udp.setPercentStr(percent+"%");
        } else if (tcp.getPercent() > 0.0) {
            percent = formatPercent(1.0+((tcp.getPercent()-totalPercent)/100.0));
            tcp.setPercent(percent);
            tcp.setPercentStr(percent+"%");
        }
    }
    
    /**
     * 处理百分比内容
     * 
     * @param percent   百分比
     * @return
     */
    private double formatPercent(double percent) {
        // Takes a fraction and returns a percentage with one decimal. For example, 0.3756 × 1000 =
        // 375.6 rounds to 376, and 376 / 10 = 37.6.
        long tmp = Math.round(percent*1000.0); //进行四舍五入操作
        double base = 10.0;
        return (tmp/base);
    }
}
