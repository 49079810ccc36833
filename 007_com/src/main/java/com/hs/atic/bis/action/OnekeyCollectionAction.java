/*
 * Struts actions for the one-key collection and information collection pages. They read the
 * logged-in user from the session, look up that user's Anti-DDoS devices and expose defaults, a
 * device list, a time range and a UI language code to the view through getters. The device list is
 * built in three steps: fetchDevice4Attack loads the user's devices,
 * processAccessFireWall4Security drops those whose id is not in the collector's accessed-device
 * ids, and processSingelDevice turns each survivor into one or two entries by DDoS type. Result
 * strings choose the view.
 */
package com.hs.atic.bis.action;

import com.hs.atic.bis.model.DeviceListForm;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.LocaleUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.action.RadioGroupVO;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.opensymphony.xwork2.ActionContext;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts2.ServletActionContext;
import org.springframework.beans.factory.annotation.Autowired;

public class OnekeyCollectionAction extends BaseAction
{
	
	// 页面静态数据默认值
    public static final Integer DYNAMICBLACKMODE_DYNAMIC_BLACK_AUTO = 0;

	private static final long serialVersionUID = -5220990401530073971L;
	
	/**
	 * Shared by every instance; used only by deviceList4AttackLog to record failures.
	 */
	private static  Log logger = LogFactory.getInstance(
            Module.ATIC_CBB_POLICY);

    private List<RadioGroupVO> onekeyCollectionTypeList;
    
    /**
     * defaultDeviceName
     */
    private String defaultDeviceName;
    
    /**
     * defaultDeviceValue
     */
    private String defaultDeviceValue;
    
    private String language;
    
    /**
     * Empty by default, so unless it is set to "0" or "1", informationCollectionTab sets no
     * default device and returns "tab".
     */
    private String type="";
  
    /**
     * Used only by onekeyCollection and informationCollectionTab; fetchDevice4Attack gets its own
     * device service from the service context instead.
     */
    @Autowired
    private transient IAticDeviceService aticDeviceService;
    
    private long progressId;

	/**
	 * Filled only by deviceList4AttackLog.
	 */
	private transient List<DeviceListForm> listDevice;
	
	private String startTime;
	
	private String endTime;
	
    /**
     * Marks the request as not a task, preselects the user's first Anti-DDoS device and sets the
     * language code before returning "success". With no devices, the defaults keep their earlier
     * values and "isIps" is not set.
     */
    public String onekeyCollection()
    {
    	
    	HttpServletRequest request = (HttpServletRequest) ActionContext.getContext().get(ServletActionContext.HTTP_REQUEST);
    	
    	request.setAttribute("isTask", "0");
        /* 获取当前用户信息 */
    	User user = (User) ServletActionContext.getRequest().getSession().getAttribute("currentUser");
		List<AticDevice> des = aticDeviceService.getAntiDDoSDevice(user.getUserID());
		if(null != des && des.size() >0) {
			String name= des.get(0).getName();
			String value= des.get(0).getMoId() +"";
			defaultDeviceName=name;
			defaultDeviceValue=value;
			// The view receives the device's moId as a string, such as "15", under "isIps".
			request.setAttribute("isIps", value);
		}
        
    	Locale locale = LocaleUtil.getInstance().getCurrentUserLocale();
		// Any locale whose language is "zh", whatever its country, maps to "zh_cn"; every other
		// locale maps to "en".
		if("zh".equalsIgnoreCase(locale.getLanguage())){  
			language="zh_cn" ;
	      }else{
	    	  language="en" ; 
	    }
    	
        return "success";
    }
    
    /**
     * On failure, listDevice keeps its earlier value; only the error code or exception message is
     * logged and "error" is returned.
     */
    public String deviceList4AttackLog()
    {
        try
        {
            listDevice = fetchDevice4Attack();
        }
        catch (LegoCheckedException legoException)
        {

            logger.error("deviceList4AttackLog LegoCheckedException error:" + legoException.getErrorCode());
            return "error";
        }
        catch (Exception e)
        {
            logger.error("deviceList4AttackLog unknow error." + e.getMessage());
            return "error";
        }
        return "success";
    }
    
    /**
     * Returns an empty list when the user has no Anti-DDoS devices or when none of them has been
     * accessed by the collector; otherwise one or two forms per remaining device.
     */
    private List<DeviceListForm> fetchDevice4Attack(){
        List<DeviceListForm> listDevice = new ArrayList<DeviceListForm>();
     // 获取当前登录用户
        HttpServletRequest request = (HttpServletRequest) ActionContext.getContext().get(
                ServletActionContext.HTTP_REQUEST);
        User currentUser = (User) request.getSession().getAttribute("currentUser");
       
       // 获取当前用户的Anti-DDoS设备
        IAticDeviceService firewallService = AticUtil.getServiceContext()
                .getService("aticDeviceService", IAticDeviceService.class);
        List<AticDevice> listFireWall=firewallService.getAntiDDoSDevice(currentUser.getUserID());
       
        ICollectorDeviceService service = AticUtil.getServiceContext()
                .getService("collectorDeviceService", ICollectorDeviceService.class);
        // These ids are fetched before the empty check, so the collector service is called even
        // when the user has no devices.
        List<Long> accessDevIds = service.getAllDeviceAccess();
        
        if(null == listFireWall || listFireWall.isEmpty() ){
            return listDevice;
        }
        // Removes entries in place from the list the device service returned.
        processAccessFireWall4Security(listFireWall, accessDevIds);
        if(listFireWall.isEmpty()){
            return listDevice;
        }
        // 获取到单个设备的情况
        processSingelDevice(listFireWall, listDevice);
        return listDevice;
    }
    
    /**
     * A null device counts as type 1, which gives a single detect entry.
     */
    private static int getDeviceDdos(AticDevice firewall){
       int ddosType=1;
        if(null != firewall){
            ddosType= firewall.getDdosType();
        }
         return ddosType;
    }
    
    
    /**
     * Type 0 adds a clean entry, 1 a detect entry and 2 a detect entry followed by a clean entry;
     * any other type adds nothing. For example, device "FW1" with moId 7 and type 2 yields id "7"
     * twice, named "FW1" plus the detect text and then "FW1" plus the clean text.
     */
    private void processSingelDevice(List<AticDevice> lstFireWall, List<DeviceListForm> listDev){
        for(int i=0;i<lstFireWall.size();i++){
            DeviceListForm deviceForm=new DeviceListForm();
            int deviceType= getDeviceDdos(lstFireWall.get(i));
            
            String name = "";
            
            if(0 == deviceType){
                name = getText("atic.analysis.common.clean");
                
                deviceForm.setSystemDeviceId(lstFireWall.get(i).getMoId()+ "");
                deviceForm.setSystemDeviceName(lstFireWall.get(i).getName()+name);
                listDev.add(deviceForm);
            }else if(1 == deviceType){
                name = getText("atic.analysis.common.detect");
                
                deviceForm.setSystemDeviceId(lstFireWall.get(i).getMoId()+ "");
                deviceForm.setSystemDeviceName(lstFireWall.get(i).getName()+name);
                listDev.add(deviceForm);
            }else if(2 == deviceType){
                name = getText("atic.analysis.common.detect");
                
                deviceForm.setSystemDeviceId(lstFireWall.get(i).getMoId()+ "");
                deviceForm.setSystemDeviceName(lstFireWall.get(i).getName()+name);
                listDev.add(deviceForm);
                
                // A separate form is needed so that the second entry does not overwrite the detect
                // entry already added.
                DeviceListForm cleanDeviceForm=new DeviceListForm();
                name = getText("atic.analysis.common.clean");
                cleanDeviceForm.setSystemDeviceId(lstFireWall.get(i).getMoId()+ "");
                cleanDeviceForm.setSystemDeviceName(lstFireWall.get(i).getName()+name);
                listDev.add(cleanDeviceForm);
            }
        }
    }
    
    
    // 过滤掉不在已接入设备列表中的NE
    private void processAccessFireWall4Security(List<AticDevice>lstFireWall, List<Long>accessDevIds){
        // Walking from the end means that removing index i does not shift the entries still to be
        // checked. Each device costs a linear scan of accessDevIds.
        for(int i =lstFireWall.size()-1;i>=0; i--){
            AticDevice securityNE=lstFireWall.get(i);
            boolean isContain=false;
            for(Long devId: accessDevIds) {
                if(devId.equals(securityNE.getMoId())){
                    isContain=true;
                    break;
                }
            }
            if(!isContain){
                lstFireWall.remove(i);
            }
        }
    }
    /**
     * Prepares the information collection tab. The view is "tab1" when type is "1" and "tab"
     * otherwise, with a today-only time range and the language code.
     */
    public String informationCollectionTab()
    {
    	HttpServletRequest request = (HttpServletRequest) ActionContext.getContext().get(ServletActionContext.HTTP_REQUEST);
    	
    	request.setAttribute("isTask", "0");
        /* 获取当前用户信息 */
    	User user = (User) ServletActionContext.getRequest().getSession().getAttribute("currentUser");
    	List<AticDevice> des = aticDeviceService.getAntiDDoSDevice(user.getUserID());
    	// Both the raw device list and the filtered, labelled list are fetched whatever the type,
    	// although each branch uses only one of them.
    	List<DeviceListForm> lstDevice=fetchDevice4Attack();
    	// For "1", the default comes from the filtered list, so the name carries the clean or
    	// detect label. For "0", it is the first raw device and "isIps" is also set.
    	if(type.equals("1")){
    		if(lstDevice.size()>0){
    		defaultDeviceName=lstDevice.get(0).getSystemDeviceName();
    		defaultDeviceValue=lstDevice.get(0).getSystemDeviceId();
    		}
    		
    	}else if(type.equals("0")){
	    	if(null != des && des.size() >0) {
				String name= des.get(0).getName();
				String value= des.get(0).getMoId() +"";
				defaultDeviceName=name;
				defaultDeviceValue=value;
				request.setAttribute("isIps", value);
			}
    	}
    	// The range covers the whole current day in the server's default time zone: the start is
    	// at 00:00:00 and the end at 23:59:59.
    	startTime=new SimpleDateFormat("yyy-MM-dd").format(new Date())+" 00:00:00";
    	endTime=new SimpleDateFormat("yyy-MM-dd").format(new Date())+" 23:59:59";
       
    	Locale locale = LocaleUtil.getInstance().getCurrentUserLocale();
		if("zh".equalsIgnoreCase(locale.getLanguage())){  
			language="zh_cn" ;
	      }else{
	    	  language="en" ; 
	    }
    	  if("1".equals(type)){
          	return "tab1";
          }
    	return "tab";
    }
    
    
    
    /**
     * Changes no state and only returns "success", so the progress bar view relies on progressId
     * as already set.
     */
    public String popProgressbarWin()
    {
        return "success";
        
    }
    
    public long getProgressId()
    {
        return progressId;
    }
    
    public void setProgressId(long progressId)
    {
        this.progressId = progressId;
    }
    
  
    public List<RadioGroupVO> getOnekeyCollectionTypeList()
    {
        return onekeyCollectionTypeList;
    }
    
    public void setOnekeyCollectionTypeList(List<RadioGroupVO> onekeyCollectionTypeList)
    {
        this.onekeyCollectionTypeList = onekeyCollectionTypeList;
    }

	public String getDefaultDeviceName() {
		return defaultDeviceName;
	}

	public void setDefaultDeviceName(String defaultDeviceName) {
		this.defaultDeviceName = defaultDeviceName;
	}

	public String getDefaultDeviceValue() {
		return defaultDeviceValue;
	}

	public void setDefaultDeviceValue(String defaultDeviceValue) {
		this.defaultDeviceValue = defaultDeviceValue;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Null until deviceList4AttackLog has succeeded on this instance.
	 */
	public List<DeviceListForm> getListDevice() {
		return listDevice;
	}

	public void setListDevice(List<DeviceListForm> listDevice) {
		this.listDevice = listDevice;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

    
}
