/*
 * Counts failed logins per client IP and failed verifications per user name in two in-memory maps
 * held by a lazily created singleton. From those counts it decides whether a verify code is needed
 * or a forced logout is due. Instance methods rely on maps that getInstance creates, so callers
 * must obtain the instance first. Static helpers end a timed-out session: redirectLogin
 * invalidates the session, removes its id from the shared login cache through
 * clearSessionFromCache, writes a logout operation log, then redirects to the timeout page.
 */
package com.hs.lego.ui.plat.user.util;

import com.hs.lego.cbb.user.cache.IUserLoginLocalCache;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.user.constants.UserConstant;
import com.opensymphony.xwork2.ActionContext;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListSet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * 登录管理类
 */
public final class LoginMgrUtil {

    /** 日志类实例 */
    private static Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);

    /** 同步锁 */
    private static final Object LOCK = new Object();

    /** 最大登录错误次数 */
    private static int maxFailNumber = 3;

    /** 最大验证失败次数 */
    private static int maxAuthFailNumber = 3;

    /** LoginMgrUtil实例 */
    private static LoginMgrUtil instance;

    /** 登录失败数据集 */
    private static Map<String, Integer> loginFailData;

    /** 用户验证失败数据集 */
    private static Map<String, Integer> authFailData;

    /** 私有构造函数，防止外部通过new方式创建实例 */
    private LoginMgrUtil() {

    }

    /** 获取用户service实例 */
    private static IUserLoginLocalCache userCacheService = ServiceContext.getInstance()
            .getService("cacheService", IUserLoginLocalCache.class);

    /** 在线用户 Session Id List Key */
    public static final String ONLINE_SESSIONIDLIST_KEY = "onlineSessionIdList";

    /**
     * getInstance:LoginMgrUtil实例化.
     * 
     * @return LoginMgrUtil
     */
    public static LoginMgrUtil getInstance() {
        // LOCK guards only the creation of the singleton and its two maps. Later reads and updates
        // of the maps are synchronized on the singleton instance.
        synchronized (LOCK) {
            if (instance == null) {
                instance = new LoginMgrUtil();
                // Keys are client IPs for loginFailData and user names for authFailData. Counts
                // live only in memory and are lost on restart.
                loginFailData = new HashMap<String, Integer>();
                authFailData = new HashMap<String, Integer>();
            }
            return instance;
        }
    }

    /**
     * loginFail:登陆失败保存数据.
     * 
     * @param ip
     *            ip地址
     * @param userName
     *            用户名
     */
    public synchronized void loginFail(String ip, String userName) {
        // The count grows by one per call and stays until loginSuccess removes it. Nothing in this
        // class removes it otherwise.
        Integer number = loginFailData.get(ip);
        if (number == null) {
            // A first failure starts the count at 1, so the third failure brings it to
            // maxFailNumber.
            loginFailData.put(ip, 1);
        } else {
            loginFailData.put(ip, number + 1);
        }
    }

    /**
     * loginSuccess:登陆成功移除数据.
     * 
     * @param ip
     *            ip地址
     * @param userName
     *            用户名
     */
    public synchronized void loginSuccess(String ip, String userName) {
        // A successful login clears both the IP's login-failure count and the user name's
        // verification-failure count.
        Integer number = loginFailData.get(ip);
        if (number != null) {
            loginFailData.remove(ip);
        }
        number = authFailData.get(userName);
        if (number != null) {
            authFailData.remove(userName);
        }
    }

    /**
     * needVerifyCode:触发验证码.
     * 
     * @param ip
     *            ip地址
     * @param userName
     *            用户名
     * 
     * @return 触发 验证码
     */
    public synchronized boolean needVerifyCode(String ip, String userName) {
        Integer number = loginFailData.get(ip);
        if (number == null) {
            return false;
        }
        // Example: after three loginFail calls from one IP the count is 3, and 3 >= 3 returns
        // true. After two calls it returns false.
        return number >= maxFailNumber;
    }

    /**
     * authFail:验证失败保存.
     * 
     * @param userName
     *            用户名
     */
    public synchronized void authFail(String userName) {
        // Same counting scheme as loginFail, but keyed by user name rather than IP.
        Integer number = authFailData.get(userName);
        if (number == null) {
            authFailData.put(userName, 1);
        } else {
            authFailData.put(userName, number + 1);
        }
    }

    /**
     * authSuccess:验证成功移除数据.
     * 
     * @param userName
     *            用户名
     */
    public synchronized void authSuccess(String userName) {
        // Clears only the verification count; the IP's login-failure count is left as is.
        Integer number = authFailData.get(userName);
        if (number != null) {
            authFailData.remove(userName);
        }
    }

    /**
     * needLogout:强制退出.
     * 
     * @param userName
     *            用户名
     * 
     * @return 验证失败大于限定值而被强制登出
     */
    public synchronized boolean needLogout(String userName) {
        Integer number = authFailData.get(userName);
        if (number == null) {
            return false;
        }
        // True once a user name has reached three verification failures without an authSuccess or
        // loginSuccess in between.
        return number >= maxAuthFailNumber;
    }

    /**
     * 重定向处理方法
     * 
     * @param request
     *            请求域
     * @param response
     *            响应域
     */
    public static void redirectLogin(HttpServletRequest request, HttpServletResponse response) {
        try {
            // getSession(false) returns null rather than creating a new session for a request that
            // has none.
            HttpSession session = request.getSession(false);

            ISysOptLog sysLogService =
                    ServiceContext.getInstance().getService("sysLogService", ISysOptLog.class);

            // With no session there is nothing to clear or log, but the redirect below still runs.
            if (null == session) {
                log.error("Session is empty.");
            } else {
                try {
                    // The user is read before invalidate, because attributes can't be read from an
                    // invalidated session. If the attribute is absent, the calls on currentUser
                    // throw a NullPointerException, which the RuntimeException catch logs.
                    User currentUser = (User) session.getAttribute(UserConstant.CURRENT_USER_SESSION);
                    session.invalidate();
                    // 超时，将session从缓存中移除
                    clearSessionFromCache(currentUser.getSession());
                    
                    // The operation log records a logout with the user as both operator and
                    // target, plus the user's stored IP.
                    SysOptLog sysOptLog = new SysOptLog();
                    sysOptLog.setLevel(SysoplogLevel.info.getValue());
                    sysOptLog.setResult(1);
                    sysOptLog.setModule("lego.dic.module.user");
                    sysOptLog.setOperation("lego.lab.com.loginout");
                    sysOptLog.setOperator(currentUser.getUserName());
                    sysOptLog.setTerminalIp(currentUser.getIpAdr());
                    sysOptLog.setTarget(currentUser.getUserName());
                    sysOptLog.setDetail("lego.err.dataerror");
                    // targetLocal defaults to false and is set true only when an action context
                    // exists and its locale is Locale.ENGLISH.
                    sysOptLog.setTargetLocal(false);
                    // 国际化支持
                    if (null != ActionContext.getContext()) {
                        Locale objLocale = ActionContext.getContext().getLocale();
                        if (Locale.ENGLISH == objLocale) {
                            sysOptLog.setTargetLocal(true);
                        }
                    }
                    sysLogService.writeOptLog(sysOptLog);
                } catch (RuntimeException e) {
                    // clearSessionFromCache's exception is unchecked, since no throws clause is
                    // declared, so it ends up in one of these catches. The log entry is then
                    // skipped, but the redirect still happens.
                    log.error("Redirect to login page error : " + e.getMessage());

                } catch (Exception e) {
                    log.error("error: write system log");
                }
            }
            // 重定向
            response.sendRedirect(request.getContextPath() + "/pages/common/exception.jsp?timeout=true");
        } catch (IOException e) {
            log.error("redirectLogin sendRedirect fail");
        }
    }

    /**
     * 踢出登出的用户，清除缓存
     * 
     * @param sessionId
     *            session id
     */
    public static void clearSessionFromCache(String sessionId) {
        // Both removals are skipped when the session id is absent, so repeated calls for the same
        // id are harmless.
        try {

            // The cache service is fetched once when the class loads. If that lookup gave null,
            // every call returns here without clearing anything.
            if (null == userCacheService) {
                log.info("userCacheService is null.");
                return;
            }

            // 登出，将session从缓存中移除
            if (userCacheService.containsKey(sessionId, true)) {
                userCacheService.remove(sessionId);
                log.info("Success to remove session from cacheService.");
            }
            // 将在线session Id 从在线列表中移除
            if (userCacheService.containsKey(ONLINE_SESSIONIDLIST_KEY)) {
                // The online list is the set instance stored in the cache, so removing from it
                // updates the shared online session list.
                ConcurrentSkipListSet<String> onlineSessionIdList =
                        (ConcurrentSkipListSet<String>) userCacheService.get(ONLINE_SESSIONIDLIST_KEY);
                if (onlineSessionIdList.contains(sessionId)) {
                    onlineSessionIdList.remove(sessionId);
                    log.info("Success to remove session from onlineSessionList.");
                }
            }

        } catch (Exception e) {
            log.error("Failed to remove session: " + e.getMessage());
            // Any failure during removal is logged, then rethrown as a LegoCheckedException with
            // code 412 to the caller.
            throw new LegoCheckedException(412L);
        }

    }

}
