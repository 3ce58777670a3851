/*
 * Builds the main activity without AppTest's setup and, once the looper is idle, checks that the
 * tab bar is shown and the pager starts at index 1, whose page shows the camera view.
 */
package com.belravio.quick.folder.camera.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.viewpager.widget.ViewPager;
import com.belravio.quick.folder.camera.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {
    @Test
    public void startsOnTheCameraPageWithTheTabBar() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.findViewById(R.id.tabLayout).isShown());
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(activity.findViewById(R.id.cameraView).isShown());
    }
}
