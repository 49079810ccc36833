/*
 * Serializable pair of an OID and a value, each kept as strings inside LegoSnmpOID and
 * LegoSnmpVar.
 */
package com.huawei.atic.south.model;

import java.io.Serializable;

import org.snmp4j.smi.VariableBinding;

public class LegoSnmpVarBind implements Serializable{
	private static final long serialVersionUID = -4525013034913372593L;
	private LegoSnmpOID snmpoid;
	private LegoSnmpVar snmpvar;
	
	public LegoSnmpVarBind(LegoSnmpOID oid, LegoSnmpVar var) {
		super();
		this.snmpoid = oid;
		this.snmpvar = var;
	}
	
	/**
	 * Converts both halves of the snmp4j binding at once, so the result holds no snmp4j objects
	 * and serializes on its own.
	 */
	public LegoSnmpVarBind(VariableBinding snmpVar) {
		this.snmpoid = new LegoSnmpOID(snmpVar.getOid());
        this.snmpvar = new LegoSnmpVar(snmpVar.getVariable());
	}

	public LegoSnmpOID getSnmpoid() {
		return snmpoid;
	}

	public void setSnmpoid(LegoSnmpOID snmpoid) {
		this.snmpoid = snmpoid;
	}

	public LegoSnmpVar getSnmpvar() {
		return snmpvar;
	}

	public void setSnmpvar(LegoSnmpVar snmpvar) {
		this.snmpvar = snmpvar;
	}
	
	
	
}
