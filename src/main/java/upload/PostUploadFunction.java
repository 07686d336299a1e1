/*
 * Uploads one piece of a post's media. Kind 0 (photo posts) takes a File and emits the uploaded
 * image's link. Kind 1 (video posts) takes the PostService.VideoInfo that PostMediaProcessor made,
 * uploads its video file (progress in the upper half, 0.5 to 1), deletes the temporary file and
 * emits the VideoInfo with filePath set to the uploaded link. A failed upload, or a reply other
 * than bizCode 10000 with a link, is an error of the stream.
 */
package upload;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.data.Post;
import com.news.publication.data.UploadResponse;
import com.news.publication.net.ApiService;
import com.news.publication.net.ProgressRequestBody;
import com.news.publication.service.PostService;
import com.news.publication.service.UploadProgressListener;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.dispatch.ApiFactory;
import app.listening.callback.MultiActionConsumer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public final class PostUploadFunction<R> implements Function<Object, ObservableSource<R>> {
    public final PostService service;
    public final Post post;
    public final int kind;

    public PostUploadFunction(PostService service, Post post, int kind) {
        this.service = service;
        this.post = post;
        this.kind = kind;
    }

    @Override
    public ObservableSource<R> apply(Object value) {
        if (kind == 0) {
            return (ObservableSource<R>) (ObservableSource<?>) upload(service, post, (File) value, false);
        }
        PostService.VideoInfo info = (PostService.VideoInfo) value;
        File file = new File(info.filePath);
        Observable<PostService.VideoInfo> uploaded = upload(service, post, file, true)
                .map(link -> {
                    info.filePath = link;
                    return info;
                });
        return (ObservableSource<R>) uploaded.doOnNext(new MultiActionConsumer(service, file));
    }

    /** Uploads a file as the "file" part (a video when video is set) and emits the link. */
    static Observable<String> upload(PostService service, Post post, File file, boolean video) {
        Map<String, Object> params = new HashMap<>();
        params.put("file", file);
        ProgressRequestBody<Object> body = new ProgressRequestBody<>(PostService.buildMultipartBody(params),
                new UploadProgressListener(service, video, post, file));
        ApiService api = ApiFactory.getService(ApiService.class);
        Observable<BaseResponse<UploadResponse>> call = video ? api.uploadVideo(body) : api.uploadImage(body);
        return call.map(response -> {
            if (response.bizCode != 10000 || response.data == null || response.data.getLink() == null) {
                throw new IllegalStateException("upload failed: " + response.message);
            }
            return response.data.getLink();
        });
    }
}
