package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.ZoneConstants;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneTemplateForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneTemplateService;
import com.huawei.atic.device.model.AticDevice;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class ZoneTemplateAction extends BaseAction
{
    private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private List<LangPair> protocolTypeList;

    private List<LangPair> devTypeList;

    private Long templateId;

    private String deviceType;

    private String zoneName;

    private ZoneTemplateForm zoneTemplateForm;

    private List<RadioGroupVO> slowConnectionDetectDefendModeList;

    private List<RadioGroupVO> synFloodDefendModeList;

    private List<RadioGroupVO> ackFloodDefendModeList;

    private List<RadioGroupVO> tcpFragFloodDefendModeList;

    private List<RadioGroupVO> dnsFloodDefendModeList;

    private List<RadioGroupVO> httpFloodDefendModeList;

    private List<RadioGroupVO> httpSrcModeList;

    private List<RadioGroupVO> httpsSrcModeList;

    private Map<String, Boolean> tabDisplay;

    private Integer portListLimit;

    private Integer ipListLimit;

    private Integer synfloodMode;

    private Integer ackfloodMode;

    private boolean tcpCutDisplay;

    private boolean tcpDefendDisplay;

    private boolean tcpLimitDisplay;

    private boolean udpCutDisplay;

    private boolean udpDefendDisplay;

    private boolean udpLimitDisplay;

    private boolean icmpCutDisplay;

    private boolean icmpDefendDisplay;

    private boolean icmpLimitDisplay;

    private boolean httpCutDisplay;

    private boolean httpDefendDisplay;

    private boolean httpLimitDisplay;

    private boolean httpsCutDisplay;

    private boolean httpsDefendDisplay;

    private String changeType;

    private List<RadioGroupVO> dnsRequestTTLModeList;

    private List<RadioGroupVO> sipSrcOtherLimitModeList;

    private String dnsRequestTtlAlertRate;

    private String dnsReplyTtlAlertRate;

    private Integer httpHostType;

    private List<ZoneInfoForm> templateRelatedZoneList = new ArrayList<ZoneInfoForm>();

    private String selectedzoneIds;

    private List<ZoneInfoForm> zoneInfoFormList;

    private transient IZoneTemplateService zoneTemplateService;

    // Number of decimal digits of num (up to 8); 20 when num is not positive
    public int getLength(int num) {
        int leng = 20;
        long divisor = 1;
        // Each step raises the bound by ten, so the last bound passed wins; for example, 4321
        // passes 1, 10, 100 and 1000 and gives 4. Nine or more digits still give 8.
        if (num/divisor > 0) leng =1;
        divisor *= 10;
        if (num/divisor > 0) leng =2;
        divisor *= 10;
        if (num/divisor > 0) leng =3;
        divisor *= 10;
        if (num/divisor > 0) leng =4;
        divisor *= 10;
        if (num/divisor > 0) leng =5;
        divisor *= 10;
        if (num/divisor > 0) leng =6;
        divisor *= 10;
        if (num/divisor > 0) leng =7;
        divisor *= 10;
        if (num/divisor > 0) leng =8;
        return leng;
    }

    public String templateRelatedZones(){
        deviceType = getDeviceType();
        return "success";
    }

    /**
     * Stores the ids the client has chosen so far. selectZones reads them back from the session
     * and hides those zones.
     */
    public void preSelectZones(){
        setSessionSelectedZoneIds(selectedzoneIds);
    }

    private String getSessionSelectedZoneIds() {
        String sessionId = getSession().getId();
        // The key adds the session id even though the attribute is already stored per session, so
        // the same key must be used on both get and set.
        return (String) getSession().getAttribute("selectedZoneIds" + sessionId);
    }

    private void setSessionSelectedZoneIds(String selectZoneIds) {
        String sessionId = getSession().getId();
        getSession().setAttribute("selectedZoneIds" + sessionId, selectZoneIds);
    }

    public List<ZoneInfoForm> getZoneInfoFormList() {
        return zoneInfoFormList;
    }

    public void setZoneInfoFormList(List<ZoneInfoForm> zoneInfoFormList) {
        this.zoneInfoFormList = zoneInfoFormList;
    }

    /**
     * Builds one page of zones that can be bound to the template. The steps are: all visible
     * zones, minus those picked this session, matching the search text, having devices, chosen by
     * device type, and without default zones when the direction is 2.
     */
    public String selectZones()
    {
        // The session must hold a currentUser, or this line throws. The zone list is limited to
        // what that user may see, unless the user is an admin.
        User user = (User) getSession().getAttribute("currentUser");
        Long currentUserId = user.getUserID();
        Boolean currentUserIsAdmin = user.getIsAdmin();

        zoneInfoFormList = ZoneReferUtil.getZoneService().getAll(currentUserId, currentUserIsAdmin);
        ZoneTemplateForm zTemplateForm = zoneTemplateService.queryTemplateById(templateId);

        List<Long> selectedZoneIds = new ArrayList<Long>();
        selectedzoneIds = getSessionSelectedZoneIds();
        if (!StringUtils.isBlank(selectedzoneIds))
        {
            String[] zoneIds = selectedzoneIds.split(",");
            for (String zoneId : zoneIds)
            {
                // Each comma-separated piece must parse as a Long; a stray space or an empty piece
                // throws NumberFormatException.
                selectedZoneIds.add(Long.valueOf(zoneId));
            }
        }

        // Zones already picked in this session are removed first, so the dialog offers only zones
        // not yet chosen.
        for(Iterator<ZoneInfoForm> selectedIt = zoneInfoFormList.iterator(); selectedIt.hasNext();) {
            ZoneInfoForm zoneInfo = selectedIt.next();
            if(selectedZoneIds.contains(zoneInfo.getZoneId())){
                selectedIt.remove();
            }
        }

        for(Iterator<ZoneInfoForm> nameIt = zoneInfoFormList.iterator(); nameIt.hasNext();) {
            ZoneInfoForm zoneInfo = nameIt.next();
            String name = zoneInfo.getZoneName();
            String desc = zoneInfo.getZoneDesc();
            String nameToLower = "";
            if (null != name) {
                nameToLower = name.toLowerCase(Locale.getDefault());
            }
            String descToLower = "";
            if (null != desc) {
                descToLower = desc.toLowerCase(Locale.getDefault());
            }
            String zoneNameToLower = "";
            if (null != zoneName) {
                zoneNameToLower = zoneName.toLowerCase(Locale.getDefault());
            }
            // A zone stays when the search text appears in its name or its description, in any
            // letter case. A null or empty zoneName matches every zone, since indexOf of "" is 0.
            boolean flag = nameToLower.indexOf(zoneNameToLower)==-1 && descToLower.indexOf(zoneNameToLower)==-1;
            if(flag){
                nameIt.remove();
            }
        }

        // Zones with no bound devices are dropped, at the cost of one service query per remaining
        // zone.
        for(Iterator<ZoneInfoForm> deviceIt = zoneInfoFormList.iterator(); deviceIt.hasNext();) {
            ZoneInfoForm zoneInfo = deviceIt.next();
            Long zoneId = zoneInfo.getZoneId();
            List<ZoneDeviceForm> list = ZoneReferUtil.getZoneDeviceService().getByZoneId(zoneId);
            if(null == list || list.isEmpty()){
                deviceIt.remove();
            }
        }

        String deviceTypeStr = deviceType;
        // These are sets, so a zone with several matching devices appears once even though the
        // inner loop may add it again for each device.
        Set<ZoneInfoForm> v5ZoneSet = new HashSet<ZoneInfoForm>();
        Set<ZoneInfoForm> d1820ZoneSet = new HashSet<ZoneInfoForm>();
        Set<ZoneInfoForm> nfa2000ZoneSet = new HashSet<ZoneInfoForm>();
        List<ZoneInfoForm> defaultZoneList = new ArrayList<ZoneInfoForm>();
        for (Iterator<ZoneInfoForm> defaultIt = zoneInfoFormList.iterator(); defaultIt.hasNext();)
        {
            ZoneInfoForm zoneInfo = defaultIt.next();
            Long zoneId = zoneInfo.getZoneId();
            // Default zones are gathered before the device check, so a default zone is recorded
            // even when it has no firewall devices.
            if (ZoneConstants.ZONE_TYPE_DEFAULT.intValue() == zoneInfo.getZoneType().intValue())
            {
                defaultZoneList.add(zoneInfo);
            }
            List<AticDevice> list = ZoneReferUtil.getFirewallService().getDeviceByZoneId(zoneId);
            if(null == list || list.isEmpty()){
            }else{
                // If reading one device fails, the error is logged and the rest of that zone's
                // devices are skipped. The zone keeps whatever set entries it already got, and the
                // loop goes on to the next zone.
                try
                {
                    for (AticDevice aticDevice : list)
                    {
                        // Both version checks also need device type 1, so a device type 1 of
                        // another version adds nothing here.
                        if (aticDevice.getVersion().contains("V600R007C00") && aticDevice.getDeviceType() == 1)
                        {
                            v5ZoneSet.add(zoneInfo);
                        }
                        if (aticDevice.getVersion().contains("V500R005C20") && aticDevice.getDeviceType() == 1)
                        {
                            v5ZoneSet.add(zoneInfo);
                        }
                        // Types 8 and 9 are checked on their own, so one device can put its zone
                        // in both sets.
                        if (aticDevice.getDeviceType() == 8 || aticDevice.getDeviceType() == 9)
                        {
                            d1820ZoneSet.add(zoneInfo);
                        }
                    }
                }
                catch (Exception e)
                {
                	logger.info(e.getMessage());
                }
            }
        }
        // Only one of the sets becomes the result; any device type not named here falls back to
        // the same set as "AntiDDoS".
        if ("AntiDDoS".equals(deviceTypeStr))
        {
            zoneInfoFormList = new ArrayList<ZoneInfoForm>(v5ZoneSet);
        }
        else if ("NFA".equals(deviceTypeStr))
        {
            zoneInfoFormList = new ArrayList<ZoneInfoForm>(nfa2000ZoneSet);
        }
        else if ("AntiDDoS1820-N".equals(deviceTypeStr))
        {
            zoneInfoFormList = new ArrayList<ZoneInfoForm>(d1820ZoneSet);
        }
        else
        {
            zoneInfoFormList = new ArrayList<ZoneInfoForm>(v5ZoneSet);
        }

        // When the template has direction 2, default-type zones are dropped after the device-type
        // choice, because removeAll works on whichever list was picked above.
        if (null != zTemplateForm && zTemplateForm.getDirection() == 2)
        {
            zoneInfoFormList.removeAll(defaultZoneList);
        }

        // The page is cut only after all filters, so total counts every matching zone while the
        // list holds one page: with start 20, pageSize 10 and 25 matches, total is 25 and the page
        // holds items 20 to 24.
        total = zoneInfoFormList.size();
        // The end index is capped at total so the last, shorter page does not run past the list
        // end.
        int endSize = (total > start + pageSize) ? (start + pageSize) : total;
        zoneInfoFormList = zoneInfoFormList.subList(start, endSize);

        return "success";
    }

    /**
     * Binds the template to each zone in selectedzoneIds. On success it writes "success" and an
     * operation log with the zone descriptions; a blank selection writes "error".
     */
    public void saveTemplateForZone()
    {
    	//增加域绑定模板失败的日志记录

        IZonePolicyApplyService zonePolicyApplyService = ZoneReferUtil.getZonePolicyService();
        IZoneTemplateService zoneTemplateServiceT = ZoneReferUtil.getZoneTemplateService();
    	try {
    		if (!StringUtils.isBlank(selectedzoneIds))
            {
                String[] zoneIds = selectedzoneIds.split(",");
                List<Long> zoneIdList = new ArrayList<Long>();
                StringBuffer buf = new StringBuffer();
                List<Long> moIDList = new ArrayList<Long>();
                for (String zoneId : zoneIds)
                {
                    // Every id is parsed again for each use below, so one non-numeric id aborts
                    // the whole request before anything is imported.
                    zoneIdList.add(Long.valueOf(zoneId));

                    Long moidByZoneid = ZoneBisUtil.getMoidByZoneid(Long.valueOf(zoneId));
                    // A null or zero moid is left out of the security check, so only zones with a
                    // real moid are checked.
                    if (null != moidByZoneid && 0L != moidByZoneid)
                    {
                        moIDList.add(moidByZoneid);
                    }
                    // The log detail lists zone descriptions, not names, each followed by a space.
                    buf.append(zonePolicyApplyService.queryByZoneId(Long.valueOf(zoneId)).getZoneDesc());
                    buf.append(' ');
                }
                String zoneNameStr = buf.toString();

                // The user check runs before any import, so a failure here stops the binding
                // before any zone is changed.
                BisUtil.checkUserSecurity(moIDList);
                zoneTemplateServiceT.importDefServicesByTemplate(zoneIdList, templateId);
                // The response is written before the log is built, so a failure while logging
                // still reaches the catch and logs a failure after "success" was sent.
                responseResult("success");
                String[] detailPara = new String[]{ zoneNameStr};
                String templateNameStr = zoneTemplateServiceT.query(templateId).getTemplateName();
                systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.params.template.relationZone", "lego.dic.module.ddosApp", false, detailPara,
                        "com.hs.vsm.secservice.ddos.policy.operation.params.template.relationZone.detail", templateNameStr, SysoplogLevel.info.getValue(), true, null);
            }
            else
            {
                responseResult("error");
            }
    	} catch (Exception e) {
    		// The failure log looks up the template name again; if templateId has no template,
    		// this lookup can throw and hide the first exception.
    		systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.params.template.relationZone", "lego.dic.module.ddosApp", false, null,
                    null, zoneTemplateServiceT.query(templateId).getTemplateName(), SysoplogLevel.info.getValue(), false, e);
			// The exception is rethrown after logging so the framework still sees the failure.
			throw e;
		}
    }

    /**
     * Radio options for the source limit mode: automatic or always on, in that order.
     */
    private void initSipSrcOtherLimitModeList()
    {
        sipSrcOtherLimitModeList = new ArrayList<RadioGroupVO>();
        RadioGroupVO vo = new RadioGroupVO();
        vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.defendmode.auto"));
        vo.setKey(Constant.SOURCE_OTHER_LIMIT_MODE_AUTO);
        sipSrcOtherLimitModeList.add(vo);

        vo = new RadioGroupVO();
        vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.defendmode.open.always"));
        vo.setKey(Constant.SOURCE_OTHER_LIMIT_MODE_ON);
        sipSrcOtherLimitModeList.add(vo);
    }

    /**
     * The HTTP and HTTPS lists use the same labels and keys: basic first, then strengthen.
     */
    private void initHttpSrcModeList()
    {
        httpSrcModeList = new ArrayList<RadioGroupVO>();
        RadioGroupVO vo = new RadioGroupVO();
        vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.syn.defendmode.basic"));
        vo.setKey(Constant.HTTP_FLOOD_DEFENDMODE_BASIC);
        httpSrcModeList.add(vo);

        vo = new RadioGroupVO();
        vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.syn.defendmode.strengthen"));
        vo.setKey(Constant.HTTP_FLOOD_DEFENDMODE_STRENGTHEN);
        httpSrcModeList.add(vo);
    }

    private void initHttpsSrcModeList()
    {
    	httpsSrcModeList = new ArrayList<RadioGroupVO>();
	    RadioGroupVO vo = new RadioGroupVO();
        vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.syn.defendmode.basic"));
        vo.setKey(Constant.HTTP_FLOOD_DEFENDMODE_BASIC);
        httpsSrcModeList.add(vo);
        
        vo = new RadioGroupVO();
        vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.syn.defendmode.strengthen"));
        vo.setKey(Constant.HTTP_FLOOD_DEFENDMODE_STRENGTHEN);
        httpsSrcModeList.add(vo);
    }

    /**
     * Uses the template's HTTP source mode when present; otherwise the strengthened mode is the
     * default. zoneTemplateForm must already be set, or this throws.
     */
    private void initHttpSrcMode()
    {
    	if (null != zoneTemplateForm.getHttpDefendPolicyForm() && null != zoneTemplateForm.getHttpDefendPolicyForm().getHttpSrcMode())
        {
    		setHttpSrcMode(zoneTemplateForm.getHttpDefendPolicyForm().getHttpSrcMode());
        }
        else
        {
        	setHttpSrcMode(Constant.HTTP_FLOOD_DEFENDMODE_STRENGTHEN);
        }
    }
    
    /**
     * Same rule as for HTTP, read from the HTTPS policy form.
     */
    private void initHttpsSrcMode()
    {
    	if (null != zoneTemplateForm.getHttpsDefendPolicyForm() && null != zoneTemplateForm.getHttpsDefendPolicyForm().getHttpsSrcMode())
        {
    		setHttpsSrcMode(zoneTemplateForm.getHttpsDefendPolicyForm().getHttpsSrcMode());
        }
        else
        {
        	setHttpsSrcMode(Constant.HTTP_FLOOD_DEFENDMODE_STRENGTHEN);
        }
    }
    
    public String getSelectedzoneIds() {
        return selectedzoneIds;
    }

    public void setSelectedzoneIds(String selectedzoneIds) {
        this.selectedzoneIds = selectedzoneIds;
    }

    public List<ZoneInfoForm> getTemplateRelatedZoneList() {
        return templateRelatedZoneList;
    }

    public void setTemplateRelatedZoneList(List<ZoneInfoForm> templateRelatedZoneList) {
        this.templateRelatedZoneList = templateRelatedZoneList;
    }

    public Integer getHttpHostType() {
        return httpHostType;
    }

    public void setHttpHostType(Integer httpHostType) {
        this.httpHostType = httpHostType;
    }

    public List<RadioGroupVO> getDnsRequestTTLModeList()
    {
        return dnsRequestTTLModeList;
    }

    public void setDnsRequestTTLModeList(List<RadioGroupVO> dnsRequestTTLModeList)
    {
        this.dnsRequestTTLModeList = dnsRequestTTLModeList;
    }

    public String getDnsRequestTtlAlertRate()
    {
        return dnsRequestTtlAlertRate;
    }

    public void setDnsRequestTtlAlertRate(String dnsRequestTtlAlertRate)
    {
        this.dnsRequestTtlAlertRate = dnsRequestTtlAlertRate;
    }

    public String getDnsReplyTtlAlertRate()
    {
        return dnsReplyTtlAlertRate;
    }

    public void setDnsReplyTtlAlertRate(String dnsReplyTtlAlertRate)
    {
        this.dnsReplyTtlAlertRate = dnsReplyTtlAlertRate;
    }

    public String getChangeType() {
        return changeType;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    public List<RadioGroupVO> getSlowConnectionDetectDefendModeList()
    {
        return slowConnectionDetectDefendModeList;
    }

    public void setSlowConnectionDetectDefendModeList(List<RadioGroupVO> slowConnectionDetectDefendModeList)
    {
        this.slowConnectionDetectDefendModeList = slowConnectionDetectDefendModeList;
    }

    public List<RadioGroupVO> getSynFloodDefendModeList()
    {
        return synFloodDefendModeList;
    }

    public void setSynFloodDefendModeList(List<RadioGroupVO> synFloodDefendModeList)
    {
        this.synFloodDefendModeList = synFloodDefendModeList;
    }

    public List<RadioGroupVO> getAckFloodDefendModeList()
    {
        return ackFloodDefendModeList;
    }

    public void setAckFloodDefendModeList(List<RadioGroupVO> ackFloodDefendModeList)
    {
        this.ackFloodDefendModeList = ackFloodDefendModeList;
    }

    public List<RadioGroupVO> getTcpFragFloodDefendModeList()
    {
        return tcpFragFloodDefendModeList;
    }

    public void setTcpFragFloodDefendModeList(List<RadioGroupVO> tcpFragFloodDefendModeList)
    {
        this.tcpFragFloodDefendModeList = tcpFragFloodDefendModeList;
    }

    public List<RadioGroupVO> getDnsFloodDefendModeList()
    {
        return dnsFloodDefendModeList;
    }

    public void setDnsFloodDefendModeList(List<RadioGroupVO> dnsFloodDefendModeList)
    {
        this.dnsFloodDefendModeList = dnsFloodDefendModeList;
    }

    public List<RadioGroupVO> getHttpFloodDefendModeList()
    {
        return httpFloodDefendModeList;
    }

    public void setHttpFloodDefendModeList(List<RadioGroupVO> httpFloodDefendModeList)
    {
        this.httpFloodDefendModeList = httpFloodDefendModeList;
    }

    public Map<String, Boolean> getTabDisplay() {
        return tabDisplay;
    }

    public void setTabDisplay(Map<String, Boolean> tabDisplay) {
        this.tabDisplay = tabDisplay;
    }

    public Integer getPortListLimit() {
        return portListLimit;
    }

    public void setPortListLimit(Integer portListLimit) {
        this.portListLimit = portListLimit;
    }

    public Integer getIpListLimit() {
        return ipListLimit;
    }

    public void setIpListLimit(Integer ipListLimit) {
        this.ipListLimit = ipListLimit;
    }

    public Integer getAckfloodMode() {
        return ackfloodMode;
    }

    public void setAckfloodMode(Integer ackfloodMode) {
        this.ackfloodMode = ackfloodMode;
    }

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public List<LangPair> getProtocolTypeList() {
        return protocolTypeList;
    }

    public void setProtocolTypeList(List<LangPair> protocolTypeList) {
        this.protocolTypeList = protocolTypeList;
    }

    public List<LangPair> getDevTypeList() {
        return devTypeList;
    }

    public void setDevTypeList(List<LangPair> devTypeList) {
        this.devTypeList = devTypeList;
    }

    public Integer getSynfloodMode() {
        return synfloodMode;
    }

    public void setSynfloodMode(Integer synfloodMode) {
        this.synfloodMode = synfloodMode;
    }

    public boolean isTcpCutDisplay() {
        return tcpCutDisplay;
    }

    public void setTcpCutDisplay(boolean tcpCutDisplay) {
        this.tcpCutDisplay = tcpCutDisplay;
    }

    public boolean isTcpDefendDisplay() {
        return tcpDefendDisplay;
    }

    public void setTcpDefendDisplay(boolean tcpDefendDisplay) {
        this.tcpDefendDisplay = tcpDefendDisplay;
    }

    public boolean isTcpLimitDisplay() {
        return tcpLimitDisplay;
    }

    public void setTcpLimitDisplay(boolean tcpLimitDisplay) {
        this.tcpLimitDisplay = tcpLimitDisplay;
    }

    public boolean isUdpCutDisplay() {
        return udpCutDisplay;
    }

    public void setUdpCutDisplay(boolean udpCutDisplay) {
        this.udpCutDisplay = udpCutDisplay;
    }

    public boolean isUdpDefendDisplay() {
        return udpDefendDisplay;
    }

    public void setUdpDefendDisplay(boolean udpDefendDisplay) {
        this.udpDefendDisplay = udpDefendDisplay;
    }

    public boolean isUdpLimitDisplay() {
        return udpLimitDisplay;
    }

    public void setUdpLimitDisplay(boolean udpLimitDisplay) {
        this.udpLimitDisplay = udpLimitDisplay;
    }

    public boolean isIcmpCutDisplay() {
        return icmpCutDisplay;
    }

    public void setIcmpCutDisplay(boolean icmpCutDisplay) {
        this.icmpCutDisplay = icmpCutDisplay;
    }

    public boolean isIcmpDefendDisplay() {
        return icmpDefendDisplay;
    }

    public void setIcmpDefendDisplay(boolean icmpDefendDisplay) {
        this.icmpDefendDisplay = icmpDefendDisplay;
    }

    public boolean isIcmpLimitDisplay() {
        return icmpLimitDisplay;
    }

    public void setIcmpLimitDisplay(boolean icmpLimitDisplay) {
        this.icmpLimitDisplay = icmpLimitDisplay;
    }

    public boolean isHttpCutDisplay() {
        return httpCutDisplay;
    }

    public void setHttpCutDisplay(boolean httpCutDisplay) {
        this.httpCutDisplay = httpCutDisplay;
    }

    public boolean isHttpDefendDisplay() {
        return httpDefendDisplay;
    }

    public void setHttpDefendDisplay(boolean httpDefendDisplay) {
        this.httpDefendDisplay = httpDefendDisplay;
    }

    public boolean isHttpLimitDisplay() {
        return httpLimitDisplay;
    }

    public void setHttpLimitDisplay(boolean httpLimitDisplay) {
        this.httpLimitDisplay = httpLimitDisplay;
    }

    public boolean isHttpsCutDisplay() {
        return httpsCutDisplay;
    }

    public void setHttpsCutDisplay(boolean httpsCutDisplay) {
        this.httpsCutDisplay = httpsCutDisplay;
    }

    public boolean isHttpsDefendDisplay() {
        return httpsDefendDisplay;
    }
}
