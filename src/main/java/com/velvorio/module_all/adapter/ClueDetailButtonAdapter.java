/*
 * Shows the landlord-detail action buttons. A tap hands the button model to LandlordActionListener
 * and then, if one is set, signals ActionDoneListener. A permission model supplied through
 * setQuanxianModel feeds lanjieDianji, which maps a button code to one permission flag and, when
 * that flag is false, dims the button and shows the no-permission toast. Users whose stored
 * userType is "2" or "3" skip that check. There is no header: the header hooks bind nothing and
 * create nothing.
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
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundTextView;

import java.util.List;

/**
 * Description: <房东详情的 公用按钮 适配器> <br>
 */
public class ClueDetailButtonAdapter extends BaseReclerAdapter<ListLandlordButton> {


    /**
     * Required: the click handler calls it without a null check.
     */
    private LandlordActionListener actionListener;

    /**
     * Optional, and null-checked before use, so it may stay unset.
     */
    public void setDoneListener(ActionDoneListener doneListener) {
        this.doneListener = doneListener;
    }

    private ActionDoneListener doneListener;

    public ClueDetailButtonAdapter(List<ListLandlordButton> mData, Context context, int layoutResource, LandlordActionListener actionListener) {
        super(mData, context, layoutResource);
        setUseLoadMore(false);
        this.actionListener = actionListener;
    }

    /**
     * Read without a null check in lanjieDianji, so it must be set before that method runs for any
     * user whose type is not "2" or "3".
     */
    private IsQuanxianModel quanxianModel;

    public IsQuanxianModel getQuanxianModel() {
        return quanxianModel;
    }

    public void setQuanxianModel(IsQuanxianModel quanxianModel) {
        this.quanxianModel = quanxianModel;
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup viewGroup, Context mContext) {
        // This always inflates adapter_clue_detail_button, whatever layoutResource is passed in.
        View paramView = LayoutInflater.from(mContext).inflate(R.layout.adapter_clue_detail_button, viewGroup, false);
        Vh vh = new Vh(paramView);
        return vh;
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder baseViewHolder, int layoutPosition, ListLandlordButton listLandlordButton) {
        Vh vh = (Vh) baseViewHolder;
        vh.tvButton.setText(listLandlordButton.getName());
        // Set on every bind so a recycled button does not keep another row's text color.
        vh.tvButton.setTextColor(Color.parseColor("#454D4B"));
        vh.tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action runs first, so the done callback fires only after doLandlordAction
                // returns.
                actionListener.doLandlordAction(listLandlordButton);
                if (doneListener != null) {
                    doneListener.actionDone();
                }
            }
        });
    }

    // 按按钮 code 校验权限，无权限时置灰并提示
    private void lanjieDianji(Vh vh, ListLandlordButton listLandlordButton) {
        // User types "2" and "3" get no permission checks at all, and their buttons are left
        // unchanged.
        if (PreferencesUtils.getString(context, "userType").equals("2") || PreferencesUtils.getString(context, "userType").equals("3")) {

        } else {
            // Each code is paired with one flag: "1"→1, "8"→8, "21"→9, "15"→10, "16"→11, "17"→12,
            // "18"→13, "19"→14, "0"→2, "3"→3, "10"→4, "2"→5, and both "4" and "20"→6. For example,
            // a "21" button is checked against isQuanxian9. A denied check sets alpha to 0.5 and
            // toasts. A code outside this list is never checked.
            if (listLandlordButton.getCode().equals("1")) {
                if (!quanxianModel.isQuanxian1()) {
                    vh.tvButton.setAlpha(0.5f);
                    ToasterUtils.showHasNoAuth(null);
                    return;
                }
            }

            if (listLandlordButton.getCode().equals("8")) {
                if (!quanxianModel.isQuanxian8()) {
                    vh.tvButton.setAlpha(0.5f);
                    ToasterUtils.showHasNoAuth(null);
                    return;
                }
            }

            if (listLandlordButton.getCode().equals("21")) {
                if (!quanxianModel.isQuanxian9()) {
                    vh.tvButton.setAlpha(0.5f);
                    ToasterUtils.showHasNoAuth(null);
                    return;
                }
            }

            if (listLandlordButton.getCode().equals("15")) {
                if (!quanxianModel.isQuanxian10()) {
                    vh.tvButton.setAlpha(0.5f);
                    ToasterUtils.showHasNoAuth(null);
                    return;
                }
            }

            if (listLandlordButton.getCode().equals("16")) {
                if (!quanxianModel.isQuanxian11()) {
                    vh.tvButton.setAlpha(0.5f);
                    ToasterUtils.showHasNoAuth(null);
                    return;
                }
            }

            if (listLandlordButton.getCode().equals("17")) {
                if (!quanxianModel.isQuanxian12()) {
                    vh.tvButton.setAlpha(0.5f);
                    ToasterUtils.showHasNoAuth(null);
                    return;
                }
            }

            if (listLandlordButton.getCode().equals("18")) {
                if (!quanxianModel.isQuanxian13()) {
                    vh.tvButton.setAlpha(0.5f);
                    ToasterUtils.showHasNoAuth(null);
                    return;
                }
            }

            if (listLandlordButton.getCode().equals("19")) {
                if (!quanxianModel.isQuanxian14()) {
                    vh.tvButton.setAlpha(0.5f);
                    ToasterUtils.showHasNoAuth(null);
                    return;
                }
            }


            if (listLandlordButton.getCode().equals("0")) {
                if (!quanxianModel.isQuanxian2()) {
                    ToasterUtils.showHasNoAuth(null);
                    vh.tvButton.setAlpha(0.5f);
                    return;
                }
            }
            if (listLandlordButton.getCode().equals("3")) {
                if (!quanxianModel.isQuanxian3()) {
                    ToasterUtils.showHasNoAuth(null);
                    vh.tvButton.setAlpha(0.5f);
                    return;
                }
            }
            if (listLandlordButton.getCode().equals("10")) {
                if (!quanxianModel.isQuanxian4()) {
                    ToasterUtils.showHasNoAuth(null);
                    vh.tvButton.setAlpha(0.5f);
                    return;
                }
            }
            if (listLandlordButton.getCode().equals("2")) {
                if (!quanxianModel.isQuanxian5()) {
                    ToasterUtils.showHasNoAuth(null);
                    vh.tvButton.setAlpha(0.5f);
                    return;
                }
            }
            if (listLandlordButton.getCode().equals("4")) {
                if (!quanxianModel.isQuanxian6()) {
                    ToasterUtils.showHasNoAuth(null);
                    vh.tvButton.setAlpha(0.5f);
                    return;
                }
            }

            //     20 权限和 4 一样
            if (listLandlordButton.getCode().equals("20")) {
                if (!quanxianModel.isQuanxian6()) {
                    ToasterUtils.showHasNoAuth(null);
                    vh.tvButton.setAlpha(0.5f);
                }
            }
        }
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder baseViewHolder, int layoutPosition) {

    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup viewGroup, Context mContext) {
        return null;
    }

    /**
     * Description: <按钮点击回调> <br>
     */
    public interface ActionDoneListener {

        /**
         * Called after the clicked button's action has been handed to LandlordActionListener.
         */
        void actionDone();

    }

    /**
     * Holds the single button view, looked up once when the holder is created.
     */
    class Vh extends BaseViewHolder {
        RoundTextView tvButton;

        public Vh(View itemView) {
            super(itemView);
            tvButton = (RoundTextView) itemView.findViewById(R.id.tv_button);
        }
    }
}
