/*
 * Supplies the integrated report's attack-event Top N sub-report with rows ordered by peak pps.
 * When ReportAnalysisUtil says the "AttackEventTopN" part is wanted, prepareData runs an
 * AttackPacketTopn4Integration with order unit 4 and copies its rows into dataList, which
 * fetchData returns whole. Unlike the duration variant, it records nothing in
 * AllReportHaveDataCache.
 */
package com.hs.atic.analysis.report.integration.datasource;

import com.hs.atic.analysis.report.attack.attacktopn.AttackPacketTopn4Integration;
import com.hs.atic.analysis.report.integration.MulColumnView;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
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
 * 
 * 给综合报表中攻击事件Top数据结果按攻击峰值排序的子报告提供数据的数据源类
 * 
 */
public class AttackEventTopn4AttackPeakPps extends IJavaDataSource {

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    
    private List<MulColumnView> dataList = new ArrayList<MulColumnView>();   
    
    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        //检查是否需要导出综合报告全部业务报告
        boolean needQuery4InteReport =  ReportAnalysisUtil.checkNeedQuery4InteReport(queryCond, "AttackEventTopN");        
        // When the integrated report does not need this part, nothing is queried and dataList
        // keeps whatever it held.
        if (!needQuery4InteReport) {
            return 0;
        }
        
        try {
            AttackPacketTopn4Integration attackPacketTopn4Integration = new AttackPacketTopn4Integration();
            //设置按攻击峰值降序排序
            attackPacketTopn4Integration.setOrderUnit(4);
            int dataResult = attackPacketTopn4Integration.prepareData(reportId, dataSourceId, queryCond, sessionId);
            // Rows replace dataList only on result code 0 with a non-empty list; otherwise the
            // earlier contents stay.
            if (0 == dataResult) {
                List<MulColumnView> data = attackPacketTopn4Integration.getDataList();
                if ((null != data) && (!data.isEmpty())) {
                    dataList.clear();
                    dataList.addAll(data);                   
                }
            }    
        } catch (LegoCheckedException legoException) {
            logger.error("AttackEventTopn4AttackDuration prepareData() unknow exception!" + legoException.getMessage());
            // Checked framework exceptions are rethrown after logging; any other exception is
            // logged and swallowed, so the caller sees 0.
            throw legoException;
        } catch (Exception e) {
            logger.error("AttackEventTopn4AttackDuration prepareData() unknow exception!" + e.getMessage());
        }
        
        return 0;
    }

    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId , long sessionId) {
        // Returns the full list regardless of page index, page size or sort order.
        return dataList;
    }

    @Override
    public long getAllCount(String dataSourceId, long sessionId) {
        return 0L;
    }

}
