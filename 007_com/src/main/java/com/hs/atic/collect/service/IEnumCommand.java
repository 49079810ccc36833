/*
 * A read-only view of a command step, implemented by command enums such as EnumCommandOrder.
 */
package com.hs.atic.collect.service;

public interface IEnumCommand {
    String getDescription();
    String getIndex();
    String getCommand();
    Class<? extends IIssuedCommandResultAnalyze> getClazz();
    boolean isRetun();
    boolean isNeedLastResult();

}
