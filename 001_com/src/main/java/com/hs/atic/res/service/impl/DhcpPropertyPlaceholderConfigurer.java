/*
 * Extends Spring's placeholder configurer so that database settings come from a jdbc.properties
 * file under the install path rather than only from the configured locations. processProperties
 * loads that file, copies five pool and driver keys into the Spring properties, decrypts the
 * stored password, adds time-zone parameters to the JDBC URL, and then hands everything to the
 * standard placeholder resolution. replaceWithObject fills the ${timeZone} placeholder in the URL,
 * and curTimeZone supplies the value from the JVM default zone. Any read or runtime failure is
 * only logged, and resolution still goes ahead with whatever has been set by then.
 */
package com.hs.atic.res.service.impl;

import com.hs.lego.core.sdk.util.EncryptData;
import com.huawei.atic.util.AticInstallUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Properties;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.config.PropertyPlaceholderConfigurer;

/**
 * 覆写spring的PropertyPlaceholderConfigurer.processProperties方法，
 * 使spring在解析配置文件时，对配置文件中的密码进行解密。
 */
public class DhcpPropertyPlaceholderConfigurer extends PropertyPlaceholderConfigurer {
    private static final Logger LOGGER = Logger.getLogger(DhcpPropertyPlaceholderConfigurer.class);

    /**
     * Used both to read the encrypted value from the file and to publish the decrypted value to
     * Spring.
     */
    private static final String PD_PROPERTY_KEY = "jdbc.pwd";

    private static final String USRNAME_PROPERTY_KEY = "jdbc.username";

    private static final String URL_PROPERTY_KEY = "jdbc.url";

    /**
     * Serves two purposes: the substring whose presence means the URL already carries a zone, and
     * the placeholder name that replaceWithObject replaces.
     */
    private static final String URL_TIME_ZONE_HOLDER_KEY = "timeZone";

    private static final String DRIVERCLASS_KEY = "jdbc.driverClass";

    private static final String MAXIDLETIME_KEY = "c3p0.maxIdleTime";

    private static final String IDLECONNECTION_KEY = "c3p0.idleConnectionTestPeriod";

    private static final String AUTOTESTTABLE = "jdbc.autotesttable";

    private static final String TESTONCHECKIN = "jdbc.testoncheckin";

    private static final String URL_TIME_ZONE_UTC = "UTC";

    /**
     * Length of the "${" prefix removed from each matched placeholder.
     */
    private static final int NUMBER_TOW = 2;

    /**
     * 解析jdbc.properties中的内容,加载自定义属性.
     */
    @Override
    protected void processProperties(ConfigurableListableBeanFactory beanFactoryToProcess, Properties props) {
        String currentPath =
                AticInstallUtil.getInstance().getAticInstallPath() + File.separator + "LegoRuntime" + File.separator + "conf"
                        + File.separator + "jdbc.properties";

        try (InputStream fis = new FileInputStream(currentPath)) {
            // jdbc.properties文件中配置的属性信息的map
            Properties dbConfig = new Properties();
            dbConfig.load(fis);

            String enCode = dbConfig.getProperty(PD_PROPERTY_KEY);
            String userName = dbConfig.getProperty(USRNAME_PROPERTY_KEY);
            String jdbcUrl = dbConfig.getProperty(URL_PROPERTY_KEY);

            // A key missing from the file gives a null value, and Properties.setProperty rejects
            // null with a NullPointerException; the RuntimeException handler below catches it, so
            // the password and URL steps after the failing key are skipped.
            props.setProperty(DRIVERCLASS_KEY, dbConfig.getProperty(DRIVERCLASS_KEY));
            props.setProperty(MAXIDLETIME_KEY, dbConfig.getProperty(MAXIDLETIME_KEY));
            props.setProperty(IDLECONNECTION_KEY, dbConfig.getProperty(IDLECONNECTION_KEY));
            props.setProperty(AUTOTESTTABLE, dbConfig.getProperty(AUTOTESTTABLE));
            props.setProperty(TESTONCHECKIN, dbConfig.getProperty(TESTONCHECKIN));

            // If the first decryption returns null, decryptInitdata is tried as a fallback; each
            // call receives the raw value from the file.
            String code = EncryptData.getInstanse().decryptdata(enCode);
            if (code == null) {
                code = EncryptData.getInstanse().decryptInitdata(enCode);
            }
            // The user name is published only together with a usable password, so after a failed
            // decryption neither key is overridden.
            if (null != code && !code.trim().isEmpty()) {
                props.setProperty(PD_PROPERTY_KEY, code);
                props.setProperty(USRNAME_PROPERTY_KEY, userName);
            } else {
                LOGGER.error("decrype h.c.p for cis dbcp occurs error, code is null.");
            }
            if (null != jdbcUrl) {
                jdbcUrl = jdbcUrl.contains(URL_TIME_ZONE_HOLDER_KEY) ? jdbcUrl
                        : jdbcUrl + "&useSSL=false" + "&serverTimezone=${" + URL_TIME_ZONE_HOLDER_KEY + "}";
                jdbcUrl = replaceWithObject(jdbcUrl, URL_TIME_ZONE_HOLDER_KEY, curTimeZone());
                props.setProperty(URL_PROPERTY_KEY, jdbcUrl);
            }

        } catch (IOException e) {
            LOGGER.error("Get shared properties IOerror." + e.getMessage());
        } catch (RuntimeException e) {
            LOGGER.error("Get shared properties error." + e.getMessage());
        }
        // Runs on success and on failure, so placeholders are always resolved against props in
        // whatever state it was left.
        super.processProperties(beanFactoryToProcess, props);
    }

    /**
     * Finds every ${...} token with a non-greedy match, removes the "${" and "}" delimiters, trims
     * the name, and replaces every occurrence of the whole token when the name equals holderName.
     * For example, "${ timeZone }" matches "timeZone". Placeholders with other names are left for
     * Spring to resolve.
     */
    private static String replaceWithObject(String sourceString, String holderName, String value) {

        String targetString = sourceString;
        Matcher matcher = Pattern.compile("\\$\\{(.*?)\\}").matcher(sourceString);
        while (matcher.find()) {
            String key = matcher.group();
            String curholderName = key.substring(NUMBER_TOW, key.length() - 1).trim();
            try {
                if (curholderName.trim().equals(holderName)) {
                    targetString = targetString.replace(key, value);
                }

            } catch (IllegalArgumentException e) {
                throw new IllegalArgumentException("String formatter failed", e);
            }
        }

        return targetString;
    }

    /**
     * URL-encodes the JVM default zone ID so it can go into a query string; for example
     * "America/New_York" becomes "America%2FNew_York". If UTF-8 is reported as unsupported, "UTC"
     * is returned instead.
     */
    private static String curTimeZone() {
        TimeZone timeZone = TimeZone.getDefault();
        LOGGER.info("curTimeZone : " + timeZone.getID());
        LOGGER.info(timeZone.getDisplayName());

        try {
            return URLEncoder.encode(timeZone.getID(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return URL_TIME_ZONE_UTC;
        }
    }
}
