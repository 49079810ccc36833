/*
 * Gathers helpers for the security-service code behind one singleton instance and a set of static
 * methods. Locking calls delegate to the Locker singleton and turn a refused lock into a
 * LegoCheckedException, so every successful lock must later be released through the matching
 * unlock method with the same ids, and for lockSet the same type. The checkCmdResult overloads
 * scan device command output and write an ok flag and error details into a DeployResultPair, where
 * an error key of "--" marks that no error has been recorded yet. The remaining methods convert
 * IPv4 masks and addresses, dates and files, and count concurrent API calls in a static map shared
 * by all threads.
 */
package com.hs.vsm.secservice.sdk.common.util;

import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.system.form.BasicInfoForm;
import com.hs.atic.sdk.util.BasicInfoUtil;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.util.AticInstallUtil;
import com.huawei.atic.util.CertFileUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.beans.BeanUtils;

/**
 * The private constructor plus INSTANCE make the instance methods reachable only through
 * getInstance, while the static helpers need no instance at all.
 */
public final class VsmUtil {

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private static final VsmUtil INSTANCE = new VsmUtil();

    /**
     * Bits per IPv4 octet, which is also the smallest prefix length convertMaskInt2Mask accepts.
     */
    private static final int IP_SUB_NODE_LEN = 8;

    /**
     * Radix for binary strings, paired with DEC_DIS as the decimal radix used when converting
     * back.
     */
    private static final int BIN_DIS = 2;

    private static final int DEC_DIS = 10;

    /**
     * Octets in an IPv4 address, so IP_COUNT * IP_SUB_NODE_LEN gives the 32 mask bits.
     */
    private static final int IP_COUNT = 4;

    /**
     * Per-name ceiling for acquireApiInvoke, read once at class initialisation as twice the
     * configured vty number; for example, 5 vty lines give a limit of 10.
     */
    private static final int MAXIMUMINVOKECOUNT = ZoneBisUtil.getVtyConfigService().getVtyNum() * 2;

    /**
     * Base passed to Math.pow when convertMask2MaskInt builds each bit value to test.
     */
    private static final double DOUBLE_2 = 2.0;

    // invoke count of apis
    private static final ConcurrentMap<String, AtomicInteger> API_INVOKECOUNT_MAP = new ConcurrentHashMap<String, AtomicInteger>();

    private VsmUtil() {
    }

    public static VsmUtil getInstance() {
        return INSTANCE;
    }

    /**
     * 
     * @param source
     * @param target
     * @see BeanUtils.copyProperties(source, target)
     */
    public void copyProperties(Object source, Object target) {
        // Spring's BeanUtils.copyProperties is skipped when either side is null, so null input is
        // a quiet no-op rather than an error.
        if (null == source || null == target) {
            // nothing, just not to use beanutil
        } else {
            BeanUtils.copyProperties(source, target);
        }
    }

    /**
     * 
     * @param source
     * @param target
     * @param ignoreProperties
     * @see BeanUtils.copyProperties(source, target)
     */
    public void copyProperties(Object source, Object target, String[] ignoreProperties) {
        // Same null guard as the two-argument overload, and the names in ignoreProperties are left
        // untouched on the target.
        if (null == source || null == target) {
            // nothing, just not to use beanutil
        } else {
            BeanUtils.copyProperties(source, target, ignoreProperties);
        }
    }

    /**
     * Returns an empty string for null, so callers can concatenate the result without a check.
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        // replace line breaks so the message stays on one log line
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * 从对象中取出属性名称和具体值到map——>用在更新日志中
     * 
     * @param object
     * @return Map
     * @see
     */
    public Map<String, String> getObjectFieldAndValues(Object object) {
        Map<String, String> map = new HashMap<>();
        if (null == object) {
            // do nothing;
        } else {
            // Only fields declared on the object's own class are read, not inherited ones, and
            // static fields declared there are included too.
            Field[] fields = object.getClass().getDeclaredFields();
            // The try wraps the whole loop, so a reflection error is logged and the map returns
            // with the entries gathered before the failing field.
            try {
                for (Field field : fields) {
                    // Access checks are lifted so that private fields can be read.
                    setAccessible(field);
                    String fieldName = field.getName();

                    // Null values and values whose text is blank after trimming are left out of
                    // the map.
                    if (field.get(object) == null || "".equals(field.get(object).toString().trim())) {
                        continue;
                    }

                    String fieldValue = String.valueOf(field.get(object));
                    map.put(fieldName, fieldValue);

                }
            } catch (IllegalArgumentException e) {
                logger.error(e.getMessage());
            } catch (IllegalAccessException e) {
                logger.error(e.getMessage());
            }
        }
        return map;
    }

    private void setAccessible(Field field) {
        field.setAccessible(true);
    }

    /**
     * VS类的分析输出结果，找到错误信息
     * 
     * @param cmdResult
     * @param errorMapping
     * @param deployResult
     */
    public void checkCmdResult(List<String> cmdResult, Map<String, String> errorMapping,
            DeployResultPair deployResult) {
        logger.info(cmdResult);
        // flag turns false at the first line that contains any mapping key as a case-insensitive
        // plain substring, and the outer loop then stops; if several keys match that line, the
        // first reached in the map's iteration order wins. For example, "Error: Wrong parameter"
        // with the key "wrong parameter" takes that key's mapped value.
        Boolean flag = true;
        String errorMsgKey = "--";
        for (String returnInfoTemp : cmdResult) {
            String returnInfo = returnInfoTemp;
            if (!flag) {
                break;
            }
            for (Map.Entry<String, String> entry : errorMapping.entrySet()) {
                returnInfo = returnInfo.toLowerCase(Locale.ENGLISH);
                String key = entry.getKey().toLowerCase(Locale.ENGLISH);
                if (returnInfo.contains(key)) {
                    errorMsgKey = entry.getValue();
                    flag = false;
                    break;
                }
            }
        }
        deployResult.setIsFeatureDeployOk(flag);
        // The error key is written only while the result still holds the "--" marker, so an error
        // recorded earlier on the same DeployResultPair is kept; the ok flag is always
        // overwritten.
        if ("--".equals(deployResult.getErrorMsgKey())) {
            deployResult.setErrorMsgKey(errorMsgKey);
        }
    }

    /* 检测下发资源结果，返回true 表示没有错误,返回false表示有错 */
    public Boolean checkCmdResult(List<String> cmdResult) {
        // The list is tested as one string from List.toString, so "error" in any line and in any
        // letter case fails the check, as does a true result from AticUtil.judgmentEcho on that
        // same text.
        logger.info("cmdResult:" + this.getcleanedMessage(cmdResult.toString()));
        Boolean flag = true;
        if (cmdResult.toString().toLowerCase(Locale.ENGLISH).contains("error")) {
            flag = false;
        }
        if (AticUtil.judgmentEcho(cmdResult.toString())) {
            flag = false;
        }

        return flag;
    }

    /**
     * lock
     * 
     * @param deviceId
     * @return boolean
     * @see
     */
    public boolean lock(Long deviceId) {
        boolean flag = false;
        // Locks the id under type 1 and returns Locker's answer as is, without throwing on
        // refusal, unlike lockUser.
        flag = Locker.getInstance().lock(deviceId, 1);
        return flag;
    }

    /**
     * @param userId
     * @return
     * @throws
     */
    public boolean lockUser(Long userId, int errorCode) {
        boolean flag = false;
        // The type 2 used here is the same value unlockUser passes, so the two must stay in step;
        // a refused lock throws with the caller's errorCode, so the method only ever returns true.
        flag = Locker.getInstance().lock(userId, 2);
        if (!flag) {
            throw new LegoCheckedException(errorCode);
        }
        return flag;
    }

    /**
     * @param userId
     * @throws
     */
    public void unlockUser(Long userId) {
        Locker.getInstance().unlock(userId, 2);
    }

    /**
     * lockAdminPairs
     * 
     * @param adminId
     * @param pairs
     * @return
     * @throws
     */
    public Boolean lockAdminPairs(Long adminId, List<Pair> pairs) {

        // A refused lock throws with a fixed error code, while the three-argument overload lets
        // the caller choose the code.
        Boolean flag = Locker.getInstance().lockPairs(adminId, pairs);
        if (!flag) {
            throw new LegoCheckedException(630102L);
        }
        return true;
    }

    /**
     * 多个域关联到一个节点(或者组)的任务需要对域加锁，这个锁加上之后，还可支持其下发、更新等。 该方法是支持前端除了删除之外，对组或节点的其他相关操作时，对该类型域加锁
     * 
     * @param zoneIds
     * @param type
     * @return
     */

    public Boolean lockZones(List<Long> zoneIds, String type) {

        logger.info("enter VsmUtil lockZones : ");
        // All ids are locked through one lockResources call; a refusal throws a fixed error code,
        // so a returned value is always true, and the ids are released with unlockZones.
        Boolean flag = Locker.getInstance().lockResources(zoneIds);
        if (!flag) {
            throw new LegoCheckedException(630154L);
        }
        logger.info("leave VsmUtil lockZones : ");
        return true;
    }

    /**
     * 判断是不是正在对一些域进行组加锁或者节点加锁操作
     * 
     * @param zoneIds
     * @return 正在处理返回true，否则返回false
     */
    public Boolean isLockedZones(List<Long> zoneIds) {
        Boolean zoneIsLocked = false;
        logger.info("enter VsmUtil isLockedZones : ");
        // Only reads Locker's current zone list and takes no lock; a null list counts as nothing
        // locked, and an empty zoneIds gives false.
        List<Long> existingZoneIds = Locker.getInstance().getZoneIdList();
        for (Long zoneId : zoneIds) {
            if (existingZoneIds != null && existingZoneIds.contains(zoneId)) {
                zoneIsLocked = true;
                break;
            }
        }

        logger.info("enter VsmUtil isLockedZones : ");
        return zoneIsLocked;
    }

    public void unlockZones(List<Long> zoneIdList) {
        Locker.getInstance().unLockResources(zoneIdList);
    }

    /**
     * lockAdminPairs
     * 
     * @param pairs
     * @param errorCode
     * @return
     * @throws
     */
    public Boolean lockAdminPairs(Long adminId, List<Pair> pairs, int errorCode) {
        Boolean flag = Locker.getInstance().lockPairs(adminId, pairs);
        if (!flag) {
            throw new LegoCheckedException(errorCode);
        }
        return true;
    }

    /**
     * unLockAdminPairs
     * 
     * @param adminId
     * @param pairs
     * @return
     * @throws
     */
    public void unLockAdminPairs(Long adminId, List<Pair> pairs) {
        // Releases pairs that were locked for adminId through lockAdminPairs.
        Locker.getInstance().unLockPairs(adminId, pairs);
    }

    /**
     * 域和组组合加锁
     * 
     * @param zoneIds
     * @param type
     * @return
     */
    public Boolean lockSet(List<Long> zoneIds, String type) {
        logger.info("enter VsmUtil lockSet : ");
        // lockSet takes (zoneIds, type) while unLockSet passes (type, zoneIds) to Locker, so
        // releasing needs the same two values in that other order.
        Boolean flag = Locker.getInstance().lockSet(zoneIds, type);
        if (!flag) {
            throw new LegoCheckedException(630154L);
        }
        logger.info("leave VsmUtil lockSet : ");
        return true;
    }

    public void unLockSet(List<Long> zoneIds, String type) {
        logger.info("enter VsmUtil unLockSet : ");
        Locker.getInstance().unLockSet(type, zoneIds);
        logger.info("leave VsmUtil unLockSet : ");
    }

    public static String convertMaskInt2Mask(int maskInt) {
        StringBuffer mask = new StringBuffer();
        if (maskInt < IP_SUB_NODE_LEN) {
            return null;
        }
        int maskBits = 0xffffffff;
        maskBits <<= IP_COUNT * IP_SUB_NODE_LEN - maskInt;
        // The top byte uses the unsigned shift >>> because it holds the sign bit, and a signed
        // shift would print -1 instead of 255; the other masks clear the sign bit, so >> is enough
        // there.
        mask.append((maskBits & 0xff000000) >>> 3 * IP_SUB_NODE_LEN);
        mask.append('.');
        mask.append((maskBits & 0xff0000) >> 2 * IP_SUB_NODE_LEN);
        mask.append('.');
        mask.append((maskBits & 0xff00) >> IP_SUB_NODE_LEN);
        mask.append('.');
        mask.append((maskBits & 0xff));
        return mask.toString();
    }

    /**
     * Needs at least four dotted decimal parts: fewer returns -1, and a non-numeric part throws
     * NumberFormatException.
     */
    public static int convertMask2MaskInt(String mask) {
        String[] listIpMask = mask.split("\\.");
        if (listIpMask.length < IP_COUNT) {
            return -1;
        }
        int ipMask1 = Integer.parseInt(listIpMask[0]);
        int ipMask2 = Integer.parseInt(listIpMask[1]);
        int ipMask3 = Integer.parseInt(listIpMask[2]);
        int ipMask4 = Integer.parseInt(listIpMask[3]);
        int maskInt = 0;
        int ipMask = 0;
        // Multiplying the first part by 256^3 overflows int for values of 128 and up, but the
        // wrapped result keeps the same 32-bit pattern, which is all the bit tests need.
        ipMask = ipMask1 * 256 * 256 * 256 + ipMask2 * 256 * 256 + ipMask3 * 256 + ipMask4;
        for (int i = 0; i < IP_COUNT * IP_SUB_NODE_LEN; i++) {
            if (0 != (ipMask & (int) Math.pow(DOUBLE_2, IP_COUNT * IP_SUB_NODE_LEN - 1 - i))) {
                maskInt++;
            } else {
                break;
            }
        }
        return maskInt;
    }

    /**
     * 
     * <p>
     * 根据掩码算反掩码
     * </p>
     * <p>
     * srcMask 掩码
     * </p>
     * 
     * @return 反掩码
     */
    public static String convertMask2ReverseCode(String srcMask) {
        String mask = null;
        mask = VsmUtil.changeIPAddrFromDec2Bin(srcMask);
        // 0换成#,后边两句把1换成0、#换成1，即0和1互换
        String tmp = mask.replace('0', '#');
        tmp = tmp.replace('1', '0');
        tmp = tmp.replace('#', '1');
        mask = VsmUtil.changeIPAddrFromBin2Dec(tmp, IP_SUB_NODE_LEN);
        return mask;
    }

    /**
     * 
     * <p>
     * ip地址从十进制转到二进制
     * </p>
     * 
     * @param String
     *            ipAddr ，逗点分隔每8位
     * @return String
     */
    public static String changeIPAddrFromDec2Bin(String ipAddr) {
        StringBuffer binIp = new StringBuffer();
        String[] subIpArr = ipAddr.split("\\.");
        String subIpTmp = "";
        for (String subIp : subIpArr) {
            subIpTmp = new BigInteger(subIp).toString(BIN_DIS);
            binIp.append(VsmUtil.prefixZero2IpNode(subIpTmp));
        }

        return binIp.toString();
    }

    /**
     * 
     * <p>
     * ip地址二进制转十进制
     * </p>
     * <p>
     * ipAddrBin 二进制地址，不含分隔符
     * </p>
     * 
     * @param splitLength
     * @return String
     */
    public static String changeIPAddrFromBin2Dec(String ipAddrBin, int splitLength) {
        StringBuffer decIp = new StringBuffer();
        boolean addDotTag = false;
        String[] subIpArr;
        // The group count comes from the length divided by 8 while each slice is splitLength long,
        // and convertMask2ReverseCode passes 8; bits beyond a multiple of 8 are dropped.
        int subNum = ipAddrBin.length() / IP_SUB_NODE_LEN;
        subIpArr = new String[subNum];
        for (int i = 0; i < subNum; i++) {
            subIpArr[i] = ipAddrBin.substring(i * splitLength, (i + 1) * splitLength);
        }

        String subIpTmp = "";
        for (String subIp : subIpArr) {
            // Each binary group is read in base 2 and written in base 10, with a dot before every
            // group but the first, so "0000000011111111" gives "0.255".
            subIpTmp = new BigInteger(subIp, BIN_DIS).toString(DEC_DIS);
            if (addDotTag) {
                decIp.append('.');
            } else {
                addDotTag = true;
            }
            decIp.append(subIpTmp);
        }

        return decIp.toString();
    }

    /**
     * 
     * <p>
     * 用于ip子节点前面补零，补至8位定长
     * </p>
     * <p>
     * binStr
     * </p>
     * 
     * @return String
     */
    public static String prefixZero2IpNode(String binStr) {
        StringBuffer zeroBf = new StringBuffer();
        // When binStr already has 8 or more digits the count is zero or negative and it comes back
        // unchanged, while "101" becomes "00000101".
        int preFixNum = IP_SUB_NODE_LEN - binStr.length();
        for (int i = 0; i < preFixNum; i++) {
            zeroBf.append('0');
        }

        return zeroBf.toString() + binStr;
    }

    /**
     * 
     * <p>
     * 根据ip、掩码算网络地址
     * </p>
     * <p>
     * 
     * @param ipAddress
     *            地址
     * @param mask
     *            掩码
     *            </p>
     * 
     * @return 网络地址
     */
    public String getNetAddress(String ipAddress, String mask) {
        String netAddress = null;
        try {
            StringBuffer result = new StringBuffer();
            StringTokenizer ipToken = new StringTokenizer(ipAddress, ".");
            StringTokenizer maskToken = new StringTokenizer(mask, ".");
            if (ipToken.countTokens() == IP_COUNT && maskToken.countTokens() == IP_COUNT) {
                while (ipToken.hasMoreTokens()) {
                    String tempIP = ipToken.nextToken();
                    String tempMask = maskToken.nextToken();
                    int tempNet = Integer.parseInt(tempIP) & Integer.parseInt(tempMask);
                    result.append(tempNet).append('.');
                }

                // Drops the trailing dot left by the loop.
                netAddress = result.substring(0, result.length() - 1);
            }
        } catch (RuntimeException e) {
            netAddress = null;
        } catch (Exception e) {
            netAddress = null;
        }

        return netAddress;
    }

    /**
     * 
     * <p>
     * 按分隔符拆分字符串，排序后再用该分隔符拼接
     * </p>
     * <p>
     * 
     * @param string
     *            字符串
     * @param split
     *            分隔符
     *            </p>
     * 
     * @return 排序后的字符串
     */
    public static String splitAndSort(String string, String split) {
        // split acts as a regular expression here but is appended literally as the joiner below,
        // so it behaves as expected only where it has no regex meaning, such as ",".
        String[] stringSplit = string.split(split);
        // Sorting happens before trimming, so leading spaces affect the order: "c, b,a" splits
        // into "c", " b" and "a", which sort as " b", "a", "c" because a space comes before
        // letters, and the result is "b,a,c".
        Arrays.sort(stringSplit);
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < stringSplit.length; i++) {
            result.append(stringSplit[i].trim());
            if (i < stringSplit.length - 1) {
                result.append(split);
            }
        }
        return result.toString();
    }

    /**
     * VS类的分析输出结果，找到错误信息
     * 
     * @param cmds
     *            List<String> 执行的命令集
     * @param cmdResult
     *            List<String> 返回的执行结果
     * @param errorMapping
     *            Map<String, String> 错误信息对应
     * @param deployResult
     *            DeployResultPair 成功失败的结果集
     * @return void
     */
    public void checkCmdResult(List<String> cmds, List<String> cmdResult, Map<String, String> errorMapping,
            DeployResultPair deployResult) {

        logger.info(cmdResult);
        Boolean flag = true;
        String errorMsgKey = "--";
        String curCmd = "";
        String errorParam = "";

        // Results are matched to commands by index, so cmds.get(i) is taken as the command that
        // produced line i; a null or shorter cmds list leaves the error parameter empty.
        for (int i = 0; i < cmdResult.size(); i++) {
            String returnInfo = cmdResult.get(i).toLowerCase(Locale.ENGLISH);

            if (!flag) {
                break;
            }
            for (Map.Entry<String, String> entry : errorMapping.entrySet()) {

                String key = entry.getKey().toLowerCase(Locale.ENGLISH);

                // Here mapping keys are lower-cased and compiled as regular expressions and
                // searched with find, so characters such as '.' or '(' in a key keep their regex
                // meaning, and a key that is not a valid pattern throws PatternSyntaxException.
                Pattern p = Pattern.compile(key);
                Matcher matcher = p.matcher(returnInfo);
                if (matcher.find()) {
                    errorMsgKey = entry.getValue();
                    if (null != cmds && cmds.size() > i) {
                        curCmd = cmds.get(i);
                        errorParam = curCmd;
                        flag = false;
                    } else {
                        flag = false;
                    }
                    break;
                }
            }

            // no mapped error found: take the message after "error:" from the second line
            if (flag) {
                // This fallback runs only when no mapping matched the line, and its break leaves
                // the outer loop directly.
                if (returnInfo.contains("error:")) {
                    String[] resultLines = returnInfo.split("\\r\\n");
                    // For example, "display x\r\nerror: wrong value" gives " wrong value" from the
                    // second line, leading space included; with no colon, indexOf returns -1 and
                    // the whole line is kept.
                    String cmdRest = resultLines.length > 1 ? resultLines[1] : resultLines[0];
                    // The message is the text after the first colon of the line after the first
                    // CRLF (or of the only line), lower-cased like the rest.
                    errorMsgKey = cmdRest.substring(cmdRest.indexOf(":") + 1);
                    if (null == cmds || cmds.size() <= i) {
                    } else {
                        errorParam = cmds.get(i);
                    }
                    flag = false;
                    break;
                }
            }
        }
        // On success errorMsgKey is still "--" and errorParam is empty, so writing them leaves the
        // marker in place for later checks.
        deployResult.setIsFeatureDeployOk(flag);
        if ("--".equals(deployResult.getErrorMsgKey())) {
            deployResult.setErrorMsgKey(errorMsgKey);
            deployResult.setErrorParam(errorParam);
        }
    }

    /** 从字符串中提取时间，并转换为long型，追溯到毫秒 */
    public static long convert2long(String date, String format) {
        // Both an empty string and an unparseable one give 0, which cannot be told apart from a
        // parsed time of exactly zero milliseconds.
        if (!"".equals(date)) {
            // Each call builds its own SimpleDateFormat, which avoids sharing that non-thread-safe
            // class between callers of this static method.
            SimpleDateFormat sf = new SimpleDateFormat(format);
            try {
                return sf.parse(date).getTime();
            } catch (ParseException e) {
                logger.error(e.getMessage());
                return 0;
            }
        }
        return 0;
    }

    /**
     * Formats milliseconds in the JVM's default time zone, and a null value throws when it is
     * unboxed.
     */
    public static String convert2String(Long l, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = new Date(l);
        String sDateTime = sdf.format(date);
        return sDateTime;
    }

    /**
     * The set is copied into a list for Locker; as with the list overload, a refusal throws, so a
     * returned value is always true.
     */
    public Boolean lockZones(Set<Long> zoneIdSet) {
        List<Long> zoneIdList = new ArrayList<Long>(zoneIdSet);
        Boolean flag = Locker.getInstance().lockResources(zoneIdList);
        if (!flag) {
            throw new LegoCheckedException(630154L);
        }
        return true;
    }

    public void unlockZones(Set<Long> zoneIdSet) {
        List<Long> zoneIdList = new ArrayList<Long>(zoneIdSet);
        Locker.getInstance().unLockResources(zoneIdList);
    }

    /**
     * Filters go through Locker's separate lockFilters call and are released with unlockFilters on
     * the same ids.
     */
    public Boolean lockFilters(Set<Long> filterIdSet) {
        List<Long> filterIdList = new ArrayList<Long>(filterIdSet);
        Boolean flag = Locker.getInstance().lockFilters(filterIdList);
        if (!flag) {
            throw new LegoCheckedException(630154L);
        }
        return true;
    }

    public void unlockFilters(Set<Long> filterIdSet) {
        List<Long> filterIdList = new ArrayList<Long>(filterIdSet);
        Locker.getInstance().unlockFilters(filterIdList);
    }

    /**
     * Falls back to a fixed default path when no basic info is available.
     */
    public static String getInstallPath() {
        String path = null;
        BasicInfoForm basicInfoForm = BasicInfoUtil.getBasicInfo();
        if (null == basicInfoForm) {
            path = "D:/VSM";
        } else {
            path = basicInfoForm.getInstallPath();
        }
        return path;
    }

    /**
     * 从conf文件中获取CA证书密码
     * 
     * @return
     */
    public String getThridCertPwdFromCfg() {
        String certPwd = null;
        Properties properties = CertFileUtil.getInstance().loadLegoCertInfoProperties();
        // Yields null when the loaded properties lack this key.
        certPwd = properties.getProperty("truststore.third.password");

        return certPwd;
    }

    /**
     * 
     * @param fileName
     *            String
     * @return byte[]
     */
    public byte[] getFileBytes(String fileName) {
        // The file is looked up in the cert folder under the runtime directory of the install
        // path, and a missing file or a directory gives an empty array.
        String filePath = AticInstallUtil.getInstance().getAticInstallPath()
                + File.separator + "LegoRuntime" + File.separator + "cert" + File.separator + fileName;
        File findFile = new File(filePath);
        if (!findFile.exists() || findFile.isDirectory()) {
            logger.error("file not exist or is directory");
            return new byte[0];
        }
        BufferedInputStream is = null;
        // The buffer is sized from the file length and filled by a single read; a short read or an
        // I/O error is only logged, so unread bytes stay zero and the array is still returned.
        byte[] b = new byte[(int) findFile.length()];
        try {
            is = new BufferedInputStream(new FileInputStream(findFile));
            if (is.read(b) != (int) findFile.length()) {
                logger.error("stream read error");
            }
        } catch (FileNotFoundException e) {
            logger.error("file not foud");
        } catch (IOException e) {
            logger.error("getFileBytes IOException");
        } finally {
            // Closing in finally releases the stream whether or not the read failed.
            try {
                if (null != is) {
                    is.close();
                }
            } catch (IOException e) {
                logger.error("close bufferedInputStream error");
            }
        }
        return b;
    }

    // counts a call of the api; true while the count stays within the allowed maximum
    public Boolean acquireApiInvoke(final String apiName) {
        // The get-then-putIfAbsent sequence lets two threads race on a new name: the loser of
        // putIfAbsent gets back the counter the winner stored and uses it, so each name ends up
        // with exactly one counter.
        AtomicInteger apiInvokeCount = API_INVOKECOUNT_MAP.get(apiName);
        if (null == apiInvokeCount) {
            AtomicInteger newApiInvokeCount = new AtomicInteger(0);
            apiInvokeCount = API_INVOKECOUNT_MAP.putIfAbsent(apiName, newApiInvokeCount);
            if (null == apiInvokeCount) {
                apiInvokeCount = newApiInvokeCount;
            }
        }
        Boolean isAquirable = false;
        // The count goes up whether or not the call is allowed; with a limit of 10, the eleventh
        // outstanding call gets false and the count reads 11 until releaseApiInvoke brings it
        // down.
        int curApiInvokeCount = apiInvokeCount.incrementAndGet();
        if (curApiInvokeCount <= MAXIMUMINVOKECOUNT) {
            isAquirable = true;
        }
        return isAquirable;
    }

    // decrements the api's call count, never letting it drop below zero
    public void releaseApiInvoke(final String apiName) {
        AtomicInteger apiInvokeCount = API_INVOKECOUNT_MAP.get(apiName);
        if (null != apiInvokeCount) {
            int curApiInvokeCount = apiInvokeCount.decrementAndGet();
            // Undoes a decrement that went below zero, for example when releases outnumber
            // acquires.
            if (curApiInvokeCount < 0) {
                apiInvokeCount.incrementAndGet();
            }
        }
    }
}
