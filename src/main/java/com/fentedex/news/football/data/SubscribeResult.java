/*
 * The answer to a (un)subscribe request: whether the match is now subscribed.
 */
package com.fentedex.news.football.data;

public class SubscribeResult {
    private boolean subscribe;

    public boolean isSubscribe() {
        return subscribe;
    }
}
