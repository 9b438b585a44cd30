/*
 * Lets the user edit an existing product. It loads the product's title, price, description,
 * description image and gallery from the server, lets the user change them, and posts the result
 * as a multipart form. The product number comes as JSON in the launching intent's extras and is
 * used both by the load request (tag 222) and by the submit. Gallery images are kept in imageItems
 * and mirrored into AddImgAdapter. Server images are marked by name and carry their server id in
 * addTime, so submitGoods can upload only new files and list the removed ids. Picker and preview
 * screens report back through onActivityResult with request codes 257, 258 and 260.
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

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.GoodsBean;
import com.alteria.live.bean.GoodsInfoEditBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.common.AppInitializer;
import com.alteria.live.ui.activity.mine.LoginActivity;
import com.alteria.live.ui.adapter.AddImgAdapter;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.util.RegUtil;
import com.alteria.live.util.UserUtils;
import com.alteria.live.util.ToastUtil;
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

public class EditGoodsActivity extends BaseActivity {


    String tempText = "";
    String tempTag = "";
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
    private GoodsBean goodsBean;
    private AddImgAdapter imageAdapter;
    /**
     * Stays null until a description image is picked under request 258. Only then is a file sent
     * as introduceImage; otherwise that part of the form is empty.
     */
    private ImageItem introduceImageItem;
    private int selectedIndex = 0;
    /**
     * Cap on gallery images. It is passed to the adapter and used to work out how many more images
     * the picker may return.
     */
    private int maxImageCount = 5;
    /**
     * Working gallery list. Items loaded from the server are named "yoga_edit_goods" and hold
     * their server id in addTime; newly picked items keep the picker's name and path. submitGoods
     * derives uploads and deletions from this list.
     */
    private List<ImageItem> imageItems = new ArrayList<ImageItem>();
    GoodsInfoEditBean goodsInfo;
    /**
     * Server image ids as they stood when the product was loaded. It is the baseline that
     * submitGoods compares against to find images the user removed.
     */
    List<Long> imageIds = new ArrayList<>();
    @Override
    protected void initViews() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // goodsBean is set only when extras exist. requestData and submitGoods both read its
            // goods number, so both depend on this extra having been supplied.
            goodsBean = JSON.parseObject(bundle.getString("GoodsBean"), GoodsBean.class);

            // Fetches the editable details. The response comes back to onSuccess with index 222,
            // which fills the form.
            requestData(222);

        }

    }

    @Override
    protected void initData() {
        mTvTitle.setText("编辑商品");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Lays the gallery out as a single horizontal row with white 20-unit dividers.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        MyGridItemDecoration myGridItemDecoration = new MyGridItemDecoration(0);
        myGridItemDecoration.setColor(Color.parseColor("#ffffff"));
        myGridItemDecoration.setDividerSize(20);
        imageAdapter = new AddImgAdapter(R.layout.item_add_img, new ArrayList<ImageItem>(), maxImageCount);

        mRvList.addItemDecoration(myGridItemDecoration);
        mRvList.setLayoutManager(linearLayoutManager);
        mRvList.setAdapter(imageAdapter);
    }

    @Override
    protected void initListeners() {
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, final int position) {
                Logcat.e("点击了 1：0/" + position + "/" + imageAdapter.getImages().size() + "/" + maxImageCount);


                // Both storage permissions are requested before either picking or previewing.
                // Denial in either callback only shows a toast.
                List<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                XXPermissions.with(EditGoodsActivity.this).permission(permissions).request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> permissions, boolean granted) {
                        if (granted) {
                            // The item named "img_add_default" is the add tile. The picker is
                            // limited to the free slots: for example, with 3 images and
                            // maxImageCount 5, configurePicker gets 2.
                            if (((ImageItem) adapter.getItem(position)).name.equals("img_add_default")) {

                                AppInitializer.configurePicker(maxImageCount - imageAdapter.getImages().size());
                                Intent intent = new Intent(EditGoodsActivity.this, ImageGridActivity.class);
                                startActivityForResult(intent, 257);
                            } else {
                                // Any other item opens the preview/delete screen with the whole
                                // list and the clicked position. The edited list comes back under
                                // request 260 with result code 1005.
                                Intent intent = new Intent(EditGoodsActivity.this, ImagePreviewDelActivity.class);
                                intent.putExtra("extra_image_items", (ArrayList<ImageItem>) imageAdapter.getImages());
                                intent.putExtra("selected_image_position", position);
                                intent.putExtra("extra_from_items", true);
                                startActivityForResult(intent, 260);
                            }

                        } else {
                            ToastUtil.show("请开启内存卡读写权限");
                        }
                    }

                    @Override
                    public void noPermission(List<String> permissions, boolean granted) {
                        ToastUtil.show("请开启内存卡读写权限");
                    }
                });

            }
        });
    }

    /**
     * Copies server data into the form. Each server image becomes an ImageItem marked
     * "yoga_edit_goods", with its server id in addTime and its URL as path. The item is appended
     * to imageItems and the id to imageIds. A null goodsInfo leaves the form untouched.
     */
    private void fillGoodsInfo(GoodsInfoEditBean goodsInfo) {
        if (goodsInfo != null) {
            mEtTitle.setText(goodsInfo.getTitle());
            mEtPrice.setText(goodsInfo.getPrice());
            mEtIntroduction.setText(goodsInfo.getIntroduce());
            ImageLoader.of(this).loadRoundedWithPlaceholder(goodsInfo.getIntroduce_image(), mIvDesImg, R.mipmap.img_default_add, 6);
            for (int j = 0; j < goodsInfo.getImageList().size(); j++) {
                ImageItem imageItem = new ImageItem();
                imageItem.addTime = goodsInfo.getImageList().get(j).getId();
                imageItem.name = "yoga_edit_goods";
                imageItem.path = goodsInfo.getImageList().get(j).getImageUrl();
                imageItems.add(imageItem);

                imageIds.add((long) goodsInfo.getImageList().get(j).getId());
            }

            // The adapter data is cleared before addImages, so it shows exactly imageItems and not
            // an extra copy.
            imageAdapter.getData().clear();
            imageAdapter.addImages(imageItems);
            imageAdapter.notifyDataSetChanged();

        }
    }


    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);

        Map<String, String> params = new HashMap<>();
        switch (eventTag) {
            case 222:
                params.put("goodsNumber", goodsBean.getGoodsNumber() + "");

                presenter.request(eventTag, this, ApiUrls.getEndpoints().goodsInfoEditUrl, params);
                break;
        }
    }

    @Override
    public void onSuccess(int index, String json) {
        super.onSuccess(index, json);
        Logcat.i("提交的内容：" + index + "/" + json);
        ResultBean dataBean = JSON.parseObject(json, ResultBean.class);
        if (dataBean != null && dataBean.getCode().equals("1")) {
            switch (index) {
                case 222:
                    goodsInfo = JSON.parseObject(dataBean.getData(), GoodsInfoEditBean.class);

                    fillGoodsInfo(goodsInfo);
                    break;
            }
        } else {
            ToastUtil.show(dataBean != null ? dataBean.getMsg() : "获取商品信息失败，请重试");
        }


    }

    @Override
    public void onFailure(int index, String result) {
        super.onFailure(index, result);

    }


    @OnClick({R.id.ll_title_back, R.id.iv_des_img, R.id.tv_submit})
    public void onViewClicked(View view) {
        String title;
        String price;
        String des;
        List<String> permissions;
        switch (view.getId()) {
            case R.id.ll_title_back:
                // Back leaves with RESULT_CANCELED and no save.
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.iv_des_img:
                permissions = new ArrayList<>();
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                XXPermissions.with(this).permission(permissions).request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> permissions, boolean granted) {
                        if (granted) {
                            // The picker is limited to one image for the description picture; the
                            // result comes back under 258.
                            AppInitializer.configurePicker(1);
                            Intent intent = new Intent(EditGoodsActivity.this, ImageGridActivity.class);
                            startActivityForResult(intent, 258);
                        } else {
                            ToastUtil.show("请开启内存卡读写权限");
                        }
                    }

                    @Override
                    public void noPermission(List<String> permissions, boolean granted) {
                        ToastUtil.show("请开启内存卡读写权限");
                    }
                });

                break;
            case R.id.tv_submit:
                title = mEtTitle.getText().toString();
                price = mEtPrice.getText().toString();
                des = mEtIntroduction.getText().toString();
                // Checks run in order, and the first failure shows a toast and returns, leaving
                // the submit button enabled.
                if (TextUtils.isEmpty(title)) {
                    ToastUtil.show("请输入商品名称");

                    return;
                } else if (TextUtils.isEmpty(price)) {
                    ToastUtil.show("请输入商品价格");
                    return;
                } else if (!RegUtil.isNumber(price)) {
                    ToastUtil.show("请输入商品价格");
                    return;
                } else if (Double.valueOf(price) == 0) {
                    ToastUtil.show("商品价格必须大于零");
                    return;
                } else if (TextUtils.isEmpty(des)) {
                    ToastUtil.show("请输入商品描述");
                    return;
                } else if (ListUtil.isEmpty(imageItems)) {
                    ToastUtil.show("请选择商品图片");
                    return;
                }
                // Submit stays disabled with loading shown until the callback either re-enables it
                // or finishes the activity.
                mTvSubmit.setEnabled(false);
                showLoading();
                submitGoods(title, price, des);
                break;
        }
    }

    /**
     * Builds one multipart POST to editGoodsUrl. Text fields and delImagesIdStr go as params, new
     * gallery files go under "images[]", and a newly picked description image goes under
     * "introduceImage".
     */
    private void submitGoods(String title, String price, String des) {
        Map<String, String> headPs = new HashMap<>();
        headPs.put("goodsNumber", goodsBean.getGoodsNumber());
        headPs.put("user_id", UserUtils.getUserId(this) + "");
        headPs.put("user_token", UserUtils.getUserToken(this) + "");
        headPs.put("title", title + "");
        headPs.put("price", price + "");
        headPs.put("introduce", des + "");
        Map<String, File> params = new HashMap<>();
        List<Long> delImages = new ArrayList<>();
        if (imageItems != null) {
            for (int i = 0; i < imageItems.size(); i++) {
                // Server-held items and the add tile are skipped, so only newly picked files are
                // uploaded. Files are keyed "live_" plus the item name, so two picks with the same
                // name keep only the last file.
                if (!imageItems.get(i).name.equals("yoga_edit_goods") && !imageItems.get(i).name.equals("img_add_default")) {
                    params.put("live_" + imageItems.get(i).name, new File(imageItems.get(i).path));
                }
            }
        }


        // Works out deleted images. imageIds2 holds the addTime of every current item, compareList
        // keeps the original ids still present, and the rest go to delImages. Example: original
        // [11, 12, 13], current items with ids 11 and 13 plus new picks, gives delImages [12].
        List<Long> imageIds2 = new ArrayList<>();
        for (ImageItem model : imageItems) {
            imageIds2.add(model.addTime);
        }

        List<Long> compareList = new ArrayList<>();
        compareList.addAll(imageIds);
        compareList.retainAll(imageIds2);

        for (int i = 0; i < imageIds.size(); i++) {
            if (!compareList.contains(imageIds.get(i))) {
                delImages.add(imageIds.get(i));
            }
        }


        Logcat.i("delImagesIdStr  ：" + imageIds.toString() + "/" + imageIds2.toString() + "/" + imageItems.size() + "/" + compareList.toString() + "/" + delImages.toString());
        // Strips the brackets from the list text: [12, 14] becomes "12, 14", and an empty list
        // becomes "".
        headPs.put("delImagesIdStr", delImages.toString().replace("[", "").replace("]", "") + "");
        for (String key : params.keySet()) {
            Logcat.i("提交的内容：" + key);
        }

        // 图片
        Map<String, File> fileDefinedBody = new HashMap<>();

        // When no new description image was picked, this map stays empty and the existing server
        // image is left as it is.
        if (introduceImageItem != null) {
            fileDefinedBody.put("Live_" + introduceImageItem.name, new File(introduceImageItem.path));
        }


        Logcat.i("提交的内容：" + headPs.toString() + "/" + "1" + "/" + params.size() + "/" + delImages.toString());
        OkHttpUtils.getInstance();
        OkHttpUtils.post()
                .url(ApiUrls.getEndpoints().editGoodsUrl)
                .params(headPs)
                .files("images[]", params)

                .files("introduceImage", fileDefinedBody)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.show("网络错误，请重试");
                        dismissLoading();
                        mTvSubmit.setEnabled(true);
                    }

                    public void handleResponse(String response, int id) {
                        Logcat.i("提交的内容：" + response);

                        dismissLoading();
                        ResultBean dataBean = JSON.parseObject(response, ResultBean.class);
                        // A null dataBean fails both code checks and ends in the last branch,
                        // which replaces info with the failure text.
                        String info = dataBean != null ? dataBean.getMsg() : "创建成功";
                        // Codes "10000" and "10001" mean the login is missing or has expired. They
                        // lead to showLoginInvalidDialog rather than a plain error.
                        if (dataBean != null && (dataBean.getCode().equals("10000") || dataBean.getCode().equals("10001"))) {
                            showLoginInvalidDialog(dataBean.getCode());
                        } else if (dataBean != null && dataBean.getCode().equals("1")) {
                            ToastUtil.show(info);
                            setResult(RESULT_CANCELED);
                            finish();
                        } else {
                            // Any other code re-enables submit so the form can be sent again.
                            mTvSubmit.setEnabled(true);
                            info = dataBean != null ? dataBean.getMsg() : "创建失败，请重试";
                            ToastUtil.show(info);
                        }


                    }

                });


    }

    /**
     * The stored user is cleared and HTTP re-initialised before the dialog appears. Code "10001"
     * picks the second title and text pair; any other code keeps the first. Button 0 opens
     * LoginActivity in a new task, and button 1 only dismisses.
     */
    public void showLoginInvalidDialog(String code) {
        UserUtils.clearUser(EditGoodsActivity.this);
        AppInitializer.create(EditGoodsActivity.this).initHttp();
        String title = "未登陆或者用户不存在";
        String contentStr = "去登陆或者注册？";
        if (code.equals("10001")) {
            title = "登录失效";
            contentStr = "是否重新登录?";
        }

        new CommonDialog(EditGoodsActivity.this)
                .setContent(title, contentStr, false)
                .setOnButtonClickListener(new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(int which, Dialog dialog, View view) {
                        if (which == 1) {
                            dialog.dismiss();
                        } else if (which == 0) {
                            Intent intent = new Intent(EditGoodsActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            EditGoodsActivity.this.startActivity(intent);
                            dialog.dismiss();
                        }
                    }
                })
                .build().show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1004) {
            switch (requestCode) {

                case 257:
                    if (data != null) {
                        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                        Logcat.e("选择的图片数据：PHOTO_PICKER" + imageItems.size() + "/" + Arrays.toString(images.toArray()));
                        // New picks are appended to the existing list, and the adapter is rebuilt
                        // from the full list. For example, 3 kept images plus 2 picks gives 5
                        // items.
                        imageItems.addAll(images);
                        imageAdapter.getData().clear();
                        imageAdapter.notifyDataSetChanged();
                        imageAdapter.addImages(imageItems);
                        imageAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.show("请重新选择");
                    }

                    break;
                case 258:
                    if (data != null) {
                        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                        Logcat.e("选择的图片数据：PHOTO_PICKER" + imageItems.size() + "/" + Arrays.toString(images.toArray()));
                        if (!ListUtil.isEmpty(images)) {
                            // Only the first returned image is used, matching the one-image limit
                            // set before the picker opened.
                            introduceImageItem = images.get(0);
                            ImageLoader.of(this).load(new File(introduceImageItem.path), mIvDesImg);
                        }

                    } else {
                        ToastUtil.show("请重新选择");
                    }

                    break;
            }
        } else if (resultCode == 1005) {
            //添加预览返回的图片集合
            if (data != null && requestCode == 260) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    // The preview screen returns the list that remains, which replaces imageItems.
                    // A server image removed there loses its addTime from imageIds2 and is listed
                    // for deletion at submit.
                    imageItems.clear();
                    imageAdapter.getData().clear();
                    imageAdapter.notifyDataSetChanged();
                    imageItems.addAll(images);
                    imageAdapter.addImages(imageItems);
                    imageAdapter.notifyDataSetChanged();
                    Logcat.i("选择的图片数据：PHOTO_PICKER" + imageItems.size() + "/" + Arrays.toString(images.toArray()));
                }
            }
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_anchor_add_goods;
    }

}
