package com.security.ireport.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

/**
 * <p>
 * Title: 读取配置文件公共类
 * </p>
 */

public final class ExportConfigUtil {

	/**
	 * Stays -1 unless the configured value is strictly between 40 and 300.
	 */
	private static int emptySmallHeight = -1;

	private static boolean resultBoolean = false;

	private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

	private ExportConfigUtil() {
	}

	static {

		// 获取空文本时输出文本框的高度
		String emptySmallHeightStr = IReportConfigUtil.getInstance().getConfig(
				"empty.char.export.height");
		int tempSmallHeight = -1;
		if (null != emptySmallHeightStr && emptySmallHeightStr.length() > 0) {
			try {
				tempSmallHeight = Integer.parseInt(emptySmallHeightStr);
				// True as soon as the value parses, even when it is out of range and the height
				// stays -1.
				resultBoolean = true;
				if (tempSmallHeight > 40
						&& tempSmallHeight < 300) {
					emptySmallHeight = tempSmallHeight;
				}
			} catch (Exception e) {
				LOGGER.error(e.getMessage());
			}
		}
	}

	/**
	 * 
	 * <p>
	 * Title: getEmptySmallHeight
	 * </p>
	 * <p>
	 * Description: 获取空文本的高度
	 * </p>
	 * 
	 * @return emptySmallHeight
	 */
	public static int getEmptySmallHeight() {
		return emptySmallHeight;
	}

	/**
	 * 
	 * <p>
	 * Title: isEmptySmallHeight
	 * </p>
	 * <p>
	 * Description: 是否启用空文本新功能, 是返回true, 否则返回false
	 * </p>
	 * 
	 * @return boolean
	 */
	public static boolean isEmptySmallHeight() {
		return resultBoolean;
	}

}
