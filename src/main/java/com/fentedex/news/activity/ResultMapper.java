/*
 * An RxJava Function whose branch is fixed by the kind given at construction and shared as static
 * instances 0 to 7. Kinds 0 and 3 return BaseResponse.data. Kind 4 returns that data as an
 * Observable of its elements. Kind 1 takes the article out of a ListOfflineArticle, and kind 5
 * converts an AudioVO. Kinds 2 and 6 change a ListArticle in place and return the same object.
 * Each branch casts its input without checking, so the instance must match the element type
 * upstream.
 */
package com.fentedex.news.activity;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.adapter.holder.ListArticleMapper;
import com.fentedex.news.data.AudioVO;
import com.fentedex.news.data.BaseData;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.ListOfflineArticle;
import com.fentedex.news.video.model.VideolistModel;
import app.util6.ArticleNavigator;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class ResultMapper implements Function {

    public ResultMapper(int i) {
        this.kind = i;
    }

    public final int kind;

    public static final ResultMapper instance0 = new ResultMapper(0);
    public static final ResultMapper instance1 = new ResultMapper(1);
    public static final ResultMapper instance2 = new ResultMapper(2);
    public static final ResultMapper instance3 = new ResultMapper(3);
    public static final ResultMapper instance4 = new ResultMapper(4);
    public static final ResultMapper instance5 = new ResultMapper(5);
    public static final ResultMapper instance6 = new ResultMapper(6);
    public static final ResultMapper instance7 = new ResultMapper(7);

    @Override
    public final Object apply(Object p1) {
        switch (this.kind) {
            case 0:return (((BaseResponse) p1)).data;
            case 1:return (((ListOfflineArticle) p1)).getArticle();
            case 2:{
                ListArticle articles = (ListArticle) p1;
                // A type of 21 forces showStyle to 501, and other types keep their style.
                if (articles.getType() == 21) {
                    articles.showStyle = 501;
                }
                return articles;
            }
            case 3:{
                return (((BaseResponse) p1)).data;
            }
            case 4:{
                // The data must be Iterable or the cast throws ClassCastException.
                return Observable.fromIterable((Iterable) (((BaseResponse) p1)).data);
            }
            case 5:{
                AudioVO podcastDetailData = (AudioVO) p1;
                return ArticleNavigator.toArticle(podcastDetailData);
            }
            case 6:{
                BaseData data = (BaseData) p1;
                if (data instanceof ListArticle) {
                    ListArticle baseObj = (ListArticle) data;
                    // A type of 6000 copies the post time from voteVO, which must then be
                    // non-null.
                    if (baseObj.getType() == 6000) {
                        baseObj.postTime = baseObj.voteVO.getPostTime();
                    }
                    // specialCoverageVO is cleared before convertArticle runs. Input that is not a
                    // ListArticle is returned untouched.
                    baseObj.specialCoverageVO = null;
                    new ListArticleMapper().convertArticle(baseObj);
                }
                return data;
            }
            // This branch covers kind 7 and any other kind value.
            default:return VideolistModel.parseVideoList((BaseResponse) p1);
        }
    }
}
