/*
 * Binds each RepairOrderVO into a repair-order card: a title built from property and room, time
 * and people fields, and four status buttons for 审核, 领取, 交差 and 回访. convert fills the plain
 * fields, then setShRt, setLqRt, setJcRt and setHfRt each style one RoundTextView from a status
 * field and attach a click handler. Every handler passes the row's layout position, an action
 * label and the order to the RepairParamsListener given to the constructor, so the screen that
 * owns the listener performs the action. The 回访 button first checks a permission string stored in
 * preferences.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.listeners.RepairParamsListener;
import com.velvorio.module_zz.model.RepairOrderVO;
import com.velvorio.tools.AuthUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class RepairListAdapter extends RBaseAdapter<RepairOrderVO> {
    private Context context;
    /**
     * Must be non-null, since every button click calls it directly.
     */
    private RepairParamsListener repairParamsListener;

    public RepairListAdapter(int layoutResId, List<RepairOrderVO> data, RepairParamsListener repairParamsListener) {
        super(layoutResId, data);
        this.repairParamsListener = repairParamsListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, RepairOrderVO dataDTO) {
        // The title text comes from setTitle, which varies by business type.
        helper.setText(R.id.address_tv, setTitle(dataDTO));
        //根据来源区分图标及期望时间、审核的显示
        if (dataDTO.getSource() != 3) {
            helper.setImageResource(R.id.iv_xs_xx, R.mipmap.repair_xx);
            helper.setGone(R.id.qw_time_ll, true);
            helper.setGone(R.id.sh_rt, true);

        } else {
            helper.setImageResource(R.id.iv_xs_xx, R.mipmap.repair_xs);
            helper.setGone(R.id.qw_time_ll, false);
            helper.setGone(R.id.sh_rt, false);
        }
        // Filled even when the row is hidden; it reads as 'date start至end', and a null part prints
        // as 'null' through string concatenation.
        helper.setText(R.id.qw_time_tv, dataDTO.getExpectDate() + " " + dataDTO.getExpectStartTime() + "至" + dataDTO.getExpectEndTime());
        helper.setText(R.id.bx_time_tv, dataDTO.getRegistrantTime());
        //本单负责人
        helper.setText(R.id.bx_create_tv, dataDTO.getRepairmanName());
        helper.setText(R.id.wx_tv, dataDTO.getRemarks());
        // In both branches ll_business is set INVISIBLE, so it keeps its space but shows nothing;
        // only the iv_business icon toggles, shown for type 10 alone.
        if (dataDTO.getBusinessType() == 10) {
            helper.getView(R.id.ll_business).setVisibility(View.INVISIBLE);
            helper.setText(R.id.bx_business_type_name, "新居间");
            helper.setImageResource(R.id.iv_business, R.mipmap.icon_jj);
            helper.setGone(R.id.iv_business, false);
        } else {
            helper.getView(R.id.ll_business).setVisibility(View.INVISIBLE);
            helper.setGone(R.id.iv_business, true);
        }

        // Each of these four styles its own view, so their order does not matter.
        setShRt(dataDTO, helper);
        setLqRt(dataDTO, helper);
        setJcRt(dataDTO, helper);
        setHfRt(dataDTO, helper);
    }

    /**
     * 标题 - 区别维修分配属于哪个业务
     *
     * @param dataDTO
     */
    private String setTitle(RepairOrderVO dataDTO) {
        // Type 1 appends 'room号' only when a room number exists; type 3 wraps it as 【room号】 or
        // falls back to 【公区】; other types keep the property name alone. E.g. property 'A', room
        // '302', type 3 gives 'A【302号】'.
        String title;
        title = dataDTO.getPropertyName();
        if (dataDTO.getBusinessType() == 1) {
            if (!TextUtils.isEmpty(dataDTO.getRoomNumber()))
                title += dataDTO.getRoomNumber() + "号";
        } else if (dataDTO.getBusinessType() == 3) {
            if (!TextUtils.isEmpty(dataDTO.getRoomNumber()))
                title += "【" + dataDTO.getRoomNumber() + "号】";
            else
                title += "【公区】";
        }
        return title;
    }

    /**
     * 审核签单
     *
     * @param dataDTO
     * @param helper
     */
    private void setShRt(RepairOrderVO dataDTO, BaseViewHolder helper) {
        // Status 0, 1 and 2 each get their own colours and text; any other value leaves this
        // view's styling unchanged.
        RoundTextView shRt = helper.getView(R.id.sh_rt);
        //待审核 0 审核通过 1 驳回审核 2
        if (dataDTO.getStatus() == 0) {
            shRt.getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));
            shRt.getDelegate().setStrokeColor(Color.parseColor("#FF6767"));
            shRt.setTextColor(Color.parseColor("#FF6767"));
            shRt.setText("未审核");
        } else if (dataDTO.getStatus() == 1) {
            shRt.getDelegate().setBackgroundColor(Color.parseColor("#3665C0"));
            shRt.getDelegate().setStrokeColor(Color.parseColor("#3665C0"));
            shRt.setTextColor(Color.parseColor("#FFFFFF"));
            shRt.setText("通过");
        } else if (dataDTO.getStatus() == 2) {
            shRt.getDelegate().setBackgroundColor(Color.parseColor("#FF6767"));
            shRt.getDelegate().setStrokeColor(Color.parseColor("#FF6767"));
            shRt.setTextColor(Color.parseColor("#FFFFFF"));
            shRt.setText("驳回");
        }
        // The position is read when the click happens, not at bind time; the listener is replaced
        // on every bind, so it always carries this row's current dataDTO.
        shRt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                repairParamsListener.onDecClick(helper.getLayoutPosition(),
                        "审核", dataDTO);
            }
        });
    }

    /**
     * 领取
     *
     * @param dataDTO
     * @param helper
     */
    private void setLqRt(RepairOrderVO dataDTO, BaseViewHolder helper) {
        RoundTextView lqRt = helper.getView(R.id.lq_rt);
        // Any non-null receiver id counts as claimed, whatever its value.
        if (dataDTO.getReceiverId() != null) {
            lqRt.getDelegate().setBackgroundColor(Color.parseColor("#E9FAF8"));
            lqRt.getDelegate().setStrokeColor(Color.parseColor("#E9FAF8"));
            lqRt.setTextColor(Color.parseColor("#3665C0"));
            lqRt.setText("已领取");
        } else {
            lqRt.getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));
            lqRt.getDelegate().setStrokeColor(Color.parseColor("#FF6767"));
            lqRt.setTextColor(Color.parseColor("#FF6767"));
            lqRt.setText("未领取");
        }
        lqRt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                repairParamsListener.onDecClick(helper.getLayoutPosition(),
                        "领取", dataDTO);
            }
        });
    }

    /**
     * 设置交差
     *
     * @param dataDTO
     * @param helper
     */
    private void setJcRt(RepairOrderVO dataDTO, BaseViewHolder helper) {
        RoundTextView jcRt = helper.getView(R.id.jc_rt);
        //区別交差和转交
        if (dataDTO.getDeliverStatus() == 0) {
            jcRt.getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));
            jcRt.getDelegate().setStrokeColor(Color.parseColor("#FF6767"));
            jcRt.setTextColor(Color.parseColor("#FF6767"));
            jcRt.setText("未交差");
        } else if (dataDTO.getDeliverStatus() == 1) {
            jcRt.getDelegate().setBackgroundColor(Color.parseColor("#E9FAF8"));
            jcRt.getDelegate().setStrokeColor(Color.parseColor("#E9FAF8"));
            jcRt.setTextColor(Color.parseColor("#3665C0"));
            jcRt.setText("已交差");
        } else {
            jcRt.getDelegate().setBackgroundColor(Color.parseColor("#FFEEEE"));
            jcRt.getDelegate().setStrokeColor(Color.parseColor("#FFEEEE"));
            jcRt.setTextColor(Color.parseColor("#FF6767"));
            if (dataDTO.getDeliverStatus() == 2) {
                jcRt.setText("已转交");
            } else {
                jcRt.setText("已暂停");
            }
        }
        jcRt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                repairParamsListener.onDecClick(helper.getLayoutPosition(),
                        "交差", dataDTO);
            }
        });
    }

    /**
     * 设置回访
     *
     * @param dataDTO
     * @param helper
     */
    private void setHfRt(RepairOrderVO dataDTO, BaseViewHolder helper) {
        RoundTextView hfRt = helper.getView(R.id.hf_rt);
        // Any positive visit status counts as visited and 0 as not visited; a negative value
        // leaves the styling unchanged.
        if (dataDTO.getVisitStatus() > 0) {
            hfRt.getDelegate().setBackgroundColor(Color.parseColor("#E9FAF8"));
            hfRt.getDelegate().setStrokeColor(Color.parseColor("#E9FAF8"));
            hfRt.setTextColor(Color.parseColor("#3665C0"));
            hfRt.setText("已回访");
        } else if (dataDTO.getVisitStatus() == 0) {
            hfRt.getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));
            hfRt.getDelegate().setStrokeColor(Color.parseColor("#FF6767"));
            hfRt.setTextColor(Color.parseColor("#FF6767"));
            hfRt.setText("未回访");
        }
        hfRt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //权限判断
                String authList = PreferencesUtils.getString(getContext(), "authList", "");
                // Only when AuthUtils.isBaseAuth accepts the |maintain_visit_add| entry is the
                // click forwarded; otherwise a toast appears and the listener is not called.
                if (AuthUtils.isBaseAuth(authList, "|maintain_visit_add|")) {
                    repairParamsListener.onDecClick(helper.getLayoutPosition(),
                            "回访", dataDTO);
                } else {
                    ToasterUtils.show("无操作权限，请联系管理员");
                }

            }
        });
    }


}
