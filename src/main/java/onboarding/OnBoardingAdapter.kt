/*
 * Binds the onboarding pages in a BaseListAdapter. Each row uses the item_on_boarding layout,
 * shows the item's image resource and fills its text view from a string resource id.
 */
package onboarding

import androidx.databinding.ViewDataBinding
import app.base.BaseListAdapter
import app.binding.GuideItemBaseBinding
import com.gallanex.voiceeffects.soundchanger.R
import model.OnBoardingItem

/** The onboarding pages: each shows its picture and its text. */
class OnBoardingAdapter : BaseListAdapter<OnBoardingItem>() {
    override fun getLayoutId(): Int = R.layout.item_on_boarding

    override fun bindItemData(viewDataBinding: ViewDataBinding, item: OnBoardingItem) {
        // The cast holds only while getLayoutId names a layout that generates
        // GuideItemBaseBinding.
        val binding = viewDataBinding as GuideItemBaseBinding
        binding.imgGuide.setImageResource(item.image)
        binding.tvTitle.setText(item.description)
    }
}
