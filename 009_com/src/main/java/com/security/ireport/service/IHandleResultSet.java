/*
 * Callback that receives a JDBC ResultSet and may throw SQLException.
 */
package com.security.ireport.service;

import java.sql.ResultSet;
import java.sql.SQLException;

public interface IHandleResultSet {
    void handleResultSet(ResultSet rs) throws SQLException;
}
