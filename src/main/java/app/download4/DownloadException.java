package app.download4;

import app.bundle.Preconditions2;

public class DownloadException extends Exception {
    public DownloadException(String str, int i) {
        super(str);
        if (i != 1) {
            Preconditions2.checkNotNull(str, "msg");
        }
    }

    public DownloadException() {
    }
}
