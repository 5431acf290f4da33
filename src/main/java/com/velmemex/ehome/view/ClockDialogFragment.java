/*
 * Full-screen, undimmed dialog fragment that bounces in a clock image, with a day or night
 * drawable chosen by a boolean argument, then positions and reveals a title once that entry
 * animation ends. A touch on the lower part of the clock opens MyBusinessCardActivity and closes
 * the dialog; a touch higher up or a click on the bottom view only closes it. All closing goes
 * through animateOut, so dismiss waits for the exit animation.
 */
package com.velmemex.ehome.view;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;

import com.velmemex.ehome.databinding.FragmentClockDialogBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.code.MyBusinessCardActivity;

import common.ui.util.res.ResourceHelper;

public class ClockDialogFragment extends DialogFragment {

    /**
     * Set in onCreateView and read by the listeners and animateOut, so animateOut must not run
     * before the view is created.
     */
    private FragmentClockDialogBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Colors the dialog window itself, not just the inflated layout.
        getDialog().getWindow().setBackgroundDrawableResource(R.color.bg_clock_dialog);
        binding = (FragmentClockDialogBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_clock_dialog, container, false);
        // Requires an arguments Bundle; a missing arguments_key_am key reads as false and shows
        // the night clock.
        if(getArguments().getBoolean("arguments_key_am")){
            binding.clockImage.setImageDrawable(ResourceHelper.getDrawable(R.drawable.ic_common_clock));
        }else {
            binding.clockImage.setImageDrawable(ResourceHelper.getDrawable(R.drawable.ic_common_clock_night));
        }
        // Sizes the clock to 3.5/5 (70%) of the values from com.i.a.ScreenUtils. For example, 1080 gives
        // 756.
        binding.clockImage.getLayoutParams().width = (int) (com.i.a.ScreenUtils.getScreenWidth(getActivity().getApplicationContext()) * 3.5 / 5);
        // Height is taken from the screen height, so the image is not square: a 1080 x 1920 screen
        // gives 756 x 1344.
        binding.clockImage.getLayoutParams().height = (int) (com.i.a.ScreenUtils.getScreenHeight(getActivity().getApplicationContext()) * 3.5 / 5);
        Animation bottomUp = AnimationUtils.loadAnimation(getActivity(),
                R.anim.clock_in);
        bottomUp.setInterpolator(new BounceInterpolator());
        bottomUp.setDuration(1000);
        binding.clockImage.startAnimation(bottomUp);
        bottomUp.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The title's Y becomes the clock's height minus the second value from
                // measureView, e.g. 756 - 60 = 696, and its X matches the clock's left edge.
                int clockTop =binding.clockImage.getHeight();
                int[] d = com.i.a.ScreenUtils.measureView(binding.titleText);
                binding.titleText.setY(clockTop-d[1]);
                binding.titleText.setX(binding.clockImage.getX());
                // The title is revealed only now, after the clock has landed, and gets its own
                // clock_tv_in animation.
                binding.titleText.setVisibility(View.VISIBLE);
                Animation bottomUp = AnimationUtils.loadAnimation(getActivity(),
                        R.anim.clock_tv_in);
                binding.titleText.startAnimation(bottomUp);
            }
        });
        // Only ACTION_DOWN is handled; every later event of the gesture returns false.
        binding.clockImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean flag = false;
                if (motionEvent.getActionMasked() != MotionEvent.ACTION_DOWN)
                    return flag;
                int clockTop =binding.clockImage.getHeight();
                // The threshold is 45% of the clock's height: with a 756 px clock, a down at y 400
                // (past 340.2) opens the card screen and consumes the touch, while y 200 only
                // closes the dialog and returns false.
                if (motionEvent.getY() > clockTop * 4.5 / 10){
                    Intent intent = new Intent(getActivity().getApplicationContext(), MyBusinessCardActivity.class);
                    getActivity().startActivity(intent);
                    animateOut();
                    flag = true;
                }
                else
                    animateOut();
                return flag;
            }
        });
        binding.bottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animateOut();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The style has to be set here, before the dialog is created, for the fullscreen no-title
        // theme to apply.
        super.onCreate(savedInstanceState);
        // 0: normal dialog style
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    /**
     * Hides the title at once, then plays clock_out for 500 ms and calls dismiss() when it ends.
     */
    public void animateOut(){
        binding.titleText.setVisibility(View.GONE);
        Animation bottomUp = AnimationUtils.loadAnimation(getActivity(),R.anim.clock_out);
        bottomUp.setDuration(500);
        binding.clockImage.startAnimation(bottomUp);
        bottomUp.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
            }
        });

    }
    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are read, changed and written back with setAttributes; editing params
        // alone would not reach the window.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0f;//设置对话框背景的变暗程度为0
        window.setAttributes(params);
    }
}
