/*
 * Reads, saves and toggles the alarm sound notification settings of the user held in the session
 * attribute "currentUser", through the injected IAlertNotifyService. getAudioSetting loads the
 * stored setting into the setting field and builds audioList for display. audioList has one row
 * per alarm level, from critical (4) down to warning (1). validateSetting checks the values held
 * in setting, and setAudioSetting stores them. modifyAudioStatus flips only the overall on/off
 * flag and writes the new value to the response. Both write handlers log an operation record on
 * success and on failure.
 */
package com.hs.lego.ui.plat.fault.webapp.action;

import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.nem.fault.sdk.model.AlertAudioSetting;
import com.hs.lego.nem.fault.sdk.service.IAlertNotifyService;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.lego.ui.plat.fault.webapp.vo.AudioListVO;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class AlertAudioAction extends BaseAction {
    private static final long serialVersionUID = -8657812788775446890L;
    
    /**
     * The setting.
     */
    private AlertAudioSetting setting = new AlertAudioSetting();
    
    /**
     * Display rows appended by getAudioSetting in the fixed order critical, major, minor, warning.
     */
    private List<AudioListVO> audioList = new ArrayList<AudioListVO>();
    
    /**
     * The alert notify service.
     */
    private IAlertNotifyService alertNotifyService;
    
    /**
     * <获取当前用户的声音通知设置>
     * @return String 
     */
    public String getAudioSetting() {
        
        User currentUser = (User) fetchRequest().getSession()
                .getAttribute("currentUser");
        
        // Replaces whatever setting held with the stored one; null means the user has never saved
        // a setting.
        setting = this.alertNotifyService.getAudioSetting(currentUser.getUserID());
        
        // With no stored setting, every level is shown disabled with sound -1, the same value
        // setAudioSetting stores for a disabled level.
        if (null == setting) {
            setting = new AlertAudioSetting();
            audioList.add(new AudioListVO(4, getText("lego.lab.fault.alarmLevel.critical"), -1, false));
            audioList.add(new AudioListVO(3, getText("lego.lab.fault.alarmLevel.major"), -1, false));
            audioList.add(new AudioListVO(2, getText("lego.lab.fault.alarmLevel.minor"), -1, false));
            audioList.add(new AudioListVO(1, getText("lego.lab.fault.alarmLevel.warning"), -1, false));
        } else {
            // Rows map to setting fields by position: the minor row uses the Warn fields and the
            // warning row uses the Info fields.
            audioList.add(new AudioListVO(4, getText("lego.lab.fault.alarmLevel.critical"), setting.getAudioCritical(),
                    setting.isIsEnabledCritical()));
            audioList.add(new AudioListVO(3, getText("lego.lab.fault.alarmLevel.major"), setting.getAudioMajor(),
                    setting.isIsEnabledMajor()));
            audioList.add(new AudioListVO(2, getText("lego.lab.fault.alarmLevel.minor"), setting.getAudioWarn(),
                    setting.isIsEnabledWarn()));
            audioList.add(new AudioListVO(1, getText("lego.lab.fault.alarmLevel.warning"), setting.getAudioInfo(),
                    setting.isIsEnabledInfo()));
        }
        return "success";
    }
    
    /**
     * <保存声音通知设置>
     * @return String 
     */
    public String setAudioSetting() {
        User currentUser = (User) fetchRequest().getSession()
                .getAttribute("currentUser");
        try {

            // The owner is always the session user, whatever user id the setting carried.
            setting.setAlertUserId(currentUser.getUserID());
            // A disabled level is stored with sound -1. An enabled level keeps its submitted
            // value, which validateSetting accepts only as 1 or 2.
            if(setting.isIsEnabledCritical()) {
                setting.setAudioCritical(setting.getAudioCritical());
            } else {
                setting.setAudioCritical(-1);
            }
            
            if(setting.isIsEnabledMajor()) {
                setting.setAudioMajor(setting.getAudioMajor());
            } else {
                setting.setAudioMajor(-1);
            }
            
            if(setting.isIsEnabledWarn()) {
                setting.setAudioWarn(setting.getAudioWarn());
            } else {
                setting.setAudioWarn(-1);
            }
            
            if(setting.isIsEnabledInfo()) {
                setting.setAudioInfo(setting.getAudioInfo());
            } else {
                setting.setAudioInfo(-1);
            }
            
            // Saving always switches overall notification on, even if modifyAudioStatus had turned
            // it off.
            setting.setIsEnabled(true);
    
            this.alertNotifyService.setAudioSetting(setting);
            
            systemOpeLog("lego.lab.fault.audio.sound.notification", "lego.dic.module.fault", true,
                    null, "lego.lab.fault.audio.sound.notification",
                    "lego.lab.fault.audio.sound.soundnotification", 3, true,
                    null);
            return "success";
            
        } catch (LegoCheckedException ex){
            systemOpeLog("lego.lab.fault.audio.sound.notification", "lego.dic.module.fault", true,
                    null, null,
                    "lego.lab.fault.audio.sound.soundnotification", 3, false,ex);
            throw ex;
        } catch (RuntimeException ex){
            systemOpeLog("lego.lab.fault.audio.sound.notification", "lego.dic.module.fault", true,
                    null,null,
                    "lego.lab.fault.audio.sound.soundnotification", 3, false,ex);
            throw new LegoUncheckedException(ex);
        } catch (Exception ex) {
            systemOpeLog("lego.lab.fault.audio.sound.notification", "lego.dic.module.fault", true,
                    null, null,
                    "lego.lab.fault.audio.sound.soundnotification", 3, false,ex);
            throw new LegoUncheckedException(ex);
        }
        
    }
    
    /**
     * <修改当前用户的声音通知状态>
     */
    public void modifyAudioStatus() {
        User currentUser = (User) fetchRequest().getSession()
                .getAttribute("currentUser");
        try {
            long userId = currentUser.getUserID();
            // A user with no stored setting counts as disabled, so the first toggle turns sound
            // on.
            boolean isEnabled = false;
            AlertAudioSetting audioSetting = this.alertNotifyService.getAudioSetting(userId);
            if(null != audioSetting) {
                isEnabled = audioSetting.isIsEnabled();
            } 
            
            if(isEnabled) {
                isEnabled = false;
            } else {
                isEnabled = true;
            }
        
            this.alertNotifyService.modifyAudioStatus(userId, isEnabled);
            
            // The new state goes to the response as the text "true" or "false" rather than as a
            // result name. For example, a stored true produces "false".
            responseResult(String.valueOf(isEnabled));
            
            systemOpeLog("lego.lab.fault.notify.modifyvoice", "lego.dic.module.fault", true,
                    null, "lego.lab.fault.notify.modifyvoice",
                    "lego.lab.fault.notify.alarmsound", 3, true,
                    null);
            
        } catch (LegoCheckedException ex){
            systemOpeLog("lego.lab.fault.notify.modifyvoice", "lego.dic.module.fault", true,
                    null, "lego.lab.fault.notify.modifyvoice",
                    "lego.lab.fault.notify.alarmsound", 3, false,ex);
            throw ex;
        } catch (RuntimeException ex){
            systemOpeLog("lego.lab.fault.notify.modifyvoice", "lego.dic.module.fault", true,
                    null,"lego.lab.fault.notify.modifyvoice",
                    "lego.lab.fault.notify.alarmsound", 3, false,ex);
            throw new LegoUncheckedException(ex);
        } catch (Exception ex) {
            systemOpeLog("lego.lab.fault.notify.modifyvoice", "lego.dic.module.fault", true,
                    null, "lego.lab.fault.notify.modifyvoice",
                    "lego.lab.fault.notify.alarmsound", 3, false,ex);
            throw new LegoUncheckedException(ex);
        }
        
    }
    
    /**
     * <验证参数>
     * @return boolean true - 校验通过，false - 校验不通过
     */
    public boolean validateSetting() {
        
        // Each enabled level needs sound 1 or 2, so 0, negative values and 3 all fail. A disabled
        // level's value is not checked, since setAudioSetting replaces it with -1.
        if (setting.isIsEnabledCritical()) {
            if (setting.getAudioCritical() > 2 || setting.getAudioCritical() <= 0) {
                return false;
            }
        }
        
        if (setting.isIsEnabledMajor()) {
            if (setting.getAudioMajor() > 2 || setting.getAudioMajor() <= 0) {
                return false;
            }
        }
        
        if (setting.isIsEnabledWarn()) {
            if (setting.getAudioWarn() > 2 || setting.getAudioWarn() <= 0) {
                return false;
            }
        }
        
        if (setting.isIsEnabledInfo()) {
            if (setting.getAudioInfo() > 2 || setting.getAudioInfo() <= 0) {
                return false;
            }
        }

        User currentUser = (User) fetchRequest().getSession()
                .getAttribute("currentUser");
        // Without a session user, validation fails instead of throwing.
        if (null == currentUser) {
            return false;
        }
        
        // The submitted setting's id must be that of the session user's stored setting, or
        // validation fails.
        AlertAudioSetting ownSetting = this.alertNotifyService.getAudioSetting(currentUser.getUserID());
        if (null == ownSetting || setting.getId() != ownSetting.getId()) {
            return false;
        }
        
        return true;
    }

    /**
     * @return the setting
     */
    public AlertAudioSetting getSetting() {
        return setting;
    }

    /**
     * @return the audioList
     */
    public List<AudioListVO> getAudioList() {
        return audioList;
    }

    /**
     * @return the alertNotifyService
     */
    public IAlertNotifyService getAlertNotifyService() {
        return alertNotifyService;
    }

    /**
     * @param alertNotifyService the alertNotifyService to set
     */
    public void setAlertNotifyService(IAlertNotifyService alertNotifyService) {
        this.alertNotifyService = alertNotifyService;
    }
    
    /**
     * Uses the default field-by-field form, with setting and audioList included.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
    }
    
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
    }
}
