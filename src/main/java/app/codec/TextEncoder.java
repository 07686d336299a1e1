/*
 * Turns text, digit strings and raw bytes into base-900 codeword chars appended to a caller's
 * StringBuilder, with one routine per kind of content. encodeText walks characters through four
 * submodes, emitting values below 30 that are then packed two per codeword. It returns the submode
 * it ends in so a caller can continue from there. The static lookup arrays are built once at class
 * load and read by isMixedChar and encodeText.
 */
package app.codec;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class TextEncoder {

    public static final byte[] encodeTable = {};
    public static final byte[] encodeTableAlt = {};
    /**
     * Maps a char below 128 to its position in encodeTable, or -1 when absent; decodeIndex does
     * the same for encodeTableAlt.
     */
    public static final byte[] encodeIndex = new byte[128];
    public static final byte[] decodeIndex = new byte[128];

    static {
        // Filling with -1 first leaves every char not listed in the table marked absent; table
        // bytes of 0 or below are skipped and stay -1.
        Arrays.fill(encodeIndex, (byte) -1);
        for (int i = 0; i < encodeTable.length; i++) {
            byte b = encodeTable[i];
            if (b > 0) {
                encodeIndex[b] = (byte) i;
            }
        }
        Arrays.fill(decodeIndex, (byte) -1);
        for (int i = 0; i < encodeTableAlt.length; i++) {
            byte b = encodeTableAlt[i];
            if (b > 0) {
                decodeIndex[b] = (byte) i;
            }
        }
    }

    public static final Charset LATIN_1 = StandardCharsets.ISO_8859_1;

    public static void encodeBytes(byte[] bytes, int start, int count, int mode, StringBuilder codeBuffer) {
        // The prefix char depends on the run: one byte with mode 0 gets 913, a length divisible by
        // 6 gets 924, anything else 901. For count 8 the result is 901, one six-byte group, then
        // two bytes appended as-is.
        if (count == 1 && mode == 0) {
            codeBuffer.append((char) 913);
        } else if (count % 6 == 0) {
            codeBuffer.append((char) 924);
        } else {
            codeBuffer.append((char) 901);
        }

        int i;
        if (count >= 6) {
            char[] chars = new char[5];
            // every six bytes become five base-900 codewords
            for (i = start; start + count - i >= 6; i += 6) {
                long elem = 0L;
                for (int j = 0; j < 6; j++) {
                    // Six bytes give a 48-bit value below 2^48 (about 2.8e14), which is less than
                    // 900^5 (about 5.9e14), so the long never overflows and five codewords always
                    // suffice.
                    elem = (elem << 8) + (bytes[i + j] & 255);
                }
                for (int j = 0; j < 5; j++) {
                    chars[j] = (char) (elem % 900L);
                    elem /= 900L;
                }
                for (int j = 4; j >= 0; j--) {
                    codeBuffer.append(chars[j]);
                }
            }
        } else {
            i = start;
        }

        for (; i < start + count; i++) {
            codeBuffer.append((char) (bytes[i] & 255));
        }
    }

    public static void encodeNumeric(String content, int start, int count, StringBuilder codeBuffer) {
        StringBuilder tmp = new StringBuilder(count / 3 + 1);
        BigInteger num900 = BigInteger.valueOf(900);
        BigInteger N = BigInteger.valueOf(0);
        int idx = 0;
        while (idx < count) {
            tmp.setLength(0);
            // Digits are taken in chunks of at most 44; content must hold only digits in that
            // range or BigInteger throws NumberFormatException.
            int j = Math.min(44, count - idx);
            // The leading 1 keeps leading zeros: for "000123" the value 1000123 becomes 1, 211,
            // 223 (1*810000 + 211*900 + 223).
            String part = '1' + content.substring(start + idx, start + idx + j);
            BigInteger bigint = new BigInteger(part);
            do {
                tmp.append((char) bigint.mod(num900).intValue());
                bigint = bigint.divide(num900);
            } while (!bigint.equals(N));
            for (int i = tmp.length() - 1; i >= 0; i--) {
                codeBuffer.append(tmp.charAt(i));
            }
            idx += j;
        }
    }

    public static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    public static boolean isUpperChar(char c) {
        return (c >= 'A' && c <= 'Z') || c == ' ';
    }

    public static boolean isLowerChar(char c) {
        return (c >= 'a' && c <= 'z') || c == ' ';
    }

    public static boolean isMixedChar(char c) {
        // Chars at or above 128 fall outside the 128-entry array and throw
        // ArrayIndexOutOfBoundsException, so input is limited to that range.
        return encodeIndex[c] != -1;
    }

    public static int encodeText(CharSequence msg, int startpos, int count, StringBuilder st, int initialSubmode) {
        StringBuilder tmp = new StringBuilder(count);
        int submode = initialSubmode;
        int idx = 0;
        // The body runs before idx is compared with count, so count must be at least 1. A continue
        // skips the increment, so the same char is handled again in the new submode.
        while (true) {
            char ch = msg.charAt(startpos + idx);
            switch (submode) {
                case 0:
                    if (isUpperChar(ch)) {
                        if (ch == ' ') {
                            tmp.append((char) 26);
                        } else {
                            tmp.append((char) (ch - 65)); // A-Z
                        }
                    } else if (isLowerChar(ch)) {
                        submode = 1;
                        tmp.append((char) 27); // switch to lower
                        continue;
                    } else if (isMixedChar(ch)) {
                        submode = 2;
                        tmp.append((char) 28); // switch to mixed
                        continue;
                    } else {
                        tmp.append((char) 29); // PS
                        tmp.append((char) decodeIndex[ch]);
                    }
                    break;
                case 1:
                    if (isLowerChar(ch)) {
                        if (ch == ' ') {
                            tmp.append((char) 26);
                        } else {
                            tmp.append((char) (ch - 97)); // a-z
                        }
                    } else if (isUpperChar(ch)) {
                        // The submode stays 1, so only this one letter is taken as upper case.
                        tmp.append((char) 27); // AS
                        tmp.append((char) (ch - 65));
                    } else if (isMixedChar(ch)) {
                        submode = 2;
                        tmp.append((char) 28); // mixed
                        continue;
                    } else {
                        tmp.append((char) 29); // PS
                        tmp.append((char) decodeIndex[ch]);
                    }
                    break;
                case 2:
                    if (isMixedChar(ch)) {
                        tmp.append((char) encodeIndex[ch]);
                    } else if (isUpperChar(ch)) {
                        submode = 0;
                        tmp.append((char) 28);
                        continue;
                    } else if (isLowerChar(ch)) {
                        submode = 1;
                        tmp.append((char) 27);
                        continue;
                    } else {
                        if (startpos + idx + 1 < count) {
                            char ch1 = msg.charAt(startpos + idx + 1);
                            // Looks one char ahead: if it is also in decodeIndex, latching to
                            // submode 3 with 25 is chosen over a one-char shift.
                            if (decodeIndex[ch1] != -1) {
                                submode = 3;
                                tmp.append((char) 25);
                                continue;
                            }
                        }
                        tmp.append((char) 29); // PS
                        tmp.append((char) decodeIndex[ch]);
                    }
                    break;
                default:
                    if (decodeIndex[ch] != -1) {
                        tmp.append((char) decodeIndex[ch]);
                        break;
                    } else {
                        // A char missing from decodeIndex appends 29, drops back to submode 0 and
                        // is retried there.
                        tmp.append((char) 29);
                        submode = 0;
                        continue;
                    }
            }

            idx++;
            if (idx >= count) {
                break;
            }
        }

        int len = tmp.length();
        char ch = 0;
        // Values are packed in pairs as first*30+second, and an odd count pads the last value with
        // 29, so [7, 4, 11] gives 214 then 359.
        for (int i = 0; i < len; i++) {
            boolean odd = (i % 2) != 0;
            if (odd) {
                ch = (char) (tmp.charAt(i) + ch * 30);
                st.append(ch);
            } else {
                ch = tmp.charAt(i);
            }
        }
        if ((len % 2) != 0) {
            st.append((char) (ch * 30 + 29));
        }
        return submode;
    }
}
