/*
 * Dispatches actions from web pages to native Android operations, matching action names without
 * regard to case. Each recognized branch first stores the callback in the shared callback field
 * and reads its arguments from LDJSParams. Once the operation has been started, it calls success
 * on that field and returns true. Branches cover analytics reporting, SharedPreferences writes, an
 * asynchronous fetch through HttpRequestThread, opening URLs, and starting activities, services,
 * content provider calls and broadcasts. For those last four, toBundle turns the remaining
 * parameters into extras. Unknown actions go to the base LDJSPlugin.
 */
package app.webbridge;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.pelvitix.plugin.webcontainer.jsbridge.LDJSCallbackContext;
import com.pelvitix.plugin.webcontainer.jsbridge.LDJSParams;
import com.pelvitix.plugin.webcontainer.jsbridge.LDJSPlugin;
import com.netease.tech.uibus.UIBusService;
import com.netease.tech.uibus.UIRouter;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;

import app.util9.ServiceLocator;
import appcontext.AppContextHolder;

public class NativeBridgePlugin extends LDJSPlugin {

    /**
     * Overwritten at the start of every recognized branch, so a later execute call replaces the
     * callback an earlier one stored.
     */
    public LDJSCallbackContext callback;

    @Override
    public boolean execute(String action, LDJSParams data, LDJSCallbackContext callbackContext) throws JSONException {
        if ("report".equalsIgnoreCase(action)) {
            this.callback = callbackContext;
            // Each value is cast straight to String; a parameter that comes back as another type
            // throws ClassCastException out of execute.
            String actionStr = (String) data.jsonParamForkey("action");
            String ft = (String) data.jsonParamForkey("ft");
            String itemId = (String) data.jsonParamForkey("itemid");
            String referrer = (String) data.jsonParamForkey("referrer");
            String actionparam = (String) data.jsonParamForkey("actionparam");
            String top = (String) data.jsonParamForkey("top");
            String bottom = (String) data.jsonParamForkey("bottom");
            // Page keys are renamed for the report: ft becomes channelId, itemid becomes itemId,
            // referrer becomes refer.
            Report.Builder reportBuilder = new Report.Builder()
                    .action(actionStr)
                    .itemId(itemId)
                    .refer(referrer)
                    .channelId(ft)
                    .top(top)
                    .bottom(bottom)
                    .actionParam(actionparam);
            AnalyticsReporter.report(reportBuilder.build());
            // Success is sent right after the report is handed off; any result of the report call
            // is ignored.
            this.callback.success();
            return true;
        } else if ("updateSp".equalsIgnoreCase(action)) {
            this.callback = callbackContext;
            String filename = (String) data.jsonParamForkey("name");
            String stringkey = (String) data.jsonParamForkey("stringkey");
            String stringvalue = (String) data.jsonParamForkey("stringvalue");
            String booleankey = (String) data.jsonParamForkey("booleankey");
            // booleanvalue must come back as a Boolean and intvalue as an Integer. longvalue
            // accepts any Number, so an Integer 5 still reaches putLong as 5L.
            Boolean booleanvalue = (Boolean) data.jsonParamForkey("booleanvalue");
            String intkey = (String) data.jsonParamForkey("intkey");
            Integer intvalue = (Integer) data.jsonParamForkey("intvalue");
            String longkey = (String) data.jsonParamForkey("longkey");
            Number longvalue = (Number) data.jsonParamForkey("longvalue");
            // The name param picks the preferences file; every write from this call goes through
            // one editor and is applied together.
            SharedPreferences sp = AppContextHolder.instance.context.getSharedPreferences(filename, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            // A string key is written even when its value is null, which SharedPreferences treats
            // as removing the key. The typed keys below need both a key and a value.
            if (!TextUtils.isEmpty(stringkey)) {
                editor.putString(stringkey, stringvalue);
            }
            if (!TextUtils.isEmpty(booleankey) && booleanvalue != null) {
                editor.putBoolean(booleankey, booleanvalue);
            }
            if (!TextUtils.isEmpty(intkey) && intvalue != null) {
                editor.putInt(intkey, intvalue);
            }
            if (!TextUtils.isEmpty(longkey) && longvalue != null) {
                editor.putLong(longkey, longvalue.longValue());
            }
            // apply updates memory at once and writes to disk in the background, so success can go
            // out before the file is saved.
            editor.apply();
            this.callback.success();
            return true;
        } else if ("request".equalsIgnoreCase(action)) {
            this.callback = callbackContext;
            // An empty url starts nothing and never answers. Otherwise the fetch answers later
            // through callbackContext, and control falls to the final return false either way.
            String url = (String) data.jsonParamForkey("url");
            if (!TextUtils.isEmpty(url)) {
                new HttpRequestThread(this, url, callbackContext).start();
            }
        } else if ("openUrl".equalsIgnoreCase(action)) {
            this.callback = callbackContext;
            Context context = AppContextHolder.instance.context;
            String url = (String) data.jsonParamForkey("url");
            // When useuibus is true and ServiceLocator has a UI bus service, the URL goes there.
            // Otherwise handling continues with the classname and URL paths below.
            Boolean bool = (Boolean) data.jsonParamForkey("useuibus", true);
            if (bool) {
                UIRouter uiBusService = (UIBusService) ServiceLocator.getService(UIBusService.class);
                if (uiBusService != null) {
                    uiBusService.openUri(url, null);
                    this.callback.success();
                    return true;
                }
            }
            // A class name wins over the URL. The activity is resolved in this app's package and
            // gets at most one string extra, from key and value.
            String activityname = (String) data.jsonParamForkey("classname");
            if (!TextUtils.isEmpty(activityname)) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(context, activityname));
                String key = (String) data.jsonParamForkey("key");
                String value = (String) data.jsonParamForkey("value");
                if (!TextUtils.isEmpty(key)) {
                    intent.putExtra(key, value);
                }
                // Android requires FLAG_ACTIVITY_NEW_TASK when the starting context is not an
                // activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Unlike the URL path below, a failed start here is not caught, so the exception
                // leaves execute.
                context.startActivity(intent);
                this.callback.success();
                return true;
            } else {
                // fla records whether the ACTION_VIEW start succeeded. A null url or no app to
                // handle the URI makes Uri.parse or startActivity throw, which leaves fla false,
                // so false is returned and the page gets no answer.
                boolean fla = false;
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    fla = true;
                } catch (Exception e) {

                }
                if(fla){
                    this.callback.success();
                    return true;
                } else {
                    return false;
                }
            }
        } else if ("nativeJava".equalsIgnoreCase(action)) {
            // Only records the callback and returns false; nothing runs for this action.
            this.callback = callbackContext;
            return false;
        } else if ("activity".equalsIgnoreCase(action)) {
            this.callback = callbackContext;
            // With pkg_name set, the class is looked up in that package, otherwise in this app's
            // package. Every other param becomes an extra through toBundle.
            String activityname = (String) data.jsonParamForkey("activity_name");
            String pkgname = (String) data.jsonParamForkey("pkg_name");
            // The Bundle is built before activity_name is checked, even when nothing will be
            // started.
            HashMap<String, Object> temp = data.getDicParams();
            Bundle bundle = toBundle(temp);
            if (!TextUtils.isEmpty(activityname)) {
                Context context = AppContextHolder.instance.context;
                Intent intent = new Intent();
                if (!TextUtils.isEmpty(pkgname)) {
                    intent.setComponent(new ComponentName(pkgname, activityname));
                } else {
                    intent.setComponent(new ComponentName(context, activityname));
                }
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // A failed start is printed and falls through to the final return false, leaving
                // the page without an answer.
                try {
                    context.startActivity(intent);
                    this.callback.success();
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if ("service".equalsIgnoreCase(action)) {
            this.callback = callbackContext;
            // Routed like the activity branch but by service_name, and started with startService
            // with no task flag, since that flag applies only to activities.
            String classname = (String) data.jsonParamForkey("service_name");
            String pkgname = (String) data.jsonParamForkey("pkg_name");
            HashMap<String, Object> temp = data.getDicParams();
            Bundle bundle = toBundle(temp);
            if (!TextUtils.isEmpty(classname)) {
                Context context = AppContextHolder.instance.context;
                // Exceptions from startService, such as the IllegalStateException newer Android
                // releases raise when the app starts a service from the background, are printed
                // and lead to false.
                try {
                    Intent intent = new Intent();
                    if (!TextUtils.isEmpty(pkgname)) {
                        intent.setComponent(new ComponentName(pkgname, classname));
                    } else {
                        intent.setComponent(new ComponentName(context, classname));
                    }
                    intent.putExtras(bundle);
                    context.startService(intent);
                    this.callback.success();
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if ("provider".equalsIgnoreCase(action)) {
            this.callback = callbackContext;
            // provider_url, provider_method and provider_arg become the uri, method and arg of
            // ContentResolver.call, and the other params become its extras. The Bundle that call
            // returns is dropped, so success only means the call did not throw.
            String url = (String) data.jsonParamForkey("provider_url");
            String method = (String) data.jsonParamForkey("provider_method");
            String arg = (String) data.jsonParamForkey("provider_arg");
            HashMap<String, Object> temp = data.getDicParams();
            Bundle bundle = toBundle(temp);
            if (!TextUtils.isEmpty(url)) {
                Context context = AppContextHolder.instance.context;
                try {
                    Uri uri = Uri.parse(url);
                    ContentResolver cr = context.getContentResolver();
                    cr.call(uri, method, arg, bundle);
                    this.callback.success();
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if ("broadcast".equalsIgnoreCase(action)) {
            this.callback = callbackContext;
            // broadcast_action is required, and the intent carries the other params as extras.
            String action2 = (String) data.jsonParamForkey("broadcast_action");
            String pkgname = (String) data.jsonParamForkey("pkg_name");
            HashMap<String, Object> temp = data.getDicParams();
            Bundle bundle = toBundle(temp);
            if (!TextUtils.isEmpty(action2)) {
                Context context = AppContextHolder.instance.context;
                if (TextUtils.isEmpty(pkgname)) {
                    pkgname = context.getPackageName();
                }
                Intent intent = new Intent(action2);
                // setPackage restricts delivery to receivers in this app's own package.
                intent.setPackage(context.getPackageName());
                intent.putExtras(bundle);
                try {
                    context.sendBroadcast(intent);
                    this.callback.success();
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            return super.execute(action, data, callbackContext);
        }

        // Reached after request, and by activity, service, provider or broadcast when their
        // required name is empty or the operation threw.
        return false;
    }

    // Copies the extra params into a Bundle, skipping the keys used for routing
    public final Bundle toBundle(final HashMap<String, Object> temp) {
        // A null map gives an empty Bundle. Each entry other than the seven routing keys is copied
        // by its runtime type, and values of any other type, such as a JSON object or null, are
        // dropped without error. For example, {"id":3,"tags":["a","b"],"activity_name":"X"} yields
        // an int id of 3 and a String array tags.
        Bundle bundle = new Bundle();
        if (temp != null) {
            Iterator it = temp.keySet().iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                Object obj = temp.get(key);
                if (!"activity_name".equals(key) && !"service_name".equals(key) && !"pkg_name".equals(key) && !"broadcast_action".equals(key) && !"provider_url".equals(key) && !"provider_method".equals(key) && !"provider_arg".equals(key)) {
                    // Integer is tested before Long, so a small JSON number held as Integer is
                    // stored with putInt and must be read back with getInt.
                    if (obj instanceof Integer) {
                        bundle.putInt(key, ((Integer) obj).intValue());
                    } else if (obj instanceof Long) {
                        bundle.putLong(key, ((Long) obj).longValue());
                    } else if (obj instanceof Boolean) {
                        bundle.putBoolean(key, ((Boolean) obj).booleanValue());
                    } else if (obj instanceof Float) {
                        bundle.putFloat(key, ((Float) obj).floatValue());
                    } else if (obj instanceof Double) {
                        bundle.putDouble(key, ((Double) obj).doubleValue());
                    } else if (obj instanceof String) {
                        bundle.putString(key, (String) obj);
                    } else if (obj instanceof JSONArray) {
                        JSONArray array = (JSONArray) obj;
                        // An empty array is left out entirely, since no element is there to choose
                        // its type.
                        if (array.length() > 0) {
                            // The element type of the first entry decides the array type
                            Object first = array.opt(0);
                            // Later elements are coerced by the opt getters, not checked. With
                            // first element 1, [1, "2", "x"] becomes {1, 2, 0}, because optInt
                            // parses numeric strings and falls back to 0.
                            if (first instanceof Integer) {
                                int[] src = null;
                                if (array != null && array.length() > 0) {
                                    src = new int[array.length()];
                                    for (int index = 0; index < array.length(); index++) {
                                        src[index] = array.optInt(index);
                                    }
                                }
                                bundle.putIntArray(key, src);
                            } else if (first instanceof Long) {
                                long[] src = null;
                                if (array != null && array.length() > 0) {
                                    src = new long[array.length()];
                                    for (int index = 0; index < array.length(); index++) {
                                        src[index] = array.optLong(index);
                                    }
                                }
                                bundle.putLongArray(key, src);
                            } else if (first instanceof Boolean) {
                                boolean[] src = null;
                                if (array != null && array.length() > 0) {
                                    src = new boolean[array.length()];
                                    for (int index = 0; index < array.length(); index++) {
                                        src[index] = array.optBoolean(index);
                                    }
                                }
                                bundle.putBooleanArray(key, src);
                            } else if (first instanceof Double) {
                                double[] src = null;
                                if (array != null && array.length() > 0) {
                                    src = new double[array.length()];
                                    for (int index = 0; index < array.length(); index++) {
                                        src[index] = array.optDouble(index);
                                    }
                                }
                                bundle.putDoubleArray(key, src);
                            } else if (first instanceof String) {
                                String[] src = null;
                                if (array != null && array.length() > 0) {
                                    src = new String[array.length()];
                                    for (int index = 0; index < array.length(); index++) {
                                        src[index] = array.optString(index);
                                    }
                                }
                                bundle.putStringArray(key, src);
                            }
                        }
                    }
                }
            }
        }
        return bundle;
    }
}
