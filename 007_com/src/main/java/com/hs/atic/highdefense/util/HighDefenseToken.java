/*
 * Keeps one process-wide set of cloud identity tokens, keyed by bandwidth, and refreshes them on
 * demand. getToken returns the cached entry unless the invalid flag is set, the cache is five
 * minutes old or the entry is incomplete; in those cases it fetches again under the instance lock,
 * with a second check inside. A fetch looks up the identity, resolves the proxy settings through
 * proxyInfo, sets the certificate alias and URL, and POSTs the JSON built by assemblyBodyJson. It
 * then reads the X-Subject-Token header and the domain and project ids from the response body.
 * getTokenDefense runs the same steps for the first identity of getAadUserIdentites and does not
 * cache the result, and each failure surfaces as a LegoCheckedException carrying a code from
 * Constants.
 */
package com.hs.atic.highdefense.util;

import com.hs.atic.highdefense.domain.model.form.HuaweiCloudIdentityForm;
import com.hs.atic.highdefense.domain.service.IHuaweiCloudIdentityService;
import com.hs.atic.highdefense.domain.service.impl.HuaweiCloudIdentityServiceImpl;
import com.hs.atic.sdk.util.StringUtils;
import com.hs.atic.system.service.SysConfigManagerImpl;
import com.hs.atic.util.HttpClientUtil;
import com.hs.atic.util.ProxyInfo;
import com.hs.atic.util.ResponseHandlerModel;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.EncryptData;
import com.torvirio.util.JSONUtil;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.Header;

public class HighDefenseToken {

    /**
     * logger
     */
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * Maximum cache age: 5 * 60 * 1000 = 300000 ms.
     */
    private static final long DELAY_TIME_MILLIS = 5 * 60 * 1000;

    /**
     * Entries are replaced on each refetch but never removed.
     */
    private volatile ConcurrentHashMap<Integer,DomainTokenModel> tokens = new ConcurrentHashMap<>();

    /**
     * One timestamp covers the whole map, and both getToken and getTokenDefense set it, so a fetch
     * for any key restarts the five-minute window for every cached entry.
     */
    private volatile long tokenReceiveTime;

    /**
     * While this is true, every getToken call refetches; only setInvalid(false) clears it.
     */
    private volatile boolean invalid = false;

    /**
     * The holder class is initialized on the first getInstance call, and JVM class initialization
     * ensures only one instance is built.
     */
    private static class HighDefenseTokenHolder {
        private static HighDefenseToken instance = new HighDefenseToken();
    }

    private HighDefenseToken() {
    }

    public static HighDefenseToken getInstance() {
        return HighDefenseTokenHolder.instance;
    }

    /**
     * The first isNull check runs without the lock; the repeat inside the lock lets threads that
     * waited reuse a fetch another thread just made. If getXAuthToken throws, the map and
     * timestamp stay unchanged. For example, with a fetch at t=0, a call at 4 minutes returns the
     * cached entry and a call at 5 minutes fetches again.
     */
    public DomainTokenModel getToken(int bandWith) {
        if (isNull(bandWith)) {
            synchronized (this) {
                if (!isNull(bandWith)) {
                    return tokens.get(bandWith);
                }
                DomainTokenModel domainWtihToken = getXAuthToken(bandWith);
                tokens.put(bandWith, domainWtihToken);
                tokenReceiveTime = System.currentTimeMillis();
                return domainWtihToken;
            }
        }
        return tokens.get(bandWith);
    }

    /**
     * Always goes to the server and moves tokenReceiveTime, but does not store the result in the
     * map.
     */
    public DomainTokenModel getTokenDefense() {
        DomainTokenModel domainWtihToken = getXAuthTokenDefense();
        tokenReceiveTime = System.currentTimeMillis();
        return domainWtihToken;
    }

    /**
     * True means getToken must fetch again.
     */
    private boolean isNull(int bandWith) {
        return null == tokens || invalid || System.currentTimeMillis() - tokenReceiveTime >= DELAY_TIME_MILLIS
                || innerNullCheck(bandWith);
    }

    /**
     * An entry counts as complete only when all three fields are non-null; an empty token string
     * still passes.
     */
    private boolean innerNullCheck(int bandWith) {
        return null == tokens.get(bandWith) || null == tokens.get(bandWith).getToken()
                || null == tokens.get(bandWith).getDomainId() || null == tokens.get(bandWith).getProjectId();
    }

    /**
     * Synchronized on the same monitor as the fetch in getToken, so a call made during a fetch
     * waits until that fetch finishes.
     */
    public synchronized void setInvalid(boolean invalid) {
        this.invalid = invalid;
    }

    private static DomainTokenModel getXAuthToken(int bandWith) {
        IHuaweiCloudIdentityService huaweiCloudIdentityService = ServiceContext.getInstance().getService(
                "huaweiCloudIdentityService", HuaweiCloudIdentityServiceImpl.class);

        // A missing service and a missing identity both map to 6001.
        if (null == huaweiCloudIdentityService) {
            throw new LegoCheckedException(Constants.HIGH_DEFENSE_USER_PWD_BAND_WIDTH_NOT_FOUND);
        }

        HuaweiCloudIdentityForm huaweiCloudIdentityForm = huaweiCloudIdentityService.queryIdentity(bandWith);
        if (null == huaweiCloudIdentityForm) {
            throw new LegoCheckedException(Constants.HIGH_DEFENSE_USER_PWD_BAND_WIDTH_NOT_FOUND);
        }
        ResponseHandlerModel responseHandlerModel = null;
        try {
            // proxyInfo always sets the form's ProxyInfo, so the getProxyInfo calls below do not
            // return null; the alias is then replaced with the one from the current cloud config.
            proxyInfo(huaweiCloudIdentityForm);
            HuaweiCloudIdentityForm config = huaweiCloudIdentityService.queryCurrentHuaweiCloudConfig();
            huaweiCloudIdentityForm.getProxyInfo().getCertCheckInfo()
                    .setAlias(config.getDefenceAuthCertAlias());
            huaweiCloudIdentityForm.getProxyInfo().getCertCheckInfo().setUrl(huaweiCloudIdentityForm.getUrl());
            responseHandlerModel = HttpClientUtil.postByProxy(huaweiCloudIdentityForm.getUrl(),
                    "",
                    assemblyBodyJson(huaweiCloudIdentityForm), null, huaweiCloudIdentityForm.getProxyInfo());
        } catch (LegoCheckedException e) {
            // Only LegoCheckedException is mapped to 5100; other runtime exceptions pass through
            // unchanged.
            throw new LegoCheckedException(Constants.REST_HUAWEI_CLOUD_ERROR);
        }
        if (null == responseHandlerModel.getAllHeaders() || responseHandlerModel.getAllHeaders().size() == 0) {
            throw new LegoCheckedException(Constants.REST_HIGH_DEFENSE_CLOUD_ERROR);
        }
        List<Header> allHeaders = responseHandlerModel.getAllHeaders();
        // If no header is named exactly X-Subject-Token (a case-sensitive match), the token stays
        // ""; the first match wins.
        String token = "";
        for (Header header : allHeaders) {
            if (header != null && null != header.getName() && header.getName().equals("X-Subject-Token")) {
                token = header.getValue();
                break;
            }
        }

        DomainTokenModel domainTokenModel = new DomainTokenModel();
        domainTokenModel.setToken(token);

        try {

            HuaweiCloudResponse huaweiCloudResponse = JSONUtil.getInstance().fromJSON(
                    responseHandlerModel.getEntityJson(), HuaweiCloudResponse.class);

            // A null at any step of this chain raises a NullPointerException, which the catch
            // below maps, together with parse errors, to 5200.
            String domainId = huaweiCloudResponse.getToken().getUser().getDomain().getId();

            String projectId = huaweiCloudResponse.getToken().getProject().getId();

            domainTokenModel.setDomainId(domainId);
            domainTokenModel.setProjectId(projectId);

            return domainTokenModel;

        } catch (IOException | NullPointerException e) {
            throw new LegoCheckedException(Constants.REST_HIGH_DEFENSE_CLOUD_ERROR);
        }
    }

    /**
     * Matches getXAuthToken except for where the identity comes from: the first element of
     * getAadUserIdentites, with a null or empty list giving 6001.
     */
    private static DomainTokenModel getXAuthTokenDefense() {
        IHuaweiCloudIdentityService huaweiCloudIdentityService = ServiceContext.getInstance().getService(
                "huaweiCloudIdentityService", HuaweiCloudIdentityServiceImpl.class);

        if (null == huaweiCloudIdentityService) {
            throw new LegoCheckedException(Constants.HIGH_DEFENSE_USER_PWD_BAND_WIDTH_NOT_FOUND);
        }

        List<HuaweiCloudIdentityForm> huaweiCloudIdentityFormList = huaweiCloudIdentityService.getAadUserIdentites();
        HuaweiCloudIdentityForm huaweiCloudIdentityForm = null;
        if (null != huaweiCloudIdentityFormList && huaweiCloudIdentityFormList.size() != 0) {
            huaweiCloudIdentityForm = huaweiCloudIdentityFormList.get(0);
        }
        if (null == huaweiCloudIdentityForm) {
            throw new LegoCheckedException(Constants.HIGH_DEFENSE_USER_PWD_BAND_WIDTH_NOT_FOUND);
        }

        ResponseHandlerModel responseHandlerModel = null;
        try {
            proxyInfo(huaweiCloudIdentityForm);
            HuaweiCloudIdentityForm config = huaweiCloudIdentityService.queryCurrentHuaweiCloudConfig();
            huaweiCloudIdentityForm.getProxyInfo().getCertCheckInfo()
                    .setAlias(config.getDefenceAuthCertAlias());
            huaweiCloudIdentityForm.getProxyInfo().getCertCheckInfo().setUrl(huaweiCloudIdentityForm.getUrl());
            responseHandlerModel = HttpClientUtil.postByProxy(huaweiCloudIdentityForm.getUrl(),
                    "",
                    assemblyBodyJson(huaweiCloudIdentityForm), null, huaweiCloudIdentityForm.getProxyInfo());
        } catch (LegoCheckedException e) {
            throw new LegoCheckedException(Constants.REST_HUAWEI_CLOUD_ERROR);
        }
        if (null == responseHandlerModel.getAllHeaders() || responseHandlerModel.getAllHeaders().size() == 0) {
            throw new LegoCheckedException(Constants.REST_HIGH_DEFENSE_CLOUD_ERROR);
        }
        List<Header> allHeaders = responseHandlerModel.getAllHeaders();
        String token = "";
        for (Header header : allHeaders) {
            if (header != null && null != header.getName() && header.getName().equals("X-Subject-Token")) {
                token = header.getValue();
                break;
            }
        }

        DomainTokenModel domainTokenModel = new DomainTokenModel();
        domainTokenModel.setToken(token);

        try {

            HuaweiCloudResponse huaweiCloudResponse = JSONUtil.getInstance().fromJSON(
                    responseHandlerModel.getEntityJson(), HuaweiCloudResponse.class);

            String domainId = huaweiCloudResponse.getToken().getUser().getDomain().getId();

            String projectId = huaweiCloudResponse.getToken().getProject().getId();

            domainTokenModel.setDomainId(domainId);
            domainTokenModel.setProjectId(projectId);

            return domainTokenModel;

        } catch (IOException | NullPointerException e) {
            throw new LegoCheckedException(Constants.REST_HIGH_DEFENSE_CLOUD_ERROR);
        }
    }

    /**
     * Builds the password-auth body by hand; the closing braces depend on whether a project is
     * set.
     */
    public static String assemblyBodyJson(HuaweiCloudIdentityForm huaweiCloudIdentityForm) {
        String userIdentity = huaweiCloudIdentityForm.getHighDefenseUser();
        String pwdIdentity = huaweiCloudIdentityForm.getHighDefensePwd();
        String domainName = huaweiCloudIdentityForm.getDomain();
        String projectName = huaweiCloudIdentityForm.getProject();
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        // With user u, password p, domain d and project pr, the result is
        // {"auth":{"identity":{"methods":["password"],"password":{"user":{"name":"u","password":"p","domain":{"name":"d"}}}},"scope":{"project":{"name":"pr","domain":{"name":"d"}}}}}.
        sb.append("\"auth\":{\"identity\":{\"methods\":[\"password\"],\"password\":{\"user\":{");
        sb.append("\"name\":");
        sb.append("\"");
        // escapeJson returns null for a null value, and StringBuffer.append writes that as the
        // text null inside the quotes.
        sb.append(escapeJson(userIdentity));
        sb.append("\"");
        sb.append(",");
        sb.append("\"password\":");
        sb.append("\"");
        sb.append(escapeJson(pwdIdentity));
        sb.append("\"");
        // A domain counts only when it is non-null and non-empty; the same rule adds it to the
        // project scope below.
        if (null != domainName && !"".equals(domainName)) {
            sb.append(",");
            sb.append("\"domain\":{\"name\":");
            sb.append("\"");
            sb.append(escapeJson(domainName));
            sb.append("\"");
            sb.append("}");
        }
        // Closes the user, password and identity objects, which leaves the auth and root objects
        // open.
        sb.append("}}}");
        if (null != projectName && !"".equals(projectName)) {
            sb.append(",");
            sb.append("\"scope\":{");
            sb.append("\"project\":{\"name\":\"");
            sb.append(escapeJson(projectName));
            sb.append("\"");
            if (null != domainName && !"".equals(domainName)) {
                sb.append(",");
                sb.append("\"domain\":{\"name\":");
                sb.append("\"");
                sb.append(escapeJson(domainName));
                sb.append("\"");
                sb.append("}");
            }
            // Closes the project, scope, auth and root objects.
            sb.append("}}}}");
        }
        // Without a project, only the auth and root objects are still open here.
        if (null == projectName || "".equals(projectName)) {
            sb.append("}}");
        }
        return sb.toString();
    }

    /**
     * Escapes backslashes and quotes so the value stays inside its JSON string.
     */
    private static String escapeJson(String value) {
        if (null == value) {
            return null;
        }
        // Backslashes are replaced first so that those added before quotes are not doubled again;
        // for example, a"b\ becomes a\"b\\.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * Always sets a ProxyInfo on the form. With no stored system config it builds an empty one
     * holding the form's certificate alias and URL. Otherwise it parses the stored JSON and
     * decrypts the user domain and password, using "" for empty ones. A JSON IOException falls
     * back to the empty-config result, while other exceptions propagate.
     */
    private static void proxyInfo(HuaweiCloudIdentityForm huaweiCloudIdentityForm) {
        try {
            SysConfigManagerImpl sysConfigManager = ServiceContext.getInstance().getService("sysConfigMgr",
                    SysConfigManagerImpl.class);
            String json = sysConfigManager.getSystemValue("huaweiCloudIdentity");
            if (null == json) {
                ProxyInfo proxyInfo = new ProxyInfo();
                proxyInfo.getCertCheckInfo().setAlias(huaweiCloudIdentityForm.getDefenceAuthCertAlias());
                proxyInfo.getCertCheckInfo().setUrl(huaweiCloudIdentityForm.getUrl());
                huaweiCloudIdentityForm.setProxyInfo(proxyInfo);
                return;
            }
            ProxyInfo proxyInfo = JSONUtil.getInstance().fromJSON(json, ProxyInfo.class);
            // Only non-empty stored values are decrypted, so empty fields become "" and are not
            // passed to decryptdata.
            String userDomain = StringUtils.isEmpty(proxyInfo.getUserDomain()) ? ""
                    : EncryptData.getInstanse().decryptdata(proxyInfo.getUserDomain());
            String pwd = StringUtils.isEmpty(proxyInfo.getPwd()) ? "" : EncryptData.getInstanse().decryptdata(
                    proxyInfo.getPwd());
            proxyInfo.setUserDomain(userDomain);
            proxyInfo.setPwd(pwd);
            huaweiCloudIdentityForm.setProxyInfo(proxyInfo);
        } catch (IOException e) {
            logger.error("proxyInfo json error");
            ProxyInfo proxyInfo = new ProxyInfo();
            proxyInfo.getCertCheckInfo().setAlias(huaweiCloudIdentityForm.getDefenceAuthCertAlias());
            proxyInfo.getCertCheckInfo().setUrl(huaweiCloudIdentityForm.getUrl());
            huaweiCloudIdentityForm.setProxyInfo(proxyInfo);
        }

    }
}
