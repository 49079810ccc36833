package com.hs.atic.collector.entity.event;

import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.log4j.Logger;

/**
 *@ClassName: SysLog
 *@Description: 全部syslog内容
 */
public class SysLog
{

    /**
     * The LOGGER.
     */
    private static final Logger LOGGER = LogManager.getInstance().getSysLogLogger();

    /**
     * A single space separates the timestamp, the host name and each content entry in the built
     * line.
     */
    private static final String SEPRATOR = " ";

    private List<String> content;

    /**
     * Every instance shares the one header loaded from Syslog.conf unless setHeader replaces it.
     */
    private SysLogHeader header = SysLogHeader.getInstance();

    private String hostName;

    private String timeStamp;

    /**
     * sysLogInfoBytes.
     */
    private byte[] sysLogInfoBytes = new byte[0];

    /**
     * Instantiates a new sys log.
     */
    public SysLog()
    {

    }

    /**
     * A sys log whose bytes are already laid out, as the web application's syslog sender queues them.
     *
     * @param syslogBytes the syslog line's bytes
     */
    public SysLog(byte[] syslogBytes)
    {
        this.sysLogInfoBytes = syslogBytes.clone();
    }

    /**
     * Instantiates a new sys log.
     *
     * @param info the info
     */
    public SysLog(ToSysLog info)
    {
        this.content = info.getSysLogInfo();
        this.hostName = info.getHostName();
        // The timestamp is taken when the object is built, not when the bytes are first requested.
        this.timeStamp = EventUtil.getTimeStamp(System.currentTimeMillis());
    }

    /**
     * getter method.
     *
     * @return the content
     */
    public List<String> getContent()
    {
        return content;
    }

    /**
     * getter method.
     *
     * @return the header
     */
    public SysLogHeader getHeader()
    {
        return header;
    }

    /**
     * getter method.
     *
     * @return the hostName
     */
    public String getHostName()
    {
        return hostName;
    }

    /**
     * getSyslogBytes: get the syslog info which is byte.
     *
     * @return the sysLogInfoBytes
     */
    public byte[] getSyslogBytes()
    {
        // The bytes are built once and cached, so later changes to content, host name or header do
        // not show up in the result.
        if (sysLogInfoBytes.length == 0)
        {
            StringBuffer buffer = new StringBuffer();
            buffer.append(getHeader().getPreFix());
            buffer.append(getTimeStamp());
            buffer.append(SEPRATOR);
            buffer.append(getHostName());
            buffer.append(SEPRATOR);
            buffer.append(getHeader().getFlag());
            buffer.append(getHeader().getVersion());
            buffer.append(getHeader().getModelName());
            buffer.append(getHeader().getLogLevel());
            buffer.append(getHeader().getDescriptor());
            buffer.append(getHeader().getLogType());
            // After the header fields comes a colon, then each content entry followed by one
            // space, so the line ends with a trailing space.
            buffer.append(':');
            for (String each : content)
            {
                buffer.append(each);
                buffer.append(SEPRATOR);
            }
            try
            {
                // If encoding fails, the cache stays empty and the next call tries the build
                // again.
                sysLogInfoBytes = buffer.toString().getBytes("utf-8");
            }
            catch (UnsupportedEncodingException e)
            {
                LOGGER.error("buffer.toString().getBytes is error:" + e.getMessage());
            }
        }

        // A clone is returned so callers cannot change the cached array.
        return sysLogInfoBytes.length != 0 ? sysLogInfoBytes.clone() : new byte[0];
    }

    /**
     * getter method.
     *
     * @return the timeStamp
     */
    public String getTimeStamp()
    {
        return timeStamp;
    }

    /**
     * setter method.
     *
     * @param content the content to set
     */
    public void setContent(List<String> content)
    {
        this.content = content;
    }

    /**
     * setter method.
     *
     * @param header the header to set
     */
    public void setHeader(SysLogHeader header)
    {
        this.header = header;
    }

    /**
     * setter method.
     *
     * @param hostName the hostName to set
     */
    public void setHostName(String hostName)
    {
        this.hostName = hostName;
    }

    /**
     * setter method.
     *
     * @param timeStamp the timeStamp to set
     */
    public void setTimeStamp(String timeStamp)
    {
        this.timeStamp = timeStamp;
    }

    /**
     * toString.
     *
     * @return the string
     */
    public String toString()
    {
        String content = "";
        try
        {
            // Decodes with the same UTF-8 encoding used to build the bytes, so the text matches
            // the built line.
            content = new String(getSyslogBytes(), "utf-8");
        }
        catch (UnsupportedEncodingException e)
        {
            LOGGER.error("toString is error:" + e.getMessage());
        }
        return content;
    }
    
    /**
     * 此syslog是否是流量首页二级syslog
     * @return
     */
    public boolean isSecondFlowSyslog()
    {
        // Only the first content entry is checked; a null or empty content list throws here.
        if ("log_type=ip_flow_seconds".equals(getContent().get(0)))
        {
            return true;
        }
        
        return false;
    }

}
