/*
 * Binds each house entry to a row of a list built on RBaseAdapter, and the row takes one of two
 * layouts chosen by the type string given to the constructor. "house" rows show the rented state,
 * a set of flag icons, the lease price, vacancy and promise days, and the hosting end time. Rows
 * of any other type show a lease-status badge, the joe price, the rent-free text and the hosting
 * period. convert does the shared binding and then calls setEmptyAndPay, setPrice and setImageGone
 * in that order. A tap on the detail area goes to the listener's toDetail.
 */
package com.velvorio.module_all.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_all.bean.HouseListBean;
import com.velvorio.module_all.listeners.LandRoomAdapterCeController;
import com.velvorio.module_all.listeners.ListLandRoomActionListener;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.GlideUtils;
import com.donkingliang.labels.LabelsView;
import com.flyco.roundview.RoundTextView;

import java.util.List;

/**
 * Implements LandRoomAdapterCeController, whose setImageGone hook is called as the last helper
 * step of every bind.
 */
public class ListHouseAllAdapter extends RBaseAdapter<HouseListBean.DataBean.ListBean>  implements LandRoomAdapterCeController{



    /**
     * Receives detail taps from every row, so it must be non-null before a row can be clicked.
     */
    private ListLandRoomActionListener actionListener;

    /**
     * Row mode compared with "house" in convert and setEmptyAndPay. It must not be null, because
     * equals is called on it, and any other value selects the second layout.
     */
    private String type;

    public ListHouseAllAdapter(int layoutResId, List<HouseListBean.DataBean.ListBean> data, ListLandRoomActionListener actionListener,String type) {
        super(layoutResId, data);
        this.actionListener = actionListener;
        this.type=type;
    }

    public void setHideAction(boolean hideAction) {
        isHideAction = hideAction;
    }

    private boolean isHideAction;

    /**
     * Rows are recycled, so each visibility is set in both the shown and the hidden case;
     * otherwise a reused row would keep the previous item's state. Views are found by id in the
     * row layout, and helper.setGone(id, true) hides a view while false shows it.
     */
    @Override
    protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, final HouseListBean.DataBean.ListBean listLandlord) {
        //房源： 居室名称/房间编号 ; 整租无编号
        String houseName = "";
        if (!TextUtils.isEmpty(listLandlord.getHouseName()))
            houseName += listLandlord.getHouseName();
        // Example: house name "A", room number "3" and lease type 2 give "A【3】"; with lease type 1
        // the room number is dropped and the title stays "A".
        if (listLandlord.getLeaseType() != 1 && !TextUtils.isEmpty(listLandlord.getRoomNumber()))
            houseName += "【" + listLandlord.getRoomNumber() + "】";

        LabelsView tagList = helper.getView(R.id.tag_list);

        // A null or empty tag list hides the label view entirely instead of showing an empty one.
        if (listLandlord.getTagList()!=null&&!listLandlord.getTagList().isEmpty()) {
            tagList.setVisibility(View.VISIBLE);
            tagList.setLabels(listLandlord.getTagList());
        }else {
            tagList.setVisibility(View.GONE);
        }

        RoundTextView roundTextView = helper.getView(R.id.tv_status);

        if (type.equals("house")){


            // An isLease of 0 gives the orange badge and shows ll_kz; any other value gives the
            // green badge and hides it.
            if (listLandlord.getIsLease() ==0 ){
                roundTextView.getDelegate().setBackgroundColor(Color.parseColor("#FFFF9F40"));
                roundTextView.setText("未租");
                helper.setGone(R.id.ll_kz,false);
            }else {
                roundTextView.getDelegate().setBackgroundColor(Color.parseColor("#FF52B131"));
                roundTextView.setText("已租");
                helper.setGone(R.id.ll_kz,true);
            }

            // getIsFreeze and getIsApproval are unboxed with intValue, so both must be non-null
            // for every row or binding throws.
            if (listLandlord.getIsFreeze().intValue() == 1) {

                helper.setGone(R.id.img_dj, false);
            }else {
                helper.setGone(R.id.img_dj, true);
            }

            if (listLandlord.getIsApproval().intValue() == 1) {

                helper.setGone(R.id.img_sh, false);
            }else {
                helper.setGone(R.id.img_sh, true);
            }

            // An e-money status of 1 shows only img_yd, 2 shows only img_xd, and any other value
            // hides both.
            if (listLandlord.getEmoneyStatus()==1){
                helper.setGone(R.id.img_yd,false);
                helper.setGone(R.id.img_xd,true);
            }else if (listLandlord.getEmoneyStatus()==2){
                helper.setGone(R.id.img_yd,true);
                helper.setGone(R.id.img_xd,false);
            }else {
                helper.setGone(R.id.img_yd,true);
                helper.setGone(R.id.img_xd,true);
            }

            if (listLandlord.getStatus() == 2) {

                helper.setGone(R.id.img_dz, false);
            }else {
                helper.setGone(R.id.img_dz, true);
            }

            if (listLandlord.getExpectOutType() == 1) {

                helper.setGone(R.id.img_dt, false);
            }else {
                helper.setGone(R.id.img_dt, true);
            }

        }else {
            // Only the badge colour comes from the lease status: 0, 1, or anything else. The text
            // comes from the server-supplied name.
            if (listLandlord.getLeaseStatus() == 0){
                roundTextView.getDelegate().setBackgroundColor(Color.parseColor("#FFFF9F40"));
            } else if (listLandlord.getLeaseStatus() == 1) {
                roundTextView.getDelegate().setBackgroundColor(Color.parseColor("#FFFDC559"));
            }else {
                roundTextView.getDelegate().setBackgroundColor(Color.parseColor("#FF339B0F"));
            }
            roundTextView.setText(listLandlord.getLeaseStatusName());

            if (listLandlord.getIsApproval().intValue() == 1) {

                helper.setGone(R.id.img_sh, false);
            }else {
                helper.setGone(R.id.img_sh, true);
            }

            if (listLandlord.getIsFreeze().intValue() == 1) {

                helper.setGone(R.id.img_dj, false);
            }else {
                helper.setGone(R.id.img_dj, true);
            }
        }

        helper.setText(R.id.tv_product_type, listLandlord.getBusinessTypeName());


        // tv_cn_day is shown here, but setEmptyAndPay runs later and may hide it again, so its
        // decision is the one that counts.
        if (type.equals("house")){
            helper.setText(R.id.tv_price, "" + ConvertUtil.convertToDouble(listLandlord.getLeasePrice(), 0.0));
            helper.setGone(R.id.tv_vacancy,true);
            helper.setGone(R.id.tv_kz_content,false);
            helper.setGone(R.id.tv_cn_day,false);

        }else {
            helper.setText(R.id.tv_price, "" + ConvertUtil.convertToDouble(listLandlord.getJoePrice(), 0.0));
            helper.setGone(R.id.tv_vacancy,false);
            // The vacancy is concatenated as it is; for example "7天" gives "免租期:7天", and a null
            // value is rendered as the text "null".
            helper.setText(R.id.tv_vacancy,"免租期:"+listLandlord.getVacancy());
        }

        // A lease type of 1 shows tv_zz, 2 shows tv_hz, and any other value hides both.
        if (listLandlord.getLeaseType() == 1) {

            helper.setGone(R.id.tv_zz, false);
            helper.setGone(R.id.tv_hz, true);
        }else if (listLandlord.getLeaseType() == 2){

            helper.setGone(R.id.tv_zz, true);
            helper.setGone(R.id.tv_hz, false);
        }else {
            helper.setGone(R.id.tv_zz, true);
            helper.setGone(R.id.tv_hz, true);
        }

        if (!TextUtils.isEmpty(listLandlord.getRemark())) {

            helper.setGone(R.id.ll_remake,false);
            helper.setText(R.id.tv_remake,listLandlord.getRemark());
        }else {
            helper.setGone(R.id.ll_remake,true);
        }
        helper.setText(R.id.tv_title, houseName);
        helper.setText(R.id.tv_store_name, listLandlord.getStoreName());
        // Example: counts 2, 1, 1, 1 give "2室1厅1厨1卫".
        helper.setText(R.id.tv_rooms,""+listLandlord.getBedroom()+"室"+listLandlord.getLivingRoom()+"厅"+listLandlord.getKitchen()+"厨"+listLandlord.getBathroom()+"卫");

        helper.getView(R.id.rl_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getItemPosition looks the item up in the adapter's data when the tap happens, so
                // the index reflects the list at click time, not at bind time.
                actionListener.toDetail(getItemPosition(listLandlord), listLandlord);
            }
        });

        // These run after the visibility settings above, so any visibility they set overrides
        // those.
        setEmptyAndPay(helper, listLandlord);
        setPrice(helper, listLandlord);
        setImageGone(helper, listLandlord);

        if (type.equals("house")){
            helper.setGone(R.id.ll_housingContractEndtimeStr1,true);
            helper.setGone(R.id.ll_housingContractEndtimeStr,false);

            // Overrides the visibility set just above: a null end time hides the block, otherwise
            // the end time fills it.
            if (listLandlord.getHostingEndTime()!=null){
                helper.setGone(R.id.ll_housingContractEndtimeStr,false);
                helper.setText(R.id.tv_housingContractEndtimeStr,listLandlord.getHostingEndTime());
            }else {
                helper.setGone(R.id.ll_housingContractEndtimeStr,true);

            }

            // Only a deal type of 10 shows the deal-state label, with fixed text.
            if (listLandlord.getDealType()==10){

                helper.setGone(R.id.tv_cj_state,false);
                helper.setText(R.id.tv_cj_state,"免押成交");
            }else {
                helper.setGone(R.id.tv_cj_state,true);
            }

        }else {

            // The period block is hidden only when both the start and the end time are empty. The
            // time text is still built from both; for example "A" and "B" give "A至B".
            if (TextUtils.isEmpty(listLandlord.getHostingStartTime())&&TextUtils.isEmpty(listLandlord.getHostingEndTime())){
                helper.setGone(R.id.ll_housingContractEndtimeStr,true);
            }else {
                helper.setGone(R.id.ll_housingContractEndtimeStr,false);
            }

            helper.setText(R.id.tv_vail, listLandlord.getHostingPeriod());
            helper.setText(R.id.tv_vail_time, listLandlord.getHostingStartTime() + "至" + listLandlord.getHostingEndTime());
        }




        // Without a main picture, the bundled default image is loaded, so a recycled row never
        // keeps the previous item's photo.
        if (listLandlord.getMainPicture() != null) {
            GlideUtils.loadCommonImage(getContext(), listLandlord.getMainPicture().getPictureUrl(), (ImageView) helper.getView(R.id.iv_picture));
        } else {
            GlideUtils.loadCommonImage(getContext(), Integer.valueOf(R.mipmap.iv_defalut_bg), (ImageView) helper.getView(R.id.iv_picture));
        }
    }

    /**
     * Acts only for "house" rows. The promise-day label is shown only when ensureDays is non-null
     * and non-zero; for example 30 gives "承诺期：30天".
     */
    private void setEmptyAndPay(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, HouseListBean.DataBean.ListBean listLandlord) {

        if (type.equals("house")) {

            TextView tvKzContent = helper.getView(R.id.tv_kz_content);
            TextView tvCnDay = helper.getView(R.id.tv_cn_day);
            tvKzContent.setText("" + listLandlord.getCumteVacancyDay());
            if (listLandlord.getEnsureDays() != null && listLandlord.getEnsureDays() !=0) {
                tvCnDay.setVisibility(View.VISIBLE);
                tvCnDay.setText("承诺期：" + listLandlord.getEnsureDays() + "天");
            } else {
                tvCnDay.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setImageGone(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, HouseListBean.DataBean.ListBean listLandlord) {

    }

    /**
     * A business type of 1 goes to setZzPrice and 2 goes to setHzPrice; any other value skips this
     * step.
     */
    private void setPrice(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, HouseListBean.DataBean.ListBean listLandlord) {
        if (listLandlord.getBusinessType() == 1) {
            setZzPrice(helper, listLandlord);
        } else if (listLandlord.getBusinessType() == 2) {
            setHzPrice(helper, listLandlord);
        }
    }

    private void setHzPrice(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, HouseListBean.DataBean.ListBean listLandlord) {

    }

    private void setZzPrice(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, HouseListBean.DataBean.ListBean listLandlord) {

    }
}
