/*
 * Declares attack type lookups: one returns all types keyed by integer id, the other resolves type
 * details from a manual defence form.
 */
package com.hs.vsm.secservice.sdk.module.ddos.service;

import com.hs.vsm.secservice.sdk.module.ddos.form.AttackTypeInfoForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ManualDefendForm;

import java.util.Map;

public interface IAttackTypeInfoService {
    //查询所有攻击类型&攻击方法
    public Map<Integer,String> getAllAttackType();
    //根据攻击类型查询攻击方法
    public AttackTypeInfoForm getAttackTypeInfo(ManualDefendForm manualDefendForm);
}
