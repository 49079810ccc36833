package com.torvirio.service.impl;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.permission.service.IPermissionService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.torvirio.model.RestZoneInfoForMss;
import com.torvirio.service.RestZoneService;
import com.torvirio.util.JSONUtil;
import com.torvirio.util.RestAuthUtil;
import com.torvirio.util.RestUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Response;
import org.apache.struts2.ServletActionContext;

@Path("ddos")
public class RestZoneServiceImpl implements RestZoneService{

	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REST);
	
	private IPermissionService permissionService;
	
	/**
	 * Builds the richer zone view: optional text fields are copied only when non-empty, the
	 * industry code is turned into an English label, and every zone IP is listed as "ip/mask".
	 */
	private RestZoneInfoForMss copyZone(ZoneInfoForm zoneInfoForm, IZoneService zoneService) {
		RestZoneInfoForMss zone = new RestZoneInfoForMss();
		if(null != zoneInfoForm.getZoneId()) {
			zone.setZoneId(zoneInfoForm.getZoneId().toString());
		}
		if(!AticUtil.isNull(zoneInfoForm.getZoneName())) {
			zone.setZoneName(zoneInfoForm.getZoneName());
		}
		if(!AticUtil.isNull(zoneInfoForm.getZoneDesc())) {
			zone.setZoneDesc(zoneInfoForm.getZoneDesc());
		}
		if(!AticUtil.isNull(zoneInfoForm.getContact())) {
			zone.setContact(zoneInfoForm.getContact());
		}
		if(!AticUtil.isNull(zoneInfoForm.getTelephone())) {
			zone.setTelephone(zoneInfoForm.getTelephone());
		}
		if(!AticUtil.isNull(zoneInfoForm.getMobile())) {
			zone.setMobile(zoneInfoForm.getMobile());
		}
		if(!AticUtil.isNull(zoneInfoForm.getEmail())) {
			zone.setEmail(zoneInfoForm.getEmail());
		}
		if(!AticUtil.isNull(zoneInfoForm.getPost())) {
			zone.setPost(zoneInfoForm.getPost());
		}
		if(!AticUtil.isNull(zoneInfoForm.getAddress())) {
			zone.setAddress(zoneInfoForm.getAddress());
		}
		if(!AticUtil.isNull(zoneInfoForm.getIndustry())) {
			// The industry value is used as a key suffix for a localized text lookup, always in
			// English regardless of the request locale.
			zone.setIndustry(AticUtil.getText("com.hs.vsm.secservice.ddos.policy.industry.mode." + zoneInfoForm.getIndustry(), new Locale("en")));
		}
		if(!AticUtil.isNull(zoneInfoForm.getRemark())) {
			zone.setRemark(zoneInfoForm.getRemark());
		}
		List<String> zoneIp = new ArrayList<>();
		List<ZoneIpForm> zoneIpFormList = zoneService.findIpByZoneId(zoneInfoForm.getZoneId());
		// A null IP list yields an empty zoneIp list rather than leaving the field unset.
		if(null!=zoneIpFormList) {
			for(ZoneIpForm zoneIpForm:zoneIpFormList) {
				String zongIp = "";
				zongIp = zoneIpForm.getZoneIp() + "/" + zoneIpForm.getMask();
				zoneIp.add(zongIp);
			}
		}
		zone.setZoneIp(zoneIp);
		return zone;
	}

	/* (non-Javadoc)
	 * @see com.torvirio.service.RestZoneService#queryZone(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	@GET
	@Path("/zone")
	@Produces("application/json")
	@Consumes("application/json")
	public Response queryZone(@QueryParam("Mbps") String mbps,@QueryParam("pps") String pps,
			@QueryParam("new_conn") String newConn,@QueryParam("curr_conn") String currConn,@QueryParam("http_qps") String httpQps,
			@QueryParam("zone_ip") String zoneIp) {
		Response.ResponseBuilder responseBuilder = Response.ok();
		// Every branch overwrites this before returning; the initial 500 is never sent as-is.
		int responseCode = 500;
		String responseMsg = "";
		HttpServletRequest request = ServletActionContext.getRequest();
		String userName = RestAuthUtil.isLegalToken(request, "ddos/zone");
		String requestMsg = "queryZone by defense policy. restful request is null.";
		if (null != request) {
			String url = RestAuthUtil.getRequestURL(request, "ddos/zone");
			requestMsg = "restful request url : " + url + ".";
		}
		
		// is not legal token 
		if (AticUtil.isNull(userName)) {
			responseCode = 412;
			RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
			responseBuilder = responseBuilder.status(responseCode);
			responseBuilder.entity("illegal token.");
			return responseBuilder.build();
		}
		logger.info("is Legal Token "+ requestMsg);
		
		// authentication
		boolean isAdmin = "admin".equals(userName);
		// Non-admin users need operation id 2201 in their permission list; a null list is treated
		// as having no permission.
		if (!isAdmin) {
			List<Long> operationIds = permissionService.queryUserOperationId(userName);
			if (null == operationIds || !operationIds.contains(2201L)) {
				responseMsg = "current user can not query zone";
				responseCode = 455;
				RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
				Response.ResponseBuilder builder = Response.status(responseCode);
				builder.entity(responseMsg);
				return builder.build();
			}
		}
		IUserMgr userMgr = ZoneReferUtil.getUserMgr();
		// Looked up before branching so that both the zone_ip path and the policy path have the
		// caller's id for the resource check.
		long userId = userMgr.getUserInfoByName(userName).getId();

		// query by zone_ip when it is given
		if (!AticUtil.isNull(zoneIp)) {
			// A zone_ip that is present takes priority: the five threshold parameters are then
			// ignored entirely, even if supplied.
			if(!IPUtil.isIpv4(zoneIp) && !IPUtil.isIpv6(zoneIp)) {
				responseMsg = "zone_ip format error";
				responseCode = 400;
				RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
				Response.ResponseBuilder builder = Response.status(responseCode);
				builder.entity(responseMsg);
				return builder.build();
			}
			// queryZoneByIp returns either a JSON body or one of the status strings "404", "455"
			// or "500", so the comparisons below must stay in step with the strings it returns.
			responseMsg = queryZoneByIp(zoneIp,userId,isAdmin);
			// is not exist,return 404
			if ("404".equals(responseMsg)) {
				responseCode = 404;
				RestUtil.processSysLog(requestMsg, responseCode, "queryZoneByIp. zoneForm is not exist.");
				responseBuilder = responseBuilder.status(responseCode);
				responseBuilder.entity("queryZoneByIp. zoneForm is not exist.");
				return responseBuilder.build();
			} else if (String.valueOf(455).equals(responseMsg)) {
				responseCode = 455;
				responseMsg = "The current user does not have the resources for this zone.";
				RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
				responseBuilder = responseBuilder.status(responseCode);
				responseBuilder.entity(responseMsg);
				return responseBuilder.build();
			} else if (String.valueOf(500).equals(responseMsg)) {
				responseCode = 500;
				responseMsg = "Unable to get the service published in the background.";
				RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
				responseBuilder = responseBuilder.status(responseCode);
				responseBuilder.entity(responseMsg);
				return responseBuilder.build();
			} 
			
			responseCode = 200;
			RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
			return Response.ok(responseMsg).build();
		}

		// All five thresholds are mandatory once zone_ip is absent; a missing one is reported
		// separately from one that is present but not a valid number.
		if (null == mbps || null == pps || null == newConn
				|| null == currConn || null == httpQps) {
			responseCode = 400;
			RestUtil.processSysLog(requestMsg, responseCode, "Parameters are wrong. Have null parameter.");
			responseBuilder = responseBuilder.status(responseCode);
			responseBuilder.entity("Parameters are wrong. Have null parameter.");
			return responseBuilder.build();
		}
		
		if(!checkParametersIsIllegal(mbps,pps,newConn,currConn,httpQps)) {
			responseCode = 400;
			RestUtil.processSysLog(requestMsg, responseCode, "Parameters are wrong.Have illegal parameter.");
			responseBuilder = responseBuilder.status(responseCode);
			responseBuilder.entity("Parameters are wrong.Have illegal parameter.");
			return responseBuilder.build();
		}
		IZoneService zoneService = ZoneReferUtil.getZoneService();
		ZoneInfoForm zoneForm = null;
		// query zone by defense policy
		zoneForm = zoneService.getZoneByDefPol(mbps, pps, newConn, currConn, httpQps);
		// is not exist,return 404
		if (null == zoneForm) {
			responseCode = 404;
			RestUtil.processSysLog(requestMsg, responseCode, "zoneForm is not exist.");
			responseBuilder = responseBuilder.status(responseCode);
			responseBuilder.entity("zoneForm is not exist.");
			return responseBuilder.build();
		}
		// Admins skip the per-zone resource check; other users must own the zone's MO id.
		if (!isAdmin) {
			List<Long> moIdList = new ArrayList<>();
			moIdList.add(zoneForm.getMoId());
			try {
				BisUtil.checkRestfulUserSecurity(
						moIdList, userId, isAdmin);
			} catch (LegoCheckedException e) {
				// Same error mapping as in queryZoneByIp: 570506 gives 500, every other checked
				// error gives 455.
				if(630114L == e.getErrorCode()) {
					responseCode = 455;
					responseMsg = "The current user does not have the resources for this zone.";
					RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
					responseBuilder = responseBuilder.status(responseCode);
					responseBuilder.entity(responseMsg);
					return responseBuilder.build();
				}
				else if(570506L == e.getErrorCode()) {
					responseCode = 500;
					responseMsg = "Unable to get the service published in the background.";
					RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
					responseBuilder = responseBuilder.status(responseCode);
					responseBuilder.entity(responseMsg);
					return responseBuilder.build();
				}
				else {
					responseCode = 455;
					responseMsg = "The current user does not have the resources for this zone.";
					RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
					responseBuilder = responseBuilder.status(responseCode);
					responseBuilder.entity(responseMsg);
					return responseBuilder.build();
				}
			} 

		}
		// The JSON is built by string concatenation, so names or descriptions containing quotes
		// are not escaped, and a null field is written as the text "null" inside quotes.
		StringBuilder json = new StringBuilder("{\"zone_id\": \"");
		json.append(zoneForm.getZoneId() + "\" ,\"zone_name\": \""
				+ zoneForm.getZoneName() + "\" ,\"zone_desc\": \""
				+ zoneForm.getZoneDesc() + "\"}");
		responseMsg = json.toString();
		responseCode = 200;
		RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
		return Response.ok(responseMsg).build();
	}

	/** 
	 * @Title: checkParametersIsIllegal 
	 * @Description: check that the parameters are numbers within range
	 * @param mbps
	 * @param pps
	 * @param newConn
	 * @param currConn
	 * @param httpQps
	 * @return boolean true if all parameters are legal
	 */
	private boolean checkParametersIsIllegal(String mbps,String pps,
			String newConn,String currConn,String httpQps) {
		// The method returns true when every parameter is legal, despite its name; callers negate
		// the result.
		int queryMbps = -1;
		int queryPps = -1;
		int queryNewConn = -1;
		int queryCurrConn = -1;
		int queryHttpQps = -1;
		// Parsing all five before any range check means any non-integer, including a value beyond
		// int range, returns false via NumberFormatException.
		try {
			queryMbps = Integer.parseInt(mbps);
			queryPps = Integer.parseInt(pps);
			queryNewConn = Integer.parseInt(newConn);
			queryCurrConn = Integer.parseInt(currConn);
			queryHttpQps = Integer.parseInt(httpQps);
		} catch (NumberFormatException e) {
			logger.error("Parameters are wrong.Have illegal parameter.");
			return false;
		}
		// Ranges are inclusive: Mbps 1..2000000, the other four 1..80000000; zero and negative
		// values are rejected.
		if (queryMbps < 1 || queryMbps > 2000000
				|| queryPps < 1 || queryPps > 80000000) {
			logger.error("Parameters are wrong.Have parameter out of range.");
			return false;
		}
		if(queryNewConn < 1 || queryNewConn > 80000000
				|| queryCurrConn < 1 || queryCurrConn > 80000000) {
			logger.error("Parameters are wrong.Have parameter out of range.");
			return false;
		}
		if(queryHttpQps < 1 || queryHttpQps > 80000000) {
			logger.error("Parameters are wrong.Have parameter out of range.");
			return false;
		}
		return true;
	}
	
	
	/** 
	 * @Title: queryZoneByIp 
	 * @Description: queryZoneByIp
	 * @param zoneIp
	 * @param userId
	 * @param isAdmin
	 * @return String 
	 */
	private String queryZoneByIp(String zoneIp,long userId,boolean isAdmin) {
		IZoneService zoneService = ZoneReferUtil.getZoneService();
		Map<String, String> queryMap = new HashMap<>();
		// Start and end are the same address so the range query matches zones covering exactly
		// this IP.
		queryMap.put("startIp", zoneIp);
		queryMap.put("endIp", zoneIp);
		// Only the first page of up to 10 rows is fetched and only the first row is used, so when
		// several zones contain the IP the result depends on the service's ordering.
		Paging page = zoneService.queryByPage(queryMap, 0, 10);
		List<ZoneInfoForm> zoneInfoFormList = page.getData();
		if(null==zoneInfoFormList || zoneInfoFormList.isEmpty()) {
			return "404";
		}
		ZoneInfoForm zoneInfoForm = zoneInfoFormList.get(0);
		if (!isAdmin) {
			List<Long> moIdList = new ArrayList<>();
			moIdList.add(zoneInfoForm.getMoId());
			try {
				BisUtil.checkRestfulUserSecurity(
						moIdList, userId, isAdmin);
			} catch (LegoCheckedException e) {
				// Error 630114 and any other checked error both map to 455; only 570506 maps to
				// 500.
				if(630114L == e.getErrorCode()) {
					return String.valueOf(455);
				}
				else if(570506L == e.getErrorCode()) {
					return String.valueOf(500);
				}
				else {
					return String.valueOf(455);
				}
			} 

		}
		StringBuilder json = new StringBuilder("{\"zone_id\": \"");
		json.append(zoneInfoForm.getZoneId() + "\" ,\"zone_name\": \""
				+ zoneInfoForm.getZoneName() + "\" ,\"zone_desc\": \""
				+ zoneInfoForm.getZoneDesc() + "\"}");
		return json.toString();
	}
	
	/* (non-Javadoc)
	 * @see com.torvirio.service.RestZoneService#queryZone(java.lang.String)
	 */
	@Override
	@GET
	@Path("/zone/{zone_name}")
	@Produces("application/json")
	@Consumes("application/json")
	public Response queryZone(@PathParam("zone_name") String zoneName) {
		// The public by-name endpoint always uses the non-MSS response format, which includes the
		// zone_ip array.
		return queryZoneByName(zoneName,false);
	}
	
	
	private Response queryZoneByName(String zoneName,boolean isMss) {
		Response.ResponseBuilder responseBuilder = Response.ok();
		int responseCode = 500;
		String responseMsg = "";
		HttpServletRequest request = ServletActionContext.getRequest();
		String userName = RestAuthUtil.isLegalToken(request,
				"ddos/zone4portal/{zone_name}");
		String requestMsg = "queryZone by zonename. restful request is null.";
		// Stays "null" when there is no current request; requestMsg then keeps its default text
		// for the system log.
		String url = "null";
		if (null != request) {
			url = RestAuthUtil.getRequestURL(request, "ddos/zone4portal/"
					+ zoneName);
			requestMsg = "restful request url : " + url + ".";
		}
		
		// check zone name is legal 
		String zoneNameRegexS = "^(?!default$)(?!null$)(?!sig.*$)(?!admin$)[a-zA-Z]{1}\\w*$";
		// The length check runs before the regex and null is tested first, so a null or
		// longer-than-32 name is rejected without matching; the regex requires a leading letter
		// followed by word characters and refuses "default", "null", "admin" and any name starting
		// with "sig".
		if (null == zoneName || zoneName.length() > 32
				|| !zoneName.matches(zoneNameRegexS)) {
			responseCode = 400;
			RestUtil.processSysLog(requestMsg, responseCode, "illegal parameter.");
			responseBuilder = responseBuilder.status(responseCode);
			responseBuilder.entity("illegal parameter.");
			return responseBuilder.build();
		}

		// is not legal token 
		if (AticUtil.isNull(userName)) {
			responseCode = 412;
			RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
			responseBuilder = responseBuilder.status(responseCode);
			responseBuilder.entity("illegal token.");
			return responseBuilder.build();
		}
		logger.info("is Legal Token "+ requestMsg);

		// authentication
		boolean isAdmin = "admin".equals(userName);
		if (!isAdmin) {
			List<Long> operationIds = permissionService
					.queryUserOperationId(userName);
			if (null == operationIds
					|| !operationIds.contains(2201L)) {
				responseMsg = "current user can not query zone";
				responseCode = 455;
				RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
				Response.ResponseBuilder builder = Response.status(responseCode);
				builder.entity(responseMsg);
				return builder.build();
			}
		}

		IZoneService zoneService = ZoneReferUtil.getZoneService();
		ZoneInfoForm zoneForm = null;
		//  query zone by zonename
		zoneForm = zoneService.getZoneByName(zoneName);
		if (null == zoneForm) {
			responseCode = 404;
			RestUtil.processSysLog(requestMsg, responseCode, "zoneForm is not exist.");
			responseBuilder = responseBuilder.status(responseCode);
			responseBuilder.entity("zoneForm is not exist.");
			return responseBuilder.build();
		}
		// The isMss branch returns the full copied zone and performs no per-zone resource check,
		// unlike the other branch.
		if(isMss) {
			RestZoneInfoForMss zone = copyZone(zoneForm,zoneService);
			responseMsg = JSONUtil.getInstance()
					.toJSONString(zone);
		} else {
			if (!isAdmin) {
				List<Long> moIdList = new ArrayList<>();
				moIdList.add(zoneForm.getMoId());
				try {
					// The user id is fetched only for non-admin callers, inside the try, because
					// only the resource check needs it.
					IUserMgr userMgr = ZoneReferUtil.getUserMgr();
					long userId = userMgr.getUserInfoByName(userName).getId();
					BisUtil.checkRestfulUserSecurity(
							moIdList, userId, isAdmin);
				} catch (LegoCheckedException e) {
					if(630114L == e.getErrorCode()) {
						responseCode = 455;
						responseMsg = "The current user does not have the resources for this zone.";
						RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
						responseBuilder = responseBuilder.status(responseCode);
						responseBuilder.entity(responseMsg);
						return responseBuilder.build();
					}
					else if(570506L == e.getErrorCode()) {
						responseCode = 500;
						responseMsg = "Unable to get the service published in the background.";
						RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
						responseBuilder = responseBuilder.status(responseCode);
						responseBuilder.entity(responseMsg);
						return responseBuilder.build();
					}
					else {
						responseCode = 455;
						responseMsg = "The current user does not have the resources for this zone.";
						RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
						responseBuilder = responseBuilder.status(responseCode);
						responseBuilder.entity(responseMsg);
						return responseBuilder.build();
					}
				} 
	
			}
	
			StringBuilder json = new StringBuilder("{\"zone_id\": \"");
			json.append(zoneForm.getZoneId() + "\" ,\"zone_name\": \""
					+ zoneForm.getZoneName() + "\" ,\"zone_desc\": \""
					+ zoneForm.getZoneDesc() + "\" ,\"zone_ip\":[\"");
	
			List<ZoneIpForm> zoneIpFormList = zoneService.findIpByZoneId(zoneForm
					.getZoneId());
	
			String zongIp = "";
			// The separator is skipped after the last element only; with an empty list the loop
			// appends nothing and the closing "\"]}" leaves a single empty string, giving
			// "zone_ip":[""] rather than an empty array.
			for (int i = 0; i < zoneIpFormList.size(); i++) {
				zongIp = zoneIpFormList.get(i).getZoneIp() + "/" + zoneIpFormList.get(i).getMask();
				json.append(zongIp);
				if (i != (zoneIpFormList.size() - 1)) {
					json.append("\",\"");
				}
			}
			json.append("\"]}");
			responseMsg = json.toString();
		}
		responseCode = 200;
		RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
		return Response.ok(responseMsg).build();
	}

}
