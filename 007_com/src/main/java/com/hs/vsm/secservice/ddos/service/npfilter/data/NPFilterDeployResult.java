package com.hs.vsm.secservice.ddos.service.npfilter.data;

import java.io.Serializable;

/**
 * Outcome of one deploy or undeploy for a filter/device pair; an empty error key marks success.
 */
public class NPFilterDeployResult implements Serializable {

    private static final long serialVersionUID = -1088422219446623256L;

    /**
     * Starts null; callers treat only the empty string as success, so a result whose key is never
     * set counts as failed.
     */
    private String errorMsgKey;

    private String errorParam = "";

    /**
     * Method: getErrorParam
     * 
     * @return errorParam
     * @see <code>getErrorParam</code>
     */
    public String getErrorParam() {
        return errorParam;
    }

    /**
     * Method: setErrorParam
     * 
     * @param errorParam
     * @see <code>setErrorParam</code>
     */
    public void setErrorParam(String errorParam) {
        this.errorParam = errorParam;
    }

    /**
     * Method: getErrorMsgKey
     * 
     * @return errorMsgKey
     * @see <code>getErrorMsgKey</code>
     */
    public String getErrorMsgKey() {
        return errorMsgKey;
    }

    /**
     * Method: setErrorMsgKey
     * 
     * @param errorMsgKey
     * @see <code>setErrorMsgKey</code>
     */
    public void setErrorMsgKey(String errorMsgKey) {
        this.errorMsgKey = errorMsgKey;
    }

}
