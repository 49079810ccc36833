/*
 * Holds the start and stop entry points of the HA server. main initialises RMI first and only on
 * success records this node's start time, starts the Manager, stops it again if HA is disabled in
 * configuration, and applies floating-IP setup when configured. stop removes the floating IP,
 * stops the Manager and ends the JVM.
 */
package com.hs.ha;

import com.hs.ha.monitor.FileUtil;

import org.apache.log4j.Logger;

/**
 * Class HaMain 主类
 */
public class HaMain {
    private static Logger logger = LogManager.getInstance().getHaLog();

    /**
     * 启动vsm_ha_server 软件
     *
     * @param args
     *            传递的参数
     */
    public static void main(String[] args) {
        try {
            logger.info("ha service start begin……");

            if (HaRmi.getInstance().init()) {
                // This start time is the run date ActionThread compares when both nodes hold the
                // same role; it is recorded before the Manager starts.
                Manager.getInstance().setLocalHaRunDate(System.currentTimeMillis());

                Manager.getInstance().start();

                logger.info("start main thread success");

                // When HA is off the Manager is started and then stopped at once; the floating-IP
                // steps below still run.
                if (!Configer.getInstance().isHaEnabled()) {
                    Manager.getInstance().stop();
                }

                if (Configer.getInstance().isFloatIP()) {
                    // 配置浮动IP
                    Manager.getInstance().checkFloatIp();

                    logger.info("checkFloatIp finish");

                    // The floating IP is written into the XML files under the install path, and on
                    // the Linux variant also into the web settings.
                    XmlUtil.modifyTomcatAndInstallXmlIp(Configer.getInstance().getInstallPath(), Configer.getInstance().getFloatIP());

                    logger.info("modify xml file finish");

                    if (AticInstallUtil.getInstance().getAticInstallOS() == AticInstallUtil.VERSION_LINUX) {
                        FileUtil.modifyAticWebIp(Configer.getInstance().getFloatIP());
                    }
                }

                logger.info("ha service start success");

            } else {

                logger.error(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(36), "failure"));
            }
        } catch (RuntimeException e) {
            // Only RuntimeException is caught; the failure is logged and main returns.
            logger.error("ha service start with exception……" + e.getMessage());
        }
    }

    /**
     * 停止vsm_ha_server软件
     *
     * @param args
     *            传递的参数
     */
    public static void stop(String[] args) {

        logger.info("ha service shutdown.");
        // The floating IP is removed before the Manager stops, and System.exit(0) then ends the
        // JVM even if other threads are still running.
        Manager.getInstance().deleteFloatIp();
        Manager.getInstance().stop();

        systemExit();
    }

    /**
     * 系统退出
     */
    private static void systemExit() {
        System.exit(0);
    }

}
