/*
 * Reads SecDevTypeSet.xml from the classpath and parses it with a dom4j SAXReader configured
 * through XmlUtil. Each devtype child of the root becomes a DeviceTypeRelation, with its
 * attributes copied into fields and i18n suffixes added to the type and description values. A
 * missing resource yields null. Parse and other errors are logged, and the list built so far is
 * returned.
 */
package com.huawei.atic.cbb.resource.util;

import com.hs.atic.util.XmlUtil;
import com.hs.lego.cbb.resource.sdk.model.DeviceTypeRelation;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public final class XmlParserUtil {
	private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SECNE);
	/**
	 * 设备类型
	 */
	private static final String DEV_TYPE_ITEM = "devtype";
	/**
	 * 设备类型节点下对应的各属性
	 */
	private static final String PROP_SYSOID = "sysoid";
	private static final String PROP_PARENT_TYPE = "parentType";
	private static final String PROP_CHILD_TYPE = "childType";
	private static final String PROP_DESCRIPTION = "description";
	private static final String PROP_MANUFACTOR = "manufacturer";
	private static final String PROP_VERSION = "version";
	private static final String PROP_DEFAULT_VERSION = "defaultVersion";
	
	/**
	 * 获取设备类型定义信息
	 * @return 设备类型定义列表，找不到配置文件时为null
	 */
	public List<DeviceTypeRelation> getDeviceTypeDefines(){
		InputStream inputStream = null;
		
		// A null class loader leaves inputStream null, which leads to the null return below.
		ClassLoader loader = this.getClass().getClassLoader();
        if (null != loader)
        {
        	inputStream = loader.getResourceAsStream("SecDevTypeSet.xml");
        }
        
        // Returning null, rather than an empty list, lets callers tell a missing file apart from a
        // file with no entries.
        if(null == inputStream){
        	return null;
        }
        
        List<DeviceTypeRelation> devTypes = new ArrayList<DeviceTypeRelation>();

        Document document = null;
        try {
			SAXReader reader = new SAXReader();
			// 设置SAXParser安全
			XmlUtil.setSecureFeatureForSaxReader(reader);
			document = reader.read(inputStream);
			// 获取根节点
			Element root = document.getRootElement();
			// Only direct children of the root named devtype are visited; deeper elements are
			// ignored.
			Iterator<Element> iterator = root.elementIterator(DEV_TYPE_ITEM);
			
			while(iterator.hasNext()){
				Element devTypeElement = iterator.next();
				String sysoid = devTypeElement.attributeValue(PROP_SYSOID);
				String parentType = devTypeElement.attributeValue(PROP_PARENT_TYPE);
				String childType = devTypeElement.attributeValue(PROP_CHILD_TYPE);
				String description = devTypeElement.attributeValue(PROP_DESCRIPTION);
				String manufacturer = devTypeElement.attributeValue(PROP_MANUFACTOR);
				String version = devTypeElement.attributeValue(PROP_VERSION);
				String defaultVersion = devTypeElement.attributeValue(PROP_DEFAULT_VERSION);
				
				DeviceTypeRelation devTypeDef = new DeviceTypeRelation();
				devTypeDef.setManufacturer(manufacturer);
				// attributeValue returns null when the attribute is absent, so a missing
				// parentType or childType becomes "null_i18n". For example, "FW" becomes
				// "FW_i18n".
				devTypeDef.setParentType(parentType + "_i18n");
				devTypeDef.setChildType(childType + "_i18n");
				// The value is trimmed and one leading dot removed, so " .1.2 " becomes "1.2". The
				// empty check runs before trimming, so a value of only spaces is stored as "".
				if(null != sysoid && !sysoid.isEmpty()){
					sysoid = sysoid.trim();
					if(sysoid.startsWith("."))
                    {
                        sysoid = sysoid.substring(1, sysoid.length());
                    }
					devTypeDef.setRelationSysOid(sysoid);
				}
				if(null != description){
					StringBuffer sb = new StringBuffer();
					sb.append(description).append("_desc_i18n");
					devTypeDef.setDescription(sb.toString());
				}
				
				// This overwrites the value set just above: description "X" becomes "X_desc_i18n"
				// without a manufacturer and "X_i18n" with one.
				if(null != manufacturer && null != description){
					StringBuffer sb = new StringBuffer();
					sb.append(description).append("_i18n");
					devTypeDef.setDescription(sb.toString());
				}
				
				devTypeDef.setVersion(version);
				devTypeDef.setDefaultVersion(defaultVersion);
				devTypes.add(devTypeDef);
			} 
			// Clears the parsed tree once all entries have been copied out.
			document.clearContent();
		} 
		catch (DocumentException e) 
		{
			LOGGER.error("DocumentException:" + e.getMessage());
		}
        catch (Exception e) 
        {
            // Catches any other failure, so the method never throws and returns whatever entries
            // were added before the error.
            LOGGER.error("IOException:" + e.getMessage());
        } finally {
        	try {
        		// inputStream cannot be null here, because the method returned early in that case.
        		inputStream.close();
        	} catch(IOException ioe) {
        		LOGGER.error("IOException");
        	}
        }
		
		return devTypes;
	}
}
