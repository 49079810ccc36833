/*
 * Background thread that, once a day at a configured hour, runs the download, keep and deploy
 * steps of SecDownLoadUtil and then its alarm check. The hour and an on/off switch are stored in
 * autoSecDownload.conf under the install path's vsm_conf/policy folder. The file is read when the
 * object is built, and getAutoSyncSwith reads it again on every scheduled run, so edits to the
 * switch take effect without a restart. setAutoSyncSwith writes both keys back, and
 * setAlive(false) ends the loop after its current sleep. A shared instance is created when the
 * class loads and is returned by getInstance.
 */
package com.hs.atic.bis.lus;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.util.AticInstallUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Properties;

/** 开启线程，定时下载规则库文件。设置alive和获取isAlive。
 * 自定义一个配置文件以存储定时下载时间以及定时开关的状态
 */
public class AutoSecDownloadThread extends Thread {

    /**
     * Seconds slept between checks, and also the width in seconds of the start window tested by
     * isTimeRun.
     */
    private static final int SLEEP_FOR_A_WHILE = 10;

    private final Log LOGGER = LogFactory
        .getInstance(Module.ATIC_CBB_POLICY);

    /**
     * Hour of day (0 to 23) at which to run; 4 is used when the config has no valid downLoadTime.
     */
    private int autoTime = 4;

    private boolean autoSyncSwith = false;

    private boolean isAlive = true;

    private SecDownLoadUtil secDownLoadUtil;

    private static AutoSecDownloadThread instance = new AutoSecDownloadThread();

    /**
     * getInstance
     * @return AutoSecDownloadThread
     */
    public static AutoSecDownloadThread getInstance() {
        return instance;
    }

    private final String configPath = File.separator + "vsm_conf" + File.separator + "policy"
        + File.separator + "autoSecDownload.conf";

    private final String filePath = AticInstallUtil.getInstance().getAticInstallPath() + configPath;

    /**
     * AutoSecDownloadThread
     */
    public AutoSecDownloadThread() {
        initConf();
    }

    /**
     * run
     */
    @Override
    public void run() {
        LOGGER.info("Download secLibFile is running.");
        if (null == secDownLoadUtil){
           secDownLoadUtil = new SecDownLoadUtil(); 
        }
        // Called once before the loop starts, not on each scheduled run.
        secDownLoadUtil.changeLibFileDeployingToFail();
        while (isAlive) {
            if (isTimeRun()) {
                try {
                    if (null == secDownLoadUtil){
                       secDownLoadUtil = new SecDownLoadUtil(); 
                    }
                    // Reads the switch from the file again each time; when it is off, only the
                    // alarm check below runs.
                    if (getAutoSyncSwith()) {
                        LOGGER.info("download file start!");
                        secDownLoadUtil.downloadSecLibFile();
                        LOGGER.info("keepLastIPReputationLibFile start!");
                        secDownLoadUtil.keepLastThreeIPReputationLibFile();
                        LOGGER.info("keepLastIPReputationLibFile start!");
                        secDownLoadUtil.deployIPRPULibFile();
                        LOGGER.info("deployIPRPULibFile run end!");
                    }
                    secDownLoadUtil.checkLibFileAndSendAlarm();
                }
                catch (Exception e) {
                    LOGGER.error("download file some errors happend." + e.getMessage());
                }
            }
            try {
                Thread.sleep(1000 * SLEEP_FOR_A_WHILE);
            }
            catch (InterruptedException e) {
                LOGGER.error("download file InterruptedException error: " + e.getMessage());
            }
        }
        LOGGER.info("Download secLibFile stop!");
    }

    private Boolean isTimeRun() {
        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int scond = cal.get(Calendar.SECOND);
        // True only in the first ten seconds of minute 0 of autoTime; for example, with autoTime 4
        // the window is 04:00:00 to 04:00:09.
        if (hour == autoTime && 0 == minute && SLEEP_FOR_A_WHILE > scond) {
            return true;
        }
        return false;
    }

    private void initConf() {
        // A missing file yields empty properties, so parseInt(null) throws and both values fall
        // back to 4 and false; a bad downLoadTime also resets the switch.
        Properties conf = openPropertyFile();
        try {
            autoTime = Integer.parseInt(conf.getProperty("downLoadTime"));
            autoSyncSwith = Boolean.parseBoolean(conf.getProperty("autoSyncSwith"));
        }
        catch (Exception e) {
            autoTime = 4;
            autoSyncSwith = false;
            LOGGER.error("initConf error AutoSecDownloadThread! " + e.getMessage());
        }
    }

    private Properties openPropertyFile() {
        // Returns empty properties when the file is missing or unreadable, logging the error
        // instead of throwing.
        InputStream inputStream = null;
        Properties properties = new Properties();
        try {
            /* 从配置文件流中加载属性键值对 */
            inputStream = new FileInputStream(filePath);
            properties.load(inputStream);
        }
        catch (FileNotFoundException e) {
            LOGGER.error("autoSecDownload.conf FileNotFoundException.");
        }
        catch (IOException e) {
            LOGGER.error("execute AutoSecDownloadThread.openPropertyFile() failed, IOException");
        }
        finally {
            try {
                if (null != inputStream) {
                    inputStream.close();
                }
            }
            catch (IOException e) {
                LOGGER.error("execute AutoSecDownloadThread.openPropertyFile() failed! ");
            }
        }
        return properties;
    }

    /**
     * setAlive
     * @param isAliveBool
     */
    public void setAlive(boolean isAliveBool) {
        LOGGER.info("AutoSecDownloadThread isAlive: " + isAliveBool);
        this.isAlive = isAliveBool;
    }
    /**
     * setAutoSyncSwith
     * @param autoSyncSwith autoSyncSwith
     * @throws LegoCheckedException LegoCheckedException
     */
    public void setAutoSyncSwith(boolean autoSyncSwith) throws LegoCheckedException {
        LOGGER.info("AutoSecDownloadThread setAutoSyncSwith: " + autoSyncSwith);
        // Loads the existing file first so that other keys survive the rewrite. The in-memory
        // switch changes even if the write then fails with LegoCheckedException.
        Properties conf = openPropertyFile();
        this.autoSyncSwith = autoSyncSwith;
        FileOutputStream outPut = null;
        try {
            conf.setProperty("autoSyncSwith", String.valueOf(autoSyncSwith));
            // The hour is written from memory, so it is the value read at construction.
            conf.setProperty("downLoadTime", String.valueOf(autoTime));
            outPut = new FileOutputStream(filePath);
            conf.store(outPut, "autoSecDownload.conf");
        }
        catch (IOException e) {
            throw new LegoCheckedException(571631L);
        }
        finally{
            try {
                if (outPut != null) {
                    outPut.close();
                }
            }
            catch (IOException e) {
                LOGGER.error("reader.close() IOException", e);
            }
        }
    }
    /**
     * getAutoSyncSwith
     * @return boolean
     */
    public boolean getAutoSyncSwith() {
        LOGGER.info("AutoSecDownloadThread getAutoSyncSwith: " + autoSyncSwith);
        Properties conf = openPropertyFile();
        try {
            // Boolean.valueOf returns false for a missing key or for any text other than true,
            // ignoring case.
            autoSyncSwith = Boolean.valueOf(conf.getProperty("autoSyncSwith"));
        }
        catch (Exception e) {
            LOGGER.error("setAutoSyncSwith error AutoSecDownloadThread! " + e.getMessage());
            autoSyncSwith = false;
        }
        return autoSyncSwith;
    }
}
