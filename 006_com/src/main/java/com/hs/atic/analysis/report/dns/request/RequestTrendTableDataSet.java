/*
 * Turns a per-session list of DNS request records into a time-by-package table for the report
 * engine. prepareData must run first: it takes the session's records from TransmitRequestTrendData
 * and removes them there, builds the header in headList and the rows in tableData, then may keep
 * only the top N rows. fetchData pages over those rows and getAllCount reports their number. Each
 * row starts with a formatted time, followed by one pps cell per package name in header order.
 */
package com.hs.atic.analysis.report.dns.request;

import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.dataset.IFlexTableData;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;

public class RequestTrendTableDataSet extends IJavaDataSource {
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    
    /**
     * Header cells: the localized time-column label first, then one cell per distinct package name
     * in first-seen order. prepareData appends to this list and does not clear it.
     */
    private List<IFlexTableData> headList = new ArrayList<IFlexTableData>();
    /**
     * Rows of cells: cell 0 is the time label and cell k (k ≥ 1) is the value for the k-th package
     * name, so each row has as many cells as the header.
     */
    private List<List<RequestTrendTable>> tableData = new ArrayList<List<RequestTrendTable>>();
    
    /**
     * Sorts the given list in place by the named bean property through BeanComparator, reverses
     * the order only for the exact string "DESC", and returns that same list.
     */
    public List<RequestTrend> sortListByField(List<RequestTrend> beSortedList, String sortField, String sortType) {
        Comparator<RequestTrend> comparator = new BeanComparator(sortField);
        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }
    
    /**
     * Both arguments zero returns the row list itself. Otherwise pages are 1-based and sortList is
     * not applied. With 25 rows, page 3 of size 10 gives start 20 and end 30, clamped to 25, so
     * rows 20–24. Page 4 gives start 30, which is clamped to the last row, 24, so only that row
     * comes back.
     */
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
        if (pageIndex == 0 && pageSize == 0) {
            return tableData;
        }
        
        List<List<RequestTrendTable>> list = new ArrayList<List<RequestTrendTable>>();
        int startIndex = (int) ((pageIndex - 1) * pageSize);
        if (startIndex < 0 || startIndex >= tableData.size()) {
            startIndex = tableData.size() - 1;
        } 
        int endIndex = (int) (pageIndex * pageSize);
        if (endIndex < 0 || endIndex <= startIndex || endIndex >= tableData.size()) {
            endIndex = tableData.size();
        }
        
        // An empty table returns an empty list here, before subList could be given a start of -1.
        if (!tableData.isEmpty()) {
            list.addAll(tableData.subList(startIndex, endIndex));
            return list;
        }
        return list;
    }

    public List<IFlexTableData> getFlexTableHeader() {
        return headList;
    }

    /**
     * Always returns 0. A LegoCheckedException is rethrown after the rows are cleared; any other
     * exception is logged and leaves the rows empty.
     */
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        try {
            //获取查询条件集合
            List<JsonValueItem> jsonValueItem = null;
            jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "TOPN");
            String topn = String.valueOf(jsonValueItem.get(0).getValue());
           
            // 构建表头信息
            com.hs.atic.analysis.report.dns.cache.TableHeader item = new com.hs.atic.analysis.report.dns.cache.TableHeader();
            item.setDisplayTxt(AticUtil.getText("atic.analysis.report.dns.cache.table.first"));
            headList.add(item);
            
            // The records are read and then removed from the shared hand-off, so a second call for
            // the same session finds nothing. With no records the table stays empty and the header
            // holds only the time column.
            List<RequestTrend> dataList = TransmitRequestTrendData.getInstance().getDataList(sessionId);
            TransmitRequestTrendData.getInstance().removeData(sessionId);
            logger.info("removeDate from TransmitRequestTrendData");
            
            if(null == dataList || dataList.isEmpty()){
                logger.info("dataList is null or empty");
                 return 0;
            }
            
            List<String> dnsNameList = this.processHeadList(dataList);
            
            Map<Long, List<RequestTrend>> sourceDataMap = new HashMap<Long, List<RequestTrend>>();
            // Groups records by timestamp. For each record, later records with the same time are
            // moved into its group and removed from dataList. j scans downward so that removals do
            // not shift the indexes still to visit. E.g. times [t1, t2, t1] give t1→[r0, r2] and
            // then t2→[r1]. This changes the list taken from the hand-off.
            for(int i=0; i < dataList.size(); i++){
                Long time = dataList.get(i).getDateTime();
                List<RequestTrend> tmpList = new ArrayList<RequestTrend>();
                tmpList.add(dataList.get(i));
                for(int j=dataList.size() -1; j>i; j--){
                    if(time.equals(dataList.get(j).getDateTime())){
                        tmpList.add(dataList.get(j));
                        dataList.remove(j);
                    }
                }
                sourceDataMap.put(time, tmpList);
            }
            
            // 按时间排序
            Object[] times = sourceDataMap.keySet().toArray();
            // The keys are Long objects, so the rows come out in ascending timestamp order.
            Arrays.sort(times);
            
            // 根据sourceDataMap和dnsNameList拼成表格数据
            this.getTableData(times, sourceDataMap, dnsNameList);
            
            // 获取Top N数据
            if(!AticUtil.isNull(topn)){
                this.fetchTopnData(Integer.parseInt(topn));
            }
            logger.info("end prepareData");
            return 0;
        } catch (LegoCheckedException legoException) {
            tableData.clear();
            throw legoException;
        } catch (Exception e) {
            tableData.clear();
            logger.error("RequestTrendTableDataSet prepareData() unknow exception!" + e.getMessage());
        }
        return 0;
    }

    // 从数据list中获取包名列表
    private List<String> processHeadList(List<RequestTrend> dataList){
        // Collects distinct package names in first-seen order and appends a header cell for each,
        // so dnsNameList lines up with headList from index 1 on.
        List<String> dnsNameList = new ArrayList<String>();
        // 获取dns名称列表
        for (int i=0; i < dataList.size(); i++) {
            RequestTrend requestTrend = dataList.get(i);
            // The first record's name is added without a lookup; each later name is added only if
            // no header cell already shows it.
            if (i != 0) {
                boolean hasName = false;
                for (int j=0;j<headList.size();j++) {
                    if (requestTrend.getRequestPackageName().equals(headList.get(j).getDisplayTxt())) {
                        hasName = true;
                        break;
                    }
                }
                if (!hasName) {
                    String dnsName = requestTrend.getRequestPackageName();
                    dnsNameList.add(dnsName);
                    com.hs.atic.analysis.report.dns.cache.TableHeader item = new com.hs.atic.analysis.report.dns.cache.TableHeader();
                    item.setDisplayTxt(dnsName);
                    headList.add(item);
                }
            } else {
                String dnsName = requestTrend.getRequestPackageName();
                dnsNameList.add(dnsName);
                com.hs.atic.analysis.report.dns.cache.TableHeader item = new com.hs.atic.analysis.report.dns.cache.TableHeader();
                item.setDisplayTxt(dnsName);
                headList.add(item);
            }
        }
        return dnsNameList;
    }
    
    // 获取Top N的数据
    private void fetchTopnData(int topn){
        // Collects cell 1 of each row, the first package's value, as the ranking key.
        List<RequestTrendTable> totalList = new ArrayList<RequestTrendTable>();

        for(List<RequestTrendTable> rowList : tableData){
            RequestTrendTable total = rowList.get(1);
            totalList.add(total);
        }
        
        // 按每行第一个包名的数据值降序排序
        Collections.sort(totalList, new RequestTrendTableComparator());
        // Rebuilds the rows in ranked order. RequestTrendTableComparator puts larger values first
        // and non-numeric cells such as "-" last, e.g. 5, "-", 12 become 12, 5, "-".
        List<List<RequestTrendTable>> tableDataList = new ArrayList<List<RequestTrendTable>>();
        for(RequestTrendTable total : totalList){
            for(List<RequestTrendTable> rowList : tableData){
                // RequestTrendTable does not override equals, so contains matches by identity and
                // each ranked cell finds exactly the row that owns it.
                if(rowList.contains(total)){
                    tableDataList.add(rowList);
                }
            }
        }
        
        int length = tableDataList.size();
        if(length > topn){
            length = topn;
        }
        // tableData becomes a subList view of the ranked rows cut to topn. With the example above
        // and topn 2, the rows for 12 and 5 remain. A negative topn makes subList throw, which
        // prepareData catches.
        tableData = tableDataList.subList(0, length);
    }
    
    // 拼装table数据
    private void getTableData(Object[] times,Map<Long, List<RequestTrend>> sourceDataMap,List<String> dnsNameList){
        for(Object time : times){
            List<RequestTrendTable> rowData = new ArrayList<RequestTrendTable>();
        	// The stored time is divided by 1000 before AticUtil.convertTimeLong formats it as the
        	// row label.
        	RequestTrendTable data = new RequestTrendTable(AticUtil.convertTimeLong(Long.valueOf(((Long)time) / 1000)));
            rowData.add(data);
            int checkZeroNum=0;
            for(String name : dnsNameList){
                checkZeroNum += this.getTableData0(rowData, name, time, sourceDataMap);
            }
            // checkZeroNum counts zero-pps records across the row's packages, and the row is
            // dropped only when that count reaches the number of names. E.g. with two names, 0 and
            // 0 drop the row, 0 and 5 keep it, and a missing package ("-") adds nothing.
            if (checkZeroNum < dnsNameList.size()) {
                tableData.add(rowData);
            }
        }
    }
    
    // 拼装table数据中间层
    private int getTableData0(List<RequestTrendTable> rowData,String name,Object time,Map<Long, List<RequestTrend>> sourceDataMap){
        // Returns how many of this time's records for the name have pps 0. If several records
        // match, the last one's value fills the cell; with none, the cell shows "-".
        int checkZeroNum=0;
        String pps = "-";
        for(RequestTrend requestTrend : sourceDataMap.get(time)){
            if(name.equals(requestTrend.getRequestPackageName())){
                pps = String.valueOf(requestTrend.getRequestPackagePps());
                if (0==requestTrend.getRequestPackagePps()) {
                    checkZeroNum++;
                }
            }
        }
        rowData.add(new RequestTrendTable(pps));
        return checkZeroNum;
    }
    
    /**
     * Counts the rows that remain after the zero filter and any top-N cut.
     */
    public long getAllCount(String dataSourceId, long sessionId) {
        return tableData.size();
    }
}
