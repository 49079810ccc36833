/*
 * Holds a static table from location id to IpLocation and turns IP addresses or ids into location
 * names. Loading runs in order: loadIpLocFileDataToMemery unzips and checks the library archive,
 * setIpLocationDataToMap stages each id_loc.csv row in ipLocationMapTemp under its hex mask, and
 * copyMap moves the unknown entry, countries and provinces into ipLocationMap with slash-joined
 * names. loadIpLocCusDataToMemery then adds custom entries keyed by database id. getCountryName
 * splits its input with transStringSet, maps custom ids through ILocationCustomService and joins
 * the names with semicolons. It reads the id-0 entry, so loading must come first.
 */
package com.hs.atic.util;

import com.hs.atic.bis.model.LocationCustom;
import com.hs.atic.sdk.bis.form.IpLocation;
import com.hs.atic.sdk.bis.service.ILocationCustomService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeMap;

/**
 * 
 * IpLocationUtil
 */
public final class IpLocationUtil {
    /**
     * Final lookup table keyed by numeric location id; the TreeMap keeps the ids in ascending
     * order.
     */
    private static Map<Long, IpLocation> ipLocationMap = new TreeMap<Long, IpLocation>();

    /**
     * Staging table for parsed library rows, keyed by the lowercase hex of each row's mask, for
     * example "1a010000"; its entries stay after the merge.
     */
    private static Map<String, IpLocation> ipLocationMapTemp = new TreeMap<String, IpLocation>();

    // log
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * Fetched from ZoneReferUtil on the first getCountryName call and kept from then on.
     */
    private static ILocationCustomService locationCustomService;

    private static final int IPV4_ADDRESS_LENGTH = 4;

    /**
     * A library row must split into exactly this many comma-separated columns.
     */
    private static final int COLUMN_NUM = 7;

    /**
     * Hex key of the row whose mask is 0, which is the unknown and private-address location.
     */
    private static final String OTHER_LOCATION = "0";// 未知地区fromDevId

    /**
     * copyMap treats keys with this suffix, but not COUNTRY_PART, as provinces.
     */
    private static final String COUNTRY_LOCATION = "0000";

    /**
     * copyMap treats keys with this suffix as whole countries; the hex digits in front of it form
     * the country prefix.
     */
    private static final String COUNTRY_PART = "000000";

    private static final String SPRIT = "/";

    private IpLocationUtil() {

    }

    /**
     * Unzips the archive at libFileAllPath, parses its id_loc.csv and merges the rows into
     * ipLocationMap. The unzip folder is deleted at the end whether or not loading succeeded.
     */
    public static void loadIpLocFileDataToMemery(String libFileAllPath) {
        // 检查区域库文件是否完整
        String libFilePath = checkLibFileIsRight(libFileAllPath);

        // An empty path means the unzip or the content check failed, so nothing is parsed.
        if (!AticUtil.isNull(libFilePath)) {
            String ipLocCsvPath = libFilePath + File.separator + "id_loc.csv";

            BufferedReader br = null;
            FileInputStream fiStream = null;
            InputStreamReader inReader = null;
            try {
                fiStream = new FileInputStream(ipLocCsvPath);
                // The CSV is decoded as GBK, which the Chinese names depend on.
                inReader = new InputStreamReader(fiStream, "gbk");
                br = new BufferedReader(inReader);

                String lineContent;
                int i = 0;
                while ((lineContent = br.readLine()) != null) {
                    i++;
                    // 过滤掉前面2行数据
                    if (i < 3) {
                        continue;
                    }
                    setIpLocationDataToMap(lineContent);
                }
                // 两个map合并成ipLocationMap
                copyMap(ipLocationMapTemp);
            } catch (FileNotFoundException e) {
                logger.error("loadIpLocFileDataToMemery FileNotFoundException error");
            } catch (IOException e) {
                logger.error("loadIpLocFileDataToMemery IOException error");
            } catch (Exception e) {
                logger.error("unknow error:" + e.getMessage());
            } finally {
                // Each resource is closed separately, so one failed close does not skip the
                // others.
                closeInputStream(fiStream);
                closeReader(inReader);
                closeReader(br);
            }
        }

        // 删除存放ddos区域库文件的解压目录dir
        String unZipPath = libFileAllPath.substring(0, libFileAllPath.lastIndexOf("."));

        boolean delResult = deleteFileDir(new File(unZipPath));
        logger.info("delResult: " + delResult);

    }

    private static void copyMap(Map<String, IpLocation> ipLocationMapTemp2) {
        // Walks keys in TreeMap string order. For one prefix the country key (1a000000) sorts
        // before its provinces (1a010000), so the country name already has its leading slash when
        // a province name is built, which gives "/Country/Province". Keys that match none of the
        // three cases are not copied.
        Iterator<Entry<String, IpLocation>> it = ipLocationMapTemp2.entrySet().iterator();

        while (it.hasNext()) {
            Entry<String, IpLocation> entry = it.next();

            // 未知地区
            if (entry.getKey().equals(OTHER_LOCATION)) {
                IpLocation ipLocation = entry.getValue();
                // Top-level names get a leading slash, so every name reads like a path.
                ipLocation.setLocationNameZh(SPRIT + ipLocation.getLocationNameZh());
                ipLocation.setLocationNameEn(SPRIT + ipLocation.getLocationNameEn());
                ipLocation.setCountry(true);
                ipLocationMap.put(ipLocation.getLocationId(), ipLocation);
            } else if (entry.getKey().endsWith(COUNTRY_PART)) {
                // 国家段
                IpLocation ipLocation = entry.getValue();
                ipLocation.setLocationNameZh(SPRIT + ipLocation.getLocationNameZh());
                ipLocation.setLocationNameEn(SPRIT + ipLocation.getLocationNameEn());
                ipLocation.setCountry(true);
                ipLocationMap.put(ipLocation.getLocationId(), ipLocation);
            } else if (entry.getKey().endsWith(COUNTRY_LOCATION)) {
                // 省份
                String key = entry.getKey();
                // Drops the last six hex digits: key 1a010000 gives the prefix 1a, which is looked
                // up as 1a000000. A key of six digits or fewer gives an empty prefix.
                String country = key.length() > 6 ? key.substring(0, key.length() - 6) : "";// 取国家段（低6位以上）
                IpLocation countryLoc = ipLocationMapTemp2.get(country + COUNTRY_PART);
                if (null == countryLoc) {
                    logger.error("copyMap country not found for location: " + key);
                    continue;
                }
                String locationNameZh = countryLoc.getLocationNameZh() + SPRIT
                        + entry.getValue().getLocationNameZh();
                String locationNameEn = countryLoc.getLocationNameEn() + SPRIT
                        + entry.getValue().getLocationNameEn();
                IpLocation ipLocation = entry.getValue();
                // The province takes its country's short name in place of its own.
                ipLocation.setShortName(countryLoc.getShortName());
                ipLocation.setLocationNameZh(locationNameZh);
                ipLocation.setLocationNameEn(locationNameEn);
                ipLocationMap.put(ipLocation.getLocationId(), ipLocation);
            }
        }

    }

    /**
     * Closes quietly: an IOException is logged, never thrown.
     */
    private static void closeInputStream(InputStream input) {
        if (null != input) {
            try {
                input.close();
            } catch (IOException e) {
                logger.error("close InputStream IOException");
            } finally {
                input = null;
            }
        }
    }

    private static void closeReader(Reader reader) {
        if (null != reader) {
            try {
                reader.close();
            } catch (IOException e) {
                logger.error("close reader IOException");
            } finally {
                reader = null;
            }
        }
    }

    /**
     * @param locCus
     *            locCus
     */
    public static void loadIpLocCusDataToMemery(LocationCustom locCus) {
        // A null record is ignored.
        if (null == locCus) {
            return;
        }
        IpLocation ipLocation = new IpLocation();
        ipLocation.setLocationId(locCus.getPkId());
        ipLocation.setLocationType("Location_Custom");
        // A custom entry uses the database pkId as its id, its mask and its map key.
        ipLocation.setLocationMask(locCus.getPkId());
        ipLocation.setLocationNameZh(SPRIT + locCus.getLocationName());
        ipLocation.setLocationNameEn(SPRIT + locCus.getLocationName());
        ipLocation.setShortName("");
        ipLocation.setLongitude(locCus.getLongitude());
        ipLocation.setLatitude(locCus.getLatitude());

        boolean hasSameName = false;
        long sameNameCountryId = 0;

        // Scans the whole map for a custom entry with the same slash-prefixed Chinese name; if
        // several match, the last one in id order is removed.
        for (Entry<Long, IpLocation> entry : ipLocationMap.entrySet()) {
            IpLocation temp = entry.getValue();
            if (null != temp && "Location_Custom".equals(temp.getLocationType())
                    && ipLocation.getLocationNameZh().equals(temp.getLocationNameZh())) {
                hasSameName = true;
                sameNameCountryId = entry.getKey();
            }
        }

        if (hasSameName) {
            ipLocationMap.remove(sameNameCountryId);
        }

        // The put comes after the removal, so a reloaded record replaces the old one; a library
        // entry with the same id is also overwritten.
        ipLocationMap.put(locCus.getPkId(), ipLocation);

    }

    /**
     * 递归删除目录下的所有文件及子目录下所有文件
     * 
     * @param dir
     *            需要删除的目录
     * @return boolean Returns "true" if all deletions were successful. If a deletion fails, the method stops attempting
     *         to delete and returns "false".
     */
    private static boolean deleteFileDir(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();

            // A directory that cannot be listed counts as success and is left in place.
            if (null == children) {
                return true;
            }

            for (int i = 0; i < children.length; i++) {
                boolean success = deleteFileDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }

            }

        }
        // 目录此时为空，可以删除
        return dir.delete();
    }

    /**
     * @param lineContent
     *            lineContent
     */
    private static void setIpLocationDataToMap(String lineContent) {
        // Reads seven columns: an unused first column, then mask, Chinese name, English name,
        // short name, longitude and latitude. A row that fails a check or throws while parsing is
        // dropped, with at most a log line.
        String locationType = "Lib_Location";
        IpLocation ipLocation = new IpLocation();
        long countryIdFromDev = 0L;
        try {
            // This is a plain split, so a quoted field that contains a comma changes the column
            // count and the row is skipped.
            String[] info = lineContent.split(",");
            // 只处理7列的数据行
            if (COLUMN_NUM != info.length) {
                return;
            }
            String locationMaskStr = info[1].replace("\"", "").trim();
            long locationMask = Long.parseLong(locationMaskStr);
            String locationNameZh = info[2].replace("\"", "").trim();
            String locationNameEn = info[3].replace("\"", "").trim();
            String shortName = info[4].replace("\"", "").trim();
            BigDecimal longitude = new BigDecimal(info[5].replace("\"", "").trim());
            BigDecimal latitude = new BigDecimal(info[6].replace("\"", "").trim());

            // The suffix is added before the name check below, so it must fit that pattern as
            // well.
            if (0L == locationMask) {
                locationNameZh = locationNameZh + "(包含私网地址)";
                locationNameEn = locationNameEn + "(including private IP addresses)";
            }
            // 对数据行的中文国名字段进行检测
            if (!isCountryName(locationNameZh)) {
                return;
            }
            // 对数据行的英文国名字段进行检测
            if (!isCountryName(locationNameEn)) {
                return;
            }

            if (!AticUtil.isNull(shortName) && !shortName.matches("^[A-Za-z]+$")) {
                return;
            }
            ipLocation.setLocationType(locationType);
            ipLocation.setLocationMask(locationMask);
            ipLocation.setLocationNameZh(locationNameZh);
            ipLocation.setLocationNameEn(locationNameEn);
            ipLocation.setShortName(shortName);
            ipLocation.setLongitude(longitude);
            ipLocation.setLatitude(latitude);
            // From here on the key is the lowercase hex of the mask, for example 436273152 becomes
            // "1a010000".
            locationMaskStr = Long.toHexString(locationMask);

            if (0L != locationMask) {
                if (AticUtil.isNull(shortName)) {
                    // Without a short name, a row is kept only if its hex contains "0000". Its id
                    // is the hex between the first digit and the last four, plus 512: key 1a010000
                    // gives a01 = 2561, so the id is 3073.
                    if (locationMaskStr.contains("0000")) {
                        countryIdFromDev =
                                Long.parseLong(locationMaskStr.substring(1, locationMaskStr.length() - 4), 16);
                        ipLocation.setLocationId(countryIdFromDev + 512L);
                    } else {
                        return;
                    }
                    ipLocationMapTemp.put(locationMaskStr, ipLocation);
                } else {
                    // With a short name, the id is the hex before the last six digits: 1a000000
                    // gives 1a = 26. With six digits or fewer the id stays 0.
                    if (locationMaskStr.length() > 6) {
                        countryIdFromDev =
                                Long.parseLong(locationMaskStr.substring(0, locationMaskStr.length() - 6), 16);
                    }
                    ipLocation.setLocationId(countryIdFromDev);
                    ipLocationMapTemp.put(locationMaskStr, ipLocation);
                }

            } else {
                // 0表示私网及未知地址
                ipLocation.setLocationId(countryIdFromDev);
                ipLocationMapTemp.put(locationMaskStr, ipLocation);
            }
        } catch (Exception e) {
            logger.error("setIpLocationDataToMap unknow error:" + e.getMessage());
        }
    }

    /**
     * @param fileName
     *            文件名
     * @return 是否符合正则规则
     */
    private static boolean isCountryName(String fileName) {
        // 允许出现”-“以及“'”
        return fileName.matches("^[\\u4e00-\\u9fa5a-zA-Z\\.\\-\\'\\(\\)\\ ]{1,}$");
    }

    /**
     * 将区域库文件解压到特定目录，检查文件是否完整
     * 
     * @param libFileAllPath
     *            libFileAllPath
     * @return String
     */
    private static String checkLibFileIsRight(String libFileAllPath) {
        // 将libFile解压到特定目录下面
        String filePath = "";
        // Any failure while unzipping or checking is logged, and the empty path is returned.
        try {
            String pathZip = libFileAllPath;
            // The unzip target is the archive path without its last extension, for example
            // .../location_sdb_default.zip unpacks into .../location_sdb_default.
            String unZipPath = pathZip.substring(0, pathZip.lastIndexOf("."));
            ZipUtil.unZip(pathZip, unZipPath);
            // 建立解压出文件的文件夹
            if (createFile(unZipPath)) {
                File locationFile = new File(unZipPath);
                // 如果是一个文件夹
                if (locationFile.isDirectory()) {
                    String[] files = locationFile.list();
                    if (null == files) {
                        logger.error("location lib file does not continue three file: ");
                        return filePath;
                    }

                    // The folder must hold exactly three entries, each of whose lowercased name is
                    // in AticConstants.LOCATION_FILE_NAME; otherwise the empty path is returned.
                    if (3 == files.length) {
                        boolean fileIsRight = true;
                        for (String file1 : files) {
                            if (!AticConstants.LOCATION_FILE_NAME.contains(file1.toLowerCase(Locale.getDefault()))) {
                                fileIsRight = false;
                                break;
                            }
                        }
                        if (fileIsRight) {
                            logger.info("location lib file is right: ");
                            filePath = unZipPath;
                        } else {
                            logger.error("location lib file is wrong: ");
                        }
                    } else {
                        logger.error("location lib file does not continue three file: ");
                    }
                }
            }
        } catch (Exception e) {
            logger.error("checkLibFileIsRight unknow error:" + e.getMessage());
        }
        return filePath;
    }

    /**
     * @param importPath
     *            importPath
     * @return boolean
     */
    private static boolean createFile(String importPath) {
        // mkdir creates only the last path segment, so the parent folder must already exist.
        File file = new File(importPath);
        // 如果目录不存在就建立
        if (!file.exists()) {
            return file.mkdir();
        }
        return true;
    }

    /**
     * @param srcIp
     *            srcIp
     * @param language
     *            language
     * @param deviceIp
     *            deviceIp
     * @return country
     */
    public static String getCountryName(String srcIp, String language, String deviceIp) {
        logger.info("begin getCountryName()...");
        Map<Long, IpLocation> map = ipLocationMap;
        // The service is fetched once and kept in the static field for later calls.
        if (null == locationCustomService) {
            locationCustomService = ZoneReferUtil.getLocationCustomService();
        }

        // Empty, blank or "null" input returns "" before the map is read.
        if (AticUtil.isNull(srcIp)) {
            return "";
        }

        String unknownLocStr = "";

        // language must not be null; "zh" selects Chinese names and any other value selects
        // English. The map must already hold the id-0 entry.
        if (language.equals("zh")) {
            unknownLocStr = map.get(0L).getLocationNameZh();
        } else {
            unknownLocStr = map.get(0L).getLocationNameEn();
        }
        // 处理IP地址列表，返回StringBuffer
        StringBuffer sb = new StringBuffer();

        // The helper writes malformed entries into sb before any resolved name, and duplicates
        // collapse in the set. The remaining names follow HashSet order, not input order.
        Set<Long> locationIdFromDevs = transStringSet(srcIp, unknownLocStr, sb);

        for (Long locationIdFromDev : locationIdFromDevs) {
            // Ids below the self-defined start id are used directly as location ids; ids at or
            // above it are resolved through the custom location service for deviceIp.
            Long aticLocationId = null;
            // 1、首先判断是否是系统内置的location或自定义的区域
            if (AticConstants.FROMDEV_SELF_DEFINED_LOCATION_STRAT_ID.intValue() <= locationIdFromDev) {
                // 获取自定义的区域在系统内唯一的id
                aticLocationId = locationCustomService.findIdByIdFromDev(locationIdFromDev, deviceIp);
            } else {
                aticLocationId = locationIdFromDev;
            }
            // An unresolved or unknown id is written as the unknown-location name with the numeric
            // id appended, then ';'.
            if (null == aticLocationId) {
                sb.append(unknownLocStr + locationIdFromDev + ";");
                continue;
            }
            IpLocation ipLocation = map.get(aticLocationId);
            if (null == ipLocation) {
                sb.append(unknownLocStr + locationIdFromDev + ";");
                continue;
            }
            if (language.equals("zh")) {
                sb.append(ipLocation.getLocationNameZh()).append(';');
            } else {
                sb.append(ipLocation.getLocationNameEn()).append(';');
            }
        }
        logger.info("end getCountryName()..." + sb.toString());
        return sb.toString();
    }

    /**
     * @param srcIp
     *            srcIp
     * @param unknownLocStr
     *            unknownLocStr
     * @param sb
     *            sb
     * @return set
     */
    private static Set<Long> transStringSet(String srcIp, String unknownLocStr, StringBuffer sb) {
        Set<Long> locationIdFromDevs = new HashSet<Long>();
        String[] ids = srcIp.split(",");
        for (String idTemp : ids) {
            Long id0, id1, id2, id3;
            Long locationIdFromDev = null;
            String id = idTemp.trim();
            // 1、数字形式
            if (isNumebr(id)) {
                locationIdFromDev = Long.valueOf(id);
            } else {
                // 2、字符串形式
                String[] idStr = id.split("\\.");

                // 字符串形式的格式是否有误
                if (IPV4_ADDRESS_LENGTH != idStr.length || !isNumebr(idStr[0].trim()) || !isNumebr(idStr[1].trim())
                        || !isNumebr(idStr[2].trim()) || !isNumebr(idStr[3].trim())) {
                    // Any other form, such as 1.2.3 or a.b.c.d, is recorded in sb as unknown and
                    // left out of the set.
                    logger.error("Location Attack srcIp is wrong. srcIp =  " + id);
                    sb.append(unknownLocStr + id + ";");
                    continue;
                }
                // 转化为数字
                id0 = Long.valueOf(idStr[0].trim());
                id1 = Long.valueOf(idStr[1].trim());
                id2 = Long.valueOf(idStr[2].trim());
                id3 = Long.valueOf(idStr[3].trim());
                locationIdFromDev = id0 * 256 * 256 * 256 + id1 * 256 * 256 + id2 * 256 + id3;
            }
            locationIdFromDevs.add(locationIdFromDev);
        }
        return locationIdFromDevs;
    }

    /**
     * 判断字符串是否为空
     * 
     * @param str
     *            --待检测字符串
     * @return True | False --true表示为空 false表示不为空
     */
    public static boolean isNull(String str) {
        // The literal text "null", in any letter case, also counts as empty.
        if (str == null || "".equals(str.trim()) || "null".equalsIgnoreCase(str)) {
            return true;
        }
        return false;
    }

    public static boolean isNumebr(String str) {
        String regex = "^[0-9]*$";
        // Accepts digits only, with no sign or dot; the empty string matches the pattern but is
        // rejected by isNull.
        return !isNull(str) && (str.matches(regex) ? true : false);
    }

    /**
     * Returns the live static map, not a copy.
     */
    public static Map<Long, IpLocation> getIpLocationMap() {
        return ipLocationMap;
    }

}
