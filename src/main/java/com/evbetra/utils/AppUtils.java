/*
 * Static helpers for an Android app. Most of them turn timestamp strings shaped like
 * yyyy-MM-dd'T'HH:mm:ss.SSS into display strings, and others format numbers and month counts, map
 * setting ids to localized labels, and run small UI or system actions. No state is shared: each
 * call builds its own formatters and reads what it needs from the Context or from the lists it is
 * given. The status helpers take their labels from the AppState settings singleton, and
 * setJobStatus falls back to string resources when that lookup gives nothing.
 * googlePlayServiceAvailable and hideKeyboard cast the Context to Activity, so callers must pass
 * an Activity to them.
 */
package com.evbetra.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.Gson;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.settings.KSCApplicationStatusData;
import com.evbetra.model.settings.KSCJobCategory;
import com.evbetra.model.settings.KSCJobType;
import com.evbetra.model.settings.KSCWorkSlot;
import com.evbetra.view.widgets.CountBadgeDrawable;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

public class AppUtils {

    /**
     * Compares only the calendar day. The result is true only when endDate is strictly later, so
     * equal days or a string that fails to parse both give false.
     */
    public static boolean compareDates(String startDate, String endDate) {
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date strDate;
        boolean booleanCheckDate = false;
        try {
            strDate = sdf.parse(startDate);
            Date endDate1 = sdf.parse(endDate);
            if (endDate1.after(strDate)) {
                booleanCheckDate = true;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return booleanCheckDate;
    }

    public static int dpToPixel(Context context, int dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    /**
     * In a right-to-left layout, a bitmap image is replaced by a copy turned 180 degrees about the
     * drawable's centre. Any other layout, or a drawable that is not a BitmapDrawable, leaves the
     * view as it is.
     */
    public static ImageView flipImage(Context context, ImageView v) {
        if (context != null && context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL && v != null) {
            Matrix matrix = new Matrix();
            // This reads the drawable before the instanceof check, so an RTL view with no drawable
            // set throws here.
            matrix.postRotate(180f, v.getDrawable().getBounds().width() / 2, v.getDrawable().getBounds().height() / 2);
            //rotating bitmap
            Drawable drawable = v.getDrawable();
            if (drawable instanceof BitmapDrawable) {
                Bitmap b = ((BitmapDrawable) drawable).getBitmap();
                Bitmap bitmap = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true);
                v.setImageBitmap(bitmap);
                // The MATRIX scale type keeps the new bitmap from being rescaled by the view's
                // former scale type.
                v.setScaleType(ImageView.ScaleType.MATRIX);
                //rotating bitmap ends
            }
        }
        return v;
    }

    /**
     * The input must match the millisecond timestamp pattern. The output is month and year in the
     * device locale, because newFormat has no explicit Locale. A parse failure gives null.
     */
    public static String formatDate(String date) {
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
        DateFormat newFormat = new SimpleDateFormat("MMM yyyy");
        String date_formated = null;
        try {
            date_formated = newFormat.format(sdf.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date_formated;
    }

    /**
     * Same parse as formatDate, but it outputs month, day and year. It returns "" for empty input
     * or a parse failure, where the sibling methods return null.
     */
    public static String formatDateDDMMYY(String date) {
        if (!TextUtils.isEmpty(date)) {
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
            DateFormat newFormat = new SimpleDateFormat("MMM dd, yyyy");
            try {
                return newFormat.format(sdf.parse(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return "";
    }


    /**
     * Gives null both for null input and for a timestamp that does not parse, so callers cannot
     * tell the two apart.
     */
    public static String formatDateInDDMMYY(String date) {
        if (date == null) {
            return null;
        }
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
        DateFormat newFormat = new SimpleDateFormat("dd/MM/yyyy");

        String date_formated = null;
        try {
            date_formated = newFormat.format(sdf.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date_formated;
    }

    public static String formatDateInddMMyyyy(String date) {
        if (date == null) {
            return null;
        }
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
        DateFormat newFormat = new SimpleDateFormat("dd MMM yyyy");

        String date_formated = null;
        try {
            date_formated = newFormat.format(sdf.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date_formated;
    }

    /**
     * Builds a yyyy-MM-01 string with the month padded to two digits. For example, month 3 becomes
     * "03" and month 11 stays "11".
     */
    public static String formatStringToDate(int month, int year) {
        String monthStr = null;
        if (month < 10) {
            monthStr = "0" + Integer.toString(month);
        }
        String dateStr = Integer.toString(year) + "-" + ((month >= 10) ? Integer.toString(month) : (monthStr)) + "-" + "01"; // On 01 day for the month
        return dateStr;
    }

    /**
     * Both ends pass through formatDate. When present is true the end is replaced by the
     * label_present string, and the end string is ignored. The result is null when the start, or
     * the end where it is needed, does not parse. The third placeholder holds the
     * getFormattedMonths text.
     */
    public static String formatTime(Context context, String stDateStr, String edDateStr, boolean present, int months) {
        String stDate = formatDate(stDateStr);
        String edDate = formatDate(edDateStr);
        if (present && stDate != null) {
            return String.format(context.getResources().getString(R.string.label_formatted_date), stDate, context.getResources().getString(R.string.label_present), getFormattedMonths(context, months));
        } else if (!present && edDate != null && stDate != null) {
            return String.format(context.getResources().getString(R.string.label_formatted_date), stDate, edDate, getFormattedMonths(context, months));
        }
        return null;
    }

    /**
     * Uses US grouping whatever the device locale, so 1234567 gives "1,234,567". Zero and negative
     * numbers give "".
     */
    public static String formatnumberWithComma(int number) {
        if (number > 0) {
            return NumberFormat.getNumberInstance(Locale.US).format(number);
        }
        return "";
    }

    public static String getCurrentDate() {
        Calendar cal = Calendar.getInstance(); // creates calendar
        // The pattern matches the one getDateObject parses, so its output can be parsed back. No
        // Locale is given, so the device default is used.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        return format.format(cal.getTime());
    }

    /**
     * Returns null when parsing fails, so callers must check before using the Date.
     */
    public static Date getDateObject(String date) {
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
        Date date_formated = null;
        try {
            date_formated = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date_formated;
    }

    /**
     * Groups the integer part in threes from the right and appends the fraction unchanged, so
     * "1234567.89" gives "1,234,567.89". Only the first two dot-separated tokens are read. The
     * value must be non-empty, because the last character is read.
     */
    public static String getDecimalFormattedString(String value) {
        StringTokenizer tokens = new StringTokenizer(value, ".");
        String integerPart = value;
        String fractionPart = "";
        if (tokens.countTokens() > 1) {
            integerPart = tokens.nextToken();
            fractionPart = tokens.nextToken();
        }
        String result = "";
        int digitsInGroup = 0;
        int lastIndex = integerPart.length() - 1;
        // A value ending in a dot tokenizes to a single token, so integerPart still holds the dot.
        // It is kept out of the grouping and appended back, e.g. "1234." gives "1,234.".
        if (integerPart.charAt(integerPart.length() - 1) == '.') {
            lastIndex--;

            result = ".";
        }
        // digitsInGroup counts digits placed since the last comma. A comma goes in before the
        // fourth, seventh and later digits from the right.
        for (int i = lastIndex; i >= 0; i--) {

            if (digitsInGroup == 3) {
                result = "," + result;
                digitsInGroup = 0;
            }
            result = integerPart.charAt(i) + result;
            digitsInGroup++;
        }
        if (fractionPart.length() > 0)
            result = result + "." + fractionPart;
        return result;
    }

    /**
     * Turns a month count into years and months with singular or plural resource words. For
     * example, 5 gives "5 months", 12 gives "1 year", 13 gives "1 year 1 month", 14 gives "1 year
     * 2 months" and 24 gives "2 years".
     */
    public static String getFormattedMonths(Context context, int months) {
        int year, month;
        String exp = "";
        // Below 12, only 0 and 1 take the singular word, so 0 gives "0 month" and any negative
        // count takes the plural.
        if (months < 12) {
            exp = (months == 1 || months == 0) ? months + " " + context.getString(R.string.month) : months + " " + context.getString(R.string.months);
        } else {
            if (months == 12) {
                year = months / 12;
                exp = year == 1 ? year + " " + context.getString(R.string.year) : year + " " + context.getString(R.string.years);
            } else {
                year = months / 12;
                month = months % 12;
                exp = (year == 0) ? month == 1 ? month + " " + context.getString(R.string.month) : month + " " + context.getString(R.string.months) : month == 0 ? (year == 1 || year == 0) ? year + " " + context.getString(R.string.year) : year + " " + context.getString(R.string.years) : (year == 1 && month == 1) ? year + " " + context.getString(R.string.year) + " " + month + " " + context.getString(R.string.month) : (year > 1 && month == 1) ? year + " " + context.getString(R.string.years) + " " + month + " " + context.getString(R.string.month) : (year == 1 && month > 1) ? year + " " + context.getString(R.string.year) + " " + month + " " + context.getString(R.string.months) : year + " " + context.getString(R.string.years) + " " + month + " " + context.getString(R.string.months);
            }
        }
        return exp;
    }

    /**
     * Returns the localized name of the first category whose id equals the given string. It
     * returns "" when the list is null, empty or has no match.
     */
    public static String getJobCategoryName(Context context, String category,
                                            ArrayList<KSCJobCategory> jobCategoryList) {
        if (jobCategoryList != null && jobCategoryList.size() > 0) {
            for (KSCJobCategory jobCategory : jobCategoryList) {
                if (jobCategory.getId().equals(category)) {
                    return jobCategory.getName().getLocalizedString(context);
                }
            }
        }
        return "";
    }

    public static String getJobStatusFromId(String appStatusID, Context context) {
        // Every link in this chain must be non-null or the call throws. setJobStatus catches that
        // for its own call.
        List<KSCApplicationStatusData> list = AppState.getInstance().getSettingsModel().getKSCSettingData().getKSCSettings().getApplicationStatus().getSeeker();
        if (list != null) {
            for (KSCApplicationStatusData applicationStatusData : list) {
                if (applicationStatusData.getId().equals(appStatusID)) {
                    return applicationStatusData.getText().getLocalizedString(context);
                }
            }
        }
        return "";
    }

    /**
     * Unlike the other lookups, this one matches on getName and not getId. It returns the
     * localized getText of the first match, and null entries are skipped.
     */
    public static String getJobTypeName(Context context, String jobTypeName, ArrayList<KSCJobType> jobTypeList) {
        if (jobTypeList != null && jobTypeList.size() > 0) {
            for (KSCJobType jobType : jobTypeList) {
                if (jobType != null && jobType.getName().equals(jobTypeName)) {
                    return jobType.getText().getLocalizedString(context);
                }
            }
        }
        return "";
    }

    public static String getJobWorkShiftName(Context context, String workTym,
                                             ArrayList<KSCWorkSlot> jobWorkShiftList) {
        if (jobWorkShiftList != null && jobWorkShiftList.size() > 0) {
            for (KSCWorkSlot jobWorkShift : jobWorkShiftList) {
                if (jobWorkShift != null && jobWorkShift.getId().equals(workTym)) {
                    return jobWorkShift.getText().getLocalizedString(context);
                }
            }
        }
        return "";
    }

    public static String getJsonFromGson(Object object) {
        Gson gson = new Gson();
        return gson.toJson(object);
    }

    /**
     * Returns the short month name in the device locale, or null when parsing fails.
     */
    public static String getMonth(String date) {
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
        String month = null;
        try {
            Date d = (Date) sdf.parse(date);
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            DateFormat monthName = new SimpleDateFormat("MMM");
            month = monthName.format(cal.getTime());

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return month;
    }

    public static int getOSVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }

    /**
     * Parses and formats with the same date-only pattern, so a valid input comes back in the same
     * form and a parse failure gives null.
     */
    public static String getStringInDate(String date) {
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        DateFormat newFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

        String date_formated = null;
        try {
            date_formated = newFormat.format(sdf.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date_formated;
    }

    /**
     * Gives the numeric versionCode as a string, or "Unknown" if the package cannot be found.
     */
    public static String getVersionCode(Context context) {
        String st = "";
        try {
            PackageInfo pInfo = context.getApplicationContext().getPackageManager().getPackageInfo(context.getApplicationContext().getPackageName(), 0);
            String version = pInfo.versionCode + "";
            st = st + version;
        } catch (PackageManager.NameNotFoundException exception) {

            String version = "Unknown";
            st = st + version;
        }
        return st;
    }

    /**
     * Gives versionName in the same way, with "Unknown" when the package lookup fails.
     */
    public static String getVersionInfo(Context context) {
        String st = "";
        try {
            PackageInfo pInfo = context.getApplicationContext().getPackageManager().getPackageInfo(context.getApplicationContext().getPackageName(), 0);
            String version = pInfo.versionName;
            st = st + version;
        } catch (PackageManager.NameNotFoundException exception) {

            String version = "Unknown";
            st = st + version;
        }
        return st;
    }

    /**
     * Returns the four-digit year, or null when parsing fails.
     */
    public static String getYear(String date) {
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
        String year = null;
        try {
            Date d = (Date) sdf.parse(date);
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            DateFormat monthName = new SimpleDateFormat("yyyy");
            year = monthName.format(cal.getTime());

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return year;
    }

    @SuppressWarnings("deprecation")
    public static boolean googlePlayServiceAvailable(Context context) {
        // Check that Google Play services is available
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(context);
        if (result == ConnectionResult.SUCCESS)
            return true;
        // A user-resolvable problem shows the Play services error dialog, using request code 0.
        // Any other problem shows a toast. Either way the method returns false, so callers can
        // move on at once.
        if (googleAPI.isUserResolvableError(result)) {
            Dialog errorDialog = googleAPI.getErrorDialog((Activity) context, result, 0
                    /*request code */);

            errorDialog.show();
        } else {

            Toast.makeText(context, R.string.play_store_error, Toast.LENGTH_LONG).show();
        }

        return false;

    }

    /**
     * Hides the soft keyboard from the currently focused view. With no focused view there is no
     * window token to pass, so it does nothing.
     */
    public static void hideKeyboard(Context context) {

        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        // check if no view has focus:
        View v = ((Activity) context).getCurrentFocus();
        if (v == null)
            return;

        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);

    }

    /**
     * Checks only the length, not whether the characters are digits. A null string throws.
     */
    public static boolean isFourDigit(String period) {
        return (period.length() == 4);
    }

    /**
     * Calendar.MONTH is zero-based, so month is compared against a January=0 value. Only the
     * current year can give true, so any later year gives false.
     */
    public static boolean isFutureDate(int month, int year) {
        Calendar now = Calendar.getInstance();
        int currentMonth = now.get(Calendar.MONTH);
        int currentYear = now.get(Calendar.YEAR);

        return (year == currentYear && month >= currentMonth);
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        //noinspection deprecation
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // A network that is still connecting counts as online.
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }

    /**
     * True for the large and xlarge screen size classes. A null context gives false.
     */
    public static boolean isTablet(Context context) {
        return (context != null && (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE);
    }

    public static boolean isTenDigitNumber(String period) {
        return (period.length() == 10);

    }

    public static void openExternalLink(Context context, String url) {
        if (!(url.startsWith("http://") || url.startsWith("https://"))) {
            url = "http://" + url;
        }
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(browserIntent);
    }

    /**
     * The first try is a mailto URI with each part URI-encoded. If no activity resolves it, the
     * method falls back to ACTION_SEND with the address, subject and body as extras. Both paths
     * show a chooser.
     */
    public static void sendEmail(Context context, String to, String subject, String body) {
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
        sendIntent.setType("text/plain");
        sendIntent.setData(Uri.parse("mailto:" + Uri.encode(to) + "?subject=" + Uri.encode(subject) + "&body=" + Uri.encode(body)));
        if (!context.getPackageManager().queryIntentActivities(sendIntent, 0).isEmpty()) {
            context.startActivity(Intent.createChooser(sendIntent, "Send Email"));
        } else {
            sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            sendIntent.putExtra(Intent.EXTRA_TEXT, body);
            context.startActivity(Intent.createChooser(sendIntent, "Send Email"));
        }
    }

    /**
     * Puts a CountBadgeDrawable into the layer with id ic_badge, reusing the one already there so
     * repeated calls update one badge object.
     */
    public static void setBadgeCount(Context context, LayerDrawable icon, int count) {

        CountBadgeDrawable badge;

        // Reuse drawable if possible
        Drawable reuse = icon.findDrawableByLayerId(R.id.ic_badge);
        if (reuse != null && reuse instanceof CountBadgeDrawable) {
            badge = (CountBadgeDrawable) reuse;
        } else {
            badge = new CountBadgeDrawable(context);
        }

        badge.setCount(count);
        // mutate gives this LayerDrawable its own state, so the layer swap does not affect other
        // drawables loaded from the same resource.
        icon.mutate();
        icon.setDrawableByLayerId(R.id.ic_badge, badge);
    }

    /**
     * Styles a status label by its status key, preferring the localized text from settings and
     * falling back to a string resource when that is empty.
     */
    public static void setJobStatus(Context context, String status, TextView txtView) {
        String statusText = null;
        // A failed settings lookup leaves statusText null, and the resource fallback is then used.
        try {
            statusText = getJobStatusFromId(status, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // status must be non-null, because a switch on a null String throws. Unknown keys leave
        // the view unchanged. Only "none" changes visibility, so a view reused after "none" stays
        // hidden.
        switch (status) {
            case "applied":
                if (TextUtils.isEmpty(statusText)) {
                    txtView.setText(R.string.applied);
                } else {
                    txtView.setText(statusText);
                }
                txtView.setTextColor(ContextCompat.getColor(context, R.color.applied_text_color));
                // Context.getDrawable(int) exists only from API 21, so older devices keep their
                // existing background.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    txtView.setBackground(context.getDrawable(R.drawable.background_for_applied_item));
                }
                break;
            case "shortlisted":
                if (TextUtils.isEmpty(statusText)) {
                    txtView.setText(R.string.shortlisted);
                } else {
                    txtView.setText(statusText);
                }
                txtView.setTextColor(ContextCompat.getColor(context, R.color.shortlisted_text_color));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    txtView.setBackground(context.getDrawable(R.drawable.background_shortlisted_item));
                }
                break;
            case "declined":
                if (TextUtils.isEmpty(statusText)) {
                    txtView.setText(R.string.declined);
                } else {
                    txtView.setText(statusText);
                }
                txtView.setTextColor(ContextCompat.getColor(context, R.color.declined_text_color));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    txtView.setBackground(context.getDrawable(R.drawable.background_for_declined_item));
                }
                break;
            case "accepted":
                if (TextUtils.isEmpty(statusText)) {
                    txtView.setText(R.string.accepted);
                } else {
                    txtView.setText(statusText);
                }
                txtView.setTextColor(ContextCompat.getColor(context, R.color.accepted_text_color));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    txtView.setBackground(context.getDrawable(R.drawable.background_for_accepted_item));
                }
                break;
            case "rejected":
                if (TextUtils.isEmpty(statusText)) {
                    txtView.setText(R.string.badluck);
                } else {
                    txtView.setText(statusText);
                }
                txtView.setTextColor(ContextCompat.getColor(context, R.color.not_shortlisted_text_color));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    txtView.setBackground(context.getDrawable(R.drawable.background_for_not_shortlisted_item));
                }
                break;
            case "none":
                txtView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Asks the input method to show the keyboard for the given view. A null manager is skipped.
     */
    public static void showInputMethod(View view, Context context) {
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }
}
