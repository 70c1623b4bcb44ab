/*
 * Boots the app once, outside the assertion tests, and reports what a user would see. After
 * idling, it dumps the decor view with ViewDump, lists the drawer's visible menu titles and dumps
 * every DialogFragment that has a view. It then draws the decor view into a bitmap and saves it as
 * PNG. NATIVE graphics mode gives real rendering for that bitmap. The ActivityController is closed
 * by try-with-resources when the run ends.
 */
package com.dalrenex;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: MainActivity through the manifest and Application, with the database document that
 * -Ddatabase.file names (the sample by default). Prints the screen's view tree and open dialogs, and
 * writes target/screen.png. Not matched by surefire's default includes; see the README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunMain {
    @Test
    public void run() throws Exception {
        // Set only when absent, so a -Ddatabase.file given on the command line wins over the
        // sample.
        if (System.getProperty("database.file") == null)
            System.setProperty("database.file", new File("src/test/resources/sample/database.json").getAbsolutePath());
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            // Advances the paused main looper's clock by two seconds and runs every task due by
            // then, so delayed startup work has appeared before the dump.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
            View root = c.get().getWindow().getDecorView();
            System.out.println(ViewDump.dump(root));
            android.view.Menu drawer = c.get().binding.navigationView.getMenu();
            StringBuilder items = new StringBuilder("Drawer menu:");
            for (int i = 0; i < drawer.size(); i++)
                if (drawer.getItem(i).isVisible()) items.append(" [").append(drawer.getItem(i).getTitle()).append(']');
            System.out.println(items);
            for (androidx.fragment.app.Fragment f : c.get().getSupportFragmentManager().getFragments())
                if (f instanceof androidx.fragment.app.DialogFragment && f.getView() != null)
                    System.out.println("Dialog " + f.getClass().getSimpleName()
                            + (((androidx.fragment.app.DialogFragment) f).isCancelable() ? "" : " (not cancelable)")
                            + ":\n" + ViewDump.dump(f.getView()));
            // Uses the decor view's laid-out size; Bitmap.createBitmap throws
            // IllegalArgumentException if either dimension is 0.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/screen.png");
            // The path is relative to the working directory, and FileOutputStream throws
            // FileNotFoundException if no target folder exists there.
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality of 100 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen written to " + png.getAbsolutePath());
        }
    }
}
