package barcode.writer;

import java.util.Map;

public interface Writer2 {
    barcode.common.ChoosePreviewListener encode(String str, BarcodeFormat barcodeFormat, int i, int i2, Map<EncodeHintType, ?> map) throws WriterException;
}
