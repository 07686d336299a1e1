/*
 * Adapts an arbitrary View into an ExpandListener for a refresh layout. If the view is itself an
 * ExpandListener, it becomes innerComponent and most callbacks are forwarded to it. Otherwise the
 * wrapper falls back on SmartRefreshLayout layout params read from contentView. When the wrapper
 * and the inner component are of opposite kinds (ExpandableView versus ViewFactory), the
 * constructor flips the inner view vertically and onStateChanged maps states to the inner side.
 * getSpinnerStyle caches its answer in spinnerStyle.
 */
package refresh.wrapper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import widget.ExpandListener;
import widget.ExpandableView;
import widget.LayoutProvider;
import refresh.api.RefreshController;
import widget.ViewFactory;

import level.EventSink;
import level.OptionType;

import refresh.listener.StateListener;

public abstract class RefreshWrapper
  extends RelativeLayout
  implements ExpandListener
{
  public View contentView;
  public ExpandListener innerComponent;
  public OptionType spinnerStyle;
  
  public RefreshWrapper(@NonNull View view)
  {
    super(view.getContext(), null, 0);
    ExpandListener wrapped = null;
    if ((view instanceof ExpandListener)) {
      wrapped = (ExpandListener)view;
    }
    this.contentView = view;
    this.innerComponent = wrapped;
    // A wrapped component of the opposite kind is flipped vertically
    if (((this instanceof ExpandableView)) && ((wrapped instanceof ViewFactory)) && (wrapped.getSpinnerStyle() == OptionType.EXTENDED))
    {
      wrapped.getView().setScaleY(-1.0F);
      return;
    }
    // wrapped and innerComponent are the same object here, so the flip targets the inner
    // component's view.
    if (((this instanceof ViewFactory)) && ((this.innerComponent instanceof ExpandableView)) && (this.innerComponent.getSpinnerStyle() == OptionType.EXTENDED)) {
      wrapped.getView().setScaleY(-1.0F);
    }
  }
  
  @SuppressLint({"RestrictedApi"})
  public boolean setNoMoreData(boolean noMoreData)
  {
    // Returns false when the inner component is not an ExpandableView, including when there is
    // none.
    if ((this.innerComponent instanceof ExpandableView)) {
      return ((ExpandableView)this.innerComponent).setExpanded(noMoreData);
    }
    return false;
  }
  
  @Override
  public void onHorizontalDrag(float percent, int offset, int maxOffset)
  {
    // The identity check keeps forwarding from recursing into this wrapper if innerComponent ever
    // refers to it.
    if ((this.innerComponent != null) && (this.innerComponent != this)) {
      this.innerComponent.onHorizontalDrag(percent, offset, maxOffset);
    }
  }
  
  @Override
  public boolean supportsHorizontalDrag()
  {
    return (this.innerComponent != null) && (this.innerComponent != this) && (this.innerComponent.supportsHorizontalDrag());
  }
  
  @Override
  public void onMoving(boolean dragging, float percent, int offset, int height, int maxHeight)
  {
    if ((this.innerComponent != null) && (this.innerComponent != this)) {
      this.innerComponent.onMoving(dragging, percent, offset, height, maxHeight);
    }
  }
  
  @Override
  public void onReleased(@NonNull LayoutProvider layout, int height, int maxHeight)
  {
    if ((this.innerComponent != null) && (this.innerComponent != this)) {
      this.innerComponent.onReleased(layout, height, maxHeight);
    }
  }
  
  @Override
  public boolean equals(Object other)
  {
    // Also matches any ExpandListener, or another wrapper, whose getView is the same contentView.
    return (super.equals(other)) || (((other instanceof ExpandListener)) && (getView() == ((ExpandListener)other).getView()));
  }
  
  @Override
  public void onStartAnimator(@NonNull LayoutProvider layout, int height, int maxHeight)
  {
    if ((this.innerComponent != null) && (this.innerComponent != this)) {
      this.innerComponent.onStartAnimator(layout, height, maxHeight);
    }
  }
  
  @Override
  public void onStateChanged(@NonNull LayoutProvider layout, @NonNull EventSink oldState, @NonNull EventSink newState)
  {
    if ((this.innerComponent != null) && (this.innerComponent != this))
    {
      // States are mirrored when the wrapped component is of the opposite kind
      if (((this instanceof ExpandableView)) && ((this.innerComponent instanceof ViewFactory)))
      {
        // Only states flagged for the expandable side are converted; states already on the factory
        // side pass through unchanged.
        if (oldState.expandableSide) {
          oldState = oldState.toFactorySide();
        }
        if (newState.expandableSide) {
          newState = newState.toFactorySide();
        }
      }
      else if (((this instanceof ViewFactory)) && ((this.innerComponent instanceof ExpandableView)))
      {
        if (oldState.factorySide) {
          oldState = oldState.toExpandableSide();
        }
        if (newState.factorySide) {
          newState = newState.toExpandableSide();
        }
      }
      StateListener listener = this.innerComponent;
      if (listener != null) {
        listener.onStateChanged(layout, oldState, newState);
      }
    }
  }
  
  @Override
  @NonNull
  public OptionType getSpinnerStyle()
  {
    // Resolution order is the cached value, then the inner component, then the layout params'
    // spinnerStyle, then a size-based guess, and finally DEFAULT. Once set, the cache hides later
    // changes to the layout params.
    if (this.spinnerStyle != null) {
      return this.spinnerStyle;
    }
    if ((this.innerComponent != null) && (this.innerComponent != this)) {
      return this.innerComponent.getSpinnerStyle();
    }
    if (this.contentView != null)
    {
      ViewGroup.LayoutParams layoutParams = this.contentView.getLayoutParams();
      if ((layoutParams instanceof SmartRefreshLayout.LayoutParams))
      {
        // This may store null, in which case resolution falls through to the height check.
        this.spinnerStyle = ((SmartRefreshLayout.LayoutParams)layoutParams).spinnerStyle;
        if (this.spinnerStyle != null) {
          return this.spinnerStyle;
        }
      }
      // A height of 0 or MATCH_PARENT (-1) selects the first style in VALUES whose flagged is
      // true.
      if ((layoutParams != null) && ((layoutParams.height == 0) || (layoutParams.height == -1)))
      {
        for (OptionType style : OptionType.VALUES)
        {
          if (style.flagged)
          {
            this.spinnerStyle = style;
            return style;
          }
        }
      }
    }
    this.spinnerStyle = OptionType.DEFAULT;
    return this.spinnerStyle;
  }
  
  @Override
  @NonNull
  public View getView()
  {
    return this.contentView == null ? this : this.contentView;
  }
  
  @Override
  public void onInitialized(@NonNull RefreshController controller, int height, int maxHeight)
  {
    // With an inner component, initialization is handed over entirely and no background draw is
    // requested.
    if ((this.innerComponent != null) && (this.innerComponent != this)) {
      this.innerComponent.onInitialized(controller, height, maxHeight);
      return;
    }
    if (this.contentView == null) {
      return;
    }
    ViewGroup.LayoutParams layoutParams = this.contentView.getLayoutParams();
    if ((layoutParams instanceof SmartRefreshLayout.LayoutParams))
    {
      // The controller is cast to SmartRefreshLayout.RefreshKernelImpl, so any other controller
      // implementation throws ClassCastException.
      int backgroundColor = ((SmartRefreshLayout.LayoutParams)layoutParams).backgroundColor;
      ((SmartRefreshLayout.RefreshKernelImpl)controller).requestDrawBackgroundFor(this, backgroundColor);
    }
  }
  
  @Override
  public int onFinish(@NonNull LayoutProvider layout, boolean success)
  {
    if ((this.innerComponent != null) && (this.innerComponent != this)) {
      return this.innerComponent.onFinish(layout, success);
    }
    // Returns 0 when there is no inner component to ask.
    return 0;
  }
  
  @Override
  public void setPrimaryColors(@ColorInt int... colors)
  {
    if ((this.innerComponent != null) && (this.innerComponent != this)) {
      this.innerComponent.setPrimaryColors(colors);
    }
  }
  
  /**
   * This constructor leaves contentView and innerComponent null, so getView returns the wrapper
   * itself and the forwarding callbacks do nothing.
   */
  public RefreshWrapper(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
  }
}
