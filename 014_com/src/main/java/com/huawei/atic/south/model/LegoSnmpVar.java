/*
 * Serializable snapshot of an snmp4j Variable as two strings, its value text and its syntax name,
 * so it can be stored or sent without snmp4j types.
 */
package com.huawei.atic.south.model;

import java.io.Serializable;

import org.snmp4j.smi.Variable;

public class LegoSnmpVar implements Serializable{
	private static final long serialVersionUID = -3201611882969858967L;
	private String valtype;
	private String snmpval;
	public LegoSnmpVar(String valtype, String snmpval) {
		super();
		this.valtype = valtype;
		this.snmpval = snmpval;
	}
	
	public LegoSnmpVar(Variable snmpVal) {
		this.snmpval = snmpVal.toString();
		this.valtype = snmpVal.getSyntaxString();
	}
	public String getSnmpval() {
		return snmpval;
	}
	public void setSnmpval(String snmpval) {
		this.snmpval = snmpval;
	}
	/**
	 * valtype has no setter; only the constructors set it.
	 */
	public String getValtype() {
		return valtype;
	}
	
	
}
