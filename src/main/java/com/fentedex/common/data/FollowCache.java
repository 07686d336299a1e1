/*
 * Records a pending follow or unfollow for an id; equality and hashing use only id.
 */
package com.fentedex.common.data;

public class FollowCache {
    public String id;
    public String type;
    public boolean toFollow;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FollowCache that = (FollowCache) o;

        // type and toFollow are ignored, so two entries for the same id with opposite toFollow are
        // equal.
        return id != null ? id.equals( that.id ) : that.id == null;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
