/*
 * Holds seven face-beauty intensity values as public int fields and offers two separate ways to
 * get them. One is a static table of six numbered presets, built once at class load. The other is
 * a set of static get/set pairs, each reading and writing one value under its own key through
 * SharedPreferencesUtils with a caller-supplied Context. Nothing here copies the instance fields
 * into storage, or stored values into the fields. The field defaults, preset 4 and the getters'
 * fallbacks all use the same numbers: white 70, buffing 40, ruddy 40, bigEye 30, slimFace 40,
 * shortenFace 50, cheekPink 15.
 */
package com.alteria.live.pusher;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import vip.devkit.library.SharedPreferencesUtils;

public class  BeautyParams {
    /**
     * Set only by the one-argument constructor; the static accessors below take their own Context
     * argument instead.
     */
    Context context;
    //美白
    public int white = 70;
    //磨皮
    public int buffing = 40;
    //红润
    public int ruddy = 40;
    //大眼
    public int bigEye = 30;
    //瘦脸
    public int slimFace = 40;
    //短脸
    public int shortenFace = 50;
    //粉嫩
    public int cheekPink = 15;

    /**
     * Keyed 0 to 5 and filled once in the static block. The map and the objects in it are shared
     * and mutable, so changing a field of a preset changes it for every caller that reads that
     * preset.
     */
    public static final Map<Integer, BeautyParams> PRESETS = new HashMap<>();

    static {
        // Preset 0 sets every value to 0, turning all effects off.
        BeautyParams params0 = new BeautyParams();
        params0.buffing = 0;
        params0.white = 0;
        params0.ruddy = 0;
        params0.cheekPink = 0;
        params0.bigEye = 0;
        params0.slimFace = 0;
        params0.shortenFace = 0;

        // Presets 1 to 3 set only the skin values (buffing, white, ruddy) and leave every
        // face-shape value at 0; for example, preset 3 pairs the strongest white, 100, with
        // buffing 50.
        BeautyParams params1 = new BeautyParams();
        params1.buffing = 40;
        params1.white = 35;
        params1.ruddy = 10;
        params1.cheekPink = 0;
        params1.bigEye = 0;
        params1.slimFace = 0;
        params1.shortenFace = 0;

        BeautyParams params2 = new BeautyParams();
        params2.buffing = 60;
        params2.white = 80;
        params2.ruddy = 20;
        params2.cheekPink = 0;
        params2.bigEye = 0;
        params2.slimFace = 0;
        params2.shortenFace = 0;

        BeautyParams params3 = new BeautyParams();
        params3.buffing = 50;
        params3.white = 100;
        params3.ruddy = 20;
        params3.cheekPink = 0;
        params3.bigEye = 0;
        params3.slimFace = 0;
        params3.shortenFace = 0;

        // Preset 4 repeats the field defaults exactly, so it equals a freshly constructed
        // BeautyParams.
        BeautyParams params4 = new BeautyParams();
        params4.buffing = 40;
        params4.white = 70;
        params4.ruddy = 40;
        params4.cheekPink = 15;
        params4.bigEye = 30;
        params4.slimFace = 40;
        params4.shortenFace = 50;


        // Preset 5 combines the strongest white (100) and buffing (70) with the default face-shape
        // values 30, 40 and 50.
        BeautyParams params5 = new BeautyParams();
        params5.buffing = 70;
        params5.white = 100;
        params5.ruddy = 10;
        params5.cheekPink = 0;
        params5.bigEye = 30;
        params5.slimFace = 40;
        params5.shortenFace = 50;

        // Keys follow the variable numbers, so PRESETS.get(n) returns paramsN; any key outside 0
        // to 5 gets null from the HashMap.
        PRESETS.put(0, params0);
        PRESETS.put(1, params1);
        PRESETS.put(2, params2);
        PRESETS.put(3, params3);
        PRESETS.put(4, params4);
        PRESETS.put(5, params5);



    }


    /**
     * Leaves context null and every value at its field default.
     */
    public BeautyParams() {

    }

    public BeautyParams(Context context) {
       this.context=context;
    }

    /**
     * Reads key beautyWhite, passing 70 as the fallback, and casts the result to int. Each getter
     * pairs with the setter right after it under the same key string, so renaming a key in one
     * requires the same change in the other.
     */
    public static int getWhite(Context context) {
        return (int) SharedPreferencesUtils.getSP(context,"beautyWhite", 70);
    }
    public static void setWhite(Context context,int beautyWhite) {
        SharedPreferencesUtils.setSP(context,"beautyWhite", beautyWhite);
    }
    public static int getBuffing(Context context) {
        return (int) SharedPreferencesUtils.getSP(context,"beautyBuffing", 40);
    }
    public static void setBuffing(Context context,int beautyBuffing) {
        SharedPreferencesUtils.setSP(context,"beautyBuffing", beautyBuffing);
    }
    public static int getRuddy(Context context) {
        return (int) SharedPreferencesUtils.getSP(context,"beautyRuddy", 40);
    }
    public static void setRuddy(Context context,int beautyRuddy) {
        SharedPreferencesUtils.setSP(context,"beautyRuddy", beautyRuddy);
    }
    public static int getBigEye(Context context) {
        return (int) SharedPreferencesUtils.getSP(context,"beautyBigEye", 30);
    }
    public static void setBigEye(Context context,int beautyBigEye) {
        SharedPreferencesUtils.setSP(context,"beautyBigEye", beautyBigEye);
    }
    public static int getSlimFace(Context context) {
        return (int) SharedPreferencesUtils.getSP(context,"beautySlimFace", 40);
    }
    public static void setSlimFace(Context context,int beautySlimFace) {
        SharedPreferencesUtils.setSP(context,"beautySlimFace", beautySlimFace);
    }
    public static int getShortenFace(Context context) {
        return (int) SharedPreferencesUtils.getSP(context,"beautyShortenFace", 50);
    }
    public static void setShortenFace(Context context,int beautyShortenFace) {
        SharedPreferencesUtils.setSP(context,"beautyShortenFace", beautyShortenFace);
    }
    public static int getCheekPink(Context context) {
        return (int) SharedPreferencesUtils.getSP(context,"beautyCheekPink", 15);
    }
    public static void setCheekPink(Context context,int beautyCheekPink) {
        SharedPreferencesUtils.setSP(context,"beautyCheekPink", beautyCheekPink);
    }

    /**
     * Labels each value with the beauty-prefixed names also used as preference keys, but prints
     * this instance's fields, not the stored values.
     */
    @Override
    public String toString() {
        return "BeautyParams{" +
                "beautyWhite=" + white +
                ", beautyBuffing=" + buffing +
                ", beautyRuddy=" + ruddy +
                ", beautyCheekPink=" + cheekPink +
                ", beautySlimFace=" + slimFace +
                ", beautyShortenFace=" + shortenFace +
                ", beautyBigEye=" + bigEye +
                '}';
    }
}
