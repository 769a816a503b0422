/*
 * Checks the 我要收房 registration flow on AddHouseActivity. Each tab is filled through its fragment's
 * view and advanced with tv_next, then the stub server's stored housing is read back field by
 * field and the house is opened again from the landlord list. A second test turns the company's
 * 新收房 approval switch on and expects an approval record tied to the house plus an approval dialog.
 * The last test runs RoomListsAdapter by itself in a bare Activity to check that fitting
 * selections made by tapping survive a rebind of their group.
 */
package com.velvorio.landlord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velvorio.R;
import com.velvorio.module_all.activity.AddHouseActivity;
import com.velvorio.module_all.activity.LandlordDetailsActivity;
import com.velvorio.module_all.adapter.RoomListsAdapter;
import com.velvorio.module_all.bean.RoomSettingBean;
import com.velvorio.module_all.fragment.DepositInfoNewFragment;
import com.velvorio.module_all.fragment.LandlordInfoFragment;
import com.velvorio.module_all.fragment.OtherInfoFragment;
import com.velvorio.module_zz.model.GoodsRecodVO;
import com.velvorio.module_zz.model.HousingGoodsVO;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.server.Store;

/** 我要收房 > + > 新居间 > 证件上传 > 房东登记 (four tabs) > the house in the landlord list and its details. */
public class RegisterLandlordHouseTest extends LandlordTestSupport {

    @Test
    public void anAgentRegistersANewAgencyHouseAndOpensItsDetails() {
        // openRegistration picks the 新居间 product before the form opens; 房东详情 later shows the same
        // label as its product type.
        AddHouseActivity form = openRegistration("新居间");

        // The typed property term is 西溪, yet the stored propertyName is 西溪花园, so fillHouse ends on
        // the matched estate rather than the raw text.
        fillHouse(form, "西溪", "3", "1", "1202");

        View landlord = fragment(form, LandlordInfoFragment.class).getView();
        type(landlord, R.id.et_name, "陈静");
        type(landlord, R.id.et_phone, "13912345678");
        // Each tv_next moves to the next tab, after which the next fragment's view is filled.
        landlord.findViewById(R.id.tv_next).performClick();

        View product = fragment(form, DepositInfoNewFragment.class).getView();
        type(product, R.id.et_jj_price, "4500");
        product.findViewById(R.id.tv_next).performClick();

        View other = fragment(form, OtherInfoFragment.class).getView();
        type(other, R.id.et_msg, "南北通透");
        save(form);
        closed(form);

        List<JsonObject> houses = server.store().list("housings");
        // Exactly one housing means the four tabs were saved as a single record.
        assertEquals(1, houses.size());
        JsonObject h = houses.get(0);
        assertEquals("西溪花园", Store.s(h, "propertyName"));
        assertEquals("1202", Store.s(h, "doorNumber"));
        assertEquals("陈静", Store.s(h, "landlordName"));
        assertEquals("4500", Store.s(h, "joePrice"));
        // houseCode and businessType are never typed in this test; they are checked as the values
        // the save produced.
        assertEquals("FY0001", Store.s(h, "houseCode"));
        assertEquals("10", Store.s(h, "businessType"));
        // The 其他信息 remark is stored nested under houseOther, not on the housing itself.
        assertEquals("南北通透", Store.s(h.getAsJsonObject("houseOther"), "remark"));

        // The house shows in the landlord list and opens in 房东详情 with what was typed.
        LandlordDetailsActivity details = openLandlordDetails("西溪花园3栋1单元1202");
        assertEquals("新居间", text(details, R.id.tv_product_type));
        assertEquals("陈静", text(details, R.id.tv_landlord_name));
        assertEquals("4500", text(details, R.id.tv_lease_price));
        assertEquals("FY0001", text(details, R.id.tv_house_code));
        assertEquals("2室1厅1厨1卫", text(details, R.id.tv_hx));
    }

    @Test
    public void withNewHouseApprovalOnTheHouseWaitsForItsApproval() {
        // The company turned the 新收房 switch on (as its approval settings screen saves it).
        approvalSwitch(2, true);

        AddHouseActivity form = openRegistration("新居间");
        fillHouse(form, "滨江", "5", "2", "801");
        View landlord = fragment(form, LandlordInfoFragment.class).getView();
        // Pressing next with no name stays on this tab with a toast; the same view is then filled
        // and pressed again.
        landlord.findViewById(R.id.tv_next).performClick();
        assertEquals("请输入房东姓名", lastToast());
        type(landlord, R.id.et_name, "周强");
        type(landlord, R.id.et_phone, "13811112222");
        landlord.findViewById(R.id.tv_next).performClick();
        View product = fragment(form, DepositInfoNewFragment.class).getView();
        type(product, R.id.et_jj_price, "3800");
        product.findViewById(R.id.tv_next).performClick();
        save(form);

        // With approval on, the save is followed by a TenantDialogOne dialog on the form, so the
        // test waits for it instead of checking that the form closed.
        waitUntil(() -> form.getSupportFragmentManager().findFragmentByTag("TenantDialogOne") != null);
        JsonObject h = server.store().list("housings").get(0);
        // The approval is matched to the house by a businessId equal to the housing's id; its type
        // 2 equals the first argument given to approvalSwitch.
        JsonObject approval = server.store().where("approvals", a -> Store.s(h, "id").equals(Store.s(a, "businessId"))).get(0);
        assertEquals("2", Store.s(approval, "type"));
        // The housing carries approvalStatus 0 straight after submission.
        assertEquals("0", Store.s(h, "approvalStatus"));
        // The visible texts double as the failure message, so a miss prints what the screen did
        // show; the line has to name the submitter and the approval's own createTime.
        assertTrue(visibleTexts(form).toString(), visibleTexts(form).stream().anyMatch(
                s -> s.startsWith("提交人: 张伟, 发起审核时间为：" + Store.s(approval, "createTime"))));
    }

    @Test
    public void fittingsChosenAndTakenOutInTheFittingsListStayAsLeftWhenTheirGroupIsBoundAgain() {
        // 其他信息 > 选择配置's list, filled as the goods answer fills it: one group, 床 and 衣柜,
        // with the house's 衣柜 already chosen
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        RoomListsAdapter adapter = new RoomListsAdapter();
        list.setAdapter(adapter);
        screen.setContentView(list);
        // One group, 家具, holding goods 1 (床) and 2 (衣柜), parsed with a TypeToken so Gson builds
        // GoodsRecodVO objects rather than maps.
        adapter.addData(new Gson().<List<GoodsRecodVO>>fromJson("[{\"goodsTypeName\":\"家具\",\"goods\":"
                + "[{\"id\":\"1\",\"goodsName\":\"床\"},{\"id\":\"2\",\"goodsName\":\"衣柜\"}]}]",
                new TypeToken<List<GoodsRecodVO>>() {}.getType()));
        // The selection is cleared before setConfigList, so the only chosen fitting afterwards is
        // the one whose goodsId, 2, is in the config list.
        adapter.selectClearAll();
        RoomSettingBean.ConfigListDTO wardrobe = new RoomSettingBean.ConfigListDTO();
        wardrobe.setGoodsId("2");
        adapter.setConfigList(new ArrayList<>(Collections.singletonList(wardrobe)));
        // Each group row holds its own nested grid, itemJzList, of goods rows.
        RecyclerView grid = rows(list).get(0).findViewById(R.id.itemJzList);
        // The returned rows are not used; the call only walks the nested grid before the selection
        // is read.
        rows(grid);
        assertEquals(Collections.singletonList("衣柜"), chosen(adapter));
        // 床 chosen, 衣柜 taken out
        row(grid, R.id.itemJzRoomlistTxt, "床").findViewById(R.id.lay).performClick();
        // settle lets each click's update run before the next tap and before the lists are read.
        settle();
        row(grid, R.id.itemJzRoomlistTxt, "衣柜").findViewById(R.id.lay).performClick();
        settle();

        // the group scrolls away and back: its holder is bound again, and shows what was left
        adapter.onBindViewHolder((RoomListsAdapter.RmListVh) list.getChildViewHolder(rows(list).get(0)), 0);
        grid = rows(list).get(0).findViewById(R.id.itemJzList);
        ImageView bed = row(grid, R.id.itemJzRoomlistTxt, "床").findViewById(R.id.itemJzRoomlistCheck);
        ImageView chest = row(grid, R.id.itemJzRoomlistTxt, "衣柜").findViewById(R.id.itemJzRoomlistCheck);
        assertEquals(Collections.singletonList("床"), chosen(adapter));
        // getCreatedFromResId tells which mipmap each check image was loaded from, so the icons
        // are compared as resources rather than pixels.
        assertEquals(R.mipmap.circle_radio_select, shadowOf(bed.getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.circle_radio_unselect, shadowOf(chest.getDrawable()).getCreatedFromResId());
    }

    /**
     * Names of the adapter's current selection in getSelectList order; an empty selection gives an
     * empty list.
     */
    private static List<String> chosen(RoomListsAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (HousingGoodsVO g : adapter.getSelectList()) names.add(g.getGoodsName());
        return names;
    }
}
