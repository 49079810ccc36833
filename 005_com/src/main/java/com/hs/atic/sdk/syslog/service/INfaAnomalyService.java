package com.hs.atic.sdk.syslog.service;

import com.hs.atic.sdk.bis.service.ISysQueryDetail;
import com.hs.atic.syslog.entity.NfaAnomalyEntity;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;
import java.util.Map;

/** NFA的异常log log,需要向流量分析请求数据.

 */
public interface INfaAnomalyService extends ISysQueryDetail {

    /** 从流量分析向atic团队加载详情 .@param detailId 详情id
     * @return String 详情
     */
    String queryNfaDetailById(long detailId);

    /** .update是否有详情，供atic调用
     *
     * @param schfilterId
     *            过滤器id
     * @param uuid
     *            uuid
     * @return boolean
     */
    boolean isContainDetail(long schfilterId, String uuid);
    /**.分页显示告警日志，供atic调用
    *
    * @param params 分页显示参数
    * @param pageNo 第几页
    * @param pageSize 每页大小
    * @return Paging
    */
    Paging queryByPage(Map<String, String> params, int pageNo, int pageSize);

    /**.查询告警日志NFA的，供atic导出调用的.
    *
    * @param ids 告警日志id，多个以,分隔
    * @return List
    */
    List<NfaAnomalyEntity> getLogsByIdS(String ids);

}
