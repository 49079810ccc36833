/*
 * Keeps one cached list of per-user alert audio settings, loaded through the injected DAO. Reads
 * serve the cache when no filter is given and query the DAO directly when one is. Looking up a
 * user with no stored row inserts a default row first. Every write goes to the DAO and then
 * reloads the whole cache, so later reads see what was stored. The DAO must be set through its
 * setter before any method that reads or writes is called.
 */
package com.hs.lego.nem.fault.service;

import com.hs.lego.cbb.fault.sdk.service.IAlertNotifyParentService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.nem.fault.dao.IAlertNotifyDAO;
import com.hs.lego.nem.fault.sdk.model.AlertAudioSetting;
import com.hs.lego.nem.fault.sdk.model.AlertSetting;
import com.hs.lego.nem.fault.sdk.service.IAlertNotifyService;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class AlertNotifyServiceImpl implements IAlertNotifyService, IAlertNotifyParentService
{
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_FAULT);

    /**
     * Unfiltered settings list. It is filled on a read when it is null or empty, and after every
     * write it is replaced with a fresh DAO query; if the DAO returns nothing, each read queries
     * the DAO again.
     */
    private List<AlertAudioSetting> settingBuffer;

    /**
     * Dereferenced without a null check by every method that reads or writes, so it must be
     * injected before use.
     */
    private IAlertNotifyDAO alertNotifyDAO = null;

    @Override
    public List<AlertAudioSetting> getAllAudioSetting()
    {
        // An empty Properties means "no filter", so this returns the cached list itself, not a
        // copy.
        return getAudioSettingList(new Properties());
    }

    public List<AlertAudioSetting> getAudioSettingList(Properties prop)
    {
        if (null == prop)
        {
            LOGGER.info("get alert setting list failed, prop is null.");
            return null;
        }

        // The cache is refreshed here even when a filter is given, so a filtered call also fills
        // the cache.
        if (null == settingBuffer || settingBuffer.isEmpty())
        {
            settingBuffer = getAlertSettingList(new Properties());
        }

        // A filtered result goes straight to the DAO and is not cached, so filtered reads never
        // change the settingBuffer.
        if (!prop.isEmpty())
        {
            return getAlertSettingList(prop);
        }

        return settingBuffer;
    }

    /**
     * 获取告警音设置列表
     * 
     * @param prop 条件
     * @return 告警音设置列表
     */
    private List<AlertAudioSetting> getAlertSettingList(Properties prop)
    {
        List<AlertAudioSetting> audioSettings = new ArrayList<AlertAudioSetting>();
        // The DAO is keyed by the settings class name plus the filter properties.
        List<AlertSetting> settingList = alertNotifyDAO.getAlertSettingList(AlertAudioSetting.class.getName(), prop);

        for (AlertSetting setting : settingList)
        {
            // Keeps only audio settings: other AlertSetting subtypes and null entries fail
            // instanceof and are dropped.
            if (setting instanceof AlertAudioSetting)
            {
                audioSettings.add((AlertAudioSetting) setting);
            }
        }

        return audioSettings;
    }

    /**
     * Scans the cache by user id. On a miss it stores a default row and reads it back. For
     * example, user 42 with no row gets enabled=true, critical enabled, and critical audio 1, then
     * a rescan returns it. Null is returned only if the reread still lacks the user.
     */
    @Override
    public AlertAudioSetting getAudioSetting(long userId)
    {
        List<AlertAudioSetting> audioSettings = getAllAudioSetting();

        for (AlertAudioSetting setting : audioSettings)
        {
            if (setting.getAlertUserId() == userId)
            {
                return setting;
            }
        }

        // add setting
        AlertAudioSetting setting = new AlertAudioSetting();
        setting.setAlertUserId(userId);
        setting.setIsEnabled(true);
        setting.setIsEnabledCritical(true);
        setting.setAudioCritical(1);
        alertNotifyDAO.addAlertSetting(setting);

        // Explicit reload is needed because getAllAudioSetting only refreshes an empty cache, and
        // here the cache may already hold other users.
        settingBuffer = getAlertSettingList(new Properties());
        List<AlertAudioSetting> settings = getAllAudioSetting();
        for (AlertAudioSetting sett : settings)
        {
            if (sett.getAlertUserId() == userId)
            {
                return sett;
            }
        }

        return null;
    }

    @Override
    public boolean setAudioSetting(AlertAudioSetting setting)
    {
        if (null == setting)
        {
            LOGGER.info("set AudioSetting failed, setting is null.");
            return false;
        }

        // Because getAudioSetting creates a missing row, the add branch below runs only when that
        // reread found nothing.
        AlertAudioSetting oldSetting = getAudioSetting(setting.getAlertUserId());
        boolean result;
        if (null == oldSetting)
        {
            result = alertNotifyDAO.addAlertSetting(setting);
        }
        else
        {
            // isEnabled字段由modifyAudioStatus方法提供修改
            setting.setIsEnabled(oldSetting.isIsEnabled());
            result = alertNotifyDAO.updateAlertSetting(setting);
        }

        // Reloads so the cache reflects the row just added or updated.
        settingBuffer = getAlertSettingList(new Properties());

        return result;
    }

    @Override
    public boolean modifyAudioStatus(long userId, boolean isEnabled)
    {
        // When found, this is the cached instance itself. It is mutated before the DAO update, so
        // the cache holds the new flag even if the update fails.
        AlertAudioSetting setting = getAudioSetting(userId);

        boolean result;
        if (null == setting)
        {
            setting = new AlertAudioSetting();
            setting.setIsEnabled(isEnabled);
            setting.setAlertUserId(userId);
            result = alertNotifyDAO.addAlertSetting(setting);
        }
        else
        {
            setting.setIsEnabled(isEnabled);
            result = alertNotifyDAO.updateAlertSetting(setting);
        }

        settingBuffer = getAlertSettingList(new Properties());

        return result;
    }

    public IAlertNotifyDAO getAlertNotifyDAO()
    {
        return alertNotifyDAO;
    }

    public void setAlertNotifyDAO(IAlertNotifyDAO alertNotifyDAO)
    {
        this.alertNotifyDAO = alertNotifyDAO;
    }

    /**
     * Same lookup-or-create path as getAudioSetting, including inserting the same default row for
     * an unknown user.
     */
    public AlertAudioSetting getAudioSettingForm(long userId)
    {
        List<AlertAudioSetting> audioSettings = getAllAudioSetting();

        for (AlertAudioSetting setting : audioSettings)
        {
            if (setting.getAlertUserId() == userId)
            {
                return setting;
            }
        }

        // add setting
        AlertAudioSetting setting = new AlertAudioSetting();
        setting.setAlertUserId(userId);
        setting.setIsEnabled(true);
        setting.setIsEnabledCritical(true);
        setting.setAudioCritical(1);
        alertNotifyDAO.addAlertSetting(setting);

        settingBuffer = getAlertSettingList(new Properties());
        List<AlertAudioSetting> settings = getAllAudioSetting();
        for (AlertAudioSetting sett : settings)
        {
            if (sett.getAlertUserId() == userId)
            {
                return sett;
            }
        }

        return null;
    }

}
