/*
 * Lazily created singleton that chooses an ESN tool from the os.name system property when it is
 * built and hands getServerEsns calls to that tool.
 */
package com.hs.atic.bis.lus;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.List;

/**
 * 获取本服务器esn builder.</br>
 *
 */
public final class ServerEsnBuilder {
    /**
     * 单例对象instance.
     */
    private static ServerEsnBuilder instance = null;
    /**
     * 日志对象.
     */
    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * IEsnTool对象，用于多态处理.
     */
    private IEsnTool esnTool = null;

    /**
     * 构造方法.
     * 私有不提供外部访问
     */
    private ServerEsnBuilder() {
        String osName = "";
        try {
            osName = System.getProperty("os.name");
            // Only the exact value Linux selects the Linux tool; any other operating system name
            // selects the Windows tool.
            if (osName.equals("Linux")) {
                esnTool = new EsnToolLinuxImpl();
            } else {
                esnTool = new EsnToolWinImpl();
            }
        } catch (Exception e) {
            logger.error("get esn error." + e.getMessage());
        }
    }

    /**
     * 获取单例对象.
     *
     * @return ServerEsnBuilder 单例对象
     */
    public static synchronized ServerEsnBuilder getInstance() {
        // getInstance is synchronized, so concurrent first calls still create a single instance.
        if (null == instance) {
            instance = new ServerEsnBuilder();
        }
        return instance;
    }

    /**
     * 获取ESN.
     *
     * @return List ESN集合
     */
    public List<String> getServerEsns() {
        return esnTool.getServerEsns();
    }

}
