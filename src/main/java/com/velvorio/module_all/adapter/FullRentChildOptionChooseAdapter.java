/*
 * Shows LandlordSettings.ChildOption entries as toggle chips, coloring each one from its isCheck
 * flag. A tap flips isCheck on the option object itself and redraws the whole list, so the caller
 * reads the selection back from the same list it passed in. When act is 1, options marked
 * defaultDic 1 cannot be toggled and a toast is shown instead. Any other act value lets every
 * option toggle. Load-more is switched off in the constructor.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvorio.R;
import com.velvorio.listeners.FullRentChildOptionsSelectLisener;
import com.velvorio.module_zz.model.LandlordSettings;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class FullRentChildOptionChooseAdapter extends BaseReclerAdapter<LandlordSettings.ChildOption> {

    /**
     * Starts at -1 until setAct is called, and only the value 1 turns on the protection for
     * default options.
     */
    private int act = -1;
    private List<LandlordSettings.ChildOption> startIds;

    public void setAct(int act) {
        this.act = act;
    }

    public void setStartIds(List<LandlordSettings.ChildOption> startIds) {
        this.startIds = startIds;
    }

    private FullRentChildOptionsSelectLisener selectLisener;

    public FullRentChildOptionChooseAdapter(List<LandlordSettings.ChildOption> datas, Context mContext, int layoutId, FullRentChildOptionsSelectLisener selectLisener) {
        super(datas, mContext, layoutId);
        this.selectLisener = selectLisener;
        setUseLoadMore(false);
    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutId, ViewGroup parent, Context context) {
        return null;
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutId, ViewGroup parent, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_child_option_choose, parent, false);
        return new Vh(view);
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, LandlordSettings.ChildOption option) {
        Vh vh = (Vh) holder;
        vh.tvName.setText(option.getDicName());
        // isCheck 1 gets the selected text and background colors. 0 or any other value gets the
        // unselected pair, so the colors always follow the flag on rebind.
        vh.tvName.setTextColor(Color.parseColor(option.getIsCheck()==1?"#FFFFFF":"#526663"));
        vh.tvName.getDelegate().setBackgroundColor(Color.parseColor(option.getIsCheck()==1?"#3665C0":"#F5F7F7"));

        vh.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This first full redraw runs before the mode check. The toggle branches redraw
                // again after changing the flag, while the toast branch relies on this call alone.
                notifyDataSetChanged();

                if (act == 1) {
                    // In act 1 mode, an option with defaultDic 1 keeps its state and a toast shows
                    // 默认项不可取消. Every other option toggles.
                    if(option.getDefaultDic()!=1){
                        //不是默认选项组选项
                        option.setIsCheck(option.getIsCheck()==0?1:0);
                        notifyDataSetChanged();
                    }else {
                        ToasterUtils.show("默认项不可取消");
                    }
                }else{
                    // isCheck 0 becomes 1, and 1 or any other value becomes 0. For example, 2
                    // becomes 0. The change is written to the shared option, and
                    // notifyDataSetChanged rebinds every chip with its new colors.
                    option.setIsCheck(option.getIsCheck()==0?1:0);
                    notifyDataSetChanged();

                }
            }
        });
    }


    class Vh extends BaseViewHolder {
        RoundTextView tvName;

        public Vh(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }

}
