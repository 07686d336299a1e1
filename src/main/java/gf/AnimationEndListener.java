/*
 * Told when the like button's burst animation has ended.
 */
package gf;

import com.like.LikeButton;

public interface AnimationEndListener {
    void onAnimationEnd(LikeButton likeButton);
}
