package com.hs.vsm.neglobal.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpFilterForm;

import java.util.Arrays;
import java.util.Map;

import org.apache.log4j.PropertyConfigurator;
import org.junit.BeforeClass;
import org.junit.Test;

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

    private static Map<String, Boolean> check(String ip, boolean notBlackWhite) {
        Map<String, Boolean> result = ImportUtil.getIpResultMap();
        result.put("ok", ImportUtil.validateIpAddr(ip, result, notBlackWhite));
        return result;
    }

    @Test
    public void listAddressIsRangeOrAddressWithMask() {
        assertTrue(check("10.0.0.1-10.0.0.9", true).get("ok"));
        assertTrue(check("10.0.0.0/24", true).get("ok"));
        assertTrue(check("2001:db8::/64", true).get("ok"));
        // range backwards, range with zero address, mask out of range, no separator
        assertTrue(check("10.0.0.9-10.0.0.1", true).get("rangeError"));
        assertTrue(check("0.0.0.0-10.0.0.1", true).get("isZero"));
        assertTrue(check("10.0.0.0/33", true).get("maskError"));
        assertTrue(check("10.0.0.0/0", true).get("maskError"));
        assertTrue(check("10.0.0.1", true).get("ipAddrError"));
        assertTrue(check("10.0.0.300/24", true).get("ipAddrError"));
        assertTrue(check(null, true).get("ipAddrError"));
        // the zero address is refused except for the black and white lists
        assertTrue(check("0.0.0.0/8", true).get("isZero"));
        assertTrue(check("0.0.0.0/8", false).get("ok"));
    }

    @Test
    public void filterContentRules() {
        assertNull(ImportUtil.checkPacketLen(new String[] {"64", "1500"}));
        assertEquals(Long.valueOf(670719L), ImportUtil.checkPacketLen(new String[] {"1500", "64"}));
        assertEquals(Long.valueOf(670717L), ImportUtil.checkPacketLen(new String[] {"64"}));
        assertNull(ImportUtil.checkFilterContentIp("10.1.0.0/16"));
        assertEquals("ipAddrError", ImportUtil.checkFilterContentIp("10.1.0.0"));
        assertEquals("maskError", ImportUtil.checkFilterContentIp("10.1.0.0/40"));
        assertTrue(ImportUtil.checkCallAndDomain("domain", "include    a.com"));
        assertTrue(ImportUtil.checkCallAndDomain("caller", "equal    abc"));
        assertFalse(ImportUtil.checkCallAndDomain("domain", "like    a.com"));
        assertTrue(ImportUtil.checkHostAndSoOn("host", "include    a.com"));
        assertFalse(ImportUtil.checkHostAndSoOn("host", "equal    a.com"));
        // keys that the rule does not cover pass
        assertTrue(ImportUtil.checkHostAndSoOn("source-ip", "anything"));
    }

    @Test
    public void filterActionAndIpConflict() {
        FilterForm filter = new FilterForm();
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

    private static HttpFilterForm key(String key, String content) {
        HttpFilterForm form = new HttpFilterForm();
        form.setFilterKey(key);
        form.setFilterContent(content);
        return form;
    }
}
