/*
 * Converts IP addresses between byte, numeric and text forms, and validates and normalises IPv4
 * and IPv6 strings. The IPv4 helpers treat an address as four big-endian bytes in the low 32 bits
 * of a long, masking each byte with 0xFF so negative Java bytes read as 0 to 255. The IPv6 helpers
 * first check a string with isIpv6, then expand any "::" through convert2CompleteIpV6 into eight
 * groups. formatIpAddress pads each group to four hex digits, and compressIPv6 strips leading
 * zeros and folds the longest zero run back into "::". string2Bytes packs the groups into 16 bytes
 * that byte2String(byte[], int) can turn back into text.
 */
package com.hs.atic.collector.util;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

/**
 * ipv4/ipv6地址互转工具类
 */
public final class IpTransformer {
    
    /**
     * log4j日志类.
     */
    private static final Logger LOGGER =
            LogManager.getInstance().getDBLog();
    
    /**
     * 当ip类型为ipv6，返回的数值
     */
    private static final Long UNKNOWN_IPV6_LONG = 0L;
    /**
     * 构造函数
     */
    private IpTransformer() {
        
    }
    /**
     * address2LongFormat(inetAddress格式ip地址转换成long)
     * @param address
     * @return
     */
    public static long address2LongFormat(InetAddress address) {
        byte[] values = address.getAddress();
        //bytes转换成long型
        return bytes2Long(values); 
    }

    /**********************************************************
     * 将byte数组转换成Long型变量
     * 
     * @param address
     * @return
     *********************************************************/
    public static long bytes2Long(byte[] address) {
        long l;
        byte[] b = address;
        // Only the first four bytes are read, and masking stops sign extension, so byte -64 counts
        // as 192. Example: bytes 192, 168, 1, 1 give 0xC0A80101 = 3232235777.
        final int ch1 = b[0] & 0xFF;
        final int ch2 = b[1] & 0xFF;
        final int ch3 = b[2] & 0xFF;
        final int ch4 = b[3] & 0xFF;
        l = ((long) ch1 << 24) | ((long) ch2 << 16)
                | ((long) ch3 << 8) | ((long) ch4 << 0);
        return l;
    }
    
    /**
     * long2Bytes(64位long转换成4个字节)
     * @param ip
     * @return
     */
    public static byte[] long2Bytes(long ip) {
        // Keeps only the low 32 bits of ip, most significant byte first; higher bits are dropped
        // by the shifts and byte casts.
        byte[] values = new byte[4];
        values[0] = (byte)(ip >> 24);
        values[1] = (byte)(ip >> 16);
        values[2] = (byte)(ip >> 8);
        values[3] = (byte)ip;
        return values;
    }
    
    
    /**
     * long2StringFormat(64位的无符号整型转换成字符串).<br>
     * @param address
     * @return String
     */
    public static String long2StringFormat(long address) {
        byte[] values = new byte[4];
        values[0] = (byte) ((address >>> 24) & 0xffL);
        values[1] = (byte) ((address >>> 16) & 0xffL);
        values[2] = (byte) ((address >>> 8) & 0xffL);
        values[3] = (byte) ((address >>> 0) & 0xffL);
        //convert an IPv4 numeric address into ascii dotted-decimal format
        return (values[0] & 0xff) + "." + (values[1] & 0xff) + "."
        + (values[2] & 0xff) + "." + (values[3] & 0xff);
    }
    
    /***********************************************************
     * 
     * 点位符形式的ipv4地址转换成64位无符号整型
     * 1.12.37.5
     * 
     * 
     * @param ipaddress
     * @return
     **********************************************************/
    public static long string2LongFormat(final String ipaddress) {
           long l;
           byte[] ip = new byte[4];
           String[] split = ipaddress.split("\\.");
           // Anything that does not split into exactly four dot-separated parts, such as an IPv6
           // string, yields 0 instead of an exception.
           if (split.length != 4) {
               LOGGER.info("IP is not IPv4: " + ipaddress);
               return UNKNOWN_IPV6_LONG;
           }
           for (int i = 0; i < 4; i++) {
               // Each part is parsed as a short and narrowed to a byte, so "200" is stored as -56
               // and read back as 200 by the mask in bytes2Long. A part that is not a number
               // throws NumberFormatException.
               ip[i] = (byte) Short.parseShort(split[i]);
           }
           //bytes转换成long型
           l = bytes2Long(ip);
           return l; 
    }
    
    /*****************************************************************************
     * 将字节数组转换为String格式的ipv4地址，如: 255.123.123.123  
     * 
     * @param address  用来指出ip的byte数组
     * @return   返回String格式的地址值
     ****************************************************************************/
    public static String byte2String(byte[] address) {
        byte[] b = address;
        return (b[0] & 0xFF) + "." + (b[1] & 0xFF) + "."
        + (b[2] & 0xFF) + "." + (b[3] & 0xFF);
    }

    /**
     * byte2String(byte数组转换成正确的ipv4/ipv6地址).<br>
     * 
     * @param address
     * @param ipType
     * @return String
     */
    public static String byte2String(byte[] address, int ipType) {
        String ip;
        byte[] b = address;
        // The 16-byte minimum applies to both types, so a plain 4-byte IPv4 array gives "" here
        // and needs the one-argument overload.
        if (b.length < 16) {
            return "";
        }
        if (ipType == 4) {
            ip = (b[0] & 0xFF) + "." + (b[1] & 0xFF) + "."
                    + (b[2] & 0xFF) + "." + (b[3] & 0xFF);
        } else if (ipType == 6) {
            // Each byte becomes two hex digits and each pair of bytes one group, giving eight full
            // four-digit groups. formatIpAddress accepts these and returns them in the same padded
            // form.
            ip = byte2Hex(b[0]) + byte2Hex(b[1]) + ":" + byte2Hex(b[2])
                    + byte2Hex(b[3]) + ":" + byte2Hex(b[4]) + byte2Hex(b[5])
                    + ":" + byte2Hex(b[6]) + byte2Hex(b[7]) + ":"
                    + byte2Hex(b[8]) + byte2Hex(b[9]) + ":" + byte2Hex(b[10])
                    + byte2Hex(b[11]) + ":" + byte2Hex(b[12]) + byte2Hex(b[13])
                    + ":" + byte2Hex(b[14]) + byte2Hex(b[15]);
            //转化成标准形式
            return formatIpAddress(ip);
        } else {
            ip = "";
        }
        return ip;
    }

    /**
     * byte转变成两位数十六进制字符串
     * @param b
     * @return
     */
    private static String byte2Hex(byte b) {
        // The high nibble is shifted down and the low nibble kept, so byte 0x0a gives "0a".
        // Padding to two digits keeps every IPv6 group four characters long.
        return Integer.toHexString((b & 0xf0) >> 4)
                + Integer.toHexString(b & 0x0f);
    }

    /************************************************************
     * 判断两个ip地址是否相同
     * @return
     ************************************************************/
    public static boolean ipEquals(String firstIp, String secIp) {
        // IPv6 strings are compared in their padded full form, so "1050::5:600:300c:326b" equals
        // "1050:0:0:0:5:600:300c:326b". Any other string, IPv4 included, is compared as written.
        return formatIpAddress(firstIp).equals(formatIpAddress(secIp));
    }

    /**
     * checkIpInvaild(检查ipv4或ipv6正确性).<br>
     * @param ip
     * @return boolean
     */
    public static boolean checkIpInvaild(String ip) {
        return isIpV4(ip) || isIpv6(ip);
    }
    
    /**
     * isIpV4(判断String是否为合法的ipv4字符串).<br>
     * 
     * @param ip
     * @return boolean
     */
    public static boolean isIpV4(final String ip) {
        if (null == ip) {
            return false;
        }
        /**
         * ipv4正则表达式
         */
        Pattern p = Pattern
                .compile("((25[0-5]|2[0-4]\\d|1\\d{2}|0?[1-9]\\d"
                        + "|0?0?\\d)\\.){3}" + "(25[0-5]|2[0-4]\\d|1\\d{2}"
                        + "|0?[1-9]\\d|0?0?\\d)");
        // Each octet accepts 0 to 255 with up to two leading zeros, for example "007" or "099".
        // matches() requires the whole string to fit, so trailing text fails.
        Matcher m = p.matcher(ip);
        return m.matches();
    }
    
    /**
     * isIpv6(判断String是否为合法的ipv6字符串).<br>
     * 
     * @param ip
     * @return boolean
     */
    public static boolean isIpv6(final String ip) {
        if (null == ip) {
            return false;
        }
        int idx = ip.indexOf("::");
        /*
         * 标准形式
         */
        if (-1 == idx) {
            return Pattern.compile("([a-fA-F0-9]{1,4}:){7}[a-fA-F0-9]{1,4}")
                    .matcher(ip).matches();
        }
        //有::出现两次错误
        if (idx != ip.lastIndexOf("::")) {
            return false;
        }
        // With one "::", each non-empty side must be colon-separated hex groups, and together they
        // may hold at most seven, since "::" stands for at least one zero group. "1050::7:8"
        // counts three groups and passes; "::" alone counts none.
        String items[] = ip.split("::");
        int length = 0;
        String str;
        for (int i = 0; i < items.length; i++) {
            str = items[i];
            if (null != str && !"".equals(str)) {
                length += str.split(":").length;
                if (!Pattern.compile("([a-fA-F0-9]{1,4}:)*[a-fA-F0-9]{1,4}")
                        .matcher(str).matches()) {
                    return false;
                }
            }
        }
        if (length > 7) {
            return false;
        }
        return true;
    }
    
    /**
     * formatIpAddress(将ipv6地址转化成标准的ipv6地址形式).<br>
     * 1050:0000:0000:0000:0005:0600:300c:326b
     * 1050:0:0:0:5:600:300c:326b
     * @param ip
     * @return String
     */
    public static String formatIpAddress(final String ip) {
        // Strings that are not IPv6, IPv4 and null included, come back unchanged.
        if (!isIpv6(ip)) {
             return ip;
        }
        String ipV6 = convert2CompleteIpV6(ip);
        
        StringBuilder finalReturnStr = new StringBuilder();
        String items[] = ipV6.split(":");
        int intValue;
        for (int i = 0; i < items.length; i++) {
            // Each group is written as four hex digits, one nibble at a time, so "5" becomes
            // "0005" and "300c" stays "300c".
            intValue = Integer.parseInt(items[i], 16);
            finalReturnStr.append(Integer.toHexString((intValue & 0xffff) >> 12));
            finalReturnStr.append(Integer.toHexString((intValue & 0xfff) >> 8));
            finalReturnStr.append(Integer.toHexString((intValue & 0xff) >> 4));
            finalReturnStr.append(Integer.toHexString(intValue & 0x0f));
            if (i != items.length - 1) {
                finalReturnStr.append(':');
            }
        }
        return finalReturnStr.toString().toLowerCase(Locale.ENGLISH);
    }

    
    /**
     * convert2CompleteIpV6(将含有::的ipv6地址转变成完整的标准ipv6形式).<br>
     * 1050::7:8----1050:0:0:0:0:0:7:8
     * @param ip
     * @return String
     */
    private static String convert2CompleteIpV6(final String ip) {
        String ipV6 = ip;
        int idx = ip.indexOf("::");
        // Precondition: ip holds exactly one "::", which every caller checks with isIpv6 first.
        // Counting the non-empty groups gives how many zeros to insert: "1050::7:8" has three, so
        // five ":0" are added plus a closing colon, giving "1050:0:0:0:0:0:7:8".
        if (idx > 0) {
            //除非::前面不是ip地址，否则必大于等于2
            String[] s = ip.split(":");
            int len = 0;
            for (String m : s) {
                if (null != m && !m.isEmpty()) {
                    ++len;
                }
            }
            int size = 8 - len;
            StringBuilder tmp = new StringBuilder();
            for (int i = 0; i < size; i++) {
                tmp.append(":0");
            }
            // When "::" ends the string no closing colon is added, so "1:2:3:4:5:6::" becomes
            // "1:2:3:4:5:6:0:0".
            if (ip.length() - 2 != idx) {
                tmp.append(':');
            }
            ipV6 = ip.replace("::", tmp.toString());
        } else if (idx == 0) {
             // A leading "::" gets zeros each followed by a colon, so "::7:8" becomes
             // "0:0:0:0:0:0:7:8", and "::" alone becomes eight zeros.
             if (ip.length() == 2) {
                 ipV6 = ip.replace("::", "0:0:0:0:0:0:0:0");
             } else {
                 String[] s = ip.split(":");
                 int len = 0;
                 for (String m : s) {
                     if (null != m && !m.isEmpty()) {
                         ++len;
                     }
                 }
                 int size = 8 - len;
                 StringBuilder tmp = new StringBuilder();
                 for (int i = 0; i < size; i++) {
                     tmp.append("0:");
                 }
                 ipV6 = ip.replace("::", tmp.toString());
             }
        }
        return ipV6;
        }
    
    /**
     * compressIPv6(压缩[::]形式的ip地址)
     * @param ip 不标准的合法ipv6地址
     * @return
     */
    public static String compressIPv6(String ip) {
        if (!isIpv6(ip)) {
           return ip;
        }
        //首先将ip地址变成标准形式
        ip = convert2CompleteIpV6(ip);
        
        int x = 0;
        String t = null;
        //用上面最简单的方式快速分割地址，根据IPV6的规则
        String[] ips = ip.split(":");
        //循环转换扩展后的IPV6的段地址并保存
        StringBuffer sb = new StringBuffer(256);
        for (int i = 0; i < ips.length; i++) {
            // Integer.toHexString drops leading zeros, so "0005" becomes "5" and "0000" becomes
            // "0", which lets zero groups be matched as "0".
            x = Integer.parseInt(ips[i], 16);
            t = Integer.toHexString(x);
            ips[i] = t;
            sb.append(t);
            //为IPV6的段连接上分隔符
            if (i != ips.length - 1) {
                sb.append(':');
            }
        }
        ip = sb.toString();
        int pt = -1, cn = 0;
        //使用Map保存所有的连续"0"的位置和长度
        //KEY是pt起始段,VALUE为的长度
        Map<Integer, Integer> map = new HashMap<Integer, Integer>();
        // Runs of "0" groups are recorded as start index to run length. The check at the last
        // index closes a run that reaches the final group, and a single zero group also counts as
        // a run.
        for (int i = 0; i < ips.length; i++) {
            String s = ips[i];
            if ("0".equals(s)) {//当前为0
                if (cn == 0) { //连续为零的段计数
                    pt = i;//连续为0的段的起始
                    //把起始为插入到MAP里
                    map.put(pt, 0);
                }
                cn++;
            } else { //当前不为0
                if (cn > 0){ //如果前面存在连续的0
                    //连续为零的长度插入到MAP里
                    map.put(pt, cn);
                }
                if (i != ips.length-1) {
                    pt = -1; //置为-1，以便后面进行重新计数
                    cn = 0;
                }
            }
            //如果数据到尾部了却全是0
            if (i == ips.length - 1 && map.containsKey(pt)){
                //把长度更新为最新的长度
                map.put(pt, cn);
            }
        }
        //map中到现在保存的是 所有0的位置和长度
        //接下来把MAP拷贝到ENTRY的LIST中，
        //为了排序
        Set<Map.Entry<Integer, Integer>> set = map.entrySet();
        Map.Entry<Integer, Integer>[] entries =
                set.toArray(new Map.Entry[set.size()]);
        //排序
        Arrays.sort(entries,
                new Comparator<Map.Entry<Integer, Integer>>() {
            @Override
            public int compare(
                //根据长度排序
            Map.Entry<Integer, Integer> o1,
            Map.Entry<Integer, Integer> o2) {
                return o2.getValue().compareTo(o1.getValue());
            }
        });
        if (entries.length > 0) {
            //排序后，取出第一个就是最长的零
            Map.Entry<Integer, Integer> e = entries[0];
            // adx is the character offset where the run starts in the shortened string, and bdx is
            // where the group after it starts; each zero group takes two characters with its
            // colon. For "1050:0:0:0:5:600:300c:326b" the run starts at group 1 with length 3, so
            // adx is 5 and bdx is 11, and the middle case builds "1050::5:600:300c:326b".
            int key = e.getKey();
            int value = e.getValue();
            // 第一个冒号的下标
            int adx = 0; 
            //最后一个冒号的下标
            int bdx = 0; 
            //计算本段起始之前有多少段
            for (int j = 0; j < key; j++) {
                //累计前面每段的长度
                adx += ips[j].length();
                //累计前面每段的域前面带的冒号的个数
                adx++;
            }
            //计算要截取的字符串的结尾位置
            //每个被替换的0段连同其冒号占两个字符
            bdx = adx + 2 * value;
            // A run covering all eight groups gives "::". A leading run, as in "0:0:0:0:0:0:7:8",
            // gives "::" plus the text from bdx, "::7:8". A trailing run, as in "1:2:3:4:5:6:0:0",
            // keeps the text before adx, which ends in a colon, and adds one more.
            if ((key+value) == 8 && key == 0) {
                //第一个冒号在第一个位置
                //说明所有地址全是0：0：0：0：0：0：0：0
                ip = "::";
            } else if (key == 0) {
                //第一个冒号在第一个位置
                //说明是0开始的
                //比如：
                //0:0:0::7:8
                //0:0:0:0:0::7:8
                //这里最后的截取替换要加1，把第二头的冒号加上
                ip = "::"+ip.substring(bdx);
            } else if ((key+value) == 8) {
                //长度=八段，因为0的段全是连续的
                //结束位置也有可能在尾部
                //这样说明是 结束 都是0
                //比如：
                //1:2:3:4:5:6::
                //1:2:3:4:5:6:0:0
                //这里最后的截取替换要加1，把第一投的冒号加上
                ip = ip.substring(0,adx) + ":";
            } else {
                //中间某段
                //只替换这段为0：0 为 ::
                //这里最后的截取替换要加1
                //因为一头一尾要有冒号
                String a = ip.substring(0,adx);
                String b = ip.substring(bdx);
                StringBuilder sx = new StringBuilder();
                sx.append(a).append(':').append(b);
                ip = sx.toString();
            }
        }
        return ip;
    }
    
    /**
     * string2Bytes(将合法的ipv4/ipv6字符串转变成16个字节数组).<br>
     * @param ip
     * @return byte[]
     */
    public static byte[] string2Bytes(String ip) {
        // Always returns 16 bytes. An IPv4 string fills the first four and leaves the rest 0. An
        // IPv6 string fills all 16, each group high byte first, and anything else gives all zeros.
        // "1050::7:8" gives 0x10, 0x50, ten zero bytes, then 0, 7, 0, 8.
        byte[] b = new byte[16];
        if (isIpV4(ip)) {
            String[] split = ip.split("\\.");
            for (int i = 0; i < 4; i++) {
                b[i] = (byte) Short.parseShort(split[i]);
            }
        }
        if (isIpv6(ip)) {
            ip = convert2CompleteIpV6(ip);
            String[] ip6Str = ip.split(":");
            int j = 0;
            for (int i = 0; i < ip6Str.length; i++) {
               int t = Integer.parseInt(ip6Str[i], 16);
               int h = t & 0xFF00;
               int l = t & 0x00FF;
               b[j] = (byte) (h >> 8);
               b[j+1] = (byte) l;
               j += 2;
            }
        }
        return b;
    }
}
