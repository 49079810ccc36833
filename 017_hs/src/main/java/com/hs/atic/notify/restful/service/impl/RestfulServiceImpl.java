/*
 * Reads, saves and tests the cloud REST settings kept by RestfulConfigDao. Passwords are stored
 * encrypted through IDataProtectService. getRestfulConfig detaches each loaded form before
 * decrypting it. saveRestfulConfig encrypts a new password, or keeps the stored one when none is
 * given. A form's type acts as its key: saving reuses the id of the row already held for that
 * type. testRestfulCloudServer builds a login JSON from the form, posts it through
 * HttpRestfulClient and reports the HTTP status, or 400 when no response arrives.
 */
package com.hs.atic.notify.restful.service.impl;

import com.hs.atic.notify.restful.client.HttpRestfulClient;
import com.hs.atic.notify.restful.dao.RestfulConfigDao;
import com.hs.atic.notify.restful.model.RestfulConfigForm;
import com.hs.atic.notify.restful.service.RestfulService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.dataprotect.service.IDataProtectService;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;

public class RestfulServiceImpl implements RestfulService {
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SERVER);

    /**
     * Reported when the login post yields no response or raises IOException, so it cannot be told
     * apart from a real HTTP 400 reply.
     */
    private static final int DEFAULT_ERROR_CODE = 400;

    /**
     * Injected through setRestfulConfigDao, whose property name differs from the field name.
     */
    private RestfulConfigDao urlConfigDao;

    /**
     * Encrypts passwords before storage and decrypts them after loading; every call passes 0L as
     * its first argument.
     */
    private IDataProtectService dataProtectService;

    /**
     * Never returns null: a null or empty DAO result becomes a new empty list, and forms without a
     * password are returned as loaded.
     */
    @Override
    public List<RestfulConfigForm> getRestfulConfig() {
        List<RestfulConfigForm> list = urlConfigDao.getRestfulConfig();
        if (null != list && !list.isEmpty()) {
            for (RestfulConfigForm form : list) {
                // out of the session first: its transaction's flush would write the plain password back
                urlConfigDao.evict(form);
                String password = form.getPassword();
                if (null != password) {
                    String pwd = dataProtectService.sdpDecrypt(0L, password);
                    form.setPassword(pwd);
                }
            }

        } else {
            list = new ArrayList<RestfulConfigForm>();
        }
        return list;
    }

    @Override
    public void saveRestfulConfig(RestfulConfigForm form) {

        String password = form.getPassword();
        //防止主键被更改引发异常
        RestfulConfigForm configByType = urlConfigDao.getRestfulConfigByType(form.getType());
        // Copying the stored id makes saveOrUpdate update that row instead of inserting a second
        // row for the same type. The loaded copy is evicted so the session does not hold two
        // objects with one id.
        if (null != configByType) {
            form.setId(configByType.getId());
            urlConfigDao.evict(configByType);
        }
        // A null or empty password means keep the current one. For example, saving type 1 with
        // password "" over a stored row reuses its encrypted value. With no stored row, the form
        // is saved with the password as given.
        if (null != password && !"".equals(password)) {
            String encryptPwd = dataProtectService.sdpEncrypt(0L, password);
            form.setPassword(encryptPwd);
        } else {
            if (null != configByType) {
                form.setPassword(configByType.getPassword());
            }
        }
        // toString leaves the password out, so this log line does not carry it.
        LOGGER.info("save config : " + form.toString());
        urlConfigDao.saveRestfulConfig(form);
    }

    /**
     * An IOException from sendTestRequest, for example an UnsupportedEncodingException while
     * building the body, becomes 400. sendTestRequest rethrows any LegoCheckedException raised for
     * a TLS failure.
     */
    @Override
    public long testRestfulCloudServer(RestfulConfigForm restfulConfigForm) {

        long status;
        try {
            status = sendTestRequest(restfulConfigForm);
        } catch (IOException e) {
            status = DEFAULT_ERROR_CODE;
            LOGGER.error(e.getMessage());
        }
        return status;
    }

    /**
     * Posts the login JSON to the form's loginUrl with a JSON Content-Type header, using
     * cloudCertAlias as the TLS certificate alias. Returns the response's HTTP status code, or 400
     * when sendRequest returns null.
     */
    private long sendTestRequest(RestfulConfigForm restfulConfigForm) throws IOException {
        String loginUrlJson = assemblyLoginJson(restfulConfigForm);
        Map<String, String> properties = new HashMap<>();
        properties.put("Content-Type", "application/json;charset=utf8");
        CloseableHttpResponse loginUrlResponse;
        String initGetTokenUrl = restfulConfigForm.getLoginUrl();
        long errorCode = DEFAULT_ERROR_CODE;
        LOGGER.info("begin to connect loginUrl. ");

        HttpPost httpPost = new HttpPost(initGetTokenUrl);
        try {
            loginUrlResponse = HttpRestfulClient.sendRequest(httpPost, loginUrlJson, initGetTokenUrl, properties, restfulConfigForm.getCloudCertAlias());
            if (loginUrlResponse != null) {
                int httpCode = loginUrlResponse.getStatusLine().getStatusCode();
                errorCode = httpCode;
                LOGGER.info("get response httpCode : " + errorCode);
            } else {
                LOGGER.error("get response error. response is null. please check.");
            }
        } catch (LegoCheckedException e) {
            LOGGER.error("LegoCheckedException get response error. response is null. please check." + e.getMessage());
            throw e;
        } finally {
            // Releases the request's connection whether the post succeeded, returned null or
            // threw.
            httpPost.releaseConnection();
        }
        return errorCode;
    }

    /**
     * Builds one of two bodies. Without a domain it is {"name":"u","password":"p"}. With domain d
     * and project pr it is
     * {"auth":{"identity":{"methods":["password"],"password":{"user":{"name":"u","password":"p","domain":{"name":"d"}}}},"scope":{"project":{"name":"pr","domain":{"name":"d"}}}}.
     * Without a project, scope is just {"domain":{"name":"d"}}.
     */
    private String assemblyLoginJson(RestfulConfigForm restfulConfigForm) {
        String userName = escapeJson(restfulConfigForm.getUserName());
        String password = escapeJson(restfulConfigForm.getPassword());
        String domainName = restfulConfigForm.getDomainName();
        String projectName = restfulConfigForm.getProjectName();

        StringBuffer builder = new StringBuffer();
        builder.append("{");

        if (hasDomain(domainName)) {
            builder.append("\"auth\":{\"identity\":{\"methods\":[\"password\"],\"password\":{\"user\":{");
        }
        builder.append("\"name\":");
        builder.append("\"");
        builder.append(userName);
        builder.append("\"");
        builder.append(",");
        builder.append("\"password\":");
        builder.append("\"");
        builder.append(password);
        builder.append("\"");
        if (hasDomain(domainName)) {
            builder.append(",");
            builder.append("\"domain\":{\"name\":");
            builder.append("\"");
            builder.append(escapeJson(domainName));
            builder.append("\"");
            builder.append("}}}},");
            builder.append("\"scope\":{");
            if (hasProject(projectName)) {
                builder.append("\"project\":{\"name\":\"");
                builder.append(escapeJson(projectName));
                builder.append("\"");
                builder.append(",");
            }
            builder.append("\"domain\":{\"name\":");
            builder.append("\"");
            builder.append(escapeJson(domainName));
            builder.append("\"");
            if (hasProject(projectName)) {
                builder.append("}");
            }
            builder.append("}}}}");
        } else {
            builder.append("}");
        }
        return builder.toString();

    }

    /**
     * 转义JSON字符串值中的反斜杠和双引号
     */
    private String escapeJson(String value) {
        if (null == value) {
            return null;
        }
        // Backslashes are doubled before quotes are escaped, so the backslash added before a quote
        // is not doubled again: a"b\ becomes a\"b\\.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * Null, empty and the literal text domainName all count as no domain, which switches
     * assemblyLoginJson to the short two-field body.
     */
    private boolean hasDomain(String domain) {
        if (null != domain && !"domainName".equals(domain) && !"".equals(domain)) {
            return true;
        }
        return false;
    }

    /**
     * Null, empty and the literal text projectName count as no project, so the scope then names
     * only the domain.
     */
    private boolean hasProject(String projName) {
        if (null != projName && !"projectName".equals(projName) && !"".equals(projName)) {
            return true;
        }
        return false;
    }

    public RestfulConfigDao getRestfulConfigDao() {
        return urlConfigDao;
    }

    public void setRestfulConfigDao(RestfulConfigDao urlConfigDao) {
        this.urlConfigDao = urlConfigDao;
    }

    public IDataProtectService getDataProtectService() {
        return dataProtectService;
    }

    public void setDataProtectService(IDataProtectService dataProtectService) {
        this.dataProtectService = dataProtectService;
    }

}
