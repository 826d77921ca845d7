// Stand-in for the MSA OAID SDK: the identifiers a supporting device gives.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
