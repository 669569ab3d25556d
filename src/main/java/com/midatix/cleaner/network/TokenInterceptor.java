package com.midatix.cleaner.network;

import b6.f_2;

import b7.e_2;
import b7.h_2;

import g1.d_2;

import java.nio.charset.Charset;

import o6.g0_2;
import o6.h0_2;
import o6.x_2;
import o6.y_2;

import x3.j_2;

public final class TokenInterceptor implements x_2 {
    public static final Companion Companion = new Companion(null);

    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public g0_2 intercept(x_2.a_2 chain) {
        d_2.g(chain, "chain");

        g0_2 response = chain.a(chain.e());

        h0_2 responseBody = response.g;
        try {
            d_2.e(responseBody);
            h_2 source = responseBody.d();
            source.O(Long.MAX_VALUE);
            e_2 buffer = source.q();

            Charset charset = UTF8;
            y_2 contentType = responseBody.c();
            if (contentType != null) {
                charset = contentType.a(charset);
            }
            String array = buffer.clone().N(charset);

            j_2 gson = new j_2();
            BaseResponseReturnValue baseResponse = gson.b(array, BaseResponseReturnValue.class);
        } catch (Exception e) {
            y4.e_2.a(e.toString());
        }
        return response;
    }

    public static final class Companion {

        private Companion() {
        }

        public /* synthetic */ Companion(f_2 defaultConstructorMarker) {
            this();
        }
    }

}
