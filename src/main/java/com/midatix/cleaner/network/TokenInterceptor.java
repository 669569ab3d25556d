package com.midatix.cleaner.network;

import kotlin.jvm.internal.DefaultConstructorMarker;

import okio.Buffer;
import okio.BufferedSource;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.google.gson.Gson;

public final class TokenInterceptor implements Interceptor {
    public static final Companion Companion = new Companion(null);

    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");

        Response response = chain.proceed(chain.request());

        ResponseBody responseBody = response.body();
        try {
            Intrinsics.checkNotNull(responseBody);
            BufferedSource source = responseBody.source();
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.getBuffer();

            Charset charset = UTF8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(charset);
            }
            String array = buffer.clone().readString(charset);

            Gson gson = new Gson();
            BaseResponseReturnValue baseResponse = gson.fromJson(array, BaseResponseReturnValue.class);
        } catch (Exception e) {
            logging.Logger.log(e.toString());
        }
        return response;
    }

    public static final class Companion {

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

}
