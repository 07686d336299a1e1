/*
 * Maps one stream element for whichever screen or service built it: the constructor used fixes
 * both the host object held in target and an int kind, and apply switches on kind to pick the
 * matching conversion. Branches differ widely: some fill in or mutate the input and return it,
 * some return a new value built from it, and kinds 4, 5 and 11 return a further Observable to chain into
 * the caller's pipeline. Kind 5 itself creates kind-6 mappers, so the group-to-articles flow
 * passes through this class twice.
 */
package com.fentedex.news.football.model;

import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.data.Location;
import com.fentedex.news.data.BaseData;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.fragment.RankingTopicsFragment;
import com.fentedex.news.listening.service.AudioPlayerService;
import com.fentedex.news.search.net.SearchApiService;
import com.fentedex.news.search.viewmodel.SearchViewModel;
import com.fentedex.news.specialtopic.data.ReadMoreData;
import com.fentedex.news.specialtopic.data.SpecialTopicGroup;
import com.google.android.exoplayer2.w_2;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.PlaceLikelihood;
import com.news.publication.data.UploadResponse;
import com.news.publication.data.UserSearch;
import com.news.publication.net.ApiService;
import com.news.publication.service.PostService;
import com.news.publication.ui.BasePostFragment;
import com.news.publication.ui.PostVideoFragment;
import com.news.publication.ui.PostWithTribeActivity;
import com.news.publication.ui.SelectHashtagActivity;
import com.news.publication.ui.SelectLocationActivity;
import com.news.publication.ui.SelectUserActivity;

import app.dispatch.ApiFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import io.reactivex.Observable;

import picker.MatisseMimeTypes;

import kotlin.jvm.internal.Intrinsics;

import ps.j_2;

import io.reactivex.functions.Function;

import app.callback3.ResponseMapper3;

import app.article.repository.ArticleListRepository;

import media.UriFileCopier;

/**
 * Shared stream mapping function; {@code kind} selects which mapping runs on {@code target}.
 */
public class ItemMapper implements Function {
    /**
     * Chooses the branch in apply; each constructor sets it once to a value from 0 to 13, so the
     * default branch is reached only for kind 13.
     */
    public final int kind;
    /**
     * Host object for the branch; apply casts it back to the type implied by kind, which is safe
     * only because each constructor pairs the two.
     */
    public final Object target;

    public ItemMapper(NewsAdapterModel newsAdapterModel) {
        this.kind = 0;
        this.target = newsAdapterModel;
    }

    public ItemMapper(List list) {
        this.kind = 1;
        this.target = list;
    }

    /**
     * Kind 3 is the callback variant, while kind 2 below takes the binder itself; both end in the
     * same mapArticle call.
     */
    public ItemMapper(AudioPlayerService.PlayerBinder.PlayerCallback playerCallback) {
        this.kind = 3;
        this.target = playerCallback;
    }

    public ItemMapper(AudioPlayerService.PlayerBinder playerBinder) {
        this.kind = 2;
        this.target = playerBinder;
    }

    public ItemMapper(SearchViewModel searchViewModel) {
        this.kind = 4;
        this.target = searchViewModel;
    }

    public ItemMapper(ArticleListRepository articleListRepository) {
        this.kind = 5;
        this.target = articleListRepository;
    }

    public ItemMapper(SpecialTopicGroup specialTopicGroup) {
        this.kind = 6;
        this.target = specialTopicGroup;
    }

    public ItemMapper(PostService.VideoInfo videoInfo) {
        this.kind = 7;
        this.target = videoInfo;
    }

    public ItemMapper(BasePostFragment basePostFragment) {
        this.kind = 8;
        this.target = basePostFragment;
    }

    public ItemMapper(PostVideoFragment postVideoFragment) {
        this.kind = 9;
        this.target = postVideoFragment;
    }

    public ItemMapper(PostWithTribeActivity postWithTribeActivity) {
        this.kind = 10;
        this.target = postWithTribeActivity;
    }

    public ItemMapper(SelectHashtagActivity selectHashtagActivity) {
        this.kind = 11;
        this.target = selectHashtagActivity;
    }

    public ItemMapper(SelectLocationActivity selectLocationActivity) {
        this.kind = 12;
        this.target = selectLocationActivity;
    }

    public ItemMapper(SelectUserActivity selectUserActivity) {
        this.kind = 13;
        this.target = selectUserActivity;
    }

    @Override
    public final Object apply(Object obj) throws IOException {
        // Each branch also casts obj to the type its caller emits; a mismatched element fails with
        // ClassCastException rather than being skipped.
        switch (this.kind) {
            case 0:
                return NewsAdapterModel.mapData((NewsAdapterModel) this.target, (BaseData) obj);
            case 1:
                List list = (List) this.target;
                FollowLabelData followLabelData = (FollowLabelData) obj;
                int defaultIndex = RankingTopicsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(followLabelData, "followLabelData");
                // Membership uses the list's contains, so it depends on FollowLabelData equality;
                // the flag is only ever set to true here, never cleared, so an item absent from
                // the list keeps whatever isFollowed it arrived with.
                if (list.contains(followLabelData)) {
                    followLabelData.isFollowed = true;
                }
                return followLabelData;
            case 2:
                AudioPlayerService.PlayerBinder playerBinder = (AudioPlayerService.PlayerBinder) this.target;
                ListArticle listArticle = (ListArticle) obj;
                w_2 defaultInstance = AudioPlayerService.PlayerBinder.sharedPlayer;
                return playerBinder.buildMediaSource(listArticle);
            case 3:
                AudioPlayerService.PlayerBinder.PlayerCallback playerCallback = (AudioPlayerService.PlayerBinder.PlayerCallback) this.target;
                ListArticle callbackArticle = (ListArticle) obj;
                // Goes through the callback's enclosing binder, giving the same result as kind 2
                // for the same article.
                return playerCallback.binder.buildMediaSource(callbackArticle);
            case 4:
                SearchViewModel searchViewModel = (SearchViewModel) this.target;
                String query = (String) obj;
                Intrinsics.checkNotNullParameter(searchViewModel, "this$0");
                Intrinsics.checkNotNullParameter(query, "it");
                // The keyword is stored before the empty check, so an empty query still replaces
                // the previous keyword, e.g. typing "ab" then clearing leaves keyword "".
                searchViewModel.keyword = query;
                // An empty query makes no network call and yields a fresh BaseResponse; a failed
                // search is turned into a value by ERROR_MAPPER instead of ending the caller's
                // stream.
                return query.length() == 0 ? Observable.just(new BaseResponse()) : ApiFactory.getService(SearchApiService.class).search(query).onErrorReturn(ResponseMapper3.ERROR_MAPPER);
            case 5:
                ArticleListRepository articleListRepository = (ArticleListRepository) this.target;
                SpecialTopicGroup specialTopicGroup = (SpecialTopicGroup) obj;
                Objects.requireNonNull(articleListRepository);
                // Copying the articles into a new list means the stream built next does not
                // iterate the group's own list object.
                List<ListArticle> articles = new ArrayList<>(specialTopicGroup.articles);
                // The stream is cut with take(7L) and each element is mapped by a kind-6 mapper on
                // this same group, which stamps the group's subtitle and hashtag onto every
                // article.
                io.reactivex.Observable observable = Observable.fromIterable(articles).take(7L).map(new ItemMapper(specialTopicGroup));
                // Only groups flagged hasMore get a trailing ReadMoreData, passed to concatWith
                // after the articles and carrying the repository source plus the group's subtitle
                // name and hashtag id.
                if (specialTopicGroup.hasMore) {
                    ReadMoreData readMoreData = new ReadMoreData(articleListRepository.topicId, specialTopicGroup);
                    String subtitleName = specialTopicGroup.subtitleName;
                    readMoreData.subTitle = subtitleName;
                    readMoreData.subtitleId = specialTopicGroup.hashtagId;
                    return observable.concatWith(Observable.just(readMoreData));
                }
                return observable;
            case 6:
                SpecialTopicGroup topicGroup = (SpecialTopicGroup) this.target;
                BaseData item = (BaseData) obj;
                // Mutates the incoming item in place and returns the same instance, so every
                // holder of that object sees the new subtitle and hashtag.
                item.subTitle = topicGroup.subtitleName;
                item.hashtagId = topicGroup.hashtagId;
                return item;
            case 7:
                PostService.VideoInfo videoInfo = (PostService.VideoInfo) this.target;
                BaseResponse baseResponse = (BaseResponse) obj;
                int defaultValue = PostService.defaultValue;
                // Assumes the response data is an UploadResponse; the shared VideoInfo is updated
                // in place with the uploaded link and returned itself.
                videoInfo.thumbnail = ((UploadResponse) baseResponse.data).getLink();
                return videoInfo;
            case 8:
                BasePostFragment basePostFragment = (BasePostFragment) this.target;
                PlaceLikelihood placeLikelihood = (PlaceLikelihood) obj;
                BasePostFragment.Companion companion = BasePostFragment.companion;
                Intrinsics.checkNotNullParameter(basePostFragment, "$this_run");
                Intrinsics.checkNotNullParameter(placeLikelihood, "it");
                Place place = placeLikelihood.getPlace();
                Intrinsics.checkNotNullExpressionValue(place, "it.place");
                // Builds a Location from the place; latitude and longitude stay unset when the
                // place has no LatLng, and in that case geocoding below is skipped too.
                Location location = new Location();
                location.id = place.getId();
                location.name = place.getName();
                if (place.getLatLng() != null) {
                    LatLng latitudeLatLng = place.getLatLng();
                    Intrinsics.checkNotNull(latitudeLatLng);
                    location.latitude = latitudeLatLng.latitude;
                    LatLng longitudeLatLng = place.getLatLng();
                    Intrinsics.checkNotNull(longitudeLatLng);
                    location.longitude = longitudeLatLng.longitude;
                }
                location.detail = place.getAddress();
                LatLng placeLatLng = place.getLatLng();
                if (placeLatLng != null) {
                    List<Address> addresses = null;
                    // Geocoding uses the device's default locale and asks for at most one result;
                    // getFromLocation blocks the calling thread.
                    Geocoder geocoder = new Geocoder(basePostFragment.requireContext(), Locale.getDefault());
                    try {
                        addresses = geocoder.getFromLocation(placeLatLng.latitude, placeLatLng.longitude, 1);
                    } catch (IOException | IllegalArgumentException ignored) {
                    }
                    if (!(addresses == null || addresses.isEmpty())) {
                        Address address = addresses.get(0);
                        // The country code is written both to the fragment's extra and to
                        // location.country, so this mapper also updates fragment state as a side
                        // effect.
                        basePostFragment.extra = address == null ? null : address.getCountryCode();
                        location.adminArea = address == null ? null : address.getAdminArea();
                        location.locality = address == null ? null : address.getLocality();
                        location.subLocality = address == null ? null : address.getSubLocality();
                        location.country = basePostFragment.extra;
                    }
                }
                return location;
            case 9:
                PostVideoFragment postVideoFragment = (PostVideoFragment) this.target;
                Uri uri = (Uri) obj;
                int defaultFlag = PostVideoFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(postVideoFragment, "this$0");
                Intrinsics.checkNotNullParameter(uri, "it");
                // Copies the picked content into a file and emits that file's path rather than the
                // Uri.
                return UriFileCopier.copyUriToFile(postVideoFragment.getContext(), uri).getPath();
            case 10:
                PostWithTribeActivity postWithTribeActivity = (PostWithTribeActivity) this.target;
                Uri mediaUri = (Uri) obj;
                int noneValue = PostWithTribeActivity.NONE_VALUE;
                Intrinsics.checkNotNullParameter(postWithTribeActivity, "this$0");
                Intrinsics.checkNotNullParameter(mediaUri, "it");
                // The MIME type comes from the content resolver and decides below whether the
                // copied file is also recorded as the activity's video.
                String type = postWithTribeActivity.getContentResolver().getType(mediaUri);
                Intrinsics.stringPlus("get type ", type);
                File file = UriFileCopier.copyUriToFile(postWithTribeActivity, mediaUri);
                // Non-video media, such as images, are still copied and their path returned, but
                // videoPath is left unchanged.
                if (MatisseMimeTypes.isVideo(type)) {
                    postWithTribeActivity.videoPath = file.getPath();
                }
                return file.getPath();
            case 11:
                SelectHashtagActivity selectHashtagActivity = (SelectHashtagActivity) this.target;
                String hashtagQuery = (String) obj;
                int hashtagDefault = SelectHashtagActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(selectHashtagActivity, "this$0");
                Intrinsics.checkNotNullParameter(hashtagQuery, "it");
                // Unlike kind 4 there is no empty-query shortcut, so every query, including an
                // empty one, is sent to the search endpoint, with failures mapped by
                // DEFAULT_MAPPER.
                selectHashtagActivity.keyword = hashtagQuery;
                return ApiFactory.getService(ApiService.class).search(hashtagQuery).onErrorReturn(ResponseMapper3.DEFAULT_MAPPER);
            case 12:
                SelectLocationActivity selectLocationActivity = (SelectLocationActivity) this.target;
                PlaceLikelihood likelihood = (PlaceLikelihood) obj;
                int locationDefault = SelectLocationActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(selectLocationActivity, "this$0");
                Intrinsics.checkNotNullParameter(likelihood, "it");
                Place nearbyPlace = likelihood.getPlace();
                Intrinsics.checkNotNullExpressionValue(nearbyPlace, "it.place");
                // Conversion of the chosen place is delegated to the activity's toLocation,
                // without the geocoding done in kind 8.
                return selectLocationActivity.toLocation(nearbyPlace);
            default:
                SelectUserActivity selectUserActivity = (SelectUserActivity) this.target;
                FollowLabelData user = (FollowLabelData) obj;
                int userDefault = SelectUserActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(selectUserActivity, "this$0");
                Intrinsics.checkNotNullParameter(user, "it");
                // Every user is paired with the same localized label string, so results built here
                // all fall under one following group.
                String string = selectUserActivity.getString(com.galviza.britenex.R.string.post_group_following);
                // Copies id, name, follow type and logo from the FollowLabelData into a new
                // UserSearch; other fields of the input are not carried over.
                UserSearch userSearch = new UserSearch();
                userSearch.setId(user.getId());
                userSearch.setNickname(user.name);
                userSearch.setType(user.followType);
                userSearch.setLogo(user.logo);
                return new j_2<>(string, userSearch);
        }
    }
}
