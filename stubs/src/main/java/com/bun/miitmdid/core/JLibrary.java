// Stand-in for the MSA OAID SDK: its start-up entry; no device identifiers are read here.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {

    public static void InitEntry(Context context) {
    }
}
