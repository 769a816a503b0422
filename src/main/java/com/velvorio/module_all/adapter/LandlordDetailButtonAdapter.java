/*
 * Binds a list of landlord action buttons, one rounded text button per item. A tap first passes
 * the item to the LandlordActionListener given at construction, then calls the ActionDoneListener
 * if one has been set. The permission model is only stored and returned through its getter and
 * setter.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvorio.R;
import com.velvorio.listeners.LandlordActionListener;
import com.velvorio.module_zz.model.IsQuanxianModel;
import com.velvorio.module_zz.model.ListLandlordButton;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class LandlordDetailButtonAdapter extends BaseReclerAdapter<ListLandlordButton> {

    private IsQuanxianModel quanxianModel;
    /**
     * Optional. When null, taps still run the landlord action but no completion callback fires.
     */
    private ActionDoneListener doneListener;

    public void setDoneListener(ActionDoneListener doneListener) {
        this.doneListener = doneListener;
    }

    public interface ActionDoneListener {
        void actionDone();
    }

    private LandlordActionListener actionListener;

    /**
     * actionListener is called without a null check in the click handler, so it must be non-null
     * for any button to be tapped.
     */
    public LandlordDetailButtonAdapter(List<ListLandlordButton> mData, Context mContext, int mLayoutResId, LandlordActionListener actionListener) {
        super(mData, mContext, mLayoutResId);
        setUseLoadMore(false);
        this.actionListener = actionListener;
    }

    public IsQuanxianModel getQuanxianModel() {
        return quanxianModel;
    }

    public void setQuanxianModel(IsQuanxianModel quanxianModel) {
        this.quanxianModel = quanxianModel;
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int mLayoutResId, ViewGroup parent, Context mContext) {
        // Always inflates the fixed button layout and ignores the layout id passed in.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_landlord_detail_button, parent, false);
        return new LandlordDetailButtonAdapter.Vh(view);
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder headHolder, int headPositon) {

    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int mHeadLayoutResId, ViewGroup parent, Context mContext) {
        // No header view is created for this list.
        return null;
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, ListLandlordButton listLandlordButton) {
        LandlordDetailButtonAdapter.Vh vh = (LandlordDetailButtonAdapter.Vh) holder;
        // Names longer than four characters drop to 13sp so they fit. A five-character label
        // shrinks, and a four-character one keeps the size set in the layout.
        if (listLandlordButton.getName().length() > 4) {
            vh.tvButton.setTextSize(13.0f);
        }
        vh.tvButton.setText(listLandlordButton.getName());
        vh.tvButton.setTextColor(Color.parseColor("#454D4B"));
        // The click order is the local hook, then the landlord action, then the done callback, so
        // the callback runs only after the action has been dispatched.
        vh.tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lanjieDianji(vh, listLandlordButton);
                actionListener.doLandlordAction(listLandlordButton);
                if (doneListener != null){
                    doneListener.actionDone();
                }
            }
        });

    }

    private void lanjieDianji(Vh vh, ListLandlordButton listLandlordButton) {
    }

    class Vh extends BaseViewHolder {
        RoundTextView tvButton;

        public Vh(View itemView) {
            super(itemView);
            tvButton = itemView.findViewById(R.id.tv_button);

        }
    }


}
