/*
 * Reads and deletes ConfigBlackholeNp rows by their NP ip using HQL through the inherited
 * CommonDaoImpl helpers. Single-ip lookups answer whether a row exists or return one entity, and a
 * bulk delete removes all rows for an ip. Two whole-table reads return either a map keyed by ip or
 * a list of BlackholeNpForm objects. The methods share only the logger and need no particular call
 * order.
 */
package com.huawei.atic.collector.service.dao;

import com.hs.atic.sdk.bis.form.BlackholeNpForm;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.device.model.ConfigBlackholeNp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 黑洞网口dao实现类
 */
public class BlackholeNpDao extends CommonDaoImpl {
    /**
     * Every method logs through this one instance, tagged with the module constant.
     */
    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);
    
    /**
     * 根据npIp查询该网口是否绑定黑洞网口.
     * @param npIp npIp
     * @return boolean
     */
    public boolean isExist(final String npIp) {
        // The ip is passed through AticUtil.getcleanedMessage only for the log text; the query
        // below binds the raw value.
        logger.info("BlackholeNpDao is exit black hole NP data by npIp="
                + AticUtil.getcleanedMessage(npIp));
        Map<Integer, String> param = new HashMap<Integer, String>();
        // The positional parameter ?0 is bound from map key 0; any matching row gives true,
        // however many there are.
        String hql = "from ConfigBlackholeNp where npIp = ?0";
        param.put(0, npIp);
        List<?> result = this.findByHql(hql, param);
        if (result == null || result.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * 根据npIp查询黑洞网口信息.
     * @param npIp npIp
     * @return ConfigBlackholeNp
     */
    public ConfigBlackholeNp getBlackholeNpByIp(final String npIp) {
        logger.info("query black hole NP data by npIp = "
                + AticUtil.getcleanedMessage(npIp));
        List<ConfigBlackholeNp> result = new ArrayList<ConfigBlackholeNp>();
        // A null ip skips the query, so the empty list created above is kept.
        if (npIp != null) {

            String hql = "from ConfigBlackholeNp where npIp = ?0";
            Map<Integer, String> param = new HashMap<Integer, String>();
            param.put(0, npIp);
            result = this.findByHql(hql, param);
        }
        // An empty result, from a null address or an unmatched one, returns null. If several rows
        // match, only the first is returned.
        if (result == null || result.isEmpty()) {
            return null;
        }
        return result.get(0);
    }

    /**
     * 根据npIp删除黑洞网口信息.
     * @param npIp npIp
     */
    public void remove(final String npIp) {
        logger.info("delete black hole NP data by npIp");
        // A single bulk statement removes every row with this ip; the returned row count is
        // discarded.
        String hql = "delete from ConfigBlackholeNp where npIp = ?0 ";
        this.getHibernateTemplate().bulkUpdate(hql, npIp);
    }

    /**
     * Query all black-hole NPs keyed by NP ip.
     * @return Map 黑洞网口
     */
    public Map<String, ConfigBlackholeNp> blackholeNpByEnableStatus() {
        Map<String, ConfigBlackholeNp> configBlackholeNpMap = new HashMap<String, ConfigBlackholeNp>();
        // There is no where clause, so every row is read.
        String hql = "from ConfigBlackholeNp";
        List<ConfigBlackholeNp> result = this.findByHql(hql);
        if (!result.isEmpty()) {
            for (ConfigBlackholeNp blackholeNp : result) {
                // Rows sharing an ip collide on the key, so the one put last wins and earlier ones
                // are dropped.
                configBlackholeNpMap.put(blackholeNp.getNpIp(), blackholeNp);
            }
        }
        return configBlackholeNpMap;
    }

    /**
     * 查询所有黑洞网口.
     * @return List
     */
    public List<BlackholeNpForm> queryAllBlackholeNP() {
        String hql = "from ConfigBlackholeNp ";
        List<ConfigBlackholeNp> result = this.findByHql(hql);
        List<BlackholeNpForm> blackholeNpForms = new ArrayList<BlackholeNpForm>();
        // With no rows the caller gets an empty list rather than null.
        if (result.isEmpty()) {
            return blackholeNpForms;
        } else {
            for (ConfigBlackholeNp configBlackholeNp : result) {
                // Each form takes only the id, ip, threshold and time length copied from its row.
                BlackholeNpForm blackholeNpForm = new BlackholeNpForm();
                blackholeNpForm.setId(configBlackholeNp.getId());
                blackholeNpForm.setNpIp(configBlackholeNp.getNpIp());
                blackholeNpForm.setBlackholeThreshold(
                        configBlackholeNp.getBlackholeThreshold());
                blackholeNpForm.setTimeLong(configBlackholeNp.getTimeLong());

                blackholeNpForms.add(blackholeNpForm);
            }
        }
        return blackholeNpForms;
    }

}
