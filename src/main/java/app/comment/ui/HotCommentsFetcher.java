/*
 * A coroutine body that fetches a post's hot comments synchronously and returns them as rows, each
 * a Pair tagged 982. Every comment is flagged isHot, and only the first is flagged isFirst. Unlike
 * the full-comment fetch, it leaves the fragment's count unchanged, posts no event and appends no
 * trailer row. An unsuccessful response, a null body, a result other than 100 or null data all
 * yield null, while I/O errors propagate unchecked.
 */
package app.comment.ui;

import android.util.Pair;

import com.fentedex.common.data.CircleBaseResponse;
import com.fentedex.news.data.Comment;
import com.fentedex.news.lannetro.fragment.CommentsFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import retrofit2.Response;

@DebugMetadata(c = "com.fentedex.news.lannetro.fragment.CommentsFragment$getHotAsync$1", f = "CommentsFragment.kt", l = {}, m = "invokeSuspend")
public final class HotCommentsFetcher extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super List<? extends Pair<? extends Integer, ? extends Object>>>, Object> {
    public final /* synthetic */ CommentsFragment fragment;

    public HotCommentsFetcher(CommentsFragment commentsFragment, Continuation<? super HotCommentsFetcher> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = commentsFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new HotCommentsFetcher(this.fragment, (Continuation) continuation);
    }

    @Override
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super List<? extends Pair<? extends Integer, ? extends Object>>> continuation) {
        return new HotCommentsFetcher(this.fragment, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean isFirst;
        ResultKt.throwOnFailure(obj);
        try {
            // execute() blocks until the response arrives; nothing here switches threads, so the
            // caller's dispatcher decides where the wait happens.
            Response<CircleBaseResponse<List<Comment>>> response = this.fragment.apiService.getHotComments(this.fragment.postId).execute();
            if (!response.isSuccessful()) {
                return null;
            }
            CircleBaseResponse<List<Comment>> body = response.body();
            if (body == null || body.result != 100) {
                return null;
            }
            List<Comment> list = body.data;
            if (list == null) {
                return null;
            }
            // The initial capacity comes from the list size; 10 is used only when the iterable has
            // no known size.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            int index = 0;
            for (Comment comment : list) {
                int nextIndex = index + 1;
                if (index >= 0) {
                    if (index == 0) {
                        isFirst = true;
                    } else {
                        isFirst = false;
                    }
                    comment.isFirst = isFirst;
                    // The Comment objects from the response are flagged in place, so anything else
                    // holding these instances also sees isHot and isFirst set.
                    comment.isHot = true;
                    arrayList.add(new Pair(new Integer(982), comment));
                    index = nextIndex;
                } else {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
            // An empty data list gives an empty result, not null.
            return arrayList;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged, as the Kotlin caller expects.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
