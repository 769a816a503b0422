/*
 * Drives one lead from the lead list through its details screen into the three-page house
 * registration form and saves it. The test then checks three places: the stub server's store, the
 * lead's reloaded details and the landlord list. The form pages are passed in order (property,
 * landlord, deposit), each by its own next button. Only the fields the lead lacks are typed or
 * picked; the landlord name and price are just asserted. The same details activity and its
 * action-button list stay in use after saving, so the second tap on 转新居间 gets the refusal toast
 * instead of a new form.
 */
package com.velvorio.field;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.landlord.LandlordTestSupport;
import com.velvorio.module_all.activity.AddHouseActivity;
import com.velvorio.module_all.activity.LandlordDetailsActivity;
import com.velvorio.module_all.activity.MainActivity;
import com.velvorio.module_all.fragment.DepositInfoNewFragment;
import com.velvorio.module_all.fragment.LandlordInfoFragment;
import com.velvorio.module_all.fragment.PropertyInfoFragment;
import com.velvorio.module_zz.business.clue.ClueDetailsActivity;
import com.velvorio.module_zz.business.clue.ClueMainActivity;

import org.junit.Test;

import java.util.List;

import stubs.server.Store;

/**
 * Working a lead, last step: a lead > ClueDetailsActivity > 更多 > 转新居间 > 房东登记 (AddHouseActivity,
 * mode 5, filled from the lead) > 保存: the house is registered, linked to the lead, and the lead is dealt.
 */
public class LeadToHouseTest extends LandlordTestSupport {

    @Test
    public void aLeadTurnedIntoAHouseShowsInTheLandlordList() {
        // Emptying clues first makes the new lead the only row, which the wait for a one-row list
        // relies on.
        server.store().list("clues").clear();
        JsonObject lead = FieldTestSupport.lead("7", "702");
        // The unit is set so the registered house's title reads building 7, unit 2, door 702,
        // which is the title looked up in the landlord list at the end.
        lead.addProperty("unitName", "2");

        MainActivity main = login(BOSS, "boss12345");
        tile(home(main), "预约看房").performClick();
        ClueMainActivity clues = follow(main);
        RecyclerView list = clues.findViewById(R.id.clue_main_rv);
        waitUntil(() -> rowTexts(list, R.id.tv_title).size() == 1);
        rows(list).get(0).performClick();
        ClueDetailsActivity detail = FieldTestSupport.open(clues);
        waitUntil(() -> text(detail, R.id.tv_house_name).startsWith("西溪花园"));
        // Opens the 更多 panel; the button list found next is reused at the end, after the details
        // reload.
        detail.findViewById(R.id.ll_action_buttons).performClick();
        RecyclerView buttons = detail.findViewById(R.id.rv_action_buttons);
        row(buttons, R.id.tv_button, "转新居间").findViewById(R.id.tv_button).performClick();

        // The form opens filled from the lead; what the lead lacks is added.
        AddHouseActivity form = follow(detail);
        View house = fragment(form, PropertyInfoFragment.class).getView();
        // The door number arriving from the lead shows the form has loaded. The decoration chip,
        // total area, heating and gas pickers are then filled because the lead does not carry
        // them.
        waitUntil(() -> "702".equals(((EditText) house.findViewById(R.id.et_door_number)).getText().toString()));
        house.findViewById(R.id.tv_house_type_1).performClick();
        type(house, R.id.et_all_area, "89");
        house.findViewById(R.id.ll_heating_method).performClick();
        pickFirst(form, "PropertyPickDialog");
        house.findViewById(R.id.ll_natural_gas).performClick();
        pickFirst(form, "PropertyPickDialog");
        house.findViewById(R.id.tv_next).performClick();
        View landlord = fragment(form, LandlordInfoFragment.class).getView();
        assertEquals("王", ((EditText) landlord.findViewById(R.id.et_name)).getText().toString());
        landlord.findViewById(R.id.tv_next).performClick();
        View product = fragment(form, DepositInfoNewFragment.class).getView();
        assertEquals("3500", ((EditText) product.findViewById(R.id.et_jj_price)).getText().toString());
        product.findViewById(R.id.tv_next).performClick();
        save(form);
        closed(form);

        // Housings are matched on clueId equal to the lead's id, so exactly one match proves the
        // house was linked to the lead and saved once.
        List<JsonObject> made = server.store().where("housings", h -> Store.s(lead, "id").equals(Store.s(h, "clueId")));
        assertEquals(1, made.size());
        assertEquals("王", Store.s(made.get(0), "landlordName"));
        assertEquals("10", Store.s(made.get(0), "businessType"));
        // houseType is read from the lead object itself, so this check depends on that object
        // being the record the stub server changes on save.
        assertEquals(7, Store.i(lead, "houseType", -1));

        // The lead's details reloaded: it is dealt, and cannot be turned into a house again.
        settle();
        if (detail.findViewById(R.id.ll_buttons_view).getVisibility() == View.VISIBLE) {
            detail.findViewById(R.id.ll_buttons_view).performClick();
        }
        detail.findViewById(R.id.ll_action_buttons).performClick();
        row(buttons, R.id.tv_button, "转新居间").findViewById(R.id.tv_button).performClick();
        assertEquals("已成交，不能再操作！", lastToast());

        // 我要收房 from the same home page.
        tile(home(main), "我要收房").performClick();
        // The landlord list is assigned to the field inherited from LandlordTestSupport, so the
        // list just opened is the one held there when openLandlordDetails runs.
        houses = follow(main);
        LandlordDetailsActivity details = openLandlordDetails("西溪花园7栋2单元702");
        assertEquals("王", text(details, R.id.tv_landlord_name));
        assertEquals("3500", text(details, R.id.tv_lease_price));
    }
}
