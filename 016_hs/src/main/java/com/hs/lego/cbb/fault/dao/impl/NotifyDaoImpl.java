/*
 * Stores notify rules through Hibernate and keeps each rule's fault definition ids in separate
 * NotifyRuleDetail rows keyed by rule id. Reads attach those ids to the loaded rule. Adding writes
 * one detail row per id, and updating diffs the stored rows against the new list. Delete and
 * status change return the rule name, or an empty string when the id matches nothing.
 */
package com.hs.lego.cbb.fault.dao.impl;

import com.hs.lego.cbb.fault.dao.NotifyDao;
import com.hs.lego.cbb.fault.sdk.model.NotifyRule;
import com.hs.lego.cbb.fault.sdk.model.NotifyRuleDetail;
import com.hs.lego.cbb.fault.sdk.model.NotifyRuleQueryCondition;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.hibernate.Session;
import org.hibernate.query.Query;
import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

public class NotifyDaoImpl extends HibernateDaoSupport implements NotifyDao {

	@Override
	public Paging listNotifyRule(NotifyRuleQueryCondition notifyRuleQueryCondition) {
		StringBuilder hql = new StringBuilder( "from NotifyRule rule" );

		// The count query is built before any ordering is appended, so it counts every rule. The
		// condition contributes only paging and sorting, not a filter.
		String countHql = "select count(rule.id) " + hql.toString();

		// With neither sort field nor type, the newest ids come first. If only one is given, or
		// checkParams rejects the pair, the query runs with no ordering.
		if ( null == notifyRuleQueryCondition.getSortField() && null == notifyRuleQueryCondition.getSortType() ){
			hql.append( " order by rule.id desc" );
		}else{
			// Field and type are pasted into the HQL text, so they must pass checkParams first.
			if(checkParams( notifyRuleQueryCondition.getSortField(),
					notifyRuleQueryCondition.getSortType() ) ){
				hql.append( " order by rule." )
					.append( notifyRuleQueryCondition.getSortField() )
					.append( ' ' )
					.append( notifyRuleQueryCondition.getSortType() );
				// When sorting by any field other than id, id descending is added as a tiebreak,
				// which keeps page boundaries stable when values repeat.
				if( !"ID".equals(notifyRuleQueryCondition.getSortField().toUpperCase(Locale.US)) ){
					hql.append( ", rule.id desc" );
				}
			}
		}
		
		Paging paging = new Paging();
		Session session = super.getHibernateTemplate().getSessionFactory().getCurrentSession();
		Query countQuery = session.createQuery(countHql);
		Query q = session.createQuery( hql.toString() );
		Long total = (Long)countQuery.uniqueResult();
		q.setFirstResult( notifyRuleQueryCondition.getStart() );
		q.setMaxResults( notifyRuleQueryCondition.getPageSize() );
		paging.setCount( total.intValue() );
		paging.setData(q.list());
		return paging;
	}

	/**
	 * Accepts a name made only of letters, digits, underscores or the bar character, with a type
	 * equal to asc or desc after trimming, case ignored. For example, "ruleName" with " DESC"
	 * passes, while "rule.name" fails.
	 */
	private boolean checkParams( String name, String type ) {
		if ( null == type || null == name ){
			return false;
		}
		
		String regular = "^[A-Za-z0-9|_]+$";
		if( Pattern.matches(regular, name)
				&& ( type.trim().equalsIgnoreCase("desc") || type.trim().equalsIgnoreCase("asc") ) ) {
			return true;
		}
		
		return false;
	}
	
	@Override
	public NotifyRule getNotifyRule(Long id) {
		NotifyRule rule = super.getHibernateTemplate().get(NotifyRule.class, id);
		// The detail query runs even when no rule exists; a missing rule yields null.
		List<String> faultIds = (List<String>) super.getHibernateTemplate()
				.find( "select detail.faultDefineId from NotifyRuleDetail detail where detail.ruleId=?0", new Object[]{id} );
		if ( null != rule ) {
			rule.setFaultIds( faultIds );
		}
		return rule;
	}

	@Override
	public List<NotifyRule> getEnableNotifyRule() {
		List<NotifyRule> list = (List<NotifyRule>) super.getHibernateTemplate()
				.find( "from NotifyRule rule where rule.status="+NotifyRule.NotifyRuleStatus.ENABLED.getValue(), new Object[]{} );
		
		for ( NotifyRule rule : list ) {
			List<String> faultIds = (List<String>) super.getHibernateTemplate()
					.find( "select detail.faultDefineId from NotifyRuleDetail detail where detail.ruleId=?0", new Object[]{rule.getId()} );
			rule.setFaultIds(faultIds);
		}
		
		return list;
	}

	@Override
	public void addNotifyRule(NotifyRule rule) {
		// merge returns the managed copy, so its generated id is written back to the caller's
		// object and set on each detail. Every fault id is saved, repeats included, and a null id
		// list throws.
		NotifyRule ruleEntity = super.getHibernateTemplate().merge( rule );
		rule.setId( ruleEntity.getId() );
		
		for ( String faultId : rule.getFaultIds() ) {
			NotifyRuleDetail detail = new NotifyRuleDetail();
			detail.setFaultDefineId( faultId );
			detail.setRuleId( ruleEntity.getId() );
			super.getHibernateTemplate().save(detail);
		}
	}

	@Override
	public void updateNotifyRule(NotifyRule rule) {
		NotifyRule entity = super.getHibernateTemplate()
				.get(NotifyRule.class, rule.getId());
		List<NotifyRuleDetail> details = (List<NotifyRuleDetail>) super.getHibernateTemplate()
				.find( "from NotifyRuleDetail detail where detail.ruleId=?0", new Object[]{ rule.getId() } );
		
		List<NotifyRuleDetail> delete = new ArrayList<NotifyRuleDetail>();
		for ( NotifyRuleDetail detail : details ) {
			if ( !rule.getFaultIds().contains(detail.getFaultDefineId()) ) {
				delete.add(detail);
			}
		}
		
		List<NotifyRuleDetail> add = new ArrayList<NotifyRuleDetail>();
		for ( String faultId : rule.getFaultIds() ) {
			NotifyRuleDetail detail = new NotifyRuleDetail();
			detail.setFaultDefineId( faultId );
			// Whether a detail already exists depends on NotifyRuleDetail.equals, which is checked
			// before ruleId is set on the new object.
			if ( !details.contains(detail) ) {
				detail.setRuleId(rule.getId());
				add.add(detail);
			}
		}
		
		for ( NotifyRuleDetail detail : delete ) {
			super.getHibernateTemplate().delete(detail);
		}
		for ( NotifyRuleDetail detail : add ) {
			super.getHibernateTemplate().save(detail);
		}
		
		// The stored status is copied back, so this method never changes a rule's status; status
		// changes go through updateStatus.
		if ( null != entity ) {
			rule.setStatus( entity.getStatus() );
		}
		super.getHibernateTemplate().merge(rule);
	}

	@Override
	public String deleteNotifyRule(Long id) {
		NotifyRule rule = super.getHibernateTemplate()
				.get(NotifyRule.class, id);
		
		if ( null == rule ) {
			return "";
		}
		
		String ruleName = rule.getRuleName();
		super.getHibernateTemplate().delete(rule);
		return ruleName;
	}

	@Override
	public String updateStatus(Long id, Byte status) {
		NotifyRule rule = super.getHibernateTemplate()
				.get(NotifyRule.class, id);
		
		if ( null == rule ) {
			return "";
		}
		
		rule.setStatus(status);
		super.getHibernateTemplate().merge(rule);
		return rule.getRuleName();
	}

}
