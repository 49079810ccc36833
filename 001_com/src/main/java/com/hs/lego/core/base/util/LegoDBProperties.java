/*
 * Loads lego.properties from the class path once, when the class is initialised, and decides from
 * its hibernate.connection.url entry which database is in use. The static block fills a shared
 * Properties object that getDBType reads on each call.
 */
package com.hs.lego.core.base.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Properties;

class LegoDBProperties {
    private static final String LEGO_PROPERTIES = "lego.properties";
    
    private static final Properties PROPS = new Properties();

    private static Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);
    
    public static final String MYSQL = "mysql";
    public static final String SQLSERVER = "sqlserver";
    
    private LegoDBProperties() {
        // not allow to create instance.
    }
    
    static {
        InputStream instream = null;
        try {
            ClassLoader loader = LegoDBProperties.class.getClassLoader();
            // A missing class loader or resource is turned into an IOException so both reach the
            // same error log, leaving PROPS empty.
            if (loader == null) {
                throw new IOException();
            }
            
            instream = loader.getResourceAsStream(LEGO_PROPERTIES);
            if (instream == null) {
                throw new IOException();
            }

            PROPS.load(instream);
        } catch (IOException e) {
            log.error("read lego.properties fail.");
        } finally {
            if (null != instream) {
                try {
                    instream.close();
                } catch (IOException e) {
                    log.error("close InputStream of lego.properties fail.");
                }
            }
        }
    }

    public static String getDBType() {
        String dbType = MYSQL;
        
        String value = PROPS.getProperty("hibernate.connection.url");
        // A URL containing sqlserver in any letter case selects SQL Server; a missing key, an
        // empty PROPS or any other URL falls back to MySQL.
        if (null != value && value.toLowerCase(Locale.US).indexOf(SQLSERVER) >= 0) {
            dbType =  SQLSERVER;
        }
        
        return dbType;
    }
}
