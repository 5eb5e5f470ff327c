/* Stand-in for the GroMore SDK, the mediation host that loads the adapters: written from their callers. */
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps every call*(...) an adapter makes, in order and with its arguments, for the host. */
public abstract class MediationCustomCalls {
    public final List<String> calls = new CopyOnWriteArrayList<>();

    protected void record(String name, Object... args) {
        StringBuilder call = new StringBuilder(name).append('(');
        for (int i = 0; i < args.length; i++) {
            call.append(i == 0 ? "" : ", ").append(args[i]);
        }
        calls.add(call.append(')').toString());
    }
}
