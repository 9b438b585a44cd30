/*
 * Receives WeChat SDK callbacks for payments. The IWXAPI built in onCreate dispatches the
 * launching intent, and any later intent passed to onNewIntent, back to onReq or onResp on this
 * activity. onResp turns a payment outcome into a toast and a PostResult tagged "wxPay" on the
 * default EventBus, so subscribers elsewhere learn of success, failure or cancellation. The
 * activity then closes itself.
 */
package com.alteria.live.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alteria.live.R;
import com.alteria.live.bean.PostResult;
import com.alteria.live.util.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import vip.devkit.library.Logcat;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

	
	/**
	 * Created in onCreate; onNewIntent relies on it already being set.
	 */
	private IWXAPI api;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Logcat.i("Pay------:onCreate " );
        
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID",true);
        Logcat.w("注册的APPiD:YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
    	 super.onNewIntent(intent);
    	 Logcat.i("Pay------:onNewIntent 15163184411516318441");
    	 // setIntent makes later getIntent calls return this newest intent rather than the one
    	 // that first started the activity.
    	 setIntent(intent);
         api.handleIntent(intent, this);
    }

	@Override
	public void onReq(BaseReq req) {
		Logcat.e("-------------onReq:"+ req.openId +"/"+ req.transaction);
		
	}

	@Override
	public void onResp(BaseResp resp) {
		Logcat.e("-------------onReq:"+ resp.errCode +"/"+ resp.errStr );
		// Only payment responses post a result, and only for codes 0, -1 (WeChat's general error)
		// and -2; any other code shows and posts nothing.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			if (resp.errCode == 0){
				ToastUtil.show("支付成功");
				EventBus.getDefault().post(new PostResult("wxPay", "Success"));
				
			}else if (resp.errCode == -1){
				ToastUtil.show("支付失败");
				EventBus.getDefault().post(new PostResult("wxPay", "fail"));
			}else if (resp.errCode == -2){
				ToastUtil.show("取消支付");
				EventBus.getDefault().post(new PostResult("wxPay", "cancel"));
			}
		}
		
		// Runs for every response type and code, so the activity closes after any response.
		finish();
	}
}
