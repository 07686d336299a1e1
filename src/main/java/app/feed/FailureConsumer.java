/*
 * Forwards a Throwable to a DataCallback's onFailure. Kind 0 skips a null callback, while any
 * other kind calls it directly, so a null listener throws NullPointerException there.
 */
package app.feed;

import app.callback3.DataCallback;

import io.reactivex.functions.Consumer;

public final class FailureConsumer implements Consumer {

    public final int kind;
    public final DataCallback listener;

    @Override
    public final void accept(Object obj) {
        switch(kind){
            case 0:
                DataCallback listener= this.listener;
                // obj must be a Throwable in both branches, or the cast throws.
                Throwable it = (Throwable) obj;
                if (listener != null) {
                    listener.onFailure(it);
                }
                break;
            default:
                DataCallback changeListener = this.listener;
                Throwable error = (Throwable) obj;
                changeListener.onFailure(error);
                break;
        }
    }

    public FailureConsumer(DataCallback dataCallback,int kind) {
        this.kind = kind;
        this.listener = dataCallback;
    }
}
