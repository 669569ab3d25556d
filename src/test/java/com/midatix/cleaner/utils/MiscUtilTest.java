/*
 * Checks MiscUtil's helpers and SingletonHolder. At hdpi the density is 1.5, so 3 dp is 4.5 px,
 * and the expected 5 and -5 show rounding away from zero. measure takes the spec size for EXACTLY,
 * the smaller of size and default for AT_MOST, and the default for UNSPECIFIED. reverse flips the
 * array in place and returns that same array, or null for null.
 */
package com.midatix.cleaner.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static android.view.View.MeasureSpec.*;
import static org.junit.Assert.*;

/** MiscUtil and SingletonHolder. */
@RunWith(RobolectricTestRunner.class)
public class MiscUtilTest {

    @Test
    @Config(qualifiers = "hdpi")
    public void pixelsRoundAwayFromZeroMeasureFollowsTheModeAndReverseWorksInPlace() {
        assertEquals(5, MiscUtil.dipToPx(RuntimeEnvironment.getApplication(), 3));
        assertEquals(-5, MiscUtil.dipToPx(RuntimeEnvironment.getApplication(), -3));
        assertEquals("3.14", String.format(MiscUtil.getPrecisionFormat(2), 3.14159));
        assertEquals(300, MiscUtil.measure(makeMeasureSpec(300, EXACTLY), 100));
        assertEquals(50, MiscUtil.measure(makeMeasureSpec(50, AT_MOST), 100));
        assertEquals(100, MiscUtil.measure(makeMeasureSpec(300, AT_MOST), 100));
        assertEquals(100, MiscUtil.measure(makeMeasureSpec(30, UNSPECIFIED), 100));
        Integer[] odd = {1, 2, 3, 4, 5};
        assertSame(odd, MiscUtil.reverse(odd));
        assertArrayEquals(new Integer[]{5, 4, 3, 2, 1}, odd);
        assertArrayEquals(new String[]{"b", "a"}, MiscUtil.reverse(new String[]{"a", "b"}));
        assertNull(MiscUtil.reverse(null));
    }

    @Test
    public void singletonCreatorRunsOnceWithTheFirstArgument() {
        List<String> calls = new ArrayList<>();
        // The creator records its argument, and appends the true returned by calls.add, so the
        // first instance reads "atrue".
        SingletonHolder<StringBuilder, String> one = new SingletonHolder<>(arg -> new StringBuilder(arg).append(calls.add(arg)));
        StringBuilder first = one.getInstance("a");
        assertSame(first, one.getInstance("b"));
        assertSame(first, one.getInstanceKeepingCreator("c"));
        SingletonHolder<StringBuilder, String> two = new SingletonHolder<>(arg -> new StringBuilder(arg).append(calls.add(arg)));
        // Each holder keeps its own instance: two creates once with "x" and ignores "y".
        assertSame(two.getInstanceKeepingCreator("x"), two.getInstanceKeepingCreator("y"));
        assertEquals(List.of("a", "x"), calls);
        assertEquals("atrue", first.toString());
    }
}
