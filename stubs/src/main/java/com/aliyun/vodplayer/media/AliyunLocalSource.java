/* Stand-in for the Aliyun VOD player SDK (com.aliyun.vodplayer.media), not served by any registry: a
 * playable source (a URL or file path with title and cover). */
package com.aliyun.vodplayer.media;

/** Made by {@link AliyunLocalSourceBuilder}. */
public class AliyunLocalSource {

    private final String source;
    private final String title;
    private final String coverPath;

    private AliyunLocalSource(AliyunLocalSourceBuilder builder) {
        this.source = builder.source;
        this.title = builder.title;
        this.coverPath = builder.coverPath;
    }

    /** The URL or file path to play. */
    public String getSource() {
        return source;
    }

    public static class AliyunLocalSourceBuilder {

        private String source;
        private String title;
        private String coverPath;

        public AliyunLocalSourceBuilder() {
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setCoverPath(String coverPath) {
            this.coverPath = coverPath;
        }

        public AliyunLocalSource build() {
            return new AliyunLocalSource(this);
        }
    }
}
