/*
 * Pages through a list of images in a ViewPager, one page per item. Each page inflates a layout,
 * loads the image URL into a zoomable PhotoView with Glide and shows the description only when it
 * is non-empty. Tapping the image reports the item to the callback and toggles the description.
 * The inflated root view is itself the page key: instantiateItem returns it, isViewFromObject
 * compares it by identity and destroyItem removes it.
 */
package app.preview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.callback.ValueCallback
import app.model2.ImageInfo
import app.resources.IdResources
import app.ui.LayoutIds
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView

class ImagePreviewAdapter(private val context: Context, private val items: List<ImageInfo>, private val listener: ValueCallback<ImageInfo>) :
    PagerAdapter() {

    override fun getCount(): Int {
        return items.size
    }


    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Identity comparison holds because instantiateItem returns the page view itself as its
        // key.
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        // attachToRoot is false because the view is added to the container explicitly before it is
        // returned.
        val view: View = layoutInflater.inflate(LayoutIds.item_preview, container, false)
        val photoView = view.findViewById<PhotoView>(IdResources.iv_preview)
        val tvImageDescriptionPreview = view.findViewById<TextView>(IdResources.tvImageDescription)

        Glide.with(context).load(items[position].imageUrl).into(photoView)

        if (items[position].imageDescription.isEmpty())
            tvImageDescriptionPreview.visibility = View.GONE
        else{
            tvImageDescriptionPreview.visibility = View.VISIBLE
            tvImageDescriptionPreview.text = items[position].imageDescription
        }
        photoView.setOnClickListener {
            onPreviewClick(this, position,tvImageDescriptionPreview,it);
        }

        container.addView(view)
        return view
    }

    private fun onPreviewClick(adapter: ImagePreviewAdapter, position: Int, tvDescription:TextView,view: View) {
       adapter.listener.accept(items[position])
        // Items with an empty description skip the toggle, so their label stays GONE as set when
        // the page was built.
        if (items[position].imageDescription.isNotEmpty()) {
            tvDescription.visibility =
                if (tvDescription.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
        }
    }


    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast requires the item_preview layout root to be a RelativeLayout; any other root
        // type would throw ClassCastException here.
        container.removeView(`object` as RelativeLayout)
    }

}
