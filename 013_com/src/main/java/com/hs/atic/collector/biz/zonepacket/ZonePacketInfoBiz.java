/*
 * Service layer that passes zone-packet queries through to one DBZonePacketInfo helper and returns
 * its results unchanged. Most methods forward their argument directly. findAttackZonePacketList
 * and findAllZonePacketList first copy filter and paging values into a fresh PcapFileQueryObj,
 * then ask for one page plus a total count.
 */
package com.hs.atic.collector.biz.zonepacket;

import com.hs.atic.collector.db.zonepacket.DBZonePacketInfo;
import com.hs.atic.collector.entity.log.RmiTuple;
import com.hs.atic.collector.entity.pcap.PcapFileQueryObj;
import com.hs.atic.collector.entity.pcap.PcapObj;
import com.hs.atic.collector.entity.pcap.ZonePacket;
import com.hs.atic.collector.entity.zonepacket.ZonePacketInfoObj;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
* 文件名称 ：ZonePacketInfoBiz
*/
public class ZonePacketInfoBiz {

    protected static final Logger LOGGER = LogManager.getInstance().getReportLogger();

    private static final long serialVersionUID = 1L;

    /**
     * One helper per service instance, shared by every method below.
     */
    DBZonePacketInfo dbZonePacketInfo = new DBZonePacketInfo();

    public List<ZonePacketInfoObj> findZonePacketList(PcapFileQueryObj pcapFileQueryObj) {
        return dbZonePacketInfo.findZonePacketList(pcapFileQueryObj);
    }

    public int findZonePacketSize(PcapFileQueryObj pcapFileQueryObj) {
        return dbZonePacketInfo.findZonePacketSize(pcapFileQueryObj);
    }

    /**
     *
     * @param pcapId pcap标识
     * @return 仅含查询结果的列表
     */
    public List<PcapObj> findZonePacketPcapList(long pcapId) {
        // The list always holds exactly one element; if the lookup returns null, the caller gets a
        // list with a single null in it.
        List<PcapObj> list = new ArrayList<PcapObj>();
        PcapObj obj = dbZonePacketInfo.findZonePacketPcapList(pcapId);
        list.add(obj);
        return list;
    }

    /**
     *
     * @param zonePacket 查询参数对象
     * @return RmiTuple<List<ZonePacketInfoObj>, Long> 分页结果及总数
     */
    public RmiTuple<List<ZonePacketInfoObj>, Long> findAttackZonePacketList(ZonePacket zonePacket) {
        PcapFileQueryObj pcapFileQueryObj = new PcapFileQueryObj();
        pcapFileQueryObj.setQueryDeviceIp(zonePacket.getDeviceIp());
        pcapFileQueryObj.setDeviceType(zonePacket.getDeviceType());
        pcapFileQueryObj.setBeginTime(zonePacket.getBegintime());
        pcapFileQueryObj.setEndTime(zonePacket.getEndtime());
        // The zone id is unboxed here, so a ZonePacket without a zone id throws
        // NullPointerException before any query runs.
        pcapFileQueryObj.setZoneId(zonePacket.getZoneId().intValue());
        pcapFileQueryObj.setAttackType(zonePacket.getAttackType());
        pcapFileQueryObj.setZoneIp(zonePacket.getZoneIp());
        // The zone IP serves as both the zone filter and the packet IP filter.
        pcapFileQueryObj.setQueryPacketIp(zonePacket.getZoneIp());
        pcapFileQueryObj.setPort(zonePacket.getPort());
        pcapFileQueryObj.setProtocol(zonePacket.getProtocol());
        // start and limit become the page index and page size that findZonePacketPage uses for the
        // page and total.
        pcapFileQueryObj.setStartPage(zonePacket.getStart());
        pcapFileQueryObj.setPageSize(zonePacket.getLimit());
        return dbZonePacketInfo.findZonePacketPage(pcapFileQueryObj);
    }

    /**
     *
     * @param pageIndex 起始页
     * @param pageSize 每页条数
     * @param fileName 文件名
     * @return RmiTuple<List<ZonePacketInfoObj>, Long> 分页结果及总数
     */
    public RmiTuple<List<ZonePacketInfoObj>, Long> findAllZonePacketList(int pageIndex, int pageSize, String fileName) {
        // Only paging and the file name are set; all other filters keep the defaults of a new
        // PcapFileQueryObj.
        PcapFileQueryObj pcapFileQueryObj = new PcapFileQueryObj();
        pcapFileQueryObj.setStartPage(pageIndex);
        pcapFileQueryObj.setPageSize(pageSize);
        pcapFileQueryObj.setFileName(fileName);
        return dbZonePacketInfo.findZonePacketPage(pcapFileQueryObj);
    }

    /**
     *
     * @param fileName 文件名
     * @return ZonePacketInfoObj 查询结果
     */
    public ZonePacketInfoObj findZonePacketByFileName(String fileName) {
        return dbZonePacketInfo.findZonePacketByFileName(fileName);
    }
}
