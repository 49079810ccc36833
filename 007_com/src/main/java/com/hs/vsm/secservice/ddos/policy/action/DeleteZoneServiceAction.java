/*
 * Deletes a batch of services from one zone: the request carries a zone id plus parallel arrays of
 * service ids and names, and each id becomes one BatchOperation holding the matching name and,
 * when the service is found, eight detail parameters for the operation log. deleteZoneServices
 * indexes the names array by each id's position, so it needs the equal lengths that both validate
 * methods check, along with a size of 1 to 100. The whole list goes to the zone service's
 * deleteInBatch in one call, and the result is kept in the inherited batchOperationResult.
 */
package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.huawei.atic.device.model.AticDevice;

import java.util.ArrayList;
import java.util.List;

public class DeleteZoneServiceAction extends BaseAction
{
    private static final long serialVersionUID = -163053407938461461L;

    /**
     * logger.
     */
    private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private Long zoneId;

    public Long getZoneId()
    {
        return zoneId;
    }

    public void setZoneId(Long zoneId)
    {
        this.zoneId = zoneId;
    }

    /**
     * 待删除的业务id数组.
     */
    private Long[] deleteServiceIds;

    /**
     * Returns a copy, or an empty array when unset, so callers never get null and cannot change
     * the stored array; the field itself can still be null, and deleteZoneServices reads the field
     * directly.
     */
    public Long[] getDeleteServiceIds()
    {
        if (null != deleteServiceIds)
        {
            return deleteServiceIds.clone();
        }
        return new Long[0];
    }

    /**
     * Copies the input, so later changes to the caller's array do not reach this action; null
     * clears the field.
     */
    public void setDeleteServiceIds(Long[] deleteServiceIds)
    {
        if (null != deleteServiceIds)
        {
            this.deleteServiceIds = deleteServiceIds.clone();
        }
        else
        {
            this.deleteServiceIds = null;
        }
    }

    /**
     * 待删除的业务名称数组.
     */
    private String[] deleteServiceNames;

    public String[] getDeleteServiceNames()
    {
        if (null != deleteServiceNames)
        {
            return deleteServiceNames.clone();
        }
        return new String[0];
    }

    /**
     * Copies the input like setDeleteServiceIds; the names must line up index by index with the
     * ids.
     */
    public void setDeleteServiceNames(String[] deleteServiceNames)
    {
        if (null != deleteServiceNames)
        {
            this.deleteServiceNames = deleteServiceNames.clone();
        }
        else
        {
            this.deleteServiceNames = null;
        }
    }

    /**
     * 批量删除业务.
     */
    public void deleteZoneServices()
    {
        logger.info("deleteZoneServices is execute");
        // 设置操作日志
        this.getOperateLog().info(
                "com.hs.vsm.secservice.ddos.policy.operation.name.deletebussness",
                "lego.dic.module.ddosApp");

        // The zone is looked up once, outside the loop, and its description fills detail[0] of
        // every operation in the batch.
        IZoneServiceService rmiService = ZoneReferUtil.getZoneServiceService();
        List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();

        ZoneInfoForm zoneForm = ZoneReferUtil.getZoneInfoFrom(zoneId);
        // With no ids set, the loop is skipped and deleteInBatch receives an empty list.
        if (null != deleteServiceIds)
        {
            for (int i = 0; i < deleteServiceIds.length; i++)
            {
                // Each service is queried before the delete so that its device, protocol and ports
                // can still be written into the log detail.
                ZoneServiceForm zoneServiceForm = rmiService.query(deleteServiceIds[i]);
                // Defaults used in the log: an empty device name, and "-" for the port when the
                // service has no port list.
                String deviceName = "";
                String destPort = "-";
                
                BatchOperation operation = new BatchOperation();
                // 设置批量操作目标的id和name
                operation.setTargetId(deleteServiceIds[i]);
                // Uses the same index as the id, so the names array must be at least as long as
                // the ids array.
                operation.setTargetName(deleteServiceNames[i]);
                
                // 设置批量操作的详细信息
                if (zoneServiceForm != null)
                {
                    // If the query returned null, the operation keeps only its id and name and
                    // gets no detail key or parameters.
                    AticDevice fw = ZoneReferUtil.getFirewallService().getDeviceByMoid(
                            zoneServiceForm.getDeviceId());
                    if (null != fw)
                    {
                        deviceName = fw.getName();
                    }
                    else
                    {
                        logger.error("can't find device of deviceId : " + zoneServiceForm.getDeviceId());
                        // "error" stands in for the device name so that detail[1] is still filled
                        // when the device lookup finds nothing.
                        deviceName="error";
                    }
                    if (null != zoneServiceForm.getPortList()
                            && !"".equals(zoneServiceForm.getPortList()))
                    {
                        destPort = zoneServiceForm.getPortList();
                    }
                    
                    // The eight entries are positional: zone description, device name, protocol,
                    // service name, port, then the device, zone and service ids as strings (a null
                    // Long becomes "null").
                    String[] detail = new String[8];
                    detail[0] = zoneForm.getZoneDesc();
                    detail[1] = deviceName;
                    detail[2] = zoneServiceForm.getProtocol();
                    detail[3] = zoneServiceForm.getServiceName();
                    detail[4] = destPort;
                    detail[5] = String.valueOf(zoneServiceForm.getDeviceId());
                    detail[6] = String.valueOf(zoneServiceForm.getZoneId());
                    detail[7] = String.valueOf(zoneServiceForm.getPkid());
                    // Only the exact, case-sensitive protocol "DEFAULT" gets its own detail key;
                    // any other value, including null, uses the general key.
                    if("DEFAULT".equals(zoneServiceForm.getProtocol())){
                        operation.setOptDetail("com.hs.vsm.secservice.ddos.policy.operation.detail.deletebussness.default");
                    }
                    else{
                        operation.setOptDetail("com.hs.vsm.secservice.ddos.policy.operation.detail.deletebussness");
                    }
                    operation.setDetailParam(detail);
                }
                
                batchOpList.add(operation);
            }

        }

        // 在Action中保存操作结果
        batchOperationResult = rmiService.deleteInBatch(batchOpList);
        // The result is stored in the inherited field first and then passed to the inherited
        // bathResult.
        bathResult(batchOperationResult);

    }

    /**
     * 校验删除业务id是否为正整数且与名称数量一致
     * @return 校验结果
     */
    public boolean validateDeleteServiceIds()
    {
        // Example: ids {5, 1, 9} with three names pass; {5, 0, 9} fails at index 1; a length
        // mismatch, zero entries or 101 entries fail before the loop runs.
        if (deleteServiceIds.length == deleteServiceNames.length && deleteServiceIds.length != 0
                && deleteServiceIds.length <= 100)
        {
            for (int i = 0; i < deleteServiceIds.length; i++)
            {

                boolean flag = deleteServiceIds[i] >= 1;
                if (false == flag)
                {
                    return false;
                }
            }
            return true;
        }
        else
        {
            // ids与names长度不一致，或为空
            return false;
        }

    }

    /**
     * 校验业务名称是否合法
     * @return 校验结果
     */
    public boolean validateDeleteServiceNames()
    {
        if (deleteServiceIds.length == deleteServiceNames.length && deleteServiceNames.length != 0
                && deleteServiceNames.length <= 100)
        {
            // Reserved words are rejected only as whole names and only in lower case, so "tcp"
            // fails but "tcp2" and "Tcp" pass; a name must start with an ASCII letter followed by
            // letters, digits or underscores, so "2web" and "web-1" fail.
            final String regex = "^(?!default$)(?!total$)(?!tcp$)(?!udp$)(?!icmp$)(?!http$)(?!https$)(?!tcp-fragment$)(?!udp-fragment$)(?!other$)[a-zA-Z]{1}\\w*$";
            for (int i = 0; i < deleteServiceNames.length; i++)
            {
                // matches tests the whole string, so one bad name fails the entire batch.
                boolean flag = deleteServiceNames[i].matches(regex);
                if (false == flag)
                {
                    return false;
                }
            }
            return true;
        }
        else
        {
            // ids与names长度不一致，或为空
            return false;
        }

    }

}
