/*
 * The Retrofit callback of an article's audio list on the detail screen: the related-news
 * callback's job (a usable response's list to the DataCallback, a failure to its onFailure).
 */
package detail;

import com.fentedex.news.adapter.RelatedNewsCallback;
import com.fentedex.news.newsdetail.NewsDetailActivity;

import app.callback3.DataCallback;

public class AudioListCallback extends RelatedNewsCallback {

    public AudioListCallback(NewsDetailActivity activity, DataCallback callback) {
        super(null, callback);
    }
}
