/*
 * Picks either a detailed timing listener or the plain CallLogListener for each call; for the
 * picked calls, it fills a NetEventModel and reports it as an HttpPerformanceEvent. The factory
 * never samples URLs matching "tracker.example". It always samples devices whose installation id
 * is in the configured allow list, and otherwise samples configured core API URLs and two media
 * hosts at percentage rates. Start callbacks store times in fields, and the matching end callbacks
 * turn them into millisecond durations on eventModel. callEnd or callFailed then records a
 * bandwidth sample and sends the report.
 */
package app.dispatch;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentedex.common.network.NetEventModel;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.google.firebase.remoteconfig.a_2;
import com.google.gson.reflect.TypeToken;

import app.regex.StringUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import kotlin.jvm.internal.Intrinsics;

import app.util9.BandwidthTracker;
import app.util9.JsonUtils;
import app.device.DeviceIdManager;

public class PerformanceEventListener extends EventListener {

    /**
     * Every call gets a listener: when isPerformance stays false, including after any failed
     * config read, the call falls back to CallLogListener.FACTORY.
     */
    public static final EventListener.Factory FACTORY = new Factory() {
        @Override
        public EventListener create(Call call) {
            boolean isPerformance = false;
            // URLs that StringUtils.contains matches against this host skip all sampling, so
            // they always get a CallLogListener.
            if (!StringUtils.contains(call.request().url().toString(), "tracker.example", false, 2)) {
                // The result of a_2.e().g for this key is parsed as a JSON string list on every
                // call; if parsing throws, the list cached in ConfigLists stays as it was.
                try {
                    final String str = "net_device_white_list";
                    List<String> list = (List<String>) JsonUtils.fromJson(a_2.e().g(str), TypeToken.getParameterized(List.class, String.class).getType());
                    if (!Intrinsics.areEqual(list, ConfigLists.allowedItems)) {
                        ConfigLists.allowedItems = list;
                    }
                } catch (Exception ignore) {
                }
                boolean isWhither = false;
                if (ConfigLists.allowedItems != null) {
                    try {
                        final String str = "net_device_white_list";
                        List<String> list = (List<String>) JsonUtils.fromJson(a_2.e().g(str), TypeToken.getParameterized(List.class, String.class).getType());
                        if (!Intrinsics.areEqual(list, ConfigLists.allowedItems)) {
                            ConfigLists.allowedItems = list;
                        }
                    } catch (Exception ignore) {
                    }
                    // This is true only when a cached list exists and contains this device's
                    // installation id; a null list or an absent id falls through to rate sampling.
                    isWhither = ConfigLists.allowedItems != null && ConfigLists.allowedItems.contains(DeviceIdManager.instance.getInstallationId());
                }

                if (!isWhither) {
                    // Sample core API calls at the configured API rate
                    String apiUrl = call.request().url().toString();
                    // Refreshed the same way as the allow list, so a parse error keeps the last
                    // cached core API list.
                    try {
                        final String str = "net_core_api_list";
                        List<String> list = (List<String>) JsonUtils.fromJson(a_2.e().g(str), TypeToken.getParameterized(List.class, String.class).getType());
                        if (!Intrinsics.areEqual(list, ConfigLists.coreApis)) {
                            ConfigLists.coreApis = list;
                        }
                    } catch (Exception ignore) {
                    }
                    boolean isCoreApi = false;
                    if (ConfigLists.coreApis != null) {
                        for (String api : ConfigLists.coreApis) {
                            // Null and empty entries are skipped, and the first entry that matches
                            // the URL marks it as a core API and ends the loop.
                            if (api != null && !TextUtils.isEmpty(api) && StringUtils.contains(apiUrl, api, false, 2)) {
                                isCoreApi = true;
                                break;
                            }
                        }
                    }
                    if (isCoreApi) {
                        // The value is cast to int and cached in the shared ConfigLists.apiRate,
                        // which the draw below reads.
                        int apiRate = (int) a_2.e().f("net_api_rate");
                        if (apiRate != ConfigLists.apiRate) {
                            ConfigLists.apiRate = apiRate;
                        }
                        int rate = ConfigLists.apiRate;
                        // The rate is a percentage: 0 or less never samples, 100 or more always
                        // samples, and otherwise a draw from 1 to 10000 passes when it is at most
                        // rate*100, so rate 5 passes on draws 1 to 500, a 5% chance.
                        if (rate > 0 && (rate >= 100 || new Random().nextInt(10000) + 1 <= rate * 100)) {
                            isPerformance = true;
                        }
                    }
                    // Otherwise sample CDN downloads at the configured CDN rate
                    if (!isPerformance) {
                        String cdnUrl = call.request().url().toString();
                        // Only URLs matching one of the two media hosts get this draw, and a core
                        // URL that lost the API draw can still pass here.
                        if (StringUtils.contains(cdnUrl, "media-one.example", false, 2)
                                || StringUtils.contains(cdnUrl, "media-two.example", false, 2)) {
                            int cdnRate = (int) a_2.e().f("net_cdn_rate");
                            if (cdnRate != ConfigLists.cdnRate) {
                                ConfigLists.cdnRate = cdnRate;
                            }
                            int rate = ConfigLists.cdnRate;
                            // This uses the same percentage rule as the API draw, but with the CDN
                            // rate.
                            if (rate > 0 && (rate >= 100 || new Random().nextInt(10000) + 1 <= rate * 100)) {
                                isPerformance = true;
                            }
                        }
                    }
                } else {
                    // Allow-listed devices skip both rate checks, so every non-excluded call is
                    // measured.
                    isPerformance = true;
                }
            }

            if (isPerformance) {
                return new PerformanceEventListener(call, System.nanoTime());
            } else {
                return CallLogListener.FACTORY.create(call);
            }
        }
    };
    /**
     * Collects one call's millisecond figures; report hands it to AnalyticsReporter on callEnd or
     * callFailed, so every field must be set before those callbacks.
     */
    public NetEventModel eventModel;
    /**
     * Starts with the call's hash code and URL, and each callback appends " | <seconds> <event>",
     * as in " | 0.153 dnsEnd".
     */
    public final StringBuilder log;
    /**
     * The nanoTime taken when the factory built this listener, which is the base for the seconds
     * in log.
     */
    public final long startNanos;
    /**
     * These start fields hold currentTimeMillis values set by start callbacks; an end callback
     * without its start subtracts 0, and the timeout check then stores 0.
     */
    public long dnsStartTime;
    public long connectStartTime;
    public long secureStartTime;
    public long requestStartTime;
    public long responseStartTime;
    public long callStartTime;
    /**
     * Any duration of 30000 ms or more is stored as 0 rather than its actual value.
     */
    public long timeoutMs = 30 * 1000L;

    public PerformanceEventListener(Call call, long nanoTime) {
        this.startNanos = nanoTime;
        // The hash code tells apart concurrent calls to the same URL.
        this.log = new StringBuilder().append(call.hashCode()).append(" ").append(call.request().url());
        eventModel = new NetEventModel();
    }

    /**
     * Every event is added to log, but only callEnd and callFailed, matched case-insensitively,
     * record total_time with BandwidthTracker and send the model.
     */
    public final void report(Call call, String name) {
        long timestamp = System.nanoTime();
        // Prints seconds to three decimals in the US locale, so 1523000000 ns prints as 1.523 and
        // the decimal mark is never a comma.
        log.append(" | ").append(String.format(Locale.US, "%.3f %s", (timestamp - startNanos) / 1000000000d, name));
        if (name.equalsIgnoreCase("callEnd") || name.equalsIgnoreCase("callFailed")) {
            BandwidthTracker.recordSample(eventModel.total_time);
            AnalyticsReporter.report(new Report.Builder()
                    .action("HttpPerformanceEvent")
                    .itemId(call.request().url().toString())
                    .netEventModel(eventModel)
                    .build());
        }
    }

    @Override
    public void callEnd(@NonNull Call call) {
        super.callEnd(call);
        // total_time must be set before report reads it; for example, a start at 1000 and an end
        // at 2200 give 1200 ms.
        eventModel.total_time = System.currentTimeMillis() - callStartTime;
        if (eventModel.total_time >= timeoutMs) {
            eventModel.total_time = 0;
        }
        report(call, "callEnd");
        // Sampling stops after the report, pairing with the start in callStart.
        BandwidthTracker.stopSampling2();
    }

    @Override
    public void callFailed(@NonNull Call call, @NonNull IOException ioe) {
        super.callFailed(call, ioe);
        eventModel.total_time = System.currentTimeMillis() - callStartTime;
        if (eventModel.total_time >= timeoutMs) {
            eventModel.total_time = 0;
        }
        // This replaces any earlier extra_msg, such as one stored by requestFailed or
        // responseFailed.
        eventModel.extra_msg = "callFailed:" + ioe.getMessage() + ";";
        report(call, "callFailed");
        BandwidthTracker.stopSampling2();
    }

    @Override
    public void callStart(@NonNull Call call) {
        super.callStart(call);
        // This is the base for both total_time and response_start_time.
        callStartTime = System.currentTimeMillis();
        report(call, "callStart");
        BandwidthTracker.startSampling2();
    }

    @Override
    public void connectEnd(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy, Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        eventModel.connect_time = System.currentTimeMillis() - connectStartTime;
        if (eventModel.connect_time >= timeoutMs) {
            eventModel.connect_time = 0;
        }
        // request_time is measured from this point and cleared, so a value from an earlier connect
        // attempt in the same call does not remain.
        requestStartTime = System.currentTimeMillis();
        eventModel.request_time = 0;
        report(call, "connectEnd");
    }

    @Override
    public void connectFailed(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy, Protocol protocol, @NonNull IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        eventModel.connect_time = System.currentTimeMillis() - connectStartTime;
        if (eventModel.connect_time >= timeoutMs) {
            eventModel.connect_time = 0;
        }
        // The failure text is kept even if a later route connects, unless a later failure callback
        // overwrites it.
        eventModel.extra_msg = "connectFailed:" + ioe.getMessage() + ";";
        report(call, "connectFailed");
    }

    @Override
    public void connectStart(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        connectStartTime = System.currentTimeMillis();
        report(call, "connectStart");
    }

    @Override
    public void connectionAcquired(@NonNull Call call, @NonNull Connection connection) {
        super.connectionAcquired(call, connection);
        report(call, "connectionAcquired");
    }

    @Override
    public void connectionReleased(@NonNull Call call, @NonNull Connection connection) {
        super.connectionReleased(call, connection);
        report(call, "connectionReleased");
    }

    @Override
    public void dnsEnd(@NonNull Call call, @NonNull String domainName, @NonNull List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        // Duration from the dnsStart of the same lookup; a lookup over 30 s is stored as 0.
        eventModel.dns_time = System.currentTimeMillis() - dnsStartTime;
        if (eventModel.dns_time >= timeoutMs) {
            eventModel.dns_time = 0;
        }
        report(call, "dnsEnd");
    }

    @Override
    public void dnsStart(@NonNull Call call, @NonNull String domainName) {
        super.dnsStart(call, domainName);
        dnsStartTime = System.currentTimeMillis();
        report(call, "dnsStart");
    }

    @Override
    public void requestBodyEnd(@NonNull Call call, long byteCount) {
        super.requestBodyEnd(call, byteCount);
        report(call, "requestBodyEnd");
        // This overwrites the value set at requestHeadersEnd, so for calls with a body,
        // request_time covers headers and body together.
        eventModel.request_time = System.currentTimeMillis() - requestStartTime;
        if (eventModel.request_time >= timeoutMs) {
            eventModel.request_time = 0;
        }
    }

    @Override
    public void requestBodyStart(@NonNull Call call) {
        super.requestBodyStart(call);
        report(call, "requestBodyStart");
    }

    @Override
    public void requestFailed(@NonNull Call call, @NonNull IOException ioe) {
        super.requestFailed(call, ioe);
        report(call, "requestFailed");
        // The report runs before the message is stored, and a following callFailed overwrites it.
        eventModel.extra_msg = "requestFailed:" + ioe.getMessage() + ";";
    }

    @Override
    public void requestHeadersEnd(@NonNull Call call, @NonNull Request request) {
        super.requestHeadersEnd(call, request);
        report(call, "requestHeadersEnd");
        eventModel.request_time = System.currentTimeMillis() - requestStartTime;
        if (eventModel.request_time >= timeoutMs) {
            eventModel.request_time = 0;
        }
    }

    @Override
    public void requestHeadersStart(@NonNull Call call) {
        super.requestHeadersStart(call);
        // A pooled connection skips connectEnd, so request_time is then measured from here.
        if (requestStartTime == 0) {
            requestStartTime = System.currentTimeMillis();
        }
        report(call, "requestHeadersStart");
    }

    @Override
    public void responseBodyEnd(@NonNull Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        // This is the byte count OkHttp passes for the response body.
        eventModel.response_size = byteCount;
        // Measured from responseHeadersStart, so this value replaces the header-only figure and
        // covers headers plus body.
        eventModel.response_time = System.currentTimeMillis() - responseStartTime;
        if (eventModel.response_time >= timeoutMs) {
            eventModel.response_time = 0;
        }
        // This is the gap between the end of the request and the first response header:
        // requestStartTime 1000, request_time 50 and responseStartTime 1300 give 250 ms. Only
        // values of 30000 or more are zeroed, so a negative result is kept.
        eventModel.serve_time = responseStartTime - (requestStartTime + eventModel.request_time);
        if (eventModel.serve_time >= timeoutMs) {
            eventModel.serve_time = 0;
        }
        report(call, "responseBodyEnd");
    }

    @Override
    public void responseBodyStart(@NonNull Call call) {
        super.responseBodyStart(call);
        // responseHeadersStart normally sets this first, so this keeps that value and fills it in
        // only when it is still 0.
        if (responseStartTime == 0) {
            responseStartTime = System.currentTimeMillis();
        }
        report(call, "responseBodyStart");
    }

    @Override
    public void responseFailed(@NonNull Call call, @NonNull IOException ioe) {
        super.responseFailed(call, ioe);
        report(call, "responseFailed");
        eventModel.extra_msg = "responseFailed:" + ioe.getMessage() + ";";
    }

    @Override
    public void responseHeadersEnd(@NonNull Call call, @NonNull Response response) {
        super.responseHeadersEnd(call, response);
        // This is the header-only time; responseBodyEnd later replaces it.
        eventModel.response_time = System.currentTimeMillis() - responseStartTime;
        if (eventModel.response_time >= timeoutMs) {
            eventModel.response_time = 0;
        }
        // The status code is taken from the response that OkHttp passes to this callback.
        eventModel.http_code = response.code();
        report(call, "responseHeadersEnd");
    }

    @Override
    public void responseHeadersStart(@NonNull Call call) {
        super.responseHeadersStart(call);
        responseStartTime = System.currentTimeMillis();
        eventModel.response_time = 0;
        // This is the time from callStart to the first response header: a call started at 1000
        // with headers at 1400 gives 400 ms.
        eventModel.response_start_time = responseStartTime - callStartTime;
        if (eventModel.response_start_time >= timeoutMs) {
            eventModel.response_start_time = 0;
        }
        report(call, "responseHeadersStart");
    }

    @Override
    public void secureConnectEnd(@NonNull Call call, @Nullable Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        // Duration of the TLS handshake since secureConnectStart, with anything over 30 s stored
        // as 0.
        eventModel.secure_time = System.currentTimeMillis() - secureStartTime;
        if (eventModel.secure_time >= timeoutMs) {
            eventModel.secure_time = 0;
        }
        report(call, "secureConnectEnd");
    }

    @Override
    public void secureConnectStart(@NonNull Call call) {
        super.secureConnectStart(call);
        secureStartTime = System.currentTimeMillis();
        report(call, "secureConnectStart");
    }
}
