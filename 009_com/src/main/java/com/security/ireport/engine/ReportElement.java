package com.security.ireport.engine;

/**
 * 构成ReportPage的元素.<br/>
 */
//CHECKSTYLE:OFF
public interface ReportElement
{

}
