// Stand-in for the MSA OAID SDK: the listener InitSdk answers.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
