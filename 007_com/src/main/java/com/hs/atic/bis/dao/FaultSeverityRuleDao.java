/*
 * Persists fault severity rules and groups them into a form with four slots by severity level: 4
 * is critical, 3 major, 2 minor and 1 warning. Rules can be read all at once or for one zone and
 * direction, saved back four at a time, and deleted in bulk by zone through a Hibernate callback.
 */
package com.hs.atic.bis.dao;

import com.hs.atic.sdk.bis.form.FaultSeverityRuleForm;
import com.hs.atic.sdk.bis.model.FaultSeverityRule;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.orm.hibernate5.HibernateCallback;

public class FaultSeverityRuleDao extends CommonDaoImpl{
	
	/**
	 * Severity values outside 1 to 4 are ignored. If two rules share a severity, the later one in
	 * load order wins. With no rules, the form comes back with every slot unset.
	 */
	public FaultSeverityRuleForm listRule(){
		List<FaultSeverityRule> ruleList = this.getHibernateTemplate().loadAll(FaultSeverityRule.class);
		FaultSeverityRuleForm form = new FaultSeverityRuleForm();
		for(FaultSeverityRule rule:ruleList){
			if(4 == rule.getSeverity()){
				form.setCriticalRule(rule);
			}else if(3 == rule.getSeverity()){
				form.setMajorRule(rule);
			}else if(2 == rule.getSeverity()){
				form.setMinorRule(rule);
			}else if(1 == rule.getSeverity()){
				form.setWarningRule(rule);
			}
		}
		return form;
	}
	
    public FaultSeverityRuleForm listRuleByZoneId(Long zoneId, Integer direction) {
        // Both parameters are bound as strings and are dereferenced with toString, so neither may
        // be null.
        String hql = "from FaultSeverityRule where zoneId = ?0 and direction = ?1";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, zoneId.toString());
        param.put(1, direction.toString());
        List<?> result =  findByHql(hql, param);

        // Returns null here rather than an empty form, unlike listRule, so callers must check for
        // null.
        if (null == result || result.isEmpty()) {
            return null;
        }
        List<FaultSeverityRule> ruleList = (List<FaultSeverityRule>) result;
        FaultSeverityRuleForm form = new FaultSeverityRuleForm();
        for(FaultSeverityRule rule : ruleList) {
            if(4 == rule.getSeverity()) {
                form.setCriticalRule(rule);
            } else if(3 == rule.getSeverity()) {
                form.setMajorRule(rule);
            } else if(2 == rule.getSeverity()) {
                form.setMinorRule(rule);
            } else if(1 == rule.getSeverity()) {
                form.setWarningRule(rule);
            }
        }
        return form;
    }

	/**
	 * Merges each of the four rules in turn, copying their state onto persistent instances rather
	 * than reattaching them.
	 */
	public void saveRule(FaultSeverityRuleForm form){
		getHibernateTemplate().merge(form.getCriticalRule());
		getHibernateTemplate().merge(form.getMajorRule());
		getHibernateTemplate().merge(form.getMinorRule());
		getHibernateTemplate().merge(form.getWarningRule());
	}

    /**
     * Uses the inherited saveOrUpdate for each rule, so new rules are inserted and existing ones
     * updated.
     */
    public void saveOrUpdateRule(FaultSeverityRuleForm form){
        this.saveOrUpdate(form.getCriticalRule());
        this.saveOrUpdate(form.getMajorRule());
        this.saveOrUpdate(form.getMinorRule());
        this.saveOrUpdate(form.getWarningRule());
    }

	
    // 通过回调执行带IN列表参数的批量删除
    public void deleteAllByZoneId(List<Long> zoneIds) {
        String hql = "" +
                "DELETE FROM FaultSeverityRule " +
                "WHERE zone_id IN (:ids)";
        // A callback is used so that the whole id list can be bound to the single named parameter
        // :ids.
        HibernateCallback action = new InnerClassDelete(hql,zoneIds);
        super.getHibernateTemplate().execute(action);
    }

    private static class InnerClassDelete implements HibernateCallback {
        private String hql;
        private List<Long> zoneIds;

        public InnerClassDelete(String hql, List<Long> zoneIds) {
            this.hql = hql;
            this.zoneIds = zoneIds;
        }

        @Override
        public Object doInHibernate(Session session) {
            Query q = session.createQuery(hql);
            q.setParameterList("ids", zoneIds);
            // Returns the number of rows the bulk delete affected, which execute passes back
            // unused.
            return q.executeUpdate();
        }
    }
}
