/*
 * Backs the syslog forwarding-server settings page. It lists the configured forward servers, each
 * with a readable summary of the log kinds it sends, and it prepares the edit form, creates or
 * updates a server, deletes servers together with their certificates, and shows or serves the
 * third-party truststore file. Request values arrive through the bean setters (checkboxParams,
 * syslogServerEntity, syslogServerKeystore, id, serverIds), and the validate methods check them.
 * The action methods read those fields and report results either through responseResult or through
 * fields the page reads back with getters. Saving and truststore download each take a named
 * OperateLocker lock before doing any work and release it in a finally block, so a second
 * overlapping call fails with error 570516. A server's certificate is stored under the alias
 * "ip,port", which is also saved as its certificateName so that deletion can find the certificate
 * again.
 */
package com.hs.atic.system;

import com.hs.atic.bis.util.RadioBean;
import com.hs.atic.bis.util.ServerBisUtil;
import com.hs.atic.sdk.syslog.service.ISyslogServerServiceInterface;
import com.hs.atic.syslog.entity.SyslogReceiveConfEntity;
import com.hs.atic.syslog.entity.SyslogServerEntity;
import com.hs.atic.syslog.entity.SyslogServerEntityForm;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.CertManagementUtil;
import com.hs.atic.util.SystemToolFactory;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.util.OperateLockEnum;
import com.hs.lego.ui.plat.common.util.OperateLocker;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.sdk.common.util.ServerVsmUtil;
import com.huawei.secsyslog.SyslogServerUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds per-request state in instance fields. start, pageSize, total, getText, getResponse,
 * fetchRequest, responseResult and systemOpeLog are inherited from BaseAction.
 */
public class ServerSyslogServerAction extends BaseAction {
    
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_SERVER);
    
    private static final long serialVersionUID = -8223252142376295903L;
    
    /**
     * Number of comma-separated values that setSyslogServer requires in checkboxParams. Indexes 0
     * to 14 hold the fifteen 0/1 transmit flags and index 15 holds the transfer protocol, so a
     * split producing any other count is rejected with error 570505.
     */
    private static final int SYSLOG_SERVER_CHECKBOX_SUM = 16;
    
    /**
     * Chunk size for the read/write copy loops in importCert and downloadThirdTruststore.
     */
    private static final int BYTE_ARRAY_SIZE = 1024;
    
    /**
     * Alarm minimum-level codes from lowest to highest severity. getAlarmMinLevelCombData uses
     * them as option keys, and getShowTransmitString tests the same numbers 1 to 4 as literals
     * when it picks a severity label.
     */
    private static final int SEVERITY_WARNING = 1;
    
    private static final int SEVERITY_MINOR = 2;
    
    private static final int SEVERITY_MAJOR = 3;
    
    private static final int SEVERITY_CRITICAL = 4;
    
    /**
     * checkbox参数封装
     */
    private String checkboxParams = "";
    
    /**
     *告警过滤参数
     */
    private String alarmMinLevelData = null;
    
    /**
     * 服务器实体
     */
    private SyslogServerEntity syslogServerEntity = null;
    
    /**
     * 证书信息展示
     */
    private String keystoreDetail = "";
    
    /**
     * syslogReceiveConfEntity
     */
    private SyslogReceiveConfEntity syslogReceiveConfEntity = null;
    
    /**
     * 协议列表
     */
    private List<RadioBean> protocolList = null;
    
    /**
     * default传输方式
     */
    private List<RadioBean> defaultZoneList = null;
    
    /**
     * 上传证书
     */
    private File syslogServerKeystore;
    
    /**
     * 服务器列表
     */
    private List<SyslogServerEntityForm> syslogServerList;
    
    /**
     * id
     */
    private int id;
    
    /**
     * serverIds
     */
    private String serverIds = null;
    
    /**
     * 创建server的最大数量
     */
    private int maxNumber = 5;
    
    public String getCheckboxParams() {
        return checkboxParams;
    }
    
    public void setCheckboxParams(String checkboxParams) {
        this.checkboxParams = checkboxParams;
    }
    
    public String getAlarmMinLevelData() {
        return alarmMinLevelData;
    }
    
    public void setAlarmMinLevelData(String alarmMinLevelData) {
        this.alarmMinLevelData = alarmMinLevelData;
    }
    
    public SyslogServerEntity getSyslogServerEntity() {
        return syslogServerEntity;
    }
    
    public void setSyslogServerEntity(SyslogServerEntity syslogServerEntity) {
        this.syslogServerEntity = syslogServerEntity;
    }
    
    public List<RadioBean> getProtocolList() {
        return protocolList;
    }
    
    public void setProtocolList(List<RadioBean> protocolList) {
        this.protocolList = protocolList;
    }
    
    public List<RadioBean> getDefaultZoneList() {
        return defaultZoneList;
    }
    
    public void setDefaultZoneList(List<RadioBean> defaultZoneList) {
        this.defaultZoneList = defaultZoneList;
    }
    
    public File getSyslogServerKeystore() {
        return syslogServerKeystore;
    }
    
    public void setSyslogServerKeystore(File syslogServerKeystore) {
        this.syslogServerKeystore = syslogServerKeystore;
    }
    
    public String getKeystoreDetail() {
        return keystoreDetail;
    }
    
    public void setKeystoreDetail(String keystoreDetail) {
        this.keystoreDetail = keystoreDetail;
    }
    
    public SyslogReceiveConfEntity getSyslogReceiveConfEntity() {
        return syslogReceiveConfEntity;
    }
    
    public void setSyslogReceiveConfEntity(SyslogReceiveConfEntity syslogReceiveConfEntity) {
        this.syslogReceiveConfEntity = syslogReceiveConfEntity;
    }
    
    public List<SyslogServerEntityForm> getSyslogServerList() {
        return syslogServerList;
    }
    
    public void setSyslogServerList(List<SyslogServerEntityForm> syslogServerList) {
        this.syslogServerList = syslogServerList;
    }
    
    public int getId() {
        return id;
    }
    
    public void setId(int id) {
        this.id = id;
    }
    
    public String getServerIds() {
        return serverIds;
    }
    
    public void setServerIds(String serverIds) {
        this.serverIds = serverIds;
    }
    
    public int getMaxNumber() {
        return maxNumber;
    }
    
    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
    }
    
    /**
     * 配置项
     * @return success
     */
    public String showSyslogServer() {
        // When the service is null, syslogServerList stays empty, total and maxNumber keep their
        // previous values, and the page still receives "success".
        ISyslogServerServiceInterface syslogServerService = ServerBisUtil.getSyslogServerService();
        syslogServerList = new ArrayList<SyslogServerEntityForm>();
        if (null != syslogServerService) {
            Map<String, String> conditionMap = new HashMap<String, String>();
            // The condition map is empty, so the query has no filter and is limited only by the
            // inherited start and pageSize paging values.
            Paging paing = syslogServerService.queryByPage(conditionMap, start, pageSize);
            List<SyslogServerEntity> servers = paing.getData();
            // total is assigned only when the page has rows, so an empty page leaves total at
            // whatever value it already held.
            if (!servers.isEmpty()) {
                for (int i = 0; i < servers.size(); i++) {
                    SyslogServerEntity server = servers.get(i);
                    SyslogServerEntityForm form = new SyslogServerEntityForm();
                    // Copies the matching entity properties onto the form, then fills the
                    // display-only fields: the transmit summary, and "--" when AticUtil.isNull
                    // reports the certificate name as null, so the table cell is not blank.
                    AticUtil.copyProperties(server, form);
                    form.setShowTransmitType(getShowTransmitString(server));
                    if (AticUtil.isNull(form.getCertificateName())) {
                        form.setCertificateName("--");
                    }
                    syslogServerList.add(form);
                }
                total = paing.getCount();
            }
            // Refreshed on every listing so the page can compare the row count against the
            // creation limit that setSyslogServer enforces.
            maxNumber = SyslogServerUtil.getInstance().getMaxNumber();
        }
        return "success";
    }
    
    /**
     * getShowTransmitString
     * @param syslogServer syslogServer
     * @return String
     */
    private String getShowTransmitString(SyslogServerEntity syslogServer) {
        // Appends a localized label plus a comma for each flag equal to 1, always in this fixed
        // order. Example: aticOptlog=1, alarmSyslog=1 and alarmMinLevel=3 produce "<atic
        // label>,<fault label>,<major label>,", and the final comma is removed at the end.
        StringBuffer showTransmitType = new StringBuffer();
        if (1 == syslogServer.getAticOptlog()) {
            showTransmitType.append(getText("lego.lab.com.syslog.aticsyslog") + ",");
        }
        if (1 == syslogServer.getDeviceSyslog()) {
            showTransmitType.append(getText("lego.lab.com.syslog.devicesyslog") + ",");
        }
        if (1 == syslogServer.getThirdSyslog()) {
            showTransmitType.append(getText("lego.lab.com.syslog.thirdsyslog") + ",");
        }
        if (1 == syslogServer.getFlowSyslog()) {
            showTransmitType.append(getText("lego.lab.com.syslog.ddosflowsyslog") + ",");
        }
        if (1 == syslogServer.getFlowSyslogOutbound()) {
            showTransmitType.append(getText("lego.lab.com.syslog.ddosflowsyslog.outbound") + ",");
        }
        if (1 == syslogServer.getIpFlowSecondsSyslog()) {
            showTransmitType.append(getText("lego.lab.com.syslog.ipFlowSecondsSyslog") + ",");
        }
        if (1 == syslogServer.getAlarmSyslog()) {
            showTransmitType.append(getText("lego.lab.com.syslog.fault") + ",");
        }
        // Adds at most one severity label. Levels 1 to 4 map to warning, minor, major and
        // critical, and 0 or any other value adds nothing.
        if (1 == syslogServer.getAlarmMinLevel()) {
            showTransmitType.append(getText("lego.fault.severity.warning") + ",");
        } else if (2 == syslogServer.getAlarmMinLevel()) {
            showTransmitType.append(getText("lego.fault.severity.minor") + ",");
        } else if (3 == syslogServer.getAlarmMinLevel()) {
            showTransmitType.append(getText("lego.fault.severity.major") + ",");
        } else if (4 == syslogServer.getAlarmMinLevel()) {
            showTransmitType.append(getText("lego.fault.severity.critical") + ",");
        }
        if (1 == syslogServer.getAlarmAbnormityLog()) {
            showTransmitType.append(getText("lego.lab.com.syslog.abnormitylog") + ",");
        }
        if (1 == syslogServer.getAlarmAttackLog()) {
            showTransmitType.append(getText("lego.lab.com.syslog.attacklog") + ",");
        }
        if (1 == syslogServer.getAlarmRefreshLog()) {
            showTransmitType.append(getText("lego.lab.com.syslog.refreshlog") + ",");
        }
        if (1 == syslogServer.getAlarmDetailLog()) {
            showTransmitType.append(getText("lego.lab.com.syslog.detaillog") + ",");
        }
        if (1 == syslogServer.getAlarmAbnormityLogOutbound()) {
            showTransmitType.append(getText("lego.lab.com.syslog.abnormitylog.outbound") + ",");
        }
        if (1 == syslogServer.getAlarmAttackLogOutbound()) {
            showTransmitType.append(getText("lego.lab.com.syslog.attacklog.outbound") + ",");
        }
        if (1 == syslogServer.getAlarmRefreshLogOutbound()) {
            showTransmitType.append(getText("lego.lab.com.syslog.refreshlog.outbound") + ",");
        }
        if (1 == syslogServer.getAlarmDetailLogOutbound()) {
            showTransmitType.append(getText("lego.lab.com.syslog.detaillog.outbound") + ",");
        }
        String transmitType = showTransmitType.toString();
        // With no flag set the buffer is empty, and substring(0, -1) would throw, so only a
        // non-empty string loses its last character, which is always the trailing comma.
        if (!transmitType.isEmpty()) {
            transmitType = transmitType.substring(0, transmitType.length() - 1);
        }
        return transmitType;
    }
    
    /**
     * editSyslogServer
     * @return success
     */
    public String editSyslogServer() {
        // Fills the page's option data before the entity is loaded: the severity combo string and
        // the protocol and transmit radio groups.
        alarmMinLevelData = getAlarmMinLevelCombData();
        initProtocolRadioGroup();
        initDefaultZoneTransmitRadioGroup();
        ISyslogServerServiceInterface syslogServerService = ServerBisUtil.getSyslogServerService();
        if (null != syslogServerService) {
            // An id of 0 means the form is for a new server and gets a blank entity; any other id
            // loads the stored server.
            if (0 != id) {
                syslogServerEntity = syslogServerService.getSyslogServerById(id);
            } else {
                syslogServerEntity = new SyslogServerEntity();
            }
            /**
             * 密码不回传，前台页面以*显示
             */
            syslogServerEntity.setCerStorePwd("********");
        }
        // When the service is null, syslogServerEntity is left as it was and the page still
        // receives "success".
        return "success";
    }
    
    /**
     * setSyslogServer
     */
    public void setSyslogServer() {
        // The operation key is chosen first so that every operation-log entry, including a failure
        // to take the lock, is labelled as a create or a modify. An entity id of 0 means create.
        String operation = "lego.lab.com.syslog.server.create.title";
        boolean isAdd = 0 == syslogServerEntity.getId();
        if (!isAdd) {
            operation = "lego.lab.log.func.modifysyslogsrv";
        }
        // If another save is already running, the call fails at once with 570516 and the failure
        // is logged. This throw comes before the try, so the finally block never releases a lock
        // that this call did not take.
        if (!OperateLocker.getInstance().addOneExecutingOperate(OperateLockEnum.setSyslogServer)) {
            LegoCheckedException legoCheckedException = new LegoCheckedException(570516L);
            logger.error("syslogServerEntity LegoCheckedException error," + legoCheckedException.getMessage());
            String errorKey = "lego.err." + legoCheckedException.getErrorCode();
            systemOpeLog(operation, "lego.dic.module.system", true, null, errorKey, "lego.lab.com.syslogserver",
                    SysoplogLevel.normal.getValue(), false, legoCheckedException);
            throw legoCheckedException;
        }
        try {
            ISyslogServerServiceInterface syslogServerService = ServerBisUtil.getSyslogServerService();
            if (null == syslogServerService) {
                logger.error("syslogServerService is null.");
                throw new LegoCheckedException(570507L);
            }
            // The IP and port stringified for the duplicate lookup. For an update the entity id is
            // added to the same map before the lookup.
            Map<String, String> map = new HashMap<String, String>();
            map.put("serverIp", syslogServerEntity.getServerIp());
            map.put("serverPort", syslogServerEntity.getServerPort() + "");
            SyslogServerEntity server = null;
            if (isAdd) {
                // Applies only when creating a server. If the number of stored servers has already
                // reached the limit, the method answers "MAX", writes an operation log with the
                // limit as its parameter, and returns without saving. Example: with a limit of 5
                // and five stored servers, the sixth create is refused. The finally block still
                // releases the lock.
                int max = SyslogServerUtil.getInstance().getMaxNumber();
                List<SyslogServerEntity> servers = syslogServerService.getSyslogServer();
                // Kept in the field for the page regardless of whether the create goes ahead.
                maxNumber = max;
                if (servers.size() >= max) {
                    responseResult("MAX");
                    systemOpeLog(operation, "lego.dic.module.system", true, new String[]{String.valueOf(max)},
                            "lego.lab.com.syslog.server.max.number",
                            "lego.lab.com.syslogserver", SysoplogLevel.normal.getValue(), false, null);
                    return;
                }
                server = syslogServerService.getSyslogServer(map);
            } else {
                map.put("id", syslogServerEntity.getId() + "");
                server = syslogServerService.getSyslogServer(map);
            }
            // Any server returned with a positive id counts as a conflict. The method then answers
            // "EXIST" and returns before the flags are parsed or anything is saved.
            if (null != server && 0 < server.getId()) {
                logger.error("syslogServerEntity has been existed a same serverip and port server.");
                responseResult("EXIST");
                systemOpeLog(operation, "lego.dic.module.system", true, null, "lego.lab.com.syslog.server.exist",
                        "lego.lab.com.syslogserver", SysoplogLevel.normal.getValue(), false, null);
                return;
            }
            // Example input: "1,0,0,1,0,0,1,0,0,0,0,0,0,0,0,1" splits into 16 parts. A part that
            // is not an integer makes Integer.parseInt throw NumberFormatException. That exception
            // is not a LegoCheckedException, so it skips the operation-log catch below but still
            // passes through the lock release.
            String[] checkboxCheckeds = checkboxParams.split(",");
            //依次为15个传输选项和传输协议
            if (checkboxCheckeds.length != SYSLOG_SERVER_CHECKBOX_SUM) {
                logger.error("checkboxCheckeds's length is wrong. checkboxCheckeds is :" + checkboxCheckeds.length);
                throw new LegoCheckedException(570505L);
            }
            // Indexes map one-to-one onto the entity's flags in the same order that
            // getShowTransmitString reads them back.
            syslogServerEntity.setAticOptlog(Integer.parseInt(checkboxCheckeds[0]));
            syslogServerEntity.setDeviceSyslog(Integer.parseInt(checkboxCheckeds[1]));
            syslogServerEntity.setThirdSyslog(Integer.parseInt(checkboxCheckeds[2]));
            syslogServerEntity.setFlowSyslog(Integer.parseInt(checkboxCheckeds[3]));
            syslogServerEntity.setFlowSyslogOutbound(Integer.parseInt(checkboxCheckeds[4]));
            syslogServerEntity.setIpFlowSecondsSyslog(Integer.parseInt(checkboxCheckeds[5]));
            syslogServerEntity.setAlarmSyslog(Integer.parseInt(checkboxCheckeds[6]));
            syslogServerEntity.setAlarmAbnormityLog(Integer.parseInt(checkboxCheckeds[7]));
            syslogServerEntity.setAlarmAttackLog(Integer.parseInt(checkboxCheckeds[8]));
            syslogServerEntity.setAlarmRefreshLog(Integer.parseInt(checkboxCheckeds[9]));
            syslogServerEntity.setAlarmDetailLog(Integer.parseInt(checkboxCheckeds[10]));
            syslogServerEntity.setAlarmAbnormityLogOutbound(Integer.parseInt(checkboxCheckeds[11]));
            syslogServerEntity.setAlarmAttackLogOutbound(Integer.parseInt(checkboxCheckeds[12]));
            syslogServerEntity.setAlarmRefreshLogOutbound(Integer.parseInt(checkboxCheckeds[13]));
            syslogServerEntity.setAlarmDetailLogOutbound(Integer.parseInt(checkboxCheckeds[14]));
            // The last value chooses the protocol. 0 is UDP and 1 is TCP, matching the keys built
            // in initProtocolRadioGroup.
            syslogServerEntity.setTransferProtocol(Integer.parseInt(checkboxCheckeds[15]));
            /**
             * 加密使用
             */
            if (1 == syslogServerEntity.getTransferProtocol() && null != syslogServerKeystore) {
                // A certificate is handled only for TCP with an uploaded file. The size check runs
                // first and throws 573000 when the file is too large. Then the submitted store
                // password must equal the configured one, otherwise the method throws 573002.
                checkFileSize();
                if (!checkFileIsCorrect()) {
                    throw new LegoCheckedException(573002L);
                }
                String alias = syslogServerEntity.getServerIp() + "," + syslogServerEntity.getServerPort();
                syslogServerEntity.setCertificateName(alias);
                // If the import fails, the method answers "SAVE_FEILED" and returns before
                // modifySyslogServer, so the entity and its new certificateName are not persisted.
                boolean isServerCertReady = importCert(alias);
                if (!isServerCertReady) {
                    logger.error("syslogServerEntity saved syslogServerKeystore failed");
                    responseResult("SAVE_FEILED");
                    systemOpeLog(operation, "lego.dic.module.system", true, null,
                            "lego.lab.log.func.modifysyslogsrv.save.failed",
                            "lego.lab.com.syslogserver", SysoplogLevel.normal.getValue(), false, null);
                    return;
                }
            }
            // The same service call persists both new and edited servers. A false result becomes
            // error 571815 and goes to the catch below.
            boolean isSaveSyslogServer = syslogServerService.modifySyslogServer(syslogServerEntity);
            if (!isSaveSyslogServer) {
                logger.error("syslogServerEntity saved config failed");
                throw new LegoCheckedException(571815L);
            }
            logger.info("syslogServerEntity saved result is = success");
            responseResult("success");
            systemOpeLog(operation, "lego.dic.module.system", true, null, "lego.lab.com.syslog.success",
                    "lego.lab.com.syslogserver", SysoplogLevel.info.getValue(), true, null);
        } catch (LegoCheckedException e) {
            // Every LegoCheckedException raised inside the try, including the ones thrown above,
            // gets an operation-log entry keyed "lego.err.<code>" and is rethrown. No
            // responseResult is written on this path.
            logger.error("syslogServerEntity LegoCheckedException error," + e.getMessage());
            String errorKey = "lego.err." + e.getErrorCode();
            systemOpeLog(operation, "lego.dic.module.system", true, null, errorKey, "lego.lab.com.syslogserver",
                    SysoplogLevel.normal.getValue(), false, e);
            throw e;
        } finally {
            // Runs on every exit from the try, including the early returns for MAX, EXIST and
            // SAVE_FEILED, so the next save is not blocked.
            OperateLocker.getInstance().removeOneExecutingOperate(OperateLockEnum.setSyslogServer);
        }
    }
    
    /**
     * importCert
     * @param alias alias
     * @return boolean
     */
    private boolean importCert(String alias) {
        // Reads the whole uploaded file into memory in 1024-byte chunks and then installs it under
        // the alias. An existing entry is deleted first, and the import happens only if that
        // delete succeeded. The method returns false when the delete fails, when the import fails,
        // or when an I/O error occurs; the I/O error is logged, not thrown.
        boolean isSaveServer = false;
        InputStream inputStream = null;
        BufferedInputStream bufferedInputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            inputStream = new FileInputStream(syslogServerKeystore);
            bufferedInputStream = new BufferedInputStream(inputStream);
            byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buf = new byte[BYTE_ARRAY_SIZE];
            int len = 0;
            while ((len = bufferedInputStream.read(buf)) != -1) {
                byteArrayOutputStream.write(buf, 0, len);
            }
            byte[] arr = byteArrayOutputStream.toByteArray();
            // Example: an edit that uploads a new file for the same IP and port finds the old
            // alias, removes it and imports the new bytes. A first upload goes straight to
            // importCert.
            boolean isExist = CertManagementUtil.getInstance().isExistByAlias(alias);
            if (isExist) {
                boolean deleteSuccess = CertManagementUtil.getInstance().deleteCert(alias);
                logger.info(alias + ", deleteCert  result is " + deleteSuccess);
                if (deleteSuccess) {
                    isSaveServer = CertManagementUtil.getInstance().importCert(alias, arr);
                }
            } else {
                isSaveServer = CertManagementUtil.getInstance().importCert(alias, arr);
            }
        } catch (FileNotFoundException e) {
            logger.error("syslog FileNotFoundException error ," + e.getMessage());
        } catch (IOException e) {
            logger.error("syslog IOException error ," + e.getMessage());
        } finally {
            // Closes all three streams whether the copy completed or failed partway through.
            closeStream(inputStream, bufferedInputStream, byteArrayOutputStream);
        }
        return isSaveServer;
    }
    
    /**
     * closeStream
     * @param inputStream inputStream
     * @param bufferedInputStream bufferedInputStream
     * @param byteArrayOutputStream byteArrayOutputStream
     */
    private void closeStream(InputStream inputStream, BufferedInputStream bufferedInputStream,
            ByteArrayOutputStream byteArrayOutputStream) {
        // Closes each stream in its own try block, so a failure on one still lets the others
        // close. Null arguments are skipped because opening may have failed before every stream
        // was created.
        try {
            if (null != byteArrayOutputStream) {
                byteArrayOutputStream.close();
            }
        } catch (IOException e) {
            logger.error("byteArrayOutputStream.close() failed");
        }
        try {
            if (null != bufferedInputStream) {
                bufferedInputStream.close();
            }
        } catch (IOException e) {
            logger.error("bufferedInputStream.close() failed");
        }
        try {
            if (null != inputStream) {
                inputStream.close();
            }
        } catch (IOException e) {
            logger.error("inputStream.close() failed");
        }
    }
    
    /**
     * deleteSyslogServer
     */
    public void deleteSyslogServer() {
        // serverIds is expected to end with a comma, and its last character is cut off. Example:
        // "3,7," becomes "3,7". A null or empty value skips all deletion and answers "success".
        if (!StringUtils.isEmpty(serverIds)) {
            boolean isDeleteServer = false;
            boolean isDeleteCert = false;
            ISyslogServerServiceInterface syslogServerService = ServerBisUtil.getSyslogServerService();
            Map<String, String> conditionMap = new HashMap<String, String>();
            String ids = serverIds.substring(0, serverIds.length() - 1);
            conditionMap.put("idInCondition", ids);
            //传入用户名和用户ip
            User currentUser = (User) fetchRequest().getSession().getAttribute("currentUser");
            conditionMap.put("userName", currentUser.getUserName());
            conditionMap.put("userIp", currentUser.getIpAdr());
            // When the service is null, both flags stay false and the flow falls through to the
            // "deleteCertFail" answer.
            if (null != syslogServerService) {
                try {
                    // Certificates are removed first, and the server records are deleted only if
                    // every certificate removal succeeded. A failure partway through leaves the
                    // certificates removed before it already gone.
                    isDeleteCert = deleteKeystoreCert(syslogServerService, ids);
                    if (isDeleteCert) {
                        isDeleteServer = syslogServerService.deleteSyslogServer(conditionMap);
                    }
                }catch (LegoCheckedException ex) {
                    // All three catch blocks behave the same way: a level-3 failed operation log
                    // plus a "DELETE_FEILED" answer, with nothing rethrown.
                    systemOpeLog("lego.lab.com.syslog.server.delete.title", "lego.dic.module.system", 
                            true, null, null, "lego.lab.com.syslogserver", 3, false, ex);
                    responseResult("DELETE_FEILED");
                    return;
                }catch (RuntimeException ex) {
                    systemOpeLog("lego.lab.com.syslog.server.delete.title", "lego.dic.module.system", 
                            true, null, null, "lego.lab.com.syslogserver", 3, false, ex);
                    responseResult("DELETE_FEILED");
                    return;
                }catch (Exception ex) {
                    systemOpeLog("lego.lab.com.syslog.server.delete.title", "lego.dic.module.system", 
                            true, null, null, "lego.lab.com.syslogserver", 3, false, ex);
                    responseResult("DELETE_FEILED");
                    return;
                }
            }
            // Reached when certificate removal reported failure or when no service was available.
            if (!isDeleteCert) {
                logger.error("syslogServerEntity delete cert failed");
                systemOpeLog("lego.lab.com.syslog.server.delete.title", "lego.dic.module.system", 
                        true, null, null, "lego.lab.com.syslogserver", 3, false, null);
                responseResult("deleteCertFail");
                return;
            }
            // Reached when the certificates were removed but the service reported that deleting
            // the records failed.
            if (!isDeleteServer) {
                logger.error("syslogServerEntity delete failed");
                systemOpeLog("lego.lab.com.syslog.server.delete.title", "lego.dic.module.system", 
                        true, null, null, "lego.lab.com.syslogserver", 3, false, null);
                responseResult("DELETE_FEILED");
                return;
            }
        }
        responseResult("success");
    }
    
    /**
     * deleteKeystoreCert
     * @param syslogServerService syslogServerService
     * @param idstr idstr
     * @return boolean
     */
    private boolean deleteKeystoreCert(ISyslogServerServiceInterface syslogServerService, String idstr) {
        // Example: "3,7" loads servers 3 and 7 and removes each one's certificate if the store has
        // one under its certificateName. A server without a stored certificate still counts as
        // success. The loop stops at the first failed removal and returns false, and an id that is
        // not numeric throws NumberFormatException, which deleteSyslogServer catches.
        String[] ids = idstr.split(",");
        for (int i = 0; i < ids.length; i++) {
            SyslogServerEntity server = syslogServerService.getSyslogServerById(Integer.parseInt(ids[i]));
            boolean isExist = CertManagementUtil.getInstance().isExistByAlias(server.getCertificateName());
            if (isExist) {
                boolean deleteSuccess = CertManagementUtil.getInstance().deleteCert(server.getCertificateName());
                logger.info(", deleteCert  result is " + deleteSuccess);
                if (!deleteSuccess) {
                    logger.error("deleteKeystoreCert third_truststore , certificateName is "
                            + server.getCertificateName());
                    return false;
                }
            }
        }
        return true;
    }
    
    /**
     * showKeystoreDetail
     * @return String
     */
    public String showKeystoreDetail() {
        // Decrypts the configured truststore password and asks ServerVsmUtil to describe the
        // third_truststore file in the certificate directory. Any RuntimeException replaces the
        // description with "Analysis failed.", and the page always receives "success".
        try {
            StringBuffer pwd = DataProtectServiceConst.sdpDecryptInitDataBuffer(ServerVsmUtil.getInstance()
                    .getThridCertPwdFromCfg());
            keystoreDetail = ServerVsmUtil.getInstance().printKeystoreInfo(getCertsPath() + "third_truststore",
                    pwd.toString());
        } catch (RuntimeException e) {
            keystoreDetail = "Analysis failed.";
        }
        return "success";
    }
    
    /**
     * 证书下载
     */
    public void downloadThirdTruststore() {
        // Same lock pattern as setSyslogServer. The lock is taken before the try, so a refused
        // call does not release the lock held by the running download.
        if (!OperateLocker.getInstance().addOneExecutingOperate(OperateLockEnum.downloadThirdTruststore)) {
            throw new LegoCheckedException(570516L);
        }
        FileInputStream fileInputStream = null;
        BufferedInputStream input = null;
        ServletOutputStream servletOutputStream = null;
        BufferedOutputStream output = null;
        try {
            HttpServletResponse response = getResponse();
            response.setContentType("application/x-download");
            // Sets the attachment filename header. Because "third_truststore" is plain ASCII, the
            // gb2312 to ISO-8859-1 round trip leaves the name unchanged.
            response.setHeader("Content-Disposition", "attachment;filename="
                    + new String("third_truststore".getBytes("gb2312"), "ISO-8859-1"));
            fileInputStream = new FileInputStream(getCertsPath() + "third_truststore");
            input = new BufferedInputStream(fileInputStream);
            servletOutputStream = response.getOutputStream();
            output = new BufferedOutputStream(servletOutputStream);
            byte[] b = new byte[BYTE_ARRAY_SIZE];
            int len = 0;
            // Copies the file to the response in 1024-byte chunks and flushes the buffer before
            // the success entry is logged.
            while ((len = input.read(b)) != -1) {
                output.write(b, 0, len);
            }
            output.flush();
            String[] detailPara = new String[] {"third_truststore"};
            systemOpeLog("atic.lab.com.syslog.keystore.download", "lego.dic.module.system", false, detailPara,
                    "atic.lab.com.syslog.keystore.download.detail", "third_truststore", 3, true, null);
        } catch (IOException e) {
            // Each failure type is logged to both logs and rethrown wrapped in
            // LegoUncheckedException. The finally block still closes the streams and releases the
            // lock.
            logger.error("download error IOException");
            systemOpeLog("atic.lab.com.syslog.keystore.download", "lego.dic.module.system", false, null, null,
                    "third_truststore", 3, false, e);
            throw new LegoUncheckedException(e);
        } catch (RuntimeException e) {
            logger.error("download error RuntimeException!" + e.getMessage());
            systemOpeLog("atic.lab.com.syslog.keystore.download", "lego.dic.module.system", false, null, null,
                    "third_truststore", 3, false, e);
            throw new LegoUncheckedException(e);
        } catch (Exception e) {
            logger.error("download error Exception!" + e.getMessage());
            systemOpeLog("atic.lab.com.syslog.keystore.download", "lego.dic.module.system", false, null, null,
                    "third_truststore", 3, false, e);
            throw new LegoUncheckedException(e);
        } finally {
            // Closes the input streams and then the output streams, releasing the lock last. Each
            // helper swallows its own IOException, so the lock release is always reached.
            closeInput(input);
            closeFileInputStream(fileInputStream);
            closeOutput(output);
            closeServletOutputStream(servletOutputStream);
            OperateLocker.getInstance().removeOneExecutingOperate(OperateLockEnum.downloadThirdTruststore);
        }
    }
    
    /**
     * closeInput
     * @param input input
     */
    private void closeInput(BufferedInputStream input) {
        // Closes the stream if it exists, and logs and swallows any IOException so the caller's
        // finally block continues with the remaining closes and the lock release.
        try {
            if (input != null) {
                input.close();
            }
        } catch (IOException e) {
            logger.error("input close IOException");
        }
    }
    
    /**
     * closeFileInputStream
     * @param fileInputStream fileInputStream
     */
    private void closeFileInputStream(FileInputStream fileInputStream) {
        try {
            if (fileInputStream != null) {
                fileInputStream.close();
            }
        } catch (IOException e) {
            logger.error("fileInputStream close IOException");
        }
    }
    
    /**
     * closeOutput
     * @param output output
     */
    private void closeOutput(BufferedOutputStream output) {
        // Closing a BufferedOutputStream flushes any bytes left in its buffer. An IOException from
        // that flush or close is only logged here.
        try {
            if (output != null) {
                output.close();
            }
        } catch (IOException e) {
            logger.error("output close IOException");
        }
    }
    
    /**
     * closeServletOutputStream
     * @param servletOutputStream servletOutputStream
     */
    private void closeServletOutputStream(ServletOutputStream servletOutputStream) {
        try {
            if (servletOutputStream != null) {
                servletOutputStream.close();
            }
        } catch (IOException e) {
            logger.error("servletOutputStream close IOException");
        }
    }
    
    /**
     * 参数校验
     * @return checkparams
     */
    public boolean validateParams() {
        // Valid only when the protocol-specific checks pass and checkboxParams is non-empty. The
        // count and numeric form of checkboxParams are checked later, in setSyslogServer.
        if (!checkParas()) {
            return false;
        }
        if (null == checkboxParams || "".equals(checkboxParams)) {
            return false;
        }
        return true;
    }
    
    /**
     * Dispatches on the submitted protocol: 0 runs the UDP checks, 1 runs the TCP checks, and any
     * other value is invalid.
     */
    private boolean checkParas() {
        int transferProtocol = syslogServerEntity.getTransferProtocol();
        if (transferProtocol == 0) {
            return checkUdpParams();
        } else if (transferProtocol == 1) {
            return checkTcpParams();
        }
        return false;
    }
    
    /**
     * checkTcpParams
     * @return boolean
     */
    private boolean checkTcpParams() {
        // The TCP checks run the password and IP checks first, then require a port from 1 to
        // 65535, so 0 or 70000 is rejected.
        if (null == syslogServerEntity) {
            return true;
        }
        if (!checkTcpParamsBefore()) {
            return false;
        }
        int port = syslogServerEntity.getServerPort();
        if (1 > port || 65535 < port) {
            return false;
        }
        return true;
    }
    
    
    /**
     * checkFileSize
     */
    private void checkFileSize() {
        // Throws 573000 when the file exceeds 1 MiB (1048576 bytes) or exceeds the size from
        // SystemToolFactory.getMinsize(), so the smaller of the two acts as the limit. Example:
        // with getMinsize() at 500000, a 600000-byte file is refused.
        if (null != syslogServerKeystore) {
            long min = SystemToolFactory.getMinsize();
            if (syslogServerKeystore.length() > 1024 * 1024 || syslogServerKeystore.length() > min) {
                throw new LegoCheckedException(573000L);
            }
        }
    }
    
    /**
     * checkFileIsCorrect
     * @return boolean
     */
    private boolean checkFileIsCorrect() {
        // The submitted store password must exactly equal the third-party certificate password
        // configured in CertManagementUtil. A null entity also yields false.
        if (null == syslogServerEntity
                || !syslogServerEntity.getCerStorePwd().equals(
                CertManagementUtil.getInstance().getThridCertPwdFromCfg())) {
            return false;
        }
        return true;
    }
    
    /**
     * checkTcpParamsBefore
     * @return checkBefore
     */
    private boolean checkTcpParamsBefore() {
        // The password rules apply only when a file was uploaded. The password must be 6 to 64
        // characters, contain at least one letter, one digit and one symbol from the listed set,
        // and consist of those characters only. Example: "abc12!" passes, while "abc123" fails
        // because it has no symbol.
        if (null != syslogServerKeystore) {
            String cerStorePwd = syslogServerEntity.getCerStorePwd();
            if (AticUtil.isNull(cerStorePwd) || cerStorePwd.length() > 64 || cerStorePwd.length() < 6) {
                return false;
            }
            Pattern p1 = Pattern.compile("[a-zA-Z]+");
            Pattern p2 = Pattern.compile("[0-9]+");
            Pattern p3 = Pattern.compile("[=\\-_!@#%/*^:,.+}{]");
            Matcher m1 = p1.matcher(cerStorePwd);
            Matcher m2 = p2.matcher(cerStorePwd);
            Matcher m3 = p3.matcher(cerStorePwd);
            if (!m1.find() || !m2.find() || !m3.find()) {
                return false;
            }
            // Uses matches(), so the whole password must fit the pattern. A space or any symbol
            // outside the set, such as "abc12! ", rejects it.
            String pwdregex = "[a-zA-Z0-9=\\-_!@#%/*^:,.+}{]+$";
            if (!cerStorePwd.matches(pwdregex)) {
                return false;
            }
        }
        // The IP field may hold several comma-separated addresses. The field must be shorter than
        // 255 characters and each one must be IPv4 or IPv6, and an empty or blank field fails.
        String ips = syslogServerEntity.getServerIp();
        if (null != ips && !"".equals(ips.trim())) {
            if (ips.length() < 255) {
                String[] split = ips.split(",");
                for (String ip : split) {
                    if (!IPUtil.isIpv4(ip) && !IPUtil.isIpv6(ip)) {
                        return false;
                    }
                }
            } else {
                return false;
            }
            return true;
        }
        return false;
    }
    
    /**
     * checkUdpParams
     * @return boolean
     */
    private boolean checkUdpParams() {
        // UDP has no password rules: the IP list is checked first, then the port must be from 1 to
        // 65535.
        if (!checkUdpParamsBefore()) {
            return false;
        }
        int port = syslogServerEntity.getServerPort();
        if (1 > port || 65535 < port) {
            return false;
        }
        return true;
    }
    
    /**
     * checkUdpParamsBefore
     * @return boolean
     */
    private boolean checkUdpParamsBefore() {
        if (null == syslogServerEntity) {
            return true;
        }
        String ips = syslogServerEntity.getServerIp();
    
        if (null != ips && !"".equals(ips.trim())) {
            if (ips.length() < 255) {
                String[] split = ips.split(",");
                for (String ip : split) {
                    if (!IPUtil.isIpv4(ip) && !IPUtil.isIpv6(ip)) {
                        return false;
                    }
                }
            } else {
                return false;
            }
            return true;
        }
        return false;
    }
    
    /**
     * 证书保存路径
     * @return 证书地址
     */
    private String getCertsPath() {
        // Ends with a separator so callers can append a file name directly, as they do with
        // "third_truststore".
        return ServerVsmUtil.getInstallPath() + File.separator + "LegoRuntime"
                + File.separator + "cert" + File.separator;
    }
    
    /**
     * 告警级别过滤
     * @return alarmMinLevelCombData
     */
    public String getAlarmMinLevelCombData() {
        // Builds an array literal of [code, label] pairs from critical down to warning:
        // "[['4','<critical>'],['3','<major>'],['2','<minor>'],['1','<warning>']]". The labels
        // come from getText, so the result is localized.
        StringBuffer combData = new StringBuffer();
        combData.append("[['").append(SEVERITY_CRITICAL).append("','")
                .append(getText("lego.fault.severity.critical")).append("'],");
        combData.append("['").append(SEVERITY_MAJOR).append("','").append(getText("lego.fault.severity.major"))
                .append("'],");
        combData.append("['").append(SEVERITY_MINOR).append("','").append(getText("lego.fault.severity.minor"))
                .append("'],");
        combData.append("['").append(SEVERITY_WARNING).append("','").append(getText("lego.fault.severity.warning"))
                .append("']]");
        return combData.toString();
    }
    
    /**
     * 协议列表
     */
    private void initProtocolRadioGroup() {
        // Key 0 is labelled UDP and key 1 is labelled TCP, the same values that checkParas and
        // setSyslogServer test.
        protocolList = new ArrayList<RadioBean>();
        RadioBean appointIpRadio = new RadioBean();
        appointIpRadio.setKey(0);
        appointIpRadio.setLabel(getText("lego.lab.com.syslog.protocol.udp"));
        protocolList.add(appointIpRadio);
        RadioBean zoneIpRadio = new RadioBean();
        zoneIpRadio.setKey(1);
        zoneIpRadio.setLabel(getText("lego.lab.com.syslog.protocol.tcp"));
        protocolList.add(zoneIpRadio);
    }
    
    /**
     * initDefaultZoneTransmitRadioGroup
     */
    private void initDefaultZoneTransmitRadioGroup() {
        // Key 1 means transmit and is listed first; key 0 means no transmit.
        defaultZoneList = new ArrayList<RadioBean>();
        RadioBean appointIpRadio = new RadioBean();
        appointIpRadio.setKey(1);
        appointIpRadio.setLabel(getText("lego.lab.com.syslog.server.transmit"));
        defaultZoneList.add(appointIpRadio);
        RadioBean zoneIpRadio = new RadioBean();
        zoneIpRadio.setKey(0);
        zoneIpRadio.setLabel(getText("lego.lab.com.syslog.server.no.transmit"));
        defaultZoneList.add(zoneIpRadio);
    }
    
    /**
     * 校验端口参数
     * @return 校验端口参数
     */
    public boolean validatePort() {
        // Without a receive-configuration entity, nothing can be checked and the input is invalid.
        if (null == syslogReceiveConfEntity) {
            return false;
        }
        // Both ports are read before the switches are updated. A disabled protocol's port is then
        // overwritten with its default, so an out-of-range port on a disabled protocol never fails
        // validation. Example: TCP off with port 0 becomes port 6514 and passes.
        int tcpPort = syslogReceiveConfEntity.getTcpReceivePort();
        int udpPort = syslogReceiveConfEntity.getUdpReceivePort();
        // Example: "1,0" turns TCP receiving on and UDP receiving off. Any count other than two
        // leaves the entity's existing switches as they were.
        if (null != checkboxParams) {
            String[] checkboxCheckeds = checkboxParams.split(",");
            //依次为TCP接收开关和UDP接收开关
            if (checkboxCheckeds.length == 2) {
                syslogReceiveConfEntity.setEnableTcpReceive("1".equals(checkboxCheckeds[0]) ? true : false);
                syslogReceiveConfEntity.setEnableUdpReceive("1".equals(checkboxCheckeds[1]) ? true : false);
            }
        }
        if (syslogReceiveConfEntity.isEnableTcpReceive()) {
            //端口为1-65535
            if (tcpPort < 1 || tcpPort > 65535) {
                return false;
            }
        } else {
            // Default TCP receive port when TCP receiving is disabled.
            syslogReceiveConfEntity.setTcpReceivePort(6514);
        }
        if (syslogReceiveConfEntity.isEnableUdpReceive()) {
            //端口为1-65535
            if (udpPort < 1 || udpPort > 65535) {
                return false;
            }
        } else {
            // Default UDP receive port when UDP receiving is disabled.
            syslogReceiveConfEntity.setUdpReceivePort(514);
        }
        return true;
    }
    
    /**
     * validateServerId
     * @return  boolean
     */
    public boolean validateServerIds() {
        // Only digits and commas are accepted. Example: "3,7," passes, and split drops the
        // trailing empty part, leaving ["3","7"]. More than 100 ids is rejected.
        String regex = "^[0-9,]+$";
        boolean res = serverIds.matches(regex);
        if (res) {
            String[] severids = serverIds.split(",");
            if (severids.length > 100) {
                return false;
            }
            for (String id : severids) {
                if (Long.parseLong(id) < 0) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
