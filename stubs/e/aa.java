/*
 * Stand-in for e.aa, a shrunk name from an outside HTTP library: the request a failure
 * belongs to, as HttpClient.ResponseCallback hands it to onFailure2.
 */
package e;

import okhttp3.Request;

public class aa {

    public aa(Request request) {
    }
}
