/*
 * Answers the user pages that UserActionHandler leaves to it, by index (kind): the route checks
 * (consume, produce, include, noName) that only report that the request passed them, the
 * connection's addresses, and signing in: login keeps the visitor's UserInfo, as JSON (the session
 * store keeps only serializable values), in the session under "login", which the userInfo page
 * (whose ParamSpec flags "login") hands back.
 */
package app.route;

import android.text.TextUtils;

import com.galviza.server.sample.model.UserInfo;
import com.google.gson.Gson;
import com.yanzhenjie.andserver.http.HttpRequest;

import java.util.LinkedHashMap;
import java.util.Map;

import app.route.config.CacheSettings;
import app.route.exception.MissingParamException;
import app.route.result.CacheResultBase;
import app.route.result.RouteResult;
import app.route.spec.ParamSpec;
import app.route.spec.RouteDefinition;
import callbacks.RouteHandler;
import http.CacheResponse;

public final class EmptyDismissListener extends RouteHandler {

    public final int kind;

    public EmptyDismissListener(Object target, RouteDefinition routeDefinition, ParamSpec paramSpec,
                                CacheSettings cacheSettings, int kind) {
        super(target, routeDefinition, paramSpec, cacheSettings);
        this.kind = kind;
    }

    @Override
    public CacheResultBase handle(HttpRequest request, CacheResponse response) {
        switch (kind) {
            case 0:
                return new RouteResult(true, "Consume is successful.");
            case 1:
                Map<String, Object> connection = new LinkedHashMap<>();
                connection.put("localAddr", request.getLocalAddr());
                connection.put("localPort", request.getLocalPort());
                connection.put("remoteAddr", request.getRemoteAddr());
                connection.put("remotePort", request.getRemotePort());
                return new RouteResult(true, connection);
            case 2:
                return new RouteResult(true, "Include is successful.");
            case 3:
                UserInfo userInfo = new UserInfo();
                userInfo.setUserId(required(request, "userId"));
                userInfo.setUserName(required(request, "userName"));
                request.getValidSession().setAttribute("login", new Gson().toJson(userInfo));
                return new RouteResult(true, userInfo);
            case 4:
                return new RouteResult(true, "NoName is successful.");
            case 5:
                return new RouteResult(true, "Produce is successful.");
            default:
                return new RouteResult(true, new Gson().fromJson((String) request.getSession().getAttribute("login"), UserInfo.class));
        }
    }

    private static String required(HttpRequest request, String name) {
        String value = request.getParameter(name);
        if (TextUtils.isEmpty(value)) {
            throw new MissingParamException(name);
        }
        return value;
    }
}
