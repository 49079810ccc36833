/*
 * Renders a grouped table as HTML rows by walking a tree of group nodes depth first, one column
 * per tree level. Each group node becomes a cell whose rowspan covers its descendants, and a
 * leaf's export rows supply the cells to its right. The hasRowspan flag, set on ancestors during
 * the walk, decides whether a node continues the row an ancestor already opened or starts a new
 * one. One ClassCount runs through every call, alternating row classes and numbering rows, and all
 * output goes into one StringBuilder.
 */
package com.security.ireport.util;

import com.hs.atic.util.AticUtil;
import com.security.ireport.engine.definition.IRColumn;
import com.security.ireport.model.vo.TableCellObj;
import com.security.ireport.model.vo.TableObj;
import com.security.ireport.model.vo.group.TableCellNode;
import com.security.ireport.util.chart.LegendUtil;

import java.util.List;

/**
 * <p>表格分组显示工具类</p>
 */
public abstract class TableGroupShowUtil {

    /**
     * 初始值为0
     */
    public static class ClassCount {
        /**
         * Shared row counter. Each getPageClass call advances it, so the first row gets
         * ireport_tr_line2, the second ireport_tr_line1, and so on; addNewRow reads the advanced
         * value as the serial number.
         */
        int currentCount;
        
        public String getPageClass() {
            if (currentCount % 2 == 0) {
                currentCount++;
                return "ireport_tr_line2";
            } else {
                currentCount++;
                return "ireport_tr_line1";
            }
        }
    }
    
    /**
     * showTableCellNode <br/>
     * 渲染一个新的表格,并将返回值放入传入的StringBuilder中 <br/>
     * @param tableObj
     *            表格中的参数列表<br/>
     * @param tableCellNode
     *            表格树的节点列表<br/>
     * @param count
     *            行计数，跳新的一行的时候 index必须+1 <br/>
     * @param iRColumnList
     *            表头标题的数据<br/>
     * @param basePath
     *            应用路径<br/>
     * @param builder
     *            StringBuilder,返回值存放类<br/>
     * @param columnIndex
     *            正在显示的列的索引值<br/>
     */
    public static void showTableCellNode(TableObj tableObj, List<TableCellNode> tableCellNode, ClassCount count,
            List<IRColumn> iRColumnList, String basePath, StringBuilder builder, int columnIndex) {
        if (null == builder) {
            builder = new StringBuilder();
        }  
        TableCellNode tempTableCellNode = null;
        List<Object> tableCellObjList = null;
        TableCellObj[] tempTableCellObjs = null;
        // Siblings are rendered in list order. A node with no child list is a leaf; any other node
        // is a group whose children are rendered one column further right.
        int num = tableCellNode.size();
        for (int index = 0; index < num; index++) {
            tempTableCellNode = tableCellNode.get(index);
            
            if (null == tempTableCellNode.getChildNodeList()) {
                //叶子节点，直接输出数据行
                tableCellObjList = tempTableCellNode.getExportObjList();
                //判断父节点是否有rowspan<br>
                if (!tempTableCellNode.getParent().isHasRowspan()) {
                    // The first leaf under a parent finds the flag false. It marks the parent and
                    // every ancestor up to the root, then writes its cell into the row an ancestor
                    // already opened. Later leaves under the same parent see the flag set and open
                    // their own row.
                    TableCellNode parent = (TableCellNode) tempTableCellNode.getParent();
                    while (null != parent) {
                        parent.setHasRowspan(Boolean.TRUE);
                        parent = (TableCellNode) parent.getParent();
                    }
                }else {
                    addNewRow(tableObj, count, builder);
                }
                // The leaf's own cell goes in column columnIndex, and its export rows fill the
                // columns after it.
                addNewTdDataByNode(tempTableCellNode, iRColumnList.get(columnIndex), basePath, builder);
               
                //添加第一行的数据
                if (!tableCellObjList.isEmpty()) {
                    tempTableCellObjs = ((TableCellObj[]) tableCellObjList.get(0));
                    addTableCellObjs(tempTableCellObjs, iRColumnList, count, basePath, builder, columnIndex);
                }
                // The row is closed even when the leaf has no export rows.
                builder.append("</tr>");
                //第一行已输出，其余每行新起一行
                int cellNum = tableCellObjList.size();
                for (int tempIndex = 1; tempIndex < cellNum; tempIndex++) {
                    addNewRow(tableObj, count, builder);
                    addTableCellObjs((TableCellObj[]) tableCellObjList.get(tempIndex), iRColumnList, count, 
                            basePath, builder, columnIndex);
                    builder.append("</tr>");
                }
            } else {
                //判断父节点是否有rowspan<br>
                if(columnIndex == 0 || tempTableCellNode.getParent().isHasRowspan()) {
                    // A top-level group always opens a row. A deeper group opens one only once its
                    // parent's flag is set; otherwise it shares the row its ancestor opened.
                    addNewRow(tableObj, count, builder);
                }
                addNewTdDataByNode(tempTableCellNode, iRColumnList.get(columnIndex), basePath, builder);
              
                // With totals on top, the totals fill the rest of the group's first row. That row
                // is closed and a new one is opened for the children to continue in.
                if(null != tempTableCellNode.getTotalBarShowData() && !tableObj.isTotalBarDown()) {
                    //合计在上面要先写完合计
                    for(Object temp : tempTableCellNode.getTotalBarShowData()) {
                        builder.append("<td class=\"ireport_table_td\" ").append(iRColumnList.get(columnIndex).getTextAlignStyle())
                        .append(" >").append(temp).append("</td>");
                    }
                    builder.append("</tr>");
                    addNewRow(tableObj, count, builder);
                }
                
                // Recurses one column to the right with the same ClassCount and builder, so row
                // numbering stays continuous across levels.
                showTableCellNode(tableObj,(List)tempTableCellNode.getChildNodeList(), count, iRColumnList, 
                        basePath, builder, columnIndex + 1);
                
                //合计放在下面的时候
                if(null != tempTableCellNode.getTotalBarShowData() && tableObj.isTotalBarDown()) {
                    // With totals at the bottom, a separate totals row is written after all
                    // descendants.
                    addNewRow(tableObj, count, builder);
                    for(Object temp : tempTableCellNode.getTotalBarShowData()) {
                        builder.append("<td class=\"ireport_table_td\" ").append(iRColumnList.get(columnIndex).getTextAlignStyle())
                        .append(" >").append(temp).append("</td>");
                    }
                    builder.append("</tr>");
                }
            }
        }
    }
    
    /**
     * <p>开始新的一行，需要时输出序号列</p>
     * @param tableObj
     * @param count
     * @param builder
     */
    private static void addNewRow(TableObj tableObj, ClassCount count, StringBuilder builder) {
        // getPageClass advances the counter before the serial number is read, so the first row
        // shows 1.
        builder.append("<tr class=\"").append(count.getPageClass()).append("\">");
        if(tableObj.isSerialNumShow()) {
            builder.append("<td class=\"td_sn\">").append(count.currentCount).append("</td>");
        }
    }
    
    private static void addNewTdDataByNode(TableCellNode tableCellNode, 
            IRColumn irColumn, String basePath, StringBuilder builder) {
        // The rowspan comes from the node, so this cell spans every row its descendants produce.
        builder.append("<td class=\"ireport_table_td\" rowspan=\"").append(tableCellNode.getRowSize()).append("\" ")
        .append(irColumn.getTextAlignStyle()).append('>');
        
        String outPrintValue = tableCellNode.getDataText();
        
        //添加钻取功能
        if(!IReportConfCheckUtil.isStringEmpty(tableCellNode.getUrlText())) {
            String urlText = tableCellNode.getUrlText();
            //增加钻取数据链接
            if (!IReportConfCheckUtil.isStringEmpty(tableCellNode.getDataDrillCond())) {
                // The drill condition is joined with ? or &, depending on whether the URL already
                // has a query. For a.do?x=1, condition y=2 and title T, the result is
                // a.do?x=1&y=2&dataDrillTitle=T.
                if (urlText != null && urlText.indexOf("?") != -1) {
                    urlText += "&";
                }
                else if (urlText != null) {
                    urlText += "?";
                }
                urlText += tableCellNode.getDataDrillCond();
                urlText += "&dataDrillTitle=" + irColumn.getDataDrillTitle();
            }
            // For script columns, the URL text is written as the onclick code itself. Otherwise
            // onclick opens basePath/urlText after it passes through LegendUtil.changeToWOS.
            if(irColumn.isUserJavaScript()) {
                builder.append("<a href=\"#\" onclick=\"").append(urlText)
                    .append("\">").append(IReportUtil.transHtml(outPrintValue)).append("</a>");
            } else {
                builder.append("<a href=\"#\" onclick=\"window.open('")
                    .append(LegendUtil.changeToWOS(basePath + "/" + urlText)).append("')\">")
                    .append(IReportUtil.transHtml(outPrintValue)).append("</a>");
            }
            builder.append("</td>");
        }else {
            builder.append(IReportUtil.transHtml(outPrintValue)).append("</td>");
        }
    }
    
    /**
     * <p>输出一行中当前列之后的所有单元格</p>
     * @param tempTableCellObjs
     */
    private static void addTableCellObjs(TableCellObj[] tempTableCellObjs, List<IRColumn> iRColumnList, 
            ClassCount count, String basePath, StringBuilder builder, int startIndex) {
        TableCellObj tempTableCell = null;
        // Cell i of the row goes under column startIndex + 1 + i, so iRColumnList must have at
        // least that many entries.
        int cellNum = tempTableCellObjs.length;
        for (int tableCellIndex = 0; tableCellIndex < cellNum; tableCellIndex++) {
            tempTableCell = tempTableCellObjs[tableCellIndex];
            addTableCellObj(tempTableCell, iRColumnList.get(startIndex + 1 + tableCellIndex), 
                    count, basePath, builder);
        }
    }
    
    /**
     * <p>添加数据到StringBuilder</p>
     * @param tempTableCell
     */
    private static void addTableCellObj(TableCellObj tempTableCell, IRColumn dcolumn, 
            ClassCount count, String basePath ,StringBuilder builder) {
        builder.append("<td class=\"ireport_table_td\" ")
            .append(dcolumn.getTextAlignStyle()).append(" >");
        try {
            String outPrintValue = tempTableCell.getDataText();
            
            //添加钻取功能
            if(!IReportConfCheckUtil.isStringEmpty(tempTableCell.getUrlText())) {
                //增加钻取数据单元格
                if (tempTableCell.getDataTextList().isEmpty()) {
                    // Reached when the cell has a URL and an empty data text list; it gets a
                    // single link built the same way as in addNewTdDataByNode.
                    String urlText = tempTableCell.getUrlText();
                    //增加钻取数据链接
                    if (!IReportConfCheckUtil.isStringEmpty(tempTableCell.getDataDrillCond())) {
                        if (urlText != null && urlText.indexOf("?") != -1) {
                            urlText += "&";
                        }
                        else if (urlText != null) {
                            urlText += "?";
                        }
                        urlText += tempTableCell.getDataDrillCond();
                        urlText += "&dataDrillTitle=" + dcolumn.getDataDrillTitle();
                    }
                    if(dcolumn.isUserJavaScript()) {
                        //urlText就是脚本
                        builder.append("<a href=\"#\" onclick=\"").append(urlText)
                            .append("\">").append(IReportUtil.transHtml(outPrintValue)).append("</a>");
                    } else {
                        builder.append("<a href=\"#\" onclick=\"window.open('")
                            .append(LegendUtil.changeToWOS(basePath + "/" + urlText)).append("')\">")
                            .append(IReportUtil.transHtml(outPrintValue)).append("</a>");
                    }
                  //表格多钻取显示
                } else {
                    // A non-empty data text list gives one link per entry. Unlike the single link,
                    // each of these URLs gets &dataDrillTitle appended directly, with no ? check.
                    outPrintValue="";
                    if(dcolumn.isUserJavaScript()) {
                        builder.append("<a href=\"#\" onclick=\"").append(tempTableCell.getUrlTextList().get(0))
                            .append("\">").append(IReportUtil.transHtml(String.valueOf(tempTableCell.getDataTextList().get(0))))
                            .append("</a>");
                    } else {
                        builder.append("<a href=\"#\" onclick=\"window.open('")
                            .append(LegendUtil.changeToWOS(basePath + "/" + tempTableCell.getUrlTextList().get(0) 
                                    + "&dataDrillTitle=" + dcolumn.getDataDrillTitle())).append("')\">")
                            .append(IReportUtil.transHtml(String.valueOf(tempTableCell.getDataTextList().get(0))))
                            .append("</a>");
                    }
                    // Entries after the first are joined with " | ". The URL list is read at the
                    // same indices, so it must be at least as long as the data text list.
                    for (int k = 1; k < tempTableCell.getDataTextList().size(); k++) {
                        if(dcolumn.isUserJavaScript()) {
                            builder.append(" | ").append("<a href=\"#\" onclick=\"").append(tempTableCell.getUrlTextList().get(k))
                                .append("\">").append(IReportUtil.transHtml(String.valueOf(tempTableCell.getDataTextList().get(k))))
                                .append("</a>");
                        } else {
                            builder.append(" | <a href=\"#\" onclick=\"window.open('")
                                .append(LegendUtil.changeToWOS(basePath + "/" + tempTableCell.getUrlTextList().get(k) 
                                    + "&dataDrillTitle=" + dcolumn.getDataDrillTitle()))
                                .append("')\">").append(IReportUtil.transHtml(String.valueOf(tempTableCell.getDataTextList().get(k))))
                                .append("</a>");
                        }
                    }
                }
            }
            else if (!dcolumn.getTooltips().isEmpty() && outPrintValue.length() > Integer.parseInt(dcolumn.getTooltips())) {
                // Applies only when the column's tooltip setting is non-empty, parses as an
                // integer, and is smaller than the text length. The cut is made on the decoded
                // text, which keeps an entity from being split. With a limit of 10 and a
                // 25-character value, the first 10 decoded characters are re-encoded and shown,
                // followed by ...
                String decodeStr = AticUtil.htmlDecode(outPrintValue);
                String subDecodeStr = decodeStr.substring(0, Integer.parseInt(dcolumn.getTooltips()));
                String subOutPrintValue = AticUtil.htmlEncodeCore(subDecodeStr);
                
                // The element id uses the current row number. The inline script takes the full
                // value, escaped by escapeJsString, and builds a title that gets a space after the
                // characters at index 75, 150 and so on. It then sets that title through the $
                // function.
                builder.append("<a id=\"toolTip").append(count.currentCount).append("\" style=\"color:#000000;\">")
                        .append(subOutPrintValue).append("...").append("</a>")
                        .append("<script type=\"text/javascript\">")
                        .append("var strToolTip =\"toolTip").append(count.currentCount).append("\";")
                        .append("var buffer=\"").append(escapeJsString(outPrintValue)).append("\";")
                        .append("if (buffer.length > 0)").append('\n').append('{').append(" var titleBuffer = ''; ").append('\n')
                        .append(" var str = ''; ").append('\n')
                        .append(" for(var n = 0; n < buffer.length;n++)").append('\n').append('{')
                        .append("str = buffer.substring(n,n+1);").append('\n').append("titleBuffer+= str;")
                        .append("if(n!=0 && n%75==0)").append('\n').append('{').append("titleBuffer+=\" \";")
                        .append('}')
                        .append('}').append("$(\"#\"+ strToolTip).attr(\"title\", titleBuffer);").append('}')
                        .append("</script>");
            } else {
                builder.append(IReportUtil.transHtml(outPrintValue));
            }
        } catch (RuntimeException e) {
            // Any runtime failure above, such as a tooltip setting that is not a number, falls
            // back to the cell's toString text. Output already appended for this cell stays in
            // front of it.
            builder.append(IReportUtil.transHtml(tempTableCell.toString()));
        }
        builder.append("</td>");
    }
    
    /**
     * <p>转义字符串，使其可放入脚本中的双引号字符串常量</p>
     * @param value
     * @return String
     */
    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' || c == '"' || c == '\'' || c == '<' || c == '>' || c == '/' || c == '&'
                    || c < 0x20 || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
