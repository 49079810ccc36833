/*
 * Holds one fixed string constant for tests to share.
 */
package com.hs.lego.core.sp.sdk.constant;

/**
 * 测试所用字段
 * 
 * TestContant
 * 
 */
public class TestContant {
	
	
	public static final  String TEST_CONTENT="this is a test!" ;

};
