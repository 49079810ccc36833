/*
 * Walks each start-to-end range of the policy, converts both ends to numbers and runs
 * snmpDiscovery on every address between them, ends included, while the cancel flag stays clear.
 * Afterwards, and only when a discovery service was supplied through setService, it writes one
 * operation log entry recording whether the run was stopped and how many devices were found or
 * missed.
 */
package com.huawei.atic.nem.discover.service.impl;

import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogResultLevel;
import com.huawei.atic.nem.discover.model.DiscoveryPolicy;
import com.huawei.atic.nem.discover.sdk.service.IDiscoveryService;
import com.huawei.atic.nem.discover.sdk.service.INodeEditor;
import com.huawei.atic.nem.discover.util.WatchUtil;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * auto discovery thread, used for discovering a ip segment or ip range
 * 
 */
public class AutoDiscoveryThread extends AbstractDiscoveryThread
{
	/**
	 * Optional; without it run() writes no operation log.
	 */
	private IDiscoveryService service;
    public AutoDiscoveryThread(DiscoveryPolicy policy)
    {
       super(policy);
    }
    
    /**
     * The editors given here are the ones snmpDiscovery applies to generic non-SNMP nodes.
     */
    public AutoDiscoveryThread(DiscoveryPolicy policy,List<INodeEditor> nodeEditorList)
    {
       super(policy);
       this.nodelist = nodeEditorList;
    }
    
    @Override
    public void run()
    {
        Map<String, String> ipRangeMap = super.getPolicy().getIpRangeMap();
        for (Map.Entry<String, String> entrySet : ipRangeMap.entrySet()) 
        {
            if(super.isCancel())
            {
                break;
            }
            
            String startIp = entrySet.getKey();
            String endIp = entrySet.getValue();
            long startIpLong = WatchUtil.getInstance().getAddrLong(startIp);
            long endIpLong = WatchUtil.getInstance().getAddrLong(endIp);
            // Both ends count: start 10 and end 12 give 3 addresses; an end below the start gives
            // zero or less, so the inner loop does nothing.
            long ipCount = (endIpLong - startIpLong) + 1;
            // Cancel is checked before every address as well as before every range, so stop()
            // takes effect after the current address.
            for(long j = 0; !super.isCancel() && j < ipCount; j++)
            {
                String ip = WatchUtil.getInstance().convertAddr(startIpLong + j);
                super.snmpDiscovery(ip, super.getPolicy().getDeviceName());
            }
        }
        SysOptLog oOptLog = new SysOptLog();
        Date date = new Date();
        
        oOptLog.setDate(date);
        oOptLog.setTarget(getPolicy().getIpRangeString());
        oOptLog.setLevel(SysoplogLevel.normal.getValue());
        oOptLog.setModule("lego.dic.module.ResourceApplication");
        // The operation key tells a stopped run from a completed one.
        if(super.isCancel())
        {
            oOptLog.setOperation("lego.lab.discovery.stoppolicy");
        }
        else
        {
            oOptLog.setOperation("lego.lab.discovery.disdetail");
        }
        if(null != service)
        {
            // Counts come from the policy reloaded from the service by id; misses are total minus
            // discovered, e.g. 10 total and 7 found give 3 and a failed result, while 0 misses
            // give success.
            DiscoveryPolicy po = service.getDiscoveryPolicy(getPolicy().getDiscoveryPolicyId());
            oOptLog.setDetail("lego.lab.discovery.ver.discoveryresult");
            long failureNum = po.getTotalIpCount()-po.getDiscoveredDeviceCount();
            String[] para = {po.getDiscoveredDeviceCount().toString(), (failureNum+"")};
            oOptLog.setDetailPara(para);
            if (failureNum > 0)
            {
                oOptLog.setResult(SysoplogResultLevel.failed.getValue());
            }
            else
            {
                oOptLog.setResult(SysoplogResultLevel.success.getValue());
            }
            
            oOptLog.setOperator(getPolicy().getOperator());
            oOptLog.setTerminalIp(getPolicy().getTerminalIp());
            ISysOptLog sysOpLog = ServiceContext.getInstance().getService("sysLogService", ISysOptLog.class);
            sysOpLog.writeOptLog(oOptLog);
        }
    }
    
    public void setService(IDiscoveryService service) {
		this.service = service;
	}
}
