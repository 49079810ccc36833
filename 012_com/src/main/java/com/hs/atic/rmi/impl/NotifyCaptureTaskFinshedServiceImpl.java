/*
 * Receives remote callbacks about packet capture. When a capture task ends, it marks the stored
 * task stopped and redeploys it. When a capture file is finished and the task has automatic
 * fingerprinting on, it asks the file service for candidate fingerprints and filters them by the
 * task's hit percent, minimum length and keyword list. It then deploys the candidate with the
 * highest percent to the task's zone and device and writes an operation log of the outcome. The
 * protocol string sent both to the file service and in the deployed fingerprint comes from
 * getProtocolType followed by transformProtocol. Services are looked up from ServiceContext on
 * every call rather than cached.
 */
package com.hs.atic.rmi.impl;

import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.NotifyCaptureTaskFinshedService;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.atic.sdk.bis.form.PacketFingerPrintInfoForm;
import com.hs.atic.sdk.bis.form.PacketTaskForm;
import com.hs.atic.sdk.bis.service.IPacketFileService;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneFingerPrintForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneMgrNorthSerice;
import com.huawei.atic.policy.third.service.IPacketTaskService;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotifyCaptureTaskFinshedServiceImpl extends UnicastRemoteObject implements NotifyCaptureTaskFinshedService {
    
    /**
     * Fixed match type and content type written into the deployed ZoneFingerPrintForm.
     */
    public static final int FINGER_MATCH_STATIC = 1;
    public static final int FINGER_CONTENT_HEX = 2;

    /**
     * getProtocolType returns this value for attack type 56, and transformProtocol rewrites it,
     * ignoring case, to DNS_N before it is used.
     */
    public static final String DNS_NO_SUCH_NAME ="DNS(No Such Name)";
    public static final String DNS_N ="DNS_N";
    
    private static final long serialVersionUID = -5005312674519542481L;

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_PACKETCAPTURE);
    
    /**
     * Reassigned at the start of each notify method, so it holds whatever the most recent call
     * looked up.
     */
    private IPacketTaskService packetTaskService;
    
    /**
     * Uses UnicastRemoteObject's default constructor, which exports the object on an anonymous
     * port.
     */
    public NotifyCaptureTaskFinshedServiceImpl() throws RemoteException {

    }

    /**
     * Exports the object on the given port with the given socket factories;
     * PublishNotifyCaptureTaskFinshedRMIService creates instances this way.
     */
    public NotifyCaptureTaskFinshedServiceImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf)
            throws RemoteException {
        super(port, csf, ssf);
    }

    /**
     * A failed lookup, a missing task or a failed deploy is only logged, and the method returns
     * normally, so the remote caller sees no error.
     */
    @Override
    public void notifyCaptureTaskFinshed(long pcapId) throws RemoteException {
        logger.info("notifyCaptureTaskFinshed get parameter,pcapId:" + pcapId);
        packetTaskService = ServiceContext.getInstance().
                getService("packetTaskService", IPacketTaskService.class);
        PacketTaskForm packetTaskForm = null;
        try {
            packetTaskForm = packetTaskService.findById(pcapId);
        } catch (Exception e) {
            logger.error("Query Pcap by id failed, pcapId:" + pcapId + " " + e.getMessage());
            return;
        }
        if (null == packetTaskForm) {
            logger.error("packetTaskForm is null");
            return;
        }
        
        try {
            // Sets state 0 and the stop time in epoch seconds (milliseconds divided by 1000), then
            // deploys the form again together with its own ACL rules.
            packetTaskForm.setPcapTaskState(0);
            packetTaskForm.setStopTime(Calendar.getInstance().getTimeInMillis() / 1000);
            packetTaskService.deployPacketTask(packetTaskForm, packetTaskForm.getListAclRuleForm());
        } catch (Exception e) {
            logger.error("notifyCaptureTaskFinshed execute failed. " + e.getMessage());
        }
    }

    /**
     * Unlike notifyCaptureTaskFinshed, the findById call here is not wrapped in a try, so an
     * exception it throws reaches the remote caller.
     */
    @Override
    public void notifyCaptureFileFinshed(String fileName, long taskId, int attackType, int protocol,
            String collectorIp) {
      
        logger.info("enter notifyCaptureFileFinshed. fileName:" + getcleanedMessage(fileName) 
                + " taskId:" + taskId
                + " attackType:" + attackType
                + " protocol:" + protocol
                + " collectorIp:" + collectorIp);
        // Names longer than 100 characters are rejected before any service lookup takes place.
        if (fileName.length() > 100) {
            logger.error("notifyCaptureFileFinshed fileName too long");
            return;
        }
        
        packetTaskService = ServiceContext.getInstance().
                getService("packetTaskService", IPacketTaskService.class);
        
        PacketTaskForm taskForm = packetTaskService.findById(taskId);
        if (null == taskForm) {
            logger.error("taskForm is null");
            return;
        }
        
        // The keyword setting is comma-separated; for example "GET,Host" becomes two keywords. A
        // null or empty setting leaves zero keywords, which disables keyword filtering.
        String[] keywords = new String[0];
        if(taskForm.getFingerKeyword() !=null && !"".equals(taskForm.getFingerKeyword())) {
            keywords = taskForm.getFingerKeyword().split(",");
        }
        
        // The rest of the work runs only when the filter status is 1; for any other value, the
        // method ends after the task lookup.
        List<PacketFingerPrintInfoForm> availablyFingerPrintList = new ArrayList<PacketFingerPrintInfoForm>();
        //自动指纹
        if (taskForm.getFilterStatus().intValue() == 1) {

            IPacketFileService packetFileService = ServiceContext.getInstance()
                    .getService("packetFileService", IPacketFileService.class);

            // The protocol argument is derived from the two codes; for example, attackType 5 with
            // protocol 2 gives "UDP", and attackType 56 gives DNS_N.
            List<PacketFingerPrintInfoForm> attackFingerInfoList = 
                    packetFileService.getFingerPinrt(fileName, transformProtocol(getProtocolType(attackType, protocol))
                    , collectorIp);

            for(PacketFingerPrintInfoForm fingerPrintForm : attackFingerInfoList){
                int percent = fingerPrintForm.getPercent();
                String content = fingerPrintForm.getContent();
                // A candidate passes when its percent is at least the hit chance and its content
                // is at least the finger length. With hit chance 60 and length 8, a 75% candidate
                // with 10 characters passes, while a 50% candidate fails. A passing candidate is
                // then dropped if its content contains any keyword.
                if (percent >= taskForm.getFingerHitChance().intValue() && 
                        content.length() >= taskForm.getFingerLength().intValue()) {
                        if (keywords.length > 0) {
                            boolean hasKeyWord = false;
                            for (int i = 0; i < keywords.length; i++) {
                                if (content.contains(keywords[i])) {
                                    hasKeyWord = true;
                                    break;
                                }
                            }
                            if (!hasKeyWord) {
                                availablyFingerPrintList.add(fingerPrintForm);
                            }
                        } else {
                            availablyFingerPrintList.add(fingerPrintForm);
                        }
                    } 
            }  
            // Stays null when no candidate passed, and in that case nothing is deployed or logged.
            PacketFingerPrintInfoForm deployFingerForm = null;
            if (!availablyFingerPrintList.isEmpty()) {
                // The reversed comparator orders by descending percent, so element 0 is the
                // candidate with the highest percent among those that passed.
                if (availablyFingerPrintList.size() > 1) {
                    Collections.sort(availablyFingerPrintList,
                            Collections.reverseOrder(new FingerPrintFormComparator()));
                }
                // Collections.sort is stable, so among candidates with equal percent the one
                // returned first by the file service is chosen.
                deployFingerForm = availablyFingerPrintList.get(0);
            }
            
            if (null != deployFingerForm) {//下发指纹
                IZoneMgrNorthSerice service = 
                        ServiceContext.getInstance().
                        getService("zoneMgrNorthSerice", IZoneMgrNorthSerice.class);
                // The form carries the same protocol string that was sent to the file service, the
                // offset of the chosen candidate, and the zone and device of the task.
                ZoneFingerPrintForm zoneFingerForm = new ZoneFingerPrintForm();
                zoneFingerForm.setContent(deployFingerForm.getContent());
                zoneFingerForm.setProtocol(transformProtocol(getProtocolType(attackType, protocol)));
                zoneFingerForm.setOffset(deployFingerForm.getOffset());
                zoneFingerForm.setZoneId(taskForm.getZoneId());
                zoneFingerForm.setDevId(taskForm.getPcapDeviceId());
                zoneFingerForm.setMatchType(NotifyCaptureTaskFinshedServiceImpl.FINGER_MATCH_STATIC);
                zoneFingerForm.setContentType(
                        NotifyCaptureTaskFinshedServiceImpl.FINGER_CONTENT_HEX);
                logger.info("zoneFingerForm content:" 
                        + getcleanedMessage(zoneFingerForm.getContent()));
                // The returned code drives addOperaLog, where 0 counts as success.
                Integer errorcode = service.addZoneFingerItem(taskForm.getZoneId(), taskForm.getPcapDeviceId(),
                        zoneFingerForm);
                addOperaLog(errorcode, zoneFingerForm);
            }
           
        }
    }

    /**
     * Replaces CR and LF with underscores so that a logged value stays on one log line; null
     * becomes an empty string.
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * Records the deploy outcome as an entry by operator "system". Code 0 gives result 1 and the
     * success detail key. Any other code gives result 0, and codes 630133 to 630136 are appended
     * to the failure key; for example, 630134 gives "...deploy.fail.630134", while 630137 gives
     * "...deploy.fail.other". Both branches pass the same four detail parameters in the same
     * order.
     */
    private void addOperaLog(Integer errorcode, ZoneFingerPrintForm zoneFingerForm) {
        ISysOptLog sysOptLogMgr = getSysOptLog();
        SysOptLog sysOptLogLego = new SysOptLog();
        sysOptLogLego.setDate(new Date());
        sysOptLogLego.setModule("lego.dic.module.AticBis");
        sysOptLogLego.setOperation("atic.bis.pcap.file.autofinger");
        sysOptLogLego.setOperator("system");
        sysOptLogLego.setLevel(SysoplogLevel.info.getValue());
       
        IZoneService zoneService = ServiceContext.getInstance().getService("zoneService",
                IZoneService.class);
        // The zone lookup runs even when no log service is available, and its description serves
        // as both the log target and the first detail parameter.
        String zoneDesc = zoneService.getById(zoneFingerForm.getZoneId()).getZoneDesc();
        if (errorcode == 0) {
            sysOptLogLego.setResult(1);
            sysOptLogLego.setDetail("atic.bis.pcap.file.autofinger.deploy.success");
            String[] paraDetail = { zoneDesc, zoneFingerForm.getProtocol(), zoneFingerForm.getOffset(),
                    zoneFingerForm.getContent() };
            sysOptLogLego.setDetailPara(paraDetail);
        } else {
            sysOptLogLego.setResult(0);
            if (630132 < errorcode && errorcode < 630137) {   // 630133-630136,错误码 
                sysOptLogLego.setDetail("atic.bis.pcap.file.autofinger.deploy.fail." + errorcode);
            } else {
                sysOptLogLego.setDetail("atic.bis.pcap.file.autofinger.deploy.fail.other");
            }
            String[] paraDetail = { zoneDesc, zoneFingerForm.getProtocol(), zoneFingerForm.getOffset(),
                    zoneFingerForm.getContent() };
            sysOptLogLego.setDetailPara(paraDetail);
        }
        sysOptLogLego.setTarget(zoneDesc);
        sysOptLogLego.setTargetLocal(false);
        // 设置终端ip地址
        sysOptLogLego.setTerminalIp("127.0.0.1");
        // The entry is written only when getSysOptLog found the service.
        if (null != sysOptLogMgr) {
            sysOptLogMgr.writeOptLog(sysOptLogLego);
        }
    }
    /**
     * 获取系统/系统日志服务实例
     * 
     * @return 系统/系统日志服务实例
     */
    public ISysOptLog getSysOptLog() {
        // Returns null when the context or the service is unavailable, so callers must check the
        // result, as addOperaLog does.
        ServiceContext context = ServiceContext.getInstance();
        if (context != null) {
            ISysOptLog sysOptLog = ServiceContext.getInstance().getService("sysLogService",
                    ISysOptLog.class);
            if (sysOptLog != null) {
                return sysOptLog;
            } else {
                logger.error("get system/sysLogService service error");
            }
        }
        logger.error("get system/sysLogService service error");
        return null;
    }

    /**
     * Only DNS_NO_SUCH_NAME, matched ignoring case, is changed; every other value, including null,
     * is returned unchanged.
     */
    private String transformProtocol(String protocol) {
        String protocolType = null;
        if (DNS_NO_SUCH_NAME.equalsIgnoreCase(protocol)) {
            protocolType = DNS_N;
        } else {
            protocolType = protocol;
        }
        return protocolType;
    }
    
    
    /**
     * An attackType below 10 is resolved through protocol codes 1, 2 and 3 (TCP, UDP, HTTP); an
     * attackType of 10 or more is resolved through the attackType table. Any code missing from the
     * table chosen gives "IP". For example, attackType 3 with protocol 3 gives HTTP, attackType 3
     * with protocol 7 gives IP, attackType 28 gives IP and attackType 23 gives ICMP. Both maps are
     * rebuilt on every call.
     */
    public String getProtocolType(int attackType ,int protocol){
        String protocolType = "IP";
        Map<Integer, String> customServiceMap = new HashMap<Integer, String>() ;
        customServiceMap.put(1, "TCP") ;
        customServiceMap.put(2, "UDP") ;
        customServiceMap.put(3, "HTTP") ;
        
        Map<Integer, String>  elseProtocolMap = new HashMap<Integer, String>();
        
        elseProtocolMap.put(10, "TCP") ;
        elseProtocolMap.put(11, "TCP") ;
        elseProtocolMap.put(12, "TCP") ;
        elseProtocolMap.put(13, "TCP") ;
        elseProtocolMap.put(14, "TCP") ;
        elseProtocolMap.put(15, "TCP") ;
        elseProtocolMap.put(16, "TCP") ;
        elseProtocolMap.put(17, "TCP") ;
        elseProtocolMap.put(18, "TCP") ;
        elseProtocolMap.put(19, "UDP") ;
        elseProtocolMap.put(20, "UDP") ;
        elseProtocolMap.put(21, "UDP") ;
        elseProtocolMap.put(22, "UDP") ;
        elseProtocolMap.put(23, "ICMP") ;
        elseProtocolMap.put(24, "IP") ;
        elseProtocolMap.put(25, "IP") ;
        elseProtocolMap.put(26, "TCP") ;
        elseProtocolMap.put(27, "HTTP") ;
        elseProtocolMap.put(29, "DNS") ;
        elseProtocolMap.put(30, "DNS") ;
        elseProtocolMap.put(31, "UDP") ;
        elseProtocolMap.put(32, "TCP") ;
        elseProtocolMap.put(33, "HTTP") ;
        elseProtocolMap.put(34, "TCP") ;
        elseProtocolMap.put(35, "TCP") ;
        elseProtocolMap.put(36, "UDP") ;
        elseProtocolMap.put(37, "UDP") ;
        elseProtocolMap.put(38, "ICMP") ;
        elseProtocolMap.put(39, "IP") ;
        elseProtocolMap.put(40, "TCP") ;
        elseProtocolMap.put(41, "HTTP") ;
        elseProtocolMap.put(42, "DNS") ;
        elseProtocolMap.put(43, "DNS") ;
        elseProtocolMap.put(44, "DNS") ;
        elseProtocolMap.put(45, "DNS") ;
        elseProtocolMap.put(46, "DNS") ;
        elseProtocolMap.put(47, "DNS") ;
        elseProtocolMap.put(48, "DNS") ;
        elseProtocolMap.put(49, "DNS") ;
        elseProtocolMap.put(50, "DNS") ;
        elseProtocolMap.put(51, "DNS") ;
        elseProtocolMap.put(52, "IP") ;
        elseProtocolMap.put(53, "TCP") ;
        elseProtocolMap.put(54, "TCP") ;
        elseProtocolMap.put(55, "UDP") ;
        elseProtocolMap.put(56, DNS_NO_SUCH_NAME) ;
        elseProtocolMap.put(57, "IP") ;
        elseProtocolMap.put(58, "IP") ;
        elseProtocolMap.put(59, "HTTP") ;
        elseProtocolMap.put(60, "IP") ;
        elseProtocolMap.put(61, "IP") ;
        elseProtocolMap.put(62, "HTTP") ;
        elseProtocolMap.put(63, "IP") ;
        elseProtocolMap.put(64, "UDP") ;
        
        try{
            if(attackType < 10 ){
                for(Map.Entry<Integer, String> customMap: customServiceMap.entrySet()){
                    if(protocol == customMap.getKey().intValue()){
                        protocolType = customMap.getValue();
                    }
                }
            }else{
                for(Map.Entry<Integer, String> protocolMap :elseProtocolMap.entrySet()){
                    if(attackType == protocolMap.getKey().intValue()){
                        protocolType = protocolMap.getValue();
                    }
                }
            }
           
       }catch(Exception e){
           logger.error("getProtocolType error !" + e.getMessage());
       }
        
        return protocolType;
    }


    /**
     * Orders forms by ascending percent and treats equal percents as equal; the caller reverses it
     * to get descending order.
     */
    static class FingerPrintFormComparator implements Comparator<PacketFingerPrintInfoForm>, Serializable {
        
        private static final long serialVersionUID = 8046742691828250494L;

        @Override
        public int compare(PacketFingerPrintInfoForm one, PacketFingerPrintInfoForm two) {
           if (one.getPercent() < two.getPercent()) {
               return -1;
           } else if(one.getPercent() == two.getPercent()){
               return 0;
           }else{
               return 1;
           }
           
        }

    }
}
