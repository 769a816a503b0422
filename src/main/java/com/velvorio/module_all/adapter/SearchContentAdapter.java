/*
 * Shows search result snippets whose matched words arrive wrapped in em tags, turning each em pair
 * into a yellow font span before rendering the text as HTML.
 */
package com.velvorio.module_all.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvorio.R;

import java.util.List;

public class SearchContentAdapter extends BaseQuickAdapter<String, SearchContentAdapter.VH> {

    class VH extends com.chad.library.adapter.base.viewholder.BaseViewHolder {
        private final TextView tvContent;

        public VH(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }

    private String keyword;

    public SearchContentAdapter(int layoutResId, List<String> data, String keyword) {
        super(layoutResId, data);
        this.keyword = keyword;
    }

    @Override
    protected void convert(VH helper, String item) {
        // For "a <em>b</em>" the two replacements give "a <font color=#FDC559>b</font>", so only
        // the marked part is coloured.
        String itemReplace = item.replaceAll("<em>", "<font color=#FDC559>");
        itemReplace = itemReplace.replaceAll("</em>", "</font>");
        helper.tvContent.setText(Html.fromHtml(itemReplace));
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;

        // Asks the list to bind every row again after the keyword changes.
        notifyDataSetChanged();
    }
}
