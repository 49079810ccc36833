/*
 * Builds a syslog message as UTF-8 bytes, either from a host name, a log type and a content list,
 * or from a ready byte array passed to the second constructor. getBytes returns the stored bytes
 * when they are present; otherwise it uses buildSyslogString, which puts buildHeaderString's
 * header before the content items.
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

/**
 * 
 * 运维monitor日志bean
 *
 */
public final class SyslogBean implements Serializable
{

    private static final Log LOG = LogFactory.getInstance(Module.ATIC_CBB_SERVER);

    public static final String LOG_TYPE_ALARM = "ALARM";
    
    public static final String LOG_TYPE_OPLOG = "OPLOG";

    private static final long serialVersionUID = -3333509701253681467L;

    private String localHost;

    private String logType;

    private String delimiter = " ";

    private List<String> logContent;

    private byte[] bytes = null;

    public SyslogBean(String localHost, String logType, List<String> logContent)
    {
        this.localHost = localHost;
        this.logType = logType;
        this.logContent = logContent;
    }

    public SyslogBean(byte[] bytes){
        this.bytes = ArrayDeepClone.deepClone(bytes);
    }

    private String buildHeaderString()
    {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The header is a fixed prefix, the current local time, a space and the host, then the log
        // type; no space separates the host from the text after it.
        return "<189>" + format.format(new Date()) + " " + this.localHost
            + "%%01SEC/5/" + this.logType + "(l): ";
    }

    private String buildSyslogString()
    {

        String syslog = buildHeaderString();

        StringBuffer buf = new StringBuffer();
        buf.append(syslog);

        if (logContent != null)
        {
            for (int i = 0; i < logContent.size(); i++)
            {
                // Each item gets a trailing delimiter, so ["a", "b"] adds "a b "; a null list
                // leaves the header alone.
                buf.append(logContent.get(i) + delimiter);
            }
        }

        syslog = buf.toString();
        return syslog;
    }

    /**
     * 
     * <p>功能描述：获取Syslog报文字节流，UTF-8编码</p>
     * @return byte[]
     */
    public byte[] getBytes()
    {
        try{
            // With the first constructor bytes stays null, so each call rebuilds the message with
            // a fresh timestamp.
            return this.bytes == null? ArrayDeepClone.deepClone(buildSyslogString().getBytes("UTF-8")):ArrayDeepClone.deepClone(this.bytes);
        }catch (UnsupportedEncodingException e)
        {
            LOG.error(e.getMessage());
            // This is reached only when bytes is null, since only the rebuild branch can throw.
            return ArrayDeepClone.deepClone(bytes);
        }

    }

}
