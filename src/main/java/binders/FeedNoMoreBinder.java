/*
 * The page state for a list that has nothing more to show.
 */
package binders;

import com.galviza.britenex.R;

public class FeedNoMoreBinder extends loadstate.NoContentItemBinder {
    public FeedNoMoreBinder() {
        super(R.string.no_more_info);
    }
}
