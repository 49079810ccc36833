/*
 * Singleton helper for the V1 flow and exception parsers. parsePayloadMap reads a given number of
 * TLVs into a map from type to value. transPayload2Params then walks the event's fields, looks up
 * each field name in a name-to-type map, and assigns matching values by reflection. Field arrays
 * are cached per class name in a static map shared by all calls.
 */
package com.hs.atic.collector.biz.event.nfa;

import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.ArrayUtils;
import org.apache.log4j.Logger;

public final class NfaUtil {

	private static final NfaUtil INSTANCE = new NfaUtil();
	private static final Logger LOGGER = LogManager.getInstance()
			.getReceiveLog();
	
	private static final Map<String,Field[]> FIELDS_MAP  = new HashMap<String, Field[]>();
	
	private NfaUtil(){
		
	}
	
	public static NfaUtil getInstance(){
		return INSTANCE;
	}
	
	//解析 v1中流量事件和异常事件的负载
	//v2中的攻击源事件的负责另有格式 不适用
	public Map<Integer,Object> parsePayloadMap(
			UnsignedDataInputStream stream,int payloadNum) throws IOException{
		// If a type repeats, the later value replaces the earlier one.
		Map<Integer,Object> payloadMap = new HashMap<Integer,Object>();
		// 读负载tlv
		for (int i = 0; i < payloadNum; i++) {
			//fill 1 byte
			int type = stream.readUnsignedByte();
			stream.readUnsignedByte();
			int length = stream.readUnsignedShort();
			Object value = null;
			// Only lengths 1, 2, 4 and 8 are decoded; the boxed type of the value comes from the
			// reader method used.
			switch(length){
				case 1:
					value = stream.readUnsignedByte();
					break;
				case 2:
					value = stream.readUnsignedShort();
					break;
				case 4:
					value = stream.readUnsignedInt();
					break;
				case 8:
					value = stream.readUnsignedLong();
					break;
				default:
					//为了跳过其他消息解析 应该跳过对应长度字节
					if(stream.skip(length)!=length){
						LOGGER.error("skip stream error");
					}
					LOGGER.error("Error length="+length+" of type="+type);
					continue;
			}
			payloadMap.put(type, value);
		}
		return payloadMap;
	}
	
	//按参数名与payload type的对应关系, 通过反射设置事件字段
	public void transPayload2Params(Event event,Map<Integer,Object> payloadMap,Map<String,Integer> paramsMap){
		int tlvType = 0;
		Object tlvVaule = "";
		String param = "";
		try{
			 Field[] fields = getAllFields(event);
			 for (int i=0;i<fields.length;i++){
				param = fields[i].getName();	
				// Fields without a map entry, or whose TLV is absent, keep their current value.
				if(paramsMap.containsKey(param)){
					tlvType = paramsMap.get(param);
					tlvVaule = payloadMap.get(tlvType);
					if(tlvVaule != null) {
					    // The boxed value must fit the field's type; if it does not, setField logs
					    // the IllegalArgumentException and the loop continues.
					    setField(fields[i], event, tlvVaule);
					}
				}
			 }
		}catch(Exception e){
			// Any other exception ends the loop, and fields already set keep their new values.
			LOGGER.error(e.getMessage());
		}
	}
	
	private void setField(Field field,Event event,Object value){
		try {
            //设置访问标志
            field.setAccessible(true);
            field.set(event, value);
        } catch (IllegalArgumentException e) {
            LOGGER.error("set field error, field="+getcleanedMessage(field.getName())+". "+e.getMessage());
        } catch (IllegalAccessException e) {
            LOGGER.error("set field error, field="+getcleanedMessage(field.getName())+". "+e.getMessage());
        }
	}
	
	private String getcleanedMessage(String message){
		if(message == null){
			return "";
		}
		message = message.replace('\n', '_').replace('\r', '_');;
		return message;
	}
	
	private static Field[] getAllFields(Event event) {
        Class<? extends Event> clazz = event.getClass();
        String clazzName = clazz.getName();
        // The cache is keyed by class name, so the reflection lookup runs once per event class.
        Field[] allFields = FIELDS_MAP.get(clazzName);
        if(null != allFields){
        	return allFields;
        }
        
        Field[] fieldSelf = clazz.getDeclaredFields();
        // Only the class and its direct superclass are scanned; fields declared higher up are not
        // seen.
        Field[] fieldSuper = clazz.getSuperclass().getDeclaredFields();
        allFields = (Field[]) ArrayUtils.addAll(fieldSelf, fieldSuper);
        
        FIELDS_MAP.put(clazzName, allFields);
        return allFields;
    }
	
}
