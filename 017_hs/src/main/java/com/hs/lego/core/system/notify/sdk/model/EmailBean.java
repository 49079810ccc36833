package com.hs.lego.core.system.notify.sdk.model;

import com.hs.lego.cbb.util.ArrayDeepClone;
import com.hs.lego.nem.fault.sdk.model.RemoteNotifyServer;

import java.io.Serializable;

/**
 * 发送邮件所用的bean
 * 
 *
 */
public class EmailBean  implements Serializable
{
    /**
     * Codes for a failed send. -1 covers any case not listed here. 0 is the only success value.
     */
    public static final int ERROR_CODE_EXCEPTION = -1; // 其它情况
    public static final int ERROR_CODE_0 = 0; // 发送至SMTP服务器成功
    public static final int ERROR_CODE_1 = 1; // 无SMTP服务器的IP或域名
    public static final int ERROR_CODE_2 = 2; // 无发件人地址
    public static final int ERROR_CODE_3 = 3; // 无收件人地址
    public static final int ERROR_CODE_4 = 4; // 非有效的邮件格式
    public static final int ERROR_CODE_5 = 5; // 无效的端口号
    public static final int ERROR_CODE_6 = 6; // 无主题
    public static final int ERROR_CODE_7 = 7; // 无邮件内容
    public static final int ERROR_CODE_8 = 8; // 无信件实体
    public static final int ERROR_CODE_9 = 9; // 发送超时
    public static final int ERROR_CODE_10 = 10; // 认证错误
    public static final int ERROR_CODE_11 = 11; // 发送失败
    public static final int ERROR_CODE_12 = 12; // 附件未找到

	/**
	 * Changing this value makes beans serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 6372341777509281558L;

    /**
     * 关联标识
     */
    private long randomId = System.currentTimeMillis();
	/**
	 * 邮件接收者邮箱
	 */
	private String[] emailTo ;
	/**
	 * 邮件标题
	 */
	private String title;
	
	
	
	
	
	/**
	 * 邮件标题key
	 */
	private String titleKey;
	
	/**
	 * 邮件正文
	 */
	private String content;
	
	/**
	 * 邮件内容key
	 */
	private String contentKey;
	
	/**
	 * 邮件附件
	 */
	private String[] attachments;

    /**
     * 国际化多语言
     */
	private int language;
	
	/**
	 * @return the attachments
	 */
	public String[] getAttachments() {
		return ArrayDeepClone.deepClone(attachments);
	}

	/**
	 * @param attachments
	 *            the attachments to set
	 */
	public void setAttachments(final String[] attachments) {
		this.attachments = ArrayDeepClone.deepClone(attachments);
	}

	/**
	 * Starts false, so a bean reads as not sent until a result is set.
	 */
	private boolean sendResult ;
	
    private boolean needReturn ;

    /**
     * Null until set. Only the service overloads that take a RemoteNotifyServer show how a server
     * is chosen.
     */
    private RemoteNotifyServer remoteNotifyServer;

    /**
     * 存放接收方邮件错误代码
     */
    private int[] errorCodes = new int[0];

    /**
     * Single overall result, separate from the per-recipient errorCodes. Its default 0 equals
     * ERROR_CODE_0, which means success.
     */
    private int errorCode;

    /**
     * Starts false.
     */
    private boolean localSend;

	/**
	 * @return the emailTo
	 */
	public String[] getEmailTo() {
		return ArrayDeepClone.deepClone(emailTo);
	}

	/**
	 * @param emailTo
	 *            the emailTo to set
	 */
	public void setEmailTo(final String[] emailTo) {
		// The length check below reads the argument, not the stored field.
		this.emailTo = ArrayDeepClone.deepClone(emailTo);
		// A null or empty list leaves errorCodes as it was, so stale codes from an earlier call
		// can remain.
		if (null != emailTo && emailTo.length > 0)
        {
            // New slots are all 0, which equals ERROR_CODE_0. Three recipients give [0, 0, 0],
            // which reads as success for each until real codes are stored. Call this before
            // setErrorCodes, or it discards the codes set there.
            this.errorCodes = new int[emailTo.length];
        }
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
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
     * <p>功能描述：获取发送结果。</p>
     * @return boolean
     */
    public boolean isSendResult()
    {
        return sendResult;
    }

    /**
     * <p>功能描述：设置发送结果,true:成功 false:失败。</p>
     * @param sendResult 发送结果
     */
    public void setSendResult(boolean sendResult)
    {
        this.sendResult = sendResult;
    }

    /**
     * <p>功能描述：获得标识。</p>
     * @return long
     */
    public long getRandomId()
    {
        // Set when the bean is built and never changed after that, because this class has no
        // setter. Two beans built in the same millisecond share the id.
        return randomId;
    }

    /**
     * <p>功能描述：获取标识是否有返回值。</p>
     * @return boolean
     */
    public boolean isNeedReturn()
    {
        return needReturn;
    }

    /**
     * <p>功能描述：设置标识是否有返回值 true:返回结果 false：不返回结果 </p>
     * @param needReturn 是否返回结果
     */
    public void setNeedReturn(boolean needReturn)
    {
        this.needReturn = needReturn;
    }

    /**
     * <p>功能描述：获取RemoteNotifyServer对象。</p>
     * @return RemoteNotifyServer
     */
    public RemoteNotifyServer getRemoteNotifyServer()
    {
        return remoteNotifyServer;
    }

    /**
     * <p>功能描述：保存RemoteNotifyServer对象。</p>
     * @param remoteNotifyServer RemoteNotifyServer
     */
    public void setRemoteNotifyServer(RemoteNotifyServer remoteNotifyServer)
    {
        this.remoteNotifyServer = remoteNotifyServer;
    }

    /**
     * <p>功能描述：获取错误代码。</p>
     * @return int
     */
    public int getErrorCode()
    {
        return errorCode;
    }

    /**
     * <p>功能描述：设置错误代码。</p>
     * @param errorCode 错误代码
     */
    public void setErrorCode(int errorCode)
    {
        this.errorCode = errorCode;
    }

    /**
     * <p>功能描述：获取邮件标题国际化因子</p>
     * @return String
     */
    public String getTitleKey()
    {
        return titleKey;
    }

    /**
     * <p>功能描述：设置邮件标题国际化因子</p>
     * @param titleKey 邮件标题国际化因子
     */
    public void setTitleKey(String titleKey)
    {
        this.titleKey = titleKey;
    }

    /**
     * <p>功能描述：获取邮件内容国际化因子</p>
     * @return String
     */
    public String getContentKey()
    {
        return contentKey;
    }

    /**
     * <p>功能描述：设置邮件内容国际化因子</p>
     * @param contentKey 邮件内容国际化因子
     */
    public void setContentKey(String contentKey)
    {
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

    /**
     * <p>功能描述：获取接收方邮件错误代码</p>
     * @return int[]
     */
    public int[] getErrorCodes()
    {
        return ArrayDeepClone.deepClone(errorCodes);
    }

    /**
     * <p>功能描述：设置接收方邮件错误代码</p>
     * @param errorCodes int[]
     */
    public void setErrorCodes(int[] errorCodes)
    {
       // Nothing checks that the length matches emailTo, so callers must keep the indexes aligned.
       this.errorCodes = ArrayDeepClone.deepClone(errorCodes);
    }
}
