package com.hs.lego.core.sdk.base.dataprotect.service;

/**
 * 
 * 加密接口服务，对加密SDK接口进行二次封装
 * 
 */
public interface IDataProtectService {

	/**
	 * 加密。
	 * 
	 * @param domainId
	 *            域ID
	 * @param pucPlainText
	 *            明文数据
	 * @return 密文
	 */
	public String sdpEncrypt(long domainId, String pucPlainText);

	/**
	 * 加密(工作密钥加密)。
	 * 
	 * @param pucPlainText
	 *            明文
	 * @return 密文
	 */
	public String sdpEncryptInitData(String pucPlainText);

	/**
	 * 解密。
	 * 
	 * @param domainId
	 *            域ID
	 * @param pucCipherText
	 *            密文数据
	 * @return 明文
	 */
	public String sdpDecrypt(long domainId, String pucCipherText);

	/**
	 * 解密(工作密钥解密)
	 * 
	 * @param pucCipherText
	 *            密文
	 * @return 明文
	 */
	public String sdpDecryptInitData(String pucCipherText);

	/**
	 * HMAC算法。
	 * 
	 * @param pucPlainText
	 *            数据明文。
	 * @return HMAC消息认证码。
	 */
	public String sdpHmac(String pucPlainText);

	/**
	 * 加密。
	 * 
	 * @param domainId
	 *            域ID
	 * @param pucPlainText
	 *            明文数据
	 * @return 密文
	 */
	public String sdpEncrypt(long domainId, StringBuffer pucPlainText);

	/**
	 * 加密(工作密钥加密)。
	 * 
	 * @param pucPlainText
	 *            明文
	 * @return 密文
	 */
	public String sdpEncryptInitData(StringBuffer pucPlainText);

	/**
	 * 解密。
	 * 
	 * @param pucCipherText
	 *            密文数据
	 * @param domainId
	 *            域ID
	 * @return 明文
	 */
	public StringBuffer sdpDecrypt(String pucCipherText, long domainId);

	/**
	 * 解密(工作密钥解密)
	 * 
	 * @param pucCipherText
	 *            密文
	 * @return 明文
	 */
	public StringBuffer sdpDecryptInitDataByte(String pucCipherText);

	/**
	 * HMAC算法。
	 * 
	 * @param pucPlainText
	 *            数据明文。
	 * @return HMAC消息认证码。
	 */
	public String sdpHmac(StringBuffer pucPlainText);

	/**
	 * 密码离散化。
	 * 
	 * @param pucPlainText
	 *            口令原文
	 * @return 离散化后的口令密文
	 */
	public String sdpProtectPwd(String pucPlainText);

	/**
	 * 密码离散化。
	 * 
	 * @param pucPlainText
	 *            口令原文
	 * @return 离散化后的口令密文
	 */
	public String sdpProtectPwd(StringBuffer pucPlainText);

	/**
	 * 密码校验。与离散化后的口令密文离散化前的口令原文进行比较。
	 * 
	 * @param pucPlainText
	 *            口令原文
	 * @param pucCipherText
	 *            离散化后的口令密文
	 * @return true-校验通过，false-校验失败
	 */
	public boolean sdpVerifyPwd(String pucPlainText, String pucCipherText);

	/**
	 * 密码校验。与离散化后的口令密文离散化前的口令原文进行比较。
	 * 
	 * @param pucPlainText
	 *            口令原文
	 * @param pucCipherText
	 *            离散化后的口令密文
	 * @return true-校验通过，false-校验失败
	 */
	public boolean sdpVerifyPwd(StringBuffer pucPlainText, String pucCipherText);
}
