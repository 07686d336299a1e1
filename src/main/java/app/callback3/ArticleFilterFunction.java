/*
 * Gathers many unrelated callbacks in one class, each reached through a different interface, with
 * shared constants that differ only in kind. Only d and test depend on kind; onComplete, apply,
 * then and the delegating methods behave the same for every instance. The main pieces are a
 * validity filter for ListArticle items, a loader that puts a semicolon-separated host list from
 * Firebase Remote Config into HostBlocker.blockedHosts, and a reader of one long from a Cursor.
 */
package app.callback3;

import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.JsonReader;

import app.crashreport.ReportJsonReader;

import com.fentedex.news.data.ListArticle;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import hostblock.HostBlocker;

import java.util.Map;

public final class ArticleFilterFunction implements qr.o_2,
        OnCompleteListener, e9.h_2,
        p9.l_2.b_2,
        ub.h_2, ba.n_2,
        tb.h_2,
        ed.a_2.a_3,
        ReportJsonReader.ObjectReader,
        Continuation {

    public static final ArticleFilterFunction ARTICLE_FILTER_ZERO = new ArticleFilterFunction(0);
    public static final ArticleFilterFunction ARTICLE_FILTER_ONE = new ArticleFilterFunction(1);
    public static final ArticleFilterFunction DATA_SOURCE_EIGHT = new ArticleFilterFunction(2);
    public static final ArticleFilterFunction CURSOR_ID_MAPPER = new ArticleFilterFunction(3);
    public static final ArticleFilterFunction ARTICLE_FILTER_FOUR = new ArticleFilterFunction(4);
    public static final ArticleFilterFunction ARTICLE_FILTER_FIVE = new ArticleFilterFunction(5);
    public static final ArticleFilterFunction ARTICLE_FILTER_SIX = new ArticleFilterFunction(6);
    public static final ArticleFilterFunction ARTICLE_FILTER_SEVEN = new ArticleFilterFunction(7);
    public static final ArticleFilterFunction ARTICLE_FILTER_EIGHT = new ArticleFilterFunction(8);
    public static final ArticleFilterFunction ARTICLE_FILTER_NINE = new ArticleFilterFunction(9);
    public static final ArticleFilterFunction ARTICLE_FILTER_TEN = new ArticleFilterFunction(10);
    public static final ArticleFilterFunction ARTICLE_FILTER_ELEVEN = new ArticleFilterFunction(11);
    public static final ArticleFilterFunction ARTICLE_FILTER_TWELVE = new ArticleFilterFunction(12);
    public static final ArticleFilterFunction ARTICLE_FILTER_THIRTEEN = new ArticleFilterFunction(13);
    public static final ArticleFilterFunction ARTICLE_FILTER_FOURTEEN = new ArticleFilterFunction(14);


    public final int kind;

    public ArticleFilterFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public ba.i_2[] d() {
        // Kind 8 returns an array holding a da.b_2 and every other kind one holding a la.e_2, both
        // built with 0.
        switch (kind) {
            case 8:
                return new ba.i_2[]{new da.b_2(0)};
            default:
                return new ba.i_2[]{new la.e_2(0)};
        }
    }

    @Override
    public void onComplete(Task task) {

        // The task result is not examined; the value is read from the remote config instance once
        // the task completes. Example: "a;b" adds keys "a" and "b" with empty values, and an entry
        // already present is only overwritten. Nothing is removed, so hosts from earlier calls
        // stay.
        Map<String, String> hosts = HostBlocker.blockedHosts;

        String data = FirebaseRemoteConfig.getInstance().getString("blockHosts");
        if (!TextUtils.isEmpty(data)) {
            String[] arr = data.split(";");
            for (int i = 0; i < arr.length; i++) {
                hosts.put(arr[i], "");
            }
        }
    }


    @Override
    public Object apply(Object cursor_) {
        Cursor cursor = (Cursor) cursor_;
        // Each call advances the cursor by one row and returns column 0 of that row as a Long, or
        // null once no rows are left.
        return !cursor.moveToNext()
                ? null
                : Long.valueOf(cursor.getLong(0));

    }

    @Override
    public boolean test(Object folder) {
        boolean a = false;

        // The argument must be a ListArticle. Kind 0 accepts type 20 and kind 1 accepts type -9
        // without further checks; any other type passes only with a non-empty title and id.
        switch (kind) {
            case 0:
                a = ((ListArticle) folder).getType() == 20 ||
                        (
                        !TextUtils.isEmpty(((ListArticle) folder).title)
                                && !TextUtils.isEmpty(((ListArticle) folder).id));
                break;
            case 1:
                a = ((ListArticle) folder).getType() == -9 ||
                        (
                        !TextUtils.isEmpty(((ListArticle) folder).title)
                        && !TextUtils.isEmpty(((ListArticle) folder).id));
                break;
            default:
                Object o = folder;
                ListArticle article = (ListArticle) o;
                // All other kinds check by type: type 8 needs at least 2 follows, type 4 needs
                // more than 2 videos (2 fail, 3 pass), types 0 to 3 and -12 need a title and an
                // id, and any other type passes.
                switch (((ListArticle)o).getType()) {
                    case 8:
                        a = article.follows != null && article.follows.size() >= 2;
                        break;
                    case 4:
                        a = article.videos != null && article.videos.size() > 2;
                        break;
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case -12:
                        a = !TextUtils.isEmpty(article.title)
                                && !TextUtils.isEmpty(article.id);
                        break;
                    default:
                        a = true;
                        break;
                }

                break;
        }
        return a;
    }

    @Override
    public Object then(Task task) {
        // Ignores the task and returns the Integer 403.
        return 403;
    }

    @Override
    public void e(Exception e) {

    }

    @Override
    public ba.i_2[] a(Uri uri, Map map) {
        return ba.m_2.a(this, uri, map);
    }

    @Override
    public void accept(Object source) {
        ((com.google.android.exoplayer2.drm.e_2.a_2) source).b();
    }

    public String b(sb.n_2 input) {
        return tb.g_2.a(input);
    }

    /** The crash report reader's name for c: reads one item of the kind this instance was built for. */
    @Override
    public Object readNotification(JsonReader jsonReader) {
        return c(jsonReader);
    }

    @Override
    public Object c(JsonReader jsonReader) {
        return ed.a_2.a(jsonReader);
    }
}
