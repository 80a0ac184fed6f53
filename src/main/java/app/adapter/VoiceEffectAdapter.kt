/*
 * Shows the effect grid, where getItemViewType turns the row at insertedPosition into the
 * adjustment row and onBindViewHolder wires each row by its binding class. The adapter only reads
 * insertedPosition, which is set from outside. Cells report taps through onSelect. The adjustment
 * row loads the values of the item at its own position into three seek bars through bindSeekBar,
 * and each user move is forwarded to onPitch, onRate or onAmplify.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.AdjustmentBaseBinding
import app.binding.EffectItemBaseBinding
import app.model.EffectItem
import com.gallanex.voiceeffects.soundchanger.R

/**
 * The effect grid: a cell per effect (view type 1) and, at insertedPosition, the full-width row of
 * pitch, rate and amplify seek bars (view type 2) for the effect tapped last.
 */
class VoiceEffectAdapter(
    private val context: Context,
    private val onSelect: (EffectItem, Int) -> Unit,
    private val onPitch: (Int) -> Unit,
    private val onRate: (Int) -> Unit,
    private val onAmplify: (Int) -> Unit,
    @JvmField val items: ArrayList<EffectItem>
) : RecyclerView.Adapter<VoiceEffectAdapter.Holder>() {
    /** Position of the adjustment row, -1 while none is shown. */
    @JvmField
    var insertedPosition = -1

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * When insertedPosition is -1 no row matches, so all rows are cells.
     */
    override fun getItemViewType(position: Int): Int = if (position == insertedPosition) 2 else 1

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // Any view type other than 1 gets the adjustment layout.
        val layout = if (viewType == 1) R.layout.item_effect else R.layout.item_adjustment_effect
        return Holder(DataBindingUtil.inflate(LayoutInflater.from(context), layout, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        if (binding is EffectItemBaseBinding) {
            binding.ivPhoto.setImageResource(item.icon)
            binding.tvTitle.text = item.name
            // Driven by the item's own flag, so the marker changes only after items are updated
            // and rebound.
            binding.ivActive.visibility = if (item.selected) View.VISIBLE else View.INVISIBLE
            // The effect's place in the grid without the adjustment row, as the fragment's lists count it
            binding.root.setOnClickListener {
                val position = holder.bindingAdapterPosition
                // With insertedPosition 2, a tap at 5 reports 4 and a tap at 1 reports 1; with -1
                // the range is empty and the position passes through unchanged.
                onSelect(item, if (insertedPosition in 0 until position) position - 1 else position)
            }
        } else if (binding is AdjustmentBaseBinding) {
            // Pitch runs from -12 to 12, rate from -50 to 150 and amplify from 0 to 200, each
            // starting from the item's stored value.
            bindSeekBar(binding.sbPitch, -12, 12, item.value, onPitch)
            bindSeekBar(binding.sbSpeed, -50, 150, item.rate, onRate)
            bindSeekBar(binding.sbAmplify, 0, 200, item.amplify, onAmplify)
        }
    }

    private fun bindSeekBar(seekBar: SeekBar, min: Int, max: Int, value: Int, action: (Int) -> Unit) {
        // Cleared first so setting the range and progress cannot reach a listener left on a
        // recycled bar by an earlier bind.
        seekBar.setOnSeekBarChangeListener(null)
        seekBar.min = min
        seekBar.max = max
        // Set after min and max so the value is clamped into the new range; a rate of 170 would
        // show as 150.
        seekBar.progress = value
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user moves are forwarded, and in the bar's own units, such as -3 for pitch.
                if (fromUser) action(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }
}
