/*
 * Supplies the integrated report's flow-compare line chart in pps and hands the matching raw rows
 * on to FlowCompareTable4Pps. prepareData runs FlowCompareChartDataSet in pps mode and keeps its
 * result. It then moves the session's FlowCompareForm list from TransmitFlowCompareData into
 * TransmitFlowCompareChart4Pps. The table source reads that entry, so it finds data only if this
 * prepareData ran first for the same session.
 */
package com.hs.atic.analysis.report.integration.datasource;

import com.hs.atic.analysis.report.flux.flowcompare.FlowCompareChartDataSet;
import com.hs.atic.analysis.report.flux.flowcompare.FlowCompareView;
import com.hs.atic.analysis.report.flux.flowcompare.TransmitFlowCompareData;
import com.hs.atic.sdk.analysis.form.FlowCompareForm;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** 
 * 数据源类 -- 在综合报表中提供业务报表流量比较中流量比较折线图表数据 
 * 
 */

public class FlowCompareChart4Pps extends IJavaDataSource {

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    
    private List<FlowCompareView> dataList = new ArrayList<FlowCompareView>();

    
    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        try {
            //调用报表本身的数据源获取Pps数据 
            FlowCompareChartDataSet flowCompareChartDataSet = new FlowCompareChartDataSet();
            flowCompareChartDataSet.setUnitPps4Inte(true);
            flowCompareChartDataSet.prepareData(reportId, dataSourceId, queryCond, sessionId);
            // Replaces dataList with whatever the chart data set returns, which may be null or
            // empty.
            dataList = (List<FlowCompareView>) flowCompareChartDataSet.fetchData(0, 0, null, dataSourceId, sessionId);
            
            //获取传输类的流量数据
            List<FlowCompareForm> tableData = TransmitFlowCompareData.getInstance().getDataList(sessionId);
            // Removed from the source cache right after reading, so each session's rows are passed
            // on once.
            TransmitFlowCompareData.getInstance().removeData(sessionId);
            
            //把原始数据存入到缓存，给综合报告Pps表格数据源使用
            if (null != tableData) {
                // A new ArrayList is stored, so the table's entry is a separate list object
                // holding the same FlowCompareForm elements.
                TransmitFlowCompareChart4Pps.getInstance().addDataList(new ArrayList<FlowCompareForm>(tableData), sessionId);   
            }
            
            // The session is registered under "FluxCompareBPS" only when the chart list has rows.
            if ((null != dataList) && (!dataList.isEmpty())) {
                //加入已经读取到数据的sessionId到缓存
                AllReportHaveDataCache.getInstance().addDataList("FluxCompareBPS",
                    sessionId);
            }
            
        } catch (LegoCheckedException legoException) {
            //异常时删除传入综合报告Pps表格数据源缓存
            TransmitFlowCompareChart4Pps.getInstance().removeData(sessionId);
            
            logger.error("FlowCompareChart4Pps prepareData() unknow exception!" + legoException.getMessage());
            throw legoException;
        } catch (Exception e) {
            // Other exceptions also drop the hand-off entry, but they are only logged and the
            // method returns 0.
            TransmitFlowCompareChart4Pps.getInstance().removeData(sessionId);
            logger.error("FlowCompareChart4Pps prepareData() unknow exception!" + e.getMessage());
        }  
               
        return 0;
    }

   
    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId , long sessionId) {
        // Paging and sort arguments are ignored.
        return dataList;
    }

    @Override
    public long getAllCount(String dataSourceId, long sessionId) {
        return 0;
    }        

}
