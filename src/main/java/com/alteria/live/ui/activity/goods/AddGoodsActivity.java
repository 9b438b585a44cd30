/*
 * Builds the screen for creating a goods listing: a title, a price, a description, up to five
 * gallery images and one detail image, sent together as a multipart POST. initData creates the
 * horizontal image strip and its adapter, which initListeners then relies on, so initData must run
 * first. Picker and preview activities return their results through onActivityResult, which keeps
 * the images list and the adapter in step and sets detailImage. The submit click checks every
 * field, disables the button and calls submitGoods. The server reply then either finishes the
 * activity, shows a login dialog or re-enables the button.
 */
package com.alteria.live.ui.activity.goods;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.GoodsBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.common.AppInitializer;
import com.alteria.live.ui.activity.mine.LoginActivity;
import com.alteria.live.ui.adapter.AddImgAdapter;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.util.RegUtil;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.util.UserUtils;
import com.alteria.live.view.CommonDialog;
import com.alteria.live.view.MyGridItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import vip.devkit.imagepicker.bean.ImageItem;
import vip.devkit.imagepicker.ui.ImageGridActivity;
import vip.devkit.imagepicker.ui.ImagePreviewDelActivity;
import vip.devkit.library.ListUtil;
import vip.devkit.library.Logcat;

public class AddGoodsActivity extends BaseActivity {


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
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.et_title_tag)
    TextView mEtTitleTag;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.tv_time_tag)
    TextView mTvTimeTag;
    @BindView(R.id.et_price)
    EditText mEtPrice;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.et_Introduction_tag)
    TextView mEtIntroductionTag;
    @BindView(R.id.et_Introduction)
    EditText mEtIntroduction;
    @BindView(R.id.iv_des_img)
    ImageView mIvDesImg;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    /**
     * Parsed from the "GoodsBean" extra in initViews and stays null when the activity starts
     * without extras.
     */
    private GoodsBean goodsBean;
    private AddImgAdapter adapter;
    /**
     * Upper bound on gallery images; handed to the adapter and used to work out how many more the
     * picker may return.
     */
    private int maxImageCount = 5;
    /**
     * Gallery images in the order chosen; the adapter is rebuilt from this list after each change,
     * and submitGoods uploads from it.
     */
    private List<ImageItem> images = new ArrayList<>();
    /**
     * Null until the single-image picker returns; submit refuses to proceed while it is null.
     */
    private ImageItem detailImage;

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            goodsBean = JSON.parseObject(bundle.getString("GoodsBean"), GoodsBean.class);
        }
    }

    @Override
    protected void initData() {
        mTvTitle.setText("新建商品");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        MyGridItemDecoration dividerItem = new MyGridItemDecoration(0);
        dividerItem.setColor(Color.parseColor("#ffffff"));
        dividerItem.setDividerSize(20);
        // Starts with an empty list; images arrive later through addImages in onActivityResult.
        adapter = new AddImgAdapter(R.layout.item_add_img, new ArrayList<ImageItem>(), maxImageCount);
        mRvList.addItemDecoration(dividerItem);
        mRvList.setLayoutManager(layoutManager);
        mRvList.setAdapter(adapter);

        // Each picker launch on this screen calls configurePicker again first, so this value is
        // replaced before any picker opens from here.
        AppInitializer.configurePicker(4);
    }

    @Override
    protected void initListeners() {
        // Uses the adapter built in initData, so calling this earlier would hit a null adapter.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter quickAdapter, View view, final int position) {

                Logcat.e("点击了 1：0/" + position + "/");
                List<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // Both storage permissions must be granted; if either is refused, the user gets a
                // toast and no picker or preview opens.
                XXPermissions.with(AddGoodsActivity.this).permission(permissions).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> requestCode, boolean isAllGranted) {

                        if (isAllGranted) {
                            // A tapped item named "img_add_default" opens the picker; any other
                            // item opens the preview. For example, with two images already chosen
                            // the picker is limited to 5 - 2 = 3 more.
                            if (((ImageItem) quickAdapter.getItem(position)).name.equals("img_add_default")) {
                                // pick as many images as are still free
                                AppInitializer.configurePicker(maxImageCount - adapter.getImages().size());
                                Intent intent = new Intent(AddGoodsActivity.this, ImageGridActivity.class);
                                startActivityForResult(intent, 257);

                            } else {
                                // 预览图片 （可删除）
                                Intent intentPreview = new Intent(AddGoodsActivity.this, ImagePreviewDelActivity.class);
                                // The whole list goes to the preview along with the tapped
                                // position; the edited list comes back with result code 1005 and
                                // replaces the images.
                                intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
                                intentPreview.putExtra("selected_image_position", position);
                                intentPreview.putExtra("extra_from_items", true);
                                // Request code 258 is also used for the detail-image picker;
                                // onActivityResult tells them apart by result code, 1005 for the
                                // preview and 1004 for the picker.
                                startActivityForResult(intentPreview, 258);
                            }
                        } else {
                            ToastUtil.show("请开启内存卡读写权限");
                        }
                    }

                    @Override
                    public void onDenied(List<String> requestCode, boolean neverAsk) {
                        ToastUtil.show("请开启内存卡读写权限");
                    }
                });
            }
        });
    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);


        Map<String, String> params = new HashMap<>();
    }


    @Override
    public void onSuccess(int code, String res) {
        super.onSuccess(code, res);
        Logcat.i("提交的内容：" + code + "/" + res);
        ResultBean resultJsonObject = ResultBean.parse(res);
        // Only code "1" counts as success; when parsing yields null, a fixed failure message is
        // shown instead of the server's.
        if (resultJsonObject == null || !resultJsonObject.getCode().equals("1")) {
            ToastUtil.show(resultJsonObject!=null?resultJsonObject.getMsg():"创建失败，请重试");
        }
    }


    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
    }


    @OnClick({R.id.ll_title_back, R.id.iv_des_img, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.iv_des_img:
                List<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                XXPermissions.with(this).permission(permissions).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> requestCode, boolean isAllGranted) {

                        if (isAllGranted) {
                            // the detail image is a single picture
                            AppInitializer.configurePicker(1);

                            Intent intent = new Intent(AddGoodsActivity.this, ImageGridActivity.class);
                            // With result code 1004, this request stores the first returned image
                            // as detailImage and shows it in mIvDesImg.
                            startActivityForResult(intent, 258);
                        } else {
                            ToastUtil.show("请开启内存卡读写权限");
                        }
                    }

                    @Override
                    public void onDenied(List<String> requestCode, boolean neverAsk) {
                        ToastUtil.show("请开启内存卡读写权限");
                    }
                });
                break;
            case R.id.tv_submit:
                // Checks run in a fixed order and the first failure shows its toast and returns,
                // so the user sees one message at a time.
                String strTitle = mEtTitle.getText().toString();
                String strPrice = mEtPrice.getText().toString();
                String strDes = mEtIntroduction.getText().toString();
                if (TextUtils.isEmpty(strTitle)) {
                    ToastUtil.show("请输入商品名称");
                    return;
                }
                if (TextUtils.isEmpty(strPrice)) {
                    ToastUtil.show("请输入商品价格");
                    return;
                }
                if (!RegUtil.isNumber(strPrice)) {
                    ToastUtil.show("请输入商品价格");
                    return;
                }
                // Rejects input whose numeric value is zero, such as "0" or "0.00", because both
                // parse to 0.0.
                if (Double.valueOf(strPrice) == 0) {
                    ToastUtil.show("商品价格必须大于零");
                    return;
                }
                if (TextUtils.isEmpty(strDes)) {
                    ToastUtil.show("请输入商品描述");
                    return;
                }
                if (ListUtil.isEmpty(images)) {
                    ToastUtil.show("请选择商品图片");
                    return;
                }
                if (detailImage == null) {
                    ToastUtil.show("请选择商品详情图片");
                    return;
                }

                showLoading();
                // Blocks repeat submits while the request runs; onError and non-success replies
                // re-enable the button, while success finishes the activity.
                mTvSubmit.setEnabled(false);
                submitGoods(strTitle, strPrice, strDes);
                break;
        }
    }

    private void submitGoods(String title, String price, String introduce) {
        Map<String, String> params = new HashMap<>();
        // Joining each value to "" turns it into a String for the form parameters.
        params.put("user_id", "" + UserUtils.getUserId(this));
        params.put("user_token", "" + UserUtils.getUserToken(this));
        params.put("title", "" + title);
        params.put("price", "" + price);
        params.put("introduce", "" + introduce);

        // Each gallery image becomes a part keyed "live_" plus its name; the "img_add_default"
        // entry is skipped so it is never uploaded.
        Map<String, File> files = new HashMap<>();
        if (images != null) {
            for (int i = 0; i < images.size(); i++) {
                if (!images.get(i).name.equals("img_add_default")) {
                    files.put("live_" + images.get(i).name, new File(images.get(i).path));
                }
            }
        }

        Logcat.i("提交的内容：" + params.toString() + "/1/f" + files.size());

        // onViewClicked only reaches this call after checking detailImage is non-null, so these
        // fields always take its name and path here.
        if (detailImage!=null){
            imageName = detailImage.name;
            imagePath = detailImage.path;
        }
        // Gallery files go under "images[]" and the detail image under "introduceImage"; an empty
        // image name is replaced by the current millisecond time plus ".jpg".
        OkHttpUtils.post().url(ApiUrls.getEndpoints().addGoodsUrl).params(params).files("images[]", files).addFile("introduceImage", TextUtils.isEmpty(imageName) ? System.currentTimeMillis() + ".jpg" : imageName, new File(imagePath)).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }



            @Override
            public void onError(Call call, Exception e, int id) {
                // Clears the loading state and re-enables submit so the user can retry after a
                // transport failure.
                ToastUtil.show("网络错误，请重试");
                dismissLoading();
                mTvSubmit.setEnabled(true);
            }

            public void handleResponse(String response, int id) {
                Logcat.i("提交的内容：" + response);
                dismissLoading();

                ResultBean resultJsonObject = JSON.parseObject(response,ResultBean.class);
                // Codes "10000" and "10001" mean the session is unusable and lead to the login
                // dialog; "1" is success; anything else is shown as a failure.
                if (resultJsonObject != null && (resultJsonObject.getCode().equals("10000") || resultJsonObject.getCode().equals("10001"))) {
                    showLoginInvalidDialog(resultJsonObject.getCode());
                } else if (resultJsonObject != null && resultJsonObject.getCode().equals("1")) {
                    ToastUtil.show(resultJsonObject!=null?resultJsonObject.getMsg():"创建成功");
                    // Hands result code 0 back to whichever activity started this one before
                    // closing.
                    setResult(0);
                    finish();
                } else {
                    mTvSubmit.setEnabled(true);
                    ToastUtil.show(resultJsonObject!=null?resultJsonObject.getMsg():"创建失败，请重试");

                }
            }
        });
    }


    // Clears the stored user and offers to log in again when the user is missing or the login has expired.
    public void showLoginInvalidDialog(String token) {
        UserUtils.clearUser(this);
        AppInitializer.create(this).initHttp();

        String title = "未登陆或者用户不存在";
        String message = "去登陆或者注册？";
        // "10001" switches to the expired-login wording; any other code keeps the not-logged-in
        // wording.
        if (token.equals("10001")) {
            title = "登录失效";
            message = "是否重新登录?";
        }
        new CommonDialog(this).setContent(title, message, false).setOnButtonClickListener(new CommonDialog.OnButtonClickListener() {
            @Override
            public void onButtonClick(int button, Dialog commonDialog, View view) {
                // Button 1 only closes the dialog; button 0 opens LoginActivity and then closes
                // it.
                if (button == 1) {
                    commonDialog.dismiss();
                } else if (button == 0) {
                    Intent intent = new Intent(AddGoodsActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    commonDialog.dismiss();
                }
            }
        }).build().show();
    }

    /**
     * Filled from detailImage inside submitGoods just before the upload is built.
     */
    String imageName = "";
    String imagePath = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004 is the result code for picker returns; 1005 is the result code for preview returns.
        if (resultCode == 1004) {
            switch (requestCode) {
                case 257:
                    if (data != null) {
                        // This local list shadows the field, so this.images is the running gallery
                        // list and images is only the new batch.
                        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                        Logcat.e("选择的图片数据：PHOTO_PICKER" + this.images.size() + "/" + Arrays.toString(images.toArray()));
                        this.images.addAll(images);
                        // The adapter is emptied and then refilled from the full list so it
                        // mirrors images without doubling. For example, with 2 images held and 3
                        // picked, images grows to 5 and the adapter shows those 5.
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                        adapter.addImages(this.images);
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.show("请重新选择");
                    }

                    break;
                case 258:

                    if (data != null) {
                        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                        Logcat.e("选择的图片数据：PHOTO_PICKER" + this.images.size() + "/" + Arrays.toString(images.toArray()));
                        if (!ListUtil.isEmpty(images)) {
                            // Only the first returned item is used, because the picker was limited
                            // to one image.
                            detailImage = images.get(0);
                            ImageLoader.of(this).load(new File(detailImage.path), mIvDesImg);
                        }

                    } else {
                        ToastUtil.show("请重新选择");
                    }
                    break;
            }
        } else if (resultCode == 1005) {//预览图片返回
            // Only the preview launched with request code 258 returns a changed gallery list here.
            if (data != null && requestCode == 258) {

                ArrayList<ImageItem> list = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (list != null) {
                    // The returned list replaces the old one wholesale, so any images deleted in
                    // the preview are gone from both images and the adapter.
                    images.clear();
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    images.addAll(list);
                    adapter.addImages(images);
                    adapter.notifyDataSetChanged();
                    Logcat.i("选择的图片数据：PHOTO_PICKER" + images.size() + "/" + Arrays.toString(list.toArray()));
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anchor_add_goods;
    }
}
