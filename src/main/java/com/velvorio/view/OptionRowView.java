/*
 * Form row that shows a title, an optional required marker and a selected value; tapping the row
 * opens WheelTabEntityDialog to choose among options from the XML items attribute. Each item
 * becomes a TabEntity whose second argument is its index as a string. selectedPos holds the chosen
 * index, or -1 for none, and is shared by the dialog result, setOptionValue and the dialog's
 * starting position. Both ways of selecting update the value text and notify
 * OnSelectedOptionListener.
 */
package com.velvorio.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvorio.R;
import com.velvorio.module_all.dialog.WheelTabEntityDialog;
import com.velvorio.module_zz.model.TabEntity;

import java.util.ArrayList;
import java.util.List;

public class OptionRowView extends FrameLayout {
    /**
     * -1 means nothing is chosen yet; the dialog then opens at index 0.
     */
    public int selectedPos = -1;
    private TextView tvOptionTitle;
    private TextView tvOptionValue;
    private View ivShowMust;
    /**
     * Filled only from XML attributes, so a row built in code without attrs opens an empty dialog.
     */
    List<TabEntity> optionList = new ArrayList<>();
    private LinearLayout llOption;
    OnSelectedOptionListener onSelectedOptionListener;

    public void setOnSelectedOptionListener(OnSelectedOptionListener onSelectedOptionListener) {
        this.onSelectedOptionListener = onSelectedOptionListener;
    }

    public OptionRowView(Context context) {
        this(context,null);
    }
    public OptionRowView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public OptionRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_option_row,this);
         tvOptionTitle = (TextView) findViewById(R.id.tvOptionTitle);
         tvOptionValue = (TextView)findViewById(R.id.tvOptionValue);
         ivShowMust = findViewById(R.id.ivShowMust);
         llOption = findViewById(R.id.llOption);

       if (attrs!=null) {

           // styleable indices: 0 items, 1 must flag, 2 title
           TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OptionRowView);
           String option_title = typedArray.getString(2);
           boolean is_must = typedArray.getBoolean(1, false);

           ivShowMust.setVisibility(is_must?VISIBLE:GONE);

           tvOptionTitle.setText(option_title);
           // Without the items attribute getTextArray returns null and the loop below adds nothing.
           CharSequence[] items = typedArray.getTextArray(0);

          for (int i = 0; items != null && i < items.length; i++) {
              // The index string ties each entry to its position, e.g. the third item gets "2".
              optionList.add(new TabEntity(items[i].toString(),i+""));
          }

           typedArray.recycle();
       }


       // The constructor's context must be an AppCompatActivity, because it is cast when the row
       // is clicked to reach the fragment manager.
       llOption.setOnClickListener(v-> new WheelTabEntityDialog("",optionList,selectedPos==-1?0:selectedPos,tabEntity -> {
            // The position comes from indexOf in optionList, so it is -1 if the returned entity is
            // not found there.
            selectedPos = optionList.indexOf(tabEntity);
            tvOptionValue.setText(tabEntity.getTitle());
           if (onSelectedOptionListener!=null)
               onSelectedOptionListener.onSelected(selectedPos,tabEntity.getTitle());
       }).show(((AppCompatActivity)context).getSupportFragmentManager()));
    }

    public interface OnSelectedOptionListener{
        void onSelected(int pos,String title);
    }

    /**
     * pos is not checked against optionList, and the listener is notified just as for a pick in
     * the dialog.
     */
    public void setOptionValue(int pos,String optionValue) {
        selectedPos = pos;
        tvOptionValue.setText(optionValue);
        if (onSelectedOptionListener!=null)
            onSelectedOptionListener.onSelected(pos,optionValue);
    }

}
