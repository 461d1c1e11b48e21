/*
 * Loads Roboto typefaces from the app's assets by index into FONT_PATHS. Each one is kept in a
 * static SparseArray, so later requests for the same index reuse the loaded Typeface.
 */
package app.util2;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.widget.TextView;

/**
 * This class loads font or supplies the font
 */
public class FontLoader {

    public static final String[] FONT_PATHS = {
            "fonts/Roboto-Regular.ttf",
            "fonts/Roboto-Bold.ttf",
            "fonts/Roboto-Italic.ttf",
            "fonts/Roboto-Medium.ttf"
    };

    public static final SparseArray<Typeface> typefaceCache = new SparseArray<>();

    /**
     * getTypeface is called once per non-null view, but after the first load it is answered from
     * the cache.
     */
    public static void applyTypeface(Context context, int type, TextView... views) {
        for (TextView view : views)
            if (view != null)
                view.setTypeface(getTypeface(context, type));
    }

    /**
     * Returns the supplied font type or the default one if the supplied type is non-existent
     */
    public static Typeface getTypeface(Context context, int type) {
        // Valid indices run from 0 to 3; for example, -1 or 5 falls back to Regular at index 0.
        if (type < 0 || type > FONT_PATHS.length - 1) {
            return getDefaultTypeface(context);
        } else {
            Typeface typeface = typefaceCache.get(type, null);

            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getAssets(), FONT_PATHS[type]);
                typefaceCache.put(type, typeface);
            }

            return typeface;
        }
    }

    /**
     * Returns the default typeface
     */
    public static Typeface getDefaultTypeface(Context context) {
        // Uses cache slot 0, the same slot as getTypeface(context, 0), so both paths share one
        // loaded Regular font.
        Typeface typeface = typefaceCache.get(0, null);

        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), FONT_PATHS[0]);
            typefaceCache.put(0, typeface);
        }

        return typeface;
    }

}
