/*
 * Handles the reply to the post request sent once the video lists are filled in. A bizCode of
 * 10000 calls PostService.reportPublishSuccess with the response data as the id, any other code
 * calls reportPublishFailure with the server's message, and a transport error calls it with a null
 * message. onSubscribe and onComplete do nothing.
 */
package com.news.publication.service;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.data.Post;

import mr.v_2;

import or.c_2;

public class PostVideoResultObserver implements v_2<BaseResponse<String>> {

    public final PostService service;
    public final Post post;

    public PostVideoResultObserver(PostService service, Post post) {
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
