/*
 * Handles the reply to the post request sent after the images have been uploaded. A bizCode of
 * 10000 goes to PostService.reportPublishSuccess with the response data as the post id, any other
 * code to reportPublishFailure with the server message, and a transport error to
 * reportPublishFailure with a null message. onSubscribe and onComplete do nothing.
 */
package com.news.publication.service;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.data.Post;

import mr.v_2;

import or.c_2;

public class PostResultObserver implements v_2<BaseResponse<String>> {

    public final PostService service;
    public final Post post;

    public PostResultObserver(PostService service, Post post) {
        this.service = service;
        this.post = post;
    }


    @Override
    public void onSubscribe(c_2 d) {
    }

    @Override
    public void onNext(BaseResponse<String> response) {
        if (response.bizCode == 10000) {
            PostService.reportPublishSuccess(service, post, response.data);
        } else {
            PostService.reportPublishFailure(service, post, response.message);
        }
    }

    @Override
    public void onError(Throwable e) {
        PostService.reportPublishFailure(service, post, null);
    }

    @Override
    public void onComplete() {
    }
}
