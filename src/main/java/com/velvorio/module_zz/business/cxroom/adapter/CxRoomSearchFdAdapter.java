/*
 * Binds each property row of a RecyclerView list and routes taps back to the
 * CxRoomListLandlordActionListener given at construction. convert fills one row from a
 * CxRoomListLandlord: the cover image, a business-type badge, title and date text, status icons,
 * and a nested four-column grid of action buttons built from the item's button list. Row state
 * lives on the item itself: show1 decides whether the action panel is hidden, and showNc whether
 * the button grid is expanded. close and opens flip these flags and call notifyItemChanged so that
 * convert runs again. setAuth dims buttons whose permission token is missing from the stored
 * authList string.
 */
package com.velvorio.module_zz.business.cxroom.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_zz.business.cxroom.listener.CxRoomListLandlordActionListener;
import com.velvorio.module_zz.business.cxroom.model.CxRoomListLandlord;
import com.velvorio.module_zz.model.ListLandRoomButton;
import com.velvorio.tools.AuthUtils;
import com.velvorio.tools.GlideUtils;
import com.velvorio.tools.PreferencesUtils;
import com.flyco.roundview.RoundTextView;

import java.util.List;

/**
 * 房源列表适配器
 */
public class CxRoomSearchFdAdapter extends RBaseAdapter<CxRoomListLandlord> {
    /**
     * Dereferenced without a null check in the click handlers, so it must not be null.
     */
    private CxRoomListLandlordActionListener actionListener;

    public CxRoomSearchFdAdapter(int layoutResId, List<CxRoomListLandlord> data,CxRoomListLandlordActionListener actionListener) {
        super(layoutResId, data);
        this.actionListener = actionListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CxRoomListLandlord item) {
        ImageView iv_landlord_img = helper.getView(R.id.iv_landlord_img);
        TextView tv_title = helper.getView(R.id.tv_title);
        // An empty URL shows the placeholder and hides the play icon. With a URL, imgType 2 also
        // hides the icon, and any other type shows it.
        if(TextUtils.isEmpty(item.getImgUrl())) {
            helper.setGone(R.id.iv_play_video, true);
            iv_landlord_img.setImageResource(R.mipmap.iv_defalut_bg);
        }else{
            GlideUtils.loadCommonImage(getContext(), item.getImgUrl(), iv_landlord_img);
            if(item.getImgType() == 2){
                helper.setGone(R.id.iv_play_video, true);
            }else{
                helper.setGone(R.id.iv_play_video, false);
            }
        }
        ImageView iv_buss_type = helper.getView(R.id.iv_buss_type);
        // Made visible first so that a recycled row whose badge was hidden shows it again; only
        // the final else hides it.
        iv_buss_type.setVisibility(View.VISIBLE);
        if(item.getBusinessType() == 1)
        iv_buss_type.setImageResource(R.mipmap.ic_jz);
        else
        if(item.getBusinessType() == 2)
        iv_buss_type.setImageResource(R.mipmap.ic_zz);
        else
        if(item.getBusinessType() == 3)
        iv_buss_type.setImageResource(R.mipmap.ic_hz);
        else if(item.getBusinessType() == 7){
            // Business type 7 chooses its badge from payMode 0 to 5 instead; payMode 4 shares the
            // badge used for business type 10.
            if(item.payMode == 0)
            iv_buss_type.setImageResource(R.mipmap.ic_qtg);
            else
            if(item.payMode == 1)
            iv_buss_type.setImageResource(R.mipmap.ic_bbd);
            else
            if(item.payMode == 2)
            iv_buss_type.setImageResource(R.mipmap.ic_zxzp);
            else
            if(item.payMode == 3)
            iv_buss_type.setImageResource(R.mipmap.ic_yjs);
            else
            if(item.payMode == 4)
            iv_buss_type.setImageResource(R.mipmap.ic_jj);
            else
            if(item.payMode == 5)
            iv_buss_type.setImageResource(R.mipmap.ic_axz);
        }else if(item.getBusinessType() == 9){
            iv_buss_type.setImageResource(R.mipmap.ic_ayz);
        }else if(item.getBusinessType() == 10){
            iv_buss_type.setImageResource(R.mipmap.ic_jj);
        }
        else
            iv_buss_type.setVisibility(View.GONE);

        // 栋 and 单元 are always appended even when building or unit is empty, but 号 follows only a
        // non-empty door number. For example, address A, building 3, unit 2 and no door number
        // give A3栋2单元.
        tv_title.setText((TextUtils.isEmpty(item.getPropertyAdrrName()) ? "" : item.getPropertyAdrrName())+ (TextUtils.isEmpty(item.getBuilding()) ? "" : item.getBuilding()) + "栋" + (TextUtils.isEmpty(item.getUnitName()) ? "" : item.getUnitName()) + "单元" + (TextUtils.isEmpty(item.getDoorNumber()) ? "" : (item.getDoorNumber() + "号")));

        // Values are concatenated without null checks; a contract of 1 year, 6 months and 0 days
        // ends in 【1年6月0天】.
        helper.setText(R.id.tv_vail_time, item.getHostingCreateTime()+"至"+item.getHostingEndTime()+"【"+item.getContractYear()+"年"+item.getContractMonth()+"月"+item.getContractDay()+"天】");

        helper.setText(R.id.tv_store_name,  item.getStoreName());
        helper.setText(R.id.tv_rooms, item.getBedroom() + "室" + item.getLivingroom() + "厅" + item.getKitchen() + "厨" + item.getBathroom() + "卫");
        helper.setText(R.id.tv_vacancy, "免租期:" + item.getVacancy() );
        helper.setText(R.id.tv_steward,  "管家:  ");
        // Concatenating with an empty string makes the price a String, so the text overload of
        // setText is used.
        helper.setText(R.id.tv_price,  "" + item.getIrregularLeasePrice());

        // setGone hides the view when its flag is true, so iv_new appears only for isNew 2 and
        // iv_daoqi only for isEnd 2.
        helper.setGone(R.id.iv_new,  (item.getIsNew() != 2));
        helper.setGone(R.id.iv_daoqi,  (item.getIsEnd() != 2));
        // When isEnd is 2, all four status icons stay hidden. Otherwise one icon shows for status
        // 1, 2, 3 or 4, so at most one appears, and any other status shows none.
        helper.setGone(R.id.iv_dong,  (item.getIsEnd() == 2||item.getStatus() != 1));
        helper.setGone(R.id.iv_yizu,  (item.getIsEnd() == 2||item.getStatus() != 4));
        helper.setGone(R.id.iv_ding,  (item.getIsEnd() == 2||item.getStatus() != 2));
        helper.setGone(R.id.iv_kong,  (item.getIsEnd() == 2||item.getStatus() != 3));

        helper.setGone(R.id.ll_actions,  item.getShow1());

        // The lock action block is hidden on every row of this adapter.
        helper.setGone(R.id.ll_lock_action,  true);

        helper.getView(R.id.iv_actions).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close(helper.getLayoutPosition());
            }
        });
        helper.getView(R.id.rl_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionListener.toDetail(helper.getLayoutPosition(),item);
            }
        });


        // A new layout manager and button adapter are built on every bind, so the grid always
        // reflects the current item and its showNc flag.
        RecyclerView rv_action_buttons = helper.getView(R.id.rv_action_buttons);
        rv_action_buttons.setLayoutManager(new GridLayoutManager(getContext(), 4));
        RBaseAdapter adapter = new RBaseAdapter<ListLandRoomButton>(R.layout.adapter_list_landlord_button, item.getRoomButtonList()) {
            @Override
            protected void convert(BaseViewHolder helper, ListLandRoomButton item_button) {
                RoundTextView tv_button = helper.getView(R.id.tv_button);
                tv_button.setText(item_button.getName());

                // Index 7 is the eighth cell, the last of the second row of four. While the grid
                // is collapsed, it is restyled grey and labelled 更多操作 instead of its own name.
                tv_button.getDelegate().setBackgroundColor(Color.parseColor(helper.getLayoutPosition() == 7 && !item.getShowNc()? "#F2F5F4" : "#FFFFFF"));
                tv_button.getDelegate().setStrokeColor(Color.parseColor(helper.getLayoutPosition() == 7 && !item.getShowNc()? "#F2F5F4" : "#E3E5E5"));
                tv_button.setText(helper.getLayoutPosition() == 7 && !item.getShowNc()? "更多操作" : item_button.getName());
                tv_button.setTextColor(Color.parseColor(helper.getLayoutPosition() == 7 && !item.getShowNc()? "#5C6665" : "#454D4B"));

                // Runs after the styling above, so a missing permission replaces the normal
                // colours with dimmed ones.
                setAuth(tv_button, item_button);
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Here helper is the outer row holder, so opens and doLandlordAction receive the
                // row position, while position is the button index used to look up the tapped
                // button.
                if(position == 7 && !item.getShowNc()) {
                    opens(helper.getLayoutPosition());
                }else {
                    actionListener.doLandlordAction(helper.getLayoutPosition(), item, item.getRoomButtonList().get(position));
                }
            }
        });
        adapter.setShowOnlyCount(!item.getShowNc(),8);
        rv_action_buttons.setAdapter(adapter);

        helper.getView(R.id.iv_landlord_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A URL that is empty or contains the text null counts as having no media and goes
                // to toImageVideo; anything else goes to playVideo.
                if(TextUtils.isEmpty(item.getImgUrl()) || item.getImgUrl().contains("null")){
                    actionListener.toImageVideo(helper.getLayoutPosition(),item);
                }else {
                    actionListener.playVideo(helper.getLayoutPosition(),item);
                }
            }
        });
    }

    /**
     * Marks the row expanded; the rebind drops the 更多操作 cell in favour of the button's own label.
     */
    private void opens(int position) {
        getData().get(position).setShowNc(true);
        notifyItemChanged(position);
    }

    /**
     * When show1 is true, the panel is hidden and about to open, so showNc is cleared first and
     * the grid always opens collapsed; closing leaves showNc unchanged. show1 is then flipped and
     * the row is rebound.
     */
    private void close(int position) {
        if(getData().get(position).getShow1()) {
            getData().get(position).setShowNc(false);
        }
        getData().get(position).setShow1(!getData().get(position).getShow1());
        notifyItemChanged(position);
    }

    /**
     * Reads authList from preferences on each button bind and checks six permission tokens, each
     * tied to one or two exact button names. A matching button whose token is absent is dimmed;
     * any other button keeps the colours set in convert.
     */
    private void setAuth(RoundTextView tv_button, ListLandRoomButton item_button){
        String authList = PreferencesUtils.getString(getContext(),"authList","");
        if(!AuthUtils.isBaseAuth(authList,"|whole_housing_tenant_update|") && item_button.getName().equals("修改房东")){ //所选房源暂时没有【修改房东】权限
            setButton(tv_button);
        }
        if(!AuthUtils.isBaseAuth(authList,"|whole_perfect_housing_tenant|") && item_button.getName().equals("完善房东")){ //所选房源暂时没有【完善房东】权限
            setButton(tv_button);
        }
        // Both the renewal and the extension button depend on the same renew token.
        if(!AuthUtils.isBaseAuth(authList,"|whole_room_tenant_sublet_renew|") && (item_button.getName().equals("房东续约") || item_button.getName().equals("房东延期"))){ //所选房源暂时没有【房东续约】权限
            setButton(tv_button);
        }
        if(!AuthUtils.isBaseAuth(authList,"|whole_housing_check_out|") && item_button.getName().equals("房东退房")){ //所选房源暂时没有【房东退房】权限
            setButton(tv_button);
        }
        if(!AuthUtils.isBaseAuth(authList,"|whole_room_goods_add|") && item_button.getName().equals("物品增减")){ //所选房源暂时没有【物品增减】权限
            setButton(tv_button);
        }

        if(!AuthUtils.isBaseAuth(authList,"|whole_freeze_room|") && item_button.getName().equals("设为冻结")){ //所选房源暂时没有【设为冻结】权限
            setButton(tv_button);
        }
    }

    /**
     * The eight-digit colours are ARGB with alpha 7f, about half opacity, over the grey used for
     * the 更多操作 cell; only colours change here, not click handling.
     */
    private void setButton(RoundTextView tv_button) {
        tv_button.getDelegate().setBackgroundColor(Color.parseColor("#7fF2F5F4"));
        tv_button.setTextColor(Color.parseColor("#7f5C6665"));
    }
}
