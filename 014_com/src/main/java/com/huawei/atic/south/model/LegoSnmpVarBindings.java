/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.huawei.atic.south.model;

public class LegoSnmpVarBindings {
	
}
