package com.hs.atic.analysis.util;

import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.BaseConditionForm;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.DeviceStopTimeForm;
import com.hs.atic.sdk.analysis.form.DeviceWorkTimeForm;
import com.hs.atic.sdk.analysis.form.StopTimeQueryForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.sdk.bis.form.DefendGroupForm;
import com.huawei.atic.sdk.bis.service.IDefendGroupService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.opensymphony.xwork2.ActionContext;
import com.security.ireport.model.vo.JsonValueItem;
import com.security.ireport.model.vo.JsonValueObj;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * Static helpers for report analysis: they check device and zone authority, gather firewall and
 * redundancy device lists, and build work-time and report-type results.
 */
public final class ReportAnalysisUtil {

    /**
    * logger instance
    */
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * get the i18n keys of the log attack states, keyed by status id.
     * 
     * @return status id to i18n key
     */
    public static Map<String, String> getLogAttackStatus() {
        Map<String, String> resultMap = new HashMap<String, String>();
        resultMap.put("0", "atic.analysis.exact.log.status.end");
        resultMap.put("1", "atic.analysis.exact.log.status.abnormal");
        resultMap.put("2", "atic.analysis.exact.log.status.attack");
        return resultMap;
    }
    
    /**
     * 
     * @param spanTimeType AnalysisConstants中LESS_THAN_ONE_DAY, LESS_THAN_SEVEN_DAYS, MORE_THAN_SEVEN_DAYS
     * @return  返回的为毫秒值
     */
    public static int getGapTime(int spanTimeType) {
        int gapTime = 1000 * 60 * 60 * 24;
        if (spanTimeType == AnalysisConstants.LESS_THAN_ONE_DAY) {
            gapTime = 1000 * 60 * 5;
        } else if (spanTimeType == AnalysisConstants.LESS_THAN_SEVEN_DAYS) {
            gapTime = 1000 * 60 * 60;
        }
        return gapTime;
    }
    
    /**
     * 获取IP全路径部署组网信息
     * @return
     */
    public static List<List<String>> getRedunFirewallIpList(List<AticDevice> firewallList) {
        IDefendGroupService defendGroupService = ReportBisUtil.getDefendGroupService();
        List<List<String>> result = new ArrayList<List<String>>();
        List<DefendGroupForm> defendGroupList = defendGroupService.getAll();
        for (DefendGroupForm form : defendGroupList) {
            if (form.getDetectMode().intValue() == 0) {
                List<String> ipList = new ArrayList<String>(); // 单个部署组网防火墙列表
                if (null != firewallList) {
                    ipList = everyRedunDefendGroupIpList(form, firewallList);
                }
                if (!ipList.isEmpty()) {
                    result.add(ipList);
                }
            }
        }
        return result;
    }
    
    /**
     * 获取IP全路径组网信息
     * @param form 部署组
     * @param firewallList 防火墙列表，匹配到的设备会被移除
     * @return
     */
    private static List<String> everyRedunDefendGroupIpList(DefendGroupForm form, List<AticDevice> firewallList) {
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        List<String> ipList = new ArrayList<String>();
        if (null == form) {
            return ipList;
        }
        for (Long firewallId : form.getFirewallIds()) {
            AticDevice firewall = firewallService.getDeviceByMoid(firewallId);
            Iterator<AticDevice> iter = firewallList.iterator();
            while (iter.hasNext()) {
                AticDevice fireallLoop = iter.next();
                if (fireallLoop.getMoId() == firewall.getMoId()) {
                    // 记录设备的详细信息
                    String devIp = AticUtil.formatIpAddress(firewall.getIpAddress());
                    ipList.add(devIp);
                    iter.remove();
                }
            }
        }
        return ipList;
    }
    
    /**
     * 根据登录用户名判断当前登录用户是管理员还是安全员，然后获取该登录用户对于全部清洗和流量异常检测设备权限；如果权限内含有指定的设备，则返回true，否则反之。
     * 
     * @param queryCond searchMap
     * @param datastatConditionForm BIS报表通用查询条件
     * @return false没有权限，true有权限
     */
      public static boolean checkDeviceAuthority(Map<?, ?> queryCond,
              DataStatConditionForm datastatConditionForm) {
          Boolean checkDeviceAuthority = true;
          if (null != datastatConditionForm.getDeviceId() && datastatConditionForm.getDeviceId()>0) {
              checkDeviceAuthority = false;
              Long currentLogUserId = getCurrentLogUserId(queryCond);
              IUserMgr userMgr = getUserMgr();
              Boolean isAdmin = userMgr.checkUserIsAdmin(currentLogUserId);
              if (isAdmin) {
                  checkDeviceAuthority = true;
                  return checkDeviceAuthority;
              }
              Long deviceId = datastatConditionForm.getDeviceId();
              List<AticDevice> firewallList = new ArrayList<AticDevice>();
              IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
              List<AticDevice> firewallListClean = firewallService
                      .getCleanDevice(currentLogUserId);
              if (null != firewallListClean && !firewallListClean.isEmpty()) {
                  firewallList.addAll(firewallListClean);
              }
              List<AticDevice> firewallListDetect = getAllDetectList4Cluster(firewallService, currentLogUserId);
              if (!firewallListDetect.isEmpty()) {
                  firewallList.addAll(firewallListDetect);
              }
              for (AticDevice securityNE : firewallList) {
                  // 如果指定防火墙的MOID在该用户下可以查到，返回true。
                  if(securityNE.getMoId() == deviceId.longValue()) {
                      checkDeviceAuthority = true;
                      return checkDeviceAuthority;
                  }
              }
          }
          return checkDeviceAuthority;
      }
      
    /**
     * 获取当前登录用户信息并判断是否对设备权限，如果有返回true，否则反之，该方法不需要HttpServletRequest、HttpServletResponse等多个参数传递
     * @param currentUser
     * @return
     */
    public static boolean checkDeviceAuthority(User currentUser, Long deviceId) {
    	if("true".equals(currentUser.getIsAdmin())){
    		return true;
    	}
        Boolean hasAuthority = false;
        long currUserId = currentUser.getUserID();
        if (null != deviceId && deviceId > 0) {
            List<AticDevice> firewallList = new ArrayList<AticDevice>();
            IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
            List<AticDevice> firewallListClean = firewallService.getCleanDevice(currUserId);
            if (null != firewallListClean && !firewallListClean.isEmpty()) {
                firewallList.addAll(firewallListClean);
            }
            List<AticDevice> firewallListDetect = getAllDetectList4Cluster(firewallService, currUserId);
            if (!firewallListDetect.isEmpty()) {
                firewallList.addAll(firewallListDetect);
            }
            for (AticDevice securityNE : firewallList) {
                // 如果指定防火墙的MOID在该用户下可以查到，返回true。
                if(securityNE.getMoId() == deviceId.longValue()) {
                    hasAuthority = true;
                    return hasAuthority;
                }
            }
        }
        return hasAuthority;
    }
    
    /**
     * 获取当前登录用户信息并判断是否对设备权限，如果有返回true，否则反之，该方法不需要HttpServletRequest、HttpServletResponse等多个参数传递
     * @param currentUser
     * @return
     */
    public static boolean checkExportDeviceAuthority(int ddosType, User currentUser, Long deviceId) {
    	if("true".equals(currentUser.getIsAdmin())){
    		return true;
    	}
        Boolean hasAuthority = false;
        long currUserId = currentUser.getUserID();
        if (null != deviceId && deviceId > 0) {
            List<AticDevice> firewallList = new ArrayList<AticDevice>();
            IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
            List<AticDevice> deviceLists = firewallService.getAntiddosDevice(ddosType, currUserId, Boolean.valueOf(currentUser.getIsAdmin()));
            if (null != deviceLists && !deviceLists.isEmpty()) {
                firewallList.addAll(deviceLists);
            }
            for (AticDevice securityNE : firewallList) {
                // 如果指定防火墙的MOID在该用户下可以查到，返回true。
                if(securityNE.getMoId() == deviceId.longValue()) {
                    hasAuthority = true;
                    return hasAuthority;
                }
            }
        }
        return hasAuthority;
    }
    
    /**
     * 根据登录用户名判断当前登录用户是管理员还是安全员，然后获取该登录用户对于Zone权限；如果权限内含有指定的Id，则返回true，否则反之。
     * 
     * @param queryCond searchMap
     * @param datastatConditionForm BIS报表通用查询条件
     * @return false没有权限，true有权限
     */
    public static boolean checkZoneAuthority(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm) {
        Long currentLogUserId = getCurrentLogUserId(queryCond);
        IUserMgr userMgr = getUserMgr();
        Boolean isAdmin = userMgr.checkUserIsAdmin(currentLogUserId);
        List<ZoneInfoForm> lstZone = null;
        lstZone = ReportBisUtil.getZoneService().getAll(currentLogUserId, isAdmin);
        Boolean checkZoneAuthority = true;
        if (null != datastatConditionForm.getZoneId() && datastatConditionForm.getZoneId()>0) {
            checkZoneAuthority = false;
            Long zoneId = datastatConditionForm.getZoneId();
            for (ZoneInfoForm zoneInfoForm : lstZone) {
                // 如果指定ZoneID在该用户下可以查到，返回true。
                if(zoneInfoForm.getZoneId().equals(zoneId)) {
                    checkZoneAuthority = true;
                    return checkZoneAuthority;
                }
            }
        }
        return checkZoneAuthority;
    }
    
    /**
     * 根据查询条件获取当前登录用户的清洗设备或检测设备列表，该方法不需要HttpServletRequest、HttpServletResponse等多个参数传递
     * @param datastatConditionForm 查询条件
     * @param currentLogUserId 登录用户ID，仅用于日志
     * @return 设备列表
     */
    public static List<AticDevice> getFireWallOfCleanOrDetect(DataStatConditionForm datastatConditionForm,
            Long currentLogUserId) {
        List<AticDevice> firewallList = new ArrayList<AticDevice>();
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        logger.info("currentLogUserId:" + currentLogUserId);
        Long currentUserId = getCurrentUserId();
        if (datastatConditionForm.getDeviceId() == -1l) {
            List<AticDevice> firewallListTemp = firewallService.getCleanDevice(currentUserId);
            if (null != firewallListTemp) {
                firewallList.addAll(firewallListTemp);
            }
        } else {
            firewallList = getAllDetectList4Cluster(firewallService, currentUserId);
        }
        
        return firewallList;
    }
    
  /**
     * 根据查询条件获取当前登录用户的清洗设备，或DdosType为1、2的Anti-DDoS设备列表，该方法不需要HttpServletRequest、HttpServletResponse等多个参数传递
     * @param datastatConditionForm 查询条件
     * @param currentLogUserId 登录用户ID，仅用于日志
     * @return 设备列表
     */
    public static List<AticDevice> getFireWallOfCleanOrDetect4DnsAnalysis(DataStatConditionForm datastatConditionForm,
            Long currentLogUserId) {
        List<AticDevice> firewallList = new ArrayList<AticDevice>();
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        logger.info("currentLogUserId:" + currentLogUserId);
        Long currentUserId = getCurrentUserId();
        if (datastatConditionForm.getDeviceId() == -1l) {
            List<AticDevice> firewallListTemp = firewallService.getCleanDevice(currentUserId);
            if (null != firewallListTemp) {
                firewallList.addAll(firewallListTemp);
            }
        } else {
            List<AticDevice> securityNElListTemp = firewallService.getAntiDDoSDevice(currentUserId.longValue());
            if(securityNElListTemp != null) {
                for(AticDevice securityNE : securityNElListTemp) {
                    if(securityNE.getDdosType() == 1 || securityNE.getDdosType() == 2) {
                        firewallList.add(securityNE);
                    }
                }
            }
        }
        
        return firewallList;
    }

    /**
     * 获取当前登录用户ID
     * @param queryCond 请求参数map
     * @return currentLogUserId
     */
    public static Long getCurrentLogUserId(Map<?, ?> queryCond) {
        ActionContext ctx = ActionContext.getContext();
        try {
            if (null != ctx) {
                Long currentLogUserId = null;
                User currentUser = (User) ctx.get("currentUser");
                if (null != currentUser) {
                    currentLogUserId = currentUser.getUserID();
                }
                if (null != currentLogUserId) {
                    return currentLogUserId;
                }
                HttpServletRequest request = (HttpServletRequest) ctx.get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
                if (null != request && null != request.getSession()) {
                    currentUser = (User) request.getSession()
                            .getAttribute("currentUser");
                    return currentUser.getUserID();
                }
            }
        } catch (NullPointerException e) {
            JsonValueObj obj = (JsonValueObj) queryCond
                    .get("currentLogUserId");
            List<JsonValueItem> list = null;
            if (null != obj && !obj.getValueList().isEmpty()) {
                list = obj.getValueList();
                return Long.parseLong(list.get(0).getValue());
            } else {
                return 0l;
            }
        }
        JsonValueObj obj = (JsonValueObj) queryCond
                .get("currentLogUserId");
        List<JsonValueItem> list = null;
        if (null != obj && !obj.getValueList().isEmpty()) {
            list = obj.getValueList();
            return Long.parseLong(list.get(0).getValue());
        } else {
            return 0l;
        }
    }
    
    /**
     * 获取当前登录用户name
     * @param queryCond 请求参数map
     * @return 当前用户名称
     */
    public static String getCurrentLogUserName(Map<?, ?> queryCond) {
        ActionContext ctx = ActionContext.getContext();
        try {
            if (null != ctx) {
                String currentUserName = null;
                User currentUser = (User) ctx.get("currentUser");
                if (null != currentUser) {
                    currentUserName = currentUser.getUserName();
                }
                if (null != currentUserName) {
                    return currentUserName;
                }
                HttpServletRequest request = (HttpServletRequest) ctx.get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
                if (null != request && null != request.getSession()) {
                    currentUser = (User) request.getSession()
                            .getAttribute("currentUser");
                    return currentUser.getUserName();
                }
            }
        } catch (NullPointerException e) {
            JsonValueObj obj = (JsonValueObj) queryCond
                    .get("currentLogUserId");
            List<JsonValueItem> list = null;
            if (null != obj && !obj.getValueList().isEmpty()) {
                list = obj.getValueList();
                return list.get(0).getText();
            } else {
                return "";
            }
        }
        JsonValueObj obj = (JsonValueObj) queryCond
                .get("currentLogUserId");
        List<JsonValueItem> list = null;
        if (null != obj && !obj.getValueList().isEmpty()) {
            list = obj.getValueList();
            return list.get(0).getText();
        } else {
            return "";
        }
    }
    
    /**
     * 根据执行计划确定报表类型
     * @param queryCond searchMap
     * @return 返回获取的报表类型
     */
    public static String getReportType(Map<?, ?> queryCond, Locale locale) {
        JsonValueObj obj = (JsonValueObj) queryCond
                .get("schedule");
        List<JsonValueItem> list = null;
        if (null != obj && !obj.getValueList().isEmpty()) {
            list = obj.getValueList();
            String reportType = list.get(0).getValue();
            if (AticUtil.isNull(reportType)) {
                return "";
            }
            String returnStr = "";
            if (reportType.equalsIgnoreCase("day")) {
                returnStr = AticUtil.getText("report.type.day", locale);
            } else if (reportType.equalsIgnoreCase("week")) {
                returnStr = AticUtil.getText("report.type.week", locale);
            } else if (reportType.equalsIgnoreCase("month")) {
                returnStr = AticUtil.getText("report.type.month",
                        locale);
            } else if (reportType.equalsIgnoreCase("year")) {
                returnStr = AticUtil.getText("report.type.year", locale);
            }
            return returnStr;
        } else {
            return "";
        }
    }
    
    /**
     * 非管理员用户时，将指定sessionId及该用户可见的Zone ID列表设置到查询条件中。
     * 
     * @param queryCond searchMap
     * @param datastatConditionForm BIS报表通用查询条件
     * @param sessionId 会话ID
     */
      public static void addZoneSecurityToQueryCondition(Map<?, ?> queryCond,
              DataStatConditionForm datastatConditionForm, long sessionId) {
          Long currentLogUserId = getCurrentLogUserId(queryCond);
          IUserMgr userMgr = getUserMgr();
          Boolean isAdmin = userMgr.checkUserIsAdmin(currentLogUserId);
          if (!isAdmin) {
              List<ZoneInfoForm> lstZone = null;
              List<Long> zoneIdList = new ArrayList<Long>();
              if (datastatConditionForm.getDeviceId() == -1l) {
                  lstZone = ReportBisUtil.getZoneService()
                          .getDeployZoneInfoByDeviceType(currentLogUserId, isAdmin, 0);
              } else if (datastatConditionForm.getDeviceId() == -2l) {
                  lstZone = ReportBisUtil.getZoneService()
                          .getDeployZoneInfoByDeviceType(currentLogUserId, isAdmin, 1);
              } else {
                  lstZone = ReportBisUtil.getZoneService()
                          .getDeployZoneInfoByDeviceId(currentLogUserId, isAdmin, datastatConditionForm.getDeviceId());
              }
              for (ZoneInfoForm zoneInfoForm : lstZone) {
                  zoneIdList.add(zoneInfoForm.getZoneId());
              }
              datastatConditionForm.setSessionId(sessionId);
              datastatConditionForm.setZoneIdList(zoneIdList);
          }
      }
      
      /**
       * 非管理员用户时，将指定sessionId及该用户可见的Zone ID列表设置到查询条件中。
       * 
       * @param queryCond searchMap
       * @param deviceId 设备ID，含"_"时取其前半部分
       * @param conditionForm 查询条件
       * @param sessionId 会话ID
       */
          public static void addZoneSecurityToQueryCondition(Map<?, ?> queryCond,
                  String deviceId, BaseConditionForm conditionForm, Long sessionId) {
              if(deviceId.contains("_")) {
                  String dev[] = deviceId.split("_");
                  deviceId = dev[0];
              }
              Long currentLogUserId = getCurrentLogUserId(queryCond);
              IUserMgr userMgr = getUserMgr();
              Boolean isAdmin = userMgr.checkUserIsAdmin(currentLogUserId);
              if (!isAdmin) {
                  List<ZoneInfoForm> lstZone = null;
                  List<Long> zoneIdList = new ArrayList<Long>();
                  if (Long.parseLong(deviceId) == -1l) {
                      lstZone = ReportBisUtil.getZoneService()
                              .getDeployZoneInfoByDeviceType(currentLogUserId, isAdmin, 0);
                  } else if (Long.parseLong(deviceId) == -2l) {
                      lstZone = ReportBisUtil.getZoneService()
                              .getDeployZoneInfoByDeviceType(currentLogUserId, isAdmin, 1);
                  } else {
                      lstZone = ReportBisUtil.getZoneService()
                              .getDeployZoneInfoByDeviceId(currentLogUserId, isAdmin, Long.parseLong(deviceId));
                  }
                  for (ZoneInfoForm zoneInfoForm : lstZone) {
                      zoneIdList.add(zoneInfoForm.getZoneId());
                  }
                  conditionForm.setSessionId(sessionId);
                  conditionForm.setZoneIdList(zoneIdList);
              }
          }
      
      
      /**
       * 获取防火墙组网信息
       * @return
       */
      public static Map<Long, List<RedunDeviceForm>> getRedunFirewallInfoList(
              List<AticDevice> firewallList) {
          IDefendGroupService defendGroupService = ReportBisUtil.getDefendGroupService();
          Map<Long, List<RedunDeviceForm>> result = new HashMap<Long, List<RedunDeviceForm>>();
          List<DefendGroupForm> defendGroupList = defendGroupService.getAll();
          for (DefendGroupForm form : defendGroupList) {
              if (form.getDetectMode().intValue() == 0) {
                  List<RedunDeviceForm> redunDeviceList = new ArrayList<RedunDeviceForm>();
                  if (null != firewallList) {
                      redunDeviceList = oneRedunDefendGroupInfoList(form, firewallList);
                  }
                  if (!redunDeviceList.isEmpty()) {
                      result.put(form.getId(), redunDeviceList);
                  }
              }
          }
          return result;
      }
      
      /**
       * 获取一个防火墙组网信息
       * @return
       */
      private static List<RedunDeviceForm> oneRedunDefendGroupInfoList(
              DefendGroupForm form, List<AticDevice> firewallList) {
          IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
          ICollectorDeviceService collectorDeviceService = ReportBisUtil.getICollectorDeviceService();
          List<RedunDeviceForm> redunDeviceList = new ArrayList<RedunDeviceForm>();
          if (null == form) {
              return redunDeviceList;
          }
          for (Long firewallId : form.getFirewallIds()) {
              AticDevice firewall = firewallService.getDeviceByMoid(firewallId);
              Iterator<AticDevice> iter = firewallList.iterator();
              while (iter.hasNext()) {
                  AticDevice fireallLoop = iter.next();
                  if (fireallLoop.getMoId() == firewall.getMoId()) {
                      RedunDeviceForm redunDeviceInfo = new RedunDeviceForm();
                      // 记录设备的详细信息
                      redunDeviceInfo.setDeviceId(firewall.getMoId());
                      String devIp = AticUtil.formatIpAddress(firewall.getIpAddress());
                      redunDeviceInfo.setDeviceIp(devIp);
                      redunDeviceInfo.setCollectorId(collectorDeviceService.getCollectorIdByDevId(firewall.getMoId()));
                      redunDeviceList.add(redunDeviceInfo);
                      iter.remove();
                  }
              }
          }
          return redunDeviceList;
      }
      
      /**
       * 获取组网信息中的防火墙列表
       * @param redunMap 防火墙组网信息
       * @return 防火墙列表
       */
      public static List<AticDevice> getRedunFirewallList(
              Map<Long, List<RedunDeviceForm>> redunMap) {
          IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
          List<AticDevice> firewallList = new ArrayList<AticDevice>();
          for (Map.Entry<Long, List<RedunDeviceForm>> redun : redunMap.entrySet()) {
              for (RedunDeviceForm info : redun.getValue()) {
                  AticDevice firewall = firewallService.getDeviceByMoid(info.getDeviceId());
                  firewallList.add(firewall);
              }
          }
          return firewallList;
      }


      /**
       * 按采集器分组查询组网设备的停机时间，得到一组组网设备的工作时间列表
       * @param datastatConditionForm 查询条件
       * @param redun 一个组网及其设备信息
       * @return 工作时间列表
       */
public static List<DeviceWorkTimeForm> getWorkTimeList(
                      DataStatConditionForm datastatConditionForm,
                      Map.Entry<Long, List<RedunDeviceForm>> redun) {
                  List<DeviceWorkTimeForm> workTimeList = new ArrayList<DeviceWorkTimeForm>();
          if (null == redun || null == redun.getValue()) {
              logger.error("get Entry is null Or get RedunDeviceForm list is null !");
              return workTimeList;
          }
          DeviceWrokTimeUtil util = new DeviceWrokTimeUtil();
          ICollectorService collectorService = ResActionUtil.getCollectorService();
          IDataStatService dataStatService = getDataStatService();
          
          Long startTime = datastatConditionForm.getStartTime();
          Long endTime = datastatConditionForm.getEndTime();
          
          Map<Long, List<String>> sameCtrMap = new HashMap<Long, List<String>>();
          for (RedunDeviceForm temp : redun.getValue()) {
              if (sameCtrMap.containsKey(temp.getCollectorId())) {
                  sameCtrMap.get(temp.getCollectorId()).add(temp.getDeviceIp());
              } else {
                  List<String> list = new ArrayList<String>();
                  list.add(temp.getDeviceIp());
                  sameCtrMap.put(temp.getCollectorId(), list);
              }
          }
          
          Map<String, List<DeviceStopTimeForm>> stopMap = new HashMap<String, List<DeviceStopTimeForm>>();
          for (Map.Entry<Long, List<String>> sameMap : sameCtrMap.entrySet()) {
              
              CollectorInfo collectorInfo = collectorService.getCollectorInfo(sameMap.getKey());
              if(null == collectorInfo) {
                  logger.error("collector is null, collectorId= " + sameMap.getKey());
                  continue;
              }
              
              StopTimeQueryForm queryForm = new StopTimeQueryForm();
              queryForm.setDeviceIpList(sameMap.getValue());
              queryForm.setDevSerType(datastatConditionForm.getDevSerType());
              queryForm.setStartTime(startTime);
              queryForm.setEndTime(endTime);
              Map<String, List<DeviceStopTimeForm>> formMap = new HashMap<String, List<DeviceStopTimeForm>>();
              try {
                  formMap = dataStatService.getDeviceStopTimeList(queryForm, collectorInfo.getIpAddress());
              } catch (Exception e) {
                  logger.error("rmi service error, Failed to connect to the collector,collectorId = " 
                          + collectorInfo.getId() + ". " + e.getMessage());
              }
              if(null == formMap || formMap.isEmpty()) {
                  continue;
              }
              DeviceWorkTimeForm workForm = util.getWorkForm(formMap);
              if(null == workForm) {
                  stopMap.putAll(formMap);
                  continue;
              }
              workForm.setCollectorIp(collectorInfo.getIpAddress());
              workForm.setStartTime(startTime);
              workForm.setEndTime(endTime);
              workTimeList.add(workForm);
              break;
          }
          
          if (workTimeList.isEmpty()) {
              workTimeList = util.getDeviceWorkTimeList(stopMap, startTime, endTime);
          }
          return workTimeList;
      }
}
