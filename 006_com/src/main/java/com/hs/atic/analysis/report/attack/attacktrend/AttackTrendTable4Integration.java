/*
 * Builds a summary table of attack trend data for a combined report. prepareData takes the
 * AttackTrend list held for the session by TransmitAttackTrendData and removes it, so the list is
 * used once. For each distinct attack type name it computes the average, the peak and the time of
 * the peak, using pps or kbps figures depending on the data source id. Each row then gets a color
 * from a shared pool, and fetchData and getAllCount serve these rows.
 */
package com.hs.atic.analysis.report.attack.attacktrend;

import com.hs.atic.analysis.report.integration.AvgAndMaxView;
import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.util.CommonUtil;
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
 * 其它报表中的分析数据源
 *
 */
public class AttackTrendTable4Integration extends IJavaDataSource{
    /**
     * 日志对象
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * 表格数据
     */
    private List<AvgAndMaxView> tableData = new ArrayList<AvgAndMaxView>();

    /**
     * 数据排序
     * @param beSortedList
     * @param sortField
     * @param sortType
     * @return
     */
    @SuppressWarnings("unchecked")
    public List<AttackTrend> sortListByField(List<AttackTrend> beSortedList, String sortField, String sortType) {
        // sortField属性作为比较的字段
        Comparator<AttackTrend> comparator = new BeanComparator(sortField);
        // sortType指定升序(ASC)或降序(DESC)
        if (sortType.equals("DESC")) {
            // BeanComparator compares by the named bean property; only an exact "DESC" reverses
            // the order, and any other sort type sorts ascending.
            comparator = new ReverseComparator(comparator);
        }
        // 排序
        Collections.sort(beSortedList, comparator);
        // The given list is sorted in place and that same list is returned.
        return beSortedList;
    }

    /**
     * Page 0 with size 0 returns all rows; otherwise pages are 1-based. With 15 rows, page 2 of
     * size 10 gives start 10 and end 20 clipped to 15, so rows 10 to 14 are returned. A start past
     * the end is moved to the last row, so page 3 returns only that last row.
     */
    @Override
	public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList,
			String dataSourceId, long sessionId) {
        if (pageIndex == 0 && pageSize == 0) {
            return tableData;
        }
        
        List<AvgAndMaxView> list = new ArrayList<AvgAndMaxView>();
        int startIndex = (int) ((pageIndex - 1) * pageSize);
        if (startIndex < 0 || startIndex >= tableData.size()) {
            startIndex = tableData.size() - 1;
        }
        int endIndex = (int) (pageIndex * pageSize);

        // An end that is beyond the list, at or before the start, or negative after overflow is
        // clipped to the list size.
        if (endIndex < 0 || endIndex <= startIndex || endIndex >= tableData.size()) {
            endIndex = tableData.size();
        }
        
        
        // Guards the empty case, where startIndex was set to -1 and subList would throw.
        if(!tableData.isEmpty()){
            list.addAll(tableData.subList(startIndex, endIndex));
        }
        return list;
	}

	/**
	 * Always returns 0 and puts its rows in tableData; a missing or empty session list returns
	 * early and leaves tableData as it was.
	 */
	@SuppressWarnings("unchecked")
    public int prepareData(String reportId, String dataSourceId,
			Map<?, ?> queryCond, long sessionId) {
		logger.info("start AttackTrendTable4Integration prepareData");
		try{
			List<String> attackTypeNameList = null;

			List<AttackTrend> dataList = TransmitAttackTrendData.getInstance().getDataList(sessionId);
			// The session data is removed before it is checked, so it is consumed even when empty,
			// and a second call for the same session finds nothing.
			TransmitAttackTrendData.getInstance().removeData(sessionId);       // 处理完会话中的数据后，将数据清除
			logger.info("removeDate from TransmitAttackTrendData");
			
			if (null == dataList || dataList.isEmpty()) {
                logger.info("dataList is null or empty");
				return 0;
			}
			
			attackTypeNameList = this.processAttackTypeNameList(dataList);
			/* 因为报表配置表格数据源公用，但是区分格式时列字段显示不同，所以对不同设备进行区分显示  */
			boolean showPpsData = false;
			// true就是使用pps,false就是使用kbps
            if ("attackTrendTablePpsDataSource".equalsIgnoreCase(dataSourceId)) {
                showPpsData = true;
            }
            tableData = this.processAvgAndMaxData4Table(attackTypeNameList, dataList, showPpsData);
            logger.info("end AttackTrendTable4Integration prepareData");
		}catch (LegoCheckedException legoException) {
        	// Checked exceptions clear the table and propagate, while other exceptions are logged
        	// and leave the table empty.
        	tableData.clear();
            throw legoException;
        } catch (Exception e) {
        	tableData.clear();
			logger.error("AttackTrendTable4Integration prepareData() unknow exception!"
					+ e.getMessage());
		}
		return 0;
	}
	
	/**
	 * 表格，计算平均值及最大值及时间
	 * @param attackTypeNameList
	 * @param dataList
	 * @param showPpsDatas
	 * @return
	 */
    private List<AvgAndMaxView> processAvgAndMaxData4Table(List<String> attackTypeNameList,
            List<AttackTrend> dataList, boolean showPpsDatas) {
        // For each name, the rows with that name are counted, summed and scanned for the peak;
        // names are matched with equals, so each row counts toward at most one name.
        List<AvgAndMaxView> returnList = new ArrayList<AvgAndMaxView>();
        for (String attackTypeName : attackTypeNameList) {
            AvgAndMaxView avgAndMaxView = new AvgAndMaxView();
            Long totalDropPacket = 0L;
            Long maxDropPacket = 0L;
            Long maxDropPacketTime = 0L;
            int attackTypeNum = 0;
            for (AttackTrend attackTrend : dataList) {
                if (attackTypeName.equals(attackTrend.getAttackTypeName())) {
                    attackTypeNum++;
					// pps与kbps的合计数据不同
                    if (showPpsDatas) {
                        totalDropPacket += attackTrend.getAttackTypePackagePps();
                        // The peak time uses <= while the peak value uses <, so among equal peaks
                        // the time of the latest row wins; because the peak starts at 0, a first
                        // row with value 0 also sets the time.
                        maxDropPacketTime = maxDropPacket <= attackTrend.getAttackTypePackagePps() ? attackTrend
                                .getDateTime() : maxDropPacketTime;
                        maxDropPacket = maxDropPacket < attackTrend.getAttackTypePackagePps() ? attackTrend
                                .getAttackTypePackagePps() : maxDropPacket;
                    } else {
                        totalDropPacket += attackTrend.getAttackTypePackageKbps();
                        maxDropPacketTime = maxDropPacket <= attackTrend.getAttackTypePackageKbps() ? attackTrend
                                .getDateTime() : maxDropPacketTime;
                        maxDropPacket = maxDropPacket < attackTrend.getAttackTypePackageKbps() ? attackTrend
                                .getAttackTypePackageKbps() : maxDropPacket;
                    }
                }
            }

            avgAndMaxView.setName(attackTypeName);
            
            // Integer division truncates the average: a total of 10 over 3 rows gives 3.
            long avgValue = attackTypeNum == 0 ? 0 : totalDropPacket / attackTypeNum;
            avgAndMaxView.setAvgValue(avgValue);
            avgAndMaxView.setAvgValueStr(CommonUtil.transformNumber(String.valueOf(avgValue), ""));

            avgAndMaxView.setMaxValue(maxDropPacket);
            avgAndMaxView.setMaxValueStr(CommonUtil.transformNumber(String.valueOf(maxDropPacket), ""));

            avgAndMaxView.setLogTime(maxDropPacketTime);
            returnList.add(avgAndMaxView);
        }
        
        for (int i = 0; i < returnList.size(); i++) {
            AvgAndMaxView temp = returnList.get(i);
            // Colors cycle through the pool by row position, so with a pool of 5 the sixth row
            // reuses the first color.
            int index = i % AnalysisConstants.getColorPool().size();
            String attackTypeColor = AnalysisConstants.getColorPool().get(index);
            temp.setNameColor(attackTypeColor);
        }
        
        return returnList;
    }

    /**
     * 获取攻击类型列表
     * @param dataList
     * @return
     */
    private List<String> processAttackTypeNameList(List<AttackTrend> dataList) {
        // Keeps names in first-seen order without duplicates, which fixes the order of rows and
        // colors.
        List<String> attackTypeNameList = new ArrayList<String>();
        for (AttackTrend attackTrend : dataList) {
            if(!attackTypeNameList.contains(attackTrend.getAttackTypeName())){
                attackTypeNameList.add(attackTrend.getAttackTypeName());
            }
        }
        return attackTypeNameList;
    }

    @Override
    public long getAllCount(String dataSourceId, long sessionId) {
        // Counts all rows, not just one page.
        return tableData.size();
    }  
	
}
