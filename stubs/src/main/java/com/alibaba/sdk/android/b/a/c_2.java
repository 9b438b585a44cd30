/* Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android, obfuscated names as the app and the
 * project's copy in src/main/java com.alibaba.sdk.android.b.a.{a,b} use them), not served by any registry:
 * the upload client. */
package com.alibaba.sdk.android.b.a;

import com.alibaba.sdk.android.b.a.e.c;
import com.alibaba.sdk.android.b.a.e.e;

import java.util.List;

/** The upload client; {@link d_2} is the one implementation. */
public interface c_2 {

    /** Whether the upload progress is recorded (to resume a broken upload). */
    void a(boolean recordUploadProgress);

    /** The region to upload to. */
    void b(String region);

    /** Sets up an upload with upload auth (given per file in callback.b). */
    void a(b_2 callback);

    /** Sets up an upload with STS keys. */
    void a(String accessKeyId, String accessKeySecret, String securityToken, String expiration, a_2 callback);

    /** Goes on after the upload auth ran out, with a new one. */
    void a(String uploadAuth);

    /** Goes on after the STS token ran out, with new keys. */
    void a(String accessKeyId, String accessKeySecret, String securityToken, String expiration);

    /** Adds a file to the upload list. */
    void a(String filePath, e vodInfo);

    /** The upload list. */
    List<c> b();

    /** Starts uploading the waiting files. */
    void c();

    /** Stops uploading. */
    void d();

    /** Pauses uploading. */
    void e();

    /** Resumes a paused upload. */
    void f();

    /** Empties the upload list. */
    void a();

    /** Removes the file at index from the list. */
    void a(int index);

    /** Cancels the upload of the file at index (it stays listed). */
    void b(int index);

    /** Size in bytes of the parts a file is uploaded in. */
    void a(long partSize);

    /** The upload auth and address of a file that starts (auth mode). */
    void a(c info, String uploadAuth, String uploadAddress);
}
