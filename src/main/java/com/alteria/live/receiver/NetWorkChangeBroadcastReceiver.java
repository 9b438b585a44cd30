/*
 * Turns every broadcast it receives into an EventBus event tagged NetWorkChange, carrying error
 * when no network is available and connect otherwise. The intent is ignored, and availability is
 * checked on the app context.
 */
package com.alteria.live.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alteria.live.bean.PostResult;
import com.alteria.live.common.AppContext;
import com.alteria.live.util.NetworkUtil;

import de.greenrobot.event.EventBus;

public class NetWorkChangeBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!NetworkUtil.isNetworkAvailable(AppContext.getContext())) {
            EventBus.getDefault().post(new PostResult("NetWorkChange", "error"));
        } else {
            EventBus.getDefault().post(new PostResult("NetWorkChange", "connect"));
        }
    }
}
