/*
 * Reads an on/off flag once, when the object is built, from an XML properties file under the
 * install path. controlUnicomScript then uses that flag to make the permission script exist or
 * not, through a service looked up by name on each call. When the flag is true and the service
 * reports no script, it asks the service to save one. When the flag is false, it asks the service
 * to delete the script whether or not one exists.
 */
package com.hs.atic.bis.unicom;

import com.hs.atic.sdk.bis.unicom.service.UnicomPermissionScriptService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.util.AticInstallUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 控制屏蔽权限文件是否启用
 */
public final class ControlUnicomScript {
    // 配置方联通配置文件目录
    private static final String UNICOMPATH = File.separator + "vsm_conf" + File.separator + "antiddos" + File.separator + "unicom" + File.separator +
        "unicom.xml";

    private static Log log = LogFactory.getInstance(Module.ATIC_UNICOM_SOC);

    /**
     * Stays false if initConf hits an IOException, so a later controlUnicomScript call deletes the
     * script.
     */
    private boolean isOpen = false;

    public ControlUnicomScript() {
        this.initConf();
    }

    public void controlUnicomScript() {
        log.info("ControlUnicomScript unicom isOpen is :" + this.isOpen);
        // 当前权限文件是否存在
        boolean hasPermissionScript = this.getService().isHasPermissionScript();
        if (this.isOpen) {
            if (!hasPermissionScript) {
                this.getService().savePermissionScript();
            }
        } else {
            this.getService().deletePermissionScript();
        }
    }

    private void initConf() {
        InputStream iStream = null;
        try {
            String pathName = AticInstallUtil.getInstance().getAticInstallPath() + UNICOMPATH;
            Properties properties = new Properties();
            iStream = new FileInputStream(pathName);
            properties.loadFromXML(iStream);
            // parseBoolean gives true only for "true" in any letter case; a missing property
            // (null), "yes" or "1" all give false.
            this.isOpen = Boolean.parseBoolean(properties.getProperty("atic.unicom.isOpen"));
            log.info("ControlUnicomScript unicom");
        } catch (IOException e) {
            log.error(e.getMessage());
        } finally {
            try {
                if (null != iStream) {
                    // Closed in finally so the file handle is released whether loading succeeded
                    // or threw.
                    iStream.close();
                }
            } catch (IOException e) {
                log.error(e.getMessage());
            }
        }
    }

    private UnicomPermissionScriptService getService() {
        return ServiceContext.getInstance().getService("unicomPermissionScriptService",
                UnicomPermissionScriptService.class);
    }
}
