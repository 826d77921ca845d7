// Stand-in for the NBS APM agent: trace starts called from onCreate; no trace is recorded here.
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceEngine {

    public static void startTracing(String name) {
    }

    public static void startTracingInFragment(String name) {
    }
}
