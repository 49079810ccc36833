package com.hs.atic.rmi.impl;

import static org.junit.Assert.fail;

import com.hs.atic.collector.db.DBConnPool;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Connection;
import java.sql.SQLException;

import org.apache.commons.dbcp2.BasicDataSource;
import org.junit.Test;

/** The collector's blacklist service over its database, when the database refuses a write. */
public class BlackListServiceRMIImplTest {

    @Test
    public void enablingEntriesTheDatabaseRefusesFailsTheCall() throws Exception {
        // the collector's pool handing out a connection whose statements the database refuses
        Connection refusing = (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(),
                new Class<?>[] {Connection.class}, (p, m, a) -> {
                    if ("prepareStatement".equals(m.getName())) {
                        throw new SQLException("refused");
                    }
                    return null;
                });
        Field pool = DBConnPool.class.getDeclaredField("uniqueDS");
        pool.setAccessible(true);
        Object before = pool.get(null);
        pool.set(null, new BasicDataSource() {
            @Override
            public Connection getConnection() {
                return refusing;
            }
        });
        BlackListServiceRMIImpl service = new BlackListServiceRMIImpl();
        try {
            service.startupService("12:10.1.1.9");
            fail("the entries were not enabled, yet the call succeeded");
        } catch (RemoteException expected) {
            // the caller (the web application's blacklist service) reports it as 570504
        } finally {
            pool.set(null, before);
            UnicastRemoteObject.unexportObject(service, true);
        }
    }
}
