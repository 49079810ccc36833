/*
 * Sends DDoS traffic-diversion requests to a device's RESTCONF interface through a shared HTTPS
 * client. All three methods point the caller's RequestURLForm at the same traffic-diversion path,
 * overwriting any URL it held, and POST a body to it. Authentication posts an empty string as its
 * body. None of them throws on an I/O failure. Instead they return a fresh Result, carrying the
 * exception message wrapped by RestDdosUtil when there is one.
 */
package com.huawei.atic.secne.service.impl;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.secservice.ddos.restful.model.RequestURLForm;
import com.huawei.atic.secservice.ddos.restful.service.IRestfulDdosService;
import com.huawei.atic.secservice.ddos.restful.util.DdosHttpsClient;
import com.huawei.atic.secservice.ddos.restful.util.RestDdosUtil;
import com.huawei.atic.secservice.nfa.restful.model.Result;

import java.io.IOException;

public class RestfulDdosServiceImpl implements IRestfulDdosService {

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REST_DDOS);
    
    /**
     * One client shared by all three methods of this instance.
     */
    private DdosHttpsClient httpsClient = DdosHttpsClient.getInstance();
    
    @Override
    public Result restDdosAuth(RequestURLForm requestURLForm) {
        String body = "";
        String authUrl = "/restconf/data/huawei-special-ddos:special-ddos-config/traffic-diversion";
        requestURLForm.setUrl(authUrl);
        Result result = null;
        try {
            result =httpsClient.doHttpsPost(body, requestURLForm);
        } catch (IOException e) {
            // When the exception has no message, the Result is returned without any JSON set.
            result = new Result();
            if (null != e.getMessage()) {
                result.setJson(RestDdosUtil.packageResultJson(e.getMessage()));
            }
            logger.error("restDdosAuth method is exception.");
        }
        return result;
    }

    @Override
    public Result restDdosAddDivertTactics(Object object, RequestURLForm requestURLForm) {
        Result result = null;
        String authUrl = "/restconf/data/huawei-special-ddos:special-ddos-config/traffic-diversion";
        requestURLForm.setUrl(authUrl);
        try {
            // The object is handed to the client as is; how it becomes a request body is up to
            // DdosHttpsClient.
            result =httpsClient.doHttpsPost(object, requestURLForm);
        } catch (IOException e) {
            result = new Result();
            if (null != e.getMessage()) {
                result.setJson(RestDdosUtil.packageResultJson(e.getMessage()));
            }
            logger.error("restDdosAddDivertTactics method is exception.");
        }
        return result;
    }

    @Override
    public Result restDdosDeleteDivertTactics(Object object, RequestURLForm requestURLForm) {
        Result result = null;
        String authUrl = "/restconf/data/huawei-special-ddos:special-ddos-config/traffic-diversion";
        requestURLForm.setUrl(authUrl);
        try {
            // Deletion uses the same path and the same POST method as addition, so only the body
            // distinguishes the two requests.
            result =httpsClient.doHttpsPost(object, requestURLForm);
        } catch (IOException e) {
            result = new Result();
            if (null != e.getMessage()) {
                result.setJson(RestDdosUtil.packageResultJson(e.getMessage()));
            }
            logger.error("restDdosDeleteDivertTactics method is exception.");
        }
        return result;
    }
}
