/*
 * Works out the field names and Java type names that a report table's data source provides. For a
 * java data source it loads the pojo class from the report's plugin directory and reads its
 * declared fields. It reports String for any field whose table column has a format type, and the
 * wrapper or class name for other fields. For any other data source it copies the configured field
 * list and types every field as String.
 */
package com.security.ireport.engine.dataset;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.definition.IRColumn;
import com.security.ireport.engine.definition.IRDataSource;
import com.security.ireport.engine.definition.IRTable;
import com.security.ireport.engine.definition.IReport;
import com.security.ireport.util.HotSwapClassLoader;
import com.security.ireport.util.IReportUtil;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * pojo反射分析.
 *
 */
public abstract class PojoFieldAnalyse
{
    private static final Log LOG = LogFactory
            .getInstance(Module.ATIC_CBB_REPORT);

    /**
     * 获取pojo当前字段信息的函数
     */
    public static Map<String, FieldInfo> getFieldInfoMap(String reportId, String pojo , IRTable table)
    {
        Map<String, FieldInfo> fieldInfoMap = new HashMap<String, FieldInfo>();
        // The pojo class file is read from the plugin path plus the report id, for example
        // <pluginPath>myReport/MyPojo.class, and is loaded under its full class name.
        String filePath = IReportUtil.getPluginPath() + reportId;
        String simpleClsName = IReportUtil.getSimpleClassName(pojo);
        String path = filePath + "/" + simpleClsName + ".class";
        try
        {
            Class<?> pojoClass = HotSwapClassLoader.getInstance().load(pojo,
                    path);
            Field[] fields = pojoClass.getDeclaredFields();
            for (Field field : fields)
            {
                FieldInfo info = new FieldInfo();
                info.setFieldName(field.getName());
                info.setFieldType(getFieldType(field.getType().getName()));
                info.setFieldType("java.lang.String");             
                
                // 是否在页面配置了格式化输出
                String findFormatType = findFormatType(table,field.getName());
                // A non-empty format type on the matching column forces String; otherwise
                // primitives become wrapper names, so an int field becomes java.lang.Integer.
                if(null == findFormatType || findFormatType.isEmpty()){
                    info.setFieldType(getFieldType(field.getType().getName()));
                }else {
                    info.setFieldType(String.class.getName());
                }
                
                fieldInfoMap.put(info.getFieldName(), info);
            }
        }
        catch (ClassNotFoundException e)
        {
            // A failed load is logged and the fields mapped so far are returned, which is an empty
            // map.
            LOG.error("getFieldInfoMap load class failed.");
        }
		 catch (RuntimeException e)
        {
            LOG.error("getFieldInfoMap load class failed.");
        }

        return fieldInfoMap;
    }
    
    /**
     * Returns the format type of the first column whose field equals the name, or null when no
     * column matches.
     */
    private static String findFormatType(IRTable table , String filedName){
        Iterator<IRColumn> itColumn = table.getIRColumnList().iterator();
        
        IRColumn next=null;
        while(itColumn.hasNext()){
            next = itColumn.next();
            if(next.getField().equals(filedName)){
                return next.getFormatType();
            }
        }
        
        return null;
    }

    public static Map<String, FieldInfo> getDataSourceFieldInfoMap(IReport report , IRTable table){
        
        String iRTableDataSource = table.getDataSource();
        Map<String, FieldInfo> fieldInfoMap = new HashMap<String, FieldInfo>();
        
        IRDataSource dsConfig = report.getIRDataSourceMap().get(iRTableDataSource);
        // The type check ignores case and surrounding whitespace, so " JAVA " also takes the
        // reflection path.
        if(dsConfig.getType().trim().equalsIgnoreCase("java")){
            fieldInfoMap = getFieldInfoMap(report.getId(),dsConfig.getPojo(),table);
        }else{
            List<FieldInfo> fieldList = dsConfig.getFieldList().getFieldList();
            
            for(FieldInfo fieldInfo : fieldList){
                FieldInfo newItem = new FieldInfo();
                
                newItem.setFieldName(fieldInfo.getFieldName());
                newItem.setSection(fieldInfo.getSection());
                // Non-java fields keep their name and section, but their type is always
                // java.lang.String.
                newItem.setFieldType(String.class.getName());
                fieldInfoMap.put(fieldInfo.getFieldName(), newItem);
            }
        }
        
        return fieldInfoMap;
    }

    /**
     * Maps the seven listed primitive names to their wrapper class names. Any other name,
     * including byte and class or array names, is returned unchanged.
     */
    public static String getFieldType(String type)
    {
        String javaType = type;
        if ("int".equals(type))
        {
            javaType = "java.lang.Integer";
        }
        else if ("long".equals(type))
        {
            javaType = "java.lang.Long";
        }
        else if ("boolean".equals(type))
        {
            javaType = "java.lang.Boolean";
        }
        else if ("short".equals(type))
        {
            javaType = "java.lang.Short";
        }
        else if ("char".equals(type))
        {
            javaType = "java.lang.Character";
        }
        else if ("float".equals(type))
        {
            javaType = "java.lang.Float";
        }
        else if ("double".equals(type))
        {
            javaType = "java.lang.Double";
        }
        return javaType;
    }

}
