/*
 * Prepares query-condition group configuration for report pages. Groups come from ConditionParser;
 * their display texts are translated through resource bundles for the current language, and
 * choice-type items get option data from their AJAX data source. Defaults and column counts are
 * then normalized, and the results are put on the request as attributes. The singleton keeps
 * mutable state shared by all callers: useLanguage, applicationContext and a lazily built bundle
 * map. setConditionInfoToRequest sets the context and language before building the group, because
 * translation and data loading read them.
 */
package com.security.logserver.module.condition;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.opensymphony.xwork2.ActionContext;
import com.security.ireport.util.IReportConfCheckUtil;
import com.security.ireport.util.ProductFaceUtil;
import com.security.logserver.module.condition.cfg.ConditionConfigParser;
import com.security.logserver.module.condition.cfg.ConditionParser;
import com.security.logserver.module.condition.common.AjaxDataSource;
import com.security.logserver.module.condition.common.AjaxDataSourceMgr;
import com.security.logserver.module.condition.util.DataSourceProcesser;
import com.security.logserver.module.condition.util.ElogConditionException;
import com.security.logserver.module.condition.util.Pair;
import com.security.logserver.module.condition.util.apache.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import org.springframework.context.ApplicationContext;

/**
 * 查询条件管理
 * 
 *
 */
public final class ConditionMgr {
	/** 查询配置集合 */
	public static final String CONDITION_GROUP = "elogConditionGroup";

	/** 查询配置基本信息集合  */
	public static final String CONDITION_GROUP_INFO = "elogConditionGroupInfo";

	/** 查询配置样式集合  */
	public static final String STYLE_TEMPLATES = "elogConditionStyleTemplates";
	
	/** 查询配置样式 */
	public static final String CURRENT_STYLE_TEMPLATE_NAME = "elogConditionCurrentStyleTemplateName";

	/** 语言 */
	public static final String LANGUAGE = "language";
	/** 根据label标签由资源文件进行转换国际化的Key */
	public static final String RESOURCE_KEY = "label_resource_key";

	private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

	/**
	 * Used by buildChooseObj when columns is absent, not an integer, or not positive.
	 */
	private static final int DEFAULT_COLUMN = 4;

	/** 单例 */
	private static ConditionMgr cdtConfigMgr = null;

	/** 当前使用语言 */
	private String useLanguage = Locale.getDefault().getLanguage();

	/** 默认的语言资源文件名 */
	private String resourceBaseName = "iReportCbb";

	/**
	 * Null until setConditionInfoToRequest stores one; it is passed to DataSourceProcesser when
	 * option data is loaded.
	 */
	private ApplicationContext applicationContext = null;

	/**
	 * Null means not built yet. initResBundle fills it once with lists for Locale.ENGLISH and
	 * Locale.SIMPLIFIED_CHINESE and never rebuilds it.
	 */
	private Map<Locale, List<ResourceBundle>> resMap = null;

	private ConditionMgr() {
		// do nothing
	}

	/**
	 * Lazily creates the single instance under the class lock.
	 */
	public static synchronized ConditionMgr getInstance() {
		if (cdtConfigMgr == null) {
			cdtConfigMgr = new ConditionMgr();
		}
		return cdtConfigMgr;
	}

	/**
	 * 由ConditionGroup Id 获取ConditionGroup的关联信息集合
	 * @param id	数据配置Id
	 * @param reportId  报表ID，从报表配置文件的ID
	 * @return List<Map<String, Object>>	查询条件配置信息列表（每个对象代表一个查询条件组）
	 */
	public List<Map<String, Object>> getConditionGroupById(String id, String reportId) {
		List<Map<String, Object>> infoList = null;

		try {
			// The value is null when no group has this id, and null is then returned unchanged. A
			// non-empty list is modified in place by the two calls below.
			infoList = (List<Map<String, Object>>) ConditionParser.getInstance().parse().getConditionGroupMap().get(id);

			if (null != infoList && !infoList.isEmpty()) {
				controlLanguage(infoList);
				// Runs after translation, so for radioGroup, checkboxGroup and select without
				// blankOption, buildDefaultValue overwrites the defaultValue that i18nDefaultValue
				// translated.
				buildSubGroup(infoList, reportId);
			}
		} catch (ElogConditionException e) {
			LOGGER.error("getConditionGroupById() error:" + id + ". " + e.getMessage());
		}

		return infoList;
	}

	/**
	 * 根据提示语言，控制显示内容
	 * @param infoList
	 */
	public void controlLanguage(List<Map<String, Object>> infoList) {
		for (Map<String, Object> map : infoList) {
			controlLanguageSplit(map);
		}
	}

	/**
	 * Translates each comma-separated default separately, e.g. "a,b" with only "a" mapped to "A"
	 * becomes "A,b". The original text is kept under label_resource_key_defaultValue, so a later
	 * call translates from the key and not from the already translated value.
	 */
	private void i18nDefaultValue(Map<String, Object> map) {
		final String typeName = "defaultValue";
		if (!map.containsKey(typeName)) {
			return;
		}

		String value = String.valueOf(map.get(typeName));
		// String.valueOf turns a null entry into "null", so a present but null default is skipped
		// here.
		if ("null".equals(value)) {
			return;
		}
		// A stored resource key wins over the current value, which may already be translated.
		String resourceKey = IReportConfCheckUtil.getObjectStr(map.get(RESOURCE_KEY + "_" + typeName));
		if (StringUtils.isBlank(resourceKey)) {
			resourceKey = IReportConfCheckUtil.getObjectStr(map.get(typeName));
		}

		String[] aryDefault = resourceKey.split(",");
		StringBuffer defaultVals = new StringBuffer();
		String i18nStr = null;
		for (String dval : aryDefault) {
			// i18nElement returns its argument when nothing matches, so untranslated parts pass
			// through as written.
			i18nStr = i18nElement(dval);
			if (null == i18nStr) {
				defaultVals.append(dval);
			} else {
				defaultVals.append(i18nStr);
			}
			defaultVals.append(',');
		}

		String defaultVal = defaultVals.toString();
		// Drops the comma appended after the last part; e.g. "A,b," becomes "A,b".
		if (defaultVals.lastIndexOf(",") == defaultVals.length() - 1) {
			defaultVal = defaultVals.substring(0, defaultVals.length() - 1);
		}

		// A blank result, e.g. from an empty default, leaves the map unchanged.
		if (StringUtils.isNotBlank(defaultVal)) {
			map.put(RESOURCE_KEY + "_" + typeName, resourceKey);
			map.put(typeName, defaultVal);
		}

	}

	/**
	 * Translates the group's own label, then each sub-condition's text attributes in place,
	 * including the nested grid title.
	 */
	@SuppressWarnings("unchecked")
	private void controlLanguageSplit(Map<String, Object> map) {
		List<Map<String, Object>> subList = (List<Map<String, Object>>) map.get("subConditions");
		if (null != map.get("label")) {
			convertLanguage(map, "label");
		}

		if (null != subList) {
			for (Map<String, Object> submap : subList) {
				
				convertLanguage(submap, "dialogTitle");

				convertLanguage(submap, "title");
				
				convertLanguage(submap, "initValue");
				
				convertLanguage(submap, "desc");
				convertLanguage(submap, "regexText");
				convertLanguage(submap, "blankValidateText");
				i18nDefaultValue(submap);
				convertLanguage(submap, "label");
				convertLanguage(submap, "subLabel");
				convertLanguage(submap, "textName");
				convertLanguage(submap, "blankOption");
				convertLanguage(submap, "maxNumText");
				
				// checkLevelInfo and checkDataInfo are translated only when they are non-empty.
				String winTreeCheckLevelInfo = IReportConfCheckUtil.getObjectStr(submap.get("checkLevelInfo"));
				if(!winTreeCheckLevelInfo.isEmpty()){
					convertLanguage(submap,"checkLevelInfo");
				}
				
				String dateRangeCheckDataInfo = IReportConfCheckUtil.getObjectStr(submap.get("checkDataInfo"));
				if (!dateRangeCheckDataInfo.isEmpty()) {
					convertLanguage(submap, "checkDataInfo");
				}
				
				Map<String, Object> gridMap = (Map<String, Object>)submap.get("grid");
				if(null != gridMap && null!=gridMap.get("title")){
					convertLanguage(gridMap, "title");
				}
			}
		}
	}

	/**
	 * Looks up the original key saved under label_resource_key_<typeName> first and falls back to
	 * the attribute's value. For example, label "report.title" becomes "Report", and a later call
	 * with another language looks up "report.title" again. Because i18nElement echoes unknown
	 * keys, any non-blank value gets its key recorded.
	 */
	@SuppressWarnings("unchecked")
	public void convertLanguage(Map<String, Object> map, String typeName) {
		// 获取资源文件的名称
		String resourceKey = IReportConfCheckUtil.getObjectStr(map.get(RESOURCE_KEY + "_" + typeName));
		// 判断资源文件名称是否为空，若为空直接取label的值,否则获取对应资源文件的值
		if (StringUtils.isBlank(resourceKey)) {
			resourceKey = IReportConfCheckUtil.getObjectStr(map.get(typeName));
		}

		String nLan = i18nElement(resourceKey);
		if (StringUtils.isNotBlank(nLan)) {
			map.put(RESOURCE_KEY + "_" + typeName, resourceKey);
			map.put(typeName, nLan);
		}
	}
		
	/**
	 * 生成子查询条件分组
	 * @param infoList	当前查询条件组信息
	 * @param reportId  报表ID，从报表配置文件的ID
	 */
	@SuppressWarnings("unchecked")
	private void buildSubGroup(List<Map<String, Object>> infoList, String reportId) {
		  
		DataSourceProcesser.getInstance(applicationContext);
		
		// 子条件项集合
		for (Map<String, Object> subGroupsMap : infoList) {
			List<Map<String, Object>> cdtInfoList = (List<Map<String, Object>>) subGroupsMap.get("subConditions");
			if (null != cdtInfoList && !cdtInfoList.isEmpty()) {
				this.buildGroup(cdtInfoList, infoList, reportId);
			}
		}
	}

	/**
	 * 查询条件项属性集合
	 * @param cdtinfoList  子查询条件集合
	 * @param infoList  	查询条件组集合
	 * @param reportId  	报表ID
	 */
	@SuppressWarnings("unchecked")
	private void buildGroup(List<Map<String, Object>> cdtinfoList, List<Map<String, Object>> infoList, String reportId) {

		// Each item that qualifies gets a "data" entry from the processer. The processer receives
		// the whole group list, the item, the current language and the report id.
		DataSourceProcesser processer = DataSourceProcesser.getInstance(applicationContext);

		for (Map<String, Object> infoMap : cdtinfoList) {

			AjaxDataSource ds = (AjaxDataSource) infoMap.get("ajaxDataSource");
			// 对type为radioGroup or checkboxGroup,select,combobox,AjaxDataSource不为空的，获取data数据；
			// 为select,查询条件值的显示设置数据，若无blankOption属性，设置defaultValue
			if (needGetData(infoMap, ds)) {
				try {
					// If loading fails, the error is logged and "data" is left as it was, yet the
					// default is still computed from whatever "data" holds.
					infoMap.put("data", processer.getDataSource(infoList, infoMap, useLanguage, reportId));
				} catch (ElogConditionException e) {
					LOGGER.error("reflectInvoke() error: " + e.getMessage());
				}
				buildDefaultValue(infoMap);
			}

			// Runs for every item, whether or not it has a data source.
			buildChooseObj(infoMap);
		}

	}

	/**
	 * Expects a non-null "type" entry. Example: data [("1","Yes"),("0","No")] on a radioGroup sets
	 * defaultValue "1", and an empty list sets "". A select with blankOption keeps its configured
	 * default.
	 */
	private void buildDefaultValue(Map<String, Object> infoMap) {
		String type = infoMap.get("type").toString();
		if (null != infoMap.get("data") && (("radioGroup").equals(type) || ("checkboxGroup").equals(type) || (("select").equals(type) && (null == infoMap.get("blankOption"))))) {
			@SuppressWarnings("unchecked")
			List<Pair> list = (List<Pair>) infoMap.get("data");
			String defaultValue;
			if (!list.isEmpty()) {
				defaultValue = list.get(0).getKey().toString();
				infoMap.put("defaultValue", defaultValue);
			} else {
				infoMap.put("defaultValue", "");
			}
		}
	}

	/**
	 * Turns columns into an Integer for radioGroup and checkboxGroup: "3" becomes 3, while "abc"
	 * (logged), "0", "-2" or an absent value become 4.
	 */
	private void buildChooseObj(Map<String, Object> infoMap) {
		String type = infoMap.get("type").toString();
		if (type.equals("radioGroup") || type.equals("checkboxGroup")) {
			int num = 0;
			if (null != infoMap.get("columns")) {
				try {
					num = Integer.parseInt(infoMap.get("columns").toString());
				} catch (NumberFormatException e) {
					num = DEFAULT_COLUMN;
					LOGGER.error("buildChooseObj(),error.");
				}
				if (num <= 0){
					num = DEFAULT_COLUMN;
				}
			} else {
				num = DEFAULT_COLUMN;
			}
			infoMap.put("columns", num);
		}
	}

	/**
	 * True only for radioGroup, checkboxGroup, select or combobox items that carry an
	 * AjaxDataSource. Expects "type" to be present.
	 */
	private boolean needGetData(Map<String, Object> infoMap, AjaxDataSource ds) {

		String type = infoMap.get("type").toString();
		return (type.equals("radioGroup") || type.equals("checkboxGroup") || type.equals("select") || type.equals("combobox")) && null != ds;

	}

	/**
	 * 由ConditionGroup Id 获取ConditionGroup的关联信息
	 * @param groupId	查询条件配置ID
	 * @return Map<String,String>	查询条件组信息集合
	 */
	public Map<String, String> getConditionGroupInfoById(String groupId) {
		// Reads the parser's info map directly, without calling parse() as getConditionGroupById
		// does.
		return ConditionParser.getInstance().getConditionGroupInfoMap().get(groupId);
	}

	/**
	 * @param conditionId   查询条件组ID
	 * @param request 查询请求
	 * @return Map<String, Object> 查询条件项名称和值对应关系集合
	 */
	public Map<String, Object> getSubmitValue(String conditionId, HttpServletRequest request) {
		Map<String, Object> submitValueMap = new HashMap<String, Object>();
		// Passes a null report id, yet the group still goes through translation and data loading.
		// Each top-level entry maps its "key" to the request parameter named by its "name". A
		// missing parameter stores null, and a repeated key keeps the last value.
		List<Map<String, Object>> conditionList = this.getConditionGroupById(conditionId, null);
		if (conditionList != null) {
			for (Map<String, Object> item : conditionList) {
				String key = IReportConfCheckUtil.getObjectStr(item.get("key"));
				String name = IReportConfCheckUtil.getObjectStr(item.get("name"));
				String value = request.getParameter(name);
				submitValueMap.put(key, value);
			}
		}
		return submitValueMap;

	}

	/**
	 * 由groupId, subGroupId, conditionId 获取条件信息
	 * @param groupId		查询条件组ID
	 * @param subGroupId	查询条件子组ID
	 * @param conditionId	设置条件项ID
	 * @return Map<String, Object>	条件信息
	 */
	@SuppressWarnings("unchecked")
	public Map<String, Object> getConditionInfo(String groupId, String subGroupId, String conditionId) {
		// All three ids are required; if any is blank, the result is null.
		if (StringUtils.isBlank(conditionId) || StringUtils.isBlank(subGroupId) || StringUtils.isBlank(groupId)) {
			return null;
		}

		List<Map<String, Object>> conditionGroup = this.getConditionGroupById(groupId, null);
		if (null == conditionGroup) {
			return null;
		}
		// Returns the first match across sub-groups, in list order.
		for (Iterator<Map<String, Object>> iterator = conditionGroup.iterator(); iterator.hasNext();) {
			Map<String, Object> subGroupInfo = iterator.next();
			Map<String, Object> cdtInfo = getConditionInfoFromSubGroup(subGroupInfo, subGroupId, conditionId);
			if (null != cdtInfo) {
				return cdtInfo;
			}
		}

		return null;
	}

	/**
	 * 在subGroup中，获取指定子组和Id的条件项
	 * @param subGroupInfo	子查询条件组信息
	 * @param subGroupId	子查询条件组ID
	 * @param conditionId	条件项ID
	 * @return
	 */
	@SuppressWarnings("unchecked")
	private Map<String, Object> getConditionInfoFromSubGroup(Map<String, Object> subGroupInfo, String subGroupId, String conditionId) {
		// Expects every sub-group map to have a non-null "id".
		if (subGroupInfo.get("id").equals(subGroupId)) {
			List<Map<String, Object>> cdtInfoList = (List<Map<String, Object>>) subGroupInfo.get("subConditions");
			if (null == cdtInfoList) {
				return null;
			}
			for (Map<String, Object> cdtInfo : cdtInfoList) {
				if (conditionId.equals(cdtInfo.get("id"))) {
					return cdtInfo;
				}
			}
		}
		return null;
	}

	/**
	 * 将条件配置信息存入request.设置参数名为默认名
	 * @param id		查询条件组ID
	 * @param request   请求
	 * @param appContext	应用上下文
	 * @param reportId	报表ID，报表配置文件的ID
	 */
	public synchronized void setConditionInfoToRequest(String id, HttpServletRequest request, ApplicationContext appContext, String reportId) {
		
		this.setApplicationContext(appContext);
				
		String styleTemplateName = request.getParameter("styleTemplateName");
		List<Map<String, Object>> conditionGroupList = null;

		// A styleTemplateName request parameter overrides the configured default template.
		if (!StringUtils.isBlank(styleTemplateName)) {
			request.setAttribute(CURRENT_STYLE_TEMPLATE_NAME, styleTemplateName);
		} else {
			request.setAttribute(CURRENT_STYLE_TEMPLATE_NAME, this.getDefaultStyleTemplate());
		}
		
		// When a user locale exists, its language becomes useLanguage. Otherwise useLanguage stays
		// as it was, and the action locale is set to English only if it is "en"; e.g. "fr" yields
		// SIMPLIFIED_CHINESE.
		Locale local = ProductFaceUtil.getInstance().getUserLocale();
		if (null != local) {
			this.setUseLanguage(local.getLanguage());
			LOGGER.info("iReportCbb User Locale:" + local.getLanguage());
		} else {
			Locale defaultLocale = this.useLanguage.equals("en") ? Locale.ENGLISH : Locale.SIMPLIFIED_CHINESE;
			ActionContext.getContext().setLocale(defaultLocale);
			LOGGER.error("iReportCbb User Locale Error,Return Default User Locale:" + defaultLocale.getLanguage());
		}
		
		// Runs after the language is settled, so translation uses the user's language.
		conditionGroupList = this.getConditionGroupById(id, reportId);
		
		request.setAttribute(CONDITION_GROUP, conditionGroupList);
		request.setAttribute(STYLE_TEMPLATES, this.getStyleTemplates());
		request.setAttribute(CONDITION_GROUP_INFO, this.getConditionGroupInfoById(id));
	
	    // Every help entry writes the same two attributes, so the last entry with a title or
	    // content wins.
	    if(null != conditionGroupList) {
	    	for (Map<String, Object> map : conditionGroupList) {
				List<Map<String, Object>> cdtInfoList = (List<Map<String, Object>>) map.get("help");
				if (null != cdtInfoList) {
					this.setHelpContent(request, cdtInfoList);
				}
			}
	    }
	
		request.setAttribute(LANGUAGE, this.useLanguage);
	}

	private void setHelpContent(HttpServletRequest request, List<Map<String, Object>> cdtInfoList) {
		for (Map<String, Object> helpMap : cdtInfoList) {
			if (null != helpMap.get("title")) {
				// i18nElement never returns null for the text given here, so untranslated text is
				// passed through as written.
				request.setAttribute("help_title", 
						(i18nElement(String.valueOf(helpMap.get("title"))) != null) ? i18nElement(String.valueOf(helpMap.get("title"))) : helpMap.get("title"));
			}
			if(null != helpMap.get("content")){
				request.setAttribute("help_content",
						(i18nElement(String.valueOf(helpMap.get("content"))) != null) ? i18nElement(String.valueOf(helpMap.get("content"))) : helpMap.get("content"));
			}
		}
	}
	
	/**
	 * 获取默认模板配置名
	 */
	public String getDefaultStyleTemplate(){
		try {
			return ConditionConfigParser.getInstance().getDefaultStyleTemplate();
		} catch (ElogConditionException e) {
			LOGGER.error("getDefaultStyleTemplate():" + e.getMessage());
		}
		// Falls back to StringUtils.getEmpty() when the config cannot be read.
		return StringUtils.getEmpty();
	}

	/**
	 * 获取模板file对应的文件路径
	 * @param tplName
	 * @return
	 */
	public String getStyleTemplatePath(String tplName){
		try {
			return ConditionConfigParser.getInstance().getStyleTemplatePath(tplName);
		} catch (ElogConditionException e) {
			LOGGER.error("getStyleTemplatePath() error ");
		}
		return StringUtils.getEmpty();
	}

	/**
	 * 获取所有style 模板
	 * @return 
	 */
	public Map<String, String> getStyleTemplates() {
		try {
			return ConditionConfigParser.getInstance().getStyleTemplatesMap();
		} catch (ElogConditionException e) {
			LOGGER.error("getStyleTemplates():" + e.getMessage());
		}
		// Null on a config error, which then becomes the STYLE_TEMPLATES request attribute.
		return null;
	}

	/**
	 * 获取条件项数据源配置
	 * @param groupId
	 * @param subGroupId
	 * @param conditionId
	 * @return AjaxDataSource
	 */
	public AjaxDataSource getAjaxDataSource(String groupId, String subGroupId, String conditionId) {
		return AjaxDataSourceMgr.getInstance().get(groupId, subGroupId, conditionId);
	}

	/**
	 * 设置条件项数据源配置
	 * @param groupId
	 * @param subGroupId
	 * @param conditionId
	 * @param dataSource
	 */
	public void setAjaxDataSource(String groupId, String subGroupId, String conditionId, AjaxDataSource dataSource) {
		AjaxDataSourceMgr.getInstance().set(groupId, subGroupId, conditionId, dataSource);
	}

	/**
	 * 国际化解析
	 * @param key
	 * @return String
	 */
	public String i18nElement(String key){
		//非空
		if(StringUtils.isBlank(key)){
			// Null or blank keys are returned unchanged without loading bundles.
			return key;
		}
		initResBundle(resourceBaseName);
		List<ResourceBundle> bundleList = null;
		// Only "en" and "zh" select a bundle list. Any other language logs an error and returns
		// the key itself.
		if("en".equals(useLanguage)){	
			//英文
			bundleList = resMap.get(Locale.ENGLISH);
		}else if("zh".equals(useLanguage)){
			//简体中文
			bundleList = resMap.get(Locale.SIMPLIFIED_CHINESE);
		}
		if(bundleList!=null&&!bundleList.isEmpty()){
			
			// Bundles are searched in the order their base names were listed, and the first one
			// that has the key wins.
			for(ResourceBundle item:bundleList){
				if(item.containsKey(key)){
					return item.getString(key);
				}
				
			}
			
		}else{
			LOGGER.error("bundleList is empty.");
		}
		return key;
	}

	public void setApplicationContext(ApplicationContext applicationContext) {
		this.applicationContext = applicationContext;
	}

	public String getUseLanguage() {
		return useLanguage;
	}

	public void setUseLanguage(String useLanguage) {
		this.useLanguage = useLanguage;
	}
	
	/**
	 * Takes effect only before the first lookup, because resMap is never rebuilt.
	 */
	public void setResourceBaseName(String resourceBaseName) {
		this.resourceBaseName = resourceBaseName;
	}

	/**
	 * 初始化资源文件
	 * @param resourceBaseNameNew
	 */
	private void initResBundle(String resourceBaseNameNew){
		//已经初始化
		if(resMap!=null){
			return;
		}
		resMap = new HashMap<Locale, List<ResourceBundle>>();
		//空值不加载
		if(IReportConfCheckUtil.isStringEmpty(resourceBaseNameNew)){
			// An empty base name leaves both lists absent, so every lookup logs an error and
			// echoes its key.
			return;
		}
		String[] resArr = resourceBaseNameNew.split(",");
		List<ResourceBundle> enBundle = new ArrayList<ResourceBundle>();
		List<ResourceBundle> zhBundle = new ArrayList<ResourceBundle>();
		for(String resNm:resArr){
			try{
				enBundle.add(ResourceBundle.getBundle(resNm,Locale.ENGLISH));
				zhBundle.add(ResourceBundle.getBundle(resNm,Locale.SIMPLIFIED_CHINESE));	
			}catch(Exception e){
				LOGGER.error("ResourceBundle.getBundle->"+resNm+" is failed."+e.getMessage());
			}
		}
		resMap.put(Locale.ENGLISH, enBundle);
		resMap.put(Locale.SIMPLIFIED_CHINESE, zhBundle);
	}
	
}
