/*
 * Manages protocol templates stored as Protocol entities, with className naming the mapped entity
 * so one service serves several template tables. Most methods null-check their arguments and
 * delegate to templateDao, and every write forces isTemplate to true. The paged list query is
 * built here as HQL from a Properties filter and run through commonDao, with checkParams
 * restricting any name spliced into the query text. Adding with key retrieval first counts
 * existing templates against a configured maximum. Both DAOs are transient and set through
 * setters, so after deserialisation they are null until set again.
 */
package com.huawei.atic.nem.discover.service.impl;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.persistance.dao.ICommonDao;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.nem.discover.dao.ITemplateDao;
import com.huawei.atic.south.model.Protocol;
import com.huawei.atic.system.template.sdk.service.ITemplateService;
import com.huawei.atic.nem.discover.util.PropertyUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * TemplateService的实现类，数据库实现模板表的各种操作
 */

public class TemplateServiceImpl implements ITemplateService, Serializable {

    /**
     * the unique id for serialization.
     */
    private static final long serialVersionUID = -6616183528967537141L;

    /**
     * 系统运行日志实例
     */
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    /**
     * templateDao 定义
     */
    transient ITemplateDao templateDao = null;

    /**
     * 通用Dao
     */
    transient ICommonDao commonDao = null;

    /**
     * 判断模板名称是否存在
     * @param templateName 模板名称
     * @param className 表的映射实体的类名
     * @return 存在或不存在
     */
    @Override
    public boolean isNameExist(String templateName, String className) {
        return this.templateDao.isNameExist(templateName, className);
    }

    /**
     * 添加模版
     * @param template 模板实体
     * @param className 表的映射实体的类名
     * @return 是否成功
     */
    @Override
    public boolean addTemplate(Protocol template, String className) {
        // Null arguments are not errors here: they are logged at info level and reported as false.
        if (null == template) {
            LOGGER.info("add template failed, template is null.");
            return false;
        }
        if (null == className) {
            LOGGER.info("add template failed, className is null.");
            return false;
        }
        // isTemplate is forced true before storing, both here and in modifyTemplate, so saved rows
        // match the isTemplate filter used by the list queries.
        template.setIsTemplate(true);
        return this.templateDao.addTemplate(template, className);
    }

    /**
     * 修改模版
     * @param template 模板实体
     * @param className 表的映射实体的类名
     * @return 是否成功
     */
    @Override
    public boolean modifyTemplate(Protocol template, String className) {
        if (null == template) {
            LOGGER.info("modify template failed, template is null.");
            return false;
        }
        if (null == className) {
            LOGGER.info("modify template failed, className is null.");
            return false;
        }
        template.setIsTemplate(true);
        return this.templateDao.updateTemplate(template, className);
    }

    /**
     * 删除模版
     * @param operationList 删除的ID列表
     * @param className 表的映射实体的类名
     * @return 结果集
     */
    @Override
    public BatchOperationResult deleteTemplate(List<BatchOperation> operationList, String className) {
        BatchOperationResult opResult = new BatchOperationResult();

        // A null list returns an empty result whose counts were never set.
        if (null == operationList) {
            return opResult;
        }

        List<BatchOperation> resultList = new ArrayList<BatchOperation>();

        int failNum = 0;
        // Lego exceptions count as failures and store their error code on the operation itself.
        // Any other exception propagates and aborts the rest of the batch. Every operation, failed
        // or not, goes into the result in input order.
        for (BatchOperation batchOperation : operationList) {
            try {
                long templateId = batchOperation.getTargetId();
                this.templateDao.deleteTemplate(templateId, className);
            } catch (LegoCheckedException e) {
                failNum++;
                batchOperation.setErrorCode(e.getErrorCode());
            } catch (LegoUncheckedException e) {
                failNum++;
                batchOperation.setErrorCode(e.getErrorCode());
            }
            resultList.add(batchOperation);
        }

        // Example: 5 operations with 2 failures gives total 5, fail 2 and succeed 3.
        int total = operationList.size();
        opResult.setResult(resultList);
        opResult.setFailCount(failNum);
        opResult.setTotalCount(total);
        opResult.setSucceedCount(total - failNum);

        return opResult;
    }

    /**
     * 通过ID查询模板
     * @param templateId 模板ID
     * @param className 表的映射实体的类名
     * @return 模板实体
     */
    @Override
    public Protocol getTemplateById(long templateId, String className) {
        if (null == className) {
            LOGGER.info("get single template failed, className is null.");
            return null;
        }

        return this.templateDao.getTemplate(templateId, className);
    }

    /**
     * 通过属性，分页查询模板
     * @param prop 属性
     * @param className 表的映射实体的类名
     * @param startIndex 起始索引
     * @param pageSize 长度
     * @return 结果集
     */
    @Override
    public Paging getTemplateList(Properties prop, String className, int startIndex, int pageSize) {
        if (null == prop) {
            LOGGER.info("get template list failed, prop is null.");
            return null;
        }
        // className is concatenated into the query text, so it must also pass checkParams; the log
        // message says null even when the pattern check is what failed.
        if ((null == className) || (!this.checkParams(className))) {
            LOGGER.info("get template list failed, className is null.");
            return null;
        }
        // This writes into the caller's Properties. The isTemplate entry is not a special key, so
        // it reaches the generic branch below and becomes an equality condition.
        prop.put("isTemplate", "true");
        StringBuffer queryString = new StringBuffer();
        String orderStr = "";
        String orderKey = "";
        Map<Integer, String> param = new HashMap<Integer, String>();
        int index = 0;
        queryString.append("from " + className + " as model where ");

        // Keys are cast to String, so a non-String key throws. Properties iteration order is not
        // fixed, so parameter indices may vary between calls, but each index stays paired with its
        // own value. Keys that fail checkParams are dropped without notice.
        for (Map.Entry<Object, Object> entry : prop.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            // 按名字字符串拼接
            if (key.equals("templateName")) {
                queryString.append("model." + key + "= ?" + index + " and ");
                param.put(index++, String.valueOf(value));
                // 校验降序升序
            } else if (((key.equalsIgnoreCase("DESC")) || (key.equalsIgnoreCase("ASC")))
                    && this.checkParams(String.valueOf(value))) {
                orderKey = key;
                orderStr = "order by " + value + " ";
            } else {
                if (this.checkParams(key)) {
                    queryString.append("model." + key + "= ?" + index + " and ");
                    param.put(index++, String.valueOf(value));
                }
            }
        }
        // The constant 0=0 closes the trailing "and ", and it also keeps the query valid when
        // there are no conditions. For example, a templateName filter plus isTemplate gives "where
        // model.templateName= ?0 and model.isTemplate= ?1 and 0=0", with the indices possibly
        // swapped.
        queryString.append("0=0 ");
        // The count query is built from the filter before the ordering is appended, and its long
        // result is narrowed to int.
        StringBuffer sBufTotle = new StringBuffer("select count(*) ");
        sBufTotle.append(queryString.toString());
        Paging roPaging = new Paging();
        roPaging.setCount(((int) this.commonDao.getTotalCount(sBufTotle.toString(), param)));
        queryString.append(orderStr);
        queryString.append(orderKey);
        List<Protocol> templateList = null;
        // 按照模板名字排序时不走分页
        if (orderStr.contains("templateName")) {
            templateList = this.commonDao.findByHql(queryString.toString(), param);
        } else {
            templateList = this.commonDao.findPage(queryString.toString(), startIndex, pageSize, param);
        }
        roPaging.setData(templateList);
        return roPaging;
    }

    /**
     * 检测参数的合法性，避免hql注入
     * 
     * @param name 参数字段，如名称，ip
     * @return boolean
     */
    private boolean checkParams(String name) {
        // 匹配字母数字下划线点
        String regular = "^[A-Za-z0-9|_|.]+$";
        // Inside the character class the pipe is literal, so letters, digits, underscore, dot and
        // '|' pass. The + quantifier makes an empty string fail.
        return Pattern.matches(regular, name);
    }

    /**
     * 查询所有模板
     * @param className 表的映射实体的类名
     * @param startIndex 起始索引
     * @param pageSize 长度
     * @return 结果集
     */
    @Override
    public Paging getAllTemplate(String className, int startIndex, int pageSize) {
        if (null == className) {
            LOGGER.info("get all template list failed, className is null.");
            return null;
        }
        // An empty Properties means the only condition is the isTemplate one added inside
        // getTemplateList.
        return this.getTemplateList(new Properties(), className, startIndex, pageSize);
    }

    /**
     * 查询所有模板
     * @param className 表的映射实体的类名
     * @return 结果集
     */
    @Override
    public List<Protocol> getAllTemplate(String className) {
        if (null == className) {
            LOGGER.info("get all template list failed, className is null.");
            return null;
        }
        Properties prop = new Properties();
        // Unlike getTemplateList, this filter holds a Boolean true rather than the string "true",
        // and it goes to templateDao.getTemplateList instead of a locally built query.
        prop.put("isTemplate", true);
        return this.templateDao.getTemplateList(className, prop);
    }

    /**
     * 获得所有模板类型
     * @return 所有模板类型
     */
    @Override
    public Set<String> getAllTemplateType() {
        Set<String> typeList = new HashSet<String>();
        // A null list yields an empty set. Entries whose isTemplate is null or false are skipped,
        // and the set collapses duplicate types.
        List<Protocol> templateList = this.templateDao.getAllTemplate();
        if (null != templateList) {
            for (Protocol protocol : templateList) {
                if ((protocol.getIsTemplate() != null) && (protocol.getIsTemplate())) {
                    typeList.add(protocol.getTemplateType());
                }
            }
        }
        return typeList;
    }

    /**
     * 添加模版，并返回模版ID
     * @param template 模板实体
     * @param className 表的映射实体的类名
     * @return 模板ID
     */
    @Override
    public Long addTemplateReturnKey(Protocol template, String className) {
        if (null == template) {
            LOGGER.info("add template failed, template is null.");
            return null;
        }
        if (null == className) {
            LOGGER.info("add template failed, className is null.");
            return null;
        }
        // The limit check runs before isTemplate is set and before the insert, so a full table
        // throws without storing anything.
        this.checkMaxCount(className);
        template.setIsTemplate(true);
        return this.templateDao.addTemplateReturnKey(template, className);
    }

    /**
     * 判定拟新增的模版数是否超限
     * 
     * @param className 表的映射实体的类名
     */
    private void checkMaxCount(String className) {
        long totalCount = 0L;

        // The count uses the filtered getAllTemplate(className). Example: with a maximum of 100,
        // 99 existing templates allow one more add, while 100 throw error 364.
        List<Protocol> templateList = this.getAllTemplate(className);
        if ((null != templateList) && (!templateList.isEmpty())) {
            totalCount = templateList.size();
        } else {
            totalCount = 0L;
        }

        // 模板规格配置文件化
        long maxCount = Long.parseLong(PropertyUtil.getInstance().getMaxTemplateCount());
        // 模板数量已达上限时不允许新增
        if (totalCount >= maxCount) {
            throw new LegoCheckedException(364L);
        }

    }

    /**
     * 获取templateDao
     * @return templateDao
     */
    public ITemplateDao getTemplateDao() {
        return templateDao;
    }

    /**
     * 设置templateDao
     * @param templateDao templateDao
     */
    public void setTemplateDao(ITemplateDao templateDao) {
        this.templateDao = templateDao;
    }

    /**
     * 获取commonDao
     * @return commonDao
     */
    public ICommonDao getCommonDao() {
        return commonDao;
    }

    /**
     * 设置commonDao
     * @param commonDao commonDao
     */
    public void setCommonDao(ICommonDao commonDao) {
        this.commonDao = commonDao;
    }

}
