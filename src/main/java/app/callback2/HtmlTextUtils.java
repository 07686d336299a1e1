/*
 * Turns an HTML string into styled text whose links open through the app's UIRouter instead of the
 * default URL handling. Each URLSpan is swapped for a ClickableSpan over the same range, which
 * parses the stored URL and passes it to openUri.
 */
package app.callback2;

import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import com.netease.tech.uibus.UIBusService;
import com.netease.tech.uibus.UIRouter;

import app.util9.ServiceLocator;

public class HtmlTextUtils {

  public static SpannableStringBuilder fromHtmlWithLinks(String htmlStr) {
    if (!TextUtils.isEmpty(htmlStr)) {
      // 将HTML字符串解析为CharSequence，保留HTML格式
      Spanned spanned = Html.fromHtml(htmlStr);
      // Only a SpannableStringBuilder result can be edited in place. Any other Spanned falls
      // through and the raw htmlStr is wrapped instead, tags included.
      if (spanned instanceof SpannableStringBuilder) {
        SpannableStringBuilder sBuilder = (SpannableStringBuilder) spanned;
        Object[] spans = sBuilder.getSpans(0, sBuilder.length(),
                URLSpan.class);
        if (spans != null && spans.length != 0){
          // 循环遍历URLSpan并替换为ClickableSpan以处理点击事件
          for (Object span : spans) {
            // Start and end must be read before removeSpan, because a removed span no longer has a
            // position.
            int start = sBuilder.getSpanStart(span);
            int end = sBuilder.getSpanEnd(span);
            if (span instanceof URLSpan) {
              final String url = ((URLSpan) span).getURL();
              // The old span is removed first so the link is not handled twice. The new span
              // covers the same range with SPAN_INCLUSIVE_EXCLUSIVE, so text inserted at its start
              // joins the link.
              sBuilder.removeSpan(span); // 移除旧的URLSpan
              // 添加新的ClickableSpan以处理点击事件
              sBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                  // 通过路由打开链接
                  UIRouter uiRouter = ServiceLocator.getService(UIBusService.class);
                  // If no router is registered, the click does nothing.
                  if (uiRouter != null) {
                    uiRouter.openUri(Uri.parse(url), null);
                  }
                }
              }, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
          }
        }
        return sBuilder;
      }
    }
    // Empty input, or a Spanned that is not a builder, ends here; the string is wrapped without
    // HTML parsing.
    return new SpannableStringBuilder(htmlStr);
  }
}
