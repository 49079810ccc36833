package com.hs.lego.core.base.constant;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** The modules of the logs, each named by its own id. */
public class ModuleTest {

    @Test
    public void eachModuleHasItsOwnId() {
        Map<Long, Module> byId = new HashMap<Long, Module>();
        for (Module module : Module.values()) {
            Module other = byId.put(module.getId(), module);
            assertEquals(module + " has the id of " + other, null, other);
        }
    }
}
