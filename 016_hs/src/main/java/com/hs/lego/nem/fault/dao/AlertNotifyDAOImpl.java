/*
 * Hibernate DAO for alert settings whose entity name the caller passes in. It reads one setting by
 * id, queries a list by property filters, saves new settings and updates existing ones.
 */
package com.hs.lego.nem.fault.dao;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.nem.fault.sdk.model.AlertSetting;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Pattern;

import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

public class AlertNotifyDAOImpl extends HibernateDaoSupport implements IAlertNotifyDAO
{

    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_FAULT);
    
    @Override
    public AlertSetting getAlertSetting(Serializable id, String className)
    {
        AlertSetting setting = null;
        setting = (AlertSetting) getHibernateTemplate().get(className, id);
        return setting;
    }

    /**
     * Builds an HQL query with one positional equality per property whose key and value both pass
     * checkParams; pairs that fail the check are dropped silently, not rejected. For {level=3,
     * type=sms} it yields "from X as setting where setting.level=?0 and setting.type=?1 and 0=?2"
     * with parameters [3, sms, 0]. The order of the conditions follows Properties iteration order.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public List<AlertSetting> getAlertSettingList(String className, Properties prop) 
    {
        List<Object> params = new ArrayList<Object>();
        StringBuffer queryString = new StringBuffer();
        queryString.append("from " + className + " as setting where ");
        for(Map.Entry<Object, Object> entry : prop.entrySet())
        {
            if(checkParams(String.valueOf(entry.getKey())) 
                && checkParams(String.valueOf(entry.getValue())))
            {
                queryString.append("setting." + String.valueOf(entry.getKey()) + "=?" + params.size() + " and ");
                params.add(entry.getValue());
            }
        }
        // The final 0=?n term, bound to 0, is always true and closes the trailing "and". It also
        // keeps the query valid when no property passes the check.
        queryString.append("0=?" + params.size());
        params.add(0);
        List<AlertSetting> settingList = new ArrayList<AlertSetting>();
        List list=getHibernateTemplate().find(queryString.toString(), params.toArray());
        // Rows that are not AlertSetting instances are left out of the result.
        for(Object obj : list)
        {
            if (obj instanceof AlertSetting){
                settingList.add((AlertSetting)obj);
            }
        }
        return settingList;
    }
    
    /**
     * 
     * 匹配字符
     * @param name 
     * @return 是否匹配
     */
    private boolean checkParams(String name)
    {
        if(null != name)
        {
            String regular = "^[A-Za-z0-9|_]+$";
            if(Pattern.matches(regular, name))
                return true;
        }
        return false;
    }
    
    /**
     * Always returns true; a failed save surfaces as an exception from the template rather than as
     * false.
     */
    public boolean addAlertSetting(AlertSetting setting) 
    {
        getHibernateTemplate().save(setting);
        return true;
    }

    /**
     * Returns false when the update throws, true otherwise.
     */
    public boolean updateAlertSetting(AlertSetting setting) 
    {
        try
        {
            getHibernateTemplate().update(setting);
        }
        catch(Exception e)
        {
            LOGGER.error("--updateAlertSetting--"+e.getMessage());
            return false;
        }
        return true;
    }
}
