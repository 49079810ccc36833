/*
 * Lists the operations whose concurrent runs are capped, pairing each with a string identifier and
 * the most runs allowed at once. OperateLocker reads every constant when it is created and builds
 * one semaphore per constant, sized by its maximum count. Changing a count here therefore changes
 * how many callers can hold that operation at the same time.
 */
package com.hs.lego.ui.plat.common.util;

/**
 * <Description.定义了多节点操作标识> <br>
 * 
 */
public enum OperateLockEnum {
    /**
     * The second argument is the permit count. For example, 1 lets only one caller run
     * exportByZone at a time, while 5 on EXPORT_REPORT admits five.
     */
    exportByZone("exportByZone",1),
    exportKWTemplate("exportKWTemplate", 3),
    importKeyWord("importKeyWord",1),
    importLibFile("importLibFile",1),
    exportKeyWord("exportKeyWord",2),
    exportDivert("exportDivert",3),
    EXPORT_REPORT("exportReport", 5),
    DOWNLOAD_LIB_FILE("DownloadLibFile", 3),
    DOWNLOAD_PCAP_FILE("DownloadPCapFile", 5),
    EXPORT_SYSTEM_REPORT("exportSystemReport",2),
    exportAndSendEmail("exportAndSendEmail", 5),
    showReport("showReport", 5),
    sendEmail4ReportFile("sendEmail4ReportFile", 1),
    exportIpDomain("exportIpDomain", 3),
    exportSelDevLog("exportSelDevLog", 3),
    exportSysLinkLog("exportSysLinkLog", 3),
    exportFault("exportFault", 3),
    exportAllFault("exportAllFault", 3),
    uploadbackupFile("uploadbackupFile", 2),
    downloadbackupFile("downloadbackupFile", 3),
    exportData("exportData", 3),
    downAlarmFile("downAlarmFile", 3),
    downLoadTemplate("downLoadTemplate", 3),
    downloadThirdTruststore("downloadThirdTruststore", 3),
    setSyslogServer("setSyslogServer", 1),
    importInfoLegoFlag("importInfoLegoFlag", 1),
    EXPORT_NEGLOBAL_CONF("exportNeGlobalConf",1),
    COLLECT_DEVICE_INFO("collectDeviceInfo", 3),
    COLLECT_ATTACK_INFO("collectAttackInfo", 3),
    COLLECT_DEVICE_LOG("collectDeviceLog", 3),
    EXPORT_SYSTEM_OPERATE_LOG("exportSysOptLog", 3);
    
    /**
     * 该多节点操作的标识.
     */
    private String operateName;

    /**
     * 该多节点操作最大并发数.
     */
    private int maxCount;
    
    /** 
     *  
     * Creates a new instance of OperateLockEnum.
     * @param name operate name
     * @param count max operate count
     */
    private OperateLockEnum(String name, int count) {
        operateName = name;
        // A count of zero here would give a semaphore with no permits, so every tryAcquire for
        // that operation would return false.
        maxCount = count;
    }
    
    /**
     * @return Returns the operateName.
     */
    public String getOperateName() {
        return operateName;
    }
    
    /**
     * @return Returns the maxCount.
     */
    public int getMaxCount() {
        return maxCount;
    }
}
