package com.midatix.cleaner.network;

import a7.a_2;

import b6.f_2;

import g1.d_2;

import h7.b0_2;
import h7.c0_2;
import h7.e_2;
import h7.g_2;
import h7.r_2;
import h7.v_2;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import o6.a0_2;
import o6.w_2;

import p6.c_2;

import x3.j_2;

public final class ApiManager {

    private static final String BASE_URL;
    public static final int DEFAULT_TIMEOUT = 30;

    static {
        BASE_URL = "http://api.example:8587";
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        private Companion() {
        }

        public /* synthetic */ Companion(f_2 defaultConstructorMarker) {
            this();
        }

        public final String getBASE_URL() {
            return ApiManager.BASE_URL;
        }

        public final NetworkApi createApi() {
            a_2 loggingInterceptor = new a_2(null, 1);
            loggingInterceptor.b = a_2.a_3.BASIC;
            a0_2.a_2 builder = new a0_2.a_2();

            TimeUnit unit = TimeUnit.SECONDS;
            d_2.g(unit, "unit");
            builder.r = c_2.b("timeout", DEFAULT_TIMEOUT, unit);
            builder.s = c_2.b("timeout", DEFAULT_TIMEOUT, unit);
            builder.t = c_2.b("timeout", DEFAULT_TIMEOUT, unit);

            TokenInterceptor tokenInterceptor = new TokenInterceptor();

            builder.c.add(tokenInterceptor);
            builder.c.add(loggingInterceptor);

            a0_2 client = new a0_2(builder);

            v_2 platform = v_2.c;
            List converterFactories = new ArrayList();
            List adapterFactories = new ArrayList();

            String baseUrl = getBASE_URL();
            Objects.requireNonNull(baseUrl, "baseUrl == null");
            w_2 url;
            w_2.a_2 parase = new w_2.a_2();
            parase.d(null, baseUrl);
            url = parase.a();
            List<String> pathSegments = url.g;
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + url);
            }

            j_2 gson = new j_2();
            converterFactories.add(new i7.a_2(gson));

            Executor callbackExecutor = platform.a();
            // Make a defensive copy of the call adapters.
            List adapterFactories1 = new ArrayList(adapterFactories);
            // Add the platform's default call adapter factories.
            g_2 defaultAdapterFactory = new g_2(callbackExecutor);
            adapterFactories1.addAll(platform.a
                    ? Arrays.asList(new h7.c_2.a_2[]{e_2.a, defaultAdapterFactory})
                    : Collections.singletonList(defaultAdapterFactory));

            Executor executor = callbackExecutor;
            // Make a defensive copy of the converters.
            List converterFactories1 = new ArrayList(converterFactories.size() + 1 + (platform.a ? 1 : 0));
            converterFactories1.add(new h7.a_2());
            converterFactories1.addAll(converterFactories);
            converterFactories1.addAll(platform.a ? Collections.singletonList(r_2.a) : Collections.emptyList());

            c0_2 retrofit = new c0_2(client, url, Collections.unmodifiableList(converterFactories1),
                    Collections.unmodifiableList(adapterFactories1), executor, false);

            // Validate the service interface and its super-interfaces.
            if (!NetworkApi.class.isInterface()) {
                throw new IllegalArgumentException("API declarations must be interfaces.");
            }
            ArrayDeque<Class<?>> check = new ArrayDeque<>(1);
            check.add(NetworkApi.class);
            while (!check.isEmpty()) {
                Class<?> candidate = check.removeFirst();
                if (candidate.getTypeParameters().length != 0) {
                    StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                    message.append(candidate.getName());
                    if (candidate != NetworkApi.class) {
                        message.append(" which is an interface of ");
                        message.append(NetworkApi.class.getName());
                    }
                    throw new IllegalArgumentException(message.toString());
                }
                Collections.addAll(check, candidate.getInterfaces());
            }
            if (retrofit.g) {
                v_2 currentPlatform = v_2.c;
                for (Method method : NetworkApi.class.getDeclaredMethods()) {
                    if (!(currentPlatform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                        retrofit.b(method);
                    }
                }
            }

            return (NetworkApi) Proxy.newProxyInstance(NetworkApi.class.getClassLoader(),
                    new Class[]{NetworkApi.class}, new b0_2(retrofit, NetworkApi.class));
        }

    }

}
