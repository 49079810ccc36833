/*
 * Extends Data with a layer ID, an alarm state and a per-instance style map, and writes all three
 * to and reads them from XML. Style lookups check the local map first and fall back to the global
 * Styles defaults; style writes dispatch a property-change event named "S:" plus the key and then
 * call the onStyleChanged hook. Serialization writes local style keys, then the superclass's Data
 * properties, then layerID and alarm counts. Deserialization passes each property to the
 * superclass and then to style handling, while deserializeProperty takes alarmState for itself.
 */
package calralia;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.w3c.dom.NodeList;

/**
 * 所有的UI描述对象的基类
 *
 */
public class Element extends Data implements IElement {

    /**
     * Starts at the shared default layer ID, so an element is on the default layer until
     * setLayerID is called.
     */
    private Object layerID = Defaults.LAYER_DEFAULT_ID;
    private AlarmState alarmState = null;
    /**
     * Created lazily on the first setStyle, so it stays null for elements with no local styles;
     * getStyleProperties exposes that null as well.
     */
    private Map<String, Object> styleMap =null;

    public Element(){
        this(null);
    }

    public Element(Object id) {
        super(id);
        // Built once per element with a reference back to it; serializeXML reads it without a null
        // check, so it must be set here for every instance.
        alarmState = new AlarmState(this);
    }


    // 图层ID(数据)
    @Override
    public Object getLayerID() {
        return layerID;
    }

    @Override
    public void setLayerID(Object layerID) {
        // The old value is captured so listeners receive both; the event is dispatched on every
        // call, even with an unchanged ID, and what listeners see is decided by
        // dispatchPropertyChangeEvent.
        Object oldValue = this.layerID;
        this.layerID = layerID;
        dispatchPropertyChangeEvent("layerID", oldValue, layerID);
    }

    // 告警状态(数据)
    @Override
    public AlarmState getAlarmState(){
        return alarmState;
    }

    @Override
    public boolean isAdjustedToBottom(){
        return false;
    }

    // 关联视图类(视图)
    @Override
    public Class<?> getElementUIClass(){
        return null;
    }

    @Override
    public Object getStyle(String styleProp) {
        return getStyle(styleProp, true);
    }

    
    @Override
    public Object getStyle(String styleProp,boolean returnDefaultIfNull) {
        // A locally stored value wins; otherwise the global default is returned, so with "label"
        // unset here the result is Styles.getStyle("label"). Because setStyle removes keys set to
        // null, a stored null never hides the default.
        Object value = null;
        if (styleMap != null) {
            value = styleMap.get(styleProp);
        }
        if (value == null) {
        	return Styles.getStyle(styleProp);
        } else {
            return value;
        }
    }

    public IStyle setStyle(String styleProp, int newValue) {
        return setStyle(styleProp, Integer.valueOf(newValue));
    }

    public IStyle setStyle(String styleProp, double newValue) {
        return setStyle(styleProp, Double.valueOf(newValue));
    }

    public IStyle setStyle(String styleProp, boolean newValue) {
        return setStyle(styleProp, Boolean.valueOf(newValue));
    }

    @Override
    public IStyle setStyle(String styleProp, Object newValue) {
        if (styleProp == null){
            throw new NullPointerException("styleProp");
        }
        // Created lazily as a synchronized HashMap, so individual get, put and remove calls from
        // different threads are serialized.
        if(styleMap == null)
        	styleMap = Collections.synchronizedMap(new HashMap<String,Object>());
        Object oldValue = styleMap.get(styleProp);
        // Null clears the local value, so getStyle falls back to the global default again.
        if(newValue == null)
            styleMap.remove(styleProp);
        else
            styleMap.put(styleProp, newValue);
        // Style events share the property-change channel with ordinary properties and are told
        // apart by the "S:" prefix, so setting "label" dispatches "S:label"; onStyleChanged runs
        // only when the dispatch returns true.
        if (dispatchPropertyChangeEvent("S:" +styleProp, oldValue, newValue)) {
        	onStyleChanged(styleProp, oldValue, newValue);
        }
        return this;
    }

    /**
     * Empty hook for subclasses, called after the map has already been updated.
     */
    protected void onStyleChanged(String styleProp, Object oldValue, Object newValue){        
    }

    @Override
    public Map<String, Object> getStyleProperties(){
        // Returns the live map itself, or null if no style was ever set; changes made through it
        // skip the change event and the hook.
        return styleMap;
    }

    
    
    // Serialize to XML
    @Override
    public void serializeXML(XMLSerializer serializer, IData newInstance){
            // Each locally set key is handed to serializeStyle together with the fresh instance;
            // the map's values are not read here.
            if (styleMap != null) {
            	//遍历Styles
            	Iterator<?> iter = styleMap.entrySet().iterator();
            	while (iter.hasNext()) {
            		Map.Entry<?, ?> entry = (Map.Entry<?, ?>) iter.next();
            		String key = entry.getKey().toString();
            		serializeStyle(serializer,key,newInstance);
            	}
            }

        super.serializeXML(serializer, newInstance);
        serializeProperty(serializer,"layerID",newInstance);
        // Alarm XML is written only when a native severity is present and the settings give the
        // "alarmState" property the type "alarmState". New counts come first as n tags, then
        // acknowledged counts as a tags, each only when above zero; a severity named N with 2 new
        // alarms yields <n n='N' c='2'/>.
        if(alarmState.getHighestNativeAlarmSeverity() != null) {
            String type = serializer.getSettings().getPropertyType("alarmState");
            if("alarmState".equals(type)){
                serializer.getXmlString().append("\t<p n='alarmState'>\n");
                List<?> list= AlarmSeverity.getSeverities();
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    AlarmSeverity severity = ((AlarmSeverity)list.get(i));
                    int count = alarmState.getNewAlarmCount(severity);
                    if(count > 0) {
                        serializer.getXmlString().append("\t\t<n n='" + severity.getName() + "' c='" + count + "'/>\n");
                    }
                }
                for (int i = 0; i < size; i++) {
                    AlarmSeverity severity = ((AlarmSeverity)list.get(i));
                    int count = alarmState.getAcknowledgedAlarmCount(severity);
                    if(count>0) {
                        serializer.getXmlString().append("\t\t<a n='" + severity.getName() + "' c='" + count + "'/>\n");
                    }
                }
                serializer.getXmlString().append("\t</p>\n");
            }
        }
    }
    
    protected void serializeStyle(XMLSerializer serializer, String stylePrope, IData newInstance){
    	serializer.serializeStyle(this,stylePrope,((IStyle)newInstance));
    }


    // Deserialize from XML
    @Override
    public void deserializeXML(XMLSerializer serializer, String prefix, String prop, org.w3c.dom.Node pNode){
        // The superclass handles the property first, then the same property is offered to style
        // deserialization, with no prefix check here.
        super.deserializeXML(serializer, prefix, prop, pNode);
        deserializeStyle(serializer,prop,pNode);
    }
    
    protected void deserializeStyle(XMLSerializer serializer,String prop,org.w3c.dom.Node pNode){
    	serializer.deserializeStyle(this, prop, pNode);
    }

    @Override
    protected void deserializeProperty(XMLSerializer serializer, String prop, org.w3c.dom.Node pNode){
        // alarmState is consumed here and not passed on; its children are read only when the
        // settings type is "alarmState", and text or whitespace nodes between them are skipped by
        // the node-type test.
        if("alarmState".equals(prop)){
            String type = serializer.getSettings().getPropertyType("alarmState");
            if("alarmState".equals(type)) {
                NodeList list = pNode.getChildNodes();
                int len = list.getLength();
                for (int i = 0; i < len; i++) {
                    org.w3c.dom.Node node = list.item(i);
                    if(node.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE){
                        deserializeAlarm(node);
                    }
                }
            }
        }else{
            //look father deal Properties
            super.deserializeProperty(serializer,prop,pNode);        	
        }
    }

    private void deserializeAlarm(org.w3c.dom.Node aNode){
        String text = aNode.getNodeName();
        // Both the n and c attributes are read before the tag name is checked; a c that is not an
        // integer throws NumberFormatException, and a c of -1 leaves the alarm state untouched.
        String type = aNode.getAttributes().getNamedItem("n").getNodeValue();
        AlarmSeverity severity = AlarmSeverity.getByName(type);
        int count =  Integer.parseInt(aNode.getAttributes().getNamedItem("c").getNodeValue());
        if(count == -1) return;
        // Tag n sets the new count; any other tag name, a included, sets the acknowledged count.
        if("n".equals(text)) {
            getAlarmState().setNewAlarmCount(severity,count);
        }else {
            getAlarmState().setAcknowledgedAlarmCount(severity,count);
        }
    }

}
