/*
 * Builds one row per news-type summary in the reminder category list. Each row shows the type
 * name, a summary line made from the total and today's count, and an icon. The icon is picked by
 * looking the row's type code up in seven fixed code groups. Tapping a row opens
 * NewDaiBanDetailsActivity with that type code as the "newsType" extra. The code groups are filled
 * in the constructor and only read while binding.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvorio.R;
import com.velvorio.module_zz.business.landlord.daiban_list.daiban_detail.NewDaiBanDetailsActivity;
import com.velvorio.module_zz.model.AgencyNewsTypeTotalVOModel;

import java.util.ArrayList;
import java.util.List;

public class DaibanClassificationAdapter extends BaseQuickAdapter<AgencyNewsTypeTotalVOModel, DaibanClassificationAdapter.Vh> {
    /**
     * Seven groups of news-type codes, each tied to one icon in convert. Codes are compared as
     * strings, so a group entry must equal getNewsType() exactly.
     */
    private List<String> newsType1 = new ArrayList<>();
    private List<String> newsType2= new ArrayList<>();
    private List<String> newsType3= new ArrayList<>();
    private List<String> newsType4= new ArrayList<>();
    private List<String> newsType5= new ArrayList<>();
    private List<String> newsType6= new ArrayList<>();
    private List<String> newsType7= new ArrayList<>();

    /**
     * Fills the seven code groups. If a code were added to two groups, convert would show the
     * earlier group's icon, because its checks run from group 1 to group 7.
     */
    public DaibanClassificationAdapter(List<AgencyNewsTypeTotalVOModel> mData, Context context, int layoutResource) {
        super(layoutResource);

        newsType1.clear();
        newsType2.clear();
        newsType3.clear();
        newsType4.clear();
        newsType5.clear();
        newsType6.clear();
        newsType7.clear();
        newsType1.add("86");
        newsType1.add("85");
        newsType1.add("23");
        newsType1.add("24");
        newsType2.add("73");
        newsType2.add("74");
        newsType2.add("10");
        newsType2.add("18");
        newsType3.add("68");
        newsType3.add("75");
        newsType4.add("70");
        newsType4.add("51");
        newsType4.add("9");
        newsType5.add("30");
        newsType5.add("31");
        newsType5.add("32");
        newsType5.add("33");
        newsType6.add("39");
        newsType7.add("72");
        newsType7.add("19");
        newsType7.add("87");
        newsType7.add("88");
    }


    @Override
    protected void convert(Vh vh, AgencyNewsTypeTotalVOModel agencyNewsRecordVO) {
        vh.setText(R.id.tv_title, agencyNewsRecordVO.getNewsTypeName());

        String dayCount = agencyNewsRecordVO.getDayCount();
        String newsTotal = agencyNewsRecordVO.getNewsTotal();

        StringBuilder suffix=new StringBuilder();
        suffix.append("共");
        suffix.append(newsTotal);
        suffix.append("条提醒信息");
        // Today's part is added only when dayCount is non-empty and not "0". For example, total 5
        // and day 2 give "共5条提醒信息，今日2条", while day "0" or null leaves just "共5条提醒信息".
        if(!TextUtils.isEmpty(dayCount)&&!dayCount.equals("0")){
            suffix.append("，今日");
            suffix.append(dayCount);
            suffix.append("条");
        }

        vh.setText(R.id.tv_mark, suffix.toString());

        // The click listener below captures this local, so each row's listener carries its own
        // type code even when the holder is reused for another item.
        String newsType = agencyNewsRecordVO.getNewsType();

        vh.itemView.setOnClickListener(v -> {
            Intent intent=new Intent(getContext(), NewDaiBanDetailsActivity.class);
            intent.putExtra("newsType",newsType);
            getContext().startActivity(intent);
        });

        //设置图标
        int icon= R.mipmap.ic_daiban_a;
        // The default stays ic_daiban_a, so a code found in no group, or a null type, still gets
        // icon a.
        if(newsType1.contains(newsType)){
            icon=R.mipmap.ic_daiban_a;
        }
        else if(newsType2.contains(newsType)){
            icon=R.mipmap.ic_daiban_b;
        }
        else if(newsType3.contains(newsType)){
            icon=R.mipmap.ic_daiban_c;
        }
        else if(newsType4.contains(newsType)){
            icon=R.mipmap.ic_daiban_d;
        }
        else if(newsType5.contains(newsType)){
            icon=R.mipmap.ic_daiban_e;
        }
        else if(newsType6.contains(newsType)){
            icon=R.mipmap.ic_daiban_f;
        }
        else if(newsType7.contains(newsType)){
            icon=R.mipmap.ic_daiban_g;
        }

        vh.ivIcon.setImageResource(icon);
    }

    /**
     * Caches the icon view so convert can set the image directly; the title and mark texts are set
     * by id through the base holder's setText.
     */
    class Vh extends com.chad.library.adapter.base.viewholder.BaseViewHolder {
        private TextView tvTitle;
        private TextView tvMark;
        private ImageView ivIcon;

        public Vh(View itemView) {
            super(itemView);
            tvTitle = ((TextView) itemView.findViewById(R.id.tv_title));
            tvMark = ((TextView) itemView.findViewById(R.id.tv_mark));
            ivIcon=itemView.findViewById(R.id.icon);
        }
    }

}
