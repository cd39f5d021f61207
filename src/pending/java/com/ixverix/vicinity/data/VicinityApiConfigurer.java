/*
 * Routes a one-argument callback to one of two VicinityApi static helpers, passing along the api
 * captured at construction. Kind 0 expects an HttpClientConfig and any other kind a
 * ContentNegotiationConfig; an argument of the wrong type throws ClassCastException.
 */
package com.ixverix.vicinity.data;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig;

import y7.l_2;

public final class VicinityApiConfigurer implements l_2 {

    public final int kind;

    public final VicinityApi api;

    public VicinityApiConfigurer(VicinityApi vicinityApi, int i) {
        this.kind = i;
        this.api = vicinityApi;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return VicinityApi.clientConfig$lambda$0(this.api, (HttpClientConfig) obj);
            default:
                return VicinityApi.clientConfig$lambda$0$0(this.api, (ContentNegotiationConfig) obj);
        }
    }
}
