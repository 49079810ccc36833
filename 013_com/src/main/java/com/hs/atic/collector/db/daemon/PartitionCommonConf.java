/*
 * Constants shared by the partition code: the H, D and M unit codes that checkForwardDB compares
 * with upper-cased hold units, the rule table name that PartitionRepository reads and updates, the
 * REFRESH_MARK values, and other codes.
 */
package com.hs.atic.collector.db.daemon;

public final class PartitionCommonConf {
    public static final String HOUR_UNIT = "H";
    public static final String DAY_UNIT = "D";
    public static final String MONTH_UNIT = "M";
    public static final int CREATE_DAY = 5;

    public static final int CREATE_HOUR = 3;
    public static final int CREATE_MONTH = 12;
    
    public static final String SAVE_YEAR_TABLE = "Y";
    public static final String SAVE_MONTH_TABLE = "M";
    public static final String SAVE_DAY_TABLE = "D";  
   
    
    
    public static final String TABLE_SEP_LINE = ",";
    public static final String PARTITION_TABLE_NAME = "ATIC_PARTITION_RULE";
    
    /**
     * refreshPartitionRuleMark writes NOT_REFRESH_MARK (0) back once a rule has been handled.
     */
    public static final int SHOULD_REFRESH_MARK = 1;
    public static final int NOT_REFRESH_MARK = 0;
}
