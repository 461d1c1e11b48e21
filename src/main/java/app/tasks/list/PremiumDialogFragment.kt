/*
 * Presents a full-screen premium offer dialog listing five feature bullets and a subscribe button
 * labelled with a price. newInstance stores the price in the arguments and shows the dialog at
 * once; onCreate reads it back, onCreateView builds the views and keeps the toolbar, and
 * onViewCreated wires that toolbar. Subscribe and menu actions are reported to the host activity
 * through PremiumDialogListener, while close and menu actions dismiss the dialog.
 */
package app.tasks.list

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import app.ui.ids.ViewIds
import com.dorrafen.application.R

class PremiumDialogFragment : HiltSupportFragment() {

    companion object {
        /**
         * Shows the fragment itself under the tag "premium_dialog", so callers need not call show
         * again.
         */
        fun newInstance(fragmentManager: FragmentManager, priceText : String): PremiumDialogFragment {
            val fragment = PremiumDialogFragment()
            val args = Bundle()

            args.putString("priceText", priceText)
            fragment.arguments = args

            fragment.show(fragmentManager, "premium_dialog")
            return fragment
        }
    }

    private var toolbar: Toolbar? = null

    private var priceText : String? = null

    /**
     * The host activity must implement this, since both reporting handlers cast activity to it.
     */
    interface PremiumDialogListener {
        fun onSubscribeClicked()
        fun onMenuItemSelected()
    }

    private fun onSubscribeClick(view: View) {
        (activity as PremiumDialogListener).onSubscribeClicked()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Notifies the host before dismissing and returns true to mark the click consumed.
     */
    private fun onMenuItemClick(item: MenuItem): Boolean {
        (activity as PremiumDialogListener).onMenuItemSelected()
        dismiss()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null if the fragment was created without the priceText argument, which leaves the
        // subscribe button without text.
        priceText = arguments?.getString("priceText")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.premium_unlimited_layout, container, false)

        val listPoints = arrayListOf(
            getString(R.string.premium_feature_one),
            getString(R.string.premium_feature_two),
            getString(R.string.premium_feature_three),
            getString(R.string.premium_feature_four),
            getString(R.string.premium_feature_five)
        )

        val stringBuilder = SpannableStringBuilder().apply {
            listPoints.forEachIndexed { index, text ->
                val suffix = if (index < listPoints.size - 1) " \n\n" else ""

                append(
                    "  $text$suffix",
                    BulletSpan(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        view.findViewById<TextView>(ViewIds.premium_features).text = stringBuilder

        view.findViewById<TextView>(ViewIds.premium_subs_btn).apply {
            text = priceText
            setOnClickListener {onSubscribeClick(it)}
        }

        toolbar = view.findViewById(R.id.toolbar)

        return view
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog's window is available by this point; it makes the
        // dialog fill the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setWindowAnimations(R.style.DorrafenTheme_Slide)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar?.let {
            it.setNavigationOnClickListener {view -> onCloseClick(view) }
            it.title = ""
            it.inflateMenu(R.menu.premium_dialog_menu)
            it.setOnMenuItemClickListener { menuItem -> onMenuItemClick(menuItem) }
        }
    }
}
