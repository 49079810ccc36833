/*
 * Static helpers used across the module. They test strings for emptiness and format numbers. They
 * sort devices into older and newer releases by version text. They read the server IP from the
 * platform install XML, falling back to the local address. They also convert license records
 * between a stored form, where some fields are encrypted strings, and a model form.
 * isV5R1C20OrAfterVersion reaches devices through CapaUtil's device service, and isNewDevice
 * compares against OLD_VERSIONLIST, which the static block fills once.
 */
package com.huawei.atic.util;

import com.hs.atic.util.XmlUtil;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.util.AddressUtil;
import com.hs.lego.core.sdk.util.EncryptData;
import com.hs.lego.core.sdk.util.IPUtil;
import com.huawei.atic.device.license.model.LicenseInfoDb;
import com.huawei.atic.device.license.model.LicenseInfoModel;
import com.huawei.atic.device.model.AticDevice;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * CommonUtil.
 * 
 * 
 */
public final class CommonUtil {
    
    /*
     * 旧版本设备的版本号列表.
     */
    private static final ArrayList<String> OLD_VERSIONLIST = new ArrayList<String>();
    static {
        // isNewDevice requires the text before "SPC" to equal one of these entries exactly, so a
        // longer prefix would not match.
        OLD_VERSIONLIST.add("V500R001C00");
        OLD_VERSIONLIST.add("V500R001C20");
        OLD_VERSIONLIST.add("V500R001C30");
        OLD_VERSIONLIST.add("V500R001C50");
    }

    /**
     * 构造函数.
     */
    private CommonUtil() {
        
    }
    
    /**
     * 判断字符串是否为空，若为空则返回true.
     * 
     * @param str Param
     * @return boolean
     */
    public static boolean isNull(final String str) {
        // The literal "null" is compared without trimming, so " null " is not treated as empty,
        // while a string of spaces is.
        return str == null || "".equals(str.trim()) || "null".equals(str);
    } 
	
	/**
     * 将从正则表达式获取结果转换成字符串.
     * 
     * @param list salert
     * @return String
     */
    public static String convertListToString(final List<String> list) {
        // Parts are joined with no separator; an empty list gives "".
        StringBuffer sb = new StringBuffer();
        for (String temp : list) {
            sb.append(temp);
        } 
        return sb.toString();
    } 
	
	/**
	* 打印异常信息.
	* 
	* @param logger Param
	* @param e Param
	* @param preface Param.
	*/
	public static void printException(final Log logger, final Exception e, final String preface) {
		// The exception's toString goes on the first line, then each stack frame becomes its own
		// error entry; nested causes are not walked.
		logger.error(preface + ":" + e);
		StackTraceElement[] stackTraceElements = e.getStackTrace();
		for (StackTraceElement stackTraceElement : stackTraceElements) {
			logger.error(stackTraceElement);
		} 
	} 
    
    /**
     * 格式转换.
     * 
     * @param number number
     * @param unit unit
     * @return numberbuf
     */
    public static String transformNumber(final String number, final String unit) {
        // Empty input, as judged by isNull, is returned unchanged and without the unit.
        if (isNull(number)) {
            return number;
        } 
        // Groups thousands and rounds away the fraction; e.g. "1234567.8" with unit "bps" gives
        // "1,234,568bps". Text that does not parse becomes "", so only the unit is returned.
        DecimalFormat df = new DecimalFormat("###,###");
        String numberBuf = "";
        try {
            numberBuf = df.format(Double.parseDouble(number));
        } catch (NumberFormatException e) {
            numberBuf = "";
        } 
        if (!isNull(unit)) {
            numberBuf += unit;
        } 
        return numberBuf;
    } 
    
    
    /**
     * 判断设备的版本中是否包含V100R001或V500R001C00.
     * 
     * @param aticDeviceList Param
     * @return boolean
     */
    public static boolean includesV1R1(final List<AticDevice> aticDeviceList) {
        boolean flag = false;
        if (null == aticDeviceList || aticDeviceList.isEmpty()) {
            return flag;
        } 
        // Null devices and null versions are skipped. The first version containing either marker
        // returns true, and an empty or null list returns false.
        for (AticDevice device : aticDeviceList) {
            if (null == device) {
                continue;
            } 
            if (null != device.getVersion() && device.getVersion().contains("V100R001")) {
                flag = true;
                break;
            } 
            if (null != device.getVersion() && device.getVersion().contains("V500R001C00")) {
                flag = true;
                break;
            } 
        } 
        return flag;
    } 
    
    /**
     * 判断设备版本号是否是V500R001C20及其以后版本,如果是返回true.
     * 
     * @param devid Long
     * @return boolean
     */
    public static boolean isV5R1C20OrAfterVersion(final Long devid) {
        // A missing device or missing version returns false. Otherwise any version without
        // V100R001 or V500R001C00 counts as C20 or later, e.g. "V500R001C30" gives true.
        AticDevice aticDevice = CapaUtil.getAticDeviceService().getDeviceByMoid(devid);
        String version = null;
        if ((null != aticDevice) && (null != aticDevice.getVersion())) {
            version = aticDevice.getVersion();
        } else {
            return false;
        } 
        if (version.contains("V100R001") || version.contains("V500R001C00")) {
            return false;
        } else {
            return true;
        } 
    } 
    
    /**
     * 判断设备是否为新版本设备.
     * 设备类型为1且版本号含SPC时，若SPC之前的部分为以下版本之一，或版本号包含V1，则视为旧版本：
     * 1、V500R001C00
     * 2、V500R001C20
     * 3、V500R001C30
     * 4、V500R001C50
     * 
     * @param aticDevice 设备
     * @return true if 是新版本设备
     */
    public static  boolean isNewDevice(final AticDevice aticDevice) {
        String version = aticDevice.getVersion();
        // Only type-1 devices whose version contains SPC can be old. For example,
        // "V500R001C30SPC200" splits to "V500R001C30", which is in the list, so the result is
        // false. "V100R002SPC100" is old through the V1 check, and "V500R002C00SPC100" gives true.
        // Every other device type counts as new.
        if ((aticDevice.getDeviceType() == 1) && version.contains("SPC")) {
            String[] deviceVersion = version.split("SPC");
            if (OLD_VERSIONLIST.contains(deviceVersion[0]) || version.contains("V1")) {
                return false;
            } 
        } 
        return true;
    }
    
    /**
     * 从安装配置文件中获取服务器ip，若获取不到，则取本地机器真实ip.
     * 
     * @return serveripaddress
     */
    public static String getInstallXmlIp() { 
        String serverIpAddress = "";
        try {
            String path = AticInstallUtil.getInstance().getLegoPlatInstalledXMLPath();
            SAXReader saxReader = new SAXReader();
            XmlUtil.setSecureFeatureForSaxReader(saxReader);
            Document doc = saxReader.read(new File(path));
            // Finds the entry whose string child names the server-address key, then steps to its
            // parent and down to the property value's value child. Any missing node throws
            // NullPointerException, which is caught below and yields "".
            Element element = (Element) doc.selectSingleNode("//entry/string[text()='lego.base.serverIpAddress']");
            serverIpAddress = element.getParent().selectSingleNode("com.huawei.elog.base.model.ContextPropVal")
                .selectSingleNode("value").getText();
        } catch (DocumentException e) {
            serverIpAddress = "";
        } catch (NullPointerException e) { 
            serverIpAddress = "";
        } catch (SAXException e) {
            serverIpAddress = "";
        } 
        // An empty value, or one that is neither IPv4 nor IPv6, falls back to the local machine's
        // address.
        if (isNull(serverIpAddress)) {
            serverIpAddress = AddressUtil.getLocalIP();
        } else if (!IPUtil.isIpv4(serverIpAddress) && !IPUtil.isIpv6(serverIpAddress)) {
            serverIpAddress = AddressUtil.getLocalIP();
        } 
        return serverIpAddress;
    } 
    
    /**
     * 解密License授权信息.
     * 
     * @param db LicenseInfoDb
     * @return LicenseInfoModel
     */
    public static LicenseInfoModel licenseInfoDbToLicenseInfoModel(final LicenseInfoDb db) {
        LicenseInfoModel model = new LicenseInfoModel();
        try {
            model.setLicenseNumber(db.getLicenseNumber());
            model.setDdosDeviceId(db.getDdosDeviceId());
            model.setSwitchCount(db.getSwitchCount());
            model.setConCurDefenseIpLimit(db.getConCurDefenseIpLimit());
            // The remaining number and the bandwidth are decrypted and parsed as int. If either
            // text is not a number, the whole model is discarded and an empty one is returned.
            model.setRemainingNumber(Integer.parseInt(EncryptData.getInstanse().decryptdata(db.getRemainingNumber())));
            model.setConfigurableDefenseIpLimit(db.getConfigurableDefenseIpLimit());
            model.setConCurDefenseIpLimit(model.getConCurDefenseIpLimit());
            model.setDefenseBindwidth(Integer.parseInt(EncryptData.getInstanse().decryptdata(db.getDefenseBindwidth())));
            model.setExpirationDate(EncryptData.getInstanse().decryptdata(db.getExpirationDate()));
            model.setUpdatedDateTime(db.getUpdatedDateTime());
        } catch (NumberFormatException e) {
            model = new LicenseInfoModel();
        } 
        return model;
    } 
    
    /**
     * 加密License授权信息.
     * 
     * @param model LicenseInfoModel
     * @return LicenseInfoDb
     */
    public static LicenseInfoDb licenseInfoModelToLicenseInfoDb(final LicenseInfoModel model) { 
        LicenseInfoDb db = new LicenseInfoDb();
        try {
            db.setLicenseNumber(model.getLicenseNumber());
            db.setDdosDeviceId(model.getDdosDeviceId());
            db.setSwitchCount(model.getSwitchCount());
            // Numeric fields are turned into text before encryption so they pair with the parseInt
            // calls in the reverse method; the expiration date is encrypted as it is.
            db.setRemainingNumber(EncryptData.getInstanse().encryptData(String.valueOf(model.getRemainingNumber())));
            db.setConfigurableDefenseIpLimit(model.getConfigurableDefenseIpLimit());
            db.setConCurDefenseIpLimit(model.getConCurDefenseIpLimit());
            db.setDefenseBindwidth(EncryptData.getInstanse().encryptData(String.valueOf(model.getDefenseBindwidth())));
            db.setExpirationDate(EncryptData.getInstanse().encryptData(model.getExpirationDate()));
            db.setUpdatedDateTime(model.getUpdatedDateTime());
        } catch (NumberFormatException e) {
            db = new LicenseInfoDb();
        }
        return db;
    }
}
