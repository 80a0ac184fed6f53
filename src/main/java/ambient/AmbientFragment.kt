/*
 * Shows the ambient background effects as a three-column grid and lets the user expand or toggle
 * them. observerData builds the displayed list and its adapter, which takes two callbacks: a
 * selection callback that calls insertEffectAt, and a toggle callback that flips an effect and
 * reports it to the view model's spatial effect manager. insertEffectAt reads allEffects, which
 * loadEffects fills, so loadEffects must run before any selection arrives. The adapter's
 * expandedPosition is shared state: insertEffectAt sets it, and the grid's span lookup reads it to
 * give that item a whole row.
 */
package ambient

import adapters.AmbientEffectAdapter
import android.annotation.SuppressLint
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.gallanex.voiceeffects.soundchanger.R
import com.gallanex.voiceeffects.soundchanger.ui.voice_effect.ambient.AmbientViewModel
import app.binding.BackgroundListBaseBinding
import extensions.hide
import extensions.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.AmbientEffect
import androidx.lifecycle.lifecycleScope

class AmbientFragment : BaseFragment<BackgroundListBaseBinding>() {
    private lateinit var adapter: AmbientEffectAdapter
    private val viewModel: AmbientViewModel by viewModels()
    override val layoutId: Int
        get() = R.layout.fragment_ambient
    private var selectedIndex = DEFAULT_INDEX
    /**
     * The adapter is built with this list, and insertEffectAt adds to it before calling
     * notifyDataSetChanged.
     */
    private var displayedEffects: ArrayList<AmbientEffect> = ArrayList()
    private var allEffects: ArrayList<AmbientEffect> = ArrayList()
    /**
     * Sets the grid's column count; insertEffectAt also uses it to find where a row ends, and the
     * expanded item spans all of it.
     */
    private val spanCount = 3
    companion object {
        const val DEFAULT_INDEX = 0
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun loadEffects() {
        // Makes sure the view model is created before the list is built
        viewModel
        // Each entry's id equals its index here, so allEffects[index] pairs with the displayed
        // entry of the same id; entry 0 carries -1 where the others carry a raw sound resource.
        allEffects = arrayListOf(
            AmbientEffect(0, -1),
            AmbientEffect(1, R.raw.alarm),
            AmbientEffect(2, R.raw.birds),
            AmbientEffect(3, R.raw.cars_on_street),
            AmbientEffect(4, R.raw.cat),
            AmbientEffect(5, R.raw.chirldren_playing),
            AmbientEffect(6, R.raw.dog_bark),
            AmbientEffect(7, R.raw.door_bell),
            AmbientEffect(8, R.raw.fart),
            AmbientEffect(9, R.raw.fireworks),
            AmbientEffect(10, R.raw.heavy_rain),
            AmbientEffect(11, R.raw.police_siren),
            AmbientEffect(12, R.raw.sea),
            AmbientEffect(13, R.raw.snoring),
            AmbientEffect(14, R.raw.strong_wind),
            AmbientEffect(15, R.raw.summer_night),
            AmbientEffect(16, R.raw.tiger),
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun insertEffectAt(index: Int) {
        // Insertion happens only once the adapter exists and nothing is expanded (-1); a selection
        // made while an item is already expanded does nothing here.
        if (::adapter.isInitialized && adapter.expandedPosition == -1) {
            // Finds the index that starts the row after the clicked item's row; for example, index
            // 4 gives (4 / 3 + 1) * 3 = 6.
            var position = (index / spanCount + 1) * spanCount
            // For index 16 in the 17-item list the formula gives 18, one past the end, which
            // ArrayList.add would reject; stepping back to 17 appends the item instead.
            if (position == displayedEffects.size + 1) {
                position -= 1
            }
            // Set before notifying, so that when the grid lays out again the span lookup already
            // gives the new item the full row.
            adapter.expandedPosition = position
            displayedEffects.add(position, allEffects[index])
            adapter.notifyDataSetChanged()
            // Brings the inserted item into view, since it may fall below the visible rows.
            binding.rclBackground.scrollToPosition(position)
        }
    }
    override fun observerData() {
        // The progress indicator stays visible until the list, the adapter and the layout manager
        // are all in place.
        lifecycleScope.launch {
            binding.progress.show()
            withContext(Dispatchers.Main) {
                // Makes sure the view model is created before the list is built
                viewModel
                // Each entry gives an id, an icon, a label, the value 50, a raw sound (-1 for
                // entry 0) and an enabled flag; only entry 0 starts enabled.
                displayedEffects = arrayListOf(
                    AmbientEffect(
                        0,
                        R.drawable.ic_ambient_normal,
                        "Normal",
                        50,
                        -1,
                        true
                    ),
                    AmbientEffect(1, R.drawable.ic_ambient_alarm, "Alarm", 50, R.raw.alarm, false),
                    AmbientEffect(
                        2, R.drawable.ic_ambient_bird, "Bird", 50, R.raw.birds, false
                    ),
                    AmbientEffect(
                        3,
                        R.drawable.ic_ambient_car_on_street,
                        "Car On Street",
                        50,
                        R.raw.cars_on_street,
                        false
                    ),
                    AmbientEffect(4, R.drawable.ic_ambient_cat, "Cat", 50, R.raw.cat, false),
                    AmbientEffect(
                        5,
                        R.drawable.ic_ambient_children_playing,
                        "Children Playing",
                        50,
                        R.raw.chirldren_playing,
                        false
                    ),
                    AmbientEffect(
                        6,
                        R.drawable.ic_ambient_dog_bark,
                        "Dog Bark",
                        50,
                        R.raw.dog_bark,
                        false
                    ),
                    AmbientEffect(
                        7,
                        R.drawable.ic_ambient_door_bell,
                        "Door Bell",
                        50,
                        R.raw.door_bell,
                        false
                    ),
                    AmbientEffect(8, R.drawable.ic_ambient_fart, "Fart", 50, R.raw.fart, false),
                    AmbientEffect(
                        9,
                        R.drawable.ic_ambient_fireworks,
                        "Fireworks",
                        50,
                        R.raw.fireworks,
                        false
                    ),
                    AmbientEffect(
                        10,
                        R.drawable.ic_ambient_heavy_rain,
                        "Heavy Rain",
                        50,
                        R.raw.heavy_rain,
                        false
                    ),
                    AmbientEffect(
                        11,
                        R.drawable.ic_ambient_police_siren,
                        "Police Siren",
                        50,
                        R.raw.police_siren,
                        false
                    ),
                    AmbientEffect(12, R.drawable.ic_ambient_sea, "See", 50, R.raw.sea, false),
                    AmbientEffect(
                        13, R.drawable.ic_ambient_snoring, "Snoring", 50, R.raw.snoring, false
                    ),
                    AmbientEffect(
                        14,
                        R.drawable.ic_ambient_strong_wind,
                        "Strong Wind",
                        50,
                        R.raw.strong_wind,
                        false
                    ),
                    AmbientEffect(
                        15,
                        R.drawable.ic_ambient_summer_night,
                        "Summer Night",
                        50,
                        R.raw.summer_night,
                        false
                    ),
                    AmbientEffect(16, R.drawable.ic_ambient_tiger, "Tiger", 50, R.raw.tiger, false),
                )
                // The first callback records the selected index and expands that item; the second
                // toggles an effect.
                adapter = AmbientEffectAdapter(requireContext(), { index ->
                    selectedIndex = index
                    insertEffectAt(index)
                }, { effect ->
                    if (effect.id != 0) {
                        // Entry 0 is never toggled; every other entry flips isEnabled and passes
                        // the new state to the spatial effect manager by id.
                        effect.isEnabled = !effect.isEnabled
                        viewModel.spatialEffectManager.setEnabled(effect.id, effect.isEnabled)
                    }
                }, displayedEffects)
                binding.rclBackground.layoutManager =
                    GridLayoutManager(requireContext(), spanCount).apply {
                        // This lookup runs whenever the grid lays out items and reads
                        // adapter.expandedPosition each time, so later changes to it take effect
                        // after the next notify.
                        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(position: Int): Int {
                                // The expanded item takes all 3 columns; every other item takes
                                // one.
                                return if (position == adapter.expandedPosition) spanCount else 1
                            }
                        }
                    }
                // The adapter is attached only after the layout manager, so the first layout
                // already uses the custom span lookup.
                binding.rclBackground.adapter = adapter
            }
            // Runs only after the withContext block returns, once the grid is set up.
            binding.progress.hide()
        }
    }
}
