/*
 * Manages black-hole API settings stored per service provider through ConfigBlackholeApiDao,
 * converting between ConfigBlackholeApi rows and ConfigBlackholeApiForm objects with
 * AticUtil.copyProperties. saveApi inserts or updates the row for the form's provider and then
 * passes the saved unblock time to AticUtil.setTimeout, so the timeout follows the latest
 * successful save. Reads return the first row, the row for one provider, or all enabled rows. A
 * test call decrypts the supplied password and queries the provider's account info through
 * CloudCleanUtil.
 */
package com.hs.atic.bis.service;

import com.hs.atic.bis.dao.ConfigBlackholeApiDao;
import com.hs.atic.bis.dao.ConfigBlackholeDao;
import com.hs.atic.bis.model.ConfigBlackholeApi;
import com.hs.atic.sdk.bis.form.ConfigBlackholeApiForm;
import com.hs.atic.sdk.bis.service.IConfigBlackholeService;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.CloudCleanUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.dataprotect.service.IDataProtectService;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.collector.service.ICollectorService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 黑洞路由配置实现类
 * 
 */
public class ConfigBlackholeServiceImpl implements IConfigBlackholeService {
    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_BLACKHOLE);
    private ConfigBlackholeDao configBlackholeDao;
    private ICollectorService collectorService;
    private ConfigBlackholeApiDao configBlackholeApiDao;
    private IDataProtectService dataProtectService;

    @Override
    public ConfigBlackholeApiForm getBlackHoleApiConfig() {
        // Only the first row returned by getAll is used; any further rows are ignored.
        List<ConfigBlackholeApi> list = configBlackholeApiDao.getAll();
        if (!list.isEmpty()) {
            ConfigBlackholeApi configBlackhole = list.get(0);
            ConfigBlackholeApiForm form = new ConfigBlackholeApiForm();
            AticUtil.copyProperties(configBlackhole, form);
            return form;
        } else {
            // With no rows the caller still gets a non-null form, holding whatever defaults the
            // ConfigBlackholeApiForm constructor sets.
            logger.error("there no init blackhole api config data exists & return the default values.");
            return new ConfigBlackholeApiForm();
        }
    }

    @Override
    public void saveApi(ConfigBlackholeApiForm form) {
        // The DAO must return an object even when the provider has no row, because getId() is
        // called on it directly; a null id selects the insert path.
        ConfigBlackholeApi configBlackholeApi = configBlackholeApiDao.getApiConfigBySp(form.getServiceProvider());
        if (null == configBlackholeApi.getId()) {
            ConfigBlackholeApi configApi = new ConfigBlackholeApi();
            AticUtil.copyProperties(form, configApi);
            try {
                configBlackholeApiDao.save(configApi);
                // setTimeout runs only after save returns, so a failed insert leaves the previous
                // timeout in place.
                AticUtil.setTimeout(configApi.getUnblockTime());
            } catch (Exception e) {
                logger.error("saveApiConfig error: " + e.getMessage());
                // The exception is logged with its message and rethrown unchanged, so callers
                // still see the failure.
                throw e;
            }
        } else {
            // Fields are copied one by one onto the loaded row instead of using copyProperties,
            // which keeps its id and lets a null password in the form leave the stored password
            // unchanged.
            configBlackholeApi.setUserName(form.getUserName());
            if (null != form.getPassword()) {
                configBlackholeApi.setPassword(form.getPassword());
            }
            configBlackholeApi.setServiceProvider(form.getServiceProvider());
            configBlackholeApi.setEnableStatus(form.getEnableStatus());
            configBlackholeApi.setDefendScope(form.getDefendScope());
            configBlackholeApi.setUrl(form.getUrl());
            configBlackholeApi.setUnblockTime(form.getUnblockTime());
            configBlackholeApi.setCertAlias(form.getCertAlias());
            try {
                configBlackholeApiDao.update(configBlackholeApi);
                AticUtil.setTimeout(configBlackholeApi.getUnblockTime());
            } catch (Exception e) {
                logger.error("updateApiConfig error: " + e.getMessage());
                throw e;
            }
        }
    }

    @Override
    public ConfigBlackholeApiForm getConfigApi(String sp) {
        // There is no existence check here: whatever the DAO returns for the provider is copied
        // into a fresh form.
        ConfigBlackholeApi configBlackholeApi = configBlackholeApiDao.getApiConfigBySp(sp);
        ConfigBlackholeApiForm configBlackholeApiForm = new ConfigBlackholeApiForm();
        AticUtil.copyProperties(configBlackholeApi, configBlackholeApiForm);
        return configBlackholeApiForm;
    }

    @Override
    public List<ConfigBlackholeApiForm> getServiceProvider() {
        List<ConfigBlackholeApiForm> formList = new ArrayList<ConfigBlackholeApiForm>();
        // Only rows the DAO reports as enabled are listed; an empty result gives an empty list.
        List<ConfigBlackholeApi> list = configBlackholeApiDao.getAllEnable();
        for (ConfigBlackholeApi configBlackholeApi : list) {
            ConfigBlackholeApiForm blackholeApiForm = new ConfigBlackholeApiForm();
            AticUtil.copyProperties(configBlackholeApi, blackholeApiForm);
            formList.add(blackholeApiForm);
        }
        return formList;
    }

    @Override
    public Map<String, String> testBlackHoleApiConfig(String serviceProvider, String url, StringBuffer userName,
                                                      StringBuffer password, String alias) {
        Map<String, String> map = null;
        // The password arrives protected and is decrypted locally into a StringBuffer before use;
        // password must not be null.
        StringBuffer pwd = DataProtectServiceConst.sdpDecryptLocalBuffer(password.toString());
        // Only the DamDDoS provider is tested; for every other provider name, null included, the
        // method returns null.
        if ("DamDDoS".equals(serviceProvider)) {
            map = CloudCleanUtil.getInstance().getAccountInfo4CTCC(url, userName, pwd, alias);
        }
        return map;
    }

    public ICollectorService getCollectorService() {
        return collectorService;
    }

    public void setCollectorService(ICollectorService collectorService) {
        this.collectorService = collectorService;
    }

    public ConfigBlackholeDao getConfigBlackholeDao() {
        return configBlackholeDao;
    }

    public void setConfigBlackholeDao(ConfigBlackholeDao configBlackholeDao) {
        this.configBlackholeDao = configBlackholeDao;
    }

    public ConfigBlackholeApiDao getConfigBlackholeApiDao() {
        return configBlackholeApiDao;
    }

    public void setConfigBlackholeApiDao(ConfigBlackholeApiDao configBlackholeApiDao) {
        this.configBlackholeApiDao = configBlackholeApiDao;
    }

    public IDataProtectService getDataProtectService() {
        return dataProtectService;
    }

    public void setDataProtectService(IDataProtectService dataProtectService) {
        this.dataProtectService = dataProtectService;
    }

}
