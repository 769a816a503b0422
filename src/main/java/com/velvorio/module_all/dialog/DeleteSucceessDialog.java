/*
 * Notice dialog with no views wired up; each time it pauses it posts a DeleteSucceessEvent on the
 * default EventBus so subscribers can react once it is left.
 */
package com.velvorio.module_all.dialog;

import android.view.View;

import com.velvorio.R;
import com.velvorio.module_all.event.DeleteSucceessEvent;
import com.velvorio.view.CustomDialog;

import org.greenrobot.eventbus.EventBus;

public class DeleteSucceessDialog extends CustomDialog {
  @Override
  protected void initView(View v) {

  }

  @Override
  protected int getLayoutResource() {
    return R.layout.dialog_delete_store_succeess;
  }
  /**
   * onPause can run more than once during the dialog's life, and each run posts a new event.
   */
  @Override
  public void onPause() {
    super.onPause();
    EventBus.getDefault().post(new DeleteSucceessEvent());
  }
}
