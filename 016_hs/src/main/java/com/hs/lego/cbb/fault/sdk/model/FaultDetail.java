/*
 * Holds one alarm or event detail record and turns its raw parameter string into a short array of
 * display values. The raw value is one string of fields separated by "###". getFaultParam reorders
 * those fields for one define id and writes the result back. getBriefParams(String) splits that
 * string, picks fields by position according to the define id it is given, and caches the pick in
 * briefParams. Once that cache, or a value from setBriefParams, is set, later calls return it
 * without parsing again. Date fields and the brief array pass through ArrayDeepClone.deepClone on
 * the way in and on the way out.
 */
package com.hs.lego.cbb.fault.sdk.model;

import com.hs.lego.cbb.fault.util.FaultDefineUtil;
import com.hs.lego.cbb.util.ArrayDeepClone;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.Serializable;
import java.util.Date;

/***
 * 告警/事件详情
 */
public class FaultDetail implements Serializable {

    /**
     * An explicit value stops Java serialization from deriving one from the class shape, so adding
     * or removing members does not by itself break reading stored instances; changing this number
     * does.
     */
    private static final long serialVersionUID = -693250640519949278L;

    /**
     * Static, so the logger is left out of the serialized form and is still set on an instance
     * read back from it. It is used only by getBriefParams(String).
     */
    private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_FAULT);

    /***
     * 主键id
     */
    private Long id;

    /***
     * 设备告警事件Id
     */
    private Long faultId;

    /***
     * 故障定义标识
     */
    private String faultDefineId;

    /**
     * 告警/事件产生时间
     */
    private Date createTime;

    /**
     *清除状态(0:未清除，1：已清除)
     */
    private Byte clearStatus = (byte) 0;

    /***
     * 清除时间
     */
    private Date clearTime;

    /**
     *清除用户
     */
    private String clearUser;

    /**
     * 确认状态 (0:未确认 1:已确认)
     */
    private Byte confirmStatus = (byte) 0;

    /**
     * 确认时间
     */
    private Date confirmTime;

    /**
     * 确认管理用户
     */
    private String confirmUser;

    /***
     * 故障参数
     */
    private String faultParam;
    /**
     * 故障严重等级
     */
    private int severity;

    /**
     * Cache of the brief display values. getBriefParams(String) fills it on the first call whose
     * define id matches a branch, and setBriefParams replaces it. While it is non-null, that
     * method returns it as is, whatever define id is passed and however faultParam has changed
     * since.
     */
    private String []briefParams;

    /**
     * A single brief string kept apart from briefParams; nothing in this class derives one from
     * the other, so setting one leaves the other as it was.
     */
    private String briefParam;

    /**
     * Leaves every field at its initial value, so clearStatus and confirmStatus start at 0,
     * severity at 0 and everything else at null.
     */
    public FaultDetail(){

    }

    /**
     * Sets only faultId; both status fields keep their initial value of 0.
     */
    public FaultDetail(Long faultId){
        this.faultId = faultId;
    }

    /**
     * Fills the time, status and user fields but not id, faultDefineId, faultParam or severity. A
     * null clearStatus or confirmStatus argument replaces the initial 0 with null. Each Date
     * argument is stored through ArrayDeepClone.deepClone, as the setters do.
     */
    public FaultDetail(Long faultId,
                       Date createTime,
                       Byte clearStatus,
                       Date clearTime,
                       String clearUser,
                       Byte confirmStatus,
                       Date confirmTime,
                       String confirmUser) {

        this.faultId = faultId;
        this.createTime = ArrayDeepClone.deepClone(createTime);
        this.clearStatus = clearStatus;
        this.clearTime = ArrayDeepClone.deepClone(clearTime);
        this.clearUser = clearUser;
        this.confirmStatus = confirmStatus;
        this.confirmTime = ArrayDeepClone.deepClone(confirmTime);
        this.confirmUser = confirmUser;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getFaultId() {
        return faultId;
    }

    public void setFaultId(Long faultId) {
        this.faultId = faultId;
    }

    /**
     * This getter and the other time getters return their Date through ArrayDeepClone.deepClone,
     * and each time setter stores its argument the same way, so every Date held or handed out
     * passes through that helper.
     */
    public Date getCreateTime() {
        return ArrayDeepClone.deepClone(createTime);
    }

    public void setCreateTime(Date createTime) {
        this.createTime =  ArrayDeepClone.deepClone(createTime);
    }

    public Byte getClearStatus() {
        return clearStatus;
    }

    public void setClearStatus(Byte clearStatus) {
        this.clearStatus = clearStatus;
    }

    public Date getClearTime() {
        return ArrayDeepClone.deepClone(clearTime);
    }

    public void setClearTime(Date clearTime) {
        this.clearTime =  ArrayDeepClone.deepClone(clearTime);
    }

    public String getClearUser() {
        return clearUser;
    }

    public void setClearUser(String clearUser) {
        this.clearUser = clearUser;
    }

    public Byte getConfirmStatus() {
        return confirmStatus;
    }

    public void setConfirmStatus(Byte confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    public Date getConfirmTime() {
        return ArrayDeepClone.deepClone(confirmTime);
    }

    public void setConfirmTime(Date confirmTime) {
        this.confirmTime =  ArrayDeepClone.deepClone(confirmTime);
    }

    public String getConfirmUser() {
        return confirmUser;
    }

    public void setConfirmUser(String confirmUser) {
        this.confirmUser = confirmUser;
    }

    /**
     * Returns the raw parameter string, first rewriting it when faultDefineId is
     * "0x0000000803240801". Only a string of exactly ten "###" fields is rewritten, and only when
     * field 5 lacks the defendMode prefix and field 6 has it. The result is stored back into
     * faultParam, so the rewrite changes the object and not just the return value. A later call
     * finds field 5 with the prefix and returns the stored string unchanged, so repeated calls
     * give the same result.
     */
    public String getFaultParam() {
        // A null faultParam skips the rewrite and returns null. The id test reads the
        // faultDefineId field, whereas getBriefParams(String) tests its argument.
        if("0x0000000803240801".equals(faultDefineId) && null != faultParam){
            // "###" holds no regex metacharacters, so split cuts on the literal text. With split's
            // default limit, trailing empty fields are dropped, so "a###b###" yields two fields,
            // which can make the ten-field test fail.
            String [] faultParams = faultParam.split("###");
            // 10个参数且第6个参数不是、第7个参数是防御模式时，按新顺序重排参数
            if(10 == faultParams.length && !faultParams[5].startsWith("com.hs.atic.alart.defendMode")
                    && faultParams[6].startsWith("com.hs.atic.alart.defendMode")){
                // Rotates fields 5 to 9. Example: fields 5..9 = a, b, c, d, e, with b carrying the
                // defendMode prefix, become b, e, a, c, d. All five values are saved first because
                // each slot is overwritten before some old values are read.
                String paramTemp5 = faultParams[5];
                String paramTemp6 = faultParams[6];
                String paramTemp7 = faultParams[7];
                String paramTemp8 = faultParams[8];
                String paramTemp9 = faultParams[9];

                faultParams[5] = paramTemp6;
                faultParams[6] = paramTemp9;
                faultParams[7] = paramTemp5;
                faultParams[8] = paramTemp7;
                faultParams[9] = paramTemp8;

                // Inside this block the length is ten and field 5 now holds the former field 6,
                // which has the prefix, so the test holds: (10 - 7) % 3 = 0. Then d = (10 - 8) / 3
                // = 0, the loop body does not run, and field 7 is set to "inbound". In the example
                // above, the final fields 5..9 are b, e, inbound, c, d, so value a no longer
                // appears.
                if ((faultParams.length - 7) % 3 == 0 && faultParams[5].startsWith("com.hs.atic.alart.defendMode")) {
                    int d = ((faultParams.length - 8) / 3);
                    for (int k = 0; k < d; k++) {
                        String falutTemp7 = faultParams[7 + k];
                        String falutTemp8 = faultParams[8 + k];
                        String falutTemp9 = faultParams[9 + k];
                        faultParams[8 + k] = falutTemp7;
                        faultParams[9 + k] = falutTemp8;
                        faultParams[10 + k] = falutTemp9;
                    }
                    faultParams[7] = "inbound";
                }

                // Rejoins the fields with "###" between them and none after the last, so ten
                // fields give nine separators.
                StringBuilder faultParamTemp = new StringBuilder();
                for(int i = 0; i < faultParams.length; i ++){
                    faultParamTemp.append(faultParams[i]);
                    if(i != faultParams.length -1){
                        faultParamTemp.append("###");
                    }
                }
                // Storing the result replaces the received string; the received field order is not
                // kept anywhere in this object.
                faultParam = faultParamTemp.toString();
            }
        }
        return faultParam;
    }

    public void setFaultParam(String faultParam) {
        this.faultParam = faultParam;
    }

    public String getFaultDefineId() {
        return faultDefineId;
    }

    public void setFaultDefineId(String faultDefineId) {
        this.faultDefineId = faultDefineId;
    }

    /**
     * Sets the cache that getBriefParams(String) checks first, so a non-null value here bypasses
     * all parsing by define id.
     */
    public void setBriefParams(String[] briefParams){
        this.briefParams = ArrayDeepClone.deepClone(briefParams);
    }

    /**
     * Returns the cache only. Unlike the overload below, it never parses faultParam, so it yields
     * whatever the last parse or setBriefParams left, passed through ArrayDeepClone.deepClone.
     */
    public String[] getBriefParams(){
        return ArrayDeepClone.deepClone(briefParams);
    }

    /**
     * Builds the short display values for the given define id from the "###" fields of
     * getFaultParam(). Most ids take fixed positions, some take every field, and
     * "0x0000000803240801" collects attack types from repeating groups. The result is cached in
     * briefParams, logged at info level and returned. An id with no branch leaves briefParams
     * null, so it is parsed again on every call. A null faultParam throws NullPointerException at
     * split, and too few fields for a branch throw ArrayIndexOutOfBoundsException.
     */
    public String[] getBriefParams(String defineId){
        // The cache wins over the argument: a second call with a different define id gets the
        // first call's result.
        if(null != briefParams){
            return ArrayDeepClone.deepClone(briefParams);
        }

        // Tests the argument, not the faultDefineId field, so the rewrite in getFaultParam may or
        // may not have happened already.
        if("0x0000000803240801".equals(defineId)){
            // When the faultDefineId field equals this same id, getFaultParam has already
            // reordered and stored the fields, so the block below finds field 5 with the prefix
            // and is skipped.
            String [] faultParams = getFaultParam().split("###");
            // Stays empty when no attack-type group is found, for example with ten fields in the
            // three-field loop below.
            String attackType = "";

            // The same ten-field reorder as in getFaultParam, for the case where the faultDefineId
            // field differs from the argument. Here it changes only this local array, so
            // faultParam keeps its stored order.
            if(10 == faultParams.length && !faultParams[5].startsWith("com.hs.atic.alart.defendMode")
                    && faultParams[6].startsWith("com.hs.atic.alart.defendMode")){
                String paramTemp5 = faultParams[5];
                String paramTemp6 = faultParams[6];
                String paramTemp7 = faultParams[7];
                String paramTemp8 = faultParams[8];
                String paramTemp9 = faultParams[9];

                faultParams[5] = paramTemp6;
                faultParams[6] = paramTemp9;
                faultParams[7] = paramTemp5;
                faultParams[8] = paramTemp7;
                faultParams[9] = paramTemp8;

                // As in getFaultParam, d is 0 for ten fields, so the only further change is field
                // 7 becoming "inbound".
                if ((faultParams.length - 7) % 3 == 0 && faultParams[5].startsWith("com.hs.atic.alart.defendMode")) {
                    int d = ((faultParams.length - 8) / 3);
                    for (int k = 0; k < d; k++) {
                        String falutTemp7 = faultParams[7 + k];
                        String falutTemp8 = faultParams[8 + k];
                        String falutTemp9 = faultParams[9 + k];
                        faultParams[8 + k] = falutTemp7;
                        faultParams[9 + k] = falutTemp8;
                        faultParams[10 + k] = falutTemp9;
                    }
                    faultParams[7] = "inbound";
                }
            }

            // Chooses five-field groups when there are more than eleven fields, field 5 has the
            // defendMode prefix, and field 11 is "-" or only digits. "\\d*" also matches an empty
            // field 11. Otherwise the else branch assumes groups of three.
            if(faultParams.length > 11 && faultParams[5].startsWith("com.hs.atic.alart.defendMode")
                    && null != faultParams[11] && ("-".equals(faultParams[11]) || faultParams[11].matches("\\d*"))){
                // Group i starts at field 8 + 5i, and there are (length - 8) / 5 whole groups; a
                // partial group at the end is ignored. Example: 18 fields give 2 groups, so
                // attackType = field 8 + "," + field 13, and fields 12 and 17 are the ones checked
                // below.
                for (int i = 0; i < ((faultParams.length - 8) / 5); i ++){
                    if(0 == i){
                        attackType = faultParams[8];
                    }else{
                        attackType = attackType + "," + faultParams[8 + i*5];
                    }
                    // For a group whose type is attackType.67 and whose fifth field is not "-",
                    // that fifth field is replaced by FaultDefineUtil's location name for it; this
                    // edits only the local array.
                    if("com.hs.atic.alart.attack.attackType.67".equals(faultParams[8 + i*5]) && !"-".equals(faultParams[12 + i*5])) {
                        faultParams[12 + i * 5] = FaultDefineUtil.getInstance().getLocationName(faultParams[12 + i * 5]);
                    }
                }
            }else{
                // Three-field groups start at field 8, and there are (length - 8) / 3 of them.
                // Example: 14 fields give 2 groups, so attackType = field 8 + "," + field 11; 10
                // fields give 0 groups, and attackType stays empty. Fewer than 8 fields skip the
                // loop, and reading field 7 below then throws ArrayIndexOutOfBoundsException.
                for (int i = 0; i < ((faultParams.length - 8) / 3); i ++){
                    if(0 == i){
                        attackType = faultParams[8];
                    }else{
                        attackType = attackType + "," + faultParams[8 + i*3];
                    }
                }
            }
            // The result is field 3, field 4, the comma-joined attack types and field 7; after the
            // ten-field reorder, field 7 is "inbound".
            briefParams = new String[]{faultParams[3], faultParams[4], attackType, faultParams[7]};
        }else if("0x0000000803240802".equals(defineId)) {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[]{faultParams[0], faultParams[1]};
        } else if("0x0000000803240803".equals(defineId)) {
            String [] faultParams = getFaultParam().split("###");
            briefParams = new String[]{faultParams[2], faultParams[1]};
        } else if("0x0000000803240806".equals(defineId)) {
            String [] faultParams = getFaultParam().split("###");
            briefParams = new String[]{faultParams[2], faultParams[1]};
        } else if("0x0000000803240821".equals(defineId)) {
            String [] faultParams = getFaultParam().split("###");
            briefParams = new String[]{faultParams[2], faultParams[1]};
        } else if("0x0000000803240807".equals(defineId)) {
            // Stores the split array whole, so every field becomes a brief value, except trailing
            // empty ones that split drops.
            briefParams = getFaultParam().split("###");
        } else if("0x0000000803240808".equals(defineId)) {
            briefParams = getFaultParam().split("###");
        } else if("0x0000000803240809".equals(defineId)) {
            briefParams = getFaultParam().split("###");
        } else if("0x0000000803240804".equals(defineId)) {
            String [] faultParams = getFaultParam().split("###");
            briefParams = new String[]{faultParams[2], faultParams[3]};
        } else if("0x0000000803240805".equals(defineId)) {
            String [] faultParams = getFaultParam().split("###");
            briefParams = new String[]{faultParams[0]};
        } else if("0x0000000803240811".equals(defineId)) {
            briefParams = getFaultParam().split("###");
        } else if("0x0000000803240814".equals(defineId)) {
            String [] faultParams = getFaultParam().split("###");
            briefParams = new String[]{faultParams[0], faultParams[1], faultParams[3], faultParams[4]};
        } else if("0x0000000803240816".equals(defineId)) {
            String [] faultParams = getFaultParam().split("###");
            briefParams = new String[]{faultParams[1], faultParams[2], faultParams[3]};
        } else if("0x0000000803240817".equals(defineId)) {
            briefParams = getFaultParam().split("###");
        } else if("0x0000000803240818".equals(defineId)) {
            String [] faultParams = getFaultParam().split("###");
            briefParams = new String[]{faultParams[1], faultParams[2], faultParams[3]};
        } else if("0x0000000803240819".equals(defineId)) {
            String [] faultParams = getFaultParam().split("###");
            briefParams = new String[]{faultParams[0], faultParams[1], faultParams[2]};
        } else if("0x0000000803240820".equals(defineId)) {
            String [] faultParams = getFaultParam().split("###");
            briefParams = new String[]{faultParams[0], faultParams[1], faultParams[2]};
        } else if("0x0000000803240822".equals(defineId)) {
            String [] faultParams = getFaultParam().split("###");
            briefParams = new String[]{faultParams[0], faultParams[1], faultParams[2], faultParams[3], faultParams[4]};
        } else if("0x0000000803240824".equals(defineId)) {
            String [] faultParams = getFaultParam().split("###");
            briefParams = new String[]{faultParams[1], faultParams[2], faultParams[3]};
        } else if("0x0000000803240837".equals(defineId)) {
            String [] faultParams = getFaultParam().split("###");
            briefParams = new String[]{faultParams[0], faultParams[1], faultParams[2], faultParams[3], faultParams[4]};
        } else if("0x0000000803240838".equals(defineId)) {
            String [] faultParams = getFaultParam().split("###");
            // Needs at least 15 fields; any field after index 14 is left out.
            briefParams = new String[]{faultParams[0], faultParams[1], faultParams[2], faultParams[3], faultParams[4]
                    ,faultParams[5], faultParams[6], faultParams[7], faultParams[8], faultParams[9]
                    ,faultParams[10], faultParams[11], faultParams[12], faultParams[13], faultParams[14]};
        }else if("0x0000000803240841".equals(defineId)) {
            String [] faultParams = getFaultParam().split("###");
            // Prefixes field 2: a field 2 of "3" becomes
            // "com.hs.atic.alart.collector.drop.log.level.3". The other six fields keep their
            // positions unchanged.
            String paramTemp2 = "com.hs.atic.alart.collector.drop.log.level." + faultParams[2];
            briefParams = new String[]{faultParams[0], faultParams[1],paramTemp2, faultParams[3],
                    faultParams[4], faultParams[5], faultParams[6]};
        }else if("0x0000000803240842".equals(defineId)) {
            String [] faultParams = getFaultParam().split("###");
            String paramTemp2 = "com.hs.atic.alart.collector.drop.log.level." + faultParams[2];
            briefParams = new String[]{faultParams[0], faultParams[1],paramTemp2, faultParams[3],
                    faultParams[4], faultParams[5], faultParams[6]};
        }else if("0x0000000803240843".equals(defineId)) {
            String [] faultParams = getFaultParam().split("###");
            briefParams = new String[]{faultParams[0], faultParams[1]};
        } else if("0x0000000803240825".equals(defineId)) {
            String [] faultParams = getFaultParam().split("###");
            briefParams = new String[]{faultParams[1], faultParams[2], faultParams[3]};
        } else if("0x0000000803240826".equals(defineId)) {
            String [] faultParams = getFaultParam().split("###");
            briefParams = new String[]{faultParams[1], faultParams[2], faultParams[3]};
        } else if("0x0000000803240827".equals(defineId)) {
            String [] faultParams = getFaultParam().split("###");
            briefParams = new String[]{faultParams[0], faultParams[2], faultParams[3]};
        } else if("0x0000000803240828".equals(defineId)) {
            String [] faultParams = getFaultParam().split("###");
            briefParams = new String[]{faultParams[0], faultParams[1], faultParams[3], faultParams[4]};
        } else if("0x0000000803240829".equals(defineId)) {
            String [] faultParams = getFaultParam().split("###");
            briefParams = new String[]{faultParams[0], faultParams[2], faultParams[3]};
        } else if("0x0000000803240830".equals(defineId)) {
            String [] faultParams = getFaultParam().split("###");
            briefParams = new String[]{faultParams[0], faultParams[1], faultParams[3], faultParams[4]};
        } else if("0x0000000803240831".equals(defineId)) {
            String [] faultParams = getFaultParam().split("###");
            briefParams = new String[]{faultParams[0], faultParams[2], faultParams[3]};
        } else if("0x0000000803240833".equals(defineId)) {
            String [] faultParams = getFaultParam().split("###");
            briefParams = new String[]{faultParams[0], faultParams[1], faultParams[2]};
        } else if("0x0000000803240834".equals(defineId)) {
            String [] faultParams = getFaultParam().split("###");
            briefParams = new String[]{faultParams[0], faultParams[1], faultParams[3], faultParams[4]};
        } else if("0x0000000803240835".equals(defineId)) {
            String [] faultParams = getFaultParam().split("###");
            briefParams = new String[]{faultParams[0], faultParams[2], faultParams[3], faultParams[4]};
        } else if("0x0000000803240836".equals(defineId)) {
            String [] faultParams = getFaultParam().split("###");
            briefParams = new String[]{faultParams[0], faultParams[2], faultParams[3], faultParams[5]};
        } else if("0x0000000803240839".equals(defineId)) {
            String [] faultParams = getFaultParam().split("###");
            // Swaps each pair, so the output order is fields 1, 0, 3, 2.
            briefParams = new String[]{faultParams[1], faultParams[0], faultParams[3], faultParams[2]};
        } else if("0x0000000803240840".equals(defineId)) {
            String [] faultParams = getFaultParam().split("###");
            briefParams = new String[]{faultParams[1], faultParams[0], faultParams[3], faultParams[2]};
        } else if("0x0000000803240855".equals(defineId)) {
            String [] faultParams = getFaultParam().split("###");
            briefParams = new String[]{faultParams[0], faultParams[1]};
        } else if("0x0000000803240866".equals(defineId)) {
            String [] faultParams = getFaultParam().split("###");
            briefParams = new String[]{faultParams[0], faultParams[1]};
        }else if("0x000803220001".equals(defineId)) {
            briefParams = getFaultParam().split("###");
        }else if("0x000803220002".equals(defineId)) {
            briefParams = getFaultParam().split("###");
        }else if("0x000803220003".equals(defineId)) {
            String [] faultParams = getFaultParam().split("###");
            briefParams = new String[]{faultParams[1], faultParams[2]};
        }else if("0x000803220004".equals(defineId)) {
            String [] faultParams = getFaultParam().split("###");
            briefParams = new String[]{faultParams[1], faultParams[2]};
        }else if("0x000803220005".equals(defineId)) {
            String [] faultParams = getFaultParam().split("###");
            briefParams = new String[]{faultParams[0], faultParams[1]};
        }else if("0x10010014".equals(defineId)) {
            String [] faultParams = getFaultParam().split("###");
            briefParams = new String[]{faultParams[0]};
        }else if("0x10010015".equals(defineId)) {
            String [] faultParams = getFaultParam().split("###");
            briefParams = new String[]{faultParams[0]};
        }else if("0x0000000803240877".equals(defineId)) {
            String [] faultParams = getFaultParam().split("###");
            briefParams = new String[]{faultParams[0], faultParams[1], faultParams[2], faultParams[3]};
        }else if("0x0000000803240878".equals(defineId)) {
            String [] faultParams = getFaultParam().split("###");
            briefParams = new String[]{faultParams[0], faultParams[1], faultParams[2], faultParams[3]};
        }else if("0x0000000803240879".equals(defineId)) {
            String [] faultParams = getFaultParam().split("###");
            briefParams = new String[]{faultParams[0]};
        }else if("0x10010011".equals(defineId)) {
            String [] faultParams = getFaultParam().split("###");
            briefParams = new String[]{faultParams[0], faultParams[1]};
        }else if("0x10010012".equals(defineId)) {
            String [] faultParams = getFaultParam().split("###");
            briefParams = new String[]{faultParams[0], faultParams[1], faultParams[2]};
        }else if("0x10010013".equals(defineId)) {
            String [] faultParams = getFaultParam().split("###");
            briefParams = new String[]{faultParams[0], faultParams[1]};
        }else if("0x10010016".equals(defineId)) {
            String [] faultParams = getFaultParam().split("###");
            briefParams = new String[]{faultParams[0]};
        }

        // Builds the log text with a space after each value, including the last; with briefParams
        // null, the text is empty.
        StringBuilder sb = new StringBuilder("");
        if(null != briefParams) {
            for (String s : briefParams) {
                sb.append(s).append(" ");
            }
        }
        // Logs on every call that gets past the cache check, including calls whose define id
        // matched no branch.
        logger.info("fault detail getBriefParams briefParams:"+sb.toString());

        // Returns through ArrayDeepClone.deepClone, the same path as the cached return above.
        return ArrayDeepClone.deepClone(briefParams);
    }

    public int getSeverity() {
        return severity;
    }

    public void setSeverity(int severity) {
        this.severity = severity;
    }

    public String getBriefParam() {
        return briefParam;
    }

    public void setBriefParam(String briefParam) {
        this.briefParam = briefParam;
    }

}
