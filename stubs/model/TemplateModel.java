/*
 * Stand-in for the UI model of the video-template SDK (the engine of com.quaveren.sxvideoengine,
 * which no registry serves): a template folder's replaceable slots, filled by the app's photo
 * filler and handed to the engine as JSON. The SDK's own template description is not read here:
 * each picture or clip under the folder's assets/ is one slot, named by its file name, in name
 * order. buildReplaceableJson lists the slots that were given a file.
 */
package model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import maker.TemplateConfig;

public class TemplateModel {

    /** One slot of the template and its media. */
    public static class Item {
        public final ReplaceableMedia media;

        public Item(ReplaceableMedia media) {
            this.media = media;
        }
    }

    private static final List<String> MEDIA_EXTENSIONS = Arrays.asList(
            "jpg", "jpeg", "png", "webp", "mp4", "mov", "3gp");

    public final String folder;
    public final TemplateConfig config;
    public final List<Item> items = new ArrayList<>();
    /** The slots by media id. */
    public final Map<String, ReplaceableMedia> assets = new LinkedHashMap<>();

    public TemplateModel(String folder, TemplateConfig config) {
        this.folder = folder;
        this.config = config;
        File[] files = new File(folder, "assets").listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName();
            String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
            if (file.isFile() && MEDIA_EXTENSIONS.contains(extension)) {
                ReplaceableMedia media = new ReplaceableMedia(name);
                items.add(new Item(media));
                assets.put(name, media);
            }
        }
    }

    /** The replaced slots as JSON (id, path, video, mute, start, center); cacheDir is not used. */
    public String buildReplaceableJson(String cacheDir) throws JSONException {
        JSONArray array = new JSONArray();
        for (ReplaceableMedia media : assets.values()) {
            if (media.path == null) {
                continue;
            }
            array.put(new JSONObject()
                    .put("id", media.id)
                    .put("path", media.path)
                    .put("video", media.video)
                    .put("mute", media.mute)
                    .put("start", (double) media.startTime)
                    .put("center", media.center));
        }
        return new JSONObject().put("assets", array).toString();
    }
}
