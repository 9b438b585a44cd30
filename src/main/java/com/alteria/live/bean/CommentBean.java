/*
 * Holds one comment with its ids, counts, text, time, author fields and a nested list of
 * ParentCommentListBean items. All values are stored and returned through plain accessors with no
 * checks.
 */
package com.alteria.live.bean;

import java.util.List;

/**
 * Plain fastjson bean; the fields are the ones its callers read (ChildCommentFragment,
 * CommentAdapter, CommentChildAdapter, CourseCatalogFragment, …).
 */
public class CommentBean {

    /**
     * The id and parent_id are ints, so both are 0 when never set.
     */
    private int id;
    private int comment_num;
    private String content;
    private int parent_id;
    private long create_time;
    /**
     * Null when never set. The getter returns this same list, so changes through it change the
     * bean.
     */
    private List<ParentCommentListBean> parentCommentList;
    /**
     * The like count and is_like are ints and are 0 when never set.
     */
    private int like_number;
    private int is_like;
    private String user_name;
    private String head_pic;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public List<ParentCommentListBean> getParentCommentList() {
        return parentCommentList;
    }

    public void setParentCommentList(List<ParentCommentListBean> parentCommentList) {
        this.parentCommentList = parentCommentList;
    }

    public int getLike_number() {
        return like_number;
    }

    public void setLike_number(int like_number) {
        this.like_number = like_number;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    /**
     * Static nested, so items are created without a CommentBean. Each item holds a count, text,
     * author name, picture and time, and no ids.
     */
    public static class ParentCommentListBean {

        /**
         * Zero when never set.
         */
        private int comment_num;
        private String content;
        private String user_name;
        private String head_pic;
        /**
         * A long kept as supplied; zero when never set.
         */
        private long create_time;

        public int getComment_num() {
            return comment_num;
        }

        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }
    }
}
