/*
 * Converts a comma-separated list of numeric attack type codes into one display string, turning
 * each code into a localized label or a filter name and joining the results with semicolons. Codes
 * from 2000 up to 79999 are looked up in the filter service, and codes from 80000 up in the NP
 * filter service, each after subtracting the start of its range. Other codes map to text keys.
 * Null or blank input yields "-".
 */
package com.hs.atic.bis.util;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NPFilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.INpFilterService;

/**
 * 攻击类型显示相关util类
 * 
 * 
 */
public final class PacketAnalysisUtil
{
	
	public static final String TAB_SPACE = "   ";

    private PacketAnalysisUtil()
    {
    }
    
	public static String getDisplayAttackType(String attackType) {
		if(null==attackType||"".equals(attackType.trim())){
			return "-";
		}
		// Each piece is parsed with Long.parseLong, so an entry with spaces, as in "1, 2", or any
		// non-integer text throws NumberFormatException.
		String[] ats=attackType.split(",");
		StringBuffer returnStr=new StringBuffer();				
			for (int i = 0; i < ats.length; i++) {
				String attackTypeStr = "";
				if (Long.parseLong(ats[i]) >= 0&&Long.parseLong(ats[i]) < 10 ) {
				    attackTypeStr=AticUtil.getText("atic.attack.type.0");
				} else if (Long.parseLong(ats[i]) >= 2000L
						&&Long.parseLong(ats[i]) < 80000L) {
					long attackTypeByLong = Long.parseLong(ats[i]);
					// Example: code 2015 queries filter id 15; a missing filter or an empty name
					// falls back to a generic label.
					long filterId = attackTypeByLong - 2000L;

					IFilterService filterService = ServiceContext.getInstance().getService(
							"filterService", IFilterService.class);
					FilterForm filterTemp = filterService.queryFilterName(filterId);
					if (null != filterTemp && !AticUtil.isNull(filterTemp.getFilterName())) {
						attackTypeStr = filterTemp.getFilterName();
					} else {
						attackTypeStr = AticUtil.getText("atic.attack.type.62");
					}
				} else if (Long.parseLong(ats[i]) >= 80000L ) {
					long attackTypeByLong = Long.parseLong(ats[i]);
					long filterId = attackTypeByLong - 80000L;

					INpFilterService npfilterService = ServiceContext.getInstance().getService(
							"npFilterService", INpFilterService.class);
					NPFilterForm npfilterTemp = npfilterService.queryNPFilterFormByfilterId(filterId);
					if (null != npfilterTemp && !AticUtil.isNull(npfilterTemp.getFilterName())) {
						attackTypeStr = npfilterTemp.getFilterName();
					} else {
						attackTypeStr = AticUtil.getText("atic.attack.type.80000");
					}
				} else if (Long.parseLong(ats[i]) == 77) {
					attackTypeStr = AticUtil.getText("atic.attack.type.80000");
				}else if (Long.parseLong(ats[i]) == 79) {
					attackTypeStr = "--";
				} else {
					attackTypeStr = AticUtil.getText("atic.attack.type." + Long.parseLong(ats[i]));
				}
				
				if(null==attackTypeStr||"".equals(attackTypeStr)||"null".equals(attackTypeStr)){
					attackTypeStr="--";
				}
				
				// The separator goes before every entry except the first. Example: "3,2015" gives
				// the shared label for codes 0 to 9, then ";" and the name of filter 15.
				if (0 == i) {
					returnStr.append(attackTypeStr);
				} else {
					returnStr.append(";"+attackTypeStr);
				}
			}
			return returnStr.toString();
	}
}
