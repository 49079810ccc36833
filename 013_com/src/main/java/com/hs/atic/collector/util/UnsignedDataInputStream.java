/*
 * Adds unsigned reads to DataInputStream over the wrapped stream.
 */
package com.hs.atic.collector.util;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class UnsignedDataInputStream extends DataInputStream {

	private static final long READUNSIGNEDVALUE = 4294967295L;
	
	public UnsignedDataInputStream(InputStream in) {
		super(in);
	}

	public long readUnsignedInt() throws IOException {
		final int value = super.readInt();
		// Masking with 2^32-1 turns int -1 into 4294967295 instead of a negative long.
		return (value & READUNSIGNEDVALUE);
	}

	public long readUnsignedLong() throws IOException {
		return super.readLong();
	}
}
