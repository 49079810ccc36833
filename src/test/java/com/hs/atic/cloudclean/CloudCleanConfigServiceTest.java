/*
 * Runs CloudCleanConfigService over an anonymous CloudCleanConfigDao whose getAll returns the
 * stored list and whose save appends to the saved list, with a real CloudCleanThreadDeal whose
 * change flag the tests read. The tests cover how a save merges the form into the stored row, the
 * HW unblock time range with its error code, and the parameter map built for a clean start.
 */
package com.hs.atic.cloudclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.hs.atic.cloudclean.dao.CloudCleanConfigDao;
import com.hs.atic.cloudclean.form.CloudCleanConfigDevFlowForm;
import com.hs.atic.cloudclean.form.CloudCleanConfigForm;
import com.hs.atic.cloudclean.model.CloudClean;
import com.hs.atic.cloudclean.model.CloudCleanConfig;
import com.hs.atic.cloudclean.model.CloudCleanConfigDevFlow;
import com.hs.atic.cloudclean.service.impl.CloudCleanConfigService;
import com.hs.atic.cloudclean.util.CloudCleanThreadDeal;
import com.hs.lego.core.sdk.exception.LegoCheckedException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.log4j.PropertyConfigurator;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Cloud clean configuration: saving the settings page (unblock time rule, kept keys, replaced device
 * thresholds) and building the parameters of a clean request.
 */
public class CloudCleanConfigServiceTest {

    /** The one stored row and what was saved, in place of the database. */
    private final List<CloudCleanConfig> stored = new ArrayList<CloudCleanConfig>();
    private final List<CloudCleanConfig> saved = new ArrayList<CloudCleanConfig>();
    private CloudCleanConfigService service;
    private CloudCleanThreadDeal threadDeal;

    @BeforeClass
    public static void configureLog() {
        // once per JVM, as WebMain does: the modules' logs copy the default appender it makes
        if (null == com.hs.lego.core.log.LogUtil.getInstance().getAticDefaultAppender()) {
            System.setProperty("web.log.dir", new java.io.File("target/log-test").getAbsolutePath());
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
    }

    @Before
    public void setUp() {
        service = new CloudCleanConfigService();
        // Only getAll and save are overridden; getAll hands back the live list, so rows a test
        // adds before calling the service are what it reads.
        service.setCloudCleanConfigDao(new CloudCleanConfigDao() {
            @Override
            public List<CloudCleanConfig> getAll() {
                return stored;
            }

            @Override
            public CloudCleanConfig save(CloudCleanConfig object) {
                saved.add(object);
                return object;
            }
        });
        threadDeal = new CloudCleanThreadDeal();
        service.setCloudCleanThreadDeal(threadDeal);
    }

    private static CloudCleanConfigForm hwForm(String unblockTime) {
        CloudCleanConfigForm form = new CloudCleanConfigForm();
        form.setServiceProvider("HW");
        form.setUnblockTime(unblockTime);
        form.setUrl("https://clean.example");
        form.setDefendAction("block");
        return form;
    }

    @Test
    public void savingConfigUpdatesStoredRowKeepsKeysAndReplacesDeviceThresholds() {
        CloudCleanConfig row = new CloudCleanConfig();
        // The form below sets only a private key, so the stored public key must survive while the
        // private key is replaced.
        row.setPublicKey("storedPub");
        row.setPrivateKey("storedPrv");
        List<CloudCleanConfigDevFlow> oldFlows = new ArrayList<CloudCleanConfigDevFlow>();
        // One old threshold entry, which the save must replace rather than append to.
        oldFlows.add(new CloudCleanConfigDevFlow());
        row.setCloudCleanConfigDevFlows(oldFlows);
        stored.add(row);

        CloudCleanConfigForm form = hwForm("600");
        form.setPrivateKey("newPrv");
        CloudCleanConfigDevFlowForm dev = new CloudCleanConfigDevFlowForm();
        dev.setDeviceId(7L);
        dev.setDeviceIp("10.1.1.7");
        dev.setDevFlowValue("3");
        form.setCloudCleanConfigDevFlows(Collections.singletonList(dev));

        service.saveCloudCleanConfig(form, true);

        assertEquals(1, saved.size());
        CloudCleanConfig info = saved.get(0);
        // The service updates the stored row in place instead of saving a new object.
        assertSame(row, info);
        assertEquals("600", info.getUnblockTime());
        assertEquals("block", info.getDefendAction());
        assertEquals("storedPub", info.getPublicKey());
        assertEquals("newPrv", info.getPrivateKey());
        assertEquals(1, info.getCloudCleanConfigDevFlows().size());
        assertEquals(Long.valueOf(7L), info.getCloudCleanConfigDevFlows().get(0).getDeviceId());
        assertEquals("10.1.1.7", info.getCloudCleanConfigDevFlows().get(0).getDeviceIp());
        // The save called with true set the thread deal's change flag.
        assertEquals(true, threadDeal.isIsChangeFlowValue());
    }

    @Test
    public void unblockTimeOfHwProviderMustBeANumberFrom0To1200() {
        // No row is stored in this test, yet each accepted save still reaches the dao; both ends,
        // 0 and 1200, are accepted.
        service.saveCloudCleanConfig(hwForm("0"), false);
        service.saveCloudCleanConfig(hwForm("1200"), false);
        assertEquals(2, saved.size());
        // Out of range, negative, non-numeric and null values each throw error code 570505, and
        // nothing is saved.
        for (String bad : new String[] {"1201", "-1", "ten", null}) {
            try {
                service.saveCloudCleanConfig(hwForm(bad), true);
                fail("accepted unblock time " + bad);
            } catch (LegoCheckedException e) {
                assertEquals(570505L, e.getErrorCode());
            }
        }
        assertEquals(2, saved.size());
        // The failed saves passed true yet left the flag false.
        assertFalse(threadDeal.isIsChangeFlowValue());

        // other providers are not held to the range
        CloudCleanConfigForm other = hwForm("5000");
        other.setServiceProvider("CTCC");
        service.saveCloudCleanConfig(other, false);
        assertEquals(3, saved.size());
    }

    @Test
    public void startParamsCarryMaskBandwidthInGbAndAction() {
        CloudClean info = new CloudClean();
        info.setIpMask("192.0.2.0/24");
        CloudCleanConfigForm form = hwForm("10");
        CloudCleanConfigDevFlow device = new CloudCleanConfigDevFlow();
        device.setCurFlowValue("5");

        Map<String, String> params = service.getStartCloudCleanParams(form, info, device);
        assertEquals("192.0.2.0/24", params.get("ipMask"));
        // The current flow value 5 is sent with a G suffix.
        assertEquals("5G", params.get("curFlow"));
        assertEquals("block", params.get("defendAction"));

        device.setCurFlowValue(null);
        // A null flow makes curFlow read as null rather than a suffixed value.
        assertNull(service.getStartCloudCleanParams(form, info, device).get("curFlow"));

        // Without a device, the map holds only the mask; the action is not added either.
        Map<String, String> maskOnly = service.getStartCloudCleanParams(form, info, null);
        assertEquals(Collections.singletonMap("ipMask", "192.0.2.0/24"), maskOnly);
    }
}
