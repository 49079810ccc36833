/*
 * Validation checks for packet capture input: a blank test, a digits test, and download file name
 * checks. The name checks split the name at its last dot and match the base part against a
 * character pattern. They then compare the extension with a required type or, when none is given,
 * with ZoneConstants.getFileTypeList(). checkFileName and checkPacpFileName differ only in the
 * base pattern: isFileName's narrow set versus PACKET_FILE_NAME_REGEX.
 */
package com.hs.atic.bis.util;

import com.hs.vsm.secservice.ddos.policy.util.ZoneConstants;

import java.util.Locale;

/**
 * 包捕获相关校验工具类
 * 
 * 
 */
public final class PacketAticUtil
{
    /** zone分区ip类型 排除在分区外 */
    public static final int ZONE_IP_TYPE_EXCULDE = 1;

    /** 任务名称正则检查 */
    public static final String PACKET_TASK_NAME_REGEX = "^[\\w|\u4e00-\u9fa5|\\!|\\@|\\#|\\$|\\^|\\+|\\-|\\_|\\=|\\}|\\{|\\]|\\[|\\;" + "|\\.]*$";

    /** 文件名称正则检查，在任务名称基础上再允许*:,/空格和% */
    public static final String PACKET_FILE_NAME_REGEX = "^[\\w|\u4e00-\u9fa5|\\!|\\@|\\#|\\$|\\^|\\+|\\-|\\_|\\=|\\}|\\{|\\]|\\[|\\;"
        + "|\\.|\\*|\\:|\\,|\\/| |%]*$";

    /**
     * 判断字符串是否为空
     * 
     * @param str
     *            需要判断的字符串
     * @return true-为空, false-非空
     */
    public static boolean isNull(String str)
    {
        // Blank means empty after trim; the exact lowercase text "null" also counts as empty.
        if (str == null || "".equals(str.trim()) || "null".equals(str))
        {
            return true;
        }

        return false;
    }

    /**
     * 判断字符串是否为纯数字
     * 
     * @param str
     *            源字符串
     * @return true纯数字 false非纯数字
     */
    public static Boolean isNum(String str)
    {
        // Requires at least one digit, so "" gives false; a null argument throws
        // NullPointerException.
        return str.matches("^[0-9]+$");
    }
    
    /**
     * 判断字符串是否为文件名称
     * 
     * @param fileName
     *            源字符串
     * @return true是文件名称 false不是文件名称
     */
    public static Boolean isFileName(String fileName)
    {
    	// Needs at least one character from letters, digits, Chinese characters, @ . _ and -;
    	// consecutive dots are then rejected separately.
    	String fileNameReg = "^[\\u4e00-\\u9fa5a-zA-Z0-9\\@\\.\\_\\-]{1,}$";
        return fileName.matches(fileNameReg) && !fileName.contains("..");
    }
    
    public static boolean checkFileName(String downFileName, String downFileType){
    	//判断是否为空
		if(PacketAticUtil.isNull(downFileName)){
			return false;
		}
    	
    	// Example: "a.b.pcap" splits into base "a.b" and extension "pcap"; a name with no dot, or
    	// whose only dot is first as in ".pcap", returns false.
    	int index = downFileName.lastIndexOf(".");
    	if(index > 0){
    		String onlyFileName = downFileName.substring(0, index);
    		String fileRealType = downFileName.substring(index + 1, downFileName.length());
    		//判断是否为文件名
    		if(!PacketAticUtil.isFileName(onlyFileName)){
    			return false;
    		}
    		
    		//判断是否为设置的文件后缀名称
    		if(PacketAticUtil.isNull(downFileType)){
    			// The extension is lower-cased with Locale.US for the list lookup, while a given
    			// type is compared ignoring case, so "PCAP" matches "pcap".
    			if(ZoneConstants.getFileTypeList().contains(fileRealType.toLowerCase(Locale.US))){
    				return true;
    			}else{
    				return false;
    			}
    		}else if (downFileType.equalsIgnoreCase(fileRealType)){
    			return true;
    		}else{
    			return false;
    		}
    	}
    	return false;
    }

    /**
     * 判断字符串是否为pcap文件名称
     * 
     * @param fileName
     *            源字符串
     * @return true是pcap文件名称 false不是pcap文件名称
     */
    public static Boolean isPcapFileName(String fileName)
    {
    	// Unlike isFileName, the trailing * in this pattern also accepts an empty base name, and
    	// it allows * : , / space and %.
    	if(fileName.matches(PacketAticUtil.PACKET_FILE_NAME_REGEX) && !fileName.contains("..")){
    		return true;
    	}else{
    		return false;
    	}
    }
    
    public static boolean checkPacpFileName(String downFileName, String downFileType){
    	//判断是否为空
		if(PacketAticUtil.isNull(downFileName)){
			return false;
		}
    	
    	int index = downFileName.lastIndexOf(".");
    	if(index > 0){
    		String onlyFileName = downFileName.substring(0, index);
    		String fileRealType = downFileName.substring(index + 1, downFileName.length());
    		//判断是否为pcap文件名
    		if(!PacketAticUtil.isPcapFileName(onlyFileName)){
    			return false;
    		}
    		
    		//判断是否为设置的文件后缀名称
    		if(PacketAticUtil.isNull(downFileType)){
    			if(ZoneConstants.getFileTypeList().contains(fileRealType.toLowerCase(Locale.US))){
    				return true;
    			}else{
    				return false;
    			}
    		}else if (downFileType.equalsIgnoreCase(fileRealType)){
    			return true;
    		}else{
    			return false;
    		}
    	}
    	return false;
    }
}
