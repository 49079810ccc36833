package com.huawei.atic.flowspec.bgp.model;

import java.io.Serializable;

/**
 * Body of a FlowSpec service answer: resultCode 0 is success, errDesc tells why not.
 */
public class JsonInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Read by FlowSpecUtil.parseResult and returned as the answer's result code.
     */
    private int resultCode;
    private String errDesc;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getErrDesc() {
        return errDesc;
    }

    public void setErrDesc(String errDesc) {
        this.errDesc = errDesc;
    }
}
