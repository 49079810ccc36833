/*
 * Builds a device-type tree, localizes its labels and stores it as a single-line XML string in the
 * request attribute "xmlResult". produceDeviceTree gets the tree from the deviceTypeMgr service.
 * When systemMoShow is "true", it also appends a group for the system root managed object. It then
 * runs processDeviceType to translate group labels before serializing. createMainTypeNode and
 * createSubTypeNode build the two node kinds: group (type 3) and leaf (type 0).
 */
package com.hs.lego.ui.plat.fault.webapp.action;

import com.hs.lego.cbb.resource.sdk.model.MainDeviceTypeState;
import com.hs.lego.cbb.resource.sdk.model.TopoObject;
import com.hs.lego.cbb.resource.sdk.service.IDataExplore;
import com.hs.lego.cbb.resource.sdk.service.IDeviceTypeMgr;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.tree.DataElement;
import com.hs.lego.core.sdk.util.tree.DataExchange;
import com.hs.lego.core.sdk.util.tree.RootDataElement;
import com.hs.lego.nem.topo.sdk.model.ITreeElements;
import com.hs.lego.nem.topo.sdk.model.UIElement;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;

import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceTreeAction extends BaseAction {

    private static final long serialVersionUID = 1L;
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_FAULT);
    /**
     * Element type codes checked in processDeviceTypeBase; only TYPE_GROUP labels are translated
     * there.
     */
    private static final Long TYPE_NODE = 0L;
    private static final Long TYPE_GROUP = 3L;
    /**
     * Set from outside the class; only the text "true", in any letter case, adds the root managed
     * object group.
     */
    private String systemMoShow = null; 

    public String produceDeviceTree() {
        LOGGER.info(" produceDeviceTree -----");
        String systemMoTemp = getSystemMoShow();
        boolean showCount = false;
        
        // Admins pass a null user id to getDeviceTypeTreeWithoutDev, and non-admins pass their own
        // id.
        Long userId = null;
        User currentUser = (User)getSession().getAttribute("currentUser");
        if (!"true".equalsIgnoreCase(currentUser.getIsAdmin())) {
            userId = currentUser.getUserID();
        }
        IDeviceTypeMgr deviceTypeMgr = ServiceContext.getInstance()
                .getService("deviceTypeMgr", IDeviceTypeMgr.class);
        //生成树
        RootDataElement treeRoot = deviceTypeMgr.getDeviceTypeTreeWithoutDev(userId, true);
        
        //创建根节点MO的显示
        if (systemMoTemp!=null && systemMoTemp.equalsIgnoreCase("true")) {
        	IDataExplore dataExplore = ServiceContext.getInstance()
        			.getService("deviceDataExplore", IDataExplore.class);
			TopoObject rootMo = dataExplore.getRootMO();
			// createMainTypeNode reads only the main type name from this state. If there is no
			// root object, the name stays unset and no leaf is added.
			MainDeviceTypeState mainType = new MainDeviceTypeState();
			mainType.setDeviceCount(Long.valueOf(1));
			mainType.setGroupId(Long.valueOf(0));
			if(null != rootMo) {
				mainType.setMainDeviceTypeName(rootMo.getMainType());
			}
			// The extra group gets id 0 and holds the root object's sub type as its single leaf.
			DataElement typeGroup = createMainTypeNode(mainType, 0, showCount);
			if(null != rootMo) {
				typeGroup.addChildEle(createSubTypeNode(rootMo.getSubType(), 0));
			}
			treeRoot.addChildEle(typeGroup);
        }
        
        
        treeRoot.setDisName(getText("lego.dic.discoverypolicy.devicetype"));
        treeRoot.setDescription(getText("lego.dic.discoverypolicy.devicetype"));
        //数据国际化
        processDeviceType(treeRoot);
        //结果放入HttpServletRequest
        DataExchange convert = new DataExchange();
        String xmlResult = convert.getStringByModel(treeRoot);
        //处理result字符串，去除制表符、回车、换行等干扰字符
        Pattern p = Pattern.compile("\\t|\r|\n");
        Matcher m = p.matcher(xmlResult);
        String after = m.replaceAll("");
        fetchRequest().setAttribute("xmlResult", after);
        return "success";
    }
    
    /**
     * Starts at the root's children, so the root's own label set above is not passed through
     * getText again.
     */
    private void processDeviceType(RootDataElement root) {
    	 Set<UIElement> childEles = root.getChildEleUI();
         for ( UIElement child : childEles) {
        	 processDeviceTypeBase(child);
         }
    }
    
    /**
     * Walks the tree depth first. A null element is skipped together with its children.
     */
    private void processDeviceTypeBase(ITreeElements parentEle) {
    	UIElement curEle = (UIElement)parentEle;
    	if(curEle !=null){
    		Long eleType = curEle.getEleType(); 
            if(eleType.equals(TYPE_GROUP)){
            	curEle.setDisName(this.getText(curEle.getDisName()));
            }
        }
        
        if(null != parentEle){
            Set<UIElement> childEles = parentEle.getChildEleUI();
            for (UIElement child : childEles) {
                processDeviceTypeBase(child);
            }
        }	
    }
    
    
    /**
     * Label and tooltip are the translation of the main type name, while the entity id keeps the
     * untranslated name.
     */
    private DataElement createMainTypeNode(MainDeviceTypeState mainType, int i, boolean showCount) {
        // 主类型
        DataElement typeGroup = new DataElement();
        typeGroup.setId((long) i);
        typeGroup.setEleType(TYPE_GROUP);
        
        typeGroup.setEntityId(mainType.getMainDeviceTypeName());
        typeGroup.setDisName(this.getText(mainType.getMainDeviceTypeName()));
        
        typeGroup.setToolTip(this.getText(mainType.getMainDeviceTypeName()));
        return typeGroup;
    }
    
    /**
     * Same layout as a group node, but typed TYPE_NODE so processDeviceTypeBase leaves its label
     * alone.
     */
    private DataElement createSubTypeNode(String subType, int i) {
        DataElement subTypeNode = new DataElement();
        subTypeNode.setId((long) i);
        subTypeNode.setEleType(TYPE_NODE);
        subTypeNode.setEntityId(subType);
        subTypeNode.setDisName(this.getText(subType));
        subTypeNode.setToolTip(this.getText(subType));
        return subTypeNode;
    }

	public String getSystemMoShow() {
		return systemMoShow;
	}

	public void setSystemMoShow(String systemMoShow) {
		this.systemMoShow = systemMoShow;
	}
    
}
