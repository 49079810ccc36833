/*
 * At bean initialization, loads unicom.xml (a java.util.Properties XML file under the install
 * path) and writes its open flag and URIs into the stored unicom configuration. It first fetches
 * the current stored record, retrying until the config service answers. If that record's pkid is
 * 0, a new form built from the file is saved. Otherwise only the open flag from the file is copied
 * onto the existing record. File errors are logged and processing goes on with whatever properties
 * were loaded. afterPropertiesSet catches RuntimeException so that a failed save does not abort
 * bean creation.
 */
package com.hs.vsm.secservice.unicom.util;

import com.hs.atic.bis.unicom.service.impl.UnicomConfigServiceImpl;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.unicom.model.UnicomConfigInfoForm;
import com.huawei.atic.util.AticInstallUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.InvalidPropertiesFormatException;
import java.util.Properties;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * UnicomConfigStartup
 *
 */
@Service
public class UnicomConfigStartup implements InitializingBean
{
    private Log log = LogFactory.getInstance(Module.ATIC_UNICOM_SOC);

    private final String unicomPath = File.separator + "vsm_conf" + File.separator + "antiddos" + File.separator
            + "unicom" + File.separator + "unicom.xml";

    @Autowired
    @Qualifier("unicomConfigService")
    private UnicomConfigServiceImpl unicomConfigService;
    
    /**
     * saveUnicomConfig
     */
    public void saveUnicomConfig()
    {
    	// AticUtil.queryUnicomConfig retries every 2 seconds while the service throws
    	// RuntimeException, so bean initialization blocks here until the config store answers.
    	UnicomConfigInfoForm unicomConfigInfoFormOrignal = AticUtil.queryUnicomConfig(unicomConfigService);
       
        // For example, the install path followed by /vsm_conf/antiddos/unicom/unicom.xml, built
        // with the platform separator.
        String pathName = AticInstallUtil.getInstance().getAticInstallPath() + unicomPath;
        Properties properties = new Properties();
        FileInputStream fileInputStream = null;
        try
        {
            fileInputStream = new FileInputStream(pathName);
            // loadFromXML accepts only the Properties XML format; any other XML ends in
            // InvalidPropertiesFormatException.
            properties.loadFromXML(fileInputStream);
            
        }
        catch (FileNotFoundException e)
        {
            // If the file cannot be opened, properties stays empty, so open becomes false and all
            // four URIs are null.
            log.error("FileNotFoundException saveUnicomConfig");
        }
        catch (InvalidPropertiesFormatException e)
        {
            log.error("InvalidPropertiesFormatException saveUnicomConfig");
        }
        catch (IOException e)
        {
            log.error("IOException saveUnicomConfig");
        }
        finally
        {
            try
            {
                if (fileInputStream != null)
                {
                    fileInputStream.close();
                }
            }
            catch (IOException e)
            {
                log.error("load close file failed");
            }
        }
        
        String isOpen = properties.getProperty("atic.unicom.isOpen");
        String cleanTaskStartUri = properties.getProperty("unicom.uri.cleanTaskStartUri");
        String cleanTaskStopUri = properties.getProperty("unicom.uri.cleanTaskStopUri");
        String cleanlog = properties.getProperty("unicom.uri.cleanlog");
        String cleanAlarm = properties.getProperty("unicom.uri.cleanAlarm");
        
        UnicomConfigInfoForm unicomConfigInfoForm = new UnicomConfigInfoForm();
        
        // Only "true" or "false" after trimming are accepted; a missing value, "TRUE" or "yes" all
        // give false.
        unicomConfigInfoForm.setOpen(null!=isOpen && (isOpen.trim().equals("true") || isOpen.trim().equals("false")) ? Boolean.parseBoolean(isOpen.trim()) : false);
        unicomConfigInfoForm.setCleanlog(cleanlog);
        unicomConfigInfoForm.setCleanAlarm(cleanAlarm);
        unicomConfigInfoForm.setCleanTaskStartUri(cleanTaskStartUri);
        unicomConfigInfoForm.setCleanTaskStopUri(cleanTaskStopUri);

        // A pkid of 0 is treated as meaning no stored record exists yet.
        if(unicomConfigInfoFormOrignal.getPkid() == 0)
        {
        	  // The new record carries the file's flag and four URIs; no certificate alias is set
        	  // here.
        	  unicomConfigService.saveUnicomConfig(unicomConfigInfoForm);
        }
        else
        {
          // When a record exists, the URIs in the file are ignored and only the open flag is
          // refreshed.
          unicomConfigInfoFormOrignal.setOpen(unicomConfigInfoForm.isOpen());
          unicomConfigService.saveUnicomConfig(unicomConfigInfoFormOrignal);
        }
        
        log.info("init unicomConfigInfoForm form xml to DB is finish");
    }

    /**
     * Runs once Spring has injected unicomConfigService, which saveUnicomConfig needs.
     */
    @Override
    public void afterPropertiesSet() throws Exception
    {
        log.info("############ saveUnicomConfig ");
        try
        {
            saveUnicomConfig();
        }
        catch (RuntimeException e)
        {
            log.error("RuntimeException saveUnicomConfig");
        }
    }
}
