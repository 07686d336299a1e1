/*
 * Shows short or long toasts centered on screen. Each toast uses either a view from the caller or
 * a text view built here, with white text on the toast background and 15 dp padding, optionally
 * larger and with an icon on the left. Int overloads resolve a string resource and delegate, and
 * every variant swallows exceptions, so a failure shows nothing.
 */
package com.pelvitix.plugin.webcontainer.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;

import com.pelvitix.plugin.webcontainer.R;
import com.pelvitix.plugin.webcontainer.utils.Tools;

/**
 * 控制吐司相关的视图
 * 
 */
public class AlertMessage {

	public static void show(Context context, String text) {
		// Uses a short toast by default.
		show(context, text, false);
	}
	
	public static void show(Context context, int text) {
		// Unlike the String overloads, a bad resource id throws here, because getString runs
		// before the guarded call.
		show(context, context.getString(text), false);
	}

	/**
	 * 通过text显示吐司
	 * 
	 * @param context
	 * @param text
	 * @param isLong
	 */
	public static void show(Context context, String text, boolean isLong) {
		try {
			// Text that Tools.isEmpty rejects shows nothing.
			if (Tools.isEmpty(text)) {
				return;
			}
			View base = null;
			TextView textView = new TextView(context);
			// 15 dp converted to pixels for this screen, applied on all four sides.
			int padding = Tools.getPixelByDip(context, 15);
			LayoutParams layoutParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			textView.setLayoutParams(layoutParams);
			textView.setBackgroundResource(R.drawable.toast_bg);
			textView.setPadding(padding, padding, padding, padding);
			textView.setText(text);
			textView.setGravity(Gravity.CENTER);
			textView.setTextColor(context.getResources().getColor(
					R.color.white));
			base = textView;

			Toast toast = new Toast(context);
			textView.setText(text);
			toast.setView(base);
			int duration = isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
			toast.setDuration(duration);
			// Centered with zero offsets instead of the platform's default toast position.
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} catch (Exception error) {
		}
	}
	
	/**
	 * 通过text显示吐司
	 * 
	 * @param context
	 * @param text
	 * @param isLong
	 */
	public static void show(Context context, int text, boolean isLong) {
		show(context, context.getString(text), isLong);
	}

	/**
	 * 通过自定义视图显示土司
	 * 
	 * @param context
	 * @param view
	 * @param isLong
	 */
	public static void show(Context context, View view, boolean isLong) {
		try {
			Toast toast = new Toast(context);
			// The caller's view is used as it is, without added styling.
			toast.setView(view);
			int duration = isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
			toast.setDuration(duration);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} catch (Exception error) {
		}
	}

	/**
	 * 可以选择使用 gravity 弹出Toast的位置
	 * 
	 * @param context
	 * @param view
	 * @param isLong
	 */
	public static void show(Context context, View view, boolean isLong, boolean gravity) {
		try {
			Toast toast = new Toast(context);
			toast.setView(view);
			int duration = isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
			toast.setDuration(duration);
			// With gravity false the platform's default position is kept.
			if(gravity){
				toast.setGravity(Gravity.CENTER, 0, 0);
			}
			toast.show();
		} catch (Exception error) {
		}
	}
	
	/**
	 * 带有小图标的提示
	 * @param context
	 * @param text
	 * @param isLong
	 * @param resign
	 */
	public static void show(Context context, String text, boolean isLong, int resign) {
		try {
			if (Tools.isEmpty(text)) {
				return;
			}
			View base = null;
			TextView textView = new TextView(context);
			int padding = Tools.getPixelByDip(context, 15);
			LayoutParams layoutParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			textView.setLayoutParams(layoutParams);
			textView.setBackgroundResource(R.drawable.toast_bg);
			textView.setPadding(padding, padding, padding, padding);
			textView.setText(text);
			// Larger text than the plain variant, which keeps the default size.
			textView.setTextSize(18);
			textView.setGravity(Gravity.CENTER);
			textView.setTextColor(context.getResources().getColor(
					R.color.white));
			// resign is a drawable resource id drawn left of the text at its own size. A bad id
			// throws and is swallowed, so no toast appears.
			textView.setCompoundDrawablesWithIntrinsicBounds(
					AppCompatResources.getDrawable(context, resign), null, null, null);
			// The gap between icon and text is 6 pixels, not dp.
			textView.setCompoundDrawablePadding(6);
			base = textView;

			Toast toast = new Toast(context);
			textView.setText(text);
			toast.setView(base);
			int duration = isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
			toast.setDuration(duration);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} catch (Exception error) {
		}
	}
	
	
}
