package com.hs.lego.core.sdk.util.tree;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.nem.topo.sdk.model.ITreeElements;
import com.hs.lego.nem.topo.sdk.model.TopoView;
import com.hs.lego.nem.topo.sdk.model.UIElement;
import com.hs.lego.nem.topo.sdk.model.UIStyle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import calralia.Dummy;
import calralia.Element;
import calralia.ElementBox;
import calralia.Follower;
import calralia.Grid;
import calralia.Group;
import calralia.IData;
import calralia.IElement;
import calralia.Link;
import calralia.Node;
import calralia.SerializationSettings;
import calralia.SubNetwork;
import calralia.XMLSerializer;

/**
 * twaver和拓扑视图转换
 */
public class DataExchange {
	/** 业务Client属性ID **/
	private static final String REG_CLIENT_UIID = "UIId";
	/** 业务Client属性ID **/
	private static final String REG_CLIENT_MOID = "id";
	/** 业务Client属性visible **/
	private static final String REG_CLIENT_VISIBLE = "visible";
	/** link两端分割 **/
	private static final String LINK_DIRECTION_SPLIT = "->";
	/** 节点id开头符号 **/
	private static final String NODE_ID_BEGIN = ".";
	/** 实体类型ID **/
	private static final String REG_CLIENT_SUBTYPE = "subType";
	/** 图标 **/
	private static final String REG_GLOBAL_IMG_KEY = "imgKey";
	/** 分组ID **/
	private static final String REG_CLIENT_DIS_GROUP = "disgroup";
	/** 逻辑分组ID **/
	private static final String REG_CLIENT_LOGIC_GROUP = "logicgroup";
	/** 分布控制EVENT **/
	private static final String REG_CLIENT_DIS_CTROL = "disctrl";
	/** 告警状态 **/
	private static final String ALARM_STATE = "node.alarm";
	/** 节点状态 **/
	private static final String NODE_STATE = "node.state";
	/** 节点类型 **/
	private static final int TOPO_TYPE_NODE = 0;
	/** 子网类型 **/
	private static final int TOPO_TYPE_NETWORK = 1;
	/** 链路类型 **/
	private static final int TOPO_TYPE_LINK = 2;
	/** 组合类型 **/
	private static final int TOPO_TYPE_GROUP = 3;
	/** 同步节点类型 **/
	private static final int TOPO_TYPE_FELLOW = 4;
	/** 虚拟节点类型 **/
	private static final int TOPO_TYPE_DUMMY = 5;
	/** 网格类型 **/
	private static final int TOPO_TYPE_GRID = 6;
	/** 辅助理解Client 与普通Style **/
	private Map<String, String> clientProps = new HashMap<String, String>();
	/** Atic-Core-Base-log**/
	private transient Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);
	
	/**
	 * 默认写入 惯用Client与Style属性与值类型
	 */
	public DataExchange() {
		// 通用客户端属性
		SerializationSettings.registerGlobalClient(REG_CLIENT_VISIBLE, "string");
		// 图标
		SerializationSettings.registerGlobalStyle(REG_GLOBAL_IMG_KEY, "string");
		// Node的通用属性告警唯一表示 告警
		SerializationSettings.registerGlobalStyle(ALARM_STATE, "string");
		// Node的通用属性状态 
		SerializationSettings.registerGlobalStyle(NODE_STATE, "string");
		// 注册辅助信息
		registerInnerProps();
	}
	
	/**
	 * 注册内置属性
	 */
	private void registerInnerProps() {
		// These names must be client properties because both conversions read and write them with
		// setClient and getClient.
		registerClientStyleBase(REG_CLIENT_SUBTYPE, "string");
		registerClientStyleBase(REG_CLIENT_MOID, "string");
		registerClientStyleBase(REG_CLIENT_UIID, "string");
		// 扩展要注意
		registerClientStyleBase(REG_CLIENT_LOGIC_GROUP, "string");
		registerClientStyleBase(REG_CLIENT_DIS_GROUP, "string");
		registerClientStyleBase(REG_CLIENT_DIS_CTROL, "string");
		
	}
	
	/**
	 * 注册CLIENT属性到序列化与反序列化环境
	 * 
	 * @param clientProp
	 *            属性
	 * @param type
	 *            类型
	 */
	public void registerClientStyle(String clientProp, String type) {
		registerClientStyleBase(clientProp, type);
	}
	
	/**
	 * 记录CLIENT属性(已存在则不再记录)并注册到序列化环境
	 * 
	 * @param clientProp 属性
	 * @param type 类型
	 */
	private void registerClientStyleBase(String clientProp, String type) {
		// clientProps decides whether a style is written as a client property or a plain style,
		// both here and when reading back, so a name must be registered before converting.
		if (!clientProps.containsKey(clientProp)) {
			clientProps.put(clientProp, type);
		}
		// Registers with the serialization settings on every call, even for a name already
		// recorded, so a later call can change the serializer's type while clientProps keeps the
		// type first seen.
		SerializationSettings.registerGlobalClient(clientProp, type);
	}
	
    /** 
     * 注册全局属性到系列化与反序列化环境
     * 
     * @param property 属性
     * @param type 类型  
     */
    public void registerGlobalProperty(String property,String type){
    	SerializationSettings.registerGlobalProperty(property, type);
    }
	
	/**
	 * 获取Top字符串通过模型
	 * 
	 * @param model 模型
	 * @return 字符串
	 */
	public String getStringByModel(RootDataElement model) {
		return getCalraliaDatasByTopview(model);
	}
	
	/**
	 * 获取模型通过拓扑数据
	 * 
	 * @param model
	 *            模型
	 * @param calraliaSource
	 *            拓扑数据
	 * @return 错误码
	 */
	public long getModelByString(RootDataElement model, String calraliaSource) {
		return getTopoviewByCalraliaData(model, calraliaSource);
	}
	
	/**
	 * 获取Twaver数据通过拓扑视图
	 * 
	 * @param view 拓扑视图
	 * @return Twaver数据
	 */
	public String getCalraliaDatasByTopview(TopoView view) {
		ElementBox box = getElementBoxByTopView(view);
		XMLSerializer serializer = new XMLSerializer(box);
		return serializer.serialize();
	}
	
	/**
	 * 获取拓扑视图通过Twaver数据
	 * 
	 * @param curView 当前视图
	 * @param calraliaSource Twaver数据
	 * @return 错误码
	 */
	public long getTopoviewByCalraliaData(TopoView curView, String calraliaSource) {
		ElementBox box = new ElementBox();
		XMLSerializer serializer = new XMLSerializer(box);
		serializer.deserializeXML(calraliaSource);
		// 加载Twaver数据
		return reloadElementBox2TopoView(curView, box);
	}
	
	/**
	 * 转换为TwaverDummy
	 * @return CalraliaDummy
	 */
	private Dummy toCalraliaDummy(UIElement ele) {
		Dummy dummy = new Dummy();
		packageCalraliaEleBase(dummy, ele);
		return dummy;
	}
	
	/**
	 * 增加Dummy至当前视图
	 */
	private void addLegoDummy(Dummy dumy,UIElement ele,ITreeElements curView) {
		ele.setEleType(Long.valueOf(TOPO_TYPE_DUMMY));
		if(ele.getId()==null){
			curView.addUnStoredUIElement(NODE_ID_BEGIN + dumy.getID().toString(), ele);
		}else{
			curView.removeChildEleUI(ele);
			curView.addChildEle(ele);
		};
	}
	
	/**
	 * 将UIElement的属性写入twaver元素
	 * 
	 * @param tEle twaver元素
	 * @param ele UIElement
	 */
	private void packageCalraliaEleBase(IElement tEle, UIElement ele) {
		Set<String> styles = ele.getStyleSet().keySet();
		for (String styleName : styles) {
			UIStyle style = ele.getStyleSet().get(styleName);
			if (style == null) {
				continue;
			}
			// 将Client属性与Style属性放入ELE 必须与注册属性对应 
			if (isClientProp(styleName)) {
				tEle.setClient(styleName, style.getStyleValue());
			} else {
				tEle.setStyle(style.getStyleName(), style.getStyleValue());
			}
		}
		// 设置ELE名称
		tEle.setName(ele.getDisName());
		// The element's own tooltip is only set again when it already has one, so only a new
		// calralia element with no tooltip gets the display name.
		if (tEle.getToolTip() != null) {
			tEle.setToolTip(tEle.getToolTip());
		} else {
			tEle.setToolTip(ele.getDisName());
		}
		// 设置ID信息
		tEle.setClient(REG_CLIENT_MOID, ele.getEntityId());
		// getId() must not be null here, or toString throws an exception.
		tEle.setClient(REG_CLIENT_UIID, ele.getId().toString());
		// 设置实体ID信息
		tEle.setClient(REG_CLIENT_SUBTYPE, ele.getEleSubType());
	}
	
	/**
	 * @param ele UIElement
	 * @param nodesMap 节点表
	 * @return Link
	 */
	private Link toCalraliaLink(UIElement ele, Map<String, Node> nodesMap) {
		log.info("nodesMap: " + nodesMap);
		Link link = new Link();
		packageCalraliaEleBase(link, ele);
		return link;
	}
	
	/**
	 * 是否是客户端属性
	 * @param propName 属性名称
	 * @return 结果
	 */
	protected boolean isClientProp(String propName) {
		return clientProps.containsKey(propName);
	}
	
	protected Node toCalraliaNode(UIElement ele) {
		Node node = new Node();
		toCalraliaNodeBase(ele, node);
		return node;
	}
	
	protected SubNetwork toCalraliaSubNetwork(UIElement ele) {
		SubNetwork subNetwork = new SubNetwork();
		toCalraliaNodeBase(ele, subNetwork);
		return subNetwork;
	}
	
	protected Follower toCalraliaFellow(UIElement ele) {
		Follower fellow = new Follower();
		toCalraliaNodeBase(ele, fellow);
		return fellow;
	}
	
	protected Group toCalraliaGroup(UIElement ele) {
		Group group = new Group();
		toCalraliaNodeBase(ele, group);
		return group;
	}
	
	protected Grid toCalraliaGrid(UIElement ele) {
		Grid grid = new Grid();
		toCalraliaNodeBase(ele, grid);
		return grid;
	}
	
	/**
	 * 将UIElement的属性写入twaver节点
	 * 
	 * @param ele UIElement
	 * @param node twaver节点
	 * @return twaver节点
	 */
	protected Node toCalraliaNodeBase(UIElement ele, Node node) {
		Map<String, UIStyle> styles = ele.getStyleSet();
		for (UIStyle style : styles.values()) {
			// 将Client属性与Style属性放入ELE
			if (isClientProp(style.getStyleName())) {
				node.setClient(style.getStyleName(), style.getStyleValue());
			} else {
				node.setStyle(style.getStyleName(), style.getStyleValue());
				// "position" is stored as "x,y", for example "120.0,80.0", and is also applied to
				// the node's location. A value without a comma throws an exception.
				if(style.getStyleName().equalsIgnoreCase("position")){
					String[] values=style.getStyleValue().split(",");
					node.setLocation(Double.parseDouble(values[0]), Double.parseDouble(values[1]));
				}
				if(style.getStyleName().equalsIgnoreCase("icon")){
					node.setIcon(style.getStyleValue());
				}
				// "size" is stored as "height,width", in that order, which matches addLegoNodeBase
				// when reading back. For example, "40.0,30.0" gives height 40 and width 30.
				if(style.getStyleName().equalsIgnoreCase("size")){
					String[] values=style.getStyleValue().split(",");
					node.setHeight(Double.parseDouble(values[0]));
					node.setWidth(Double.parseDouble(values[1]));
				}
			}
		}
		// ID信息
		node.setClient(REG_CLIENT_MOID, ele.getEntityId());
		// view中的ID信息
		node.setClient(REG_CLIENT_UIID, ele.getId().toString());
		// 实体ID信息
		node.setClient(REG_CLIENT_SUBTYPE, ele.getEleSubType());
		// 节点名称
		node.setName(ele.getDisName());
		// 提示名称
		if (ele.getAliasName() != null) {
			node.setToolTip(ele.getAliasName());
		} else {
			node.setToolTip(ele.getDisName());
		}
		return node;
	}
	
	/**
	 * 根据拓扑视图生成twaver容器
	 * 
	 * @param view 拓扑视图
	 * @return 容器
	 */
	protected ElementBox getElementBoxByTopView(TopoView view) {
		ElementBox box = new ElementBox();
		// 放入View的Style属性
		Map<String, UIStyle> viewStyles = view.getStyleSet();
		Set<Entry<String, UIStyle>> set = viewStyles.entrySet();
		for (Entry<String, UIStyle> temp : set) {
			String styleName = temp.getKey();
			UIStyle style = temp.getValue();
			box.setStyle(styleName, style.getStyleValue());
		}
		// 设置View名称
		box.setName(view.getDisName());
		// 节点
		Map<String, Node> nodesMap = new HashMap<String, Node>();
		// 链接
		Map<String, Link> linkMap = new HashMap<String, Link>();
		// 生成twaver元素
		processCalraliaElementBase(view, null, box, nodesMap, linkMap);
		// 刷新链路关系
		updataLinkRelations(linkMap, nodesMap);
		return box;
	}
	
	/**
	 * 更新链路关系
	 * 
	 * @param links
	 * @param nodesMap
	 */
	protected void updataLinkRelations(Map<String, Link> links, Map<String, Node> nodesMap) {
		Set<Entry<String, Link>> set = links.entrySet();
		int formNodeIndex = 1;
		int toNodeIndex = 2;
		for (Entry<String, Link> temp : set) {
			String key = temp.getKey();
			Link link = temp.getValue();
			// key格式: UIId->起点->终点
			String[] ids = key.split(LINK_DIRECTION_SPLIT);
			link.setFromNode(nodesMap.get(ids[formNodeIndex]));
			link.setToNode(nodesMap.get(ids[toNodeIndex]));
		}
	}
	
	/**
	 * 生成TwaverElement基础 tParentEle 结构树父亲元素
	 * 
	 * @param parentEle 普通父亲元素
	 * @param tParentEle 结构树父亲元素
	 * @param box 容器
	 */
	protected void processCalraliaElementBase(ITreeElements parentEle, IElement tParentEle, ElementBox box,
			Map<String, Node> nodesMap, Map<String, Link> linkMap) {
		// 先处理Node根据父亲
		for (UIElement child : parentEle.getChildEleUI()) {
			IElement tEleCur = null;
			Long eleType = child.getEleType();
			// Dummies are not put in nodesMap, so a link cannot attach to a dummy.
			if (eleType.equals(Long.valueOf(TOPO_TYPE_NODE))) {
				Node node = toCalraliaNode(child);
				nodesMap.put(child.getEntityId(), node);
				tEleCur = node;
			}
			if (eleType.equals(Long.valueOf(TOPO_TYPE_NETWORK))) {
				SubNetwork subNetwork = toCalraliaSubNetwork(child);
				nodesMap.put(child.getEntityId(), subNetwork);
				tEleCur = subNetwork;
			}
			if (eleType.equals(Long.valueOf(TOPO_TYPE_GROUP))) {
				Group group = toCalraliaGroup(child);
				nodesMap.put(child.getEntityId(), group);
				tEleCur = group;
			}
			if (eleType.equals(Long.valueOf(TOPO_TYPE_FELLOW))) {
				Follower follower = toCalraliaFellow(child);
				nodesMap.put(child.getEntityId(), follower);
				tEleCur = follower;
			}
			if (eleType.equals(Long.valueOf(TOPO_TYPE_DUMMY))) {
				Dummy dummy = toCalraliaDummy(child);
				tEleCur = dummy;
			}
			if (eleType.equals(Long.valueOf(TOPO_TYPE_GRID))) {
				Grid grid = toCalraliaGrid(child);
				nodesMap.put(child.getEntityId(), grid);
				tEleCur = grid;
			}
			if (tEleCur != null) {
				// 是否可见
				tEleCur.setClient(REG_CLIENT_VISIBLE, String.valueOf(child.isAuthVisible()));
			}
			// An unknown element type leaves tEleCur null, and it is not passed to addChild
			// here.
			if (tParentEle != null && tEleCur != null) {
				tParentEle.addChild(tEleCur);
			}
			// 处理子元素
			if (tEleCur != null) {
				processCalraliaElementBase(child, tEleCur, box, nodesMap, linkMap);
				// Children are added to the box before their parent, because the recursion runs
				// first.
				box.add(tEleCur);
			}
		}
		// 再处理Link根据父亲
		for (UIElement child : parentEle.getChildEleUI()) {
			Long eleType = child.getEleType();
			String appInfo=child.getAppendixInfo();
			// A link with no appendix info is skipped entirely and is not written to the box.
			if (eleType.equals(Long.valueOf(TOPO_TYPE_LINK)) && appInfo!=null ) {
				Link link = toCalraliaLink(child, nodesMap);
				// The element ID is put in front so that two links between the same nodes keep
				// separate map keys, for example "7->A->B".
				appInfo=child.getId().toString().concat(LINK_DIRECTION_SPLIT).concat(appInfo);
				linkMap.put(appInfo, link);
				box.add(link);
				if (tParentEle != null) {
					tParentEle.addChild(link);
				}
			}
		}
	}
	
	/**
	 * 重新加载容器数据至拓扑视图
	 * 
	 * @param curView 当前视图
	 * @param box 容器
	 * @return 加载错误码
	 */
	protected long reloadElementBox2TopoView(TopoView curView, ElementBox box) {
		toLegoView(curView, box);
		// 加载元素
		List<Element> datas = (List<Element>) box.getDatas();
		if (!datas.isEmpty()) {
			for (Element tEle : datas) {
				// 只处理顶级 子元素递归处理
				if (tEle.getParent() == null) {
					reloadElementBox2TopoObjectBase(curView, tEle, box);
				}
			}
		}
		// This always returns 0, whatever happens while loading.
		return 0;
	}
	
	/**
	 * 移除不存在于布局中的元素 递归处理
	 * 
	 * @param parentEle 当前结构树元素
	 */
	@SuppressWarnings("unused")
	protected void removeUnExistElements(ITreeElements parentEle) {
		// Elements are collected first and removed afterwards, so the child set is not changed
		// while it is being iterated.
		Set<UIElement> unExistElements = new HashSet<UIElement>();
		// 遍历当前视图元素
		Set<UIElement> childs = parentEle.getChildEleUI();
		for (UIElement child : childs) {
			if(!child.isExistInLayout()){
				unExistElements.add(child);
			}
		}
		// 遍历删除子项
		for (UIElement delChild : unExistElements) {
			parentEle.removeChildEleUI(delChild);
		}
		// 删除后重新获取子项
		childs = parentEle.getChildEleUI();
		for (UIElement child : childs) {
			removeUnExistElements(child);
		}
	}
	
	/**
	 * 重新加载
	 * @param parentEle 当前元素
	 * @param tEle twaver元素
	 * @param box 容器
	 */
	protected void reloadElementBox2TopoObjectBase(ITreeElements parentEle, Element tEle, ElementBox box) {
		// 增加当前元素
		UIElement element = packUIElementByCalraliaElement(tEle);
		// Subclasses are tested before Node because SubNetwork, Group, Grid and Follower are all
		// Nodes. Putting Node earlier would hide them.
		if (tEle instanceof Dummy) {
			addLegoDummy((Dummy) tEle, element, parentEle);
		} else if (tEle instanceof SubNetwork) {
			addLegoSubNetwork((SubNetwork) tEle, element, parentEle);
		} else if (tEle instanceof Group) {
			addLegoGroup((Group) tEle, element, parentEle);
		} else if (tEle instanceof Grid) {
			addLegoGrid((Grid) tEle, element, parentEle);
		} else if (tEle instanceof Follower) {
			addLegoFellow((Follower) tEle, element, parentEle);
		} else if (tEle instanceof Node) {
			addLegoNode((Node) tEle, element, parentEle);
		} else if (tEle instanceof Link) {
			addLegoLink((Link) tEle, element, parentEle);
		}
		// 处理子元素
		int childCount = tEle.getChildrenCount();
		for (int index = 0; index < childCount; index++) {
			IData data = tEle.getChildAt(index);
			// The child is looked up again in the box by its ID so that the Element instance held
			// in the box is the one used.
			Element curEle = (Element) box.getElementByID(data.getID());
			reloadElementBox2TopoObjectBase(element, curEle, box);
		}
	}
	
	/**
	 * 生成UI元素
	 * 
	 * @param tEle twaver元素
	 * @return 返回
	 */
	private UIElement packUIElementByCalraliaElement(Element tEle) {
		UIElement ele = new UIElement();
		Object obj = tEle.getClient(REG_CLIENT_UIID);
		if (obj != null) {
			String id = (String) obj;
			// The UIId client is a decimal string. A value that cannot be parsed throws
			// NumberFormatException.
			ele.setId(Long.parseLong(id));
		}
		obj = tEle.getClient(REG_CLIENT_MOID);
		if (obj != null) {
			String id = (String) obj;
			ele.setEntityId(id);
		}
		obj = tEle.getClient(REG_CLIENT_SUBTYPE);
		if (obj != null) {
			String subType = (String) obj;
			ele.setEleSubType(subType);
		}
		ele.setDisName(tEle.getName());
		// Icon and toolTip are added first. Later addStyle calls with the same name come from
		// client and style properties.
		ele.addStyle(new UIStyle("icon", tEle.getIcon()));
		ele.addStyle(new UIStyle("toolTip", tEle.getToolTip()));
		// 存放CLIENT属性 
		Set<String> clientStyles = clientProps.keySet();
		for (String prop : clientStyles) {
			Object style = tEle.getClient(prop);
			if (style != null) {
				ele.addStyle(new UIStyle(prop, style.toString()));
			}
		}
		// 获取Style属性表
		Map styles = tEle.getStyleProperties();
		if (styles != null) {
			Set<Entry<String, Object>> tempSet = styles.entrySet();
			if (tempSet != null) {
				for (Entry<String, Object> temp : tempSet) {
					// A style with a null value throws NullPointerException here.
					ele.addStyle(new UIStyle(temp.getKey(), temp.getValue().toString()));
				}
			}
		}
		// Every element loaded is marked as present in the layout, which is the flag
		// removeUnExistElements reads.
		ele.setIsExistInLayout(true);
		return ele;
	}
	
	/**
	 * 增加NODE
	 * @param node NODE
	 * @param curView 父亲
	 */
	private void addLegoNode(Node node, UIElement ele, ITreeElements curView) {
		ele.setEleType(Long.valueOf(TOPO_TYPE_NODE));
		addLegoNodeBase(node, ele, curView);
	}
	
	/**
	 * 增加同步Node
	 * @param fellow 同步Node
	 * @param curView 父亲
	 */
	private void addLegoFellow(Follower fellow, UIElement ele, ITreeElements curView) {
		ele.setEleType(Long.valueOf(TOPO_TYPE_FELLOW));
		addLegoNodeBase(fellow, ele, curView);
	}
	
	/**
	 * 增加网格节点
	 * @param grid 网格节点
	 * @param curView 父亲
	 */
	private void addLegoGrid(Grid grid, UIElement ele, ITreeElements curView) {
		ele.setEleType(Long.valueOf(TOPO_TYPE_GRID));
		addLegoNodeBase(grid, ele, curView);
	}
	
	/**
	 * 增加组合节点
	 * @param group 组合节点
	 * @param curView 父亲
	 */
	private void addLegoGroup(Group group, UIElement ele, ITreeElements curView) {
		ele.setEleType(Long.valueOf(TOPO_TYPE_GROUP));
		addLegoNodeBase(group, ele, curView);
	}
	
	/**
	 * 增加节点基础
	 * @param node Node
	 * @param ele UIElement
	 * @param curView 当前视图元素
	 */
	private void addLegoNodeBase(Node node, UIElement ele, ITreeElements curView) {
		ele.addStyle(new UIStyle("image", node.getImage()));
		String pos=node.getLocation().getX()+","+node.getLocation().getY();
		ele.addStyle(new UIStyle("position", pos));
		// Written as height first, then width, to match the parsing in toCalraliaNodeBase.
		String size=node.getHeight()+","+node.getWidth();
		ele.addStyle(new UIStyle("size", size));
		// An element with no UIId is new and is added under the key "." plus the calralia ID, for
		// example ".12". An element with a UIId replaces its stored copy.
		if(ele.getId()==null){
			curView.addUnStoredUIElement(NODE_ID_BEGIN + node.getID().toString(), ele);
		}else{
			curView.removeChildEleUI(ele);
			curView.addChildEle(ele);
		};
	}
	
	/**
	 * 增加子网
	 * @param node 子网
	 * @param curView 父亲
	 */
	private void addLegoSubNetwork(Node node, UIElement ele, ITreeElements curView) {
		ele.setEleType(Long.valueOf(TOPO_TYPE_NETWORK));
		addLegoNodeBase(node, ele, curView);
	}
	
	/**
	 * 增加LINK
	 * @param link LINK
	 * @param curView 父亲
	 */
	private void addLegoLink(Link link, UIElement ele, ITreeElements curView) {
		boolean updateLink=true;
		ele.setEleType(Long.valueOf(TOPO_TYPE_LINK));
		// 连接两端都存在时设置连接信息
		Node fnode = link.getFromNode();
		Node tnode = link.getToNode();
		if (fnode != null && tnode != null) {
			Object fObj = link.getFromNode().getClient(REG_CLIENT_MOID);
			Object tObj = link.getToNode().getClient(REG_CLIENT_MOID);
			if (isObjNotNull(fObj, tObj)) {
				// 两端都有实体ID
				ele.setAppendixInfo(fObj.toString() + LINK_DIRECTION_SPLIT + tObj.toString());
				// Only a link with entity IDs at both ends counts as unchanged and keeps its
				// stored entry.
				updateLink=false;
			}
			// If only one end has an entity ID, that end is written as "." plus its calralia ID, for
			// example ".12->NE1".
			if (isObjOneNull(fObj, tObj)) {
				// 起点无实体ID
				String fValue = NODE_ID_BEGIN + link.getFromNode().getID().toString();
				ele.setAppendixInfo(fValue + LINK_DIRECTION_SPLIT + tObj.toString());
			}
			if (isObjOneNull(tObj, fObj)) {
				// 终点无实体ID
				String tValue = NODE_ID_BEGIN + link.getToNode().getID().toString();
				ele.setAppendixInfo(fObj.toString() + LINK_DIRECTION_SPLIT + tValue);
			}
			if (isObjNull(fObj, tObj)) {
				// 两端都无实体ID
				String fValue = NODE_ID_BEGIN + link.getFromNode().getID().toString();
				String tValue = NODE_ID_BEGIN + link.getToNode().getID().toString();
				ele.setAppendixInfo(fValue + LINK_DIRECTION_SPLIT + tValue);
			}
		}
		if(ele.getId()==null){
			curView.addUnStoredUIElement(NODE_ID_BEGIN + link.getID().toString(), ele);
		}else if(updateLink){
			curView.removeChildEleUI(ele);
			// 相同连接并且是新加的
			curView.addUnStoredUIElement(NODE_ID_BEGIN + link.getID().toString(), ele);
		}else{
			curView.removeChildEleUI(ele);
			curView.addChildEle(ele);
		};
		
	}
	
	/**
	 * 判断连接两端都为空 
	 * @param fObj Obj
	 * @param tObj Obj
	 * @return 结果 
	 */
	private boolean isObjNull(Object fObj, Object tObj) {
		if (fObj == null && tObj == null) {
			return true;
		}
		return false;
	}
	
	/**
	 * 判断连接两端都不为空 
	 * @param fObj Obj
	 * @param tObj Obj
	 * @return 结果 
	 */
	private boolean isObjNotNull(Object fObj, Object tObj) {
		if (fObj != null && tObj != null) {
			return true;
		}
		return false;
	}
	
	/**
	 * 判断obja为空且objb不为空 
	 * @param obja Obja
	 * @param objb Objb
	 * @return 结果 
	 */
	private boolean isObjOneNull(Object obja, Object objb) {
		if (obja == null && objb != null) {
			return true;
		}
		return false;
	}
	
	/** 
	 * Box转View
	 * @param curView 当前视图
	 * @param box Box
	 */
	private void toLegoView(TopoView curView,ElementBox  box){
		Map map= box.getStyleProperties();
		if(map!=null && !map.isEmpty()){
			Set<Entry<String,String>> set=map.entrySet();
			for(Entry<String,String> temp:set){
				String key=temp.getKey();
				String value=temp.getValue();
				curView.addStyle(new UIStyle(key, value));
			}
		}
	}
}
