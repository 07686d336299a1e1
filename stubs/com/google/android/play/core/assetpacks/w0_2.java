/*
 * The short name that the code gives Play Asset Delivery's view of its extraction sessions, as
 * library code merged into app classes reads it: e the sessions by id, c(id) one session, a(id)
 * drops one, d(bundle) the pack named in a service bundle, b the service (b.a() its calls), c its
 * listener registry (c.a(pack) notifies), g the log. Play Asset Delivery is not in the build (the
 * app uses no asset packs).
 */
package com.google.android.play.core.assetpacks;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class w0_2 {
    public static final Logger g = new Logger();

    public final Map<Integer, t0_2> e = new HashMap<>();
    public Service b;
    public Listeners c;

    public w0_2(w_2 storage, Object service, m0_2 extractor, Object executor) {
    }

    public t0_2 c(int sessionId) {
        return e.get(sessionId);
    }

    public void a(int sessionId) {
        e.remove(sessionId);
    }

    /** The first pack name in a service bundle's "pack_names". */
    public static String d(Bundle bundle) {
        ArrayList<String> names = bundle.getStringArrayList("pack_names");
        return names == null || names.isEmpty() ? null : names.get(0);
    }

    public interface Service {
        Calls a();
    }

    /** The service's calls: b(session, pack) chunk done, g(session) session done, e(packs) remove packs. */
    public interface Calls {
        void b(int sessionId, String packName);

        void g(int sessionId);

        void e(List<String> packNames);
    }

    public interface Listeners {
        void a(String packName);
    }

    public static final class Logger {
        public void b(int priority, String format, Object[] args) {
            Log.println(priority, "AssetPackServiceImpl", String.format(format, args));
        }
    }
}
