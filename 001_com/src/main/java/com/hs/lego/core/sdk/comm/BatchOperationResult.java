/*
 * Serializable summary of a batch operation: the per-item BatchOperation list plus three counters.
 */
package com.hs.lego.core.sdk.comm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 批量操作结果：各项操作及总数、成功数、失败数.
 * 
 */
public class BatchOperationResult implements Serializable {

    private static final long serialVersionUID = -2793350716459302176L;

    /**
     * 各项操作的结果
     */
    private List<BatchOperation> result = new ArrayList<BatchOperation>();

    /**
     * 总数
     */
    private int totalCount;

    /**
     * 成功数
     */
    private int succeedCount;

    /**
     * 失败数
     */
    private int failCount;

    public List<BatchOperation> getResult() {
        return result;
    }

    /**
     * Passing null replaces the initial empty list, and getResult then returns null.
     */
    public void setResult(List<BatchOperation> result) {
        this.result = result;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * The counters are plain fields and are not derived from the list, so the code that fills the
     * result must keep them consistent. For example, five items where two have nonzero error codes
     * give total 5, succeed 3 and fail 2.
     */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getSucceedCount() {
        return succeedCount;
    }

    public void setSucceedCount(int succeedCount) {
        this.succeedCount = succeedCount;
    }

    public int getFailCount() {
        return failCount;
    }

    public void setFailCount(int failCount) {
        this.failCount = failCount;
    }
}
