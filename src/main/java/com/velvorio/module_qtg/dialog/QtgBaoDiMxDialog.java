/*
 * Displays three strings passed to the constructor in three text views, with one button that
 * closes the dialog.
 */
package com.velvorio.module_qtg.dialog;

import android.view.View;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.view.CustomToBeDialog;
import com.flyco.roundview.RoundTextView;

public class QtgBaoDiMxDialog extends CustomToBeDialog implements View.OnClickListener{
    /**
     * The values are held until initView, which writes yfzj, zfglf and sfbd into their text views
     * unchanged.
     */
    public QtgBaoDiMxDialog(String yfzj, String zfglf, String sfbd){
        this.yfzj = yfzj;
        this.zfglf = zfglf;
        this.sfbd = sfbd;
    }
    private TextView yfzjTv;
    private TextView zfglfTv;
    private TextView sfbdTv;
    private RoundTextView cancelRt;
    private String yfzj,zfglf,sfbd;

    @Override
    protected void initView(View view) {
        yfzjTv = (TextView) view.findViewById(R.id.yfzj_tv);
        zfglfTv = (TextView) view.findViewById(R.id.zfglf_tv);
        sfbdTv = (TextView) view.findViewById(R.id.sfbd_tv);
        cancelRt = (RoundTextView) view.findViewById(R.id.cancel_rt);

        yfzjTv.setText(yfzj);
        zfglfTv.setText(zfglf);
        sfbdTv.setText(sfbd);
        setOnclickListeners(this,cancelRt);
    }

    @Override
    public void onClick(View v) {
        // cancel_rt is the only view registered, so other ids are ignored.
        if (v.getId() == R.id.cancel_rt){
            dismiss();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_qtg_bao_di_mx;
    }
}
