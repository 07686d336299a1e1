/*
 * Depending on the constructor, the object is a message holder shown by showError, or a wrapper
 * around a javax.crypto Mac, and the fields change meaning with it. In kind 3, keyName is the
 * algorithm name and mac the Mac instance, which initKey sets up with a key. (The crash reporter's
 * stack-trace trimming role, kind 1, is the served library's own.)
 */
package app.task.chain;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.zhihu.matisse.internal.ui.widget.IncapableDialog;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class StackTraceFilter {
    public final int kind;
    public int maxDepth;
    public Object keyName;
    public Object mac;

    public static void showError(Context context, StackTraceFilter stackTraceFilter) {
        if (stackTraceFilter == null) {
            return;
        }
        // 1: dialog, 2: nothing, otherwise a toast
        switch (stackTraceFilter.maxDepth) {
            case 1:
                // The cast needs context to be a FragmentActivity; keyName and mac are passed to
                // the dialog as they are.
                IncapableDialog.newInstance((String) stackTraceFilter.keyName, (String) stackTraceFilter.mac)
                        .show(((FragmentActivity) context).getSupportFragmentManager(), IncapableDialog.class.getName());
                break;
            case 2:
                break;
            default:
                Toast.makeText(context, (String) stackTraceFilter.mac, 0).show();
                break;
        }
    }

    public void initKey(byte[] bArr) {
        try {
            ((Mac) mac).init(new SecretKeySpec(bArr, (String) keyName));
        } catch (InvalidKeyException e) {
            // A key the algorithm rejects becomes an unchecked exception, so callers need no try
            // block.
            throw new RuntimeException(e);
        }
    }

    public StackTraceFilter(String value, int kind) {
        this.kind = kind;
        // For any kind but 3, value becomes the message in mac with maxDepth 0, and showError then
        // shows it as a toast.
        if (kind != 3) {
            this.maxDepth = 0;
            this.mac = value;
            return;
        }
        this.keyName = value;
        try {
            Mac instance = Mac.getInstance(value);
            this.mac = instance;
            // For a Mac, maxDepth holds the output length in bytes; an unknown algorithm name
            // throws a RuntimeException before this line.
            this.maxDepth = instance.getMacLength();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                return "ShapePath{name=" + (String) keyName + ", index=" + maxDepth + "}";
            default:
                return super.toString();
        }
    }
}
