/*
 * Serves a grid from generated sample rows: four columns with localized headers, and 150 rows that
 * can be filtered on one field and paged. getGridData chooses either the plain rows or
 * processData4Query's filtered ones and then cuts out the requested page. Both paths get their
 * rows from getData, which only places the device ID into the first row's desc.
 */
package com.hs.atic.analysis.util;

import com.hs.atic.util.LocaleUtil;
import com.security.logserver.module.condition.interfaces.condition.ColumnModel;
import com.security.logserver.module.condition.interfaces.condition.IGrid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ZoneDataStub implements IGrid {

	@Override
	public List<ColumnModel> getGirdColumnModels(Map<String, Object> params) {
		List<ColumnModel> mlst = new ArrayList<ColumnModel>();
		// Each column's first argument matches a key of the row maps built by getData.
		ColumnModel  cm = new ColumnModel("id","ID","string","100","true",false,"");
		mlst.add(cm);
		cm = new ColumnModel("name", LocaleUtil.getInstance().getText("atic.user.name"),"string","100","true", true,"");
		mlst.add(cm);
		cm = new ColumnModel("desc", LocaleUtil.getInstance().getText("atic.user.desc"),"number","100","true", false,"");
		mlst.add(cm);
		cm = new ColumnModel("type", LocaleUtil.getInstance().getText("atic.user.type"),"string","100","",false,"");
		mlst.add(cm);

		return mlst;
	}

	@Override
	public Map<String, Object> getGridData(Map<String, String> map) {
		Map<String, Object> resultMap = new HashMap<String, Object>();
		List<Object> data = null;
		// A blank search name or value means no filter is applied.
		if(StringUtils.isBlank(map.get("searchName")) || StringUtils.isBlank(map.get("searchValue"))){
			String deviceId = map.get("deviceId");
			data = getData(deviceId);
		} else {
			data = processData4Query(map);
		}



		if(map.containsKey("page")){
			// page is 1-based: page 2 with 10 records covers indices 10 up to 20, with the end
			// clamped to the list size. A page starting past the data yields no rows. records must
			// be sent whenever page is, or parseInt throws.
			int page =  Integer.parseInt(map.get("page"));
			int records = Integer.parseInt(map.get("records"));

			int bIndex = (page-1)*records;
			int eIndex = bIndex + records;
			if(bIndex < data.size()){
				if(eIndex > data.size()){eIndex = data.size();}
				resultMap.put("rows", data.subList(bIndex,eIndex));
			}
			else{
				resultMap.put("rows", new ArrayList<Object>());
			}
		}else{
			resultMap.put("rows", data);
		}
		// total is always the unpaged count, so the client can work out how many pages exist.
		resultMap.put("total", data.size());
		return resultMap;
	}

	/** 对查询到的数据进行条件过滤
	 * Function: processData4Query. <br/>
	 *
	 * @param map
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private List<Object> processData4Query(Map<String, String> map) {
		List<Object> data = new ArrayList<Object>();
		String deviceId = map.get("deviceId");
		String name = map.get("searchName");
		String value = map.get("searchValue");
		Iterator it = getData(deviceId).iterator();
		Map<String, String> obj = null;
		String fieldName = "";
		while(it.hasNext()){
			obj = (Map<String, String>)it.next();
			fieldName = obj.get(name);
			// Rows whose chosen field is missing or blank are skipped; lastIndexOf != -1 is a
			// substring test, so searching name for 12 keeps name12 and name112.
			if(StringUtils.isBlank(fieldName)){continue;}
			if(fieldName.lastIndexOf(value)!=-1){
				data.add(obj);
			}
		}
		return data;
	}

	private List<Object> getData(String deviceId){
		String devid = deviceId;
		List<Object> data = new ArrayList<Object>();
		Map<String,Object> m = null;
		m = new HashMap<String,Object>();
		m.put("id", 0);
		m.put("name","all" );
		m.put("desc", devid);
		m.put("type", "all");
		data.add(m);
		// Rows 1 to 149 follow the fixed all row, so the list always has 150 entries; desc holds
		// 15 plus the index as text.
		for(int i = 1; i<150; i++){
			m = new HashMap<String,Object>();
			m.put("id", i);
			m.put("name","name"+i );
			m.put("desc", String.valueOf(15+i));
			m.put("type", "male");
			data.add(m);
		}
		return data;
	}
}
