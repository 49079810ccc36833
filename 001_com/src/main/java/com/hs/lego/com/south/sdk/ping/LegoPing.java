/*
 * Builds a ping command line for the current OS, runs it as a child process and decides
 * reachability by scanning its output for a reply marker. ping delegates to execPing, which checks
 * the host, picks a builder from the os.name property and passes the resulting string to execCmd.
 * execCmd splits that string into arguments, reads the merged output and sends it to the parser
 * for the OS. Every builder overwrites the pingCmd field, and pingPath, when set through
 * setPingPath, replaces the default executable in each builder.
 */
package com.hs.lego.com.south.sdk.ping;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.AddressUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.io.LineIterator;

/**
 * 执行ping操作
 * 
 */
public class LegoPing {
	/**
	 * 
	 * 写Actic日志
	 */
	private static final Log SLOGGER = LogFactory
			.getInstance(Module.ATIC_CORE_BASE);
	/**
	 * 读取输出时单行长度及行数的上限
	 */
	private static final int MAX_STRING_SIZE = 10240;
	/**
	 * osname
	 */
	private String osname = System.getProperty("os.name");
	/**
	 * ping命令
	 */
	private String pingCmd = "ping -w 0 -n 1";
	/**
	 * 自定义ping路径,为null时使用系统默认路径
	 */
	private String pingPath = null;
	/**
	 * 本机ip地址
	 */
	private String localip = getLocalhostIp();
	/**
	 * 尝试次数
	 */
	private int numTry = 3;

	/**
	 * ping的具体实现
	 * 
	 * @param host
	 *            ip
	 * @param retries
	 *            尝试次数
	 * @param pingTimeout
	 *            超时时间
	 * @return
	 */
	public boolean ping(final String host, final int retries,
			final int pingTimeout) {
		// Failures are logged here, including hosts rejected by validation and unsupported
		// systems, with the host passed through AticUtil.getcleanedMessage rather than logged raw.
		boolean result = execPing(host, retries, pingTimeout);
		if (!result) {
			SLOGGER.info("ping failed: " + AticUtil.getcleanedMessage(host));
		}

		return result;
	}

	/**
	 * 获取本机IP地址
	 * 
	 * @return
	 */
	private String getLocalhostIp() {
		try {
			// Runs once per instance as the localip field initializer. The address is read only by
			// the Solaris builder, as the -i argument.
			return InetAddress.getLocalHost().getHostAddress();
		} catch (UnknownHostException e) {
			SLOGGER.error("get localaddess failed: " + e.getMessage());
			// A null result makes getSolarisPing leave out the -i option.
			return null;
		}
	}

	/**
	 * 获取Solaris系统的ping命令
	 * 
	 * @param host
	 *            ip地址
	 * @return ping命令
	 */
	private String getSolarisPing(final String host) {
		if (null == localip) {
			if (null == pingPath) {
				pingCmd = "/usr/sbin/ping ";
			} else {
				pingCmd = pingPath;
			}
		} else {
			if (null == pingPath) {
				pingCmd = "/usr/sbin/ping -i " + localip;
			} else {
				pingCmd = pingPath + " -i" + " " + localip;
			}
		}
		return pingCmd + " " + host + " " + numTry;
	}

	/**
	 * 获取Linux系统的ping命令
	 * 
	 * @param host
	 *            ip地址
	 * @param retries
	 *            尝试次数
	 * @return ping命令
	 */
	private String getLinuxPing(final String host, final int retries) {

		if (null == pingPath) {
			pingCmd = "/bin/ping -c " + retries + " -w " + numTry;
		} else {
			pingCmd = pingPath + " -c " + retries + " -w" + " " + numTry;
		}
		return pingCmd + " " + host;
	}

	/**
	 * 获取FreeBSD系统的ping命令
	 * 
	 * @param host
	 *            ip地址
	 * @param retries
	 *            尝试次数
	 * @return ping命令
	 */
	private String getFreeBSDPing(final String host, final int retries) {
		if (null == pingPath) {
			// Only the count is set, with no deadline option, so pingTimeout has no effect on
			// FreeBSD.
			pingCmd = "/sbin/ping -c " + retries;
		} else {
			pingCmd = pingPath + " -c " + retries;

		}
		return pingCmd + " " + host;
	}

	/**
	 * 处理ip Windows系统
	 * 
	 * @param host
	 * @param retries
	 * @param pingTimeout
	 * @return
	 */
	private String getWindowsPing(final String host, final int retries,
			final int pingTimeout) {
		if (null == pingPath) {
			pingCmd = "ping -n " + retries + " -w";
		} else {
			pingCmd = pingPath + " -n " + retries + " -w";
		}
		return pingCmd + " " + pingTimeout * 1000 + " " + host; // windows 超时参数单位为毫秒
	}

	/**
	 * 非Windows系统
	 * 
	 * @param host
	 * @param retries
	 * @return
	 */
	private String getNonWinPing(final String host, final int retries) {
		if (null == pingPath) {
			// Reached for any OS name not matched earlier. execCmd has no parser for such systems,
			// so it runs the command and then returns false.
			pingCmd = "ping -n " + retries;
		} else {
			pingCmd = pingPath + " -n " + retries;
		}
		return pingCmd + " " + host;
	}

	/**
	 * 根据不同系统执行ping命令
	 * 
	 * @param host
	 * @param retries
	 * @param pingTimeout
	 * @return
	 */
	private boolean execPing(final String host, final int retries,
			final int pingTimeout) {
		// 对host进行合法性校验
		if (!AddressUtil.validateCmd(host)) {
			// A host that fails validation never reaches the process builder, because the host
			// text is joined into the command line.
			return false;
		}

		// One of the branches below always replaces this value. An OS name starting with "Windows"
		// is already caught by the lowercase "windows" test.
		String cmd = pingCmd + " " + host;

		if (osname.startsWith("SunOS") || osname.startsWith("Solaris")) {
			// Solaris
			cmd = getSolarisPing(host);

		} else if (osname.startsWith("Linux")) {
			// Linux
			cmd = getLinuxPing(host, retries);
		} else if (osname.startsWith("FreeBSD")) {
			cmd = getFreeBSDPing(host, retries);
		} else if (osname.toLowerCase(Locale.US).contains("windows")) {
			// Windows is matched case-insensitively, while the other systems need an exact prefix.
			cmd = getWindowsPing(host, retries, pingTimeout);
		} else if (!osname.startsWith("Windows")) {
			cmd = getNonWinPing(host, retries);
		}
		return execCmd(cmd);
	}

	/**
	 * 执行ping命令
	 * 
	 * @return
	 */
	private boolean execCmd(final String pingCmdTemp) {
		// 将字符串形式转换为字符数组形式
		String[] para = pingCmdTemp.split("\\s+");

		// Splitting on whitespace turns a pingPath that contains spaces into several arguments.
		ProcessBuilder pb = new ProcessBuilder(para);
		// Because stderr is merged into stdout, ping's error text appears among the lines read
		// below, and the parsers check it like any other line.
		pb.redirectErrorStream(true);
		Process process = null;
		try {
			process = pb.start();
		} catch (IOException e1) {
			SLOGGER.error("execCmd IOException error");
		}
		InputStreamReader ir = null;
		BufferedReader input = null;
		StringBuffer errorBuffer = new StringBuffer();
		BufferedReader errorInput = null;
		InputStreamReader errorIr = null;
		// This return happens before the try block, so the finally block that calls waitFor never
		// sees a null process.
		if (null == process) {
			SLOGGER.error("execCmd init process object occurs error, then process is null.");
			return false;
		}

		try {
			List<String> reponse = new ArrayList<String>();
			ir = new InputStreamReader(process.getInputStream(), "utf-8"); // 以UTF-8读取命令输出
			input = new BufferedReader(ir);
			LineIterator lin = new LineIterator(input);
			String line = null;
			while (lin.hasNext()) {
				line = lin.nextLine();
				// Reading stops at the first line longer than 10240 characters, or once more than
				// 10240 lines are kept. Any output after that point is left unread.
				if (line.length() > MAX_STRING_SIZE
						|| reponse.size() > MAX_STRING_SIZE) {
					break;
				}
				// Blank lines are skipped, so they do not count toward the line limit.
				if (!"".equals(line)) {
					reponse.add(line);
				}
			}
			errorIr = new InputStreamReader(process.getErrorStream(), "utf-8"); // 处理错误流，将错误信息记录下来
			errorInput = new BufferedReader(errorIr);
			String errorStr = "";
			while ((errorStr = errorInput.readLine()) != null) {
				if (errorStr.length() > 0) {
					errorBuffer.append(errorStr);
					errorBuffer.append("\n\r");
				}
			}

			if (errorBuffer.length() > 0) {
				SLOGGER.error("errorBuffer content is:" + errorBuffer.toString());
			}

			// Output is parsed for Windows, Linux, FreeBSD and Solaris. Other systems report
			// false.
			if (osname.toLowerCase(Locale.US).contains("windows")) {
				return parseWindowsResult(reponse);
			} else if (osname.startsWith("Linux")
					|| osname.startsWith("FreeBSD")) {
				// FreeBSD uses the same parser as Linux, matching the same reply marker.
				return parseLinuxResult(reponse);
			} else if (osname.startsWith("SunOS") || osname.startsWith("Solaris")) {
				// Solaris ping prints "<host> is alive" on success
				for (String solarisLine : reponse) {
					if (solarisLine.indexOf(" is alive") != -1) {
						return true;
					}
				}
				return false;
			} else {
				SLOGGER.error("none support os: " + osname);
				return false;
			}

		} catch (IOException ex) {
			SLOGGER.error("parse response execCmd occurs error.");
			return false;
		} finally {

			// The readers are closed before waiting. If waitFor throws anything other than
			// InterruptedException, the process streams are closed directly as a fallback.
			closestream(ir, input, errorIr, errorInput);
			try {
				// 等待ping进程结束
				process.waitFor();
			} catch (InterruptedException e1) {
				SLOGGER.error("close io occurs error!" + e1.getMessage());
			} catch (Exception e1) {
				try {
					process.getErrorStream().close();
					process.getInputStream().close();
					process.getOutputStream().close();
				} catch (IOException e11) {
					SLOGGER.error("close io occurs error!" + e11.getMessage());
				} catch (Exception ee) {
					SLOGGER.error("close io occurs error!" + e1.getMessage());
				}

			}
		}
	}

	/**
	 * 关闭io流
	 * @param ir
	 * @param input
	 * @param errorIr
	 * @param errorInput
	 */
	private void closestream(InputStreamReader ir, BufferedReader input,
			InputStreamReader errorIr, BufferedReader errorInput) {
		// Each reader is closed in its own try, so a failure on one close does not stop the
		// others.
		if (null != input) {
			try {
				// close response input stream
				input.close();
			} catch (IOException e) {
				SLOGGER.error("close io occurs error");
			}
		}
		if (null != ir) {
			try {
				ir.close();
			} catch (IOException e) {
				SLOGGER.error("close io occurs error");
			}
		}
		if (null != errorIr) {
			try {
				errorIr.close();
			} catch (IOException e) {
				SLOGGER.error("close io occurs error");
			}
		}
		if (null != errorInput) {
			try {
				errorInput.close();
			} catch (IOException e) {
				SLOGGER.error("close io occurs error");
			}
		}
	}

	/**
	 * 处理结果 Windows
	 * @param result
	 * @return
	 */
	private boolean parseWindowsResult(List<String> result) {
		/*
		 * 示例输出: ping -n 1 192.168.1.93
		 * 
		 * Pinging 192.168.1.93 with 32 bytes of data:
		 * 
		 * Reply from 192.168.1.93: bytes=32 time<1ms TTL=128
		 */
		for (String line : result) {
			// "s TTL=" matches the end of reply lines such as "time<1ms TTL=128". Lines without a
			// TTL field, such as timeouts, do not match.
			if (line.indexOf("s TTL=") != -1) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 处理结果 Linux
	 * @param result
	 * @return
	 */
	private boolean parseLinuxResult(List<String> result) {
		/*
		 * 示例输出: ping -c 1 -w 3 172.16.58.200
		 * 
		 * PING 172.16.58.200 (172.16.58.200) 56(84) bytes of data. 64 bytes from
		 * 172.16.58.200: icmp_seq=1 ttl=64 time=0.180 ms
		 */
		for (String line : result) {
			// This marker matches a reply to the default 56-byte payload, 64 bytes with the ICMP
			// header. A reply of a different size would not count as success.
			if (line.indexOf("64 bytes from") != -1) {
				return true;
			}
		}

		return false;
	}

	public String getPingPath() {
		return pingPath;
	}

	/**
	 * Every builder reads this value on each call, so setting it affects later pings only.
	 */
	public void setPingPath(String pingPath) {
		this.pingPath = pingPath;
	}

}
