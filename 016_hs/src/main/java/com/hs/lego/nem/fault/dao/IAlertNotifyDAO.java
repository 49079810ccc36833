package com.hs.lego.nem.fault.dao;

import com.hs.lego.nem.fault.sdk.model.AlertSetting;

import java.io.Serializable;
import java.util.List;
import java.util.Properties;

public interface IAlertNotifyDAO
{
    
    /**
     * Loads by primary key through the entity name given in className.
     */
    public AlertSetting getAlertSetting(Serializable id, String className); 
    
    /**
     * 根据属性名和属性值获取具体的告警配置对象列表
     * @param prop
     * @return 查询到的AlertSetting对象列表
     */
    public List<AlertSetting> getAlertSettingList(String className, Properties prop);
    
    /**
     * 添加告警配置对象
     * @param settings
     * @return 是否设置成功
     */
    public boolean addAlertSetting(AlertSetting settings);
    
    /**
     * 按照主键id修改具体的告警配置对象
     * 
     * @param setting
     * @return 是否设置成功
     */
    public boolean updateAlertSetting(AlertSetting setting);
}
