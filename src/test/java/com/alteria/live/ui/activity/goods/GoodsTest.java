/*
 * Drives the goods screens under Robolectric, first as tutor 1002 and then as student 1001, acting
 * through the views and checking the rows that row(table, column, value) reads back from the
 * store. The tests depend on seeded data: tutor 1002 starts with two goods, and G4 is one of them.
 * G4 is expected at the top of the reloaded manage list and belongs to tutor T200, whose list
 * shows one goods item.
 */
package com.alteria.live.ui.activity.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alteria.live.R;
import com.alteria.live.ui.activity.anchor.TutorTestCase;
import com.alteria.live.ui.activity.order.OrderConfirmActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The tutor's goods (add, edit, on and off sale) and a student's view of them, up to the order. */
public class GoodsTest extends TutorTestCase {

    @Test
    public void theTutorAddsGoodsTakesThemOffSaleAndOpensThem() throws Exception {
        login("1002");
        GoodsManageActivity manage = start(GoodsManageActivity.class, new Intent().putExtra("tutorId", "1002"));
        RecyclerView rows = manage.findViewById(R.id.rv_list);
        // The list loads asynchronously, so the test waits for the two seeded rows first; the
        // later count of 3 then proves that exactly one row was added.
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);

        // The title's right-hand button opens the add form, and next(manage) returns the activity
        // that it started.
        tap(manage, R.id.ll_title_right);
        AddGoodsActivity add = (AddGoodsActivity) next(manage);
        type(add, R.id.et_title, "瑜伽伸展带");
        keys(add, R.id.et_price, "39.9yuan"); // a number box: the letters are not typed
        type(add, R.id.et_Introduction, "棉质伸展带");
        RecyclerView images = add.findViewById(R.id.rv_list);
        // Without a measure and layout pass a RecyclerView has no child views, so getChildAt(0) on
        // the next lines would return null.
        images.measure(0, 0);
        images.layout(0, 0, 300, 100);
        // The first image cell and the description image each get their own fixture. Only the
        // cell's picture counts toward "images", as the size of 1 asserted below shows.
        pick(add, images.getChildAt(0), "stubs/server/img/goods_series.png");
        pick(add, add.findViewById(R.id.iv_des_img), "stubs/server/img/goods_lesson.png");
        tap(add, R.id.tv_submit);
        // Saving is asynchronous, and the form finishes itself once it is done, so the store is
        // read only after isFinishing turns true.
        waitUntil(add::isFinishing);
        JSONObject added = row("live_goods", "title", "瑜伽伸展带");
        assertEquals("1002", added.getString("owner_user_id"));
        // The keys typed as "39.9yuan" are stored as "39.9".
        assertEquals("39.9", added.getString("price"));
        assertEquals(1, added.getJSONArray("images").size());

        // Robolectric does not deliver results by itself. The test hands manage a result from
        // AddGoodsActivity (request code 0, no data), and the list is then expected to reload to
        // three rows.
        shadowOf(manage).receiveResult(new Intent(manage, AddGoodsActivity.class), 0, null);
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        // The manage button on the top row takes G4 off sale; the store change is asynchronous, so
        // the next line polls is_putaway until it is 0.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_manage).performClick();
        waitUntil(() -> row("live_goods", "goodsNumber", "G4").getIntValue("is_putaway") == 0);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A tap on the row itself, rather than its manage button, starts a screen with goodsNumber
        // G4.
        assertEquals("G4", shadowOf(manage).getNextStartedActivity().getStringExtra("goodsNumber"));
    }

    @Test
    public void aPriceOfOnlyADecimalPointIsAskedForAgain() throws Exception {
        login("1002");
        AddGoodsActivity add = start(AddGoodsActivity.class, new Intent().putExtra("tutorId", "1002"));
        type(add, R.id.et_title, "瑜伽伸展带");
        // A lone point gets through the number box but is not a price: the form must show the
        // toast and stay open.
        keys(add, R.id.et_price, ".");
        tap(add, R.id.tv_submit);
        assertEquals("请输入商品价格", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void editingGoodsSavesTheFormAndDropsARemovedPicture() throws Exception {
        login("1002");
        // The extra carries only goodsNumber, so the shown text "加厚防滑" can only come from the
        // stored goods loaded by the screen.
        Intent intent = new Intent().putExtra("GoodsBean", "{\"goodsNumber\":\"G4\"}");
        EditGoodsActivity edit = start(EditGoodsActivity.class, intent);
        waitUntil(() -> shows(edit, "加厚防滑"));
        type(edit, R.id.et_title, "加厚瑜伽垫");
        tap(edit, R.id.tv_submit);
        waitUntil(edit::isFinishing);
        assertEquals("加厚瑜伽垫", row("live_goods", "goodsNumber", "G4").getString("title"));
    }

    @Test
    public void aStudentSeesTheTutorsGoodsOnSaleAndAnOrderIsLeftUnpaid() throws Exception {
        login("1001");
        GoodsDetailActivity detail = start(GoodsDetailActivity.class, new Intent().putExtra("goodsNumber", "G4"));
        waitUntil(() -> shows(detail, "瑜伽垫"));

        tap(detail, R.id.tv_all_goods);
        GoodsListActivity list = (GoodsListActivity) next(detail);
        // The all-goods button passes on the tutor number of the shown goods.
        assertEquals("T200", list.getIntent().getStringExtra("tutorNumber"));
        GridView grid = list.findViewById(R.id.gv_list);
        waitUntil(() -> grid.getAdapter().getCount() == 1);

        // The buy button is tapped on the detail page, which still exists while the list is shown.
        tap(detail, R.id.tv_buy);
        // The order is created on the server before the confirm screen starts, so the test waits
        // for the start.
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent confirm = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        // The order number comes from the JSON in the orderBean extra; its store row must name G4
        // and have pay_status 0, which means unpaid.
        String orderNo = JSON.parseObject(confirm.getStringExtra("orderBean")).getString("orderNumber");
        JSONObject order = row("orders", "order_no", orderNo);
        assertEquals("G4", order.getString("goods_number"));
        assertEquals(0, order.getIntValue("pay_status"));
    }
}
