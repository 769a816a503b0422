/*
 * Lists single reminder messages through BaseReclerAdapter, which calls createCommonViewHolder to
 * build each row and bindCommonViewHolder to fill it; the header hooks do nothing. Each row shows
 * the type name, time, content and a read/unread icon. Tapping a row opens
 * DaibanNewsDetailActivity with the message ids, its status, the current list and the tapped
 * position.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_zz.business.landlord.daiban_list.daiban_detail.DaibanNewsDetailActivity;
import com.velvorio.module_zz.model.AgencyNewsRecordVO;
import com.velvorio.module_zz.model.ListCarr;

import java.util.List;

/**
 * 代办消息列表adapter
 */
public class DaibanNewsAdapter extends BaseReclerAdapter<AgencyNewsRecordVO> {
    public DaibanNewsAdapter(List<AgencyNewsRecordVO> mData, Context context, int layoutResource) {
        super(mData, context, layoutResource);
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup parent, Context context) {
        // Inflates adapter_daiban_news whatever layoutResource is passed.
        View view= LayoutInflater.from(context).inflate(R.layout.adapter_daiban_news,parent,false);
        return new Vh(view);
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, AgencyNewsRecordVO agencyNewsRecordVO) {
        Vh vh= (Vh) holder;
        vh.tvTitle.setText(agencyNewsRecordVO.getNewsTypeName());
        vh.tvTime.setText(agencyNewsRecordVO.getCreateTime());

        int newsType=agencyNewsRecordVO.getNewsType();
        // For news types 18, 19, 23 and 24 the content gets a second line telling the user the
        // prompt can be turned off under Settings - Administrator settings. Other types show the
        // content unchanged.
        String content=newsType==18||newsType==19||newsType==23||newsType==24?(agencyNewsRecordVO.getNewsContent()+"\n如果你想取消本提示，请到“设置-管理员设置”中取消即可。"):agencyNewsRecordVO.getNewsContent();
        vh.tvContent.setText(content);
        // Status 0 shows the unread icon; any other status shows the read icon.
        vh.ivStatus.setImageResource(agencyNewsRecordVO.getNewsStatus()==0?R.mipmap.daiban_news_weidu:R.mipmap.yidus);
        vh.itemView.setOnClickListener(v -> {
            Intent intent=new Intent(context, DaibanNewsDetailActivity.class);

            intent.putExtra("newsId",agencyNewsRecordVO.getNewsId());
            intent.putExtra("bussId",agencyNewsRecordVO.getBusinessId());
            intent.putExtra("status",agencyNewsRecordVO.getNewsStatus());
            //传递数据
            ListCarr listCarr=new ListCarr();
            listCarr.setDatalist(getData());
            intent.putExtra("datalist",listCarr);
            intent.putExtra("currData",position);
            context.startActivity(intent);

            // Only unread messages, status 0, are taken out of the list once the detail screen is
            // started; read ones stay. notifyDataSetChanged then redraws every row, so the rows
            // after a removed one move up by one.
            if( agencyNewsRecordVO.getNewsStatus()==0){
                //未读消息打开后，从列表中删除
                getData().remove(position);
            }
            notifyDataSetChanged();
        });
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup parent, Context context) {
        return null;
    }



    /**
     * Holds the four row views, looked up once per inflated row.
     */
    class Vh extends BaseViewHolder {
        private TextView tvTitle;
        private TextView tvTime;
        private TextView tvContent;
        private ImageView ivStatus;

        public Vh(View itemView) {
            super(itemView);
            tvTitle = ((TextView) itemView.findViewById(R.id.tv_title));
            tvTime =  ((TextView) itemView.findViewById(R.id.tv_time));
            tvContent =  ((TextView) itemView.findViewById(R.id.tv_content));
            ivStatus=itemView.findViewById(R.id.iv_status);
        }
    }
}
