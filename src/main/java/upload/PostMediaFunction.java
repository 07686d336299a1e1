/*
 * The media steps of a post's upload around PostUploadFunction. Kind 0 (photo posts) maps the
 * post's image paths to the files to upload. Kind 1 (video posts) takes an uploaded video's
 * PostService.VideoInfo, uploads its cover (the thumbnail made from the video) and emits the
 * VideoInfo with thumbnail set to the cover's link; a video with no cover goes on as it is.
 */
package upload;

import com.fentedex.common.data.Post;
import com.news.publication.service.PostService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class PostMediaFunction<R> implements Function<Object, R> {
    public final PostService service;
    public final int kind;

    public PostMediaFunction(PostService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public R apply(Object value) {
        if (kind == 0) {
            List<File> files = new ArrayList<>();
            for (String path : (List<String>) value) {
                files.add(new File(path));
            }
            return (R) files;
        }
        PostService.VideoInfo info = (PostService.VideoInfo) value;
        if (info.thumbnail == null || !new File(info.thumbnail).exists()) {
            return (R) Observable.just(info);
        }
        return (R) PostUploadFunction.upload(service, new Post(), new File(info.thumbnail), false)
                .map(link -> {
                    info.thumbnail = link;
                    return info;
                });
    }
}
