/*
 * Imports and exports DDoS filter keywords as two-column .xls sheets, with a keyword column and a
 * content column. importFilter takes an operation lock, then loads and checks the uploaded
 * workbook. It validates each data row against keyword rules that depend on protocol and device,
 * held in the static maps, and merges the accepted rows into a keyword list kept in the HTTP
 * session. It then reports counts of successes and failures. Rejected rows become BatchOperation
 * entries in frontOperationList through createImportFailedBO, and that list and httpFilterFormList
 * are instance state emptied before each parse. exportFilter copies a template workbook and fills
 * it with the page-selected key#content entries in filterKeyList, or with the whole session list
 * when none are given; each cell is written with a leading space that import strips from the
 * content column.
 */
package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.util.AticUtil;
import com.hs.atic.util.LocaleUtil;
import com.hs.atic.util.SystemToolFactory;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.util.OperateLockEnum;
import com.hs.lego.ui.plat.common.util.OperateLocker;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.util.FilterUtil;
import com.hs.vsm.secservice.ddos.policy.util.ZoneConstants;
import com.hs.vsm.secservice.ddos.policy.util.ZoneUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpFilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IHttpFilterService;
import com.huawei.atic.util.AticInstallUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

/**
 * 过滤关键字的导入导出
 */
public class FilterImportAndExportAction extends BaseAction {
    
    /** 关键字所在列. */
    public static final int NUMBER_HTTP_FILTER_KEYWORD = 0;
    
    /** 整数0. */
    public static final int NUMBER_ZERO = 0;
    
    /** 整数1. */
    public static final int NUMBER_ONE = 1;
    
    /** 整数2. */
    public static final int NUMBER_TWO = 2;
    
    /** 过滤内容所在列. */
    public static final int NUMBER_HTTP_FILTER_CONTENT = 1;
    
    /** 抗DDOS基层关键字过滤，支持的方式. */
    private static final Map<String, List<String>> MAP_DDOS = new HashMap<String, List<String>>();
    
    /** 下拉列表类关键字的可选值. */
    private static final Map<String, List<String>> MAP_OTHER = new HashMap<String, List<String>>();
    
    /** 流模式的关键字过滤，支持方式. */
    private static final Map<String, List<String>> MAP_NFA = new HashMap<String, List<String>>();
    
    /** 全模式关键字过滤，支持的方式. */
    private static final Map<String, List<String>> MAP_ALL = new HashMap<String, List<String>>();
    
    /** session中保存过滤关键字的键前缀. */
    private static final String SESSION_FILTER_KEY = "filterKeyList";
    
    /** 序列化id. */
    private static final long serialVersionUID = -3819604924416374478L;
    
    /** 地址已存在的错误码. */
    private static final Long NUM_570648 = 570648L;
    
    /** 日志*. */
    private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    
    /**
     * Uploaded spreadsheet; getWorkbook requires it to exist, to pass the file header check and to
     * stay within both size limits before opening it.
     */
    private File filterFile;
    
    /**
     * Client-supplied name of the upload; only the text after its last dot is used, to require an
     * xls extension.
     */
    private String filterFileName;
    
    /**
     * Zero means a new rule, and rows are then compared only with rows already accepted from this
     * file. Any other value is passed to httpFilterService.queryFilterContent so that the values
     * stored for that rule are compared as well.
     */
    private int filterId;
    
    /**
     * Protocol name such as TCP or DNS, used as the key into MAP_DDOS, MAP_NFA or MAP_ALL. A name
     * missing from the chosen map yields a null list; the contains call then throws, and
     * importFilter reports that as 670723.
     */
    private String filterType;
    
    /**
     * Selects the keyword map: exactly AntiDDoS picks MAP_DDOS, exactly AntiDDoS1820-N picks
     * MAP_NFA, and anything else picks MAP_ALL. It must be non-null, because equals is called on
     * it.
     */
    private String deviceType;
    
    private transient IFilterService filterService;
    
    /**
     * Used during import of packet-length, flow and port keywords in edit mode (filterId not 0) to
     * read the contents already stored for the rule.
     */
    private transient IHttpFilterService httpFilterService;
    
    /** 导入的过滤关键字Form. */
    private List<HttpFilterForm> httpFilterFormList = new ArrayList<HttpFilterForm>();
    
    // 前台显示的失败BatchOperation list
    /** 前台批量操作*. */
    private List<BatchOperation> frontOperationList = new ArrayList<BatchOperation>();
    
    /** 导入的总行数. */
    private int totalRow = 0;
    
    /** 导出的关键字列表，格式为 关键字#内容. */
    private String[] filterKeyList;
    
    static {
        // IP,TCP,UDP,ICMP,HTTP,DNS,SIP. 抗DDOS 基层
        List<String> list1 = new ArrayList<String>();
        // Each list holds the keywords allowed for one protocol.
        // getAndCheckImportHttpFilterContent rejects a row whose keyword is not in the list for
        // filterType with 670709. The lookup uses List.contains, so case and spelling must match
        // exactly.
        list1.add("source-ip");
        list1.add("destination-ip");
        list1.add("packet-length");
        list1.add("ttl");
        list1.add("identification");
        list1.add("fingerprint");
        list1.add("protocol");
        list1.add("dscp");
        list1.add("fragment");
        MAP_DDOS.put("IP", list1);
        List<String> list2 = new ArrayList<String>();
        list2.add("source-ip");
        list2.add("destination-ip");
        list2.add("packet-length");
        list2.add("ttl");
        list2.add("identification");
        list2.add("fingerprint");
        list2.add("dscp");
        list2.add("fragment");
        // Unlike IP, the TCP set has no protocol keyword but adds tcp-flag and both port keywords.
        list2.add("tcp-flag");
        list2.add("destination-port");
        list2.add("source-port");
        MAP_DDOS.put("TCP", list2);
        List<String> list3 = new ArrayList<String>();
        list3.add("source-ip");
        list3.add("destination-ip");
        list3.add("packet-length");
        list3.add("ttl");
        list3.add("identification");
        list3.add("fingerprint");
        list3.add("dscp");
        list3.add("fragment");
        list3.add("destination-port");
        list3.add("source-port");
        MAP_DDOS.put("UDP", list3);
        List<String> list4 = new ArrayList<String>();
        list4.add("source-ip");
        list4.add("destination-ip");
        list4.add("packet-length");
        list4.add("ttl");
        list4.add("identification");
        list4.add("fingerprint");
        list4.add("dscp");
        list4.add("fragment");
        MAP_DDOS.put("ICMP", list4);
        List<String> list5 = new ArrayList<String>();
        list5.add("source-ip");
        list5.add("destination-ip");
        list5.add("packet-length");
        list5.add("ttl");
        list5.add("identification");
        list5.add("fingerprint");
        list5.add("dscp");
        list5.add("fragment");
        list5.add("tcp-flag");
        list5.add("source-port");
        // HTTP adds opcode, whose values are limited by MAP_OTHER, and five header keywords whose
        // content must use the include form checked later.
        list5.add("opcode");
        list5.add("cookie");
        list5.add("host");
        list5.add("referer");
        list5.add("uri");
        list5.add("user-agent");
        MAP_DDOS.put("HTTP", list5);
        List<String> list6 = new ArrayList<String>();
        list6.add("source-ip");
        list6.add("destination-ip");
        list6.add("packet-length");
        list6.add("ttl");
        list6.add("identification");
        list6.add("fingerprint");
        list6.add("dscp");
        list6.add("fragment");
        list6.add("source-port");
        // domain is validated as include or equal text, qr is limited by MAP_OTHER, and type is
        // range-checked together with dscp and protocol.
        list6.add("domain");
        list6.add("qr");
        list6.add("type");
        MAP_DDOS.put("DNS", list6);
        List<String> list7 = new ArrayList<String>();
        list7.add("source-ip");
        list7.add("destination-ip");
        list7.add("packet-length");
        list7.add("ttl");
        list7.add("identification");
        list7.add("fingerprint");
        list7.add("dscp");
        list7.add("fragment");
        list7.add("source-port");
        // caller and callee share the include/equal content rule with domain.
        list7.add("caller");
        list7.add("callee");
        MAP_DDOS.put("SIP", list7);
        
        // IP,TCP,UDP,ICMP,HTTP,DNS,SIP. 流模式
        List<String> list11 = new ArrayList<String>();
        // Keyword sets for deviceType AntiDDoS1820-N. flow-packets and flow-octets get their own
        // range and overlap checks, while flow-average-octets has no content check beyond the
        // keyword lookup.
        list11.add("protocol");
        list11.add("dscp");
        list11.add("flow-average-octets");
        list11.add("flow-packets");
        list11.add("flow-octets");
        MAP_NFA.put("IP", list11);
        
        List<String> list21 = new ArrayList<String>();
        list21.add("dscp");
        list21.add("tcp-flag");
        list21.add("destination-port");
        list21.add("source-port");
        list21.add("flow-average-octets");
        list21.add("flow-packets");
        list21.add("flow-octets");
        MAP_NFA.put("TCP", list21);
        
        List<String> list31 = new ArrayList<String>();
        list31.add("dscp");
        list31.add("destination-port");
        list31.add("source-port");
        list31.add("flow-average-octets");
        list31.add("flow-packets");
        list31.add("flow-octets");
        MAP_NFA.put("UDP", list31);
        
        List<String> list41 = new ArrayList<String>();
        list41.add("dscp");
        list41.add("flow-average-octets");
        list41.add("flow-packets");
        list41.add("flow-octets");
        MAP_NFA.put("ICMP", list41);
        
        List<String> list51 = new ArrayList<String>();
        list51.add("dscp");
        list51.add("tcp-flag");
        list51.add("source-port");
        list51.add("flow-average-octets");
        list51.add("flow-packets");
        list51.add("flow-octets");
        MAP_NFA.put("HTTP", list51);
        
        List<String> list61 = new ArrayList<String>();
        list61.add("dscp");
        list61.add("source-port");
        list61.add("flow-average-octets");
        list61.add("flow-packets");
        list61.add("flow-octets");
        MAP_NFA.put("DNS", list61);
        
        List<String> list71 = new ArrayList<String>();
        list71.add("dscp");
        list71.add("source-port");
        list71.add("flow-average-octets");
        list71.add("flow-packets");
        list71.add("flow-octets");
        MAP_NFA.put("SIP", list71);
        
        // IP,TCP,UDP,ICMP,HTTP,DNS,SIP. 全模式
        List<String> list12 = new ArrayList<String>();
        // Keyword sets used for any other deviceType; each protocol's set includes dscp and
        // packet-length.
        list12.add("protocol");
        list12.add("dscp");
        list12.add("packet-length");
        MAP_ALL.put("IP", list12);
        
        List<String> list22 = new ArrayList<String>();
        list22.add("dscp");
        list22.add("tcp-flag");
        list22.add("destination-port");
        list22.add("source-port");
        list22.add("packet-length");
        MAP_ALL.put("TCP", list22);
        
        List<String> list32 = new ArrayList<String>();
        list32.add("dscp");
        list32.add("destination-port");
        list32.add("source-port");
        list32.add("packet-length");
        MAP_ALL.put("UDP", list32);
        
        List<String> list42 = new ArrayList<String>();
        list42.add("dscp");
        list42.add("packet-length");
        MAP_ALL.put("ICMP", list42);
        
        List<String> list52 = new ArrayList<String>();
        list52.add("dscp");
        list52.add("tcp-flag");
        list52.add("source-port");
        list52.add("packet-length");
        MAP_ALL.put("HTTP", list52);
        
        List<String> list62 = new ArrayList<String>();
        list62.add("dscp");
        list62.add("source-port");
        list62.add("packet-length");
        MAP_ALL.put("DNS", list62);
        
        List<String> list72 = new ArrayList<String>();
        list72.add("dscp");
        list72.add("source-port");
        list72.add("packet-length");
        MAP_ALL.put("SIP", list72);
        
        List<String> list13 = new ArrayList<String>();
        // Allowed contents for drop-down keywords, looked up by keyword; keywords absent from this
        // map skip the value-list check. Matching is exact, so fragment accepts first but not
        // First.
        list13.add("non");
        list13.add("first");
        list13.add("middle");
        list13.add("last");
        list13.add("donot");
        MAP_OTHER.put("fragment", list13);
        
        List<String> list23 = new ArrayList<String>();
        list23.add("get");
        list23.add("post");
        list23.add("put");
        list23.add("head");
        list23.add("delete");
        list23.add("options");
        list23.add("trace");
        list23.add("connect");
        MAP_OTHER.put("opcode", list23);
        
        List<String> list33 = new ArrayList<String>();
        list33.add("query");
        list33.add("reply");
        MAP_OTHER.put("qr", list33);
        
    }
    
    /**
     * 导入关键字 Excel(后缀名为.xls)
     */
    public void importFilter() {
        // Only one import may run at a time. When the lock is already held, the call fails with
        // 570516 before the try, so the finally block never releases a lock this call did not
        // take.
        if (!OperateLocker.getInstance().addOneExecutingOperate(OperateLockEnum.importKeyWord)) {
            throw new LegoCheckedException(570516L);
        }
        try {
            // Validation runs before the caches are cleared, so a rejected file leaves the
            // previous lists as they were. Parsing fills httpFilterFormList and
            // frontOperationList, saving merges into the session and can add more failures, and
            // only then are the counts built.
            Workbook workbook = getWorkbook();
            validateFilterWorkbook(workbook);
            clearCahe();
            getImportHttpFilterFromWorkbook(workbook);
            saveImportHttpFilterAndGetResult(); // 将关键字信息保存在session中
            BatchOperationResult operationResult = cleanUpBatchOperationResult();
            bathResult(operationResult); // 统计出几个成功和失败
        }
        catch (LegoCheckedException e) {
            // Checked errors keep their own code; every other exception, including index and
            // number-format errors from malformed cells, is wrapped as 670723.
            logger.error("import httpFilterInfo error : " + e.getErrorCode());
            throw e;
        }
        catch (Exception e) {
            logger.error("import httpFilterInfo error : " + e.getMessage());
            throw new LegoCheckedException(670723L, e);
        }
        finally {
            // Runs on every path once the lock was taken, including errors, so a failed import
            // does not block later ones.
            OperateLocker.getInstance().removeOneExecutingOperate(OperateLockEnum.importKeyWord);
        }
    }
    
    /**
     * 获得workbook
     * 
     */
    private Workbook getWorkbook() throws IOException, BiffException {
        Workbook workbook = null;
        // 判断上传文本格式，只允许Excel格式。
        String ipDomainFileNameTemp = filterFileName.trim();
        // The extension is the text after the last dot, so keys.XLS gives XLS, which is accepted
        // case-insensitively. A name without a dot gives lastIndexOf -1, and the whole name is
        // then compared.
        int iLast = ipDomainFileNameTemp.lastIndexOf(".");
        String logoType = ipDomainFileNameTemp.substring(iLast + 1, ipDomainFileNameTemp.length());
        // 若是excel格式，则允许执行
        if (!"xls".equalsIgnoreCase(logoType)) {
            // A wrong extension sends the message to the client and returns null;
            // validateFilterWorkbook then throws 570602 for the null workbook.
            responseResult(getText("com.hs.vsm.secservice.ddos.filter.import.fileType.remark"));
            return null;
        }
        
        try {
            // A second, system-provided size cap; the file is rejected when it exceeds either this
            // value or 1 MiB.
            long min = SystemToolFactory.getMinsize();
            File file = filterFile;
            // 判断文件是否存在
            if (!file.exists()) {
                // A missing temporary file also ends as null and so as error 570602.
                return workbook;
            }
            
            // 检查文件头，确认是xls文件
            if (!AticUtil.checkFileType(file, "D0CF11E0")) {
                responseResult(getText("com.hs.vsm.secservice.ddos.filter.import.fileType.remark"));
                return null;
            }
            
            // 只处理1M之内上传文件。
            if (file.length() > 1 * 1024 * 1024 || file.length() > min) {
                responseResult(getText("atic.ip.domain.title.import.fileTooBig"));
                return null;
            }
            
            // The caller owns the returned workbook; getImportHttpFilterFromWorkbook closes it
            // after reading.
            workbook = Workbook.getWorkbook(file);
            return workbook;
        }
        finally {
            logger.info(" FilterUtil.closeInputStream(importFileInputStream)");
        }
    }
    
    /**
     * 校验 workbook
     * 
     * @param workbook
     *            Excel文件
     * 
     */
    private void validateFilterWorkbook(Workbook workbook) {
        // Every structural problem, including a null workbook from getWorkbook, maps to the same
        // code 570602.
        if (workbook == null) {
            throw new LegoCheckedException(570602L);
        }
        
        Sheet sheet = workbook.getSheet(NUMBER_ZERO);
        
        // The first sheet must report exactly two columns, so a sheet with a third used column is
        // refused here.
        if (sheet.getColumns() != NUMBER_TWO) {
            throw new LegoCheckedException(570602L);
        }
        
        // Row 0 is the header. Each of its two cells must equal either the Chinese or the English
        // column title from ZoneConstants, ignoring case and surrounding spaces.
        Cell[] cell = sheet.getRow(NUMBER_ZERO);
        if (cell != null && cell.length == NUMBER_TWO) { // 校验字段
            if (!(ZoneConstants.FILTER_EXCEL_TABLENAME_KEYWORD_ZH.equalsIgnoreCase(cell[NUMBER_ZERO].getContents().trim()))
                    && !(ZoneConstants.FILTER_EXCEL_TABLENAME_KEYWORD_EN.equalsIgnoreCase(cell[NUMBER_ZERO].getContents().trim()))) {
                throw new LegoCheckedException(570602L);
            }
            
            if (!(ZoneConstants.FILTER_EXCEL_TABLENAME_CONTENT_ZH.equalsIgnoreCase(cell[NUMBER_ONE].getContents().trim()))
                    && !(ZoneConstants.FILTER_EXCEL_TABLENAME_CONTENT_EN.equalsIgnoreCase(cell[NUMBER_ONE].getContents().trim()))) {
                throw new LegoCheckedException(570602L);
            }
        }
        else {
            throw new LegoCheckedException(570602L);
        }
        
    }
    
    /**
     * 清除 Http 缓存
     * 
     */
    private void clearCahe() {
        // Both lists are instance fields reused across calls on the same action, so they are
        // emptied before each parse.
        httpFilterFormList.clear();
        frontOperationList.clear();
    }
    
    /**
     * 获得导入 Http 缓存 , Excel内容单元格中可能会存在乱码或行末意外字符的情况,此时工具读取的列数会多一列或多几列,所以只检验前两列即可
     * 
     * @param workbook
     *            Excel文件
     * 
     */
    private void getImportHttpFilterFromWorkbook(Workbook workbook) {
        try {
            Sheet sheet = workbook.getSheet(NUMBER_ZERO);
            Cell[] cells;
            // getRows includes the header row, so a header plus 5 data rows gives j = 6 and five
            // iterations starting at row 1.
            int j = sheet.getRows();
            for (int i = 1; i < j; i++) {
                // totalRow counts every data row, empty ones included, and later becomes the total
                // in the result. Rows are checked in order against the forms accepted so far, so
                // when two rows clash the earlier one is kept and the later one fails.
                totalRow++;
                // The row passes through FilterUtil.fillCellFilter before being read; the code
                // that follows indexes columns 0 and 1 of the returned array.
                cells = FilterUtil.fillCellFilter(sheet.getRow(i));
                boolean isEmptyRow = checkIsEmptyRow(cells);
                if (!isEmptyRow) {
                    // A null result means the row failed a check and its failure entry was already
                    // recorded.
                    HttpFilterForm httpFilterForm = getAndCheckImportHttpFilterContent(cells, filterType, filterId);
                    if (httpFilterForm != null) {
                        httpFilterFormList.add(httpFilterForm);
                    }
                }
            }
        }
        finally {
            // Closing here releases the jxl workbook whether parsing finished or threw.
            ZoneUtil.closeWorkbook(workbook);
        }
        
    }
    
    /**
     * 获取的值中的特殊字符
     * 
     * @param message
     *            字符串
     * @return 处理字符串
     * 
     */
    private String getcleanedMessage(String message) {
        // Null yields an empty string, so the log concatenation always has text.
        if (message == null) {
            return "";
        }
        // Line breaks become underscores, so a logged value cannot start a new log line.
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }
    
    /**
     * 校验 http 内容
     * 
     * @param cells
     *            Excel单元格
     * @param filterTypeStr
     *            filterType
     * @param filterID
     *            filterID
     * @return HttpFilterForm
     * 
     */
    private HttpFilterForm getAndCheckImportHttpFilterContent(Cell[] cells, String filterTypeStr, int filterID) {
        
        // Only the keyword cell is trimmed; the content cell is handled below by dropping its
        // first character.
        String filterKey = cells[NUMBER_HTTP_FILTER_KEYWORD].getContents().trim();
        List<String> list = null;
        // 获取key值
        if (deviceType.equals("AntiDDoS")) {
            list = MAP_DDOS.get(filterTypeStr);
        }
        else if (deviceType.equals("AntiDDoS1820-N")) {
            list = MAP_NFA.get(filterTypeStr);
        }
        else {
            list = MAP_ALL.get(filterTypeStr);
        }
        
        // 判断key值协议是否一致
        boolean isContainsKey = list.contains(filterKey);
        if (!isContainsKey) {
            logger.info("import filterkey failed: The keyword and the filter's protocol do not match ");
            createImportFailedBO(filterKey, 670709L);
            return null;
        }
        
        // Drops the first character of the content cell, which is the leading space exportFilter
        // writes before every value, so an exported file imports unchanged; for example " 64~1500"
        // becomes "64~1500". An empty content cell makes substring throw, which importFilter
        // reports as 670723.
        String filterContent = cells[NUMBER_HTTP_FILTER_CONTENT].getContents().substring(1,
                cells[NUMBER_HTTP_FILTER_CONTENT].getContents().length());
        // 下拉列表类的key值，判断filterkey值和Content值是否匹配
        List<String> list2 = MAP_OTHER.get(filterKey);
        // Only keywords present in MAP_OTHER have a fixed value list, and for them the content
        // must be one of the listed strings.
        if (list2 != null) {
            boolean isFilterContent = list2.contains(filterContent);
            if (!isFilterContent) {
                logger.info("import filterContent  failed: Filter content and keywords don't match");
                createImportFailedBO(filterContent, 670710L);
                return null;
            }
        }
        
        // ttl的值不能设置为0
        if ("ttl".equals(filterKey)) {
            // 1-255
            boolean isContentRange1 = FilterUtil.isCheckData1(filterContent);
            if (!isContentRange1) {
                logger.info("import filterContent  failed : Filter content does not match 1-255");
                createImportFailedBO(filterContent, 670711L);
                return null;
            }
        }
        
        if ("dscp".equals(filterKey) || "protocol".equals(filterKey) || "type".equals(filterKey)) {
            // 0-255
            boolean isContentRange2 = FilterUtil.isCheckData2(filterContent);
            if (!isContentRange2) {
                logger.info("import filterContent  failed : Filter content does not match 0-255");
                createImportFailedBO(filterContent, 670712L);
                return null;
            }
        }
        
        if ("tcp-flag".equals(filterKey)) {
            // 0-63
            boolean isContentRange = FilterUtil.isCheckData3(filterContent);
            if (!isContentRange) {
                logger.info("import filterContent  failed : Filter content does not match 0-63");
                createImportFailedBO(filterContent, 670718L);
                return null;
            }
        }
        
        if ("source-ip".equals(filterKey) || "destination-ip".equals(filterKey)) {
            String ip = null;
            String mask = null;
            String[] currContent = filterContent.split("/");
            if (currContent.length != 2) {
                logger.info("import filterContent  failed : Filter content format error");
                createImportFailedBO(filterContent, 670713L);
                return null;
            }
            
            ip = currContent[0];
            mask = currContent[1];
            
            // An IPv4 address with an invalid mask fails with 670713. An IPv6 address with an
            // invalid mask, or an address of neither family, fails with 670714.
            if (FilterUtil.isIpv4(ip) && mask != null && !FilterUtil.isIpv4Mask(mask)) {
                logger.info("import filterContent  failed : Filter content IPv4/mask is invalid");
                createImportFailedBO(filterContent, 670713L);
                return null;
            }
            if (FilterUtil.isIpv6(ip)) {
                if (mask != null && !FilterUtil.isIpv6Mask(mask)) {
                    logger.info("import filterContent  failed : Filter content IPv6/mask is invalid");
                    createImportFailedBO(filterContent, 670714L);
                    return null;
                }
            }
            else if (!FilterUtil.isIpv4(ip) && !FilterUtil.isIpv6(ip)) {
                logger.info("import filterContent  failed : ip format error");
                createImportFailedBO(filterContent, 670714L);
                return null;
            }
            
            String content = "";
            // 与已从Excel中导入的地址进行比较，地址已在其网段内则返回错误
            for (HttpFilterForm form : httpFilterFormList) { // 取出内容
                if ("source-ip".equals(form.getFilterKey()) || "destination-ip".equals(form.getFilterKey())) {
                    content = form.getFilterContent();
                }
                
                // An empty array marks that no range was computed for this entry, which turns off
                // the matching test below.
                String[] ipRangeIPV4 = new String[NUMBER_ZERO];
                String[] ipRangeIPV6 = new String[NUMBER_ZERO];
                if (null != content && !"".equals(content)) {
                    String[] contentExist = content.split("/");
                    if (contentExist.length != 2) {
                        logger.info("import filterContent  failed : Address mapping already exists");
                        createImportFailedBO(filterContent, NUM_570648);
                        return null;
                    }
                    // 计算已有地址的网段范围.
                    if (FilterUtil.isIpv4(contentExist[0])) {
                        // IPv4 and IPv6 ranges are kept apart, so an address is tested only
                        // against a subnet of its own family.
                        ipRangeIPV4 = IPUtil.getSubnetRange(contentExist[0], Integer.parseInt(contentExist[1]));
                    }
                    else if (FilterUtil.isIpv6(contentExist[0])) {
                        ipRangeIPV6 = IPUtil
                                .getSubnetRange(contentExist[0], Integer.parseInt(contentExist[1]));
                    }
                }
                
                // 判断地址是否在指定的范围内.
                if (ipRangeIPV4.length != NUMBER_ZERO && FilterUtil.isIpv4(ip)
                        && IPUtil.isInIpRange(ipRangeIPV4, ip)) {
                    logger.info("import filterContent  failed : Address mapping already exists");
                    createImportFailedBO(filterContent, NUM_570648);
                    return null;
                }
                else if (ipRangeIPV6.length != NUMBER_ZERO && IPUtil.isIpv6(ip)
                        && IPUtil.isInIpRange(ipRangeIPV6, ip)) {
                    logger.info("import filterContent  failed : The description to this IP address already exists.");
                    createImportFailedBO(filterContent, NUM_570648);
                    return null;
                }
            }
            
        }
        
        if ("packet-length".equals(filterKey)) {
            // Packet length must be a min~max pair such as 64~1500. A single value fails with
            // 670717, each bound must pass FilterUtil.isPacketLengthRange or fail with 670715, and
            // a min above the max fails with 670719. Content that splits into three or more parts
            // skips these checks.
            String[] packetLength = filterContent.split("~");
            // 内容非法
            if (packetLength.length == 1) {
                logger.info("import filterContent  failed : Filter content matching is illegal");
                createImportFailedBO(filterContent, 670717L);
                return null;
            }
            else if (packetLength.length == 2) {
                // 长度范围不对.
                if (!FilterUtil.isPacketLengthRange(packetLength[0])
                        || !FilterUtil.isPacketLengthRange(packetLength[1])) {
                    logger.info("import filterContent  failed : Filter content message length does not match 1~1500");
                    createImportFailedBO(filterContent, 670715L);
                    return null;
                }
                
                // 最小长度大于最大长度
                else if (Integer.parseInt(packetLength[0]) > Integer.parseInt(packetLength[1])) {
                    logger.info("import filterContent  failed : The minimum packet length should be less than the maximum packet length.");
                    createImportFailedBO(filterContent, 670719L);
                    return null;
                }
            }
            
            // 编辑的时候，从数据库里面取出该规则中最大和最小的值进行比较.
            if (filterID != 0) {
                List<HttpFilterForm> dbList = httpFilterService.queryFilterContent(
                        "packet-length", String.valueOf(filterID));
                if (httpFilterFormList.isEmpty() && !dbList.isEmpty()) {
                    for (HttpFilterForm form : dbList) {
                        int min = 0;
                        int max = 0;
                        String[] contentExist = form.getFilterContent().split("~");
                        // The stored range is parsed only when the new content has two parts;
                        // otherwise min and max stay 0 when passed to isRangeExist.
                        if (packetLength.length == 2) {
                            min = Integer.parseInt(contentExist[0]);
                            max = Integer.parseInt(contentExist[1]);
                        }
                        
                        if (FilterUtil.isRangeExist(filterContent, min, max)) {
                            logger.info("import filterContent  failed : The message length already exists.");
                            createImportFailedBO(form.getFilterKey() + ":"
                                    + form.getFilterContent(), 670722L);
                            return null;
                        }
                    }
                }
            }
            else {
                // 新建的时候，与已导入的内容进行比较
                for (HttpFilterForm form : httpFilterFormList) {
                    if ("packet-length".equals(form.getFilterKey())) {
                        String[] contentBefor = form.getFilterContent().split("~");
                        int min = 0;
                        int max = 0;
                        if (contentBefor.length == 1) {
                            min = Integer.parseInt(contentBefor[0]);
                            max = min;
                        }
                        else if (contentBefor.length == 2) {
                            min = Integer.parseInt(contentBefor[0]);
                            max = Integer.parseInt(contentBefor[1]);
                        }
                        
                        if (FilterUtil.isRangeExist(filterContent, min, max)) {
                            logger.info("import filterContent  failed : The message length already exists.");
                            createImportFailedBO(filterContent, 670722L);
                            return null;
                        }
                    }
                }
            }
        }
        
        // AntiDDoS1820-N 流模式关键字
        if ("flow-packets".equals(filterKey)) {
            // flow-packets follows the packet-length steps, with
            // FilterUtil.isFlowPacketLengthRange for the bounds and its own codes. These are
            // 670809 for a bound, 670811 for a min above the max, and 670813 for a clash.
            String[] packetLength = filterContent.split("~");
            if (packetLength.length == 1) {
                logger.info("import filterContent  failed : Filter content matching is illegal");
                createImportFailedBO(filterContent, 670717L);
                return null;
            }
            else if (packetLength.length == 2) {
                if (!FilterUtil.isFlowPacketLengthRange(packetLength[0])
                        || !FilterUtil.isFlowPacketLengthRange(packetLength[1])) {
                    logger.info("import filterContent  failed : FilterContent flow-packet-count not conform to 1~120000.");
                    createImportFailedBO(filterContent, 670809L);
                    return null;
                }
                else if (Integer.parseInt(packetLength[0]) > Integer.parseInt(packetLength[1])) {
                    logger.info("import filterContent  failed : The min value of flow-packet-count cannot be greater than max value.");
                    createImportFailedBO(filterContent, 670811L);
                    return null;
                }
            }
            
            // Edit-mode comparison against the stored flow-packets entries, run only before any
            // row of this file is accepted.
            if (filterID != 0) {
                List<HttpFilterForm> dbList = httpFilterService.queryFilterContent("flow-packets",
                        String.valueOf(filterID));
                if (httpFilterFormList.isEmpty() && !dbList.isEmpty()) {
                    for (HttpFilterForm form : dbList) {
                        int min = 0;
                        int max = 0;
                        String[] contentExist = form.getFilterContent().split("~");
                        if (packetLength.length == 2) {
                            min = Integer.parseInt(contentExist[0]);
                            max = Integer.parseInt(contentExist[1]);
                        }
                        if (FilterUtil.isRangeExist(filterContent, min, max)) {
                            logger.info("import filterContent  failed : AntiDDoS1820-N flow-packet-count already exists.");
                            createImportFailedBO(form.getFilterKey() + ":"
                                    + form.getFilterContent(), 670813L);
                            return null;
                        }
                    }
                }
            }
            else {
                for (HttpFilterForm form : httpFilterFormList) {
                    if ("flow-packets".equals(form.getFilterKey())) {
                        String[] contentBefor = form.getFilterContent().split("~");
                        int min = 0;
                        int max = 0;
                        if (contentBefor.length == 1) {
                            min = Integer.parseInt(contentBefor[0]);
                            max = min;
                        }
                        else if (contentBefor.length == 2) {
                            min = Integer.parseInt(contentBefor[0]);
                            max = Integer.parseInt(contentBefor[1]);
                        }
                        
                        if (FilterUtil.isRangeExist(filterContent, min, max)) {
                            logger.info("import filterContent  failed : AntiDDoS1820-N flow-packet-count already exists.");
                            createImportFailedBO(filterContent, 670813L);
                            return null;
                        }
                    }
                }
            }
        }
        
        if ("flow-octets".equals(filterKey)) {
            // flow-octets repeats the same steps, with codes 670810, 670812 and 670814.
            String[] packetLength = filterContent.split("~");
            if (packetLength.length == 1) {
                logger.info("import filterContent  failed : FilterContent illegal.");
                createImportFailedBO(filterContent, 670717L);
                return null;
            }
            else if (packetLength.length == 2) {
                if (!FilterUtil.isFlowPacketLengthRange(packetLength[0])
                        || !FilterUtil.isFlowPacketLengthRange(packetLength[1])) {
                    logger.info("import filterContent  failed : FilterContent packet-bytes not conform to 1~120000.");
                    createImportFailedBO(filterContent, 670810L);
                    return null;
                }
                else if (Integer.parseInt(packetLength[0]) > Integer.parseInt(packetLength[1])) {
                    logger.info("import filterContent  failed : The min value of packet-bytes cannot be greater than max value.");
                    createImportFailedBO(filterContent, 670812L);
                    return null;
                }
            }
            
            // Edit-mode comparison against the stored flow-octets entries, again only while
            // httpFilterFormList is empty.
            if (filterID != 0) {
                List<HttpFilterForm> dbList = httpFilterService.queryFilterContent("flow-octets",
                        String.valueOf(filterID));
                if (httpFilterFormList.isEmpty() && !dbList.isEmpty()) {
                    for (HttpFilterForm form : dbList) {
                        int min = 0;
                        int max = 0;
                        String[] contentExist = form.getFilterContent().split("~");
                        if (packetLength.length == 2) {
                            min = Integer.parseInt(contentExist[0]);
                            max = Integer.parseInt(contentExist[1]);
                        }
                        if (FilterUtil.isRangeExist(filterContent, min, max)) {
                            logger.info("import filterContent  failed : AntiDDoS1820-N packet-bytes already exists.");
                            createImportFailedBO(form.getFilterKey() + ":"
                                    + form.getFilterContent(), 670814L);
                            return null;
                        }
                    }
                }
            }
            else {
                for (HttpFilterForm form : httpFilterFormList) {
                    if ("flow-octets".equals(form.getFilterKey())) {
                        String[] contentBefor = form.getFilterContent().split("~");
                        int min = 0;
                        int max = 0;
                        if (contentBefor.length == 1) {
                            min = Integer.parseInt(contentBefor[0]);
                            max = min;
                        }
                        else if (contentBefor.length == 2) {
                            min = Integer.parseInt(contentBefor[0]);
                            max = Integer.parseInt(contentBefor[1]);
                        }
                        if (FilterUtil.isRangeExist(filterContent, min, max)) {
                            logger.info("import filterContent  failed : AntiDDoS1820-N packet-bytes already exists.");
                            createImportFailedBO(filterContent, 670814L);
                            return null;
                        }
                    }
                }
            }
        }
        
        if ("source-port".equals(filterKey) || "destination-port".equals(filterKey)
                || "identification".equals(filterKey)) {
            // identification 以'-'分隔范围，端口以'~'分隔范围
            String[] portLength = "identification".equals(filterKey) ? filterContent.split("-")
                    : filterContent.split("~");
            if (portLength.length == 1) {
                // A single value replaces the content, so the accepted form holds just that value.
                filterContent = portLength[0];
                // 1-65535
                if (!FilterUtil.isPortRange(portLength[0])) {
                    logger.info("import filterContent  failed : FilterContent port not conform to 1~65535.");
                    createImportFailedBO(filterContent, 670716L);
                    return null;
                }
            }
            else if (portLength.length == 2) {
                if (!FilterUtil.isPortRange(portLength[0]) || !FilterUtil.isPortRange(portLength[1])) {
                    logger.info("import filterContent  failed : FilterContent port not conform to 1~65535.");
                    createImportFailedBO(filterContent, 670716L);
                    return null;
                }
                
                else if (Integer.parseInt(portLength[0]) > Integer.parseInt(portLength[1])) {
                    logger.info("import filterContent  failed : The start port value cannot be greater than end port value.");
                    createImportFailedBO(filterContent, 670720L);
                    return null;
                }
            }
            
            // Numeric range used in the clash tests: 80 gives 80..80 and 1000~2000 gives
            // 1000..2000. Content with three or more parts leaves both at 0.
            int startPort = NUMBER_ZERO;
            int endPort = NUMBER_ZERO;
            String content = "";
            
            if (portLength.length == NUMBER_ONE) {
                startPort = Integer.parseInt(portLength[NUMBER_ZERO]);
                endPort = startPort;
            }
            else if (portLength.length == 2) {
                startPort = Integer.parseInt(portLength[NUMBER_ZERO]);
                endPort = Integer.parseInt(portLength[NUMBER_ONE]);
            }
            
            // In edit mode, stored port values are compared first, and only while nothing from
            // this file is accepted yet. Stored identification ranges use "-" and are not compared.
            if (filterID != 0 && !"identification".equals(filterKey)) { // 修改时
                List<HttpFilterForm> dbformList = httpFilterService.queryFilterContent(
                        filterKey, String.valueOf(filterID));
                if (httpFilterFormList.isEmpty() && !dbformList.isEmpty()) {
                    
                    for (HttpFilterForm form : dbformList) {
                        if (filterKey.equals(form.getFilterKey())) {
                            content = form.getFilterContent();
                            if (FilterUtil.isRangeExist(content, startPort, endPort)) {
                                logger.info("import filterContent  failed : Port already exists.");
                                createImportFailedBO(form.getFilterKey() + ":" + filterContent, 670721L);
                                return null;
                            }
                        }
                    }
                }
            }
            // In both modes the row is also compared with entries of the same keyword already
            // accepted from this file. Here isRangeExist receives the earlier content and the new
            // start and end.
            for (HttpFilterForm form : httpFilterFormList) {
                if (filterKey.equals(form.getFilterKey())) {
                    content = form.getFilterContent();
                    if (FilterUtil.isRangeExist(content, startPort, endPort)) {
                        logger.info("import filterContent  failed : Port already exists.");
                        createImportFailedBO(form.getFilterKey() + ":" + filterContent, 670721L);
                        return null;
                    }
                }
            }
        }
        
        if ("cookie".equals(filterKey) || "host".equals(filterKey) || "referer".equals(filterKey)
                || "uri".equals(filterKey) || "user-agent".equals(filterKey)) {
            // Header keywords need the form include, four spaces, then text, such as "include
            // abc", and the text must pass FilterUtil.isAnyCharacter. If include has no text after
            // it, indexing the second part throws, and importFilter reports 670723.
            String[] httpContent = filterContent.split("    ");
            
            if (!"include".equals(httpContent[0]) || !FilterUtil.isAnyCharacter(httpContent[1])) {
                logger.info("import filterContent  failed : FilterContent illegal.");
                createImportFailedBO(filterContent, 670717L);
                return null;
            }
        }
        
        if ("caller".equals(filterKey) || "callee".equals(filterKey) || "domain".equals(filterKey)) {
            String[] httpContent = filterContent.split("    ");
            // include is accepted without checking the text, equal requires the text to pass
            // isAnyCharacter, and any other operator fails with 670717.
            if (!"include".equals(httpContent[0])) {
                if ("equal".equals(httpContent[0])) {
                    if (!FilterUtil.isAnyCharacter(httpContent[1])) {
                        logger.info("import filterContent  failed : FilterContent illegal.");
                        createImportFailedBO(filterContent, 670717L);
                        return null;
                    }
                }
                else {
                    logger.info("import filterContent  failed : FilterContent illegal.");
                    createImportFailedBO(filterContent, 670717L);
                    return null;
                }
            }
        }
        
        if ("fingerprint".equals(filterKey)) {
            // A fingerprint holds one or more parts separated by eight spaces. Each part splits on
            // single spaces into offset and content, or into offset, content and depth.
            // FilterUtil.validateContent returns an error code as a string for the content, which
            // is mapped to 670717, 670725 or 670724.
            String[] fingers = filterContent.split("        ");
            for (int i = 0; i < fingers.length; i++) {
                String onePart = fingers[i];
                String[] fingerContentOne = onePart.split(" ");
                if (fingerContentOne.length == 2) {
                    // With two fields, the offset must also pass isPacketLengthRange.
                    String offset = fingerContentOne[NUMBER_ZERO];
                    String contentLength = fingerContentOne[NUMBER_ONE];
                    
                    String tag = FilterUtil.validateContent(contentLength);
                    if ("670717".equals(tag)) {
                        logger.info("import filterContent  failed : FilterContent illegal.");
                        createImportFailedBO(filterContent, 670717L);
                        return null;
                    }
                    else if ("670725".equals(tag)) {
                        logger.info("import filterContent  failed : Fingerprint content exceeds the specified number of bytes.");
                        createImportFailedBO(filterContent, 670725L);
                        return null;
                    }
                    else if ("670724".equals(tag)) {
                        logger.info("import filterContent  failed : Fingerprint content 16 binary input error.");
                        createImportFailedBO(filterContent, 670724L);
                        return null;
                    }
                    else if (!FilterUtil.isPacketLengthRange(offset)) {
                        logger.info("import filterContent  failed : FilterContent illegal.");
                        createImportFailedBO(filterContent, 670717L);
                        return null;
                    }
                }
                else if (fingerContentOne.length == 3) {
                    // With three fields, the offset is checked by isOffsetRange and the depth by
                    // isPacketLengthRange; any other field count fails with 670717.
                    String offset = fingerContentOne[NUMBER_ZERO];
                    String contentLength = fingerContentOne[NUMBER_ONE];
                    String depth = fingerContentOne[2];
                    
                    String tag = FilterUtil.validateContent(contentLength);
                    if ("670717".equals(tag)) {
                        logger.info("import filterContent  failed : FilterContent illegal.");
                        createImportFailedBO(filterContent, 670717L);
                        return null;
                    }
                    else if ("670725".equals(tag)) {
                        logger.info("import filterContent  failed : Fingerprint content exceeds the specified number of bytes.");
                        createImportFailedBO(filterContent, 670725L);
                        return null;
                    }
                    else if ("670724".equals(tag)) {
                        logger.info("import filterContent  failed : Fingerprint content 16 binary input error.");
                        createImportFailedBO(filterContent, 670724L);
                        return null;
                    }
                    else if (!FilterUtil.isOffsetRange(offset) || !FilterUtil.isPacketLengthRange(depth)) {
                        logger.info("import filterContent  failed : FilterContent illegal.");
                        createImportFailedBO(filterContent, 670717L);
                        return null;
                    }
                }
                else {
                    logger.info("import filterContent  failed : FilterContent illegal.");
                    createImportFailedBO(filterContent, 670717L);
                    return null;
                }
            }
        }
        
        logger.info("import httpfilter to memory. ");
        // A row that passes every check for its keyword becomes a new form holding the trimmed
        // keyword and the content as adjusted above.
        HttpFilterForm httpFilterForm = new HttpFilterForm();
        httpFilterForm.setFilterKey(filterKey);
        httpFilterForm.setFilterContent(filterContent);
        return httpFilterForm;
    }
    
    /**
     * 生成批量失败原因的操作
     * 
     * @param targetName
     *            目标名
     * @param errorCode
     *            错误码
     * 
     */
    private void createImportFailedBO(String targetName, long errorCode) {
        // Each entry becomes one failure in the import result; its target name is the rejected
        // content or key:content.
        BatchOperation batchOperation = new BatchOperation();
        batchOperation.setTargetName(targetName);
        batchOperation.setErrorCode(errorCode);
        frontOperationList.add(batchOperation);
    }
    
    /**
     * 保存导入的Http并获取结果
     * 
     */
    private void saveImportHttpFilterAndGetResult() {
        
        if (!httpFilterFormList.isEmpty()) {
            
            // Merges the accepted forms into the session list one at a time, re-reading the list
            // each time and writing it back after each addition. An identical keyword and content
            // already present fails with 670708. A keyword that already holds
            // FilterUtil.getNumber(key) entries fails with 631036. Because the list lives in the
            // session, imports add up across requests: with a limit of 4 and four dscp entries
            // stored, a fifth dscp row is refused.
            Iterator<HttpFilterForm> it = httpFilterFormList.iterator();
            while (it.hasNext()) {
                HttpFilterForm form = it.next();
                List<HttpFilterForm> sessionList = null;
                sessionList = getSessionFilterKey(); // 这里对session里的数据进行更新.
                if (sessionList == null) {
                    sessionList = new ArrayList<HttpFilterForm>();
                }
                if (isFormExist(sessionList, form)) {
                    this.createImportFailedBO(
                            (form.getFilterKey() + ":" + form.getFilterContent()), Long.valueOf(670708L));
                    continue;
                }
                if (isTooMuch(sessionList, form.getFilterKey())) {
                    this.createImportFailedBO((form.getFilterKey() + ":" + form.getFilterContent()),
                            Long.valueOf(631036L));
                    continue;
                }
                sessionList.add(form);
                setSessionFilterKey(sessionList);
            }
        }
    }
    
    /**
     * 从session获取过滤关键字
     * 
     * @return List<HttpFilterForm>
     * 
     */
    private List<HttpFilterForm> getSessionFilterKey() {
        // The attribute name is the fixed prefix followed by the session id. The result is null
        // when nothing was stored yet, and the value is cast to a form list without a check.
        String sessionId = getSession().getId();
        return (List<HttpFilterForm>) getSession().getAttribute(SESSION_FILTER_KEY + sessionId);
    }
    
    /**
     * 将过滤关键字设置给session
     * 
     * @param list
     *            List<HttpFilterForm>
     * 
     */
    private void setSessionFilterKey(List<HttpFilterForm> list) {
        String sessionId = getSession().getId();
        getSession().setAttribute(SESSION_FILTER_KEY + sessionId, list);
    }
    
    /**
     * 检查http内容是否一样
     * 
     * @param list
     *            List<HttpFilterForm>
     * @param obj
     *            HttpFilterForm
     * @return true/false
     */
    private boolean isFormExist(List<HttpFilterForm> list, HttpFilterForm obj) {
        // Linear scan, where a match means the same keyword and the same content strings, both
        // compared case-sensitively.
        Iterator<HttpFilterForm> it = list.iterator();
        while (it.hasNext()) {
            HttpFilterForm tmp = it.next();
            if (isSameForm(tmp, obj)) {
                return true;
            }
        }
        return false;
        
    }
    
    /**
     * 是超出的内容
     * 
     * @param list
     *            List<HttpFilterForm>
     * @param filterKey
     *            filterKey
     * @return true/false
     */
    private boolean isTooMuch(List<HttpFilterForm> list, String filterKey) {
        // Counts the entries with the same keyword and returns true once the count reaches the
        // per-keyword maximum from FilterUtil.getNumber.
        int count = 0;
        Iterator<HttpFilterForm> it = list.iterator();
        while (it.hasNext()) {
            HttpFilterForm tmp = it.next();
            if (tmp.getFilterKey().equals(filterKey)) {
                count++;
            }
        }
        if (count >= FilterUtil.getNumber(filterKey)) {
            return true;
        }
        return false;
        
    }
    
    /**
     * 判断是否是同一个HttpFilter
     * 
     * @param obj1
     *            HttpFilterForm
     * @param obj2
     *            HttpFilterForm
     * @return true/false
     */
    private boolean isSameForm(HttpFilterForm obj1, HttpFilterForm obj2) {
        // Both getters of the first form must return non-null values, since equals is called on
        // them.
        if (obj1.getFilterKey().equals(obj2.getFilterKey())
                && obj1.getFilterContent().equals(obj2.getFilterContent())) {
            return true;
        }
        return false;
    }
    
    /**
     * 清理批量操作结果
     * 
     * @return BatchOperationResult
     * 
     */
    private BatchOperationResult cleanUpBatchOperationResult() {
        // Copies the failures into a new list, so the result does not share frontOperationList.
        // Success is derived as totalRow minus failures: 10 data rows with 3 failures give 7
        // succeeded. Failures from the session merge are included, and an empty row counts toward
        // both total and success.
        List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
        for (BatchOperation batchOperation : frontOperationList) {
            batchOpList.add(batchOperation);
        }
        BatchOperationResult batchOperationResult = new BatchOperationResult();
        batchOperationResult.setResult(batchOpList);
        // 错误记录
        batchOperationResult.setFailCount(batchOpList.size());
        // 总记录数
        batchOperationResult.setTotalCount(totalRow);
        batchOperationResult.setSucceedCount(totalRow - batchOpList.size());
        return batchOperationResult;
    }
    
    /**
     * 检查行是否空
     * 
     * @param cells
     *            Excel单元格
     * @return true/false
     */
    private boolean checkIsEmptyRow(Cell[] cells) {
        // Both cells are trimmed, and the row is skipped only when keyword and content are both
        // empty by ZoneUtil.isNull. A row with just one filled cell goes on to validation.
        String filterKey = cells[NUMBER_HTTP_FILTER_KEYWORD].getContents().trim();
        String filterContent = cells[1].getContents().trim();
        // 判断是否当前行是空行
        if (ZoneUtil.isNull(filterKey) && ZoneUtil.isNull(filterContent)) {
            return true;
        }
        
        return false;
    }
    
    /**
     * 导出过滤关键字Excel(后缀名为.xls)
     */
    public void exportFilter() {
        
        // Export has its own lock, separate from import; a held lock fails with 570516 before the
        // try.
        if (!OperateLocker.getInstance().addOneExecutingOperate(OperateLockEnum.exportKeyWord)) {
            throw new LegoCheckedException(570516L);
        }
        try {
            String exportFilePath = initExportFile("httpFilterInfo");
            List<HttpFilterForm> httpFilterFormLists = getExportFilterContent();
            writeFilterContentToExportFile(httpFilterFormLists, exportFilePath);
            String[] args = null;
            // The file name is the last path segment, split on / when getAticInstallOS returns 1
            // and on backslash otherwise; for example, .../export/filterInfo_123.xls gives
            // filterInfo_123.xls.
            if (1 == AticInstallUtil.getInstance().getAticInstallOS()) {
                args = exportFilePath.split("/");
            }
            else {
                args = exportFilePath.split("\\\\");
            }
            
            // The name is added to the session list under ExportFilterKeyword and sent back as the
            // response.
            addListElementInSession("ExportFilterKeyword", args[args.length - 1]);
            responseResult(args[args.length - 1]);
            
            // 记录用户操作日志(成功)
            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.export.filter",
                    "lego.dic.module.ddosApp", false, null,
                    "com.hs.vsm.secservice.ddos.policy.operation.detail.name.export.filter",
                    getOpeLogKeywords(), SysoplogLevel.info.getValue(), true, null);
        }
        catch (WriteException e) {
            // Each of the three checked exceptions maps to 570697 and writes a failure entry to
            // the operation log before rethrowing. Other exceptions skip the log and only release
            // the lock.
            logger.error("export filter WriteException error");
            LegoCheckedException ex = new LegoCheckedException(570697L, e);
            // 记录用户操作日志(失败)
            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.export.filter",
                    "lego.dic.module.ddosApp", false, null,
                    "com.hs.vsm.secservice.ddos.policy.operation.detail.name.export.filter",
                    getOpeLogKeywords(), SysoplogLevel.info.getValue(), false, ex);
            throw ex;
        }
        catch (BiffException e) {
            logger.error("export filter BiffException error");
            LegoCheckedException ex = new LegoCheckedException(570697L, e);
            // 记录用户操作日志(失败)
            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.export.filter",
                    "lego.dic.module.ddosApp", false, null,
                    "com.hs.vsm.secservice.ddos.policy.operation.detail.name.export.filter",
                    getOpeLogKeywords(), SysoplogLevel.info.getValue(), false, ex);
            throw ex;
        }
        catch (IOException e) {
            logger.error("export filter IOException error");
            LegoCheckedException ex = new LegoCheckedException(570697L, e);
            // 记录用户操作日志(失败)
            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.export.filter",
                    "lego.dic.module.ddosApp", false, null,
                    "com.hs.vsm.secservice.ddos.policy.operation.detail.name.export.filter",
                    getOpeLogKeywords(), SysoplogLevel.info.getValue(), false, ex);
            throw ex;
        }
        finally {
            // Releases the export lock on every path once it was taken.
            OperateLocker.getInstance().removeOneExecutingOperate(OperateLockEnum.exportKeyWord);
        }
    }
    
    /**
     * 获取用户操作日志关键字
     * 
     * @return 关键字串
     * 
     */
    private String getOpeLogKeywords() {
        // Builds the log keyword text from the key part of each key#content entry, so ttl#10 and
        // dscp#5 give ttl,dscp once the trailing comma is removed. No entries gives allKeywords.
        // Text over 255 characters is cut at 252 and ends with ..., which makes 255 characters in
        // all.
        StringBuffer keywords = new StringBuffer();
        if (filterKeyList != null) {
            for (String kw : filterKeyList) {
                keywords.append(kw.split("#")[NUMBER_ZERO] + ",");
            }
        }
        
        if (keywords.length() == NUMBER_ZERO) {
            keywords.append("allKeywords");
        }
        else if (keywords.length() > 255) {
            keywords.replace(252, keywords.length(), "...");
        }
        else {
            keywords.deleteCharAt(keywords.length() - NUMBER_ONE);
        }
        return keywords.toString();
    }
    
    /**
     * 初始化导出的文件
     * 
     * @param source
     *            数据源
     * @return 创建的临时文件名
     * @throws java.io.IOException
     *             if occurred
     * 
     */
    private String initExportFile(String source) throws IOException {
        // Only the source httpFilterInfo copies the localized template to the export path. The
        // template supplies the header row and the file that writeFilterContentToExportFile opens.
        String exportFilePath = getExportFilePath(source);
        String templateFilePath = "";
        // 导出URL关键字模板
        if ("httpFilterInfo".equals(source)) {
            templateFilePath = getSession().getServletContext().getRealPath("")
                    + File.separator + "template" + File.separator
                    + LocaleUtil.getInstance().getText("com.hs.vsm.secservice.ddos.filters.template.name");
            ZoneUtil.copyFile(templateFilePath, exportFilePath);
        }
        return exportFilePath;
    }
    
    /**
     * 获取导出文件的存放路径
     * 
     * @param source
     *            导出文件来源
     * @return 导出文件全路径
     * 
     */
    private String getExportFilePath(String source) {
        // Exports go to an export folder under the web application's real path, and failure to
        // create that folder throws code 0.
        String exportFolderPath = getSession().getServletContext().getRealPath("")
                + File.separator + "export";
        boolean isCreateExportFolderSuccess = ZoneUtil.isCreateFolderSuccess(exportFolderPath);
        if (!isCreateExportFolderSuccess) {
            throw new LegoCheckedException(0L);
        }
        // The current time in milliseconds makes each name distinct, such as filterInfo_123.xls. A
        // source without httpFilterInfo leaves the name empty, so the path ends in the separator.
        Long dateTime = System.currentTimeMillis();
        String exportFolderName = "";
        // 文件名
        if (source.contains("httpFilterInfo")) {
            exportFolderName = "filterInfo_" + dateTime + ".xls";
        }
        return exportFolderPath + File.separator + exportFolderName;
    }
    
    /**
     * 获取导出的关键字内容
     * 
     * @return 关键字内容
     * 
     */
    private List<HttpFilterForm> getExportFilterContent() {
        List<HttpFilterForm> httpFilterList = new ArrayList<HttpFilterForm>();
        if (filterKeyList != null) {
            String[] record = null;
            for (int i = 0; i < filterKeyList.length; i++) {
                HttpFilterForm form = new HttpFilterForm();
                // Each key#content entry is split at #, and only the second piece becomes the
                // content, so text after a second # is dropped. An entry with no # makes record[1]
                // throw.
                record = filterKeyList[i].split("#");
                form.setFilterKey(record[NUMBER_ZERO]);
                // Keywords arrive from the page as "key#content", with spaces encoded as "&nbsp;".
                // This restores the spaces before writing.
                form.setFilterContent(record[NUMBER_ONE].replace("&nbsp;", " "));
                httpFilterList.add(form);
            }
            
            logger.info("export filterContent to memory, the export-filterContents : "
                    + getcleanedMessage(String.valueOf(filterKeyList)));
        }
        else {
            // 获取所有过滤关键字
            httpFilterList = getSessionFilterKey();
            logger.info("export filterContent to memory, the export-All-filterContents : "
                    + getcleanedMessage(String.valueOf(filterKeyList)));
        }
        return httpFilterList;
    }
    
    /**
     * 将导出的内容写到导出的Excel文件中
     * 
     * @param filterFormList
     *            HttpFilterForm
     * @param exportFilePath
     *            文件路径
     * @throws BiffException
     *             BiffException
     * @throws IOException
     *             IOException
     * @throws WriteException
     *             WriteException
     * 
     */
    private void writeFilterContentToExportFile(List<HttpFilterForm> filterFormList, String exportFilePath)
            throws IOException, BiffException, WriteException {
        Workbook workbook = null;
        WritableWorkbook writableWorkbook = null;
        try {
            
            // Opens the copied template and creates a writable copy over the same file; write()
            // replaces the file with the template plus the new rows.
            workbook = Workbook.getWorkbook(new File(exportFilePath));
            writableWorkbook = Workbook.createWorkbook(new File(exportFilePath), workbook);
            
            WritableSheet sheet = writableWorkbook.getSheet(NUMBER_ZERO);
            WritableCellFormat writableCellFormat = new WritableCellFormat();
            writableCellFormat.setWrap(true);
            
            // 第一行为表头，从第二行开始写
            int rowNum = 1;
            
            // A null or empty list writes no rows and leaves the template header alone; rows start
            // at index 1 because row 0 is the header.
            if (null != filterFormList && !filterFormList.isEmpty()) {
                int j = filterFormList.size();
                for (int i = NUMBER_ZERO; i < j; i++) {
                    HttpFilterForm httpFilterForm = filterFormList.get(i);
                    // 写文件内容
                    sheet.addCell(new Label(NUMBER_HTTP_FILTER_KEYWORD, rowNum, " "
                            + httpFilterForm.getFilterKey()));
                    sheet.addCell(new Label(NUMBER_HTTP_FILTER_CONTENT, rowNum, " "
                            + httpFilterForm.getFilterContent()));
                    rowNum++;
                }
                logger.info("write filter content to export-file");
            }
            
            writableWorkbook.write();
        }
        finally {
            // Both workbooks are closed even when writing fails.
            ZoneUtil.closeWorkbook(workbook);
            ZoneUtil.closeWritableWorkbook(writableWorkbook);
        }
    }
    
    /**
     * filterFile.
     * 
     * @return filterFile filterFile
     */
    public File getFilterFile() {
        return filterFile;
    }
    
    /**
     * filterFile.
     * 
     * @param filterFile
     *            filterFile
     * 
     */
    public void setFilterFile(File filterFile) {
        this.filterFile = filterFile;
    }
    
    /**
     * filterService.
     * 
     * @return filterService filterService
     */
    public IFilterService getFilterService() {
        return filterService;
    }
    
    /**
     * filterService.
     * 
     * @param filterService
     *            filterService
     * 
     */
    public void setFilterService(IFilterService filterService) {
        this.filterService = filterService;
    }
    
    /**
     * httpFilterService.
     * 
     * @return httpFilterService httpFilterService
     */
    public IHttpFilterService getHttpFilterService() {
        return httpFilterService;
    }
    
    /**
     * httpFilterService.
     * 
     * @param httpFilterService
     *            httpFilterService
     * 
     */
    public void setHttpFilterService(IHttpFilterService httpFilterService) {
        this.httpFilterService = httpFilterService;
    }
    
    /**
     * httpFilterFormList.
     * 
     * @return httpFilterFormList HttpFilterForm
     */
    public List<HttpFilterForm> getHttpFilterFormList() {
        // Returns the live list, not a copy, so changes by the caller affect the later steps of an
        // import.
        return httpFilterFormList;
    }
    
    /**
     * httpFilterFormList.
     * 
     * @param httpFilterFormList
     *            HttpFilterForm
     * 
     */
    public void setHttpFilterFormList(List<HttpFilterForm> httpFilterFormList) {
        this.httpFilterFormList = httpFilterFormList;
    }
    
    /**
     * frontOperationList.
     * 
     * @return frontOperationList BatchOperation
     */
    public List<BatchOperation> getFrontOperationList() {
        return frontOperationList;
    }
    
    /**
     * frontOperationList.
     * 
     * @param frontOperationList
     *            BatchOperation
     * 
     */
    public void setFrontOperationList(List<BatchOperation> frontOperationList) {
        this.frontOperationList = frontOperationList;
    }
    
    /**
     * filterType.
     * 
     * @return filterType String
     */
    public String getFilterType() {
        return filterType;
    }
    
    /**
     * filterType.
     * 
     * @param filterType
     *            String
     * 
     */
    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }
    
    /**
     * filterKeyList.
     * 
     * @return filterKeyList String[]
     */
    public String[] getFilterKeyList() {
        if (null != filterKeyList) {
            // Returns a copy. A null field reads as an empty array, but the field itself stays
            // null, and export then uses the session list.
            return filterKeyList.clone();
        }
        return new String[0];
    }
    
    /**
     * filterKeyList.
     * 
     * @param filterKeyList
     *            String[]
     * 
     */
    public void setFilterKeyList(String[] filterKeyList) {
        if (null != filterKeyList) {
            // Stores a copy, so later changes to the caller's array do not alter the export
            // selection.
            this.filterKeyList = filterKeyList.clone();
        }
        else {
            this.filterKeyList = null;
        }
    }
    
    /**
     * filterId.
     * 
     * @return filterId int
     */
    public int getFilterId() {
        return filterId;
    }
    
    /**
     * filterId.
     * 
     * @param filterId
     *            int
     * 
     */
    public void setFilterId(int filterId) {
        this.filterId = filterId;
    }
    
    /**
     * deviceType.
     * 
     * @return deviceType String
     */
    public String getDeviceType() {
        return deviceType;
    }
    
    /**
     * deviceType.
     * 
     * @param deviceType
     *            String
     * 
     */
    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
    
    /**
     * filterFileName.
     * 
     * @return filterFileName String
     */
    public String getFilterFileName() {
        return filterFileName;
    }
    
    /**
     * filterFileName.
     * 
     * @param filterFileName
     *            String
     * 
     */
    public void setFilterFileName(String filterFileName) {
        this.filterFileName = filterFileName;
    }
    
    /**
     * 校验过滤列表.
     * 
     * @return 超过32条或格式错误时返回false
     */
    public boolean validateFilterKeyList() {
        
        // A null or empty selection is valid and means export everything.
        if (null != filterKeyList && filterKeyList.length != 0) {
            if (filterKeyList.length > 32) {
                return false;
            }
            // Entries with other keywords may hold only word characters, whitespace, the CJK
            // unified ideographs range and the listed symbols.
            String filterListRegex = "^[\\w|\\s|\u4e00-\u9fa5|=|&|;|\\-|\\\\|/|_|!|@|#|$|~|*|^|:|,|.|+|}|{]*$";
            String key = "";
            for (String str : filterKeyList) {
                int index = str.indexOf("#");
                // The key is the text before the first #; an entry with no # is a format error.
                if (index > -1) { // 获取关键字
                    key = str.substring(0, index);
                }
                else { // 格式错误
                    return false;
                }
                // Keywords with free-form content skip the character check, and the first such
                // entry returns true at once, ending the scan.
                if ("fingerprint".equals(key) || "cookie".equals(key) || "host".equals(key)
                        || "referer".equals(key) || "uri".equals(key) || "user-agent".equals(key)
                        || "domain".equals(key) || "caller".equals(key) || "callee".equals(key)) {
                    return true;
                }
                else if (!str.matches(filterListRegex)) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }
}
