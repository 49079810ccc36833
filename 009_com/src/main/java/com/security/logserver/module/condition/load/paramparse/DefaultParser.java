/*
 * Hands every argument back unchanged, as the parser for types that need no conversion.
 */
package com.security.logserver.module.condition.load.paramparse;

/**
 * 默认的参数解析器，不做任何解析直接放回
 */
public class DefaultParser implements IInvokerParamParser {

    @Override
    public Object parse(Object arg) {
        return arg;
    }
}
