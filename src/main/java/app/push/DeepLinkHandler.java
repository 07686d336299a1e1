/*
 * Turns a push or ongoing-notification deep link into a ListArticle at app start and hands it on
 * through a shared static field and the event bus. handleDeepLink acts only when isStart is true,
 * the scheme is "morebuzz" and the "from" query value is push, ongoing or debug. The article comes
 * from the offline cache when present; otherwise it is built from the bundle's title and pic. It
 * is stored in pendingArticle before an empty DefaultPayload is emitted, and then a
 * getContentStatic request for its id is subscribed with an ArticleDynamicObserver.
 */
package app.push;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.MicroBlog;
import com.fentedex.news.network.ApiService;

import java.util.ArrayList;
import java.util.Map;

import app.dispatch.ApiFactory;
import app.payload.DefaultPayload;
import app.util9.EventBus;
import app.util9.FileUtils;
import app.util9.ResponseTransformer;

import offlinepush.ArticleCacheHelper;

public class DeepLinkHandler {

    /**
     * Static handoff of the article to open. It is written only by handleDeepLink and never
     * cleared here.
     */
    public static ListArticle pendingArticle;

    public static boolean handleDeepLink(Uri uri,Bundle bundle,boolean isStart) {
        if (!isStart){
            return false;
        }
        // Stays "" when the bundle is null or has no pushType key. It becomes the article's sid in
        // both branches.
        String pushType = "";
        if (bundle!=null) {
            pushType = bundle.getString("pushType", "");
        }
        String action = uri.toString();
        if ("morebuzz".equals(uri.getScheme())) {
            final String host = uri.getHost();
            if (host == null) {
                return false;
            }
            Map<String,String> map = FileUtils.getQueryParameterMap(uri);



            // The query is parsed a second time, but this equals map.get("from"). A link with no
            // from value, or any other value, returns false before any article is built.
            String from = FileUtils.getQueryParameterMap(uri).get("from");
            if (!TextUtils.equals(from,"push")&&!TextUtils.equals(from,"ongoing")&&!TextUtils.equals(from,"debug")){
                return false;
            }

            String id = map.get("id");
            ListArticle listArticle = null;

            // For news links the cached article is used if there is one. Otherwise a stub gets the
            // id, the bundle title and the pic as its only imgUrls entry. showStyle is forced to 7
            // even on a cached article.
            if (host.equals("news_article_detail")) {
                listArticle = ArticleCacheHelper.loadArticleFromCache(id);
                if (listArticle == null){
                    listArticle = new ListArticle();

                    listArticle.id = id;
                    listArticle.showStyle = 7;
                    if(bundle!=null){
                        listArticle.title = bundle.getString("title");
                        String pic = bundle.getString("pic");
                        if (!TextUtils.isEmpty(pic)){
                            ArrayList<String> list = new ArrayList<>();
                            list.add(pic);
                            listArticle.imgUrls = list;
                        }
                    }
                }
                listArticle.showStyle = 7;
                listArticle.sid = pushType;
            } else if (host.equals("micro_blog_detail")) {
                // When isVideo is "true", listArticle stays null, so the call logs "listArticle is
                // null" and returns false. A cached micro blog keeps its own showStyle. A stub
                // gets 5, and the pic fills all four image fields of one MicroBlog.
                if (!TextUtils.equals(map.get("isVideo"), "true")){
                    listArticle = ArticleCacheHelper.loadArticleFromCache(id);
                    if (listArticle == null){
                        listArticle = new ListArticle();
                        listArticle.id = id;
                        listArticle.showStyle = 5;
                        if(bundle!=null){
                            listArticle.title = bundle.getString("title");
                            String pic = bundle.getString("pic");
                            if (!TextUtils.isEmpty(pic)){
                                ArrayList<MicroBlog> list = new ArrayList<>();
                                MicroBlog microBlog = new MicroBlog();
                                microBlog.fuzzyUrl = pic;
                                microBlog.linkImage = pic;
                                microBlog.thumbnail = pic;
                                microBlog.webpUrl = pic;
                                list.add(microBlog);
                                listArticle.microblogVOS = list;
                            }
                        }
                    }
                    listArticle.sid = pushType;
                }
            }
            if (listArticle != null) {
                // A showStyle of 0 counts as not displayable. Only a cached micro blog article can
                // reach this branch, since every other path sets 7 or 5.
                if (listArticle.showStyle != 0) {
                    // Set before onNext so that event subscribers can read the article.
                    pendingArticle = listArticle;
                    EventBus eventBus = EventBus.Holder.INSTANCE;
                    eventBus.subject.onNext(new DefaultPayload());
                    String articleId = listArticle.id;
                    // The static field is public and is read again after the event, so the request
                    // is sent only while it still holds this id.
                    if (pendingArticle != null && TextUtils.equals(articleId,pendingArticle.id)) {
                        String sid = pendingArticle.getSid();
                        ApiFactory.getService(ApiService.class).getContentStatic(articleId)
                                .compose(ResponseTransformer.instance)
                                .subscribe(new ArticleDynamicObserver(sid,articleId));
                    }
                    // Returns true as soon as the request is subscribed; its result arrives
                    // asynchronously.
                    return true;
                }else{
                    Log.e("m", "listArticle has no showStyle");
                }
            } else {
                Log.e("m", "listArticle is null");
            }
        }
        // Other schemes, and unknown hosts, fall through to here.
        return false;
    }
}
