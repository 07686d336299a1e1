/*
 * A feed item holding a list of posts whose layout code is chosen lazily and then cached. Type 1
 * randomly gets 204 or 205, and every other type gets 203. initData first fixes the layout through
 * getType, then returns early unless the item is legal. For 204 or 205 it swaps a video post into
 * the slot that layout expects; 203 leaves the order unchanged.
 */
package com.fentedex.news.data;

import java.util.List;
import java.util.Objects;
import java.util.Random;

public class ExplorePostData extends BaseData {

    /**
     * Starts at -1, which isLegal rejects; only 0 and 1 count as legal.
     */
    public int type = -1;

    public List<Post> post;

    public static class Post {

        public boolean isMultiImage;
        public String id;
        public boolean isVideo;
        public String imgUrl;

        public boolean isVideo() {
            return isVideo;
        }
    }

    /**
     * Caches the layout chosen by initType so the random pick stays stable across calls. Because
     * equals and hashCode include it, an item's hash changes the first time getType runs, and two
     * items that differ only in their random pick are not equal.
     */
    private int layoutType = -1;

    /**
     * nextInt(10) yields 0 to 9, so an even result (for example 4) gives 204 and an odd one (for
     * example 7) gives 205, each with a 5-in-10 chance.
     */
    private int initType() {
        if (this.type == 1) {
            Random r = new Random();
            int random = r.nextInt(10);
            if (random % 2 == 0) {
                return 204;
            } else {
                return 205;
            }
        } else {
            return 203;
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        ExplorePostData postData = (ExplorePostData) object;
        return type == postData.type &&
                layoutType == postData.layoutType &&
                Objects.equals(post, postData.post);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, post, layoutType);
    }


    @Override
    public int getType() {
        if (this.layoutType == -1) {
            this.layoutType = initType();
        }
        return layoutType;
    }

    /**
     * Requires type 0 or 1 and a non-null, non-empty post list. Calling getType here also fixes
     * the layout as a side effect.
     */
    public boolean isLegal() {
        if (type == 1 || type == 0) {
            if (post == null || post.isEmpty()) {
                return false;
            }
            if (getType() == -1) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    public void initData() {

        int type = this.getType();
        if (!isLegal()) {
            return;
        }

        // Swaps the first video found with index 0. For example, [image, image, video] becomes
        // [video, image, image]. With no video the order is unchanged.
        if (type == 204) {

            // move the first video post to the front
            for (int i = 0; i < post.size(); i++) {
                Post postData = post.get(i);
                if (postData.isVideo()) {
                    if (i != 0) {
                        Post first = post.get(0);
                        post.set(0, postData);
                        post.set(i, first);
                    }
                    return;
                }
            }

        } else if (type == 205) {

            // Needs at least three posts because the scan reads indices 2, 1 and 0; with fewer,
            // the method returns without reordering.
            if (post.size() < 3) {
                return;
            }

            // move the last video among the first three posts to index 2
            for (int i = 2; i >= 0; i--) {
                // Scanning down from index 2 finds the highest-indexed video among the first three
                // posts and swaps it into index 2. For example, [video, image, image] becomes
                // [image, image, video].
                Post postData = post.get(i);
                if (postData.isVideo()) {
                    if (i != 2) {
                        Post first = post.get(2);
                        post.set(2, postData);
                        post.set(i, first);
                    }
                    return;
                }
            }

        }
    }
}
