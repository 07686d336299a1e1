/*
 * Holds the process-wide server endpoints as mutable statics: API host and base URL, scheme, web
 * page host and report URLs. Static fields are set in textual order, then the static block fills
 * the report URLs and wap host and applies any host stored in the preferences. initServer and
 * refreshHosts recompute the same values later, and the URL providers read scheme and wapHost at
 * each call, so changes here reach them without rebuilding anything.
 */
package app.gameconfig;

import android.text.TextUtils;

import com.fentedex.common.BaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.util5.AppLanguage;
import app.util9.PreferenceStoreImpl;
import login3.TouristLogin;

public class ServerConfig {
	public static boolean testMode = false;
	public static String apiHost = defaultApiHost();
	/**
	 * Initializers run top to bottom, so testMode is already false here and apiBaseUrl below sees
	 * this scheme.
	 */
	public static String scheme = testMode ? "http" : "https";
	public static String apiBaseUrl = scheme + "://" + apiHost + "/api/";
	/**
	 * Read once from Firebase Remote Config when the class loads; refreshHosts reuses it and never
	 * fetches it again.
	 */
	public static final String dataReportScheme = FirebaseRemoteConfig.getInstance().getString("DATA_REPORT_SCHEME");
	public static String adcTestReportUrl;
	public static String reportUrl;
	public static String wapHost;

	static {
		TouristLogin.isMoreApp();
		adcTestReportUrl = "http://adctest.primary.example/report/";
		reportUrl = dataReportScheme + "://"
				+ (TouristLogin.isMoreApp() && !TouristLogin.useAccountCenter ? "adc.secondary.example/report/" : "adc.primary.example/report/");
		wapHost = testMode ? testWapHost() : testReportHost();
		applyStoredHost();
	}

	/**
	 * A host (and scheme) stored in the app's settings under "key_api_host" / "key_api_scheme", the
	 * values AppConfig reads, wins over the code's own hosts: the API, web pages and reports then
	 * all go to that server (a test server on this machine, say).
	 */
	public static void applyStoredHost() {
		PreferenceStoreImpl settings = (PreferenceStoreImpl) BaseApp.getPreferences();
		String storedScheme = settings.getString3("key_api_scheme", null);
		String storedHost = settings.getString3("key_api_host", null);
		// TextUtils.isEmpty treats a missing value and an empty one alike, so either keeps the
		// current value; a stored scheme applies even when no host is stored.
		if (!TextUtils.isEmpty(storedScheme)) {
			scheme = storedScheme;
		}
		if (!TextUtils.isEmpty(storedHost)) {
			apiHost = storedHost;
			wapHost = storedHost;
			// With a stored host, reports use the current scheme rather than dataReportScheme, and
			// the test report URL points to the same place.
			reportUrl = scheme + "://" + storedHost + "/report/";
			adcTestReportUrl = reportUrl;
		}
		// Rebuilt in every case, so a changed scheme alone also reaches the API base URL.
		apiBaseUrl = scheme + "://" + apiHost + "/api/";
	}

	public static String privacyPolicyUrl(){
		if("".equals(AppLanguage.instance.getLanguage2())){
			return "https://www.policy-host.example/online/policy/app-privacy-policy-ar.html";
		}
		return "https://www.policy-host.example/online/policy/app-privacy-policy.html";
	}

	public static String termsUrl(){
		if("".equals(AppLanguage.instance.getLanguage2())){
			return "https://www.policy-host.example/online/policy/app-term-ar.html";
		}
		return "https://www.policy-host.example/online/policy/app-term.html";
	}

	/**
	 * This and the host helpers below branch on the same test: TouristLogin.isMoreApp() true and
	 * useAccountCenter false selects the first value.
	 */
	public static String testApiHost() {
		if (TouristLogin.isMoreApp() && !TouristLogin.useAccountCenter) {
			return "test-api.secondary.example";
		} else {
            return "apitest.primary.example";
		}
	}

	public static String testWapHost() {
		if (TouristLogin.isMoreApp() && !TouristLogin.useAccountCenter) {
			return "test-www.secondary.example";
		} else {
            return "waptest.primary.example";
		}
	}

	public static String testReportHost() {
		if (TouristLogin.isMoreApp() && !TouristLogin.useAccountCenter) {
			return "";
		} else {
            return "";
		}
	}

	public static String defaultApiHost() {
		if (TouristLogin.isMoreApp() && !TouristLogin.useAccountCenter) {
			return "api.secondary.example";
		} else {
            return "api.primary.example";
		}
	}

	/**
	 * Switches between the test servers and the live ones and recomputes every host from the new
	 * mode; a host stored in the settings still wins.
	 */
	public static void initServer(boolean test) {
		// The scheme is reset here, before refreshHosts, because refreshHosts itself leaves scheme
		// as it is.
		testMode = test;
		scheme = test ? "http" : "https";
		refreshHosts();
	}

	/**
	 * Recomputes hosts for the current testMode without touching scheme, so calling it alone keeps
	 * whatever scheme is set, including one taken from the preferences earlier.
	 */
	public static void refreshHosts() {
		apiHost = testMode ? testApiHost() : defaultApiHost();
		wapHost = testMode ? testWapHost() : testReportHost();
		apiBaseUrl = scheme + "://" + apiHost + "/api/";
		reportUrl = dataReportScheme + "://"
				+ (TouristLogin.isMoreApp() && !TouristLogin.useAccountCenter ? "adc.secondary.example/report/" : "adc.primary.example/report/");
		TouristLogin.isMoreApp();
		adcTestReportUrl = "http://adctest.primary.example/report/";
		// Called last so a stored host again overrides the values just computed.
		applyStoredHost();
	}
}
