/*
 * Converts one clean log entity with the util's createCleanLog, using an i18n manager proxy that
 * answers each lookup with its key, and checks the copied fields, the flows scaled by 1000 and the
 * attack types turned into i18n keys with their clean flows.
 */
package com.hs.vsm.secservice.unicom.util;

import static org.junit.Assert.assertEquals;

import com.hs.atic.rmi.unicom.CleanLogEntity;
import com.hs.atic.sdk.bis.unicom.entity.AttackTypes;
import com.hs.atic.sdk.bis.unicom.entity.CleanLogObject;
import com.hs.lego.cbb.i18n.sdk.I18nMrg;

import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

/** Clean logs handed to the diversion partner's interface. */
public class UnicomUtilTest {

    /** Job: a clean log entity becomes the partner's clean log: flows in bits, named attack types. */
    @Test
    public void cleanLogIsConvertedForThePartner() throws Exception {
        // the i18n manager answers with the key it is asked for
        I18nMrg i18n = (I18nMrg) Proxy.newProxyInstance(I18nMrg.class.getClassLoader(),
                new Class<?>[] {I18nMrg.class}, (proxy, method, args) -> args[0]);
        CleanLogEntity entity = new CleanLogEntity();
        entity.setCleanDeviceIp("10.0.0.1");
        entity.setTaskId("42");
        entity.setProtectIp("1.1.1.0/24");
        long stat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2020-05-06 07:08:09").getTime();
        entity.setStatTime(stat);
        entity.setInFlow(3);
        entity.setOutFlow(2);
        // A TreeMap keeps codes ascending, and the checks below read the converted list by
        // position in that order.
        Map<Integer, Long> types = new TreeMap<>();
        types.put(5, 10L);
        types.put(5123, 20L);
        types.put(80000, 30L);
        types.put(90001, 40L);
        entity.setAttackTypes(types);
        entity.getAttackSrcIpTop().put("2.2.2.2", 7L);

        CleanLogObject log = new UnicomUtil(i18n).createCleanLog(entity);

        assertEquals("10.0.0.1", log.getCleanEqIp());
        assertEquals("42", log.getTaskId());
        assertEquals("2020-05-06 07:08:09", log.getStatTime());
        // Flows are multiplied by 1000: inFlow 3 gives 3000 and outFlow 2 gives 2000.
        assertEquals(3000L, log.getIn());
        assertEquals(2000L, log.getOut());
        // filter sub-types share the key of 2000, codes above 80000 that of 80000
        String[] keys = new String[4];
        // Each entry becomes "key=flow", so one assertion checks both the key the type maps to and
        // its flow.
        for (int i = 0; i < 4; i++) {
            AttackTypes t = log.getAttackTypes().get(i);
            keys[i] = t.getAttackType() + "=" + t.getCleanFlow();
        }
        assertEquals("atic.attack.type.5=10", keys[0]);
        assertEquals("atic.attack.type.2000=20", keys[1]);
        assertEquals("atic.attack.type.80000=30", keys[2]);
        assertEquals("atic.attack.type.80000=40", keys[3]);
        // The one top source address keeps its flow of 7 unscaled.
        assertEquals("2.2.2.2", log.getAttackSrcipTop().get(0).getAttackSrcip());
        assertEquals(Long.valueOf(7), log.getAttackSrcipTop().get(0).getCleanFlow());
    }
}
