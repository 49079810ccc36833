/*
 * Spring service bean named "unicomConfigService" that sits between the form object and the stored
 * configuration model. Saving copies the form's matching properties into a new model before the
 * DAO stores it. Querying copies the DAO's model into a new form.
 */
package com.hs.atic.bis.unicom.service.impl;

import com.hs.atic.bis.unicom.dao.UnicomConfigDao;
import com.hs.vsm.secservice.unicom.model.UnicomConfigInfo;
import com.hs.vsm.secservice.unicom.model.UnicomConfigInfoForm;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * POJO转换DO
 */
@Service("unicomConfigService")
public class UnicomConfigServiceImpl
{
    /**
     * 保存联通任务配置表的dao
     */
    @Autowired
    @Qualifier("unicomConfigDao")
    private UnicomConfigDao unicomConfigDao;
    
    /** 
     * 更新配置信息
     */ 
    public void saveUnicomConfig(UnicomConfigInfoForm unicomConfigInfoForm) 
    { 
    	UnicomConfigInfo unicomConfigInfo = new UnicomConfigInfo();
    	// Spring BeanUtils copies only properties whose names match and whose types are
    	// assignable, so a field that exists on just one side stays at its default value.
    	BeanUtils.copyProperties(unicomConfigInfoForm, unicomConfigInfo);
    	unicomConfigDao.saveUnicomConfig(unicomConfigInfo);
    }
    
    /** 
     * 查询配置信息
     */
    public UnicomConfigInfoForm queryUnicomConfig()
    {
    	UnicomConfigInfo unicomConfigInfo = 
    			unicomConfigDao.queryUnicomConfig();
    	UnicomConfigInfoForm unicomConfigInfoForm = 
    			new UnicomConfigInfoForm();
    	// Spring BeanUtils rejects a null source with IllegalArgumentException, so this throws if
    	// the DAO finds no stored configuration.
    	BeanUtils.copyProperties(unicomConfigInfo, unicomConfigInfoForm);
    	return unicomConfigInfoForm;
    }
    
}
