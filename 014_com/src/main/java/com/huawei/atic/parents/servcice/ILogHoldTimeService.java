/*
 * Declares saving one log hold-time setting, with a boolean outcome, and reading back all saved
 * settings.
 */
package com.huawei.atic.parents.servcice;

import com.hs.atic.sdk.system.form.LogHoldTimeForm;

import java.util.List;

public interface ILogHoldTimeService {

    boolean saveLogHoldTime(LogHoldTimeForm logHoldTimeForm);

    List<LogHoldTimeForm> findLogHoldTime();
}
