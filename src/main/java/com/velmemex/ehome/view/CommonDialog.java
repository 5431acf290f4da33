/*
 * Reusable confirm dialog whose title, message, button labels and single-button mode are set
 * through chained setters and copied onto the views by updateViews. Views are looked up once in
 * onCreate, updateViews runs there and again after every show, and button clicks go to an optional
 * ButtonClickListener; the buttons do not dismiss the dialog themselves.
 */
package com.velmemex.ehome.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fjxhx.ehome.R;

public class CommonDialog extends Dialog {

    private Button negativeButton,positiveButton;
    private TextView titleView,messageView;
    private ImageView iconView;
    /**
     * -1 marks no icon, which makes updateViews hide the image view.
     */
    private int iconRes=-1;
    private boolean singleButton =false;
    private View divider;
    private String positiveText,negativeText,title,message;

    /**
     * Setters only store values and return this for chaining; they reach the screen at the next
     * updateViews, which show() triggers.
     */
    public CommonDialog setListener(ButtonClickListener listener) {
        this.listener = listener;
        return this;
    }

    public CommonDialog setMessageText(String message) {
        this.message = message;
        return this;
    }
    public CommonDialog setSingleButton(boolean single) {
        this.singleButton = single;
        return this;
    }
    public CommonDialog setTitleText(String title){
        this.title = title;
        return this;
    }
    public CommonDialog setPositiveText(String positiveText){
        this.positiveText = positiveText;
        return this;
    }
    /**
     * Unlike the other setters this takes effect at once, through Dialog.setCancelable.
     */
    public CommonDialog setDialogCancelable(boolean cancelable){
        setCancelable(cancelable);
        return this;
    }
    public CommonDialog setNegativeText(String negativeText){
        this.negativeText = negativeText;
        return this;
    }

    public interface ButtonClickListener{
        public void onPositiveClick();
        public void onNegativeClick();
    }
    /**
     * May stay null, in which case button clicks do nothing.
     */
    public ButtonClickListener listener;


    public CommonDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    /**
     * Needs bindViews to have run; null or empty texts hide the title and message, the buttons
     * fall back to fixed labels, and single-button mode hides the negative button and its divider.
     */
    private void updateViews() {
        if(!TextUtils.isEmpty(title)){
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }else
            titleView.setVisibility(View.GONE);
        // An empty message hides messageView.
        if(!TextUtils.isEmpty(message)){
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }else
            messageView.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(positiveText)){
            positiveButton.setText(positiveText);
        }else
            positiveButton.setText("确定");
        if(!TextUtils.isEmpty(negativeText)){
            negativeButton.setText(negativeText);
        }else
            negativeButton.setText("取消");
        if(iconRes!=-1){
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(iconRes);
            iconView.setVisibility(View.VISIBLE);
        }else
            iconView.setVisibility(View.GONE);
        if(singleButton){
            divider.setVisibility(View.GONE);
            negativeButton.setVisibility(View.GONE);
        }else{
            negativeButton.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ids come from common_dialog_layout, so this must follow setContentView.
     */
    private void bindViews() {
        negativeButton =(Button)findViewById(R.id.negtive);
        positiveButton =(Button)findViewById(R.id.positive);
        titleView =(TextView)findViewById(R.id.title);
        messageView =(TextView)findViewById(R.id.message);
        iconView =(ImageView)findViewById(R.id.image);
        divider = findViewById(R.id.column_line);

    }

    private void bindListeners() {
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null)
                    listener.onPositiveClick();
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null)
                    listener.onNegativeClick();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_layout);
        // A touch outside the dialog does not close it; back-key cancelling is left to
        // setDialogCancelable.
        this.setCanceledOnTouchOutside(false);
        // Order matters: views must be bound before updateViews and bindListeners touch them.
        bindViews();
        updateViews();
        bindListeners();
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first show, so updateViews runs twice then; on later
        // shows this call is what applies setter changes made in between.
        super.show();
        updateViews();
    }

}
