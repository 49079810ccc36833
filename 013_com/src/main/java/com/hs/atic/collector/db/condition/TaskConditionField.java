/*
 * Maps task query names to columns, ignoring case: fileName to FILE_NAME, pcapId to PCAP_ID and
 * state to STATUS; any other name leaves the column null.
 */
package com.hs.atic.collector.db.condition;

public class TaskConditionField implements ConditionField {
    private String field;

    public TaskConditionField(String field) {
        if (field.equalsIgnoreCase("fileName")) {
            this.field = "FILE_NAME";
        }

        if (field.equalsIgnoreCase("pcapId")) {
            this.field = "PCAP_ID";
        }

        if (field.equalsIgnoreCase("state")) {
            this.field = "STATUS";
        }
    }

    @Override
    public String toSql() {
        return this.field;
    }
}
