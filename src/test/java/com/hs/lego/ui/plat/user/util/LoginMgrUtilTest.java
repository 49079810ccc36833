package com.hs.lego.ui.plat.user.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.apache.log4j.PropertyConfigurator;
import org.junit.BeforeClass;
import org.junit.Test;

/** Login protection: repeated failures ask for a verification code, then force a logout. */
public class LoginMgrUtilTest {

    @BeforeClass
    public static void logs() {
        // configured once a run: a second configuration would close the appenders the modules copy
        if (!org.apache.log4j.LogManager.getRootLogger().getAllAppenders().hasMoreElements()) {
            // Set before configure reads the properties file, so the logs go under target.
            System.setProperty("web.log.dir", "target/log-test");
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
    }

    @Test
    public void thirdFailureFromAnAddressAsksForACode() {
        // This is one instance for the whole run, so each test uses its own addresses and accounts
        // to keep the counts apart.
        LoginMgrUtil login = LoginMgrUtil.getInstance();
        login.loginFail("192.0.2.10", "alice");
        login.loginFail("192.0.2.10", "bob");
        // Two failures are not yet enough, whichever accounts they were for.
        assertFalse(login.needVerifyCode("192.0.2.10", "alice"));
        // failures count per address, whatever the account
        login.loginFail("192.0.2.10", "carol");
        assertTrue(login.needVerifyCode("192.0.2.10", "alice"));
        assertFalse(login.needVerifyCode("192.0.2.11", "alice"));
        // A successful login clears the address's count.
        login.loginSuccess("192.0.2.10", "alice");
        assertFalse(login.needVerifyCode("192.0.2.10", "alice"));
    }

    @Test
    public void thirdAuthenticationFailureForcesLogout() {
        LoginMgrUtil login = LoginMgrUtil.getInstance();
        login.authFail("dave");
        login.authFail("dave");
        assertFalse(login.needLogout("dave"));
        login.authFail("dave");
        assertTrue(login.needLogout("dave"));
        // Authentication failures count per account.
        assertFalse(login.needLogout("erin"));
        login.authSuccess("dave");
        assertFalse(login.needLogout("dave"));
        // Three more failures set the logout again, so the next step has something to clear.
        login.authFail("dave");
        login.authFail("dave");
        login.authFail("dave");
        // a successful login clears it too
        login.loginSuccess("192.0.2.12", "dave");
        assertFalse(login.needLogout("dave"));
    }
}
