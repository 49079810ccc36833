/*
 * Manages cloud high-defense credentials. They are stored encrypted with EncryptData, both in DAO
 * rows and in the "huaweiCloudConfig" system value, and are decrypted on every read. saveIdentity
 * attaches proxy settings to the form, obtains identities through HuaweiCloudIdentityToken,
 * encrypts and persists them, records whether the account is AAD, and stores the REST server URL
 * and the config JSON. Its results are numeric codes: 5100 when fetching or validating fails, 5300
 * when persisting fails, the exception's own code for a LegoCheckedException, and 5000 once
 * everything is written. The static isAadAccount flag is shared by all instances; isAadAccount()
 * resolves it lazily from stored rows, and saveIdentity overwrites it.
 */
package com.hs.atic.highdefense.domain.service.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.hs.atic.highdefense.domain.dao.HuaweiCloudIdentityDAOImpl;
import com.hs.atic.highdefense.domain.model.HuaweiCloudIdentity;
import com.hs.atic.highdefense.domain.model.form.HuaweiCloudIdentityForm;
import com.hs.atic.highdefense.domain.service.IHuaweiCloudIdentityService;
import com.hs.atic.highdefense.util.HuaweiCloudIdentityToken;
import com.hs.atic.sdk.util.StringUtils;
import com.hs.atic.system.SysConfigManager;
import com.hs.atic.util.ProxyInfo;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.EncryptData;
import com.torvirio.util.JSONUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("huaweiCloudIdentityService")
public class HuaweiCloudIdentityServiceImpl implements IHuaweiCloudIdentityService {
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * Tri-state cache: -1 means not yet determined, 1 means AAD and 0 means non-AAD.
     */
    private static AtomicInteger isAadAccount = new AtomicInteger(-1);

    @Autowired
    private HuaweiCloudIdentityDAOImpl huaweiCloudIdentityDAO;

    @Autowired
    private SysConfigManager sysConfigManager;

    @Override
    public HuaweiCloudIdentityForm queryIdentity(int bandWith) {
        // Returns null when the DAO has no row for the given bandwidth.
        HuaweiCloudIdentity huaweiCloudIdentity = huaweiCloudIdentityDAO.queryIdentity(bandWith);
        if (null == huaweiCloudIdentity) {
            return null;
        }

        HuaweiCloudIdentityForm huaweiCloudIdentityForm = new HuaweiCloudIdentityForm();
        // Properties are copied as stored, so the four encrypted fields are then overwritten with
        // their decrypted values.
        BeanUtils.copyProperties(huaweiCloudIdentity, huaweiCloudIdentityForm);
        huaweiCloudIdentityForm
                .setHighDefenseUser(EncryptData.getInstanse().decryptdata(huaweiCloudIdentity.getHighDefenseUser()));
        huaweiCloudIdentityForm
                .setHighDefensePwd(EncryptData.getInstanse().decryptdata(huaweiCloudIdentity.getHighDefensePwd()));

        huaweiCloudIdentityForm.setDomain(EncryptData.getInstanse().decryptdata(huaweiCloudIdentity.getDomain()));
        huaweiCloudIdentityForm.setProject(EncryptData.getInstanse().decryptdata(huaweiCloudIdentity.getProject()));

        return huaweiCloudIdentityForm;
    }

    @Override
    public int queryIdentity() {
        return huaweiCloudIdentityDAO.queryIdentity();
    }

    // 保存用户名密码认证
    @Override
    public long saveIdentity(HuaweiCloudIdentityForm huaweiCloudIdentityForm) {
        // Stays null only on paths that return before the token call.
        List<HuaweiCloudIdentityForm> userPwdIdentitys = null;
        // Proxy settings must be on the form before the token call, because that call receives the
        // whole form.
        proxyInfo(huaweiCloudIdentityForm);
        try {
            // When no password is supplied, the one from the last saved "huaweiCloudConfig" is
            // decrypted and reused; with no saved config, the method returns 5100.
            if (null == huaweiCloudIdentityForm.getPwdIdentity()) {
                String json = sysConfigManager.getSystemValue("huaweiCloudConfig");
                if (null == json) {
                    return 5100L;
                }
                TypeReference<Map<String, String>> type = new CurTypeReference<Map<String, String>>();
                Map<String, String> param01 = JSONUtil.getInstance().fromJSON(json, type);
                huaweiCloudIdentityForm
                        .setPwdIdentity(EncryptData.getInstanse().decryptdata(param01.get("pwdIdentity")));
            }
            // A LegoCheckedException thrown here is answered with its own error code instead of a
            // fixed one.
            userPwdIdentitys = HuaweiCloudIdentityToken.getInstance().getUserPwdIdentity(huaweiCloudIdentityForm);
        } catch (LegoCheckedException e) {
            return e.getErrorCode();
        } catch (IOException e) {
            return 5100L;
        }
        // An empty result returns 5100 before anything is written.
        if (userPwdIdentitys.size() == 0) {
            return 5100L;
        }
        List<HuaweiCloudIdentity> listHuaweiIdentitys = new ArrayList<>();
        for (HuaweiCloudIdentityForm form : userPwdIdentitys) {
            // A single incomplete entry rejects the whole batch with 5100, and nothing has been
            // saved at that point.
            if (null == form || null == form.getHighDefenseUser() || null == form.getHighDefensePwd()) {
                return 5100L;
            }
            HuaweiCloudIdentity huaweiCloudIdentity = new HuaweiCloudIdentity();
            huaweiCloudIdentity.setHighDefenseUser(EncryptData.getInstanse().encryptData(form.getHighDefenseUser()));
            huaweiCloudIdentity.setHighDefensePwd(EncryptData.getInstanse().encryptData(form.getHighDefensePwd()));
            huaweiCloudIdentity.setDomain(EncryptData.getInstanse().encryptData(form.getDomain()));
            huaweiCloudIdentity.setProject(EncryptData.getInstanse().encryptData(form.getProject()));
            huaweiCloudIdentity.setHuaweiCloudBandWidth(form.getHuaweiCloudBandWidth());

            // URL and AAD flag come from the request form rather than the fetched entries, so
            // every saved entry gets the same values.
            huaweiCloudIdentity.setUrl(huaweiCloudIdentityForm.getUrl());
            huaweiCloudIdentity.setIsAadAccount(huaweiCloudIdentityForm.getIsAadAccount());
            listHuaweiIdentitys.add(huaweiCloudIdentity);
        }
        try {
            // AAD is decided from the first entry only, and the flag is set before
            // cleanNonAadIfAadAccountCreate runs, because that method reads it back through
            // isAadAccount().
            boolean aadAccount = isHuaweiCloudIdentityAad(listHuaweiIdentitys);
            setAadAccount(aadAccount);
            cleanNonAadIfAadAccountCreate(listHuaweiIdentitys);

            // replaceSystemValue takes the value first and the key second.
            sysConfigManager.replaceSystemValue(huaweiCloudIdentityForm.getHighDefenseUrl(), "highDefenseRestServer");

            // Four values are stored encrypted, while the URL and the two certificate aliases are
            // stored as plain text; saveIdentity and queryCurrentHuaweiCloudConfig read this map
            // back.
            Map<String, String> param = new HashMap<>();
            param.put("domainName", EncryptData.getInstanse().encryptData(huaweiCloudIdentityForm.getDomainName()));
            param.put("projectName", EncryptData.getInstanse().encryptData(huaweiCloudIdentityForm.getProjectName()));
            param.put("userIdentity", EncryptData.getInstanse().encryptData(huaweiCloudIdentityForm.getUserIdentity()));
            param.put("pwdIdentity", EncryptData.getInstanse().encryptData(huaweiCloudIdentityForm.getPwdIdentity()));
            param.put("url", huaweiCloudIdentityForm.getUrl());
            param.put("defenceAuthCertAlias", huaweiCloudIdentityForm.getDefenceAuthCertAlias());
            param.put("defenceAuthAdvancedCertAlias", huaweiCloudIdentityForm.getDefenceAuthAdvancedCertAlias());
            sysConfigManager.replaceSystemValue(JSONUtil.getInstance().toJSON(param), "huaweiCloudConfig");
        } catch (RuntimeException e) {
            // Any failure while persisting maps to 5300, whichever exception type it is.
            return 5300L;
        } catch (Exception e) {
            return 5300L;
        }
        return 5000L;
    }

    @Override
    public void cleanUserIdentities() {
    }

    /**
     * AAD 账号：保存或更新第一个账号，并清除所有非 AAD 账号；非 AAD 账号：保存全部账号。
     */
    private void cleanNonAadIfAadAccountCreate(List<HuaweiCloudIdentity> listHuaweiIdentitys) {
        // The list is never empty here, because saveIdentity returns early on an empty result and
        // adds one entity per fetched entry.
        HuaweiCloudIdentity cloudIdentity = listHuaweiIdentitys.get(0);
        if (isAadAccount()) {
            huaweiCloudIdentityDAO.saveOrUpdate(cloudIdentity);
            huaweiCloudIdentityDAO.cleanNonAadAccountUserIdentities();
        } else {
            huaweiCloudIdentityDAO.saveIdentitys(listHuaweiIdentitys);
        }
    }

    /**
     * 根据内容检查该账号是否为Aad 账号;
     */
    private boolean isHuaweiCloudIdentityAad(List<HuaweiCloudIdentity> listHuaweiIdentitys) {
        boolean adAccount = false;
        HuaweiCloudIdentity cloudIdentity = listHuaweiIdentitys.get(0);
        // The null check comes before the comparison because == 1 unboxes the Integer; 1 gives
        // true, while 0 or null gives false.
        if (null != cloudIdentity && null != cloudIdentity.getIsAadAccount() && cloudIdentity.getIsAadAccount() == 1) {
            adAccount = true;
        }
        return adAccount;
    }

    private void proxyInfo(HuaweiCloudIdentityForm huaweiCloudIdentityForm) {
        try {
            // This proxy configuration is a separate system value from "huaweiCloudConfig"; when
            // it is absent, a fresh ProxyInfo carries only the certificate alias and URL.
            String json = sysConfigManager.getSystemValue("huaweiCloudIdentity");

            if (null == json) {
                ProxyInfo proxyInfo = new ProxyInfo();
                proxyInfo.getCertCheckInfo().setAlias(huaweiCloudIdentityForm.getDefenceAuthCertAlias());
                proxyInfo.getCertCheckInfo().setUrl(huaweiCloudIdentityForm.getUrl());
                huaweiCloudIdentityForm.setProxyInfo(proxyInfo);
                return;
            }

            ProxyInfo proxyInfo = JSONUtil.getInstance().fromJSON(json, ProxyInfo.class);
            // Empty stored values become "" instead of being decrypted.
            String userDomain =
                    StringUtils.isEmpty(proxyInfo.getUserDomain()) ? "" : EncryptData.getInstanse().decryptdata(proxyInfo.getUserDomain());
            String pwd =
                    StringUtils.isEmpty(proxyInfo.getPwd()) ? "" : EncryptData.getInstanse().decryptdata(proxyInfo.getPwd());
            proxyInfo.setUserDomain(userDomain);
            proxyInfo.setPwd(pwd);
            // Alias and URL always come from the current form and override anything stored.
            proxyInfo.getCertCheckInfo().setAlias(huaweiCloudIdentityForm.getDefenceAuthCertAlias());
            proxyInfo.getCertCheckInfo().setUrl(huaweiCloudIdentityForm.getUrl());
            huaweiCloudIdentityForm.setProxyInfo(proxyInfo);

        } catch (IOException e) {
            logger.error("[proxyInfo] setProxyInfo failed IOException");
            // A parse failure falls back to the same fresh ProxyInfo as the absent case.
            ProxyInfo proxyInfo = new ProxyInfo();
            proxyInfo.getCertCheckInfo().setAlias(huaweiCloudIdentityForm.getDefenceAuthCertAlias());
            proxyInfo.getCertCheckInfo().setUrl(huaweiCloudIdentityForm.getUrl());
            huaweiCloudIdentityForm.setProxyInfo(proxyInfo);
        }
    }

    @Override
    public List<HuaweiCloudIdentityForm> getAadUserIdentites() {
        List<HuaweiCloudIdentityForm> userIdenties = new ArrayList<>();
        boolean addAccount = true;
        // Each row is rebuilt field by field with decrypted credentials, unlike getUserIdentites,
        // which copies all properties first.
        List<HuaweiCloudIdentity> cloudIdentities = huaweiCloudIdentityDAO.getAadUserIdentities(addAccount);
        for (HuaweiCloudIdentity cloudIdentity : cloudIdentities) {
            HuaweiCloudIdentityForm identityForm = new HuaweiCloudIdentityForm();
            identityForm.setHighDefenseUser(EncryptData.getInstanse().decryptdata(cloudIdentity.getHighDefenseUser()));
            identityForm.setHighDefensePwd(EncryptData.getInstanse().decryptdata(cloudIdentity.getHighDefensePwd()));
            identityForm.setDomain(EncryptData.getInstanse().decryptdata(cloudIdentity.getDomain()));
            identityForm.setProject(EncryptData.getInstanse().decryptdata(cloudIdentity.getProject()));
            identityForm.setHuaweiCloudBandWidth(cloudIdentity.getHuaweiCloudBandWidth());
            identityForm.setUrl(cloudIdentity.getUrl());
            identityForm.setIsAadAccount(cloudIdentity.getIsAadAccount());

            userIdenties.add(identityForm);
        }
        return userIdenties;
    }

    /**
     * 检测是否为AAD; 如果开关未设置，则从已保存的 AAD 账号中读取
     */
    @Override
    public boolean isAadAccount() {
        boolean aadAccount = false;
        // Only the first call after start queries stored AAD rows, for example caching 0 when
        // there are none; later calls use the cached value until setAadAccount changes it.
        if (isAadAccount.get() == -1) {
            Integer iAadAccount = (getAadUserIdentites().size() > 0) ? 1 : 0;
            isAadAccount.set(iAadAccount);
        }
        aadAccount = ((isAadAccount.get() == 1) ? true : false);
        return aadAccount;
    }

    /**
     * 设置是否为AAD 账号(account type switch);
     * 
     * @param aadAccount True:是AAD; False:非AAD
     */
    private void setAadAccount(boolean aadAccount) {
        Integer iAadAccount = aadAccount ? 1 : 0;
        isAadAccount.set(iAadAccount);
    }

    @Override
    public List<HuaweiCloudIdentityForm> getUserIdentites() {
        List<HuaweiCloudIdentityForm> userIdenties = new ArrayList<>();
        // Each entity is converted to a form with its four encrypted fields decrypted.
        List<HuaweiCloudIdentity> cloudIdentities = huaweiCloudIdentityDAO.getUserIdentities();
        for (HuaweiCloudIdentity cloudIdentity : cloudIdentities) {
            HuaweiCloudIdentityForm identityForm = new HuaweiCloudIdentityForm();
            // Values are copied as stored, then user, password, domain and project are decrypted.
            BeanUtils.copyProperties(cloudIdentity, identityForm);
            identityForm.setHighDefenseUser(EncryptData.getInstanse().decryptdata(cloudIdentity.getHighDefenseUser()));
            identityForm.setHighDefensePwd(EncryptData.getInstanse().decryptdata(cloudIdentity.getHighDefensePwd()));
            identityForm.setDomain(EncryptData.getInstanse().decryptdata(cloudIdentity.getDomain()));
            identityForm.setProject(EncryptData.getInstanse().decryptdata(cloudIdentity.getProject()));
            userIdenties.add(identityForm);
        }
        return userIdenties;
    }

    @Override
    public HuaweiCloudIdentityForm queryCurrentHuaweiCloudConfig() {
        // An empty form, not null, is returned when either system value is missing; if parsing
        // fails, the form is returned as far as it was filled.
        HuaweiCloudIdentityForm form = new HuaweiCloudIdentityForm();
        String json = sysConfigManager.getSystemValue("huaweiCloudConfig");
        if (null == json) {
            return form;
        }
        String highDefenseRestServer = sysConfigManager.getSystemValue("highDefenseRestServer");
        if (null == highDefenseRestServer) {
            logger.error("queryCurrentHuaweiCloudConfig highDefenseRestServer is null");
            return form;
        }
        try {
            TypeReference<Map<String, String>> type = new CurTypeReference<Map<String, String>>();
            Map<String, String> param = JSONUtil.getInstance().fromJSON(json, type);
            form.setPwdIdentity(EncryptData.getInstanse().decryptdata(param.get("pwdIdentity")));
            form.setUrl(param.get("url"));
            form.setUserIdentity(EncryptData.getInstanse().decryptdata(param.get("userIdentity")));
            form.setDomainName(EncryptData.getInstanse().decryptdata(param.get("domainName")));
            form.setProjectName(EncryptData.getInstanse().decryptdata(param.get("projectName")));
            form.setHighDefenseUrl(highDefenseRestServer);
            form.setDefenceAuthCertAlias(param.get("defenceAuthCertAlias"));
            form.setDefenceAuthAdvancedCertAlias(param.get("defenceAuthAdvancedCertAlias"));
        } catch (IOException e) {
            logger.error("queryCurrentHuaweiCloudConfig error : parse huaweiCloudConfig failed");
        }
        return form;
    }

    /**
     * The type Jackson deserializes to is fixed as Map<String, String> by the extends clause,
     * whatever T is given; a concrete subclass is what lets TypeReference capture that generic
     * type.
     */
    private static class CurTypeReference<T> extends TypeReference<Map<String, String>> {

        public CurTypeReference() {
            super();
        }

    }
}
