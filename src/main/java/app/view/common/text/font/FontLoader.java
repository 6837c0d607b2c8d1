package app.view.common.text.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;

/**
 * Typefaces of the custom text views by their fontType attribute: 0 light, 1 regular, 2 medium,
 * 3 bold; each is made once.
 */
public class FontLoader {
    private static final String[] FAMILIES = {"sans-serif-light", "sans-serif", "sans-serif-medium", "sans-serif"};
    private static final SparseArray<Typeface> cache = new SparseArray<>();

    public static Typeface getTypeface(int fontType, Context context) {
        // Any type outside 0 to 3 gets null, and the caller keeps its default typeface.
        if (fontType < 0 || fontType >= FAMILIES.length) return null;
        Typeface typeface = cache.get(fontType);
        if (typeface == null) {
            // Types 1 and 3 share a family; only the BOLD style tells them apart, so each index is
            // cached separately.
            typeface = Typeface.create(FAMILIES[fontType], fontType == 3 ? Typeface.BOLD : Typeface.NORMAL);
            cache.put(fontType, typeface);
        }
        return typeface;
    }
}
