/*
 * Decides whether an HTTP request passes a CSRF check. A URL on the weak white list passes unless
 * it is also on the weak black list. A GET request off the black list also passes. Every other
 * request must present a token equal to the one stored in the session under CFNMAE_S. That token
 * is looked for in the cfNameHF header, then in the multipart body or a request parameter of the
 * same name. getNewValue produces fresh random values, and the two nested classes buffer a request
 * body in memory so it can be read more than once.
 */
package com.hs.lego.ui.plat.common.filter.csrf;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.AESUtil;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.text.Normalizer;
import java.util.Locale;

import javax.servlet.ReadListener;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.fileupload.servlet.ServletFileUpload;

/**
 * CsrfGuard.
 */
public final class CsrfGuard {

    /**maximum characters buffered for one line of a multipart body.*/
    public static final int MAX_COUNT = 102400;

    /**maximum lines scanned in a multipart body.*/
    public static final int MAX_LINE_COUNT = 500;

    /**session key value for xsrf(csrf) token check.*/
    public static final String SESSION_KEY_NAME = "CFNMAE_S";

    /**variable key name for xsrf(csrf) token check value.*/
    public static final String CHECK_KEY_NAME = "cfNameHF";

    /**variable key name for xsrf(csrf) token check configuration flag id.*/
    public static final String CHECK_KEY_NAME_FLAG = "needCfNameCheck";

    /**single instance.*/
    private static final CsrfGuard INSTANCE = new CsrfGuard();

    /**Logger for this class.*/
    private static final Log LOG = LogFactory.getInstance(Module.ATIC_CORE_BASE);

    /**
     * single instance.
     *
     * @return instance
     */
    public static CsrfGuard getInstance() {
        // The class keeps no per-instance fields, so this one eagerly created instance serves
        // every caller.
        return INSTANCE;
    }

    /**
     * getNewValue.
     *
     * @return String
     */
    public String getNewValue() {
        // Thirty-two random bytes from SecureRandom; written as two hex digits per byte they give
        // 64 characters, the only length validTokenFormat accepts.
        byte[] bytes = new byte[32];
        SecureRandom random = new SecureRandom();
        random.nextBytes(bytes);
        return AESUtil.parseByte2HexStr(bytes);
    }

    /**
     * is validRequest.
     *
     * @param request .
     * @param response .
     * @return boolean
     */
    public boolean isValidRequest(final HttpServletRequest request,
            final HttpServletResponse response) {
        // Starts false, so the early return on a decoding failure denies the request.
        boolean validRequest = false;

        String uri = request.getRequestURI();
        try {
            // The URI is percent-decoded and then NFKC-normalised before list matching, so an
            // encoded form such as "%2F" is compared as the plain character.
            uri = URLDecoder.decode(uri, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            LOG.error("csrf check error, xhrToken : " + e.getMessage());
            return validRequest;
        }
        uri = Normalizer.normalize(uri, Normalizer.Form.NFKC);

        boolean isWeakWhiteURL = CsrfGuargXmlHelper.getInstance().isWeakWhiteURL(uri);
        boolean isPostQeqURL = CsrfGuargXmlHelper.getInstance().isWeakBlackURL(uri);

        // For example, a POST to a URL on the white list but not the black list passes with no
        // token. The same URL on both lists falls through to the method and token checks.
        if (isWeakWhiteURL && !isPostQeqURL) {
            validRequest = true;
        } else {
            String method = request.getMethod();
            // The method comparison ignores case. A GET to a black-listed URL still needs a token,
            // and any method other than GET (PUT, DELETE and so on) needs one for non-white-listed
            // URLs.
            if (method.equalsIgnoreCase("get") && !isPostQeqURL) {
                validRequest = true;
            } else {
                boolean approval = validCsrfToken(request);
                if (approval) {
                    validRequest = true;
                } 
            }
        }

        return validRequest;
    }

    /**
     * valid csrf token.
     *
     * @param request .
     * @return boolean
     */
    private boolean validCsrfToken(final HttpServletRequest request) {

        boolean valid = false;

        // getSession(false) does not create a session. A request without one is rejected, since
        // there is no stored token to compare against.
        HttpSession session = request.getSession(false);
        if (null == session) {
            return valid;
        }
        String sToken = (String) session.getAttribute(SESSION_KEY_NAME);
        if (null == sToken || sToken.isEmpty()) {
            return valid;
        }

        // The header takes precedence: the body or parameter is consulted only when the header is
        // missing or empty.
        String xhrToken = request.getHeader(CHECK_KEY_NAME);
        if (null == xhrToken || xhrToken.isEmpty()) {
            // For multipart requests the token is read by scanning the raw body, and reading that
            // body consumes the request's input stream.
            boolean isMultipart = ServletFileUpload.isMultipartContent(request);
            if (isMultipart) {
                xhrToken = multipartContentToken(request);
            } else {
                xhrToken = request.getParameter(CHECK_KEY_NAME);
            }
        }

        // Read separately from xhrToken, so check has a second candidate when the first does not
        // match.
        String paramToken = request.getParameter(CHECK_KEY_NAME);

        if (null != paramToken && !paramToken.isEmpty()) {
            paramToken = Normalizer.normalize(paramToken, Normalizer.Form.NFKC);
        }
        // a repeated parameter arrives comma-joined; use the first non-blank value
        if (null != paramToken) {
            if (paramToken.contains(",")) {
                // Example: " ,abc" splits into " " and "abc"; the blank piece is skipped and "abc"
                // is used untrimmed. If no piece is non-blank, as with ",," (split drops trailing
                // empty strings), the whole string is kept.
                String[] argsTokens = paramToken.split(",");
                int length = argsTokens.length;
                for (int i = 0; i < length; i++) {
                    if (null != argsTokens[i] && !"".equals(argsTokens[i].trim())) {
                        paramToken = argsTokens[i];
                        break;
                    }
                }
            }
        }

        // The initial false is passed in, so the result is true only when check accepts one of the
        // tokens.
        valid = check(valid, sToken, xhrToken, paramToken);
        return valid;
    }

    /**
     * multipartContentToken.
     *
     * @param request .
     * @return String
     */
    private String multipartContentToken(final HttpServletRequest request) {
        ServletInputStream servletInputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        String formDataToken = null;
        try {
            servletInputStream = request.getInputStream();
            inputStreamReader = new InputStreamReader(servletInputStream, "UTF-8");
            bufferedReader = new BufferedReader(inputStreamReader);
            boolean isTokenLine = false;
            // Reads one character at a time so line boundaries are found exactly. A line ends at
            // '\n', or is forced to end once MAX_COUNT characters have been buffered.
            char[] buf = new char[1];
            StringBuilder sb = new StringBuilder();
            int lineCount = 0;
            String currentLine = null;
            while (bufferedReader.read(buf) != -1) {
                // The check runs before the next character is used, so at most MAX_LINE_COUNT + 1
                // (501) completed lines are examined before giving up.
                if (lineCount > MAX_LINE_COUNT) {
                    break;
                }
                sb.append(buf);
                if (buf[0] == '\n') {
                    currentLine = sb.toString();
                    sb = new StringBuilder();
                    lineCount++;
                }
                // Splits an overlong line so a body without newlines cannot grow the buffer past
                // MAX_COUNT characters.
                if (sb.length() >= MAX_COUNT) {
                    currentLine = sb.toString();
                    sb = new StringBuilder();
                    lineCount++;
                }

                // the first non-blank line after the token part header holds the token
                if (null != currentLine && !"".equals(currentLine.trim())) {
                    // Matches the exact part header, quotes included. For example, after
                    // `Content-Disposition: form-data; name="cfNameHF"\r\n`, the blank `\r\n` line
                    // is skipped and the next line, trimmed, becomes the token.
                    if (currentLine.contains("Content-Disposition: form-data; name=\""
                            + CsrfGuard.CHECK_KEY_NAME + "\"")) {
                        isTokenLine = true;
                    } else if (isTokenLine) {
                        formDataToken = currentLine.trim();
                        break;
                    }
                }
            }

        } catch (IOException e) {
            // On a read failure the method falls through and returns whatever token was found so
            // far, usually null.
            LOG.error("ServletInputStream getInputStream error");
        } finally {
            // Each close is in its own try, so a failure closing one stream does not skip closing
            // the others.
            try {
                if (null != bufferedReader) {
                    bufferedReader.close();
                }
            } catch (IOException e) {
                LOG.error("bufferedReader close error");
            }
            try {
                if (null != inputStreamReader) {
                    inputStreamReader.close();
                }
            } catch (IOException e) {
                LOG.error("inputStreamReader close error");
            }
            try {
                if (null != servletInputStream) {
                    servletInputStream.close();
                }
            } catch (IOException e) {
                LOG.error("inputStreamReader close error");
            }
        }

        // Null when no token part was found within the scanned lines.
        return formDataToken;
    }

    /**
     * check.
     *
     * @param valid .
     * @param sToken .
     * @param xhrToken .
     * @param paramToken .
     * @return boolean
     */
    private boolean check(final boolean valid, final String sToken, final String xhrToken,
            final String paramToken) {
        // The header or body token is tried first. If it equals the session token but fails the
        // format check, the parameter token is not tried, because the branches are chained with
        // else-if.
        boolean localValid = valid;
        // sToken is never null here, because validCsrfToken returns before calling check when it
        // is null or empty.
        if (xhrToken != null && sToken.equals(xhrToken)) {
            if (validTokenFormat(xhrToken)) {
                localValid = true;
            } else {
                // The token value is masked so it never reaches the log.
                LOG.error("csrf check error, xhrToken : ***");
            }
        } else if (paramToken != null && sToken.equals(paramToken)) {
            if (validTokenFormat(paramToken)) {
                localValid = true;
            } else {
                LOG.error("csrf check error, paramToken : ***");
            }
        } else {
            // Reached when neither candidate equals the session token, including when both are
            // null.
            LOG.error("csrf check error, default null : ");
        }
        return localValid;
    }

    /**
     * is valid token format.
     *
     * @param token
     * @return boolean
     */
    private boolean validTokenFormat(final String token) {
        if (null == token) {
            return false;
        }
        // Upper-casing and NFKC normalisation run before the length test. Only the length is
        // examined; the characters themselves are not checked.
        String uuid = token.toUpperCase(Locale.US);
        uuid = Normalizer.normalize(uuid, Normalizer.Form.NFKC);

        boolean retVal = false;
        // Exactly 64 characters are accepted, matching the length of values from getNewValue.
        if (uuid.length() == 64) {
            retVal = true;
        }
        return retVal;
    }

    /**
     * Request wrapper that buffers the body so it can be read more than once.
     */
    static class MutilHttpServletRequestWrapper extends HttpServletRequestWrapper {
        /**
         * body
         */
        private byte[] body;

        /**
         * MutilHttpServletRequestWrapper.
         *
         * @param request
         *            HttpServletRequest.
         */
        public MutilHttpServletRequestWrapper(final HttpServletRequest request) {
            super(request);
            // The constructor drains the wrapped request's stream into the body array in 1024-byte
            // chunks, so later reads are served from memory.
            ByteArrayOutputStream byteArrayOutputStream = null;
            ServletInputStream servletInputStream = null;
            try {
                servletInputStream = request.getInputStream();
                byteArrayOutputStream = new ByteArrayOutputStream();
                int len = 0;
                byte[] buffer = new byte[1024];
                while ((len = servletInputStream.read(buffer)) != -1) {
                    byteArrayOutputStream.write(buffer, 0, len);
                }
                byte[] cloneBuffer = byteArrayOutputStream.toByteArray();
                body = new byte[cloneBuffer.length];
                System.arraycopy(cloneBuffer, 0, body, 0, cloneBuffer.length);
                byteArrayOutputStream.flush();

            } catch (IOException e) {
                LOG.error("MutilHttpServletRequestWrapper read inputstream error!");
            } finally {
                try {
                    if (null != byteArrayOutputStream) {
                        byteArrayOutputStream.close();
                    }
                } catch (IOException e) {
                    LOG.error("MutilHttpServletRequestWrapper byteArrayOutputStream.close error!");
                }
                try {
                    if (null != servletInputStream) {
                        servletInputStream.close();
                    }
                } catch (IOException e) {
                    LOG.error("MutilHttpServletRequestWrapper servletInputStream.close() error!");
                }
            }
        }

        /*
         * (non-Javadoc)
         *
         * @see javax.servlet.ServletRequestWrapper#getReader()
         */
        public BufferedReader getReader() throws IOException {
            // Each call builds a new UTF-8 reader over a fresh stream, so the body can be read
            // again from its first byte.
            return new BufferedReader(new InputStreamReader(getInputStream(), "UTF-8"));
        }

        /*
         * (non-Javadoc)
         *
         * @see javax.servlet.ServletRequestWrapper#getInputStream()
         */
        @Override
        public ServletInputStream getInputStream() throws IOException {
            // Returns a new stream positioned at the start on every call; this is what makes
            // repeated reads of one body possible.
            return new MutilServletInputStream(body);
        }
    }

    /**
     * MutilServletInputStream.
     *
     */
    static class MutilServletInputStream extends ServletInputStream {

        /**
         * ByteArrayInputStream.
         */
        private ByteArrayInputStream bais;

        /**
         * MutilServletInputStream.
         *
         * @param body
         *            byte[].
         */
        public MutilServletInputStream(final byte[] body) {
            // Cloning gives each stream its own copy of the bytes, so streams never share a
            // position or buffer.
            bais = new ByteArrayInputStream(body.clone());
        }

        /*
         * (non-Javadoc)
         *
         * @see java.io.InputStream#read()
         */
        @Override
        public int read() throws IOException {
            return bais.read();
        }

        @Override
        public boolean isFinished() {
            // Finished once the in-memory stream has no bytes left.
            return bais.available() == 0;
        }

        @Override
        public boolean isReady() {
            // Always ready, since all the data is already in memory and a read never blocks.
            return true;
        }

        @Override
        public void setReadListener(final ReadListener readListener) {
            // Only blocking reads are provided; registering a read listener throws.
            throw new UnsupportedOperationException("non-blocking read is not supported");
        }

    }

}
