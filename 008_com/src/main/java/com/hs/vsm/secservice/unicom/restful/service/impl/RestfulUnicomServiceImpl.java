/*
 * Sends clean-log commands and clean alarms to a remote endpoint as JSON over HTTPS. Both upload
 * methods follow the same path. Each reads the stored configuration afresh on every call and
 * returns null at once if its target URI is unset. Otherwise it serializes the argument with
 * JSONUtil and posts it through the shared UnicomHttpsClient singleton, using the configured
 * certificate alias. An IOException escaping the post becomes a Result whose JSON text is the
 * exception message. The CleanLogBuffer is only held here and exposed through its accessors.
 */
package com.hs.vsm.secservice.unicom.restful.service.impl;

import com.hs.atic.bis.unicom.service.impl.UnicomConfigServiceImpl;
import com.hs.atic.sdk.bis.unicom.entity.CleanAlarmObject;
import com.hs.atic.sdk.bis.unicom.entity.CleanLogCommandObject;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.nfa.util.JSONUtil;
import com.hs.vsm.secservice.unicom.model.UnicomConfigInfoForm;
import com.hs.vsm.secservice.unicom.restful.service.RestfulUnicomService;
import com.hs.vsm.secservice.unicom.rmi.model.CleanLogBuffer;
import com.hs.vsm.secservice.unicom.util.UnicomHttpsClient;
import com.huawei.atic.secservice.nfa.restful.model.Result;

import java.io.IOException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * class RestfulUnicom service.
 *
 */
public class RestfulUnicomServiceImpl implements RestfulUnicomService
{
    private Log logger = LogFactory.getInstance(Module.ATIC_UNICOM_SOC);
    
    /**
     * Shared singleton; it builds and closes its own HTTP client on every post, so holding it here
     * keeps no connection open.
     */
    private UnicomHttpsClient httpsClient = UnicomHttpsClient.getInstance();
    
    /**
     * Filled only through the setter, not by annotation injection; nothing in this class reads it
     * except the getter.
     */
    private CleanLogBuffer cleanLogBuffer;
    
    /**
     * Both upload methods call this directly, so they depend on the container having injected it.
     */
    @Autowired
    @Qualifier("unicomConfigService")
    private UnicomConfigServiceImpl unicomConfigService;
    
	/**
	 * 
	 * upLoadCleanLog.
	 *
	 * @param cleanLogCommandObject cleanLogCommandObject
	 * @return Result result
	 */
    @Override
	public Result upLoadCleanLog(CleanLogCommandObject cleanLogCommandObject)
	{
	    Result result = null;
	    try
	    {
	        UnicomConfigInfoForm unicomConfigInfoForm = unicomConfigService.queryUnicomConfig();
	        // A missing URI yields null rather than a Result, so callers must handle null as well
	        // as an error Result.
	        if(null == unicomConfigInfoForm.getCleanlog())
	        {
	            logger.warn("can not find unicomCleanLogUri from unicom.properties");
	            return null;
	        }
	        String json = JSONUtil.getInstance().toJSON(cleanLogCommandObject);
	        // doHttpsPost already turns TLS setup and send failures into a Result; only
	        // IOExceptions from other steps, such as reading the response body, reach the catch
	        // below.
	        result = httpsClient.doHttpsPost(json, unicomConfigInfoForm.getCleanlog(),unicomConfigInfoForm.getCertAlias());
	    }
	    catch (IOException e)
	    {
	        // Only the message is stored; no status code is set on this Result.
	        result = new Result();
	        result.setJson(e.getMessage());
	        logger.error("upLoadCleanLog method is exception.");
	    }
	    
	    return result;
	}
	
	/**
	 * 
	 * upLoadAlarm.
	 *
	 * @param object CleanAlarmObject
	 * @return Result result
	 */
    @Override
	public Result upLoadAlarm(CleanAlarmObject object)
	{
        Result result = null;
        try
        {
            UnicomConfigInfoForm unicomConfigInfoForm = unicomConfigService.queryUnicomConfig();
            // Same null return as the clean-log upload, here when the alarm URI is unset.
            if(null == unicomConfigInfoForm.getCleanAlarm())
            {
                logger.warn("can not find unicomCleanAlarmUri from unicom.properties");
                return null;
            }
            String json = JSONUtil.getInstance().toJSON(object);
            // Uses the same certificate alias as clean-log uploads; only the target URI differs.
            result = httpsClient.doHttpsPost(json, unicomConfigInfoForm.getCleanAlarm(),unicomConfigInfoForm.getCertAlias());
        }
        catch (IOException e)
        {
            result = new Result();
            result.setJson(e.getMessage());
            logger.error("upLoadAlarm method is exception.");
        }
        
        return result;
	}
    
	/**
	 *
	 * method name:getCleanLogBuffer.
	 * description: get CleanLogBuffer.
	 *
	 * @return CleanLogBuffer  CleanLogBuffer.
	 */
	public CleanLogBuffer getCleanLogBuffer() {
		return cleanLogBuffer;
	}

	/**
	 *
	 * method name:setCleanLogBuffer.
	 * description: set CleanLogBuffer.
	 *
	 * @param cleanLogBuffer:cleanLogBuffer
	 */
	public void setCleanLogBuffer(CleanLogBuffer cleanLogBuffer) {
		this.cleanLogBuffer = cleanLogBuffer;
	}
    
}
