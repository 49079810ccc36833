/*
 * Loads classes by name through one shared URL class loader that checks, in order, its own cache,
 * classes this loader already defined, and the thread context loader. Only when the context loader
 * throws ClassNotFoundException does it read the raw bytes from the given file path and define the
 * class itself. Every class it obtains is recorded in classMap, so later calls with the same name
 * return that Class whatever classPath they pass. The single instance is created lazily under a
 * class-level lock inside a privileged action.
 */
package com.security.ireport.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.security.AccessController;
import java.security.PrivilegedExceptionAction;
import java.util.HashMap;
import java.util.Map;

/***
 * 重写类加载器
 */
public final class HotSwapClassLoader extends URLClassLoader {
	
	/**
	 * 日志
	 */
	private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

	/**
	 * 单例实例
	 */
	private static HotSwapClassLoader instance = null;

	/**
	 * 加载类存储器
	 */
	private Map<String, Class<?>> classMap = new HashMap<String, Class<?>>();

	/**
	 * 构造方法1
	 * 
	 * @param urls
	 *            urls
	 */
	private HotSwapClassLoader(URL[] urls) {
		// With no parent given, URLClassLoader uses the system class loader as parent.
		super(urls);
	}

	/**
	 * 构造方法2
	 * 
	 * @param urls
	 *            urls
	 * @param parent
	 *            parent
	 */
	private HotSwapClassLoader(URL[] urls, ClassLoader parent) {
		super(urls, parent);
	}

	/**
	 * 获取类加载器
	 * 
	 * @return 返回类加载器
	 */
	public static HotSwapClassLoader getInstance() {

		// Locking on the class object means concurrent first callers create at most one instance.
		synchronized (HotSwapClassLoader.class) {
			if (null == instance) {

				try {
					// Creating a class loader can need permission under a security manager;
					// doPrivileged runs the construction with this class's permissions rather than
					// the caller's.
					instance = AccessController.doPrivileged(new PrivilegedExceptionAction<HotSwapClassLoader>() {
						@Override
						public HotSwapClassLoader run() throws FileNotFoundException, MalformedURLException {
							// The search path is the file system root, and the parent is the
							// context loader of whichever thread first calls getInstance.
							return new HotSwapClassLoader(new URL[] { new URL("file:/") },
									Thread.currentThread().getContextClassLoader());
						}
					});
				} catch (Exception e) {
					// On failure instance stays null, so null is returned and the next call tries
					// again.
					LOGGER.error("Error to get class loader. ");
				}
			}
		}
		return instance;
	}

	/**
	 * 加载类
	 * 
	 * @param name
	 *            加载类全名
	 * @param classPath
	 *            类文件路径
	 * @return 返回Class<?>
	 * @throws ClassNotFoundException
	 *             ClassNotFoundException
	 */
	public Class<?> load(final String name, final String classPath) throws ClassNotFoundException {
		// The public entry always passes resolve as false.
		return load(name, false, classPath);
	}

	/**
	 * 加载一个类
	 * 
	 * @param name
	 *            参数一
	 * @param resolve
	 *            参数二
	 * @param classPath
	 *            类文件路径
	 * @return 返回Class<?>
	 * @throws ClassNotFoundException
	 *             ClassNotFoundException
	 */
	private Class<?> load(final String name, final boolean resolve, final String classPath)
			throws ClassNotFoundException {
		Class<?> clazz = null;
		// The cache is checked first, so a name loaded once keeps its Class even if a different
		// classPath is passed later.
		if (classMap.containsKey(name)) {
			return classMap.get(name);
		}
		final Class<?> loadedClass = super.findLoadedClass(name);
		if (null != loadedClass) {
			classMap.put(name, loadedClass);
			return loadedClass;
		}
		try {
			// loadClass throws ClassNotFoundException when the context loader cannot find the
			// name, which moves control to the catch block below.
			clazz = Thread.currentThread().getContextClassLoader().loadClass(name);
			if (clazz != null) {
				classMap.put(name, clazz);
				return clazz;
			} else {
				clazz = super.findClass(name);
				if (resolve) {
					classMap.put(name, clazz);
					super.resolveClass(clazz);
				}
				return clazz;
			}
		} catch (ClassNotFoundException e) {
			// classPath must name a file holding the compiled bytes of exactly this class.
			byte[] classbyte = loadClassData(classPath);
			// If the file could not be read, loadClassData returns null and the class is not
			// found; defining a name this loader already defined throws LinkageError.
			if (null == classbyte) {
				throw e;
			}
			// defineClass checks that the bytes declare the same binary name and throws
			// NoClassDefFoundError if they do not.
			clazz = defineClass(name, classbyte, 0, classbyte.length);
			if (clazz != null) {
				classMap.put(name, clazz);
			}
			return clazz;
		}
	}

	/**
	 * 加载类正文
	 * 
	 * @param classPath
	 *            参数一
	 * @return 返回byte[]
	 */
	private byte[] loadClassData(final String classPath) {
		// Reads the whole file into memory and returns null if opening or reading fails; load
		// treats a null result as class not found.
		FileInputStream fis = null;
		ByteArrayOutputStream baos = null;
		byte[] data = null;
		try {
			fis = new FileInputStream(classPath);
			baos = new ByteArrayOutputStream();
			final byte[] buf = new byte[8192];
			int count = 0;
			// read returns -1 at end of file; a 20000-byte file arrives as chunks of 8192, 8192
			// and 3616 bytes.
			while (-1 != (count = fis.read(buf))) {
				baos.write(buf, 0, count);
			}
			data = baos.toByteArray();
		} catch (IOException e) {
			LOGGER.error("loadClassData error");
		} finally {
			if (null != fis) {
				try {
					fis.close();
				} catch (Exception e) {
					LOGGER.error("loadClassData close fileInputStream error");
				}
			}
			if (null != baos) {
				try {
					baos.close();
				} catch (IOException e) {
					LOGGER.error("close outputStream error");
				}
			}
		}
		return data;
	}

}
