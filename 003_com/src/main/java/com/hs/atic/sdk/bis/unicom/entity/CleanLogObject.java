/*
 * Jackson-mapped record of one cleaning-log statistic: cleaning device IP, task ID, protected IP,
 * statistic time and duration, in and out counters, plus nested attack-type and top-source-IP
 * lists. Jackson fills it through the no-argument constructor and setters, while the all-arguments
 * constructor builds it directly in code.
 */
package com.hs.atic.sdk.bis.unicom.entity;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

// description:清洗日志json对象
public class CleanLogObject {
    /**
     * Primitive long counters keep 0 when their keys are missing from the JSON, so a real zero
     * cannot be told from an absent value; the String and list fields stay null instead.
     */
    @JsonProperty("in")
    private long in;
    @JsonProperty("stat_duration")
    private long statDuration;
    @JsonProperty("out")
    private long out;
    @JsonProperty("clean_eq_ip")
    private String cleanEqIp;
    @JsonProperty("task_id")
    private String taskId;
    @JsonProperty("protect_ip")
    private String protectIp;
    @JsonProperty("stat_time")
    private String statTime;
    /**
     * Null when "attack_types" is absent; an empty JSON array gives an empty list.
     */
    @JsonProperty("attack_types")
    private List<AttackTypes> attackTypes;
    @JsonProperty("attack_srcip_top")
    private List<AttackSrcipTop> attackSrcipTop;
    
    public CleanLogObject() {
    	
    }

    /**
     * Argument order differs from field order: statDuration comes before in and out, so positional
     * callers must pass duration, then in, then out. Lists are stored as given, not copied.
     */
    public CleanLogObject(String cleanEqIp, String taskId, String protectIp,
                          String statTime, long statDuration, long in, long out,
                          List<AttackTypes> attackTypes, List<AttackSrcipTop> attackSrcipTop) {
        this.cleanEqIp = cleanEqIp;
        this.taskId = taskId;
        this.protectIp = protectIp;
        this.statTime = statTime;
        this.statDuration = statDuration;
        this.in = in;
        this.out = out;
        this.attackTypes = attackTypes;
        this.attackSrcipTop = attackSrcipTop;
    }

    public long getIn() {
        return in;
    }

    public void setIn(long in) {
        this.in = in;
    }

    public long getStatDuration() {
        return statDuration;
    }

    public void setStatDuration(long statDuration) {
        this.statDuration = statDuration;
    }

    public long getOut() {
        return out;
    }

    public void setOut(long out) {
        this.out = out;
    }

    public String getCleanEqIp() {
        return cleanEqIp;
    }

    public void setCleanEqIp(String cleanEqIp) {
        this.cleanEqIp = cleanEqIp;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getProtectIp() {
        return protectIp;
    }

    public void setProtectIp(String protectIp) {
        this.protectIp = protectIp;
    }

    public String getStatTime() {
        return statTime;
    }

    public void setStatTime(String statTime) {
        this.statTime = statTime;
    }

    public List<AttackTypes> getAttackTypes() {
        return attackTypes;
    }

    public void setAttackTypes(List<AttackTypes> attackTypes) {
        this.attackTypes = attackTypes;
    }

    public List<AttackSrcipTop> getAttackSrcipTop() {
        return attackSrcipTop;
    }

    public void setAttackSrcipTop(List<AttackSrcipTop> attackSrcipTop) {
        this.attackSrcipTop = attackSrcipTop;
    }
}
