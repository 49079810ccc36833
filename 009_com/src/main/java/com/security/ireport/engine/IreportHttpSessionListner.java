/*
 * When an HTTP session is destroyed, passes its id to ReportSessionManager.httpSessionExpired;
 * report sessions are looked up by this same id. Session creation does nothing.
 */
package com.security.ireport.engine;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

public class IreportHttpSessionListner implements HttpSessionListener {

    @Override
    public void sessionCreated(HttpSessionEvent se) {

    }

    @Override
    public void sessionDestroyed(HttpSessionEvent se) {
        HttpSession ss = se.getSession();
        if (ss != null) {
            ReportSessionManager.getInstance().httpSessionExpired(ss.getId());
        }

    }
}
