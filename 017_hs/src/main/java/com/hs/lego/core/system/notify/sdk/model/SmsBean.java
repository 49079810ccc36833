package com.hs.lego.core.system.notify.sdk.model;

import com.hs.lego.cbb.util.ArrayDeepClone;
import com.hs.lego.core.sp.sdk.model.SmsConfig;

import java.io.Serializable;

/**
 * 发送短信所用的bean
 * 
 *
 */
public class SmsBean implements Serializable{

    /**
     * Codes for an SMS attempt. 0 to 24 run in sequence, and the timeout code stands apart at
     * 1000. Do not reuse 1000 when adding codes.
     */
    public static final int ERROR_CODE_EXCEPTION = -1; // 其它情况
    public static final int ERROR_CODE_SUCCESS = 0; // 成功
    public static final int ERROR_CODE_LOGIN_FAIL = 1; // 登录失败
    public static final int ERROR_CODE_SERVERIP_EMPTY = 2; // 服务器IP为空
    public static final int ERROR_CODE_ACCOUNT_EMPTY = 3; // 账号为空
    public static final int ERROR_CODE_USER_EMPTY = 4; // 用户为空
    public static final int ERROR_CODE_PWD_EMPTY = 5; // 密码为空
    public static final int ERROR_CODE_LOGIN_EXCEPTION = 6; // 登录异常
    public static final int ERROR_CODE_PROXY_EMPTY = 7; // 代理IP为空
    public static final int ERROR_CODE_PROXY_USER_EMPTY = 8; // 代理用户为空
    public static final int ERROR_CODE_PROXY_PWD_EMPTY = 9; // 代理密码为空
    public static final int ERROR_CODE_ENCRYPT_FAIL = 10; // 密码加密失败
    public static final int ERROR_CODE_SYSTEM_BUSY = 11; // 系统忙
    public static final int ERROR_CODE_PWD_ERROR = 12; //  密码错误
    public static final int ERROR_CODE_NO_USER = 13; // 用户不存在
    public static final int ERROR_CODE_NO_ACCOUNT = 14; // 账号不存在
    public static final int ERROR_CODE_SEND_FAIL = 15; //信息发送失败
    public static final int ERROR_CODE_NO_PORT = 16; // 端口不存在
    public static final int ERROR_CODE_PORT_IN_USE = 17; // 端口被占用
    public static final int ERROR_CODE_INIT_EXCEPTION = 18; // 初始化失败
    public static final int ERROR_CODE_SET_PARA_EXCEPTION = 19; //发送短信参数设置失败
    public static final int ERROR_CODE_NO_RESPONSE = 20; //无响应
    public static final int ERROR_CODE_MODEM_BUSY = 21; //modem未空闲
    public static final int ERROR_CODE_LEN_ERROR = 22; // 短信长度不正确
    public static final int ERROR_CODE_PHONE_EMPTY = 23; // 短信接收号码为空
    public static final int ERROR_CODE_PORT_NULL = 24; //  端口不能为空
    public static final int ERROR_CODE_TIME_OUT = 1000; //连接超时

	/**
	 * Changing this value makes SMS beans serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 8528522654719960940L;
	/**
	 * 消息的唯一ID
	 */
	private long randomId =  System.currentTimeMillis() ;
	/**
	 * 消息短信接收
	 */
	private String[] phoneTo ;
	/**
	 * 消息短信内容
	 */
	private String content ;
	
	/**
	 * 国际化的KEY
	 */
	private String contentKey ;

    /**
     * 国际化多语言
     */
	private int language;

    /**
     * 存储发送结果
     */
	private boolean sendResult ;
	/**
	 * 短信模式
	 */
	private int smsMode ;
	/**
	 * 标识该信息是否需要返回结果，true为需要返回结果
	 */
	private boolean needReturn ;
	
	/**
	 * 发送短信的配置类
	 */
	private transient SmsConfig smsConfig;

    /**
     * Default 0 equals ERROR_CODE_SUCCESS, so an untouched bean reports success.
     */
    private int errorCode;

    /**
     * Starts false.
     */
    private boolean localSend;
	
	/**
	 * @param randomId the randomId to set
	 */
	public void setRandomId(long randomId) {
		// Replaces the construction-time id. Use it to give related messages one shared id.
		this.randomId = randomId;
	}

	/**
	 * @return the randomId
	 */
	public long getRandomId() {
		return randomId;
	}

	/**
	 * @return the phoneTo
	 */
	public String[] getPhoneTo() {
		return ArrayDeepClone.deepClone(phoneTo);
	}

	/**
	 * @param phoneTo the phoneTo to set
	 */
	public void setPhoneTo(final String[] phoneTo) {
		this.phoneTo = ArrayDeepClone.deepClone(phoneTo);
	}

	/**
	 * @return the content
	 */
	public String getContent() {
		return content;
	}

	/**
	 * @param content the content to set
	 */
	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * @param sendResult the sendResult to set
	 */
	public void setSendResult(boolean sendResult) {
		this.sendResult = sendResult;
	}

	/**
	 * @return the sendResult
	 */
	public boolean isSendResult() {
		return sendResult;
	}

	/**
	 * @param smsMode the smsMode to set
	 */
	public void setSmsMode(int smsMode) {
		this.smsMode = smsMode;
	}

	/**
	 * @return the smsMode
	 */
	public int getSmsMode() {
		return smsMode;
	}

	/**
	 * @param needReturn the needReturn to set
	 */
	public void setNeedReturn(boolean needReturn) {
		this.needReturn = needReturn;
	}

	/**
	 * @return the needReturn
	 */
	public boolean isNeedReturn() {
		return needReturn;
	}

	/**
	 * @param smsConfig the smsConfig to set
	 */
	public void setSmsConfig(SmsConfig smsConfig) {
		this.smsConfig = smsConfig;
	}

	/**
	 * @return the smsConfig
	 */
	public SmsConfig getSmsConfig() {
		return smsConfig;
	}

    /**
     * 功能描述：获取contentKey<br>
     * @return the contentKey
     */
    public String getContentKey() {
        return contentKey;
    }

    /**
     * 功能描述：设置contentKey<br>
     * @param contentKey the contentKey to set
     */
    public void setContentKey(String contentKey) {
        this.contentKey = contentKey;
    }

    /**
     * 功能描述：获取国际化多语言<br>
     * @return int
     */
    public int getLanguage() {
        return language;
    }

    /**
     * 功能描述：设置国际化多语言<br>
     * @param language int
     */
    public void setLanguage(int language) {
        this.language = language;
    }

    /**
     * <p>功能描述：获取错误代码</p>
     * @return int
     */
    public int getErrorCode()
    {
        return errorCode;
    }

    /**
     * <p>功能描述：设置错误代码</p>
     * @param errorCode int
     */
    public void setErrorCode(int errorCode)
    {
        this.errorCode = errorCode;
    }

    /**
     * <p>功能描述：获取本地发送标识</p>
     * @return boolean
     */
    public boolean isLocalSend()
    {
        return localSend;
    }

    /**
     * <p>功能描述：设置本地发送标识</p>
     * @param localSend boolean
     */
    public void setLocalSend(boolean localSend)
    {
        this.localSend = localSend;
    }
}
