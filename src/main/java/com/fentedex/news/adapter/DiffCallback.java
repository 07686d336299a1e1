/*
 * Compares an old and a new list of BaseData feed items for DiffUtil, so a RecyclerView adapter
 * can apply small updates instead of rebinding every row. DiffUtil first asks areItemsTheSame,
 * which decides identity from the item type and the item id. Some types never match, and
 * football-match articles match by match id. areContentsTheSame is then asked only for pairs
 * already judged to be the same item. It compares ListArticle fields one by one, or uses fixed
 * rules per type. Both lists are read by position, so they must not change while the diff runs.
 */
package com.fentedex.news.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.fentedex.news.data.BaseData;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.football.data.Match;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DiffCallback extends DiffUtil.Callback {

    public List<BaseData> newList = new ArrayList<>();
    public List<BaseData> oldList = new ArrayList<>();

    /**
     * Stores the caller's list references as given. A null list is reported as size zero by
     * getOldListSize and getNewListSize.
     */
    public DiffCallback(List<BaseData> oldList, List<BaseData> newList) {
        this.newList = newList;
        this.oldList = oldList;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {

        BaseData o = oldList.get(oldItemPosition);
        BaseData n = newList.get(newItemPosition);
        // Two articles count as unchanged only when every field that a row can display matches,
        // such as counts, flags, styles and nested objects. A new comment count or a change in
        // clicked state therefore makes DiffUtil rebind the row. The nested fields are compared
        // through their own equals via Objects.equals.
        if(o instanceof ListArticle && n instanceof ListArticle) {
            ListArticle oo = (ListArticle)o;
            ListArticle nn = (ListArticle)n;
            if (oo == nn) {
                return true;
            } else if (nn == null) {
                return false;
            } else if (oo.getClass() != nn.getClass()) {
                return false;
            } else {
                return Objects.equals(oo.id, nn.id)
                        && Objects.equals(oo.topicId, nn.topicId)
                        && Objects.equals(oo.title, nn.title)
                        && oo.showStyle == nn.showStyle
                        && oo.subStyle == nn.subStyle
                        && oo.sourceType == nn.sourceType
                        && oo.postTime == nn.postTime
                        && oo.commentNum == nn.commentNum
                        && oo.isClicked == nn.isClicked
                        && oo.shareNum == nn.shareNum
                        && oo.repostNum == nn.repostNum
                        && oo.showViewNum == nn.showViewNum
                        && oo.viewNum == nn.viewNum
                        && Objects.equals(oo.like, nn.like)
                        && Objects.equals(oo.publisher, nn.publisher)
                        && Objects.equals(oo.releaseTime, nn.releaseTime)
                        && Objects.equals(oo.microblogVOS, nn.microblogVOS)
                        && Objects.equals(oo.originContent, nn.originContent)
                        && Objects.equals(oo.tribeVOS, nn.tribeVOS)
                        && Objects.equals(oo.videos, nn.videos)
                        && Objects.equals(oo.follows, nn.follows)
                        && oo.isTop == nn.isTop
                        && oo.isFeatured == nn.isFeatured
                        && Objects.equals(oo.myComment, nn.myComment)
                        && Objects.equals(oo.hotComment, nn.hotComment)
                        && Objects.equals(oo.tribeInfo, nn.tribeInfo)
                        && Objects.equals(oo.footballMatch, nn.footballMatch);
            }
        }
        // Items that are not a pair of articles are decided by type. Types 5 and -5 always rebind.
        // Types -1, -2 and -3 never rebind once matched. Every other type falls back to
        // BaseData.equals.
        switch (oldList.get(oldItemPosition).getType()) {
            case -5:
            case 5:
                return false;
            case -3:
            case -2:
            case -1:
                return true;
            default:
                return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
        }
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {

        final BaseData oldItem = oldList.get(oldItemPosition);
        final BaseData newItem = newList.get(newItemPosition);

        // Items of different types are never the same item. A row whose type changes is therefore
        // removed and inserted rather than updated.
        if (oldItem.getType() != newItem.getType()) {
            return false;
        }

        // Types 10000, 4001 and -2 never match anything, so these rows are replaced on every diff
        // and always get a fresh bind.
        if (oldItem.getType() == 10000) {
            return false;
        } else if (oldItem.getType() == 4001) {
            return false;
        } else if (oldItem.getType() == -2) {
            return false;
        } else if (oldItem.getType() == -9 && newItem.getType() == -9) {
            if (oldItem instanceof ListArticle && newItem instanceof ListArticle) {
                ListArticle oldArticle = (ListArticle) oldItem;
                ListArticle newArticle = (ListArticle) newItem;
                Match oldMatch = oldArticle.footballMatch;
                if (oldMatch != null && newArticle.footballMatch != null) {
                    return TextUtils.equals(oldMatch.getMatchId(), newArticle.footballMatch.getMatchId());
                }
            }
        }

        // The default identity is equal ids. Because equals is called on the old item's id, that
        // id must not be null here.
        return oldItem.getId().equals(newItem.getId());
    }

    @Override
    public int getNewListSize() {
        return newList == null ? 0 : newList.size();
    }

    @Override
    public int getOldListSize() {
        return oldList == null ? 0 : oldList.size();
    }

}
