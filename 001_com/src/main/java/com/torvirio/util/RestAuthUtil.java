/*
 * Keeps an in-memory registry that maps issued REST tokens to a user name and an expiry, and
 * checks a request's X-Auth-Token header against it. registerToken sweeps out expired entries and
 * then adds one, and removeToken drops one. isLegalToken looks up the trimmed header value and
 * evicts an expired entry it finds. The registry is a static concurrent map shared by all callers.
 */
package com.torvirio.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;

/**
 * restful接口认证工具：校验请求头 X-Auth-Token 中的令牌，并取得令牌所属的用户名。
 * 令牌由认证方签发后通过 {@link #registerToken(String, String, long)} 登记，过期或注销后失效。
 */
public final class RestAuthUtil {

    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CORE_BASE);

    /** 已登记的令牌，键为令牌 */
    private static final Map<String, TokenEntry> TOKENS = new ConcurrentHashMap<String, TokenEntry>();

    private RestAuthUtil() {
    }

    /**
     * 校验请求中的令牌
     * 
     * @param request 请求
     * @param legalToken 被调用接口的路径（模板），用于日志
     * @return 令牌有效时返回其所属用户名，否则返回 null
     */
    public static String isLegalToken(HttpServletRequest request, String legalToken) {
        // A null request gives null, the same result as a missing, unknown or expired token.
        if (null == request) {
            return null;
        }
        String token = request.getHeader(RestConstants.X_AUTH_TOKEN);
        if (null == token || token.trim().isEmpty()) {
            LOGGER.error("restful request without token, api: " + legalToken);
            return null;
        }
        // The header is trimmed before lookup, so a header of " abc " matches a token registered
        // as "abc".
        TokenEntry entry = TOKENS.get(token.trim());
        if (null == entry) {
            LOGGER.error("restful request with illegal token, api: " + legalToken);
            return null;
        }
        // Expiry is checked when the token is read. The expired entry is removed from the map, so
        // later lookups of that token fail at the null check.
        if (entry.isExpired(System.currentTimeMillis())) {
            TOKENS.values().remove(entry);
            LOGGER.error("restful request with expired token, api: " + legalToken);
            return null;
        }
        return entry.userName;
    }

    /**
     * 取得请求的完整url（含查询串），用于日志
     * 
     * @param request 请求
     * @param path 被调用接口的路径，请求中取不到url时返回它
     * @return 请求url
     */
    public static String getRequestURL(HttpServletRequest request, String path) {
        // Falls back to the given path, so getRequestURL(null, "/api/x") returns "/api/x".
        if (null == request || null == request.getRequestURL()) {
            return path;
        }
        StringBuilder url = new StringBuilder(request.getRequestURL());
        String query = request.getQueryString();
        // The query is appended only when it is non-empty, so a URL U with query a=1 becomes
        // U?a=1.
        if (null != query && !query.isEmpty()) {
            url.append('?').append(query);
        }
        return url.toString();
    }

    /**
     * 登记签发的令牌
     * 
     * @param token 令牌
     * @param userName 令牌所属用户名
     * @param expiryTime 过期时间（毫秒时间戳），0 或负数表示不过期
     */
    public static void registerToken(String token, String userName, long expiryTime) {
        // The token key is stored as given, without the trimming that lookups apply to the header.
        if (null == token || token.isEmpty() || null == userName || userName.isEmpty()) {
            throw new IllegalArgumentException("token and userName must not be empty");
        }
        // Sweeping on each registration drops expired tokens even if they are never looked up
        // again.
        removeExpired();
        // Registering the same token again replaces its earlier user and expiry.
        TOKENS.put(token, new TokenEntry(userName, expiryTime));
    }

    /**
     * 注销令牌
     * 
     * @param token 令牌
     */
    public static void removeToken(String token) {
        // A null token is ignored, and removing an unknown token changes nothing.
        if (null != token) {
            TOKENS.remove(token);
        }
    }

    /**
     * Reads the time once and makes one pass over the map; removing through the values iterator
     * deletes the mapping from the map itself.
     */
    private static void removeExpired() {
        long now = System.currentTimeMillis();
        Iterator<TokenEntry> iter = TOKENS.values().iterator();
        while (iter.hasNext()) {
            if (iter.next().isExpired(now)) {
                iter.remove();
            }
        }
    }

    /**
     * A registered token's user name and expiry time.
     */
    private static final class TokenEntry {
        private final String userName;

        private final long expiryTime;

        TokenEntry(String userName, long expiryTime) {
            this.userName = userName;
            this.expiryTime = expiryTime;
        }

        /**
         * An expiryTime of 0 or below never expires. Otherwise a token expires at its expiry
         * instant: with expiryTime 1000 it is valid at 999 and expired at 1000.
         */
        boolean isExpired(long now) {
            return expiryTime > 0 && now >= expiryTime;
        }
    }
}
