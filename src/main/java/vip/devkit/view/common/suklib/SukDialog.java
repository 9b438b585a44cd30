/*
 * Builds and shows a bottom-anchored dialog where a shopper picks one option from each of up to
 * three specification rows and a quantity, and reports the choice to a SukResponse. Callers first
 * set the shared singleton's labels, colors, titles and flags through the init methods, then call
 * initDialog with the price beans and the three option lists, then show. initDialog stores the
 * lists, and initSukUI, setListener and initView all read them as shared state. Each tag click
 * looks up the price bean whose three attributes match the selected option names, and refreshes
 * the price, stock limit and code text. Submit checks that every non-empty row has a selection,
 * then sends both a JSON string of selected indices and a SuKResultBean.
 */
package vip.devkit.view.common.suklib;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

import vip.devkit.view.common.R;
import vip.devkit.view.common.suklib.model.SuKResultBean;
import vip.devkit.view.common.suklib.model.SukPriceBean;
import vip.devkit.view.common.suklib.model.SukResponse;
import vip.devkit.view.common.suklib.view.AmountView;
import vip.devkit.view.common.flowlayout.FlowLayout;
import vip.devkit.view.common.flowlayout.TagAdapter;
import vip.devkit.view.common.flowlayout.TagFlowLayout;
import vip.devkit.view.common.util.CommonLibUtil;

/**
 * 商品的选取规格对象的Dialog的自定义
 */
public class SukDialog {

    private static final String TAG = "AppSukDialog";
    /**
     * Lazily created by getInstance. Every configuration field below lives on this one object, so
     * values set for one dialog carry over to the next unless they are set again.
     */
    private static SukDialog single = null;
    /**
     * Holds the context from the latest initDialog call; Glide and the "请选择规格" toast both use it.
     */
    Context context;

    private LayoutInflater mInflater;
    private AmountView amountView;// 数字加减框


    private String sukOneTile;// 规格的标题(一)
    private String sukTwoTitle;// 规格的标题(二)
    private String sukThreeTitle;// 规格的标题(三)


    /**
     * Stays null until initDialog runs; show and every listener rely on it.
     */
    private Dialog dialog;

    /**
     * Starts with DefaultPrice. A tag click overwrites it with a matching bean's price, and submit
     * parses it back into a double.
     */
    private TextView mSukPrice;

    /**
     * Read only while initDialog runs, so initBooData must be called before initDialog to take
     * effect.
     */
    private boolean isDefaultSelect = false;   //设置规格是否默认选中。
    private boolean isClose = false; // 设置点击空白是否关闭面板

    /**
     * Shown in tv_suk_price_type with ":" appended, for example "价格:".
     */
    private String PriceType = "价格"; // 价格的描述
    private String GoodsName = "商品名称"; // 商品的名称
    private String GoodsCode = "G20170908"; // 商品的编号
    private String ImageUrl = ""; // 商品的图片
    /**
     * Shown as the price until a click finds a matching bean, so submit reports this value, for
     * example 168.0, if nothing ever matched.
     */
    private double DefaultPrice = 168.00; // 商品的默认价格
    private String AmountViewHint = ""; // 数字框的描述
    /**
     * Passed to the amount view as its stock limit at creation; a matching bean's stock replaces
     * it.
     */
    private int DefaultStock = 50; //商品的默认库存

    /**
     * This color and the two below go through Color.parseColor, so they must use a form like
     * "#RRGGBB" or be null.
     */
    private String btnSubmitColor = "#0aaadc"; // 提交按钮的颜色
    private String btnPriceColor = "#fd0000"; // 价格的文本颜色

    private String btnSubmitTxtColor = "#ffffff"; //提交按钮的文本颜色
    private boolean isVisible = true; //商品的编号是否显示

    /**
     * These three lists are replaced by the caller's lists in initDialog. A selected position in
     * each tag row is an index into the matching list.
     */
    List<String> sukOne = new ArrayList<>();// 规格list第一行的数据
    List<String> sukTwo = new ArrayList<>();// 规格list第二行的数据
    List<String> sukThree = new ArrayList<>();// 规格list第三行的数据

    List<SukPriceBean> mPriceBean = new ArrayList<>();  //保存所有的Price实体类

    /**
     * Not synchronized; a second call returns the same object with whatever state earlier callers
     * left.
     */
    public static SukDialog getInstance() {
        if (single == null) single = new SukDialog();
        return single;
    }

    /**
     * 初始化dialog
     */
    @TargetApi(Build.VERSION_CODES.M)
    public Dialog initDialog(final Context context,List<SukPriceBean> mPriceBean,List<String> sukOne,List<String> sukTwo,List<String> sukThree, final SukResponse sukResponse) {
        // The lists are kept by reference and must be assigned first, because initSukUI, the
        // adapters and the listeners all read these fields.
        this.context = context;
        this.sukOne = sukOne;
        this.sukTwo = sukTwo;
        this.sukThree = sukThree;
        this.mPriceBean = mPriceBean;

        // The content layout must be set before any findViewById below, or those lookups have no
        // views to find.
        dialog = new Dialog(context, R.style.quick_option_dialog);
        dialog.setContentView(R.layout.window_suk);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        // Copying the current attributes first keeps the style's other window settings; only width
        // and height change, giving a full-width panel sized to its content.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // A transparent window background lets the layout's own background and the bottom gravity
        // define how the panel looks.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));// 设置窗口背景
        //点击空白焦点
        dialog.setCanceledOnTouchOutside(isClose);
        //设置dialog动画
        dialog.getWindow().setWindowAnimations(R.style.popWindow_anim_style);

        //设置数字框的描述
       amountView =new AmountView(context,AmountViewHint);
       // The view used from here on is the one from the window_suk layout, so setGoods_storage and
       // getAmount act on what the user sees.
       amountView = (AmountView) dialog.findViewById(R.id.aw_view);
       // Sets the starting stock limit; a tag click that finds a matching bean replaces it with
       // that bean's stock.
       amountView.setGoods_storage(DefaultStock);


       final TagFlowLayout vTag1 = (TagFlowLayout) dialog.findViewById(R.id.view_tag1);//规格的Tag标签行1
       final TagFlowLayout vTag2 = (TagFlowLayout) dialog.findViewById(R.id.view_tag2);//规格的Tag标签行2
       final TagFlowLayout vTag3 = (TagFlowLayout) dialog.findViewById(R.id.view_tag3);//规格的Tag标签行3

       mSukPrice = (TextView) dialog.findViewById(R.id.tv_suk_price);
       // Converts the double with string concatenation, so 168.00 shows as "168.0". The submit
       // handler parses this text back with Double.valueOf.
       mSukPrice.setText(""+DefaultPrice);
       Log.e(TAG,"mPriceBean:"+mPriceBean.size()+"/"+mPriceBean+"PriceType:"+PriceType+"DefaultStock:"+DefaultStock+"GoodsName:"+GoodsName+"GoodsCode"+GoodsCode+"ImageUrl:"+ImageUrl+"DefaultPrice:"+DefaultPrice);

       // initSukUI runs before initView, so tv_suk_code first shows GoodsCode and is replaced by
       // option names only after a matching click.
       initSukUI(dialog); //初始化ui数据
       setListener(vTag1,vTag2,vTag3,sukResponse); // 设置监听
       initView(context,mSukPrice,(TextView) dialog.findViewById(R.id.tv_suk_code),amountView,isDefaultSelect,mPriceBean,vTag1,vTag2,vTag3); //设置默认选中


        return dialog;
    }

    private void iniData(List<SukPriceBean> mPriceBean) {
        for (int i = 0; i < mPriceBean.size(); i++) {
            if (!CommonLibUtil.isBlank(mPriceBean.get(i).getAttrs1())) {
                sukOne.add(mPriceBean.get(i).getAttrs1());
            }

            if (!CommonLibUtil.isBlank(mPriceBean.get(i).getAttrs2())) {
                sukTwo.add(mPriceBean.get(i).getAttrs2());
            }

            if (!CommonLibUtil.isBlank(mPriceBean.get(i).getAttrs3())) {
                sukThree.add(mPriceBean.get(i).getAttrs3());
            }
        }
    }

    /**
     * Wires the submit button. The handler closes over the three tag rows and the response
     * callback, and reads the fields sukOne, sukTwo, sukThree, mPriceBean and amountView when the
     * button is clicked.
     */
    private void setListener(final TagFlowLayout vTag1, final TagFlowLayout vTag2, final TagFlowLayout vTag3,final SukResponse sukResponse) {
        dialog.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               // Turns the selected-position set into plain text by removing the brackets: a
               // selection {2} becomes "2" and no selection becomes "". The later Integer.valueOf
               // parses this text as a single index.
               String Tag1 = vTag1.getSelectedList().toString().replace("[","") .replace("]","");
               String Tag2 = vTag2.getSelectedList().toString().replace("[","") .replace("]","");
               String Tag3 = vTag3.getSelectedList().toString().replace("[","") .replace("]","");

               // A row only needs a selection when its list has entries. If any such row is
               // unselected, a toast is shown and the dialog stays open.
               if ((sukOne.size()>0 && Tag1.isEmpty()) || (sukTwo.size()>0 &&Tag2.isEmpty()) || (sukThree.size()>0 &&Tag3.isEmpty())){
                   Toast.makeText(context,"请选择规格",Toast.LENGTH_SHORT).show();
               }else {
                    // Keys are sorted ascending, so the JSON always lists them in the order
                    // Number, Tag1, Tag2, Tag3.
                    Map<String, String> tag = new TreeMap<>(new Comparator<String>() {
                        @Override
                        public int compare(String obj1, String obj2) {
                            // 升序排列
                            return obj1.compareTo(obj2);
                        }
                    });

                    tag.put("Tag1",Tag1);
                    tag.put("Tag2",Tag2);
                    tag.put("Tag3",Tag3);
                    tag.put("Number", amountView.getAmount()+"");
                    // Built before the Tag variables are turned into names, so sukData carries
                    // positions, for example {"Number":"2","Tag1":"0","Tag2":"1","Tag3":""}, while
                    // the result bean below carries option names.
                    String sukData = JSONObject.wrap(tag).toString();

                    // Replaces each position with its option text, for example "1" with
                    // sukTwo.get(1). Empty rows stay "".
                    if (!Tag1.isEmpty()) {
                        Tag1 = sukOne.get(Integer.valueOf(Tag1));
                    }
                    if (!Tag2.isEmpty()) {
                        Tag2 = sukTwo.get(Integer.valueOf(Tag2));
                    }
                    if (!Tag3.isEmpty()) {
                        Tag3 = sukThree.get(Integer.valueOf(Tag3));
                    }
                 // Stays null when no bean matches the selection. The loop never breaks, so when
                 // several beans match, the last one wins.
                 String Tag0 = null;
                 for (int i=0;i<mPriceBean.size();i++){
                     Log.e(TAG,"\nTag1:"+Tag1+"\nTag2:"+Tag2+"\nTag3:"+Tag3);
                     Log.e(TAG,"\nsukId:"+mPriceBean.get(i).getSukId()+"\nmPriceBean1:"+mPriceBean.get(i).getAttrs1()+"\nmPriceBean2:"+mPriceBean.get(i).getAttrs2()+"\nmPriceBean3:"+mPriceBean.get(i).getAttrs3());

                     // The branch depends on which names are non-blank. Two names, with Tag3
                     // blank, match on attrs1 and attrs2. Three names match all three attributes.
                     // Every other case, including a blank Tag1, compares only Tag1 with attrs1.
                     if (!CommonLibUtil.isBlank(Tag1) && !CommonLibUtil.isBlank(Tag2) && CommonLibUtil.isBlank(Tag3)) {
                         //只有两个规格时
                         if (Tag1.equals(mPriceBean.get(i).getAttrs1()) && Tag2.equals(mPriceBean.get(i).getAttrs2())) {
                             Tag0 = mPriceBean.get(i).getSukId();
                             Log.e(TAG,"\nsukid2:"+Tag0);
                         }
                     }else if (!CommonLibUtil.isBlank(Tag1) && !CommonLibUtil.isBlank(Tag2) && !CommonLibUtil.isBlank(Tag3)){
                         //三个规格时
                         if (Tag1.equals(mPriceBean.get(i).getAttrs1()) && Tag2.equals(mPriceBean.get(i).getAttrs2()) && Tag3.equals(mPriceBean.get(i).getAttrs3())) {
                             Tag0 = mPriceBean.get(i).getSukId();
                             Log.e(TAG,"\nsukid3:"+Tag0);
                         }

                     }else if (Tag1.equals(mPriceBean.get(i).getAttrs1())){
                         //只有一个规格时
                         Tag0 = mPriceBean.get(i).getSukId();
                         Log.e(TAG,"\nsukid1:"+Tag0);
                     }
                 }

                   Log.e(TAG,"\nget sukId:"+Tag0);
                   TextView tvPrice = (TextView) dialog.findViewById(R.id.tv_suk_price);
                   // The price is read back from the on-screen text, so it is the last matched
                   // bean's price or DefaultPrice.
                   SuKResultBean sukResultBean = new SuKResultBean(Tag0,Tag1,Tag2,Tag3,amountView.getAmount(), Double.valueOf(tvPrice.getText().toString()),"");

                   // Code 0 means the dialog had no price beans and no options at all; otherwise
                   // code 1. Each code is delivered twice: first with the JSON string, then with
                   // the result bean.
                   if (mPriceBean.size() == 0 && sukOne.size() == 0 && sukTwo.size() == 0 && sukThree.size() == 0){
                       sukResponse.onResponse(0, sukData);
                       sukResponse.onResponse(0, sukResultBean);
                   }else {
                       sukResponse.onResponse(1, sukData);
                       sukResponse.onResponse(1, sukResultBean);
                   }

                    // Reached only after a valid submit; the validation failure path above leaves
                    // the dialog showing.
                    dialog.dismiss();
                }
            }
        });
    }

    public void show() {
        // Does nothing until initDialog has created the dialog.
        if (dialog != null) dialog.show();
    }

    /**
     * 初始化规格数据账目
     */
    private void initView(Context context, final TextView mSukPrice, final TextView mSukCode, final AmountView amountView, boolean isDefaultSelect, final List<SukPriceBean> mPriceBean, final TagFlowLayout vTag1, final TagFlowLayout vTag2, final TagFlowLayout vTag3){
        // Sets up the three tag rows. Each row gets an adapter over its option list and a click
        // listener that re-prices the current full selection. The method also applies the default
        // selections, and all three listeners share the same matching logic.
        final Context mContext = context;

        // Each option becomes a TextView from option_item showing the option text. Its position in
        // sukOne is the index the selection set reports.
        final TagAdapter tagAdapter1 = new TagAdapter<String>(sukOne) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // The inflater field is reset from the captured context on every getView call, so
                // it never depends on an earlier assignment.
                mInflater = LayoutInflater.from(mContext);
                TextView tv = (TextView) mInflater.inflate(R.layout.option_item,
                        vTag1, false);
                tv.setText(s);
                return tv;
            }
        };
        vTag1.setAdapter(tagAdapter1);
        vTag1.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Reads all three rows, not just the clicked one, because a price lookup needs the
                // complete combination.
                String Tag1 = vTag1.getSelectedList().toString().replace("[","") .replace("]","");
                String Tag2 = vTag2.getSelectedList().toString().replace("[","") .replace("]","");
                String Tag3 = vTag3.getSelectedList().toString().replace("[","") .replace("]","");

                // The empty branch deliberately does nothing while any non-empty row still lacks a
                // selection, so price, stock and code keep their current values.
                if ((sukOne.size()>0 && Tag1.isEmpty()) || (sukTwo.size()>0 &&Tag2.isEmpty()) || (sukThree.size()>0 &&Tag3.isEmpty())){
                }else {
                    // 将数字转化成字符
                    String tag1 =Tag1.isEmpty() ? "" : sukOne.get(Integer.valueOf(Tag1));
                    String tag2 ="";
                    String tag3 ="";
                    if (!Tag2.isEmpty()) {
                        tag2 =sukTwo.get(Integer.valueOf(Tag2));
                    }
                    if (!Tag3.isEmpty()) {
                        tag3 =sukThree.get(Integer.valueOf(Tag3));
                    }
                    // A row with no selection contributes "", so it only matches a bean whose
                    // attribute is exactly the empty string. For example, "Red" and "L" with no
                    // third row match a bean with attrs1 "Red", attrs2 "L" and attrs3 "".
                    for (int i = 0; i < mPriceBean.size(); i++) {
                        if (tag1.equals(mPriceBean.get(i).getAttrs1()) && tag2.equals(mPriceBean.get(i).getAttrs2()) && tag3.equals(mPriceBean.get(i).getAttrs3())) {
                            mSukPrice.setText("" + mPriceBean.get(i).getPrice());
                            amountView.setGoods_storage(mPriceBean.get(i).getStock());
                            // Replaces the code line with the chosen names joined by spaces. With
                            // two rows this gives "Red L " with a trailing space.
                            mSukCode.setText(tag1 + " " + tag2 + " " + tag3);
                        }
                    }
                }
                // Returns true for every click, whether or not a bean matched.
                return true;
            }
        });

        // Same build as row one, but over sukTwo; its click listener below repeats the
        // full-selection lookup.
        final TagAdapter tagAdapter2 = new TagAdapter<String>(sukTwo) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                mInflater = LayoutInflater.from(mContext);
                TextView tv = (TextView) mInflater.inflate(R.layout.option_item,
                        vTag2, false);
                tv.setText(s);
                return tv;
            }
        };
        vTag2.setAdapter(tagAdapter2);
        vTag2.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String Tag1 = vTag1.getSelectedList().toString().replace("[","") .replace("]","");
                String Tag2 = vTag2.getSelectedList().toString().replace("[","") .replace("]","");
                String Tag3 = vTag3.getSelectedList().toString().replace("[","") .replace("]","");

                if ((sukOne.size()>0 && Tag1.isEmpty()) || (sukTwo.size()>0 &&Tag2.isEmpty()) || (sukThree.size()>0 &&Tag3.isEmpty())){
                }else {
                    // 将数字转化成字符
                    String tag1 =Tag1.isEmpty() ? "" : sukOne.get(Integer.valueOf(Tag1));
                    String tag2 ="";
                    String tag3 ="";
                    if (!Tag2.isEmpty()) {
                        tag2 =sukTwo.get(Integer.valueOf(Tag2));
                    }
                    if (!Tag3.isEmpty()) {
                        tag3 =sukThree.get(Integer.valueOf(Tag3));
                    }

                    for (int i = 0; i < mPriceBean.size(); i++) {
                        if (tag1.equals(mPriceBean.get(i).getAttrs1()) && tag2.equals(mPriceBean.get(i).getAttrs2()) && tag3.equals(mPriceBean.get(i).getAttrs3())) {
                            mSukPrice.setText("" + mPriceBean.get(i).getPrice());
                            amountView.setGoods_storage(mPriceBean.get(i).getStock());
                            mSukCode.setText(tag1 + " " + tag2 + " " + tag3);
                        }
                    }
                }
                return true;
            }
        });

        // Same as the other rows, but over sukThree. All three listeners must stay identical so
        // that any click gives the same price for the same combination.
        final TagAdapter tagAdapter3 = new TagAdapter<String>(sukThree) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                mInflater = LayoutInflater.from(mContext);
                TextView tv = (TextView) mInflater.inflate(R.layout.option_item,
                        vTag3, false);
                tv.setText(s);
                return tv;
            }
        };
        vTag3.setAdapter(tagAdapter3);
        vTag3.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String Tag1 = vTag1.getSelectedList().toString().replace("[","") .replace("]","");
                String Tag2 = vTag2.getSelectedList().toString().replace("[","") .replace("]","");
                String Tag3 = vTag3.getSelectedList().toString().replace("[","") .replace("]","");

                if ((sukOne.size()>0 && Tag1.isEmpty()) || (sukTwo.size()>0 &&Tag2.isEmpty()) || (sukThree.size()>0 &&Tag3.isEmpty())){
                }else {
                    // 将数字转化成字符
                    String tag1 =Tag1.isEmpty() ? "" : sukOne.get(Integer.valueOf(Tag1));
                    String tag2 ="";
                    String tag3 ="";
                    if (!Tag2.isEmpty()) {
                        tag2 =sukTwo.get(Integer.valueOf(Tag2));
                    }
                    if (!Tag3.isEmpty()) {
                        tag3 =sukThree.get(Integer.valueOf(Tag3));
                    }

                    for (int i = 0; i < mPriceBean.size(); i++) {
                        if (tag1.equals(mPriceBean.get(i).getAttrs1()) && tag2.equals(mPriceBean.get(i).getAttrs2()) && tag3.equals(mPriceBean.get(i).getAttrs3())) {
                            mSukPrice.setText("" + mPriceBean.get(i).getPrice());
                            amountView.setGoods_storage(mPriceBean.get(i).getStock());
                            mSukCode.setText(tag1 + " " + tag2 + " " + tag3);
                        }
                    }
                }

                return true;
            }
        });

        // A first row with exactly one option is preselected even when default selection is off,
        // since there is nothing else to pick.
        if (sukOne.size() == 1){
            tagAdapter1.setSelectedList(0);
        }
        // With default selection on, the first option of every row is preselected.
        if (isDefaultSelect){
            if (sukOne.size() > 0) tagAdapter1.setSelectedList(0);
            if (sukTwo.size() > 0) tagAdapter2.setSelectedList(0);
            if (sukThree.size() > 0) tagAdapter3.setSelectedList(0);
        }
    }


    /**
     * 初始化标题数据内容
     */
    private void initSukUI(Dialog dialog){
        // Fills the static header from the configured fields. If the image load fails, Glide shows
        // ic_launcher instead.
        Glide.with(context)
                .load(ImageUrl)
                .error(R.drawable.ic_launcher)
                .into((ImageView) dialog.findViewById(R.id.iv_img));
        ((TextView) dialog.findViewById(R.id.tv_suk_price_type)).setText(PriceType + ":");
        ((TextView) dialog.findViewById(R.id.tv_name)).setText(GoodsName);
        ((TextView) dialog.findViewById(R.id.tv_suk_code)).setText(GoodsCode);

        TextView tvTag1 = (TextView) dialog.findViewById(R.id.tv_tag1);
        TextView tvTag2 = (TextView) dialog.findViewById(R.id.tv_tag2);
        TextView tvTag3 = (TextView) dialog.findViewById(R.id.tv_tag3);


        // A null title leaves the layout's own text in place; this is also the state before
        // initSukTitleName is ever called.
        if (sukOneTile != null){
            tvTag1.setText(sukOneTile);
        }
        if (sukTwoTitle != null) {
            tvTag2.setText(sukTwoTitle);
        }
        if (sukThreeTitle != null) {
            tvTag3.setText(sukThreeTitle);
        }


    // The price color applies both to the price and to the code line, which later shows option
    // names. Color.parseColor throws IllegalArgumentException on an unparseable string.
    if (btnPriceColor != null){
        ((TextView) dialog.findViewById(R.id.tv_suk_price)).setTextColor(Color.parseColor(btnPriceColor));
        ((TextView) dialog.findViewById(R.id.tv_suk_code)).setTextColor(Color.parseColor(btnPriceColor));
    }

      if (btnSubmitTxtColor != null){
          ((TextView) dialog.findViewById(R.id.tv_submit)).setTextColor(Color.parseColor(btnSubmitTxtColor));
      }

      if (btnSubmitColor != null){
          dialog.findViewById(R.id.tv_submit).setBackgroundColor(Color.parseColor(btnSubmitColor));
      }

    // INVISIBLE hides the code line but keeps its space in the layout.
    if (!isVisible){
        ((TextView) dialog.findViewById(R.id.tv_suk_code)).setVisibility(View.INVISIBLE);
    }


      // Rows without options are hidden with INVISIBLE, so the space they take stays in the panel.
      // isEmpty() and size() == 0 test the same thing.
      if (sukOne.isEmpty() || sukOne.size() == 0){
          tvTag1.setVisibility(View.INVISIBLE);
          dialog.findViewById(R.id.ll_layout1).setVisibility(View.INVISIBLE);
      }else {
          tvTag1.setVisibility(View.VISIBLE);
          dialog.findViewById(R.id.ll_layout1).setVisibility(View.VISIBLE);
      }

      if (sukTwo.isEmpty() || sukTwo.size() == 0){
            tvTag2.setVisibility(View.INVISIBLE);
            dialog.findViewById(R.id.ll_layout2).setVisibility(View.INVISIBLE);
        }else {
            tvTag2.setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.ll_layout2).setVisibility(View.VISIBLE);
      }

      if (sukThree.isEmpty() || sukThree.size() == 0){
          tvTag3.setVisibility(View.INVISIBLE);
          dialog.findViewById(R.id.ll_layout3).setVisibility(View.INVISIBLE);
      }else {
          tvTag3.setVisibility(View.VISIBLE);
          dialog.findViewById(R.id.ll_layout3).setVisibility(View.VISIBLE);
      }

    }


    /**
     * 设置 规格选取面板的初始化的Boolean属性。
     * @param isDefaultSelect 默认是否选中
     * @param isClose 点击空白面板是否关闭
     */
    public void initBooData(boolean isDefaultSelect,boolean isClose){
        // Both flags take effect only in a later initDialog call: isClose sets
        // cancel-on-touch-outside, and isDefaultSelect drives the preselection in initView.
        this.isClose = isClose;
        this.isDefaultSelect = isDefaultSelect;
    }

    /**
     * Leaves GoodsCode and PriceType at their current values, which are the defaults or whatever
     * an earlier call on the singleton set.
     */
    public void initViewData(String GoodsName,String ImageUrl,double DefaultPrice,int DefaultStock){
        this.DefaultPrice = DefaultPrice;
        this.DefaultStock = DefaultStock;
        this.ImageUrl = ImageUrl;
        this.GoodsName = GoodsName;

    }
    /**
     * Like the four-argument form, but also sets the code shown in tv_suk_code before any option
     * is matched.
     */
    public void initViewData(String GoodsName,String ImageUrl,double DefaultPrice,int DefaultStock,String GoodsCode){
        this.GoodsCode = GoodsCode;
        this.DefaultPrice = DefaultPrice;
        this.DefaultStock = DefaultStock;
        this.ImageUrl = ImageUrl;
        this.GoodsName = GoodsName;
    }
    /**
     * Sets every header value, including the price label that initSukUI shows with ":" appended.
     */
    public void initViewData(String GoodsName,String ImageUrl,double DefaultPrice,int DefaultStock,String GoodsCode,String PriceType){
        this.PriceType = PriceType;
        this.GoodsCode = GoodsCode;
        this.DefaultPrice = DefaultPrice;
        this.DefaultStock = DefaultStock;
        this.ImageUrl = ImageUrl;
        this.GoodsName = GoodsName;
    }

    /**
     * 设置 各个颜色属性
     * @parameter btnSubmitColor 提交按钮的颜色 【默认蓝色】
     * @parameter btnSubmitTxtColor 提交按钮的文本颜色 【默认白色】
     * @parameter btnPriceColor 价格字体的颜色  【默认红色】
     * @parameter isVisible 价格编号栏目的是否显示
     */
    public void initSukUiInfo(String btnSubmitColor,String btnSubmitTxtColor,String btnPriceColor,boolean isVisible){
        // Any color passed as null skips that color step in initSukUI, leaving the layout's color.
        // Non-null values must be parseable by Color.parseColor.
        this.btnSubmitColor = btnSubmitColor;
        this.btnSubmitTxtColor = btnSubmitTxtColor;
        this.btnPriceColor = btnPriceColor;
        this.isVisible = isVisible;
    }

    /**
     * 设置 数字框的描述
     */
    public void initAmountViewHint(String AmountViewHint){
        // Read only when initDialog constructs an AmountView; it must be set before that call.
        this.AmountViewHint = AmountViewHint;
    }

    /**
     * 规格标题的描述 sukOneTitle 规格一标题 sukTwoTitle 规格二标题 sukThreeTitle 规格三标题
     */
    public void initSukTitleName(String sukOneTile,String sukTwoTitle,String sukThreeTitle){
        // A null title keeps the layout's default text for that row.
        this.sukOneTile = sukOneTile;
        this.sukTwoTitle = sukTwoTitle;
        this.sukThreeTitle = sukThreeTitle;

    }


    /**
     * Callback pair with one overload for plain text and one for a SuKResultBean, the same two
     * payload kinds the submit handler sends through SukResponse.
     */
    public interface onInputNameEvent {
        void onClick(String text);
        void onClick(SuKResultBean suKResultBean);
    }

}
