package fr.cybefen.www.tools;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.textfield.TextInputLayout;

import fr.cybefen.www.global.Constants;
import fr.cybefen.www.global.TransformationMethod;
import fr.cybefen.www.ui.fragment.BaseFragment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers of the screens: network, fragments, assets, dates, checks of typed values, input fields,
 * social pages.
 */
public class AppUtils {
    /**
     * Server dates carry seconds and an offset, e.g. 2019-05-03T14:22:10+02:00.
     */
    private static final String SERVER_DATE_TIME = Constants.DATE.SERVER_DATE_FORMAT + ":ssXXX";
    private static final String DISPLAY_TIME = "HH:mm";
    private static final int SERIAL_SHIFT = 3;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Shows a new fragment of the class in the container; the back stack count becomes its
     * animation order (its translation Z).
     */
    public static void replaceFragment(Class clazz, Bundle args, Boolean addToBackStack, FragmentTransaction transaction, int containerId, int backStackCount) {
        Fragment fragment;
        try {
            fragment = (Fragment) clazz.newInstance();
        } catch (IllegalAccessException | InstantiationException e) {
            throw new IllegalArgumentException(clazz.getName(), e);
        }
        Bundle arguments = args == null ? new Bundle() : args;
        arguments.putInt(BaseFragment.ANIMATION_ORDER_KEY, backStackCount);
        fragment.setArguments(arguments);
        transaction.replace(containerId, fragment, clazz.getName());
        if (addToBackStack) transaction.addToBackStack(clazz.getName());
        transaction.commit();
    }

    public static String getAssetFileContent(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toString(Constants.UNCODE);
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * A post's server date as shown: its time when it is from today, else its day.
     */
    public static String reFormatDatePost(String serverDate, String kind) {
        Date date = parse(serverDate, SERVER_DATE_TIME);
        if (date == null) return serverDate;
        Calendar post = Calendar.getInstance();
        post.setTime(date);
        Calendar now = Calendar.getInstance();
        boolean today = post.get(Calendar.YEAR) == now.get(Calendar.YEAR) && post.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
        return format(date, today ? DISPLAY_TIME : Constants.DATE.DATE_BIRTH_DATE);
    }

    /**
     * The server's birth date (yyyy-MM-dd) as the field shows it (dd/MM/yyyy).
     */
    public static String reformatServerDate(String serverDate) {
        Date date = parse(serverDate, Constants.DATE.SERVER_DATE_LOST);
        return date == null ? "" : format(date, Constants.DATE.DATE_BIRTH_DATE);
    }

    /**
     * The field's date (dd/MM/yyyy) as the server takes it (yyyy-MM-dd).
     */
    public static String reformatDate(String fieldDate) {
        Date date = parse(fieldDate, Constants.DATE.DATE_BIRTH_DATE);
        return date == null ? null : format(date, Constants.DATE.SERVER_DATE_LOST);
    }

    /**
     * One field (Calendar.YEAR, MONTH from 0, DAY_OF_MONTH) of the field's date.
     */
    public static int getDate(String fieldDate, int calendarField) {
        Calendar calendar = Calendar.getInstance();
        Date date = parse(fieldDate, Constants.DATE.DATE_BIRTH_DATE);
        if (date != null) calendar.setTime(date);
        return calendar.get(calendarField);
    }

    /**
     * Writes the date picked (month from 0) into the field.
     */
    public static void setDate(int year, int month, int day, EditText editText) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        editText.setText(format(calendar.getTime(), Constants.DATE.DATE_BIRTH_DATE));
    }

    private static Date parse(String text, String pattern) {
        if (TextUtils.isEmpty(text)) return null;
        try {
            return new SimpleDateFormat(pattern, Locale.FRANCE).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.FRANCE).format(date);
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidPhoneNumber(String phone) {
        return !TextUtils.isEmpty(phone) && Patterns.PHONE.matcher(phone).matches();
    }

    /**
     * Masks the field's text with '*' at once.
     */
    public static void asteriskTransformMethod(EditText editText) {
        editText.setTransformationMethod(new TransformationMethod());
    }

    /**
     * The colour of the layout's hint.
     */
    public static void setInputTextLayoutColor(TextInputLayout textInputLayout, int color) {
        textInputLayout.setDefaultHintTextColor(ColorStateList.valueOf(color));
    }

    /**
     * The page in the Facebook app when it is installed, else in the browser.
     */
    public static Intent newFacebookIntent(PackageManager packageManager, String url) {
        Uri uri = Uri.parse(url);
        if (isInstalled(packageManager, "com.facebook.katana")) {
            uri = Uri.parse("fb://facewebmodal/f?href=" + url);
        }
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    public static Intent newTwitterIntent(PackageManager packageManager, String userId, String url) {
        Uri uri = Uri.parse(url);
        if (isInstalled(packageManager, "com.twitter.android")) {
            uri = Uri.parse("twitter://user?user_id=" + userId);
        }
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    public static Intent newYoutubeIntent(PackageManager packageManager, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (isInstalled(packageManager, "com.google.android.youtube")) {
            intent.setPackage("com.google.android.youtube");
        }
        return intent;
    }

    /**
     * Opens the user's page (in the Instagram app when it is installed) and returns the intent.
     */
    public static Intent newInstagramIntent(PackageManager packageManager, String user, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/_u/" + user));
        if (isInstalled(packageManager, "com.instagram.android")) {
            intent.setPackage("com.instagram.android");
        }
        return start(context, intent);
    }

    /**
     * Opens the user's page (in the Snapchat app when it is installed) and returns the intent.
     */
    public static Intent newSnapchatIntent(PackageManager packageManager, String user, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://snapchat.com/add/" + user));
        if (isInstalled(packageManager, "com.snapchat.android")) {
            intent.setPackage("com.snapchat.android");
        }
        return start(context, intent);
    }

    private static Intent start(Context context, Intent intent) {
        context.startActivity(intent);
        return intent;
    }

    private static boolean isInstalled(PackageManager packageManager, String packageName) {
        try {
            return packageManager.getApplicationInfo(packageName, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * An id of the device that stays the same from launch to launch; never null.
     */
    public static String getDeviceSerialNumber(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : Build.SERIAL;
    }

    /**
     * Shifts every character of the text by the same amount.
     */
    public static String bitshiftEntireString(String text) {
        StringBuilder shifted = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) shifted.append((char) (text.charAt(i) + SERIAL_SHIFT));
        return shifted.toString();
    }
}
