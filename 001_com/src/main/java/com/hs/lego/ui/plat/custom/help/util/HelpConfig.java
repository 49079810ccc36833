/*
 * Loads two XML help configurations, a page file keyed by page path and a menu file keyed by menu
 * name, into static maps, and picks the help page URL for a request. The first call to getHelpCfg
 * runs init, which reads each file with readCfg; readCfg turns each config element into a
 * HelpInfo, builds one ParamInfo per params element through createParamInfo, and closes the stream
 * through destroy. A lookup tries the page path without its query first, then the menu name
 * without its cfNameHF part, then the top menu. The stripped query then chooses between
 * parameter-specific URLs and the default one.
 */
package com.hs.lego.ui.plat.custom.help.util;

import com.hs.atic.util.XmlUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.custom.help.vo.HelpInfo;
import com.hs.lego.ui.plat.custom.help.vo.ParamInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * @see 类名：HelpConfig
 * @see 描述： 帮助url加载工具类
 */
public final class HelpConfig {
	/**
	 * 日志对象
	 */
	private static final transient Log LOG = LogFactory
			.getInstance(Module.ATIC_CORE_BASE);
	/**
	 * 菜单项帮助页面配置
	 */
	private static Map<String, HelpInfo> menuConfig = new HashMap<String, HelpInfo>();
	/**
	 * 页面级帮助页面配置
	 */
	private static Map<String, HelpInfo> pageConfig = new HashMap<String, HelpInfo>();
	/**
	 * 初始化标志
	 */
	private static boolean nonInit = true;

	/**
	 * 不允许新建该类
	 */
	private HelpConfig() {
	}

	/**
	 * 初始化方法
	 */
	private static void init() {
		// 读取菜单配置文件
		readCfg("/../../help/menuConfig.xml", menuConfig);
		// 读取页面配置文件
		readCfg("/../../help/pageConfig.xml", pageConfig);
		// 设置初始化标志为false(表示初始化完成)
		nonInit = false;
	}

	/**
	 * 读取config的内容，并放到特定的map里，提供系统使用
	 * 
	 * @param path
	 *            文件路径
	 * @param map
	 *            存放用map
	 */
	private static void readCfg(String path, Map<String, HelpInfo> map) {
		// The stream is declared outside the try so that the finally block can close it whatever
		// path the parse takes.
		InputStream in = null;
		SAXReader reader = new SAXReader();
		try {
			XmlUtil.setSecureFeatureForSaxReader(reader);
			// 得到dom文档对象
			in = HelpConfig.class.getResourceAsStream(path);

			// A missing resource leaves the map empty with nothing logged, and init still marks
			// loading as done, so the file is not retried.
			if (in == null) {
				return;
			}
			Document xmlDoc = reader.read(in);
			// 获取config标签集合
			List<Element> configElementList = (List) xmlDoc.selectNodes("//config");
			// A config without a key is logged and skipped; for a repeated key, the later config
			// replaces the earlier one at the put below.
			for (Element configElement : configElementList) {
				Element keyElement = configElement.element("key");
				if (keyElement == null) {
					LOG.error("Help Config readConfig : no Key");
					continue;
				}
				// 得到key属性
				String textId = keyElement.getTextTrim();
				// 创建url信息对象
				HelpInfo helpInfo = new HelpInfo();
				// 判断是否有参数配置
				List<Element> paramsElementList = configElement
						.elements("params");
				// ParamInfo entries keep document order, and HelpInfo tests them in that order, so
				// the first params block whose parameters all match wins.
				if (null != paramsElementList && !paramsElementList.isEmpty()) {
					// 将参数配置添加到url信息对象中
					ParamInfo[] paramsArray = new ParamInfo[paramsElementList
							.size()];
					for (int i = 0, j = paramsElementList.size(); i < j; i++) {
						paramsArray[i] = createParamInfo(paramsElementList
								.get(i));
					}
					helpInfo.setParams(paramsArray);
				}
				// 判断key属性是否有配对参数值
				Element urlElement = configElement.element("url");
				// Without a url element the default help URL stays null, so a lookup that no
				// params block matches returns null.
				if (urlElement != null) {
					// 得到url属性
					String url = urlElement.getTextTrim();
					helpInfo.setHelpUrl(url);
					if (LOG.isDebugEnabled()) {
						LOG.debug("url set up");
					}
				}
				map.put(textId, helpInfo);
			}
		} catch (DocumentException e) {
			// A parse error stops the rest of this file, but entries already put into the map are
			// kept.
			LOG.error("HelpConfig readConfig");
			return;
		} catch (SAXException e) {
			LOG.error("HelpConfig readConfig");
			return;
		} finally {
			destroy(in);
		}
	}

	/**
	 * 到finnaly块中将资源关闭
	 * 
	 * @param in
	 *            输入流对象
	 */
	private static void destroy(InputStream in) {
		if (in != null) {
			try {
				in.close();
			} catch (IOException e) {
				LOG.error("HelpConfig readConfig");
			}
		}
	}

	/**
	 * 创建参数相关配置对象
	 * 
	 * @param paramsElement
	 *            参数元素标签
	 * @return 返回配置对象
	 */
	private static ParamInfo createParamInfo(Element paramsElement) {
		// 获得参数元素集合
		List<Element> paramElementList = paramsElement.elements("param");
		// 将字符串用&字符拼接，方便匹配
		String[] paramArray = new String[paramElementList.size()];
		// Each parameter is wrapped in '&', so "type=1" becomes "&type=1&". Matching it against
		// "&subtype=10&type=1&" finds the whole pair, while an unwrapped "type=1" would also match
		// inside "subtype=10".
		for (int i = 0, j = paramElementList.size(); i < j; i++) {
			paramArray[i] = '&' + paramElementList.get(i).getTextTrim() + '&';
		}
		// 得到url的值
		String url = paramsElement.element("url").getTextTrim();
		if (LOG.isDebugEnabled()) {
			StringBuffer sb = new StringBuffer("param: ");
			for (String param : paramArray) {
				sb.append(param).append(' ');
			}
			LOG.debug(sb);
			sb.append(" url:");
			sb.append(url);
		}
		return new ParamInfo(paramArray, url);
	}

	/**
	 * 根据参数获得配置的url值
	 * 
	 * @param url
	 *            页面url（可带参数）
	 * @param menu
	 *            当前菜单名称
	 * @param topMenu
	 *            上级菜单名称
	 * @return 返回配置的url值
	 */
	public static String getHelpCfg(String url, String menu, String topMenu) {
		if (nonInit) {
			init();
		}
		String paramString = null;
		if (null != url) {
			// For "query/list.do?type=1&id=5", the lookup path becomes "query/list.do" and
			// paramString becomes "type=1&id=5".
			int split = url.indexOf("?");
			if (split >= 0) {
				paramString = url.substring(split + 1);
				url = url.substring(0, split);
			}
		}
		HelpInfo cfg = null;
		if (url != null && !"".equals(url)) {
			//先通过url配置进行匹配
			cfg = pageConfig.get(url);
		} 
		// The menu maps are used only when the page lookup misses and a menu is given; topMenu is
		// looked up as given, without the cfNameHF filtering.
		if (cfg == null && null != menu) {
			//再通过当前菜单名称进行匹配
			cfg = menuConfig.get(filterCfName(menu));
			// 匹配不到再通过上级菜单名称进行匹配
			if (cfg == null) {
				cfg = menuConfig.get(topMenu);
			}
		}
		if (cfg == null) {
			return null;
		}
		// With no query, paramString is null and HelpInfo returns its default help URL directly.
		return cfg.getHelpUrl(paramString);
	}

	/**
	 * 过滤菜单名称，去除cfNameHF
	 * 
	 * @param strMenu
	 *            带有cfNameHF的菜单名称
	 * @return 去除cfNameHF的菜单名称
	 */
	private static String filterCfName(String strMenu) {
		// 判断带不带&或者?的cfNameHF并转换为String处理
		int cfnameBeginIndex = strMenu.indexOf("?cfNameHF=");
		// The "?cfNameHF=" form is checked first. For "a/b.do?x=1&cfNameHF=Foo" it is absent,
		// "&cfNameHF=" is found at index 10, and the result is "a/b.do?x=1". Anything after the
		// marker, including later parameters, is dropped too.
		if (-1 == cfnameBeginIndex) {
			cfnameBeginIndex = strMenu.indexOf("&cfNameHF=");
			if (-1 == cfnameBeginIndex) {
				return strMenu;
			}
		}
		return strMenu.substring(0, cfnameBeginIndex);
	}
}
