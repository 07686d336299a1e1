/*
 * Hears the push token that Firebase Messaging hands out and binds this device with it: a token
 * that arrived goes to MessageService's bindDevice under "token"; a failed or empty request binds
 * nothing (the next token refresh tries again).
 */
package push;

import androidx.annotation.NonNull;

import com.galviza.audiolive.common.notify.MessageService;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;

public final class TokenCompleteListener implements OnCompleteListener<String> {
    private final MessageService.Companion companion;

    public TokenCompleteListener(MessageService.Companion companion) {
        this.companion = companion;
    }

    @Override
    public void onComplete(@NonNull Task<String> task) {
        if (!task.isSuccessful()) {
            return;
        }
        String token = task.getResult();
        if (token == null || token.isEmpty()) {
            return;
        }
        HashMap<String, String> body = new HashMap<>();
        body.put("token", token);
        companion.bindDevice(body);
    }
}
