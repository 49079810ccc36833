/*
 * Checks imported network-element data before it is applied: the global abnormal-traffic settings,
 * the combined size of the device's stored black and white lists, and the alert value of shared
 * filters. Each public check stops at the first bad value. It then passes an error code and a
 * target path to ImportUtil.recordErrorMessg with the caller's frontOperationList and returns
 * false; true means all checks passed. checkGlobalPolicy may also rewrite the form's params
 * string, setting the length of a disabled large ICMP or UDP entry to 4000. The private range
 * helpers parse only strings that CheckImportXml.isNumber accepts.
 */
package com.hs.vsm.neglobal.util;

import com.hs.atic.util.AticUtil;
import com.hs.atic.zone.util.CheckImportXml;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.neglobal.model.GloBlackListInfo;
import com.hs.vsm.secservice.neglobal.model.GloWhiteListInfo;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.FWDefenceAbnormalForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.ImportData;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloBlackListService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloWhiteListService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public final class CheckImportXml4NE {
	
	final static Map<String, List<String>> MAP1 = new HashMap<String, List<String>>();
	// 分隔符
	private final static String SEPARATOR = "/";
	// 日志
	private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_NEGLOBAL);
	// 声明实例
	private static CheckImportXml4NE instance = null;
	// 声明锁
	private static ReentrantLock lock = new ReentrantLock();

	// 私有构造
	private CheckImportXml4NE() {

	}

	// 获取实例
	public static CheckImportXml4NE getInstance() {
		// Holding the lock makes the null test and the reflective creation one step for concurrent
		// callers. finally releases it even when newInstance throws.
		lock.lock();
		try {
			// newInstance can reach the private constructor because the call comes from inside
			// this class. If reflection fails the method returns null, so callers must allow for a
			// null result.
			return instance == null ? CheckImportXml4NE.class.newInstance() : instance;
		} catch (InstantiationException e) {
			return null;
		} catch (IllegalAccessException e) {
			return null;
		} finally {
			lock.unlock();
		}
	}
	/*
	 * 检查全局策略
	 */
	public static boolean checkGlobalPolicy(FWDefenceAbnormalForm abnormalForm, List<BatchOperation> frontOperationList,String abnormalStringt) {
		// split treats this separator as a regular expression, and it has no metacharacters, so it
		// matches literally. The indexes below need at least 14 entries; fewer make the array
		// access throw.
		String separator = ":-:-:-:-,";
		String[] params = abnormalForm.getParams().split(separator);			                           //根据分隔符进行截取params值
		
		//1大ICMP包异常判断包长
		String[] largeicmp = params[11].split(":");
		
		// Entry 11 split on colons gives the enable flag at index 1 and the length at index 2. The
		// flag must pass isRange1 before parseInt sees it, and a flag rejected there fails with
		// 733015.
		if(CheckImportXml.isRange1(largeicmp[1]))
		{
			if(Integer.parseInt(largeicmp[1]) == 1) {
				    
					// An enabled large ICMP entry needs a length accepted by isRange28To65535;
					// otherwise error 732080 is recorded.
					if(!isRange28To65535(largeicmp[2])) {
						
						logger.info("import ZonePolicyApplyForm  failed, the large-icmp-packet-value error. ");
						ImportUtil.recordErrorMessg(abnormalForm.getDeviceName()+SEPARATOR+abnormalStringt, 732080, frontOperationList);
						return false;
					}
					
				} else {
					
					// A disabled entry's length is not checked. Instead the form's params string,
					// not the local array, is rewritten so the value after LARGE_ICMP:0: becomes
					// 4000.
					abnormalForm.setParams(rePlaceParam(abnormalForm.getParams(),"LARGE_ICMP:0:"));
					
				}
			
		} else {
			
			logger.info("import ZonePolicyApplyForm  failed, the large-icmp-packet-value error ");
			ImportUtil.recordErrorMessg(abnormalForm.getDeviceName()+SEPARATOR+abnormalStringt, 733015, frontOperationList);
			return false;
			
		}
		
		//2大UDP包异常
		String[] largeudp = params[13].split(":");
		// Entry 13 holds the large UDP setting. Unlike the ICMP entry, an empty or null flag skips
		// all UDP checks, and a flag rejected by isRange1 fails with 733016.
		if(null!=largeudp[1] && !"".equals(largeudp[1])) {
		        	
		        	if(!CheckImportXml.isRange1(largeudp[1]) ) {
						
		        		logger.info("import ZonePolicyApplyForm  failed, the large-udp-packet-value error ");
				        ImportUtil.recordErrorMessg(abnormalForm.getDeviceName()+SEPARATOR+abnormalStringt, 733016, frontOperationList);
				        return false;
					}
					
					if(Integer.parseInt(largeudp[1]) == 1) {
						if(!isRange28To65535(largeudp[2])) {
						
							logger.info("import ZonePolicyApplyForm  failed, the large-udp-packet-value error ");
							ImportUtil.recordErrorMessg(abnormalForm.getDeviceName()+SEPARATOR+abnormalStringt, 732081, frontOperationList);
							return false;
						}
					} else {
						
						// Same rewrite as for ICMP, keyed on LARGE_UDP:0:, and done only when the
						// UDP flag is present and not 1.
						abnormalForm.setParams(rePlaceParam(abnormalForm.getParams(),"LARGE_UDP:0:"));
						
					} 
		}

		//包捕获长度导入判断
		if(!CheckImportXml.isRange1Or2Or3(String.valueOf(abnormalForm.getPcapMode()))) {
			
			logger.info("import ZonePolicyApplyForm  failed, the error packet-capture-length-type is : " + abnormalForm.getPcapMode());
			ImportUtil.recordErrorMessg(abnormalForm.getDeviceName()+SEPARATOR+abnormalStringt, 732082, frontOperationList);
			return false;
		} else if(CheckImportXml.isRange1Or2Or3(String.valueOf(abnormalForm.getPcapMode())) && abnormalForm.getPcapMode() == 3) {
			
			// Only capture mode 3 carries a length, and it must pass isRange1400. Modes 1 and 2
			// skip the length, and a mode rejected by isRange1Or2Or3 already failed with 732082.
			if(!isRange1400(String.valueOf(abnormalForm.getPcapLength()))) {
				logger.info("import ZonePolicyApplyForm  failed, the error packet-capture-length-value is : " + abnormalForm.getPcapLength());
				ImportUtil.recordErrorMessg(abnormalForm.getDeviceName()+SEPARATOR+abnormalStringt+"/packet-capture-length-enable", 
						732083, frontOperationList);
				return false;
			}
		}
		
		//IP信誉导入判断
		if(!CheckImportXml.isRange1(String.valueOf(abnormalForm.getIpRepuationEnable()))) {   //只能0，1
			
			// The IP reputation fields are tested in a fixed order, and the first failure decides
			// the code, from 733043 to 733048. Each of them reports a target path ending in
			// /ipReputation.
			logger.info("import ZonePolicyApplyForm  failed, the error ip-reputation-enable is : " + abnormalForm.getIpRepuationEnable());
			ImportUtil.recordErrorMessg(abnormalForm.getDeviceName()+SEPARATOR+abnormalStringt+"/ipReputation", 733043, frontOperationList);
			return false;
		} else if(!CheckImportXml.isRange10(String.valueOf(abnormalForm.getGrayThreshold()))) {
			
			logger.info("import ZonePolicyApplyForm  failed, the error ip-reputation-grayThreshold is : " + abnormalForm.getGrayThreshold());
			ImportUtil.recordErrorMessg(abnormalForm.getDeviceName()+SEPARATOR+abnormalStringt+"/ipReputation", 733044, frontOperationList);
			return false;
		} else if(!CheckImportXml.isRange10(String.valueOf(abnormalForm.getBlackThreshold()))) {
			
			logger.info("import ZonePolicyApplyForm  failed, the error ip-reputation-black-threshold is : " + abnormalForm.getBlackThreshold());
			ImportUtil.recordErrorMessg(abnormalForm.getDeviceName()+SEPARATOR+abnormalStringt+"/ipReputation", 733045, frontOperationList);
			return false;
		} else if(abnormalForm.getGrayThreshold() >= abnormalForm.getBlackThreshold()) {                   //黑名单要大于灰度名单
			
			// Equal thresholds fail too. Gray 5 with black 5 records 733046, while gray 4 with
			// black 5 goes on to the feedback check.
			logger.info("import ZonePolicyApplyForm  failed, the error grayThreshold more than blackThreshold : " + abnormalForm.getGrayThreshold() +","+abnormalForm.getBlackThreshold());
			ImportUtil.recordErrorMessg(abnormalForm.getDeviceName()+SEPARATOR+abnormalStringt+"/ipReputation", 733046, frontOperationList);
			return false;
		} else if(!CheckImportXml.isRange1(String.valueOf(abnormalForm.getStatisticsFeedback()))) {     //只能0,1
			
			logger.info("import ZonePolicyApplyForm  failed, the error ip-reputation-statistics-feedback is : " + abnormalForm.getStatisticsFeedback());
			ImportUtil.recordErrorMessg(abnormalForm.getDeviceName()+SEPARATOR+abnormalStringt+"/ipReputation", 733047, frontOperationList);
			return false;
		} else if(!CheckImportXml.isRangeZero15(String.valueOf(abnormalForm.getSampleRate()))) {
			
			logger.info("import ZonePolicyApplyForm  failed, the error ip-reputation-sample-rate is : " + abnormalForm.getSampleRate());
			ImportUtil.recordErrorMessg(abnormalForm.getDeviceName()+SEPARATOR+abnormalStringt+"/ipReputation", 733048, frontOperationList);
			return false;
		} 
		
		// Reached only when no branch above failed. By now the form's params may carry the 4000
		// rewrites.
		return true;
	}
	
	
	/*
	 * 将reference之后到下一个冒号之间的值替换为4000
	 */
	private static String rePlaceParam(String param,String reference) {
		
		// Only the first occurrence of reference is used. For example, with "x,LARGE_UDP:0:100:y"
		// and reference "LARGE_UDP:0:", the front ends just after the reference and the back is
		// ":y", giving "x,LARGE_UDP:0:4000:y".
		String paramFront = param.substring(0, param.indexOf(reference) + reference.length());
		
		String needParamBack = param.substring(param.indexOf(reference)+reference.length());
		
		// The old value must be followed by a colon. Otherwise indexOf gives -1 and substring
		// throws StringIndexOutOfBoundsException.
		String paramBack = needParamBack.substring(needParamBack.indexOf(":"));
		
		String newParam = "4000";
		
		param = paramFront + newParam + paramBack;
		
		return param;
	}
	/*
	 * 判断输入是否为数字且在28到65535范围内
	 */
	private static boolean isRange28To65535(String number) {

		// isNumber runs first so parseInt below never sees non-numeric text. Input for which
		// AticUtil.isNullForVpn is true also yields false.
		if(!CheckImportXml.isNumber(number)) {
			return false;
		}
		
		if (!AticUtil.isNullForVpn(number)) {

			// Both bounds come from ImportConstant and are inclusive.
			if (Integer.parseInt(number) >= ImportConstant.POLICY_ITEM_NUM28 && Integer.parseInt(number) <= ImportConstant.POLICY_ITEM_NUM65535) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
	/*
	 * 判断黑白名单条数是否超出最大条数
	 */
	public static boolean checkBlackAndWhiteListIpNum(String deviceId, List<BatchOperation> frontOperationList,String targetName) {
		// The services are looked up on each call. deviceId must be decimal text, because
		// Long.valueOf throws NumberFormatException otherwise.
		IGloBlackListService gloBlackListService=ServiceContext.getInstance().getService("gloBlackListService", IGloBlackListService.class);
		IGloWhiteListService gloWhiteListService=ServiceContext.getInstance().getService("gloWhiteListService", IGloWhiteListService.class);
		List<GloBlackListInfo> blistNums=gloBlackListService.queryAllBlacklists(Long.valueOf(deviceId));
		List<GloWhiteListInfo> wlistNums=gloWhiteListService.queryAllWhiteLists(Long.valueOf(deviceId));
		// A null list counts as absent, and if both are null the check passes. The limit applies
		// to the device's existing total: 40960 or more fails, so 30000 black plus 10960 white
		// records 732040 while 40959 passes. The three codes show which lists were present.
		if((null!=blistNums)||(null!=wlistNums)){
			if((null==blistNums)&&(null!=wlistNums)&&(wlistNums.size() >= 40960)) {
				logger.info("import WhiteAndBlackList failed, input wrong :" +  wlistNums.size());
			    ImportUtil.recordErrorMessg(targetName, 732038, frontOperationList);
			    return false;
				
			}
			if((null!=blistNums)&&(null==wlistNums)&&(blistNums.size() >= 40960)) {
				logger.info("import WhiteAndBlackList failed, input wrong :" +  blistNums.size());
			    ImportUtil.recordErrorMessg(targetName, 732039, frontOperationList);
			    return false;
			}
			if((null!=blistNums)&&(null!=wlistNums)&&((blistNums.size()+wlistNums.size()) >= 40960)) {
				logger.info("import WhiteAndBlackList failed, input wrong :" +  (blistNums.size()+wlistNums.size()));
			    ImportUtil.recordErrorMessg(targetName, 732040, frontOperationList);
			    return false;
			}
		}
		return true;
	}
	
	/*
	 * 检查共享策略中filteralert
	 */
	public static boolean checkFilterAlter(FilterForm filterForm, ImportData importData, List<BatchOperation> frontOperationList) {
		logger.info("import filterbaseinfo  failed, the error filterAlert is : " + filterForm.getFilterAlert());
		// Only actions equal to POLICY_FILTER_ACTION_NUM5 or NUM7 need an alert accepted by
		// isRange120000, failing with 572046 or 572047; any other action passes. Calling equals on
		// the constant keeps a null action from throwing.
		if((ImportConstant.POLICY_FILTER_ACTION_NUM5.equals(filterForm.getFilterAction()))&&
				(!CheckImportXml.isRange120000(String.valueOf(filterForm.getFilterAlert())))) {
			ImportUtil.recordErrorMessg(importData.getZoneString() + importData.getFilterString() + filterForm.getFilterName()+SEPARATOR+filterForm.getFilterAlert(), 572046, frontOperationList);
			return false;
		}else if((ImportConstant.POLICY_FILTER_ACTION_NUM7.equals(filterForm.getFilterAction()))&&(!CheckImportXml.isRange120000(String.valueOf(filterForm.getFilterAlert())))) {
			ImportUtil.recordErrorMessg(importData.getZoneString() + importData.getFilterString() + filterForm.getFilterName()+SEPARATOR+filterForm.getFilterAlert(), 572047, frontOperationList);
			return false;
		}
		return true;
	}
	/*
	 * 判断输入是否为数字且在1到1400范围内
	 */
	private static boolean isRange1400(String number) {
		
       // The && chain short-circuits, so parseInt runs only on text isNumber accepts. The bounds
       // POLICY_ITEM_NUM1 and POLICY_ITEM_NUM1400 are both inclusive.
       if(CheckImportXml.isNumber(number) && Integer.parseInt(number) >= ImportConstant.POLICY_ITEM_NUM1 && Integer.parseInt(number) <= ImportConstant.POLICY_ITEM_NUM1400){
			return true;
		} else {
			return false;
		}
	}

}
