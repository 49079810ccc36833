/*
 * Provides static helpers for a report engine: locating the web application root and the plugin,
 * template and temp-image folders under it; copying and deleting files; filling `$P{...}` request
 * parameters and `$R{...}` localized resources into the text of a cloned report definition;
 * removing unbound conditions from SQL text; and writing chart images and image-map strings to
 * disk. Every path getter goes through `getRealPath`, which fills the shared static `realPath`
 * either from `setRealPath` or from the class-path location on first use. `setReportParamter` and
 * `createCloneObj` clone the report and then walk its titles, page header, first page, cover,
 * tables, charts and text fields. They pass each string through `formatStrParameter` or
 * `formatStrResource`, which split the text into literal runs and `{name,format}` placeholders and
 * hand a numbered template plus values to `SqlUtil.formatStrSingleQuotes`.
 */
package com.security.ireport.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.dataset.IDataSourceCollector;
import com.security.ireport.engine.definition.ComponentElement;
import com.security.ireport.engine.definition.ExtendAttribute;
import com.security.ireport.engine.definition.HeaderColumn;
import com.security.ireport.engine.definition.HeaderRow;
import com.security.ireport.engine.definition.IRChart;
import com.security.ireport.engine.definition.IRChartDataItem;
import com.security.ireport.engine.definition.IRColorMap;
import com.security.ireport.engine.definition.IRColumn;
import com.security.ireport.engine.definition.IRCover;
import com.security.ireport.engine.definition.IRDefine;
import com.security.ireport.engine.definition.IRFirstPage;
import com.security.ireport.engine.definition.IRTable;
import com.security.ireport.engine.definition.IRTextField;
import com.security.ireport.engine.definition.IReport;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.jfree.chart.ChartRenderingInfo;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.encoders.EncoderUtil;
import org.jfree.chart.entity.StandardEntityCollection;

/**
 * iReport util class
 * 
 */
public abstract class IReportUtil {
    /// stream buffer size
    public static final int BLKSIZ = 8 * 1024; // 8k

    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * Divisor used by `showDlgCenter`: the free screen space on each axis is split in two so the
     * dialog sits in the middle.
     */
    private static final int INT_HALF = 2;

    // property key prefix "$R{"
    private static final String KEY_PREFIX = "$R{";

    /**
     * Together with `KEY_PREFIX` this defines a resource key such as `$R{title}`; stripping the
     * 3-character prefix and this 1-character suffix leaves the bare key `title`.
     */
    private static final String KEY_SUFFIX = "}";

    /**
     * Cached web-root path shared by all path getters. It stays empty until `setRealPath` stores a
     * value or `getRealPath` derives one. Once it is non-empty, `getRealPath` returns it without
     * looking at the class path again.
     */
    private static String realPath = "";

    public static void setRealPath(String path) {
        // Blank input is ignored, so a call with an empty string cannot clear a path that is
        // already cached.
        if (!IReportConfCheckUtil.isStringEmpty(path)) {
            realPath = path;
        }
    }

    /**
     * Get opposite path
     */
    public static String getRealPath() {
        // The cached or explicitly set path wins; the class-path lookup below runs only while
        // `realPath` is still empty.
        if (!IReportConfCheckUtil.isStringEmpty(realPath)) {
            return realPath;
        }
        // os name
        String osname = System.getProperty("os.name");
        // On Windows a file URI path looks like `/C:/app/WEB-INF/classes/`, with a slash before
        // the drive letter, which the substring below must skip.
        boolean windows = osname.indexOf("Windows") >= 0;
        try {
            // class path
            String classPath = IReportUtil.class.getResource("/").toURI()
                    .getPath();
            // plugin path
            String key = "/WEB-INF/";
            // Only a class-path root inside a `WEB-INF` folder yields a path. For example,
            // `/opt/app/WEB-INF/classes/` gives `/opt/app`, and on Windows
            // `/C:/app/WEB-INF/classes/` gives `C:/app`. Otherwise `realPath` stays empty, "" is
            // returned, and the next call tries again.
            if (classPath.indexOf(key) >= 0) {
                if (windows) {
                    realPath = classPath.substring(1, classPath.indexOf(key));
                } else {
                    realPath = classPath.substring(0, classPath.indexOf(key));
                }
            }
        } catch (URISyntaxException e) {
            // A failed lookup is only logged; the caller still gets the current `realPath`, which
            // may be empty.
            LOGGER.error("Get opposite path fail");
        } catch (RuntimeException e) {
            // Also covers a null result from `getResource("/")`, whose `toURI` call then throws a
            // NullPointerException.
            LOGGER.error("Get opposite path fail");
        }
        return realPath;
    }

    public static String getPluginPath() {
        // `realPath` carries no trailing slash, so the suffix starts with one; with an empty root
        // the result is just `/iReport/iReportBiz/reportPlugins/`.
        return getRealPath() + "/iReport/iReportBiz/reportPlugins/";
    }

    public static String getJasperTemplatePath() {
        return getRealPath()
                + "/iReport/iReportBiz/jasperTemplete/";
    }

    /**
     * get iReport temp image path
     */
    public static String getIReportTempImagePath() {
        // Unlike the plugin and template paths, this one has no trailing separator;
        // `deleteDirectory` adds it when needed.
        return getRealPath() + "/iReport/temp";
    }

    /**
     * clean iReport temp image path
     */
    public static void cleanIReportTempImage() {
        // Empties the temp folder by deleting the whole tree and then creating the folder again.
        // Both steps only log their outcome, so a failure does not stop the caller. `mkdir`
        // creates just the last level, so it succeeds only if the parent `iReport` folder exists.
        String imagePath = getIReportTempImagePath();
        // del all temp file
        boolean result = IReportUtil.deleteDirectory(imagePath);
        LOGGER.info("deleteDirectory; result=" + result);
        // creat directory
        File file = new File(imagePath);
        result = file.mkdir();
        LOGGER.info("file.mkdir(); result=" + result);
    }

    /**
     * Trans time to string
     * 
     * @param dateTime
     */
    public static String transTimeStr(long dateTime) {
        // Default pattern gives 24-hour output such as `1970-01-01 00:00:00` for value 0 in a UTC
        // time zone.
        return transTimeStr(dateTime, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Trans time to string
     * 
     * @param dateTime
     * @param formatStr
     */
    public static String transTimeStr(long dateTime, String formatStr) {
        // A new formatter is built on each call, using the default locale and time zone. `format`
        // receives the long boxed as a Long and treats it as epoch milliseconds.
        SimpleDateFormat format = new SimpleDateFormat(formatStr);
        return format.format(dateTime);
    }

    /**
     * str validation
     * allowChars allowed chars
     */
    public static boolean isStrValid(String allowChars, String testStr) {
        // A null pattern means no restriction, so any string, including null, passes.
        if (null == allowChars) {
            return true;
        }
        // NFKC folds compatibility forms, such as full-width letters, into their plain forms
        // before matching. `find` returns true as soon as any part of the string matches, so a
        // pattern must carry its own `^` and `$` anchors to test the whole string.
        String normalizeTestStr = Normalizer.normalize(testStr, Normalizer.Form.NFKC);
        Pattern pattern = Pattern.compile(allowChars);
        Matcher matcher = pattern.matcher(normalizeTestStr);
        return matcher.find();
    }

    /**
     * copyDirectory
     * 
     * @param sourPath
     * @param desPath
     */
    public static String copyDirectory(String sourPath, String desPath) {
        // Returns null when the copy succeeds; otherwise returns a message describing why it did
        // not.
        String result = null;
        try {
            // mkdirs
            File sourDirectory = new File(sourPath);
            if (!sourDirectory.exists()
                    || (!sourDirectory.isDirectory())) {
                result = "source file directory :" + sourPath + "is not exist.";
            } else {
                File desDirectory = new File(desPath);
                // The destination must not exist yet, so an existing folder is never merged into
                // or overwritten.
                if (desDirectory.exists()) {
                    return "report id " + desPath + "is used, please reset.";
                }
                // `mkdirs` also creates any missing parent folders of the destination.
                boolean mkdirResult = desDirectory.mkdirs();
                if (!mkdirResult) {
                    return "mkdirs path=" + desPath + " failed.";
                }
                // 列出源目录下的所有文件和文件夹（files，directories）
                File[] sourFiles = sourDirectory.listFiles();
                // Only the direct children of the source folder are handed to the private
                // overload.
                copyDirectory(sourFiles, desPath);
            }
        } catch (Exception e) {
            // Any exception, including an I/O error from a single file, ends the copy part-way;
            // its message is returned as the result.
            LOGGER.error("copyDirectory error");
            result = e.getMessage();
        }
        return result;
    }

    /**
     * copyDirectory
     */
    private static void copyDirectory(File[] sourFiles, String desPath)
            throws IOException {

        // Copying is flat: every entry is opened as a file by `copyFileBuffered`. A subdirectory
        // entry makes `FileInputStream` throw, which stops the loop and reaches the public method
        // as its result message.
        if (sourFiles != null && sourFiles.length > 0) {
            for (File file : sourFiles) {
                // Entries named `.svn`, in any letter case, are not copied.
                if (file.getName().equalsIgnoreCase(".svn")) {
                    continue;
                }
                // The copy keeps the source file name inside the destination folder.
                copyFileBuffered(file, desPath);
            }
        }
    }

    /**
     * copyFile: buffered Input/Output file stream
     * 
     * @param oldFile
     * @param newDirectoryPath
     * @throws IOException 
     */
    public static void copyFileBuffered(File oldFile, String newDirectoryPath)
            throws IOException {
        InputStream is = null;
        OutputStream os = null;
        try {
            is = new FileInputStream(oldFile);
            // close stream when exception
            os = new FileOutputStream(newDirectoryPath + File.separator
                    + oldFile.getName());
            int count = 0;
            // Data moves in blocks of up to `BLKSIZ` (8 KB). Each `write` uses `count`, so a short
            // last read, such as 3 KB, writes only those bytes.
            byte[] buffer = new byte[BLKSIZ];
            while ((count = is.read(buffer)) != -1) {
                os.write(buffer, 0, count);
            }
            // refresh output stream
            os.flush();
        } finally {
            // The nested `finally` ensures the output stream is still closed when closing the
            // input stream throws.
            try {
                if (is != null) {
                    is.close();
                }
            } finally {
                if (os != null) {
                    os.close();
                }
            }
        }
    }

    /**
     * Show error message box
     */
    public static void showErrorMessageBox(Component parentComponent, String msg) {
        // The dialog title comes from the `title.ErrorMessageBox` locale entry.
        // `showMessageDialog` blocks until the user closes the box.
        JOptionPane.showMessageDialog(parentComponent, msg, LocaleUtil
                .getProperty("title.ErrorMessageBox"),
                JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Show error message box
     * 
     * @param msg
     */
    public static void showErrorMessageBox(String msg) {
        // With a null parent, Swing shows the box over a default frame.
        JOptionPane.showMessageDialog(null, msg, LocaleUtil
                .getProperty("title.ErrorMessageBox"),
                JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Get file name without suffix
     * eg. hwm.jpg
     * eg. sms.m.jpg
     * 
     * @param fileName
     */
    public static String getFileNameNotSuffix(String fileName) {
        // Null input returns null rather than an empty string.
        String fileNameNotSuffix = null;
        if (fileName != null) {
            fileName = Normalizer.normalize(fileName, Normalizer.Form.NFKC);
            // get '.' last index
            int index = fileName.lastIndexOf('.');
            // get name without suffix
            fileNameNotSuffix = index >= 0 ? fileName.substring(0, index) : fileName;
        }
        return fileNameNotSuffix;
    }

    /**
     * Get class package name
     * eg. com.sec.ireport.input.ExcelFileReader
     * eg. ExcelFileReader
     *
     * @param fullClass
     */
    public static String getClassPackage(String fullClass) {
        // Returns "" when there is no package part.
        String packgName = "";
        fullClass = Normalizer.normalize(fullClass, Normalizer.Form.NFKC);
        // lastDot
        int lastDot = fullClass.lastIndexOf(".");
        // getPackName
        if (lastDot > 0) {
            packgName = fullClass.substring(0, lastDot);
        }
        return packgName;
    }

    /**
     * Get class simple name
     * eg. com.sec.ireport.input.ExcelFileReader
     * eg. ExcelFileReader
     *
     * @param fullClass
     */
    public static String getSimpleClassName(String fullClass) {
        String simpleName = "";
        // lastDot
        int lastDot = fullClass.lastIndexOf(".");
        // get simple name
        simpleName = fullClass.substring(lastDot + 1);
        return simpleName;
    }

    /**
     * Show the dialog centered on the screen
     * 
     * @param dlg
     */
    public static void showDlgCenter(JDialog dlg) {

        int splashW;
        int splashX;
        int splashY;
        int splashH;

        Dimension screensize = Toolkit.getDefaultToolkit().getScreenSize();
        // get preferred size
        Dimension splashsize = dlg.getPreferredSize();
        // The dialog is only placed and shown when a preferred size is available.
        if (splashsize != null) {
            splashW = splashsize.width;
            splashH = splashsize.height;
            // With a 1920×1080 screen and a 400×300 dialog, x = (1920-400)/2 = 760 and y =
            // (1080-300)/2 = 390. A dialog larger than the screen gets a negative offset.
            splashX = (screensize.width - splashW)
                    / INT_HALF;
            splashY = (screensize.height - splashH)
                    / INT_HALF;
            dlg.setBounds(splashX, splashY, splashW, splashH);
            // Bounds are set before the dialog is shown so it first appears at the centered
            // position; a modal dialog blocks here until it is closed.
            dlg.setVisible(true);
        }
    }

    /**
     * Delete file
     * 
     * @param path 
     * @param fileNameList
     */
    public static void deleteFile(String path, List<String> fileNameList) {
        // deleteNoUsedFile
        for (String fileName : fileNameList) {
            // Each name is joined to the folder with the platform separator; the per-file result
            // is ignored, so one failed delete does not stop the others.
            IReportUtil.deleteFile(path + File.separator + fileName);
        }
    }

    /**
     * Delete file by file name
     *
     * @param fileName
     */
    public static boolean deleteFile(String fileName) {
        // file 
        File file = new File(fileName);
        // Only an existing regular file is deleted. A missing path or a directory returns true
        // without any action, so true means that no regular file is left at that path.
        if (file.isFile() && file.exists()) {
            boolean result = file.delete();
            LOGGER.debug("del single file " + file.getName() + " : "
                    + result);
            return result;
        }
        return true;
    }

    /**
     * Delete dir
     *
     * @param dir
     */
    public static boolean deleteDirectory(String dir) {
        // The separator is appended so that `new File` names the directory itself; the path is
        // NFKC-normalized first, like the other path helpers here.
        dir = Normalizer.normalize(dir, Normalizer.Form.NFKC);
        // append separator
        if (!dir.endsWith(File.separator)) {
            dir = dir + File.separator;
        }
        File dirFile = new File(dir);
        // if not dir
        if (!dirFile.exists() || (!dirFile.isDirectory())) {
            LOGGER.error("delete directory failed .Directory is not exsit!");
            return false;
        }
        boolean flag = true;
        // list files
        File[] files = dirFile.listFiles();
        if (files != null) {
            // Deletes depth-first: files go through `deleteFile` and sub-folders through a
            // recursive call. The loop stops at the first child that cannot be removed.
            for (int i = 0; i < files.length; i++) {
                // file
                if (files[i].isFile()) {
                    // If `getCanonicalPath` throws, `flag` keeps its previous value and the loop
                    // moves on, so that child stays on disk and the final folder delete then
                    // fails.
                    try {
                        flag = IReportUtil.deleteFile(files[i]
                                .getCanonicalPath());
                    } catch (IOException e) {
                        LOGGER.error("getCanonicalPath():error");
                    }
                    if (!flag) {
                        break;
                    }
                } else {
                    try {
                        flag = IReportUtil.deleteDirectory(files[i]
                                .getCanonicalPath());
                    } catch (IOException e) {
                        LOGGER.error("getCanonicalPath():error");
                    }
                    if (!flag) {
                        break;
                    }
                }
            }
        }
        // a child could not be deleted
        if (!flag) {
            LOGGER.error("del dir failed");
            return false;
        }
        // delete dir
        if (dirFile.delete()) {
            LOGGER.debug("del dir successed!");
            return true;
        } else {
            LOGGER.error("del dir failed!");
            return false;
        }
    }

    /**
     * get property
     * 
     * @param key
     * @param reportId
     * @param locale
     */
    public static String getProperty(String key, String reportId, Locale locale) {
        String result = null;
        // Both the key and the report id are required; otherwise null is returned.
        if (key != null && reportId != null) {
            // if is a property name
            if (isPropertyKey(key)) {
                // `$R{title}` is reduced to `title` by dropping the 3-character prefix and the
                // trailing `}`.
                key = Normalizer.normalize(key, Normalizer.Form.NFKC);
                // get pure key
                String propertyKey = key.substring(KEY_PREFIX.length(), key
                        .length() - 1);
                result = LocaleUtil.getProperty(propertyKey, reportId, locale);
            } else {
                // Text that is not in `$R{...}` form is returned literally, so plain titles pass
                // through unchanged.
                result = key;
            }
        }
        return result;
    }

    /**
     * is property type key
     * 
     * @param key
     */
    public static boolean isPropertyKey(String key) {
        if (null == key) {
            return false;
        }
        // Normalization lets full-width forms of `$`, `{` and `}` count as the key markers.
        key = Normalizer.normalize(key, Normalizer.Form.NFKC);
        return key.startsWith(KEY_PREFIX) && key.endsWith(KEY_SUFFIX);
    }

    /**
     * Set parameter value
     * 
     * @return IReport
     */
    public static IReport setReportParamter(IReport ireport,
            Map<String, List<String>> paraMap) {
        // Every setter below acts on the object returned by `ireport.clone()`; how much it shares
        // with `ireport` depends on `IReport.clone`.
        IReport cloneObj = null;
        // clone the object
        try {
            cloneObj = ireport.clone();
            for (IRDefine item : cloneObj.getIRDefineList()) {
                // `formatStrParameter` returns "" for an empty or over-long string, so a missing
                // title becomes "" rather than null.
                item.setTitle(formatStrParameter(item.getTitle(), paraMap));
                item.setMainTitle(formatStrParameter(item.getMainTitle(),
                        paraMap));
            }
            // The single `IRDefine` may be absent, so it is only updated when present.
            if (cloneObj.getIRDefine() != null) {
                cloneObj.getIRDefine()
                        .setTitle(
                                formatStrParameter(cloneObj.getIRDefine()
                                        .getTitle(), paraMap));
                cloneObj.getIRDefine().setMainTitle(
                        formatStrParameter(cloneObj.getIRDefine()
                                .getMainTitle(), paraMap));
            }
            // set page header
            cloneObj.getPageHeader().setPageHeaderTitle(
                    formatStrParameter(
                            cloneObj.getPageHeader().getPageHeaderTitle(),
                            paraMap));
            // The image name is trimmed after substitution so a value with surrounding spaces
            // still names the file.
            cloneObj.getPageHeader().setImageName(
                    IReportUtil.trim(formatStrParameter(cloneObj
                            .getPageHeader().getImageName(),
                            paraMap)));
            // set first page
            setFirstPage(cloneObj.getFirstPage(), paraMap);
            setCover(cloneObj.getCover(), paraMap);
            // The already substituted title runs through `formatStrParameter` again; text without
            // `$P` comes back unchanged.
            if (cloneObj.getIRDefine() != null) {
                cloneObj.getIRDefine().setTitle(
                        formatStrParameter(cloneObj.getIRDefine()
                                .getTitle(), paraMap));
            }
            // set chart parameter
            setChartParamter(cloneObj, paraMap);
            // set table parameter
            for (IRTable item : cloneObj.getIRTableList()) {
                // Tables in the dedicated list and those in the mixed element list below both get
                // the same substitution.
                setTableParamter(item, paraMap);
            }
            for (IRTextField item : cloneObj.getTextFieldList()) {
                item.setText(formatStrParameter(item.getText(), paraMap));
            }
            for (ComponentElement item : cloneObj.getElementList()) {
                // Elements of the mixed list are dispatched by runtime type; any other element
                // type is left untouched.
                if (item instanceof IRTable) {
                    setTableParamter((IRTable) item, paraMap);
                } else if (item instanceof IRChart) {
                    setChartParamter((IRChart) item, paraMap);
                } else if (item instanceof IRTextField) {
                    IRTextField temp = (IRTextField) item;
                    temp.setText(formatStrParameter(temp.getText(), paraMap));
                }
            }
        } catch (CloneNotSupportedException e) {
            // If the report cannot be cloned, an empty `IReport` is returned and no parameter is
            // applied.
            cloneObj = new IReport();
        }
        return cloneObj;
    }

    /**
     * setFirstPage
     * 
     * @param firstPage
     * @param paraMap
     */
    private static void setFirstPage(IRFirstPage firstPage,
            Map<String, List<String>> paraMap) {
        firstPage.setTitle(formatStrParameter(firstPage
                .getTitle(), paraMap));
        firstPage.setReportDesc(formatStrParameter(firstPage
                .getReportDesc(), paraMap));
        firstPage.setReportType(formatStrParameter(firstPage
                .getReportType(), paraMap));
        firstPage.setReportVersion(formatStrParameter(firstPage
                .getReportVersion(), paraMap));
        firstPage.setCollectionName(formatStrParameter(firstPage
                .getCollectionName(), paraMap));
        firstPage.setAuthorName(formatStrParameter(firstPage
                .getAuthorName(), paraMap));
        firstPage.setDataTime(formatStrParameter(
                firstPage.getDataTime(), paraMap));
        firstPage.setCreateTime(formatStrParameter(firstPage
                .getCreateTime(), paraMap));
        // The logo URL is trimmed after substitution, like the page-header image name.
        firstPage.setLogImageUrl(IReportUtil.trim(formatStrParameter(firstPage
                .getLogImageUrl(), paraMap)));
        // Extended attributes are optional; only their values are substituted, not their names.
        if (null != firstPage.getExtendsAttributeList()) {
            for (ExtendAttribute temExtendAttribute : firstPage
                    .getExtendsAttributeList()) {
                temExtendAttribute.setValue(formatStrParameter(
                        temExtendAttribute.getValue(), paraMap));
            }
        }
    }

    /**
     * setCover
     */
    private static void setCover(IRCover cover,
            Map<String, List<String>> paraMap) {
        cover.setCoverMainTitle(formatStrParameter(cover.getCoverMainTitle(),
                paraMap));
        cover.setCoverTitle(formatStrParameter(cover
                .getCoverTitle(), paraMap));
        cover.setCoverReportCycle(formatStrParameter(cover
                .getCoverReportCycle(), paraMap));
        cover.setCoverReportTime(formatStrParameter(cover
                .getCoverReportTime(), paraMap));
    }

    /**
     * Set chart parameter
     * 
     * @param cloneObj
     * @param paraMap
     */
    private static void setChartParamter(IReport cloneObj,
            Map<String, List<String>> paraMap) {
        // Applies the per-chart substitution to every chart in the report's chart list.
        for (IRChart item : cloneObj.getIRChartList()) {
            setChartParamter(item, paraMap);
        }
    }

    /**
     * Set table parameter
     * 
     * @param table
     * @param paraMap
     */
    private static void setTableParamter(IRTable table,
            Map<String, List<String>> paraMap) {
        // Only the title, column headers and multi-row header cells are substituted; the footer
        // and column expressions are left for the resource pass.
        table.setTitle(formatStrParameter(table.getTitle(), paraMap));
        for (IRColumn column : table.getIRColumnList()) {
            column.setHeader(formatStrParameter(column.getHeader(), paraMap));
        }
        // header row list
        for (int i = 0; i < table.getHeaderRowList().size(); i++) {
            HeaderRow row = table.getHeaderRowList().get(i);
            // header column list
            for (int j = 0; j < row.getHeaderColumnList().size(); j++) {
                HeaderColumn column = row.getHeaderColumnList().get(j);
                column.setValue(formatStrParameter(column.getValue(), paraMap));
            }
        }
    }

    /**
     * Set chart parameter
     */
    private static void setChartParamter(IRChart item,
            Map<String, List<String>> paraMap) {
        item.setTitle(formatStrParameter(item.getTitle(), paraMap));
        item.setSubTitle(formatStrParameter(item.getSubTitle(), paraMap));
        // Color-map keys are substituted so that series colors still match keys whose names
        // contain parameters.
        List<IRColorMap> colorMapList = item.getPlot().getColorMapList();
        for (IRColorMap colorMap : colorMapList) {
            colorMap.setKey(formatStrParameter(colorMap.getKey(), paraMap));
        }
        item.getRangeAxis().setLabel(
                formatStrParameter(item.getRangeAxis().getLabel(), paraMap));
        item.getDomainAxis().setLabel(
                formatStrParameter(item.getDomainAxis().getLabel(), paraMap));
        // The domain-axis format type and value may also contain parameters; the resource pass
        // does not touch them.
        item.getDomainAxis().setFormatType(
                formatStrParameter(item.getDomainAxis().getFormatType(),
                        paraMap));
        item.getDomainAxis().setFormatValue(
                formatStrParameter(item.getDomainAxis().getFormatValue(),
                        paraMap));
        // if auto expand
        if (!item.getIRDataSet().isAutoExpand()) {
            for (IRChartDataItem dataItem : item.getIRDataSet()
                    .getDataItemList()) {
                dataItem.setKey(formatStrParameter(dataItem.getKey(), paraMap));
                dataItem.setSeries(formatStrParameter(dataItem.getSeries(),
                        paraMap));
            }
        }
        // Time-cycle fill is optional; an empty value skips the block.
        String fillByTimeCycle = item.getIRDataSet().getFillByTimeCycle();
        // if not empty
        if (!IReportConfCheckUtil.isStringEmpty(fillByTimeCycle)) {
            fillByTimeCycle = formatStrParameter(fillByTimeCycle, paraMap);
            // `formatStrParameter` turns each `$P` into a space, so `$P{cycle}` first becomes `
            // {cycle}` and the result can start with a space. Only that first character is
            // checked, after NFKC normalization, and one leading space is removed.
            String normalizeFillByTimeCycle = Normalizer.normalize(fillByTimeCycle.substring(0,1), Normalizer.Form.NFKC);
            if (normalizeFillByTimeCycle.endsWith(" ")) {
                fillByTimeCycle = fillByTimeCycle.substring(1);
            }
            // The trimmed value passes through `formatStrParameter` once more; without a remaining
            // `$P` it is stored unchanged.
            item.getIRDataSet().setFillByTimeCycle(
                    formatStrParameter(fillByTimeCycle, paraMap));
        }
    }

    /**
     * create source ireport copy object
     *
     * @param ireport
     * @param locale
     */
    public static IReport createCloneObj(IReport ireport, Locale locale) {
        // Builds the localized copy of a report: every `$R{...}` reference in its text is looked
        // up through `LocaleUtil` under the report's id and the given locale.
        IReport cloneObj = null;
        try {
            // clone the object
            cloneObj = ireport.clone();
            // Unlike `setReportParamter`, this pass also resolves the report name.
            cloneObj.setName(formatStrResource(cloneObj.getName(), cloneObj
                    .getId(), locale));
            for (IRDefine item : cloneObj.getIRDefineList()) {
                item.setTitle(formatStrResource(item.getTitle(), cloneObj
                        .getId(), locale));
                item.setMainTitle(formatStrResource(item.getMainTitle(),
                        cloneObj.getId(), locale));
            }
            // set page header
            cloneObj.getPageHeader().setPageHeaderTitle(
                    formatStrResource(cloneObj.getPageHeader()
                            .getPageHeaderTitle(), cloneObj.getId(), locale));
            cloneObj.getPageHeader().setImageName(
                    formatStrResource(cloneObj.getPageHeader().getImageName(),
                            cloneObj.getId(), locale));
            // set first page
            setFirstPageProperties(cloneObj.getFirstPage(), cloneObj.getId(),
                    locale);
            // The cover gets the same four fields resolved as in the parameter pass.
            setCoverProperties(cloneObj.getCover(), cloneObj.getId(), locale);
            // set chart parameter
            setChartProperties(cloneObj, locale);
            // set table parameter
            for (IRTable item : cloneObj.getIRTableList()) {
                setTableProperties(item, cloneObj.getId(), locale);
            }
            for (IRTextField item : cloneObj.getTextFieldList()) {
                item.setText(formatStrResource(item.getText(), cloneObj.getId(),
                        locale));
            }
            // Elements of the mixed list are dispatched by runtime type, as in
            // `setReportParamter`.
            for (ComponentElement item : cloneObj.getElementList()) {
                if (item instanceof IRTable) {
                    setTableProperties((IRTable) item, cloneObj.getId(), locale);
                } else if (item instanceof IRChart) {
                    setChartProperties((IRChart) item, cloneObj.getId(), locale);
                } else if (item instanceof IRTextField) {
                    IRTextField temp = (IRTextField) item;
                    temp.setText(formatStrResource(temp.getText(),
                            cloneObj.getId(),
                            locale));
                }
            }

            // Charts embedded in table cells are resolved too; the parameter pass in
            // `setReportParamter` does not visit this map.
            for (IRChart tempIRChart : cloneObj.getTableCellIRChartMap().values()) {
                setChartProperties(tempIRChart, cloneObj.getId(), locale);
            }
        } catch (CloneNotSupportedException e) {
            // If cloning fails, an empty `IReport` is returned without any resources applied.
            cloneObj = new IReport();
        }
        return cloneObj;
    }

    /**
     * setFirstPageProperties
     *
     * @param firstPage
     * @param reportId
     * @param locale
     */
    private static void setFirstPageProperties(IRFirstPage firstPage,
                                               String reportId, Locale locale) {
        firstPage.setAuthorName(formatStrResource(firstPage.getAuthorName(),
                reportId, locale));
        firstPage.setCollectionName(formatStrResource(firstPage
                .getCollectionName(), reportId, locale));
        firstPage.setCreateTime(formatStrResource(firstPage.getCreateTime(),
                reportId, locale));
        firstPage.setDataTime(formatStrResource(firstPage.getDataTime(),
                reportId, locale));
        firstPage.setReportDesc(formatStrResource(firstPage.getReportDesc(),
                reportId, locale));
        firstPage.setReportType(formatStrResource(firstPage.getReportType(),
                reportId, locale));
        firstPage.setReportVersion(formatStrResource(firstPage
                .getReportVersion(), reportId, locale));
        // Unlike the parameter pass, the logo URL is not trimmed here; `formatStrResource` trims
        // only strings that contained `$R`.
        firstPage.setLogImageUrl(formatStrResource(firstPage.getLogImageUrl(),
                reportId, locale));
        if (null != firstPage.getExtendsAttributeList()) {
            for (ExtendAttribute temExtendAttribute : firstPage
                    .getExtendsAttributeList()) {
                // Resolves only the value of each extended attribute, matching the parameter pass.
                temExtendAttribute.setValue(formatStrResource(temExtendAttribute.getValue(), reportId, locale));
            }
        }

    }

    /**
     * setCoverProperties
     * 
     * @param cover
     * @param reportId
     * @param locale
     */
    private static void setCoverProperties(IRCover cover,
            String reportId, Locale locale) {
        cover.setCoverMainTitle(formatStrResource(cover.getCoverMainTitle(),
                reportId, locale));
        cover.setCoverTitle(formatStrResource(cover
                .getCoverTitle(), reportId, locale));
        cover.setCoverReportCycle(formatStrResource(cover
                .getCoverReportCycle(), reportId, locale));
        cover.setCoverReportTime(formatStrResource(cover
                .getCoverReportTime(), reportId, locale));
    }

    /**
     * Set table properties
     *
     * @param table
     * @param reportId
     * @param locale
     */
    private static void setTableProperties(IRTable table,
                                           String reportId, Locale locale) {
        // Besides titles and headers, this pass resolves total expressions, drill-down titles and
        // the table footer, which `setTableParamter` leaves alone.
        table.setTitle(formatStrResource(table.getTitle(), reportId, locale));
        for (IRColumn column : table.getIRColumnList()) {
            column.setHeader(formatStrResource(column.getHeader(), reportId,
                    locale));
            // total expression
            column.setTotalExpression(formatStrResource(column
                    .getTotalExpression(), reportId, locale));
            column.setDataDrillTitle(formatStrResource(column
                    .getDataDrillTitle(), reportId, locale));
        }
        // header row list
        for (int i = 0; i < table.getHeaderRowList().size(); i++) {
            HeaderRow row = table.getHeaderRowList().get(i);
            // header column list
            for (int j = 0; j < row.getHeaderColumnList().size(); j++) {
                HeaderColumn column = row.getHeaderColumnList().get(j);
                column.setValue(formatStrResource(column.getValue(), reportId,
                        locale));
            }
        }
        // The footer is resolved after all header cells.
        table.setTableFooter(formatStrResource(table
                .getTableFooter(), reportId, locale));
    }

    /**
     * Set chart properties
     * 
     * @param reportId
     * @param locale
     */
    private static void setChartProperties(IRChart item,
            String reportId, Locale locale) {
        item.setTitle(formatStrResource(item.getTitle(), reportId, locale));
        item.setSubTitle(formatStrResource(item.getSubTitle(), reportId,
                locale));
        List<IRColorMap> colorMapList = item.getPlot().getColorMapList();
        for (IRColorMap colorMap : colorMapList) {
            // trim every key
            colorMap.setKey(formatStrResource(colorMap.getKey(), reportId,
                    locale).trim());
        }
        item.getRangeAxis().setLabel(
                formatStrResource(item.getRangeAxis().getLabel(), reportId,
                        locale));
        item.getDomainAxis().setLabel(
                formatStrResource(item.getDomainAxis().getLabel(), reportId,
                        locale));
        // if auto expand
        if (!item.getIRDataSet().isAutoExpand()) {
            for (IRChartDataItem dataItem : item.getIRDataSet()
                    .getDataItemList()) {
                dataItem.setKey(formatStrResource(dataItem.getKey(), reportId,
                        locale));
                dataItem.setSeries(formatStrResource(dataItem.getSeries(),
                        reportId, locale));
            }
        }
    }

    /**
     * Set chart properties of all charts in the report
     * 
     * @param locale
     */
    private static void setChartProperties(IReport cloneObj, Locale locale) {
        // Every chart in the report's chart list is resolved with the report's own id.
        for (IRChart item : cloneObj.getIRChartList()) {
            setChartProperties(item, cloneObj.getId(), locale);
        }
    }

    /**
     * get property
     * 
     * @param key
     * @param resList
     */
    public static String getProperty(String key, List<Properties> resList) {
        // The key is returned unchanged when there are no resource files or it is not in `$R{...}`
        // form; a null key therefore returns null.
        if (resList == null || resList.isEmpty() || !isPropertyKey(key)) {
            return key;
        }
        // get pure key
        String propertyKey = key.substring(KEY_PREFIX.length(), key.length() - 1);
        // `$R{title}` is looked up as `title`.
        return getPropertyByKey(propertyKey, resList);
    }

    /**
     * getPropertyByKey
     * 
     * @param resList
     */
    private static String getPropertyByKey(String propertyKey,
            List<Properties> resList) {
        String value = null;
        // List order is precedence: the first `Properties` that contains the key supplies the
        // value, even if a later one also has it.
        for (Properties item : resList) {
            if (item.containsKey(propertyKey)) {
                value = item.getProperty(propertyKey);
                break;
            }
        }
        // if property key not found, value equal to propertyKey
        if (null == value) {
            // An unknown key resolves to the bare key, so `$R{title}` with no entry yields
            // `title`.
            value = propertyKey;
        }
        return value;
    }

    /**
     * delFile
     * 
     * @param filePath
     */
    public static void delFile(String filePath) {
        LOGGER.info("start delFile");
        // Comparison is case-insensitive because both the path and the four protected names are
        // upper-cased with `Locale.US` before the substring test.
        String upperFilePath = filePath.toUpperCase(Locale.US);
        upperFilePath = Normalizer.normalize(upperFilePath, Normalizer.Form.NFKC);
        // Any path containing one of these placeholder image names is kept on disk, for example
        // `.../ExportImgDataMaxError.png`. The shorter names also match inside the longer ones.
        if (upperFilePath.contains(
                "ExportImgDataMaxErrorEn.PNG".toUpperCase(Locale.US))
                || upperFilePath.contains(
                        "ImgDataMaxErrorEn.PNG".toUpperCase(Locale.US))
                || upperFilePath.contains(
                        "ImgDataMaxError.PNG".toUpperCase(Locale.US))
                || upperFilePath.contains(
                        "ExportImgDataMaxError.PNG".toUpperCase(Locale.US))) {
            LOGGER.info("not delFile");
        } else {
            // file exist
            File file = new File(filePath);
            // A missing file is skipped quietly; only a failed delete of an existing file is
            // logged.
            if (file.exists()) {
                // del file
                if (!file.delete()) {
                    LOGGER.error("failed to del file: " + file.getName());
                }
            }
        }
    }

    /**
     * parse page size
     * 
     * @param conf 
     * @return List<Integer> 
     */
    public static List<Integer> parsePageSize(String conf) {
        List<Integer> pageSizeOption = new ArrayList<Integer>();
        // Only a fully valid list is used, so one bad entry makes the whole setting fall back to
        // the defaults.
        if (isPageSizeConfValid(conf)) {
                String[] pageSizeOptions = conf.trim().split(",");
                Integer[] temp = new Integer[pageSizeOptions.length];
                for (int i = 0; i < pageSizeOptions.length; i++) {
                    temp[i] = Integer.valueOf(pageSizeOptions[i].trim());
                }
                // Sorted ascending: ` 50, 15,30 ` becomes [15, 30, 50]. The list from
                // `Arrays.asList` has a fixed size, while the fallback list below can grow.
                Arrays.sort(temp);
            pageSizeOption = Arrays.asList(temp);
        } else {
            // Default page sizes when the setting is absent or invalid: 15, 30 and 50.
            pageSizeOption.add(15);
            pageSizeOption.add(30);
            pageSizeOption.add(50);
        }
        return pageSizeOption;
    }

    public static String parseShowQueryReportType(String showQueryReportType) {
        // Any value other than exactly `0` or `1` is replaced by `1`; the non-short-circuit `|`
        // evaluates both comparisons.
        if (!(showQueryReportType.equals("0") | showQueryReportType.equals("1"))) {
            showQueryReportType = "1";
        }
        return showQueryReportType;
    }

    /**
     * isPageSizeConfValid
     * 
     * @param conf
     */
    private static boolean isPageSizeConfValid(String conf) {
        boolean result = true;
        try {
            // A null `conf` throws a NullPointerException here, which the `RuntimeException`
            // handler turns into false.
            String[] pageSizeOptions = conf.trim().split(",");
            List<Integer> pageSizeOption = new ArrayList<Integer>();
            for (int i = 0; i < pageSizeOptions.length; i++) {
                // An entry that is not an integer, including the empty entry from an input such as
                // "" or `10,,20`, throws a NumberFormatException and makes the setting invalid.
                Integer item = Integer.valueOf(pageSizeOptions[i].trim());
                // Entries must be positive and unique: `10,20` is valid, while `10,20,10` and
                // `10,0` are not.
                if (item > 0 & !pageSizeOption.contains(item)) {
                    pageSizeOption.add(item);
                } else {
                    result = false;
                    break;
                }
            }
        } catch (RuntimeException e) {
            result = false;
        }
        return result;
    }

    /**
     * match null condition
     * 
     * @param sql
     */
    public static String removeNullCond(String sql) {
        // split sql
        String[] sqlTxt = sql.split(" ");
        List<String> list = new ArrayList<String>();
        for (String item : sqlTxt) {
            // Repeated spaces produce empty tokens, which are dropped.
            if (!item.isEmpty()) {
                filterItem(list, item);
            }
        }
        // get where index
        int whereIndex = list.indexOf("WHERE");
        // if the where has no condition.
        if (whereIndex == list.size() - 1 || (list.size() > whereIndex + 2 &&
                list.get(whereIndex + 1).equals("ORDER") &&
                list.get(whereIndex + 2).equals("BY"))) {
            list.remove(whereIndex);
        }
        // rebuild an sql
        StringBuffer sqlBuf = new StringBuffer();
        for (String item : list) {
            // Each kept token is followed by one space, so the rebuilt SQL always ends with a
            // space.
            sqlBuf.append(item).append(' ');
        }
        return sqlBuf.toString();
    }

    /**
     * filter every item
     * 
     * @param list
     * @param item
     */
    private static void filterItem(List<String> list, String item) {
        if (item.equals("?")) {
                // A `?` marks an unbound condition: the operator and column before it are removed
                // along with it, so `A = ?` disappears entirely.
                list.remove(list.size() - 1);
                list.remove(list.size() - 1);
                // a = 1 and b = ? == a = 1
                if (!list.isEmpty() && list.get(list.size() - 1).equalsIgnoreCase("AND")) {
                    list.remove(list.size() - 1);
                }
        } else if (item.equalsIgnoreCase("WHERE")) {
                // Keywords are stored upper-case so the `WHERE` and `ORDER BY` checks in
                // `removeNullCond` work regardless of the input's case.
                list.add(item.toUpperCase(Locale.US));
        } else if (item.equalsIgnoreCase("BY")) {
                list.add(item.toUpperCase(Locale.US));
            } else if (item.equalsIgnoreCase("AND")) {
                // where and == where
                if (!list.get(list.size() - 1).equalsIgnoreCase("WHERE")) {
                    list.add(item.toUpperCase(Locale.US));
                }
            } else if (item.equalsIgnoreCase("ORDER")) {
                // and order == order
                if (list.get(list.size() - 1).equalsIgnoreCase("AND")) {
                    list.remove(list.size() - 1);
                }
                list.add(item.toUpperCase(Locale.US));
            } else {
                // All other tokens are kept exactly as written.
                list.add(item);
            }
    }

    /**
     * get task name
     */
    @SuppressWarnings("unchecked")
    public static String getTaskName(Integer taskId) {
        String result = "";
        List<Object[]> resultState = null;
        // The task id is bound to the `?` placeholder and passed separately from the query text.
        String queryString = "SELECT TASK_NAME FROM IREPORT_TASK WHERE PKID=?";
        resultState = DBConnPool.find(queryString, new Object[] { taskId });
        if (!IReportConfCheckUtil.isListEmpty(resultState)) {
            // Takes the first column of the first row; when no row is found the name stays "".
            result = resultState.get(0)[0].toString();
        }
        return result;
    }

    /**
     * format string to URL
     * 
     * @param row
     * @param collector
     * @param reportSessionId
     */
    public static String formatUrl(String url, long row,
            IDataSourceCollector collector, long reportSessionId) {
        // url length
        if (url.length() > 2048) {
            // URLs over 2048 characters are rejected with an empty result.
            LOGGER.error("URL is too long");
            return "";
        }
        // separate string by parameter
        String[] sqlStrs = url.split("\\$P|\\$p");
        // if not contains parameter
        if (sqlStrs.length <= 1) {
            return url + "&reportSessionId=" + reportSessionId;
        }
        // cut all "$p" or "$P"
        String temp = url.replaceAll("\\$P|\\$p", "");
        // parameter list
        List<Object> paramList = new ArrayList<Object>();
        StringBuffer buff = new StringBuffer();
        // match the following characters: '.*?', {.*?(,.*?)?},
        // else[^\{\}]+
        Pattern p = Pattern.compile("''|'.*?'|\\{(.*?)(,.*?)?\\}|[^\\{\\}]+");
        // match parameter. eg: update user set user_name =
        // {user_name} where
        // user_id = {user_id}
        Matcher m = p.matcher(temp);
        int paramIdx = 0;
        while (m.find()) {
            // not match parameter item
            if (null == m.group(1)) {
                // Literal text, including quoted parts, is copied to the template unchanged.
                buff.append(m.group());
                // is a parameter
            } else {
                // get parameter name
                String paramName = m.group(1);
                // get parameter value of the row
                Object paramValue = collector.getValue(row,
                        IReportConfCheckUtil.getObjectStr(paramName));
                // format settings after the comma
                String paramSets = m.group(2) != null ? m.group(2) : "";
                paramList.add(String.valueOf(paramValue));
                // build SQL without parameter
                buff.append("{" + paramIdx + paramSets + "}");
                paramIdx++;
            }
        }

        // parameter exchange
        return SqlUtil.formatStrSingleQuotes(buff.toString(),
                paramList.toArray()) + "&reportSessionId="
                + reportSessionId;
    }

    /**
     * format SQL string
     * 
     * @param str
     * @param paraMap
     */
    public static String formatStrParameter(String str,
            Map<String, List<String>> paraMap) {
        // return empty when str is empty or too long
        if (IReportConfCheckUtil.isStringEmpty(str)
                || str.length() > 2048) {
            LOGGER.error("Paramter is invalid: str is empty or too long.");
            return "";
        }
        // separate string by parameter
        String[] sqlStrs = str.split("\\$P|\\$p");
        // if not contains parameter
        if (sqlStrs.length <= 1) {
            return str;
        }
        // Each `$P` is replaced by a space before matching, so `a=$P{b}` becomes `a= {b}` and the
        // result keeps that space.
        String temp = str.replaceAll("\\$P|\\$p", " ");
        // parameter list
        List<Object> paramList = new ArrayList<Object>();
        StringBuffer buff = new StringBuffer();
        // Only this variant NFKC-normalizes the text, so full-width braces also count as
        // placeholder delimiters.
        temp = Normalizer.normalize(temp,Normalizer.Form.NFKC);
        // match the following characters: '.*?', {.*?(,.*?)?},
        // else[^\{\}]+
        Pattern p = Pattern.compile("''|'.*?'|\\{(.*?)(,.*?)?\\}|[^\\{\\}]+");
        // match parameter. eg: update user set user_name =
        // {user_name} where
        // user_id = {user_id}
        Matcher m = p.matcher(temp);
        int paramIdx = 0;
        while (m.find()) {
            // not match parameter item
            if (null == m.group(1)) {
                buff.append(m.group());
                // is a parameter
            } else {
                // get parameter name
                String paramName = m.group(1);
                // get parameter value
                Object paramValue = paraMap.containsKey(paramName.trim())
                        && !paraMap.get(paramName.trim()).isEmpty() ? paraMap
                        .get(paramName.trim()).get(0) : "";
                // format settings after the comma
                String paramSets = m.group(2) != null ? m.group(2) : "";
                // Values are collected in placeholder order so that index `{n}` in the template
                // lines up with element n.
                paramList.add(paramValue);
                // build SQL without parameter
                buff.append("{" + paramIdx + paramSets + "}");
                paramIdx++;
            }
        }

        // parameter exchange
        return SqlUtil.formatStrSingleQuotes(buff.toString(),
                paramList.toArray());
    }

    /**
     * trim string
     */
    public static String trim(String str) {
        String resultString = str;
        if (null != resultString) {
            // A null-safe trim: null stays null.
            resultString = resultString.trim();
        }
        return resultString;
    }

    /**
     * format SQL string
     * 
     * @param str
     * @param reportId
     * @param locale
     */
    public static String formatStrResource(String str, String reportId,
            Locale locale) {
        // return empty when str is empty or too long
        if (IReportConfCheckUtil.isStringEmpty(str)
                || str.length() > 2048) {
            LOGGER.error("Paramter is invalid: str is empty or too long.");
            return "";
        }
        // separate string by parameter
        String[] sqlStrs = str.split("\\$r|\\$R");
        // if not contains parameter
        if (sqlStrs.length <= 1) {
            return str;
        }
        // `$R` markers become spaces, but `$P` markers are left in the text so the check below can
        // detect them.
        String temp = str.replaceAll("\\$r|\\$R", " ");
        // parameter list
        List<Object> paramList = new ArrayList<Object>();
        StringBuffer buff = new StringBuffer();
        // match the following characters: '.*?', {.*?(,.*?)?},
        // else[^\{\}]+
        Pattern p = Pattern.compile("''|'.*?'|\\{(.*?)(,.*?)?\\}|[^\\{\\}]+");
        // match parameter. eg: update user set user_name =
        // {user_name} where
        // user_id = {user_id}
        Matcher m = p.matcher(temp);
        int paramIdx = 0;
        while (m.find()) {
            // not match parameter item
            if (null == m.group(1)) {
                buff.append(m.group());
                // is a parameter
            } else {
                // get parameter name
                String paramName = m.group(1);
                // if buff str end $p. eg.a=$p{b}
                // no modify parameter value and return value is
                // $p{b}
                if (buff.toString().endsWith("$p") || buff.toString().endsWith("$P")) {
                    buff.append("[" + paramName + "]");
                } else {
                    // The trimmed name is looked up as a resource of this report in the given
                    // locale.
                    Object paramValue = LocaleUtil.getProperty(
                            paramName.trim(), reportId, locale);
                    // format settings after the comma
                    String paramSets = m.group(2) != null ? m.group(2) : "";
                    paramList.add(paramValue);
                    // build message without parameter
                    buff.append("{" + paramIdx + paramSets + "}");
                    paramIdx++;
                }
            }
        }
        // parameter exchange
        String msg = SqlUtil.formatStrSingleQuotes(buff.toString(),
                paramList.toArray());
        // Every square bracket in the formatted text becomes a brace, including any that came from
        // resolved values or literal text.
        msg = msg.replace('[', '{');
        msg = msg.replace("]", "}");
        // Trimming removes the space that replaced a leading `$R`, so `$R{title}` yields just the
        // resolved text.
        return msg.trim();
    }

    /**
     * trans list to string
     * 
     * @param list
     */
    public static String transToStr(List<String> list) {
        StringBuffer sb = new StringBuffer();
        String result = "";
        // List items are joined with commas, so `["a","b"]` gives `a,b`; a null item appears as
        // `null`.
        if (list != null && !list.isEmpty()) {
            for (String item : list) {
                sb.append(item).append(',');
            }
        }
        int len = sb.length();
        // A null or empty list leaves the buffer empty and returns ""; otherwise the final comma
        // is cut off.
        if (len > 0) {
            // remove the last comma
            result = sb.toString().substring(0, len - 1);
        }
        return result;
    }

    /**
     * Return an Integer object
     *
     * @param obj
     */
    public static Integer tranToInteger(Object obj) {
        if (obj != null) {
            // The value is parsed from its string form, so a Long 5 or the string `5` gives 5.
            // Non-numeric text throws a NumberFormatException to the caller.
            return Integer.valueOf(String.valueOf(obj));
        }
        // Null maps to -1 rather than null.
        return -1;
    }

    /**
     * handle string is null or blank
     * 
     * @param str
     */
    public static String transHtml(String str) {
        String result = null;
        if (null != str && !str.trim().isEmpty()) {
            result = str;
        } else {
            // Null, empty or whitespace-only text becomes a non-breaking space entity so an HTML
            // cell still renders. Any other text is returned unchanged, including surrounding
            // spaces.
            result = "&nbsp;";
        }
        return result;
    }

    /**
     * write image map
     * 
     * @param mapInfo
     * @param filePath
     */
    public static void writeImageMap(String mapInfo, String filePath) {
        // Both arguments are required; with either null nothing is written.
        if (null != mapInfo && null != filePath) {
                File file = new File(filePath);
                // is exists
                if (file.exists()) {
                    LOGGER.warn("file is exist.");
                    return;
                }
                ObjectOutput out = null;
                FileOutputStream fOut = null;
                try {
                    fOut =  new FileOutputStream(filePath);
                    // The text is stored as a serialized Java `String`, not as plain text, so it
                    // must be read back through `readImageMap`.
                    out =  new ObjectOutputStream(fOut);
                    // write obj into file
                    out.writeObject(mapInfo);
                } catch (IOException e) {
                    // Write errors are only logged; the caller cannot tell that the file is
                    // missing or incomplete.
                    LOGGER.error("writeImageMap IOException error");
                }finally{
                    // Each stream is closed in its own guard so that a failure closing one does
                    // not skip closing the other.
                    try {
                        if (out != null) {
                            out.close();
                        }
                    } catch (Exception e) {
                        LOGGER.error("out not close");
                    }
                    try {
                        if (fOut != null) {
                            fOut.close();
                        }
                    } catch (Exception e) {
                        LOGGER.error("fOut not close");
                    }
                }
        }
    }

    /**
     * read image map
     * 
     * @param filePath
     */
    public static String readImageMap(String filePath) {
        // Returns "" when the file is missing or unreadable; this is the reader for files produced
        // by `writeImageMap`.
        String mapInfo = "";
        ObjectInputStream in = null;
        try {
            in =  new ObjectInputStream(new FileInputStream(new File(filePath)));
            // The stored object is cast to `String`, matching what `writeImageMap` writes.
            mapInfo =  (String) in.readObject();
        } catch (ClassNotFoundException e) {
                LOGGER.error("readImageMap classNotFoundException");
        } catch (IOException e) {
            LOGGER.error("readImageMap IOException");
        }finally{
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    LOGGER.error("out not close");
                }
            }
        }
        return mapInfo;
    }

    /**
     * read obj
     * 
     * @param filePath
     */
    public static Object readObj(String filePath) {
        // Returns null on any read or class-resolution failure, so callers must check for null.
        Object mapInfo = null;
        ObjectInputStream in = null;
        try {
            in =  new ObjectInputStream(new FileInputStream(new File(filePath)));
            mapInfo =  in.readObject();
        } catch (ClassNotFoundException e) {
            LOGGER.error("readObj classNotFoundException");
        } catch (IOException e) {
            LOGGER.error("readObj IOException");
        }finally{
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    LOGGER.error("out not close");
                }
            }
        }
        return mapInfo;
    }

    /**
     * get path without suffix
     * 
     * @param filePath
     */
    public static String getPathWithoutSuffix(String filePath) {
        String normalizeFilePath = Normalizer.normalize(filePath, Normalizer.Form.NFKC);
        // The cut is at the last dot anywhere in the path. `/tmp/a/chart.png` gives
        // `/tmp/a/chart`, but `/tmp/v1.2/chart` gives `/tmp/v1` because the dot in the folder name
        // is the last one.
        int length = normalizeFilePath.lastIndexOf(".");
        if (length >= 0) {
            return normalizeFilePath.substring(0,length);
        }
        return normalizeFilePath;
    }

    /**
     * Create chart image file
     *
     * @param jfreechart
     * @param width
     * @param height
     * @param filePath
     * @throws IOException
     */
    public static void createChartFile(JFreeChart jfreechart, int width,
            int height, String filePath) throws IOException {
        OutputStream out = null;
        try {
            // draw image
            ChartRenderingInfo info = new ChartRenderingInfo(
                    new StandardEntityCollection());
            // get image
            BufferedImage bufferedImage = jfreechart.createBufferedImage(width,
                    height, info);
            // encode images
            byte[] image = EncoderUtil.encode(bufferedImage, "png");
            out = new FileOutputStream(new File(filePath));
            out.write(image);
            out.flush();
        } catch (RuntimeException e) {
            LOGGER.error("createChartFile RuntimeException");
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * get cleaned message
     */
    public static String getcleanedMessage(String message) {
        // Null becomes "" so the result can always be concatenated.
        if (null == message) {
            return "";
        }
        // Line breaks are replaced by underscores so the message stays on one line, for example
        // `a\nb` becomes `a_b`.
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }
}
