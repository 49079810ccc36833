/*
 * Static facade over a single shared IDataProtectService kept in a volatile field. The service is
 * created lazily as a DataProtectService unless setDataProtectService has installed another one
 * first. Each operation fetches the service and, if it is null, logs and throws
 * LegoCheckedException with code 102; otherwise it delegates. Local methods pin domain id 0, the
 * same domain that InitData encryption uses in LegoDataProtector. InitData methods go to the
 * init-keystore variants.
 */
package com.hs.lego.core.sdk.base.dataprotect.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.dataprotect.service.DataProtectService;
import com.hs.lego.core.sdk.base.dataprotect.service.IDataProtectService;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

/**
 * 
 * 加密接口服务.
 * 
 */
public abstract class DataProtectServiceConst {

	/** 日志接口 */
	private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_AUTH_ENCRYPT);

	/** 加密接口服务对象 */
	private static volatile IDataProtectService dataProtectService;

	/**
	 * 获取加密接口服务对象.
	 * 
	 * @return 加密接口服务
	 */
	public static IDataProtectService getDataProtectService() {
		// Double-checked locking: the first read skips the lock once the service exists. The
		// re-check under the class lock makes concurrent first callers create only one instance.
		// The volatile field makes that instance fully visible to other threads.
		if (null == dataProtectService) {
			synchronized (DataProtectServiceConst.class) {
				if (null == dataProtectService) {
					dataProtectService = new DataProtectService();
				}
			}
		}
		// The volatile field is read again here, so a concurrent setDataProtectService call made
		// after the checks decides what is returned.
		return dataProtectService;
	}

	/**
	 * 加密(工作密钥加密).
	 * 
	 * @param pucCipherText
	 *            明文
	 * @return 密文
	 */
	public static String sdpEncryptInitData(String pucCipherText) {
		String result = null;
		IDataProtectService srv = getDataProtectService();
		// Failure is reported by throwing LegoCheckedException, not by returning null. Every
		// wrapper in this class repeats this guard.
		if (null == srv) {
			String errorMsg = "getDataProtectService fail";
			LOGGER.error(errorMsg);
			throw new LegoCheckedException(102L, errorMsg);
		}
		result = srv.sdpEncryptInitData(pucCipherText);
		return result;
	}

	/**
	 * 解密(工作密钥解密)
	 * 
	 * @param pucCipherText
	 *            密文
	 * @return 明文
	 */
	public static String sdpDecryptInitData(String pucCipherText) {
		String result = null;
		IDataProtectService srv = getDataProtectService();
		if (null == srv) {
			String errorMsg = "getDataProtectService fail";
			LOGGER.error(errorMsg);
			throw new LegoCheckedException(102L, errorMsg);
		}
		result = srv.sdpDecryptInitData(pucCipherText);
		return result;
	}

	/**
	 * 加密(工作密钥加密).
	 * 
	 * @param pucCipherText
	 *            明文
	 * @return 密文
	 */
	public static String sdpEncryptInitData(StringBuffer pucCipherText) {
		String result = null;
		IDataProtectService srv = getDataProtectService();
		if (null == srv) {
			String errorMsg = "getDataProtectService fail";
			LOGGER.error(errorMsg);
			throw new LegoCheckedException(102L, errorMsg);
		}
		result = srv.sdpEncryptInitData(pucCipherText);
		return result;
	}

	/**
	 * 解密(工作密钥解密).
	 * 
	 * @param pucCipherText
	 *            密文
	 * @return 明文
	 */
	public static StringBuffer sdpDecryptInitDataBuffer(String pucCipherText) {
		StringBuffer result = null;
		IDataProtectService srv = getDataProtectService();
		if (null == srv) {
			String errorMsg = "getDataProtectService fail";
			LOGGER.error(errorMsg);
			throw new LegoCheckedException(102L, errorMsg);
		}
		// The interface method is named ...Byte but returns a StringBuffer decoded from UTF-8. The
		// result is null only if decoding throws.
		result = srv.sdpDecryptInitDataByte(pucCipherText);
		return result;
	}

	/**
	 * 本地加密.
	 * 
	 * @param pucPlainText
	 *            明文
	 * @return 密文
	 */
	public static String sdpEncryptLocal(String pucPlainText) {
		String result = null;
		IDataProtectService srv = getDataProtectService();
		if (null == srv) {
			String errorMsg = "DataProtectServiceConst.sdpEncryptLocal getDataProtectService fail";
			LOGGER.error(errorMsg);
			throw new LegoCheckedException(102L, errorMsg);
		}
		// Domain 0 is passed explicitly, so this encrypts with the main protector at domain 0
		// rather than with the init keystore.
		result = srv.sdpEncrypt(0L, pucPlainText);
		return result;
	}

	/**
	 * 本地解密.
	 * 
	 * @param pucCipherText
	 *            密文
	 * @return 明文
	 */
	public static String sdpDecryptLocal(String pucCipherText) {
		String result = null;
		IDataProtectService srv = getDataProtectService();
		if (null == srv) {
			String errorMsg = "DataProtectServiceConst.sdpDecryptLocal getDataProtectService fail";
			LOGGER.error(errorMsg);
			throw new LegoCheckedException(102L, errorMsg);
		}
		// The call reaches LegoDataProtector.sdpDecrypt. If the main protector returns null, it
		// falls back to the init-keystore protector, so ciphertext from sdpEncryptInitData also
		// decrypts here.
		result = srv.sdpDecrypt(0L, pucCipherText);
		return result;
	}

	/**
	 * 本地加密.
	 * 
	 * @param pucPlainText
	 *            明文
	 * @return 密文
	 */
	public static String sdpEncryptLocal(StringBuffer pucPlainText) {
		String result = null;
		IDataProtectService srv = getDataProtectService();
		if (null == srv) {
			String errorMsg = "DataProtectServiceConst.sdpEncryptLocal getDataProtectService fail";
			LOGGER.error(errorMsg);
			throw new LegoCheckedException(102L, errorMsg);
		}
		// The StringBuffer is UTF-8 encoded by DataProtectService, and a null buffer is treated as
		// empty.
		result = srv.sdpEncrypt(0L, pucPlainText);
		return result;
	}

	/**
	 * 本地解密.
	 * 
	 * @param pucCipherText
	 *            密文
	 * @return 明文
	 */
	public static StringBuffer sdpDecryptLocalBuffer(String pucCipherText) {
		StringBuffer result = null;
		IDataProtectService srv = getDataProtectService();
		if (null == srv) {
			String errorMsg = "DataProtectServiceConst.sdpDecryptLocal getDataProtectService fail";
			LOGGER.error(errorMsg);
			throw new LegoCheckedException(102L, errorMsg);
		}
		// Returns an empty buffer when neither protector could decrypt. Null is returned only if
		// UTF-8 decoding throws.
		result = srv.sdpDecrypt(pucCipherText, 0L);
		return result;
	}

	/**
	 * 密码离散化。
	 * 
	 * @param pucPlainText
	 *            口令原文
	 * @return 离散化后的口令密文
	 */
	public static String sdpProtectPwdLocal(StringBuffer pucPlainText) {
		String result = null;
		IDataProtectService srv = getDataProtectService();
		if (null == srv) {
			String errorMsg = "getDataProtectService fail";
			LOGGER.error(errorMsg);
			throw new LegoCheckedException(102L, errorMsg);
		}
		// No domain id is taken; hashing runs on the main protector.
		result = srv.sdpProtectPwd(pucPlainText);
		return result;
	}

	/**
	 * 密码校验。与离散化后的口令密文离散化前的口令原文进行比较。
	 * 
	 * @param pucPlainText
	 *            口令原文
	 * @param pucCipherText
	 *            离散化后的口令密文
	 * @return true-校验通过，false-校验失败
	 */
	public static boolean sdpVerifyPwdLocal(StringBuffer pucPlainText, String pucCipherText) {
		boolean result = false;
		IDataProtectService srv = getDataProtectService();
		if (null == srv) {
			String errorMsg = "getDataProtectService fail";
			LOGGER.error(errorMsg);
			throw new LegoCheckedException(102L, errorMsg);
		}
		// Tries the main protector first and then the init-keystore protector. If both fail,
		// LegoDataProtector discards its cached protectors.
		result = srv.sdpVerifyPwd(pucPlainText, pucCipherText);
		return result;
	}

	/**
	 * 设置数据加密服务
	 * 
	 * @param dataProtectService
	 *            加密接口服务
	 */
	public static void setDataProtectService(IDataProtectService dataProtectService) {
		// Plain volatile write with no lock. Passing null makes the next getDataProtectService
		// call create a new DataProtectService.
		DataProtectServiceConst.dataProtectService = dataProtectService;
	}

}
