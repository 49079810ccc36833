package com.torvirio.util;

/**
 * @brief  <p>CheckConstant</p>
 *
 */
public class SSLCheckConstant {
		// 链接服务器，获取证书链，异常或者为空
	    public static final long SSL_SRV_CHAIN_NULL = 9600100;
	    // 链接服务器，获取证书链，校验不通过
	    public static final long SSL_SRV_CHAIN_CHECK_FAILED = 9600200;
	    // 链接服务器，查询本地预置证书是否存在，异常或者不存在
	    public static final long SSL_SRV_PRESET_CERT_NULL = 9600300;
	    // 链接服务器，secloud返回的信任链有问题
	    public static final long SSL_SRV_CHAIN_DATA_INVALID = 9600400;
	    // 无效的url链接
	    public static final long URL_MALFORMED_URLEXCEPTION = 9600500;
	    // 域名校验失败
	    public static final long SSL_SRV_HOSTNAME_CHECK_FAILED = 9600600;
}
