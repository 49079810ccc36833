/*
 * Serializable operation-log record that carries who did what, when, from which terminal, on which
 * target, and with what result and detail. String fields start as empty strings and targetLocal
 * starts as FALSE, so an untouched record reads as blank rather than null; level, result and
 * hasDetail start at 0. The Date and the two parameter arrays are read and written only through
 * ArrayDeepClone.deepClone. Every other accessor reads or assigns its field directly.
 */
package com.hs.lego.core.system.syslog.sdk.model;

import com.hs.lego.cbb.util.ArrayDeepClone;

import java.io.Serializable;
import java.util.Date;

/**
 * 业务层的操作日志对象.
 * 
 */
public class SysOptLog implements Serializable {

    private static final long serialVersionUID = -3877316230461926590L;

    /**
     * 日志ID
     */
    private Long id;

    /**
     * 操作名称
     */
    private String operation = "";

    /**
     * 日志级别，取值见 SysoplogLevel
     */
    private int level;

    /**
     * 操作员
     */
    private String operator = "";

    /**
     * 操作时间
     */
    private Date date;

    /**
     * 所属模块
     */
    private String module = "";

    /**
     * 操作终端IP
     */
    private String terminalIp = "";

    /**
     * 操作对象
     */
    private String target = "";

    /**
     * 操作对象是否需要国际化
     */
    private Boolean targetLocal = Boolean.FALSE;

    /**
     * 操作对象的参数
     */
    private String[] targetPara;

    /**
     * 操作结果
     */
    private int result;

    /**
     * 详细信息
     */
    private String detail = "";

    /**
     * 详细信息的参数
     */
    private String[] detailPara;

    /**
     * 是否有详情，1 表示有
     */
    private int hasDetail;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        // id is a Long with no default, so it stays null until it is set.
        this.id = id;
    }

    public String getOperation() {
        return operation;
    }

    /**
     * The string setters accept null, which replaces the empty-string default.
     */
    public void setOperation(String operation) {
        this.operation = operation;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public Date getDate() {
        // Both get and set pass the value through deepClone, as the target and detail parameter
        // arrays do; no null check is made before the call.
        return ArrayDeepClone.deepClone(date);
    }

    public void setDate(Date date) {
        this.date = ArrayDeepClone.deepClone(date);
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getTerminalIp() {
        return terminalIp;
    }

    public void setTerminalIp(String terminalIp) {
        this.terminalIp = terminalIp;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public Boolean getTargetLocal() {
        return targetLocal;
    }

    public void setTargetLocal(Boolean targetLocal) {
        // Null is accepted here, and callers that unbox the result to boolean then get a
        // NullPointerException.
        this.targetLocal = targetLocal;
    }

    public String[] getTargetPara() {
        return ArrayDeepClone.deepClone(targetPara);
    }

    public void setTargetPara(String[] targetPara) {
        this.targetPara = ArrayDeepClone.deepClone(targetPara);
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String[] getDetailPara() {
        return ArrayDeepClone.deepClone(detailPara);
    }

    public void setDetailPara(String[] detailPara) {
        this.detailPara = ArrayDeepClone.deepClone(detailPara);
    }

    public int getHasDetail() {
        return hasDetail;
    }

    public void setHasDetail(int hasDetail) {
        // Only 1 is described as meaning a detail exists; any other value is stored unchecked.
        this.hasDetail = hasDetail;
    }
}
