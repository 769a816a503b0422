/*
 * Shows a full-screen dialog with a transparent window that lists DialogFragmentModel rows in a
 * vertical RecyclerView. Each row shows the model's title in one of two colours, chosen by
 * isColor. Tapping a row hands the model and its position to the listener and then closes the
 * dialog. The rows and the listener come through the two-argument constructor. onCreateView
 * inflates the layout and fills the list, and onActivityCreated then sizes and locks the window.
 */
package com.velvorio.module_zz.business.landlord.yeji_msg;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.listeners.DialogFragmentListener;
import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_zz.model.DialogFragmentModel;

import java.util.ArrayList;
import java.util.List;

public class AchievementStateDialogFragment extends DialogFragment {
    private View view;
    /**
     * Rows as handed in, passed to the adapter only at the end of initAdapter; null in a recreated
     * instance.
     */
    private List<DialogFragmentModel> mList;
    private DialogFragmentListener dialogFragmentListener;
    private RecyclerView dfRv;
    private RBaseAdapter<DialogFragmentModel> mListAdapter;

    /**
     * The system recreates the dialog through this constructor after a rotation or process restore;
     * it then has neither the list nor the listener, so onCreate closes it.
     */
    public AchievementStateDialogFragment() {
    }

    public AchievementStateDialogFragment( List<DialogFragmentModel> mList, DialogFragmentListener dialogFragmentListener) {
        this.mList = mList;
        this.dialogFragmentListener = dialogFragmentListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated dialog has no rows and no one to report a click to, and it cannot be
        // cancelled, so it closes at once.
        if (dialogFragmentListener == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_fragment_achievement_state, container, false);
        initView();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The transparent background lets the layout draw its own backdrop, and MATCH_PARENT
        // stretches the window over the whole screen.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The dialog cannot be cancelled by tapping outside or by the back key, so once shown it
        // closes only through a row click.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes only the back key; every other key returns false and
                // gets normal handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true; //禁止点击回退键
                } else {
                    return false;
                }
            }
        });
    }

    private void initView() {
        dfRv = view.findViewById(R.id.df_rv);
        dfRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        initAdapter();
    }

    private void initAdapter() {
        (mListAdapter = new RBaseAdapter<DialogFragmentModel>(R.layout.item_dialog_fragment, new ArrayList<DialogFragmentModel>()) {
            @Override
            protected void convert(BaseViewHolder helper, DialogFragmentModel item) {
                TextView tv = helper.getView(R.id.textview);
                tv.setText(item.getTitle());
                if (item.isColor()){
                    // Rows with isColor true get one text colour and all others get the second;
                    // the colour is set in both branches, so a recycled view never keeps an old
                    // row's colour.
                    tv.setTextColor(getResources().getColor(R.color.sc_new_text_color));
                }else {
                    tv.setTextColor(getResources().getColor(R.color.select_text_color));
                }
            }
        }).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The model comes from the adapter's own data at the clicked position, and the
                // listener is called before dismiss.
                dialogFragmentListener.clickDialog(mListAdapter.getData().get(position), position);
                dismiss();
            }
        });
        dfRv.setAdapter(mListAdapter);
        mListAdapter.setList(mList);
    }
}
