/*
 * Answers device-capability questions for DDoS handling by mapping a device to a short version
 * string. A device, found by IP or passed in directly, is reduced to a model name and version.
 * DevPkgManager turns these into a package name, and getDDoSVerByDeviceNameAndVer trims and
 * matches that name to a value such as "4" or "1". isSupportSrvLearning accepts versions "3" and
 * "4". isSuportInterActiveAttack checks an attack type against a list read lazily from an XML
 * resource, plus a fixed set that also needs version "1". aticDeviceService must be injected
 * through its setter before the IP-based methods are used.
 */
package com.huawei.atic.secservice.ddos.service.impl;

import com.hs.atic.util.XmlUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.adapter.frame.service.DevPkgManager;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.sdk.module.ddos.service.ICommonUtilService;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * Description: 公共信息查询服务类
 */

public class CommonUtilServiceImpl implements ICommonUtilService {
	/**
	 * Classpath resource read by initAttackTypes; the label attribute of each langPair element
	 * supplies one attack type number.
	 */
	private static final String ATTACK_FILE_PATH = "/conf/attack/confirmAttack.xml";

    private IAticDeviceService aticDeviceService;

    /**
     * Shared by all instances and filled once in the static block; these types count as
     * interactive only on devices whose version is "1".
     */
    private static List<Integer> specialAttackTypes = new ArrayList<Integer>();

    /**
     * Stays null until the first isSuportInterActiveAttack call fills it, and is then reused for
     * the life of the instance.
     */
    private List<Integer> attackTypes;
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    static {
        specialAttackTypes.add(Integer.valueOf(35));
        specialAttackTypes.add(Integer.valueOf(37));
        specialAttackTypes.add(Integer.valueOf(38));
        specialAttackTypes.add(Integer.valueOf(39));
    }

    @Override
    public String getDDoSVersion(String deviceIp) {
        // A null or empty IP returns "" without a lookup, which isSupportSrvLearning treats as
        // unsupported.
        if (null == deviceIp || deviceIp.equals("")) {
            return "";
        }
        AticDevice device = aticDeviceService.getDeviceByIp(deviceIp);

        String devTypeName = "";
        String version = "";

        // Type 1 uses the device's own model and version, types 8 and 9 use a fixed model name
        // with an empty version, and any other type passes two empty strings, so its result
        // depends only on what getDevPkgName returns for them.
        if (device.getDeviceType() == 1) {
            devTypeName = device.getDeviceModel();
            version = device.getVersion();
        } else if (device.getDeviceType() == 8
                   || device.getDeviceType() == 9) {
        	//默认为AntiDDoS1820
            devTypeName = "AntiDDoS1820-N";        	
        }
        return getDDoSVerByDeviceNameAndVer(devTypeName, version);
    }

    @Override
    public String getDDoSVersion(AticDevice device) {
        if (null == device) {
            return "";
        }
        String devTypeName = "";
        String version = "";

        // Unlike the IP overload, only type 1 is mapped here; types 8 and 9 fall through with an
        // empty model and version.
        if (device.getDeviceType() == 1) {
            devTypeName = device.getDeviceModel();
            version = device.getVersion();
        }

        return getDDoSVerByDeviceNameAndVer(devTypeName, version);
    }

    @Override
    public String getDDosFirewallVersion(AticDevice device) {

        if (device == null) {
            return "";
        }
        String devTypeName = "";
        String version = "";

        // For type 1 the device's version is paired with a fixed model name rather than the
        // device's own model.
        if (device.getDeviceType() == 1) {
            devTypeName = "AntiDDoS8080";
            version = device.getVersion();
        }

        return getDDoSVerByDeviceNameAndVer(devTypeName, version);
    }

    /**
     *
     * @param devTypeName     设备型号名称
     * @param version         设备版本号
     * @return                DDoS版本号
     */
    private String getDDoSVerByDeviceNameAndVer(String devTypeName, String version) {
        DevPkgManager devPkgmanager = DevPkgManager.getInstance();
        String manger = devPkgmanager.getDevPkgName(devTypeName, version);
        // An unknown model and version pair yields "" before any matching.
        if (null == manger) {
            return "";
        }

        // Each marker found cuts the name at its first occurrence and keeps the prefix; e.g.
        // XV500R005C00SPC100 becomes XV500R005, which then passes the V500R005 test and yields
        // "4".
        if (manger.contains("C00SPC")) {
            manger = manger.split("C00SPC")[0];
        }

        if (manger.contains("C20SPC")) {
            manger = manger.split("C20SPC")[0];
        }
        if (manger.contains("C30SPC")) {
            manger = manger.split("C30SPC")[0];
        }
        if (manger.contains("C50SPC")) {
            manger = manger.split("C50SPC")[0];
        }
        if (manger.contains("C60SPC")) {
            manger = manger.split("C60SPC")[0];
        }
        if (manger.contains("C80SPC")) {
            manger = manger.split("C80SPC")[0];
        }

        // Exact case-insensitive names are tried first and substring tests after them, in this
        // order; the first match wins, and an unmatched name gives "".
        if (manger.equalsIgnoreCase("USG5300ADDV100R002")) {
            return "4";
        }

        if (manger.equalsIgnoreCase("USG5300ADDV100R001")) {
            return "2";
        }

        if (manger.equalsIgnoreCase("E8000EV100R002")) {
            return "1";
        }

        if (manger.equalsIgnoreCase("AntiDDoS1000V100R001")) {
            return "4";
        }
        if (manger.equalsIgnoreCase("AntiDDoS8000V100R001")) {
            return "4";
        }

        if (manger.equalsIgnoreCase("AntiDDoS1000V500R001")) {
            return "4";

        }
        if (manger.equalsIgnoreCase("AntiDDoS8000V500R001")) {
            return "4";
        }

        if (manger.contains("V500R005C00")) {
            return "4";

        }

        if (manger.contains("V500R005")) {
            return "4";
        }

        if (manger.contains("V600R007")) {
            return "4";
        }

        if (manger.contains("AntiDDoS1820-N")) {
            return "8";
        }

        if (manger.contains("V600R007C00")) {
            return "4";
        }

        if (manger.contains("V600R020")) {
            return "4";
        }
        return "";
    }
    
    /**
     * 
     * getPropertyValue method.
     * 
     * @param inputStream 输入流
     * @param key key
     * @return value
     */
    public String getPropertyValue(InputStream inputStream, String key) {
    // Loads the whole stream, closes it whenever it is non-null, and returns the value for key, or
    // null when the key is absent or loading failed.
    Properties properties = new Properties();

    try {
    properties.load(inputStream);
    } catch (FileNotFoundException e) {
    logger.error("FileNotFoundException");
    } catch (java.io.IOException e) {
    logger.error("getPropertyValue load IOException");
    } finally {
    if (null != inputStream) {
    try {
    inputStream.close();
    } catch (java.io.IOException e) {
    logger.error("IOException close inputStream error");
    }
    }
    }
    return properties.getProperty(key);
    }
    
    

    @Override
    public boolean isSupportSrvLearning(String deviceIp) {

        // DDoS版本号为"3"或"4"时支持服务学习
        String devVersion = getDDoSVersion(deviceIp);

        // The version comes from the IP overload, so a null or empty IP ends here as unsupported.
        if ("".equals(devVersion)) {
            return false;
        }

        if ("4".equals(devVersion) || "3".equals(devVersion)) {
            return true;
        }

        return false;
    }

    @Override
    public boolean isSupportSrvLearning(AticDevice device) {

        if (null == device) {
            return false;
        }

        // Type 8 is refused before any lookup; other devices are read again by their IP address,
        // so the version reflects the stored record for that address.
        if (device.getDeviceType() == 8) {
            return false;
        }

        // DDoS版本号为"3"或"4"时支持服务学习
        String devVersion = getDDoSVersion(device.getIpAddress());

        if (devVersion.equals("")) {
            return false;
        }

        if ("4".equals(devVersion) || "3".equals(devVersion)) {
            return true;
        }

        return false;
    }

    protected void initAttackTypes() {
    	// The list is assigned before parsing, so a failure leaves it empty or partly filled, and
    	// because it is then non-null it is not loaded again.
    	attackTypes = new ArrayList<Integer>();
        Document document = null;
        InputStream inputStream = null ;
        SAXReader saxReader = new SAXReader();
        try {
        	//防止XXE
        	XmlUtil.setSecureFeatureForSaxReader(saxReader);
        	inputStream = CommonUtilServiceImpl.class.getResourceAsStream(ATTACK_FILE_PATH);
            document = saxReader.read(inputStream);
            Element root = document.getRootElement();
            Iterator<?> it = root.elementIterator("langPair");
            while (it.hasNext()) {
                Element node = (Element) it.next();
                // A missing or non-numeric label makes parseInt throw and stops the loop, keeping
                // the types read before it.
                Integer type = Integer.parseInt(node.attributeValue("label"));
                attackTypes.add(type);
            }
        } catch (NumberFormatException e) {
        	logger.error("initAttackTypes failed NumberFormatException.");
        } catch (DocumentException e) {
        	logger.error("initAttackTypes failed DocumentException.");
        } catch (RuntimeException e) {
        	logger.error("initAttackTypes failed RuntimeException.");
        } catch (SAXException e) {
        	logger.error("initAttackTypes failed SAXException.");
        } finally{
        	try {
				if(null !=inputStream){
					inputStream.close();
				}
			} catch (IOException e) {
				logger.error("close fileInputStream in method initAttackTypes failed.");
			}
        }
    }

    @Override
    public boolean isSuportInterActiveAttack(Integer attackType, String devIp) {

        if (null == attackTypes) {
            // The attack list is loaded on first use.
            initAttackTypes();
        }
        // Types from the resource file are supported on any device; the special types only when
        // the device at devIp reports version "1", and the version lookup runs only for those
        // special types.
        if (attackTypes.contains(attackType)) {
            return true;
        } else if (specialAttackTypes.contains(attackType) && getDDoSVersion(devIp).equals("1")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Injection point for the device service that getDDoSVersion(String) uses to find devices by
     * IP.
     */
    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }
}
