/* Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android, obfuscated names as the app and the
 * project's copy in src/main/java com.alibaba.sdk.android.b.a.{a,b} use them), not served by any registry:
 * the VOD information of a file to upload (title, description, category, tags, cover, user data). */
package com.alibaba.sdk.android.b.a.e;

import java.util.List;

/**
 * Setters as the app calls them: a(String) title, b(String) description, a(Integer) category id,
 * a(Boolean) process after upload, e(String) cover path, a(List) tags, b(Boolean) show watermark,
 * b(Integer) priority, c(String) user data; the uploader sets d(String) file name and f(String)
 * file size. Getters as the project's request builder (b.a.a.b) reads them: a() title, b()
 * description, c() tags, d() user data, e() file name, f() file size, g() cover, h() category id.
 */
public class e {

    private String title;
    private String desc;
    private Integer cateId;
    private Boolean isProcess;
    private String coverUrl;
    private List<String> tags;
    private Boolean isShowWaterMark;
    private Integer priority;
    private String userData;
    private String fileName;
    private String fileSize;

    public e() {
    }

    public void a(String title) {
        this.title = title;
    }

    public void b(String desc) {
        this.desc = desc;
    }

    public void a(Integer cateId) {
        this.cateId = cateId;
    }

    public void a(Boolean isProcess) {
        this.isProcess = isProcess;
    }

    public void e(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void a(List<String> tags) {
        this.tags = tags;
    }

    public void b(Boolean isShowWaterMark) {
        this.isShowWaterMark = isShowWaterMark;
    }

    public void b(Integer priority) {
        this.priority = priority;
    }

    public void c(String userData) {
        this.userData = userData;
    }

    public void d(String fileName) {
        this.fileName = fileName;
    }

    public void f(String fileSize) {
        this.fileSize = fileSize;
    }

    public String a() {
        return title;
    }

    public String b() {
        return desc;
    }

    public List<String> c() {
        return tags;
    }

    public String d() {
        return userData;
    }

    public String e() {
        return fileName;
    }

    public String f() {
        return fileSize;
    }

    public String g() {
        return coverUrl;
    }

    public Integer h() {
        return cateId;
    }
}
