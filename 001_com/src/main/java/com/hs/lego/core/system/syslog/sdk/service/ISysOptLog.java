package com.hs.lego.core.system.syslog.sdk.service;

import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.system.syslog.sdk.model.OptLogQCondition;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 日志管理接口服务
 * <p/>
 * <p>
 * 提供的日志功能有日志录入、根据以下几个条件查日志：登录时间、功能类型、风险等级、组织机构、操作用户、日志类型
 * </p>
 * ISysOptLog.java<br>
 */
public interface ISysOptLog {

    /**
     * <p>
     * 根据查询条件与分页码分页查询日志列表，分页起始值从0开始
     * </p>
     * 
     * @param oOptLogQCondition
     *            OptLogQCondition条件集合，此集合中为空值代表不作查询条件处理
     * @param iPageIndex
     *            分页码
     * @param iPageSize
     *            分页大小，（当此参数小于1时且分页码小于1时，将返回全部内容）
     * @return Paging 日志列表对象
     */
    Paging querySysOptLog(OptLogQCondition oOptLogQCondition, int iPageIndex, int iPageSize);


    /**
     * 查询系统全部日志列表
     * 
     * @param oOptLogQCondition
     *            OptLogQCondition条件集合，此集合中为空值代表不作查询条件处理
     * @return Paging 日志列表对象
     */
    Paging querySysOptLog(OptLogQCondition oOptLogQCondition);

    /**
     * 获取日志详细内容
     * 
     * @param lLogId
     *            日志对应的ID
     * @return byte[] 日志保存的详细内容
     */
    byte[] queryLogDetail(long lLogId);

    /**
     * 写入一条操作日志
     * 
     * @param oSysOptLog
     *            操作日志信息
     * @return void
     */
    void writeOptLog(SysOptLog oSysOptLog);

    /**
     * <p>
     * 根据操作日志信息内容体构造日志数据，包括操作日志信息内容和详细内容两部分构成
     * <ol>
     * <li>oSysOptLog中全部信息项若有NULL在更新前，请保证<b>不为NULL</b>，当字串信息<b>isEmpty</b>值需为true</li>
     * <li>byteDetail必须为非NULL值，<b>isEmpty</b>值需为true</li>
     * <li>当用于存储操作日志详细信息的表空间达到临界值时，系统将停止新的日志</li>
     * <li>若操作日志内容信息>0且操作日志详细内容信息>0，系统将以日志失败的标识写入系统日志；否则表明内容信息或者详细内容信息未完成，将不进行保存。</li>
     * </ol>
     * <p>
     * 
     * @param oSysOptLog
     *            操作日志信息
     * @param byteDetail
     *            日志详细内容
     */
    void writeOptLog(SysOptLog oSysOptLog, byte[] byteDetail);


    /**
     * <p>
     * 根据操作日志ID，把对应日志内容转换成文件（格式为txt文件文档）
     * </p>
     * 
     * @param sX
     *            记录写入多少行为止
     * @param lId
     *            日志ID
     * @param strLogDir
     *            日志路径
     * @param param
     *            按时间查询导出时间 （字符串形式的时间）
     */
    String transferLog(String sX, long lId, String strLogDir, String param);

    /**
     * 
     * 将选中的日志信息以集合的方式返回
     * 
     * @param ids
     *            待导出标记日志项对应的ID字符串，以","分隔
     * @return 返回选中的日志信息（导出excel中用到，结构为：标记号的文件名对应日志内容（详细内容）
     */
    List<SysOptLog> exportSelectedOpLog(String ids);

    /**
     * 将选中的日志详细信息以日志ID为key，详细内容为value返回
     * 
     * @param ids
     *            待导出日志ID的字符串
     * @return Map<Long,byte[]> 日志ID为key，详细内容为byt[]
     */
    Map<Long, byte[]> exportSelectedOpLogDetail(String ids);

 // 日志定时任务1
    void judgingCapacity();

    // 日志定时任务1
    void judgingCapacity(String detailDiskPath);

    // 日志定时任务2 将日志保存至文件中  type :1为所有日志 ，3为定制导出日志 ,5为所有导出文件
    void transLog2File(int type, StringBuffer SuccessXml, String beginTime, String endTime, File file, String fileName);

    /**
     * <p>
     * 删除指定ID的操作日志内容
     * <ol>
     * <li>操作成功时，将以日志的形式记录该操作行为</li>
     * <li>ID值需大于0，否则将会出现错误</li>
     * </ol>
     * <p>
     * 
     * @param lId
     *            日志ID
     * @return boolean 删除日志操作结果，true成功,false失败
     */

    boolean deleteLog(long lId);


    /**
     * 根据日志ID查询符合条件的日志数量
     * 
     * @param lId
     *            日志ID
     * @return int 符合条件的日志数量
     */

    int getCountByHql(long lId);



}
