/* Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android, obfuscated names as the app and the
 * project's copy in src/main/java com.alibaba.sdk.android.b.a.{a,b} use them), not served by any registry:
 * one file in the upload list. */
package com.alibaba.sdk.android.b.a.e;

import java.io.File;

/** A file the uploader holds: b() its name, c() its path; a() its VOD information. */
public class c {

    private final String filePath;
    private final e vodInfo;

    public c(String filePath, e vodInfo) {
        this.filePath = filePath;
        this.vodInfo = vodInfo;
    }

    public e a() {
        return vodInfo;
    }

    /** The file's name. */
    public String b() {
        return new File(filePath).getName();
    }

    /** The file's path. */
    public String c() {
        return filePath;
    }
}
