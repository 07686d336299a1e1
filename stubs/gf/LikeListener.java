/*
 * Stand-in for LikeButton (com.like), which no registry serves: its OnLikeListener under the
 * second name the code gives it, with the library's own callback names (onLiked, onUnliked); it
 * is a c_2, so LikeButton.setOnLikeListener takes both.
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
