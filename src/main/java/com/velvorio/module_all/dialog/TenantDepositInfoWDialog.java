/*
 * Shows a fixed explanatory dialog for one rent collection mode, with a title, two text lines and
 * a list of sample payment rows built in code. The rows and texts do not depend on any input; the
 * constructor only stores the Context, which initView later uses for the list's layout manager and
 * the adapter. The cancel button is the only handled click, and it just dismisses the dialog.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.R;
import com.velvorio.module_all.adapter.TenantDepositInfoWAdapter;
import com.velvorio.module_zz.model.TenantDepositInfoWModel;
import com.velvorio.view.CustomDialog;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

public class TenantDepositInfoWDialog extends CustomDialog implements View.OnClickListener {

    private Context context;

    private TextView tvTitle, tvContent,tVContentO;
    private RoundTextView tvCancel;
    private RecyclerView depositRv;

    public TenantDepositInfoWDialog(Context context) {
        this.context = context;
    }

    private TenantDepositInfoWAdapter adapter;

    @Override
    protected void initView(View v) {

        tvTitle = v.findViewById(R.id.tv_title);
        tvContent = v.findViewById(R.id.tv_content);
        tVContentO = v.findViewById(R.id.tv_content_o);
        depositRv = v.findViewById(R.id.deposit_rv);
        depositRv.setLayoutManager(new LinearLayoutManager(context));

        // Sample rows for the example contract at 1500 a month: a partial first period charged
        // 1000, two whole months at 1500 each, and a partial last period charged 400, matching the
        // example text set below.
        List<TenantDepositInfoWModel.ContentList> list=new ArrayList<>();
        TenantDepositInfoWModel.ContentList m1=new TenantDepositInfoWModel.ContentList();
        m1.setPayTime("2020-04-10");
        m1.setTvPrice("1000");
        m1.setTvTime("2020-04-10 至 2020-04-30");
        list.add(m1);
        TenantDepositInfoWModel.ContentList m2=new TenantDepositInfoWModel.ContentList();
        m2.setPayTime("2020-05-01");
        m2.setTvPrice("1500");
        m2.setTvTime("2020-05-01 至 2020-05-31");
        list.add(m2);
        TenantDepositInfoWModel.ContentList m3=new TenantDepositInfoWModel.ContentList();
        m3.setPayTime("2020-06-01");
        m3.setTvPrice("1500");
        m3.setTvTime("2020-06-01 至 2020-06-30");
        list.add(m3);
        TenantDepositInfoWModel.ContentList m4=new TenantDepositInfoWModel.ContentList();
        m4.setPayTime("2020-07-01");
        m4.setTvPrice("400");
        m4.setTvTime("2020-07-01 至 2020-07-09");
        list.add(m4);

        tVContentO.setText("例：合同时间为2020-04-10 至2020-07-09， 租金1500元/月");
        tvContent.setText("此模式一般流行于广州、深圳地区，即把第一月和最后一月零散的时间分别单独一次收费，剩下的全部整月收费且统一为1号缴费，如下面表格效果：");

        adapter = new TenantDepositInfoWAdapter(list, context, R.layout.adapter_tenant_deposit_info_w_item);
        depositRv.setAdapter(adapter);

        tvCancel = v.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        tvTitle.setText("广深掐头去尾模式说明");
    }


    @Override
    public void onClick(View v) {
        // Only the cancel button is wired to this listener, so any other id falls through the
        // switch with no effect.
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;

        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_tenant_deposit_info_w;
    }
}
