/*
 * A bus event carrying an optional flag along with text, URL, code and key strings, built either
 * with every value or through the masked constructor.
 */
package lantaren.request;

import app.util5.RxBus;

public final class OptionsRequest extends RxBus.RxEvent {
    public final Boolean flag;
    public final String text;
    public final String url;
    public final String code;
    public final String key;

    /**
     * Only flag is used here. Bit 1 of mask replaces it with FALSE, and the string fields are
     * always null.
     */
    public OptionsRequest(Boolean flag, String text, String extra, String url, String code, String key, int mask) {
        super();
        if ((mask & 1) != 0) {
            flag = Boolean.FALSE;
        }
        this.flag = flag;
        this.text = null;
        this.url = null;
        this.code = null;
        this.key = null;
    }

    public OptionsRequest(Boolean flag, String text, String extra, String url, String code, String key) {
        super();
        this.flag = flag;
        this.text = text;
        this.url = url;
        this.code = code;
        this.key = key;
    }

    public OptionsRequest() {
        // Mask 63 includes bit 1, so the default event has flag FALSE and no strings.
        this(null, null, null, null, null, null, 63);
    }
}
