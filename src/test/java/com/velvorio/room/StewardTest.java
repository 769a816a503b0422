/*
 * Sets a steward on the newest house of a landlord's property, starting from the landlord details.
 * The dialog refuses to save with nobody chosen, and the person is picked on the user search
 * screen, whose result returns to the still-open dialog. Saving for the whole property asks first
 * because another house already has a steward. The first answer must set only the house without
 * one, and the typed declaration is stored as a separate record.
 */
package com.velvorio.room;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.module_all.activity.LandlordDetailsActivity;
import com.velvorio.module_all.activity.UserSearchActivity;

import org.junit.Test;

import stubs.server.Store;

/** Landlord details > 管家 > SetGjDialog > UserSearchActivity; a property with stewards asks first (SetManyGjDialog). */
public class StewardTest extends RoomOpsSupport {

    @Test
    public void aStewardIsSetOnTheHousesOfThePropertyThatHaveNone() {
        // Emptied first so that get(0) at the end is the declaration this test saved.
        server.store().list("stewardDeclarations").clear();
        seedRoom();
        // A second house in the same property whose steward is already set; it must keep that
        // steward after the save.
        JsonObject other = house("201", "2", "1", "101", 2, 1, "11", 1, "102", "2024-02-01 10:00:00");
        other.addProperty("stewardId", "103");
        LandlordDetailsActivity details = openLandlord(BOSS, "boss12345");
        // The newest house (1栋2单元301) comes first; it has no steward.
        assertEquals(Store.s(house, "id"), details.getIntent().getStringExtra("houseId"));
        assertEquals("未设置", text(details, R.id.tv_steward_name));

        details.findViewById(R.id.tv_steward_name).performClick();
        View dialog = dialog(details, "SetGjDialog");
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_set_view).getVisibility());
        // Nobody chosen yet: the dialog's own message.
        dialog.findViewById(R.id.rt_save_this).performClick();
        assertEquals("请选择管家", lastToast());

        // 选择管家 > 人员选择: 李娜.
        dialog.findViewById(R.id.ll_set_select_gj).performClick();
        UserSearchActivity users = follow(details);
        ((EditText) users.findViewById(R.id.et_user_name)).setText("李娜");
        RecyclerView positions = users.findViewById(R.id.rv_positions);
        // Results are grouped by position, each group holding its own nested list of people, so
        // one group row is awaited before the nested list is read.
        waitUntil(() -> rows(positions).size() == 1);
        RecyclerView people = rows(positions).get(0).findViewById(R.id.rv_users);
        rows(people).get(0).performClick();
        waitUntil(users::isFinishing);
        // Settling after the search screen finishes lets the dialog take the chosen person before
        // its label is read.
        settle();
        assertEquals("李娜", text(dialog, R.id.tv_set_select_gj));

        ((EditText) dialog.findViewById(R.id.guanjiaXuanyan)).setText("有问题随时找我，24小时内上门");
        dialog.findViewById(R.id.rt_save_all).performClick();
        View many = dialog(details, "SetManyGjDialog");
        // Only the other house is counted, because the current one has no steward yet.
        assertEquals("该物业有1套房源已设置管家", text(many, R.id.tv_count));
        // After rt_1 the other house still holds 103, which shows that this choice fills in only
        // houses without a steward.
        many.findViewById(R.id.rt_1).performClick();
        waitUntil(() -> "李娜".equals(text(details, R.id.tv_steward_name)));
        assertEquals("13800000002", text(details, R.id.tv_steward_phone));
        assertEquals("102", Store.s(house, "stewardId"));
        assertEquals("103", Store.s(other, "stewardId"));
        assertEquals("有问题随时找我，24小时内上门",
                Store.s(server.store().list("stewardDeclarations").get(0), "stewardDesc"));
    }
}
