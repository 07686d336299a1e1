/*
 * Converts between dotted host names and DNS wire names made of length-prefixed labels ended by a
 * zero byte. readName consumes labels from a stream and, on a compression pointer, hands over to
 * readNameAt. readNameAt follows pointers within the whole message array while recording visited
 * offsets. writeName encodes a name as labels followed by two 16-bit fields.
 */
package dns;

import android.support.v4.media.f_2;

import app.util.DetailedIOException;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.IDN;
import java.util.HashSet;

/**
 * Reads and writes DNS names, including compressed names.
 */
public final class DnsName {

    public static String readName(DataInputStream input, byte[] data) throws IOException {
        int length = input.readUnsignedByte();

        // compression
        if ((length & 0xC0) == 0xC0) {
            // A byte with both top bits set starts a pointer: its low six bits and the next byte
            // form a 14-bit offset into data, so 0xC0 0x0C gives 12. Nothing after the pointer is
            // read from the stream.
            final int offset = ((length & 0x3F) << 8) + input.readUnsignedByte();

            HashSet<Integer> offsets = new HashSet<Integer>();
            offsets.add(offset);
            return readNameAt(data, offset, offsets);
        }

        // end of name
        if (length == 0)
            return "";

        // part of name
        final byte[] bytes = new byte[length];
        input.readFully(bytes);

        String s = new String(bytes);
        // Labels read from the stream pass through IDN.toUnicode, as do labels reached through
        // pointers in readNameAt.
        s = IDN.toUnicode(s);

        String next = readName(input, data);
        if (next.length() > 0)
            return f_2.a(s, ".", next);
        else
            return s;
    }

    public static String readNameAt(byte[] data, int position, HashSet<Integer> offsets) throws IOException {
        if (position < 0 || position >= data.length)
            throw new DetailedIOException("", "Name offset out of range.");
        int length = data[position] & 0xFF;

        // compression
        if ((length & 0xC0) == 0xC0) {
            if (position + 1 >= data.length)
                throw new DetailedIOException("", "Name offset out of range.");
            final int offset = ((length & 0x3F) << 8) + (data[position + 1] & 0xFF);
            // Every pointer target is recorded, so a pointer at offset 20 that leads back to 20 is
            // rejected instead of recursing forever.
            if (offsets.contains(offset))
                throw new DetailedIOException("", "Cyclic offsets detected.");

            offsets.add(offset);
            return readNameAt(data, offset, offsets);
        }

        // end of name
        if (length == 0)
            return "";

        // part of name
        position++;
        // The whole label must fit in the array before it is decoded.
        if (length > data.length - position)
            throw new DetailedIOException("", "Label length out of range.");
        final String first = IDN.toUnicode(new String(data, position, length));

        position += length;
        final String second = readNameAt(data, position, offsets);

        if (second.length() > 0)
            return f_2.a(first, ".", second);
        else
            return first;
    }

    public static void writeName(OutputStream output, String name)
            throws IOException {
        final DataOutputStream writer = new DataOutputStream(output);

        // Splits on the ASCII dot and the ideographic, fullwidth and halfwidth full stops; split
        // drops trailing empty parts, so "a.b." writes the same labels as "a.b".
        final String[] parts = name.length() == 0 ? new String[0] : name.split("[.\u3002\uFF0E\uFF61]");
        for (int i = 0; i < parts.length; i++) {
            final byte[] bytes = IDN.toASCII(parts[i]).getBytes();

            output.write(bytes.length);
            output.write(bytes, 0, bytes.length);
        }
        output.write(0);

        // writer wraps the same stream without buffering, so these two big-endian values of 1
        // follow the zero terminator directly.
        writer.writeShort(0x0001);
        writer.writeShort(0x0001);
    }
}
