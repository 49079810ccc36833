/*
 * Gives the BaseDao operations typed to ConfigBlackhole entities with String keys.
 */
package com.hs.atic.bis.dao;

import com.hs.atic.bis.model.ConfigBlackhole;
import com.hs.atic.common.impl.BaseDao;

public class ConfigBlackholeDao extends BaseDao<ConfigBlackhole, String> {

    public ConfigBlackholeDao() {
        super(ConfigBlackhole.class);
    }

}
