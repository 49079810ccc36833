/*
 * Checks that a log message's HMAC-SHA256 matches the one computed with its sending device's key.
 * A Mac per device IP is built lazily in each thread and kept in that thread's own map, since a
 * Mac holds state while computing. modifyDeviceMac stamps a shared per-IP time when a device's key
 * changes. When a check later fails, checkRemoveMacAndMap compares that stamp with the calling
 * thread's own stamp and drops the thread's cached Mac if the thread's stamp is older, so the next
 * message rebuilds it from the current key. A failed check also asks AESDecryptorFactory to check
 * its decryptor for that IP.
 */
package com.hs.atic.collector.util;

import com.hs.atic.collector.biz.pcap.AESDecryptorFactory;
import com.hs.atic.collector.entity.Collector;
import com.hs.atic.collector.entity.monitor.DeviceObj;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.lang.ArrayUtils;
import org.apache.log4j.Logger;

/**
 * log消息的hmac算法类
 *
 */
public final class HmacUtil {

    /**
     * 日志输出Logger
     */
    private static final Logger LOGGER = LogManager.getInstance()
            .getReceiveLog();

    /**
     * Per-thread cache from device IP to an initialised Mac.
     */
    private static final ThreadLocal<Map<String, Mac>> DEV_MAC_MAP = new ThreadLocal<Map<String, Mac>>();

    /**
     * Shared across threads: maps each IP to the time its key was last marked as changed.
     */
    private Map<String, Long> deviceModifyTimeMap = new ConcurrentHashMap<String, Long>();

    /**
     * Per-thread record of when this thread last dropped its Mac for an IP, compared against
     * deviceModifyTimeMap.
     */
    private static final ThreadLocal<Map<String, Long>> UPDATE_TIME_MAP = new ThreadLocal<Map<String, Long>>();

    private static HmacUtil instance = new HmacUtil();

    /**
     * <p>
     * 构造函数
     * </p>
     *
     */
    private HmacUtil() {

    }

    /**
     * <p>
     * 获取HmacUtil对象
     * </p>
     *
     * @return instance
     */
    public static HmacUtil getInstance() {
        return instance;
    }

    /**
     * <p>
     * 设备信息变化是设置时间，如果解密秘钥变化则需要在checkMac时做清理
     * </p>
     * 
     * @param device
     *            DeviceObj
     */
    public void modifyDeviceMac(DeviceObj device) {
        if (null == device) {
            LOGGER.error("input device is null");
            return;
        }
        String logIp = device.getLogIp();
        // Only encrypt type 1 stamps a change; other types leave any cached Mac in use.
        if (1 == device.getEncryptType()) {
          //decrypt type 指示了密文解密密钥是否改变
            deviceModifyTimeMap.put(logIp, System.currentTimeMillis());
        }
    }

    /**
     * <p>
     * 获得当前线程的设备密钥更新时间map
     * </p>
     * 
     * @return UPDATE_TIME_MAP ThreadLocalMap
     */
    public static Map<String, Long> getDeviceUpdateTimeMap() {
        Map<String, Long> map = UPDATE_TIME_MAP.get();
        if (map == null) {
            try {
                map = new HashMap<String, Long>();
                UPDATE_TIME_MAP.set(map);
            } catch (Exception e) {
                map = null;
                LOGGER.error("getThreadLocalMap error:" + e.getMessage());
            }
        }
        return map;
    }

    /**
     * <p>
     * 获得当前线程的设备Mac map用于校验消息合法性
     * </p>
     * 
     * @return DEV_MAC_MAP ThreadLocalMap
     */
    private static Map<String, Mac> getThreadLocalMap() {
        Map<String, Mac> hmap = DEV_MAC_MAP.get();
        if (hmap == null) {
            try {
                hmap = new HashMap<String, Mac>();
                DEV_MAC_MAP.set(hmap);
            } catch (Exception e) {
                hmap = null;
                LOGGER.error("getThreadLocalMap error:" + e.getMessage());
            }
        }
        return hmap;
    }

    /**
     * <p>
     * 获取预定的HmacSHA256 Mac
     * </p>
     * 
     * @param logPwd 预定的Mac密钥
     * @return Mac HMACSHA256
     */
    private Mac getHmac(StringBuffer logPwd) {
        Charset asciiCs = Charset.forName("US-ASCII");
        Mac shaMac = null;
        try {
            shaMac = Mac.getInstance("HmacSHA256");
            if (shaMac != null) {
                // The key is the ASCII bytes of the given text; any failure yields null instead of
                // an exception.
                SecretKeySpec secretKey = new SecretKeySpec(asciiCs.encode(
                        logPwd.toString()).array(),
                        "HmacSHA256");
                shaMac.init(secretKey);
            }
        } catch (InvalidKeyException e) {
            shaMac = null;
            LOGGER.error("getHmac InvalidKeyException error:" + e.getMessage());
        } catch (Exception e) {
            shaMac = null;
            LOGGER.error("getHmac Exception error:" + e.getMessage());
        }
        return shaMac;
    }

    /**
     * <p>
     * 通过采集设备IP，获得预定义的Mac密钥
     * </p>
     * 
     * @param logIp String
     * @return Mac 预定的HMAC
     */
    private Mac getMacByIp(String logIp) {
        Mac shaMAC = null;
        DeviceObj device = Collector.getInstance().getDeviceByIp(logIp);
        if (device != null) {
            StringBuffer key = new StringBuffer();
            key.append(device.getLogPwd());
            // Only a 64-character password is accepted, and its last 32 characters (indexes 32 to
            // 63) become the HMAC key; an unknown IP also returns null.
            if (key.length() != 64) {
                LOGGER.error("the log mac key is error of device:" + logIp);
                return null;
            }
            
            // macKey只是用最后的32位
            StringBuffer macKey = new StringBuffer();
            macKey.append(key.substring(32, 
                    64));
            shaMAC = getHmac(macKey);
        }
        return shaMAC;
    }

    /**
     * <p>
     * 检查设备密钥更新map如果消息的改变时间大于设备更新map 则从线程map和设备更新时间map中删除记录
     * </p>
     * 
     * @param logIp String
     */
    private void checkRemoveMacAndMap(String logIp) {
        Long mapModifyTime = deviceModifyTimeMap.get(logIp);
        if (mapModifyTime != null) {
            long updateTime = 0; 
            long modifyTime = mapModifyTime;
            Map<String, Long> mapUpdateTimeMap = getDeviceUpdateTimeMap();
            Long mapUpdateTime = mapUpdateTimeMap.get(logIp);
            if (mapUpdateTime != null) {
                updateTime = mapUpdateTime;
            }
            // Example: the key is stamped as changed at 5000 and this thread has no stamp yet, so
            // 0. Since 5000 > 0, the Mac is removed and the stamp is set to now, say 6000. Later
            // failures see 5000 <= 6000 and keep the Mac until another change is stamped.
            if (modifyTime > updateTime) {
                Map<String, Mac> macMap = getThreadLocalMap();
                macMap.remove(logIp);
                mapUpdateTimeMap.put(logIp, System.currentTimeMillis());
            }
        }
    }

    /**
     * <p>
     * 检查log数据是否被篡改,判断一条输入消息是否被篡改
     * </p>
     * 
     * @param logIp String
     * @param logData byte[]
     * @param macData byte[]
     * @return boolean true:合法消息
     */
    public boolean checkHmac(String logIp, byte[] logData, byte[] macData) {
        Map<String, Mac> macIpMap = getThreadLocalMap();
        if (null == logIp || logIp.isEmpty() 
                || null == logData || null == macData) {
            LOGGER.error("input paramer is error");
            return false;
        }
        Mac hmac = macIpMap.get(logIp);
        if (hmac == null) {
            Thread curThread = Thread.currentThread();
            String threadName = curThread.getName();
            hmac = getMacByIp(logIp);
            
            LOGGER.error("threadName : " + threadName
                    + " logIp : " + logIp
                    + " Mac : " + hmac);
            
            // A null Mac is stored too, but a stored null reads back as null, so the lookup is
            // retried on the next message from this IP.
            macIpMap.put(logIp, hmac);
            if (hmac == null) {
                LOGGER.error("doesnot have mac of device log ip:" + logIp);
                return false;
            }
        }
        byte[] macCount = null;
        try {
            // doFinal also resets the Mac, so the cached instance is ready for the next message;
            // IllegalStateException is thrown if it was never initialised.
            macCount = hmac.doFinal(logData);
            if (ArrayUtils.isEquals(macData, macCount)) {
                return true;
            }
        } catch (IllegalStateException e) {
            LOGGER.error("checkHmac error of device log ip "
                    + logIp + ". " + e.getMessage());
        }

        // Reached on a mismatch or an uninitialised Mac. The cached Mac is dropped only if the key
        // was stamped as changed since this thread last dropped it.
        checkRemoveMacAndMap(logIp);
        AESDecryptorFactory.getInstance().checkRemoveDecryptMap(logIp);
        LOGGER.error("checkHmac error of device log ip" + logIp);
        return false;
    }
    
}
