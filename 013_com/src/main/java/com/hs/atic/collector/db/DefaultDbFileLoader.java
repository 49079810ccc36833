/*
 * Runs as a worker thread that bulk-loads semicolon-separated files into database tables using
 * MySQL LOAD DATA LOCAL INFILE. Producers call loadFile2Db, which adds or merges a task into a
 * pending set under this object's monitor and wakes the worker. run waits on that monitor while
 * the set is empty, swaps the set out through getTasks, and then imports every file of every task
 * outside the lock on the loader's own connection. A loaded file is deleted. On failure the
 * connection is replaced and the file is left in place, or moved to the error directory once it is
 * more than thirty minutes old.
 */
package com.hs.atic.collector.db;

import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * 文件数据导入数据库的加载器
 *
 * @classname DefaultDbFileLoader
 *
 */
public class DefaultDbFileLoader implements DbFileLoader, Runnable {
    
    /**
     * log
     */
    private static final Logger LOGGER = LogManager.getInstance().getDBLog();
    
    /**
     * connection
     */
    private Connection con;
    
    /**
     * 任务set
     */
    private Set<DbFileTask> tasks = new HashSet<DbFileTask>();
    
    /**
     * 分隔符
     */
    public static final String SEPARATOR = ";";
    
    /**
     * 构造方法
     */
    public DefaultDbFileLoader()
    {
        
        // The pool may return null here; run then tries again to obtain a connection before
        // importing.
        con = DBConnPool.getConnection();
        
    }
    
    public Connection getConnection()
    {
        return con;
    }
    
    public void setConnection(Connection cons)
    {
        
        con = cons;
        
    }
    
    /**
     * 为mysql变更\为\\
     *
     * @param absolutePath
     * @return
     */
    public String mySqlFormat(String absolutePath)
    {
        
        // Example: C:\data\a.txt becomes 'C:\\data\\a.txt'. The quotes make the path a SQL string
        // literal, and the backslashes are doubled because MySQL treats a backslash in a string
        // literal as an escape.
        String directory = "'" + absolutePath.replace("\\", "\\\\") + "'";
        return directory;
        
    }
    
    /**
     * run方法
     */
    @Override
    public void run()
    {
        
        while (true)
        {
            
            synchronized (this)
            {
                
                // The emptiness check is repeated after each wake-up, so a spurious wake-up or an
                // interrupt just returns to waiting.
                while (tasks.isEmpty())
                {
                    
                    try
                    {
                        
                        this.wait();
                        
                    } //此处等待 task有任务 notify
                    catch (InterruptedException e)
                    {
                        
                        LOGGER.error(" Thread.sleep() InterruptedException!" + e.getMessage());
                        
                    }
                    
                }
                
            }
            
            // getTasks swaps in a fresh set under the lock, so producers can keep adding tasks
            // while this thread imports without holding the monitor.
            Set<DbFileTask> fileTasks = getTasks(); //获取文件列表后进行处理
            
            if (null == con)
            {
                
                resetConnection();
            }
            
            // If still without a connection, the thread sleeps one second and loops; the tasks
            // already swapped out are not put back into the pending set.
            if (null == con)
            {
                
                try
                {
                    
                    Thread.sleep(1000);
                    
                } // 未获取连接 需等待后重新获取
                catch (InterruptedException e)
                {
                    
                    LOGGER.error(" Thread.sleep() InterruptedException!" + e.getMessage());
                    
                }
                continue;
                
            }
            
            // Files are imported one after another on the same connection, each with its own
            // statement.
            for (DbFileTask task : fileTasks)
            {
                
                String tableName = task.getTableName();
                for (File file : task.getFiles())
                {
                    
                    import2Db(file, tableName);
                    
                }
                
            }
            
        }
        
    }
    
    /**
     * Hands the whole pending set to the caller and starts a new empty one, so each task is taken
     * exactly once.
     */
    private synchronized Set<DbFileTask> getTasks()
    {
        
        Set<DbFileTask> copy = tasks;
        tasks = new HashSet<DbFileTask>();
        return copy;
        
    }
    
    /**
     * 文件数据导入数据库
     *
     * @param file
     * @return void
     */
    private void import2Db(final File file, String tableName)
    {
        
        String filePath = null;
        try
        {
            
            // If the canonical path cannot be resolved, filePath stays null and the else branch
            // only logs.
            filePath = file.getCanonicalPath();
            
        }
        catch (IOException e)
        {
            LOGGER.error("getCanonicalPath() throws IOException");
        }
        
        // import into database
        if (null != filePath && !"".equals(filePath))
        {
            
            // For file /tmp/x.txt and table T this builds: load data concurrent local infile
            // '/tmp/x.txt'  into table  T FIELDS  TERMINATED BY ';'; the table name is
            // concatenated as given.
            String sql = new StringBuilder("load data concurrent local infile ").append(mySqlFormat(filePath))
                    .append("  into table  ")
                    .append(tableName)
                    .append(" FIELDS  TERMINATED BY '")
                    .append(SEPARATOR)
                    .append("'")
                    .append(";")
                    .toString();
            PreparedStatement stmt = null;
            try
            {
                
                if (null != con)
                {
                    
                    stmt = con.prepareStatement(sql);
                    stmt.execute();
                    // The file is deleted only after the statement returns without an exception;
                    // if the delete fails, that is logged and the file remains on disk.
                    boolean delete = file.delete();
                    if (delete)
                    {
                        LOGGER.info("delete temp file ok ,file name is : " + file.getName());
                    }
                    else
                    {
                        LOGGER.info("delete temp file fail ,file name is : " + file.getName());
                    }
                    LOGGER.info(" write  db success ");
                    
                }
                
            }
            catch (Exception e)
            {
                
                // Any exception during the load replaces the connection, so the next file uses a
                // fresh connection from the pool, which may be null.
                resetConnection(); //insert异常 从连接池中取新的连接
                
                // 文件超过30分钟仍未导入成功，移至错误目录
                int retryTime = 30 * 60 * 1000;
                // Age is measured from the file's last-modified time, not from the first failure:
                // 30*60*1000 = 1,800,000 ms, so a file last written 31 minutes ago is moved on its
                // first failed load.
                long timeInterval = System.currentTimeMillis() - file.lastModified();
                if (timeInterval > retryTime)
                {
                    
                    LOGGER.error("when import file 2 db,error happend,fileName is :"
                            + file.getName());
                    try
                    {
                        
                        String errorPath = EventUtil.ERROR_EVENT_FILE_DIRECTORY + File.separator
                                + file.getName();
                        File tempFile = new File(errorPath);
                        // The file is moved into EventUtil.ERROR_EVENT_FILE_DIRECTORY under the
                        // same name; if the rename fails, the file is deleted instead.
                        if (!file.renameTo(tempFile))
                        {
                            
                            boolean delete = file.delete();
                            if (!delete)
                            {
                                
                                LOGGER.error("I delete file in error");
                                
                            }
                            LOGGER.error("I del file : " + file.getName());
                            
                        }
                        
                    }
                    catch (RuntimeException e1)
                    {
                        LOGGER.error("rename file error ,filename is:" + file.getName());
                    }
                    
                }
                try
                {
                    
                    // Every failed load is followed by a one-second pause before the next file.
                    Thread.sleep(1000);
                    
                }
                catch (InterruptedException e1)
                {
                    
                    LOGGER.error("import2Db thread sleep InterruptedException error. "
                            + e1.getMessage());
                    
                }
                
            }
            finally
            {
                if (null != stmt)
                {
                    try
                    {
                        stmt.close();
                    }
                    catch (SQLException e)
                    {
                        LOGGER.error("close stmt error");
                    }
                }
            }
        }
        else
        {
            
            LOGGER.error("filePath is wrong");
            
        }
        
    }
    
    /**
     * 当连接异常时 重新从连接池获取连接
     */
    private void resetConnection()
    {
        
        // Errors while closing the old connection are logged and ignored; the replacement from the
        // pool may be null, which run checks on its next pass.
        if (con != null)
        {
            try
            {
                
                con.close();
                
            }
            catch (Exception e)
            {
                
                LOGGER.error("unkonw error! " + e.getMessage());
                
            }
        }
        con = DBConnPool.getConnection();
        LOGGER.warn("now the con is invalid ,I retrieve a new one");
        
    }
    
    /**
     * 导入
     */
    @Override
    public synchronized void loadFile2Db(final DbFileTask task)
    {
        
        // A task equal to one already pending is merged into that task, because HashSet.add would
        // silently ignore it and its files would be lost.
        if (tasks.contains(task))
        {
            
            Iterator<DbFileTask> itor = tasks.iterator();
            while (itor.hasNext())
            {
                
                DbFileTask taskInCache = itor.next();
                if (taskInCache.equals(task))
                {
                    
                    taskInCache.merge(task);
                    
                }
                
            }
            
        }
        else
        {
            
            tasks.add(task);
            
        }
        
        // Wakes the worker blocked in run whether the task was added or merged.
        notifyAll();
        
    }
    
}
