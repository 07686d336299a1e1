/*
 * The like button's listener under the names most screens write: onLiked and onUnliked.
 */
package gf;

import com.like.LikeButton;

public interface LikeListener extends OnLikeListener {
    void onLiked(LikeButton likeButton);

    void onUnliked(LikeButton likeButton);

    @Override
    default void liked(LikeButton likeButton) {
        onLiked(likeButton);
    }

    @Override
    default void unLiked(LikeButton likeButton) {
        onUnliked(likeButton);
    }
}
