/*
 * Keeps the list of live ads and reads the advertising id through reflection. The single holder
 * field is either a CopyOnWriteArrayList of AdInfo or a Context, depending on the constructor, and
 * each method casts it to the type it needs. getInstance builds the list form, so the list methods
 * fit the singleton, while the advertising-id methods cast holder to Context.
 */
package ad.mediation;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import app.adid.AdvertisingIdResult;
import app.tracker.ErrorTracker;

public class AdManager {
	public static volatile AdManager instance;
	// 依构造方式不同，持有广告列表、Context 或 splitcompat 对象
	public Object holder;

	public AdManager(Context context) {
		this.holder = context.getApplicationContext();
	}

	public AdManager(com.google.android.play.core.splitcompat.a_2 splitCompat) {
		this.holder = splitCompat;
	}

	/**
	 * Any mode other than 1 creates the list; mode 1 leaves holder null.
	 */
	public AdManager(int mode) {
		if (mode != 1) {
			this.holder = new CopyOnWriteArrayList<AdInfo>();
		}
	}

	public static AdManager getInstance() {
		// 获取广告管理器的单例实例
		if (AdManager.instance == null) {
			synchronized (AdManager.class) {
				// 使用双重检查锁定模式确保线程安全
				if (AdManager.instance == null) {
					AdManager.instance = new AdManager(0);
				}
			}
		}
		return AdManager.instance;
	}

	public void addAd(AdInfo adInfo) {
		((CopyOnWriteArrayList<AdInfo>) this.holder).add(adInfo);
	}

	/**
	 * Any reflective failure, including a null info from getAdvertisingIdInfo, is caught and gives
	 * null.
	 */
	public String getAdvertisingId() {
		try {
			return (String) AdvertisingIdClient.Info.class.getMethod("getId").invoke(this.getAdvertisingIdInfo());
		} catch (Exception e) {
			Objects.requireNonNull(ErrorTracker.getInstance());
			return null;
		}
	}

	public AdvertisingIdResult getAdvertisingIdResult() {
		boolean isGoogleServiceAvailable = false;

		try {
			// A result code of 0 means Play services are available. Any exception, including a
			// holder that is not a Context, leaves the flag false, so the method returns null.
			isGoogleServiceAvailable = ((Integer) GooglePlayServicesUtil.class.getMethod("isGooglePlayServicesAvailable", Context.class).invoke(null, (Context) this.holder)).intValue() == 0 ? true : false;
		} catch (Exception ignored) {
		}

		if (isGoogleServiceAvailable) {
			return new AdvertisingIdResult(getAdvertisingId(), isLimitAdTrackingEnabled());
		}

		return null;
	}

	public Object getAdvertisingIdInfo() {
		try {
			return AdvertisingIdClient.class.getMethod("getAdvertisingIdInfo", Context.class).invoke(null, (Context) this.holder);
		} catch (Exception e) {
			Objects.requireNonNull(ErrorTracker.getInstance());
			return null;
		}
	}

	/**
	 * Returns the first ad whose id matches and whose state is 2. CopyOnWriteArrayList iterates
	 * over a snapshot, so concurrent add or remove calls do not disturb the loop.
	 */
	public AdInfo findLoadedAd(String adId) {
		for (AdInfo info : (CopyOnWriteArrayList<AdInfo>) this.holder) {
			boolean isSameId = TextUtils.equals(info.adId, adId);

			if (isSameId && info.state == 2) {
				return info;
			}
		}

		return null;
	}

	public boolean isLimitAdTrackingEnabled() {
		try {
			return ((Boolean) AdvertisingIdClient.Info.class.getMethod("isLimitAdTrackingEnabled").invoke(this.getAdvertisingIdInfo())).booleanValue();
		} catch (Exception e) {
			Objects.requireNonNull(ErrorTracker.getInstance());
			return false;
		}
	}

	public void removeAd(AdInfo adInfo) {
		((CopyOnWriteArrayList<AdInfo>) this.holder).remove(adInfo);
	}
}
