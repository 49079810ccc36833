/*
 * Groups four fault severity rules into one serializable form, one rule per level from warning (1)
 * to critical (4), along with a flag marking the rule set as new and a direction value. The
 * constructor stamps each rule with its level, so a fresh form already carries the right
 * severities. A rule passed to a setter replaces that object and keeps whatever severity it
 * already has.
 */
package com.hs.atic.sdk.bis.form;

import com.hs.atic.sdk.bis.model.FaultSeverityRule;

import java.io.Serializable;

public class FaultSeverityRuleForm implements Serializable {


    /**
     * int FAULT_SEVERITY_RULE_CRITICAL.
     */
    public static final int FAULT_SEVERITY_RULE_CRITICAL = 4;
    /**
     * int FAULT_SEVERITY_RULE_MAJOR.
     */
    public static final int FAULT_SEVERITY_RULE_MAJOR = 3;
    /**
     * int FAULT_SEVERITY_RULE_MINOR.
     */
    public static final int FAULT_SEVERITY_RULE_MINOR = 2;
    /**
     * int FAULT_SEVERITY_RULE_WARNING.
     */
    public static final int FAULT_SEVERITY_RULE_WARNING = 1;

    private static final long serialVersionUID = 2925374694073870636L;

    /**
     * Each level gets its own rule object at construction, so the getters return null only if a
     * setter has stored null.
     */
    private FaultSeverityRule criticalRule = new FaultSeverityRule();

    private FaultSeverityRule majorRule = new FaultSeverityRule();

    private FaultSeverityRule minorRule = new FaultSeverityRule();

    private FaultSeverityRule warningRule = new FaultSeverityRule();

    private boolean newRule;

    /**
     * Constructor.
     */
    public FaultSeverityRuleForm() {
        super();
        // Severity numbers run from 4 down to 1, so a higher value means a more severe rule.
        criticalRule.setSeverity(FAULT_SEVERITY_RULE_CRITICAL);
        majorRule.setSeverity(FAULT_SEVERITY_RULE_MAJOR);
        minorRule.setSeverity(FAULT_SEVERITY_RULE_MINOR);
        warningRule.setSeverity(FAULT_SEVERITY_RULE_WARNING);
    }

    /**
     * @return the criticalRule
     */
    public FaultSeverityRule getCriticalRule() {
        return criticalRule;
    }

    /**
     * @param criticalRule
     *            the criticalRule to set
     */
    public void setCriticalRule(
            FaultSeverityRule criticalRule) {
        this.criticalRule = criticalRule;
    }

    /**
     * @return the majorRule
     */
    public FaultSeverityRule getMajorRule() {
        return majorRule;
    }

    /**
     * @param majorRule
     *            the majorRule to set
     */
    public void setMajorRule(
            FaultSeverityRule majorRule) {
        this.majorRule = majorRule;
    }

    /**
     * @return the minorRule
     */
    public FaultSeverityRule getMinorRule() {
        return minorRule;
    }

    /**
     * @param minorRule
     *            the minorRule to set
     */
    public void setMinorRule(
            FaultSeverityRule minorRule) {
        this.minorRule = minorRule;
    }

    /**
     * @return the warningRule
     */
    public FaultSeverityRule getWarningRule() {
        return warningRule;
    }

    /**
     * @param warningRule
     *            the warningRule to set
     */
    public void setWarningRule(
            FaultSeverityRule warningRule) {
        this.warningRule = warningRule;
    }

    /**
     * @return newRule.
     */
    public boolean isNewRule() {
        return newRule;
    }

    /**
     * newRule.
     * 
     * @param newRule
     *            the newRule to set
     */
    public void setNewRule(boolean newRule) {
        this.newRule = newRule;
    }

    @Override
    public String toString() {
        // Calls toString on each rule directly, so a null rule stored through a setter makes this
        // throw NullPointerException. Direction is not part of the output.
        return "FaultSeverityRuleForm [newRule=" + newRule + ", criticalRule="
                + criticalRule.toString() + ", majorRule="
                + majorRule.toString() + ", minorRule="
                + minorRule.toString() + ", warningRule="
                + warningRule.toString() + "]";
    }

	/**
	 * 方向
	 */
	private Integer direction;


	/**
	 * This nullable Integer is separate from the int direction inside each rule, and nothing in
	 * this form copies one into the other.
	 */
	public Integer getDirection() {
		return direction;
	}


	public void setDirection(Integer direction) {
		this.direction = direction;
	}
}
