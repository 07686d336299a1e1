/*
 * Handles results for the playlist dialog's paged audio list, with one of four behaviours picked
 * by kind. Kinds 0 and 1 take a BaseResponse whose data is an AuthorAudio: kind 0 puts the page in
 * front of fragment.audioList and kind 1 appends it, so that list in the fragment is the state
 * both grow. Kinds 2 and higher take a Throwable and switch the load layout to a network-error or
 * placeholder screen.
 */
package app.listening.callback;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.AudioVO;
import com.fentedex.news.data.AuthorAudio;
import com.fentedex.news.listening.activity.PlaylistListDialogFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.List;

import loadstate.NetworkErrorItemBinder;
import loadstate.PlaceholderItemBinder;

public final class PlaylistListConsumer implements io.reactivex.functions.Consumer {
    /**
     * Chosen by the caller at construction; 0 and 1 expect a BaseResponse and every other value
     * expects a Throwable, so a mismatched value fails the cast in accept.
     */
    public final int kind;
    public final PlaylistListDialogFragment fragment;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                PlaylistListDialogFragment playlistListDialogFragment = this.fragment;
                BaseResponse it2 = (BaseResponse) obj;
                SmartRefreshLayout smartRefreshLayout = playlistListDialogFragment.refreshLayout;
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                }
                // Collections.reverse works in place on the list getAudios returns, before that
                // list is read again and inserted.
                Collections.reverse(((AuthorAudio) it2.data).getAudios());
                List<AudioVO> audios = ((AuthorAudio) it2.data).getAudios();
                int size = audios.size();
                List<AudioVO> list = playlistListDialogFragment.audioList;
                // Inserting at index 0 keeps earlier items after the new page; for example, with 3
                // new audios the old first item moves to position 3.
                list.addAll(0, audios);
                SmartRefreshLayout smartRefreshLayout2 = playlistListDialogFragment.refreshLayout;
                if (smartRefreshLayout2 != null) {
                    // A page shorter than pageSize, say 7 items with a pageSize of 10, sets B to
                    // false on the refresh layout.
                    if (((AuthorAudio) it2.data).getAudios().size() < playlistListDialogFragment.pageSize) {
                        smartRefreshLayout2.B = false;
                    }
                    // Only the inserted range 0 to size-1 is announced, and only when the refresh
                    // layout exists; the list itself has already changed either way.
                    playlistListDialogFragment.getAdapter().notifyItemRangeInserted(0, size);
                }
                break;
            case 1:
                PlaylistListDialogFragment playlistListDialogFragment2 = this.fragment;
                BaseResponse it3 = (BaseResponse) obj;
                List<AudioVO> list4 = playlistListDialogFragment2.audioList;
                List<AudioVO> audios3 = ((AuthorAudio) it3.data).getAudios();
                list4.addAll(audios3);
                SmartRefreshLayout smartRefreshLayout3 = playlistListDialogFragment2.refreshLayout;
                if (smartRefreshLayout3 != null) {
                    smartRefreshLayout3.finishLoadMore(true);
                    // Same short-page test as above, here leading to a call to finishLoadMoreWithNoMoreData() on the layout.
                    if (((AuthorAudio) it3.data).getAudios().size() < playlistListDialogFragment2.pageSize) {
                        smartRefreshLayout3.finishLoadMoreWithNoMoreData();
                    }
                    playlistListDialogFragment2.getAdapter().notifyDataSetChanged();
                }
                break;
            case 2:
                PlaylistListDialogFragment playlistListDialogFragment3 = this.fragment;
                Throwable th2 = (Throwable) obj;
                // A null context means the fragment is not attached to a host, so no layout is
                // touched.
                if (playlistListDialogFragment3.getContext() != null) {
                    // Connection failures and unresolved hosts get the network-error screen; every
                    // other error gets the placeholder screen.
                    if ((th2 instanceof ConnectException) || (th2 instanceof UnknownHostException)) {
                        playlistListDialogFragment3.getLoadService().loadLayout.showCallback(NetworkErrorItemBinder.class);
                    } else {
                        playlistListDialogFragment3.getLoadService().loadLayout.showCallback(PlaceholderItemBinder.class);
                    }
                }
                break;
            default:
                // Handles a Throwable exactly as kind 2 does.
                PlaylistListDialogFragment playlistListDialogFragment4 = this.fragment;
                Throwable th4 = (Throwable) obj;
                if (playlistListDialogFragment4.getContext() != null) {
                    if ((th4 instanceof ConnectException) || (th4 instanceof UnknownHostException)) {
                        playlistListDialogFragment4.getLoadService().loadLayout.showCallback(NetworkErrorItemBinder.class);
                    } else {
                        playlistListDialogFragment4.getLoadService().loadLayout.showCallback(PlaceholderItemBinder.class);
                    }
                }
                break;
        }
    }

    public PlaylistListConsumer(PlaylistListDialogFragment playlistListDialogFragment, int i) {
        this.kind = i;
        this.fragment = playlistListDialogFragment;
    }
}
