/* Stand-in for the Telrono ad SDK, an ad service: written from the adapters that call it. */
package com.telrono.advlib.core;

public interface IMultiAdRequest {
    void invokeADV(AdRequestParam param);
}
