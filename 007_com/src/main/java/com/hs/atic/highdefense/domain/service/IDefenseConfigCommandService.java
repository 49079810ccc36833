/*
 * Pairs an action on one protection form with its reverse, and each call reports success as a
 * boolean.
 */
package com.hs.atic.highdefense.domain.service;

import com.hs.atic.highdefense.domain.model.form.DefenseConfigForm;

/**
 * <p>
 * 命令模式的接口，execCmd 执行命令，execUndoCmd 撤销命令
 * <p>
 */
public interface IDefenseConfigCommandService {
    boolean execCmd(DefenseConfigForm form);

    boolean execUndoCmd(DefenseConfigForm form);
}
