/*
 * Reads static fingerprint records of subtype 10 and discards them. For each of dataBodyLength
 * records, two unsigned ints are read and an info line is logged. Any other subtype returns at
 * once. Exceptions are logged, and the stream is closed in all cases.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.IpSuitEvent;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * 包含 静态指纹、等信息
 */
public class StaticFingerParserV3 implements EventDataParser {
	
	private static final int STATIC_FINGER = 10;
	private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();
	@Override
	public void parseData(byte[] datas,
			IpSuitEvent ipEvent, int subType, int dataBodyLength)
			throws IOException {
		if (subType != STATIC_FINGER) {
			return;
		}
		UnsignedDataInputStream dataInput = null;

		try {
			dataInput = new UnsignedDataInputStream(
					new ByteArrayInputStream(datas));
			// Each record takes 8 bytes, so the stream advances past it without keeping any value.
			for (int i = 0; i < dataBodyLength; i++) {
				// 静态指纹数据仅接收，不处理
				dataInput.readUnsignedInt();
				dataInput.readUnsignedInt();
				LOGGER.info("I recive a StaticFingerEvent,do not process it");
			}

		} catch (Exception e) {
			LOGGER.error("when close stram error!" + e.getMessage());
		} finally {
			if (null != dataInput) {
				dataInput.close();
			}
		}
	}
}
