package com.hs.lego.ui.plat.common.util;

/**
 * Session监听器接口.<br>
 *
 */
public interface IHttpSessionListener {
    
    /**
     * 当Session关闭时调用.<br>
     * @param sessionId session id.
     */
    void sessionDestroyed(String sessionId);

}
