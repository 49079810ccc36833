package com.huawei.atic.south.model;

import java.io.Serializable;

import org.snmp4j.smi.OID;

public class LegoSnmpOID implements Serializable{
	private static final long serialVersionUID = 6556911748686218515L;
	private String snmpoid;

	public LegoSnmpOID(String oidv) {
		super();
		snmpoid = oidv;
	}
	
	public LegoSnmpOID(OID snmpOid){
		// Keeps the OID's dotted text, as plain text, so this class stays Serializable.
		this.snmpoid = snmpOid.toDottedString();
	}

	public String getSnmpoid() {
		return snmpoid;
	}

	public void setSnmpoid(String snmpoid) {
		this.snmpoid = snmpoid;
	}

	
	
}
