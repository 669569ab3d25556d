/*
 * Inspects every HTTP response without consuming it. The whole body is buffered, copied out as
 * text in the content type's charset, or UTF-8 if none is given, and parsed as a
 * BaseResponseReturnValue. Any exception is logged, and the original response is returned
 * unchanged.
 */
package com.midatix.cleaner.network;

import okio.Buffer;
import okio.BufferedSource;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.google.gson.Gson;

public final class TokenInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());

        ResponseBody responseBody = response.body();
        try {
            BufferedSource source = responseBody.source();
            // Requesting Long.MAX_VALUE bytes pulls the entire body into the source's buffer.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.getBuffer();

            Charset charset = UTF8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(charset);
            }
            // Reading from a clone leaves the original buffer full, so the caller can still read
            // the body.
            String bodyText = buffer.clone().readString(charset);

            new Gson().fromJson(bodyText, BaseResponseReturnValue.class);
        } catch (Exception e) {
            logging.Logger.log(e.toString());
        }
        return response;
    }

}
