package com.hs.vsm.neglobal.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.neglobal.vo.GlobalDeployStatus;
import com.hs.vsm.neglobal.vo.GlobalDevice;
import com.hs.vsm.neglobal.vo.LevelVO;
import com.hs.vsm.secservice.ddos.policy.util.DevCapUtil;
import com.hs.vsm.secservice.sdk.module.neglobal.form.FWDefenceAbnormalForm;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IFWDefenceAbnormalService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.util.RadioBean;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class AbnormalDefenceAction extends BaseAction
{
    private transient Log logger = LogFactory.getInstance(Module.ATIC_CBB_NEGLOBAL);

    private String selectedDeviceIds;
    
    private String deviceId;
    
    private Long id;
    
    private String deviceName;

    private FWDefenceAbnormalForm abnormalMsg;

    private List<LevelVO> levelList = new ArrayList<LevelVO>();
    
    private transient List<GlobalDeployStatus> deployFailedDataList = new ArrayList<GlobalDeployStatus>();    
    
    private transient IAticDeviceService aticDeviceService;

    private transient IFWDefenceAbnormalService iFWDefenceAbnormalService;
    
    // Ip信誉度协议显示
    private transient List<RadioBean> ipRepuationEnableComb;

    private transient List<RadioBean> ipRepuationStatistics;

    private transient List<RadioBean> ipRepuationStatisticsSmplieRate;

    // 将具体协议对应的协议key放入map中
    static final Map<String, String> PROTOCOL_LABELKEY = new HashMap<String, String>();

    public List<GlobalDevice> getAbnormalDefences()
    {
        logger.info("enter getAbnormalDefences");

        Map<String, String> queryMap = new HashMap<String, String>();
        // The service receives this flag to tell whole-device DDoS defence records apart from
        // others.
        queryMap.put("isDdosType", "true"); //区分是否是整机防御的ddos类型
        if (!StringUtils.isEmpty(deviceName))
        {
            queryMap.put("devName", deviceName.trim());
        }
        User user = (User)getSession().getAttribute("currentUser");
        // The query is limited by the current user's id and admin flag. A session without
        // "currentUser" fails here.
        queryMap.put("adminId", String.valueOf(user.getUserID()));

        queryMap.put("isAdmin", user.getIsAdmin());
        List<GlobalDevice> formListWithName= new ArrayList<GlobalDevice>();

        // Without the service the result is an empty list and total is left unchanged.
        if (iFWDefenceAbnormalService != null)
        {
            Paging result = iFWDefenceAbnormalService.queryByPage(queryMap, start, pageSize);
            // total is the full count reported by the service. Rows whose device no longer
            // resolves are skipped, so the returned list can be shorter than the page.
            total = result.getCount();
            List<FWDefenceAbnormalForm> abnormalFormList = result.getData();
            StringBuffer sb = null;
            String devName = "";
            String devIP = "";
            GlobalDevice globalDevice = null;
            FWDefenceAbnormalForm abnormalFormTmp = null;
            String strParams = "";
            String[] arrParams = null;
            String strIps = "";   

            // The formatter is local to this call and is shared only by this loop.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
            for (int i = 0; i < abnormalFormList.size(); i++)
            {
                globalDevice = new GlobalDevice();
                abnormalFormTmp = abnormalFormList.get(i);
                // 获取设备名称
                Long moId = abnormalFormTmp.getDeviceId();
                AticDevice firewall = aticDeviceService.getDeviceByMoid(moId);
                // Records without a matching device are not shown at all.
                if (firewall != null)
                {
                    devName = firewall.getName();
                    devIP = firewall.getIpAddress();
                    strParams = abnormalFormTmp.getParams();
                    arrParams = strParams.split(",");
                    sb = new StringBuffer();
                    for (int j = 0; j < arrParams.length; j++)
                    {
                        // 如果协议选中，拼接字符串
                        if (null != arrParams[j] && !arrParams[j].isEmpty())
                        {  
                            patchSelectedAbnormalForm(arrParams[j], sb);
                            
                        }
                    }
                    
                    globalDevice.setId(abnormalFormTmp.getId());
                    List<Long> deviceList = new ArrayList<Long>();
                    deviceList.add(abnormalFormTmp.getDeviceId());
                    // Access to each device is checked before its row is added to the result.
                    BisUtil.checkUserSecurity(deviceList); 
                    globalDevice.setDeviceId(abnormalFormTmp.getDeviceId());
                    globalDevice.setDeviceName(devName);
                    globalDevice.setDeviceIP(devIP);
                    globalDevice.setLocationSwitch(abnormalFormTmp.getLocationSwitch());
                    
                    if(sb.length()<1){
                       
                        sb.append("");
                        globalDevice.setParams(sb.toString().trim());

                    }else{
                        // Each selected protocol label is appended with a trailing comma, so the
                        // last character is cut off. For example, labels "A,B," become "A,B". An
                        // empty buffer takes the other branch, because substring would fail at
                        // length zero.
                        globalDevice.setParams(sb.substring(0, sb.length() - 1).trim());

                    }
                    
                    globalDevice.setIpList(strIps);
                    String abnormalDepolyState = abnormalFormTmp.getDeployState();
                    String blackDepState = abnormalFormTmp.getBlistDeployState();
                    String bypassDepState = abnormalFormTmp.getBypassDeployState();
                    String domainDeployState = abnormalFormTmp.getDomainDeployState();
                    String filterDeployState = abnormalFormTmp.getFilterDeployState();
                    
                    AticDevice aticDevice = aticDeviceService.getDeviceByMoid(abnormalFormTmp.getDeviceId());
                    if (null == aticDevice)
                    {
                        domainDeployState = abnormalFormTmp.getDeployState();
                    }
                    String proxyIpDepState = abnormalFormTmp.getProxyIpDeployState();
                    String filterDepState =  abnormalFormTmp.getFilterDeployState();
                    globalDevice.setDeployState(abnormalDepolyState);
                    globalDevice.setBlackDepState(blackDepState);
                    globalDevice.setBypassDepState(bypassDepState);
                    globalDevice.setFilterDepState(filterDepState);
                    globalDevice.setProxyIpDepState(proxyIpDepState);
                    globalDevice.setDomainDeployState(domainDeployState);
                    globalDevice.setFilterDepState(filterDeployState);
                    // A save time of 0 means no save is recorded and is shown as "--". Other
                    // values are treated as epoch milliseconds.
                    if(abnormalFormTmp.getRecentSaveTime()!=0)
                    {
                        globalDevice.setRecentSaveTime(sdf.format(new Date(abnormalFormTmp.getRecentSaveTime())));
                    }
                    else
                    {
                        globalDevice.setRecentSaveTime("--");
                    }
                    
                    formListWithName.add(globalDevice);
                }
            }
        }

        logger.info("leave getAbnormalDefences");

        return formListWithName;
    }

    public String viewDeployFailedReason()
    {
        logger.info("entry viewDeployFailedReason query");
        List<Long> deviceList = new ArrayList<Long>();
        // deviceId must be numeric, or parsing throws before any lookup.
        deviceList.add(Long.parseLong(deviceId));
        BisUtil.checkUserSecurity(deviceList); 
        // The record and the device are both required. A missing one makes the following calls
        // throw.
        FWDefenceAbnormalForm fwdeForm = iFWDefenceAbnormalService.queryByDeviceId(Long.parseLong(deviceId));
        AticDevice aticDevice = aticDeviceService.getDeviceByMoid(Long.parseLong(deviceId));
        fwdeForm.setDeviceName(aticDevice.getName());
        // Failure rows accumulate in deployFailedDataList, which is filled only here.
        assembleFailedList(fwdeForm);
        logger.info("leave viewDeployFailedReason query");
        
        return SUCCESS;
    }    
    /**
     * 
     * 失败原因拼接
     */
    private void assembleFailedList(FWDefenceAbnormalForm fwdeForm)
    {
        GlobalDeployStatus status1 = new GlobalDeployStatus();
        
        status1.setId(1L);
        status1.setDeviceId(fwdeForm.getDeviceId());
        status1.setDeviceName(fwdeForm.getDeviceName());
        status1.setErrorMsgKey(getText(fwdeForm.getErrorMsgKey()));
        if (fwdeForm.getErrorMsgKey().startsWith("lego.err.630006"))
        {
            // Keys of this family carry an argument after the 15-character code. The character at
            // index 15 is a separator and is skipped. The rest replaces the first "$0" in the
            // localized text. For example, "lego.err.630006:abc" shows the text of
            // "lego.err.630006" with "$0" replaced by "abc". The argument is used as a regex
            // replacement string, so a "$" or "\" inside it is treated specially.
            status1.setErrorMsgKey(getText(fwdeForm.getErrorMsgKey().substring(0, 15)).
                replaceFirst("\\$0",fwdeForm.getErrorMsgKey().substring(16)));
        }
        // When the general error resolves to a non-empty text other than "--", it is the only row
        // listed. All later categories are skipped by the return.
        if (status1.getErrorMsgKey() == null
            || "--".equals(status1.getErrorMsgKey())
            || "".equals(status1.getErrorMsgKey()))
        {
            
        }
        else
        {
            this.deployFailedDataList.add(status1);
            return;
        }
        
        
        GlobalDeployStatus status2 = new GlobalDeployStatus();

        status2.setId(2L);
        status2.setDeviceId(fwdeForm.getDeviceId());
        status2.setDeviceName(fwdeForm.getDeviceName());
        status2.setBlistErrorMsgKey(fwdeForm.getBlistErrorMsgKey());
        if (status2.getBlistErrorMsgKey() == null
            || "--".equals(status2.getBlistErrorMsgKey()))
        {
            
        }
        else
        {
            // A "/"-separated value becomes one row per item. A single value without "/" is shown
            // as the raw key in one row.
            if (status2.getBlistErrorMsgKey().contains("/"))
            {
                String[] paramsStr= status2.getBlistErrorMsgKey().split("/");
                
                for(String paramTemp : paramsStr)
                {
                    String param = paramTemp;
                    GlobalDeployStatus tempstatus = new GlobalDeployStatus();
                        
                    tempstatus.setId(2L);
                    tempstatus.setDeviceId(fwdeForm.getDeviceId());
                    tempstatus.setDeviceName(fwdeForm.getDeviceName());
                    
                    // Items marked "self" lose their last four characters before display and take
                    // the other conflict label. In this blacklist branch, "self" maps to the
                    // whitelist text.
                    if (param.contains("self"))
                    {
                        param = param.substring(0, param.length()-4);
                        tempstatus.setErrorMsgKey(getText("com.hs.vsm.secservice.neglobal.whitefaildreason.conflicted") + param);
                    }
                    else
                    {
                        tempstatus.setErrorMsgKey(getText("com.hs.vsm.secservice.neglobal.blackfaildreason.conflicted") + param);
                    }
                    
                    this.deployFailedDataList.add(tempstatus);
                } 
                
            }
            else
            {
                status2.setErrorMsgKey(fwdeForm.getBlistErrorMsgKey());
                this.deployFailedDataList.add(status2);
            }
            
        }
        
        
        GlobalDeployStatus status3 = new GlobalDeployStatus();
        
        status3.setId(3L);
        status3.setDeviceId(fwdeForm.getDeviceId());
        status3.setDeviceName(fwdeForm.getDeviceName());
        status3.setBpassErrorMsgKey(fwdeForm.getBypassErrorMsgKey());
        if (status3.getBpassErrorMsgKey() == null
            || "--".equals(status3.getBpassErrorMsgKey()))
        {
            
        }
        else
        {
            if (status3.getBpassErrorMsgKey().contains("/"))
            {
                String[] paramsStr= status3.getBpassErrorMsgKey().split("/");
                
                for(String paramTemp : paramsStr)
                {
                    String param = paramTemp;
                    GlobalDeployStatus tempstatus = new GlobalDeployStatus();
                        
                    tempstatus.setId(2L);
                    tempstatus.setDeviceId(fwdeForm.getDeviceId());
                    tempstatus.setDeviceName(fwdeForm.getDeviceName());
                    
                    // In this bypass branch the mapping is the reverse of the blacklist one:
                    // "self" maps to the blacklist text and all other items to the whitelist text.
                    if (param.contains("self"))
                    {
                        param = param.substring(0, param.length()-4);
                        tempstatus.setErrorMsgKey(getText("com.hs.vsm.secservice.neglobal.blackfaildreason.conflicted") + param);
                    }
                    else
                    {
                        tempstatus.setErrorMsgKey(getText("com.hs.vsm.secservice.neglobal.whitefaildreason.conflicted") + param);
                    }
                    
                    this.deployFailedDataList.add(tempstatus);
                } 
                
            }
            else
            {
                status3.setErrorMsgKey(fwdeForm.getBypassErrorMsgKey());
                this.deployFailedDataList.add(status3);
            }
            
        }
        

        GlobalDeployStatus status5 = new GlobalDeployStatus();
        
        status5.setId(5L);
        status5.setDeviceId(fwdeForm.getDeviceId());
        status5.setDeviceName(fwdeForm.getDeviceName());
        status5.setDomainErrorMsgKey(fwdeForm.getDomainErrorMsgKey());
        if (status5.getDomainErrorMsgKey() == null
            || "--".equals(status5.getDomainErrorMsgKey()))
        {
            
        }
        else
        {
            
            // Each domain item is prefixed with the domain whitelist command error text.
            if (status5.getDomainErrorMsgKey().contains("/"))
            {
                String[] paramsStr= status5.getDomainErrorMsgKey().split("/");
                for(String paramTemp : paramsStr)
                {
                    String param = paramTemp;
                    GlobalDeployStatus tempstatus = new GlobalDeployStatus();
                    
                    tempstatus.setId(5L);
                    tempstatus.setDeviceId(fwdeForm.getDeviceId());
                    tempstatus.setDeviceName(fwdeForm.getDeviceName());
                    tempstatus.setErrorMsgKey(getText("com.hs.vsm.secservice.neglobal.domainwhitelist.cmd.error") + param);
    
                    this.deployFailedDataList.add(tempstatus);
                } 
                
            }
            else
            {
                status5.setErrorMsgKey(fwdeForm.getDomainErrorMsgKey());
                this.deployFailedDataList.add(status5);
            }
            
        }
        
        
        
        
        GlobalDeployStatus status4 = new GlobalDeployStatus();
        
        status4.setId(4L);
        status4.setDeviceId(fwdeForm.getDeviceId());
        status4.setDeviceName(fwdeForm.getDeviceName());
        status4.setProxyErrorMsgKey(fwdeForm.getProxyIpErrorMsgKey());
        if (status4.getProxyErrorMsgKey() == null
            || "--".equals(status4.getProxyErrorMsgKey()))
        {
            
        }
        else
        {
            
            if (status4.getProxyErrorMsgKey().contains("/"))
            {
                String[] paramsStr= status4.getProxyErrorMsgKey().split("/");
                
                for(String paramTemp : paramsStr)
                {
                    String param = paramTemp;
                    GlobalDeployStatus tempstatus = new GlobalDeployStatus();
                        
                    tempstatus.setId(4L);
                    tempstatus.setDeviceId(fwdeForm.getDeviceId());
                    tempstatus.setDeviceName(fwdeForm.getDeviceName());
                    // Any item containing this fixed phrase is replaced by a single localized
                    // message, and the raw item is not appended.
                    if (param.contains("proxy IP reaches fixed limit"))
                    {
                    	tempstatus.setErrorMsgKey(getText("com.hs.vsm.secservice.neglobal.proxyIP.reaches.fixed.limit"));
                    }
                    else
                    {
                    	tempstatus.setErrorMsgKey(getText("com.hs.vsm.secservice.neglobal.proxyIpfaildreason.conflicted") + param);

                    }

                    this.deployFailedDataList.add(tempstatus);
                } 
                
            }
            else
            {
                status4.setErrorMsgKey(fwdeForm.getProxyIpErrorMsgKey());
                this.deployFailedDataList.add(status4);
            }
            
        }
        GlobalDeployStatus globalFilterDeployStatus  = new GlobalDeployStatus();
        globalFilterDeployStatus.setId(6L);
        globalFilterDeployStatus.setDeviceId(fwdeForm.getDeviceId());
        globalFilterDeployStatus.setDeviceName(fwdeForm.getDeviceName());
        globalFilterDeployStatus.setFilterErrorMsgKey(fwdeForm.getFilterErrorParam());
        if (null != globalFilterDeployStatus.getFilterErrorMsgKey() && 
           !"--".equals(globalFilterDeployStatus.getFilterErrorMsgKey()) &&
           !"".equals(globalFilterDeployStatus.getFilterErrorMsgKey()))
        {
            String filterErrorMsgKey = globalFilterDeployStatus.getFilterErrorMsgKey();
            // Filter errors are separated by "###". Each error is "key,name,id,preference" and
            // must have all four comma fields, or indexing throws. A field equal to "--" is
            // omitted from the text.
            String[] errorMsgs = filterErrorMsgKey.split("###");
            for (String errorMsg : errorMsgs)
            {
                String[] param = errorMsg.split(",");
                StringBuffer errorMsgKey = new StringBuffer();
                GlobalDeployStatus tempstatus = new GlobalDeployStatus();
                tempstatus.setId(6L);
                tempstatus.setDeviceId(fwdeForm.getDeviceId());
                tempstatus.setDeviceName(fwdeForm.getDeviceName());
                errorMsgKey.append(getText(param[0]));
                if (!"--".equals(param[1]))
                {
                    errorMsgKey.append(getText("com.hs.vsm.secservice.ddos.global.filter.name"));
                    errorMsgKey.append(param[1]);
                    errorMsgKey.append(getText("com.hs.vsm.secservice.ddos.global.filter.comma"));
                }
                if (!"--".equals(param[2]))
                {
                    errorMsgKey.append(getText("com.hs.vsm.secservice.ddos.global.filter.id"));
                    errorMsgKey.append(param[2]);
                    errorMsgKey.append(getText("com.hs.vsm.secservice.ddos.global.filter.comma"));
                }
                if (!"--".equals(param[3]))
                {
                    errorMsgKey.append(getText("com.hs.vsm.secservice.ddos.global.filter.preference"));
                    errorMsgKey.append(param[3]);
                    errorMsgKey.append(getText("com.hs.vsm.secservice.ddos.global.filter.comma"));
                }
                // This drops the last character, which is assumed to be the one-character comma
                // text appended after a field. For example, "k,f1,--,10" gives the text for k,
                // then the name label, "f1", a comma, the preference label, "10" and a comma. The
                // final comma is removed before the end text is added. If all three fields are
                // "--", the last character of the key's own text is removed instead.
                errorMsgKey.deleteCharAt(errorMsgKey.length() - 1);
                errorMsgKey.append(getText("com.hs.vsm.secservice.ddos.global.filter.end"));
                tempstatus.setErrorMsgKey(errorMsgKey.toString());
                this.deployFailedDataList.add(tempstatus);
            }
        }
    }

    /**
    * 拼接选中协议
    *
    * @param arrParams 拼接前的侦测项协议
    * @param sb 拼接后的字符串
    */
   private void patchSelectedAbnormalForm(String arrParams, StringBuffer sb)
   {
       logger.info("enter patchSelectedAbnormalForm");
       
       String[] paramsVals = arrParams.split(":");
       // Each entry has the form "NAME:flag:...". Only a flag of exactly "1" (after trimming)
       // counts as selected. An entry with no colon has no index 1 and throws.
       if (paramsVals[1].trim().equals("1"))
       {
           // Protocols without a label key in the map are silently left out of the displayed list.
           String labelKey = PROTOCOL_LABELKEY.get(paramsVals[0]);
           if (labelKey != null)
           {
               sb.append(getText(labelKey) + ",");
           }
       }
       logger.info("leave patchSelectedAbnormalForm");
   }

    public String editAbnormalDefence()
    {
        logger.info("enter editAbnormalDefence");

        List<Long> deviceList = new ArrayList<Long>();
        // selectedDeviceIds must hold exactly one numeric device id. Access is checked before the
        // record is read.
        deviceList.add(Long.valueOf(selectedDeviceIds));
        BisUtil.checkUserSecurity(deviceList); 
        abnormalMsg = iFWDefenceAbnormalService.queryByDeviceId(Long.valueOf(selectedDeviceIds));
        String alistStr = abnormalMsg.getParams();

        // 如果参数为空则使用默认配置
        if (StringUtils.isEmpty(alistStr))
        {
            // Default used when the device has no stored parameters. Every detection item has flag
            // 0, so nothing is selected. LARGE_ICMP carries extra fields: 4000, the unit "Bytes",
            // and the bounds 28 and 65535.
            alistStr = "FRAGGLE:0:-:-:-:-,ICMP_REDIRECT:0:-:-:-:-,ICMP_UNREACHABLE:0:-:-:-:-,"
                + "WINNUKE:0:-:-:-:-,LAND:0:-:-:-:-,PING_OF_DEATH:0:-:-:-:-,"
                + "ROUTE_RECORD:0:-:-:-:-,SMURF:0:-:-:-:-,SOURCE_ROUTE:0:-:-:-:-,"
                + "TCP_FLAG:0:-:-:-:-,TEARDROP:0:-:-:-:-,LARGE_ICMP:0:4000:Bytes:"
                + "28"
                + ":65535,TIME_STAMP:0:-:-:-:-,TRACERT:0:-:-:-:-";
        }
        // The level list is built from the stored or default parameter string, before the page
        // mode and combos are set.
        levelList = convToVo(alistStr);
        
        // View mode hides the edit part of the page. Every other mode shows it.
        if ("view".equals(getView()))
        {
            setStrViewPage("display:none");
        }
        else
        {
            setStrViewPage("display:block");
        }
        
        this.id = abnormalMsg.getId();
        initcaptureComb(abnormalMsg);
        initBlackholeModeDefComb(abnormalMsg);
        initIpRepuationComb(abnormalMsg);
        logger.info("leave editAbnormalDefence");

        return SUCCESS;
    }
    
    /**
     * Builds the enable, statistics and sampling-rate option lists. Key 1 means enabled and key 0
     * disabled.
     */
    private void initIpRepuationComb(FWDefenceAbnormalForm defenceAbnormalForm)
    {
        ipRepuationEnableComb = new ArrayList<RadioBean>();
        RadioBean bean1 = new RadioBean();
        bean1.setKey(1);
        bean1.setLabel(getText("com.hs.vsm.secservice.neglobal.ipReputation.enable"));
        ipRepuationEnableComb.add(bean1);

        RadioBean bean2 = new RadioBean();
        bean2.setKey(0);
        bean2.setLabel(getText("com.hs.vsm.secservice.neglobal.ipReputation.disable"));
        ipRepuationEnableComb.add(bean2);

        ipRepuationStatistics = new ArrayList<RadioBean>();
        RadioBean bean3 = new RadioBean();
        bean3.setKey(1);
        bean3.setLabel(getText("com.hs.vsm.secservice.neglobal.ipReputation.enable"));
        ipRepuationStatistics.add(bean3);

        RadioBean bean4 = new RadioBean();
        bean4.setKey(0);
        bean4.setLabel(getText("com.hs.vsm.secservice.neglobal.ipReputation.disable"));
        ipRepuationStatistics.add(bean4);

        ipRepuationStatisticsSmplieRate = new ArrayList<RadioBean>();
        // The sampling rate offers the 16 options 0 to 15, each labelled by its own resource key.
        for (int i = 0; i < 16; i++)
        {
            RadioBean bean = new RadioBean();
            bean.setKey(i);
            bean.setLabel(getText("atic.bis.pcap.task.samplingpercent." + i));
            ipRepuationStatisticsSmplieRate.add(bean);
        } 

        // getText returns the key itself when no text exists, so an equal result means the stored
        // rate has no label. In that case the rate falls back to option 7.
        if (getText("atic.bis.pcap.task.samplingpercent." + defenceAbnormalForm.getSampleRate()).
            equals("atic.bis.pcap.task.samplingpercent." + defenceAbnormalForm.getSampleRate()))
        {
            this.setSampleRate(getText("atic.bis.pcap.task.samplingpercent.7"));
        }
        else
        {
            this.setSampleRate(getText("atic.bis.pcap.task.samplingpercent." + defenceAbnormalForm.getSampleRate()));
        }
    }

    //接口防护
    public boolean isSupportInterfaceDefense()
    {
    	 DevCapUtil devCapUtil = DevCapUtil.getInstance();
    	 // selectedDeviceIds must hold one numeric id, or parsing throws.
    	 Long moId = Long.parseLong(selectedDeviceIds);
         String defendLimitId = "isSupportDefendLimit";
         // The capability context must be initialized for the device before the query, using the
         // same "DEFAULT" scope.
         devCapUtil.initContext(moId, "DEFAULT");
         return devCapUtil.isEnable(defendLimitId, moId, "DEFAULT");
    }

}
