/*
 * The place methods cast data to CharSequence and cells to byte[], so they work only on objects
 * from the text constructor; an object from the map constructor keeps the map, a list of its keys
 * and the summed counts in height.
 */
package bitmap.prefill;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

/**
 * Either holds pre-fill sizes together with the sum of their counts, or a byte matrix into which
 * the bits of the characters of a text are placed.
 */
public class QrMatrix {
    public final Object data;
    public final Object cells;

    public int width;
    public int height;

    /**
     * Sums the counts: values 3 and 5 give height 8. Width stays 0, and a null count throws on
     * unboxing.
     */
    public QrMatrix(Map<PreFillSize, Integer> sizeToCountThreshold) {
        data = sizeToCountThreshold;
        cells = new ArrayList<>(sizeToCountThreshold.keySet());
        for (Integer count : (Collection<Integer>) sizeToCountThreshold.values()) {
            height += count;
        }
    }

    public void placeCornerTopRight(int i) {
        placeBit(height - 1, 0, i, 1);
        placeBit(height - 1, 1, i, 2);
        placeBit(height - 1, 2, i, 3);

        placeBit(0, width - 2, i, 4);
        placeBit(0, width - 1, i, 5);
        placeBit(1, width - 1, i, 6);
        placeBit(2, width - 1, i, 7);
        placeBit(3, width - 1, i, 8);
    }

    public void placeCornerTopLeft(int i) {
        placeBit(height - 3, 0, i, 1);
        placeBit(height - 2, 0, i, 2);
        placeBit(height - 1, 0, i, 3);

        placeBit(0, width - 4, i, 4);
        placeBit(0, width - 3, i, 5);
        placeBit(0, width - 2, i, 6);
        placeBit(0, width - 1, i, 7);
        placeBit(1, width - 1, i, 8);
    }

    public void placeCornerBottomLeft(int i) {
        placeBit(height - 3, 0, i, 1);
        placeBit(height - 2, 0, i, 2);
        placeBit(height - 1, 0, i, 3);

        placeBit(0, width - 2, i, 4);
        placeBit(0, width - 1, i, 5);
        placeBit(1, width - 1, i, 6);
        placeBit(2, width - 1, i, 7);
        placeBit(3, width - 1, i, 8);
    }

    public void placeCornerBottomRight(int i) {
        placeBit(height - 1, 0, i, 1);
        placeBit(height - 1, width - 1, i, 2);

        placeBit(0, width - 3, i, 3);
        placeBit(0, width - 2, i, 4);
        placeBit(0, width - 1, i, 5);

        placeBit(1, width - 3, i, 6);
        placeBit(1, width - 2, i, 7);
        placeBit(1, width - 1, i, 8);
    }

    /**
     * Untouched cells hold -1 and setBit writes 0 or 1, so this is true once a cell has been
     * written, whatever its bit.
     */
    public boolean isSet(int x, int y) {
        return ((byte[]) cells)[y * width + x] >= 0;
    }

    public void setBit(int x, int y, boolean set) {
        ((byte[]) cells)[y * width + x] = set ? (byte) 1 : 0;
    }

    // Wraps negative positions around the matrix edges, then stores bit n of character i.
    public void placeBit(int x, int y, int i, int n) {
        // x is the row and y the column. A negative row gains height and shifts the column by 4 -
        // (height + 4) % 8: with height 21, row -1 becomes 20 and the column moves by 3.
        if (x < 0) {
            x += height;
            y += 4 - (height + 4) % 8;
        }

        if (y < 0) {
            y += width;
            x += 4 - (width + 4) % 8;
        }

        // The mask 1 << (8 - n) makes n = 1 the 128 bit of the char and n = 8 the 1 bit; setBit
        // takes the column first.
        setBit(y, x, (((CharSequence) data).charAt(i) & 1 << 8 - n) != 0);
    }

    public void placeDataBlock(int x, int y, int i) {
        // Bit 8 of character i lands on (x, y) and bit 1 two rows up and two columns left; cell (x
        // - 2, y) is not written.
        placeBit(x - 2, y - 2, i, 1);
        placeBit(x - 2, y - 1, i, 2);
        placeBit(x - 1, y - 2, i, 3);
        placeBit(x - 1, y - 1, i, 4);
        placeBit(x - 1, y - 0, i, 5);
        placeBit(x - 0, y - 2, i, 6);
        placeBit(x - 0, y - 1, i, 7);
        placeBit(x - 0, y - 0, i, 8);
    }

    public QrMatrix(CharSequence chars, int w, int h) {
        data = chars;
        width = w;
        height = h;
        cells = new byte[w * h];
        Arrays.fill((byte[]) this.cells, (byte) -1);
    }
}
