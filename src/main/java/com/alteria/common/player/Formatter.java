/*
 * Turns a millisecond count into a clock string, padding minutes and seconds to two digits and
 * showing hours only when nonzero.
 */
package com.alteria.common.player;

public class Formatter {
        /** 格式化时间，将毫秒转换为[时:]分:秒格式 */
        public static String formatTime(int time){
            int second = time / 1000;
            int sec = second % 60;
            int s = second / 60;
            int min = s % 60;
            // Example: 3725000 ms gives second 3725, sec 5, s 62, min 2 and hour 1, so the result
            // is "01:02:05".
            int hour = s / 60;
            String str = "";
            if(hour > 9){
                str = str + hour + ":";
            }else if(hour > 0){
                str = str + "0" + hour + ":";
            }

            if(min > 9){
                str = str + min + ":";
            }else if(min > 0){
                str = str + "0" + min + ":";
            }else {
                str = str + "00:";
            }

            // Any negative input leaves every part at or below zero, so the result is "00:00".
            if(sec > 9){
                str = str + sec;
            }else if(sec > 0){
                str = str + "0" + sec;
            }else {
                str = str + "00";
            }

            return str;
        }
    }
