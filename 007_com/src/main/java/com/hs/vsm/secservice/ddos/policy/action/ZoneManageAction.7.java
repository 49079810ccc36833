package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.form.ZonePortMapForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.ddos.policy.beans.DeviceAndGroup;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.ZoneUtil;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.sdk.bis.form.DefendGroupForm;
import com.huawei.atic.sdk.bis.service.IDefendGroupService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secne.sdk.service.IClusterService;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Struts-style action backing the zone pages; edits are staged in session lists and only applied
 * by the backend later.
 */
public class ZoneManageAction extends BaseAction
{
    private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    
    private static Comparator<DeviceAndGroup> comparator = new Comparator<DeviceAndGroup>()
    {
        @Override
        public int compare(DeviceAndGroup dev1, DeviceAndGroup dev2)
        {
            // Orders by group name using plain string order, so case matters.
            return dev1.getDefGroupName().compareTo(dev2.getDefGroupName());
        }
    };
    
    private List<DeviceAndGroup> devicesAndGroups;
    
    private String groupName;
    
    
    
    private boolean rangeError = false;
    
    // =========================================================//
    // ZoneManage 区域管理 //
    // =========================================================//
    
    // 区域ip列表表单
    private ZoneListIpForm zoneListIpForm;
    
    // 端口映射表单
    private ZonePortMapForm zonePortMapForm;
    
    private List<ZonePortMapForm> zonePortMapFormList;
    
    private String[] zoneIpList;
    
    private String[] zonePortMappingList;
    
    private transient IZoneService zoneService;
    
    private List<ZoneListIpForm> zoneListIpFormList;
    
    private List<ZoneListIpForm> deleteZoneListIpFormList = new ArrayList<ZoneListIpForm>();
    
    private List<Long> deleteZoneIpIdList = new ArrayList<Long>();
    
    private List<ZonePortMapForm> deleteZonePortMappingFormList = new ArrayList<ZonePortMapForm>();
    
    private List<Long> needDeletePortMapList = new ArrayList<Long>();
    
    private List<LangPair> protocolTypeList;
    
    
    /**
     * Returns true only if the address falls in at least one type-0 zone range and in no type-1
     * range. A type-1 match returns false at once, even when a type-0 match was already found.
     */
    private boolean checkIpSessionContain(String portMapipAddress, List<ZoneListIpForm> sessionList)
    {
        boolean isContain = false;
        for(Iterator<ZoneListIpForm> it = sessionList.iterator(); it.hasNext();)
        {
            ZoneListIpForm tmp = it.next();
            if(IPUtil4Atic.isCrossIpRange(new String[] {tmp.getStartIp(), tmp.getEndIp()}, new String[] {portMapipAddress,
                    portMapipAddress}))
            {
                if(tmp.getIpType() == 1)
                {
                    return false;
                }
                else if(tmp.getIpType() == 0)
                {
                    isContain = true;
                }
            }
        }
        return isContain;
    }
    
    // 判断session里是否已有该IP和端口的端口映射，已有则返回false
    
    private boolean checkIpPortMapExist(String ipAddressStr, Integer port, List<ZonePortMapForm> sessionList)
    {
        
        for(Iterator<ZonePortMapForm> it = sessionList.iterator(); it.hasNext();)
        {
            ZonePortMapForm tmp = it.next();
            
            if(tmp.getIpAddress().equals(ipAddressStr) && tmp.getIpPort().equals(port))
            {
                return false;
            }
        }
        return true;
        
    }
    
    /**
     * 删除区域端口映射
     * 匹配的端口映射设置为删除状态，并记入session里的删除列表
     */
    public void deleteZonePortMapping()
    {
        
        // No request data means no response is written at all.
        if(this.zonePortMappingList == null)
        {
            
            return;
        }
        
        List<ZonePortMapForm> sessionList = null;
        
        // session里保存的端口映射值
        sessionList = getSessionZonePortMap();
        
        // A missing mapping list counts as nothing to delete and still reports success.
        if(sessionList == null)
        {
            responseResult("success");
            return;
        }
        
        ZonePortMapForm form;
        String[] record = null;
        
        for(int i = 0; i < this.zonePortMappingList.length; i++)
        {
            form = new ZonePortMapForm();
            // Each record is "ip,port,protocol"; a non-numeric port throws NumberFormatException
            // and fewer than three fields throws an index error.
            record = this.zonePortMappingList[i].split(",");
            
            form.setIpAddress(record[0]);
            form.setIpPort(Integer.valueOf(record[1]));
            form.setProtocol(record[2]);
            
            // After the loop this holds the last record processed.
            this.zonePortMapForm = form;
            this.deletePortMappingForm(sessionList, form);
            
        }
        
        responseResult("success");
        
    }
    
    /**
     * 判断删除的form是否在list中
     * @param list
     * @param obj
     */
    private ZoneListIpForm isDeleteFormExist(List<ZoneListIpForm> list, ZoneListIpForm obj)
    {
        for(Iterator<ZoneListIpForm> it = list.iterator(); it.hasNext();)
        {
            ZoneListIpForm tmp = it.next();
            if(isSameIp(tmp, obj, false))
            {
                return tmp;
            }
        }
        return null;
        
    }
    
    private ZonePortMapForm isDeletePortMappingFormExist(List<ZonePortMapForm> list, ZonePortMapForm obj)
    {
        for(Iterator<ZonePortMapForm> it = list.iterator(); it.hasNext();)
        {
            ZonePortMapForm tmp = it.next();
            if(isSamePortMappingForm(tmp, obj))
            {
                return tmp;
            }
        }
        return null;
        
    }
    
    /**
     * 校验ip和掩码的输入是否合法
     * @return
     *
     */
    private boolean validateIPAddr()
    {
        // Mask type 0 is ip/mask, 1 is a start/end range; anything else is rejected.
        if((this.zoneListIpForm.getMaskType() != 0) && (this.zoneListIpForm.getMaskType() != 1))
        {
            return false;
        }
        
        if(zoneListIpForm.getMaskType() == 0)
        {
            if(AticUtil.isNull(zoneListIpForm.getZoneIp()))
            {
                return false;
            }
            
            if("0.0.0.0".equals(zoneListIpForm.getZoneIp()))
            {
                return false;
            }
            
            if(IPUtil.isIpv4(zoneListIpForm.getZoneIp()))
            {
                // Prefix length must be 8 to 32 for IPv4 and 8 to 128 for IPv6.
                if((zoneListIpForm.getIntMask() < 8) || (zoneListIpForm.getIntMask() > 32))
                {
                    return false;
                }
            }
            else if(IPUtil.isIpv6(zoneListIpForm.getZoneIp()))
            {
                if((zoneListIpForm.getIntMask() < 8) || (zoneListIpForm.getIntMask() > 128))
                {
                    return false;
                }
            }
            else
            {
                return false;
            }
            
        }
        else
        {
            if(AticUtil.isNull(zoneListIpForm.getStartIp()) || AticUtil.isNull(zoneListIpForm.getEndIp()))
            {
                return false;
            }
            if("0.0.0.0".equals(zoneListIpForm.getStartIp()) || "0.0.0.0".equals(zoneListIpForm.getEndIp()))
            {
                return false;
            }
            
            String[] ipAddressList = new String[] {zoneListIpForm.getStartIp(), zoneListIpForm.getEndIp()};
            if(!IPUtil4Atic.checkStartEndIpArray(ipAddressList))
            {
                // Set only when the start/end pair is rejected; other failures leave it unchanged
                // and it is never reset here.
                rangeError = true;
                return false;
            }
            
        }
        
        return true;
    }
    
    private boolean validateIPAddToLarge()
    {
        
        if(zoneListIpForm.getMaskType() == 1)
        {
            
            // The range is split into CIDR blocks, and every block's prefix must be 8 to 128, the
            // same bound for IPv4 and IPv6.
            String[] tempIpArray = IPUtil.getNetworkSegment(this.zoneListIpForm.getStartIp(),
                    this.zoneListIpForm.getEndIp());
            for(int i = 0; i < tempIpArray.length; i++)
            {
                String ipAndMask = tempIpArray[i];
                
                String[] temp = ipAndMask.split("/");
                // 8-128
                if(Integer.parseInt(temp[1]) < 8 || Integer.parseInt(temp[1]) > 128)
                {
                    return false;
                }
            }
        }
        
        return true;
        
    }
    
    /**
     * 删除区域ip
     */
    public void deleteZoneIp()
    {
        
        if(this.zoneIpList == null)
        {
            return;
        }
        
        String[] record = null;
        ZoneListIpForm form;
        int maskType01 = 0;
        List<ZoneListIpForm> sessionList = null;
        
        sessionList = getSessionZoneIp();
        
        List<DivertTacticsForm> sessionZoneDivertIp = getSessionZoneDivertIp();
        
        // A missing zone IP list counts as nothing to delete and still reports success.
        if(sessionList == null)
        {
            responseResult("success");
            return;
        }
        
        for(int i = 0; i < this.zoneIpList.length; i++)
        {
            // 获取掩码类型
            form = new ZoneListIpForm();
            // Expected fields: 2 zone IP, 4 mask, 5 start IP, 6 end IP, 7 IP type, 8 mask type; a
            // record with fewer than 9 fields throws. Start and end IP are read for both mask
            // types.
            record = this.zoneIpList[i].split(",");
            maskType01 = Integer.parseInt(record[8]);
            if(maskType01 == 0)
            {
                form.setZoneIp(record[2]);
                form.setIntMask(Integer.parseInt(record[4]));
                form.setStartIp(record[5]);
                form.setEndIp(record[6]);
                form.setIpType(Integer.parseInt(record[7]));
                form.setMaskType(maskType01);
            }
            else if(maskType01 == 1)
            {
                form.setStartIp(record[5]);
                form.setEndIp(record[6]);
                form.setIpType(Integer.parseInt(record[7]));
                form.setMaskType(maskType01);
            }
            // validateIPAddr and the IP-type check below read this field, so it must be set before
            // them.
            this.zoneListIpForm = form;
            
            if(!validateIPAddr())
            {
                throw new LegoCheckedException(570505L);
            }
            
            if((null != form.getZoneIp()) && !IPUtil.isIpv4(form.getZoneIp())
                    && !IPUtil.isIpv6(form.getZoneIp()))
            {
                throw new LegoCheckedException(570505L);
            }
            
            // 从session列表里删除form
            this.deleteForm(sessionList, form);
            
            if(zoneListIpForm.getIpType() == 0)
            {
                deletePortMapContainDeleteIp(form);
            }
            
            // 删除被此区域ip范围包含的引流ip
            if(null == sessionZoneDivertIp)
            {
                sessionZoneDivertIp = new ArrayList<DivertTacticsForm>();
            }
            // A divert entry is dropped only when both the first and last address of its subnet
            // lie inside the deleted range; partial overlaps stay.
            for(Iterator<DivertTacticsForm> iterator = sessionZoneDivertIp.iterator(); iterator.hasNext();)
            {
                DivertTacticsForm next = iterator.next();
                String divertIp = next.getDivertIp();
                Integer divertMask = next.getMask();
                String[] subnetRange = IPUtil.getSubnetRange(divertIp, divertMask);
                String[] ipRange = new String[] {form.getStartIp(), form.getEndIp()};
                if(IPUtil.isInIpRange(ipRange, subnetRange[0]) && IPUtil.isInIpRange(ipRange, subnetRange[1]))
                {
                    iterator.remove();
                }
            }
            
        }
        
        // Written back even when the session had no divert list, which then stores an empty list.
        setSessionZoneDivertIp(sessionZoneDivertIp);
        
        responseResult("success");
    }
    
    /**
     * 删除IP地址在被删除区域ip范围内的端口映射
     * @param obj
     *
     */
    private void deletePortMapContainDeleteIp(ZoneListIpForm obj)
    {
        // Every mapping whose IP lies in the deleted range leaves the session. Only deployed
        // mappings go to the delete list; undeployed ones were never sent and are simply dropped.
        this.deleteZonePortMappingFormList = (List<ZonePortMapForm>)getSession().getAttribute("deleteMappingFormList");
        if(null == this.deleteZonePortMappingFormList)
        {
            this.deleteZonePortMappingFormList = new ArrayList<ZonePortMapForm>();
        }
        
        List<ZonePortMapForm> sessionList = getSessionZonePortMap();
        List<ZonePortMapForm> deleList = new ArrayList<ZonePortMapForm>();
        if(null != sessionList)
        {
            for(Iterator<ZonePortMapForm> it = sessionList.iterator(); it.hasNext();)
            {
                ZonePortMapForm tmp = it.next();
                
                if(IPUtil4Atic.isCrossIpRange(new String[] {obj.getStartIp(), obj.getEndIp()}, new String[] {
                        tmp.getIpAddress(), tmp.getIpAddress()}))
                {
                    deleList.add(tmp);
                    // 已下发的端口映射设置为删除状态，并记入删除列表
                    if(tmp.isDeployState())
                    {
                        tmp.setDeleteFlag(1);
                        this.deleteZonePortMappingFormList.add(tmp);
                    }
                    
                }
                
            }
            
            getSession().setAttribute("deleteMappingFormList", this.deleteZonePortMappingFormList);
            // Removed after the loop rather than inside it, so the iteration is not disturbed.
            sessionList.removeAll(deleList);
            setSessionZonePortMap(sessionList);
        }
        
    }
    
    /**
     * 分页查询区域ip列表
     * @return
     *
     */
    public String pagingZoneIp()
    {
        
        List<ZoneListIpForm> temp = getSessionZoneIp();
        
        if(temp != null)
        {
            this.total = temp.size();
            
            // The page is a view backed by the session list. The end is clamped to the total, e.g.
            // total 25, start 20, size 10 gives items 20 to 24; start must not exceed the total.
            this.zoneListIpFormList = temp.subList(start, total < (start + pageSize) ? total : (start + pageSize));
        }
        else
        {
            this.total = 0;
        }
        
        return "success";
    }
    
    public String pagingZonePortMapping()
    {
        List<ZonePortMapForm> temp = getSessionZonePortMap();
        
        if(temp != null)
        {
            this.total = temp.size();
            
            this.zonePortMapFormList = temp
                    .subList(this.start, this.total < (this.start + this.pageSize) ? this.total : (this.start + this.pageSize));
            
        }
        else
        {
            this.total = 0;
        }
        return "success";
    }
    
    private void initProtocolTypsList()
    {
        this.protocolTypeList = new ArrayList<LangPair>();
        
        this.protocolTypeList.add(new LangPair("HTTP", "HTTP"));
        
    }
    
    /**
     * 判断某一个ip区段是否在区域ip列表里
     * 1、IP类型不为1时直接返回true
     * 2、将ip/mask转换为起止IP，或直接取IP段的起止IP
     * 3、判断列表里未删除的类型为0的IP区段是否包括此区段
     * @param list
     * @param obj
     * @return
     *
     */
    private boolean isRangeInClude(List<ZoneListIpForm> list, ZoneListIpForm obj)
    {
        
        // Types other than 1 are always accepted. A type-1 range must fit wholly inside one
        // non-deleted type-0 entry; a range covered only by two adjacent entries is rejected.
        if(1 != obj.getIpType())
        {
            return true;
        }
        
        if(!list.isEmpty())
        {
            String startIp = "";
            String endIp = "";
            if(obj.getMaskType() != 1)
            {
                String[] ips = IPUtil.getSubnetRange(obj.getZoneIp(), obj.getIntMask());
                startIp = ips[0];
                endIp = ips[1];
                
            }
            else
            {
                startIp = obj.getStartIp();
                endIp = obj.getEndIp();
            }
            
            for(ZoneListIpForm zoneIpForm : list)
            {
                
                String[] ipRange = new String[] {zoneIpForm.getStartIp(), zoneIpForm.getEndIp()};
                try
                {
                    if((0 == zoneIpForm.getIpType()) && (1 != zoneIpForm.getDeleteFlag()))
                    {
                        
                        if(IPUtil.isInIpRange(ipRange, startIp))
                        {
                            if(IPUtil.isInIpRange(ipRange, endIp))
                            {
                                return true;
                            }
                        }
                    }
                    
                }
                catch(Exception e)
                {
                    // An entry that fails to compare is logged and skipped, not treated as
                    // containing the range.
                    logger.error("isRangeInCludes, has error : " + e.getMessage());
                }
            }
            
        }
        else
        {
            return false;
        }
        
        return false;
        
    }
    
    /**
     * 判断区域IP列表是否包括此区域IP
     * @param list
     * @param obj
     *
     */
    private boolean isFormExist(List<ZoneListIpForm> list, ZoneListIpForm obj)
    {
        for(Iterator<ZoneListIpForm> it = list.iterator(); it.hasNext();)
        {
            ZoneListIpForm tmp = it.next();
            
            if(isSameIp(tmp, obj, true))
            {
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * 删除区域ip
     * @param list
     * @param obj
     *
     */
    private void deleteForm(List<ZoneListIpForm> list, ZoneListIpForm obj)
    {
        
        // Assumes both delete lists are already in the session; this method adds to them and
        // writes them back.
        this.deleteZoneListIpFormList = (List<ZoneListIpForm>)getSession().getAttribute("deleteListIp");
        this.deleteZoneIpIdList = (List<Long>)getSession().getAttribute("deleteIpIdList");
        
        for(Iterator<ZoneListIpForm> it = list.iterator(); it.hasNext();)
        {
            ZoneListIpForm tmp = it.next();
            
            if(isSameForm(tmp, obj))
            {
                // 未下发到后台的，前台可以直接删除。
                if(tmp.isDeployState() || isExistPartDeploy(tmp.getId()))
                {
                    tmp.setDeleteFlag(1);
                    this.deleteZoneListIpFormList.add(tmp);
                }
                else
                {
                    if(null != tmp.getId())
                    {
                        if((tmp.getMaskType() == 1) || (1 == tmp.getIpType()))
                        {
                            tmp.setDeleteFlag(1);
                            this.deleteZoneListIpFormList.add(tmp);
                        }
                        else
                        {
                            this.deleteZoneIpIdList.add(tmp.getId());
                        }
                    }
                }
                
                // Removal goes through the iterator so the loop over the same list stays valid.
                it.remove();
            }
        }
        
        getSession().setAttribute("deleteListIp", this.deleteZoneListIpFormList);
        getSession().setAttribute("deleteIpIdList", this.deleteZoneIpIdList);
    }
    
    /**
     * The service is looked up on first use and reused for later calls on this action.
     */
    private boolean isExistPartDeploy(Long ipId)
    {
        if(null == zoneService)
        {
            zoneService = ZoneUtil.getZoneService();
        }
        
        return zoneService.isExistPartDeploy(ipId);
    }
    
    /**
     * 将删除的端口映射form添加到缓存status为del
     * @param list
     * @param obj
     *
     */
    private void deletePortMappingForm(List<ZonePortMapForm> list, ZonePortMapForm obj)
    {
        
        this.deleteZonePortMappingFormList = (List<ZonePortMapForm>)getSession().getAttribute("deleteMappingFormList");
        if(null == this.deleteZonePortMappingFormList)
        {
            this.deleteZonePortMappingFormList = new ArrayList<ZonePortMapForm>();
        }
        
        for(Iterator<ZonePortMapForm> it = list.iterator(); it.hasNext();)
        {
            ZonePortMapForm tmp = it.next();
            
            if(isSamePortMappingForm(tmp, obj))
            {
                
                tmp.setDeleteFlag(1);
                this.deleteZonePortMappingFormList.add(tmp);
                it.remove();
                
            }
            
        }
        getSession().setAttribute("deleteMappingFormList", this.deleteZonePortMappingFormList);
        // Stores this action's own list under the key as it is.
        getSession().setAttribute("needDeletePortMapList", this.needDeletePortMapList);
    }
    
    /**
     * 判断两个区域ip form是否想等
     * <br>
     * 1、如果掩码类型为ip/mask，则校验ip和掩码是否相等
     * 2、如果掩码类型为ip范围，则校验ip范围是否相等
     * @param obj1
     * @param obj2
     * @return
     */
    private boolean isSameForm(ZoneListIpForm obj1, ZoneListIpForm obj2)
    {
        // ip/mask类型
        if(obj1.getMaskType() == 0)
        {
            // The mask type of obj1 decides which fields are compared.
            if(obj1.getZoneIp().equals(obj2.getZoneIp()) && obj1.getIntMask() == obj2.getIntMask()
                    && obj1.getIpType() == obj2.getIpType())
            {
                return true;
            }
            
        }
        // ip范围类型
        else if(obj1.getMaskType() == 1)
        {
            if(obj1.getStartIp().equals(obj2.getStartIp()) && obj1.getEndIp().equals(obj2.getEndIp())
                    && obj1.getIpType() == obj2.getIpType())
            {
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * 判断两个端口映射是否相等
     * <br>&nbsp;&nbsp;
     * 端口，协议，IP相等
     * @param obj1
     * @param obj2
     * @return
     *
     */
    private boolean isSamePortMappingForm(ZonePortMapForm obj1, ZonePortMapForm obj2)
    {
        // Equal only when IP, port and protocol all match.
        if(obj1.getIpAddress().equals(obj2.getIpAddress()) && obj1.getIpPort().equals(obj2.getIpPort())
                && obj1.getProtocol().equals(obj2.getProtocol()))
        {
            return true;
        }
        return false;
    }
    
    /**
     * 判断两个区域ip form的ip范围是否有重叠
     * @param obj1
     * @param obj2
     * @param flag: true 添加时判断 false:删除时判断
     * @return
     */
    private boolean isSameIp(ZoneListIpForm obj1, ZoneListIpForm obj2, boolean flag)
    {
        // With flag false this returns false for every pair, so isDeleteFormExist always returns
        // null. Forms of different IP types never overlap.
        if(obj1.getIpType() != obj2.getIpType())
        {
            return false;
        }
        
        // If a form's mask type is neither 0 nor 1, its bounds stay empty strings.
        String obj1StartIp = "";
        String obj2StartIp = "";
        String obj1EndIp = "";
        String obj2EndIp = "";
        
        // 只要有重叠则返回TRUE
        if(obj1.getMaskType() == 0)
        {
            String[] rangeIps = IPUtil.getSubnetRange(obj1.getZoneIp(), obj1.getIntMask());
            obj1StartIp = rangeIps[0];
            obj1EndIp = rangeIps[1];
            
        }
        else if(obj1.getMaskType() == 1)
        {
            obj1StartIp = obj1.getStartIp();
            obj1EndIp = obj1.getEndIp();
        }
        
        if(obj2.getMaskType() == 0)
        {
            String[] rangeIps = IPUtil.getSubnetRange(obj2.getZoneIp(), obj2.getIntMask());
            obj2StartIp = rangeIps[0];
            obj2EndIp = rangeIps[1];
        }
        
        else if(obj2.getMaskType() == 1)
        {
            obj2StartIp = obj2.getStartIp();
            obj2EndIp = obj2.getEndIp();
        }
        
        // IPv4和IPv6的范围不会重叠
        if((IPUtil.isIpv4(obj1StartIp) && IPUtil.isIpv6(obj2StartIp))
                || (IPUtil.isIpv4(obj2StartIp) && IPUtil.isIpv6(obj1StartIp)))
        {
            return false;
        }
        if((IPUtil.isIpv4(obj1EndIp) && IPUtil.isIpv6(obj2EndIp))
                || (IPUtil.isIpv4(obj2EndIp) && IPUtil.isIpv6(obj1EndIp)))
        {
            return false;
        }
        
        if(flag)
        {
            if((IPUtil.compareTo(obj2EndIp, obj1StartIp) >= 0) && (IPUtil.compareTo(obj1EndIp, obj2StartIp) >= 0))
            {
                return true;
            }
        }
        
        return false;
    }
    
    
    // =========================================================//
    // ZoneDevGroup 区域设备/组管理 //
    // =========================================================//
    
    
    public String addZoneDevice()
    {
        // Lists candidate devices: grouped ones sorted by group name first, then ungrouped ones in
        // fetch order.
        this.initDevOrGroupTypeList();
        
        Map<String, String> queryMap = getConditions();
        
        Set<Long> deviceSet = new HashSet<Long>();
        dealRelNe(deviceSet);
        
        IAticDeviceService firewalService = ZoneReferUtil.getFirewallService();
        IClusterService clusterService = ZoneReferUtil.getClusterService();
        
        @SuppressWarnings("unchecked")
        Paging page = firewalService.getDeviceByPage(queryMap, 0, Integer.MAX_VALUE);
        
        this.devicesAndGroups = new ArrayList<DeviceAndGroup>();
        if(page == null)
            return "success";
        List<AticDevice> zoneDevices = page.getData();
        List<DeviceAndGroup> devicesInGroup = new ArrayList<DeviceAndGroup>();
        List<DeviceAndGroup> devicesSimple = new ArrayList<DeviceAndGroup>();
        
        DeviceAndGroup device = null;
        if(!zoneDevices.isEmpty())
        {
            for(AticDevice ne : zoneDevices)
            {
                long deviceId01 = ne.getMoId();
                // 如果NE在集群里面，或者已经被关联过了，或者组名不匹配，则不展示到页面
                String defendGroupName = getDefendGroupName(ne.getMoId());
                
                Boolean clusterDevice = clusterService.isBelongCluster(deviceId01);
                
                // Skips cluster members, devices already related, device types 3 and 6, and
                // devices whose group name does not contain the filter text, ignoring case. An
                // empty filter matches all devices; groupName must not be null.
                if(clusterDevice || deviceSet.contains(deviceId01) || (ne.getDeviceType() == 3)
                        || (ne.getDeviceType() == 6)
                        || (defendGroupName.trim().toLowerCase(Locale.ENGLISH).indexOf(groupName.trim()
                                .toLowerCase(Locale.ENGLISH)) == -1))
                {
                    continue;
                }
                
                device = new DeviceAndGroup();
                device.setId(ne.getMoId());
                device.setDeviceName(ne.getName());
                device.setDevType(ne.getDeviceType());
                device.setIpAddress(ne.getIpAddress());
                device.setDeviceState(String.valueOf(firewalService.getStatusByMoid(ne.getMoId())));
                device.setDefGroupName(defendGroupName);
                device.setDdosType(ne.getDdosType());
                device.setDeviceStateVal(getDeviceStateVal(firewalService.getStatusByMoid(ne.getMoId())));
                // An empty group name marks a device with no defend group.
                if("".equals(defendGroupName))
                    devicesSimple.add(device);
                else
                    devicesInGroup.add(device);
                
            }
            // Only grouped devices are sorted, so the comparator never sees an empty group name.
            Collections.sort(devicesInGroup, comparator);
        }
        
        devicesAndGroups.addAll(devicesInGroup);
        devicesAndGroups.addAll(devicesSimple);
        
        return "success";
    }
    
    
    /**
     * Uses the first defend group returned and gives "" when the device has none.
     */
    private String getDefendGroupName(long deviceId01)
    {
        String groupName01 = "";
        
        IDefendGroupService defendGroupService = ZoneReferUtil.getDefendGroupService();
        List<DefendGroupForm> defendGroupFormList = defendGroupService.getDefendGroupFormListByDevId(deviceId01);
        if(defendGroupFormList != null && !defendGroupFormList.isEmpty())
        {
            DefendGroupForm form = defendGroupFormList.get(0);
            groupName01 = form.getGroupName();
        }
        
        return groupName01;
    }
    
    public String addZoneDivert()
    {
        return "success";
    }
    
    public String splitIp()
    {
        return "success";
    }
    
    
}
