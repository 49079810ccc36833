package com.hs.vsm.secservice.sdk.frame.exception;

/**
 * Failure of the service frame while building or running a task.
 */
public class FrameException extends Exception {
    private static final long serialVersionUID = 1L;

    public FrameException() {
        super();
    }

    public FrameException(String message) {
        super(message);
    }

    /**
     * Keeps the cause, so the underlying failure and its stack trace reach whoever catches this.
     */
    public FrameException(String message, Throwable cause) {
        super(message, cause);
    }

    public FrameException(Throwable cause) {
        super(cause);
    }
}
