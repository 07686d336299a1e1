/*
 * Handles the outcome of reloading the playlist dialog from scratch, with kind selecting the case.
 * Kinds 0 and 1 receive a Throwable and only call finishRefresh() or finishLoadMore(true) on the refresh layout. Any other
 * kind receives a BaseResponse with AuthorAudio data, replaces fragment.audioList with that page
 * and then updates the refresh layout, the load screen and the adapter.
 */
package app.listening.callback;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.AudioVO;
import com.fentedex.news.data.AuthorAudio;
import com.fentedex.news.listening.activity.PlaylistListDialogFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import loadstate.NoContentItemBinder;

public final class PlaylistRefreshConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final PlaylistListDialogFragment fragment;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                PlaylistListDialogFragment playlistListDialogFragment = this.fragment;
                // The error itself is not inspected; the two error kinds differ only in which
                // refresh-layout call they make.
                Throwable th2 = (Throwable) obj;
                SmartRefreshLayout smartRefreshLayout = playlistListDialogFragment.refreshLayout;
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                    return;
                }
                return;
            case 1:
                PlaylistListDialogFragment playlistListDialogFragment2 = this.fragment;
                Throwable th3 = (Throwable) obj;
                SmartRefreshLayout smartRefreshLayout2 = playlistListDialogFragment2.refreshLayout;
                if (smartRefreshLayout2 != null) {
                    smartRefreshLayout2.finishLoadMore(true);
                    return;
                }
                return;
            default:
                PlaylistListDialogFragment playlistListDialogFragment3 = this.fragment;
                BaseResponse it2 = (BaseResponse) obj;
                List<AudioVO> list = playlistListDialogFragment3.audioList;
                // Clearing first makes this a full replacement rather than an append, so items
                // from earlier pages do not survive a refresh.
                list.clear();
                List<AudioVO> list2 = playlistListDialogFragment3.audioList;
                List<AudioVO> audios = ((AuthorAudio) it2.data).getAudios();
                list2.addAll(audios);
                SmartRefreshLayout smartRefreshLayout3 = playlistListDialogFragment3.refreshLayout;
                // All UI updates, including the adapter notification, are skipped when the refresh
                // layout is null, although the list has already been replaced.
                if (smartRefreshLayout3 != null) {
                    smartRefreshLayout3.finishLoadMore(true);
                    List<AudioVO> list3 = playlistListDialogFragment3.audioList;
                    // An empty page shows the no-content screen instead of the list.
                    if (!list3.isEmpty()) {
                        playlistListDialogFragment3.getLoadService().showContent();
                    } else {
                        playlistListDialogFragment3.getLoadService().loadLayout.showCallback(NoContentItemBinder.class);
                    }
                    // A page with fewer items than pageSize, for example 4 of 20, leads to a call
                    // to finishLoadMoreWithNoMoreData() on the layout.
                    if (((AuthorAudio) it2.data).getAudios().size() < playlistListDialogFragment3.pageSize) {
                        smartRefreshLayout3.finishLoadMoreWithNoMoreData();
                    }
                    playlistListDialogFragment3.getAdapter().notifyDataSetChanged();
                }
                break;
        }
    }

    public PlaylistRefreshConsumer(PlaylistListDialogFragment playlistListDialogFragment, int i) {
        this.kind = i;
        this.fragment = playlistListDialogFragment;
    }
}
