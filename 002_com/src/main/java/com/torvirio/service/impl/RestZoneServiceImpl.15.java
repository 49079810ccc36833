package com.torvirio.service.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.hs.atic.permission.service.IPermissionService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneIpLocationForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneModifyDetailForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceDeployStatusService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneIpLocationService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.service.impl.AticDeviceServiceImpl;
import com.huawei.atic.secne.service.impl.ExcmdConnectUtil;
import com.huawei.atic.secne.service.impl.ExcmdConnectionPool;
import com.huawei.atic.south.model.TelnetPara;
import com.torvirio.model.IpLocationInfo;
import com.torvirio.model.ZoneLocationInfo;
import com.torvirio.model.ZoneLocationInfos;
import com.torvirio.service.RestZoneService;
import com.torvirio.util.JSONUtil;
import com.torvirio.util.RestAuthUtil;
import com.torvirio.util.RestUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;
import org.apache.struts2.ServletActionContext;

@Path("ddos")
public class RestZoneServiceImpl  implements RestZoneService {
    
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REST);
    
    private IPermissionService permissionService;
    
    
    /**
     * Rollback of the source zone: on each reachable device the zone's address is undone and then
     * re-added. Failures are only logged, so one bad device does not stop the others from being
     * restored.
     */
    private  void back(List<ZoneDeviceForm> srouceZoneDevicelist,String sourceZoneName,ZoneIpForm zoneIptemp,AticDeviceServiceImpl aticDeviceService,boolean isIpv4)
    {

        String cmdUndo = isIpv4 ? "undo ip address " : "undo ipv6 address ";
        String cmdDo = isIpv4 ? "ip address " : "ipv6 address ";
        for (ZoneDeviceForm deviceForm : srouceZoneDevicelist)
        {
            TelnetPara telnetPara = aticDeviceService.getDeviceTelnetPara(deviceForm.getDeviceId());
            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(deviceForm.getDeviceId());
            
            // Devices that cannot be found, that have no telnet parameters, or that are of type 8
            // or 9 are skipped; they are neither configured nor rolled back.
            if (null == aticDevice || telnetPara==null
                || 8 == aticDevice.getDeviceType()
                || 9 == aticDevice.getDeviceType())
            {
                // 跳过不存在、无连接参数或类型为8、9的设备
                continue;
            }
                
            ExcmdConnectUtil excmdConnectUtil = null;
            
            try
            {
                excmdConnectUtil = ExcmdConnectionPool.getInstance()
                    .getExcmdConnectUtil(telnetPara);
                
                List<String> cmdSys = new ArrayList<>();
                cmdSys.add("sys");
                cmdSys.add("ddos-zone name "+sourceZoneName);
                
                List<String> cmdIp = new ArrayList<>();
                cmdIp.add(cmdUndo + zoneIptemp.getStartIp() + " " + zoneIptemp.getMask());
                cmdIp.add(cmdDo + zoneIptemp.getStartIp() + " " + zoneIptemp.getMask());
                List<String> resultList;
                // "sys" and the zone selection are sent first, so the address commands that follow
                // run in that zone's context. Only the result of the address commands is checked.
                resultList=CmdUtil.execCmds(excmdConnectUtil, cmdSys,true);
                logger.info("info : back move source action error, zone name :" + resultList.toString() );

                resultList=CmdUtil.execCmds(excmdConnectUtil, cmdIp,false);
                logger.info("info : back move source action error, zone name :" + resultList.toString() );
                
                
                Boolean flag = VsmUtil.getInstance().checkCmdResult(resultList);
                if(!flag)
                {
                    logger.error("err : back move source action error, zone name :" + AticUtil.getcleanedMessage(sourceZoneName)+" zone ip :"+zoneIptemp.getStartIp() );
                    logger.error("err : back move source action error, zone name :" + resultList.toString() );
                }
            }
            catch (LegoCheckedException e)
            {
                // 如果发生错误记录错误
                logger.error("back move source action error, zone name :" + AticUtil.getcleanedMessage(sourceZoneName)+" zone ip :"+zoneIptemp.getStartIp() +" "+ e.getMessage());
                // Keeps going with the remaining devices; a rollback never rethrows.
                continue;
            }
            finally
            {
                ExcmdConnectionPool.getInstance().excmdConnectionRelease(
                    aticDevice.getMoId(), excmdConnectUtil);
            }
            
        }

    
        
    }
    
    /**
     * Rollback of the destination zone: on each reachable device the address is undone. Like
     * back(), it only logs failures and never throws.
     */
    private  void remove(List<ZoneDeviceForm> destZoneDevicelist,String destZoneName,ZoneIpForm zoneIptemp,AticDeviceServiceImpl aticDeviceService,boolean isIpv4)
    {

        String cmdUndo = isIpv4 ? "undo ip address " : "undo ipv6 address ";
        for (ZoneDeviceForm deviceForm : destZoneDevicelist)
        {
            TelnetPara telnetPara = aticDeviceService.getDeviceTelnetPara(deviceForm.getDeviceId());
            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(deviceForm.getDeviceId());
            
            if (null == aticDevice || telnetPara==null
                || 8 == aticDevice.getDeviceType()
                || 9 == aticDevice.getDeviceType())
            {
                // 跳过不存在、无连接参数或类型为8、9的设备
                continue;
            }
                
            ExcmdConnectUtil excmdConnectUtil = null;
            
            try
            {
                excmdConnectUtil = ExcmdConnectionPool.getInstance()
                    .getExcmdConnectUtil(telnetPara);
                
                List<String> cmdSys = new ArrayList<>();
                cmdSys.add("sys");
                cmdSys.add("ddos-zone name "+destZoneName);
                
                List<String> cmdIp = new ArrayList<>();
                cmdIp.add(cmdUndo + zoneIptemp.getStartIp() + " " + zoneIptemp.getMask());
                List<String> resultList;
                resultList=CmdUtil.execCmds(excmdConnectUtil, cmdSys,true);
                logger.info("info : back move destination action error, zone name :" + resultList.toString() );

                resultList=CmdUtil.execCmds(excmdConnectUtil, cmdIp,false);
                logger.info("info : back move destination action error, zone name :" + resultList.toString() );
                
                Boolean flag = VsmUtil.getInstance().checkCmdResult(resultList);
                if(!flag)
                {
                    logger.error("err : back move destination action error, zone name :" + AticUtil.getcleanedMessage(destZoneName)+" zone ip :"+zoneIptemp.getStartIp() );
                    logger.error("err : back move destination action error, zone name :" + resultList.toString() );
                }
            }
            catch (LegoCheckedException e)
            {
                // 如果发生错误记录错误
                logger.error("err : back move destination action error, zone name :" + AticUtil.getcleanedMessage(destZoneName)+" zone ip :"+zoneIptemp.getStartIp() +" "+ e.getMessage());
                continue;
            }
            finally
            {
                ExcmdConnectionPool.getInstance().excmdConnectionRelease(
                    aticDevice.getMoId(), excmdConnectUtil);
            }
            
        }

    
        
    }
    
    
    /**
     * 移动,源保护域删除ip，目的保护域添加ip
     */
    private  void move(List<ZoneDeviceForm> srouceZoneDevicelist,String sourceZoneName, List<ZoneDeviceForm> destZoneDevicelist,String destZoneName,ZoneIpForm zoneIptemp,boolean isIpv4)
    {
        // The undo and do prefixes differ only by "ipv6", so the same command lists serve both
        // address families. With isIpv4 false, a start IP of 2001::1 and a mask of 64 the command
        // becomes "undo ipv6 address 2001::1 64".
        String cmdUndo = isIpv4 ? "undo ip address " : "undo ipv6 address ";
        String cmdDo = isIpv4 ? "ip address " : "ipv6 address ";
        AticDeviceServiceImpl aticDeviceService = (AticDeviceServiceImpl)ServiceContext.getInstance().getService("aticDeviceService", AticDeviceServiceImpl.class);
        /*
         * 源保护域删除ip
         */
        for (ZoneDeviceForm deviceForm : srouceZoneDevicelist)
        {
            TelnetPara telnetPara = aticDeviceService.getDeviceTelnetPara(deviceForm.getDeviceId());
            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(deviceForm.getDeviceId());
            
            if (null == aticDevice || telnetPara==null
                || 8 == aticDevice.getDeviceType()
                || 9 == aticDevice.getDeviceType())
            {
                // 跳过不存在、无连接参数或类型为8、9的设备
                continue;
            }
                
            ExcmdConnectUtil excmdConnectUtil = null;
            
            try
            {
                excmdConnectUtil = ExcmdConnectionPool.getInstance()
                    .getExcmdConnectUtil(telnetPara);
                
                List<String> cmdSys = new ArrayList<>();
                cmdSys.add("sys");
                cmdSys.add("ddos-zone name "+sourceZoneName);
                
                List<String> cmdIp = new ArrayList<>();
                cmdIp.add(cmdUndo+zoneIptemp.getStartIp() + " " + zoneIptemp.getMask());
                
                List<String> result=null;
                result=CmdUtil.execCmds(excmdConnectUtil, cmdSys,true);
                result = CmdUtil.execCmds(excmdConnectUtil, cmdIp,false);
                
                Boolean flag = VsmUtil.getInstance().checkCmdResult(result);
                if(!flag)
                {
                    logger.error("err : move source action error, zone name :" + AticUtil.getcleanedMessage(sourceZoneName)+" zone ip :"+zoneIptemp.getStartIp());
                    /*
                     * 本设备下发失败，回退之前删除的
                     */
                    back(srouceZoneDevicelist, sourceZoneName, zoneIptemp, aticDeviceService, isIpv4);
                    // 向上处理
                    throw new LegoCheckedException(630005L);
                }
            }
            catch (LegoCheckedException e)
            {
                // 如果发生错误记录错误
                logger.error("move source action error, zone name :" + AticUtil.getcleanedMessage(sourceZoneName)+" zone ip :"+zoneIptemp.getStartIp()+" "+ e.getMessage());
                /*
                 * 本设备下发失败，回退之前删除的
                 */
                back(srouceZoneDevicelist, sourceZoneName, zoneIptemp, aticDeviceService, isIpv4);
                // 向上处理
                throw new LegoCheckedException(e.getErrorCode());
            }
            finally
            {
                // The connection is released even after continue or throw. When
                // getExcmdConnectUtil throws, null is passed back to the pool.
                ExcmdConnectionPool.getInstance().excmdConnectionRelease(
                    aticDevice.getMoId(), excmdConnectUtil);
            }
            
        }
        /*
         * 目的保护域添加ip
         */
        for (ZoneDeviceForm deviceForm : destZoneDevicelist)
        {
            TelnetPara telnetPara = aticDeviceService.getDeviceTelnetPara(deviceForm.getDeviceId());
            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(deviceForm.getDeviceId());
            
            if (null == aticDevice || telnetPara==null
                || 8 == aticDevice.getDeviceType()
                || 9 == aticDevice.getDeviceType())
            {
                // 跳过不存在、无连接参数或类型为8、9的设备
                continue;
            }
                
            ExcmdConnectUtil excmdConnectUtil = null;
            
            try
            {
                excmdConnectUtil = ExcmdConnectionPool.getInstance()
                    .getExcmdConnectUtil(telnetPara);
                
                List<String> cmdSys = new ArrayList<>();
                cmdSys.add("sys");
                cmdSys.add("ddos-zone name "+destZoneName);
                
                List<String> cmdIp = new ArrayList<>();
                cmdIp.add(cmdUndo + zoneIptemp.getStartIp() + " " + zoneIptemp.getMask());
                cmdIp.add(cmdDo + zoneIptemp.getStartIp() + " " + zoneIptemp.getMask());
                
                List<String> result=null;
                result=CmdUtil.execCmds(excmdConnectUtil, cmdSys,true);
                result = CmdUtil.execCmds(excmdConnectUtil, cmdIp,false);
                
                Boolean flag = VsmUtil.getInstance().checkCmdResult(result);
                if(!flag)
                {
                    logger.error("err : move destination action error, zone name :" + AticUtil.getcleanedMessage(destZoneName)+" zone ip :"+zoneIptemp.getStartIp() );
                    /*
                     * 本设备下发失败，回退之前删除的
                     */
                    remove(destZoneDevicelist, destZoneName, zoneIptemp, aticDeviceService, isIpv4);
                    // The destination is cleaned up first, so that the address is never held by
                    // both zones once the source has been restored.
                    back(srouceZoneDevicelist, sourceZoneName, zoneIptemp, aticDeviceService, isIpv4);
                    // 向上处理
                    throw new LegoCheckedException(630005L);
                }
            }
            catch (LegoCheckedException e)
            {
                // 如果发生错误记录错误
                logger.error("move destination action error, zone name :" + AticUtil.getcleanedMessage(destZoneName)+" zone ip :"+zoneIptemp.getStartIp()+" "+e.getMessage());
                /*
                 * 本设备下发失败，回退之前删的
                 */
                remove(destZoneDevicelist, destZoneName, zoneIptemp, aticDeviceService, isIpv4);
                back(srouceZoneDevicelist, sourceZoneName, zoneIptemp, aticDeviceService, isIpv4);
                // 向上处理
                throw new LegoCheckedException(e.getErrorCode());
            }
            finally
            {
                ExcmdConnectionPool.getInstance().excmdConnectionRelease(
                    aticDevice.getMoId(), excmdConnectUtil);
            }
            
        }
    }

    /**
     * Builds the {"errorCode","errorMsg"} body. If serialization fails the entity is left unset
     * and only a log entry is written.
     */
    private void generateResponseJson(Response.ResponseBuilder responseBuilder, int responseCode, String responseMsg)
    {
        Map<String, String> responseObj = new HashMap<String, String>();
        responseObj.put("errorCode", responseCode + "");
        responseObj.put("errorMsg", responseMsg);

        try
        {
            String json = JSONUtil.getInstance().toJSON(responseObj);
            responseBuilder.entity(json);
        }
        catch (IOException e)
        {
            logger.error("logExitThird obj to json error obj : " + responseObj + " "
                + e.getMessage());
        }
    }

    private static class MyTypeReference<T> extends TypeReference<T> {
        public MyTypeReference() {
        }
    }

    /**
     * The mask must lie in 0..32 for "ipv4" and in 0..128 for "ipv6". Any other type string is
     * accepted without a range check. Negative values fail the digit pattern and are rejected as
     * non-numeric.
     */
    private static void checkMask(int subnetmask, String type) {
        String numReg = "([0-9]\\d*)";
        Pattern p = Pattern.compile(numReg);
        Matcher m = p.matcher(String.valueOf(subnetmask));
        if (m.matches()) {
            if ("ipv4".equals(type) && (subnetmask > 32 || subnetmask < 0)) {
                throw new IllegalArgumentException("the subnetmask of ipv4 is must smaller than 32 and bigger than 0.");
            }
            else if ("ipv6".equals(type) && (subnetmask > 128 || subnetmask < 0)) {
                throw new IllegalArgumentException("the subnetmask of ipv6 is must smaller than 128 and bigger than 0.");
            }
        } else {
            throw new IllegalArgumentException("the subnetmask of ip is must number type.");
        }
    }

    @Override
    @GET
    @Path("/zone/location")
    @Produces("application/json")
    @Consumes("application/json")
    public Response queryAllLocationPolicy() {
        
        Response.ResponseBuilder responseBuilder = Response.ok();
        HttpServletRequest request = ServletActionContext.getRequest();
        // A null or empty user name means the token check failed, and the request gets 412 before
        // any other work is done.
        String userName = RestAuthUtil.isLegalToken(request, "ddos/zone/location");
        String requestMsg = "query all zone's location policy. restful request is null.";
        String url = "null";
        if (null != request) {
            url = RestAuthUtil.getRequestURL(request, "ddos/zone/location");
            requestMsg = "restful request url : " + url + ".";
        }
        
        int responseCode = 500;
        if(AticUtil.isNull(userName)) {
            responseCode = 412;
            String responseMsg = "illegal token.";
            RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity(responseMsg);
            return responseBuilder.build();
        }
        
        // "admin" skips the operation check; every other user needs operation 2201. A null
        // operation list is refused with 455.
        boolean isAdmin = "admin".equals(userName);
        if (!isAdmin) {
            List<Long> operationIds = permissionService.queryUserOperationId(userName);
            if (null == operationIds || !operationIds.contains(2201L)) {
                String responseMsg = "current user can not query all location policy.";
                responseCode = 455;
                RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                responseBuilder = responseBuilder.status(responseCode);
                responseBuilder.entity(responseMsg);
                return responseBuilder.build();
            }
        }
        
        IZoneService zoneService = (IZoneService) ServiceContext.getInstance().getService("zoneService", IZoneService.class);
        IUserMgr userMgr = ZoneReferUtil.getUserMgr();
        // Assumes that a user who passed the token check exists in the user manager; a missing
        // user would throw here.
        long userId = userMgr.getUserInfoByName(userName).getId();
        List<ZoneInfoForm> zoneInfoForms = zoneService.getAll(userId, isAdmin);
        
        List<Long> zoneIdList = new ArrayList<Long>();
        for (ZoneInfoForm zoneInfo : zoneInfoForms) {
            zoneIdList.add(zoneInfo.getZoneId());
        }
        
        try
        {
            // Any zone on a device the user may not manage ends the request with the error
            // response built from the exception.
            checkDevicePermissionByUserName(userName, zoneIdList);
        }
        catch (LegoCheckedException e)
        {
            return buildErrorResponse(responseBuilder, requestMsg, e);
        }
        
        
        IZoneIpLocationService zoneIpLocationService = (IZoneIpLocationService)ServiceContext.getInstance().getService("zoneIpLocationService", IZoneIpLocationService.class);
        List<ZoneIpLocationForm> allIpLocation = zoneIpLocationService.getAll();
        
        IZoneDeviceDeployStatusService zoneDeviceDeployStatusService = (IZoneDeviceDeployStatusService)ServiceContext.getInstance().getService("zoneDeviceDeployStatusService", IZoneDeviceDeployStatusService.class);
        List<ZoneDeviceDeployStatusForm> allStatus = zoneDeviceDeployStatusService.getAllStatus();
        
        String responseMsg;
        String json = null;
        try {
            json = assemblyAllLocationPolicyJson(zoneInfoForms, allIpLocation, allStatus);
        } catch (IOException e) {
            responseMsg = "json format error";
            responseCode = 500;
            // log
            RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
            // response
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity(responseMsg);
            
            logger.error("json format error ");
            
            return responseBuilder.build();
        }
        
        // success
        responseMsg = "";
        responseCode = 200;
        // log
        RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
        // response
        responseBuilder = responseBuilder.status(responseCode);
        responseBuilder.entity(json);
        return responseBuilder.build();
    }

    private String assemblyAllLocationPolicyJson(List<ZoneInfoForm> zones, List<ZoneIpLocationForm> locations, List<ZoneDeviceDeployStatusForm> statuses) throws IOException
    {
        ZoneLocationInfos infos = new ZoneLocationInfos();
        IpLocationInfo locationInfo = null;
        ZoneLocationInfo info = null;
        List<IpLocationInfo> locationList = null;
        List<ZoneLocationInfo> zoneLocationInfoList = new ArrayList<ZoneLocationInfo>();
        IZonePolicyApplyService service = (IZonePolicyApplyService) ServiceContext.getInstance().getService("zonePolicyApplyService", IZonePolicyApplyService.class);
        for (ZoneInfoForm zone : zones) {
            info = new ZoneLocationInfo();
            locationList = new ArrayList<>();
            List<ZoneModifyDetailForm> zoneModifyDetail = service.getZoneModifyDetail(zone.getZoneId());
            boolean partSuccess = false;
            if(null!=zoneModifyDetail) {
                for (ZoneModifyDetailForm zoneModifyDetailForm : zoneModifyDetail) {
                    // A pending location-change detail means the last apply did not fully finish,
                    // so the zone stays "failure" without looking at the device statuses.
                    if("com.hs.vsm.secservice.ddos.policy.zonepolicy.zoneiplocation.info.changed".equals(zoneModifyDetailForm.getModifyDetail())) {
                        partSuccess = true;
                        break;
                    }
                }
            }
            info.setDeployStatus("failure");
            // The status starts as failure and becomes success only when no location change is
            // pending and at least one deploy status exists; an empty or null status list leaves
            // the zone reported as failure.
            if(!partSuccess && null!=statuses && !statuses.isEmpty()) {
                info.setDeployStatus("success");
                for (ZoneDeviceDeployStatusForm status : statuses) {
                    // A status marks the zone as failed only when it belongs to this zone, has
                    // deploy type 1 and carries error key lego.err.630005; the 631045 test can
                    // never be true alongside the 630005 test, so in effect only 630005 counts.
                    if(zone.getZoneId().equals(status.getZoneId())
                            && status.getDeployType() == 1
                            && !"lego.err.631045".equalsIgnoreCase(status.getErrorMsgKey())
                            && "lego.err.630005".equalsIgnoreCase(status.getErrorMsgKey())
                            ) {
                        info.setDeployStatus("failure");
                        break;
                    }
                }
            }
            for (ZoneIpLocationForm location : locations) {
                // Zone ids are compared with ==, so the match holds only when both getters return
                // equal values under ==; for boxed Long values this depends on identity rather
                // than numeric value, unlike the equals test used for the statuses above.
                if(zone.getZoneId()==location.getZoneId()) {
                    locationInfo = new IpLocationInfo();
                    String state = "pass";
                    // Action 3 is reported as "limit" together with its threshold, action 2 as
                    // "block", and anything else as "pass". getLocationLimit must be non-null when
                    // the action is 3.
                    if(location.getLocationAction().intValue() == 3) {
                        state = "limit";
                        locationInfo.setThreshold(location.getLocationLimit().toString());
                    }
                    else if(location.getLocationAction().intValue() == 2) {
                        state = "block";
                    }
                    // The location named "OtherLocation" is reported as "other"; every other name
                    // is passed through unchanged.
                    if("OtherLocation".equals(location.getLocationNameEn())) {
                        locationInfo.setDeployLocation("other");
                    }
                    else {
                        locationInfo.setDeployLocation(location.getLocationNameEn());
                    }
                    locationInfo.setBolckState(state);
                    locationList.add(locationInfo);
                }
            }
            info.setZoneAccount(zone.getZoneName());
            info.setZones(locationList);
            zoneLocationInfoList.add(info);
        }
        // The total is the number of zones the user can see, including zones that have no location
        // entries, whose zones list is then empty.
        infos.setTotal(zones.size());
        infos.setZones(zoneLocationInfoList);
        String json = JSONUtil.getInstance().toJSON(infos);
        return json;
    }

}
