/*
 * Checks at startup whether the collector's service IP has changed and carries the change through.
 * initCheckCollectorIp compares the old-IP and current-IP files in the install conf directory and
 * writes the new IP to the server_ip row of the system configuration table. Only after that
 * succeeds does it rewrite the old-IP file, so later checks see no change. The file and JDBC
 * helpers close their own resources and log failures rather than throw them.
 */
package com.hs.atic.collector.init;

import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.collector.util.AticInstallUtil;
import com.hs.atic.collector.util.LogManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.apache.log4j.Logger;

public class IpChangeTool {
	private static final Logger LOGGER = LogManager.getInstance().getSystemLog();
	private static final String TABLE_NAME = "atic_system_conf";
	/**
	 * The first parameter is the new value, the second the variable name.
	 */
	private static final String UPDATE_SQL = "UPDATE "+TABLE_NAME+" set SYS_VALUE =? where SYS_VAR = ?";
	
	/**
	 * 检查Ip是否发生变化
	 * */
	public static void initCheckCollectorIp(){
		int version = AticInstallUtil.getInstance().getAticInstallOS();
		// Runs only when AticInstallUtil reports install OS 1; otherwise the method does nothing.
		if(1==version){
			LOGGER.info("to ip change check begin.");
			String aticConfigPath = AticInstallUtil.getInstance().getCollectorInstallPath()+File.separator+"conf"+File.separator;
			String sticOldIpPath = aticConfigPath+"collector_service_ip_old";
			String oldIp = readToString(sticOldIpPath);
			String currentIp = readToString(aticConfigPath+"collector_service_ip");
			LOGGER.info("begin to ip change,oldIp="+oldIp+",currentIp="+currentIp);
			// A missing file gives null and skips the update, and so do identical values.
			if(null!=oldIp&&null!=currentIp&&!oldIp.equals(currentIp)){
				// The old-IP file is rewritten only after the database commit, so a failed update
				// leaves the mismatch in place and it is tried again on the next start.
				if(saveInDatabase(currentIp)){
					LOGGER.info("modify file content.");
					modifyContent(sticOldIpPath,oldIp,currentIp);
				}
			}
			LOGGER.info("to ip change check leave.");
		}
	}
	
	/**
	 * 保存IP到ATIC数据库
	 * */
	private static boolean saveInDatabase(String currentIp){
		// Updates the server_ip row in a manual transaction, rolling back and returning false on
		// SQLException; a null pooled connection returns false without touching the database.
		Connection conn = DBConnPool.getConnection();
		PreparedStatement ps = null;
		if(conn==null){
			LOGGER.error("DBConnPool.getConnection() retrun null.");
			return false;
		}
		try {
			conn.setAutoCommit(false);
			
			LOGGER.info("update colletor ip: "+currentIp);
			ps = conn.prepareStatement(UPDATE_SQL);
			ps.setString(1, currentIp);
			ps.setString(2, "server_ip");
			
			ps.addBatch();
			ps.executeBatch();
			conn.commit();
			LOGGER.info("update collector ip sucessfully.");
		} catch (SQLException e) {
			try {
				conn.rollback();
			} catch (SQLException e2) {
				LOGGER.error("rollback error");
			}
			LOGGER.error("update collector ip error");
			return false;
		}finally{
			// The statement and connection are closed on both paths, after any rollback.
			closePreparedStatement(ps);
			closeConnection(conn);
		}
		return true;
	}
	
	private static void closeConnection(Connection conn) {
		 try {
			 if(null!=conn){
				 conn.close();
			 }
			
		} catch (SQLException e) {
			LOGGER.error("db connection close faile");
		}
	}

	private static void closePreparedStatement(PreparedStatement ps) {
		try {
			if(null!=ps){
				ps.close();
			}
		} catch (SQLException e) {
			LOGGER.error("db statement close faile");
		}
	}

	/**
	 * 读取到字符串
	 * */
	public static String readToString(String fileName) {
        // Returns null if the path is missing or is not a regular file; otherwise reads it into a
        // buffer sized to the file length and decodes it as UTF-8.
        String content = null;
        String encoding = "UTF-8";
        File file = new File(fileName);
        if(!file.exists()||!file.isFile()){
        	return content;
        }
        Long filelength = file.length();
        byte[] filecontent = new byte[filelength.intValue()];
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // a zero-length buffer never yields -1, so an empty file is skipped
            while (filecontent.length > 0 && -1 != in.read(filecontent)) {
                content = new String(filecontent, 0, filecontent.length, encoding);
            }
        } catch(FileNotFoundException e){
        	LOGGER.error("no file.");
        } catch (IOException e) {
        	LOGGER.error("read error");
        }finally{
        	if(null!=in){
        		try {
					in.close();
				} catch (IOException e) {
					LOGGER.error("close error.");
				}
        	}
        }
        return content;
    }

	/**
	 * 修改文件内容
	 * */
	public static boolean modifyContent(String filePath,String key,String value){
		// Reads the whole file as GBK and replaces every occurrence of key with value in each
		// line. It then reopens the same path for overwriting and writes the result back. Returns
		// false on any IOException while reading or writing.
		FileInputStream fiStream = null;
		InputStreamReader inReader = null;
		BufferedReader br  = null;
		FileOutputStream foStream = null;
		OutputStreamWriter outReader = null;
		BufferedWriter bw = null;
		
		StringBuffer sbf  = new StringBuffer();
     	try {
			fiStream = new FileInputStream(filePath);
			inReader = new InputStreamReader(fiStream,"gbk");
			br = new BufferedReader(inReader);
			String line = null;
			while((line = br.readLine())!=null){
				if(line.contains(key)){
					line = line.replace(key, value);
				}
				sbf.append(line);
			}
			// The output stream opens only after reading ends, because opening with append false
			// truncates the file and would erase what is still to be read.
			foStream = new FileOutputStream(filePath, false);
			outReader = new OutputStreamWriter(foStream,"gbk");
		    bw = new BufferedWriter(outReader);
		    bw.write(sbf.toString());
		    bw.flush();
		} catch (IOException e) {
			LOGGER.error("write error");
		    return false;
		}finally{
			closeBufferedReader(br);
			closeInputStreamReader(inReader);
			closeFileInputStream(fiStream);
			// The content was flushed above, so a write failure returns false; the writer chain is
			// closed here.
			closeBufferedWriter(bw);
			closeOutputStreamWriter(outReader);
			closeFileOutputStream(foStream);
		}
     	
		return true;
		
	}

	/**
	 * Each close helper below ignores null and logs an IOException instead of passing it on, so
	 * cleanup in finally cannot change the method's result.
	 */
	private static void closeBufferedReader(BufferedReader br) {
		if(null!=br){
			try {
				br.close();
			} catch (IOException e) {
				LOGGER.error("when close br error happen.I can do nothing");
			}
		}
	}
	
	
	private static void closeInputStreamReader(InputStreamReader inReader) {
		if(null!=inReader){
			try {
				inReader.close();
			} catch (IOException e) {
				LOGGER.error("when close inReader error happen.I can do nothing");
			}
		}
	}
	
	
	private static void closeFileInputStream(FileInputStream fiStream) {
		if(null!=fiStream){
			try {
				fiStream.close();
			} catch (IOException e) {
				LOGGER.error("when close fileReader error happen.I can do nothing");
			}
		}
	}
	
	private static void closeBufferedWriter(BufferedWriter bw) {
		if(null!=bw){
			try {
				bw.close();
			} catch (IOException e) {
				LOGGER.error("when close bw error happen.I can do nothing");
			}
		}
	}
	private static void closeOutputStreamWriter(OutputStreamWriter outReader) {
		if(null!=outReader){
			try {
				outReader.close();
			} catch (IOException e) {
				LOGGER.error("when close outReader error happen.I can do nothing");
			}
		}
	}

	private static void closeFileOutputStream(FileOutputStream foStream) {
		if(null!=foStream){
			try {
				foStream.close();
			} catch (IOException e) {
				LOGGER.error("when close foStream error happen.I can do nothing");
			}
		}
	}

}
