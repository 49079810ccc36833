package com.huawei.secsyslog;

/**
 * 
 * SysLogObj
 * 
 */
public class SysLogObj {

    /**
     * IP
     */
    private String srcIp;
    /**
     * message 消息
     */
    private String msg;

    /**
     * @return the srcIp
     */
    public String getSrcIp() {
        return srcIp;
    }

    /**
     * @param srcIp1 the srcIp to set
     */
    public void setSrcIp(String srcIp1) {
        this.srcIp = srcIp1;
    }

    /**
     * @return the msg
     */
    public String getMsg() {
        return msg;
    }

    /**
     * @param msg1 the msg to set
     */
    public void setMsg(String msg1) {
        this.msg = msg1;
    }
}
