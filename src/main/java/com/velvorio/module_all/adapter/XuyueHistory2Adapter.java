/*
 * Shows history pictures by loading each HousingPicHistoryVO's picture URL into a rounded image
 * through GlideUtils. The list is held by reference and replaced wholesale by updateList.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.R;
import com.velvorio.module_zz.model.HousingPicHistoryVO;
import com.velvorio.tools.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class XuyueHistory2Adapter extends RecyclerView.Adapter<XuyueHistory2Adapter.Vh> {
    private List<HousingPicHistoryVO> hsList;
    private Context context;

    public XuyueHistory2Adapter(List<HousingPicHistoryVO> hsList, Context context) {
        this.hsList = hsList;
        this.context = context;
    }

    public void updateList(List<HousingPicHistoryVO> hsList){
        // Only the reference is swapped; the caller must still call a notify method for the
        // RecyclerView to redraw with the new list.
        this.hsList=hsList;
    }

    @Override
    public int getItemCount() {
        // hsList must not be null, since size is called on it directly.
        return hsList.size();
    }

    @Override
    public Vh onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_xuyue_history, parent, false);
        return new Vh(view);
    }

    @Override
    public void onBindViewHolder(Vh holder, int position) {
        GlideUtils.loadCommonImage(context, hsList.get(position).getPictureUrl(), holder.roundedImageView);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same position;
        // getItemId also returns the position.
        return position;
    }


    public static class Vh extends com.chad.library.adapter.base.viewholder.BaseViewHolder {
        private final RoundedImageView roundedImageView;

        public Vh(View view) {
            super(view);
            roundedImageView = view.findViewById(R.id.iv_pic);
        }
    }


}
