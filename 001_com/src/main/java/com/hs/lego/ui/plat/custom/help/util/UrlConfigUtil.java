/*
 * Maps page paths to serial numbers read from an XML resource, with any query string stripped from
 * both values. Each call to getSerialnumberByUrl reads the file again into the shared static
 * tempMap, then looks up the given path by exact match. Entries are only added or overwritten, so
 * an entry read earlier stays in the map.
 */
package com.hs.lego.ui.plat.custom.help.util;

import com.hs.atic.util.XmlUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * @see 类名：UrlConfigUtil
 * @see 描述： 帮助页面配置管理工具类
 */
public final class UrlConfigUtil {
	/**
	 * 日志记录器
	 */
	private static final transient Log LOG = LogFactory
			.getInstance(Module.ATIC_CORE_BASE);
	/**
	 * 页面配置对象集合
	 */
	private static Map<String, String> tempMap = new HashMap<String, String>();

	/**
	 * 不允许new对象
	 */
	private UrlConfigUtil() {
	}

	/**
	 * 读取config的内容，并放到特定的map里，提供系统使用
	 * 
	 * @param path
	 *            文件路径
	 */
	private static void readCfg(String path) {
		// The stream is kept outside the try so that the finally block can close it.
		InputStream in = null;
		SAXReader reader = new SAXReader();
		try {
			XmlUtil.setSecureFeatureForSaxReader(reader);
			// 得到dom文档对象
			in = UrlConfigUtil.class.getResourceAsStream(path);

			if (in == null) {
				return;
			}
			Document xmlDoc = reader.read(in);
			// 获取config标签集合
			List<Element> configElementList = (List) xmlDoc.selectNodes("//config");
			for (Element configElement : configElementList) {
				// Both url and serialnumber must be present; a config missing either one is
				// skipped without logging.
				Element keyElement = configElement.element("url");
				Element serialnumber = configElement.element("serialnumber");
				if (null == keyElement || null == serialnumber) {
					continue;
				}
				// 得到url属性，并过滤传参
				String textId = keyElement.getTextTrim().indexOf("?") > -1  ? 
						     keyElement.getTextTrim().substring(0,keyElement.getTextTrim().indexOf("?"))   
						   : keyElement.getTextTrim();
				// 得到serialnumber值，并过滤传参
				String value = serialnumber.getTextTrim().indexOf("?") > -1 ? 
						     serialnumber.getTextTrim().substring(0,serialnumber.getTextTrim().indexOf("?"))  
						   : serialnumber.getTextTrim(); 
				if (LOG.isDebugEnabled()) {
					LOG.debug("textId/value: " + textId + "/" + value);
				}
				// For a repeated path, the later config overwrites the earlier value.
				tempMap.put(textId, value);
				
			}
		} catch (DocumentException e) {
			// A parse error keeps the entries from earlier reads and any put before the error.
			LOG.error("UrlConfig read error");
		}
		catch (SAXException e1) {
			LOG.error("UrlConfig read SAXException");
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					LOG.error("UrlConfig read error");
				}
			}

		}
	}

	/**
	 * 根据url获取实时采集编号
	 * @param url 页面url
	 * @return 配置的编号，找不到时返回null
	 */
	public static String getSerialnumberByUrl(String url){
		readCfg("/../../help/urlConfig.xml");
		String serialnumber = null;
		if (null == url) {
			return serialnumber;
		}
		// The map is empty when the file is missing or has no config with both url and
		// serialnumber.
		if (tempMap.isEmpty()) {
			return serialnumber;
		}
		Set<String> ks = tempMap.keySet();
		// The loop returns the same value as tempMap.get(url): null unless a key equals url
		// exactly, so the caller must strip the query first.
		for (String k : ks) {
	       if (url.equals(k)) {
	    	   serialnumber = tempMap.get(url);
	    	   break;
	       }
	    }
		return serialnumber;
	}
	
}
