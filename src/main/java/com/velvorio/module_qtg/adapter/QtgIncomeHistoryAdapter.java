/*
 * Shows one landlord income record per row: the room and income type as the title, then rent,
 * management fee, service fee, locked amount, period and net amount. The lease mode decides which
 * management fee is shown. The payMode chosen by the caller adds either a receivable amount (mode
 * 2) or a renovation amount (mode 3). The delete button passes the record id to the delListener
 * set from outside.
 */
package com.velvorio.module_qtg.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.module_qtg.model.QtgIncomeHistory;
import com.velvorio.tools.ConvertUtil;

public class QtgIncomeHistoryAdapter extends BaseQuickAdapter<QtgIncomeHistory.DataDTO.VoListDTO, BaseViewHolder> {
    /**
     * Selects the extra per-mode fields bound in convert; 1 and any unlisted value add nothing.
     */
    private int payMode=1;

    public void setPayMode(int payMode) {
        this.payMode = payMode;
    }

    public QtgIncomeHistoryAdapter() {
        super(R.layout.item_qtg_income_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, QtgIncomeHistory.DataDTO.VoListDTO item) {

        String _project = "";

        // Project codes 1, 2 and 3 map to rent, breach profit and guarantee subsidy; any other
        // code leaves the title as the room number alone, e.g. room "A301" with project 2 gives
        // "A301违约盈利".
        if (item.getProject() == 1)
            _project = "房租";
        else if (item.getProject() == 2)
            _project = "违约盈利";
        else if (item.getProject() == 3)
            _project = "保底贴补";

        helper.setText(R.id.tvTitle, item.getRoomNumber() + _project);

        helper.setText(R.id.tvIncomePriceValue, ConvertUtil.roundOne(Double.valueOf(item.getMoney()),2));


        //如果是日租房；则管理费扣除对应日租房的数据；

        if(item.getLeaseMode()!=null&&item.getLeaseMode()==2){

            // Lease mode 2 shows the daily-rental management fee and its own label; a null or
            // other lease mode falls back to the regular management fee.
            helper.setText(R.id.tvManagerPriceTitle,"日租管理费扣除：");
            helper.setText(R.id.tvManagerPriceValue, ConvertUtil.roundOne(Double.valueOf(item.getDayManageMoney()),2));

        }else{

            helper.setText(R.id.tvManagerPriceTitle,"管理费扣除：");
            helper.setText(R.id.tvManagerPriceValue, ConvertUtil.roundOne(Double.valueOf(item.getManageMoney()),2));

        }








        helper.setText(R.id.tvServicePriceValue, ConvertUtil.roundOne(Double.valueOf(item.getServiceMoney()),2));
        helper.setText(R.id.tvProfitDateValue, item.getStartTime() + "至" + item.getEndTime());

        helper.setText(R.id.tv_fd_price, "￥" + ConvertUtil.roundOne(Double.valueOf(item.getRealMoney()),2));


        // A vacancy flag of 1 relabels the amount as the rent-free period instead of landlord
        // income.
        if (item.getIsVacancy() == 1) {
            helper.setText(R.id.tv_type, "免租期：");
        } else {
            helper.setText(R.id.tv_type, "房东收益：");
        }

        //锁定

        helper.setText(R.id.tvLockPriceValue, ConvertUtil.roundOne(Double.valueOf(item.getLockMoney()),2));


        // The delete handler reads the id from the item this row was bound with and hands it to
        // the listener; the list is not changed here.
        helper.getView(R.id.del_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               String id = item.getId();

                delListener.del(id);

            }
        });


        //默认都不隐藏
        helper.setGone(R.id.tvRenovationPriceTitle,false);
        // The renovation title and value are shown on every bind, since setGone with false makes
        // them visible; only mode 3 writes a value into them.
        helper.setGone(R.id.tvRenovationPriceValue,false);


        switch (payMode) {
            case 2:

                // Mode 2 fills the receivable field, read directly rather than through a getter,
                // and makes its title and value visible.
                helper.setText(R.id.tvYsjeValue,ConvertUtil.roundOne(Double.valueOf(item.receivable),2));
                helper.setVisible(R.id.tvYsjeTitle, true);
                helper.setVisible(R.id.tvYsjeValue, true);
                break;
            case 3:

                helper.setText(R.id.tvRenovationPriceValue,ConvertUtil.roundOne(Double.valueOf(item.getNewManageMoney()),2));
                break;
            case 1:
            default:
                break;

        }





    }

    public interface delListener {
        void del(String id);
    }

    /**
     * Called by the delete button in every row; it has to be set before a delete can be handled.
     */
    public delListener delListener;

    public void setDelListener(delListener delListener) {
        this.delListener = delListener;
    }

}
