/*
 * Backs a list of action buttons for one landlord entry. Each bind sets the button's label and
 * style and dims it when its code maps to a false permission flag in quanxianModel; this check is
 * skipped for stored user types "2" and "3". A click repeats the same check and shows a
 * no-permission toast when blocked. Otherwise it either expands the list or passes the stored
 * index, landlord and button to the listener. While status is 0 and there are more than 8 buttons,
 * only 8 rows show and the eighth acts as a "更多操作" expander.
 */
package com.velvorio.module_zz.model;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvorio.R;
import com.velvorio.listeners.ListLandlordActionListener;
import com.velvorio.module_all.adapter.BaseReclerAdapter;
import com.velvorio.module_all.adapter.BaseViewHolder;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundTextView;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

import java.util.List;

public class LandlordButtonAdapter extends BaseReclerAdapter<ListLandlordButton> {

    private ListLandlordActionListener actionListener;
    /**
     * Not read by the adapter itself; it is handed back unchanged to doLandlordAction together
     * with landlord.
     */
    private int index;
    private ListLandlord landlord;
    /**
     * 0 means collapsed (at most 8 rows, the last one an expander) and 1 means expanded; the
     * adapter only ever moves it from 0 to 1.
     */
    private int status;
    /**
     * When null, no button is dimmed or blocked for any user type.
     */
    private IsQuanxianModel quanxianModel;

    public IsQuanxianModel getQuanxianModel() {
        return quanxianModel;
    }

    /**
     * Takes effect on the next bind or click, so call notifyDataSetChanged after changing it for
     * existing rows to restyle.
     */
    public void setQuanxianModel(IsQuanxianModel quanxianModel) {
        this.quanxianModel = quanxianModel;
    }

    public LandlordButtonAdapter(List<ListLandlordButton> mData, Context context, int layoutResId, int index,
                                 ListLandlord landlord, ListLandlordActionListener actionListener) {
        super(mData, context, layoutResId);
        setUseLoadMore(false);
        this.index = index;
        this.landlord = landlord;
        this.actionListener = actionListener;
        status = 0;
    }


    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResId, ViewGroup parent, Context context) {
        // Always inflates the fixed button layout; the layoutResId argument is not used here.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_list_landlord_button, parent, false);
        return new Vh(view);
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, final int position, final ListLandlordButton listLandlordButton) {
        final Vh vh = (Vh) holder;
        vh.tvButton.setAlpha(1f);
        // Users whose stored "userType" is "2" or "3" skip every permission check, so their
        // buttons are never dimmed.
        if (!PreferencesUtils.getString(context, "userType").equals("2") && !PreferencesUtils.getString(context, "userType").equals("3")) {
            if (quanxianModel != null) {
                if (listLandlordButton.getCode().equals("2")) {
                    if (quanxianModel.isQuanxian1() == false) {
                        // Alpha is reset to 1 at the start of each bind, so a recycled view that
                        // was dimmed for one button does not stay dimmed when it is bound to an
                        // allowed one.
                        vh.tvButton.setAlpha(0.5f);
                    }
                } else if (listLandlordButton.getCode().equals("3")) {
                    // Codes map to flags in a non-sequential order: "1" uses isQuanxian5, "6" uses
                    // isQuanxian7 and "7" uses isQuanxian6; any code outside "1" to "7" is never
                    // dimmed.
                    if (quanxianModel.isQuanxian2() == false) {
                        vh.tvButton.setAlpha(0.5f);
                    }
                } else if (listLandlordButton.getCode().equals("4")) {
                    if (quanxianModel.isQuanxian3() == false) {
                        vh.tvButton.setAlpha(0.5f);
                    }
                } else if (listLandlordButton.getCode().equals("5")) {
                    if (quanxianModel.isQuanxian4() == false) {
                        vh.tvButton.setAlpha(0.5f);
                    }
                } else if (listLandlordButton.getCode().equals("6")) {
                    if (quanxianModel.isQuanxian7() == false) {
                        vh.tvButton.setAlpha(0.5f);
                    }
                } else if (listLandlordButton.getCode().equals("1")) {
                    if (quanxianModel.isQuanxian5() == false) {
                        vh.tvButton.setAlpha(0.5f);
                    }
                } else if (listLandlordButton.getCode().equals("7")) {
                    if (quanxianModel.isQuanxian6() == false) {
                        vh.tvButton.setAlpha(0.5f);
                    }
                }
            }
        }
        vh.tvButton.setText(listLandlordButton.getName());
        vh.tvButton.getDelegate().setBackgroundColor(Color.parseColor(status == 0 && position == 7 && getData().size() > 8 ? "#F2F5F4" : "#FFFFFF"));
        vh.tvButton.getDelegate().setStrokeColor(Color.parseColor(status == 0 && position == 7 && getData().size() > 8 ? "#F2F5F4" : "#E3E5E5"));
        vh.tvButton.setText(status == 0 && position == 7 && getData().size() > 8 ? "更多操作" : listLandlordButton.getName());
        vh.tvButton.setTextColor(Color.parseColor(status == 0 && position == 7 && getData().size() > 8 ? "#5C6665" : "#454D4B"));

        vh.tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks recheck the same code-to-flag mapping as binding. A blocked button
                // returns before reaching the listener, so doLandlordAction never receives a
                // button whose flag is false.
                if (!PreferencesUtils.getString(context, "userType").equals("2") && !PreferencesUtils.getString(context, "userType").equals("3")) {
                    if (quanxianModel != null) {
                        if (listLandlordButton.getCode().equals("2")) {
                            if (quanxianModel.isQuanxian1() == false) {
                                vh.tvButton.setAlpha(0.5f);
                                ToasterUtils.showHasNoAuth(null);
                                return;
                            }
                        } else if (listLandlordButton.getCode().equals("3")) {
                            if (quanxianModel.isQuanxian2() == false) {
                                ToasterUtils.showHasNoAuth(null);
                                vh.tvButton.setAlpha(0.5f);
                                return;
                            }
                        } else if (listLandlordButton.getCode().equals("4")) {
                            if (quanxianModel.isQuanxian3() == false) {
                                ToasterUtils.showHasNoAuth(null);
                                vh.tvButton.setAlpha(0.5f);
                                return;
                            }
                        } else if (listLandlordButton.getCode().equals("5")) {
                            if (quanxianModel.isQuanxian4() == false) {
                                ToasterUtils.showHasNoAuth(null);
                                vh.tvButton.setAlpha(0.5f);
                                return;
                            }
                        } else if (listLandlordButton.getCode().equals("1")) {
                            if (quanxianModel.isQuanxian5() == false) {
                                ToasterUtils.showHasNoAuth(null);
                                vh.tvButton.setAlpha(0.5f);
                                return;
                            }
                        } else if (listLandlordButton.getCode().equals("6")) {
                            if (quanxianModel.isQuanxian7() == false) {
                                ToasterUtils.showHasNoAuth(null);
                                vh.tvButton.setAlpha(0.5f);
                                return;
                            }
                        } else if (listLandlordButton.getCode().equals("7")) {
                            if (quanxianModel.isQuanxian6() == false) {
                                ToasterUtils.showHasNoAuth(null);
                                vh.tvButton.setAlpha(0.5f);
                                return;
                            }
                        }
                    }
                }
                // Tapping the expander only sets status to 1 and rebinds. getItemCount then
                // returns the full size, and position 7 shows its real button.
                if (status == 0 && position == 7 && getData().size() > 8) {
                    status = 1;
                    notifyDataSetChanged();
                } else {
                    // The index and landlord captured in the constructor go back with the clicked
                    // button, letting one listener serve many adapters.
                    actionListener.doLandlordAction(index, landlord, listLandlordButton);
                }

            }
        });

    }

    /**
     * Checks against FileDownloadHelper's application context rather than the adapter's context.
     * Returns true only when the permission is granted to the caller or this app.
     */
    public boolean checkPermission(String permission) {
        return FileDownloadHelper.getAppContext().checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int layoutResId, ViewGroup parent, Context context) {
        // No header rows are built; this adapter returns null here.
        return null;
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // With 10 buttons this gives 8 while collapsed and 10 after expanding; with 8 or fewer
        // buttons it always gives the full size, so no expander appears.
        return status == 0 && getData().size() > 8 ? 8 : getData().size();
    }

    class Vh extends BaseViewHolder {
        RoundTextView tvButton;

        public Vh(View itemView) {
            super(itemView);
            // The layout must contain a RoundTextView with id tv_button, because the cast and the
            // delegate calls in binding depend on it.
            tvButton = (RoundTextView) itemView.findViewById(R.id.tv_button);
        }
    }

}
