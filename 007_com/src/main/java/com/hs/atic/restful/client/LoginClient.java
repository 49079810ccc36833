/*
 * Obtains and caches an authentication token for REST calls. doLogin reads the login settings from
 * a RestfulConfigForm, decrypts the password through the data-protect service and makes up to
 * RETRY_TIMES attempts. An attempt posts JSON built by assemblyLoginJson to the login URL and, on
 * status 201, stores the first X-Subject-Token header value. The volatile token and a
 * ReentrantLock let concurrent callers share one token, with only the lock holder sending the
 * request. setDataProtectService must be called before doLogin when a login URL is set.
 */
package com.hs.atic.restful.client;

import com.hs.atic.notify.restful.model.RestfulConfigForm;
import com.hs.lego.core.sdk.base.dataprotect.service.IDataProtectService;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.http.Header;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;

public class LoginClient extends BaseRestClient {


    private IDataProtectService dataProtectService;

    private String user;
    private String password;
    private String domainName;
    private String projectName;
    private String loginUrl;

    /**
     * Volatile, so threads waiting in login see a token written by the lock holder; once set it is
     * reused until setToken replaces it.
     */
    private volatile String token;

    private Lock lock = new ReentrantLock();

    /**
     * Returns at once when a token is cached; otherwise only the thread holding the lock requests
     * one.
     */
    private boolean login(String alias) {
        if (null != token) {
            LOGGER.info("token is not null.");
            return true;
        }
        LOGGER.info("try lock... ");
        // Threads that fail to get the lock keep retrying and return true as soon as another
        // thread has stored a token.
        while (!lock.tryLock()) {
            if (null != token) {
                return true;
            }
        }
        try {
            LOGGER.info("get lock success.get token now .");
            // token rechecks the field under the lock, so a thread that got the lock after another
            // thread succeeded sends no request.
            token(alias);
        } catch (IOException e) {
            LOGGER.error("login getToken error. ");
            return false;
        } finally {
            lock.unlock();
        }
        if (null != token) {
            return true;
        }
        return false;
    }

    /**
     * The IOException in the signature comes from sendRequest's UnsupportedEncodingException;
     * network errors are already logged inside sendRequest and return null.
     */
    private void token(String alias) throws IOException {

        if (null != token) {
            return;
        }

        String json = assemblyLoginJson();
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json;charset=utf8");

        LOGGER.info("begin to connect loginUrl ");
        HttpPost post = new HttpPost(loginUrl);
        CloseableHttpResponse response = null;
        try {
            response = sendRequest(post, json, loginUrl, headers, alias);
            if (response != null) {
                int httpCode = response.getStatusLine().getStatusCode();
                if (httpCode == GET_TOKEN_SUCCESS) {
                    Header[] responseHeaders = response.getHeaders(TOKEN_HEADER);
                    boolean isGet = false;
                    // The first matching header with a non-null name supplies the token, and any
                    // later ones are ignored.
                    for (Header header : responseHeaders) {
                        if (null != header.getName()) {
                            token = header.getValue();
                            isGet = true;
                            break;
                        }
                    }
                    if (!isGet) {
                        LOGGER.error("get Token error. httpCode : 200 . header does not have "
                                + "" + "token. please check.");
                    }
                    return;
                } else {
                    LOGGER.warn("get token error. httpCode : " + httpCode);
                }
            }
        } finally {
            // Runs whether or not a token was stored, releasing the connection held by the
            // request.
            post.releaseConnection();
        }
    }

    /**
     * With user u, password p and domain d but no project, the result is
     * {"auth":{"identity":{"methods":["password"],"password":{"user":{"name":"u","password":"p","domain":{"name":"d"}}}},"scope":{"domain":{"name":"d"}}}};
     * without a domain it is {"name":"u","password":"p"}. With a project, the scope becomes
     * {"project":{"name":...,"domain":{...}}}.
     */
    private String assemblyLoginJson() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        if (hasDomain()) {
            sb.append("\"auth\":{\"identity\":{\"methods\":[\"password\"],\"password\":{\"user\":{");
        }
        sb.append("\"name\":");
        sb.append("\"");
        sb.append(escapeJson(user));
        sb.append("\"");
        sb.append(",");
        sb.append("\"password\":");
        sb.append("\"");
        sb.append(escapeJson(password));
        sb.append("\"");
        if (hasDomain()) {
            sb.append(",");
            sb.append("\"domain\":{\"name\":");
            sb.append("\"");
            sb.append(escapeJson(domainName));
            sb.append("\"");
            sb.append("}}}},");
            sb.append("\"scope\":{");

            if (hasProject()) {
                sb.append("\"project\":{\"name\":\"");
                sb.append(escapeJson(projectName));
                sb.append("\"");
                sb.append(",");
            }

            sb.append("\"domain\":{\"name\":");
            sb.append("\"");
            sb.append(escapeJson(domainName));
            sb.append("\"");
            if (hasProject()) {
                sb.append("}");
            }
            sb.append("}}}}");
        } else {
            sb.append("}");
        }

        return sb.toString();
    }

    /**
     * 转义JSON字符串值中的反斜杠和双引号，null原样返回。
     */
    private static String escapeJson(String value) {
        if (null == value) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private boolean hasDomain() {
        // null, the empty string and the literal text domainName all count as having no domain.
        if (null == domainName || "".equals(domainName) || "domainName".equals(domainName)) {
            return false;
        }
        return true;
    }

    private boolean hasProject() {
        if (null == projectName || "".equals(projectName) || "projectName".equals(projectName)) {
            return false;
        }
        return true;
    }

    /**
     * A null or empty login URL means no login is needed; otherwise the form's fields are copied
     * into the instance fields that token later reads.
     */
    protected final boolean needLogin(RestfulConfigForm form) {
        loginUrl = form.getLoginUrl();
        if (null == loginUrl || "".equals(loginUrl)) {
            return false;
        }
        user = form.getUserName();
        String encryptedPassword = form.getPassword();
        password = dataProtectService.sdpDecrypt(0L, encryptedPassword);
        domainName = form.getDomainName();
        projectName = form.getProjectName();
        return true;
    }

    /**
     * Returns true without contacting the server when no login URL is set; each retry returns at
     * once if another thread has already stored a token.
     */
    protected final boolean doLogin(RestfulConfigForm form) {
        boolean isLogin = false;
        if (!needLogin(form)) {
            LOGGER.info("do not need login.");
            return true;
        }

        for (int i = 0; i < RETRY_TIMES; i++) {
            isLogin = login(form.getCloudCertAlias());
            if (isLogin) {
                isLogin = true;
                break;
            } else {
                LOGGER.info("login faild . begin to retry. retry : " + i);
            }
        }

        return isLogin;
    }


    /**
     * Setting null makes the next doLogin request a new token.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public IDataProtectService getDataProtectService() {
        return dataProtectService;
    }

    public void setDataProtectService(IDataProtectService dataProtectService) {
        this.dataProtectService = dataProtectService;
    }
}
