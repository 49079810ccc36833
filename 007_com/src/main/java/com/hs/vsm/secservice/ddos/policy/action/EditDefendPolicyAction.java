/*
 * Sets up the three defence policy forms for an edit page. editTcpDefence builds fresh TCP, UDP
 * and HTTPS forms, sets a few speed values and stores the forms in the fields, where the getters
 * expose them. Each call replaces any forms set before.
 */
package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.vsm.secservice.sdk.module.ddos.form.HttpsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TcpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.UdpDefendPolicyForm;

public class EditDefendPolicyAction

{

    /**
     * Stays null until editTcpDefence or the setter assigns it.
     */
    private TcpDefendPolicyForm tcpDefendPolicyForm;
    
    private UdpDefendPolicyForm udpDefendPolicyForm;
    
    private HttpsDefendPolicyForm httpsDefendPolicyForm;
    
    /**
     * 初始化TCP、UDP、HTTPS防御策略表单
     * @return "success"
     */
    public String editTcpDefence()

    {
        // Only maxSpeed is set on the TCP form; its other values stay at the form's own defaults.
        TcpDefendPolicyForm tcp=new TcpDefendPolicyForm();
        tcp.setMaxSpeed(1);
        tcpDefendPolicyForm=tcp;
        
        UdpDefendPolicyForm udp=new UdpDefendPolicyForm();
        udp.setAlertSpeed(11);
        udp.setFragAlertSpeed(14);
        udp.setUdpMaxSpeed(15);
        udp.setUdpFragMaxSpeed(18);
        udpDefendPolicyForm=udp;
        
        // The HTTPS form is stored with no values set.
        HttpsDefendPolicyForm https=new HttpsDefendPolicyForm();
        httpsDefendPolicyForm=https;
        
        // Always returns the fixed result "success", since nothing in this method can fail.
        return "success";

    }

    public TcpDefendPolicyForm getTcpDefendPolicyForm()
    {
        return tcpDefendPolicyForm;
    }

    public void setTcpDefendPolicyForm(TcpDefendPolicyForm tcpDefendPolicyForm)
    {
        this.tcpDefendPolicyForm = tcpDefendPolicyForm;
    }

    public UdpDefendPolicyForm getUdpDefendPolicyForm()
    {
        return udpDefendPolicyForm;
    }

    public void setUdpDefendPolicyForm(UdpDefendPolicyForm udpDefendPolicyForm)
    {
        this.udpDefendPolicyForm = udpDefendPolicyForm;
    }

    public HttpsDefendPolicyForm getHttpsDefendPolicyForm()
    {
        return httpsDefendPolicyForm;
    }

    public void setHttpsDefendPolicyForm(HttpsDefendPolicyForm httpsDefendPolicyForm)
    {
        this.httpsDefendPolicyForm = httpsDefendPolicyForm;
    }

    

}
