package st;

public class CrcRandom {

  public static final int[] crcTable = new int[256];

  static {
    for (int n = 0; n < 256; n++) {
      int c = n;
      for (int k = 0; k < 8; k++) {
        if ((c & 1) == 1) {
          c = 0xEDB88320 ^ (c >>> 1);
        } else {
          c >>>= 1;
        }
      }
      crcTable[n] = c;
    }
  }
  public final int[] state = new int[3];

  // Derives the next keystream byte from the third state word.
  public byte nextByte() {
    int i = (state[2] | 0x2);
    return (byte) (((i * (i ^ 1)) >>> 8));
  }

  // Mixes one byte into the three state words.
  public void update(byte b) {
    state[0] = (state[0] >>> 8) ^ crcTable[0xff & (state[0] ^ b)];
    state[1] += 0xff & state[0];
    state[1] = 134775813 * state[1] + 1;
    state[2] = (state[2] >>> 8) ^ crcTable[0xff & (state[2] ^ (byte) (state[1] >> 24))];
  }
}
