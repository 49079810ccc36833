/*
 * Reads, exports and prunes divert tactics log records through DivertTacticsLogDao, and the query
 * methods copy entities into DivertTacticsLogForm objects. respondMsgDelDevice is the per-device
 * cleanup step that the device-deletion listener calls. Export goes through transLog2File, which
 * fetches records in pages of 5000 via queryLogByStorage and passes each page to
 * IDivertLogStorage. If no storage is set, the queries still run but nothing is written.
 */
package com.hs.atic.bis.service;

import com.hs.atic.bis.dao.DivertTacticsLogDao;
import com.hs.atic.bis.model.DivertTacticsLog;
import com.hs.atic.sdk.bis.form.DivertTacticsLogForm;
import com.hs.atic.sdk.bis.service.IDivertLogStorage;
import com.hs.atic.sdk.bis.service.IDivertTacticsLogService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.huawei.atic.device.model.AticDeviceForm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class DivertTacticsLogServiceImpl implements IDivertTacticsLogService
{
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_DIVERT);
    
    private DivertTacticsLogDao divertTacticsLogDao;
    
    private ISysOptLog sysOptLog;
    
    private IDivertLogStorage divertLogStorage;

    @Override
    public Paging queryByPage(Map<String,String> queryMap,int start , int pageSize) {
        // The DAO returns entities in the page data. They are replaced with forms on the same
        // Paging object, so its count stays as the DAO set it.
        Paging page = divertTacticsLogDao.queryByPage(queryMap,start,pageSize);
        List<DivertTacticsLogForm> divertLogFormList = new ArrayList<DivertTacticsLogForm>();
        for(DivertTacticsLog divertTacticsLog : (List<DivertTacticsLog>) page.getData()){
            divertLogFormList.add(AticUtil.copyProperties(divertTacticsLog, new DivertTacticsLogForm()));
        }
        page.setData(divertLogFormList);
        logger.info("query divert tactics log list. size = " + divertLogFormList.size());
        return page;
    }

    @Override
    public void respondMsgDelDevice(List<AticDeviceForm> deviceList)
    {
        // One DAO delete per device, keyed by moId. An empty list deletes nothing, and a null list
        // throws NullPointerException.
        for(AticDeviceForm device : deviceList){
            logger.info("delete divert tactics  log while deleting firewall id = "+ device.getMoId() );
            divertTacticsLogDao.deleteByDeviceId(device.getMoId());
        }
    }

    public DivertTacticsLogDao getDivertTacticsLogDao()
    {
        return divertTacticsLogDao;
    }

    public void setDivertTacticsLogDao(DivertTacticsLogDao divertTacticsLogDao)
    {
        this.divertTacticsLogDao = divertTacticsLogDao;
    }

    public ISysOptLog getSysOptLog() {
        return sysOptLog;
    }

    public void setSysOptLog(ISysOptLog sysOptLog) {
        this.sysOptLog = sysOptLog;
    }

    public IDivertLogStorage getDivertLogStorage() {
        return divertLogStorage;
    }

    public void setDivertLogStorage(IDivertLogStorage divertLogStorage) {
        this.divertLogStorage = divertLogStorage;
    }
    
    @Override
    public List<DivertTacticsLogForm> getLogsByDivertTacticsLogIdS(String logIds){
        List<DivertTacticsLogForm> divertLogFormList = new ArrayList<DivertTacticsLogForm>();
        // Null or empty input returns null, but input where no id resolves returns an empty list.
        if(null == logIds || logIds.equals("")){
            return null;
        }
        // Example: "3,x,5" looks up 3 and 5, while "x" fails to parse, is logged and is skipped.
        // Ids with no stored record are dropped without an error.
        String[] logs = logIds.split(",");
        for(int i=0;i<logs.length;i++){
            try{
                // Long.valueOf rejects spaces too, so " 5" fails. The catch below keeps one bad
                // entry from stopping the rest.
                Long id = Long.valueOf(logs[i]);
                DivertTacticsLogForm divertTacticsLogForm = this.getById(id);
                if(null != divertTacticsLogForm){
                    divertLogFormList.add(divertTacticsLogForm);
                }
            } catch(Exception e){
                logger.error("Numberformat exception id = " + logs[i] +". " + e.getMessage());
            }
        }
        return divertLogFormList;
    }
    
    private DivertTacticsLogForm getById(Long id){
        if(null == id){
            logger.error("divert tactics log by id. Id is null");
            return null;
        }
        // Returns null when no record exists, which makes the caller skip that id.
        DivertTacticsLog divertTacticsLog = divertTacticsLogDao.get(id);
        if(null == divertTacticsLog){
            logger.warn("divert tactics log by id, result is null");
            return null;
        }
        DivertTacticsLogForm divertTacticsLogForm = AticUtil.copyProperties(divertTacticsLog, new DivertTacticsLogForm());
        logger.info("get divertTacticsLogForm info by id successfuly. Id is : " + id);
        return divertTacticsLogForm;
    }

    @Override
    public DivertTacticsLog getLogDetail(Long logId) {
        // Unlike the list lookup, this returns the entity itself, or null when none matches.
        DivertTacticsLog divertTacticsLog = divertTacticsLogDao.get(logId);
        if(null == divertTacticsLog){
            logger.warn("divert tactics log by id, result is null");
            return null;
        }
        return divertTacticsLog;
    }
    @Override
    public void transLog2File(int totalNum, StringBuffer sBufQObj,
            String fileType, String lang, File tempFileDir, String tempfileName) {
        
        // Above 5000 records the export is split into ceil(totalNum / 5000) pages. For 12001,
        // 12001 / 5000 = 2 with remainder 2001, so there are 3 pages. Exactly 5000 stays on the
        // single-page branch.
        if(totalNum > 5000){
            int count = totalNum / 5000;
            if(0 != totalNum % 5000){
                count++;
            }
            transLogMultipleFile(count,sBufQObj,fileType,lang,tempFileDir,tempfileName);
        } else {
            
            Paging paging = null;
            // The text in sBufQObj is passed to the DAO as the query. Offset 0, length 5000, and
            // file index 1 are used for this single page.
            paging = queryLogByStorage(sBufQObj.toString(),0,5000);
            @SuppressWarnings("unchecked")
            List<DivertTacticsLog> list = paging.getData();
            if(null != divertLogStorage){
                try {
                    divertLogStorage.logExport(list, fileType, lang, tempFileDir, tempfileName,1);
                } catch (RuntimeException e) {
                    logger.error("Exception error." + e.getMessage());
                    // The storage failure is logged and rethrown to the caller.
                    throw e;
                }
            }
        }
        
    }

    private void transLogMultipleFile(int count, StringBuffer sBufQObj,
            String fileType, String lang, File tempFileDir, String tempfileName) {
        Paging paging = null;
        // Page i starts at i * 5000, so 3 pages read from offsets 0, 5000 and 10000. The loop
        // counter, starting at 0, is the file index.
        for(int i=0;i<count;i++){
            try {
                // Waits 100 ms before each page query. An interruption is logged and the loop goes
                // on.
                TimeUnit.MILLISECONDS.sleep(100);
            } catch (InterruptedException e1) {
                logger.error("InterruptedException: " + e1.getMessage());
            }
             paging = queryLogByStorage(sBufQObj.toString(), i*5000, 5000);
             @SuppressWarnings("unchecked")
            List<DivertTacticsLog> list = paging.getData();
             if(null != divertLogStorage){
                 try {
                     divertLogStorage.logExport(list, fileType, lang, tempFileDir, tempfileName,i);
                 } catch (RuntimeException e) {
                    logger.error("Exception error: " + e.getMessage());
                    // A storage failure ends the export at this page, and pages already written
                    // stay in place.
                    throw e;
                 }
             }
        }
      
    }
    
    /**
     * If findPage fails, the failure is passed on. The count comes from a separate query with
     * no filter, so it is the table total and not the match count for hql.
     */
    public Paging queryLogByStorage(String hql, int iStart, int iLength) {
        Paging roPaging = new Paging();
        List<DivertTacticsLog> lstOptLogMo = new ArrayList<DivertTacticsLog>();
        try {
            lstOptLogMo = divertTacticsLogDao.findPage(hql, iStart, iLength);
        } catch (RuntimeException e) {
            logger.error(e.getMessage());
            throw e;
        }

        StringBuffer sBufTotle = new StringBuffer("select count(*) from " + DivertTacticsLog.class.getSimpleName() + " ");

        roPaging.setData(lstOptLogMo);
        // The count query's long result is cast to int.
        roPaging.setCount((int) divertTacticsLogDao.getTotalCount(sBufTotle.toString()));
        return roPaging;
    }
    
    @Override
    public int getCountByHql( long endTime ) {
        // Counts records whose logTime is strictly less than endTime. The number is concatenated
        // straight into the query text.
        StringBuffer sBufTotle = new StringBuffer("select count(*) from " + DivertTacticsLog.class.getSimpleName() 
                + " where logTime < "+ endTime);
        return (int) divertTacticsLogDao.getTotalCount(sBufTotle.toString());
    }

    @Override
    public int deleteLog( Long endTime ) {
        // The DAO decides which records the bound selects, and its int result is returned
        // unchanged.
        return divertTacticsLogDao.betchDelete(endTime);
    }

}
