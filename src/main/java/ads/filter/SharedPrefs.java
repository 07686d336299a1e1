/*
 * Wraps SharedPreferences files and caches one wrapper per file name, so every getInstance caller
 * with the same name shares one prefs object and one editor. Reads return the caller's default
 * when the key is empty or the file is not open, and each write is applied at once.
 */
package ads.filter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

//它是对 Android 自带的 SharedPreferences API 做的封装
//				•	提供了常用类型读写方法（putString、getLong、putBoolean 等）
public class SharedPrefs {

  //按文件名缓存的实例
  public static Map<String, SharedPrefs> instances = new HashMap<>();
  public static final Set<String> reservedNames = new HashSet<>(0);
  public static Context appContext = null;

  public SharedPreferences prefs;
  public SharedPreferences.Editor editor;

   //构造方法
  public SharedPrefs(String fileName) {
    // With no appContext, prefs and editor stay null, so every read returns its default and every
    // write is dropped.
    if (appContext != null) {
      prefs = appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
      if (prefs != null) {
        editor = prefs.edit();
      }
    }
  }

  //fileName 即 SharedPreferences 文件名，每个 fileName 对应一个实例。
  public static synchronized SharedPrefs getInstance(String fileName) {
    if (TextUtils.isEmpty(fileName)) {
      throw new RuntimeException("please make sure you have valid file name");
    }
    // Instances are created lazily and never evicted, so a wrapper built while appContext was null
    // stays cached, inert, for that name.
    SharedPrefs sharedPrefs = instances.get(fileName);
    if (sharedPrefs == null) {
      sharedPrefs = new SharedPrefs(fileName);
      instances.put(fileName, sharedPrefs);
    }
    return sharedPrefs;
  }

  public boolean getBoolean(String key, boolean defValue) {
    if (!TextUtils.isEmpty(key) && prefs != null) {
      return prefs.getBoolean(key, defValue);
    }
    return defValue;
  }

  public int getInt(String key, int defValue) {
    if (!TextUtils.isEmpty(key) && prefs != null) {
      return prefs.getInt(key, defValue);
    }
    return defValue;
  }

  /**
   * Missing keys read as 0 here; getLongWithDefault lets the caller choose another fallback.
   */
  public long getLong(String key) {
    if (!TextUtils.isEmpty(key) && prefs != null) {
      return prefs.getLong(key, 0L);
    }
    return 0;
  }

  public long getLongWithDefault(String key, long defaultVal) {
    if (!TextUtils.isEmpty(key) && prefs != null) {
      return prefs.getLong(key, defaultVal);
    }
    return defaultVal;
  }

  /**
   * Empty keys and missing entries both read as an empty string.
   */
  public String getString(String key) {
    if (!TextUtils.isEmpty(key)) {
      return getStringWithDefault(key, "");
    }
    return "";
  }

  public String getStringWithDefault(String key, String defaultVal) {
    if (!TextUtils.isEmpty(key) && prefs != null) {
      return prefs.getString(key, defaultVal);
    }
    return defaultVal;
  }

  /**
   * apply() makes the value visible to later reads through this prefs object at once, while the
   * write to disk happens asynchronously.
   */
  public void putBoolean(String key, boolean val) {
    if (!TextUtils.isEmpty(key) && editor != null) {
      editor.putBoolean(key, val);
      editor.apply();
    }
  }

  public void putInt(String key, int val) {
    if (!TextUtils.isEmpty(key) && editor != null) {
      editor.putInt(key, val);
      editor.apply();
    }
  }

  public void putLong(String key, long val) {
    if (!TextUtils.isEmpty(key) && editor != null) {
      editor.putLong(key, val);
      editor.apply();
    }
  }

  /**
   * Unlike the other writers, this one ignores an empty or null value, so the previous string
   * stays and a string cannot be cleared through this method.
   */
  public void putString(String key, String val) {
    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(val) && editor != null) {
      editor.putString(key, val);
      editor.apply();
    }
  }
}
