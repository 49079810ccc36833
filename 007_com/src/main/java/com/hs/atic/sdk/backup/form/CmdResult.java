/*
 * Holds the outcome of one system command: the command text, a success flag, a message to show and
 * an error message, as plain serializable fields.
 */
package com.hs.atic.sdk.backup.form;

import java.io.Serializable;

/**
 * The outcome of one system command: the command, whether it succeeded, and its output.
 */
public class CmdResult implements Serializable {
    private static final long serialVersionUID = 1L;

    private String cmd;
    /**
     * A primitive boolean, so a result that is never marked reads as failed.
     */
    private boolean success;
    /**
     * The display and error messages are separate fields, and nothing here requires either to be
     * set for a given success value.
     */
    private String displayMessage;
    private String errorMessage;

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
