/*
 * Resolves a host by asking one DNS server directly: a standard query for the host's IPv4
 * addresses (type A) over UDP port 53, answered with the addresses the server returns.
 */
package dns;

import com.qiniu.android.dns.b_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import app.util.StringWrapper;
import lookup.NetworkInfo;

public final class StaticDnsResolver implements b_2 {
    private static final int TIMEOUT_MS = 5000;

    public final InetAddress server;

    public StaticDnsResolver(InetAddress server) {
        this.server = server;
    }

    @Override
    public String[] a(StringWrapper host, NetworkInfo network) throws IOException {
        int id = ThreadLocalRandom.current().nextInt(0x10000);
        byte[] query = buildQuery(id, host.value);
        byte[] buffer = new byte[512];
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(TIMEOUT_MS);
            socket.send(new DatagramPacket(query, query.length, server, 53));
            DatagramPacket reply = new DatagramPacket(buffer, buffer.length);
            socket.receive(reply);
            return parseAnswers(id, buffer, reply.getLength());
        }
    }

    private static byte[] buildQuery(int id, String host) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // header: id, recursion desired, one question
        out.write(new byte[]{(byte) (id >> 8), (byte) id, 0x01, 0x00, 0, 1, 0, 0, 0, 0, 0, 0});
        for (String label : host.split("\\.")) {
            if (label.isEmpty()) {
                continue;
            }
            byte[] bytes = label.getBytes("US-ASCII");
            if (bytes.length > 63) {
                throw new IOException("bad host name: " + host);
            }
            out.write(bytes.length);
            out.write(bytes);
        }
        // end of name, type A, class IN
        out.write(new byte[]{0, 0, 1, 0, 1});
        return out.toByteArray();
    }

    private static String[] parseAnswers(int id, byte[] data, int length) throws IOException {
        if (length < 12 || u16(data, 0) != id) {
            throw new IOException("bad DNS reply");
        }
        int questions = u16(data, 4);
        int answers = u16(data, 6);
        int offset = 12;
        for (int i = 0; i < questions; i++) {
            offset = skipName(data, offset, length) + 4;
        }
        List<String> addresses = new ArrayList<>();
        for (int i = 0; i < answers && offset < length; i++) {
            offset = skipName(data, offset, length);
            if (offset + 10 > length) {
                break;
            }
            int type = u16(data, offset);
            int dataLength = u16(data, offset + 8);
            offset += 10;
            if (type == 1 && dataLength == 4 && offset + 4 <= length) {
                addresses.add((data[offset] & 0xff) + "." + (data[offset + 1] & 0xff) + "."
                        + (data[offset + 2] & 0xff) + "." + (data[offset + 3] & 0xff));
            }
            offset += dataLength;
        }
        return addresses.toArray(new String[0]);
    }

    private static int skipName(byte[] data, int offset, int length) throws IOException {
        while (offset < length) {
            int len = data[offset] & 0xff;
            if (len == 0) {
                return offset + 1;
            }
            if ((len & 0xc0) == 0xc0) {
                // a pointer to a name elsewhere ends this name
                return offset + 2;
            }
            offset += len + 1;
        }
        throw new IOException("bad DNS reply");
    }

    private static int u16(byte[] data, int offset) {
        return ((data[offset] & 0xff) << 8) | (data[offset + 1] & 0xff);
    }
}
