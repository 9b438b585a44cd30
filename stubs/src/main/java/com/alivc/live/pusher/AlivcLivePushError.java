/* Stand-in for the Alivc live-push SDK (com.alivc.live.pusher), not served by any registry: an error report. */
package com.alivc.live.pusher;

/** Code and message of an error the pusher reports to its error listener. */
public class AlivcLivePushError {

    private final int code;
    private final String msg;

    public AlivcLivePushError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "AlivcLivePushError{code=" + code + ", msg='" + msg + "'}";
    }
}
