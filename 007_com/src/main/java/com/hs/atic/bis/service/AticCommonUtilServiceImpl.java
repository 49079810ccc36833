/*
 * Answers whether the collector serving a device is reachable, and serves the day and hour
 * report-table intervals from a properties file that is reloaded lazily. A collector check follows
 * one chain: device by IP, its moId, the collector ID bound to it, the collector info, then an RMI
 * SysManagerService for the collector's IP address. A null at any step gives false. The interval
 * getters share dayInterval, hourInterval, refreshTime and lastTime, and reload the file when the
 * refresh period has passed. The device, collector and RMI dependencies are set through setters
 * and must be set before any check runs.
 */
package com.hs.atic.bis.service;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.rmi.SysManagerService;
import com.hs.atic.rmi.ZoneCollectorRMIProxy;
import com.hs.atic.sdk.bis.service.IAticCommonUtilService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * The ATIC common util service
 */
public class AticCommonUtilServiceImpl implements IAticCommonUtilService {
    /**
     * file name
     */
    private static final String CONFIG_FILE = "/datetable.properties";
    /**
     * The logger
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * Device service, to look up devices by IP.
     */
    private IAticDeviceService aticDeviceService;

    /**
     * Get collector device Service.
     * To check collector status.
     */
    private ICollectorDeviceService collectorDeviceService;
    /**
     * Collector Service.
     * To check collector status.
     */
    private ICollectorService collectorService;
    /**
     * Day report interval
     */
    private int dayInterval = 7;
    /**
     * Hour report interval
     */
    private int hourInterval = 1;
    /**
     * Refresh interval
     */
    private long refreshTime = 0;
    /**
     * last time
     */
    private long lastTime = 0;

    /**
     * Collector rmi proxy.
     */
    private ZoneCollectorRMIProxy collectorRMIProxy;

    /**
     * Gets collectorDeviceService
     *
     * @return the value of collectorDeviceService
     */
    public ICollectorDeviceService getCollectorDeviceService() {
        return collectorDeviceService;
    }

    /**
     * Sets the collectorDeviceService
     *
     * @param collectorDeviceService The collectorDeviceService to set
     */
    public void setCollectorDeviceService(ICollectorDeviceService collectorDeviceService) {
        this.collectorDeviceService = collectorDeviceService;
    }

    /**
     * Gets collectorService
     *
     * @return the value of collectorService
     */
    public ICollectorService getCollectorService() {
        return collectorService;
    }

    /**
     * Sets the collectorService
     *
     * @param collectorService The collectorService to set
     */
    public void setCollectorService(ICollectorService collectorService) {
        this.collectorService = collectorService;
    }

    /**
     * Gets the collectorRMIProxy attribute of the AticCommonUtilServiceImpl.
     *
     * @return collectorRMIProxy collectorRMIProxy
     */
    public ZoneCollectorRMIProxy getCollectorRMIProxy() {
        return collectorRMIProxy;
    }

    /**
     * Sets the collectorRMIProxy attribute of the AticCommonUtilServiceImpl.
     *
     * @param collectorRMIProxy collectorRMIProxy
     */
    public void setCollectorRMIProxy(ZoneCollectorRMIProxy collectorRMIProxy) {
        this.collectorRMIProxy = collectorRMIProxy;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.hs.atic.sdk.bis.service.IAticCommonUtilService#checkCollectorStatus
     * (java.lang.String)
     */
    @Override
    public boolean checkCollectorStatus(String deviceIp) {
        // A null IP fails at once, before any service is used.
        if (null == deviceIp) {
            return false;
        }

        // A comma-separated list passes only if every IP passes, and the first failing IP returns
        // false. For "a,b" where b has no collector, the result is false. String.split drops
        // trailing empty entries, so "a," checks only "a".
        if (deviceIp.contains(",")) {
            String[] ips = deviceIp.split(",");
            for (int i = 0; i < ips.length; i++) {
                AticDevice device = aticDeviceService.getDeviceByIp(ips[i]);
                if (null == device) {
                    return false;
                }
                Long deviceId = device.getMoId();
                List<Long> moIdList = new ArrayList<Long>();
                moIdList.add(deviceId);
                // In the list branch each device's moId goes through BisUtil.checkUserSecurity
                // before its collector is looked up; the single-IP branch makes no such call.
                BisUtil.checkUserSecurity(moIdList);
                Long collectorId = collectorDeviceService.getCollectorIdByDevId(deviceId);
                if (collectorId != null) {
                    CollectorInfo info = collectorService.getCollectorInfo(collectorId);
                    if (info == null) {
                        return false;
                    }
                    // Reachability here means only that the proxy returned a non-null
                    // SysManagerService for the collector's address. The service itself is not
                    // called.
                    SysManagerService sysManagerService = collectorRMIProxy.getSysManagerService(info.getIpAddress());
                    if (sysManagerService == null) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        } else {
            // A single IP goes through the same device, collector, info and proxy chain, and
            // returns true only when all of them resolve.
            AticDevice device = aticDeviceService.getDeviceByIp(deviceIp);
            if (null == device) {
                return false;
            }
            Long deviceId = device.getMoId();
            Long collectorId = collectorDeviceService.getCollectorIdByDevId(deviceId);

            if (collectorId != null) {
                CollectorInfo info = collectorService.getCollectorInfo(collectorId);
                if (info == null) {
                    return false;
                }
                SysManagerService sysManagerService = collectorRMIProxy.getSysManagerService(info.getIpAddress());
                if (sysManagerService != null) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see com.hs.atic.sdk.bis.service.
     * IAticCommonUtilService#checkCollectorStatusByCollectorId(java.lang.Long)
     */
    @Override
    public boolean checkCollectorStatusByCollectorId(Long collecorId) {
        // This is the last part of the chain in checkCollectorStatus, starting from a known
        // collector ID. A null ID gives false without any lookup.
        if (collecorId != null) {
            CollectorInfo info = collectorService.getCollectorInfo(collecorId);
            if (info == null) {
                return false;
            }
            SysManagerService sysManagerService = collectorRMIProxy.getSysManagerService(info.getIpAddress());
            if (sysManagerService != null) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * read data from file
     */
    private void getConfFromFile() {
        InputStream inputStream = null;
        Properties properties = new Properties();
        try {
            // The leading slash makes the resource resolve from the classpath root. A missing file
            // makes load throw a runtime exception, which the RuntimeException handler below
            // catches.
            inputStream = AticUtil.class.getResourceAsStream(CONFIG_FILE);
            properties.load(inputStream);
            // The three values are assigned in turn. A missing or non-numeric key throws
            // NumberFormatException after any earlier fields were updated, and lastTime is then
            // left unchanged, so the next getter call tries again.
            dayInterval = Integer.parseInt(properties.getProperty("DayTableInterval"));
            hourInterval = Integer.parseInt(properties.getProperty("HourTableInterval"));
            refreshTime = Long.parseLong(properties.getProperty("RefreshTime"));
            // lastTime is set only after all three values parse. It is the mark the getters
            // measure the refresh period from.
            lastTime = System.currentTimeMillis();
            logger.info("read table conf ----------> dayInterval:" + dayInterval + ";hourInterval:" + hourInterval
                    + ";refreshTime:" + refreshTime + ";lastTime:" + lastTime);
        } catch (IOException e) {
            logger.error("read day table file error!!");
        } catch (RuntimeException e) {
            logger.error("read day table file error!!");
        } finally {
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    logger.error("close file error!!");
                }
            }
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see com.hs.atic.sdk.bis.service.
     * IAticCommonUtilService#getDayTableInterval()
     */
    @Override
    public int getDayTableInterval() {
        // lastTime and refreshTime both start at 0, so the first call always loads the file. With
        // RefreshTime=60000, later calls reload at most once a minute, and until a load succeeds
        // every call retries.
        if ((System.currentTimeMillis() - lastTime) > refreshTime) {
            getConfFromFile();
        }
        return dayInterval;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.hs.atic.sdk.bis.service.
     * IAticCommonUtilService#getHourTableInterval()
     */
    @Override
    public int getHourTableInterval() {
        // Uses the same lastTime as getDayTableInterval, so a reload triggered by either getter
        // refreshes both intervals.
        if ((System.currentTimeMillis() - lastTime) > refreshTime) {
            getConfFromFile();
        }
        return hourInterval;
    }

    /**
     * Gets aticDeviceService
     *
     * @return the value of aticDeviceService
     */
    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    /**
     * Sets the aticDeviceService
     *
     * @param aticDeviceService The aticDeviceService to set
     */
    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    /* (non-Javadoc)
     * @see com.hs.atic.sdk.bis.service.IAticCommonUtilService#getServerIp()
     */
    @Override
    public String getServerIp() {
        // Returns the JVM system property "nms.server.host", which is null when it is not set.
        return System.getProperty("nms.server.host");
    }

}
