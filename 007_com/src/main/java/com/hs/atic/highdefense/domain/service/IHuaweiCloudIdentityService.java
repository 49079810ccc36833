/*
 * Declares storage, lookup and clearing of cloud identity records, including lists of AAD and IAM
 * accounts. queryIdentity is overloaded: the int-argument version returns a form, while the
 * no-argument version returns an int account-type code.
 */
package com.hs.atic.highdefense.domain.service;

import com.hs.atic.highdefense.domain.model.form.HuaweiCloudIdentityForm;

import java.util.List;

public interface IHuaweiCloudIdentityService
{

    /**
     * 查询高防账号凭证
     * @param flag
     * 1: 高防账号凭证
     * 0: 获取华为云高防对接的账号凭证
     * @return
     */
    HuaweiCloudIdentityForm queryIdentity(int flag);

    /**
     * 查询高防账号  1驻留式独立账号  2非驻留式独立账号
     * @return
     */
    int queryIdentity();

    long saveIdentity(HuaweiCloudIdentityForm form);

    /**
     * 清除所有华为云身份凭证以及信息
     */
    void cleanUserIdentities();

    /**
     *获取所有与Al运营平台对接的AAD用户账号信息
     * @return
     */
    List<HuaweiCloudIdentityForm> getAadUserIdentites();
    /**
     * 获取所有与Al运营平台对接的IAM用户账号信息
     * @return
     */
    List<HuaweiCloudIdentityForm> getUserIdentites();

    /**
     * 判断db里存入的华为云para表中的账号是不是AAD账号
     */
    boolean isAadAccount();

    /**
     * 查询当前用来request的华为云用户信息
     * @return
     */
    HuaweiCloudIdentityForm queryCurrentHuaweiCloudConfig();

}
