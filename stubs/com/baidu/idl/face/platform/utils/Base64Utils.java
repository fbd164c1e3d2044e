// Stand-in for Baidu face liveness's Base64Utils (not served): Base64 decoding with Android's flags.
package com.baidu.idl.face.platform.utils;

import android.util.Base64;

public class Base64Utils {

    public static byte[] decode(String str, int flags) {
        return Base64.decode(str, flags);
    }
}
