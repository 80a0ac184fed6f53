/*
 * Shows each Language as a row of the item_language layout and sends every tap to clickListener.
 * The row's tick is drawn only from the item's selected flag, each time the row is bound.
 */
package language

import android.content.Context
import androidx.databinding.ViewDataBinding
import app.base.BaseListAdapter
import app.binding.LanguageItemBaseBinding
import com.gallanex.voiceeffects.soundchanger.R

/** The language list: flag, name and a radio button that shows the ticked entry; a tap reports it. */
class LanguageAdapter(
    private val context: Context,
    private val clickListener: (Language) -> Unit
) : BaseListAdapter<Language>() {

    @Suppress("UNCHECKED_CAST")
    fun getItems(): List<Language> = items as List<Language>

    /**
     * Replaces the list in place and redraws every row. Passing the list from getItems() empties
     * it, because that is the same list, which clear() empties before addAll copies from it.
     */
    fun setItems(list: List<Language>) {
        items.clear()
        items.addAll(list)
        notifyDataChanged()
    }

    fun notifyDataChanged() = notifyDataSetChanged()

    override fun getLayoutId(): Int = R.layout.item_language

    override fun bindItemData(viewDataBinding: ViewDataBinding, item: Language) {
        val binding = viewDataBinding as LanguageItemBaseBinding
        binding.imgLanguage.setImageResource(item.flag)
        binding.tvTitleLanguage.text = item.name
        binding.checkboxLanguage.isChecked = item.selected
        // The row and its radio button both report the tap. The adapter never changes selected, so
        // the caller must set it and call notifyDataChanged to move the tick.
        binding.root.setOnClickListener { clickListener(item) }
        binding.checkboxLanguage.setOnClickListener { clickListener(item) }
    }
}
