/*
 * Handles two DebugActivity buttons, chosen by the type given at construction. Type 0 closes the
 * activity. Any other type reads the blog id input and, if the id contains "MCRO", opens that
 * micro blog through a deep link; otherwise it shows a short toast.
 */
package debug;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.fentedex.news.activity.MainActivity;
import com.fentedex.news.debug.DebugActivity;

import app.push.DeepLinkHandler;

public final class DebugClickListener implements View.OnClickListener {
    public final int type;
    public final DebugActivity activity;

    public DebugClickListener(DebugActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                DebugActivity host = this.activity;
                host.finish();
                break;
            default:
                DebugActivity activity = this.activity;
                String id = activity.binding.blogIdInput.getText().toString();
                if (id.contains("MCRO")) {
                    // The deep link carries the typed id and from=debug. MainActivity is started
                    // immediately after the deep link is handled.
                    DeepLinkHandler.handleDeepLink(Uri.parse("morebuzz://micro_blog_detail?id=" + id + "&from=debug"), null, true);
                    activity.startActivity(new Intent(activity, MainActivity.class));
                } else {
                    Toast.makeText(activity, "id格式有误", Toast.LENGTH_SHORT).show();
                }
        }
    }
}
