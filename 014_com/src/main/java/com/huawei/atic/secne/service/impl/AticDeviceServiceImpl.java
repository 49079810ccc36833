/*
 * Manages security devices by pairing each device record kept by AticDeviceDao with the managed
 * object and node held by the resource service. It also drives the devices themselves over SNMP
 * and over a pooled command-line session. Read paths load records from the DAOs and add a live
 * status through getStatusByMoid. Discovery and sync paths run display commands through execCmd,
 * parse the text output, and save model, CPU, slot, VPN, interface, ESN and licence data. Delete
 * and cluster paths build lists of configuration commands, send them to one or many devices, and
 * turn selected failures into BatchOperation entries.
 */
package com.huawei.atic.secne.service.impl;

import com.hs.atic.sdk.util.AticSdkConstants;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.resource.sdk.model.ManagedObject;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.comm.internal.jms.IMessageCenter;
import com.hs.lego.comm.internal.jms.MessageTopic;
import com.hs.lego.comm.internal.jms.MessageUnit;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.common.snmp.SnmpParameter;
import com.huawei.atic.common.snmp.SnmpUtil;
import com.huawei.atic.device.license.service.ILicenseManagementService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.AticDeviceForm;
import com.huawei.atic.device.model.AticDeviceNexthop;
import com.huawei.atic.device.model.AticDeviceNfaCluster;
import com.huawei.atic.device.model.AticDeviceRouter;
import com.huawei.atic.device.model.Interface;
import com.huawei.atic.device.model.Vpn;
import com.huawei.atic.parents.servcice.IFWDefenceAbnormalParentService;
import com.huawei.atic.resource.model.Node;
import com.huawei.atic.resource.sdk.service.IResourceService;
import com.huawei.atic.sdk.bis.form.VpnForm;
import com.huawei.atic.sdk.bis.service.IDefendGroupService;
import com.huawei.atic.secne.resource.dao.AticDeviceDao;
import com.huawei.atic.secne.resource.dao.AticDeviceNfaClusterDao;
import com.huawei.atic.secne.resource.dao.AticDeviceNfaRouterDao;
import com.huawei.atic.secne.resource.dao.AticDeviceRouterDao;
import com.huawei.atic.secne.resource.dao.InterfaceDao;
import com.huawei.atic.secne.resource.dao.VpnDao;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secne.sdk.service.IClusterService;
import com.huawei.atic.south.model.FtpPara;
import com.huawei.atic.south.model.SnmpPara;
import com.huawei.atic.south.model.TelnetPara;
import com.huawei.atic.south.sdk.constant.ProtocolConstant;
import com.huawei.atic.util.AticInstallUtil;
import com.huawei.atic.util.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.struts2.ServletActionContext;
import org.snmp4j.util.TableEvent;

public class AticDeviceServiceImpl implements IAticDeviceService {
    /**
     * Status returned by getStatusByMoid when the resource service has no managed object for the
     * moid.
     */
    private static final int DEVICE_OFFLINE = -1;
    
    private static transient Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    /**
     * Interface type codes accepted by syncIfInfo; filled once by the static block at the end of
     * the class and only read afterwards.
     */
    private static final List<Integer> IFTYPE_LIST = new ArrayList<Integer>();

    private AticDeviceDao aticDeviceDao;

    private IResourceService resourceService;

    private VpnDao vpnDao;

    private InterfaceDao interfaceDao;

    /**
     * Looked up from ServiceContext on first use in discoveryDevice when no instance has been
     * injected, then kept for later calls.
     */
    private IFWDefenceAbnormalParentService abnormalDfnService;

    private AticDeviceNfaRouterDao aticDeviceNfaRouterDao;

    private AticDeviceRouterDao aticDeviceRouterDao;

    private AticDeviceNfaClusterDao aticDeviceNfaClusterDao;
    
    /**
     * Receives the raw 'display license' output in syncLicenseAntiDDoS; injected through its
     * setter.
     */
    private ILicenseManagementService licenseManagementServiceImpl;
    
    /**
     * Starts null and must be set through setMessageCenter before deleteDevice runs, because
     * sendMsgDeleteDevices reads it through getMessageCenter.
     */
    private IMessageCenter messageCenter = null;

    /**
     * Used only by isAdminFromUserId to decide whether a user's device queries are unscoped.
     */
    private IUserMgr userMgr;

    /**
     * Resolves cluster membership for the delete, undo and listing paths: which devices a cluster
     * id binds, and whether a device belongs to any cluster.
     */
    private IClusterService clusterService;

    /**
     * Sets a live status on each device in place and returns a new list holding the same instances
     * in the same order. Each device costs one resource-service lookup and one DAO lookup through
     * getStatusByMoid. An empty input gives an empty list.
     */
    @Override
    public List<AticDevice> setStatusToAticDevice(List<AticDevice> aticDeviceList) {
        List<AticDevice> setStatusAticList = new ArrayList<AticDevice>();
        for (AticDevice aticDevice : aticDeviceList) {
            aticDevice.setStatus(getStatusByMoid(aticDevice.getMoId()));
            setStatusAticList.add(aticDevice);
        }
        return setStatusAticList;
    }

    @Override
    public void saveOrUpdate(AticDevice aticDevice) {
        aticDeviceDao.saveOrUpdate(aticDevice);
        logger.info("update AticDevice info success");
    }

    /**
     * Returns the managed object id registered for the IP, or null when the resource service knows
     * no object at that address.
     */
    @Override
    public Long getMoidByIP(String ipAddress) {
        ManagedObject mo = resourceService.getMoByIp(ipAddress);
        if (mo != null) {
            return mo.getMoId();
        }
        return null;
    }

    /**
     * Returns null when no device record exists. Otherwise the record comes back with its status
     * filled by getStatusByMoid, which repeats the DAO lookup for the same moid.
     */
    @Override
    public AticDevice getDeviceByMoid(long moid) {
        AticDevice aticDevice = aticDeviceDao.getDeviceByMoid(moid);
        if (null == aticDevice) {
            return null;
        }
        aticDevice.setStatus(getStatusByMoid(moid));
        return aticDevice;
    }

    /**
     * Status rules, checked in order. No managed object gives -1. A stored record whose type is
     * not 1, 6 or 8 gives -2, so a type 3 or type 9 record reads -2 while its object exists.
     * Otherwise the object's own status is returned, with null read as 0. A moid with an object
     * but no device record also falls through to the object's status.
     */
    @Override
    public int getStatusByMoid(long moid) {
        ManagedObject mo = resourceService.getMoByMoId(moid, true);
        if (null == mo) {
            return DEVICE_OFFLINE;
        }
        AticDevice aticDevice = aticDeviceDao.getDeviceByMoid(moid);
        if (null != aticDevice && 1 != aticDevice.getDeviceType() && 6 != aticDevice.getDeviceType()
                && 8 != aticDevice.getDeviceType()) {
            return 0 - 2;
        }

        return mo.getStatus() == null ? 0 : mo.getStatus();
    }

    /**
     * Renames the device in both stores independently, so the rename works for whichever side
     * exists. A null object status is set to 0 before updateMo, so the object is not written back
     * with a null status.
     */
    @Override
    public void updateMOName(long moid, String name) {
        AticDevice aticDevice = aticDeviceDao.getDeviceByMoid(moid);
        ManagedObject mo = resourceService.getMoByMoId(moid, true);
        if (aticDevice != null) {
            aticDevice.setName(name);
            aticDeviceDao.saveOrUpdate(aticDevice);
            logger.info("update MOName(at AticDevice) success");
        }
        if (mo != null) {
            mo.setName(name);
            if (mo.getStatus() == null) {
                mo.setStatus(0);
            }
            resourceService.updateMo(mo);
            logger.info("update MOName(at ManagedObject) success");
        }
    }

    // 检查返回安全协议存在性
    @Override
    public SnmpPara getDeviceSnmpPara(long moid) {
        // Returns null when the resource service has no node for the moid, or when the node holds
        // no SNMP protocol entry. Callers such as createSnmpParameter pass that null on.
        SnmpPara snmpPara = null;
        Node node = resourceService.getDeviceDetailInfo(moid);
        if (node != null) {
            snmpPara = (SnmpPara) node.getManagementProtocol(ProtocolConstant.SNMP_PARA);
        }

        return snmpPara;
    }

    /**
     * Builds the command-line session parameters for a device. The node's telnet entry gets its
     * host key replaced by the SSH public key stored on the device record found by the node's IP.
     * If either the telnet entry or that record is missing, null is returned, which makes
     * execCmdWithRegex skip the device without opening a session.
     */
    @Override
    public TelnetPara getDeviceTelnetPara(long moid) {
        TelnetPara telnetPara = null;
        Node node = resourceService.getDeviceDetailInfo(moid);
        if (node != null) {
            telnetPara = (TelnetPara) node.getManagementProtocol(ProtocolConstant.TELNET_PARA);
            // 使用设备保存的SSH公钥
            AticDevice aticDevice = getDeviceByIp(node.getIpAddress());
            if (null != telnetPara && null != aticDevice) {
                telnetPara.setHostKey(aticDevice.getSshPublicKey());
            } else {
                telnetPara = null;
            }
        }
        return telnetPara;
    }

    /**
     * Looks the record up by IP and adds its live status; returns null when no record has that IP.
     */
    @Override
    public AticDevice getDeviceByIp(String ip) {
        AticDevice aticDevice = aticDeviceDao.getDeviceByIp(ip);
        if (null == aticDevice) {
            return null;
        }
        aticDevice.setStatus(getStatusByMoid(aticDevice.getMoId()));

        return aticDevice;
    }

    /**
     * device status
     */
    @Override
    public Paging getDeviceByPage(String nameOrIp, int start, int pageSize, long userId) {
        // Admin users see all matching devices and other users only their own, as decided by
        // isAdminFromUserId. Status is added only when the page has data, so an empty or null data
        // list is returned untouched.
        Paging page = aticDeviceDao.queryDeviceByPage(nameOrIp, start, pageSize, userId, isAdminFromUserId(userId));
        List<AticDevice> data = page.getData();
        if (null != data && !data.isEmpty()) {
            List<AticDevice> list = this.setStatusToAticDevice(data);
            page.setData(list);
        }
        return page;
    }

    /**
     * Unscoped variant: passes user id 0 with the admin flag set, so no user filter applies.
     */
    @Override
    public Paging getDeviceByPage(String nameOrIp, int start, int pageSize) {
        Paging page = aticDeviceDao.queryDeviceByPage(nameOrIp, start, pageSize, 0L, true);
        List<AticDevice> data = page.getData();
        if (null != data && !data.isEmpty()) {
            List<AticDevice> list = this.setStatusToAticDevice(data);
            page.setData(list);
        }
        return page;
    }

    /**
     * Filters by the caller's condition map; statuses are added the same way as in the other
     * paging variants.
     */
    @Override
    public Paging getDeviceByPage(Map<String, String> conditionMap, int start, int pageSize) {
        Paging page = aticDeviceDao.queryDeviceByPage(conditionMap, start, pageSize);
        List<AticDevice> data = page.getData();
        page.setData(data);
        if (null != data && !data.isEmpty()) {
            List<AticDevice> list = this.setStatusToAticDevice(data);
            page.setData(list);
        }
        return page;
    }

    /**
     * Expects the DAO to return a list, possibly empty; statuses are added only when it has
     * entries.
     */
    @Override
    public List<AticDevice> getAllDevice() {
        List<AticDevice> list = aticDeviceDao.getAllDevice();
        if (!list.isEmpty()) {
            list = this.setStatusToAticDevice(list);
        }
        return list;
    }

    @Override
    public List<AticDevice> getNfa2000VByIds(List<Long> moidList) {
        return aticDeviceDao.getNfa2000VByIds(moidList);
    }

    @Override
    public List<AticDevice> getAllNfa2000VCluster() {
        return aticDeviceDao.getAllNfa2000VCluster();
    }

    @Override
    public List<AticDevice> getAllSysLog() {
        return aticDeviceDao.getAllSysLog();
    }
    
    @Override
    public List<AticDevice> getAllAntiDDoS1820N() {
        return aticDeviceDao.getAllAntiDDoS1820N();
    }

    /**
     * device status
     */
    @Override
    public List<AticDevice> getAllDevice(long userId, boolean isAdmin) {
        List<AticDevice> list = aticDeviceDao.getAllDevice(userId, isAdmin);
        if (!list.isEmpty()) {
            list = this.setStatusToAticDevice(list);
        }
        return list;
    }

    @Override
    public List<AticDevice> getCleanDevice() {
        // queryDevice is called with 0 here and with 1 in getDetectDevice. Both unscoped calls
        // pass user id 0 and admin true.
        List<AticDevice> list = aticDeviceDao.queryDevice(0, 0L, true);
        if (!list.isEmpty()) {
            list = this.setStatusToAticDevice(list);
        }
        return list;
    }

    @Override
    public List<AticDevice> getDetectDevice() {
        List<AticDevice> list = aticDeviceDao.queryDevice(1, 0L, true);
        if (!list.isEmpty()) {
            list = this.setStatusToAticDevice(list);
        }
        return list;
    }

    /**
     * The user-scoped clean and detect queries take the admin flag from isAdminFromUserId, so a
     * non-admin user sees only the devices the DAO links to that user.
     */
    @Override
    public List<AticDevice> getCleanDevice(long userId) {
        List<AticDevice> list = aticDeviceDao.queryDevice(0, userId, isAdminFromUserId(userId));
        if (!list.isEmpty()) {
            list = this.setStatusToAticDevice(list);
        }
        return list;
    }

    @Override
    public List<AticDevice> getDetectDevice(long userId) {
        List<AticDevice> list = aticDeviceDao.queryDevice(1, userId, isAdminFromUserId(userId));
        if (!list.isEmpty()) {
            list = this.setStatusToAticDevice(list);
        }
        return list;
    }

    @Override
    public List<AticDevice> getAntiDDoSDevice() {
        List<AticDevice> list = aticDeviceDao.getAntiDDoSDevice();
        if (!list.isEmpty()) {
            list = this.setStatusToAticDevice(list);
        }
        return list;
    }

    @Override
    public List<AticDevice> getAntiDDoSDevice(long userId) {
        List<AticDevice> list = aticDeviceDao.getAntiDDoSDevice(userId, isAdminFromUserId(userId));
        if (!list.isEmpty()) {
            list = this.setStatusToAticDevice(list);
        }
        return list;
    }

    @Override
    public List<AticDevice> getNFA2000VDevice() {
        List<AticDevice> list = aticDeviceDao.getNFA2000VDevice();
        if (!list.isEmpty()) {
            list = this.setStatusToAticDevice(list);
        }
        return list;
    }

    /**
     * Passes admin true whatever the user, so the result is not narrowed by privilege;
     * getNFA2000VDevicePrivilege is the variant that checks the user.
     */
    @Override
    public List<AticDevice> getNFA2000VDevice(long userId) {
        List<AticDevice> list = aticDeviceDao.getNFA2000VDevice(userId, true);
        if (!list.isEmpty()) {
            list = this.setStatusToAticDevice(list);
        }
        return list;
    }

    @Override
    public List<AticDevice> getNFA2000VDevicePrivilege(long userId) {
        List<AticDevice> list = aticDeviceDao.getNFA2000VDevice(userId, isAdminFromUserId(userId));
        if (!list.isEmpty()) {
            list = this.setStatusToAticDevice(list);
        }
        return list;
    }

    @Override
    public List<AticDevice> getSyslogDevice() {
        List<AticDevice> list = aticDeviceDao.getSyslogDevice();
        if (!list.isEmpty()) {
            list = this.setStatusToAticDevice(list);
        }
        return list;
    }

    @Override
    public List<AticDevice> getSyslogDevice(long userId) {
        List<AticDevice> list = aticDeviceDao.getSyslogDevice(userId, isAdminFromUserId(userId));
        if (!list.isEmpty()) {
            list = this.setStatusToAticDevice(list);
        }
        return list;
    }

    /**
     * A user is admin only when it exists and its isAdmin text equals 'true' ignoring case. An
     * unknown user id, or text such as 'yes', gives false. Starting from an empty string keeps the
     * comparison valid when no user is found.
     */
    private boolean isAdminFromUserId(long userId) {
        String isAdmin = "";
        User user = userMgr.getUserInfo(userId);
        if (null != user) {
            isAdmin = user.getIsAdmin();
        }
        return isAdmin.equalsIgnoreCase("true") ? true : false;
    }

    /**
     * Removes devices in a fixed order. Cluster members are cleaned first, then forms are copied
     * for the delete message, then device configuration is undone. All three steps read the device
     * records, so the database rows are deleted only in the final loop. The returned list holds
     * only failures from deleteCollectorFormDevice; the per-device results of the cluster clean-up
     * are not kept.
     */
    @Override
    public List<BatchOperation> deleteDevice(List<Long> moidList) {

        deleteCommandOnCluster(moidList);

        // Each form is filled from the live record, including its status, before any row is
        // removed, so the message carries the data of devices that are about to disappear.
        List<AticDeviceForm> aticDeviceList = new ArrayList<AticDeviceForm>();
        for (long moid : moidList) {
            AticDeviceForm deviceForm = new AticDeviceForm();
            AticDevice aticDevice = getDeviceByMoid(moid);
            AticUtil.copyProperties(aticDevice, deviceForm);
            aticDeviceList.add(deviceForm);

        }
        // 发送设备删除消息
        sendMsgDeleteDevices(aticDeviceList);

        List<BatchOperation> operations = deleteCollectorFormDevice(moidList);
        logger.info("call defendGroupService.respondMsgDelDevice()");
        // The defend group service is fetched from ServiceContext on each call rather than
        // injected.
        IDefendGroupService defendGroupService = (IDefendGroupService) ServiceContext.getInstance().getService("defendGroupService",
                IDefendGroupService.class);
        defendGroupService.respondMsgDelDevice(moidList);

        // Child rows go before the device row. The type checks below read the device record, so
        // deleting the device first would leave router, NFA route or cluster rows behind.
        for (long moid : moidList) {
            vpnDao.deleteByMoid(moid);
            interfaceDao.deleteByDeviceId(moid);
            // NFA 路由，接口，群集删除
            AticDevice secNe = aticDeviceDao.getDeviceByMoid(moid);
            if (null != secNe) {
                // 路由器删除
                if (6 == secNe.getDeviceType()) {
                    aticDeviceRouterDao.deleteByMoid(moid);
                }
                // NFA 路由删除
                if (8 == secNe.getDeviceType()) {
                    aticDeviceNfaRouterDao.deleteByNfaId(moid);
                }
                // 群集删除
                if (9 == secNe.getDeviceType()) {
                    aticDeviceNfaClusterDao.deleteClusterByClusterId(moid);
                }
            }
            aticDeviceDao.deleteDeviceByMoid(moid);
        }
        return operations;
    }

    // 删除群集下的下发命令
    private void deleteCommandOnCluster(List<Long> idList) {
        // For each id whose record has type 9, looks up the devices attached to that cluster id
        // and sends the cluster undo commands to each of them. Other types, and clusters with a
        // null member list, are skipped. Failures show up only in the lists returned by
        // deployUndoAntiDDoS1820NClusterInfo.
        for (Long id : idList) {
            // 根据id获取删除的设备类型，判断是否为群集
            AticDevice aticDevice = getDeviceByMoid(id);
            if (9 == aticDevice.getDeviceType()) {
                // 根据虚拟设备（群集）id获取NFA2000V设备列表
                List<AticDevice> nfaList = clusterService.getDeviceListByVirtualId(aticDevice.getMoId());
                if (null == nfaList) {
                    continue;
                }
                this.deployDeleteCommand(nfaList);

            }
        }
    }

    /*
     * 命令下发
     */
    private void deployDeleteCommand(List<AticDevice> aticDeviceList) {
        // Sends the same undo command set to each listed device, one pooled session per device.
        logger.info("deployDeleteCommand aticDeviceList " + aticDeviceList.size());
        for (AticDevice aticDevice : aticDeviceList) {
            this.deployUndoAntiDDoS1820NClusterInfo(aticDevice);
        }
    }

    /**
     * Undoes the collector and defence configuration on each device before removal. Type 1 devices
     * get one large command batch and then six separate bulk-removal batches. Types 8 and 9 get a
     * shorter batch, which for type 9 goes to every device bound to the cluster. Other types are
     * sent nothing. Whatever happens per device, collectorDeviceService.respondMsgDelDevice
     * receives the whole list at the end.
     */
    private List<BatchOperation> deleteCollectorFormDevice(List<Long> moidList) {
        List<BatchOperation> operations = new ArrayList<BatchOperation>();
        ICollectorDeviceService collectorDeviceService = (ICollectorDeviceService) ServiceContext.getInstance().getService(
                "collectorDeviceService", ICollectorDeviceService.class);
        ICollectorService collectorService = (ICollectorService) ServiceContext.getInstance().getService("collectorService",
                ICollectorService.class);
        // 删除清洗设备
        for (Long moid : moidList) {
            logger.info("undo device config: ");
            AticDevice device = null;
            device = getDeviceByMoid(moid);
            logger.info("firewall id:" + moid + "; name:" + device.getName());
            if (device.getDeviceType() == 1) {
                List<String> cmds = new ArrayList<String>();
                cmds.add("system-view");
                cmds.add("undo firewall ddos log-local-ip");
                // The log-server and log-host removals are added only when the device is bound to
                // a collector whose IP is known. Otherwise the batch goes out without them.
                Long collectorId = collectorDeviceService.getCollectorIdByDevId(moid);

                if ((null != collectorId)) {
                    String collectorIp = collectorService.getCollectorInfo(collectorId).getIpAddress();
                    if (collectorIp == null) {
                        // Get collector ip fail
                    } else {
                        cmds.add("undo firewall ddos log-server-ip " + collectorIp);
                        cmds.add("undo info-center loghost " + collectorIp);
                    }
                }

                // Each bulk 'all' removal is followed by a lone 'y' line, sent as the next input
                // after that command.
                cmds.add("undo ddos-zone all");
                cmds.add("y");
                cmds.add("undo anti-ddos filter all");
                cmds.add("y");
                cmds.add("undo ddos-zone default enable");
                cmds.add("undo firewall defend fraggle enable");
                cmds.add("undo firewall defend icmp-redirect enable");
                cmds.add("undo firewall defend icmp-unreachable enable");
                cmds.add("undo firewall defend land enable");
                cmds.add("undo firewall defend large-icmp max-length");
                cmds.add("undo firewall defend large-icmp enable");
                cmds.add("undo firewall defend ping-of-death enable");
                cmds.add("undo firewall defend route-record enable");
                cmds.add("undo firewall defend smurf enable");
                cmds.add("undo firewall defend source-route enable");
                cmds.add("undo firewall defend tcp-flag enable");
                cmds.add("undo firewall defend teardrop enable");
                cmds.add("undo firewall defend time-stamp enable");
                cmds.add("undo firewall defend tracert enable");
                cmds.add("undo firewall defend winnuke enable");
                cmds.add("undo anti-ddos large-udp max-length");
                cmds.add("undo anti-ddos large-udp enable");
                cmds.add("undo anti-ddos http-flood host-filter all");
                // 恢复packet-capture length header
                cmds.add("anti-ddos packet-capture length header");
                // The batch ends with two lines that are not undo commands: they set the
                // packet-capture length and automatic defence back on.
                cmds.add("anti-ddos automatic-defense enable");
                // Any command failure jumps to the catch, so the later traffic-diversion,
                // blacklist and bypass batches are skipped for that device. The same list object
                // is cleared and refilled for each batch, and each batch starts again with
                // system-view.
                try {
                    this.execCmd(cmds, moid);
                    // 删除重定向组
                    cmds.clear();
                    cmds.add("system-view");
                    cmds.add("undo firewall ddos traffic-diversion ip all");
                    cmds.add("y");
                    // These batches go through execNoResultCmd, which runs the same session path
                    // with a socket timeout argument of -1 and discards the output.
                    execNoResultCmd(cmds, moid);

                    cmds.clear();
                    cmds.add("system-view");
                    cmds.add("undo firewall ddos traffic-diversion ipv6 all");
                    cmds.add("y");
                    execNoResultCmd(cmds, moid);
                    // 删除IPv4黑名单中的地址
                    cmds.clear();
                    cmds.add("system-view");
                    cmds.add("undo anti-ddos blacklist-item ip all");
                    cmds.add("y");
                    execNoResultCmd(cmds, moid);

                    // 删除IPv6黑名单中的地址
                    cmds.clear();
                    cmds.add("system-view");
                    cmds.add("undo anti-ddos blacklist-item ipv6 all");
                    cmds.add("y");
                    execNoResultCmd(cmds, moid);

                    // 删除IPv4白名单中的地址
                    cmds.clear();
                    cmds.add("system-view");
                    cmds.add("undo anti-ddos bypass-item ip all");
                    cmds.add("y");
                    execNoResultCmd(cmds, moid);
                    // 删除IPv6白名单中的地址
                    cmds.clear();
                    cmds.add("system-view");
                    cmds.add("undo anti-ddos bypass-item ipv6 all");
                    cmds.add("y");
                    execNoResultCmd(cmds, moid);
                } catch (LegoCheckedException e) {
                    logger.error("The device is offline or telnet is, deviceMoId =" + moid + ". " + e.getMessage());
                    if ((e.getErrorCode() == 660050)) {
                        BatchOperation operation = new BatchOperation();
                        operation.setErrorCode(660085);
                        operation.setTargetName(device.getName());
                        operation.setTargetId(moid);
                        operations.add(operation);
                    }
                }
            } else if (device.getDeviceType() == 8 || device.getDeviceType() == 9) {
                List<String> cmds = new ArrayList<String>();
                cmds.add("system-view");
                cmds.add("undo firewall ddos log-local-ip");
                Long collectorId = collectorDeviceService.getCollectorIdByDevId(moid);
                if ((null != collectorId)) {
                    String collectorIp = collectorService.getCollectorInfo(collectorId).getIpAddress();
                    if (collectorIp == null) {
                        // Get collector ip fail
                    } else {
                        cmds.add("undo firewall ddos log-server-ip " + collectorIp);
                        cmds.add("undo info-center loghost " + collectorIp);
                    }
                }
                // For a cluster (type 9), the same command list is sent to each bound device id
                // from clusterService.getBindNfaDevice, and the first failure stops the rest of
                // that cluster's members. Error codes 660050 and 514 both produce a 660085 report
                // naming the cluster or device being deleted.
                try {
                    cmds.add("undo ddos-zone all");
                    cmds.add("y");
                    cmds.add("undo anti-ddos filter all");
                    cmds.add("y");
                    cmds.add("undo ddos-zone default enable");

                    if (device.getDeviceType() == 9) {
                        List<AticDeviceNfaCluster> deviceCluster = clusterService.getBindNfaDevice(device.getMoId());
                        for (AticDeviceNfaCluster aticDeviceNfaCluster : deviceCluster) {
                            this.execCmd(cmds, aticDeviceNfaCluster.getDeviceId());
                        }
                    } else {
                        this.execCmd(cmds, moid);
                    }
                } catch (LegoCheckedException e) {
                    logger.error("The device is offline or telnet is, deviceMoId =" + moid + ". " + e.getMessage());
                    if (e.getErrorCode() == 660050) {
                        BatchOperation operation = new BatchOperation();
                        operation.setErrorCode(660085);
                        operation.setTargetName(device.getName());
                        operation.setTargetId(moid);
                        operations.add(operation);
                    } else if (e.getErrorCode() == 514) {
                        BatchOperation operation = new BatchOperation();
                        operation.setErrorCode(660085);
                        operation.setTargetName(device.getName());
                        operation.setTargetId(moid);
                        operations.add(operation);
                    }

                }

            }

        }
        logger.info("call collectorDeviceService.respondMsgDelDevice()");
        // Called after the loop even when every device failed, so the collector service is told
        // about every id in the list.
        collectorDeviceService.respondMsgDelDevice(moidList);
        logger.info("leave deleteDevice");

        return operations;
    }

    /**
     * Publishes the copied forms on the DATA topic with command code 116, naming this class as the
     * source application.
     */
    private void sendMsgDeleteDevices(List<AticDeviceForm> deviceList) {
        logger.info("will send COMMAND_RES_DEL msg, msg body is : " + deviceList);
        MessageUnit mu = new MessageUnit();
        mu.setCmdcode(116L);
        mu.setObj(deviceList);
        mu.setMt(MessageTopic.DATA);
        mu.setSourceAppName(this.getClass().getName());
        getMessageCenter().sendMessage(mu);
    }

    /**
     * Creates the device record for a newly added node and, for types 1 and 8, reads its details
     * from the device. Returns 660045 when the resource service has no node. Otherwise it returns
     * the code of any LegoCheckedException thrown along the way, or the result of
     * configDeviceSyslogHost: 1 when the log host list is full, else 0. Steps finished before a
     * failure are kept, since nothing is undone here.
     */
    @Override
    public long discoveryDevice(long moid, int deviceType, String version, String sshPublicKey, String logPwd, Map<String, String> params) {
        long errorCode = 0L;
        Node node = resourceService.getDeviceDetailInfo(moid);
        if (node == null) {
            return 660045L;
        }
        try {
            if (deviceType == 1) {
                // Type 1 runs the full chain: abnormalDfnService.createByDeviceId, CPU and mode,
                // VPNs, interfaces, SPU slots, ESN, licence, and finally the syslog host. Each
                // step reads from the device over the command session or SNMP, so the first step
                // that throws ends the chain.
                AticDevice device = createAticDeviceFromNode(node, 1, version, sshPublicKey, logPwd);
                // 为设备创建DDOS异常防御记录
                if (null == abnormalDfnService) {
                    abnormalDfnService = (IFWDefenceAbnormalParentService) ServiceContext.getInstance().getService("iFWDefenceAbnormalService",
                            IFWDefenceAbnormalParentService.class);
                }
                abnormalDfnService.createByDeviceId(moid);
                syncCpuAndDdosType(device);
                syncVpnInfo(device);
                syncIfInfo(device);
                synSpuSlot(device);
                synEsn(device);
                syncLicenseAntiDDoS(device, params);

                errorCode = configDeviceSyslogHost(device);

            } else if (deviceType == 3) {
                AticDevice device = new AticDevice();
                device.setMoId(moid);
                device.setDeviceType(deviceType);
                device.setDdosType(1);// 默认为监测模式
                device.setIpAddress(node.getIpAddress());
                device.setName(node.getName());
                device.setVersion("");
                device.setDeviceModel("Syslog");
                aticDeviceDao.saveOrUpdate(device);
            } else if (deviceType == 6) {
                AticDevice device = new AticDevice();
                device.setMoId(moid);
                device.setDeviceType(deviceType);
                device.setDdosType(3);
                device.setIpAddress(node.getIpAddress());
                device.setName(node.getName());
                device.setVersion("");
                device.setDeviceModel("Router");
                aticDeviceDao.saveOrUpdate(device);
                syncIfInfo(device);
            } else if (deviceType == 8) {
                // Type 8 runs a shorter chain than type 1, with no abnormal-defence record and no
                // VPN, ESN or licence sync.
                AticDevice device = createAticDeviceFromNode(node, 8, version, sshPublicKey, logPwd);
                syncCpuAndDdosType(device);
                syncIfInfo(device);
                synSpuSlot(device);
                errorCode = configDeviceSyslogHost(device);
            } else if (deviceType == 9) {
                AticDevice device = new AticDevice();
                device.setMoId(moid);
                device.setDeviceType(deviceType);
                device.setDdosType(1);// 默认为监测模式
                device.setIpAddress(node.getIpAddress());
                device.setName(node.getName());
                device.setVersion("");
                device.setDeviceModel("AntiDDoS1820-N Cluster");
                device.setLogPwd(logPwd);
                aticDeviceDao.saveOrUpdate(device);
            }
        } catch (LegoCheckedException e) {
            errorCode = e.getErrorCode();
        }

        return errorCode;

    }

    /**
     * Runs 'display esn' and keeps the text after 'ESN of master:' from the last line that
     * contains it. With no such line, the ESN is saved as an empty string. Nothing is saved when
     * the command gives no output.
     */
    private void synEsn(AticDevice device) {
        ArrayList<String> cmdList = new ArrayList<String>();
        cmdList.add("display esn");
        List<String> result = execCmd(cmdList, device.getMoId());
        if (result == null || result.isEmpty()) {
            // System encounter an unexpected error.
        } else {
            // Only the first element of the result is parsed, split into lines on CRLF.
            String[] resultArray = result.get(0).split("\r\n");
            String deviceEsn = "";
            for (int i = 0; i < resultArray.length; i++) {
                if (resultArray[i].contains("ESN of master:")) {
                    deviceEsn = resultArray[i].replace("ESN of master:", "").trim();
                }
            }
            device.setDeviceEsn(deviceEsn);
            aticDeviceDao.saveOrUpdate(device);
        }
    }

    /**
     * Builds and saves a record from the node's id, IP and name. Type 1 takes model and version
     * from analyseSysDesc. Type 8 takes only the version from it and fixes the model to
     * AntiDDoS1820-N. In both cases the version argument is stored as the log IP, falling back to
     * the device IP when empty. SSH key and log password are set only when given. Other types get
     * only the base fields.
     */
    private AticDevice createAticDeviceFromNode(Node node, int deviceType, String version, String sshPublicKey, String logPwd) {
        AticDevice device = new AticDevice();
        device.setMoId(node.getMoId());
        device.setIpAddress(node.getIpAddress());
        device.setDeviceType(deviceType);
        device.setName(node.getName());
        if (1 == deviceType) {
            String[] deviceInfo = this.analyseSysDesc(node.getSysDescr());
            // When the description does not match, model and version stay unset rather than
            // failing discovery.
            if (deviceInfo != null) {
                device.setDeviceModel(deviceInfo[0]);
                device.setVersion(deviceInfo[1]);
            }
            // 日志ip地址 不填则默认设备ip
            if (AticUtil.isNull(version)) {
                version = device.getIpAddress();
            }
            device.setLogIp(version);
            if (!AticUtil.isNull(sshPublicKey)) {
                device.setSshPublicKey(sshPublicKey);
            }
            if (!AticUtil.isNull(logPwd)) {
                device.setLogPwd(logPwd);
            }
            // 判断是否为秘文设备
            if (CommonUtil.isNewDevice(device)) {
                device.setEncryptType(1);
            } else {
                device.setEncryptType(0);
            }

        } else if (8 == deviceType) {
            String[] deviceInfo = this.analyseSysDesc(node.getSysDescr());
            if (deviceInfo != null) {
                device.setDeviceModel("AntiDDoS1820-N");
                device.setVersion(deviceInfo[1]);
            }
            if (AticUtil.isNull(version)) {
                version = device.getIpAddress();
            }
            device.setLogIp(version);
            if (!AticUtil.isNull(sshPublicKey)) {
                device.setSshPublicKey(sshPublicKey);
            }
            if (!AticUtil.isNull(logPwd)) {
                device.setLogPwd(logPwd);
            }
            // 判断是否为秘文设备
            if (CommonUtil.isNewDevice(device)) {
                device.setEncryptType(1);
            } else {
                device.setEncryptType(0);
            }
        }
        aticDeviceDao.saveOrUpdate(device);

        return device;
    }

    /**
     * Extracts two fields from a system description with one regular expression. Group 1 is
     * 'AntiDDoS' plus digits and an optional V, with at least one character before it. Group 2 is
     * a space-preceded token of V, digits, R, digits, C and word characters. For example, 'Sys
     * AntiDDoS1800 Ver V1R2C3x' gives {AntiDDoS1800, V1R2C3x}. No match returns null.
     */
    private String[] analyseSysDesc(String sysDesc) {
        String[] result = null;

        String regEx = ".+(AntiDDoS\\d+V?).* (V\\d+R\\d+C\\w+).*";
        Pattern pat = Pattern.compile(regEx);
        Matcher mat = pat.matcher(sysDesc);
        if (mat.find()) {
            result = new String[2];
            result[0] = mat.group(1);
            result[1] = mat.group(2);
        }

        return result;
    }

    /**
     * Passes the raw 'display license' output to the licence service, together with the caller's
     * scheme and port parameters. That output may be null when no session could be opened.
     */
    private void syncLicenseAntiDDoS(AticDevice device, Map<String, String> params) {
        ArrayList<String> cmdList = new ArrayList<String>();
        cmdList.add("display license");
        List<String> result = execCmd(cmdList, device.getMoId());
        licenseManagementServiceImpl.syncLicenseInfo(device.getMoId(), result, params);
    }

    /**
     * Derives CPU counts and the DDoS mode from 'display ddos slot'. The table body is the lines
     * between the first and second dashed separator lines. If a header mentions 'cpu id', each
     * body line counts as one CPU. Otherwise each line adds the number in column 1, or in column 2
     * once a line containing 'card' has been seen. The record is saved even when the command gave
     * no output, so its existing values are written back unchanged.
     */
    private void syncCpuAndDdosType(AticDevice device) {
        ArrayList<String> cmdList = new ArrayList<String>();
        cmdList.add("display ddos slot");
        List<String> result = this.execCmd(cmdList, device.getMoId());

        if (result == null || result.isEmpty()) {
            // System encounter an unexpected error.
        } else {
            String[] resultArray = result.get(0).split("\r\n");
            int begin = 0, end = 0;
            boolean statisticsByCPU = false;
            int cpuNumberIndex = 1;
            for (int i = 0; i < resultArray.length; i++) {
                if (cpuNumberIndex == 1
                        && resultArray[i].toLowerCase(Locale.getDefault()).contains("card")) {
                    cpuNumberIndex = 2;
                }

                if (resultArray[i].toLowerCase(Locale.getDefault()).contains("cpu id")) {
                    statisticsByCPU = true;
                }

                // The first separator sets begin to the next line, and the second sets end to the
                // line before it. With only one separator, end stays 0 and the counting loops run
                // over no lines, so cpuNumber becomes 1 and the mode becomes 3.
                if (resultArray[i].contains("-------")) {
                    if (begin != 0) {
                        end = i - 1;
                        break;
                    } else {
                        begin = i + 1;
                    }
                }
            }
            int ddosType = 0, cpuNumber = 0, cpuCleanNum = 0, cpuDetectNum = 0;
            if (statisticsByCPU) { // Statistics By CPU
                for (int i = begin; i <= end; i++) {
                    cpuNumber++;
                    if (isRegistered(resultArray[i])
                            && resultArray[i].toLowerCase(Locale.getDefault()).endsWith("clean")) {
                        cpuCleanNum++;
                    } else if (isRegistered(resultArray[i])
                            && resultArray[i].toLowerCase(Locale.getDefault()).endsWith("detect")) {
                        cpuDetectNum++;
                    }
                }

            } else {// Statistics by Board Type
                for (int i = begin; i <= end; i++) {
                    // Example with a 'card' header: the line '3 SPUA 2 Registered Clean' splits
                    // into five tokens, and token 2 is 2, so cpuNumber and cpuCleanNum each grow
                    // by 2. A token that is not a number stops the whole sync with error 660078.
                    String[] temp = resultArray[i].trim().split("\\s+");
                    try {
                        cpuNumber = cpuNumber + Integer.parseInt(temp[cpuNumberIndex].trim());
                    } catch (NumberFormatException e) {
                        logger.info("parse integer failed. temp[cpuNumberIndex]:" + temp[cpuNumberIndex].trim());
                        throw new LegoCheckedException(660078, e);
                    }
                    if (isRegistered(resultArray[i])
                            && resultArray[i].toLowerCase(Locale.getDefault()).endsWith("clean")) {
                        cpuCleanNum = cpuCleanNum + Integer.parseInt(temp[cpuNumberIndex].trim());
                    } else if (isRegistered(resultArray[i])
                            && resultArray[i].toLowerCase(Locale.getDefault()).endsWith("detect")) {
                        cpuDetectNum = cpuDetectNum + Integer.parseInt(temp[cpuNumberIndex].trim());
                    }
                }
            }
            // The mode follows from the counts: clean and detect both above zero gives 2, clean
            // only gives 0, detect only gives 1, and neither gives 3. A total of 0 CPUs is stored
            // as 1.
            cpuNumber = cpuNumber == 0 ? 1 : cpuNumber;
            if (cpuCleanNum > 0 && cpuDetectNum > 0) {
                ddosType = 2;
            } else if (cpuCleanNum > 0) {
                ddosType = 0;
            } else if (cpuDetectNum > 0) {
                ddosType = 1;
            } else {
                ddosType = 3;
            }
            device.setCpuNumber(cpuNumber);
            device.setDdosType(ddosType);
            device.setCleanCpuNumber(cpuCleanNum);
            device.setDetectCpuNumber(cpuDetectNum);
        }
        aticDeviceDao.saveOrUpdate(device);
    }

    /**
     * A line counts as registered when it contains 'registered' and does not contain 'unload',
     * both compared in lower case.
     */
    private boolean isRegistered(String str) {
        if (str.toLowerCase(Locale.getDefault()).contains("registered")) {
            if (str.toLowerCase(Locale.getDefault()).contains("unload")) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Replaces the stored VPN names with those read from the device: all old rows are deleted,
     * then the new set is saved. Zone-device forms are read before the delete, and those whose VPN
     * name is in the new set are passed back to zoneDeviceService.update. When the device reports
     * no VPNs, the old rows are still deleted and no zone form is touched.
     */
    private void syncVpnInfo(AticDevice device) {
        List<String> nameList = getVpnListFromDevice(device.getMoId());
        Set<Vpn> set = new HashSet<Vpn>();
        Vpn vpn = null;
        for (String name : nameList) {
            vpn = new Vpn();
            vpn.setMoid(device.getMoId());
            vpn.setVpnName(name);
            set.add(vpn);
        }

        IZoneDeviceService zoneDeviceService = (IZoneDeviceService) ServiceContext.getInstance().getService("zoneDeviceService",
                IZoneDeviceService.class);
        List<ZoneDeviceForm> zoneDeviceList = zoneDeviceService.getByDeviceId(device.getMoId());
        vpnDao.deleteByMoid(device.getMoId());
        if (!set.isEmpty()) {
            vpnDao.saveAll(set);
            for (ZoneDeviceForm form : zoneDeviceList) {
                if (isExist(form.getVpnName(), set)) {
                    zoneDeviceService.update(form);
                }
            }
        }
    }

    /**
     * Matches by exact name. A null or blank name never matches, even if the set holds a blank
     * name.
     */
    private boolean isExist(String vpnName, Set<Vpn> set) {
        boolean exist = false;

        for (Vpn vpn : set) {
            if ((null != vpnName) && !"".equals(vpnName.trim()) && vpnName.equals(vpn.getVpnName())) {
                return true;
            }
        }
        return exist;
    }

    /**
     * Reads model and version over SNMP rather than the command line. A null description raises
     * 1037, as does any SNMP failure inside snmpGet. A second read, compared against
     * model-specific OIDs, refines the generic AntiDDoS1800 and AntiDDoS12000 names. Other names,
     * and values that match no listed OID, keep the result of the regular expression. Nothing is
     * saved when the description does not match analyseSysDesc.
     */
    private void syncVersion(AticDevice device) {
        String sysDescOid = "1.3.6.1.2.1.1.1.0";
        String sysDesc = snmpGet(sysDescOid, device.getMoId());

        if (sysDesc == null) {
            throw new LegoCheckedException(1037);
        }
        String[] deviceInfo = this.analyseSysDesc(sysDesc);
        if (deviceInfo != null) {

            String deviceModel = snmpGet("1.3.6.1.2.1.1.2.0", device.getMoId());
            if (("AntiDDoS1800".equals(deviceInfo[0].trim()))) {
                if (("1.3.6.1.4.1.2011.2.321.1.185".equals(deviceModel))) {
                    deviceInfo[0] = "AntiDDoS1880";
                } else if (("1.3.6.1.4.1.2011.2.321.1.184".equals(deviceModel))) {
                    deviceInfo[0] = "AntiDDoS1820";
                } else if (("1.3.6.1.4.1.2011.2.321.1.196".equals(deviceModel))) {
                    deviceInfo[0] = "AntiDDoS1820-N";
                } else if (("1.3.6.1.4.1.2011.2.321.1.225".equals(deviceModel))) {
                    deviceInfo[0] = "AntiDDoS1825";
                }
            } else if (("AntiDDoS12000".equals(deviceInfo[0].trim()))) {
                // Each branch accepts either of two OIDs by looking for the returned value inside
                // a comma-joined pair, so a value equal to either listed OID selects that model.
                if (("1.3.6.1.4.1.2011.2.321.1.249,1.3.6.1.4.1.2011.2.321.1.250".contains(deviceModel))) {
                    deviceInfo[0] = "AntiDDoS12008";
                } else if (("1.3.6.1.4.1.2011.2.321.1.247,1.3.6.1.4.1.2011.2.321.1.248".contains(deviceModel))) {
                    deviceInfo[0] = "AntiDDoS12004";
                }

            }
            device.setDeviceModel(deviceInfo[0]);
            device.setVersion(deviceInfo[1]);
            aticDeviceDao.saveOrUpdate(device);
        }
    }

    /**
     * Replaces the stored interface list with the device's SNMP interface table. Reachability is
     * checked first with testSnmp, and an unreachable device raises 660079. Each row holds the
     * five requested columns in order, read here as index, description, type, speed and
     * operational status. Only rows whose type is in IFTYPE_LIST are kept, and admin status is
     * always stored as 1. An empty table leaves the stored interfaces as they were.
     */
    private void syncIfInfo(AticDevice device) {
        String[] snmpOids = { "1.3.6.1.2.1.2.2.1.1", "1.3.6.1.2.1.2.2.1.2", "1.3.6.1.2.1.2.2.1.3", "1.3.6.1.2.1.2.2.1.5", "1.3.6.1.2.1.2.2.1.8" };
        SnmpPara snmpPara = getDeviceSnmpPara(device.getMoId());
        boolean resultSnmp = testSnmp(device.getIpAddress(), snmpPara);
        if (resultSnmp) {
            List<String[]> snmpResult = snmpGetTable(snmpOids, device.getMoId());
            if (!snmpResult.isEmpty()) {
                HashSet<Interface> ifSet = new HashSet<Interface>();
                for (String[] row : snmpResult) {
                    // Columns are parsed as numbers without a guard. A row with a non-numeric type
                    // or speed ends the sync with a NumberFormatException before anything is
                    // deleted.
                    int ifType = Integer.parseInt(row[2]);
                    String ifDescr = row[1];
                    if (IFTYPE_LIST.contains(ifType)) {
                        Interface devIf = new Interface();
                        devIf.setDeviceId(device.getMoId());
                        devIf.setIfIndex(Integer.parseInt(row[0]));
                        devIf.setIfDescr(ifDescr);
                        devIf.setIfType(ifType);
                        devIf.setIfSpeed(Long.parseLong(row[3]));
                        devIf.setIfAdminStatus(1);
                        devIf.setIfOperStatus(Integer.parseInt(row[4]));
                        ifSet.add(devIf);
                    }
                }
                interfaceDao.deleteByDeviceId(device.getMoId());
                interfaceDao.saveAll(ifSet);
            }

        } else {
            throw new LegoCheckedException(660079);
        }
    }

    /**
     * Re-reads devices by id. Types 1 and 8 get the full AntiDDoS sync, and type 6 gets only its
     * interfaces followed by an update of the record. Other types and unknown ids are skipped. An
     * exception from one device ends the loop, so the ids after it are not synced.
     */
    @Override
    public void syncDeviceList(List<Long> moidList) {

        for (int i = 0; i < moidList.size(); i++) {
            AticDevice device = aticDeviceDao.getDeviceByMoid(moidList.get(i));
            if (device != null && device.getDeviceType() == 1) {
                syncAntiDDoSDevice(device);
            } else if (device != null && device.getDeviceType() == 8) {
                syncAntiDDoSDevice(device);
            } else if (device != null && device.getDeviceType() == 6) {
                syncIfInfo(device);
                aticDeviceDao.update(device);
            }

        }
    }

    /**
     * All steps share one record object, and several of them save it, so fields set by an earlier
     * step are written again by later saves. The scheme and port are read from the current Struts
     * request, so this must run on a request thread. sysnEncryptType only sets the field, and the
     * change reaches the database through a later saveOrUpdate in the chain. Unlike in
     * discoveryDevice, the syslog host result is ignored here.
     */
    private void syncAntiDDoSDevice(AticDevice device) {
        syncVersion(device);
        syncCpuAndDdosType(device);
        sysnEncryptType(device);
        synSpuSlot(device);
        syncVpnInfo(device);
        syncIfInfo(device);
        synEsn(device);
        Map<String, String> params = new HashMap<String, String>();
        params.put("scheme", ServletActionContext.getRequest().getScheme());
        params.put("port", String.valueOf(ServletActionContext.getRequest().getServerPort()));
        syncLicenseAntiDDoS(device, params);
        configDeviceSyslogHost(device);
    }

    /**
     * Points the device's log host at this server, whose address comes from the nms.server.host
     * system property. When AticInstallUtil reports OS value 1, the command adds port 3514; value
     * 0 adds no port; any other value sends only 'system'. Returns 1 if any output element
     * contains the 'logging host list is full' error text. Otherwise it returns 0, including when
     * no output came back.
     */
    private long configDeviceSyslogHost(AticDevice device) {
        String hostName = System.getProperty("nms.server.host");
        ArrayList<String> cmdList = new ArrayList<String>();
        cmdList.clear();
        cmdList.add("system");
        if (1 == AticInstallUtil.getInstance().getAticInstallOS()) {
            cmdList.add("info-center loghost " + hostName + " port 3514");
        } else if (0 == AticInstallUtil.getInstance().getAticInstallOS()) {
            cmdList.add("info-center loghost " + hostName);
        }
        logger.info("cmd = " + cmdList.toString());
        List<String> resultStr = execCmd(cmdList, device.getMoId());
        if (null != resultStr && !resultStr.isEmpty()) {
            for (String result : resultStr) {
                if (result.contains("Error: Failed to open logging host, the logging host list is full.")) {
                    return 1;
                }
            }
        }
        return 0;
    }

    /**
     * Only a device accepted by CommonUtil.isNewDevice can have a non-zero encrypt type; all
     * others are forced to 0. An accepted device at 0 becomes 1, and a non-zero value is kept.
     * Nothing is saved here.
     */
    private void sysnEncryptType(AticDevice device) {
        // 是否为秘文设备
        if (!CommonUtil.isNewDevice(device)) {
            device.setEncryptType(0);
        } else {
            if (0 != device.getEncryptType()) {
                device.setEncryptType(device.getEncryptType());
            } else {
                device.setEncryptType(1);
            }
        }
    }

    private void synSpuSlot(AticDevice device) {
        ArrayList<String> cmdList = new ArrayList<String>();
        cmdList.add("display device");
        List<String> result = execCmd(cmdList, device.getMoId());
        if ((null == result) || (result.isEmpty())) {
            // System encounter an unexpected error.
        } else {
            String[] resultArray = result.get(0).split("\r\n");
            int begin = 0;
            for (int i = 0; i < resultArray.length; i++) {

                if (resultArray[i].contains("- - - - - - - - - - - -")) {
                    if (begin == 0) {
                        begin = i + 1;
                    }

                }
            }
            StringBuffer sb = new StringBuffer();
            for (int i = begin; i < resultArray.length; i++) {
                if (resultArray[i].contains("SPU")) {
                    String[] temp = resultArray[i].trim().split("\\s+");
                    if (("SPU".equals(temp[1])) || (temp[2].toUpperCase().startsWith("SPUA"))) {
                        sb = sb.append(temp[0]).append(",");
                    }
                }
            }
            device.setSpuSlot(sb.toString());
            aticDeviceDao.saveOrUpdate(device);
        }
    }

    /**
     * 
     * 对snmp参数转换
     */
    private SnmpParameter createSnmpParameter(SnmpPara snmpPara) {
        // Copies every field of the stored SNMP settings into the utility's parameter type, taking
        // the device IP from the attached node when there is one. A null input gives null, which
        // the SNMP helpers below turn into an error or a false result inside their try blocks.
        if (snmpPara == null) {
            return null;
        }
        SnmpParameter snmpParameter = new SnmpParameter();
        snmpParameter.setAuthProtocol(snmpPara.getAuthProtocol());
        snmpParameter.setAuthPwd(snmpPara.getAuthPwd());
        snmpParameter.setContextEngineId(snmpPara.getContextEngineId());
        snmpParameter.setContextName(snmpPara.getContextName());
        snmpParameter.setIsSnmpTest(snmpPara.getIsSnmpTest());
        if (snmpPara.getNode() != null) {
            snmpParameter.setDeviceIp(snmpPara.getNode().getIpAddress());
        }
        snmpParameter.setEncryptProtocol(snmpPara.getEncryptProtocol());
        snmpParameter.setEncryptPwd(snmpPara.getEncryptPwd());
        snmpParameter.setPort(snmpPara.getPort());
        snmpParameter.setReadComm(snmpPara.getReadComm());
        snmpParameter.setRetries(snmpPara.getRetries());
        snmpParameter.setSecurityName(snmpPara.getSecurityName());
        snmpParameter.setTimeout(snmpPara.getTimeout());
        snmpParameter.setVersion(snmpPara.getVersion());
        return snmpParameter;
    }

    @Override
    public List<Interface> getIfNeedMonitor(long moid) {
        return interfaceDao.getInterfaceList(moid);
    }

    /**
     * Reads one OID from the device. Any failure, including missing SNMP settings, is rethrown as
     * LegoCheckedException 1037.
     */
    private String snmpGet(String oid, long moid) {
        SnmpPara snmpPara = getDeviceSnmpPara(moid);
        SnmpParameter snmpParameter = createSnmpParameter(snmpPara);
        try {
            return SnmpUtil.snmpGet(snmpParameter, oid);
        } catch (Exception e) {
            throw new LegoCheckedException(1037, e);
        }
    }

    @Override
    public List<String> snmpGet(List<String> oidList, long moid) {
        SnmpPara snmpPara = getDeviceSnmpPara(moid);
        SnmpParameter snmpParameter = createSnmpParameter(snmpPara);
        try {
            List<String> result = SnmpUtil.snmpGetList(snmpParameter, oidList);
            return result;
        } catch (Exception e) {
            throw new LegoCheckedException(1037, e);
        }
    }

    /**
     * Walks the table for the given column OIDs; as with the single reads, any failure becomes
     * error 1037.
     */
    @Override
    public List<String[]> snmpGetTable(String[] oids, long moid) {
        SnmpPara snmpPara = getDeviceSnmpPara(moid);
        SnmpParameter snmpParameter = createSnmpParameter(snmpPara);
        try {
            List<String[]> result = SnmpUtil.snmpGetTable(snmpParameter, oids);
            return result;
        } catch (Exception e) {
            throw new LegoCheckedException(1037, e);
        }
    }

    /**
     * Same as snmpGetTable, but returns the raw table events and sets retries to 1 on the
     * parameter object built for this call.
     */
    @Override
    public List<TableEvent> snmpGetTableOrigial(String[] oids, long moid) {
        SnmpPara snmpPara = getDeviceSnmpPara(moid);
        SnmpParameter snmpParameter = createSnmpParameter(snmpPara);
        try {
            snmpParameter.setRetries(1);
            List<TableEvent> result = SnmpUtil.snmpGetTableOrigial(snmpParameter, oids);
            return result;
        } catch (Exception e) {
            throw new LegoCheckedException(1037, e);
        }
    }

    /**
     * Returns the resource service's reachability answer. Error 517 becomes 660051 when the
     * protocol type is non-zero and 660050 when it is 0, and 527 becomes 660051. Any other
     * LegoCheckedException is rethrown with its own code. Other exceptions are only logged and
     * give false.
     */
    @Override
    public boolean testTelnet(String ipAddress, TelnetPara telnetPara) {
        boolean result = false;
        try {
            result = resourceService.isTelnetReachable(ipAddress, telnetPara);
        } catch (LegoCheckedException e) {
            logger.info("SecNeServiceImpl->@testTelnetProtocol:" + e.getMessage());
            if ((e.getErrorCode() == 517)) {
                if (telnetPara.getProtocolType() != 0) {
                    throw new LegoCheckedException(660051, e);
                } else {
                    throw new LegoCheckedException(660050, e);
                }
            } else if ((e.getErrorCode() == 527)) {
                throw new LegoCheckedException(660051, e);
            } else {
                throw new LegoCheckedException(e.getErrorCode(), e);
            }

        } catch (Exception ex) {
            logger.info("SecNeServiceImpl->@testTelnetProtocol:" + ex.getMessage());
        }
        return result;
    }

    /**
     * Builds FTP settings from the device record, reusing its SSH public key as the host key. Only
     * error code 571904 is rethrown; every other failure is logged and reported as false.
     */
    @Override
    public boolean testFtp(AticDevice aticDevice) {
        boolean result = false;
        FtpPara ftpPara = new FtpPara();
        try {
            ftpPara.setProtocol(aticDevice.getFtpType());
            ftpPara.setPort(aticDevice.getFtpPort());
            ftpPara.setUserName(aticDevice.getFtpUser());
            ftpPara.setFtpPassWord(aticDevice.getFtpPassword());
            ftpPara.setServiceIp(aticDevice.getIpAddress());
            ftpPara.setHostKey(aticDevice.getSshPublicKey());
            result = resourceService.isFtpReachable(ftpPara);
        } catch (Exception ex) {
            logger.info("SecNeServiceImpl->@testFtpProtocol:" + ex.getMessage());
            if (ex instanceof LegoCheckedException) {
                long code = ((LegoCheckedException) ex).getErrorCode();
                if (code == 571904) {
                    throw new LegoCheckedException(571904);
                }
            }
        }
        return result;
    }

    /**
     * Probes the device by reading one fixed OID with the given settings and IP; any non-null
     * value means reachable. Every exception, including the one caused by a null snmpPara, yields
     * false.
     */
    @Override
    public boolean testSnmp(String ipAddress, SnmpPara snmpPara) {
        try {
            String testOid = "1.3.6.1.2.1.1.3.0";
            SnmpParameter snmpParameter = createSnmpParameter(snmpPara);
            snmpParameter.setDeviceIp(ipAddress);
            String sysUpTime = SnmpUtil.snmpGet(snmpParameter, testOid);
            return (sysUpTime != null);
        } catch (Exception ex) {
            logger.info("SecNeServiceImpl->@testSNMPProtocol:" + ex.getMessage());
            return false;
        }
    }

    /**
     * Reads any OID with caller-supplied settings. Failures are logged and return null, so null
     * means either an error or no value.
     */
    @Override
    public String testSnmpOid(String ipAddress, SnmpPara snmpPara, String oid) {
        try {
            SnmpParameter snmpParameter = createSnmpParameter(snmpPara);
            snmpParameter.setDeviceIp(ipAddress);
            return SnmpUtil.snmpGet(snmpParameter, oid);
        } catch (Exception ex) {
            logger.error("SecNeServiceImpl.testSnmpOid()--->>>" + ex.getMessage());
            return null;
        }
    }

    @Override
    public boolean checkMOName(String name, long moId) {
        return aticDeviceDao.checkMoName4Edit(name, moId);
    }

    @Override
    public boolean checkMOName(String name) {
        return aticDeviceDao.checkMoName4Add(name);
    }

    @Override
    public boolean checkIpAddress(String devIp) {
        return aticDeviceDao.checkMoIPAdd(devIp);
    }

    /**
     * Parses 'display ip vpn-instance'. The line starting with 'VPN-Instance Name' marks the
     * header, and the first token of each following line is taken as a VPN name, stopping before
     * the last line of the output. No header, or no output, gives an empty list.
     */
    @Override
    public List<String> getVpnListFromDevice(long moid) {
        List<String> list = new ArrayList<String>();
        ArrayList<String> cmdList = new ArrayList<String>();
        cmdList.add("display ip vpn-instance");
        List<String> result = execCmd(cmdList, moid);
        if ((result == null) || (result.isEmpty())) {
            // System encounter an unexpected error.
        } else {
            String[] resultArray = result.get(0).split("\r\n");
            int begin = -1;
            for (int i = 0; i < resultArray.length; i++) {
                if (resultArray[i].trim().startsWith("VPN-Instance Name")) {
                    begin = i + 1;
                    break;
                }
            }
            if (begin > 0) {
                for (int i = begin; i < resultArray.length - 1; i++) {
                    String[] temp = resultArray[i].trim().split("\\s+");
                    list.add(temp[0]);
                }
            }
        }
        return list;
    }

    @Override
    public List<String> getVpnListFromDB(long moid) {
        // The list always starts with an empty string, followed by the stored names, so an empty
        // database still returns one element.
        List<String> list = new ArrayList<String>();
        List<Vpn> vpnList = vpnDao.getVpnListByMoId(moid);
        list.add("");
        for (int i = 0; i < vpnList.size(); i++) {
            list.add(vpnList.get(i).getVpnName());
        }
        return list;
    }

    @Override
    public Paging queryByPageVpnForm(long moid, String vpnName, int start, int pageSize) {
        List<VpnForm> listForm = new ArrayList<VpnForm>();
        Map<String, String> conditionMap = new HashMap<String, String>();
        conditionMap.put("moId", String.valueOf(moid));
        // String.valueOf turns a null vpnName into the text 'null' in the condition map. Page
        // entries are converted to VpnForm objects only when the page has data.
        conditionMap.put("vpnName", String.valueOf(vpnName));
        Paging page = vpnDao.queryByPage(conditionMap, start, pageSize);
        if (null != page.getData()) {
            List<Vpn> listVpn = page.getData();
            for (Vpn vpn : listVpn) {
                VpnForm form = new VpnForm();
                form.setId(vpn.getId());
                form.setTopMoid(vpn.getMoid());
                form.setVname(vpn.getVpnName());
                listForm.add(form);
            }
            page.setData(listForm);
        }

        return page;
    }

  

    /**
     * Runs with socket timeout 0. The overload with an explicit timeout and execNoResultCmd share
     * the same path with other values.
     */
    @Override
    public List<String> execCmd(List<String> cmds, long moid) {
        return this.execCmdWithRegex(cmds, moid, 0);
    }

    @Override
    public List<String> execCmdNoTransaction(List<String> cmds, long moid) {
        return this.execCmdWithRegexNoTransaction(cmds, moid, 0);
    }

    /**
     * Appends flow-source commands for each router entity. The main line names the flow source IP
     * and, when not undoing, its port, aging time and sample rate. An inbound or outbound value is
     * split on ':', and its second part is used as the interface index only when there are exactly
     * two parts. For example, inbound 'GE0:12' yields '... inbound-ifindex 12', while 'GE0' adds
     * no line.
     */
    private void assembleFlowSrcCmd(List<String> cmdList, boolean isUndo, List<AticDeviceRouter> entityList) {
        for (int j = 0; j < entityList.size(); j++) {
            StringBuilder sb = new StringBuilder();
            if (isUndo) {
                sb.append("undo ");
            }
            sb.append("anti-ddos flow-src-info ");
            sb.append(entityList.get(j).getFlowSrcIp());
            if (!isUndo) {
                sb.append(" port ").append(entityList.get(j).getFlowDstPort());
                sb.append(" aging-time ").append(entityList.get(j).getAgeTime());
                sb.append(" sample-rate ").append(entityList.get(j).getSampleRatio());
            }
            cmdList.add(sb.toString());
            if (null != entityList.get(j).getInbound()) {
                StringBuilder sb1 = new StringBuilder();
                if (isUndo) {
                    sb1.append("undo ");
                }
                sb1.append("anti-ddos flow-src-info ").append(entityList.get(j).getFlowSrcIp());
                sb1.append(" inbound-ifindex ");
                String inbound = entityList.get(j).getInbound();
                String[] split = inbound.split(":");
                if (2 == split.length) {
                    sb1.append(split[1]);
                    cmdList.add(sb1.toString());
                }
            }
            if (null != entityList.get(j).getOutbound()) {
                StringBuffer sb2 = new StringBuffer();
                if (isUndo) {
                    sb2.append("undo ");
                }
                sb2.append("anti-ddos flow-src-info ").append(entityList.get(j).getFlowSrcIp());
                sb2.append(" outbound-ifindex ");
                String outbound = entityList.get(j).getOutbound();
                String[] split = outbound.split(":");
                if (2 == split.length) {
                    sb2.append(split[1]);
                    cmdList.add(sb2.toString());
                }
            }
        }
    }

    /**
     * Sends the flow-source commands for all entities in one session, after 'system'. A null or
     * empty list sends nothing and returns an empty list.
     */
    @Override
    public List<String> deployFlowSrc(boolean isUndo, Long moid, List<AticDeviceRouter> entityList) {
        List<String> resultStr = new ArrayList<String>();
        if (null != entityList && !entityList.isEmpty()) {
            List<String> cmdList = new ArrayList<String>();
            cmdList.add("system");
            this.assembleFlowSrcCmd(cmdList, isUndo, entityList);
            logger.info("deploy flowSrc cmdList :" + cmdList);
            resultStr = this.execCmd(cmdList, moid);
            logger.info("deploy flowSrc resultStr :" + resultStr);
        }
        return resultStr;
    }

    @Override
    public List<AticDevice> getAllDeviceWithLicense(long userId) {
        List<AticDevice> list = aticDeviceDao.getAllDeviceWithLicense(userId);

        return list;
    }

    @Override
    public List<String> execCmd(List<String> cmds, long moid, int soTimeout) {
        return this.execCmdWithRegex(cmds, moid, soTimeout);
    }

    @Override
    public List<String> execCmdNoTransaction(List<String> cmds, long moid, int soTimeout) {
        return this.execCmdWithRegexNoTransaction(cmds, moid, soTimeout);
    }

    /**
     * Passes a socket timeout of -1 and drops whatever the session returns.
     */
    @Override
    public void execNoResultCmd(List<String> cmds, long moid) {
        this.execCmdWithRegex(cmds, moid, -1);
    }

    @Override
    public List<AticDevice> getDeviceByZoneId(long zoneId) {
        return aticDeviceDao.getDeviceByZoneId(zoneId);
    }

    @Override
    public List<AticDevice> getDeviceByZoneId(long zoneId, long userId) {

        return aticDeviceDao.getDeviceByZoneId(zoneId, userId);
    }

    /**
     * should execute command with regex
     */
    private List<String> execCmdWithRegex(List<String> cmds, long moid, int soTimeout) {

        // Runs the commands on a pooled session for the device, matching output against
        // AticSdkConstants.REGEX_LIST. When getDeviceTelnetPara returns null, no session is taken
        // and null is returned, so callers must accept a null result. The finally block hands the
        // session back to the pool even when a command fails. A LegoCheckedException is logged and
        // then rethrown.
        logger.warn("IN execCmdWithRegex");
        List<String> retCmdVal = null;
        ExcmdConnectUtil excmdConnectUtil = null;
        boolean isExeRerurn = true;
        TelnetPara telnetPara = this.getDeviceTelnetPara(moid);
        try {
            if (null != telnetPara) {
                excmdConnectUtil = ExcmdConnectionPool.getInstance().getExcmdConnectUtil(telnetPara);
                retCmdVal = excmdConnectUtil.execCmdWithRegex(cmds, AticSdkConstants.REGEX_LIST, soTimeout, isExeRerurn);
            }
        } catch (LegoCheckedException e) {
            logger.warn("@execCmdWithRegex,EXE CLI ERROR:" + e.getMessage());
            throw e;
        } finally {
            if (null != telnetPara) {
                ExcmdConnectionPool.getInstance().excmdConnectionRelease(moid, excmdConnectUtil);
            }
        }
        logger.warn("OUT execCmdWithRegex");
        return retCmdVal;
    }

    /**
     * Follows the same steps as execCmdWithRegex; only its log text differs.
     */
    private List<String> execCmdWithRegexNoTransaction(List<String> cmds, long moid, int soTimeout) {

        logger.warn("IN execCmdWithRegexNoTransaction");
        List<String> retCmdVal = null;
        ExcmdConnectUtil excmdConnectUtil = null;
        boolean isExeRerurn = true;
        TelnetPara telnetPara = this.getDeviceTelnetPara(moid);
        try {
            if (null != telnetPara) {
                excmdConnectUtil = ExcmdConnectionPool.getInstance().getExcmdConnectUtil(telnetPara);
                retCmdVal = excmdConnectUtil.execCmdWithRegex(cmds, AticSdkConstants.REGEX_LIST, soTimeout, isExeRerurn);
            }
        } catch (LegoCheckedException e) {
            logger.warn("@execCmdWithRegexNoTransaction,EXE CLI ERROR:" + e.getMessage());
            throw e;
        } finally {
            if (null != telnetPara) {
                ExcmdConnectionPool.getInstance().excmdConnectionRelease(moid, excmdConnectUtil);
            }
        }
        logger.warn("OUT execCmdWithRegexNoTransaction");
        return retCmdVal;
    }

    @Override
    public List<AticDevice> getDeviceIdByDeviceName(String deviceName) {

        // Returns null rather than an empty list when no device has the name.
        List<AticDevice> deviceList = aticDeviceDao.getDeviceIdByDeviceName(deviceName);
        if (!deviceList.isEmpty()) {
            return deviceList;
        }
        return null;
    }

    @Override
    public List<AticDevice> getAntiddosDevice(int ddosType, long userId, boolean isAdmin) {
        // A null result means no device of the requested DDoS type is visible to the user.
        List<AticDevice> deviceList = aticDeviceDao.queryAntiddosDevice(ddosType, userId, isAdmin);
        if (!deviceList.isEmpty()) {
            return deviceList;
        } else {
            return null;
        }

    }

    @Override
    public void refreshCard(AticDevice device) {
        // Re-reads SPU slots, which saves the record, and then the interfaces over SNMP. An
        // SNMP-unreachable device raises 660079 after the slot update has already been saved.
        synSpuSlot(device);
        syncIfInfo(device);
    }

    @Override
    public List<AticDevice> getNeedMonitorDevice() {
        List<AticDevice> list = aticDeviceDao.getNeedMonitDevice();
        if (!list.isEmpty()) {
            list = this.setStatusToAticDevice(list);
        }

        return list;
    }

    @Override
    public List<AticDevice> getClusterAndNfa(long userId) {
        // Combines the clusters visible to the user with the user's NFA devices that belong to no
        // cluster, so a device inside a cluster appears only through its cluster. Each NFA device
        // costs one isBelongCluster call, and the DAO's cluster list is extended in place and
        // returned.
        List<AticDevice> clusterList = aticDeviceDao.getClusterDevice(userId, isAdminFromUserId(userId));
        List<AticDevice> nfaList = getNFA2000VDevicePrivilege(userId);
        for (AticDevice temp : nfaList) {
            if (!clusterService.isBelongCluster(temp.getMoId())) {
                clusterList.add(temp);
            }
        }

        return clusterList;
    }
    @Override
    public List<AticDevice> queryCleanAllDevice() {
        return aticDeviceDao.queryDevice(0);
    }

    @Override
    public List<AticDevice> getClusterAndNfa() {
        // Unscoped form: clusters queried with admin rights, plus NFA devices from
        // getNFA2000VDevice(0L), which also passes admin true.
        List<AticDevice> clusterList = aticDeviceDao.getClusterDevice(0L, true);
        List<AticDevice> nfaList = getNFA2000VDevice(0L);
        for (AticDevice temp : nfaList) {
            if (!clusterService.isBelongCluster(temp.getMoId())) {
                clusterList.add(temp);
            }
        }
        
        return clusterList;
    }

    @Override
    public List<AticDevice> getDeviceListByClusterId(Long id) {
        return aticDeviceDao.queryDeviceListByClusterId(id);
    }
    
    @Override
    public List<AticDevice> getNfaAndRouteByPrivilege(long userId) {
        // Drops from the privilege-filtered NFA and router list every device whose id appears
        // among the cluster-bound device ids. The removed entries are the same instances taken
        // from the list. An empty or null id list returns the DAO list unchanged.
        List<AticDevice> deviceList = aticDeviceDao.queryNfaAndRouteByPrivilege(userId, isAdminFromUserId(userId));
        List<Long> idList = aticDeviceNfaClusterDao.findAllDeviceId();
        List<AticDevice> clusterList = new ArrayList<>();
        if (null == idList || 0 == idList.size()) {
            return deviceList;
        }
        for (AticDevice aticDevice : deviceList) {
            if (idList.contains(aticDevice.getMoId())) {
                clusterList.add(aticDevice);
            }
        }
        if (0 != clusterList.size()) {
            deviceList.removeAll(clusterList);
        }
        return deviceList;
    }

    public void setAticDeviceDao(AticDeviceDao aticDeviceDao) {
        this.aticDeviceDao = aticDeviceDao;
    }

    public AticDeviceDao getAticDeviceDao() {
        return aticDeviceDao;
    }

    public IResourceService getResourceService() {
        return resourceService;
    }

    public void setResourceService(IResourceService resourceService) {
        this.resourceService = resourceService;
    }

    public void setVpnDao(VpnDao vpnDao) {
        this.vpnDao = vpnDao;
    }

    public VpnDao getVpnDao() {
        return vpnDao;
    }

    public void setInterfaceDao(InterfaceDao interfaceDao) {
        this.interfaceDao = interfaceDao;
    }

    public InterfaceDao getInterfaceDao() {
        return interfaceDao;
    }

    public IUserMgr getUserMgr() {
        return userMgr;
    }

    public void setUserMgr(IUserMgr userMgr) {
        this.userMgr = userMgr;
    }

    public AticDeviceNfaRouterDao getAticDeviceNfaRouterDao() {
        return aticDeviceNfaRouterDao;
    }

    public void setAticDeviceNfaRouterDao(AticDeviceNfaRouterDao aticDeviceNfaRouterDao) {
        this.aticDeviceNfaRouterDao = aticDeviceNfaRouterDao;
    }

    public AticDeviceRouterDao getAticDeviceRouterDao() {
        return aticDeviceRouterDao;
    }

    public void setAticDeviceRouterDao(AticDeviceRouterDao aticDeviceRouterDao) {
        this.aticDeviceRouterDao = aticDeviceRouterDao;
    }

    public AticDeviceNfaClusterDao getAticDeviceNfaClusterDao() {
        return aticDeviceNfaClusterDao;
    }

    public void setAticDeviceNfaClusterDao(AticDeviceNfaClusterDao aticDeviceNfaClusterDao) {
        this.aticDeviceNfaClusterDao = aticDeviceNfaClusterDao;
    }

    public IClusterService getClusterService() {
        return clusterService;
    }

    public void setClusterService(IClusterService clusterService) {
        this.clusterService = clusterService;
    }

    @Override
    public void saveNexthopIp(AticDeviceNexthop aticDeviceNexthop) {
        aticDeviceDao.saveOrUpdate(aticDeviceNexthop);
        logger.info("saveOrUpdate nexthopIp success");
    }

    @Override
    public AticDeviceNexthop getNexthopIpByMoid(long moid) {
        return aticDeviceDao.getNexthopIpByMoid(moid);
    }

    @Override
    public String getNexthopIpByDeviceIpAndCleanType(String deviceIp, String cleanType, boolean ipv4) {
        // Picks one of four next-hop fields: IPv4 with JYQX, IPv4 with JMDQX, IPv6 with JYQX, and
        // the IPv6 JMDQX field for every other case, including IPv4 with any other clean type. An
        // unknown device IP or a missing next-hop record gives an empty string.
        AticDevice aticDevice = aticDeviceDao.getDeviceByIp(deviceIp);
        AticDeviceNexthop aticDeviceNexthop = null;
        String nextHop = "";
        if (null != aticDevice) {
            aticDeviceNexthop = aticDeviceDao.getNexthopIpByMoid(aticDevice.getMoId());
            if (null == aticDeviceNexthop) {
                return nextHop;
            }
            if (ipv4 && "JYQX".equals(cleanType)) {
                nextHop = aticDeviceNexthop.getJyqxIp();
            } else if (ipv4 && "JMDQX".equals(cleanType)) {
                nextHop = aticDeviceNexthop.getJmdqxIp();
            } else if (!ipv4 && "JYQX".equals(cleanType)) {
                nextHop = aticDeviceNexthop.getJyqxIpv6();
            } else {
                nextHop = aticDeviceNexthop.getJmdqxIpv6();
            }
        }
        return nextHop;
    }

    @Override
    public AticDeviceNexthop getNexthopIpByDeviceIpAndCleanType(String deviceIp, String cleanType) {
        AticDevice aticDevice = aticDeviceDao.getDeviceByIp(deviceIp);
        AticDeviceNexthop aticDeviceNexthop = null;
        if (null != aticDevice) {
            aticDeviceNexthop = aticDeviceDao.getNexthopIpByMoid(aticDevice.getMoId());
        }
        return aticDeviceNexthop;
    }

    @Override
    public List<BatchOperation> undoAntiDDoS1820NClusterInfo(List<AticDevice> aticDeviceList, List<AticDevice> nfaDevs) {
        // Removes devices from a cluster in two passes. First, each type 8 device being removed
        // has its cluster settings, flow sources and zones cleared. Then each device in nfaDevs
        // that is not itself being removed is told to forget every removed member: a
        // member-address undo for type 8, or a flow-source undo using the router record for other
        // types. Errors 660050 and 514 add a 660085 entry; other failures are only logged.
        List<BatchOperation> operations = new ArrayList<BatchOperation>();
        for (AticDevice device : aticDeviceList) {
            try {
                List<String> cmds = new ArrayList<String>();
                cmds.add("system-view");

                if (8 == device.getDeviceType()) {
                    cmds.addAll(getUndoClusterCmd());
                    execCmd(cmds, device.getMoId());
                    logger.info("undo delete AntiDDoS1820NCluster info : " + cmds.toString() + "device IP : " + device.getIpAddress());

                }
            } catch (LegoCheckedException e) {
                logger.error("The device is offline or telnet is, deviceMoId =" + device.getMoId() + ". " + e.getMessage());
                if (e.getErrorCode() == 660050 || e.getErrorCode() == 514) {
                    BatchOperation operation = new BatchOperation();
                    operation.setErrorCode(660085);
                    operation.setTargetName(device.getName());
                    operation.setTargetId(device.getMoId());
                    operations.add(operation);
                }

            }
        }
        for (AticDevice aticDevice : nfaDevs) {
            List<String> cmds = new ArrayList<String>();
            cmds.add("system-view");
            for (AticDevice device : aticDeviceList) {
                
                // A target that is also in the removed list gets nothing in this pass; setting
                // cmds to null discards any undo lines already added for it.
                if (aticDevice.getMoId() == device.getMoId()) {

                    cmds = null;
                    break;
                }
                if (8 == device.getDeviceType()) {
                    cmds.add("undo anti-ddos cluster member-address " + device.getLogIp());
                } else {
                    AticDeviceRouter router = aticDeviceRouterDao.findByMoId(device.getMoId());
                    
                    cmds.add("undo anti-ddos flow-src-info " + router.getFlowSrcIp());
                }
            }

            try {
                if (null != cmds) {
                    this.execCmd(cmds, aticDevice.getMoId());
                    logger.info("undo cluster member-address and flow-src-info info : " + cmds.toString() + "device IP : "
                            + aticDevice.getIpAddress());

                }
            } catch (LegoCheckedException e) {
                logger.error("The device is offline or telnet is, deviceMoId =" + aticDevice.getMoId() + ". " + e.getMessage());
                if (e.getErrorCode() == 660050 || e.getErrorCode() == 514) {
                    BatchOperation operation = new BatchOperation();
                    operation.setErrorCode(660085);
                    operation.setTargetName(aticDevice.getName());
                    operation.setTargetId(aticDevice.getMoId());
                    operations.add(operation);
                }

            }
        }
        return operations;
    }

    /**
     * Shared undo set: clears the cluster, its key, all flow sources and all DDoS zones, with a
     * lone 'y' after the zone removal.
     */
    private List<String> getUndoClusterCmd() {
        List<String> cmds = new ArrayList<String>();
        cmds.add("undo anti-ddos cluster all");
        cmds.add("undo anti-ddos cluster key");
        cmds.add("undo anti-ddos flow-src-info all");
        cmds.add("undo ddos-zone all");
        cmds.add("y");
        return cmds;
    }
    
    @Override
    public List<BatchOperation> deployUndoAntiDDoS1820NClusterInfo(AticDevice device) {
        // Clears the cluster settings on one device. Errors 660050 and 514 produce a single 660085
        // entry, and any other failure returns an empty list.
        List<BatchOperation> operations = new ArrayList<BatchOperation>();
        List<String> cmds = new ArrayList<String>();
        cmds.add("system-view");
        cmds.addAll(getUndoClusterCmd());
        try {
            execCmd(cmds, device.getMoId());
            logger.info("deployUndoAntiDDoS1820NClusterInfo : " + cmds.toString() + "device IP : " + device.getIpAddress());
        } catch (LegoCheckedException e) {
            logger.error("The device is offline or telnet is, deviceMoId =" + device.getMoId() + " " + e.getMessage());
            if (e.getErrorCode() == 660050) {
                BatchOperation operation = new BatchOperation();
                operation.setErrorCode(660085);
                operation.setTargetName(device.getName());
                operation.setTargetId(device.getMoId());
                operations.add(operation);
            } else if (e.getErrorCode() == 514) {
                BatchOperation operation = new BatchOperation();
                operation.setErrorCode(660085);
                operation.setTargetName(device.getName());
                operation.setTargetId(device.getMoId());
                operations.add(operation);
            }
        }
        return operations;
    }
    @Override
    public List<BatchOperation> deployAntiDDoS1820NClusterInfo(List<AticDevice> addDeviceList, List<AticDevice> nfaListExAdd, long moid,
            String secretKey) {
        // Adds devices to the cluster identified by moid. First, existing members in nfaListExAdd
        // receive member-address and key lines for each added type 8 device, plus flow-source
        // lines for added routers. Then the list grows with the master address, the existing
        // members and the routers, and the undo set is inserted right after 'system-view'. This
        // full list goes to each added type 8 device, which is cleared before it is configured. An
        // empty add list returns at once.
        List<BatchOperation> operations = new ArrayList<BatchOperation>();
        if (addDeviceList.isEmpty()) {
            return operations;
        }
        AticDevice clusterDevice = aticDeviceDao.getDeviceByMoid(moid);
        List<AticDeviceRouter> entityList = new ArrayList<AticDeviceRouter>();
        List<String> cmds = new ArrayList<String>();
        cmds.add("system-view");
        for (AticDevice device : addDeviceList) {
            if (8 == device.getDeviceType()) {
                // Every member-address line is followed by a key line, so a null or empty
                // secretKey sends 'undo anti-ddos cluster key' after each member instead of
                // setting a key.
                cmds.add("anti-ddos cluster member-address " + device.getLogIp());
                cmds.add(this.getClusterKeyCmd(secretKey));
            } else {
                AticDeviceRouter router = aticDeviceRouterDao.findByMoId(device.getMoId());
                entityList.add(router);
            }
        }
        assembleFlowSrcCmd(cmds, false, entityList);
        for (AticDevice nfaDevice : nfaListExAdd) {
            try {
                if (8 == nfaDevice.getDeviceType()) {

                    List<String> resultStr = this.execCmd(cmds, nfaDevice.getMoId());
                    // the commands carry the cluster key, so they are not logged
                    logger.info("deploy cluster member-address and flow-src-spc info, device IP : "
                            + nfaDevice.getIpAddress());
                    // For each device, only the first output element containing 'Error: ' is
                    // recorded, with its text as the detail; the loop breaks after it.
                    if (null != resultStr && !resultStr.isEmpty()) {
                        for (String result : resultStr) {
                            if (result.contains("Error: ")) {
                                BatchOperation operation = new BatchOperation();
                                operation.setOptDetail(result);
                                operation.setTargetName(nfaDevice.getName());
                                operation.setTargetId(nfaDevice.getMoId());
                                operations.add(operation);
                                break;
                            }
                        }
                    }
                }
            } catch (LegoCheckedException e) {
                logger.error("The device is offline or telnet is, deviceMoId = " + nfaDevice.getMoId() + ". " + e.getMessage());
                if (e.getErrorCode() == 660050 || e.getErrorCode() == 514) {
                    BatchOperation operation = new BatchOperation();
                    operation.setErrorCode(660085);
                    operation.setTargetName(nfaDevice.getName());
                    operation.setTargetId(nfaDevice.getMoId());
                    operations.add(operation);
                }
            }
        }
        // From here the same list is extended rather than rebuilt, so the lines sent in the first
        // pass stay in it and the added devices receive them too.
        cmds.add("anti-ddos cluster master-address " + clusterDevice.getIpAddress());
        for (AticDevice device : nfaListExAdd) {
            if (8 == device.getDeviceType()) {
                cmds.add("anti-ddos cluster member-address " + device.getLogIp());
                cmds.add(this.getClusterKeyCmd(secretKey));
            } else {
                AticDeviceRouter router = aticDeviceRouterDao.findByMoId(device.getMoId());
                entityList.add(router);
            }
        }
        if (!entityList.isEmpty()) {
            assembleFlowSrcCmd(cmds, false, entityList);
        }
        // Inserting at indexes 1 to 5 places the undo set between 'system-view' at index 0 and the
        // configuration lines, so old cluster state is cleared before the new one is written.
        cmds.add(1, "undo anti-ddos cluster all");
        cmds.add(2, "undo anti-ddos cluster key");
        cmds.add(3, "undo anti-ddos flow-src-info all");
        cmds.add(4, "undo ddos-zone all");
        cmds.add(5, "y");
        for (AticDevice nfaDevice : addDeviceList) {
            try {
                if (8 == nfaDevice.getDeviceType()) {
                    List<String> resultStr = this.execCmd(cmds, nfaDevice.getMoId());
                    logger.info("deploy cluster member-address and flow-src-spc new info, device IP : "
                            + nfaDevice.getIpAddress());
                    if (null != resultStr && !resultStr.isEmpty()) {
                        for (String result : resultStr) {
                            if (result.contains("Error: ")) {
                                BatchOperation operation = new BatchOperation();
                                operation.setOptDetail(result);
                                operation.setTargetName(nfaDevice.getName());
                                operation.setTargetId(nfaDevice.getMoId());
                                operations.add(operation);
                                break;
                            }
                        }
                    }
                }
            } catch (LegoCheckedException e) {
                logger.error("The device is offline or telnet is, deviceMoId = " + nfaDevice.getMoId() + ". " + e.getMessage());
                if (e.getErrorCode() == 660050 || e.getErrorCode() == 514) {
                    BatchOperation operation = new BatchOperation();
                    operation.setErrorCode(660085);
                    operation.setTargetName(nfaDevice.getName());
                    operation.setTargetId(nfaDevice.getMoId());
                    operations.add(operation);
                }
            }
        }
        return operations;
    }
    
    private String getClusterKeyCmd(String secretKey) {
        // A null or empty key clears the key; any other value is appended as it is.
        if (secretKey == null || secretKey.isEmpty()) {
            return "undo anti-ddos cluster key";
        }

        return "anti-ddos cluster key " + secretKey;
    }

    private void deploy1820NCmds(List<String> cmds, boolean isUndo, List<AticDevice> routerDevList,
            List<AticDevice> undoNfaDevice, List<AticDevice> aticDeviceList) {
        // Appends flow-source lines for each router in routerDevList, looked up by moid, then the
        // member-address lines. These are undo lines for undoNfaDevice when isUndo is true, and
        // add lines for aticDeviceList otherwise. Null lists are skipped.
        if (null != routerDevList) {
            List<AticDeviceRouter> routerList = new ArrayList<AticDeviceRouter>();
            for (AticDevice routerDevice : routerDevList) {
                AticDeviceRouter router = aticDeviceRouterDao.findByMoId(routerDevice.getMoId());
                routerList.add(router);
            }
            this.assembleFlowSrcCmd(cmds, isUndo, routerList);
        }
        if (isUndo) {
            if (null != undoNfaDevice) {
                for (AticDevice aticDevice : undoNfaDevice) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("undo ");
                    sb.append("anti-ddos cluster member-address ");
                    sb.append(aticDevice.getLogIp());
                    cmds.add(sb.toString());
                }
            }
        } else {
            if (null != aticDeviceList) {
                for (AticDevice aticDevice : aticDeviceList) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("anti-ddos cluster member-address ");
                    sb.append(aticDevice.getLogIp());
                    cmds.add(sb.toString());
                }
            }

        }

    }

    @Override
    public List<BatchOperation> undoClusterMemberAddress(List<AticDevice> routerDevList, List<AticDevice> undoNfaDevice,
            List<AticDevice> aticDeviceList) {
        // Builds the undo list once and sends it to every device in aticDeviceList. That list
        // serves only as the set of targets, since the undo branch of deploy1820NCmds reads
        // routerDevList and undoNfaDevice. Unlike the deploy method, every 'Error: ' output
        // element adds its own entry.
        List<BatchOperation> operations = new ArrayList<BatchOperation>();
        List<String> cmds = new ArrayList<String>();
        cmds.add("system-view");
        this.deploy1820NCmds(cmds, true, routerDevList, undoNfaDevice, aticDeviceList);

        for (AticDevice aticDevice : aticDeviceList) {
            try {
                List<String> resultStr = this.execCmd(cmds, aticDevice.getMoId());
                logger.info("undoClusterMemberAddress : " + cmds.toString() + "device IP : " + aticDevice.getIpAddress());
                if (null != resultStr && !resultStr.isEmpty()) {
                    for (String result : resultStr) {
                        if (result.contains("Error: ")) {
                            BatchOperation operation = new BatchOperation();
                            operation.setOptDetail(result);
                            operation.setTargetName(aticDevice.getName());
                            operation.setTargetId(aticDevice.getMoId());
                            operations.add(operation);
                        }
                    }
                }
            } catch (LegoCheckedException e) {
                logger.error("The device is offline or telnet is, deviceMoId =" + aticDevice.getMoId() + ". " + e.getMessage());
                if (e.getErrorCode() == 660050 || e.getErrorCode() == 514) {
                    BatchOperation operation = new BatchOperation();
                    operation.setErrorCode(660085);
                    operation.setTargetName(aticDevice.getName());
                    operation.setTargetId(aticDevice.getMoId());
                    operations.add(operation);
                }
            }
        }

        return operations;
    }

    @Override
    public void notifyDeviceStatusInCluster(int status, long moId) {
        // Keeps a type 8 member's address in step with its status on the other members of its
        // cluster. Status -1 sends an undo of its member address, and any other status adds it
        // again. Only the device's first cluster record is used. Devices that are not type 8, or
        // belong to no cluster, return without action. Session failures are logged per target and
        // do not stop the loop.
        AticDevice device = aticDeviceDao.getDeviceByMoid(moId);
        List<AticDeviceNfaCluster> findClusterByDeviceId = aticDeviceNfaClusterDao.findClusterByDeviceId(moId);
        if (null == device || device.getDeviceType() != 8 || null == findClusterByDeviceId
                || findClusterByDeviceId.isEmpty()) {
            return;
        }

        List<AticDeviceNfaCluster> relDevice = aticDeviceNfaClusterDao
                .findRelNfaDevice(findClusterByDeviceId.get(0).getClusterId());
        if (null != relDevice && !relDevice.isEmpty()) {
            StringBuffer cmd = new StringBuffer();
            if (status == -1) {
                cmd.append("undo anti-ddos cluster member-address ");
            } else {
                cmd.append("anti-ddos cluster member-address ");
            }
            List<String> cmds = new ArrayList<String>();
            cmds.add("system");
            cmds.add(cmd.append(device.getLogIp()).toString());
            for (AticDeviceNfaCluster nfa : relDevice) {
                try {
                    List<String> execCmd = this.execCmd(cmds, nfa.getDeviceId());
                    logger.info("execCmd : " + execCmd);
                } catch (LegoCheckedException e) {
                    logger.error("undo cluster member failed. deviceIp : " + device.getIpAddress() + ". " + e.getMessage());
                }
            }
        }

    }

    @Override
    public boolean deployClusterCommuKey(long moid, String secretKey) {
        // Sets or clears the cluster key on one device. Returns false when the command throws or
        // when any output element contains 'Error: '.
        boolean isSubmitted = false;
        List<String> cmds = new ArrayList<String>();
        cmds.add("system");
        cmds.add(getClusterKeyCmd(secretKey));
        try {
            List<String> resultStr = execCmd(cmds, moid);
            isSubmitted = true;
            if (null != resultStr && !resultStr.isEmpty()) {
                for (String result : resultStr) {
                    if (result.contains("Error: ")) {
                        isSubmitted = false;
                        break;
                    }
                }
            }
        } catch (LegoCheckedException e) {
            logger.error("deploy AntiDDoS1820-N Cluster community key faild , device moid = " + moid + ". " + e.getMessage());
        }
        return isSubmitted;
    }

    public IMessageCenter getMessageCenter() {
        return messageCenter;
    }

    public void setMessageCenter(IMessageCenter messageCenter) {
        this.messageCenter = messageCenter;
    }

    public ILicenseManagementService getLicenseManagementServiceImpl() {
        return licenseManagementServiceImpl;
    }

    public void setLicenseManagementServiceImpl(ILicenseManagementService licenseManagementServiceImpl) {
        this.licenseManagementServiceImpl = licenseManagementServiceImpl;
    }

    static {
        // syncIfInfo stores only interfaces whose type is in this list; adding a code here makes
        // that kind of interface appear in the stored table.
        IFTYPE_LIST.add(6);// GigabitEthernet
        IFTYPE_LIST.add(566);
        IFTYPE_LIST.add(117);
        IFTYPE_LIST.add(118);
        IFTYPE_LIST.add(171);
        IFTYPE_LIST.add(136);
        IFTYPE_LIST.add(53);
        IFTYPE_LIST.add(94);// ADSL
        IFTYPE_LIST.add(135);
        IFTYPE_LIST.add(16711682);// Eth-Trunk
        IFTYPE_LIST.add(16711684);// Eth-Trunk.subinterface
        IFTYPE_LIST.add(161);// IP-Trunk
    }
    
}
