// Stand-in for MSA's OAID SDK 1.0.13 and the phone's ID service behind it, neither of which can be
// had here: it answers supported, with an OAID that it makes once for the device and keeps.
package com.bun.miitmdid.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.bun.supplier.IIdentifierListener;

import java.util.UUID;

public class MdidSdkHelper {

    /**
     * Returns void here, where the library's InitSdk returns an int result code.
     */
    public static void InitSdk(Context context, boolean isDebug, IIdentifierListener listener) {
        SharedPreferences ids = context.getSharedPreferences("msa_device_ids", Context.MODE_PRIVATE);
        if (!ids.contains("oaid")) {
            ids.edit().putString("oaid", UUID.randomUUID().toString()).apply();
        }
        String oaid = ids.getString("oaid", "");
        listener.OnSupport(true, () -> oaid);
    }
}
