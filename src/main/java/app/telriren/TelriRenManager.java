/*
 * Manages HTML game bundles. It keeps the bundles packaged in assets extracted into a private
 * directory, merges the remote store list, downloads and extracts missing or newer zips, and opens
 * installed games in a WebView. init(Context, AsyncEventListener) must run first: its worker
 * extracts asset bundles, creates bundleReader (installBundleZip fails without it), registers
 * every extracted directory and only then sets ready. A preload made before ready is queued and
 * replayed on mainHandler afterwards. Every state change goes through setBundleState so a game's
 * remote and installed entries stay in step. Listener codes are: 1 install or init done, 2 list
 * synced, -1 download failed, -2 rename or extraction failed, -3 cancelled, -4 list empty or
 * unparsable.
 */
package app.telriren;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.play.core.assetpacks.o0_2;
import com.galviza.audiolive.common.network.IApi;
import com.galviza.melnorix.bundle.game.api.TelriRenInfo;
import com.galviza.melnorix.bundle.game.api.TelriRenManagerService;

import app.util5.PoolToSingleTransformer;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.gameconfig.GameConfigManager;

import app.http2.Cancellation;
import app.http2.UrlRequestTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.spark.apkplug.service.AsyncEventListener;
import org.spark.apkplug.service.Cancelable;

import app.bundle.ShapeUtils;

import app.support.NetworkUtils;

import app.dispatch2.CallbackDispatcher;
import app.dispatch6.ConsumerDispatcher;
import network.RetrofitHolder;

import file.FileUtils;

@Route(path = "/game/telriRenManagerService")
public class TelriRenManager implements TelriRenManagerService {

    public Context context;
    /**
     * Latest store-list entries keyed by gameId; only a non-empty list replaces them.
     */
    public HashMap<String, TelriRenInfo> remoteBundles = new HashMap<>();
    /**
     * Bundles extracted on disk, keyed by gameId; filled by init's directory scan and by each
     * successful installBundleZip.
     */
    public HashMap<String, TelriRenInfo> installedBundles = new HashMap<>();
    public o0_2 bundleReader;
    /**
     * In-flight downloads keyed by gameId; while a key is present, download returns the stored
     * Cancelable instead of starting a second request.
     */
    public HashMap<String, Cancelable> pendingTasks = new HashMap<>();
    public HandlerThread workerThread;
    public Handler workerHandler;
    /**
     * Only the latest preload made before ready is kept; an earlier queued listener is overwritten
     * and never called.
     */
    public AsyncEventListener pendingListener;
    public String pendingConfigKey;
    public boolean initialized;
    /**
     * Written under the manager's lock at the end of init's worker task and read under the same
     * lock in preload. A preload therefore either sees ready, or has stored pendingListener before
     * the worker checks it.
     */
    public volatile boolean ready;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the manager;
     * listener results and the preload replay run there.
     */
    public Handler mainHandler = new Handler();

    public static final int NONE = 0;

    /**
     * Stores the context only; the worker thread, bundleReader and ready are set up by the
     * two-argument init.
     */
    @Override
    public void init(Context context) {
        this.context = context;
    }

    /**
     * Fetches the store list and merges it through syncBundleList, reporting 2 on success and -4
     * for an empty response or one that is not a JSON array. Before init has finished, the call
     * only stores its arguments and returns.
     */
    @Override
    public void preload(final String configKey, final AsyncEventListener listener) {
        synchronized (this) {
            if (!ready) {
                pendingListener = listener;
                pendingConfigKey = configKey;
                return;
            }
        }
        GameConfigManager.ConfigItem callback = new GameConfigManager.ConfigItem() {
            @Override
            public void onResult(@Nullable String data) {
                // TextUtils.isEmpty treats null and "" alike, so a missing config value also
                // yields -4.
                if (TextUtils.isEmpty(data)) {
                    if (listener != null) {
                        listener.onFinish(-4);
                    }
                } else {
                    try {
                        JSONArray gameBundles = new JSONArray(data);
                        syncBundleList(gameBundles);
                        if (listener != null) {
                            listener.onFinish(2);
                        }
                    } catch (JSONException e) {
                        if (listener != null) {
                            listener.onFinish(-4);
                        }
                    }
                }
            }
        };
        // The store list is always requested under the same config key.
        RetrofitHolder.createService(IApi.class).getCommonConfigObservable(new String[]{"game_store_list"})
                .compose(PoolToSingleTransformer.INSTANCE)
                .subscribe(new CallbackDispatcher(callback), new ConsumerDispatcher(callback));
    }

    /**
     * Each parsable entry replaces the remote entry for its gameId. If the game is also installed,
     * the entry becomes INSTALLED, takes over the installed forceUpdate flag and hands its url to
     * the installed entry. Entries allowed to auto-download that end up UNINSTALLED or NEED_UPDATE
     * start a download with no listener.
     */
    public synchronized void syncBundleList(JSONArray gameBundles) {
        // An empty array keeps the previous remote list instead of wiping it.
        if (gameBundles.length() > 0) {
            remoteBundles.clear();
        }
        for (int i = 0; i < gameBundles.length(); i++) {
            try {
                JSONObject bundle = gameBundles.getJSONObject(i);
                TelriRenInfo b = TelriRenInfo.parse(bundle);
                if (b != null) {
                    remoteBundles.put(b.gameId, b);
                    if (installedBundles.containsKey(b.gameId)) {
                        TelriRenInfo installed = installedBundles.get(b.gameId);
                        b.setState(TelriRenInfo.InstallState.INSTALLED);
                        b.forceUpdate = installed.forceUpdate;
                        installed.url = b.url;
                        if (b.version.compareTo(installed.version) > 0) {
                            // setBundleState changes both the remote and the installed entry,
                            // overriding the INSTALLED just set on b.
                            setBundleState(b.gameId, TelriRenInfo.InstallState.NEED_UPDATE);
                        }
                    }
                    if (isAutoUpdateAllowed(b)) {
                        if (b.state == TelriRenInfo.InstallState.UNINSTALLED || b.state == TelriRenInfo.InstallState.NEED_UPDATE) {
                            download(b, null);
                        }
                    }
                }
            } catch (JSONException e) {
                // A malformed entry is skipped and the rest of the list is still processed.
                e.printStackTrace();
            }
        }
    }

    /**
     * Level 1 allows any network and level 2 only when NetworkUtils reports "WIFI"; every other
     * level gives false. For example, level 2 on a mobile connection gives false.
     */
    public final boolean isAutoUpdateAllowed(TelriRenInfo b) {
        ShapeUtils.checkLevel(b.downloadLevel);
        if (b.downloadLevel == 1) {
            return true;
        }
        String curNetWorkType = NetworkUtils.getNetworkType();
        if (("WIFI".equals(curNetWorkType)) && (b.downloadLevel == 2)) {
            return true;
        }
        return false;
    }

    @Override
    public Cancelable download(TelriRenInfo b, final AsyncEventListener listener) {
        // needUpdate and prevState are read before setBundleState overwrites b.state, so they hold
        // the state at call time.
        boolean needUpdate = b.state == TelriRenInfo.InstallState.NEED_UPDATE;
        final String bundleId = b.gameId;
        Cancelable cancelable = pendingTasks.get(bundleId);
        TelriRenInfo.InstallState prevState = b.state;
        setBundleState(bundleId, TelriRenInfo.InstallState.INSTALLING);
        if (cancelable == null) {
            // The zip and its temp file sit in the private game_bundles directory, beside the
            // extracted game folders.
            final File targetFile = new File(context.getDir("game_bundles", Context.MODE_PRIVATE), b.gameId + ".zip");
            final File tempFile = new File(context.getDir("game_bundles", Context.MODE_PRIVATE), b.gameId + ".zip.temp");
            Cancellation request = new Cancellation();
            // Appends the current minute count, e.g. 125000 ms since the epoch gives "?time=2".
            // Requests within the same minute share a URL, while later ones differ.
            String url = b.url + "?time=" + System.currentTimeMillis() / 60000;
            // tempFile is both the file handed to the handler and the file deleted on rollback; it
            // becomes targetFile through the rename in BundleInstallTask.
            BundleDownloadCallback callback = new BundleDownloadCallback(this,
                    tempFile, bundleId, targetFile, tempFile, listener, prevState, needUpdate, b);

            // Each download gets its own thread; the Cancelable stored below is built from the
            // callback.
            new Thread(new UrlRequestTask(request, url, callback)).start();
            cancelable = new Cancellation.HandlerCanceler(callback);
            pendingTasks.put(bundleId, cancelable);
        }
        return cancelable;
    }

    /**
     * Keeps a game's remote and installed entries in the same state; a gameId absent from both
     * maps is ignored.
     */
    public final void setBundleState(String bundleId, TelriRenInfo.InstallState state) {
        TelriRenInfo remote = remoteBundles.get(bundleId);
        TelriRenInfo installed = installedBundles.get(bundleId);
        if (installed != null) {
            installed.setState(state);
        }
        if (remote != null) {
            remote.setState(state);
        }
    }

    @Override
    public TelriRenInfo getGameInfo(String gameId) {
        TelriRenInfo b1 = remoteBundles.get(gameId);
        TelriRenInfo b2 = installedBundles.get(gameId);
        if (b1 != null && b2 != null) {
            if (b1.version.compareTo(b2.version) > 0) {
                return b1;
            } else {
                return b2;
            }
        } else if (b1 == null) {
            return b2;
        }
        return b1;
    }

    /**
     * Extracts a bundle zip into game_bundles/<gameId>/ and registers it as installed. It returns
     * false without changes when bundleReader is null or o0_2.d yields null for the zip. It also
     * returns false when extraction throws, in which case the old directory is already gone. On
     * success the zip is deleted.
     */
    public final boolean installBundleZip(String path, boolean isInitInstall, boolean update) {
        TelriRenInfo b = null;
        if (bundleReader != null) {
            File zipFile = new File(path);
            TelriRenInfo info;
            try {
                info = o0_2.d(new FileInputStream(zipFile));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                info = null;
            }
            if (info != null) {
                File oldDir = new File(context.getDir("game_bundles", Context.MODE_PRIVATE), info.gameId);
                // The previous extraction is removed first, so files absent from the new zip are
                // not left behind.
                FileUtils.deleteRecursively(oldDir.getAbsolutePath());
                if (oldDir.exists()) {
                    oldDir.delete();
                }
                File dir = context.getDir("game_bundles", Context.MODE_PRIVATE);
                String targetDir = new File(dir, info.gameId).getAbsolutePath();
                // A trailing slash is needed because entry paths are appended to targetDir by
                // plain string concatenation.
                if (!targetDir.endsWith("/")) {
                    targetDir = targetDir + "/";
                }
                byte[] buffer = new byte[4096];
                boolean unzipped;
                try (ZipInputStream zis = new ZipInputStream(new BufferedInputStream(new FileInputStream(path)))) {
                    // Name of the first directory entry; stripped from every entry path.
                    String root = null;
                    ZipEntry entry;
                    while ((entry = zis.getNextEntry()) != null) {
                        if (entry.isDirectory()) {
                            // Only the first directory entry sets root, and replace removes every
                            // occurrence of it. With root "game/", the entry "game/js/a.js"
                            // becomes "js/a.js".
                            if (root == null) {
                                root = entry.getName();
                                Log.e("Installer", "root= " + entry.getName());
                            }
                            File entryDir = new File(targetDir + entry.getName().replace(root, ""));
                            ensureInsideDir(new File(targetDir), entryDir);
                            if (!entryDir.exists()) {
                                entryDir.mkdirs();
                            }
                            Log.e("Installer", "dir= " + entryDir.getAbsolutePath());
                            continue;
                        }
                        // Files seen before any directory entry keep their full name.
                        // getAbsolutePath resolves the stripped name against the process working
                        // directory, and that path is then appended to targetDir.
                        File src = new File(root == null ? entry.getName() : entry.getName().replace(root, ""));
                        Log.e("Installer", "src= " + src.getAbsolutePath());
                        File dest = new File(targetDir + src.getAbsolutePath());
                        // Canonical paths are compared, so a name whose ".." segments resolve
                        // outside targetDir throws IOException; that ends the whole extraction and
                        // the method returns false.
                        ensureInsideDir(new File(targetDir), dest);
                        File parent = dest.getParentFile();
                        if (!parent.exists()) {
                            parent.mkdirs();
                        }
                        // createNewFile is skipped for existing files, which FileOutputStream
                        // truncates anyway.
                        if (!dest.exists()) {
                            dest.createNewFile();
                        }
                        Log.e("Installer", "file= " + dest.getAbsolutePath());
                        FileOutputStream fos = new FileOutputStream(dest);
                        try {
                            int read;
                            // read stops at the end of the current entry, so each file receives
                            // only its own bytes.
                            while ((read = zis.read(buffer)) > 0) {
                                fos.write(buffer, 0, read);
                            }
                        } finally {
                            fos.close();
                        }
                    }
                    zis.closeEntry();
                    unzipped = true;
                } catch (IOException e) {
                    e.printStackTrace();
                    unzipped = false;
                }
                if (unzipped) {
                    b = info;
                }
            }
        }
        if (b != null) {
            installedBundles.put(b.gameId, b);
            setBundleState(b.gameId, TelriRenInfo.InstallState.INSTALLED);
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
            // Installs made at init time send no broadcast of their own; init sends one
            // boot-complete broadcast instead.
            if (!isInitInstall) {
                Intent intent = new Intent("com.tn.tt.game.INTENT_ACTION_BUNDLE_INSTALLED");
                intent.putExtra("gameId", b.gameId);
                intent.putExtra("update", update);
                intent.setPackage(context.getPackageName());
                context.sendBroadcast(intent);
                setBundleState(b.gameId, TelriRenInfo.InstallState.INSTALLED);
            }
        }
        if (b == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Accepts the base directory itself or any path under base plus separator. Because of the
     * separator, "game_bundles/abc2" fails for base "game_bundles/abc".
     */
    private static void ensureInsideDir(File baseDir, File file) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        if (!filePath.equals(basePath) && !filePath.startsWith(basePath + File.separator)) {
            throw new IOException("Zip entry outside target directory: " + file.getPath());
        }
    }

    @Override
    public boolean openGame(WebView webView, String gameId, long roomId, boolean isRoomOwner) {
        TelriRenInfo telriRenInfo = installedBundles.get(gameId);
        if (telriRenInfo == null || telriRenInfo.state == TelriRenInfo.InstallState.INSTALLING
                || telriRenInfo.state == TelriRenInfo.InstallState.UNINSTALLED) {
            return false;
        }
        File dir = context.getDir("game_bundles", Context.MODE_PRIVATE);
        String gamePath = "file:///" + dir + "/" + telriRenInfo.gameId + "/index.html";
        gamePath += ("?roomId=" + roomId + "&isRoomOwner=" + isRoomOwner);
        webView.loadUrl(gamePath);
        // Once this is set, BundleInstallTask defers an update of this game to
        // WAITTING_FOR_INSTALL, until uninstall clears the flag.
        telriRenInfo.forceUpdate = true;
        return true;
    }

    @Override
    public boolean handleJsCall(WebView web, String bundleId, String isRoom, String coinType) {
        TelriRenInfo telriRen = installedBundles.get(bundleId);
        if (telriRen == null || telriRen.state == TelriRenInfo.InstallState.INSTALLING
                || telriRen.state == TelriRenInfo.InstallState.UNINSTALLED) {
            return false;
        }
        File dir = context.getDir("game_bundles", Context.MODE_PRIVATE);
        String gamePath = "file:///" + dir + "/" + telriRen.gameId + "/index.html";
        gamePath += ("?isRoom=" + isRoom);
        if (!TextUtils.isEmpty(coinType)) {
            gamePath += ("&coinType=" + coinType);
        }
        web.loadUrl(gamePath);
        telriRen.forceUpdate = true;
        return true;
    }

    @Override
    public void uninstall(String bundleId) {
        TelriRenInfo info = installedBundles.get(bundleId);
        if (info != null) {
            info.forceUpdate = false;
        }
        if ((info != null) && info.state == TelriRenInfo.InstallState.WAITTING_FOR_INSTALL) {
            File file = new File(context.getDir("game_bundles", Context.MODE_PRIVATE), info.gameId + ".zip");
            if (file.exists()) {
                installBundleZip(file.getAbsolutePath(), false, true);
            }
        }
    }

    @Override
    public void init(final Context context, final AsyncEventListener listener) {
        // Runs once; any later call returns at once, and its listener is never called.
        if (initialized) {
            return;
        }
        initialized = true;
        this.context = context;
        // A dedicated HandlerThread runs asset extraction and the directory scan off the caller's
        // thread, one step after another.
        workerThread = new HandlerThread("GameBundlemanager");
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
        workerHandler.post(new Runnable() {
            @Override
            public void run() {
                context.getDir("game_bundles", Context.MODE_PRIVATE);
                // bundleReader is created only here, so installBundleZip returns false until this
                // task has started.
                bundleReader = new o0_2(5);
                try {
                    AssetManager mgr = TelriRenManager.this.context.getAssets();
                    String[] bundles = mgr.list("game_bundles");
                    File dir = TelriRenManager.this.context.getDir("game_bundles", Context.MODE_PRIVATE);
                    for (String bundleName : bundles) {
                        TelriRenInfo b = o0_2.d(mgr.open("game_bundles" + File.separator + bundleName));
                        if (b != null) {
                            TelriRenInfo config = o0_2.c(new File(dir, b.gameId + File.separator + "config.json"));
                            File target = new File(dir, b.gameId + ".zip");
                            File f = new File(dir, b.gameId);
                            // An asset is copied and extracted only when no extracted config
                            // exists or the asset's version compares greater, so a newer
                            // downloaded version is not replaced by the packaged one.
                            if (config == null || b.version.compareTo(config.version) > 0) {
                                if (target.exists()) {
                                    target.delete();
                                }
                                if (f.exists()) {
                                    FileUtils.deleteRecursively(f.getAbsolutePath());
                                }
                                try {
                                    target.createNewFile();
                                } catch (IOException e) {
                                    // A bundle whose zip file cannot be created is skipped, while
                                    // an IOException during copying ends the whole asset loop
                                    // through the outer catch.
                                    continue;
                                }
                                InputStream is = null;
                                BufferedOutputStream bos = null;
                                try {
                                    is = TelriRenManager.this.context.getAssets().open("game_bundles" + File.separator + bundleName);
                                    bos = new BufferedOutputStream(new FileOutputStream(target));
                                    byte[] data = new byte[4096];
                                    int i = 0;
                                    while ((i = is.read(data)) != -1) {
                                        bos.write(data, 0, i);
                                    }
                                } finally {
                                    if (is != null) {
                                        is.close();
                                    }
                                    if (bos != null) {
                                        bos.close();
                                    }
                                }
                                // isInitInstall true suppresses the per-bundle broadcast.
                                installBundleZip(target.getAbsolutePath(), true, false);
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Rebuilds installedBundles from disk. Any subdirectory holding both config.json
                // and index.html counts as installed, including those extracted just above.
                File dir = TelriRenManager.this.context.getDir("game_bundles", Context.MODE_PRIVATE);
                if (dir != null && dir.listFiles() != null) {
                    for (File f : dir.listFiles()) {
                        if (f.isDirectory()) {
                            File configFile = new File(f, "config.json");
                            File indexFile = new File(f, "index.html");
                            if (configFile.exists() && indexFile.exists()) {
                                TelriRenInfo b = o0_2.c(configFile);
                                if (b != null && b.gameId != null) {
                                    b.setState(TelriRenInfo.InstallState.INSTALLED);
                                    installedBundles.put(b.gameId, b);
                                }
                            }
                        }
                    }
                }
                Intent intent = new Intent();
                intent.setPackage(context.getPackageName());
                intent.setAction("com.tn.tt.game.INTENT_ACTION_BOOT_COMPLETED");
                context.sendBroadcast(intent);
                // ready turns true only after installedBundles is filled and the boot broadcast
                // has been sent.
                synchronized (TelriRenManager.this) {
                    ready = true;
                }
                if (pendingListener != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Replayed after ready is set, so this preload goes straight to the
                            // network request.
                            preload(pendingConfigKey, pendingListener);
                            pendingListener = null;
                        }
                    });
                }
                if (listener != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Init completion is reported after any queued preload has been
                            // posted, so on mainHandler it runs after that replay.
                            listener.onFinish(1);
                        }
                    });
                }
            }
        });
    }

}
