/*
 * Lists service orders, showing price, buyer, product, identity, time and salesman, and switches
 * each row between two layouts by order status. Two listeners given to the constructor receive the
 * order id when the row's refresh area or its QR image is tapped.
 */
package com.velvorio.module_all.adapter;

import android.text.TextUtils;
import android.view.View;

import com.velvorio.R;
import com.velvorio.module_all.bean.ServiceOrderBean;

import java.util.List;

/**
 * 服务订单
 */
public class ServiceOrderAdapter extends RBaseAdapter<ServiceOrderBean.DataBean> {

    /**
     * Called with the order id when sf_sq_price_rt is tapped; it must be non-null, since onClick
     * calls it directly.
     */
    private OnItemRefreshListener mOnRefreshListener;

    public interface OnItemRefreshListener {
        void onItemRefresh(String id);
    }

    private OnItemQrCodeListener mOnQrCodeListener;

    public interface OnItemQrCodeListener {
        void onItemQrCode(String id);
    }

    public ServiceOrderAdapter(int layoutResId, List<ServiceOrderBean.DataBean> data,
                               OnItemRefreshListener mOnRefreshListener,
                               OnItemQrCodeListener mOnQrCodeListener) {
        super(layoutResId, data);
        this.mOnRefreshListener = mOnRefreshListener;
        this.mOnQrCodeListener = mOnQrCodeListener;

    }

    @Override
    protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper,
                           final ServiceOrderBean.DataBean item) {
        helper.setText(R.id.tv_price, item.getPrice());
        helper.setText(R.id.tv_name, item.getBuyer());
        helper.setText(R.id.tv_desc, item.getProductName());
        helper.setText(R.id.tv_identity, item.getIdentity());
        helper.setText(R.id.tv_time, item.getCreateDate());

        helper.setText(R.id.tv_ywy, item.getSalesmanName());

        // Status 0 shows the refresh area and the QR image and hides the state text. Any other
        // status hides both and shows the state text instead. setGone(id, true) hides a view.
        if (item.getOrderStatus() == 0) {//1.待收款（0） 2、收款详情（1）
            helper.setGone(R.id.sf_sq_price_rt, false);
            helper.setGone(R.id.tv_state, true);
            helper.setGone(R.id.img_code, false);
        } else {
            helper.setGone(R.id.sf_sq_price_rt, true);
            helper.setGone(R.id.tv_state, false);

            helper.setGone(R.id.img_code, true);

            // With a payment date, the state text is the paid label followed by the date in 【】
            // brackets; without one, it is the label alone.
            if (TextUtils.isEmpty(item.getReceivingPaymentsDate())) {
                helper.setText(R.id.tv_state, "已收款");
            } else {
                helper.setText(R.id.tv_state, "已收款【" + item.getReceivingPaymentsDate() + "】");
            }
        }
        // Both listeners are set on every bind, so a recycled row passes the id of the item it now
        // shows.
        helper.getView(R.id.sf_sq_price_rt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnRefreshListener.onItemRefresh(item.getId());
            }
        });

        helper.getView(R.id.img_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnQrCodeListener.onItemQrCode(item.getId());
            }
        });
    }
}
