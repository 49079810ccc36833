/*
 * Looks up the localized text for a key in a named resource bundle for a language code, and
 * returns the key itself when the bundle or key is missing or the text is blank.
 */
package com.security.logserver.module.condition.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.logserver.module.condition.util.apache.StringUtils;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 *
 * Title: ResourceELFunction<br>
 * Description: ResourceELFunction<br>
 */
public final class ResourceELFunction
{
    
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    
    private ResourceELFunction()
    {
    }
    
    /**
     * resource
     * @param key
     * @param bundle
     * @param language
     * @return
     */
    public static String resource(String key,String bundle,String language)
    {
        try
        {
            // Only a language is set, with no country, so "zh" selects the bundle for zh or else
            // the base bundle.
            Locale local=new Locale(language);
            ResourceBundle b = ResourceBundle.getBundle(bundle,local);
            String text=b.getString(key);
            // A blank entry yields the key, so a blank translation shows the key instead of empty
            // text.
            if(!StringUtils.isNotBlank(text))
            {
                return key;
            }
            return text;
        }
        catch(MissingResourceException e)
        {
            LOGGER.error("can not find resource:"+key);
            return key;
        }
    }
}
