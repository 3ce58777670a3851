/*
 * Runs the app once under Robolectric with native graphics at xxhdpi, then prints the tree of
 * visible views and saves the window as a PNG. The Picasso provider is registered before the
 * activity is built, and the looper is then given two seconds of looper time for its first work.
 * Only after that is the decor view walked by print() and drawn into a bitmap of its laid-out
 * size.
 */
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.belravio.quick.folder.camera.ui.main.MainActivity;
import com.squareup.picasso.PicassoProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric (README's start command; surefire's default run leaves this class out):
 * prints the views on screen with their ids and texts, and writes a PNG of the window to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xxhdpi") // a phone's density: MainActivity pads the tab buttons in pixels
public class AppLauncher {
    @Test
    public void start() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.belravio.quick.folder.camera.com.squareup.picasso");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().start().resume().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View decor = activity.getWindow().getDecorView();
        print(decor, "");
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * Writes one line per shown, on-screen view, indented two spaces per depth. Each line holds
     * the view's simple class name, its resource entry name (or the raw id when no entry name
     * resolves) and any non-empty text in quotes. A skipped view's children are never visited.
     */
    private static void print(View view, String indent) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return; // hidden or off screen
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException unnamed) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
