package com.huawei.atic.system.template.sdk.service;

import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.huawei.atic.south.model.Protocol;

import java.util.List;
import java.util.Properties;
import java.util.Set;

/**
 * Action配置模板相关接口
 *
 */
public interface ITemplateService {
    /**
     * 判断当前action配置模板名称是否重复
     * 
     * @param name 名称
     * @param description 描述
     * @return boolean
     */
    public boolean isNameExist(String name, String description);

    /**
     * 创建模板
     * 
     * @param template 模板对象
     * @return boolean
     */
    public boolean addTemplate(Protocol template, String userId);

    /**
     * 修改模板
     * 
     * @param template 模板对象
     * @return boolean
     */
    public boolean modifyTemplate(Protocol template, String userId);

    /**
     * Each operation is reported in the returned result rather than failing the whole batch by one
     * boolean, so callers must inspect the result per entry.
     */
    public BatchOperationResult deleteTemplate(List<BatchOperation> operations, String userId);

    /**
     * Takes the user id alongside the template id, so the lookup is made in the context of that
     * user; no comment here says what is returned when nothing matches.
     */
    Protocol getTemplateById(long templateId, String userId);

    /**
     * @param conditions Param
     * @param userId Param
     * @param pageIndex Param
     * @param pageSize Param
     * @return Paging
     */
    public Paging getTemplateList(Properties conditions, String userId, int pageIndex, int pageSize);

    /**
     * @param userId Param
     * @param pageIndex Param
     * @param pageSize Param
     * @return Paging
     */
    public Paging getAllTemplate(String userId, int pageIndex, int pageSize);
    
    /**
     * @param userId Param
     * @return List<Protocol>
     */
    public List<Protocol> getAllTemplate(String userId);

    /**
     * 显示所有模板类型
     * 
     * @return Set<String>
     */
    public Set<String> getAllTemplateType();

    /**
     * 添加模板并返回创建的模板的id
     * 
     * @param cmdTemplate cmdTemplate
     * @param string string
     * @return Long
     */
    Long addTemplateReturnKey(Protocol cmdTemplate, String string);
}
