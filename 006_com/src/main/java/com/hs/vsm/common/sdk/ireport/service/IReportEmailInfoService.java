package com.hs.vsm.common.sdk.ireport.service;

import com.hs.vsm.common.sdk.ireport.form.ReportEmailInfoForm;

import java.util.List;

/**
 * Mail settings of report tasks: lookup, save, removal and update.
 */
public interface IReportEmailInfoService {

    /**
     * Finds the mail settings that match the task ID, condition ID and authority ID of the form.
     *
     * @param reportEmailInfoForm condition
     * @return the matching settings
     */
    ReportEmailInfoForm findByCondition(ReportEmailInfoForm reportEmailInfoForm);

    /**
     * Saves or updates each of the given settings.
     *
     * @param list settings
     */
    void saveReportEmailInfo(List<ReportEmailInfoForm> list);

    /**
     * Removes each of the given settings.
     *
     * @param list settings
     */
    void removeReportEmailInfo(List<ReportEmailInfoForm> list);

    /**
     * Updates each of the given settings.
     *
     * @param list settings
     */
    void updateReportEmailInfo(List<ReportEmailInfoForm> list);
}
