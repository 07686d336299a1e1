/*
 * Encodes text as any barcode format that has a writer (ZXing's MultiFormatWriter): picks the
 * writer of the format and hands the text and size on to it.
 */
package barcode.writer;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.DataMatrixWriter;
import com.google.zxing.oned.CodaBarWriter;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.Code39Writer;
import com.google.zxing.oned.Code93Writer;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.oned.EAN8Writer;
import com.google.zxing.oned.ITFWriter;
import com.google.zxing.oned.UPCAWriter;
import com.google.zxing.oned.UPCEWriter;
import com.google.zxing.pdf417.PDF417Writer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Map;

/**
 * Holds no state: every encode call builds a new writer for the requested format and returns that
 * writer's result.
 */
public final class FormatWriterDispatcher implements Writer2 {
    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        // Delegates with a null hints map, so no encode hints reach the chosen writer.
        return encode(contents, format, width, height, null);
    }

    /**
     * str is the content, i and i2 the requested width and height, and map the hints, all handed
     * on unchanged to the format's writer.
     */
    @Override // barcode.writer.Writer2
    public BitMatrix encode(String str, BarcodeFormat barcodeFormat, int i, int i2, Map<EncodeHintType, ?> map) throws WriterException {
        Writer writer2;
        // A null format throws NullPointerException here, as switching on a null enum does; each
        // listed format maps to one writer, e.g. QR_CODE to QRCodeWriter.
        switch (barcodeFormat) {
            case AZTEC:
                writer2 = new AztecWriter();
                break;
            case CODABAR:
                writer2 = new CodaBarWriter();
                break;
            case CODE_39:
                writer2 = new Code39Writer();
                break;
            case CODE_93:
                writer2 = new Code93Writer();
                break;
            case CODE_128:
                writer2 = new Code128Writer();
                break;
            case DATA_MATRIX:
                writer2 = new DataMatrixWriter();
                break;
            case EAN_8:
                writer2 = new EAN8Writer();
                break;
            case EAN_13:
                writer2 = new EAN13Writer();
                break;
            case ITF:
                writer2 = new ITFWriter();
                break;
            case PDF_417:
                writer2 = new PDF417Writer();
                break;
            case QR_CODE:
                writer2 = new QRCodeWriter();
                break;
            case UPC_A:
                writer2 = new UPCAWriter();
                break;
            case UPC_E:
                writer2 = new UPCEWriter();
                break;
            default:
                // Any format without a case, such as MAXICODE, fails here with
                // IllegalArgumentException rather than WriterException, and the message names the
                // format.
                throw new IllegalArgumentException("No encoder available for format ".concat(String.valueOf(barcodeFormat)));
        }
        // The chosen writer does the encoding and may itself throw WriterException for content it
        // cannot encode.
        return writer2.encode(str, barcodeFormat, i, i2, map);
    }
}
