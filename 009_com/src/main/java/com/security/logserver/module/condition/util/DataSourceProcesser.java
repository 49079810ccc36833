/*
 * Produces the data behind a condition's AJAX data source, taken from the condition's info map. A
 * file path wins and is looked up in FileMapping under a language-prefixed key. Otherwise a Spring
 * bean or a class loaded from the report's plugin folder supplies the target object, which is
 * created once and then cached on the data source. Its arguments come from other conditions'
 * default values, converted through ParamsParserConfiParser's type parsers, and the named method
 * is called by reflection. The single instance keeps the ApplicationContext from its first
 * creation, and getDataSource is synchronized, so calls run one at a time.
 */
package com.security.logserver.module.condition.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.util.HotSwapClassLoader;
import com.security.ireport.util.IReportUtil;
import com.security.ireport.util.LocaleUtil;
import com.security.ireport.util.ProductFaceUtil;
import com.security.logserver.module.condition.common.AjaxDataSource;
import com.security.logserver.module.condition.load.IApplicationContextAware;
import com.security.logserver.module.condition.load.paramparse.IInvokerParamParser;
import com.security.logserver.module.condition.load.paramparse.ParamsParserConfiParser;
import com.security.logserver.module.condition.util.apache.StringUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.context.ApplicationContext;

/**
 * 条件数据源处理器
 */
public final class DataSourceProcesser {
    
    private DataSourceProcesser(){}
    
    private static DataSourceProcesser processer = null;
    
    private ApplicationContext applicationContext = null;
    
    /** 日志 */
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    
    /**
     * The context argument is used only on the first call; later calls get the existing instance
     * with its first context.
     */
    public static synchronized DataSourceProcesser getInstance(ApplicationContext applicationContext){
        if(null == processer){
            processer = new DataSourceProcesser();
            processer.setApplicationContext(applicationContext);
        }
        return processer;
    }
    /**
     * Returns null when there is no data source or when it names no file, bean or class.
     */
    public synchronized Object getDataSource(List<Map<String,Object>> cdtInfoList,Map<String,Object> infoMap,String language,String reportId )throws ElogConditionException{
        AjaxDataSource ds = (AjaxDataSource)infoMap.get("ajaxDataSource");
        if(null == ds){
            return null;
        }
        // A file path takes precedence over bean and class names.
        if (!StringUtils.isBlank(ds.getFilePath())){
            return this.fileTypeProcess(ds,language);
        }else if(!StringUtils.isBlank(ds.getBeanName()) || !StringUtils.isBlank(ds.getClassName())){
            return this.reflectInvoke(cdtInfoList, infoMap,ds,reportId);
        }
        return null;
    }
    private Object fileTypeProcess(AjaxDataSource dataSource,String language){
        // The language is joined straight to the path with no separator, e.g. "zh_CN" and
        // "cdt/x.xml" give the key "zh_CNcdt/x.xml".
        StringBuilder sb = new StringBuilder(language);
        sb.append(dataSource.getFilePath());
        return FileMapping.getInstance().getMappingList(sb.toString());
    }
    private Object getExecuteObject(AjaxDataSource dataSource, String reportId) throws ElogConditionException{
        Object executeObj = null;
        // A bean name wins; otherwise the interface class is preferred over the class name.
        if(!StringUtils.isBlank(dataSource.getBeanName())){
            executeObj = applicationContext.getBean(dataSource.getBeanName());
        }else{
            String className = "";
            if (!StringUtils.isBlank(dataSource.getInterfaceClass())) {
                className = dataSource.getInterfaceClass();
            }
            else {
                className = dataSource.getClassName();
            }
            executeObj = getJaveExecuteObject(className, dataSource, reportId);
           
        }        
        return executeObj;
    }
    
   private Object getJaveExecuteObject(String className, AjaxDataSource dataSource,
           String reportId) throws ElogConditionException {
       Object executeObj = null;
        try {
            // Only the simple name picks the file, e.g. "a.b.Foo" for report "r1" gives plugin
            // path + "r1/Foo.class"; with no dot, lastIndexOf returns -1 and the whole name is
            // used.
            int index = className.lastIndexOf(".");
            String subClassName = className.substring(index + 1);
            
            String filePathName = IReportUtil.getPluginPath() + reportId + "/"
                    + subClassName + ".class";
            Class<?> cls = HotSwapClassLoader.getInstance().load(className, filePathName);
            // The loaded class needs an accessible no-argument constructor.
            executeObj = cls.newInstance();
            // getInterfaces lists only the interfaces the class declares itself, not those it
            // inherits, so only those are checked for context injection.
            Class[] interfaces = executeObj.getClass().getInterfaces();
            if (interfaces != null && interfaces.length > 0) {
                executeObj = setApplicationContext2Obj(interfaces, executeObj);
            }
        }
          catch (InstantiationException e) {
              LOGGER.error("create execute object fail:" + e.getMessage());
              throw new ElogConditionException(ErrorCode.CREATE_EXECUTE_OBJ_FAIL," create execute object " + dataSource.getClassName() + " fail.",e);
          }
          catch (IllegalAccessException e) {
              LOGGER.error("create execute object fail:" + e.getMessage());
              throw new ElogConditionException(ErrorCode.CREATE_EXECUTE_OBJ_FAIL," create execute object " + dataSource.getClassName() + " fail.",e);
          } catch (ClassNotFoundException e) {
              LOGGER.error("create execute object fail classNotFoundException");
              throw new ElogConditionException(ErrorCode.CREATE_EXECUTE_OBJ_FAIL," create execute object " + dataSource.getClassName() + " fail.",e);
           } catch(Exception e) {
               LOGGER.error("Error to get class loader. " + e.getMessage());
               throw new ElogConditionException(ErrorCode.CREATE_EXECUTE_OBJ_FAIL," create execute object " + dataSource.getClassName() + " fail.",e);
           }
        return executeObj;	
      }
   private Object setApplicationContext2Obj(Class[] interfaces, Object executeObj) {
       for (Class ifNew:interfaces){
           // Matching is by name suffix, so any interface whose name ends this way leads to the
           // cast and the context injection.
           if (ifNew.getName().endsWith("IApplicationContextAware")){
               ((IApplicationContextAware)executeObj).setApplicationContext(applicationContext);
           }
       }
       return executeObj;
   }
   /**
    * 解析参数方法
    * @param cdtInfoList
    * @param infoMap
    * @param dataSource
    * @return 
    * @throws ElogConditionException 
    */
    
    private Object[] getInvokParams(List<Map<String,Object>> cdtInfoList,Map<String,Object> infoMap,AjaxDataSource dataSource)throws ElogConditionException{
        //为方法准备参数
        String[] paramTypes = dataSource.getParamTypes();
        // With no declared parameter types the method is called with no arguments and buildParams
        // is never consulted.
        if(null == paramTypes || 0 == paramTypes.length){
            return new Object[]{};
        }
        List<Object> arguments = null;
        arguments = buildParams(cdtInfoList, infoMap);
        // buildParams returns null when there is no loadParamsSource, which also counts as a
        // mismatch; e.g. two declared types need exactly two listed ids.
        if(null == arguments || arguments.size() != paramTypes.length ){
            throw new ElogConditionException(ErrorCode.ARG_COUNT_ERROR,"invoker params count not match",null);
        }
        //参数解析
        Object[] invokParams = new Object[paramTypes.length];
        for(int i = 0;i<paramTypes.length; i++){
            String type = paramTypes[i];
            // parse() returns the cached table except in debug mode, where the file is read twice
            // per parameter, once in parse() and once in getArgumentsParserMap.
            IInvokerParamParser parser = ParamsParserConfiParser.getInstance().parse().getArgumentsParserMap().get(type);
            
            // Each declared type name must be a key in the XML table.
            Object argument = parser.parse(arguments.get(i));
            invokParams[i] = argument;
        }
        
        
        return invokParams;
    }
    /**
     * 构建参数
     * @param cdtInfoList
     * @param infoMap
     * @return 
     */
    private List<Object> buildParams(List<Map<String,Object>> cdtInfoList,Map<String,Object> infoMap){
        // loadParamsSource is a comma-separated list of condition ids whose order gives the
        // argument order, e.g. "a,b" gives [default of a, default of b]; split does not trim, so
        // "a, b" looks up " b".
        if(null != infoMap.get("loadParamsSource")){
            List<Object> paramList = new ArrayList<Object>();
            Map<String, Object> tmpMap;
            
            String[] paramSourceIds = infoMap.get("loadParamsSource").toString().split(",");
            for(String id:paramSourceIds){
                tmpMap = this.getInfoMapById(cdtInfoList, id);
                //参数先取默认值
                if(null != tmpMap && null != tmpMap.get("defaultValue")){
                    paramList.add(tmpMap.get("defaultValue"));
                }else{
                    // A missing condition or one without a default still adds an entry, so the
                    // argument count stays equal to the id count.
                    paramList.add(StringUtils.getEmpty());
                }
            }
            return paramList;
        }
        return null;
    }
    /**
     * 根据id取条件map
     * @param cdtInfoList
     * @param id
     * @return 
     */
    private Map<String, Object> getInfoMapById(List<Map<String,Object>> cdtInfoList,String id){        
        // Every group's subConditions list is searched in order and the first matching id wins.
        for (Map<String,Object> subGroupsMap : cdtInfoList) {
            List<Map<String,Object>> infoList = (List<Map<String,Object>>)subGroupsMap.get("subConditions");
            for(Map<String,Object> infoMap:infoList){
                if(id.equals(infoMap.get("id"))){
                    return infoMap;
                }
            }
        }
        return null;
    }
    /**
     * 反射调用
     * @param cdtInfoList
     * @param infoMap
     * @return 
     * @throws ElogConditionException 
     */
    private Object reflectInvoke(List<Map<String,Object>> cdtInfoList,Map<String,Object> infoMap,AjaxDataSource dataSource, String reportId)throws ElogConditionException{
        Object[] invokParams = null;
        Object executeObj = null;
        Method executeMethod = null;
        // The target object is created once per data source and reused, so any state it holds
        // lasts across calls.
        if (null == dataSource.getExecuteObj()) {
            executeObj = getExecuteObject(dataSource, reportId);
            dataSource.setExecuteObj(executeObj);
        } else {
            executeObj = dataSource.getExecuteObj();
        }
        // Arguments are built after the object is obtained, so a creation failure is reported
        // before any argument error.
        invokParams = getInvokParams(cdtInfoList, infoMap,dataSource);
        // Looked up on the cached object.
        executeMethod = getExecuteMethod(dataSource.getExecuteObj(), dataSource.getMethodName());
        if (null == executeMethod){
            LOGGER.error("reflectInvoke() error: method not found!");
            ElogConditionException ex = new ElogConditionException(
                    ErrorCode.INVOK_METHOD_NOT_FOUND,
                    dataSource.getMethodName() + " method not found.",
                    null);
            throw ex;
        }
        //方法调用
       Object resultObj = executeMethod(dataSource, executeObj, executeMethod, invokParams);
       
        return resultObj;
    }
private Object executeMethod(AjaxDataSource dataSource, Object executeObj,
        Method executeMethod, Object[] invokParams)throws ElogConditionException {
    Object resultObj = null;
    try {
        // A zero-length array and no arguments reach Method.invoke the same way, since it takes
        // varargs.
        if (0 == invokParams.length) {
            resultObj = executeMethod.invoke(executeObj);
        } else {
            resultObj = executeMethod.invoke(executeObj, invokParams);
        }
    } 
    catch (IllegalArgumentException e) {
        LOGGER.error("execute method fail:" + e.getMessage());
        throw new ElogConditionException(
                ErrorCode.EXECUTE_METHOD_NOT_FOUND,LocaleUtil
                .replaceParamValue(LocaleUtil.getProperty("condtion.ajaxdatasource.error",
                ProductFaceUtil.getInstance().getUserLocale()),
                dataSource.getMethodName()), e);
    }
    catch (IllegalAccessException e) {
        LOGGER.error("execute method fail:" + e.getMessage());
        throw new ElogConditionException(
                ErrorCode.EXECUTE_METHOD_NOT_FOUND ,LocaleUtil
                .replaceParamValue(LocaleUtil.getProperty("condtion.ajaxdatasource.error",
                ProductFaceUtil.getInstance().getUserLocale()),
                dataSource.getMethodName()), e);
    }
    catch (InvocationTargetException e) {
        LOGGER.error("execute method fail:" + e.getMessage());
        // Exceptions thrown by the target are split: business exceptions go to ProductFaceUtil,
        // others are wrapped; a target that throws an Error is only logged, and null is returned.
        Throwable targetException = e.getTargetException();
        if (targetException instanceof Exception){
            if (ProductFaceUtil.getInstance().isBusinessException((Exception) targetException)){
                ProductFaceUtil.getInstance().throwProductException(
                    e.getTargetException().getMessage(), "INFO",
                    e.getTargetException());
            }
            else{
                throw new ElogConditionException(ErrorCode.EXECUTE_METHOD_NOT_FOUND ,LocaleUtil
                        .replaceParamValue(LocaleUtil.getProperty("condtion.ajaxdatasource.error",
                                ProductFaceUtil.getInstance().getUserLocale()),
                                dataSource.getMethodName()), e);
            }
        }
        else{
            LOGGER.error("reflectInvoke() error: method not found!");
        }
    
    }
    return resultObj;
}
    /**
     * 返回执行的方法
     * @param obj
     * @param methodName
     * @return 
     */
    private Method getExecuteMethod(Object obj,String methodName){
        // getMethods includes inherited public methods; matching is by name only, so among
        // overloads the pick follows the array order, which Java does not specify.
        Method[] methodArr = obj.getClass().getMethods();
        Method method = null;
        for (int i = 0; i < methodArr.length; i++) {
            if(methodArr[i].getName().equals(methodName)){
                method = methodArr[i];
                return method;
            }
        }
        return null;
    }
    /**
     * Only the first non-null context is kept; later values are ignored.
     */
    private void setApplicationContext(ApplicationContext applicationContext) {
        if (null == this.applicationContext) {
            this.applicationContext = applicationContext;
        }
       
    }
}
