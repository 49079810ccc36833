/*
 * Holds the type, description, cause and solution text for an exception class. The Properties
 * constructor fills the text from keys built from the class's simple name, and toString prints all
 * four values on CRLF-ended lines.
 */
package com.hs.lego.core.sdk.exception;

import java.util.Properties;

public class ExceptionInfor {
   
    private Class<?> type;

    private String desc;

    private String solution;
    
    private String cause;
    
    /**
     * Cause is left null here, so toString prints "null" for it.
     */
    public ExceptionInfor(Class<?> type, String desc, String solution) {
        super();
        this.type = type;
        this.desc = desc;
        this.solution = solution;
    }

    /**
     * For a class with simple name Foo, this reads Foo.desc, Foo.cause and Foo.solution; any
     * missing key leaves that field null.
     */
    public ExceptionInfor(Class<?> clazz, Properties prop) {
        type = clazz;
        desc = prop.getProperty(clazz.getSimpleName() + ".desc");
        cause = prop.getProperty(clazz.getSimpleName() + ".cause");
        solution = prop.getProperty(clazz.getSimpleName() + ".solution");
    }

    public Class<?> getType() {
        return type;
    }

    public void setType(Class<?> type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSolution() {
        return solution;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }
    
    @Override
    public String toString(){
        // Requires a non-null type, because type.getName() is called.
        String result = "\r\n";
        result = result.concat("[异常类型:]" + type.getName() + "\r\n");
        result = result.concat("[异常描述:]" + desc + "\r\n");
        result = result.concat("[异常原因:]" + cause + "\r\n");
        result = result.concat("[处理方式:]" + solution + "\r\n");
        return result;
    }
}
