/*
 * A coroutine body that fetches a post's full comments synchronously, updates the fragment's
 * comment count, broadcasts the post on the event bus, and turns the comments into tagged rows.
 * create and invoke each build a fresh instance bound to the same fragment, and invokeSuspend does
 * all the work without suspending. Each comment becomes a Pair tagged 982, with only the first
 * flagged isFirst, and a non-empty list ends with a Pair tagged 983 that carries a
 * MatchPostComment. A failed or incomplete response yields null instead of throwing; only an I/O
 * error propagates.
 */
package app.comment.ui;

import android.util.Pair;

import app.newsdetail.MatchPostComment;
import app.payload.MatchPostPayload;
import app.util9.EventBus;
import com.fentedex.news.data.Comment;
import com.fentedex.news.data.MatchPostInfoResponse;
import com.fentedex.news.data.Post;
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
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import retrofit2.Response;

@DebugMetadata(c = "com.fentedex.news.lannetro.fragment.CommentsFragment$getAllAsync$1", f = "CommentsFragment.kt", l = {}, m = "invokeSuspend")
public final class AllCommentsFetcher extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super List<? extends Pair<? extends Integer, ? extends Object>>>, Object> {
    public final /* synthetic */ CommentsFragment fragment;

    public AllCommentsFetcher(CommentsFragment commentsFragment, Continuation<? super AllCommentsFetcher> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = commentsFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AllCommentsFetcher(this.fragment, (Continuation) continuation);
    }

    @Override
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super List<? extends Pair<? extends Integer, ? extends Object>>> continuation) {
        return new AllCommentsFetcher(this.fragment, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Integer count;
        boolean isFirst;
        ResultKt.throwOnFailure(obj);
        try {
            // execute() blocks until the response arrives and nothing here switches threads, so
            // the dispatcher this runs on decides where the wait happens.
            Response<MatchPostInfoResponse> response = this.fragment.apiService.getAllComments(this.fragment.postId, null, null, "3").execute();
            if (!response.isSuccessful()) {
                return null;
            }
            MatchPostInfoResponse body = response.body();
            if (body == null) {
                return null;
            }
            CommentsFragment commentsFragment = this.fragment;
            // Only result code 100 is accepted; any other code returns null before the count or
            // the event is touched.
            if (body.result != 100) {
                return null;
            }
            Post post = body.post;
            if (post == null || post.commentCount == null) {
                count = null;
            } else {
                // toIntOrNull parses leniently: "12" gives 12, while "abc" or a missing post gives
                // null, which becomes a count of 0 below.
                count = StringsKt.toIntOrNull(post.commentCount);
            }
            commentsFragment.commentCount = count == null ? 0 : count.intValue();
            EventBus eventBus = EventBus.Holder.INSTANCE;
            MatchPostPayload matchPostPayload = new MatchPostPayload(commentsFragment.postId, commentsFragment.commentCount);
            matchPostPayload.matchPost = body;
            // The payload is published before the comments are checked, so subscribers receive the
            // post even when this call then returns null because the comments are missing.
            eventBus.subject.onNext(matchPostPayload);
            Post post2 = body.post;
            if (post2 != null) {
                Iterable comments = post2.comments;
                if (comments == null) {
                    return null;
                }
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(comments, 10));
                int index = 0;
                for (Object element : comments) {
                    int nextIndex = index + 1;
                    // index turns negative only after int overflow, and in that case the code
                    // throws instead of flagging the wrong comment.
                    if (index >= 0) {
                        Comment comment = (Comment) element;
                        if (index == 0) {
                            isFirst = true;
                        } else {
                            isFirst = false;
                        }
                        comment.isFirst = isFirst;
                        arrayList.add(new Pair(new Integer(982), comment));
                        index = nextIndex;
                    } else {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
                List items = CollectionsKt.toMutableList(arrayList);
                if (!items.isEmpty()) {
                    MatchPostComment matchPostComment = new MatchPostComment();
                    // Size is read before the trailer is added: 25 comments give 25 items and
                    // loading true, while 5 comments give loading false.
                    matchPostComment.loading = items.size() >= 20;
                    Pair pair = (Pair) CollectionsKt.lastOrNull(items);
                    String lastCommentId = null;
                    Object last = pair == null ? null : pair.second;
                    if (last instanceof Comment) {
                        lastCommentId = ((Comment) last).commentId;
                    }
                    // The trailer carries the last comment's id, or null if the last pair does not
                    // hold a Comment.
                    matchPostComment.content = lastCommentId;
                    items.add(new Pair(new Integer(983), matchPostComment));
                }
                // An empty comment list returns an empty list with no trailer, whereas a null
                // comment list returns null.
                return items;
            }
            return null;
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
