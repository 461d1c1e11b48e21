/*
 * Draws a circular avatar for a contact. The view's drawable is turned into a bitmap, then shaped
 * or tinted according to isDefault and the first character of identifier. The result is cached
 * under identifier and reused on later draws. onDraw checks the cache first and calls createAvatar
 * only on a miss. createAvatar uses pickColor for a stable color per identifier and
 * drawMaskedBitmap for the tinted cases. identifier and isDefault must be set before the first
 * draw for an identifier, since the cache key ignores everything else.
 */
package com.dorrafen.application.presentation.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableKt;

import com.dorrafen.application.R;

import app.util2.BitmapCache;

/**
 * Image view that draws a contact avatar as a circle: a colored tile with the
 * identifier's initial, or the drawable tinted, cached per identifier.
 */
public final class ContactPictureView extends AppCompatImageView {
  /**
   * Fixed number of tile colors, used as the modulus in pickColor; it is not read from the color
   * array.
   */
  public final int colorCount;

  public String getKey() {
    return key;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public String key;

  public void setDefault(boolean aDefault) {
    isDefault = aDefault;
  }

  public boolean isDefault;

  public String getIdentifier() {
    return identifier;
  }

  public void setIdentifier(String identifier) {
    this.identifier = identifier;
  }

  public String identifier;
  /**
   * Loaded once in the constructor and kept for the view's life; pickColor indexes into it.
   */
  public final TypedArray colors;
  /**
   * Reused scratch rect that getTextBounds fills when the initial is centered vertically.
   */
  public final Rect textBounds;
  public final int fontSize;
  public ContactPictureView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);

    colorCount = 14;
    colors = getContext().getResources().obtainTypedArray(R.array.letter_tile_colors);
    fontSize = getContext().getResources()
            .getDimensionPixelSize(R.dimen.tile_letter_font_size);
    textBounds = new Rect();
  }

  /**
   * Scales mask to bitmapSrc's size, recolors it to maskpaint's current color through a SRC_IN
   * filter and paints it onto bitmapSrc itself, then returns that same bitmap. It then changes
   * maskpaint's color and xfermode, so callers reset the xfermode afterwards, as createAvatar does
   * with SRC_OVER.
   */
  public final Bitmap drawMaskedBitmap(Bitmap mask, Bitmap bitmapSrc, Paint maskpaint) {
    Rect destRect = new Rect(0, 0, bitmapSrc.getWidth(), bitmapSrc.getHeight());

    Paint p = new Paint();
    p.setColorFilter(new PorterDuffColorFilter(maskpaint.getColor(), PorterDuff.Mode.SRC_IN));
    Canvas c = new Canvas(bitmapSrc);
    c.drawBitmap(mask, new Rect(0, 0, mask.getWidth(), mask.getHeight()), destRect, p);

    maskpaint.setColor(pickColor(""));
    maskpaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    return bitmapSrc;
  }

  /**
   * Produces a new minSize-by-minSize bitmap; the input is first scaled to a square of that side,
   * so a non-square drawable is stretched.
   */
  public final Bitmap createAvatar(Bitmap bitmap1, int minSize) {

    Paint mPaint = new Paint();
    mPaint.setAntiAlias(true);
    mPaint.setFilterBitmap(true);
    mPaint.setDither(true);
    mPaint.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
    mPaint.setColor(0xffffffff);
    mPaint.setTextAlign(Paint.Align.CENTER);

    final Bitmap bitmap = Bitmap.createScaledBitmap(bitmap1, minSize,
            minSize,
            false);

    final Bitmap circleBitmap =
            Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    final Canvas c = new Canvas(circleBitmap);
    final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

    // For default avatars, a letter initial gets a colored circle with the uppercase letter, and a
    // digit gets the drawable tinted with the identifier's color. Anything else, including an
    // empty or null identifier, gets the drawable tinted gray.
    if (isDefault) {
      if (identifier != null) {

        if (!identifier.isEmpty() && this.isLetter(identifier.charAt(0))) {

          String tileLetter = String.valueOf(Character.toUpperCase(identifier.charAt(0)));
          mPaint.setColor(pickColor(identifier));
          mPaint.setTextSize(fontSize);
          // Measures only the first character so that half its height can be added to the vertical
          // center to place the baseline; the text position uses the view's size, while the circle
          // uses the bitmap's.
          mPaint.getTextBounds(identifier, 0, 1, textBounds);
          c.drawCircle((bitmap.getWidth() / 2) + 0.7f, (bitmap.getHeight() / 2) + 0.7f,
                  (bitmap.getWidth() / 2) + 0.1f, mPaint);
          mPaint.setColor(0xffffffff);
          c.drawText(tileLetter, 0, 1,
                  0 + getWidth() / 2,
                  0 + getHeight() / 2 + (textBounds.bottom - textBounds.top) / 2, mPaint);
        } else if (!identifier.isEmpty() && identifier.charAt(0) >= '0' && identifier.charAt(0) <= '9') {
          mPaint.setColor(pickColor(identifier));
          drawMaskedBitmap(bitmap1, bitmap, mPaint);
          mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
          c.drawBitmap(bitmap, rect, rect, mPaint);
        } else {
          mPaint.setColor(ContextCompat.getColor(getContext(), R.color.todo_gray));

          drawMaskedBitmap(bitmap1, bitmap, mPaint);
          mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
          c.drawBitmap(bitmap, rect, rect, mPaint);
        }
      } else {

        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.todo_gray));
        drawMaskedBitmap(bitmap1, bitmap, mPaint);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        c.drawBitmap(bitmap, rect, rect, mPaint);
      }
    } else {
      c.drawCircle((bitmap.getWidth() / 2) + 0.7f, (bitmap.getHeight() / 2) + 0.7f,
              (bitmap.getWidth() / 2) + 0.1f, mPaint);

      // On the non-default path the plain circle is drawn first, and SRC_IN then keeps bitmap
      // pixels only inside the circle, which clips the picture round.
      mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

      c.drawBitmap(bitmap, rect, rect, mPaint);

    }

    return circleBitmap;
  }


  /**
   * Accepts ASCII letters only; accented letters and other alphabets fall to the gray branch in
   * createAvatar.
   */
  public final boolean isLetter(char c) {
    return c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z';
  }


  /**
   * Maps key to one of colorCount colors through its hash, so the same key always gets the same
   * color; e.g. a hash of -30 gives 30 % 14 = 2, the third color. Black is the fallback when the
   * array holds no color at that index.
   */
  public final int pickColor(String key) {
    final int color = Math.abs(key.hashCode()) % colorCount;
    return colors.getColor(color, 0xFF000000);
  }

  @Override
  public void onDraw(Canvas canvas) {
    final Drawable drawable = getDrawable();
    if (drawable == null) {
      return;
    }

    // Skips drawing until the view has a size, since minSize comes from the width.
    if (getWidth() == 0 || getHeight() == 0) {
      return;
    }

    final Bitmap bitmap = DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(),
            drawable.getIntrinsicHeight(), null).copy(Bitmap.Config.ARGB_8888, true);

    int minSize = getWidth();
    // A null identifier is looked up and stored under an empty key, so every such view shares one
    // cached avatar.
    Bitmap bitmap1 = BitmapCache.companion.getInstance().get(identifier != null ? identifier : "");
    if (bitmap1 != null)
      canvas.drawBitmap(bitmap1, 0, 0, null);
    else {
      // Built and cached only on a miss; a later change of drawable or isDefault for an identifier
      // already cached does not show while the cache holds that entry.
      Bitmap bitmap2 = createAvatar(bitmap, minSize);
      BitmapCache.companion.getInstance().put(getIdentifier() != null ? getIdentifier() : "", bitmap2);
      canvas.drawBitmap(bitmap2, 0, 0, null);
    }
  }
}
