package barcode.writer;

import app.assetpack.CountFormatter;
import app.assetpack.TabViewInflateListener;

import barcode.linear.AppModule;
import barcode.linear.ArticleListView;
import barcode.linear.ChoosePreviewListener;
import barcode.linear.CommentClickListener;
import barcode.linear.ConfigHolder;
import barcode.linear.EmptyDismissListener;
import barcode.linear.MatrixWriter;
import barcode.linear.MiniCardActionListener;
import barcode.linear.PreloadCallback;

import java.util.Map;

public final class FormatWriterDispatcher implements Writer2 {
    @Override // barcode.writer.Writer2
    public barcode.common.ChoosePreviewListener encode(String str, BarcodeFormat barcodeFormat, int i, int i2, Map<EncodeHintType, ?> map) throws WriterException {
        Writer2 writer2;
        switch (barcodeFormat.ordinal()) {
            case 0:
                writer2 = new CountFormatter(2);
                break;
            case 1:
                writer2 = new ChoosePreviewListener();
                break;
            case 2:
                writer2 = new EmptyDismissListener();
                break;
            case 3:
                writer2 = new PreloadCallback();
                break;
            case 4:
                writer2 = new AppModule();
                break;
            case 5:
                writer2 = new TabViewInflateListener(3);
                break;
            case 6:
                writer2 = new MiniCardActionListener();
                break;
            case 7:
                writer2 = new CommentClickListener();
                break;
            case 8:
                writer2 = new MatrixWriter();
                break;
            case 9:
            case 12:
            case 13:
            default:
                throw new IllegalArgumentException("No encoder available for format ".concat(String.valueOf(barcodeFormat)));
            case 10:
                writer2 = new barcode.stacked.DownloadDaoImpl();
                break;
            case 11:
                writer2 = new barcode.grid.DownloadDaoImpl();
                break;
            case 14:
                writer2 = new ConfigHolder();
                break;
            case 15:
                writer2 = new ArticleListView();
                break;
        }
        return writer2.encode(str, barcodeFormat, i, i2, map);
    }
}
