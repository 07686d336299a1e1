/*
 * A like (or unlike) that could not be sent, kept to be sent later. Two entries for the same id
 * are equal, so the stored list keeps one entry per content.
 */
package com.fentedex.news.data;

import android.text.TextUtils;

public class LikeCache {
    public String id;
    public boolean toLike;

    @Override
    public boolean equals(Object o) {
        return o instanceof LikeCache && TextUtils.equals(id, ((LikeCache) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
