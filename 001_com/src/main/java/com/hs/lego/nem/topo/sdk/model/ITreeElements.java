package com.hs.lego.nem.topo.sdk.model;

import java.util.Map;
import java.util.Set;

/**
 * 定义一个树操作的接口
 * 
 */
public interface ITreeElements {

	/**
	 * 添加UI未保存属性值的UI元素
	 */
	void addUnStoredUIElement(String key, UIElement ele);

	/**
	 * 删除UI未保存属性值的UI元素
	 */
	void removeUnStoredUIElement(String key, UIElement ele);

	/**
	 * 重置UI属性值
	 */
	void restoreDefaultValues();

	/**
	 * 获取UI未保存值的UI元素
	 */
	Map<String, UIElement> getUnstoredUIElement();

	/**
	 * 添加子UI元素
	 */
	void addChildEle(UIElement ele);

	/**
	 * 删除子UI元素
	 */
	void removeChildEleUI(UIElement ele);
	
	/**
	 * 判断子UI元素是否存在
	 */
	boolean isChildEleUIExist(UIElement ele);

	/**
	 * 获取所有子UI元素
	 */
	Set<UIElement> getChildEleUI();

	/**
	 * 是否存在于当前编辑的拓扑图中
	 */
	public boolean isExistInLayout();
	
	/**
	 * 设置是否存在于当前拓扑图中
	 */
	public void setIsExistInLayout(boolean bExist);
	
	/**
	 * 设置UI是否可见
	 */
	public void setAuthVisible(boolean bVisible);
	
	/**
	 * UI是否可见
	 */
	public boolean isAuthVisible();
}
