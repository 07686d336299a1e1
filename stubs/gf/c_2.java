/*
 * Stand-in for LikeButton (com.like), which no registry serves: its OnLikeListener under the name
 * the code gives it: H(button) the button was liked, o1(button) it was unliked.
 */
package gf;

import com.like.LikeButton;

public interface c_2 {
    void H(LikeButton likeButton);

    void o1(LikeButton likeButton);
}
