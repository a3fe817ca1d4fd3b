package builder;

import com.lanrebex.okhttp.RequestCall;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A POST request whose body is the given string in the given media type.
 */
public class PostStringBuilder {
    public String url;
    public MediaType mediaType;
    public String content;

    public RequestCall build() {
        RequestBody body = RequestBody.create(content == null ? "" : content, mediaType);
        return new RequestCall(new Request.Builder().url(url).post(body).build());
    }
}
