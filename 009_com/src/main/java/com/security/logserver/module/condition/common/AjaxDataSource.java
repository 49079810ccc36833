package com.security.logserver.module.condition.common;

import com.hs.lego.cbb.util.ArrayDeepClone;
import com.security.logserver.module.condition.util.apache.ArrayUtils;

/**
 * Describes where an ajax-triggered call is resolved: a bean or class name, an optional interface,
 * the method, its parameter type names and an optional file path. executeObj holds the instance
 * the call runs on.
 */
public class AjaxDataSource {

    private String filePath = null;//所配置文件路径
    private String className = null;
    private String beanName = null;
    
    private String interfaceClass = null;

    private String methodName = null;
    /**
     * Copied on set and on get, so callers never share the stored array with this object.
     */
    private String[] paramTypes = null;
    //执行ajax触发方法的实例
    private Object executeObj = null;

    /**
     * paramTypes is printed as its elements rather than as an array reference.
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        return sb.append("className=").append(className)
            .append("; beanName=").append(beanName)
            .append("; interfaceClass=").append(interfaceClass)
            .append("; methodName=").append(methodName)
            .append("; filePath=").append(filePath)
            .append("; paramTypes=")
            .append(ArrayUtils.toString(paramTypes)).toString();
    }

    /**
     * @return the className
     */
    public String getClassName() {
        return className;
    }

    /**
     * @param className
     *            the className to set
     */
    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * @return the beanName
     */
    public String getBeanName() {
        return beanName;
    }

    /**
     * @param beanName
     *            the beanName to set
     */
    public void setBeanName(String beanName) {
        this.beanName = beanName;
    }

    /**
     * @return the paramTypes
     */
    public String[] getParamTypes() {
        return ArrayDeepClone.deepClone(paramTypes);
    }

    /**
     * @param paramTypes
     *            the paramTypes to set
     */
    public void setParamTypes(String[] paramTypes) {
        this.paramTypes = ArrayDeepClone.deepClone(paramTypes);
    }

    /**
     * @return the methodName
     */
    public String getMethodName() {
        return methodName;
    }

    /**
     * @param methodName
     *            the methodName to set
     */
    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    /**
     * @return the filePath
     */
    public String getFilePath() {
        return filePath;
    }

    /**
     * @param filePath
     *            the filePath to set
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * @return the executeObj
     */
    public Object getExecuteObj() {
        return executeObj;
    }

    /**
     * @param executeObj
     *            the executeObj to set
     */
    public void setExecuteObj(Object executeObj) {
        this.executeObj = executeObj;
    }

    /**
     * @return the interfaceClass
     */
    public String getInterfaceClass() {
        return interfaceClass;
    }

    /**
     * @param interfaceClass the interfaceClass to set
     */
    public void setInterfaceClass(String interfaceClass) {
        this.interfaceClass = interfaceClass;
    }
}
