/*
 * Saves a zone's DDoS defence policy from a web page, for both the inbound and outbound
 * directions, and offers pre-save checks and validators for the request parameters. Parameters
 * arrive through the setters. saveZonePolicy then builds per-device rows, moves pending
 * black/white list edits from a shared cache into the form under a lock, and fills in location and
 * profile data. It then logs what changed against the stored policy and saves through the policy
 * service, answering the page with a status string via responseResult. saveOutboundZonePolicy
 * instead edits the stored policy's outbound fields, and refuses when a running automatic divert
 * would conflict. The logSize field is shared state: optSaveZonePolicy resets it to 0, and each
 * deal* helper adds one per changed basic setting.
 */
package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.bis.form.OutboundDivertTacticsForm;
import com.hs.atic.sdk.bis.service.IVpnService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.service.BlackWhiteListCache;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterDeviceZoneForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneBlackWhiteForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneIpLocationForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IBlackWhiteListService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterDeviceZoneInfoService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.policy.third.service.IOutboundDivertForPolicy;
import com.huawei.atic.sdk.bis.form.DefendGroupForm;
import com.huawei.atic.sdk.bis.service.IDefendGroupService;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

/**
 * Request parameters fill the fields through the setters. The validate* methods are boolean checks
 * on those same fields.
 */
public class SaveZonePolicyAction extends BaseAction {

    /**
     * Compared with the zone type in compareServiceByDevice to decide whether the default-zone
     * device rule applies.
     */
    @SuppressWarnings("unused")
    public final static Integer ZONE_TYPE_DEFAULT = 1;
    @SuppressWarnings("unused")
    public final static Integer ZONE_TYPE_CUSTOME = 2;

    private static final long serialVersionUID = -6772545828107745751L;

    /**
     * Counts basic policy settings that differ from the stored policy. It stays at -1 until
     * optSaveZonePolicy resets it to 0 for each save. Any value above 0 adds the basic-policy
     * entry to the modify log.
     */
    private int logSize = -1;

    /**
     * Device ids and defend group ids in the form "devices|groups", for example "3,4|10".
     * splitDeviceIds expands each group into its firewall ids.
     */
    private String argIds;

    /**
     * Comma-separated VPN names matched by position to the list from splitDeviceIds. "-1" or an
     * empty entry means no VPN.
     */
    private String argDeviceVpn;

    /**
     * Parallel to filterPreferences, index by index. A single null element marks that the page
     * cleared all filters, while a null array means filters were not posted.
     */
    private Long[] filterIds;

    private Long[] filterPreferences;

    /**
     * Read only by checkFilterLimit. The other actions take the zone id from zonePolicyApplyForm.
     */
    private Long zoneId;

    /**
     * Filled by getAllDdosDevices for the page.
     */
    private List<AticDevice> firewallList;

    /**
     * Posted policy form. compareServiceByDevice replaces it with the stored policy.
     */
    private ZonePolicyApplyForm zonePolicyApplyForm;

    /**
     * Semicolon-separated ids, checked by validateDeviceIds.
     */
    private String deviceIds;

    /**
     * Semicolon-separated ids, checked by validateDevicePkIds.
     */
    private String devicePkIds;

    /**
     * Accepted values are empty, "display:none" or "display:block" (see validateStrViewPage).
     */
    private String strViewPage;
    
    private Boolean isNip;
    
    /**
     * Key into BlackWhiteListCache that selects one page's pending black and white list edits.
     */
    public String zoneBlackWhitePageId;

    public String getArgIds()
    {
        return argIds;
    }

    public void setArgIds(String argIds)
    {
        this.argIds = argIds;
    }

    /**
     * 保存应用策略
     */
    public void saveZonePolicy()
    {
        // Steps run in this order: zone permission check, device rows, black/white list edits,
        // locations and profile, change log, then the inbound save. Any stage that answers the
        // page with an error returns before savePolicy.
        List<Long> zoneIds2Check = new ArrayList<Long>();
        zoneIds2Check.add(zonePolicyApplyForm.getZoneId());
        // The zone permission check runs before any lookup or write.
        ZoneBisUtil.checkUserSecurity("ZoneInfo", zoneIds2Check);
        IZonePolicyApplyService zonePolicyApplyService = ZoneReferUtil.getZonePolicyService();
        // When a VPN name is unknown, constructDeviceInfos has already answered "non_vpn;..." and
        // set the device list to null, so the check below stops the save. An empty list (no
        // devices selected) still proceeds.
        constructDeviceInfos();
        if (null == zonePolicyApplyForm.getZoneDeviceForms())
        {
            return;
        }
        // This zone info supplies the name used in the logs and the description copied onto the
        // form.
        ZoneInfoForm infoForm = ZoneReferUtil.getZoneInfoFrom(zonePolicyApplyForm.getZoneId());
        try
        {
            log.info("saveZonePolicy === zoneBlackWhitePageId = " + zoneBlackWhitePageId);
            zonePolicyApplyForm.setZoneName(infoForm.getZoneName());
            // Black/white list edits are checked and saved here, before the policy itself. If the
            // pre-check rejects an entry, nothing further is saved.
            checkAndFillBlackWhiteInfo();
        }
        catch(com.hs.lego.core.sdk.exception.LegoCheckedException e)
        {
            // Turns the error code into a page answer and returns, so the policy save is skipped.
            optZoneBlackWhiteWranLog(e);
            return ;
        }
        catch (Exception e)
        {
            // Any other failure is written as a failed operation log and then rethrown unchecked.
            systemOpeLog("com.hs.vsm.secservice.ddos.policy.create.blacklist",
                    "com.hs.vsm.secservice.ddos.policy.module",
                    false, 
                    null, 
                    "com.hs.vsm.secservice.ddos.policy.whitelist.ip.address.is.exist", 
                    infoForm.getZoneName(),
                    SysoplogLevel.info.getValue() ,
                    false, e);
            throw new LegoUncheckedException(e);
        }

        // The location list must be on the form before optSaveZonePolicy compares it with the
        // stored one.
        fillZoneIpLocation();
        fillProfileName();
        // Runs before savePolicy, so the stored policy it reads still holds the old values. It
        // also copies the filter ids and preferences onto the form that is saved.
        optSaveZonePolicy(infoForm,1);

        zonePolicyApplyForm.setZoneDesc(infoForm.getZoneDesc());
        // Direction 1 marks the inbound save. saveOutboundZonePolicy uses 2.
        zonePolicyApplyForm.setDirection(1);
        // The result maps device id to a result string. dealDeployFailedNE reports the entries
        // marked "PART_SUCCESS".
        Map<Long, String> resultMap = zonePolicyApplyService.savePolicy(zonePolicyApplyForm,false);
        dealDeployFailedNE(resultMap);
        // Success is answered only if dealDeployFailedNE did not respond with "undeployFailed".
        if (resultMap == null || !resultMap.containsValue("PART_SUCCESS"))
        {
            responseResult("success");
        }
    }

    private void optZoneBlackWhiteWranLog(com.hs.lego.core.sdk.exception.LegoCheckedException e)
    {
        
        if(e.getErrorCode() == 1L)
        {
          if(null != e.getAccessoryResult() && e.getAccessoryResult() instanceof ZoneBlackWhiteForm)
          {
            ZoneBlackWhiteForm zoneBlackWhiteForm = (ZoneBlackWhiteForm)e.getAccessoryResult();
            // Falls back to the form's zone name, which saveZonePolicy sets before the check, when
            // the entry carries none.
            String zoneName = null == zoneBlackWhiteForm.getZoneName() ? zonePolicyApplyForm.getZoneName() : zoneBlackWhiteForm.getZoneName();
            String[] detailPara = {zoneBlackWhiteForm.getIpAddress()+"/"+zoneBlackWhiteForm.getMask()};
            batchRsult4Options(false, "com.hs.vsm.secservice.ddos.policy.module", zoneName, 
                    "com.hs.vsm.secservice.ddos.policy.blacklist.ip.address.is.exist", 
                    "com.hs.vsm.secservice.ddos.policy.create.blacklist", 
                    detailPara);           
          }
          responseResult("zone black list is exist");
        }
        
        if(e.getErrorCode() == 1000L)
        {
            responseResult("max number of white lists");
        }
        
        if(e.getErrorCode() == 2L)
        {
            if(null != e.getAccessoryResult() && e.getAccessoryResult() instanceof ZoneBlackWhiteForm)
            {
              ZoneBlackWhiteForm zoneBlackWhiteForm = (ZoneBlackWhiteForm)e.getAccessoryResult();
              String zoneName = null == zoneBlackWhiteForm.getZoneName() ? zonePolicyApplyForm.getZoneName() : zoneBlackWhiteForm.getZoneName();
              String[] detailPara = {zoneBlackWhiteForm.getIpAddress()+"/"+zoneBlackWhiteForm.getMask()};
              batchRsult4Options(false, "com.hs.vsm.secservice.ddos.policy.module", zoneName, 
                      "com.hs.vsm.secservice.ddos.policy.whitelist.ip.address.is.exist", 
                      "com.hs.vsm.secservice.ddos.policy.create.whitelist", 
                      detailPara);           
            }
            responseResult("zone white list is exist");
        }
    }

    // 进行策略下发前的确认与填值
    private void checkAndFillBlackWhiteInfo()
    {
      // Locking the cache singleton keeps concurrent saves from interleaving the read, save and
      // clear of any page's pending lists.
      synchronized(BlackWhiteListCache.getInstance())
      {
        log.info("enter BlackWhiteListCache synchronized");
        try
        {
            IBlackWhiteListService blackWhiteListService = ZoneReferUtil.getBlackWhiteListService();
            // 获取区域安全域下需要增加的包含了（黑白名单）的一个实体列表
            List<ZoneBlackWhiteForm> toaddBlacklist = 
                BlackWhiteListCache.getInstance().getZoneBlackAddList(zoneBlackWhitePageId);
            List<ZoneBlackWhiteForm> todeleteBlacklist = 
                BlackWhiteListCache.getInstance().getZoneBlackDeleteList(zoneBlackWhitePageId);
            
            List<ZoneBlackWhiteForm> toaddWhitelist = 
                BlackWhiteListCache.getInstance().getZoneWhiteAddList(zoneBlackWhitePageId);
            List<ZoneBlackWhiteForm> todeleteWhitelist = 
                BlackWhiteListCache.getInstance().getZoneWhiteDeleteList(zoneBlackWhitePageId);
            
            List<ZoneBlackWhiteForm> toaddlist = new ArrayList<ZoneBlackWhiteForm>();
            toaddlist.addAll(toaddBlacklist);
            toaddlist.addAll(toaddWhitelist);
            List<ZoneBlackWhiteForm> todeletelist = new ArrayList<ZoneBlackWhiteForm>();
            todeletelist.addAll(todeleteBlacklist);
            todeletelist.addAll(todeleteWhitelist);           

            try
            {
                // The pre-check throws LegoCheckedException with an error code for rejected
                // entries. Because the cache is cleared only after the save below, the pending
                // edits stay in the cache when this throws.
                blackWhiteListService.preSaveZoneBlackWhiteListCheck(zonePolicyApplyForm.getZoneId(), toaddlist,todeletelist);
            }
            catch(com.hs.lego.core.sdk.exception.LegoCheckedException e)
            {
                // 在上层进行校验返回
                throw e;
            }

            
            // The sizes logged here are those of the merged lists, black and white together.
            log.info("zoneBlackWhitePageId = "+zoneBlackWhitePageId+" toaddlist.size = "+toaddlist.size());
            log.info("zoneBlackWhitePageId = "+zoneBlackWhitePageId+" todeletelist.size = "+todeletelist.size());
            /* ============ 从上方取完这两个list后要进行列表的清除 ================= */
            zonePolicyApplyForm.setToAddBlackWhiteList(toaddlist);
            zonePolicyApplyForm.setToDeleteBlackWhiteList(todeletelist);
            
            // 所有的区域下发检验结果通过后可以做真正存储并下发的工作
            blackWhiteListService.saveBlackWhiteInfo(zonePolicyApplyForm);
            
            // 此处记录操作日志
            recordZoneBlackWhiteLog(toaddlist, todeletelist);
            
            // 清除缓存中的
            BlackWhiteListCache.getInstance().clearBlackAll(zoneBlackWhitePageId);
            // These clears cover the four lists read above: adds and pre-deletes for black and for
            // white. They run only when the save and logging succeeded.
            BlackWhiteListCache.getInstance().clearWhiteAll(zoneBlackWhitePageId);
            BlackWhiteListCache.getInstance().clearPreDelBlackAll(zoneBlackWhitePageId);
            BlackWhiteListCache.getInstance().clearPreDelWhiteAll(zoneBlackWhitePageId);
        }
        catch(com.hs.lego.core.sdk.exception.LegoCheckedException e)
        {
          //把一些业务的异常抛到界面
          throw e;
        }
        catch (Exception e)
        {
           // Other exceptions are wrapped unchecked. The finish log after the finally block runs
           // only on a normal exit.
           log.error("checkAndFillBlackWhiteInfo got error!"+e.getMessage());
           throw new LegoUncheckedException(e);
        }
        finally{
            log.info("checkAndFillBlackWhiteInfo finally!");
        }
        log.info("finish BlackWhiteListCache synchronized");
       }
    }
    
    private void recordZoneBlackWhiteLog(List<ZoneBlackWhiteForm> toaddlist, List<ZoneBlackWhiteForm> todeletelist)
    {
      ArrayList<String> whiteIpMasks = new ArrayList<String>();
      ArrayList<String> blackIpMasks = new ArrayList<String>();
      String zoneName = zonePolicyApplyForm.getZoneName();
      //记录日志
      for(ZoneBlackWhiteForm z : toaddlist)
      {
          // The type is dereferenced, so each non-null entry must carry a black/white type.
          if(null == z) continue;
          
          if(z.getBlackWhiteType().intValue() == 2)
          {
              String ip = z.getIpAddress();
              Integer mask = z.getMask();
              whiteIpMasks.add(ip+"/"+mask);
          }

          if(z.getBlackWhiteType().intValue() == 1)
          {
              String ip = z.getIpAddress();
              Integer mask = z.getMask();
              blackIpMasks.add(ip+"/"+mask);
          }
      }
      
        //记录增加白名单日志
        if(whiteIpMasks.size()>0)
        {
          batchRsult4Options(true, "com.hs.vsm.secservice.ddos.policy.module", zoneName, 
                  "com.hs.vsm.secservice.ddos.policy.whitelist.ip.oplog.add.success.1",
                  "com.hs.vsm.secservice.ddos.policy.create.whitelist", 
                  new String[]{whiteIpMasks.stream().collect(Collectors.joining(";"))});
        }

        //记录增加黑名单日志
        if(blackIpMasks.size()>0)
        {
          batchRsult4Options(true, "com.hs.vsm.secservice.ddos.policy.module", zoneName, 
                  "com.hs.vsm.secservice.ddos.policy.blacklist.ip.oplog.add.success.1",
                  "com.hs.vsm.secservice.ddos.policy.create.blacklist", 
                  new String[]{blackIpMasks.stream().collect(Collectors.joining(";"))});
        }
        
        ArrayList<String> whiteDelIpMasks = new ArrayList<String>();
        ArrayList<String> blackDelIpMasks = new ArrayList<String>();
      for(ZoneBlackWhiteForm z : todeletelist)
      {
          if(null == z) continue;
          
          if(z.getBlackWhiteType().intValue() == 2)
          {
              String ip = z.getIpAddress();
              Integer mask = z.getMask();
              whiteDelIpMasks.add(ip+"/"+mask);
          }

          if(z.getBlackWhiteType().intValue() == 1)
          {
              String ip = z.getIpAddress();
              Integer mask = z.getMask();
              blackDelIpMasks.add(ip+"/"+mask);
          }
      }

        //记录删除白名单日志
        if(whiteDelIpMasks.size()>0)
        {
          batchRsult4Options(true, "com.hs.vsm.secservice.ddos.policy.module", zoneName, 
                  "com.hs.vsm.secservice.ddos.policy.whitelist.ip.oplog.delete.success.1", 
                  "com.hs.vsm.secservice.ddos.policy.delete.whitelist", new String[]{whiteDelIpMasks.stream().collect(Collectors.joining(";"))});
        }

        //记录删除黑名单日志
        if(blackDelIpMasks.size()>0)
        {
          batchRsult4Options(true, "com.hs.vsm.secservice.ddos.policy.module", zoneName, 
                  "com.hs.vsm.secservice.ddos.policy.blacklist.ip.oplog.delete.success.1", 
                  "com.hs.vsm.secservice.ddos.policy.delete.blacklist", new String[]{blackDelIpMasks.stream().collect(Collectors.joining(";"))});
        }
    }

    /**
     * Edits the stored policy returned by query, not the posted form, copying over only the
     * outbound fields and filter lists. It answers "forbidModeify" and saves nothing when the
     * action, limit or next hop changed and checkFlowspecAction reports a conflict. A threshold
     * change alone is never blocked.
     */
    public void saveOutboundZonePolicy()
    {
        List<Long> zoneIds2Check = new ArrayList<Long>();
        zoneIds2Check.add(zonePolicyApplyForm.getZoneId());
        ZoneBisUtil.checkUserSecurity("ZoneInfo", zoneIds2Check);
        IZonePolicyApplyService zonePolicyApplyService = ZoneReferUtil.getZonePolicyService();
        Long zoId = zonePolicyApplyForm.getZoneId();
        ZoneInfoForm infoForm = ZoneReferUtil.getZoneInfoFrom(zoId);

        ZonePolicyApplyForm applyForm = zonePolicyApplyService.query(zoId);
        // Each hasChange compares a stored value with the posted one. The divert service is asked
        // only when one of the three differs.
        if ((hasChange(applyForm.getOutBoundFilterAction(), zonePolicyApplyForm.getOutBoundFilterAction())
                || hasChange(applyForm.getOutBoundFilterLimit(), zonePolicyApplyForm.getOutBoundFilterLimit()) || hasChange(applyForm
                .getOutBoundNextHop(), zonePolicyApplyForm.getOutBoundNextHop()))
                && checkFlowspecAction(zoId, zonePolicyApplyForm))
        {
            responseResult("forbidModeify");
        }
        else
        {
            applyForm.setOutBoundFilterDropThreshold(zonePolicyApplyForm.getOutBoundFilterDropThreshold());
            applyForm.setOutBoundFilterAction(zonePolicyApplyForm.getOutBoundFilterAction());
            applyForm.setOutBoundFilterLimit(zonePolicyApplyForm.getOutBoundFilterLimit());
            applyForm.setOutBoundNextHop(zonePolicyApplyForm.getOutBoundNextHop());
            // Arrays.asList receives the arrays directly, so both filterIds and filterPreferences
            // must be non-null here.
            applyForm.setFilterIdList(Arrays.asList(filterIds));
            applyForm.setFilterPreferenceList(Arrays.asList(filterPreferences));
            // Direction 2 marks the outbound save.
            applyForm.setDirection(2);
            // Runs before savePolicy, so its own queryByZoneId sees the policy as still stored.
            // With direction 2 it compares only the outbound drop threshold, filters and nothing
            // else.
            optSaveZonePolicy(infoForm,2);
            zonePolicyApplyForm.setZoneDesc(infoForm.getZoneDesc());
            zonePolicyApplyService.savePolicy(applyForm,false);
            responseResult("success");
        }
    }

    /**
     * Null-safe inequality: both null gives false, exactly one null gives true, otherwise !equals.
     * For example (3, 3) gives false and (null, 3) gives true.
     */
    private boolean hasChange(Object src, Object des)
    {
        if (src == null && des == null)
        {
            return false;
        }
        if (src == null)
        {
            return true;
        }
        if (des == null)
        {
            return true;
        }
        return !src.equals(des);
    }

    /**
     * Returns true only when the zone has an auto divert that is in auto mode and started, and it
     * disagrees with the posted values. A disagreement is an action different from the posted one;
     * for action 3, a next hop different ignoring case; for action 2, a threshold different from
     * the posted limit. Example: a running divert with action 2 and threshold 500, against a
     * posted action 2 with limit 800, returns true.
     */
    private boolean checkFlowspecAction(Long zoId, ZonePolicyApplyForm applyForm)
    {
        IOutboundDivertForPolicy outboundDivertTacticsService = ZoneReferUtil.getOutboundDivertForPolicyService();
        OutboundDivertTacticsForm outboundDivertTacticsForm = outboundDivertTacticsService.queryAutoDivertByZoneId(zoId);
        // Mode and status are compared with the Constant values for automatic divert and started
        // state.
        if (null != outboundDivertTacticsForm
                && outboundDivertTacticsForm.getDivertMode().intValue() == Constant.DIVERTMODE_DIVERT_AUTO.intValue()
                && outboundDivertTacticsForm.getDivertStatus().intValue() == Constant.DIVERTMODE_AUTO_START.intValue())
        {
            if (null != outboundDivertTacticsForm.getAction()
                    && outboundDivertTacticsForm.getAction().intValue() != applyForm.getOutBoundFilterAction().intValue())
            {

                return true;
            }
            else if (outboundDivertTacticsForm.getAction().intValue() == 3
                    && !outboundDivertTacticsForm.getNextHop().equalsIgnoreCase(applyForm.getOutBoundNextHop()))
            {
                return true;
            }
            else if (outboundDivertTacticsForm.getAction().intValue() == 2
                    && null != outboundDivertTacticsForm.getThreshold()
                    && outboundDivertTacticsForm.getThreshold().intValue() != applyForm.getOutBoundFilterLimit().longValue())
            {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Works out which filters are being removed (those deployed in zoneId but missing from
     * filterIds) and asks the filter service whether any device would exceed its filter count.
     * Example: deployed {1,2,3} and posted {2,4} give the delete list {1,3}. A returned device id
     * produces a message with the device's HTML-encoded name. Otherwise nothing is answered.
     */
    public void checkFilterLimit()
    {
        IFilterService service = ZoneReferUtil.getFilterService();
        IFilterDeviceZoneInfoService infoService = ZoneReferUtil.getFilterDeviceZoneInfoService();
        List<Long> zoneIds2Check = new ArrayList<Long>();
        zoneIds2Check.add(zoneId);
        ZoneBisUtil.checkUserSecurity("ZoneInfo", zoneIds2Check);
        //获取该区域下已经下发的规则id
        List<Long> oldFilterIdList = new ArrayList<Long>();
        // Rows are per device and filter, so the same filter id can repeat. The contains check
        // keeps each id once.
        List<FilterDeviceZoneForm> list = infoService.queryByZoneId(zoneId);
        if (list != null && !list.isEmpty())
        {
            for (FilterDeviceZoneForm form : list)
            {
                if (!oldFilterIdList.contains(form.getFilterId()))
                {
                    oldFilterIdList.add(form.getFilterId());
                }
            }
        }

        List<Long> newFilterIdList = new ArrayList<Long>();
        if (filterIds != null && filterIds.length != 0)
        {
            for (int i = 0; i < filterIds.length; i++)
            {
                newFilterIdList.add(filterIds[i]);
            }
        }
            
        List<Long> deleteFilterIdList = new ArrayList<Long>(oldFilterIdList);
        deleteFilterIdList.removeAll(newFilterIdList);
        Long deviceId = service.checkFilterNumberLimitByDevice(zoneId, newFilterIdList, deleteFilterIdList);
        if (deviceId != null)
        {
            AticDevice ne = ZoneReferUtil.getDevice(deviceId);
            responseResult(MessageFormat.format(getText("com.hs.vsm.secservice.ddos.filter.device.limite.over"),
                    htmlEncodeCore(ne.getName())));
        }
    }

    /**
     * Compares the posted form with the stored policy and writes one modify log naming the kinds
     * of change. Array slots are 0 for the basic policy, 4 for filters and 5 for locations, and
     * only these are filled here. It also copies the posted filter ids and preferences onto the
     * form.
     */
    private void optSaveZonePolicy(ZoneInfoForm infoForm,int direction)
    {
        IZonePolicyApplyService zonePolicyApplyService = ZoneReferUtil.getZonePolicyService();
        ZonePolicyApplyForm zoneDdosPolicy = zonePolicyApplyService.queryByZoneId(zonePolicyApplyForm.getZoneId());

        // Reset for each call. Each deal* helper below adds one when its setting differs.
        logSize = 0;
        
        if(direction == 2)
        {
            dealOutboundFilterDiscardThreshold(zoneDdosPolicy);
        }
        else
        {
            // The stored anti-malware flag is derived from whether a stored profile name exists.
            // dealAntiMalware compares the posted flags with it.
            Boolean isStart = null != zoneDdosPolicy.getProfileName();
            zoneDdosPolicy.setAntiMalwareEnable(isStart);

            dealDefendMode(zoneDdosPolicy);
            // Divert mode is compared only for zones that are not of the default type.
            if (!Constant.ZONE_TYPE_OF_DEFAULT.equals(infoForm.getZoneType()))
            {
                dealDivertMode(zoneDdosPolicy);
            }
            dealIpLimit(zoneDdosPolicy);
            dealIpLimitValue(zoneDdosPolicy);
            dealZoneLimit(zoneDdosPolicy);
            dealZoneLimitValue(zoneDdosPolicy);
            dealAntiMalware(zoneDdosPolicy);
            dealZoneIpReatutation(zoneDdosPolicy);
            dealZoneIpReatutationServiceType(zoneDdosPolicy);
            dealFilterDiscardThreshold(zoneDdosPolicy);
            dealDeviceName(zoneDdosPolicy);
        }
        
        int isChange = 0;
        String[] logChange = new String[6];
        if (logSize > 0)
        {
            logChange[0] = "com.hs.vsm.secservice.ddos.policy.basicpolicy";
            isChange++;
        }

        // A null filterIds means filters were not posted, so there is no comparison and the form's
        // list is untouched. A single null element means all filters were cleared, which counts as
        // a change only if the stored list is non-empty.
        if (null != filterIds)
        {
            if (filterIds.length == 1 && null == filterIds[0])
            {
                if (null != zoneDdosPolicy.getFilterIdList() && !zoneDdosPolicy.getFilterIdList().isEmpty())
                {
                    logChange[4] = "com.hs.vsm.secservice.ddos.filter.defend";
                    isChange++;
                }
            }
            else
            {
                List<Long> filterIdList = new ArrayList<Long>();
                List<Long> filterPreferenceList = new ArrayList<Long>();
                // filterPreferences is read at the same index, so it must be at least as long as
                // filterIds.
                for (int i = 0; i < filterIds.length; i++)
                {
                    filterIdList.add(filterIds[i]);
                    filterPreferenceList.add(filterPreferences[i]);
                }
                zonePolicyApplyForm.setFilterIdList(filterIdList);
                zonePolicyApplyForm.setFilterPreferenceList(filterPreferenceList);
                if (null != zoneDdosPolicy.getFilterIdList() && !zoneDdosPolicy.getFilterIdList().isEmpty())
                {
                    // With the same size, a change is any posted id missing from the stored list.
                    // Order and preferences are ignored: stored [1,2] against posted [2,1] is no
                    // change, while posted [1,3] is a change.
                    if (filterIds.length == zoneDdosPolicy.getFilterIdList().size())
                    {
                        for (int i = 0; i < filterIds.length; i++)
                        {
                            if (!zoneDdosPolicy.getFilterIdList().contains(filterIds[i]))
                            {
                                logChange[4] = "com.hs.vsm.secservice.ddos.filter.defend";
                                isChange++;
                                break;
                            }
                        }
                    }
                    else
                    {
                        logChange[4] = "com.hs.vsm.secservice.ddos.filter.defend";
                        isChange++;
                    }
                }
                else
                {
                    logChange[4] = "com.hs.vsm.secservice.ddos.filter.defend";
                    isChange++;
                }
            }
        }

        // Locations are compared only for the inbound direction.
        if (isZoneIpLocationChanged(zoneDdosPolicy) && direction == 1)
        {
            logChange[5] = "com.hs.vsm.secservice.ddos.location.defend";
            isChange++;
        }
        
        if (isChange > 0)
        {
            // Packs the filled slots in order into pars. isChange equals the number of filled
            // slots, so the detail key suffix matches the item count. Example: basic policy and
            // filters changed give pars [basicpolicy, filter.defend] and the key ending
            // "modifybasicpolicy.2".
            String[] pars = new String[isChange];
            int j = 0;
            for(int i = 0 ; i < 6 ; i++)
            {
                if(null != logChange[i] && !logChange[i].isEmpty())
                {
                    pars[j] = logChange[i];
                    j++;
                }
            }
            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.modifypanelname",
                    "lego.dic.module.ddosApp", false, pars,
                    "com.hs.vsm.secservice.ddos.policy.operation.detail.modifybasicpolicy." + isChange, infoForm.getZoneDesc(),
                    SysoplogLevel.info.getValue(), true, null);
        }
    }

    /**
     * Compares the lists through their toString output, so the result depends on
     * ZoneIpLocationForm's toString. A null list against an empty one counts as no change.
     */
    private boolean isZoneIpLocationChanged(ZonePolicyApplyForm cache)
    {
        List<ZoneIpLocationForm> oldList = cache.getZoneIpLocationList();
        List<ZoneIpLocationForm> newList = zonePolicyApplyForm.getZoneIpLocationList();
        if (oldList != null && newList != null && !oldList.toString().equals(newList.toString()))
        {
            return true;
        }
        else if (oldList == null && newList != null && !newList.isEmpty())
        {
            return true;
        }
        else if (newList == null && oldList != null && !oldList.isEmpty())
        {
            return true;
        }
        return false;
    }

    /**
     * Set comparison of two ";"-separated id strings: it returns true if any id in either string
     * is missing from the other, ignoring order and duplicates. "1;2;" against "2;1;" is false,
     * and "1;2;" against "1;" is true. String.split drops the trailing empty token, so the closing
     * ";" adds no blank id.
     */
    private boolean isZoneDeviceChange(String zoneDeviceIds, String cacheZoneDeviceIds)
    {
        String[] deviceIdsStr = zoneDeviceIds.split(";");
        String[] cacheDeviceIds = cacheZoneDeviceIds.split(";");
        boolean is = false;
        for (String cachedeviceId : cacheDeviceIds)
        {
            is = false;
            for (String deviceId : deviceIdsStr)
            {
                if (deviceId.equals(cachedeviceId))
                {
                    is = true;
                }
            }
            if (!is) { return true; }
        }
        for (String deviceId : deviceIdsStr)
        {
            is = false;
            for (String cachedeviceId : cacheDeviceIds)
            {
                if (deviceId.equals(cachedeviceId))
                {
                    is = true;
                }
            }
            if (!is) { return true; }
        }
        return false;
    }

    /**
     * Collects the names of devices marked "PART_SUCCESS", comma-separated, for example "fw1,fw2".
     * A device that cannot be found still marks the failure but adds no name. The answer is
     * "undeployFailed;" followed by the HTML-encoded names.
     */
    private void dealDeployFailedNE(Map<Long, String> resultMap)
    {
        if (resultMap != null && !resultMap.isEmpty())
        {
            Boolean undeployFailed = false;
            StringBuffer devNames = new StringBuffer();
            for (Map.Entry<Long, String> entry : resultMap.entrySet())
            {
                if ("PART_SUCCESS".equals(entry.getValue()))
                {
                    Long deviceId = entry.getKey();
                    AticDevice firewall = ZoneReferUtil.getFirewallService().getDeviceByMoid(deviceId);
                    if (null != firewall)
                    {
                        if ("".equals(devNames.toString()))
                        {
                            devNames.append(firewall.getName());
                        }
                        else
                        {
                            devNames.append(',').append(firewall.getName());
                        }
                    }
                    undeployFailed = true;
                }
            }
            if (undeployFailed) { 
              responseResult("undeployFailed;" + htmlEncodeCore(devNames.toString()));
            }
        }
    }

    /**
     * Counts a change when the stored defend mode differs from the posted one. The stored value is
     * dereferenced, so it must be set.
     */
    private void dealDefendMode(ZonePolicyApplyForm cache)
    {
        if (!cache.getDefendMode().equals(zonePolicyApplyForm.getDefendMode()))
        {
            logSize++;
        }
    }

    /**
     * A null posted divert mode means it was not submitted, so no change is counted.
     */
    private void dealDivertMode(ZonePolicyApplyForm cache)
    {
        if (zonePolicyApplyForm.getDivertMode() == null)
        {
            return;
        }

        if (!cache.getDivertMode().equals(zonePolicyApplyForm.getDivertMode()))
        {
            logSize++;
        }
    }

    /**
     * Treats null as false on both sides before comparing. It writes the normalized value back
     * into both forms, so the saved form carries false instead of null.
     */
    private void dealIpLimit(ZonePolicyApplyForm cache)
    {
        cache.setIpLimitEnable(cache.getIpLimitEnable() == null ? Boolean.FALSE : cache.getIpLimitEnable());
        zonePolicyApplyForm.setIpLimitEnable(zonePolicyApplyForm.getIpLimitEnable() == null ? Boolean.FALSE : zonePolicyApplyForm
                .getIpLimitEnable());
        if (!cache.getIpLimitEnable().equals(zonePolicyApplyForm.getIpLimitEnable()))
        {
            logSize++;
        }
    }

    /**
     * Same null-as-false normalization and comparison as dealIpLimit, for the zone limit switch.
     */
    private void dealZoneLimit(ZonePolicyApplyForm cache)
    {
        cache.setZoneLimitEnable(cache.getZoneLimitEnable() == null ? Boolean.FALSE : cache.getZoneLimitEnable());
        zonePolicyApplyForm.setZoneLimitEnable(zonePolicyApplyForm.getZoneLimitEnable() == null ? Boolean.FALSE
                : zonePolicyApplyForm.getZoneLimitEnable());
        if (!cache.getZoneLimitEnable().equals(zonePolicyApplyForm.getZoneLimitEnable()))
        {
            logSize++;
        }
    }

    /**
     * Normalizes five posted flags to false when null. It counts one change if any of btw, cnc,
     * web or dos differs from the single stored flag. Example: a stored profile (true) with posted
     * btw=true and cnc=false counts a change. The audit flag is normalized but not compared.
     */
    private void dealAntiMalware(ZonePolicyApplyForm cache)
    {
        zonePolicyApplyForm.setBtwEnable(zonePolicyApplyForm.getBtwEnable() == null ? Boolean.FALSE : zonePolicyApplyForm
                .getBtwEnable());
        zonePolicyApplyForm.setCncEnable(zonePolicyApplyForm.getCncEnable() == null ? Boolean.FALSE : zonePolicyApplyForm
                .getCncEnable());
        zonePolicyApplyForm.setWebEnable(zonePolicyApplyForm.getWebEnable() == null ? Boolean.FALSE : zonePolicyApplyForm
                .getWebEnable());
        zonePolicyApplyForm.setDosEnable(zonePolicyApplyForm.getDosEnable() == null ? Boolean.FALSE : zonePolicyApplyForm
                .getDosEnable());
        zonePolicyApplyForm.setAuditEnable(zonePolicyApplyForm.getAuditEnable() == null ? Boolean.FALSE : zonePolicyApplyForm
                .getAuditEnable());
        if (!cache.getAntiMalwareEnable().equals(zonePolicyApplyForm.getBtwEnable())
                || !cache.getAntiMalwareEnable().equals(zonePolicyApplyForm.getCncEnable())
                || !cache.getAntiMalwareEnable().equals(zonePolicyApplyForm.getWebEnable())
                || !cache.getAntiMalwareEnable().equals(zonePolicyApplyForm.getDosEnable()))
        {
            logSize++;
        }
    }

    /**
     * Null-aware comparison: a change is a stored non-null value not equal to the posted one, or a
     * stored null with a posted non-null value. A posted null against a stored null is no change.
     * The next value checks follow the same pattern.
     */
    private void dealIpLimitValue(ZonePolicyApplyForm cache)
    {
        if ((cache.getIpLimit() != null && !cache.getIpLimit().equals(zonePolicyApplyForm.getIpLimit()))
                || (cache.getIpLimit() == null && zonePolicyApplyForm.getIpLimit() != null))
        {
            logSize++;
        }
    }

    /**
     * Same comparison pattern, for the zone limit rate.
     */
    private void dealZoneLimitValue(ZonePolicyApplyForm cache)
    {
        if ((cache.getZoneLimitRate() != null && !cache.getZoneLimitRate().equals(zonePolicyApplyForm.getZoneLimitRate()))
                || (cache.getZoneLimitRate() == null && zonePolicyApplyForm.getZoneLimitRate() != null))
        {
            logSize++;
        }
    }

    /**
     * Same comparison pattern, for the IP reputation service type.
     */
    private void dealZoneIpReatutationServiceType(ZonePolicyApplyForm cache)
    {
        if ((cache.getIpReputationServiceType() != null && !cache.getIpReputationServiceType().equals(
                zonePolicyApplyForm.getIpReputationServiceType()))
                || (cache.getIpReputationServiceType() == null && zonePolicyApplyForm.getIpReputationServiceType() != null))
        {
            logSize++;
        }
    }

    /**
     * Same null-as-false normalization as dealIpLimit, for the IP reputation switch.
     */
    private void dealZoneIpReatutation(ZonePolicyApplyForm cache)
    {
        cache.setIpReputationEnable(cache.getIpReputationEnable() == null ? Boolean.FALSE : cache.getIpReputationEnable());
        zonePolicyApplyForm.setIpReputationEnable(zonePolicyApplyForm.getIpReputationEnable() == null ? Boolean.FALSE
                : zonePolicyApplyForm.getIpReputationEnable());
        if (!cache.getIpReputationEnable().equals(zonePolicyApplyForm.getIpReputationEnable()))
        {
            logSize++;
        }
    }

    /**
     * Same comparison pattern, for the inbound filter drop threshold.
     */
    private void dealFilterDiscardThreshold(ZonePolicyApplyForm cache)
    {
        if ((cache.getFilterDropThreshold() != null && !cache.getFilterDropThreshold().equals(zonePolicyApplyForm.getFilterDropThreshold()))
                || (cache.getFilterDropThreshold() == null && zonePolicyApplyForm.getFilterDropThreshold() != null))
        {
            logSize++;
        }
    }

    /**
     * Same comparison pattern, for the outbound drop threshold. This is the only setting counted
     * in the outbound direction.
     */
    private void dealOutboundFilterDiscardThreshold(ZonePolicyApplyForm cache)
    {
        if ((cache.getOutBoundFilterDropThreshold() != null
                && !cache.getOutBoundFilterDropThreshold().equals(zonePolicyApplyForm.getOutBoundFilterDropThreshold()))
                || (cache.getOutBoundFilterDropThreshold() == null && zonePolicyApplyForm.getOutBoundFilterDropThreshold() != null))
        {
            logSize++;
        }
    }

    /**
     * Builds "id;" strings for the posted devices that still resolve through getDevice and for the
     * stored devices, then compares them as sets with isZoneDeviceChange. Posted devices that no
     * longer resolve are left out of the comparison.
     */
    private void dealDeviceName(ZonePolicyApplyForm cache)
    {
        StringBuffer datasb = new StringBuffer();
        StringBuffer cachedatasb = new StringBuffer();
        StringBuffer datanames = new StringBuffer();
        for (int i = 0; i < zonePolicyApplyForm.getZoneDeviceForms().size(); i++)
        {
            if (null != ZoneReferUtil.getDevice(zonePolicyApplyForm.getZoneDeviceForms().get(i).getDeviceId()))
            {
                datasb.append(zonePolicyApplyForm.getZoneDeviceForms().get(i).getDeviceId());
                String deviceName = ZoneReferUtil.getDevice(zonePolicyApplyForm.getZoneDeviceForms().get(i).getDeviceId())
                        .getName();
                datanames.append(deviceName);
                datasb.append(';');
                datanames.append(';');
            }
        }

        for (int i = 0; i < cache.getZoneDeviceForms().size(); i++)
        {
            cachedatasb.append(cache.getZoneDeviceForms().get(i).getDeviceId()).append(';');
        }

        if (isZoneDeviceChange(datasb.toString(), cachedatasb.toString())) {
          logSize++; 
        }
    }

    private IZonePolicyApplyService getZonePolicyService()
    {
        return ZoneReferUtil.getZonePolicyService();
    }

    /**
     * Pre-save check on device selection changes. It loads the stored policy into
     * zonePolicyApplyForm, replacing the posted form, and throws code 630111 when none is stored.
     * For default-type zones, answers "wrong" if any newly added device is already tied to a
     * default zone. Otherwise it answers "success" when no devices are stored, and hands off to
     * dealServiceByDevice when some are.
     */
    public void compareServiceByDevice()
    {
        List<Long> zoneIds2Check = new ArrayList<Long>();
        zoneIds2Check.add(zonePolicyApplyForm.getZoneId());
        ZoneBisUtil.checkUserSecurity("ZoneInfo", zoneIds2Check);
        zonePolicyApplyForm = getZonePolicyService().queryByZoneId(zonePolicyApplyForm.getZoneId());

        if (null == zonePolicyApplyForm) { throw new LegoCheckedException(630111L); }

        List<Long> strDeviceId = splitDeviceIds();
        // The selected device ids, including those expanded from groups, pass the device
        // permission check.
        BisUtil.checkUserSecurity(strDeviceId);
        ZoneInfoForm infoForm = ZoneReferUtil.getZoneInfoFrom(zonePolicyApplyForm.getZoneId());
        if (ZONE_TYPE_DEFAULT.equals(infoForm.getZoneType()))
        {
            //获取新添加的设备id
            List<Long> newAddDeviceIds = new ArrayList<Long>();
            List<Long> oldAddDeviceIds = new ArrayList<Long>();
            // Devices that are both selected and stored count as old, and the rest are new.
            // Example: selected [5,6] with stored [5] gives new [6].
            for (Long deviceId : strDeviceId)
            {
                for (ZoneDeviceForm zoneDeviceForm : zonePolicyApplyForm.getZoneDeviceForms())
                {
                    if (zoneDeviceForm.getDeviceId().equals(deviceId))
                    {
                        oldAddDeviceIds.add(deviceId);
                    }
                }
            }
            for (Long deviceId : strDeviceId)
            {
                if (!oldAddDeviceIds.contains(deviceId))
                {
                    newAddDeviceIds.add(deviceId);
                }
            }
            for (Long deviceId : newAddDeviceIds)
            {
                if (getZonePolicyService().isDeviceRelDefaultZone(deviceId))
                {
                    responseResult("wrong");
                    return;
                }
            }
        }
        // With no stored devices, nothing can be removed, so there are no services to check.
        if (zonePolicyApplyForm.getZoneDeviceForms().isEmpty())
        {
            responseResult("success");
        }
        else
        {
            dealServiceByDevice(strDeviceId);
        }
    }

    /**
     * Removed devices are the stored ones missing from the selection, or all stored devices when
     * the selection is empty. Answers "isSave" if any removed device has zone services according
     * to queryByDeviceId, otherwise "success". Example: stored [5,7] with selected [5] gives
     * removed [7].
     */
    private void dealServiceByDevice(List<Long> strDeviceId)
    {
        IZoneServiceService rmiService = ZoneReferUtil.getZoneServiceService();
        boolean isDeleteService = false;
        //删除的设备id
        List<Long> temp = new ArrayList<Long>();
        if (strDeviceId != null && !strDeviceId.isEmpty())
        {
            for (ZoneDeviceForm zoneDeviceForm : zonePolicyApplyForm.getZoneDeviceForms())
            {
                boolean exist = false;
                for (Long deviceId : strDeviceId)
                {
                    if (zoneDeviceForm.getDeviceId().equals(deviceId))
                    {
                        exist = true;
                    }
                }
                if (!exist)
                {
                    temp.add(zoneDeviceForm.getDeviceId());
                }
            }
        }
        else
        {
            for (ZoneDeviceForm zoneDeviceForm : zonePolicyApplyForm.getZoneDeviceForms())
            {
                temp.add(zoneDeviceForm.getDeviceId());
            }
        }
        for (Long deviceId : temp)
        {
            if (!rmiService.queryByDeviceId(deviceId).isEmpty())
            {
                isDeleteService = true;
            }

        }
        if (isDeleteService)
        {
            responseResult("isSave");
        }
        else
        {
            responseResult("success");
        }

    }

    public String getDevicePkIds()
    {
        return devicePkIds;
    }

    public void setDevicePkIds(String devicePkIds)
    {
        this.devicePkIds = devicePkIds;
    }

    /**
     * Turns argIds and argDeviceVpn into ZoneDeviceForm rows paired by index. Group-expanded ids
     * come first in the device list, so VPN positions count them too. Example: argIds "3,4" with
     * argDeviceVpn "-1,vpnA" gives device 3 with no VPN and device 4 with vpnA, which is checked
     * for existence.
     */
    private void constructDeviceInfos()
    {
        List<Long> deviceIdList = splitDeviceIds();
        BisUtil.checkUserSecurity(deviceIdList);
        // argDeviceVpn is split directly, so it must be non-null here.
        String[] deviceVpnList = argDeviceVpn.split(",");
        IVpnService vpnService = ZoneReferUtil.getVpnSynchronizeService();


        IZoneDeviceService zoneDeviceService = ZoneReferUtil.getZoneDeviceService();
        List<ZoneDeviceForm> infos = zoneDeviceService.queryZoneDeviceFormsByZoneID(zonePolicyApplyForm.getZoneId());
        // With no devices, an empty list is set rather than null, so saveZonePolicy continues.
        if (!deviceIdList.isEmpty())
        {
            List<ZoneDeviceForm> forms = new ArrayList<ZoneDeviceForm>();
            for (int i = 0; i < deviceIdList.size(); i++)
            {
                // Every selected device must resolve. Otherwise code 630153 is thrown and no rows
                // are set.
                if (null == ZoneReferUtil.getDevice(deviceIdList.get(i))) { throw new LegoCheckedException(630153L); }
                ZoneDeviceForm form = new ZoneDeviceForm();
                form.setDeviceId(deviceIdList.get(i));
                form.setZoneId(zonePolicyApplyForm.getZoneId());
                // Devices past the end of the VPN list get an empty VPN name.
                if (deviceVpnList.length > i)
                {
                    // vpnname为-1或空时，设置为空
                    if ("-1".equals(deviceVpnList[i]) || "".equals(deviceVpnList[i]))
                    {
                        form.setVpnName("");
                    }
                    else
                    { // 检验vpn值是否正确
                        form.setVpnName(deviceVpnList[i]);
                        if (vpnService.isVpnExist(form.getDeviceId(), form.getVpnName()) == false)
                        {
                            // An unknown VPN is answered as "non_vpn;" followed by a message with
                            // the device and VPN names, and building stops early. zoneDeviceForms
                            // is then cleared, and the caller stops.
                            responseResult("non_vpn;"
                                    + getDeviceVpnName(ZoneReferUtil.getDevice(form.getDeviceId()).getName(), "["
                                            + form.getVpnName() + "]"));
                            zonePolicyApplyForm.setZoneDeviceForms(null);
                            return;
                        }
                    }
                }
                else
                {
                    form.setVpnName("");
                }
                // A device already in the zone keeps its existing row id on the new form. If ids
                // repeat, the last match wins.
                if (infos != null && !infos.isEmpty())
                {
                    for (int j = 0; j < infos.size(); j++)
                    {
                        if (infos.get(j).getDeviceId().equals(deviceIdList.get(i)))
                        {
                            form.setId(infos.get(j).getId());
                        }
                    }
                }
                forms.add(form);
            }
            zonePolicyApplyForm.setZoneDeviceForms(forms);
        }
        else
        {
            zonePolicyApplyForm.setZoneDeviceForms(new ArrayList<ZoneDeviceForm>());
        }
    }

    /**
     * HTML-encodes both names before they are inserted into the message text.
     */
    private String getDeviceVpnName(String deviceName, String vpnName)
    {
        String[] args = new String[]
        { htmlEncodeCore(deviceName), htmlEncodeCore(vpnName) };
        return getText("com.hs.vsm.secservice.ddos.policy.relateNeTypevpn.device.name.inexistent", args);
    }

    /**
     * Returns firewall ids from the groups first, then the plain device ids. Example: "1,2|10"
     * gives group 10's firewalls followed by 1 and 2. An empty part is skipped, unknown groups add
     * nothing and duplicates are kept. Non-numeric text throws NumberFormatException, and
     * validateArgIds checks the format.
     */
    private List<Long> splitDeviceIds()
    {
        List<Long> result = new ArrayList<Long>();
        if (StringUtils.isEmpty(argIds)) { return result; }
        String[] tempAllstr = argIds.split("\\|");
        String[] deviceIdsStr = new String[0];
        String[] gropIds = new String[0];

        // Only the emptiness test trims the part. Device ids are parsed without trimming, while
        // group ids are trimmed.
        if (tempAllstr.length > 0 && !tempAllstr[0].trim().equals(""))
        {
            deviceIdsStr = tempAllstr[0].split(",");
        }
        if (tempAllstr.length > 1 && !tempAllstr[1].trim().equals(""))
        {
            gropIds = tempAllstr[1].split(",");
        }
        IDefendGroupService defendGroupService = ZoneReferUtil.getDefendGroupService();
        for (int i = 0; i < gropIds.length; i++)
        {
            DefendGroupForm defendGroupForm = null;
            defendGroupForm = defendGroupService.findById(Long.valueOf(gropIds[i].trim()));
            if (defendGroupForm != null)
            {
                result.addAll(defendGroupForm.getFirewallIds());
            }

        }
        for (int i = 0; i < deviceIdsStr.length; i++)
        {
            result.add(Long.valueOf(deviceIdsStr[i]));
        }
        return result;
    }

    public ZonePolicyApplyForm getZonePolicyApplyForm()
    {
        return zonePolicyApplyForm;
    }

    public void setZonePolicyApplyForm(ZonePolicyApplyForm zonePolicyApplyForm)
    {
        this.zonePolicyApplyForm = zonePolicyApplyForm;
    }

    public List<AticDevice> getFirewallList()
    {
        return firewallList;
    }

    public void setFirewallList(List<AticDevice> firewallList)
    {
        this.firewallList = firewallList;
    }

    public String getAllDdosDevices()
    {
        // The device list is limited to the user stored in the session under "currentUser". The
        // returned string is the result name "success".
        firewallList = ZoneReferUtil.getAllDevice((User) this.getSession().getAttribute("currentUser"));
        return "success";
    }

    /**
     * Reads the location list from the session under "zoneIpLocationList" plus the session id,
     * stamps the zone id onto each entry and puts the list on the form. A missing or empty list
     * leaves the form's list untouched.
     */
    private void fillZoneIpLocation()
    {
        String sessionId = this.getSession().getId();
        @SuppressWarnings("unchecked")
        List<ZoneIpLocationForm> list = (List<ZoneIpLocationForm>) this.getSession().getAttribute("zoneIpLocationList" + sessionId);
        if (list == null || list.isEmpty()) { return; }
        for (ZoneIpLocationForm form : list)
        {
            form.setZoneId(zonePolicyApplyForm.getZoneId());
        }
        zonePolicyApplyForm.setZoneIpLocationList(list);
    }

    /**
     * Joins a token for each enabled flag with underscores. Example: btw and dos enabled give
     * "spyware_dos", with the substring dropping the trailing underscore. When no flag is enabled,
     * the profile name is not set.
     */
    private void fillProfileName()
    {

        String profileName = "";
        if (Boolean.TRUE.equals(zonePolicyApplyForm.getBtwEnable()))
        {
            profileName += "spyware_";
        }
        if (Boolean.TRUE.equals(zonePolicyApplyForm.getCncEnable()))
        {
            profileName += "cnc_";
        }
        if (Boolean.TRUE.equals(zonePolicyApplyForm.getWebEnable()))
        {
            profileName += "web_";
        }
        if (Boolean.TRUE.equals(zonePolicyApplyForm.getDosEnable()))
        {
            profileName += "dos_";
        }
        if (profileName.length() > 0)
        {
            zonePolicyApplyForm.setProfileName(profileName.substring(0, profileName.length() - 1));
        }
    }

    public String getDeviceIds()
    {
        return deviceIds;
    }

    public void setDeviceIds(String deviceIds)
    {
        this.deviceIds = deviceIds;
    }

    /**
     * @return the argDeviceVpn
     */
    public String getArgDeviceVpn()
    {
        return argDeviceVpn;
    }

    /**
     * @param argDeviceVpn
     *            the argDeviceVpn to set
     */
    public void setArgDeviceVpn(String argDeviceVpn)
    {
        this.argDeviceVpn = argDeviceVpn;
    }

    /**
     * @return the filterIds
     */
    public Long[] getFilterIds()
    {
        // Returns a copy, or an empty array when unset, so callers cannot change the stored array.
        if (null != filterIds) { return filterIds.clone(); }
        return new Long[]
        {};
    }

    /**
     * @param filterIds
     *            the filterIds to set
     */
    public void setFilterIds(Long[] filterIds)
    {
        // Stores a copy, so later changes to the caller's array do not reach this action.
        if (null != filterIds)
        {
            this.filterIds = filterIds.clone();
        }
        else
        {
            this.filterIds = null;
        }
    }

    /**
     * @return the filterPreferences
     */
    public Long[] getFilterPreferences()
    {
        // Returns a copy, or an empty array when unset.
        if (null != filterPreferences) { return filterPreferences.clone(); }
        return new Long[]
        {};
    }

    /**
     * @param filterPreferences
     *            the filterPreferences to set
     */
    public void setFilterPreferences(Long[] filterPreferences)
    {
        // Stores a copy of the posted array, or null.
        if (null != filterPreferences)
        {
            this.filterPreferences = filterPreferences.clone();
        }
        else
        {
            this.filterPreferences = null;
        }
    }

    public Long getZoneId()
    {
        return zoneId;
    }

    public void setZoneId(Long zoneId)
    {
        this.zoneId = zoneId;
    }

    /**
     * Always returns true.
     */
    public boolean validateIsNip()
    {
        return true;
    }
    
    /**
     * A null array passes. More than 30 ids fail. Null elements are allowed, so the single-null
     * "cleared" marker passes, but negative ids fail.
     */
    public boolean validatenullFilterIds()
    {
        if (null == filterIds) { return true; }
        /*判断filterIds中id是否全为非负数*/
        if(filterIds.length>30){
       	 return false;
        }   
        for (int i = 0; i < filterIds.length; i++)
        {

            if (null != filterIds[i] && filterIds[i] < 0) { return false; }
        }
        return true;
    }


    /**
     * Unlike validatenullFilterIds, a null array fails and there is no length cap. Each element is
     * unboxed for the comparison, so elements must be non-null.
     */
    public boolean validateFilterIds()
    {
        if (null == filterIds) { return false; }
        /*判断filterIds中id是否全为非负数*/
        for (int i = 0; i < filterIds.length; i++)
        {
            if (filterIds[i] < 0) { return false; }
        }
        return true;
    }

    /**
     * A null array fails and any negative preference fails. Elements are unboxed, so they must be
     * non-null.
     */
    public boolean validateFilterPreferences()
    {
        if (null == filterPreferences) { return false; }
        /*判断filterPreferences中id是否全为非负数*/
        for (int i = 0; i < filterPreferences.length; i++)
        {
            if (filterPreferences[i] < 0) { return false; }
        }
        return true;
    }

    /**
     * A null array passes. More than 30 entries fail. Null elements are allowed, and negative
     * values fail.
     */
    public boolean validatenullFilterPreferences()
    {
        if (null == filterPreferences) { return true; }
        if(filterPreferences.length>30){
        	 return false;
        }
        /*判断filterPreferences中id是否全为非负数*/
        for (int i = 0; i < filterPreferences.length; i++)
        {
            if (null != filterPreferences[i] && filterPreferences[i] < 0) { return false; }
        }
        return true;
    }

    /**
     * A missing form or admin id passes. Otherwise the id must be at least 1.
     */
    public boolean validateAdminId()
    {
        if (null == zonePolicyApplyForm || null == zonePolicyApplyForm.getAdminId()) { return true; }
        Long zoneIdTemp = zonePolicyApplyForm.getAdminId();
        if (zoneIdTemp < 1) { return false; }
        return true;
    }

    /**
     * Only an exact match passes. Surrounding spaces or other CSS fail, while null and empty pass.
     */
    public boolean validateStrViewPage()
    {
        String viewPage = strViewPage;
        if (null == viewPage || "".equals(viewPage)) { return true; }
        String regex = "^(display:none|display:block)$";
        return viewPage.matches(regex);
    }

    /**
     * Checks the "devices|groups" format. Each part is a comma list of trimmed positive longs: "1,
     * 2|10" passes, while "1|x" and "0" fail. The limit of 100 counts the "|" sections, not the
     * ids. Blank input passes.
     */
    public boolean validateArgIds()
    {
        if (StringUtils.isBlank(argIds)) { return true; }
        long id = 0l;
        String[] temp = argIds.split("\\|");
        if (temp.length > 100)
        {
            return false;
        }
        if (temp.length > 0 && !"".equals(temp[0].trim()))
        {
            String[] deviceIdsTemp = temp[0].split(",");
            for (int i = 0; i < deviceIdsTemp.length; i++)
            {
                try
                {
                    id = Long.parseLong(deviceIdsTemp[i].trim());
                }
                catch (NumberFormatException e)
                {
                    return false;
                }
                if (id < 1)
                {
                    return false;
                }
            }
        }
        if (temp.length > 1 && !"".equals(temp[1].trim()))
        {
            String[] defends = temp[1].split(",");
            for (int i = 0; i < defends.length; i++)
            {
                try
                {
                    id = Long.parseLong(defends[i].trim());
                }
                catch (NumberFormatException e)
                {
                    return false;
                }
                if (id < 1)
                {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * At most 100 ";"-separated ids, each a positive long parsed without trimming, so " 5" fails.
     * Null or empty passes.
     */
    public boolean validateDeviceIds()
    {
        String para = deviceIds;
        if (null == para || "".equals(para)) { return true; }
        long id = 0l;
        String[] idArray = para.split(";");
        if (idArray.length > 100) { return false; }
        for (int i = 0; i < idArray.length; i++)
        {
            try
            {
                id = Long.parseLong(idArray[i]);
            }
            catch (NumberFormatException e)
            {
                return false;
            }
            if (id < 1)
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Same rules as validateDeviceIds, applied to devicePkIds.
     */
    public boolean validateDevicePkIds()
    {
        String para = devicePkIds;
        if (null == para || "".equals(para)) return true;
        long id = 0l;
        String[] idArray = para.split(";");
        if (idArray.length > 100)
        {
            return false;
        }
        for (int i = 0; i < idArray.length; i++)
        {
            try
            {
                id = Long.parseLong(idArray[i]);
            }
            catch (NumberFormatException e)
            {
                return false;
            }
            if (id < 1)
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Blank passes. Otherwise the value must be a valid IPv4 or IPv6 address.
     */
    public boolean validateNextHop(String nextHop)
    {
        if (StringUtils.isBlank(nextHop))
        {
            return true;
        }
        if (!AticUtil.validateIpv4(nextHop) && !IPUtil.isIpv6(nextHop)) { return false; }
        return true;
    }

    /**
     * Allows at most 100 comma-separated VPN entries. argDeviceVpn is split directly, so it must
     * be non-null.
     */
    public boolean validateArgDeviceVpn()
    {
        String[] deviceVpnList = argDeviceVpn.split(",");
        if (deviceVpnList.length > 100) { return false; }
        return true;
    }

    /**
     * Writes one operation log entry as the session's "currentUser", with level info and a local
     * target. Result 1 marks success and 0 failure; the two branches differ only in that value. A
     * user must be in the session, since its name is dereferenced.
     */
    private void batchRsult4Options(boolean isSuccess,
            String module,
            String target,
            String detail,
            String operation,
            String[] detailPara)
    {
        User currentUser = (User) this.fetchRequest().getSession().getAttribute("currentUser");
        com.hs.lego.core.system.syslog.sdk.model.SysOptLog syncSysLog = new SysOptLog();
        syncSysLog.setOperation(operation);
        syncSysLog.setModule(module);
        syncSysLog.setLevel(SysoplogLevel.info.getValue());
        syncSysLog.setOperator(currentUser.getUserName().trim());
        syncSysLog.setTerminalIp(currentUser.getIpAdr());

        com.hs.lego.core.system.syslog.sdk.service.ISysOptLog sysOptLog = ServiceContext.getInstance().getService(
                "sysLogService", ISysOptLog.class);
        syncSysLog.setTargetLocal(true);
        if (isSuccess)
        {
            syncSysLog.setResult(1);
            syncSysLog.setTarget(target);
            syncSysLog.setDetail(detail);
            syncSysLog.setDetailPara(detailPara);
            sysOptLog.writeOptLog(syncSysLog);
        }
        else
        {
            syncSysLog.setResult(0);
            syncSysLog.setTarget(target);
            syncSysLog.setDetail(detail);
            syncSysLog.setDetailPara(detailPara);
            sysOptLog.writeOptLog(syncSysLog);
        }
    }

    public String getStrViewPage()
    {
        return strViewPage;
    }

    public void setStrViewPage(String strViewPage)
    {
        this.strViewPage = strViewPage;
    }

    public Boolean getIsNip()
    {
        return isNip;
    }

    public void setIsNip(Boolean isNip)
    {
        this.isNip = isNip;
    }

    /**
     * @return the zoneBlackWhitePageId
     */
    public String getZoneBlackWhitePageId()
    {
        return zoneBlackWhitePageId;
    }

    /**
     * @param zoneBlackWhitePageId the zoneBlackWhitePageId to set
     */
    public void setZoneBlackWhitePageId(String zoneBlackWhitePageId)
    {
        this.zoneBlackWhitePageId = zoneBlackWhitePageId;
    }
    
    
}
