/*
 * Shows a read-only price breakdown: a headline price, a service fee and a rent figure, plus a
 * minimum price in one mode. type picks the layout: 1 (rentBefore) shows the low-price row under a
 * listing-price title, and any other value hides that row and its description under a
 * letting-price title. Amounts are printed as raw doubles after a currency sign. show is
 * overridden so a caller can opt into committing after state save.
 */
package com.velvorio.module_all.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velvorio.R;
import com.velvorio.view.CustomDialog;
import com.flyco.roundview.RoundTextView;

public class JjPriceDescDialog extends CustomDialog implements View.OnClickListener {

    private RoundTextView tvCancel;
    private TextView tv_price_title;
    private TextView tv_price;
    private TextView tv_renting_desc;
    private TextView tv_renting_low;
    private TextView tv_service_price;
    private TextView tv_rent;
    private LinearLayout ll_price;
    private LinearLayout ll_renting_low;


    /**
     * Only rentBefore is compared against; rentAfter is not read in this class.
     */
    private int rentBefore = 1;
    private int rentAfter = 2;

    private double price;
    private double low_price;
    private double service_price;
    private double rent_price;
    private int type;

    /**
     * Leaves low_price at 0.0. Combined with type 1, the low-price row would show ¥ 0.0.
     */
    public JjPriceDescDialog(int type, double price, double service_price, double rent_price) {
        this.type = type;
        this.price = price;
        this.service_price = service_price;
        this.rent_price = rent_price;
    }

    public JjPriceDescDialog(int type, double price, double low_price, double service_price, double rent_price) {
        this.type = type;
        this.price = price;
        this.low_price = low_price;
        this.service_price = service_price;
        this.rent_price = rent_price;
    }


    @Override
    protected void initView(View view) {
        ll_price = view.findViewById(R.id.ll_price);
        tv_price_title = view.findViewById(R.id.tv_price_title);
        tv_price = view.findViewById(R.id.tv_price);
        ll_renting_low = view.findViewById(R.id.ll_renting_low);
        tv_renting_low = view.findViewById(R.id.tv_renting_low);
        tv_renting_desc = view.findViewById(R.id.tv_renting_desc);
        tv_service_price = view.findViewById(R.id.tv_service_price);
        tv_rent = view.findViewById(R.id.tv_rent);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        if (type == rentBefore) {
            ll_renting_low.setVisibility(View.VISIBLE);
            tv_price_title.setText("出租定价/月");
            // String concatenation of a double keeps Java's default form, so 1500 prints as ¥
            // 1500.0 and 1234.5 as ¥ 1234.5, with no rounding or grouping.
            tv_renting_low.setText("¥ " + low_price);
        } else {
            ll_renting_low.setVisibility(View.GONE);
            tv_renting_desc.setVisibility(View.GONE);
            tv_price_title.setText("出房价/月");
        }
        tv_price.setText("¥ " + price);
        tv_service_price.setText("¥ " + service_price);
        tv_rent.setText("¥ " + rent_price);


    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // The literal tag "CommitAllowingStateLoss" doubles as a switch, and the fragment is also
        // added under that tag. commitAllowingStateLoss does not throw after onSaveInstanceState,
        // while plain commit does.
        if (tag != null && tag.equals("CommitAllowingStateLoss")) {
            ft.commitAllowingStateLoss();
        } else {
            ft.commit();
        }

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_jj_price_desc;
    }
}
