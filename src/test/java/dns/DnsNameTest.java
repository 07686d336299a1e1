package dns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;

public class DnsNameTest {

    /** "example.com" as labels at offset 0 of the message. */
    private static final byte[] MESSAGE = bytes(7, "example", 3, "com", 0);

    private static byte[] bytes(Object... parts) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (Object part : parts) {
            if (part instanceof Integer) {
                out.write((Integer) part);
            } else {
                byte[] text = ((String) part).getBytes(StandardCharsets.US_ASCII);
                out.write(text, 0, text.length);
            }
        }
        return out.toByteArray();
    }

    private static String read(byte[] stream, byte[] message) throws IOException {
        return DnsName.readName(new DataInputStream(new ByteArrayInputStream(stream)), message);
    }

    @Test
    public void readsLabelsThenFollowsACompressionPointer() throws IOException {
        assertEquals("example.com", read(MESSAGE, MESSAGE));
        // "www" then a pointer (0xC0 0x00) to the name at offset 0 of the message.
        assertEquals("www.example.com", read(bytes(3, "www", 0xC0, 0x00), MESSAGE));
    }

    @Test
    public void rejectsCyclicPointersAndLabelsPastTheMessage() {
        byte[] selfPointer = bytes(0xC0, 0x00);
        IOException cyclic = assertThrows(IOException.class, () -> read(selfPointer, selfPointer));
        assertTrue(cyclic.getMessage().endsWith("Cyclic offsets detected."));

        byte[] shortLabel = bytes(5, "ab");
        IOException outOfRange = assertThrows(IOException.class,
                () -> DnsName.readNameAt(shortLabel, 0, new HashSet<>()));
        assertTrue(outOfRange.getMessage().endsWith("Label length out of range."));
    }
}
