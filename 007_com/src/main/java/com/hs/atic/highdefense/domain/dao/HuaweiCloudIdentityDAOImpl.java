/*
 * Reads, counts, saves and deletes HuaweiCloudIdentity rows through HQL queries and the inherited
 * Hibernate template. Lookups either filter on bandwidth or on the isAadAccount flag, or load
 * every row, and then copy the results into typed lists. saveIdentitys runs saveIdentity for each
 * item inside one transaction. cleanNonAadAccountUserIdentities removes every row whose flag is 0
 * in a single bulk statement.
 */
package com.hs.atic.highdefense.domain.dao;

import com.hs.atic.highdefense.domain.model.HuaweiCloudIdentity;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.dao.DataAccessException;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository("huaweiCloudIdentityDAO")
public class HuaweiCloudIdentityDAOImpl extends CommonDaoImpl {

    /**
     * Each method writes its class and method name to this logger at info level when it starts.
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    
    /**
     * The bandwidth is bound as a decimal string at position 0, so 100 becomes "100". When the
     * result is null or empty, the method returns a new HuaweiCloudIdentity instead of null, so
     * callers get an object with default fields. When several rows match, only the first in list
     * order is returned.
     */
    public HuaweiCloudIdentity queryIdentity(int bandwith){
        logger.info("[HuaweiCloudIdentityDAOImpl][queryIdentity]");
        String hql = "from HuaweiCloudIdentity where huaweiCloudBandWidth = ?0";
        Map<Integer, String> params = new HashMap<Integer, String>();
        params.put(0, bandwith+"");
        List<?> listHuaweiCloudIdentity = this.findByHql(hql,params);
        if(null == listHuaweiCloudIdentity || listHuaweiCloudIdentity.size() == 0){
            return new HuaweiCloudIdentity();
        }
        return ((HuaweiCloudIdentity)listHuaweiCloudIdentity.get(0));
    }
    
    /**
     * Counts the rows by loading every entity and taking the list size, so the cost grows with the
     * table; a null or empty result gives 0.
     */
    public int queryIdentity(){
        logger.info("[HuaweiCloudIdentityDAOImpl][queryIdentity]");
        String hql = "from HuaweiCloudIdentity";
        List<?> listHuaweiCloudIdentity = this.findByHql(hql);
        if(null == listHuaweiCloudIdentity || listHuaweiCloudIdentity.size() == 0){
            return 0;
        }
        return listHuaweiCloudIdentity.size();
    }
    
    /**
     * Flushing and then clearing the session before saveOrUpdate detaches any copy already loaded
     * with the same id, so the passed object can be attached. A DataAccessException is logged and
     * rethrown, so the caller learns that the save failed.
     */
    public void saveIdentity(HuaweiCloudIdentity huaweiCloudIdentity){
        logger.info("[HuaweiCloudIdentityDAOImpl][saveIdentity]");
        try {
            super.getHibernateTemplate().flush();
            super.getHibernateTemplate().clear();
            super.getHibernateTemplate().saveOrUpdate(huaweiCloudIdentity);
        } catch (DataAccessException e){
            logger.error("huaweiCloudentity save failed." + e.getMessage());
            throw e;
        }
    }
    
    /**
     * Saves each identity in list order. A failed item ends the loop and its exception reaches the
     * caller. A null list throws NullPointerException.
     */
    @Transactional
    public void saveIdentitys(List<HuaweiCloudIdentity> huaweiCloudIdentityList){
        logger.info("[HuaweiCloudIdentityDAOImpl][saveIdentitys]");
        for(HuaweiCloudIdentity identity : huaweiCloudIdentityList){
            saveIdentity(identity);
        }
    }
    
    /**
     * The boolean becomes 1 or 0 and is bound as the string "1" or "0", for example true gives
     * "1". Each row is cast to HuaweiCloudIdentity and copied into a new list, so no rows gives an
     * empty list.
     */
    public List<HuaweiCloudIdentity> getAadUserIdentities(boolean isAadAccount){
        logger.info("[HuaweiCloudIdentityDAOImpl][getAadUserIdentities]");
        String hql = "from HuaweiCloudIdentity where isAadAccount = ?0";
        Map<Integer, String> params = new HashMap<Integer, String>();
        Integer aadAccount = isAadAccount?1:0;
        params.put(0, aadAccount+"");
        List<?> listHuaweiCloudIdentity = this.findByHql(hql,params);
        List<HuaweiCloudIdentity> identites = new ArrayList<>();
        for(int i = 0; i < listHuaweiCloudIdentity.size(); i++){
            identites.add((HuaweiCloudIdentity)listHuaweiCloudIdentity.get(i));
        }
        return identites;
    }
    
    /**
     * Loads every row and copies it into a new typed list in query order.
     */
    public List<HuaweiCloudIdentity> getUserIdentities(){
        logger.info("[HuaweiCloudIdentityDAOImpl][getUserIdentities]");
        String hql = "from HuaweiCloudIdentity";
        List<?> listHuaweiCloudIdentity = this.findByHql(hql);
        List<HuaweiCloudIdentity> identites = new ArrayList<>();
        for(int i = 0; i < listHuaweiCloudIdentity.size(); i++){
            identites.add((HuaweiCloudIdentity)listHuaweiCloudIdentity.get(i));
        }
        return identites;
        
    }
    
    /**
     * Rows with isAadAccount 1 stay. The HQL bulk delete runs against the database in one
     * statement, so entities already loaded in the session are not changed by it.
     */
    public void cleanNonAadAccountUserIdentities() {
        logger.info("[HuaweiCloudIdentityDAOImpl][cleanUserIdentities]");
        String hql = "delete from HuaweiCloudIdentity where isAadAccount = ?0";
        Integer  isAadAccount = 0;
        this.getHibernateTemplate().bulkUpdate(hql, new Object[]{isAadAccount});
    }
}
