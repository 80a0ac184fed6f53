package transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/** Fades and shrinks the onboarding pages as they move away from the centre. */
class OnBoardingPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val offset = 1f - abs(position).coerceAtMost(1f)
        page.alpha = 0.5f + 0.5f * offset
        page.scaleY = 0.85f + 0.15f * offset
    }
}
