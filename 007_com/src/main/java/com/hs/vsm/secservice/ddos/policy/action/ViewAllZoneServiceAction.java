/*
 * Lists the DDoS zone services of one zone for the current user. Each view method keeps only the
 * first comma-separated entry of zoneId and runs the user security check on the device behind that
 * zone. It then turns the request filter fields into a condition map through getConditions and
 * fetches one page from the zone service service. Services bound to a device the user cannot see
 * are dropped, and the rest get their device names filled in. viewAllZoneServices also builds both
 * drop-down lists, the page mode flag, the default-zone flag and the protocol labels. The validate
 * methods each check one request field against a fixed length, regex or value set.
 */
package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class ViewAllZoneServiceAction extends BaseAction
{
	private static final long serialVersionUID = 2632006970511518318L;

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private String zoneId;

    private List<LangPair> protocolTypeList;

    private String queryProtocolType;

    private String queryProtocolTypeName;

    private String queryServiceName;

    private String queryPortType;

    private String queryPortTypeName;

    private List<LangPair> portTypeList;

    /**
     * 扩展字段，让ajax回来的数据满足bootstrap的table，加上一个页面显示模式的控制
     */
    private String strViewPage;

    /**
     * Set by viewAllZoneServices to true only when strViewPage is exactly "display:none"; any
     * other value, including null, gives false.
     */
    private boolean viewPage;

    /**
     * True when the zone's type equals Constant.ZONE_TYPE_OF_DEFAULT, computed per request by
     * onlySigDeviceAssociated; null until viewAllZoneServices has run.
     */
    private Boolean isSigDeviceOnly;

    /**
     * Holds the page returned by the zone service query, then shrinks in place as services on
     * devices outside the user's device set are removed.
     */
    private List<ZoneServiceForm> zoneServices;

    /**
     * Handles the inbound listing: direction 1 is sent as a condition. Unlike the outbound view,
     * it also builds the port type list and sets page mode, the default-zone flag and the Other
     * protocol labels. A missing zoneId throws before any lookup.
     */
    public String viewAllZoneServices()
    {
        logger.info("viewAllZoneServices is execute");
        IAticDeviceService mgr = ZoneReferUtil.getFirewallService();

        if (null == zoneId)
        {
            throw new LegoCheckedException(630110L);
        } 
        else
        {
            // Only the first id is used when several are posted, e.g. "12,15" becomes "12"; a
            // non-numeric value makes the Long.parseLong below throw NumberFormatException.
            zoneId = zoneId.split(",")[0];
        }
        List<Long> moIDList = new ArrayList<Long>();
        moIDList.add(ZoneBisUtil.getMoidByZoneid(Long.valueOf(Long.parseLong(zoneId))));
        // The check runs on the device id mapped from the zone, so the query below is reached only
        // if checkUserSecurity returns normally.
        BisUtil.checkUserSecurity(moIDList);

        initProtocolTypsList();
        initPortTypsList();

        Map<String, String> conditions = getConditions(false);

        IZoneServiceService rmi = ZoneReferUtil.getZoneServiceService();
        // start and pageSize come from BaseAction and the server applies paging, so the device
        // filtering below works on one page, and total keeps the server's count taken before that
        // filtering.
        Paging result = rmi.queryByPage(conditions, start, pageSize);

        zoneServices = result.getData();
        total = result.getCount();

        // 先返回所有的数据，然后只显示属于当前用户可管理设备的服务模板，其余删除
        List<ZoneServiceForm> deleteServices = new ArrayList<ZoneServiceForm>();

        // 直接判断当前用户下是否有该防火墙信息，有就放，没有就删除
        User user = (User) getSession().getAttribute("currentUser");// 获取当前用户
        Boolean isAdmin = Boolean.valueOf(user.getIsAdmin());

        // The device set holds every device id getAllDevice returns for this user id and admin
        // flag; membership in it decides which services stay.
        IAticDeviceService aticDeviceService = ZoneReferUtil.getFirewallService();
        // 查出用户所属得防火墙列表
        List<AticDevice> deviceList = aticDeviceService.getAllDevice(user.getUserID(), isAdmin.booleanValue());
        Set<Long> deviceSet = new HashSet<Long>();
        for (AticDevice item : deviceList)
        {
            deviceSet.add(item.getMoId());
        }

        if (!zoneServices.isEmpty())
        {
            for (ZoneServiceForm zoneServiceForm : zoneServices)
            {
                // Services with no device id are neither renamed nor removed, so they remain in
                // the list.
                if (null != zoneServiceForm.getDeviceId())
                {
                    // A service stays only if its device both exists and is in the user's set; it
                    // then shows the device's current name.
                    AticDevice securityNE = mgr.getDeviceByMoid(zoneServiceForm.getDeviceId());
                    // 用户所属得防火墙设备列表中不存在与实例中服务模板得设备，删除，否则修改其显示内容
                    if (null != securityNE && deviceSet.contains(zoneServiceForm.getDeviceId()))
                    {
                        zoneServiceForm.setDeviceName(securityNE.getName());
                    }
                    else
                    {
                        // 该服务模板没有隶属的设备
                        deleteServices.add(zoneServiceForm);
                    }
                }
            }

        }

        // 循环删除
        for (ZoneServiceForm zoneServiceForm : deleteServices)
        {
            // Removal happens in a second pass because removing from zoneServices while iterating
            // it with for-each would throw ConcurrentModificationException.
            zoneServices.remove(zoneServiceForm);
        }
        // Any value other than exactly "display:none", including null, leaves viewPage false.
        if ("display:none".equals(getStrViewPage()))
        {
            setViewPage(true);
        } else
        {
            setViewPage(false);
        }

        // Uses the already trimmed zoneId, so it refers to the same zone that passed the security
        // check.
        setIsSigDeviceOnly(onlySigDeviceAssociated(zoneId));

        for (ZoneServiceForm zoneServiceForm : zoneServices)
        {
            // Runs after filtering, so only the services the user keeps get their Other protocol
            // relabelled.
            handleOtherService(zoneServiceForm);
        }

        return "success";
    }

    /**
     * Outbound counterpart of viewAllZoneServices, with the same zone check, query and device
     * filtering but direction 2. It skips the port type list, page mode, default-zone flag and
     * protocol relabelling, so those fields stay as they were.
     */
    public String viewOutboundZoneServices()
    {
        logger.info("viewOutboundZoneServices is execute");
        IAticDeviceService mgr = ZoneReferUtil.getFirewallService();

        if (null == zoneId)
        {
            throw new LegoCheckedException(630110L);
        } else
        {
            zoneId = zoneId.split(",")[0];
        }
        // 1. 检查
        List<Long> moIDList = new ArrayList<Long>();
        moIDList.add(ZoneBisUtil.getMoidByZoneid(Long.valueOf(Long.parseLong(zoneId))));
        BisUtil.checkUserSecurity(moIDList);

        initProtocolTypsList();

        // true selects direction 2 in getConditions.
        Map<String, String> conditions = getConditions(true);

        // 2. 操作
        IZoneServiceService rmi = ZoneReferUtil.getZoneServiceService();
        Paging result = rmi.queryByPage(conditions, start, pageSize);

        zoneServices = result.getData();
        total = result.getCount();

        // 先返回所有的数据，然后只显示属于当前用户可管理设备的服务模板，其余删除
        List<ZoneServiceForm> deleteServices = new ArrayList<ZoneServiceForm>();

        // 直接判断当前用户下是否有该防火墙信息，有就放，没有就删除
        User user = (User) getSession().getAttribute("currentUser");// 获取当前用户
        Boolean isAdmin = Boolean.valueOf(user.getIsAdmin());

        IAticDeviceService aticDeviceService = ZoneReferUtil.getFirewallService();
        // 查出用户所属得防火墙列表
        List<AticDevice> deviceList = aticDeviceService.getAllDevice(user.getUserID(), isAdmin.booleanValue());
        Set<Long> deviceSet = new HashSet<Long>();
        for (AticDevice item : deviceList)
        {
            deviceSet.add(item.getMoId());
        }

        if (!zoneServices.isEmpty())
        {
            for (ZoneServiceForm zoneServiceForm : zoneServices)
            {
                if (null != zoneServiceForm.getDeviceId())
                {
                    AticDevice securityNE = mgr.getDeviceByMoid(zoneServiceForm.getDeviceId());
                    // 用户所属得防火墙设备列表中不存在与实例中服务模板得设备，删除，否则修改其显示内容
                    if (null != securityNE && deviceSet.contains(zoneServiceForm.getDeviceId()))
                    {
                        zoneServiceForm.setDeviceName(securityNE.getName());
                    }
                    else
                    {
                        // 该服务模板没有隶属的设备
                        deleteServices.add(zoneServiceForm);
                    }
                }
            }

        }

        // 循环删除
        for (ZoneServiceForm zoneServiceForm : deleteServices)
        {
            zoneServices.remove(zoneServiceForm);
        }

        return "success";
    }

    /**
     * Other类型特殊处理
     */
    private void handleOtherService(ZoneServiceForm form)
    {
        // A null protocol is treated as empty so equals never throws; only the exact string
        // "Other" is relabelled.
        String protocol = null != form.getProtocol() ? form.getProtocol() : "";

        if (protocol.equals("Other"))
        {
            int protocolNum = form.getProtocolNum();

            // Protocol numbers 3, 4, 47, 50 and 51 replace "Other" with the names below; any other
            // number keeps the word and appends the number, e.g. 115 gives "Other[115]".
            switch (protocolNum)
            {
                case 3:
                    form.setProtocol("GGP");
                    break;
                case 4:
                    form.setProtocol("IP-in-IP");
                    break;
                case 47:
                    form.setProtocol("GRE");
                    break;
                case 50:
                    form.setProtocol("ESP");
                    break;
                case 51:
                    form.setProtocol("AH");
                    break;
                default:
                    form.setProtocol(protocol + '[' + protocolNum + ']');
                    break;
            }
        }
    }

    /**
     * Returns true only when the zone fetched by numeric id has type
     * Constant.ZONE_TYPE_OF_DEFAULT; zoneID must parse as a long or Long.valueOf throws.
     */
    private Boolean onlySigDeviceAssociated(String zoneID)
    {
        if (!Constant.ZONE_TYPE_OF_DEFAULT.equals(ZoneReferUtil.getZoneInfoFrom(Long.valueOf(zoneID)).getZoneType()))
        {
            return false;
        }
        return true;

    }

    /**
     * zoneId is always present, and direction is 2 when isSupportOutbound is true and 1 otherwise.
     * Filter keys are added only when they narrow the result, so protocol "ALL" and port type "4",
     * the select-everything entries, add nothing. Example: protocol "TCP", port type "4" and name
     * " web " give zoneId, protocol=TCP, serviceName=web and direction=1.
     */
    private Map<String, String> getConditions(boolean isSupportOutbound)
    {
        Map<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("zoneId", zoneId);
        if (!StringUtils.isEmpty(queryProtocolType) && !"ALL".equals(queryProtocolType))
        {
            queryMap.put("protocol", queryProtocolType);
        }
        if (!StringUtils.isEmpty(queryPortType) && !"4".equals(queryPortType))
        {
            queryMap.put("portType", queryPortType);
        }
        if (null != queryServiceName && !StringUtils.isEmpty(queryServiceName))
        {
            queryMap.put("serviceName", queryServiceName.trim());
        }
        if (isSupportOutbound)
        {
            queryMap.put("direction", String.valueOf(2));
        }
        else
        {
            queryMap.put("direction", String.valueOf(1));
        }
        return queryMap;
    }

    /**
     * Keys match the values accepted by validateQueryProtocolType; only DEFAULT has a translated
     * label.
     */
    private void initProtocolTypsList()
    {
        protocolTypeList = new ArrayList<LangPair>();
        protocolTypeList.add(new LangPair("ALL", "ALL"));
        protocolTypeList.add(new LangPair("DEFAULT", getText("com.hs.vsm.secservice.ddos.policy.zoneservice.default.service")));
        protocolTypeList.add(new LangPair("TCP", "TCP"));
        protocolTypeList.add(new LangPair("UDP", "UDP"));
        protocolTypeList.add(new LangPair("HTTP", "HTTP"));
        protocolTypeList.add(new LangPair("HTTPS", "HTTPS"));
        protocolTypeList.add(new LangPair("SIP", "SIP"));
    }

    /**
     * Key "4" is the all entry and comes first; these keys are the values validateQueryPortType
     * accepts, and getConditions treats "4" as no filter.
     */
    private void initPortTypsList()
    {
        portTypeList = new ArrayList<LangPair>();
        portTypeList.add(new LangPair("4", getText("com.hs.vsm.secservice.ddos.policy.zoneservice.portType.all")));
        portTypeList.add(new LangPair("3", getText("com.hs.vsm.secservice.ddos.policy.zoneservice.portType.default")));
        portTypeList.add(new LangPair("0", getText("com.hs.vsm.secservice.ddos.policy.zoneservice.portType.none")));
        portTypeList.add(new LangPair("1", getText("com.hs.vsm.secservice.ddos.policy.zoneservice.portType.auth")));
        portTypeList.add(new LangPair("2", getText("com.hs.vsm.secservice.ddos.policy.zoneservice.portType.service")));
    }

    public List<ZoneServiceForm> getZoneServices()
    {
        return zoneServices;
    }

    public void setZoneServices(List<ZoneServiceForm> zoneServices)
    {
        this.zoneServices = zoneServices;
    }

    public String getZoneId()
    {
        return zoneId;
    }

    public void setZoneId(String zoneId)
    {
        this.zoneId = zoneId;
    }

    public List<LangPair> getProtocolTypeList()
    {
        return protocolTypeList;
    }

    public void setProtocolTypeList(List<LangPair> protocolTypeList)
    {
        this.protocolTypeList = protocolTypeList;
    }

    public String getQueryProtocolType()
    {
        return queryProtocolType;
    }

    public void setQueryProtocolType(String queryProtocolType)
    {
        this.queryProtocolType = queryProtocolType;
    }

    public String getQueryServiceName()
    {
        return queryServiceName;
    }

    public void setQueryServiceName(String queryServiceName)
    {
        this.queryServiceName = queryServiceName;
    }

    public String getStrViewPage()
    {
        return strViewPage;
    }

    public void setStrViewPage(String strViewPage)
    {
        this.strViewPage = strViewPage;
    }

    public boolean isViewPage()
    {
        return viewPage;
    }

    public void setViewPage(boolean viewPage)
    {
        this.viewPage = viewPage;
    }

    public String getQueryProtocolTypeName()
    {
        return queryProtocolTypeName;
    }

    public void setQueryProtocolTypeName(String queryProtocolTypeName)
    {
        this.queryProtocolTypeName = queryProtocolTypeName;
    }

    public Boolean getIsSigDeviceOnly()
    {
        return isSigDeviceOnly;
    }

    public void setIsSigDeviceOnly(Boolean isSigDeviceOnly)
    {
        this.isSigDeviceOnly = isSigDeviceOnly;
    }

    public String getQueryPortType()
    {
        return queryPortType;
    }

    public void setQueryPortType(String queryPortType)
    {
        this.queryPortType = queryPortType;
    }

    public String getQueryPortTypeName()
    {
        return queryPortTypeName;
    }

    public void setQueryPortTypeName(String queryPortTypeName)
    {
        this.queryPortTypeName = queryPortTypeName;
    }

    public List<LangPair> getPortTypeList()
    {
        return portTypeList;
    }

    public void setPortTypeList(List<LangPair> portTypeList)
    {
        this.portTypeList = portTypeList;
    }

    /**
     * Accepts only strings that parse as a long of at least 1. A null zoneId makes Long.parseLong
     * throw NumberFormatException, so this returns false. For example "0", "-3", "a1" and "12,15"
     * fail while "12" passes.
     */
    public boolean validateZoneId()
    {
        if ("".equals(zoneId))
        {
            return false;
        }
        long id = 0;
        try
        {
            id = Long.parseLong(zoneId);
        }
        catch (NumberFormatException e)
        {
            return false;
        }

        if (id < 1)
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    // bootstrap控制显示所用
    public boolean validateStrViewPage()
    {
        // Null or empty is allowed; otherwise only the two exact CSS values are accepted.
        if (null != strViewPage && !"".equals(strViewPage))
        {
            String regex = "^(display:none|display:block)$";
            return strViewPage.matches(regex);
        }
        return true;

    }

    /**
     * viewPage is derived from strViewPage inside viewAllZoneServices, so any submitted value is
     * accepted here.
     */
    public boolean validateViewPage()
    {
        return true;
    }

    public boolean validateQueryServiceName()
    {
        if (null != queryServiceName && !"".equals(queryServiceName))
        {
            // 以字母、数字或下划线开头，其后只能是字母、数字、下划线，首尾可有空白
        	String regex = "^\\s*[a-zA-Z_0-9]{1}\\w*\\s*$";
            // The length limit counts surrounding whitespace too, though the regex allows it and
            // getConditions trims it, so a 31-character name with two leading spaces fails.
            if (queryServiceName.length() < 1 || queryServiceName.length() > 32) 
            {
                return false;
            }
            return queryServiceName.matches(regex);
        }
        return true;
        
    }

    /**
     * Null means no filter and passes, but an empty string fails; the allowed set matches the keys
     * from initProtocolTypsList.
     */
    public boolean validateQueryProtocolType()
    {
        if (null == queryProtocolType)
        {
            return true;
        }
        if ("".equals(queryProtocolType))
        {
            return false;
        }
        String regex = "^(ALL|DEFAULT|TCP|UDP|HTTP|HTTPS|SIP)$";
        return queryProtocolType.matches(regex);
    }

    public boolean validateQueryProtocolTypeName()
    {
        if (null == queryProtocolTypeName)
        {
            return true;
        }
        if ("".equals(queryProtocolTypeName))
        {
            return false;
        }
        // Same set as the protocol keys except that "--" stands where the key list has DEFAULT.
        String regex = "^(ALL|--|TCP|UDP|HTTP|HTTPS|SIP)$";
        return queryProtocolTypeName.matches(regex);
    }

    public boolean validateQueryPortType()
    {
        if (null != queryPortType && !"".equals(queryPortType))
        {
            // Null or empty passes; otherwise only the single digits 0 to 4 used as keys in
            // initPortTypsList.
            String regex = "^(0|1|2|3|4)$";
            return queryPortType.matches(regex);
        }
        return true;
    }

    public boolean validatePageSize()
    {
        // pageSize is inherited from BaseAction; its decimal string must be one of the listed
        // sizes, so 25 fails.
        String page = String.valueOf(pageSize);
        String regex = "^(10|20|30|50|100)$";
        return page.matches(regex);
    }
}
