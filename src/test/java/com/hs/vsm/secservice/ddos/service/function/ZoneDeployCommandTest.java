package com.hs.vsm.secservice.ddos.service.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.lego.core.log.LogUtil;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.hs.vsm.secservice.ddos.service.data.ZoneDeployResult;
import com.hs.vsm.secservice.ddos.service.data.feature.HelloFeature;
import com.hs.vsm.secservice.ddos.service.function.deploy.ZoneDeployThread;
import com.hs.vsm.secservice.sdk.common.util.DeployResultPair;
import com.hs.vsm.secservice.sdk.common.util.ProgressBar;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.frame.model.CmdViewBean;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secne.sdk.service.VtyConfigService;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.PropertyConfigurator;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.web.context.support.StaticWebApplicationContext;

/** Deploying a zone to a cleaning device: command parameters and the judgement of the device's replies. */
public class ZoneDeployCommandTest {

    @BeforeClass
    public static void configureLogs() {
        // once per JVM, as the web application does: the modules' logs copy its default appender
        if (null == LogUtil.getInstance().getAticDefaultAppender()) {
            System.setProperty("web.log.dir", new File("target/log-test").getAbsolutePath());
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
        // the command helper reads the device's session count from the web application's context
        // once, when it is loaded
        ServiceContext.getInstance();
        StaticWebApplicationContext context = new StaticWebApplicationContext();
        context.getBeanFactory().registerSingleton("vtyConfigService", Proxy.newProxyInstance(
                VtyConfigService.class.getClassLoader(), new Class<?>[] {VtyConfigService.class},
                (proxy, method, args) -> "getVtyNum".equals(method.getName()) ? 5 : null));
        context.refresh();
        ServiceContext.setWebApplicationContext(context);
        try {
            VsmUtil.getInstance();
        } finally {
            ServiceContext.setWebApplicationContext(null);
        }
    }

    /** Job: the zone view command's parameters; the default zone uses the default keyword. */
    @Test
    public void zoneViewCommandParameters() {
        List<CmdParam> params = new ArrayList<>();
        Util.getInstance().addView(Arrays.asList(view("zoneView", "default", "1"), view("zoneView", "shop", "0")), params);
        assertEquals(2, params.size());
        assertEquals("zoneView", params.get(0).getCmdID());
        assertEquals("default", params.get(0).getParams().get("default"));
        assertNull(params.get(0).getParams().get("zoneName"));
        assertEquals("shop", params.get(1).getParams().get("zoneName"));
        assertNull(params.get(1).getParams().get("default"));
    }

    /** Job: a form's filled-in fields become the command's parameters; empty ones are left out. */
    @Test
    public void formFieldsBecomeCommandParameters() {
        ZoneIpForm ip = new ZoneIpForm();
        ip.setZoneIp("10.1.1.0");
        ip.setMask(24);
        ip.setStartIp(" ");
        Map<String, String> params = VsmUtil.getInstance().getObjectFieldAndValues(ip);
        assertEquals("10.1.1.0", params.get("zoneIp"));
        assertEquals("24", params.get("mask"));
        assertFalse(params.containsKey("startIp"));
        assertFalse(params.containsKey("endIp"));
        assertTrue(VsmUtil.getInstance().getObjectFieldAndValues(null).isEmpty());
        assertEquals("255.255.255.0", VsmUtil.convertMaskInt2Mask(24));
        assertNull(VsmUtil.convertMaskInt2Mask(7));
        assertEquals(24, VsmUtil.convertMask2MaskInt("255.255.255.0"));
        assertEquals(-1, VsmUtil.convertMask2MaskInt("255.255"));
    }

    /**
     * Job: the device's replies to deployed commands are judged: a known error text fails the
     * deploy with its message key and names the command; the first failure recorded is kept.
     */
    @Test
    public void deviceRepliesAreJudged() {
        Map<String, String> errors = new LinkedHashMap<>();
        errors.put("zone .* exists", "atic.zone.exists");
        List<String> cmds = Arrays.asList("anti-ddos zone shop", "ip 10.1.1.0 24");
        DeployResultPair result = new DeployResultPair();
        result.setErrorMsgKey("--");
        VsmUtil.getInstance().checkCmdResult(cmds, Arrays.asList("ok", "Error: Zone SHOP exists"), errors, result);
        assertFalse(result.getIsFeatureDeployOk());
        assertEquals("atic.zone.exists", result.getErrorMsgKey());
        assertEquals("ip 10.1.1.0 24", result.getErrorParam());
        // an unmapped error takes the message from the reply's second line
        DeployResultPair other = new DeployResultPair();
        other.setErrorMsgKey("--");
        VsmUtil.getInstance().checkCmdResult(cmds, Arrays.asList("x\r\nError: Bad Mask"), errors, other);
        assertEquals(" bad mask", other.getErrorMsgKey());
        assertEquals("anti-ddos zone shop", other.getErrorParam());
        // a later check does not overwrite the first failure
        VsmUtil.getInstance().checkCmdResult(cmds, Arrays.asList("zone a exists"), errors, other);
        assertEquals(" bad mask", other.getErrorMsgKey());
        DeployResultPair ok = new DeployResultPair();
        ok.setErrorMsgKey("--");
        VsmUtil.getInstance().checkCmdResult(cmds, Arrays.asList("done", "done"), errors, ok);
        assertTrue(ok.getIsFeatureDeployOk());
        assertEquals("--", ok.getErrorMsgKey());
        // the plain check fails on any error text or a device's refusal of the command
        assertTrue(VsmUtil.getInstance().checkCmdResult(Arrays.asList("done")));
        assertFalse(VsmUtil.getInstance().checkCmdResult(Arrays.asList("ERROR: failed")));
        assertFalse(VsmUtil.getInstance().checkCmdResult(Arrays.asList("% Unrecognized command found")));
    }

    /** Job: a one-line error reply is judged as a failure, its message taken from that line. */
    @Test
    public void oneLineErrorReplyIsJudged() {
        List<String> cmds = Arrays.asList("anti-ddos zone shop", "ip 10.1.1.0 24");
        DeployResultPair result = new DeployResultPair();
        result.setErrorMsgKey("--");
        VsmUtil.getInstance().checkCmdResult(cmds, Arrays.asList("Error: Bad Mask"),
                new LinkedHashMap<String, String>(), result);
        assertFalse(result.getIsFeatureDeployOk());
        assertEquals(" bad mask", result.getErrorMsgKey());
        assertEquals("anti-ddos zone shop", result.getErrorParam());
    }

    /** Job: an error on a reply line beyond the listed commands is judged as a failure. */
    @Test
    public void errorReplyBeyondTheCommandsIsJudged() {
        DeployResultPair result = new DeployResultPair();
        result.setErrorMsgKey("--");
        VsmUtil.getInstance().checkCmdResult(Arrays.asList("anti-ddos zone shop"),
                Arrays.asList("done", "x\r\nError: Bad Mask"), new LinkedHashMap<String, String>(), result);
        assertFalse(result.getIsFeatureDeployOk());
        assertEquals(" bad mask", result.getErrorMsgKey());
        assertEquals("", result.getErrorParam());
    }

    /**
     * Job: a zone whose device is gone when its deploy starts still has its steps counted, so the
     * deploy's progress reaches its total.
     */
    @Test
    public void progressReachesItsTotalWhenTheDeviceIsGone() {
        IAticDeviceService noDevice = (IAticDeviceService) Proxy.newProxyInstance(
                IAticDeviceService.class.getClassLoader(), new Class<?>[] {IAticDeviceService.class},
                (proxy, method, args) -> null);
        StaticWebApplicationContext context = new StaticWebApplicationContext();
        context.getBeanFactory().registerSingleton("aticDeviceService", noDevice);
        context.refresh();
        CmdUtil.setAticDeviceService(noDevice);
        ServiceContext.setWebApplicationContext(context);
        ProgressBar bar = new ProgressBar(3, 1L);
        try {
            Map<Long, List<IFeature>> features = new HashMap<>();
            features.put(7L, Arrays.asList(new HelloFeature(), new HelloFeature(), new HelloFeature()));
            new ZoneDeployThread(new LogicDev(99L, 1, "--"), features, bar, new ZoneDeployResult()).run();
        } finally {
            ServiceContext.setWebApplicationContext(null);
            CmdUtil.setAticDeviceService(null);
        }
        assertEquals(3, bar.getCurrentStep());
    }

    private static CmdViewBean view(String name, String zoneName, String zoneType) {
        Map<String, String> p = new HashMap<>();
        p.put("zoneName", zoneName);
        p.put("zoneType", zoneType);
        CmdViewBean bean = new CmdViewBean();
        bean.setViewName(name);
        bean.setViewParams(p);
        return bean;
    }
}
