/*
 * Loads a set of allowed URLs, plus an optional per-URL "cs" value, from urlWhiteList.xml once, in
 * the static initializer, and offers exact-match lookup against that set. Both collections are
 * static and are filled only while the class loads. validateInWhiteUrl and getUrlWhiteList only
 * read them afterwards. If reading fails, the error is logged and the set stays empty, so every
 * lookup returns false; this class has no reload.
 */
package com.hs.lego.ui.plat.common.filter.urlf;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * 解析 跳转白名单 xml 文件 并将所有的定义放到 全局Set 集合中<br/>
 */
public final class UrlWhiteListHelper
{
    /**
     * 密文标识
     */
    public static final String SESSION_KEY_NAME = "CFNMAE_S";
    public static final String CHECK_KEY_NAME = "cfNameHF";
    public static final String CHECK_KEY_NAME_FLAG = "needCfNameCheck";
    
    /**
     * log
     */
    private static Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);
    
    /**
     * 属性文件的问路径，相对于classes路径
     */
    private static final String WHITE_URL_FPATH = "urlWhiteList.xml";
    
    /**
     * 地址与 cs 校验标识的对应关系
     */
    private static Map<String, String> cSCheckMap;
    
    /**
     * 地址列表
     */
    private static Set<String> whiteUrlList;
    
    static
    {
        // This runs once, when the class is first used, before any lookup can happen.
        initWhiteUrlList();
    }
    
    private UrlWhiteListHelper()
    {
    }
    
    private static void initWhiteUrlList()
    {
        InputStream fin = null;
        Document doc = null;
        // Fresh collections are assigned before the early return, so both fields are non-null even
        // when no class loader is found.
        whiteUrlList = new HashSet<String>();
        cSCheckMap = new HashMap<String, String>();
        ClassLoader cl = UrlWhiteListHelper.class.getClassLoader();
        if (null == cl)
        {
            log.info("ClassLoader not found");
            return;
        }
        fin = cl.getResourceAsStream(WHITE_URL_FPATH);
        
        try
        {
            SAXReader reader = new SAXReader();
            // DOCTYPE declarations, external entities and external DTD loading are disabled, and
            // secure processing is enabled, before the file is parsed.
            reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            reader.setFeature("http://javax.xml.XMLConstants/feature/secure-processing", true);
            
            doc = reader.read(fin);
            Element root = doc.getRootElement();
            Element el = null;
            for (Iterator<?> it = root.elements("entry").iterator(); it.hasNext();)
            {
                el = (Element)it.next();
                Attribute urlAttr = el.attribute("url");
                // Entries without a url attribute are skipped, along with any cs value they carry.
                if (null != urlAttr)
                {
                    String key = urlAttr.getText().trim();
                    // A blank url is left out of the set, but any cs value is still stored under
                    // the empty key.
                    if (!key.isEmpty())
                    {
                        whiteUrlList.add(key);
                    }
                    
                    //标识url 是否需校验cookie 信息
                    Attribute csAttr = el.attribute("cs");
                    if (null != csAttr)
                    {
                        String csCheck = csAttr.getText().trim();
                        // For a duplicate url, the set keeps one copy and the later cs value
                        // overwrites the earlier one.
                        cSCheckMap.put(key, csCheck);
                    }
                }
            }
            
        }
        catch (DocumentException e)
        {
            log.error("urlWhiteList.xml read error");
        }
        catch (SAXException e)
        {
            log.error("urlWhiteList.xml SAXException error");
        }
        finally
        {
            if (null != fin)
            {
                try
                {
                    fin.close();
                }
                catch (IOException e)
                {
                    log.error("Close file error");
                }
            }
        }
    }
    
    /**
     * 校验URL是否在白名单中
     * @param httpRequest 
     * @param url
     * @return true or false
     */
    public static boolean validateInWhiteUrl(HttpServletRequest httpRequest, String url)
    {
        // This is an exact HashSet lookup; httpRequest is not consulted. A null url returns false.
        if (whiteUrlList.contains(url))
        {
            return true;
        }
        return false;
    }
    
    /**
     * The live static set is returned, so a caller that changes it changes what validateInWhiteUrl
     * accepts.
     */
    public static Set<String> getUrlWhiteList()
    {
        return whiteUrlList;
    }
}
