/*
 * Checks a parsed report plugin definition and returns an error message, which is an empty string
 * when every check passes. It also offers helpers that format table cells and compute column
 * totals. isReportPlugValid runs the checks in a fixed order: define list and publish time, name
 * resources, data sources, element IDs, case values, charts, then tables. Each later step runs
 * only while the message is still empty, so the first failing step's message is returned, prefixed
 * with the report id and logged. Data source checks branch on the type (java, csv or sql). Chart
 * and table checks look up fields either in the pojo class or in the data source's declared field
 * list. Only static members exist; checkDataSoource and setDatasourcePath write a path into each
 * data source, which later pojo field lookups read through getPath.
 */
package com.security.ireport.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.ReportConstants;
import com.security.ireport.engine.dataset.DBConnectionManager;
import com.security.ireport.engine.dataset.FieldInfo;
import com.security.ireport.engine.dataset.Parameter;
import com.security.ireport.engine.definition.ComponentElement;
import com.security.ireport.engine.definition.HeaderColumn;
import com.security.ireport.engine.definition.HeaderRow;
import com.security.ireport.engine.definition.IRChart;
import com.security.ireport.engine.definition.IRChartDataItem;
import com.security.ireport.engine.definition.IRColumn;
import com.security.ireport.engine.definition.IRColumnCase;
import com.security.ireport.engine.definition.IRDataSet;
import com.security.ireport.engine.definition.IRDataSource;
import com.security.ireport.engine.definition.IRDefine;
import com.security.ireport.engine.definition.IRSwitchOption;
import com.security.ireport.engine.definition.IRTable;
import com.security.ireport.engine.definition.IReport;

import java.io.File;
import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

/**
 * 校验方法专用工具类，提取公共方法。
 * 
 */
public abstract class IReportConfCheckUtil
{
    /**
     * Validation failures are logged at error level here, and the conversion helpers log through
     * it before returning their -1 defaults.
     */
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * 
     * <p>
     * 校验报表插件是否有效。
     * </p>
     * 
     * @param myReport 报表插件定义
     * @param realPath 报表插件目录
     * @return 校验结果。
     *         <li>校验通过时，为空串</li>
     *         <li>否则，为校验错误消息</li>
     */
    public static String isReportPlugValid(IReport myReport, String realPath)
    {
        // Stays empty while checks pass. Each guarded step below tests it, so the first error
        // found is the one returned.
        String errMsg = "";
        // 0. ireport中没有报表定义
        // 1. ireport中没有数据源定义
        // 2. 报表与数据源名称不符合规范
        if (myReport.getIRDefineList().isEmpty())
        {
            // The define list is tested before the publish time, and either failure skips every
            // other check, including element IDs and case values.
            errMsg = "Define Tag is empty.";
        }
        else if (isStringEmpty(myReport.getPublishTime()))
        {
            errMsg = "publishTime is empty.";
        }
        else
        {
            // 1. 检查报表名称的有效性
            errMsg = checkReportName(myReport, realPath);
            // A bad name skips the data source checks, but the message still reaches
            // checkAllElement, which returns a non-empty incoming message unchanged.
            if (!isStringEmpty(errMsg))
            {
                LOGGER.debug("report name=" + myReport.getName() + " is error.");
            }
            else
            {
                // 2. 数据源定义的有效性
                if (myReport.getIRDataSourceMap().isEmpty())
                {
                    errMsg = "not configure datasource.";
                }
                else
                {
                    // Besides validating, this stamps realPath onto each data source; the java
                    // column and chart checks later pass that path to getAllFieldInfo.
                    errMsg = checkDataSoource(myReport, realPath, errMsg);
                }
            }

            // 3、检查报表定义下的控件标识是否有重复的ID
            errMsg = checkAllElement(errMsg, myReport);

            // 4、检查报表caseValue的有效性
            if (isStringEmpty(errMsg))
            {
                // Case values are checked only once element IDs are unique. The result is a single
                // message from the first rule that fails.
                errMsg = checkCaseValue(myReport);
            }

            // 5. chart数据集的有效性
            if (isStringEmpty(errMsg))
            {
                // Charts are checked before tables, so a report with both a bad chart and a bad
                // table reports only the chart.
                errMsg = checkAllChart(myReport.getIRChartList(),
                        myReport.getIRDataSourceMap());
            }

            // 6. table数据集的有效性
            if (isStringEmpty(errMsg))
            {
                errMsg = checkAllTable(myReport.getIRTableList(),
                        myReport.getIRDataSourceMap());
            }
        }

        // Example: report id r1 with a missing data source yields "reportId=r1:not configure
        // datasource." in both the log and the return value.
        if (!isStringEmpty(errMsg))
        {
            errMsg = "reportId=" + myReport.getId() + ":" + errMsg;
            LOGGER.error(errMsg);
        }

        return errMsg;
    }

    /*
     * <p>
     * 检查报表的数据源
     * </p>
     * @param myReport 报表插件定义
     * @param realPath 报表插件目录
     * @param errMsg 初始错误消息
     * @return 校验结果。
     * <li>校验通过时，为空串</li>
     * <li>否则，为校验错误消息</li>
     */
    private static String checkDataSoource(IReport myReport, String realPath,
            String errMsg)
    {
        // The loop stops at the first invalid source; sources after it in map iteration order are
        // neither validated nor given the path.
        IRDataSource ds;
        for (Map.Entry<String, IRDataSource> dsMap : myReport.getIRDataSourceMap()
                .entrySet())
        {
            ds = dsMap.getValue();
            // The path is set before validation, so even the source that fails has it recorded.
            ds.setPath(realPath);
            // The incoming errMsg is overwritten on the first pass; it survives only when the map
            // is empty, which the caller has already excluded.
            errMsg = isDataSourceValid(ds, realPath);
            if (!isStringEmpty(errMsg))
            {
                break;
            }
        }
        return errMsg;
    }

    /**
     * Requires the report name and every define title to be resource keys that resolve in the
     * Chinese, English and French property files under realPath, with the French file acting as
     * the default bundle. Returns the first failure prefixed with "Report " or "Define ",
     * otherwise an empty string.
     */
    private static String checkReportName(IReport myReport, String realPath)
    {
        // One length limit from the config singleton applies to the resolved text in all three
        // languages, not to the key itself.
        int maxLen = IReportConfigUtil.getInstance().getReportNameMaxLen();
        String chPropertyFile = realPath + "/"
                + LocaleUtil.getPropertiesFileName(Locale.SIMPLIFIED_CHINESE);
        String enPropertyFile = realPath + "/"
                + LocaleUtil.getPropertiesFileName(Locale.ENGLISH);
        String defaultPropertyFile = realPath + "/"
                + LocaleUtil.getPropertiesFileName(Locale.FRENCH);
        // disable define key cache
        LocaleUtil.removeReportRroperty(chPropertyFile);
        LocaleUtil.removeReportRroperty(enPropertyFile);
        LocaleUtil.removeReportRroperty(defaultPropertyFile);
        // The three bundles are read once here and reused for the name and every title, so each
        // file is loaded only once per validation.
        Properties chProp = LocaleUtil.readProperty(chPropertyFile);
        Properties enProp = LocaleUtil.readProperty(enPropertyFile);
        Properties defaultProp = LocaleUtil.readProperty(defaultPropertyFile);

        // The report name is checked before any define title. The first define whose title fails
        // stops the loop.
        String errMsg = isNameValid(myReport.getName(),
                maxLen,
                chProp,
                enProp,
                defaultProp);
        if (!isStringEmpty(errMsg))
        {
            return "Report " + errMsg;
        }
        for (IRDefine define : myReport.getIRDefineList())
        {
            errMsg = isNameValid(define.getTitle(),
                    maxLen,
                    chProp,
                    enProp,
                    defaultProp);
            if (!isStringEmpty(errMsg))
            {
                return "Define " + errMsg;
            }
        }
        return "";
    }

    /*
     * <p>
     * 校验报表名称（包括页签名）的国际化资源
     * </p>
     * @param name 报表名称或页签名称
     * @param maxLen 名称的最大长度
     * @param chProp 中文国际化的报表资源
     * @param enProp 英文国际化的报表资源
     * @param defaultProp 默认国际化的报表资源
     * @return 校验结果。
     * <li>校验通过时，为空串</li>
     * <li>否则，为校验错误消息</li>
     */
    private static String isNameValid(String name, int maxLen, Properties chProp,
            Properties enProp, Properties defaultProp)
    {
        // Checks go in the order key form, Chinese, English, default; each lookup runs only if the
        // previous one passed, so at most one message results. Example: with maxLen 20, a
        // 25-character Chinese text fails with the Chinese message and the English bundle is never
        // read.
        String errMsg = "";
        if (isStringEmpty(name))
        {
            errMsg = "name or title is empty.";
        }
        else if (!IReportUtil.isPropertyKey(name))
        {
            errMsg = "name or title =" + name + " is not resource key.";
        }
        else
        {
            // A one-element list is built for each locale so every getProperty call sees only that
            // bundle; the list is cleared and refilled between locales.
            List<Properties> propList = new ArrayList<Properties>();
            propList.add(chProp);
            String chName = IReportUtil.getProperty(name, propList);
            // Length counts Java chars: a resolved text exactly maxLen long passes, one of
            // maxLen+1 fails. The message includes the resolved text, which may be null.
            if (isStringEmpty(chName) || chName.length() > maxLen)
            {
                errMsg = "name or title =" + name + " chinese res =" + chName + " is empty or length > " + maxLen;
            }
            else
            {
                propList.clear();
                propList.add(enProp);
                String enName = IReportUtil.getProperty(name, propList);
                if (isStringEmpty(enName) || enName.length() > maxLen)
                {
                    errMsg = "name or title =" + name + " english res =" + enName + " is empty or length > " + maxLen;
                }
                else
                {
                    propList.clear();
                    propList.add(defaultProp);
                    String defaultName = IReportUtil.getProperty(name, propList);
                    if (isStringEmpty(defaultName) || defaultName.length() > maxLen)
                    {
                        errMsg = "name or title =" + name + " default res =" + defaultName + " is empty or length > "
                                + maxLen;
                    }
                }
            }
        }
        return errMsg;
    }

    /**
     * 检查报表定义下的控件标识是否有重复的ID。
     * 
     * @param errMsg 入参错误消息
     * @param myReport 报表插件定义
     * @return 若存在重复的ID，返回错误消息，否则，不返回。
     */
    private static String checkAllElement(String errMsg, IReport myReport)
    {
        // Runs only when no earlier error exists; otherwise the incoming message is returned as
        // is.
        if (isStringEmpty(errMsg))
        {
            // IDs are stored lowercased with the US locale and trimmed, so "Chart1" and " chart1 "
            // count as duplicates across charts and tables alike.
            List<String> elementIdList = new ArrayList<String>();
            for (ComponentElement componentElement : myReport.getElementList())
            {
                // A blank id stops the scan before the duplicate test, so only the first such
                // element is reported.
                if (isStringEmpty(componentElement.getId()))
                {
                    errMsg = "Empty ID of Chart or Table";
                    break;
                }
                if (elementIdList.contains(componentElement.getId()
                        .toLowerCase(Locale.US)
                        .trim()))
                {
                    errMsg = "Duplicate ID of Chart or Table : " + componentElement.getId();
                    break;
                }
                elementIdList.add(componentElement.getId()
                        .toLowerCase(Locale.US)
                        .trim());
            }
        }
        return errMsg;
    }

    /*
     * <p>
     * 校验caseValue的有效性
     * <p>
     * @param myReport 报表插件定义
     * @return 校验结果。
     * <li>校验通过时，为空串</li>
     * <li>否则，为校验错误消息</li>
     */
    private static String checkCaseValue(IReport myReport)
    {
        // Chooses between two rule sets depending on whether the report has a switch option, and
        // returns the first message found or an empty string.
        String errMsg = "";
        IRSwitchOption switchOption = myReport.getIRSwitchOption();
        // Without a switch option, no define, chart or table may carry a caseValue. They are
        // tested in that order, and the first kind that has one determines the message.
        if (null == switchOption)
        {
            if (isDefineListConfCaseValue(myReport.getIRDefineList()))
            {
                errMsg = "Define configure caseValue is not contained in SwitchOption";
                return errMsg;
            }
            if (isChartListConfCaseValue(myReport.getIRChartList()))
            {
                errMsg = "Chart configure caseValue is not contained in SwitchOption";
                return errMsg;
            }
            if (isTableListConfCaseValue(myReport.getIRTableList()))
            {
                errMsg = "Table configure caseValue is not contained in SwitchOption";
                return errMsg;
            }
        }
        else
        {
            // With a switch option, the checks form a chain: switch values non-blank and unique,
            // define values unique, define values listed in the switch and equal to it in count,
            // chart then table values listed, and finally every switch value used by some
            // component.
            errMsg = isSwitchOptionCaseRepeat(switchOption.getCaseValueList());
            if (isStringEmpty(errMsg))
            {
                errMsg = isDefineCaseRepeat(myReport.getIRDefineList());
            }
            if (isStringEmpty(errMsg))
            {
                errMsg = isDefineCaseConfInSwitch(switchOption,
                        myReport.getIRDefineList());
            }
            if (isStringEmpty(errMsg))
            {
                errMsg = isChartCaseConfInSwitch(switchOption,
                        myReport.getIRChartList());
            }
            if (isStringEmpty(errMsg))
            {
                errMsg = isTableCaseConfInSwitch(switchOption,
                        myReport.getIRTableList());
            }

            if (isStringEmpty(errMsg))
            {
                errMsg = isDefineHasComponent(myReport);
            }
        }

        return errMsg;
    }

    /*
     * <p>
     * 检查define under caseValue 必须存被chart、table引用
     * <p>
     * @param myReport 报表插件定义
     * @return 校验结果。
     * <li>校验通过时，为空串</li>
     * <li>否则，为校验错误消息</li>
     */
    private static String isDefineHasComponent(IReport myReport)
    {
        // Reached only from the branch of checkCaseValue where getIRSwitchOption is non-null, so
        // the direct call here does not meet a null option.
        String errMsg = "";
        for (String caseValue : myReport.getIRSwitchOption().getCaseValueList())
        {
            // getComponentListByCase gathers the charts and tables for one case. An empty list
            // fails with that case named, and the loop stops at the first such case.
            List<ComponentElement> list = myReport.getComponentListByCase(caseValue);
            if (list.isEmpty())
            {
                errMsg = "caseValue =" + caseValue + " not used in table and chart.";
                break;
            }
        }
        return errMsg;
    }

    /*
     * <p>
     * 检查define 中的caseValue是否重复
     * <p>
     * @param iRDefineList define描述信息列表
     * @return 校验结果。
     * <li>校验通过时，为空串</li>
     * <li>否则，为校验错误消息</li>
     */
    private static String isDefineCaseRepeat(List<IRDefine> iRDefineList)
    {
        // One HashMap serves as a set across all defines, so a value repeated in two different
        // defines is caught, as well as one repeated inside a single define.
        String errMsg = "";
        Map<String, String> map = new HashMap<String, String>();
        for (IRDefine item : iRDefineList)
        {
            for (String caseValue : item.getCaseValueList())
            {
                if (!map.containsKey(caseValue))
                {
                    map.put(caseValue, caseValue);
                }
                else
                {
                    errMsg = "caseValue =" + caseValue + " is repeated.";
                    break;
                }
            }
        }
        return errMsg;
    }

    /*
     * <p>
     * 检查define 中的caseValue是否被switchOption的caseValue包含
     * <p>
     * @param switchOption switch描述信息
     * @param iRDefineList define描述信息列表
     * @return 校验结果。
     * <li>校验通过时，为空串</li>
     * <li>否则，为校验错误消息</li>
     */
    private static String isDefineCaseConfInSwitch(IRSwitchOption switchOption,
            List<IRDefine> iRDefineList)
    {
        // Counts every define case value, so coverage is checked both ways. Each value must be
        // listed in the switch option, and the totals must match. Because repeats were rejected
        // just before, equal totals mean every switch value belongs to some define. Example:
        // switch [a,b] with defines holding only [a] gives 1 against 2 and fails.
        String errMsg = "";
        int caseValueSize = 0;
        for (IRDefine item : iRDefineList)
        {
            for (String caseValue : item.getCaseValueList())
            {
                caseValueSize++;
                if (!switchOption.getCaseValueList().contains(caseValue))
                {
                    errMsg = "Define configure caseValue =" + caseValue + " is not contained in SwitchOption";
                    break;
                }
            }
        }
        // The count check runs after the loop and sets its own message when the totals differ.
        if (caseValueSize != switchOption.getCaseValueList().size())
        {
            errMsg = "Define configure caseValue number not equal SwitchOption";
        }
        return errMsg;
    }

    /*
     * <p>
     * 检查Chart 中的caseValue是否被switchOption的caseValue包含
     * <p>
     * @param switchOption switch描述信息
     * @param iRChartList 图表控件描述列表
     * @return 校验结果。
     * <li>校验通过时，为空串</li>
     * <li>否则，为校验错误消息</li>
     */
    private static String isChartCaseConfInSwitch(IRSwitchOption switchOption,
            List<IRChart> iRChartList)
    {
        // Unlike defines, charts may use any subset of the switch values and may share them; only
        // membership is tested.
        String errMsg = "";
        for (IRChart item : iRChartList)
        {
            for (String caseValue : item.getCaseValueList())
            {
                if (!switchOption.getCaseValueList().contains(caseValue))
                {
                    errMsg = "Chart configure caseValue =" + caseValue + " is not contained in SwitchOption";
                    break;
                }
            }
        }
        return errMsg;
    }

    /*
     * <p>
     * 检查Table 中的caseValue是否被switchOption的caseValue包含
     * <p>
     * @param switchOption switch描述信息
     * @param iRTableList 表格控件描述列表
     * @return 校验结果。
     * <li>校验通过时，为空串</li>
     * <li>否则，为校验错误消息</li>
     */
    private static String isTableCaseConfInSwitch(IRSwitchOption switchOption,
            List<IRTable> iRTableList)
    {
        // Tables follow the same membership-only rule as charts.
        String errMsg = "";
        for (IRTable item : iRTableList)
        {
            for (String caseValue : item.getCaseValueList())
            {
                if (!switchOption.getCaseValueList().contains(caseValue))
                {
                    errMsg = "Table configure caseValue =" + caseValue + " is not contained in SwitchOption";
                    break;
                }
            }
        }
        return errMsg;
    }

    /*
     * <p>
     * 检查SwitchOption 中的caseValue是否重复
     * <p>
     * @param caseValueList 字符串List
     * @return 校验结果。
     * <li>校验通过时，为空串</li>
     * <li>否则，为校验错误消息</li>
     */
    private static String isSwitchOptionCaseRepeat(List<String> caseValueList)
    {
        // Blank entries are rejected before the duplicate test. Comparison is exact, so "A" and
        // "a" are distinct cases here.
        String errMsg = "";
        Map<String, String> map = new HashMap<String, String>();
        for (String item : caseValueList)
        {
            if (isStringEmpty(item))
            {
                errMsg = "caseValue is empty.";
                break;
            }
            if (!map.containsKey(item))
            {
                map.put(item, item);
            }
            else
            {
                errMsg = "caseValue =" + item + " is repeated.";
                break;
            }
        }
        return errMsg;
    }

    /*
     * <p>
     * 检查iRDefineList 中是否配置了caseValue
     * <p>
     * @param iRDefineList define描述信息列表
     * @return 有任一项配置了caseValue时为true，否则为false
     */
    private static boolean isDefineListConfCaseValue(List<IRDefine> iRDefineList)
    {
        // Uses the single-string getCaseValue, not getCaseValueList. It is true as soon as one
        // define has a non-blank value, and false for an empty list.
        boolean flag = false;
        for (IRDefine item : iRDefineList)
        {
            if (!isStringEmpty(item.getCaseValue()))
            {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /*
     * <p>
     * 检查iRChartList 中是否配置了caseValue
     * <p>
     * @param iRChartList 图表控件描述列表
     * @return 有任一项配置了caseValue时为true，否则为false
     */
    private static boolean isChartListConfCaseValue(List<IRChart> iRChartList)
    {
        // Same test as for defines, applied to charts: true on the first chart with a non-blank
        // caseValue.
        boolean flag = false;
        for (IRChart item : iRChartList)
        {
            if (!isStringEmpty(item.getCaseValue()))
            {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /*
     * <p>
     * 检查iRTableList 中是否配置了caseValue
     * <p>
     * @param iRTableList 表格控件描述列表
     * @return 有任一项配置了caseValue时为true，否则为false
     */
    private static boolean isTableListConfCaseValue(List<IRTable> iRTableList)
    {
        // Same test applied to tables; an empty table list gives false.
        boolean flag = false;
        for (IRTable item : iRTableList)
        {
            if (!isStringEmpty(item.getCaseValue()))
            {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /*
     * <p>
     * 校验数据源定义的有效性
     * </p>
     * @param myds 数据源定义（IRDataSource对象）
     * @param realPath 报表插件目录
     * @return 校验结果。
     * <li>校验通过时，为空串</li>
     * <li>否则，为校验错误消息</li>
     */
    private static String isDataSourceValid(IRDataSource myds, String realPath)
    {
        // The id and type are required before dispatch. The type is matched case-insensitively, so
        // "SQL" and "Sql" both reach the SQL check; any other type is rejected.
        String errMsg = "";

        // id是否有效
        if (isStringEmpty(myds.getId()))
        {
            errMsg = "ds id is empty.";
        }
        // type是否为空
        else if (isStringEmpty(myds.getType()))
        {
            errMsg = "ds type is empty.";
        }
        // java datasource
        else if (myds.getType()
                .equalsIgnoreCase("java"))
        {
            errMsg = isJavaDataSourceValid(myds);
        }
        // csv datasource
        else if (myds.getType()
                .equalsIgnoreCase("csv"))
        {
            errMsg = isCsvDataSourceValid(myds, realPath);
        }
        // sql datasource
        else if (myds.getType()
                .equalsIgnoreCase("sql"))
        {
            errMsg = isSqlDataSourceValid(myds);
        }
        else
        {
            errMsg = "ds type not csv, sql, java.";
        }

        if (!isStringEmpty(errMsg))
        {
            // Example: id d1 with no database gives "ds id=d1: database is empty.". The space
            // comes from the message built in isSqlDataSourceValid.
            errMsg = "ds id=" + myds.getId() + ":" + errMsg;
        }
        return errMsg;
    }

    /*
     * <p>
     * Java数据源校验
     * </p>
     * @param myds 数据源定义（IRDataSource对象）
     * @return 校验结果。
     * <li>校验通过时，为空串</li>
     * <li>否则，为校验错误消息</li>
     */
    private static String isJavaDataSourceValid(IRDataSource myds)
    {
        // Only tests that both the pojo and class names are present; no class is loaded at this
        // point.
        String errMsg = "";
        String className = myds.getClassName();
        String pojoName = myds.getPojo();
        if (isStringEmpty(pojoName) || isStringEmpty(className))
        {
            errMsg = "pojoName or className is empty.";
            return errMsg;
        }

        return errMsg;
    }

    /*
     * <p>
     * 加载java 文件数据分析
     * </p>
     * @param classPath class文件所在目录
     * @param javaClass 包名称+类名称
     * @return 校验结果。
     * <li>校验通过时，为空串</li>
     * <li>否则，为校验错误消息</li>
     */
    public static String isLoadClassSuccess(String classPath, String javaClass)
    {
        // Loads javaClass through HotSwapClassLoader. First it loads and instantiates every other
        // .class file in the same directory under the target's package, and only then the target
        // itself. Each newInstance call needs an accessible no-argument constructor. The class
        // file is expected directly in classPath, named after the simple class name, not in
        // package subdirectories.
        String errMsg = "";
        String simpleClsName = IReportUtil.getSimpleClassName(javaClass);
        String packageName = IReportUtil.getClassPackage(javaClass);
        String classFilePath = classPath + "/" + simpleClsName + ".class";
        try
        {
            File directory = new File(classPath);
            // listFiles gives null when classPath is not a directory or cannot be read. That case
            // is only logged, and loading the target class is still attempted below.
            File[] files = directory.listFiles();
            if (null != files)
            {
                // 先加载同目录下的其他class文件
                for (File file : files)
                {
                    if (file.isFile() && !file.getName()
                            .equals(simpleClsName + ".class")
                            && file.getName()
                                    .endsWith(".class"))
                    {
                        String filePathName = file.getPath();
                        // Sibling classes are taken to share the target's package: the name is
                        // that package plus the file name without its suffix.
                        String className = packageName + "."
                                + IReportUtil.getFileNameNotSuffix(file.getName());
                        Class<?> cls = HotSwapClassLoader.getInstance()
                                .load(className, filePathName);
                        // Instantiating runs the constructor. A missing or inaccessible
                        // no-argument constructor lands in the catch blocks below, just like a
                        // load failure.
                        cls.newInstance();
                    }
                }
            }
            else
            {
                LOGGER.error("files is null.");
            }

            // The target is loaded last, from its own file path, whether or not the directory
            // listing succeeded.
            Class<?> cls = HotSwapClassLoader.getInstance()
                    .load(javaClass, classFilePath);
            cls.newInstance();
        }
        catch (ClassNotFoundException e)
        {
            LOGGER.error("Error to get class loader or load class ClassNotFoundException.");
            errMsg = "load class path=" + classFilePath + " Exception";
        }
        catch (IllegalAccessException e)
        {
            LOGGER.error("Error to get class loader or load class IllegalAccessException.");
            errMsg = "load class path=" + classFilePath + " Exception";
        }
        catch (InstantiationException e)
        {
            LOGGER.error("Error to get class loader or load class InstantiationException.");
            errMsg = "load class path=" + classFilePath + " Exception";
        }
        catch (Error e)
        {
            // Catching Error also covers linkage problems such as NoClassDefFoundError from a bad
            // class file. These are reported with the suffix "Error" instead of "Exception".
            LOGGER.error("load class error.");
            errMsg = "load class path=" + classFilePath + " Error";
        }
        return errMsg;
    }

    /*
     * <p>
     * SQL数据源校验
     * </p>
     * @param myds 数据源定义（IRDataSource对象）
     * @return 校验结果。
     * <li>校验通过时，为空串</li>
     * <li>否则，为校验错误消息</li>
     */
    public static String isSqlDataSourceValid(IRDataSource myds)
    {
        // The database must be named and must be a key of the DBConnectionManager config map. When
        // the source uses an SQL interface, the statement, parameter and field checks are skipped.
        String errMsg = "";

        // 数据库名称是否为配置
        if (isStringEmpty(myds.getDatabase()))
        {
            errMsg = " database is empty.";
            return errMsg;
        }
        if (!DBConnectionManager.getInstance()
                .getDbConfigMap()
                .containsKey(myds.getDatabase()))
        {
            errMsg = " database " + myds.getDatabase()
                    + " is not exist or repeat in dbConfig.xml";
            return errMsg;
        }
        if (!myds.isUseSqlInterface())
        {
            // 校验sql语句
            errMsg = isSqlCsvCommonValid(myds);
        }

        return errMsg;
    }

    /*
     * <p>
     * CSV数据源校验
     * </p>
     * @param myds 数据源定义（IRDataSource对象）
     * @param realPath 报表插件目录
     * @return 校验结果。
     * <li>校验通过时，为空串</li>
     * <li>否则，为校验错误消息</li>
     */
    private static String isCsvDataSourceValid(IRDataSource myds,
            String realPath)
    {
        // Checks run in order: path present, separator present, ".csv" extension, file exists
        // under the plugin directory. A CSV source also carries an SQL statement, which then goes
        // through the same common checks as SQL sources.
        String errMsg = "";
        if (isStringEmpty(myds.getFilePath()))
        {
            errMsg = "CSV Datasource filePath can not be empty!";
            return errMsg;
        }

        // 检查fileSeparator
        if (isStringEmpty(myds.getFileSeparator()))
        {
            errMsg = " fileSeparator is empty!";
            return errMsg;
        }

        // 校验CSV文件路径是否合法
        String[] fileStr = myds.getFilePath()
                .split("\\.");
        // The extension is the text after the last dot, compared case-insensitively. Example:
        // "data/a.CSV" gives "CSV" and passes, while a path with no dot yields the whole path and
        // fails.
        String fileType = fileStr[fileStr.length - 1];
        if (!fileType.equalsIgnoreCase("csv"))
        {
            errMsg = "CSV Datasource filePath can be csv type!";
            return errMsg;
        }

        // csv文件不存在
        String filePathName = realPath + "/" + myds.getFilePath();
        // The file is resolved against the plugin directory, for example realPath/data/a.csv for
        // the filePath data/a.csv.
        if (!IReportMgrUtil.isExistFile(filePathName))
        {
            errMsg = "CSV Datasource filePath configure:" + myds.getFilePath()
                    + " not exist!";
            return errMsg;
        }
        // 校验sql语句
        errMsg = isSqlCsvCommonValid(myds);
        return errMsg;
    }

    /*
     * <p>
     * SQL、CSV数据源公共校验
     * </p>
     * @param myds 数据源定义（IRDataSource对象）
     * @return 校验结果。
     * <li>校验通过时，为空串</li>
     * <li>否则，为校验错误消息</li>
     */
    private static String isSqlCsvCommonValid(IRDataSource myds)
    {
        // Order: the statement's shape via getAllSql, then the placeholder count against the
        // parameter list via getSql, then parameter order, then fields. The first failure is
        // returned.
        String errMsg = "";
        // 校验sql语句
        errMsg = isSqlValid(myds.getAllSql());

        if (isStringEmpty(errMsg))
        {
            // Per the message below, the number of ? placeholders must equal the parameter count;
            // for example "where a = ? and b = ?" needs exactly two parameters.
            boolean checkParaNum = SqlUtil.isParamMatch(myds.getSql(),
                    myds.getParaList()
                            .getParaList());

            if (!checkParaNum)
            {
                errMsg = "SQL Datasource paraList number is not equal sql ? number!";
                return errMsg;
            }

            // 参数表序号是否是从1开始的，按顺序排列
            List<IOrder> _iOrders = new ArrayList<IOrder>();
            // Parameters are copied into an IOrder list because isParaOrderValid takes that type.
            // For this add to compile, Parameter must be an IOrder.
            for (Parameter parameter : myds.getParaList()
                    .getParaList())
            {
                _iOrders.add(parameter);
            }
            boolean checkParaOrder = SqlUtil.isParaOrderValid(_iOrders);
            if (!checkParaOrder)
            {
                errMsg = "SQL Datasource paraList seriesOrder have error!";
                return errMsg;
            }

            // 返回字段为空或者非法
            errMsg = isAllFieldValid(myds.getFieldList()
                    .getFieldList());
        }
        return errMsg;
    }

    /*
     * <p>
     * SQL返回字段有效性检验
     * </p>
     * @param fieldList 字段列表
     * @return 校验结果。
     * <li>校验通过时，为空串</li>
     * <li>否则，为校验错误消息</li>
     */
    private static String isAllFieldValid(List<FieldInfo> fieldList)
    {
        // Names and types must be present before the order check. The order rule is the same as
        // for parameters, so FieldInfo is also added as an IOrder.
        String errMsg = "";
        boolean isFieldValid = isFieldValid(fieldList);
        if (!isFieldValid)
        {
            errMsg = "SQL Datasource fieldList have error!";
        }
        else
        {
            // 返回字段序号是否是从1开始的，按顺序排列
            List<IOrder> fieldOrderList = new ArrayList<IOrder>();
            for (FieldInfo fieldInfo : fieldList)
            {
                fieldOrderList.add(fieldInfo);
            }
            boolean isParaOrderValid = SqlUtil.isParaOrderValid(fieldOrderList);
            if (!isParaOrderValid)
            {
                errMsg = "SQL Datasource fieldList seriesOrder have error!";
            }
        }
        return errMsg;
    }

    /*
     * <p>
     * SQL返回字段是否有效
     * </p>
     * @param fieldList 字段列表
     * @return 列表非空且各字段名称、类型均非空时为true，否则为false
     */
    private static boolean isFieldValid(List<FieldInfo> fieldList)
    {
        // A null or empty list fails, so every SQL or CSV source must declare at least one field.
        // Unlike isStringEmpty, a name or type made only of spaces passes here, because isEmpty
        // does not trim.
        boolean result = true;
        if (fieldList == null || fieldList.isEmpty())
        {
            LOGGER.error("fieldList is empty.");
            result = false;
            return result;
        }

        for (FieldInfo item : fieldList)
        {
            if (null == item.getFieldName() || item.getFieldName()
                    .isEmpty() || null == item.getFieldType()
                    || item.getFieldType()
                            .isEmpty())
            {
                LOGGER.error("fieldInfo has fieldName or fieldType is empty.");
                result = false;
                return result;
            }
        }
        return result;
    }

    /*
     * <p>
     * Sql语句是否为空，第一个词是否为SELECT，是否包含FROM，FROM后是否有表名，是否包含ORDER BY
     * </p>
     * @param sql Sql语句
     * @return 校验结果。
     * <li>校验通过时，为空串</li>
     * <li>否则，为校验错误消息</li>
     */
    public static String isSqlValid(String sql)
    {
        // Works on the sections from SqlUtil.getSqlSection and compares them with exact upper-case
        // words, so a keyword matches only in the form that method returns it.
        String errMsg = "";
        // 首先将sql进行分词
        List<String> sqlSectionList = SqlUtil.getSqlSection(sql);

        // sql为空
        if (sqlSectionList.isEmpty())
        {
            errMsg = "sql configuration item is empty!";
            return errMsg;
        }

        // The first section must equal SELECT exactly. The later FROM and ORDER BY tests run only
        // when this passes.
        if (!sqlSectionList.get(0)
                .equals("SELECT"))
        {
            errMsg = "sql configuration item is not legal\uff0cmust start with <select>!";
        }
        else if (!sqlSectionList.contains("FROM"))
        {
            errMsg = "sql configuration item is not legal\uff0cmust including <from> keyword!";
        }
        else if (sqlSectionList.indexOf("FROM") == sqlSectionList.size()
                - 1)
        {
            // indexOf finds the first FROM; when it is the last section no table name follows, as
            // in "SELECT a FROM".
            errMsg = "sql configuration item is not legal\uff0cafter keyword <from> with TABLE name!";
        }
        // 是否包含<order by xxx>语句
        else
        {
            // ORDER must not be the last section and must be followed directly by BY, so every
            // statement needs an ORDER BY. Example: SELECT a FROM t ORDER BY a passes, while
            // SELECT a FROM t fails with the order-by message. Only the first ORDER is examined.
            int orderIndex = sqlSectionList.indexOf("ORDER");
            if (!(orderIndex != -1 && sqlSectionList.size() - 1 != orderIndex
                    && sqlSectionList.get(orderIndex + 1)
                            .equals("BY")))
            {
                errMsg = "sql configuration item is not legal\uff0cmust have <order by xxx> sentence!";
            }
        }
        return errMsg;
    }

    /**
     * 
     * 判断传入字符串是否无内容，包含空字符串、NULL、仅包含空格情况
     *
     * @param str 字符串
     * @return 是否无内容，<code>true</code>，无内容；<code>false</code>，有内容；
     */
    public static boolean isStringEmpty(String str)
    {
        // trim drops every char up to U+0020, so strings of tabs or newlines also count as empty.
        return null == str || str.trim()
                .isEmpty();
    }

    /**
     * Null becomes an empty string rather than null, so callers can chain string calls on the
     * result.
     */
    public static String trim(String str)
    {
        return null != str ? str.trim() : "";
    }

    public static boolean isListEmpty(List<?> list)
    {
        return (null == list || list.isEmpty());
    }

    /**
     * <p>
     * 校验表格组件配置参数的有效性
     * </p>
     * 
     * @param tableList 表格组件配置参数
     * @param allData 数据集配置参数
     * @return 校验结果。
     *         <li>校验通过时，为空串</li>
     *         <li>否则，为校验错误消息</li>
     */
    private static String checkAllTable(List<IRTable> tableList,
            Map<String, IRDataSource> allData)
    {
        // Tables are checked in list order. The first failing table's message is returned, already
        // prefixed with its id by isTableConfValid.
        String errMsg = "";
        for (IRTable iTable : tableList)
        {
            errMsg = isTableConfValid(iTable, allData);
            if (!isStringEmpty(errMsg))
            {
                break;
            }
        }
        return errMsg;
    }

    /**
     * <p>
     * 校验表格组件、表头合并单元格配置参数的有效性
     * </p>
     * 
     * @param iTable 表格组件配置参数
     * @param allData 数据集配置参数
     * @return 校验结果。
     *         <li>校验通过时，为空串</li>
     *         <li>否则，为校验错误消息</li>
     */
    private static String isTableConfValid(IRTable iTable,
            Map<String, IRDataSource> allData)
    {
        // A blank id returns at once without the "table id=" prefix, since there is no id to show.
        String errMsg = "";
        if (isStringEmpty(iTable.getId()))
        {
            errMsg = "table id is empty.";
            return errMsg;
        }

        IRDataSource myds;
        // The table's data source must be a key of the report's data source map. This lookup is
        // exact, unlike the case-insensitive match in isUsedByTables.
        if (isStringEmpty(iTable.getDataSource()))
        {
            errMsg = "its DataSource id is empty.";
        }
        else if (!allData.containsKey(iTable.getDataSource()))
        {
            errMsg = "its DataSource id=" + iTable.getDataSource() + " not exist in\u3000report.xml.";
        }
        else
        {
            myds = allData.get(iTable.getDataSource());
            // Java sources pass no field list, because the per-column check reads the pojo fields
            // itself. SQL and CSV sources pass their declared fields.
            if (myds.getType()
                    .equalsIgnoreCase("java"))
            {
                // table 列配置的有效性
                errMsg = checkColumn(iTable.getIRColumnList(), myds, null);
            }
            else
            {
                // table 列配置的有效性
                errMsg = checkColumn(iTable.getIRColumnList(),
                        myds,
                        myds.getFieldList()
                                .getFieldList());
            }
        }

        if (isStringEmpty(errMsg))
        {
            // Header merging is checked only after every column has passed.
            errMsg = checkTableUnite(iTable);
        }

        if (!isStringEmpty(errMsg))
        {
            errMsg = "table id=" + iTable.getId() + ":" + errMsg;
        }
        return errMsg;
    }

    private static String checkTableUnite(IRTable iTable)
    {
        // With no header rows there is nothing to check. Otherwise the colspans in each header row
        // must add up to the column count, plus one when a serial-number column is shown. Example:
        // 3 columns with serial numbers give 4, so colspans 2 and 2 pass while 3 and 2 fail.
        String errMsg = "";
        if (null != iTable.getHeaderRowList() && !iTable.getHeaderRowList()
                .isEmpty())
        {
            int columnSize = iTable.getIRColumnList()
                    .size();
            columnSize += iTable.isSerialNumShow() ? 1 : 0;
            HeaderRow headerRow = null;
            for (int rowNo = 0; rowNo < iTable.getHeaderRowList()
                    .size(); rowNo++)
            {
                headerRow = iTable.getHeaderRowList()
                        .get(rowNo);
                // rowNo is zero-based, so the first header row appears as number=0 in the message.
                errMsg = checkTableRowUnite(headerRow, columnSize, rowNo);
                if (!isStringEmpty(errMsg))
                {
                    break;
                }
            }
        }
        return errMsg;
    }

    private static String checkTableRowUnite(HeaderRow headerRow, int columnSize,
            int rowNo)
    {
        String errMsg = "";
        // A null or empty row sums to 0, which fails unless the table has no columns and no serial
        // number. The sum uses the export colspan of each header column.
        int headerColumnSize = 0;
        if (null != headerRow && !headerRow.getHeaderColumnList()
                .isEmpty())
        {
            for (HeaderColumn item : headerRow.getHeaderColumnList())
            {
                headerColumnSize += item.getExportColspan();
            }
        }
        if (headerColumnSize != columnSize)
        {
            errMsg = "HeaderRow number=" + rowNo + " columnSize(" + headerColumnSize + ") not equals table columnSize("
                    + columnSize + ")";
        }
        return errMsg;
    }

    /**
     * <p>
     * 校验表格组件中表格列配置参数的有效性
     * </p>
     * 
     * @param tblColumnLst 表列配置参数
     * @param myds 配置表格列对应的数据来源
     * @return 校验结果。
     *         <li>校验通过时，为空串</li>
     *         <li>否则，为校验错误消息</li>
     */
    private static String checkColumn(List<IRColumn> tblColumnLst,
            IRDataSource myds, List<FieldInfo> checkFieldList)
    {
        // Each column needs a non-blank header and field, which also meets isSpecialField's
        // non-null need. The scan stops at the first problem, whether found here or by the
        // per-column check.
        String errMsg = "";
        for (IRColumn column : tblColumnLst)
        {
            if (isStringEmpty(column.getHeader()) || isStringEmpty(column.getField()))
            {
                errMsg = "column header or field is empty.";
                break;
            }

            errMsg = checkColumn(column, myds, checkFieldList);
            if (!isStringEmpty(errMsg))
            {
                break;
            }
        }
        return errMsg;
    }

    /**
     * <p>
     * 校验单个表格列配置参数的有效性
     * </p>
     * 
     * @param column 表列配置参数
     * @param ds 配置表格列对应的数据来源
     * @return 校验结果。
     *         <li>校验通过时，为空串</li>
     *         <li>否则，为校验错误消息</li>
     */
    private static String checkColumn(IRColumn column, IRDataSource ds,
            List<FieldInfo> checkFieldList)
    {
        // For a java source, the pojo fields are fetched for every column from the pojo name and
        // the path set on the data source. For other types checkFieldList is used, and when it is
        // null no field is checked. Fields starting with "=" skip the existence test, but a set
        // urlField must always exist.
        String errMsg = "";
        List<FieldInfo> fieldInfos = null;
        if (ds.getType()
                .equalsIgnoreCase("java"))
        {
            fieldInfos = IReportMgrUtil.getAllFieldInfo(ds.getPojo(),
                    ds.getPath());
            // 检查field是否存在于pojo类中
            if (!isSpecialField(column.getField()) && !IReportMgrUtil.isIncludeField(column.getField(),
                    fieldInfos))
            {
                errMsg = "its field(" + column.getField() + ") not exist in pojo class(" + ds.getPojo() + ").";
                return errMsg;
            }
            // 检查urlField是否存在于pojo类中
            if (!isStringEmpty(column.getUrlField()) && !IReportMgrUtil.isIncludeField(column.getUrlField(),
                    fieldInfos))
            {
                errMsg = "its urlField(" + column.getUrlField() + ") not exist in pojo class(" + ds.getPojo() + ").";
                return errMsg;
            }
        }
        else if (checkFieldList != null)
        {
            fieldInfos = checkFieldList;
            if (!isSpecialField(column.getField()) && !IReportMgrUtil.isIncludeField(column.getField(),
                    fieldInfos))
            {
                errMsg = "its field(" + column.getField() + ") not exist in " + ds.getType() + " conf fieldList.";
                return errMsg;
            }

            // 检查urlField是否存在于字段列表中
            if (!isStringEmpty(column.getUrlField()) && !IReportMgrUtil.isIncludeField(column.getUrlField(),
                    fieldInfos))
            {
                errMsg = "its field(" + column.getUrlField() + ") not exist in " + ds.getType() + " conf fieldList.";
                return errMsg;
            }
        }
        return errMsg;
    }

    /*
     * 判断字段是否是特殊形式，即以"="开头
     */
    public static boolean isSpecialField(String fieldName)
    {
        // fieldName must be non-null because startsWith is called on it. Example: "=a+b" counts as
        // special, while "a=b" does not.
        boolean isSpecialField = false;
        if (fieldName.startsWith("="))
        {
            isSpecialField = true;
        }
        return isSpecialField;
    }

    /**
     * 
     * <p>
     * 校验图表模板配置参数的有效性
     * <p>
     * <p>
     * 校验如下项目：
     * <li>datasource节点不为空</li>
     * <li>图表格式配置的group字段在pojo类中存在</li>
     * <li>图表格式配置的key,value字段在pojo类中存在</li>
     * <p>
     * 
     * @param chartList 图表模板配置参数
     * @param allData 数据集配置参数
     * @return 校验结果。
     *         <li>校验通过时，为空串</li>
     *         <li>否则，为校验错误消息</li>
     */
    private static String checkAllChart(List<IRChart> chartList,
            Map<String, IRDataSource> allData)
    {
        // Charts are checked in list order, and the first failing chart's message is returned with
        // its chartId prefix.
        String errMsg = "";
        for (IRChart iChart : chartList)
        {
            errMsg = isChartConfValid(iChart, allData);
            if (!isStringEmpty(errMsg))
            {
                break;
            }
        }
        return errMsg;
    }

    /*
     * 校验单个图表模板配置参数的有效性
     * 参数：iChart图表控件 allData 所有的数据源
     */
    private static String isChartConfValid(IRChart iChart,
            Map<String, IRDataSource> allData)
    {
        // The chart's data set names its source, which must be non-blank and a key of the source
        // map. Only then are the data set contents checked, using the type from
        // ReportConstants.getChartType.
        String errMsg = "";
        IRDataSet dataSet = iChart.getIRDataSet();
        IRDataSource myds;
        if (isStringEmpty(dataSet.getDatasource()))
        {
            errMsg = "datasource of dataset is empty.";
        }
        else if (!allData.containsKey(dataSet.getDatasource()))
        {
            errMsg = "datasource = " + dataSet.getDatasource() + " of dataset is not exist.";
        }
        else
        {
            myds = allData.get(dataSet.getDatasource());
            errMsg = isChartDataSetValid(myds, dataSet, ReportConstants.getChartType(iChart));
        }

        if (!isStringEmpty(errMsg))
        {
            // Example: chart c1 with a blank key gives "chartId=c1:key or value of dataset is
            // empty.".
            errMsg = "chartId=" + iChart.getId() + ":" + errMsg;
        }
        return errMsg;
    }

    /*
     * 检查数据集的配置是否是属性字段
     * 参数 myds 数据源
     */
    private static String isChartDataSetValid(IRDataSource myds,
            IRDataSet dataSet, int chartType)
    {
        // java datasource
        if (myds.getType()
                .equalsIgnoreCase("java"))
        {
            // 获取pojo类中的所有字段
            List<FieldInfo> fieldInfos = IReportMgrUtil.getAllFieldInfo(myds.getPojo(),
                    myds.getPath());
            // group字段可能为null,不为空的情况下检查group字段是否存在
            if (!isStringEmpty(dataSet.getGroup()) && !IReportMgrUtil.isIncludeField(dataSet.getGroup(),
                    fieldInfos))
            {
                // group is optional; when set it must be a field of the pojo class, looked up from
                // the pojo name and the data source's path.
                return "its group Field(" + dataSet.getGroup() + ") not exist in pojo class(" + myds.getPojo() + ").";
            }
        }
        // sql,csv datasource
        else
        {
            // SQL and CSV sources check group against the field list declared on the data source
            // instead.
            List<FieldInfo> fieldList = myds.getFieldList()
                    .getFieldList();
            if (!isStringEmpty(dataSet.getGroup()) && !IReportMgrUtil.isIncludeField(dataSet.getGroup(),
                    fieldList))
            {
                return "its group Field(" + dataSet.getGroup() + ") not exist in sql,csv datasource fieldList";
            }
        }

        // At least one data item is required. Items are then checked in order with the chart type
        // and the data set's autoExpand flag, and the first message returned ends the loop.
        if (null == dataSet.getDataItemList() || dataSet.getDataItemList()
                .isEmpty())
        {
            return "its chart dataSet not conf item.";
        }

        int n = dataSet.getDataItemList()
                .size();
        for (int i = 0; i < n; i++)
        {
            String msg = isChartDataSetItemValid(myds,
                    dataSet.getDataItemList()
                            .get(i),
                    chartType,
                    dataSet.isAutoExpand());
            if (!isStringEmpty(msg))
            {
                return msg;
            }
        }

        return "";
    }

    /*
     * 检查数据集具体配置的字段是否有效
     * 参数 myds 数据源
     */
    private static String isChartDataSetItemValid(IRDataSource myds,
            IRChartDataItem item, int chartType, boolean isAutoExpand)
    {
        // Key and value are required in every mode. With autoExpand, the rest is delegated to the
        // auto-expand check, which also validates series.
        if (isStringEmpty(item.getKey()) || isStringEmpty(item.getValue()))
        {
            return "key or value of dataset is empty.";
        }

        if (isAutoExpand)
        {
            return isChartDataSetItemAutoExpandValid(myds, item);
        }

        // The field list comes from the pojo class for java sources and from the declared list
        // otherwise, so the same checks below serve both.
        List<FieldInfo> fieldList = null;
        // java datasource
        if (myds.getType()
                .equalsIgnoreCase("java"))
        {
            // 获取pojo类中的所有字段
            fieldList = IReportMgrUtil.getAllFieldInfo(myds.getPojo(),
                    myds.getPath());
        }
        else
        {
            fieldList = myds.getFieldList()
                    .getFieldList();
        }

        // 检查value字段有效，1： 存在于字段列表中；2：数字类型
        if (!IReportMgrUtil.isNumberField(item.getValue(),
                fieldList))
        {
            // Per the message, isNumberField fails when the value field is either absent from the
            // list or not of a number type.
            return "value of datasetis error. Error maybe 1: not exist in pojo class, sql or csv datasource fieldList; 2:value is not number type";
        }

        // 图表类型为2或3时，key字段要存在于字段列表中
        if ((chartType == 2
                || chartType == 3)
                && !IReportMgrUtil.isIncludeField(item.getKey(),
                        fieldList))
        {
            // The key must be a field only for chart types 2 and 3. For other chart types the key
            // is not looked up at all.
            return "key of dataset is error. Error maybe 1: not exist in pojo class, sql or csv datasource fieldList; 2:value is not number type";
        }

        // 检查urlField字段有效，存在于字段列表中
        if (!isStringEmpty(item.getUrlField())
                && !IReportMgrUtil.isIncludeField(item.getUrlField(),
                        fieldList))
        {
            // urlField is optional; when set it must exist in the same field list.
            return "its urlField(" + item.getUrlField() + ") not exist in pojo class, sql or csv datasource fieldList";
        }
        return "";
    }

    /*
     * 检查数据集具体配置的字段是否有效(数据包自动扩展检查)
     * 参数 myds 数据源
     */
    private static String isChartDataSetItemAutoExpandValid(IRDataSource myds,
            IRChartDataItem item)
    {
        // java datasource
        if (myds.getType()
                .equalsIgnoreCase("java"))
        {
            // 获取pojo类中的所有字段
            List<FieldInfo> fieldInfos = IReportMgrUtil.getAllFieldInfo(myds.getPojo(),
                    myds.getPath());

            // 检查key字段存在于POJO类中，value字段为数字类型
            if (!(IReportMgrUtil.isIncludeField(item.getKey(),
                    fieldInfos)
                    && IReportMgrUtil.isNumberField(item.getValue(),
                            fieldInfos)))
            {
                // In auto-expand mode, key and value are tested together for every chart type, so
                // the message does not say which failed. A non-blank urlField and series must also
                // name pojo fields.
                return "key or value of dataset is error. Error maybe 1: not exist in pojo class=" + myds.getPojo()
                        + "; 2:value is not number type";
            }

            // 检查urlField字段有效，存在POJO类中
            if (!isStringEmpty(item.getUrlField())
                    && !IReportMgrUtil.isIncludeField(item.getUrlField(),
                            fieldInfos))
            {
                return "its urlField(" + item.getUrlField() + ") not exist in pojo class(" + myds.getPojo() + ").";
            }

            // 检查series字段有效，存在POJO类中
            if (!isStringEmpty(item.getSeries())
                    && !IReportMgrUtil.isIncludeField(item.getSeries(),
                            fieldInfos))
            {
                return "its series Field(" + item.getSeries() + ") not exist in pojo class(" + myds.getPojo() + ").";
            }
        }
        else
        {
            // Non-java sources follow the same auto-expand rules against the field list declared
            // on the data source.
            List<FieldInfo> fieldList = myds.getFieldList()
                    .getFieldList();
            // 检查key字段存在于字段列表中，value字段为数字类型
            if (!(IReportMgrUtil.isIncludeField(item.getKey(),
                    fieldList)
                    && IReportMgrUtil.isNumberField(item.getValue(),
                            fieldList)))
            {
                return "key or value of dataset is error. Error maybe 1: not exist in sql,csv datasource fieldList; 2:value is not number type";
            }

            // 检查urlField字段有效，存在于字段列表中
            if (!isStringEmpty(item.getUrlField())
                    && !IReportMgrUtil.isIncludeField(item.getUrlField(),
                            fieldList))
            {
                return "its urlField(" + item.getUrlField() + ") not exist in sql,csv datasource fieldList";
            }

            // 检查series字段有效，存在于字段列表中
            if (!isStringEmpty(item.getSeries())
                    && !IReportMgrUtil.isIncludeField(item.getSeries(),
                            fieldList))
            {
                return "its series Field(" + item.getSeries() + ") not exist in sql,csv datasource fieldList";
            }
        }
        return "";
    }

    /*
     * 检查此数据源是否被其他的模板定义所使用
     */
    public static boolean isUsedByOther(String dsId, IReport myReport)
    {
        // True when any chart's data set or any table names dsId, compared case-insensitively.
        // Charts are scanned first, and tables only when no chart matches.
        boolean blUsed = false;
        List<IRChart> iRChartList = myReport.getIRChartList();
        List<IRTable> iRTableList = myReport.getIRTableList();

        if (isUsedByCharts(dsId, iRChartList)
                || isUsedByTables(dsId, iRTableList))
        {
            blUsed = true;
        }
        return blUsed;
    }

    /*
     * 检查charts是否有数据集曾被使用
     * 参数：dsId 数据集的ID 列表
     */
    private static boolean isUsedByCharts(String dsId, List<IRChart> charts)
    {
        // dsId must be non-null since equalsIgnoreCase is called on it. A chart whose data source
        // is null does not match, because equalsIgnoreCase returns false for null.
        boolean blUsed = false;
        for (IRChart chart : charts)
        {
            if (dsId.equalsIgnoreCase(chart.getIRDataSet()
                    .getDatasource()))
            {
                blUsed = true;
                break;
            }
        }
        return blUsed;
    }

    /*
     * 检查tables是否有数据集曾被使用
     * 参数：dsId 数据集的ID 列表
     */
    private static boolean isUsedByTables(String dsId, List<IRTable> tables)
    {
        // The flag is set on any match, so the result is true when at least one table names dsId.
        boolean blUsed = false;
        for (IRTable table : tables)
        {
            if (dsId.equalsIgnoreCase(table.getDataSource()))
            {
                blUsed = true;
            }
        }
        return blUsed;
    }

    /**
     * Null becomes an empty string; any other value uses its own toString.
     */
    public static String getObjectStr(Object obj)
    {
        return (obj == null) ? "" : obj.toString();
    }

    /**
     * Returns -1 for both null and unparsable input. Numbers go through intValue, so 2.9 gives 2
     * and a long of 3000000000 wraps to -1294967296. Strings must be plain integers, so "2.5" or "
     * 3" fails and gives -1.
     */
    public static Integer getInteger(Object obj)
    {
        if (null == obj)
        {
            LOGGER.error("obj is null");
            return -1;
        }

        try
        {
            if (obj instanceof Number)
            {
                return ((Number) obj).intValue();
            }
            return Integer.valueOf(obj.toString());
        }
        catch (Exception e)
        {
            LOGGER.error(e.getMessage());
            return -1;
        }
    }

    /**
     * Same contract as getInteger but for long: a Double 1.9 gives 1, and null or unparsable text
     * gives -1.
     */
    public static Long getLong(Object obj)
    {
        if (null == obj)
        {
            LOGGER.error("obj is null");
            return -1L;
        }

        try
        {
            if (obj instanceof Number)
            {
                return ((Number) obj).longValue();
            }
            return Long.valueOf(obj.toString());
        }
        catch (Exception e)
        {
            LOGGER.error(e.getMessage());
            return -1L;
        }
    }

    /**
     * Double.valueOf accepts forms such as "1e3" and "NaN". Null or text it rejects gives -1.0
     * after logging.
     */
    public static Double getDouble(Object obj)
    {
        if (null == obj)
        {
            LOGGER.error("obj is null");
            return -1.0d;
        }

        try
        {
            if (obj instanceof Number)
            {
                return ((Number) obj).doubleValue();
            }
            return Double.valueOf(obj.toString());
        }
        catch (Exception e)
        {
            LOGGER.error(e.getMessage());
            return -1.0d;
        }
    }

    /**
     * Blank values and a missing column definition both render as an empty string. dateFormat is
     * matched case-sensitively and the other types case-insensitively. An unknown or blank type,
     * or a null result from a branch, falls back to the value's toString.
     */
    public static String formatObj(Object obj, IRColumn columnDefine)
    {
        if (null == obj || isStringEmpty(obj.toString()))
        {
            return "";
        }
        if (null == columnDefine)
        {
            return "";
        }
        String result = null;
        String formatType = columnDefine.getFormatType();
        String formatValue = columnDefine.getFormatValue();

        if (!isStringEmpty(formatType))
        {
            if (formatType.equals("dateFormat"))
            {
                result = formatDate(obj, formatValue);
            }
            else if (formatType.equalsIgnoreCase("percentFormat"))
            {
                result = percentFormatObj(columnDefine, obj);
            }
            else if (formatType.equalsIgnoreCase("ipFormat"))
            {
                // The value is converted with getLong before being passed to IpEnd.longToIP.
                result = IpEnd.longToIP(getLong(obj));
            }
            else if (formatType.equalsIgnoreCase("img"))
            {
                result = formatImg(obj,
                        formatValue,
                        columnDefine.getColumnCaseList());
            }
            else if (formatType.equalsIgnoreCase("NumberFormat"))
            {
                result = formatNumber(obj, formatValue);
            }
        }

        if (null == result)
        {
            result = obj.toString();
        }
        return result;
    }

    /*
     * 获取定义列的的百分比例数据
     */
    private static String percentFormatObj(IRColumn columnDefine, Object obj)
    {
        // formatValue gives the minimum number of fraction digits. A null or non-integer value
        // makes getInteger return -1, which falls back to 2 digits. Example: formatValue "1" turns
        // 0.1234 into 12.3% under an English default locale.
        String result = null;
        java.text.NumberFormat nf = java.text.NumberFormat.getPercentInstance();
        String formatValue = columnDefine.getFormatValue();
        int defaultDigit = getInteger(formatValue);
        if (defaultDigit < 0)
        {
            LOGGER.error("formatValue=" + formatValue + " is error.");
            defaultDigit = 2;
        }
        nf.setMinimumFractionDigits(defaultDigit);
        result = nf.format(getDouble(obj));
        return result;
    }

    /**
     * formatValue is a DecimalFormat pattern; a blank value uses the default pattern of the
     * default locale. Example: "#,##0.00" turns 1234.5 into 1,234.50 in an English locale. An
     * invalid pattern throws IllegalArgumentException, which is logged and leaves the empty
     * result.
     */
    private static String formatNumber(Object value, String formatValue)

    {
        String result = "";
        NumberFormat formatter = null;
        try
        {
            if (!isStringEmpty(formatValue))
            {
                formatter = new DecimalFormat(formatValue);
            }
            else
            {
                formatter = new DecimalFormat();
            }
            result = formatter.format(getDouble(value));
        }
        catch (Exception e)
        {
            LOGGER.error("formatValue=" + formatValue + ";str=" + value + ". " + e.getMessage());
        }
        return result;
    }

    /**
     * Builds a path under the context path. The first case whose originValue equals the value's
     * text exactly selects its mapped path; otherwise formatValue is used. Example: context /app,
     * formatValue img/def.png and a case 1 to img/ok.png; the value 1 gives /app/img/ok.png.
     * columnCaseList must be non-null.
     */
    private static String formatImg(Object value, String formatValue,
            List<IRColumnCase> columnCaseList)
    {
        String contextPath = IReportConfigUtil.getInstance()
                .getContextPath();
        String result = contextPath + "/" + formatValue;
        if (columnCaseList.isEmpty())
        {
            return result;
        }

        for (IRColumnCase item : columnCaseList)
        {
            if (value.toString()
                    .equals(item.getOriginValue()))
            {
                result = contextPath + "/" + item.getMapped();
                break;
            }
        }
        return result;
    }

    /**
     * The text "0" is shown as "--". Any other value is read as a long and passed to transTimeStr,
     * with formatValue when it is not blank. A Double 0.0 prints as "0.0", so it is formatted as a
     * time.
     */
    private static String formatDate(Object value, String formatValue)
    {
        String result = null;
        if (value.toString()
                .equals("0"))
        {
            result = "--";
        }
        else
        {
            if (!isStringEmpty(formatValue))
            {
                result = IReportUtil.transTimeStr(getLong(value).longValue(),
                        formatValue);
            }
            else
            {
                result = IReportUtil.transTimeStr(getLong(value).longValue());
            }
        }
        return result;
    }

    /*
     * <p>
     * 对IReport对象中的数据源绝对路径进行赋值
     * </p>
     * @param myReport 报表定义（IReport对象）
     */
    public static void setDatasourcePath(IReport myReport)
    {
        // The path here comes from the application real path and the plugin id; for example id p1
        // gives the real path followed by /iReport/iReportBiz/reportPlugins/p1. Every data source
        // in the map gets the same path.
        String pluginId = myReport.getId();
        String classPath = IReportUtil.getRealPath()
                + "/iReport/iReportBiz/reportPlugins/" + pluginId;
        IRDataSource ds = null;
        for (Map.Entry<String, IRDataSource> dsMap : myReport.getIRDataSourceMap()
                .entrySet())
        {
            ds = dsMap.getValue();
            ds.setPath(classPath);
        }
    }

    /**
     * An empty or null data set gives an empty total, as does a null totalExpression. Placeholders
     * are tested in the order SUM, ROWCOUNT, AVERAGE, and only the first one present is replaced.
     * An expression with none of them is returned as written.
     */
    public static String calcTableColCount(List<?> dataSetList, int colNum,
            IRColumn columnDefine)
    {
        String result = "";
        if (null == dataSetList || dataSetList.isEmpty())
        {
            return result;
        }

        if (columnDefine.getTotalExpression() != null)
        {
            if (columnDefine.getTotalExpression()
                    .contains("$P{SUM}"))
            {
                double sum = calcSumFunction(dataSetList, colNum, columnDefine);
                // For percent columns the sum is capped at 1: for example 0.6 and 0.7 sum to 1.3
                // and are shown as 100%.
                if ("percentFormat".equalsIgnoreCase(columnDefine.getFormatType()) && sum > 1)
                    sum = 1;
                // The sum is formatted like a cell of this column before it is substituted, so
                // "Total: $P{SUM}" with pattern #,##0.00 and a sum of 1234.5 becomes "Total:
                // 1,234.50" in an English locale.
                result = formatObj(sum, columnDefine);
                result = columnDefine.getTotalExpression()
                        .replace("$P{SUM}", result);
            }
            else if (columnDefine.getTotalExpression()
                    .contains("$P{ROWCOUNT}"))
            {
                // The row count is the number of rows in the data set, whatever the column holds.
                result = columnDefine.getTotalExpression()
                        .replace("$P{ROWCOUNT}",
                                dataSetList.size() + "");
            }
            else if (columnDefine.getTotalExpression()
                    .contains("$P{AVERAGE}"))
            {
                double sum = calcSumFunction(dataSetList, colNum, columnDefine);
                // The size is at least 1 here, so there is no division by zero. Example: values 2,
                // 3 and 7 give a sum of 12 and an average of 4.
                double avg = sum / dataSetList.size();
                result = formatObj(avg, columnDefine);
                result = columnDefine.getTotalExpression()
                        .replace("$P{AVERAGE}", result);
            }
            else
            {
                result = columnDefine.getTotalExpression();
            }

        }
        return result;
    }

    /**
     * Each cell is turned into text with String.valueOf and parsed back by getDoubleValue, so a
     * null cell becomes "null", fails parsing and adds 0. A short row stops the loop; the error is
     * logged and the partial sum returned.
     */
    public static double calcSumFunction(Object[][] objects, int colNum,
            IRColumn columnDefine)
    {
        double result = 0;
        try
        {
            for (int i = 0; i < objects.length; i++)
            {
                result += getDoubleValue(columnDefine,
                        String.valueOf(objects[i][colNum]));
            }
        }
        catch (Exception e)
        {
            LOGGER.error(e.getMessage());
        }
        return result;
    }

    /**
     * Each row must be an array; Array.get reads column colNum and boxes primitives. A row that is
     * not an array, or is too short, throws; the loop stops and the sum so far is returned.
     */
    public static double calcSumFunction(List<?> dataSetList, int colNum,
            IRColumn columnDefine)
    {
        double result = 0;
        try
        {
            for (int i = 0; i < dataSetList.size(); i++)
            {
                result += getDoubleValue(columnDefine,
                        String.valueOf(Array.get(dataSetList.get(i), colNum)));
            }
        }
        catch (RuntimeException e)
        {
            LOGGER.error("failed to calcuSumFunction: " + e.getMessage());
        }
        return result;
    }

    /**
     * Parses with the default locale's number or percent format, so in a percent column "45%"
     * reads as 0.45, while a value without the sign is rejected and gives 0. parse stops at the
     * first character it cannot use, so "12abc" gives 12, and "1,234" gives 1234 in an English
     * locale.
     */
    public static double getDoubleValue(IRColumn column, String numberStr)
    {
        try
        {
            if (null != column.getFormatType()
                    && column.getFormatType()
                            .equalsIgnoreCase("percentFormat"))
            {
                return java.text.NumberFormat.getPercentInstance()
                        .parse(numberStr)
                        .doubleValue();
            }
            return java.text.NumberFormat.getInstance()
                    .parse(numberStr)
                    .doubleValue();
        }
        catch (Exception e)
        {
            LOGGER.error(e.getMessage());
        }
        return 0;
    }
}
