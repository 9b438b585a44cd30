/*
 * Holds a list of member entries, a total count and a list of integers, all parsed straight from
 * one JSON reply. total_num is read from the reply rather than computed from list, so list.size()
 * and total_num need not match.
 */
package com.alteria.live.bean;

import java.util.List;

/**
 * Plain fastjson bean; the fields are the ones its callers read (PaidMemberActivity,
 * PaidMemberAdapter, PresetMemberActivity, PresetMemberAdapter, …).
 */
public class PaidMemberBean {

    private List<ListBean> list;
    private int total_num;
    /**
     * Elements are boxed Integers. On a List<Integer>, remove(5) removes the element at index 5,
     * while remove(Integer.valueOf(5)) removes the value 5.
     */
    private List<Integer> appointment_list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public List<Integer> getAppointment_list() {
        return appointment_list;
    }

    public void setAppointment_list(List<Integer> appointment_list) {
        this.appointment_list = appointment_list;
    }

    public static class ListBean {

        private int num;
        private String username;
        private String headimgurl;
        /**
         * A primitive int. appointment_list.contains(user_id) autoboxes it, so no manual
         * conversion is needed for that call.
         */
        private int user_id;
        private boolean appointment;
        private boolean preset;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        /**
         * Boolean getters start with "is", and fastjson derives the property name appointment from
         * them, not is_appointment.
         */
        public boolean isAppointment() {
            return appointment;
        }

        public void setAppointment(boolean appointment) {
            this.appointment = appointment;
        }

        public boolean isPreset() {
            return preset;
        }

        public void setPreset(boolean preset) {
            this.preset = preset;
        }
    }
}
