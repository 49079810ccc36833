/*
 * Declares queries and upkeep for divert tactics logs: paged search, lookup by id, deletion,
 * export to a file and a count bounded by a time value.
 */
package com.hs.atic.sdk.bis.service;

import com.hs.atic.bis.model.DivertTacticsLog;
import com.hs.atic.sdk.bis.form.DivertTacticsLogForm;
import com.hs.lego.core.sdk.comm.Paging;
import com.huawei.atic.device.model.AticDeviceForm;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface IDivertTacticsLogService {
    Paging queryByPage(Map<String, String> queryWord, int start, int pageSize);

    int deleteLog(Long tacticsOpLogId);

    void respondMsgDelDevice(List<AticDeviceForm> aticDeviceForms);

    /**
     * The ids arrive as one String rather than a list, so the separator format is set by the
     * implementation.
     */
    List<DivertTacticsLogForm> getLogsByDivertTacticsLogIdS(String divertTacticsLogIds);

    DivertTacticsLog getLogDetail(Long tacticsOpLogId);

    void transLog2File(int operateType, StringBuffer strLine, String bcnNum, String date, File file, String format);

    int getCountByHql(long time);

}
