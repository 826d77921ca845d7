// Stand-in for the NBS APM agent: the trace handle the instrumented activities and fragments hold.
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceUnit {
}
