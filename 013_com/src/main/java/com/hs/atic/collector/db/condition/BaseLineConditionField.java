/*
 * Maps a baseline condition name, ignoring case, to its column: zoneId, logTime and pkid become
 * ZONE_ID, LOG_TIME and PKID.
 */
package com.hs.atic.collector.db.condition;

import com.hs.atic.collector.util.LogManager;

import org.apache.log4j.Logger;

public class BaseLineConditionField implements ConditionField {

    private static final Logger LOGGER = LogManager.getInstance().getDBLog();

    private String field;

    public BaseLineConditionField(String field) {

        // A null name throws NullPointerException here; any other unknown name is logged and
        // leaves the column null, so toSql returns null.
        if (field.equalsIgnoreCase("zoneId")) {
            this.field = "ZONE_ID";
        } else if (field.equalsIgnoreCase("logTime")) {
            this.field = "LOG_TIME";
        } else if ("pkid".equalsIgnoreCase(field)) {
            this.field = "PKID";
        } else {
            LOGGER.error("Error field:" + field);
        }
    }

    @Override
    public String toSql() {
        return this.field;
    }

}
