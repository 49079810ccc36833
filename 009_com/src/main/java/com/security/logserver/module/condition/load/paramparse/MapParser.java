/*
 * Returns the argument as it is, so map-typed parameters pass through with no conversion.
 */
package com.security.logserver.module.condition.load.paramparse;

public class MapParser implements IInvokerParamParser {


    @Override
    public Object parse(Object arg) {
        return arg;
    }
}
