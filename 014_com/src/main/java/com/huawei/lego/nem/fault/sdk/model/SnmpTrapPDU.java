package com.huawei.lego.nem.fault.sdk.model;

import com.huawei.atic.south.model.LegoSnmpVar;
import com.huawei.atic.south.model.LegoSnmpVarBind;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.VariableBinding;

/**
 * Holds one received trap: sender host and port, trap OID and the variable bindings in received
 * order.
 */
public class SnmpTrapPDU implements Serializable {
    private static final long serialVersionUID = -5283555780749357516L;

    private String remoteHost;
    private int remotePort;
    private String trapOid;
    private List<LegoSnmpVarBind> variableBinds = new ArrayList<>();

    public SnmpTrapPDU() {
    }

    /**
     * get remotehost
     *
     * @return remotehost
     */
    public String getRemoteHost() {
        return remoteHost;
    }

    /**
     * set remotehost
     *
     * @param remoteHost remote host
     */
    public void setRemoteHost(String remoteHost) {
        this.remoteHost = remoteHost;
    }

    /**
     * get remoteport
     *
     * @return remote port
     */
    public int getRemotePort() {
        return remotePort;
    }

    /**
     * set remoteport
     *
     * @param remotePort remote port
     */
    public void setRemotePort(int remotePort) {
        this.remotePort = remotePort;
    }

    /**
     * get variable bind
     *
     * @return variable bind
     */
    public LegoSnmpVarBind[] getVariableBinds() {
        // Returns a new array on every call, so changing the array does not alter the stored list,
        // though the binding objects are shared.
        LegoSnmpVarBind[] tmpResult = new LegoSnmpVarBind[variableBinds.size()];
        variableBinds.toArray(tmpResult);
        return tmpResult;
    }

    /**
     * set variable bind
     *
     * @param vbBindings variable bind list
     */
    public void setVariableBinds(List<LegoSnmpVarBind> vbBindings) {
        this.variableBinds = vbBindings;
    }

    /**
     * set variable bind from variableBinding list, taking the trap oid from the snmpTrapOID binding
     *
     * @param vbBindings variableBinding list
     */
    public void setSnmpVariableBinds(List<VariableBinding> vbBindings) {
        // Clears in place, so a list handed in through setVariableBinds is emptied too. The trap
        // OID is left unchanged when no binding matches.
        variableBinds.clear();
        for (VariableBinding vb : vbBindings) {
            LegoSnmpVarBind legoVar = new LegoSnmpVarBind(vb);
            variableBinds.add(legoVar);
            // Compared as strings ignoring case, so the trap OID comes from any binding whose OID
            // text equals snmpTrapOID; if several match, the last one wins.
            if (vb.getOid().toString().equalsIgnoreCase(SnmpConstants.snmpTrapOID.toString())) {
                trapOid = vb.getVariable().toString();
            }
        }
    }

    /**
     * get snmpvar according snmpoid
     *
     * @param oid oid
     * @return snmpvar
     */
    public LegoSnmpVar getSnmpVar(String oid) {
        // The list can become null only through setVariableBinds(null); then no OID matches.
        if (null != variableBinds) {
            for (LegoSnmpVarBind varBind : variableBinds) {
                // Returns the first binding whose OID text equals the argument, ignoring case.
                if (varBind.getSnmpoid().getSnmpoid().equalsIgnoreCase(oid)) {
                    return varBind.getSnmpvar();
                }
            }
        }
        return null;
    }

    /**
     * get snmpval according snmpoid
     *
     * @param oid oid
     * @return snmpval
     */
    public String getSnmpValue(String oid) {
        LegoSnmpVar snmpvar = getSnmpVar(oid);
        if (null != snmpvar) {
            // Null means no binding had that OID, or its value was null.
            return snmpvar.getSnmpval();
        }
        return null;
    }

    public void setTrapOid(String trapOid) {
        this.trapOid = trapOid;
    }

    public String getTrapOid() {
        return trapOid;
    }
}
