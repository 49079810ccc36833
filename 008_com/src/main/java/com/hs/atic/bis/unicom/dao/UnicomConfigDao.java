/*
 * Stores and reads the single unicom configuration record through Hibernate.
 */
package com.hs.atic.bis.unicom.dao;

import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.vsm.secservice.unicom.model.UnicomConfigInfo;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("unicomConfigDao")
public class UnicomConfigDao extends CommonDaoImpl{
	
	/**
	 * <p>方法用途: 保存或更新联通参数配置</p>
	 */
	public void saveUnicomConfig(UnicomConfigInfo unicomConfigInfo){
		// Hibernate decides from the entity's identifier state whether saveOrUpdate inserts a new
		// row or updates an existing one.
		getHibernateTemplate().saveOrUpdate(unicomConfigInfo);
	}
   
	@SuppressWarnings("unchecked")
	public UnicomConfigInfo queryUnicomConfig(){
		List<UnicomConfigInfo> list = (List<UnicomConfigInfo>)findByHql("FROM UnicomConfigInfo");
		// Only the first row is used; when there are no rows, an empty UnicomConfigInfo is
		// returned instead of null.
		if( null != list && list.size() > 0 ){
			return list.get(0);
		}
		return new UnicomConfigInfo();
	}
}
