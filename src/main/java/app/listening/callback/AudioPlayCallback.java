/*
 * Runs after an account state change. Once an account is present and the podcast activity is still
 * usable, it builds a play URL from the audio's URL via ht.i_2.v with the .opus and .mp3
 * extensions, then opens that URL with an ACTION_VIEW intent. Any exception from building or
 * starting the intent is printed and swallowed.
 */
package app.listening.callback;

import android.accounts.Account;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.fentedex.news.data.AudioVO;
import com.fentedex.news.listening.activity.PodcastDetailActivity;

import account2.AccountStateListener;
import app.util9.DensityUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AudioPlayCallback implements AccountStateListener {
    public final AudioVO audioVo;
    public final PodcastDetailActivity activity;

    public AudioPlayCallback(PodcastDetailActivity podcastDetailActivity, AudioVO audioVO) {
        this.activity = podcastDetailActivity;
        this.audioVo = audioVO;
    }

    @Override // account2.AccountStateListener
    public void onAccountStateChanged(Account account, boolean success) {
        // A null account or an invalid activity ends the call without starting anything. The
        // success flag is not checked.
        if (account != null && !DensityUtils.isActivityDestroyed(this.activity)) {
            try {
                String audioUrl = this.audioVo.audioUrl;
                Intrinsics.checkNotNullExpressionValue(audioUrl, "audioVO.audioUrl");
                // An empty audio URL starts nothing.
                if (!TextUtils.isEmpty(audioUrl)) {
                    String playUrl = ht.i_2.v(audioUrl, ".opus", ".mp3", false, 4);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The intent is typed text/html, so the system matches it against apps that
                    // accept that type.
                    intent.setDataAndType(Uri.parse(playUrl), "text/html");
                    this.activity.startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
