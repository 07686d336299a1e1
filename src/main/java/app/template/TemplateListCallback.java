/*
 * Observer that turns a template-list API response into a ResultCallback call. Only responses with
 * business code 10000 yield data, which is cast to a list of template items and passed on whether
 * empty or not. A stream error is logged together with the cursor and then forwarded.
 */
package app.template;

import android.util.Log;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.data.template.TemplateItem;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class TemplateListCallback implements Observer<BaseResponse> {
  public final ResultCallback<List<TemplateItem>> callback;
  public final String lastId;

  public TemplateListCallback(ResultCallback<List<TemplateItem>> callback, String lastId) {
    this.callback = callback;
    this.lastId = lastId;
  }

  @Override
  public void onSubscribe(Disposable d) {}

  @Override
  @SuppressWarnings("unchecked")
  public void onNext(BaseResponse t) {
    // Any other business code is reported through onError.
    if (t.bizCode == 10000) {
      List<TemplateItem> data = (List<TemplateItem>) t.data;
      if (data.isEmpty()) {
        callback.onSuccess(data);
      } else {
        callback.onSuccess(data);
      }
    } else {
      callback.onError(new Exception("loadTemplateList: bizCode=" + t.bizCode));
    }
  }

  @Override
  public void onError(Throwable e) {
    e.printStackTrace();
    Log.e("kwalker", "loadTemplateList: lastId=" + lastId + ", err=" + e.getMessage());
    callback.onError(e);
  }

  @Override
  public void onComplete() {}
}
