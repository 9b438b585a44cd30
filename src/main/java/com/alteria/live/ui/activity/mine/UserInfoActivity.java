/*
 * Shows the signed-in user's profile and lets the user edit name, sex, region and avatar. initData
 * fills the views from the stored user, then builds a region picker whose data loadAddressList
 * reads from the address.json asset into two parallel lists, so index i of one matches index i of
 * the other. The sex and region pickers write their choices into the sexCode, province and city
 * fields, and onActivityResult keeps a picked image in selectedImage. The save button checks the
 * name and the sex label, then submitUserInfo posts these fields, plus the image if one was
 * picked, as one multipart request and acts on the returned code.
 */
package com.alteria.live.ui.activity.mine;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.XXPermissions;
import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.alteria.common.util.DateFormatterUtil;
import com.alteria.common.util.KeyboardUtil;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.AddressBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.UserBean;
import com.alteria.live.common.AppInitializer;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.util.UserUtils;
import com.alteria.live.view.BottomPopupWindow;
import com.alteria.live.view.CircleImageView;
import com.alteria.live.view.CommonDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import vip.devkit.imagepicker.ImagePicker;
import vip.devkit.imagepicker.bean.ImageItem;
import vip.devkit.imagepicker.ui.ImageGridActivity;
import vip.devkit.imagepicker.view.CropImageView;
import vip.devkit.library.ListUtil;
import vip.devkit.library.Logcat;
import vip.devkit.library.SharedPreferencesUtils;
import vip.devkit.library.StringUtil;
import vip.devkit.view.common.dtextview.DrawableTextView;

public class UserInfoActivity extends BaseActivity {
    @BindView(R.id.ll_title_back)
    LinearLayout mLlTitleBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.ll_title_right)
    LinearLayout mLlTitleRight;
    @BindView(R.id.ll_common_layout)
    LinearLayout mLlCommonLayout;
    @BindView(R.id.iv_hp)
    CircleImageView mIvHp;
    @BindView(R.id.tv_hp)
    DrawableTextView mTvHp;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.iv_name)
    ImageView mIvName;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.iv_sex)
    ImageView mIvSex;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.iv_address)
    ImageView mIvAddress;
    @BindView(R.id.tv_register_time)
    TextView mTvRegisterTime;
    /**
     * Rebuilt on every avatar tap by showPhotoPopup; the popup's own click handlers close it
     * through this field.
     */
    BottomPopupWindow photoPopup;


    /**
     * Holds whichever picker was built last: showAddressPicker builds the region picker during
     * initData, every sex tap replaces it with a new sex picker in showSexPicker, and a region tap
     * builds the region picker again.
     */
    OptionsPickerView optionsPicker;
    /**
     * Form state read by submitUserInfo: inputName is taken from the name box at save time,
     * province and city start from the stored user and are replaced by the region picker, and
     * sexCode is set by the sex picker or by the save handler from the sex label.
     */
    private String inputName, province, city,sexCode;
    /**
     * The sex picker's index selects from this list, so index 0 must stay 男 and index 1 女,
     * matching the codes 1 and 2 used elsewhere.
     */
    private List<String> sexOptions = new ArrayList<>();
    /**
     * Kept parallel to cityLists; loadAddressList clears and refills both together.
     */
    private List<AddressBean> addressList=new ArrayList<>();
    /**
     * Entry i is the city list of addressList entry i, which is how the region picker's second
     * wheel resolves options2.
     */
    private List<List<AddressBean.CityListBean>> cityLists =new ArrayList<>();
    // 选择的图片
    ImageItem selectedImage=null;

    /**
     * Appends the two sex labels; every call adds them again, so this must run once per activity.
     */
    @Override
    protected void initViews() {
        sexOptions.add("男");
        sexOptions.add("女");
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Fills the form from the stored user when there is one, then builds the region picker, which
     * also loads the address data without showing it.
     */
    @Override
    protected void initData() {
        mTvTitle.setText("个人资料");
        mTvTitleRight.setText("保存");
        mTvTitleRight.setTextSize(16);
        UserBean bean = UserUtils.getUser(this);
        if (bean != null) {
            mEtName.setText(bean.getUsername());
            // Displays country, province and city joined by spaces, but only province and city are
            // kept for submission; submitUserInfo sends a fixed country.
            mTvAddress.setText(bean.getCountry() + " " + bean.getProvince() + " " + bean.getCity());
            // A stored sex of 1 shows as 男, 2 as 女, and every other value, 0 included, as 未知.
            mTvSex.setText(bean.getSex() == 1 ? "男" : bean.getSex() == 2 ? "女" : "未知");
            mTvRegisterTime.setText(DateFormatterUtil.getDateByFormat(Long.valueOf(bean.getRegister_time()), "yyyy-MM-dd"));
            ImageLoader.of(this).loadUserAvatarRounded(bean.getHeadimgurl(), mIvHp, R.drawable.icon_default_user);

            // Seeds the submitted region with the stored one, so saving without touching the
            // region picker sends the same province and city back.
            province = bean.getProvince();
            city = bean.getCity();
        }

        // Builds the region picker and fills addressList now; later region taps use whether
        // addressList is empty to choose between rebuilding and showing, or loading behind a
        // loading dialog.
        showAddressPicker();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    /**
     * One handler for every bound click, dispatched by view id; each avatar, sex and region case
     * lists both its text and its icon id, so either one opens the same flow.
     */
    @OnClick({R.id.ll_title_back, R.id.ll_title_right, R.id.iv_hp, R.id.tv_sex, R.id.iv_sex, R.id.tv_address, R.id.iv_address, R.id.tv_hp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back://返回
                finish();
                break;
            case R.id.ll_title_right://提交
                KeyboardUtil.hideKeyboardForActivity(UserInfoActivity.this);
                // The name is read only here, at save time, and the sex is checked through its
                // displayed label rather than through sexCode.
                inputName = mEtName.getText().toString();
                String s = mTvSex.getText().toString();

                // An empty name stops the save first, then a label of 未知 or the prompt 选择性别 stops
                // it; for example, a user stored with sex 0 sees 未知 and must pick a sex before
                // saving.
                if (StringUtil.isEmpty(inputName)) {
                    ToastUtil.show("请输入姓名");
                } else if (s.equals("未知") || s.equals("选择性别")) {
                    ToastUtil.show("请选择性别");
                } else {
                    // Maps the label back to the code sent to the server: 男 gives "1", 女 gives
                    // "2", and any other label gives "0".
                    if (s.equals("男")) {
                        sexCode = "1";
                    } else if (s.equals("女")) {
                        sexCode = "2";
                    } else {
                        sexCode = "0";
                    }
                    submitUserInfo();
                }
                break;
            case R.id.iv_hp://头像
            case R.id.tv_hp:
                // Storage read and write are requested together; the popup opens only when all are
                // granted, and a partial or refused grant shows the same toast.
                List<String> list = new ArrayList<>();
                list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                XXPermissions.with(this).permission(list).request(new com.hjq.permissions.OnPermission() {
                    @Override
                    public void hasPermission(List<String> list, boolean all) {
                        if (all) {
                            showPhotoPopup();
                        } else {
                            ToastUtil.show("请开启内存卡读写权限");
                        }
                    }

                    @Override
                    public void noPermission(List<String> list, boolean all) {
                        ToastUtil.show("请开启内存卡读写权限");
                    }
                });
                break;
            case R.id.iv_sex:
            case R.id.tv_sex:
                // A new sex picker replaces optionsPicker on every tap, so a region picker built
                // earlier is no longer referenced afterwards.
                KeyboardUtil.hideKeyboardForActivity(UserInfoActivity.this);
                showSexPicker();
                break;
            case R.id.iv_address:
            case R.id.tv_address:
                if (KeyboardUtil.isKeyboardShowing(this)) {
                    KeyboardUtil.hideKeyboardForActivity(UserInfoActivity.this);
                }

                // optionsPicker may still hold the sex picker or a region picker that is open, so
                // any showing picker is closed before the region picker is rebuilt.
                if (optionsPicker != null && optionsPicker.isShowing()) {
                    optionsPicker.dismiss();
                }
                // With data already loaded, showAddressPicker rebuilds the picker and its cascade
                // and it is shown here; with none, loadAddressList(true) reads the asset
                // synchronously between the loading dialog calls and shows the picker itself when
                // data comes back.
                if (!ListUtil.isEmpty(addressList)) {
                    showAddressPicker();
                    optionsPicker.show();
                } else {
                    showLoadingDialog("加载地址中...");
                    loadAddressList(true);
                    dismissLoading();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Collects the state gathered by the pickers and the save handler into form fields and posts
     * them with an optional image as one multipart request; the callback chooses between ending
     * the session, success and showing the server message.
     */
    private void submitUserInfo() {
        Map<String, String> param = new HashMap<>();
        // The + "" concatenation turns id and token into text; a null token becomes the text
        // "null".
        param.put("user_id", UserUtils.getUserId(this) + "");
        param.put("user_token", "" + UserUtils.getUserToken(this));
        param.put("userName", inputName);
        param.put("sex", "" + sexCode);
        param.put("country", "中国");
        // province and city are sent as text even when null, giving "null" when neither the stored
        // user nor the picker set them.
        param.put("province", province + "");
        param.put("city", city + "");
        Logcat.e("----------" + JSON.toJSONString(param));


        com.zhy.http.okhttp.OkHttpUtils.getInstance();

        //-----参数二 图片
        if (selectedImage != null) {
            String imgkey = "Live_" + selectedImage.name;
            Logcat.e("----------" + selectedImage.name);
            File file = new File(selectedImage.path);
        }

        // The image goes under the form field headImage, keyed by "live_" plus the image name;
        // with no image the map stays empty and only text fields are added.
        Map<String, File> files = new HashMap<>();
        if (selectedImage != null) {
            String imgkey = "live_" + selectedImage.name;
            files.put(imgkey, new File(selectedImage.path));
        }

        Logcat.e("----------" + JSON.toJSONString(param));
        com.zhy.http.okhttp.OkHttpUtils
                .post()
                .url(ApiUrls.getEndpoints().editUserInfoUrl)
                .params(param)
                .files("headImage", files)
                .build()
                .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.show("网络错误");
                    }

                    @Override
                    public void onResponse(final String content, int id) {
                        Logcat.i("eventTag:" + id + "/" + content);

                        ResultBean result = JSON.parseObject(content, ResultBean.class);
                        // 10000 and 10001 end the local session through showLoginInvalidDialog; "1" means
                        // saved; any other code shows the server message and keeps the screen
                        // open.
                        if (result.getCode().equals("10000") || result.getCode().equals("10001")) {//未登录 或者 用户不存在
                            showLoginInvalidDialog(result.getCode());
                        } else if (result.getCode().equals("1")) {
                            ToastUtil.show("修改成功");
                            // Hands result code 0 back to the caller before closing.
                            setResult(0);
                            finish();
                        } else {
                            ToastUtil.show(result.getMsg());
                        }

                    }
                });
    }

    /**
     * Clears the stored user and sets up HTTP again before asking, so the local session is gone
     * whichever button is pressed; code 10001 picks the expired-login wording and any other code
     * the not-logged-in wording.
     */
    public void showLoginInvalidDialog(String code) {
        UserUtils.clearUser(this);
        AppInitializer.create(this).initHttp();
        String txt1 = "未登陆或者用户不存在";
        String txt2 = "去登陆或者注册？";
        if (code.equals("10001")) {
            txt1 = "登录失效";
            txt2 = "是否重新登录?";
        }
        new CommonDialog(this)
                .setContent(txt1, txt2, false)
                .setOnButtonClickListener(new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(int index, Dialog dialog, View v) {
                        // Index 1 only closes the dialog; index 0 starts LoginActivity in a new
                        // task and then closes it.
                        if (index == 1) {
                            dialog.dismiss();
                        } else if (index == 0) {
                            Intent intent = new Intent(UserInfoActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            UserInfoActivity.this.startActivity(intent);
                            dialog.dismiss();
                        }
                    }
                })
                .build().show();
    }


    /**
     * Inflates and shows a new bottom popup on every call; both choices set circle cropping and
     * open the image grid with request 257, which onActivityResult checks, and the camera choice
     * also adds the TAKE extra.
     */
    public void showPhotoPopup() {
        View popup = View.inflate(this, R.layout.pop_layout_picker, null);
        photoPopup = new BottomPopupWindow(this, popup);
        photoPopup.setFocusable(true);
        photoPopup.setBackgroundDrawable(new BitmapDrawable());
        photoPopup.setAnimationStyle(android.R.style.Animation_Dialog);
        photoPopup.setLayoutWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        photoPopup.setDimColor(Color.parseColor("#a0000000"));
        photoPopup.applyDim();
        photoPopup.setContentView(popup);
        photoPopup.showAtLocation(getContentFrame(), Gravity.BOTTOM, 0, 0);
        popup.findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The crop style is set on the shared picker configuration just before launch, so
                // it is in force for this pick.
                AppInitializer.configureCrop(CropImageView.Style.CIRCLE);
                Intent intent = new Intent(UserInfoActivity.this, ImageGridActivity.class);
                intent.putExtra("TAKE", true);
                startActivityForResult(intent, 257);
                photoPopup.dismiss();
            }
        });
        popup.findViewById(R.id.tv_photo).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AppInitializer.configureCrop(CropImageView.Style.CIRCLE);
                Logcat.d("-----------" + ImagePicker.getInstance().isCrop() + "/" + ImagePicker.getInstance().isShowCamera());
                Intent intent = new Intent(UserInfoActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, 257);
                photoPopup.dismiss();
            }
        });
        popup.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                photoPopup.dismiss();
            }
        });
    }


    /**
     * Builds a fresh picker on every call and stores it in optionsPicker; the select callback
     * writes both the label and sexCode, for example index 1 sets 女 and "2".
     */
    public void showSexPicker() {
        optionsPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(
                this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mTvSex.setText(sexOptions.get(options1));
                if (sexOptions.get(options1).equals("男")) {
                    sexCode = "1";
                } else if (sexOptions.get(options1).equals("女")) {
                    sexCode = "2";
                } else {
                    sexCode = "0";
                }
            }
        })
                .setTitleText("选择性别")
                .setTitleSize(16)
                .setContentTextSize(14)
                .setCancelColor(ColorUtil.getColor(R.color.theme_text_1)).setSubmitColor(ColorUtil.getColor(R.color.theme_text_1)).setTextColorOut(ColorUtil.getColor(R.color.theme_text_2)).setTextColorCenter(ColorUtil.getColor(R.color.theme_text_1))
                .build();
        optionsPicker.setPicker(sexOptions);
        optionsPicker.show();

    }


    /**
     * Builds a two-wheel region picker into optionsPicker, then attaches the province and city
     * cascade without showing it. The callback reads addressList and cityLists by the chosen
     * indices: options1 = 3 with options2 = 0 takes the province at 3 and the first city of
     * cityLists.get(3), setting the label and the province and city fields.
     */
    public void showAddressPicker() {
        optionsPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                mTvAddress.setText(addressList.get(options1).getRegion_name() + " " + cityLists.get(options1).get(options2).getRegion_name());
                province = addressList.get(options1).getRegion_name();
                city = cityLists.get(options1).get(options2).getRegion_name();
            }
        })
                .setTitleText("选择地区")
                .setTitleSize(16)
                .setContentTextSize(14)
                .setCancelColor(ColorUtil.getColor(R.color.theme_text_1)).setSubmitColor(ColorUtil.getColor(R.color.theme_text_1)).setTextColorOut(ColorUtil.getColor(R.color.theme_text_2)).setTextColorCenter(ColorUtil.getColor(R.color.theme_text_1))
                .build();


        // Must follow the build, because loadAddressList calls setPicker on the picker just
        // assigned to optionsPicker.
        loadAddressList(false);
    }


    /**
     * Handles only request 257 with result code 1004; any other pair returns without touching the
     * current image.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != 1004 || requestCode != 257) {
            return;
        }

        //添加图片返回
        if (data != null) {
            // Only the first returned image is kept; it replaces any earlier pick and is shown as
            // a preview, while the upload waits for the save button.
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            Logcat.i("PHOTO_PICKER_A 选择的图片数据：PHOTO_PICKER:" + images.size() + "/" + Arrays.toString(images.toArray()) );
            if (!ListUtil.isEmpty(images)) {
                selectedImage = images.get(0);
                ImageLoader.of(this).loadUserAvatar(new File(selectedImage.path), mIvHp);
            }
        } else {
            ToastUtil.show("请重新选择");
        }



    }

    /**
     * Reads and parses the address asset on the calling thread, empties both lists and refills
     * them in parallel; when parsing yields nothing, both lists stay empty and setPicker is not
     * called. A non-empty parse is also saved to shared preferences under addressJson.
     */
    private void loadAddressList(boolean isShow){
        String json = readAssetFile("address.json", this);
        List<AddressBean> list = JSON.parseArray(json, AddressBean.class);
        if (addressList.size() > 0) {
            addressList.clear();
        }
        if (cityLists.size() > 0) {
            cityLists.clear();
        }
        if (!ListUtil.isEmpty(list)) {
            SharedPreferencesUtils.setSP(this, "addressJson", JSON.toJSONString(list));
            Logcat.i("------开始---------" + (System.currentTimeMillis() / 1000) + "/" + new SimpleDateFormat("yyyy/MM/dd HH:mm:ss:").format(new Date()));

            int size=list.size();
            addressList.addAll(list);
            for (int i = 0; i < size; i++) {
                List<AddressBean.CityListBean> cityList = list.get(i).getCityList();
                // The cast requires each parsed city list to be an ArrayList at runtime.
                cityLists.add((ArrayList<AddressBean.CityListBean>) cityList);
            }
            Logcat.i("------结束---------" + (System.currentTimeMillis() / 1000) + "/" + new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));

            //添加级联数据
            optionsPicker.setPicker(addressList, cityLists);
            if (isShow)
                optionsPicker.show();
        } else {
            Logcat.i("empty");
        }

    }

    /**
     * 读取 assets 中的文件
     */
    public static String readAssetFile(String fileName, Context context) {

        // Lines are joined with no separator, which drops line breaks; on an IOException a toast
        // is shown and whatever was read so far, possibly nothing, is returned.
        StringBuilder stringBuilder = new StringBuilder();

        AssetManager am = context.getAssets();

        String line;
        // try-with-resources closes the reader, and the asset stream under it, on both normal exit
        // and an exception.
        try (BufferedReader br = new BufferedReader(new InputStreamReader(am.open(fileName)))) {

            while ((line = br.readLine()) != null) {

                stringBuilder.append(line);

            }

        } catch (IOException e) {
            ToastUtil.show("获取地址失败，请稍后再试");
        }

        return stringBuilder.toString();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
