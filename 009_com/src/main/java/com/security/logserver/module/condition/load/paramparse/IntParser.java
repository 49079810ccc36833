/*
 * Converts a String argument to an Integer using Integer.parseInt, boxed on return.
 */
package com.security.logserver.module.condition.load.paramparse;

public class IntParser implements IInvokerParamParser {


    @Override
    public Object parse(Object arg) {
        return Integer.parseInt((String) arg);
    }
}
