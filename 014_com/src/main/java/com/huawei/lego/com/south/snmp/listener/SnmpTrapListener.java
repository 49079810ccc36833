/*
 * Callback contract through which received SNMP traps are delivered as SnmpTrapPDU objects.
 */
package com.huawei.lego.com.south.snmp.listener;

import com.huawei.lego.nem.fault.sdk.model.SnmpTrapPDU;

public interface SnmpTrapListener {
    /**
     * The PDU carries sender host, port, trap OID and variable bindings.
     */
    public void applySnmpTrap(SnmpTrapPDU snmpTrap);
}
