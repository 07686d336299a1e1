/*
 * Declares the app's HTTP endpoints as a Retrofit interface, covering content feeds and detail
 * pages, follows and tribes, account and verification steps, push-token binding, chat and
 * comments, ads, wallet and uploads. Retrofit generates the implementation from the annotations.
 * Every relative path has no leading slash, so it is appended to the base URL's path. The
 * exceptions are the few methods whose annotation holds an absolute URL or that take @Url. Methods
 * returning Call send nothing until execute or enqueue is called, while Observable results need a
 * call adapter for that type registered on the Retrofit builder. Many endpoints are declared
 * twice: once per return style, or with a different set of parameters on the same path.
 */
package com.fentedex.news.network;

import com.fentedex.common.data.AccountInfo;
import com.fentedex.common.data.ActiveData;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.data.CircleBaseResponse;
import com.fentedex.common.data.DynamicDotBaseData;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.data.MessageDotBaseData;
import com.fentedex.common.data.UrgePostBubble;
import com.fentedex.news.chat.data.ChatMessage;
import com.fentedex.news.chat.data.InboxUnRead;
import com.fentedex.news.data.AdsData;
import com.fentedex.news.data.AdsImage;
import com.fentedex.news.data.AmbassadorInviteeInfo;
import com.fentedex.news.data.AmbassadorUserInfo;
import com.fentedex.news.data.AudioVO;
import com.fentedex.news.data.AuthorAudio;
import com.fentedex.news.data.ChannelData;
import com.fentedex.news.data.Comment;
import com.fentedex.news.data.CommonConfigResponse;
import com.fentedex.news.data.ConfigTribeData;
import com.fentedex.news.data.DrawerConfig;
import com.fentedex.news.data.ExplorePostData;
import com.fentedex.news.data.HeadlineBean;
import com.fentedex.news.data.HomeAd;
import com.fentedex.news.data.HotTagData;
import com.fentedex.news.data.KeepAliveNotification;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.ListVideo;
import com.fentedex.news.data.Location;
import com.fentedex.news.data.LocationModel;
import com.fentedex.news.data.MatchPostInfoResponse;
import com.fentedex.news.data.MessageCountResponse;
import com.fentedex.news.data.MessageResponse;
import com.fentedex.news.data.ParticipateInfo;
import com.fentedex.news.data.PodcastData;
import com.fentedex.news.data.PostLinkInfo;
import com.fentedex.news.data.PullData;
import com.fentedex.news.data.PushResponse;
import com.fentedex.news.data.RecommendPortrait;
import com.fentedex.news.data.ReplyMatchPostsResponse;
import com.fentedex.news.data.TopicCard;
import com.fentedex.news.data.TopicInfo;
import com.fentedex.news.data.UserCenterAdData;
import com.fentedex.news.data.UserHobbiesVO;
import com.fentedex.news.data.VersionData;
import com.fentedex.news.data.VoteData;
import com.fentedex.news.data.WaitingUpdateBaseData;
import com.fentedex.news.listening.data.ListenAuthors;
import com.fentedex.news.specialtopic.data.SpecialTopicGroup;
import com.fentedex.news.specialtopic.data.SpecialTopicGroupData;
import com.fentedex.news.tribe.data.TribeFameInfo;
import com.fentedex.news.tribe.data.TribeHomePageData;
import com.fentedex.news.tribe.data.TribeInfo;
import com.fentedex.news.tribe.data.UserTribeList;
import com.fentedex.news.user.data.UploadAvatarResponseData;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * A central place to define your API end points.
 *
 */
public interface ApiService {

    /**
     * Builds GET contentQuery/indexArticles with five query keys. The primitive boolean is always
     * sent, as "true" or "false", under the name isFirstPage. Any null String argument is dropped
     * from the query string instead of being sent empty.
     */
    @GET("contentQuery/indexArticles")
    Observable<BaseResponse<List<ListArticle>>> getListArticle(
            @Query("channelId") String channelId,
            @Query("source") String source,
            @Query("bizType") String bizType,
            @Query("extraMsg") String extraMsg, @Query("isFirstPage") boolean loadingFirst);

    @Headers("Content-Type: application/json")
    @POST("promotion/v1/ads/query")
    Observable<BaseResponse<AdsData>> getAdsList(@Body String body);


    /**
     * Returns a plain Call, so the request starts only when the caller runs execute or enqueue. A
     * Call can be executed once; retrying needs clone().
     */
    @GET("common/config/versionInfo/android")
    Call<BaseResponse<VersionData>> checkUpdate(@Query("appVersion") String appVersion,
                                          @Query("product") String product);

    /**
     * Same path and query as getRelatedVideos further down; only the result wrapper differs,
     * Observable here and Call there.
     */
    @GET("contentQuery/relatedVideos")
    Observable<BaseResponse<List<ListVideo>>> relatedVideos(@Query("videoId") String videoId);

    /**
     * The primitive boolean real_follow can never be omitted, while videoId is left out of the URL
     * when null.
     */
    @GET("contentQuery/relatedVideos_mix")
    Observable<BaseResponse<List<ListArticle>>> relatedVideosMix(@Query("videoId") String videoId,
                                                            @Query("real_follow") boolean isRealFollow);

    /**
     * Shares the relatedVideos_mix path with relatedVideosMix but sends lastId, isUserInfo,
     * isRecommend and count instead of real_follow. The Java parameter follow is sent as
     * isUserInfo, so renaming the argument does not change the request.
     */
    @GET("contentQuery/relatedVideos_mix")
    Observable<BaseResponse<List<ListArticle>>> relatedMeMainPageVideosMix(
            @Query("videoId") String videoId,
            @Query("lastId") String lastId,
            @Query("isUserInfo") boolean follow,
            @Query("isRecommend") boolean recommend,
            @Query("count") int count);

    @GET("contentQuery/relatedVideos")
    Call<BaseResponse<List<ListVideo>>> getRelatedVideos(@Query("videoId") String videoId);

    @GET("contentQuery/indexVideos")
    Observable<BaseResponse<List<ListVideo>>> indexVideosChannel(@Query("channel") String channel);

    /**
     * The _mix path takes the same channel key as indexVideos but yields ListArticle items instead
     * of ListVideo.
     */
    @GET("contentQuery/indexVideos_mix")
    Observable<BaseResponse<List<ListArticle>>> indexVideosChannelMix(@Query("channel") String channel);

    @GET("contentQuery/video_mix")
    Observable<BaseResponse<ListArticle>> getVideoMix(@Query("id") String id);

    /**
     * count is a boxed Integer, so passing null leaves the count key out of the URL entirely.
     * authorVideosMix below has the same shape.
     */
    @GET("contentQuery/authorVideos")
    Observable<BaseResponse<List<ListVideo>>> authorVideos(@Query("id") String id,
                                                          @Query("lastId") String lastId,
                                                          @Query("count") Integer count);

    @GET("contentQuery/authorVideos_mix")
    Observable<BaseResponse<List<ListArticle>>> authorVideosMix(@Query("id") String id,
                                                           @Query("lastId") String lastId,
                                                           @Query("count") Integer count);

    /**
     * Two declarations share common/config/query. This one returns the raw Gson JsonArray for
     * callers that parse entries themselves. getCommonConfigObsevable lets the converter map the
     * same array to CommonConfigResponse objects.
     */
    @Headers("Content-Type: application/json")
    @POST("common/config/query")
    Call<BaseResponse<JsonArray>> getCommonConfig(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("common/config/query")
    Observable<BaseResponse<List<CommonConfigResponse>>> getCommonConfigObsevable(@Body String body);

    @GET("contentQuery/channelsWithFollow")
    Observable<BaseResponse<List<ChannelData>>> channelsWithFollow();

    @FormUrlEncoded
    @POST("ugc/user/delete")
    Observable<BaseResponse<Boolean>> delete(@Field("id") String id);

    @GET("contentQuery/video")
    Call<BaseResponse<ListVideo>> getVideoDetail(@Query("id") String id);

    /**
     * Resolved against the Retrofit base URL, unlike the Accompany twin declared right after it.
     */
    @GET("contentQuery/article")
    Call<BaseResponse<ListArticle>> getArticleDetail(@Query("id") String id,
                                               @Query("source") String source);
   /**
    * The accompany twin of getArticleDetail, with the same id and source keys, under the api/
    * path of the configured base URL (no fixed host).
    */
   @GET("api/contentQuery/article")
   Call<BaseResponse<ListArticle>> getArticleDetailAccompany(@Query("id") String id,
                                               @Query("source") String source);

    /**
     * content dynamic data
     */
    @GET("contentQuery/content/dynamic")
    Observable<BaseResponse<ListArticle>> getContentDynamic(@Query("id") String id);
    /**
     * content static data
     */
    @GET("contentQuery/content/static")
    Observable<BaseResponse<ListArticle>> getContentStatic(@Query("id") String id);

    @GET("contentQuery/authorArticles")
    @Deprecated
    Observable<BaseResponse<List<ListArticle>>> getAuthorArticle(@Query("id") String id,
                                                                 @Query("lastId") String lastId,
                                                                 @Query("count") int count);

    @Headers("Content-Type: application/json")
    @POST("contentQuery/urgePost/add")
    Call<BaseResponse<Boolean>> urgePostAdd(@Body String body);

    /**
     * The caller passes userId explicitly as a query key instead of it being derived from any
     * header here.
     */
    @GET("contentQuery/urgePost/bubble")
    Call<BaseResponse<UrgePostBubble>> urgePostNumbers(@Query("userId") String userId);

    /**
     * lastId is sent only when non-null, so a request without a previous id can pass null.
     */
    @GET("contentQuery/urgePost/list")
    Observable<BaseResponse<WaitingUpdateBaseData>> userWaitingUpdate(@Query("userId") String userId,
                                                                      @Query("lastId") String lastId);

    @GET("contentQuery/authorContents")
    Observable<BaseResponse<List<ListArticle>>> getAuthorContents(@Query("id") String id,
                                                                 @Query("lastId") String lastId,
                                                                 @Query("count") int count);

    @GET("contentQuery/follow")
    Observable<BaseResponse<FollowLabelData>> getFollowDetails(@Query("id") String id,
                                                              @Query("followType") String followType);

    /**
     * count is a primitive int and always appears in the URL, for example count=0 when zero is
     * passed.
     */
    @GET("contentQuery/followArticles")
    Observable<BaseResponse<List<ListArticle>>> getFollowArticle(@Query("followId") String followId,
                                                                 @Query("lastId") String lastId,
                                                                 @Query("count") int count);

    /**
     * The Java parameter named start is sent under the query key count, not start.
     */
    @GET("contentQuery/user/contents")
    Observable<BaseResponse<List<ListArticle>>> getUserContents(
            @Query("pid") String id,
            @Query("lastId") String lastId,
            @Query("count") int start);

    /**
     * Overload on the same path that appends contentType. A null contentType drops the key, which
     * makes the request identical to the three-argument version.
     */
    @GET("contentQuery/user/contents")
    Observable<BaseResponse<List<ListArticle>>> getUserContents(
            @Query("pid") String id,
            @Query("lastId") String lastId,
            @Query("count") int start,
            @Query("contentType") String contentType);

    @Headers("Content-Type: application/json")
    @POST("patron/photoWall/edit")
    Call<BaseResponse<Boolean>> photoWallEdit(@Body String body);

    /**
     * 上传喜欢的Id
     */
    @Headers("Content-Type: application/json")
    @POST("patron/firstFavorite/commit")
    Call<BaseResponse> firstFavorite(@Body String body);

    /**
     * fav content
     */
    @Headers("Content-Type: application/json")
    @POST("patron/favorite/contentId")
    Call<BaseResponse> addFavourite(@Body String body);

    /**
     * cancel the fav content
     */
    @Headers("Content-Type: application/json")
    @HTTP(method = "DELETE", path = "patron/favorite/contentId", hasBody = true)
    Call<BaseResponse> cancelFavourite(@Body String body);

    /**
     * cancel all fav content
     */
    @Headers("Content-Type: application/json")
    @HTTP(method = "DELETE", path = "patron/favorite/contentIds", hasBody = true)
    Call<BaseResponse> cancelAllFavourites(@Body String body);

    /**
     * get all fav list
     * @return
     */
    @GET("contentQuery/favoriteContents")
    Call<BaseResponse> getFavoriteContents();

    /**
     * contentType is a primitive int, so it is always present in the URL.
     */
    @GET("patron/favorite/contentIds")
    Call<BaseResponse<List<String>>> getFavoriteList(@Query("contentType") int contentType);

    /**
     * PUT with a form body, so token and password go in the request body rather than the URL.
     */
    @FormUrlEncoded
    @PUT("patron/password/changeWithToken")
    Call<BaseResponse<String>> changeWithToken(
            @Field("token") String token, @Field("password") String password);


    /**
     * {accountId} is replaced with the URL-encoded argument. Retrofit throws
     * IllegalArgumentException when a path value is null, so the account id must be known before
     * calling.
     */
    @FormUrlEncoded
    @PUT("patron/account/{accountId}/completeBySms")
    Call<BaseResponse<JsonObject>> verifySentCode(
            @Path("accountId") String accountId, @Field("token") String token);

    @FormUrlEncoded
    @PUT("patron/password/completeResetBySms")
    Call<BaseResponse<JsonObject>> verifySentCodeForReset(@Field("token") String token);

    /**
     * Sends the user-entered code as phoneVerifyCode together with the token. completeBySms above
     * carries only the token.
     */
    @FormUrlEncoded
    @PUT("patron/account/{accountId}/complete")
    Call<BaseResponse<JsonObject>> checkCode(
            @Path("accountId") String accountId, @Field("token") String token,
            @Field("phoneVerifyCode") String phoneVerifyCode);

    /**
     * No path parameter here; the third-party variants identify the pending account only through
     * the token field.
     */
    @FormUrlEncoded
    @PUT("patron/account/completeThirdParty")
    Call<BaseResponse<JsonObject>> completeByThird(
            @Field("token") String token, @Field("phoneVerifyCode") String phoneVerifyCode);

    @FormUrlEncoded
    @PUT("patron/account/completeThirdPartyBySms")
    Call<BaseResponse<JsonObject>> completeThirdPartyBySms(@Field("token") String token);

    /**
     * Posts type as a form field alongside the token. The path again needs a non-null accountId.
     */
    @FormUrlEncoded
    @PUT("patron/account/{accountId}/completeByCall")
    Call<BaseResponse<JsonObject>> checkCallResult(
            @Path("accountId") String accountId, @Field("token") String token,
            @Field("type") String type);

    /**
     * Reset counterpart of checkCode: the same token and phoneVerifyCode fields, but no accountId
     * in the path.
     */
    @FormUrlEncoded
    @PUT("patron/password/completeReset")
    Call<BaseResponse<JsonObject>> checkCodeForReset(@Field("token") String token,
                                                   @Field("phoneVerifyCode") String phoneVerifyCode);

    @FormUrlEncoded
    @PUT("patron/password/reset")
    Call<BaseResponse<JsonObject>> resetPassword(
            @Field("token") String token, @Field("password") String password);

    /**
     * bindDevice and bindUser post identical form fields to different paths, and the primitive
     * serviceProvider is always included. The result is a raw OkHttp ResponseBody, which the
     * caller must close after reading to release the connection.
     */
    @FormUrlEncoded
    @POST("msg/noticeToken/byDevice")
    Call<ResponseBody> bindDevice(@Field("pushDevice") String token,
                                  @Field("notificationDevice") String notificationDevice,
                                  @Field("serviceProvider") int serviceProvider);


    @FormUrlEncoded
    @POST("msg/noticeToken/byUser")
    Call<ResponseBody> bindUser(@Field("pushDevice") String token,
                                @Field("notificationDevice") String notificationDevice,
                                @Field("serviceProvider") int serviceProvider);

    /**
     * Removes a binding using only pushDevice and notificationDevice; unlike the bind calls, no
     * serviceProvider field is sent.
     */
    @FormUrlEncoded
    @POST("msg/noticeToken/deleteByDevice")
    Call<ResponseBody> deleteByDevice(@Field("pushDevice") String token,
                                      @Field("notificationDevice") String notificationDevice);

    /**
     * DELETE with no body. The Authorization header is supplied per call rather than fixed, and
     * Retrofit skips the header when the argument is null.
     */
    @DELETE("msg/noticeToken/deleteByUser")
    Call<ResponseBody> logout(@Header("Authorization") String auth);

    /**
     * The Java parameter named intlCode is sent as the form field token, the same slot that
     * requestSmsCode fills from smsToken.
     */
    @FormUrlEncoded
    @POST("patron/verifyCode/email")
    Call<BaseResponse<JsonObject>> requestEmailCode(
            @Field("email") String email, @Field("bizType") String bizType,
            @Field("token") String intlCode);


    /**
     * Same form layout as requestEmailCode, with phone in place of email.
     */
    @FormUrlEncoded
    @POST("patron/verifyCode/sms")
    Call<BaseResponse<JsonObject>> requestSmsCode(
            @Field("phone") String phone, @Field("bizType") String bizType,
            @Field("token") String smsToken);

    @FormUrlEncoded
    @POST("patron/verifyCode/call")
    Call<BaseResponse<JsonObject>> getCallNumber(@Field("phone") String phone);


    /**
     * Sends phone and pass exactly as given in the form body. This declaration applies no
     * transformation to either value.
     */
    @FormUrlEncoded
    @POST("patron/account")
    Call<BaseResponse<JsonObject>> signUp(@Field("phone") String phone, @Field("password") String pass);

    /**
     * The Java argument phone is posted under the form key username.
     */
    @FormUrlEncoded
    @POST("patron/accessToken")
    Call<BaseResponse<JsonObject>> login(@Field("username") String phone, @Field("password") String pass);

    /**
     * Uses PUT, not POST, with the refresh token in the form body. Reading the returned JsonObject
     * is left entirely to the caller.
     */
    @FormUrlEncoded
    @PUT("patron/refreshToken")
    Call<BaseResponse<JsonObject>> refreshAccessToken(@Field("refreshToken") String refreshToken);

    /**
     * All three values go into the form body under provider, thirdPartyToken and
     * thirdPartyTokenSecret. A null secret is left out of the form.
     */
    @FormUrlEncoded
    @POST("patron/account/thirdParty")
    Call<BaseResponse<JsonObject>> checkThirdAccount(@Field("provider") String provider,
                                                   @Field("thirdPartyToken") String thirdToken,
                                                   @Field("thirdPartyTokenSecret") String secret);

    /**
     * The argument named email is sent under the query key phone.
     */
    @GET("patron//email/checkStatus")
    Call<BaseResponse<JsonObject>> checkEmailStatus(@Query("phone") String email);

    /**
     * The argument is sent as the query key oldPassword, so it is part of the request URL rather
     * than a body.
     */
    @GET("patron/password/check")
    Call<BaseResponse<JsonObject>> checkOldPassword(@Query("oldPassword") String md5);

    /**
     * The Java parameter letterLeft supplies the phone query value.
     */
    @GET("patron/phone/checkStatus")
    Call<BaseResponse<JsonObject>> checkMobileStatus(@Query("phone") String letterLeft);

    @GET("patron/account/info")
    Call<BaseResponse<AccountInfo>> getAccountInfo();

    @FormUrlEncoded
    @PUT("patron/account/info/avatar")
    Call<BaseResponse<String>> modifyUserAvatar(@Field("avatarUrl") String avatarUrl);

    /**
     * {property} selects which account attribute the PUT targets. value, state, area and
     * phoneCountryCode are form fields, and any passed as null are omitted, so one method serves
     * properties that need different subsets.
     */
    @FormUrlEncoded
    @PUT("patron/account/info/{property}")
    Call<BaseResponse<String>> modifyUserInfo(@Path("property") String property,
                                              @Field("value") String value,
                                              @Field("state") String state,
                                              @Field("area") String area,
                                              @Field("phoneCountryCode") String phoneCountryCode);

    /**
     * Fixed-path form of modifyUserInfo for the nickname property, sending only the value field.
     */
    @FormUrlEncoded
    @PUT("patron/account/info/nickname")
    Call<BaseResponse<String>> updateNickName(@Field("value") String nickName);

    @GET("patron/user/getIsSupportBrand")
    Observable<BaseResponse<Integer>> requestH265Support();

    /**
     * lastId is omitted when null; getListenTopList below takes only the channel.
     */
    @GET("contentQuery/listening/list")
    Call<BaseResponse<List<ListArticle>>> getListenList(@Query("channel") String channel,
                                                        @Query("lastId") String lastId);

    @GET("contentQuery/listening/top")
    Call<BaseResponse<List<ListArticle>>> getListenTopList(@Query("channel") String channel);

   @GET("contentQuery/listening/authors")
   Observable<BaseResponse<ListenAuthors>> getListenAuthors();

   @GET("contentQuery/listening/feed/recommendList")
    Call<BaseResponse<List<ListArticle>>> getFeedAudioList(@Query("articleId") String articleId);
    /**
     * get messages
     */
    @GET("quanzi/messages")
    Call<MessageResponse> getMessageList(@Query("lastId") String lastId);


    /**
     * newTopComments and hotComments take the same postId and are both wrapped in
     * CircleBaseResponse rather than BaseResponse.
     */
    @GET("quanzi/newTopComments")
    Call<CircleBaseResponse<List<Comment>>> getHotComments(@Query("postId") String postId);

    @GET("quanzi/hotComments")
    Call<CircleBaseResponse<List<Comment>>> getMicroBlogHotComments(@Query("postId") String postId);

    /**
     * get the comments of some post
     */
    @FormUrlEncoded
    @POST("quanzi/postInfo")
    Call<MatchPostInfoResponse> getAllComments(@Query("postId") String postId,
                               @Query("commentId") String commentId,
                               @Field("lastId") String lastId, @Query("product") String product);

    /**
     * Unlike postInfo below, this request carries no lastId or commentId, only postId and product.
     */
    @GET("quanzi/mixComments")
    Observable<MatchPostInfoResponse> mixComments(@Query("postId") String postId,
                               @Query("product") String product);

    /**
     * POST mixing query and form parameters: postId, commentId and product go in the URL, while
     * lastId goes in the form body. The Call-returning getAllComments above builds the identical
     * request.
     */
    @FormUrlEncoded
    @POST("quanzi/postInfo")
    Observable<MatchPostInfoResponse> postInfo(@Query("postId") String postId,
                               @Query("commentId") String commentId,
                               @Field("lastId") String lastId, @Query("product") String product);

    /**
     * add the comment  area
     */
    @FormUrlEncoded
    @POST("quanzi/replyPosts")
    Call<ReplyMatchPostsResponse> circleReplyPosts(@FieldMap Map<String, String> params);

    /**
     * add the comment  area
     */
    @FormUrlEncoded
    @POST("quanzi/replyPosts")
    Observable<ReplyMatchPostsResponse> replyPosts(@FieldMap Map<String, String> params);

    /**
     * use for the login
     */
    @POST("quanzi/user/login")
    Call<CircleBaseResponse> circleLogin(@Query("avatarUrl") String avatarUrl,
                                         @Query("nickName") String nickName,
                                         @Query("sign") String sign);

    /**
     * like is a String and is sent exactly as the caller formats it. circleLike1 below builds the
     * same request but returns Observable.
     */
    @GET("quanzi/like")
    Call<CircleBaseResponse> circleLike(@Query("postId") String postId,
                                        @Query("commentId") String commentId,
                                        @Query("like") String like);
    @GET("quanzi/like")
    Observable<CircleBaseResponse> circleLike1(@Query("postId") String postId,
                                                  @Query("commentId") String commentId,
                                                  @Query("like") String like);

    /**
     * delete a comment
     */
    @FormUrlEncoded
    @POST("quanzi/comment/delete")
    Call<BaseResponse> deleteComment(@Field("commentId") String commentId);

    /**
     * check the push
     */
    @GET("quanzi/userConfig")
    Call<PushResponse> getMessagePush();


    /**
     * set the push
     * @param pushNum
     * @return
     */
    @GET("quanzi/userConfig")
    Call<PushResponse> setMessagePush(
            @Query("isPush") int pushNum
    );

    /**
     * get interest channel
     * @return
     */
    @GET("contentQuery/allChannels")
    Call<BaseResponse<List<ChannelData>>> getChannels(@Query("version") String s);

    /**
     * The payload is declared as Object, so callers receive an untyped value and must inspect its
     * runtime type.
     */
    @GET("pocket/v1/wallet/assetsInfo")
    Call<BaseResponse<Object>> getAssetsInfo();

    /**
     * getAccountKey and getBusinessKey both post deviceId as a form field to different cipher
     * paths. The business variant also posts password.
     */
    @FormUrlEncoded
    @POST("patron/cipher")
    Call<BaseResponse<JsonObject>> getAccountKey(@Field("deviceId") String deviceId);

    @FormUrlEncoded
    @POST("base/cipher")
    Call<BaseResponse<JsonObject>> getBusinessKey(@Field("deviceId") String deviceId,
                                                  @Field("password") String password);

    @Headers("Content-Type: application/json")
    @POST("contentQuery/report")
    Call<BaseResponse> addOtherReport(@Body String report);

    @GET("contentQuery/home/pop")
    Observable<BaseResponse<HomeAd>> getHomeAd();


    /**
     * Bank code and account number are sent as query parameters and so appear in the request URL.
     */
    @GET("pocket/v1/bankTrades/bankTrade/resolve")
    Call<BaseResponse<JsonObject>> getBankAccountName(@Query("bankCode") String bankCode,
                                                      @Query("bankAccNum") String bankAccNum);

    /**
     * Two offline feeds: indexArticles/offline returns Observable and offlineArticles returns a
     * Call. Both always send count because it is a primitive int.
     */
    @GET("contentQuery/indexArticles/offline")
    Observable<BaseResponse<List<ListArticle>>> getOfflineListArticle(
            @Query("channelId") String channel,
            @Query("count") int count);

    @GET("contentQuery/offlineArticles")
    Call<BaseResponse<List<ListArticle>>> getOfflineArticles(@Query("channelId") String channel,
                                                              @Query("count") int count);

    @GET("contentQuery/location/latest/contents")
    Observable<BaseResponse<List<ListArticle>>> getLocationArticle(@Query("id") String id,
                                                                  @Query("lastId") String lastId,
                                                                  @Query("count") int count);

    @GET("contentQuery/location/info")
    Observable<BaseResponse<Location>> getLocationDetails(@Query("id") String id);

    @GET("contentQuery/recommendArticles")
    Call<BaseResponse<List<ListArticle>>> getRecommendArticles(@Query("articleId") String articleId);


    /**
     * Same articleId query as getRecommendArticles, but against the original/ sub-path.
     */
    @GET("contentQuery/original/recommendArticles")
    Call<BaseResponse<List<ListArticle>>> getOriginalRecommendArticles(@Query("articleId") String articleId);

    /**
     * The Java parameter articleId is sent under the query key id, unlike getRecommendArticles,
     * which sends articleId.
     */
    @GET("contentQuery/listening/recommendList")
    Call<BaseResponse<List<ListArticle>>> getRecommendListenArticles(@Query("channel") String channel,
                                                                     @Query("id") String articleId);

    @GET("contentQuery/configPage/show")
    Observable<BaseResponse<List<DrawerConfig>>> getDrawerConfig();

    @GET("quanzi/chat/list")
    Observable<CircleBaseResponse<List<ChatMessage>>> getChatList();

    /**
     * Sends the Java argument uid under the key toUserId. The boxed Integer result may be null,
     * and unboxing it would throw.
     */
    @GET("quanzi/chat/isMute")
    Observable<CircleBaseResponse<Integer>> isChatMute(@Query("toUserId") String uid);

    /**
     * Form POST in which the int argument named type is sent as mute and is always present.
     */
    @FormUrlEncoded
    @POST("quanzi/chat/mute")
    Observable<CircleBaseResponse> setChatMute(@Field("toUserId") String friendUid,
                                               @Field("mute") int type);


    /**
     * Although it sits under quanzi, this count is wrapped in BaseResponse, whereas the chat
     * statistics call below uses CircleBaseResponse.
     */
    @GET("quanzi/messages/count")
    Observable<BaseResponse<MessageDotBaseData>> messageUnReadCount();

    @GET("quanzi/user/message/chat/statistics")
    Observable<CircleBaseResponse<List<InboxUnRead>>> getInboxUnreadCount();

    @Headers("Content-Type: application/json")
    @POST("quanzi/chat/send")
    Observable<CircleBaseResponse<ChatMessage>> sendMessage(@Body String body);

    /**
     * lastMsgId is a primitive long and is always sent in decimal form alongside fromUserId.
     */
    @FormUrlEncoded
    @POST("quanzi/chat/read")
    Call<CircleBaseResponse<Boolean>> setChatRead(@Field("fromUserId") String friendUid,
                                                 @Field("lastMsgId") long messageId);

    /**
     * messageId is a primitive long, so it is always sent; there is no way to omit it from this
     * request.
     */
    @GET("quanzi/chat/session")
    Observable<CircleBaseResponse<List<ChatMessage>>> getChatMessageList(@Query("toUserId") String friendUid,
                                                                                  @Query("messageId") long messageId);


    /**
     * 关注选项
     */
    @GET("contentQuery/recommendFollows/withType")
    Observable<BaseResponse<List<FollowLabelData>>> recommendFollows(@Query("count") int count);

    /**
     * Overload on the same path as the one-argument recommendFollows. It adds profileType,
     * followId and id, and null Strings among them are dropped.
     */
    @GET("contentQuery/recommendFollows/withType")
    Observable<BaseResponse<List<FollowLabelData>>> recommendFollows(@Query("profileType") int profileType,
                                                                      @Query("count") int count,
                                                                      @Query("followId") String followId,
                                                                      @Query("id") String id);

    /**
     * isFollowed is an int rather than a boolean, so callers pass a numeric flag that is always
     * sent.
     */
    @GET("contentQuery/recommendFollows/personal/withType")
    Observable<BaseResponse<List<FollowLabelData>>> recommendFollowsFromPersonal(@Query("profileType") int profileType,
                                                                             @Query("count") int count,
                                                                             @Query("followId") String followId,
                                                                             @Query("isFollowed") int isFollowed);



    /**
     * lastId and lastType are both dropped when null; count is always sent.
     */
    @GET("contentQuery/popularFollows/withType")
    Observable<BaseResponse<List<FollowLabelData>>> popularFollows(@Query("lastId") String lastId,
                                                                         @Query("lastType") String lastType,
                                                                         @Query("count") int count);

    @GET("contentQuery/videoFollows")
    Observable<BaseResponse<List<FollowLabelData>>> videoFollows(@Query("lastId") String lastId,
                                                                    @Query("count") int count);

    /**
     * withType is a primitive boolean and is always sent as true or false. The Java parameter
     * channel is sent as channelId.
     */
    @GET("contentQuery/channelFollows")
    Observable<BaseResponse<List<FollowLabelData>>> channelFollows(@Query("channelId") String channel,
                                                                  @Query("lastType") String lastType,
                                                                  @Query("lastId") String lastId,
                                                                  @Query("count") int count,
                                                                  @Query("withType") boolean withType);

    /**
     * Two overloads on contentQuery/userFollows. This short one sends only followType and bizType;
     * the long one adds pid, lastId, count and refer.
     */
    @GET("contentQuery/userFollows")
    Observable<BaseResponse<List<FollowLabelData>>> userFollows(@Query("followType") String followType,
                                                                   @Query("bizType") String bizType);

    @GET("contentQuery/userFollows")
    Observable<BaseResponse<List<FollowLabelData>>> userFollows(@Query("pid") String pid,
                                                                 @Query("followType") String followType,
                                                                 @Query("bizType") String bizType,
                                                                 @Query("lastId") String lastId,
                                                                 @Query("count") int count,
                                                                 @Query("refer") String refer);

    /**
     * Same pid, lastId and count shape as the long userFollows overload, against the followers
     * path.
     */
    @GET("contentQuery/userFollowers")
    Observable<BaseResponse<List<FollowLabelData>>> userFollowers(@Query("pid") String pid,
                                                                 @Query("lastId") String lastId,
                                                                 @Query("count") int count);

    @GET("contentQuery/channelTribes")
    Observable<BaseResponse<List<TribeInfo>>> channelTribes(@Query("channelId") String channel,
                                                           @Query("lastId") String lastId,
                                                           @Query("count") int count);

    /**
     * The Java parameter channel is sent under the query key id.
     */
    @GET("contentQuery/recommendTribes")
    Observable<BaseResponse<List<TribeInfo>>> getRecommendTribes(@Query("id") String channel);

    /**
     * position is a primitive int and is therefore always present.
     */
    @GET("contentQuery/userTribes")
    Observable<BaseResponse<UserTribeList>> userTribes(@Query("pid") String pid,
                                                        @Query("position") int position);

    @Headers("Content-Type: application/json")
    @POST("contentQuery/user/tribe/join")
    Observable<BaseResponse> joinTribe(@Body String body);

    @Headers("Content-Type: application/json")
    @HTTP(method = "DELETE", path = "contentQuery/user/tribe/join", hasBody = true)
    Observable<BaseResponse> unJoinTribe(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("contentQuery/follows/withType")
    Observable<BaseResponse> follow(@Body String body);

    /**
     * Same DELETE-with-body construction as unJoinTribe, paired with the follow POST on the same
     * path.
     */
    @Headers("Content-Type: application/json")
    @HTTP(method = "DELETE", path = "contentQuery/follows/withType", hasBody = true)
    Observable<BaseResponse> unFollow(@Body String body);

    /**
     * The Java argument userId is posted as the form field uid.
     */
    @FormUrlEncoded
    @POST("patron/redDiamond/receive")
    Call<BaseResponse<JsonObject>> addRedDiamond(@Field("uid") String userId);

    @FormUrlEncoded
    @POST("contentQuery/tribe/update")
    Observable<BaseResponse<Boolean>> updateTribeDes(@Field("type") int type,
                                                      @Field("content") String content,
                                                      @Field("tribeId") String tribeId);

    /**
     * All three values are form fields, and the int type is always included.
     */
    @FormUrlEncoded
    @POST("contentQuery/tribe/top")
    Observable<BaseResponse<Boolean>> tribeTop(@Field("tribeId") String tribeId,
                                                @Field("articleId") String articleId,
                                                @Field("type") int type);


    @GET("contentQuery/tribe/info")
    Observable<BaseResponse<TribeHomePageData>> getTribeInfo(@Query("id") String id);

    /**
     * getTribeHot and getTribeLatest share the tribeId and lastId keys; lastId is omitted when
     * null.
     */
    @GET("contentQuery/tribe/hot")
    Observable<BaseResponse<List<ListArticle>>> getTribeHot(@Query("tribeId") String id,
                                                               @Query("lastId") String lastId);

    @GET("contentQuery/tribe/latest")
    Observable<BaseResponse<List<ListArticle>>> getTribeLatest(@Query("tribeId") String id,
                                                              @Query("lastId") String lastId);
    @GET("contentQuery/dynamicDotMark")
    Observable<BaseResponse<List<DynamicDotBaseData>>> dynamicDot();

    /**
     * The Java parameter topicId is sent as lastTopicId, while tabName selects the tab.
     */
    @GET("contentQuery/tribe/tab/list")
    Observable<BaseResponse<List<TopicCard>>> getTribeConfigTabDataList(
            @Query("tribeId") String tribeId,
            @Query("lastTopicId") String topicId,
            @Query("tabName") String tabName
    );

    @GET("contentQuery/push/message")
    Observable<BaseResponse<List<PullData>>> pullNotificationMessage();



    @GET("contentQuery/tribe/rankingList")
    Observable<BaseResponse<List<TribeInfo>>> getTribeRankingList(@Query("type") String type);

   /**
    * The Java argument id is sent as lastId, and the primitive position is always present.
    */
   @GET("contentQuery/tribe/ranking")
   Observable<BaseResponse<List<TribeInfo>>> tribeRanking(@Query("lastId") String id,@Query("position") int position);

    /**
     * isMe is a boxed Boolean, so null omits it. advertising returns a single UserCenterAdData,
     * while advertising/list returns a list.
     */
    @GET("contentQuery/advertising")
    Observable<BaseResponse<UserCenterAdData>> getAdData(
            @Query("page") String page,@Query("isMe") Boolean isMe);

    @GET("contentQuery/advertising/list")
    Observable<BaseResponse<List<UserCenterAdData>>> getUserCenterBannerList(
            @Query("page") String page,@Query("isMe") Boolean isMe);

    /**
     * This overload takes (channel, lastId, count) and returns Observable. The one below takes
     * (lastId, count, channel) and returns Call. Both send the same three keys, so check the
     * argument order when switching between them.
     */
    @GET("contentQuery/headlines/list")
    Observable<BaseResponse<HeadlineBean>> getHeadlineList(@Query("channel") String channel,
                                                          @Query("lastId") String lastId,
                                                          @Query("count") int count);

    @GET("contentQuery/headlines/list")
    Call<BaseResponse<HeadlineBean>> getHeadlineList(@Query("lastId") String lastId,
                                                     @Query("count") int count,
                                                     @Query("channel") String channel);

    @GET("contentQuery/user/recommendedPortrait")
    Observable<BaseResponse<RecommendPortrait>> recommendedPortrait(@Query("articleId") String articleId,
                                                             @Query("sid") String sid);

    @GET("contentQuery/advertising/explore")
    Observable<BaseResponse<ListArticle>> getExploreNativeAd();

    /**
     * Shares openScreen with getSplashNativeAd, but sends no type key at all, whereas the other
     * always sends its int type.
     */
    @GET("contentQuery/advertising/openScreen")
    Observable<BaseResponse<ListArticle>> refreshSplashOpenAd();

    @GET("contentQuery/advertising/openScreen")
    Observable<BaseResponse<ListArticle>> getSplashNativeAd(@Query("type") int type);

    /**
     * originURL and shortURL both post caller-built JSON to sibling ugc paths and return a String
     * payload.
     */
    @Headers("Content-Type: application/json")
    @POST("ugc/originURL/get")
    Observable<BaseResponse<String>> originURL(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("ugc/shortURL/get")
    Observable<BaseResponse<String>> shortURL(@Body String body);

    /**
     * Elements are the nested ListArticle.Ad type rather than ListArticle itself.
     */
    @GET("contentQuery/advertising/getAd")
    Observable<BaseResponse<List<ListArticle.Ad>>> requestAdByPos(@Query("adPosition") String pos);

    /**
     * showLocation and tribeId are both query keys; a null tribeId is omitted.
     */
    @GET("marketing/advertising")
    Call<BaseResponse<List<AdsImage>>> requestAdByLocation(@Query("showLocation") String location, @Query("tribeId") String tribeId);

    @GET("marketing/v1/activities/firstDeposit/registrationInfo")
    Call<BaseResponse<JsonObject>> getRegAd();

    /**
     * deposit and withdraw send caller-built JSON to the pocket bankTrade paths and return untyped
     * JsonObject data for the caller to read.
     */
    @Headers("Content-Type: application/json")
    @POST("pocket/v1/bankTrades/bankTrade/deposit")
    Call<BaseResponse<JsonObject>> deposit(@Body String jsonString);

    @Headers("Content-Type: application/json")
    @POST("pocket/v1/bankTrades/bankTrade/withdraw")
    Call<BaseResponse<JsonObject>> withdraw(@Body String jsonString);

    @GET("marketing/activity/popup")
    Observable<BaseResponse<ActiveData>> activeAlert(@Query("showLocation") String location);

    @GET("contentQuery/topicInfo")
    Call<BaseResponse<TopicInfo>> getTopicInfo(@Query("contentType")int contentType, @Query("id")String topicId);

    /**
     * The Java parameter type is sent as sortType, and both ints are always included.
     */
    @GET("contentQuery/authorAudios")
    Observable<BaseResponse<AuthorAudio>> authorAudios(@Query("id")String authorId, @Query("lastId")String lastId,
                                                        @Query("count")int count, @Query("sortType")int type);

    @GET("contentQuery/audio")
    Observable<BaseResponse<AudioVO>> audioDetail(@Query("id")String audioId);

    /**
     * The Java parameter channelId is sent as channelId, and count is always present.
     */
    @GET("contentQuery/listening/channel")
    Observable<BaseResponse<List<FollowLabelData>>> getPodCastList(@Query("channelId")String channelId, @Query("lastId")String lastId, @Query("count")int count);

    @GET("contentQuery/recommendPodcasts")
    Observable<BaseResponse<List<PodcastData>>> recommendPodcasts(@Query("audioId") String audioId);

    @GET("contentQuery/recommend/post")
    Observable<BaseResponse<List<ExplorePostData>>> recommendPosts();

    @GET("contentQuery/recommend/tribe")
    Observable<BaseResponse<List<TribeInfo>>> recommendTribes(@Query("count")  int count);

    /**
     * Overload of the no-argument recommendPosts on the same path: that one sends no type key,
     * while this one always sends it.
     */
    @GET("contentQuery/recommend/post")
    Observable<BaseResponse<List<ExplorePostData>>> recommendPosts(@Query("type") int type);

    @GET("contentQuery/tribe/configTribe")
    Observable<BaseResponse<ConfigTribeData>> getConfigTribes();

    @GET("contentQuery/specialCoverage/list")
    Observable<BaseResponse<SpecialTopicGroupData>> getSpecialTopicGroupData(@Query("id") String id,
                                                                          @Query("type") String type,
                                                                          @Query("lastId") String lastId);

    @GET("contentQuery/specialCoverage/info")
    Observable<BaseResponse<FollowLabelData>> getSpecialTopicFollowDetails(@Query("id") String id);

    /**
     * The Java parameter id is sent as coverageId, and count is always sent.
     */
    @GET("contentQuery/specialCoverage/more")
    Observable<BaseResponse<SpecialTopicGroup>> getSubtitleArticle(@Query("coverageId") String id,
                                                                  @Query("subtitleId") String subtitleId,
                                                                  @Query("lastId") String lastId,
                                                                  @Query("count") int count);

    /**
     * Both phone and bizCode travel as query parameters in the URL.
     */
    @GET("contentQuery/activity/status")
    Observable<BaseResponse<ParticipateInfo>> getParticipateStatus(@Query("phone") String phone,
                                                                    @Query("bizCode") String bizCode);

    /**
     * The Java parameter testId is sent under the query key type.
     */
    @GET("contentQuery/explore/testGroup/config")
    Call<BaseResponse<Boolean>> exploreTestConfig(@Query("type") String testId);

    @GET("contentQuery/live")
    Observable<BaseResponse<ListArticle>> getLiveDetails(@Query("id") String id);

    /**
     * count and sortType are primitive ints and are always sent; a null lastId is omitted.
     */
    @GET("contentQuery/live/list")
    Observable<BaseResponse<List<ListArticle>>> getLiveList(@Query("id") String id,
                                                             @Query("lastId") String lastId,
                                                               @Query("count") int count,
                                                               @Query("sortType") int sortType);

    /**
     * Shares the name getListArticle with the feed method at the top, but targets
     * contentQuery/media/info with only id. Java picks the method by its argument list.
     */
    @GET("contentQuery/media/info")
    Observable<BaseResponse<ListArticle>> getListArticle(@Query("id") String id);

   @GET("contentQuery/notification/list")
   Observable<BaseResponse<List<KeepAliveNotification>>> getKeepAliveNotification(
           @Query("extraMsg") String extraMsg);

   @GET("contentQuery/notification/hashTags")
   Observable<BaseResponse<HotTagData>> getHotTags();

   @GET("contentQuery/tribe/famous")
   Observable<BaseResponse<TribeFameInfo>> getTribeFameInfo(@Query("id") String tribeId);

   /**
    * getTopicHot and getTopicLatest take the same topicId, lastId and count keys on sibling paths.
    */
   @GET("contentQuery/topic/hot")
   Observable<BaseResponse<List<ListArticle>>> getTopicHot(@Query("topicId") String topicId,
                                                  @Query("lastId") String lastId,
                                                  @Query("count") int count);

   @GET("contentQuery/topic/latest")
   Observable<BaseResponse<List<ListArticle>>> getTopicLatest(@Query("topicId") String topicId,
                                                  @Query("lastId") String lastId,
                                                  @Query("count") int count);

    @Headers("Content-Type: application/json")
    @POST("contentQuery/follows/report")
    Observable<BaseResponse> reportChat(@Body String body);

    /**
     * Posts caller-built JSON and, unlike follow, returns a typed FollowLabelData list.
     */
    @Headers("Content-Type: application/json")
    @POST("contentQuery/infiniteFollows/update")
    Observable<BaseResponse<List<FollowLabelData>>> infiniteFollows(@Body String body);

   /**
    * The Java parameter type is sent as contentType and is always present.
    */
   @GET("contentQuery/reposted/list")
   Observable<BaseResponse<List<ListArticle>>> repostedList(@Query("id") String id, @Query("contentType") int type,
                                                             @Query("lastId") String lastId);

   /**
    * The RequestBody is sent unchanged, and because no Content-Type header is fixed here, its own
    * media type becomes the request's.
    */
   @POST("msg/upload/avatar")
   Call<BaseResponse<UploadAvatarResponseData>> uploadAvatar(@Body RequestBody file);

   /**
    * The Connection: close header asks for the connection to end after this response, so OkHttp
    * does not return it to the pool for reuse.
    */
   @Headers("Connection: close")
   @POST("msg/upload/microblog/image")
   Observable<BaseResponse<UploadAvatarResponseData>> uploadChatImage(@Body RequestBody file);


   /**
    * voteDetail (GET) and vote (POST, further down) share contentQuery/vote, and both yield
    * VoteData.
    */
   @GET("contentQuery/vote")
   Observable<BaseResponse<VoteData>> voteDetail(@Query("id") String id);

   @GET("contentQuery/microblogs/recommendArticles")
   Observable<BaseResponse<List<ListArticle>>> getRecommendMicroBlog(@Query("articleId") String articleId);

   /**
    * Overload that adds the always-sent int type to the same recommendArticles request.
    */
   @GET("contentQuery/microblogs/recommendArticles")
   Observable<BaseResponse<List<ListArticle>>> getRecommendMicroBlog(@Query("articleId") String articleId,
                                                                      @Query("type") int type);

   @GET("contentQuery/microblogs")
   Call<BaseResponse<ListArticle>> getMicroBlogDetailCall(@Query("id") String id,
                                                          @Query("source") String source);
   /**
    * The accompany twin of getMicroBlogDetailCall, with the same id and source keys, under the
    * api/ path of the configured base URL.
    */
   @GET("api/contentQuery/microblogs")
   Call<BaseResponse<ListArticle>> getMicroBlogDetailCallAccompany(@Query("id") String id,
                                                          @Query("source") String source);

   @GET("contentQuery/microblogs")
   Observable<BaseResponse<ListArticle>> getMicroBlogDetail(@Query("id") String id);
   /**
    * The accompany twin of getMicroBlogDetail, under the api/ path of the configured base URL.
    */
   @GET("api/contentQuery/microblogs")
   Observable<BaseResponse<ListArticle>> getMicroBlogDetailAccompany(@Query("id") String id);

   @GET("contentQuery/author")
   Observable<BaseResponse<FollowLabelData>> getAuthorDetails(@Query("id") String authorId);

   @GET("contentQuery/author/list")
   Observable<BaseResponse<List<ListArticle>>> getAuthorMicroBlog(@Query("authorId") String authorId,
                                                                   @Query("lastId") String lastId,
                                                                   @Query("count") int count);

   /**
    * Same quanzi/messages request as getMessageList, returned as Observable instead of Call.
    */
   @GET("quanzi/messages")
   Observable<MessageResponse> getUserMessageList(@Query("lastId") String lastId);

   @GET("quanzi/post/link")
   Observable<BaseResponse<PostLinkInfo>> getPostDetailLink(@Query("postId") String id);

   @GET("quanzi/user/message/noticecount")
   Call<MessageCountResponse> getNewMessageCount();

   @GET("msg/local/info")
   Call<BaseResponse<LocationModel>> getLocalInfo();

   @GET("contentQuery/queryUserHobbies")
   Observable<BaseResponse<UserHobbiesVO>> queryUserHobbies();

   /**
    * Posts caller-built JSON; queryUserHobbies above reads the same data as UserHobbiesVO.
    */
   @Headers("Content-Type: application/json")
   @POST("contentQuery/updateUserHobbies")
   Call<BaseResponse> updateUserHobbies(@Body String body);

   @GET
   Observable<String> youtube(@Url String url, @Query("video_id") String accompany);

   @Headers("Content-Type: application/json")
   @POST("contentQuery/vote")
   Observable<BaseResponse<VoteData>> vote(@Body String body);

   @GET("marketing/activity/banner/query")
   Call<BaseResponse<List<AdsImage>>> activityBanner(@Query("showLocation") String location);

   @GET("marketing/activity/ambassador/info/byCode")
   Observable<BaseResponse<AmbassadorUserInfo>> getAmbassadorByCode(@Query("invitationCode") String code);

   /**
    * realDeviceId is a per-call header that is omitted when the argument is null. The body is
    * caller-built JSON.
    */
   @Headers("Content-Type: application/json")
   @POST("marketing/activity/ambassador/accept")
   Call<BaseResponse<String>> ambassadorAccept(@Header("realDeviceId")String uid,
                                               @Body String body);

   @GET("marketing/activity/ambassador/index/invitee")
   Observable<BaseResponse<AmbassadorInviteeInfo>> getAmbassadorInviteeInfo();
}
