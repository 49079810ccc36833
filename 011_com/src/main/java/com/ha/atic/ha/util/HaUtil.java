/*
 * Static helpers for high-availability code. One looks up the RMI ManageService from the registry
 * on the local host. The registry port comes from the HAPORT key of /atic.conf, which is read
 * through openPropertyFile. Another loads properties from a classpath resource. The last fetches
 * the common utility service by name from the service context.
 */
package com.ha.atic.ha.util;

import com.hs.ha.rmi.ManageService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.sdk.bis.service.IAticCommonUtilService;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.Properties;

public final class HaUtil
{
	private static Log haLogger = LogFactory.getInstance(Module.ATIC_SYSTEM_COMMON);

	public static ManageService getHaService() throws RemoteException, NotBoundException
	{
		Registry registry = null;
		Properties properties = openPropertyFile("/atic.conf");
		// A missing HAPORT key gives null here, and Integer.parseInt then throws an unchecked
		// NumberFormatException to the caller.
		int port = Integer.parseInt(properties.getProperty("HAPORT"));
		registry = LocateRegistry.getRegistry("127.0.0.1", port);

		ManageService manageService = null;
		// The remote object must be bound under the name "manageService"; otherwise lookup throws
		// NotBoundException.
		manageService = (ManageService) registry.lookup("manageService");

		return manageService;
	}

	/**
	 * Loads a classpath resource into a Properties object. After an IOException it logs and
	 * returns whatever was loaded, which may be empty, so callers get no exception for a read
	 * failure.
	 */
	public static Properties openPropertyFile(String relativeFileName)
	{
		InputStream inputStream = null;
		Properties properties = new Properties();
		try
		{
			// 读取指定文件
			inputStream = HaUtil.class.getResourceAsStream(relativeFileName);
			properties.load(inputStream);
			return properties;
		}
		catch (FileNotFoundException e)
		{
			haLogger.error("execute BisUtil.openPropertyFile() failed! ");
			return properties;
		}
		catch (IOException e)
		{
			haLogger.error("execute BisUtil.openPropertyFile() failed! ");
			return properties;
		}
		finally
		{
			// The stream is closed in finally on both the success path and the error paths; a
			// close failure is only logged.
			if (null != inputStream)
			{
				try
				{
					inputStream.close();
				}
				catch (IOException e)
				{
					haLogger.error("execute BisUtil.openPropertyFile() input close error.");
				}
			}
		}
	}
	
	public static IAticCommonUtilService getAticCommonUtilService()
	{
		return ServiceContext.getInstance().getService(
				"aticCommonUtilService", IAticCommonUtilService.class);
	}
	
}
