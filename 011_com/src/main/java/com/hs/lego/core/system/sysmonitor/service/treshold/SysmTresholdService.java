package com.hs.lego.core.system.sysmonitor.service.treshold;

import com.hs.lego.core.base.persistance.dao.ICommonDao;
import com.hs.lego.core.system.sysmonitor.sdk.model.SysmTreshold;

import java.util.ArrayList;
import java.util.List;

/**
 * SysmTresholdService 
 */
public class SysmTresholdService implements ISysmTresholdService {
	/** Common database access interface */
	private ICommonDao dao;
	

    /**
     * get all threshold values stored in the database; an empty list when no
     * dao is set.
     */
    public List<SysmTreshold> getSysmTreshold() {
        // With no dao an empty list is returned rather than null.
        if (null == dao) {
            return new ArrayList<SysmTreshold>();
        }
    	
        List<SysmTreshold> tresholdList = null;
        // query all thresholds
        String hql = "from SysmTreshold";

        // Reads every threshold row, with no filter and no order.
        tresholdList = dao.findByHql(hql);
        return tresholdList;
    }
    
    /**
     * 修改系统资源阀值
     * 
     * @param list
     */
    public void updateSysmTreshold(List<SysmTreshold> list) {

        // A null list or a missing dao means nothing is written. Otherwise each element is updated
        // on its own.
        if (null == list || null == dao) {
            return;
        }
        for (SysmTreshold treshold : list) {
            dao.update(treshold);
        }
    }
    
    /**
     * 
     * get treshold  
     * 
     * @param holdType
     * @return
     */
    public SysmTreshold getSysmTreshold(long holdType) {
    	// A linear search on id that re-queries all rows on every call. The result is null when no
    	// row matches.
    	SysmTreshold sysmTreshold = null;
    	List<SysmTreshold> list = this.getSysmTreshold();
    	if (null!=list) {
    		for(SysmTreshold temp:list) {
    			if(temp.getId()==holdType) {
    				return temp;
    			}
    		}
    	}
    	return sysmTreshold;
    }
	
    public ICommonDao getDao() {
        return dao;
    }

    /**
     * Sets the relative databases access instance.
     * 
     * @param dao
     *            : relative databases access instance
     */
    public void setDao(ICommonDao dao) {
        this.dao = dao;
    }

}
