package com.hs.lego.ui.plat.custom.help.webapp.action;

import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.lego.ui.plat.custom.help.util.HelpConfig;

/**
 * @see 类名：HelpConfigAction
 * @see 描述： action层
 */
public class HelpConfigAction extends BaseAction {
	/**
	 * 用于序列化的id
	 */
	private static final long serialVersionUID = 5773094789201398919L;
	/**
	 * url传递的数据
	 */
	private String key;
	/**
	 * 菜单id
	 */
	private String menu;
	/**
	 * 母菜单id
	 */
	private String root;

	/**
	 * 获取帮助页面
	 */
	public String getHelpConfig() {
		String url = HelpConfig.getHelpCfg(key, menu, root);
		// Nothing is written to the response when there is no match.
		if (url != null) {
			// 将帮助页面的url传到前台
			responseResult(url);
		}
		return null;
	}
	
	/**
	 * 参数范围校验
	 * @return 参数合法返回true
	 */
	public boolean validateParameters(){
		// Root must be all digits, at most 10 characters, and an empty string passes.
		if(root!=null && (!root.matches("^[\\d]*$") || root.length() > 10)){
			return false;
		}
		//菜单地址最多带3个参数
		if(menu!=null && (!menu.matches("^([\\w\\/\\-]+\\.do(\\?[\\w]+=[\\w]+(&[\\w]+=[\\w]+){0,2})?)?$") || menu.length() > 100)){
			return false;
		}
		//key必须存在，且最多带20个参数
		if(key!=null && key.matches("^([\\w\\/!-]+\\.do(\\??[\\w\\-\\/&\\%\\.]+=[\\w:#,;@!\\-\\.\\%\\/\\?]*){0,20})?$")
				&& key.length() <= 5000){
			return true;
		}
		return false;
	}
	
	/**
	 * 获得key的内容
	 * 
	 * @return 返回key
	 */
	public String getKey() {
		return key;
	}

	/**
	 * 设置key的内容
	 * 
	 * @param key
	 *            要设置的key
	 */
	public void setKey(String key) {
		this.key = key;
	}

	/**
	 * 获取菜单的id
	 * 
	 * @return 返回菜单id
	 */
	public String getMenu() {
		return menu;
	}

	/**
	 * 设置菜单id
	 * 
	 * @param menu
	 *            要设置的菜单id
	 */
	public void setMenu(String menu) {
		this.menu = menu;
	}

	/**
	 * 获取母菜单id
	 * 
	 * @return 返回母菜单id
	 */
	public String getRoot() {
		return root;
	}

	/**
	 * 设置母菜单id
	 * 
	 * @param root
	 *            要设置的母菜单id
	 */
	public void setRoot(String root) {
		this.root = root;
	}
}
