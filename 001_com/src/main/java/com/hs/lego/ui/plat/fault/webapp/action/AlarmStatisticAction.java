/*
 * Builds the alarm statistics summary for the user logged in to the current session and writes it
 * as the response. It first reads the session user, then fetches the eight alarm counts and that
 * user's audio alarm settings from two services in the service context. It packs both into one
 * StatisticVO for responseResult. Whenever the user, the counts or the settings are missing, it
 * returns without writing any response.
 */
package com.hs.lego.ui.plat.fault.webapp.action;

import com.hs.lego.cbb.fault.sdk.service.FaultStatisticParentService;
import com.hs.lego.cbb.fault.sdk.service.IAlertNotifyParentService;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.nem.fault.sdk.model.AlertAudioSetting;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.lego.ui.plat.fault.webapp.vo.StatisticVO;

/**
 * 告警统计Action
 */
public class AlarmStatisticAction extends BaseAction {
    
    /**
     * Serialization id of the action; it has no effect on the statistics logic.
     */
    private static final long serialVersionUID = 1159516109636294760L;
    /** 日志*/
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_FAULT);
    
    /**
     * 告警统计
     */
    public void faultStatistic() {
        
        // Every failure is caught and only logged below, so the client never gets an error
        // response.
        try {
            // The session key is the same value as UserConstant.CURRENT_USER_SESSION.
            User currentUser = (User) fetchRequest().getSession().getAttribute("currentUser");
            
            if (null == currentUser) {
                LOGGER.info("faultStatistic:currentUser is null.");
                return;
            }
            
            // The same user id is used for both the counts query and the audio settings query.
            long userID = currentUser.getUserID();
            
            FaultStatisticParentService faultStatisticService=
                    ServiceContext.getInstance().getService("faultStatisticService", 
                            FaultStatisticParentService.class);
            
            IAlertNotifyParentService alertNotifyService =
                    ServiceContext.getInstance().getService("alertNotifyService", 
                            IAlertNotifyParentService.class);
            
            StatisticVO statisticVO = null;
            // Indices 0 to 3 are the total info, warn, major and critical counts, and 4 to 7 are
            // the unconfirmed counts in the same order. An array shorter than eight throws, and
            // the outer catch logs it.
            long[] statistic = faultStatisticService.getFaultStatistic(userID);
 
            if (null != statistic) {
                AlertAudioSetting audioSetting = alertNotifyService.getAudioSettingForm(currentUser.getUserID());
                // No audio settings means no response at all, and nothing is logged.
                if (null == audioSetting) {
                    return;
                }
            
                // Each long count is cast to int, which truncates values above Integer.MAX_VALUE.
                // The boolean and sound arguments follow the constructor's order: master switch,
                // four per-level switches, then four sound ids.
                statisticVO = new StatisticVO((int) statistic[0], (int) statistic[1], (int) statistic[2], (int) statistic[3],
                    (int) statistic[4], (int) statistic[5], (int) statistic[6], (int) statistic[7],
                    audioSetting.isIsEnabled(), audioSetting.isIsEnabledInfo(), audioSetting.isIsEnabledWarn(),
                    audioSetting.isIsEnabledMajor(), audioSetting.isIsEnabledCritical(),
                    audioSetting.getAudioInfo(), audioSetting.getAudioWarn(),
                    audioSetting.getAudioMajor(), audioSetting.getAudioCritical());
            }
             
             // This check is reached only when the statistics array was null.
             if (null == statisticVO) {
                 LOGGER.error("AlarmStatisticAction::faultStatistic error, statistic is null.");
                 return;
             }
            
            responseResult(statisticVO);
        } catch (Exception e) {
            LOGGER.error("getAllNetCount error!" + e.getMessage());
        }
    }
}
