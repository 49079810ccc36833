/*
 * Builds JasperReports output for a report session. It finds or generates the compiled .jasper
 * files for the session's switch option, loads them, and builds one parameter map holding titles,
 * display conditions, chart images with legends, table data sources and text blocks. It then fills
 * the report against an empty data source, so all content arrives through parameters. Table rows
 * are fetched under a row budget in the static field maxExportCount: prepareJasperData resets it
 * and each table's data source then reduces it, so later tables in one export may get fewer rows.
 * For HTML exports of reports that do not use the product definition, legend and table cell text
 * also passes through RegexUtil.
 */
package com.security.ireport.engine.output;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.ProviderException;
import com.security.ireport.engine.ReportSession;
import com.security.ireport.engine.ReportSessionManager;
import com.security.ireport.engine.dataset.FieldInfo;
import com.security.ireport.engine.dataset.IFlexTableData;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.engine.definition.ComponentElement;
import com.security.ireport.engine.definition.HeaderColumn;
import com.security.ireport.engine.definition.HeaderRow;
import com.security.ireport.engine.definition.IRChart;
import com.security.ireport.engine.definition.IRColumn;
import com.security.ireport.engine.definition.IRTable;
import com.security.ireport.engine.definition.IRTextField;
import com.security.ireport.engine.definition.IReport;
import com.security.ireport.engine.definition.ImageDS;
import com.security.ireport.engine.definition.JasperDefinitionParser;
import com.security.ireport.model.vo.DisplayCondObj;
import com.security.ireport.util.CalculateNodeUtil;
import com.security.ireport.util.IReportConfCheckUtil;
import com.security.ireport.util.IReportConfigUtil;
import com.security.ireport.util.IReportUtil;
import com.security.ireport.util.JSONUtil;
import com.security.ireport.util.LocaleUtil;
import com.security.ireport.util.RegexUtil;
import com.security.ireport.util.chart.LegendUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.engine.util.JRLoader;

/**
 * Export output abstract: abstract class extracts the common operation from HTML and PDF.
 */
public abstract class SigExportOutput {

    /**
     * log.
     */
    private static final Log LOG = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * Row budget used when the configuration key maxExportCount is absent or empty.
     */
    private static final int DEFAULT_MAX_EXPORT_COUNT = 2000;

    /**
     * Remaining row budget for the export being prepared. It is reset at the start of each
     * prepareJasperData call, read as the fetch page size for each table, and lowered after each
     * table. It is only touched inside that synchronized method's call chain.
     */
    private static int maxExportCount = DEFAULT_MAX_EXPORT_COUNT;

    /**
     * Resolves the session from both ids, loads the main compiled report and fills it with export
     * type "pdf". Returns null when the .jasper file cannot be produced or loaded, and also when
     * filling fails.
     */
    public static JasperPrint createJasperPrint(
            final long reportSessionId, final String httpSessionId, Boolean isIgnorePagination) throws ProviderException {
        ReportSession reportSession = ReportSessionManager.getInstance().getSessionBySessionId(reportSessionId, httpSessionId);
        JasperReport jasperReport = getJasperReportObject(reportSession);

        if (null == jasperReport) {
            return null;
        }

        return fillJasperReport(reportSession, jasperReport, isIgnorePagination);
    }

    /**
     * Puts the main compiled report in slot 0, followed by any numbered companion files found by
     * probing index 1, 2, ... until the first missing one. Returns an empty array when the main
     * file is still absent after prepareJasper. On a JRException the array built so far is
     * returned, with slot 0 left null if the main file itself failed to load.
     */
    public static JasperReport[] getJasperReportObjectArray(ReportSession reportSession) {
        JasperReport[] resultJasperReports = new JasperReport[1];
        JasperReport jasperReport = null;
        IReport report = reportSession.getIReport();
        // When the switch option counts as empty by IReportConfCheckUtil, the case value stays "",
        // as in getJasperReportObject, so both methods resolve the same file path.
        String caseValue = "";
        if (!IReportConfCheckUtil.isStringEmpty(reportSession.getSwitchOption())) {
            caseValue = reportSession.getSwitchOption();
        }
        String jasperFileName = JasperDefinitionParser.createJasperFilePath(caseValue, report, "jasper");
        try {
            // Generates the compiled file on demand; existence is checked again below because
            // prepareJasper may still not produce it.
            if (!new File(jasperFileName).exists()) {
                reportSession.prepareJasper();
            }
            File jpFile = new File(jasperFileName);
            if (!jpFile.exists()) {
                LOG.error("File:" + jpFile.getName()
                        + " is NOT exist,may be switchCase item in parameter.xml and report.xml NOT consistent, pls check!");
                return new JasperReport[0];
            }
            jasperReport = (JasperReport) JRLoader.loadObjectFromFile(jasperFileName);
            resultJasperReports[0] = jasperReport;
            JasperReport[] temJasperReports = null;
            File jasperFile = null;
            int jasperFileIndex = 1;
            // Grows the array by one per file found; e.g. with companions 1 and 2 present and 3
            // missing, the loop stops at index 3 and the result has length 3.
            while (true) {
                jasperFileName = JasperDefinitionParser
                        .createJasperReportFileName(caseValue, report, "jasper", jasperFileIndex);
                jasperFile = new File(jasperFileName);
                if (!jasperFile.exists()) {
                    break;
                }
                jasperReport = (JasperReport) JRLoader.loadObject(jasperFile);
                temJasperReports = new JasperReport[resultJasperReports.length + 1];
                System.arraycopy(resultJasperReports, 0, temJasperReports, 0, resultJasperReports.length);
                temJasperReports[resultJasperReports.length] = jasperReport;
                resultJasperReports = temJasperReports;
                jasperFileIndex++;
            }
        } catch (JRException e) {
            LOG.error("load Jasper failed.");
        }
        return resultJasperReports;
    }

    /**
     * Single-file version of getJasperReportObjectArray with the same path resolution and
     * on-demand generation. Returns null when the file is absent after prepareJasper, or the
     * still-null reference when loading throws JRException.
     */
    public static JasperReport getJasperReportObject(ReportSession reportSession) {
        JasperReport jasperReport = null;
        IReport report = reportSession.getIReport();
        String caseValue = "";
        if (!IReportConfCheckUtil.isStringEmpty(reportSession.getSwitchOption())) {
            caseValue = reportSession.getSwitchOption();
        }
        String jasperFile = JasperDefinitionParser.createJasperFilePath(caseValue, report, "jasper");
        try {
            if (!new File(jasperFile).exists()) {
                reportSession.prepareJasper();
            }
            File jpFile = new File(jasperFile);
            if (!jpFile.exists()) {
                LOG.error("File:" + jpFile.getName()
                        + " is NOT exist,may be switchCase item in parameter.xml and report.xml NOT consistent, pls check!");
                return null;
            }
            jasperReport = (JasperReport) JRLoader.loadObjectFromFile(jasperFile);
        } catch (JRException e) {
            LOG.error("load Jasper failed.");
        }
        return jasperReport;
    }

    /**
     * Fills with export type "pdf", so the HTML-only regex processing of legends and cells is
     * never applied through this overload.
     */
    public static JasperPrint fillJasperReport(ReportSession reportSession, JasperReport jasperReport, Boolean isIgnorePagination)
            throws ProviderException {
        return fillJasperReport(reportSession, jasperReport, isIgnorePagination, "pdf");
    }

    /**
     * Prepare jasper parameters.
     *
     * @param reportSession   data source.
     * @param isIgnorePagination  flag whether pagination is ignored.
     * @param exportType      export report type.
     * @param prevTotalPageSize  total page size of the previous reports.
     */
    public static Map<String, Object> prepareJasperData(ReportSession reportSession, Boolean isIgnorePagination, String exportType,
                                                        int prevTotalPageSize) throws ProviderException {
        // Builds the common parameters through the private overload chain, then adds the localized
        // page format strings and the previous page total, which only this public entry point
        // supplies.
        Map<String, Object> paraMap = prepareJasperData(reportSession, isIgnorePagination, exportType);
        paraMap.put("prevTotalPageSize", prevTotalPageSize);

        String pageFormatBegin = LocaleUtil.getProperty("pageFormatBegin", reportSession.getLocale());
        String pageFormatEnd = LocaleUtil.getProperty("pageFormatEnd", reportSession.getLocale());
        paraMap.put("IREPORT_SECURITY_DEFAULT_VALUE", "  ");
        paraMap.put("pageFormatBegin", pageFormatBegin);
        paraMap.put("pageFormatEnd", pageFormatEnd);
        return paraMap;
    }

    /**
     * prepare data.
     */
    private static Map<String, Object> prepareJasperData(ReportSession reportSession,
                                                         Boolean isIgnorePagination, String exportType)
            throws ProviderException {
        // IS_IGNORE_PAGINATION is the JasperReports built-in parameter that, when true, makes the
        // filler produce one continuous page.
        Map<String, Object> paraMap = prepareJasperData(reportSession, exportType);
        paraMap.put("IS_IGNORE_PAGINATION", isIgnorePagination);
        return paraMap;
    }

    /**
     * Synchronized on the class because it resets and consumes the shared static maxExportCount;
     * without the lock, two concurrent exports would draw from one budget.
     */
    private static synchronized Map<String, Object> prepareJasperData(ReportSession reportSession, String exportType)
            throws ProviderException {
        IReport report = reportSession.getIReport();
        Map<String, Object> paraMap = createReportParmsMap(report, reportSession);

        paraMap.put("templatePath", IReportUtil.getJasperTemplatePath());
        paraMap.put("exportShowCondition", report.getIRDefine().isExportShowCondition());
        paraMap.put("showPageFooter", report.getPageFooter().isShowPageFooter());
        paraMap.put("showPageHeader", report.getPageHeader().isShowPageHeader());
        paraMap.put("imageName", IReportUtil.getJasperTemplatePath() + report.getPageHeader().getImageName());
        // Titles are stored with a leading space, as are reportTitle and reportMainTitle.
        paraMap.put("pageHeaderTitle", " " + report.getPageHeader().getPageHeaderTitle());

        // mainTitle
        paraMap.put("reportMainTitle", " " + report.getIRDefine().getMainTitle());

        // Display conditions are derived from the session's parameter map serialized to JSON.
        // condDataset is set only when at least one condition results, so otherwise the template
        // sees no such parameter.
        List<DisplayCondObj> displayCondList = JSONUtil.toDisplayCond(JSONUtil.mapToJson(reportSession.getParameterMap())
                , reportSession.getLocale());
        if (!displayCondList.isEmpty()) {
            paraMap.put("condDataset", new JRBeanCollectionDataSource(displayCondList));
        }
        // A fixed one-element collection, so anything bound to report1Dataset iterates exactly
        // once.
        List<DisplayCondObj> report1List = new ArrayList<>();
        report1List.add(new DisplayCondObj("1", "1"));
        paraMap.put("report1Dataset", new JRBeanCollectionDataSource(report1List));

        // matchObject stays null except for HTML exports of reports that do not use the product
        // definition; a null value disables all regex processing of legend rows and table cells
        // below.
        RegexUtil.MatchObject matchObject = null;
        if ("html".equals(exportType) && !report.isUseProductDefine()) {
            matchObject = RegexUtil.getHtmlMatchObject();
        }

        Map<String, String[]> imageMap = reportSession.getAllExportChartsImgPath(exportType);
        for (IRChart iRChart : report.getIRChartList(reportSession.getSwitchOption())) {
            // A chart whose colspan equals the layout's column number gets the four-column legend
            // layout, and any other span gets the two-column one; e.g. colspan 4 with column
            // number 4 selects four columns, while colspan 2 selects two.
            boolean isFourCol = iRChart.getColspan().intValue() == report.getIRDefine(reportSession.getSwitchOption())
                    .getColumnNumber().intValue();
            List<ImageDS> imageDSList = new ArrayList<ImageDS>();
            // Charts with no image entry, an empty image array or no legend map are skipped, so
            // their DS and _show parameters are never set.
            if (!imageMap.containsKey(iRChart.getId())) {
                        continue;
            }
            String[] images = imageMap.get(iRChart.getId());
            if (null == images || images.length == 0) {
                        continue;
            }
            if (null == reportSession.getImgLegendMap(iRChart.getId())) {
                        continue;
            }

            // Image i pairs with entry i of the chart's legend map, so that list must hold at
            // least as many entries as there are images.
            for (int i = 0; i < images.length; i++) {
                ImageDS imageDs = new ImageDS(String.valueOf(i), IReportUtil.getRealPath() + images[i]);
                List<Object[]> legendData = null;
                List<FieldInfo> fields = null;
                if (isFourCol) {
                    legendData = LegendUtil
                            .getFourColLegendData(reportSession.getImgLegendMap(iRChart.getId()).get(i).getLegendColorList());
                    fields = LegendUtil.getFourColFieldList();
                } else {
                    legendData = LegendUtil.getTwoColLegendData(reportSession.getImgLegendMap(iRChart.getId()).get(i)
                            .getLegendColorList());
                    fields = LegendUtil.getTwoColFieldList();
                }

                if (null != matchObject) {
                    RegexUtil.parseArray(matchObject, legendData);
                }
                JRTableModelDataSource legendDs = new JRTableModelDataSource(new UnifiedTableModel(fields, legendData));
                imageDs.setLegendDs(legendDs);
                imageDs.setShowLegend(iRChart.isLegend());
                imageDSList.add(imageDs);

                // Overwritten for each image, so after the loop this parameter holds the legend of
                // the chart's last image, while each ImageDS keeps its own.
                paraMap.put(iRChart.getId() + "_legendDs", legendDs);
            }
            paraMap.put(iRChart.getId() + "DS", new JRBeanCollectionDataSource(imageDSList));
            paraMap.put(iRChart.getId() + "_show", iRChart.isShow());
        }

        IReportConfigUtil reportCfg = IReportConfigUtil.getInstance();
        String maxExportStr = reportCfg.getConfig("maxExportCount");
        // the export budget is shared by all tables of one export, so start each export afresh
        maxExportCount = DEFAULT_MAX_EXPORT_COUNT;
        // An absent or empty setting keeps 2000; a non-numeric one makes Integer.parseInt throw
        // NumberFormatException out of this method.
        if (null != maxExportStr && !maxExportStr.isEmpty()) {
            maxExportCount = Integer.parseInt(maxExportStr);
        }
        // Per-table parameters are keyed by table id. Header texts are indexed over the full
        // column list, including columns that getValidColumnList drops, so ColumnN follows the
        // defined column position.
        for (IRTable iRTable : report.getIRTableList(reportSession.getSwitchOption())) {
            paraMap.put(iRTable.getId() + "Title",
                    IReportUtil.getProperty(iRTable.getTitle(), report.getId(), LocaleUtil.getCurrentUserLocale()));
            paraMap.put(iRTable.getId() + "_show", iRTable.isShow());
            paraMap.put(iRTable.getId() + "_COLUMN_FIRST_CODE_", " ");
            paraMap.put(iRTable.getId() + "_isGroup", true);
            for (int i = 0; i < iRTable.getIRColumnList().size(); i++) {
                IRColumn iRColumn = iRTable.getIRColumnList().get(i);
                paraMap.put(iRTable.getId() + "Column" + i, IReportUtil.getProperty(iRColumn.getHeader(), report.getId(),
                        LocaleUtil.getCurrentUserLocale()));
            }
            // Must run after the budget reset above: getDataSource fetches with the remaining
            // maxExportCount and then lowers it, so tables are served in list order.
            paraMap.put(iRTable.getId() + "DS", getDataSource(reportSession, iRTable, matchObject));

            handleTableExtendHeaderPara(paraMap, iRTable);
        }
        List<IRTextField> textFieldList = report.getTextFieldList(reportSession.getSwitchOption());
        String textSpaceName = null;
        // Literal backslash-n sequences become real line breaks. This rewrites the text stored on
        // the IRTextField itself, so the definition object changes and a later pass finds no
        // sequences left.
        for (IRTextField item : textFieldList) {
            if (null != item.getText()) {
                item.setText(item.getText().replace("\\n", "\n"));
            }
            // Blank text fields get no parameters; textSpaceName ends up as the spacer name of the
            // last non-blank text field.
            if (null != item.getText() && item.getText().trim().length() > 0) {
                textSpaceName = item.getId() + "_Text_Space";
                paraMap.put(item.getId() + "_Text", item.getText());
                paraMap.put(textSpaceName, " ");
            }
        }
        // When the layout's final element is a text field, the spacer of the last non-blank text
        // field is removed. If no field was non-blank, textSpaceName is null and
        // HashMap.remove(null) changes nothing.
        if (lastElementIsTextField(report, reportSession)) {
            paraMap.remove(textSpaceName);
        }
        return paraMap;
    }

    /**
     * True only when the element list for the current switch option is non-empty and its last
     * entry is an IRTextField.
     */
    private static boolean lastElementIsTextField(IReport report, ReportSession reportSession) {
        List<ComponentElement> tempElementList = report.getElementList(reportSession.getSwitchOption());
        if (tempElementList.isEmpty()) {
            return false;
        }
        return tempElementList.get(tempElementList.size() - 1) instanceof IRTextField;
    }

    /**
     * Output jasper object, preparing the parameters from the report session.
     * 
     * @param reportSession
     *            data source.
     * @param jasperReport
     *            jasper report.
     * @param isIgnorePagination
     *            flag whether pagination is ignored.
     * @param exportType
     *            export report type.
     * @return jasperprint
     * @throws ProviderException
     *             provider exception.
     */
    public static JasperPrint fillJasperReport(final ReportSession reportSession, final JasperReport jasperReport,
            final Boolean isIgnorePagination, final String exportType) throws ProviderException {
        JasperPrint jasperPrint = null;
        Map<String, Object> paraMap = prepareJasperData(reportSession, isIgnorePagination, exportType);
        try {
            // All content comes through parameters; JREmptyDataSource supplies a single empty
            // record by default, so the detail band is filled once.
            jasperPrint = JasperFillManager.fillReport(jasperReport, paraMap, new JREmptyDataSource());
        } catch (JRException e) {
            // A fill failure is only logged, so callers receive null.
            LOG.error("fill report failed.");
        }
        return jasperPrint;
    }

    /**
     * Output jasper object with already prepared parameters.
     *
     * @param reportSession
     *            data source.
     * @param jasperReport
     *            jasper report.
     * @param paraMap
     *            report parameter map.
     * @param isIgnorePagination
     *            flag whether pagination is ignored.
     * @param exportType
     *            export report type.
     * @return jasperprint
     * @throws ProviderException
     *             provider exception.
     */
    public static JasperPrint fillJasperReport(final ReportSession reportSession, final JasperReport jasperReport,
                                               Map<String, Object> paraMap, final Boolean isIgnorePagination, final String exportType,
                                               int prevTotalPageSize) throws ProviderException {
        // Only jasperReport and paraMap affect the fill, so paraMap must already hold every
        // parameter, such as the map returned by the public prepareJasperData.
        JasperPrint jasperPrint = null;
        try {
            jasperPrint = JasperFillManager.fillReport(jasperReport, paraMap, new JREmptyDataSource());
        } catch (JRException e) {
            LOG.error("fill report failed.");
        }
        return jasperPrint;
    }

    /**
     * Set parameter for table extend header.
     *
     * @param paraMap
     *            report parameter map.
     * @param iRTable
     *            iRTable.
     */
    private static void handleTableExtendHeaderPara(final Map<String, Object> paraMap, final IRTable iRTable) {
        // Tables without extended header rows add nothing.
        if (null == iRTable.getHeaderRowList() || iRTable.getHeaderRowList().isEmpty()) {
            return;
        }
        for (int rowNo = 0; rowNo < iRTable.getHeaderRowList().size(); rowNo++) {
            HeaderRow row = iRTable.getHeaderRowList().get(rowNo);
            for (int colNo = 0; colNo < row.getHeaderColumnList().size(); colNo++) {
                HeaderColumn column = row.getHeaderColumnList().get(colNo);
                // Example name: table "t1", row 1, column 2 gives "t1_HeaderStretch_row1col2".
                String parameterName = iRTable.getId() + "_HeaderStretch_row" + rowNo + "col" + colNo;
                paraMap.put(parameterName, column.getValue());
            }
        }
    }

    /**
     * createReportParmsMap.
     */
    private static Map<String, Object> createReportParmsMap(final IReport report, final ReportSession reportSession) {
        // Starting map for every fill; later steps in prepareJasperData add to this same instance.
        Map<String, Object> parameters = new HashMap<String, Object>();
        String reportName = IReportUtil.getProperty(report.getIRDefine().getTitle(), report.getId(),
                LocaleUtil.getCurrentUserLocale());
        // REPORT_LOCALE is the JasperReports built-in parameter that sets the locale used during
        // filling.
        parameters.put("REPORT_LOCALE", reportSession.getLocale());
        parameters.put("reportTitle", " " + reportName);
        parameters.put("style", IReportUtil.getJasperTemplatePath() + "ReportStyle.jrtx");
        return parameters;
    }

    /**
     * Get report data source.
     *
     * @param reportSession
     *            data session.
     * @param iRTable
     *            table.
     * @return model data source.
     * @throws ProviderException
     *             provider exception.
     */
    private static JRTableModelDataSource getDataSource(final ReportSession reportSession, final IRTable iRTable
            , RegexUtil.MatchObject matchObject) throws ProviderException {
        String dsId = iRTable.getDataSource();
        List<IRColumn> columnList = iRTable.getIRColumnList();
        List<Object[]> reportData = null;
        List<FieldInfo> fields = null;
        boolean isFlexTable = iRTable.isFlexTable();
        // Flex tables use positional String fields FlexColumn0..n-1 built from the column count.
        // Other tables keep only valid columns whose field matches one the data source reports.
        if (isFlexTable) {
            reportData = getFlexTableData(reportSession, dsId);
            fields = createFieldInfo(columnList);
        } else {
            List<IRColumn> validColumnList = ReportSession.getValidColumnList(true, columnList);
            fields = reportSession.getColumnInfo(dsId);
            fields = createFieldInfo(validColumnList, fields);
            reportData = getReportData(reportSession, iRTable, fields, matchObject);
        }
        // No rows gives one placeholder row, with the localized no-data text in the first cell and
        // nulls elsewhere; this needs at least one field. The budget is not reduced in that case.
        if (reportData.isEmpty()) {
            reportData = new ArrayList<Object[]>();
            Object[] objArray = new Object[fields.size()];
            objArray[0] = LocaleUtil.getLocaleText(reportSession.getLocale(), "ireport.nodata");
            reportData.add(objArray);
        } else {
            // Every row in reportData is charged to the shared budget, including total rows added
            // by handleTotal. For example, 2000 minus a 1500-row table leaves 500 as the fetch
            // size for the next table.
            maxExportCount = maxExportCount - reportData.size();
        }
        return new JRTableModelDataSource(new UnifiedTableModel(fields, reportData));
    }

    /**
     * Keeps column order. A column whose field matches no known field is logged and dropped, so
     * the result can be shorter than columnList and later positions shift.
     */
    private static List<FieldInfo> createFieldInfo(final List<IRColumn> columnList, final List<FieldInfo> allField) {
        List<FieldInfo> result = new ArrayList<FieldInfo>();
        FieldInfo field;
        for (int i = 0; i < columnList.size(); i++) {
            field = getColumnField(allField, columnList.get(i));
            if (null != field) {
                result.add(field);
            } else {
                LOG.error("getColumnField=" + columnList.get(i).getField() + " failed.");
            }
        }
        return result;
    }

    /**
     * Returns the first FieldInfo whose name equals the column field, and special fields get a
     * fresh String-typed FieldInfo. Because that check sits inside the loop, an empty allField
     * list yields null even for a special field.
     */
    private static FieldInfo getColumnField(final List<FieldInfo> allField, final IRColumn column) {
        for (FieldInfo item : allField) {
            // super data
            if (IReportConfCheckUtil.isSpecialField(column.getField())) {
                FieldInfo newItem = new FieldInfo();
                newItem.setFieldName(column.getField());
                newItem.setFieldType("java.lang.String");
                return newItem;
            }
            if (item.getFieldName().equals(column.getField())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Get flextable data.
     *
     * @param reportSession
     *            data session.
     * @param dsId
     *            data source id.
     * @return flex table data array.
     * @throws ProviderException
     *             provider exception.
     */
    private static List<Object[]> getFlexTableData(final ReportSession reportSession, final String dsId) throws ProviderException {
        List<Object[]> reportData = new ArrayList<Object[]>();
        try {
            // Fetches page 1 with page size maxExportCount, then turns each row's list of
            // IFlexTableData into an array of display texts in list order.
            reportSession.fetchData(dsId, 1, maxExportCount, null);
            long recCount = reportSession.getCurPageCount(dsId);
            for (long i = 0; i < recCount; i++) {
                @SuppressWarnings("unchecked")
                List<IFlexTableData> obj = (List<IFlexTableData>) reportSession.getValue(dsId, i);
                Object[] objList = new Object[obj.size()];
                int size = obj.size();
                for (int col = 0; col < size; col++) {
                    objList[col] = obj.get(col).getDisplayTxt();
                }
                reportData.add(objList);
            }
        } catch (Exception e) {
            // Any exception is logged and the rows read so far are returned.
            LOG.error("getFlexTableData failed." + e.getMessage());
        }
        return reportData;
    }

    /**
     * Get flex table field info.
     *
     * @param columnList
     *            column list.
     * @return field array.
     */
    private static List<FieldInfo> createFieldInfo(final List<IRColumn> columnList) {
        List<FieldInfo> list = new ArrayList<FieldInfo>();
        // A null column list gives an empty field list.
        if (columnList != null) {
            for (int i = 0; i < columnList.size(); i++) {
                FieldInfo item = new FieldInfo();
                item.setFieldName("FlexColumn" + i);
                item.setFieldType("java.lang.String");
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Get report data.
     *
     * @param reportSession
     *            data session.
     * @param iRTable
     *            table.
     * @return report data array.
     */
    private static List<Object[]> getReportData(final ReportSession reportSession, final IRTable iRTable
            , final List<FieldInfo> fields, RegexUtil.MatchObject matchObject) {
        String dsId = iRTable.getDataSource();
        List<IRColumn> validColumnList = ReportSession.getValidColumnList(true, iRTable.getIRColumnList());
        // Sort settings are looked up by table id; a missing entry passes null to fetchData.
        OrderInfo orderInfoMap = reportSession.getOrderInfoMap().get(iRTable.getId());
        List<Object[]> reportData = new ArrayList<Object[]>();
        Object[] objs = null;
        try {

            reportSession.fetchData(dsId, 1, maxExportCount, orderInfoMap);

            long recCount = reportSession.getCurPageCount(dsId);
            // More than one grouping level is built by CalculateNodeUtil directly into reportData,
            // bypassing the per-group ordering and totals below.
            if (iRTable.getGroupNum() > 1) {
                CalculateNodeUtil.makeUpTableDataByMultiGroup(recCount, fields, reportSession, iRTable, reportData);
            } else {
                try {
                    String groupField = iRTable.getGroupField();
                    // groupKeyList records first-seen order because HashMap keeps none; e.g. group
                    // values A, B, A output rows 1 and 3 first, then row 2.
                    List<String> groupKeyList = new ArrayList<String>();
                    Map<String, List<Object[]>> groupTableData = new HashMap<String, List<Object[]>>();
                    // loop for getting each row data
                    for (long i = 0L; i < recCount; i++) {
                        objs = getResultArray(fields, reportSession, i, dsId, validColumnList, iRTable);
                        // Without a group field every row falls into the single group keyed "", so
                        // any total covers the whole table.
                        String groupValue = "";
                        if ((groupField != null) && (!groupField.isEmpty())) {
                            groupValue = IReportConfCheckUtil.formatObj(
                                    reportSession.getValue(iRTable.getDataSource(), i, groupField), iRTable.getGroupColumn());
                        }
                        if (!groupTableData.containsKey(groupValue)) {
                            groupKeyList.add(groupValue);
                            List<Object[]> tempData = new ArrayList<Object[]>();
                            groupTableData.put(groupValue, tempData);
                        }
                        // Group tables blank the first cell of every row; handleTotal then writes
                        // the group key back into one row per group.
                        if (iRTable.isGroupTable()) {
                            objs[0] = "";
                        }
                        groupTableData.get(groupValue).add(objs);
                    }
                    // Runs before the groups are concatenated, so each group gets its own total
                    // row.
                    handleTotal(iRTable, groupTableData, validColumnList);
                    for (String key : groupKeyList) {
                        reportData.addAll(groupTableData.get(key));
                    }
                } catch (Exception e) {
                    // An exception before the concatenation leaves reportData empty, which
                    // getDataSource then turns into the no-data row.
                    LOG.error("calss cast failed." + e.getMessage());
                }
            }
            // HTML cell processing applies to both grouping paths.
            if (null != matchObject) {
                parseTableCell(validColumnList, reportData, reportSession);
            }

        } catch (ProviderException e) {
            LOG.error("get data failed." + e.getMessage());
        }
        return reportData;
    }

    /**
     * Three layouts. Without a total bar, group tables show the key in each group's first row.
     * With the bar below, the total row is appended, the key goes to the first detail row and the
     * total's first cell is blanked. With the bar above, the total row is inserted at index 0 and,
     * for group tables, carries the key itself.
     */
    private static void handleTotal(IRTable iRTable, Map<String, List<Object[]>> groupTableData,
            List<IRColumn> validColumnList) {
        if (!iRTable.isTotalBarShow()) {
            if (iRTable.isGroupTable()) {
                for (Map.Entry<String, List<Object[]>> item : groupTableData.entrySet()) {
                    item.getValue().get(0)[0] = item.getKey();
                }
            }
        } else {
            for (Map.Entry<String, List<Object[]>> item : groupTableData.entrySet()) {
                // The total is computed before it is added, so it covers only the group's detail
                // rows.
                Object[] totalObj = getTotalObj(iRTable, item.getValue(), validColumnList);
                if (iRTable.isTotalBarDown()) {
                    item.getValue().add(totalObj);
                    if (iRTable.isGroupTable()) {
                        item.getValue().get(0)[0] = item.getKey();
                        totalObj[0] = "";
                    }
                } else {
                    item.getValue().add(0, totalObj);
                    if (iRTable.isGroupTable()) {
                        totalObj[0] = item.getKey();
                    }
                }

            }
        }
    }

    /**
     * One total cell per valid column, computed by calcTableColCount on column index j of the
     * rows. handleTotal calls this only when the total bar is shown, so from there the empty-array
     * branch is not reached.
     */
    private static Object[] getTotalObj(IRTable iRTable, List<Object[]> reportData,
            List<IRColumn> validColumnList) {
        Object[] totalObj = null;

        if (iRTable.isTotalBarShow()) {
            totalObj = new Object[validColumnList.size()];
            // loop for getting each column result
            for (int j = 0; j < validColumnList.size(); j++) {
                String tempStr = IReportConfCheckUtil.calcTableColCount(reportData, j, validColumnList.get(j));
                totalObj[j] = tempStr;
            }
        } else {
            totalObj = new Object[] {};
        }

        return totalObj;
    }
    /**
     * Builds one row in fields order. Chart-referencing columns get an image path, and the image
     * is created only when the session's cache has no entry for that cell name. Other matched
     * columns get their formatted value, with null turned into "". Fields with no matching column
     * get IReportConfCheckUtil.getObjectStr("").
     */
    public static Object[] getResultArray(List<FieldInfo> fields, final ReportSession reportSession
            , long i, String dsId, List<IRColumn> columnList, IRTable iRTable) {
        Object[] resultArray = new Object[fields.size()];
        String tableCellImageName = null;
        Object item = null;
        // loop for getting each column result
        for (int k = 0; k < fields.size(); k++) {
            IRColumn column = getColumn(columnList, fields.get(k).getFieldName());
            if ((null != column) && (null != column.getChartRef()) && column.getChartRef().length() > 0) {
                tableCellImageName = reportSession.createTableCellImageName(iRTable, column, (int) i);
                if (null == reportSession.getTableCellImageMap().get(tableCellImageName)) {
                    item = reportSession.getValue(iRTable.getDataSource(), (int) i, column.getField());
                    reportSession.handleTableImageCell(column, iRTable, item, (int) i);
                }
                resultArray[k] = IReportUtil.getRealPath() + reportSession.getTableCellImageMap().get(tableCellImageName);
            } else if (null != column) {
                // The partly filled resultArray is passed so special-field formulas can read cells
                // already computed in this row; cells at higher positions are still null at this
                // point.
                resultArray[k] = getSubColumnData(column, i, dsId, reportSession, resultArray);
                if (null == resultArray[k]) {
                    resultArray[k] = "";
                }
            } else {
                resultArray[k] = IReportConfCheckUtil.getObjectStr("");
            }
        }
        return resultArray;
    }
    /**
     * Get table cell value.
     *
     * @param column
     *            column object.
     * @param row
     *            row number.
     * @param dsId
     *            data source id.
     * @param reportSession
     *            data session.
     * @return table cell value.
     */
    private static Object getSubColumnData(final IRColumn column, final long row, final String dsId,
            final ReportSession reportSession, Object[] resultArray) {
        if (null != column) {
            Object obj = null;
            // Special fields are computed from other cells of the same row; all others are read
            // from the data source.
            if (IReportConfCheckUtil.isSpecialField(column.getField())) {
                obj = getSpecialValue(resultArray, column);
            } else {
                obj = reportSession.getValue(dsId, row, column.getField());
            }
            if (null == obj) {
                return "";
            }

            Object resultTxt = "";
            String formatType = column.getFormatType();
            // With a format type the value is first turned into a String and then formatted;
            // without one the raw object is kept, so numbers stay numbers unless sub-columns
            // follow.
            if (!IReportConfCheckUtil.isStringEmpty(formatType)) {
                resultTxt = String.valueOf(obj);
                resultTxt = IReportConfCheckUtil.formatObj(resultTxt, column);
            } else {
                resultTxt = obj;
            }

            // Sub-column values are appended after " | "; e.g. value 12 with one sub-column
            // formatted as abc gives "12 | abc".
            if (!column.getSubColumnList().isEmpty()) {
                StringBuffer dataText = new StringBuffer(String.valueOf(resultTxt));
                String textTemp = null;
                for (int k = 0; k < column.getSubColumnList().size(); k++) {
                    IRColumn subcolumn = column.getSubColumnList().get(k);
                    Object subitem = reportSession.getValue(dsId, row, column.getSubColumnList().get(k).getField());
                    textTemp = IReportConfCheckUtil.formatObj(subitem, subcolumn);
                    dataText.append(" | ").append(textTemp);
                }
                resultTxt = dataText.toString();
            }

            // Only String results are HTML-decoded; non-string raw objects pass through unchanged.
            if (resultTxt instanceof String) {
                resultTxt = AticUtil.htmlDecode(resultTxt.toString());
            }
            return resultTxt;
        }
        return "";
    }

    /**
     * Returns a boxed Double. Any failure while parsing the formula or reading operands is logged
     * and gives 0.0, e.g. when an operand cell is still null.
     */
    private static Object getSpecialValue(final Object[] dataSet, final IRColumn column) {
        double resultNum = 0d;

        try {
            List<Double> cellList = new ArrayList<Double>();
            List<String> operatorList = new ArrayList<String>();
            decomposeSpecialValue(dataSet, column, cellList, operatorList);
            resultNum = getSpecialValue(cellList, operatorList);
        } catch (Exception e) {
            LOG.error("getSpecialValue failed." + e.getMessage());
        }

        return resultNum;
    }

    /**
     * Evaluates strictly left to right, with no operator precedence: cells [2, 3, 4] with
     * operators [+, *] give (2 + 3) * 4 = 20. Any operator other than +, - or * divides. cellList
     * needs at least one entry and one more entry than operatorList.
     */
    public static double getSpecialValue(final List<Double> cellList, final List<String> operatorList) {
        double resultNum = cellList.get(0);

        if (!operatorList.isEmpty()) {
            for (int i = 0; i < operatorList.size(); i++) {
                if (operatorList.get(i).equals("+")) {
                    resultNum += cellList.get(i + 1);
                } else if (operatorList.get(i).equals("-")) {
                    resultNum -= cellList.get(i + 1);
                } else if (operatorList.get(i).equals("*")) {
                    resultNum *= cellList.get(i + 1);
                } else {
                    resultNum /= cellList.get(i + 1);
                }
            }
        }
        return resultNum;
    }

    /**
     * Splits the field, minus its first character, into operands and operators. Each operand is
     * one character followed by a row-array index; e.g. a remainder of "c0+c2" yields dataSet[0]
     * and dataSet[2] with operator "+". The formula needs at least one operator, otherwise
     * substring(0, -1) throws.
     */
    private static void decomposeSpecialValue(final Object[] dataSet, final IRColumn column, final List<Double> cellList
            , final List<String> operatorList) {
        String subFieldStr = column.getField().substring(1);
        String temp;
        int plusIndex;
        int minusIndex;
        int multiplyIndex;
        int divideIndex;
        do {
            plusIndex = subFieldStr.indexOf("+");
            minusIndex = subFieldStr.indexOf("-");
            multiplyIndex = subFieldStr.indexOf("*");
            divideIndex = subFieldStr.indexOf("/");

            // index ends as the smallest position among the operators present, i.e. the leftmost
            // remaining operator.
            int index = -1;
            if (plusIndex != -1) {
                index = plusIndex;
            }
            if ((minusIndex != -1) && ((minusIndex < index) || (-1 == index))) {
                index = minusIndex;
            }
            if ((multiplyIndex != -1) && ((multiplyIndex < index) || (-1 == index))) {
                index = multiplyIndex;
            }
            if ((divideIndex != -1) && ((divideIndex < index) || (-1 == index))) {
                index = divideIndex;
            }
            temp = subFieldStr.substring(0, index);
            // Drops the operand's leading character, leaving the index digits.
            temp = temp.substring(1);
            cellList.add(Double.valueOf((dataSet[Integer.parseInt(temp)]).toString()));

            operatorList.add(getOperator(index, plusIndex, minusIndex, multiplyIndex));
            subFieldStr = subFieldStr.substring(index + 1);
        } while (subFieldStr.indexOf("+") != -1 || subFieldStr.indexOf("-") != -1 || subFieldStr.indexOf("*") != -1
                || subFieldStr.indexOf("/") != -1);

        // The text after the last operator is the final operand.
        temp = subFieldStr.substring(1);
        cellList.add(Double.valueOf((dataSet[Integer.parseInt(temp)]).toString()));
    }

    /**
     * Maps the chosen position back to its symbol. index is never -1 here, so a position matching
     * none of plus, minus or multiply must hold the divide sign.
     */
    public static String getOperator(int index, int plusIndex, int minusIndex, int multiplyIndex) {
        if (index == plusIndex) {
            return "+";
        } else if (index == minusIndex) {
            return "-";
        } else if (index == multiplyIndex) {
            return "*";
        } else {
            return "/";
        }
    }


    /**
     * Linear search returning the first column with that field, or null.
     */
    private static IRColumn getColumn(final List<IRColumn> iRcolumnList, final String field) {
        IRColumn column = null;
        for (IRColumn item : iRcolumnList) {
            if (item.getField().equals(field)) {
                column = item;
                break;
            }
        }
        return column;
    }

    /**
     * parse jasper table.
     */
    public static void parseTableCell(final List<IRColumn> validColumnList, final List<Object[]> targets
            , final ReportSession reportSession) {
        // A null or empty column list leaves the targets untouched.
        if ((null == validColumnList) || (validColumnList.isEmpty())) {
            return;
        }

        // Widths come from each column's Jasper width for the current switch option, while
        // chart-referencing columns keep width 0. The array is indexed like validColumnList, so
        // row arrays in targets must use the same positions.
        int[] jasperCellLengths = new int[validColumnList.size()];
        IRColumn tempIRColumn = null;
        for (int index = 0, n = validColumnList.size(); index < n; index++) {
            tempIRColumn = validColumnList.get(index);
            if ((null == tempIRColumn.getChartRef()) || (tempIRColumn.getChartRef().length() == 0)) {
                jasperCellLengths[index] = tempIRColumn.getJasperWidth(reportSession.getSwitchOption());
            }
        }

        RegexUtil.parseTableCell(jasperCellLengths, targets);
    }
}
