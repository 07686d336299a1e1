/*
 * An RxJava Function whose branch is fixed by the kind given at construction and shared as static
 * instances 0 to 6. Kinds 0 and 2 set follow flags on FollowLabelData, and kind 2 does so by
 * checking the shared FollowLabelCache. Kinds 1, 3 and 4 turn a list, or a response's data, into
 * an Observable of its elements. Kind 5 parses a video response.
 */
package com.fentedex.news.activity;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.video.model.VideolistModel;
import app.config3.FollowLabelCache;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class FollowLabelMapper implements Function {

    public FollowLabelMapper(int i) {
        this.kind = i;
    }

    public final int kind;

    public static final FollowLabelMapper instance0 = new FollowLabelMapper(0);
    public static final FollowLabelMapper instance1 = new FollowLabelMapper(1);
    public static final FollowLabelMapper instance2 = new FollowLabelMapper(2);
    public static final FollowLabelMapper instance3 = new FollowLabelMapper(3);
    public static final FollowLabelMapper instance4 = new FollowLabelMapper(4);
    public static final FollowLabelMapper instance5 = new FollowLabelMapper(5);
    public static final FollowLabelMapper instance6 = new FollowLabelMapper(6);

    @Override
    public final Object apply(Object p1) {
        switch (this.kind) {
            case 0:{
                List<FollowLabelData> baseObj = (List<FollowLabelData>) p1;
                // Every label is marked followed in place and the same list is returned. An empty
                // list passes through unchanged.
                for (FollowLabelData data : baseObj) {
                    data.setFollowed(true);
                }
                return baseObj;
            }
            case 1:return Observable.fromIterable((List) p1);
            case 2:{
                FollowLabelData data = (FollowLabelData) p1;
                // Membership goes by equals against the cached list. A label that is not cached
                // keeps its current flag rather than being set false.
                if (((ArrayList) FollowLabelCache.followLabels).contains(data)) {
                    data.isFollowed = true;
                }
                return data;
            }

            case 3:return Observable.fromIterable((Iterable) ((BaseResponse) p1).data);
            case 4:return Observable.fromIterable((Iterable) ((BaseResponse) p1).data);
            case 5:return VideolistModel.parseVideoResponse((BaseResponse) p1);
            // Kind 6, and any other value, ignores the input and returns an empty BaseResponse.
            default: {
                return new BaseResponse<>();
            }
        }
    }
}
