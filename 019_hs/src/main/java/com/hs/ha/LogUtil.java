/*
 * Builds fixed-width log lines by formatting a message pattern and padding it with dots up to a
 * result word.
 */
package com.hs.ha;

import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;

import org.apache.log4j.Logger;

public class LogUtil {

	public static final String MESSAGE_IGNORE  = "ignore";

	public static final String MESSAGE_SUCCESS = "success";

	public static final String MESSAGE_FAILURE = "failure";

	public static final String MESSAGE_TRUE = "true";

	public static final String MESSAGE_FALSE = "false";

	public static final String MESSAGE_STATUS_RUNNING = "running";
	
	public static final String MESSAGE_STATUS_OVER = "over";
	
	//定义一行日志内容所占单位数
	private static final int MESSAGE_MAX_LENGTH = 80;

	private static LogUtil instance = new LogUtil();	
	
	private static Logger logger = LogManager.getInstance().getHaLog();
	
	public static LogUtil getInstance() {
		return instance;
	}

	/**
	 * Multibyte characters count as two columns. For example, a 70-character ASCII message gets 10
	 * dots and then the result. A message of 10 multibyte characters counts as 20 columns and gets
	 * 60 dots. A message of 80 or more columns gets no dots.
	 */
	public static String getInfoMessage(String msg, String result, Object... arguments){
		StringBuffer tabstr = new StringBuffer();
		int chineseNumber = 0;
		String message = MessageFormat.format(msg, arguments);
		try {
			char[] temp = message.toCharArray();
			for(int i=0;i < temp.length; i++){
				// Any character that takes more than one byte in UTF-8 adds one extra column.
				if(String.valueOf(temp[i]).getBytes("UTF-8").length > 1){
					chineseNumber ++;
				}
			}
		} catch (UnsupportedEncodingException e) {
			logger.error("getBytes error!" + e.getMessage());
		}
		// When the width is already over 80 the count is negative, so the loop below appends
		// nothing.
		int number = (MESSAGE_MAX_LENGTH - chineseNumber - message.length()) / 1;
		for(int i = 0; i < number; i++) {
			tabstr.append(".");
		}

		message = message + tabstr.toString() + result;
		return message;
	}
	
}
