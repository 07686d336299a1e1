package t1;

import android.animation.ValueAnimator;

import com.fentedex.news.dialog.LoadingDialogImage;

public class LoadingAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  public final LoadingDialogImage image;

  public LoadingAnimatorUpdateListener(LoadingDialogImage dialogImage) {
    image = dialogImage;
  }

  // Up to 400 the image scales in at full alpha; from there to 1100 it fades out.
  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    Float value = (Float) animation.getAnimatedValue();
    float alpha;
    if (value < 400.0F) {
      image.scale = value / 400.0F;
      alpha = 1;
    } else {
      image.scale = 1;
      alpha = (1100.0F - value) / 700.0F;
    }
    image.setAlpha(alpha);
    image.invalidate();
  }
}
