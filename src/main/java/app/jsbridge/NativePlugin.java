/*
 * Maps JS bridge actions, matched case-insensitively, to native Android work. The work covers
 * acknowledging report events, writing SharedPreferences, starting an HTTP GET, opening a URI or
 * activity, and launching activities, services, content-provider calls and package-scoped
 * broadcasts named by JS. Each branch stores the callback in the callback field. Most branches
 * answer success themselves; the request branch leaves the reply to HttpRequestThread. False is
 * returned only from branches where this method sends no success. The activity, service, provider
 * and broadcast branches take their extras from toBundle. Unknown actions go to LDJSPlugin.
 */
package app.jsbridge;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.netease.plugin.webcontainer.jsbridge.LDJSCallbackContext;
import com.netease.plugin.webcontainer.jsbridge.LDJSParams;
import com.netease.plugin.webcontainer.jsbridge.LDJSPlugin;
import com.netease.tech.uibus.UIBusService;
import com.netease.tech.uibus.UIRouter;

import app.util5.ServiceLocator;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

import appcontext.ContextHolder;

public class NativePlugin extends LDJSPlugin {

    public LDJSCallbackContext callback;

    @Override
    public boolean execute(String action, LDJSParams params, LDJSCallbackContext callbackContext) throws JSONException {
        // Each report value is cast straight to String, so a number or boolean under any of these
        // keys throws ClassCastException before success is sent.
        if("report".equalsIgnoreCase(action)){
            this.callback = callbackContext;
            String event = (String) params.jsonParamForkey("action");
            String ft = (String) params.jsonParamForkey("ft");
            String itemId = (String) params.jsonParamForkey("itemid");
            String referrer = (String) params.jsonParamForkey("referrer");
            String actionParam = (String) params.jsonParamForkey("actionparam");
            String top = (String) params.jsonParamForkey("top");
            String bottom = (String) params.jsonParamForkey("bottom");
            callback.success();
            return true;
        }

        if("updateSp".equalsIgnoreCase(action)){
            this.callback = callbackContext;
            String name = (String) params.jsonParamForkey("name");
            String stringKey = (String) params.jsonParamForkey("stringkey");
            String stringValue = (String) params.jsonParamForkey("stringvalue");
            String booleanKey = (String) params.jsonParamForkey("booleankey");
            // booleanvalue and intvalue are unboxed by putBoolean and putInt, so a non-empty key
            // with a missing value throws NullPointerException before apply(). longvalue accepts
            // any Number and is narrowed by longValue(), so 12.7 is stored as 12.
            Boolean booleanValue = (Boolean) params.jsonParamForkey("booleanvalue");
            String intKey = (String) params.jsonParamForkey("intkey");
            Integer intValue = (Integer) params.jsonParamForkey("intvalue");
            String longKey = (String) params.jsonParamForkey("longkey");
            Number longValue = (Number) params.jsonParamForkey("longvalue");

            SharedPreferences sp = ContextHolder.instance.context.getSharedPreferences(name, Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();

            // Each put runs only when its key is non-empty, so {name:"a", intkey:"n", intvalue:3}
            // writes just n = 3 to file "a" in one edit.
            if(!TextUtils.isEmpty(stringKey)){
                edit.putString(stringKey, stringValue);
            }
            if(!TextUtils.isEmpty(booleanKey)){
                edit.putBoolean(booleanKey, booleanValue);
            }
            if(!TextUtils.isEmpty(intKey)){
                edit.putInt(intKey, intValue);
            }
            if(!TextUtils.isEmpty(longKey)){
                edit.putLong(longKey, longValue.longValue());
            }
            // apply() commits to memory at once and writes to disk in the background, so success
            // can reach JS before the file is written.
            edit.apply();

            callback.success();
            return true;
        }

        if ("request".equalsIgnoreCase(action)) {
            this.callback = callbackContext;
            String url = (String) params.jsonParamForkey("url");
            if (!TextUtils.isEmpty(url)) {
                // HttpRequestThread replies to callbackContext on the main thread; with an empty
                // url nothing starts and the JS side gets no reply.
                new HttpRequestThread(this, url, callbackContext).start();
            }
            // False is returned whether or not the request was started.
            return false;
        }

        if ("openUrl".equalsIgnoreCase(action)) {
            this.callback = callbackContext;
            Context context = ContextHolder.instance.context;
            String url = (String) params.jsonParamForkey("url");
            Boolean useUiBus = (Boolean) params.jsonParamForkey("useuibus", true);
            // When useUiBus is true and the UI bus service exists, the url goes to openUri and
            // nothing else is tried; otherwise the code falls through to an explicit class or a
            // VIEW intent.
            if (useUiBus) {
                UIRouter service = (UIBusService) ServiceLocator.getService(UIBusService.class);
                if (service != null) {
                    service.openUri(url, null);
                    callback.success();
                    return true;
                }
            }

            // An explicit classname takes precedence over the url: the activity is resolved inside
            // this app and gets at most one string extra, named by key.
            String className = (String) params.jsonParamForkey("classname");
            if (!TextUtils.isEmpty(className)) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(context, className));
                String key = (String) params.jsonParamForkey("key");
                String value = (String) params.jsonParamForkey("value");
                if (!TextUtils.isEmpty(key)) {
                    intent.putExtra(key, value);
                }
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK, and the held context is used for every start in this
                // method.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // A failed start here, such as ActivityNotFoundException, is not caught and leaves
                // execute as an exception.
                context.startActivity(intent);
                callback.success();
            } else {
                // Without a classname the url is opened with ACTION_VIEW; if parsing or starting
                // throws, for example when no app handles the scheme, false is returned and no
                // success is sent.
                boolean ret = false;
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    ret = true;
                } catch (Exception ignore) {
                }
                if (ret) {
                    callback.success();
                } else
                    return false;
            }
            return true;
        }

        if ("nativeJava".equalsIgnoreCase(action)) {
            this.callback = callbackContext;
            // Only records the callback and returns false without answering.
            return false;
        }

        if ("activity".equalsIgnoreCase(action)) {
            this.callback = callbackContext;
            // With pkg_name the component is looked up in that package, otherwise activity_name is
            // resolved in this app; all other JS params become extras through toBundle.
            String activityName = (String) params.jsonParamForkey("activity_name");
            String pkgName = (String) params.jsonParamForkey("pkg_name");
            Bundle bundle = toBundle(params.getDicParams());
            if (!TextUtils.isEmpty(activityName)) {
                Context context = ContextHolder.instance.context;
                Intent intent = new Intent();
                if (!TextUtils.isEmpty(pkgName)) {
                    intent.setComponent(new ComponentName(pkgName, activityName));
                } else {
                    intent.setComponent(new ComponentName(context, activityName));
                }
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent);
                    callback.success();
                    // A start failure is only logged, and the branch falls through to return false
                    // with the callback unanswered.
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return false;
        }

        if ("service".equalsIgnoreCase(action)) {
            this.callback = callbackContext;
            String serviceName = (String) params.jsonParamForkey("service_name");
            String pkgName = (String) params.jsonParamForkey("pkg_name");
            Bundle bundle = toBundle(params.getDicParams());
            if (!TextUtils.isEmpty(serviceName)) {
                Context context = ContextHolder.instance.context;
                try {
                    Intent intent = new Intent();
                    if (!TextUtils.isEmpty(pkgName)) {
                        intent.setComponent(new ComponentName(pkgName, serviceName));
                    } else {
                        intent.setComponent(new ComponentName(context, serviceName));
                    }
                    intent.putExtras(bundle);
                    // startService can throw IllegalStateException when the app is not allowed to
                    // start background services; that is caught here like any other failure.
                    context.startService(intent);
                    callback.success();
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return false;
        }


        if ("provider".equalsIgnoreCase(action)) {
            this.callback = callbackContext;
            String url = (String) params.jsonParamForkey("provider_url");
            String method = (String) params.jsonParamForkey("provider_method");
            String arg = (String) params.jsonParamForkey("provider_arg");
            Bundle bundle = toBundle(params.getDicParams());
            if (!TextUtils.isEmpty(url)) {
                Context context = ContextHolder.instance.context;
                try {
                    Uri uri = Uri.parse(url);
                    // method and arg are passed to ContentResolver.call as given; the Bundle it
                    // returns is dropped, and success is sent whenever no exception is thrown.
                    context.getContentResolver().call(uri, method, arg, bundle);
                    callback.success();
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return false;
        }

        if ("broadcast".equalsIgnoreCase(action)) {
            this.callback = callbackContext;
            String broadcastAction = (String) params.jsonParamForkey("broadcast_action");
            String pkgName = (String) params.jsonParamForkey("pkg_name");
            Bundle bundle = toBundle(params.getDicParams());
            if (!TextUtils.isEmpty(broadcastAction)) {
                Context context = ContextHolder.instance.context;
                String usedPackageName = context.getPackageName();
                Intent intent = new Intent(broadcastAction);
                // setPackage limits delivery to receivers in this app's own package.
                intent.setPackage(usedPackageName);
                intent.putExtras(bundle);
                try {
                    context.sendBroadcast(intent);
                    callback.success();
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return false;
        }
        return super.execute(action, params, callbackContext);
    }

    /**
     * Copies the JS parameters into a Bundle, leaving out the routing keys.
     * Arrays are typed by their first element.
     */
    public final Bundle toBundle(HashMap<String, Object> paramsDic) {
        Bundle bundle = new Bundle();
        // A null map yields an empty Bundle.
        if (paramsDic != null) {
            for (String key : paramsDic.keySet()) {
                Object o = paramsDic.get(key);
                // These keys are the routing values read by the activity, service, provider and
                // broadcast branches, so they are left out of the extras.
                if ("activity_name".equals(key)
                        || "service_name".equals(key)
                        || "pkg_name".equals(key)
                        || "broadcast_action".equals(key)
                        || "provider_url".equals(key)
                        || "provider_method".equals(key)
                        || "provider_arg".equals(key)) {
                    continue;
                }

                // Scalars keep their boxed type. Any other value, such as a nested JSONObject,
                // null or JSONObject.NULL, is skipped without notice.
                if (o instanceof Integer) {
                    bundle.putInt(key, (int) o);
                } else if (o instanceof Long) {
                    bundle.putLong(key, (long) o);
                } else if (o instanceof Boolean) {
                    bundle.putBoolean(key, (boolean) o);
                } else if (o instanceof Float) {
                    bundle.putFloat(key, (float) o);
                } else if (o instanceof Double) {
                    bundle.putDouble(key, (double) o);
                } else if (o instanceof String) {
                    bundle.putString(key, (String) o);
                } else if (o instanceof JSONArray) {
                    JSONArray jsonArray = (JSONArray) o;
                    // Empty arrays are dropped, and so are arrays whose first element is none of
                    // the types below. The first element picks the array type, and every element
                    // is read with the matching opt getter, so mixed arrays are coerced: [1, "2",
                    // true] becomes int[] {1, 2, 0}.
                    if (jsonArray.length() > 0) {
                        Object opt = jsonArray.opt(0);
                        if (opt instanceof Integer) {
                            int[] array = null;
                            if (jsonArray != null && jsonArray.length() > 0) {
                                array = new int[jsonArray.length()];
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    array[i] = jsonArray.optInt(i);
                                }
                            }
                            bundle.putIntArray(key, array);
                        } else if (opt instanceof Long) {
                            long[] array = null;
                            if (jsonArray != null && jsonArray.length() > 0) {
                                array = new long[jsonArray.length()];
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    array[i] = jsonArray.optLong(i);
                                }
                            }
                            bundle.putLongArray(key, array);
                        } else if (opt instanceof Boolean) {
                            boolean[] array = null;
                            if (jsonArray != null && jsonArray.length() > 0) {
                                array = new boolean[jsonArray.length()];
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    array[i] = jsonArray.optBoolean(i);
                                }
                            }
                            bundle.putBooleanArray(key, array);
                        } else if (opt instanceof Double) {
                            double[] array = null;
                            if (jsonArray != null && jsonArray.length() > 0) {
                                array = new double[jsonArray.length()];
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    array[i] = jsonArray.optDouble(i);
                                }
                            }
                            bundle.putDoubleArray(key, array);
                        } else if (opt instanceof String) {
                            // optString turns every element into text, so ["a", 1] becomes {"a",
                            // "1"}.
                            String[] array = null;
                            if (jsonArray != null && jsonArray.length() > 0) {
                                array = new String[jsonArray.length()];
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    array[i] = jsonArray.optString(i);
                                }
                            }
                            bundle.putStringArray(key, array);
                        }
                    }
                }
            }
        }
        return bundle;
    }
}
