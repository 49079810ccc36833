package com.huawei.atic.secservice.ddos.restful.service;

import com.huawei.atic.secservice.ddos.restful.model.RequestURLForm;
import com.huawei.atic.secservice.nfa.restful.model.Result;

/** 
 * 与特殊防护设备相关业务下发restful API
 */
public interface IRestfulDdosService {
    /**
     * 鉴权接口，共用于引流策略、黑白名单下发，防洪策略信息下发
     * @param requestURLForm in 设备连接信息
     * @return Result 特殊防护设备restful请求结果
     */
    public Result restDdosAuth(RequestURLForm requestURLForm);

    /**
     * 下发xml 数据到特殊防护 设备
     * @param requestXmlForm in 下发数据
     * @param requestURLForm in 设备连接信息
     * @return Result 特殊防护设备restful请求结果
     */
    public Result restDdosAddDivertTactics(Object requestXmlForm,RequestURLForm requestURLForm);

    /**
     * 删除策略配置接口，共用于引流策略、黑白名单、防洪策略信息删除
     * @param requestXmlForm in 下发数据
     * @param requestURLForm in 设备连接信息
     * @return Result 特殊防护设备restful请求结果
     */
    public Result restDdosDeleteDivertTactics(Object requestXmlForm,RequestURLForm requestURLForm);

}
