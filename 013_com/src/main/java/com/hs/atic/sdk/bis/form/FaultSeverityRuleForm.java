/*
 * Serializable form grouping four fault severity rules, one for each network alarm level, with a
 * flag marking the rules as new and a direction value. The constructor stamps each preset rule
 * with its level, from critical at 4 down to warning at 1. The getters and setters expose the rule
 * objects directly.
 */
package com.hs.atic.sdk.bis.form;

import com.hs.atic.sdk.bis.model.FaultSeverityRule;

import java.io.Serializable;

public class FaultSeverityRuleForm implements Serializable{
	
	private static final long serialVersionUID = 2925374694073870636L;
	
	/**
	 * 网络告警级别
	 */
	public static final int FAULT_SEVERITY_RULE_CRITICAL = 4;
	public static final int FAULT_SEVERITY_RULE_MAJOR = 3;
	public static final int FAULT_SEVERITY_RULE_MINOR = 2;
	public static final int FAULT_SEVERITY_RULE_WARNING = 1;
	
	private boolean newRule;
	private FaultSeverityRule criticalRule = new FaultSeverityRule();
	private FaultSeverityRule majorRule = new FaultSeverityRule();
	private FaultSeverityRule minorRule = new FaultSeverityRule();
	private FaultSeverityRule warningRule = new FaultSeverityRule();
	/**
	 * 方向
	 */
	private Integer direction;
	
	public FaultSeverityRuleForm(){
		// Only the initial rule objects get their severity here. A rule passed to a setter keeps
		// whatever severity it already holds.
		criticalRule.setSeverity(FAULT_SEVERITY_RULE_CRITICAL);
		majorRule.setSeverity(FAULT_SEVERITY_RULE_MAJOR);
		minorRule.setSeverity(FAULT_SEVERITY_RULE_MINOR);
		warningRule.setSeverity(FAULT_SEVERITY_RULE_WARNING);
	}
	
	/**
	 * Returns the live object, so changes made through it alter this form.
	 */
	public FaultSeverityRule getCriticalRule() {
		return criticalRule;
	}
	public void setCriticalRule(FaultSeverityRule criticalRule) {
		this.criticalRule = criticalRule;
	}
	public FaultSeverityRule getMajorRule() {
		return majorRule;
	}
	public void setMajorRule(FaultSeverityRule majorRule) {
		this.majorRule = majorRule;
	}
	public FaultSeverityRule getMinorRule() {
		return minorRule;
	}
	public void setMinorRule(FaultSeverityRule minorRule) {
		this.minorRule = minorRule;
	}
	public FaultSeverityRule getWarningRule() {
		return warningRule;
	}
	public void setWarningRule(FaultSeverityRule warningRule) {
		this.warningRule = warningRule;
	}

	public boolean isNewRule() {
		return newRule;
	}

	public void setNewRule(boolean newRule) {
		this.newRule = newRule;
	}

	public Integer getDirection() {
		return direction;
	}

	public void setDirection(Integer direction) {
		this.direction = direction;
	}

	@Override
	public String toString() {
		// Calls toString on each rule, so none of the rules may be null here. Direction is
		// appended after the closing bracket.
		return "FaultSeverityRuleForm [newRule=" + newRule + ", criticalRule="
				+ criticalRule.toString() + ", majorRule=" + majorRule.toString()
				+ ", minorRule=" + minorRule.toString() + ", warningRule="
				+ warningRule.toString() + "];direction=" + direction;
	}
	

}
