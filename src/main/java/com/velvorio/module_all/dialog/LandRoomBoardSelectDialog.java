/*
 * Non-cancellable picker for an electronic contract template. The supplied list feeds a
 * ContractBoardAdapter, which asks contractBoardListener whether a row is selected and reports
 * taps back through it. electronicsContractVO holds the single current choice. Confirm requires a
 * choice and then passes it to onBoardSelect; cancel calls onBoardCancel. Both then dismiss.
 */
package com.velvorio.module_all.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velvorio.R;
import com.velvorio.listeners.CantractBoardActionListener;
import com.velvorio.listeners.ContractBoardListener;
import com.velvorio.module_all.adapter.ContractBoardAdapter;
import com.velvorio.module_zz.model.ElectronicsContractVO;
import com.velvorio.module_zz.model.TextColorPair;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CustomDialog;
import com.velvorio.view.MaxHeightRecyclerView;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

public class LandRoomBoardSelectDialog extends CustomDialog implements View.OnClickListener {

    private RoundTextView tvCancel;
    private RoundTextView tvConfirm;
    private TextView htTitle;
    private MaxHeightRecyclerView rvBoards;
    private TextView tvDescribe;

    private CantractBoardActionListener actionListener;
    private ElectronicsContractVO electronicsContractVO;
    private List<ElectronicsContractVO> list;
    private ContractBoardAdapter adapter;
    /**
     * Replaces the layout's default heading only when non-null.
     */
    private String msg;//标题


    /**
     * The list is handed to the adapter as given.
     */
    public LandRoomBoardSelectDialog(CantractBoardActionListener actionListener, List<ElectronicsContractVO> list) {
        this.actionListener = actionListener;
        this.list = list;
    }

    public LandRoomBoardSelectDialog(CantractBoardActionListener actionListener, List<ElectronicsContractVO> list, String msg) {
        this.actionListener = actionListener;
        this.list = list;
        this.msg = msg;
    }

    @Override
    protected void initView(View view) {
        htTitle = view.findViewById(R.id.ht_title);
        rvBoards = view.findViewById(R.id.rv_boards);
        rvBoards.setLayoutManager(new LinearLayoutManager(mContext));
        // Caps the list height at the dp_270_0 dimension so long template lists scroll inside the
        // dialog.
        rvBoards.setMaxHtight((int) mContext.getResources().getDimension(R.dimen.dp_270_0));
        tvDescribe = view.findViewById(R.id.tv_describe);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        // The adapter starts with an empty list and gets the real data through setData on the next
        // line.
        adapter = new ContractBoardAdapter(new ArrayList<>(), mContext, R.layout.adapter_contract_board, contractBoardListener);
        rvBoards.setAdapter(adapter);
        adapter.setData(list);
        tvDescribe.setText(TextStringUtils.getForegroundColorSpan(new TextColorPair("功能说明：", "#5C6665"),
                new TextColorPair("你可以到PC端“设置界面”自定义合同模板。", "#8A9997")));
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        if (msg != null) {
            htTitle.setText(msg);
        }
        // Back presses and outside taps do not close it, which leaves the two buttons as the exits
        // here.
        setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm://确定
                // Confirm does nothing beyond a prompt until a template is picked, and the dialog
                // stays open.
                if (electronicsContractVO == null) {
                    ToasterUtils.show("请选择合同模板");
                    return;
                }
                actionListener.onBoardSelect(electronicsContractVO);
                dismiss();
                break;
            case R.id.tv_cancel:
                // Cancel always notifies the caller, unlike a plain dismiss.
                actionListener.onBoardCancel();
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_landroom_board_select;
    }


    ContractBoardListener contractBoardListener = new ContractBoardListener() {
        @Override
        public boolean isContractSelect(ElectronicsContractVO contractVO) {
            // Matches by id, not reference, so an equal-id copy of the chosen contract also counts
            // as selected. It is false while nothing is chosen.
            return electronicsContractVO != null && electronicsContractVO.getId().equals(contractVO.getId());
        }

        @Override
        public void onContractSelect(ElectronicsContractVO contractVO) {
            // Tapping the already-selected template is a no-op, which avoids a needless redraw.
            if (isContractSelect(contractVO)) {
                return;
            }
            electronicsContractVO = contractVO;
            // A full refresh lets the old row clear its mark and the new row show it, since each
            // row re-queries isContractSelect.
            adapter.notifyDataSetChanged();
        }
    };
}
