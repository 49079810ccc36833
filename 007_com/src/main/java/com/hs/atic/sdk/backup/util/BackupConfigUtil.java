/*
 * Builds and validates the configuration used to back up and restore the database. A static
 * initializer loads the platform's basic info (host, credentials, port, install path, version and
 * DB type) into form. It then merges that with BackupConfig.xml from the classpath into the cached
 * dbBackupConfig. Callers get validated copies of that cache through getCurrentBackupConfig or
 * getRestoreBackupConfig. Validation throws ConfigBackupException with a numeric code, so a bad or
 * partly loaded file surfaces on first use rather than at class load.
 */
package com.hs.atic.sdk.backup.util;

import com.hs.atic.sdk.backup.exception.ConfigBackupException;
import com.hs.atic.sdk.backup.form.BackupConfig;
import com.hs.atic.sdk.backup.form.BackupDB;
import com.hs.atic.sdk.backup.form.ConfigBackupDBBean;
import com.hs.atic.sdk.system.form.BasicInfoForm;
import com.hs.atic.sdk.util.BasicInfoUtil;
import com.hs.atic.util.XmlUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * configration for backup and restore which have been read and checked
 *
 * <p> this class is used to store configration for backup and restore,
 * which contains db connection info and backup config in file: BackupConfig.xml
 *
 * @see BackupConfig
 */
public final class BackupConfigUtil
{
    /**
     * Not final so setLogger can swap it; the static initializer below always logs through the
     * logger set here, because setLogger can only run after class initialization.
     */
    private static Log log = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    
    /**
     * Read by loadBackupConfig, checkDBConfig and currentATICVersion, so it must be assigned
     * before dbBackupConfig is loaded.
     */
    private static BasicInfoForm form = new BasicInfoForm();

    private static BackupConfig dbBackupConfig = new BackupConfig();

    private static final String DB_TYPE_MYSQL = "MySQL";
    
    static {
        try {
            // Order matters: loadBackupConfig copies connection values out of form, so form must
            // hold the real basic info first. If any exception occurs here, it is only logged and
            // both fields keep their empty defaults, and the checks in getCurrentBackupConfig then
            // reject the config.
            form = BasicInfoUtil.getBasicInfo();
            dbBackupConfig = loadBackupConfig();
        } catch (Exception e) {
            log.error("BackupConfigUtil init error." + e.getMessage());
        }
    }
    
    public static void setLogger(Log logger) {
        BackupConfigUtil.log = logger;
    }
    
    private BackupConfigUtil()
    {
    };
    
    /**
     * Returns the child's trimmed text, so "  VSMDBbackup " yields "VSMDBbackup"; an empty child
     * yields "" rather than defaultValue, which is used only when the child is absent.
     */
    private static String getConfigItemFromElement(Element element, String nodeName,
                                                   String defaultValue)
    {
        Element confElement = element.element(nodeName);
        if (confElement != null)
        {
            return confElement.getTextTrim();
        }
        
        return defaultValue;
    }
    
    /**
     * Appends one BackupDB per XML element to backupDBs in place, in document order. A missing or
     * non-numeric id attribute makes Integer.valueOf throw NumberFormatException, which
     * loadBackupConfig does not catch.
     */
    private static void setConfigBackupDBs(List<Element> dbs, List<BackupDB> backupDBs)
    {
        for (int i = 0; i < dbs.size(); i++)
        {
            Element dbElement = dbs.get(i);
            Integer id = Integer.valueOf(dbElement.attributeValue("id"));
            String dbname = dbElement.attributeValue("name");
            String dbtype = dbElement.attributeValue("type");
            
            List<String> tables = new ArrayList<String>();
            BackupDB backupDB = new BackupDB(id, dbname, dbtype, tables);
            
            backupDBs.add(backupDB);
            
            Element tablesElement = dbElement.element("tables");
            
            if (tablesElement != null && !isCollectionEmpty(tablesElement.elements()))
            {
                List<Element> dbtables = tablesElement.elements();
                // Table names are lower-cased with a fixed English locale and de-duplicated, so
                // "Users" and "users" become one entry and the XML order of tables is not kept.
                Set<String> tableSet = new HashSet<String>();
                for (int j = 0; j < dbtables.size(); j++)
                {
                    String fullTalbeName = dbtables.get(j).getTextTrim();
                    tableSet.add(fullTalbeName.toLowerCase(Locale.ENGLISH));
                }
                backupDB.getTables().addAll(tableSet);
            }
        }
    }
    
    /**
     * Copies connection fields from form, then reads the XML for directories, info DB/table and DB
     * list. Any IO, SAX or document error is logged and the partly filled config is still
     * returned, leaving later null checks to reject it.
     */
    public static BackupConfig loadBackupConfig()
    {
        InputStream is = null;
        
        BackupConfig backupConfig = new BackupConfig();
        
        backupConfig.setInstallPath(form.getInstallPath());
        backupConfig.setHost(form.getHost());
        backupConfig.setPassword(form.getPassword());
        backupConfig.setUserName(form.getUser());
        backupConfig.setDbPort(form.getPort());
        backupConfig.setFileVersion(form.getVersion());
        
        try
        {
            File fileinstall = new File(backupConfig.getInstallPath());
            
            // read properties from config xml.
            is = BackupConfigUtil.class
                .getResourceAsStream("/com/hs/atic/sdk/backup/config/BackupConfig.xml");
            
            SAXReader saxReader = new SAXReader();
            XmlUtil.setSecureFeatureForSaxReader(saxReader);
            Document document = saxReader.read(is);
            
            Element rootElem = document.getRootElement();
            
            Element backupInfoElem = rootElem.element("BackupBaseInfo");
            
            String buckupDir = getConfigItemFromElement(backupInfoElem, "BackupDir",
                "VSMDBbackup");
            // The backup directory is a sibling of the install directory: install path
            // /opt/app/server with the default gives /opt/app/VSMDBbackup.
            backupConfig.setBackupDir(fileinstall.getParent() + File.separator + buckupDir);
            
            String buckupBatDir = getConfigItemFromElement(backupInfoElem, "BackupBatDir",
                "\\Runtime\\bin");
            // The value is appended with no separator, so it must begin with one. C:\app plus the
            // default \Runtime\bin gives C:\app\Runtime\bin. getCanonicalPath may throw the
            // IOException handled below.
            backupConfig.setBackupBatDir(fileinstall.getCanonicalPath() + buckupBatDir);
            
            backupConfig.setBackupInfoDBName(getConfigItemFromElement(backupInfoElem,
                "BackupInfoDB", null));
            backupConfig.setBackupInfoTableName(getConfigItemFromElement(backupInfoElem,
                "BackupInfoTable", null));
            
            backupConfig.setFpid(getConfigItemFromElement(backupInfoElem, "fpid", null));
            backupConfig.setSlaveMoTable(getConfigItemFromElement(backupInfoElem,
                "SlaveMoTable", null));
            backupConfig.setMoCheckMode(getConfigItemFromElement(backupInfoElem,
                "MOCheckMode", null));
            
            backupConfig.setCharSet(getConfigItemFromElement(backupInfoElem, "Charset",
                "UTF-8"));
            backupConfig.setUiMsgLocale(getConfigItemFromElement(backupInfoElem,
                "UIMsgLocale", "zh_CN"));
            
            Element backupDBListElement = rootElem.element("BackupDBList");
            List<BackupDB> backupDBs = new ArrayList<BackupDB>();
            // The list is attached before it is filled, so an empty BackupDBList still leaves a
            // non-null, empty list, which checkBackupConfig rejects.
            backupConfig.setDatabases(backupDBs);
            
            if (null != backupDBListElement
                && !isCollectionEmpty(backupDBListElement.elements()))
            {
                setConfigBackupDBs(backupDBListElement.elements(), backupDBs);
            }
            
        }
        catch (IOException e)
        {
            log.error("loadBackupConfig setConfigBackupDBs ioException");
        }
        catch (SAXException e)
        {
            log.error("Failed to load backup configuration because of SAXEception.");
        }
        catch (DocumentException e)
        {
            log.error(e.getMessage());
        }
        finally
        {
            try
            {
                if (null != is)
                {
                    is.close();
                }
            }
            catch (IOException e)
            {
                log.error("loadBackupConfig ioException");
            }
        }
        
        return backupConfig;
    }
    
    /**
     * True for both null and an empty collection.
     */
    public static boolean isCollectionEmpty(Collection coll)
    {
        if (null != coll && !coll.isEmpty())
        {
            return false;
        }
        
        return true;
    }

    // if string is empty or blank, return true, else return false
    public static boolean isEmptyString(String value)
    {
        // Whitespace-only input such as "   " trims to length 0 and counts as empty.
        if (null != value && !(value.trim().length() == 0))
        {
            return false;
        }
        
        return true;
    }

    /**
     * The value is treated as epoch milliseconds in the default time zone and formatted as a
     * 17-digit string. A new formatter is built per call because SimpleDateFormat is not
     * thread-safe.
     */
    public static String formatTime(long time)
    {
        SimpleDateFormat siFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        return siFormat.format(time);
    }
    
    /**
     * Any null connection value throws code 571637. The DB type comes from the static form, not
     * from the argument. Only the exact, case-sensitive string "MySQL" passes and sets the driver
     * class on the given copy; anything else throws 571638.
     */
    private static void checkDBConfig(BackupConfig currentBackupConfig)
        throws ConfigBackupException
    {
        if (null == currentBackupConfig.getHost() || null == currentBackupConfig.getPassword()
            || null == currentBackupConfig.getUserName()
            || null == currentBackupConfig.getDbPort())
        {
            throw new ConfigBackupException(571637);
        }

        if (DB_TYPE_MYSQL.equals(form.getDbType()))
        {
            currentBackupConfig.setDbDriverClass("com.mysql.jdbc.Driver");
        }else{
            throw new ConfigBackupException(571638);
        }
    }
    
    private static void checkBackupConfig(BackupConfig currentBackupConfig)
        throws ConfigBackupException
    {
        // Directory, info table/DB, database list, charset and locale all map to code 571639.
        // Charset and locale have defaults, so they are null only when loading stopped before
        // reaching them.
        boolean flag1 = null == currentBackupConfig.getBackupDir();
        boolean flag2 = null == currentBackupConfig.getBackupBatDir();
        boolean flag3 = null == currentBackupConfig.getBackupInfoTableName();
        
        boolean flag4 = null == currentBackupConfig.getBackupInfoDBName();
        boolean flag5 = isCollectionEmpty(currentBackupConfig.getDatabases());
        boolean flag6 = null == currentBackupConfig.getCharSet();
        boolean flag7 = null == currentBackupConfig.getUiMsgLocale();
        
        flag1 = flag1 || flag2 || flag3;
        flag4 = flag4 || flag5 || flag6 || flag7;
        if (flag1 || flag4)
        {
            throw new ConfigBackupException(571639);
        }
        
        // Checked after the group above, so a config missing both kinds of item reports 571639,
        // not 571640.
        if (null == currentBackupConfig.getFpid()
            || null == currentBackupConfig.getMoCheckMode()
            || null == currentBackupConfig.getSlaveMoTable())
        {
            throw new ConfigBackupException(571640);
        }
    }
    
    // get current backup confg, it contains all parameters for backup and restore
    public static BackupConfig getCurrentBackupConfig()
        throws ConfigBackupException
    {
        // Validation writes the driver class, so it works on a new object built through the copy
        // constructor rather than on the shared cache.
        BackupConfig currentBackupConfig = new BackupConfig(dbBackupConfig);
        
        checkDBConfig(currentBackupConfig);
        
        checkBackupConfig(currentBackupConfig);
        
        return currentBackupConfig;
    }
    
    // the version is this platform version and FPID
    public static String currentATICVersion()
        throws ConfigBackupException
    {
        // Only the fpid is checked here, not the full validation in getCurrentBackupConfig. A
        // result joins the form version and fpid, e.g. version "V1" and fpid "F2" give "V1_F2".
        if (null == dbBackupConfig.getFpid())
        {
            throw new ConfigBackupException(571641);
        }
        
        return new StringBuilder().append(form.getVersion()).append('_')
            .append(dbBackupConfig.getFpid()).toString();
    }
    
    // current backup config completed with the info of the backup file to restore
    public static BackupConfig getRestoreBackupConfig(ConfigBackupDBBean configBackupDBBean)
        throws ConfigBackupException
    {
        // Runs the full validation first, so an invalid current config throws before the restore
        // fields are copied.
        BackupConfig backupConfig = BackupConfigUtil.getCurrentBackupConfig();

        backupConfig.setBackupTime(configBackupDBBean.getBackupTime());
        backupConfig.setBackupFile(configBackupDBBean.getBackupBase());
        backupConfig.setFileFingerprint(configBackupDBBean.getFileHashCode());
        // Overwrites the platform version loaded from form with the version recorded for the
        // backup being restored.
        backupConfig.setFileVersion(configBackupDBBean.getVersion());
        backupConfig.setFileSource(configBackupDBBean.getFileSource());
        
        return backupConfig;
    }
}
