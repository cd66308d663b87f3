package jp.cynezo.npbdata;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test: starts the app the way a user would (the manifest's launcher intent), prints the
 * visible texts, then opens the drawer and prints them again; writes target/screenshots/launch.png
 * and launch-drawer.png. Run by the README's start command (excluded from the normal test run).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        TestSupport.mkFiles();
        TestSupport.startProviders();
        Intent main = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        String cls = main.getComponent().getClassName();
        try (ActivityController<? extends Activity> ctl =
                     Robolectric.buildActivity((Class<? extends Activity>) Class.forName(cls), main).setup()) {
            Activity a = ctl.get();
            TestSupport.await(() -> true);
            View root = a.getWindow().getDecorView();
            System.out.println("=== launched " + cls + " (title: " + a.getTitle() + ")");
            for (String line : ViewDump.visibleTexts(root)) System.out.println(line);
            File png = new File(System.getProperty("launcher.png", "target/screenshots/launch.png"));
            ViewDump.renderPng(root, png);
            System.out.println("=== screenshot: " + png.getAbsolutePath());
            DrawerLayout drawer = findDrawer(root);
            if (drawer != null) {
                drawer.openDrawer(Gravity.START, false);
                TestSupport.await(() -> true);
                System.out.println("=== drawer opened");
                for (String line : ViewDump.visibleTexts(root)) System.out.println(line);
                File drawerPng = new File(png.getPath().replace(".png", "-drawer.png"));
                ViewDump.renderPng(root, drawerPng);
                System.out.println("=== screenshot: " + drawerPng.getAbsolutePath());
            }
        }
    }

    private static DrawerLayout findDrawer(View v) {
        if (v instanceof DrawerLayout) return (DrawerLayout) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                DrawerLayout d = findDrawer(((ViewGroup) v).getChildAt(i));
                if (d != null) return d;
            }
        }
        return null;
    }
}
