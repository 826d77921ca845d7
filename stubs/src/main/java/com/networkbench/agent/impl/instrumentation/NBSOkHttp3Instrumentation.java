// Stand-in for the NBS APM agent: builds the OkHttp client from the builder unchanged.
package com.networkbench.agent.impl.instrumentation;

import okhttp3.OkHttpClient;

public class NBSOkHttp3Instrumentation {

    public static OkHttpClient builderInit(OkHttpClient.Builder builder) {
        return builder.build();
    }
}
