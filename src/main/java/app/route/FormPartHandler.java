/*
 * Answers /user/formPart: the form's "user" part, a UserInfo in JSON, read by the server's
 * message converter and handed back.
 */
package app.route;

import android.text.TextUtils;

import com.galviza.server.sample.model.UserInfo;
import com.yanzhenjie.andserver.framework.MessageConverter;
import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.util.MediaType;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import app.route.config.CacheSettings;
import app.route.exception.MissingParamException;
import app.route.result.CacheResultBase;
import app.route.result.RouteResult;
import app.route.spec.ParamSpec;
import app.route.spec.RouteDefinition;
import callbacks.RouteHandler;
import http.CacheResponse;

public final class FormPartHandler extends RouteHandler {

    public FormPartHandler(Object target, RouteDefinition routeDefinition, ParamSpec paramSpec, CacheSettings cacheSettings) {
        super(target, routeDefinition, paramSpec, cacheSettings);
    }

    @Override
    public CacheResultBase handle(HttpRequest request, CacheResponse response) throws IOException {
        String user = request.getParameter("user");
        if (TextUtils.isEmpty(user)) {
            throw new MissingParamException("user");
        }
        MessageConverter converter = (MessageConverter) request.getAttribute("http.message.converter");
        UserInfo userInfo = converter.convert(new ByteArrayInputStream(user.getBytes(StandardCharsets.UTF_8)),
                MediaType.APPLICATION_JSON_UTF8, UserInfo.class);
        return new RouteResult(true, userInfo);
    }
}
