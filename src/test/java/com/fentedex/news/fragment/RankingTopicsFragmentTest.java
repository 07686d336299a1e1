package com.fentedex.news.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fentedex.common.data.FollowLabelData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.dispatch.CallbackDispatcher;
import pipeline.ChannelFollowFilter;

@RunWith(RobolectricTestRunner.class)
public class RankingTopicsFragmentTest {

    private static FollowLabelData label(String id) {
        FollowLabelData data = new FollowLabelData();
        data.id = id;
        return data;
    }

    @Test
    public void nextPageDropsLabelsAlreadyHeldAndFollowedOnesOnlyWhenRecommended() throws Exception {
        RankingTopicsFragment fragment = new RankingTopicsFragment();
        fragment.followLabels.add(label("held"));
        CallbackDispatcher notHeld = new CallbackDispatcher(fragment);
        assertFalse(notHeld.test(label("held")));
        assertTrue(notHeld.test(label("new")));

        ChannelFollowFilter recommended = new ChannelFollowFilter("recommended",
                Collections.singletonList(label("followed")));
        assertFalse(recommended.test(label("followed")));
        assertTrue(recommended.test(label("other")));
        assertTrue(new ChannelFollowFilter("sports", Collections.singletonList(label("followed")))
                .test(label("followed")));
    }
}
