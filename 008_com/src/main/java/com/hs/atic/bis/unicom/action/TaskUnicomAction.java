/*
 * Web action whose request parameters are bound through the setters before one of the query
 * methods runs. queryTaskList builds a filter map from the optional search fields plus the sort
 * settings, then fetches one page of tasks from a service looked up by name. queryOperateTaskList
 * pages the device entries of the task given by taskId. Each query stores the page rows in a list
 * field and the count in the inherited total, and returns "success" for the response to read
 * through the getters. start, pageSize and total are not declared in this class; they are
 * inherited from BaseAction.
 */
package com.hs.atic.bis.unicom.action;

import com.hs.atic.sdk.bis.unicom.entity.TaskOperateUnicomEntity;
import com.hs.atic.sdk.bis.unicom.entity.TaskUnicomEntity;
import com.hs.atic.sdk.bis.unicom.service.OperateTaskUnicomService;
import com.hs.atic.sdk.bis.unicom.service.TaskUnicomService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 任务下发类提供
 */
public class TaskUnicomAction extends BaseAction {
    private static final long serialVersionUID = -5871892782877275874L;

    private Log logger = LogFactory.getInstance(Module.ATIC_UNICOM_SOC);
    private List<TaskUnicomEntity> list;
    private List<TaskOperateUnicomEntity> taskOperateList;

    private String taskId;
    private String searchTaskId;
    private String searchCleanEqIp;

    /**
     * 排序类型
     */
    private String sortType = null;
    /**
     * 排序字段
     */
    private String sortField = null;

    /**
     * 查询任务下发列表并已分页方式提供
     * @return 执行结果
     */
    public String queryTaskList() {
        Map<String, String> conditionMap = this.getConditions();
        TaskUnicomService taskUnicomService = ServiceContext.getInstance().getService("taskUnicomService",
                TaskUnicomService.class);
        // 排序字段默认下发时间默认降序
        if (null == this.sortType && null == this.sortField) {
            this.sortType = "desc";
            this.sortField = "createTime";
        }
        // The display column name "showCreateTime" is mapped to "createTime", so sorting by the
        // shown time sorts on the stored creation time.
        if ("showCreateTime".equals(this.sortField)) {
            this.sortField = "createTime";
        }
        // Sort keys share the map with the filters from getConditions, so the service receives
        // filters and sort settings in one argument.
        conditionMap.put("sortName", this.sortField);
        conditionMap.put("sortType", this.sortType);
        this.logger.info("queryTaskList start = " + this.start + " pageSize = " + this.pageSize + " sortField = " + this.sortField + " sortType = " +
            sortType);
        // start and pageSize are passed through unchanged; no range check is made here.
        Paging paging = taskUnicomService.getTaskByPage(conditionMap, this.start, this.pageSize);
        this.list = paging.getData();
        this.total = paging.getCount();
        return "success";
    }

    /**
     * 查询设备填写任务信息并已分页方式提供
     * @return 执行结果
     */
    public String queryOperateTaskList() {
        OperateTaskUnicomService operateTaskUnicomService = ServiceContext.getInstance().getService(
            "operateTaskUnicomService", OperateTaskUnicomService.class);
        // taskId is passed as bound, including null when the request did not set it.
        Paging paging = operateTaskUnicomService.getOperateTaskUnicomByTaskId(this.taskId, this.start, this.pageSize);
        this.total = paging.getCount();
        this.taskOperateList = paging.getData();
        return "success";
    }

    /**
     * 获取查询条件
     * @return 以map方式提供的查询条件
     */
    private Map<String, String> getConditions() {
        // StringUtils.isEmpty treats null and "" as empty, so those filters are left out of the
        // map, but a value of spaces such as " " is kept and sent.
        Map<String, String> conditionMap = new HashMap<String, String>();
        // 查询条件任务ID
        if (!StringUtils.isEmpty(this.searchTaskId)) {
            conditionMap.put("taskId", this.searchTaskId);
        }
        // 查询条件清洗设备IP
        if (!StringUtils.isEmpty(this.searchCleanEqIp)) {
            conditionMap.put("cleanEqIps", this.searchCleanEqIp);
        }
        return conditionMap;
    }

    /**
     * Checks the optional IP filter: it returns true when AticUtil.isNull says no value was given,
     * and otherwise returns whatever validateIpv4 reports for searchCleanEqIp.
     */
    public boolean validateCleanEqIp() {
        // 非必选无输入返回true
        if (AticUtil.isNull(this.searchCleanEqIp)) {
            return true;
        }
        if (!AticUtil.validateIpv4(this.searchCleanEqIp)) {
            return false;
        }
        return true;
    }

    /**
     * 获取任务列表
     * @return the list
     */
    public List<TaskUnicomEntity> getList() {
        return this.list;
    }

    /**
     * 设置任务列表
     * @param list the list to set
     */
    public void setList(List<TaskUnicomEntity> list) {
        this.list = list;
    }

    /**
     * These accessors read and write the paging fields inherited from BaseAction, which the query
     * methods use.
     */
    public int getStart() {
        return this.start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * 获取查询条件任务ID
     * @return the searchTaskId
     */
    public String getSearchTaskId() {
        return this.searchTaskId;
    }

    /**
     * 设置查询条件任务ID
     * @param searchTaskId the searchTaskId to set
     */
    public void setSearchTaskId(String searchTaskId) {
        this.searchTaskId = searchTaskId;
    }

    /**
     * 获取查询条件清洗设备IP
     * @return the searchCleanEqIp
     */
    public String getSearchCleanEqIp() {
        return this.searchCleanEqIp;
    }

    /**
     * 设置查询条件清洗设备IP
     * @param searchCleanEqIp the searchCleanEqIp to set
     */
    public void setSearchCleanEqIp(String searchCleanEqIp) {
        this.searchCleanEqIp = searchCleanEqIp;
    }

    /**
     * 获取操作设备任务信息内容
     * @return the taskOperateList
     */
    public List<TaskOperateUnicomEntity> getTaskOperateList() {
        return this.taskOperateList;
    }

    /**
     * 设置操作设备任务信息内容
     * @param taskOperateList the taskOperateList to set
     */
    public void setTaskOperateList(List<TaskOperateUnicomEntity> taskOperateList) {
        this.taskOperateList = taskOperateList;
    }

    /**
     * 获取任务ID
     * @return the taskId
     */
    public String getTaskId() {
        return this.taskId;
    }

    /**
     * 设置任务ID
     * @param taskId the taskId to set
     */
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * 获取排序类型 默认为降序
     * @return the sortType
     */
    public String getSortType() {
        return this.sortType;
    }

    /**
     * 设置排序类型 默认为降序
     * @param sortType the sortType to set
     */
    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    /**
     * 获取排序字段
     * @return the sortField
     */
    public String getSortField() {
        return this.sortField;
    }

    /**
     * 设置排序字段 默认为下发时间createTime
     * @param sortField the sortField to set
     */
    public void setSortField(String sortField) {
        this.sortField = sortField;
    }
}
