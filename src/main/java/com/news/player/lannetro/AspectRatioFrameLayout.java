/*
 * Sizes a frame layout, and so its children, to a target width-to-height ratio. onMeasure first
 * measures normally and compares the result with aspectRatio. When the two differ by more than one
 * percent, it measures again with exact dimensions chosen by resizeMode. Each measure pass writes
 * the target ratio, the measured view ratio and whether a resize was applied into the shared
 * updateRunnable, and posts it at most once until it runs, so the listener hears the latest values
 * after layout. setAspectRatio and setResizeMode start a new pass only when the value actually
 * changes.
 */
package com.news.player.lannetro;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import styles.StyleAttrs;

/**
 * A frame layout that resizes its child boundaries to match a specified aspect ratio.
 */
public final class AspectRatioFrameLayout extends FrameLayout {

  /**
   * The {@link FrameLayout} will not resize itself if the fractional difference between its default
   * and desired aspect ratio is smaller than this value.
   */
  private static final float MAX_ASPECT_RATIO_DEFORMATION_FRACTION = 0.01f;

  /** Width or height is reduced so that the aspect ratio is met. */
  public static final int RESIZE_MODE_FIT = 0;

  /** The height is derived from the measured width. */
  public static final int RESIZE_MODE_FIXED_WIDTH = 1;

  /** The width is derived from the measured height. */
  public static final int RESIZE_MODE_FIXED_HEIGHT = 2;

  /** Width or height is enlarged so that the aspect ratio is met. */
  public static final int RESIZE_MODE_ZOOM = 4;

  /**
   * For target aspect ratios below 0.6 that are wider than the view, the width is derived from the
   * height; otherwise the height is derived from the width.
   */
  public static final int RESIZE_MODE_NARROW = 5;

  /**
   * One of the {@code RESIZE_MODE_*} constants; other values keep the measured size.
   */
  public int resizeMode;
  /**
   * Target width/height ratio; zero or negative, the default, leaves the normal measurement
   * untouched.
   */
  public float aspectRatio;
  @Nullable public OnAspectRatioListener aspectRatioListener;

  /**
   * One reusable runnable: onMeasure overwrites its fields, and its posted flag stops duplicate
   * posts while one is pending.
   */
  public final AspectRatioRunnable updateRunnable;

  /** 定义屏幕比例计算的回调接口 */
  public interface OnAspectRatioListener {
    /**
     * Receives the target ratio, the view's ratio from the first measurement of that pass, and
     * true when the view was measured again to a new size.
     */
    void onAspectRatioChanged(float targetAspectRatio, float naturalAspectRatio,
        boolean aspectRatioMismatch);
  }

  public AspectRatioFrameLayout(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    resizeMode = RESIZE_MODE_FIT;
    if (attrs != null) {
      // The first attribute in StyleAttrs.ASPECT_RATIO_ATTRS gives the resize mode, defaulting to
      // fit; the array is recycled in finally even if reading fails.
      TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleAttrs.ASPECT_RATIO_ATTRS, 0, 0);
      try {
        resizeMode = a.getInt(0, RESIZE_MODE_FIT);
      } finally {
        a.recycle();
      }
    }
    updateRunnable = new AspectRatioRunnable();
  }

  /**
   * Returns the current resize mode.
   */
  public int getResizeMode() {
    return resizeMode;
  }

  /**
   * Set the aspect ratio that this {@link AspectRatioFrameLayout} should enforce.
   *
   * @param widthHeightRatio The width to height ratio.
   */
  public void setAspectRatio(float widthHeightRatio) {
    // Exact float comparison: only a changed ratio requests a new layout.
    if (this.aspectRatio != widthHeightRatio) {
      this.aspectRatio = widthHeightRatio;
      requestLayout();
    }
  }

  /**
   * Sets the {@link OnAspectRatioListener} to be notified when the aspect ratio is updated.
   *
   * @param listener The listener to be notified about aspect ratios changes, or null to clear a
   *     listener that was previously set.
   */
  public void setAspectRatioListener(@Nullable OnAspectRatioListener listener) {
    aspectRatioListener = listener;
  }

  /**
   * Sets the resize mode.
   */
  public void setResizeMode(int resizeMode) {
    if (this.resizeMode != resizeMode) {
      this.resizeMode = resizeMode;
      requestLayout();
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    if (aspectRatio <= 0) {
      // Aspect ratio not set.
      return;
    }

    // 当前组件（播放器视频内容）宽高比
    int width = getMeasuredWidth();
    int height = getMeasuredHeight();
    // Ratio of the default measurement, e.g. 1080 by 1920 gives 0.5625. A 16:9 target (1.778) then
    // gives a deformation of 1.778 / 0.5625 - 1 = 2.16, where positive means the target is wider
    // than the view.
    float viewAspectRatio = (float) width / height;

    // 计算播放器视频内容 与 实际的屏幕宽高比的误差
    // aspectRatio 目标宽高比
    // viewAspectRatio 当前组件宽高比
    float aspectDeformation = aspectRatio / viewAspectRatio - 1;
    // 允许误差范围
    if (Math.abs(aspectDeformation) <= MAX_ASPECT_RATIO_DEFORMATION_FRACTION) {
      // 没有超过误差值范围，更新屏幕比例数据（目标宽高比/视频内容当前宽高比）
      updateRunnable.aspectRatio = aspectRatio;
      updateRunnable.videoAspect = viewAspectRatio;
      // Within one percent the default size is kept and no second measure happens, but the
      // listener is still told, with no resize applied.
      updateRunnable.resizeApplied = false;
      // Posts only if no earlier post is pending; the pending run reads these freshly written
      // fields.
      if (!updateRunnable.posted) {
        updateRunnable.posted = true;
        post(updateRunnable);
      }
      return; // 退出
    }

    // 当误差范围超过允许的预设值，可以根据缩放模式对播放器组件 即将布局的宽高进行计算
    switch (resizeMode) {
      case RESIZE_MODE_FIXED_WIDTH:
        height = (int) (width / aspectRatio);
        break;
      case RESIZE_MODE_FIXED_HEIGHT:
        width = (int) (height * aspectRatio);
        break;
      case RESIZE_MODE_NARROW:
        // Only tall targets below 0.6 that are wider than the view keep the height: a view at 0.5
        // with a target of 0.5625 gives width = height * 0.5625.
        if (aspectRatio < 0.6 && aspectDeformation > 0) {
          width = (int) (height * aspectRatio);
        } else {
          height = (int) (width / aspectRatio);
        }
        break;
      case RESIZE_MODE_FIT:    // 默认适配屏幕模式
        // Positive deformation means the target is wider, so the height shrinks to fit inside the
        // measured box: the 1080 by 1920 case gives height 1080 / 1.778 = 607.
        if (aspectDeformation > 0) {
          height = (int) (width / aspectRatio);
        } else {
          width = (int) (height * aspectRatio);
        }
        break;
      case RESIZE_MODE_ZOOM:
        // Zoom enlarges instead: the same case keeps height 1920 and widens to 1920 * 1.778 =
        // 3413, larger than the parent offered.
        if (aspectDeformation > 0) {
          width = (int) (height * aspectRatio);
        } else {
          height = (int) (width / aspectRatio);
        }
        break;
      // Unknown modes keep the measured width and height, yet still reach the exact measurement
      // below and report resizeApplied as true.
      default:
        break;
    }
    // 按视频内容宽高同时更新屏幕比例数据
    updateRunnable.aspectRatio = aspectRatio;
    updateRunnable.videoAspect = viewAspectRatio;
    updateRunnable.resizeApplied = true;
    if (!updateRunnable.posted) {
      updateRunnable.posted = true;
      post(updateRunnable);
    }
    // Measures again with EXACTLY specs so children are laid out at the chosen size; the int casts
    // above truncate, so a side can be up to one pixel short of the exact ratio.
    super.onMeasure(
        MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
  }

  /** Runnable that notifies the listener of the latest aspect ratio values. */
  public final class AspectRatioRunnable implements Runnable {

    public float aspectRatio;
    public float videoAspect;
    public boolean resizeApplied;
    public boolean posted;

    @Override
    public void run() {
      // Cleared first, so a measure pass during the callback can post again.
      posted = false;
      // With no listener the values are dropped; the next measure posts fresh ones.
      if (aspectRatioListener == null) {
        return;
      }
      aspectRatioListener.onAspectRatioChanged(aspectRatio, videoAspect, resizeApplied);
    }
  }
}
