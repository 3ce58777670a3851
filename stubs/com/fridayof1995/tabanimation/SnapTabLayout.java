// Replacement, written from its callers, for the SnapTabLayout tab bar.
package com.fridayof1995.tabanimation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Replacement for the SnapTabLayout tab bar: a horizontal bar with a start button, a centre slot
 * (a large-center button with the small-center button on top of it) and an end button. Bound to a
 * ViewPager, the start, large-center and end buttons show pages 0, 1 and 2, and the bar follows
 * page changes: an indicator in the indicator colour under the current page's button, that
 * button tinted with {@link #selectedTabColor} on the background {@link #selectedTabBackground},
 * the other two tinted with {@link #unselectedTabColor} on the background
 * {@link #unselectedTabBackground}. Away from the centre page the bar is collapsed: it shows the
 * collapsed background and the centre buttons shrink to the centre scale. The small-center button
 * (background {@link #smallCenterButtonColor}) changes no page: its click listener is the
 * caller's.
 */
public class SnapTabLayout extends LinearLayout {

    /** Number of tabs. */
    public enum NumOfTabs {
        THREE
    }

    /** Tint of the current page's button. */
    public int selectedTabColor = Color.WHITE;
    /** Tint of the other buttons. */
    public int unselectedTabColor = Color.BLACK;
    /** Background of the small-center button. */
    public int smallCenterButtonColor = Color.TRANSPARENT;
    /** Background of the current page's button. */
    public int selectedTabBackground = Color.TRANSPARENT;
    /** Background of the other buttons. */
    public int unselectedTabBackground = Color.TRANSPARENT;

    private final ImageView startButton;
    private final ImageView largeCenterButton;
    private final ImageView smallCenterButton;
    private final ImageView endButton;
    private final Paint indicatorPaint = new Paint();
    private NumOfTabs numOfTabs = NumOfTabs.THREE;
    private int backgroundCollapsed;
    private float centerScale = 1f;
    private ViewPager viewPager;
    private int current;

    public SnapTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        startButton = new ImageView(context);
        largeCenterButton = new ImageView(context);
        smallCenterButton = new ImageView(context);
        endButton = new ImageView(context);
        FrameLayout centerSlot = new FrameLayout(context);
        centerSlot.addView(largeCenterButton, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        centerSlot.addView(smallCenterButton, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        addView(startButton, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        addView(centerSlot, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        addView(endButton, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        indicatorPaint.setColor(Color.BLACK);
    }

    public ImageView getStartButton() {
        return startButton;
    }

    public ImageView getLargeCenterButton() {
        return largeCenterButton;
    }

    public ImageView getSmallCenterButton() {
        return smallCenterButton;
    }

    public ImageView getEndButton() {
        return endButton;
    }

    public void setNumOfTabs(NumOfTabs numOfTabs) {
        this.numOfTabs = numOfTabs;
    }

    /** Background drawable of the bar while it is collapsed (away from the centre page). */
    public void setBackgroundCollapsed(int drawableRes) {
        this.backgroundCollapsed = drawableRes;
        update();
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    /** Scale of the centre buttons while the bar is collapsed. */
    public void setCenterScale(float scale) {
        this.centerScale = scale;
        update();
    }

    /** The start, large-center and end buttons show pages 0, 1 and 2; the bar follows the pager. */
    public void setupWithViewPager(final ViewPager viewPager) {
        this.viewPager = viewPager;
        bindPage(startButton, 0);
        bindPage(largeCenterButton, 1);
        bindPage(endButton, 2);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                update();
            }
        });
        // The bar opens expanded, on the centre page.
        viewPager.setCurrentItem(1, false);
        current = viewPager.getCurrentItem();
        update();
    }

    private void bindPage(ImageView button, final int page) {
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(page);
            }
        });
    }

    private ImageView buttonOf(int page) {
        return page == 0 ? startButton : page == 1 ? largeCenterButton : endButton;
    }

    private void update() {
        ImageView[] tabs = {startButton, largeCenterButton, endButton};
        for (ImageView tab : tabs) {
            boolean selected = tab == buttonOf(current);
            // The tint is laid over the icon at part strength, so the icon stays readable.
            tab.setColorFilter((selected ? selectedTabColor : unselectedTabColor) & 0x00FFFFFF | 0x40000000, PorterDuff.Mode.SRC_ATOP);
            tab.setBackgroundColor(selected ? selectedTabBackground : unselectedTabBackground);
        }
        smallCenterButton.setBackgroundColor(smallCenterButtonColor);
        boolean collapsed = current != 1;
        if (collapsed && backgroundCollapsed != 0) {
            setBackgroundResource(backgroundCollapsed);
        } else {
            setBackground(null);
        }
        float scale = collapsed ? centerScale : 1f;
        for (ImageView centerButton : new ImageView[]{largeCenterButton, smallCenterButton}) {
            centerButton.setScaleX(scale);
            centerButton.setScaleY(scale);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (viewPager == null) {
            return;
        }
        // The indicator: a short bar under the current page's slot.
        View slot = getChildAt(Math.max(0, Math.min(2, current)));
        float height = 4 * getResources().getDisplayMetrics().density;
        float quarter = slot.getWidth() / 4f;
        canvas.drawRect(slot.getLeft() + quarter, getHeight() - height, slot.getRight() - quarter, getHeight(), indicatorPaint);
    }
}
