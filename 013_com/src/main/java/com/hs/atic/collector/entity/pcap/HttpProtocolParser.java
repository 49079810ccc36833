/*
 * Turns a TCP payload on an HTTP port into an HttpProtocol that holds either a request or a
 * response. canParse picks the direction from the ports and stores it in isRequest, which
 * parseHead later reads, so canParse must run on the same instance right before parseHead. The
 * start line is read first, and header lines are collected only when that line has the expected
 * shape.
 */
package com.hs.atic.collector.entity.pcap;

import com.hs.atic.collector.util.CommonUtil;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Http协议解析
 *
 */
public class HttpProtocolParser extends AbstractProtocolParser {

    /**
     * Port compared with both ends of the connection; setPort replaces only this one, while port2
     * stays 8080.
     */
    private int port = 80;

    private int port2 = 8080;

    /**
     * Direction picked by the most recent canParse call; true means the payload is read as a
     * request.
     */
    private boolean isRequest;

    @Override
    protected Protocol parseHead(final byte[] data) {
        HttpProtocol protocol = new HttpProtocol();
        // The whole payload is kept as both head and load data; headers and body are not split
        // apart.
        protocol.setLoadData(data);
        protocol.setHeadData(data);

        BufferedReader reader = null;
        try {
            // readLine accepts \n, \r or \r\n endings, so each header line is stored without its
            // terminator.
            reader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(data), "utf-8"));
            if (this.isRequest) {
                //请求协议
                String startLine = reader.readLine();
                if (!CommonUtil.isNull(startLine)) {
                    HttpRequest request = new HttpRequest(startLine);
                    if (request.getIsWellDefined()) {
                        String headLine;
                        //读取头部信息
                        while (true) {
                            headLine = reader.readLine();
                            // Collection ends at the first line that CommonUtil.isNull flags. Each
                            // line is stored whole as a key with an empty value, so identical
                            // repeated lines collapse into one entry.
                            if (CommonUtil.isNull(headLine)) {
                                break;
                            }

                            request.addHeadContent(headLine, "");
                        }
                    }

                    // A request whose start line was malformed is still attached, so its
                    // description reports non-HTTP traffic.
                    protocol.setRequest(request);
                }

            } else {
                //响应协议
                String startLine = reader.readLine();
                if (!CommonUtil.isNull(startLine)) {
                    HttpResponse response = new HttpResponse(startLine);
                    if (response.getIsWellDefined()) {
                        while (true) {
                            String headLine = reader.readLine();
                            if (CommonUtil.isNull(headLine)) {
                                break;
                            }

                            response.addHeadContent(headLine, "");
                        }

                    }

                    protocol.setResponse(response);
                }
            }

        } catch (IOException e) {
            //读取失败时返回已解析的部分
        } finally {
            if (null != reader) {
                try {
                    reader.close();
                } catch (IOException e) {
                    //关闭失败时忽略
                }
            }
        }

        // The request or response is attached only after its header loop ends, so if reading fails
        // midway, the returned protocol carries only the raw bytes.
        return protocol;
    }

    @Override
    public boolean canParse(final SubProtocolType type) {
        if (type instanceof TransformProtocolType) {
            TransformProtocolType transType = (TransformProtocolType) type;
            // The source port is tested first. A packet sent from port 80 or 8080 is read as a
            // response, and one sent to it as a request; if both ends match, response wins. For
            // example, source 8080 and target 51000 give a response.
            if (fit(transType.getSource())) {
                isRequest = false;
                return true;
            } else if (fit(transType.getTarget())) {
                isRequest = true;
                return true;
            }
        }

        return false;
    }

    private boolean fit(final int ports) {
        if (ports == port || ports == port2) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @param port the port to set
     */
    public void setPort(final int port) {
        this.port = port;
    }


}
