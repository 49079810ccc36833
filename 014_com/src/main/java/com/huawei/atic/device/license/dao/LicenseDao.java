/*
 * Hibernate data access for license rows. One query returns every LicenseInfoDb whose remaining
 * number is not the encrypted zero. Two lookups return the first row matching a license number or
 * a device id, converted to LicenseInfoModel by CommonUtil, or null when nothing matches.
 */
package com.huawei.atic.device.license.dao;

import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.util.EncryptData;
import com.huawei.atic.device.license.model.LicenseInfoDb;
import com.huawei.atic.device.license.model.LicenseInfoModel;
import com.huawei.atic.util.CommonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * LicenseDao
 */
public class LicenseDao extends CommonDaoImpl
{
    /**
     * 查询剩余数量不为0的license
     * @return license列表
     */
    @SuppressWarnings("unchecked")
    public List<LicenseInfoDb> getAllLicenses(){
        StringBuffer hql = new StringBuffer();
        
        // remainingNumber is stored encrypted, so the zero is encrypted before comparison; rows
        // are excluded only when their stored text equals exactly this encrypted form.
        hql.append("from LicenseInfoDb where remainingNumber <> '")
        .append(EncryptData.getInstanse().encryptData("0"))
        .append("'");
        
        return (List<LicenseInfoDb>) getHibernateTemplate().find(hql.toString());
    }
    
    /**
     * 根据license编号查询license
     * @param licenseNumber
     * @return
     */
    @SuppressWarnings("unchecked")
    public LicenseInfoModel getLicenseBylicenseNumber(String licenseNumber){
        String hql = "from LicenseInfoDb where licenseNumber = ?0 ";
        Map<Integer, String> param = new HashMap<Integer, String>();
        // Key 0 binds the ?0 positional placeholder in the query.
        param.put(0, licenseNumber);
        
        List<LicenseInfoDb> queryList = (List<LicenseInfoDb>) findByHql(hql, param);

        if (null == queryList || queryList.isEmpty())
        {
            return null;
        }
        else
        {
            // Only the first row is converted, even if several rows share the license number.
            return CommonUtil.licenseInfoDbToLicenseInfoModel(queryList.get(0));
        }
    }
    
    /**
     * 根据设备Id查询license
     * @param deviceId
     * @return
     */
    @SuppressWarnings("unchecked")
    public LicenseInfoModel getLicenseByDeviceId(long deviceId){
        String hql = "from LicenseInfoDb where ddosDeviceId = ?0 ";
        Map<Integer, String> param = new HashMap<Integer, String>();
        // The parameter map holds strings, so the id goes in as text; for example, 42 becomes
        // "42".
        param.put(0, String.valueOf(deviceId));
        
        List<LicenseInfoDb> queryList = (List<LicenseInfoDb>) findByHql(hql, param);

        if (null == queryList || queryList.isEmpty())
        {
            return null;
        }
        else
        {
            return CommonUtil.licenseInfoDbToLicenseInfoModel(queryList.get(0));
        }
    }
}
