/*
 * Serves a static file from the class path: findStaticResource checks the request path, joins it
 * onto a base package and looks it up through a class loader. When a file is found, it streams the
 * file to the response with a MIME type and, if known, a length. The single instance keeps no
 * state between calls.
 */
package com.hs.lego.ui.plat.common.proxy;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 静态资源工具：在类路径的页面包下查找请求的静态资源（脚本、样式、图片等）并写入响应.
 */
public final class StaticResourceUtil {

    private static final StaticResourceUtil INSTANCE = new StaticResourceUtil();

    private static final int BUFFER_SIZE = 4096;

    private StaticResourceUtil() {
    }

    /**
     * @return 唯一实例
     */
    public static StaticResourceUtil getInstance() {
        return INSTANCE;
    }

    /**
     * 在类路径 basePackage 下查找 uri 对应的资源，找到时写入响应
     *
     * @param uri         去掉上下文路径后的请求路径，例如 /js/common.js
     * @param basePackage 资源所在的包路径，例如 com/hs/jspPages
     * @param request     请求
     * @param response    响应
     * @return 找到并写入响应时为 true，否则为 false
     * @throws IOException 写响应失败
     */
    public boolean findStaticResource(String uri, String basePackage, HttpServletRequest request,
            HttpServletResponse response) throws IOException {
        // A path ending in a slash names a directory, so it is never served.
        if (null == uri || uri.isEmpty() || uri.endsWith("/")) {
            return false;
        }
        // Backslashes become slashes first, so the checks below also catch a path written with
        // backslashes.
        String path = uri.replace('\\', '/');
        // 不允许跳出资源包目录，编译后的类与源文件不作为静态资源
        if (path.contains("..") || path.endsWith(".class") || path.endsWith(".java")) {
            return false;
        }
        // Exactly one slash joins the parts: "js/a.js" and "/js/a.js" both give
        // "com/hs/jspPages/js/a.js" for the base "com/hs/jspPages".
        String resourcePath = basePackage + (path.startsWith("/") ? path : "/" + path);
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (null == loader) {
            // With no context loader on the thread, this class's own loader is used.
            loader = StaticResourceUtil.class.getClassLoader();
        }
        URL resource = loader.getResource(resourcePath);
        // A URL whose path ends in a slash is taken as a directory and not served.
        if (null == resource || resource.getPath().endsWith("/")) {
            return false;
        }

        URLConnection connection = resource.openConnection();
        InputStream in = connection.getInputStream();
        try {
            // The MIME type is looked up by the last path segment only, e.g. "common.js"; unknown
            // types go out as application/octet-stream.
            String name = resourcePath.substring(resourcePath.lastIndexOf('/') + 1);
            String contentType = request.getServletContext().getMimeType(name);
            response.setContentType(null == contentType ? "application/octet-stream" : contentType);
            long length = connection.getContentLengthLong();
            // getContentLengthLong returns -1 when the length is unknown, and then no
            // Content-Length is set.
            if (length >= 0) {
                response.setContentLengthLong(length);
            }
            OutputStream out = response.getOutputStream();
            byte[] buffer = new byte[BUFFER_SIZE];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
        } finally {
            in.close();
        }
        // True is returned only after the whole file is copied; a read or write failure throws
        // instead.
        return true;
    }
}
