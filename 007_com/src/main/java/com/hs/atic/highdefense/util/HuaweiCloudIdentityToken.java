/*
 * Exchanges a user's password credentials for a token, then works out which high-defense accounts
 * that user may use. getUserPwdIdentity posts a password-auth JSON body built by assemblyBodyJson,
 * reads the token from the response headers and the domain and project ids from the body, then
 * asks the high-defense endpoint whether the domain has aad instances. If it does, the submitted
 * form itself is returned as the only identity. Otherwise an encrypted user list is fetched with
 * the token, decrypted and returned. Proxy settings come from the system config value
 * huaweiCloudIdentity, and the certificate alias and URL are filled from the form on each request.
 */
package com.hs.atic.highdefense.util;

import com.hs.atic.highdefense.domain.model.HighDefenseInstanceInfoList;
import com.hs.atic.highdefense.domain.model.HighDefenseUsers;
import com.hs.atic.highdefense.domain.model.form.HuaweiCloudIdentityForm;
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
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import org.apache.http.Header;
import org.wcc.crypt.Crypter;
import org.wcc.crypt.CrypterFactory;

public class HuaweiCloudIdentityToken {
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private HuaweiCloudIdentityToken() {

    }

    /**
     * Returns the single shared instance, which the nested holder class creates on the first call.
     * All callers therefore share this object, and the synchronized method below runs one request
     * at a time.
     */
    public static HuaweiCloudIdentityToken getInstance() {
        return HuaweiCloudIdentityTokenHolder.instance;
    }

    /**
     * The Class HuaweiCloudIdentityTokenHolder.
     */
    private static class HuaweiCloudIdentityTokenHolder {
        /** The instance. */
        private static HuaweiCloudIdentityToken instance = new HuaweiCloudIdentityToken();
    }

    /**
     * The result is either a one-element list holding the same form object, changed in place, or
     * the decrypted user list. Failures surface as LegoCheckedException: 5100 for the identity
     * call, 5200 for a missing or unparsable response, and 7100 for anything after the token is
     * obtained.
     */
    public synchronized List<HuaweiCloudIdentityForm> getUserPwdIdentity(HuaweiCloudIdentityForm huaweiCloudIdentityForm) {
        List<HuaweiCloudIdentityForm> identities = new ArrayList<>();

        String url = huaweiCloudIdentityForm.getUrl();
        // Writes the identity URL and cert alias into the form's own ProxyInfo, so the caller's
        // form is already changed before the request is sent.
        huaweiCloudIdentityForm.getProxyInfo().getCertCheckInfo().setUrl(url);
        huaweiCloudIdentityForm.getProxyInfo().getCertCheckInfo().setAlias(huaweiCloudIdentityForm.getDefenceAuthCertAlias());
        ResponseHandlerModel responseHandlerModel = null;
        // 给华为云发送identity
        try {
            // The original exception is dropped here, and any failure of the identity call becomes
            // code 5100.
            responseHandlerModel = HttpClientUtil.postByProxy(url, "", assemblyBodyJson(huaweiCloudIdentityForm), null, huaweiCloudIdentityForm.getProxyInfo());
        } catch (LegoCheckedException e) {
            throw new LegoCheckedException(5100L);
        }

        // The token travels only in a response header, so a response without headers is rejected
        // before any parsing.
        if (null == responseHandlerModel.getAllHeaders() || responseHandlerModel.getAllHeaders().size() == 0) {
            throw new LegoCheckedException(5200L);
        }

        String token = "";
        String domainId="";
        // 获取响应中的token
        DomainTokenModel tokenModel = parseResponseHandlerModel(responseHandlerModel);
        token = tokenModel.getToken();
        domainId = tokenModel.getDomainId();
        try {
            if(hasAadInstances(huaweiCloudIdentityForm, domainId, token)) {
                // In the aad branch the form's high-defense fields are filled from its own
                // identity fields, the bandwidth is set to 9000000, and the form is returned.
                huaweiCloudIdentityForm.setHuaweiCloudBandWidth(9000000);
                huaweiCloudIdentityForm.setIsAadAccount(1);
                huaweiCloudIdentityForm.setHighDefenseUser(huaweiCloudIdentityForm.getUserIdentity());
                huaweiCloudIdentityForm.setHighDefensePwd(huaweiCloudIdentityForm.getPwdIdentity());
                huaweiCloudIdentityForm.setDomain(huaweiCloudIdentityForm.getDomainName());
                huaweiCloudIdentityForm.setProject(huaweiCloudIdentityForm.getProjectName());
                identities.add(huaweiCloudIdentityForm);
            } else {
                String highDefenseUrl = huaweiCloudIdentityForm.getHighDefenseUrl();

                // 使用token去高防获取所有账号
                ProxyInfo proxyInfo = null == proxyInfo() ? new ProxyInfo() : proxyInfo();
                proxyInfo.getCertCheckInfo().setAlias(huaweiCloudIdentityForm.getDefenceAuthAdvancedCertAlias());
                proxyInfo.getCertCheckInfo().setUrl(huaweiCloudIdentityForm.getHighDefenseUrl());

                String highDefenseUserInfoCrypt = null;
                try {
                    // Sends the token obtained above. A null body is treated as the same failure
                    // as an exception.
                    highDefenseUserInfoCrypt = HttpClientUtil.get(highDefenseUrl + "/v1/dpp/user-info", token,null,null, proxyInfo);
                } catch (LegoCheckedException e) {
                    logger.error("/v1/dpp/user/info/list get crpty data error!!!" + e.getMessage());
                    throw new LegoCheckedException(7100L);
                }

                String decodedData = "";
                if (null == highDefenseUserInfoCrypt) {
                    logger.error("/v1/dpp/user/info/list get crpty data error!");
                    throw new LegoCheckedException(7100L);
                }

                try {
                    // 解密数据
                    logger.info("getUserPwdIdentity get crypt data success!");
                    Crypter crypter = CrypterFactory.getCrypter("AES_CBC");
                    ResourceBundle resource = ResourceBundle.getBundle("config");
                    logger.info("getUserPwdIdentity read config.properties success!");
                    // Decrypts with the AES_CBC crypter, using the key stored under
                    // highdenfencypubkey in the config resource bundle. A missing bundle or key
                    // throws a RuntimeException, which the catch below reports as 7100.
                    decodedData = crypter.decrypt(highDefenseUserInfoCrypt, resource.getString("highdenfencypubkey"));
                    logger.info("getUserPwdIdentity decrypt success!");
                    HighDefenseUsers highDefenseUsers = JSONUtil.getInstance().fromJSON(decodedData, HighDefenseUsers.class);
                    // The decrypted JSON must contain a users list. A null list makes addAll throw
                    // a NullPointerException, which is also reported as 7100.
                    identities.addAll(highDefenseUsers.getUsers());
                } catch (IOException e) {
                    logger.error("/v1/dpp/user/info/list get crpty data error!");
                    throw new LegoCheckedException(7100L);
                } catch (RuntimeException e) {
                    logger.error("/v1/dpp/user/info/list get crpty data error!" + e.getMessage());
                    throw new LegoCheckedException(7100L);
                }
            }
        } catch (LegoCheckedException e) {
            // Every LegoCheckedException from the aad check and the user-list fetch, including
            // ones already coded, is replaced by code 7100.
            throw new LegoCheckedException(7100L);
        }

        return identities;
    }

    /**
     * 解析华为云httpHeader中的Token
     * @param responseHandlerModel
     * @return token, domainId, projectId
     */
    private DomainTokenModel parseResponseHandlerModel(ResponseHandlerModel responseHandlerModel) {
        List<Header> allHeaders = responseHandlerModel.getAllHeaders();
        String token = "";
        // Takes the first header whose name equals X-Subject-Token exactly, with case counted. If
        // no header matches, the token stays empty and no error is raised here.
        for (Header header : allHeaders) {
            if (header == null || null == header.getName()) {
                continue;
            }

            if (header.getName().equals("X-Subject-Token")) {
                token = header.getValue();
                break;
            }
        }

        DomainTokenModel domainTokenModel = new DomainTokenModel();
        domainTokenModel.setToken(token);
        
        // 解析domain
        try {
            // The domain id is read from token.user.domain.id and the project id from
            // token.project.id. A missing object on either path throws NullPointerException, which
            // is mapped to 5200 along with parse errors.
            HuaweiCloudResponse huaweiCloudResponse = JSONUtil.getInstance().fromJSON(responseHandlerModel.getEntityJson(), HuaweiCloudResponse.class);
            String domainId = huaweiCloudResponse.getToken().getUser().getDomain().getId();
            String projectId = huaweiCloudResponse.getToken().getProject().getId();
            domainTokenModel.setDomainId(domainId);
            domainTokenModel.setProjectId(projectId);
        } catch (IOException | NullPointerException e) {
            throw new LegoCheckedException(5200L);
        }
        return domainTokenModel;
    }

    /**
     *  判断账号在华为的token权限下有没有aad抗D组件
     * @param huaweiCloudIdentityForm
     * @param domainId
     * @param token
     * @return
     */
    private boolean hasAadInstances(HuaweiCloudIdentityForm huaweiCloudIdentityForm, String domainId, String token) {
        // Stays false when the call returns null.
        boolean hasAadInstances = false;

        try {

            ProxyInfo proxyInfo = loadProxyInfo(huaweiCloudIdentityForm);

            // The domain id goes straight into the path; for example, domain d1 gives the
            // high-defense URL followed by /v1/d1/aad-instances.
            HighDefenseInstanceInfoList instanceList = HttpClientUtil.get(huaweiCloudIdentityForm.getHighDefenseUrl()
                            + "/v1/" + domainId + "/aad-instances", token,null,null, HighDefenseInstanceInfoList.class, proxyInfo);

            if (instanceList != null) {
                hasAadInstances = instanceList.getInstanceInfoList().size() > 0;
            }
        } catch (LegoCheckedException e) {
            String errStr = e.getMessage();
            logger.error("hasAadInstances LegoCheckedException " + errStr);
            // An error whose message contains 12000004 counts as having no instances. Any other
            // failure is rethrown, and the caller maps it to 7100.
            if(errStr != null && errStr.contains("12000004")) {
                return false;
            }

            throw e;
        }

        return hasAadInstances;
    }
    
    /**
     * <p> 组装HTTPS请求的json字符串</p>
     *
     * @return the string
     *
     * @param huaweiCloudIdentityForm
     */
    private static String assemblyBodyJson(HuaweiCloudIdentityForm huaweiCloudIdentityForm) {
        // Example with user u, password p, domain d and project pr:
        // {"auth":{"identity":{"methods":["password"],"password":{"user":{"name":"u","password":"p","domain":{"name":"d"}}}},"scope":{"project":{"name":"pr","domain":{"name":"d"}}}}}.
        // With neither domain nor project, the user object holds only name and password, and the
        // string ends right after auth.
        final String userIdentity = huaweiCloudIdentityForm.getUserIdentity();
        final String pwdIdentity = huaweiCloudIdentityForm.getPwdIdentity();
        final String domainName = huaweiCloudIdentityForm.getDomainName();
        final String projectName = huaweiCloudIdentityForm.getProjectName();
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        sb.append("\"auth\":{\"identity\":{\"methods\":[\"password\"],\"password\":{\"user\":{");
        sb.append("\"name\":");
        sb.append("\"");
        sb.append(escapeJson(userIdentity));
        sb.append("\"");
        sb.append(",");
        sb.append("\"password\":");
        sb.append("\"");
        sb.append(escapeJson(pwdIdentity));
        sb.append("\"");

        // The domain is optional, and both null and empty leave it out. When present it is written
        // here inside user and again below inside project.
        if(null != domainName && !"".equals(domainName)) {
            sb.append(",");
            sb.append("\"domain\":{\"name\":");
            sb.append("\"");
            sb.append(escapeJson(domainName));
            sb.append("\"");
            sb.append("}");

        }
        sb.append("}}}");
        if(null != projectName && !"".equals(projectName)) {
            sb.append(",");
            sb.append("\"scope\":{");
            sb.append("\"project\":{\"name\":\"");
            sb.append(escapeJson(projectName));
            sb.append("\"");
            if(null != domainName && !"".equals(domainName)) {
                sb.append(",");
                sb.append("\"domain\":{\"name\":");
                sb.append("\"");
                sb.append(escapeJson(domainName));
                sb.append("\"");
                sb.append("}");
            }
            // Closes the project, scope and auth objects, then the root object, which already
            // ends the document when a project is given.
            sb.append("}}}}");
        }
        // Without a project, only the auth and root objects are still open here.
        if((null == projectName || "".equals(projectName))) {
            sb.append("}}");
        }
        return sb.toString();
    }

    /**
     * 转义JSON字符串值中的反斜杠和双引号
     */
    private static String escapeJson(String value) {
        // Returns null for a null value. StringBuffer.append writes that as the four characters
        // null, so a missing user or password appears as "null" in the body.
        if (null == value) {
            return null;
        }
        // Backslashes are doubled first so that the backslashes added before quotes are not
        // doubled again; for example, a"b\ becomes a\"b\\. Control characters are left as they
        // are.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * 获取代理
     * @return
     */
    private ProxyInfo proxyInfo() {

        // Returns null when the config value is absent or its JSON fails to parse, and callers
        // then substitute an empty ProxyInfo.
        try {
            SysConfigManagerImpl sysConfigManagerImpl = ServiceContext.getInstance()
                    .getService("sysConfigMgr", SysConfigManagerImpl.class);
            String json = sysConfigManagerImpl.getSystemValue("huaweiCloudIdentity");
            if (null == json) {
                return null;
            }

            ProxyInfo proxyInfo = JSONUtil.getInstance().fromJSON(json, ProxyInfo.class);
            // The stored userDomain and pwd are encrypted. Each is decrypted only when non-empty
            // and is otherwise set to an empty string.
            String userDomain = StringUtils.isEmpty(proxyInfo.getUserDomain())
                    ? ""
                    : EncryptData.getInstanse().decryptdata(proxyInfo.getUserDomain());
            String pwd = StringUtils.isEmpty(proxyInfo.getPwd())
                    ? ""
                    : EncryptData.getInstanse().decryptdata(proxyInfo.getPwd());
            proxyInfo.setUserDomain(userDomain);
            proxyInfo.setPwd(pwd);

            return proxyInfo;
        } catch (IOException e) {
            logger.error("proxyInfo json error");
            return null;
        }
    }

    private ProxyInfo loadProxyInfo(HuaweiCloudIdentityForm huaweiCloudIdentityForm) {
        // Does the same proxy setup as the inline code in getUserPwdIdentity: the alias and URL
        // come from the form's advanced cert alias and high-defense URL. Used by hasAadInstances.
        ProxyInfo proxyInfo = null == proxyInfo() ? new ProxyInfo() : proxyInfo();
        proxyInfo.getCertCheckInfo().setAlias(huaweiCloudIdentityForm.getDefenceAuthAdvancedCertAlias());
        proxyInfo.getCertCheckInfo().setUrl(huaweiCloudIdentityForm.getHighDefenseUrl());
        return proxyInfo;
    }
}
