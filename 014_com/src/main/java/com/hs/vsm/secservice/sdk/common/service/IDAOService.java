/*
 * Generic data access contract over entity type T keyed by PK, covering single-entity writes,
 * lookup and delete, plus batch deletion and paged queries.
 */
package com.hs.vsm.secservice.sdk.common.service;

import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;
import java.util.Map;

/**
 * <P>
 * Title : Data Access Object Service interface define all general crud operation.
 * </P>
 * 
 */
public interface IDAOService<T, PK> {
    void createOrUpdate(T object);

    void delete(T object);

    PK create(T object);

    void update(T object);

    void save(T object);

    T query(PK pk);

    /**
     * This delete overload takes a Long id whatever type PK is.
     */
    void delete(Long id);

    BatchOperationResult deleteInBatch(List<BatchOperation> identities);

    Paging queryByPage(Map<String, String> queryParam, int pageNumber, int size);

}
