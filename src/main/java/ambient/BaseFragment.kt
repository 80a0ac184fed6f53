package ambient

import androidx.databinding.ViewDataBinding
import app.solvirio.SolviRioBaseFragment

/**
 * Base of the ambient tab under the names it uses: layoutId, loadEffects and observerData are the
 * injectable fragment base's layout, load and observe hooks.
 */
abstract class BaseFragment<VB : ViewDataBinding> : SolviRioBaseFragment<VB>() {
    abstract val layoutId: Int

    abstract fun loadEffects()

    abstract fun observerData()

    override fun layoutId(): Int = layoutId

    override fun loadAllEffects() = loadEffects()

    override fun observeData() = observerData()
}
