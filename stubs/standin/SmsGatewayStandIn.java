package standin;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Stands in for the carrier's short-message gateway that the notifications' SMS channel sends to
 * (017's AticSmsSgipServiceImpl); the machines here have none. It speaks the gateway's side of that
 * channel over TCP: a session binds with the gateway's one account (login type 1), submits messages
 * (SP number, charge number, phones, corporation, service type, GBK text) and unbinds; each packet is a
 * 20-byte header (length, command, 12-byte sequence number, echoed in the answer) and its body. Bind and
 * Submit are answered with a result: 0 accepted, 4 wrong login or password (or not bound), 8 a phone that
 * is not a number, 10 a text longer than 160 bytes. It keeps the accepted messages for whoever started it
 * and prints them when run alone.
 *
 * Usage: java standin.SmsGatewayStandIn [port] [login] [password] (defaults 8801 sp sp-Pass1).
 */
public final class SmsGatewayStandIn implements Closeable {

    /** A message that the gateway accepted. */
    public static final class Message {
        public final String spNumber;
        public final List<String> phones;
        public final String text;

        Message(String spNumber, List<String> phones, String text) {
            this.spNumber = spNumber;
            this.phones = Collections.unmodifiableList(phones);
            this.text = text;
        }

        @Override
        public String toString() {
            return spNumber + " -> " + phones + ": " + text;
        }
    }

    private static final int BIND = 0x1;
    private static final int UNBIND = 0x2;
    private static final int SUBMIT = 0x3;
    private static final int RESP = 0x80000000;
    private static final int MAX_TEXT = 160;
    private static final Charset GBK = Charset.forName("GBK");

    private final ServerSocket server;
    private final String login;
    private final String password;
    private final BlockingQueue<Message> accepted = new LinkedBlockingQueue<Message>();

    /**
     * Listens on 127.0.0.1.
     *
     * @param port the port, 0 for a free one
     */
    public SmsGatewayStandIn(int port, String login, String password) throws IOException {
        this.server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        this.login = login;
        this.password = password;
        Thread acceptor = new Thread(this::accept, "sms gateway stand-in");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /** The next accepted message, or null when none comes within the time. */
    public Message poll(long millis) throws InterruptedException {
        return accepted.poll(millis, TimeUnit.MILLISECONDS);
    }

    @Override
    public void close() throws IOException {
        server.close();
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread session = new Thread(() -> serve(socket), "sms gateway session");
                session.setDaemon(true);
                session.start();
            } catch (IOException e) {
                // closed
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            DataOutputStream out = new DataOutputStream(s.getOutputStream());
            boolean bound = false;
            while (true) {
                int length = in.readInt();
                int command = in.readInt();
                byte[] sequence = new byte[12];
                in.readFully(sequence);
                ByteBuffer body = ByteBuffer.wrap(new byte[length - 20]);
                in.readFully(body.array());
                if (BIND == command) {
                    body.get();
                    bound = login.equals(text(body, 16)) && password.equals(text(body, 16));
                    answer(out, command, sequence, bound ? 0 : 4);
                } else if (SUBMIT == command) {
                    answer(out, command, sequence, bound ? submit(body) : 4);
                } else {
                    if (UNBIND == command) {
                        answer(out, command, sequence, -1);
                    }
                    return;
                }
            }
        } catch (IOException e) {
            // the session ended
        }
    }

    private int submit(ByteBuffer body) {
        String spNumber = text(body, 21);
        text(body, 21);
        int count = body.get() & 0xff;
        List<String> phones = new ArrayList<String>();
        for (int i = 0; i < count; i++) {
            phones.add(text(body, 21));
        }
        // corporation, service type, fee type and values, agent, MO, priority, expiry and schedule
        // times, report flag, TP_pid, TP_udhi, coding and type
        body.position(body.position() + 5 + 10 + 1 + 6 + 6 + 1 + 1 + 1 + 16 + 16 + 1 + 1 + 1 + 1 + 1);
        // The message coding byte is skipped with the rest, so the text is always read as GBK
        // whatever coding the Submit names. SGIP lets a Submit name others, such as UCS2.
        byte[] text = new byte[body.getInt()];
        body.get(text);
        for (String phone : phones) {
            if (!phone.matches("\\+?[0-9]{3,20}")) {
                return 8;
            }
        }
        if (text.length > MAX_TEXT) {
            return 10;
        }
        Message message = new Message(spNumber, phones, new String(text, GBK));
        accepted.add(message);
        System.out.println("accepted " + message);
        return 0;
    }

    private static String text(ByteBuffer body, int width) {
        byte[] bytes = new byte[width];
        body.get(bytes);
        int end = 0;
        while (end < width && 0 != bytes[end]) {
            end++;
        }
        return new String(bytes, 0, end, GBK);
    }

    /** The answer: the header with the request's sequence number, and the result (none when negative). */
    private static void answer(DataOutputStream out, int command, byte[] sequence, int result) throws IOException {
        out.writeInt(result < 0 ? 20 : 29);
        out.writeInt(command | RESP);
        out.write(sequence);
        if (result >= 0) {
            out.write(result);
            out.write(new byte[8]);
        }
        out.flush();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8801;
        try (SmsGatewayStandIn gateway = new SmsGatewayStandIn(port, args.length > 1 ? args[1] : "sp",
                args.length > 2 ? args[2] : "sp-Pass1")) {
            System.out.println("sms gateway stand-in on 127.0.0.1:" + gateway.getPort());
            Thread.currentThread().join();
        }
    }
}
