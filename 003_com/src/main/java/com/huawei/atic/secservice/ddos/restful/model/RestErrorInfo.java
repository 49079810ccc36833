/*
 * Holds the five text fields of one device REST error as a serializable bean; each getter returns
 * its field as it was set and each setter stores its argument unchanged, with no checks, so any
 * field never set stays null.
 */
package com.huawei.atic.secservice.ddos.restful.model;

import java.io.Serializable;

/**
 * Error answer of a device REST call (errors/error element): type, tag, severity, path and message.
 */
public class RestErrorInfo implements Serializable {
    /**
     * Kept fixed at 1 so serialized copies stay readable while the fields stay as they are;
     * renaming or retyping a field may call for a new value.
     */
    private static final long serialVersionUID = 1L;
    private String errorType;
    private String errorTag;
    private String errorSeverity;
    private String errorPath;
    private String errorMessage;

    public String getErrorType() {
        return errorType;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public String getErrorTag() {
        return errorTag;
    }

    public void setErrorTag(String errorTag) {
        this.errorTag = errorTag;
    }

    public String getErrorSeverity() {
        return errorSeverity;
    }

    public void setErrorSeverity(String errorSeverity) {
        this.errorSeverity = errorSeverity;
    }

    public String getErrorPath() {
        return errorPath;
    }

    public void setErrorPath(String errorPath) {
        this.errorPath = errorPath;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
