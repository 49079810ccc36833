/*
 * Loads the per-device VTY count and the connection wait time from an XML properties file under
 * the install path, falling back to 3 and 30 when it cannot. Each construction rereads the file
 * into static fields, so every instance reports the latest values. ExcmdConnectionPool reads these
 * values once, when it starts, and treats the wait as minutes.
 */
package com.huawei.atic.secne.service.impl;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.secne.sdk.service.VtyConfigService;
import com.huawei.atic.util.AticInstallUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class VtyConfigServiceImpl implements VtyConfigService {

    //设备vty个数，默认为3
    private static int vtyNum = 3;
    
    //默认超时等待时间设置为30分钟
    private static long timeOut = 30;


    //init logger
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);
    /**
     * Appended to the install directory; it starts with a separator so the two strings join into
     * one path.
     */
    private final String filePath = File.separator + "vsm_conf" + File.separator + "antiddos" + File.separator
            + "neVTY" + File.separator + "vtyConfig.xml";
    
    public VtyConfigServiceImpl() {
        super();
        getConfigData();
    }
    /**
     * 
     * @see com.huawei.atic.secne.sdk.service.VtyConfigService#getVtyNum()
     */
    @Override
    public int getVtyNum() {
        return vtyNum;
    }

    /**
     * 
     * @see com.huawei.atic.secne.sdk.service.VtyConfigService#getTimeOut()
     */
    @Override
    public long getTimeOut() {
        return timeOut;
    }

    /**
     * 
     * <Description> 设置vtyNum大小，上限为15<br> 
     */
    private static void setVtyNumValue(int num) {
        //大于15，设置为15
        if (num > 15) {
            // Caps the value at 15, so a file value of 20 yields 15 while 8 stays 8.
            vtyNum = 15;
        } else { //不大于15，正常设置
            vtyNum = num;
        }
    }
    /**
     * 
     * <Description> 获取配置文件中默认vty设置个数和timeOut<br> 
     */
    private void getConfigData() {
        logger.info("------begin to load vtyConfig.xml-------");
        String pathName = AticInstallUtil.getInstance().getAticInstallPath()+filePath;
        Properties properties = new Properties();
        InputStream iStream = null;
        try {
            iStream = new FileInputStream(pathName);
            // loadFromXML expects the Java properties XML format, with entries keyed ne.vty.num
            // and ne.vty.timeout.
            properties.loadFromXML(iStream);
            // 读取配置项
            String vtyNumStr = properties.getProperty("ne.vty.num");
            // A missing key gives null, which the parse below rejects with NumberFormatException;
            // both values are parsed before vtyNum is set, so either both settings change or
            // neither does.
            String timeOutStr = properties.getProperty("ne.vty.timeout");
            //将String转换为int
            int vtyNumInt = Integer.parseInt(vtyNumStr);
            //String到long
            timeOut = Long.parseLong(timeOutStr);
            //设置VTY
            setVtyNumValue(vtyNumInt);
            logger.info("------end to load vtyConfig.xml-------");
        } catch (FileNotFoundException e) {
            // Each of these failures leaves the previous values in place, which are the defaults
            // on first load.
            logger.error("------load vtyConfig.xml  occur exception-------");
        } catch (IOException e) {
            logger.error("------load vtyConfig.xml  occur exception-------");
        } catch (NumberFormatException e) {
            logger.error("------load vtyConfig.xml  occur exception-------");
        } finally {
            try {
                // close the input stream
                if (null != iStream) {
                    // Closed in finally so the file handle is released even when reading or
                    // parsing fails.
                    iStream.close();
                }
            } catch (IOException e) {
                logger.error("InputStream close is error.");
            }
        }
    }
}
