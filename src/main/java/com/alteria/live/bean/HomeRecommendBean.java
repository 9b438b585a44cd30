package com.alteria.live.bean;

import java.util.List;

/**
 * Plain fastjson bean; the fields are the ones its callers read (HomeRecommendFragment).
 */
public class HomeRecommendBean {

    private List<BannerBean> banner;
    private List<ClassifyVideoBean> classify_video;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<ClassifyVideoBean> getClassify_video() {
        return classify_video;
    }

    public void setClassify_video(List<ClassifyVideoBean> classify_video) {
        this.classify_video = classify_video;
    }

    public static class BannerBean {

        private int type;
        private String video_id;
        private String image_url;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getVideo_id() {
            return video_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }
    }

    public static class ClassifyVideoBean {

        private String name;
        private String id;
        private int type;
        private List<VideoBean> video;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<VideoBean> getVideo() {
            return video;
        }

        public void setVideo(List<VideoBean> video) {
            this.video = video;
        }

        public static class VideoBean {

            private String price;
            private String pitch_number;
            private String tutor_name;
            private String title;
            private String image_url;
            private String id;
            private int type;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getPitch_number() {
                return pitch_number;
            }

            public void setPitch_number(String pitch_number) {
                this.pitch_number = pitch_number;
            }

            public String getTutor_name() {
                return tutor_name;
            }

            public void setTutor_name(String tutor_name) {
                this.tutor_name = tutor_name;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
