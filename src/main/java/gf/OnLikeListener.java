/*
 * The like button's listener (the button library's OnLikeListener): liked when
 * the user likes, unLiked when the user takes the like back.
 */
package gf;

import com.like.LikeButton;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
