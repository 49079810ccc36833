/*
 * Serves Ajax requests for a condition's Grid or list data, using an AjaxDataSource that
 * ConditionMgr stores under a condition group id, a subcondition group id and a condition id.
 * changeGridDataSource stores a source that names only an interface class. getAjaxData later
 * fetches the stored source and takes one path: a language-specific mapping file, a Spring bean, a
 * class created by name, or an interface class checked against a prefix list, the IGrid type and a
 * method-name list. The reflective paths share getExecuteMethod to find a public method by name,
 * and invokMethod to build arguments from invokerParamString and call the method. Results and
 * errors go into the inherited operate result, and each public action returns "jsonResult". The
 * id, method and parameter fields are filled through setters, so they must be set before an action
 * method runs.
 */
package com.security.logserver.module.condition.load;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.util.LocaleUtil;
import com.security.ireport.util.ProductFaceUtil;
import com.security.logserver.module.condition.ConditionMgr;
import com.security.logserver.module.condition.common.AjaxDataSource;
import com.security.logserver.module.condition.common.BaseAction;
import com.security.logserver.module.condition.interfaces.condition.IGrid;
import com.security.logserver.module.condition.load.paramparse.IInvokerParamParser;
import com.security.logserver.module.condition.load.paramparse.ParamsParserConfiParser;
import com.security.logserver.module.condition.util.ElogConditionException;
import com.security.logserver.module.condition.util.FileMapping;
import com.security.logserver.module.condition.util.Pair;
import com.security.logserver.module.condition.util.apache.JSONUtil;
import com.security.logserver.module.condition.util.apache.StringUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class ConditionAjaxAction extends BaseAction implements
        ApplicationContextAware
{
    /**
     * Method names allowed on the interface-class path; isSafeMethod accepts only an exact entry
     * from this list.
     */
    private static final List<String> METHODS_ALLOWED = new ArrayList<String>();

    // 日志文件
    private static final Log LOGGER = LogFactory
            .getInstance(Module.ATIC_CBB_REPORT);

    /**
     * Class-name prefixes checked by isSafeClass; a name must start with one of them and must also
     * be assignable to IGrid.
     */
    private static final List<String> CLASS_PREFIX_ALLOWED;

    private static final long serialVersionUID = 2139703677975381050L;

    /** 请求中获取的条件组信息. */
    private String conditionGroupId = null;

    /** 请求中获取的子条件组信息. */
    private String subConditionGroupId = null;

    /** 请求中获取的条件信息. */
    private String conditionId = null;

    /**
     * 页面获取的执行方法参数.
     */
    private String invokerParamString = null;

    /**
     * Grid Ajax 加载数据时用.
     */
    private String interfaceClassMethod = null;

    /**
     * Grid Ajax 加载数据时用.
     */
    private String interfaceClassMethodParamTypes = null;

    /** 根据参数列表及类型获得的执行方法时的实际执行参数. */
    private Object[] invokParams = null;

    /** 获得的springContext实例. */
    private transient ApplicationContext applicationContext = null;

    /**
     * Class name sent by the page to changeGridDataSource; getAjaxData instead reads the class
     * name from the stored data source.
     */
    private String interfaceClass;

    /**
     * 封装的GridAjax获取数据的实体类.
     */
    private transient AjaxDataSource dataSource = null;

    /**
     * Both lists are filled once when the class loads, and nothing in this class changes them
     * afterwards.
     */
    static
    {
        METHODS_ALLOWED.add("getGirdColumnModels");
        METHODS_ALLOWED.add("getGridData");

        CLASS_PREFIX_ALLOWED = new ArrayList<String>();
        CLASS_PREFIX_ALLOWED.add("com.huawei.");
    }

    /**
     * 设置Grid的数据源.
     * 
     * @return jsonResult.
     */
    public String changeGridDataSource()
    {
        // Only a name that passes both the prefix check and the IGrid check is stored; a null
        // interfaceClass is not accepted by isSafeClass.
        if (isSafeClass(interfaceClass))
        {
            AjaxDataSource ds = new AjaxDataSource();
            // Only the interface class is set here, so getAjaxData reaches the interface branch
            // when the file, bean and class fields of the source are blank.
            ds.setInterfaceClass(interfaceClass);

            ConditionMgr conditionMgr = ConditionMgr.getInstance();
            // Stored under the three request ids, so a later getAjaxData call that sends the same
            // ids finds this source.
            conditionMgr.setAjaxDataSource(conditionGroupId,
                    subConditionGroupId, conditionId, ds);

            return "jsonResult";
        }
        else
        {
            // A rejected name is reported as code 5000 through setError, and the same view result
            // is returned so the page still receives JSON.
            ElogConditionException ex = new ElogConditionException(
                    5000," Class name is invalid.",null);
            setError(ex);
            return "jsonResult";
        }
    }

/**
 * Returns true only for a non-empty string that starts with "[" and ends with "]". Bracketed
 * strings longer than four characters must also deserialize as JSON.
 */
public boolean validateq(){
   if(null==invokerParamString||invokerParamString.isEmpty())
   {
	   return false;
   }
   // The empty branch lets bracketed strings go on to the parse below; a string of any other shape
   // is rejected here.
   if(invokerParamString.startsWith("[")&&invokerParamString.endsWith("]")){
	   
   }
   else
   {
	   return false;
   }
    
    try {
			int numberOfJson = invokerParamString.length();
			// A string of four characters or fewer, such as "[]" or "[12]", skips deserialization
			// and reaches the final return true without a parse.
			if(numberOfJson>4)
			{
				Object obj = JSONUtil.deserialize(invokerParamString);
				// If deserialize returns null, obj.toString throws NullPointerException, and the
				// RuntimeException handler below turns that into false.
				LOGGER.info("this json deserialize"+obj.toString());
				return  true;
			}
		} 
    catch (NoSuchMethodException e)
    {
			LOGGER.error("error is "+e.getMessage());
			return false;
		} catch (IllegalAccessException e) {
			LOGGER.error("error is "+e.getMessage());
			return false;
		} catch (InvocationTargetException e) {
			LOGGER.error("error is "+e.getMessage());
			return false;
		}
    catch (RuntimeException e)
    {
    	LOGGER.error("error is "+e.getMessage());
    	return false;
    }
    
    return true;
     
}
    /**
     * 获取数据.
     * 
     * @return jsonResult.
     */
    public String getAjaxData()
    {
        // With no source stored under these ids, the method returns without changing the result
        // and without recording an error.
        ConditionMgr conditionMgr = ConditionMgr.getInstance();
        dataSource = conditionMgr.getAjaxDataSource(conditionGroupId,
                subConditionGroupId, conditionId);

        if (null == dataSource)
        {
            return "jsonResult";
        }
        // The branch order sets precedence: file path, then bean name, then class name, then
        // interface class. Only the first non-blank one runs, and if all are blank nothing is
        // invoked.
        if (!StringUtils.isBlank(dataSource.getFilePath()))
        {
            fileTypeProcess();
        }
        else if (!StringUtils.isBlank(dataSource.getBeanName()))
        {
            reflectBeanInvoke();
        }
        else if (!StringUtils.isBlank(dataSource.getClassName()))
        {
            reflectClassInvoke();
        }
        else if (!StringUtils.isBlank(dataSource.getInterfaceClass()))
        {
            reflectInterfaceInvoke();
        }
        return "jsonResult";
    }

    /**
     * 根据反射获取BEAN类执行方法的结果.
     */
    private void reflectBeanInvoke()
    {
        // An executable object already held by the source is reused; a bean is fetched from Spring
        // only when none is held.
        Object entityObject = dataSource.getExecuteObj();
        if (null == entityObject)
        {// 为null 获取一个新的对象
            entityObject = getBeanByName();
        }
        Method objMethod = null;
        if (null != entityObject)
        {
            objMethod = getExecuteMethod(entityObject,
                    dataSource.getMethodName());
        }
        // A missing bean and a missing method both end here with code 5000 and a message naming
        // the configured method.
        if (null == objMethod)
        {
            LOGGER.error("reflectInvoke() error: method not found!");
            ElogConditionException ex = new ElogConditionException(
                    5000,
                    dataSource.getMethodName() +" method not found.",null);
            setError(ex);
            return;
        }
        Object resultObj = null;
        try
        {
            // invokMethod also parses the request arguments, so a parameter count or parse error
            // shows up here as an ElogConditionException.
            resultObj = invokMethod(entityObject, objMethod);
        }
        catch (ElogConditionException e)
        {
            LOGGER.error("reflectInvoke() error: " + e.getMessage());
            setError(e);
            return;
        }

        // On success the method's return value becomes the response data; unlike fileTypeProcess,
        // this path does not call setSuccess.
        getOperateResult().setData(resultObj);
        getOperateResult().setMsg("success");

    }

    /**
     * 根据反射获取Class类执行方法的结果.
     */
    private void reflectClassInvoke()
    {
        // Follows the same steps as reflectBeanInvoke, except that getClassObject creates the
        // object by class name and returns null on failure instead of throwing.
        Object entityObject = dataSource.getExecuteObj();
        if (null == entityObject)
        {// 为null 获取一个新的对象
            entityObject = getClassObject();
        }
        Method objMethod = null;
        if (null != entityObject)
        {
            objMethod = getExecuteMethod(entityObject,
                    dataSource.getMethodName());
        }
        if (null == objMethod)
        {
            LOGGER.error("reflectInvoke() error: method not found!");
            ElogConditionException ex = new ElogConditionException(
                    5000,
                    dataSource.getMethodName() +" method not found.",null);
            setError(ex);
            return;
        }
        Object resultObj = null;
        try
        {
            resultObj = invokMethod(entityObject, objMethod);
        }
        catch (ElogConditionException e)
        {
            LOGGER.error("reflectInvoke() error: " + e.getMessage());
            setError(e);
            return;
        }

        getOperateResult().setData(resultObj);
        getOperateResult().setMsg("success");

    }

    /**
     * 根据反射获取接口类执行方法的结果.
     */
    private void reflectInterfaceInvoke()
    {
        // A获取interfaceClassMethod
        if (StringUtils.isBlank(interfaceClassMethod))
        {
            // The method name comes from the request, not from the stored source, so every
            // interface-path request must send interfaceClassMethod.
            LOGGER.error("reflectInterfaceInvoke error: interfaceClassMethod is empty.");
            ElogConditionException ex = new ElogConditionException(
                    5000,
                    " method not found.",null);
            setError(ex);
            return;
        }
        // B判断interfaceClassMethod是否合法
        if (!isSafeMethod(interfaceClassMethod))
        {
            // Only getGirdColumnModels and getGridData pass this check, which limits calls to the
            // IGrid methods.
            LOGGER.error("reflectInterfaceInvoke error: method "
                    + interfaceClassMethod + " is not allowed.");
            ElogConditionException ex = new ElogConditionException(
                    5000,
                    " method name is invalid.",null);
            setError(ex);
            return;
        }
        // C获取或新建执行类
        Object entityObject = dataSource.getExecuteObj();
        // getInterfaceObject checks the stored class name again with isSafeClass before creating
        // an instance.
        try
        {
            if (null == entityObject)
            {
                entityObject = getInterfaceObject();
            }
        }
        catch (ElogConditionException e)
        {
            // The error is recorded here; the null check that follows then ends the method,
            // because entityObject is still null.
            LOGGER.error("reflectInvoke error:" + e.getMessage());
            setError(e);
        }
        if (null == entityObject)
        {
            // Also reached when getInterfaceObject rejected the class name; in that case setError
            // has already recorded the error.
            LOGGER.error("reflectInterfaceInvoke error: Cannot getInterfaceObject defined.");
            return;
        }
        // D 根据interfaceClassMethod获取方法
        Method objMethod = null;

        // The first public method with a matching name is used, so parameter types play no part in
        // the lookup.
        objMethod = getExecuteMethod(entityObject, interfaceClassMethod);

        if (null == objMethod)
        {
            LOGGER.error("reflectInterfaceInvoke error: method not found!");
            // The message names the source's configured method rather than the requested
            // interfaceClassMethod.
            ElogConditionException ex = new ElogConditionException(
                    5000,
                    dataSource.getMethodName() +" method not found.",null);
            setError(ex);
            return;
        }
        // 初始化Invok方法参数并执行
        Object resultObj = null;
        try
        {
            resultObj = invokMethod(entityObject, objMethod);
        }
        catch (ElogConditionException e)
        {
            LOGGER.error("reflectInvoke() error: " + e.getMessage());
            setError(e);
            return;
        }

        getOperateResult().setData(resultObj);
        getOperateResult().setMsg("success");

    }

    /**
     * 处理配置了文件的数据源，按用户语言读取文件中的映射列表.
     */
    private void fileTypeProcess()
    {
        String language = ProductFaceUtil.getInstance().getUserLocale().getLanguage();
        StringBuilder sb = new StringBuilder(language);
        String xmlFileName = dataSource.getFilePath();
        // Only one leading slash is removed.
        if (xmlFileName.startsWith("/"))
        {
            xmlFileName = xmlFileName.substring(1);
        }
        sb.append('/')
		.append(xmlFileName);
        // FileMapping turns the relative path into a list of string pairs; this branch uses
        // neither reflection nor the invoker parameters.
        List<Pair<String,String>> list =  FileMapping.getInstance().getMappingList(sb.toString());
        getOperateResult().setData(list);
        getOperateResult().setSuccess(Boolean.TRUE);
    }

    /**
     * 获取根据beanName从spring配置的bean池中获取的bean对象.
     * 
     * @return 若未配置beanName返回null
     */
    private Object getBeanByName()
    {
        Object executeObjNew = null;
        if (!StringUtils.isBlank(dataSource.getBeanName()))
        {
            // applicationContext must already have been injected through setApplicationContext
            // before this lookup runs.
            executeObjNew = applicationContext.getBean(dataSource.getBeanName());
        }
        return executeObjNew;
    }

    /**
     * 根据类名创建类对象并为该实现了IApplicationContextAware的类注入applicationContext.<br>
     * 实现IApplicationContextAware接口的名称以IApplicationContextAware结束，该设置目的在于动态获取方法时可以获得spring的applicationContext
     * 
     * @return 创建的对象，失败时返回null
     */
    private Object getClassObject()
    {
        Object executeObjNew = null;

        String className = dataSource.getClassName();
        if (StringUtils.isBlank(className))
        {
            return executeObjNew;
        }
        try
        {
            // Class.forName runs the class's static initializers, and newInstance needs an
            // accessible no-argument constructor. Failures are only logged, so the method returns
            // null.
            Class<?> clazz = Class.forName(className);
            executeObjNew = clazz.newInstance();
            // 如果执行对象实现了IApplicationContextAware接口，那可以获取spring
            // applicationContext
            Class<?>[] interfaces = executeObjNew.getClass()
                    .getInterfaces();
            // getInterfaces returns only the interfaces declared directly by the runtime class,
            // not those declared by its superclasses.
            if (interfaces != null && interfaces.length > 0)
            {
                Class<?> ifNew = null;
                for (int i = 0; i < interfaces.length; i++)
                {
                    ifNew = interfaces[i];
                    // The match uses only the end of the interface name; the object is then cast
                    // to this package's IApplicationContextAware to receive the context.
                    if (ifNew.getName().endsWith("IApplicationContextAware"))
                    {
                        // 接口规范规定实现IApplicationContextAware类名要以IApplicationContextAware结尾
                        ((IApplicationContextAware) executeObjNew).setApplicationContext(applicationContext);
                    }
                }
            }
        }
        catch (InstantiationException e)
        {
            LOGGER.error("create execute object fail:" + e.getMessage());
        }
        catch (IllegalAccessException e)
        {
            LOGGER.error("create execute object fail:" + e.getMessage());
        }
        catch (ClassNotFoundException e)
        {
            LOGGER.error("create execute object fail classNotFoundException");
        }

        return executeObjNew;
    }

    /**
     * className must not be null. The prefix loop stops at the first match, and isGridClass is not
     * called when no prefix matches. For example, "org.example.X" is rejected without loading any
     * class.
     */
    private boolean isSafeClass(String className)
    {
        boolean bSafe = false;
        for (int i = 0; i < CLASS_PREFIX_ALLOWED.size(); i++)
        {
            if (className.startsWith(CLASS_PREFIX_ALLOWED.get(i)))
            {
                bSafe = true;
                break;
            }
        }
        return bSafe && isGridClass(className);
    }

    private boolean isGridClass(String className)
    {
        try
        {
            // initialize=false loads the class for the type check without running its static
            // initializers.
            Class<?> clazz = Class.forName(className, false,
                    ConditionAjaxAction.class.getClassLoader());
            // Returns true for IGrid itself and for any class or subinterface that implements or
            // extends it.
            return IGrid.class.isAssignableFrom(clazz);
        }
        catch (ClassNotFoundException e)
        {
            LOGGER.error("load class fail classNotFoundException");
            return false;
        }
        catch (LinkageError e)
        {
            LOGGER.error("load class fail:" + e.getMessage());
            return false;
        }
    }

    private boolean isSafeMethod(String methodName)
    {
        boolean bSafe = false;
        // The match is exact and case-sensitive against METHODS_ALLOWED, so a differently cased
        // name or a null name is rejected.
        if (METHODS_ALLOWED.indexOf(methodName) != -1
                && !"system".equals(methodName
                        .toLowerCase(Locale.getDefault())))
        {
            bSafe = true;
        }
        return bSafe;
    }

    /**
     * 根据类名创建类对象并为该实现了IApplicationContextAware的类注入applicationContext.<br>
     * 实现IApplicationContextAware接口的名称以IApplicationContextAware结束，该设置目的在于动态获取方法时可以获得spring的applicationContext
     * 
     * @return 创建的对象，未配置或类名不合法时返回null
     * @throws ElogConditionException 创建对象失败时抛出
     */
    private Object getInterfaceObject() throws ElogConditionException
    {
        Object executeObjNew = null;

        // A blank interface class returns null without recording an error.
        if (StringUtils.isBlank(dataSource.getInterfaceClass()))
        {
            return executeObjNew;
        }

        String className = dataSource.getInterfaceClass();
        // A rejection is recorded through setError and null is returned, not thrown, so the
        // caller's null check ends the request.
        if (!isSafeClass(className))
        {
            ElogConditionException ex = new ElogConditionException(
                    5000," Class name is invalid.",null);
            setError(ex);
            return executeObjNew;
        }
        try
        {
            Class<?> clazz = Class.forName(className);
            executeObjNew = clazz.newInstance();
            // 如果执行对象实现了IApplicationContextAware接口，那可以获取spring
            // applicationContext
            Class<?>[] interfaces = executeObjNew.getClass()
                    .getInterfaces();
            if (interfaces != null && interfaces.length > 0)
            {
                Class<?> ifNew = null;
                for (int i = 0; i < interfaces.length; i++)
                {
                    ifNew = interfaces[i];
                    if (ifNew.getName().endsWith("IApplicationContextAware"))
                    {
                        // 接口规范规定实现IApplicationContextAware类名要以IApplicationContextAware结尾
                        ((IApplicationContextAware) executeObjNew).setApplicationContext(applicationContext);
                    }
                }
            }
        }
        catch (InstantiationException e)
        {
            LOGGER.error("create execute object fail:" + e.getMessage());
            // Creation failures become code 6000; the message uses dataSource.getClassName(), not
            // the interface class name.
            throw new ElogConditionException(6000,
                    " create execute object "+dataSource.getClassName()+" fail.",e);
        }
        catch (IllegalAccessException e)
        {
            LOGGER.error("create execute object fail:" + e.getMessage());
            throw new ElogConditionException(6000,
                    " create execute object "+dataSource.getClassName()+" fail.",e);
        }
        catch (ClassNotFoundException e)
        {
            LOGGER.error("create execute object fail classNotFoundException");
            throw new ElogConditionException(6000,
                    " create execute object "+dataSource.getClassName()+" fail.",e);
        }

        return executeObjNew;
    }

    /**
     * 获取执行时的方法参数.
     * 
     * @return 解析后的方法参数
     * @throws ElogConditionException 参数个数不匹配或解析失败时抛出
     */
    @SuppressWarnings("unchecked")
    private Object[] getInvokParams() throws ElogConditionException
    {
        // 获得配置的执行方法后根据配置的参数类型信息获得参数实体
        String[] paramTypes = dataSource.getParamTypes();

        // 如果配置的是interface的前端加载
        if (!StringUtils.isBlank(dataSource.getInterfaceClass()))
        {
            // For interface sources, the comma-separated type list from the request replaces the
            // configured types. For example, "t1,t2" gives two types, and a null value means no
            // parameters.
            paramTypes = null == interfaceClassMethodParamTypes ? null
                    : interfaceClassMethodParamTypes.split(",");
        }

        // With no parameter types the method is called without arguments, and invokerParamString
        // is not read.
        if (null == paramTypes || paramTypes.length == 0)
        {
            return new Object[0];
        }
        List<Object> arguments = null;
        try
        {
            // invokerParamString must be a JSON array with one element per type; with two types, a
            // one-element array fails the count check.
            arguments = (List<Object>)JSONUtil.deserialize(invokerParamString);

            if (null == arguments || arguments.size() != paramTypes.length)
            {
                throw new ElogConditionException(2000,
                        "invoker params count not match", null);
            }

            // The parsed arguments are also stored in the invokParams field, which the method
            // returns.
            invokParams = new Object[paramTypes.length];
            for (int i = 0; i < paramTypes.length; i++)
            {
                String type = paramTypes[i];
                // Each argument is converted by the parser registered under its type name, and the
                // parser configuration is parsed again on each loop iteration.
                IInvokerParamParser parser = ParamsParserConfiParser
                        .getInstance().parse().getArgumentsParserMap().get(type);
                Object argument = parser.parse(arguments.get(i));
                invokParams[i] = argument;
            }
        }
        catch (NoSuchMethodException e)
        {
            LOGGER.error("get invoker params error:" + e.getMessage());
            throw new ElogConditionException(3000,
                    "get invoker params error", e);
        }
        catch (IllegalAccessException e)
        {
            LOGGER.error("get invoker params error:" + e.getMessage());
            throw new ElogConditionException(3000,
                    "get invoker params error", e);
        }
        catch (InvocationTargetException e)
        {
            LOGGER.error("get invoker params error:" + e.getMessage());
            throw new ElogConditionException(3000,
                    "get invoker params error", e);
        }
        catch (RuntimeException e)
        {
            LOGGER.error("get invoker params error:" + e.getMessage());
            throw new ElogConditionException(3000,
                    "get invoker params error", e);
        }

        return invokParams;
    }

    /**
     * 设置错误消息.
     * 
     * @param ex 业务异常.
     */
    private void setError(ElogConditionException ex)
    {
        // Marks the shared result as failed and copies the exception's code and message into it.
        LOGGER.error("setError():" + ex.getMessage());
        getOperateResult().setSuccess(false);
        getOperateResult().setReturnCode(ex.getErrorCode());
        getOperateResult().setMsg(ex.getMsg());

    }

    /**
     * 执行某实例的方法.
     * 
     * @param entityObj 实例对象.
     * @param method 方法对象.
     * @return 执行方法成功时的返回结果.
     * @throws ElogConditionException 异常时抛出.
     */
    private Object invokMethod(Object entityObj, Method method)
            throws ElogConditionException
    {
        // The arguments are parsed before the call, so a parse failure stops the invocation before
        // it starts.
        Object[] paramValues = getInvokParams();
        Object resultObj = null;
        try
        {
            if (0 == paramValues.length)
            {
                resultObj = method.invoke(entityObj);
            }
            else
            {
                resultObj = method.invoke(entityObj, paramValues);
            }
        }
        catch (IllegalArgumentException e)
        {
            LOGGER.error("execute method fail:" + e.getMessage());
            throw new ElogConditionException(
                    5001,
                    LocaleUtil.replaceParamValue(LocaleUtil.getProperty(
                            "condtion.ajaxdatasource.error", ProductFaceUtil.getInstance()
                                    .getUserLocale()),
                            dataSource.getMethodName()),e);
        }
        catch (IllegalAccessException e)
        {
            LOGGER.error("execute method fail:" + e.getMessage());
            throw new ElogConditionException(
                    5001,
                    LocaleUtil.replaceParamValue(LocaleUtil.getProperty(
                            "condtion.ajaxdatasource.error", ProductFaceUtil.getInstance()
                                    .getUserLocale()),
                            dataSource.getMethodName()),e);
        }
        catch (InvocationTargetException e)
        {
            LOGGER.error("execute method fail:" + e.getMessage());
            // The exception thrown by the invoked method is unwrapped. A non-business Exception
            // becomes code 5001, and a business exception is passed to throwProductException with
            // level "INFO".
            Throwable targetException = e.getTargetException();
            if (targetException instanceof Exception)
            {
                if(!ProductFaceUtil.getInstance().isBusinessException((Exception)targetException))
                {
                    throw new ElogConditionException(
                            5001,
                            LocaleUtil.replaceParamValue(LocaleUtil.getProperty(
                                    "condtion.ajaxdatasource.error", ProductFaceUtil.getInstance()
                                            .getUserLocale()),
                                    dataSource.getMethodName()),e);
                }
                else
                {
                    ProductFaceUtil.getInstance().throwProductException(e.getTargetException().getMessage(),"INFO",e.getTargetException());
                }
            }
            else
            {
                // When the target threw an Error rather than an Exception, only a log entry is
                // written and the method returns null as the result.
                LOGGER.error("Object targetException is not Exception.");
            }

        }
        return resultObj;
    }

    /**
     * 获取指定对象的指定方法.
     * 
     * @param obj 对象.
     * @param methodName 方法名.
     * @return 方法存在则返回该Method，否则返回null.
     */
    @SuppressWarnings("unchecked")
    private Method getExecuteMethod(Object obj, String methodName)
    {
        // getMethods includes inherited public methods, and their order is unspecified, so an
        // overloaded name can match any of its overloads.
        Class clazz = obj.getClass();
        Method[] methodArr = clazz.getMethods();
        Method method = null;
        for (int i = 0; i < methodArr.length; i++)
        {
            if (methodArr[i].getName().equals(methodName))
            {
                method = methodArr[i];
                // 如果方法名匹配则不必再匹配了
                break;
            }
        }

        return method;
    }

    /**
     * 设置配置好的applicationContext.
     * 
     * @param applicationContext 上下文.
     */
    public void setApplicationContext(ApplicationContext applicationContext)
    {
        // Spring calls this when the action is a Spring-managed bean; the field is transient, so
        // the context is not serialized with the action.
        this.applicationContext = applicationContext;
    }

    public String getConditionGroupId()
    {
        return conditionGroupId;
    }

    public void setConditionGroupId(String conditionGroupId)
    {
        this.conditionGroupId = conditionGroupId;
    }

    public String getConditionId()
    {
        return conditionId;
    }

    public void setConditionId(String conditionId)
    {
        this.conditionId = conditionId;
    }

    public String getInvokerParamString()
    {
        return invokerParamString;
    }

    public void setInvokerParamString(String invokerParamString)
    {
        this.invokerParamString = invokerParamString;
    }

    public String getSubConditionGroupId()
    {
        return subConditionGroupId;
    }

    public void setSubConditionGroupId(String subConditionGroupId)
    {
        this.subConditionGroupId = subConditionGroupId;
    }

    public String getInterfaceClassMethod()
    {
        return interfaceClassMethod;
    }

    public void setInterfaceClassMethod(String interfaceClassMethod)
    {
        this.interfaceClassMethod = interfaceClassMethod;
    }

    public String getInterfaceClassMethodParamTypes()
    {
        return interfaceClassMethodParamTypes;
    }

    public void setInterfaceClassMethodParamTypes(
            String interfaceClassMethodParamTypes)
    {
        this.interfaceClassMethodParamTypes = interfaceClassMethodParamTypes;
    }

    public String getInterfaceClass()
    {
        return interfaceClass;
    }

    public void setInterfaceClass(String interfaceClass)
    {
        this.interfaceClass = interfaceClass;
    }
}
