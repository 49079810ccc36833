/*
 * Groups report rows into a tree keyed by the table's leading group columns, adds subtotal rows
 * for each group and, for export, flattens the tree back into rows. Both entry points follow the
 * same path: rows are read one at a time, insertToNode files each row under the node path matching
 * its group values, caculateTotalBar then recurses from each top-level node to attach subtotal
 * rows, and the export path finishes with fillExportDataByGroup, which emits rows with repeated
 * group values blanked. The two int constants switch every step between page display
 * (TableCellNode cells) and export (ExportNode with plain row arrays).
 */
package com.security.ireport.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.ReportSession;
import com.security.ireport.engine.dataset.FieldInfo;
import com.security.ireport.engine.definition.IRColumn;
import com.security.ireport.engine.definition.IRTable;
import com.security.ireport.engine.output.SigExportOutput;
import com.security.ireport.model.vo.TableCellObj;
import com.security.ireport.model.vo.group.ExportNode;
import com.security.ireport.model.vo.group.Node;
import com.security.ireport.model.vo.group.TableCellNode;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 计算层级用的工具函数类
 * 
 */
public final class CalculateNodeUtil {

    /**
     * Selects the page path: group cells are TableCellNode objects and leaf rows keep only the
     * non-group TableCellObj cells.
     */
    private static final int TABLE_CELL_NODE_CONSTANT = 0;

    /**
     * Selects the export path: nodes are new ExportNode objects and leaf rows keep every column,
     * group columns included.
     */
    private static final int EXPORT_NODE_CONSTANT = 1;

    private static final Log LOG = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    private CalculateNodeUtil() {

    }

    /**
     * 
     * @param session
     *            session
     * @param iRTable
     *            表格
     * @param isExport
     *            是否是导出
     * @return List
     */
    public static List<? extends Node> getTableDataByMultiGroup(
            ReportSession session, IRTable iRTable, boolean isExport) {
        List<Node> dataList = new ArrayList<Node>();
        List<IRColumn> columnList = iRTable.getIRColumnList();
        List<IRColumn> validColumnList = ReportSession.getValidColumnCVSList(
                isExport, columnList);
        // Only the rows of the session's current page for this data source are grouped.
        long num = session.getCurPageCount(iRTable.getDataSource());
        for (int index = 0; index < num; index++) {
            // 获得当前记录对应的表格中的所有单元格
            Object[] dataSet = getTableCellByMultiGroup(session, iRTable,
                    validColumnList, index, validColumnList.size(),
                    iRTable.getGroupNum());
            // Each row is merged into the tree at once, so rows with equal group text end up under
            // one node in the order they arrive.
            insertToNode(null, dataList, dataSet, 0, iRTable.getGroupNum(),
                    TABLE_CELL_NODE_CONSTANT);
        }

        // Subtotals are computed only after all rows are in, because each level's totals are built
        // from its finished children.
        if (iRTable.isTotalBarShow()) {
            TableCellNode tempTableCellNode = null;
            for (Node tempNode : dataList) {
                tempTableCellNode = (TableCellNode) tempNode;
                caculateTotalBar(iRTable, tempTableCellNode, validColumnList,
                        iRTable.getGroupNum(), 0, TABLE_CELL_NODE_CONSTANT);
            }
        }

        return dataList;
    }

    /**
     * 
     * @param recCount
     *            记录总数
     * @param fields
     *            字段信息
     * @param reportSession
     *            报表会话
     * @param iRTable
     *            表格
     * @param reportData
     *            报表数据
     */
    public static void makeUpTableDataByMultiGroup(long recCount,
            List<FieldInfo> fields, ReportSession reportSession,
            IRTable iRTable, List<Object[]> reportData) {
        // 当前记录对应的表格中的下一层的所有单元格
        List<Node> exportNodeList = new ArrayList<Node>();
        // The first getGroupNum entries of this list are treated as group columns, so the group
        // columns have to lead it.
        List<IRColumn> validColumnList = ReportSession.getValidColumnList(true,
                iRTable.getIRColumnList());

        // 按查询结果的所有记录数据依次解析导出
        Object[] objs = null;
        // Every record up to recCount is read, not just one page; SigExportOutput builds each
        // record's full row array.
        for (long index = 0; index < recCount; index++) {
            objs = SigExportOutput.getResultArray(fields, reportSession, index,
                    iRTable.getDataSource(), validColumnList, iRTable);
            insertToNode(null, exportNodeList, objs, 0, iRTable.getGroupNum(),
                    EXPORT_NODE_CONSTANT);
        }

        if (iRTable.isTotalBarShow()) {
            ExportNode tempExportNode = null;
            for (Node exportNode : exportNodeList) {
                tempExportNode = (ExportNode) exportNode;
                caculateTotalBar(iRTable, tempExportNode, validColumnList,
                        iRTable.getGroupNum(), 0, EXPORT_NODE_CONSTANT);
            }
        }

        // Rows are appended, so entries already in the caller's reportData stay in front.
        fillExportDataByGroup(iRTable, exportNodeList, reportData,
                iRTable.getGroupNum(), 0);
    }

    /**
     * Recursively builds the subtotal row for node and returns this level's aggregate values for
     * the parent to combine; currentColumn is the node's depth, 0 for top-level groups.
     */
    private static Object[] caculateTotalBar(IRTable iRTable, Node node,
            List<IRColumn> validColumnList, int totalGroupNum,
            int currentColumn, int nodeType) {
        // A node without a child list sits at the last group level, so its own rows are totalled
        // directly.
        if (null == node.getChildNodeList()) {
            return getTotalBarValue(iRTable, node,
                    (List<Object>) node.getExportObjList(), validColumnList,
                    totalGroupNum, nodeType);
        }

        List<Node> childExportNodeList = (List<Node>) node.getChildNodeList();

        // Counts the group columns below this node; e.g. with 3 group columns at depth 0,
        // firstChildLengtht is 1 and totalChildGroupLength is 2.
        int firstChildLengtht = currentColumn + 1;
        int totalChildGroupLength = totalGroupNum - firstChildLengtht;

        Object[][] childNodeArray = null;
        Object[] tempChildObjs = null;
        int nodeNum = childExportNodeList.size();
        for (int index = 0; index < nodeNum; index++) {
            tempChildObjs = caculateTotalBar(iRTable,
                    childExportNodeList.get(index), validColumnList,
                    totalGroupNum, currentColumn + 1, nodeType);

            if (null == childNodeArray) {
                // Sized from the first child's result; each slot is then replaced by that child's
                // own array.
                childNodeArray = new Object[childExportNodeList.size()][tempChildObjs.length];
            }

            childNodeArray[index] = tempChildObjs;
        }

        Object[] totalBarShowData = null;

        // This happens only for an empty child list: an empty array is returned and no subtotal is
        // set on the node.
        if (null == tempChildObjs) {
            return new Object[0];
        }

        // On the page the row spans the child group columns plus the value entries, e.g. 2 child
        // group columns and 4 entries give 6 slots. For export the first child's aggregate row is
        // copied, which keeps full column positions.
        if (TABLE_CELL_NODE_CONSTANT == nodeType) {
            totalBarShowData = new Object[tempChildObjs.length
                    + totalChildGroupLength];
        } else {
            totalBarShowData = tempChildObjs.clone();
        }

        // The label comes from the total expression of the first group column below this node, or
        // is empty.
        IRColumn iRcolumn = validColumnList.get(firstChildLengtht);
        String totalExpression = iRcolumn.getTotalExpression();
        String resultStr = null;
        if (null != totalExpression) {
            // 普通文字类型
            resultStr = totalExpression;
        } else {
            resultStr = "";
        }
        int startIndex = 0;
        int endIndex = 0;
        if (TABLE_CELL_NODE_CONSTANT == nodeType) {
            startIndex = 0;
            // The bound is inclusive, so group columns 0 through totalChildGroupLength receive
            // the label text.
            endIndex = totalChildGroupLength;
        } else {
            // For export the label fills columns firstChildLengtht through totalGroupNum
            // inclusive; e.g. 2 group columns at depth 0 fill columns 1 and 2.
            startIndex = firstChildLengtht;
            endIndex = totalGroupNum;
        }
        for (int index = startIndex; index <= endIndex; index++) {
            totalBarShowData[index] = resultStr;
        }
        // Value entries start after the label: at entry 1 on the page, because entry 0 shares the
        // last label slot, and at column totalGroupNum + 1 in export rows.
        if (TABLE_CELL_NODE_CONSTANT == nodeType) {
            startIndex = 1;
            endIndex = tempChildObjs.length;
        } else {
            startIndex = totalGroupNum + 1;
            endIndex = tempChildObjs.length;
        }
        int tempRowSize = 0;
        for (int index = startIndex; index < endIndex; index++) {
            if (TABLE_CELL_NODE_CONSTANT == nodeType) {
                // Page entries are offset by the group count to reach their column definition,
                // while export indexes match columns directly.
                iRcolumn = validColumnList.get(index + totalGroupNum);
            } else {
                iRcolumn = validColumnList.get(index);
            }
            totalExpression = iRcolumn.getTotalExpression();

            // A column without a total expression shows an empty subtotal, as at the leaf level.
            if (null == totalExpression) {
                resultStr = "";
            } else if (totalExpression.contains("$P{SUM}")) {
                // Each aggregate is written into the first child's row, which is returned at the
                // end, so the parent totals these values rather than raw rows.
                double sum = IReportConfCheckUtil.calcSumFunction(childNodeArray,
                        index, iRcolumn);
                childNodeArray[0][index] = sum;

                resultStr = IReportConfCheckUtil.formatObj(sum, iRcolumn);
                resultStr = totalExpression.replace("$P{SUM}",
                        resultStr);

            } else if (totalExpression.contains("$P{ROWCOUNT}")) {
                // The row count comes from the node; page nodes report getTempRowSize instead of
                // getRowSize.
                tempRowSize = node.getRowSize();
                if (TABLE_CELL_NODE_CONSTANT == nodeType) {
                    tempRowSize = ((TableCellNode) node).getTempRowSize();
                }
                childNodeArray[0][index] = tempRowSize;

                resultStr = totalExpression.replace("$P{ROWCOUNT}",
                        tempRowSize + "");
            } else if (totalExpression.contains("$P{AVERAGE}")) {
                // Child averages are weighted by their row counts in calcAvageFunction, not
                // averaged flatly.
                double avg = calcAvageFunction(childNodeArray,
                        childExportNodeList, index, iRcolumn);
                childNodeArray[0][index] = avg;

                resultStr = IReportConfCheckUtil.formatObj(avg, iRcolumn);
                resultStr = totalExpression.replace("$P{AVERAGE}",
                        resultStr);
            } else {
                // 普通文字类型
                resultStr = iRcolumn.getTotalExpression();
                childNodeArray[0][index] = resultStr;
            }

            if (TABLE_CELL_NODE_CONSTANT == nodeType) {
                // On the page entry index lands at totalChildGroupLength + index; e.g. with 2
                // child group columns, entry 1 goes to slot 3.
                totalBarShowData[totalChildGroupLength + index] = resultStr;
            } else {
                totalBarShowData[index] = resultStr;
            }
        }

        node.setTotalBarShowData(totalBarShowData);

        if (TABLE_CELL_NODE_CONSTANT == nodeType) {
            ((TableCellNode) node).addSize(1);
        }

        // The first child's row, now overwritten with this level's aggregates, is what the parent
        // receives.
        return childNodeArray[0];
    }

    /**
     * Builds one page row: the first totalNum entries are TableCellNode group cells and the rest
     * are TableCellObj value cells, each with formatted text and a link from the session.
     */
    private static Object[] getTableCellByMultiGroup(ReportSession session,
            IRTable iRTable, List<IRColumn> columnList, int row,
            int exportColumnSize, int totalNum) {
        Object[] resultDataSet = new Object[exportColumnSize];

        IRColumn column = null;
        Object item = null;

        // 求解table中由分组选择的字段展示的值
        TableCellNode tableCellNode = null;
        String dataText = null;
        String url = null;
        for (int j = 0; j < totalNum; j++) {
            column = columnList.get(j);
            tableCellNode = new TableCellNode();
            item = session.getValue(iRTable.getDataSource(), row,
                    column.getField());
            dataText = IReportConfCheckUtil.formatObj(item, column);
            // 创建链接对象
            url = session.createUrlText(column, iRTable.getDataSource(), row);
            tableCellNode.setDataText(dataText);
            tableCellNode.setUrlText(url);

            resultDataSet[j] = tableCellNode;
        }

        // 求解TableCell中正常展示的的字段的值
        TableCellObj tableCellObj = null;
        int num = columnList.size();
        for (int j = totalNum; j < num; j++) {
            column = columnList.get(j);
            // Special fields are computed from resultDataSet as filled so far; cells to their
            // right are still null at that point.
            if (IReportConfCheckUtil.isSpecialField(column.getField())) {
                item = session.getSpecialValue(resultDataSet, column);
            } else {
                item = session.getValue(iRTable.getDataSource(), row,
                        column.getField());
            }
            // 设置TableCellObj的值
            tableCellObj = new TableCellObj();
            resultDataSet[j] = tableCellObj;
            // 判断当前字段是标签类型还是文字类型，如果是标签类型，
            // 则执行相应的方法取得相应的值
            dataText = session.handleTableImageCell(column, iRTable, item, row);
            // A null or empty result from the image-cell handler means a plain text column, so the
            // value is formatted normally.
            if ((null == dataText) || (dataText.length() == 0)) {
                // 普通文字类型
                dataText = IReportConfCheckUtil.formatObj(item, column);
            }
            tableCellObj.setDataText(dataText);
            // 创建链接对象
            url = session.createUrlText(column, iRTable.getDataSource(), row);
            tableCellObj.setUrlText(url);
            // 记录展示文本和链接
            tableCellObj.getDataTextList().add(tableCellObj.getDataText());
            tableCellObj.getUrlTextList().add(tableCellObj.getUrlText());
            // 获取subColumn中的值
            session.setSubColumnData(column, row, iRTable, tableCellObj);
        }

        return resultDataSet;
    }

    /**
     * Weighted average of the children's aggregates in column colNum, each child counting once per
     * row it covers. E.g. 10 over 2 rows and 40 over 1 row give (20 + 40) / 3 = 20.
     */
    private static double calcAvageFunction(Object[][] objects,
            List<? extends Node> childCellNodeList, int colNum,
            IRColumn columnDefine) {
        double totalDouble = 0;
        double totalSize = 0; // 由于平均值的计算需要通过合并单元格计算，所以影响数必须加上合并的行数
        try {
            int nodeType = TABLE_CELL_NODE_CONSTANT;
            // The node kind is taken from the first child and applied to all of them; page nodes
            // are weighted by getTempRowSize.
            if (childCellNodeList.get(0) instanceof ExportNode) {
                nodeType = EXPORT_NODE_CONSTANT;
            }
            int tempRowSize = 0;
            for (int i = 0; i < objects.length; i++) {
                tempRowSize = childCellNodeList.get(i).getRowSize();
                if (nodeType == TABLE_CELL_NODE_CONSTANT) {
                    tempRowSize = ((TableCellNode) childCellNodeList.get(i))
                            .getTempRowSize();
                }

                totalSize = totalSize + tempRowSize;

                totalDouble = totalDouble
                        + IReportConfCheckUtil.getDoubleValue(columnDefine,
                                String.valueOf(objects[i][colNum]))
                        * tempRowSize;
            }
        } catch (Exception e) {
            // After an exception the error is logged and the totals gathered so far are used.
            LOG.error("calcuate Avage Failed!" + e.getMessage());
        }

        // No rows at all gives 0 rather than a division by zero.
        if (totalSize == 0) {
            return 0;
        }

        return totalDouble / totalSize;
    }

    /**
     * Flattens the export tree depth first into reportData; num is the group column count and
     * currentIndex the depth of the nodes in exportNodeList.
     */
    private static void fillExportDataByGroup(IRTable iRTable,
            List<? extends Node> exportNodeList, List<Object[]> reportData,
            int num, int currentIndex) {

        List<Object> exportObjList;
        Object[] childObj;
        ExportNode tempNode;
        for (Node node : exportNodeList) {

            tempNode = (ExportNode) node;
            exportObjList = tempNode.getExportObjList();
            // A non-empty row list marks a last-level group, whose rows are emitted and not
            // descended into.
            if (null != exportObjList && !exportObjList.isEmpty()) {
                // 如果是就填充就不再继续变量，每个记录值会逐个产生
                addExportData((Object[]) exportObjList.get(0), reportData,
                        tempNode, currentIndex);

                int tempNum = exportObjList.size();
                // Rows after the first get every group column blanked, so the group values show
                // only on the group's first row.
                for (int index = 1; index < tempNum; index++) {
                    childObj = (Object[]) exportObjList.get(index);
                    for (int i = 0; i < num; i++) {
                        childObj[i] = "";
                    }

                    reportData.add(childObj);
                }

                continue;
            }

            // With subtotals above their group, the node's subtotal row is emitted before its
            // children.
            if (null != tempNode.getTotalBarShowData()
                    && !iRTable.isTotalBarDown()) {
                addExportData(tempNode.getTotalBarShowData(), reportData,
                        tempNode, currentIndex);
            }

            fillExportDataByGroup(iRTable, tempNode.getChildNodeList(),
                    reportData, num, currentIndex + 1);

            // 再增加一次小计的展示数据
            if (null != tempNode.getTotalBarShowData()
                    && iRTable.isTotalBarDown()) {
                // With subtotals below, columns 0 through the current depth are cleared in the
                // node's own subtotal array before it is appended; e.g. depth 1 clears columns 0
                // and 1.
                childObj = tempNode.getTotalBarShowData();
                for (int index = 0; index <= currentIndex; index++) {
                    childObj[index] = "";
                }
                reportData.add(childObj);
            }
        }
    }

    /**
     * Appends childObj after blanking group values an earlier row already showed. Walking up from
     * tempNode, each unmarked ancestor is marked and the depth drops by one; at the first marked
     * ancestor, columns 0 through its depth are cleared. E.g. with groups A and B, the first row
     * under A1/B1 marks both and keeps its values; a later row under A1/B2 marks B2, finds A1
     * marked and clears column 0.
     */
    private static void addExportData(Object[] childObj,
            List<Object[]> reportData, ExportNode tempNode, int currentIndex) {
        // 处理可能出现的导出动态表头合并单元格问题
        ExportNode parent = tempNode;
        int tempIndex = currentIndex;
        while (null != parent) {
            if (!parent.isHasRowspan()) {
                parent.setHasRowspan(true);
                parent = (ExportNode) parent.getParent();
                tempIndex--;
            } else {
                for (int index = 0; index < (tempIndex + 1); index++) {
                    childObj[index] = "";
                }
                break;
            }
        }

        reportData.add(childObj);
    }

    /**
     * Files one row into the tree: at level index it looks for a sibling matching the row's cell
     * there, creates one if none matches, and recurses until the last group level num - 1.
     */
    private static void insertToNode(Node parent, List<Node> dataList,
            Object[] tableCellObj, int index, int num, int nodeType) {
        Node tempNode = null;
        boolean hasContain = false;
        for (Node temp : dataList) {
            // The first sibling whose dataText equals String.valueOf of the cell wins, so rows
            // with equal group text share one node.
            if (temp.getDataText().equals(String.valueOf(tableCellObj[index]))) {
                tempNode = temp;
                hasContain = true;
                break;
            }
        }

        // 没有对应的节点
        if (!hasContain) {
            if (nodeType == TABLE_CELL_NODE_CONSTANT) {
                // On the page the row's own TableCellNode becomes the tree node; for export a new
                // ExportNode holds the text.
                tempNode = (Node) tableCellObj[index];
                dataList.add(tempNode);
            } else {
                tempNode = new ExportNode();
                tempNode.setDataText(String.valueOf(tableCellObj[index]));
                dataList.add(tempNode);
            }

            tempNode.setParent(parent);
        }

        if (index == num - 1) {
            if (nodeType == TABLE_CELL_NODE_CONSTANT) {
                // Only the value cells are kept on the page; e.g. 5 cells with 2 group columns
                // store 3. These are TableCellObj instances, as the typed copy requires.
                int newSize = tableCellObj.length - num;
                TableCellObj[] newTableCellObjs = new TableCellObj[newSize];
                System.arraycopy(tableCellObj, num, newTableCellObjs, 0, newSize);
                tempNode.addExportObj(newTableCellObjs, true, true);
            } else {
                // Export rows are stored whole, group columns included.
                tempNode.addExportObj(tableCellObj, true, true);
            }
            return;
        }

        if (null == tempNode.getChildNodeList()) {
            tempNode.setChildNodeList(new ArrayList<Node>());
        }
        insertToNode(tempNode, (List<Node>) tempNode.getChildNodeList(),
                tableCellObj, index + 1, num, nodeType);

    }

    /**
     * Totals the rows of a last-level group node, attaches the resulting subtotal row to the node
     * and returns raw aggregates for the parent. On the page every entry is computed as a
     * TableCellObj; for export the first row is copied and only columns from num onward are
     * computed.
     */
    private static Object[] getTotalBarValue(IRTable iRTable,
            Node tableCellNode, List<Object> exportObjList,
            List<IRColumn> validColumnList, int num, int nodeType) {
        // The width comes from the first stored row, so the node has to hold at least one row.
        int tableCellLenght = Array.getLength(exportObjList.get(0));

        Object[] tempGroupData = null;
        Object[] totalBarShowData = null;
        if (nodeType == TABLE_CELL_NODE_CONSTANT) {
            totalBarShowData = new TableCellObj[tableCellLenght];
            tempGroupData = new Object[tableCellLenght];
        } else {
            totalBarShowData = ((Object[]) exportObjList.get(0))
                    .clone();
            tempGroupData = ((Object[]) exportObjList.get(0))
                    .clone();
        }

        IRColumn iRcolumn = null;
        String totalExpression = null;
        String resultStr = "";
        int startIndex = num;

        TableCellObj tempTableCellObj = null;
        if (nodeType == TABLE_CELL_NODE_CONSTANT) {
            startIndex = 0;
        }

        // With no value columns the copied row is returned unchanged and no subtotal is attached.
        if (startIndex >= tableCellLenght) {
            return tempGroupData;
        }

        for (int index = startIndex; index < tableCellLenght; index++) {
            if (nodeType == TABLE_CELL_NODE_CONSTANT) {
                iRcolumn = validColumnList.get(index + num);
            } else {
                iRcolumn = validColumnList.get(index);
            }
            totalExpression = iRcolumn.getTotalExpression();
            // A column without a total expression gets an empty subtotal text.
            resultStr = "";
            if (null != totalExpression) {
                if (totalExpression.contains("$P{SUM}")) {
                    double sum = IReportConfCheckUtil.calcSumFunction(
                            exportObjList, index, iRcolumn);
                    tempGroupData[index] = sum;

                    resultStr = IReportConfCheckUtil.formatObj(sum, iRcolumn);
                    resultStr = totalExpression.replace("$P{SUM}",
                            resultStr);
                } else if (totalExpression.contains("$P{ROWCOUNT}")) {
                    // ROWCOUNT is the number of rows stored on the node.
                    tempGroupData[index] = exportObjList.size();

                    resultStr = totalExpression.replace("$P{ROWCOUNT}",
                            exportObjList.size() + "");
                } else if (totalExpression.contains("$P{AVERAGE}")) {
                    double sum = IReportConfCheckUtil.calcSumFunction(
                            exportObjList, index, iRcolumn);
                    // A plain mean over the node's rows, e.g. a sum of 30 over 3 rows gives 10.
                    double avg = sum / exportObjList.size();
                    tempGroupData[index] = avg;

                    resultStr = IReportConfCheckUtil.formatObj(avg, iRcolumn);
                    resultStr = totalExpression.replace("$P{AVERAGE}",
                            resultStr);
                } else {
                    // 普通文字类型
                    resultStr = iRcolumn.getTotalExpression();
                    tempGroupData[index] = resultStr;
                }
            }

            if (nodeType == TABLE_CELL_NODE_CONSTANT) {
                tempTableCellObj = new TableCellObj();
                tempTableCellObj.setDataText(resultStr);
                totalBarShowData[index] = tempTableCellObj;
            } else {
                totalBarShowData[index] = resultStr;
            }
        }

        if (nodeType == TABLE_CELL_NODE_CONSTANT) {
            ((TableCellNode) tableCellNode).savePrivateTempRowSize();

            tableCellNode.addExportObj(totalBarShowData,
                    iRTable.isTotalBarDown(), true);

        } else {
            tableCellNode.addExportObj(totalBarShowData,
                    iRTable.isTotalBarDown(), false);
        }

        // Unlike the display row, this holds numbers for SUM, ROWCOUNT and AVERAGE columns, which
        // caculateTotalBar and calcAvageFunction read back.
        return tempGroupData;
    }

}
