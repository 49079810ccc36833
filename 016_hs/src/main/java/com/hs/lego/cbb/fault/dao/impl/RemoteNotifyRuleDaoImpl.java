/*
 * Stores and queries remote notification rules and their two child kinds, resource filter items
 * and alarm level items, through Hibernate. Writes go through the HibernateTemplate, while paged
 * reads build Criteria or HQL queries and pair a limited data query with a separate unpaged row
 * count in one Paging result. Rules that are read back get derived fields filled in on the entity
 * itself: a valid flag, an expired flag, formatted start and end times, and locally decrypted
 * email and SMS targets. Rule names act as a unique key, checked before insert and used for
 * lookups.
 */
package com.hs.lego.cbb.fault.dao.impl;

import com.hs.lego.cbb.fault.dao.IRemoteNotifyRuleDao;
import com.hs.lego.cbb.fault.util.FaultConverter;
import com.hs.lego.cbb.user.sdk.service.CheckChildrenMoUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.dataprotect.util.LegoDataProtectorWrapper;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.nem.fault.sdk.model.NotifyAlarmItem;
import com.hs.lego.nem.fault.sdk.model.NotifyResItem;
import com.hs.lego.nem.fault.sdk.model.RemoteNotifyRule;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.LockMode;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.query.Query;
import org.springframework.dao.DataAccessException;
import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

/**
 * Relies on HibernateDaoSupport for getHibernateTemplate() and its session factory; some reads
 * open a private session and close it themselves, others use the session bound to the current
 * context.
 */
public class RemoteNotifyRuleDaoImpl extends HibernateDaoSupport implements IRemoteNotifyRuleDao {
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_FAULT);

	/**
	 * 添加告警关联规则。
	 * 
	 * @param RemoteNotifyRule
	 *            remoteNotifyRule
	 * @return String 如果添加成功返回规则ID,否则抛出异常。
	 */
	@Override
	public String addRule(RemoteNotifyRule remoteNotifyRule) {
		// Stays 0 only until save returns; every failure path throws instead of returning it.
		long ruleId = 0;

		// The name check uses an exact match, but getRuleByName drops the filter for a null or
		// blank name, so a blank name is rejected whenever any rule exists at all.
		List<RemoteNotifyRule> ruleList = getRuleByName(remoteNotifyRule.getRuleName());
		if (null != ruleList && !ruleList.isEmpty()) {
			throw new LegoCheckedException(1556L); //规则名称已存在
		}

		// Each child gets its back-reference to the rule before it is saved, so the stored item
		// rows point at the rule; the rule itself is saved last and its generated key becomes the
		// result.
		try {
			for (NotifyResItem notifyResItem : remoteNotifyRule.getNotifyResItems()) {
				notifyResItem.setRemoteNotifyRule(remoteNotifyRule);
				getHibernateTemplate().saveOrUpdate(notifyResItem);
			}
			for (NotifyAlarmItem notifyAlarmItem : remoteNotifyRule.getNotifyAlarmItems()) {
				notifyAlarmItem.setRemoteNotifyRule(remoteNotifyRule);
				getHibernateTemplate().saveOrUpdate(notifyAlarmItem);
			}
			// save returns the generated identifier, which is cast to Long here, so the rule's id
			// mapping must produce a Long.
			ruleId = (Long) getHibernateTemplate().save(remoteNotifyRule);

		} catch (Exception e) {
			logger.error("delete notify rule exception." + e.getMessage());
			// Any failure while saving, including ones from the child items, is wrapped as code
			// 101 with the cause kept.
			throw new LegoCheckedException(101L, e);
		}

		return String.valueOf(ruleId);
	}

	/**
	 * 删除告警关联规则及其过滤源和过滤级别。
	 * 
	 * @param RemoteNotifyRule
	 *            remoteNotifyRule
	 * @return boolean 始终返回true,删除异常时仅记录日志。
	 */
	@Override
	public boolean deleteRule(RemoteNotifyRule remoteNotifyRule) {
		// The two item tables are cleared before the rule row, so no item row is left pointing at
		// a removed rule. Bulk HQL deletes run straight against the database without loading the
		// entities or applying mapped cascades.
		try {
			//删除过滤源
			String delHql = "delete from NotifyResItem where remoteNotifyRule.id = ?0";
			getHibernateTemplate().bulkUpdate(delHql, new Object[] { remoteNotifyRule.getId() });

			//删除过滤级别
			String delHql1 = "delete from NotifyAlarmItem where remoteNotifyRule.id = ?0";
			getHibernateTemplate().bulkUpdate(delHql1, new Object[] { remoteNotifyRule.getId() });

			//删除自定义规则
			String delHql2 = "delete from RemoteNotifyRule where id = ?0";
			getHibernateTemplate().bulkUpdate(delHql2, new Object[] { remoteNotifyRule.getId() });

		} catch (RuntimeException e) {
			// Failures are only logged with the rule id and the method still returns true, so
			// callers cannot tell from the result whether anything was deleted.
			logger.error("delete notify rule exception.id is " + remoteNotifyRule.getId());
		}

		return true;
	}

	/**
	 * 根据传入的告警关联规则主键,获取对应得告警关联规则。
	 * 
	 * @param String
	 *            id
	 * @return RemoteNotifyRule 如果查询成功返回RemoteNotifyRule对象,否则抛出异常。
	 */
	@Override
	public RemoteNotifyRule getRuleByID(String ruleId) {
		// The id is parsed as an int before widening to long, so a non-numeric or out-of-int-range
		// id throws NumberFormatException here.
		long id = Integer.parseInt(ruleId);
		RemoteNotifyRule remoteNotifyRule = (RemoteNotifyRule) super.getHibernateTemplate()
				.get(RemoteNotifyRule.class, id);
		if (remoteNotifyRule == null) {
			throw new LegoCheckedException(1547L);

		}

		long currentTime = System.currentTimeMillis();
		// Valid means enabled and now inside the closed interval [start, end]; expired depends
		// only on the end time, so a disabled rule can be not valid and not expired at the same
		// time.
		if (remoteNotifyRule.isIsUseEnable() && (currentTime >= remoteNotifyRule.getStartTime())
				&& (currentTime <= remoteNotifyRule.getEndTime())) {
			remoteNotifyRule.setValidStatus(true);
		} else {
			remoteNotifyRule.setValidStatus(false);
		}
		if (currentTime > remoteNotifyRule.getEndTime()) {
			remoteNotifyRule.setExpiredStatus(true);
		} else {
			remoteNotifyRule.setExpiredStatus(false);
		}

		// A new formatter is built per call; the times are epoch milliseconds rendered in the JVM
		// default time zone.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		remoteNotifyRule.setStartTimeStr(sdf.format(remoteNotifyRule.getStartTime()));
		remoteNotifyRule.setEndTimeStr(sdf.format(remoteNotifyRule.getEndTime()));

		// The stored email and phone values are decrypted and written back onto the returned
		// entity, replacing the stored form in that object.
		String decryptedEmails = LegoDataProtectorWrapper.sdpDecryptLocal(remoteNotifyRule.getEmailTo());
		remoteNotifyRule.setEmailTo(decryptedEmails);
		String decryptedPhones = LegoDataProtectorWrapper.sdpDecryptLocal(remoteNotifyRule.getSmsPhone());
		remoteNotifyRule.setSmsPhone(decryptedPhones);
		return remoteNotifyRule;
	}

	/**
	 * 根据传入的查询条件,起始位置，总数以及排序规则,查询并返回所要的告警关联规则对应的集合和对应的总记录数。
	 * 
	 * @param Map
	 *            <String,Object> condition
	 * @param int firstRowIndex
	 * @param int
	 *            totalRow
	 * @param String
	 *            orderByField
	 * @param boolean
	 *            orderByAscend
	 * @return Paging 包括结果集以及总数
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Paging getRuleAndCountByCondition(Map<String, Object> condition, int firstRowIndex, int totalRow,
			String orderByField, boolean orderByAscend) {
		List<RemoteNotifyRule> ruleList = null;
		Paging roPaging = new Paging();
		int size = 0;
		Session session = null;
		// This method opens its own session rather than using the current one, so it must close it
		// in the finally block below.
		try {
			session = getHibernateTemplate().getSessionFactory().openSession();
			Criteria criteria = session.createCriteria(RemoteNotifyRule.class);
			Criteria resCriteria = session.createCriteria(NotifyResItem.class);

			// Paging and ordering go only on the data criteria; the count further down is built on
			// fresh criteria so it covers every match, not just one page.
			processCriteria(firstRowIndex, totalRow, orderByField, orderByAscend, criteria);
			if (null != condition && !condition.isEmpty()) {
				// Both branches list the same criteria; the condition only adds restrictions
				// before listing.
				getRuleByCondition(condition, criteria, resCriteria);
				ruleList = criteria.list(); // 获取分页数据
			} else {
				ruleList = criteria.list();
			}

			processRuleList(ruleList);
			roPaging.setData(ruleList);

			// Fresh criteria are needed because a Criteria cannot be reused for a projection once
			// paging and ordering are set. getRuleByCondition runs again here, so any moName
			// lookup is repeated for the count.
			criteria = session.createCriteria(RemoteNotifyRule.class);
			resCriteria = session.createCriteria(NotifyResItem.class);
			getRuleByCondition(condition, criteria, resCriteria);

			criteria.setProjection(Projections.rowCount());
			List<Long> rowCount = criteria.list();
			// A rowCount projection yields a single Long row, read here as the total number of
			// matching rules.
			size = rowCount.get(0).intValue();
			roPaging.setCount(size);

		} catch (RuntimeException e) {
			// The exception is logged and swallowed, so a failed query returns a Paging whose data
			// and count may be unset or only partly filled.
			logger.error("query notify rule exception,condition is " + condition);
		} finally {
			if (null != session) {
				try {
					session.close();
				} catch (HibernateException e) {
					logger.error(e.getMessage());
				}
			}
		}
		return roPaging;

	}

	/**
	 * 构建查询对象
	 * 
	 * @param firstRowIndex
	 *            开始位置
	 * @param totalRow
	 *            总数
	 * @param orderByField
	 *            排序字段
	 * @param orderByAscend
	 *            排序规则 true 升序
	 * @param criteria
	 *            查询对象
	 */
	private void processCriteria(int firstRowIndex, int totalRow, String orderByField, boolean orderByAscend,
			Criteria criteria) {
		String idField = "id";
		// A negative offset or limit means no bound; for example firstRowIndex -1 with totalRow -1
		// returns every row.
		if (firstRowIndex >= 0) {
			criteria.setFirstResult(firstRowIndex);
		}
		if (totalRow >= 0) {
			criteria.setMaxResults(totalRow);
		}
		if (orderByAscend) {
			criteria.addOrder(Order.asc(orderByField));
		} else {
			criteria.addOrder(Order.desc(orderByField));
		}
		// Sorting by id as a second key gives rows that tie on the chosen field a fixed order, so
		// pages neither overlap nor skip rows.
		criteria.addOrder(Order.asc(idField));
	}

	/**
	 * 处理查询结果集
	 * 
	 * @param ruleList
	 *            查询结果
	 */
	private void processRuleList(List<RemoteNotifyRule> ruleList) {
		// A null list is left as is; an empty one simply runs the loop zero times.
		if (null == ruleList)
			return;

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		for (RemoteNotifyRule remoteNotifyRule : ruleList) {

			// The clock is read once per rule, so rules near a boundary in a long list can be
			// judged against slightly different times. Example: start 1000, end 2000, now 2500
			// gives valid false and expired true.
			long currentTime = System.currentTimeMillis();
			if (remoteNotifyRule.isIsUseEnable() && (currentTime >= remoteNotifyRule.getStartTime())
					&& (currentTime <= remoteNotifyRule.getEndTime())) {
				remoteNotifyRule.setValidStatus(true);
			} else {
				remoteNotifyRule.setValidStatus(false);
			}
			if (currentTime > remoteNotifyRule.getEndTime()) {
				remoteNotifyRule.setExpiredStatus(true);
			} else {
				remoteNotifyRule.setExpiredStatus(false);
			}

			remoteNotifyRule.setStartTimeStr(sdf.format(remoteNotifyRule.getStartTime()));
			remoteNotifyRule.setEndTimeStr(sdf.format(remoteNotifyRule.getEndTime()));

			String decryptedEmails = LegoDataProtectorWrapper.sdpDecryptLocal(remoteNotifyRule.getEmailTo());
			remoteNotifyRule.setEmailTo(decryptedEmails);
			String decryptedPhones = LegoDataProtectorWrapper.sdpDecryptLocal(remoteNotifyRule.getSmsPhone());
			remoteNotifyRule.setSmsPhone(decryptedPhones);
		}
	}

	/**
	 * 构建查询条件
	 * 
	 * @param condition
	 *            查询条件
	 * @param criteria
	 *            查询对象
	 * @param resCriteria
	 *            过滤源查询对象
	 */
	@SuppressWarnings("unchecked")
	private void getRuleByCondition(Map<String, Object> condition, Criteria criteria, Criteria resCriteria) {
		// Condition values are cast to String, so every key used here must hold a String or null;
		// blank values are skipped like missing ones.
		if (condition != null) {
			String id = "id";
			String ruleId = (String) condition.get(id);
			if (null != ruleId && !("").equals(ruleId.trim())) {
				// A non-numeric id throws NumberFormatException, which the caller's
				// RuntimeException handler logs.
				criteria.add(Restrictions.eq(id, Long.valueOf(ruleId)));
			}
			String rname = "ruleName";
			String ruleName = (String) condition.get(rname);
			if (null != ruleName && !("").equals(ruleName.trim())) {
				String destString = FaultConverter.convertString(ruleName.trim());
				// The rule name is matched case-insensitively with ilike after FaultConverter
				// reshapes the trimmed input.
				criteria.add(Restrictions.ilike(rname, destString));
			}
			String resName = (String) condition.get("moName");
			if (null != resName && !("").equals(resName.trim())) {
				String destString = FaultConverter.convertString(resName.trim());
				resCriteria.add(Restrictions.ilike("moName", destString));
				// The resource name filter runs its own query over resource items first and then
				// limits rules to the owning rule ids. Example: items of rules 5 and 7 match, so
				// the rule criteria get id in {0, 5, 7}.
				List<NotifyResItem> resList = resCriteria.list();
				Set<Long> rule = new HashSet<>();
				// The extra 0 keeps the IN list from being empty when no resource item matches, so
				// the query still runs and returns no rules.
				rule.add(0L); // 保证in条件非空
				for (NotifyResItem res : resList) {
					rule.add(res.getRemoteNotifyRule().getId());
				}
				criteria.add(Restrictions.in("id", rule));
			}
			String userName = "userName";
			String operator = (String) condition.get(userName);
			if (null != operator && !("").equals(operator.trim())) {
				// Rules owned by the given user and rules with no owner are both returned.
				criteria.add(Restrictions.or(Restrictions.eq(userName, operator), Restrictions.isNull(userName)));
			}
		}
	}

	/**
	 * 修改告警规则
	 * 
	 * @return boolean true
	 */
	@Override
	public boolean modifyBaseRule(RemoteNotifyRule remoteNotifyRule) {
		// saveOrUpdate inserts or updates only the rule row itself; the item collections are
		// handled by the add and delete methods below.
		super.getHibernateTemplate().saveOrUpdate(remoteNotifyRule);
		return true;
	}

	/**
	 * 向指定的远程规则添加多条告警级别。
	 * 
	 * @param Set
	 *            <NotifyAlarmItem> alarmSet
	 * @return boolean 如果批量添加成功返回true,否则抛出异常。
	 */
	@Override
	public boolean addAlarm(Set<NotifyAlarmItem> alarmSet) {
		// Each item is expected to already reference its rule; nothing here sets the
		// back-reference.
		for (NotifyAlarmItem notifyAlarmItem : alarmSet) {
			super.getHibernateTemplate().saveOrUpdate(notifyAlarmItem);
		}
		return true;
	}

	/**
	 * 向指定的远程规则添加多条过滤源。
	 * 
	 * @param Set
	 *            <NotifyResItem> resSet
	 * @return boolean 如果批量添加成功返回true,否则抛出异常。
	 */
	@Override
	public boolean addResource(Set<NotifyResItem> resSet) {
		for (NotifyResItem notifyResItem : resSet) {
			super.getHibernateTemplate().saveOrUpdate(notifyResItem);
		}
		return true;
	}

	/**
	 * 删除指定的一个告警级别。
	 * 
	 * @param NotifyAlarmItem
	 *            notifyAlarmItem
	 * @return boolean 如果删除成功返回true,否则抛出异常。
	 */
	@Override
	public boolean deleteAlarmItem(NotifyAlarmItem notifyAlarmItem) {
		super.getHibernateTemplate().delete(notifyAlarmItem);
		return true;
	}

	/**
	 * 删除一个指定的过滤源。
	 * 
	 * @param NotifyResItem
	 *            notifyResItem
	 * @return boolean 如果删除成功返回true,否则抛出异常。
	 */
	@Override
	public boolean deleteResourceItem(NotifyResItem notifyResItem) {
		super.getHibernateTemplate().delete(notifyResItem);
		return true;
	}

	/**
	 * 获得指定告警源的过滤源。
	 * 
	 * @param String
	 *            alarmSource
	 * @return List<NotifyResItem> 如果查询成功返回过滤源集合,否则抛出异常。
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<NotifyResItem> getResourceItem(String alarmSource) {
		Session session = null;

		try {
			session = getHibernateTemplate().getSessionFactory().getCurrentSession();
			Criteria criteria = session.createCriteria(NotifyResItem.class);
			criteria.add(Restrictions.eq("alarmSource", alarmSource));

			// Matches items whose alarm source equals the given value exactly; failures are
			// wrapped as code 101.
			return criteria.list();

		} catch (Exception e) {
			throw new LegoCheckedException(101L, e);
		}
	}

	/**
	 * 删除多个指定的过滤源。
	 * 
	 * @param List
	 *            <NotifyResItem> resList
	 * @return boolean 如果删除成功返回true,否则抛出异常。
	 */
	@Override
	public boolean deleteResourceItems(List<NotifyResItem> resList) {
		// deleteAll deletes the given entities one by one through the template.
		super.getHibernateTemplate().deleteAll(resList);
		return true;
	}

	/**
	 * 获取指定的一个屏蔽级别。
	 * 
	 * @param long id
	 * @return NotifyAlarmItem id对应的 条件记录。
	 */
	@Override
	public NotifyAlarmItem getAlarmItem(long id) {
		// Returns null when no item has this id; unlike getRuleByID it does not throw.
		return (NotifyAlarmItem) super.getHibernateTemplate().get(NotifyAlarmItem.class, id);
	}

	/**
	 * 获取指定的一个过滤资源。
	 * 
	 * @param long id
	 * @return NotifyResItem id对应的 条件记录。
	 */
	@Override
	public NotifyResItem getResourceItem(long id) {
		return (NotifyResItem) super.getHibernateTemplate().get(NotifyResItem.class, id);
	}

	/**
	 * 分页查询指定规则中的过滤级别，非法参数返回空数据。
	 * 
	 * @param String
	 *            ruleId(必须指定过滤规则，不能传空)
	 * @param String
	 *            alarmLevel(可选)
	 * @param int
	 *            firstRowIndex(可选)
	 * @param int
	 *            totalRow(可选)
	 * @param String
	 *            orderByField(可选)
	 * @param boolean
	 *            orderByAscend(可选)
	 * @return Paging 包括结果集以及总数
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Paging queryAlarmItem(String ruleId, String alarmLevel, int firstRowIndex, int totalRow, String orderByField,
			boolean orderByAscend) {
		Session session = null;
		Paging roPaging = new Paging();

		try {
			// getCurrentSession only works when a session is bound to the current context, for
			// example inside a transaction, and that session is not closed here.
			session = getHibernateTemplate().getSessionFactory().getCurrentSession();
			//数据查询
			Criteria criteria = session.createCriteria(NotifyAlarmItem.class);
			//总数查询
			Criteria criteria2 = session.createCriteria(NotifyAlarmItem.class);

			processCriteria(firstRowIndex, totalRow, orderByField, orderByAscend, criteria);

			// Null, empty or "0" means all levels; any other value must parse as an int.
			if (null != alarmLevel && !"".equals(alarmLevel) && !"0".equals(alarmLevel)) {
				criteria.add(Restrictions.eq("alarmLevel", Integer.parseInt(alarmLevel)));
				criteria2.add(Restrictions.eq("alarmLevel", Integer.parseInt(alarmLevel)));
			}

			//设置规则ID，用于查询该规则下的符合条件的过滤级别信息
			criteria.createCriteria("remoteNotifyRule").add(Restrictions.eq("id", Long.valueOf(ruleId)));
			List<NotifyAlarmItem> alarmList = criteria.list();
			roPaging.setData(alarmList);

			criteria2.createCriteria("remoteNotifyRule").add(Restrictions.eq("id", Long.valueOf(ruleId)));
			criteria2.setProjection(Projections.rowCount());
			List<Long> rowCount = criteria2.list();
			int size = rowCount.get(0).intValue();
			roPaging.setCount(size);

		} catch (Exception e) {
			// Any failure, including an unparsable level or rule id, is logged and yields a Paging
			// with whatever was filled in before the error.
			logger.error("query shield alarm exception, alarm level is : " + alarmLevel + ". " + e.getMessage());
		}

		return roPaging;
	}

	/**
	 * 分页查询指定规则中满足资源名称的过滤源。
	 * 
	 * @param String
	 *            ruleId(必须指定过滤规则，不能传空)
	 * @param String
	 *            name(可选)
	 * @param int
	 *            firstRowIndex(可选)
	 * @param int
	 *            totalRow(可选)
	 * @param String
	 *            orderByField(可选)
	 * @param boolean
	 *            orderByAscend(可选)
	 * @param List
	 *            <String> moIdList(未使用)
	 * @return Paging 包括结果集以及总数
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Paging queryResourceItem(String ruleId, String name, int firstRowIndex, int totalRow, String orderByField,
			boolean orderByAscend, List<String> moIdList) {
		Session session = null;
		Paging roPaging = new Paging();

		try {
			session = getHibernateTemplate().getSessionFactory().getCurrentSession();
			//数据查询
			Criteria criteria = session.createCriteria(NotifyResItem.class);

			processCriteria(firstRowIndex, totalRow, orderByField, orderByAscend, criteria);

			// A null name becomes empty before conversion, so the name filter is always applied.
			if (null == name) {
				name = "";
			}

			// The same converted pattern is used by both the page query and the count query, so
			// the count matches the listed rows.
			String destString = FaultConverter.convertString(name.trim());
			criteria.add(Restrictions.ilike("moName", destString));

			criteria.createCriteria("remoteNotifyRule").add(Restrictions.eq("id", Long.valueOf(ruleId)));

			List<NotifyResItem> alarmList = criteria.list();
			roPaging.setData(alarmList);
			//总数查询
			Criteria criteria2 = session.createCriteria(NotifyResItem.class);

			criteria2.add(Restrictions.ilike("moName", destString));

			criteria2.createCriteria("remoteNotifyRule").add(Restrictions.eq("id", Long.valueOf(ruleId)));

			criteria2.setProjection(Projections.rowCount());
			List<Long> rowCount = criteria2.list();
			int size = rowCount.get(0).intValue();
			roPaging.setCount(size);

		} catch (Exception e) {
			logger.error("query shield alarm exception, alarm name is : " + name + ". " + e.getMessage());
		}

		return roPaging;
	}

	/**
	 * 分页查询指定规则中满足资源名称的过滤源。
	 * 
	 * @param String
	 *            ruleId(必须指定过滤规则，不能传空)
	 * @param String
	 *            name(可选)
	 * @param int
	 *            firstRowIndex 起始条数
	 * @param int
	 *            totalRow 总条数
	 * @param String
	 *            orderByField 排序字段
	 * @param boolean
	 *            orderByAscend 排序规则，升序为true
	 * @param long
	 *            userId 用户ID
	 */
	@Override
	public Paging queryResourceItem(String ruleId, String name, int firstRowIndex, int totalRow, String orderByField,
			boolean orderByAscend, long userId) {
		Session session = null;
		Paging roPaging = new Paging();

		try {
			session = getHibernateTemplate().getSessionFactory().getCurrentSession();

			//--------------------------构造排序hql--------------------------
			StringBuffer order = new StringBuffer();
			// The sort clause is added only for a field of letters, digits, '_' or '|', since the
			// field name is pasted into the HQL text. The id tiebreak follows the same direction
			// as the main sort.
			if (checkParams(orderByField)) {
				if (orderByAscend) {
					order.append(" order by ");
					order.append(orderByField);
					order.append(" asc,res.id asc");
				} else {
					order.append(" order by ");
					order.append(orderByField);
					order.append(" desc,res.id desc");
				}
			}
			//-----------------------构造查询hql-----------------------
			StringBuffer buffer = new StringBuffer("from ");
			buffer.append(NotifyResItem.class.getName());
			buffer.append(" as res,");
			// The grant object from CheckChildrenMoUtil is added to the FROM clause as a second
			// entity, which can repeat rows; "select distinct" and "count(distinct res.id)" undo
			// that.
			buffer.append(CheckChildrenMoUtil.getInstanse().getGrantHqlObj());
			buffer.append(" where (res.alarmSource=");
			// The user's grant HQL fragment is placed after the equals sign, so it must produce
			// something alarmSource can be compared with; rules on the system main type are shown
			// whatever the user's grants.
			buffer.append(CheckChildrenMoUtil.getInstanse().getGrantHql(userId));
			buffer.append(" or res.remoteNotifyRule.moMainType='lego.dic.legosystem.maintype'");
			buffer.append(") and ");

			@SuppressWarnings({ "rawtypes", "unchecked" })
			Map<Integer, String> param = new HashMap();

			if (null == name) {
				name = "";
			}

			String destString = FaultConverter.convertString(name.trim());
			// The name filter uses lower() on both sides for case-insensitive matching, like ilike
			// in the Criteria methods.
			buffer.append("lower(res.moName) like lower(?0) and ");
			param.put(0, destString);
			buffer.append("res.remoteNotifyRule.id= ?1 ");
			// The rule id is bound as a string through setString even though it is compared with a
			// numeric id.
			param.put(1, ruleId);
			Query queryRes = session.createQuery("select distinct res " + buffer.toString() + order);
			// LockMode.NONE on alias "res" keeps the query from asking for row locks on the items.
			queryRes.setLockMode("res", LockMode.NONE);
			Set<Map.Entry<Integer, String>> entrys = param.entrySet();
			for (Map.Entry<Integer, String> entry : entrys) {
				queryRes.setString(entry.getKey(), entry.getValue());
			}
			//获取查询结果
			if (firstRowIndex >= 0) {
				queryRes.setFirstResult(firstRowIndex);
			}
			if (totalRow >= 0) {
				queryRes.setMaxResults(totalRow);
			}
			@SuppressWarnings("unchecked")
			List<NotifyResItem> alarmList = queryRes.list();
			roPaging.setData(alarmList);
			// The count is taken by a separate query without paging, so it is the total number of
			// matches.
			Query countRes = session.createQuery("select count(distinct res.id) " + buffer.toString());
			for (Map.Entry<Integer, String> entry : entrys) {
				countRes.setString(entry.getKey(), entry.getValue());
			}
			// uniqueResult gives one Long because the count query has no GROUP BY.
			int size = ((Long) countRes.uniqueResult()).intValue();
			roPaging.setCount(size);
		} catch (HibernateException e) {
			logger.error("query shield alarm exception, alarm name is : " + name + ". " + e.getMessage());
		}

		return roPaging;
	}

	/**
	 * 检查OrderBy字段名称.
	 */
	private boolean checkParams(String name) {
		if (null != name) {
			// The '|' inside the brackets is a literal character in the class, not alternation, so
			// field names may contain it.
			String regular = "^[A-Za-z0-9|_]+$";
			if (Pattern.matches(regular, name))
				return true;
		}
		return false;
	}

	/**
	 * 更新过滤资源的ip.
	 */
	@Override
	public int updateResourceIp(String ip, long moId) throws Exception {
		Session session = null;
		try {
			session = getHibernateTemplate().getSessionFactory().getCurrentSession();
			// 构造更新ip语句
			StringBuffer hql = new StringBuffer();
			// The IP is bound as parameter ?0, while moId is put into the text as a quoted
			// literal, so alarmSource is compared against the id's decimal string.
			hql.append("update NotifyResItem set moIp = ?0 ");
			hql.append(" where alarmSource = '");
			hql.append(moId);
			hql.append("'");
			Query query = session.createQuery(hql.toString());
			query.setString(0, ip);
			// Returns the number of item rows updated; 0 means no item had that alarm source.
			return query.executeUpdate();
	 
		} catch (Exception e) {
			throw e;
		}
	}
	
	@Override
	public boolean isExistRuleName(String ruleName) {
		// A null or blank name removes the name filter in getRuleByName, so this then reports true
		// whenever any rule exists.
		List<RemoteNotifyRule> ruleList = getRuleByName(ruleName);
		if (null != ruleList && !ruleList.isEmpty()) {
			return true;
		}
		
		return false;
	}

	/**
	 * 查询指定规则
	 * @param ruleName 规则名称
	 * @return 匹配的规则，不存在或查询失败时返回null
	 */
	@Override
	@SuppressWarnings("unchecked")
	public RemoteNotifyRule getRuleByRuleName(String ruleName) {
		
		if (null == ruleName) {
			return null;
		}
		
		Session session = null;
                
		try {
			// Uses a private session, closed in the finally block whether the query returns early
			// or fails.
			session = getHibernateTemplate().getSessionFactory().openSession();
			Criteria criteria = session.createCriteria(RemoteNotifyRule.class);
			criteria.add(Restrictions.eq("ruleName",ruleName));
			List<RemoteNotifyRule> ruleList = criteria.list();
		
			if (null == ruleList || ruleList.isEmpty()) {
				return null;
			}
			
			// Names are expected to be unique; if several rules share one, only the first row
			// returned is used.
			RemoteNotifyRule remoteNotifyRule = ruleList.get(0);
			
			long currentTime = System.currentTimeMillis();
			if (remoteNotifyRule.isIsUseEnable() && (currentTime >= remoteNotifyRule.getStartTime())
					&& (currentTime <= remoteNotifyRule.getEndTime())) {
				remoteNotifyRule.setValidStatus(true);
			} else {
				remoteNotifyRule.setValidStatus(false);
			}

			if (currentTime > remoteNotifyRule.getEndTime()) {
				remoteNotifyRule.setExpiredStatus(true);
			} else {
				remoteNotifyRule.setExpiredStatus(false);
			}

			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			remoteNotifyRule.setStartTimeStr(sdf.format(remoteNotifyRule.getStartTime()));
			remoteNotifyRule.setEndTimeStr(sdf.format(remoteNotifyRule.getEndTime()));

			String decryptedEmails = LegoDataProtectorWrapper.sdpDecryptLocal(remoteNotifyRule.getEmailTo());
			remoteNotifyRule.setEmailTo(decryptedEmails);
			String decryptedPhones = LegoDataProtectorWrapper.sdpDecryptLocal(remoteNotifyRule.getSmsPhone());
			remoteNotifyRule.setSmsPhone(decryptedPhones);
	
			return remoteNotifyRule;
			
		} catch (HibernateException e) {
			// The failure is only logged; execution falls through to return null, the same result
			// as no match.
			logger.error("Query rule by name failed. ");
		} finally {
			session.close();
		}
		
		return null;
	}
	
	/**
	 * 根据规则名称查询规则.
	 */
	@SuppressWarnings("unchecked")
	private List<RemoteNotifyRule> getRuleByName(String ruleName) {
		Session session = null;
                
		try {
			session = getHibernateTemplate().getSessionFactory().getCurrentSession();
			Criteria criteria = session.createCriteria(RemoteNotifyRule.class);
	
			// With no usable name the criteria have no restriction and list every rule; callers
			// treat any non-empty result as "name taken".
			if (null != ruleName && !("").equals(ruleName.trim())) {
				criteria.add(Restrictions.eq("ruleName",ruleName));
			}
			return criteria.list();
			
		} catch (DataAccessException e) {
			// Data access failures are rethrown as code 101 with the cause kept.
			throw new LegoCheckedException(101L, e);
		}
	}
}
