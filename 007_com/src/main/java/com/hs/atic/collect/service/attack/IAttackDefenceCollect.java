/*
 * Contract for a collector that turns a CollectParam into a CollectResult.
 */
package com.hs.atic.collect.service.attack;

public interface IAttackDefenceCollect {
     public CollectResult collectData(CollectParam param);


}
