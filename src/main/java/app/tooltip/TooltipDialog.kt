/*
 * A full-screen, transparent-window dialog shows a titled tooltip bubble next to an anchor point,
 * over a shaded backdrop. The constructor inflates the layout and records the parent activity's
 * content-view size, so that activity must already be laid out; otherwise the sizes are zero and
 * the backdrop bitmap cannot be created. Callers chain the text setters and setAnchor, then call
 * show(). show() paints the backdrop before the window appears. The backdrop is a plain shade, or
 * a dark shade with snapshots of the views in shadedViews drawn at their on-screen positions.
 */
package app.tooltip

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dorrafen.application.R

class TooltipDialog(context: Context, parentActivity: Activity, //use the passed-in theme
                    defStyle: Int = R.style.TooltipDialogTheme) : Dialog(context, defStyle) {
    private var titleView: TextView
    private var contentView: TextView
    private var subtitleView: TextView
    private var topArrow: ImageView
    private var bottomArrow: ImageView
    private var container: ViewGroup
    private var contentLayout: RelativeLayout
    private val shadedViews = ArrayList<View>()
    /**
     * Arrow width in pixels (15dp), halved later so the arrow's centre lands on the anchor.
     */
    private var arrowWidth = 0
    private val viewUtils = ViewUtils
    private var usableHeight = 0
    private var usableWidth = 0
    /**
     * Height of the screen not covered by the content view; it converts screen Y coordinates into
     * content coordinates, e.g. screen 1920 and content 1776 give 144.
     */
    private var bottomOffset = 0
    private var listener: DismissListener? = null

    init {
        arrowWidth = viewUtils.dpToPx(context, 15f)
        setContentView(R.layout.tootip_dialog)
        contentLayout = findViewById<RelativeLayout>(R.id.tooltip_dialog_content_view)
        container = findViewById<ViewGroup>(R.id.container)
        topArrow = findViewById<ImageView>(R.id.tooltip_top_arrow)
        bottomArrow = findViewById<ImageView>(R.id.bottom_arrow)
        titleView = findViewById<TextView>(R.id.title)
        contentView = findViewById<TextView>(R.id.tooltip_content)
        subtitleView = findViewById<TextView>(R.id.tooltip_subtitle)
        val usableView = parentActivity.getWindow().findViewById<View>(android.R.id.content)
        usableHeight = usableView.getHeight()
        usableWidth = usableView.getWidth()
        bottomOffset = viewUtils.getScreenHeight(context) - usableHeight
        // The window fills the screen with a transparent background, so the backdrop set on
        // contentLayout is the only shading visible.
        if (getWindow() != null) getWindow()!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        if (getWindow() != null) getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Перехватываем клик на экране, чтобы закрыть
        container.setOnClickListener(View.OnClickListener {
            // Only a tap on the bubble container notifies the listener; a tap on the backdrop
            // dismisses silently.
            if (listener != null) listener!!.onDismiss()
            dismiss()
        })
        // закрываем по клику на вью
        contentLayout.setOnClickListener(View.OnClickListener { dismiss() })
    }

    /**
     * Splits the width into thirds. With usableWidth 1080, anchorX above 720 gives a 30dp left
     * margin and no right margin, below 360 gives the reverse, and otherwise both margins equal
     * the dimension resource. That resource is divided by density here because dpToPx multiplies
     * it back.
     */
    fun setHorizontalAnchor(anchorX: Int) {
        val margin: Float = context.getResources()
                .getDimension(R.dimen.tooltip_dialog_activity_margin) / context.getResources().getDisplayMetrics().density
        var margin_left = margin
        var margin_right = 0f

        // От каких боков отодвигаем вьюху, либо по центру
        if (anchorX > usableWidth - usableWidth / 3) {
            margin_left = 30f
        } else if (anchorX < usableWidth / 3) {
            margin_left = 0f
            margin_right = 30f
        } else {
            margin_right = margin
        }
        val lp = container.getLayoutParams() as RelativeLayout.LayoutParams
        lp.leftMargin = viewUtils.dpToPx(context, margin_left)
        lp.rightMargin = viewUtils.dpToPx(context, margin_right)
        container.setLayoutParams(lp)
    }

    fun setTooltipContent(content: String): TooltipDialog {
        contentView.setText(content)
        return this
    }

    fun showShadedViews() {
        val bitmap = Bitmap.createBitmap(usableWidth, usableHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        canvas.drawColor(ContextCompat.getColor(context, R.color.tooltip_background_shade_dark))
        for (view in shadedViews) {
            val shadedBitmap = viewUtils.captureView(view)
            val viewCoordinates = IntArray(2)
            view.getLocationOnScreen(viewCoordinates)
            // Each snapshot is copied at its screen position shifted up by bottomOffset, matching
            // the content-sized bitmap.
            canvas.drawBitmap(shadedBitmap, Rect(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight()), Rect(viewCoordinates.get(0), viewCoordinates.get(1) - bottomOffset, viewCoordinates.get(0) + view.getMeasuredWidth(), viewCoordinates.get(1) + view.getMeasuredHeight() - bottomOffset), null)
        }
        contentLayout.setBackground(BitmapDrawable(context.resources, bitmap))
    }

    fun showDefaultShade() {
        val b = Bitmap.createBitmap(usableWidth, usableHeight, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)
        c.drawColor(ContextCompat.getColor(context, R.color.tooltip_background_shade_default))
        contentLayout.setBackground(BitmapDrawable(context.resources, b))
    }

    /**
     * Anchors in the right half align the arrow to the right edge. For example, width 1080,
     * arrowWidth 45 and anchorX 900 give rightMargin 1080 - 900 - 22 = 158.
     */
    fun placeArrow(arrow: ImageView, anchorX: Int) {
        val lp = arrow.getLayoutParams() as RelativeLayout.LayoutParams
        // Если вьюха ляжет за экран - смещаем вправо
        if (anchorX > usableWidth / 2) {
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            lp.rightMargin = usableWidth - anchorX - arrowWidth / 2
        } else {
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            lp.leftMargin = anchorX - arrowWidth / 2
        }
        arrow.setLayoutParams(lp)
        arrow.setVisibility(View.VISIBLE)
    }

    /**
     * anchorY is a screen coordinate, and a negative anchorX skips the arrow. With usableHeight
     * 1776 and bottomOffset 144, the threshold is 1032. anchorY 1500 puts the bubble above the
     * anchor with bottomMargin 1776 - 1500 + 144 = 420, using the bottom arrow. Smaller values
     * hang it below, with topMargin anchorY - 144.
     */
    fun setAnchor(anchorX: Int, anchorY: Int): TooltipDialog {

        // Если вот необходимо сместить вьюхи влево или вправо
        val lp = container.getLayoutParams() as RelativeLayout.LayoutParams
        // lp is the same params object this call edits, so the horizontal margins survive the
        // setLayoutParams below.
        setHorizontalAnchor(anchorX)

        // Сдвигаем вьюху вверх или вниз
        if (anchorY > usableHeight / 2 + bottomOffset) {
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            lp.bottomMargin = usableHeight - anchorY + bottomOffset
            if (anchorX >= 0) placeArrow(bottomArrow, anchorX)
        } else {
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            lp.topMargin = anchorY - bottomOffset
            if (anchorX >= 0) placeArrow(topArrow, anchorX)
        }
        container.setLayoutParams(lp)
        return this
    }

    fun setDismissListener(listener: DismissListener): TooltipDialog {
        this.listener = listener
        return this
    }

    fun setTooltipSubtitle(subtitle: String): TooltipDialog {
        subtitleView.setText(subtitle)
        return this
    }

    fun setTooltipTitle(title: String): TooltipDialog {
        titleView.setText(title)
        return this
    }

    override fun show() {
        // The backdrop is rebuilt on every show, so it reflects the shaded views' current state.
        if (shadedViews.isNotEmpty()) showShadedViews() else showDefaultShade()
        super.show()
    }

    interface DismissListener {
        fun onDismiss()
    }


}
