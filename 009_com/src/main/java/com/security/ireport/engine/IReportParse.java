/*
 * Parses report.xml plugin definitions into IReport object trees with one Commons Digester rule
 * set, then fills missing chart settings from a common report definition. The constructor builds
 * the digester first and then uses it to load commReport.xml; both legend subreports are built
 * from that common report's first chart. Each getPlugin variant builds a plugin directory path,
 * checks the required files, and parses report.xml through createIReportObj, which stamps the id
 * and applies the common chart defaults. It then validates the result; getPluginWithNoCheck skips
 * the file and validity checks. All parses share the single Digester, so parseInputStream
 * serialises them on a lock and resets the digester before and after each one.
 */
package com.security.ireport.engine;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.dataset.FieldInfo;
import com.security.ireport.engine.dataset.FieldList;
import com.security.ireport.engine.dataset.ParaList;
import com.security.ireport.engine.dataset.Parameter;
import com.security.ireport.engine.definition.ExtendAttribute;
import com.security.ireport.engine.definition.HeaderColumn;
import com.security.ireport.engine.definition.HeaderRow;
import com.security.ireport.engine.definition.IPageFooter;
import com.security.ireport.engine.definition.IPageHeader;
import com.security.ireport.engine.definition.IRAxis;
import com.security.ireport.engine.definition.IRChart;
import com.security.ireport.engine.definition.IRChartDataItem;
import com.security.ireport.engine.definition.IRColorMap;
import com.security.ireport.engine.definition.IRColumn;
import com.security.ireport.engine.definition.IRColumnCase;
import com.security.ireport.engine.definition.IRCover;
import com.security.ireport.engine.definition.IRDataSet;
import com.security.ireport.engine.definition.IRDataSource;
import com.security.ireport.engine.definition.IRDefine;
import com.security.ireport.engine.definition.IRFirstPage;
import com.security.ireport.engine.definition.IRLabelGenerator;
import com.security.ireport.engine.definition.IRPlot;
import com.security.ireport.engine.definition.IRSeriesColor;
import com.security.ireport.engine.definition.IRSwitchOption;
import com.security.ireport.engine.definition.IRTable;
import com.security.ireport.engine.definition.IRTextField;
import com.security.ireport.engine.definition.IReport;
import com.security.ireport.engine.definition.SqlSectionList;
import com.security.ireport.util.IReportConfCheckUtil;
import com.security.ireport.util.IReportDTDParser;
import com.security.ireport.util.IReportMgrUtil;
import com.security.ireport.util.IReportUtil;
import com.security.ireport.util.LocaleUtil;
import com.security.ireport.util.chart.LegendUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;

import net.sf.jasperreports.engine.JRException;

import org.apache.commons.digester.Digester;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * 报表配置文件的解析
 */
public final class IReportParse
{
    /**
     * 日志对象
     */
    private static final transient Log LOGGER = LogFactory
            .getInstance(Module.ATIC_CBB_REPORT);

    /**
     * 实例对象的引用
     */
    private static IReportParse pluginParse = null;

    /** 
     * 通用report.xml
     */
    private IReport commReport = null;

    /**
     * digester解析器对象
     */
    private Digester dgstr = null;

    /**
     * 锁定内容
     */
    private final Object lock = new Object();

    /**
     * 私有的构造方法
     */
    private IReportParse()
    {
        // The common definition sits at a fixed place under the application's real path and is
        // shared by every plugin parsed later.
        String commReportPath = IReportUtil.getRealPath()
                + "/iReport/iReportBiz/config/commReport.xml";
        // The digester must exist before the next line, because createIReportObj parses through
        // parseInputStream, which uses dgstr.
        dgstr = createDigester();
        // The one-argument overload is used here, so the common report gets no id and no defaults
        // of its own. On any read or parse failure commReport stays null, and setCommReportConf
        // then leaves plugins unchanged.
        commReport = createIReportObj(commReportPath);
        if (commReport != null)
        {
            try
            {
                // Both legend subreports take the same colour list, from the plot of the first
                // chart in commReport.xml. This assumes that file defines at least one chart with
                // a plot, since only JRException is caught below.
                LegendUtil.createFourColLegendSubreport(commReport.getIRChartList()
                        .get(0)
                        .getPlot()
                        .getAllColorList());
                LegendUtil.createTwoColLegendSubreport(commReport.getIRChartList()
                        .get(0)
                        .getPlot()
                        .getAllColorList());
            }
            catch (JRException e)
            {
                // A legend build failure is only logged; the instance is still created and
                // commReport keeps its parsed value, so plugin defaults still work.
                LOGGER.error("IReportParse() create legendSubreport failed JRException");
            }
        }
    }

    /**
     * 返回对象的实例
     * @return 解析器实例
     */
    public static IReportParse getInstance()
    {
        // The first call builds the instance, which parses commReport.xml. Later calls return that
        // same object, so the common defaults are read only once per class load.
        if (null == pluginParse)
        {
            pluginParse = new IReportParse();
        }
        return pluginParse;
    }

    /**
     * 创建Report对象信息
     * @param   pluginPath  指定报表插件的路径
     * @param   dirName 指定的插件编号
     * @return  IReport 返回解析的对象信息
     */
    public IReport getPluginWithNoCheck(String pluginPath, String dirName)
    {
        // pluginPath is the directory holding report.xml, and dirName becomes the report id. The
        // result is null only when reading or parsing fails; no file-set or validity check is
        // made.
        IReport iReport = null;
        iReport = createIReportObj(pluginPath, dirName);
        return iReport;
    }

    /**
     * Report对象在创建的时候，要进行有效性校验。
     * 我们需要知道失败的原因，所以没有做成getPlugin(String pluginId)那样的形式
     * 
     * 根据插件编号能获取插件配置信息的对象
     * @param   topPath 顶级目录
     * @param   reportId 表示指定的插件编号
     * @param   sb 获取插件的结果信息
     * @return  定义好的Report对象
     */
    public IReport getPlugin(String topPath, String reportId, StringBuffer sb)
    {
        // ret collects the single failure message for the caller. It stays empty when the plugin
        // passes every step.
        String ret = "";
        IReport myReport = null;

        // 创建Report对象
        String pluginFile = IReportUtil.getRealPath() + "/iReport/iReportBiz/temp/"
                + topPath + File.separator + reportId;

        // The plugin lives under temp/<topPath>/<reportId>. For example, topPath "a" and reportId
        // "r1" give .../iReport/iReportBiz/temp/a/r1, and report.xml is read from inside it. The
        // check covers the required file set, not just report.xml.
        if (!IReportMgrUtil.isExistNeededFiles(pluginFile))
        {
            ret = "Plugin id:" + reportId
                    + " must have 5 necessary files at least, please check.";
        }
        else
        {
            // A null result means report.xml could not be opened or parsed; the cause is only in
            // the log.
            myReport = createIReportObj(pluginFile, reportId);

            if (null == myReport)
            {
                ret = "Create plugin ID:" + reportId + " object failed!";
            }
            else
            {
                // The validator returns an error text, and an empty text means the plugin is
                // valid. Any non-empty text discards the parsed report, so callers never receive
                // an invalid object.
                ret = IReportConfCheckUtil.isReportPlugValid(myReport, pluginFile);
                if (!IReportConfCheckUtil.isStringEmpty(ret))
                {
                    myReport = null;
                }
            }
        }

        // The message is appended even on success, when it is empty. Callers therefore tell the
        // outcome from the null return and read the reason from sb.
        sb.append(ret);
        return myReport;
    }

    /**
     * 根据插件编号能获取插件配置信息的对象
     * 
     * @param pluginId
     *            表示指定的插件编号
     * @return 定义好的Report对象
     */
    public IReport getPlugin(String pluginId)
    {
        // Unlike the three-argument overload, this one reports no reason to the caller; a null
        // return is the only failure signal.
        IReport iReport = null;
        String ret = "";

        // 创建Report对象
        String pluginFile = IReportUtil.getRealPath()
                + "/iReport/iReportBiz/reportPlugins/" + pluginId;
        // Published plugins are read from reportPlugins/<pluginId>, not from the temp area used by
        // the overload above.
        if (!IReportMgrUtil.isExistNeededFiles(pluginFile))
        {
            // The missing-files message is localised through LocaleUtil and is only logged.
            ret = pluginId + LocaleUtil.getProperty("plugin.dir.not.full");
            LOGGER.error(ret);
        }
        else
        {
            // pluginId doubles as the directory name and becomes the report id.
            iReport = createIReportObj(pluginFile, pluginId);
            // iReport对象为空报错
            if (null == iReport)
            {
                ret = "Create plugin ID:" + pluginId + " object failed!";
                LOGGER.error(ret);
            }
            else
            {
                // iReport有效性校验
                ret = IReportConfCheckUtil.isReportPlugValid(iReport, pluginFile);
                // A validation failure returns null without logging the validator's message,
                // unlike the two earlier failures.
                if (!IReportConfCheckUtil.isStringEmpty(ret))
                {
                    iReport = null;
                }
            }
        }

        return iReport;

    }

    /**
     * 根据report.xml配置文件路径获取iReport对象
     * 
     */
    private IReport createIReportObj(String pluginFullPath)
    {
        // Reads and parses one XML file at a full path and returns null on any failure, so callers
        // only test for null.
        IReport iReport = null;
        File sourceFile = null;
        InputStream in = null;

        try
        {
            // FileInputStream throws FileNotFoundException, an IOException, when the path does not
            // exist, which lands in the first catch.
            sourceFile = new File(pluginFullPath);
            in = new FileInputStream(sourceFile);
            iReport = parseInputStream(in);
        }
        catch (IOException e)
        {
            // This branch also catches read errors that occur during parsing, not only a missing
            // file.
            LOGGER.error("Can not find file");
            iReport = null;
        }
        catch (SAXException e)
        {
            LOGGER.error("File configurate error");
            iReport = null;
        }
        catch (Exception e)
        {
            // Any other exception, for example one thrown from a setter invoked by a digester
            // rule, is also turned into a null result.
            LOGGER.error("File configurate error");
            iReport = null;
        }
        finally
        {
            // The stream is closed whether parsing succeeded or not; a close error is logged and
            // does not change the returned value.
            try
            {
                if (null != in)
                {
                    in.close();
                }
            }
            catch (IOException e)
            {
                LOGGER.error("Close report.xml stream with error");
            }
        }

        return iReport;
    }

    /**
     * 根据report.xml配置文件路径获取iReport对象
     * 
     * @param pluginPath
     *            表示文件的路径
     * @param dirName
     *            表示文件夹名称
     * @return IReport对象
     */
    private IReport createIReportObj(String pluginPath, String dirName)
    {
        IReport iReport = null;
        // report.xml is always the file name inside the plugin directory.
        String pluginFullPath = pluginPath + File.separator + "report.xml";

        //创建iReport对象
        iReport = createIReportObj(pluginFullPath);

        if (null != iReport)
        {
            // The id comes from the directory name, overwriting anything the XML may set, so
            // callers look plugins up by folder.
            iReport.setId(dirName);
            // 如果尚未设置report.xml中的内容，则从commReport.xml中获取
            setCommReportConf(iReport);
        }

        return iReport;
    }

    /**
     * Uses the first chart of commReport.xml as a template and fills unset values on both the
     * report's top-level charts and the charts embedded in table cells. It does nothing when
     * either report is missing.
     */
    private void setCommReportConf(IReport ireport)
    {
        if (ireport == null || commReport == null)
        {
            return;
        }

        // Only the first common chart is consulted; any further charts in commReport.xml are
        // ignored here.
        IRChart commChart = commReport.getIRChartList().get(0);
        setCommonReportConfChart(commChart, ireport.getIRChartList());
        // Table-cell charts are reached through the values of a map, so they get the same defaults
        // as top-level charts.
        setCommonReportConfChart(commChart, ireport.getTableCellIRChartMap()
                .values());
    }

    /**
     * Fills each chart's unset settings in place. An empty section-paint or colour-map list, a
     * topN of zero or less, and a width or height of zero or less count as unset. Values already
     * set in the plugin are left as they are.
     */
    private void setCommonReportConfChart(IRChart commChart,
            Collection<IRChart> chartList)
    {
        for (IRChart chart : chartList)
        {
            // The common plot's list is handed to the chart's setter as is; the same happens for
            // the colour map below.
            if (chart.getPlot().getSectionPaintList().isEmpty())
            {
                chart.getPlot().setSectionPaintList(commChart.getPlot().getSectionPaintList());
            }

            if (chart.getPlot().getColorMapList().isEmpty())
            {
                chart.getPlot().setColorMapList(commChart.getPlot().getColorMapList());
            }

            // Zero or less means unset. For example, a chart with topN 0 and a common topN of 10
            // ends up with 10.
            if (chart.getTopN() <= 0)
            {
                chart.setTopN(commChart.getTopN());
            }

            // Table-cell charts get a fixed 120 by 60 size instead of the common chart's size. For
            // example, a cell chart with width 0 and height 0 becomes 120 by 60, while a normal
            // chart takes the common width and height.
            if (chart.getWidth() <= 0)
            {
                if (chart.isTableCell())
                {
                    chart.setWidth(120);
                }
                else
                {
                    chart.setWidth(commChart.getWidth());
                }

            }

            if (chart.getHeight() <= 0)
            {
                if (chart.isTableCell())
                {
                    chart.setHeight(60);
                }
                else
                {
                    chart.setHeight(commChart.getHeight());
                }
            }
        }
    }

    /**
     * 生成iReport对象实例
     * 
     * @param in
     *            InputStream
     * @return iReport对象实例
     * @throws IOException 读取失败
     * @throws SAXException 解析失败
     */
    private IReport parseInputStream(InputStream in) throws IOException, SAXException
    {
        // The lock is held per instance, and only one instance exists, so no two parses ever use
        // the shared Digester's stacks at the same time.
        synchronized (lock)
        {
            IReport iReport = null;
            // Clearing first discards a root or stack left behind by an earlier parse that threw
            // part-way. That earlier parse skipped the second clear, so without this the new parse
            // could start on stale objects.
            clearDigester();
            iReport = (IReport) dgstr.parse(in);
            // Clearing afterwards releases the digester's references to the just-built object
            // tree.
            clearDigester();
            return iReport;
        }

    }

    /**
     * 清除Digester对象中的缓存信息<br>
     * 
     */
    private void clearDigester()
    {
        // Resetting the root makes the next parse return its own new IReport rather than the
        // previous root. clear() empties the digester's internal stacks and parameters.
        dgstr.resetRoot();
        dgstr.clear();
    }

    /**
     * Digester对象的访问入口，业务实现<br>
     * 
     * @return Digester实例
     */
    private Digester createDigester()
    {
        // The rules follow a standard Digester pattern. addObjectCreate pushes a new object when
        // an element starts. addSetProperties copies a named XML attribute into a bean property,
        // and addSetNestedProperties copies the text of a named child element. addSetNext pops the
        // object at the element's end and passes it to a method on its parent, the next object
        // down the stack. The root IReport is what parse returns.
        Digester dgstrNew = new Digester();

        // 匹配模式下，对象的创建
        dgstrNew.addObjectCreate("report", IReport.class);

        // 属性设置，分别匹配规则（开始元素、结束元素以及结束元素结束后）
        dgstrNew.addSetProperties("report", "name", "name");
        dgstrNew.addSetProperties("report", "version", "version");
        dgstrNew.addSetProperties("report", "publishTime", "publishTime");
        dgstrNew.addSetProperties("report", "showMenu", "showMenu");
        dgstrNew.addSetProperties("report", "treeNodeKey", "treeNodeKey");
        // report节点的导出和刷新属性
        dgstrNew.addSetProperties("report", "export", "export");
        dgstrNew.addSetProperties("report", "refresh", "refresh");
        dgstrNew.addSetProperties("report", "useProductDefine", "useProductDefine");
        // “是否生成jasper”的属性
        dgstrNew.addSetProperties("report", "buildJasper", "buildJasper");

        // switchOption节点
        dgstrNew.addObjectCreate("report/switchOption", IRSwitchOption.class);
        // caseValue is read from a child element's text, not from an attribute.
        dgstrNew.addSetNestedProperties("report/switchOption",
                "caseValue",
                "caseValue");
        // 设置IReport对象的附加属性
        dgstrNew.addSetNext("report/switchOption", "addIRSwitchOption");

        dgstrNew.addObjectCreate("report/define", IRDefine.class);
        dgstrNew.addSetProperties("report/define", "title", "title");
        dgstrNew.addSetProperties("report/define", "caseValue", "caseValue");
        dgstrNew.addSetProperties("report/define", "style", "style");
        dgstrNew.addSetProperties("report/define", "columnNumber", "columnNumber");
        dgstrNew.addSetProperties("report/define", "exportShowCondition", "exportShowCondition");
        dgstrNew.addSetProperties("report/define", "titleBold", "titleBold");
        dgstrNew.addSetProperties("report/define", "mainTitle", "mainTitle");
        dgstrNew.addSetProperties("report/define", "showReportTitle", "showReportTitle");
        dgstrNew.addSetProperties("report/define", "mainTitleBold", "mainTitleBold");
        // 设置IReport对象的附加属性
        dgstrNew.addSetNext("report/define", "addIRDefine");

        // pageHeader节点
        dgstrNew.addObjectCreate("report/pageHeader", IPageHeader.class);
        dgstrNew.addSetProperties("report/pageHeader", "imageName", "imageName");
        dgstrNew.addSetProperties("report/pageHeader", "pageHeaderTitle", "pageHeaderTitle");
        dgstrNew.addSetProperties("report/pageHeader", "showPageHeader", "showPageHeader");
        // 设置IReport对象的附加属性
        dgstrNew.addSetNext("report/pageHeader", "addPageHeader");

        // pageFooter节点
        dgstrNew.addObjectCreate("report/pageFooter", IPageFooter.class);
        dgstrNew.addSetProperties("report/pageFooter", "showPageFooter", "showPageFooter");
        // 设置IReport对象的附加属性
        dgstrNew.addSetNext("report/pageFooter", "addPageFooter");

        // cover节点
        dgstrNew.addObjectCreate("report/cover", IRCover.class);
        dgstrNew.addSetProperties("report/cover", "coverMainTitle", "coverMainTitle");
        dgstrNew.addSetProperties("report/cover", "coverTitle", "coverTitle");
        dgstrNew.addSetProperties("report/cover", "coverReportCycle", "coverReportCycle");
        dgstrNew.addSetProperties("report/cover", "coverReportTime", "coverReportTime");
        dgstrNew.addSetProperties("report/cover", "showCover", "showCover");
        dgstrNew.addSetProperties("report/cover", "coverImagePath", "coverImagePath");
        // 设置IReport对象的附加属性
        dgstrNew.addSetNext("report/cover", "addCover");

        // 首页节点
        dgstrNew.addObjectCreate("report/firstPage", IRFirstPage.class);
        dgstrNew.addSetProperties("report/firstPage", "showFirstPage", "showFirstPage");
        dgstrNew.addSetProperties("report/firstPage", "title", "title");
        dgstrNew.addSetProperties("report/firstPage", "reportDesc", "reportDesc");
        dgstrNew.addSetProperties("report/firstPage", "reportType", "reportType");
        dgstrNew.addSetProperties("report/firstPage", "reportVersion", "reportVersion");
        dgstrNew.addSetProperties("report/firstPage", "collectionName", "collectionName");
        dgstrNew.addSetProperties("report/firstPage", "authorName", "authorName");
        dgstrNew.addSetProperties("report/firstPage", "dataTime", "dataTime");
        dgstrNew.addSetProperties("report/firstPage", "createTime", "createTime");
        dgstrNew.addSetProperties("report/firstPage", "logImageUrl", "logImageUrl");
        dgstrNew.addSetProperties("report/firstPage", "firstPageUrl", "firstPageUrl");
        // 设置IReport对象的附加属性
        dgstrNew.addSetNext("report/firstPage", "addFirstPage");

        // 首页的扩展属性子节点
        dgstrNew.addObjectCreate("report/firstPage/extendAttribute",
                ExtendAttribute.class);
        // The extendAttribute's parent on the stack is the IRFirstPage, so addExtendsAttribute is
        // called on the first page, not on the report.
        dgstrNew.addSetProperties("report/firstPage/extendAttribute", "name", "name");
        dgstrNew.addSetProperties("report/firstPage/extendAttribute", "value", "value");
        // 添加到首页对象的扩展属性中
        dgstrNew.addSetNext("report/firstPage/extendAttribute", "addExtendsAttribute");

        // textField节点
        dgstrNew.addObjectCreate("report/textField", IRTextField.class);
        dgstrNew.addSetProperties("report/textField", "id", "id");
        dgstrNew.addSetProperties("report/textField", "text", "text");
        dgstrNew.addSetProperties("report/textField", "fontSize", "fontSize");
        dgstrNew.addSetProperties("report/textField", "bold", "bold");
        dgstrNew.addSetProperties("report/textField", "colspan", "colspan");
        // 书签级别
        dgstrNew.addSetProperties("report/textField", "bookmarkLevel", "bookmarkLevel");

        // 设置IReport对象的附加属性
        dgstrNew.addSetNext("report/textField", "addTextField");

        dgstrNew.addObjectCreate("report/chart", IRChart.class);
        dgstrNew.addSetProperties("report/chart", "id", "id");
        dgstrNew.addSetProperties("report/chart", "comShow", "comShow");
        dgstrNew.addSetProperties("report/chart", "caseValue", "caseValue");
        dgstrNew.addSetProperties("report/chart", "chartType", "chartType");
        dgstrNew.addSetProperties("report/chart", "subTitle", "subTitle");
        dgstrNew.addSetProperties("report/chart", "title", "title");
        dgstrNew.addSetProperties("report/chart", "colspan", "colspan");
        dgstrNew.addSetProperties("report/chart", "backgroundPaint", "backgroundPaint");
        dgstrNew.addSetProperties("report/chart", "borderVisible", "borderVisible");
        dgstrNew.addSetProperties("report/chart", "display", "display");
        // The XML attribute legendVisible fills the bean property named legend, so the two names
        // differ on purpose.
        dgstrNew.addSetProperties("report/chart", "legendVisible", "legend");
        dgstrNew.addSetProperties("report/chart", "valueShowTop", "valueShowTop");
        dgstrNew.addSetProperties("report/chart", "topN", "topN");
        dgstrNew.addSetProperties("report/chart", "width", "width");
        dgstrNew.addSetProperties("report/chart", "height", "height");
        dgstrNew.addSetProperties("report/chart", "timeLevel", "timeLevel");
        dgstrNew.addSetProperties("report/chart", "domainAxisByParaDate", "domainAxisByParaDate");
        dgstrNew.addSetProperties("report/chart", "pointWidth", "pointWidth");
        dgstrNew.addSetProperties("report/chart", "pointHeight", "pointHeight");
        dgstrNew.addSetProperties("report/chart", "sortOrder", "sortOrder");
        dgstrNew.addSetProperties("report/chart", "tableCell", "tableCell");

        // 数据集
        dgstrNew.addObjectCreate("report/chart/dataSet", IRDataSet.class);
        dgstrNew.addSetProperties("report/chart/dataSet", "dataSetType", "dataSetType");
        dgstrNew.addSetProperties("report/chart/dataSet", "datasource", "datasource");
        dgstrNew.addSetProperties("report/chart/dataSet", "autoExpand", "autoExpand");
        dgstrNew.addSetProperties("report/chart/dataSet", "group", "group");
        dgstrNew.addSetProperties("report/chart/dataSet", "fillByTimeCycle", "fillByTimeCycle");
        dgstrNew.addSetProperties("report/chart/dataSet", "fillValue", "fillValue");
        dgstrNew.addSetProperties("report/chart/dataSet", "keyMaxLength", "keyMaxLength");

        // 数据项的信息
        dgstrNew.addObjectCreate("report/chart/dataSet/item", IRChartDataItem.class);
        // keyFormatType is an attribute of item, while key, value, series, urlField and
        // dataDrillAction are read from child elements.
        dgstrNew.addSetProperties("report/chart/dataSet/item","keyFormatType","keyFormatType");
        dgstrNew.addSetNestedProperties("report/chart/dataSet/item", "key", "key");
        dgstrNew.addSetNestedProperties("report/chart/dataSet/item", "value", "value");
        dgstrNew.addSetNestedProperties("report/chart/dataSet/item", "series", "series");
        dgstrNew.addSetNestedProperties("report/chart/dataSet/item", "urlField", "urlField");
        dgstrNew.addSetNestedProperties("report/chart/dataSet/item", "dataDrillAction", "dataDrillAction");

        // Items attach to their IRDataSet when each item element ends, and the filled data set
        // attaches to the chart when dataSet ends.
        dgstrNew.addSetNext("report/chart/dataSet/item", "addDataItem");
        dgstrNew.addSetNext("report/chart/dataSet", "addIRDataSet");

        // rangeAxis设置
        dgstrNew.addObjectCreate("report/chart/rangeAxis", IRAxis.class);
        dgstrNew.addSetProperties("report/chart/rangeAxis", "label", "label");
        // The isVisible attribute maps to the property visible; the domain axis below uses the
        // same mapping.
        dgstrNew.addSetProperties("report/chart/rangeAxis", "isVisible", "visible");
        dgstrNew.addSetProperties("report/chart/rangeAxis", "formatType", "formatType");
        dgstrNew.addSetProperties("report/chart/rangeAxis", "formatValue", "formatValue");
        dgstrNew.addSetProperties("report/chart/rangeAxis","fixRange","fixRange");
        dgstrNew.addSetProperties("report/chart/rangeAxis","lowerBound","lowerBound");
        dgstrNew.addSetProperties("report/chart/rangeAxis","upperBound","upperBound");

        // Both axes are IRAxis objects; which one an element becomes depends only on the setter,
        // setRangeAxis here and setDomainAxis below.
        dgstrNew.addSetNext("report/chart/rangeAxis", "setRangeAxis");

        // domainAxis设置
        dgstrNew.addObjectCreate("report/chart/domainAxis", IRAxis.class);
        dgstrNew.addSetProperties("report/chart/domainAxis", "label", "label");
        dgstrNew.addSetProperties("report/chart/domainAxis", "isVisible", "visible");
        dgstrNew.addSetProperties("report/chart/domainAxis", "labelAngle", "labelAngle");
        dgstrNew.addSetProperties("report/chart/domainAxis", "formatType", "formatType");
        dgstrNew.addSetProperties("report/chart/domainAxis", "formatValue", "formatValue");
        dgstrNew.addSetProperties("report/chart/domainAxis", "regionNum", "regionNum");
        dgstrNew.addSetProperties("report/chart/domainAxis", "rightEndShow", "rightEndShow");

        dgstrNew.addSetNext("report/chart/domainAxis", "setDomainAxis");

        // 绘图属性
        dgstrNew.addObjectCreate("report/chart/plot", IRPlot.class);
        dgstrNew.addSetProperties("report/chart/plot", "foregroundAlpha", "foregroundAlpha");
        dgstrNew.addSetProperties("report/chart/plot", "orientation", "orientation");
        dgstrNew.addSetProperties("report/chart/plot", "showWhenLessNum", "showWhenLessNum");
        dgstrNew.addSetProperties("report/chart/plot", "sectionLabelMaxLen", "sectionLabelMaxLen");

        // 绘图属性的标签属性信息
        dgstrNew.addObjectCreate("report/chart/plot/labelGenerator",
                IRLabelGenerator.class);
        dgstrNew.addSetProperties("report/chart/plot/labelGenerator",
                "labelFormat",
                "labelFormat");
        dgstrNew.addSetProperties("report/chart/plot/labelGenerator",
                "valueFormat",
                "valueFormat");
        dgstrNew.addSetProperties("report/chart/plot/labelGenerator",
                "numberFormat",
                "numberFormat");
        dgstrNew.addSetProperties("report/chart/plot/labelGenerator",
                "percentFormat",
                "percentFormat");
        dgstrNew.addSetProperties("report/chart/plot/labelGenerator",
                "rangeFormatType",
                "rangeFormatType");
        dgstrNew.addSetProperties("report/chart/plot/labelGenerator",
                "rangeFormatValue",
                "rangeFormatValue");

        //对domainValue格式的设置
        dgstrNew.addSetProperties("report/chart/plot/labelGenerator",
                "domainFormatValue",
                "domainFormatValue");

        dgstrNew.addSetNext("report/chart/plot/labelGenerator", "addLabelGenerator");

        // 颜色设置
        dgstrNew.addObjectCreate("report/chart/plot/seriesColor",
                IRSeriesColor.class);
        // The seriesOrder attribute fills the property section. The parameter and field rules
        // below use the same mapping.
        dgstrNew.addSetProperties("report/chart/plot/seriesColor",
                "seriesOrder",
                "section");
        dgstrNew.addSetProperties("report/chart/plot/seriesColor", "color", "color");

        dgstrNew.addSetNext("report/chart/plot/seriesColor", "addIRSeriesColor");

        //颜色映射表信息
        dgstrNew.addObjectCreate("report/chart/plot/colorMap/colorItem",
                IRColorMap.class);
        // No object is created for colorMap itself, so at the end of each colorItem the plot is on
        // top of the stack. Each IRColorMap therefore goes straight to the plot through
        // addIRColorMap.
        dgstrNew.addSetProperties("report/chart/plot/colorMap/colorItem",
                "key",
                "key");
        dgstrNew.addSetProperties("report/chart/plot/colorMap/colorItem",
                "color",
                "color");
        dgstrNew.addSetNext("report/chart/plot/colorMap/colorItem",
                "addIRColorMap");

        // The plot ends inside its chart, and the chart ends inside the report, so these two calls
        // nest every chart part in order.
        dgstrNew.addSetNext("report/chart/plot", "addPlot");
        dgstrNew.addSetNext("report/chart", "addIRChart");

        // 报表的table定义创建
        dgstrNew.addObjectCreate("report/table", IRTable.class);
        dgstrNew.addSetProperties("report/table", "title", "title");
        dgstrNew.addSetProperties("report/table", "caseValue", "caseValue");
        dgstrNew.addSetProperties("report/table", "colspan", "colspan");
        dgstrNew.addSetProperties("report/table", "exportColspan", "exportColspan");
        // The lowercase datasource attribute fills the property dataSource.
        dgstrNew.addSetProperties("report/table", "datasource", "dataSource");
        // 增加分页显示的选项
        dgstrNew.addSetProperties("report/table", "pageShow", "pageShow");
        dgstrNew.addSetProperties("report/table", "topPageBarShow", "topPageBarShow");
        dgstrNew.addSetProperties("report/table", "pageSize", "pageSize");
        dgstrNew.addSetProperties("report/table", "flexTable", "flexTable");
        dgstrNew.addSetProperties("report/table", "jasperReferId", "jasperReferId");
        dgstrNew.addSetProperties("report/table", "comShow", "comShow");
        dgstrNew.addSetProperties("report/table", "id", "id");

        // 增加CSV导出的选项
        dgstrNew.addSetProperties("report/table", "csvExport", "csvExport");

        // 合计栏、序号及分组等选项
        dgstrNew.addSetProperties("report/table", "totalBarShow", "totalBarShow");
        dgstrNew.addSetProperties("report/table", "serialNumShow", "serialNumShow");
        dgstrNew.addSetProperties("report/table", "groupField", "groupField");
        dgstrNew.addSetProperties("report/table", "groupNum", "groupNum");
        dgstrNew.addSetProperties("report/table", "totalBarDown", "totalBarDown");
        dgstrNew.addSetProperties("report/table", "useJasper", "useJasper");
        dgstrNew.addSetProperties("report/table", "chartRef", "chartRef");

        // 多级表头行定义
        dgstrNew.addObjectCreate("report/table/headerRow", HeaderRow.class);

        // HeaderRow takes no attributes; it only collects the HeaderColumn objects added to it
        // below.
        dgstrNew.addObjectCreate("report/table/headerRow/headerColumn",
                HeaderColumn.class);
        dgstrNew.addSetProperties("report/table/headerRow/headerColumn",
                "colspan",
                "colspan");
        dgstrNew.addSetProperties("report/table/headerRow/headerColumn",
                "value",
                "value");
        dgstrNew.addSetProperties("report/table/headerRow/headerColumn",
                "exportColspan",
                "exportColspan");

        // 表头列节点的值设置
        dgstrNew.addSetNext("report/table/headerRow/headerColumn",
                "addHeaderColumn");

        // 引入HeaderRow实例引用
        dgstrNew.addSetNext("report/table/headerRow", "addHeaderRow");

        // 列节点设置
        dgstrNew.addObjectCreate("report/table/column", IRColumn.class);
        // dataDrillAction is accepted both as a child element here and as an attribute a few rules
        // below.
        dgstrNew.addSetNestedProperties("report/table/column", "dataDrillAction", "dataDrillAction");
        dgstrNew.addSetProperties("report/table/column", "header", "header");
        dgstrNew.addSetProperties("report/table/column", "sortable", "sortable");
        dgstrNew.addSetProperties("report/table/column", "tooltips", "tooltips");
        dgstrNew.addSetProperties("report/table/column", "field", "field");
        dgstrNew.addSetProperties("report/table/column", "width", "width");
        dgstrNew.addSetProperties("report/table/column","urlField","urlField");
        dgstrNew.addSetProperties("report/table/column", "userJavaScript", "userJavaScript");
        dgstrNew.addSetProperties("report/table/column", "dataDrillAction", "dataDrillAction");
        //json中Key的定义
        dgstrNew.addSetProperties("report/table/column", "jsonKey", "jsonKey");
        // 列节点设置
        dgstrNew.addSetProperties("report/table/column",
                "columnExport",
                "columnExport");

        // 列节点设置（新）
        dgstrNew.addSetProperties("report/table/column", "formatType", "formatType");
        dgstrNew.addSetProperties("report/table/column", "formatValue", "formatValue");
        dgstrNew.addSetProperties("report/table/column", "textAlign", "textAlign");
        dgstrNew.addSetProperties("report/table/column", "totalExpression", "totalExpression");

        // 列取值映射的设置信息
        dgstrNew.addObjectCreate("report/table/column/columnCase",
                IRColumnCase.class);
        dgstrNew.addSetProperties("report/table/column/columnCase",
                "originValue",
                "originValue");
        dgstrNew.addSetProperties("report/table/column/columnCase",
                "mapped",
                "mapped");
        // Column cases attach to their IRColumn, the column to the table, and the table to the
        // report, matching the element nesting.
        dgstrNew.addSetNext("report/table/column/columnCase", "addColumnCase");

        dgstrNew.addSetNext("report/table/column", "addIRColumn");

        dgstrNew.addSetNext("report/table", "addIRTable");

        // 数据源的实例信息
        dgstrNew.addObjectCreate("report/datasource", IRDataSource.class);
        dgstrNew.addSetProperties("report/datasource", "id", "id");
        dgstrNew.addSetProperties("report/datasource", "type", "type");

        //数据源的加载顺序
        dgstrNew.addSetProperties("report/datasource", "loadOrder", "loadOrder");

        //是否使用SQL接口
        dgstrNew.addSetProperties("report/datasource", "useSqlInterface", "useSqlInterface");
        // value节点
        dgstrNew.addSetNestedProperties("report/datasource", "className", "className");
        // These datasource values come from child element text, while id, type, loadOrder and the
        // file settings come from attributes.
        dgstrNew.addSetNestedProperties("report/datasource", "pojo", "pojo");
        dgstrNew.addSetNestedProperties("report/datasource", "cache", "cache");
        dgstrNew.addSetNestedProperties("report/datasource", "procedure", "procedure");
        dgstrNew.addSetNestedProperties("report/datasource", "sql", "sql");

        //参数列表节点
        dgstrNew.addObjectCreate("report/datasource/paraList", ParaList.class);
        // ParaList collects Parameter objects through addParameter and is then attached to the
        // data source with addParaList.
        dgstrNew.addObjectCreate("report/datasource/paraList/parameter",
                Parameter.class);
        dgstrNew.addSetProperties("report/datasource/paraList/parameter",
                "seriesOrder",
                "section");
        dgstrNew.addSetProperties("report/datasource/paraList/parameter",
                "key",
                "key");
        dgstrNew.addSetNext("report/datasource/paraList/parameter", "addParameter");
        dgstrNew.addSetNext("report/datasource/paraList", "addParaList");

        // 数据库节点
        dgstrNew.addSetNestedProperties("report/datasource", "database", "database");

        dgstrNew.addSetProperties("report/datasource", "filePath", "filePath");
        dgstrNew.addSetProperties("report/datasource", "fileSeparator", "fileSeparator");
        dgstrNew.addSetProperties("report/datasource", "encoding", "encoding");
        dgstrNew.addSetProperties("report/datasource", "ignoreFirst", "ignoreFirst");

        // 数据域列表
        dgstrNew.addObjectCreate("report/datasource/fieldList", FieldList.class);
        dgstrNew.addObjectCreate("report/datasource/fieldList/field",
                FieldInfo.class);
        dgstrNew.addSetProperties("report/datasource/fieldList/field",
                "seriesOrder",
                "section");
        // The field's name and dataType attributes fill the properties fieldName and fieldType.
        dgstrNew.addSetProperties("report/datasource/fieldList/field",
                "name",
                "fieldName");
        dgstrNew.addSetProperties("report/datasource/fieldList/field",
                "dataType",
                "fieldType");
        dgstrNew.addSetNext("report/datasource/fieldList/field", "addField");
        dgstrNew.addSetNext("report/datasource/fieldList", "addFieldList");

        dgstrNew.addObjectCreate("report/datasource/sqlSectionList",
                SqlSectionList.class);
        // The sqlSection child element's text is copied into the SqlSectionList, which then
        // attaches to the data source.
        dgstrNew.addSetNestedProperties("report/datasource/sqlSectionList",
                "sqlSection",
                "sqlSection");
        dgstrNew.addSetNext("report/datasource/sqlSectionList",
                "addSqlSectionList");

        // The data source attaches to the report only when the datasource element ends, after its
        // lists have been attached to it.
        dgstrNew.addSetNext("report/datasource", "addIRDataSource");

        // 外部实体统一解析为本地的report.dtd
        dgstrNew.setEntityResolver(new ReportDtdResolver());

        return dgstrNew;
    }

    /**
     * DTD验证
     */
    private static class ReportDtdResolver implements EntityResolver
    {
        /**
         * Ignores the public and system ids, so any DOCTYPE in report.xml or commReport.xml is
         * read from the same bundled report.dtd resource.
         */
        @Override
        public InputSource resolveEntity(String publicId, String systemId)
                throws SAXException, IOException
        {
            // The first argument is the DTD file name and the second is its classpath resource
            // location; how they are combined is left to IReportDTDParser.
            return IReportDTDParser.resolveEntity("report.dtd",
                    "com/security/ireport/engine/dtds/report.dtd");
        }
    }
}
