/*
 * Container that accepts only IElement items and owns a LayerBox of layers, plus a box-level style
 * map that falls back to the global Styles defaults; unlike Element, its setStyle dispatches no
 * change event. Serialization writes the layers, then the local style keys, then delegates to
 * DataBox; serializeXML wraps the layers in an indented layerBox block, while serializeCommonXML
 * writes bare layer tags. Deserialization lets DataBox go first, rebuilds the layers when the
 * prefix is "layerBox", and hands properties with prefix "s" to the serializer's style reader.
 */
package calralia;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

/**
 * ElementBox类用于存储和管理所有IElement类型的对象.
 * 该类有利于TWaver Network管理Element对象.
 *
 */
public class ElementBox extends DataBox implements IStyle {
    /**
     * Created in the constructor with this box as owner and never replaced, so every method here
     * sees the same LayerBox.
     */
    private final LayerBox layerBox;
    private Map<String,Object> styleMap = null;
	private Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);
	/**
     * 构 造器.
     */
    public ElementBox() {
        this("ElementBox");
    }

    /**
     * 构 造器
     * @param name  ElementBox的名称
     */
    public ElementBox(String name) {
        super(name);
        // The LayerBox is built after the DataBox part is initialized, with this box passed to it.
        layerBox = new LayerBox(this);
    }

    /**
     * <p>将IElement类型的对象添加到ElementBox里面. 如果所添加的对象不是IElement类型,则会引发IllegalArgumentException.</p>
     * 
     * @param element   所添加的对象
     * @param index     添加的索引位置
     * @throws IllegalArgumentException  element不是IElement类型
     */
    @Override
    public void add(IData element, int index){
        // The type check runs before super.add, so a rejected item throws before it reaches the
        // underlying storage.
        if (!(element instanceof IElement)){
            throw new IllegalArgumentException("Only IElement can be added into ElementBox");
        }
        super.add(element, index);
    }

    /**
     * <p>返回该ElementBox的LayerBox</p>
     * 
     * 
     * @return LayerBox对象
     */
    public LayerBox getLayerBox() {
        return layerBox;
    }

    /**
     * <p>通过给定的ID从ElementBox中返回IElement对象.</p>
     * 
     * 
     * @param elementID   IElement对象的ID
     * @return IElement对象
     */
    public IElement getElementByID(Object elementID){
    	// Returns null both when no data has the ID and when the data found is not an IElement.
    	Object obj = getDataByID(elementID);
        if(obj != null && obj instanceof IElement) {
            return (IElement) obj;
        }
        return null;
    }
    
    

    @Override
    public Object getStyle(String styleProp){
    	return getStyle(styleProp,true);
    }
    
    @Override
    public Map<String,Object> getStyleProperties(){
    	 return styleMap;
    }
    
    
    public Object getStyle(String styleProp,boolean returnDefaultIfNull){
    	// Same lookup as Element.getStyle: a local value wins, otherwise Styles supplies the
    	// default.
    	Object value = null;
        if(styleMap != null) {
            value = styleMap.get(styleProp);
        }
        if(value == null){
        	return Styles.getStyle(styleProp);
        }
        else
            return value;
    }
    
    @Override
    public IStyle setStyle(String styleProp, Object newValue){
        // Null keys are rejected up front; a synchronized map is created on first write, a null
        // value removes the key, and no property-change event or hook follows. Returns this so
        // calls can be chained.
        if (styleProp == null){
            throw new NullPointerException("styleProp");
        }
        if(styleMap == null)
        	styleMap = Collections.synchronizedMap(new HashMap<String,Object>());
    	if(newValue == null)
            styleMap.remove(styleProp);
        else
            styleMap.put(styleProp, newValue);
        return this;
    }  
    
    /**
     * The primitive overloads box their argument and go through setStyle(String, Object).
     */
    public IStyle setStyle(String styleProp, int newValue){
        return setStyle(styleProp,Integer.valueOf(newValue));
    }
    
    public IStyle setStyle(String styleProp, double newValue){
        return setStyle(styleProp,Double.valueOf(newValue));
    }
    
    public IStyle setStyle(String styleProp, boolean newValue){
        return setStyle(styleProp,Boolean.valueOf(newValue));
    }

    
    /**
     * 重载DataBox类中的相关方法
     * 
     * @param serializer
     * @param newInstance 
     */
    @Override
    public void serializeXML(XMLSerializer serializer, DataBox newInstance) {
        // Layers are written before styles and before the DataBox content. The default layer gets
        // no id attribute, which deserializeLayer uses to map it back onto the existing default
        // layer; a layer with ID 2 and name a&b becomes <layer id='2' name='a&amp;b'
        // visible='true' editable='true' movable='true'/>.
        serializer.getXmlString().append("\t<layerBox>\n");

        List<?> datas = layerBox.getDatas();
        int size = datas.size();
        for (int i = 0; i < size; i++) {
            Layer layer = (Layer)datas.get(i);
            if(layerBox.getDefaultLayer() == layer){
                serializer.getXmlString().append("\t\t<layer " );
            } else {
                serializer.getXmlString().append("\t\t<layer id='" + escapeXml(String.valueOf(layer.getID())) + "' ");
            }
            // The name attribute is left out for a null name, so reading leaves that layer's
            // existing name in place.
            if(layer.getName() != null) {
                serializer.getXmlString().append("name='" + escapeXml(layer.getName()) + "' " );
            }
            serializer.getXmlString().append(
                "visible='" + layer.isVisible() + "' " +
                "editable='" + layer.isEditable() + "' " +
                "movable='" + layer.isMovable() + "'/>" +"\n");
        }
        serializer.getXmlString().append("\t</layerBox>\n");
        
        // Style keys are written only when the fresh instance is an IStyle, since serializeStyle
        // takes it as one.
        if (styleMap != null && newInstance instanceof IStyle){
        	//遍历Styles
        	Iterator<?> iter = styleMap.entrySet().iterator();
        	while (iter.hasNext()) {
        		Map.Entry<?, ?> entry = (Map.Entry<?, ?>) iter.next();
        		String key = entry.getKey().toString();
        		serializeStyle(serializer,key,(IStyle)newInstance);
        	}
        }        

        super.serializeXML(serializer, newInstance);
    }

    /**
     * 重载DataBox类中的相关方法
     * 
     * @param serializer
     * @param newInstance 
     */
    @Override
    public void serializeCommonXML(XMLSerializer serializer, DataBox newInstance) {
        // Same layer and style output as serializeXML, but with no layerBox wrapper and no
        // indentation.
        List<?> datas = layerBox.getDatas();
        int size = datas.size();
        for (int i = 0; i < size; i++) {
            Layer layer = (Layer)datas.get(i);
            if(layerBox.getDefaultLayer() == layer){
                serializer.getXmlString().append("<layer " );
            } else {
                serializer.getXmlString().append("<layer id='" + escapeXml(String.valueOf(layer.getID())) + "' ");
            }
            if(layer.getName() != null) {
                serializer.getXmlString().append("name='" + escapeXml(layer.getName()) + "' " );
            }
            serializer.getXmlString().append(
                "visible='" + layer.isVisible() + "' " +
                "editable='" + layer.isEditable() + "' " +
                "movable='" + layer.isMovable() + "'/>" +"\n");
        }
        
        if (styleMap != null && newInstance instanceof IStyle){
        	//遍历Styles
        	Iterator<?> iter = styleMap.entrySet().iterator();
        	while (iter.hasNext()) {
        		Map.Entry<?, ?> entry = (Map.Entry<?, ?>) iter.next();
        		String key = entry.getKey().toString();
        		serializeStyle(serializer,key,(IStyle)newInstance);
        	}
        }        

        super.serializeCommonXML(serializer, newInstance);
    }

    // 转义XML属性值中的特殊字符
    private static String escapeXml(String value) {
        // The ampersand must be replaced first; doing it later would turn the & of each new entity
        // into &amp;. For example a<b becomes a&lt;b, while a&lt; becomes a&amp;lt;.
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("'", "&apos;").replace("\"", "&quot;");
    }
    
    protected void serializeStyle(XMLSerializer serializer, String stylePrope, IStyle newInstance){
    	serializer.serializeStyle(this,stylePrope,newInstance);
    }

    /**
     * 重载DataBox类中的相关方法
     * 
     * @param serializer
     */
    @Override
    public void deserializeXML(XMLSerializer serializer, String prefix, String prop, org.w3c.dom.Node pNode){
        // DataBox handles the property first; the layer and style steps below then run for the
        // same node.
        super.deserializeXML(serializer, prefix, prop, pNode);
        
        if (prefix.equals("layerBox")){
            // Clearing before the loop keeps layers from an earlier load out of the rebuilt set.
            layerBox.clear();
            
            NodeList list = pNode.getChildNodes();
            int len = list.getLength();
            for (int i = 0; i < len; i++) {
                org.w3c.dom.Node item = list.item(i);
                if(item.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE){
                	// Each layer element is parsed on its own, so a failure is logged by message
                	// and the remaining layers are still read.
                	try{
                        deserializeLayer(serializer, item);
                	}catch(Exception exp){
                		log.error(exp.getMessage());
                	}
                }
            }            
        }
        
        // Only properties with prefix "s" reach style deserialization.
        if (!prefix.equals("s"))
        	return;
        deserializeStyle(serializer,prop,pNode);
    }

    protected void deserializeLayer(XMLSerializer serializer, org.w3c.dom.Node lNode) throws Exception{
        NamedNodeMap attributes = lNode.getAttributes();
        org.w3c.dom.Node idItem = attributes.getNamedItem("id");
        org.w3c.dom.Node nameItem = attributes.getNamedItem("name");
        org.w3c.dom.Node visibleItem = attributes.getNamedItem("visible");
        org.w3c.dom.Node editableItem = attributes.getNamedItem("editable");
        org.w3c.dom.Node movableItem = attributes.getNamedItem("movable");
        ILayer layer;
        // A missing id marks the default layer, which is reused and moved to the bottom rather
        // than added again.
        if(idItem == null){
            layer = layerBox.getDefaultLayer();
            layerBox.moveToBottom(layer);
        }else{
            String idStr = idItem.getNodeValue();
            // The settings decide the ID type: "string" keeps the text, "number" parses a Double
            // so "3" becomes 3.0, and "int" or "uint" parse an Integer; any other type is logged
            // and the layer is built with a null ID. A malformed number throws, and the exception
            // is caught in deserializeXML.
            String idType = serializer.getSettings().getPropertyType("layerID");
            Object id = null;
            if ("string".equals(idType)) {
                id = idStr;
            }else if ("number".equals(idType)){
                id = Double.valueOf(idStr);
            }else if ("int".equals(idType) || "uint".equals(idType)){
                id = Integer.valueOf(idStr);
            }else{
            	log.error("Unsupported id type '" + idType + "'");
            }
            
            // Builds the layer through the public Layer(Object) constructor found by reflection;
            // any reflection failure propagates to the per-layer catch in deserializeXML.
            Class<?> newoneClass = Class.forName(Layer.class.getName());
            Class<?>[] argsClass = {Object.class};
            Constructor<?> cons = newoneClass.getConstructor(argsClass);
            layer = (Layer)cons.newInstance(id);
            layerBox.add(layer);
        }
        // Each attribute is optional, and an absent one leaves the layer's current value.
        // parseBoolean yields true only for "true" in any letter case, so any other text sets
        // false.
        if(nameItem != null) {
            layer.setName(nameItem.getNodeValue());
        }
        if(visibleItem != null) {
            layer.setVisible(Boolean.parseBoolean(visibleItem.getNodeValue()));
        }
        if(editableItem != null) {
            layer.setEditable(Boolean.parseBoolean(editableItem.getNodeValue()));
        }
        if(movableItem != null) {
            layer.setMovable(Boolean.parseBoolean(movableItem.getNodeValue()));
        }
    }

    protected void deserializeStyle(XMLSerializer serializer,String prop,org.w3c.dom.Node pNode){
    	serializer.deserializeStyle(this,prop,pNode);
    }



}
