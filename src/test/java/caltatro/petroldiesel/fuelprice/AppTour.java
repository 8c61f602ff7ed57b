package caltatro.petroldiesel.fuelprice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import fuelserver.FuelServer;

/**
 * Starts the app as a device would, with Robolectric as the host and the stand-in server as the
 * backend: launches the manifest's launcher activity, then in turn each activity the app starts.
 * For each screen it prints the texts shown and writes a PNG under target/screens/.
 *
 * Run: mvn -B -q test -Dtest=AppTour -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTour {

    @BeforeClass
    public static void startServer() throws Exception {
        // native-lib hands the app these, and the server encrypts with them.
        System.setProperty("fuelprice.secretKey", "0123456789abcdef0123456789abcdef");
        System.setProperty("fuelprice.ivKey", "fedcba9876543210");
        FuelServer.start().pointAppHere();
    }

    @Test
    public void tour() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int n = 1; next != null && next.getComponent() != null; n++) {
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, next).setup().get();
            next = runUntilNextScreen(activity);

            System.out.println("== " + n + ". " + screen.getSimpleName());
            View root = activity.getWindow().getDecorView();
            printTexts(root);
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File(dir, n + "-" + screen.getSimpleName() + ".png");
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   -> " + png);
        }
    }

    /** Runs the main looper, its clock in step with real time, until the activity starts another one (or 6 s pass). */
    private static Intent runUntilNextScreen(Activity activity) throws InterruptedException {
        for (int step = 0; step < 60; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            Thread.sleep(100);
        }
        return null;
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
