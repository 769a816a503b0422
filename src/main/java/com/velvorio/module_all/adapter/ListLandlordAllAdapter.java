/*
 * Binds ListLandlord entries into rows with a cover image, a lease-type tag, a title, the contract
 * period and duration, the store and room counts, the rent-free text and the entrusted price. Each
 * row sends detail, video and image taps to the ListLandlordActionListener passed in at
 * construction, together with the position captured at bind time. Vh looks up every child view
 * once so that binding only sets content.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.listeners.ListLandlordActionListener;
import com.velvorio.module_zz.model.IsQuanxianModel;
import com.velvorio.module_zz.model.ListLandlord;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.GlideUtils;
import com.velvorio.tools.YjwTools;
import com.flyco.roundview.RoundTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ListLandlordAllAdapter extends BaseReclerAdapter<ListLandlord> {

    /**
     * Permission model kept for callers through its getter and setter; the binding code here does
     * not read it.
     */
    private IsQuanxianModel quanxianModel;

    public IsQuanxianModel getQuanxianModel() {
        return quanxianModel;
    }

    public void setQuanxianModel(IsQuanxianModel quanxianModel) {
        this.quanxianModel = quanxianModel;
    }

    /**
     * The listener is required, because every bound row calls it from three click handlers.
     */
    public ListLandlordAllAdapter(List<ListLandlord> mData, Context context, int layoutResource, ListLandlordActionListener actionListener) {
        super(mData, context, layoutResource);
        this.actionListener = actionListener;
    }


    private ListLandlordActionListener actionListener;

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup parent, Context context) {
        return null;
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup parent, Context context) {
        View viewgroup = LayoutInflater.from(context).inflate(R.layout.adapter_landlord_all_list, parent, false);
        return new Vh(viewgroup);
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, final ListLandlord listLandlord) {
        Vh vh = (Vh) holder;
        // Without an image URL, the default picture is shown and the video icon is hidden. With a
        // URL, the icon shows only when imgType is 2.
        if (TextUtils.isEmpty(listLandlord.getImgUrl())) {
            vh.ivPlayVideo.setVisibility(View.GONE);
            vh.ivLandlordImage.setImageResource(R.mipmap.iv_defalut_bg);
        } else {
            GlideUtils.loadCommonImage(context, listLandlord.getImgUrl(), vh.ivLandlordImage);
            vh.ivPlayVideo.setVisibility(listLandlord.getImgType() == 2 ? View.VISIBLE : View.GONE);
        }
        // A type of 2 shows tv_hz, 1 shows tv_zz, and any other value hides both.
        if (listLandlord.getType() == 2) {
            vh.tvTypeHz.setVisibility(View.VISIBLE);
            vh.tvTypeZz.setVisibility(View.GONE);
        } else if (listLandlord.getType() == 1) {
            vh.tvTypeHz.setVisibility(View.GONE);
            vh.tvTypeZz.setVisibility(View.VISIBLE);
        } else {
            vh.tvTypeHz.setVisibility(View.GONE);
            vh.tvTypeZz.setVisibility(View.GONE);
        }

        String property = listLandlord.getProperty();
        // getProperty must not be null. replaceAll removes every occurrence of "null" as a regex
        // match; for example "Block null 3" becomes "Block  3".
        vh.tvTitle.setText(property.replaceAll("null", ""));


        vh.tvVailTime.setText(""+listLandlord.getHostingCreateTime()+"至"+listLandlord.getTrusteEndTime());
        StringBuffer sb = new StringBuffer();
        // Only positive parts are appended; for example 1 year, 0 months and 15 days give "1年15天".
        // If all three are zero the text becomes empty.
        if (listLandlord.getContractYear() > 0) {
            sb.append(listLandlord.getContractYear() + "年");
        }
        if (listLandlord.getContractMonth() > 0) {
            sb.append(listLandlord.getContractMonth() + "月");
        }
        if (listLandlord.getContractDay() > 0) {
            sb.append(listLandlord.getContractDay() + "天");
        }
        vh.tvVail.setText(sb);
        vh.tvStoreName.setText(listLandlord.getStoreName());
        vh.tvRooms.setText(listLandlord.getBedroom() + "室" + listLandlord.getLivingroom() + "厅" + listLandlord.getKitchen() + "厨" + listLandlord.getBathroom() + "卫");
        vh.tvVacancy.setText("免租期:" + YjwTools.getInstance().judenTxtEmpty(listLandlord.getVacancy(), "无"));
        double irregularLeasePrice = listLandlord.getIrregularLeasePrice();
        vh.tvPrice.setText(ConvertUtil.roundOne(Double.valueOf(irregularLeasePrice), 2));
        vh.tvPriceType.setText("元/月(委托价)");
        // The position is captured when the row is bound, so listeners receive the index the row
        // had at that time.
        vh.rlDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.toDetail(position, listLandlord);
            }
        });
        vh.ivPlayVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.playVideo(position, listLandlord);
            }
        });
        vh.ivLandlordImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.toImageVideo(position, listLandlord);
            }
        });

    }

    /**
     * Caches every child view of the row layout at creation so that bindCommonViewHolder only
     * assigns content and listeners.
     */
    class Vh extends BaseViewHolder {
        RoundTextView tvVailTime;
        RoundTextView tvVail;
        ImageView ivPlayVideo;
        RoundTextView tvTypeZz;
        RoundTextView tvTypeHz;
        RoundTextView tvVacancy;
        RelativeLayout rlImgs;
        TextView tvTitle;
        LinearLayout llStoreRooms;
        TextView tvStoreName;
        TextView tvRooms;
        TextView tvPrice;
        TextView tvPriceType;
        ImageView v1;
        RelativeLayout rlDetail;
        RoundedImageView ivLandlordImage;

        public Vh(View itemView) {
            super(itemView);
            tvVailTime = itemView.findViewById(R.id.tv_vail_time);
            tvVail = itemView.findViewById(R.id.tv_vail);
            ivPlayVideo = itemView.findViewById(R.id.iv_play_video);
            tvTypeZz = itemView.findViewById(R.id.tv_zz);
            tvTypeHz = itemView.findViewById(R.id.tv_hz);
            tvVacancy = itemView.findViewById(R.id.tv_vacancy);
            rlImgs = itemView.findViewById(R.id.rl_imgs);
            tvTitle = itemView.findViewById(R.id.tv_title);
            llStoreRooms = itemView.findViewById(R.id.ll_store_rooms);
            tvStoreName = itemView.findViewById(R.id.tv_store_name);
            tvRooms = itemView.findViewById(R.id.tv_rooms);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvPriceType = itemView.findViewById(R.id.tv_price_type);
            v1 = itemView.findViewById(R.id.v1);
            rlDetail = itemView.findViewById(R.id.rl_detail);
            ivLandlordImage = itemView.findViewById(R.id.iv_landlord_img);
        }
    }

}
