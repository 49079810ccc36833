package com.huawei.atic.nem.discover.dao;

import com.huawei.atic.south.model.Protocol;

import java.io.Serializable;
import java.util.List;
import java.util.Properties;

/**
 * className selects the mapped entity name, so one DAO can serve several Protocol tables.
 */
public interface ITemplateDao {
    /**
     * isNameExist
     * 
     * @param templateName
     * @param className
     * @return whether a template with this name exists
     */
    public boolean isNameExist(String templateName, String className);

    /**
     * addTemplate
     * 
     * @param monitorTemp
     * @param className
     * @return true once saved
     */
    public boolean addTemplate(Protocol monitorTemp, String className);

    /**
     * deleteTemplate
     * 
     * @param templateId
     * @param className
     */
    public void deleteTemplate(long templateId, String className);

    /**
     * updateTemplate
     * 
     * @param monitorTemp
     * @param className
     * @return true once updated
     */
    public boolean updateTemplate(Protocol monitorTemp, String className);

    /**
     * getTemplate
     * 
     * @param templateId
     * @param className
     * @return the template
     */
    public Protocol getTemplate(Serializable templateId, String className);

    /**
     * getTemplateList
     * 
     * @param className
     * @param prop
     * @return templates matching all properties
     */
    public List<Protocol> getTemplateList(String className, Properties prop);

    /**
     * getAllTemplate
     * 
     * @return all templates
     */
    public List<Protocol> getAllTemplate();
    
    /**
     * Returns the generated identifier, which the implementation casts to Long, so the mapping
     * must use a Long id.
     */
    public Long addTemplateReturnKey(Protocol monitorTemp, String className);
}
