/*
 * Value object for a report e-mail request: a task id, a condition id, an auth id and report text,
 * compared and hashed on all four fields.
 */
package com.hs.atic.report.model;

public class SendEmailForm {
    
    private int taskId;
    
    private int conditionId;
    
    private String authId;
    
    private String reportInfo;

	public int getTaskId() {
		return taskId;
	}

	public void setTaskId(int taskId) {
		this.taskId = taskId;
	}

	public int getConditionId() {
		return conditionId;
	}

	public void setConditionId(int conditionId) {
		this.conditionId = conditionId;
	}

	public String getAuthId() {
		return authId;
	}

	public void setAuthId(String authId) {
		this.authId = authId;
	}

	public String getReportInfo() {
		return reportInfo;
	}

	public void setReportInfo(String reportInfo) {
		this.reportInfo = reportInfo;
	}
	
	@Override
	public int hashCode() {
        
        // Folds the fields with multiplier 31 in the order authId, conditionId, reportInfo,
        // taskId, and a null string counts as 0; e.g. both strings null, conditionId 2 and taskId
        // 3 give ((31*31+2)*31)*31+3 = 925446.
        int prime = 31;
        
        int result = 1;
        
        result = prime * result + ((null == authId) ? 0 : authId.hashCode());
       
        result = prime * result + conditionId;
        
        result = prime * result + ((null == reportInfo) ? 0 : reportInfo.hashCode());
        
        result = prime * result + taskId;

        return result;
    }
	
	@Override
    public boolean equals(Object obj) {
		boolean isEqual = false;
        
        if (obj instanceof SendEmailForm) {
        	SendEmailForm entry = (SendEmailForm) obj;
            
            // A match needs the other form's authId and reportInfo to be non-null; if either is
            // null the result stays false, and otherwise all four fields must be equal.
            if (null != entry.authId && null != entry.reportInfo) {
            	
            	isEqual = entry.authId.equals(this.authId) && entry.conditionId == this.conditionId && entry.reportInfo.equals(this.reportInfo) && entry.taskId == this.taskId  ;
            }
        }
        
        return isEqual;
    }

}
