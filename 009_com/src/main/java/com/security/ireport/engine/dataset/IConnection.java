/*
 * Contract for supplying a JDBC connection by connection name.
 */
package com.security.ireport.engine.dataset;

import java.sql.Connection;

public interface IConnection
{
    public Connection getConnection(String connectName);
}
