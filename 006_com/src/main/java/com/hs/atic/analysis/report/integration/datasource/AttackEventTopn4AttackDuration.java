/*
 * Supplies the integrated report's attack-event Top N sub-report with rows ordered by attack
 * duration. prepareData first asks ReportAnalysisUtil whether the "AttackEventTopN" part is
 * wanted. If it is, prepareData runs an AttackPacketTopn4Integration with order unit 1, copies its
 * rows into dataList and marks the session in AllReportHaveDataCache. fetchData then hands back
 * that list whole.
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
 * 给综合报表中攻击事件Top数据结果按攻击持续时长排序的子报告提供数据的数据源类
 *  
 *
 */
public class AttackEventTopn4AttackDuration extends IJavaDataSource {

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    
    /**
     * Holds the last non-empty result; it is replaced only when a query succeeds with rows, so an
     * empty or failed query leaves earlier contents in place.
     */
    private List<MulColumnView> dataList = new ArrayList<MulColumnView>();
    
    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        //检查是否需要导出综合报告全部业务报告
        boolean needQuery4InteReport =  ReportAnalysisUtil.checkNeedQuery4InteReport(queryCond, "AttackEventTopN");        
        if (!needQuery4InteReport) {
            return 0;
        }
        
        try {
            AttackPacketTopn4Integration attackPacketTopn4Integration = new AttackPacketTopn4Integration();
            //设置按攻击持续时长降序排序
            attackPacketTopn4Integration.setOrderUnit(1);
            int dataResult = attackPacketTopn4Integration.prepareData(reportId, dataSourceId, queryCond, sessionId);
            // Only result code 0 with a non-null, non-empty list updates dataList and registers
            // "AttackEventTopN" for the session.
            if (0 == dataResult) {
                List<MulColumnView> data = attackPacketTopn4Integration.getDataList();
                if ((null != data) && (!data.isEmpty())) {
                    dataList.clear();
                    dataList.addAll(data);  
                    
                    //加入已经读取到数据的sessionId到缓存
                    AllReportHaveDataCache.getInstance().addDataList("AttackEventTopN", 
                        sessionId);
                }
            }    
        } catch (LegoCheckedException legoException) {
            logger.error("AttackEventTopn4AttackDuration prepareData() unknow exception!" + legoException.getMessage());
            // Checked framework exceptions are logged and rethrown; any other exception is only
            // logged, and the method still returns 0.
            throw legoException;
        } catch (Exception e) {
            logger.error("AttackEventTopn4AttackDuration prepareData() unknow exception!" + e.getMessage());
        }
        
        return 0;
    }

    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId , long sessionId) {
        // Paging and sort arguments are ignored; the whole list is returned.
        return dataList;
    }

    @Override
    public long getAllCount(String dataSourceId, long sessionId) {
        // Reports 0 regardless of how many rows dataList holds.
        return 0L;
    }

}
