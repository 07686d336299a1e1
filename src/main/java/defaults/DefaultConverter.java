/*
 * The sample server's message converter: a page's answer goes out as JSON in a ReturnData
 * (isSuccess, data), and a request's JSON body is read into the type that its handler asks for.
 */
package defaults;

import com.galviza.server.sample.model.ReturnData;
import com.google.gson.Gson;
import com.yanzhenjie.andserver.framework.MessageConverter;
import com.yanzhenjie.andserver.framework.body.JsonBody;
import com.yanzhenjie.andserver.http.ResponseBody;
import com.yanzhenjie.andserver.util.MediaType;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class DefaultConverter implements MessageConverter {

    @Override
    public ResponseBody convert(Object output, MediaType mediaType) {
        ReturnData data = new ReturnData();
        data.setSuccess(true);
        data.setData(output);
        return new JsonBody(new Gson().toJson(data));
    }

    @Override
    public <T> T convert(InputStream stream, MediaType mediaType, Type type) {
        Charset charset = mediaType == null || mediaType.getCharset() == null ? StandardCharsets.UTF_8 : mediaType.getCharset();
        return new Gson().fromJson(new InputStreamReader(stream, charset), type);
    }
}
