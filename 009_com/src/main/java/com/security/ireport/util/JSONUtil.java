/*
 * Converts report condition data between JSON text and Java structures and formats it for display.
 * Parsing turns JSON into nested String-keyed maps: arrays become maps keyed "0", "1", and so on,
 * and object scalars become their text. transformKeyValueObjMap then builds one JsonValueObj per
 * condition id and validates values for a fixed set of ids. createParaMap builds the same
 * JsonValueObj map from request parameter arrays, and mapToJson writes such a map back to JSON in
 * the shape the parser reads. toDisplayCond reads the same JSON into an ordered list of label and
 * text pairs, using localized date, granularity and range wording. All state is static constants
 * and a logger, so calls share nothing mutable.
 */
package com.security.ireport.util;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.io.JsonStringEncoder;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.exception.ParaException;
import com.security.ireport.model.vo.DisplayCondObj;
import com.security.ireport.model.vo.JsonValueItem;
import com.security.ireport.model.vo.JsonValueObj;

import java.io.IOException;
import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * 
 * JSON string、JSON obj format
 * 
 */
public abstract class JSONUtil
{

	/**
	 * Field names read from and written to each condition object; the value under JSON_ID is the
	 * key under which transformKeyValueObjMap stores the condition.
	 */
	public static final String JSON_ID = "id";

	public static final String JSON_VALUE = "value";

	public static final String JSON_TEXT = "text";

	public static final String JSON_SUBGROUP_ID = "subGroupId";

	public static final String JSON_ORDERINFO_ID = "groupOrder";

	public static final String JSON_TYPE = "type";

	public static final String JSON_DISPLAY_FIELD = "displayField";

	public static final String JSON_VALUE_FIELD = "valueField";

	public static final String JSON_SUBGROUP_LABEL = "subGroupLabel";

	/**
	 * Type values that toDisplayCond formats specially: comboDate and natureDate items are joined
	 * per label, dateRange items are joined with a localized "to" word, and TimeCombina items also
	 * produce a separate sub-label entry.
	 */
	public static final String COMBODATE_TYPE = "comboDate";

	public static final String NATUREDATE_TYPE = "natureDate";

	public static final String DATERANGE_TYPE = "dateRange";

	public static final String TIMECOMBINA_TYPE = "TimeCombina";

	// 展示的文本后缀
	public static final String TEXT_SUFFIX = "_text";

	// 报表ID，单份报告手工生成时，没有会话ID，为固定请求参数
	public static final String PARA_REPORT_ID = "reportId";

	// 报表会话ID，单份报告手工生成时，没有会话ID，为固定请求参数
	public static final String PARA_REPORT_SESSION_ID = "reportSessionId";

	/** logger */
	private static final Log LOGGER = LogFactory.getInstance(
			Module.ATIC_CBB_REPORT);

	/**
	 * Condition type that toDisplayCond leaves out of the display list entirely.
	 */
	private static final String HIDDEN_TYPE = "hidden";

	/**
	 * Condition field; the text "false" hides a non-date item in toDisplayCond, and createParaMap
	 * sets it to "false" on every request parameter.
	 */
	private static final String SHOW_INFO = "showInfo";

	/**
	 * 格式化JSON OBJ
	 * 
	 * @param jsonStr
	 *            json 字符串
	 * @return Map<String, Object>
	 */
	public static Map<String, Object> transform(String jsonStr)
	{
		// Null or empty input is logged and yields a new empty map rather than an exception;
		// otherwise transformJson parses it, and transformJson calls back here through transStr
		// for each nested array or object.
		if (IReportConfCheckUtil.isStringEmpty(jsonStr))
		{
			LOGGER.error("json str is empty.");
			return new HashMap<String, Object>();
		}

		return transformJson(jsonStr);
	}

	/**
	 * json字符串转为 map
	 * 
	 * @param jsonStr
	 *            json 字符串
	 * @return Map<String, Object>
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static Map<String, Object> transformJson(String jsonStr)
	{
		// Filled while parsing proceeds, so on an IOException the caller receives whatever entries
		// were added before the failure.
		Map<String, Object> reportCond = new HashMap<String, Object>();
		try
		{
			// A new mapper per call; single-quoted strings and raw control characters inside
			// strings are accepted, so some input that strict JSON rejects still parses.
			ObjectMapper mapper = new ObjectMapper();
			mapper.configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);

			mapper.configure(
					JsonParser.Feature.ALLOW_UNQUOTED_CONTROL_CHARS, true);

			mapper.disableDefaultTyping();
			// Top-level arrays become maps keyed by decimal index, so [a, b] gives keys "0" and
			// "1". Each element is re-serialized to JSON text and handed to transStr, which parses
			// objects and arrays again.
			if (isArray(jsonStr)) // json数组字符串
			{
				List<?> jsonArray = mapper.readValue(jsonStr, List.class);
				for (int i = 0; i < jsonArray.size(); i++)
				{
					reportCond.put("" + i, transStr(mapper.writeValueAsString(
							jsonArray.get(i))));
				}
			}
			else
			{
				Map<?, ?> jsonObject = mapper.readValue(jsonStr, Map.class);
				Iterator<?> keys = jsonObject.keySet().iterator();
				while (keys.hasNext())
				{
					// JSON object keys are strings, so this is the same key Jackson produced and
					// the lookups below find the value.
					String key = IReportConfCheckUtil.getObjectStr(
							keys.next());
					try
					{
						// Scalars keep their toString form, so a number 5 is stored as "5". Nested
						// maps and lists would print in Java's {k=v} or [a, b] form, so those are
						// re-serialized to JSON text before transStr parses them again.
						String jsonValue = jsonObject.get(key).toString();
						if (jsonValue.startsWith("[")
								|| jsonValue.startsWith("{"))
						{
							jsonValue = mapper.writeValueAsString(jsonObject.get(key));
						}
						reportCond.put(key, transStr(jsonValue));
					}
					catch (RuntimeException ex)
					{
						// A JSON null makes toString throw NullPointerException; the entry is then
						// stored as the text "null" and parsing continues with the next key.
						LOGGER.error(
								"ERROR WITH : " + String.valueOf(jsonObject.get(key)));
						reportCond.put(key, String.valueOf(jsonObject.get(key)));
					}
				}
			}
			return reportCond;
		}
		catch (IOException io)
		{
			LOGGER.error("json format is error:" + io.getMessage());
			return reportCond;
		}
	}

	/**
	 * 转换Json字符串为 Java对象
	 * 
	 * @param jsonStr
	 *            json 字符串
	 * @return Object
	 */
	private static Object transStr(String jsonStr)
	{
		// Text beginning with [ or { is parsed again through transform into a nested map; anything
		// else is returned as the string itself. This mutual recursion turns every nested level
		// into String-keyed maps.
		Object transObj = null;
		if (jsonStr.startsWith("[") || jsonStr.startsWith("{"))
		{
			transObj = transform(jsonStr);
		}
		else
		{
			transObj = jsonStr;
		}
		return transObj;
	}

	/**
	 * <转换 key value list格式的map为 key value格式的的Map>
	 * 
	 * @param map
	 *            Map<String, JsonValueObj>
	 * @return Map<String,List<String>> 
	 */
	public static Map<String, List<String>> transformKeyValueMap(
			Map<String, JsonValueObj> map)
	{
		// Keeps only the value strings of each condition's items, in list order; text and extend
		// data are dropped. Every JsonValueObj must have a non-null value list.
		Map<String, List<String>> keyValueMap = new HashMap<String, List<String>>();
		for (Map.Entry<String, JsonValueObj> item : map.entrySet())
		{
			List<String> list = new ArrayList<String>();
			for (JsonValueItem valueItem : item.getValue().getValueList())
			{
				list.add(valueItem.getValue());
			}
			keyValueMap.put(item.getKey(), list);
		}
		return keyValueMap;
	}

	/**
	 * 根据json字符串生成keyValueMap对象
	 * 
	 * @param jsonStr
	 *            json 字符串
	 * @return Map<String, JsonValueObj>
	 * @throws ParaException
	 *             参数错误
	 */
	public static Map<String, JsonValueObj> transformKeyValueObjMap(
			String jsonStr) throws ParaException
	{
		// The message passes through IReportUtil.getcleanedMessage before logging. Parsing goes
		// through transform, so a JSON array yields entries keyed "0", "1", and so on, each
		// holding one condition map.
		LOGGER.debug("jsonStr:" + IReportUtil.getcleanedMessage(jsonStr));
		Map<String, Object> map = transform(jsonStr);
		return transformKeyValueObjMap(map);
	}

	/**
	 * 根据call方法生成keyValueMap 
	 * 
	 * @param map
	 *            Map<String, Object>
	 * @return Map<String, JsonValueObj>
	 * @throws ParaException
	 *             参数错误
	 */
	@SuppressWarnings("unchecked")
	public static Map<String, JsonValueObj> transformKeyValueObjMap(
			Map<String, Object> map) throws ParaException
	{
		// The result is keyed by each condition's id field, not by the input map key; two
		// conditions with the same id leave only the one iterated last.
		Map<String, JsonValueObj> keyValueMap = new HashMap<String, JsonValueObj>();
		Set<Map.Entry<String, Object>> set = map.entrySet();
		for (Map.Entry<String, Object> item : set)
		{
			// Every input value must be a map; any other value type throws ClassCastException.
			Map<?, ?> temp = (Map<?, ?>)item.getValue();
			String key = IReportConfCheckUtil.getObjectStr(
					temp.get(JSONUtil.JSON_ID));

			String subGroupId = "";
			if (temp.containsKey(JSONUtil.JSON_SUBGROUP_ID))
			{
				subGroupId = IReportConfCheckUtil.getObjectStr(
						temp.get(JSONUtil.JSON_SUBGROUP_ID));
			}

			String orderInforId = "";
			if (temp.containsKey(JSONUtil.JSON_ORDERINFO_ID))
			{
				orderInforId = IReportConfCheckUtil.getObjectStr(
						temp.get(JSONUtil.JSON_ORDERINFO_ID));
			}

			String subGroupLabel = "";
			if (temp.containsKey(JSONUtil.JSON_SUBGROUP_LABEL))
			{
				subGroupLabel = IReportConfCheckUtil.getObjectStr(
						temp.get(JSONUtil.JSON_SUBGROUP_LABEL));
			}

			String type = "";
			if (temp.containsKey(JSONUtil.JSON_TYPE))
			{
				type = IReportConfCheckUtil.getObjectStr(
						temp.get(JSONUtil.JSON_TYPE));
			}
			// Defaults when the condition omits a field: items show the "text" field and take
			// their value from "value", and showInfo is "true"; subgroup id, order, label and type
			// default to the empty string.
			String displayField = JSONUtil.JSON_TEXT;
			if (temp.containsKey(JSONUtil.JSON_DISPLAY_FIELD))
			{
				displayField = IReportConfCheckUtil.getObjectStr(
						temp.get(JSONUtil.JSON_DISPLAY_FIELD));
			}
			String valueField = JSONUtil.JSON_VALUE;
			if (temp.containsKey(JSONUtil.JSON_VALUE_FIELD))
			{
				valueField = IReportConfCheckUtil.getObjectStr(
						temp.get(JSONUtil.JSON_VALUE_FIELD));
			}
			String showInfo = "true";
			if (temp.containsKey(JSONUtil.SHOW_INFO))
			{
				showInfo = IReportConfCheckUtil.getObjectStr(
						temp.get(JSONUtil.SHOW_INFO));
			}

			// A condition with no usable item is dropped here, before validation, so only
			// conditions with at least one item are checked and kept.
			Map<?, ?> valueMap = (Map<?, ?>) temp.get(JSONUtil.JSON_VALUE);
			JsonValueObj valueObj = new JsonValueObj();
			List<JsonValueItem> valueList = getJsonValueList(valueMap, valueField, displayField);
			if (valueList.isEmpty())
			{
				continue;
			}
			// One failed check aborts the whole conversion with a ParaException naming the id, and
			// the entries built so far are discarded.
			if (!checkData(key, type, valueList))
			{
				throw new ParaException(key + " check error.");
			}
			// subLabel is read without a containsKey guard, so an absent key gets whatever
			// IReportConfCheckUtil.getObjectStr returns for null.
			valueObj.setSubLabel(
					IReportConfCheckUtil.getObjectStr(
							temp.get("subLabel")));
			valueObj.setSubGroupId(subGroupId);
			valueObj.setSubGroupLabel(subGroupLabel);
			valueObj.setType(type);
			valueObj.setDisplayField(displayField);
			valueObj.setValueField(valueField);
			valueObj.setValueList(valueList);
			valueObj.setShowInfo(showInfo);
			valueObj.setOrderInforId(orderInforId);
			keyValueMap.put(key, valueObj);
		}
		return keyValueMap;
	}

	/**
	 * 校验参数
	 * 
	 * @param key
	 *            key
	 * @param type
	 *            type
	 * @param valueList
	 *            List<JsonValueItem>
	 * @return boolean
	 */
	private static boolean checkData(String key, String type,
			List<JsonValueItem> valueList)
	{
		// 不能含有非数字
		if (!checkNumber(key, valueList))
		{
			return false;
		}
		// topN 只能是大于0小于50的整数
		if (!checkTopN(key, valueList))
		{
			return false;
		}
		// checkbox 多值只能是数字
		if (!checkCheckboxValue(key, valueList))
		{
			return false;
		}
		// ipMark 必须为ipv4
		if (!checkIpv4(key, valueList))
		{
			return false;
		}
		// ids必须是数字
		if (!checkIds(key, valueList))
		{
			return false;
		}
		// userids: 只能是逗号分隔的数字
		if (!checkUsers(key, valueList))
		{
			return false;
		}
		// 时间范围为数字，并且start<end
		if (!checkDateRange(key, valueList))
		{
			return false;
		}
		// 菜单id
		if (!checkMenuId(key, valueList))
		{
			return false;
		}
		// 文件类型
		if (!checkFileTypes(key, valueList))
		{
			return false;
		}
		// Each check returns true for any id other than its own, so reaching here means the id
		// either passed its one rule or has no rule.
		return true;
	}

	/**
	 * 文件类型
	 * 
	 * @param key
	 *            key
	 * @param valueList
	 *            List<JsonValueItem> 
	 * @return boolean
	 */
	private static boolean checkFileTypes(String key,
			List<JsonValueItem> valueList)
	{
		// Only for fileTypes: exactly one item is required. A null or empty value passes;
		// otherwise only ASCII letters, digits and commas are allowed, so "pdf,doc2" passes and
		// "pdf;doc" fails.
		if ("fileTypes".equals(key))
		{
			if (valueList.size() != 1)
			{
				return false;
			}
			String kv = valueList.get(0).getValue();
			if ((null == kv) || (kv.isEmpty()))
			{
				return true;
			}
			if (!kv.matches("[a-zA-Z0-9,]*"))
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * 菜单id
	 * 
	 * @param key
	 *            key
	 * @param valueList
	 *            List<JsonValueItem> 
	 * @return boolean
	 */
	private static boolean checkMenuId(String key,
			List<JsonValueItem> valueList)
	{
		// Only for menuId: exactly one item whose value splits on '-' into digit runs. "12-34"
		// passes, empty pieces as in "12--34" are skipped, and "12-a" fails. Because '-' is the
		// separator, no piece keeps a sign.
		if ("menuId".equals(key))
		{
			if (valueList.size() != 1)
			{
				return false;
			}
			String kv = valueList.get(0).getValue();
			if ((null == kv) || (kv.isEmpty()))
			{
				return true;
			}
			String[] vs = kv.split("-");
			for (String v : vs)
			{
				if (v.isEmpty())
				{
					continue;
				}
				if (!isNumber(v))
				{
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * topN 只能是大于0小于50的整数
	 * 
	 * @param key
	 *            key
	 * @param valueList
	 *            List<JsonValueItem> 
	 * @return boolean
	 */
	private static boolean checkTopN(String key,
			List<JsonValueItem> valueList)
	{
		// Only for topN: exactly one item that must parse to an int from 1 to 50 inclusive, so 0
		// and 51 fail.
		if ("topN".equals(key))
		{
			if (valueList.size() != 1)
			{
				return false;
			}
			String kv = valueList.get(0).getValue();
			if (!isNumber(kv))
			{
				return false;
			}
			// isNumber accepts the empty string and digit strings longer than an int can hold; for
			// those parseInt throws NumberFormatException, which this method does not catch, so it
			// leaves transformKeyValueObjMap.
			int num = Integer.parseInt(kv);
			if (num <= 0 || num > 50)
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * 不能含有非数字
	 * 
	 * @param key
	 *            key
	 * @param valueList
	 *            List<JsonValueItem> 
	 * @return boolean
	 */
	private static boolean checkNumber(String key,
			List<JsonValueItem> valueList)
	{
		// Only for operaObject: exactly one item, whose value must pass isNumber, meaning an
		// optional leading minus followed by digits.
		String[] ckKeys = new String[] { "operaObject" };
		for (String k : ckKeys)
		{
			if (k.equals(key))
			{
				if (valueList.size() != 1)
				{
					return false;
				}
				return isNumber(valueList.get(0).getValue());
			}
		}
		return true;
	}

	/**
	 * ids必须是数字
	 * 
	 * @param key
	 *            key
	 * @param valueList
	 *            List<JsonValueItem> 
	 * @return boolean
	 */
	private static boolean checkIds(String key, List<JsonValueItem> valueList)
	{
		// For DEVICE_ID every item, however many there are, must pass isNumber.
		if ("DEVICE_ID".equals(key))
		{
			for (JsonValueItem item : valueList)
			{
				String v = item.getValue();
				if (!isNumber(v))
				{
					return false;
				}
			}
			return true;
		}
		return true;
	}

	/**
	 * userids: 只能是逗号分隔的数字
	 * 
	 * @param key
	 *            key
	 * @param valueList
	 *            List<JsonValueItem> 
	 * @return boolean
	 */
	private static boolean checkUsers(String key, List<JsonValueItem> valueList)
	{
		// For users every item must be digits once its commas are removed: "1,2,3" is checked as
		// "123" and passes, while "1,-2" becomes "1-2" and fails.
		if ("users".equals(key))
		{
			for (JsonValueItem item : valueList)
			{
				String v = item.getValue();
				if (!isUserNumber(v))
				{
					return false;
				}
			}
			return true;
		}
		return true;
	}

	private static boolean checkDateRange(String key,
			List<JsonValueItem> valueList)
	{
		// Only for dateRange: exactly two items, both numeric, with the first not greater than the
		// second, so "100" and "200" pass while "200" and "100" fail. Any RuntimeException, such
		// as NumberFormatException for a value beyond int range, is turned into false here.
		try
		{
			if ("dateRange".equals(key))
			{
				if (valueList.size() != 2)
				{
					return false;
				}
				if (!isNumber(valueList.get(0).getValue())
						|| !isNumber(valueList.get(1).getValue()))
				{
					return false;
				}
				int from = Integer.parseInt(valueList.get(0).getValue());
				int end = Integer.parseInt(valueList.get(1).getValue());
				if (from > end)
				{
					return false;
				}
				return true;
			}
		}
		catch (RuntimeException ex)
		{
			return false;
		}
		return true;
	}

	/**
	 * checkbox 多值只能是数字
	 * 
	 * @param key
	 *            key
	 * @param valueList
	 *            List<JsonValueItem> 
	 * @return boolean
	 */
	private static boolean checkCheckboxValue(String key,
			List<JsonValueItem> valueList)
	{
		// For these ids each item's value is split on commas and every part must pass isNumber, so
		// "6,17" passes and "6,tcp" fails. An interior empty part, as in "6,,17", passes because
		// isNumber accepts the empty string.
		String[] ckKeys = new String[] { "protocolId", "protocols",
				"probeProtocol", "action", "headOffType", "headOffType",
				"detailApp" };
		for (String k : ckKeys)
		{
			if (k.equals(key))
			{
				for (JsonValueItem item : valueList)
				{
					String[] vvs = item.getValue().split(",");
					for (String v : vvs)
					{
						if (!isNumber(v))
						{
							return false;
						}
					}
				}
				return true;
			}
		}
		return true;
	}

	private static boolean checkIpv4(String key, List<JsonValueItem> valueList)
	{
		// For ipMark1 and ipMark2: exactly one item, whose value isIpv4 must accept.
		String[] ckKeys = new String[] { "ipMark1", "ipMark2" };
		for (String k : ckKeys)
		{
			if (k.equals(key))
			{
				if (valueList.size() != 1)
				{
					return false;
				}
				return isIpv4(valueList.get(0).getValue());
			}
		}
		return true;
	}

	/**
	 * 判断是否是数字, no exception thrown
	 * 
	 * @param value
	 *            String
	 * @return boolean
	 */
	private static boolean isNumber(String value)
	{
		// Accepts '-' only in the first position and only when more characters follow; every other
		// character must be an ASCII digit. "-5" and "42" pass, "-" and "5-" fail. A zero-length
		// string has nothing to reject and returns true. No length limit is applied, so passing
		// does not mean the value fits an int.
		int size = value.length();
		for (int i = 0; i < size; i++)
		{
			char c = value.charAt(i);
			if (!(c == '-' && i == 0 && size > 1))
			{
				if (!(c >= '0' && c <= '9'))
				{
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * 判断是否是数字, no exception thrown
	 * 
	 * @param value
	 *            String
	 * @return boolean
	 */
	private static boolean isUserNumber(String value)
	{
		// The same test as isNumber after every comma is deleted, so commas may appear anywhere,
		// including first or last.
		value = value.replace(",", "");
		int size = value.length();
		for (int i = 0; i < size; i++)
		{
			char c = value.charAt(i);
			if (!(c == '-' && i == 0 && size > 1))
			{
				if (!(c >= '0' && c <= '9'))
				{
					return false;
				}
			}
		}
		return true;
	}

	private static boolean isIpv4(String value)
	{
		String[] ss = value.split("\\.");
		if (ss.length != 4)
		{
			return false;
		}
		for (String s : ss)
		{
			if (s.isEmpty() || !isNumber(s))
			{
				return false;
			}
			int si = Integer.parseInt(s);
			if (si < 0 || si > 255)
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * <把map里面的值转换为JsonValueItem对象>
	 * 
	 * @param valueMap
	 *            Map<?, ?>
	 * @param valueField
	 *            String
	 * @param displayField
	 *            String
	 * @return List<JsonValueItem>
	 */
	@SuppressWarnings("unchecked")
	private static List<JsonValueItem> getJsonValueList(Map<?, ?> valueMap,
			String valueField, String displayField)
	{
		// Two shapes are handled. A map that has its own "value" key is one item. Otherwise the
		// map's entries are the items, keyed "0" to size-1.
		List<JsonValueItem> valueList = new ArrayList<JsonValueItem>();
		if (valueMap.containsKey(JSONUtil.JSON_VALUE))
		{
			// value=1,text=商工联系人
			// 虚拟key-vlaue {id:"govlinkman",value:1,text:"商工现场联系人"}
			JsonValueItem obj = new JsonValueItem();
			obj.setValue(
					IReportConfCheckUtil.getObjectStr(
							valueMap.get(valueField)));
			// A single item whose value is blank after trimming produces no item, which makes
			// transformKeyValueObjMap skip the condition. The whole value map becomes the item's
			// extend map, so mapToJson writes all its fields back.
			if (!obj.getValue().trim().isEmpty())
			{
				obj.setText(
						IReportConfCheckUtil.getObjectStr(
								valueMap.get(displayField)));
				obj.setExtendMap((Map<String, String>) valueMap);
				valueList.add(obj);
			}
		}
		else
		{
			// 负载key-value对
			// 被封堵IP {id:"ipMark2",value:{0:{value: 10.151.85.109, text:
			// 10.151.85.109}, 1:{value: 10.151.85.108, text: 10.151.85.108}}}
			for (int i = 0; i < valueMap.size(); i++)
			{
				// Keys must run without gaps from "0"; a missing index makes tempMap null, and
				// reading from it throws NullPointerException. Scalar fields are strings here
				// because transform stores them by toString, which the unchecked cast relies on.
				JsonValueItem obj = new JsonValueItem();
				Map<String, String> tempMap = (Map<String, String>)valueMap.get(
						i + "");
				obj.setExtendMap(tempMap);
				obj.setValue(IReportConfCheckUtil.getObjectStr(
						tempMap.get(valueField)));
				obj.setText(IReportConfCheckUtil.getObjectStr(
						tempMap.get(displayField)));
				valueList.add(obj);
			}
		}
		return valueList;
	}

	private static boolean isArray(String jsonStr)
	{
		// NFKC folds compatibility forms such as the fullwidth bracket into '[', so such input is
		// routed to the list parser; Jackson still parses the original text.
		String normalizeStr = Normalizer.normalize(jsonStr,
				Normalizer.Form.NFKC);
		return normalizeStr.startsWith("[");
	}

	/**
	 * <根据前台传来的map生成参数结构>
	 * 
	 * @param requestParaMap
	 *            Map<String, String[]>
	 * @return Map<String,JsonValueObj>
	 */
	public static Map<String,JsonValueObj> createParaMap(
			Map<String, String[]> requestParaMap)
	{
		// Works on a copy, so removing the fixed reportId and reportSessionId parameters leaves
		// the caller's map untouched.
		Map<String,JsonValueObj> result = new HashMap<String,JsonValueObj>();
		Map<String,String[]> paraMap = new HashMap<String,String[]>();
		paraMap.putAll(requestParaMap);
		// 删除固定的请求参数
		paraMap.remove(JSONUtil.PARA_REPORT_ID);
		paraMap.remove(JSONUtil.PARA_REPORT_SESSION_ID);
		for (Map.Entry<String,String[]> item : paraMap.entrySet())
		{
			// Keys ending in _text after NFKC folding are not conditions themselves;
			// createJsonValueObj reads them as display text for the key without the suffix. Every
			// condition built here gets showInfo "false".
			String normalizeKeyDb = Normalizer.normalize(item.getKey(),
					Normalizer.Form.NFKC);
			if (normalizeKeyDb.endsWith(TEXT_SUFFIX))
			{
				continue;
			}
			JsonValueObj obj = createJsonValueObj(item, paraMap);
			obj.setShowInfo("false");
			result.put(item.getKey(), obj);
		}
		return result;
	}

	/**
	 * <把参数转换为obj>
	 *  1.value[0]多个情况
	 *  2.存在parameter:XX_text的情况(用_text的值来显示)
	 * 
	 * @param item
	 *            Entry<String,String[]>
	 * @param paraMap
	 *            Map<String,String[]>
	 * @return JsonValueObj
	 */
	private static JsonValueObj createJsonValueObj(
			Map.Entry<String, String[]> item, Map<String, String[]> paraMap)
	{

		// Several values give one item each. The text for each comes from the parameter named key
		// + "_text" at the same index, else the value is its own text: color=[1,2] with
		// color_text=[red,blue] gives items 1/red and 2/blue. The _text array must be at least as
		// long, or indexing throws.
		JsonValueObj obj = new JsonValueObj();
		List<JsonValueItem> list = new ArrayList<JsonValueItem>();
		if (item.getValue().length > 1)
		{
			int size = item.getValue().length;
			for (int i = 0; i < size; i++)
			{
				JsonValueItem temp = new JsonValueItem();
				temp.setValue(item.getValue()[i]);
				if (paraMap.containsKey(item.getKey() + JSONUtil.TEXT_SUFFIX))
				{
					temp.setText(paraMap.get(item.getKey()
							+ JSONUtil.TEXT_SUFFIX)[i]);
				}
				else
				{
					temp.setText(item.getValue()[i]);
				}
				Map<String, String> extendMap = new HashMap<String, String>();
				extendMap.put("value", temp.getValue());
				extendMap.put("text", temp.getText());
				temp.setExtendMap(extendMap);
				list.add(temp);
			}
		}
		else
		{
			// A single value is read at index 0, so an empty parameter array throws
			// ArrayIndexOutOfBoundsException. The extend map holds only value and text, which
			// mapToJson writes back.
			JsonValueItem valueItem = new JsonValueItem();
			valueItem.setValue(item.getValue()[0]);
			if (paraMap.containsKey(item.getKey() + JSONUtil.TEXT_SUFFIX))
			{
				valueItem.setText(paraMap.get(item.getKey()
						+ JSONUtil.TEXT_SUFFIX)[0]);
			}
			else
			{
				valueItem.setText(item.getValue()[0]);
			}
			Map<String, String> extendMap = new HashMap<String, String>();
			extendMap.put("value", valueItem.getValue());
			extendMap.put("text", valueItem.getText());
			valueItem.setExtendMap(extendMap);
			list.add(valueItem);
		}
		obj.setValueList(list);
		return obj;
	}

	public static List<DisplayCondObj> toDisplayCond(String jsonStr, Locale locale)
	{
		// Entries are gathered in displayCondMap, keyed by subgroup label and holding order number
		// and text; LinkedHashMap keeps first-insertion order for the case without order numbers.
		// maxKey tracks the largest order seen. orders and displayCondObjs are parallel arrays
		// holding, for each TimeCombina sub-label, the order it follows and its entry.
		List<DisplayCondObj> displayCondList = new ArrayList<DisplayCondObj>();
		Map<String, DisplayCondObj> displayCondMap = new LinkedHashMap<String, DisplayCondObj>();
		Map<String, Object> map;
		boolean isHasOrderInfo = true;
		int maxKey = 0;
		String[] orders = new String[0];
		DisplayCondObj[] displayCondObjs = new DisplayCondObj[0];
		try
		{
			map = transform(jsonStr);
			// Relies on transform having produced keys "0" to size-1, as it does for a JSON array;
			// items are read in that order.
			for (int i = 0; i < map.size(); i++)
			{
				@SuppressWarnings("unchecked")
				Map<String, Object> condMap = (Map<String, Object>)map.get(String.valueOf(i));
				// 不显示隐藏项
				if (JSONUtil.HIDDEN_TYPE.equals(
						IReportConfCheckUtil.getObjectStr(condMap.get(JSONUtil.JSON_TYPE))))
				{
					continue;
				}
				// comboDate and natureDate items need a numeric groupOrder; anything else,
				// including an empty one, throws NumberFormatException, which is caught below and
				// turns the whole result into an empty list. Items sharing a label are joined with
				// "; " and take the later item's order.
				if (JSONUtil.COMBODATE_TYPE.equals(
						IReportConfCheckUtil.getObjectStr(condMap.get(JSONUtil.JSON_TYPE))))
				{
					String key = IReportConfCheckUtil.getObjectStr(condMap.get(JSONUtil.JSON_SUBGROUP_LABEL));
					String order = IReportConfCheckUtil.getObjectStr(condMap.get(JSONUtil.JSON_ORDERINFO_ID));
					if (Integer.parseInt(order) >= maxKey)
					{
						maxKey = Integer.parseInt(order);
					}
					String value = getComboDateValueStr(condMap);
					DisplayCondObj displayCondObj = new DisplayCondObj(order, value);
					if (displayCondMap.get(key) == null)
					{
						displayCondMap.put(key, displayCondObj);
					}
					else
					{
						displayCondObj.setValue(displayCondMap.get(key).getValue() + "; " + value);
						displayCondMap.put(key, displayCondObj);
					}
				}
				else if (JSONUtil.NATUREDATE_TYPE.equals(
						IReportConfCheckUtil.getObjectStr(condMap.get(JSONUtil.JSON_TYPE))))
				{
					String key = IReportConfCheckUtil.getObjectStr(condMap.get(JSONUtil.JSON_SUBGROUP_LABEL));
					String value = getNatureDateValueStr(condMap);
					String order = IReportConfCheckUtil.getObjectStr(condMap.get(JSONUtil.JSON_ORDERINFO_ID));
					if (Integer.parseInt(order) >= maxKey)
					{
						maxKey = Integer.parseInt(order);
					}
					DisplayCondObj displayCondObj = new DisplayCondObj(order, value);
					if (displayCondMap.get(key) == null)
					{
						displayCondMap.put(key, displayCondObj);
					}
					else
					{
						displayCondObj.setValue(displayCondMap.get(key).getValue() + "; " + value);
						displayCondMap.put(key, displayCondObj);
					}
				}
				else
				{
					// 不显示隐藏项
					if (Boolean.FALSE.toString().equals(
							IReportConfCheckUtil.getObjectStr(condMap.get(JSONUtil.SHOW_INFO))))
					{
						continue;
					}
					// getValueStr already prefixes any existing text for this label with "; ",
					// which is why a repeated label below just replaces the value instead of
					// joining again.
					String key = IReportConfCheckUtil.getObjectStr(condMap.get(JSONUtil.JSON_SUBGROUP_LABEL));
					String value = getValueStr(condMap, displayCondMap, key, JSONUtil.JSON_SUBGROUP_LABEL, locale);
					String order = IReportConfCheckUtil.getObjectStr(condMap.get(JSONUtil.JSON_ORDERINFO_ID));
					// A single item without an order switches the whole list to insertion order,
					// and the other items' numbers are then ignored.
					if (order.equals(""))
					{
						isHasOrderInfo = false;
					}
					else
					{
						if (Integer.parseInt(order) >= maxKey)
						{
							maxKey = Integer.parseInt(order);
						}
					}
					DisplayCondObj displayCondObj = new DisplayCondObj(order, value);
					// Items whose formatted text is empty are not shown.
					if (!IReportConfCheckUtil.isStringEmpty(value))
					{
						if (displayCondMap.get(key) == null)
						{
							displayCondMap.put(key, displayCondObj);
						}
						else
						{
							displayCondObj.setValue(value);
							displayCondMap.put(key, displayCondObj);
						}
						// A TimeCombina item also yields a second entry built from its subLabel;
						// handleTimeCombina returns enlarged copies of both arrays, with this
						// item's order paired to the new entry.
						if (TIMECOMBINA_TYPE.equals(
								IReportConfCheckUtil.getObjectStr(condMap.get(JSONUtil.JSON_TYPE))))
						{
							Object[] resultObjects = handleTimeCombina(condMap,
									displayCondMap, order, locale,
									orders, displayCondObjs);
							orders = (String[])resultObjects[0];
							displayCondObjs = (DisplayCondObj[])resultObjects[1];
						}
					}
				}
			}
			if (isHasOrderInfo)
			{
				// Entries are placed by order number into an array of size maxKey + 1 and read
				// back in ascending order, skipping gaps. Two labels with the same order share a
				// slot, and the later one stays. The new objects hold the label and its text, not
				// the order.
				DisplayCondObj[] array = new DisplayCondObj[maxKey + 1];
				for (Map.Entry<String, DisplayCondObj> entry : displayCondMap.entrySet())
				{
					array[Integer.parseInt(entry.getValue().getKey())] = new DisplayCondObj(
							entry.getKey(), entry.getValue().getValue());
				}
				// 标记叠加顺序号的时间组合项,一起组合时间是多个，这些应该类别后去
				boolean[] isSortOrder = new boolean[orders.length];
				for (int i = 0; i < array.length; i++)
				{
					if (array[i] != null)
					{
						displayCondList.add(new DisplayCondObj(array[i].getKey(), array[i].getValue()));
					}
					// Each TimeCombina order is rewritten from an order number to a list position
					// just after the entry with that order. For example, entries at orders 0, 1
					// and 2 with a TimeCombina at order 1 give orders ["2"], so its sub-label goes
					// between the second and third entries.
					for (int j = 0; j < orders.length; j++)
					{
						if (String.valueOf(i).equals(orders[j]) && !isSortOrder[j])
						{
							isSortOrder[j] = true;
							orders[j] = String.valueOf(displayCondList.size());
							break;
						}
					}
				}
			}
			else
			{
				for (Map.Entry<String, DisplayCondObj> entry : displayCondMap.entrySet())
				{
					displayCondList.add(new DisplayCondObj(entry.getKey(), entry.getValue().getValue()));
				}
			}
		}
		catch (RuntimeException e)
		{
			// Any runtime failure while reading the conditions, such as a missing map, a bad cast
			// or a non-numeric order, yields an empty list instead of an exception.
			displayCondList = new ArrayList<DisplayCondObj>();
			LOGGER.error("json format is error:" + IReportUtil.getcleanedMessage(jsonStr));
		}
		// 把叠加顺序号的TC类型参数内容插入到对应位置
		addTimesubLabel(displayCondList, isHasOrderInfo, orders, displayCondObjs);
		return displayCondList;
	}

	private static void addTimesubLabel(List<DisplayCondObj> displayCondLis, 
			boolean isHasOrderInfo, String[] orders, DisplayCondObj[] displayCondObjs)
	{
		// Returns without inserting for an empty list, which includes the error case, and when no
		// sub-label was collected.
		if (IReportConfCheckUtil.isListEmpty(displayCondLis))
		{
			return;
		}
		if (displayCondObjs.length <= 0)
		{
			return;
		}
		if (isHasOrderInfo)
		{
			int num = orders.length;
			// With order numbers, each sub-label is inserted at the list position stored in
			// orders, in collection order; without them, all sub-labels are appended at the end.
			for (int index = 0; index < num; index++)
			{
				displayCondLis.add(Integer.parseInt(orders[index]), displayCondObjs[index]);
			}
		}
		else
		{
			int num = displayCondObjs.length;
			for (int index = 0; index < num; index++)
			{
				displayCondLis.add(displayCondObjs[index]);
			}
		}
	}

	private static Object[] handleTimeCombina(
			Map<String, Object> condMap, Map<String, DisplayCondObj> displayCondMap,
			String order, Locale locale, String[] orders, DisplayCondObj[] displayCondObjs )
	{
		// Returns a two-element array: index 0 holds the orders array and index 1 the sub-label
		// entries. Without a non-empty subLabel both inputs are returned unchanged; otherwise each
		// is copied one element longer, with this item's order and its new entry at the end.
		// subLabel must be a String, or the cast throws.
		DisplayCondObj displayCondObj = null;
		Object[] resultObjects = new Object[2];
		resultObjects[0] = orders;
		resultObjects[1] = displayCondObjs;
		String key = (String)condMap.get("subLabel");
		if (!IReportConfCheckUtil.isStringEmpty(key))
		{
			// Passing null as constantKey makes getMoreValue format detail item "2" rather than
			// the start-to-end range; any existing text under this subLabel is prefixed.
			String value = getValueStr(condMap, displayCondMap, key, null, locale);
			displayCondObj = new DisplayCondObj(key, value);
		}
		if (null == displayCondObj)
		{
			return resultObjects;
		}
		String[] tempOrders = new String[orders.length + 1];
		DisplayCondObj[] tempDisplayCondObjs = new DisplayCondObj[displayCondObjs.length + 1];
		System.arraycopy(orders, 0, tempOrders, 0, orders.length);
		tempOrders[orders.length] = order;
		System.arraycopy(displayCondObjs, 0, tempDisplayCondObjs, 0, displayCondObjs.length);
		tempDisplayCondObjs[displayCondObjs.length] = displayCondObj;
		resultObjects[0]=tempOrders;
		resultObjects[1]=tempDisplayCondObjs;
		return resultObjects;
	}

	private static String getNatureDateValueStr(Map<String,Object> condMap)
	{
		String value = "";
		// Needs items "0" and "1" in the value map; otherwise it logs and returns the empty
		// string. Their text fields are read as the start and end times.
		Map<?, ?> valueMap = (Map<?, ?>)condMap.get(JSONUtil.JSON_VALUE);
		// 没有ID时，默认使用value值
		String displayField = JSONUtil.JSON_TEXT;
		String valueField = JSONUtil.JSON_VALUE;
		if (valueMap.get("0") != null && valueMap.get("1") != null)
		{
			String startTimeStr = IReportConfCheckUtil.getObjectStr(
					((Map<?, ?>)valueMap.get("0")).get(displayField));
			String endTimeStr = IReportConfCheckUtil.getObjectStr(
					((Map<?, ?>)valueMap.get("1")).get(displayField));
			// 相对时间加显示DST
			SimpleDateFormat smpDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// Times are parsed in the default time zone. A time whose parsed seconds equal its
			// value field plus getDSTOffset gets " DST" appended; with an offset of 3600, text
			// parsing to 1003600 seconds against a value of 1000000 is tagged. The result is
			// "start, end". A non-numeric value field throws NumberFormatException, which this
			// method does not catch.
			try
			{
				Date startTimeDate = smpDateFormat.parse(startTimeStr);
				Date endTimeDate = smpDateFormat.parse(endTimeStr);
				value = value + startTimeStr;
				if (startTimeDate.getTime() / 1000 == Long
						.parseLong(IReportConfCheckUtil.getObjectStr(
								((Map<?, ?>)valueMap.get("0")).get(valueField)))
						+ getDSTOffset())
				{
					value = startTimeStr + " DST";
				}
				if (endTimeDate.getTime() / 1000 == Long.parseLong(
						IReportConfCheckUtil.getObjectStr(((Map<?, ?>)valueMap.get("1")).get(valueField)))
						+ getDSTOffset())
				{
					endTimeStr = endTimeStr + " DST";
				}
				value = value + ", " + endTimeStr;
			}
			catch (ParseException e)
			{
				// Both parses run before anything is appended, so unparsable text logs and returns
				// the empty string.
				LOGGER.error("ParseException->" + e.getMessage());
			}
		}
		else
		{
			LOGGER.error(
					"comboDate json is error. valueMap size:" + valueMap.size());
		}
		return value;
	}

	private static String getValueStr(Map<String,Object> condMap,
			Map<String,DisplayCondObj> displayCondMap, String key, String constantKey, Locale locale)
	{
		// Text for one condition, prefixed by the existing text under key plus "; " when that text
		// is non-empty, so existing "A" and new "B" give "A; B".
		String value = "";
		if (displayCondMap.get(key) != null)
		{
			if (!displayCondMap.get(key).getValue().isEmpty())
			{
				value = displayCondMap.get(key).getValue() + "; ";
			}
		}
		Map<?, ?> valueMap = (Map<?, ?>)condMap.get(JSONUtil.JSON_VALUE);
		// A value map with its own "value" key is a single item, shown by its "text" field
		// whatever displayField says. Otherwise the indexed items are formatted by getMoreValue,
		// using the condition's displayField or "text".
		if (valueMap.containsKey(JSONUtil.JSON_VALUE))
		{
			value = value + IReportConfCheckUtil.getObjectStr(
					valueMap.get(JSONUtil.JSON_TEXT));
		}
		else
		{
			// 没有ID时，默认使用text值
			String displayField = JSONUtil.JSON_TEXT;
			if (condMap.containsKey(JSONUtil.JSON_DISPLAY_FIELD))
			{
				displayField = IReportConfCheckUtil.getObjectStr(
						condMap.get(JSONUtil.JSON_DISPLAY_FIELD));
			}
			value = value + getMoreValue(condMap, valueMap, displayField, constantKey, locale);
		}
		return value;
	}

	private static String getComboDateValueStr(Map<String,Object> condMap)
	{
		// valueField is taken from the condition only when displayField is present there as well;
		// otherwise both keep the defaults "text" and "value".
		String value = "";
		Map<?, ?> valueMap = (Map<?, ?>)condMap.get(JSONUtil.JSON_VALUE);
		// 没有ID时，默认使用value值
		String displayField = JSONUtil.JSON_TEXT;
		String valueField = JSONUtil.JSON_VALUE;
		if (condMap.containsKey(JSONUtil.JSON_DISPLAY_FIELD))
		{
			displayField = IReportConfCheckUtil.getObjectStr(
					condMap.get(JSONUtil.JSON_DISPLAY_FIELD));
			valueField = IReportConfCheckUtil.getObjectStr(
					condMap.get(JSONUtil.JSON_VALUE_FIELD));
		}
		// Items "0" and "1" carry the start and end times; without both, an error is logged and
		// the empty string is returned.
		if (valueMap.get("0") != null && valueMap.get("1") != null)
		{
			// The value map size decides what extra items hold. Size 3 means item "2" is the data
			// granularity code, size 4 means item "2" is the time granularity code, and size 5
			// means "2" is data and "3" is time granularity. Other sizes add nothing.
			String dataLevelKind = "";
			String timeVal = "";
			String startTimeStr = IReportConfCheckUtil.getObjectStr(
					((Map<?, ?>)valueMap.get("0")).get(displayField));
			String endTimeStr = IReportConfCheckUtil.getObjectStr(
					((Map<?, ?>)valueMap.get("1")).get(displayField));
			// 相对时间加显示DST
			SimpleDateFormat smpDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// 获得查询的时间数据粒度
			switch (valueMap.size())
			{
				case 3:
					dataLevelKind = IReportConfCheckUtil.getObjectStr(
							((Map<?, ?>)valueMap.get("2")).get(valueField));
					break;
				case 4:
					timeVal = IReportConfCheckUtil.getObjectStr(
							((Map<?, ?>)valueMap.get("2")).get(valueField));
					break;
				case 5:
					dataLevelKind = IReportConfCheckUtil.getObjectStr(
							((Map<?, ?>)valueMap.get("2")).get(valueField));
					timeVal = IReportConfCheckUtil.getObjectStr(
							((Map<?, ?>)valueMap.get("3")).get(valueField));
					break;
				default:
					break;
			}
			try
			{
				Date startTimeDate = smpDateFormat.parse(startTimeStr);
				Date endTimeDate = smpDateFormat.parse(endTimeStr);
				// DST tagging works as in getNatureDateValueStr: a time whose parsed seconds equal
				// its value field plus getDSTOffset gets " DST".
				value = startTimeStr;
				if (startTimeDate.getTime() / 1000 == Long.parseLong(
						IReportConfCheckUtil.getObjectStr(
								((Map<?, ?>)valueMap.get("0")).get(valueField)))
						+ getDSTOffset())
				{
					value = startTimeStr + " DST";
				}
				if (endTimeDate.getTime() / 1000 == Long.parseLong(
						IReportConfCheckUtil.getObjectStr(((Map<?, ?>)valueMap.get("1")).get(valueField)))
						+ getDSTOffset())
				{
					endTimeStr = endTimeStr + " DST";
				}
				value = value + ", " + endTimeStr;
				// Time granularity is appended before data granularity, each as a localized label,
				// a colon and a localized name, so timeVal "2" adds the time.timeGranularity text,
				// a colon and the time.week text. An unknown code leaves the name empty. A
				// non-numeric code throws NumberFormatException out of this method.
				if (!"".equals(timeVal))
				{
					String timeValStr = "";
					switch (Integer.parseInt(timeVal))
					{
						case 1:
							timeValStr = LocaleUtil.getProperty("time.day");
							break;
						case 2:
							timeValStr = LocaleUtil.getProperty("time.week");
							break;
						case 3:
							timeValStr = LocaleUtil.getProperty("time.month");
							break;
						case 4:
							timeValStr = LocaleUtil.getProperty("time.quarter");
							break;
						default:
							break;
					}
					value = value + ", " + LocaleUtil.getProperty("time.timeGranularity") + ":" + timeValStr;
				}
				if (!"".equals(dataLevelKind))
				{
					String dataLevelKindStr = "";
					switch (Integer.parseInt(dataLevelKind))
					{
						case 0:
							dataLevelKindStr = LocaleUtil.getProperty("time.default");
							break;
						case 1:
							dataLevelKindStr = LocaleUtil.getProperty("time.minute");
							break;
						case 2:
							dataLevelKindStr = LocaleUtil.getProperty("time.hour");
							break;
						case 3:
							dataLevelKindStr = LocaleUtil.getProperty("time.day");
							break;
						case 4:
							dataLevelKindStr = LocaleUtil.getProperty("time.month");
							break;
						default:
							break;
					}
					value = value + ", " + LocaleUtil.getProperty("time.dataGranularity") + ":" + dataLevelKindStr;
				}
			}
			catch (ParseException e)
			{
				LOGGER.error("ParseException->" + e.getMessage());
			}
		}
		else
		{
			LOGGER.error(
					"comboDate json is error. valueMap size:" + valueMap.size());
		}
		return value;
	}
	
	/**
	 * 获取夏令时时间.
	 * 时间是 设置时区时间
	 * 
	 * @return int
	 */
	private static int getDSTOffset() {
	    // Reads the default zone's DST offset at the moment of the call, in milliseconds, and
	    // converts it to seconds; 3600000 ms gives 3600. Outside DST the offset is 0, and 3600 is
	    // used instead. A negative offset is made positive, so the result is always positive.
	    Calendar calendar = Calendar.getInstance();
	    int dSTOffSet = calendar.get(Calendar.DST_OFFSET)/1000;
	    if (dSTOffSet == 0) 
	    {
	    	dSTOffSet = 3600;//夏令时
	    }
	    if (dSTOffSet < 0) 
	    {
	    	dSTOffSet = -dSTOffSet;//取正数
	    }
		return dSTOffSet;
	 }

	private static String getMoreValue(Map<String,Object> condMap,
			Map<?, ?> valueMap, String displayField, String constantKey, Locale locale)
	{
		// Returns the empty string unless item "0" exists; items are read by the keys "0", "1",
		// and so on.
		StringBuffer value = new StringBuffer();
		if (valueMap.get("0") != null)
		{
			// For TimeCombina, the call with the subgroup-label key formats the first ten
			// characters of the start and end texts joined by a localized "to" word, as in
			// "yyyy-MM-dd to yyyy-MM-dd"; texts shorter than ten characters make substring throw.
			// The subLabel call from handleTimeCombina formats item "2" instead.
			if (TIMECOMBINA_TYPE.equals(
					IReportConfCheckUtil.getObjectStr(condMap.get(JSON_TYPE))))
			{
				// append时间组合的起始结束时间
				if (JSON_SUBGROUP_LABEL.equals(constantKey))
				{
					// append时间组合的起始时间
					value.append(IReportConfCheckUtil
							.getObjectStr((((Map<?, ?>)valueMap.get("0")).get(displayField)))
							.substring(0, 10));
					value.append(' ')
							.append(LocaleUtil.getProperty("dateRange.common.time.to",
									locale))
							.append(' ');
					// append时间组合的结束时间
					value.append(IReportConfCheckUtil
							.getObjectStr((((Map<?, ?>)valueMap.get("1")).get(displayField)))
							.substring(0, 10));
				}
				else
				{
					// append时间组合的细项
					value.append(IReportConfCheckUtil
							.getObjectStr((((Map<?, ?>)valueMap.get("2")).get(displayField))));
				}
			}
			else
			{
				// value为key-value对的时候，append更多的值
				value.append(IReportConfCheckUtil
						.getObjectStr((((Map<?, ?>)valueMap.get("0")).get(displayField))));
				// Other types list every item from "1" to size-1 after item "0": dateRange joins
				// each with the localized "to" word, and any other type uses ", ". A missing index
				// in that range throws NullPointerException.
				for (int j = 1; j < valueMap.size(); j++)
				{
					if (JSONUtil.DATERANGE_TYPE.equals(
							IReportConfCheckUtil.getObjectStr(condMap.get(JSONUtil.JSON_TYPE))))
					{
						// 时间格式加语言处理to至->To时等等
						value.append(' ').append(LocaleUtil.getProperty("dateRange.common.time.to", locale)).append(' ')
								.append(
										IReportConfCheckUtil.getObjectStr((((Map<?, ?>)valueMap.get(String
												.valueOf(j))).get(displayField))));
					}
					else
					{
						value.append(", ")
								.append(IReportConfCheckUtil
										.getObjectStr((((Map<?, ?>)valueMap.get(String.valueOf(j)))
												.get(displayField))));
					}
				}
			}
		}
		return value.toString();
	}

	/**
	 * 把map转成json
	 * @param cond 条件map
	 * @return json字符串
	 */
	public static String mapToJson(Map<String, JsonValueObj> cond)
	{
		// Null or empty input gives "[]". Otherwise each entry becomes an object in the shape
		// transformKeyValueObjMap reads back, with id, a value array, subGroupId, subGroupLabel
		// and groupOrder always present.
		String temp = "";
		if (cond != null && !cond.isEmpty())
		{
			StringBuffer json = new StringBuffer();
			for (Map.Entry<String, JsonValueObj> item : cond.entrySet())
			{
				// escapeField passes values through String.valueOf, so a null field is written as
				// the text "null"; the escaping covers quotes, backslashes and control characters.
				json.append('{').append("\"id\":\"").append(escapeField(item.getKey()))
						.append("\",");
				json.append("\"value\":");
				json.append('[');
				String valueListJson = mapToValueJson(item);
				if (!valueListJson.isEmpty())
				{
					// mapToValueJson ends each item with "},"; the last comma is cut here so the
					// array closes cleanly.
					json.append(valueListJson.substring(0, valueListJson.length() - 1));
				}
				json.append(']');
				json.append(",\"")
						.append(JSONUtil.JSON_SUBGROUP_ID)
						.append("\":\"")
						.append(escapeField(item.getValue().getSubGroupId()))
						.append('"');
				json.append(",\"")
						.append(JSONUtil.JSON_SUBGROUP_LABEL)
						.append("\":\"")
						.append(escapeField(item.getValue().getSubGroupLabel()))
						.append('"');
				json.append(",\"")
						.append(JSONUtil.JSON_ORDERINFO_ID)
						.append("\":\"")
						.append(escapeField(item.getValue().getOrderInforId()))
						.append('"');
				// type, displayField, valueField and subLabel are written only when non-empty;
				// showInfo is always written, as "true" when unset.
				if (!IReportConfCheckUtil.isStringEmpty(
						item.getValue().getType()))
				{
					json.append(",\"")
							.append(JSONUtil.JSON_TYPE)
							.append("\":\"")
							.append(escapeField(item.getValue().getType()))
							.append('"');
				}

				if (!IReportConfCheckUtil.isStringEmpty(
						item.getValue().getDisplayField()))
				{
					json.append(",\"")
							.append(JSONUtil.JSON_DISPLAY_FIELD)
							.append("\":\"")
							.append(escapeField(item.getValue().getDisplayField()))
							.append('"');
				}

				if (!IReportConfCheckUtil.isStringEmpty(
						item.getValue().getValueField()))
				{
					json.append(",\"")
							.append(JSONUtil.JSON_VALUE_FIELD)
							.append("\":\"")
							.append(escapeField(item.getValue().getValueField()))
							.append('"');
				}
				
				if (!IReportConfCheckUtil.isStringEmpty(
						item.getValue().getSubLabel()))
				{
					json.append(",\"")
							.append("subLabel")
							.append("\":\"")
							.append(escapeField(item.getValue().getSubLabel()))
							.append('"');
				}
				// add showInfo
				if (!IReportConfCheckUtil.isStringEmpty(
						item.getValue().getShowInfo()))
				{
					json.append(",\"")
							.append(JSONUtil.SHOW_INFO)
							.append("\":\"")
							.append(escapeField(item.getValue().getShowInfo()))
							.append('"');
				}
				else
				{
					json.append(",\"")
							.append(JSONUtil.SHOW_INFO)
							.append("\":\"")
							.append("true")
							.append('"');
				}
				json.append("},");
			}
			temp = json.toString();
			// Drops the comma after the last object; the map is non-empty here, so at least one
			// object was written.
			temp = temp.substring(0, temp.length() - 1);
		}
		return '[' + temp + ']';
	}

	/**
	 * 得到valueList的json字符串
	 * @param item 参数项
	 * @return valueList的json字符串
	 */
	private static String mapToValueJson(Map.Entry<String, JsonValueObj> item)
	{
		// Each item becomes an object built from its extend map, with every value written as a
		// JSON string, in the map's iteration order. The trailing comma inside each object is cut,
		// while the "}," after it is left for mapToJson to trim. Every item must have a non-null
		// extend map.
		StringBuffer valueJson = new StringBuffer();
		for (JsonValueItem value : item.getValue().getValueList())
		{
			valueJson.append('{');
			Set<Map.Entry<String, String>> tempSet = value.getExtendMap()
					.entrySet();
			StringBuffer tempJson = new StringBuffer();
			for (Map.Entry<String, String> entry : tempSet)
			{
				tempJson.append('"')
						.append(escapeContentString(entry.getKey()))
						.append("\":");
				tempJson.append('"')
						.append(escapeContentString(entry.getValue()))
						.append("\",");
			}
			String extendJson = tempJson.toString();
			if (!extendJson.isEmpty())
			{
				
				valueJson.append(extendJson.substring(0, extendJson.length() - 1));
			}
			valueJson.append("},");
		}
		return valueJson.toString();
	}
	
	private static String escapeContentString(String content)
	{
		// Null becomes the empty string. Jackson's quoteAsString escapes the content without
		// adding surrounding quotes, which the callers append themselves.
		if (null == content)
		{
			content = "";
		}
		return new String(JsonStringEncoder.getInstance().quoteAsString(content));
	}

	private static String escapeField(Object value)
	{
		return escapeContentString(String.valueOf(value));
	}

	public static boolean isValidJsonStr(String jsonStr)
	{
		// True only when the text parses as a JSON array; an object or malformed text is logged
		// and gives false. Unlike transformJson, unquoted control characters are not allowed, so
		// some strings that transform accepts are rejected here.
		try
		{
			ObjectMapper mapper = new ObjectMapper();
			mapper.configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);
			mapper.disableDefaultTyping();
			mapper.readValue(jsonStr, List.class);
			return true;
		}
		catch (Exception e)
		{
			LOGGER.error(e.getMessage());
			return false;
		}
	}
}
