package com.hs.lego.core.sdk.exception;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** The error codes, each shown as its own "lego.err." message. */
public class ErrorCodeConstantTest {

    @Test
    public void eachErrorHasItsOwnCode() throws Exception {
        Map<Long, String> byCode = new HashMap<Long, String>();
        for (Field field : ErrorCodeConstant.class.getFields()) {
            // the bases of the modules' ranges, which their first codes may share
            if (field.getName().matches("ERROR_CODE_BASE|DATABASE_BASE|SYSTEM_COMMON_BASE|RESOURCE_BASE_ERROR|\\w+_MODEL_BASE")) {
                continue;
            }
            String other = byCode.put(field.getLong(null), field.getName());
            assertEquals(field.getName() + " has the code of " + other, null, other);
        }
    }
}
