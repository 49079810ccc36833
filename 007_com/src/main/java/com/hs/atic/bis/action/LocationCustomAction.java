/*
 * Manages user-defined IPv4 locations, each a named list of address ranges or subnets, and deploys
 * or undeploys them as library files on AntiDDoS devices. Callers set fields such as locationId,
 * locationName, ipString, locIdList and locNameList through setters, and each public action method
 * reads them. Add and edit run processBeforeAdd, checkLocNameExist, checkIpNumMore50,
 * checkAllIpNumMore500 and saveLocationCustomToDB in that order; each check throws
 * LegoCheckedException to stop the save. Listing first writes each location's deployment status
 * from per-device results, then re-reads the page for display. Batch deploy and undeploy loop over
 * locIdList and are guarded by a static flag that every instance shares.
 */
package com.hs.atic.bis.action;

import com.hs.atic.bis.model.GlobeDeployStatus;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.bis.form.LibraryFileForm;
import com.hs.atic.sdk.bis.form.LocationCustomForm;
import com.hs.atic.sdk.bis.form.LocationIpForm;
import com.hs.atic.sdk.bis.service.IGlobeDeployStatusService;
import com.hs.atic.sdk.bis.service.ILibraryFileService;
import com.hs.atic.sdk.bis.service.ILocationCustomService;
import com.hs.atic.sdk.bis.service.ILocationIpService;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.LibFilePathUtil;
import com.hs.atic.util.LocaleUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.opensymphony.xwork2.ActionContext;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * LocCusAction（IPv4）
 */
@SuppressWarnings("unchecked")
public class LocationCustomAction extends BaseAction {
    /**
     * Static, so one value is shared by every instance of this action. While it is true,
     * batchDoDeploy and batchDoUnDeploy write a marker string to the response and return without
     * working.
     */
    private static Boolean isBatchdeployorundeploy = false;

    /**
     * logger
     */
    private static final Log LOG = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    /**
     * Cap on the number of custom locations. checkLocCusNum rejects when the stored count is
     * already at or above this value.
     */
    private int allLocCusNum = 64;
    
    private String ipSplitRange = "-";
    private String ipSplitMask = "/";
    /**
     * ipString holds one entry per line. It is split on this value and rebuilt with it in
     * viewLocationCustom.
     */
    private String nextLine = "\n";
    /**
     * Cap on the total stored address entries across all locations, enforced by
     * checkAllIpNumMore500.
     */
    private int allIpNumFiveHundred = 500;
    /**
     * Cap on the lines in one submission, enforced by checkIpNumMore50.
     */
    private int oneLocIpNum = 50;
    /**
     * Inclusive mask bounds used by getLocationIpList. processBeforeAdd has already narrowed IPv4
     * masks to 8..32 through isIpv4Mask.
     */
    private int maskLess = 1;
    private int maskMore = 32;
    
    /**
     * Default sort settings passed to the paging query by createQueryMap.
     */
    private String sortType = "DESC";
    
    private String sortField = "pkId";
    
    /**
     * Parallel to locNameList by index. delLocationCustom reads locNameList[i] for every i of this
     * array, so the name array must be at least as long.
     */
    private Long[] locIdList;
    
    private String[] locNameList;
    
    private String locationName;
    
    private String description;
    
    private String ipString;
    
    /**
     * A value above zero means the request edits that location. Zero or below means it adds a new
     * one.
     */
    private long locationId;
    
    /**
     * locationCustomService
     */
    private transient ILocationCustomService locationCustomService;
    
    /**
     * locationIpService
     */
    private transient ILocationIpService locationIpService;
    /**
     * libraryFileService
     */
    private transient ILibraryFileService libraryFileService;
    /**
     * deploy Status Service
     */
    private transient IGlobeDeployStatusService globeDeployStatusService;
    
    /**
     * aticDeviceService
     */
    private transient IAticDeviceService aticDeviceService;
    
    /**
     * locCustomForm list
     */
    private List<LocationCustomForm> locCustomList = new ArrayList<LocationCustomForm>();
    
    /**
     * Help Language
     */
    private String helpLanguage = "";
    
    public String getHelpLanguage() {
        return helpLanguage;
    }

    
    public void setHelpLanguage(String helpLanguage) {
        this.helpLanguage = helpLanguage;
    }
    
    /**
     * list LocationCustom Action
     */
    public String listLocationCustom() {
    	// Picks the help page language from the current user's locale: "zh_cn" for any Chinese
    	// locale, otherwise "en".
    	Locale locale = LocaleUtil.getInstance().getCurrentUserLocale();
        if ("zh".equalsIgnoreCase(locale.getLanguage())) {
            setHelpLanguage("zh_cn");
        } else {
            setHelpLanguage("en");
        }
        // Counts only devices whose model does not start with "ANTIDDOS12" (case-insensitive).
        // Success counts are compared with this number below.
        List<AticDevice> allDdosFirewall = this.aticDeviceService.getAntiDDoSDevice();
        int deviceNum = 0;
        for (AticDevice device : allDdosFirewall) {
            String deviceModel = device.getDeviceModel().toUpperCase(Locale.US);
            if (!deviceModel.startsWith("AntiDDoS12".toUpperCase(Locale.US))) {
                deviceNum++;
            } 
        }
        // Reads the requested page with the current sort. The loop below writes a status for each
        // row from its per-device results.
        Paging page = this.locationCustomService.queryByPage(createQueryMap(), 
                getStart() , getPageSize());
        locCustomList = page.getData();
        for (LocationCustomForm locationCustomForm : locCustomList) {
        	Long pkId = locationCustomForm.getPkId();
            List<GlobeDeployStatus> deployStatusList = this.globeDeployStatusService.findById(pkId);
            // No per-device records means the location was never deployed, so it is marked
            // "undeployed" with an empty library type.
            if (deployStatusList.isEmpty()) {
                Long pkID = locationCustomForm.getPkId();
                String update = "undeployed";
                this.libraryFileService.setLibFileToDepolying(update, pkID, "");
                continue;
            }
            int numb = 0;
            // Counts device results equal to "success", ignoring case.
            for (GlobeDeployStatus globeDeployStatus : deployStatusList) {
                if (globeDeployStatus.getDeployStatus().equalsIgnoreCase("success")) {
                    numb++;
                }
            }
            Long libId = pkId;
            String libType = locationCustomForm.getLocationType();
            // Example with deviceNum 3: three successes give "success", one or two give
            // "part_suc", none gives "failure". If numb is greater than deviceNum, none of the
            // three branches runs and no status is written.
            if (numb > 0 && numb == deviceNum) {
                String update = "success";
                this.libraryFileService.setLibFileToDepolying(update, libId, libType);
                continue;
            }
            if (numb > 0 && numb < deviceNum) {
                String update = "part_suc";
                this.libraryFileService.setLibFileToDepolying(update, libId, libType);
                continue;
            }
            if (numb == 0) {
                String update = "failure";
                this.libraryFileService.setLibFileToDepolying(update, libId, libType);
                continue;
            }
        }
		// Replaces locCustomList with a fresh query of the same page, so the displayed rows are
		// read after the status writes above. It also fills the display time and status fields.
		processData4Jsp();
        // Stores the paging position in the session alongside the total below.
        getSession().setAttribute("pageSize", getPageSize());
        getSession().setAttribute("start", getStart());
        setTotal(page.getCount());
		LOG.info("query location Custom list, size = " + locCustomList.size());
		return "list";
	}
	
    /**
     * del Location Custom Action
     */
    public void delLocationCustom() {
    	//封装参数
		List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
		BatchOperation bo = null;
		// Builds one BatchOperation per id, pairing it with the name at the same index.
		for (int i = 0; i < locIdList.length; i++) {
			bo = new BatchOperation();
			bo.setTargetId(locIdList[i]);
			bo.setTargetName(locNameList[i]);
			batchOpList.add(bo);
		}
    	try {
            // 调用service方法执行功能
    		batchOperationResult = locationCustomService
    			.batchDelLocationCustom(batchOpList);
    		//写操作日志
            LOG.info("delete delLocationCustom : " 
                + AticUtil.appendOperNameFromBatchOper(batchOperationResult));
            // Hands the per-item results to the base class before the batch operation log is
            // written.
            this.bathResult(batchOperationResult);
            //写批量的操作日志
            this.systemOpeLogBatch("atic.bis.locationCustom.delete.locationCustom", "lego.dic.module.AticBis", true,
            		SysoplogLevel.warning.getValue(),batchOpList);
    	} catch (LegoCheckedException e) {
    		// Failures are recorded only in the operation log at warning level and are not
    		// rethrown, so the caller sees no exception.
    		this.systemOpeLog("atic.bis.locationCustom.delete.locationCustom", "lego.dic.module.AticBis", true, null, null, 
    				"atic.bis.locationCustom.delete.locationCustom", SysoplogLevel.warning.getValue(),false, e);
    	} catch (Exception e) {
    		//如果是未知异常,记录一条默认的
    		this.systemOpeLog("atic.bis.locationCustom.delete.locationCustom", "lego.dic.module.AticBis", true, null,null, 
    					"atic.bis.locationCustom.delete.locationCustom", SysoplogLevel.warning.getValue(), false, e);
    	}
	}
    
    /**
     * del的相关参数校验
     * @return
     */
    public boolean processBeforeDel() {
    	// Pre-delete check. Both arrays must be present, with at most 100 ids, no negative id, and
    	// every name passing validateSpecialStr with a length of 1 to 63.
    	if (null == locIdList || null == locNameList) {
    		LOG.error("locIdList or locNameList is null");
    		return false;
    	}
    	try {
    		if (locIdList.length > 100) {
        		return false;
        	}
    		
    		for (Long id : locIdList) {
    			// A null element fails to unbox and throws NullPointerException, which the catch
    			// turns into false.
    			if (id < 0) {
    				return false;
    			}
    		}
    		
    		for (String name : locNameList) {
    			//输入为空或者超过63
    			if (!AticUtil.validateSpecialStr(name) || name.length() >63 || name.length() == 0) {
    				return false;
    			}
    		}
    	} catch (RuntimeException e) {
    		return false;
    	}
    	return true;
    }
    
    /**
     * Checks only that no id is negative. A null array or null element throws inside the loop and
     * is caught, returning false.
     */
    public boolean checkLocId() {
    	try {
    		for (Long id : locIdList) {
    			if (id < 0) {
    				return false;
    			}
    		}
    	} catch (RuntimeException e) {
    		return false;
    	}
    	return true;
    }
    /**
     * show Add Location Custom Action
     */
    public String showAddLocationCustom() {
    	// checkLocCusNum throws once 64 locations exist, so the add page is returned only while
    	// there is room.
    	LOG.info("prepare to showAddLocationCustom");
    	checkLocCusNum();
    	return "add";
    }
    
    /**
     * add Location Custom Action
     */
    public void addLocationCustom() {
    	// The order matters: formats are checked before name uniqueness and both counts, and
    	// saving comes last. Saving also parses the lines, rejects overlaps and, on edit,
    	// undeploys first.
    	try {
    		processBeforeAdd();
    		checkLocNameExist();
    		String[] ipList = checkIpNumMore50();
    		checkAllIpNumMore500(ipList.length);
    		saveLocationCustomToDB(ipList);
    		responseResult("success");
    		// The log key and summary differ for edit and add. The detail lists the name and the
    		// entries with newlines turned into ";".
    		if (locationId > 0) {
    		    String[] detailPara = new String[] { locationName, ipString.replaceAll(nextLine, ";") };
                systemOpeLog("atic.bis.locationCustom.eidtLocCus", 
                        "lego.dic.module.AticBis", false, detailPara, "atic.bis.locationCustom.editLocCus.summary", locationName, 
                        SysoplogLevel.normal.getValue(), true, null);
            } else {
                String[] detailPara = new String[] { locationName, ipString.replaceAll(nextLine, ";") };
                systemOpeLog("atic.bis.locationCustom.addLocCus", 
                        "lego.dic.module.AticBis", false, detailPara, "atic.bis.locationCustom.addLocCus.summary", locationName, 
                        SysoplogLevel.normal.getValue(), true, null);
            }
		} catch (LegoCheckedException e) {
			// The message text is looked up from "lego.err." plus the error code and filled with
			// the exception's parameters. For 571910 with {"30"}, the remaining capacity appears
			// in the text.
			String errorInfo = getText("lego.err." + e.getErrorCode());
            Object[] para = e.getParameters();
            if (null != para && para.length > 0) {
                errorInfo = MessageFormat.format(errorInfo, para);
            }
            responseResult(errorInfo);
            if (locationId > 0) {
                systemOpeLog("atic.bis.locationCustom.eidtLocCus", 
                        "lego.dic.module.AticBis", false, null, null, locationName, 
                        SysoplogLevel.normal.getValue(), false, e);
            } else {
                systemOpeLog("atic.bis.locationCustom.addLocCus", 
                        "lego.dic.module.AticBis", false, null, null, locationName, 
                        SysoplogLevel.normal.getValue(), false, e);
            }
			// Checked errors are rethrown after the response and log are written. Any other
			// exception ends here with the generic 570507 text.
			throw e;
		} catch (Exception e) {
			responseResult(getText("lego.err.570507"));
			if (locationId > 0) {
                systemOpeLog("atic.bis.locationCustom.eidtLocCus", 
                        "lego.dic.module.AticBis", false, null, null, locationName, 
                        SysoplogLevel.normal.getValue(), false, e);
            } else {
                systemOpeLog("atic.bis.locationCustom.addLocCus", 
                        "lego.dic.module.AticBis", false, null, null, locationName, 
                        SysoplogLevel.normal.getValue(), false, e);
            }
		} 
	}
    
    /**
     * 检查locCustom的数量是否达到限制64个
     */
    private void checkLocCusNum() {
    	// Throws 571911 when the stored location count reaches allLocCusNum (64).
    	int locCusNum = locationCustomService.getLocCustomCount();
    	if (locCusNum >= allLocCusNum) {
    		LOG.error("ALL_LOC_CUS\uff3fNUM: " + locCusNum + "  more than " + allLocCusNum);
    		throw new LegoCheckedException(571911L);
    	}
    }
    
    /**
     * 检查location name 是否存在
     */
    private void checkLocNameExist() {
    	// On add, any existing location with this name is rejected with 571908. On edit, the name
    	// may exist only if it belongs to the location being edited; if that location is missing,
    	// 571905 is thrown.
    	boolean isExist = locationCustomService.isExists(locationName);
    	if (isExist) {
    	    //添加时候，locationname和数据库中name相同则抛出异常
    	    if (locationId <= 0) {
                LOG.error("locationName exist.");
                throw new LegoCheckedException(571908L);
    	    }
    	    
    	    //编辑时候，locationname属于其他locationid则抛出异常
    	    LocationCustomForm form = locationCustomService.findById(locationId);
    	    if (null == form) {
    	        throw new LegoCheckedException(571905L);
    	    }
            if (!form.getLocationName().equals(locationName)) {
                LOG.error("locationName exist.");
                throw new LegoCheckedException(571908L);
            }
    	}
    }
    /**
     * 检查locCustom下的的所有ip的数量是否超过限制500个
     */
    private void checkAllIpNumMore500(int length) {
    	// When editing, this location's current entries are subtracted because the save replaces
    	// them. Example: 480 stored, 10 belonging to this location and 35 submitted lines give 470
    	// + 35 = 505 > 500, so 571910 reports 30.
    	int allIpNum = locationIpService.getAllLocationIp().size();
    	
    	if (locationId > 0) {
    	    List<LocationIpForm> ipList = locationIpService.getLocationIpByLocId(locationId);
    	    if (null != ipList) {
    	        allIpNum = allIpNum - ipList.size();
    	    }
    	}
    	
    	// Already at or over the cap: the message parameter is "0".
    	if (allIpNum >= allIpNumFiveHundred) {
    		LOG.error("checkAllIpNumMore500 more " + allIpNumFiveHundred + ".");
    		String[] params = { "0" };
    		throw new LegoCheckedException(571910L, params);
    	} 
		if (allIpNum + length > allIpNumFiveHundred) {
			LOG.error("checkAllIpNumMore500 more " + allIpNumFiveHundred + ".");
			int canInputNum = allIpNumFiveHundred - allIpNum;
			String[] params = { "" + canInputNum };
			throw new LegoCheckedException(571910L, params);
		}
		LOG.info("checkAllIpNumMore500 less " + allIpNumFiveHundred + ".");
		return; 
    }
    
    
    /**
     * Builds the undeploy conditions for the location being edited. The operator comes from the
     * session's "currentUser" and the terminal IP from the request's remote address.
     */
    private Map<String, String> createConditionMap() {
    	 User currentUser = (User) getSession().getAttribute("currentUser");
         String operator = currentUser.getUserName();
         String terminalIp = fetchRequest().getRemoteAddr();
         Map<String, String> condtionMap = new HashMap<String, String>();
         // 主键ID
         condtionMap.put("objectId", String.valueOf(locationId));
         /**
          * 对象类型
          */
         condtionMap.put("objectType", "Location_Custom");
         condtionMap.put("operator", String.valueOf(operator));
         condtionMap.put("terminalIp", String.valueOf(terminalIp));
         return condtionMap;
    }    
    /**
     * 将locationCustom更新/新增到数据库
     * @param ipList
     */
    private void saveLocationCustomToDB(String[] ipList) {
    	// getLocationIpList parses the lines and throws on bad formats or overlaps. That happens
    	// before the edited location is undeployed, so a rejected edit leaves the deployment
    	// untouched.
    	LocationCustomForm locationCustomForm = new LocationCustomForm();
    	//解析前端传入的ip，封装成数组
     	List<LocationIpForm> locationIpFormList = getLocationIpList(ipList); 
     	//如果是编辑
     	if (locationId > 0) {
     		locationCustomForm.setPkId(locationId);
     		// Editing first undeploys the stored location from every AntiDDoS device;
     		// unDeployLocation throws 571905 if the location does not exist.
     		unDeployLocation();
     	}
     	
     	//已存在时沿用数据库中的名字
    	locationCustomForm.setLocationName(locationName);
    	// If a record exists for locationId, its stored name replaces the submitted one, so an
    	// edit keeps the original name.
    	LocationCustomForm locCus = locationCustomService.findById(locationId);
        if (null != locCus) {
            locationCustomForm.setLocationName(locCus.getLocationName());
        }
    	locationCustomForm.setDescription(description);
    	locationCustomForm.setLocationIpList(locationIpFormList);
    	//编辑成功后要变成未下发状态
    	locationCustomForm.setDeployStatus("undeployed");
    	// A returned key of zero or below is treated as a failed save and raises 570507.
    	long pkId = locationCustomService.saveLocationCustom(locationCustomForm);
    	if (pkId > 0) {
    		LOG.info("saveLocationCustom success.");
    		return ;
    	}
    	LOG.error("saveLocationCustom failure.");
    	throw new LegoCheckedException(570507L);
    }
    
    /**
     *  编辑之前先从设备上取消下发locationCustom，之后再更新到数据库
     */
    private void unDeployLocation() {
        // Passes the moId of every AntiDDoS device, not only the counted models used in
        // listLocationCustom.
        LocationCustomForm locCus = locationCustomService.findById(locationId);
    	//传入参数不正确，对应的自定义分区不存在时候抛出异常
        if (null != locCus) {
            List<Long> firewallIds = new ArrayList<Long>();
            for (AticDevice firewall : this.aticDeviceService.getAntiDDoSDevice()) {
                firewallIds.add(Long.valueOf(firewall.getMoId()));
            }
            libraryFileService.unDeployLibFileOnDevice(createConditionMap(), firewallIds);
        } else {
            LOG.error("locationCustomId=" + locationId + ",name = " + 
            		getcleanedMessage(locationName) + " is not exist.");
            throw new LegoCheckedException(571905L);
        }
    }
    
    /**
     * Replaces CR and LF with '_' so a submitted name cannot add lines to the log entry.
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }
    
    //<Proce:前端传入的ip，ip段（203.0.113.1-203.0.113.10），ip网段（203.0.113.0/24）>
    private List<LocationIpForm> getLocationIpList(String[] ipList) {
    	//返回的封装ip起始地址和结束地址的list
    	List<LocationIpForm>locationIpFormList = new ArrayList<LocationIpForm>();
    	
    	// Walks the lines from last to first, so the returned list is in reverse input order.
    	// Blank lines are skipped.
    	for (int i = ipList.length - 1; i >= 0; i--) {
    		String ipStr = ipList[i].trim();
    		if ("".equals(ipStr)) {
    			continue;
    		}
    		boolean ipFormatIsRight = true;
    		
    		//<Proce:如果前端传入的ip是范围段的，用户传入的数据类型是（203.0.113.1-203.0.113.20）>
	    	LocationIpForm locationIpForm = new LocationIpForm(); 
	    	//如果前端的传入值包含-
	    	if (ipStr.contains(ipSplitRange)) {
	    		// split limits the range to its first two parts; processBeforeAdd has already
	    		// rejected lines with more than one '-'. Both ends are expanded by
	    		// convert2CompleteIp, and a null end or a failed start/end check raises 571913.
	    		locationIpForm.setIpString(ipStr);
	    		//将ip补全
	    	    String startIp = IPUtil4Atic.convert2CompleteIp(ipStr.split(ipSplitRange)[0]);
	    	    String endIp = IPUtil4Atic.convert2CompleteIp(ipStr.split(ipSplitRange)[1]);
	    	    String[] startAndEnd = new String[] {startIp, endIp};
	    	    //判断补全之后的ip的合法性
	    		if (AticUtil.isNull(startIp) || AticUtil.isNull(endIp)
	    				|| !IPUtil4Atic.checkStartEndIpArray(startAndEnd)) {
	    			ipFormatIsRight = false;
	    		}
	    	    locationIpForm.setStartIp(startIp);
	    	    locationIpForm.setEndIp(endIp);
	    	    locationIpFormList.add(locationIpForm);
	    	} else if (ipStr.contains(ipSplitMask)) {
	    		//<Proce:如果用户的传入的ip类型是（203.0.113.1/24）>
	    		locationIpForm.setIpString(ipStr);
	    		// A non-numeric mask leaves maskInteger at 0, which the range check below rejects
	    		// for an IPv4 address with 571914.
	    		String ipAddress = ipStr.split(ipSplitMask)[0];
	    		String maskInput = ipStr.split(ipSplitMask)[1];
	    		int maskInteger = 0;
	    		//判断掩码是否是数字
	    		if (AticUtil.isNum(maskInput)) {
	    			maskInteger = Integer.parseInt(maskInput);
	    		}

	    		//掩码只支持最大32最小1
	    		//前端的传入ip是合法正确的 && (前端传入错误 || maskInteger > 32 || maskInteger < 1)
	    		if (IPUtil.isIpv4(ipAddress) && (maskInteger > maskMore || maskInteger < maskLess)) {
	    			LOG.error("ip format wrong, srcIpStr: " + ipStr);
		    		String[] params = { ipStr };
		    		//传入的掩码格式不对
		    		throw new LegoCheckedException(571914L, params);
	    		}
	    		
	    		//获取掩码字符串
	    		String maskStr = AticUtil.getMask(maskInteger);
	    		//得到网段的起始地址
	    		String startIp = IPUtil4Atic.convert2CompleteIp(AticUtil.getMaskStartIp(ipAddress, maskStr));
	    		//得到网段的结束地址
	    		String endIp = IPUtil4Atic.convert2CompleteIp(AticUtil.getMaskEndIp(ipAddress, maskStr));
	    		if (AticUtil.isNull(startIp) || AticUtil.isNull(endIp)) {
	    			ipFormatIsRight = false;
	    		}
	    	    locationIpForm.setStartIp(startIp);
	    	    locationIpForm.setEndIp(endIp);
	    	    locationIpFormList.add(locationIpForm);
	    	} else  {
                // A line with neither separator is rejected as 571913 below.
                ipFormatIsRight = false;
            }
	    	
	    	if (!ipFormatIsRight) {
	    		LOG.error("ip format wrong, srcIpStr: " + ipStr);
	    		String[] params = { ipStr };
	    		throw new LegoCheckedException(571913L, params);
	    	}
        }
    	
    	/**
    	 * 校验用户输入的多条IP地址之间、用户输入的IP地址与存量IP地址之间的冲突
    	 */
    	//遍历封装的ip对象
    	for (LocationIpForm form : locationIpFormList) {
    		// Each entry is compared only with the entries after it, so every pair within the
    		// submission is checked once.
    		int index = locationIpFormList.indexOf(form);
    		//srcIpRange：用户传入的封装ip起始地址和结束地址的数组
    		String[] srcIpRange = new String[] { form.getStartIp(), form.getEndIp() };
    		//判断用户输入的多条IP地址之间的冲突
	    	for (int j = index + 1; j < locationIpFormList.size(); j++) {
	    		//ipRange：封装ip起始地址和结束地址的数组
	    		String startIp = locationIpFormList.get(j).getStartIp();
	    		String endIp = locationIpFormList.get(j).getEndIp(); 
	    		String[] ipRange = new String[] { startIp, endIp };
		    	boolean isCross = IPUtil4Atic.isCrossIpRange(ipRange, srcIpRange);
		    	if (isCross) {
		    		LOG.error("ipRange conflict,srcIpStr: " + form.getIpString() 
		    				+ ", srcIpRange:" + form.getIpString() + "," + startIp + "---" +  endIp);
		    		String[] params = { form.getIpString() };
		    		throw new LegoCheckedException(571909L, params);
		    	}
	    	}
	    	//用户输入的IP地址与存量IP地址之间的冲突
	    	List<LocationIpForm> formList = locationIpService.getAllLocationIp();
	    	if (locationId > 0) {
	    	    List<LocationIpForm> thisLocIpList = locationIpService.getLocationIpByLocId(locationId);
	    	    //移除当前正在编辑的locationCustom的ip
	    	    formList.removeAll(thisLocIpList);
	    	}
	    	for (LocationIpForm locationIpForm : formList) {
	    		//ipRange：封装ip起始地址和结束地址的数组
	    		String startIp = locationIpForm.getStartIp();
	    		String endIp = locationIpForm.getEndIp(); 
	    		String[] ipRange = new String[] { startIp, endIp };
		    	// Any overlap with another location's stored range raises 571909, naming the
		    	// submitted entry's text.
		    	boolean isCross = IPUtil4Atic.isCrossIpRange(ipRange, srcIpRange);
		    	if (isCross) {
		    		LOG.error("ipRange conflict,srcIpStr: " + form.getIpString() 
		    				+ ", srcIpRange:" + form.getIpString() + "," + startIp + "---" +  endIp);
		    		String[] params = { form.getIpString() };
		    		throw new LegoCheckedException(571909L, params);
		    	}
	    	}
		    	
	    }
    	return locationIpFormList;
    }
    
    
    public String viewLocationCustom() {
    	// Loads the location into the form fields; 571905 if it is missing. ipString is rebuilt
    	// from each stored entry's text followed by a newline.
    	LocationCustomForm locationCustomForm = this.locationCustomService.findById(locationId);
    	if (null == locationCustomForm) {
    		throw new LegoCheckedException(571905L);
    	}
    	locationName = locationCustomForm.getLocationName();
    	description = locationCustomForm.getDescription();
    	List<LocationIpForm> ipList = locationIpService.getLocationIpByLocId(locationId);
    	ipString = "";
    	for (LocationIpForm form : ipList) {
    		ipString += form.getIpString() + nextLine;
    	}
    	return "list";
    }
    
    public String showEditLocationCustom() {
    	// The edit page is prefilled from the same fields that viewLocationCustom loads.
    	viewLocationCustom();
    	return "list";
    }
    
    private String[] checkIpNumMore50() {
    	// String.split drops trailing empty strings, so trailing newlines do not count toward the
    	// limit of 50.
    	String[] ipList = ipString.split(nextLine);
    	if (ipList.length > oneLocIpNum) {
    		LOG.error("locationCustom num more than " + oneLocIpNum + ".");
    		throw new LegoCheckedException(571907L);
    	}
    	return ipList;
    }
    
    //<Proce:对用户输入的locationName进行校验>
	public boolean validateLocationName(){
		// Rejects blank or "null" text, the reserved names "other" and "otherlocation" in any
		// case, names over 63 characters, and names not made of a letter followed by letters,
		// digits or underscores. "Zone_1" passes and "1zone" fails.
		if (AticUtil.isNull(locationName)) {
			return false;
		}
		
		String locationNameTemp = locationName.trim();
		if ("otherlocation".equalsIgnoreCase(locationNameTemp) 
				|| "other".equalsIgnoreCase(locationNameTemp)) {
			return false;
		}
		
		if (locationNameTemp.length() > 63) {
			return false;
		}
		
		if (locationNameTemp.equalsIgnoreCase("null")) {
			return false;
		}
		
		//原生正则匹配位置名称
		String locationNameRegex = "^(?!null$)[a-zA-Z]{1}\\w*$";
		if (!locationNameTemp.matches(locationNameRegex)) {
			return false;
		}
		return true;
	}
	
	/**
	 * 新增时后端校验所有的Ip地址合法性
	 */
	private void processBeforeAdd() {
		// Checks each trimmed line. A blank line contains neither separator, so it is rejected
		// here with 571913 before getLocationIpList could skip it.
		String[] ipList = ipString.trim().split(nextLine);
    	for (int i = 0; i < ipList.length; i++) {
    		String[] ipAddress = null;
    		String ip = ipList[i].trim();
    		if (ip.contains(ipSplitRange)) {
    			ipAddress = ip.split(ipSplitRange);
    			//203.0.113.2-2
    			if (ipAddress.length != 2) {
        			LOG.error("ip format wrong, srcIpStr: " + ip);
            		String[] params = { ip };
            		throw new LegoCheckedException(571913L, params);
    			}
    			//IP前面有效，后面不是有效的ip，例如：203.0.113.2-aaa
    			if (IPUtil.isIpv4(ipAddress[0]) && !IPUtil.isIpv4(ipAddress[1])) {
        			LOG.error("ip format wrong, srcIpStr: " + ip);
            		String[] params = { ip };
            		throw new LegoCheckedException(571913L, params);
    			}
    			//判断0.0.0.0
    			if ("0.0.0.0".equals(ipAddress[0]) && "0.0.0.0".equals(ipAddress[1])) {
    				LOG.error("ip format wrong, srcIpStr: " + ip);
            		String[] params = { ip };
            		throw new LegoCheckedException(571913L, params);
    			}
    			// The start must always be IPv4. The end is checked by the earlier test only when
    			// the start is valid, so this covers an invalid start.
    			if (!IPUtil.isIpv4(ipAddress[0])) {
    				LOG.error("ip format wrong, srcIpStr: " + ip);
            		String[] params = { ip };
            		throw new LegoCheckedException(571913L, params);
    			}
    		} else if (ip.contains(ipSplitMask)) {
    			ipAddress = ip.split(ipSplitMask);
    			//203.0.113.2/3/3/3/3/3
    			if (ipAddress.length != 2) {
        			LOG.error("ip format wrong, srcIpStr: " + ip);
            		String[] params = { ip };
            		throw new LegoCheckedException(571913L, params);
    			}
    			//203.0.113.1/dd
	           	if (IPUtil.isIpv4(ipAddress[0]) && !isIpv4Mask(ipAddress[1])) {
	           	  LOG.error("ip format wrong, srcIpStr: " + ip);
	               String[] params = { ip };
	               throw new LegoCheckedException(571913L, params);
	           	}
    			// The all-zero network address is rejected whatever the mask.
    			if ("0.0.0.0".equals(ipAddress[0])) {
    				LOG.error("ip format wrong, srcIpStr: " + ip);
            		String[] params = { ip };
            		throw new LegoCheckedException(571913L, params);
    			}
    			if (!IPUtil.isIpv4(ipAddress[0])) {
    				LOG.error("ip format wrong, srcIpStr: " + ip);
            		String[] params = { ip };
            		throw new LegoCheckedException(571913L, params);
    			}
    		} else {
    			LOG.error("ip format wrong, srcIpStr: " + ip);
        		String[] params = { ip };
        		throw new LegoCheckedException(571913L, params);
    		}
    	}
	}
	
	
	public static boolean isIpv4Mask(String maskIpv4) {
		// String.matches must match the whole string against one of the alternatives, so exactly
		// "8" through "32" pass. "24" matches, while "7" and "08" do not.
		String regex = "^1[0-9]|2[0-9]|3[0-2]|[8-9]$";
		if (!isNull(maskIpv4)) {
			return maskIpv4.matches(regex);
		}
		return false;
	}
	
	
	public static boolean isNull(String str) {
		// True for null, blank after trimming, or the literal "null" in any case.
		return (str == null || "".equals(str.trim()) || "null".equalsIgnoreCase(str));
	}
	
    /**
     * 重新查询分页数据，并将部署时间和部署状态转换为页面显示用的字符串
     */
    private void processData4Jsp() {
        //初始化分页查询的条件
        Paging page = locationCustomService.queryByPage(createQueryMap(), 
                getStart(), getPageSize());
        locCustomList = page.getData();
        for (LocationCustomForm locationCustomForm : locCustomList) {
            setLocCustomDeployTime(locationCustomForm);
            setLocCustomDeployStatus(locationCustomForm);
        }
    }
    
    private void setLocCustomDeployStatus(LocationCustomForm locationCustomForm) {
        String deployStatusJsp = ZoneBisUtil.getDeployStatus4Jsp(locationCustomForm.getDeployStatus(), false);
        locationCustomForm.setDeployStatus4Jsp(deployStatusJsp);
    }
    
    
    private void setLocCustomDeployTime(LocationCustomForm locationCustomForm) {
        // A missing or non-positive deploy time is shown as an empty string.
        if (null != locationCustomForm.getDeployTime() && locationCustomForm.getDeployTime() > 0) {
            locationCustomForm.setDeployTime4Jsp(
                    AticUtil.convertTimeLong(locationCustomForm.getDeployTime()));
        } else {
            locationCustomForm.setDeployTime4Jsp("");
        }
    }
    
    /**
     * 创建查询参数map
     */
    private Map<String,String> createQueryMap(){
        // sortField is sent under the key "sortName".
        Map<String,String> queryMap = new HashMap<String,String>();
        queryMap.put("sortName", sortField);
        queryMap.put("sortType", sortType);
        return queryMap;
    }
	
	//<Proce:批量下发>
	public void batchDoDeploy() {
		LOG.info("start batchDoDeploy");
		// The response is taken from the XWork action context and its content type set before any
		// reply, including the busy marker.
		HttpServletResponse response = (HttpServletResponse) ActionContext.getContext()
				.get("com.opensymphony.xwork2.dispatcher.HttpServletResponse");
		response.setContentType("application/xml;charset=UTF-8");
		
		// Another batch holds the shared flag, so the caller gets the marker text
		// "isBatchDeployOrUnDeploy" and nothing is deployed.
		if (getIsBatchdeployorundeploy()) {
			LOG.info("isBatchDeployOrUnDeploy is true: batchDoDeploy");
			try {
	            response.getWriter().write("isBatchDeployOrUnDeploy");
	        } catch (Exception e) {
	        	LOG.error("batchDoDeploy  response.getWriter().write error." + e.getMessage());
	        } 
			return;
		}
		// Each item's exceptions are caught inside the loop, and the reset in the finally block
		// below also runs when an exception is thrown before the loop.
		setIsBatchdeployorundeploy(true);
		try {
		List<Long> firewallIds = new ArrayList<Long>();
        // The device list is built once and used for every location in the batch.
        for (AticDevice firewall : this.aticDeviceService.getAntiDDoSDevice()) {
            firewallIds.add(Long.valueOf(firewall.getMoId()));
        }
		for (int i = 0; i < locIdList.length; i++) {
			long locId = 0L;
			boolean setDeployingStatus = true;
			try {
				locId = locIdList[i];
				// The location is deployed only when this call returns true and the location still
				// exists. Other ids are skipped with a log line.
				setDeployingStatus = libraryFileService.setLibFileToDepolying(null, locId, "Location_Custom");
				if (setDeployingStatus) {
				    LocationCustomForm locCus = locationCustomService.findById(locId);
		            if (null != locCus) {
		            	libraryFileService.deployLibFileOnDevice(createLocConditionMap(locId), firewallIds);
		            }
				} else {
					LOG.error("setLibFileToDepolying error");
				}
			} catch (Exception e) {
				LOG.error("unkown error,locId =" + locId + ". " + e.getMessage());
			}
        }
		} finally {
			setIsBatchdeployorundeploy(false);
		}
		LOG.info("end batchDoDeploy");
	}
	
	private Map<String, String> createLocConditionMap(long locId) {
		// The "httpSessionId" entry joins the session id and locId, so each location in a batch
		// gets its own value. Without a library file record, the path is the base path alone and
		// the version is empty.
		User currentUser = (User) getSession().getAttribute("currentUser");
        String operator = currentUser.getUserName();
        String terminalIp = fetchRequest().getRemoteAddr();
        Map<String, String> condtionMap = new HashMap<String, String>();
        // 主键ID
        condtionMap.put("objectId", String.valueOf(locId));
        /**
         * 对象类型
         */
        condtionMap.put("objectType", String.valueOf("Location_Custom"));
        condtionMap.put("operator", String.valueOf(operator));
        condtionMap.put("terminalIp", String.valueOf(terminalIp));
        condtionMap.put("httpSessionId", this.getSession().getId() + "_" + locId);
        //获取文件名称
        LibraryFileForm form = this.libraryFileService.findById(locId);
        String libFileName = "";
        String ddosVersion  = "";
        if (null != form) {
        	libFileName = form.getLibName();
        	ddosVersion = form.getDdosVersion();
        }
        condtionMap.put("libFilePath", LibFilePathUtil.getLibFilePath() + libFileName);
        condtionMap.put("ddosVersion", ddosVersion);
        return condtionMap;
	}
	
	 //<Proce:批量取消下发>
	 public void batchDoUnDeploy() {
		 LOG.info("start batchDoUnDeploy");
		 HttpServletResponse response = (HttpServletResponse) ActionContext.getContext()
				 .get("com.opensymphony.xwork2.dispatcher.HttpServletResponse");
		 response.setContentType("application/xml;charset=UTF-8");
		 // Same shared-flag guard as batchDoDeploy. This path does not change the library file
		 // status before undeploying.
		 if (getIsBatchdeployorundeploy()) {
			 LOG.info("isBatchDeployOrUnDeploy is true: batchDoUnDeploy");
			 try {
				 response.getWriter().write("isBatchDeployOrUnDeploy");
			 } catch (IOException e) {
				 LOG.error("batchDoUnDeploy  response.getWriter().write error." + e.getMessage());
			 } 
			 return;
		}
		setIsBatchdeployorundeploy(true);
		try {
		List<Long> firewallIds = new ArrayList<Long>();
		for (AticDevice firewall : this.aticDeviceService.getAntiDDoSDevice()) {
		    firewallIds.add(Long.valueOf(firewall.getMoId()));
		}
		for (int i = 0; i < locIdList.length; i++) {
			long locId = 0L;
			try {
				locId = locIdList[i];
				LocationCustomForm locCus = locationCustomService.findById(locId);
		            if (null != locCus) {
		            	libraryFileService.unDeployLibFileOnDevice(createLocConditionMap(locId), firewallIds);
		            }
			} catch (Exception e) {
				LOG.error("unkown error,locId =" + locId + ". " + e.getMessage());
			}
	     }
		} finally {
	    setIsBatchdeployorundeploy(false);
		}
	    LOG.info("end batchDoUnDeploy");
	   }
		public static Boolean getIsBatchdeployorundeploy() {
			return isBatchdeployorundeploy;
		}
	
		public static void setIsBatchdeployorundeploy(Boolean isBatchdeployorundeploy) {
			LocationCustomAction.isBatchdeployorundeploy = isBatchdeployorundeploy;
		}

    public boolean checkParams() {
        //1、校验locationId
        if (locationId < 0) {
            return false;
        }
        
        //2、校验ip
        if (null == ipString || ipString.trim().length() == 0) {
            return false;
        }
        
        //原生正则匹配ip地址
        String ipStringRegex = "^[0-9|\\-|\\/|\\.|\\n|\\r]*$";
        if (ipString.trim().length() > 5000 || !ipString.matches(ipStringRegex)) {
            return false;
        }
        return true;
    }
    
    public List<LocationCustomForm> getLocCustomList() {
        return locCustomList;
    }
    
    public void setLocCustomList(List<LocationCustomForm> locCustomList) {
        this.locCustomList = locCustomList;
    }

    public Long[] getLocIdList() {
        // Returns a copy. A null field is returned as an empty array, while the setter keeps null,
        // so the action methods still see null.
        if (null != locIdList) {
            return locIdList.clone();
        }
        return new Long[]{};
    }

    public void setLocIdList(Long[] locIdList) {
        if (null != locIdList) {
            this.locIdList = locIdList.clone();
        } else {
            this.locIdList = null;
        }
    }

    public String[] getLocNameList() {
        if (null != locNameList) {
            return locNameList.clone();
        }
        return new String[]{};
    }

    public void setLocNameList(String[] locNameList) {
        if (null != locNameList) {
            this.locNameList = locNameList.clone();
        } else {
            this.locNameList = null;
        }
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getSortField() {
        return sortField;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIpString() {
        return ipString;
    }

    public void setIpString(String ipString) {
        this.ipString = ipString;
    }

   
    public long getLocationId() {
        return locationId;
    }

    
    public void setLocationId(long locationId) {
        this.locationId = locationId;
    }

    //校验locNameList合法性
    public boolean validateBatchLocNameList() {
    	// Up to 100 names, each a letter followed by word characters. The lookahead rejects "null"
    	// in any case, and a null element throws and is caught as false.
    	if (null == locNameList) {
    		return false;
    	}
    	try {
        	if (locNameList.length > 100) {
        		return false;
        	}
        	//原生正则匹配位置名称
        	String locationNameRegex = "^(?!(?i)null$)[a-zA-Z]{1}\\w*$";
        	for (String locName : locNameList) {
        		if (!locName.matches(locationNameRegex)) {
        			return false;
        		}
        	}
    	} catch (RuntimeException e) {
    		return false;
    	}
    	return true;
    }
    
    public boolean validateBatchLocIdList() {
    	// Up to 100 ids, none negative. A null element fails to unbox and is caught as false.
    	if (null == locIdList) {
    		return false;
    	}
    	if (locIdList.length > 100) {
    		return false;
    	}
    	try {
    		for (Long locId : locIdList) {
    			if (locId < 0) {
    				return false;
    			}
    		}
    	} catch (RuntimeException e) {
    		return false;
    	}
    	return true;
    }


    public ILocationCustomService getLocationCustomService() {
        return locationCustomService;
    }

    /**
     * Services are supplied through these setters. The action methods call them without null
     * checks, so each must be set before use.
     */
    public void setLocationCustomService(ILocationCustomService locationCustomService) {
        this.locationCustomService = locationCustomService;
    }

    
    public ILocationIpService getLocationIpService() {
        return locationIpService;
    }

    
    public void setLocationIpService(ILocationIpService locationIpService) {
        this.locationIpService = locationIpService;
    }


    public ILibraryFileService getLibraryFileService()  {
        return libraryFileService;
    }


    public void setLibraryFileService(
            ILibraryFileService libraryFileService) {
        this.libraryFileService = libraryFileService;
    }


    public IGlobeDeployStatusService getGlobeDeployStatusService() {
        return globeDeployStatusService;
    }


    public void setGlobeDeployStatusService(IGlobeDeployStatusService globeDeployStatusService) {
        this.globeDeployStatusService = globeDeployStatusService;
    }


    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }


    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }
}
