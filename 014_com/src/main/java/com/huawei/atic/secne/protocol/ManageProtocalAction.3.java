package com.huawei.atic.secne.protocol;

import com.hs.atic.bis.util.BisUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.AticDeviceNfaRouter;
import com.huawei.atic.device.model.AticDeviceRouter;
import com.huawei.atic.resource.model.Node;
import com.huawei.atic.resource.sdk.service.IResourceService;
import com.huawei.atic.secne.common.SecNELogFactory;
import com.huawei.atic.secne.common.SecNEReportLogFactory;
import com.huawei.atic.secne.sdk.service.IAticDeviceNfaRouterService;
import com.huawei.atic.secne.sdk.service.IAticDeviceRouterService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secne.sdk.service.IClusterService;
import com.huawei.atic.secne.sdk.service.IUndoZoneParentService;
import com.huawei.atic.secservice.ddos.restful.model.RequestURLForm;
import com.huawei.atic.secservice.ddos.restful.service.IRestfulDdosService;
import com.huawei.atic.secservice.ddos.restful.util.RestDdosUtil;
import com.huawei.atic.secservice.nfa.restful.model.Result;
import com.huawei.atic.south.model.SnmpPara;
import com.huawei.atic.south.model.TelnetPara;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class ManageProtocalAction extends BaseAction
{

    private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    private String deviceIdList;

    private List<AticDevice> fireDeviceList;

    private String deviceName;

    private Long moid;

    private String flowIdList;

    private transient IAticDeviceService aticDeviceService;

    private transient IResourceService resourceService;


    private transient IClusterService clusterService;

    private transient IAticDeviceRouterService aticDeviceRouterService;

    private transient IAticDeviceNfaRouterService aticDeviceNfaRouterService;


    private transient ICollectorDeviceService collectorDeviceService;

    private String addNeTestFlag = "false";

    private Boolean clusterOutbound = false;

    private transient RestfulDdosVO restfulDdosTemplate;

    /**
     * 测试restful
     */
    public void testRestfulDdos()
    {
        String op = "vsm.secne.ddos.device.restful.test";
        String targetModule = "lego.dic.module.ResourceApplication";
        String targetName = restfulDdosTemplate.getRestfulIp();
        try
        {

            AticDevice aticDevice = null;
            // In add-device test mode the device is built entirely from the form. In edit mode it
            // is loaded by moid after the user's rights are checked.
            if ("true".equals(addNeTestFlag))
            {
                aticDevice = new AticDevice();
                aticDevice.setRestfulEnable(null == restfulDdosTemplate.getRestfulEnable() ? Boolean.FALSE
                        : restfulDdosTemplate.getRestfulEnable());
                aticDevice.setRestfulType(restfulDdosTemplate.getRestfulType());
                aticDevice.setRestfulPort(restfulDdosTemplate.getRestfulPort());
                aticDevice.setRestfulIp(restfulDdosTemplate.getRestfulIp());
                aticDevice.setRestfulUser(restfulDdosTemplate.getRestfulUser());
                // A null password here throws NullPointerException inside the StringBuffer
                // constructor, which is reported as failure 660050.
                aticDevice.setRestfulPassword(encryptLocal(new StringBuffer(restfulDdosTemplate.getRestfulPassword())));
                aticDevice.setRestfulCertAlias(restfulDdosTemplate.getRestfulCertAlias());
                targetName = restfulDdosTemplate.getRestfulIp();
            }
            else
            {
                List<Long> moIdList = new ArrayList<Long>();
                moIdList.add(moid);
                BisUtil.checkUserSecurity(moIdList);
                aticDevice = aticDeviceService.getDeviceByMoid(moid);
                aticDevice.setRestfulEnable(null == restfulDdosTemplate.getRestfulEnable() ? Boolean.FALSE
                        : restfulDdosTemplate.getRestfulEnable());
                aticDevice.setRestfulType(restfulDdosTemplate.getRestfulType());
                aticDevice.setRestfulPort(restfulDdosTemplate.getRestfulPort());
                aticDevice.setRestfulIp(restfulDdosTemplate.getRestfulIp());
                aticDevice.setRestfulUser(restfulDdosTemplate.getRestfulUser());
                aticDevice.setRestfulCertAlias(restfulDdosTemplate.getRestfulCertAlias());
                targetName = aticDevice.getName();

                //如果用户未输入密码，使用原密码；如果用户输入了密码，使用新密码，进行加密
                if (restfulDdosTemplate.getRestfulPassword() != null)
                {
                    try
                    {
                        aticDevice.setRestfulPassword(encryptLocal(
                                new StringBuffer(restfulDdosTemplate.getRestfulPassword())));
                    }
                    catch (Exception e)
                    {
                        logger.error(e.getMessage());
                    }
                }
            }

            IRestfulDdosService restfulDdosService =
                    (IRestfulDdosService)ServiceContext.getInstance().getService("restfulDdosService",
                            IRestfulDdosService.class);
            RequestURLForm requestURLForm = RestDdosUtil.getRequestURLForm(aticDevice);
            Result rs = restfulDdosService.restDdosAuth(requestURLForm);
            // Only HTTP 201 from the auth call counts as success.
            boolean result = rs.getStatusCode() == 201 ? true : false;
            logger.info("testRestfulDdos " + aticDevice.getRestfulIp() + "result:" + rs.getStatusCode() + "," + rs.getJson());
            if (result)
            {
                String string = "vsm.secne.ddos.device.restful.test.success.https";
                // Type 0 is logged as HTTPS, and any other value as HTTP.
                if (0 != restfulDdosTemplate.getRestfulType())
                {
                    string = "vsm.secne.ddos.device.restful.test.success.http";
                }
                systemOpeLog(op, targetModule, false, new String[] {targetName},
                        string, targetName, SysoplogLevel.normal.getValue(), true,
                        null);
                this.responseResult(this.getText("lego.discover.testsuccess"));
            }
            else
            {
                systemOpeLog(op, targetModule, false, new String[] {targetName},
                        "vsm.secne.ddos.device.restful.test.failed", targetName,
                        SysoplogLevel.normal.getValue(), false, null);
                this.responseResult(this.getText("lego.discover.testfailure"));
            }

        }
        catch (LegoCheckedException e)
        {
            systemOpeLog(op, targetModule, false, new String[] {targetName},
                    "vsm.secne.ddos.device.restful.test.failed", targetName,
                    SysoplogLevel.normal.getValue(), false, e);
            // The checked exception is wrapped again with the same error code after the failure
            // log is written.
            throw new LegoCheckedException(e.getErrorCode(), e);
        }
        catch (Exception e1)
        {
            systemOpeLog(op, targetModule, false, new String[] {targetName},
                    "vsm.secne.ddos.device.restful.test.failed", targetName,
                    SysoplogLevel.normal.getValue(), false,
                    new LegoCheckedException(660050L, e1));
            SecNEReportLogFactory.getInstance().error("test telnet!" + e1.getMessage());
            throw new LegoCheckedException(660050L, e1);
        }
    }

    private void enCrytpSnmp(SnmpPara snmpPara)
    {
        // Null or empty fields are left as they are. Non-empty ones are replaced in place by their
        // encrypted form, so calling this twice encrypts them twice.
        if (snmpPara.getAuthPwd() != null && !snmpPara.getAuthPwd().equals(""))
        {
            snmpPara.setAuthPwd(encryptLocal(new StringBuffer(snmpPara.getAuthPwd())));
        }
        if (snmpPara.getEncryptPwd() != null && !snmpPara.getEncryptPwd().equals(""))
        {
            snmpPara.setEncryptPwd(encryptLocal(new StringBuffer(snmpPara.getEncryptPwd())));
        }
        if (snmpPara.getReadComm() != null && !snmpPara.getReadComm().equals(""))
        {
            snmpPara.setReadComm(encryptLocal(new StringBuffer(snmpPara.getReadComm())));
        }
        if (snmpPara.getWriteComm() != null && !snmpPara.getWriteComm().equals(""))
        {
            snmpPara.setWriteComm(encryptLocal(new StringBuffer(snmpPara.getWriteComm())));
        }
    }

    private void enCrytpTelnet(TelnetPara telnetPara)
    {
        if (telnetPara.getLoginPwd() != null && !telnetPara.getLoginPwd().equals(""))
        {
            telnetPara.setLoginPwd(encryptLocal(new StringBuffer(telnetPara.getLoginPwd())));
        }
        if (telnetPara.getPrivateKeyPwd() != null && !telnetPara.getPrivateKeyPwd().equals(""))
        {
            telnetPara.setPrivateKeyPwd(encryptLocal(new StringBuffer(telnetPara.getPrivateKeyPwd())));
        }
        if (telnetPara.getPrivilegePwd() != null && !telnetPara.getPrivilegePwd().equals(""))
        {
            telnetPara.setPrivilegePwd(encryptLocal(new StringBuffer(telnetPara.getPrivilegePwd())));
        }
    }

    private String encryptLocal(StringBuffer pucPlainText)
    {
        return DataProtectServiceConst.sdpEncryptLocal(pucPlainText);
    }

    /**
     * Replaces CR and LF with '_' so the message cannot split a log line. Null becomes "".
     */
    private String getcleanedMessage(String message)
    {
        if (message == null)
        {
            return "";
        }

        message = message.replace('\n', '_').replace('\r', '_');

        return message;
    }

    public void saveFlow()
    {
        String op = "secne.dic.function.setflow";
        String targetModule = "lego.dic.module.ResourceApplication";
        String targetName = deviceName;
        String[] temp = new String[2];
        getResponse().setContentType("text/html");
        try
        {
            List<Long> moIdList = new ArrayList<Long>();
            moIdList.add(moid);
            BisUtil.checkUserSecurity(moIdList);
            Node neNode = resourceService.getDeviceDetailInfo(moid);
            if (null == neNode)
            {
                throw new LegoCheckedException(660020L);
            }
            temp[0] = neNode.getName();
            targetName = temp[0];
            temp[1] = neNode.getIpAddress();
            List<Long> list = null;
            // An empty or null flowIdList clears every association for this device without undoing
            // any deployment.
            if (null != flowIdList && flowIdList.length() > 0)
            {
                String[] arrIds = flowIdList.split(",");
                list = new ArrayList<Long>();
                for (int i = 0; i < arrIds.length; i++)
                {
                    // Blank entries such as the gap in "1,,2" are skipped. A non-numeric entry
                    // throws and is logged as a failure.
                    if (!StringUtils.isEmpty(arrIds[i].trim()))
                    {
                        // The untrimmed entry is parsed, so an entry with surrounding spaces like
                        // " 3" still throws NumberFormatException.
                        list.add(Long.parseLong(arrIds[i]));
                    }
                }
            }
            else
            {
                this.systemOpeLog(op,
                        targetModule,
                        false,
                        temp,
                        "secne.log.module.ne.protocol.flow.info.sucess",
                        (temp[0]),
                        SysoplogLevel.normal.getValue(),
                        true,
                        null);
                SecNELogFactory.getInstance()
                        .info("save flow--> " + (temp[0]) + ", ipAddress = " + temp[1]);
                //list为空代表清空所有的接口，删除关联关系
                aticDeviceNfaRouterService.deleteByNfaId(moid);
                this.responseResult("success");
                return;
            }
            // At most 100 flow ids may be saved. A larger list is answered with "size" and nothing
            // is changed.
            if (list.size() > 100)
            {
                this.responseResult("size");
                return;
            }
            try
            {
                //查询旧关联，若存在则先撤销下发
                List<AticDeviceNfaRouter> findByNfaId = aticDeviceNfaRouterService
                        .findByNfaId(moid);
                if (null != findByNfaId && !findByNfaId.isEmpty())
                {
                    List<Long> undoList = new ArrayList<Long>();
                    for (AticDeviceNfaRouter aticDeviceNfaRouter : findByNfaId)
                    {
                        undoList.add(aticDeviceNfaRouter.getRouterId());
                    }
                    List<AticDeviceRouter> undoEntityList = aticDeviceRouterService
                            .queryListByMoId(undoList);
                    aticDeviceService.deployFlowSrc(true, moid, undoEntityList);
                }
                List<AticDeviceRouter> entityList = aticDeviceRouterService.queryListByMoId(list);
                List<String> resultStr = aticDeviceService
                        .deployFlowSrc(false, moid, entityList);
                if (null != resultStr && !resultStr.isEmpty())
                {
                    for (String result : resultStr)
                    {
                        // If any result line contains "Error:", the method returns before the
                        // stored associations change and sends no response body.
                        if (result.contains("Error:"))
                        {
                            logger.error("ManageProtocalAction.saveFlow() is failed");
                            this.systemOpeLog(op,
                                    targetModule,
                                    false,
                                    temp,
                                    "secne.log.module.ne.protocol.flow.info.failed",
                                    (temp[0]),
                                    SysoplogLevel.normal.getValue(),
                                    false,
                                    null);
                            return;
                        }
                    }
                }

            }
            catch (LegoCheckedException e)
            {
                logger.error("ManageProtocalAction.saveFlow() is failed!" + e.getMessage());
                this.systemOpeLog(op,
                        targetModule,
                        false,
                        temp,
                        "secne.log.module.ne.protocol.flow.info.failed",
                        (temp[0]),
                        SysoplogLevel.normal.getValue(),
                        false,
                        null);
                return;
            }
            // Associations are replaced only after deployment succeeded. The set removes
            // duplicates only if AticDeviceNfaRouter defines equality.
            aticDeviceNfaRouterService.deleteByNfaId(moid);
            Set<AticDeviceNfaRouter> addSet = new HashSet<AticDeviceNfaRouter>();
            for (Long id : list)
            {
                AticDeviceNfaRouter entity = new AticDeviceNfaRouter();
                entity.setNfaId(moid);
                entity.setRouterId(id);
                addSet.add(entity);
            }
            this.systemOpeLog(op,
                    targetModule,
                    false,
                    temp,
                    "secne.log.module.ne.protocol.flow.info.sucess",
                    (temp[0]),
                    SysoplogLevel.normal.getValue(),
                    true,
                    null);
            SecNELogFactory.getInstance()
                    .info("save flow--> " + (temp[0]) + ", ipAddress = " + temp[1]);
            aticDeviceNfaRouterService.saveAll(addSet);
            this.responseResult("success");
        }
        catch (LegoCheckedException ex)
        {
            this.systemOpeLog(op,
                    targetModule,
                    false,
                    temp,
                    "secne.log.module.ne.protocol.flow.info.failed",
                    targetName,
                    SysoplogLevel.normal.getValue(),
                    false,
                    ex);
        }
        catch (Exception ex)
        {
            this.systemOpeLog(op,
                    targetModule,
                    false,
                    temp,
                    "secne.log.module.ne.protocol.flow.info.failed",
                    targetName,
                    SysoplogLevel.normal.getValue(),
                    false,
                    new LegoUncheckedException(ex));
        }

    }

    public void saveNfaCluster()
    {

        String op = "lego.detail.discovery.editNfaCluster";
        String targetModule = "lego.dic.module.ResourceApplication";
        String targetName = String.valueOf(moid);
        String[] detailPara = new String[] {targetName};
        fireDeviceList = aticDeviceService.getDeviceListByClusterId(moid);
        // A null deviceIdList throws here, outside the try block, so no failure log is written.
        // Because split drops trailing empty strings, an empty string gives a single "" element,
        // and Long.parseLong then throws NumberFormatException.
        String[] idStrings = deviceIdList.split(",");
        List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moid);
        for (String str : idStrings)
        {
            moIdList.add(Long.valueOf(Long.parseLong(str)));
        }
        // The permission check covers the cluster and every requested member before any change is
        // made.
        BisUtil.checkUserSecurity(moIdList);
        try
        {
            Node neNode = resourceService.getDeviceDetailInfo(moid);
            if (null == neNode)
            {
                throw new LegoCheckedException(660020L);
            }

            targetName = neNode.getName();
            List<Long> idList = new ArrayList<Long>();
            List<Long> addIdList = new ArrayList<Long>();
            List<Long> oldIdList = new ArrayList<Long>();
            List<Long> delIds = new ArrayList<Long>();

            if (0 != idStrings.length)
            {
                for (String id : idStrings)
                {
                    idList.add(Long.valueOf(id));
                }
            }
            // The limit of 20 counts only the ids that getNfa2000VByIds resolves, not the raw
            // length of the request.
            List<AticDevice> preAddNfas = aticDeviceService.getNfa2000VByIds(idList);
            if (preAddNfas.size() > 20)
            {
                responseResult(this.getText("lego.err.660094"));
                return;
            }

            List<AticDevice> deviceList = new ArrayList<AticDevice>();
            List<AticDevice> nfaDevs = new ArrayList<AticDevice>();
            // Each call starts a fresh result. It stays empty, so the response is "success",
            // unless deployDeleteCommand fills it.
            batchOperationResult = new BatchOperationResult();
            //添加或删除设备
            if (null != fireDeviceList && !fireDeviceList.isEmpty())
            {
                for (AticDevice aticDevice : fireDeviceList)
                {
                    oldIdList.add(aticDevice.getMoId());
                    if (idList.contains(aticDevice.getMoId()))
                    {
                        deviceList.add(aticDevice);
                    }
                    if (8 == aticDevice.getDeviceType())
                    {
                        nfaDevs.add(aticDevice);
                    }

                }
                // After this, fireDeviceList holds only the members that are leaving the cluster.
                // Later steps (the clear commands, the target names, collector access and zone
                // changes) all rely on this reduced list.
                fireDeviceList.removeAll(deviceList);
                //下发清除命令
                if (!fireDeviceList.isEmpty())
                {
                    deployDeleteCommand(fireDeviceList, nfaDevs);
                }

            }
            for (Long id : idList)
            {
                if (!oldIdList.contains(id))
                {
                    addIdList.add(id);
                    // New ids are added to delIds as well as addIdList, so delIds holds every id
                    // whose membership changes, both joining and leaving.
                    delIds.add(id);
                }
            }
            for (Long id : oldIdList)
            {
                if (!idList.contains(id))
                {
                    delIds.add(id);
                }
            }
            // The cluster is unchanged when every requested id is already a member and no member
            // is leaving. For example, members {1,2} requested as "1,2" give deviceList size 2
            // equal to idList size 2 with an empty fireDeviceList, so the method returns before
            // anything is deployed. A duplicated id in the request makes the sizes differ, and the
            // edit then goes ahead.
            if (deviceList.size() == idList.size() && (null == fireDeviceList || fireDeviceList.isEmpty()))
            {
                responseResult("success");
                SecNELogFactory.getInstance().info("cluster has been not edited.");
                return;
            }
            StringBuffer devNames = new StringBuffer();
            for (Long addId : addIdList)
            {
                AticDevice addDevice = aticDeviceService.getDeviceByMoid(addId);
                devNames.append(addDevice.getName());
                devNames.append(" ");
            }
            for (AticDevice deleDev : fireDeviceList)
            {
                devNames.append(deleDev.getName());
                devNames.append(" ");
            }
            targetName = devNames.toString();
            detailPara = new String[] {targetName};
            if (!addIdList.isEmpty())
            {

                AticDevice cluster = aticDeviceService.getDeviceByMoid(moid);
                // The stored cluster log password is decrypted so deployAddCommand can push it to
                // the joining devices.
                String secretKey = DataProtectServiceConst.sdpDecryptLocal(cluster.getLogPwd());
                deployAddCommand(idList, addIdList, secretKey);
            }

            // The order matters. Collector access for leaving devices is dropped and the old
            // membership is deleted before the new membership is saved, and collector access is
            // granted again only afterwards.
            unboundNfaRelation(idList);

            deleteCollectorAccess();
            clusterService.deleteByClusterId(moid);
            clusterService.saveCluster(moid, idList, delIds, clusterOutbound);

            IUndoZoneParentService undoZoneParentService =
                    (IUndoZoneParentService)ServiceContext.getInstance().getService("zoneService",
                            IUndoZoneParentService.class);
            undoZoneParentService.removeSingleDevToCulster(moid, addIdList);
            undoZoneParentService.modifyZoneMsgForEditCluster(moid, addIdList, fireDeviceList, nfaDevs);
            associateCollector();
            systemOpeLog(op,
                    targetModule,
                    false,
                    detailPara,
                    "secne.log.module.ne.protocol.cluster.info.sucess",
                    targetName,
                    SysoplogLevel.normal.getValue(),
                    true,
                    null);
        }
        catch (LegoCheckedException ex)
        {
            this.systemOpeLog(op,
                    targetModule,
                    false,
                    detailPara,
                    "secne.log.module.ne.protocol.cluster.info.failed",
                    targetName,
                    SysoplogLevel.normal.getValue(),
                    false,
                    ex);
            throw ex;

        }
        catch (Exception ex)
        {
            this.systemOpeLog(op,
                    targetModule,
                    false,
                    detailPara,
                    "secne.log.module.ne.protocol.cluster.info.failed",
                    targetName,
                    SysoplogLevel.normal.getValue(),
                    false,
                    new LegoUncheckedException(ex));
            throw new LegoUncheckedException(ex);
        }
        // This runs only when no exception was thrown. Any failed clear command is reported
        // through bathResult instead of "success".
        if (batchOperationResult.getFailCount() == 0)
        {
            batchOperationResult = null;
            responseResult("success");
        }
        else
        {
            bathResult(batchOperationResult);
        }
    }

    /**
     * 生成进度条id
     */
    public void generateProgressBarId()
    {
        // The id is the current time in milliseconds, so two calls within the same millisecond get
        // the same id.
        Long progressBarId = (new Date()).getTime();
        responseResult(String.valueOf(progressBarId));
    }

    private void associateCollector()
    {
        // Returns after the list is built when no collector is bound to the cluster, so the
        // cluster itself gets no collector access.
        Long collectorId = collectorDeviceService.getCollectorIdByDevId(moid);
        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(moid);
        if (null == collectorId)
        {
            return;
        }
        collectorDeviceService.addDeviceAccess(collectorId, deviceList);
    }

    private void deleteCollectorAccess()
    {
        // Takes away collector access only for devices that left the cluster. fireDeviceList holds
        // just the removed members by this point, because saveNfaCluster has already stripped the
        // kept ones from it.
        Long collectorId = collectorDeviceService.getCollectorIdByDevId(moid);
        if (null == collectorId)
        {
            return;
        }
        if (null == fireDeviceList || fireDeviceList.isEmpty())
        {
            return;
        }
        List<Long> nfaIds = new ArrayList<Long>();

        for (AticDevice aticDevice : fireDeviceList)
        {
            nfaIds.add(aticDevice.getMoId());
        }
        collectorDeviceService.delDeviceAccess(collectorId, nfaIds);
    }

    //脱离群集命令下发
    private void deployDeleteCommand(List<AticDevice> fireDevList, List<AticDevice> nfaDevs)
    {
        SecNELogFactory.getInstance().info("cluster has been not edited." + fireDevList.size());
        List<BatchOperation> opresult = aticDeviceService
                .undoAntiDDoS1820NClusterInfo(fireDevList, nfaDevs);
        AticDevice clusterDevice = aticDeviceService.getDeviceByMoid(moid);

        // Every returned operation is treated as a failure. A rule-limit message maps to 575004
        // and anything else to 575005 with the device name as the detail. The target is then
        // rewritten to the cluster itself.
        for (BatchOperation batchOperation : opresult)
        {
            if (batchOperation.getOptDetail().contains("The number of current rule exceeds maximum already"))
            {
                batchOperation.setErrorCode(575004L);
            }
            else
            {
                batchOperation.setErrorCode(575005L);
                batchOperation.setDetailParam(new String[] {batchOperation.getTargetName()});
            }
            batchOperation.setTargetName(clusterDevice.getName());
            batchOperation.setTargetId(clusterDevice.getMoId());
        }
        batchOperationResult.setResult(opresult);
        // The total is taken from nfaDevs, which is all type-8 members of the cluster, while the
        // succeed count is taken from the devices that are leaving. The two counts can therefore
        // be based on different sets.
        batchOperationResult.setTotalCount(nfaDevs.size());
        batchOperationResult.setFailCount(opresult.size());
        batchOperationResult.setSucceedCount(fireDevList.size() - opresult.size());
    }

}
