/*
 * Action that collects every entry of the resource bundles listed, comma-separated, in the config
 * value "ireport.resource.baseName". It uses the locale stored in the session under
 * WW_TRANS_I18N_LOCALE, or the action's own locale when that is absent. The entries are placed as
 * a Properties object in the operation result, which is always marked successful, and the method
 * returns the "jsonResult" outcome. A load failure is only logged, so the client gets whatever was
 * gathered before it.
 */
package com.security.logserver.module.condition.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.util.IReportConfigUtil;
import com.security.logserver.module.condition.common.BaseAction;
import com.security.logserver.module.condition.util.apache.StringUtils;

import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

/**
 * 
 * Title: ResourceProcessAction<br>
 * Description: ResourceProcessAction <br>
 */
public class ResourceProcessAction extends BaseAction
{
    
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    
    /** 序列化ID */
    private static final long serialVersionUID = 8695541318500171640L;
    
    /**
     * getReportPluginResource<br>
     * @return String
     */
    public String getReportPluginResource()
    {
        // Later bundles overwrite keys that an earlier bundle set, so the order of names in the
        // config decides which value wins.
        Properties pro = new Properties();
        String baseNames =IReportConfigUtil.getInstance().getConfig("ireport.resource.baseName");
        Map<String, Object> session =this.getActionContext().getSession();
        Locale locale = (Locale)session.get("WW_TRANS_I18N_LOCALE");
        
        if(null == locale)
        {
            locale = getLocale();
        }
        
        try
        {
            if( StringUtils.isNotBlank(baseNames))
            {
                // Names are not trimmed, so "a, b" looks up the bundles "a" and " b".
                String [] names=baseNames.split(",");
                for(String name:names)
                {
                    ResourceBundle bundle = ResourceBundle.getBundle(name, locale);
                    // keySet also includes keys inherited from parent bundles of the locale chain.
                    Set<String> keys=bundle.keySet();
                    for(String key:keys)
                    {
                        pro.setProperty(key, bundle.getString(key));
                    }
                }
            }
            
        }
        catch(MissingResourceException e)
        {
            LOGGER.error("load report plugin resource fail ");
        }
        catch(Exception e)
        {
            LOGGER.error("load report plugin resource fail :" + e.getMessage());
        }
        
        // Success is set even after a logged failure, with a partial or empty data object.
        this.getOperateResult().setSuccess(Boolean.TRUE);
        this.getOperateResult().setData(pro);
        return "jsonResult";
    }
    
}
