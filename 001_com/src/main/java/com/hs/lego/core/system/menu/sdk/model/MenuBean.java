package com.hs.lego.core.system.menu.sdk.model;

import java.io.Serializable;

/**
 * 功	能	描	述: 最底层菜单对象
 */
public class MenuBean implements Comparable<MenuBean>,Serializable{

    /** 序列化ID*/
	private static final long serialVersionUID = -1371607584207170241L;
    
    /** 显示值*/
    private String menuName = "";
    /** 排序号*/
    private String serialNumber = "";
    /** 原序列号*/
    private String originalSerialNumber ="";
    /** 操作码*/
    private String operationId = "";
    
    /**特征属性  */
    private String licenseFeatrue = "";
    
    /**对应的Item信息  */
    private String licenseFunctionItem = "";
    
    private String licenseResourceItem = "";
    
    /**对应的操作项目  */
    private String actionUrl = "";
    /**菜单类型 */
    private String menuType = "";
    /** 是否可用*/
    private boolean eable = false;
    /** 分割符*/
    private String split = "-";
    /** 引用操作码*/
    private String operationIdConstant = "";
    /** 是否在桌面上显示*/
    private boolean showInPanel;   
    /** 桌面显示图标*/
    private String iconPath = "";
    /** 菜单选项显示计数器*/
    private int counter = 1;
    /** 是否采用框架*/
    private boolean useFrame = Boolean.TRUE;
    /** 该项菜单是否不显示左侧菜单，缺省为FALSE*/
    private boolean noLeftMenu = Boolean.FALSE;
    
	/**
	 * 构造函数
	 */
	public MenuBean(String sireNumber){
		this.serialNumber=sireNumber;
	}
	/**
	 * 构造函数
	 */
	public MenuBean(){
	}
    /**
     *功 							能: 按排序号逐段比较两个菜单
	 * .
     * @param 	      compare 进行比较对象
     * @return 		  int 返回为-1表示小于该对象，返回为1表示大于该对象，0表示等于
     */	
    @Override
    public int compareTo ( MenuBean compare ) {
        // Until the loop decides otherwise the result is -1, so this method never reports
        // "greater" by default; when either serial has no segments, the caller's object is always
        // treated as the smaller one.
        int compareResult = -1;//设置缺省返回-1
    	MenuBean temp=(MenuBean)compare;
    	String curretnSiresNuber =this.getSerialNumber();
        String compareSiresNuber=temp.getSerialNumber();
        // Equal strings short-circuit to 0 before any parsing, so identical serials that are not
        // numeric still compare without throwing.
        if(curretnSiresNuber.equals(compareSiresNuber)){
        	return 0;
        }
        // The separator is the "split" field, "-" unless changed, and String.split reads it as a
        // regular expression; "2-10-3" becomes the segments 2, 10 and 3.
        String[]curretnSires=curretnSiresNuber.split(split);
        String[]compareSires=compareSiresNuber.split(split);
        int curretnSiresLength=curretnSires.length;
        int compareSiresLength=compareSires.length;
        if(curretnSiresLength>0&&compareSiresLength>0){
        	// Only the segments both serials share are compared, so the loop stops at the shorter
        	// length.
        	int moreLenth=0;
        	if(curretnSiresLength>compareSiresLength){
        		moreLenth=compareSiresLength;
        	}else{
        		moreLenth=curretnSiresLength;
        	}
        	for(int i=0;i<moreLenth;i++){
        		// Each segment is compared as a long, not as text, so "2-10" sorts after "2-9". A
        		// segment that is empty or non-numeric makes Long.parseLong throw
        		// NumberFormatException.
        		if(Long.parseLong(curretnSires[i])>Long.parseLong(compareSires[i])){
        			compareResult=1;
        			return compareResult;
        		}
        		else if(Long.parseLong(curretnSires[i])<Long.parseLong(compareSires[i])){
        			compareResult=-1;
        			return compareResult;
        		}
            }
        	// When all shared segments match, the serial with more segments is the greater one, so
        	// "1-2" comes before "1-2-1". With equal lengths the result is -1 even though the
        	// strings differ (for example "1-02" and "1-2"), so the order is not symmetric in that
        	// case.
        	if(curretnSiresLength>compareSiresLength){
        		compareResult=1;
        	}else{
        		compareResult=-1;
        	}
        	return compareResult;
        }else{
        	return compareResult;
        }
    }
    
	/**
	 * Getter method
	 *
	 * @return the menuName
	 */
	public String getMenuName() {
		return menuName;
	}
	/**
	 * Setter method
	 *
	 * @param menuName the menuName to set
	 */
	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}
	/**
	 * Getter method
	 *
	 * @return the serialNumber
	 */
	public String getSerialNumber() {
		return serialNumber;
	}
	/**
	 * Setter method
	 *
	 * @param serialNumber the serialNumber to set
	 */
	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}
	/**
	 * Getter method
	 *
	 * @return the operationId
	 */
	public String getOperationId() {
		return operationId;
	}
	/**
	 * Setter method
	 *
	 * @param operationId the operationId to set
	 */
	public void setOperationId(String operationId) {
		this.operationId = operationId;
	}
	/**
	 * Getter method
	 *
	 * @return the actionUrl
	 */
	public String getActionUrl() {
		return actionUrl;
	}
	/**
	 * Setter method
	 *
	 * @param actionUrl the actionUrl to set
	 */
	public void setActionUrl(String actionUrl) {
		this.actionUrl = actionUrl;
	}
	
	/**
	 * Getter method
	 *
	 * @return the menuType
	 */
	public String getMenuType() {
		return menuType;
	}
	/**
	 * Setter method
	 *
	 * @param menuType the menuType to set
	 */
	public void setMenuType(String menuType) {
		this.menuType = menuType;
	}
	/**
	 * Getter method
	 *
	 * @return the eable
	 */
	public boolean isEable() {
		return eable;
	}
	/**
	 * Setter method
	 *
	 * @param eable the eable to set
	 */
	public void setEable(boolean eable) {
		this.eable = eable;
	}
	
	/**
	 * Getter method
	 *
	 * @return the operationIdConstant
	 */
	public String getOperationIdConstant() {
		return operationIdConstant;
	}
	/**
	 * Setter method
	 *
	 * @param operationIdConstant the operationIdConstant to set
	 */
	public void setOperationIdConstant(String operationIdConstant) {
		this.operationIdConstant = operationIdConstant;
	}
	/**
	 * Getter method
	 *
	 * @return the showInPanel
	 */
	public boolean isShowInPanel() {
		return showInPanel;
	}
	/**
	 * Setter method
	 *
	 * @param showInPanel the showInPanel to set
	 */
	public void setShowInPanel(boolean showInPanel) {
		this.showInPanel = showInPanel;
	}
	/**
	 * Getter method
	 *
	 * @return the iconPath
	 */
	public String getIconPath() {
		return iconPath;
	}
	/**
	 * Setter method
	 *
	 * @param iconPath the iconPath to set
	 */
	public void setIconPath(String iconPath) {
		this.iconPath = iconPath;
	}
	/**
	 * Getter method
	 *
	 * @return the counter
	 */
	public int getCounter() {
		return counter;
	}
	/**
	 * Setter method
	 *
	 * @param counter the counter to set
	 */
	public void setCounter(int counter) {
		this.counter = counter;
	}
	/**
	 * Getter method
	 *
	 * @return the originalSerialNumber
	 */
	public String getOriginalSerialNumber() {
		return originalSerialNumber;
	}
	/**
	 * Setter method
	 *
	 * @param originalSerialNumber the originalSerialNumber to set
	 */
	public void setOriginalSerialNumber(String originalSerialNumber) {
		this.originalSerialNumber = originalSerialNumber;
	}
	
	/**
	 * Getter method
	 *
	 * @return the licenseResourceItem
	 */
	public String getLicenseResourceItem() {
		return licenseResourceItem;
	}
	/**
	 * Setter method
	 *
	 * @param licenseResourceItem the licenseResourceItem to set
	 */
	public void setLicenseResourceItem(String licenseResourceItem) {
		this.licenseResourceItem = licenseResourceItem;
	}
	/**
	 * Getter method
	 *
	 * @return the licenseFeatrue
	 */
	public String getLicenseFeatrue() {
		return licenseFeatrue;
	}
	/**
	 * Setter method
	 *
	 * @param licenseFeatrue the licenseFeatrue to set
	 */
	public void setLicenseFeatrue(String licenseFeatrue) {
		this.licenseFeatrue = licenseFeatrue;
	}
	/**
	 * Getter method
	 *
	 * @return the licenseFunctionItem
	 */
	public String getLicenseFunctionItem() {
		return licenseFunctionItem;
	}
	/**
	 * Setter method
	 *
	 * @param licenseFunctionItem the licenseFunctionItem to set
	 */
	public void setLicenseFunctionItem(String licenseFunctionItem) {
		this.licenseFunctionItem = licenseFunctionItem;
	}
	
	/*
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Only actionUrl and serialNumber feed the hash, matching the two fields that equals
		// checks; any field added to equals must also be added here.
		result = prime * result
				+ ((actionUrl == null) ? 0 : actionUrl.hashCode());
		result = prime * result
				+ ((serialNumber == null) ? 0 : serialNumber.hashCode());
		return result;
	}
	
	

	/*
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// The exact-class check means a MenuBean never equals a MenuItemBean, even when actionUrl
		// and serialNumber match.
		if (getClass() != obj.getClass())
			return false;
		MenuBean other = (MenuBean) obj;
		if (actionUrl == null) {
			if (other.actionUrl != null)
				return false;
		} else if (!actionUrl.equals(other.actionUrl))
			return false;
		// compareTo returns 0 on an equal serialNumber alone, while equals also needs an equal
		// actionUrl, so sorted collections and hash collections can disagree about duplicates.
		if (serialNumber == null) {
			if (other.serialNumber != null)
				return false;
		} else if (!serialNumber.equals(other.serialNumber))
			return false;
		return true;
	}
	/**
	 * Getter method
	 *
	 * @return the noLeftMenu
	 */
	public boolean isNoLeftMenu() {
		return noLeftMenu;
	}
	/**
	 * Setter method
	 *
	 * @param noLeftMenu the noLeftMenu to set
	 */
	public void setNoLeftMenu(boolean noLeftMenu) {
		this.noLeftMenu = noLeftMenu;
	}
	
	/** 是否框架显示
	 * Getter method
	 *
	 * @return the useFrame
	 */
	public boolean isUseFrame() {
		return useFrame;
	}
	/**
	 * Setter method
	 *
	 * @param useFrame the useFrame to set
	 */
	public void setUseFrame(boolean useFrame) {
		this.useFrame = useFrame;
	}
}
