/*
 * Static Android UI helpers: converting dp to pixels, building and showing dialogs, showing or
 * hiding the soft keyboard, resolving colors and an Activity from a Context, and checking email,
 * phone and screen size. The class has no fields, so nothing is shared between calls. Every dialog
 * method builds, wires and shows a new dialog on each call. Most displayAlert overloads pass their
 * arguments on to a few AlertDialog.Builder chains. Overloads with the same parameter types differ
 * only in whether title or description comes first, so argument order decides which one runs.
 */
package com.evbetra.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.evbetra.i12wrkphone.R;
import com.evbetra.model.KSCSuspendData;
import com.evbetra.view.activity.KSAMainActivity;

import java.util.ArrayList;

public class UiUtils {

    /**
     * Reports whether the text holds any of the listed tag characters; formatHtmlText uses it to
     * decide whether to parse. Any '<' or '>' counts, so "a > b" is also treated as HTML.
     */
    private static boolean hasHtmlTag(String text) {
        String[] tags = {">", "<", "/>"};
        for (int i = 0; i < tags.length; i++)
            if (text.contains(tags[i])) return true;
        return false;
    }

    /**
     * Scales by densityDpi over the 160 dpi baseline; for example, at 480 dpi, 10 dp gives 10 * 3
     * = 30 px. The result is a float and is not rounded.
     */
    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return dp * (metrics.densityDpi / 160f);
    }

    /**
     * Takes title before description, unlike the displayAlert overloads further down, which take
     * description first.
     */
    public static void displayAlert(Context context, String title, String description, String positiveButtonString, final DialogInterface.OnClickListener positiveButtonListner, boolean cancelable) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(description)
                .setPositiveButton(positiveButtonString, positiveButtonListner).setCancelable(cancelable).create().show();
    }

    /**
     * Builds a dialog from a custom layout instead of the builder's own buttons, so the layout's
     * positive and negative views do the dismissing and call the View listeners.
     */
    public static void displayAlertDialog(Context context, String title, String description, String positiveText, String negativeText, final View.OnClickListener positiveListner, final View.OnClickListener negativeListner, boolean cancelable) {
        AlertDialog.Builder mgrDialog = new AlertDialog.Builder(context, R.style.Theme_AppCompat_Dialog_Alert);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.common_custom_dialog_layout, null);
        mgrDialog.setView(dialogView);
        mgrDialog.setCancelable(cancelable);
        AlertDialog dialog = mgrDialog.create();
        // An empty title is removed from the layout with GONE, while an empty message below uses
        // INVISIBLE, which keeps its space.
        if (!TextUtils.isEmpty(title)) {
            ((TextView) dialogView.findViewById(butterknife.R.id.title)).setText(title);
        } else {
            dialogView.findViewById(butterknife.R.id.title).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(description)) {
            ((TextView) dialogView.findViewById(R.id.message)).setText(description);
        } else {
            dialogView.findViewById(R.id.message).setVisibility(View.INVISIBLE);
        }
        // When positiveText is empty, the button keeps the layout's own text and gets no click
        // handler from this method.
        if (!TextUtils.isEmpty(positiveText)) {
            ((TextView) dialogView.findViewById(R.id.positive_button)).setText(positiveText);
            dialogView.findViewById(R.id.positive_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses first, so the caller's listener runs with the dialog already
                    // closing; a null listener just closes the dialog.
                    dialog.dismiss();
                    if (positiveListner != null) {
                        positiveListner.onClick(v);
                    }
                }
            });

        }
        if (!TextUtils.isEmpty(negativeText)) {
            ((TextView) dialogView.findViewById(R.id.negative_button)).setText(negativeText);
            dialogView.findViewById(R.id.negative_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (negativeListner != null) {
                        negativeListner.onClick(v);
                    }
                }
            });
            dialog.dismiss();
        }

        // With no negative text, the positive button gets an end margin from a dimension resource.
        // The cast assumes the button's parent in the layout is a LinearLayout; any other parent
        // throws ClassCastException.
        if (TextUtils.isEmpty(negativeText)) {
            TextView okTextView = dialogView.findViewById(R.id.positive_button);
            LinearLayout.LayoutParams okButtonParam = (LinearLayout.LayoutParams) okTextView.getLayoutParams();

            okButtonParam.setMarginEnd((int) context.getResources().getDimension(R.dimen.mgr_dialog_possitive_button_right_margin));
            okTextView.setLayoutParams(okButtonParam);
        }
        dialog.show();
    }

    /**
     * Shows one radio button per suspend entry and hands the chosen entry's value to
     * suspendListener when the positive button is pressed.
     */
    public static void displayAlertDialogWithRadioGroup(Context context, String title, String positiveText, String negativeText, final KSAMainActivity.SuspendPeriodListener suspendListener, final View.OnClickListener negativeListner, boolean cancelable, ArrayList<KSCSuspendData> suspendDatalist) {
        final Dialog dialog = new Dialog(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.suspend_alert_dialog, null);
        if (!TextUtils.isEmpty(title)) {
            ((TextView) dialogView.findViewById(butterknife.R.id.title)).setText(title);
        } else {
            dialogView.findViewById(butterknife.R.id.title).setVisibility(View.GONE);
        }
        final RadioGroup radioGroup = (RadioGroup) dialogView.findViewById(R.id.radiogroup);
        // Each button's view id is set to the entry's getValue(), so the checked id read on
        // confirm is the entry's value itself. If the list is empty, no button is added and
        // nothing is ever checked.
        for (int i = 0; i < suspendDatalist.size(); i++) {
            KSCSuspendData data = suspendDatalist.get(i);
            final RadioButton radioButton = new RadioButton(context);
            radioButton.setText(data.getDispText().getLocalizedString(context));
            radioButton.setId(data.getValue());
            radioButton.setTextSize(14);
            radioButton.setButtonDrawable(R.drawable.common_radio_button_selector);
            radioButton.setPadding(20, 0, 0, 0);
            // The first entry is checked before its listener is attached and before it is added to
            // the group, so its color is set by hand on the next lines. RadioGroup.addView
            // registers an already checked button as the group's selection.
            if (i == 0)
                radioButton.setChecked(true);
            if (radioButton.isChecked()) {
                radioButton.setTextColor(ContextCompat.getColor(context, R.color.crimson_red));
            } else {
                radioButton.setTextColor(ContextCompat.getColor(context, R.color.black_));
            }
            // 46 px of bottom margin separates each option from the next.
            RadioGroup.LayoutParams layoutParams = (RadioGroup.LayoutParams) new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 46);
            // Keeps the color in step with the check state: crimson when checked, black otherwise.
            // The group unchecks the previous button, so both buttons repaint when the selection
            // changes.
            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if (buttonView.isChecked()) {
                        buttonView.setTextColor(ContextCompat.getColor(radioButton.getContext(), R.color.crimson_red));
                    } else {
                        buttonView.setTextColor(ContextCompat.getColor(radioButton.getContext(), R.color.black_));
                    }
                }
            });
            radioGroup.addView(radioButton, layoutParams);
        }
        // After all buttons are added, the group's current selection is recolored crimson. When
        // nothing is checked, the lookup uses id -1, finds no view, and the instanceof test skips
        // it.
        View radioButton = radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
        if (radioButton instanceof RadioButton) {
            ((RadioButton) radioButton).setTextColor(ContextCompat.getColor(radioGroup.getContext(), R.color.crimson_red));
        }
        if (!TextUtils.isEmpty(positiveText)) {
            ((Button) dialogView.findViewById(R.id.positive_button)).setText(positiveText);
            dialogView.findViewById(R.id.positive_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (suspendListener != null) {
                        // Reads the selection at click time, after the dialog is dismissed. With
                        // no selection the id is -1, findViewById returns null, and the listener
                        // is not called.
                        final int radioButtonID = radioGroup.getCheckedRadioButtonId();
                        RadioButton rb = dialogView.findViewById(radioButtonID);
                        if (rb != null)
                            suspendListener.onSuspendClicked(rb.getId());
                    }
                }
            });

        }
        if (!TextUtils.isEmpty(negativeText)) {
            ((Button) dialogView.findViewById(R.id.negative_button)).setText(negativeText);

            dialogView.findViewById(R.id.negative_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (negativeListner != null) {
                        negativeListner.onClick(v);
                    }
                }
            });
            dialog.dismiss();
        }

        // Same end-margin adjustment as displayAlertDialog; the cast again needs a LinearLayout
        // parent.
        if (TextUtils.isEmpty(negativeText)) {
            Button okButton = dialogView.findViewById(R.id.positive_button);
            LinearLayout.LayoutParams okButtonParam = (LinearLayout.LayoutParams) okButton.getLayoutParams();

            okButtonParam.setMarginEnd((int) context.getResources().getDimension(R.dimen.mgr_dialog_possitive_button_right_margin));
            okButton.setLayoutParams(okButtonParam);
        }

        // The layout is set as content only after all its views are wired. The transparent window
        // background lets the layout's own background show as the dialog's shape.
        dialog.setContentView(dialogView);
        dialog.setCancelable(cancelable);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Converts through TypedValue.applyDimension with the DIP unit, which uses the display's
     * density factor rather than the densityDpi / 160 division in convertDpToPixel.
     */
    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }

    /**
     * Text that contains tag characters is parsed as HTML and returned as plain text; text without
     * them is returned unchanged.
     */
    public static String formatHtmlText(String text) {
        // Null becomes an empty string, so callers can set the result on a TextView without
        // checking.
        if (text == null) return "";
        if (!hasHtmlTag(text)) {
            return text;
        } else {
            // String.valueOf keeps only the characters of the parsed Spanned and drops styling;
            // for example, "<b>Hi</b>" becomes "Hi".
            return String.valueOf(Html.fromHtml(text));
        }
    }

    /**
     * Walks the ContextWrapper chain until an Activity is found.
     */
    public static Activity getActivityFromView(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        // Reached when the chain ends at a context that is not a ContextWrapper without passing an
        // Activity, as it does for an application context.
        return null;
    }

    @SuppressLint("NewApi")
    public static int getColor(Context context, int colorId) {
        // Both branches turn a color resource id into an ARGB int; API 23 and later go through
        // ContextCompat, older versions call Resources.getColor directly.
        if (Build.VERSION.SDK_INT >= 23) {
            return ContextCompat.getColor(context, colorId);
        } else {
            return context.getResources().getColor(colorId);
        }
    }

    /**
     * Returns a height in pixels. A WRAP_CONTENT view is measured with measure(0, 0), which is
     * UNSPECIFIED in both directions, so it reports its natural height. Any other value is
     * returned as set, so MATCH_PARENT comes back as -1.
     */
    public static int getViewMargin(View childView) {
        if (childView.getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            childView.measure(0, 0);
            return childView.getMeasuredHeight();
        } else {
            return childView.getLayoutParams().height;
        }
    }

    public static void hideKeyboard(Context context, View currentView) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from currentView, so that view must be attached to a window. Flag
        // 0 means no extra hide conditions.
        imm.hideSoftInputFromWindow(currentView.getWindowToken(), 0);
    }

    public static void hideSoftInputMode(Activity activity) {
        // Changes the activity window's soft-input state, so the keyboard stays hidden when that
        // window gets focus, not just for one call.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public static boolean isTablet(Context context) {
        // Masks the screen-size bits of screenLayout. LARGE and XLARGE pass the >= test, while
        // SMALL, NORMAL and UNDEFINED do not.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    @Deprecated
    public static boolean isTablet() {
        // Always returns false, whatever the device.
        return false;
    }

    public static boolean isValidEmail(CharSequence email) {
        // Null or empty input fails before the platform email pattern is applied.
        return !TextUtils.isEmpty(email) && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidMobile(CharSequence mobile) {
        // Only the length is checked: any 10 characters pass, and 9 or 11 fail.
        return !TextUtils.isEmpty(mobile) && mobile.length() == 10;
    }

    public static void showAlert(final String title, final String description, final Activity context) {
        try {
            // The finishing check runs on the calling thread, before the work is posted. Nothing
            // is shown when both title and description are empty.
            if (context != null && !context.isFinishing()) {
                if (!TextUtils.isEmpty(description) || !TextUtils.isEmpty(title)) {
                    // runOnUiThread lets background threads call this method. On the UI thread the
                    // block runs at once and its exceptions reach the catch below; when posted
                    // from another thread, it runs later, outside this try.
                    context.runOnUiThread(() -> {
                            View layout = context.getLayoutInflater().inflate(R.layout.alert_dialog_for_ok, null);
                        TextView descriptionView = layout.findViewById(R.id.descriptionPayment);
                        TextView titleView = layout.findViewById(R.id.titlePayment);
                        Button okBtn = layout.findViewById(R.id.okBtn);

                        // The description is always set, even when it is empty, as long as a title
                        // was given.
                        descriptionView.setText(description);
                        if (TextUtils.isEmpty(title)) {
                            titleView.setVisibility(View.GONE);
                        } else {
                            titleView.setVisibility(View.VISIBLE);
                            titleView.setText(title);
                        }

                        final Dialog dialog = new Dialog(context);
                        dialog.setContentView(layout);
                        dialog.setCancelable(true);
                        // The transparent window background lets the alert layout's own shape
                        // show. The OK button only dismisses the dialog, with no callback.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        okBtn.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                        dialog.show();
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the input method to show the keyboard for editText and then moves focus to it.
     */
    public static void showKeyBoard(Context context, EditText editText) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText,
                InputMethodManager.SHOW_FORCED);
        editText.requestFocus();
    }

    public static void showToast(Context context, String string) {
        // A null context is skipped silently; a null string is passed to Toast.makeText unchanged.
        if (context != null)
            Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
    }

    public static void displayAlert(Context context, String description, DialogInterface.OnClickListener positiveButtonListner) {
        // The positive label comes from R.string.ok; the dialog keeps the builder's default of
        // being cancelable.
        new AlertDialog.Builder(context)
                .setMessage(description)
                .setPositiveButton(R.string.ok, positiveButtonListner)
                .create()
                .show();
    }

    public static void displayAlert(Context context, String description, DialogInterface.OnClickListener positiveButtonListner, boolean cancelable) {
        new AlertDialog.Builder(context).setMessage(description)
                .setPositiveButton(R.string.ok, positiveButtonListner).setCancelable(cancelable).create().show();
    }

    public static void displayAlert(Context context, String description, DialogInterface.OnClickListener positiveButtonListner, DialogInterface.OnClickListener negativeButtonListner) {
        // A failure while building or showing is logged with a fixed message, and the exception
        // details are dropped.
        try {
            new AlertDialog.Builder(context)
                    .setMessage(description)
                    .setPositiveButton(R.string.ok, positiveButtonListner)
                    .setNegativeButton(R.string.cancel, negativeButtonListner)
                    .create()
                    .show();
        } catch (Exception e) {
            Log.d("Display Alert", "displayAlert: Dialog");
        }
    }

    /**
     * The caller supplies both button labels; a null listener on a builder button simply closes
     * the dialog when pressed.
     */
    public static void displayAlert(Context context, String description, DialogInterface.OnClickListener positiveButtonListner, DialogInterface.OnClickListener negativeButtonListner, String possitiveButtonString, String negativeButtonString) {
        try {
            new AlertDialog.Builder(context)
                    .setMessage(description)
                    .setPositiveButton(possitiveButtonString, positiveButtonListner)
                    .setNegativeButton(negativeButtonString, negativeButtonListner)
                    .create()
                    .show();
        } catch (Exception e) {
            Log.d("Display Alert", "displayAlert: Dialog");
        }
    }

    public static void displayAlert(Context context, String description, DialogInterface.OnClickListener positiveButtonListner, DialogInterface.OnClickListener negativeButtonListner, String possitiveButtonString, String negativeButtonString, boolean cancelable) {
        try {
            new AlertDialog.Builder(context)
                    .setMessage(description)
                    .setPositiveButton(possitiveButtonString, positiveButtonListner)
                    .setCancelable(cancelable)
                    .setNegativeButton(negativeButtonString, negativeButtonListner)
                    .create()
                    .show();
        } catch (Exception e) {
            Log.d("Display Alert", "displayAlert: Dialog");
        }
    }

    public static void displayAlert(Context context, String description, String title, DialogInterface.OnClickListener positiveButtonListner, DialogInterface.OnClickListener negativeButtonListner) {
        try {
            new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(description)
                    .setPositiveButton(R.string.ok, positiveButtonListner)
                    .setNegativeButton(R.string.cancel, negativeButtonListner)
                    .create()
                    .show();
        } catch (Exception e) {
            Log.d("Display Alert", "displayAlert: Dialog");
        }
    }

    public static void displayAlert(Context context, String description, String title, DialogInterface.OnClickListener positiveButtonListner) {
        // Passes on to the six-argument overload with the OK label and cancelable set to true.
        displayAlert(context, description, title, positiveButtonListner, context.getString(R.string.ok), true);
    }

    public static void displayAlert(Context context, String description, String title, DialogInterface.OnClickListener positiveButtonListner, boolean cancelable) {
        displayAlert(context, description, title, positiveButtonListner, context.getString(R.string.ok), cancelable);
    }

    /**
     * Reorders its arguments for the six-argument overload below and makes the dialog cancelable.
     */
    public static void displayAlert(Context context, String description, String title, String possitiveButtonString, DialogInterface.OnClickListener positiveButtonListner) {
        displayAlert(context, description, title, positiveButtonListner, possitiveButtonString, true);
    }

    /**
     * The single-button builder chain that the overloads above all end in.
     */
    public static void displayAlert(Context context, String description, String title, DialogInterface.OnClickListener positiveButtonListner, String possitiveButtonString, boolean cancelable) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(description)
                .setPositiveButton(possitiveButtonString, positiveButtonListner).setCancelable(cancelable).create().show();
    }

    public static void displayAlert(Context context, String description, String title, DialogInterface.OnClickListener positiveButtonListner, String negativeButtonString, DialogInterface.OnClickListener negativeButtonListner) {
        // Passes on with cancelable set to true.
        displayAlert(context, description, title, positiveButtonListner, negativeButtonString, negativeButtonListner, true);
    }

    public static void displayAlert(Context context, String description, String title, DialogInterface.OnClickListener positiveButtonListner, String negativeButtonString, DialogInterface.OnClickListener negativeButtonListner, boolean cancelable) {
        // The positive label is always R.string.ok. The negative button is added only when its
        // label is non-empty and its listener is non-null, so either missing gives a single-button
        // dialog.
        AlertDialog.Builder displayAlert = new AlertDialog.Builder(context).setTitle(title).setMessage(description)
                .setPositiveButton(R.string.ok, positiveButtonListner).setCancelable(cancelable);
        if (!TextUtils.isEmpty(negativeButtonString) && negativeButtonListner != null) {
            displayAlert.setNegativeButton(negativeButtonString, negativeButtonListner);
        }
        displayAlert.create().show();
    }

    public static void displayAlert(Context context, String title, String description, String possitiveButtonString, DialogInterface.OnClickListener positiveButtonListner, String negativeButtonString, DialogInterface.OnClickListener negativeButtonListner) {
        // Passes on with cancelable set to true, keeping title before description.
        displayAlert(context, title, description, possitiveButtonString, positiveButtonListner, negativeButtonString, negativeButtonListner,true);
    }

    public static void displayAlert(Context context, String title, String description, String possitiveButtonString, DialogInterface.OnClickListener positiveButtonListner, String negativeButtonString, DialogInterface.OnClickListener negativeButtonListner, boolean cancelable) {
        // Uses the DialogStyle theme; both buttons are always added, even when a label is null or
        // empty.
        new AlertDialog.Builder(context, R.style.DialogStyle).setTitle(title).setMessage(description)
                .setPositiveButton(possitiveButtonString, positiveButtonListner).setNegativeButton(negativeButtonString, negativeButtonListner).setCancelable(cancelable).create().show();
    }
}
