/*
 * Sends the JSON for a clean task start or stop to the given URI through the shared
 * UnicomHttpsClient and returns its Result. An IOException is not thrown to the caller. Instead,
 * it becomes a new Result whose json holds the error text. A timeout is reported as the fixed
 * string "Connection timed out: connect", so callers can compare it exactly.
 */
package com.hs.vsm.secservice.unicom.restful.service.impl;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.sdk.unicom.restful.service.RestfulCleanService;
import com.hs.vsm.secservice.unicom.util.UnicomHttpsClient;
import com.huawei.atic.secservice.nfa.restful.model.Result;

import java.io.IOException;

public class RestfulCleanServiceImpl implements RestfulCleanService{
    
    private Log logger = LogFactory.getInstance(Module.ATIC_UNICOM_SOC);
    /**
     * Obtained once from the client's shared instance, so every call made by this service uses the
     * same client.
     */
    private UnicomHttpsClient httpsClient = UnicomHttpsClient.getInstance();
    @Override
    public Result restCleanTaskStartResult(String json, String uri, String alias) {
        Result result = null;
        try {
            result =  httpsClient.doHttpsPost(json, uri, alias);
        } catch (IOException e) {
            result = new Result();
            //用来区分超时和非超时的异常
            if(e.getMessage() != null && (e.getMessage()).contains("Connection timed out: connect")){
                result.setJson("Connection timed out: connect");
            }else {
                result.setJson(e.getMessage());
            }
            logger.error("restCleanTaskStartResult method is exception,"+e.getMessage());
        }
        return result;
    }
    @Override
    public Result restCleanTaskStopResult(String json, String uri, String alias) {
        Result result = null;
        try {
            result =  httpsClient.doHttpsPost(json, uri, alias);
        } catch (IOException e) {
            result = new Result();
          //用来区分超时和非超时的异常
            if(e.getMessage() != null && (e.getMessage()).contains("Connection timed out: connect")){
                // Same mapping as in restCleanTaskStartResult, but the log line leaves out the
                // exception message.
                result.setJson("Connection timed out: connect");
            }else {
                result.setJson(e.getMessage());
            }
            logger.error("restCleanTaskStopResult doHttpsPost is exception.");
        }
        return result;
    }
}
