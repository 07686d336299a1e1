/*
 * Mirrors web page load progress into the PushFragment's progress bar; from 70 upward it also
 * stops the swipe-refresh spinner and jumps the bar to 100, so the page counts as loaded before it
 * really finishes.
 */
package app.home.listeners;

import android.webkit.WebView;

import com.fentedex.news.fragment.PushFragment;

import android.webkit.WebChromeClient;

public class PushWebChromeClient extends WebChromeClient {
	public final PushFragment fragment;

	public PushWebChromeClient(PushFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		fragment.progressBar.setProgress(newProgress);
		if (newProgress >= 70) {
			fragment.swipeRefreshLayout.setRefreshing(false);
			fragment.progressBar.setProgress(100);
		}
	}
}
