/*
 * Shows a grid of ambient sounds in which the row at expandedPosition is swapped for a volume
 * seek-bar row. getItemViewType picks the type, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder wires the row by its binding class. A tap on a cell records the cell's id
 * in playing and drives the SolviRioActivity found by unwrapping the context. It then fires both
 * callbacks and rebinds everything. The seek bar writes its value to the item and to the
 * activity's volume and player.
 */
package adapters

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.EffectItemBaseBinding
import app.binding.SeekBarBaseBinding
import com.gallanex.voiceeffects.soundchanger.R
import com.gallanex.voiceeffects.soundchanger.ui.voice_effect.SolviRioActivity
import model.AmbientEffect

/**
 * The ambient grid: a cell per sound and, at expandedPosition, the full-width volume row. A tap on
 * a cell plays that sound looping under the voice ("Normal" stops it) and reports the position.
 */
class AmbientEffectAdapter(
    private val context: Context,
    private val onItemClick: (Int) -> Unit,
    private val onItemToggle: (AmbientEffect) -> Unit,
    private val items: ArrayList<AmbientEffect>
) : RecyclerView.Adapter<AmbientEffectAdapter.Holder>() {
    /** Position of the volume row, -1 while none is shown. */
    var expandedPosition = -1
    /**
     * Id of the item whose active marker shows; starting at 0 means an item with id 0 shows as
     * marked before any tap.
     */
    private var playing = 0

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * With expandedPosition at -1 no position matches, so every row is a cell.
     */
    override fun getItemViewType(position: Int): Int = if (position == expandedPosition) 2 else 1

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // Any view type other than 1 gets the volume-row layout.
        val layout = if (viewType == 1) R.layout.item_effect else R.layout.item_adjustment_ambient
        return Holder(DataBindingUtil.inflate(LayoutInflater.from(context), layout, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        // The fragment's context wraps the screen
        val activity = generateSequence(context) { (it as? ContextWrapper)?.baseContext }.firstNotNullOfOrNull { it as? SolviRioActivity }
        if (binding is EffectItemBaseBinding) {
            binding.ivPhoto.setImageResource(item.icon)
            binding.tvTitle.text = item.name
            // Comparing ids rather than positions keeps the marker on the right item even when the
            // volume row shifts positions.
            binding.ivActive.visibility = if (item.id == playing) View.VISIBLE else View.INVISIBLE
            binding.root.setOnClickListener {
                // Set before the rebind below so this cell is the one drawn with the marker.
                playing = item.id
                // A sound of -1 means no sound: the activity's selection is cleared and its player
                // stopped instead of playing.
                if (item.sound == -1) {
                    activity?.selectedEffectRes = -1
                    activity?.mediaPlayer?.stop()
                } else {
                    activity?.playEffectSound(item.sound)
                }
                onItemToggle(item)
                // Read at tap time rather than captured at bind time, so it counts the volume row
                // if that sits before this cell.
                onItemClick(holder.bindingAdapterPosition)
                // Rebinds every row so the previous cell's marker hides and view types are
                // recomputed if the callbacks moved expandedPosition.
                notifyDataSetChanged()
            }
        } else if (binding is SeekBarBaseBinding) {
            // A max of 100 makes progress a percentage: progress 40 becomes volume 0.4f on both
            // channels.
            binding.seekBar.max = 100
            binding.seekBar.progress = item.volume
            binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Skips the progress set during binding and does nothing when no
                    // SolviRioActivity host was found.
                    if (!fromUser || activity == null) return
                    // Kept on the item so a later rebind restores the slider.
                    item.volume = progress
                    activity.volume = progress / 100f
                    activity.mediaPlayer?.setVolume(activity.volume, activity.volume)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
        }
    }
}
