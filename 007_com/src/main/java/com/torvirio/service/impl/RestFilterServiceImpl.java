/*
 * A REST resource under ddos/filter with four endpoints: look up a filter's id and name by numeric
 * id, add destination-ip entries to a named filter and deploy them to devices, undeploy such
 * entries, and list a filter's stored destination-ip entries. Every handler reads the servlet
 * request from the Struts context, asks RestAuthUtil for the user behind the token, rejects a
 * missing user with 412, and requires an operation id unless the user is "admin". It then
 * validates input, fetches services from ZoneReferUtil, and records the outcome with
 * RestUtil.processSysLog before returning. The add and delete handlers also check device and zone
 * permission through checkPermissionByFilter and write an operation log. permissionService is
 * injected through its setter and is read on every non-admin request.
 */
package com.torvirio.service.impl;

import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.permission.service.IPermissionService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterDeviceZoneForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpFilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IHttpFilterService;
import com.torvirio.model.RestFilterDstIpInfo;
import com.torvirio.service.RestFilterService;
import com.torvirio.util.JSONUtil;
import com.torvirio.util.PermissionCheckUtil;
import com.torvirio.util.RestAuthUtil;
import com.torvirio.util.RestUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.apache.struts2.ServletActionContext;

/**
 * Each handler returns plain-text error entities with the status codes set inline (400, 404, 412,
 * 413, 418, 419, 455, 500, 509); success bodies are JSON or empty.
 */
@Path("ddos/filter")
public class RestFilterServiceImpl implements RestFilterService {
	/**
	 * 参数异常编码
	 */
	private static final int PARAMETER_ERROR = 418;

	/**
	 * Filter key under which destination addresses are stored as HttpFilterForm entries; add,
	 * delete and query all use this key, so changing it makes stored entries invisible to these
	 * endpoints.
	 */
	private static final String FILTER_DST_IP = "destination-ip";
	/**
	 * filter 最大个数
	 */
	private static final int FILTER_DST_IP_MAX_SIZE = 100;

	/**
	 * 超过最大限制编码
	 */
	private static final int TOO_MUCH_DST_IP = 419;

	/**
	 * deploy error
	 */
	private static final int DEPLOY_ERROR=509;
	/**
	 * 权限service
	 */
	private IPermissionService permissionService;

	/**
	 * Used only for token-accepted info lines and errors; request outcomes go through
	 * RestUtil.processSysLog instead.
	 */
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REST);

	/**
	 * Returns {"filter_id": "...", "filter_name": "..."} for a filter found by its numeric id, or
	 * 404 when no filter has that id.
	 */
	@Override
	@GET
	@Path("/{filter_id}")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	public Response queryFilterName(@PathParam("filter_id") String filterId) {
		// The builder starts as 200 OK; each early return overrides the status and sets a text
		// entity.
		Response.ResponseBuilder builder = Response.ok();
		int status = 500;
		// Matches a positive integer with an optional plus sign and no leading zero: "12" and
		// "+12" pass, while "0" and "012" fail.
		String reg = "^\\+?[1-9]\\d*$";
		//鉴权
		HttpServletRequest request = ServletActionContext.getRequest();
		// The token check runs before the null-request branch. The returned name drives both the
		// 412 rejection and the admin shortcut below.
		String userName = RestAuthUtil.isLegalToken(request, "ddos/filter/{filter_id}");
		// Used as the log prefix when no servlet request is available; otherwise it is replaced
		// with the request URL.
		String requestMsg = "queryFilter by filterid. restful request is null.";
		if (null != request) {
			String url = RestAuthUtil.getRequestURL(request,
					"ddos/filter/" + filterId);
			requestMsg = "restful request url : " + url + ".";
		}
		String msg = "";

		// The id is checked before the token, so a malformed id gets 400 even when the token is
		// also bad.
		if(!checkLong(filterId)) {
			status = 400;
			RestUtil.processSysLog(requestMsg, status, "illegal parameter.");
			builder = builder.status(status);
			builder.entity("illegal parameter.");
			return builder.build();
		}

		if (AticUtil.isNull(userName)) {
			status = 412;
			RestUtil.processSysLog(requestMsg, status, "illegal token.");
			builder = builder.status(status);
			builder.entity("illegal token.");
			return builder.build();
		} else
			logger.info("is Legal Token" + requestMsg);

		// The literal "admin" user skips the operation lookup. Other users need 2371 in their
		// operation ids, the same id the destination-ip query uses; a null list is denied with
		// 455.
		boolean isAdmin = "admin".equals(userName);
		if (!isAdmin) {
			List<Long> operationIds = permissionService
					.queryUserOperationId(userName);
			if (null == operationIds
					|| !operationIds.contains(2371L)) {
				msg = "current user can not query filter name.";
				status = 455;
				RestUtil.processSysLog(requestMsg, status, msg);
				builder = builder.status(status);
				builder.entity(msg);
				return builder.build();
			}
		}
		// This second check is narrower than checkLong: "0" and "007" pass checkLong but fail
		// here, after authentication, with 400.
		if (!filterId.matches(reg)) {
			status = 400;
			RestUtil.processSysLog(requestMsg, status, "filterForm is not exist.");
			builder = builder.status(status);
			builder.entity("illegal parameter.");
			return builder.build();
		}

		IFilterService service = ZoneReferUtil.getFilterService();
		FilterForm form = null;
		if (null != service) {
			// Long.valueOf cannot fail here because checkLong already parsed the same string.
			form = service.queryFilterName(Long.valueOf(filterId));
		} else {
			status = 500;
			RestUtil.processSysLog(requestMsg, status, "filterService is null.");
			builder = builder.status(status);
			builder.entity("filter service is null.");
			return builder.build();
		}

		if (null != form) {
			// The JSON is built by concatenation, and the id is emitted as a string: id 12 with
			// name f1 gives {"filter_id": "12" ,"filter_name": "f1"}.
			StringBuffer sBuffer = new StringBuffer("{\"filter_id\": \"");
			sBuffer.append(form.getFilterId() + "\" ,\"filter_name\": \""
					+ form.getFilterName() + "\"}");
			msg = sBuffer.toString();
			status = 200;
			RestUtil.processSysLog(requestMsg, status, msg);
			return Response.ok(msg).build();
		} else {
			status = 404;
			RestUtil.processSysLog(requestMsg, status, "filterForm is not exist.");
			builder = builder.status(status);
			builder.entity("filterForm is not exist.");
			return builder.build();
		}
	}

	/**
	 * Returns true for any string Long.parseLong accepts whose value is zero or more. Null,
	 * non-numeric text and values beyond the long range all throw NumberFormatException, which is
	 * mapped to false.
	 */
	public boolean checkLong(String wrongNum) {
		try {
			Long _Long = Long.parseLong(wrongNum);
			if (_Long < 0) {
				return false;
			}
			return true;
		} catch (NumberFormatException nfe) {
			return false;
		} catch (RuntimeException re) {
			return false;
		}
	}

	/**
	 * Rejects bodies whose trimmed length exceeds 5000 characters, and lets null through. Callers
	 * run it inside the parse try block, so the exception becomes 418 "json format error".
	 */
	private void checkJson(String json) {
		if (null != json && json.trim().length() > 5000) {
			throw new IllegalArgumentException(
					"the parameters of json is more than 5000.");
		}
	}

	/**
	 * Adds 1 to 10 CIDR destination entries to a named filter and deploys the filter with only
	 * those entries attached. The checks run in order: token, JSON, operation id 2374, list size,
	 * CIDR format, services, name, filter existence, zone and device permission, total cap, and
	 * finally deployment.
	 */
	@Override
	@POST
	@Path("/add_filter_dst_ip")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	public Response addFilterDstIp(String json) {
		Response.ResponseBuilder builder = Response.ok();
		String requestMsg = "addFilterDstIp. restful request is null.";
		// Default client address and URI used in the operation log when there is no servlet
		// request.
		String ip = "127.0.0.1";
		String uri = "null";
		String msg = "";
		//鉴权
		HttpServletRequest request = ServletActionContext.getRequest();
		String userName = RestAuthUtil.isLegalToken(request, "ddos/filter/add_filter_dst_ip");
		if (null != request) {
			uri = RestAuthUtil.getRequestURL(request, "ddos/filter/add_filter_dst_ip");
			ip = request.getRemoteAddr();
			requestMsg = "addFilterDstIp. restful request url : " + uri + ". json : " + json;
		}
		int status = 200;
		// Operation-log parameters: request URI, raw body, and a slot filled with the final status
		// just before logging.
		String[] para ={uri,json,""};
		if (AticUtil.isNull(userName)) {
			status = 412;
			RestUtil.processSysLog(requestMsg, status, "illegal token.");
			builder.status(status);
			builder.entity("illegal token.");
			return builder.build();
		} else
			logger.info("is Legal Token" + msg);

		RestFilterDstIpInfo restFilterDstIpInfo = null;
		try {
			// The size limit is checked before parsing, so an oversized body never reaches the
			// JSON parser.
			checkJson(json);
			restFilterDstIpInfo = JSONUtil.getInstance().fromJSON(
					json, RestFilterDstIpInfo.class);
		} catch (Exception e) {
			msg = "json format error";
			status = 418;
			RestUtil.processSysLog(requestMsg, status, msg);
			builder.status(status);
			builder.entity(msg);
			return builder.build();
		}
		// The same operation id 2374 gates the delete endpoint.
		boolean isAdmin = "admin".equals(userName);
		if (!isAdmin) {
			List<Long> operationIds = permissionService
					.queryUserOperationId(userName);
			if (null == operationIds
					|| !operationIds.contains(2374L)) {
				msg = "current user can not add filter destination ip";
				status = 455;
				RestUtil.processSysLog(requestMsg, status, msg);
				builder = builder.status(status);
				builder.entity(msg);
				return builder.build();
			}
		}

		// The list must hold 1 to 10 entries; a missing list, an empty list or 11 entries all give
		// 418.
		if (null == restFilterDstIpInfo.getFilterDstIp()
				|| restFilterDstIpInfo.getFilterDstIp().size() < 1 || restFilterDstIpInfo.getFilterDstIp().size() > 10) {
			status = 418;
			msg = "filter ip format is wrong";
			RestUtil.processSysLog(requestMsg, status, msg);
			builder.status(status);
			builder.entity(msg);
			return builder.build();
		}

		//格式校验
		for (String str : restFilterDstIpInfo.getFilterDstIp()) {
			if(str.contains("/") && (str.split("/").length <= 2)) {
				if(!IPUtil.isIpv4(str.split("/")[0])){
					status = 418;
					msg = "only ipv4 is supported";
					RestUtil.processSysLog(requestMsg, status, msg);
					builder.status(status);
					builder.entity(msg);
					return builder.build();
				}
				if(!checkMask(str.split("/")[1])){
					status = 418;
					msg = "the mask of ipv4 is must smaller than 32 and bigger than 8.";
					RestUtil.processSysLog(requestMsg, status, msg);
					builder.status(status);
					builder.entity(msg);
					return builder.build();
				}
			}else{
				status = 418;
				msg = "filter ip format is wrong";
				RestUtil.processSysLog(requestMsg, status, msg);
				builder.status(status);
				builder.entity(msg);
				return builder.build();
			}
		}


		IFilterService filterService = ZoneReferUtil.getFilterService();
		IHttpFilterService filterDstIpService = ZoneReferUtil.getHttpFilterService();
		// Both services are required; if either is missing, the response is 500 with no entity.
		if (null != filterService && null != filterDstIpService) {
			// The filter name is validated only after the services are found, so a missing service
			// is reported before a bad name.
			if(!checkFilterName(restFilterDstIpInfo.getFilterName())){
				status = 418;
				RestUtil.processSysLog(requestMsg, status, "illegal filter name.");
				builder = builder.status(status);
				builder.entity("illegal filter name.");
				return builder.build();
			}
			FilterForm filter = filterService.queryByName(restFilterDstIpInfo
					.getFilterName());
			//filter是否存在
			if (null == filter) {
				status = 404;
				msg = "filter is not exist.";
				RestUtil.processSysLog(requestMsg, status, msg);
				builder.status(status);
				builder.entity(msg);
				return builder.build();
			}
			//权限校验
			Response permissionResult = checkPermissionByFilter(userName, filter);
			if(200 != permissionResult.getStatus()){
				status = 455;
				msg = "The current user does not have the resources for this zone.";
				RestUtil.processSysLog(requestMsg, status, msg);
				builder.status(status);
				builder.entity(msg);
				return builder.build();
			}
			//filter ip 总个数是否超过
			List<String> filterIPs = filterDstIpService.queryByFilterIdAndFilterKey(filter.getPkid(), FILTER_DST_IP);
			if(null != filterIPs && ((filterIPs.size() + restFilterDstIpInfo.getFilterDstIp().size()) > FILTER_DST_IP_MAX_SIZE)){
				msg = "Too much destination-ip";
				status = 419;
				RestUtil.processSysLog(requestMsg, status, msg);
				builder.status(status);
				builder.entity(msg);
				return builder.build();
			}
			//添加新的filter ip
			List<HttpFilterForm> newHttpFilterFormList = new ArrayList<HttpFilterForm>();
			Long pkid = filter.getPkid();
			for (String dstIp : restFilterDstIpInfo.getFilterDstIp()) {
				HttpFilterForm httpFilter = new HttpFilterForm();
				httpFilter.setFilterKey(FILTER_DST_IP);
				httpFilter.setFilterContent(dstIp);
				httpFilter.setFilterId(pkid);
				newHttpFilterFormList.add(httpFilter);
			}
			filter.setHttpFilterFormList(newHttpFilterFormList);
			//添加到设备上
			try {
				filterService.doDeployFilterDstIp(filter);
			} catch (Exception e) {
				// Deployment failures return 509. Only LegoCheckedException code 571507 gets a
				// message text; other failures return an empty entity.
				status = DEPLOY_ERROR;
				//设备异常，按错误码返回信息
				if(e instanceof  LegoCheckedException){
					LegoCheckedException le=(LegoCheckedException)e;
					if(571507L == le.getErrorCode()){
						msg="filter not deploy into device";
					}
				}
				RestUtil.processSysLog(requestMsg, status, e.getMessage());
				para[2]=status+"";
				// Log fields are client address, user, operation key and filter name. The final
				// argument is false here and true in the delete handler.
				String[] logPara ={ip, userName, "atic.restful.filter.addFilterDstIp",  restFilterDstIpInfo.getFilterName()};
				RestUtil.processOpeLogByTarget(para,status,logPara,false);
				builder.status(status);
				builder.entity(msg);
				return builder.build();
			}
			// On success the status is still the initial 200, so the system log and para[2] record
			// 200 with an empty message.
			RestUtil.processSysLog(requestMsg, status, msg);
			para[2]=status+"";
			String[] logPara ={ip, userName, "atic.restful.filter.addFilterDstIp",  restFilterDstIpInfo.getFilterName()};
			RestUtil.processOpeLogByTarget(para,status,logPara,false);
			status = 200;
			builder.status(status);
			return builder.build();
		} else {
			status = 500;
			RestUtil.processSysLog(requestMsg, status, "filterService or httpFilterService is null.");
			builder = builder.status(status);
			return builder.build();
		}
	}
	/**
	 * 校验mask
	 * @param mask
	 * @return
	 */
	private boolean checkMask(String mask){
		// The pattern allows one digit, or two digits starting with 1 to 3 (0 to 39), before the
		// range test: "08" fails the pattern, "33" fails the range, and "24" passes.
		String numReg = "([0-9]|[1-3][0-9])";
		Pattern pattern = Pattern.compile(numReg);
		Matcher matcher = pattern.matcher(mask);
		if(matcher.matches()){
			int maskInt = Integer.parseInt(mask);
			if(maskInt >= 8 && maskInt <=32)
				return true;
			return false;
		}else{
			return false;
		}
	}
	/**
	 * 校验filter name
	 * @param filterName
	 * @return
	 */
	private boolean checkFilterName(String filterName){
		// The name must start with a letter followed by up to 62 letters, digits or underscores,
		// 63 characters at most. The lookahead rejects exactly "null", and a null name returns
		// false.
		String filterNameRegex = "^(?!\\s*null$)[a-zA-Z][a-zA-Z0-9_]{0,62}$";
		if (null != filterName && filterName.matches(filterNameRegex)) {
			return true;
		}else{
			return false;
		}
	}


	/**
	 * Undeploys the listed CIDR destination entries from a named filter's devices. It runs the
	 * same token, JSON, operation-id, format, name and permission checks as the add handler, but
	 * it has no total cap and needs only the filter service.
	 */
	@Override
	@DELETE
	@Path("/delete_filter_dst_ip")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	public Response deleteFilterDstIp(String json) {
		Response.ResponseBuilder builder = Response.ok();
		String requestMsg = "deleteFilterDstIp. restful request is null.";
		String ip = "127.0.0.1";
		String uri = "null";
		String msg = "";

		//鉴权
		HttpServletRequest request = ServletActionContext.getRequest();
		String userName = RestAuthUtil.isLegalToken(request, "ddos/filter/delete_filter_dst_ip");
		if (null != request) {
			uri = RestAuthUtil.getRequestURL(request, "ddos/filter/delete_filter_dst_ip");
			ip = request.getRemoteAddr();
			requestMsg = "deleteFilterDstIp. restful request url : " + uri +". json : " + json;
		}
		int status = 200;
		String[] para ={uri,json,""};
		if (AticUtil.isNull(userName)) {
			status = 412;
			RestUtil.processSysLog(requestMsg, status, "illegal token.");
			builder.status(status);
			builder.entity("illegal token.");
			return builder.build();
		} else
			logger.info("is Legal Token" + msg);

		RestFilterDstIpInfo restFilterDstIpInfo = null;
		try {
			checkJson(json);
			restFilterDstIpInfo = JSONUtil.getInstance().fromJSON(
					json, RestFilterDstIpInfo.class);
		} catch (Exception e) {
			msg = "json format error";
			status = 418;
			RestUtil.processSysLog(requestMsg, status, msg);
			builder.status(status);
			builder.entity(msg);
			return builder.build();
		}

		boolean isAdmin = "admin".equals(userName);
		if (!isAdmin) {
			List<Long> operationIds = permissionService
					.queryUserOperationId(userName);
			if (null == operationIds
					|| !operationIds.contains(2374L)) {
				msg = "current user can not delete filter destination ip.";
				status = 455;
				RestUtil.processSysLog(requestMsg, status, msg);
				builder = builder.status(status);
				builder.entity(msg);
				return builder.build();
			}
		}


		// A missing or empty list gives 418 "filter ip is null"; the size limit is handled
		// separately below.
		if (null == restFilterDstIpInfo.getFilterDstIp()
				|| restFilterDstIpInfo.getFilterDstIp().size() < 1) {
			status = 418;
			msg = "filter ip is null";
			RestUtil.processSysLog(requestMsg, status, msg);
			builder.status(status);
			builder.entity(msg);
			return builder.build();
		}
		//filte ip 个数校验
		if (restFilterDstIpInfo.getFilterDstIp().size() > 10){
			logger.error("FilterDstIp length exceeds the 10 limit.");
			msg = "FilterDstIp length exceeds the 10 limit.";
			status = 413;
			Response.ResponseBuilder responseBuilder = Response.status(status);
			responseBuilder.entity(msg);
			return responseBuilder.build();
		}

		//格式校验
		for (String str : restFilterDstIpInfo.getFilterDstIp()) {
			if(str.contains("/") && (str.split("/").length <= 2)) {
				if(!IPUtil.isIpv4(str.split("/")[0])){
					status = 418;
					msg = "only ipv4 is supported";
					RestUtil.processSysLog(requestMsg, status, msg);
					builder.status(status);
					builder.entity(msg);
					return builder.build();
				}
				if(!checkMask(str.split("/")[1])){
					status = 418;
					msg = "the mask of ipv4 is must smaller than 32 and bigger than 8.";
					RestUtil.processSysLog(requestMsg, status, msg);
					builder.status(status);
					builder.entity(msg);
					return builder.build();
				}
			}else{
				status = 418;
				msg = "filter ip format is wrong";
				RestUtil.processSysLog(requestMsg, status, msg);
				builder.status(status);
				builder.entity(msg);
				return builder.build();

			}
		}


		// Unlike the add handler, the HTTP filter service is not needed here.
		IFilterService filterService = ZoneReferUtil.getFilterService();
		if (null != filterService) {
			if(!checkFilterName(restFilterDstIpInfo.getFilterName())){
				status = 418;
				RestUtil.processSysLog(requestMsg, status, "illegal filter name.");
				builder = builder.status(status);
				builder.entity("illegal filter name.");
				return builder.build();
			}
			FilterForm filter = filterService.queryByName(restFilterDstIpInfo
					.getFilterName());
			//filter是否存在
			if (null == filter) {
				status = 404;
				msg = "filter is not exist.";
				RestUtil.processSysLog(requestMsg, status, msg);
				builder.status(status);
				builder.entity(msg);
				return builder.build();
			}
			//权限校验
			Response permissionResult = checkPermissionByFilter(userName, filter);
			if(200 != permissionResult.getStatus()){
				status = 455;
				msg = "The current user does not have the resources for this zone.";
				RestUtil.processSysLog(requestMsg, status, msg);
				builder.status(status);
				builder.entity(msg);
				return builder.build();
			}
			//设置要删除的filter ip
			List<HttpFilterForm> newHttpFilterFormList = new ArrayList<HttpFilterForm>();
			Long pkid = filter.getPkid();
			for (String dstIp : restFilterDstIpInfo.getFilterDstIp()) {
				HttpFilterForm httpFilter = new HttpFilterForm();
				httpFilter.setFilterKey(FILTER_DST_IP);
				httpFilter.setFilterContent(dstIp);
				httpFilter.setFilterId(pkid);
				newHttpFilterFormList.add(httpFilter);
			}
			filter.setHttpFilterFormList(newHttpFilterFormList);
			//从设备上删除
			try {
				// Any failure returns 500 with msg as the entity, which is still empty on this
				// path.
				filterService.doUndeployFilterDstIp(filter);
			} catch (Exception e) {
				status = 500;
				RestUtil.processSysLog(requestMsg, status, e.getMessage());
				para[2]=status+"";
				String[] logPara ={ip, userName, "atic.restful.filter.deleteFilterDstIp", restFilterDstIpInfo.getFilterName()};
				RestUtil.processOpeLogByTarget(para,status,logPara,true);
				builder.status(status);
				builder.entity(msg);
				return builder.build();
			}
			RestUtil.processSysLog(requestMsg, status,msg);
			// On success para[2] holds status and message joined by a comma, for example "200,".
			para[2]=status+","+msg;
			String[] logPara ={ip, userName, "atic.restful.filter.deleteFilterDstIp",  restFilterDstIpInfo.getFilterName()};
			RestUtil.processOpeLogByTarget(para,status,logPara,true);
			builder = builder.status(200);;
			return builder.build();

		} else {
			status = 500;
			RestUtil.processSysLog(requestMsg, status, "filterService is null.");
			builder = builder.status(status);
			return builder.build();
		}
	}
	/**
	 * 校验权限,并返回结果
	 * @param userName
	 * @param filter
	 * @return
	 */
	private  Response checkPermissionByFilter(String userName,FilterForm filter){
		// Collects the distinct device ids and zone MO ids from the filter's device-zone bindings,
		// then passes them to PermissionCheckUtil. A zone id that is null or 0 is skipped:
		// bindings (device 5, zone 0) and (device 5, zone 9) give [5, MO id of zone 9]. Callers
		// compare only the returned status with 200.
		List<Long> moIdList = new ArrayList<Long>();
		List<FilterDeviceZoneForm> filterDeviceZoneLIst = ZoneReferUtil
				.getFilterDeviceZoneInfoService().getByFilterId(filter.getPkid());
		for (FilterDeviceZoneForm filterDeviceZone : filterDeviceZoneLIst) {
			Long deviceId = filterDeviceZone.getDeviceId();
			if (!moIdList.contains(deviceId)) {
				moIdList.add(deviceId);
			}
			Long zoneId = filterDeviceZone.getZoneId();
			if (null != zoneId && 0 != zoneId) {
				Long zoneMoId = ZoneBisUtil.getMoidByZoneid(zoneId);
				if (!moIdList.contains(zoneMoId)) {
					moIdList.add(zoneMoId);
				}
			}
		}
		return PermissionCheckUtil.checkRestfulUserSecurity(
				userName, moIdList);
	}


	/**
	 * Lists the filter's stored destination-ip entries as JSON under the filter_ip key; it
	 * requires operation id 2371, the same id the name lookup uses.
	 */
	@Override
	@GET
	@Path("/filter_dst_ip/{filter_name}")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	public Response queryFilterDstIp(
			@PathParam("filter_name") String filterName) {
		Response.ResponseBuilder builder = Response.ok();
		String requestMsg = "queryFilterDstIp. restful request is null.";
		String msg = "";
		//鉴权
		HttpServletRequest request = ServletActionContext.getRequest();
		String userName = RestAuthUtil.isLegalToken(request, "ddos/filter/filter_dst_ip/{filter_name}");
		if (null != request) {
			String url = RestAuthUtil.getRequestURL(request,"ddos/filter/filter_dst_ip/" + filterName);
			requestMsg = "queryFilterDstIp. restful request url : " + url	+ ". filterName : " + filterName;
		}
		int status = 200;

		if (AticUtil.isNull(userName)) {
			status = 412;
			RestUtil.processSysLog(requestMsg, status, "illegal token.");
			builder.status(status);
			builder.entity("illegal token.");
			return builder.build();
		}

		boolean isAdmin = "admin".equals(userName);
		if (!isAdmin) {
			List<Long> operationIds = permissionService
					.queryUserOperationId(userName);
			if (null == operationIds
					|| !operationIds.contains(2371L)) {
				msg = "current user can not query filter destination ip.";
				status = 455;
				RestUtil.processSysLog(requestMsg, status, msg);
				builder = builder.status(status);
				builder.entity(msg);
				return builder.build();
			}
		}
		//filterName校验
		boolean validateFilterName = validateFilterName(filterName);
		if(!validateFilterName){
			status = 418;
			RestUtil.processSysLog(requestMsg, status, "illegal parameter.");
			builder.status(status);
			builder.entity("illegal parameter.");
			return builder.build();
		}

		Map<String, List<String>> map = new HashMap<String, List<String>>();
		IFilterService filterService = ZoneReferUtil.getFilterService();
		IHttpFilterService filterDstIpService = ZoneReferUtil.getHttpFilterService();
		if (null != filterService && null != filterDstIpService) {
			String jsonString = "";
			try {
				// An unknown filter name still yields 200 with an empty filter_ip list rather than
				// 404.
				FilterForm filter = filterService.queryByName(filterName);
				List<String> list = new ArrayList<String>();
				if (null != filter) {
					// 查询单个filter id对应的 ip资源
					list = filterDstIpService.queryByFilterIdAndFilterKey(
							filter.getPkid(), FILTER_DST_IP);
				}
				map.put("filter_ip", list);
				jsonString = JSONUtil.getInstance().toJSONString(map);
			} catch (Exception e) {
				logger.error("woo..." + e.getMessage());
			}
			RestUtil.processSysLog(requestMsg, status, msg);
			builder = builder.status(200);
			builder.entity(jsonString);
			return builder.build();
		} else {
			// When a service is missing, the response is 500 with no entity.
			builder.status(500);
			RestUtil.processSysLog(requestMsg, status, "filterService is null.");
			return builder.build();
		}
	}

	/**
	 * Returns false for input that AticUtil.isNull rejects, for any letter case of "null" after
	 * trimming, and for names failing the 63-character pattern. For example, "Null" is rejected
	 * here but accepted by checkFilterName.
	 */
	private boolean validateFilterName(String filterName) {
		if(AticUtil.isNull(filterName)){
			return false;
		}
		if(filterName.trim().equalsIgnoreCase("null")){
			return false;
		}
		//以字母为开头，后接字母、数字或下划线，总长度不超过63
		String nameRegex = "^(?!\\s*null$)[a-zA-Z][a-zA-Z0-9_]{0,62}$";
		if (!filterName.matches(nameRegex)){
			return false;
		}
		return true;
	}
	/**
	 * 设置权限service
	 * @param permissionService  permissionService
	 */
	public void setPermissionService(IPermissionService permissionService) {
		// Every handler calls permissionService for non-admin users, so it must be set before such
		// requests arrive.
		this.permissionService = permissionService;
	}
}
