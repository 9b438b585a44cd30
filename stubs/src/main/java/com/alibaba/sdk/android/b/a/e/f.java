/* Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android, obfuscated names as the app and the
 * project's copy in src/main/java com.alibaba.sdk.android.b.a.{a,b} use them), not served by any registry:
 * the result of a finished upload. */
package com.alibaba.sdk.android.b.a.e;

/** The id the uploaded video got (made from the file's content) and the name it was stored under. */
public class f {

    private final String videoId;
    private final String objectName;

    public f(String videoId, String objectName) {
        this.videoId = videoId;
        this.objectName = objectName;
    }

    @Override
    public String toString() {
        return "VodUploadResult{videoId=" + videoId + ", object=" + objectName + "}";
    }
}
