/*
 * Runs SNMP discovery for a list of imported devices, then writes one operation-log entry
 * summarising the run. Items are processed in list order, each passing its IP and device name to
 * snmpDiscovery, until the policy is cancelled. After the loop the policy is fetched again by id
 * through the injected IDiscoveryService, and its counts fill the log entry, so setService must be
 * called before run. The log service can be injected through setSysOpLog or is looked up on first
 * use; the result-id map is only stored and exposed.
 */
package com.huawei.atic.nem.discover.service.impl;

import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.huawei.atic.nem.discover.model.DiscoveryPolicy;
import com.huawei.atic.nem.discover.model.ImportedDiscoveryItem;
import com.huawei.atic.nem.discover.sdk.service.IDiscoveryService;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 文件导入的发现任务线程
 */
public class ImportDiscoveryThread extends AbstractDiscoveryThread {

    /**
     * 用来插入日志的对象
     */
    private ISysOptLog sysOpLog = null;

    /**
     * 该发现策略下所有已存在的历史发现结果
     */
    Map<String, Long> ipDiscoveryResultIdMap = null;

    /**
     * 导入的设备列表
     */
    private List<ImportedDiscoveryItem> importedItemList = null;

    /**
     * discovery service接口
     */
    private IDiscoveryService service;

    /**
     * 构造函数
     *
     * @param policy 发现策略
     */
    public ImportDiscoveryThread(DiscoveryPolicy policy) {
        super(policy);
    }

    /**
     * 构造函数
     *
     * @param newPolicy         新发现策略
     * @param itemList          导入的设备信息列表
     * @param ipDiscoveryResult hash map
     */
    public ImportDiscoveryThread(DiscoveryPolicy newPolicy, List<ImportedDiscoveryItem> itemList,
                                 Map<String, Long> ipDiscoveryResult) {
        this(newPolicy);
        this.importedItemList = itemList;
        this.ipDiscoveryResultIdMap = ipDiscoveryResult;
    }

    /**
     * 重写run方法
     */
    @Override
    public void run() {

        // 开始循环，进行发现
        for (ImportedDiscoveryItem discoveryItem : this.importedItemList) {

            // Cancellation skips the remaining items, but the log entry is still written, with the
            // stop-policy operation key.
            if (super.isCancel()) {
                break;
            }

            String ip = discoveryItem.getIpAddress();

            // SNMP发现
            super.snmpDiscovery(ip, discoveryItem.getDeviceName());
        }

        // 发现结束，写入log
        SysOptLog oOptLog = new SysOptLog();
        Date date = new Date();
        oOptLog.setDate(date);
        oOptLog.setTarget(this.getPolicy().getStartIP() + "-" + this.getPolicy().getEndIP());
        oOptLog.setLevel(SysoplogLevel.normal.getValue());
        oOptLog.setModule("lego.dic.module.ResourceApplication");
        if (super.isCancel()) {
            oOptLog.setOperation("lego.lab.discovery.stoppolicy");
        } else {
            oOptLog.setOperation("lego.lab.discovery.disdetail");
        }

        // 获取策略最新属性
        DiscoveryPolicy po = this.service.getDiscoveryPolicy(this.getPolicy().getDiscoveryPolicyId());
        oOptLog.setDetail("lego.lab.discovery.ver.discoveryresult");
        // Example: total 10 and discovered 7 gives failureNum 3, detail parameters {"7", "3"} and
        // result 0. Total 10 and discovered 10 gives 0 and result 1.
        long failureNum = po.getTotalIpCount() - po.getDiscoveredDeviceCount();
        String[] para = {po.getDiscoveredDeviceCount().toString(), (failureNum + "")};
        oOptLog.setDetailPara(para);

        if (failureNum > 0) {
            oOptLog.setResult(0);
        } else {
            oOptLog.setResult(1);
        }
        oOptLog.setOperator(this.getPolicy().getOperator());
        oOptLog.setTerminalIp(this.getPolicy().getTerminalIp());
        // The log service is fetched from ServiceContext by the name sysLogService only when none
        // was injected, and it is then kept for later runs.
        if (null == this.sysOpLog) {
            this.sysOpLog = ServiceContext.getInstance().getService("sysLogService", ISysOptLog.class);
        }
        this.sysOpLog.writeOptLog(oOptLog);
    }

    public ISysOptLog getSysOpLog() {
        return sysOpLog;
    }

    public void setSysOpLog(ISysOptLog sysOpLog) {
        this.sysOpLog = sysOpLog;
    }

    public Map<String, Long> getIpDiscoveryResultIdMap() {
        return ipDiscoveryResultIdMap;
    }

    /**
     * 设置service
     *
     * @param service the service to set
     */
    public void setService(IDiscoveryService service) {
        this.service = service;
    }
}
