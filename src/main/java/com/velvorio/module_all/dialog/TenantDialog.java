/*
 * Shows a one-button message dialog whose title, body, icon and confirm label are chosen by an
 * integer type code. Each constructor stores the type plus only the extra data that its types
 * read: a day count and landlord end date, an outstanding-item count, a price, or free message
 * text with an optional title, button label and colour. The initView override looks up the views,
 * sets the confirm listener and fills in the text for the stored type. Tapping the confirm view
 * dismisses the dialog. show adds the dialog through its own fragment transaction, and the tag
 * picks the commit mode.
 */
package com.velvorio.module_all.dialog;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velvorio.R;
import com.velvorio.module_zz.model.TextColorPair;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.view.CustomDialog;

/**
 * The dialog is its own click listener, so initView can wire the confirm view with
 * setOnClickListener(this) and onClick handles it.
 */
public class TenantDialog extends CustomDialog implements View.OnClickListener {
    /**
     * Selects the branch in initView. The codes handled are 1 to 46. Any other value leaves every
     * view as the layout inflated it, apart from the confirm listener.
     */
    private int type;
    /**
     * Day count concatenated into the type 1 and 2 warnings; if it was never set, concatenation
     * prints the text null.
     */
    private String endTime;
    private String hostingEndTime;
    private TextView tvRed;
    private TextView tvContent;
    private ImageView ivTitle;
    private TextView tvTitle;
    /**
     * Boxed, and set only by the (int, double) constructor; types 4 and 13 read it through
     * ConvertUtil.roundOne(price, 2).
     */
    private Double price;
    private TextView tvConfirm;
    private String msg;
    /**
     * Outstanding-item count shown by types 6 and 44; it stays 0 unless the (int, int) constructor
     * sets it.
     */
    private int checkOutNum;
    private String msgConfirm;
    private String msgTitle;
    /**
     * Packed colour int that type 42 passes straight to setTextColor, unlike the other branches,
     * which parse hex strings; callers pass a value such as Color.parseColor("#00332C").
     */
    private int color;

    /**
     * Used by types 1 and 2. For example, endTime "30" makes type 1 say the contract exceeds the
     * landlord end date by 30 days, followed by hostingEndTime in brackets.
     */
    public TenantDialog(int type, String endTime, String hostingEndTime) {
        this.type = type;
        this.endTime = endTime;
        this.hostingEndTime = hostingEndTime;
    }

    /**
     * Used by the types whose text is fixed; msg, price and the other optional fields stay unset.
     */
    public TenantDialog(int type) {
        this.type = type;
    }

    /**
     * Used by types 6 and 44, which print checkOutNum in the red line.
     */
    public TenantDialog(int type, int checkOutNum) {
        this.type = type;
        this.checkOutNum = checkOutNum;
    }

    /**
     * The primitive double is autoboxed into price, which types 4 and 13 use as the minimum amount
     * in their messages.
     */
    public TenantDialog(int type, double price) {
        this.type = type;
        this.price = price;
    }

    /**
     * Used by types 27, 28, 30, 34, 38 to 41 and 46, which insert msg into the body or show it as
     * the whole body.
     */
    public TenantDialog(int type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    /**
     * Used by type 42, which applies all four values to the title, body, button and title colour.
     */
    public TenantDialog(int type, String msg, String msgConfirm, String msgTitle, int color) {
        this.type = type;
        this.msg = msg;
        this.msgConfirm = msgConfirm;
        this.msgTitle = msgTitle;
        this.color = color;

    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(this, tag);
        // A tag equal to "CommitAllowingStateLoss" uses commitAllowingStateLoss, which does not
        // throw when the host state is already saved. Any other tag, including null, uses commit.
        // Either way the tag is also the fragment tag the dialog is added under.
        if (tag != null && tag.equals("CommitAllowingStateLoss")) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }

    @Override
    protected void initView(View view) {
        tvRed = view.findViewById(R.id.tv_red);
        tvContent = view.findViewById(R.id.tv_content);
        ivTitle = view.findViewById(R.id.iv_title);
        tvTitle = view.findViewById(R.id.tv_title);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        // Only the confirm view gets a listener, so it is the one view in the dialog that
        // dismisses it.
        tvConfirm.setOnClickListener(this);
        // Types 1 to 16 form one else-if chain. Each branch touches only the views it needs, and
        // the rest keep their layout values; for example, type 3 keeps the layout's title text.
        if (type == 1) {
            ivTitle.setVisibility(View.VISIBLE);
            tvTitle.setText("风险提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText("你录入的合同期限超过了房东到期时间" + endTime + "天【房东到期时间" + hostingEndTime + "】如若房东到期不续租，会非常被动，请谨慎录入。");
        } else if (type == 2) {
            ivTitle.setVisibility(View.VISIBLE);
            tvTitle.setText("风险提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText("你录入的合同期限距离房东到期时间只剩下" + endTime + "天【房东到期时间" + hostingEndTime + "】，余下时间太短，下次出租可能会受到严重影响。");
        } else if (type == 3) {
            tvContent.setText("你所选的付租方式大于合同期限,请重新选择。");
        } else if (type == 4) {
            // The minimum price is formatted by ConvertUtil.roundOne with 2 as its second argument
            // before it is appended.
            tvContent.setText("出房价格不能低于" + ConvertUtil.roundOne(price, 2));
        } else if (type == 5) {
            tvTitle.setText("固定缴费说明");
            // The explicit newlines fix the line breaks. The text itself works an example: signing
            // on 10 February with quarterly payment on a fixed 2nd gives due dates of 2 May and 2
            // August.
            tvContent.setText("例如：租客2月10日签约，季度付款，你 \n" +
                    "把缴费时间选中固定为：2日，则下次交 \n" +
                    "房租时间为5月2日、8月2日，以此类推 \n" +
                    "。如你选择25日，则下次交房租时间为5 \n" +
                    "月25日、8月25日。固定缴费时间只能在 \n" +
                    "本月内，不能在上月或下月");
        } else if (type == 6) {
            tvTitle.setText("不能选择正常退房");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            // tvRed is made visible only here and in type 44, both times to show the outstanding
            // count.
            tvRed.setText("该房应收房租下面有" + checkOutNum + "条未收款项！");
            tvRed.setVisibility(View.VISIBLE);
            // TextView.setTextSize(float) takes scaled pixels, so 13 means 13sp.
            tvContent.setTextSize(13);
            tvContent.setText("请选择违约退房或手动将收款项处理再进行操作。");
        } else if (type == 7) {
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setTextSize(13);
            tvContent.setText("请先选择退房性质，不选择不能填写任何数据！");
        } else if (type == 8) {
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setTextSize(13);
            tvContent.setText("当前退房时间大于租客合同到期时间，租客应该正常退房才对，你确定没有选择错误？");
        } else if (type == 9) {
            tvTitle.setTextSize(16);
            tvTitle.setTextColor(Color.parseColor("#00332C"));
            tvTitle.setText("原条件转租说明");
            tvContent.setTextSize(13);
            tvContent.setText("原条件转租即租客完全沿用前任租客的合同起止时间、价格、押金、缴费方式等，也就是说除了变化租客名字、电话、身份证号码外其他都不变化。转租保存成功后，前任租客的“应收房租”账单不会变化，之前已经付过的房租状态依然存在，新租客继续沿用之前账单。新租客转租成功后，理论上也需要重新和租客签订电子合同或纸质合同。");
        } else if (type == 10) {
            tvTitle.setTextSize(16);
            tvTitle.setTextColor(Color.parseColor("#00332C"));
            tvTitle.setText("变条件转租说明");
            tvContent.setTextSize(13);
            tvContent.setText("变条件转租即新租客与旧租客可能合同起止时间、租金、押金等数据有变化，这种就视为变条件转租，转租保存后，系统会重新生成对应的应收数据。原条件与变条件转租的区别就是，原条件转租不会重新生成应收房租数据，继续沿用前租客的数据继续收费即可。");
        } else if (type == 11) {
            tvTitle.setText("提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText("当前账号未设置合同账号，请到PC端“合同设置”中设置合同账号。");
        } else if (type == 12) {
            tvTitle.setText("提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText("当前合同类型尚未添加模板，请到PC端“合同设置”界面添加合同模板。");
        } else if (type == 13) {
            tvContent.setText("押金不能低于" + ConvertUtil.roundOne(price, 2));
        } else if (type == 14) {
            tvTitle.setText("提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setTextSize(13);
            // Type 14 is the only body built as a styled span rather than plain text.
            tvContent.setText(getContentType14());

        } else if (type == 15) {
            tvTitle.setText("租房用途说明");
            tvContent.setText("在与租客签约后，经常会发生租客私自将住家房屋改造成办公或者餐厅、麻将馆等行为，对房屋造成伤害，由于合同中未对房屋用途进行约定，公寓方往往无法追究租客的责任，将本条约定列入合同条款，则一但发生类似纠纷，公寓方则可向租客索赔。");
        } else if (type == 16) {
            tvTitle.setText("提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText("当前为已租，不能添加租客，如需添加，请先退房后在操作。");
        }
        // Types 17 to 43 use separate ifs instead of else-if. type holds one value, so at most one
        // of these blocks runs, and none overlaps the chains above or below.
        if (this.type == 17) {
            tvTitle.setText("当前租客未满16岁");
            ivTitle.setVisibility(View.VISIBLE);
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText("不能进行签约，请更换租客后再操作。");
        }
        if (this.type == 18) {
            tvTitle.setText("提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText("本条已经产生财务流水，请删除该条流水才能继续操作。");
        }
        if (this.type == 19) {
            tvTitle.setText("提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText("收支房租必须按照次数顺序点击生成流水，请核实在本次应收房租之前是否还有其他的数据没有点击。");
        }
        if (this.type == 20) {
            tvTitle.setText("提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText("为保证公司资金安全，系统不允许员工账号提前收取6个月以后的房租，如遇到特殊情况，使用管理员账号操作即可。");
        }
        if (this.type == 21) {
            tvTitle.setText("提示");
            tvContent.setText("合同期限不足两年，不能选择有递增，如确需递增，请先修改合同期限。");
        }
        if (this.type == 22) {
            tvTitle.setText("提示");
            tvContent.setText("由于交割单状态需要已发送邮件才能确认为已发送状态，所以请先发送邮件后，再发送微信。");
        }
        if (this.type == 23) {
            tvTitle.setText("提示");
            tvContent.setText("滞纳金能有效降低租客欠租的现象，还能增加一笔收入，建议开启。开启方式：请到电脑端房源界面右上方偏好设置中开启。启用后显示减免按钮，且减免按钮只在第一条展示。");
        }
        if (this.type == 24) {
            tvTitle.setText("提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText("复核已通过，审核不可还原为未审核");
        }
        if (this.type == 25) {
            tvTitle.setText("提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText("审核未通过，不能复核！");
        }
        if (this.type == 26) {
            tvTitle.setText("提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText("复核未通过，不可操作！");
        }
        if (this.type == 27) {
            tvTitle.setText("提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText("出纳已" + msg + "，复核不可还原为未复核");
        }
        if (this.type == 28) {
            tvTitle.setText("提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText("终审已通过，出纳不可还原为未" + msg);
        }
        if (this.type == 29) {
            tvTitle.setText("提示");
            tvContent.setText("不能在此修改到期时间，请先修改租期。");
        }
        if (this.type == 30) {
            tvTitle.setText("提示");
            // Types 30, 34, 39, 40, 41 and 46 all show the caller's msg verbatim and differ only
            // in title, colour, size or button label.
            tvContent.setText(msg);
        }
        if (this.type == 31) {
            tvTitle.setText("保存成功");
            ivTitle.setVisibility(View.VISIBLE);
            // Type 31 swaps the icon image as well as showing it; the other icon branches keep the
            // layout's image.
            ivTitle.setImageResource(R.mipmap.room_to_be_g);
            tvContent.setText("注意：优惠活动发放成功后需要审核才能生效。");
        }
        if (this.type == 32) {
            tvTitle.setText("提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText("在续约记录中尚有未支付账单，请核实。");
        }
        if (this.type == 33) {
            tvTitle.setText("提示");
            tvContent.setText("在已退完或退部分的情况下不能修改、完善信息！");
        }
        if (this.type == 34) {
            tvTitle.setText("提示");
            tvContent.setText(msg);
            // Type 34 is the only fixed-title branch that relabels the confirm button.
            tvConfirm.setText("确定");
        }
        if (this.type == 35) {
            tvTitle.setText("提示");
            tvContent.setText("累计免租期您选择了分摊每年，请编辑分摊数据。");
        }
        if (this.type == 36) {
            tvTitle.setText("提示");
            tvContent.setText("累计免租期您选择了不规则分摊，请编辑不规则数据。");
        }
        if (this.type == 37) {
            tvTitle.setText("维修方案说明");
            tvTitle.setTextColor(Color.parseColor("#00332C"));
            tvContent.setText("每个房子都会涉及维修，因维修费用问题与房东产生纠纷的事情屡见不鲜。所以有的公司就与房东谈妥一次性收取几百的维修费或者延长多少天不计算房租，以后维修公司全包，类似于房东花小钱买保险的感觉。此方法不但能减少纠纷，还能给公司带来一定的收益，建议大家使用。");
        }
        if (this.type == 38) {
            tvTitle.setText("赠送租期");
            tvTitle.setTextColor(Color.parseColor("#00332C"));
            tvContent.setText(msg);
        }
        if (this.type == 39) {
            tvTitle.setText("提示");
            tvContent.setText(msg);
        }
        if (this.type == 40) {
            tvTitle.setText("系统提示");
            tvContent.setText(msg);
        }

        if (this.type == 41) {
            tvTitle.setText("提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText(msg);
        }
        if (this.type == 42) {
            // Every visible value in type 42 comes from the caller through the six-argument
            // constructor.
            tvTitle.setText(msgTitle);
            tvTitle.setTextColor(color);
            tvContent.setText(msg);
            tvConfirm.setText(msgConfirm);
        }
        if (this.type == 43) {
            tvTitle.setText("提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText("删除已产生的收款费用流水才能恢复为未收状态！");
        }
        if (type == 44) {
            tvTitle.setText("不能选择正常退房");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvRed.setText("该房欠款记录中还有" + checkOutNum + "条处于未收款状态，续约进行收款或坏账处理后在进行操作。");
            tvRed.setVisibility(View.VISIBLE);
            tvContent.setTextSize(13);
            tvContent.setText("请选择违约退房或手动将收款项处理再进行操作。");
        } else if (type == 45) {
            tvTitle.setText("添加失败");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setTextSize(13);
            tvContent.setText("首页展示已无空位，无法添加。");
        }else if (type == 46) {
            tvTitle.setText("提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setTextSize(14);
            tvContent.setText(msg);
        }
    }

    /**
     * Joins two segments into one span through TextStringUtils.getForegroundColorSpan. The
     * explanatory text is coloured #00332C and the contact number after it #FF6767.
     */
    private SpannableStringBuilder getContentType14() {
        return TextStringUtils.getForegroundColorSpan(
                new TextColorPair("当前贵公司尚未开通线上支付功能，不能选择线上支付，请联系客服或拨打:", "#00332C"),
                new TextColorPair("000-00000000", "#FF6767")
        );
    }

    @Override
    protected int getLayoutResource() {
        // The layout must define tv_red, tv_content, iv_title, tv_title and tv_confirm, because
        // initView looks up all five and calls methods on them without null checks.
        return R.layout.dialog_tenant;
    }

    @Override
    public void onClick(View view) {
        // The id check keeps taps from any other view from dismissing the dialog, even though only
        // tvConfirm is registered.
        if (view.getId() == R.id.tv_confirm) {
            dismiss();
        }
    }
}
