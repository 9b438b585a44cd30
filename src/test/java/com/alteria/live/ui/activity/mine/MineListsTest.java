/*
 * Exercises the profile screen and the signed-in user's list screens under Robolectric against the
 * test backend, checking what each screen shows and what changes in the server's store. Before
 * each test the first row of the server's users table is kept in me, saved as the logged-in user,
 * and HTTP setup is rebuilt for it; because me is that row object, assertions read server-side
 * edits straight from it. list waits for a screen's RecyclerView to be filled by its asynchronous
 * load, and text forces a layout so a row's view holder exists to be read.
 */
package com.alteria.live.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alteria.live.BackendTestCase;
import com.alteria.live.R;
import com.alteria.live.bean.UserBean;
import com.alteria.live.common.AppInitializer;
import com.alteria.live.ui.activity.anchor.TutorDetailsActivity;
import com.alteria.live.util.UserUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import vip.devkit.imagepicker.bean.ImageItem;

/** The user's profile and own lists: collects, followed tutors, watch records, paid courses. */
public class MineListsTest extends BackendTestCase {

    private JSONObject me;

    @Before
    public void signIn() {
        me = server.store.table("users").getJSONObject(0);
        UserUtils.saveUser(app, JSON.parseObject(me.toJSONString(), UserBean.class));
        AppInitializer.create(app).initHttp();
    }

    private RecyclerView list(Activity screen) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.rv_list);
        // Waits for both an adapter and at least one item, since an adapter can be attached before
        // the load returns.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    private static String text(RecyclerView list, int row, int id) {
        // measure(0, 0) passes unspecified specs, then a 320 by 2000 layout creates view holders
        // for the rows; without a layout findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 320, 2000);
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void theProfileEditIsSavedWithTheAvatarAndShownAgain() throws Exception {
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        ((EditText) info.findViewById(R.id.et_name)).setText("小明同学");
        ((TextView) info.findViewById(R.id.tv_sex)).setText("女");
        // A three-byte file, whose length the upload check at the end compares against.
        File avatar = File.createTempFile("avatar", ".png");
        Files.write(avatar.toPath(), new byte[] {1, 2, 3});
        ImageItem item = new ImageItem();
        item.name = "me.png";
        item.path = avatar.getPath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        // The avatar popup's gallery entry: the picker stand-in answers with the picked file.
        Intent pick = new Intent(info, vip.devkit.imagepicker.ui.ImageGridActivity.class);
        info.startActivityForResult(pick, 257);
        // Delivers result 1004 with the picked list under extra_result_items to the request 257
        // started just above, as the picker would answer.
        shadowOf(info).receiveResult(pick, 1004,
                new Intent().putExtra("extra_result_items", picked));
        // The title's right control saves the profile; the screen finishes once the save is done.
        LoginTest.click(info.findViewById(R.id.ll_title_right));
        waitUntil(info::isFinishing);

        assertEquals("小明同学", me.getString("username"));
        // The 女 text set on tv_sex is stored as sex 2.
        assertEquals(2, me.getIntValue("sex"));
        assertEquals("浙江省", me.getString("province"));
        // The stored avatar URL carries a five-character prefix; dropping it gives the key under
        // which the server kept the upload, which must be the file's 3 bytes.
        String image = me.getString("headimgurl").substring(5);
        assertEquals(3, server.uploads.get(image).length);
    }

    @Test
    public void anUnknownSexShowsAsUnknownAndAskedForIsNotSavedAsFemale() {
        // Sex 0 is saved before the screen opens so it loads the unknown value; saving without
        // choosing one must toast and leave the server row at 0.
        me.put("sex", 0);
        UserUtils.saveUser(app, JSON.parseObject(me.toJSONString(), UserBean.class));
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals("未知", ((TextView) info.findViewById(R.id.tv_sex)).getText().toString());
        ((EditText) info.findViewById(R.id.et_name)).setText("小明同学");
        LoginTest.click(info.findViewById(R.id.ll_title_right));
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        assertEquals(0, me.getIntValue("sex"));
    }

    @Test
    public void theRegionPickerListsRegionNamesAndShowsThePick() {
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        LoginTest.click(info.findViewById(R.id.tv_address));
        // The region picker is a dialog; withText finds each label inside its decor view, and each
        // click idles the looper before the next column is searched.
        android.view.View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        LoginTest.click(withText(picker, "浙江省"));
        LoginTest.click(withText(picker, "宁波市"));
        LoginTest.click(withText(picker, "确定"));
        // The chosen province and city appear joined by one space.
        assertEquals("浙江省 宁波市", ((TextView) info.findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void aCollectAppearsInTheListAndItsDeleteRemovesIt() throws Exception {
        CollectActivity collects = Robolectric.buildActivity(CollectActivity.class).setup().get();
        RecyclerView list = list(collects);
        // The test expects two collects for this user and checks the first row's title before
        // deleting it.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("第一课 呼吸", text(list, 0, R.id.tv_title));

        LoginTest.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_del));
        // The delete is asynchronous: the wait needs exactly one call to the delete endpoint and
        // the adapter down to one row, and the server table must then hold one row as well.
        waitUntil(() -> server.calls("/v1/VideoItems/saveCollectIsDeleted") == 1 && list.getAdapter().getItemCount() == 1);
        assertEquals(1, server.store.table("collects").size());
    }

    @Test
    public void aFollowedTutorIsListedAndOpensItsPage() throws Exception {
        FollowTutorListActivity follows = Robolectric.buildActivity(FollowTutorListActivity.class).setup().get();
        RecyclerView list = list(follows);
        assertEquals("王老师", text(list, 0, R.id.tv_name));
        // A tap on the whole row opens the tutor page, with the tutor's number under tutor_number.
        LoginTest.click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent tutor = shadowOf(follows).getNextStartedActivity();
        assertEquals(TutorDetailsActivity.class.getName(), tutor.getComponent().getClassName());
        assertEquals("T200", tutor.getExtras().getString("tutor_number"));
    }

    @Test
    public void watchRecordsAreListedDeletedOneByOneAndCleared() throws Exception {
        WatchRecordActivity records = Robolectric.buildActivity(WatchRecordActivity.class).setup().get();
        RecyclerView list = list(records);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("零基础瑜伽入门", text(list, 0, R.id.tv_title));

        // The title's right control is tapped before the row's delete control in this flow.
        LoginTest.click(records.findViewById(R.id.ll_title_right));
        LoginTest.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_del));
        waitUntil(() -> server.store.table("records").size() == 2);

        // tv_del_all removes every remaining record from the server.
        LoginTest.click(records.findViewById(R.id.tv_del_all));
        waitUntil(() -> server.store.table("records").isEmpty());
    }
}
