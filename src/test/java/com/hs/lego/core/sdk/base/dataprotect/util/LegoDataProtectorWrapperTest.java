package com.hs.lego.core.sdk.base.dataprotect.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.hs.lego.core.sdk.base.dataprotect.service.IDataProtectService;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.PropertyConfigurator;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Data protection as the rest of the program calls it: the wrapper's fallbacks when the native key
 * library is not there, and the "local" calls of DataProtectServiceConst going to domain 0 of the
 * protection service.
 */
public class LegoDataProtectorWrapperTest {

    @BeforeClass
    public static void configureLog() {
        // once per JVM, as WebMain does: the modules' logs copy the default appender it makes
        if (null == com.hs.lego.core.log.LogUtil.getInstance().getAticDefaultAppender()) {
            System.setProperty("web.log.dir", new java.io.File("target/log-test").getAbsolutePath());
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
    }

    @After
    public void restoreService() {
        // The service is held statically, so it is cleared to keep the proxy out of later tests.
        DataProtectServiceConst.setDataProtectService(null);
    }

    @Test
    public void wrapperFallsBackToGivenTextWhenProtectorIsUnavailable() {
        // no native key library here: encrypting fails rather than giving back the plain text
        assertThrows(IllegalStateException.class, () -> LegoDataProtectorWrapper.sdpEncryptLocal("13800000000===13900000000"));

        // null, empty and text shorter than 100 chars is not cipher text and is returned untouched
        assertNull(LegoDataProtectorWrapper.sdpDecryptLocal(null));
        assertEquals("", LegoDataProtectorWrapper.sdpDecryptLocal(""));
        String shortText = "admin@example.com";
        // Short text comes back as the very same instance, not a copy.
        assertSame(shortText, LegoDataProtectorWrapper.sdpDecryptLocal(shortText));

        // long text that cannot be decrypted comes back as given
        char[] chars = new char[120];
        // At 120 chars the text is past the 100-char rule, so decryption is tried; it fails, and
        // the text comes back unchanged.
        Arrays.fill(chars, 'A');
        String longText = new String(chars);
        assertEquals(longText, LegoDataProtectorWrapper.sdpDecryptLocal(longText));
    }

    @Test
    public void localCallsUseDomainZeroOfTheService() {
        final List<String> calls = new ArrayList<String>();
        // The proxy records each call's method name and arguments, and answers by return type.
        // StringBuffer gives "plain", boolean gives true, and String gives "cipher".
        IDataProtectService service = (IDataProtectService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IDataProtectService.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + Arrays.toString(args));
                    if (method.getReturnType() == StringBuffer.class) {
                        return new StringBuffer("plain");
                    }
                    if (method.getReturnType() == boolean.class) {
                        return Boolean.TRUE;
                    }
                    return method.getReturnType() == String.class ? "cipher" : null;
                });
        DataProtectServiceConst.setDataProtectService(service);

        assertSame(service, DataProtectServiceConst.getDataProtectService());
        assertEquals("cipher", DataProtectServiceConst.sdpEncryptLocal("secret"));
        assertEquals("cipher", DataProtectServiceConst.sdpDecryptLocal("c1"));
        assertEquals("plain", DataProtectServiceConst.sdpDecryptLocalBuffer("c2").toString());
        assertEquals("cipher", DataProtectServiceConst.sdpEncryptLocal(new StringBuffer("pwd")));
        assertEquals(true, DataProtectServiceConst.sdpVerifyPwdLocal(new StringBuffer("pwd"), "c3"));

        // Encrypting and decrypting a String put domain 0 before the text, while decrypting to a
        // buffer puts it after. Verifying a password passes no domain. A StringBuffer argument
        // shows as its text.
        assertEquals(Arrays.asList("sdpEncrypt[0, secret]", "sdpDecrypt[0, c1]", "sdpDecrypt[c2, 0]", "sdpEncrypt[0, pwd]",
                "sdpVerifyPwd[pwd, c3]"), calls);
    }
}
