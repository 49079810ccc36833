/*
 * Tests the zone policy service classes with hand-written DAO subclasses and dynamic-proxy stubs
 * in place of their real collaborators. Each test calls a factory method that builds a fresh
 * service whose fakes read and write this test instance's fields (sipRows, statusRows, reported,
 * written, stored, created, defaultServices). JUnit 4 creates a new instance for every test
 * method, so these fields start empty each time. The one-time class setup configures logging and
 * loads the VsmUtil singleton against a stubbed web context, which must happen before any service
 * copies a form. Each test then checks the rows and writes its fakes recorded.
 */
package com.hs.vsm.secservice.ddos.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.hs.atic.rmi.ZoneCollectorRMIProxy;
import com.hs.atic.rmi.ZoneState;
import com.hs.atic.rmi.ZoneStateService;
import com.hs.lego.core.log.LogUtil;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.vsm.secservice.ddos.dao.BlackWhiteListDao;
import com.hs.vsm.secservice.ddos.dao.FilterDeviceZoneInfoDao;
import com.hs.vsm.secservice.ddos.dao.SipDefendPolicyDao;
import com.hs.vsm.secservice.ddos.dao.SipSrcIpLimitDao;
import com.hs.vsm.secservice.ddos.dao.ZoneDeviceDao;
import com.hs.vsm.secservice.ddos.dao.ZoneDeviceDeployStatusDao;
import com.hs.vsm.secservice.ddos.dao.ZoneIpLocationDao;
import com.hs.vsm.secservice.ddos.dao.ZonePolicyApplyDao;
import com.hs.vsm.secservice.ddos.dao.ZoneServiceDao;
import com.hs.vsm.secservice.ddos.dao.ZoneTemplateDao;
import com.hs.vsm.secservice.ddos.model.BlackWhiteListInfo;
import com.hs.vsm.secservice.ddos.model.FilterDeviceZoneInfo;
import com.hs.vsm.secservice.ddos.model.SipDefendPolicyInfo;
import com.hs.vsm.secservice.ddos.model.SipSrcIpLimitInfo;
import com.hs.vsm.secservice.ddos.model.ZoneDeviceDeployStatusInfo;
import com.hs.vsm.secservice.ddos.model.ZoneDeviceInfo;
import com.hs.vsm.secservice.ddos.model.ZoneIpLocationInfo;
import com.hs.vsm.secservice.ddos.model.ZonePolicyApplyInfo;
import com.hs.vsm.secservice.ddos.model.ZoneServiceInfo;
import com.hs.vsm.secservice.ddos.model.ZoneTemplateInfo;
import com.hs.vsm.secservice.ddos.model.ZoneTemplateItemsInfo;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyEditForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SipDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TcpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneTemplateForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.INfaPolicyEditService;
import com.hs.vsm.secservice.sdk.module.ddos.service.INfaPolicyService;
import com.hs.vsm.secservice.sdk.module.ddos.service.ITcpDefendService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secne.sdk.service.VtyConfigService;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.apache.log4j.PropertyConfigurator;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.web.context.support.StaticWebApplicationContext;

/**
 * The zone policy services over their DAOs: a service's SIP policy, a zone's deploy results on its
 * devices, the zone states its collectors report, its basic policy and the templates imported as
 * the default service of its devices.
 */
public class ZonePolicyServicesTest {

    /**
     * The steps run in this order: logging first, then the static service context, then a
     * throwaway web context that exists only while VsmUtil loads. Clearing the context afterwards
     * keeps that stub from being seen by any later lookup.
     */
    @BeforeClass
    public static void configureLogs() {
        // once per JVM, as the web application does: the modules' logs copy its default appender
        if (null == LogUtil.getInstance().getAticDefaultAppender()) {
            // The property is set before configure() reads the properties file, so log output
            // lands under target/log-test.
            System.setProperty("web.log.dir", new File("target/log-test").getAbsolutePath());
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
        // the services copy forms through a helper that reads the device's session count from the
        // web application's context once, when it is loaded
        ServiceContext.getInstance();
        StaticWebApplicationContext context = new StaticWebApplicationContext();
        // The stub answers only getVtyNum, with 5. Any other method called on it gets null.
        context.getBeanFactory().registerSingleton("vtyConfigService", stub(VtyConfigService.class,
                (proxy, method, args) -> "getVtyNum".equals(method.getName()) ? 5 : null));
        // A Spring application context must be refreshed before it can hand out beans, including
        // singletons registered by hand.
        context.refresh();
        ServiceContext.setWebApplicationContext(context);
        // The finally block clears the context even if VsmUtil fails to load, so a failed load
        // cannot leave the stub installed.
        try {
            VsmUtil.getInstance();
        } finally {
            ServiceContext.setWebApplicationContext(null);
        }
    }

    /**
     * Builds a JDK proxy that implements only the given interface and routes every call to the
     * handler with the Method and its arguments. The unchecked cast holds because the proxy
     * implements type. The type passed in must be an interface.
     */
    @SuppressWarnings("unchecked")
    private static <T> T stub(Class<T> type, InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler);
    }

    /** SIP policy rows as the DAO holds them, by id, and the DAO's writes in order. */
    private final Map<Long, SipDefendPolicyInfo> sipRows = new HashMap<Long, SipDefendPolicyInfo>();
    /**
     * An entry is a DAO verb plus an id or a count, in call order. For example, the SIP test ends
     * with "[create 100, save 100, delete 0]".
     */
    private final List<String> sipWrites = new ArrayList<String>();

    /**
     * Only query, create, save and deleteList are replaced, and they work only on sipRows and
     * sipWrites. Anything else the service reaches falls through to the DAO classes' own
     * behaviour.
     */
    private SipDefendPolicyServiceImpl sipService() {
        SipDefendPolicyServiceImpl service = new SipDefendPolicyServiceImpl();
        service.setSipDefendPolicyDao(new SipDefendPolicyDao() {
            @Override
            public SipDefendPolicyInfo query(Long id) {
                return sipRows.get(id);
            }

            @Override
            public Serializable create(SipDefendPolicyInfo info) {
                // The id is 100 plus the number of rows held, so the first create gets 100 and the
                // next gets 101. Nothing here removes rows, so ids never repeat within a test.
                Long id = 100L + sipRows.size();
                info.setId(id);
                sipRows.put(id, info);
                // The fake sets the id on the stored info before logging the write, so query(100)
                // returns the same object that create received.
                sipWrites.add("create " + id);
                return id;
            }

            @Override
            public SipDefendPolicyInfo save(SipDefendPolicyInfo info) {
                sipRows.put(info.getId(), info);
                sipWrites.add("save " + info.getId());
                return info;
            }
        });
        service.setSipSrcIpLimitDao(new SipSrcIpLimitDao() {
            @Override
            public void deleteList(Collection<SipSrcIpLimitInfo> list) {
                // Only the size of the list is logged. The test expects an update to pass an empty
                // list here ("delete 0").
                sipWrites.add("delete " + list.size());
            }
        });
        return service;
    }

    @Test
    public void sipPolicyCreateOrUpdateCreatesANewPolicyAndSavesAStoredOne() {
        // The form starts without an id, so the first call is expected to create row 100 with
        // alert rate 88.
        SipDefendPolicyServiceImpl service = sipService();
        SipDefendPolicyForm form = new SipDefendPolicyForm();
        form.setServiceId(7L);
        form.setSipAlertRate(88);
        service.createOrUpdate(form);
        // After the first call, exactly one write is expected, and no save or delete.
        assertEquals("[create 100]", sipWrites.toString());
        assertEquals(Integer.valueOf(88), sipRows.get(100L).getSipAlertRate());

        // the same form, now with the id it was stored under, changes that row
        form.setSipAlertRate(99);
        // The test never sets an id on the form itself. A save of 100 therefore depends on the
        // form carrying the stored id after the first call.
        service.createOrUpdate(form);
        // The update is expected to write the row again and then delete an empty list of source-IP
        // limits, in that order.
        assertEquals("[create 100, save 100, delete 0]", sipWrites.toString());
        assertEquals(Integer.valueOf(99), sipRows.get(100L).getSipAlertRate());
    }

    /** Deploy result rows as the DAO holds them, by id. */
    private final Map<Long, ZoneDeviceDeployStatusInfo> statusRows = new HashMap<Long, ZoneDeviceDeployStatusInfo>();

    /**
     * Ids here start at 1. save() falls back to create() when the info has no id, so saving a new
     * row still gives it an id and adds a row.
     */
    private ZoneDeviceDeployStatusServiceImpl deployStatusService() {
        ZoneDeviceDeployStatusServiceImpl service = new ZoneDeviceDeployStatusServiceImpl();
        service.setZoneDeviceDeployStatusDao(new ZoneDeviceDeployStatusDao() {
            @Override
            public Serializable create(ZoneDeviceDeployStatusInfo info) {
                // The first row gets id 1, and each later row gets 1 plus the number of rows
                // already held.
                Long id = 1L + statusRows.size();
                info.setId(id);
                statusRows.put(id, info);
                return id;
            }

            @Override
            public ZoneDeviceDeployStatusInfo save(ZoneDeviceDeployStatusInfo info) {
                // A null id means the row is new: create assigns the id and stores the row, and
                // save then returns the same object.
                if (null == info.getId()) {
                    create(info);
                } else {
                    statusRows.put(info.getId(), info);
                }
                return info;
            }
        });
        return service;
    }

    @Test
    public void deployStatusUpdateAndCreateOrUpdateChangeTheStoredRow() {
        ZoneDeviceDeployStatusServiceImpl service = deployStatusService();
        ZoneDeviceDeployStatusForm form = new ZoneDeviceDeployStatusForm();
        form.setZoneId(3L);
        form.setDeviceId(4L);
        form.setDeployState(false);
        // The id returned by create is put back on the form, so update and createOrUpdate both
        // target row 1.
        form.setId(service.create(form));

        form.setDeployState(true);
        service.update(form);
        // The size stays 1, which shows that update replaced row 1 instead of adding a second row.
        assertEquals(1, statusRows.size());
        assertEquals(Boolean.TRUE, statusRows.get(form.getId()).getDeployState());

        form.setDeployState(false);
        // With an id on the form, createOrUpdate is expected to overwrite row 1, so there is still
        // one row, now with deploy state false.
        service.createOrUpdate(form);
        assertEquals(1, statusRows.size());
        assertEquals(Boolean.FALSE, statusRows.get(form.getId()).getDeployState());
    }

    /** The state each device's collector reports, by device address, and the states written. */
    private final Map<String, Integer> reported = new HashMap<String, Integer>();
    /**
     * An entry is "zoneId state" per updateAbnormalState call, in call order.
     */
    private final List<String> written = new ArrayList<String>();

    private static ZoneDeviceForm device(long id, String ip) {
        ZoneDeviceForm device = new ZoneDeviceForm();
        device.setDeviceId(id);
        device.setDeviceIp(ip);
        return device;
    }

    /**
     * Every call to the policy apply stub returns a form for the zone in its first argument that
     * lists the given devices. Every call to the collector device stub returns 1L, and every call
     * to the collector stub returns a collector with status 1 at 127.0.0.1.
     */
    private ZoneDeviceServiceImpl zoneDeviceService(final ZoneDeviceForm... devices) {
        ZoneDeviceServiceImpl service = new ZoneDeviceServiceImpl();
        service.setZonePolicyApplyService(stub(IZonePolicyApplyService.class, (proxy, method, args) -> {
            ZonePolicyApplyForm form = new ZonePolicyApplyForm();
            form.setZoneId((Long) args[0]);
            // A new list is built on each call, so whatever the service does to one form's device
            // list cannot reach the next call.
            form.setZoneDeviceForms(new ArrayList<ZoneDeviceForm>(Arrays.asList(devices)));
            return form;
        }));
        service.setCollectorDeviceService(stub(ICollectorDeviceService.class, (proxy, method, args) -> 1L));
        service.setCollectorService(stub(ICollectorService.class, (proxy, method, args) -> {
            CollectorInfo info = new CollectorInfo();
            info.setStatus(1);
            info.setIpAddress("127.0.0.1");
            return info;
        }));
        service.setCollectorRMIProxy(new ZoneCollectorRMIProxy() {
            private static final long serialVersionUID = 1L;

            @Override
            public ZoneStateService getZoneStateService(String collectorIpStr) {
                // The stub reads reported when it is called, not when it is built, so a state put
                // between two calls is seen by the second one.
                return stub(ZoneStateService.class,
                        (proxy, method, args) -> reported.get(((ZoneState) args[0]).getDeviceIp()));
            }
        });
        service.setUserPolicyApplyDao(new ZonePolicyApplyDao() {
            @Override
            public void updateAbnormalState(Long zoneId, String abnormalState) {
                // Records the zone id and state instead of writing them anywhere.
                written.add(zoneId + " " + abnormalState);
            }
        });
        return service;
    }

    @Test
    public void aZoneBackToNormalIsStoredNormalUnlessAnotherDeviceIsStillAttacked() {
        // Both devices report 1, and the test expects one NORMAL write per device for zone 5: "[5
        // NORMAL, 5 NORMAL]".
        ZoneDeviceServiceImpl service = zoneDeviceService(device(1L, "10.0.0.1"), device(2L, "10.0.0.2"));
        reported.put("10.0.0.1", 1);
        reported.put("10.0.0.2", 1);
        service.notifyZoneUpdateState(Arrays.asList(5L));
        assertEquals("[5 NORMAL, 5 NORMAL]", written.toString());

        // an attacked device keeps the zone attacked whatever the devices after it report
        written.clear();
        reported.put("10.0.0.1", 3);
        service.notifyZoneUpdateState(Arrays.asList(5L));
        assertEquals("[5 ATTACKED]", written.toString());
    }

    /** The zone's basic policy row as the DAO holds it. */
    private ZonePolicyApplyInfo stored;

    /**
     * A row for zone 5 with limit rate 1000 and no devices. Only the deploy state varies between
     * the tests.
     */
    private static ZonePolicyApplyInfo row(String deployState) {
        ZonePolicyApplyInfo info = new ZonePolicyApplyInfo();
        info.setZoneId(5L);
        info.setDeployState(deployState);
        info.setZoneLimitRate(1000);
        info.setZoneDeviceInfos(new HashSet<ZoneDeviceInfo>());
        return info;
    }

    /**
     * The DAO holds a single row in the field stored. getByZoneId and getListByZoneId return it
     * whatever zone id is asked for, and saveOrUpdate replaces it, so assertions read the last row
     * saved.
     */
    private ZonePolicyApplyServiceImpl policyApplyService() {
        ZonePolicyApplyServiceImpl service = new ZonePolicyApplyServiceImpl();
        service.setUserPolicyApplyDao(new ZonePolicyApplyDao() {
            @Override
            public ZonePolicyApplyInfo getByZoneId(Long zoneId) {
                return stored;
            }

            @Override
            public List<ZonePolicyApplyInfo> getListByZoneId(Long zoneId) {
                return new ArrayList<ZonePolicyApplyInfo>(Arrays.asList(stored));
            }

            @Override
            public void saveOrUpdate(Object entity) {
                stored = (ZonePolicyApplyInfo) entity;
            }
        });
        // Every call to the device service stub answers with an empty list.
        service.setAticDeviceService(stub(IAticDeviceService.class, (proxy, method, args) -> new ArrayList<Object>()));
        service.setZoneIpLocationDao(new ZoneIpLocationDao() {
            @Override
            public List<ZoneIpLocationInfo> getByZoneId(Long zoneId) {
                return new ArrayList<ZoneIpLocationInfo>();
            }
        });
        service.setFilterDeviceZoneInfoDao(new FilterDeviceZoneInfoDao() {
            @Override
            public List<FilterDeviceZoneInfo> queryByZoneId(Long zoneId) {
                // Answers null for any zone, not an empty list.
                return null;
            }
        });
        service.setBlackWhiteListDao(new BlackWhiteListDao() {
            @Override
            public List<BlackWhiteListInfo> queryPrefixBlackWhiteListByZoneId(Long zoneId, Integer type) {
                return new ArrayList<BlackWhiteListInfo>();
            }
        });
        service.setZoneDeviceDao(new ZoneDeviceDao() {
            @Override
            public void deleteAll(List<?> list) {
            }
        });
        return service;
    }

    /** The stored policy with a new zone limit rate, as the policy page posts it. */
    private ZonePolicyApplyForm changed() {
        // The deploy state is copied from the stored row, so the only difference from it is the
        // limit rate, 1000 to 2000.
        ZonePolicyApplyForm form = new ZonePolicyApplyForm();
        form.setZoneId(5L);
        form.setDeployState(stored.getDeployState());
        form.setZoneLimitRate(2000);
        return form;
    }

    @Test
    public void aChangedPolicyLeavesADeployedZoneIncrementallyUndeployedAndAnUndeployedOneUndeployed() {
        ZonePolicyApplyServiceImpl service = policyApplyService();
        // Starting from a deployed row ("SUCCESS"), the test expects the state
        // "INCREAMENT_UNDEPLOY" (spelled as the code has it) and the new rate 2000 to be saved.
        stored = row("SUCCESS");
        service.createOrUpdate(changed());
        assertEquals("INCREAMENT_UNDEPLOY", stored.getDeployState());
        assertEquals(Integer.valueOf(2000), stored.getZoneLimitRate());

        // A fresh row is used, so the first call's saved state does not carry over. An undeployed
        // zone is expected to stay "UNDEPLOY".
        stored = row("UNDEPLOY");
        service.createOrUpdate(changed());
        assertEquals("UNDEPLOY", stored.getDeployState());
    }

    @Test
    public void aDeviceAddedToADeployedZoneLeavesItIncrementallyUndeployed() {
        ZonePolicyApplyServiceImpl service = policyApplyService();
        stored = row("SUCCESS");
        // the stored policy as the page shows it, with one more device
        ZonePolicyApplyForm form = service.query(5L);
        ZoneDeviceForm device = new ZoneDeviceForm();
        device.setDeviceId(7L);
        device.setZoneId(5L);
        form.setZoneDeviceForms(new ArrayList<ZoneDeviceForm>(Arrays.asList(device)));
        // Only the device list differs from the stored row, and the test expects that alone to
        // mark the deployed zone incrementally undeployed.
        service.createOrUpdate(form);
        assertEquals("INCREAMENT_UNDEPLOY", stored.getDeployState());
    }

    /** The services handed on to be stored. */
    private final List<ZoneServiceForm> created = new ArrayList<ZoneServiceForm>();

    /** The default services the zone already holds for the device. */
    private final List<ZoneServiceInfo> defaultServices = new ArrayList<ZoneServiceInfo>();

    /**
     * For any pkid, the DAO returns a DEFAULT AntiDDoS template with direction 1 and one TCP item
     * pointing to child 11. The TCP stub echoes the id it is asked for and always sets the alert
     * rate 4321. The device stub gives IP 10.1.1.1. The zone service stub records each form in
     * created and returns 1L.
     */
    private ZoneTemplateServiceImpl templateService() {
        ZoneTemplateServiceImpl service = new ZoneTemplateServiceImpl();
        service.setDao(new ZoneTemplateDao() {
            @Override
            public ZoneTemplateInfo query(Long pkid) {
                ZoneTemplateItemsInfo tcp = new ZoneTemplateItemsInfo();
                tcp.setType("TCP");
                tcp.setChildrenId(11L);
                ZoneTemplateInfo info = new ZoneTemplateInfo();
                info.setPkid(pkid);
                info.setProtocol("DEFAULT");
                info.setDeviceType("AntiDDoS");
                info.setDirection(1);
                info.setZoneTemplateItemsInfos(new HashSet<ZoneTemplateItemsInfo>(Collections.singleton(tcp)));
                return info;
            }
        });
        service.setTcpDefendService(stub(ITcpDefendService.class, (proxy, method, args) -> {
            TcpDefendPolicyForm tcp = new TcpDefendPolicyForm();
            tcp.setId((Long) args[0]);
            tcp.setSynfloodAlertRate(4321);
            return tcp;
        }));
        service.setNfaPolicyEditService(stub(INfaPolicyEditService.class, (proxy, method, args) -> null));
        service.setServiceDao(new ZoneServiceDao() {
            @Override
            public List<ZoneServiceInfo> getZoneAndDeviceDefaultService(Long zoneId, Long deviceId) {
                // Returns the test's own list for any zone and device, so a test can preload
                // default services before importing.
                return defaultServices;
            }
        });
        service.setAticDeviceService(stub(IAticDeviceService.class, (proxy, method, args) -> {
            AticDevice device = new AticDevice();
            device.setMoId((Long) args[0]);
            device.setDeviceType(1);
            device.setIpAddress("10.1.1.1");
            return device;
        }));
        service.setZoneServiceService(stub(IZoneServiceService.class, (proxy, method, args) -> {
            created.add((ZoneServiceForm) args[0]);
            return 1L;
        }));
        return service;
    }

    @Test
    public void aTemplateImportedOntoADeviceWithoutDefaultServiceCreatesOne() {
        List<ZoneServiceForm> services = templateService().importDefServiceByTemplate(5L,
                new HashSet<Long>(Collections.singleton(7L)), 3L);
        assertEquals(1, services.size());
        // The returned list must equal what the zone service stub received, so every service
        // returned was handed on to be stored.
        assertEquals(services, created);
        ZoneServiceForm service = services.get(0);
        assertNull(service.getPkid());
        assertEquals("Basic_10_1_1_1", service.getServiceName());
        assertEquals(Integer.valueOf(4321), service.getTcpDefendPolicyForm().getSynfloodAlertRate());
    }

    @Test
    public void aTemplateImportedOntoADeviceWhoseDefaultServiceHasTheOtherDirectionCreatesOne() {
        // The held default service has direction 0 and the template has direction 1. The test
        // expects a new service with direction 1 instead of reuse of pkid 40.
        ZoneServiceInfo inbound = new ZoneServiceInfo();
        inbound.setPkid(40L);
        inbound.setDirection(0);
        defaultServices.add(inbound);
        List<ZoneServiceForm> services = templateService().importDefServiceByTemplate(5L,
                new HashSet<Long>(Collections.singleton(7L)), 3L);
        assertEquals(1, services.size());
        assertEquals(services, created);
        ZoneServiceForm service = services.get(0);
        assertNull(service.getPkid());
        assertEquals(Integer.valueOf(1), service.getDirection());
        assertEquals(Integer.valueOf(4321), service.getTcpDefendPolicyForm().getSynfloodAlertRate());
    }

    /** An outbound NFA template whose five NFA policies have the given ids (null: not stored yet). */
    private static ZoneTemplateForm nfaTemplate(Long pkid, Long... nfaIds) {
        // Five policies, each with pkid nfaIds[i]. With no ids every pkid is null; otherwise at
        // least five ids must be given, or the loop goes past the array.
        NfaPolicyForm[] forms = new NfaPolicyForm[5];
        for (int i = 0; i < forms.length; i++) {
            forms[i] = new NfaPolicyForm();
            forms[i].setPkid(nfaIds.length > 0 ? nfaIds[i] : null);
        }
        NfaPolicyEditForm nfa = new NfaPolicyEditForm();
        nfa.setTcpSynFlood(forms[0]);
        nfa.setTcpFragmentFlood(forms[1]);
        nfa.setUdpFlood(forms[2]);
        nfa.setUdpFragmentFlood(forms[3]);
        nfa.setIcmpFlood(forms[4]);
        // A null pkid makes this a template that is not stored yet. The direction 2 is set on both
        // the template and its NFA form.
        ZoneTemplateForm form = new ZoneTemplateForm(pkid);
        form.setProtocol("DEFAULT");
        form.setDeviceType("NFA");
        form.setDirection(2);
        nfa.setDirection(2);
        form.setNfaPolicyEditForm(nfa);
        return form;
    }

    @Test
    public void anUpdatedNfaTemplateKeepsItsOwnNfaPoliciesAfterAnotherTemplateWasSaved() {
        // This local list shadows the field named stored. Both saveOrUpdate and update append to
        // it, so it lists every written template in call order.
        final List<ZoneTemplateInfo> stored = new ArrayList<ZoneTemplateInfo>();
        ZoneTemplateServiceImpl service = new ZoneTemplateServiceImpl();
        service.setDao(new ZoneTemplateDao() {
            @Override
            public void saveOrUpdate(Object entity) {
                stored.add((ZoneTemplateInfo) entity);
            }

            @Override
            public void update(Object entity) {
                stored.add((ZoneTemplateInfo) entity);
            }
        });
        // One-element array so the lambda can increment it. Each call to create returns 100, 101,
        // and so on, and every other method returns null.
        final long[] next = {100L};
        service.setNfaPolicyService(stub(INfaPolicyService.class,
                (proxy, method, args) -> "create".equals(method.getName()) ? next[0]++ : null));
        // The new template has five unstored policies, so five creates are expected, giving the
        // ids 100 through 104.
        service.createOrUpdate(nfaTemplate(null));
        service.createOrUpdate(nfaTemplate(7L, 1L, 2L, 3L, 4L, 5L));
        assertEquals(2, stored.size());
        assertEquals("[100, 101, 102, 103, 104]", nfaItems(stored.get(0)));
        // The second template, pkid 7, must keep its own ids 1 through 5, not the ids created for
        // the first template.
        assertEquals("[1, 2, 3, 4, 5]", nfaItems(stored.get(1)));
    }

    /**
     * Each item must be of type NFA. Child ids go into a TreeSet, so the output is sorted and
     * duplicates collapse: five items with ids 100 through 104 print as "[100, 101, 102, 103,
     * 104]".
     */
    private static String nfaItems(ZoneTemplateInfo info) {
        TreeSet<Long> ids = new TreeSet<Long>();
        for (ZoneTemplateItemsInfo item : info.getZoneTemplateItemsInfos()) {
            assertEquals("NFA", item.getType());
            ids.add(item.getChildrenId());
        }
        return ids.toString();
    }
}
