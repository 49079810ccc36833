/*
 * Declares storage of HTTP filter selector fields keyed by Long id. Lookups go by filter id, by
 * several filter ids passed as one string, by key/value content, or by filter id plus key.
 */
package com.hs.vsm.secservice.sdk.module.ddos.service;

import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.vsm.secservice.sdk.common.service.IDAOService;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpFilterForm;

import java.util.List;

public interface IHttpFilterService extends IDAOService<HttpFilterForm, Long> {

    List<HttpFilterForm> queryByFilterId(Long filterId);


    /**
     * @param filterIds
     * @return
     */
    public List<HttpFilterForm> queryByFilterIds(String filterIds);

    /**
     * 批量增加http过滤选择器字段
     * @param selectorFields
     */
    public BatchOperationResult batchAddFilter(List<HttpFilterForm> selectorFields);

    /**
     * Returns a single form for the key/value pair, whereas queryFilterContent below returns a
     * list of matches for the same arguments.
     */
    public HttpFilterForm queryByFilterContent(String key, String value);

    public List<HttpFilterForm> queryFilterContent(String key, String value);

    /**
     * @param filterId
     */
    public void queryAndDeleteByFilterId(Long filterId);

    public List<String> queryByFilterIdAndFilterKey(long filterID,String filterKey);

}
