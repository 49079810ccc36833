/*
 * Turns a list of log fields into one syslog text line encoded as UTF-8, or carries a ready byte
 * payload instead. getBytes picks between the two. When the byte-array constructor was used, its
 * bytes are returned. Otherwise buildSyslogString takes the header from buildHeaderString and
 * appends each field.
 */
package com.hs.lego.core.system.notify.sdk.model;

import com.hs.lego.cbb.util.ArrayDeepClone;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class SyslogBean implements Serializable {
	private static final long serialVersionUID = -3333509701253681467L;
	private static transient Log log=LogFactory.getInstance(Module.ATIC_CBB_LOG);
	public static final String LOG_TYPE_OPLOG="OPLOG";
	public static final String LOG_TYPE_ALARM="ALARM";
	


	/**
	 * Appended after every field, the last one included, so the fields ["a","b"] add "a b " after
	 * the header.
	 */
	private String delimiter=" ";
	private String localHost;
	private String logType;
	private List<String> logContent;
	private byte[] bytes=null;
	
	/**
	 * The list is stored as given and read only inside getBytes, so changes made to it before that
	 * call show up in the output.
	 */
	public SyslogBean(String localHost,String logType, List<String> logContent) {
		this.localHost = localHost;
		this.logType = logType;
		this.logContent = logContent;
	}
	
	public SyslogBean(byte[] bytes) {
		this.bytes = (byte[]) ArrayDeepClone.deepClone(bytes);
	}
	
	
	private String buildHeaderString(){
		
		// Built on each call, so no SimpleDateFormat instance, which is not thread-safe, is
		// shared.
		DateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// localHost is joined to "%%01SEC/5/" with no space: host "h1" and type "OPLOG" end the
		// header with "h1%%01SEC/5/OPLOG(l): ".
		return "<189>"+format.format(new Date())+" "+localHost+"%%01SEC/5/"+logType+"(l): ";

	}
	
	private String buildSyslogString(){
		String syslog = buildHeaderString();
		StringBuffer buf=new StringBuffer();
		buf.append(syslog);
		// A null list leaves only the header.
		if(logContent!=null){
			for(int i=0;i<logContent.size();i++){
				buf.append(logContent.get(i)+delimiter);
			}
		}
		syslog=buf.toString();
		
		return syslog;
	}
	
	public byte[] getBytes() {
		try {
			return bytes==null?(byte[]) ArrayDeepClone.deepClone(buildSyslogString().getBytes("UTF-8")):(byte[]) ArrayDeepClone.deepClone(bytes);
		} catch (UnsupportedEncodingException e) {
			log.error(e.getMessage());
		}
		
		return (byte[]) ArrayDeepClone.deepClone(bytes);
	}

}
