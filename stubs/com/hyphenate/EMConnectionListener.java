// Stand-in for the Hyphenate IM SDK's EMConnectionListener: told when the IM connection comes up or drops.
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
