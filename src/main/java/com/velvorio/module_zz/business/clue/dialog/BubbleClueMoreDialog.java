/*
 * A bubble-style popup menu that offers up to three actions and passes the tapped one to a
 * listener set by the caller. The constructor sets the bubble's size and offset, inflates the
 * content into a ViewHolder, and uses the type string to pick which options show. "修改删除" shows the
 * update, delete and tui options along with the tui and update views. "删除" shows only the delete
 * option. For any other value, the delete option keeps its layout default and the rest stay
 * hidden. A tap closes the popup first and then calls the matching listener method.
 */
package com.velvorio.module_zz.business.clue.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.view.QuBubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;

public class BubbleClueMoreDialog extends QuBubbleDialog implements View.OnClickListener {


    private OnClickCustomButtonListener mListener;

    BubbleLayout bubbleLayout;

    public BubbleClueMoreDialog(Context context, String type) {
        super(context);
        setPosition(Position.BOTTOM);
        setTransParentBackground();
        // The width comes from the dp_82_0 dimension and the height wraps the content.
        setLayout((int) context.getResources().getDimension(R.dimen.dp_82_0), WindowManager.LayoutParams.WRAP_CONTENT, 0);
        // The offset is the dp_7_0 dimension negated, so it points the opposite way from a
        // positive offset.
        setOffsetX((int) context.getResources().getDimension(R.dimen.dp_7_0) * -1);

        bubbleLayout = (BubbleLayout) LayoutInflater.from(context).inflate(R.layout.bubble_layout_setting, null);
        setBubbleLayout(bubbleLayout);
        View view = LayoutInflater.from(context).inflate(R.layout.bubble_clue_more, null);
        mViewHolder = new ViewHolder(view);
        addContentView(view);


        // Every optional item is hidden first, so the type check below only has to turn items on.
        // The delete option is not hidden here.
        mViewHolder.tvUpdatePosition.setVisibility(View.GONE);
        mViewHolder.tvTuiPosition.setVisibility(View.GONE);

        mViewHolder.tvTuiView.setVisibility(View.GONE);
        mViewHolder.tvUpdateView.setVisibility(View.GONE);

        mViewHolder.tvDelView.setVisibility(View.GONE);


        // The type must be non-null, because equals is called on it directly.
        if (type.equals("修改删除")) {
            mViewHolder.tvUpdatePosition.setVisibility(View.VISIBLE);
            mViewHolder.tvDelPosition.setVisibility(View.VISIBLE);

            mViewHolder.tvTuiPosition.setVisibility(View.VISIBLE);
            mViewHolder.tvTuiView.setVisibility(View.VISIBLE);
            mViewHolder.tvUpdateView.setVisibility(View.VISIBLE);
        } else if (type.equals("删除")) {
            mViewHolder.tvDelPosition.setVisibility(View.VISIBLE);
        }

        // Only these three text items get the click handler; the other views never react to taps.
        mViewHolder.tvUpdatePosition.setOnClickListener(this);
        mViewHolder.tvDelPosition.setOnClickListener(this);
        mViewHolder.tvTuiPosition.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // The popup is dismissed for any tapped view, before the switch decides which callback to
        // run.
        this.dismiss();
        switch (v.getId()) {
            case R.id.tv_update_position:
                mListener.UpdatePosition();
                break;
            case R.id.tv_tui_position:
                mListener.TuiPosition();
                break;
            case R.id.tv_del_position:
                mListener.DelPosition();
                break;

        }

    }

    public void setClickListener(OnClickCustomButtonListener listener) {
        mListener = listener;
    }


    private ViewHolder mViewHolder;

    /**
     * Holds the six views looked up once from the inflated content, so the constructor can toggle
     * them without repeated lookups.
     */
    private static class ViewHolder {
        private TextView tvUpdatePosition;
        private View tvUpdateView;
        private TextView tvDelPosition;
        private View tvDelView;
        private TextView tvTuiPosition;
        private View tvTuiView;

        public ViewHolder(View rootView) {
            this.tvUpdatePosition = (TextView) rootView.findViewById(R.id.tv_update_position);
            this.tvUpdateView = rootView.findViewById(R.id.tv_update_view);
            this.tvDelPosition = (TextView) rootView.findViewById(R.id.tv_del_position);
            this.tvDelView = rootView.findViewById(R.id.tv_del_view);
            this.tvTuiPosition = (TextView) rootView.findViewById(R.id.tv_tui_position);
            this.tvTuiView = rootView.findViewById(R.id.tv_tui_view);
        }

    }


    /**
     * The popup calls exactly one of these methods per tap, matching the option's view id.
     */
    public interface OnClickCustomButtonListener {
        void UpdatePosition();

        void TuiPosition();

        void DelPosition();
    }


}
