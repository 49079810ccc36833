package com.security.logserver.module.condition.load.paramparse;

import com.security.logserver.module.condition.util.ElogConditionException;

/**
 * Converts one raw condition value into the argument type a data source method expects.
 */
public interface IInvokerParamParser {


    /**
     * parse a param
     * @param arg
     * @return 
     * @throws ElogConditionException 
     */
    public Object parse(Object arg) throws ElogConditionException;
}
