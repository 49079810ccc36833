/*
 * Hibernate data access for CertManagement rows: a paged listing, lookups by alias or by a
 * comma-separated string of pkids, a full listing and a delete by id. The statements are HQL with
 * numbered positional parameters (?0, ?1, ...), and their values sit in a map or array under the
 * same index. The service layer calls these methods and converts the entities to
 * CertManagementForm. resetAliasName blanks fields that hold any of a set of certificate aliases,
 * across five other entities and one JSON-valued SysConfig entry. It issues one bulk update per
 * target and turns a DataAccessException into a LegoCheckedException.
 */
package com.hs.atic.cert.dao;

import com.hs.atic.cert.model.CertManagement;
import com.hs.atic.cert.model.CertManagementForm;
import com.hs.atic.system.model.SysConfig;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.huawei.atic.util.JSONUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.dao.DataAccessException;
import org.springframework.stereotype.Repository;

@Repository("certManagementDAO")
public class CertManagementDAOImpl extends CommonDaoImpl {

    @SuppressWarnings("unchecked")
    public Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize) {
        Paging page = new Paging();

        List<?> result = null;
        Long count = 0L;

        Map<Integer, String> queryMap = new HashMap<Integer, String>();

        StringBuffer hql = new StringBuffer();
        hql.append("from CertManagement f ");
        hql.append("where (1=1) ");

        String hql4Count = "select count(*) as rowCount ";

        // The count query reuses the same from/where text, so the total and the page are taken
        // over the same set of rows.
        hql4Count = hql4Count + hql;
        count = getTotalCount(hql4Count, queryMap);

        result = this.findPage(hql.toString(), start, pageSize, queryMap);

        // The Long total is narrowed to int for Paging.
        page.setCount(count.intValue());
        page.setData(result);
        return page;
    }

    /**
     * 根据证书别名查找列表
     */
    @SuppressWarnings("unchecked")
    public List<CertManagement> queryByAlias(String alias) {
        Map<Integer, String> queryMap = new HashMap<Integer, String>();

        StringBuffer hql = new StringBuffer();
        hql.append("FROM CertManagement ");
        // The (1=1) clause lets the alias condition start with AND like any further clause would.
        hql.append("where (1=1) ");
        hql.append(" AND alias = ?0");
        queryMap.put(0, alias);

        List<CertManagement> list = this.findByHql(hql.toString(), queryMap);
        return list;
    }

    @SuppressWarnings("unchecked")
    public List<CertManagement> queryByPkids(String pkids) {
        String[] pkidAry = pkids.split(",");
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        StringBuffer hql = new StringBuffer();
        hql.append("FROM CertManagement ");
        hql.append("where (1=1) AND ");
        int i = 0;

        // i counts only the accepted ids, so parameter indices stay contiguous when entries are
        // skipped.
        for (String pkid : pkidAry) {
            if (null != pkid && pkid.length() != 0) {
                if (0 == i) {
                    hql.append(" ( ");
                }

                if (0 != i) {
                    hql.append(" OR ");
                }

                hql.append(" pkid = ?" + i);
                queryMap.put(i++, pkid.trim());
            }
        }
        // The parenthesis is closed only if at least one id opened it.
        if (0 != i) {
            hql.append(" ) ");
        }
        List<CertManagement> list = this.findByHql(hql.toString(), queryMap);
        return list;
    }

    @SuppressWarnings("unchecked")
    public List<CertManagement> queryAllCerts() {
        StringBuffer hql = new StringBuffer();
        hql.append("FROM CertManagement");
        List<CertManagement> list = this.findByHql(hql.toString());
        return list;
    }

    public void deleteCertById(long pkid) {
        // Runs as one bulk HQL statement on the primary key, without loading the entity first.
        String hql = "delete from CertManagement where pkid = ?0 ";
        getHibernateTemplate().bulkUpdate(hql, new Object[]{pkid});
    }

    /**
     * For each alias in the list, blanks ConfigBlackholeApi.certAlias,
     * AticDevice.restfulCertAlias, CloudCleanConfig.certAlias, two keys in a SysConfig JSON value,
     * RestfulConfigForm's cloudCertAlias and blackCertAlias, and UnicomConfigInfo.certAlias, in
     * that order. Each IN list gets one placeholder per list element, so each parameter array has
     * list.size() entries.
     */
    public void resetAliasName(List<CertManagementForm> list) {


        try {
            StringBuilder cbSb = new StringBuilder();
            cbSb.append("UPDATE ConfigBlackholeApi SET certAlias = '' WHERE certAlias in (");
            int index = 0;
            String[] paras = new String[list.size()];
            for (CertManagementForm f : list) {
                paras[index] = f.getAlias();
                // Example with aliases a and b: the loop emits ?0,?1 and paras becomes [a, b]. A
                // comma is added only while index is below the size, so none follows the last
                // placeholder.
                cbSb.append("?" + index++);
                if (index < list.size()) {
                    cbSb.append(",");
                }
            }

            cbSb.append(")");
            getHibernateTemplate().bulkUpdate(cbSb.toString(), paras);

            StringBuilder deviceSb = new StringBuilder();
            deviceSb.append("UPDATE AticDevice SET restfulCertAlias = '' WHERE restfulCertAlias in (");
            int devIndex = 0;
            String[] devParas = new String[list.size()];
            for (CertManagementForm f : list) {
                devParas[devIndex] = f.getAlias();
                deviceSb.append("?" + devIndex++);
                if (devIndex < list.size()) {
                    deviceSb.append(",");
                }
            }
            deviceSb.append(")");
            getHibernateTemplate().bulkUpdate(deviceSb.toString(), devParas);

            StringBuilder ccSb = new StringBuilder();
            ccSb.append("UPDATE CloudCleanConfig SET certAlias = '' WHERE certAlias in (");

            int ccIndex = 0;
            String[] ccParas = new String[list.size()];
            for (CertManagementForm f : list) {
                ccParas[ccIndex] = f.getAlias();
                ccSb.append("?" + ccIndex++);
                if (ccIndex < list.size()) {
                    ccSb.append(",");
                }
            }
            ccSb.append(")");
            getHibernateTemplate().bulkUpdate(ccSb.toString(), ccParas);

            String systemVar = "huaweiCloudConfig";
            String hcHql = "FROM SysConfig WHERE sysVar = ?0";
            // Reads the SysConfig rows for this key; the first row's sysValue is parsed as a JSON
            // object.
            List<SysConfig> hcList = (List<SysConfig>) getHibernateTemplate().find(hcHql, new Object[]{systemVar});
            if (null != hcList && hcList.size() > 0) {
                Map<String, String> jsonMap = JSONUtil.getInstance().fromJSON(hcList.get(0).getSysValue(), Map.class);
                String defenceAuthCertAlias = jsonMap.get("defenceAuthCertAlias");
                String defenceAuthAdvancedCertAlias = jsonMap.get("defenceAuthAdvancedCertAlias");
                for (CertManagementForm f : list) {
                    // A key is blanked only when it is non-empty and equals one of the given
                    // aliases. Other keys keep their values, and the whole map is serialized back.
                    if (StringUtils.isNotEmpty(defenceAuthCertAlias) && defenceAuthCertAlias.equals(f.getAlias())) {
                        jsonMap.put("defenceAuthCertAlias", "");
                    }
                    if (StringUtils.isNotEmpty(defenceAuthAdvancedCertAlias) && defenceAuthAdvancedCertAlias.equals(f.getAlias())) {
                        jsonMap.put("defenceAuthAdvancedCertAlias", "");
                    }
                }
                String sysValue = JSONUtil.getInstance().toJSON(jsonMap);
                String hcuphql = "update SysConfig set sysValue=?0 where sysVar=?1";
                // Writes the re-serialized JSON to every SysConfig row with this sysVar.
                getHibernateTemplate().bulkUpdate(hcuphql, new Object[]{sysValue, systemVar});
            }
            StringBuilder recSb = new StringBuilder();
            recSb.append("UPDATE RestfulConfigForm SET cloudCertAlias = CASE WHEN cloudCertAlias IN (");
            int recIndex = 0;
            String[] recParas = new String[list.size()];
            StringBuilder subSb = new StringBuilder();
            for (CertManagementForm f : list) {
                recParas[recIndex] = f.getAlias();
                subSb.append("?" + recIndex++);
                if (recIndex < list.size()) {
                    subSb.append(",");
                }
            }

            subSb.append(") ");
            // subSb holds the placeholder list and its closing parenthesis and is appended twice.
            // Both CASE tests therefore use the same ?0..?n-1, and the single recParas array binds
            // them.
            recSb.append(subSb).append("THEN '' ELSE cloudCertAlias END,");
            // Each column is blanked only when its own value is in the list; otherwise the CASE
            // keeps its current value.
            recSb.append("blackCertAlias = CASE WHEN blackCertAlias IN (").append(subSb).append("THEN '' ELSE blackCertAlias END");

            getHibernateTemplate().bulkUpdate(recSb.toString(), recParas);

            StringBuilder socSb = new StringBuilder();
            socSb.append("UPDATE UnicomConfigInfo SET certAlias = '' WHERE certAlias in (");

            int socIndex = 0;
            String[] socParas = new String[list.size()];
            for (CertManagementForm f : list) {
                socParas[socIndex] = f.getAlias();
                socSb.append("?" + socIndex++);
                if (socIndex < list.size()) {
                    socSb.append(",");
                }
            }
            socSb.append(")");
            getHibernateTemplate().bulkUpdate(socSb.toString(), socParas);

        } catch (DataAccessException e) {

            // A data-access failure in any of the steps above surfaces as this checked exception
            // code.
            throw new LegoCheckedException(570507L);
        }
    }
}
