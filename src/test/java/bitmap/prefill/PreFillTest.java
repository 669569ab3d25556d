/*
 * Checks two pieces of the bitmap pre-fill code. First, a QrMatrix built from a string places that
 * character's bits into a byte grid, wraps negative rows and columns to the far edge, and writes a
 * fixed bottom-right corner pattern. Second, a QrMatrix built from a size-to-count map sums the
 * counts into its height. A PreFillRunner's preFill posts a task on the main looper, and a second
 * call cancels the task from the first one.
 */
package bitmap.prefill;

import android.os.Looper;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PreFillTest {

    /**
     * Reads the grid row by row, at index row * width + col; for example, column 3 of row 9 in the
     * 8-wide matrix is index 75.
     */
    private static int cell(QrMatrix m, int col, int row) {
        return ((byte[]) m.cells)[row * m.width + col];
    }

    @Test
    public void characterBitsArePlacedAndReadBack() {
        // 'A' is 0100 0001: of its bits 1 to 8 only 2 and 8 are set. Each row: row, column, value.
        QrMatrix m = new QrMatrix("A", 8, 10);
        m.placeDataBlock(2, 2, 0);
        // The triples are ordered row first, but isSet and cell take the column first, hence b[1]
        // before b[0].
        for (int[] b : new int[][]{{0, 0, 0}, {0, 1, 1}, {1, 0, 0}, {1, 1, 0}, {1, 2, 0}, {2, 0, 0}, {2, 1, 0}, {2, 2, 1}}) {
            assertTrue(m.isSet(b[1], b[0]));
            assertEquals(b[2], cell(m, b[1], b[0]));
        }
        // Column 2 of row 0 lies inside the block's rows but is not one of the cells the block
        // places, so it stays unset.
        assertFalse(m.isSet(2, 0));
        // A negative row wraps to the bottom and shifts the column by 4 - (10 + 4) % 8 = -2.
        m.placeBit(-1, 5, 0, 2);
        assertEquals(1, cell(m, 3, 9));
        // A negative column wraps to the right and shifts the row by 4 - (8 + 4) % 8 = 0.
        m.placeBit(4, -1, 0, 8);
        assertEquals(1, cell(m, 7, 4));
        // A fresh matrix keeps the corner pattern apart from the bits placed above.
        QrMatrix corner = new QrMatrix("A", 8, 10);
        corner.placeCornerBottomRight(0);
        assertEquals(0, cell(corner, 0, 9));
        assertEquals(1, cell(corner, 7, 9));
        assertEquals(0, cell(corner, 5, 0));
        assertEquals(1, cell(corner, 7, 1));
        assertFalse(corner.isSet(4, 0));
    }

    @Test
    public void sizeCountsAreSummedAndPreFillPostsATaskCancellingTheLastOne() {
        // An IdentityHashMap keeps the two PreFillSize instances as separate keys even if they
        // compare equal, so both counts reach the matrix: 2 + 3 = 5 rows, and two entries in
        // cells.
        Map<PreFillSize, Integer> counts = new IdentityHashMap<>();
        counts.put(new PreFillSize(), 2);
        counts.put(new PreFillSize(), 3);
        QrMatrix m = new QrMatrix(counts);
        assertEquals(5, m.height);
        assertEquals(2, ((List<?>) m.cells).size());

        PreFillRunner runner = new PreFillRunner(new LruResourceCache(100), new LruBitmapPool(20), DecodeFormat.PREFER_ARGB_8888);
        runner.preFill();
        PreFillTask first = runner.current;
        // The task is only queued: the main looper still holds a pending message after preFill
        // returns.
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
        runner.preFill();
        // The second preFill replaces current and cancels the task it replaced.
        assertTrue(first.isCancelled);
        assertFalse(runner.current.isCancelled);
        // Draining the looper runs what was posted, leaving nothing queued.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }
}
