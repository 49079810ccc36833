/*
 * Holds an eagerly created shared instance and a thread class that drains a character stream. The
 * thread logs each line at debug level, prefixed with a caller-supplied label.
 */
package com.hs.lego.core.sdk.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.InputStreamReader;

import org.apache.commons.io.LineIterator;

/**
 * Command utility; StreamGobbler logs an output stream line by line.
 * 
 */
public class LegoCmdUtil {
	private static final Log LOGGER = LogFactory
			.getInstance(Module.ATIC_CORE_BASE);

	private static LegoCmdUtil instance = new LegoCmdUtil();

	public static LegoCmdUtil getInstance() {
		return instance;
	}

	static class StreamGobbler extends Thread {
		private InputStreamReader is;
		private String type;

		public StreamGobbler(InputStreamReader is, String type) {
			this.is = is;
			this.type = type;
		}

		@Override
		public void run() {
			// Iteration ends only when the reader reaches end of input, so the thread runs until
			// the writing side closes; the reader is not closed here.
			LineIterator lin = new LineIterator(is);
			while (lin.hasNext()) {
				String output = lin.nextLine();
				LOGGER.debug(type + " : " + output);
			}
		}
	}

}
