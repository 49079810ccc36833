/*
 * Loads fault definitions once from /fault-define.xml on the classpath into a lazily created
 * singleton and serves them as a list sorted by severity or by key. The id 0x0000000803240801 gets
 * three extra definitions with severities 2, 1 and 3, keyed in the map as id_severity; other ids
 * are keyed by the id alone. The class also rewrites alarm parameter strings for that id,
 * replacing location ids or dotted IPv4 addresses with names looked up through the library-file
 * and custom-location services obtained from ServiceContext.
 */
package com.hs.lego.cbb.fault.util;

import com.hs.atic.sdk.bis.parent.service.ILibraryFileParentService;
import com.hs.atic.sdk.bis.parent.service.ILocationCustomParentService;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.XmlUtil;
import com.hs.lego.cbb.fault.sdk.model.FaultDefine;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public final class FaultDefineUtil {

    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_FAULT);

    /**
     * Source type and severities given to the three added definitions.
     */
    private static final Byte ZONE_ABNORMAL_TYPE = 6;

    private static final Byte MAGOR_SEVERITY = 3;

    private static final Byte MINOR_SEVERITY = 2;

    private static final Byte WARN_SEVERITY = 1;

    private static final Object LOCK = new Object();

    /**
     * Number of dot-separated parts an address entry must have.
     */
    private static final int IPV4_ADDRESS_LENGTH = 4;

    private static FaultDefineUtil instance = null;

    /**
     * Stays null if reading fails before the lists are created, and is only partly filled if a
     * later step fails.
     */
    private List<FaultDefine> defines = null;

    /**
     * Keys are the definition id, or id_severity for 0x0000000803240801. When the XML repeats an
     * id, the later entry replaces the earlier one in the map, while both stay in the list.
     */
    private Map<String,FaultDefine> defineMap = null;

    private FaultDefineUtil() {

    }

    public static FaultDefineUtil getInstance() {
        // Creation and loading both happen inside the lock, so concurrent first callers wait for
        // init. The instance is assigned before init runs, so a load that fails is logged and
        // never retried.
        synchronized (LOCK) {
            if (instance == null) {
                instance = new FaultDefineUtil();
                instance.init();
            }
            return instance;
        }
    }

    public List<FaultDefine> getFaultDefine() {
        return defines;
    }

    public List<FaultDefine> getFaultDefine(Byte sourceType) {
        List<FaultDefine> returnList = new ArrayList<FaultDefine>();
        for (FaultDefine faultDefine : defines) {
            if (faultDefine.getSourceType().equals(sourceType)) {
                returnList.add(faultDefine);
            }
        }
        return returnList;
    }

    /**
     * For 0x0000000803240801 the key needs the severity suffix, as in "0x0000000803240801_2"; the
     * bare id returns null.
     */
    public FaultDefine getFaultDefine(String faultDefineId) {
        return defineMap.get(faultDefineId);
    }

    private void init() {
        InputStream in = null;
        try {
            in = FaultDefineUtil.class.getResource("/fault-define.xml").openStream();
            SAXReader saxReader = new SAXReader();
            XmlUtil.setSecureFeatureForSaxReader(saxReader);
            Document document = saxReader.read(in);
            Element root = document.getRootElement();

            defines = new ArrayList<FaultDefine>();
            defineMap = new HashMap<String,FaultDefine>();

            // The severity-2 definition is added before the XML entries and the severity-1 and
            // severity-3 ones after them. The sort below reorders all of them, and entries with
            // equal severity keep this insertion order because Collections.sort is stable.
            int[] zoneKeyIndex = {1, 2, 4, 7};
            initZoneAbnormal("0x0000000803240801", MINOR_SEVERITY, ZONE_ABNORMAL_TYPE, zoneKeyIndex);

            Iterator<?> configIter = root.elementIterator("fault");
            while (configIter.hasNext()) {
                Element configElement = (Element) configIter.next();
                // The id, severity and type elements are required, and severity and type must
                // parse as a Byte; otherwise an unchecked exception escapes init.
                String id = configElement.element("id").getTextTrim();
                String severity = configElement.element("severity").getTextTrim();
                Element keyIndexElement = configElement.element("keyIndex");
                String type = configElement.element("type").getTextTrim();

                FaultDefine d = new FaultDefine();
                d.setFaultDefineId(id);
                d.setSeverity(Byte.valueOf(severity));
                d.setSourceType(Byte.valueOf(type));
                if (keyIndexElement != null) {
                    // A keyIndex such as "1,2,,4" becomes {1, 2, 0, 4}: empty parts stay 0, and
                    // non-numeric parts throw NumberFormatException.
                    String[] keyIndexParts = keyIndexElement.getTextTrim().split(",");
                    int[] keyIndex = new int[keyIndexParts.length];
                    for (int i = 0; i < keyIndexParts.length; i++) {
                        if (!keyIndexParts[i].isEmpty()) {
                            keyIndex[i] = Integer.parseInt(keyIndexParts[i]);
                        }
                    }
                    d.setKeyIndex(keyIndex);
                }
                defines.add(d);
                // An XML entry with this id uses the same id_severity key as the added
                // definitions, so one with severity "2" replaces the map entry added above, while
                // both stay in the list.
                if (id.equals("0x0000000803240801")) {
                    defineMap.put(id + "_" + severity, d);
                } else {
                    defineMap.put(id, d);
                }
            }

            initZoneAbnormal("0x0000000803240801", WARN_SEVERITY, ZONE_ABNORMAL_TYPE, zoneKeyIndex);

            initZoneAbnormal("0x0000000803240801", MAGOR_SEVERITY, ZONE_ABNORMAL_TYPE, zoneKeyIndex);

            sortAlarmListByseverity();

            // Releases the parsed tree once the definitions have been copied out.
            document.clearContent();
        } catch (IOException e) {
            LOGGER.error("init FaultDefineUtil IOException.");
        } catch (DocumentException e) {
            LOGGER.error("init FaultDefineUtil DocumentException.");
        } catch (SAXException e) {
            LOGGER.error("setFeature error. " + e.getMessage());
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    LOGGER.error("FaultDefineUtil IOException.");
                }
            }
        }
    }

    private void initZoneAbnormal(String defineId, Byte severity, Byte sourceType, int[] keyIndex) {
        FaultDefine d = new FaultDefine();
        d.setFaultDefineId(defineId);

        d.setSeverity(severity);

        d.setSourceType(sourceType);
        d.setKeyIndex(keyIndex);
        defines.add(d);
        defineMap.put(defineId + "_" + severity, d);
    }

    /**
     * 对defines根据severity从高到低排序
     */
    private void sortAlarmListByseverity() {
        // BeanComparator reads the severity property by reflection and ReverseComparator flips the
        // order, so severities come out as, for example, 3, 2, 2, 1.
        Comparator<FaultDefine> comparator = new BeanComparator("severity");
        comparator = new ReverseComparator(comparator);
        Collections.sort(defines, comparator);
    }

    // 将地域攻击告警参数中的地域ID转为地域名
    public String getFaultParam(String id, String faultParam, Locale locale) {
        // Parameters for any other id are returned unchanged.
        if ("0x0000000803240801".equals(id)) {
            String[] faultParams = faultParam.split("###");
            String attackType = "";
            // The five-field layout is chosen when there are more than 11 fields and field 11 is
            // "-" or all digits. For example, 13 fields give (13-8)/5 = 1 group; if field 8 equals
            // the attack type string below, field 12 is replaced with location names unless it is
            // "-".
            if (faultParams.length > 11 && null != faultParams[11]
                && ("-".equals(faultParams[11]) || faultParams[11].matches("\\d*"))) {
                // 从第9个值开始，每5个值为一组
                for (int i = 0; i < (faultParams.length - 8) / 5; i++) {
                    if (0 == i) {
                        attackType = faultParams[8];
                    } else {
                        attackType += "," + faultParams[8 + i * 5];
                    }
                    // 此处判断攻击类型，如果是地域攻击，需要查询对应的地域名
                    if ("com.hs.atic.alart.attack.attackType.67".equals(faultParams[8 + i * 5])) {
                        if (!"-".equals(faultParams[12 + i * 5])) {
                            faultParams[12 + i * 5] = FaultDefineUtil.getInstance()
                                    .getLocationName(faultParams[12 + i * 5]);
                        }

                    }
                }

            } else {
                // 旧格式：从第9个值开始，每3个值为一组，不做地域名转换
                for (int i = 0; i < (faultParams.length - 8) / 3; i++) {
                    // This branch modifies no field, so the rejoin below returns the fields
                    // exactly as they were split.
                    if (0 == i) {
                        attackType = faultParams[8];
                    } else {
                        attackType += "," + faultParams[8 + i * 3];
                    }
                }
            }
            // 重新拼接参数
            StringBuilder faultParamTemp = new StringBuilder();
            // Rejoins the fields with ### between them. String.split drops trailing empty fields,
            // so an input that ends in ### comes back without them.
            for (int i = 0; i < faultParams.length; i++) {
                faultParamTemp.append(faultParams[i]);
                if (i != faultParams.length - 1) {
                    faultParamTemp.append("###");
                }
            }
            faultParam = faultParamTemp.toString();
        }
        return faultParam;
    }

    public String getLocationName(String id) {

        StringBuffer locationNames = new StringBuffer();
        String unknownLocStr = AticUtil.getText("atic.bis.location.unknownLoc");
        // transStringSet writes entries it cannot parse straight into locationNames, ahead of the
        // looked-up names, each followed by ';'.
        Set<Long> locationIdFromDevs = transStringSet(id, locationNames, unknownLocStr);

        // 从地址库中获取地域名
        ILibraryFileParentService libraryFileService = ServiceContext.getInstance()
                .getService("libraryFileService", ILibraryFileParentService.class);
        // 从自定义地域中获取地域名
        ILocationCustomParentService locationCustomService = ServiceContext
                .getInstance().getService("locationCustomService", ILocationCustomParentService.class);
        // Each id is looked up in the address library first. If that finds nothing, ids of 3000 or
        // more are tried in the custom-location service, and anything still unnamed becomes the
        // localized unknown text followed by the id. The ids come from a HashSet, so duplicates
        // collapse and the output order can differ from the input order.
        for (Long locationId : locationIdFromDevs) {
            String ipLocationName = libraryFileService.getIpLocationNameById(String.valueOf(locationId));
            if (null == ipLocationName) {
                if (locationId >= 3000) {
                    ipLocationName = locationCustomService.findNameById(String.valueOf(locationId));
                    if (null == ipLocationName) {
                        ipLocationName = unknownLocStr + locationId;
                    }
                } else {
                    ipLocationName = unknownLocStr + locationId;
                }
            }
            locationNames.append(ipLocationName);
            locationNames.append(",");
        }
        // Removes the separator after the last name.
        return locationNames.substring(0, locationNames.length() - 1);
    }

    private Set<Long> transStringSet(String srcIp, StringBuffer locationNames, String unknownLocStr) {
        Set<Long> locationIdFromDevs = new HashSet<Long>();
        String[] ids = srcIp.split(",");
        for (String idTemp : ids) {
            Long locationIdFromDev = null;
            String id = idTemp.trim();
            if (isNumebr(id)) {
                locationIdFromDev = Long.valueOf(id);
            } else {
                String[] idStr = id.split("\\.");
                if (IPV4_ADDRESS_LENGTH != idStr.length || !isNumebr(idStr[0].trim()) || !isNumebr(idStr[1].trim())
                    || !isNumebr(idStr[2].trim()) || !isNumebr(idStr[3].trim())) {
                    LOGGER.error("Location Attack srcIp is wrong. srcIp =  " + id);
                    locationNames.append(AticUtil.getText("atic.bis.location.unknownLoc") + id + ";");
                    continue;
                }
                Long id0 = Long.valueOf(idStr[0].trim());
                Long id1 = Long.valueOf(idStr[1].trim());
                Long id2 = Long.valueOf(idStr[2].trim());
                Long id3 = Long.valueOf(idStr[3].trim());
                locationIdFromDev = id0 * 16777216 + id1 * 65536 + id2 * 256 + id3;
            }
            locationIdFromDevs.add(locationIdFromDev);
        }
        return locationIdFromDevs;
    }

    /**
     * True when the whole string consists of ASCII digits.
     */
    private boolean isNumebr(String str) {
        String regex = "^[0-9]*$";// 验证是否只含数字
        return str.matches(regex);
    }
}
