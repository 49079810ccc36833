package com.security.ireport.engine.output;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.dataset.FieldInfo;

import java.util.List;

import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * 统一表格模型
 */
public class UnifiedTableModel implements TableModel
{
    /**
     * 日志接口
     */
    private static final transient Log LOG = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * 字段信息
     */
    private List<FieldInfo> fieldInfoList;

    /**
     * 数据
     */
    private List<Object[]> data;

    /**
     * 构造函数
     * @param fieldInfoList 字段信息列表
     * @param data 数据
     */
    public UnifiedTableModel(List<FieldInfo> fieldInfoList, List<Object[]> data)
    {
        this.fieldInfoList = fieldInfoList;
        this.data = data;
    }

    /**
     * 添加表格模型侦听器
     * @param listner 侦听器
     */
    public void addTableModelListener(TableModelListener listner)
    {
    }

    /**
     * 获取指定列的数据类型
     * @param columnIndex 列的索引
     * @return 列数据类型
     */
    public Class<?> getColumnClass(int columnIndex)
    {
        Class<?> clazz = null;

        // An index out of range gives null and not an exception.
        if (columnIndex >= 0 && columnIndex < fieldInfoList.size())
        {
            String className = fieldInfoList.get(columnIndex).getFieldType();

            try
            {
                // The field type must be a fully qualified class name; if it cannot be loaded, the
                // error is logged and null is returned.
                clazz = Class.forName(className);
            }
            catch (ClassNotFoundException e)
            {
                LOG.error("cannot load class:" + className + ". " + e.getMessage());
            }
        }

        return clazz;
    }

    /**
     * 获取列数量
     * @return 列数量
     */
    public int getColumnCount()
    {
        // This needs a non-null fieldInfoList; the constructor does not check it.
        return fieldInfoList.size();
    }

    /**
     * 获取指定列的名字
     * @param columnIndex 列的索引
     * @return 列的名字
     */
    public String getColumnName(int columnIndex)
    {
        String columnName = null;

        if (columnIndex >= 0 && columnIndex < fieldInfoList.size())
        {
            columnName = fieldInfoList.get(columnIndex).getFieldName();
        }

        return columnName;
    }

    /**
     * 获取行数量
     * @return 行数量
     */
    public int getRowCount()
    {
        return data.size();
    }

    /**
     * 获取指定位置的值
     * @param rowIndex 行索引
     * @param columnIndex 列索引
     * @return 指定位置的值
     */
    public Object getValueAt(int rowIndex, int columnIndex)
    {
        try
        {
            // A bad row or column index, or a null row, is logged and reads as an empty string and
            // not an exception.
            return data.get(rowIndex)[columnIndex];
        }
        catch (Exception e)
        {
            LOG.error("rowIndex=" + rowIndex + ";  columnIndex=" + columnIndex);
            return "";
        }
    }

    /**
     * 判断是否可编辑
     * @param rowIndex 行索引
     * @param columnIndex 列索引
     * @return true表示可编辑，false表示不可编辑
     */
    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
        // The model is read-only; setValueAt and the listener methods do nothing, so no change
        // events are ever sent.
        return false;
    }

    /**
     * 移除表格模型侦听器
     * @param l 侦听器
     */
    public void removeTableModelListener(TableModelListener l)
    {
    }

    /**
     * 设置指定位置的值
     * @param aValue 目标值
     * @param rowIndex 行索引
     * @param columnIndex 列索引
     */
    public void setValueAt(Object aValue, int rowIndex, int columnIndex)
    {
    }
}
