/*
 * Hibernate storage for Protocol templates, where every call names its table by the entity name
 * passed in as className. It saves, reads, updates and deletes single templates and lists them by
 * property filters. Refused deletes and lookups that find no row raise LegoCheckedException with
 * numeric codes. A delete is refused when the stored template name equals one of the three default
 * SNMP names.
 */
package com.huawei.atic.nem.discover.dao;

import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.huawei.atic.south.model.Protocol;
import com.huawei.atic.south.model.SnmpPara;
import com.huawei.atic.south.model.TelnetPara;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Properties;

import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

public class TemplateDaoImpl extends HibernateDaoSupport implements ITemplateDao {
    
    /**
     * deleteTemplate refuses to remove any template whose stored name equals one of these three.
     */
    private static final String SNMPV1_NAME = "default_SNMPv1_template";
    private static final String SNMPV2C_NAME = "default_SNMPv2c_template";
    private static final String SNMPV3_NAME = "default_SNMPv3_template";
    
    @Override
    public boolean isNameExist(String templateName, String className) {
        
        //param支持不同表类型
        StringBuffer queryString = new StringBuffer();
        queryString.append("from ");
        queryString.append(className);
        queryString.append(" as model where model.templateName=?");
        // The "?" and "0" combine into the positional parameter "?0", which is bound to
        // templateName. Only rows flagged isTemplate are matched.
        queryString.append("0");
        queryString.append(" and model.isTemplate = true");
        @SuppressWarnings("rawtypes")
        List result =
            getHibernateTemplate().find(queryString.toString(), new Object[]{templateName});
        // Any matching row, even more than one, yields true.
        return (null == result || result.isEmpty()) ? false : true;
    }

    @Override
    public boolean addTemplate(Protocol monitorTemp, String className) {

        // Returns true without checking anything. A failed save surfaces as an exception from the
        // template instead.
        getHibernateTemplate().save(className, monitorTemp);
        return true;
    }
    
    @Override
    public Long addTemplateReturnKey(Protocol monitorTemp, String className) {
        // The generated identifier is cast to Long. An entity with a different id type would throw
        // ClassCastException here.
        return (Long) getHibernateTemplate().save(className, monitorTemp);
    }

    @Override
    public void deleteTemplate(long templateId, String className) {
        Protocol matorMonitorTemplate =
            (Protocol) this.getHibernateTemplate().get(className, templateId);
        if (null != matorMonitorTemplate) {
            // default templates cannot be deleted
            if (SNMPV1_NAME.equals(matorMonitorTemplate.getTemplateName())
                || SNMPV2C_NAME.equals(matorMonitorTemplate.getTemplateName())
                || SNMPV3_NAME.equals(matorMonitorTemplate.getTemplateName())) {
                throw new LegoCheckedException(351L);
            }
            else {
                getHibernateTemplate().delete(matorMonitorTemplate);
            }
        }
        else {

            // For a missing row the code depends on the fully qualified class name: SnmpPara gives
            // 351, TelnetPara 352, and any other class 201. Code 351 is also what the
            // default-template refusal throws.
            if (SnmpPara.class.getName().equals(className)) {
                throw new LegoCheckedException(351L);
            }
            else if (TelnetPara.class.getName().equals(className)) {
                throw new LegoCheckedException(352L);
            }
            else {
                throw new LegoCheckedException(201L);
            }
        }
    }

    @Override
    public boolean updateTemplate(Protocol monitorTemp, String className) {
        
        // The existence check uses monitorTemp's id. For a missing row it throws code 204 with
        // className as the message parameter, the same error getTemplate raises.
        Protocol oldTemp = (Protocol)getHibernateTemplate().get(className, monitorTemp.getId());
        
        if (null == oldTemp) {
            String[] param = new String[] {className};
            throw new LegoCheckedException(204L, param);
        }
        else {
            getHibernateTemplate().update(className, monitorTemp);
        }
        return true;
    }

    @Override
    public Protocol getTemplate(Serializable templateId, String className) {
        Protocol matorMonitorTemplate =
            (Protocol) getHibernateTemplate().get(className, templateId);

        if (null == matorMonitorTemplate) {
            String[] param = new String[] {className};
            throw new LegoCheckedException(204L, param);
        }
        else {
            return matorMonitorTemplate;
        }
    }

    @Override
    public List<Protocol> getTemplateList(String className, Properties prop) {
        StringBuffer queryString = new StringBuffer();
        List<Object> listParam = new ArrayList<Object>();
        @SuppressWarnings("rawtypes")
        List list = null;
        queryString.append("from " + className + " as model where ");
        Iterator<Entry<Object, Object>> itr = prop.entrySet().iterator();
        while (itr.hasNext()) {
            Map.Entry<Object, Object> entry = itr.next();

            String key = (String) entry.getKey();
            // Each property adds "model.key= ?n and", where n is the current parameter count, so
            // indexes stay in step with listParam whatever the iteration order. Keys must be
            // Strings or the cast fails.
            queryString.append("model." + key + "= ?" + listParam.size() + " and ");
            Object value = entry.getValue();
            listParam.add(value);
        }
        // "0=0" closes the trailing "and". For {templateName=x} the query is "from C as model
        // where model.templateName= ?0 and 0=0 order by id ASC". Empty properties leave only
        // "where 0=0", which returns every row.
        queryString.append("0=0");
        queryString.append(" order by id ASC");
        List<Protocol> templateList = new ArrayList<Protocol>();
        list = getHibernateTemplate().find(queryString.toString(), listParam.toArray());
        // Rows that are not Protocol instances are skipped rather than cast.
        for (Object object : list) {
            if (object instanceof Protocol) {
                templateList.add((Protocol) object);
            }
        }
        return templateList;
    }

    @Override
    public List<Protocol> getAllTemplate() {
        StringBuffer queryString = new StringBuffer();
        // The query uses Protocol's fully qualified name with no conditions and an empty parameter
        // array.
        queryString.append("from " + Protocol.class.getName());
        List<Protocol> templateList = new ArrayList<Protocol>();
        @SuppressWarnings("rawtypes")
        List list = getHibernateTemplate().find(queryString.toString(), new Object[]{});
        for (Object object : list) {
            if (object instanceof Protocol) {
                templateList.add((Protocol) object);
            }
        }
        return templateList;
    }
   
}
