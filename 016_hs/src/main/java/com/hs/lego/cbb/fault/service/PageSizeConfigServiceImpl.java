/*
 * Reads and writes named system values through a PageSizeDao and, when the notifyTime key is
 * written, restarts an optional NotifyScheduler. Both collaborators are injected through setters.
 * If no DAO is set, reads return null and writes return an empty string instead of throwing.
 */
package com.hs.lego.cbb.fault.service;

import com.hs.lego.cbb.fault.dao.PageSizeDao;
import com.hs.lego.cbb.fault.sdk.model.PageSizeConfig;
import com.hs.lego.cbb.fault.sdk.service.PageSizeConfigService;

import java.util.List;

public class PageSizeConfigServiceImpl implements PageSizeConfigService {

    private PageSizeDao pageSizeDao;

    private NotifyScheduler notifyScheduler;

    /**
     * Returns null when the DAO is unset or when its list is null or empty, so callers have one
     * null check to make.
     */
    public List<PageSizeConfig> findPageSizeNum(String sysVar) {
        if (null == this.pageSizeDao) {
            return null;
        }
        List<PageSizeConfig> list = this.pageSizeDao.findSysValue(sysVar);
        if (list != null && !list.isEmpty()) {
            return list;
        }
        return null;
    }

    /**
     * @return the pageSizeDao
     */
    public PageSizeDao getPageSizeDao() {
        return pageSizeDao;
    }

    /**
     * @param pageSizeDao the pageSizeDao to set
     */
    public void setPageSizeDao(PageSizeDao pageSizeDao) {
        this.pageSizeDao = pageSizeDao;
    }

    public String saveSysValue(String sysVar, String sysValue) {
        if (null == this.pageSizeDao) {
            return "";
        }
        // The DAO result goes back as text; for example, 1 becomes "1". The write happens before
        // the scheduler restart.
        int value = this.pageSizeDao.updateSysValue(sysVar, sysValue);
        // Only the notifyTime key restarts the scheduler, by destroy followed by init, and only
        // when a scheduler has been injected.
        if ("notifyTime".equals(sysVar) && null != this.notifyScheduler) {
            this.notifyScheduler.destroy();
            this.notifyScheduler.init();
        }
        return String.valueOf(value);
    }

    /**
     * @return the notifyScheduler
     */
    public NotifyScheduler getNotifyScheduler() {
        return notifyScheduler;
    }

    /**
     * @param notifyScheduler the notifyScheduler to set
     */
    public void setNotifyScheduler(NotifyScheduler notifyScheduler) {
        this.notifyScheduler = notifyScheduler;
    }

}
