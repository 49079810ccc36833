/*
 * Maps taskId to TASK_ID and isCancel to STATUS, ignoring case; any other name leaves the column
 * null.
 */
package com.hs.atic.collector.db.condition;

public class DynamicBaselineField implements ConditionField
{

    private String field;
    
    public DynamicBaselineField(String field){
     
        if(field.equalsIgnoreCase("taskId")){
            this.field = "TASK_ID";
        }
        if(field.equalsIgnoreCase("isCancel")){
            this.field = "STATUS";
        }
    }
    @Override
    public String toSql() {
       return this.field;
    }

}
