/*
 * Holds the parsed definition of one report: its layout defines, charts, tables, text fields, data
 * sources, export formats, page parts and rendering flags. Charts, tables and text fields go in
 * through add methods that stamp each with a running position number and append it both to its own
 * typed list and to a shared element list. Charts placed in table cells go only into a map keyed
 * by id. Case-value lookups filter these lists to pick the elements and define for one switch
 * case. setIRDefine rescales the widths of charts already added, so charts must be added before it
 * is called, and clone rebuilds every collection so the copy shares no list or map with the
 * source.
 */
package com.security.ireport.engine.definition;

import com.security.ireport.engine.PluginManager;
import com.security.ireport.engine.exception.ParaException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class IReport implements Cloneable {
    /**
     * Width in layout units that addIRTable and getPageWidth also use, as the literal 534, when
     * laying out columns.
     */
    public static final int PAGE_WIDTH = 534;
    private String id = "";
    private String name = "";
    private String queryFileName = "";
    private String publishTime = "";
    private boolean showMenu = false;
    private String version = "";
    private String isCorrectVersion = "";
    private IRSwitchOption iRSwitchOption;
    private IRDefine iRDefine;
    private List<IRDefine> iRDefineList = new ArrayList<>();
    private List<IRTextField> textFieldList = new ArrayList<>();
    private List<IRChart> iRChartList = new ArrayList<>();
    private List<IRTable> iRTableList = new ArrayList<>();
    private Map<String, IRChart> tableCellIRChartMap = new HashMap<>();
    private Map<String, IRDataSource> iRDataSourceMap = new HashMap<>();
    private List<ComponentElement> elementList = new ArrayList<>();
    /**
     * Next position number handed out by addIRChart, addIRTable and addTextField; it is shared by
     * all three, so it reflects insertion order across element kinds.
     */
    private int num = 0;
    private String treeNodeKey = "";
    private boolean flexTable = false;
    private String export = "excel,csv,html,pdf,rtf";
    private String refresh = "false";
    private boolean useProductDefine = false;
    /**
     * Starts with all five known formats, matching the default export string, and is replaced by
     * parsing whenever setExport is called.
     */
    private List<String> exportList = getAllExportTypeList();
    private IPageHeader pageHeader = new IPageHeader();
    private IPageFooter pageFooter = new IPageFooter();
    private IRFirstPage firstPage = new IRFirstPage();
    private IRCover cover = new IRCover();
    private boolean buildJasper = true;

    public IRFirstPage getFirstPage() {
        return this.firstPage;
    }

    public void addFirstPage(IRFirstPage firstPageNew) {
        this.firstPage = firstPageNew;
    }

    public void addCover(IRCover coverNew) {
        this.cover = coverNew;
    }

    public String getExport() {
        return this.export;
    }

    public static List<String> getAllExportTypeList() {
        List<String> result = new ArrayList<>();
        result.add("pdf");
        result.add("rtf");
        result.add("excel");
        result.add("html");
        result.add("csv");
        return result;
    }

    /**
     * The raw string is kept as given, while the list holds trimmed lower-case entries, e.g. "
     * PDF, Excel " gives ["pdf", "excel"]; a null argument throws NullPointerException at split.
     */
    public void setExport(String export) {
        this.export = export;
        String[] exportStr = export.split(",");
        this.exportList.clear();

        for (String fileFormat : exportStr) {
            this.exportList.add(fileFormat.trim().toLowerCase(Locale.US));
        }

    }

    public List<String> getExportList() {
        return this.exportList;
    }

    public void setExportList(List<String> exportList) {
        this.exportList = exportList;
    }

    public void addIRDefine(IRDefine iRDefineNew) {
        this.iRDefineList.add(iRDefineNew);
    }

    public void addIRChart(IRChart iRChart) {
        // A table-cell chart gets no position number and is not in elementList; a second chart
        // with the same id replaces the first in the map.
        if(iRChart.isTableCell()) {
            this.tableCellIRChartMap.put(iRChart.getId(), iRChart);
        } else {
            iRChart.setNum(this.num);
            this.iRChartList.add(iRChart);
            this.elementList.add(iRChart);
            ++this.num;
        }

    }

    public void addIRTable(IRTable iRTable) {
        // if any column lacks a width, spread the page width evenly over all columns
        for (IRColumn iRColumn : iRTable.getIRColumnList()) {
            // Null and "" both count as missing; one missing width resets every column, including
            // those that had a width.
            if (null == iRColumn.getWidth() || "".equals(iRColumn.getWidth())) {
                for (IRColumn iRColumnDefault : iRTable.getIRColumnList()) {
                    // Integer division drops the remainder: 4 columns give 534 / 4 = 133 each,
                    // leaving 2 units unused; an empty column list never reaches this line, so it
                    // cannot divide by zero.
                    iRColumnDefault.setWidth(String.valueOf(534 / iRTable.getIRColumnList().size()));
                }
                break;
            }
        }

        iRTable.setNum(this.num);
        this.iRTableList.add(iRTable);
        this.elementList.add(iRTable);
        ++this.num;
        // The flag only ever turns on here; one flex table marks the whole report.
        if (iRTable.isFlexTable()) {
            this.flexTable = true;
        }

    }

    public void addIRDataSource(IRDataSource iRDataSource) throws ParaException {
        // A repeated id throws and leaves the map unchanged, so the first data source with that id
        // is kept.
        if (this.iRDataSourceMap.containsKey(iRDataSource.getId())) {
            throw new ParaException("datasource id=" + iRDataSource.getId() + " is repeat in report.xml");
        } else {
            this.iRDataSourceMap.put(iRDataSource.getId(), iRDataSource);
        }
    }

    public void addIRSwitchOption(IRSwitchOption iRSwitchOptionNew) {
        this.iRSwitchOption = iRSwitchOptionNew;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<IRChart> getIRChartList() {
        return this.iRChartList;
    }

    public void setIRChartList(List<IRChart> chartList) {
        this.iRChartList = chartList;
    }

    public List<IRTable> getIRTableList() {
        return this.iRTableList;
    }

    public void setIRTableList(List<IRTable> tableList) {
        this.iRTableList = tableList;
    }

    public Map<String, IRDataSource> getIRDataSourceMap() {
        return this.iRDataSourceMap;
    }

    public void setIRDataSourceMap(Map<String, IRDataSource> dataSourceMap) {
        this.iRDataSourceMap = dataSourceMap;
    }

    public String getQueryFileName() {
        return this.queryFileName;
    }

    public void setQueryFileName(String queryFileName) {
        this.queryFileName = queryFileName;
    }

    public String getPublishTime() {
        return this.publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    /**
     * A null or empty case returns the live element list itself, so caller changes affect this
     * report; otherwise a new filtered list is returned in insertion order.
     */
    public List<ComponentElement> getElementList(String caseValue) {
        if (null != caseValue && !"".equals(caseValue)) {
            List<ComponentElement> elementListReturn = new ArrayList<>();

            for (ComponentElement elementTemp : this.elementList) {
                if (elementTemp.getCaseValueList().contains(caseValue)) {
                    elementListReturn.add(elementTemp);
                }
            }

            return elementListReturn;
        } else {
            return this.elementList;
        }
    }

    public List<IRChart> getIRChartList(String caseValue) {
        if (null != caseValue && !"".equals(caseValue)) {
            List<IRChart> iRChartListReturn = new ArrayList<>();

            for (IRChart iRChartTemp : this.iRChartList) {
                if (iRChartTemp.getCaseValueList().contains(caseValue)) {
                    iRChartListReturn.add(iRChartTemp);
                }
            }

            return iRChartListReturn;
        } else {
            return this.iRChartList;
        }
    }

    public List<IRTable> getIRTableList(String caseValue) {
        if (null != caseValue && !"".equals(caseValue)) {
            List<IRTable> iRTableListReturn = new ArrayList<>();

            for (IRTable iRTableTemp : this.iRTableList) {
                if (iRTableTemp.getCaseValueList().contains(caseValue)) {
                    iRTableListReturn.add(iRTableTemp);
                }
            }

            return iRTableListReturn;
        } else {
            return this.iRTableList;
        }
    }

    public List<ComponentElement> getElementList() {
        return this.elementList;
    }

    public IRSwitchOption getIRSwitchOption() {
        return this.iRSwitchOption;
    }

    public List<IRDefine> getIRDefineList() {
        return this.iRDefineList;
    }

    public void setIRDefineList(List<IRDefine> defineList) {
        this.iRDefineList = defineList;
    }

    /**
     * Unlike getDefineByCase, a case that matches no define yields a new empty IRDefine rather
     * than null; a null or empty case returns the first define and throws
     * IndexOutOfBoundsException if none was added.
     */
    public IRDefine getIRDefine(String caseValue) {
        if (null != caseValue && !"".equals(caseValue)) {
            IRDefine define = new IRDefine();

            for (IRDefine iRDefineTemp : this.iRDefineList) {
                if (iRDefineTemp.getCaseValueList().contains(caseValue)) {
                    define = iRDefineTemp;
                    break;
                }
            }

            return define;
        } else {
            return this.iRDefineList.get(0);
        }
    }

    public IRDefine getIRDefine() {
        return this.iRDefine;
    }

    public void setIRDefine(IRDefine define) {
        for (IRChart iRChart : this.iRChartList) {
            // Scales the width by colspan over the define's column count, e.g. width 400, colspan
            // 1, 2 columns gives 200; integer division truncates, and a column count of 0 throws
            // ArithmeticException.
            int width = iRChart.getWidth() * iRChart.getColspan().intValue() / define.getColumnNumber().intValue();
            iRChart.setWidth(width);
            int exportWidth = iRChart.getExportWidth() * iRChart.getColspan().intValue() / define.getColumnNumber().intValue();
            iRChart.setExportWidth(exportWidth);
        }

        // A chart added by addIRChart is also in iRChartList and was scaled above, so it is skipped
        // here. Calling this more than once keeps shrinking the widths.
        for (ComponentElement element : this.elementList) {
            if (element instanceof IRChart && !containsSameChart(this.iRChartList, element)) {
                IRChart iRChart = (IRChart)element;
                int width = iRChart.getWidth() * iRChart.getColspan().intValue() / define.getColumnNumber().intValue();
                iRChart.setWidth(width);
                int exportWidth = iRChart.getExportWidth() * iRChart.getColspan().intValue() / define.getColumnNumber().intValue();
                iRChart.setExportWidth(exportWidth);
            }
        }

        this.iRDefine = define;
    }

    private static boolean containsSameChart(List<IRChart> charts, ComponentElement element) {
        for (IRChart chart : charts) {
            // Compares by identity, not equals, so only the very object added through addIRChart
            // is skipped.
            if (chart == element) {
                return true;
            }
        }
        return false;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String nameStr) {
        if (nameStr != null) {
            // Surrounding spaces are dropped and null becomes "", so getName never returns null.
            this.name = nameStr.trim();
        } else {
            this.name = "";
        }

    }

    public void setElementList(List<ComponentElement> elementList) {
        this.elementList = elementList;
    }

    @Override
    public IReport clone() throws CloneNotSupportedException {
        // super.clone copies only references; each collection below is swapped for a new one
        // holding cloned items so that editing the copy does not touch the source.
        IReport cloneObj = (IReport)super.clone();
        List<IRDefine> iRDefineClone = new ArrayList<>();

        for (IRDefine iRDefineNew : this.iRDefineList) {
            iRDefineClone.add(iRDefineNew.clone());
        }

        cloneObj.setIRDefineList(iRDefineClone);
        cloneObj.addPageFooter(this.pageFooter.clone());
        cloneObj.addPageHeader(this.pageHeader.clone());
        cloneObj.addFirstPage(this.firstPage.clone());
        cloneObj.addCover(this.cover.clone());
        List<IRChart> iRChartClone = new ArrayList<>();

        for (IRChart iRChart : this.iRChartList) {
            iRChartClone.add(iRChart.clone());
        }

        cloneObj.setIRChartList(iRChartClone);
        List<IRTable> iRTableClone = new ArrayList<>();

        for (IRTable iRTable : this.iRTableList) {
            iRTableClone.add(iRTable.clone());
        }

        cloneObj.setIRTableList(iRTableClone);
        List<String> exportClone = new ArrayList<>();

        for (String exportNew : this.exportList) {
            exportClone.add(exportNew);
        }

        cloneObj.setExportList(exportClone);
        List<ComponentElement> elementClone = new ArrayList<>();

        // Only tables, charts and text fields are carried into the clone's element list, each as a
        // fresh clone separate from the ones in the typed lists.
        for (ComponentElement element : this.elementList) {
            if (element instanceof IRTable) {
                elementClone.add(((IRTable)element).clone());
            } else if (element instanceof IRChart) {
                elementClone.add(((IRChart)element).clone());
            } else if (element instanceof IRTextField) {
                elementClone.add(((IRTextField)element).clone());
            }
        }

        cloneObj.setElementList(elementClone);
        Map<String, IRChart> tableCellIRChartMapNew = new HashMap<>();

        for (IRChart tempIRChart : this.tableCellIRChartMap.values()) {
            // Keys are rebuilt from each clone's id rather than copied from the old map.
            tableCellIRChartMapNew.put(tempIRChart.getId(), tempIRChart.clone());
        }

        cloneObj.tableCellIRChartMap = tableCellIRChartMapNew;
        // Assigned directly because the shallow copy still points at the source map, which the
        // puts below would otherwise fill.
        cloneObj.iRDataSourceMap = new HashMap<>();

        for (Map.Entry<String, IRDataSource> item : this.iRDataSourceMap.entrySet()) {
            cloneObj.getIRDataSourceMap().put(item.getKey(), item.getValue().clone());
        }

        List<IRTextField> iRElementClone = new ArrayList<>();

        for (IRTextField item : this.textFieldList) {
            iRElementClone.add(item.clone());
        }

        cloneObj.setTextFieldList(iRElementClone);
        return cloneObj;
    }

    public int getPageWidth() {
        return 534;
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * "1" if the report version matches the product version, "0" if it differs, "2" if no version is set.
     */
    public String getIsCorrectVersion() {
        // The result is cached: once computed it is never empty, so a later setVersion does not
        // change the answer.
        if (this.isCorrectVersion.isEmpty()) {
            if (this.version != null && !this.version.isEmpty()) {
                if (this.version.equalsIgnoreCase(PluginManager.getProductVersion())) {
                    this.isCorrectVersion = "1";
                } else {
                    this.isCorrectVersion = "0";
                }
            } else {
                this.isCorrectVersion = "2";
            }
        }

        return this.isCorrectVersion;
    }

    public boolean isShowMenu() {
        return this.showMenu;
    }

    public void setShowMenu(boolean showMenu) {
        this.showMenu = showMenu;
    }

    public String getTreeNodeKey() {
        return this.treeNodeKey;
    }

    public void setTreeNodeKey(String treeNodeKey) {
        this.treeNodeKey = treeNodeKey;
    }

    public IRDefine getDefineByCase(String caseValue) {
        for (IRDefine iRDefineNew : this.iRDefineList) {
            if (iRDefineNew.getCaseValueList().contains(caseValue)) {
                return iRDefineNew;
            }
        }

        return null;
    }

    /**
     * Keeps elements that both match the case and are shown, and renumbers them from 0 in place,
     * overwriting the numbers set at add time; e.g. A(x), B(y), C(x) for case x gives A 0 and C 1.
     */
    public List<ComponentElement> getComponentListByCase(String caseValue) {
        List<ComponentElement> elementListNew = new ArrayList<>();
        int numNew = 0;

        for (ComponentElement element : this.getElementList()) {
            if (element.getCaseValueList().contains(caseValue) && element.isShow()) {
                element.setNum(numNew);
                elementListNew.add(element);
                ++numNew;
            }
        }

        return elementListNew;
    }

    public boolean isFlexTable() {
        return this.flexTable;
    }

    public void setFlexTable(boolean flexTable) {
        this.flexTable = flexTable;
    }

    public String getRefresh() {
        return this.refresh;
    }

    public void setRefresh(String refresh) {
        this.refresh = refresh;
    }

    public IPageHeader getPageHeader() {
        return this.pageHeader;
    }

    public void addPageHeader(IPageHeader pageHeaderNew) {
        this.pageHeader = pageHeaderNew;
    }

    public IPageFooter getPageFooter() {
        return this.pageFooter;
    }

    public void addPageFooter(IPageFooter pageFooterNew) {
        this.pageFooter = pageFooterNew;
    }

    public List<IRTextField> getTextFieldList() {
        return this.textFieldList;
    }

    public void setTextFieldList(List<IRTextField> textFieldList) {
        this.textFieldList = textFieldList;
    }

    /**
     * Text fields share the same counter as charts and tables, so their number is their position
     * in elementList.
     */
    public void addTextField(IRTextField textField) {
        textField.setNum(this.num);
        this.textFieldList.add(textField);
        this.elementList.add(textField);
        ++this.num;
    }

    public List<IRTextField> getTextFieldList(String caseValue) {
        if (null != caseValue && !"".equals(caseValue)) {
            List<IRTextField> listReturn = new ArrayList<>();

            for (IRTextField item : this.textFieldList) {
                if (item.getCaseValueList().contains(caseValue)) {
                    listReturn.add(item);
                }
            }

            return listReturn;
        } else {
            return this.textFieldList;
        }
    }

    public boolean isBuildJasper() {
        return this.buildJasper;
    }

    public void setBuildJasper(boolean buildJasper) {
        this.buildJasper = buildJasper;
    }

    public IRCover getCover() {
        return this.cover;
    }

    public void setCover(IRCover cover) {
        this.cover = cover;
    }

    public Map<String, IRChart> getTableCellIRChartMap() {
        return this.tableCellIRChartMap;
    }

    public boolean isUseProductDefine() {
        return this.useProductDefine;
    }

    public void setUseProductDefine(boolean useProductDefine) {
        this.useProductDefine = useProductDefine;
    }
}
