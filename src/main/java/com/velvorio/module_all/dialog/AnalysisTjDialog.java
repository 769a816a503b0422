/*
 * Shows a dismissible dialog that explains how one statistic is calculated, chosen by a key string
 * given to the constructor. The constructor only stores that key. initView later binds the views,
 * wires the cancel button, and compares the key against fixed literals to fill the title and
 * content. Each private builder pairs fixed Chinese paragraphs with hex colours and passes them to
 * TextStringUtils.getForegroundColorSpan, and the dialog shows the builder it returns. Because
 * initView reads the key, the constructor must have stored it first.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_zz.model.TextColorPair;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.view.CustomDialog;
import com.flyco.roundview.RoundTextView;

/**
 * 统计分析说明
 */

public class AnalysisTjDialog extends CustomDialog implements View.OnClickListener {

    /**
     * Cancel button. This dialog is its click listener, so onClick receives its clicks.
     */
    private RoundTextView tvCancel;
    private Context context;
    private TextView tvTitle,tvContent,tvContentO;
    /**
     * Key that selects the explanation. initView calls equals on it, so it must be non-null by
     * then or a NullPointerException is thrown.
     */
    private String msgContent;
    /**
     * Only stores its arguments. No views exist yet, since they are bound later in initView.
     */
    public AnalysisTjDialog(Context context, String msgContent) {
        this.context = context;
        this.msgContent = msgContent;
    }

    @Override
    protected void initView(View view) {
        // These ids must exist in R.layout.dialog_analysis_tj, the layout returned by
        // getLayoutResource. If tv_cancel is missing, findViewById returns null and the next
        // setOnClickListener call throws.
        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
        tvContentO = view.findViewById(R.id.tv_content_o);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        // Keys are tested in order with exact, case-sensitive equality. An unmatched key leaves
        // both title and content as the layout defines them. "tj" and "mzq" replace only the
        // content, so the layout's own title stays for them.
        if(msgContent.equals("kz")){
            tvTitle.setText("只算已装完说明");
            tvContent.setText(getContentKz());
        }else if(msgContent.equals("tj")){
            tvContent.setText(getContentTj());
        }else if(msgContent.equals("mzq")){
            tvContent.setText(getContentMzqAndHz());
        }else if(msgContent.equals("boss_fzsm")){
            tvTitle.setText("负债说明");
            tvContent.setText(getContentBossZfc());
        }else if(msgContent.equals("boss_pjzc")){
            tvTitle.setText("平均租差说明");
            tvContent.setText(getContentBossPjzc());
        }else if(msgContent.equals("boss_pjkzl")){
            tvTitle.setText("空置率说明");
            tvContent.setText(getContentBossPjkzl());
        }else if(msgContent.equals("boss_zkxyl")){
            tvTitle.setText("租客续约率说明");
            tvContent.setText(getContentBossZkxyl());
        }else if(msgContent.equals("boss_sxjz")){
            tvTitle.setText("剩余价值说明");
            tvContent.setText(getContentBossSyjz());
        }else if(msgContent.equals("boss_kzsstj")){
            tvTitle.setText("空置损失说明");
            tvContent.setText(getContentBossKzsstj());
        }
    }


    @Override
    public void onClick(View view) {
        // tv_cancel is the only view registered with this listener, so this id check routes just
        // that button to dismiss.
        if (view.getId() == R.id.tv_cancel) {
            this.dismiss();
        }
    }

    /**
     * Explains why rooms under renovation and frozen rooms are left out of vacancy. Worked example
     * from the text: 1000 rooms, 200 vacant, 100 renovating, so vacancy counts 100 vacant rooms
     * out of 900. The text uses one colour.
     */
    private SpannableStringBuilder getContentKz(){
        String content1 = "在计算的时候，有两种未租房源不会被认为是空置房：未装修完的房间和被冻结的房间。假如当前房间1000间，空置200间，但有100间是处在装修状态的，今天的空置率我们是按照100间计算，总房间也按照900间计算。\n\n      （由于有的公司没有装修这个环节，所以过滤掉装修期这个功能需要开启设置才可以）";
        return TextStringUtils.getForegroundColorSpan(new TextColorPair(content1,"#00332B"));
    }

    /**
     * Three paragraphs in the same colour, kept in this order. The trailing newlines in each
     * string separate them.
     */
    private SpannableStringBuilder getContentMzqAndHz(){
        String content1 = "平均每年免租期：\n系统录入房东信息时填写的免租期是累计的免租期，这里计算的平均免租期则是将每套房子的累计免租期除以签约年限得出的结果，参考价值更大。\n\n";
        String content2 = "房东剩余合同期：\n是以当前日期为标准，看与房东剩余的合同期限还有多久。例如：万科锦程3-20-2房东合同到期时间为2024年10月1日，今天是2021年10月1日，那么，这套房间当前和房东剩余有效的合同期限为3年。\n\n";
        String content3 = "查看这个剩余期限的作用在于你能清楚的知道自己公司的房源每套房子还剩下多少合同期限，大概还能赚多少钱，在进行公司融资、转让等有估值行为的时候具有较大的参考价值。\n";
        return TextStringUtils.getForegroundColorSpan(new TextColorPair(content1,"#00332B"),
                new TextColorPair(content2,"#00332B"),
                new TextColorPair(content3,"#00332B"));
    }

    /**
     * One concatenated string covering average take and let prices, the average spread, and the
     * profit ratio (spread divided by average take price). It is shown in a single colour.
     */
    private SpannableStringBuilder getContentTj(){
        String content1 = "平均收房价：把所有已租出去的房屋收房价加起来除以所有已租出去的房屋套数。【合租只计算已租完的房间，未分配或未租完不算】\n\n" +
                "平均出房价：【整租/集中整租】把所有已租出去的房屋每套房出房价相加，再除以已租出的总数量。【合租】把所有已租完的房屋总出房价相加，再除以已租完的总数量。\n\n" +
                "平均租差：【整租/合租】把平均出房价和平均收房价相减，再除以套数，就得平均租差。整租租差只统计已经租出去的房子，未租的不统计在内。合租房按套统计，并且只统计已经全部租完的房子，哪怕只有一间未租出，也不统计。\n\n" +
                "集中整租也只统计已经租出去的房间，没有租出的不统计，由于集中整租没有每一间的收房价，我们就把每个项目的收房价除以分配的总间数得出每间的平均价格作为收房价。\n\n" +
                "集中自持物业不统计。\n\n" +
                "利润率：用平均租差除以平均收房价。\n";
        return TextStringUtils.getForegroundColorSpan(new TextColorPair(content1,"#00332B"));
    }

    /**
     * Like the other two-part builders below, the headline paragraph uses #00332B and the detail
     * text uses #526663. Worked example from the text: landlord owes back 2000 and the tenant is
     * owed 4000, so 2000 - 4000 = -2000. Across 1000 such rooms that is 2 million of debt.
     */
    private SpannableStringBuilder getContentBossZfc(){
        String fzsm = "负债其实很简单，就是你多收了租客的钱减去你多交给房东的钱，得到你当前是负债还是盈利。\n";
        String fzsmO = "        我们以某一个房子为例：华润24城22-1公司于2021年8月1日收进，按季度付款，那么我们在签约时支付了第1季度的房租给房东，也就是房租交到了10月31日。假如今天是2021年10月1日，截止到今天为止，我们在房东那有1个月的房租，实际是没有消费的，我们把这个称为收益，假如收房价是2000，则我们应该收回2000元。\n" +
                "       同样的道理，假如这个房子我们在2021年8月20日租出，也是季度付，租客也在签约时支付了第1季度房租，也就是交到了2021年11月19日，同样截止今天【假如今天是2021年10月1日】，租客在我们这里还有1个月20天未消费，我们租给租客的租金是2400/月，则我们应该退给租客4000元。假设今天公司准备停止营业了，房东那里剩余的房款退给我们，我们把租客剩余退给他，这样就得出结果房东应该退给我们2000-我们应退租客4000= -2000。\n" +
                "       通过上面的计算，我们可以看出，假如此时公司停止营业，公司得从自己兜里倒拿2000出去，假如你有1000套房子，每套都2000的话，则截止于今天，你实际上负债200万。\n" +
                "       负债是通过一种假设，假设今天结业，假设房东租客都通情达理，都不收取公司违约金的前提下去做的计算，通过这个计算，你能看出在理想状态下，你公司的盈利还是负债。如果负债多，说明你账上的钱都是租客的，并不是你的盈利，所以要做正确的资金规划，避免在面对危机时陷入被动。";
        return TextStringUtils.getForegroundColorSpan(new TextColorPair(fzsm,"#00332B"),
                new TextColorPair(fzsmO,"#526663"));
    }

    /**
     * The detail text repeats the spread rules given in getContentTj, in the two-colour layout.
     */
    private SpannableStringBuilder getContentBossPjzc(){
        String pjzc = "租差是用出房价格减去收房价格，得出的结果就是租差。\n";
        String pjzcO = "        整租差只统计已经租出去的房子，未租的不统计在内。合租房按套统计，并且只统计已全部租完的房子，哪怕只有一间未租出，也不统计。\n" +
                "        集中整租也只统计已经租出去的房间，没有租出的不统计，由于集中整租没有每一间的收房价，我们就把每个项目的收房价除以分配的总间数得出每间的平均价格作为收房价。\n" +
                "       集中自持物业不统计。";
        return TextStringUtils.getForegroundColorSpan(new TextColorPair(pjzc,"#00332B"),
                new TextColorPair(pjzcO,"#526663"));
    }

    /**
     * Worked example from the text: 100 vacant of 1000 rooms gives 10% for the day. The monthly
     * figure sums the 30 daily rates and divides by 30.
     */
    private SpannableStringBuilder getContentBossPjkzl(){
        String pjkzl = "空置率是用当前的空置间数除以总间数，得出的结果就是空置率。\n";
        String pjkzlO = "    我们每天晚上12点系统会自动统计一次，把今天空置的房间全部统计出来【有一种特殊情况：今天白天有些房间已经租出，在晚上统计的时候他们已经处于出租状态，但是和客户开始时间是可能是后天，那么今天和明天实际也是没有收到房租的，系统也会自动把这种房间计算进来，这样更加精确。还有一种情况就是房东和你的合同开始时间是3天后，即使今天录入到系统，但这三天是不计算空置损失的，因为这三天房东并没有收你房租】\n" +
                "     得出了每天的空置房间数量，那就能算出每天的空置率情况，假如今天的房源是1000间，实际空置100间，那么今天的空置率就是10%，在一个自然月满后，把整月30天每天的空置率加起来除以30天，得出这个月的平均空置率。";
        return TextStringUtils.getForegroundColorSpan(new TextColorPair(pjkzl,"#00332B"),
                new TextColorPair(pjkzlO,"#526663"));
    }

    /**
     * Worked example from the text: 50 expiring tenants at the start of the month and 25 renewals
     * by the end gives 25 ÷ 50 = 50%.
     */
    private SpannableStringBuilder getContentBossZkxyl(){
        String zkxyl = "在每个月月初获取到的本月累计租客到期数量，月底系统再获取到本月累计续约数量，月底的续约数量除以月初获取的租客到期数量，就得到了续约率。\n";
        String zkxylO = "     例如：2019-4-1 获取到4月应退房数量50间，4月30日再获取到本月租客续租25间，用25÷50=本月的续约率50%。\n" +
                "    由于实际场景中，4月1日获取到的应退房数量不一定准确，因为可能3月份的时候就已经有客户提前续约了，所以，在计算的时候系统会自动加上这部分数据。";
        return TextStringUtils.getForegroundColorSpan(new TextColorPair(zkxyl,"#00332B"),
                new TextColorPair(zkxylO,"#526663"));
    }

    /**
     * The detail text walks through remaining income time, monthly spread, and the final sum:
     * remaining contract profit = spread income + remaining rent-free income.
     */
    private SpannableStringBuilder getContentBossSyjz(){
        String syjz = " 剩余价值是把您公司的所有房间以当前时间为准，到房东合同到期这剩下的一段时间，以当前租客和房东的租金差价为准再乘以这段剩余时间，就得出您这套房未来大约还能赚到多少利润。当然这个钱是没有减去运营成本和空置成本。\n";
        String syjzO = " 　　由于未来可能存在实际租出的租金上浮或下降等不确定因素，所以剩余价值可能与实际产生的价值有一定偏差。它的主要作用实际是在面对未来可能发生的企业并购、债务或股权融资等方面的时候对您公司的估值方面具有很大参考价值。\n" +
                "【剩余价值的计算方式】\n" +
                "一、剩余有效收益时间的计算方式\n" +
                "（一）有租客的情况下： 用当前租客已付房租的截止日期至房东合同到期时间，以年月天统计。比如现在租客已经缴费2019-10-2日到2020年1月1日，假如房东到期时间是2023年2月10日，那么我们就能得出这套房子剩余可以收房租的时间是3年1个月9天。\n" +
                "（二）无租客的情况下，剩余时间则按照当前【即明天】至房东合同到期时间，得出剩余收益时间，如房东到期时间是2023年2月10日，明天是2020年12月1日，则剩余可以收房租的时间是3年2个月9天。\n" +
                "二、每月租差收益的计算方式\n" +
                "（一）以整租为例\n" +
                "（1）如果当前房间已租，则用当前租客租金-当前房东租金=每月租差收益。\n" +
                "（2）如果当前房间为未租，该房间下面有退房记录，则用上次租客租金-当前房东租金=每月租差收益。\n" +
                "（3）如果当前房间为未租，房间下面也无退房记录，则用本版块右边“租差统计”里面的平均租差来视为该房的每月租差收益。\n" +
                "（二）合租与集中整租算法和上面一样，但是需要把房东价格除以间数得出每间房的成本价。\n" +
                "三、剩余合同有效期租差收益：每月租差收益*剩余有效收益月数=这套房未来全部的租差收益。\n" +
                "四、剩余免租期收益：应支账单中还没有在房东租金中扣除的免租期。\n" +
                "五、剩余合同期利润=剩余合同有效期租差收益+剩余免租期收益。";
        return TextStringUtils.getForegroundColorSpan(new TextColorPair(syjz,"#00332B"),
                new TextColorPair(syjzO,"#526663"));
    }

    /**
     * Unlike the other boss builders, this has a single paragraph, shown entirely in the detail
     * colour #526663.
     */
    private SpannableStringBuilder getContentBossKzsstj(){
        String kzsstj = "      空置损失计算方式：整租空置损失=房东收房价/30  * 空置天数，合租和集中空置损失=各房间底价/30 * 空置天数（如没有底价则取房东收房价除房间数得出平均价来计算）。\n" +
                "    处于装修中的房间：有的公司每套房收进来都会进行装修，房东也给了装修期，那么这种处于装修中的房源是不计算空置损失的，因为这属于正常的装修消耗，如果是这样的公司就需要在“空置损失设置”里面勾选相应设置才可以把装修期间的房源过滤掉。\n" +
                "被冻结的房间：被冻结的房间不管因何种原因被冻结，不论是处于何种状态，都不计算进入空置。";
        return TextStringUtils.getForegroundColorSpan(new TextColorPair(kzsstj,"#526663"));
    }
    /**
     * Supplies the layout whose views initView looks up by id.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_analysis_tj;
    }
}
