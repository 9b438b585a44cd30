/* Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android, obfuscated names as the app and the
 * project's copy in src/main/java com.alibaba.sdk.android.b.a.{a,b} use them), not served by any registry:
 * the upload client. It "uploads" by reading each local file in parts and reports progress and success
 * with the file's name. When the upload address names an http Endpoint (an upload service on this machine),
 * the file is posted there as multipart (FileName, file) once read; nothing else goes over the network. */
package com.alibaba.sdk.android.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.alibaba.sdk.android.b.a.e.c;
import com.alibaba.sdk.android.b.a.e.e;
import com.alibaba.sdk.android.b.a.e.f;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Files wait in the list (status from the project's enum b.a.b.b) until c() starts the client
 * (status from b.a.b.c). A worker thread takes each waiting file in turn:
 * <ul>
 * <li>with upload auth (set up by a(b_2)): tells b_2.b(file) and uses the auth and address the app
 * then gives with a(file, auth, address); an auth whose Expiration has passed is reported with
 * b_2.a() and waits for a(newAuth);</li>
 * <li>with STS keys (set up by a(id, secret, token, expiration, a_2)): keys whose expiration has
 * passed are reported with a_2.a() and wait for a(id, secret, token, expiration); the request the
 * SDK would send is built with the project's b.a.a.b and logged;</li>
 * <li>reads the file in parts of the part size, reporting the bytes read after each part, and
 * reports success (for STS, with an id made from the file's MD5 and the name it is stored under);
 * a missing or unreadable file is reported as a failure.</li>
 * </ul>
 * e() pauses and f() resumes between parts, d() stops (the file waits again). Callbacks arrive on the
 * main thread.
 */
public class d_2 implements c_2 {

    private static final String TAG = "VODUpload";

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Object lock = new Object();

    private final List<c> files = new ArrayList<>();
    private final Map<c, com.alibaba.sdk.android.b.a.b.b> fileStatus = new HashMap<>();
    private final Map<c, String[]> fileAuth = new HashMap<>();
    private com.alibaba.sdk.android.b.a.b.c status = com.alibaba.sdk.android.b.a.b.c.INIT;

    private boolean recordUploadProgress;
    private String region;
    private long partSize = 1024 * 1024;
    private b_2 authCallback;
    private a_2 stsCallback;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String expiration;
    /** Bumped by each a(String) / a(id, secret, token, expiration), so a waiting upload sees new credentials. */
    private int credentialsVersion;

    private Thread worker;
    private boolean paused;
    private boolean stopped;

    public d_2(Context context) {
        this.context = context;
    }

    @Override
    public void a(boolean recordUploadProgress) {
        this.recordUploadProgress = recordUploadProgress;
    }

    @Override
    public void b(String region) {
        this.region = region;
    }

    @Override
    public void a(b_2 callback) {
        synchronized (lock) {
            this.authCallback = callback;
            this.stsCallback = null;
            status = com.alibaba.sdk.android.b.a.b.c.INIT;
        }
    }

    @Override
    public void a(String accessKeyId, String accessKeySecret, String securityToken, String expiration, a_2 callback) {
        synchronized (lock) {
            setKeys(accessKeyId, accessKeySecret, securityToken, expiration);
            this.stsCallback = callback;
            this.authCallback = null;
            status = com.alibaba.sdk.android.b.a.b.c.INIT;
        }
    }

    @Override
    public void a(String uploadAuth) {
        synchronized (lock) {
            for (c info : files) {
                String[] auth = fileAuth.get(info);
                if (auth != null && fileStatus.get(info) != com.alibaba.sdk.android.b.a.b.b.SUCCESS) {
                    auth[0] = uploadAuth;
                }
            }
            credentialsVersion++;
            lock.notifyAll();
        }
    }

    @Override
    public void a(String accessKeyId, String accessKeySecret, String securityToken, String expiration) {
        synchronized (lock) {
            setKeys(accessKeyId, accessKeySecret, securityToken, expiration);
            lock.notifyAll();
        }
    }

    private void setKeys(String accessKeyId, String accessKeySecret, String securityToken, String expiration) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
        this.expiration = expiration;
        credentialsVersion++;
    }

    @Override
    public void a(String filePath, e vodInfo) {
        File file = new File(filePath);
        if (vodInfo != null) {
            vodInfo.d(file.getName());
            vodInfo.f(String.valueOf(file.length()));
        }
        synchronized (lock) {
            c info = new c(filePath, vodInfo);
            files.add(info);
            fileStatus.put(info, com.alibaba.sdk.android.b.a.b.b.INIT);
        }
    }

    @Override
    public List<c> b() {
        synchronized (lock) {
            return new ArrayList<>(files);
        }
    }

    @Override
    public void c() {
        synchronized (lock) {
            if (worker != null && worker.isAlive()) {
                paused = false;
                lock.notifyAll();
                return;
            }
            if (authCallback == null && stsCallback == null) {
                log("start without a callback: call a(b_2) or a(id, secret, token, expiration, a_2) first");
                return;
            }
            paused = false;
            stopped = false;
            status = com.alibaba.sdk.android.b.a.b.c.STARTED;
            worker = new Thread(new Runnable() {
                @Override
                public void run() {
                    uploadWaitingFiles();
                }
            }, TAG);
            worker.start();
        }
    }

    @Override
    public void d() {
        synchronized (lock) {
            stopped = true;
            status = com.alibaba.sdk.android.b.a.b.c.STOPED;
            lock.notifyAll();
        }
    }

    @Override
    public void e() {
        synchronized (lock) {
            if (status == com.alibaba.sdk.android.b.a.b.c.STARTED) {
                paused = true;
                status = com.alibaba.sdk.android.b.a.b.c.PAUSED;
            }
        }
    }

    @Override
    public void f() {
        synchronized (lock) {
            if (status == com.alibaba.sdk.android.b.a.b.c.PAUSED) {
                paused = false;
                status = com.alibaba.sdk.android.b.a.b.c.STARTED;
                lock.notifyAll();
            }
        }
    }

    @Override
    public void a() {
        synchronized (lock) {
            for (c info : files) {
                fileStatus.put(info, com.alibaba.sdk.android.b.a.b.b.DELETED);
            }
            files.clear();
            lock.notifyAll();
        }
    }

    @Override
    public void a(int index) {
        synchronized (lock) {
            if (index < 0 || index >= files.size()) {
                log("delete: no file at " + index);
                return;
            }
            fileStatus.put(files.remove(index), com.alibaba.sdk.android.b.a.b.b.DELETED);
            lock.notifyAll();
        }
    }

    @Override
    public void b(int index) {
        synchronized (lock) {
            if (index < 0 || index >= files.size()) {
                log("cancel: no file at " + index);
                return;
            }
            fileStatus.put(files.get(index), com.alibaba.sdk.android.b.a.b.b.CANCELED);
            lock.notifyAll();
        }
    }

    @Override
    public void a(long partSize) {
        if (partSize > 0) {
            this.partSize = partSize;
        }
    }

    @Override
    public void a(c info, String uploadAuth, String uploadAddress) {
        synchronized (lock) {
            fileAuth.put(info, new String[]{uploadAuth, uploadAddress});
            lock.notifyAll();
        }
    }

    // The worker

    private void uploadWaitingFiles() {
        while (true) {
            c next = null;
            synchronized (lock) {
                if (stopped) {
                    return;
                }
                for (c info : files) {
                    if (fileStatus.get(info) == com.alibaba.sdk.android.b.a.b.b.INIT) {
                        next = info;
                        break;
                    }
                }
                if (next == null) {
                    status = com.alibaba.sdk.android.b.a.b.c.FINISHED;
                    return;
                }
                fileStatus.put(next, com.alibaba.sdk.android.b.a.b.b.UPLOADING);
            }
            try {
                upload(next);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void upload(final c info) throws InterruptedException {
        final b_2 auth;
        final a_2 sts;
        synchronized (lock) {
            auth = authCallback;
            sts = stsCallback;
        }
        String objectName = info.b();
        String endpoint = null;
        if (auth != null) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    auth.b(info);
                }
            });
            String[] given;
            synchronized (lock) {
                given = fileAuth.get(info);
            }
            if (given == null || given[0] == null || given[0].isEmpty()) {
                fail(info, "MissingUploadAuth", "no upload auth was given for " + info.b());
                return;
            }
            while (true) {
                int version;
                synchronized (lock) {
                    version = credentialsVersion;
                    given = fileAuth.get(info);
                }
                if (!isExpired(jsonField(given[0], "Expiration"))) {
                    break;
                }
                runOnMainLater(new Runnable() {
                    @Override
                    public void run() {
                        auth.a();
                    }
                });
                if (!waitForCredentials(info, version)) {
                    return;
                }
            }
            String stored = jsonField(given[1], "FileName");
            if (stored != null) {
                objectName = stored;
            }
            endpoint = jsonField(given[1], "Endpoint");
            log("upload " + info.c() + " to " + jsonField(given[1], "Endpoint") + "/" + jsonField(given[1], "Bucket") + "/" + objectName);
        } else {
            while (true) {
                int version;
                String id;
                String secret;
                String token;
                String expires;
                synchronized (lock) {
                    version = credentialsVersion;
                    id = accessKeyId;
                    secret = accessKeySecret;
                    token = securityToken;
                    expires = expiration;
                }
                if (id == null || id.isEmpty() || secret == null || secret.isEmpty()) {
                    fail(info, "InvalidArgument", "access key id and secret are required");
                    return;
                }
                if (!isExpired(expires)) {
                    if (region != null && info.a() != null) {
                        String requestId = com.alibaba.sdk.android.b.a.b.a_2.a().b();
                        String request = com.alibaba.sdk.android.b.a.a.b.a("vod." + region + ".aliyuncs.com",
                                com.alibaba.sdk.android.b.a.a.b.a(id, token, requestId),
                                com.alibaba.sdk.android.b.a.a.b.a(info.a(), false, null, null), secret);
                        log("request (not sent): " + request);
                    }
                    break;
                }
                runOnMainLater(new Runnable() {
                    @Override
                    public void run() {
                        sts.a();
                    }
                });
                if (!waitForCredentials(info, version)) {
                    return;
                }
            }
        }

        File file = new File(info.c());
        final long total = file.length();
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        long uploaded = 0;
        try (InputStream in = new FileInputStream(file)) {
            byte[] part = new byte[(int) Math.min(Math.max(partSize, 1), 8 * 1024 * 1024)];
            int read;
            while ((read = readPart(in, part)) > 0) {
                md5.update(part, 0, read);
                uploaded += read;
                final long done = uploaded;
                if (total > 0) {
                    runOnMainLater(new Runnable() {
                        @Override
                        public void run() {
                            if (auth != null) {
                                auth.a(info, done, total);
                            } else {
                                sts.a(info, done, total);
                            }
                        }
                    });
                }
                if (!waitWhilePaused(info)) {
                    return;
                }
            }
        } catch (IOException e) {
            fail(info, "FileNotExist", "cannot read " + info.c() + ": " + e.getMessage());
            return;
        }
        if (endpoint != null && endpoint.startsWith("http") && !store(endpoint, objectName, file)) {
            fail(info, "UploadFailed", "the upload service at " + endpoint + " did not take " + info.c());
            return;
        }
        synchronized (lock) {
            fileStatus.put(info, com.alibaba.sdk.android.b.a.b.b.SUCCESS);
        }
        final f result = new f(hex(md5.digest()), objectName);
        log("uploaded " + info.b() + " (" + uploaded + " bytes) " + result);
        runOnMainLater(new Runnable() {
            @Override
            public void run() {
                if (auth != null) {
                    auth.a(info);
                } else {
                    sts.a(info, result);
                }
            }
        });
    }

    /** Hands the file to an upload service on this machine (an http Endpoint of the upload address). */
    private static boolean store(String endpoint, String objectName, File file) {
        okhttp3.RequestBody body = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("FileName", objectName)
                .addFormDataPart("file", file.getName(), okhttp3.RequestBody.create(null, file))
                .build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(
                new okhttp3.Request.Builder().url(endpoint).post(body).build()).execute()) {
            return response.isSuccessful() && response.body().string().contains("\"code\":\"1\"");
        } catch (IOException e) {
            return false;
        }
    }

    /** Reads until the part is full or the file ends. */
    private static int readPart(InputStream in, byte[] part) throws IOException {
        int filled = 0;
        while (filled < part.length) {
            int read = in.read(part, filled, part.length - filled);
            if (read < 0) {
                break;
            }
            filled += read;
        }
        return filled;
    }

    /** Waits while paused; false when the file was stopped, cancelled or removed meanwhile. */
    private boolean waitWhilePaused(c info) throws InterruptedException {
        synchronized (lock) {
            while (paused && !stopped && fileStatus.get(info) == com.alibaba.sdk.android.b.a.b.b.UPLOADING) {
                fileStatus.put(info, com.alibaba.sdk.android.b.a.b.b.PAUSED);
                lock.wait();
                if (fileStatus.get(info) == com.alibaba.sdk.android.b.a.b.b.PAUSED) {
                    fileStatus.put(info, com.alibaba.sdk.android.b.a.b.b.UPLOADING);
                }
            }
            return goOn(info);
        }
    }

    /** Waits for new credentials; false when the file was stopped, cancelled or removed meanwhile. */
    private boolean waitForCredentials(c info, int version) throws InterruptedException {
        synchronized (lock) {
            while (credentialsVersion == version && !stopped
                    && fileStatus.get(info) == com.alibaba.sdk.android.b.a.b.b.UPLOADING) {
                lock.wait();
            }
            return goOn(info);
        }
    }

    /** Called with the lock held. A stopped upload puts the file back to wait for the next start. */
    private boolean goOn(c info) {
        if (stopped) {
            if (fileStatus.get(info) == com.alibaba.sdk.android.b.a.b.b.UPLOADING
                    || fileStatus.get(info) == com.alibaba.sdk.android.b.a.b.b.PAUSED) {
                fileStatus.put(info, com.alibaba.sdk.android.b.a.b.b.INIT);
            }
            return false;
        }
        return fileStatus.get(info) == com.alibaba.sdk.android.b.a.b.b.UPLOADING;
    }

    private void fail(final c info, final String code, final String message) {
        final b_2 auth;
        final a_2 sts;
        synchronized (lock) {
            fileStatus.put(info, com.alibaba.sdk.android.b.a.b.b.FAIlURE);
            auth = authCallback;
            sts = stsCallback;
        }
        log("failed " + info.c() + ": " + code + " " + message);
        runOnMainLater(new Runnable() {
            @Override
            public void run() {
                if (auth != null) {
                    auth.a(info, code, message);
                } else if (sts != null) {
                    sts.a(info, code, message);
                }
            }
        });
    }

    /** Runs on the main thread and waits until it has run there. */
    private void runOnMain(final Runnable runnable) throws InterruptedException {
        final Object done = new Object();
        final boolean[] ran = new boolean[1];
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } finally {
                    synchronized (done) {
                        ran[0] = true;
                        done.notifyAll();
                    }
                }
            }
        });
        synchronized (done) {
            while (!ran[0]) {
                done.wait();
            }
        }
    }

    private void runOnMainLater(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /** A field of the JSON that a Base64 upload auth or address holds; null when there is none. */
    private static String jsonField(String base64Json, String name) {
        if (base64Json == null || base64Json.isEmpty()) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(new String(Base64.decode(base64Json, Base64.DEFAULT), "UTF-8"));
            return json.has(name) ? json.getString(name) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** Whether an ISO 8601 UTC time (e.g. 2019-05-05T10:10:10Z) has passed; an unreadable one has not. */
    private static boolean isExpired(String expiration) {
        if (expiration == null || expiration.isEmpty()) {
            return false;
        }
        for (String pattern : new String[]{"yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"}) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                Date date = format.parse(expiration);
                return date.getTime() < System.currentTimeMillis();
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return false;
    }

    private static String hex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }

    private void log(String message) {
        if (com.alibaba.sdk.android.a.b.d.b()) {
            Log.d(TAG, message);
        }
    }
}
