/*
 * Keeps a static registry of IHttpSessionListener objects shared by all callers. When
 * executeSessionDestroyed is called with a session id, it passes that id to each registered
 * listener in the order they were added. A listener added twice is in the list twice and is
 * notified twice.
 */
package com.hs.lego.ui.plat.common.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * <Description.Session监听Serv> <br>
 * 
 * 
 */
public final class SessionDesListnerSer {

    /**
     * 私有构造函数.
     */
    private SessionDesListnerSer() {
        super();
    }

    private static List<IHttpSessionListener> sessionListenerlist 
            = new ArrayList<IHttpSessionListener>();

    /**
     * log.
     */
    private static Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);

    /**
     * 添加监听.<br>
     * 
     * @param ls 监听器.
     */
    public static void addListener(IHttpSessionListener ls) {
        log.info("SessionDesListnerServ addListner.");
        sessionListenerlist.add(ls);
    }

    /**
     * 删除监听.<br>
     * 
     * @param ls 监听器.
     */
    public static void removeListener(IHttpSessionListener ls) {
        log.info("SessionDesListnerServ removeListener.");
        sessionListenerlist.remove(ls);
    }

    /**
     * 执行监听.<br>
     * 
     * @param sessionId session id.
     */
    public static void executeSessionDestroyed(String sessionId) {
        // If one listener throws an exception, the loop stops, and the listeners after it are not
        // notified for that session.
        for (IHttpSessionListener ls : sessionListenerlist) {
            ls.sessionDestroyed(sessionId);
        }
    }
}
