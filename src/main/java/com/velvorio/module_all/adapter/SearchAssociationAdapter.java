/*
 * Shows a list of search suggestions, each the name of a SearchAllModel, with the current query
 * painted blue inside the name and the last chosen suggestion marked by a grey background. Callers
 * set the query and the chosen text through the setters, and convert reads both each time a row is
 * bound. The setters only store the value, so a change shows once rows are bound again.
 */
package com.velvorio.module_all.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvorio.R;
import com.velvorio.module_zz.model.SearchAllModel;

import java.util.regex.Pattern;

/**
 * Rows inflate item_search_association and bind through the inner ViewHolder, which looks up the
 * tv_desc text view once.
 */
public class SearchAssociationAdapter extends BaseQuickAdapter<SearchAllModel, SearchAssociationAdapter.ViewHolder> {

    /**
     * Name of the last chosen suggestion, compared with each item's name in convert.
     */
    private String  lastSelectText;
    /**
     * Query that fixText splits each name on and then puts back in colour.
     */
    private String  searchText;
    private int     mode;

    public SearchAssociationAdapter() {
        super(R.layout.item_search_association);
    }

    static class ViewHolder extends com.chad.library.adapter.base.viewholder.BaseViewHolder{
        private TextView    tv_desc;

        public ViewHolder(View view) {
            super(view);
            tv_desc  =  view.findViewById(R.id.tv_desc);
        }
    }

    @Override
    protected void convert(ViewHolder holder, SearchAllModel item) {
        if(item == null) return;
        // Both branches set a colour because a recycled row may still carry the grey from another
        // item. equals is called on the item name, so that name must not be null.
        if( item.getName().equals(lastSelectText)){
            holder.tv_desc.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.f5));
        }else{
            holder.tv_desc.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        }
        fixText(holder.tv_desc, item.getName());
    }

    /**
     * When searchText is null, Pattern.quote throws, s stays null and the plain text is shown. For
     * "abcab" with "ab", split keeps the trailing empty piece and gives ["", "c", ""], so a highlight
     * goes between each pair of pieces.
     */
    private void fixText(TextView tv_desc, String str){
        String[] s = null;
        try{
            s = str.split(Pattern.quote(searchText), -1);
        }catch (Exception e){
        }
        if(s == null){
            tv_desc.setText(str);
        }else{
            // For the query "ab", every gap between split pieces gets <font
            // color='#3665C0'>ab</font>, which Html.fromHtml then renders as coloured text.
            String  highLight  =  "<font color='#3665C0'>"+ searchText + "</font>";
            StringBuffer    sb  =  new StringBuffer();
            sb.append("<font>");
            for(int i = 0 ; i < s.length ; i++){
                if(s[i] == null){
                    sb.append("");
                }else
                    sb.append(s[i]);
                if( i < s.length - 1 ){
                    sb.append(highLight);
                }
            }
            sb.append("</font>");
            tv_desc.setText(Html.fromHtml(sb.toString()));
        }
    }

    public void setLastSelectText(String lastSelectText) {
        this.lastSelectText = lastSelectText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public String getLastSelectText() {
        return lastSelectText;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
