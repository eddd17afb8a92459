/*
 * Runs the splash screen's startup flow. On creation it asks the presenter to check connectivity,
 * and the presenter answers by triggering a configuration fetch. When the configuration arrives it
 * is saved and a two-stage logo animation starts. The first stage scales the logo and label up
 * from zero. When the logo finishes, the second stage slides the logo up, fades the label and
 * grows a circle, and the end of the logo's slide hides it and asks the presenter to route the
 * user.
 */
package com.selrino.provider.ui.splash

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.animation.AccelerateDecelerateInterpolator
import com.selrino.provider.base.activity.BaseActivityImpl
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.model.config.AppConfiguration
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.databinding.ActivitySplashBinding
import com.selrino.provider.utils.ActivityUtil
import com.selrino.provider.utils.extensions.hide
import com.selrino.provider.utils.extensions.show

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivityImpl<ActivitySplashBinding, SplashContract.View, SplashContract.Presenter>(), SplashContract.View {

    /**
     * Created when the activity is constructed, with the repository from Injection, so it is ready
     * before onCreate calls it.
     */
    override var presenter: SplashContract.Presenter = SplashPresenter(Injection.provideRepository())

    override fun onCheckInternetConnection() {
        presenter.getAppConfiguration()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Starts the chain. The configuration fetch only follows if a network is available;
        // otherwise a toast is shown and no animation or navigation happens.
        presenter.checkInternetConnection()
    }

    override fun onGetAppConfiguration(config: AppConfiguration?) {
        presenter.saveAppConfiguration(config)
        // With a null binding the animation is skipped, and since navigation is only triggered by
        // the animation's end action, the user then stays on this screen.
        if (binding != null) scaleContentView()
    }

    override fun redirectUserTo(clazz: Class<*>) {
        // Passes the extras this activity was launched with on to the chosen screen.
        ActivityUtil.goToWithFinishAffinity(this, clazz, intent?.extras)
    }

    override fun showError(error: MorniError) {
        showMessage(null, error.message, "TOAST")
    }

    override fun onBindView(): ActivitySplashBinding = ActivitySplashBinding.inflate(layoutInflater)

    override fun setUpViews(): ActivitySplashBinding? {
        return binding
    }

    override fun setOnClickListeners(): ActivitySplashBinding? {
        return binding
    }

    private fun scaleContentView() {
        binding?.apply {
            val duration = ANIMATION_TRANSITION

            // Show views
            logoImageView.show()
            logoLabel.show()

            // Set scale to 0
            logoImageView.scaleX = 0f
            logoImageView.scaleY = 0f

            logoLabel.scaleX = 0f
            logoLabel.scaleY = 0f

            // Animate views
            logoImageView.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(duration)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .withEndAction { performShowAnimation() }
                .start()

            logoLabel.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(duration)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .start()
        }
    }

    private fun performShowAnimation() {
        binding?.apply {
            val duration = ANIMATION_ALPHA

            // Scale factor for the circle is the root's width plus height over the circle's
            // height. For example, a 1080x1920 root with a 200 px circle gives 3000 / 200 = 15.
            val scaleValue = (root.width + root.height) / circleView.height.toFloat()
            // Negative of the logo's top offset in its parent, so translationYBy moves it up to
            // the parent's top edge.
            val translationValue = -logoImageView.top.toFloat()

            // Animate views
            logoImageView.animate()
                .translationYBy(translationValue)
                .setDuration(duration)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .withEndAction { finalizeAnimation() }
                .start()

            logoLabel.animate()
                .alpha(0f)
                .setDuration(duration)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .start()

            // The circle runs 850 ms, longer than the 500 ms logo slide, so navigation starts
            // while the circle is still growing.
            circleView.animate()
                .alpha(1f)
                .scaleX(scaleValue)
                .scaleY(scaleValue)
                .setDuration(ANIMATION_SCALE)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .start()
        }
    }

    private fun finalizeAnimation() {
        binding?.logoImageView?.hide()
        presenter.navigateUser()
    }

    companion object {
        /**
         * Durations in milliseconds: 500 for the scale-up, 500 for the slide and fade, 850 for the
         * circle growth.
         */
        const val ANIMATION_TRANSITION = 500L
        const val ANIMATION_ALPHA = 500L
        const val ANIMATION_SCALE = 850L

        @JvmStatic
        fun onScaleContentEnd(activity: SplashActivity) = activity.performShowAnimation()

        @JvmStatic
        fun onShowAnimationEnd(activity: SplashActivity) = activity.finalizeAnimation()
    }
}
