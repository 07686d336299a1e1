/*
 * The bus events' thread switch under the name the room screen reads: MainThreadTransformer
 * delivers each event on the main thread.
 */
package apputil;

import app.util5.MainThreadTransformer;

public final class RxSchedulers {
    public static final MainThreadTransformer ioToMain = MainThreadTransformer.INSTANCE;

    private RxSchedulers() {
    }
}
