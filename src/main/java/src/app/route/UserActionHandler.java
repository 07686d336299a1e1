/*
 * Serves the request mapped to one controller action. kind is fixed at construction and selects a
 * switch branch; each branch reads what it needs from the request, checks the target's type and
 * returns a RouteResult. Branches 0 to 5 answer with a forward view, a fixed message or request
 * values. Any other kind, such as the 6 used for the upload route, stores a multipart part named
 * "file" in the audio media collection. Missing or empty inputs raise MissingParamException or
 * MissingUserIdException, and unparsable ones raise ParamParseException; every branch ends in a
 * return or a throw, so none falls through.
 */
package app.route;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.galviza.framework.base.FwApp;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import app.route.config.CacheSettings;
import app.route.exception.MissingParamException;
import app.route.exception.MissingUserIdException;
import app.route.exception.ParamParseException;
import app.route.result.CacheResultBase;
import app.route.result.RouteResult;
import app.route.spec.ParamSpec;
import app.route.spec.RouteDefinition;
import app.util5.AppLanguage;
import callbacks.RouteHandler;
import http.CacheResponse;
import com.yanzhenjie.andserver.framework.MessageConverter;
import com.yanzhenjie.andserver.http.HttpMethod;
import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.http.multipart.MultipartFile;
import com.yanzhenjie.andserver.http.multipart.MultipartRequest;

public final class UserActionHandler extends RouteHandler {

    /**
     * Action index chosen by the registry: values 0 to 5 pick their own case, and every other
     * value, including the 6 given to the upload route, lands in the default branch. It is final,
     * so a handler serves one action for its whole life.
     */
    public final int kind;

    /**
     * Controller bean the action runs against; the branches cast it, so index 0 needs a
     * RootController and every other index needs an AppModule, or the cast throws
     * ClassCastException.
     */
    public Object target;

    /**
     * Constructor with action, handler and cache settings.
     *
     * @param target        the bean of the action
     * @param routeDefinition      the request definition of the action
     * @param paramSpec       the param specification
     * @param cacheSettings the cache settings
     * @param method        the index of the action to run
     */
    public UserActionHandler(Object target, RouteDefinition routeDefinition, ParamSpec paramSpec, CacheSettings
                      cacheSettings, int method) {
        // Cache settings may be null, as they are for every registered route except the
        // /user/get/{userId} one with index 3.
        super(target, routeDefinition, paramSpec, cacheSettings);
        kind = method;
        this.target = target;
    }

    /**
     * Handle the request.
     *
     * @param request  the request
     * @param response the response
     * @return the result
     * @throws IOException client io exception
     */
    @Override
    public CacheResultBase handle(HttpRequest request, CacheResponse response) throws IOException {
        // The default block comes first in the source but still runs only when kind matches none
        // of cases 0 to 5; its position does not change which case is chosen.
        switch (kind) {
            default:
                {
                    final Context $$context = (Context)request.getAttribute("android.context");
                    final String $$path = request.getPath();
                    final HttpMethod $$method = request.getMethod();
                    final Object $$converter = request.getAttribute("http.message.converter");
                    final MessageConverter $$requestMessageConverter = $$converter != null && $$converter instanceof MessageConverter ? (MessageConverter)$$converter : null;
                    // Only multipart requests can carry the file part; a plain request leaves this
                    // null, which later surfaces as a missing "file" parameter.
                    MultipartRequest multipartRequest = request instanceof MultipartRequest ? (MultipartRequest)request : null;
                    if ($$method.allowBody()) { request.getBody(); }

                    // Only branches 3 and 4 read from this map, looking up "userId".
                    Map<String, String> $$pathParams = getPathParams($$path);

                    MultipartFile $$file0 = multipartRequest != null ? multipartRequest.getFile("file") : null;
                    // Fails before anything is written to the media store, so a request without
                    // the part leaves no entry behind.
                    if ($$file0 == null) { throw new MissingParamException("file"); }

                    // A null or non-AppModule target fails here, before any media entry is
                    // created.
                    Objects.requireNonNull((AppModule) target);
                    // Save the uploaded file into the shared audio collection and announce it.
                    InputStream $$stream = $$file0.getStream();
                    String $$filename = $$file0.getFilename();
                    ContentValues $$values = new ContentValues();
                    $$values.put("_display_name", $$filename);
                    // The part's content type becomes the entry's mime_type and the client's
                    // filename its _display_name, both taken as sent.
                    $$values.put("mime_type", $$file0.getContentType().toString());
                    BufferedInputStream $$input = new BufferedInputStream($$stream);
                    try {
                        // FwApp.appContext, not the request's context attribute, supplies the
                        // resolver and later sends the broadcast.
                        ContentResolver $$resolver = FwApp.appContext.getContentResolver();
                        Uri $$uri = $$resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, $$values);
                        // A null uri from insert or a null stream from openOutputStream both end
                        // in the IOException below, so the caller sees one kind of failure either
                        // way.
                        OutputStream $$output = $$uri != null ? $$resolver.openOutputStream($$uri) : null;
                        if ($$output == null) {
                            throw new IOException("The uploaded file could not be saved.");
                        }
                        BufferedOutputStream $$bufferedOutput = new BufferedOutputStream($$output);
                        try {
                            byte[] $$buffer = new byte[1024];
                            // read returns -1 at end of stream, which ends the loop; each pass
                            // writes exactly the count read, so a final partial chunk, say 300 of
                            // the 1024 bytes, is copied without stale buffer bytes.
                            for (int $$read = $$input.read($$buffer); $$read >= 0; $$read = $$input.read($$buffer)) {
                                $$bufferedOutput.write($$buffer, 0, $$read);
                                // Flushing after every chunk pushes each block through to the
                                // provider stream as it is read.
                                $$bufferedOutput.flush();
                            }
                        } finally {
                            // Closing in finally releases the output even if a read or write
                            // throws mid-copy.
                            $$bufferedOutput.close();
                        }
                        Intent $$intent = new Intent();
                        // The broadcast goes out only after the copy has finished and the output
                        // is closed, so receivers of this action get a uri whose data is complete.
                        $$intent.setAction("pc_add_music");
                        $$intent.putExtra("uri", $$uri);
                        FwApp.appContext.sendBroadcast($$intent);
                        // The return runs inside the outer try, so the finally below still closes
                        // the input before the result reaches the caller.
                        return new RouteResult(true, "success");
                    } finally {
                        $$input.close();
                    }
                }
            // Index 0 is the root page action registered for GET "/".
            case 0:
                {
                    final Context $$context = (Context)request.getAttribute("android.context");
                    final String $$path = request.getPath();
                    final HttpMethod $$method = request.getMethod();
                    final Object $$converter = request.getAttribute("http.message.converter");
                    final MessageConverter $$requestMessageConverter = $$converter != null && $$converter instanceof MessageConverter ? (MessageConverter)$$converter : null;
                    MultipartRequest multipartRequest = request instanceof MultipartRequest ? (MultipartRequest)request : null;
                    if ($$method.allowBody()) { request.getBody(); }

                    Map<String, String> $$pathParams = getPathParams($$path);

                    // This is the only branch that needs a RootController target.
                    Objects.requireNonNull((RootController) target);
                    // Forward to the Arabic or English page, taken from the CDN copy when enabled remotely.
                    String $$language = AppLanguage.INSTANCE.getLanguage();
                    // getBoolean yields false for a key with no value, so the local pages are the
                    // fallback. Any language other than "ar", null included, gets English: "ar"
                    // with the flag set forwards to /cdn/ar.html, and "fr" without it forwards to
                    // /en.html.
                    String $$view = FirebaseRemoteConfig.getInstance().getBoolean("web_upload_cdn")
                            ? "ar".equals($$language) ? "forward:/cdn/ar.html" : "forward:/cdn/en.html"
                            : "ar".equals($$language) ? "forward:/ar.html" : "forward:/en.html";
                    // The first RouteResult argument is false only here; every other branch passes
                    // true with a plain message.
                    return new RouteResult(false, $$view);
                }
            // Index 1 serves /user/exclude and reads nothing from the request beyond the common
            // setup.
            case 1:
                {
                    final Context $$context = (Context)request.getAttribute("android.context");
                    final String $$path = request.getPath();
                    final HttpMethod $$method = request.getMethod();
                    final Object $$converter = request.getAttribute("http.message.converter");
                    final MessageConverter $$requestMessageConverter = $$converter != null && $$converter instanceof MessageConverter ? (MessageConverter)$$converter : null;
                    MultipartRequest multipartRequest = request instanceof MultipartRequest ? (MultipartRequest)request : null;
                    if ($$method.allowBody()) { request.getBody(); }

                    Map<String, String> $$pathParams = getPathParams($$path);

                    Objects.requireNonNull((AppModule) target);
                    return new RouteResult(true, "Exclude is successful.");
                }
            // Index 2 echoes the required "name" parameter; it serves the GET getName and mustKey
            // paths.
            case 2:
                {
                    final Context $$context = (Context)request.getAttribute("android.context");
                    final String $$path = request.getPath();
                    final HttpMethod $$method = request.getMethod();
                    final Object $$converter = request.getAttribute("http.message.converter");
                    final MessageConverter $$requestMessageConverter = $$converter != null && $$converter instanceof MessageConverter ? (MessageConverter)$$converter : null;
                    MultipartRequest multipartRequest = request instanceof MultipartRequest ? (MultipartRequest)request : null;
                    if ($$method.allowBody()) { request.getBody(); }

                    Map<String, String> $$pathParams = getPathParams($$path);

                    String $$name0;
                    String $$name_0 = "name";
                    String $$name_1 = request.getParameter($$name_0);
                    // TextUtils.isEmpty is true for both null and "", so an absent parameter and
                    // "name=" alike raise MissingParamException.
                    if (!TextUtils.isEmpty($$name_1)) {
                        try {
                            // valueOf on a String returns it unchanged; for example, name=123
                            // comes back as "123".
                            $$name0 = String.valueOf($$name_1);
                        } catch (Throwable throwable) {
                            throw new ParamParseException(throwable);
                        }
                    } else {
                        throw new MissingParamException("name");
                    }

                    Objects.requireNonNull((AppModule) target);
                    return new RouteResult(true, $$name0);
                }
            // Index 3 returns the userId path variable for the cached /user/get/{userId} route.
            case 3:
                {
                    final Context $$context = (Context)request.getAttribute("android.context");
                    final String $$path = request.getPath();
                    final HttpMethod $$method = request.getMethod();
                    final Object $$converter = request.getAttribute("http.message.converter");
                    final MessageConverter $$requestMessageConverter = $$converter != null && $$converter instanceof MessageConverter ? (MessageConverter)$$converter : null;
                    MultipartRequest multipartRequest = request instanceof MultipartRequest ? (MultipartRequest)request : null;
                    if ($$method.allowBody()) { request.getBody(); }

                    Map<String, String> $$pathParams = getPathParams($$path);

                    String $$userId0;
                    String $$userId_0 = "userId";
                    // Unlike the other parameters, userId comes from the path-parameter map rather
                    // than from the query or form.
                    String $$userId_1 = $$pathParams.get($$userId_0);
                    if (!TextUtils.isEmpty($$userId_1)) {
                        try {
                            $$userId0 = String.valueOf($$userId_1);
                        } catch (Throwable throwable) {
                            throw new ParamParseException(throwable);
                        }
                    } else {
                        // An empty or absent userId raises MissingUserIdException rather than
                        // MissingParamException.
                        throw new MissingUserIdException("userId");
                    }

                    Objects.requireNonNull((AppModule) target);
                    return new RouteResult(true, $$userId0);
                }
            // Index 4 needs userId, sex and age together and formats them into one sentence; it is
            // registered for PUT on /user/get/{userId}.
            case 4:
                {
                    final Context $$context = (Context)request.getAttribute("android.context");
                    final String $$path = request.getPath();
                    final HttpMethod $$method = request.getMethod();
                    final Object $$converter = request.getAttribute("http.message.converter");
                    final MessageConverter $$requestMessageConverter = $$converter != null && $$converter instanceof MessageConverter ? (MessageConverter)$$converter : null;
                    MultipartRequest multipartRequest = request instanceof MultipartRequest ? (MultipartRequest)request : null;
                    if ($$method.allowBody()) { request.getBody(); }

                    Map<String, String> $$pathParams = getPathParams($$path);

                    // Checks run userId, then sex, then age, and the first failure ends the
                    // request, so a request missing both sex and age reports only sex.
                    String $$userId0;
                    String $$userId_0 = "userId";
                    String $$userId_1 = $$pathParams.get($$userId_0);
                    if (!TextUtils.isEmpty($$userId_1)) {
                        try {
                            $$userId0 = String.valueOf($$userId_1);
                        } catch (Throwable throwable) {
                            throw new ParamParseException(throwable);
                        }
                    } else {
                        throw new MissingUserIdException("userId");
                    }

                    String $$sex0;
                    String $$sex_0 = "sex";
                    String $$sex_1 = request.getParameter($$sex_0);
                    if (!TextUtils.isEmpty($$sex_1)) {
                        try {
                            $$sex0 = String.valueOf($$sex_1);
                        } catch (Throwable throwable) {
                            throw new ParamParseException(throwable);
                        }
                    } else {
                        throw new MissingParamException("sex");
                    }

                    int $$age0;
                    int $$age_0;
                    String $$age_0_str = "age";
                    String $$age_1 = request.getParameter($$age_0_str);
                    if (!TextUtils.isEmpty($$age_1)) {
                        try {
                            // Integer.valueOf accepts only a plain decimal int: "30" gives 30,
                            // while "abc", " 30" or "2147483648" throw NumberFormatException,
                            // which is rewrapped as ParamParseException.
                            $$age_0 = Integer.valueOf($$age_1);
                        } catch (Throwable throwable) {
                            throw new ParamParseException(throwable);
                        }
                    } else {
                        throw new MissingParamException("age");
                    }
                    $$age0 = $$age_0;

                    Objects.requireNonNull((AppModule) target);
                    // Locale.US keeps the digits ASCII whatever the device locale; for example,
                    // userId 7, sex m and age 30 give "The userId is 7, and the sex is m, and the
                    // age is 30."
                    String $$_text = String.format(Locale.US,
                            "The userId is %1$s, and the sex is %2$s, and the age is %3$d.", $$userId0, $$sex0,
                            Integer.valueOf($$age0));
                    return new RouteResult(true, $$_text);
                }
            // Index 5 matches case 2 step for step and serves the POST postName and mustKey paths.
            case 5:
                {
                    final Context $$context = (Context)request.getAttribute("android.context");
                    final String $$path = request.getPath();
                    final HttpMethod $$method = request.getMethod();
                    final Object $$converter = request.getAttribute("http.message.converter");
                    final MessageConverter $$requestMessageConverter = $$converter != null && $$converter instanceof MessageConverter ? (MessageConverter)$$converter : null;
                    MultipartRequest multipartRequest = request instanceof MultipartRequest ? (MultipartRequest)request : null;
                    if ($$method.allowBody()) { request.getBody(); }

                    Map<String, String> $$pathParams = getPathParams($$path);

                    String $$name0;
                    String $$name_0 = "name";
                    String $$name_1 = request.getParameter($$name_0);
                    if (!TextUtils.isEmpty($$name_1)) {
                        try {
                            $$name0 = String.valueOf($$name_1);
                        } catch (Throwable throwable) {
                            throw new ParamParseException(throwable);
                        }
                    } else {
                        throw new MissingParamException("name");
                    }

                    Objects.requireNonNull((AppModule) target);
                    return new RouteResult(true, $$name0);
                }
        }
    }
}
