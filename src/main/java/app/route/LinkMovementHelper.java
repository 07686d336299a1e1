/*
 * Answers /user/listBody: the request's body, a list of UserInfo in JSON, read by the server's
 * message converter and handed back.
 */
package app.route;

import com.galviza.server.sample.model.UserInfo;
import com.google.gson.reflect.TypeToken;
import com.yanzhenjie.andserver.framework.MessageConverter;
import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.http.RequestBody;

import java.io.IOException;
import java.util.List;

import app.route.config.CacheSettings;
import app.route.result.CacheResultBase;
import app.route.result.RouteResult;
import app.route.spec.ParamSpec;
import app.route.spec.RouteDefinition;
import callbacks.RouteHandler;
import http.CacheResponse;

public final class LinkMovementHelper extends RouteHandler {

    public LinkMovementHelper(Object target, RouteDefinition routeDefinition, ParamSpec paramSpec, CacheSettings cacheSettings) {
        super(target, routeDefinition, paramSpec, cacheSettings);
    }

    @Override
    public CacheResultBase handle(HttpRequest request, CacheResponse response) throws IOException {
        MessageConverter converter = (MessageConverter) request.getAttribute("http.message.converter");
        RequestBody body = request.getBody();
        List<UserInfo> list = converter.convert(body.stream(), body.contentType(), new TypeToken<List<UserInfo>>() {
        }.getType());
        return new RouteResult(true, list);
    }
}
