/*
 * Search screen that switches between a door-number search page and a phone search page inside one
 * container. Both fragments stay added and are only shown or hidden, so each keeps its state while
 * the user switches. Tapping a title highlights it through lightTitle and swaps the visible
 * fragment in a single transaction.
 */
package com.velvorio.module_zz.business.clue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.module_zz.business.clue.fragment.ClueSearchDoorFragment;
import com.velvorio.module_zz.business.clue.fragment.ClueSearchPhoneFragment;

public class ClueSearchActivity extends BaseActivity {

    private TextView tvTitleDoorNumber, tvTitlePhone;
    /**
     * Created with the activity but replaced by the fragment manager's restored instances on
     * recreation, so code must read these fields rather than hold on to earlier references.
     */
    ClueSearchDoorFragment doorFragment = new ClueSearchDoorFragment();
    ClueSearchPhoneFragment phoneFragment = new ClueSearchPhoneFragment();

    /**
     * Static entry point used by ClueMainActivity's search button.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ClueSearchActivity.class));
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvTitleDoorNumber = findViewById(R.id.tvTitleDoorNumber);
        // Show and hide run in one transaction, so only one page is visible at a time.
        tvTitleDoorNumber.setOnClickListener(v -> {
            lightTitle(tvTitleDoorNumber);
            getSupportFragmentManager().beginTransaction()
                    .show(doorFragment)
                    .hide(phoneFragment)
                    .commit();
        });
        tvTitlePhone = findViewById(R.id.tvTitlePhone);
        tvTitlePhone.setOnClickListener(v -> {
            lightTitle(tvTitlePhone);
            getSupportFragmentManager().beginTransaction()
                    .show(phoneFragment)
                    .hide(doorFragment)
                    .commit();
        });
        // Both fragments are added at startup with the phone page hidden, so the door-number page
        // is shown first; when the activity is recreated the restored ones are reused instead.
        // The click handlers rely on both already being added.
        ClueSearchDoorFragment restoredDoor = (ClueSearchDoorFragment) getSupportFragmentManager().findFragmentByTag("door");
        ClueSearchPhoneFragment restoredPhone = (ClueSearchPhoneFragment) getSupportFragmentManager().findFragmentByTag("phone");
        // The restored pair is reused only when both tags are found.
        if (restoredDoor != null && restoredPhone != null) {
            doorFragment = restoredDoor;
            phoneFragment = restoredPhone;
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .add(R.id.flContent, doorFragment, "door")
                .add(R.id.flContent, phoneFragment, "phone")
                .hide(phoneFragment).commit();
    }

    /**
     * The tapped title becomes 18sp bold and the other 16sp regular; for example, passing
     * tvTitlePhone makes the phone title 18sp bold and the door-number title 16sp plain.
     */
    private void lightTitle(TextView v) {
        tvTitlePhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, v == tvTitlePhone ? 18 : 16);
        tvTitlePhone.setTypeface(v == tvTitlePhone ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        tvTitleDoorNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, v == tvTitleDoorNumber ? 18 : 16);
        tvTitleDoorNumber.setTypeface(v == tvTitleDoorNumber ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_clue_search;
    }
}
