/*
 * Exercises the address screens against a test server that is restarted before each test, and
 * checks both the UI and the list the server stores. The tests add an address through the form and
 * the city picker dialog, edit it, have empty fields refused, set a default, delete after a
 * confirm dialog, and check which row shows the default mark after a failed request or a delete.
 * saved() reads the server list back as one line per address, so whole records are compared as
 * strings.
 */
package com.priderio.goodproduct.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.ServerTest;
import com.priderio.goodproduct.acitivity.AddAddressActivity;
import com.priderio.goodproduct.acitivity.AddressManageActivity;
import com.priderio.goodproduct.acitivity.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AddressTest extends ServerTest {

    @Before
    public void freshServer() throws Exception {
        // Restarting gives each test an empty address list; the first test expects the empty-list
        // toast and the first saved address to become the default.
        restartServer();
    }

    /** Picks a name in the stand-in city picker's current list. */
    static void pick(String name) {
        // Only the latest alert dialog is used, so each pick acts on the list that the city row or
        // the previous pick left showing.
        ListView list = ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getListView();
        for (int i = 0; i < list.getCount(); i++) {
            // Every row equal to the name is clicked; a name not in the list clicks nothing, and
            // the saved text checked later then does not match.
            if (list.getItemAtPosition(i).equals(name)) list.performItemClick(list.getChildAt(i), i, i);
        }
        // Idling lets the picker react, for instance by moving on to the next level, before the
        // next pick.
        idle();
    }

    /** The stored addresses, their fields space-separated, one per line. */
    static String saved() throws Exception {
        JSONArray all = post("/profile/addressList").getJSONArray("data");
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < all.length(); i++) {
            JSONObject a = all.getJSONObject(i);
            // The field order is fixed, and is_default ends each line, so one address reads e.g.
            // "name mobile province city area street zipcode address 1" followed by a newline.
            for (String k : new String[]{"realname", "mobile", "province", "city", "area", "street", "zipcode", "address", "is_default"}) {
                s.append(a.getString(k)).append(k.equals("is_default") ? "\n" : " ");
            }
        }
        return s.toString();
    }

    @Test
    public void addAndEditAnAddress() throws Exception {
        MainActivity main = meTab().get();
        click(main, R.id.tvFgmeMyAddress);
        // The controller is kept so the screen can be paused and resumed later, which makes it
        // load its list again.
        ActivityController<AddressManageActivity> controller = Robolectric.buildActivity(AddressManageActivity.class,
                started(main, AddressManageActivity.class)).setup();
        AddressManageActivity manage = controller.get();
        await(() -> "收货地址为空".equals(toast()));

        AddAddressActivity add = open(manage, R.id.tvAddManage, AddAddressActivity.class);
        type(add, R.id.tvAddManageName, "李四");
        type(add, R.id.tvAddManagePhone, "13922223333");
        type(add, R.id.tvAddManageStreet, "粤海街道");
        type(add, R.id.tvAddManageZipcode, "518000");
        type(add, R.id.tvAddManageDetial, "科技园2号");
        add.findViewById(R.id.llAddAddressCity).performClick();
        pick("广东省");
        pick("深圳市");
        pick("南山区");
        add.findViewById(R.id.tvAddManageSave).performClick();
        await(add::isFinishing);
        assertEquals("保存成功", toast());
        // The only address, saved without asking, is stored with is_default 1.
        assertEquals("李四 13922223333 广东省 深圳市 南山区 粤海街道 518000 科技园2号 1\n", saved());

        // Pausing and resuming makes the screen fetch the list again, which now holds one address.
        controller.pause().resume();
        await(() -> count(list(manage)) == 1);
        // The detail line joins province, city, area, street and address with no separators.
        assertEquals("李四 广东省深圳市南山区粤海街道科技园2号", text(manage, R.id.tvManageName) + " " + text(manage, R.id.tvManageDetails));

        AddAddressActivity edit = open(manage, R.id.tvManageAddressEdit, AddAddressActivity.class);
        await(() -> text(edit, R.id.tvAddManageName).equals("李四"));
        // The edit form shows the stored province, city and area joined into one string.
        assertEquals("广东省深圳市南山区", text(edit, R.id.tvAddAddressCity));
        type(edit, R.id.tvAddManageName, "王五");
        edit.findViewById(R.id.tvAddManageSave).performClick();
        await(edit::isFinishing);
        // Only the name changed; the other fields and the default flag are stored as before.
        assertEquals("王五 13922223333 广东省 深圳市 南山区 粤海街道 518000 科技园2号 1\n", saved());
    }

    @Test
    public void emptyFieldsAreRefusedBeforeSaving() {
        AddAddressActivity add = open(AddAddressActivity.class, new Intent().putExtra("type", 1));
        // Each case is name, phone, expected toast. A ten-digit phone is refused before the empty
        // name is; with a valid phone the empty name is reported; with both filled in, the missing
        // region is.
        String[][] cases = {{"", "1392222333", "请输入正确的手机号"}, {"", "13922223333", "姓名不能为空"}, {"李四", "13922223333", "收货地址不能空"}};
        for (String[] c : cases) {
            type(add, R.id.tvAddManageName, c[0]);
            type(add, R.id.tvAddManagePhone, c[1]);
            add.findViewById(R.id.tvAddManageSave).performClick();
            assertEquals(c[2], toast());
        }
        // Every case was refused, so the form is still open.
        assertFalse(add.isFinishing());
    }

    @Test
    public void setDefaultAndDeleteAfterAConfirm() throws Exception {
        addAddress("张三");
        addAddress("李四");
        AddressManageActivity manage = open(AddressManageActivity.class, new Intent());
        await(() -> count(list(manage)) == 2);
        row(list(manage), 1).findViewById(R.id.ivManageDefualt).performClick();
        await(() -> "设置成功".equals(toast()));
        // The regex removes everything up to the last space on each line, leaving only the flags:
        // after the tap the first address is 0 and the second 1.
        assertEquals("0\n1\n", saved().replaceAll("[^\\n]* ", ""));

        row(list(manage), 0).findViewById(R.id.tvManageAddressDelete).performClick();
        // Cancelling must leave both addresses stored, as the next check shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnExitLoginCancel).performClick();
        idle();
        assertEquals("0\n1\n", saved().replaceAll("[^\\n]* ", ""));
        row(list(manage), 0).findViewById(R.id.tvManageAddressDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnExitLoginSure).performClick();
        await(() -> count(list(manage)) == 1);
        assertEquals("删除成功", toast());
        assertEquals("李四", text(manage, R.id.tvManageName));
        assertEquals("李四", saved().split(" ")[0]);
        // Exactly one line remains, and it starts with the second address's name.
        assertEquals(1, saved().split("\n").length);
        // the row left is the default one and is marked so
        ImageView mark = row(list(manage), 0).findViewById(R.id.ivManageDefualt);
        assertEquals(R.drawable.xzdz, shadowOf(mark.getDrawable()).getCreatedFromResId());
    }

    /** Whether the address list marks its row at this position as the default one. */
    static boolean marked(AddressManageActivity manage, int position) {
        // The mark is told apart by the drawable resource it was created from; any other drawable
        // gives false.
        ImageView mark = row(list(manage), position).findViewById(R.id.ivManageDefualt);
        return shadowOf(mark.getDrawable()).getCreatedFromResId() == R.drawable.xzdz;
    }

    @Test
    public void onlyTheDefaultRowIsMarkedAfterAFailedSetOrADelete() throws Exception {
        addAddress("张三");
        // The id returned when the second address is added is used to make it the default on the
        // server before the screen opens.
        post("/profile/addressDefault", "id", "" + addAddress("李四"));
        addAddress("王五");
        AddressManageActivity manage = open(AddressManageActivity.class, new Intent());
        await(() -> count(list(manage)) == 3);
        assertEquals("false true false", marked(manage, 0) + " " + marked(manage, 1) + " " + marked(manage, 2));

        // setting the default fails: the mark stays where it was
        offline(() -> {
            row(list(manage), 2).findViewById(R.id.ivManageDefualt).performClick();
            await(() -> manage.getString(R.string.requst_fail).equals(toast()));
        });
        // Rebinding the rows makes the marks follow the adapter's data rather than any view state
        // left by the tap.
        list(manage).getAdapter().notifyDataSetChanged();
        assertEquals("true false", marked(manage, 1) + " " + marked(manage, 2));

        // the default one deleted: the row that moves up is not marked
        row(list(manage), 1).findViewById(R.id.tvManageAddressDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnExitLoginSure).performClick();
        await(() -> count(list(manage)) == 2);
        // After row 1 is deleted, the third address moves up to position 1 and must not take over
        // the deleted row's mark.
        assertEquals("王五", text(row(list(manage), 1), R.id.tvManageName));
        assertFalse(marked(manage, 1));
    }

    @Test
    public void aListEmptiedMeanwhileKeepsNoRowToPick() throws Exception {
        int id = addAddress("张三");
        ActivityController<AddressManageActivity> controller = Robolectric.buildActivity(AddressManageActivity.class,
                new Intent().putExtra("isfromOrder", true)).setup();
        await(() -> count(list(controller.get())) == 1);
        // The address is deleted on the server behind the open screen, so the list loaded on
        // resume is empty.
        post("/profile/addressDel", "id", "" + id);
        controller.pause().resume();
        await(() -> "收货地址为空".equals(toast()));
        // The row shown before the reload must be gone, leaving nothing to pick.
        assertEquals(0, count(list(controller.get())));
    }
}
