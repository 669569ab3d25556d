/*
 * Checks the app's custom views and view helpers inside an AboutActivity that Robolectric sets up.
 * It covers CountNumberView's animated number text, MarginItemDecoration's offsets in a two-column
 * grid, ViewUtils' spanned-text and image binding adapters, and CommonPopupWindow's text and
 * buttons. The count animation and the image fallback are read after idling the main looper or at
 * once. The grid is measured and laid out by hand at 1000 × 2000 px.
 */
package com.midatix.cleaner.weight;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midatix.cleaner.R;
import com.midatix.cleaner.activity.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static com.blankj.utilcode.util.SizeUtils.dp2px;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** CountNumberView, MarginItemDecoration, ViewUtils' binding adapters and CommonPopupWindow. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    /**
     * A field initialiser, so each test method gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();

    private static String shown(CountNumberView view) {
        // 2 s of fake time lets the count animation end, so the text read is the final value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return view.getText().toString();
    }

    @Test
    public void countNumberFormatsAddsCelsiusAndCallsTheListenerOnceAboveThirty() {
        CountNumberView view = new CountNumberView(activity, null);
        int[] calls = {0};
        view.setOnTempChangeListener(() -> calls[0]++);
        // FLOATREGEX gives two decimals here: 36.6 shows as 36.60, with ℃ added though no suffix
        // was passed.
        view.showNumberWithAnimation(36.6f, CountNumberView.FLOATREGEX);
        assertEquals("36.60℃", shown(view));
        // An empty format shows the whole number, 45. Both 36.6 and 45 exceed thirty, yet the
        // listener count after them is 1.
        view.showNumberWithAnimation(45f, "");
        assertEquals("45℃", shown(view));
        assertEquals(1, calls[0]);
        // A null format with a "%" suffix replaces ℃.
        view.showNumberWithAnimation(12f, null, "%");
        assertEquals("12%", shown(view));
        // The suffix of the earlier call stays.
        view.showNumberWithAnimation(3.14159f, CountNumberView.FLOATREGEX);
        assertEquals("3.14%", shown(view));
        // Counts from 10 to 20; only the end value with the MB suffix is checked.
        view.showNumberWithAnimation(10f, 20f, null, "MB");
        assertEquals("20MB", shown(view));
    }

    @Test
    public void marginsFollowTheColumnAndRestartAfterAWideItem() {
        RecyclerView list = new RecyclerView(activity);
        GridLayoutManager grid = new GridLayoutManager(activity, 2);
        // Item 2 takes the whole row, the others one span each.
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 2 ? 2 : 1;
            }
        });
        list.setLayoutManager(grid);
        list.addItemDecoration(new MarginItemDecoration());
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View item = new View(parent.getContext());
                // -1 is MATCH_PARENT width; each item is 50 px high, so all seven fit in 2000 px.
                item.setLayoutParams(new RecyclerView.LayoutParams(-1, 50));
                return new RecyclerView.ViewHolder(item) {};
            }
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {}
            public int getItemCount() { return 7; }
        });
        // Rect holds left, top, right, bottom. The left column gets 13 dp left and 12 dp right;
        // the right column gets 0 left and 13 dp right. The full-width item 2 gets nothing, and
        // items 3 and 4 start again as left then right. Items 0 to 4 have a 20 dp top; items 5 and
        // 6 have 12 dp.
        Rect left = new Rect(dp2px(13), dp2px(20), dp2px(12), 0), right = new Rect(0, dp2px(20), dp2px(13), 0);
        Rect[] expected = {left, right, new Rect(), left, right,
                new Rect(dp2px(13), dp2px(12), dp2px(12), 0), new Rect(0, dp2px(12), dp2px(13), 0)};
        // A second layout pass, after the data changed, gives the same margins.
        for (int pass = 0; pass < 2; pass++) {
            list.getAdapter().notifyDataSetChanged();
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1000, 2000);
            assertEquals(7, list.getChildCount());
            for (int i = 0; i < 7; i++) {
                View child = list.getChildAt(i);
                // Expectations are indexed by adapter position, not child index, since the two may
                // differ.
                assertEquals("pass " + pass + " item " + i, expected[list.getChildAdapterPosition(child)], new Rect(grid.getLeftDecorationWidth(child),
                        grid.getTopDecorationHeight(child), grid.getRightDecorationWidth(child), grid.getBottomDecorationHeight(child)));
            }
        }
    }

    @Test
    public void bindingAdaptersColourThePriceAndShowTheFallback() {
        int orange = activity.getColor(R.color.color_FF9B1A);
        TextView text = new TextView(activity);
        // "Consume " is 8 characters, so the coloured span over "2000" runs from 8 to 12 of the
        // 23-character text.
        ViewUtils.spannableText(text, "2000");
        assertEquals("Consume 2000 gold coins", text.getText().toString());
        ForegroundColorSpan colour = ((Spanned) text.getText()).getSpans(0, 23, ForegroundColorSpan.class)[0];
        assertEquals(8, ((Spanned) text.getText()).getSpanStart(colour));
        assertEquals(12, ((Spanned) text.getText()).getSpanEnd(colour));
        assertEquals(orange, colour.getForegroundColor());

        ViewUtils.taskText(text, "500");
        // The literal "image" stands in for an icon: a CenterAlignImageSpan covers its 5
        // characters, and the amount is coloured orange.
        String task = activity.getString(R.string.earn) + "image 500 " + activity.getString(R.string.every_time);
        assertEquals(task, text.getText().toString());
        Spanned spanned = (Spanned) text.getText();
        colour = spanned.getSpans(0, task.length(), ForegroundColorSpan.class)[0];
        assertEquals(task.indexOf("500"), spanned.getSpanStart(colour));
        assertEquals(orange, colour.getForegroundColor());
        CenterAlignImageSpan icon = spanned.getSpans(0, task.length(), CenterAlignImageSpan.class)[0];
        assertEquals(task.indexOf("image"), spanned.getSpanStart(icon));
        assertEquals(task.indexOf("image") + 5, spanned.getSpanEnd(icon));

        // A null image shows the fallback drawable at once.
        ImageView image = new ImageView(activity);
        ColorDrawable fallback = new ColorDrawable(0xFF00FF00);
        // With a null URL, the fallback, the last drawable argument, must be shown.
        ViewUtils.setImageUrl(image, null, new ColorDrawable(0xFF0000FF), new ColorDrawable(0xFFFF0000), fallback, 40, 40, true);
        assertSame(fallback, image.getDrawable());
    }

    @Test
    public void popupShowsItsTextOrBackTipAndRunsConfirmAndCancel() {
        // No title is set, so the info text falls back to back_tip.
        CommonPopupWindow plain = new CommonPopupWindow(activity).setConfirmOnClick(v -> { });
        plain.show();
        assertEquals(activity.getString(R.string.back_tip), ((TextView) plain.findViewById(R.id.tv_info)).getText().toString());
        // With no cancel action, cancel only closes it.
        plain.findViewById(R.id.tv_cancel).performClick();
        // A null parent means the popup was removed from the view tree.
        assertNull(plain.getParent());

        View[] clicked = {null, null};
        CommonPopupWindow popup = new CommonPopupWindow(activity).setTitleContent("Leave now?")
                .setConfirmOnClick(v -> clicked[0] = v).setCancelOnClick(v -> clicked[1] = v);
        popup.show();
        assertEquals("Leave now?", ((TextView) popup.findViewById(R.id.tv_info)).getText().toString());
        popup.findViewById(R.id.tv_confirm).performClick();
        // The confirm action receives the popup itself as its view; cancel has not run yet.
        assertArrayEquals(new View[]{popup, null}, clicked);
        popup.findViewById(R.id.tv_cancel).performClick();
        assertArrayEquals(new View[]{popup, popup}, clicked);
    }
}
