package com.huawei.atic.secne.protocol;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.sdk.res.service.ICertManagementParentService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.AESUtil;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.AticDeviceNfaCluster;
import com.huawei.atic.nem.discover.sdk.service.IDiscoveryService;
import com.huawei.atic.plat.template.webapp.TelnetTemplateVO;
import com.huawei.atic.resource.model.Node;
import com.huawei.atic.resource.sdk.service.IResourceService;
import com.huawei.atic.secne.common.SecNELogFactory;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secne.sdk.service.IClusterService;
import com.huawei.atic.south.model.Protocol;
import com.huawei.atic.south.model.TelnetPara;
import com.huawei.atic.util.CommonUtil;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.List;

public class ManageProtocalAction
  extends BaseAction
{

    /**
     * 日志
     */
    private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);
    
    /**
     * Telnet/SSH模板
     */
    private transient TelnetTemplateVO telnetTemplate;
    
    /**
     * FTP模板
     */
    private transient FtpVO ftpTemplate;
    
    /**
     * Restful服务模板
     */
    private transient RestfulDdosVO restfulDdosTemplate;
    
    /**
     * SSH认证方式
     */
    private Integer sauthMode;
    
    /**
     * 采集器管理对象
     */
    private transient ICollectorService collectorService;
    
    private transient IClusterService clusterService;
    
    /**
     * 网元的ID
     */
    private Long moid;
    
    /**
     * 日志服务器IP
     */
    private String logIp;

    /**
     * 第一步添加设备时网元名称
     */
    private String deviceName;
    
    /**
     * SSH公钥
     */
    private String sshPublicKey;
    
    /**
     * 日志/集群密码
     */
    private String logPwd;
    
    /**
     * 是否加密
     */
    private boolean encryptType;

    /**
     * 设备,服务类
     */
    private transient IAticDeviceService aticDeviceService;
    
    private transient IResourceService resourceService;
    
    private transient IDiscoveryService discoveryService;
    
    private transient ICollectorDeviceService collectorDeviceService;
    
    /**
     * 证书列表
     */
    private ArrayList<LangPair> certList;

    /**
     * <保存Telnet/SSH协议参数>
     */
    public void saveTelnet()
    {

        getResponse().setContentType("text/html");
        String operation = "secne.dic.function.settelnet";
        String module = "lego.dic.module.ResourceApplication";
        String[] temp = new String[2];
        try {
            // Only SSH (type 1) takes the separate SSH auth mode field; Telnet keeps whatever the
            // template holds.
            if (telnetTemplate.getPrototolType() == 1) {
                telnetTemplate.setAuthMode(sauthMode);
            }
           TelnetPara sp = telnetTemplate.getTemplate();

            //加密密码 
            enCrytpTelnet(sp);
            // 检测当前用户是否有权限访问当前网元,没有访问权限时抛出异常
            List<Long> moIdList = new ArrayList<Long>();
            moIdList.add(moid);
            BisUtil.checkUserSecurity(moIdList);
            //获取网元名称
            Node neNode = this.resourceService.getDeviceDetailInfo(moid);
            if(neNode == null){
                throw new LegoCheckedException(660020L);
            }
            temp[0] = neNode.getName();
            temp[1] = neNode.getIpAddress();
            //判断扫描是telnet还是ssh
            if(sp.getProtocolType()==0 && sp.getAuthMode()!=0 && sp.getLoginPwd() == null){
                sp.setLoginPwd(((TelnetPara)neNode.getManagementProtocolMap().get(TelnetPara.class.getName())).getLoginPwd());
            }
            if(sp.getProtocolType()==1)
            {
                if(sp.getAuthMode() == 0 && sp.getLoginPwd() == null) {
                    sp.setLoginPwd(((TelnetPara)neNode.getManagementProtocolMap().get(TelnetPara.class.getName())).getLoginPwd());
                }
                if(sp.getAuthMode() == 1 && sp.getPrivateKeyPwd() == null) {
                    sp.setPrivateKeyPwd(((TelnetPara)neNode.getManagementProtocolMap().get(TelnetPara.class.getName())).getPrivateKeyPwd());
                }
            }
            //特权密码没有输入时任务密码错误，且该设备已经保存过特权密码时，取他的协议取出保存；
            if(sp.isIsEnable() && sp.getPrivilegePwd()==null)
            {
                sp.setPrivilegePwd(((TelnetPara)neNode.getManagementProtocolMap().get(TelnetPara.class.getName())).getPrivilegePwd());
            }
            //设置连接参数
            if (neNode.getManagementProtocolMap().containsKey(TelnetPara.class.getName())) {
                sp.setId(((Protocol)(neNode.getManagementProtocolMap().get(TelnetPara.class.getName()))).getId());
                sp.setNode(neNode);
                this.discoveryService.modifyManagementProtocol(sp);
            } else {
                sp.setId(null);
                this.discoveryService.addManagementProtocol(sp, moid);
            }
            //如果前台选择的协议是Telnet协议，那么更新后台数据前先设置数据库中的SSH公钥为空
            if(0 == sp.getProtocolType())
            {
                sshPublicKey = "";
            }
            AticDevice device = aticDeviceService.getDeviceByMoid(moid);
            if(null != device)
            {
                // Whitespace is stripped from the key before it is stored; a null sshPublicKey on
                // SSH would throw here.
                String sshKey = AticUtil.replaceBlank(sshPublicKey.trim());
                device.setSshPublicKey(sshKey);
                aticDeviceService.saveOrUpdate(device);
            }
            //日志
            systemOpeLog(operation, module, false, temp , "secne.log.module.ne.protocol.telnet.info.sucess" ,
              temp[0], SysoplogLevel.normal.getValue(), true, null); 
            SecNELogFactory.getInstance().info("save Telnet--> "+temp[0]+", ipAddress = " + temp[1]);

            responseResult("success");
        } 
        catch (LegoCheckedException ex)
        {
            // If the node lookup failed, the submitted device name stands in for the missing node
            // name; this checked failure is only logged and sends no response.
            systemOpeLog(operation, module, false, temp , "secne.log.module.ne.protocol.telnet.info.failed" , 
                    temp[0] == null ? deviceName : temp[0], SysoplogLevel.normal.getValue(), false, ex); 
        }
        catch (Exception ex) {
            systemOpeLog(operation, module, false, temp , "secne.log.module.ne.protocol.telnet.info.failed" , 
                    temp[0] == null ? deviceName : temp[0], SysoplogLevel.normal.getValue(), false, new LegoUncheckedException(ex)); 
            throw new LegoUncheckedException(ex);
        }
    }
    
    /**
     * <设置集群登录密码>
     */
    public void saveClusterKey()
    {
        List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moid);
        BisUtil.checkUserSecurity(moIdList);
        
        AticDevice device = aticDeviceService.getDeviceByMoid(moid);
        // This check runs outside the try, so a missing device or denied access skips the failure
        // log and response.
        if(null == device)
        {
            throw new LegoCheckedException(201L);
        }
        String[] temp = new String[2];
        // 设置记日志需要用到的信息
        temp[0] = device.getName();
        temp[1] = device.getIpAddress();
        
        try
        {
            // 接收设置集群密码
            if (null != logPwd && !"".equals(logPwd.trim()))
            {
                // 入库前加密
                device.setLogPwd(DataProtectServiceConst.sdpEncryptLocal(logPwd));
            }
            // 如果集群免密码选择了，则取消掉复选框并且清除原集群密码
            else
            {
                device.setLogPwd(null);
            }

            // 将集群密码下发给各个设备
            boolean deployResult = true;
            // An empty or blank password still goes to every cluster member here, even though it
            // clears the stored password above; only null skips the push.
            if (null != logPwd)
            {
                deployResult = deployClusterKey(logPwd);
            }

            // 当下发设备集群密码没有失败的设备时才存入数据库
            if(deployResult)
            {
                aticDeviceService.saveOrUpdate(device);
                systemOpeLog("secne.dic.function.setclusterkey", "lego.dic.module.ResourceApplication", false, temp , "secne.log.module.ne.protocol.clusterkey.info.sucess" ,
                        temp[0], SysoplogLevel.normal.getValue(), true, null); 
                responseResult("success");
            }
            // 下发设备集群密码有失败的设备
            else
            {
                writeSysLog(device, "secne.dic.function.setclusterkey",
                        "secne.log.module.ne.protocol.clusterkey.info.failed", temp);
                responseResult("failure");
            }
        }
        catch (LegoCheckedException e)
        {
            writeSysLog(device, "secne.dic.function.setclusterkey",
                    "secne.log.module.ne.protocol.clusterkey.info.failed", temp);
            // Every exception gives the same failure response; the cause is not logged.
            logger.error("logPwd is error");
            responseResult("failure");
        }
        catch (Exception e)
        {
            writeSysLog(device, "secne.dic.function.setclusterkey",
                    "secne.log.module.ne.protocol.clusterkey.info.failed", temp);
            logger.error("logPwd is error");
            responseResult("failure");
        }
    }
    
    /**
     * <下发集群密码>
     * @param secretKey
     * @return boolean
     */
    private boolean deployClusterKey(String secretKey)
    {
        List<AticDevice> nfaDeviceList = clusterService.getDeviceListByVirtualId(moid);
        if (null == nfaDeviceList)
        {
            // A null member list counts as failure so the password is not saved; an empty list
            // counts as success.
            logger.error("nfaDeviceList is null");
            return false;
        }
        
        boolean deployState = true;
        
        // 循环下发集群密码
        for (AticDevice aticDevice : nfaDeviceList)
        {
            // Every member is tried even after one fails, so one failure does not stop the rest
            // from getting the key.
            if (!aticDeviceService.deployClusterCommuKey(aticDevice.getMoId(), secretKey))
            {
                deployState = false;
            }
        }
        return deployState;
    }
    
    
   /**
   * <日志服务器IP地址和日志服务器管理:下移>
   */
    public void savelogIp() {
        String operation = "secne.dic.function.setlogIp";
        String module = "lego.dic.module.ResourceApplication";
        String target = logIp;
        String[] temp = new String [3];
        try {
            List<Long> moIdList = new ArrayList<Long>();
            moIdList.add(moid);
            BisUtil.checkUserSecurity(moIdList);
            AticDevice device = aticDeviceService.getDeviceByMoid(moid);
            if(null == device)
            {
                throw new LegoCheckedException(201L);
            }
            // 记日志需要用到的信息
            temp[0] = device.getName();
            // From here on, failure logs name the device instead of the submitted log IP.
            target = device.getName();
            temp[1] = device.getIpAddress();
            if(encryptType){
                temp[2] = "secne.log.module.ne.protocol.logIp.info.open";
            }else{
                temp[2] = "secne.log.module.ne.protocol.logIp.info.close";
            }
            String templogIp = "";
            // The IP checks run only when the device already has a log IP; a device with none
            // takes any non-null logIp without checking it against collectors or devices.
            if(null != device.getLogIp()){
                //保存templogIp
                templogIp = device.getLogIp();

                if(!AticUtil.isNull(logIp))
                {
                    //判断采集器ip是否存在
                    if(isCollectorIpExists(logIp))
                    {
                        systemOpeLog(operation, module, false, temp , "lego.err.660086" , target, SysoplogLevel.normal.getValue(), false, null);
                        setResponse(); 
                        responseResult("failure,"+getText("lego.err.660086"));
                        return;
                        
                    }
                    
                    //判断设备ip是否存在
                    if(isDeviceIpExists(logIp)
                            && !logIp.equals(device.getIpAddress()))
                    {
                        systemOpeLog(operation, module, false, temp , "lego.err.660077" , target , SysoplogLevel.normal.getValue(), false, null);
                        setResponse();
                        responseResult("failure,"+getText("lego.err.660077"));
                        return;
                        
                    }
                    
                }
                device.setLogIp(logIp);
            }
            else {
                // A null logIp leaves a first-time log IP unset, while on a device that already
                // has one it clears it through the setLogIp above.
                if(null != logIp) {
                    device.setLogIp(logIp);
                }
            }
            try {
                // 入库前加密
                if(null != logPwd) {
                    // The log password is stored as a PBKDF2-SHA256 hash that is then encrypted;
                    // if hashing throws, the error is only logged and the old stored password is
                    // kept while the rest of the save goes on.
                    device.setLogPwd(DataProtectServiceConst.sdpEncryptLocal(new StringBuffer((AESUtil.getPBKDF2SHA256Pwd(logPwd)))));
                }
            } catch (NoSuchAlgorithmException e) {
                logger.error("logPwd is error " + e.getMessage());
            } catch (InvalidKeySpecException e) {
                logger.error("logPwd is error " + e.getMessage());
            }
            //采集器启用新模式
            if(CommonUtil.isNewDevice(device)){
                if(encryptType){
                    device.setEncryptType(1);
                }else{
                    device.setEncryptType(2);
                }
            }else{
                device.setEncryptType(0);
            }

            //业务侧日志服务器IP会影响采集器灌设备
            Long collectorId = null;
            // A device in a cluster is looked up by its cluster ID, not its own moid, because the
            // collector is bound to the cluster; a standalone device is looked up by moid.
            if(clusterService.isBelongCluster(moid))
            {
                AticDeviceNfaCluster aticDeviceNfaCluster = clusterService.getClusterByNfaId(moid);
                collectorId = collectorDeviceService.getCollectorIdByDevId(aticDeviceNfaCluster.getClusterId());
            }else{
                collectorId = collectorDeviceService.getCollectorIdByDevId(moid);
            }
            CollectorInfo collectorInfo = null;
            // With no collector bound to the device or its cluster, the collector steps are
            // skipped and the device is saved directly.
            if(null != collectorId)
            {
                collectorInfo = collectorService.getCollectorInfo(collectorId.longValue());
                // A bound collector must have status 1 before anything is pushed to it; any other
                // status ends the request with failure and leaves the device unchanged.
                if(collectorInfo.getStatus() != 1)
                {
                    systemOpeLog(operation, module, false, temp , "secne.log.module.ne.protocol.logIp.info.failedone" , 
                            target, SysoplogLevel.normal.getValue(), false, null); 
                    setResponse();
                    responseResult("failure,"+getText("lego.err.660080"));
                    return;
                }
                boolean update = false;
                // Only device types 1 and 8 get their log IP pushed to the collector; for any
                // other type update stays false and the save fails with 660081 whenever a
                // collector is bound.
                if(device.getDeviceType() == 1 || device.getDeviceType() == 8){
                    update = collectorDeviceService.updateLogIp(device);
                }
                if(!update)
                {
                    systemOpeLog(operation, module, false, temp , "secne.log.module.ne.protocol.logIp.info.failedtwo" , 
                            target, SysoplogLevel.normal.getValue(), false, null); 
                    setResponse();
                    responseResult("failure,"+getText("lego.err.660081"));
                    return;
                }
                boolean updateDevice = collectorDeviceService.updateDeviceAccess(device, 
                        collectorInfo.getIpAddress());
                if(!updateDevice)
                {
                    systemOpeLog(operation, module, false, temp , "secne.log.module.ne.protocol.logIp.info.failedthree" , 
                            target, SysoplogLevel.normal.getValue(), false, null); 
                    // The collector already holds the new log IP from updateLogIp, so it is pushed
                    // back to the old value (templogIp, empty if none was stored) before
                    // returning; the device row itself is never saved on this path, so only the
                    // collector needed restoring.
                    device.setLogIp(templogIp);
                    collectorDeviceService.updateLogIp(device);
                    setResponse();
                    responseResult("failure,"+getText("lego.err.660082"));
                    return;
                }
            }
            aticDeviceService.saveOrUpdate(device);
            systemOpeLog(operation, module, false, temp , "secne.log.module.ne.protocol.logIp.info.sucess" , 
                    target, SysoplogLevel.normal.getValue(), true, null); 

            responseResult("success");
        } catch (LegoCheckedException ex) {
            // The outer failure log passes only deviceName as its argument, not the temp array
            // filled above.
            systemOpeLog(operation, module, false, new String[]{deviceName} , 
                    "secne.log.module.ne.protocol.logIp.info.failed" , target, SysoplogLevel.normal.getValue(), false, ex); 
            throw ex;
        } catch (Exception ex) {
            systemOpeLog(operation, module, false, new String[]{deviceName} , "secne.log.module.ne.protocol.logIp.info.failed" , 
                    target, SysoplogLevel.normal.getValue(), false, new LegoUncheckedException(ex)); 
            throw new LegoUncheckedException(ex);
        }
    }
    
    
    /**
     * <ftp>
     * @return 无结果
     */
    public void saveFtp() {
        String operation = "secne.dic.function.setftp";
        String module = "lego.dic.module.ResourceApplication";
        // The FTP login user names the target only until the device is found; a missing
        // ftpTemplate throws before the try.
        String target = ftpTemplate.getLoginUser();
        String[] temp = new String [2];
        try {
            List<Long> moIdList = new ArrayList<Long>();
            moIdList.add(moid);
            BisUtil.checkUserSecurity(moIdList);
            AticDevice device = aticDeviceService.getDeviceByMoid(moid);
            if(null == device)
            {
                throw new LegoCheckedException(201L);
            }
            // 记日志需要用到的信息
            temp[0] = device.getName();
            temp[1] = device.getIpAddress();
            
            device.setFtpType(ftpTemplate.getProtocolType());
            device.setFtpPort(ftpTemplate.getPort());
            device.setFtpUser(ftpTemplate.getLoginUser());
            //入库前加密
            if(ftpTemplate.getLoginPwd() != null){
                try {
                    device.setFtpPassword(DataProtectServiceConst.sdpEncryptLocal(ftpTemplate.getLoginPwd()));
                } catch (Exception e) {
                    logger.error(e.getMessage());
                }
            }
            aticDeviceService.saveOrUpdate(device);
            systemOpeLog(operation, module, false, temp , "secne.log.module.ne.protocol.ftp.info.sucess" , 
                    temp[0], SysoplogLevel.normal.getValue(), true, null); 

            responseResult("success");
        } catch (LegoCheckedException e) {
            systemOpeLog(operation, module, false, temp , null , target, SysoplogLevel.normal.getValue(), false, e); 
            throw e;
        } catch (Exception ex) {
            systemOpeLog(operation, module, false, temp , null , target, SysoplogLevel.normal.getValue(), false, new LegoUncheckedException(ex)); 
            throw new LegoUncheckedException(ex);
        }
    }
    

    
    /**
     * Restful服务配置,前置完成
     * @return String 页面跳转标识
     */
    public String editRestfulDddos() {
        List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moid);
        BisUtil.checkUserSecurity(moIdList);
        // 初始化证书信息
        initCertList();
        // 初始化模板信息
        AticDevice device = aticDeviceService.getDeviceByMoid(moid);
        if(null == device)
        {
            throw new LegoCheckedException(201L);
        }
        restfulDdosTemplate = new RestfulDdosVO();
        // Missing stored values are shown as type 0, port 8447 and disabled, the same defaults
        // written when the service is turned off.
        int restfulType = device.getRestfulType()==null ? 0 : device.getRestfulType();
        int restfulPort = device.getRestfulPort()==null ? 8447 : device.getRestfulPort();
        restfulDdosTemplate.setRestfulEnable(null == device.getRestfulEnable() ? Boolean.FALSE : device.getRestfulEnable());
        restfulDdosTemplate.setRestfulType(restfulType);
        restfulDdosTemplate.setRestfulPort(restfulPort);
        restfulDdosTemplate.setRestfulIp(device.getRestfulIp());
        restfulDdosTemplate.setRestfulUser(device.getRestfulUser());
        restfulDdosTemplate.setRestfulPassword(device.getRestfulPassword());
        restfulDdosTemplate.setRestfulCertAlias(device.getRestfulCertAlias());
        
        return "success";
    }
    

    
    /**
     * <初始化证书信息>
     */
    private void initCertList () {
        ICertManagementParentService certManagementService = (ICertManagementParentService) ServiceContext.getInstance().getService("certManagementService", ICertManagementParentService.class);
        certList = new ArrayList<LangPair>();
        // The list is rebuilt on each call so it only holds the names returned by this query.
        certList.addAll(certManagementService.queryAllCertName());
        
    }
    
    /**
     * <Restful服务配置：保存>
     * @return 无结果
     */
    public void saveRestfulDdos() {
        String operation = "vsm.secne.ddos.device.restful.save";
        String module = "lego.dic.module.ResourceApplication";
        String target = restfulDdosTemplate.getRestfulIp();
        String[] temp = new String [2];
        try {
            List<Long> moIdList = new ArrayList<Long>();
            moIdList.add(moid);
            BisUtil.checkUserSecurity(moIdList);
            AticDevice device = aticDeviceService.getDeviceByMoid(moid);
            if(null == device)
            {
                throw new LegoCheckedException(201L);
            }
            // 记日志需要用到的信息
            temp[0] = device.getName();
            target = device.getName();
            temp[1] = device.getIpAddress();
            device.setRestfulEnable(null == restfulDdosTemplate.getRestfulEnable() ? Boolean.FALSE : restfulDdosTemplate.getRestfulEnable());
            if(device.getRestfulEnable()){
                device.setRestfulType(restfulDdosTemplate.getRestfulType());
                device.setRestfulPort(restfulDdosTemplate.getRestfulPort());
                device.setRestfulIp(restfulDdosTemplate.getRestfulIp());
                device.setRestfulUser(restfulDdosTemplate.getRestfulUser());
                device.setRestfulCertAlias(restfulDdosTemplate.getRestfulCertAlias());
            } else {
                device.setRestfulType(0);
                device.setRestfulPort(8447);
                device.setRestfulIp(null);
                device.setRestfulUser(null);
                device.setRestfulPassword(null);
                device.setRestfulCertAlias(null);
            }
            //入库前加密
            if(restfulDdosTemplate.getRestfulPassword() != null){
                try {
                    device.setRestfulPassword(DataProtectServiceConst.sdpEncryptLocal(restfulDdosTemplate.getRestfulPassword()));
                } catch (Exception e) {
                    logger.error(e.getMessage());
                }
            }
            aticDeviceService.saveOrUpdate(device);
            systemOpeLog(operation, module, false, temp , "vsm.secne.ddos.device.restful.save.success" , 
                    target, SysoplogLevel.normal.getValue(), true, null); 

            responseResult("success");
        } catch (LegoCheckedException e) {
            systemOpeLog(operation, module, false, temp , "" , target, SysoplogLevel.normal.getValue(), false, e); 
            throw e;
        } catch (Exception ex) {
            systemOpeLog(operation, module, false, temp , "" , target, SysoplogLevel.normal.getValue(), false, new LegoUncheckedException(ex)); 
            throw new LegoUncheckedException(ex);
        }
    }
    

}
