/*
 * Checks the static rules in ImportUtil that an imported entry must pass. Address checks report
 * through a result map, and content checks return null, an error key or a numeric code. Filter
 * action and address conflict checks return booleans. The blacklist check reads the device's
 * current lists through ServiceContext's Spring context, which the subnet test replaces with a
 * StaticWebApplicationContext holding proxy services and then restores.
 */
package com.hs.vsm.neglobal.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.vsm.secservice.neglobal.model.GloBlackListIpInfo;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpFilterForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloBlackListIpForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.ImportData;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloBlackListService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloWhiteListService;
import com.huawei.atic.device.model.AticDevice;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.apache.log4j.PropertyConfigurator;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.StaticWebApplicationContext;

/** Rules that an imported list entry or filter must pass. */
public class ImportUtilTest {

    @BeforeClass
    public static void logs() {
        // configured once a run: a second configuration would close the appenders the modules copy
        if (!org.apache.log4j.LogManager.getRootLogger().getAllAppenders().hasMoreElements()) {
            System.setProperty("web.log.dir", "target/log-test");
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
    }

    /**
     * validateIpAddr returns validity and sets failure flags such as rangeError, isZero, maskError
     * or ipAddrError in the map from getIpResultMap; the return is stored under "ok" so one map
     * answers both.
     */
    private static Map<String, Boolean> check(String ip, boolean notBlackWhite) {
        Map<String, Boolean> result = ImportUtil.getIpResultMap();
        result.put("ok", ImportUtil.validateIpAddr(ip, result, notBlackWhite));
        return result;
    }

    @Test
    public void listAddressIsRangeOrAddressWithMask() {
        // A range, an IPv4 address with a mask and an IPv6 address with a mask are each accepted.
        assertTrue(check("10.0.0.1-10.0.0.9", true).get("ok"));
        assertTrue(check("10.0.0.0/24", true).get("ok"));
        assertTrue(check("2001:db8::/64", true).get("ok"));
        // range backwards, range with zero address, mask out of range, no separator
        assertTrue(check("10.0.0.9-10.0.0.1", true).get("rangeError"));
        assertTrue(check("0.0.0.0-10.0.0.1", true).get("isZero"));
        assertTrue(check("10.0.0.0/33", true).get("maskError"));
        // Both mask 0 and mask 33 are flagged, as well as a bare address without "-" or "/".
        assertTrue(check("10.0.0.0/0", true).get("maskError"));
        assertTrue(check("10.0.0.1", true).get("ipAddrError"));
        // Octet 300 makes the address itself invalid, so the mask is not what fails.
        assertTrue(check("10.0.0.300/24", true).get("ipAddrError"));
        // Null is flagged as a bad address rather than throwing.
        assertTrue(check(null, true).get("ipAddrError"));
        // the zero address is refused except for the black and white lists
        assertTrue(check("0.0.0.0/8", true).get("isZero"));
        // The same zero subnet passes once notBlackWhite is false.
        assertTrue(check("0.0.0.0/8", false).get("ok"));
    }

    @Test
    public void filterContentRules() {
        // Null means the pair passes; a reversed pair and a single value return different codes.
        assertNull(ImportUtil.checkPacketLen(new String[] {"64", "1500"}));
        assertEquals(Long.valueOf(670719L), ImportUtil.checkPacketLen(new String[] {"1500", "64"}));
        assertEquals(Long.valueOf(670717L), ImportUtil.checkPacketLen(new String[] {"64"}));
        // Returns null on success, else the key of the failure, as with the map flags.
        assertNull(ImportUtil.checkFilterContentIp("10.1.0.0/16"));
        assertEquals("ipAddrError", ImportUtil.checkFilterContentIp("10.1.0.0"));
        assertEquals("maskError", ImportUtil.checkFilterContentIp("10.1.0.0/40"));
        // Content is an operator, four spaces, then a value: domain and caller accept include and
        // equal, and domain refuses like.
        assertTrue(ImportUtil.checkCallAndDomain("domain", "include    a.com"));
        assertTrue(ImportUtil.checkCallAndDomain("caller", "equal    abc"));
        assertFalse(ImportUtil.checkCallAndDomain("domain", "like    a.com"));
        // Host accepts include but refuses equal.
        assertTrue(ImportUtil.checkHostAndSoOn("host", "include    a.com"));
        assertFalse(ImportUtil.checkHostAndSoOn("host", "equal    a.com"));
        // keys that the rule does not cover pass
        assertTrue(ImportUtil.checkHostAndSoOn("source-ip", "anything"));
    }

    @Test
    public void filterActionAndIpConflict() {
        FilterForm filter = new FilterForm();
        // Action 6 passes with type http and fails with udp; action 8 also fails with type udp.
        filter.setFilterAction(6);
        filter.setFilterType("http");
        assertTrue(ImportUtil.checkFilterAction(filter));
        filter.setFilterType("udp");
        assertFalse(ImportUtil.checkFilterAction(filter));
        filter.setFilterAction(8);
        assertFalse(ImportUtil.checkFilterAction(filter));

        HttpFilterForm self = key("source-ip", "10.0.0.5");
        HttpFilterForm net = key("destination-ip", "10.1.0.0/16");
        assertFalse(ImportUtil.checkFilterIpConflict(self, Arrays.asList(self, net), "10.1.2.3"));
        assertTrue(ImportUtil.checkFilterIpConflict(self, Arrays.asList(self, net), "10.2.0.1"));
        // the filter's own entry is skipped
        assertTrue(ImportUtil.checkFilterIpConflict(self, Arrays.asList(self), "10.0.0.5"));
    }

    @Test
    public void subnetStartAndEndFollowTheAddressesNumericOrder() {
        // the device's lists, as the program's ServiceContext hands them out: one other subnet
        GloBlackListIpInfo other = new GloBlackListIpInfo();
        other.setBlacklistIp("10.9.0.0");
        other.setIntMask(24);
        other.setMaskType(0);
        StaticWebApplicationContext spring = new StaticWebApplicationContext();
        // The blacklist service answers every call with that list, and the whitelist service
        // answers with null.
        spring.getBeanFactory().registerSingleton("gloBlackListService", service(IGloBlackListService.class, Arrays.asList(other)));
        spring.getBeanFactory().registerSingleton("gloWhiteListService", service(IGloWhiteListService.class, null));
        // The context is refreshed before ImportUtil looks up its beans.
        spring.refresh();
        ServiceContext.getInstance();
        // Kept so that the finally block can restore it for the other tests.
        WebApplicationContext before = ServiceContext.getWebApplicationContext();
        ServiceContext.setWebApplicationContext(spring);
        try {
            GloBlackListIpForm form = new GloBlackListIpForm();
            form.setBlacklistIp("10.4.0.8");
            form.setIntMask(29);
            form.setMaskType(0);
            assertTrue(ImportUtil.isOkBlackListIpForm(form, new ImportData(), new ArrayList<BatchOperation>(), new AticDevice()));
            // 10.4.0.15 sorts before 10.4.0.8 as text, but it is the end of the subnet
            assertEquals("10.4.0.8", form.getGloBlackListForms().get(0).getStartIp());
            assertEquals("10.4.0.15", form.getGloBlackListForms().get(0).getEndIp());
        } finally {
            ServiceContext.setWebApplicationContext(before);
        }
    }

    /**
     * A JDK dynamic proxy whose handler ignores the method and its arguments and returns answer
     * for each interface call.
     */
    private static Object service(Class<?> type, Object answer) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> answer);
    }

    private static HttpFilterForm key(String key, String content) {
        HttpFilterForm form = new HttpFilterForm();
        form.setFilterKey(key);
        form.setFilterContent(content);
        return form;
    }
}
