/*
 * Serializable Jackson body that carries a result string under the key result and a list of
 * RestfuDivertStatusInfo entries under the key divert_status.
 */
package com.torvirio.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class RestDivertStatusResult implements Serializable
{
    
    /**
     * This value is the same as in RestDivertResult; serialization compares the ID only within one
     * class, so the two do not interfere.
     */
    private static final long serialVersionUID = 4907271109995781052L;
    
    @JsonProperty("result")
    private String result;
    
    @JsonProperty("divert_status")
    private List<RestfuDivertStatusInfo> divertStatus;
    
    public List<RestfuDivertStatusInfo> getDivertStatus()
    {
        return divertStatus;
    }
    
    public void setDivertStatus(List<RestfuDivertStatusInfo> divertStatus)
    {
        this.divertStatus = divertStatus;
    }
    
    public String getResult()
    {
        return result;
    }
    
    public void setResult(String result)
    {
        this.result = result;
    }
    
}
