/*
 * Static helpers for DDoS policy data that move IPv4 addresses between dotted strings, 32-bit
 * longs, binary strings and mask forms, with range routines built on those conversions.
 * getMaskStartIp, getMaskEndIp and splitIpUtil resolve a network with SubnetUtils and then walk it
 * as longs. getSubnetList breaks a long range into aligned subnets through
 * getEndIpByLongStartIpAndIntMask, ipBin2String and maskInt2String. getFinalIpList and
 * cleanUpIpList subtract and merge {start, end} string pairs with IPUtil. The time helpers convert
 * between epoch seconds and formatted strings with a new SimpleDateFormat on each call, and the
 * other methods check names, dates and session tokens.
 */
package com.hs.vsm.secservice.ddos.policy.util;

import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.util.IPUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpSession;

import org.apache.commons.net.util.SubnetUtils;
import org.springframework.beans.BeanUtils;

/**
 * 描述 : 策略相关的IP、掩码、时间等工具方法
 */
public final class PolicyUtil {
    /**
     * 300
     */
    public static final Long NUM_THREE_HUNDRED = 300L;

    /**
     * 3600
     */
    public static final Long NUM_THREE_THOUSAND_SIX_HUNDRED = 3600L;

    /**
     * 126.255.255.255
     */
    public static final Long NUM_2130706431 = 2130706431L;
    /**
     * 128.0.0.0
     */
    public static final Long NUM_2147483648 = 2147483648L;

    /**
     * 描述: 私有构造函数
     */
    private PolicyUtil() {
        // 默认空实现
    }

    /**
     * 将long形式的ip转换为String
     * 
     * @param address long
     * @return String
     */
    public static String convertIpFromLong2Str(long address) {

        byte[] bytes = new byte[4];

        // Each shift brings one octet into the low byte, most significant first, so 167838211
        // gives 10, 1, 2, 3.
        bytes[0] = (byte) ((address >>> 24) & 0xFF);

        bytes[1] = (byte) ((address >>> 16) & 0xFF);

        bytes[2] = (byte) ((address >>> 8) & 0xFF);

        bytes[3] = (byte) ((address >>> 0) & 0xFF);

        // Java bytes are signed, so the second & 0xff is needed to print octets of 128 and above
        // as 128..255 and not as negatives.
        return (bytes[0] & 0xff) + "." + (bytes[1] & 0xff) + "." + (bytes[2] & 0xff) + "." + (bytes[3] & 0xff);
    }

    /**
     * 将String形式的ip转换为long 如果为NULL,返回0
     * 
     * @param strIp String
     * @return long
     */
    public static long convertIpFromStr2Long(String strIp) {

        try {
            // A null, blank or literal "null" input returns 0 without parsing.
            if (isNull(strIp)) {
                // 非法输入,返回0
                return 0;
            }

            long[] ip = new long[4];

            // If a dot is missing, indexOf gives -1, substring throws a RuntimeException, and the
            // catch turns that into 0.
            int position1 = strIp.indexOf(".");

            int position2 = strIp.indexOf(".", position1 + 1);

            int position3 = strIp.indexOf(".", position2 + 1);

            ip[0] = Long.parseLong(strIp.substring(0, position1));

            ip[1] = Long.parseLong(strIp.substring(position1 + 1, position2));

            ip[2] = Long.parseLong(strIp.substring(position2 + 1, position3));

            ip[3] = Long.parseLong(strIp.substring(position3 + 1));

            return (ip[0] << 24) + (ip[1] << 16) + (ip[2] << 8) + ip[3];
        } catch (RuntimeException e) {
            return 0;
        }

    }

    /**
     * 根据BatchOperationResult 中的targetName拼接操作对象名称
     * 
     * @param batchOperationResult BatchOperationResult
     * @return String
     */
    public static String appendOperNameFromBatchOper(BatchOperationResult batchOperationResult) {

        StringBuffer names = new StringBuffer();

        for (BatchOperation bo : batchOperationResult.getResult()) {
            // A comma follows every name, the last one too, so two targets give "a,b," and an
            // empty result gives "".
            names.append(bo.getTargetName());
            // 用‘,’分隔多个设备名
            names.append(',');
        }

        return names.toString();
    }

    /**
     * 判断该String 是否有值
     * 
     * @param value String
     * @return boolean 返回true，表示没有值
     */
    public static boolean isNull(String value) {
        // Unlike isNullForVpn, the exact untrimmed text "null" also counts as having no value.
        return null == value || "".equals(value.trim()) || "null".equals(value);
    }

    /**
     * 判断该String 是否有值
     * 
     * @param value String
     * @return boolean 返回true，表示没有值
     */
    public static boolean isNullForVpn(String value) {
        return null == value || "".equals(value.trim());
    }

    /**
     * 将时间从String转换为long
     * 
     * @param time String
     * @return long
     */
    public static long convertTimeString(String time) {
        if (null == time || time.length() == 0) {
            return 0;
        }
        // Parsing uses the JVM default time zone, and the division by 1000 gives epoch seconds,
        // not milliseconds.
        SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = formate.parse(time.trim());
            return date.getTime() / 1000;
        } catch (ParseException ex) {
            return 0L;
        }
    }

    /**
     * 将时间从long转换为格式是yyyy-MM-dd的字符串
     * 
     * @param time long(second)
     * @return String yyyy-MM-dd
     */
    public static String convertTime2DayString(long time) {
        if (time <= 0) {
            return "";
        }
        // 将long转成短时间格式的date
        SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd");
        // The input is in seconds, so it is multiplied by 1000 for Date; zero and negative values
        // give "" before any formatting.
        return formate.format(new Date(time * 1000));
    }

    /**
     * 将时间从long转换为格式是yyyy-MM-dd HH:mm:ss的字符串
     * 
     * @param time Long
     * @return String yyyy-MM-dd HH:mm:ss
     */
    public static String convertTimeLong(Long time) {
        // 将long转成长时间格式的date
        SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // A null time throws NullPointerException when it is unboxed.
        return formate.format(new Date(time * 1000));
    }

    /**
     * 将时间从String转换为格式是yyyy-MM-dd HH:mm:ss的字符串
     * 
     * @param time String
     * @return String yyyy-MM-dd HH:mm:ss
     */
    public static String convertTime2FormatString(String time) {
        String formateString = "";

        if (!isNull(time)) {
            // The string must hold epoch seconds in decimal; other text throws
            // NumberFormatException from here.
            Long longTime = Long.parseLong(time);
            // 长时间格式的date
            SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            formateString = formate.format(new Date(longTime * 1000));
        }
        return formateString;
    }

    /**
     * 获取ServiceContext对象
     * 
     * @return ServiceContext对象
     */
    public static ServiceContext getServiceContext() {
        ServiceContext context = ServiceContext.getInstance();
        if (null == context) {
            // Callers get a LegoCheckedException with code 570506 instead of a null context.
            throw new LegoCheckedException(570506L);
        }

        return context;
    }

    /**
     * 拷贝对象属性
     * 
     * @param source 被拷贝对象，如果为空，返回null
     * @param target 拷贝到目的地的对象，如果为空，返回null
     * @return 目的地对象
     */
    public static Object copyProperties(Object source, Object target) {
        if (null == source || null == target) {
            return null;
        }

        // BeanUtils copies the readable properties of source onto matching writable properties of
        // target.
        BeanUtils.copyProperties(source, target);
        return target;
    }

    /**
     * 获取子网段的起始地址
     * 
     * @param ip 主机地址
     * @param mask 子网掩码
     * @return 子网段起始地址
     */
    public static String getMaskStartIp(String ip, String mask) {
        // A null mask throws NullPointerException here, before SubnetUtils is reached.
        if (mask.equals("255.255.255.255")) {
            // 掩码32位时，不做运算
            return ip;
        }
        SubnetUtils subnetUtils = new SubnetUtils(ip, mask);
        // 该网段的网段地址
        String startIp = subnetUtils.getInfo().getNetworkAddress();
        // The long round trip rebuilds the address as four plain decimal octets.
        Long startIpLong = convertIpFromStr2Long(startIp);
        // 网段地址
        String startIpStr = convertIpFromLong2Str(startIpLong);
        return startIpStr;
    }

    /**
     * 获取子网段的结束地址
     * 
     * @param ip 主机地址
     * @param mask 子网掩码
     * @return 子网段结束地址
     */
    public static String getMaskEndIp(String ip, String mask) {
        if (mask.equals("255.255.255.255")) {
            // 掩码32位时，不做运算
            return ip;
        }
        SubnetUtils subnetUtils = new SubnetUtils(ip, mask);
        // 该网段的广播地址
        String endIp = subnetUtils.getInfo().getBroadcastAddress();
        Long endIpLong = convertIpFromStr2Long(endIp);
        // 广播地址
        String endIpStr = convertIpFromLong2Str(endIpLong);
        return endIpStr;
    }

    /**
     * 判断token是否重复提交
     * 
     * @param session session
     * @param submitToken 本次提交的token
     * @return boolean true-重新提交 false-第一次提交
     */
    public static boolean isReSubmit(HttpSession session, StringBuffer submitToken) {
        // 最新一次的token值
        StringBuffer token = null;

        if (session.getAttribute("submitToken") != null) {
            // The session keeps only the most recent token that was accepted as a first
            // submission.
            token = new StringBuffer((String) session.getAttribute("submitToken"));
        }

        // token=null 或者前后token不一致，则表示第一次提交,否则表示重新提交
        if (null != token && token.toString().equals(submitToken.toString())) {
            // A repeat returns true before the session is written, so the stored token stays the
            // same.
            return true;
        }

        // 保存此次token
        session.setAttribute("submitToken", submitToken.toString());
        return false;
    }

    /**
     * 
     * ip拆分，按指定掩码位数将子网段拆分为多个网段
     * 
     * @param ip 原始地址
     * @param mask 掩码
     * @param maskDigit 掩码位数
     * @return List<String> 拆分后地址
     */
    public static List<String> splitIpUtil(String ip, String mask, int maskDigit) {

        // 目的地址有值
        if (null == ip || null == mask) {
            return null;
        }
        List<String> iPList = new ArrayList<String>();

        if (mask.equals("255.255.255.255")) {
            // 掩码32位时，不做运算
            iPList.add(ip);
            return iPList;
        }
        // 该网段的起始地址
        String startIp = getMaskStartIp(ip, mask);

        // 该网段的结束地址
        String endIp = getMaskEndIp(ip, mask);

        Long slong = convertIpFromStr2Long(startIp);
        Long elong = convertIpFromStr2Long(endIp);

        List<String> splitIpList = new ArrayList<String>();
        // 每个拆分网段包含的地址数
        long flag = (long) Math.pow(2, 32 - maskDigit);
        // 添加第一个拆分开始地址
        splitIpList.add(startIp);
        boolean isAdd = true;

        // 当前地址低于结束地址，继续拆分
        while (isAdd) {
            slong = slong + flag;
            if (slong < elong) {
                isAdd = true;
                String splitIpString = PolicyUtil.convertIpFromLong2Str(slong);
                splitIpList.add(splitIpString);
            } else if (slong.equals(elong)) {
                isAdd = false;
                String splitIpString = PolicyUtil.convertIpFromLong2Str(slong);
                splitIpList.add(splitIpString);
            } else {
                isAdd = false;
            }
        }

        return splitIpList;
    }

    /**
     * 获取点分十进制模式的掩码
     * 
     * @param maskBit 掩码位数
     * @return String 点分十进制模式的掩码地址
     */
    public static String getMask(Integer maskBit) {
        StringBuffer mask = new StringBuffer();

        int maskValue = -1;
        // 若maskBit为0，取maskValue=0，否则maskValue<<32-maskBit
        if (0 == maskBit) {
            maskValue = 0;
        } else {
            // Example: maskBit 24 gives -1 << 8 = 0xFFFFFF00, printed below as 255.255.255.0.
            maskValue = maskValue << 32 - maskBit;
        }
        // The first octet uses >>> because the sign bit is set whenever maskBit is 1 or more; the
        // other octets are already masked to positive values.
        mask.append((maskValue & 0xFF000000) >>> 24);
        mask.append('.');
        mask.append((maskValue & 0x00FF0000) >> 16);
        mask.append('.');
        mask.append((maskValue & 0x0000FF00) >> 8);
        mask.append('.');
        mask.append(maskValue & 0x000000FF);

        return mask.toString();
    }

    /**
     * 获取掩码位数
     * 
     * @param mask 十进制模式的掩码地址
     * @return Integer maskBit 掩码位数
     */
    public static Integer getMaskBit(String mask) {
        Integer maskBit = 0;
        if (null == mask || "".equals(mask)) {
            return maskBit;
        }
        String[] maskSplit = mask.split("\\.");
        String bmask = "";
        for (int i = 0; i < maskSplit.length; i++) {
            int maskNum = Integer.parseInt(maskSplit[i]);
            // toBinaryString drops leading zeros, so an octet of 0 adds only "0"; with a
            // contiguous mask every octet before the last 1 is 255 and adds a full 8 digits.
            bmask = bmask.concat(Integer.toBinaryString(maskNum));
        }

        // 掩码最后一位1的位置，也表示掩码的长度
        maskBit = bmask.lastIndexOf("1") + 1;
        return maskBit;
    }

    /**
     * 描述 : 过滤regEx内的特殊字符串
     * 
     * @param input 输入的值
     * @return 过滤特殊字符串值后的值
     */
    public static String stringFilter(String input) {
        // The class holds ASCII and full-width punctuation; letters, digits, whitespace, '_' and
        // '-' are not in it and stay in the output.
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(input);
        return matcher.replaceAll("").trim();
    }

    /**
     * 描述：得到最终有效的IP列表
     * 
     * @param includeIpList 包含IP列表
     * @param excludeIpList 排除IP列表
     * @return 最终IP列表
     */
    public static List<String[]> getFinalIpList(List<String[]> includeIpList, List<String[]> excludeIpList) {

        // excludeIpList for each loop
        int excludeCount = excludeIpList.size();
        // includeIpList is changed in place and returned, and an empty exclude list returns it
        // unchanged.
        for (int excludeIndex = 0; excludeIndex < excludeCount; excludeIndex++) {
            List<String[]> newIncludeIpList = new ArrayList<String[]>();
            // includeIpList for each loop
            Iterator<String[]> includeIterator = includeIpList.iterator();
            while (includeIterator.hasNext()) {
                String[] includeIp = includeIterator.next();
                String[] excludeIp = excludeIpList.get(excludeIndex);
                // Each include range is swapped for the pieces IPUtil.getIpRangeExceptOther
                // returns; they are added after the pass, so the next exclude range works on the
                // reduced set.
                newIncludeIpList.addAll(IPUtil.getIpRangeExceptOther(includeIp, excludeIp));
                includeIterator.remove();
            }
            includeIpList.addAll(newIncludeIpList);
        }

        return includeIpList;
    }

    /**
     * 描述 : 合并重叠的IP区间
     * 
     * @param ipList IP列表
     * @return 合并后的IP列表
     */
    public static List<String[]> cleanUpIpList(List<String[]> ipList) {
        // Sorting by start address changes the caller's list in place and lets overlapping ranges
        // sit next to each other.
        Collections.sort(ipList, new Comparator<String[]>() {

            @Override
            public int compare(String[] ip1, String[] ip2) {
                return IPUtil.compareTo(ip1[0], ip2[0]);
            }

        });
        List<String[]> returnIpList = new ArrayList<String[]>();
        int size = ipList.size();
        for (int i = 0; i < size; i++) {
            String[] ip = ipList.get(i);
            String startIp = ip[0];
            String endIp = ip[1];
            // The inner loop moves the shared index i forward, so ranges merged here are skipped
            // by the outer loop.
            for (; i < (size - 1); i++) {
                String[] tempIp = ipList.get(i + 1);
                // A following range joins the current one unless the current end compares below
                // IPUtil.ipPrevious of that range's start.
                if (IPUtil.compareTo(endIp, IPUtil.ipPrevious(tempIp[0])) < 0) {
                    break;
                }
                // The merged end takes the larger end, so a range inside another one does not
                // shorten it.
                endIp = IPUtil.compareTo(endIp, tempIp[1]) >= 0 ? endIp : tempIp[1];
            }
            String[] returnIp = { startIp, endIp };
            returnIpList.add(returnIp);
        }
        return returnIpList;
    }

    /**
     * 描述 : 得到IP范围内的子网列表
     * 
     * @param startIp 起始IP（包含）
     * @param endIp 结束IP（包含）
     * @return 子网列表
     */
    public static List<Subnet> getSubnetList(long startIp, long endIp) {
        List<Subnet> list = new ArrayList<Subnet>();
        int mask = 0;
        while (startIp < endIp) {
            if (startIp > NUM_2130706431 && startIp < NUM_2147483648) {
                if (endIp < NUM_2147483648) {
                    break;
                }
                startIp = NUM_2147483648;
            }
            long currentip = startIp;
            // The trailing zero bits of the start decide the widest block aligned on it, and the
            // prefix is never shorter than /8.
            long trailingZeros = Long.numberOfTrailingZeros(startIp);
            mask = 32 - (int) trailingZeros;
            if (mask < 8) {
                mask = 8;
            }
            startIp = getEndIpByLongStartIpAndIntMask(startIp, mask);
            while (startIp > endIp) {
                mask += 1;
                if (mask > 32) {
                    startIp = currentip;
                    mask = 32;
                    continue;
                }
                startIp = getEndIpByLongStartIpAndIntMask(currentip, mask);
            }
            // 定义子网
            Subnet subnet = new Subnet(convertIpFromLong2Str(currentip), maskInt2String(mask));
            // maskInt2String returns "" outside 8..32, and such entries are left out of the list.
            if (!isNull(subnet.getIp()) && !isNull(subnet.getMask())) {
                list.add(subnet);
            }
            // The next block starts one address after the end of the one just added.
            startIp = startIp + 1;
        }
        if (startIp == endIp) {
            // 定义子网
            Subnet subnet = new Subnet(convertIpFromLong2Str(startIp), maskInt2String(32));
            list.add(subnet);

        }
        return list;
    }

    /**
     * 描述 : 根据long型ip区间开始地址和子网掩码Bits得出该ip所在子网长整形结束地址
     * 
     * @param start 开始ip地址整形
     * @param maskBits 子网掩码整数
     * @return 子网结束地址
     */
    public static long getEndIpByLongStartIpAndIntMask(long start, int maskBits) {
        String one = "1";
        // Long.toBinaryString drops leading zeros, so bit 32 is set and then cut off to keep
        // exactly 32 digits for any start below 2^32.
        String startbin = Long.toBinaryString(start | (1L << 32)).substring(1);
        int slength = startbin.length();
        // The prefix length is maskBits - (32 - slength).
        String endbin = startbin.substring(0, (maskBits - 32 + slength));
        int lengthofzero = 32 - maskBits;
        for (int i = 0; i < lengthofzero; i++) {
            endbin = endbin.concat(one);
        }
        // The string always has 32 bits, so ipBin2String gets a full first octet.
        String endIp = ipBin2String(endbin, slength);
        return convertIpFromStr2Long(endIp);
    }

    /**
     * 描述 : 子网掩码位数转化为子网掩码地址字符串格式
     * 
     * @param mask 子网掩码位数
     * @return 子网掩码地址
     */
    public static String maskInt2String(int mask) {
        // Only prefixes 8 through 32 are in the map; any other value returns "".
        Map<Integer, String> masks = new HashMap<Integer, String>();
        masks.put(32, "255.255.255.255");
        masks.put(31, "255.255.255.254");
        masks.put(30, "255.255.255.252");
        masks.put(29, "255.255.255.248");
        masks.put(28, "255.255.255.240");
        masks.put(27, "255.255.255.224");
        masks.put(26, "255.255.255.192");
        masks.put(25, "255.255.255.128");
        masks.put(24, "255.255.255.0");
        masks.put(23, "255.255.254.0");
        masks.put(22, "255.255.252.0");
        masks.put(21, "255.255.248.0");
        masks.put(20, "255.255.240.0");
        masks.put(19, "255.255.224.0");
        masks.put(18, "255.255.192.0");
        masks.put(17, "255.255.128.0");
        masks.put(16, "255.255.0.0");
        masks.put(15, "255.254.0.0");
        masks.put(14, "255.252.0.0");
        masks.put(13, "255.248.0.0");
        masks.put(12, "255.240.0.0");
        masks.put(11, "255.224.0.0");
        masks.put(10, "255.192.0.0");
        masks.put(9, "255.128.0.0");
        masks.put(8, "255.0.0.0");
        return masks.get(mask) == null ? "" : masks.get(mask);
    }

    /**
     * 描述 : 将二进制地址 转化为字符串形式的地址
     * 
     * @param strIp 二进制格式的IP
     * @param strlength 二进制串长度
     * @return 字符串格式的IP
     */
    public static String ipBin2String(String strIp, int strlength) {
        int[] ip = new int[4];

        // Octets are cut from the end of the string in groups of 8 bits, and the first octet takes
        // all leading characters (strlength - 24).
        ip[0] = Integer.parseInt(strIp.substring(0, strlength - 24), 2);

        ip[1] = Integer.parseInt(strIp.substring(strlength - 24, strlength - 16), 2);

        ip[2] = Integer.parseInt(strIp.substring(strlength - 16, strlength - 8), 2);

        ip[3] = Integer.parseInt(strIp.substring(strlength - 8, strlength), 2);
        StringBuffer sb = new StringBuffer("");
        sb.append(String.valueOf(ip[0]));
        sb.append('.');
        sb.append(String.valueOf(ip[1]));
        sb.append('.');
        sb.append(String.valueOf(ip[2]));
        sb.append('.');
        sb.append(String.valueOf(ip[3]));
        return sb.toString();
    }

    /**
     * 检查新增IP过滤单元
     * 
     * @param filterName IP过滤单元名称
     */
    public static void checkFilterBeforeAdd(String filterName) {
        if (isNull(filterName)) {
            // IP过滤单元名称不能为空！
            throw new LegoCheckedException(570505L);
        }

        // IP过滤单元名称只支持数字_字母，最长63个字符
        // IP过滤单元信息中的“名称”需要满足如下条件：
        // 1、不能只有空格；
        // 2、不能为“null”；
        // 3、字符集仅支持如下范围：
        // 3.1、通配符：*
        // 3.2、数字：0123456789
        // 3.3、字母：abc…zABC…Z
        // 3.4、下划线：_
        final String locationNameRegex = "^(?!\\s*null$)[\\w*]{1,63}$";
        // Both checks throw the same code 570505 as the empty-name case; for example "web_*01"
        // passes, while "a-b" and "null" fail.
        if (filterName.length() > 63 || !filterName.matches(locationNameRegex)) {
            // IP过滤单元名称只支持数字_字母，最长63个字符
            throw new LegoCheckedException(570505L);
        }

    }

    /**
     * 描述 : 判断日期是否有效
     * 
     * @param str 字符串类型的日期
     * @return true-有效， false-无效
     */
    public static boolean isValidDate(String str) {
        boolean convertSuccess = true;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); // 指定日期格式为yyyy-MM-dd HH:mm:ss
        try {
            // Strict parsing also rejects values that are out of range, such as month 13 or hour
            // 25.
            format.setLenient(false); // 设置lenient为false. 否则SimpleDateFormat会比较宽松地验证日期，比如2007-02-29会被接受，并转换成2007-03-01
            format.parse(str);
        } catch (ParseException ex) {
            // 抛出ParseException说明格式不对
            convertSuccess = false;
        }
        return convertSuccess;
    }

}
