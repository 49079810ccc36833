/*
 * Paged Hibernate queries over three discovery entities: every policy, and the results and
 * imported items that belong to one policy. Each method builds two HQL strings, a page query with
 * an optional sort clause and a count query with no sort. It runs the count first, then fetches
 * one window of rows with setFirstResult/setMaxResults and returns both in a Paging. The sort
 * field goes through the same whitelist check in all three methods. Failures are logged and
 * rethrown unchanged, so callers see the original exception type.
 */
package com.huawei.atic.nem.discover.dao;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.nem.discover.model.DiscoveryPolicy;
import com.huawei.atic.nem.discover.model.DiscoveryResult;
import com.huawei.atic.nem.discover.model.ImportedDiscoveryItem;

import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.dao.DataAccessResourceFailureException;

public class DiscoveryDaoImpl extends CommonDaoImpl implements IDiscoveryDao {
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    @SuppressWarnings("unchecked")
    @Override
    public Paging getDiscoveryPolicy(int firstRowIndex, int totalRow, String orderByField, boolean orderByAscend) {
        // firstRowIndex is a zero-based row offset and totalRow is the page size. For example, 20
        // and 10 return rows 21 through 30.
        StringBuilder pageHql;
        StringBuilder totalCountHql;
        int totalCountWithoutPaging;       
        pageHql = new StringBuilder("from DiscoveryPolicy discoveryPolicy ");
        // The count query covers every policy, not just one page, so Paging.count is the full
        // total while Paging.data holds at most totalRow rows.
        totalCountHql = new StringBuilder("select count(*) from DiscoveryPolicy discoveryPolicy ");
        // Only word characters (letters, digits, underscore) up to 32 characters are accepted. For
        // example, "name desc" fails the pattern because of the space, becomes "", and the page is
        // left unsorted. A null orderByField throws NullPointerException here.
        if (!orderByField.matches("^[\\w]*$") || orderByField.length() > 32) {
            orderByField = "";
        }
        // An empty orderByField leaves the order-by clause out, since a bare "order by discoveryPolicy."
        // would be rejected by the HQL parser with a HibernateException.
        if (!orderByField.isEmpty()) {
            pageHql.append(" order by discoveryPolicy.").append(orderByField);

            if (orderByAscend) {
                pageHql.append(" asc");
            } else {
                pageHql.append(" desc");
            }
        }
        // The session comes from the current context and is not closed here.
        Session session = null;
        List<DiscoveryPolicy> resultList;
        Paging paging = new Paging();
        try {
            session = super.currentSession();
            Query pageQuery = session.createQuery(pageHql.toString());
            Query totalCountQuery = session.createQuery(totalCountHql.toString());
            // count(*) comes back as a Long. intValue keeps the low 32 bits, so a total above
            // Integer.MAX_VALUE would wrap.
            totalCountWithoutPaging = ((Long) totalCountQuery.uniqueResult()).intValue();
            pageQuery.setFirstResult(firstRowIndex);
            pageQuery.setMaxResults(totalRow);
            resultList = pageQuery.list();
            paging.setCount(totalCountWithoutPaging);
            paging.setData(resultList);
            return paging;
        } catch (DataAccessResourceFailureException dataAccessResourceFailureException) {
            LOGGER.error("dataAccessResourceFailureException when getDiscoveryPolicy!"
                    + dataAccessResourceFailureException.getMessage());
            throw dataAccessResourceFailureException;
        } catch (IllegalStateException illegalStateException) {
            LOGGER.error("IllegalStateException exception when getDiscoveryPolicy!"
                    + illegalStateException.getMessage());
            throw illegalStateException;
        } catch (HibernateException hibernateException) {
            LOGGER.error("HibernateException exception when getDiscoveryPolicy!" + hibernateException.getMessage());
            throw hibernateException;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public Paging getDiscoveryResult(Long discoveryPolicyId, int firstRowIndex, int totalRow, String orderByField,
            boolean orderByAscend) {
        StringBuilder pageHql;
        StringBuilder totalCountHql;
        int totalCountWithoutPaging;
        if (!orderByField.matches("^[\\w]*$") || orderByField.length() > 32) {
            orderByField = "";
        }
        // The policy id is appended as text into both queries. A null id becomes the literal word
        // "null" in the HQL.
        pageHql = new StringBuilder("from DiscoveryResult discoveryResult where discoveryResult.discoveryPolicy.discoveryPolicyId = ")
            .append(discoveryPolicyId);
        totalCountHql = new StringBuilder(
                "select count(*) from DiscoveryResult discoveryResult where discoveryResult.discoveryPolicy.discoveryPolicyId = ");
        totalCountHql.append(discoveryPolicyId);
        if (!orderByField.isEmpty()) {
            pageHql.append(" order by discoveryResult.").append(orderByField);
            if (orderByAscend) {
                pageHql.append(" asc");
            } else {
                pageHql.append(" desc");
            }
        }
        Session session = null;
        List<DiscoveryResult> resultList;
        Paging paging = new Paging();
        try {
            // This method reaches the session through the template's
            // SessionFactory.getCurrentSession, whereas the other two methods call
            // currentSession(). Either way the session must already be bound to the running
            // context.
            session = getHibernateTemplate().getSessionFactory().getCurrentSession();
            Query pageQuery = session.createQuery(pageHql.toString());
            Query totalCountQuery = session.createQuery(totalCountHql.toString());
            // Both queries filter on the same policy id, so the count matches the rows the page
            // query can return for that policy.
            totalCountWithoutPaging = ((Long)totalCountQuery.uniqueResult()).intValue();
            pageQuery.setFirstResult(firstRowIndex);
            pageQuery.setMaxResults(totalRow);
            resultList = pageQuery.list();
            paging.setCount(totalCountWithoutPaging);
            paging.setData(resultList);

            return paging;

        } catch (DataAccessResourceFailureException dataAccessResourceFailureException) {
            LOGGER.error("DataAccessResourceFailureException exception when getDiscoveryResult!"
                    + dataAccessResourceFailureException.getMessage());
            throw dataAccessResourceFailureException;
        } catch (IllegalStateException illegalStateException) {
            LOGGER.error("IllegalStateException exception when getDiscoveryResult!"
                    + illegalStateException.getMessage());
            throw illegalStateException;
        } catch (HibernateException hibernateException) {
            LOGGER.error("HibernateException exception when getDiscoveryResult!" + hibernateException.getMessage());
            throw hibernateException;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public Paging getImportedDiscoveryItem(Long discoveryPolicyId, int firstRowIndex, int totalRow, String orderByField,
            boolean orderByAscend) {
        StringBuilder pageHql;
        StringBuilder totalCountHql;
        int totalCountWithoutPaging;

        if (!orderByField.matches("^[\\w]*$") || orderByField.length() > 32) {
            orderByField = "";
        }
        // The alias "item" is reused in the order-by clause below, so renaming it here means
        // renaming it there too.
        pageHql = new StringBuilder("from ImportedDiscoveryItem item where item.discoveryPolicy.discoveryPolicyId = ")
            .append(discoveryPolicyId);
        totalCountHql = new StringBuilder(
                "select count(*) from ImportedDiscoveryItem item where item.discoveryPolicy.discoveryPolicyId = ");
        totalCountHql.append(discoveryPolicyId);

        if (!orderByField.isEmpty()) {
            pageHql.append(" order by item.").append(orderByField);
            if (orderByAscend) {
                pageHql.append(" asc");
            } else {
                pageHql.append(" desc");
            }
        }

        Session session = null;
        List<ImportedDiscoveryItem> resultList;
        Paging paging = new Paging();
        try {
            session = super.currentSession();
            Query pageQuery = session.createQuery(pageHql.toString());
            Query totalCountQuery = session.createQuery(totalCountHql.toString());
            totalCountWithoutPaging = ((Long) totalCountQuery.uniqueResult()).intValue();
            pageQuery.setFirstResult(firstRowIndex);
            pageQuery.setMaxResults(totalRow);
            resultList = pageQuery.list();
            paging.setCount(totalCountWithoutPaging);
            paging.setData(resultList);
            return paging;

        } catch (DataAccessResourceFailureException re) {
            LOGGER.error("runtime exception when getImportedDiscoveryItem!" + re.getMessage());
            throw re;
        } catch (IllegalStateException re) {
            LOGGER.error("runtime exception when getImportedDiscoveryItem!" + re.getMessage());
            throw re;
        } catch (HibernateException re) {
            LOGGER.error("runtime exception when getImportedDiscoveryItem!" + re.getMessage());
            throw re;
        } catch (RuntimeException re) {
            LOGGER.error("runtime exception when getImportedDiscoveryItem!" + re.getMessage());
            throw re;
        }
    }
}
