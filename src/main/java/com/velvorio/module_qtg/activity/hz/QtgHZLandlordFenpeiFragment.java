/*
 * Fragment whose single clickable view posts an EventBusModel carrying "tiao" and
 * "HZLandlordFenpeiFragment" on the default EventBus, and which calls a FragmentReadyListener each
 * time it starts. newInstance sets the listener, hsId and page type as plain fields before the
 * fragment is shown.
 */
package com.velvorio.module_qtg.activity.hz;

import android.view.View;

import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.listeners.FragmentReadyListener;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.tools.YjwTools;

import org.greenrobot.eventbus.EventBus;

public class QtgHZLandlordFenpeiFragment extends BaseFragment {
    private View fenpeiClick;
    private FragmentReadyListener readyListener;
    private String hsId = "-1";
    private int yemianType = 1;

    public void setHsId(String hsId) {
        this.hsId = hsId;
    }

    public void setYemianType(int yemianType) {
        this.yemianType = yemianType;
    }

    public void setReadyListener( FragmentReadyListener readyListener) {
        this.readyListener = readyListener;
    }

    public static QtgHZLandlordFenpeiFragment newInstance(FragmentReadyListener readyListener, String hsid, int type) {
        QtgHZLandlordFenpeiFragment hzSellFenpeiFragment = new QtgHZLandlordFenpeiFragment();
        hzSellFenpeiFragment.setReadyListener(readyListener);
        hzSellFenpeiFragment.setHsId(hsid);
        hzSellFenpeiFragment.setYemianType(type);
        return hzSellFenpeiFragment;
    }


    @Override
    public void onStart() {
        super.onStart();
        // OnViewReady runs on every onStart, not just the first, and is skipped when no listener
        // was given.
        if (readyListener == null) {
            return;
        }
        readyListener.OnViewReady();
    }

    @Override
    protected void initView() {
        fenpeiClick = findViewById(R.id.fenpeiClick);
        fenpeiClick.setOnClickListener(v -> {
            // The event is posted only when isFastClick returns true; any other tap returns early.
            if (!YjwTools.getInstance().isFastClick()) {
                return;
            }
            EventBus.getDefault().post(new EventBusModel("tiao", "HZLandlordFenpeiFragment"));
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fenpei;
    }

}
