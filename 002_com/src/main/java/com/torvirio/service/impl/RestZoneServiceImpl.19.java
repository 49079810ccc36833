package com.torvirio.service.impl;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.permission.service.IPermissionService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.ZoneUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneIpLocationForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneModifyDetailForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceDeployStatusService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneIpLocationService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.torvirio.model.IpLocationInfo;
import com.torvirio.model.LocationPolicyInfo;
import com.torvirio.model.LocationPolicyResult;
import com.torvirio.model.ZoneLocationInfo;
import com.torvirio.service.RestZoneService;
import com.torvirio.util.IpLocationUtil;
import com.torvirio.util.JSONUtil;
import com.torvirio.util.RestAuthUtil;
import com.torvirio.util.RestLogInfo;
import com.torvirio.util.RestUtil;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;
import org.apache.struts2.ServletActionContext;

@Path("ddos")
public class RestZoneServiceImpl implements RestZoneService{

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REST);

    private IPermissionService permissionService;

    /**
     * 
     * Judge whether the parameters in the json are legal.
     */
    private LocationPolicyResult checkJsonParams(LocationPolicyInfo locationPolicyInfo,
    		RestLogInfo logInfo){
    	
    	// Every failure path returns early with deployStatus "failure" and a detail message. Only
    	// a fully valid request reaches the "success" result at the end.
    	LocationPolicyResult locationPolicyResult = new LocationPolicyResult();
    	
    	String zoneAccount =locationPolicyInfo.getZoneAccount();
    	int responseCode = 200;
    	// The account must start with a letter and then hold only word characters, and it may not
    	// be exactly "default", "null" or "admin" or begin with "sig". For example, "zone_1"
    	// passes, while "1zone" and "signal" fail. The length limit of 32 is checked separately
    	// below.
    	String zoneAccoutReg = "^(?!default$)(?!null$)(?!sig.*$)(?!admin$)[a-zA-Z]{1}\\w*$";
    	if(AticUtil.isNull(zoneAccount)) {
    		logger.warn("zoneAccount is null!");
    	    locationPolicyResult.setZoneAccount(zoneAccount);
    	    locationPolicyResult.setDeployStatus("failure");
    	    locationPolicyResult.setDetail("zoneAccount is null");
    	    responseCode = 445;
    	    return locationPolicyResult;
    	} else if(!zoneAccount.matches(zoneAccoutReg) || zoneAccount.length()>32){
    		logger.warn("zoneAccount is illegal!");
    	    locationPolicyResult.setZoneAccount(zoneAccount);
    	    locationPolicyResult.setDeployStatus("failure");
    	    locationPolicyResult.setDetail("zoneAccount is illegal");
    	    responseCode = 445;
    	    return locationPolicyResult;
    	}
    	List<IpLocationInfo> zones = locationPolicyInfo.getZones();
    	// A null or empty zone list skips all per-zone checks, so only the account is validated.
    	if(null != zones && !zones.isEmpty()){
    		List<String> names = IpLocationUtil.getLocationNames();
    		// Validation stops at the first bad entry, and the result reports only that entry's
    		// problem.
    		for(IpLocationInfo ipLocationInfo : zones){
    			
    			String deployLocation = ipLocationInfo.getDeployLocation();
    			String blockState = ipLocationInfo.getBolckState();
    			String threshold = ipLocationInfo.getThreshold();
    			if(AticUtil.isNull(deployLocation)) {
    				logger.warn("deployLocation is null");
        		    locationPolicyResult.setZoneAccount(zoneAccount);
        		    locationPolicyResult.setDeployStatus("failure");
        		    locationPolicyResult.setDetail("deployLocation is null");
        		    responseCode = 404;
        		    return locationPolicyResult;
        		} else if(!deployLocation.equals("Other") && !names.contains(deployLocation)) {
        			logger.warn("deployLocation is not defaultLocation");
        		    locationPolicyResult.setZoneAccount(zoneAccount);
        		    locationPolicyResult.setDeployStatus("failure");
        		    locationPolicyResult.setDetail("deployLocation is not defaultLocation");
        		    responseCode = 404;
        		    return locationPolicyResult;
        		}
    			
    			if(AticUtil.isNull(blockState)) {
    				logger.warn("blockState is null");
        		    locationPolicyResult.setZoneAccount(zoneAccount);
        		    locationPolicyResult.setDeployStatus("failure");
        		    locationPolicyResult.setDetail("blockState is null");
        		    responseCode = 404;
        		    return locationPolicyResult;
        		} else if(!blockState.equals("block") && !blockState.equals("pass") && !blockState.equals("limit")) {
        			logger.warn("blockState is wrong");
        		    locationPolicyResult.setZoneAccount(zoneAccount);
        		    locationPolicyResult.setDeployStatus("failure");
        		    locationPolicyResult.setDetail("blockState is wrong");
        		    responseCode = 404;
        		    return locationPolicyResult;
        		}
    			
    			// The threshold is optional. When it is present, it must parse as a base-10 int
    			// within 1..10240, so "0", "10241" and "1.5" are all rejected.
    			if(null != threshold) {
    				int th = -1;
    				try{
    					th = Integer.parseInt(threshold);
    				}catch(NumberFormatException e) {
    		    	    logger.warn("threshold is wrong");
    		    	    locationPolicyResult.setZoneAccount(zoneAccount);
    		    	    locationPolicyResult.setDeployStatus("failure");
    		    	    locationPolicyResult.setDetail("threshold is wrong");
    		    	    responseCode = 404;
    		    	    return locationPolicyResult;
    				}
    				if(th < 1 || th > 10240) {
    					logger.warn("threshold is out of range");
    		    	    locationPolicyResult.setZoneAccount(zoneAccount);
    		    	    locationPolicyResult.setDeployStatus("failure");
    		    	    locationPolicyResult.setDetail("threshold is out of range");
    		    	    responseCode = 404;
    		    	    return locationPolicyResult;
    				}
    			}
    		}
    		
    	}
    	locationPolicyResult.setZoneAccount(zoneAccount);
    	locationPolicyResult.setDeployStatus("success");
	    locationPolicyResult.setDetail("");
	    responseCode = 200;
	    return locationPolicyResult;
    }
    /**
     * formatResult.
     */
    private String formatResult(LocationPolicyResult resultBean) {
        // An empty string is returned when serialisation fails. The failure is written to the
        // system log with code 500 rather than thrown.
        String jsonResult = "";
        try {
            jsonResult = JSONUtil.getInstance().toJSON(resultBean);
            logger.info("updateLocationPolicy response result :"+jsonResult);
        } catch (Exception e) {
            RestUtil.processSysLog("divert", 500, "convert the format from java to json  failed.", e);
            logger.error("updateLocationPolicy LocationPolicyResult convert the format from java to json  failed." + e.getMessage());
        }
        return jsonResult;
    }

    @Override
    @GET
    @Path("/zone/location/{zone_account}")
    @Produces("application/json")
    @Consumes("application/json")
	public Response queryLocation(@PathParam("zone_account") String zoneAccount) {
        
        Response.ResponseBuilder responseBuilder = Response.ok();
        
        
        HttpServletRequest request = ServletActionContext.getRequest();
        // The token is checked before the request is logged. A null or empty user name from this
        // call is answered with 412 before any zone lookup runs.
        String userName = RestAuthUtil.isLegalToken(request,"zone/location/"+zoneAccount);
        String requestMsg = "query One Zone. restful request is null."; 
        if (null != request){
            String url = RestAuthUtil.getRequestURL(request, "zone/location/" + zoneAccount);
            requestMsg = "restful request url : " + url + ".";
        }
        
        String responseMsg = ""; 
        int responseCode = 500;
        
        if (AticUtil.isNull(userName)) {
            responseCode = 412;
            RestUtil.processSysLog(requestMsg ,responseCode,"illegal token.");
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity("illegal token.");
            return responseBuilder.build();
        } else if (!ZoneUtil.isValidZoneName(zoneAccount)) {
            responseCode = 404;
            RestUtil.processSysLog(requestMsg ,responseCode,"illegal zoneAccount.");
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity("illegal zoneAccount.");
            return responseBuilder.build();
        }
        
        // Only the exact user name "admin" bypasses the operation check, the resource check and
        // the device check below.
        boolean isAdmin = "admin".equals(userName);
        
        /* 1. query the user's authority by token. */
        if(!isAdmin){
            List<Long> operationIds = permissionService.queryUserOperationId(userName);
            // Non-admin users need operation id 2201 in their permission list. A null list is
            // treated the same as a list that lacks the id, and both get 455.
            if (null == operationIds || !operationIds.contains(2201L)) {
                responseMsg = "current user can not query location.";
                responseCode = 455;
                RestUtil.processSysLog(requestMsg ,responseCode,responseMsg);
                responseBuilder = responseBuilder.status(responseCode);
                responseBuilder.entity(responseMsg);
                return responseBuilder.build();
            }
        }
        
        IZoneService zoneService = ZoneReferUtil.getZoneService();
        IZoneDeviceDeployStatusService zoneDeviceDeployStatusService = ZoneReferUtil.getZoneDeviceDeployStatusService();
        IZonePolicyApplyService service = (IZonePolicyApplyService) ServiceContext.getInstance().getService("zonePolicyApplyService", IZonePolicyApplyService.class);
        
        /* 2. query the zone from db by zoneAccount. */
        ZoneInfoForm zoneInfoForm = zoneService.getZoneByName(zoneAccount);
        // An unknown zone name returns 404 before any deploy status is queried.
        if (null == zoneInfoForm) {
            responseCode = 404;
            RestUtil.processSysLog(requestMsg ,responseCode,"zoneService.getZoneByName() failed.");
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity("get zone by name failed");
            return responseBuilder.build();
        }

        // The zone's MO id is checked against the user's resources. Error code 630114 becomes 455
        // and 570506 becomes 500. Any other checked error is handed to buildErrorResponse.
        if (!isAdmin) {
            List<Long> moIdList = new ArrayList<Long>();
            moIdList.add(zoneInfoForm.getMoId());

            try {
                IUserMgr userMgr = ZoneReferUtil.getUserMgr();
                // getUserInfoByName is dereferenced directly. Only LegoCheckedException is caught
                // here, so other exceptions propagate out of this method.
                long userId = userMgr.getUserInfoByName(userName).getId();
                BisUtil.checkRestfulUserSecurity(moIdList, userId, isAdmin);
            } catch (LegoCheckedException e) {
                if (630114L == e.getErrorCode()) {
                    responseCode = 455;
                    responseMsg = "The current user does not have the resources for this zone.";
                    RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                    responseBuilder = responseBuilder.status(responseCode);
                    responseBuilder.entity(responseMsg);
                    return responseBuilder.build();
                } else if (570506L == e.getErrorCode()) {
                    responseCode = 500;
                    responseMsg = "Unable to get the service published in the background.";
                    RestUtil.processSysLog(requestMsg,responseCode,responseMsg);
                    responseBuilder = responseBuilder.status(responseCode);
                    responseBuilder.entity(responseMsg);
                    return responseBuilder.build();
                } else {
                    return buildErrorResponse(responseBuilder, requestMsg, e);
                }
            }
        }

        /* check the user against the devices of the zone to judge whether the user has permission. -S- */
        if (!isAdmin) {
            List<Long> zoneIdList = new ArrayList<Long>();
            zoneIdList.add(zoneInfoForm.getZoneId());

            try {
                checkDevicePermissionByUserName(userName, zoneIdList);
            } catch (LegoCheckedException e) {
                return buildErrorResponse(responseBuilder, requestMsg, e);
            }
        }
        /* end of check. -E- */
        /* 3. query the policy from vsm. */
        ZoneLocationInfo zoneLocation = new ZoneLocationInfo();
    	// A zone with no device deploy status records gets deployStatus "failure" and no account
    	// or location list. It is still answered with 200.
    	List<ZoneDeviceDeployStatusForm> zoneDeviceStatusList = zoneDeviceDeployStatusService.queryByZoneId(zoneInfoForm.getZoneId());
        if(null != zoneDeviceStatusList && !zoneDeviceStatusList.isEmpty()) {
        	IZoneIpLocationService zoneIpLocationService = ZoneReferUtil.getZoneIpLocationService();
        	List<ZoneModifyDetailForm> zoneModifyDetail = service.getZoneModifyDetail(zoneInfoForm.getZoneId());
        	boolean partSuccess = false;
        	if(null != zoneModifyDetail) {
        		for(ZoneModifyDetailForm zoneModifyDetailForm : zoneModifyDetail) {
	        		// If any recorded modification carries the zone IP location changed key, the
	        		// location state stays "failure" and the per-device error scan below is
	        		// skipped; a single match is enough.
	        		if("com.hs.vsm.secservice.ddos.policy.zonepolicy.zoneiplocation.info.changed".equals(zoneModifyDetailForm.getModifyDetail())) {
	        			partSuccess = true;
	        		}
	        	}
        	}
        	String deployLocationState = "failure";
            // With no such modification, the state starts as "success" and drops to "failure" at
            // the first device whose error key equals lego.err.631045 or lego.err.630005, compared
            // without regard to case.
            if(!partSuccess) {
            	deployLocationState = "success";
            	for(ZoneDeviceDeployStatusForm statusForm : zoneDeviceStatusList) {
            		if("lego.err.631045".equalsIgnoreCase(statusForm.getErrorMsgKey()) || "lego.err.630005".equalsIgnoreCase(statusForm.getErrorMsgKey())){
            			deployLocationState = "failure";
            			break;
            		}
            	}
            }
            
            zoneLocation.setZoneAccount(zoneInfoForm.getZoneName());
            zoneLocation.setDeployStatus(deployLocationState);
            
        	List<ZoneIpLocationForm> zoneIpLocationList = zoneIpLocationService.getByZoneId(zoneInfoForm.getZoneId());
        	
        	// The zones list is set only when at least one location record exists. Otherwise it
        	// stays unset in the JSON.
        	if(null != zoneIpLocationList && !zoneIpLocationList.isEmpty()) {
        		
        		List<IpLocationInfo> ipLocationList = new ArrayList<IpLocationInfo>();
        		
        		for(ZoneIpLocationForm zoneIpLocationForm : zoneIpLocationList) {
        			IpLocationInfo ipLocation = new IpLocationInfo();
        			
        			// The stored name "OtherLocation" is reported as lowercase "other". Every
        			// other stored English name is returned unchanged.
        			if("OtherLocation".equals(zoneIpLocationForm.getLocationNameEn())){
            			ipLocation.setDeployLocation("other");
            		} else {
            			ipLocation.setDeployLocation(zoneIpLocationForm.getLocationNameEn());
            		}
        			
        			// An action of 1 maps to "pass" and 2 maps to "block". Any other value maps to
        			// "limit" and is the only case that fills the threshold. The intValue calls
        			// assume the stored action is never null.
        			if(zoneIpLocationForm.getLocationAction().intValue()==1){
            			ipLocation.setBolckState("pass");
            		} else if (zoneIpLocationForm.getLocationAction().intValue()==2){
            			ipLocation.setBolckState("block");
            		} else {
            			ipLocation.setBolckState("limit");
            			ipLocation.setThreshold(String.valueOf(zoneIpLocationForm.getLocationLimit()));
            		}
        			
        			ipLocationList.add(ipLocation);
        		}
        		zoneLocation.setZones(ipLocationList);
        	}
        	
        } else {
        	zoneLocation.setDeployStatus("failure");
        }
        
        // The success body is the serialised ZoneLocationInfo and is also written to the system
        // log.
        responseMsg = JSONUtil.getInstance().toJSONString(zoneLocation);
        responseCode = 200;
        RestUtil.processSysLog(requestMsg ,responseCode,responseMsg);
        return Response.ok(responseMsg).build();
    }
    
    /**
     * permissionService setter.
     * @param permissionService permissionService
     */
    public void setPermissionService(IPermissionService permissionService) {
        this.permissionService = permissionService;
    }
}
