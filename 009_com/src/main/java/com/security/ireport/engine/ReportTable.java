package com.security.ireport.engine;

import com.security.ireport.engine.definition.IRColumn;

import java.util.ArrayList;
import java.util.List;

/**
 * 构成report page上的表格元素. <br/>
 */
public class ReportTable implements ReportElement
{

    /**
     * column describer
     */
    private List<IRColumn> mColumnDescriptor;

    /**
     * dataset id
     */
    private String mDataSetId;

    /**
     * 功能描述: constructor <br/>
     * 
     * @param columnDescriptor : column describer
     * @param dataSetId       : dataset id string
     */
    public ReportTable(List<IRColumn> columnDescriptor, String dataSetId)
    {
        // The caller's list is kept by reference, so later changes to it show up in
        // getColumnDescriptors.
        mColumnDescriptor = columnDescriptor;
        mDataSetId = dataSetId;
    }

    /**
     * 功能描述: get report table column describer <br/>
     * 
     * @return List<IRColumn> colunm describer list
     */
    public List<IRColumn> getColumnDescriptors()
    {
        // Returns a shallow copy so callers cannot change the stored list, though the IRColumn
        // objects are shared. A null descriptor throws here.
        List<IRColumn> list = new ArrayList<IRColumn>();
        list.addAll(mColumnDescriptor);
        return list;
    }

    /**
     * 功能描述: get report table dataset id <br/>
     * 
     * @return String dataset id
     */
    public String getDataSetId()
    {
        return mDataSetId;
    }
}
