/*
 * Loads JDBC connection definitions from dbConfig.xml under the application root, registers each
 * with DBPoolFactory and keeps them in a static map keyed by connection id; it also opens HSQLDB
 * file connections for CSV sources. getInstance creates the single instance on first use. Its
 * constructor parses the XML into configs, derives a database type from each driver class, and
 * replaces the static map with the result of pool registration. A repeated connection id empties
 * the map and stops loading, so no lookup by id then finds a type.
 */
package com.security.ireport.engine.dataset;

import com.hs.atic.util.XmlUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.connpool.DBPoolFactory;
import com.security.ireport.util.IReportConfigUtil;
import com.security.ireport.util.IReportUtil;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public final class DBConnectionManager
{
    private static final transient Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * Connection id to config; replaced as a whole by the constructor through setDbConfigMap and
     * read by getConnectionType.
     */
    private static Map<String, JdbcConnectorCfg> dbConfigMap = new HashMap<String, JdbcConnectorCfg>();

    private static DBConnectionManager dbConnectionMgr = null;

    private DBConnectionManager()
    {
        List<JdbcConnectorCfg> list = initDbConfig();
        setDbConfigMap(addDBToPool(list));
    }

    private List<JdbcConnectorCfg> initDbConfig()
    {
        List<JdbcConnectorCfg> jdbcConnCfgs = new ArrayList<JdbcConnectorCfg>();
        String pathDBConfig = new StringBuilder().append(IReportUtil.getRealPath())
                .append("/iReport/iReportBiz/config/")
                .append("dbConfig.xml")
                .toString();

        SAXReader saxReader = new SAXReader();

        try
        {
            XmlUtil.setSecureFeatureForSaxReader(saxReader);

            File file = new File(pathDBConfig);

            // A missing or malformed file throws DocumentException, which is caught below and
            // logged, leaving the returned list empty.
            Document document = saxReader.read(file);
            if (document != null)
            {
                Element root = document.getRootElement();

                // Each direct child of the root is one connection definition.
                List<?> elementList = root.elements();
                Iterator<?> elementIter = elementList.iterator();

                getJDBCConnCfgList(elementIter, jdbcConnCfgs);
            }
        }
        catch (SAXException e)
        {
            LOGGER.error("initDbConfig getJDBCConnCfgList failed SAXException." +
                    e.getMessage());
        }
        catch (DocumentException e)
        {
            LOGGER.error("initDbConfig getJDBCConnCfgList failed DocumentException.");
        }

        return jdbcConnCfgs;
    }

    /**
     * Builds one config per child element: its id attribute becomes the connection id, and child
     * elements named driverClass, url, username and password fill those settings. Other child
     * names are ignored, and when a name repeats the last one wins.
     */
    private void getJDBCConnCfgList(Iterator<?> elementIter, List<JdbcConnectorCfg> jdbcConnCfgs)
    {
        JdbcConnectorCfg jdbcConnectorCfg = null;
        while (elementIter.hasNext())
        {
            Element element = (Element) elementIter.next();
            //获取属性id
            Attribute id = element.attribute("id");
            //创建子元素的迭代器
            List<?> detailList = element.elements();
            Iterator<?> detailIter = detailList.iterator();

            //组装bean
            jdbcConnectorCfg = new JdbcConnectorCfg();
            jdbcConnectorCfg.setConnId(id.getData().toString());

            //遍历子元素
            while (detailIter.hasNext())
            {
                Element detialElement = (Element) detailIter.next();
                if ("driverClass".equals(detialElement.getName()))
                {
                    jdbcConnectorCfg.setDriverClass(detialElement.getData().toString());
                }
                else if ("url".equals(detialElement.getName()))
                {
                    jdbcConnectorCfg.setUrl(detialElement.getData().toString());
                }
                else if ("username".equals(detialElement.getName()))
                {
                    jdbcConnectorCfg.setUserName(detialElement.getData().toString());
                }
                else if ("password".equals(detialElement.getName()))
                {
                    jdbcConnectorCfg.setPassword(detialElement.getData().toString());
                }
            }
            //根据驱动类确定数据库类型
            String driverClass = jdbcConnectorCfg.getDriverClass();
            // The type is derived only after all children are read, so the driver class is known
            // by then.
            jdbcConnectorCfg.setType(getDBTypeByDriverClass(driverClass));

            jdbcConnCfgs.add(jdbcConnectorCfg);
        }
    }

    /**
     * Maps a driver class by substring, checked in order: a name containing mysql or mariadb gives
     * mysql, then oracle, then sqlserver. For example org.mariadb.jdbc.Driver yields mysql, and an
     * unmatched class yields an empty string.
     */
    private String getDBTypeByDriverClass(String driverClass)
    {
        String dbType = "";

        if (driverClass.contains("mysql") || driverClass.contains("mariadb"))
        {
            dbType = "mysql";
        }
        else if (driverClass.contains("oracle"))
        {
            dbType = "oracle";
        }
        else if (driverClass.contains("sqlserver"))
        {
            dbType = "sqlserver";
        }
        return dbType;
    }

    /**
     * Registers configs in file order and stops at the first duplicate id; because addToPool
     * clears the map at that point, the result is empty, and nothing here removes entries already
     * handed to DBPoolFactory.
     */
    private Map<String, JdbcConnectorCfg> addDBToPool(List<JdbcConnectorCfg> jdbcConnCfgs)
    {
        Map<String, JdbcConnectorCfg> map = new HashMap<String, JdbcConnectorCfg>();

        if (null == jdbcConnCfgs || jdbcConnCfgs.isEmpty())
        {
            return map;
        }

        // 出现重复的连接ID时停止加载
        for (JdbcConnectorCfg item : jdbcConnCfgs)
        {
            if (addToPool(item, map))
            {
                break;
            }
        }

        return map;
    }

    /**
     * Returns true only for a duplicate id. A null or blank id is logged and skipped; a config
     * whose pool registration throws is logged and left out of the map, and loading continues.
     */
    private boolean addToPool(JdbcConnectorCfg item, Map<String, JdbcConnectorCfg> map)
    {
        boolean ret = false;

        if (null == item.getConnId() || item.getConnId().trim().isEmpty())
        {
            LOGGER.error("dbConnectId is null.");
        }
        else
        {
            if (!map.containsKey(item.getConnId()))
            {
                try
                {
                    DBPoolFactory.getInstance().add(item);
                    map.put(item.getConnId(), item);
                }
                catch (Exception e)
                {
                    LOGGER.error("dbConnectId =" + item.getConnId() + ". " + e.getMessage());
                }
            }
            else
            {
                map.clear();
                LOGGER.error("dbConnectId =" + item.getConnId() +
                        " is exist, remove all dbConnect, load failed.");
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Creates the instance on the first call, which also triggers the XML load and pool
     * registration.
     */
    public static DBConnectionManager getInstance()
    {
        if (null == dbConnectionMgr)
        {
            dbConnectionMgr = new DBConnectionManager();
        }

        return dbConnectionMgr;
    }

    /**
     * Returns the derived type such as mysql, an empty string for an unrecognised driver, or null
     * for an unknown id.
     */
    public String getConnectionType(String connectionId)
    {
        if (dbConfigMap.containsKey(connectionId))
        {
            return dbConfigMap.get(connectionId).getType();
        }
        else
        {
            return null;
        }
    }

    /**
     * Loads the HSQLDB driver and opens a file-mode database at the given path with credentials
     * from IReportConfigUtil; any failure is logged and null is returned, which the CSV collector
     * tests before use.
     */
    public Connection getCSVConnection(String filePath)
    {
        Connection conn = null;
        try
        {
            Class.forName("org.hsqldb.jdbcDriver");
            String userName = IReportConfigUtil.getInstance().getCsvDbUserName();
            String pwd = IReportConfigUtil.getInstance().getCsvDbPwd();
            conn = DriverManager.getConnection("jdbc:hsqldb:file:" + filePath,
                    userName,
                    pwd);
        }
        catch (ClassNotFoundException e)
        {
            LOGGER.error("getCSVConnection ClassNotFoundException to getConnection. ");
        }
        catch (SQLException e)
        {
            LOGGER.error("getCSVConnection SQLException to getConnection. ");
        }
        catch (RuntimeException e)
        {
            LOGGER.error("getCSVConnection RuntimeException to getConnection. ");
        }
        return conn;
    }

    public Map<String, JdbcConnectorCfg> getDbConfigMap()
    {
        return dbConfigMap;
    }

    /**
     * Replaces the map shared by every caller of getDbConfigMap and getConnectionType.
     */
    public static void setDbConfigMap(Map<String, JdbcConnectorCfg> dbConfig)
    {
        dbConfigMap = dbConfig;
    }
}
