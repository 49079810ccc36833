/*
 * Generates a JasperReports JRXML definition from a report model and compiles it into a .jasper
 * file, once for each switch case value. The inner builder first resets shared state. It then adds
 * a title frame, a query-condition table and one block per chart, table or text element to three
 * element lists held on the outer object, while summaryBandHeight and rowStartHeightList track
 * vertical position on a grid of columnNumber columns. The lists are placed into the placeholders
 * of a cached template, written as UTF-8 and compiled with JasperCompileManager. Whether to
 * rebuild is decided by comparing file modification times, and every compile runs under a lock on
 * the class.
 */
package com.security.ireport.engine.definition;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.dataset.FieldInfo;
import com.security.ireport.engine.dataset.PojoFieldAnalyse;
import com.security.ireport.util.IReportConfCheckUtil;
import com.security.ireport.util.IReportConfigUtil;
import com.security.ireport.util.IReportUtil;
import com.security.ireport.util.JasperReportConfigFactory;
import com.security.ireport.util.ProductFaceUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * <p>
 * JasperDefinitionParser Description: 根据报表定义生成JRXML文件并编译为Jasper文件.
 * </p>
 */
public class JasperDefinitionParser {

    /**
     * CONDITION_HEIGHT: 查询条件行高度.
     * {@value #CONDITION_HEIGHT}.
     */
    public static final int CONDITION_HEIGHT = 15;

    /**
     * <p>
     * Project Name:IReportEngine. interface: DefinitionParameters description:
     * 定义报表参数
     * </p>
     */
    public interface DefinitionParameters {

        /**
         * Fields of this nested interface are implicitly public static final, as every interface
         * field is.
         */
        int JASP_TABLE_COLUMN_HEIGHT = 1;

        int JASP_CHAT_LEGENT_HEIGHT = 2;

        int JASP_SPACE_HEIGHT = 1;

        int DEFAULT_ZERO_HEIGHT = 0;
    }

    /**
     * product_define
     */
    public static final int ROW_MARGIN = ProductExportType.getProductExportType(ProductFaceUtil.getInstance()
            .getProductName()).getRowMargin();

    /**
     * PAGEFOOTER_HEITHT: PAGEFOOTER的高度.
     * {@value #PAGEFOOTER_HEITHT}.
     */
    public static final String PAGEFOOTER_HEITHT = "50";

    public static final int PAGEFOOTER_WIDTH = 60;
    
    public static final int CURPAGENUM_TOTALPAGENUM_WIDTH = 12;

    public static final int CURPAGENUM_TOTALPAGENUM_TOP_HEIGHT = 22;

    public static final int CURPAGENUM_TOTALPAGENUM_HEIGHT = 25;

    public static final int LINE_LENGTH = 48;

    public static final int RIGHT_MARGIN = 5;

    /**
     * COMPONENTELEMENT_HEIGHT: 含主标题时报表标题区域占用的高度.
     * {@value #COMPONENTELEMENT_HEIGHT}.
     */
    public static final int COMPONENTELEMENT_HEIGHT = 70;

    public static final int PERCENT_20 = 20;

    public static final int PERCENT_10 = 10;

    public static final int PERCENT_72 = 72;

    /**
     * PERCENT_100: 100.
     * {@value #PERCENT_100}.
     */
    public static final int PERCENT_100 = 100;

    public static final String FONT_SIZE = "12";

    public static final int REPORT_TITLE_HEIGHT = 20;

    public static final int CHART_HEIGHT = 50;

    public static final int CHART_LEGEND_HEIGHT = 10;

    public static final int CHART_REPORT_ELEMENT_HEIGHT = 60;

    public static final int LEGEND_HEIGHT = 10;

    public static final int TABLE_TITLE_HEIGHT = 20;

    public static final int TABLE_HEIGHT = 30;

    public static final int TABLE_CELL_HEIGHT = 15;

    public static final int TABLE_HEADER_HEIGHT = 15;

    public static final int TABLE_NUM_WIDTH = 30;

    public static final int PAGE_HEIGHT_MARGIN = 200;

    /**
     * <p>
     * Project Name:IReportEngine. field: DEFAULT_PAGE_HEIGHT description: 页面高度在summary高度之外的附加高度
     * </p>
     */
    public static final int DEFAULT_PAGE_HEIGHT = 120;

    /**
     * <p>
     * Project Name:IReportEngine. field: PAGE_HEIGHT_DEFAULT description: 页面默认高度
     * </p>
     */
    public static final int PAGE_HEIGHT_DEFAULT = 842;

    /**
     * Zero, used as the initial coordinate and as the value summaryBandHeight is reset to.
     */
    private static final int DEFAULT_ZERO = 0;

    /**
     * Shared logger; build and compile failures below are logged here instead of being thrown to
     * callers.
     */
    private static final transient Log LOG = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * Report model that supplies page width, switch options, per-case definitions and the element
     * list; set once in the constructor.
     */
    private IReport report;

    /**
     * Width of one grid column, set to page width divided by columnNumber at the start of each
     * build; an element's x is column times this value and its width is colspan times it minus
     * RIGHT_MARGIN.
     */
    private int elementWidth;

    /**
     * Running y position in the summary band. Each block is placed at this value and most builders
     * then advance it; its final value fills ${summaryHeight} and feeds the page height.
     */
    private int summaryBandHeight = DEFAULT_ZERO;

    /**
     * Created with each parser; as an inner class it reads and writes this parser's lists and
     * counters directly.
     */
    private IJasperReportBuilder jasperReportBuilder = new JasperReportBuilderImpl();

    /**
     * Collects subDataset elements for the current case; they are written into the template's
     * ${subDataset} placeholder in insertion order and cleared by parentInit.
     */
    private List<Element> subDatasetList = new ArrayList<Element>();

    /**
     * Collects main-report parameter declarations, written in insertion order into ${parameter}
     * and cleared by parentInit.
     */
    private List<Element> parameterList = new ArrayList<Element>();

    /**
     * Top-level layout elements (frames, component elements, text fields), written in insertion
     * order into ${componentElement}.
     */
    private List<Element> componentElementList = new ArrayList<Element>();

    /**
     * Start y of each grid row, indexed by row number; charts and tables placed later in the same
     * row reset summaryBandHeight to this value so they share one top edge.
     */
    private List<Integer> rowStartHeightList = new ArrayList<Integer>();

    /**
     * Set by addIRTextField and cleared by addComponentInterval; while it is set, the next row
     * spacer prints a parameter keyed by componentKey instead of the default-value parameter.
     */
    private boolean isTextField = false;

    /**
     * Id of the most recently added text field; addComponentInterval uses it to name its spacer
     * parameter.
     */
    private String componentKey;

    /**
     * <p>
     * Project Name:IReportEngine. construction method: JasperDefinitionParser description: 构造方法 .
     * </p>
     * 
     * @param iReportParam IReport.
     */
    public JasperDefinitionParser(IReport iReportParam) {
        super();
        this.report = iReportParam;
    }

    /**
     * <p>
     * Project Name:IReportEngine. method: buildJasperReport description: 为所有的切换值编译报表定义文件.
     * </p>
     */
    public void buildJasperReport() {
        // Reports flagged to use the product definition are never compiled here.
        if (this.report.isUseProductDefine()) {
            return;
        }
        // Skips the whole build only when notNeedStart finds no stored Jasper width on the first
        // table column and no case file is older than its sources; if either check fails, every
        // case below is rebuilt.
        if (this.notNeedStart() && (!needRebuildJasper())) {
            return;
        }
        // The same pluginPath + id directory is used by createJasperFilePath and
        // createJasperReportFileName.
        String defPath = IReportUtil.getPluginPath() + this.report.getId(); // report.xml文件所在目录
        // Removes every existing .jrxml and .jasper first, so outputs of case values that are no
        // longer listed do not remain; after this, each case is rebuilt without a timestamp check.
        cleanJasperFile(defPath);
        // Without a switch option the report has a single layout, built under the empty case
        // value, which createJasperFileName turns into the base name rpt.
        IRSwitchOption switchOption = this.report.getIRSwitchOption();
        if (null == switchOption) {
            justBuildJasperReport("");
        } else {
            // Each listed case value gets its own JRXML and .jasper, named after the case value.
            for (String caseValue : switchOption.getCaseValueList()) {
                justBuildJasperReport(caseValue);
            }
        }
    }

    /**
     * <p>
     * Project Name:IReportEngine. method: buildJasperReport description: 针对一个切换值编译报表定义文件
     * </p>.
     * 
     * @param caseValue String
     */
    public void buildJasperReport(String caseValue) {
        // Unlike the no-argument overload, this compiles only when this case's .jasper is older
        // than report.xml, its template or the shared style file, and it deletes nothing.
        if (!needRebuildJasper(caseValue)) {
            return;
        }
        justBuildJasperReport(caseValue);
    }

    /**
     * <p>
     * description: 通过切换值找到已经编译好的Jasper文件名.
     * </p>
     * 
     * @param caseValue String
     * @param report IReport
     * @param suffix String
     * @return JasperFilePath
     */
    public static String createJasperFilePath(String caseValue, IReport report, String suffix) {
        // Gives the same path as createJasperReportFileName with index 0, so lookups find the
        // files the builder writes.
        String jasperFileName = createJasperFileName(caseValue, report);
        // For example, id r1, case value A and suffix jasper give pluginPath + r1/rptA.jasper.
        return IReportUtil.getPluginPath() + report.getId() + '/' + jasperFileName + '.' + suffix;
    }

    /**
     * <p>
     * description: createJasperFileName.
     * </p>
     * 
     * @param caseValue String
     * @param report IReport
     * @return String
     */
    private static String createJasperFileName(String caseValue, IReport report) {
        StringBuffer result = new StringBuffer();
        result.append("rpt");
        // A null or empty case value adds nothing, leaving the base name rpt.
        if (!IReportConfCheckUtil.isStringEmpty(caseValue)) {
            result.append(caseValue);
        }
        // Only for reports flagged as flex tables: each flex table in this case's element list
        // appends its id and current column count, so a change in column count yields a different
        // file name. Example: table t1 with 5 columns under case A gives rptA_t1@5.
        if (report.isFlexTable()) {
            List<ComponentElement> elementList = report.getElementList(caseValue);
            for (ComponentElement item : elementList) {
                if (item instanceof IRTable) {
                    if (((IRTable)item).isFlexTable()) {
                        // 文件名中带上灵活表格的ID和列数
                        IRTable temp = (IRTable)item;
                        result.append('_').append(temp.getId()).append('@').append(temp.getIRColumnList().size());
                    }
                }
            }
        }
        return result.toString();
    }

    /**
     * <p>
     * Project Name:IReportEngine. method: getXmlFileName description: 模板文件名称.
     * </p>
     * 
     * @param caseValue String
     * @return String
     */
    private String getXmlFileName(String caseValue) {
        // Template path is the template root plus the case definition's template name plus .jrxml;
        // its timestamp is one of the inputs to needRebuildJasper.
        String fileName =
                IReportUtil.getJasperTemplatePath() + this.report.getIRDefine(caseValue).getTemplate() + ".jrxml";
        return fileName;
    }

    /**
     * <p>
     * description: 创建jasper <parameter> 示例：
     * <p>
     * <parameter name="seriesRunShow" class="java.lang.String"></parameter>
     * </p>
     * </p>
     * 
     * @param name String
     * @param classType String
     * @return Element
     */
    private Element createParameter(String name, String classType) {
        // Each helper builds its node as the root of a fresh dom4j Document; callers then append
        // the returned element to other elements or serialize it with asXML.
        Document document = DocumentHelper.createDocument();
        Element parameter = document.addElement("parameter");
        parameter.addAttribute("name", name);
        parameter.addAttribute("class", classType);
        return parameter;
    }

    /**
     * <p>
     * description: 创建Field .
     * </p>
     * 
     * @param name String
     * @param classType String
     * @return Element
     */
    private Element createField(String name, String classType) {
        Document document = DocumentHelper.createDocument();
        Element field = document.addElement("field");
        field.addAttribute("name", name);
        field.addAttribute("class", classType);
        // The field description repeats the field name, written as CDATA.
        Element fieldDescription = field.addElement("fieldDescription");
        fieldDescription.addCDATA(name);
        return field;
    }

    /**
     * <p>
     * description: 创建subDataset <p<示例： <subDataset name="loadTrendDs"> </subDataset>.
     * </p>
     * 
     * @param name String
     * @return Element
     */
    private Element createSubDataset(String name) {
        Document document = DocumentHelper.createDocument();
        Element subDataset = document.addElement("subDataset");
        subDataset.addAttribute("name", name);
        return subDataset;
    }

    /**
     * <p>
     * description: 创建textElement.
     * </p>
     * 
     * @param size String
     * @param isBold String
     * @param textAlignment String
     * @return Element
     */
    private Element createTextElement(String size, String isBold, String textAlignment) {
        // Variant with explicit alignment: it always sets vertical alignment Middle and the given
        // horizontal alignment, then the same font setup as the two-argument form.
        Document document = DocumentHelper.createDocument();
        Element textElement = document.addElement("textElement");
        textElement.addAttribute("verticalAlignment", "Middle");
        textElement.addAttribute("textAlignment", textAlignment);
        Element font = textElement.addElement("font");
        if (size != null) {
            font.addAttribute("size", size);
        }
        if (isBold != null) {
            font.addAttribute("isBold", isBold);
        }

        // The PDF font name is read from configuration on each call, and Identity-H encoding with
        // embedding is set whatever the size or weight.
        String fontName = IReportConfigUtil.getInstance().getJasperPdfFontName();
        font.addAttribute("pdfFontName", fontName);
        font.addAttribute("pdfEncoding", "Identity-H");
        font.addAttribute("isPdfEmbedded", "true");
        return textElement;
    }

    /**
     * <p>
     * Project Name:IReportEngine. method: createTextElement description: 创建textElement.
     * </p>
     * 
     * @param size String
     * @param isBold String
     * @return Element
     */
    private Element createTextElement(String size, String isBold) {
        // Same font setup as the three-argument variant but with no alignment attributes; callers
        // that need alignment add it afterwards, as addReportTitle and setHeaderDetailCell do.
        Document document = DocumentHelper.createDocument();
        Element textElement = document.addElement("textElement");
        Element font = textElement.addElement("font");
        if (size != null) {
            font.addAttribute("size", size);
        }
        if (isBold != null) {
            font.addAttribute("isBold", isBold);
        }

        // 添加配置的PDF字体
        String fontName = IReportConfigUtil.getInstance().getJasperPdfFontName();
        font.addAttribute("pdfFontName", fontName);
        font.addAttribute("pdfEncoding", "Identity-H");
        font.addAttribute("isPdfEmbedded", "true");
        return textElement;
    }

    /**
     * <p>
     * Project Name:IReportEngine. method: createTextField description: 创建textField.
     * </p>
     * 
     * @param style String
     * @param printWhenExpression String
     * @param width int
     * @param height int
     * @param classType String
     * @param value String
     * @param textAlignment String
     * @return Element
     */
    private Element createTextField(String style, String printWhenExpression, int width, int height, String classType,
        String value, String textAlignment) {
        // Short form used for table cells, headers and the row spacer: placed at 0,0 inside its
        // parent, stretched relative to band height, not bold, and not removed when blank.
        String stretchType = "RelativeToBandHeight";
        int left = DEFAULT_ZERO;
        int top = DEFAULT_ZERO;
        String size = FONT_SIZE;
        // Font size depends on the expression text: the serial-number header parameter (contains
        // _COLUMN_FIRST_CODE_) gets 13, the shared default-value parameter gets 16, and anything
        // else gets FONT_SIZE 12.
        if (null != value && value.contains("_COLUMN_FIRST_CODE_")) {
            size = "13";
        }
        if (null != value && value.equals("$P{IREPORT_SECURITY_DEFAULT_VALUE}")) {
            size = "16";
        }
        return createTextField(style, stretchType, printWhenExpression, left, top, width, height, classType, value,
            size, null, textAlignment, Boolean.FALSE);
    }

    /**
     * <p>
     * description: 创建textField.
     * </p>
     * 
     * @param style String
     * @param stretchType String
     * @param printWhenExpression String
     * @param left int
     * @param top int
     * @param width int
     * @param height int
     * @param classType String
     * @param value String
     * @param size String
     * @param isBold String
     * @param textAlignment String
     * @param isRemoveLineWhenBlank boolean
     * @return Element
     */
    private Element createTextField(String style, String stretchType, String printWhenExpression, int left, int top,
        int width, int height, String classType, String value, String size, String isBold, String textAlignment,
        boolean isRemoveLineWhenBlank) {
        // Builds textField containing reportElement, textElement and textFieldExpression; the
        // expression is wrapped in CDATA, so its quotes and operators need no XML escaping.
        Document document = DocumentHelper.createDocument();
        Element textField = document.addElement("textField");
        // Stretch-with-overflow lets long values grow the field, and blank-when-null prints
        // nothing for a null expression.
        textField.addAttribute("isStretchWithOverflow", "true");
        textField.addAttribute("isBlankWhenNull", "true");
        Element reportElement =
            createReportElement(style, stretchType, printWhenExpression, left, top, width, height);
        // Only addIRTextField passes true, so an empty free-text parameter collapses its
        // zero-height line.
        if (isRemoveLineWhenBlank) {
            reportElement.addAttribute("isRemoveLineWhenBlank", "true");
        }
        textField.add(reportElement);
        textField.add(createTextElement(size, isBold, textAlignment));
        Element textFieldExpression = textField.addElement("textFieldExpression");
        textFieldExpression.addAttribute("class", classType);
        textFieldExpression.addCDATA(value);
        return textField;
    }

    /**
     * <p>
     * Project Name:IReportEngine. method: createTextField description: 创建textField.
     * </p>
     * 
     * @param style String
     * @param stretchType String
     * @param printWhenExpression String
     * @param left int
     * @param top int
     * @param width int
     * @param height int
     * @param classType String
     * @param value String
     * @param size String
     * @param isBold String
     * @return Element
     */
    private Element createTextField(String style, String stretchType, String printWhenExpression, int left, int top,
        int width, int height, String classType, String value, String size, String isBold) {
        // Same as the full form without the remove-line flag, and it uses the alignment-free
        // textElement; used for table titles, serial cells and condition cells.
        Document document = DocumentHelper.createDocument();
        Element textField = document.addElement("textField");
        textField.addAttribute("isStretchWithOverflow", "true");
        textField.addAttribute("isBlankWhenNull", "true");
        textField.add(createReportElement(style, stretchType, printWhenExpression, left, top, width, height));
        textField.add(createTextElement(size, isBold));
        Element textFieldExpression = textField.addElement("textFieldExpression");
        textFieldExpression.addAttribute("class", classType);
        textFieldExpression.addCDATA(value);
        return textField;
    }

    /**
     * <p>
     * description: 创建报表主标题（大标题）与报表副标题.
     * </p>
     * 
     * @param reportDefine IRDefine
     */
    private void addReportTitle(IRDefine reportDefine) {
        // 报表主标题（大标题）与报表副标题
        parameterList.add(createParameter("reportTitle", "java.lang.String"));
        // Both title parameters are declared whether or not a main title is shown.
        parameterList.add(createParameter("reportMainTitle", "java.lang.String"));
        // The title spans the full page width minus RIGHT_MARGIN rather than a grid column.
        int width = report.getPageWidth() - RIGHT_MARGIN;
        // A main title counts as shown only when its text is non-empty.
        boolean isMainTitleShow = !IReportConfCheckUtil.isStringEmpty(reportDefine.getMainTitle());
        int totalHeight = 60; // 总高度
        int reportTitleStartIndex = 42; // reportTitle的起始位置
        // With a main title the frame is 60 high and the subtitle starts at y 42, below the
        // 25-high main title and its line at y 30; without one the frame shrinks to 20 and the
        // subtitle starts at 0.
        if (!isMainTitleShow) {
            totalHeight = 20;
            reportTitleStartIndex = 0;
        }

        // 先设置frame
        Document document = DocumentHelper.createDocument();
        Element componentElement = document.addElement("frame");

        // The frame always sits at 0,0, so the title occupies the top of the band and later blocks
        // are placed below the height set at the end of this method.
        componentElement.add(createReportElement(null, null, null, 0, 0, width, totalHeight));

        // Inside this branch the print-when text built from the boolean is the literal true, so
        // the main title and its line print whenever they are generated.
        if (isMainTitleShow) {
            // 主标题
            Element mainTitle =
                createTextField(null, null, isMainTitleShow + "", 0, 0, width, 25,
                    "java.lang.String", "$P{reportMainTitle}", reportDefine.getMainTitleFontSize() + "",
                    reportDefine.isMainTitleBold() + "", "Center", Boolean.FALSE);

            componentElement.add(mainTitle);

            // line
            Element mainTitleLine = componentElement.addElement("line");
            Element mainTitleLineReportElement =
                createReportElement(null, null, isMainTitleShow + "", 0, REPORT_TITLE_HEIGHT + 10, width, 1);
            mainTitleLineReportElement.addAttribute("forecolor", "#660000");
            mainTitleLine.add(mainTitleLineReportElement);
        }

        // 其次，设置titleField
        Element reportTitle = componentElement.addElement("textField");
        reportTitle.addAttribute("isStretchWithOverflow", "true");
        reportTitle.addAttribute("hyperlinkType", "None");
        reportTitle.addAttribute("hyperlinkTarget", "self");
        // Configuration key ireport.show.headPage selects bookmark level 2 when it is exactly true
        // after trimming, otherwise 1.
        String isShowPage = IReportConfigUtil.getInstance().getConfig("ireport.show.headPage").trim();
        if (isShowPage.equals("true")) {
            reportTitle.addAttribute("bookmarkLevel", "2");
        } else {
            reportTitle.addAttribute("bookmarkLevel", "1");
        }
        reportTitle.addAttribute("isBlankWhenNull", "false");
        reportTitle.addAttribute("evaluationTime", "Now");
        // Subtitle visibility is the definition's flag, written as the expression text true or
        // false.
        reportTitle.add(createReportElement(null, "RelativeToBandHeight",
            String.valueOf(reportDefine.isShowReportTitle()), 0, reportTitleStartIndex, width, 14));
        // Uses the alignment-free textElement, so Center and Middle are added here by hand.
        Element textElement =
            createTextElement(reportDefine.getTitleFontSize() + "", reportDefine.isTitleBold() + "");
        textElement.addAttribute("textAlignment", "Center");
        textElement.addAttribute("verticalAlignment", "Middle");
        reportTitle.add(textElement);
        Element textFieldExpression = reportTitle.addElement("textFieldExpression");
        textFieldExpression.addAttribute("class", "java.lang.String");
        textFieldExpression.addCDATA("$P{reportTitle}");

        // The anchor name repeats the title, giving the bookmark entry a target.
        Element nameExpression = reportTitle.addElement("anchorNameExpression");
        nameExpression.addCDATA("$P{reportTitle}");

        componentElementList.add(componentElement);
        // Assigns rather than adds: summaryBandHeight becomes 30 without a main title or 70 with
        // one, which depends on the title being the first block after a reset.
        if (!isMainTitleShow) {
            summaryBandHeight = TABLE_HEIGHT;
        } else {
            summaryBandHeight = COMPONENTELEMENT_HEIGHT;
        }
    }

    /**
     * <p>
     * description: 创建image.
     * </p>
     * 
     * @param left int
     * @param top int
     * @param width int
     * @param height int
     * @param value String
     * @return Element
     */
    private Element createImage(int left, int top, int width, int height, String value) {
        Document document = DocumentHelper.createDocument();
        Element image = document.addElement("image");
        // Image read from the field named by value, using the RealSize scale mode.
        image.addAttribute("scaleImage", "RealSize");
        image.add(createReportElement(null, null, null, left, top, width, height));
        Element imageExpression = image.addElement("imageExpression");
        imageExpression.addCDATA("$F{" + value + "}");
        return image;
    }

    /**
     * <p>
     * description: 创建reportElement.
     * </p>
     * 
     * @param style String
     * @param stretchType String
     * @param printWhenExpression String
     * @param left int
     * @param top int
     * @param width int
     * @param height int
     * @return Element
     */
    private Element createReportElement(String style, String stretchType, String printWhenExpression, int left,
        int top, int width, int height) {
        Document document = DocumentHelper.createDocument();
        Element reportElement = document.addElement("reportElement");
        if (style != null) {
            reportElement.addAttribute("style", style);
        }
        // Every element floats, so it moves down when elements above it stretch; this is what lets
        // the small fixed heights of 0 or 2 used here grow with content.
        reportElement.addAttribute("positionType", "Float");
        if (stretchType != null) {
            reportElement.addAttribute("stretchType", stretchType);
        }
        // A print-when expression is added as a child only when given; with null the element has
        // no print condition.
        if (printWhenExpression != null) {
            Element printWhenExpressionE = reportElement.addElement("printWhenExpression");
            printWhenExpressionE.addCDATA(printWhenExpression);
        }

        // Coordinates are relative to the enclosing band, frame or cell.
        reportElement.addAttribute("x", String.valueOf(left));
        reportElement.addAttribute("y", String.valueOf(top));
        reportElement.addAttribute("width", String.valueOf(width));
        reportElement.addAttribute("height", String.valueOf(height));
        return reportElement;
    }

    /**
     * <p>
     * description: 添加图表.
     * </p>
     * 
     * @param iRChart IRChart
     * @param row int
     * @param column int
     * @param colspan int
     */
    private void addChart(IRChart iRChart, int row, int column, int colspan) {
        // Each chart needs a bean-collection data source parameter named id + DS and a Boolean id
        // + _show that controls whether the whole chart block prints.
        parameterList.add(createParameter(iRChart.getId() + "DS",
            "net.sf.jasperreports.engine.data.JRBeanCollectionDataSource"));
        parameterList.add(createParameter(iRChart.getId() + "_show", "java.lang.Boolean"));
        // 快照 Field
        Element subDataset = createSubDataset(iRChart.getId() + "DS");
        // Chart data rows carry an image path, a legend data source and a legend flag; only path
        // is read by the image cell below.
        subDataset.add(createField("path", "java.lang.String"));
        subDataset.add(createField("legendDs", "net.sf.jasperreports.engine.data.JRTableModelDataSource"));
        subDataset.add(createField("showLegend", "java.lang.Boolean"));
        subDatasetList.add(subDataset);

        // 图表
        Document document = DocumentHelper.createDocument();
        Element componentElement = document.addElement("componentElement");

        String printWhenExpression = "$P{" + iRChart.getId() + "_show" + "}";

        // Charts share a row's top edge: if this row already has a recorded start, y jumps back to
        // it; otherwise the current y is recorded as the row start. Example: two colspan-2 charts
        // in row 0 both start at the recorded y.
        int left = column * elementWidth;
        if (rowStartHeightList.size() > row) {
            summaryBandHeight = rowStartHeightList.get(row);
        } else {
            rowStartHeightList.add(summaryBandHeight);
        }
        // Width spans colspan grid columns less RIGHT_MARGIN; for example, elementWidth 148 and
        // colspan 2 give 291.
        int width = elementWidth * colspan - RIGHT_MARGIN;
        componentElement.add(createReportElement(null, null, printWhenExpression, left, summaryBandHeight, width,
            2));
        // Only 2 units are reserved here, since the floating table and image expand when the
        // report is filled.
        summaryBandHeight += 2;
        // jr:table 报表元素
        Element jrTable = componentElement.addElement("table");
        // The table component lives in the jr namespace, declared on this element together with
        // its schema location.
        jrTable.addNamespace("jr", "http://jasperreports.sourceforge.net/jasperreports/components");
        jrTable.setName("jr:table");
        jrTable.addAttribute("xsi:schemaLocation",
            "http://jasperreports.sourceforge.net/jasperreports/components http://jasperreports.sourceforge.net/xsd/components.xsd");

        // The table iterates the chart's subDataset, fed by the data source parameter of the same
        // name.
        Element datasetRun = jrTable.addElement("datasetRun");
        datasetRun.addAttribute("subDataset", iRChart.getId() + "DS");

        Element dataSourceExpression = datasetRun.addElement("dataSourceExpression");
        dataSourceExpression.addCDATA("$P{" + iRChart.getId() + "DS}");

        // ** 列 **
        Element jrColumn = jrTable.addElement("jr:column");
        // A single column as wide as the whole chart block; each data row renders one image.
        jrColumn.addAttribute("width", String.valueOf(elementWidth * colspan - RIGHT_MARGIN));

        // detailCell
        Element jrDetailCell = jrColumn.addElement("jr:detailCell");
        // The detail cell height of 2 matches the space reserved on the outer element.
        jrDetailCell.addAttribute("height", "2");
        jrDetailCell.addAttribute("rowSpan", "1");

        // The image takes its path from the path field of each chart data row.
        jrDetailCell.add(createImage(0, 0, elementWidth * colspan - RIGHT_MARGIN, 2, "path"));

        componentElementList.add(componentElement);
    }

    /**
     * <p>
     * description: 添加图注.
     * </p>
     * 
     * @param iRChart IRChart
     * @param column int
     * @param colspan int
     * @param isFourCol boolean
     */
    private void addChartLegend(IRChart iRChart, int column, int colspan, boolean isFourCol) {
        // Legend data arrives through a table-model data source parameter named id + _legendDs.
        String subreportDs = iRChart.getId() + "_legendDs";
        parameterList.add(createParameter(subreportDs, "net.sf.jasperreports.engine.data.JRTableModelDataSource"));

        // 图注
        Document document = DocumentHelper.createDocument();
        // frame 图表
        Element componentElement = document.addElement("frame");

        // Same x and width as the chart, at the y that addChart has already advanced by 2.
        int left = column * elementWidth;
        int width = elementWidth * colspan - RIGHT_MARGIN;
        // Height 0, so the legend takes only the space its subreport fills; y is not advanced
        // afterwards.
        componentElement.add(createReportElement(null, null, null, left, summaryBandHeight, width, 0));

        componentElement.add(createImageLegendSub(0, 0, elementWidth * colspan - RIGHT_MARGIN, 0,
            subreportDs, isFourCol));

        componentElementList.add(componentElement);
    }

    /**
     * <p>
     * description: 创建图注子报表.
     * </p>
     * 
     * @param left int
     * @param top int
     * @param width int
     * @param height int
     * @param value String
     * @param isFourCol boolean
     * @return Element
     */
    private Element createImageLegendSub(int left, int top, int width, int height, String value, boolean isFourCol) {
        // The legend subreport comes from the template directory, and its data source is the
        // parameter named by value.
        Document document = DocumentHelper.createDocument();
        Element subreport = document.addElement("subreport");
        subreport.add(createReportElement(null, null, null, left, top, width, height));
        Element dataSourceExpression = subreport.addElement("dataSourceExpression");
        dataSourceExpression.addCDATA("$P{" + value + "}");
        Element subreportExpression = subreport.addElement("subreportExpression");
        subreportExpression.addAttribute("class", "java.lang.String");
        // The four-column legend is used when the chart spans the whole grid (isFourCol),
        // otherwise the two-column one.
        String jasperName = IReportUtil.getJasperTemplatePath() + "/" + "fourColLegendSubreport"
            + ".jasper";

        if (!isFourCol) {
            jasperName =
                IReportUtil.getJasperTemplatePath() + "/" + "twoColLegendSubreport" + ".jasper";
        }
        // The path is quoted so the subreport expression evaluates to a Java string literal.
        subreportExpression.addCDATA("\"" + jasperName + "\"");
        return subreport;
    }

    /**
     * <p>
     * description: addComponentInterval.
     * </p>
     */
    private void addComponentInterval() {
        // 先设置frame
        Document document = DocumentHelper.createDocument();
        // Spacer frame that handleComponentElement emits between grid rows; it spans the page
        // width at the current y with zero height.
        Element componentElement = document.addElement("frame");
        int left = 0;
        int width = report.getPageWidth() - RIGHT_MARGIN;
        int tempHeight = 0;
        // By default the spacer prints the shared default-value parameter; if a text field was
        // added since the last spacer, a dedicated parameter componentKey + _Text_Space is
        // declared and printed instead. Example: text field t5 gives $P{t5_Text_Space}.
        String parameterName = "$P{IREPORT_SECURITY_DEFAULT_VALUE}";
        if (isTextField) {
            parameterName = componentKey + "_Text_Space";
            parameterList.add(createParameter(parameterName, "java.lang.String"));
            parameterName = "$P{" + parameterName + "}";
        }
        Element reportElement = createReportElement(null, null, null, left, summaryBandHeight, width, tempHeight);
        componentElement.add(reportElement);
        componentElement.add(createTextField(null, null, width, tempHeight, "java.lang.String", parameterName,
            "Center"));
        componentElementList.add(componentElement);
        // Reset so that only the spacer right after a text field gets the dedicated parameter.
        isTextField = false;
    }

    /**
     * <p>
     * description: addTextField.
     * </p>
     * 
     * @param textField IRTextField
     * @param row int
     * @param column int
     * @param colspan int
     */
    private void addIRTextField(IRTextField textField, int row, int column, int colspan) {
        // Records the row start as the larger of the stored start and the current y; unlike charts
        // and tables, the text field itself stays at the current y instead of jumping to the row
        // start.
        if (rowStartHeightList.size() > row) {
            int tempSummaryBandHeight = rowStartHeightList.get(row);
            if (summaryBandHeight > tempSummaryBandHeight) {
                tempSummaryBandHeight = summaryBandHeight;
            }
            rowStartHeightList.set(row, tempSummaryBandHeight);
        } else {
            rowStartHeightList.add(summaryBandHeight);
        }

        // These two fields are read by the next addComponentInterval call.
        isTextField = true;
        componentKey = textField.getId();

        // The text content is supplied through a parameter named id + _Text.
        parameterList.add(createParameter(componentKey + "_Text", "java.lang.String"));

        int titleLeft = column * elementWidth;
        int width = elementWidth * colspan - RIGHT_MARGIN;
        int tempHeight = 0;
        boolean tempBoolean = Boolean.TRUE;

        // Zero height, left aligned, removed when blank; font size and weight come from the model.
        // y is not advanced.
        Element textFieldElement =
            createTextField(null, null, null, titleLeft, summaryBandHeight, width, tempHeight, "java.lang.String",
                "$P{" + componentKey + "_Text}", textField.getFontSize() + "", textField.isBold() + "", "Left",
                tempBoolean);

        // When the model supplies a bookmark level, the field becomes a bookmark anchored on the
        // same text parameter.
        if (null != textField.getBookmarkLevel()) {
            textFieldElement.addAttribute("bookmarkLevel", textField.getBookmarkLevel());
            textFieldElement.addElement("anchorNameExpression").addCDATA("$P{" + textField.getId() + "_Text}");
        }
        // Appended directly as a top-level element, with no wrapping frame.
        componentElementList.add(textFieldElement);
    }

    /**
     * <p>
     * description: 添加表格：配置了useJasper时用frame+subreport，否则用jrTable.
     * </p>
     * 
     * @param iRTable IRTable
     * @param row int
     * @param column int
     * @param colspan int
     * @param caseValue String
     */
    private void addTable(IRTable iRTable, int row, int column, int colspan, String caseValue) {
        // step 1
        Element subDataset = createTableHeader(iRTable, row, column, colspan);
        // Same _show parameter that createTableHeader declares; it controls whether the table body
        // and its extended header rows print.
        String printWhenExpression = "$P{" + iRTable.getId() + "_show" + "}";

        // The title has already been appended by createTableHeader, so the body elements follow it
        // in document order.
        createTableCellExport(iRTable, column, colspan, caseValue, subDataset, printWhenExpression);

    }

    /**
     * <p>
     * Project Name:IReportEngine. method: createTableSubreport description: 子报表方式生成表格.
     * </p>
     * 
     * @param iRTable IRTable
     * @param column int
     * @param colspan int
     */
    private void createTableSubreport(IRTable iRTable, int column, int colspan) {
        // Used when the table names its own compiled subreport through useJasper; width follows
        // the grid, and the height is a fixed TABLE_HEIGHT.
        Document document = DocumentHelper.createDocument();
        Element componentElement = document.addElement("frame"); // subreport不能随着数据量进行自适应大小，添加此frame可以实现
        int left = column * elementWidth;
        int width = elementWidth * colspan - RIGHT_MARGIN;
        componentElement.add(createReportElement(null, null, null, left, summaryBandHeight, width, TABLE_HEIGHT));

        Element subreport = componentElement.addElement("subreport");
        subreport.add(createReportElement(null, null, null, DEFAULT_ZERO, DEFAULT_ZERO, width, TABLE_HEIGHT));
        Element subPara = null;
        Element subParaExp = null;
        String paraName = "";
        // Passes one subreport parameter per model column, exported or not, named id + Column +
        // index; createTableDataset declares the matching main parameters only for exported
        // columns.
        for (int i = 0; i < iRTable.getIRColumnList().size(); i++) {
            paraName = iRTable.getId() + "Column" + i;
            subPara = subreport.addElement("subreportParameter");
            subPara.addAttribute("name", paraName);
            subParaExp = subPara.addElement("subreportParameterExpression");
            subParaExp.addCDATA("$P{" + paraName + "}");
        }
        // Rows come from the table's id + DS data source parameter.
        Element dataSourceExpression = subreport.addElement("dataSourceExpression");
        dataSourceExpression.addCDATA("$P{" + iRTable.getId() + "DS}");
        Element subreportExpression = subreport.addElement("subreportExpression");
        subreportExpression.addAttribute("class", "java.lang.String");
        // The subreport file is the template directory plus the useJasper value, quoted as a
        // string literal below.
        String jasperName =
            IReportUtil.getJasperTemplatePath() + "/" + iRTable.getUseJasper();
        subreportExpression.addCDATA("\"" + jasperName + "\"");

        componentElementList.add(componentElement);
        // Unlike the jr:table path, this one advances y by the full TABLE_HEIGHT plus ROW_MARGIN.
        summaryBandHeight += TABLE_HEIGHT + ROW_MARGIN;

    }

    /**
     * <p>
     * Project Name:IReportEngine. method: createTableDataset description: createTableDataset.
     * </p>
     * 
     * @param iRTable IRTable
     * @param subDataset Element 子数据集
     */
    private void createTableDataset(IRTable iRTable, Element subDataset) {
        // Field types come from analysing the report's data source for this table.
        Map<String, FieldInfo> fieldInfoMap = PojoFieldAnalyse.getDataSourceFieldInfoMap(this.report, iRTable);
        List<Element> parameterListSub = new ArrayList<Element>();
        List<Element> fieldListSub = new ArrayList<Element>();
        String columnFieldType = null;
        for (int i = 0; i < iRTable.getIRColumnList().size(); i++) {
            IRColumn iRColumn = iRTable.getIRColumnList().get(i);
            // Non-exported columns are skipped, but the index stays tied to the full column list,
            // so names such as t1Column3 can leave gaps.
            if (!iRColumn.isColumnExport()) {
                continue;
            }
            // main -- parameter
            parameterList.add(createParameter(iRTable.getId() + "Column" + i, "java.lang.String"));

            // subDataset -- parameter
            parameterListSub.add(createParameter(iRTable.getId() + "Column" + i, "java.lang.String"));

            // subDataset -- field
            if (iRTable.isFlexTable()) {
                // Flex tables use String fields named FlexColumn + index, whatever field the model
                // names.
                columnFieldType = "java.lang.String";
                fieldListSub.add(createField("FlexColumn" + i, columnFieldType));
            } else {
                // Special fields are typed String; other fields take the type from the analysis
                // map, keyed by the column's field name.
                if (IReportConfCheckUtil.isSpecialField(iRColumn.getField())) {
                    columnFieldType = "java.lang.String";
                } else {
                    columnFieldType = fieldInfoMap.get(iRColumn.getField()).getFieldType();
                }

                fieldListSub.add(createField(iRColumn.getField(), columnFieldType));
            }
        }
        // Parameters are appended before fields inside the subDataset.
        for (Element parameterSub : parameterListSub) {
            subDataset.add(parameterSub);
        }
        for (Element fieldSub : fieldListSub) {
            subDataset.add(fieldSub);
        }
    }

    /**
     * <p>
     * Project Name:IReportEngine. method: createTableHeader description: createTableHeader.
     * </p>
     * 
     * @param iRTable IRTable
     * @param row int
     * @param column int
     * @param colspan int
     * @return Element 表格子数据集
     */
    private Element createTableHeader(IRTable iRTable, int row, int column, int colspan) {
        // main -- parameter Show
        parameterList.add(createParameter(iRTable.getId() + "Title", "java.lang.String"));
        // The _show Boolean controls printing of the title, the extended header rows and the table
        // body.
        parameterList.add(createParameter(iRTable.getId() + "_show", "java.lang.Boolean"));

        /*
         * 表格自相关主数据集（main）
         */

        // main -- parameter
        parameterList.add(createParameter(iRTable.getId() + "_isGroup", "java.lang.Boolean"));
        // Main-report parameters the caller supplies: title text, visibility, grouping flag, and a
        // table-model data source named id + DS.
        parameterList.add(createParameter(iRTable.getId() + "DS",
            "net.sf.jasperreports.engine.data.JRTableModelDataSource"));

        /*
         * 表格自相关子数据集（subDataset）
         */
        // subDataset
        Element subDataset = createSubDataset(iRTable.getId() + "DS");
        // The subDataset is registered now and filled later by createTableDataset or
        // handleTabelCell, which add its parameters and fields.
        subDatasetList.add(subDataset);
        // subDataset -- parameter
        subDataset.add(createParameter(iRTable.getId() + "_COLUMN_FIRST_CODE_", "java.lang.String"));
        // This printWhenExpression applies only to the title created below.
        String printWhenExpression = "$P{" + iRTable.getId() + "_show" + "}";

        // Same row-start rule as for charts: reuse a recorded row start or record the current y.
        if (rowStartHeightList.size() > row) {
            summaryBandHeight = rowStartHeightList.get(row);
        } else {
            rowStartHeightList.add(summaryBandHeight);
        }

        // 表格标题
        int titleLeft = column * elementWidth;
        int titleWidth = elementWidth * colspan - RIGHT_MARGIN;
        // Bold title with zero height at the top of the block; y is not advanced, so the elements
        // that follow start at the same y and rely on floating layout to sit below it.
        componentElementList.add(createTextField(null, null, printWhenExpression, titleLeft, summaryBandHeight,
            titleWidth, 0, "java.lang.String", "$P{" + iRTable.getId() + "Title}", FONT_SIZE,
            "true"));
        return subDataset;
    }

    /**
     * <p>
     * Project Name:IReportEngine. method: createTableCellExport description: createTableCellExport.
     * </p>
     * 
     * @param iRTable IRTable
     * @param column int
     * @param colspan int
     * @param caseValue String
     * @param subDataset Element
     * @param printWhenExpression String
     */
    private void createTableCellExport(IRTable iRTable, int column, int colspan, String caseValue,
        Element subDataset, String printWhenExpression) {

        int left;

        // A non-empty useJasper takes the subreport layout and returns, so no extended header or
        // jr:table is produced.
        if (!IReportConfCheckUtil.isStringEmpty(iRTable.getUseJasper())) {
            // 单独子报表方式处理
            createTableSubreport(iRTable, column, colspan);
            createTableDataset(iRTable, subDataset);
            return;
        }

        // A null or empty column list leaves only the title that createTableHeader added.
        if (iRTable.getIRColumnList() == null) {
            return;
        } else if (iRTable.getIRColumnList().isEmpty()) {
            return;
        }

        // 表格列总宽度，为了实现拉伸:拉伸后宽度 就是 A/B*tableColSum
        int columnWidthSum = iRTable.getExportColumnWidthSun();

        // ★step 1: 表头扩展
        left = column * elementWidth;
        // table extend header
        handleTableExtendHeader(iRTable, colspan, columnWidthSum, printWhenExpression, left);

        // ★step 2: 正常表格及CASE表格
        // ★ componentElement start
        Document document = DocumentHelper.createDocument();
        // Reserves only 2 units and uses the table style; the jr:table grows with its rows.
        Element componentElement = document.addElement("componentElement");

        // 列元素
        int width = elementWidth * colspan - RIGHT_MARGIN;

        // The table body sits at the same y as the title and the extended header frames; floating
        // layout stacks them.
        componentElement.add(createReportElement("table", null, printWhenExpression, left, summaryBandHeight,
            width, 2));

        // jr:table 报表元素
        Element jrTable = componentElement.addElement("table");
        jrTable.addNamespace("jr", "http://jasperreports.sourceforge.net/jasperreports/components");
        jrTable.setName("jr:table");
        jrTable.addAttribute("xsi:schemaLocation",
            "http://jasperreports.sourceforge.net/jasperreports/components http://jasperreports.sourceforge.net/xsd/components.xsd");
        // main-datasetRun
        Element datasetRun = jrTable.addElement("datasetRun");
        // The body iterates the subDataset registered in createTableHeader.
        datasetRun.addAttribute("subDataset", iRTable.getId() + "DS");

        // parameter
        parameterList.add(createParameter(iRTable.getId() + "_COLUMN_FIRST_CODE_", "java.lang.String"));


        // A serial-number column of TABLE_NUM_WIDTH is added only for non-flex tables with a
        // nonzero width sum and serial numbers enabled; its header prints the _COLUMN_FIRST_CODE_
        // parameter.
        if (columnWidthSum != 0 && !iRTable.isFlexTable() && iRTable.isSerialNumShow()) {
            // 增加序号列
            Element jrColumnNum = jrTable.addElement("jr:column");
            jrColumnNum.addAttribute("width", String.valueOf(TABLE_NUM_WIDTH));
            Element jrColumnHeader = jrColumnNum.addElement("jr:columnHeader");
            jrColumnHeader.addAttribute("height", "1");
            jrColumnHeader.addAttribute("rowSpan", "1");
            jrColumnHeader.add(createTextField("table_CH", null, TABLE_NUM_WIDTH, 1, "java.lang.String", "$P{"
                + iRTable.getId() + "_COLUMN_FIRST_CODE_" + "}", "Center"));

            Element jrDetailCellNum = jrColumnNum.addElement("jr:detailCell");
            jrDetailCellNum.addAttribute("height", "1");
            jrDetailCellNum.addAttribute("rowSpan", "1");
            // Two overlapping cells share one slot: an odd REPORT_COUNT prints the table_TD_1
            // style and an even one table_TD_2, which alternates row styles. Row 3 gives 3 % 2 ==
            // 1, so only the first prints.
            Element jrDetailCellTextField1 =
                createTextField("table_TD_1", "RelativeToBandHeight",
                    "new Boolean($V{REPORT_COUNT}.intValue()%2==1)", 0, 0, 30, 1, "java.lang.Integer",
                    "$V{REPORT_COUNT}", "12", null);
            // This createTextField form adds no alignment, so the cell is centred afterwards.
            setHeaderDetailCell(jrDetailCellTextField1);
            jrDetailCellNum.add(jrDetailCellTextField1);
            Element jrDetailCellTextField2 =
                createTextField("table_TD_2", "RelativeToBandHeight",
                    "new Boolean($V{REPORT_COUNT}.intValue()%2==0)", 0, 0, 30, 1, "java.lang.Integer",
                    "$V{REPORT_COUNT}", "12", null);
            setHeaderDetailCell(jrDetailCellTextField2);
            jrDetailCellNum.add(jrDetailCellTextField2);
        }
        // Data columns are added after the serial column, so the jr:column order puts the serial
        // number first.
        handleTabelCell(iRTable, datasetRun, colspan, columnWidthSum, jrTable, subDataset, caseValue);

        // The data source expression is appended after all datasetParameter elements of this
        // datasetRun.
        Element dataSourceExpression = datasetRun.addElement("dataSourceExpression");
        dataSourceExpression.addCDATA("$P{" + iRTable.getId() + "DS}");

        componentElementList.add(componentElement);

        // Only 2 units are added; the next block floats below the table once it grows.
        summaryBandHeight += 2;
    }

    /**
     * <p>
     * description: handleTabelCell.
     * </p>
     * 
     * @param iRTable IRTable
     * @param datasetRun Element
     * @param colspan int
     * @param columnWidthSum int
     * @param jrTable Element
     * @param subDataset Element
     * @param caseValue String
     */
    private void handleTabelCell(IRTable iRTable, Element datasetRun, int colspan, int columnWidthSum,
        Element jrTable, Element subDataset, String caseValue) {
        // Builds per-column parameters, fields, widths and cells, collecting subDataset parameters
        // and fields in lists that are appended after the loop.
        Map<String, FieldInfo> fieldInfoMap = PojoFieldAnalyse.getDataSourceFieldInfoMap(this.report, iRTable);
        List<Element> parameterListSub = new ArrayList<Element>();

        // parameter for table group and head
        parameterListSub.add(createParameter(iRTable.getId() + "_isGroup", "java.lang.Boolean"));
        // Each datasetParameter copies a main-report parameter value into the subDataset under the
        // same name; the first two carry the grouping flag and the serial header text.
        Element datasetParameter = datasetRun.addElement("datasetParameter");
        datasetParameter.addAttribute("name", iRTable.getId() + "_isGroup");
        Element datasetParameterExpression = datasetParameter.addElement("datasetParameterExpression");
        datasetParameterExpression.addCDATA("$P{" + iRTable.getId() + "_isGroup" + "}");

        // parameter for head
        datasetParameter = datasetRun.addElement("datasetParameter");
        datasetParameter.addAttribute("name", iRTable.getId() + "_COLUMN_FIRST_CODE_");
        datasetParameterExpression = datasetParameter.addElement("datasetParameterExpression");
        datasetParameterExpression.addCDATA("$P{" + iRTable.getId() + "_COLUMN_FIRST_CODE_" + "}");


        // Index i counts all model columns, so generated names and the group test i < groupNum use
        // model positions, not positions among exported columns.
        List<Element> fieldListSub = new ArrayList<Element>();
        for (int i = 0; i < iRTable.getIRColumnList().size(); i++) {
            IRColumn iRColumn = iRTable.getIRColumnList().get(i);

            if (!iRColumn.isColumnExport()) {
                continue;
            }

            // main -- parameter
            parameterList.add(createParameter(iRTable.getId() + "Column" + i, "java.lang.String"));

            // subDataset -- parameter
            parameterListSub.add(createParameter(iRTable.getId() + "Column" + i, "java.lang.String"));

            // parameter: for 继承父数据集
            datasetParameter = datasetRun.addElement("datasetParameter");
            // The header text of each exported column is passed through as id + Column + i.
            datasetParameter.addAttribute("name", iRTable.getId() + "Column" + i);
            datasetParameterExpression = datasetParameter.addElement("datasetParameterExpression");
            datasetParameterExpression.addCDATA("$P{" + iRTable.getId() + "Column" + i + "}");

            // subDataset -- field
            String columnFieldType = null;
            // Flex tables get String FlexColumn fields; the typing rules match createTableDataset.
            if (iRTable.isFlexTable()) {
                columnFieldType = "java.lang.String";
                fieldListSub.add(createField("FlexColumn" + i, columnFieldType));
            } else {
                if (IReportConfCheckUtil.isSpecialField(iRColumn.getField())) {
                    columnFieldType = "java.lang.String";
                } else {
                    columnFieldType = fieldInfoMap.get(iRColumn.getField()).getFieldType();
                }
                fieldListSub.add(createField(iRColumn.getField(), columnFieldType));
            }

            // 按照当前列所占比例，计算当前列的实际宽度
            int columnWidth = 0;
            // Column width is the model width's share of the block width, minus 30 for the serial
            // column when it is shown. Example: elementWidth 148, colspan 4, model width 25 of a
            // sum of 100 with serial numbers gives 592 - 5 - 30 = 557, then 25 * 557 / 100 = 139
            // by integer division. Model widths must parse as integers, and columnWidthSum must be
            // nonzero.
            if (iRTable.isSerialNumShow()) {
                columnWidth =
                    Integer.parseInt(iRColumn.getWidth()) * (elementWidth * colspan - RIGHT_MARGIN - 30)
                        / columnWidthSum;
            } else {
                columnWidth =
                    Integer.parseInt(iRColumn.getWidth()) * (elementWidth * colspan - RIGHT_MARGIN) / columnWidthSum;
            }

            // The computed width is stored on the column for this case value; notNeedStart later
            // checks the first column for a stored width.
            iRColumn.setJasperWidth(caseValue, columnWidth);

            // main-datasetRun-jr:column
            Element jrColumn = jrTable.addElement("jr:column");
            // The same width is used for the column, its header cell and its detail cells.
            jrColumn.addAttribute("width", String.valueOf(columnWidth));

            // columnHeader
            Element jrColumnHeader = jrColumn.addElement("jr:columnHeader");
            jrColumnHeader.addAttribute("height", "1");
            jrColumnHeader.addAttribute("rowSpan", "1");
            // The header cell prints the column's header parameter, centred.
            jrColumnHeader.add(createTextField("table_CH", null, columnWidth, 1, "java.lang.String", "$P{"
                + iRTable.getId() + "Column" + i + "}", "Center"));

            // table data
            Element jrDetailCell = jrColumn.addElement("jr:detailCell");
            jrDetailCell.addAttribute("height", "1");
            jrDetailCell.addAttribute("rowSpan", "1");

            // A column with a non-empty chart reference renders its field as an image path, in
            // alternating-style image cells instead of text.
            if (null != iRColumn.getChartRef() && iRColumn.getChartRef().length() > 0) {
                jrDetailCell.add(addTableCellImage(iRColumn.getField(), "table_TD_1",
                    "new Boolean($V{REPORT_COUNT}.intValue()%2==1)", 0, 0, columnWidth, 1));
                jrDetailCell.add(addTableCellImage(iRColumn.getField(), "table_TD_2",
                    "new Boolean($V{REPORT_COUNT}.intValue()%2==0)", 0, 0, columnWidth, 1));
            } else {
                // Alignment rule: for most products, flex tables right-align every column except
                // the first, and other tables use the column's own alignment; for the one product
                // name matched here, flex tables stay centred and others use the column alignment.
                String textAlignment = "Center";
                String productName = IReportConfigUtil.getInstance().getProductName();
                boolean isVSM = "VSM V2".equalsIgnoreCase(productName);
                // VSM CASE表格居中对齐
                if (!isVSM) {
                    if (iRTable.isFlexTable() && i != 0) {
                        textAlignment = "Right";
                    } else {
                        textAlignment = iRColumn.getTextAlign();
                    }
                } else {
                    if (!iRTable.isFlexTable()) {
                        textAlignment = iRColumn.getTextAlign();
                    }
                }
                // Group layout applies to the first groupNum model columns when groupNum exceeds
                // 1, or to column 0 of a group table.
                if (iRTable.getGroupNum() > 1 && i < iRTable.getGroupNum()) {
                    String tableIsGroupParam = "$P{" + iRTable.getId() + "_isGroup" + "}";

                    // Four overlapping cells: while the _isGroup parameter is false, the odd/even
                    // alternation applies; while it is true, a non-empty value prints in the
                    // table_group_TD_first style and an empty one in table_group_TD_other, so one
                    // cell prints per row for a non-null value.
                    String printWhenExpression =
                        "new Boolean($V{REPORT_COUNT}.intValue()%2==1 && !" + tableIsGroupParam + ")";
                    jrDetailCell.add(createTextField("table_TD_1", printWhenExpression, columnWidth, 1,
                        columnFieldType, "$F{" + iRColumn.getField() + "}", textAlignment));

                    printWhenExpression =
                        "new Boolean($V{REPORT_COUNT}.intValue()%2==0 && !" + tableIsGroupParam + ")";
                    jrDetailCell.add(createTextField("table_TD_2", printWhenExpression, columnWidth, 1,
                        columnFieldType, "$F{" + iRColumn.getField() + "}", textAlignment));

                    // The group variants compare the field value with the empty string, so they
                    // are written for string values.
                    printWhenExpression =
                        "new Boolean(!$F{" + iRColumn.getField() + "}.equals(\"\") && " + tableIsGroupParam + ")";
                    jrDetailCell.add(createTextField("table_group_TD_first", printWhenExpression, columnWidth, 1,
                        columnFieldType, "$F{" + iRColumn.getField() + "}", textAlignment));

                    printWhenExpression =
                        "new Boolean($F{" + iRColumn.getField() + "}.equals(\"\") && " + tableIsGroupParam + ")";
                    jrDetailCell.add(createTextField("table_group_TD_other", printWhenExpression, columnWidth, 1,
                        columnFieldType, "$F{" + iRColumn.getField() + "}", textAlignment));
                } else if (0 == i && iRTable.isGroupTable()) {
                    // The same four cell variants, for column 0 of a group table.
                    String tableIsGroupParam = "$P{" + iRTable.getId() + "_isGroup" + "}";

                    // table data for group
                    String printWhenExpression =
                        "new Boolean($V{REPORT_COUNT}.intValue()%2==1 && !" + tableIsGroupParam + ")";
                    jrDetailCell.add(createTextField("table_TD_1", printWhenExpression, columnWidth, 1,
                        columnFieldType, "$F{" + iRColumn.getField() + "}", textAlignment));

                    printWhenExpression =
                        "new Boolean($V{REPORT_COUNT}.intValue()%2==0 && !" + tableIsGroupParam + ")";
                    jrDetailCell.add(createTextField("table_TD_2", printWhenExpression, columnWidth, 1,
                        columnFieldType, "$F{" + iRColumn.getField() + "}", textAlignment));

                    printWhenExpression =
                        "new Boolean(!$F{" + iRColumn.getField() + "}.equals(\"\") && " + tableIsGroupParam + ")";
                    jrDetailCell.add(createTextField("table_group_TD_first", printWhenExpression, columnWidth, 1,
                        columnFieldType, "$F{" + iRColumn.getField() + "}", textAlignment));

                    printWhenExpression =
                        "new Boolean($F{" + iRColumn.getField() + "}.equals(\"\") && " + tableIsGroupParam + ")";
                    jrDetailCell.add(createTextField("table_group_TD_other", printWhenExpression, columnWidth, 1,
                        columnFieldType, "$F{" + iRColumn.getField() + "}", textAlignment));
                } else {
                    // table data
                    jrDetailCell.add(createTextField("table_TD_1",
                        "new Boolean($V{REPORT_COUNT}.intValue()%2==1)", columnWidth, 1, columnFieldType, "$F{"
                            + iRColumn.getField() + "}", textAlignment));
                    // Ordinary columns alternate only between the odd and even row styles.
                    jrDetailCell.add(createTextField("table_TD_2",
                        "new Boolean($V{REPORT_COUNT}.intValue()%2==0)", columnWidth, 1, columnFieldType, "$F{"
                            + iRColumn.getField() + "}", textAlignment));
                }
            }

        }
        // Subdataset contents are added after the loop: grouping parameter first, then column
        // parameters, then fields.
        for (Element parameterSub : parameterListSub) {
            subDataset.add(parameterSub);
        }
        for (Element fieldSub : fieldListSub) {
            subDataset.add(fieldSub);
        }
    }

    /**
     * <p>
     * description: 表头扩展.
     * </p>
     * 
     * @param iRTable IRTable
     * @param colspan int
     * @param columnWidthSum int
     * @param printWhenExpression String
     * @param left int
     */
    private void handleTableExtendHeader(IRTable iRTable, int colspan, int columnWidthSum, String printWhenExpression,
        int left) {
        // Widths use the same proportional formula as the body columns, with TABLE_NUM_WIDTH put
        // first when serial numbers are shown.
        List<Integer> columnWidthList = getTableAllColumnWidth(iRTable, colspan, columnWidthSum);
        // One frame is emitted per extra header row, all at the current y; y is not advanced here.
        for (int i = 0; i < iRTable.getHeaderRowList().size(); i++) {
            handleTableExtendHeaderRow(iRTable.getId(), i, iRTable.getHeaderRowList().get(i), columnWidthList,
                printWhenExpression, left);
        }
    }

    /**
     * <p>
     * Project Name:IReportEngine. method: handleTableExtendHeaderRow description: 处理表头扩展的每一行.
     * </p>
     * 
     * @param tableId String, 表格ID
     * @param rowNo int, 行号（从0开始）
     * @param headerRow HeaderRow, 每一行
     * @param columnWidthList List<Integer>, 各导出列宽度
     * @param printWhenExpression String
     * @param totalLeft int
     */
    private void handleTableExtendHeaderRow(String tableId, int rowNo, HeaderRow headerRow,
        List<Integer> columnWidthList, String printWhenExpression, int totalLeft) {
        // frame
        Document document = DocumentHelper.createDocument();
        Element frameElement = document.addElement("frame");
        // The frame width is the sum of all column widths, including the serial column when
        // present.
        int totalWidth = 0;
        for (int colWidth : columnWidthList) {
            totalWidth += colWidth;
        }
        frameElement.add(createReportElement(null, null, null, totalLeft, summaryBandHeight,
            totalWidth, 0));

        // textFiled
        int left = 0;
        int width = 0;
        HeaderColumn item = null;
        // The start and end indexes walk the column width list: each header cell covers the next
        // getExportColspan columns, starting one past the previous end.
        int startIndex = 0;// item的起始列
        int endIndex = -1;// itemt的结束列
        for (int j = 0; j < headerRow.getHeaderColumnList().size(); j++) {
            item = headerRow.getHeaderColumnList().get(j);

            // 固定表头的起始列，结束列
            startIndex = endIndex + 1;// 从上次的结束列+1开始
            endIndex += item.getExportColspan();
            // Example: widths [30, 139, 139, 139] with colspans 2 and 2 give columns 0..1, width
            // 169, then columns 2..3, width 278.
            width = getCountValue(columnWidthList, startIndex, endIndex);

            // Stretch textField
            String parameterName = tableId + "_HeaderStretch_" + "row" + rowNo + "col" + j;
            // Each header cell's text is a main parameter such as t1_HeaderStretch_row0col1 for
            // row 0, cell 1 of table t1.
            parameterList.add(createParameter(parameterName, "java.lang.String"));
            frameElement.add(createTextField("table_CH_Stretch", "RelativeToBandHeight", printWhenExpression, left, 0,
                width, 0, "java.lang.String", "$P{" + parameterName + "}", FONT_SIZE,
                "true", "Center", Boolean.FALSE));

            // Cells are laid left to right inside the frame, each starting where the previous one
            // ended.
            left += width;
        }

        // frame添加到ComponentElementList
        componentElementList.add(frameElement);
    }

    /**
     * 表格扩展表头，设置frame和texfield时用到.
     * <p>
     * Project Name:IReportEngine. method: getCountValue description: 计算起始列到结束列的宽度之和，索引非法时返回0.
     * </p>
     * 
     * @param columnWidthList List<Integer>
     * @param startIndex int
     * @param endIndex int
     * @return int
     */
    private int getCountValue(List<Integer> columnWidthList, int startIndex, int endIndex) {
        int count = 0;// 计数器
        int iBegin = startIndex;
        int iEnd = endIndex;
        int iCount = columnWidthList.size();
        // Returns 0 for a negative start, a reversed range or an end past the list, instead of
        // throwing; a colspan running past the last column therefore yields a zero-width cell.
        if (iBegin >= 0 && iBegin <= iEnd && iEnd < iCount) {
            for(;iBegin <= iEnd;iBegin++){
                count += columnWidthList.get(iBegin);
            }
        }
        return count;
    }

    /**
     * <p>
     * description: 获得表格所有导出列宽度（含序号列）.
     * </p>
     * 
     * @param iRTable IRTable
     * @param colspan int
     * @param columnWidthSum int
     * @return List<Integer>
     */
    private List<Integer> getTableAllColumnWidth(IRTable iRTable, int colspan, int columnWidthSum) {
        List<Integer> columnWidthList = new ArrayList<Integer>();

        // 列宽
        for (int i = 0; i < iRTable.getIRColumnList().size(); i++) {
            IRColumn item = iRTable.getIRColumnList().get(i);
            // Only exported columns get a width, in model order.
            if (item.isColumnExport()) {
                int temp = getExportColumnWidth(iRTable.isSerialNumShow(), colspan, columnWidthSum, item);
                columnWidthList.add(temp);
            }
        }

        // 序号列添加
        if (iRTable.isSerialNumShow()) {
            // The serial column width is inserted at index 0, the position the body gives the
            // serial column.
            columnWidthList.add(0, TABLE_NUM_WIDTH);
        }

        return columnWidthList;

    }

    /**
     * <p>
     * description: 获得导出列实际宽度（非序号列）.
     * </p>
     * 
     * @param isSerialNumShow boolean
     * @param colspan int
     * @param columnWidthSum int
     * @param iRColumn IRColumn
     * @return int
     */
    private int getExportColumnWidth(boolean isSerialNumShow, int colspan, int columnWidthSum, IRColumn iRColumn) {
        int columnWidth;
        // Model width times the available width, divided by the width sum, where the available
        // width drops TABLE_NUM_WIDTH when serial numbers are shown; integer division truncates,
        // so the parts can add up to slightly less than the block width.
        if (isSerialNumShow) {
            columnWidth =
                Integer.parseInt(iRColumn.getWidth()) * (elementWidth * colspan - RIGHT_MARGIN - TABLE_NUM_WIDTH)
                    / columnWidthSum;
        } else {
            columnWidth =
                Integer.parseInt(iRColumn.getWidth()) * (elementWidth * colspan - RIGHT_MARGIN) / columnWidthSum;
        }
        return columnWidth;
    }

    /**
     * <p>
     * Project Name:IReportEngine. method: addConditionElement description: 添加查询条件显示.
     * </p>
     */
    private void addConditionElement() {

        // Condition block: key/value rows from a bean data source, shown as a three-column table.
        parameterList
            .add(createParameter("condDataset", "net.sf.jasperreports.engine.data.JRBeanCollectionDataSource"));
        // 为了在模板文件中设定参数的默认值
        parameterList.add(createParameter("IREPORT_SECURITY_DEFAULT_VALUE", "java.lang.String"));
        // The default-value parameter declared just above is the one addComponentInterval prints;
        // exportShowCondition controls whether the condition table prints.
        parameterList.add(createParameter("exportShowCondition", "java.lang.Boolean"));
        // 查询条件 SubDataSet Field字段描述
        Element subDataset = createSubDataset("condDataset");
        // Each condition row exposes key and value String fields.
        subDataset.add(createField("key", "java.lang.String"));
        subDataset.add(createField("value", "java.lang.String"));
        subDatasetList.add(subDataset);

        // 查询条件描述
        Document document = DocumentHelper.createDocument();
        Element conditionElement = document.addElement("componentElement");

        // Placed at the current y, CONDITION_HEIGHT high and as wide as the page minus
        // RIGHT_MARGIN.
        conditionElement.add(createReportElement(null, null, "$P{exportShowCondition}", 0, summaryBandHeight, report
            .getPageWidth()
            - RIGHT_MARGIN, CONDITION_HEIGHT));
        Element jrTable = conditionElement.addElement("table");
        jrTable.addNamespace("jr", "http://jasperreports.sourceforge.net/jasperreports/components");
        jrTable.setName("jr:table");
        jrTable.addAttribute("xsi:schemaLocation",
            "http://jasperreports.sourceforge.net/jasperreports/components http://jasperreports.sourceforge.net/xsd/components.xsd");

        Element datasetRun = jrTable.addElement("datasetRun");
        datasetRun.addAttribute("subDataset", "condDataset");

        Element dataSourceExpression = datasetRun.addElement("dataSourceExpression");
        dataSourceExpression.addCDATA("$P{condDataset}");

        // 列 1
        Element jrKeyColumn = jrTable.addElement("jr:column");
        // Columns take 20%, 10% and 72% of the page width less RIGHT_MARGIN, by integer
        // arithmetic; a page width of 595 gives 118, 59 and 424.
        jrKeyColumn.addAttribute("width", String.valueOf((report.getPageWidth() - RIGHT_MARGIN) * PERCENT_20
            / PERCENT_100));
        Element jrKeyDetailCell = jrKeyColumn.addElement("jr:detailCell");
        jrKeyDetailCell.addAttribute("height", String.valueOf(CONDITION_HEIGHT));
        jrKeyDetailCell.addAttribute("rowSpan", "1");
        jrKeyDetailCell.add(createTextField(null, "RelativeToBandHeight", null, 0, 0, (report.getPageWidth() - RIGHT_MARGIN)
            * PERCENT_20 / PERCENT_100, CONDITION_HEIGHT, "java.lang.String", "$F{key}", FONT_SIZE, null));

        // 列 2
        Element jrNullColumn = jrTable.addElement("jr:column");
        // The middle column prints a single space, leaving a gap between key and value.
        jrNullColumn.addAttribute("width", String.valueOf((report.getPageWidth() - RIGHT_MARGIN) * PERCENT_10
            / PERCENT_100));
        Element jrNullDetailCell = jrNullColumn.addElement("jr:detailCell");
        jrNullDetailCell.addAttribute("height", String.valueOf(CONDITION_HEIGHT));
        jrNullDetailCell.addAttribute("rowSpan", "1");
        jrNullDetailCell.add(createTextField(null, "RelativeToBandHeight", null, 0, 0, (report.getPageWidth() - RIGHT_MARGIN)
            * PERCENT_10 / PERCENT_100, CONDITION_HEIGHT, "java.lang.String", " ", FONT_SIZE, null));

        // 列 3
        Element jrValueColumn = jrTable.addElement("jr:column");
        jrValueColumn.addAttribute("width", String.valueOf((report.getPageWidth() - RIGHT_MARGIN) * PERCENT_72
            / PERCENT_100));
        Element jrValueDetailCell = jrValueColumn.addElement("jr:detailCell");
        jrValueDetailCell.addAttribute("height", String.valueOf(CONDITION_HEIGHT));
        jrValueDetailCell.addAttribute("rowSpan", "1");
        jrValueDetailCell.add(createTextField(null, "RelativeToBandHeight", null, 0, 0, (report.getPageWidth() - RIGHT_MARGIN)
            * PERCENT_72 / PERCENT_100, CONDITION_HEIGHT, "java.lang.String", "$F{value}", FONT_SIZE,
            null));

        // Added after the title frame, so it follows the title in document order.
        componentElementList.add(conditionElement);
        // Advances y by one condition row plus ROW_MARGIN; further condition rows grow the
        // floating table when the report is filled.
        summaryBandHeight += CONDITION_HEIGHT + ROW_MARGIN;
    }

    /**
     * <p>
     * description: 执行JasperReport的编译.
     * </p>
     * 
     * @param caseValue String
     */
    private void justBuildJasperReport(String caseValue) {
        // Locks on the class object, so builds from every parser instance, including repeated
        // calls on this one, never overlap on the shared lists or files.
        synchronized (JasperDefinitionParser.class) {
            try {
                this.jasperReportBuilder.builderJasperReport(caseValue);
            } catch (Exception e) {

                // Any failure is logged with the report id and case value and swallowed; callers
                // learn of it only through the log.
                LOG.error("report id=" + this.report.getId() + ", caseValue=" + caseValue
                    + ":failed to compile Jasper file.");
            }
        }
    }

    /**
     * <p>
     * Project Name:IReportEngine. method: needRebuildJasper description: 判断是否需要重新编译.
     * </p>
     * 
     * @return boolean
     */
    private boolean needRebuildJasper() {
        // Reports not flagged for building never need a rebuild.
        if (!this.report.isBuildJasper()) {
            return false;
        }
        IRSwitchOption switchOption = this.report.getIRSwitchOption();
        if (null == switchOption) {
            boolean needRebuildJasper = needRebuildJasper("");
            if (needRebuildJasper) {
                return true;
            }
        } else {
            // Returns true as soon as one case value's compiled file is out of date.
            for (String caseValue : switchOption.getCaseValueList()) {
                boolean needRebuildJasper = needRebuildJasper(caseValue);
                if (needRebuildJasper) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * <p>
     * Project Name:IReportEngine. method: needRebuildJasper description: 判断是否需要重新编译.
     * </p>
     * 
     * @param caseValue String
     * @return boolean
     */
    private boolean needRebuildJasper(String caseValue) {
        // 判断是否需要重新编译
        if (!this.report.isBuildJasper()) {
            return false;
        }

        long timeJasper = 0;
        // caseValue is null or ""
        String filePath = createJasperFilePath(caseValue, this.report, "jasper");
        File file = new File(filePath);
        // File.lastModified returns 0 for a missing file, so a missing .jasper causes a rebuild
        // whenever any source exists, and if the sources are missing too nothing is rebuilt.
        timeJasper = file.lastModified();

        long timeReport = 0;
        // Sources compared: the report's report.xml, this case's JRXML template and the shared
        // ReportStyle.jrtx.
        filePath = IReportUtil.getPluginPath() + this.report.getId() + "/report.xml";
        file = new File(filePath);
        timeReport = file.lastModified();

        long timeTemplate = 0;
        filePath = this.getXmlFileName(caseValue);
        file = new File(filePath);
        timeTemplate = file.lastModified();

        long timeStyle = 0;
        file = new File(IReportUtil.getJasperTemplatePath() + "ReportStyle.jrtx");
        timeStyle = file.lastModified();

        // Rebuild when any source is newer than the compiled file.
        if (timeReport <= timeJasper && timeTemplate <= timeJasper && timeStyle <= timeJasper) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * <p>
     * description: 判断是否无需启动编译：第一个表格的第一列已有Jasper宽度时需要启动.
     * </p>
     * 
     * @return true 无需启动 false 需要启动
     */
    private boolean notNeedStart() {

        // Starts as true; only a first table whose first column has a stored Jasper width gives
        // false. No tables, or no columns, count as not needing a start.
        boolean notNeed = true;
        List<IRTable> iRtables = this.report.getIRTableList();
        if ((null != iRtables) && (!iRtables.isEmpty())) {
            IRTable iRTable = iRtables.get(0);
            IRColumn iRColumn = null;
            List<IRColumn> iRColumns = iRTable.getIRColumnList();
            if ((null != iRColumns) && (!iRColumns.isEmpty())) {
                iRColumn = iRColumns.get(0);

                if (!iRColumn.isJasperWidthEmpty()) {
                    notNeed = false;
                }
            }
        }

        return notNeed;
    }

    /*
     * ******************************************************************************************************
     * innerClass
     * ******************************************************************************************************
     */

    /**
     * <p>
     * Project Name:IReport. class: JasperReportBuilderImpl description: 采用开闭原则，为新产品提供切入点
     * </p>
     */
    public class JasperReportBuilderImpl implements IJasperReportBuilder {

        /**
         * <p>
         * description: 当前切换值.
         * </p>
         */
        protected String caseValue;

        /**
         * Grid column count for the current case, read from the case definition in init.
         */
        protected int columnNumber;

        /**
         * Grid cursor: column within the current row and, below, the row index into
         * rowStartHeightList; both are reset by parentInit.
         */
        protected int column = 0;

        protected int row = 0;

        /**
         * <p>
         * description: 将表格、图表和文本元素添加到IReport对象中，发布到JRXML文件里.
         * </p>
         * 
         * @param caseValueNew String
         */
        @Override
        public void builderJasperReport(String caseValueNew) {
            // init sets the case value and column count and clears all outer state, so elements
            // from an earlier build are not carried into this one.
            this.init(caseValueNew);

            try {
                // 报表标题（大标题）与报表副标题
                addReportTitle(report.getIRDefine(caseValueNew));

                // 查询条件描述
                addConditionElement();
                // Grid column width uses integer division: a page width of 595 with 4 columns
                // gives 148. It is set after the title and condition blocks, which use the page
                // width directly.
                elementWidth = report.getPageWidth() / columnNumber;
                for (ComponentElement componentElement : report.getElementList(caseValueNew)) {
                    handleComponentElement(componentElement);
                }
                // Writes and compiles the JRXML; an IOException from opening or writing the file
                // is logged here and not rethrown.
                buildJasperReportFile();
            } catch (IOException err) {
                LOG.error("build " + report.getId() + " JasperReport failed");
            }

        }

        /**
         * Places one model element on the grid and calls the builder for its type; elements of any
         * other type only advance the column.
         */
        private void handleComponentElement(ComponentElement componentElement) {
            // Clamps an oversized colspan to the grid width, changing the model element itself.
            if (componentElement.getColspan() > this.columnNumber) {
                componentElement.setColspan(this.columnNumber);
            }

            // Wraps to a new row when the element does not fit in the remaining columns, adding a
            // spacer first. With 4 columns, colspans 2 and 2 fill row 0 (4 < 4 is false); a
            // following colspan-3 element gives 4 < 7, so a spacer is added and it starts row 1 at
            // column 0.
            if (this.columnNumber < column + componentElement.getColspan() && summaryBandHeight > DEFAULT_ZERO) {
                JasperDefinitionParser.this.addComponentInterval();
                row++;
                column = 0;
            }
            if (componentElement instanceof IRChart) {
                IRChart iChart = (IRChart)componentElement;
                // 图注子报表与图片宽度一致
                boolean isFourCol = this.columnNumber == iChart.getColspan();

                // isFourCol above is true when the chart spans the whole grid.
                addChart(iChart, row, column, iChart.getColspan());

                // 显示图注
                if (iChart.isLegend()) {
                    // The legend is added only when the chart requests it, at the y just below the
                    // chart.
                    addChartLegend(iChart, column, iChart.getColspan(), isFourCol);
                }
            } else if (componentElement instanceof IRTable) {
                IRTable iTable = (IRTable)componentElement;
                addTable(iTable, row, column, iTable.getColspan(), this.caseValue);
            } else if (componentElement instanceof IRTextField) {
                IRTextField iTextField = (IRTextField)componentElement;
                addIRTextField(iTextField, row, column, iTextField.getColspan());
            }
            // Advances the cursor by the clamped colspan.
            column += componentElement.getColspan();
        }

        /**
         * Fills the template placeholders from the collected state, writes the result, closes the
         * writer and then clears the state; compilation reads the file afterwards.
         */
        private void writeJasperReportToFile(String templateXml, Writer jasperReportWrite) throws IOException {
            // Page height is the summary height plus DEFAULT_PAGE_HEIGHT, but never below
            // PAGE_HEIGHT_DEFAULT: a summary of 300 gives 420, raised to 842, while 900 gives
            // 1020.
            int pageHeight = summaryBandHeight + DEFAULT_PAGE_HEIGHT;
            templateXml = templateXml.replace("${summaryHeight}", String.valueOf(summaryBandHeight));

            pageHeight = pageHeight > PAGE_HEIGHT_DEFAULT ? pageHeight : PAGE_HEIGHT_DEFAULT;

            templateXml = templateXml.replace("${pageHeight}", String.valueOf(pageHeight));
            StringBuilder commonStringBuilder = new StringBuilder();
            for (Element element : subDatasetList) {
                commonStringBuilder.append(element.asXML());
            }
            templateXml = templateXml.replace("${subDataset}", commonStringBuilder.toString());

            // The same builder is emptied and reused for each list.
            commonStringBuilder.delete(0, commonStringBuilder.length());
            for (Element element : parameterList) {
                commonStringBuilder.append(element.asXML());
            }
            templateXml = templateXml.replace("${parameter}", commonStringBuilder.toString());

            commonStringBuilder.delete(0, commonStringBuilder.length());
            for (Element element : componentElementList) {
                commonStringBuilder.append(element.asXML());
            }
            templateXml = templateXml.replace("${componentElement}", commonStringBuilder.toString());

            // The whole document is written in one call.
            jasperReportWrite.write(templateXml);
            jasperReportWrite.flush();
            jasperReportWrite.close();
            // State is cleared right after writing, before compilation, which needs only the file
            // on disk.
            this.parentInit();
        }

        /**
         * Both names use index 0, giving paths under pluginPath/id that match
         * createJasperFilePath.
         */
        private void buildJasperReportFile() throws IOException {
            String jrxmlFile =
                createJasperReportFileName(this.caseValue, report, "jrxml", 0);
            String jasperFile =
                createJasperReportFileName(this.caseValue, report, "jasper", 0);

            // 运行模式下读入模板
            String templateXml =
                JasperReportConfigFactory.getTemplateXmlByCache(JasperReportConfigFactory.TemplateFileName.TEMPLATE_FRAME);
            Writer jasperReportWrite = null;
            // When the cached template is missing, nothing is written or compiled.
            if (null == templateXml) {
                return;
            }
            try {
                // Output is UTF-8, and FileOutputStream replaces any existing file.
                jasperReportWrite = new OutputStreamWriter(new FileOutputStream(jrxmlFile), "UTF-8");
                // Compilation runs only after writing succeeds; JRException and runtime failures
                // are logged, not rethrown.
                writeJasperReportToFile(templateXml, jasperReportWrite);
                // 将jrxml编译为jasper文件
                JasperCompileManager.compileReportToFile(jrxmlFile, jasperFile);
            } catch (JRException err) {
                LOG.error("build " + report.getId() + " JasperReport failed");
            } catch (RuntimeException err) {
                LOG.error("build " + report.getId() + " JasperReport failed");
            } finally {
                // Closes the writer on every path, logging a close failure instead of throwing.
                if (null != jasperReportWrite) {
                    try {
                        jasperReportWrite.close();
                    } catch (IOException e) {
                        LOG.error("close failed");
                    }
                }
            }

        }

        /**
         * Must run before any add method: it fixes the case value and column count used for
         * layout.
         */
        private void init(String caseValueNew) {
            this.caseValue = caseValueNew;
            columnNumber = report.getIRDefine(caseValueNew).getColumnNumber();
            parentInit();
        }

        /**
         * 清空生成过程中累积的元素列表和位置状态.
         */
        private void parentInit() {
            rowStartHeightList.clear();
            subDatasetList.clear();
            parameterList.clear();
            componentElementList.clear();
            // Also rewinds y and the grid cursor, so the next case starts at the top.
            summaryBandHeight = DEFAULT_ZERO;
            column = 0;
            row = 0;
        }
    }

    /**
     * <p>
     * Project Name:IReportEngine. method: createJasperReportFileName description: createJasperReportFileName.
     * </p>
     * 
     * @param caseValue String
     * @param report IReport
     * @param suffix String
     * @param jasperFileIndex int
     * @return String
     */
    public static String createJasperReportFileName(String caseValue, IReport report, String suffix,
        int jasperFileIndex) {
        String tempFileName = null;
        StringBuilder fileNameBuilder = new StringBuilder();
        fileNameBuilder.append(createJasperFileName(caseValue, report));

        // Index 0 adds nothing; any other index appends -index, so index 2 under case A gives
        // rptA-2.
        if (jasperFileIndex != 0) {
            fileNameBuilder.append('-').append(jasperFileIndex);
        }

        tempFileName = fileNameBuilder.toString();
        fileNameBuilder.delete(0, fileNameBuilder.length());

        // Rooted at pluginPath + report id, the same directory that cleanJasperFile empties.
        fileNameBuilder.append(IReportUtil.getPluginPath()).append(report.getId()).append('/')
            .append(tempFileName)
            .append('.').append(suffix);
        return fileNameBuilder.toString();
    }

    /**
     * <p>
     * description: 清理已经编译的报表定义文件（.jrxml和.jasper）.
     * </p>
     * 
     * @param path String
     */
    private void cleanJasperFile(String path) {
        // A missing path, or a path that is not a directory, is ignored.
        File tempPath = new File(path);
        if (!tempPath.exists() || !tempPath.isDirectory()) {
            return;
        }
        String[] children = tempPath.list();
        if (null != children) {
            for (String childTemp : children) {
                String child = childTemp;
                // Names are NFKC-normalized before the suffix test, and the normalized name is
                // used to build the path to delete.
                child = Normalizer.normalize(child, Normalizer.Form.NFKC);
                if (child.endsWith(".jrxml") || child.endsWith(".jasper")) {
                    IReportUtil.deleteFile(path + File.separator + child);
                }
            }
        } else {
            // File.list returns null on an I/O error; that case is logged and nothing is deleted.
            LOG.error("children is null.");
        }
    }

    /**
     * Centres a serial-number detail cell; it depends on the text field containing a textElement
     * child, which createTextField always adds.
     */
    private void setHeaderDetailCell(Element headerDetailCell) {
        headerDetailCell.element("textElement").addAttribute("textAlignment", "Center");
        headerDetailCell.element("textElement").addAttribute("verticalAlignment", "Middle");
    }

    /**
     * <p>
     * Project Name:IReportEngine. method: addTableCellImage description: 添加表格单元格图片.
     * </p>
     * 
     * @param imagePath String
     * @param style String
     * @param printWhenExpression String
     * @param left int
     * @param top int
     * @param width int
     * @param height int
     * @return Element
     */
    private Element addTableCellImage(String imagePath, String style, String printWhenExpression, int left, int top,
        int width, int height) {

        Document document = DocumentHelper.createDocument();
        Element image = document.addElement("image");
        // Cell image from a column whose field holds an image path, with RealHeight scaling and
        // centred inside the column-wide cell.
        image.addAttribute("scaleImage", "RealHeight");
        image.addAttribute("hAlign", "Center");
        image.addAttribute("vAlign", "Middle");

        // Stretches with the band and takes the same odd/even style and print-when expression as
        // the text cells.
        image.add(createReportElement(style, "RelativeToBandHeight", printWhenExpression, left, top,
            width, height));
        Element imageExpression = image.addElement("imageExpression");
        imageExpression.addCDATA("$F{" + imagePath + "}");

        return image;
    }
}
