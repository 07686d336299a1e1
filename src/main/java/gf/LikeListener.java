/*
 * The like button's listener under the names most screens write: onLiked and onUnliked.
 */
package gf;

import com.like.LikeButton;

public interface LikeListener extends c_2 {
    void onLiked(LikeButton likeButton);

    void onUnliked(LikeButton likeButton);

    @Override
    default void H(LikeButton likeButton) {
        onLiked(likeButton);
    }

    @Override
    default void o1(LikeButton likeButton) {
        onUnliked(likeButton);
    }
}
