/*
 * Checked exception built from an error code, with an optional message. Every instance reports
 * error level "FATAL" and redirect target "logout".
 */
package com.hs.lego.ui.plat.common.exception;

import com.hs.lego.core.sdk.exception.LegoCheckedException;

/**
 * web framework security exception.
 *
 */
public class LegoSecurityException extends LegoCheckedException {

    private static final long serialVersionUID = -5747711847979797404L;

    /**
     * Fixed per instance: there is no setter and no constructor parameter for it.
     */
    private String errorLevel = "FATAL";

    /**
     * Fixed like errorLevel; getRedirectUrl always returns "logout".
     */
    private String redirectUrl = "logout";

    public LegoSecurityException(final long errorCode) {
        super(errorCode);
    }

    public LegoSecurityException(final long errorCode, final String message) {
        super(errorCode, message);
    }

    public String getErrorLevel() {
        return errorLevel;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

}
