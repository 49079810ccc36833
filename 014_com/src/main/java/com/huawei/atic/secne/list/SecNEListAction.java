/*
 * Serves the security-device pages as a Struts 2 action: it lists devices page by page, deletes a
 * batch of them together with their home-page report data, renames a device, edits its next-hop
 * addresses and resynchronizes it, pushing access data to its collector when needed. Request
 * values arrive through the setters into instance fields (moId, name, listContaner, the next-hop
 * addresses, the search text), and each action method reads those fields, so a method only sees
 * what the current request bound. Page actions return SUCCESS after filling fields for the view,
 * while the AJAX-style methods answer through responseResult with a short status string or throw a
 * LegoCheckedException code. The boolean check methods test the same bound fields against name,
 * address, id-list and type rules.
 */
package com.huawei.atic.secne.list;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.LocaleUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.AticDeviceNexthop;
import com.huawei.atic.nem.discover.sdk.service.IDiscoveryService;
import com.huawei.atic.parents.servcice.CleanTaskBufferParentService;
import com.huawei.atic.parents.servcice.IHomePageParentService;
import com.huawei.atic.parents.servcice.IZoneDeviceParentService;
import com.huawei.atic.secne.common.SecNELogFactory;
import com.huawei.atic.secne.sdk.common.StringUtils;
import com.huawei.atic.secne.sdk.service.IAticDeviceNfaRouterService;
import com.huawei.atic.secne.sdk.service.IAticDeviceRouterService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secne.sdk.service.IClusterService;
import com.huawei.atic.util.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.struts2.ServletActionContext;

/**
 * 安全设备管理模块
 */
public class SecNEListAction extends BaseAction
{
    
    private static final long serialVersionUID = -5166010161191429998L;
    
    /**
     * Collector status value that synchronizeNE treats as online; any other status skips the
     * device-access update and reports the collector as offline.
     */
    private static final int COLLECTOR_STATUS_IN = 1;
    
    /**
     * Used by synchronizeNE; the other methods log through SecNELogFactory instead.
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);
    
    /**
     * Current page of devices, filled by queryNEDataList and replaced by an empty list when that
     * query fails.
     */
    private List<AticDevice> list;
    
    /**
     * The four next-hop fields are filled from the stored record by editNexthopIp and saved by
     * saveNexthopIp; the validator methods call trim on them, so they must be bound (non-null)
     * before those run.
     */
    private String jyqxIp = null;
    
    private String jyqxIpv6 = null;
    
    private String jmdqxIp = null;
    
    private String jmdqxIpv6 = null;
    
    /**
     * Comma-separated device moIds, for example "12,15" splits into 12 and 15; read by deleteNE,
     * checkNeStateForDelete1 and validateListContaner.
     */
    private String listContaner = null;
    
    /**
     * New device name for saveMOName, or the current name loaded by editMOName; processPara checks
     * it.
     */
    private String name =  null;
    
    /**
     * Free-text search, trimmed into the nameOrIp query condition when not empty.
     */
    private String simpleSystemName = null;
    
    /**
     * Defaults to 0; saveMOName skips the device lookup for 0 and isNEExist checks only positive
     * values.
     */
    private long moId = 0;
    
    private int deviceType;
    
    private Long aticCollectVale;
    
    private String sortField = null;
    
    private String sortType = null;
   
    /**
     * Set on every list request by queryNEDataList to either "zh_cn" or "en".
     */
    private String helpLanguage = ""; // 联机帮助的语言
    
    /**
     * Service references are supplied through the setters at the end of the class and must be set
     * before any action method runs, since aticDeviceService is used without a null check.
     */
    private IAticDeviceService aticDeviceService;
    
    private IDiscoveryService discoveryService;
    
    private IClusterService clusterService;
    
    private ICollectorDeviceService collectorDeviceService;
    
    private ICollectorService collectorService;
    
    private IAticDeviceNfaRouterService aticDeviceNfaRouterService;
    
    private IAticDeviceRouterService aticDeviceRouterService;
    
    /*****************************
     * 
     * 获取网元数据列表
     */
    public String queryNEDataList()
    {
       // Any failure, from the locale lookup to a missing session user or a service error, is
       // caught below and leaves an empty list with total 0, so the page still gets SUCCESS and
       // renders empty.
       try
       {
           Locale locale = LocaleUtil.getInstance().getCurrentUserLocale();// 获取当前用户语言
           
           // Only a language code of "zh", in any case, selects "zh_cn"; every other language, for
           // example "fr", falls back to "en".
           if("zh".equalsIgnoreCase(locale.getLanguage()))
           {
               setHelpLanguage("zh_cn");
           }
           else
           {
               setHelpLanguage("en");
           }

           Map<String, String> map = getConditions();
           
           // Looked up by name from ServiceContext on each request rather than injected like the
           // other services.
           CleanTaskBufferParentService cleanTaskBufferService = ServiceContext.getInstance().getService(
                   "cleanTaskBufferService", CleanTaskBufferParentService.class);
           // start and pageSize are inherited from BaseAction; the conditions map carries the
           // search text and the user's id and admin flag.
           Paging paging = this.aticDeviceService.getDeviceByPage(map, start, pageSize);
           this.list = paging.getData();
           // Becomes 1 when the cleanTaskBufferService switch is open and stays 0 otherwise; the
           // same value is stamped on every device row of the page.
           int unicomSwitchType = 0;//判断联通cloud软开关
           boolean cloudSoftSwitch = cleanTaskBufferService.isUnicomOpen();//判断联通cloud软开关
           if(cloudSoftSwitch){
               unicomSwitchType = 1;
           }
           
           // One status query per row, so a page of 20 devices costs 20 getStatusByMoid calls
           // after the page query.
           for(AticDevice aticDevice:list)
           {
              aticDevice.setStatus(this.aticDeviceService.getStatusByMoid(aticDevice.getMoId()));
              aticDevice.setUnicomSwitchType(unicomSwitchType);
          
           }
           // total comes from the paging result's count, not from the size of the returned page.
           this.total = paging.getCount();
       }catch (Exception e)
       {
    	   
           SecNELogFactory.getInstance().error("Exception happened when get the discovered devicelist!"+e.getMessage());
           this.list = new ArrayList<AticDevice>();
           this.total = 0;
       }
        // 返回到列表
        return SUCCESS;
    }
    
    /*****************************
     * 
     * 组装网元列表的查询条件
     */
    private Map<String, String> getConditions()
    {
        // Builds the keys nameOrIp, userId and isAdmin that getDeviceByPage receives.
        Map<String, String> map = new HashMap<String, String>();
        
        // An empty search adds no name filter; otherwise the text is trimmed, e.g. " fw1 " becomes
        // "fw1".
        if (!StringUtils.isEmpty(simpleSystemName))
        {
            map.put("nameOrIp", simpleSystemName.trim());
        }
     // 查询用户是否为管理员
        User currentUser = (User) ServletActionContext.getRequest().getSession().getAttribute("currentUser");
        // Needs a currentUser in the session; without one this throws, which queryNEDataList
        // catches and turns into an empty list.
        map.put("userId", String.valueOf(currentUser.getUserID()));
        map.put("isAdmin", currentUser.getIsAdmin());
        return map;
    }
    
    /*****************************
     * 
     * delete网元时检测网元是否被删除
     */
    private boolean checkNeStateForDelete1()
    {
        // Returns false at the first id whose device no longer exists; ids before it have already
        // passed a one-element security check each.
        boolean bVal = true;
        // Non-numeric tokens make Long.valueOf throw NumberFormatException, which reaches
        // deleteNE's outer handler and becomes code 570507.
        String[] modiarr = listContaner.split(",");
        int len = modiarr.length;
        for (int i = 0; i < len; i++)
        {
            ArrayList<Long> moIdList = new ArrayList<Long>();
            moIdList.add(Long.valueOf(modiarr[i]));
            BisUtil.checkUserSecurity(moIdList);
            AticDevice firewall = aticDeviceService.getDeviceByMoid(Long.parseLong(modiarr[i]));
            if (null == firewall)
            {
                bVal = false;
                break;
            }
        }
        return bVal;
    }
    
    /*****************************
     * 
     * 将此网元节点下的所有数据库中的数据删除
     */
    public void deleteNE()
    {
        // Deletes the devices named in listContaner: it checks they all exist, builds one
        // BatchOperation per device, removes home-page data, deletes the devices locally, then
        // through the discovery service, and merges both outcomes into one batch result.
        try
        {
            // A null list or any already-missing device answers "neisdeleted" before anything is
            // deleted.
            if (null == listContaner || !checkNeStateForDelete1())
            {
                responseResult("neisdeleted");
                return;
            }
            // bathOprLst is both the request sent to discovery deletion and the source of success
            // entries in the merge; bathOprLstTemp collects the merged entries.
            List<BatchOperation> bathOprLst = new ArrayList<BatchOperation>();
            List<BatchOperation> bathOprLstTemp = new ArrayList<BatchOperation>();
            List<Long> idList = new ArrayList<Long>();
            List<String> devIps = new ArrayList<String>();
            String[] moidarr = listContaner.split(",");
            int len = moidarr.length;
            // Each device is read again to capture its name and IP address as the two detail
            // parameters of the success message key.
            for (int i = 0; i < len; i++)
            {
                BatchOperation tempBatch = new BatchOperation();
                AticDevice secNe = aticDeviceService.getDeviceByMoid(Long.parseLong(moidarr[i]));
                tempBatch.setTargetId(Long.parseLong(moidarr[i]));
                tempBatch.setTargetName(secNe.getName());
                String []temp = new String[2];
                temp[0] = secNe.getName();
                temp[1] = secNe.getIpAddress();
                tempBatch.setOptDetail("secne.log.module.ne.list.deleted.name.sucess");
                tempBatch.setDetailParam(temp);
                bathOprLst.add(tempBatch);
                idList.add(Long.valueOf(moidarr[i]));
                devIps.add(secNe.getIpAddress());
            }
            
            
            try{
            	// The whole id list is checked again before any deletion step runs.
            	BisUtil.checkUserSecurity(idList);
            	//删除首页报表数据 
            	delHomePageByDevIp(devIps,idList);
            	//删除设备，返回删除失败的设备操作结果
            	List<BatchOperation> operations = aticDeviceService.deleteDevice(idList);
            	
	            // With no discovery service, the local deletion stands and no operation log or
	            // merged result is produced.
	            if (null != discoveryService)
	            {	            	
			      // The discovery result becomes batchOperationResult, the inherited field that
			      // the merge below rewrites.
			      batchOperationResult=discoveryService.deleteDeviceNew(bathOprLst,getUserId());
			      // The success entry is logged once discovery returns, before local failures are
			      // merged in.
			      systemOpeLog("lego.lab.discovery.deldevice",
					           "lego.dic.module.ResourceApplication", true, null, "atic.bis.divert.tactics.log.result.success",
					           "lego.lab.discovery.deldevice",SysoplogLevel.risk.getValue(), true, null);
			      
			      //合并设备删除失败的结果
			      if(batchOperationResult!=null){
			    	  // Folds the failures returned by the local deleteDevice call into the
			    	  // discovery result and its counts.
			    	  dealOperation(operations);
			    	  List<BatchOperation> bathOprLstResult = this.batchOperationResult.getResult();
			          // For each result entry, the request with the same target id supplies the
			          // entry when the error code is 0, so successes carry the name and IP
			          // details; failed entries keep their own error. Result entries with no
			          // matching request are left out.
			          for(BatchOperation batchOperation :bathOprLstResult){
			         	 for(BatchOperation bath :bathOprLst){
			               if(batchOperation.getTargetId()==bath.getTargetId()){
			              	if(batchOperation.getErrorCode()==0){
					           	bathOprLstTemp.add(bath);
			              	}else{
			              		bathOprLstTemp.add(batchOperation);
			              	}
			               }
			         	 }
				      }
			          SecNELogFactory.getInstance().info("deleteNE -> vsm deleted logger displace Logo deleted logger...");
			          // The merged list replaces the result before bathResult hands it on.
			          this.batchOperationResult.setResult(bathOprLstTemp);
			          bathResult(this.batchOperationResult);
			      }
			     
	            }	
	        	
            }catch (LegoCheckedException e)
            {
            	 // Logs the failure and rethrows the same exception with its own code.
            	 systemOpeLog("lego.lab.discovery.deldevice","lego.dic.module.ResourceApplication", true, null,
                		"atic.bis.divert.tactics.log.result.fail", "lego.lab.discovery.deldevice", SysoplogLevel.risk.getValue(), false, e);
                 SecNELogFactory.getInstance().error("Exception happened when deleted the discovered device");
                throw e;
            }catch(RuntimeException e){
            	// Other runtime failures are logged and replaced by code 570507.
            	systemOpeLog("lego.lab.discovery.deldevice","lego.dic.module.ResourceApplication", true, null,
                		"atic.bis.divert.tactics.log.result.fail", "lego.lab.discovery.deldevice", SysoplogLevel.risk.getValue(), false, e);
            	SecNELogFactory.getInstance().error("Exception happened when deleted the discovered device");
            	throw new LegoCheckedException(570507L);
            }
            
            
        }catch(RuntimeException e){
        	systemOpeLog("lego.lab.discovery.deldevice","lego.dic.module.ResourceApplication", true, null,
            		"atic.bis.divert.tactics.log.result.fail", "lego.lab.discovery.deldevice", SysoplogLevel.risk.getValue(), false, e);
        	 throw new LegoCheckedException(570507L);
        }catch (Exception e)
        {
        	// Reached only by checked exceptions from the called services; logged and turned into
        	// 570507 like the runtime case.
        	systemOpeLog("lego.lab.discovery.deldevice","lego.dic.module.ResourceApplication", true, null,
            		"atic.bis.divert.tactics.log.result.fail", "lego.lab.discovery.deldevice", SysoplogLevel.risk.getValue(), false, e);
             throw new LegoCheckedException(570507L);
        }
    }
    
    /*****************************
     * 
     * 处理设备删除失败操作
     */
    private void dealOperation(List<BatchOperation> operations){
		
		// An empty list of local failures leaves the discovery result untouched.
		if(!operations.isEmpty()){
  	  
			// Example: a discovery result with 3 successes and 0 failures, and one local failure
			// whose id is in it, ends with 2 successes, 1 failure and that entry replaced by the
			// local failure entry.
			List<BatchOperation> bathOprLstResult = this.batchOperationResult.getResult();
			int fail = this.batchOperationResult.getFailCount();
			int success = this.batchOperationResult.getSucceedCount();
			List<Long> deviceIds = new ArrayList<Long>();
			List<BatchOperation> delOperation = new ArrayList<BatchOperation>();
    	  
			for (BatchOperation operation:operations)
				deviceIds.add(operation.getTargetId());
    	  
			for(BatchOperation operation:bathOprLstResult){
				// contains compares the boxed ids with equals, so ids match by value.
				if(deviceIds.contains(operation.getTargetId())){
					delOperation.add(operation);
					// Success is lowered only for ids present in the discovery result, while fail
					// is raised for every local failure, even one absent from it.
					success--;
				}
			}
    	  
			// The list from getResult is changed in place, so it must be mutable; replaced entries
			// move to the end of the list.
			bathOprLstResult.removeAll(delOperation);
			bathOprLstResult.addAll(operations);
			//此时回滚失败设备数和成功数
			fail+=operations.size();
    	  
			this.batchOperationResult.setResult(bathOprLstResult);
			this.batchOperationResult.setFailCount(fail);
			this.batchOperationResult.setSucceedCount(success);
		}
	}
    /*****************************
     * 
     * 删除首页安全设备的报表
     */
    private void delHomePageByDevIp(List<String> devIps,List<Long> idList)
    {
    	// An empty or null IP list skips both the report cleanup and the zone cleanup.
    	if((null == devIps) || devIps.isEmpty()){
    		return;
    	}
    	IHomePageParentService iHomePageService = null;
    	ServiceContext context = null;
        // The two try blocks are independent: a failure in the IP-based cleanup is logged and the
        // zone cleanup still runs.
        try{
        	context = ServiceContext.getInstance();
        	iHomePageService = ServiceContext.getInstance().getService("homePageService", IHomePageParentService.class);
        	 if (iHomePageService == null)
        	 {
        		 // A missing home-page service is reported through the catch below, which only
        		 // logs it.
        		 throw new LegoCheckedException(570506L);	 
        	 }
        	iHomePageService.delByDevIp(devIps);
        } catch (Exception e) {
        	SecNELogFactory.getInstance().error("Exception happened when delHomePageByDevIp!"+e.getMessage());
        }
        
        try{
        	// context stays null only when ServiceContext.getInstance failed in the first block.
        	if (null == context)
        	{
        		throw new LegoCheckedException(570506L);
        	}
        	IZoneDeviceParentService zoneDeviceService=ServiceContext.getInstance().getService(
                    "zoneDeviceService", IZoneDeviceParentService.class);
        	if(zoneDeviceService==null){
        		throw new LegoCheckedException(570506L);
        	}
	        List<Long> zoneIds = new ArrayList<Long>();
	        for(Long deviceId : idList){
	        	// Collects distinct positive zone ids, e.g. devices in zones 5, 5 and 0 give [5].
	        	Long zoneId = zoneDeviceService.getDefaultZoneIdByDevIdToSecne(deviceId);
	        	if(zoneId != null && zoneId > 0){
	        		if(!zoneIds.contains(zoneId)){
	        			zoneIds.add(zoneId); 
	        		} 
	        	}
	        }
	        
	        // Uses the service found in the first block, so the zone cleanup is skipped when that
	        // lookup failed; errors here are logged and never reach deleteNE.
	        if(iHomePageService != null){
	        	iHomePageService.delByZoneId(zoneIds);
	        }
        } catch (Exception e) {
        	SecNELogFactory.getInstance().error("Exception happened when delHomePageByDevIp!"+e.getMessage());
        } 
    }
      
    
    
    /*****************************
     * 
     * 检测网元是否被删除
     */
    public void checkNeStateForDelete()
    {
        // Checks the single moId field and answers "neisdeleted" when no device has it, "success"
        // otherwise.
        AticDevice firewall = aticDeviceService.getDeviceByMoid(moId);
        if (null == firewall)
        {
            responseResult("neisdeleted");
        }
        else
        {
            responseResult("success");
        }
    }

    /*****************************
     * 
     * 根据主键获取安全设备信息
     */
    public String editMOName()
    {
        // Checks the user's rights on the device, fails with code 201 when it is gone, and loads
        // its name into the field for the edit view.
        List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(Long.valueOf(moId));
        
        BisUtil.checkUserSecurity(moIdList);
        AticDevice secNe = aticDeviceService.getDeviceByMoid(moId);
        if (secNe == null)
        {
            throw new LegoCheckedException(201L);
        }
        name = secNe.getName();
        return SUCCESS;
    }
    
    public boolean processPara()
    {
        // Needs name to be bound; the rules apply to the trimmed value, which must be non-empty
        // and at most 32 characters.
        String nameTemp = name.trim();
        if (CommonUtil.isNull(nameTemp)||nameTemp.length()>32)
        {
            return false;
        }
        // The first character must be a letter, digit, underscore or CJK ideograph, the rest may
        // add hyphens and dots, and the whole value "null" in any case is rejected: "fw-01.a"
        // passes, "-fw" and "NULL" fail.
        String nameRegex = "^(?!(?i)null$)[a-zA-Z_0-9\u4e00-\u9fa5]{1}[\\w\\-\u4e00-\u9fa5\\.]*$";
        if(!nameTemp.matches(nameRegex)){
        	return false;
        }
        return true;
    }
    
    public boolean validatorJyqxIp()
    {
        // A value that CommonUtil.isNull treats as empty after trimming is accepted, so the
        // address is optional; otherwise it must pass AticUtil.validateIpv4.
        String nameTemp = jyqxIp.trim();
        if (CommonUtil.isNull(nameTemp))
        {
            return true;
        }
        if (!AticUtil.validateIpv4(nameTemp))
        {
            return false;
        }
        return true;
    }
    
    public boolean validatorJyqxIpv6()
    {
        // Same rule as the IPv4 check, with IPUtil.isIpv6 deciding non-empty values.
        String nameTemp = jyqxIpv6.trim();
        if (CommonUtil.isNull(nameTemp))
        {
            return true;
        }
        if (!IPUtil.isIpv6(nameTemp))
        {
            return false;
        }
        return true;
    }
    
    public boolean validatorJmdqxIp()
    {
        // Same optional-IPv4 rule, applied to jmdqxIp.
        String nameTemp = jmdqxIp.trim();
        if (CommonUtil.isNull(nameTemp))
        {
            return true;
        }
        if (!AticUtil.validateIpv4(nameTemp))
        {
            return false;
        }
        return true;
    }
    
    public boolean validatorJmdqxIpv6()
    {
        // Same optional-IPv6 rule, applied to jmdqxIpv6.
        String nameTemp = jmdqxIpv6.trim();
        if (CommonUtil.isNull(nameTemp))
        {
            return true;
        }
        if (!IPUtil.isIpv6(nameTemp))
        {
            return false;
        }
        return true;
    }
   
    
    /*****************************
     * 
     * 根据主键更新安全设备名字
     */
    public void saveMOName()
    {
        // target starts as the requested name and becomes the current name once the device is
        // found, so the log names the device as it was; temp holds that name and the IP address.
        String operation = "secne.detall.group.value.name.tip";
        String module = "lego.dic.module.ResourceApplication";
        String target = this.name;
        String []temp = new String[2];
        List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(Long.valueOf(moId));
        
        // Runs outside the try, so a rejected security check propagates without an operation log
        // or a "failure" reply.
        BisUtil.checkUserSecurity(moIdList);
        
        try
        {
            AticDevice secNEData = null;
            // 查找安全设备名字，为写日志用
            if (0 != moId)
            {
                secNEData = this.aticDeviceService.getDeviceByMoid(moId);
                if (secNEData == null)
                {
                    SecNELogFactory.getInstance().error("this SecurityNE is null...");
                    systemOpeLog(operation, module, false, null, "secne.log.module.ne.list.modify.name.failed",
                            target, SysoplogLevel.normal.getValue(), false, null);
                    responseResult("failure");
                    return;
                }
                target = secNEData.getName();
                temp[0] = secNEData.getName();
                temp[1] = secNEData.getIpAddress();
            }
            // 更新安全设备名字
            aticDeviceService.updateMOName(moId, name);
            systemOpeLog(operation, module, false, temp, "secne.log.module.ne.list.modify.name.sucess",
                    target, SysoplogLevel.normal.getValue(), true, null);
            SecNELogFactory.getInstance().info("saveMOName--> SecurityNE modify  MO Name --> "+temp[0]+", ipAddress = "+temp[1]);
            responseResult("success");
        }
        catch (LegoCheckedException ex)
        {
            systemOpeLog(operation, module, false, temp, "secne.log.module.ne.list.modify.name.failed",
                    target, SysoplogLevel.normal.getValue(), false, ex);
            responseResult("failure");
        }
        catch (Exception ex)
        {
            systemOpeLog(operation, module, false, temp, "secne.log.module.ne.list.modify.name.failed",
                    target, SysoplogLevel.normal.getValue(), false, new LegoUncheckedException(ex));
            responseResult("failure");
        }
    }
    
    public void isNEExist()
    {
        // moId 0 or below skips the check and still answers "ok"; a positive id with no device
        // throws code 1050.
        if(this.moId>0)
        {
            List<Long> moIdList = new ArrayList<Long>();
            moIdList.add(Long.valueOf(moId));
            
            BisUtil.checkUserSecurity(moIdList);
            
            AticDevice secNEData =this.aticDeviceService.getDeviceByMoid(moId);
            if(null==secNEData)
            {
                throw new LegoCheckedException(1050L);
            }
        }
        responseResult("ok");
    }
    
    
    public void synchronizeNE()
    {
        // target starts as the moId text and becomes the device name once it is found, so failure
        // logs before that point show the id.
        String operation = "secne.detall.group.list.img.tooltip.discovery.device";
        String module = "lego.dic.module.ResourceApplication";
        String target = String.valueOf(this.moId);
        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(moId);
        
        try
        {
            // A missing device throws code 201, which the handler below logs and rethrows with the
            // same code.
            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(this.moId);
            if(null == aticDevice)
            {
                throw new LegoCheckedException(201L);
            }
            
            logger.info("Before synchronization  device moId:"+this.moId+",device Name :"+aticDevice.getName()+",deviceDdosType :"+aticDevice.getDdosType());
            
            target = aticDevice.getName();//当前日志记录摘要以name名称呈现
            BisUtil.checkUserSecurity(deviceList);
            aticDeviceService.syncDeviceList(deviceList);
            AticDevice aDevice;
            // 设备类型为1或8时，需要同步更新采集器上的设备接入信息
            if (aticDevice.getDeviceType() == 1 || aticDevice.getDeviceType() == 8)  
            {
                // Re-read after the sync so updateDeviceAccess gets the refreshed device, while
                // the log-password check below still uses the record read before the sync.
                aDevice = aticDeviceService.getDeviceByMoid(this.moId);
                logger.info("After synchronization  device moId:"+this.moId+",device Name :"+aDevice.getName()+",deviceDdosType :"+aDevice.getDdosType());
                
                boolean updateDevice = true;
                CollectorInfo collectorInfo;
                // No bound collector leaves updateDevice true, so the device reports plain
                // success.
                Long collectorId = collectorDeviceService.getCollectorIdByDevId(moId);
                if (null != collectorId)
                {
                    collectorInfo = collectorService.getCollectorInfo(collectorId);
                    if (COLLECTOR_STATUS_IN != collectorInfo.getStatus())
                    {
                        updateDevice = false;
                        logger.info("collector is not online, collectorId =" + collectorId);
                    }
                    else
                    {
                        // An empty log password ends the call with "success:logConfigIsNull" and
                        // no access update.
                        if (StringUtils.isEmpty(aticDevice.getLogPwd()))
                        {
                            systemOpeLog(operation, module, true, null,
                                    "secne.detail.discovery.dlg.result.sync.success.nologconfig", target,
                                    SysoplogLevel.normal.getValue(), false, null);
                            responseResult("success:logConfigIsNull");
                            return;
                        }
                        
                        // A false result from the collector update is reported like an offline
                        // collector.
                        updateDevice = collectorDeviceService.updateDeviceAccess(
                                aDevice, collectorInfo.getIpAddress());
                    }
                }
                else
                {
                    logger.info("The device is not bound to the collector, deviceId="
                            + moId);
                }
                
                // Outcomes for types 1 and 8: "success", or "success:collectorIsOffline" with a
                // failure log when the collector is offline or refused the update.
                if(updateDevice){
                    systemOpeLog(operation, module, true, null,
                            "secne.detall.group.list.img.tooltip.discovery.device.success", target,
                            SysoplogLevel.normal.getValue(), true, null);
                    responseResult("success");
                }else{
                    systemOpeLog(operation, module, true, null,
                            "secne.detall.group.list.img.tooltip.discovery.device.fail", target,
                            SysoplogLevel.normal.getValue(), false, null);
                    responseResult("success:collectorIsOffline");
                }
                
            }else{
                // Every other device type reports success right after syncDeviceList.
                systemOpeLog(operation, module, false, null,
                        "secne.detall.group.list.img.tooltip.discovery.device.success", target,
                        SysoplogLevel.normal.getValue(), true, null);
                responseResult("success");
            }
            
            
        }catch(LegoCheckedException e)
        {
        	systemOpeLog(operation, module, true, null,
                "secne.detall.group.list.img.tooltip.discovery.device.fail", target,
                SysoplogLevel.normal.getValue(), false, e);
            // Wraps the original exception while keeping its error code.
            throw new LegoCheckedException(e.getErrorCode(),e);
        }catch(Exception ex)
        {
        	systemOpeLog(operation, module, false, null,
                "secne.detall.group.list.img.tooltip.discovery.device.fail", target,
                SysoplogLevel.normal.getValue(), false, new LegoUncheckedException(ex));
            // Anything else is logged and rethrown as an unchecked wrapper.
            throw new LegoUncheckedException(ex);
        }
      
        
    }
       
    /**
     * Always answers "success".
     */
    public void validateRestFul(){
    	this.responseResult("success");
    }
    
    
    public boolean simpleSystemNameValidation()
    {
        // An empty value passes; otherwise it uses the same pattern as processPara, but on the
        // untrimmed text, so " fw" fails for its leading space.
        if(!StringUtils.isEmpty(simpleSystemName))
        {
            String nameRegex = "^(?!(?i)null$)[a-zA-Z_0-9\u4e00-\u9fa5]{1}[\\w\\-\u4e00-\u9fa5\\.]*$";
            if(!this.simpleSystemName.matches(nameRegex)){
            	return false;
            }
            if(simpleSystemName.length()>32){
            	return false;
            }
        }
        return true;
    }
    
    public long getUserId()
    {
        // Needs a currentUser in the session; without one this throws.
        User currentUser = (User) ServletActionContext.getRequest().getSession().getAttribute("currentUser");
        return currentUser.getUserID();
    }
    
    public boolean validateListContaner()
    {
      // Every token must parse as a long of 0 or more: "3,7" passes, "3,,7" and "3,-1" fail, and
      // "3,7," passes because split drops trailing empty tokens; listContaner must not be null.
      String[] modiarr = listContaner.split(",");
      for(int i=0;i<modiarr.length;i++ ){
    	  try{
    		  long id = Long.parseLong(modiarr[i]);
        	  if(id<0){
        		  return false;
        	  }
    	  }catch(Exception e){
    		  return false;
    	  }
      }
      return true;
    }
  
    public boolean validateDeviceType()
    {
    	 // Accepts exactly one digit from 1 to 9, so 0, 10 and -1 all fail.
    	 String deviceTypeRegex = "^[1-9]{1}$";
    	 if(!String.valueOf(this.deviceType).matches(deviceTypeRegex)){
    		 return false;
    	 }
      return true;
    }
    
    /*****************************
     * 
     * 根据主键获取安全设备的下一跳地址
     */
    public String editNexthopIp()
    {
        // Checks rights, fails with code 201 for a missing device, then copies the four stored
        // next-hop values into the fields for the view; a next-hop record is expected for every
        // existing device.
        List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(Long.valueOf(moId));
        BisUtil.checkUserSecurity(moIdList);
        SecNELogFactory.getInstance().info("moid :"+moId);
        AticDevice secNe = aticDeviceService.getDeviceByMoid(moId);
        SecNELogFactory.getInstance().info("secNe:"+secNe);
        if (secNe == null)
        {
            throw new LegoCheckedException(201L);
        }
        AticDeviceNexthop aticDeviceNexthop = aticDeviceService.getNexthopIpByMoid(moId);
        jyqxIp = aticDeviceNexthop.getJyqxIp();
        jyqxIpv6 = aticDeviceNexthop.getJyqxIpv6();
        jmdqxIp = aticDeviceNexthop.getJmdqxIp();
        jmdqxIpv6 = aticDeviceNexthop.getJmdqxIpv6();
        return SUCCESS;
    }
    
    /*****************************
     * 
     * 根据主键更新安全设备的下一跳地址
     */
    public void saveNexthopIp()
    {
        String operation = "secne.detall.group.value.nexthop";
        String module = "lego.dic.module.ResourceApplication";
        // temp holds the name, then both IPv4 values, then both IPv6 values; temp[0] starts as the
        // moId text so a log written before the lookup still names the device.
        String []temp = new String[5];
        temp[0] = String.valueOf(this.moId);
        
        try
        {
            List<Long> moIdList = new ArrayList<Long>();
            moIdList.add(Long.valueOf(moId));
            
            // Unlike saveMOName, the security check is inside the try, so its failure is logged
            // and answered with "failure".
            BisUtil.checkUserSecurity(moIdList);
            // 查找安全设备名字，为写日志用
            AticDevice deviceByMoid = this.aticDeviceService.getDeviceByMoid(moId);
            if (deviceByMoid == null)
            {
                SecNELogFactory.getInstance().error("this SecurityNE is null...");
                systemOpeLog(operation, module, false, null, "secne.detall.group.value.nexthop.failed",temp[0] ,
                        SysoplogLevel.normal.getValue(), false, null);
                responseResult("failure");
                return;
            }
            temp[0] = deviceByMoid.getName();
            temp[1] = jyqxIp;
            temp[2] = jmdqxIp;
            temp[3] = jyqxIpv6;
            temp[4] = jmdqxIpv6;
            // Constructor order is moId, jyqxIp, jmdqxIp, jyqxIpv6, jmdqxIpv6, matching temp
            // rather than the field order.
            AticDeviceNexthop aticDeviceNexthop = new AticDeviceNexthop(moId,jyqxIp,jmdqxIp,jyqxIpv6,jmdqxIpv6);
            aticDeviceService.saveNexthopIp(aticDeviceNexthop);
            systemOpeLog(operation, module, false, temp, "secne.detall.group.value.nexthop.success", temp[0],
                    SysoplogLevel.normal.getValue(), true, null);
            // Only the IPv4 values reach this info log; the IPv6 ones appear only in the operation
            // log parameters.
            SecNELogFactory.getInstance().info("updateNexthopIp--> SecurityNE modify nexthopIp --> "+temp[0] +", cleanType = JYQX and nexthopIp ipv4= "+
                    temp[1] +", cleanType = JMDQX and nexthopIp ipv4= "+
                    temp[2]);
            responseResult("success");
        }
        catch (LegoCheckedException ex)
        {
            systemOpeLog(operation, module, false, temp, "secne.detall.group.value.nexthop.failed", temp[0],
                    SysoplogLevel.normal.getValue(), false, ex);
            responseResult("failure");
        }
        catch (Exception ex)
        {
            systemOpeLog(operation, module, false, temp, "secne.detall.group.value.nexthop.failed", temp[0],
                    SysoplogLevel.normal.getValue(), false, new LegoUncheckedException(ex));
            responseResult("failure");
        }
    }
    
    public String getName()
    {
        return name;
    }
    
    public void setName(String name)
    {
        this.name = name;
    }
    
    public String getSortField()
    {
        return sortField;
    }
    
    public void setSortField(String sortField)
    {
        this.sortField = sortField;
    }
    
    public String getSortType()
    {
        return sortType;
    }
    
    public void setSortType(String sortType)
    {
        this.sortType = sortType;
    }
   
    public String getListContaner() {
        return listContaner;
    }
    
    public void setListContaner(String listContaner) {
        this.listContaner = listContaner;
    }
    
    public String getSimpleSystemName() {
        return simpleSystemName;
    }
    
    public void setSimpleSystemName(String simpleSystemName) {
        this.simpleSystemName = simpleSystemName;
    }
    
    public Long getAticCollectVale() {
        return aticCollectVale;
    }
    
    public void setAticCollectVale(Long aticCollectVale) {
        this.aticCollectVale = aticCollectVale;
    }

    /**
     * No setter: the list is only filled by queryNEDataList.
     */
    public List<AticDevice> getList()
    {
        return list;
    }
    
    public long getMoId()
    {
        return moId;
    }
    
    public void setMoId(long moId)
    {
        this.moId = moId;
    }
    
    public int getDeviceType()
    {
        return deviceType;
    }
    
    public void setDeviceType(int deviceType)
    {
        this.deviceType = deviceType;
    }
    
    public String getHelpLanguage() {
        return helpLanguage;
    }
 
    public void setHelpLanguage(String helpLanguage) {
        this.helpLanguage = helpLanguage;
    }
    public String getJyqxIp()
    {
        return jyqxIp;
    }
    
    public void setJyqxIp(String jyqxIp)
    {
        this.jyqxIp = jyqxIp;
    }

    public String getJmdqxIp()
    {
        return jmdqxIp;
    }
    
    public void setJmdqxIp(String jmdqxIp)
    {
        this.jmdqxIp = jmdqxIp;
    }
    

    public String getJyqxIpv6()
    {
        return jyqxIpv6;
    }
    
    public void setJyqxIpv6(String jyqxIpv6)
    {
        this.jyqxIpv6 = jyqxIpv6;
    }

    public String getJmdqxIpv6()
    {
        return jmdqxIpv6;
    }
    
    public void setJmdqxIpv6(String jmdqxIpv6)
    {
        this.jmdqxIpv6 = jmdqxIpv6;
    }
     /**
      * The service accessors below let the container inject each service before the action methods
      * run.
      */
     public IAticDeviceService getAticDeviceService()
    {
        return aticDeviceService;
    }
    
    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }
    
    public IDiscoveryService getDiscoveryService() {
        return discoveryService;
    }
    
    public void setDiscoveryService(IDiscoveryService discoveryService) {
        this.discoveryService = discoveryService;
    }
 
    public IClusterService getClusterService() {
        return clusterService;
    }
  
    public void setClusterService(IClusterService clusterService) {
        this.clusterService = clusterService;
    }

    public ICollectorDeviceService getCollectorDeviceService() {
        return collectorDeviceService;
    }
    
    public void setCollectorDeviceService(
            ICollectorDeviceService collectorDeviceService) {
        this.collectorDeviceService = collectorDeviceService;
    }
  
    public ICollectorService getCollectorService() {
        return collectorService;
    }
  
    public void setCollectorService(ICollectorService collectorService) {
        this.collectorService = collectorService;
    }
    
    public IAticDeviceNfaRouterService getAticDeviceNfaRouterService()
    {
        return aticDeviceNfaRouterService;
    }
    
    public void setAticDeviceNfaRouterService(IAticDeviceNfaRouterService aticDeviceNfaRouterService)
    {
        this.aticDeviceNfaRouterService = aticDeviceNfaRouterService;
    }
    
    public IAticDeviceRouterService getAticDeviceRouterService() {
        return aticDeviceRouterService;
    }
    
    public void setAticDeviceRouterService(IAticDeviceRouterService aticDeviceRouterService) {
        this.aticDeviceRouterService = aticDeviceRouterService;
    }

	
   
   
}
