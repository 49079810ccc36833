package com.hs.atic.collect.service;

import java.util.List;

/**
 * 远程命令返回结果处理接口
 *
 */
public interface IIssuedCommandResultAnalyze {

    /**
     * 根据老的key 结果，下一个key 运行
     */
    String analyze(List<String> results);
}
