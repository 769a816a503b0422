/*
 * Opens the screen that registers, edits or completes a house listing for a clue, and hosts a
 * ClueAddHouseFragment that does the form work. The static start overloads pass the clue id and a
 * completion flag as extras. initView reads them back to pick the title and build the fragment. It
 * then registers a keyboard listener that asks the fragment to check focus whenever the soft
 * keyboard closes.
 */
package com.velvorio.module_zz.business.clue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.module_zz.business.clue.fragment.ClueAddHouseFragment;
import com.velvorio.tools.MdUtils;
import com.velvorio.view.SoftKeyBoardListener;
import com.orhanobut.logger.Logger;

public class ClueAddHouseActivity extends BaseActivity {

    public static void start(Context context) {
        start(context, null);
    }

    public static void start(Context context, String clueId) {
        start(context, clueId, false);
    }

    /**
     * Starts the activity when the id is empty, when isPerfect is true, or when
     * MdUtils.checkActionPermission returns false for the housing-update action. If none of these
     * holds, nothing is launched. The isPerfect flag travels under the extra key isDisable, which
     * initView reads back.
     */
    public static void start(Context context, String cluesId, boolean isPerfect) {
        if (TextUtils.isEmpty(cluesId)
                || isPerfect
                || !MdUtils.checkActionPermission(context, "|clues_update_housing|")) {
            Intent intent = new Intent(context, ClueAddHouseActivity.class);
            intent.putExtra("cluesId", cluesId);
            intent.putExtra("isDisable", isPerfect);
            context.startActivity(intent);
        }
    }

    private ClueAddHouseFragment clueAddHouseFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setUseCommonHeadLayout(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        String cluesId = getIntent().getStringExtra("cluesId");
        boolean isPerfect = getIntent().getBooleanExtra("isDisable", false);
        String title;
        // An id alone gives the edit title and no id gives the register title. The isPerfect check
        // runs last, so it overrides both: an id with isPerfect true still gets the completion
        // title.
        if (!TextUtils.isEmpty(cluesId)) {
            title = "修改房源";
        } else {
            title = "登记房源";
        }
        if (isPerfect) {
            title = "完善房源";
        }
        setTitle(title);
        clueAddHouseFragment = ClueAddHouseFragment.newInstance(cluesId, isPerfect);
        getSupportFragmentManager().beginTransaction().add(R.id.fr,
                clueAddHouseFragment).commit();
        // The listener is registered after the fragment is assigned, so keyBoardHide has a
        // fragment to call checkFocus on.
        setSoftKeyBoardListener(keyBoardChangeListener);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_clue_add_house;
    }

    SoftKeyBoardListener.OnSoftKeyBoardChangeListener keyBoardChangeListener = new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
        @Override
        public void keyBoardShow(int height) {
            Logger.d("keyBoardShow");

        }

        @Override
        public void keyBoardHide(int height) {
            Logger.d("keyBoardHide");
            clueAddHouseFragment.checkFocus();
        }
    };


}
