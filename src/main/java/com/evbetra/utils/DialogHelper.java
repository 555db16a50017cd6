/*
 * Builds and shows modal dialogs for an Activity: each method inflates a layout, fills its text
 * views, wires button listeners and calls show. Every method casts the Context to Activity and
 * shows nothing while that Activity is finishing, so a non-Activity context raises
 * ClassCastException, which only showCustomAlertForAnnouncement and showDialog catch. The nested
 * callback interfaces let callers react to taps. Each button listener closes the dialog before
 * invoking its callback, and a null callback is accepted. Most dialogs set a transparent window
 * background so the layout draws its own shape.
 */
package com.evbetra.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evbetra.i12wrkphone.R;
import com.evbetra.view.widgets.RoboTextView;

public class DialogHelper {
    private static Dialog currentDialog;
    private static final String dialogTag = "Dialog";

    /**
     * Shows a single OK message from the profile-visibility layout. Nothing is shown when both
     * title and description are empty. An empty title hides the title view, so only the
     * description remains.
     */
    public static void showAlert(final Context context, String title, String description) {

        if (context != null && !((Activity) context).isFinishing()) {
            if (TextUtils.isEmpty(title) && TextUtils.isEmpty(description)) return;
            if (!((Activity) context).isFinishing()) {

                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                View convertView = inflater.inflate(R.layout.alert_dialog_for_profile_visibility_status, null);
                TextView descriptionPayment = (TextView) convertView.findViewById(R.id.descriptionPayment);
                TextView titlePayment = (TextView) convertView.findViewById(R.id.titlePayment);
                Button okBtn = (Button) convertView.findViewById(R.id.okBtn);
                descriptionPayment.setText(description);
                if (TextUtils.isEmpty(title)) {
                    titlePayment.setVisibility(View.GONE);
                } else {
                    titlePayment.setVisibility(View.VISIBLE);
                    titlePayment.setText(title);
                }
                final Dialog dialog = new Dialog(context);
                dialog.setContentView(convertView);
                // With cancel disabled, back press does not close this dialog; only the OK button
                // does.
                dialog.setCancelable(false);

                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();

            }
        }

    }

    /**
     * Shows a system AlertDialog with custom content and a positive button labelled from
     * R.string.ok. Unlike showAlert, it needs both title and description and returns silently if
     * either one is empty.
     */
    public static void showCustomAlert(Context context, String title, String description) {
        if (context != null && !((Activity) context).isFinishing()) {
            if (TextUtils.isEmpty(title) || TextUtils.isEmpty(description)) return;

            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            View convertView = (View) inflater.inflate(R.layout.alert_dialog, null);
            TextView titleTxt = (TextView) convertView.findViewById(butterknife.R.id.title);
            TextView descriptionTxt = (TextView) convertView.findViewById(R.id.description);
            titleTxt.setText(title);
            descriptionTxt.setText(description);
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
            alertDialog.setView(convertView);
            alertDialog.setCancelable(false);
            alertDialog.setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
            alertDialog.show();
        }
    }

    /**
     * Shows a two-choice prompt on a caller-supplied layout, which must contain the views rateNow,
     * noThanksTxt and description. If any is missing, findViewById returns null and setText
     * throws. button1 labels rateNow, button2 labels noThanksTxt, and flag decides whether back
     * press can close the dialog. onBillingButtonClick is never called from here.
     */
    public static void showCustomAlert(int resource, Context context, String description, String button1, String button2, RateDialogCallback callback, boolean flag) {
        if (!((Activity) context).isFinishing()) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            View convertView = (View) inflater.inflate(resource, null);
            TextView rateNow = (TextView) convertView.findViewById(R.id.rateNow);
            TextView noThanks = (TextView) convertView.findViewById(R.id.noThanksTxt);
            TextView descriptionTxt = (TextView) convertView.findViewById(R.id.description);
            noThanks.setText(button2);
            rateNow.setText(button1);
            descriptionTxt.setText(description);
            final Dialog dialog = new Dialog(context);
            dialog.setContentView(convertView);

            dialog.setCancelable(flag);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            rateNow.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    if (callback != null) callback.onRateNowButtonClick();
                }
            });
            noThanks.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // cancel() would also fire an OnCancelListener before dismissing, but none is
                    // registered on this dialog, so both buttons close it the same way.
                    dialog.cancel();
                    if (callback != null) callback.onNoThanksButtonClick();
                }
            });

            dialog.show();


        }
    }

    /**
     * Has the same structure as the rate prompt but reports through FeaturedCallback. The rateNow
     * view triggers onFeaturedButtonClick, and noThanksTxt triggers onNormalButtonClick.
     */
    public static void showCustomAlertFeaturedJob(int resource, Context context, String description, String button1, String button2, FeaturedCallback callback, boolean flag) {
        if (!((Activity) context).isFinishing()) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            View convertView = (View) inflater.inflate(resource, null);
            TextView rateNow = (TextView) convertView.findViewById(R.id.rateNow);
            TextView noThanks = (TextView) convertView.findViewById(R.id.noThanksTxt);
            TextView descriptionTxt = (TextView) convertView.findViewById(R.id.description);
            noThanks.setText(button2);
            rateNow.setText(button1);
            descriptionTxt.setText(description);
            final Dialog dialog = new Dialog(context);
            dialog.setContentView(convertView);

            dialog.setCancelable(flag);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            rateNow.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    if (callback != null) callback.onFeaturedButtonClick();
                }
            });
            noThanks.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    if (callback != null) callback.onNormalButtonClick();
                }
            });

            dialog.show();


        }
    }

    /**
     * Shows a yes/no confirmation on a caller layout, which must contain titleFeaturedPlan,
     * descriptionFeaturedPlan and the Button views btn_positive and btn_negative. button1 labels
     * the positive button and button2 the negative one.
     */
    public static void showCustomAlertFeaturedPlan(int resource, Context context, String featuredTitle, String description, String button1, String button2, YesNoCallback callback, boolean flag) {
        if (!((Activity) context).isFinishing()) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            View convertView = (View) inflater.inflate(resource, null);
            TextView featuredTitleTxt = (TextView) convertView.findViewById(R.id.titleFeaturedPlan);
            TextView descriptionTxt = (TextView) convertView.findViewById(R.id.descriptionFeaturedPlan);
            Button yes = (Button) convertView.findViewById(R.id.btn_positive);
            Button no = (Button) convertView.findViewById(R.id.btn_negative);
            no.setText(button2);
            yes.setText(button1);
            featuredTitleTxt.setText(featuredTitle);
            descriptionTxt.setText(description);
            final Dialog dialog = new Dialog(context);
            dialog.setContentView(convertView);

            dialog.setCancelable(flag);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            yes.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    if (callback != null) callback.onYesButtonClick();
                }
            });
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    if (callback != null) callback.onNoButtonClick();
                }
            });
            dialog.show();
        }

    }

    /**
     * Shows a single-button announcement. The whole build is wrapped in a catch-all, so a layout
     * lacking titleAnnouncement, descriptionAnnounce or cancelBtn, or a non-Activity context, is
     * printed and no dialog appears; the exception does not reach the caller.
     */
    public static void showCustomAlertForAnnouncement(int resource, Context context, String announcementTitle, String description, CancelCallback callback, boolean flag) {
        try {
            if (!((Activity) context).isFinishing()) {
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                View convertView = (View) inflater.inflate(resource, null);
                TextView titleAnnouncementTxt = (TextView) convertView.findViewById(R.id.titleAnnouncement);
                TextView descriptionTxt = (TextView) convertView.findViewById(R.id.descriptionAnnounce);
                Button cancelBtn = (Button) convertView.findViewById(R.id.cancelBtn);
                titleAnnouncementTxt.setText(announcementTitle);
                descriptionTxt.setText(description);
                final Dialog dialog = new Dialog(context);
                dialog.setContentView(convertView);

                dialog.setCancelable(flag);

                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                cancelBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        // Only the cancel button notifies the callback. Closing by back press,
                        // when flag is true, dismisses the dialog without calling
                        // onCancelButtonClick.
                        if (callback != null) callback.onCancelButtonClick();
                    }
                });

                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A three-button variant whose layout must hold the Buttons rateNow, noThanksTxt and
     * billinghistory plus a RoboTextView description. The casts fail if the layout uses other view
     * types. This is the only method that calls onBillingButtonClick, from the third button.
     */
    public static void showCustomAlertForNoData(int resource, Context context, String description, String button1, String button2, String button3, RateDialogCallback callback, boolean flag) {
        if (!((Activity) context).isFinishing()) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            View convertView = (View) inflater.inflate(resource, null);
            Button rateNow = (Button) convertView.findViewById(R.id.rateNow);
            Button noThanks = (Button) convertView.findViewById(R.id.noThanksTxt);
            RoboTextView descriptionTxt = (RoboTextView) convertView.findViewById(R.id.description);
            Button billingHistory = (Button) convertView.findViewById(R.id.billinghistory);
            noThanks.setText(button2);
            rateNow.setText(button1);
            billingHistory.setText(button3);
            descriptionTxt.setText(description);
            final Dialog dialog = new Dialog(context);
            dialog.setContentView(convertView);

            dialog.setCancelable(flag);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            rateNow.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    if (callback != null) callback.onRateNowButtonClick();
                }
            });
            noThanks.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    if (callback != null) callback.onNoThanksButtonClick();
                }
            });
            billingHistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    if (callback != null) callback.onBillingButtonClick();
                }
            });
            dialog.show();
        }
    }

    /**
     * Works like showAlert but uses a caller layout, is cancelable per flag and reports through
     * OkCallback. The empty check calls title.isEmpty, so title must be non-null here; pass an
     * empty string to hide the title view.
     */
    public static void showCustomAlertForpayment(int resource, Context context, String title, String descriptionText, OkCallback callback, boolean flag) {

        if (!((Activity) context).isFinishing()) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            View convertView = (View) inflater.inflate(resource, null);
            TextView descriptionTxt = (TextView) convertView.findViewById(R.id.descriptionPayment);
            TextView titlePayment = (TextView) convertView.findViewById(R.id.titlePayment);
            Button okBtn = (Button) convertView.findViewById(R.id.okBtn);
            descriptionTxt.setText(descriptionText);
            if (title.isEmpty()) {
                titlePayment.setVisibility(View.GONE);
            } else {
                titlePayment.setVisibility(View.VISIBLE);

                titlePayment.setText(title);
            }


            final Dialog dialog = new Dialog(context);
            dialog.setContentView(convertView);

            dialog.setCancelable(flag);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    if (callback != null) callback.onOkButtonClick();
                }
            });

            dialog.show();
        }

    }

    /**
     * Both buttons only dismiss and no callback is taken, so the caller cannot tell which was
     * chosen. The dialog is always cancelable and keeps the default window background. An empty
     * title hides the title view, but an empty description leaves the layout's own description
     * text in place.
     */
    public static void showCustomAlertDialogWithTwoActions(Context context, String title, String description, String positiveText, String negativeText) {
        if (context == null || ((Activity) context).isFinishing()) return;

        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View convertView = (View) inflater.inflate(R.layout.alert_dialog_lyt_with_two_buttons, null);
        TextView titleTxt = (TextView) convertView.findViewById(butterknife.R.id.title);
        TextView descriptionTxt = (TextView) convertView.findViewById(R.id.description);
        Button positiveBtn = (Button) convertView.findViewById(R.id.btn_positive);
        Button negativeBtn = (Button) convertView.findViewById(R.id.btn_negative);

        positiveBtn.setText(positiveText);
        negativeBtn.setText(negativeText);

        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        } else titleTxt.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(description)) {
            descriptionTxt.setText(description);
        }

        final Dialog dialog = new Dialog(context);
        dialog.setContentView(convertView);
        dialog.setCancelable(true);

        positiveBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        negativeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();


    }

    /**
     * The one-button counterpart of showCustomAlertDialogWithTwoActions. Here an empty description
     * hides its view too, and the dialog is always cancelable.
     */
    public static void showCustomAlertDialogWithOneAction(Context context, String title, String description, String positiveText, boolean flag) {
        if (context == null || ((Activity) context).isFinishing()) return;

        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View convertView = (View) inflater.inflate(R.layout.alert_dialog_with_one_button, null);
        TextView titleTxt = (TextView) convertView.findViewById(butterknife.R.id.title);
        TextView descriptionTxt = (TextView) convertView.findViewById(R.id.description);
        Button positiveBtn = (Button) convertView.findViewById(R.id.btn_ok);


        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        } else titleTxt.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(description)) {
            descriptionTxt.setText(description);
        } else descriptionTxt.setVisibility(View.GONE);
        positiveBtn.setText(positiveText);

        final Dialog dialog = new Dialog(context);
        dialog.setContentView(convertView);
        dialog.setCancelable(true);

        positiveBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        dialog.show();


    }

    /**
     * Serves both rate-style prompts. onBillingButtonClick fires only from
     * showCustomAlertForNoData, so an implementation passed to showCustomAlert never sees it.
     */
    public interface RateDialogCallback {
        public void onRateNowButtonClick();

        public void onNoThanksButtonClick();

        public void onBillingButtonClick();
    }

    /**
     * Called by showDialog: onPositiveButtonClick after dismiss, and onNegativeButtonClick after
     * cancel.
     */
    public interface PositiveNegativeCallback {
        public void onPositiveButtonClick();

        public void onNegativeButtonClick();
    }

    /**
     * Called by showCustomAlertForpayment after its OK button has closed the dialog.
     */
    public interface OkCallback {
        public void onOkButtonClick();
    }

    /**
     * Called by showCustomAlertFeaturedJob: featured maps to the first button (the rateNow view)
     * and normal to the second.
     */
    public interface FeaturedCallback {
        public void onFeaturedButtonClick();

        public void onNormalButtonClick();
    }

    /**
     * Called by showCustomAlertFeaturedPlan for taps on btn_positive and btn_negative
     * respectively.
     */
    public interface YesNoCallback {
        public void onYesButtonClick();

        public void onNoButtonClick();
    }

    /**
     * Called by showCustomAlertForAnnouncement only when its cancel button is tapped, not on
     * back-press cancellation.
     */
    public interface CancelCallback {
        public void onCancelButtonClick();
    }

    /**
     * Builds a generic OK/cancel dialog from the alert_dialog_for_ok_cancel layout, with
     * caller-chosen texts and cancelability. Any exception during the build is printed and
     * swallowed.
     */
    public static void showDialog(Context context, String title, String description, String positiveButton, String negativeButton, PositiveNegativeCallback positiveNegativeCallback, boolean cancelable) {

        try {
            if (!((Activity) context).isFinishing()) {
                Dialog dialog = new Dialog(context);

                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                View convertView = (View) inflater.inflate(R.layout.alert_dialog_for_ok_cancel, null);
                RoboTextView tvTitle = (RoboTextView) convertView.findViewById(R.id.title_text);
                RoboTextView tvDescription = (RoboTextView) convertView.findViewById(R.id.description_text);
                Button btnPositive = (Button) convertView.findViewById(R.id.okBtn);
                Button btnNegative = (Button) convertView.findViewById(R.id.cancelBtn);

                // String.valueOf turns a null argument into the text "null", so pass empty
                // strings, not null, for labels that should look blank.
                tvTitle.setText(String.valueOf(title));
                tvDescription.setText(String.valueOf(description));
                btnPositive.setText(String.valueOf(positiveButton));
                btnNegative.setText(String.valueOf(negativeButton));

                // The lambdas capture the effectively final local dialog, so the listeners can be
                // attached before setContentView installs the view.
                btnPositive.setOnClickListener(view -> {
                    dialog.dismiss();
                    if (positiveNegativeCallback != null) positiveNegativeCallback.onPositiveButtonClick();
                });

                btnNegative.setOnClickListener(view -> {
                    dialog.cancel();
                    if (positiveNegativeCallback != null) positiveNegativeCallback.onNegativeButtonClick();
                });

                dialog.setContentView(convertView);
                dialog.setCancelable(cancelable);

                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
