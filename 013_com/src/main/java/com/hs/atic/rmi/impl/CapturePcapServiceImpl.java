/*
 * Exposes packet-capture control over RMI: callers add, cancel and remove capture tasks, and query
 * or delete stored capture file records. addPcapTask validates the request, builds a
 * PcapIdentifier and a zone or global CaptureTask, and registers it with the PcapBuilder
 * singleton. Cancel and delete pass that same builder a value derived from the numeric id. The
 * file methods build one equality ConditionClause per file name on the fileName field and run it
 * against the PcapFileInfo repository, while queryPcapFilesByTime filters on start_time instead.
 * Invalid input is logged and answered with an early return rather than an exception.
 */
package com.hs.atic.rmi.impl;

import com.hs.atic.collector.biz.pcap.PcapBuilder;
import com.hs.atic.collector.biz.pcap.PcapIdentifier;
import com.hs.atic.collector.db.Repository;
import com.hs.atic.collector.db.RepositoryFactory;
import com.hs.atic.collector.db.condition.ConditionClause;
import com.hs.atic.collector.db.condition.ConditionSeparator;
import com.hs.atic.collector.db.condition.ConditionSeparatorFactory;
import com.hs.atic.collector.db.condition.PcapConditionField;
import com.hs.atic.collector.entity.pcap.CaptureTask;
import com.hs.atic.collector.entity.pcap.GlobalCaptureTask;
import com.hs.atic.collector.entity.pcap.PcapFileInfo;
import com.hs.atic.collector.entity.pcap.PcapTask;
import com.hs.atic.collector.entity.pcap.ZoneCaptureTask;
import com.hs.atic.collector.util.IpTransformer;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.ParamCheckUtil;
import com.hs.atic.rmi.CapturePcapService;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.ServerSocketFactory;

import java.io.IOException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class CapturePcapServiceImpl extends UnicastRemoteObject implements CapturePcapService {
    private static final long serialVersionUID = -554134910775757305L;
    
    // for pcap Log
    private static final Logger LOGGER = LogManager.getInstance().getPcapLogger();
    
    
    public CapturePcapServiceImpl() throws RemoteException {
        super();
    }

    /**
     * Exports the object on the given port through the supplied socket factories, so remote calls
     * travel through them instead of the defaults.
     */
    public CapturePcapServiceImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf)
            throws RemoteException {
        super(port, csf, ssf);
    }
    
    /**
     * 功能描述: 抓包调用接口，用于添加抓包任务<br>
     *
     * @param pcapTask 抓包任务（设备IP、抓包类型、区域ID、包名称、抓包数、抓包时间）
     * @throws RemoteException
     */
    @Override
    public void addPcapTask(PcapTask pcapTask) throws RemoteException{
        // A null task is logged and dropped, and the remote caller gets no error and no result
        // showing the failure.
        if(null == pcapTask) {
            LOGGER.error("input pcapTask is null.");
            return;
        }
        // 参数校验
        String file_name_match = "^[\\w|\u4e00-\u9fa5|\\!|\\@|\\#|\\$|\\^|\\+|\\-|\\_|\\=|\\}|\\{|\\]|\\[|\\;|\\.|\\*|\\:|\\,|\\/| |%]*$";
        String devIp = pcapTask.getDeviceIp();
        String fileName = pcapTask.getFileName();
        if(null == devIp || !IpTransformer.checkIpInvaild(devIp) 
                || !ParamCheckUtil.isValidStringNotNull(fileName, 256, file_name_match)){
            LOGGER.error("devIp or fileName is not invalid.");
            return;
        }

        // The formatted IP, capture type and zone ID form the identifier; the device type is set
        // afterwards because the constructor does not take it.
        PcapIdentifier pcapIdentifer = new PcapIdentifier(pcapTask.getPcapType(), 
                IpTransformer.formatIpAddress(devIp), pcapTask.getZoneId());
        pcapIdentifer.setDeviceType(pcapTask.getDeviceType());
        
        try {
            CaptureTask task;
            // The identifier decides the task class: zone captures get ZoneCaptureTask and all
            // others get GlobalCaptureTask, both carrying the caller's pcap id.
            if(pcapIdentifer.isZoneType()){
                task = new ZoneCaptureTask(pcapIdentifer, fileName, pcapTask.getPcapId());
            }else{
                task = new GlobalCaptureTask(pcapIdentifer, fileName, pcapTask.getPcapId());
            }
            //补充抓包信息
            task.setRequiredCaptureNum(pcapTask.getCaptureNum());
            // The start is stamped with the server's clock at the moment of the call rather than
            // taken from the request.
            task.setCaptureTimeStart(System.currentTimeMillis());
            task.setRequiredCaptureTime(pcapTask.getPcapTime());
            LOGGER.info("The Capture Task  is " + task.getTaskId());
            // A false result is logged as an already-added task; either way the method returns
            // normally.
            if (PcapBuilder.getInstance().addCaptureTask(task)) {
                LOGGER.info("add task seccess");
            } else {
                LOGGER.info("add task fail,the task has been added");
            }
        } catch (IOException e) {
            LOGGER.info("The Capture Task create error!" + e.getMessage());
        }

    }
    /**
     * 功能描述: 取消抓包任务接口<br>
     *
     * @param pcapId
     * @throws RemoteException
     */
    @Override
    public void cancelPcapTask(long pcapId) throws RemoteException{
        LOGGER.info("The Capture Task  was cancel: " + pcapId);
        // The value passed to removeCaptureTask is the pcap id shifted left one bit with bit 0
        // set, so id 5 becomes 11. deletePcapFilesByTaskId sends the same shift with bit 0 clear
        // (10), so the two requests reach the builder as distinct values.
        pcapId = pcapId << 1 | 1;
        PcapBuilder.getInstance().removeCaptureTask(pcapId);
    }
    
    /**
     * 功能描述: 删除抓包文件<br>
     *
     * @param fileNameList
     * @throws RemoteException
     */
    @Override
    public void deletePcapFiles(List<String> fileNameList) throws RemoteException{
        String fileName_match   = "^[\\w|\u4e00-\u9fa5|\\!|\\@|\\#|\\$|\\^|\\+|\\-|\\_|\\=|\\}|\\{|\\]|\\[|\\;|\\.|\\*|\\:|\\,|\\/| |%]*$";
        final int filename_max_length = 256;
        int fileName_num = 10000;
        // ParamCheckUtil checks the list against a count limit of 10000, a per-name length limit
        // of 256 and the pattern; on failure nothing is deleted.
        if(!ParamCheckUtil.isValidStringListNotNull(fileNameList, fileName_num, filename_max_length, fileName_match)) {
            LOGGER.error("input param is error.");
            return;
        }
        // The field and separator are shared by every clause, and each name gets its own clause
        // whose value list holds just that name.
        PcapConditionField field = new PcapConditionField("fileName");
        LOGGER.info("Delete PcapFile .");
        ConditionSeparator separator = ConditionSeparatorFactory.getInstance().equal();
        for (String fileName : fileNameList) {
            ConditionClause clause = new ConditionClause();
            clause.setField(field);
            clause.setSeparator(separator);
            clause.setValue(fileName);
            clause.addValueList(clause.getValue());
            // The repository is fetched again for each name, and when it is null that name is
            // skipped without a log entry.
            Repository<PcapFileInfo> repository = RepositoryFactory.getInstance().getRepository(PcapFileInfo.class.getName());
            if (null != repository) {
                List<PcapFileInfo> fileList = repository.queryObject(clause);
                for (PcapFileInfo file : fileList) {
                    // delete is called on every matching record and its result is only logged, so
                    // a failed delete does not stop the loop.
                    boolean deleSuccess = file.delete();
                    if (deleSuccess) {
                        LOGGER.info("Delete PcapFile success, file name :" + file.getFileName());
                    } else {
                        LOGGER.error("Delete PcapFile not success, file name :" + file.getFileName());
                    }
                }
                // The records are removed with the same clause after the loop, even when some
                // delete calls returned false.
                repository.deleteObject(clause);
            }
        }

    }
    
    /**
     * 功能描述: 查询指定文件是否存在 <br>
     *
     * @param fileNameList
     * @return 没有查到任何文件时返回true
     */
    @Override
    public boolean queryPcapFiles(List<String> fileNameList) {
        String fileName_match   = "^[\\w|\u4e00-\u9fa5|\\!|\\@|\\#|\\$|\\^|\\+|\\-|\\_|\\=|\\}|\\{|\\]|\\[|\\;|\\.|\\*|\\:|\\,|\\/| |%]*$";
        final int filename_max_length = 256;
        int fileName_num = 10000;
        if(!ParamCheckUtil.isValidStringListNotNull(fileNameList, fileName_num, filename_max_length, fileName_match)) {
            LOGGER.error("input param is error.");
            // Invalid input returns false, the same value as when files are found, so false alone
            // does not tell the two cases apart.
            return false;
        }
        List<PcapFileInfo> pcapFileList = new ArrayList<PcapFileInfo>();
        PcapConditionField field = new PcapConditionField("fileName");
        ConditionSeparator separator = ConditionSeparatorFactory.getInstance().equal();
        if(null != fileNameList && !fileNameList.isEmpty()) {
            for (String fileName : fileNameList) {
                ConditionClause clause = new ConditionClause();
                clause.setField(field);
                clause.setSeparator(separator);
                clause.setValue(fileName);
                clause.addValueList(clause.getValue());
                Repository<PcapFileInfo> repository = RepositoryFactory.getInstance().getRepository(PcapFileInfo.class.getName());
                if(null != repository) {
                    List<PcapFileInfo> fileList = repository.queryObject(clause);
                    if(null != fileList && (!fileList.isEmpty())) {
                        pcapFileList.addAll(fileList);
                    }
                } 
            }
        }
        // True means none of the names matched a record; one match among many names is enough for
        // false.
        return pcapFileList.isEmpty();
    }

    /**
     * (根据任务删除抓包文件)<br>
     *
     * @param taskId
     * @throws RemoteException
     */
    @Override
    public void deletePcapFilesByTaskId(String taskId) throws RemoteException {
        String regex = "^[0-9]+$";
        // Only digit strings within the limit of 64 pass, yet Long.parseLong still throws
        // NumberFormatException for a digit string beyond Long.MAX_VALUE, such as twenty nines.
        if(!ParamCheckUtil.isValidString(taskId, 64, regex)){
            LOGGER.error("input param is error");
            return;
        }
        long pcapId = Long.parseLong(taskId);
        LOGGER.info("The Capture Task  was delete: " + pcapId);
        // Shifted without setting bit 0, unlike cancelPcapTask.
        pcapId = pcapId << 1;
        PcapBuilder.getInstance().removeCaptureTask(pcapId);
    }
    /**
     * (只提供查询开始时间)<br>
     *
     * @param startTime
     * @return
     * @throws RemoteException
     */
    @Override
    public List<String> queryPcapFilesByTime(long startTime) throws RemoteException {
        List<String> pcapFileNameList = new ArrayList<String>();
        PcapConditionField field = new PcapConditionField("start_time");
        // The match direction comes from the notBiggerThan separator on start_time; startTime is
        // passed unchanged, with no unit conversion or validation.
        ConditionSeparator separator = ConditionSeparatorFactory.getInstance().notBiggerThan();
        ConditionClause clause = new ConditionClause();
        clause.setField(field);
        clause.setSeparator(separator);
        clause.setValue(startTime);
        clause.addValueList(clause.getValue());
        Repository<PcapFileInfo> repository = RepositoryFactory.getInstance().getRepository(PcapFileInfo.class.getName());
        // If the repository is missing, the result is an empty list, the same as when nothing
        // matches.
        if(null != repository) {
            List<PcapFileInfo> pcapFileList = repository.queryObject(clause);
            for(PcapFileInfo fileInfo : pcapFileList) {
                pcapFileNameList.add(fileInfo.getFileName());
            }
            
        }
        return pcapFileNameList;
    }
}
