/*
 * Lists delivery details as "name: value", showing "无" when the value is empty. The water,
 * electricity and gas meter rows also carry an image that opens that meter's pictures.
 * setTenantsPicsResult replaces the shared tenantsPics list but does not notify the adapter, so
 * pictures appear only on the next bind. Binding a meter row refills that meter's URL list from
 * pictures of type 4, 5 or 6. A tap on the image passes that list to setCommonPic, which starts
 * CommonPicActivity.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.activity.CommonPicActivity;
import com.velvorio.module_zz.model.CommonPicModel;
import com.velvorio.module_zz.model.OtherInfosDTO;
import com.velvorio.module_zz.model.TenantsPic;

import java.util.ArrayList;
import java.util.List;

public class TenantCollectDeliverAdapter extends BaseReclerAdapter<OtherInfosDTO> {

    /**
     * Picture records shared by all rows. Only setTenantsPicsResult replaces their contents.
     */
    private List<TenantsPic> tenantsPics = new ArrayList<>();

    /**
     * URL lists for the water, electricity and gas meter rows, in that order. Each is refilled
     * when its row is bound and read when that row's image is tapped.
     */
    private List<String> sbdsPic = new ArrayList<>();
    private List<String> dbdsPic = new ArrayList<>();
    private List<String> qbdsPic = new ArrayList<>();


    public TenantCollectDeliverAdapter(List<OtherInfosDTO> mData, Context context, int layoutResource) {
        super(mData, context, layoutResource);
        setUseLoadMore(false);
    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup parent, Context context) {
        return null;
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup parent, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_collect_deliver, parent, false);
        return new Vh(view);
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, OtherInfosDTO option) {
        Vh vh = (Vh) holder;
        vh.tvItemName.setText(option.getDicName()+": ");
        if (TextUtils.isEmpty(option.getInfoValue())) {
            vh.tvContent.setText("无");
        } else {
            vh.tvContent.setText(option.getInfoValue());
        }

        // Each meter row's list is cleared in bind before its URLs are collected again.
        if (option.getDicName().equals("水表底数")) {
            sbdsPic.clear();
        } else if (option.getDicName().equals("电表底数")) {
            dbdsPic.clear();
        } else if (option.getDicName().equals("气表底数")) {
            qbdsPic.clear();
        }
        // With no pictures loaded the image is hidden. Otherwise its visibility is set only when a
        // matching picture is found, and among several matches the last one decides. For example,
        // two type-4 pictures with URLs "a" and "" leave the water image hidden.
        if (tenantsPics.size() > 0) {
            for (int i = 0; i < tenantsPics.size(); i++) {
                if (option.getDicName().equals("水表底数") && tenantsPics.get(i).getPictureType() == 4) {
                    // Empty URLs are still added, so a meter's list can be non-empty while its
                    // image is hidden.
                    vh.ivImg.setVisibility(TextUtils.isEmpty(tenantsPics.get(i).getPictureUrl()) ? View.GONE : View.VISIBLE);
                    sbdsPic.add(tenantsPics.get(i).getPictureUrl());
                }
                if (option.getDicName().equals("电表底数") && tenantsPics.get(i).getPictureType() == 5) {
                    vh.ivImg.setVisibility(TextUtils.isEmpty(tenantsPics.get(i).getPictureUrl()) ? View.GONE : View.VISIBLE);
                    dbdsPic.add(tenantsPics.get(i).getPictureUrl());
                }
                if (option.getDicName().equals("气表底数") && tenantsPics.get(i).getPictureType() == 6) {
                    vh.ivImg.setVisibility(TextUtils.isEmpty(tenantsPics.get(i).getPictureUrl()) ? View.GONE : View.VISIBLE);
                    qbdsPic.add(tenantsPics.get(i).getPictureUrl());
                }
            }
        } else {
            vh.ivImg.setVisibility(View.GONE);
        }

        // The listener reads the field list at tap time, so it gets the URLs collected by the
        // latest bind of that meter row.
        vh.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (option.getDicName().equals("水表底数")) {
                    setCommonPic(sbdsPic);
                } else if (option.getDicName().equals("电表底数")) {
                    setCommonPic(dbdsPic);
                } else if (option.getDicName().equals("气表底数")) {
                    setCommonPic(qbdsPic);
                }

            }
        });
        // A type of 1 labels the row "余额" (balance), any other non-null type labels it "表底数"
        // (meter reading), and null hides the label.
        if (option.getType() != null) {
            vh.tvTip.setVisibility(View.VISIBLE);
            if (option.getType() == 1) {
                vh.tvTip.setText("余额");
            } else {
                vh.tvTip.setText("表底数");
            }
        } else {
            vh.tvTip.setVisibility(View.GONE);
        }
    }

    /**
     * tenants must be non-null, because addAll on null throws. The elements are copied into the
     * adapter's own list, so later changes to the caller's list are not seen.
     */
    public void setTenantsPicsResult(List<TenantsPic> tenants) {
        tenantsPics.clear();
        tenantsPics.addAll(tenants);
    }

    /**
     * An empty list does nothing. Otherwise the URLs go into a CommonPicModel that starts at index
     * 0 and is sent as the "pic" extra, so CommonPicModel must be a type an Intent can carry.
     */
    private void setCommonPic(List<String> pic) {
        if (pic.size() > 0) {
            CommonPicModel model = new CommonPicModel();
            model.setPos(0);
            model.setPics(pic);
            context.startActivity(new Intent(context, CommonPicActivity.class).putExtra("pic", model));
        }
    }

    class Vh extends BaseViewHolder {

        TextView tvItemName;
        TextView tvTip;
        TextView tvContent;
        ImageView ivImg;

        public Vh(View itemView) {
            super(itemView);
            tvItemName = (TextView) itemView.findViewById(R.id.tv_item_name);
            tvTip = (TextView) itemView.findViewById(R.id.tv_tip);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            ivImg = (ImageView) itemView.findViewById(R.id.iv_img);
        }
    }
}
