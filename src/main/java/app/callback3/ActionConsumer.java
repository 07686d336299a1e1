/*
 * Applies one of eighteen fixed reactions to a stream item, selected by kind, and the static
 * instances name each reaction. The response checks throw a RuntimeException whenever bizCode is
 * not 10000, so the caller sees a failure instead of the value. The error reactions either print
 * the throwable, hand it to a presenter, or drop it. UPDATE_POST_DATA keeps the shared
 * PostDataStore.posts list in step with post events, and ON_EXPIRE resets the game state.
 */
package app.callback3;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.data.Post;
import com.fentedex.news.adapter.holder.PostData;
import com.fentedex.news.data.AuthorAudio;
import com.fentedex.news.video.model.FullScreenVideoModel;
import com.fentedex.news.video.presenter.MicroBlogVideoListPresenter;

import app.event.PostEvent;
import ludo.GameState;
import app.post.PostDataStore;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;

public final class ActionConsumer implements Consumer {
    /**
     * Fixed at construction; any value not listed below falls to the default branch.
     */
    public final int kind;
    public static final ActionConsumer CHECK_BIZ_CODE = new ActionConsumer(0);
    public static final ActionConsumer PRINT_ERROR = new ActionConsumer(1);
    public static final ActionConsumer IGNORE_MATCH_DETAILS_ERROR = new ActionConsumer(2);
    public static final ActionConsumer CHECK_FIXTURE_CODE = new ActionConsumer(3);
    public static final ActionConsumer CHECK_RANKING_TOPICS_CODE = new ActionConsumer(4);
    public static final ActionConsumer CHECK_AUTHOR_AUDIO = new ActionConsumer(5);
    public static final ActionConsumer CHECK_REPOST_CODE = new ActionConsumer(6);
    public static final ActionConsumer UPDATE_POST_DATA = new ActionConsumer(7);
    public static final ActionConsumer IGNORE_ERROR = new ActionConsumer(8);
    public static final ActionConsumer FULL_SCREEN_VIDEO_RESPONSE = new ActionConsumer(9);
    public static final ActionConsumer MICRO_BLOG_VIDEO_ERROR = new ActionConsumer(10);
    public static final ActionConsumer IGNORE_POST_COMMON_ERROR = new ActionConsumer(11);
    public static final ActionConsumer IGNORE_SELECT_HASHTAG_ERROR = new ActionConsumer(12);
    public static final ActionConsumer CHECK_SELECT_TRIBE_CODE = new ActionConsumer(13);
    public static final ActionConsumer IGNORE_BASE_ACTIVITY_ERROR = new ActionConsumer(14);
    public static final ActionConsumer IGNORE_MORE_PLUS_ERROR = new ActionConsumer(15);
    public static final ActionConsumer IGNORE_VOICE_ROOM_ERROR = new ActionConsumer(16);
    public static final ActionConsumer ON_EXPIRE = new ActionConsumer(17);
    /** The full-screen video list's response check and the post screen's ignored permission error, under the names their callers read. */
    public static final ActionConsumer FULLSCREEN_ERROR = FULL_SCREEN_VIDEO_RESPONSE;
    public static final ActionConsumer errorConsumer = IGNORE_POST_COMMON_ERROR;

    public ActionConsumer(int n) {
        this.kind = n;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            // Reached by ON_EXPIRE (17) and by any other unlisted kind; the value is ignored.
            default: {
                GameState.INSTANCE.reset();
                return;
            }
            // Kinds 16, 15, 14, 12, 11, 8 and 2 accept the value and drop it, so errors routed
            // here are swallowed.
            case 16: {
                return;
            }
            case 15: {
                return;
            }
            case 14: {
                return;
            }
            // Passing through means bizCode was 10000, and any other code throws. Kinds 0, 3, 4, 6
            // and 13 share this check and differ only in their message text.
            case 13: {
                BaseResponse response = (BaseResponse) value;
                if (response.bizCode != 10000) {
                    throw new RuntimeException("code err");
                }
                return;
            }
            case 12: {
                return;
            }
            case 11: {
                return;
            }
            case 10: {
                // The value must be a Throwable.
                MicroBlogVideoListPresenter.onLoadError((Throwable) value);
                return;
            }
            case 9: {
                FullScreenVideoModel.handleResponse((BaseResponse) value);
                return;
            }
            case 8: {
                return;
            }
            // Post events update PostDataStore.posts by post id. The stored entries need non-null
            // post ids, because equals is called on them.
            case 7: {
                PostEvent event = (PostEvent) value;
                Post post = event.post;
                int status = event.status;
                // Status 0 updates the first entry with the same id and stops; if none matches, it
                // appends a new entry. Example: list [A, B] and a status-0 event for C gives [A,
                // B, C]; a second such event for C replaces C's data instead of adding it again.
                if (status == 0) {
                    for (PostData data : (ArrayList<PostData>) (ArrayList) PostDataStore.posts) {
                        if (data.post.id.equals(post.id)) {
                            data.status = event.status;
                            data.post = event.post;
                            return;
                        }
                    }
                    PostData data = new PostData();
                    data.status = event.status;
                    data.post = event.post;
                    ((ArrayList) PostDataStore.posts).add(data);
                    return;
                }
                // Status 2 or 4 removes every matching entry through the iterator, which avoids a
                // ConcurrentModificationException while walking the list; [A, B, C] with status 2
                // for B gives [A, C].
                if (status == 2 || status == 4) {
                    Iterator iterator = ((ArrayList) PostDataStore.posts).iterator();
                    while (iterator.hasNext()) {
                        if (((PostData) iterator.next()).post.id.equals(post.id)) {
                            iterator.remove();
                        }
                    }
                } else if (status == 1 || status == 3) {
                    // Status 1 or 3 overwrites every matching entry and never adds one; any other
                    // status leaves the list unchanged.
                    for (PostData data : (ArrayList<PostData>) (ArrayList) PostDataStore.posts) {
                        if (data.post.id.equals(post.id)) {
                            data.status = event.status;
                            data.post = event.post;
                        }
                    }
                }
                return;
            }
            case 6: {
                BaseResponse response = (BaseResponse) value;
                if (response.bizCode != 10000) {
                    throw new RuntimeException("code err");
                }
                return;
            }
            case 5: {
                // Succeeds only when bizCode is 10000 and the data is an AuthorAudio with a
                // non-null audio list; every other response throws.
                BaseResponse response = (BaseResponse) value;
                if (response.bizCode == 10000) {
                    Object data = response.data;
                    if (data != null && ((AuthorAudio) data).getAudios() != null) {
                        return;
                    }
                }
                throw new RuntimeException("err");
            }
            case 4: {
                BaseResponse response = (BaseResponse) value;
                if (response.bizCode != 10000) {
                    throw new RuntimeException("bizCode err");
                }
                return;
            }
            case 3: {
                BaseResponse response = (BaseResponse) value;
                if (response.bizCode != 10000) {
                    throw new RuntimeException("bizCode err");
                }
                return;
            }
            case 2: {
                return;
            }
            // Kind 1 prints the throwable's stack trace and returns normally.
            case 1: {
                ((Throwable) value).printStackTrace();
                return;
            }
            case 0: {
                BaseResponse response = (BaseResponse) value;
                if (response.bizCode != 10000) {
                    throw new RuntimeException("code err");
                }
                return;
            }
        }
    }
}
