// Stand-in for the NBS APM agent: JSONObject.toString wrapper, passed straight through.
package com.networkbench.agent.impl.instrumentation;

import org.json.JSONObject;

public class NBSJSONObjectInstrumentation {

    public static String toString(JSONObject object) {
        return object.toString();
    }
}
