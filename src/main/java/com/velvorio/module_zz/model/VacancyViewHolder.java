/*
 * Helper that finds a free-year text, a free-days text and a pay-time Spinner in one item view. It
 * also stores a position chosen by the caller. Its convenience setters write text to those views
 * or attach an adapter and listener to the Spinner, then select an entry.
 */
package com.velvorio.module_zz.model;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.velvorio.R;

/**
 * A plain object rather than a RecyclerView holder; the caller creates it and keeps the position
 * in step with the item.
 */
public class VacancyViewHolder {
    private int position;
    private View itemView;
    private TextView freeYear;
    private TextView freeDays;
    private Spinner spPayTime;

    /**
     * The three lookups run once here. findViewById returns null if an id is missing from the
     * layout, and later setter calls would then throw NullPointerException.
     */
    public VacancyViewHolder(int position,View itemView) {
        this.position=position;
        this.itemView=itemView;
        this.freeYear=itemView.findViewById(R.id.free_year);
        this.freeDays=itemView.findViewById(R.id.free_days);
        this.spPayTime=itemView.findViewById(R.id.sp_pay_time);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public View getItemView() {
        return itemView;
    }

    public void setItemView(View itemView) {
        this.itemView = itemView;
    }

    public TextView getFreeYear() {
        return freeYear;
    }

    public void setFreeYear(TextView freeYear) {
        this.freeYear = freeYear;
    }

    public TextView getFreeDays() {
        return freeDays;
    }

    public void setFreeDays(TextView freeDays) {
        this.freeDays = freeDays;
    }

    public Spinner getSpPayTime() {
        return spPayTime;
    }

    public void setSpPayTime(Spinner spPayTime) {
        this.spPayTime = spPayTime;
    }



    /**
     * Overloads setFreeDays(TextView) by argument type: this one appends the 天 suffix to the
     * number, e.g. 15 becomes "15天".
     */
    public void setFreeDays(int days){
        getFreeDays().setText(days+"天");
    }

    /**
     * Writes the given text as is, with no suffix, unlike setFreeDays(int).
     */
    public void setFreeYear(String year){
        getFreeYear().setText(year);
    }

    /**
     * Installs the adapter before the listener and then always selects entry 0, so the Spinner
     * starts at the adapter's first item.
     */
    public void setSp(ArrayAdapter<String> adapter, AdapterView.OnItemSelectedListener onItemSelectedListener){
        getSpPayTime().setAdapter(adapter);
        getSpPayTime().setOnItemSelectedListener(onItemSelectedListener);
        getSpPayTime().setSelection(0);
    }

    /**
     * Same steps as setSp but selects the given index, which is passed straight to the Spinner
     * without a range check here.
     */
    public void setSpByIndex(ArrayAdapter<String> adapter, AdapterView.OnItemSelectedListener onItemSelectedListener,int index){
        getSpPayTime().setAdapter(adapter);
        getSpPayTime().setOnItemSelectedListener(onItemSelectedListener);
        getSpPayTime().setSelection(index);
    }

    /**
     * Only enables or disables the Spinner; its selection and adapter stay as they are.
     */
    public void setSpEnable(boolean enable){
        getSpPayTime().setEnabled(enable);
    }
}
