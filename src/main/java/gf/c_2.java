/*
 * The like button's listener under its short names (the button library's liked/unliked): H when
 * the user likes, o1 when the user takes the like back.
 */
package gf;

import com.like.LikeButton;

public interface c_2 {
    void H(LikeButton likeButton);

    void o1(LikeButton likeButton);
}
