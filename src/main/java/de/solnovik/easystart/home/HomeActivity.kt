/*
 * Hosts the home screen: it creates a per-activity injection component, injects its collaborators,
 * sets up the toolbar and the tabbed view pager, and passes pause and resume on to the
 * data-loading controller. It implements HomeScreenCallback by exposing the controller's update
 * streams, forwarding pull-to-refresh requests, and relaying local timer updates through its own
 * subject. The component lives from onCreate until it is released in onDestroy.
 */
package de.solnovik.easystart.home

import android.os.Bundle
import de.solnovik.easystart.R
import de.solnovik.easystart.call.Call
import de.solnovik.easystart.call.CallWithTimers
import de.solnovik.easystart.core.BaseActivity
import de.solnovik.easystart.core.baselayout.ToolbarAndTabLayoutBehaviour
import de.solnovik.easystart.databinding.ActivityHomeBinding
import de.solnovik.easystart.home.injection.HomeActivityComponent
import de.solnovik.easystart.injection.Injector
import de.solnovik.easystart.rating.RatingDialogFragment
import de.solnovik.easystart.timer.TimerBO
import javax.inject.Inject
import rx.Observable
import rx.subjects.PublishSubject

class HomeActivity : BaseActivity<ToolbarAndTabLayoutBehaviour, ActivityHomeBinding>(), HomeScreenCallback {

    @Inject
    lateinit var homeDataLoadingController: HomeDataLoadingController

    @Inject
    lateinit var viewPagerPresenter: ViewPagerPresenter

    @Inject
    lateinit var timerBO: TimerBO

    // Emits the call whose local timers were updated
    private var timersUpdateSubject: PublishSubject<Call>? = null

    override fun getBaseLayoutBehaviour(): Class<ToolbarAndTabLayoutBehaviour> {
        return ToolbarAndTabLayoutBehaviour::class.java
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.activity_home
    }

    /**
     * This looks the component up on each access, so it is usable only after
     * createHomeActivityComponent runs and before the component is released.
     */
    val activityComponent: HomeActivityComponent
        get() = Injector.getHomeActivityComponent(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The component must be created before the getter in the next line is read, and injection
        // must run before initViewPager, which uses the injected presenter.
        Injector.createHomeActivityComponent(this)
        activityComponent.inject(this)

        initToolbar()
        initViewPager()

        // Until this runs, getLocalTimersUpdatedSubject returns null; a PublishSubject passes on
        // only the items emitted after a subscriber joins.
        timersUpdateSubject = PublishSubject.create()
    }

    override fun onDestroy() {
        super.onDestroy()

        viewPagerPresenter.onDestroy()

        Injector.releaseHomeActivityComponent()
        // Resets the shared flag so that a later home screen can show the rating dialog again.
        RatingDialogFragment.dialogShown = false
    }

    override fun onPause() {
        super.onPause()

        homeDataLoadingController.onPause()
    }

    override fun onResume() {
        super.onResume()

        homeDataLoadingController.onResume()
    }

    private fun initToolbar() {
        // Without an action bar the toolbar setup is skipped.
        val actionBar = supportActionBar ?: return

        actionBar.setDisplayHomeAsUpEnabled(false)
        actionBar.setDisplayShowTitleEnabled(false)
    }

    private fun initViewPager() {
        // The tab layout comes from the base layout behaviour chosen in getBaseLayoutBehaviour.
        viewPagerPresenter.init(baseLayoutManager.tabLayout, binding.viewPager)
        viewPagerPresenter.present()
    }

    override fun getCallTimerData(): Observable<HomeDataLoadingResult<List<CallWithTimers>>> {
        return homeDataLoadingController.callAndTimerUpdateSubject
    }

    override fun getPullToRefreshData(): Observable<HomeDataLoadingResult<List<CallWithTimers>>> {
        return homeDataLoadingController.pullToRefreshUpdateSubject
    }

    /**
     * Results are not returned here; they arrive on the stream from getPullToRefreshData.
     */
    override fun fetchDataForPullToRefresh(callImei: String?) {
        homeDataLoadingController.fetchDataForPullToRefresh(callImei)
    }

    override fun getLocalTimersUpdatedSubject(): Observable<Call>? {
        return timersUpdateSubject
    }

    /**
     * Passes the call on to every current subscriber of getLocalTimersUpdatedSubject.
     */
    override fun onLocalTimersUpdated(call: Call) {
        timersUpdateSubject!!.onNext(call)
    }
}
