/*
 * Orders FlowDistributeForm rows by the field named at construction, matched case-insensitively.
 * "logTime" sorts ascending by log time. "tcpFlow", "udpFlow" and "icmpFlow" sort descending by
 * that flow. Any other value, including the null left by the no-argument constructor, sorts
 * descending by the other-flow value.
 */
package com.hs.atic.analysis.report.flux.fluxdistribute;

import com.hs.atic.sdk.analysis.form.FlowDistributeForm;

import java.io.Serializable;
import java.util.Comparator;

public class FluxDisComparator implements Comparator<FlowDistributeForm>,Serializable{
    
    private static final long serialVersionUID = 8535628145422688438L;
    
    private String sortField;
    
    public  FluxDisComparator(String sortField){
        this.sortField = sortField;
    }
    
    public FluxDisComparator(){
        
    }
    
    
    @Override
    public int compare(FlowDistributeForm form1,FlowDistributeForm form2){
        // The literal is the receiver of equalsIgnoreCase, so a null sortField simply fails the
        // test and falls through to the flow comparison.
        if("logTime".equalsIgnoreCase(sortField)){
            if(form1.getLogTime() < form2.getLogTime()){
                return -1;
            }else if(form1.getLogTime() > form2.getLogTime()){
                return 1;
            }else{
                return 0;
            }
        }else{
            return compareFlow( form1,form2);
        }
    }

    public int compareFlow(FlowDistributeForm form1,FlowDistributeForm form2){
        if("tcpFlow".equalsIgnoreCase(sortField)){
            return proceeReturnValue(form1.getTcpFlow(),form2.getTcpFlow());
        }else if("udpFlow".equalsIgnoreCase(sortField)){
            return proceeReturnValue(form1.getUdpFlow(),form2.getUdpFlow());
        }else if("icmpFlow".equalsIgnoreCase(sortField)){
            return proceeReturnValue(form1.getIcmpFlow(),form2.getIcmpFlow());
        }else{
            // Fallback for unknown or null field names: rows with the largest other-flow value
            // come first.
            return proceeReturnValue(form1.getOtherFlow(),form2.getOtherFlow());
        }
    }
    
    /**
     * A smaller first value gives 1, which places larger flows first. A larger first value gives -1, equal values give 0.
     */
    private int proceeReturnValue(long value1,long value2){
        if(value1 < value2){
            return 1;
        }else if(value1 > value2){
            return -1;
        }else{
            return 0;
        }
    }
}
