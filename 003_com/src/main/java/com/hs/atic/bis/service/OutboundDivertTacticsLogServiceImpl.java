/*
 * Serves outbound divert tactics logs: paged queries converted to forms, lookup by comma-separated
 * ids, deletion before a cutoff, and transfer of old rows to a zip archive. transferLog checks
 * memory, counts rows with logTime below endTime, and writes them in pages of 5000 through the
 * injected IOutboundDivertLogStorage. It zips the timestamped directory and deletes that
 * directory, then deletes the exported rows and records an operation log. Its return value is ""
 * on low memory or a zip failure, a no-data key when nothing matches, and the zip file name
 * otherwise. The DAO, sysOptLog and storage are set through setters before use.
 */
package com.hs.atic.bis.service;

import com.hs.atic.bis.dao.OutboundDivertTacticsLogDao;
import com.hs.atic.bis.model.DivertTacticsLog;
import com.hs.atic.bis.model.OutboundDivertTacticsLog;
import com.hs.atic.sdk.bis.form.OutboundDivertTacticsLogForm;
import com.hs.atic.sdk.bis.service.IOutboundDivertLogStorage;
import com.hs.atic.sdk.bis.service.IOutboundDivertTacticsLogService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.file.util.FileZip;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.LogStorageUtil;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.huawei.atic.util.AticInstallUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 外联诱导策略日志管理service
 * 
 */
public class OutboundDivertTacticsLogServiceImpl implements IOutboundDivertTacticsLogService {

    /**
     * logger
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_DIVERT);

    /**
     * 外联诱导策略日志管理 dao
     */
    private OutboundDivertTacticsLogDao outboundDivertTacticsLogDao;

    /**
     * 系统日志设置 sysOptLog 接口
     */
    private ISysOptLog sysOptLog;
    /**
     * 日志接口 IOutboundDivertLogStorage
     */
    private IOutboundDivertLogStorage outboundDivertLogStorage;

    /**
     * The DAO's Paging is reused; only its data is replaced by form copies, and the count stays as
     * the DAO set it.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public Paging queryByPage(Map<String, String> queryMap, int start, int pageSize) {
        Paging page = outboundDivertTacticsLogDao.queryByPage(queryMap, start, pageSize);
        List<OutboundDivertTacticsLogForm> outboundDivertLogFormList = new ArrayList<OutboundDivertTacticsLogForm>();
        for (OutboundDivertTacticsLog outboundDivertTacticsLog : (Collection<OutboundDivertTacticsLog>)
            page.getData()) {
            outboundDivertLogFormList.add(AticUtil.
                    copyProperties(outboundDivertTacticsLog, new OutboundDivertTacticsLogForm()));
        }
        page.setData(outboundDivertLogFormList);

        logger.info("query outbound divert tactics log list. size = " + outboundDivertLogFormList.size());
        return page;
    }

    @Override
    public int deleteLog(Long endTime) {
        // transferLog calls this with the same endTime after a successful zip, to remove the rows
        // it just exported.
        return outboundDivertTacticsLogDao.betchDelete(endTime);
    }

    public OutboundDivertTacticsLogDao getOutboundDivertTacticsLogDao() {
        return outboundDivertTacticsLogDao;
    }

    /**
     * outboundDivertLogDao
     * 
     * @param outboundDivertTacticsLogDao
     */
    public void setOutboundDivertTacticsLogDao(OutboundDivertTacticsLogDao outboundDivertTacticsLogDao) {
        this.outboundDivertTacticsLogDao = outboundDivertTacticsLogDao;
    }

    public ISysOptLog getSysOptLog() {
        return sysOptLog;
    }

    public void setSysOptLog(ISysOptLog sysOptLog) {
        this.sysOptLog = sysOptLog;
    }

    public IOutboundDivertLogStorage getOutboundDivertLogStorage() {
        return outboundDivertLogStorage;
    }

    public void setOutboundDivertLogStorage(IOutboundDivertLogStorage outboundDivertLogStorage) {
        this.outboundDivertLogStorage = outboundDivertLogStorage;
    }

    /**
     * Null or empty input returns null rather than an empty list. For "12,abc,7", "abc" fails to
     * parse and is logged and skipped, giving forms for 12 and 7 when they exist. A space, as in "
     * 7", also fails Long.valueOf.
     */
    @Override
    public List<OutboundDivertTacticsLogForm> getOutboundLogsByDivertTacticsLogIdS(String logIds) {
        List<OutboundDivertTacticsLogForm> outboundDivertLogFormList = new ArrayList<OutboundDivertTacticsLogForm>();
        if (null == logIds || logIds.equals("")) {
            return null;
        }
        String[] logs = logIds.split(",");
        for (int i = 0; i < logs.length; i++) {
            try {
                // 根据id查列表
                Long id = Long.valueOf(logs[i]);
                // 根据id构造Form
                OutboundDivertTacticsLogForm outboundDivertTacticsLogForm = getById(id);
                if (null != outboundDivertTacticsLogForm) {
                    outboundDivertLogFormList.add(outboundDivertTacticsLogForm);
                }
            }
            catch (Exception e) {
                // This catch also takes DAO runtime errors, which are then logged under the number
                // format message.
                logger.error("Numberformat exception id = " + logs[i] + ". " + e.getMessage());
            }
        }
        return outboundDivertLogFormList;
    }

    /**
     * Null ids and missing rows both give null, which the caller drops from its list.
     */
    private OutboundDivertTacticsLogForm getById(Long id) {
        if (null == id) {
            logger.error("outbound divert tactics log by id. Id is null");
            return null;
        }
        OutboundDivertTacticsLog outbouddivertTacticsLog = outboundDivertTacticsLogDao.get(id);
        if (null == outbouddivertTacticsLog) {
            logger.warn("outbound divert tactics log by id, result is null");
            return null;
        }

        OutboundDivertTacticsLogForm outboundDivertTacticsLogForm = AticUtil.
                copyProperties(outbouddivertTacticsLog, new OutboundDivertTacticsLogForm());

        logger.info("get outboundDivertTacticsLogForm info by id successfuly. Id is : " + id);
        return outboundDivertTacticsLogForm;
    }

    @Override
    public OutboundDivertTacticsLog getLogDetail(Long logId) {
        // Unlike getById, this returns the entity itself and not a form copy.
        OutboundDivertTacticsLog outboundDivertTacticsLog = outboundDivertTacticsLogDao.get(logId);
        if (null == outboundDivertTacticsLog) {
            logger.warn("outbound divert tactics log by id, result is null");
            return null;
        }
        return outboundDivertTacticsLog;
    }

    /**
     * The steps run in order: export, zip, delete the temp directory, delete the database rows,
     * write the operation log. An exception from the export is outside the try, so it leaves
     * transferLog before any rows are deleted.
     */
    @Override
    public String transferLog (String fileType, long endTime, String lang, String filePath) {
        // An empty string means not enough memory or a failed zip, which is distinct from the
        // no-data key and from a zip name.
        if (false == LogStorageUtil.hasEnoughMemory()) {
            return "";
        }  
        sysOptLog.judgingCapacity("divert_log_bk"); 
        logger.info("outbound transferLog begin");
        // 查询日志总数
        int totalNum = getCountByHql(endTime);

        // 没有需要转储的日志时记录操作日志并返回
        if (totalNum <= 0) {
            // The operation log detail uses the same key that is returned to the caller.
            writeOptLogNoFile();
            return "lego.dic.warningaralm.noexist";
        }
        Date date = new Date();
        // In SimpleDateFormat, "m" is minute and "s" is second, so the trailing "ms" repeats
        // minute and second. Two transfers started in the same second get the same name.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-ms");
        String dateTime = dateFormat.format(date);
        String tempfileName = dateTime;
        // The layout is installPath/datastorage, installPath/filePath, and
        // installPath/filePath/<timestamp>/outboundDivertLog. Export files go into the innermost
        // directory, and the zip covers the timestamp directory.
        String currentPath = AticInstallUtil.getInstance().getAticInstallPath();
        LogStorageUtil.createDirectory(currentPath + File.separator + "datastorage");
        logger.info("create directory path:" + File.separator + "datastorage");
        currentPath = currentPath + File.separator + filePath;
        LogStorageUtil.createDirectory(currentPath);
        File tempFileDir = new File(currentPath + File.separator + tempfileName);
        logger.info("create temp directory path:" + File.separator + tempfileName + File.separator + 
        "outboundDivertLog");
        File tempFileDir1 = new File(currentPath + File.separator + tempfileName + File.separator + 
        "outboundDivertLog");
        LogStorageUtil.createDirectory(currentPath + File.separator + tempfileName + File.separator + 
        "outboundDivertLog");
        // 结束==创建目录
        StringBuffer sBufQObj = new StringBuffer("FROM OutboundDivertTacticsLog where logTime < " + endTime);
        // All export files are written before zipping. The database rows are deleted after the try
        // block, only when zipping succeeded.
        transLog2File(totalNum, sBufQObj, fileType, lang, tempFileDir1, tempfileName);
        try {

            // 压缩目录
            FileZip.zip(currentPath + File.separator + tempfileName, currentPath + File.separator + tempfileName + ".zip",
        tempfileName);
            // The temporary directory is removed only when zipping did not throw; otherwise it
            // stays on disk and an empty string is returned before the database rows are deleted.
            FileZip.getInstance().deleteFile(tempFileDir);
        }
        catch (Exception e) {
            logger.error("zip file error." + e.getMessage());
            // Returns before deleteLog, so the database rows stay in place for a later retry.
            return "";
        }
        // 删除已转储的日志
        deleteLog(endTime);
        // 记录转储操作日志
        writetTransferLog(endTime, currentPath, tempfileName, totalNum);
        // Only the bare file name is returned; the full path goes into the operation log.
        return tempfileName + ".zip";
    }

    /**
     * At most 5000 rows go into each file. For 12001 rows, 12001 / 5000 = 2 with remainder 2001,
     * so count becomes 3, and pages start at 0, 5000 and 10000. With 5000 or fewer rows, one query
     * is made and the file serial is 1. Runtime errors from the export are logged and rethrown.
     */
    @Override
    public void transLog2File(
             int totalNum,
             StringBuffer sBufQObj,
             String fileType,
             String lang,
             File tempFileDir,
             String tempfileName) {

        // 大于5000，
        if (totalNum > 5000) {
            // 需要循环次数
            int count = totalNum / 5000;
            // 判断由无余数，有则+1
            if (0 != totalNum % 5000) {
                count++;
            }
            // 循环分批查询写文件
            transLogMultipleFile(count, sBufQObj, fileType, lang, tempFileDir, tempfileName);
        }
        else {
            // 查询数据库记录
            Paging paging = null;
            // A single page from offset 0 holds every matching row, because totalNum is at most
            // 5000 here.
            paging = queryLogByStorage(sBufQObj.toString(), 0, 5000);
            @SuppressWarnings("unchecked")
            List<OutboundDivertTacticsLog> list = paging.getData();
            // 导出
            if (null != outboundDivertLogStorage) {
                try {
                    outboundDivertLogStorage.logExport(list, fileType, lang, tempFileDir, tempfileName, 1);
                }
                catch (RuntimeException e) {
                    logger.error("Exception error." + e.getMessage());
                    throw e;
                }
            }
        }
    }
    
    /**
     * File serials here run from 0 to count - 1, unlike the single-file path, which uses 1. Each
     * page re-runs the same query at offset i * 5000, so rows must not be removed from the matched
     * set while the loop runs.
     */
    private void transLogMultipleFile(
             int count,
             StringBuffer sBufQObj,
             String fileType,
             String lang,
             File tempFileDir,
             String tempfileName) {
        // 查询数据库记录
        Paging paging = null;
        for (int i = 0; i < count; i++) {
            try {
                // 停留0.1秒
                TimeUnit.MILLISECONDS.sleep(100);
            }
            catch (InterruptedException e1) {
                // An interrupt is logged and the loop continues. The thrown InterruptedException
                // has already cleared the thread's interrupt flag.
                logger.error("InterruptedException: " + e1.getMessage());
            }
            // 每次查询5000条数据
            paging = queryLogByStorage(sBufQObj.toString(), i * 5000,
                    5000);
            @SuppressWarnings("unchecked")
            List<OutboundDivertTacticsLog> list = paging.getData();
            // 导出
            if (null != outboundDivertLogStorage) {
                try {
                    outboundDivertLogStorage.logExport(list, fileType, lang, tempFileDir, tempfileName, i);
                }
                catch (RuntimeException e) {
                    logger.error("Exception error. " + e.getMessage());
                    throw e;
                }
            }
        }
    }
    
    /**
     * A failed page query is logged and passed on. The count covers the whole
     * table because sQueryCondition is empty.
     */
    public Paging queryLogByStorage(String hql, int iStart, int iLength) {
        String sQueryCondition = "";
        Paging roPaging = new Paging();
        List<DivertTacticsLog> lstOptLogMo = new ArrayList<DivertTacticsLog>();
        try {
            lstOptLogMo = outboundDivertTacticsLogDao.findPage(hql, iStart, iLength);
        }
        catch (RuntimeException e) {
            logger.error(e.getMessage());
            throw e;
        }
        StringBuffer sBufTotle = new StringBuffer("select count(*) from OutboundDivertTacticsLog " + sQueryCondition);
        roPaging.setData(lstOptLogMo);
        // The long count is narrowed to int. The export callers read only the data from this
        // Paging.
        roPaging.setCount((int) outboundDivertTacticsLogDao.getTotalCount(sBufTotle.toString()));
        return roPaging;
    }

    @Override
    public int getCountByHql(long endTime) {
        StringBuffer sBufTotle = new StringBuffer("select count(*) from OutboundDivertTacticsLog where logTime < "
                + endTime);
        return (int) outboundDivertTacticsLogDao.getTotalCount(sBufTotle.toString());
    }

    /**
     * Records a successful (result 1) system operation when there was nothing to transfer, with
     * "system" as the operator and the loopback terminal IP.
     */
    private void writeOptLogNoFile() {
        SysOptLog oOptLog = new SysOptLog();
        oOptLog.setTarget("lego.sys.sysLog.operLog");
        oOptLog.setTargetLocal(true);
        oOptLog.setDate(new Date());
        oOptLog.setDetail("lego.dic.warningaralm.noexist");
        oOptLog.setLevel(1);
        oOptLog.setModule("lego.dic.module.system");
        oOptLog.setOperation("lego.lab.storage.sysOptLog");
        oOptLog.setResult(1);
        oOptLog.setOperator("system");
        oOptLog.setTerminalIp("127.0.0.1");
        sysOptLog.writeOptLog(oOptLog);
    }

    /**
     * The detail parameters are the formatted cutoff, the row count and the full zip path, in that
     * order.
     */
    private void writetTransferLog(long endTime, String currentPath, String tempfileName, int totalNum) {
        SysOptLog oOptLog = new SysOptLog();
        oOptLog.setTarget("lego.sys.sysLog.operLog");
        oOptLog.setTargetLocal(true);
        oOptLog.setDate(new Date());
        oOptLog.setDetail("lego.ver.storage.sysOptLog");
        oOptLog.setLevel(1);
        oOptLog.setModule("lego.dic.module.system");
        oOptLog.setOperation("lego.lab.storage.sysOptLog");
        oOptLog.setResult(1);
        oOptLog.setTerminalIp("127.0.0.1");
        // endTime is compared with logTime, which is stored in seconds
        Date da = new Date(endTime * 1000L);
        // Formats in the JVM default time zone; endTime 86400 becomes 86,400,000 ms, which is
        // 1970-01-02 00:00:00 in UTC.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dt = df.format(da);
        String filePathTemp = currentPath + File.separator + tempfileName + ".zip";
        // Backslashes become the platform separator, so the logged path uses one separator style;
        // on Windows, this changes nothing.
        filePathTemp = filePathTemp.replace("\\", File.separator);
        String[] para = {dt, "" + totalNum, filePathTemp};
        oOptLog.setDetailPara(para);
        oOptLog.setOperator("system");
        sysOptLog.writeOptLog(oOptLog);

    }
    
}
