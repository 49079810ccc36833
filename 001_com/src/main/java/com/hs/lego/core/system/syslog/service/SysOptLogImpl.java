/*
 * Manages the system operation log: it runs paged and id-based queries on OptLogMo rows and their
 * detail blobs through commDao, writes new entries through the integrate factory, and archives old
 * entries. Archiving starts in transferLog. It checks free memory, trims the stored task results
 * for "log_bk", then counts the rows older than the cutoff. transLog2File and the page helpers
 * pass those rows in 5000-row pages to sysOptStorage and write the detail files. The timestamp
 * directory is then zipped, and deleteLog removes the rows. All collaborators are fields set
 * through setters, so they must be injected before any method that uses them.
 */
package com.hs.lego.core.system.syslog.service;

import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.task.sdk.model.Task;
import com.hs.lego.cbb.task.sdk.service.ITaskService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.persistance.dao.ICommonDao;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoExceptionTranslator;
import com.hs.lego.core.sdk.file.util.FileFactory;
import com.hs.lego.core.sdk.file.util.FileUtil;
import com.hs.lego.core.sdk.file.util.FileZip;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.LogStorageUtil;
import com.hs.lego.core.system.syslog.dao.IOptLogDao;
import com.hs.lego.core.system.syslog.sdk.model.OptLogDetailMo;
import com.hs.lego.core.system.syslog.sdk.model.OptLogMo;
import com.hs.lego.core.system.syslog.sdk.model.OptLogQCondition;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.integrate.optlog.service.OptLogIntegrateFactory;
import com.huawei.atic.util.AticInstallUtil;

import java.io.File;
import java.io.IOException;
import java.sql.Blob;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SysOptLogImpl implements ISysOptLog
{
    private IOptLogDao optLogDao;

    private ICommonDao commDao;

    private ITaskService taskService;
    
    /**
     * When this is null, both export paths skip the detail files and the logExport call, so an
     * archive holds only the empty directory tree.
     */
    private ISysOptStorage sysOptStorage;
    
    private transient Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);

    public SysOptLogImpl()
    {
        log = LogFactory.getInstance(Module.ATIC_CORE_BASE);
    }

    /**
     * optLogDao
     *
     * @return the optLogDao
     */
    public IOptLogDao getOptLogDao()
    {
        return optLogDao;
    }

    /**
     * 设置 optLogDao
     *
     * @param optLogDao
     *                the optLogDao to set
     */
    public void setOptLogDao(IOptLogDao optLogDao)
    {
        this.optLogDao = optLogDao;
    }

    /**
     * commDao
     *
     * @return the commDao
     */
    public ICommonDao getCommDao()
    {
        return commDao;
    }

    /**
     * 设置 commDao
     *
     * @param commDao
     *                the commDao to set
     */
    public void setCommDao(ICommonDao commDao)
    {
        this.commDao = commDao;
    }

    /** 
     * {@inheritDoc}
     */
    @Override
    public Paging querySysOptLog(OptLogQCondition oQueryCondition, int iStart,
            int iLength)
    {
        // One condition string drives both the page query and the count query below, so the page
        // rows and the total use the same filter.
        String sQueryCondition = "";
        StringBuffer sBufQObj = new StringBuffer("FROM OptLogMo ");
        /**
         * 组织查询的HSQL
         */
        
        sQueryCondition = ConstructHsql.constructOptLogQueryHsql(oQueryCondition);

        String sSelHql = ConstructHsql.constructSelHql(oQueryCondition,
                sQueryCondition);
        // The select fragment is appended after "FROM OptLogMo ", so it must begin with a WHERE or
        // ORDER clause, or be empty.
        sBufQObj.append(sSelHql);
        Paging roPaging = new Paging();
        List<OptLogMo> lstOptLogMo = new ArrayList<OptLogMo>();
        try
        {
            lstOptLogMo = commDao.findPage(sBufQObj.toString(), iStart,
                    iLength);
        }
        catch (RuntimeException e)
        {
            log.error("findPage error");
        }
        StringBuffer sBufTotle = new StringBuffer(
                "select count(*) from OptLogMo ");
        sBufTotle.append(sQueryCondition);
        log.info(oQueryCondition.toString());
        try
        {
            log.info("roPaging.setCount is will invoke!!");
            // The count is narrowed to int. If the count query fails, the Paging keeps whatever
            // count it was built with.
            roPaging.setCount((int)commDao.getTotalCount(sBufTotle.toString()));
        }
        catch (RuntimeException e)
        {
            log.error("getTotalCount error");
        }
        log.info("commDao.getTotalCount is succesful!!....");
        // Rows are turned into SysOptLog models here, unlike querySysOptLogByStorage, which
        // returns the raw OptLogMo entities.
        roPaging.setData(TranslateObject.translateLstSysOptLogMo(lstOptLogMo));
        log.info("count is:" + roPaging.getCount()+"  querySysOptLog is succesful!!");
        return roPaging;
    }


    /** 
     * {@inheritDoc}
     */
    @Override
    public Paging querySysOptLog(OptLogQCondition oQueryCondition)
    {
        // Ignores its condition and returns a fresh, unfilled Paging without touching the
        // database.
        Paging roPaging = new Paging();
        return roPaging;
    }

    /** 
     * {@inheritDoc}
     */
    @Override
    public byte[] queryLogDetail(long logId)
    {
        // Starts as an empty array, so a missing row, a null blob or an SQLException all give a
        // zero-length result rather than null.
        byte[] logDetailByte = new byte[0];
        String sHql = "FROM OptLogDetailMo where logId = " + logId;
        List<OptLogDetailMo> logDetailList = commDao.findByHql(sHql);
        if (logDetailList != null && !logDetailList.isEmpty())
        {
            Blob logDetail = logDetailList.get(0).getOpLogDetail();
            if (logDetail != null)
            {
                try
                {
                    // Blob positions start at 1, and the length is narrowed to int, so the whole
                    // blob is read in a single call.
                    logDetailByte = logDetail.getBytes(1, (int)(logDetail.length()));
                }
                catch (SQLException e)
                {
                    log.error("SQLException error");
                }
            }
        }
        return logDetailByte;
    }

    /** 
     * {@inheritDoc}
     */
    public void deleteSysOptLog(List<OptLogMo> lstOptLogMo)
    {
        commDao.deleteAll(lstOptLogMo);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeOptLog(SysOptLog oOptLog)
    {
        // A null detail array means the entry is written without a detail payload.
        writeOptLog(oOptLog, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeOptLog(SysOptLog oOptLog, byte[] logDetail)
    {
        // New entries go through the integrate factory's service, not through commDao.
        OptLogIntegrateFactory.getInstance().getOptLogService().writeOptLog(oOptLog, logDetail);
    }

    /** 
     * {@inheritDoc}
     */
    public Paging querySysOptLogByStorage(String hql, int iStart, int iLength)
    {
        String sQueryCondition = "";
        Paging roPaging = new Paging();
        List<OptLogMo> lstOptLogMo = new ArrayList<OptLogMo>();
        try
        {
            // Unlike querySysOptLog, a page failure is rethrown here, so an archive export stops
            // at the first failed page.
            lstOptLogMo = commDao.findPage(hql, iStart,
                    iLength);
        }
        catch (RuntimeException e)
        {
            log.error("findPage exception ");
            throw e;
        }
        StringBuffer sBufTotle = new StringBuffer(
                "select count(*) from OptLogMo ");
        sBufTotle.append(sQueryCondition);
        roPaging.setData(lstOptLogMo);
        // The count query has no condition appended, so it counts every OptLogMo row whatever hql
        // filters. The archive path pages by the totalNum from getCountByHql instead.
        roPaging.setCount((int)commDao.getTotalCount(sBufTotle.toString()));
        return roPaging;
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public List<SysOptLog> exportSelectedOpLog(String ids)
    {
        // A null ids value, as judged by AticUtil.isNull, gives an empty list without a query.
        if(AticUtil.isNull(ids))
        {
            return new ArrayList<SysOptLog>();
        }
        String[] idStrings = ids.split(",");
        StringBuffer hql = new StringBuffer();
        Map<Integer, String> pararms = new HashMap<Integer, String>();
        hql.append("FROM OptLogMo where id in ( ");
        // Builds numbered positional parameters, so ids are bound rather than spliced in. For
        // example, "12,15,20" gives "id in ( ?0,?1,?2)" with parameters {0:"12",1:"15",2:"20"},
        // and the values stay strings.
        for(int i = 0; i < idStrings.length; i++)
        {
            pararms.put(i, idStrings[i]);
            if(0 == i)
            {
                hql.append("?"+i);
            }
            else
            {
                hql.append(",?"+i);
            }
        }
        hql.append(')');
        List<OptLogMo> oplogs = null;
        try
        {
            oplogs = commDao.findByHql(hql.toString(), pararms);
        }
        catch(RuntimeException e)
        {
            log.error("exportSelectedOpLog exception ");
            // Runtime failures are logged, then converted by LegoExceptionTranslator and rethrown.
            throw LegoExceptionTranslator.convert(e);
        }
        return TranslateObject.translateLstSysOptLogMo(oplogs);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<Long, byte[]> exportSelectedOpLogDetail(String ids)
    {
        // The result is keyed by logId, so two detail rows for one log leave only the last one
        // read.
        Map<Long, byte[]> detailMap = new HashMap<Long, byte[]>();
        if(AticUtil.isNull(ids))
        {
            return detailMap;
        }
        String[] idStrings = ids.split(",");
        StringBuffer hql = new StringBuffer();
        Map<Integer, String> pararms = new HashMap<Integer, String>();
        hql.append("FROM OptLogDetailMo where logId in ( ");
        // Same placeholder scheme as exportSelectedOpLog, but it matches detail rows on logId
        // instead of id.
        for(int i = 0; i < idStrings.length; i++)
        {
            pararms.put(i, idStrings[i]);
            if(0 == i)
            {
                hql.append("?"+i);
            }
            else
            {
                hql.append(",?"+i);
            }
        }
        hql.append(')');
        List<OptLogDetailMo> oplogDetails;
        try
        {
            oplogDetails = commDao.findByHql(hql.toString(), pararms);
        for(OptLogDetailMo opLogDetail : oplogDetails)
        {
            // Each blob is read whole from position 1. An SQLException on one row stops the loop,
            // and the map filled so far is still returned.
            detailMap.put(opLogDetail.getLogId(), opLogDetail.getOpLogDetail().getBytes(1, (int)(opLogDetail.getOpLogDetail().length())));
        }
        }
        catch(SQLException e)
        {
            log.error("exportSelectedOpLogDetail findByIds failed SQLException");
        }
        return detailMap;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public int getCountByHql(long endTime)
    {
        // The cutoff is exclusive (opTime strictly less than endTime), the same predicate that
        // transferLog exports and deleteLog removes.
        StringBuffer sBufTotle = new StringBuffer(
                "select count(*) from OptLogMo where opTime < " + endTime);
        return (int)commDao.getTotalCount(sBufTotle.toString());

    }
    //判断容量
    @Override
    public void judgingCapacity()
    {
        // Once the task with id 1 has at least 1000 results, the 100 results with the lowest ids
        // and their links are removed. Both lists are sorted by result id, so the ids and links
        // that get deleted belong to the same results.
        if(commDao.getTotalCount("SELECT COUNT(*) FROM TaskResult WHERE taskId=1")>=1000)
        {
            List<Long> resultId=commDao.findByHql("SELECT t.resultId FROM TaskResult t WHERE taskId=1 ORDER BY t.resultId ASC");
            List<String> resultLink =commDao.findByHql("SELECT t.resultLink FROM TaskResult t WHERE taskId=1 ORDER BY t.resultId ASC");
            List<BatchOperation> bathOprLst = null;
            bathOprLst = new ArrayList<BatchOperation>();
            for(int i=0;i<100;i++)
            {
                BatchOperation batchope = new BatchOperation();
                batchope.setTargetId(resultId.get(i));
                bathOprLst.add(batchope);
            }
            // Result records are deleted before their files, and both calls pass task id 1.
            taskService.deleteTaskResultList(bathOprLst,1);
            bathOprLst = new ArrayList<BatchOperation>();
            for(int i=0;i<100;i++)
            {
                BatchOperation batchope = new BatchOperation();
                batchope.setTargetName(resultLink.get(i));
                bathOprLst.add(batchope);
            }
            taskService.deleteFile(1,bathOprLst);
        }
    }
    /**
     * Same trimming rule as judgingCapacity, but the count and the lists are filtered by the given
     * task id, bound as a string parameter. A null or negative id is only logged.
     */
    private void judgingCapacityByTaskId(Long taskId)
    {
        if(null != taskId && taskId>=0L)
        {
            Map<Integer, String> param =new HashMap<Integer, String>();
            param.put(0, String.valueOf(taskId));
            // Trimming happens only at 1000 or more results. Each run then removes the 100 results
            // with the lowest ids, taken from two lists that share the same ordering.
            if(commDao.getTotalCount("SELECT COUNT(*) FROM TaskResult WHERE taskId=?0",param)>=1000)
            {
                List<Long> resultId=commDao.findByHql("SELECT t.resultId FROM TaskResult t WHERE taskId=?0 ORDER BY t.resultId ASC",param);
                List<String> resultLink =commDao.findByHql("SELECT t.resultLink FROM TaskResult t WHERE taskId=?0 ORDER BY t.resultId ASC",param);
                List<BatchOperation> bathOprLst = null;
                bathOprLst = new ArrayList<BatchOperation>();
                for(int i=0;i<100;i++)
                {
                    BatchOperation batchope = new BatchOperation();
                    batchope.setTargetId(resultId.get(i));
                    bathOprLst.add(batchope);
                }
                taskService.deleteTaskResultList(bathOprLst,1);
                bathOprLst = new ArrayList<BatchOperation>();
                for(int i=0;i<100;i++)
                {
                    BatchOperation batchope = new BatchOperation();
                    batchope.setTargetName(resultLink.get(i));
                    bathOprLst.add(batchope);
                }
                taskService.deleteFile(1,bathOprLst);
            }
        }
        else
        {
            log.info("task capacity is null.");
        }

    }
    @Override
    public void judgingCapacity(String taskType)
    {
        // Only the first Task whose taskType matches is used. If none matches, nothing is trimmed.
        Map<Integer, String> param =new HashMap<Integer, String>();
    	param.put(0, taskType);
    	String hql ="FROM Task WHERE taskType=?0";
    	List<?> list = commDao.findByHql(hql,param);
        if(null != list && !list.isEmpty())
        {
            Task task = (Task)list.get(0);
            judgingCapacityByTaskId(task.getTaskId());
        }

    }
    
    
    @Override
    public String transferLog(String fileType,long endTime, String lang, String filePath)
    {
        // Returns an empty string before any file is created or any row is touched when
        // LogStorageUtil reports too little memory.
        if(!LogStorageUtil.hasEnoughMemory())
        {
            return "";
        }
        // 删除表TASKRESULT中的信息，执行本地存储操作前执行
        judgingCapacity("log_bk");
        log.info("System transferLog begin");
        
        /** 根据日期时间创建临时文件
         **/

        //1.创建临时文件
        int totalNum=getCountByHql(endTime);
        // With no rows before the cutoff, a "no file" entry is logged and the warning key is
        // returned in place of a file name.
        if(totalNum <= 0)
        {
            writeOptLogNoFile();
            return "lego.dic.warningaralm.noexist";
        }
        Date date = new Date();  
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-ms");  
        // This timestamp names the temp directory, the zip file and the zip parameter in the
        // transfer log entry, so all three match.
        String dateTime = dateFormat.format(date); 
        String tempfileName = dateTime;
        String currentPath = AticInstallUtil.getInstance().getAticInstallPath();
        LogStorageUtil.createDirectory(currentPath  +  File.separator  + "datastorage");
            
        log.info("create directory path:"+File.separator  + "datastorage");
        // filePath is resolved under the install path, and the datastorage directory above is
        // created first.
        currentPath = currentPath + File.separator + filePath; 
        LogStorageUtil.createDirectory(currentPath);
        File tempFileDir = new File(currentPath + File.separator + tempfileName);
        log.info("create temp directory path:" + File.separator + tempfileName + File.separator + "systemOptLog" + File.separator + "detail");
        File tempOptLogDir = new File(currentPath + File.separator + tempfileName + File.separator + "systemOptLog");
        // Creates the deepest path, systemOptLog/detail. Export data goes to systemOptLog, and
        // saveLogDetail writes into its detail subfolder.
        LogStorageUtil.createDirectory(currentPath + File.separator + tempfileName + File.separator + "systemOptLog" + File.separator + "detail");
        // 2.查询数据，并保存至临时文件
        StringBuffer sBufQObj = new StringBuffer(
                "FROM OptLogMo where opTime < " + endTime);
        // Export runs before zipping, and its failures propagate out of transferLog, so nothing is
        // deleted when an export page fails.
        transLog2File(totalNum,sBufQObj, fileType, lang, tempOptLogDir, tempfileName);

        /**zip文件名中日期时间与存储的临时文件一致
        **/
        try
        {
            // Zips the timestamp directory and then removes it. A zip failure returns an empty
            // string before the database rows are deleted.
            FileZip.zip( currentPath + File.separator + tempfileName, currentPath + File.separator + tempfileName  +  ".zip", tempfileName);
            FileZip.getInstance().deleteFile(tempFileDir);
        }
        catch(RuntimeException e)
        {
            log.error("zip file error");
            return "";
        }
      
        // 5.删除备份的数据库记录
        deleteLog(endTime);
        // 6.记录日志 
        
        //write a log after data transfer
        writetTransferLog(endTime, tempfileName,  totalNum);

        // The returned name is relative to the filePath directory.
        return tempfileName  +  ".zip";
    }

    /**
     * Records the archive as an operation log entry. Its detail parameters are the cutoff
     * formatted as "yyyy-MM-dd HH:mm:ss", the row count as text (12000 becomes "12000") and the
     * zip file name.
     */
    private void writetTransferLog(long endTime,
            String tempfileName,  int totalNum)
    {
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
        Date da = new Date(endTime);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        String dt = df.format(da);
        String filePathTemp = tempfileName  +  ".zip";
        String[] para = new String[]{dt, totalNum+"", filePathTemp};
        oOptLog.setDetailPara(para);
        oOptLog.setOperator("system");
        writeOptLog(oOptLog);
    }

    @Override
    public boolean deleteLog(long endTime)
    {
        boolean result = false;
        try{
            // Collects the ids first, so the detail rows can be removed by logId before their
            // parent rows.
            String hql= "select o.id from OptLogMo o where o.opTime <" +endTime;
            List<Long> optLogIdList = commDao.findByHql(hql);
            int listSize = optLogIdList.size();
            int pageSize;
            // Batches are ceil(n/200). For example, 450 ids give 3 batches of 200, 200 and 50,
            // while 400 ids give exactly 2.
            if(listSize%200 == 0){
                pageSize = listSize/200;
            }else{
                pageSize = listSize/200+1;
            }
          
            for(int i=0; i<pageSize; i++){
                StringBuffer optLogIds = new StringBuffer();
                // The leading 0 keeps the IN list non-empty and lets every real id be appended
                // with a preceding comma. For example, ids 7 and 9 give "0,7,9".
                optLogIds.append(0);
                for (int j = i*200; j < Math.min((i+1)*200, listSize); j++) {
                    optLogIds.append(',').append(optLogIdList.get(j));
                }
                hql = "delete from OptLogDetailMo o where o.logId in (" + optLogIds.toString() + ")";
                commDao.updateByHql(hql);
            }
                 
            // Parent rows are removed with the same opTime predicate used for counting and export.
            // Any runtime failure in any step makes the method return false.
            hql ="delete from OptLogMo where opTime <" +endTime;
            commDao.updateByHql(hql);
            result = true;
        }catch(RuntimeException e){
            result = false;
            log.error("Exception error");
        }
        return result;
    }

    private void transLogMultipleFile(int count,
            StringBuffer sBufQObj, String fileType, String lang,
            File tempFileDir, String tempfileName)
    {
        Paging paging = null;
        // One iteration per 5000-row page, each preceded by a 100 ms pause. An interrupt is only
        // logged, and the loop goes on.
        for(int i = 0; i<count;i++)
        {
            try
            {
                TimeUnit.MILLISECONDS.sleep(100);
            }
            catch(InterruptedException e1)
            {
                log.error("InterruptedException:" + e1.getMessage());
            }
            // Pages are fetched with start i*5000 and length 5000, so the first page starts at 0
            // like the single-page path in transLog2File. Example: i=0 gives 0..4999,
            // i=1 gives 5000..9999. Any off-by-one in findPage applies here.
            paging = querySysOptLogByStorage(sBufQObj.toString(),i*5000, 5000);
            // Rows are not deleted until the whole transfer finishes, so the offsets stay aligned
            // with the same filtered set across pages.
            List<OptLogMo> list = paging.getData();
            if(null != sysOptStorage)
            {
                saveLogDetail(fileType, tempFileDir, list);
                try
                {
                    // The zero-based page index is passed here, while the single-page path passes
                    // 1.
                    sysOptStorage.logExport(list,fileType, lang, tempFileDir, tempfileName,i);
                }
                catch(RuntimeException e)
                {
                    log.error("Exception error!" +e.getMessage());
                    throw e;
                }
            }
        }
    }

    private void saveLogDetail(String fileType, File tempFileDir,
            List<OptLogMo> list)
    {
        FileUtil fileUtil = null;
       
        // An unknown fileType gives no FileUtil, so no detail files are written. logExport still
        // runs for the page.
        fileUtil = FileFactory.getFileUtil(fileType);

        if(null == fileUtil)
        {
            return;
        }
        /** 保存详细文件**/
        try
        {
            // Detail files go into the detail subfolder of the export directory, named by log id,
            // such as detail/42.txt.
            String detailPath = tempFileDir.getCanonicalPath() + File.separator + "detail" + File.separator; 
            for(OptLogMo optLog : list)
            {
                // Only rows flagged with hasDetail == 1 cost an extra detail query. An empty byte
                // array from queryLogDetail is still written as an empty file.
                if(optLog.getHasDetail() == 1)
                {
                    byte[] logDetail = queryLogDetail(optLog.getId());
                    if(logDetail != null)
                    {
                        fileUtil.writeDetailFile(detailPath + optLog.getId()  + ".txt", logDetail);
                    }
                    
                }
            }
        }
        catch(IOException e)
        {
            log.error("write detail file error");
        }
        catch(RuntimeException e)
        {
            log.error("write detail file error");
        }
    }


    /**
     * 设置 sysOptStorage
     *
     * @param sysOptStorage
     *                the sysOptStorage to set
     */
    public void setSysOptStorage(ISysOptStorage sysOptStorage)
    {
        this.sysOptStorage = sysOptStorage;
    }


    /**
     * Uses the same target, module and operation as the transfer entry, but with the "noexist"
     * detail key and no detail parameters.
     */
    private void writeOptLogNoFile()
    {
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
              
        
        writeOptLog(oOptLog);
    }

    /**
     * taskService
     *
     * @return the taskService
     */
    public ITaskService getTaskService()
    {
        return taskService;
    }

    /**
     * 设置 taskService
     *
     * @param taskService the taskService to set
     */
    public void setTaskService(ITaskService taskService)
    {
        this.taskService = taskService;
    }
    
    @Override
    public void transLog2File(int totalNum, StringBuffer sBufQObj, String fileType, String lang, 
            File tempFileDir, String tempfileName )
    {
        // Above 5000 rows the page count is rounded up. For example, 12001 rows gives 12001/5000 =
        // 2 with a remainder, so 3 pages. Exactly 5000 still takes the single-page branch.
        if(totalNum > 5000)
        {
            int count = totalNum / 5000;
            if( 0 != totalNum % 5000)
            {
                count++;
            }
            transLogMultipleFile(count, sBufQObj, fileType, lang, tempFileDir, tempfileName);
        }
        else
        {
            Paging paging = null;
            // A single page from offset 0 covers all rows, because totalNum is at most 5000 here.
            paging = querySysOptLogByStorage(sBufQObj.toString(), 0, 5000);
            List<OptLogMo> list = paging.getData();
            if(null != sysOptStorage)
            {
                saveLogDetail(fileType, tempFileDir, list);
                try
                {
                    sysOptStorage.logExport(list,fileType,lang, tempFileDir, tempfileName, 1);
                }
                catch(RuntimeException e)
                {
                    log.error("Exception error!" +e.getMessage());
                    throw e;
                }
            }
        }
    }
    
    
}
