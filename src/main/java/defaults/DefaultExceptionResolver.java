/*
 * The sample server's answer to a failed request: the error's HTTP status (500 for an error that
 * has none), with the status and message as JSON in a ReturnData (isSuccess false).
 */
package defaults;

import com.galviza.server.sample.model.ReturnData;
import com.google.gson.Gson;
import com.yanzhenjie.andserver.error.HttpException;
import com.yanzhenjie.andserver.framework.ExceptionResolver;
import com.yanzhenjie.andserver.framework.body.JsonBody;
import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.http.HttpResponse;
import com.yanzhenjie.andserver.http.StatusCode;

public final class DefaultExceptionResolver implements ExceptionResolver {
    @Override
    public void onResolve(HttpRequest request, HttpResponse response, Throwable e) {
        int status = e instanceof HttpException ? ((HttpException) e).getStatusCode() : StatusCode.SC_INTERNAL_SERVER_ERROR;
        ReturnData data = new ReturnData();
        data.setErrorCode(status);
        data.setErrorMsg(e.getMessage());
        response.setStatus(status);
        response.setBody(new JsonBody(new Gson().toJson(data)));
    }
}
