/*
 * Translates capture query names to columns, ignoring case: fileName, taskId and state become
 * FILE_NAME, PCAP_ID and STATUS.
 */
package com.hs.atic.collector.db.condition;

public class PcapConditionField implements ConditionField {
    private String field;

    /**
     * A name that matches none of the seven checks leaves the column null.
     */
    public PcapConditionField(String field) {
        if (field.equalsIgnoreCase("fileName")) {
            this.field = "FILE_NAME";
        }

        if (field.equalsIgnoreCase("taskId")) {
            this.field = "PCAP_ID";
        }

        if (field.equalsIgnoreCase("state")) {
            this.field = "STATUS";
        }

        // start_time, end_time, 0 and PKID pass through as written, with start_time and end_time
        // kept lowercase whatever the input case.
        if (field.equalsIgnoreCase("start_time")) {
            this.field = "start_time";
        }

        if (field.equalsIgnoreCase("end_time")) {
            this.field = "end_time";
        }

        if (field.equalsIgnoreCase("0")) {
            this.field = "0";
        }

        if (field.equalsIgnoreCase("PKID")) {
            this.field = "PKID";
        }
    }

    @Override
    public String toSql() {
        return this.field;
    }
}
