/*
 * Converts a String argument to an Integer using Integer.valueOf, with no further checks.
 */
package com.security.logserver.module.condition.load.paramparse;

public class IntegerParser implements IInvokerParamParser {



    @Override
    public Object parse(Object arg) {
        return Integer.valueOf((String) arg);
    }
}
