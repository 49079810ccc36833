/*
 * Carries one HTTPS policy record as a serializable bean: an id and serviceId, an int direction
 * that starts at 1, and many nullable Boolean switches paired with nullable Integer limits and
 * intervals. Values move in and out only through the plain getters and setters, which store and
 * return what they are given without checks. Two methods turn the settings into text.
 * getCalcCrcString yields a fixed, ordered rendering of the policy settings, and toString yields a
 * similar rendering that covers a slightly different set of fields.
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;

/**
 * No constructor is declared, so the implicit no-argument one creates an instance with every
 * wrapper field null and direction at 1, and callers fill it field by field through the setters.
 */
public class HttpsDefendPolicyForm implements Serializable {

    /**
     * Fixed serialization id, so serialized instances stay readable after compatible edits to the
     * class; changing it makes earlier serialized forms fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -6240869804461395578L;

    /**
     * The record key appears in neither string rendering, so two forms with different ids but
     * equal settings yield equal getCalcCrcString text.
     */
    private Long id;

    /**
     * Also left out of both string renderings, so the same settings under different services
     * render identically.
     */
    private Long serviceId;

    /**
     * The only primitive field: it cannot be null, starts at 1 for every new instance, and is left
     * out of both getCalcCrcString and toString.
     */
    private int direction = 1;

    /**
     * Switches are Boolean wrappers, so each has three states; null concatenates as the text null,
     * so an unset switch and one set to false produce different strings.
     */
    private Boolean httpsDefendEnable;

    /**
     * Listed in toString but not in getCalcCrcString, so flipping it alone leaves the
     * getCalcCrcString text unchanged, while limitRate is rendered by both.
     */
    private Boolean limitEnable;

    private Integer limitRate;

    private Boolean httpsSrcEnable;

    private Boolean httpsSslEnable;

    private Integer httpsNegonum;

    private Integer httpsNegointerval;

    private Integer httpsIllegalnum;

    private Integer httpsIllegalinterval;

    private Boolean httpsSrcStaticEnable;

    private Integer httpsSrcStaticRate;

    private Boolean httpsNegoCheckEnable;
    
    private Boolean httpsSessionCheckEnable;
    
    /**
     * Same split as limitEnable: printed by toString and left out of getCalcCrcString, while its
     * companion httpsDecryptAlertRate appears in both, so changing the rate alters that text but
     * toggling this switch does not.
     */
    private Boolean httpsDecryptEnable;
    
    private Integer httpsDecryptAlertRate;

    private Boolean serverCodeEnable;
    
    private Integer serverCodePeriod;
    
    private Integer serverCodeTimes;
    
    private Boolean httpsFingerLearnEnable;

    /**
     * learnPeriod and matchTimes lack the https prefix but render under their own names in
     * getCalcCrcString, learnPeriod beside httpsFingerLearnEnable and matchTimes after
     * serverCodeTimes.
     */
    private Integer learnPeriod;

    private Integer matchTimes;
    
    
    /**
     * Numeric settings are Integer wrappers with no range checks here; zero, negative and null
     * values are all stored and rendered as given.
     */
    private Integer httpsAlertRate;

    private Boolean httpsBlock;

    /**
     * Rendered by getCalcCrcString but absent from toString, the reverse of limitEnable and
     * httpsDecryptEnable.
     */
    private Integer httpsSrcMode;
    
    /**
     * Nothing in this class ties a limit to its switch: enabling this detection while the
     * threshold or interval stays null is accepted, and both values then render as null.
     */
    private Boolean httpsHighFreqDetectEnable;
    
    private Integer httpsHighFreqDetectThreshold;
    
    private Integer httpsHighFreqDetectInterval;
    
    /**
     * The four fixed-response fields keep declaration order in both renderings, so adding one to
     * the middle of the group means editing both methods to keep them alike.
     */
    private Boolean httpsFixResEnable;
    
    private Integer httpsFixResRatioNumber;
    
    private Integer httpsFixResThreshold;
    
    private Integer httpsFixResInterval;
    
    private Boolean httpsLargeResDetectEnable;
    
    /**
     * All five large-response fields render one after another, in declaration order, in both
     * strings.
     */
    private Integer httpsLargeResSize;
    
    private Integer httpsLargeResDetectRatio;
    
    private Integer httpsLargeResDetectThreshold;
    
    private Integer httpsLargeResDetectInterval;

    /**
     * Declared before its switch httpsDestIpConnNumEnable, yet both renderings print the switch
     * first.
     */
    private Integer httpsDestIpConnNum;
    
    private Boolean httpsDestIpConnNumEnable;
    
    private Boolean httpsSrcAdvanceEnable;
    
    public Long getId() {
        return id;
    }
    
    /**
     * Builds the policy text piece by piece in a fixed order with fixed labels, so the result
     * depends on wording as much as on values. Reordering the pieces, renaming a label or touching
     * separators such as the space-less ',limitRate=' changes the string even when no setting has
     * changed. For example, httpsAlertRate 50 and httpsBlock null start the text with
     * 'HttpsDefendPolicyForm [httpsAlertRate=50, httpsBlock=null'. A field added to the class is
     * ignored here until it is appended explicitly.
     */
    public String getCalcCrcString(){
        // Covers every policy setting except limitEnable and httpsDecryptEnable, and none of id,
        // serviceId or direction. The order of the pieces here, not the field declaration order,
        // fixes the output; for example, limitRate comes after matchTimes.
        String baseInfo = "HttpsDefendPolicyForm [httpsAlertRate=" + httpsAlertRate + ", httpsBlock=" + httpsBlock
                + ", httpsDefendEnable=" + httpsDefendEnable + ", httpsSrcEnable=" + httpsSrcEnable + ", httpsSslEnable="
                + httpsSslEnable + ", httpsNegonum=" + httpsNegonum + ", httpsNegointerval=" + httpsNegointerval
                + ", httpsIllegalnum=" + httpsIllegalnum + ", httpsIllegalinterval=" + httpsIllegalinterval
                + ", httpsSrcStaticEnable=" + httpsSrcStaticEnable + ", httpsSrcStaticRate=" + httpsSrcStaticRate
                + ", httpsSrcMode=" + httpsSrcMode + ", httpsNegoCheckEnable="
                + httpsNegoCheckEnable + ", httpsSessionCheckEnable=" + httpsSessionCheckEnable+ 
                ", httpsDecryptAlertRate="+httpsDecryptAlertRate+
                ", serverCodeEnable=" + serverCodeEnable + ", serverCodePeriod=" + serverCodePeriod
                + ", httpsFingerLearnEnable="+ httpsFingerLearnEnable + ", learnPeriod=" + learnPeriod
                + ", serverCodeTimes=" + serverCodeTimes +", matchTimes=" + matchTimes + 
                ",limitRate=" + limitRate + 
                ", httpsHighFreqDetectEnable="+ httpsHighFreqDetectEnable + 
                ", httpsHighFreqDetectThreshold=" + httpsHighFreqDetectThreshold
                + ", httpsHighFreqDetectInterval=" + httpsHighFreqDetectInterval
                + ", httpsFixResEnable="+ httpsFixResEnable + 
                ", httpsFixResRatioNumber=" + httpsFixResRatioNumber
                + ", httpsFixResThreshold=" + httpsFixResThreshold
                + ", httpsFixResInterval="+ httpsFixResInterval + 
                ", httpsLargeResDetectEnable=" + httpsLargeResDetectEnable
                + ", httpsLargeResSize=" + httpsLargeResSize
                + ", httpsLargeResDetectRatio=" + httpsLargeResDetectRatio
                + ", httpsLargeResDetectThreshold=" + httpsLargeResDetectThreshold
                + ", httpsLargeResDetectInterval=" + httpsLargeResDetectInterval + 
                ", httpsDestIpConnNumEnable=" + httpsDestIpConnNumEnable + 
                ", httpsDestIpConnNum=" + httpsDestIpConnNum + 
                ", httpsSrcAdvanceEnable="+httpsSrcAdvanceEnable+
                "]";
        // Never null: even a freshly built form yields the full label list, with each wrapper
        // shown as null.
        return baseInfo;
    }

    public Integer getHttpsAlertRate() {
        return httpsAlertRate;
    }

    public Boolean getHttpsBlock() {
        return httpsBlock;
    }

    public Boolean getHttpsDefendEnable() {
        return httpsDefendEnable;
    }

    public Integer getHttpsIllegalinterval() {
        return httpsIllegalinterval;
    }

    public Integer getHttpsIllegalnum() {
        return httpsIllegalnum;
    }

    public Integer getHttpsNegointerval() {
        return httpsNegointerval;
    }

    public Integer getHttpsNegonum() {
        return httpsNegonum;
    }

    public Boolean getHttpsSrcEnable() {
        return httpsSrcEnable;
    }

    public Integer getHttpsSrcMode() {
        return httpsSrcMode;
    }

    public Boolean getHttpsSrcStaticEnable() {
        return httpsSrcStaticEnable;
    }

    public Integer getHttpsSrcStaticRate() {
        return httpsSrcStaticRate;
    }

    public Boolean getHttpsSslEnable() {
        return httpsSslEnable;
    }

    public Boolean getLimitEnable() {
        return limitEnable;
    }

    public Integer getLimitRate() {
        return limitRate;
    }

    public Long getServiceId() {
        return serviceId;
    }

    /**
     * Setters store the argument as passed, without validation; Integer and Boolean are immutable,
     * so the caller cannot later change a stored value through its own reference.
     */
    public void setHttpsAlertRate(Integer httpsAlertRate) {
        this.httpsAlertRate = httpsAlertRate;
    }

    public void setHttpsBlock(Boolean httpsBlock) {
        this.httpsBlock = httpsBlock;
    }

    public void setHttpsDefendEnable(Boolean httpsDefendEnable) {
        this.httpsDefendEnable = httpsDefendEnable;
    }

    public void setHttpsIllegalinterval(Integer httpsIllegalinterval) {
        this.httpsIllegalinterval = httpsIllegalinterval;
    }

    public void setHttpsIllegalnum(Integer httpsIllegalnum) {
        this.httpsIllegalnum = httpsIllegalnum;
    }

    public void setHttpsNegointerval(Integer httpsNegointerval) {
        this.httpsNegointerval = httpsNegointerval;
    }

    public void setHttpsNegonum(Integer httpsNegonum) {
        this.httpsNegonum = httpsNegonum;
    }

    public void setHttpsSrcEnable(Boolean httpsSrcEnable) {
        this.httpsSrcEnable = httpsSrcEnable;
    }

    public void setHttpsSrcMode(Integer httpsSrcMode) {
        this.httpsSrcMode = httpsSrcMode;
    }

    public void setHttpsSrcStaticEnable(Boolean httpsSrcStaticEnable) {
        this.httpsSrcStaticEnable = httpsSrcStaticEnable;
    }

    public void setHttpsSrcStaticRate(Integer httpsSrcStaticRate) {
        this.httpsSrcStaticRate = httpsSrcStaticRate;
    }

    public void setHttpsSslEnable(Boolean httpsSslEnable) {
        this.httpsSslEnable = httpsSslEnable;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLimitEnable(Boolean limitEnable) {
        this.limitEnable = limitEnable;
    }

    public void setLimitRate(Integer limitRate) {
        this.limitRate = limitRate;
    }

    public void setServiceId(Long serviceId) {
        this.serviceId = serviceId;
    }

    /**
     * Returns the primitive, so callers never see null here, unlike the wrapper getters around it.
     */
    public int getDirection() {
        return direction;
    }

    /**
     * Accepts any int; no range is enforced, and the value stays out of both string renderings.
     */
    public void setDirection(int direction) {
        this.direction = direction;
    }

    public Boolean getHttpsNegoCheckEnable() {
        return httpsNegoCheckEnable;
    }

    public void setHttpsNegoCheckEnable(Boolean httpsNegoCheckEnable) {
        this.httpsNegoCheckEnable = httpsNegoCheckEnable;
    }

    public Boolean getHttpsDecryptEnable() {
        return httpsDecryptEnable;
    }

    public void setHttpsDecryptEnable(Boolean httpsDecryptEnable) {
        this.httpsDecryptEnable = httpsDecryptEnable;
    }

    public Integer getHttpsDecryptAlertRate() {
        return httpsDecryptAlertRate;
    }

    public void setHttpsDecryptAlertRate(Integer httpsDecryptAlertRate) {
        this.httpsDecryptAlertRate = httpsDecryptAlertRate;
    }

    public Boolean getServerCodeEnable() {
        return serverCodeEnable;
    }

    public void setServerCodeEnable(Boolean serverCodeEnable) {
        this.serverCodeEnable = serverCodeEnable;
    }

    public Integer getServerCodePeriod() {
        return serverCodePeriod;
    }

    public void setServerCodePeriod(Integer serverCodePeriod) {
        this.serverCodePeriod = serverCodePeriod;
    }

    public Integer getServerCodeTimes() {
        return serverCodeTimes;
    }

    public void setServerCodeTimes(Integer serverCodeTimes) {
        this.serverCodeTimes = serverCodeTimes;
    }

    public Boolean getHttpsSessionCheckEnable() {
        return httpsSessionCheckEnable;
    }

    public void setHttpsSessionCheckEnable(Boolean httpsSessionCheckEnable) {
        this.httpsSessionCheckEnable = httpsSessionCheckEnable;
    }

    public Boolean getHttpsFingerLearnEnable() {
        return httpsFingerLearnEnable;
    }

    public void setHttpsFingerLearnEnable(Boolean httpsFingerLearnEnable) {
        this.httpsFingerLearnEnable = httpsFingerLearnEnable;
    }

    public Integer getLearnPeriod() {
        return learnPeriod;
    }

    public void setLearnPeriod(Integer learnPeriod) {
        this.learnPeriod = learnPeriod;
    }

    public Integer getMatchTimes() {
        return matchTimes;
    }

    public void setMatchTimes(Integer matchTimes) {
        this.matchTimes = matchTimes;
    }
    
    /**
     * @return the httpsHighFreqDetectEnable
     */
    public Boolean getHttpsHighFreqDetectEnable() {
        return httpsHighFreqDetectEnable;
    }

    /**
     * @param httpsHighFreqDetectEnable the httpsHighFreqDetectEnable to set
     */
    public void setHttpsHighFreqDetectEnable(Boolean httpsHighFreqDetectEnable) {
        this.httpsHighFreqDetectEnable = httpsHighFreqDetectEnable;
    }

    /**
     * @return the httpsHighFreqDetectThreshold
     */
    public Integer getHttpsHighFreqDetectThreshold() {
        return httpsHighFreqDetectThreshold;
    }

    /**
     * @param httpsHighFreqDetectThreshold the httpsHighFreqDetectThreshold to set
     */
    public void setHttpsHighFreqDetectThreshold(Integer httpsHighFreqDetectThreshold) {
        this.httpsHighFreqDetectThreshold = httpsHighFreqDetectThreshold;
    }

    /**
     * @return the httpsHighFreqDetectInterval
     */
    public Integer getHttpsHighFreqDetectInterval() {
        return httpsHighFreqDetectInterval;
    }

    /**
     * @param httpsHighFreqDetectInterval the httpsHighFreqDetectInterval to set
     */
    public void setHttpsHighFreqDetectInterval(Integer httpsHighFreqDetectInterval) {
        this.httpsHighFreqDetectInterval = httpsHighFreqDetectInterval;
    }

    /**
     * @return the httpsFixResEnable
     */
    public Boolean getHttpsFixResEnable() {
        return httpsFixResEnable;
    }

    /**
     * @param httpsFixResEnable the httpsFixResEnable to set
     */
    public void setHttpsFixResEnable(Boolean httpsFixResEnable) {
        this.httpsFixResEnable = httpsFixResEnable;
    }

    /**
     * @return the httpsFixResRatioNumber
     */
    public Integer getHttpsFixResRatioNumber() {
        return httpsFixResRatioNumber;
    }

    /**
     * @param httpsFixResRatioNumber the httpsFixResRatioNumber to set
     */
    public void setHttpsFixResRatioNumber(Integer httpsFixResRatioNumber) {
        this.httpsFixResRatioNumber = httpsFixResRatioNumber;
    }

    /**
     * @return the httpsFixResThreshold
     */
    public Integer getHttpsFixResThreshold() {
        return httpsFixResThreshold;
    }

    /**
     * @param httpsFixResThreshold the httpsFixResThreshold to set
     */
    public void setHttpsFixResThreshold(Integer httpsFixResThreshold) {
        this.httpsFixResThreshold = httpsFixResThreshold;
    }

    /**
     * @return the httpsFixResInterval
     */
    public Integer getHttpsFixResInterval() {
        return httpsFixResInterval;
    }

    /**
     * @param httpsFixResInterval the httpsFixResInterval to set
     */
    public void setHttpsFixResInterval(Integer httpsFixResInterval) {
        this.httpsFixResInterval = httpsFixResInterval;
    }

    /**
     * @return the httpsLargeResDetectEnable
     */
    public Boolean getHttpsLargeResDetectEnable() {
        return httpsLargeResDetectEnable;
    }

    /**
     * @param httpsLargeResDetectEnable the httpsLargeResDetectEnable to set
     */
    public void setHttpsLargeResDetectEnable(Boolean httpsLargeResDetectEnable) {
        this.httpsLargeResDetectEnable = httpsLargeResDetectEnable;
    }

    /**
     * @return the httpsLargeResSize
     */
    public Integer getHttpsLargeResSize() {
        return httpsLargeResSize;
    }

    /**
     * @param httpsLargeResSize the httpsLargeResSize to set
     */
    public void setHttpsLargeResSize(Integer httpsLargeResSize) {
        this.httpsLargeResSize = httpsLargeResSize;
    }

    /**
     * @return the httpsLargeResDetectRatio
     */
    public Integer getHttpsLargeResDetectRatio() {
        return httpsLargeResDetectRatio;
    }

    /**
     * @param httpsLargeResDetectRatio the httpsLargeResDetectRatio to set
     */
    public void setHttpsLargeResDetectRatio(Integer httpsLargeResDetectRatio) {
        this.httpsLargeResDetectRatio = httpsLargeResDetectRatio;
    }

    /**
     * @return the httpsLargeResDetectThreshold
     */
    public Integer getHttpsLargeResDetectThreshold() {
        return httpsLargeResDetectThreshold;
    }

    /**
     * @param httpsLargeResDetectThreshold the httpsLargeResDetectThreshold to set
     */
    public void setHttpsLargeResDetectThreshold(Integer httpsLargeResDetectThreshold) {
        this.httpsLargeResDetectThreshold = httpsLargeResDetectThreshold;
    }

    /**
     * @return the httpsLargeResDetectInterval
     */
    public Integer getHttpsLargeResDetectInterval() {
        return httpsLargeResDetectInterval;
    }

    /**
     * @param httpsLargeResDetectInterval the httpsLargeResDetectInterval to set
     */
    public void setHttpsLargeResDetectInterval(Integer httpsLargeResDetectInterval) {
        this.httpsLargeResDetectInterval = httpsLargeResDetectInterval;
    }

    /**
     * @return the httpsDestIpConnNum
     */
    public Integer getHttpsDestIpConnNum() {
        return httpsDestIpConnNum;
    }

    /**
     * @param httpsDestIpConnNum the httpsDestIpConnNum to set
     */
    public void setHttpsDestIpConnNum(Integer httpsDestIpConnNum) {
        this.httpsDestIpConnNum = httpsDestIpConnNum;
    }

    /**
     * @return the httpsDestIpConnNumEnable
     */
    public Boolean getHttpsDestIpConnNumEnable() {
        return httpsDestIpConnNumEnable;
    }

    /**
     * @param httpsDestIpConnNumEnable the httpsDestIpConnNumEnable to set
     */
    public void setHttpsDestIpConnNumEnable(Boolean httpsDestIpConnNumEnable) {
        this.httpsDestIpConnNumEnable = httpsDestIpConnNumEnable;
    }

    /**
     * Appears last in both renderings, just before the closing bracket.
     */
    public Boolean getHttpsSrcAdvanceEnable()
    {
        return httpsSrcAdvanceEnable;
    }

    public void setHttpsSrcAdvanceEnable(Boolean httpsSrcAdvanceEnable)
    {
        this.httpsSrcAdvanceEnable = httpsSrcAdvanceEnable;
    }

    /**
     * Display counterpart of getCalcCrcString: it starts with the same prefix and mostly the same
     * labels, but its order differs (limitEnable and limitRate follow httpsDefendEnable), it adds
     * limitEnable and httpsDecryptEnable, and it drops httpsSrcMode, so the two strings are not
     * interchangeable.
     */
    @Override
    public String toString() {
        // As in getCalcCrcString, id, serviceId and direction are left out, so this text does not
        // show which record or service the settings belong to.
        return "HttpsDefendPolicyForm [httpsAlertRate=" + httpsAlertRate + ", httpsBlock=" + httpsBlock
                + ", httpsDefendEnable=" + httpsDefendEnable + ", limitEnable=" + limitEnable + ", limitRate="
                + limitRate + ", httpsSrcEnable=" + httpsSrcEnable + ", httpsSslEnable=" + httpsSslEnable
                + ", httpsNegonum=" + httpsNegonum + ", httpsNegointerval=" + httpsNegointerval + ", httpsIllegalnum="
                + httpsIllegalnum + ", httpsIllegalinterval=" + httpsIllegalinterval + ", httpsSrcStaticEnable="
                + httpsSrcStaticEnable + ", httpsSrcStaticRate=" + httpsSrcStaticRate + ", httpsNegoCheckEnable="
                + httpsNegoCheckEnable + ", httpsSessionCheckEnable=" + httpsSessionCheckEnable +
                ", httpsDecryptEnable="+ httpsDecryptEnable + ", httpsDecryptAlertRate="+ httpsDecryptAlertRate +
                ", serverCodeEnable=" +serverCodeEnable + ", serverCodePeriod=" + serverCodePeriod
                + ", serverCodeTimes="+ serverCodeTimes +", httpsFingerLearnEnable=" +
                httpsFingerLearnEnable + ", learnPeriod=" + learnPeriod + ", matchTimes="+ matchTimes + 
                ", httpsHighFreqDetectEnable="+ httpsHighFreqDetectEnable + 
                ", httpsHighFreqDetectThreshold=" + httpsHighFreqDetectThreshold
                + ", httpsHighFreqDetectInterval=" + httpsHighFreqDetectInterval
                + ", httpsFixResEnable="+ httpsFixResEnable + 
                ", httpsFixResRatioNumber=" + httpsFixResRatioNumber
                + ", httpsFixResThreshold=" + httpsFixResThreshold
                + ", httpsFixResInterval="+ httpsFixResInterval + 
                ", httpsLargeResDetectEnable=" + httpsLargeResDetectEnable
                + ", httpsLargeResSize=" + httpsLargeResSize
                + ", httpsLargeResDetectRatio=" + httpsLargeResDetectRatio
                + ", httpsLargeResDetectThreshold=" + httpsLargeResDetectThreshold
                + ", httpsLargeResDetectInterval=" + httpsLargeResDetectInterval + 
                ", httpsDestIpConnNumEnable=" + httpsDestIpConnNumEnable 
                + ", httpsDestIpConnNum=" + httpsDestIpConnNum +
                ", httpsSrcAdvanceEnable="+httpsSrcAdvanceEnable+
                "]";
    }
}
