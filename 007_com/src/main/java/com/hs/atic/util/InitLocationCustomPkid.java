/*
 * At Spring startup, sets the starting auto-increment id of the custom location table and then
 * fills the in-memory IP location table held by IpLocationUtil. It loads the deployed location
 * library file, or the default archive, first, and the custom locations from the database after
 * that. Each DAO read is retried with a pause between attempts. After the last failed attempt it
 * raises an init alarm and continues with fallback data.
 */
package com.hs.atic.util;

import com.hs.atic.bis.dao.LibraryFileDao;
import com.hs.atic.bis.dao.LocationCustomDao;
import com.hs.atic.bis.model.LibraryFile;
import com.hs.atic.bis.model.LocationCustom;
import com.hs.atic.sdk.bis.service.ILibraryFileService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.service.IAlarmInitService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.InitializingBean;

/**
 * 启动时设置自定义区域表主键起始值，并将区域库数据加载到内存.
 */
public class InitLocationCustomPkid implements InitializingBean {
    /**
     * Log
     */
    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * locationCustomDao
     */
    private LocationCustomDao locationCustomDao;

    /**
     * Number of failed attempts allowed for each DAO read before the alarm is raised.
     */
    private static final int RETRY_TIMES = 10;

    /**
     * Pause in milliseconds between attempts; ten attempts allow at most nine pauses, about 18
     * seconds in total.
     */
    private static final int REST_TIME = 2000;

    public static final String LOCATION_SDB_FILE_NAME = "location_sdb_default.zip";

    private ILibraryFileService libraryFileService;
    private LibraryFileDao libraryFileDao;

    private IAlarmInitService alarmService;

    /**
     * 应用初始化
     */
    public void afterPropertiesSet() {
        // Runs once, after Spring has injected the DAOs and the alarm service that every step
        // below uses.
        setPkidFromNum();
        loadIpLocationToMemery();
    }

    private void loadIpLocationToMemery() {
        // Library entries go into the map first, so custom entries loaded next replace any entry
        // with the same id.
        processIpLocationLibFile();
        processIpLocationCustom();
    }

    private void processIpLocationLibFile() {
        // 得到区域库区域文件数据
        String libFilePath = LibFilePathUtil.getLibFilePath();
        LibraryFile libFile = null;
        // 重启时，dao方法可能执行失败，需要重试；多次失败则上报告警并使用默认区域库文件
        int exceptionTimes = 0;
        // Leaves the loop after one success or after the tenth failure; an interrupted sleep is
        // only logged and the loop goes on.
        while (true) {
            try {
                libFile = libraryFileDao.getDeployedIpLocationFile();
                break;
            } catch (RuntimeException e) {
                logger.error("notifyDao libraryFileDao with error" + e.getMessage());
                exceptionTimes++;
                if (exceptionTimes >= RETRY_TIMES) {
                    alarmService.callinitAlarm("atic.bis.libraryFile.libType.location", "t_atic_library_file");
                    break;
                } else {
                    try {
                        Thread.sleep(REST_TIME);
                    } catch (InterruptedException ex) {
                        logger.error("sleep error." + ex.getMessage());
                    }
                }
            }
        }

        // A null file, whether there is no deployed file or the retries ran out, falls back to the
        // default archive name in the same folder.
        if (null == libFile) {
            libFilePath = libFilePath + LOCATION_SDB_FILE_NAME;
        } else {
            libFilePath = libFilePath + libFile.getLibName();
        }
        IpLocationUtil.loadIpLocFileDataToMemery(libFilePath);
    }

    private void processIpLocationCustom() {
        List<LocationCustom> locCusList = new ArrayList<LocationCustom>();
        // 重启时，dao方法可能执行失败，需要重试；多次失败则上报告警
        int exceptionTimes = 0;
        while (true) {
            try {
                // If every attempt fails, the list stays empty and no custom entries are loaded.
                locCusList = locationCustomDao.getAll();
                break;
            } catch (RuntimeException e) {
                logger.error("notifyDao locationCustomDao with error" + e.getMessage());
                exceptionTimes++;
                if (exceptionTimes >= RETRY_TIMES) {
                    alarmService.callinitAlarm("atic.destip.domain.list", "t_atic_location_custom");
                    break;
                } else {
                    try {
                        Thread.sleep(REST_TIME);
                    } catch (InterruptedException ex) {
                        logger.error("sleep error." + ex.getMessage());
                    }
                }
            }
        }

        for (LocationCustom locCus : locCusList) {
            IpLocationUtil.loadIpLocCusDataToMemery(locCus);
        }

    }

    private void setPkidFromNum() {
        long pkidInit = 3000;
        // Native SQL run through updateBySql so that new custom rows get ids from 3000 upward; a
        // failure is only logged and startup continues.
        String setTablePkidStartNumHQL = "ALTER TABLE t_atic_location_custom AUTO_INCREMENT=" + pkidInit;
        try {
            locationCustomDao.updateBySql(setTablePkidStartNumHQL);
            logger.info("AUTO_INCREMENT is " + pkidInit);
        } catch (Exception e) {
            logger.error("setPkidFromNum Error ");
        }
    }

    public LocationCustomDao getLocationCustomDao() {
        return locationCustomDao;
    }

    public void setLocationCustomDao(LocationCustomDao locationCustomDao) {
        this.locationCustomDao = locationCustomDao;
    }

    public ILibraryFileService getLibraryFileService() {
        return libraryFileService;
    }

    public void setLibraryFileService(ILibraryFileService libraryFileService) {
        this.libraryFileService = libraryFileService;
    }

    public LibraryFileDao getLibraryFileDao() {
        return libraryFileDao;
    }

    public void setLibraryFileDao(LibraryFileDao libraryFileDao) {
        this.libraryFileDao = libraryFileDao;
    }

    public void setAlarmService(IAlarmInitService alarmService) {
        this.alarmService = alarmService;
    }
}
