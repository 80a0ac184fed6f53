package base

import android.os.Bundle
import androidx.databinding.ViewDataBinding

/**
 * The data-bound screen base under the names some screens use: the layout comes from getLayoutId,
 * setup and bindListeners run as the views and listeners hooks of app.base.BaseActivity. It is
 * injectable, as the voice effect screen that hosts Hilt fragments must be.
 */
abstract class BaseActivity<VB : ViewDataBinding> : zalvotec.ui.InjectableBindingActivity<VB>() {
    abstract fun getLayoutId(): Int

    override fun getLayoutResId(): Int = getLayoutId()

    open fun setup() {}

    open fun bindListeners() {}

    override fun initViews() = setup()

    override fun onViewReady() = bindListeners()

    fun navigate(bundle: Bundle?, activityClass: Class<*>) = startActivityWithSlide(bundle, activityClass)

    fun goBack() = finishWithSlideOut()
}
