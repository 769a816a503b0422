/*
 * Lists handover items with their name and cost. The water, electricity and gas meter-reading rows
 * also get a photo icon tied to picture records of type 4, 5 and 6. setTenantsPicsResult replaces
 * the picture records and empties three URL lists, and convert refills those lists as meter rows
 * bind, skipping empty and duplicate URLs. Tapping a row's icon opens CommonPicActivity with that
 * meter's list, so the viewer shows only URLs gathered by binds since the last reset.
 */
package com.velvorio.module_all.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.velvorio.R;
import com.velvorio.activity.CommonPicActivity;
import com.velvorio.module_zz.model.ChildOption;
import com.velvorio.module_zz.model.CommonPicModel;
import com.velvorio.module_zz.model.TenantsPic;
import com.velvorio.tools.ConvertUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class TenantDetailsDeliverAdapter extends RBaseAdapter<ChildOption> {
    /**
     * Picture records from the last setTenantsPicsResult call; the three lists below are built
     * from them during binding.
     */
    private List<TenantsPic> tenantsPics = new ArrayList<>();
    private List<String> sbdsPic = new ArrayList<>();//水表底数
    private List<String> dbdsPic = new ArrayList<>();//电表底数
    private List<String> qbdsPic = new ArrayList<>();//气表底数
    public TenantDetailsDeliverAdapter(int layoutResId, List<ChildOption> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, ChildOption item) {
        helper.setText(R.id.tv_item_name, item.getDicName()+": ");
        helper.setText(R.id.tv_content, ConvertUtil.roundOne(ConvertUtil.convertToDouble(item.getCost(), 0), 2));
        // With no picture records at all, the icon is hidden on every row; otherwise each record
        // is matched against the row's name.
        if (tenantsPics.size() > 0){
            for (int i = 0; i < tenantsPics.size(); i++) {
                if(item.getDicName().equals("水表底数")){
                    if (tenantsPics.get(i).getPictureType().intValue() == 4){
                        Logger.d("============= 你进来了" + TextUtils.isEmpty(tenantsPics.get(i).getPictureUrl()));
                        // Visibility follows the matching record's URL; when several records share
                        // the type, the last one in the list decides.
                        helper.setGone(R.id.iv_img, TextUtils.isEmpty(tenantsPics.get(i).getPictureUrl()));
                        // URLs are appended on bind only when non-empty and not already present.
                        if (!TextUtils.isEmpty(tenantsPics.get(i).getPictureUrl()) && !sbdsPic.contains(tenantsPics.get(i).getPictureUrl()))
                            sbdsPic.add(tenantsPics.get(i).getPictureUrl());
                    }
                }
                if(item.getDicName().equals("电表底数")){
                    if (tenantsPics.get(i).getPictureType().intValue() == 5){
                        helper.setGone(R.id.iv_img, TextUtils.isEmpty(tenantsPics.get(i).getPictureUrl()));
                        if (!TextUtils.isEmpty(tenantsPics.get(i).getPictureUrl()) && !dbdsPic.contains(tenantsPics.get(i).getPictureUrl()))
                            dbdsPic.add(tenantsPics.get(i).getPictureUrl());
                    }
                }
                if(item.getDicName().equals("气表底数")){
                    if (tenantsPics.get(i).getPictureType().intValue() == 6){
                        helper.setGone(R.id.iv_img, TextUtils.isEmpty(tenantsPics.get(i).getPictureUrl()));
                        if (!TextUtils.isEmpty(tenantsPics.get(i).getPictureUrl()) && !qbdsPic.contains(tenantsPics.get(i).getPictureUrl()))
                            qbdsPic.add(tenantsPics.get(i).getPictureUrl());
                    }
                }
            }
        }else {
            helper.setGone(R.id.iv_img, true);
        }
        // The row name picks which URL list to open; a row that is none of the three meter
        // readings does nothing on tap.
        helper.getView(R.id.iv_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item.getDicName().equals("水表底数")){
                    setCommonPic(sbdsPic);
                }else if(item.getDicName().equals("电表底数")){
                    setCommonPic(dbdsPic);
                }else if(item.getDicName().equals("气表底数")){
                    setCommonPic(qbdsPic);
                }
            }
        });
    }
    /**
     * Clearing the URL lists keeps URLs from an earlier picture set from showing with the new one.
     * No notify call is made, so rows use the new records only when the caller refreshes them.
     */
    public void setTenantsPicsResult(List<TenantsPic> tenants){
        tenantsPics.clear();
        sbdsPic.clear();
        dbdsPic.clear();
        qbdsPic.clear();
        tenantsPics.addAll(tenants);
    }
    //查看图片
    private void setCommonPic(List<String> pic){
        // An empty list, meaning no URLs gathered yet, opens nothing.
        if(pic.size()>0){
            CommonPicModel commonPicModel = new CommonPicModel();
            // The viewer starts at the first picture in the list.
            commonPicModel.setPos(0);
            commonPicModel.setPics(pic);
            // The model travels as the "pic" extra, which putExtra accepts only as a Serializable
            // or Parcelable object.
            getContext().startActivity(new Intent(getContext(), CommonPicActivity.class).putExtra("pic",commonPicModel));
        }
    }
}
