/*
 * A barcode writer (ZXing's Writer): encodes text as the matrix of one barcode format.
 */
package barcode.writer;

import com.google.zxing.Writer;

public interface Writer2 extends Writer {
}
