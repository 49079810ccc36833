/*
 * Static helpers for IPv4 and IPv6 address text: format checks, the first and last address of a
 * prefix block, ordering, stepping to the next or previous address, and range arithmetic that
 * subtracts, intersects or splits ranges into ip/mask blocks. Most calculations turn an address
 * into a fixed-length string of '0'/'1' characters with ip2Binary (32 for IPv4, 128 for IPv6) and
 * then work on those strings bit by bit. IPv6 input is first expanded to eight groups by
 * convert2CompleteIpV6, and IPv6 output is shortened again by compressIPv6, which returns IPv4
 * text unchanged. The class keeps no mutable state, and most public methods reject null, malformed
 * or mixed-family arguments with IllegalArgumentException.
 */
package com.hs.lego.core.sdk.util;

import com.hs.lego.core.sdk.exception.LegoCheckedException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * ip operate method.
 * 对ip地址常用操作方法的提供，包括段判断(包括 v4,v6)、段合并、不同段裁切、家目网段查找,mask网段获取,ip下一个或前一个推演等   
 *
 */
public final class IPUtil {
	
	/**
	 * 常规 ip v4地址正则表达式
	 */
	static final String REGEX = "((25[0-5]|2[0-4]\\d|1\\d{2}|0?[1-9]\\d|0?0?\\d)\\.){3}" +
			"(25[0-5]|2[0-4]\\d|1\\d{2}|0?[1-9]\\d|0?0?\\d)";
	/**
	 * Address type ipv4.
	 * 类型Ipv4地址
	 */
	private static final String IPV4 = "ipv4";
	/**
	 * Address type Ipv6.
	 * 类型Ipv6地址
	 */
	private static final String IPV6 = "ipv6";
	/**
	 * ipv4 address of split section.
	 * ipv4地址划分为多少段
	 */
	private static final int IPV4_SEGNUM = 4;
	/**
	 * ipv6 address of split section.
	 * ipv6地址划分为多少段
	 */
	private static final int IPV6_SEGNUM = 8;
	/**
	 * ipv4 split section max value.
	 */
	private static final int IPV4_MAX = 0xff;
	/**
	 * ipv6 split section max value.
	 */
	private static final int IPV6_MAX = 0xffff;
	
	/**
	 * 构造函数
	 */
	private IPUtil(){
	}
	
	/**
	 * ipv4 ip 格式校验.
	 * @param ip : 需要校验的ip地址
	 * @return true if {@code ip} is valid ipv4 address.
	 */
	public static boolean isIpv4(String ip) {
		// Null throws IllegalArgumentException here rather than returning false.
		checkNull(ip);
		// 判断ip是否符合正则表达式的规则
		Matcher m = Pattern.compile(REGEX).matcher(ip);
        // matches() requires the whole string to fit REGEX, so any surrounding text fails. Each
        // octet may carry leading zeros up to three digits, so "010" and "001" are accepted and
        // later read as decimal 10 and 1.
        return m.matches();
	}
	/**
	 * ipv6 ip 格式校验.
	 * @param ip : 需要校验的ip地址
	 * @return true if {@code ip} is valid ipv6 address.
	 */
	public static boolean isIpv6(String ip) {
		// Null throws IllegalArgumentException. Without "::" the address must have exactly eight
		// hex groups. With it, at most seven explicit groups are allowed, because the gap stands
		// for at least one zero group.
		checkNull(ip);
		// 根据:: 分布校验
		int idx = ip.indexOf("::");
		if (idx == -1) { // 为正常的ipv6地址
			// split drops trailing empty strings, so a trailing colon leaves seven items and fails
			// the count. A leading colon yields an empty first item, which isHex rejects.
			String[] items = ip.split(":"); // 通过split 将ipv6划分为8个不同位置，验证每个位置的16进制正确性
			if(items.length!=8){
				return false;
			}
			for (int i=0;i<items.length;i++) {
				if(!isHex(items[i])){
					return false;
				}
			}
			return true;
		} else {
			// A second "::", as in "1::2::3", makes the gap ambiguous, so any address whose first
			// and last "::" differ is rejected.
			if(idx != ip.lastIndexOf("::")){
				return false;
			}
		}
		
		String item = null;
		// The parts before and after the gap are split separately. A missing side, as in "::1" or
		// "1::", keeps the empty array initialised below.
		String[] items= ip.split("::");
		// 存在 :: 的ipv6地址
		String[] items0 = new String[]{}; // 初始化，避免null
		String[] items1 = new String[]{};
		
		for(int i=0;i<items.length;i++){
			item = items[i];
			if(null == item || item.isEmpty()){
				continue;
			}
			if(i == 0){
				// A part before the gap that starts with ':' (":1::2") is rejected here. The check
				// below rejects a part after the gap that ends with ':' ("1::2:").
				if(item.startsWith(":")){
					return false;
				}
				items0=item.split(":");
			}else if(i == 1){
				if(item.endsWith(":")){
					return false;
				}
				items1=item.split(":");
			}
		}
		// :: 替换的的数据长度为 7 位，补全为8位，计算机替换被忽略的地方
		if((items0.length+items1.length)>7){
			return false;
		}
		for(int i=0;i<items0.length;i++) {
			// Empty strings left by the inner split are skipped rather than checked as hex.
			if(!items0[i].isEmpty() && !isHex(items0[i])){ // 空项被忽略
				return false;
			}
		}
		for(int i=0;i<items1.length;i++){
			if(!items1[i].isEmpty() && !isHex(items1[i])){ // 空项被忽略
				return false;
			}
		}
		return true;
	}
	/**
	 * 16 进制字符串校验
	 * @param str : 需要验证的字符串
	 * @return true if {@code str} is hex.
	 */
	private static boolean isHex(String str) {
		// Surrounding whitespace is trimmed. A group must then be one to four characters of 0-9 or
		// a-f in either case, which matches the 16-bit group size.
		checkNull(str);
		str = str.trim();
		if (str.length() == 0 || str.length() > 4) {
			return false;
		}
		str = str.toLowerCase(Locale.US); // 转换为小写

		for (int i = 0; i < str.length(); i++) {
			char ch = str.charAt(i);
			if (!(ch >= '0' && ch <= '9') && !(ch >= 'a' && ch <= 'f')) {
				return false;
			}
		}
		return true;
	}
	/**
	 * 根据subnetmask 计算 当前ip的网段信息
	 * 结果为包含两个元素的字符串数组，长度固定为2，第0个元素为网段起始ip；第1个元素为网段结束ip；特殊说明：对ipv6进行了0压缩！
	 * @param ip : 需要处理的ip
	 * @param subnetmask : 子网掩码
	 * @return ip段信息
	 */
	public static String[] getSubnetRange(String ip,int subnetmask){
		checkNull(ip);
		String type = null;
		String hostBinary ;
		// IPv4 is tested first. Anything that is neither family throws before the mask is
		// examined.
		if(isIpv4(ip)){ 
			type = IPV4;
			hostBinary = ip2Binary(ip); // 将当前的ip转换为二进制
		}else if (isIpv6(ip)){
			type = IPV6;
			// Expansion to eight groups matters because ip2Binary splits on ':' and pads each
			// group to 16 bits.
			ip = convert2CompleteIpV6(ip); // ipv6 将补0的形式补全
			hostBinary = ip2Binary(ip);
		}else{
			throw new IllegalArgumentException("unknown type , ip ["+ip+"]");
		}
		// The mask must be validated before getSubnetMaskBinary runs, because that method's
		// padding loops stop only for a mask between 0 and the address width.
		checkMask(subnetmask,type); // 通过类型验证子网掩码，尤其是 ipv6
		String subMaskBinary = getSubnetMaskBinary(subnetmask,type);
		
		// 计算子网地址
		String subnetAddr = getSubnetAddrByIPAndMask(hostBinary, subMaskBinary, type);
		//计算广播地址
		String broadCastAddr = getBroadCastAddrByIPAndMask(hostBinary, subMaskBinary,type);
		Integer ipSegment = 0; // ip段值
		
		int limit = (IPV4.equals(type)) ? 32 : 128; // ip 二进制位数
		
		StringBuilder firstIP = new StringBuilder(limit); // 网段起始地址ip
		StringBuilder lastIP = new StringBuilder(limit); // 网段起结束地址ip
		if(IPV4.equals(type)){ // ipv4
			// 子网地址
			for(int i = 0; i < IPV4_SEGNUM; i++) {
				// Each 8-bit slice is read in base 2 and written in decimal, so "11000000" becomes
				// 192. No dot follows the fourth octet.
				ipSegment = Integer.parseInt(subnetAddr.substring(i*8, i*8+8),2);
				firstIP.append(String.valueOf(ipSegment));
				if(i != 3)firstIP.append('.');
			}
			// 广播地址
			for(int i = 0; i < 4; i++) {
				ipSegment = Integer.parseInt(broadCastAddr.substring(i*8, i*8+8),2);
				lastIP.append(String.valueOf(ipSegment));
				if(i != 3)lastIP.append('.');
			}
		}else if(IPV6.equals(type)){ // ipv6
			// 子网地址
			for(int i = 0; i < IPV6_SEGNUM;i++){
				// Each 16-bit slice becomes a hex group without leading zeros, so a zero group is
				// written as "0".
				String c = subnetAddr.substring(i*16, i*16+16);
				ipSegment = Integer.valueOf(c,2);
				firstIP.append(Integer.toHexString(ipSegment));
				if(i != 7)firstIP.append(':');
			}
			// 广播地址
			for(int i = 0; i < IPV6_SEGNUM;i++){
				String c = broadCastAddr.substring(i*16, i*16+16);
				ipSegment = Integer.valueOf(c,2);
				lastIP.append(Integer.toHexString(ipSegment));
				if(i != 7)lastIP.append(':');
			}
		}
		String[] result = new String[2];
		// 特殊：对ipv6进行了压缩
		if (IPV6.equals(type)) {
			// Only IPv6 results are compressed. compareTo and ipNext expand such strings again, so
			// the compact form can be passed back into this class.
			result[0] = compressIPv6(firstIP.toString());
			result[1] = compressIPv6(lastIP.toString());
		} else {
			result[0] = firstIP.toString();
			result[1] = lastIP.toString();
		}
		
		return result; // 返回的数据长度固定为2，0位为网段开始ip,1位为网段结束ip
	}
	/**
	 * 得到两个不规则ip段的网络段
	 * 结果为 ip/mask 形式的网段数组，长度不固定
	 * @param startip : 起始ip
	 * @param endip : 结束ip
	 * @return ip段集合
	 */
	public static String[] getNetworkSegment(String startip,String endip){
		// Both addresses must belong to the same family, otherwise IllegalArgumentException is
		// thrown.
		checkIp(startip,endip); // 校验ip是否合法
		List<String> list = new LinkedList<String>();
		int mask = getSubnetMaskNumByIpRange(startip, endip); // 得到mask值
		String[] sr1 = getSubnetRange(startip, mask); // 得到ip段0的范围
		// The start lies inside the block derived from it, so it compares equal to or above that
		// block's first address. Any other result ends in LegoCheckedException.
		int a = compareTo(startip, sr1[0]); // 得到start 网段是否是子网起始地址所在网段的起始网段
		if(!(a == 0||a == 1)){ // 起始ip不应小于所在网段的起始地址
			throw new LegoCheckedException("error...");
		}
		// The list is filled in ascending order with ip/mask strings, and IPv6 starts are
		// compressed.
		processHeadDeep(startip, endip, mask, list);
		return list.toArray(new String[list.size()]);
	}
	/**
	 * 将掩码小于8的网段拆分为多个 /8 网段
	 * @param ips ip/mask 形式的网段集合
	 * @return ip/mask 形式的网段集合
	 */
	public static List<String> getNetworMask(String[] ips){
		// Each entry must be IPv4 text in "ip/mask" form. A missing '/' surfaces as
		// ArrayIndexOutOfBoundsException, and a non-numeric mask as NumberFormatException.
		List<String> ipp = new ArrayList<String>();
		for(String ip : ips){
			String[] iped = ip.split("/");
			// mask here is how many bits the prefix falls short of 8, so 2^mask /8 blocks replace
			// the entry. A prefix of 8 or more gives zero or less, and the entry is kept as it is.
			int mask = 8-Integer.parseInt(iped[1]);
			int num = 1;
			if(mask>0){
				for(int i=0;i<mask;i++){
					num*=2;
				}
				String[] one = ip.split("\\.");
				Integer firstOctet = Integer.valueOf(one[0]);
				for(int i=0;i<num;i++){
					ipp.add(firstOctet++ +".0.0.0/8");
				}
			}else{
				ipp.add(ip);
			}
		}
		return ipp;
	}
	/**
	 * 不规则ip一步步深入寻找ip上层ip的家目网段
	 * @param startip
	 * @param endip
	 * @param mask
	 * @param list
	 */
	private static List<String> processHeadDeep(String startip,String endip,int mask,List<String> list) {
		// Lengthens the prefix one bit at a time until startip is the first address of its block.
		// endip then decides whether to emit the block, narrow it, or emit it and carry on after
		// it. The same list is passed to every recursive call and serves as the output.
		int tempMask = mask;
		boolean flag = true;
		while(flag){
			// Each extra bit halves the block, so this loop stops at the longest prefix where
			// startip is aligned. At the latest that is /32 or /128, where the block is the single
			// address.
			String[] ipRange = getSubnetRange(startip, tempMask); // 当前ip段处于第几个ip段，得到上一级ip段
			int a = compareTo(startip, ipRange[0]); // 比较当前ip开始是否为网段起始地址
			if(a!=0) { // 不是起始ip
				tempMask++; // 当前mask+1 进行试探
				continue;
			}
			flag = false;
			int b = compareTo(endip, ipRange[1]); // 比较当前ip是否在结束网段范围内
			if(b == 0) {
				list.add(compressIPv6(startip)+"/"+tempMask); // 起止ip网段一致
				break;
			}else if(b == -1){
				tempMask++; // 结束ip在网段内继续进行深入寻找返回
				processHeadDeep(ipRange[0], endip, tempMask, list);
			}else if(b == 1){ // 结束ip不在同一网段内则进行扫描
				// 1:先将起始网段找到
				list.add(compressIPv6(startip)+"/"+tempMask);
				// 2:计算结束网段的下一个网段的起始网段，进行深度寻找返回
				processHeadDeep(ipNext(ipRange[1]), endip, mask, list);
			}
		}
		return list;
	}
	
	/**
	 * 验证一个ip是否在ip段中
	 * @param ipRange : ip段信息，长度固定为 ：2，第1个元素为ip段开始值，第2个元素为ip段结束值
	 * @param ip : 需要被验证的ip值
	 * @return true if {@code ipRange} include {@code ip}.
	 */
	public static boolean isInIpRange(String[] ipRange,String ip){
		// The range must hold exactly two elements, start then end, and all three addresses must
		// be the same family.
		if(null == ipRange || ipRange.length!=2){
			throw new IllegalArgumentException("current arguments invalid. statrRange: "+Arrays.toString(ipRange));
		}
		String ssip = ipRange[0];
		String seip = ipRange[1];
		if(!checkIp(ip, ssip, seip)){
			throw new IllegalArgumentException("the ip type of range is not unified: " +
					"ipRange: "+Arrays.toString(ipRange)+" ip: "+ip);
		}
		// An inverted range throws rather than being reordered.
		if(compareTo(ssip, seip) == 1 ){ // 开始ip的值不能大于结束ip的值
			throw new IllegalArgumentException("the item of start range is value inversion: " +
					"ipRange: "+Arrays.toString(ipRange)+" ip: "+ip);
		}
		short b = compareTo(ssip, ip); // 验证本ip的段， 可参照 compareTo的返回值定义
		short c = compareTo(ip, seip); // 验证本ip的段， 可参照 compareTo的返回值定义
		if((b==0||c==0)||(b==-1&&c==-1)){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * ip 合法性验证
	 * @param ip ssip seip 需要验证的ip地址
	 * @return true if {@code ip} and {@code ssip} and {@code seip} 同时为 ipv4 或 ipv6 时返回true.
	 */
	private static boolean checkIp(String ip,String ssip,String seip){
		// Returns true only when all three addresses are IPv4 or all three are IPv6. This overload
		// returns a boolean, whereas the two-argument overload throws.
		if((isIpv4(ssip)&&isIpv4(seip)&&isIpv4(ip))||(isIpv6(ssip)&&isIpv6(seip)&&isIpv6(ip))){
			return true;
		}
		return false;
	}
	
	/**
	 * 去除ip段的交集，并将最后结果截取存储在集合中
	 * @param statrRange : 起始ip段
	 * @param endRange : 结束ip段
	 * @return ip段集合，去除交集后的ip段集合
	 */
	public static List<String[]> getIpRangeExceptOther(String[] statrRange,String[] endRange){
		// Returns what remains of statrRange after removing every address that endRange also
		// contains, as zero, one or two [start, end] arrays.
		if(null == statrRange || statrRange.length!=2 ||
				null == endRange || endRange.length!=2){
			throw new IllegalArgumentException("current arguments invalid. statrRange: "+Arrays.toString(statrRange)+
					"  --  endRange: "+Arrays.toString(endRange));
		}
		String ssip = statrRange[0];
		String seip = statrRange[1];
		String esip = endRange[0];
		String eeip = endRange[1];
		if((isIpv4(ssip)&&isIpv4(seip)) || (isIpv6(ssip)&&isIpv6(seip))){
			if(compareTo(ssip, seip) == 1 ){ // 开始ip的值不能大于结束ip的值
				throw new IllegalArgumentException("the item of start range is value inversion: " +
						"statrRange: "+Arrays.toString(statrRange));
			}
			if((isIpv4(esip)&&isIpv4(eeip)) || (isIpv6(esip)&&isIpv6(eeip))){
				if(compareTo(esip, eeip) == 1 ){ // 开始ip的值不能大于结束ip的值
					throw new IllegalArgumentException("the item of end range is value inversion: " +
							"endRange: "+Arrays.toString(endRange));
				}
				
				// a compares the two starts, b the first start with the second end, c the first
				// end with the second start, and d the two ends; each is -1, 0 or 1.
				int a = compareTo(ssip,esip);
				int b = compareTo(ssip,eeip);
				int c = compareTo(seip,esip);
				int d = compareTo(seip,eeip);
				
				List<String[]> list = new LinkedList<String[]>();
				
				// A positive b means the first range starts after the second ends, so nothing is
				// removed.
				if(b > 0){ // 两个网段无交集
					list.add(statrRange); // list 中保留原网段集合
				}else if(b == 0){
					// 网段 起
					if(compareTo(ipNext(ssip), seip) < 1){
						String[] str ={ipNext(ssip),seip};
						list.add(str);
					}
				}else if(d > 0){ // seip > eeip
					/**
					 *   1. ssip>=esip, seip>eeip
					 *   2. ssip<esip, seip>eeip
					 */
					if(a >= 0){
						// The second range covers the first one's start, so only the tail after
						// eeip remains.
						if(compareTo(ipNext(eeip), seip)<1){
							String[] str ={ipNext(eeip),seip};
							list.add(str);
						}
					}else{
						String m = ipNext(eeip);
						if(compareTo(m, seip)<1){
							String[] str ={m,seip};
							list.add(str);
						}
						String n = ipPrevious(esip);
						if(compareTo(ssip, n)< 1){
							String[] str1 ={ssip,n};
							list.add(str1);
						}
					}
				}else if(d == 0){ // seip == eeip
					/**
					 *   1. ssip <esip, seip==eeip
					 *   2. ssip >=esip
					 */
					if(a < 0){
						// Both ranges end together, so only the part below esip remains. When esip
						// is at or below ssip, nothing remains.
						String n = ipPrevious(esip);
						if(compareTo(ssip, n) < 1){
							String[] str1 ={ssip,n};
							list.add(str1);
						}
					}
				}else{
					/**
					 *   1. ssip>=esip, seip <eeip
					 *   2. ssip<esip, seip <eeip 
					 */
					if(a<0){
						// If seip is at or above esip, the first range ends inside the second and
						// only the part below esip remains. Otherwise the ranges do not meet and
						// the first range is kept whole. When a >= 0 the first range lies wholly
						// within the second, and the result is empty.
						if(c>=0){
							String n = ipPrevious(esip);
							if(compareTo(ssip, n) < 1){
								String[] str1 ={ssip,n};
								list.add(str1);
							}
						}else{
							list.add(statrRange); // list 中保留原网段集合
						}
					}
				}
				// Compression writes into the listed arrays. Because statrRange itself may be in
				// the list, the caller's array elements can be replaced by their compressed form.
				for(String[] sa : list){
					for(int i=0;i<sa.length;i++){
						sa[i]=compressIPv6(sa[i]);
					}
				}
				return list;
			}else{
				throw new IllegalArgumentException("the ip type of end range is not unified: " +
						"endRange: "+Arrays.toString(endRange));
			}
		}else{
			throw new IllegalArgumentException("the ip type of range is not unified: " +
					"statrRange: "+Arrays.toString(statrRange));
		}
	}
	
	/**
	 * 合并两个ip段，得到不同段中间的，或交集的
	 * @param statrRange 起始ip段
	 * @param endRange 结束ip段
	 * @return ip段集合
	 */
	public static List<String[]> getMergeIpRange(String[] statrRange,String[] endRange){
		// If the ranges overlap, the result is one array holding their intersection. If they share
		// no address, the result holds both inputs, first then second. The a, b, c and d
		// comparisons have the same meaning as in getIpRangeExceptOther.
		if(null == statrRange || statrRange.length!=2 ||
				null == endRange || endRange.length!=2){
			throw new IllegalArgumentException("current arguments invalid. statrRange: "+Arrays.toString(statrRange)+
					"  --  endRange: "+Arrays.toString(endRange));
		}
		String ssip = statrRange[0];
		String seip = statrRange[1];
		String esip = endRange[0];
		String eeip = endRange[1];
		if((isIpv4(ssip)&&isIpv4(seip)) || (isIpv6(ssip)&&isIpv6(seip))){
			if(compareTo(ssip, seip) == 1 ){ // 开始ip的值不能大于结束ip的值
				throw new IllegalArgumentException("the item of start range is value inversion: " +
						"statrRange: "+Arrays.toString(statrRange));
			}
			if((isIpv4(esip)&&isIpv4(eeip)) || (isIpv6(esip)&&isIpv6(eeip))){
				if(compareTo(esip, eeip) == 1 ){ // 开始ip的值不能大于结束ip的值
					throw new IllegalArgumentException("the item of end range is value inversion: " +
							"endRange: "+Arrays.toString(endRange));
				}
				int a = compareTo(ssip,esip);
				int b = compareTo(ssip,eeip);
				int c = compareTo(seip,esip);
				int d = compareTo(seip,eeip);
				
				List<String[]> list = new LinkedList<String[]>();
				// The first range begins after the second ends, so both are returned unchanged.
				if(b > 0){ //无交集
					list.add(statrRange);
					list.add(endRange);
				}else if(b == 0){ //一个ip后没有区间
					// 网段 起
					String[] str ={ssip,ssip};
					// ssip equals eeip, so the ranges meet in exactly that one address.
					list.add(str);
				}else if(d >= 0 ){
					/**
					 * 1. ssip >= esip , seip >= eeip
					 * 2. ssip < esip, seip >= eeip
					 */
					if(a >= 0){
						// The first range starts inside the second and ends at or past its end, so
						// the overlap runs from ssip to eeip.
						String[] str ={ssip,eeip};
						list.add(str);
					}else{
						// The second range lies inside the first, so the second range is itself
						// the overlap.
						String[] str ={esip,eeip};
						list.add(str);
					}
				}else{
					/**
					 * 1. ssip >= esip , seip < eeip
					 * 起始段包含于结束段
					 * 2. ssip < esip, seip >= esip
					 * 有交集
					 * 3. seip < esip
					 * 没有交集
					 */
					if(a >= 0){
						// The first range lies inside the second, so the first range is the
						// overlap.
						String[] str ={ssip,seip};
						list.add(str);
					}else{
						if(c>=0){
							String[] str1 ={esip,seip};
							list.add(str1);
						}else{
							list.add(statrRange);
							list.add(endRange);
						}
					}
				}
				// Compression writes into the listed arrays, including the caller's statrRange and
				// endRange when they were added directly.
				for(String[] sa : list){
					for(int i=0;i<sa.length;i++){
						sa[i]=compressIPv6(sa[i]);
					}
				}
				return list;
			}else{
				throw new IllegalArgumentException("the ip type of end range is not unified: " +
						"endRange: "+Arrays.toString(endRange));
			}
		}else{
			throw new IllegalArgumentException("the ip type of range is not unified: " +
					"statrRange: "+Arrays.toString(statrRange));
		}
	}
	
	/**
	 * 根据切割的子网掩码mask，对上层网段进切割，得到小段
	 * @param ipAndMask ：/为分隔符，包含的元素个数为2位。0位ip地址；1位为子网掩码值
	 * @param splitMask 子网掩码
	 * @return 字段网段集合，网段的描述形式为ip/mask
	 */
	public static List<String> spiltNetworkSegmentByMask(String ipAndMask,int splitMask){
		if(null == ipAndMask){
			throw new IllegalArgumentException("arguments of this method is invalid," +
					"ipAndMask: "+null+" splitMask: "+splitMask);
		}
		String[] ipAndMaskArray = ipAndMask.split("/");
		if(ipAndMaskArray.length !=2){
			throw new IllegalArgumentException("arguments of this method is invalid,ipAndMask is composed" +
					" of ip and mask, and the splitter is '/'");
		}
		String ip = ipAndMaskArray[0];
		String ipType = getIpType(ip);
		// A non-numeric mask throws NumberFormatException from parseInt before checkMask runs.
		int mask = Integer.parseInt(ipAndMaskArray[1]);
		checkMask(mask, ipType); // 验证 ip 子网掩码是否合法
		String[] ipRange = getSubnetRange(ip, mask);
		if(splitMask < mask){
			throw new IllegalArgumentException("arguments of this method is invalid, " +
					"splitMask is must bigger than subnet mask splitMask: "
			+splitMask+" subnet mask: "+mask);
		}
		
		return spiltNetworkSegmentByMask(ipRange, splitMask);
	}
	
	/**
	 * ipv6 补0形式的ip 压缩计算.
	 * @param ip ip地址
	 * @return 压缩后的ipv6结果
	 */
	public static String compressIPv6(String ip){
		// Text that is not IPv6, including any IPv4 address, is returned unchanged. An IPv6
		// address is expanded, each group is rewritten in lowercase hex without leading zeros, and
		// the longest run of zero groups, even a run of one, becomes "::".
		checkNull(ip);
		if(!isIpv6(ip)){
			return ip;
		}
		// 先补全为完整形式
		ip = convert2CompleteIpV6(ip);
		// 去掉连续0段
		int x = 0;
		String t = null;
		String[] ips = ip.split(":");
		StringBuffer sb = new StringBuffer(256);
		for(int i=0 ;i<ips.length;i++){
			// Parsing and printing each group strips leading zeros, so "0db8" becomes "db8". A
			// zero group is therefore always exactly "0" for the run search below.
			x = Integer.parseInt(ips[i],16); // 转换为整数型格式
			t = Integer.toHexString(x); // 16进制串格式
			ips[i]=t;
			sb.append(t);
			if(i!=ips.length-1)
				sb.append(':');
		}
		ip = sb.toString();
		int pt = -1;
		int cn = 0;
		// Each key is the index where a run of "0" groups starts, and each value is the run
		// length. A run is first stored with 0, and its length is filled in when a non-zero group
		// or the last group ends it.
		Map<Integer,Integer> map = new HashMap<Integer,Integer>();
		// 计算0的位置以及0的个数
		for(int i=0 ;i<ips.length;i++){
			String s = ips[i];
			if("0".equals(s)){ // 为0的情况
				if(cn == 0){// 还未有出现连续的
					pt = i; // 用于判定连续位置
					map.put(pt, 0);
				}
				cn++;
			}else{ // 不为0
				if(cn > 0){
					map.put(pt, cn);
				}
				// A run that ends before a non-zero last group was already stored above, so the
				// final-run check is skipped.
				if(i == ips.length-1){
					continue;
				}
				pt = -1;
				cn = 0;
			}
			// A run that reaches the last group has no non-zero group to close it, so its length
			// is stored here.
			if(i == ips.length-1 && map.containsKey(pt)){
				map.put(pt, cn);
			}
		}
		Set<Map.Entry<Integer, Integer>> set = map.entrySet();
		Map.Entry<Integer, Integer>[] entries = set.toArray(new Map.Entry[set.size()]);
		// 降序排列
		Arrays.sort(entries, new Comparator<Map.Entry<Integer,Integer>>(){
			public int compare(Map.Entry<Integer, Integer> o1,
					Map.Entry<Integer, Integer> o2) {
				return o2.getValue().compareTo(o1.getValue());
			}});
		// 挑选相同0最多的0开始位置，以及0的个数
		for(Map.Entry<Integer,Integer> e : entries){
			int key = e.getKey();
			int value = e.getValue();
			int adx=0,bdx=0;
			// adx is the character offset of the run's first group, since each earlier group adds
			// its length plus one colon.
			for(int i=0;i<key;i++){
				adx+=ips[i].length();
				adx+=1;
			}
			// Each zero group in the run is "0" plus a colon, so the run spans 2 * value
			// characters and bdx is where the text after it begins.
			bdx = (adx + 2 * value);
			// There are four placements. If all eight groups are zero, the result is "::". A run
			// at the start keeps the tail after "::". A run at the end keeps the head, which
			// already ends with a colon, and adds one more colon. A middle run joins head and tail
			// with one extra colon; for "1:0:2:3:4:5:6:7", adx is 2 and bdx is 4, giving
			// "1::2:3:4:5:6:7".
			if((key+value)==8&&key==0){
				// 特殊处理，地址全是0
				ip = "::";
			}else if(key==0){// 在地址开始位置
				ip = "::"+ip.substring(bdx,ip.length());
			}else if((key+value)==8){
				// 在地址的结尾
				ip = ip.substring(0,adx)+":";
			}else{
				String head = ip.substring(0,adx);
				String tail = ip.substring(bdx,ip.length());
				StringBuilder sx = new StringBuilder();
				sx.append(head).append(':').append(tail);
				ip = sx.toString();
			}
			// Only the first, longest entry is used. An address with no zero group skips the loop
			// and keeps its normalised form.
			break;
		}
		return ip;
	}
	
	/**
	 * 根据切割的子网掩码mask，对上层网段进切割，得到小段
	 * @param ipRange ip网段描述
	 * @param splitMask 子网掩码
	 * @return 网段范围集合,网段的描述形式为ip/mask
	 */
	public static List<String> spiltNetworkSegmentByMask(String[] ipRange,int splitMask){
		// The array must hold two addresses with the start strictly below the end; equal or
		// reversed ends throw. The range does not need to be aligned to any prefix.
		if(ipRange == null){
			throw new IllegalArgumentException("arguments of this method is invalid,ipRange is null");
		}
		if(ipRange.length != 2 ||compareTo(ipRange[0], ipRange[1]) != -1){ 
			throw new IllegalArgumentException("arguments of this method is invalid," +
					"ipRange: "
			+Arrays.toString(ipRange));
		}
		String sip = ipRange[0];
		String eip = ipRange[1];
		int mask = getSubnetMaskNumByIpRange(sip, eip);
		if(splitMask < mask){
			throw new IllegalArgumentException("arguments of this method is invalid, " +
					"splitMask is must bigger than subnet mask splitMask: "
			+splitMask+" subnet mask: "+mask);
		}
		List<String> list = new LinkedList<String>();
		getDeepSplit(sip,eip,splitMask,list);
		return list;
	}
	/**
	 * 根据切割的子网掩码splitMask，对上层网段进切割，得到小段网段深层扫盲.
	 * @param startip
	 * @param endip
	 * @param splitMask
	 * @param list
	 */
	private static void getDeepSplit(String startip, String endip,int splitMask,List<String> list) {
		for(;;){
		// range is the splitMask block that contains startip. The entry is written with startip
		// itself, so an unaligned start keeps its own address in the ip/mask text.
		String[] range = getSubnetRange(startip, splitMask);
		// Emits consecutive splitMask blocks starting at startip until a block ends exactly at
		// endip. If a block overshoots endip, the loop stops and that block is not added.
		int b = compareTo(range[1], endip);
		if(b == 0){
			startip = compressIPv6(startip);
			list.add(startip+"/"+splitMask); // 网段的描述形式为ip/mask
		}else if(b == -1){ // 如果当前网段小于结尾网段继续循环
			startip = compressIPv6(startip);
			list.add(startip+"/"+splitMask);
			startip = ipNext(range[1]);
			continue;
		}
		return;
		}
	}
	/**
	 * 获得子网地址
	 * @param hostAddr 主机位置
	 * @param subMaskBinary 子网掩码的二进制表示
	 * @param type ip类型名
	 * @return 子网地址的二进制表示
	 */
	private static String getSubnetAddrByIPAndMask(String hostAddr,
			String subMaskBinary,String type) {
		// Performs a bitwise AND on '0'/'1' strings, so a result bit is '1' only where both the
		// host bit and the mask bit are '1'; host octet 01001101 (77) under mask octet 11000000
		// gives 01000000 (64). Both strings need at least limit characters. An unknown type gives
		// limit 0 and an empty result.
		int i=0;
		int limit=0;
		if(IPV4.equals(type)){
			limit = 32; // ipv4 二进制32位
		}else if(IPV6.equals(type)){
			limit = 128; // ipv6 二进制128位
		}
		StringBuilder subnetAddr = new StringBuilder(limit);
		while(i!=limit){ // 逐位循环
			if("1".equals(hostAddr.substring(i,i+1)) &&// 对同位数为1的值进行处理
					hostAddr.substring(i,i+1).equals(subMaskBinary.substring(i,i+1))){
				// 两个同位同值皆为1时，子网ip为1 否则为0
				subnetAddr.append('1');
			}else{
				subnetAddr.append('0');
			}
			i++;
		}
		return subnetAddr.toString();
	}
	/**
	 * 获得广播地址
	 * @param hostAddr 主机位置
	 * @param subMaskBinary 子网掩码的二进制表示
	 * @param type ip类型名
	 * @return 广播地址的二进制表示
	 */
	private static String getBroadCastAddrByIPAndMask(String hostAddr,
			String subMaskBinary,String type) {
		// A result bit is '0' only where the mask bit is '1' and the host bit is '0', and '1'
		// elsewhere, which equals host OR NOT mask. Host octet 01001101 (77) under mask octet
		// 11000000 gives 01111111 (127).
		int i=0;
		int limit=0;
		if(type.equals(IPV4)){
			limit = 32;
		}else if(type.equals(IPV6)){
			limit = 128;
		}
		StringBuilder broadCastAddr = new StringBuilder(limit);
		String mask = null;
		while(i!=limit){ // 逐位循环
			mask = subMaskBinary.substring(i,i+1);
			if(hostAddr.substring(i,i+1).equals(mask)){ // 主机位与掩码位相同时，广播位为1
				broadCastAddr.append('1');
			}else if("0".equals(mask)){
				broadCastAddr.append('1');
			}else{
				broadCastAddr.append('0');
			}
			i++;
		}
		return broadCastAddr.toString();
	}
	/**
	 * 子网掩码二进制表示获取
	 * @param num 子网掩码
	 * @param type ip类型名
	 * @return 返回二进制子网掩码
	 */
	private static String getSubnetMaskBinary(int num,String type){
		// Builds num '1' characters followed by '0' characters up to 32 or 128, so 26 for IPv4
		// gives twenty-six ones and six zeros. Both loops compare lengths with !=, so num must lie
		// between 0 and the width, which getSubnetRange checks with checkMask first.
		int limit=0;
		if(type.equals(IPV4)){
			limit = 32;
		}else if(type.equals(IPV6)){
			limit = 128;
		}
		StringBuilder mask = new StringBuilder(limit);
		while(mask.length()!=num){
			mask.append('1');
		}
		while(mask.length()!=limit){
			mask.append('0');
		}
		return mask.toString();
	}
	/**
	 * 获得子网掩码
	 * @param startip 起始ip地址
	 * @param endip 结束ip地址
	 * @return 子网掩码
	 */
	private static int getSubnetMaskNumByIpRange(String startip,String endip) {
		checkNull(startip);
		checkNull(endip);
		
		String startipBinary=null;
		String endipBinary=null;
		String type=null;
		
		if(isIpv4(startip) && isIpv4(endip)){ // ipv4地址
			type = IPV4;
			startipBinary = ip2Binary(startip);
			endipBinary = ip2Binary(endip);
		}else if (isIpv6(startip) && isIpv6(endip)){ // ipv6 地址
			type = IPV6;
			startip = convert2CompleteIpV6(startip); // 补全
			endip = convert2CompleteIpV6(endip); // 补全
			startipBinary = ip2Binary(startip); // 二进制转换
			endipBinary = ip2Binary(endip); 
		}else{
			throw new IllegalArgumentException("unknown type , ip range ["+startip+" - "+endip+"]");
		}
		int limit = getIPLength(type);
		int returnResult = 0; // 子网掩码
		int i = 0;
		while (!(i==limit)) {
			// 按高位到低位依次进行匹配
			if (startipBinary.substring(i, i + 1).equals(endipBinary.substring(i, i + 1))) { 
				returnResult++;
			} else {
				break;
			}
			i++;
		}
		return returnResult;
	}
	
	/**
	 * ip地址 v6省略形式0处理
	 * @param ip  ip地址 v6
	 * @return 转换完整的 IPv6 地址.
	 */
	public static String convert2CompleteIpV6(String ip) {
		// Fills the gap left by "::" with explicit "0" groups so that the result has eight groups,
		// then lowercases it. Groups are not left-padded, and an address without "::" is only
		// lowercased.
		checkNull(ip);
		if (!isIpv6(ip)) {
			throw new IllegalArgumentException("current ip is not ipv6 ip address.");
		}
		String ipV6 = ip;
		int idx = ip.indexOf("::");
		if (idx > 0) { // :: 不在开始位置
			String[] s = ip.split(":");
			// Empty strings from splitting around "::" are not counted, so size is the number of
			// missing groups; "1:2::3" has three groups and needs five.
			int size = IPV6_SEGNUM - countStringArr(s); // 需要补齐的组数
			StringBuilder tmp = new StringBuilder();
			for (int i = 0; i < size; i++) { // 计算缺了多少组
				tmp.append(":0");
			}
			// A colon is appended unless "::" ends the address, so "1:2::3" becomes
			// "1:2:0:0:0:0:0:3" while "1::" becomes "1:0:0:0:0:0:0:0".
			if(ip.length()-2 != idx){
				tmp.append(':');
			}
			ipV6 = ip.replace("::", tmp.toString());
		} else if (idx==0) { // 位于开始位置
			if(ip.length()==2){ // ::
				ipV6 = ip.replace("::", "0:0:0:0:0:0:0:0");
			}else{
				String[] s = ip.split(":");
				int len = countStringArr(s);
				// Here "::" comes first, so each missing group is written as "0:" in front of the
				// rest; "::1" becomes "0:0:0:0:0:0:0:1".
				int size = IPV6_SEGNUM - len; // 计算需要填充的 ::a:b:c 
				StringBuilder tmp = new StringBuilder();
				for (int i = 0; i < size; i++) {
					tmp.append("0:");
				}
				ipV6 = ip.replace("::", tmp.toString());
			}
			
		}
		ipV6 = ipV6.toLowerCase(Locale.US);
		return ipV6;
	}
	/**
	 * 计算字符串数组非空个数.
	 */
	private static int countStringArr(String[] s){
		// Counts only non-null, non-empty entries, which ignores the empty strings that split
		// leaves around "::".
		int len = 0;
		for(String m : s){
			if(null != m && !m.isEmpty()){
				len++;
			}
		}
		return len;
	}
	
	/**
	 * IPv6地址转换为全0形式
	 * eg： 1::  ->  0001:0000:0000:0000:0000:0000:0000:0000
	 * @param ip IPv6地址
	 * @return 转换完整的 IPv6 地址.
	 */
	public static String convert2CompleteIpV6AllZero(String ip){
		// Expands the gap first, then left-pads every group to four hex digits, giving the fixed
		// form of 39 characters.
		String result = convert2CompleteIpV6(ip);
		if(!isIpv6(result)){
			throw new IllegalArgumentException("current ip is not ipv6 ip address.");
		}
		String[] ipArray = result.split(":");
		StringBuilder tmp = new StringBuilder(128);
		for(int i=0;i<ipArray.length;i++){
			tmp.append(left0(ipArray[i],4));
			if(i != ipArray.length-1){
				tmp.append(':');
			}
		}
		result = tmp.toString();
		result = result.toLowerCase(Locale.US);
		return result;
	}
	
	/**
	 * Ip地址转换为二进制
	 * @param ip : 需要转换的ip
	 * @return 返回转换后的二进制ip(固定长度)
	 */
	private static String ip2Binary(String ip){
		// Produces 32 characters for IPv4 (8 per octet) and 128 for IPv6 (16 per group), with the
		// most significant bit first. Text that matches neither family throws
		// IllegalArgumentException.
		checkNull(ip);
		StringBuilder result = new StringBuilder();
		if(isIpv4(ip)){
			String[] ipArray = ip.split("[.]");
			for(int i=0;i<ipArray.length;i++){
				// Octets are parsed as decimal, so a leading zero, as in "010", gives 10 rather
				// than an octal value.
				result.append(left0(Integer.toBinaryString(Integer.parseInt(ipArray[i])),8));
			}
		}else if (isIpv6(ip)){
			// Expansion guarantees eight groups, so the result has 128 bits even for compressed
			// input.
			ip = convert2CompleteIpV6(ip);
			String[] ipArray = ip.split(":");
			Integer x = 0;
			for(int i=0;i<ipArray.length;i++){
				x = Integer.valueOf(ipArray[i],16);
				result.append(left0(Integer.toBinaryString(x),16));
			}
		}else{
			throw new IllegalArgumentException("unknown type , ip ["+ip+"]");
		}
		return result.toString();
	}
	/**
	 * 字符串左补0
	 * @param num 需要补0的字符串
	 * @param len 补齐后的长度
	 * @return 补0后的字符串
	 */
	private static String left0(String num,int len) {
		// Prepends '0' until the length equals len. The input must not be longer than len, or this
		// loop never ends.
		while(!(num.length()==len)){
			num ="0"+num;
		}
		return num;
	}
	/**
	 * 获取ip长度
	 * @param type ip类型名
	 * @return ip二进制位数
	 */
	private static int getIPLength(String type) {
		// An unknown type gives 0.
		int limit = 0;
		if(IPV4.equals(type)){
			limit = 32; // ipv4 二进制32位
		}else if(IPV6.equals(type)){
			limit = 128; // ipv6 二进制128位
		}
		return limit;
	}
	
	/**
	 * 字符串比较
	 * @param startip : 起始ip
	 * @param endip : 结束ip
	 * @return ：-1 小于 ，0 等于 ，1 大于
	 */
	public static short compareTo(String startip,String endip){
		checkNull(startip);
		checkNull(endip);
		
		String startipBinary=null;
		String endipBinary=null;
		String type=null;
		
		if(isIpv4(startip) && isIpv4(endip)){ // ipv4地址
			type = IPV4;
			startipBinary = ip2Binary(startip);
			endipBinary = ip2Binary(endip);
		}else if (isIpv6(startip) && isIpv6(endip)){ // ipv6 地址
			type = IPV6;
			startip = convert2CompleteIpV6(startip); // 补全
			endip = convert2CompleteIpV6(endip);
			startipBinary = ip2Binary(startip);
			endipBinary = ip2Binary(endip);
		}else{
			throw new IllegalArgumentException("unknown type , ip range ["+startip+" - "+endip+"]");
		}
		
		int limit = getIPLength(type);
		int i = 0;
		while (!(i==limit)) {
			// 按高位到低位进行比较
			char a = startipBinary.substring(i, i + 1).toCharArray()[0];
			char b = endipBinary.substring(i, i + 1).toCharArray()[0];
			if (a>b) {
				return 1;
			} else if(a<b){
				return -1;
			}else if(i == limit-1 && a == b){
				return 0;
			}
			i++;
		}
		return 0;
	}
	
	/**
	 * 求currIp的下一个ip
	 * @param ip : 当前处理的ip
	 * @return 返回当前处理的下一个ip.
	 */
	public static String ipNext(String ip){
		if(isIpv4(ip)){
			String[] array = ip.split("[.]");
			int[] part = new int[IPV4_SEGNUM];
			for(int i=0;i<array.length;i++){
				part[i] = Integer.parseInt(array[i]);
			}
			
			computeCurrIpNextValue(array, part, part.length-1, IPV4);
			
			StringBuilder rs = new StringBuilder();
			for(int i=0;i<part.length;i++){
				rs.append(part[i]);
				if(i!=part.length-1){
					rs.append('.');
				}
			}
			return rs.toString();
		}else if(isIpv6(ip)){
			ip = convert2CompleteIpV6(ip); // ipv6
			String[] array = 	ip.split(":");
			int[] part = new int[IPV6_SEGNUM];
			for(int i=0;i<array.length;i++){
				part[i] = Integer.parseInt(array[i],16);
			}
			
			computeCurrIpNextValue(array, part, part.length-1, IPV6);
			
			StringBuilder rs = new StringBuilder();
			for(int i=0;i<part.length;i++){
				rs.append(Integer.toHexString(part[i])); // 16进制串
				if(i!=part.length-1){
					rs.append(':');
				}
			}
			String ipv6 = rs.toString();
			return compressIPv6(ipv6);
		}else{
			throw new IllegalArgumentException("unknown type , ip ["+ip+"]");
		}
	}
	
	/**
	 * 求 currIp 的最小上一个ip
	 * @param ip 当前处理的ip
	 * @return 返回当前处理的最小的上一个ip.
	 */
	public static String ipPrevious(String ip){
		if(isIpv4(ip)){
			String[] array = ip.split("[.]"); // '.' 需要转义
			int[] part = new int[IPV4_SEGNUM];
			for(int i=0;i<array.length;i++){
				part[i] = Integer.parseInt(array[i]);
			}
			
			computeCurrIpPreviousValue(part, part.length-1, IPV4);
			
			StringBuilder rs = new StringBuilder();
			for(int i=0;i<part.length;i++){
				rs.append(part[i]);
				if(i!=part.length-1){
					rs.append('.');
				}
			}
			return rs.toString();
		}else if(isIpv6(ip)){
			ip = convert2CompleteIpV6(ip); // ipv6
			String[] array = 	ip.split(":");
			int[] part = new int[IPV6_SEGNUM];
			for(int i=0;i<array.length;i++){
				part[i] = Integer.parseInt(array[i],16);
			}
			
			computeCurrIpPreviousValue(part, part.length-1, IPV6);
			
			StringBuilder rs = new StringBuilder();
			for(int i=0;i<part.length;i++){
				rs.append(Integer.toHexString(part[i])); // 16进制串
				if(i!=part.length-1){
					rs.append(':');
				}
			}
			
			String ipv6 = rs.toString();
			return compressIPv6(ipv6);
		}else{
			throw new IllegalArgumentException("unknown type , ip ["+ip+"]");
		}
	}

	/**
	 * 上一个ip迭代计算
	 * @param part
	 * @param j
	 * @param type
	 */
	private static void computeCurrIpPreviousValue(int[] part, int j, String type) {
		// Walks left from index j to the first part above zero, decrements it, and sets every part
		// to its right to the family maximum (255 or 0xffff). If every part from j leftward is
		// zero, part is left unchanged.
		int maxValue = 0;
		if(IPV4.equals(type)){
			maxValue = IPV4_MAX; // ipv4
		}else if(IPV6.equals(type)){
			maxValue = IPV6_MAX; // ipv6
		}
		if(part[j]>0){ // 当前位置自减
			part[j]--;
			for(int i=j+1;i<part.length;i++){
				part[i] = maxValue; // 借位后低位置为最大值
			}
		}else if(j != 0){
			j--;
			computeCurrIpPreviousValue(part, j, type);
		}
	}
	
	/**
	 * 下一个ip迭代计算
	 */
	private static void computeCurrIpNextValue(String[] array,int[] part,int j,String type) {
		// Walks left from index j to the first part below the maximum, increments it, and zeroes
		// every part to its right; array is used only for its length. If every part is at the
		// maximum, nothing changes.
		int maxValue = 0;
		if(IPV4.equals(type)){
			maxValue = IPV4_MAX; // ipv4
		}else if(IPV6.equals(type)){
			maxValue = IPV6_MAX; // ipv6
		}
		if(part[j]<maxValue){ // 当前位置自增
			part[j]++;
			for(int i=j+1;i<array.length;i++){
				if(IPV4.equals(type)){
					part[i] = 0;
				}else if(IPV6.equals(type)){
					part[i] = 0; // 将前面的进位到这，后面归0
				}
			}
		}else if(j != 0){
			j--;
			computeCurrIpNextValue(array, part ,j, type);
		}
	}
	/**
	 * 字符串为空时，抛出空值异常
	 * @param str 需要检查的字符串
	 */
	private static void checkNull(String str) {
		// A null argument is reported as IllegalArgumentException rather than
		// NullPointerException.
		if(null == str){
			throw new IllegalArgumentException("input parameter of str is null.");
		}
	}
	/**
	 * 来源地址合法性校验
	 * @param startip 起始ip地址
	 * @param endip  结束ip地址
	 */
	private static void checkIp(String startip, String endip) {
		// Throws unless both addresses are IPv4 or both are IPv6. A null address throws from the
		// format checks.
		if((isIpv4(startip) && isIpv4(endip))||(isIpv6(startip) && isIpv6(endip))){
			return;
		}
		throw new IllegalArgumentException("the parameters of startip and endip are different source type.");
	}
	/**
	 * 校验子网掩码的值是否是合法的，尤其是针对ipv6地址
	 * @param subnetmask : 子网掩码
	 * @param type : ip地址类型
	 */
	public static void checkMask(int subnetmask, String type) {
		// The int is turned back into text and matched against a non-negative pattern, so a
		// negative mask fails here with the number-type message. The bounds are inclusive: 0 to 32
		// for IPv4 and 0 to 128 for IPv6. Any other type string is checked only against the
		// pattern.
		String numReg = "([0-9]\\d*)";// 非负整数
		// 判断mask是否符合数字型的规则
		Matcher m = Pattern.compile(numReg).matcher(String.valueOf(subnetmask));
		if(m.matches()){
			if(IPV4.equals(type) && (subnetmask>32 ||subnetmask<0)){
				throw new IllegalArgumentException("the subnetmask of ipv4 is must smaller than 32 and bigger than 0.");
			}
			if(IPV6.equals(type) && (subnetmask > 128 || subnetmask < 0)){
				throw new IllegalArgumentException("the subnetmask of ipv6 is must smaller than 128 and bigger than 0.");
			}
		}else{
			throw new IllegalArgumentException("the subnetmask of ip is must number type.");
		}
	}
	/**
	 * 根据ip获取ip的类型
	 * @param ip 需求处理的ip
	 * @return ip类型
	 */
	private static String getIpType(String ip) {
		// IPv4 is tried first. A string that matches neither family throws
		// IllegalArgumentException.
		String type = null;
		if(isIpv4(ip)){
			type = IPV4;
		}else if (isIpv6(ip)){
			type = IPV6;
		}else{
			throw new IllegalArgumentException("unknown type , ip ["+ip+"]");
		}
		return type;
	}
}
