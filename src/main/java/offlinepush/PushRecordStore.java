/*
 * Holds one untyped source object whose meaning depends on the constructor used. It may be a
 * Supplier, a GroupFpInfo, a Handler, or a synchronized list of push record ids loaded from
 * preferences. Each method casts source to the type it needs, so it only works on an instance
 * built with the matching constructor.
 */
package offlinepush;

import android.os.Handler;
import android.text.TextUtils;

import app.assetpack.Supplier;

import com.google.android.play.core.assetpacks.t1_2;
import com.google.android.play.core.assetpacks.w_2;
import com.transsion.sdk.oneid.data.GroupFpInfo;

import hosts.UrlResolver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import remote.HttpClient;

import app.bundle.ApiRequest;

import util.PreferenceHolder;

public class PushRecordStore implements Supplier {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    public static volatile PushRecordStore instance;
    public final Object source;

    public PushRecordStore(Supplier source) {
        this.source = source;
    }

    /**
     * The shared instance comes from the int constructor with 0, so its source is the id list.
     */
    public static PushRecordStore getInstance() {
        if (instance == null) {
            synchronized (PushRecordStore.class) {
                if (instance == null) {
                    instance = new PushRecordStore(0);
                }
            }
        }

        return instance;
    }

    public ApiRequest createLogRequest() {
        // The resolved base address gets "/one/v1/log" appended.
        String url = UrlResolver.resolve("https://api.example", true);
        url = url + "/one/v1" + "/log";
        // Requires an instance built from GroupFpInfo; its toString output is the request body.
        return HttpClient.createRequest(url, ((GroupFpInfo) source).toString(), false);
    }

    public PushRecordStore(GroupFpInfo source) {
        this.source = source;
    }

    /**
     * Type 1 stores a Handler; any other value loads the saved push record ids.
     */
    public PushRecordStore(int type) {
        switch (type) {
            case 1:
                // new Handler() binds to the Looper of the thread running this constructor.
                source = new Handler();
                break;

            default:
                // Synchronized so that several threads can add or read ids on the shared list.
                List<String> idList = Collections.synchronizedList(new ArrayList<String>(10));
                this.source = idList;

                String str = PreferenceHolder.getPreferences().getString("sp_key_push_record", "");
                // For example, "a,b" becomes ["a", "b"]. Arrays.asList is fixed-size, so its ids
                // are copied into the mutable list instead of being used directly.
                List<String> cacheList = TextUtils.isEmpty(str) ? new ArrayList<String>() : Arrays.asList(str.split(","));
                idList.addAll(cacheList);
                break;
        }
    }

    @Override
    public Object get() {
        // Requires an instance built from a Supplier whose value is a w_2, which is wrapped in
        // t1_2.
        Object value = ((Supplier) source).get();
        return new t1_2((w_2) value);
    }


}
