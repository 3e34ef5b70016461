/*
 * Builds a progress dialog from a fixed layout that holds a title, a message, a progress bar with
 * percentage text and up to two text buttons. The Builder setters only store values. create()
 * inflates the layout, applies the stored values and hides any button whose text was never set. It
 * also keeps references to the dialog, the buttons and the progress views, so callers can read
 * them later and push progress through setProgress. When the dialog runs its own onCreate, it
 * stretches its window to full width with a height fitted to the content. setProgress and the
 * getters depend on create() having run first.
 */
package com.ef.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ef.mobilemanager.R;
import com.pf.utilcode.util.ScreenUtils;
import com.pf.utilcode.util.SizeUtils;

public class CustomDialog extends Dialog {


    public CustomDialog(Context context) {
        super(context);
    }

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        //w x h
        Window window = getWindow();
        // Width MATCH_PARENT with height WRAP_CONTENT makes the dialog span the screen width while
        // growing only as tall as the inflated layout. setAttributes is what makes the edited
        // params take effect on the window.
        WindowManager.LayoutParams wp = window.getAttributes();
        wp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wp);
    }

    public static class Builder{
        /**
         * Used both to resolve string resources in the int setters and to inflate and construct
         * the dialog in create(), so it must be set before any of those calls.
         */
        private Context context;
        private String title;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private boolean cancelable;
        private boolean canceledOnTouchOutside;
        /**
         * Assigned only by create() and only when the matching button text was set; otherwise
         * these stay null, or keep a view from an earlier create() call.
         */
        private TextView positiveButton;
        private TextView negativeButton;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        /**
         * Replaced on every create() call, so getDialog returns the most recently built dialog, or
         * null before the first create().
         */
        private CustomDialog dialog;

        /**
         * Both are located inside create(). setProgress uses them without a null check, so it only
         * works after create().
         */
        private ProgressBar progressBar;
        private TextView progressTV;

        private int progress;

        public Builder(Context context){
            this.context = context;
        }

        public CustomDialog getDialog(){
            return dialog;
        }

        public TextView getPositiveButton(){
            return positiveButton;
        }

        public TextView getNegativeButton(){
            return negativeButton;
        }

        /**
         * Writes the same value to the bar and to the label, for example 42 gives bar progress 42
         * and the text "42%". The text shows the raw number even when the ProgressBar clamps it to
         * its own range.
         */
        public void setProgress(int progress){
            progressBar.setProgress(progress);
            progressTV.setText(progress + "%");
        }

        /**
         * Set the Dialog cancelable
         * @param cancelable
         * @return
         */
        public Builder setCancelable(boolean cancelable){
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Set the Dialog canceledOnTouchOutside
         * @param canceledOnTouchOutside
         * @return
         */
        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside){
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * Set the Dialog message from String
         * @param message
         * @return
         */
        public Builder setMessage(String message){
            this.message = message;
            return this;
        }

        /**
         * Set the Dialog message from resource
         * @param message
         * @return
         */
        public Builder setMessage(int message){
            this.message = (String)context.getText(message);
            return this;
        }

        /**
         * Set the Dialog title from resource
         * @param title
         * @return
         */
        public Builder setTitle(int title){
            this.title = (String)context.getText(title);
            return this;
        }


        /**
         * Set the Dialog title from String
         * @param title
         * @return
         */
        public Builder setTitle(String title){
            this.title = title;
            return this;
        }

        /**
         * Set the positive button resource and it's listener
         * @param positiveButtonText
         * @param listener
         * @return
         */
        public Builder setPositiveButton(int positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = (String) context.getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Passing null text makes create() hide this button even if a listener is given. A null
         * listener leaves the button visible but without a click handler.
         */
        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Set the nagetive button resource and it's listener
         * @param negativeButtonText
         * @param listener
         * @return
         */
        public Builder setNegativeButton(int negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = (String) context.getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Create the custom dialog
         */
        public CustomDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            dialog = new CustomDialog(context,R.style.withwaitingupdate_loadingData_dialog);
            // The listeners capture this final local, so each listener reports the dialog built by
            // this call even if a later create() reassigns the dialog field.
            final CustomDialog createdDialog = dialog;
            // Inflated with a null parent, so the root's own layout params are not applied here;
            // the window settings in onCreate decide the dialog's size.
            View layout = inflater.inflate(R.layout.progressdialog4update, null);
            progressBar = (ProgressBar) layout.findViewById(R.id.withwaitingupdate_progressbar);
            progressTV = (TextView) layout.findViewById(R.id.progresstext);

            // Cancel settings are copied from what the setters stored before create(), so changing
            // them on the builder afterwards does not affect this dialog.
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);

            ((TextView) layout.findViewById(R.id.withwaitingupdat_title)).setText(title);
            // Build positive button
            if (positiveButtonText != null) {
                positiveButton = (TextView) layout.findViewById(R.id.withwaitingupdate_down);
                positiveButton.setText(positiveButtonText);
                if (positiveButtonClickListener != null) {
                    positiveButton
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // 点击后按钮文字变为下载中，对话框不关闭
                                    ((TextView) v).setText(com.ef.thirdpartycomps.R.string.common_text_downloading);
                                    positiveButtonClickListener.onClick(
                                            createdDialog,
                                            DialogInterface.BUTTON_POSITIVE);
                                }
                            });
                }
            } else {
                // if no confirm button just set the visibility to GONE
                layout.findViewById(R.id.withwaitingupdate_down)
                        .setVisibility(View.GONE);
            }
            // Build negative button
            if (negativeButtonText != null) {
                negativeButton = (TextView) layout.findViewById(R.id.withwaitingupdate_cancel);
                negativeButton.setText(negativeButtonText);
                if (negativeButtonClickListener != null) {
                    negativeButton
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Unlike the positive button, the label is left unchanged and
                                    // nothing is dismissed here, so closing the dialog is up to
                                    // the listener.
                                    negativeButtonClickListener.onClick(
                                            createdDialog,
                                            DialogInterface.BUTTON_NEGATIVE);

                                }
                            });
                }
            } else {
                // if no cancel button just set the visibility to GONE
                layout.findViewById(R.id.withwaitingupdate_cancel)
                        .setVisibility(View.GONE);
            }
            // set the content message
            if (message != null) {
                ((TextView) layout.findViewById(R.id.withwaitingupdat_content))
                        .setText(message);
            }
            // The content view is set last, so all texts, visibilities and listeners are already
            // on the layout when the dialog takes it.
            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * Leaves the width attribute as it is and sets the height to WRAP_CONTENT. It then puts
         * 30dp of horizontal padding on the decor view so the content sits inset from both screen
         * edges. The returned params are the same object that was applied to the window.
         */
        private ViewGroup.LayoutParams setSize(CustomDialog dialog) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wlParams = window.getAttributes();
            ScreenUtils.getScreenWidth();
            wlParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.getDecorView().setPadding(SizeUtils.dp2px(30),0,SizeUtils.dp2px(30),0);
            window.setAttributes(wlParams);
            return wlParams;
        }
    }
}
