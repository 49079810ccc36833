/*
 * Holds one fault record: ids, severity, source, timestamps, clear and confirm state, and a
 * parameter string whose fields are joined by "###". getFaultParam returns that string. It first
 * swaps a source name that contains "###", or starts or ends with "#", for a random placeholder
 * created once per class load, so splitting cannot cut the name. For fault define id
 * 0x0000000803240801 it also reorders a 10-field layout and writes the result back into the field.
 * getBriefParams picks a per-id subset of the split parameters and caches it in briefParams, while
 * getFaultParamArray returns the full split list. Because getFaultParam rewrites state and
 * getBriefParams caches, source, faultDefineId and faultParam should be set before either is
 * called.
 */
package com.hs.lego.cbb.fault.sdk.model;

import com.hs.lego.cbb.fault.util.FaultDefineUtil;
import com.hs.lego.cbb.util.ArrayDeepClone;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.UUID;

/**
 * 故障
 */
public class Fault implements Serializable
{
    
    /**
     * 序列化字段
     */
    private static final long serialVersionUID = 8651028729146280995L;
    
    /**
     * 告警源名称的临时占位符，避免源名称中的分隔符影响参数拆分
     */
    private static final String REPLACE_SOURCE_NAME_STR = "REP_SOURCE_NAME-" + UUID.randomUUID();
    
    /**
     * 主键id
     */
    private Long id;
    
    /**
     * 故障编码
     */
    private String faultDefineId;
    
    /**
     * 告警等级
     */
    private Byte severity;
    
    /**
     * 告警源类型
     */
    private Byte sourceType;
    
    /**
     * 告警源
     */
    private Long moId;
    
    /**
     * 告警源对象id
     */
    private Long extendMoId;
    
    /**
     * 告警源名称
     */
    private String source;
    
    /**
     * 告警发生时间
     */
    private Date createTime;
    
    /**
     * 告警修改时间
     */
    private Date modTime;
    
    /**
     * 告警重复次数
     */
    private Integer count;
    
    /**
     * 清除状态
     */
    public enum FaultClearStatus
    {
        /**
         * Codes 0 and 1 match the values kept in clearStatus, whose field default of 0 equals
         * UNCLEARED.
         */
        UNCLEARED(0),
        CLEARED(1);
        
        private int value;
        
        FaultClearStatus(int value)
        {
            this.value = value;
        }
        
        /**
         * Narrows the int code to a boxed Byte so it can be stored directly in clearStatus; 0 and
         * 1 both fit the byte range.
         */
        public Byte getValue()
        {
            return (byte) value;
        }
    }
    
    /**
     * 确认状态
     */
    public enum FaultConfirmStatus
    {
        UNCONFIRMED(0),
        CONFIRMED(1);
        
        private int value;
        
        FaultConfirmStatus(int value)
        {
            this.value = value;
        }
        
        /**
         * Same narrowing as FaultClearStatus.getValue, for the confirmStatus field, whose default
         * of 0 equals UNCONFIRMED.
         */
        public Byte getValue()
        {
            return (byte) value;
        }
    }
    
    /**
     * 清除状态 0：未清除，1：已清除
     */
    private Byte clearStatus = (byte) 0;
    
    /**
     * 清除时间
     */
    private Date clearTime;
    
    /**
     * 清除用户
     */
    private String clearUser;
    
    /**
     * 确认状态 0：未确认，1已确认
     */
    private Byte confirmStatus = (byte) 0;
    
    /**
     * 确认时间
     */
    private Date confirmTime;
    
    /**
     * 确认用户
     */
    private String confirmUser;
    
    /**
     * 故障参数集合字符串。以###分隔
     */
    private String faultParam;
    
    /**
     * 简单参数集合字符串数组。取faultParam按###分隔后的元素。
     */
    private String[] briefParams;
    
    /**
     * 简单参数集合字符串。
     */
    private String briefParam;
    
    /**
     * 参数hash值
     */
    private String paramShaCode;
    
    /**
     * 设置简要参数
     * 
     * @param briefParams 简要信息
     */
    public void setBriefParams(String[] briefParams)
    {
        // Once this is non-null, getBriefParams returns it as is and skips the per-id derivation;
        // passing null makes the next getBriefParams call derive it again.
        this.briefParams = ArrayDeepClone.deepClone(briefParams);
    }
    
    /**
     * 根据参数判断攻击类型，多个以逗号分隔
     * 
     * @param faultParams 参数数组
     * @return 攻击类型
     */
    private String judgeAttackType(String[] faultParams)
    {
        // Walks groups of fields starting at index 8 and joins each group's first field with
        // commas. Arrays of 8 or fewer elements give an empty string, because (length - 8) divided
        // by the group size is 0 or negative and the loop body never runs.
        String attackType = "";
        // Chooses 5-field groups when element 11 is "-" or consists only of digits and commas (the
        // regex also accepts an empty string); otherwise it chooses 3-field groups. The length
        // check keeps index 11 in range.
        if (faultParams.length > 11 && null != faultParams[11]
                && ("-".equals(faultParams[11]) || faultParams[11].matches("(\\d|,)*")))
        {
            // Example: 18 elements give (18 - 8) / 5 = 2 groups, reading types at 8 and 13 and
            // fifth fields at 12 and 17; elements past the last full group are ignored.
            for (int i = 0; i < (faultParams.length - 8) / 5; i++)
            {
                if (0 == i)
                {
                    attackType = faultParams[8];
                }
                else
                {
                    attackType += "," + faultParams[8 + i * 5];
                }
                // When a group's type field equals this fixed key and its fifth field is not "-",
                // that fifth field is replaced in the caller's array, in place, with the name
                // FaultDefineUtil returns for it.
                if ("com.hs.atic.alart.attack.attackType.67".equals(faultParams[8 + i * 5])
                        && !"-".equals(faultParams[12 + i * 5]))
                {
                    faultParams[12 + i * 5] =
                            FaultDefineUtil.getInstance().getLocationName(faultParams[12 + i * 5]);
                }
            }
        }
        else
        {
            // Example: 14 elements give (14 - 8) / 3 = 2 groups, so the result is element 8, a
            // comma, then element 11.
            for (int i = 0; i < (faultParams.length - 8) / 3; i++)
            {
                if (0 == i)
                {
                    attackType = faultParams[8];
                }
                else
                {
                    attackType += "," + faultParams[8 + i * 3];
                }
            }
        }
        return attackType;
    }
    
    /**
     * 获取简要参数
     * 
     * @return briefParams 简要信息
     */
    public String[] getBriefParams()
    {
        // A cached or previously set value wins, so later changes to faultParam, source or
        // faultDefineId are not reflected until setBriefParams(null) clears it.
        if (null != briefParams)
        {
            return ArrayDeepClone.deepClone(briefParams);
        }
        
        else if ("0x0000000803240801".equals(faultDefineId))
        {
            // getFaultParam has already reordered the 10-field layout and written it back, so the
            // reordering below runs on the returned value a second time only if field 5 still does
            // not start with the defendMode prefix while field 6 does.
            String[] faultParams = convertFaultParam(getFaultParam());
            String attackType = "";
            // Same reorder as in getFaultParam, but applied to the array convertFaultParam
            // returns, where a source name containing "###" stays one element.
            if (10 == faultParams.length
                    && !faultParams[5].startsWith("com.hs.atic.alart.defendMode")
                    && faultParams[6].startsWith("com.hs.atic.alart.defendMode"))
            {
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
                
                // For a 10-element array, (10 - 7) % 3 is 0, and element 5 now holds the former
                // element 6, which passed the prefix test. So this branch is entered whenever the
                // swap above ran.
                if ((faultParams.length - 7) % 3 == 0
                        && faultParams[5].startsWith("com.hs.atic.alart.defendMode"))
                {
                    
                    // With 10 elements the loop count is (10 - 8) / 3 = 0, so only the assignment
                    // of "inbound" below changes the array.
                    for (int i = 0; i < (faultParams.length - 8) / 3; i++)
                    {
                        String falutTemp7 = faultParams[7 + i];
                        String falutTemp8 = faultParams[8 + i];
                        String falutTemp9 = faultParams[9 + i];
                        faultParams[8 + i] = falutTemp7;
                        faultParams[9 + i] = falutTemp8;
                        faultParams[10 + i] = falutTemp9;
                    }
                    faultParams[7] = "inbound";
                }
            }
            
            attackType = judgeAttackType(faultParams);
            // Result is element 3, element 4, the comma-joined attack types, then element 7
            // ("inbound" if the reorder ran). At least 8 elements are needed, otherwise
            // ArrayIndexOutOfBoundsException is thrown.
            briefParams = new String[] {faultParams[3], faultParams[4], attackType, faultParams[7]};
        }
        else if ("0x0000000803240803".equals(faultDefineId))
        {
            // Plain split of getFaultParam's result. faultParam must be non-null, or split throws
            // NullPointerException. String.split drops trailing empty fields, so "a###b###" yields
            // only two elements and a higher index fails. A source name containing "###" is split
            // into several elements here, unlike in branches that use convertFaultParam.
            String[] faultParams = getFaultParam().split("###");
            // Takes element 2 then element 1, reversing their stored order.
            briefParams = new String[] {faultParams[2], faultParams[1]};
        }
        else if ("0x0000000803240806".equals(faultDefineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] {faultParams[2], faultParams[1]};
        }
        else if ("0x0000000803240821".equals(faultDefineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] {faultParams[2], faultParams[1]};
        }
        else if ("0x0000000803240804".equals(faultDefineId))
        {
            // Goes through convertFaultParam so a source name containing "###" counts as one
            // element before indices 2 and 3 are taken.
            String[] faultParams = convertFaultParam(getFaultParam());
            briefParams = new String[] {faultParams[2], faultParams[3]};
        }
        else if ("0x0000000803240814".equals(faultDefineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams =
                    new String[] {faultParams[0], faultParams[1], faultParams[3], faultParams[4]};
        }
        else if ("0x0000000803240816".equals(faultDefineId))
        {
            String[] faultParams = convertFaultParam(getFaultParam());
            briefParams = new String[] {faultParams[1], faultParams[2], faultParams[3]};
        }
        else if ("0x0000000803240818".equals(faultDefineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] {faultParams[1], faultParams[2], faultParams[3]};
        }
        
        else if ("0x0000000803240822".equals(faultDefineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] {faultParams[0], faultParams[1], faultParams[2],
                    faultParams[3], faultParams[4]};
        }
        else if ("0x0000000803240824".equals(faultDefineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] {faultParams[1], faultParams[2], faultParams[3]};
        }
        else if ("0x0000000803240825".equals(faultDefineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] {faultParams[1], faultParams[2], faultParams[3]};
        }
        else if ("0x0000000803240826".equals(faultDefineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] {faultParams[1], faultParams[2], faultParams[3]};
        }
        else if ("0x0000000803240827".equals(faultDefineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] {faultParams[0], faultParams[2], faultParams[3]};
        }
        else if ("0x0000000803240828".equals(faultDefineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams =
                    new String[] {faultParams[0], faultParams[1], faultParams[3], faultParams[4]};
        }
        else if ("0x0000000803240829".equals(faultDefineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] {faultParams[0], faultParams[2], faultParams[3]};
        }
        else if ("0x0000000803240830".equals(faultDefineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams =
                    new String[] {faultParams[0], faultParams[1], faultParams[3], faultParams[4]};
        }
        
        else if ("0x0000000803240831".equals(faultDefineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] {faultParams[0], faultParams[2], faultParams[3]};
        }
        else if ("0x0000000803240834".equals(faultDefineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] {faultParams[0], faultParams[2], faultParams[3],
                    faultParams[4]};
        }
        else if ("0x0000000803240835".equals(faultDefineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] {faultParams[0], faultParams[2], faultParams[3],
                    faultParams[4]};
        }
        else if ("0x0000000803240836".equals(faultDefineId))
        {
            String[] faultParams = getFaultParam().split("###");
            // Takes elements 0, 2, 3 and 5, skipping 1 and 4; at least 6 elements are needed.
            briefParams = new String[] {faultParams[0], faultParams[2], faultParams[3],
                    faultParams[5]};
        }
        
        else if ("0x0000000803240837".equals(faultDefineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] {faultParams[0], faultParams[1], faultParams[2],
                    faultParams[3], faultParams[4]};
        }
        else if ("0x0000000803240838".equals(faultDefineId))
        {
            String[] faultParams = getFaultParam().split("###");
            // Copies the first 15 elements in order; fewer than 15 throws
            // ArrayIndexOutOfBoundsException.
            briefParams = new String[] {faultParams[0], faultParams[1], faultParams[2],
                    faultParams[3], faultParams[4], faultParams[5], faultParams[6], faultParams[7],
                    faultParams[8], faultParams[9], faultParams[10], faultParams[11], faultParams[12],
                    faultParams[13], faultParams[14]};
        }
        
        else if ("0x0000000803240839".equals(faultDefineId))
        {
            String[] faultParams = convertFaultParam(getFaultParam());
            // Swaps each pair, so stored order 0, 1, 2, 3 becomes 1, 0, 3, 2, with the source name
            // kept whole by convertFaultParam.
            briefParams = new String[] {faultParams[1], faultParams[0], faultParams[3],
                    faultParams[2]};
        }
        
        else if ("0x0000000803240840".equals(faultDefineId))
        {
            String[] faultParams = convertFaultParam(getFaultParam());
            briefParams = new String[] {faultParams[1], faultParams[0], faultParams[3],
                    faultParams[2]};
        }
        else if ("0x0000000803240841".equals(faultDefineId))
        {
            String[] faultParams = getFaultParam().split("###");
            // Element 2 is appended to a fixed dotted prefix, so a value "3" becomes the prefix
            // followed by "3"; the other six elements pass through unchanged.
            String paramTemp2 = "com.hs.atic.alart.collector.drop.log.level." + faultParams[2];
            briefParams = new String[] {faultParams[0], faultParams[1], paramTemp2, faultParams[3],
                    faultParams[4], faultParams[5], faultParams[6]};
        }
        else if ("0x0000000803240842".equals(faultDefineId))
        {
            String[] faultParams = getFaultParam().split("###");
            String paramTemp2 = "com.hs.atic.alart.collector.drop.log.level." + faultParams[2];
            briefParams = new String[] {faultParams[0], faultParams[1], paramTemp2, faultParams[3],
                    faultParams[4], faultParams[5], faultParams[6]};
        }
        else if ("0x0000000803240843".equals(faultDefineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] {faultParams[0], faultParams[1]};
        }
        else if ("0x000803220003".equals(faultDefineId))
        {
            String[] faultParams = getFaultParam().split("###");
            // Takes elements 1 and 2, skipping element 0.
            briefParams = new String[] {faultParams[1], faultParams[2]};
        }
        else if ("0x000803220004".equals(faultDefineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] {faultParams[1], faultParams[2]};
        }
        else if ("0x0000000803240877".equals(faultDefineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] {faultParams[0], faultParams[1], faultParams[2],
                    faultParams[3]};
        }
        else if ("0x0000000803240878".equals(faultDefineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] {faultParams[0], faultParams[1], faultParams[2],
                    faultParams[3]};
        }
        else
        {
            // Any other id caches the whole split array, so the brief form equals the full
            // parameter list.
            briefParams = getFaultParam().split("###");
        }
        // Returns the result of ArrayDeepClone.deepClone on the cache, as the early-return path
        // does.
        return ArrayDeepClone.deepClone(briefParams);
    }
    
    /**
     * 获取convertFaultParam。 <br>
     * 
     * @param faultParam 参数
     * @return 参数数组
     */
    private String[] convertFaultParam(String faultParam)
    {
        // Splits faultParam on "###" while keeping a source name that isContains flags as one
        // element. Example: source "a###b" and faultParam "x###a###b###y" become
        // "x###<placeholder>###y". That splits into three elements, and the middle one is set back
        // to "a###b".
        String sourceName = getSource();
        if (isContains(faultParam, sourceName))
        {
            String[] faultParams =
                    faultParam.replace(sourceName, REPLACE_SOURCE_NAME_STR).split("###");
            int location = 0;
            // The search stops at the first element exactly equal to the placeholder, and only
            // that index receives the source name.
            for (int i = 0; i < faultParams.length; i++)
            {
                if (faultParams[i].equals(REPLACE_SOURCE_NAME_STR))
                {
                    location = i;
                    break;
                }
            }
            faultParams[location] = sourceName;
            return faultParams;
        }
        else
        {
            // No placeholder is used when source is null or has no "###" and no "#" at either end.
            // faultParam must be non-null here, or split throws NullPointerException.
            return faultParam.split("###");
        }
    }
    
    /**
     * 获得id
     * 
     * @return Long
     */
    public Long getId()
    {
        return id;
    }
    
    /**
     * 设置id
     * 
     * @param id the id to set
     */
    public void setId(Long id)
    {
        this.id = id;
    }
    
    /**
     * 获得告警类型ID
     * 
     * @return String
     */
    public String getFaultDefineId()
    {
        return faultDefineId;
    }
    
    /**
     * 设置告警类型ID
     * 
     * @param faultDefineId the faultDefineId to set
     */
    public void setFaultDefineId(String faultDefineId)
    {
        // Does not reset the briefParams cache, so a brief array already derived for the previous
        // id stays in place.
        this.faultDefineId = faultDefineId;
    }
    
    /**
     * 获得严重级别
     * 
     * @return Byte
     */
    public Byte getSeverity()
    {
        return severity;
    }
    
    /**
     * 设置严重级别
     * 
     * @param severity the severity to set
     */
    public void setSeverity(Byte severity)
    {
        this.severity = severity;
    }
    
    /**
     * 获得源类型
     * 
     * @return Byte
     */
    public Byte getSourceType()
    {
        return sourceType;
    }
    
    /**
     * 设置源类型
     * 
     * @param sourceType the sourceType to set
     */
    public void setSourceType(Byte sourceType)
    {
        this.sourceType = sourceType;
    }
    
    /**
     * 获得告警源
     * 
     * @return Long
     */
    public Long getMoId()
    {
        return moId;
    }
    
    /**
     * 设置告警源
     * 
     * @param moId the moId to set
     */
    public void setMoId(Long moId)
    {
        this.moId = moId;
    }
    
    /**
     * 获得扩展告警源
     * 
     * @return Long
     */
    public Long getExtendMoId()
    {
        return extendMoId;
    }
    
    /**
     * 设置扩展告警源
     * 
     * @param extendMoId the extendMoId to set
     */
    public void setExtendMoId(Long extendMoId)
    {
        this.extendMoId = extendMoId;
    }
    
    /**
     * 获得告警源名称
     * 
     * @return String
     */
    public String getSource()
    {
        return source;
    }
    
    /**
     * 设置source
     * 
     * @param source String
     */
    public void setSource(String source)
    {
        // getFaultParam, convertFaultParam and getFaultParamArray read this value at call time to
        // keep it whole during splitting, so set it before reading parameters.
        this.source = source;
    }
    
    /**
     * 获得创建时间
     * 
     * @return Date
     */
    
    public Date getCreateTime()
    {
        return ArrayDeepClone.deepClone(this.createTime);
    }
    
    /**
     * 设置创建时间
     * 
     * @param createTime the createTime to set
     */
    public void setCreateTime(Date createTime)
    {
        // Dates go in and out through ArrayDeepClone.deepClone rather than being stored or
        // returned directly; modTime, clearTime and confirmTime follow the same pattern.
        this.createTime = ArrayDeepClone.deepClone(createTime);
    }
    
    /**
     * 获得修改时间
     * 
     * @return Date
     */
    
    public Date getModTime()
    {
        return ArrayDeepClone.deepClone(this.modTime);
    }
    
    /**
     * 设置修改时间
     * 
     * @param modTime the modTime to set
     */
    public void setModTime(Date modTime)
    {
        this.modTime = ArrayDeepClone.deepClone(modTime);
    }
    
    /**
     * 获取告警次数
     * 
     * @return Integer
     */
    public Integer getCount()
    {
        return count;
    }
    
    /**
     * 设置告警次数
     * 
     * @param count Integer
     */
    public void setCount(Integer count)
    {
        this.count = count;
    }
    
    /**
     * 获得清除状态
     * 
     * @return Byte
     */
    public Byte getClearStatus()
    {
        return clearStatus;
    }
    
    /**
     * 设置清除状态
     * 
     * @param clearStatus the clearStatus to set
     */
    public void setClearStatus(Byte clearStatus)
    {
        // No range check, so any Byte is stored; FaultClearStatus.getValue() supplies the 0 and 1
        // codes.
        this.clearStatus = clearStatus;
    }
    
    /**
     * 获得清除时间
     * 
     * @return Date
     */
    
    public Date getClearTime()
    {
        return ArrayDeepClone.deepClone(this.clearTime);
    }
    
    /**
     * 设置清除时间
     * 
     * @param clearTime the clearTime to set
     */
    public void setClearTime(Date clearTime)
    {
        this.clearTime = ArrayDeepClone.deepClone(clearTime);
    }
    
    /**
     * 获得clearUser
     * 
     * @return String
     */
    public String getClearUser()
    {
        return clearUser;
    }
    
    /**
     * 设置clearUser
     * 
     * @param clearUser the clearUser to set
     */
    public void setClearUser(String clearUser)
    {
        this.clearUser = clearUser;
    }
    
    /**
     * 获得confirmStatus
     * 
     * @return Byte
     */
    public Byte getConfirmStatus()
    {
        return confirmStatus;
    }
    
    /**
     * 设置confirmStatus
     * 
     * @param confirmStatus the confirmStatus to set
     */
    public void setConfirmStatus(Byte confirmStatus)
    {
        // Any Byte is stored; FaultConfirmStatus.getValue() supplies the 0 and 1 codes.
        this.confirmStatus = confirmStatus;
    }
    
    /**
     * 获得确认时间
     * 
     * @return Date
     */
    public Date getConfirmTime()
    {
        return ArrayDeepClone.deepClone(this.confirmTime);
    }
    
    /**
     * 设置确认时间
     * 
     * @param confirmTime the confirmTime to set
     */
    public void setConfirmTime(Date confirmTime)
    {
        this.confirmTime = ArrayDeepClone.deepClone(confirmTime);
    }
    
    /**
     * 获得确认用户
     * 
     * @return String
     */
    public String getConfirmUser()
    {
        return confirmUser;
    }
    
    /**
     * 设置确认用户
     * 
     * @param confirmUser the confirmUser to set
     */
    public void setConfirmUser(String confirmUser)
    {
        this.confirmUser = confirmUser;
    }
    
    /**
     * 获得参数
     * 
     * @return 参数字符串
     */
    public String getFaultParam()
    {
        // Replaces every occurrence of the source in the field itself with the placeholder, so the
        // split below counts the source name as a single element; the field is restored near the
        // end of this method.
        if (isContains(faultParam, source))
        {
            faultParam = faultParam.replace(source, REPLACE_SOURCE_NAME_STR);
        }
        
        // 该类型告警的参数需调整顺序后再拼接回去
        if ("0x0000000803240801".equals(faultDefineId) && null != faultParam)
        {
            String[] faultParams = faultParam.split("###");
            // 修正后告警参数个数
            if (10 == faultParams.length
                    && !faultParams[5].startsWith("com.hs.atic.alart.defendMode")
                    && faultParams[6].startsWith("com.hs.atic.alart.defendMode"))
            {
                // Fields 5 to 9, [a, D, c, d, e], where only D carries the defendMode prefix,
                // become [D, e, a, c, d]; element 7 is then overwritten with "inbound" below.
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
                
                if ((faultParams.length - 7) % 3 == 0
                        && faultParams[5].startsWith("com.hs.atic.alart.defendMode"))
                {
                    
                    for (int i = 0; i < (faultParams.length - 8) / 3; i++)
                    {
                        String falutTemp7 = faultParams[7 + i];
                        String falutTemp8 = faultParams[8 + i];
                        String falutTemp9 = faultParams[9 + i];
                        faultParams[8 + i] = falutTemp7;
                        faultParams[9 + i] = falutTemp8;
                        faultParams[10 + i] = falutTemp9;
                    }
                    faultParams[7] = "inbound";
                }
                // Rejoins with "###" and no trailing delimiter, so the element count stays at 10.
                StringBuilder faultParamTemp = new StringBuilder();
                for (int i = 0; i < faultParams.length; i++)
                {
                    faultParamTemp.append(faultParams[i]);
                    if (i != faultParams.length - 1)
                    {
                        faultParamTemp.append("###");
                    }
                }
                // Writing back makes the reorder persistent. Element 5 now starts with the
                // defendMode prefix, so the guard fails on later calls and the swap happens at
                // most once per value stored through setFaultParam.
                this.faultParam = faultParamTemp.toString();
            }
        }
        
        // Assigns the field, not a local, putting the original source name back; isContains gives
        // the same answer as above because source has not changed in between.
        if (isContains(faultParam, source))
        {
            faultParam = faultParam.replace(REPLACE_SOURCE_NAME_STR, source);
        }
        // Returns null if faultParam was never set.
        return faultParam;
    }
    
    /**
     * 设置参数
     * 
     * @param faultParam the faultParam to set
     */
    public void setFaultParam(String faultParam)
    {
        // Stores the value raw; the reorder for the special id happens lazily in getFaultParam,
        // and an already cached briefParams is not cleared.
        this.faultParam = faultParam;
    }
    
    /**
     * 获得参数集合
     * 
     * @return 参数集合
     */
    public String[] getFaultParamArray()
    {
        // getFaultParam has already restored the source, so it is swapped for the placeholder
        // again before splitting. Unlike convertFaultParam, every element exactly equal to the
        // placeholder is restored, not just the first. A null faultParam makes split throw
        // NullPointerException.
        String replacedFaultParam = getFaultParam();
        String[] param = null;
        if (isContains(replacedFaultParam, source))
        {
            replacedFaultParam = replacedFaultParam.replace(source, REPLACE_SOURCE_NAME_STR);
            param = replacedFaultParam.split("###");
            for (int i = 0; i < param.length; i++)
            {
                if (REPLACE_SOURCE_NAME_STR.equals(param[i]))
                {
                    param[i] = source;
                }
                
            }
        }
        else
        {
            param = replacedFaultParam.split("###");
        }
        return ArrayDeepClone.deepClone(param);
    }
    
    /**
     * 获取参数hash值
     * 
     * @return 参数hash值
     */
    public String getParamShaCode()
    {
        return paramShaCode;
    }
    
    /**
     * 设置参数hash值
     * 
     * @param paramShaCode 参数hash
     */
    public void setParamShaCode(String paramShaCode)
    {
        this.paramShaCode = paramShaCode;
    }
    
    /**
     * 获取简要信息
     * 
     * @return briefParam
     */
    public String getBriefParam()
    {
        return briefParam;
    }
    
    /**
     * 设置简要信息
     * 
     * @param briefParam 简要信息
     */
    public void setBriefParam(String briefParam)
    {
        this.briefParam = briefParam;
    }
    
    /**
     * Reads fields directly, so briefParams prints as null if getBriefParams was never called, and
     * faultParam shows its stored form; clearUser, confirmUser and briefParam are not included.
     */
    @Override
    public String toString()
    {
        return "Fault [id=" + id + ", faultDefineId=" + faultDefineId + ", severity=" + severity
                + ", sourceType=" + sourceType + ", moId=" + moId + ", extendMoId=" + extendMoId
                + ", source=" + source + ", createTime=" + createTime + ", modTime=" + modTime
                + ", count=" + count + ", clearStatus=" + clearStatus + ", clearTime=" + clearTime
                + ", confirmStatus=" + confirmStatus + ", confirmTime=" + confirmTime
                + ", faultParam=" + faultParam + ", briefParams=" + Arrays.toString(briefParams)
                + ", paramShaCode=" + paramShaCode + "]";
    }
    
    /**
     * faultParam和source均不为空，且source包含###或以#开始或结尾时为true
     * 
     * @param faultParam 参数信息
     * @param source 源名称
     * @return 是否包含
     */
    private boolean isContains(String faultParam, String source)
    {
        // A leading or trailing "#" also counts because it merges with a neighbouring delimiter.
        // Source "a#" in "x###a####y" splits to [x, a, #y], moving the "#" into the next field.
        return null != faultParam && null != source && (source.indexOf("###") >= 0
                || source.startsWith("#") || source.endsWith("#"));
        
    }
}
