/*
 * Stand-in for LikeButton (com.like), which no registry serves: its OnAnimationEndListener, told
 * when the like burst animation ends.
 */
package gf;

import com.like.LikeButton;

public interface AnimationEndListener {
    void onAnimationEnd(LikeButton likeButton);
}
