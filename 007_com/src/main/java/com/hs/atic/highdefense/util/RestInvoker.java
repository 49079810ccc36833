/*
 * Static helpers that call the high-defense REST API with GET, POST and PUT. Each call gets a
 * token model from the shared HighDefenseToken, either per bandwidth or through getTokenDefense.
 * It then fills {domain_id} and {project_id} in the path, prefixes the server from the system
 * value highDefenseRestServer, and sends the request through a proxy built from config and the
 * current cloud identity settings. On a LegoCheckedException the method sleeps 100 ms, marks the
 * shared token invalid and calls itself with times reduced by one. String-returning variants
 * rethrow once retries run out, while getTypeReference and the typed post return null.
 */
package com.hs.atic.highdefense.util;

import com.fasterxml.jackson.core.type.TypeReference;
import com.hs.atic.highdefense.domain.model.form.HuaweiCloudIdentityForm;
import com.hs.atic.highdefense.domain.service.IHuaweiCloudIdentityService;
import com.hs.atic.sdk.util.StringUtils;
import com.hs.atic.system.SysConfigManager;
import com.hs.atic.system.service.SysConfigManagerImpl;
import com.hs.atic.util.HttpClientUtil;
import com.hs.atic.util.ProxyInfo;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.EncryptData;
import com.torvirio.util.JSONUtil;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 华为高防接口调用通用类
 */
public class RestInvoker {
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * Upper bound on the times argument. Retries continue while times is still 0 before the
     * decrement, so a cap of 10 allows at most 12 attempts (10 down to -1).
     */
    private static final int MAX_REPEAT_COUNT = 10;

    /**
     * Post方法调用接口
     * @param url
     * @param bandwidth
     * @param bodyJson
     * @param times   // 失败后调用次数
     * @return
     */
    public static String post(String url,int bandwidth,String bodyJson,int times) {
        // times is the retry budget: each failure while times >= 0 retries with times - 1. So
        // times = 2 gives up to 4 attempts (2, 1, 0, -1), and a negative value gives exactly one.
        times = times > MAX_REPEAT_COUNT ? MAX_REPEAT_COUNT : times;

        DomainTokenModel domainWithToken = null;
        try{
            // A failure to get the token is rethrown as it is and is never retried.
            domainWithToken = HighDefenseToken.getInstance().getToken(bandwidth);
        }catch (LegoCheckedException e){
            throw e;
        }
        url = urlPlaceHolder(url, bandwidth, domainWithToken.getDomainId(), domainWithToken.getProjectId());
        ProxyInfo proxyInfo = loadProxyInfo();
        String json = null;
        try {
            // getSchemeServer runs inside this try on every attempt. A missing server setting
            // therefore fails with 7200 here and is retried like a request failure.
            json = HttpClientUtil.post(getSchemeServer() + url, domainWithToken.getToken(),bodyJson,null,  proxyInfo);
            return json;
        }catch (LegoCheckedException e){
            if(times>=0){
                sleep();
                times--;
                //token失效后需要手动设置 重新获取
                HighDefenseToken.getInstance().setInvalid(true);
                // Recursion depth equals the number of retries, which is at most 11 with the cap.
                return RestInvoker.post(url,bandwidth,bodyJson,times);
            }
            logger.error("[RestInvoker post String] " + e.getMessage());
            throw e;
        }
    }

    /**
     * Post方法调用接口
     * @param url
     * @param bodyJson
     * @param times   // 失败后调用次数
     * @return
     */
    public static String post(String url,String bodyJson,int times) {
        times = times > MAX_REPEAT_COUNT ? MAX_REPEAT_COUNT : times;

        DomainTokenModel domainWithToken = null;
        try{
            // Same flow as the bandwidth variant, except the token comes from getTokenDefense and
            // no bandwidth is involved.
            domainWithToken = HighDefenseToken.getInstance().getTokenDefense();
        }catch (LegoCheckedException e){
            throw e;
        }
        url = urlPlaceHolderDefense(url,  domainWithToken.getDomainId(), domainWithToken.getProjectId());
        ProxyInfo proxyInfo = loadProxyInfo();
        String json = null;
        try {
            json = HttpClientUtil.post(getSchemeServer() + url, domainWithToken.getToken(),bodyJson,null,  proxyInfo);
            return json;
        }catch (LegoCheckedException e){
            if(times>=0){
                sleep();
                times--;
                //token失效后需要手动设置 重新获取
                HighDefenseToken.getInstance().setInvalid(true);
                return RestInvoker.post(url,bodyJson,times);
            }
            logger.error("[RestInvoker post String] " + e.getMessage());
            throw e;
        }
    }

    /**
     * Fixed 100 ms pause between attempts. An interrupt is only logged, and the retry goes ahead.
     */
    private static void  sleep(){
        try {
            TimeUnit.MILLISECONDS.sleep(100);
        }catch (InterruptedException e1){
            logger.error("sleep():" + e1.getMessage());
        }
    }

    /**
     *  Get方法调用接口
     * @param url
     * @param params
     * @param bandwidth
     * @param times  //失败重新调用次数
     * @return
     */
    public static String get(String url, int bandwidth, Map<String, Object> params,int times) {
        times = times > MAX_REPEAT_COUNT ? MAX_REPEAT_COUNT : times;

        DomainTokenModel domainTokenModel = null;
        try{
            domainTokenModel = HighDefenseToken.getInstance().getToken(bandwidth);
        }catch (LegoCheckedException e){
            throw e;
        }
        ProxyInfo proxyInfo = loadProxyInfo();
        url = urlPlaceHolder(url,bandwidth,domainTokenModel.getDomainId(),domainTokenModel.getProjectId());
        try {
            // params is passed through unchanged to HttpClientUtil.get, with the token from the
            // model above.
            return HttpClientUtil.get(	getSchemeServer() + url,domainTokenModel.getToken(),params,null,  proxyInfo);
        }catch (LegoCheckedException e){
            if(times>=0){
                sleep();
                times--;
                //token失效后需要手动设置 重新获取
                HighDefenseToken.getInstance().setInvalid(true);
                return RestInvoker.get(url,bandwidth,params,times);
            }
            logger.error("[RestInvoker get String] " + e.getMessage());
            throw e;
        }

    }

    /**
     *  Get方法调用接口
     * @param url
     * @param params
     * @param times  //失败重新调用次数
     * @return
     */
    public static String get(String url,  Map<String, Object> params,int times) {
        // Same budget rule as the other variants: times = 0 allows one retry, and a negative value
        // allows none.
        times = times > MAX_REPEAT_COUNT ? MAX_REPEAT_COUNT : times;

        DomainTokenModel domainTokenModel = null;
        try{
            domainTokenModel = HighDefenseToken.getInstance().getTokenDefense();
        }catch (LegoCheckedException e){
            throw e;
        }
        ProxyInfo proxyInfo = loadProxyInfo();
        url = urlPlaceHolderDefense(url, domainTokenModel.getDomainId(), domainTokenModel.getProjectId());
        try {
            return HttpClientUtil.get(	getSchemeServer() + url,domainTokenModel.getToken(),params,null,  proxyInfo);
        }catch (LegoCheckedException e){
            if(times >= 0){
                sleep();
                times--;
                //token失效后需要手动设置 重新获取
                HighDefenseToken.getInstance().setInvalid(true);
                return RestInvoker.get(url,params,times);
            }
            logger.error("[RestInvoker get String] " + e.getMessage());
            throw e;
        }

    }

    /**
     * 代理类
     * @return
     */
    private static ProxyInfo loadProxyInfo() {
        // Each attempt reads the proxy config and the current cloud config again, so config
        // changes apply to the next retry. queryCurrentHuaweiCloudConfig supplies the cert alias
        // and the high-defense URL.
        ProxyInfo proxyInfo = null == proxyInfo() ? new ProxyInfo() : proxyInfo();
        IHuaweiCloudIdentityService huaweiCloudIdentityService = ServiceContext
                .getInstance().getService("huaweiCloudIdentityService", IHuaweiCloudIdentityService.class);
        HuaweiCloudIdentityForm huaweiCloudIdentityForm = huaweiCloudIdentityService.queryCurrentHuaweiCloudConfig();
        proxyInfo.getCertCheckInfo().setAlias(huaweiCloudIdentityForm.getDefenceAuthAdvancedCertAlias());
        proxyInfo.getCertCheckInfo().setUrl(huaweiCloudIdentityForm.getHighDefenseUrl());
        return proxyInfo;
    }

    /**
     * URL适配华为云格式
     * @param url
     * @param bandwidth
     * @param domainId
     * @param projectId
     * @return
     */
    private static String urlPlaceHolder (String url,int bandwidth,String domainId,String projectId){

        // Both ids must be non-null. Otherwise the template is returned unchanged, placeholders
        // included.
        if(null != domainId && null != projectId){
            url = urlReplaceParams(url, domainId, projectId);
        }

        return url;
    }

    /**
     * URL适配华为云格式
     * @param url
     * @param domainId
     * @param projectId
     * @return
     */
    private static String urlPlaceHolderDefense (String url, String domainId, String projectId){

        if(null != domainId && null != projectId){
            url = urlReplaceParams(url,  domainId, projectId);
        }

        return url;
    }

    /**
     * getSchemeServer:(直接获取https的访问地址和端口).
     *
     * @return
     */
    public static String getSchemeServer() {
        // Looked up on every request and not cached.
        SysConfigManager sysConfigManager = (SysConfigManager) ServiceContext.getInstance().
                getService("sysConfigMgr", SysConfigManagerImpl.class);

        // A missing config service and a missing highDefenseRestServer value both give code 7200.
        if(null == sysConfigManager){
            String message = "[Hihg Defense][getSchemeServer] error!";

            throw new LegoCheckedException(7200L, message);
        }

        String highDefenseRestServer = sysConfigManager.getSystemValue("highDefenseRestServer");

        if(null == highDefenseRestServer){
            String message = "[Hihg Defense][getSchemeServer] error!";

            throw new LegoCheckedException(7200L, message);
        }

        // Joined to the path by plain concatenation, so any separator between server and path
        // comes from the two strings themselves.
        return highDefenseRestServer;
    }

    /**
     * Uri填充.
     *
     * @param uriTemplate
     *            URI模板
     * @param domainId
     *            domainId
     * @param projectId
     *            projectId
     * @return
     */
    private static String urlReplaceParams(String uriTemplate,  String domainId, String projectId) {
        // Matches each {...} non-greedily. For example, /v1/{project_id}/x/{domain_id} with
        // project p1 and domain d1 becomes /v1/p1/x/d1. Placeholders with other names stay in
        // place.
        Pattern pattern = Pattern.compile("\\{(.*?)\\}");
        Matcher matcher = pattern.matcher(uriTemplate);
        String key, keyPlaceHoder;
        // The matcher scans the original template while replacements build a new string.
        // String.replace swaps every occurrence of a placeholder, so a repeated placeholder is
        // filled on its first match.
        while (matcher.find()) {
            keyPlaceHoder = matcher.group();
            key = keyPlaceHoder.substring(1, keyPlaceHoder.length() - 1);
            try {
                if (key.equals("domain_id")) {
                    uriTemplate = uriTemplate.replace(keyPlaceHoder, domainId);
                }
                if (key.equals("project_id")) {
                    uriTemplate = uriTemplate.replace(keyPlaceHoder, projectId);
                }
            } catch (Exception e) {
                // Any runtime failure during replacement is wrapped in a LegoCheckedException.
                throw new LegoCheckedException("String formatter failed", e);
            }
        }

        return uriTemplate;
    }

    /**
     *  Get方法调用接口
     * @param url
     * @param params
     * @param bandwidth
     * @param times  //失败重新调用次数
     * @return
     */
    public static <T> T getTypeReference(String url, int bandwidth, Map<String, Object> params,int times,TypeReference<T> typeReference) {
        times = times > MAX_REPEAT_COUNT ? MAX_REPEAT_COUNT : times;

        DomainTokenModel domainTokenModel = null;
        try{
            domainTokenModel = HighDefenseToken.getInstance().getToken(bandwidth);
        }catch (LegoCheckedException e){
            throw e;
        }
        url = urlPlaceHolder(url,bandwidth,domainTokenModel.getDomainId(),domainTokenModel.getProjectId());

        ProxyInfo proxyInfo = loadProxyInfo();

        T json = null;
        try {
             // The response is deserialised through the given TypeReference.
             json = HttpClientUtil.getTypeReference(	getSchemeServer() + url,domainTokenModel.getToken(),params,null,typeReference,  proxyInfo);
            return json;
        }catch (LegoCheckedException e){
            if(times>=0){
                sleep();
                times--;
                //token失效后需要手动设置 重新获取
                HighDefenseToken.getInstance().setInvalid(true);
                return RestInvoker.getTypeReference(url,bandwidth,params,times,typeReference);
            }
            logger.error("[RestInvoker get TypeReference] " + e.getMessage());
            // Once the last attempt fails, the error is logged and null is returned instead of
            // thrown, so callers receive null.
            return json;
        }
    }

    /**
     *  Post方法调用接口
     * @param url
     * @param body
     * @param bandwidth
     * @param times  //失败重新调用次数
     * @param clazz 反序列化的实体类
     * @return
     */
    public static <T> T post(String url, int bandwidth, Object body,int times,Class<T> clazz) {
        times = times > MAX_REPEAT_COUNT ? MAX_REPEAT_COUNT : times;

        DomainTokenModel domainTokenModel = null;
        try{
            domainTokenModel = HighDefenseToken.getInstance().getToken(bandwidth);
        }catch (LegoCheckedException e){
            throw e;
        }
        url = urlPlaceHolder(url,bandwidth,domainTokenModel.getDomainId(),domainTokenModel.getProjectId());

        ProxyInfo proxyInfo = loadProxyInfo();

        T json = null;
        try {
            // body is passed as an object along with clazz, which sets the response type.
            json = HttpClientUtil.post(getSchemeServer() + url,domainTokenModel.getToken(),body,null,clazz,  proxyInfo);
            return json;
        }catch (LegoCheckedException e){
            if(times >= 0 ){
                sleep();
                times--;
                //token失效后需要手动设置 重新获取
                HighDefenseToken.getInstance().setInvalid(true);
                return RestInvoker.post(url,bandwidth,body,times,clazz);
            }
            logger.error("[RestInvoker post Class] " + e.getMessage());
            // As in getTypeReference, a final failure is logged and the call yields null instead
            // of throwing.
            return json;
        }
    }

    /**
     * Put方法调用接口
     * @param url
     * @param bandwidth
     * @param bodyJson
     * @param times   // 失败后调用次数
     * @return
     */
    public static String put(String url,int bandwidth,String bodyJson,int times) {
        times = times > MAX_REPEAT_COUNT ? MAX_REPEAT_COUNT : times;

        DomainTokenModel domainWithToken = null;
        try{
             domainWithToken = HighDefenseToken.getInstance().getToken(bandwidth);
        }catch (LegoCheckedException e){
            throw e;
        }
        url = urlPlaceHolder(url, bandwidth, domainWithToken.getDomainId(), domainWithToken.getProjectId());
        ProxyInfo proxyInfo = loadProxyInfo();
        String json = null;
        try {
            // Same retry rules as the string post: sleep, mark the token invalid, recurse, and
            // rethrow once the budget is spent.
            json = HttpClientUtil.put(getSchemeServer() + url, domainWithToken.getToken(),bodyJson,null,  proxyInfo);
            return json;
        }catch (LegoCheckedException e){
            if(times >= 0){
                sleep();
                times--;
                //token失效后需要手动设置 重新获取
                HighDefenseToken.getInstance().setInvalid(true);
                return RestInvoker.put(url,bandwidth,bodyJson,times);
            }
            logger.error("[RestInvoker put String] " + e.getMessage());
            throw e;
        }
    }

    /**
     * Put方法调用接口
     * @param url
     * @param bodyJson
     * @param times   // 失败后调用次数
     * @return
     */
    public static String put(String url,String bodyJson,int times) {
        times = times > MAX_REPEAT_COUNT ? MAX_REPEAT_COUNT : times;

        DomainTokenModel domainWithToken = null;
        try{
            domainWithToken = HighDefenseToken.getInstance().getTokenDefense();
        }catch (LegoCheckedException e){
            throw e;
        }
        url = urlPlaceHolderDefense(url,  domainWithToken.getDomainId(), domainWithToken.getProjectId());
        ProxyInfo proxyInfo = loadProxyInfo();
        String json = null;
        try {
            // Same retry rules as the other defense variants, using getTokenDefense for the token.
            json = HttpClientUtil.put(getSchemeServer() + url, domainWithToken.getToken(),bodyJson,null,  proxyInfo);
            return json;
        }catch (LegoCheckedException e){
            if(times >= 0){
                sleep();
                times--;
                //token失效后需要手动设置 重新获取
                HighDefenseToken.getInstance().setInvalid(true);
                return RestInvoker.put(url,bodyJson,times);
            }
            logger.error("[RestInvoker put String] " + e.getMessage());
            throw e;
        }
    }


    /**
     * 获取代理
     * @return
     */
    private static ProxyInfo proxyInfo() {

        try {
            SysConfigManagerImpl sysConfigManagerImpl = ServiceContext.getInstance()
                    .getService("sysConfigMgr", SysConfigManagerImpl.class);
            // Same lookup as in HuaweiCloudIdentityToken: the value huaweiCloudIdentity is parsed
            // as ProxyInfo and its encrypted user domain and password are decrypted when present.
            // Returns null when the value is absent or the JSON is bad.
            String json = sysConfigManagerImpl.getSystemValue("huaweiCloudIdentity");
            if (null == json) {
                return null;
            }

            ProxyInfo proxyInfo = JSONUtil.getInstance().fromJSON(json, ProxyInfo.class);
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
}
