package com.hs.lego.cbb.nms.service;

import com.hs.lego.cbb.nms.sdk.model.LocalConfig;
import com.hs.lego.cbb.nms.sdk.model.NmsConfig;
import com.hs.lego.cbb.nms.sdk.model.NmsResponse;
import com.hs.lego.cbb.nms.sdk.model.NorthNms;
import com.hs.lego.cbb.nms.sdk.service.ISlaveService;
import com.hs.lego.core.base.persistance.dao.ICommonDao;

import java.util.ArrayList;
import java.util.List;

/**
 * This server as the slave of the network management servers above it: its masters are the north
 * NMSs of the north NMS page (t_north_nms, northNmsDao), to which the notify trap sender hands the
 * mails and messages that go by the upper path. Only the master list is read by the program; the
 * registering of upper and lower servers has no caller.
 */
public class SlaveServiceImpl implements ISlaveService {

    private ICommonDao northNmsDao;

    /**
     * Builds one NmsConfig per north NMS. Only id, nmsIp and nmsPort are filled, so nmsName,
     * userName and nmsType stay null or 0.
     */
    public List<NmsConfig> getAllMasterNms() {
        List<NmsConfig> masters = new ArrayList<NmsConfig>();
        // "order by id" fixes the order of the list; an empty table gives an empty list, never
        // null.
        for (Object one : northNmsDao.findByHql("from NorthNms order by id")) {
            // The cast assumes each row of this query is a NorthNms.
            NorthNms northNms = (NorthNms) one;
            NmsConfig nmsConfig = new NmsConfig();
            nmsConfig.setId(northNms.getId());
            nmsConfig.setNmsIp(northNms.getNorthIp());
            nmsConfig.setNmsPort(northNms.getPort());
            masters.add(nmsConfig);
        }
        return masters;
    }

    public NmsResponse onAddUpperNmsServer(NmsConfig nmsServerInfo) {
        return null;
    }

    public void onDelUpperNmsServer(NmsConfig nmsServerInfo) {
    }

    public void onUpdateUpperNmsServerInfo(NmsConfig nmsServerInfo) {
    }

    public List<NmsConfig> getAllNmsServer() {
        return null;
    }

    public List<NmsConfig> getAllUpperNmsServer() {
        return null;
    }

    public List<NmsConfig> getAllLowerNmsServer() {
        return null;
    }

    public List<NmsConfig> getAllUpperNmServer(boolean isRefresh) {
        return null;
    }

    public Long onTestAddUpperServer(NmsConfig nmsServerInfo, String password) {
        return null;
    }

    public Long onTestServerState(NmsConfig server) {
        return null;
    }

    public LocalConfig getLocalConfig() {
        return null;
    }

    /**
     * Must be set before getAllMasterNms is called; the field starts null.
     */
    public void setNorthNmsDao(ICommonDao northNmsDao) {
        this.northNmsDao = northNmsDao;
    }
}
