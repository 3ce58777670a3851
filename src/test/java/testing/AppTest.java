package testing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import com.belravio.quick.folder.camera.ui.main.MainActivity;
import com.squareup.picasso.PicassoProvider;
import file.model.AppState;
import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import utils.FileUtils;

/**
 * Starts the app as the host does, with the permissions granted and the static state of earlier tests cleared.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected MainActivity activity;

    @Before
    public void resetApp() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.belravio.quick.folder.camera.com.squareup.picasso");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppState.setCurrentFolder("");
        AppState.flashAvailable = true;
        AppState.bannerHeight = 140;
        c.b.a.a.d.products.clear();
        c.b.a.a.d.purchases.clear();
    }

    /** MainActivity through create, start, resume and visible, its first work done. */
    protected MainActivity start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        return activity;
    }

    /** Runs the main looper's work due within the next millis. */
    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the main looper and the background dispatchers run until the condition holds (10 s at most). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached");
            idle(50);
            try {
                Thread.sleep(10); // real time, for the work on Dispatchers.Default
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The Quick_category_camera folder. */
    protected static File storageDir() {
        return FileUtils.Companion.getStorageDir(RuntimeEnvironment.getApplication());
    }
}
