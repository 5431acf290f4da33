/*
 * Builds an error screen entirely in code: an image, two lines of grey text and a blue retry
 * button, stacked vertically and centred horizontally, each with a fixed top margin from dimension
 * resources. Every constructor runs initViews, so the four children exist before XML inflation
 * finishes, and onFinishInflate rejects any extra child. Tapping the button re-checks connectivity
 * with NetworkUtils. It then either calls the RetryListener set through setNetworkNotAvailableImpl
 * or shows the NetworkErrorHandler toast.
 */
package com.common.layout;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.common.R;
import com.common.network.NetworkUtils;
import com.common.toast.NetworkErrorHandler;

public class NetworkNotAvailableLayout extends LinearLayout {

    public NetworkNotAvailableLayout(Context context) {
        super(context);
        initViews(context);
    }

    public NetworkNotAvailableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public NetworkNotAvailableLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    @TargetApi(21)
    public NetworkNotAvailableLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initViews(context);
    }


    /**
     * Children are added in display order: image, headline, hint, button. Each gets a new params
     * object, so a margin set for one view never carries over to the next.
     */
    private void  initViews(final Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        ImageView imageView = new ImageView(context);
        imageView.setBackgroundResource(R.drawable.ic_business_card_not_network);

        LinearLayout.LayoutParams layoutParams;

        // Both branches yield WRAP_CONTENT by WRAP_CONTENT params; the KitKat branch only goes
        // through the copy constructor.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            layoutParams = new LinearLayout.LayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }else{
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Margins are read as whole pixels from dimension resources, so they follow the values the
        // resources define for the device configuration.
        layoutParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.DIMEN_440PX), 0, 0);

        imageView.setLayoutParams(layoutParams);
        addView(imageView);


        TextView textView = new TextView(context);
        textView.setText("没有网络连接");
        textView.setTextColor(Color.parseColor("#646464"));
        // The unit is COMPLEX_UNIT_PX because getDimensionPixelSize has already converted the
        // resource to pixels; a scaled unit such as sp would scale it a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_60));

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            layoutParams = new LinearLayout.LayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }else{
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.DIMEN_80PX), 0, 0);

        textView.setLayoutParams(layoutParams);
        addView(textView);


        textView = new TextView(context);
        textView.setText("查看网络连接后点击重试");
        textView.setTextColor(Color.parseColor("#cecece"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_45));

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            layoutParams = new LinearLayout.LayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }else{
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.DIMEN_55PX), 0, 0);

        textView.setLayoutParams(layoutParams);
        addView(textView);



        textView = new TextView(context);
        textView.setText("重试");
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.drawable.bg_tv_blue_rounded_corners);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_55));


        // The button alone has a fixed width and height from dimension resources instead of
        // wrapping its text, which the CENTER gravity keeps in the middle.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            layoutParams = new LinearLayout.LayoutParams(new LinearLayout.LayoutParams(
                            getResources().getDimensionPixelSize(R.dimen.DIMEN_955PX),
                            getResources().getDimensionPixelSize(R.dimen.DIMEN_115PX)
                    )
            );
        }else{
            layoutParams = new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.DIMEN_955PX),
                    getResources().getDimensionPixelSize(R.dimen.DIMEN_115PX)
            );
        }
        layoutParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.DIMEN_300PX), 0, 0);

        textView.setLayoutParams(layoutParams);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Connectivity is checked at tap time, so onRetry runs only when a network is
                // active. The listener is read from the field at that moment, so it must be set
                // before the first tap, and a later call to setNetworkNotAvailableImpl replaces
                // it.
                if(NetworkUtils.isNetworkAvailable(context.getApplicationContext())){
                    networkNotAvailableImpl.onRetry(v);
                }else{
                    NetworkErrorHandler.create(context.getApplicationContext()).show();
                }

            }
        });


        addView(textView);
    }

    /**
     * Null until setNetworkNotAvailableImpl is called; returned by the getter and read by the
     * retry click handler.
     */
    private RetryListener networkNotAvailableImpl;

    public RetryListener getNetworkNotAvailableImpl() {
        return networkNotAvailableImpl;
    }

    /**
     * Receives the tapped retry button as view.
     */
    public interface RetryListener {
        void onRetry(final View view);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // the four children are built in code; none may be added from XML
        if(getChildCount() != 4){
            // initViews has already added four children, so a single child declared inside this
            // view in XML makes the count 5 and inflation fails here.
            throw new RuntimeException(NetworkNotAvailableLayout.class.getSimpleName() + "不能添加控件");
        }
    }

    public void setNetworkNotAvailableImpl(RetryListener networkNotAvailableImpl) {
        this.networkNotAvailableImpl = networkNotAvailableImpl;
    }

}
