package language

import android.content.SharedPreferences
import androidx.databinding.ViewDataBinding
import base.BaseActivity

/** Base of the language screen: prefs holds the saved KEY_LANGUAGE; data, then listeners. */
abstract class BaseLanguageActivity<VB : ViewDataBinding> : BaseActivity<VB>() {
    val prefs: SharedPreferences by lazy { getSharedPreferences("MY_PRE", MODE_PRIVATE) }

    abstract fun initData()

    abstract fun initListeners()

    override fun setup() = initData()

    override fun bindListeners() = initListeners()
}
