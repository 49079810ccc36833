/*
 * Builds the average-and-maximum table under the integrated report's flow-compare pps chart, from
 * raw rows that FlowCompareChart4Pps left in TransmitFlowCompareChart4Pps. prepareData takes and
 * removes the session's entry. It derives the locale, device service type and time span from the
 * query conditions and passes them with the rows to ReportAnalysisUtil.processAvgAndMaxData4Table.
 * fetchData returns the result whole.
 */
package com.hs.atic.analysis.report.integration.datasource;

import com.hs.atic.analysis.report.integration.AvgAndMaxView;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.FlowCompareForm;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 数据源类 -- 在综合报表中提供业务报表流量比较中左下方表格数据
 * 
 */

public class FlowCompareTable4Pps extends IJavaDataSource {

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    
    private List<AvgAndMaxView> dataList = new ArrayList<AvgAndMaxView>(); 
    
    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        try {
            
            //获取从图中传出来的原始数据
            List<FlowCompareForm> tableData = TransmitFlowCompareChart4Pps.getInstance().
                getDataList(sessionId);
            // The entry is removed straight away, so a second prepareData for the same session
            // finds null and keeps the earlier dataList.
            TransmitFlowCompareChart4Pps.getInstance().removeData(sessionId);
            
            if (null != tableData) {
                Locale locale = ReportAnalysisUtil.getCurrentUserLocale4Report(queryCond); 
    
                List<JsonValueItem> jsonValueItemList = null;
                jsonValueItemList =  ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
                // Only the first selected device is used; an empty selection throws
                // IndexOutOfBoundsException, which the generic catch logs.
                String deviceId = String.valueOf(jsonValueItemList.get(0).getValue());
                
                DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
                ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);            
                // processDeviceInfo fills the form from the device id so its service type can be
                // read back.
                int deviceType = datastatConditionForm.getDevSerType();
                
                Map<String, List<String>> timeSpanMap = ReportAnalysisUtil.getPrepareParasMap(queryCond);
                // The first timeLevel value must parse as a long; otherwise NumberFormatException
                // is logged by the generic catch and dataList stays unchanged.
                String timeSpanStr = timeSpanMap.get("timeLevel").get(0);
                Long timeSpan = Long.parseLong(timeSpanStr);
                
                //建立平均值和最大值表格数据
                dataList = ReportAnalysisUtil.processAvgAndMaxData4Table(
                    tableData,
                    timeSpan,
                    deviceType, 
                    locale);
            }
            
        } catch (LegoCheckedException legoException) {
            logger.error("FlowCompareChart4Pps prepareData() unknow exception!" + legoException.getMessage());
            throw legoException;
        }
        catch (Exception e) {
            // Non-framework exceptions are swallowed, so the method still logs the size and
            // returns 0.
            logger.error("FlowCompareChart4Pps prepareData() unknow exception!" + e.getMessage());
            
        }

        logger.info("FlowCompareTable4Pps dataList size: " + dataList.size());
        return 0; 
    }

    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId , long sessionId) {
        return dataList;
    }
    

    @Override
    public long getAllCount(String dataSourceId, long sessionId) {
        // Returns 0 regardless of the number of rows.
        return 0;
    }

}
