/*
 * Stores and lists library files and user-defined IP locations through DAOs, and pushes them to
 * devices. deployLibFileOnDevice loops over device ids. For each file it enables the device's FTP
 * or SFTP service, uploads the file and runs an update command; for each custom location it sends
 * location CLI commands. Each attempt writes one GlobeDeployStatus row and an operation-log entry,
 * and then an aggregate status is stored on the file or location and the in-memory IP location
 * data is reloaded. The instance field isLocDevListChange is set while location-to-device mapping
 * rows change, and is read and cleared after each deploy or undeploy pass to notify every
 * collector. The setters inject the DAOs and services, and they must run before any other method
 * is called.
 */
package com.hs.atic.bis.service;

import com.hs.atic.bis.dao.GlobeDeployStatusDao;
import com.hs.atic.bis.dao.LibraryFileDao;
import com.hs.atic.bis.dao.LocationCustomDao;
import com.hs.atic.bis.dao.LocationDevEntityDao;
import com.hs.atic.bis.model.GlobeDeployStatus;
import com.hs.atic.bis.model.LibraryFile;
import com.hs.atic.bis.model.LocationCustom;
import com.hs.atic.bis.model.LocationDevEntity;
import com.hs.atic.rmi.CollectorLocationDevService;
import com.hs.atic.rmi.ZoneCollectorRMIProxy;
import com.hs.atic.sdk.bis.form.IpLocation;
import com.hs.atic.sdk.bis.form.LibraryFileForm;
import com.hs.atic.sdk.bis.form.LocationIpForm;
import com.hs.atic.sdk.bis.service.ILibraryFileService;
import com.hs.atic.sdk.bis.service.ILocationIpService;
import com.hs.atic.system.SysConfigManager;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.IpLocationUtil;
import com.hs.atic.util.LibFilePathUtil;
import com.hs.atic.util.LocaleUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.base.dataprotect.service.IDataProtectService;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.util.AticInstallUtil;
import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpException;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPConnectionClosedException;
import org.apache.commons.net.ftp.FTPReply;

/**
 * <p/>
 * LibraryFile服务实现。
 */

public class LibraryFileServiceImpl implements ILibraryFileService {

    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private LibraryFileDao libraryFileDao;

    private GlobeDeployStatusDao globeDeployStatusDao;

    private LocationCustomDao locationCustomDao;

    private LocationDevEntityDao locationDevEntityDao;

    private ILocationIpService locationIpService;

    private IAticDeviceService aticDeviceService;

    private ICollectorService collectorService;

    private ZoneCollectorRMIProxy zoneCollectorRMIProxy;

    private SysConfigManager sysConfigManager;

    // 位置库文件下发最大超时时间
    // 每个防火墙的该库文件部署在这个时间内都未回复，就认为超时。
    private int maxLocLibFileDeployTime = 150;

    /**
     * Set to true by doExecLocCusCmd and saveLocationDevEntityToDB when a location-to-device
     * mapping row is added or removed. deployLibFileOnDevice and unDeployLibFileOnDevice check it
     * after their device loop, call notifyLocDevListChange once for the whole pass and reset it.
     * Because it is instance state, a true value stays until the next such pass clears it.
     */
    private boolean isLocDevListChange = false;

    private IDataProtectService dataProtectService;

    public LibraryFileServiceImpl() {
        super();
    }

    /**
     * Fetches one page of entities, then replaces the page's data with LibraryFileForm copies,
     * leaving the paging fields as the DAO set them. Example: a page holding 3 LibraryFile rows
     * comes back as the same Paging holding 3 forms.
     */
    @Override
    public Paging queryByPage(Map<String, String> queryMap, int start, int pageSize) {
        Paging page = libraryFileDao.queryByPage(queryMap, start, pageSize);
        // Unchecked cast: the loop below assumes the DAO filled the page with LibraryFile objects.
        List<LibraryFile> libFiles = (List<LibraryFile>) page.getData();
        List<LibraryFileForm> libFileForms = new ArrayList<LibraryFileForm>();

        for (LibraryFile libFile : libFiles) {
            LibraryFileForm libraryFileForm = new LibraryFileForm();
            AticUtil.copyProperties(libFile, libraryFileForm);

            libFileForms.add(libraryFileForm);
        }

        page.setData(libFileForms);
        logger.info("libFileForms size: " + libFileForms.size());
        return page;
    }

    @Override
    public Long saveLibraryFile(LibraryFileForm libraryFileForm) {
        LibraryFile libraryFile = AticUtil.copyProperties(libraryFileForm, new LibraryFile());

        libraryFileDao.saveOrUpdate(libraryFile);
        Long id = libraryFile.getPkId();
        // The name goes through getcleanedMessage so that a name containing line breaks cannot
        // split or forge log lines.
        logger.info("saveLibraryFile, name is : " + getcleanedMessage(libraryFile.getLibName()));

        return id;
    }

    /**
     * Replaces each CR and LF with an underscore so that the value logs as one line; null becomes
     * an empty string. Example: "a\r\nb" becomes "a__b".
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    @Override
    public boolean isExists(String libName) {
        return libraryFileDao.isExists(libName);
    }

    @Override
    public int getLibFileCount() {
        // Counts by loading every row and taking the list size, so the cost grows with the table
        // size.
        int all = libraryFileDao.getAll().size();
        logger.info("getLifFileCount all counts : " + all);
        return all;
    }

    @Override
    public BatchOperationResult batchDelLibraryFile(List<BatchOperation> boList) {
        BatchOperationResult result = new BatchOperationResult();
        int fail = 0;
        if (null == boList) {
            return result;
        }

        if (!boList.isEmpty()) {
            for (BatchOperation bo : boList) {
                try {
                    LibraryFileForm libFile = findById(bo.getTargetId());
                    // Checks are tried in order. A missing file gets 571900, a file still in
                    // deploying state gets 571902, and the default location archive, matched
                    // case-insensitively, gets 630114. Only files passing all three are deleted.
                    if (null == libFile) {
                        logger.error("delete libFile : " + getcleanedMessage(bo.getTargetName()) + " failed, not exists");
                        fail++;
                        bo.setErrorCode(571900L);
                    } else if (libFile.getDeployStatus().equals("deploying")) {
                        logger.error("delete libFile : " + getcleanedMessage(bo.getTargetName())
                                + " failed, deployStatus is success");
                        fail++;
                        bo.setErrorCode(571902L);
                    } else if ("location_sdb_default.zip".equalsIgnoreCase(libFile.getLibName())) {
                        logger.error("delete libFile : " + getcleanedMessage(bo.getTargetName())
                                + " failed, cannot delete this libFile");
                        fail++;
                        bo.setErrorCode(630114L);
                    } else {
                        //删除库文件
                        delById(bo.getTargetId());

                        //删除全网下发状态
                        //!!!注意!!!需要把同种类型库文件的全网下发状态一起删除
                        globeDeployStatusDao.deleteLibFileByType(bo.getTargetId(), libFile.getLibType());

                        // Success details are an i18n key plus the target name as its only
                        // parameter, for the caller to render.
                        bo.setOptDetail("atic.bis.libraryFile.delete.sucessSumary");
                        bo.setDetailParam(new String[]{bo.getTargetName()});
                        logger.info("delete libFile : " + getcleanedMessage(bo.getTargetName()) + "successfully.");
                    }
                } catch (Exception e) {
                    // Any exception, including one from the DAO delete, marks only this operation
                    // as failed with 570507.
                    fail++;
                    bo.setErrorCode(570507L);
                    logger.error("delete libFile : " + getcleanedMessage(bo.getTargetName()) + " failed."
                            + e.getMessage());
                }
            }
        }

        result.setResult(boList);
        result.setFailCount(fail);
        result.setTotalCount(boList.size());
        // Each operation falls into exactly one bucket, so success is derived as total minus fail.
        // Example: 4 operations with one in deploying state and one throwing gives fail 2 and
        // success 2.
        result.setSucceedCount(boList.size() - fail);
        logger.info("batch delete libFile result : total = " + result.getTotalCount() + ", success = "
                + result.getSucceedCount() + ", fail = " + result.getFailCount());
        return result;
    }

    @Override
    public LibraryFileForm findById(Long libId) {
        // Loads by primary key and returns a form copy. addOperaLogToDB and batchDelLibraryFile
        // use it to read names and states.
        LibraryFile libraryFile = libraryFileDao.get(libId);
        logger.info("find libFile by id : " + libId);
        return AticUtil.copyProperties(libraryFile, new LibraryFileForm());
    }

    @Override
    public LibraryFileForm findByLibType(String libType) {
        // Uses the DAO lookup that takes a String, here the library type, rather than the numeric
        // key.
        LibraryFile libraryFile = libraryFileDao.get(libType);
        logger.info("find libFile by id : " + libType);
        return AticUtil.copyProperties(libraryFile, new LibraryFileForm());
    }

    @Override
    public void delById(Long id) {
        libraryFileDao.remove(id);
    }

    /*
     * 同种类型的库文件，只能有一种状态为deployed
     * 把除了当前文件之外的其他文件改为undeployed
     */
    private void setOtherLibFileToUndeploy(Long libId, String libType, String libFilePath, String ddosVersion) {
        // Errors are only logged, so a failure to demote other files of the same type never
        // changes the deploy result already computed.
        try {
            libraryFileDao.setOtherLibFileToUndeploy(libId, libType, libFilePath, ddosVersion);
        } catch (Exception e) {
            logger.error("setOtherLibFileToUndeploy Error: " + e.getMessage());
        }
    }

    /*
     * 将库文件或自定义位置置为depolying
     */
    @Override
    public boolean setLibFileToDepolying(String update, Long libId, String libType) {
        // Returns true once the chosen update ran without exception; any exception yields false.
        boolean updateResult = false;
        try {
            // A non-empty update value always targets the custom-location table with that value,
            // whatever libType is.
            if (!StringUtils.isEmpty(update)) {
                locationCustomDao.updateLocCustomToDepolying(update, libId);
            } else if (!libType.equals("Location_Custom")) {
                // For a library file, the file is marked deploying and every global deploy-status
                // row for that type is removed, so devices show no stale state from another file
                // of the same type.
                libraryFileDao.setLibFileToDepolying(libId);

                //删除全网下发状态
                //!!!注意!!!需要把同种类型库文件的全网下发状态一起删除
                globeDeployStatusDao.deleteLibFileByType(libId, libType);
            } else {
                // With an empty update and type Location_Custom, only the custom location's state
                // changes; no global status rows are removed.
                locationCustomDao.setLocCustomToDepolying(libId);
            }
            updateResult = true;
        } catch (Exception e) {
            updateResult = false;
            logger.error("setLibFileToDepolying Error: " + e.getMessage());
        }
        return updateResult;
    }

    @Override
    public boolean deployLibFileOnDevice(Map<String, String> condition, List<Long> firewallIds) {
        // objectId must parse as a long; a missing or non-numeric value throws before any device
        // is touched.
        Long objectId = Long.parseLong(condition.get("objectId"));
        String objectType = condition.get("objectType");
        String libFilePath = condition.get("libFilePath");
        // A second copy of the path, used only in log lines, with the install directory prefix
        // removed below.
        String libFilePathLog = condition.get("libFilePath");
        String isMsg4AddDeviceStr = condition.get("MsgForAddDevice");
        String ddosVersion = condition.get("ddosVersion");
        // Boolean.valueOf on an absent key yields false, so a call without MsgForAddDevice is a
        // normal deploy.
        boolean isMsg4AddDevice = Boolean.valueOf(isMsg4AddDeviceStr);
        // Starts at success. Any device failure lowers it to failure, and the checks after the
        // loop can replace it with undeployed or part_suc.
        String libFileDeployStatus = "success";
        String opeResult;

        int devNum = 0;
        int deploySuccess = 0;

        // With no devices the status becomes undeployed, but the entity status update below still
        // runs.
        if (null == firewallIds || firewallIds.isEmpty()) {
            libFileDeployStatus = "undeployed";
        } else {
            try {
                // Example: with install path /opt/a and file /opt/a/lib/x.zip, the logged path
                // becomes /lib/x.zip. For a custom location there is no libFilePath, so startsWith
                // throws and the log path becomes empty.
                if (libFilePathLog.startsWith(AticInstallUtil.getInstance().getAticInstallPath())) {
                    libFilePathLog = libFilePathLog.substring(AticInstallUtil.getInstance().getAticInstallPath().length());
                }
            } catch (RuntimeException e) {
                logger.error("Failed to delete atic install path in the libFilePath");
                libFilePathLog = "";
            } catch (Exception e) {
                logger.error("Failed to delete atic install path in the libFilePath");
                libFilePathLog = "";

            }
            for (Long devId : firewallIds) {
                GlobeDeployStatus globeDeployStatus = null;
                try {
                    // If the device lookup returns null, the next line throws. The catch then
                    // marks failure, and no log is written because no status row exists yet.
                    AticDevice firewall = aticDeviceService.getDeviceByMoid(devId);
                    logger.info("deploy:"+ firewall.getDeviceModel() + ":" +libFilePathLog);
                    //跳过与设备型号不匹配的IP信誉库文件
                    if (null != libFilePath && (firewall.getDeviceModel().startsWith("AntiDDoS18") && libFilePath.toLowerCase(Locale.US).contains("iprpu_h10010000") ||
                            firewall.getDeviceModel().startsWith("AntiDDoS8") && libFilePath.toLowerCase(Locale.US).contains("iprpu_h10010001"))) {
                        continue;
                    }
                    //AntiDDoS12直接排除
                    if(firewall.getDeviceModel().startsWith("AntiDDoS12")){
                        continue;
                    }
                    //下发ips库时，需要判断升级包和设备是否对应。
                    if(null != libFilePath && libFilePath.toUpperCase(Locale.US).contains("IPS")){
                        // For any path whose upper-cased form contains IPS, the device model must
                        // equal ddosVersion ignoring case. A null ddosVersion throws here, and the
                        // device is recorded as a failure.
                        if(!firewall.getDeviceModel().toUpperCase(Locale.US).equals(ddosVersion.toUpperCase(Locale.US))){
                            continue;
                        }
                    }

                    // devNum counts only devices actually attempted. Example: 5 ids with 2 skipped
                    // gives devNum 3.
                    devNum++;

                    // The result is "success" or an error string, either a bare numeric code or
                    // "code,detail". It is stored as this device's deploy status and parsed later
                    // by addOperaLogToDB.
                    opeResult = upLoadFileAndExeCmd(firewall, libFilePath, objectId, objectType);
                    if (!opeResult.equals("success")) {
                        libFileDeployStatus = "failure";
                    } else {
                        deploySuccess++;
                    }

                    //第一步：删除已有的全网下发状态
                    globeDeployStatus = globeDeployStatusDao.getGlobeDeployStatus(objectId, objectType, firewall.getMoId());
                    if (null != globeDeployStatus) {
                        globeDeployStatusDao.deleteGlobeDeployStatus(objectId, objectType, firewall.getMoId());
                    }

                    //第二步：再更新或者增加新的记录
                    globeDeployStatus = new GlobeDeployStatus();
                    globeDeployStatus.setObjectId(objectId);
                    globeDeployStatus.setObjectType(objectType);
                    globeDeployStatus.setTargetId(firewall.getMoId());
                    globeDeployStatus.setTargetType(firewall.getDeviceModel());
                    globeDeployStatus.setTargetName(firewall.getName());
                    globeDeployStatus.setTargetIp(firewall.getIpAddress());
                    // Deploy times are stored as whole seconds since the epoch, the same unit used
                    // for the entity below.
                    globeDeployStatus.setDeployTime(System.currentTimeMillis() / 1000L);
                    globeDeployStatus.setDeployStatus(opeResult);

                    globeDeployStatusDao.saveOrUpdate(globeDeployStatus);
                    long globeId = globeDeployStatus.getPkId();
                    // A non-positive key after saving is treated as a failed insert and lowers the
                    // overall status.
                    if (globeId <= 0) {
                        logger.error("globeDeployStatusDao.save error, objId:" + globeDeployStatus.getObjectId() + ", objType:" + globeDeployStatus.getObjectType());
                        libFileDeployStatus = "failure";
                    }
                    //增加记录下发日志
                    addOperaLogToDB(condition, globeDeployStatus, false, false);

                } catch (Exception e) {
                    logger.error("deployLibFileOnDevice unknow error." + e.getMessage());
                    libFileDeployStatus = "failure";
                    // globeDeployStatus is null if the failure happened before the row was built,
                    // and addOperaLogToDB then writes nothing.
                    addOperaLogToDB(condition, globeDeployStatus, false, false);
                }
            }

            // Collectors are notified once per call, after all devices, only if some mapping row
            // changed during the loop.
            if (isLocDevListChange) {
                notifyLocDevListChange();
                isLocDevListChange = false;
            }
        }

        // If every device was skipped, the result is undeployed even though devices were given.
        if (devNum == 0) {
            libFileDeployStatus = "undeployed";
        }

        // part_suc applies only when some but not all attempts succeeded. Example: devNum 3 with 2
        // successes gives part_suc; 0 successes keeps failure; 3 keeps success.
        if (deploySuccess > 0 && deploySuccess < devNum) {
            libFileDeployStatus = "part_suc";
        }

        //更新部署状态
        if (!objectType.equals("Location_Custom")) {
            LibraryFile libraryFile = libraryFileDao.get(objectId);
            if (null != libraryFile) {     //每次部署后，更新上次部署时间
                // When re-deploying to newly added devices, a partial result only refreshes the
                // time, so the stored status from the earlier full deploy is kept. A plain failure
                // still overwrites it.
                if (isMsg4AddDevice && libFileDeployStatus.equals("part_suc")) {
                    libraryFile.setDeployTime(System.currentTimeMillis() / 1000L);
                } else {
                    libraryFile.setDeployStatus(libFileDeployStatus);
                    libraryFile.setDeployTime(System.currentTimeMillis() / 1000L);
                }
                try {
                    logger.info("deployLibFileOnDevice libraryFile getDeployStatus=" + libraryFile.getDeployStatus()
                            + ", getHashCode=" + libraryFile.getHashCode() + ",getImportType=" + libraryFile.getImportType()
                            + ",getLibName=" + libraryFile.getLibName() + ",getLibType=" + libraryFile.getLibType()
                            + ",getDeployTime=" + libraryFile.getDeployTime() + ",getImportTime=" + libraryFile.getImportTime());
                    libraryFileDao.update(libraryFile);
                } catch (Exception e) {
                    logger.error("libraryFileDao.update unknow error." + e.getMessage());
                }

                // At least one device took a location library, so its file contents are loaded
                // into the in-memory IP location map.
                if (deploySuccess > 0 && "Lib_Location".equals(libraryFile.getLibType())) {
                    IpLocationUtil.loadIpLocFileDataToMemery(libFilePath);
                }

                // 同种类型的库文件，只能有一种状态为deployed,
                // 把除了当前文件，其他的改为undeployed
                setOtherLibFileToUndeploy(objectId, libraryFile.getLibType(), libFilePath, libraryFile.getDdosVersion());
            }
        } else {
            // Custom locations keep their own deploy state, and their in-memory entry is reloaded
            // whatever the outcome was.
            LocationCustom locCus = locationCustomDao.get(objectId);
            if (null != locCus) {     //每次部署后，更新上次部署时间
                if (isMsg4AddDevice && libFileDeployStatus.equals("part_suc")) {
                    locCus.setDeployTime(System.currentTimeMillis() / 1000L);
                } else {
                    locCus.setDeployStatus(libFileDeployStatus);
                    locCus.setDeployTime(System.currentTimeMillis() / 1000L);
                }

                locationCustomDao.update(locCus);
                IpLocationUtil.loadIpLocCusDataToMemery(locCus);
            }
        }
        // Only a full success returns true; part_suc, failure and undeployed all return false.
        return libFileDeployStatus.equals("success");

    }

    @Override
    public boolean unDeployLibFileOnDevice(Map<String, String> condition, List<Long> firewallIds) {
        Long objectId = Long.parseLong(condition.get("objectId"));
        String objectType = condition.get("objectType");
        String udDeployStatus = "success";
        String opeResult;

        for (Long devId : firewallIds) {
            GlobeDeployStatus globeDeployStatus = null;
            // Reset for each device so that the catch below does not log the previous device's
            // outcome.
            opeResult = "";
            try {
                AticDevice firewall = aticDeviceService.getDeviceByMoid(devId);
                if (null == firewall) {
                    continue;
                }

                globeDeployStatus = globeDeployStatusDao.getGlobeDeployStatus(objectId, objectType, firewall.getMoId());
                if (null == globeDeployStatus) {
                    continue;
                }

                //对于策略全网下发时候的设备，低版本不支持执行此操作
                if ("V100R001C00SPC500".equalsIgnoreCase(firewall.getVersion())) {
                    // This exact old firmware version gets 570513 without commands being sent, the
                    // same code checkDevUnsupportLib returns for it.
                    opeResult = String.valueOf(570513);
                } else {
                    // The device command always comes from doExecLocCusCmd in removal mode, which
                    // removes the user-defined location named by objectId.
                    opeResult = doExecLocCusCmd(firewall.getMoId(), firewall.getIpAddress(), objectId, true);
                }

                // On success the status row is deleted. On failure the row is kept with the error
                // string as its status, so a later undeploy retries this device.
                if (opeResult.equals("success")) {    //删除已下发的库文件
                    globeDeployStatusDao.deleteGlobeDeployStatus(objectId, objectType, firewall.getMoId());
                } else {                                 //记录错误结果
                    udDeployStatus = "failure";
                    globeDeployStatus.setDeployStatus(opeResult);
                    globeDeployStatus.setDeployTime(System.currentTimeMillis() / 1000L);
                    globeDeployStatusDao.update(globeDeployStatus);
                }

                //增加记录下发日志
                addOperaLogToDB(condition, globeDeployStatus, true, opeResult.equals("success"));
            } catch (Exception e) {
                logger.error("deployLibFileOnDevice unknow error." + e.getMessage());
                udDeployStatus = "failure";
                addOperaLogToDB(condition, globeDeployStatus, true, opeResult.equals("success"));
            }
        }

        if (isLocDevListChange) {
            notifyLocDevListChange();
            isLocDevListChange = false;
        }

        // Example: if every handled device succeeds, the location leaves the in-memory map,
        // becomes undeployed and gets time 0. One device failure marks the whole location failure
        // instead. An empty list counts as success.
        if (objectType.equals("Location_Custom")) {
            LocationCustom locCus = locationCustomDao.get(objectId);
            if (null != locCus) {
                if ("success".equals(udDeployStatus)) {
                    IpLocationUtil.getIpLocationMap().remove(locCus.getPkId());
                    locCus.setDeployStatus("undeployed");
                    locCus.setDeployTime(0l);
                } else {
                    locCus.setDeployStatus("failure");
                    locCus.setDeployTime(System.currentTimeMillis() / 1000L);
                }
                locationCustomDao.update(locCus);
            }
        }

        return udDeployStatus.equals("success");
    }

    //增加下发日志
    private void addOperaLogToDB(Map<String, String> condition, GlobeDeployStatus globeDeployStatus,
                                 boolean unDeploy, boolean unDeployResult) {
        if (null == globeDeployStatus) {
            return;
        }
        ISysOptLog sysOptLogMgr = getSysOptLog();
        SysOptLog sysOptLogLego = new SysOptLog();

        String operator = condition.get("operator");
        String terminalIp = condition.get("terminalIp");
        String operation = "atic.bis.libraryFile.deploy";
        String detail = "atic.bis.libraryFile.deploy.sucessSumary";
        String failDetail = "atic.bis.libraryFile.deploy.failSumary";
        String targetName = "atic.bis.libraryFile";
        // Stays true only while the target is still the generic i18n key; once a real name is
        // found it becomes false.
        Boolean targetLocal = true;

        if (globeDeployStatus.getObjectType().equals("Location_Custom")) {
            operation = "atic.bis.locationCustom.deploy";
            detail = "atic.bis.locationCustom.deploy.sucessSumary";
            failDetail = "atic.bis.locationCustom.deploy.failSumary";

            if (unDeploy) {
                operation = "atic.bis.locationCustom.unDeploy";
                detail = "atic.bis.locationCustom.unDeploy.sucessSumary";
                failDetail = "atic.bis.locationCustom.unDeploy.failSumary";
            }

            //!!!注意!!!这里需要查找自定义名称好加入参数里面
            LocationCustom form = locationCustomDao.get(globeDeployStatus.getObjectId());
            if (null != form) {
                targetName = form.getLocationName();
                targetLocal = false;
            }

        } else {
            //!!!注意!!!这里需要查找库文件名整好加入参数里面
            LibraryFileForm libFile = findById(globeDeployStatus.getObjectId());
            if (null != libFile) {
                targetName = libFile.getLibName();
                targetLocal = false;
            }
        }

        sysOptLogLego.setDate(new Date());
        sysOptLogLego.setModule("lego.dic.module.AticBis");
        sysOptLogLego.setOperation(operation);
        sysOptLogLego.setOperator(operator);
        sysOptLogLego.setLevel(SysoplogLevel.info.getValue());
        // A deploy succeeds when the stored status is success; an undeploy uses the separate
        // result flag, because a successful undeploy keeps the row's old status.
        if ((globeDeployStatus.getDeployStatus().equals("success") && !unDeploy) ||
                (unDeploy && unDeployResult)) {
            sysOptLogLego.setResult(1);
            sysOptLogLego.setDetail(detail);
            sysOptLogLego.setDetailPara(new String[]{globeDeployStatus.getTargetName()});
        } else {
            String failStr = "lego.err.570702";
            String deployStatus = globeDeployStatus.getDeployStatus();
            String[] para = null;
            // Example: status "570513" gives failStr lego.err.570513 and parameters target name
            // and failStr.
            if (AticUtil.isNum(deployStatus)) {
                failStr = "lego.err." + deployStatus;
                para = new String[]{globeDeployStatus.getTargetName(), failStr};
            } else {
                String failDetailStr = "";
                // Example: "570503,Error: bad input" gives failStr lego.err.570503 and detail
                // "Error: bad input", and the detail key gains the .detailErrorInfo suffix. A
                // plain "failure" keeps the default lego.err.570702 with the no-detail reason key.
                if (deployStatus.contains(",")) {
                    failStr = deployStatus.split(",")[0];
                    failDetailStr = deployStatus.split(",")[1];
                } else {
                    failDetailStr = "atic.bis.libraryFile.deploy.noDetailReason";
                }

                if (AticUtil.isNum(failStr)) {
                    failStr = "lego.err." + failStr;
                }
                failDetail = failDetail + ".detailErrorInfo";
                para = new String[]{globeDeployStatus.getTargetName(), failStr, failDetailStr};
            }

            sysOptLogLego.setResult(0);
            sysOptLogLego.setDetail(failDetail);
            sysOptLogLego.setDetailPara(para);
        }

        sysOptLogLego.setTarget(targetName);
        sysOptLogLego.setTargetLocal(targetLocal);
        sysOptLogLego.setTerminalIp(terminalIp);

        // If the log service was not found, the entry is dropped after getSysOptLog has logged the
        // error.
        if (null != sysOptLogMgr) {
            sysOptLogMgr.writeOptLog(sysOptLogLego);
        }
    }

    private ISysOptLog getSysOptLog() {
        // Looks up the log service by name on every call; it returns null when either the context
        // or the service is absent.
        ServiceContext context = ServiceContext.getInstance();
        if (context != null) {
            ISysOptLog sysOptLog = context.getService("sysLogService", ISysOptLog.class);
            if (sysOptLog != null) {
                return sysOptLog;
            }

            logger.error("get system/sysLogService service error");
        }

        logger.error("get system/sysLogService service error");
        return null;
    }

    //上传库文件并执行下发更新命令
    private String upLoadFileAndExeCmd(AticDevice firewall, String libFilePath, Long objectId,
                                       String objectType) {
        // Stays "failure" if a RuntimeException interrupts any step. Otherwise the first failing
        // step's code is returned unchanged, so the caller stores the specific error.
        String result = "failure";
        try {
            long devId = firewall.getMoId();
            String firewallVersion = firewall.getVersion();

            // Unsupported firmware and library pairs return their code before any command reaches
            // the device.
            String supportResult = checkDevUnsupportLib(firewallVersion, objectType);
            if (!"support".equals(supportResult)) {
                return supportResult;
            }

            if ("Location_Custom".equals(objectType)) {
                // Custom locations need no file transfer; they are built entirely from CLI
                // commands.
                result = doExecLocCusCmd(devId, firewall.getIpAddress(), objectId, false);
            } else {
                //使能攻击防御的sftp服务
                logger.info("start enable ftp");
                // The three steps must run in this order: enable the transfer service, upload,
                // then update. Each step runs only if the previous one returned success.
                result = doExecEnableSFTPCmd(devId, firewall.getFtpType());
                if (result.equals("success")) {
                    logger.info("prepare to upload");
                    //上传库文件
                    result = doExecUploadLibFileToSFTP(firewall, libFilePath);
                    if (result.equals("success")) {
                        logger.info("upload sucess");
                        //下发命令
                        result = doExecUpDateLibFileCmd(firewall, getFileName(libFilePath),
                                objectType);
                        if (result.equals("success")) {
                            logger.info("deploy sucess");
                            result = "success";
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            logger.error("upLoadFileAndExeCmd failed");
        }
        return result;
    }

    // 用于检索设备是否支持下发库文件
    // 对于低版本不支持的库，则直接返回结果
    private String checkDevUnsupportLib(String firewallVersion, String objectType) {
        // Example: the first version string blocks every library type. The two listed versions,
        // and any other version starting V100R001, block only CNC, IP reputation and IPS; any
        // other version returns support. A null version throws here.
        if ("V100R001C00SPC500".equalsIgnoreCase(firewallVersion)) {
            return String.valueOf(570513);
        } else if ("V100R001C00SPC600".equalsIgnoreCase(firewallVersion)
                || "V100R001C00SPC800".equalsIgnoreCase(firewallVersion)) {
            if ("Lib_CNC".equals(objectType)
                    || "Lib_IpReputation".equals(objectType)
                    || "Lib_IPS".equals(objectType)) {
                return String.valueOf(570513);
            }
        } else if (firewallVersion.startsWith("V100R001")) {
            if ("Lib_CNC".equals(objectType)
                    || "Lib_IpReputation".equals(objectType)
                    || "Lib_IPS".equals(objectType)) {
                return String.valueOf(570513);
            }
        }

        return "support";
    }

    //判断防火墙类型是否为8000
    private boolean checkIs8000Dev(String deviceModel) {
        // Selects the cfcard drive in doExecUpDateLibFileCmd; the same prefix is used by the
        // second IP reputation rule in deployLibFileOnDevice.
        if (deviceModel.startsWith("AntiDDoS8")) {
            return true;
        }
        return false;
    }

    //执行位置库定制下发命令
    private String doExecLocCusCmd(long devId, String devIp, Long objectId,
                                   boolean unDeploy) {
        // A missing location gives an empty name, which returns 571905 without contacting the
        // device.
        String locCusName = getLocCusName(objectId);
        if (AticUtil.isNull(locCusName)) {
            return String.valueOf(571905);
        }

        String execCmdResult = "failure";

        List<String> cmds = new ArrayList<String>();
        cmds.add("system-view");
        cmds.add("location");
        String locationName = "geo-location user-defined " + locCusName;

        // Removal sends only the undo. Deployment sends an undo before re-creating the location,
        // so a redeploy replaces the device's old address ranges instead of adding to them.
        if (unDeploy) {
            cmds.add("undo " + locationName);
        } else {
            cmds.add("undo " + locationName);
            cmds.add(locationName);

            List<LocationIpForm> ipList = locationIpService.getLocationIpByLocId(objectId);
            for (LocationIpForm locationIpForm : ipList) {
                // Each stored range becomes one add command, with both ends passed through
                // compressIP.
                String cmdTemp = "add address range " + IPUtil4Atic.compressIP(locationIpForm.getStartIp())
                        + "  " + IPUtil4Atic.compressIP(locationIpForm.getEndIp());
                cmds.add(cmdTemp);
            }
        }

        List<String> results = null;

        logger.warn("cmds:" + getcleanedMessage(cmds.toString()));
        try {
            results = aticDeviceService.execCmdNoTransaction(cmds, devId);
            if (AticUtil.isCmdSucess(results)) {
                if (unDeploy) {
                    // Removes the mapping row for this location and device IP; the change flag is
                    // set only if a row was actually deleted.
                    int deleteResult = locationDevEntityDao.deleteLocationDevEntity(objectId, devIp);

                    if (!isLocDevListChange && deleteResult > 0) {
                        isLocDevListChange = true;
                    }

                    execCmdResult = "success";
                } else {
                    // Index 3 is taken as the output of the fourth command, the create line, which
                    // relies on one output entry per command in order. A missing id parses as 0,
                    // so saving fails and 570503 is returned.
                    int idFromDev = getIdFromDev(results.get(3));
                    boolean saveResult = saveLocationDevEntityToDB(objectId, idFromDev, devIp);
                    if (saveResult) {
                        execCmdResult = "success";
                    } else {
                        execCmdResult = String.valueOf(570503);
                    }
                }
            } else {
                //有可能是下发时，设备状态掉线了。但是位置库id在之前已经下发成功，在库表也已经保存了。
                boolean isLocationDevEntity = getLocationDevEntityToDB(objectId, devIp);
                boolean isUsedByLocation = isUsedByLocationEntity(results);
                logger.info("isLocationDevEntity=" + isLocationDevEntity + " isUsedByLocation="
                        + isUsedByLocation + " unDeploy=" + unDeploy);
                if (isLocationDevEntity && isUsedByLocation && !unDeploy) {
                    //已经下发，不需要再保存
                    execCmdResult = "success";
                } else {
                    String returnStr = recordExecCmdReult(results, "doExecLocCusCmd");
                    // Produces the "code,detail" form that addOperaLogToDB splits on its first
                    // comma.
                    execCmdResult = "570503," + returnStr;
                }
            }
        } catch (LegoCheckedException e) {
            logger.error("doExecLocCusCmd LegoCheckedException error:" + e.getMessage());
            // Device errors raised as checked exceptions carry their own code, which becomes the
            // stored status.
            execCmdResult = String.valueOf(e.getErrorCode());
        } catch (Exception e) {
            logger.error("doExecLocCusCmd unkonw error:" + e.getMessage());
            execCmdResult = String.valueOf(570507);
        }
        return execCmdResult;
    }

    /**
     * Returns the first Error text found, with some exceptions. A "does not exist" error is
     * ignored, so undoing an absent location does not count. A "being referred to" Info line is
     * promoted to an Error. A CF card free-space Info line always replaces any earlier text. All
     * lines are logged joined by semicolons.
     */
    private String recordExecCmdReult(List<String> cmdResult, String cmdType) {
        if (cmdResult.isEmpty()) {
            return "";
        }

        String cmdReusultStr = "";
        String returnStr = "";
        StringBuffer buf = new StringBuffer();
        for (String resultTemp : cmdResult) {
            String result = resultTemp;
            buf.append(result + ";");

            if(result.contains("Error: The specified user-defined geographic location does not exist")){
                continue;
            }else if(result.contains("Being referred to by geographic location set")){
                result = result.replace("Info:", "Error:");
            }

            if (result.contains("Error:") && AticUtil.isNull(returnStr)) {
                // Cuts off a trailing bracketed part and the space before it. Example: "Error: bad
                // input [x]" gives "Error: bad input".
                if (result.lastIndexOf("[") > result.indexOf("Error:")) {
                    returnStr = result.substring(result.indexOf("Error:"), result.lastIndexOf("[") - 1).trim();
                } else {
                    returnStr = result.substring(result.indexOf("Error:")).trim();
                }
            }

            if (result.contains("remain space of CF card is less than")) {
                returnStr = result.substring(result.indexOf("Info:")).trim();
            }
        }

        cmdReusultStr = buf.toString();
        logger.error(getcleanedMessage(cmdType) + " execCmdReult: " + getcleanedMessage(cmdReusultStr));
        return returnStr;
    }

    private boolean saveLocationDevEntityToDB(Long objectId, int idFromDev, String devIp) {
        // A row counts as saved only if the device id is positive. An existing row returns true
        // without updating its stored id; a new row is inserted and sets the change flag. Id 0
        // returns false.
        LocationDevEntity locationDevEntity = locationDevEntityDao.getLocationDevEntity(objectId, devIp);
        if (null != locationDevEntity && idFromDev > 0) {
            return true;
        } else if (null == locationDevEntity && idFromDev > 0) {
            locationDevEntity = new LocationDevEntity();
            locationDevEntity.setDeviceIp(devIp);
            locationDevEntity.setIdFromDev(idFromDev);
            locationDevEntity.setLocationId(objectId);
            locationDevEntityDao.save(locationDevEntity);

            if (!isLocDevListChange) {
                isLocDevListChange = true;
            }

            return true;
        }
        return false;
    }

    private boolean getLocationDevEntityToDB(Long objectId, String devIp) {
        // Reports whether a mapping row already exists for this location and device IP.
        LocationDevEntity locationDevEntity = locationDevEntityDao.getLocationDevEntity(objectId, devIp);
        if (null != locationDevEntity) {
            return true;
        } else {
            return false;
        }
    }

    //判断命令返回中是否提示已被地理位置集引用
    private boolean isUsedByLocationEntity(List<String> results) {
        // Checks every output line, so a match anywhere in the command output counts.
        for (String result : results) {
            if (result.contains("Being referred to by geographic location set")) {
                return true;
            }
        }

        return false;
    }

    private void notifyLocDevListChange() {
        boolean collectorResult = false;

        Map<String, String> conditions = new HashMap<String, String>();
        // Lists collectors with an empty condition map.
        List<CollectorInfo> collectors = collectorService.listCollector(conditions);

        List<CollectorLocationDevService> collectorLocationDevServices = new ArrayList<CollectorLocationDevService>();

        for (CollectorInfo collector : collectors) {
            CollectorLocationDevService collectorLocationDevService =
                    zoneCollectorRMIProxy.getCollectorLocationDevService(collector.getIpAddress());
            // Collectors without a reachable proxy are skipped, so the others are still notified.
            if (null == collectorLocationDevService) {
                logger.error("collectorRMIProxy.getCollectorSendSyslogService failed."
                        + " collectorIp: " + getcleanedMessage(collector.getIpAddress())
                        + "; collectorStatus: " + collector.getStatus());
                continue;
            }
            collectorLocationDevServices.add(collectorLocationDevService);
        }

        for (CollectorLocationDevService collectorLocationDevService : collectorLocationDevServices) {
            try {
                // Each collector is notified on its own; an exception is logged and does not stop
                // the notices to the rest.
                collectorResult = collectorLocationDevService.notifyLocDevListChange();
            } catch (Exception e) {
                logger.error("Collector synchronize notifyLocDevListChange error." + e.getMessage());
            }

            if (!collectorResult) {
                logger.error("Collector synchronize notifyLocDevListChange error.");
            }
        }
    }


    //cmdStr 样式：     geo-location-id 260
    //                   geo-location-maskid                    24
    private int getIdFromDev(String cmdStr) {
        // Reads the number between the two markers. Example: "geo-location-id 260
        // geo-location-maskid 24" gives 260. A missing marker or non-numeric text gives 0, which
        // saveLocationDevEntityToDB rejects.
        if (cmdStr.contains("geo-location-id") && cmdStr.contains("geo-location-maskid")) {
            int startIndex = cmdStr.indexOf("geo-location-id") + "geo-location-id".length();
            int endIndex = cmdStr.indexOf("geo-location-maskid");
            String idFromDevStr = cmdStr.substring(startIndex, endIndex).trim();
            try {
                return Integer.parseInt(idFromDevStr);
            } catch (Exception e) {
                logger.error("Integer.parseInt(" + idFromDevStr + ") error." + e.getMessage());
                return 0;
            }
        } else {
            return 0;
        }
    }

    private String getLocCusName(Long objectId) {
        // Returns the location name, or an empty string when no location has this id.
        LocationCustom locationCustom = locationCustomDao.get(objectId);
        if (null != locationCustom) {
            return locationCustom.getLocationName();
        }
        return "";
    }

    //执行SFTP服务打开命令
    private String doExecEnableSFTPCmd(Long devId, int ftpType) {

        String result = "failure";

        List<String> cmds = new ArrayList<String>();
        cmds.add("system-view");

        // Type 1 enables the SFTP service and type 0 the FTP service. Any other value sends only
        // system-view.
        if (ftpType == 1) {
            cmds.add("sftp server enable");
        } else if (ftpType == 0) {
            cmds.add("ftp server enable");
        }

        List<String> results = null;

        logger.warn("cmds:" + getcleanedMessage(cmds.toString()));
        try {
            results = aticDeviceService.execCmdNoTransaction(cmds, devId.longValue());
            if (AticUtil.isCmdSucess(results)) {
                result = "success";
            } else {
                recordExecCmdReult(results, "doExecEnableSFTPCmd");
                // A failed command returns only the code 570503; the device text is logged but not
                // returned.
                result = String.valueOf(570503);
            }

        } catch (LegoCheckedException e) {
            logger.error("doExecEnableSFTPCmd LegoCheckedException error:" + e.getMessage());
            result = String.valueOf(e.getErrorCode());
        } catch (Exception e) {
            logger.error("doExecEnableSFTPCmd unkonw error:" + e.getMessage());
            result = String.valueOf(570507);
        }

        return result;
    }

    //执行DDoS库下发命令
    private String doExecUpDateLibFileCmd(AticDevice firewall, String fileName, String libType) {
        String result = "failure";

        List<String> cmds = new ArrayList<String>();
        cmds.add("system-view");
        // Files are referenced on the hda1 drive unless the model prefix check selects cfcard.
        String ftpPath = "hda1";

        //8000上传时改成cfcard
        if (checkIs8000Dev(firewall.getDeviceModel())) {
            ftpPath = "cfcard";
        }

        String libFileType = "";
        // Picks the CLI keyword and the command timeout per type: 150 for location and CNC, 900
        // for IP reputation and IPS. The shared field is overwritten here, so an unknown type
        // keeps the previous call's timeout with an empty keyword.
        if ("Lib_Location".equals(libType)) {
            libFileType = "location-sdb";
            maxLocLibFileDeployTime = 150;
        } else if ("Lib_IpReputation".equals(libType)) {
            libFileType = "ip-reputation";
            maxLocLibFileDeployTime = 900;
        } else if ("Lib_IPS".equals(libType)) {
            libFileType = "ips-sdb";
            maxLocLibFileDeployTime = 900;
        } else if ("Lib_CNC".equals(libType)) {
            libFileType = "cnc";
            maxLocLibFileDeployTime = 150;
        }

        // Example: IPS file a.zip on a non-cfcard model gives "update local ips-sdb file
        // hda1:/a.zip".
        cmds.add("update local " + libFileType + " file " + ftpPath + ":/" + fileName);

        List<String> results = null;

        logger.warn("cmds:" + getcleanedMessage(cmds.toString()));
        try {
            //执行命令
            results = aticDeviceService.execCmdNoTransaction(cmds, firewall.getMoId(),
                    maxLocLibFileDeployTime);
            // A null output list leaves the result as failure.
            if (results != null) {
                if (AticUtil.isCmdSucess(results)) {
                    result = "success";
                } else {
                    String returnStr = recordExecCmdReult(results, "doExecUpDateLibFileCmd");
                    result = "570503," + returnStr;
                }
            }

        } catch (LegoCheckedException e) {
            logger.error("doExecUpDateLibFileCmd LegoCheckedException error:" + e.getMessage());
            result = String.valueOf(e.getErrorCode());
        } catch (Exception e) {
            logger.error("doExecUpDateLibFileCmd unkonw error ");
            result = String.valueOf(570507);
        }

        return result;
    }

    //执行上传命令，上传到防火墙
    private String doExecUploadLibFileToSFTP(AticDevice firewall, String filePath) {
        // An unknown transfer type returns an empty string. That is not success, so
        // upLoadFileAndExeCmd returns it as the status, and the log later falls back to
        // lego.err.570702.
        String result = "";
        int ftpType = firewall.getFtpType();
        if (ftpType == 1) {
            result = uploadLibFileToSftp(firewall, filePath);
        } else if (ftpType == 0) {
            result = uploadLibFileToFtp(firewall, filePath);
        }
        logger.info("doExecUploadLibFileToSFTP result:" + getcleanedMessage(result));
        return result;
    }

    //ftp上传方式
    private String uploadLibFileToFtp(AticDevice firewall, String filePath) {
        String result = "failure";
        FTPClient ftp = null;
        InputStream instream = null;
        try {
            String user = firewall.getFtpUser();
            // The stored password is decrypted into a buffer just before login.
            StringBuffer psw = DataProtectServiceConst.sdpDecryptLocalBuffer(firewall.getFtpPassword());
            String ip = firewall.getIpAddress();
            int port = firewall.getFtpPort();

            // 连接FTP服务器
            ftp = new FTPClient();
            // Connects with a 1000 ms timeout to the device's configured FTP port, set as the
            // default port so that connect uses it.
            ftp.setConnectTimeout(1000);
            ftp.setDefaultPort(port);
            ftp.connect(ip);
            int replyCode = ftp.getReplyCode();
            // Codes returned: 512 refused, 514 login failed, 515 store failed, 516 connection
            // closed, 571915 local file missing, 513 other I/O error, 571904 runtime error.
            if (!FTPReply.isPositiveCompletion(replyCode)) {
                ftp.disconnect();
                logger.error("FTP server refused connection.");
                throw new LegoCheckedException(512);
            }
            if (!ftp.login(user, psw.toString())) {
                ftp.logout();
                logger.error("user name or password error.");
                throw new LegoCheckedException(514);
            }

            // Binary mode stops ASCII conversion from altering archive bytes during upload.
            ftp.setFileType(FTPClient.BINARY_FILE_TYPE);
            instream = new FileInputStream(new File(filePath));
            if (!ftp.storeFile(getFileName(filePath), instream)) {
                logger.error("upload file failed");
                throw new LegoCheckedException(515);
            }
            ftp.logout();
            result = "success";
        } catch (LegoCheckedException e) {
            logger.error("LegoCheckedException error," + e.getMessage());
            result = String.valueOf(e.getErrorCode());
        } catch (FTPConnectionClosedException e) {
            result = String.valueOf(516);
            logger.error("Server closed connection." + e.getMessage());
        } catch (FileNotFoundException e) {
            result = String.valueOf(571915);
            logger.error(" FileNotFoundException error.");
        } catch (IOException e) {
            logger.error("Could not connect to server.");
            result = String.valueOf(513);
        } catch (RuntimeException e) {
            result = String.valueOf(571904);
            logger.error("unknow error");
        } finally {
            // The connection and the local stream are closed on every path, including each early
            // failure above.
            if (null != ftp && ftp.isConnected()) {
                try {
                    ftp.disconnect();
                } catch (IOException f) {
                    logger.error("disconnect ftp exception");
                }
            }

            if (null != instream) {
                try {
                    instream.close();
                } catch (IOException e) {
                    logger.error("instream.close() error");
                }
            }
        }
        return result;
    }


    //sftp上传方式
    private String uploadLibFileToSftp(AticDevice firewall, String filePath) {
        String result = "failure";
        Session session = null;
        Channel channel = null;
        OutputStream outstream = null;
        InputStream instream = null;
        InputStream in = null;
        try {
            String user = firewall.getFtpUser();
            StringBuffer psw = DataProtectServiceConst.sdpDecryptLocalBuffer(firewall.getFtpPassword());
            String ip = firewall.getIpAddress();
            int port = firewall.getFtpPort();

            // 连接服务器，建立SFTP通道
            JSch jsch = new JSch();
            // With no stored public key, no known-hosts entry is loaded and strict host checking
            // is turned off below. With a key, a line of the form ip, ssh-rsa, key is loaded as
            // the only known host.
            if (null == firewall.getSshPublicKey() || "".equals(firewall.getSshPublicKey())) {
                logger.info("hostKey is null, hostKey will not be validate");
            } else {
                logger.info("hostKey will be validate");
                StringBuffer buffer = new StringBuffer();
                buffer.append(ip);
                buffer.append(' ');
                buffer.append("ssh-rsa");
                buffer.append(' ');
                buffer.append(firewall.getSshPublicKey());
                in = new ByteArrayInputStream(buffer.toString().getBytes("UTF-8"));
                jsch.setKnownHosts(in);
            }

            session = jsch.getSession(user, ip, port);

            // The early return still runs the finally block, which closes the key stream.
            if (session == null) {
                return String.valueOf(571904);
            }
            // Pins one cipher, MAC and key exchange in each direction, and RSA host keys, so the
            // session fails if the device offers none of them.
            session.setConfig("cipher.c2s", "aes256-ctr");
            session.setConfig("mac.c2s", "hmac-sha2-256");
            session.setConfig("cipher.s2c", "aes256-ctr");
            session.setConfig("mac.s2c", "hmac-sha2-256");
            session.setConfig("CheckCiphers", "aes256-ctr");
            session.setConfig("CheckKexes", "diffie-hellman-group14-sha1");
            session.setConfig("kex", "diffie-hellman-group14-sha1");
            session.setConfig("server_host_key", "ssh-rsa");

            // 密码认证
            session.setPassword(psw.toString());
            // 配置了主机公钥时严格校验主机密钥
            session.setConfig("StrictHostKeyChecking", null != in ? "yes" : "no");
            // Allows 10 seconds to set up the session and 1 second to open the SFTP channel.
            session.connect(10 * 1000);

            channel = session.openChannel("sftp");
            channel.connect(1 * 1000);

            //上传文件
            ChannelSftp slientSftp = (ChannelSftp) channel;
            // Writes to the bare file name, relative to the SFTP login directory, copying the file
            // in 1024-byte chunks.
            outstream = slientSftp.put(getFileName(filePath));
            instream = new FileInputStream(new File(filePath));
            byte b[] = new byte[1024];
            int n;
            while ((n = instream.read(b)) != -1) {
                outstream.write(b, 0, n);
            }
            outstream.flush();
            result = "success";
        } catch (LegoCheckedException e) {
            logger.error("LegoCheckedException error," + e.getMessage());
            result = String.valueOf(e.getErrorCode());
        } catch (FileNotFoundException e) {
            // The file-not-found, I/O and SFTP exceptions all map to 571915; SSH connection or
            // host-key rejection maps to 571904.
            result = String.valueOf(571915);
            logger.error(" FileNotFoundException error.");
        } catch (IOException e) {
            result = String.valueOf(571915);
            logger.error(" IOException error.");
        } catch (SftpException e) {
            result = String.valueOf(571915);
            logger.error(" SftpException error.");
        } catch (JSchException e) {
            result = String.valueOf(571904);
            logger.error(getcleanedMessage(firewall.getIpAddress()) + "-The sftp server hostkey was not accepted by the verifier callback!");
        } catch (RuntimeException e) {
            result = String.valueOf(571904);
            logger.error("unknow error");
        } finally {
            // Streams are closed before the session and channel are disconnected; each close logs
            // and ignores its own error.
            closeInputStream(in);
            closeOutputStream(outstream);
            closeInputStream(instream);
            if (null != session) {
                session.disconnect();
            }
            if (null != channel) {
                channel.disconnect();
            }

        }
        return result;
    }

    /**
     * Closes a stream if present and logs an error instead of throwing, so cleanup in a finally
     * block never masks the upload result.
     */
    private void closeOutputStream(OutputStream output) {
        if (null != output) {
            try {
                output.close();
            } catch (IOException e) {
                logger.error("outstream.close() error");
            } finally {
                output = null;
            }
        }
    }

    /**
     * Same as closeOutputStream, for input streams.
     */
    private void closeInputStream(InputStream input) {
        if (null != input) {
            try {
                input.close();
            } catch (IOException e) {
                logger.error("instream.close() error");
            } finally {
                input = null;
            }
        }
    }

    //将全路径剥离出文件名
    private String getFileName(String filePath) {
        // Uses whichever separator, backslash or slash, appears last. Example: "C:\lib\a.zip" and
        // "/x/a.zip" both give "a.zip"; a path with no separator is returned whole.
        int index = filePath.lastIndexOf("\\");
        int indexOther = filePath.lastIndexOf("/");

        int realIndex = index > indexOther ? index : indexOther;

        String fileName = filePath.substring(realIndex + 1, filePath.length());
        return fileName;
    }

    public LibraryFileDao getLibraryFileDao() {
        return libraryFileDao;
    }

    public void setLibraryFileDao(LibraryFileDao libraryFileDao) {
        this.libraryFileDao = libraryFileDao;
    }

    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    public GlobeDeployStatusDao getGlobeDeployStatusDao() {
        return globeDeployStatusDao;
    }

    public void setGlobeDeployStatusDao(GlobeDeployStatusDao globeDeployStatusDao) {
        this.globeDeployStatusDao = globeDeployStatusDao;
    }

    public LocationCustomDao getLocationCustomDao() {
        return locationCustomDao;
    }

    public void setLocationCustomDao(LocationCustomDao locationCustomDao) {
        this.locationCustomDao = locationCustomDao;
    }

    public ILocationIpService getLocationIpService() {
        return locationIpService;
    }

    public void setLocationIpService(ILocationIpService locationIpService) {
        this.locationIpService = locationIpService;
    }

    @Override
    public Map<Long, IpLocation> getIpLocationMap() {
        // Exposes the shared static map that deploy, undeploy and the reload calls modify.
        return IpLocationUtil.getIpLocationMap();
    }

    @Override
    public LibraryFileForm getMaxVerLibFile(String libFileType, String productName) {
        // Empty filters mean no restriction, as passed here.
        String fileName = "";
        String ddosVersion = "";

        // IP reputation files are narrowed by file name per model prefix, the opposite markers
        // from the ones deployLibFileOnDevice skips for each prefix.
        if (libFileType.equals("Lib_IpReputation") && productName.startsWith("AntiDDoS18")) {
            fileName = "IPRPU_H10010001";
        } else if (libFileType.equals("Lib_IpReputation") && productName.startsWith("AntiDDoS8")) {
            fileName = "IPRPU_H10010000";
        }

        // IPS库需要根据ddos的版本下发
        if (libFileType.equals("Lib_IPS")) {
            // IPS files are narrowed by product name, matching the ddosVersion test in
            // deployLibFileOnDevice.
            ddosVersion = productName;
        }

        LibraryFile libFile = libraryFileDao.getMaxVerLibFile(libFileType, fileName, ddosVersion);

        if (null == libFile) {
            return null;
        }

        LibraryFileForm libraryFileForm = new LibraryFileForm();
        AticUtil.copyProperties(libFile, libraryFileForm);
        return libraryFileForm;
    }

    /**
     * Re-pushes already deployed content to newly added devices: first the deployed location file,
     * then each deployed custom location. A null map leaves operator and terminal IP empty.
     */
    public void deployIpLocation4AddDevice(List<Long> moidList, Map<String, String> condtion) {
        String operator = "";
        String terminalIp = "";
        if (null != condtion) {
            if (condtion.containsKey("operator")) {
                operator = condtion.get("operator");
            }
            if (condtion.containsKey("terminalIp")) {
                terminalIp = condtion.get("terminalIp");
            }
        }

        deployIpLocationFile(moidList, operator, terminalIp);
        deployIpLocationCustom(moidList, operator, terminalIp);
    }

    private void deployIpLocationFile(List<Long> devIdList, String operator, String terminalIp) {
        // Returns when no location file has been deployed.
        LibraryFile libraryFile = libraryFileDao.getDeployedIpLocationFile();

        //未部署过成功的位置库文件
        if (null == libraryFile) {
            return;
        }

        Map<String, String> condtionMap = new HashMap<String, String>();
        condtionMap.put("objectId", String.valueOf(libraryFile.getPkId()));
        condtionMap.put("objectType", String.valueOf(libraryFile.getLibType()));
        // The file path is the library directory plus the stored name. MsgForAddDevice true keeps
        // an earlier status when only some of the new devices succeed.
        condtionMap.put("libFilePath", LibFilePathUtil.getLibFilePath() + libraryFile.getLibName());
        condtionMap.put("operator", operator);
        condtionMap.put("terminalIp", terminalIp);
        condtionMap.put("MsgForAddDevice", String.valueOf(true));
        if (deployLibFileOnDevice(condtionMap, devIdList)) {
            logger.info("deployLibFileOnDevice success, id=" + libraryFile.getPkId() + ","
                    + "name=" + getcleanedMessage(libraryFile.getLibName()));
        } else {
            logger.info("deployLibFileOnDevice failuer, id=" + libraryFile.getPkId() + ","
                    + "name=" + getcleanedMessage(libraryFile.getLibName()));
        }
    }

    private void deployIpLocationCustom(List<Long> devIdList, String operator, String terminalIp) {
        List<LocationCustom> locCusList = locationCustomDao.getDeployedIpLocationCustom();

        // Each location is deployed in its own try block, so one failure does not stop the rest.
        for (LocationCustom locationCustom : locCusList) {
            try {
                Map<String, String> condtionMap = new HashMap<String, String>();
                condtionMap.put("objectId", String.valueOf(locationCustom.getPkId()));
                condtionMap.put("objectType", "Location_Custom");
                condtionMap.put("operator", operator);
                condtionMap.put("terminalIp", terminalIp);
                condtionMap.put("MsgForAddDevice", String.valueOf(true));
                if (deployLibFileOnDevice(condtionMap, devIdList)) {
                    logger.info("deployIpLocationCustom success, id=" + locationCustom.getPkId()
                            + "," + "name=" + getcleanedMessage(locationCustom.getLocationName()));
                } else {
                    logger.info("deployIpLocationCustom failuer, id=" + locationCustom.getPkId() + ","
                            + "name=" + getcleanedMessage(locationCustom.getLocationName()));
                }
            } catch (Exception e) {
                logger.error("deployIpLocationCustom catch an unknown exception! " + e.getMessage());
            }
        }
    }

    @Override
    public String getSecDownHttpPort() {
        // Falls back to port 80 when the setting is missing or empty.
        String httpPort = sysConfigManager.getSystemValue("secDownHttpPort");
        //如果取不到端口，则用默认一个端口
        if (AticUtil.isNull(httpPort)) {
            httpPort = "80";
        }
        return httpPort;
    }

    @Override
    public String getSecDownHttpUrl() {
        // Falls back to a fixed default host when the setting is missing or empty.
        String httpUrl = sysConfigManager.getSystemValue("secDownHttpUrl");
        //如果取不到地址，则用默认地址
        if (AticUtil.isNull(httpUrl)) {
            httpUrl = "sec.vendor.example";
        }
        return httpUrl;
    }

    public LocationDevEntityDao getLocationDevEntityDao() {
        return locationDevEntityDao;
    }

    public void setLocationDevEntityDao(LocationDevEntityDao locationDevEntityDao) {
        this.locationDevEntityDao = locationDevEntityDao;
    }

    public ICollectorService getCollectorService() {
        return collectorService;
    }

    public void setCollectorService(ICollectorService collectorService) {
        this.collectorService = collectorService;
    }

    public ZoneCollectorRMIProxy getZoneCollectorRMIProxy() {
        return zoneCollectorRMIProxy;
    }

    public void setZoneCollectorRMIProxy(ZoneCollectorRMIProxy zoneCollectorRMIProxy) {
        this.zoneCollectorRMIProxy = zoneCollectorRMIProxy;
    }

    public SysConfigManager getSysConfigManager() {
        return sysConfigManager;
    }

    public void setSysConfigManager(final SysConfigManager sysConfigManager) {
        this.sysConfigManager = sysConfigManager;
    }

    public IDataProtectService getDataProtectService() {
        return dataProtectService;
    }

    public void setDataProtectService(IDataProtectService dataProtectService) {
        this.dataProtectService = dataProtectService;
    }

    public String getIpLocationNameById(String id) {
        // Resolves the name in the current user's locale.
        Locale locale = LocaleUtil.getInstance().getCurrentUserLocale();
        return getIpLocationNameById(id, locale);
    }

    public String getIpLocationNameById(String id, Locale locale) {
        String ipLocationName = null;
        // The id must be numeric or Long.valueOf throws. An unknown id returns null; a locale
        // whose language is zh in any case picks the Chinese name, and any other picks the English
        // one.
        IpLocation ipLocation = this.getIpLocationMap().get(Long.valueOf(id));
        String language = locale.getLanguage();
        logger.info("current user locale : " + language);
        if (null != ipLocation) {
            ipLocationName = language.equalsIgnoreCase("zh") ? ipLocation.getLocationNameZh() : ipLocation.getLocationNameEn();
        }
        return ipLocationName;
    }

    //查询指定类型库是否已经存在
    @Override
    public boolean queryByLibTypeStatus(String libType) {
        LibraryFile liFile = libraryFileDao.queryByTypeStatus(libType);
        // True only when the DAO returns a row whose type equals the requested type exactly.
        if (null != liFile && libType.equals(liFile.getLibType())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public List<LibraryFile> queryByDeployStatus(String deployStatus) {
        // The remaining query methods pass straight through to the DAO with no mapping to forms.
        return  libraryFileDao.queryByDeployStatus(deployStatus);
    }
    @Override
    public void setLibFileDepolyStatus(String depolyStatus, Long libId) {
        libraryFileDao.setLibFileDepolyStatus(depolyStatus,libId);
    }
    @Override
    public List<LibraryFile> getAutoIPReputationLibFile() {
        List<LibraryFile> liFileList =libraryFileDao.getAutoIPReputationLibFile();
        return liFileList;
    }
    @Override
    public  LibraryFile getLastAutoIPReputationLibFile(){
        LibraryFile liFile = libraryFileDao.getLastAutoIPReputationLibFile();
        return liFile;
    }
    @Override
    public  LibraryFile getDeployIPReputationLibFile(){
        LibraryFile liFile = libraryFileDao.getDeployIPReputationLibFile();
        return liFile;
    }
    @Override
    public LibraryFile getDeployedIPReputationLibFile(){
        LibraryFile libFile = libraryFileDao.getDeployedIPReputationLibFile();
        return libFile;
    }
}
