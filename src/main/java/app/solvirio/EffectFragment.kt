/*
 * Shows voice effects in a three-column grid and lets a tapped effect be copied into the list
 * directly below its row. observeData builds the fixed effect list, hands that same list to a
 * VoiceEffectAdapter together with callback objects built from this fragment, and asks the host
 * activity to apply the normal effect. loadAllEffects stores the view model's effect list, and
 * insertEffect reads that list by the tapped position. insertEffect therefore needs observeData to
 * have set the adapter and loadAllEffects to have filled allEffects first.
 */
package app.solvirio

import android.annotation.SuppressLint
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.VoiceEffectAdapter
import app.binding.EffectListBaseBinding
import app.model.EffectItem
import extensions.hide
import extensions.show
import com.gallanex.voiceeffects.soundchanger.R
import com.gallanex.voiceeffects.soundchanger.ui.voice_effect.SolviRioActivity
import com.gallanex.voiceeffects.soundchanger.ui.voice_effect.effect.EffectViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EffectFragment : SolviRioBaseFragment<EffectListBaseBinding>() {
    /**
     * Used both for the grid's column count and for the row arithmetic in insertEffect, so both
     * stay consistent only while this one value drives them.
     */
    private val spanCount: Int = 3
    private val viewModel: EffectViewModel by viewModels()
    /**
     * The adapter holds this exact list instance, so insertEffect's add shows up after
     * notifyDataSetChanged; reassigning the field after observeData would leave the adapter on the
     * old list.
     */
    @JvmField
    var effects = arrayListOf<EffectItem>()
    /**
     * Indexed by the tapped position in insertEffect, so it must have at least as many entries as
     * effects; an empty list makes that lookup throw.
     */
    private var allEffects = arrayListOf<EffectItem>()
    /**
     * Stays null until observeData runs, and then the safe-call check in insertEffect compares
     * null with -1, which is false, so nothing is inserted.
     */
    @JvmField
    var adapter: VoiceEffectAdapter? = null
    @SuppressLint("NotifyDataSetChanged")
    override fun loadAllEffects() {
        // The as cast throws ClassCastException if the view model's list is not an ArrayList.
        allEffects = viewModel.allEffect as ArrayList<EffectItem>
    }

    @SuppressLint("NotifyDataSetChanged")
    fun insertEffect(position: Int) {
        // Only inserts when insertedPosition is -1, so at most one extra item is added until the
        // selection is reset elsewhere.
        if (adapter?.insertedPosition == -1) {
            // Insert right after the grid row that holds the tapped item
            var insertAt = (position / spanCount + 1) * spanCount
            // For example, with the 32 built entries, tapping position 30 or 31 gives (10 + 1) * 3
            // = 33, one past the last valid add index, so it becomes 32 and the copy is appended
            // at the end. Tapping position 4 gives (1 + 1) * 3 = 6, the start of the next row.
            if(insertAt==(effects.size+1)){
                insertAt -= 1
            }
            // Recording the index here also closes the -1 gate above, so later taps do nothing.
            adapter?.insertedPosition = insertAt
            // The inserted item comes from allEffects, not effects, so it is a separate entry
            // looked up at the same index.
            effects.add(insertAt,allEffects[position])
            // Every item after insertAt shifts by one, so the whole list is refreshed.
            adapter?.notifyDataSetChanged()
            // Scrolls to the new entry, which may sit below the visible rows.
            binding.rclEffect.scrollToPosition(insertAt)
        }
    }
    override fun layoutId(): Int {
        return R.layout.fragment_effect
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun observeData() {
        lifecycleScope.launch {
            // The progress view is shown before the list is built and hidden after the block below
            // finishes.
            binding.progress.show()
            // lifecycleScope already runs on the main dispatcher, so this keeps the list and view
            // setup on the main thread.
            withContext(Dispatchers.Main) {
                // Only the first entry, Normal, passes true as its last argument. This matches
                // selectedPosition starting at INITIAL_POSITION 0 and the Normal effect applied
                // below.
                effects = arrayListOf(
                    EffectItem(
                        EffectViewModel.NORMAL_EFFECT, R.drawable.ic_normal, "Normal",0,0,100,true
                    ),
                    EffectItem(
                        EffectViewModel.GIRL_EFFECT,  R.drawable.ic_girl,"Girl",4,20,100,false
                    ),
                    EffectItem(
                        EffectViewModel.CAVE_EFFECT,  R.drawable.ic_cave,"Cave",0,0,100,false
                    ),
                    EffectItem(
                        EffectViewModel.MONSTER_EFFECT,  R.drawable.ic_monster,"Monster",-10,-25,100,false
                    ),
                    EffectItem(
                        EffectViewModel.NERVOUS_EFFECT,  R.drawable.ic_nervous,"Nervous",1,50,100,false
                    ),
                    EffectItem(
                        EffectViewModel.DRUNK_EFFECT,  R.drawable.ic_drunk,"Drunk",-5,-45,100,false
                    ),
                    EffectItem(
                        EffectViewModel.SQUIRREL_EFFECT,  R.drawable.ic_squirrel,"Squirrel",12,150,100,false
                    ),
                    EffectItem(
                        EffectViewModel.CHILD_EFFECT,  R.drawable.ic_child,"Child",6,0,100,false
                    ),
                    EffectItem(
                        EffectViewModel.DEATH_VOICE_EFFECT,  R.drawable.ic_death,"Death",-5,-25,5,false
                    ),
                    EffectItem(
                        EffectViewModel.MAN_EFFECT,  R.drawable.ic_man,"Man",-10,20,100,false
                    ),
                    EffectItem(
                        EffectViewModel.GRAND_CANYON_EFFECT,  R.drawable.ic_grand_canyon,"Grand Canyon",0,-38,100,false
                    ),
                    EffectItem(
                        EffectViewModel.HEXAFLUORIDE_EFFECT,  R.drawable.ic_hexafluoride,"Hexafluoride",-8,0,100,false
                    ),
                    EffectItem(
                        EffectViewModel.BIG_ROBOT_EFFECT,  R.drawable.ic_big_robot,"Big Robot",-3,-6,100,false
                    ),
                    EffectItem(
                        EffectViewModel.TELEPHONE_EFFECT,  R.drawable.ic_telephone,"Telephone",0,0,100,false
                    ),
                    EffectItem(
                        EffectViewModel.EXTRATERRESTRIAL_EFFECT,  R.drawable.ic_extraterrestrial,"Extraterrestrial",4,-45,100,false
                    ),
                    EffectItem(
                        EffectViewModel.VOICE_IN_FACTORY_EFFECT,  R.drawable.ic_voice_in_factory,"Voice in factory",0,0,20,false
                    ),
                    EffectItem(
                        EffectViewModel.VILLAIN_EFFECT,  R.drawable.ic_villain,"Villain",-5,-15,10,false
                    ),
                    EffectItem(
                        EffectViewModel.ZOMBIE_EFFECT,  R.drawable.ic_zombie,"Zombie",-6,-55,100,false
                    ),
                    EffectItem(
                        EffectViewModel.MEGAPHONE_EFFECT,  R.drawable.ic_megaphone,"Megaphone",0,0,15,false
                    ),
                    EffectItem(
                        EffectViewModel.ALIEN_EFFECT,  R.drawable.ic_alien,"Alien",4,-10,100,false
                    ),
                    EffectItem(
                        EffectViewModel.SMALL_ALIEN_EFFECT,  R.drawable.ic_small_alien,"Small Alien",8,5,100,false
                    ),
                    EffectItem(
                        EffectViewModel.STORM_WIND_EFFECT,  R.drawable.ic_storm_wind,"Storm Wind",1,50,20,false
                    ),
                    EffectItem(
                        EffectViewModel.MOTORCYCLE_EFFECT,  R.drawable.ic_motorcycle,"Motorcycle",-1,0,100,false
                    ),
                    EffectItem(
                        EffectViewModel.MR_PANIC_EFFECT,  R.drawable.ic_mr_panic,"Mr Panic",3,30,100,false
                    ),
                    EffectItem(
                        EffectViewModel.DANCING_GHOST_EFFECT,  R.drawable.ic_dancing_ghost,"Dancing Ghost",-5,50,100,false
                    ),
                    EffectItem(
                        EffectViewModel.PARODY_EFFECT,  R.drawable.ic_parody,"Parody",0,0,100,false
                    ),
                    EffectItem(
                        EffectViewModel.BACK_CHIPMUNK_EFFECT,  R.drawable.ic_back_chipmunk,"Back Chipmunk",0,0,100,false
                    ),
                    EffectItem(
                        EffectViewModel.BASSO_SINGER_EFFECT,  R.drawable.ic_basso_singer,"Basso Singer",-4,0,100,false
                    ),
                    EffectItem(
                        EffectViewModel.TENOR_SINGER_EFFECT,  R.drawable.ic_tenor_singer,"Tenor Singer",6,0,100,false
                    ),
                    EffectItem(
                        EffectViewModel.ROBOT_EFFECT,  R.drawable.ic_robot,"Robot",3,5,10,false
                    ),
                    EffectItem(
                        EffectViewModel.AUTO_WAH_EFFECT,  R.drawable.ic_auto_wah,"Auto Wah",0,0,100,false
                    ),
                    EffectItem(
                        EffectViewModel.VOLUME_ENVELOPE_EFFECT,  R.drawable.ic_volume_envelope,"Volume Envelope",-1,0,100,false
                    ),
                )
                // Each callback wrapper receives this fragment, and the adapter gets the same
                // effects instance that insertEffect later mutates.
                adapter = VoiceEffectAdapter(requireContext(), EffectSelectAction(this@EffectFragment), PitchAction(this@EffectFragment),RateAction(this@EffectFragment),AmplifyAction((this@EffectFragment)), effects)
                binding.rclEffect.layoutManager =  GridLayoutManager(requireContext(), spanCount).apply {
                    // The span lookup also receives this fragment, so it can read the fragment's
                    // fields when sizing cells.
                    spanSizeLookup = SpanSizeLookup(this@EffectFragment)
                }
                binding.rclEffect.adapter = adapter
                // Casting to SolviRioActivity throws if the host is another activity. The catch
                // prints the error, and the grid stays set up.
                try{
                    (requireActivity() as SolviRioActivity).applyEffect(EffectViewModel.NORMAL_EFFECT,0,"Normal")
                }catch (e: Exception){
                    e.printStackTrace()
                }

            }
            // Runs after withContext returns, so the progress view is hidden only once the adapter
            // and layout manager are in place.
            binding.progress.hide()
        }
    }
    companion object {
        const val INITIAL_POSITION = 0
    }
    /**
     * Starts at 0, the index of the Normal entry, which is the one created with the selected flag
     * set.
     */
    @JvmField
    var selectedPosition: Int = INITIAL_POSITION
}
