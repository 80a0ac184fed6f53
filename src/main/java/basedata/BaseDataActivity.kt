package basedata

import android.content.Context
import android.content.Intent
import androidx.databinding.ViewDataBinding
import base.BaseActivity
import com.gallanex.voiceeffects.soundchanger.ui.language.LanguageActivity
import com.gallanex.voiceeffects.soundchanger.ui.main.MainActivity
import com.gallanex.voiceeffects.soundchanger.ui.permission.PermissionActivity
import permissions.PermissionHelper

/**
 * Base of the splash screen: it schedules the way on, and openNextScreen picks where the app goes
 * next: Language on the first run (no language saved before this start), then Main when the permissions are
 * held, else Permission.
 */
abstract class BaseDataActivity<VB : ViewDataBinding> : BaseActivity<VB>() {
    /** Read before onCreate, where the locale setup saves the language it applies. */
    private var firstRun = false

    abstract fun scheduleNavigation()

    override fun attachBaseContext(newBase: Context) {
        firstRun = !newBase.getSharedPreferences("MY_PRE", MODE_PRIVATE).contains("KEY_LANGUAGE")
        super.attachBaseContext(newBase)
    }

    override fun setup() = scheduleNavigation()

    fun openNextScreen() {
        val target = when {
            firstRun -> LanguageActivity::class.java
            PermissionHelper.hasPermissions(this, *PermissionHelper.requiredPermissions()) -> MainActivity::class.java
            else -> PermissionActivity::class.java
        }
        startActivity(Intent(this, target))
        finish()
    }
}
