package fr.cybefen.www;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIn;

/**
 * The start command (README, "Start the app"): starts the API stand-in, launches the manifest's
 * launcher activity through the app's own Application, lets the app's flow run and follows each
 * activity that it starts; for each screen it prints the visible text and writes
 * target/start-N-Screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private static final long SETTLE_MS = 4000;
    private static final long FRAME_MS = 50;

    @Test
    public void start() throws Exception {
        open(true);
    }

    /**
     * Runs the app from its launcher until no screen follows; returns the screens in their order.
     */
    static List<Activity> open(boolean show) throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        return open(intent, show);
    }

    /**
     * Runs the app from the given intent until no screen follows; returns the screens in their order.
     */
    static List<Activity> open(Intent intent, boolean show) throws Exception {
        StandIn.start();
        ActivityController<? extends Activity> screen = launch(intent);
        List<Activity> screens = new ArrayList<>();
        for (int n = 1; ; n++) {
            screens.add(screen.get());
            Intent next = settle(screen.get());
            if (show) show(screen.get(), n);
            if (next == null) return screens;
            ActivityController<? extends Activity> previous = screen.pause();
            screen = launch(next);
            previous.stop();
            if (previous.get().isFinishing() || (next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) previous.destroy();
        }
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * Lets the main thread run, its clock going with real time and the screen drawn as frames go
     * by, while the app works, until it starts another screen or SETTLE_MS pass.
     */
    private static Intent settle(Activity activity) throws InterruptedException {
        for (long start = System.currentTimeMillis(), now = start; now - start < SETTLE_MS; ) {
            Thread.sleep(FRAME_MS);
            long then = now;
            now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - then));
            draw(activity.getWindow().getDecorView());
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
        }
        return null;
    }

    private static void show(Activity activity, int n) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("== screen " + n + ": " + name);
        View root = activity.getWindow().getDecorView();
        for (String line : texts(root)) System.out.println("   " + line);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            for (String line : texts(dialog.getWindow().getDecorView())) System.out.println("   [dialog] " + line);
        }
        Bitmap bitmap = draw(root);
        String file = "target/start-" + n + "-" + name + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   -> " + file);
    }

    private static Bitmap draw(View root) {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The texts shown in the view tree, in drawing order.
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown()) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
