package com.hs.atic.sdk.bis.form;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 抓包任务表单
 *
 */
public class PacketTaskForm implements Serializable{	
		private static final long serialVersionUID = 1579437685675218338L;
		
	
	private Long					id;							//序号
	
	private String					pcapTaskName;						//抓包任务名称
		
	private Integer					pcapType;					//抓包任务类型
	
	private Integer					pcapTaskState;				//状态	
	
	private Long					pcapDeviceId;			    //抓包任务设备ID
	
	private String					pcapDeviceName;			    //抓包任务设备名称
	
	private Long					zoneId;			    //目标对象ID
	
	private String 					zoneName;				//目标对象名称

	/**
	 * Like zoneIds, this holds several ids in one String. Parsing is left to the caller.
	 */
	private String 					pcapDeviceIds;			//多设备id

	private String 					zoneIds;				//多域id

	private Integer 				samplingPercent;		//抽样百分比
	
	/**
	 * Defaults to 1000 packets when the caller never sets it.
	 */
	private Integer					pcapNumber = 1000;			//抽包数量
	
	/**
	 * 0 is the "not set" marker, and getStartTimeString shows "--" for it. Setting null instead
	 * makes that getter throw NullPointerException on unboxing.
	 */
	private Long					startTime = 0l;						//开始时间
	
	private Long					stopTime = 0l;						//结束时间
	
	private String					operator;					//操作人员
	
    private String                  vpnName;					//VPN_NAME
    
    /**
     * The list reference is stored as passed, so the caller and this form share it.
     */
    private List<AclRuleForm>		listAclRuleForm; 				//规则集合
    
    private Integer 				filterStatus;				//应用层过滤状态
    
    private Integer 				fingerHitChance;			//应用层过滤特征命中率
    
    private Integer 				fingerLength;				//应用层过滤命中长度
    
    private String					fingerKeyword;				//应用层特征关键字
    
    private Integer					forwardStatus;				//是否允许回转
    
    /**
     * Defaults to 0 when unset. The unit is not fixed by this class.
     */
    private Integer 				pcapTime = 0;				//抓包时长


	public String getVpnName() {
		return vpnName;
	}

	public void setVpnName(String vpnName) {
		this.vpnName = vpnName;
	}

	public Integer getFilterStatus() {
		return filterStatus;
	}

	public void setFilterStatus(Integer filterStatus) {
		this.filterStatus = filterStatus;
	}

	public Integer getFingerHitChance() {
		return fingerHitChance;
	}

	public void setFingerHitChance(Integer fingerHitChance) {
		this.fingerHitChance = fingerHitChance;
	}

	public Integer getFingerLength() {
		return fingerLength;
	}

	public void setFingerLength(Integer fingerLength) {
		this.fingerLength = fingerLength;
	}

	public String getFingerKeyword() {
		return fingerKeyword;
	}

	public void setFingerKeyword(String fingerKeyword) {
		this.fingerKeyword = fingerKeyword;
	}

	

	/**
	 * 转换开始时间
	 */
	public String getStartTimeString(){
		 // Times are stored in seconds and converted to milliseconds for Date, shown in the JVM
		 // default zone. Example: 60 becomes 60000 ms.
		 if(0l==this.startTime){
			 return "--";
		 }else{
			 return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(this.startTime*1000));
		 }
	}
	
	/**
	 * 转换结束时间
	 */
	public String getStopTimeString(){
		 // Same rule as the start time: 0 shows "--" and null throws on unboxing.
		 if(0l==this.stopTime){
			 return "--";
		 }else{
			 // A fresh SimpleDateFormat on each call avoids sharing a formatter that is not
			 // thread-safe.
			 return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(this.stopTime*1000));
		 }
	}


	/**
	 * 获取抓包名称
	 * @return pcapTaskName 抓包名称
	 */
	public String getPcapTaskName() {
		return pcapTaskName;
	}

	/**
	 * 设置抓包名称
	 * @param pcapTaskName 抓包名称
	 */
	public void setPcapTaskName(String pcapTaskName) {
		this.pcapTaskName = pcapTaskName;
	}

	/**
	 * 获取抽样百分比
	 *@return samplingPercent 抽样百分比 
	 */
	public Integer getSamplingPercent() {
		return samplingPercent;
	}

	/**
	 * 设置抽样百分比
	 * @param samplingPercent 抽样百分比
	 */
	public void setSamplingPercent(Integer samplingPercent) {
		this.samplingPercent = samplingPercent;
	}

	/**
	 * 获取抓包类型
	 * @return pcapType 抓包类型
	 */
	public Integer getPcapType() {
		return pcapType;
	}

	/**
	 * 设置抓包类型
	 * @param pcapType 抓包类型
	 */
	public void setPcapType(Integer pcapType) {
		this.pcapType = pcapType;
	}

	/**
	 * 获取抓包状态 
	 * @return pcapTaskState 抓包状态
	 */
	public Integer getPcapTaskState() {
		return pcapTaskState;
	}

	/**
	 * 设置抓包状态
	 * @param pcapTaskState 抓包状态
	 */
	public void setPcapTaskState(Integer pcapTaskState) {
		this.pcapTaskState = pcapTaskState;
	}

	/**
	 * 获取抓包设备ID
	 * @return pcapDeviceId 抓包设备ID
	 */
	public Long getPcapDeviceId() {
		return pcapDeviceId;
	}

	/**
	 * 设置抓包设备ID
	 * @param pcapDeviceId 抓包设备ID
	 */
	public void setPcapDeviceId(Long pcapDeviceId) {
		this.pcapDeviceId = pcapDeviceId;
	}

	/**
	 * 获取抓包设备名称
	 * @return pcapDeviceName 抓包设备名称
	 */
	public String getPcapDeviceName() {
		return pcapDeviceName;
	}

	/**
	 * 设置抓包设备名称
	 * @param pcapDeviceName 抓包设备名称
	 */
	public void setPcapDeviceName(String pcapDeviceName) {
		this.pcapDeviceName = pcapDeviceName;
	}

	/**
	 * 获取目标对象ID
	 * @return zoneId 目标对象ID
	 */
	public Long getZoneId() {
		return zoneId;
	}

	/**
	 * 设置目标对象ID
	 * @param zoneId 目标对象ID
	 */
	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}

	/**
	 * 获取目标对象名称
	 * @return zoneName 目标对象名称
	 */
	public String getZoneName() {
		return zoneName;
	}

	/**
	 * 设置目标对象名称
	 * @param zoneName 目标对象名称
	 */
	public void setZoneName(String zoneName) {
		this.zoneName = zoneName;
	}

	/**
	 * 获取开始时间
	 * @return startTime 开始时间
	 */
	public Long getStartTime() {
		return startTime;
	}

	/**
	 * 设置开始时间
	 * @param startTime 开始时间
	 */
	public void setStartTime(Long startTime) {
		this.startTime = startTime;
	}

	/**
	 * 获取结束时间
	 * @return stopTime 停止时间
	 */
	public Long getStopTime() {
		return stopTime;
	}

	/**
	 * 设置停止时间
	 * @param stopTime 停止时间
	 */
	public void setStopTime(Long stopTime) {
		this.stopTime = stopTime;
	}

	/**
	 * 获取操作人员
	 * @return operator 操作人员
	 */
	public String getOperator() {
		return operator;
	}

	/**
	 * 设置操作人员
	 * @param operator 操作人员
	 */
	public void setOperator(String operator) {
		this.operator = operator;
	}

	/**
	 * 获取抽包数量
	 * @return pcapNumber 抽包数量
	 */
	public Integer getPcapNumber() {
		return pcapNumber;
	}

	/**
	 * 设置抽包数量
	 * @param pcapNumber 抽包数量
	 */
	public void setPcapNumber(Integer pcapNumber) {
		this.pcapNumber = pcapNumber;
	}

	/**
	 * 设置序号
	 * @param id 序号
	 */
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * 获取序号
	 * @return id 序号
	 */
	public Long getId() {
		return id;
	}

	/**
	 * 获取规则集合
	 * @return listAclRuleForm 规则集合
	 */
	public List<AclRuleForm> getListAclRuleForm() {
		return listAclRuleForm;
	}

	/**
	 * 设置规则集合
	 * @param listAclRuleForm 规则集合
	 */
	public void setListAclRuleForm(List<AclRuleForm> listAclRuleForm) {
		this.listAclRuleForm = listAclRuleForm;
	}


	public String getPcapDeviceIds() {
		return pcapDeviceIds;
	}


	public void setPcapDeviceIds(String pcapDeviceIds) {
		this.pcapDeviceIds = pcapDeviceIds;
	}


	public String getZoneIds() {
		return zoneIds;
	}


	public void setZoneIds(String zoneIds) {
		this.zoneIds = zoneIds;
	}

	public Integer getForwardStatus() {
		return forwardStatus;
	}

	public void setForwardStatus(Integer forwardStatus) {
		this.forwardStatus = forwardStatus;
	}

	public Integer getPcapTime() {
		return pcapTime;
	}

	public void setPcapTime(Integer pcapTime) {
		this.pcapTime = pcapTime;
	}
}
