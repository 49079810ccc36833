/*
 * Serves one page of a report table as an action. Request parameters arrive through the setters.
 * queryTable finds the caller's report session from the session id plus the current HTTP session
 * id, takes the table element at the given index, builds paging and optional ordering, and stores
 * the result in tableObj for the view to read through getTableObj. validatePageSize checks the
 * page size string on its own, and queryTable does not call it. queryTable returns "success"
 * whether or not the lookup worked, so callers can tell failure only from the table object's
 * contents.
 */
package com.security.ireport.action;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.opensymphony.xwork2.ActionContext;
import com.security.ireport.engine.ReportSession;
import com.security.ireport.engine.ReportSessionManager;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.engine.definition.IRTable;
import com.security.ireport.model.vo.TableObj;
import com.security.logserver.module.condition.common.BaseAction;

import javax.servlet.http.HttpServletRequest;

public class QueryTable extends BaseAction {
    /**
     * serial ID
     */
    private static final long serialVersionUID = 3956659634267591563L;

    private static final transient Log LOG = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    private TableObj tableObj = new TableObj();

    /**
     * Null until set from the request; passed together with the HTTP session id to the report
     * session lookup.
     */
    private Long sessionId = null;

    /**
     * Read and written only through its accessors; queryTable selects the table by index, not by
     * this id.
     */
    private long tableId = 0;

    /**
     * Position in the report's element list. The element there must be an IRTable, or the cast in
     * queryTable fails and the request ends in the catch block.
     */
    private int index;

    private String pageNum;

    private String pageSize;

    private String orderField;

    private String orderType;

    public String queryTable() {
        ActionContext ctx = ActionContext.getContext();
        HttpServletRequest request = (HttpServletRequest) ctx.get(org.apache.struts2.StrutsStatics.HTTP_REQUEST);

        try {
            ReportSession reportSession = ReportSessionManager.getInstance().getSessionBySessionId(sessionId, request.getSession().getId());

            // An index outside the element list or a non-table element throws here, and the catch
            // block logs it. tableObj then keeps the value it had before the call.
            IRTable iRTable = (IRTable) reportSession.getIReport().getElementList().get(index);

            // The page number defaults to 1 when none is given. A non-numeric value throws
            // NumberFormatException, which the catch block below handles.
            int pageNumI = 1;
            if (pageNum != null)
                pageNumI = Integer.parseInt(pageNum);
            // A page size of 0 is passed on when no size was sent. The values validatePageSize
            // accepts are 10, 20, 30, 50 and 100.
            int pageSizeI = 0;
            if (pageSize != null)
                pageSizeI = Integer.parseInt(pageSize);

            OrderInfo orderInfo = null;
            // The literal string "null" counts as no field, as do null and "". In those cases
            // orderInfo stays null and no ordering is passed on. orderType is copied as given,
            // even when it is null.
            if (orderField != null && !orderField.isEmpty() && !orderField.equals("null")) {
                orderInfo = new OrderInfo();
                orderInfo.setOrderField(orderField);
                orderInfo.setOrderType(orderType);
            }

            // remember the current ordering of this table in the session
            reportSession.getOrderInfoMap().put(iRTable.getId(), orderInfo);

            tableObj = reportSession.getTableData(iRTable, pageNumI, pageSizeI, orderInfo, false);
        } catch (Exception e) {
            // an empty table object signals the failure
            LOG.error("ask table failed! " + e.getMessage());
        }
        return "success";
    }

    /**
     * Returns true when no size was sent and false for an empty string. Otherwise it returns true
     * only for an exact match of 10, 20, 30, 50 or 100, so "25" and " 10" both fail.
     */
    public boolean validatePageSize() {
        if (null == pageSize) {
            return true;
        }
        if ("".equals(pageSize)) {
            return false;
        }
        String regex = "^(10|20|30|50|100)$";
        return pageSize.matches(regex);
    }

    /**
     * @return the tableObj
     */
    public TableObj getTableObj() {
        return tableObj;
    }

    /**
     * @param tableObj
     *            the tableObj to set
     */
    public void setTableObj(TableObj tableObj) {
        this.tableObj = tableObj;
    }

    /**
     * @return the sessionId
     */
    public Long getSessionId() {
        return sessionId;
    }

    /**
     * @param sessionId
     *            the sessionId to set
     */
    public void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * @return the tableId
     */
    public long getTableId() {
        return tableId;
    }

    /**
     * @param tableId
     *            the tableId to set
     */
    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    /**
     * @return the index
     */
    public int getIndex() {
        return index;
    }

    /**
     * @param index
     *            the index to set
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * @return the orderField
     */
    public String getOrderField() {
        return orderField;
    }

    /**
     * @param orderField
     *            the orderField to set
     */
    public void setOrderField(String orderField) {
        this.orderField = orderField;
    }

    /**
     * @return the orderType
     */
    public String getOrderType() {
        return orderType;
    }

    /**
     * @param orderType
     *            the orderType to set
     */
    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

}
