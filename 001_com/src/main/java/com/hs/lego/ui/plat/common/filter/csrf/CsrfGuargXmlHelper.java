/*
 * Loads two lists of URL suffixes, weak white and weak black, from classpath XML files and answers
 * whether a URL ends with any entry in either list. getInstance creates the single instance under
 * a lock, and its constructor runs parser once. After that, isWeakWhiteURL and isWeakBlackURL only
 * read the lists. Each list takes the trimmed url attribute of every entry element under the root.
 * A parse error is logged and leaves that list empty, so lookups against it return false.
 */
package com.hs.lego.ui.plat.common.filter.csrf;

import com.hs.atic.util.XmlUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.IOException;
import java.io.InputStream;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * 解析 URL xml 文件 帮助类<BR>
 */
public final class CsrfGuargXmlHelper
{
    /**
     * 属性文件的问路径，相对于classes路径
     */
    private static final String WEAK_WHITE_URL_FPATH = "csrfWeakWhiteUris.xml";
    
    /**
     * 属性文件的问路径，相对于classes路径
     */
    private static final String WEAK_BLACK_URL_FPATH = "csrfWeakBlackUris.xml";
    
    /**
     * 同步对象
     */
    private static final Object LOCK = new Object();
    
    /**
     * 唯一实例
     */
    private static CsrfGuargXmlHelper instanceObj = null;
    
    /**
     * log
     */
    private Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);
    
    /**
     * <弱匹配白名单URL集合>
     */
    private List<String> weakWhiteUrisArray = new ArrayList<String>();
    
    /**
     * <弱匹配黑名单URL集合>
     */
    private List<String> weakBlackUrisArray = new ArrayList<String>();
    
    private CsrfGuargXmlHelper()
    {
        //初始化URL
        parser();
    }
    
    /**
     * Every call takes the lock, even after the instance exists. The first caller pays the cost of
     * reading both files.
     */
    public static CsrfGuargXmlHelper getInstance()
    {
        synchronized (LOCK)
        {
            if (null == instanceObj)
            {
                instanceObj = new CsrfGuargXmlHelper();
            }
            return instanceObj;
        }
    }
    
    /**
     * Each field is replaced by a freshly built list. The files are read only once, because the
     * constructor is the only caller.
     */
    private void parser()
    {
        weakWhiteUrisArray = parseXml(WEAK_WHITE_URL_FPATH);
        weakBlackUrisArray = parseXml(WEAK_BLACK_URL_FPATH);
    }
    
    private List<String> parseXml(String path)
    {
        InputStream fin = null;
        Document doc = null;
        List<String> resultList = new ArrayList<String>();
        ClassLoader cl = CsrfGuargXmlHelper.class.getClassLoader();
        if (null == cl)
        {
            log.info("ClassLoader not found");
            return resultList;
        }
        // The path is resolved from the classpath root through the class loader. A missing
        // resource gives a null stream.
        fin = cl.getResourceAsStream(path);
        
        try
        {
            SAXReader reader = new SAXReader();
            XmlUtil.setSecureFeatureForSaxReader(reader);
            doc = reader.read(fin);
            Element root = doc.getRootElement();
            Element el = null;
            for (Iterator<?> it = root.elements("entry").iterator(); it.hasNext();)
            {
                el = (Element)it.next();
                // Values are trimmed and blank ones are dropped, so an entry with url="  " adds
                // nothing.
                String key = el.attribute("url").getText().trim();
                if (!key.isEmpty())
                {
                    resultList.add(key);
                }
            }
        }
        catch (DocumentException e)
        {
            log.error("parseXml read error");
        }
        catch (SAXException e)
        {
            log.error("SAXException error");
        }
        finally
        {
            // The stream is closed on every path after reading starts, and a close failure is only
            // logged.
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
        
        return resultList;
    }
    
    /**
     * 判断是否是弱匹配白名单URL 
     * @param url
     * @return true if contain
     */
    public boolean isWeakWhiteURL(String url)
    {
        for (String s : weakWhiteUrisArray)
        {
            // The match is a suffix test on the normalized url. For example, the entry "save.do"
            // matches "/a/save.do" and also "/a/quicksave.do". An empty list returns false.
            String validateUrl = Normalizer.normalize(url, Normalizer.Form.NFKC);
            if (validateUrl.endsWith(s.trim()))
            {
                return true;
            } 
        }
        
        return false;
    }
    
    /**
     * 判断是否是弱匹配黑名单URL 
     * @param url
     * @return true if contain
     */
    public boolean isWeakBlackURL(String url)
    {
        for (String s : weakBlackUrisArray)
        {
            // Same suffix rule as isWeakWhiteURL, applied to the black list, with the entry
            // trimmed again before comparing.
            String validateUrl = Normalizer.normalize(url, Normalizer.Form.NFKC);
            if (validateUrl.endsWith(s.trim()))
            {
                return true;
            }
        }
        
        return false;
    }
    
}
