package com.security.ireport.engine;

/**
 * 构成ReportPage的元素 <br/>
 */
public class ReportChart implements ReportElement
{

    /**
     * 数据集ID
     */
    private String mDataSetId;

    /**
     * 功能描述:构造函数 <br/>
     * 
     * @param dataSetID 数据集id [参数说明]
     */
    public ReportChart(String dataSetID)
    {
        // Stored as given; null is accepted.
        mDataSetId = dataSetID;
    }

    /**
     * 功能描述: get dataset id <br/>
     * 
     * @return String dataset id
     */
    public String getDataSetId()
    {
        return mDataSetId;
    }
}
