package com.hs.lego.core.sp.unicom.service;

import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sp.unicom.sdk.model.UnicomSpConfig;
import com.hs.lego.core.sp.unicom.sdk.service.IUnicomSmsService;

import org.springframework.beans.BeanUtils;
import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

/**
 * 联通短信网关配置服务: the gateway settings are one row, id 1, its login password kept encrypted.
 */
public class UnicomSmsServiceImpl extends HibernateDaoSupport implements IUnicomSmsService {

    /**
     * The settings are a single row under this id.
     */
    private static final Long CONFIG_ID = 1L;

    /**
     * The stored settings with the password decrypted; empty settings when none are stored.
     */
    @Override
    public UnicomSpConfig getUnicomSpConfig() {
        UnicomSpConfig stored = getHibernateTemplate().get(UnicomSpConfig.class, CONFIG_ID);
        // A fresh object on every call, so callers can change it without touching the stored row.
        UnicomSpConfig config = new UnicomSpConfig();
        if (null == stored) {
            config.setId(CONFIG_ID);
            return config;
        }
        // a copy, so that the decrypted password never reaches the session's object
        BeanUtils.copyProperties(stored, config);
        // Null or empty passwords are handed out unchanged.
        if (null != stored.getLoginPassword() && !stored.getLoginPassword().isEmpty()) {
            config.setLoginPassword(DataProtectServiceConst.sdpDecryptLocal(stored.getLoginPassword()));
        }
        return config;
    }

    @Override
    public boolean modifyUnicomSpConfig(UnicomSpConfig config) {
        if (null == config) {
            return false;
        }
        UnicomSpConfig stored = getHibernateTemplate().get(UnicomSpConfig.class, CONFIG_ID);
        if (null == stored) {
            stored = new UnicomSpConfig();
        }
        // Copies every property, nulls included, and then forces the id so that any id passed in
        // is ignored.
        BeanUtils.copyProperties(config, stored);
        stored.setId(CONFIG_ID);
        String password = config.getLoginPassword();
        // A null or empty password replaces the stored one as it is, without encryption.
        if (null != password && !password.isEmpty()) {
            stored.setLoginPassword(DataProtectServiceConst.sdpEncryptLocal(password));
        }
        getHibernateTemplate().saveOrUpdate(stored);
        // False only for null input.
        return true;
    }
}
