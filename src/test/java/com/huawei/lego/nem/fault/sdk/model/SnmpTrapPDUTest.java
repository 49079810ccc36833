/*
 * Checks that SnmpTrapPDU, given a list of SNMP4J variable bindings, returns the value of the
 * binding whose OID matches a dotted OID string.
 */
package com.huawei.lego.nem.fault.sdk.model;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.VariableBinding;

/** A received trap's values, found by the OIDs of their bindings. */
public class SnmpTrapPDUTest {

    @Test
    public void eachValueIsFoundByTheOidOfItsBinding() {
        SnmpTrapPDU pdu = new SnmpTrapPDU();
        // The list holds two bindings, so a lookup by position instead of by OID would fail one of
        // the two asserts.
        pdu.setSnmpVariableBinds(Arrays.asList(
            new VariableBinding(new OID("1.3.6.1.2.1.1.5.0"), new OctetString("fw1")),
            new VariableBinding(new OID("1.3.6.1.2.1.1.6.0"), new OctetString("lab"))));
        assertEquals("fw1", pdu.getSnmpValue("1.3.6.1.2.1.1.5.0"));
        assertEquals("lab", pdu.getSnmpValue("1.3.6.1.2.1.1.6.0"));
    }
}
