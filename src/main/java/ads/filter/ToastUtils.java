/*
 * Shows short toasts on the main thread through one shared Toast: the first call creates it, and
 * later calls change its text and show it again. Before reuse, reflection swaps the toast's
 * internal handler for a SafeHandler, which catches exceptions thrown while its messages are
 * dispatched.
 */
package ads.filter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import java.lang.reflect.Field;

import core.AppContext;

//在主线程弹出 Toast，复用同一个 Toast 实例。
public class ToastUtils {

  public static Handler mainHandler = new Handler(Looper.getMainLooper());
  public static Toast toast = null;

  public static void showToast(final String message) {
    final Context context = AppContext.getContext();
    if (TextUtils.isEmpty(message)) {
      return;
    }

    // Because of the post, toast is only read and written on the main thread, so the
    // check-and-create below needs no lock.
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        if (toast != null) {
          toast.setText(message);
          toast.setDuration(Toast.LENGTH_SHORT);
          try {
            final Object tn = toastTnField.get(toast);
            final Handler preHandler = (Handler) toastHandlerField.get(tn);
            // The instanceof check keeps the handler from being wrapped again on repeated shows.
            if (preHandler != null && !(preHandler instanceof SafeHandler)) {
              toastHandlerField.set(tn, new SafeHandler(preHandler));
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        } else {
          toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        }
        toast.show();
      }
    });
  }

  public static Field toastTnField;
  public static Field toastHandlerField;

  // 通过反射取得 Toast 内部的 mTN 及其 mHandler，以便包装 Handler 捕获分发异常
  static {
    // If either field cannot be found, the fields stay null. The reuse path above then fails
    // inside its try and shows the toast without wrapping.
    try {
      toastTnField = Toast.class.getDeclaredField("mTN");
      toastTnField.setAccessible(true);
      toastHandlerField = toastTnField.getType().getDeclaredField("mHandler");
      toastHandlerField.setAccessible(true);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * It is built on the main thread, so it uses the main looper. handleMessage forwards to the
   * original handler, while dispatchMessage catches its exceptions.
   */
  public static class SafeHandler extends Handler {
    public Handler target;
    public SafeHandler(Handler target) {
      this.target = target;
    }

    @Override
    public void dispatchMessage(Message msg) {
      try {
        super.dispatchMessage(msg);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    @Override
    public void handleMessage(Message msg) {
      target.handleMessage(msg);
    }
  }

}
