package com.alteria.live.bean;

/**
 * Plain fastjson bean; the fields are the ones its callers read (LiveMemberAdapter,
 * LiveShowActivity).
 */
public class LiveUserBean {

    public static class UserBean {

        private String head_pic;

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }
    }
}
