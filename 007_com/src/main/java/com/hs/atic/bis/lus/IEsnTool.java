package com.hs.atic.bis.lus;

import java.util.List;

/**
 * 获取服务器esns信息
 */
public interface IEsnTool {
    /**
     * 获取服务器esns信息
     * 
     * @return List<String>
     */
    List<String> getServerEsns();
}
