/*
 * Holds the per-session state of one report: the condition parameters, one data-source collector
 * per data source, and the chart and table-cell images written for it. A caller first selects the
 * active case and creates collectors (splitTask, or isShowReport). Then prepare loads data through
 * each collector in load order and pushes the parameters into the report. Table and chart requests
 * then read from those collectors. Chart images are rendered lazily into PNG files with random
 * names under /iReport/temp/, and their paths, legends and HTML image maps are cached in maps that
 * clean, clearDataset and getCloneObj delete, reset or copy.
 */
package com.security.ireport.engine;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.dataset.DataSourceFactory;
import com.security.ireport.engine.dataset.FieldInfo;
import com.security.ireport.engine.dataset.IDataSourceCollector;
import com.security.ireport.engine.dataset.IFlexTableData;
import com.security.ireport.engine.dataset.JavaDataSourceCollector;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.engine.definition.ComponentElement;
import com.security.ireport.engine.definition.IRChart;
import com.security.ireport.engine.definition.IRChartDataItem;
import com.security.ireport.engine.definition.IRColumn;
import com.security.ireport.engine.definition.IRDataSource;
import com.security.ireport.engine.definition.IRDefine;
import com.security.ireport.engine.definition.IRSwitchOption;
import com.security.ireport.engine.definition.IRTable;
import com.security.ireport.engine.definition.IReport;
import com.security.ireport.engine.definition.JasperDefinitionParser;
import com.security.ireport.engine.definition.chart.ChartValue;
import com.security.ireport.engine.output.ChartEngineOutput;
import com.security.ireport.engine.output.SigExportOutput;
import com.security.ireport.model.vo.ImageLegendVo;
import com.security.ireport.model.vo.JsonValueItem;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.model.vo.LegendColor;
import com.security.ireport.model.vo.TableCellObj;
import com.security.ireport.model.vo.TableObj;
import com.security.ireport.model.vo.group.TableCellNode;
import com.security.ireport.util.CalculateNodeUtil;
import com.security.ireport.util.ExportConfigUtil;
import com.security.ireport.util.IReportConfCheckUtil;
import com.security.ireport.util.IReportConfigUtil;
import com.security.ireport.util.IReportUtil;
import com.security.ireport.util.JSONUtil;
import com.security.ireport.util.LocaleUtil;
import com.security.ireport.util.ProductFaceUtil;
import com.security.ireport.util.chart.ChartValueFactory;
import com.security.ireport.util.chart.IReportChartUtilities;
import com.security.ireport.util.chart.JChartFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.security.SecureRandom;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.jfree.chart.ChartRenderingInfo;

/**
 * iReport 报表会话
 * 管理iReport会话
 */
public class ReportSession {
	
	/**
	 * Fixed images shown in place of a chart whose series exceed CHART_MAX_DATA. The ZH pair is
	 * the default, and the EN pair is used when the locale string contains "en". They live outside
	 * /iReport/temp/, so cleanImage never deletes them.
	 */
	public static final String CHART_MAX_DATA_ZH = "/iReport/images/ImgDataMaxError.PNG";
	public static final String CHART_MAX_DATA_ZH_EXPORT = "/iReport/images/ExportImgDataMaxError.png";
	
	public static final String CHART_MAX_DATA_EN = "/iReport/images/ImgDataMaxErrorEn.PNG";
	public static final String CHART_MAX_DATA_EN_EXPORT = "/iReport/images/ExportImgDataMaxErrorEn.png";
	
	private static final int CHART_MAX_DATA = 10000; // 图表单个序列允许的最大数据点数
	/**
	 * log for report session
	 */
	private static final transient Log LOG = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
	
	/**
	 * the target report
	 */
	private IReport mReport;
	
	/**
	 * the condition parameters
	 */
	private Map<String, JsonValueObj> mParameters = new HashMap<String, JsonValueObj>();
	
	/**
	 * 条件中的产品化内置条件参数
	 */
	private Map<String, List<String>> productParameters = new HashMap<String, List<String>>();
	
	/**
	 * switch option
	 */
	private String switchOption = "";
	
	/**
	 * the session id for current report session
	 */
	private long mSessionId;
	
	/**
	 * the dataSourceId --> data source collector
	 */
	private Map<String, IDataSourceCollector> mDataCollectors = new HashMap<String, IDataSourceCollector>();
	
	/**
	 * the orders
	 */
	private Map<String, OrderInfo> orderInfoMap = new HashMap<String, OrderInfo>();
	/**
	 * the chartId --> image paths
	 */
	private Map<String, String[]> mImagePaths = null;
	
	/**
	 * Chart id to one legend entry per rendered image group. It stays null until
	 * createImagePathByCaseValue() runs, so getImgLegendMap returns null before then.
	 */
	private Map<String, List<ImageLegendVo>> mImageInfoList = null;
	
	/**
	 * Chart id to the export-quality image paths, index-aligned with mImagePaths; it is created
	 * and filled together with it.
	 */
	private Map<String, String[]> mExportImagePaths = null;
	
    /**
     * Chart id to a single small-height export image path, written by makeEmptyImagePath only when
     * the renderer supplies such content; filterExportImagePaths uses these to replace the normal
     * entries.
     */
    private Map<String, String> exportSmallImagePaths =new HashMap<String, String>();
	/**
	 * Same as exportSmallImagePaths but for the Excel variant, used only when the export type is
	 * "excel".
	 */
	private Map<String, String> exportSmallExcelImagePaths =new HashMap<String, String>();
	
	/**
	 * Key from createTableCellImageName (table id, field, row index) to the relative screen path
	 * of a chart rendered inside a table cell; clean deletes these files.
	 */
	private Map<String, String> tableCellImageMap =new HashMap<String, String>();
	
	/**
	 * indicate if this report has been prepared
	 */
	private boolean bPrepare = false;
	
	private String jsonValueStr="";
	
	/**
	 * 后台任务id
	 */
	private long backTaskId = 0;
	
	/**
	 * Relative image path to its HTML image-map text, filled when images are rendered so
	 * writeImageMap need not read the map file from disk. getCloneObj writes these to disk because
	 * a clone starts with this map empty.
	 */
	private Map<String, String> chartInfoMap=new HashMap<String, String>();
	
	private Locale locale = LocaleUtil.getCurrentUserLocale();
	
	/**
	 * Monitor taken only by getTableData, so concurrent table requests on one session do not
	 * interleave a page load on a shared collector with the row reads that follow it.
	 */
	private final Object lock = new Object();
	
	/**
	 * Supplies the random part of every temp image file name, e.g. "/iReport/temp/Img" +
	 * nextDouble() + ".png".
	 */
	private SecureRandom gORandom = new SecureRandom();
	/**
	 * creates a new report session using the specified report and session id
	 * 
	 * @param report
	 *            the target report
	 * @param sessionId
	 *            the session id for current report session
	 */
	protected ReportSession(IReport report, long sessionId, Locale localePara) {
		// Collectors start empty and the image path maps null; nothing is loaded until splitTask
		// or isShowReport and then prepare are called.
		mReport = report;
		mSessionId = sessionId;
		this.locale = localePara;		
	}
	
	/**
	 * 清理资源
	 */
	public void clean()
	{
		LOG.info("into -->> clean ss;");
		// Table-cell and small-height images first; cleanImage deletes only paths under
		// /iReport/temp/, so fixed over-limit images referenced from these maps survive.
		cleanImage(tableCellImageMap);
		
		cleanImage(exportSmallImagePaths);
		
		cleanImage(exportSmallExcelImagePaths);
		
		// Everything below, including the collector cleanup, runs only when chart images were
		// generated; clearDataset is the call that releases collectors unconditionally.
		if (mImagePaths != null && !mImagePaths.isEmpty())
		{
			Collection<String[]> filePathes = mImagePaths.values();
			for (String[] filePath : filePathes)
			{
				for (int i = 0; i < filePath.length; i++)
				{
					// Stored paths are relative to the web root, so the real path is prefixed
					// before deleting.
					String imagPath = IReportUtil.getRealPath() + filePath[i];
					IReportUtil.delFile(imagPath);
					
					// Also deletes the image-map file kept beside each screen image under the
					// image name without its suffix, as written by writeChartInfoToDisk.
					String mapBuffPath = IReportUtil.getPathWithoutSuffix(imagPath);
					IReportUtil.delFile(mapBuffPath);
				}
			}
					
				
			// Export images have no image-map file, so only the image itself is deleted.
			filePathes = mExportImagePaths.values();
			for (String[] filePath : filePathes)
			{
				for (int i = 0; i < filePath.length; i++)
				{
					String imagPath = IReportUtil.getRealPath() + filePath[i];
					IReportUtil.delFile(imagPath);
				}
			}
				
			for (Entry<String, IDataSourceCollector> item : mDataCollectors
					.entrySet())
			{
				item.getValue().clean();
			}
			
			mDataCollectors.clear();
		}
		LOG.info("out <<-- clean ss");
	}

	/**
	 * Deletes the files behind a map of relative image paths, skipping null or empty values and
	 * anything outside /iReport/temp/; the map itself is left unchanged.
	 */
	private void cleanImage(Map<String, String> imageMap) {
		if(!imageMap.isEmpty()){
			Collection<String> tableCellImageTempList = imageMap.values();
			if(null!=tableCellImageTempList){
				String imagPath = null;
				for (String tempTableCellImagePath : tableCellImageTempList)
				{
					if(null!=tempTableCellImagePath&&tempTableCellImagePath.length() > 0){
						imagPath = IReportUtil.getRealPath() + tempTableCellImagePath;
						if (tempTableCellImagePath.startsWith("/iReport/temp/"))
						{
							IReportUtil.delFile(imagPath);	
						}
					}
				}
			}
		}
	}
	/**
	 * returns the target report
	 * 
	 * @return the target report
	 */
	public IReport getIReport() {
		return mReport;
	}

	/**
	 * prepare the datasource
	 * 
	 * @param condParameters
	 *            the condition parameters
	 * @return true if datasource is prepared, false otherwise
	 */
	public boolean prepare(Map<String, JsonValueObj> condParameters, boolean isSplitTask) {
		boolean isPrepare = true;
		// With splitting, the case is chosen and collectors are created here; a false result stops
		// before any data is loaded.
		if (isSplitTask)
		{
			isPrepare = splitTask(condParameters);
			if (!isPrepare)
			{
				return false;
			}
		}
		// Loads data with the mParameters field set by handleCondition, not condParameters
		// directly. Without a prior splitTask or isShowReport the collector map may be empty, and
		// an empty map counts as success.
		isPrepare = prepareDataSource(mReport, mDataCollectors, mParameters, mSessionId);
		
		if (isPrepare) {
			bPrepare = true;

			// 获取并传入当前时间级别
			int timeLevel = ProductFaceUtil.getInstance()
					.getTimeLevel(mSessionId);

			// iReport元素中是图表的则设置时间级别
			for (ComponentElement element : mReport.getElementList()) {
				if (element instanceof IRChart) {
					IRChart chartDefine = (IRChart) element;
					chartDefine.setTimeLevel(timeLevel + "");
				}
			}
		    
			// productParameters are added after the condition values, so on a duplicate key the
			// value derived by the collectors wins.
			Map<String, List<String>> paramKeyValueMap = JSONUtil.transformKeyValueMap(condParameters);
			paramKeyValueMap.putAll(productParameters);
			this.mReport = IReportUtil.setReportParamter(mReport, paramKeyValueMap);
		}
		return isPrepare;
	}
	
	public boolean splitTask (Map<String, JsonValueObj> condParameters)
	{
		// A case mismatch does not stop this method: handleCondition then leaves an empty element
		// list, so no collectors are added.
		handleCondition(condParameters);
		return splitDatasetTask(mReport, mReport.getElementList());
	}

	/**
	 * Adopts the caller's map as mParameters (null becomes an empty map) and picks the report
	 * case. An explicit "switchOption" parameter selects that case; otherwise handlCommonCondition
	 * picks one. Returns false when the chosen case has no definition.
	 */
	private boolean handleCondition(Map<String, JsonValueObj> condParameters) {
		this.mParameters = condParameters;
		if (null == mParameters) {
			this.mParameters = new HashMap<String, JsonValueObj>();
		}
		
		JsonValueObj switchOptionParam = this.mParameters.get("switchOption");
		if (switchOptionParam != null) {
			return handlSwitchOptionCondition(switchOptionParam);
		} else {
			 return handlCommonCondition();
		}
	}

	/**
	 * Uses only the first value of the parameter and stores it in switchOption, which
	 * prepareJasper later reads. A case that is listed and has a definition swaps in its define
	 * and elements. Any other value leaves the report with no elements and an empty IRDefine, so
	 * later steps find nothing to load.
	 */
	private boolean handlSwitchOptionCondition(JsonValueObj switchOptionParam) {
		this.switchOption = switchOptionParam.getValueList()
				.get(0).getValue();
		IRSwitchOption reportSwitchOption = mReport.getIRSwitchOption();
		if (reportSwitchOption != null
				&& reportSwitchOption.getCaseValueList().contains(switchOption)) {
			IRDefine iRDefine = mReport.getDefineByCase(switchOption);
			if (iRDefine != null) {
				mReport.setIRDefine(iRDefine);
				List<ComponentElement> elementList = mReport
						.getComponentListByCase(switchOption);
				mReport.setElementList(elementList);

			} else {
				mReport.setElementList(new ArrayList<ComponentElement>());
				mReport.setIRDefine(new IRDefine());
				return false;
			}
		} else {
			mReport.setElementList(new ArrayList<ComponentElement>());
			mReport.setIRDefine(new IRDefine());
			return false;
		}
		return true;
	}

	private boolean  handlCommonCondition() {
		IRSwitchOption reportSwitchOption = mReport.getIRSwitchOption();
		// Without a switch option, hidden elements are dropped and the rest renumbered from 0,
		// e.g. show flags [true, false, true] give nums 0 and 1; the first define in the list is
		// used.
		if (null == reportSwitchOption) {
			List<ComponentElement> elementList = new ArrayList<ComponentElement>();
			int num = 0;
			for (ComponentElement element : mReport.getElementList()) {
				if (element.isShow()) {
					element.setNum(num);
					elementList.add(element);
					num++;
				}
			}
			mReport.setElementList(elementList);
			mReport.setIRDefine(mReport.getIRDefineList().get(0));
		} else {
			List<String> caseList = reportSwitchOption.getCaseValueList();
			String defaultCaseValue = "";
			// Finds the lexicographically smallest case value. "".endsWith(x) holds only while x
			// is still empty, so the first value is taken and then replaced by any smaller one,
			// e.g. ["b", "a", "c"] yields "a".
			for (String val : caseList) {
				if ("".endsWith(defaultCaseValue)
						|| defaultCaseValue.compareTo(val) > 0) {
					defaultCaseValue = val;
				}
			}

			// Wraps the default in a one-value parameter so the same selection path as an explicit
			// switchOption runs; switchOption ends up set to the default.
			JsonValueObj caseCondition = new JsonValueObj();
			caseCondition.addValue(defaultCaseValue, "");
			return handlSwitchOptionCondition(caseCondition);
			
		}
		return true;
	}
	
	/**
	 * 判断是否有数据源需要展示报表
	 */
	public boolean isShowReport(Map<String, JsonValueObj> condParameters)
	{
		try{
			// Collectors are created on first use only; if the case lookup fails they stay empty
			// and the method returns false.
			if (mDataCollectors.isEmpty())
			{
				boolean isExistCase = handleCondition(condParameters);
				if (isExistCase)
				{
					orderDataSource(mReport, mReport.getElementList());
				}
			}
			
			boolean isPrepareSucc = false;
			Set<Entry<String, IDataSourceCollector>> dataCollectorSet = mDataCollectors
					.entrySet();
			// A single collector reporting data is enough. Exceptions from case handling or
			// collectors are logged and read as false.
			for (Entry<String, IDataSourceCollector> item : dataCollectorSet) {
				isPrepareSucc = item.getValue().isShowReport(mSessionId, mParameters);
				if (isPrepareSucc)
				{
					return true;
				}
			}
			return false;
		}catch(Exception e)
		{
			LOG.error(e.getMessage());
			return false;
		}
	}

	private boolean splitDatasetTask (IReport report, List<ComponentElement> comList)
	{
		boolean result = false;
		int isPrepare = 0;
		// Creates or replaces the collectors for the data sources used by the given elements.
		orderDataSource(report, comList);
		Set<Entry<String, IDataSourceCollector>> dataCollectorSet = mDataCollectors
				.entrySet();
		for (Entry<String, IDataSourceCollector> item : dataCollectorSet) {
			boolean isPrepareSucc = item.getValue().splitTask(mReport.getId(),item.getKey(), mParameters, mSessionId);
			if (isPrepareSucc) {
				isPrepare++;
			}
		}
		// True only when every collector split its task, which includes the case of no collectors
		// at all.
		if (isPrepare == dataCollectorSet.size()) {
			result = true;
		}
		return result;
	}
	/**
	 * prepare the iReport
	 * @return true if iReport is ready to render, false otherwise
	 */
	private boolean prepareDataSource (IReport report, Map<String, IDataSourceCollector> dataSourceMap, Map<String, JsonValueObj> parasMap, long sessionId)
	{
		if(null == dataSourceMap){
			return false;
		}
		boolean result = false;
		int isPrepareSucc = 0;
		int isPrepare = 0;
		Set<String> dsIdList = dataSourceMap.keySet();
		// Keys are re-sorted by load order because the HashMap does not keep the order in which
		// collectors were created.
		Object[] dsIds = orderDataSource(dsIdList);
		// Cleared first so only values from this run remain; each successful collector adds its
		// derived parameters, and a later data source overwrites an earlier one's keys.
		productParameters.clear();
		for (Object dsId : dsIds)
		{
			if (null != dataSourceMap.get(dsId.toString()))
			{
				isPrepareSucc = dataSourceMap.get(dsId.toString()).prepareData(report.getId(), dsId.toString(), parasMap, sessionId);
				// prepareData signals success with 0; any other value leaves that data source
				// uncounted.
				if (0 == isPrepareSucc)
				{
					Map<String, List<String>> temp = dataSourceMap.get(dsId.toString()).getPrepareParasMap(report.getId(), dsId.toString(), parasMap, sessionId); 
					productParameters.putAll(temp);
					isPrepare++;
				}
			}
		}
		// Succeeds only if all collectors prepared, e.g. 2 of 3 gives false; an empty map gives
		// true.
		if (isPrepare == dataSourceMap.size())
		{
			result = true;
		}
		
		return result;
	}
	
	private void orderDataSource(IReport report, List<ComponentElement> comList)
	{
		Iterator<ComponentElement> it = comList.iterator();
		ComponentElement item = null;
		List<String> dsIdList = new ArrayList<String>();
		// Gathers each distinct data source id, in element order, from tables and charts; other
		// element types contribute none here.
		while(it.hasNext())
		{
			item = it.next();
			if (item instanceof IRTable)
			{
				IRTable table = (IRTable) item;
				if (!dsIdList.contains(table.getDataSource()))
				{
					dsIdList.add(table.getDataSource());
				}
			} else if (item instanceof IRChart)
			{
				IRChart chart = (IRChart) item;
				if (!dsIdList.contains(chart.getIRDataSet().getDatasource()))
				{
					dsIdList.add(chart.getIRDataSet().getDatasource());
				}
			}
		}
		
		IRDataSource datasource = null;
		IDataSourceCollector dataSourceCollector = null;
		Object[] dsIds = orderDataSource(dsIdList);
		for (Object dsId : dsIds)
		{
			// Each id must exist in the report's data source map. A collector already registered
			// under the same id is replaced by a new one.
			datasource = report.getIRDataSourceMap().get(dsId.toString());
			dataSourceCollector = DataSourceFactory.createDataSourceCollector(mSessionId, datasource);
			mDataCollectors.put(datasource.getId(), dataSourceCollector);
		}
	}
	
	private Object[] orderDataSource (Collection<String> dsIdList)
	{
		Object[] dsIds = dsIdList.toArray();
		Object temp;
		// Bubble sort by ascending load order that swaps only on a strictly greater value, so
		// equal orders keep their input order, e.g. loads a=2, b=1, c=2 give [b, a, c]. Every id
		// must be present in the report's data source map.
		for(int i = dsIdList.size()-1; i > 0; i--)
		{
			for(int j = 0; j < i; j++)
			{
				if(mReport.getIRDataSourceMap().get(dsIds[j]).getLoadOrder() > mReport.getIRDataSourceMap().get(dsIds[j+1]).getLoadOrder())
				{
					temp = dsIds[j];
					dsIds[j] = dsIds[j+1];
					dsIds[j+1] = temp;
				}
			}
		}
		return dsIds;
	}
	
	/**
	 * fetch the data using the specified data source id, page index, page size
	 * and sort informations
	 * 
	 * @param dataSourceId
	 *            the specified data source id
	 * @param pgIndex
	 *            the page index
	 * @param pgSize
	 *            the page size
	 * @param sortInfo
	 *            the sort informations, may be null
	 * @throws ProviderException 
	 *             if fail to fetch the data
	 */
	public void fetchData(String dataSourceId, long pgIndex, long pgSize,
			OrderInfo sortInfo) throws ProviderException {
		// A missing collector means the data source was never set up for this session; this is
		// reported as a ProviderException.
		IDataSourceCollector collector = mDataCollectors.get(dataSourceId);
		if (collector != null) {
			collector.loadData(pgIndex, pgSize, sortInfo);
		} else {
			throw new ProviderException("fetchData: dataSourceId'"
					+ dataSourceId + "' can't fetch data!");
		}
	}

	/**
	 * get the table data for the specified table
	 * 
	 * @param iRTable
	 *            the iRTable for the target table data
	 * @param pgIndex
	 *            the page index
	 * @param pgSize
	 *            the page size
	 * @param orderInfo
	 *            the sort informations list , may be null
	 * @return the table data
	 */
	public TableObj getTableData(IRTable iRTable, long pgIndex, long pgSize,
			OrderInfo orderInfo,  boolean isExport) {
		// The whole build holds the session lock because fetchData loads a page into the shared
		// collector that the row reads below then use.
		synchronized (lock) {
			if (iRTable.isFlexTable()) {
				return getFlexTableObj(iRTable, pgIndex, pgSize);
			}

			TableObj tableObj = new TableObj();
			
			tableObj.setTableFooter(iRTable.getTableFooter());
			tableObj.setTableHeader(iRTable.getTableHeader());
			tableObj.setId(iRTable.getId());
			tableObj.setTitle(iRTable.getTitle());

			// 分页信息
			boolean pageShow = iRTable.isPageShow();
			List<Integer> pageSizeOption = IReportUtil.parsePageSize(iRTable
					.getPageSize());
			tableObj.setPageShow(pageShow);
			tableObj.setTopPageBarShow(iRTable.isTopPageBarShow());
			tableObj.setPageSizeOption(pageSizeOption);
			tableObj.setSerialNumShow(iRTable.isSerialNumShow());
			tableObj.setHeaderRowList(iRTable.getHeaderRowList());
			tableObj.setTotalBarDown(iRTable.isTotalBarDown());
			// 构造 TableObj
			try {
				// 特殊处理分页
				if (!pageShow) {
					pgIndex = 0;
					pgSize = 0;
				} else if (pgIndex > 0 && pgSize <= 0) {
					pgSize = pageSizeOption.get(0);
				}

				// 获取数据
				fetchData(iRTable.getDataSource(), pgIndex, pgSize, orderInfo);

				List<IRColumn> uiColumnList = getTableColList(iRTable, isExport);
				// One group level or none uses the flat or simple-group map keyed by group value;
				// deeper grouping is built as a node tree by CalculateNodeUtil, which reads back
				// through this session.
				if (iRTable.getGroupNum() <= 1) {
					List<String> groupKeyList = new ArrayList<String>();
					Map<String, List<TableCellObj[]>> cellOjbListMap = getTableDataAllList(
							iRTable, isExport, groupKeyList);
					tableObj.setCellOjbListMap(cellOjbListMap);
					tableObj.setGroupKeyList(groupKeyList);
				} else {
					List<TableCellNode> groupTableCellNodeList = (List<TableCellNode>) CalculateNodeUtil.getTableDataByMultiGroup(this, iRTable, isExport);
					tableObj.setGroupTableCellNodeList(groupTableCellNodeList);
				}
				tableObj.setColumnList(uiColumnList);
				tableObj.setPageNum((int) pgIndex);
				tableObj.setPageSize((int) pgSize);
				tableObj.setTotalNum((int) getAllCount(iRTable.getDataSource()));
				// Ceiling division: 25 rows at page size 10 gives (25 + 9) / 10 = 3 pages. With no
				// paging the total page count is left unset.
				if (pgSize != 0) {
					int totalPageNum = (int) (getAllCount(iRTable
							.getDataSource()) + tableObj.getPageSize() - 1)
							/ tableObj.getPageSize();
					tableObj.setTotalPageNum(totalPageNum);
				}

				// The response always carries an order object, empty when the caller gave none.
				if (null == orderInfo) {
					orderInfo = new OrderInfo();
				}
				tableObj.setOrderInfo(orderInfo);
			} catch (ProviderException e) {
				LOG.error("get table message failed!" + e.getMessage());
			}

			LOG.debug(IReportUtil.getcleanedMessage(tableObj.toString()));

			return tableObj;
		}

	}

	/**
	 * Builds display copies of the columns with the header localized for this report and locale,
	 * so the definition's own header key is not overwritten. On export, columns not marked for
	 * export and columns that embed a chart are left out, the same rule as getValidColumnCVSList.
	 */
	private List<IRColumn> getTableColList(IRTable iRTable, boolean isExport) {
		List<IRColumn> uiColumnList = new ArrayList<IRColumn>();

		List<IRColumn> columnList = iRTable.getIRColumnList();
		if (columnList != null && !columnList.isEmpty()) {
			for (IRColumn item : columnList) {
				// 导出表格如果不勾选显示也不导出,或者有图表堆叠也不导出
				if (isExport && (!item.isColumnExport() || (null != item.getChartRef()&&item.getChartRef().length() > 0))) {
					continue;
				}

				IRColumn newItem = new IRColumn();
				newItem.setField(item.getField());
				String header = IReportUtil.getProperty(item.getHeader(), getIReport().getId(),getLocale());
				newItem.setHeader(header);
				newItem.setWidth(item.getWidth());
				newItem.setTooltips(item.getTooltips());
				newItem.setSortable(item.getSortable());
				newItem.setFormatType(item.getFormatType());
				newItem.setFormatValue(item.getFormatValue());
				newItem.setTextAlign(item.getTextAlign());
				newItem.setDataDrillTitle(item.getDataDrillTitle());
				newItem.setUserJavaScript(item.isUserJavaScript());
				newItem.setChartRef(item.getChartRef());
				uiColumnList.add(newItem);
			}
		}

		return uiColumnList;
	}

	/**
	 * Builds one cell array per row of the current page, then adds the total row, if any, at the
	 * end or at the start depending on isTotalBarDown. The total is computed from the data rows
	 * only, before it is inserted.
	 */
	private List<TableCellObj[]> getTableDataList(IRTable iRTable,
			boolean isExport) {
		List<TableCellObj[]> dataSetList = new ArrayList<TableCellObj[]>();
		List<IRColumn> columnList = iRTable.getIRColumnList();

		List<IRColumn> validColumnList = getValidColumnCVSList(isExport,
				columnList);

		for (int i = 0; i < getCurPageCount(iRTable.getDataSource()); i++) {
			TableCellObj[] dataSet = getTableCellObj(iRTable, validColumnList,
					i, validColumnList.size());
			dataSetList.add(dataSet);
		}
		
		TableCellObj[] totalDataSet = getTotalTableCellObj(iRTable, dataSetList,
				validColumnList);

		if (totalDataSet.length > 0) {
			if (iRTable.isTotalBarDown()) {
				dataSetList.add(totalDataSet);
			} else {
				dataSetList.add(0, totalDataSet);
			}
		}
		return dataSetList;
	}
	
	/**
	 * Returns rows keyed by group value and fills groupKeyList with the keys in display order; an
	 * ungrouped table uses the single key "" for all rows.
	 */
	private Map<String, List<TableCellObj[]>> getTableDataAllList(IRTable iRTable, boolean isExport, List<String> groupKeyList) {
		if (!iRTable.isGroupTable())
		{
			Map<String, List<TableCellObj[]>> dataMap = new HashMap<String, List<TableCellObj[]>>();
			List<TableCellObj[]> temp = getTableDataList(iRTable, isExport);
			dataMap.put("", temp);
			groupKeyList.add("");
			return dataMap;
		} else
		{
			return getTableDataBySimpleGroup(iRTable, isExport, groupKeyList);
		}
	}
	
	/**
	 * Groups current-page rows by the formatted value of the group field, or under "" when there
	 * is none; groupKeyList keeps first-seen order since the HashMap has none. Each group's label
	 * goes into column 0, which getTableCellObj leaves blank for group tables. With the total at
	 * the bottom, the label goes to the first data row and the total's first cell is cleared. With
	 * the total on top, the total's first cell is replaced by the label.
	 */
	private Map<String, List<TableCellObj[]>> getTableDataBySimpleGroup(IRTable iRTable, boolean isExport, List<String> groupKeyList)
	{
		Map<String, List<TableCellObj[]>> dataMap = new HashMap<String, List<TableCellObj[]>>();
		
		List<IRColumn> columnList = iRTable.getIRColumnList();
		List<IRColumn> validColumnList = getValidColumnCVSList(isExport,
				columnList);
		String groupField = iRTable.getGroupField();
		
		TableCellObj[] dataSet = null;
		List<TableCellObj[]> dataSetList = null;
		String groupValue = "";
		for (int i = 0; i < getCurPageCount(iRTable.getDataSource()); i++) {
			dataSet = getTableCellObj(iRTable, validColumnList,
					i, validColumnList.size());
			
			groupValue = "";
			if (groupField != null && !groupField.isEmpty())
			{
				groupValue = IReportConfCheckUtil.formatObj(getValue(iRTable.getDataSource(), i, groupField), iRTable.getGroupColumn());
			}
			if (!dataMap.containsKey(groupValue))
			{
				dataSetList = new ArrayList<TableCellObj[]>();
				dataMap.put(groupValue, dataSetList);
				groupKeyList.add(groupValue);
			}
			
			dataMap.get(groupValue).add(dataSet);
		}
		
		TableCellObj[] totalDataSet = null;
		for (Entry<String, List<TableCellObj[]>> item : dataMap.entrySet())
		{
		    totalDataSet = getTotalTableCellObj(iRTable, item.getValue(), validColumnList);
			// Every group holds at least one row because it is created on its first row, so get(0)
			// below always finds one.
			if (totalDataSet.length > 0 && null != item.getValue() && !item.getValue().isEmpty()) {
				if (iRTable.isTotalBarDown()) {
					item.getValue().add(totalDataSet);
					item.getValue().get(0)[0].setDataText(item.getKey());
					totalDataSet[0].setDataText("");
				} else {
					item.getValue().add(0, totalDataSet);
					totalDataSet[0] = new TableCellObj();
					totalDataSet[0].setDataText(item.getKey());
				}
			} else {
				item.getValue().get(0)[0].setDataText(item.getKey());
			}
		}
		
		return dataMap;
	}

	/**
	 * Keeps all columns for display; on export, only those whose export flag is set.
	 */
	public static List<IRColumn> getValidColumnList(boolean isExport,
			List<IRColumn> columnList) {
		List<IRColumn> newColumnList = new ArrayList<IRColumn>();
		for (int i = 0; i < columnList.size(); i++) {
			if (isExport && !columnList.get(i).isColumnExport()) {
				continue;
			}

			newColumnList.add(columnList.get(i));
		}
		return newColumnList;
	}

	/**
	 * Like getValidColumnList, but on export also drops columns that reference a chart.
	 */
	public static List<IRColumn> getValidColumnCVSList(boolean isExport,
			List<IRColumn> columnList) {
		List<IRColumn> newColumnList = new ArrayList<IRColumn>();
		for (int i = 0; i < columnList.size(); i++) {
			if (isExport && !(columnList.get(i).isColumnExport() && (null == columnList
					.get(i).getChartRef() || columnList.get(i).getChartRef()
					.length() <= 0))) {
				continue;
			}

			newColumnList.add(columnList.get(i));
		}
		return newColumnList;
	}

	/**
	 * Builds one total cell per valid column from calcTableColCount over the given rows, or an
	 * empty array when the total bar is hidden; callers test the length to decide whether to add
	 * it.
	 */
	private TableCellObj[] getTotalTableCellObj(IRTable iRTable,
			List<TableCellObj[]> dataSetList, List<IRColumn> validColumnList) {
		TableCellObj[] totalDataSet = null;
		if (iRTable.isTotalBarShow()) {
			totalDataSet = new TableCellObj[validColumnList.size()];
			for (int i = 0; i < totalDataSet.length; i++) {
				String tempStr = IReportConfCheckUtil.calcTableColCount(
						dataSetList, i,validColumnList.get(i));
				totalDataSet[i] = new TableCellObj(tempStr);
			}
		} else {
			totalDataSet = new TableCellObj[0];
		}
		return totalDataSet;
	}

	/**
	 * Fills the row's cells in column order. That order matters because special-field columns
	 * compute their value from cells already filled earlier in the same array. For group tables
	 * column 0 stays blank here and receives the group label later.
	 */
	private TableCellObj[] getTableCellObj(IRTable iRTable,
			List<IRColumn> columnList, int row, int exportColumnSize) {
		TableCellObj[] dataSet = new TableCellObj[exportColumnSize];
		IRColumn column = null;
		for (int j = 0; j < columnList.size(); j++) {
			column = columnList.get(j);
			if (0 == j && iRTable.isGroupTable()) {
				dataSet[0] = new TableCellObj();
				dataSet[0].setDataText("");
			} else {
				Object item = null;
				// Special fields are expressions over earlier cells; ordinary fields read the
				// collector's current page at this row.
				if (IReportConfCheckUtil.isSpecialField(column.getField())) {
					item = getSpecialValue(dataSet, column);
				} else {
					item = getValue(iRTable.getDataSource(), row,
							column.getField());
				}

				dataSet[j] = new TableCellObj();

				// A column with a chart reference renders a per-cell chart image here, which also
				// records a temp file for clean to delete.
				String imgPath = handleTableImageCell(column, iRTable,item, row);
				
				dataSet[j].setImgPath(imgPath);

				String dataText = IReportConfCheckUtil.formatObj(item, column);
				dataSet[j].setDataText(dataText);
				// The list form keeps the main text as entry 0, followed by any sub-column texts
				// added by setSubColumnData; URLs are kept the same way.
				dataSet[j].getDataTextList().add(dataSet[j].getDataText());
				String url = createUrlText(column, iRTable.getDataSource(), row);
				dataSet[j].setUrlText(url);
				dataSet[j].getUrlTextList().add(dataSet[j].getUrlText());

				setSubColumnData(column, row, iRTable, dataSet[j]);
			}
		}
		return dataSet;
	}

	/**
	 * For a chart-referencing column, the cell value becomes the chart's query parameters when it
	 * is a Map (an empty map otherwise), and the result is the screen image path prefixed with the
	 * context path; on failure it is null and an error is logged. An img-format column instead
	 * formats the value itself as the path; any other column gets null.
	 */
	public String handleTableImageCell(IRColumn column, IRTable iRTable,Object chartQueryInfo, int index) {
		String charRef = column.getChartRef();
		String imgPath = null;
		if (null != charRef && charRef.trim().length() > 0) {
			Map<Object, Object> tableCellField = null;
			if(null!=chartQueryInfo&&chartQueryInfo instanceof Map){
				tableCellField = (Map<Object, Object>) chartQueryInfo;
			}
			if(null==tableCellField){
				tableCellField = new HashMap<Object, Object>();
			}
			try {
				imgPath = createImagePathByTableCell(
						mReport.getTableCellIRChartMap().get(charRef),
						tableCellField, column, index, iRTable)[0];//获取iReport侧返回给表格显示的路径
				imgPath = IReportConfigUtil.getInstance().getContextPath() + imgPath;//加上应用上下文路径
			} catch (ProviderException e) {
				LOG.error("table contain image create fail , case:"
						+ IReportUtil.getcleanedMessage(column.getHeader()));
			}
		} else if (null != column.getFormatType()
				&& "img".equalsIgnoreCase(column.getFormatType())) {
			imgPath = IReportConfCheckUtil.formatObj(chartQueryInfo, column);
		}
		return imgPath;
	}

	/**
	 * Evaluates a special-field expression over cells of the row and returns the result as a
	 * Double; any parse or evaluation failure is logged and yields 0.
	 */
	public Object getSpecialValue(Object[] dataSet, IRColumn column) {
		double resultNum = 0d;
		try {
			List<Double> cellList = new ArrayList<Double>();
			List<String> operatorList = new ArrayList<String>();
			decomposeSpecialValue(dataSet, column, cellList, operatorList);
			resultNum = SigExportOutput.getSpecialValue(cellList, operatorList);

		} catch (Exception e) {
			LOG.error("getSpecialValue failed. " + e.getMessage());
		}
		return resultNum;
	}

	/**
	 * 拆分特殊字段表达式，得到参与运算的单元格值与运算符
	 */
	private static void decomposeSpecialValue(Object[] dataSet,
			IRColumn column, List<Double> cellList, List<String> operatorList) {
		// The field's first character is dropped, then each round cuts the text at the earliest
		// operator. Each operand also loses its first character, and the rest is a column index
		// into dataSet. For a field whose text after its first character is "c1+c2", dataSet[1] is
		// added and the operator recorded, leaving "c2"; after the loop dataSet[2] is added.
		// Operands must point to cells that are already filled and parse as numbers.
		String subFieldStr = column.getField().substring(1);

		do {
			int plusIndex = subFieldStr.indexOf("+");
			int minusIndex = subFieldStr.indexOf("-");
			int multiplyIndex = subFieldStr.indexOf("*");
			int divideIndex = subFieldStr.indexOf("/");

			// index ends as the smallest non-negative position among the four operators, so
			// operators are taken strictly left to right.
			int index = -1;
			if (plusIndex != -1) {
				index = plusIndex;
			}
			if (minusIndex != -1) {
				if (minusIndex < index || -1 == index) {
					index = minusIndex;
				}
			}

			if (multiplyIndex != -1) {
				if (multiplyIndex < index || -1 == index) {
					index = multiplyIndex;
				}
			}

			if (divideIndex != -1) {
				if (divideIndex < index || -1 == index) {
					index = divideIndex;
				}
			}

			String temp = subFieldStr.substring(0, index);
			temp = temp.substring(1);
			cellList.add(Double.valueOf(String.valueOf(dataSet[Integer
					.parseInt(temp)])));
			operatorList.add(SigExportOutput.getOperator(index, plusIndex,
					minusIndex, multiplyIndex));
			subFieldStr = subFieldStr.substring(index + 1);

		} while (subFieldStr.indexOf("+") != -1
				|| subFieldStr.indexOf("-") != -1
				|| subFieldStr.indexOf("*") != -1
				|| subFieldStr.indexOf("/") != -1);

		String temp = subFieldStr.substring(1);
		cellList.add(Double.valueOf(String.valueOf(dataSet[Integer
				.parseInt(temp)])));
	}

	/**
	 * Appends each sub-column's formatted value to the cell text, separated by " | ", e.g. "A"
	 * with sub-columns "B" and "C" becomes "A | B | C". It also adds each value and its drill URL
	 * to the cell's parallel lists.
	 */
	public void setSubColumnData(IRColumn column, int row, IRTable iRTable,
			TableCellObj tableCell) {
		if (!column.getSubColumnList().isEmpty()) {
			StringBuffer dataText = new StringBuffer(tableCell.getDataText());

			String textTemp = null;
			for (int k = 0; k < column.getSubColumnList().size(); k++) {
				IRColumn subcolumn = column.getSubColumnList().get(k);

				Object subitem = getValue(iRTable.getDataSource(), row,
						subcolumn.getField());
				textTemp = IReportConfCheckUtil.formatObj(subitem, subcolumn);
				tableCell.getDataTextList().add(textTemp);
				dataText.append(" | ").append(textTemp);

				String suburl = createUrlText(subcolumn, iRTable
						.getDataSource(), row);
				tableCell.getUrlTextList().add(suburl);
			}
			tableCell.setDataText(dataText.toString());
		}
	}

	/**
	 * 获取flextable数据
	 * 
	 * @param iRTable
	 *            报表元素数据
	 * @param pgIndex
	 *            当前页码
	 * @param pgSize
	 *            每页数据量
	 * @return 填充好数据的表格对象
	 */
	private TableObj getFlexTableObj(IRTable iRTable, long pgIndex, long pgSize) {
		// Follows the same paging rules as getTableData, but the columns come from the Java
		// collector's header and each row is a list holding display text and drill URL per column;
		// no sort order is passed. Provider and runtime failures are logged and the partly built
		// table is returned.
		TableObj tableObj = new TableObj();

		tableObj.setTableFooter(iRTable.getTableFooter());
		tableObj.setTableHeader(iRTable.getTableHeader());
		tableObj.setId(iRTable.getId());
		tableObj.setTitle(iRTable.getTitle());
		tableObj.setFlexTable(true);

		// 分页信息
		boolean pageShow = iRTable.isPageShow();
		List<Integer> pageSizeOption = IReportUtil.parsePageSize(iRTable
				.getPageSize());
		tableObj.setPageShow(pageShow);
		tableObj.setTopPageBarShow(iRTable.isTopPageBarShow());
		tableObj.setPageSizeOption(pageSizeOption);

		try {
			// 特殊处理分页
			if (!pageShow) {
				pgIndex = 0;
				pgSize = 0;
			} else if (pgIndex > 0 && pgSize <= 0) {
				pgSize = pageSizeOption.get(0);
			}

			// 获取数据
			fetchData(iRTable.getDataSource(), pgIndex, pgSize, null);

			// Flex tables need a JavaDataSourceCollector; another collector type fails this cast
			// and lands in the RuntimeException handler.
			JavaDataSourceCollector dataCollector = (JavaDataSourceCollector) mDataCollectors
					.get(iRTable.getDataSource());
			List<IRColumn> uiColumnList = createFlexColumnList(dataCollector);

			// 构造数据填充表格
			List<TableCellObj[]> dataSetList = new ArrayList<TableCellObj[]>();
			TableCellObj[] dataSet;
			long size = getCurPageCount(iRTable.getDataSource());
			for (int i = 0; i < size; i++) {
				dataSet = new TableCellObj[uiColumnList.size()];
				List<IFlexTableData> rowData = (List<IFlexTableData>) dataCollector
						.getValue(i);
				for (int j = 0; j < uiColumnList.size(); j++) {
					dataSet[j] = new TableCellObj();
					// Each row list must have at least as many entries as there are header
					// columns.
					dataSet[j].setDataText(rowData.get(j).getDisplayTxt());
					dataSet[j].setUrlText(rowData.get(j).getDataDrillUrl());
				}

				dataSetList.add(dataSet);
			}

			tableObj.getCellOjbListMap().put("", dataSetList);

			tableObj.setColumnList(uiColumnList);
			tableObj.setPageNum((int) pgIndex);
			tableObj.setPageSize((int) pgSize);
			tableObj.setTotalNum((int) getAllCount(iRTable.getDataSource()));
			if (pgSize != 0) {
				int totalPageNum = (int) (getAllCount(iRTable.getDataSource())
						+ tableObj.getPageSize() - 1)
						/ tableObj.getPageSize();
				tableObj.setTotalPageNum(totalPageNum);
			}
			OrderInfo orderInfo = new OrderInfo();
			tableObj.setOrderInfo(orderInfo);
		} catch (ProviderException e) {
			LOG.error("getFlexTableData failed." + e.getMessage());
		} catch (RuntimeException e) {
			LOG.error("getFlexTableData failed." + e.getMessage());
		}

		return tableObj;
	}

	/**
	 * 获取表头
	 * 
	 * @param dataCollector
	 *            数据源对象
	 * @return 填充好的表头
	 */
	private List<IRColumn> createFlexColumnList(JavaDataSourceCollector dataCollector) {
		// Builds columns from the collector's header entries, with generated field names
		// FlexColumn0, FlexColumn1, ... and an equal integer share of a width of 534, e.g. four
		// columns get "133" each. A null header gives no columns.
		List<IFlexTableData> columnHeadList = dataCollector.getFlexTableHeader();

		List<IRColumn> uiColumnList = new ArrayList<IRColumn>();
		if (columnHeadList != null) {
			int n = columnHeadList.size();

			for (int i = 0; i < n; i++) {
				IRColumn newItem = new IRColumn();
				newItem.setWidth(String.valueOf(534 / columnHeadList.size()));
				newItem.setHeader(columnHeadList.get(i).getDisplayTxt());
				newItem.setDataDrillAction(columnHeadList.get(i)
						.getDataDrillUrl());
				newItem.setField("FlexColumn" + i);
				uiColumnList.add(newItem);

			}
		}
		return uiColumnList;
	}

	public Object getValue(String dsId, long row) {
		// Returns a whole row and needs a JavaDataSourceCollector registered for dsId.
		JavaDataSourceCollector dataCollector = (JavaDataSourceCollector) mDataCollectors
				.get(dsId);

		return dataCollector.getValue(row);
	}

	/**
	 * 根据定制生成环境准备
	 */
	public void prepareJasper() {
		// Only for reports with flex tables. After data is loaded, the header is re-read from each
		// flex table's collector and the same column list is set on both the case's table list and
		// its element list, so the rebuilt Jasper definition matches the loaded data.
		if (mReport.isFlexTable()) {
			Map<String, List<IRColumn>> temp = new HashMap<String, List<IRColumn>>();
			for (IRTable table : mReport.getIRTableList(switchOption)) {
				if (table.isFlexTable()) {

					JavaDataSourceCollector dataCollector = (JavaDataSourceCollector) mDataCollectors
							.get(table.getDataSource());
					List<IRColumn> uiColumnList = createFlexColumnList(dataCollector);

					// 刷新表头，保证表格列和添加的数据一致
					table.setIRColumnList(uiColumnList);
					temp.put(table.getId(), uiColumnList);
				}
			}
			for (ComponentElement element : mReport.getElementList(switchOption)) {
				if (element instanceof IRTable
						&& ((IRTable) element).isFlexTable()) {
					IRTable table = (IRTable) element;
					table.setIRColumnList(temp.get(table.getId()));
				}
			}

			// 重新加载导出页面目录
			JasperDefinitionParser jasperParser = new JasperDefinitionParser(
					mReport);
			jasperParser.buildJasperReport(switchOption);
		}
	}

	public String createUrlText(IRColumn column, String dataSetId, long row) {
		// A drill action takes priority; unless it is marked as user JavaScript, its parameters
		// are filled from the row via formatUrl. Otherwise a URL field's value is used, and with
		// neither the result is "".
		String result = "";

		if (!IReportConfCheckUtil.isStringEmpty(column.getDataDrillAction())) {
			result = column.getDataDrillAction();

			// 不为自定义链接，转换参数值
			if (!column.isUserJavaScript()) {
				result = IReportUtil.formatUrl(result, row,
						mDataCollectors.get(dataSetId), mSessionId);
			}
		} else if (!IReportConfCheckUtil.isStringEmpty(column.getUrlField())) {
			Object url = getValue(dataSetId, row, column.getUrlField());
			result = IReportConfCheckUtil.getObjectStr(url);
		}

		return result;
	}

	public List<FieldInfo> getColumnInfo(String dataSourceId) {
		// Here and in the lookups below, a missing collector gives an empty list, 0 or null
		// instead of an error.
		IDataSourceCollector collector = mDataCollectors.get(dataSourceId);
		if (collector != null) {
			return collector.getAllFieldInfo();
		}
		return new ArrayList<FieldInfo>();
	}

	public long getAllCount(String dataSetId) {
		IDataSourceCollector collector = mDataCollectors.get(dataSetId);
		if (collector != null) {
			return collector.getAllCount();
		}
		return 0;
	}

	public long getCurPageCount(String dataSetId) {
		IDataSourceCollector collector = mDataCollectors.get(dataSetId);
		if (collector != null) {
			return collector.getCurPageCount();
		}
		return 0;
	}

	public Object getValue(String dataSetId, long row, String colName) {
		IDataSourceCollector collector = mDataCollectors.get(dataSetId);
		if (collector != null) {
			return collector.getValue(row, colName);
		}
		return null;
	}

	/**
	 * returns the image paths of all charts
	 * 
	 * @param pw
	 *            the writer for the image maps, may be null
	 * @return the chartId --> image paths
	 * @throws ProviderException
	 */
	public Map<String, String[]> getAllChartsImgPath(PrintWriter pw)
			throws ProviderException {
		// Images for every chart are rendered once per session, on the first call of this or
		// getAllExportChartsImgPath; later calls reuse the cached paths.
		if (null == this.mImagePaths) {
			createImagePathByCaseValue();
		}
		writeImageMap(pw, mImagePaths);
		return mImagePaths;
	}
	
	public List<ImageLegendVo> getImgLegendMap(String chartId)
	{
		if (null != this.mImageInfoList && mImageInfoList.containsKey(chartId)) {
			return mImageInfoList.get(chartId);
		}
		return null;
	}

	/**
	 * returns the export image paths of all charts
	 * 
	 * @param exportType
	 *            the export type
	 * @return the chartId --> image paths
	 * @throws ProviderException
	 */
	public Map<String, String[]> getAllExportChartsImgPath(String exportType)
			throws ProviderException {
		if (null == this.mExportImagePaths) {
			createImagePathByCaseValue();
		}
		// Excel export uses the export-quality images with the Excel small-height overrides; every
		// other type uses the screen images with the general small-height overrides.
		if(exportType.equals("excel")){
			return filterExportImagePaths(exportSmallExcelImagePaths,
					mExportImagePaths);
		}
		return filterExportImagePaths(exportSmallImagePaths,
				mImagePaths);
	}
	
	private Map<String, String[]> filterExportImagePaths(
			Map<String, String> emptySmallMap,
			Map<String, String[]> defaultMap) {
		// When the small-height option is on and overrides exist, returns a copy of defaultMap in
		// which each chart that also has an override gets a one-element array holding the small
		// image. Overrides for charts absent from defaultMap are ignored. Otherwise defaultMap
		// itself is returned.
		if (ExportConfigUtil.isEmptySmallHeight() && null != emptySmallMap
				&& !emptySmallMap.isEmpty()) {
			Map<String, String[]> returnMap = new HashMap<String, String[]>();
			returnMap.putAll(defaultMap);
			Entry<String, String> temEntry = null;
			Iterator<Entry<String, String>> iterator = emptySmallMap.entrySet()
					.iterator();
			while (iterator.hasNext()) {
				temEntry = iterator.next();
				if (returnMap.containsKey(temEntry.getKey())
						&& null != temEntry.getValue()) {
					returnMap.put(temEntry.getKey(),
							new String[] { temEntry.getValue() });
				}
			}
			return returnMap;
		}
		return defaultMap;
	}
	private void writeImageMap(PrintWriter pw, Map<String, String[]> mImagePathsNew)
	{
		//存储chart图形的Html
		if(null != pw){
			
			for (Entry<String, String[]> item : mImagePathsNew.entrySet())
			{
				if(!isChartDataDrill(item.getKey())){
					continue;
				}
				
				for (int i = 0; i < item.getValue().length;i++)
				{
					writeImageMap(pw, item.getValue()[i]);
				}
			}
			pw.flush();
		}
	}
	
	private boolean isChartDataDrill(String id)
	{
		// Looks the id up among the current elements; ids not found, or belonging to non-chart
		// elements, count as no drill.
		for (ComponentElement item : mReport.getElementList())
		{
			if (item instanceof IRChart && item.getId().equals(id))
			{
				return ((IRChart)item).isShowDataDrill();
			}
		}
		return false;
	}
	
	private void writeImageMap (PrintWriter pw,String filePath) {
		// Prefers the in-memory map text. For paths not in chartInfoMap, as in a cloned session,
		// it reads the map file saved beside the image under the name without its suffix.
		String mapInfo = "";
		if (chartInfoMap.containsKey(filePath)) {
			mapInfo = chartInfoMap.get(filePath);
		} else {
			String buffPath = IReportUtil.getRealPath() + filePath;
			buffPath = IReportUtil.getFileNameNotSuffix(buffPath);

			mapInfo = IReportUtil.readImageMap(buffPath);
		}
		pw.println(mapInfo);
	}
	
	public long getSessionId() {
		return mSessionId;
	}

	public Locale getLocale() {
		return locale;
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	public Map<String, OrderInfo> getOrderInfoMap() {
		return orderInfoMap;
	}

	public void setOrderInfoMap(Map<String, OrderInfo> orderInfoMap) {
		this.orderInfoMap = orderInfoMap;
	}

	public Map<String, String[]> getMImagePaths()
	{
		return mImagePaths;
	}

	/**
	 * returns if this report has been prepared
	 * 
	 * @return true if this report has been prepared, false otherwise
	 */
	public boolean isPrepare() {
		return bPrepare;
	}
	
	public long getBackTaskId() {
		return backTaskId;
	}

	public void setBackTaskId(long taskId) {
		this.backTaskId = taskId;
	}
	

	public Map<String, JsonValueObj> getParameterMap() {
		return mParameters;
	}
	
	public String getSwitchOption() {
		return switchOption;
	}

	public void setSwitchOption(String switchOption) {
		this.switchOption = switchOption;
	}
	
	private ChartEngineOutput renderChart(IRChart chart)
			throws ProviderException {
		// Returns an empty-data output when no values come back, an over-limit notice for
		// table-cell charts, and null for other charts over the limit, which callers replace with
		// the fixed images. A ProviderException is logged and the output assigned so far is
		// returned, at worst the fresh ChartEngineOutput created here.
		ChartEngineOutput output = new ChartEngineOutput();
		try {
			// 获取并传入当前时间级别
			if (productParameters.get("timeLevel") != null) {
				chart.setTimeLevel(productParameters.get("timeLevel").get(0));
			}

			IDataSourceCollector collector = mDataCollectors.get(chart
					.getIRDataSet().getDatasource());
			Map<String, ChartValue[]> valueMap = ChartValueFactory
					.getChartValues(chart, mParameters, collector, mSessionId);

			if (valueMap.isEmpty()) {
				output = JChartFactory.createEmptyOutput(getLocale(), chart,"ireport.nodata", 15);
				return output;
			}
			if (isChartMaxData(valueMap))
			{
				if (chart.isTableCell()) {
					output = JChartFactory.createEmptyOutput(getLocale(), chart,"ireport.vsm.maxdata", 25);
				}  else
				{
					return null;
				}
			} else
			{
				output = JChartFactory.createChartOutput(chart, valueMap);
			}
		} catch (ProviderException e) {
			LOG.error("failed to generate chart:"
					+ IReportUtil.getcleanedMessage(chart.toString()));
		}
		
		return output;
	}

	/**
	 * 图表数据过大提示处理
	 * 
	 * @param valueMap
	 *            参数数列
	 * @return true：大于设定数，false：小于等于设定数
	 */
	private boolean isChartMaxData(Map<String, ChartValue[]> valueMap) {
		// The limit is checked only when the configured product name matches one specific value,
		// ignoring case. Then any series with more than 10000 points, e.g. 10001, trips it.
		String productName = IReportConfigUtil.getInstance().getConfig("report.productName");
		if (productName.equalsIgnoreCase("VSM V2")) {
			for (Entry<String, ChartValue[]> item : valueMap.entrySet()) {
				if (item.getValue().length > CHART_MAX_DATA) {
					return true;
				}
			}
		}

		return false;
	}
	
	private void createImagePathByCaseValue(IRChart chart) throws ProviderException
	{
		// Renders one chart and writes each image group as a screen PNG and an export PNG under
		// /iReport/temp/ with random names. The relative paths, legend entries and image-map text
		// are recorded under the chart's id.
		ChartEngineOutput output = renderChart(chart);
		List<ImageLegendVo> tempLegendInfo = new ArrayList<ImageLegendVo>();
		String productName = IReportConfigUtil.getInstance().getConfig("report.productName");
		// A null output under that configured product means over the limit, so fixed images are
		// recorded in all three maps instead of rendering.
		if(productName.equalsIgnoreCase("VSM V2") && null == output){
			String path = CHART_MAX_DATA_ZH;
			String exportPath = CHART_MAX_DATA_ZH_EXPORT;
			if (locale.toString().contains("en")) {
				path = CHART_MAX_DATA_EN;
				exportPath = CHART_MAX_DATA_EN_EXPORT;
			}
			String[] imagPaths = new String[] { path };
			String[] exportImagPaths = new String[] { exportPath };
			chart.setShowDataDrill(CHART_MAX_DATA);
			mImagePaths.put(chart.getId(), imagPaths);
			mExportImagePaths.put(chart.getId(), exportImagPaths);
			ImageLegendVo imageLegend = new ImageLegendVo();
			imageLegend.setImagePath(path);
			imageLegend.setExportImagePath(exportPath);
			imageLegend.setHeight(chart.getHeight());
			imageLegend.setWidth(chart.getWidth());
			tempLegendInfo.add(imageLegend);
			mImageInfoList.put(chart.getId(), tempLegendInfo);
			return;
		}
		
		// Any other null output records nothing, so the chart is absent from the path maps.
		if (null == output)
		{
			return;
		}
		int groupCount = output.getContent().size();
		String[] imagPaths = new String[groupCount];
		String[] exportImagPaths = new String[groupCount];
		// Small-height variants are written once per chart, before the per-group images.
		makeEmptyImagePath(chart,output);
		for (int i = 0; i < groupCount; i++) {
			ImageLegendVo tempVo = new ImageLegendVo();
			String relativePath = "/iReport/temp/Img" + gORandom.nextDouble()
					+ ".png";
			String exportRelativePath = "/iReport/temp/ExportImg"
					+ gORandom.nextDouble() + ".png";
			List<ChartRenderingInfo> renderInfoList = output.getRenderInfoList();
			if (null != renderInfoList && !renderInfoList.isEmpty()) {
			    // 去掉 "/iReport/temp/" 前缀
			    String mapStr = IReportChartUtilities.getImageMap(relativePath.substring(14), renderInfoList.get(i));
				// Keyed by relative path so writeImageMap and getCloneObj can find the map for
				// each image.
				chartInfoMap.put(relativePath, mapStr);
			}else{
				chartInfoMap.put(relativePath, "");
			}
			
			
			
			String imagPath = IReportUtil.getRealPath() + relativePath;
			String exportImagPath = IReportUtil.getRealPath()
					+ exportRelativePath;
			
			OutputStream out = null;
			
			try {
				out = new FileOutputStream(new File(imagPath));
				out.write(output.getContent().get(i));
				out.flush();
			} catch (FileNotFoundException e) {
				LOG.error("failed to generate chart:"
						+ IReportUtil.getcleanedMessage(chart.toString()));
			} catch (IOException e) {
				LOG.error("failed to generate chart:"
						+ IReportUtil.getcleanedMessage(chart.toString()));
			} finally {
				if(null!=out){
					destroy(out);
					
				}
			}

			try {
				out = new FileOutputStream(new File(exportImagPath));
				out.write(output.getExportContent().get(i));
				out.flush();
			} catch (FileNotFoundException e) {
				LOG.error("failed to generate chart:"
						+ IReportUtil.getcleanedMessage(chart.toString()));
			} catch (IOException e) {
				LOG.error("failed to generate chart:"
						+ IReportUtil.getcleanedMessage(chart.toString()));
			} finally {
				destroy(out);
				
			}

			imagPaths[i] = relativePath;
			exportImagPaths[i] = exportRelativePath;
			tempVo.setHeight(chart.getHeight());
			tempVo.setWidth(chart.getWidth());
			tempVo.setImagePath(relativePath);
			tempVo.setExportImagePath(exportRelativePath);
			
            handleOrderLegend(chart, output, i, tempVo);
            tempLegendInfo.add(tempVo);
		}

		// Results are stored under the output's element id, and lookups by chart id rely on the
		// two matching.
		mImagePaths.put(output.getELementId(), imagPaths);
		mExportImagePaths.put(output.getELementId(), exportImagPaths);
		mImageInfoList.put(output.getELementId(), tempLegendInfo);
	}

	private void destroy(OutputStream out) {
		// Closes quietly, logging rather than throwing when close fails.
		try {
			if(null!=out){
				out.close();
			}
		} catch (IOException e) {
			LOG.error("close outputStream error ");
		}
	}

	/**
	 * Writes the optional small-height and small-height Excel export images for a chart and
	 * records their relative paths by element id; content the renderer left null is skipped and no
	 * entry is made.
	 */
	private void makeEmptyImagePath(IRChart chart, ChartEngineOutput output) {
		String absoluteExportSmallHeightPath = "/iReport/temp/ExportSmallImg"
				+ gORandom.nextDouble() + ".png";
		String absoluteExportSmallExcelHeightPath = "/iReport/temp/ExportExcelSmallImg"
				+ gORandom.nextDouble() + ".png";
		String exportSmallHeightPath = IReportUtil.getRealPath()
				+ absoluteExportSmallHeightPath;
		String exportSmallExcelHeightPath = IReportUtil.getRealPath()
				+ absoluteExportSmallExcelHeightPath;
		OutputStream outStream = null;
		try {
			if (null != output.getExportSmallHeightContent()) {
				outStream = new FileOutputStream(new File(exportSmallHeightPath));
				outStream.write(output.getExportSmallHeightContent());
				outStream.flush();
				outStream.close();
				exportSmallImagePaths.put(output.getELementId(),
						absoluteExportSmallHeightPath);
			}
			if (null != output.getExportSmallExcelHeightContent()) {
				outStream = new FileOutputStream(new File(exportSmallExcelHeightPath));
				outStream.write(output.getExportSmallExcelHeightContent());
				outStream.flush();
				exportSmallExcelImagePaths.put(output.getELementId(),
						absoluteExportSmallExcelHeightPath);
			}
		} catch (FileNotFoundException e) {
			LOG.error("failed to generate chart:"
					+ IReportUtil.getcleanedMessage(chart.toString()));
		} catch (IOException e) {
			LOG.error("failed to generate chart:"
					+ IReportUtil.getcleanedMessage(chart.toString()));
		} catch (RuntimeException e) {
			LOG.error("failed to generate chart:"
					+ IReportUtil.getcleanedMessage(chart.toString()));
		}finally{
			if(null!=outStream){
				try {
					outStream.close();
				} catch (IOException e) {
					LOG.error("close outputStream error ");
				}
			}
			
		}	
	}
	
	/**
	 * Renders a chart for one table cell. The chart's collector is created if needed and prepared
	 * with the merged parameters; on success productParameters is replaced by that collector's
	 * values. Returns {screen path, export path}. With several image groups each one overwrites
	 * the array, so the last group's paths are returned. The screen path is recorded for cleanup
	 * under the table/field/row key.
	 */
	private String[] createImagePathByTableCell(IRChart chart, Map<Object, Object> productQueryMap , IRColumn column, int index,IRTable iRTable) throws ProviderException
	{
		String[] tableCellImagesPath=new String[2];
		
		Map<Object, Object>  tableCellParametersMap = productQueryMap;
		
		// Session parameters fill only keys the cell map lacks, so cell values win; the map is the
		// cell value object itself, so the merge writes into it.
		getSourceMapInfo(tableCellParametersMap, mParameters);
		
		String dataSourceId = chart.getIRDataSet().getDatasource();
		if(null == mDataCollectors.get(dataSourceId))
		{
			IRDataSource datasource = mReport.getIRDataSourceMap().get(dataSourceId);

			IDataSourceCollector dataSourceCollector = DataSourceFactory.createDataSourceCollector(mSessionId, datasource);
			mDataCollectors.put(datasource.getId(), dataSourceCollector);
		}
		
		int isPrepareSucc = mDataCollectors.get(dataSourceId).prepareData(mReport.getId(), dataSourceId, tableCellParametersMap, mSessionId);
		// 产品化侧内置条解析
		if (0 == isPrepareSucc) {
			productParameters = mDataCollectors.get(dataSourceId)
					.getPrepareParasMap(mReport.getId(), dataSourceId,
							productQueryMap, mSessionId);
		}
		
		ChartEngineOutput output = renderChart(chart);
		
		String productName = IReportConfigUtil.getInstance().getConfig("report.productName");
		// Same over-limit substitution as for report charts; the fixed paths are recorded, but
		// cleanImage leaves them on disk.
		if(productName.equalsIgnoreCase("VSM V2") && null == output){
			String path = CHART_MAX_DATA_ZH;
			String exportPath = CHART_MAX_DATA_ZH_EXPORT;
			if (locale.toString().contains("en")) {
				path = CHART_MAX_DATA_EN;
				exportPath = CHART_MAX_DATA_EN_EXPORT;
			}
			
			tableCellImagesPath[0] = path;
			tableCellImagesPath[1] = exportPath;
			tableCellImageMap.put(createTableCellImageName(iRTable, column, index), tableCellImagesPath[0]);
			return tableCellImagesPath;
		}
		
		if (null != output) {
			int groupCount = output.getContent().size();
			for (int i = 0; i < groupCount; i++) {
				String relativePath = "/iReport/temp/Img"
						+ gORandom.nextDouble() + ".png";
				String exportRelativePath = "/iReport/temp/ExportImg"
						+ gORandom.nextDouble() + ".png";

				String imagPath = IReportUtil.getRealPath() + relativePath;
				String exportImagPath = IReportUtil.getRealPath()
						+ exportRelativePath;
				
				tableCellImagesPath[0] = relativePath;
				tableCellImagesPath[1] = exportRelativePath;
				
				OutputStream out = null;
				try {
					out = new FileOutputStream(new File(imagPath));
					out.write(output.getContent().get(i));
					out.flush();
					out.close();
					
					
					// An export image is written only when the renderer produced one for this
					// group.
					if (output.getExportContent().size() > i) {
						try {
							out = new FileOutputStream(new File(exportImagPath));
							out.write(output.getExportContent().get(i));
							out.flush();
						} catch (IOException e) {
							LOG.error("failed to generate chart:"
									+ IReportUtil.getcleanedMessage(chart
											.toString()));
						} finally {
							out.close();
						}
					}
				} catch (IOException e) {
					LOG.error("failed to generate chart:"
							+ IReportUtil.getcleanedMessage(chart.toString()));
				} finally {
					if(null!=out){
						try {
							out.close();
						} catch (IOException e) {
							LOG.error("failed to generate chart:"
									+ IReportUtil.getcleanedMessage(chart.toString()));
						}
					}
				}
			}

		} 
		tableCellImageMap.put(createTableCellImageName(iRTable, column, index), tableCellImagesPath[0]);
		return tableCellImagesPath;
	}

	private void handleOrderLegend(IRChart chart, ChartEngineOutput output,
			int i, ImageLegendVo tempVo) {
		// Attaches group i's legend colours when the output has them; for a data set that does not
		// auto-expand, they are reordered to follow the configured data items.
		if (!output.getLegendColorList().isEmpty()
				&& output.getLegendColorList().size() > i) {
			if (!chart.getIRDataSet().isAutoExpand()) {
				List<LegendColor> legendList = new ArrayList<LegendColor>(output.getLegendColorList().get(i));
				tempVo.setLegendColorList(orderLegendList(legendList, chart));
			}else
			{
				tempVo.setLegendColorList(output.getLegendColorList().get(i));
			}
		}
	}
	
	private List<LegendColor> orderLegendList(List<LegendColor> legendListParam, IRChart chart)
	{
		// Orders legend entries by the data items' series order, e.g. items [B, A] turn legends
		// [A, B] into [B, A]. Entries matching no series are dropped, and an entry matching
		// several items appears once per match.
		List<LegendColor> legendList = new ArrayList<LegendColor>();
		List<IRChartDataItem> dataItemList = chart.getIRDataSet()
				.getDataItemList();
		for (IRChartDataItem item : dataItemList) {
			for (LegendColor legend : legendListParam) {
				if (item.getSeries().equals(legend.getLegend())) {
					legendList.add(legend);
				}
			}
		}
		return legendList;
	}

	/**
	 * create image paths for all charts of this report
	 * 
	 * @throws ProviderException
	 */
	private void createImagePathByCaseValue() throws ProviderException {

		// New maps replace any earlier ones, and all three exist before any chart is rendered
		// because the per-chart method writes into them.
		mImagePaths = new HashMap<String, String[]>();
		mExportImagePaths = new HashMap<String, String[]>();
		mImageInfoList = new HashMap<String, List<ImageLegendVo>>();
		// One time range from the parameters is applied to every chart before it renders.
		long[] timeRange = getStartEndTime(mParameters);
		for (ComponentElement element : mReport.getElementList()) {
			if (element instanceof IRChart) {
				setStartEndTime((IRChart) element, timeRange);
				createImagePathByCaseValue((IRChart) element);
			}
		}
	}

	private long[] getStartEndTime(Map<String, JsonValueObj> mParametersNew) {
		// Returns an empty array when there are no parameters, which setStartEndTime treats as
		// leaving the chart unchanged. Otherwise it returns [start, end] in milliseconds from the
		// last date-type parameter seen, or [0, 0] when none has a date type. Such a parameter
		// needs at least two values.
		if (null == mParametersNew||mParametersNew.isEmpty()) {
			return new long[0];
		}
		long[] timeRange = new long[2];
		String type = null;
		for (Entry<String, JsonValueObj> item : mParametersNew.entrySet()) {
			type = item.getValue().getType();
			if (("comboDate".equals(type) || "natureDate".equals(type) || "dateRange"
					.equals(type))) {
				timeRange[0] = getServerTime(item.getValue().getValueList().get(0));
				timeRange[1] = getServerTime(item.getValue().getValueList().get(1));
			}
		}
		return timeRange;
	}
	
	private long getServerTime(JsonValueItem item) {
		long resultValue = 0L;
		// text为时间字符串，无法解析时按秒数取value
		if (null != item.getText() && item.getText().trim().length() > 0) {
			try {
				resultValue = Long.valueOf((Timestamp.valueOf(item
						.getText()).getTime() / 1000) * 1000);
			} catch (Exception e) {
				resultValue = Long.parseLong(item.getValue()) * 1000;
			}
		}
		return resultValue;
	}

	private void setStartEndTime (IRChart chart, long[] timeRange)
	{
		if (timeRange.length == 0)
		{
			return;
		}
		chart.setStartTime(timeRange[0]);
		chart.setEndTime(timeRange[1]);
	}

	public String getJsonValueStr() {
		return jsonValueStr;
	}

	public void setJsonValueStr(String jsonValueStr) {
		this.jsonValueStr = jsonValueStr;
	}

	/**
	 * clear this report or this realtime report related data in memory
	 */
	public void clearDataset() {

		// Unlike clean, releases every collector and the in-memory image maps whether or not
		// images exist, and marks the session unprepared; image files and path maps stay.
		for (Entry<String, IDataSourceCollector> item : mDataCollectors
				.entrySet()) {
			item.getValue().clean();
		}

		mDataCollectors.clear();
		chartInfoMap.clear();
		bPrepare = false;
	}
	
	public ReportSession getCloneObj ()
	{
		// The clone shares the report definition and session id, so it equals this session. It
		// starts with no collectors, unprepared, and with shallow copies of the parameters and
		// image path maps.
		ReportSession item = new ReportSession(mReport, mSessionId, locale);
		item.mParameters = new HashMap<String, JsonValueObj>();
		if (mParameters != null && !mParameters.isEmpty())
		{
			item.mParameters.putAll(mParameters);
		} else
		{
			LOG.warn("mParameters is empty");
		}
		
		item.mImagePaths = new HashMap<String, String[]>();
		if (mImagePaths != null && !mImagePaths.isEmpty())
		{
			item.mImagePaths.putAll(mImagePaths);
		} else
		{
			LOG.warn("mImagePaths is empty");
		}
		item.mExportImagePaths = new HashMap<String, String[]>();
		if (mExportImagePaths != null && !mExportImagePaths.isEmpty())
		{
			item.mExportImagePaths.putAll(mExportImagePaths);
		} else
		{
			LOG.warn("mExportImagePaths is empty");
		}
		
		item.mImageInfoList = new HashMap<String, List<ImageLegendVo>>();
		if(mImageInfoList!=null&&!mImageInfoList.isEmpty()){
			item.mImageInfoList.putAll(mImageInfoList);
		}
		
		// The clone's chartInfoMap is empty, so the image maps are saved to disk, where
		// writeImageMap can read them back.
		for (Entry<String, String> obj: chartInfoMap.entrySet()) {
			writeChartInfoToDisk(obj.getKey(),obj.getValue());
		}
		
		return item;
	}
	
	private void writeChartInfoToDisk(String fileName,String chartInfoStr) {
		// Saves under the image path minus its suffix, the same name that clean deletes and
		// writeImageMap reads.
		String filePath = IReportUtil.getRealPath() + fileName;
		filePath = IReportUtil.getPathWithoutSuffix(filePath);
		IReportUtil.writeImageMap(chartInfoStr, filePath);
	}
	
	private void getSourceMapInfo(Map<Object, Object> sourceMap, Map<String, JsonValueObj> map){
		// Copies each parameter into sourceMap only when its key is absent or mapped to null,
		// leaving existing values as they are.
		Entry<String, JsonValueObj> entry = null;
		Iterator<Entry<String,JsonValueObj>> itr =map.entrySet().iterator();
		while(itr.hasNext()){
			entry = itr.next();
			if (null == sourceMap.get(entry.getKey())) {
				sourceMap.put(entry.getKey(), entry.getValue());
			}
		}
		
	}
	
	/* 
	 * 重写此方法用于筛选重复会话，以sessionId区分
	 *
	 * @param obj
	 * @return
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj)
	{
		boolean result = false;
		// The report and parameters are not compared, so a clone from getCloneObj is equal to its
		// source.
		if (obj instanceof ReportSession)
		{
			ReportSession item = (ReportSession) obj;
			if (mSessionId == item.mSessionId)
			{
				result = true;
			}
		}
		return result;
	}
	
	@Override
    public int hashCode()
    {
        // Hashes the same field that equals compares, keeping the two consistent.
        return Long.hashCode(mSessionId);
    }
    
    public String createTableCellImageName(IRTable iRTable, IRColumn column, int index)
    {
        // Key format tableId_field_row, e.g. table "t1", field "cpu" and row 3 give "t1_cpu_3".
        return iRTable.getId() +"_"+ column.getField()+"_"+ index;
    }
    
    public Map<String, String> getTableCellImageMap() {
		return tableCellImageMap;
	}
}
