/*
 * Maps each collection kind to the IAttackDefenceCollect class that handles it; the one constant
 * points to AttackDefenceDetailCollect, returned by getClazz.
 */
package com.hs.atic.collect.service.attack;

import com.hs.atic.collect.service.attack.impl.AttackDefenceDetailCollect;

public enum EnumCollectClassification {

    ANOMALY_ATTACK_DETAILS(AttackDefenceDetailCollect.class),

    ;

    private Class<? extends IAttackDefenceCollect> clazz;

    EnumCollectClassification(Class<? extends IAttackDefenceCollect> clazz) {
        this.clazz = clazz;
    }

    public Class<? extends IAttackDefenceCollect> getClazz() {
        return clazz;
    }
}
