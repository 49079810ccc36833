/*
 * Serves the destination-region flow trend table to the report engine from rows held per instance.
 * prepareData takes the session's forms from IpLocationTopNStaticData and keeps those with
 * positive inFlow as IpLocationTopN rows sorted by dateTime. fetchData optionally re-sorts and
 * returns one page, and getAllCount returns the row count. prepareData has to run first, as
 * dataList starts empty.
 */
package com.hs.atic.analysis.report.flux.iplocation;

import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.sdk.analysis.form.IpLocationTopNForm;
import com.hs.lego.core.base.constant.Module;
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
 * 
 * 目的地区流量趋势分析报表-表格数据集
 * 
 *
 */
public class IpLocationFlowTableDataSet extends IJavaDataSource{
	
    private Log logger =  LogFactory.getInstance(Module.ATIC_CBB_REPORT) ; 
    
    //IP位置TopN数据列表
    private List<IpLocationTopN> dataList = new ArrayList<IpLocationTopN>();
    
    /**
     * Sorts in place via BeanComparator, which reads the named property through IpLocationTopN's
     * getter, and returns the same list, so a sort requested by fetchData also reorders dataList
     * for later calls. Only the exact string DESC reverses the order.
     */
    public List<IpLocationTopN> sortListByField(List<IpLocationTopN> beSortedList,String sortField,String sortType){
        Comparator<IpLocationTopN> comparator = new BeanComparator(sortField);
        if (sortType.equals("DESC")){
             // 如果排序类型为“DESC”,对比较结果取反
             comparator = new ReverseComparator(comparator);
        }
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }
    
    @SuppressWarnings("unchecked")
    public List<?> fetchData(long pageIndex, long pageSize,
            OrderInfo sortList, String dataSourceId, long sessionId) {
        
        List<IpLocationTopN> orderedList = null;        

        if (null != sortList) {
            OrderInfo order = sortList;
            orderedList = this.sortListByField(this.dataList,  order.getOrderField(), order.getOrderType());            
        }else {
            orderedList=this.dataList;
        }
        
        // 页数和页大小都为0时，获取所有记录
        if (pageIndex==0&&pageSize==0) {
            return orderedList;
        }

        // 分页
        List<IpLocationTopN> list = new ArrayList<IpLocationTopN>();
        // Pages are 1-based: pageIndex 2 with pageSize 10 over 25 rows gives startIndex 10 and
        // endIndex 20, so rows 10 to 19; over 15 rows, endIndex 20 is clamped to 15.
        int startIndex = (int) ((pageIndex - 1) * pageSize);
        if (startIndex < 0 || startIndex >= orderedList.size()) {
            startIndex = orderedList.size() - 1;
        }

        int endIndex = (int) (pageIndex * pageSize);
        if (endIndex < 0 || endIndex <= startIndex || endIndex >= orderedList.size()) {
            endIndex = orderedList.size();
        }
        // On an empty list startIndex was set to -1 above, so subList is skipped and an empty page
        // is returned.
        if (!orderedList.isEmpty()) {
            list.addAll(orderedList.subList(startIndex, endIndex));
            return list;
        }
        return list;
    }

    public long getAllCount(String dataSourceId, long sessionId) {
        return this.dataList.size();
    }
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId,
            Map<?, ?> queryCond, long sessionId) {
       
        return ReportAnalysisUtil.getPrepareParasMap(queryCond);
    }
    
    /**
     * Appends to dataList instead of replacing it, and returns 0 even after a failure.
     */
    public int prepareData(String reportId, String dataSourceId,
            Map<?, ?> queryCond, long sessionId) {
        List<IpLocationTopNForm> dnsTopNFormList = null;
        try {
            dnsTopNFormList = IpLocationTopNStaticData.getInstance().getDataList(sessionId);
            // The session entry is removed as soon as it is read, so the forms can be consumed
            // only once.
            IpLocationTopNStaticData.getInstance().removeData(sessionId);
            IpLocationTopN ipLocationTopN = null;
            if(null != dnsTopNFormList){
                for(IpLocationTopNForm form : dnsTopNFormList){
                    if(form.getInFlow()<=0){
                        continue;
                    }
                    ipLocationTopN = new IpLocationTopN();
                    
                    // dateTime is multiplied by 1000 before storing, e.g. 60 becomes 60000.
                    ipLocationTopN.setDateTime(form.getDateTime()*1000l);
                    ipLocationTopN.setFlowValue(form.getFlowValue());
                    ipLocationTopN.setInFlow(form.getInFlow());
                    ipLocationTopN.setAttackFlow(form.getAttackFlow());
                    
                    ipLocationTopN.setIpLocationName(form.getIpLocationName());
                    this.dataList.add(ipLocationTopN);
                }
            }
            this.dataList = sortListByField(this.dataList, "dateTime", "ASC");
        } catch (Exception e) {
            // On any exception the table is emptied and the session entry dropped, so the report
            // shows no rows rather than a partial set.
            this.dataList.clear();
            IpLocationTopNStaticData.getInstance().removeData(sessionId);
            this.logger.error("IpLocationFlowTableDataSet prepareData() unknow exception!" + e.getMessage());
        }
        return 0;
    }

    public List<IpLocationTopN> getDataList() {
        return dataList;
    }

    public void setDataList(List<IpLocationTopN> dataList) {
        this.dataList = dataList;
    }

    
}
