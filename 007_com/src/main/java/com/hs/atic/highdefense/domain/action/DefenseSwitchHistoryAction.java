/*
 * Serves a paged query of defense switch history, filtered by zone IP and a start/end time range.
 * Values bound through the setters feed listDefenseSwitchHistory. It packs them into a condition
 * map, passes the map with the inherited start and pageSize to the service, and exposes the
 * returned rows and count. validateIp and validateTime accept empty filters and otherwise check IP
 * and date-time formats.
 */
package com.hs.atic.highdefense.domain.action;

import com.hs.atic.highdefense.domain.model.form.DefenseSwitchHistoryForm;
import com.hs.atic.highdefense.domain.service.IDefenseSwitchHistoryService;
import com.hs.atic.sdk.util.StringUtils;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * 攻击事件历史记录URL引流类
 */
@Component
@Scope("prototype")
public class DefenseSwitchHistoryAction extends BaseAction{

	private static final long serialVersionUID = 1L;
	
	@Autowired
	private IDefenseSwitchHistoryService defenseSwitchHistoryService;
	
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

	private String zoneIp;                     //高防Ip
	
	private String startTime;                  //开始时间
	
	private String endTime;                    //结束时间
	
	private List<DefenseSwitchHistoryForm> defenseSwitchHistoryFormList;
	
	/**
	 * 分页查询切换历史记录
	 */
	public String listDefenseSwitchHistory()
	{
		logger.info("listDefenseSwitchHistory start");
		defenseSwitchHistoryFormList = new ArrayList<DefenseSwitchHistoryForm>();
		// The keys are fixed strings the service receives, and null filter values are put into the
		// map as they are.
		Map<String, String> conditionMap = new HashMap<String, String>();
		conditionMap.put("zoneIp", zoneIp);
		conditionMap.put("startTime", startTime);
		conditionMap.put("endTime", endTime);
		
		// The returned Paging carries both the rows of this page and a count, which is copied into
		// the inherited total.
		Paging page = defenseSwitchHistoryService.queryByPage(conditionMap, start, pageSize);
		
		// This is an unchecked cast, so the page data is taken to hold DefenseSwitchHistoryForm
		// items.
		defenseSwitchHistoryFormList = (List<DefenseSwitchHistoryForm>) page.getData();
		total = page.getCount();
		return "success";
	}

	/**
	 * 验证Ip
	 * @return true：表示格式正确
	 */
	public boolean validateIp()
	{
		// An empty IP means no IP filter and is accepted; otherwise either an IPv4 or an IPv6
		// literal passes.
		if (StringUtils.isEmpty(zoneIp))
		{
			return true;
		}
		
		if (IPUtil.isIpv4(zoneIp) || IPUtil.isIpv6(zoneIp))
		{
			return true;
		}
		
		return false;
	}
	
	/**
	 * 验证时间格式
	 */
	public boolean validateTime()
	{
		// If either bound is empty the other is not format-checked at all, so a set startTime with
		// an empty endTime returns true.
		if (StringUtils.isEmpty(startTime) || StringUtils.isEmpty(endTime))
		{
			return true;
		}
		
		// Both values must match this pattern: a date, then a 24-hour time with seconds.
		String timeFormat = "yyyy-MM-dd HH:mm:ss";
		
		if (AticUtil.checkDateFormat(timeFormat, startTime) 
				&& AticUtil.checkDateFormat(timeFormat, endTime))
		{
			return true;
		}
		
		return false;
	}
	
	public String getZoneIp()
	{
		return zoneIp;
	}

	public void setZoneIp(String zoneIp)
	{
		this.zoneIp = zoneIp;
	}

	public String getStartTime()
	{
		return startTime;
	}

	public void setStartTime(String startTime)
	{
		this.startTime = startTime;
	}

	public String getEndTime()
	{
		return endTime;
	}

	public void setEndTime(String endTime)
	{
		this.endTime = endTime;
	}

	public List<DefenseSwitchHistoryForm> getDefenseSwitchHistoryFormList()
	{
		return defenseSwitchHistoryFormList;
	}

	public void setDefenseSwitchHistoryFormList(List<DefenseSwitchHistoryForm> defenseSwitchHistoryFormList)
	{
		this.defenseSwitchHistoryFormList = defenseSwitchHistoryFormList;
	}
}
