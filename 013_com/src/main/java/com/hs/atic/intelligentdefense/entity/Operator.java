/*
 * Comparison symbols used in rule conditions; each one is mapped back from its text through a
 * table built once when the enum loads.
 */
package com.hs.atic.intelligentdefense.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * 用于描述 智能规则告警条件配置中操作符 entity
*/
public enum Operator {
    GreaterEqualThan(">="),     //大于等于
    LessEqualThan  ("<="), 		//小于等于
    Equal          ("=");       //等于
    
    private static final Map<String, Operator> LOOKUP = new HashMap<String, Operator>();
    
    static {
    	for ( Operator op : Operator.values()) {
    		LOOKUP.put(op.getOperatorString(),op);
    	}
    }
    
    private String operatorString; 
    Operator(String operatorString) {
        this.operatorString = operatorString;
    }
    
    
    public String getOperatorString()
    {
       return operatorString; 
    }

    /**
     * Matches exact text only: ">=" yields GreaterEqualThan, while ">" or " >= " yields null.
     */
    public static Operator getOperator(String operatorString) {
        return LOOKUP.get(operatorString);
    }
    
}
