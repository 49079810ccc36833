/*
 * Packs files and directory trees into zip archives through a recursive walk. Each public method
 * opens one ZipOutputStream on the target path and hands it to a private recursive helper. A
 * directory becomes an entry ending in "/" followed by its children under that prefix, and a
 * file's bytes are copied in under its entry name. The stream is then closed in finally. The zip
 * pair sends I/O failures up through UncheckedIOException, while the zipWithFilter pair skips
 * files whose names end with a filter suffix and only logs failures.
 */
package com.security.ireport.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipOutputStream;

/**
 * Holds only static members and is declared abstract, so it is called through the class name.
 */
public abstract class ZipUtil
{
    
    /**
     * Used as the split pattern in getDirectoryName; a slash has no special meaning in a regex, so
     * it splits literally.
     */
    private static final String ZIP_FILE_SEPARATOR = "/";
    
    /**
     * Backslashes are replaced with this character, so Windows-style and slash-separated paths
     * split the same way.
     */
    private static final Character ZIP_FILE_SEPARATOR_CHAR = '/';
    
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    
    /**
     * 压缩
     * 
     * @param inputFilePath
     * @param zipFilePath
     * @param baseName
     * @throws IOException
     */
    public static void zip(String inputFilePath, String zipFilePath, String baseName)
        throws IOException
    {
        
        LOGGER.info("zip-->begin, baseName=" + baseName);
        
        ZipOutputStream zOut = null;
        // FileNotFoundException is raised again as IOException, and other IOExceptions from the
        // recursive walk are raised again as they are.
        try
        {
            // FileOutputStream truncates an existing archive at this path; a path that cannot be
            // opened throws FileNotFoundException here, handled by the first catch.
            zOut = new ZipOutputStream(new FileOutputStream(zipFilePath));
            //设置utf-8保证中文文件名等没有乱码
            zOut.setEncoding("utf-8");
            // An empty baseName gives a single file its own name as entry name, and gives a
            // directory a top entry of just "/".
            zip(zOut, new File(inputFilePath), baseName);
        }
        catch (FileNotFoundException e)
        {
            LOGGER.error("File not find for " + baseName);
            throw new IOException("File not find for " + baseName);
        }
        catch (UncheckedIOException e)
        {
            // Thrown from inside a catch, so an unwrapped FileNotFoundException skips the sibling
            // handler above and keeps its own message.
            throw e.getCause();
        }
        finally
        {
            try
            {
                if (zOut != null)
                {
                    // Closing finishes the archive; a failure here is only logged, so it never
                    // replaces an exception already leaving the try.
                    zOut.close();
                }
            }
            catch (Exception e)
            {
                LOGGER.error("outputStream close error: " + e.getMessage());
            }
        }
        
        LOGGER.info("zip-->end");
    }
    
    /**
     * 压缩
     * 
     * @param inputFilePath
     * @param zipFilePath
     * @param baseName
     * 
     * @param filterList
     */
    public static void zipWithFilter(String inputFilePath, String zipFilePath, String baseName, List<String> filterList)
    {
        
        // Returns with nothing written and no error when either path is null, the input is missing
        // or the archive already exists, so unlike zip it never overwrites.
        if (null == inputFilePath || null == zipFilePath)
        {
            return;
        }
        File f = new File(inputFilePath);
        
        if (!f.exists())
        {
            return;
        }
        
        File file = new File(zipFilePath);
        if (file.exists())
        {
            LOGGER.warn("fileName =" + file.getName() + " is exist.");
            return;
        }
        
        ZipOutputStream zOut = null;
        try
        {
            zOut = new ZipOutputStream(new FileOutputStream(zipFilePath));
            
            LOGGER.debug("zip-->begin");
            
            // No encoding is set on this stream, unlike the single-path zip.
            zipWithFilter(zOut, f, baseName, filterList);
            
            LOGGER.debug("zip-->end");
        }
        catch (IOException e)
        {
            // The helper logs its own errors, so this mainly catches a failure to open the output
            // file; nothing is reported to the caller.
            LOGGER.error("zipWithFilter error");
        }
        catch (RuntimeException e)
        {
            LOGGER.error("zipWithFilter error");
        }
        finally
        {
            try
            {
                if (zOut != null)
                {
                    zOut.close();
                }
            }
            catch (Exception e)
            {
                LOGGER.error("close outputStream error");
            }
        }
        
    }
    
    /**
     * Recursive step for the filtered variants; each call catches and logs its own I/O and runtime
     * errors, so a failed file or child lets the walk go on with the next sibling.
     */
    private static void zipWithFilter(ZipOutputStream zOut, File file, String base, List<String> filterList)
    {
        FileInputStream in = null;
        try
        {
            if (file != null && file.isDirectory())
            {
                File[] listFiles = file.listFiles();
                
                String entryName = base + "/";
                LOGGER.debug("zip(ZipOutputStream zOut, File file, String base)-> entryName:" + entryName);
                // Directory entries are written even when every file under them is filtered out,
                // so such folders still appear in the archive.
                zOut.putNextEntry(new ZipEntry(entryName));
                
                // Example: base "logs" yields entry "logs/" and children named "logs/a.txt"; an
                // empty base gives entry "/" while children get bare names without a leading
                // slash.
                base = base.length() == 0 ? "" : base + "/";
                if (null != listFiles)
                {
                    for (int i = 0; i < listFiles.length; i++)
                    {
                        zipWithFilter(zOut, listFiles[i], base + listFiles[i].getName(), filterList);
                    }
                }
                
            }
            else if (null != file)
            {
                
                // The filter is checked only for files and before any entry is created, so an
                // excluded file adds nothing to the archive.
                if (isFileNameValid(file, filterList))
                {
                    
                    if ("".equals(base))
                    {
                        base = file.getName();
                    }
                    
                    LOGGER.debug("zip(ZipOutputStream zOut, File file, String base)-> entryName:" + base);
                    
                    zOut.putNextEntry(new ZipEntry(base));
                    LOGGER.debug("zip(ZipOutputStream zOut, File file, String base) -> " + base);
                    
                    in = new FileInputStream(file);
                    
                    // Copies in 8 KiB chunks; read returns -1 at end of file, and len can be
                    // smaller than the buffer on the last chunk.
                    byte[] bytes = new byte[8192];
                    int len;
                    while ((len = in.read(bytes)) != -1)
                    {
                        zOut.write(bytes, 0, len);
                    }
                    
                    zOut.flush();
                }
                
            }
            
        }
        catch (IOException e)
        {
            LOGGER.error("zipWithFilter IOException");
        }
        catch (RuntimeException e)
        {
            LOGGER.error("zipWithFilter RuntimeException");
        }
        finally
        {
            try
            {
                if (in != null)
                {
                    in.close();
                }
            }
            catch (Exception e)
            {
                LOGGER.error("fileInputStream close error");
            }
        }
    }
    
    /**
     * Suffix test on the bare file name: with filterList [".tmp", "bak"], "a.tmp" and "old.bak"
     * are rejected and "a.txt" is kept; a null or empty list keeps every file.
     */
    private static boolean isFileNameValid(File file, List<String> filterList)
    {
        if (filterList != null && !filterList.isEmpty())
        {
            for (String item : filterList)
            {
                if (file.getName().endsWith(item))
                {
                    return false;
                }
            }
        }
        
        return true;
    }
    
    /**
     * 压缩zip文件
     * 
     * @param directoryList
     *            要压缩的路径列表
     * @param zipFileName
     *            要生成的zip文件
     */
    public static void zip(List<String> directoryList, String zipFileName)
    {
        
        ZipOutputStream zOut = null;
        try
        {
            // No archive file is created at all when directoryList is null or empty; each item
            // goes in under its last path segment.
            if (null != directoryList && !directoryList.isEmpty())
            {
                zOut = new ZipOutputStream(new FileOutputStream(zipFileName));
                for (String item : directoryList)
                {
                    LOGGER.debug("zip-->begin");
                    // An I/O failure in any item arrives as UncheckedIOException and is logged by
                    // the RuntimeException catch below, so the remaining items are not added and
                    // the archive is closed with what was already written.
                    zip(zOut, new File(item), getDirectoryName(item));
                    LOGGER.debug("zip-->end");
                }
                
            }
        }
        catch (FileNotFoundException e)
        {
            // Reached when the archive file itself cannot be opened; a missing input file arrives
            // wrapped and is handled by the next catch.
            LOGGER.error("File not found");
        }
        catch (RuntimeException e)
        {
            LOGGER.error(e.getMessage());
        }
        finally
        {
            try
            {
                if (zOut != null)
                {
                    zOut.close();
                }
            }
            catch (Exception e)
            {
                LOGGER.error("outputStream close error");
            }
            
        }
        
    }
    
    /**
     * 压缩zip文件
     * 
     * @param directoryList
     *            要压缩的路径列表
     * @param zipFileName
     *            要生成的zip文件
     * @param filterList
     */
    public static void zipWithFilter(List<String> directoryList, String zipFileName, List<String> filterList)
    {
        
        ZipOutputStream zOut = null;
        try
        {
            if (null != directoryList && !directoryList.isEmpty())
            {
                zOut = new ZipOutputStream(new FileOutputStream(zipFileName));
                for (String item : directoryList)
                {
                    LOGGER.debug("zip-->begin");
                    // Same flow as the list zip, but the helper logs and absorbs per-file errors,
                    // so every item in the list is attempted.
                    zipWithFilter(zOut, new File(item), getDirectoryName(item), filterList);
                    LOGGER.debug("zip-->end");
                }
            }
        }
        catch (FileNotFoundException e)
        {
            LOGGER.error("File not found");
        }
        catch (RuntimeException e)
        {
            LOGGER.error(e.getMessage());
        }
        finally
        {
            try
            {
                if (zOut != null)
                {
                    zOut.close();
                }
            }
            catch (Exception e)
            {
                LOGGER.error("zipOutputStream close error");
            }
        }
    }
    
    /**
     * Returns the last path segment after backslashes become slashes, e.g. "C:\data\logs" gives
     * "logs"; String.split drops trailing empty strings, so "data/logs/" also gives "logs". A null
     * path gives null.
     */
    private static String getDirectoryName(String directoryPath)
    {
        if (directoryPath != null)
        {
            String[] dirs = directoryPath.replace('\\', ZIP_FILE_SEPARATOR_CHAR).split(ZIP_FILE_SEPARATOR);
            return dirs[dirs.length - 1];
        }
        
        return null;
    }
    
    /**
     * Recursive step for zip: I/O errors are logged and rethrown wrapped in UncheckedIOException
     * so they end the whole walk, while other runtime errors are only logged and the walk goes on
     * with the next sibling.
     */
    private static void zip(ZipOutputStream zOut, File file, String base)
    {
        FileInputStream in = null;
        try
        {
            LOGGER.debug("zip(ZipOutputStream zOut, File file, String base)-> fileName=" + file.getName());
            if (file.isDirectory())
            {
                File[] listFiles = file.listFiles();
                
                String entryName = base + "/";
                LOGGER.debug("zip(ZipOutputStream zOut, File file, String base)-> entryName:" + entryName);
                zOut.putNextEntry(new ZipEntry(entryName));
                
                base = base.length() == 0 ? "" : base + "/";
                if (null != listFiles)
                {
                    for (int i = 0; i < listFiles.length; i++)
                    {
                        zip(zOut, listFiles[i], base + listFiles[i].getName());
                    }
                }
                
            }
            else
            {
                // A file passed at top level with an empty base is stored under its own name, e.g.
                // "report.pdf".
                if (base.equals(""))
                {
                    base = file.getName();
                }
                
                LOGGER.debug("zip(ZipOutputStream zOut, File file, String base)-> entryName:" + base);
                
                zOut.putNextEntry(new ZipEntry(base));
                LOGGER.debug("zip(ZipOutputStream zOut, File file, String base) -> " + base);
                
                in = new FileInputStream(file);
                
                byte[] bytes = new byte[8192];
                int len;
                while ((len = in.read(bytes)) != -1)
                {
                    zOut.write(bytes, 0, len);
                }
                
                zOut.flush();
            }
            
        }
        catch (IOException e)
        {
            LOGGER.error("zip IOException. " + e.getMessage());
            throw new UncheckedIOException(e);
        }
        catch (UncheckedIOException e)
        {
            throw e;
        }
        catch (RuntimeException e)
        {
            LOGGER.error(e.getMessage());
        }
        finally
        {
            try
            {
                // Runs before any exception leaves, so the input file is closed on the error path
                // too.
                if (in != null)
                {
                    in.close();
                }
            }
            catch (Exception e)
            {
                LOGGER.error("inputStream close error");
            }
        }
    }
    
}
