/*
 * Shows a home screen for one content type: the list of calls, matched by imei, with their timers,
 * a dropdown to pick one call, and a content controller that draws the selected call. In onResume
 * the fragment subscribes to the activity's callTimerData stream, and each result lands in
 * handleAllCallsWithTimersSuccessful, which stores calls and callTimersMap. The first result after
 * a resume presents everything through showViews, while later results only redraw the selected
 * call. Picking a call in the dropdown runs fetchCall, whose result replaces that call in the list
 * through updateData and redraws it with updateUI. In instant mode, local timer changes trigger a
 * timer reload, and a heater change is sent to connected wearable nodes. onPause drops the running
 * subscriptions and disconnects the Google API client.
 */
package de.solnovik.easystart.home

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.Wearable

import de.solnovik.easystart.R
import de.solnovik.easystart.call.Call
import de.solnovik.easystart.call.CallBO
import de.solnovik.easystart.call.CallWithTimers
import de.solnovik.easystart.home.call.CallDropdownPresenter
import de.solnovik.easystart.instant.InstantModeController
import de.solnovik.easystart.instant.ResidualHeatingCapabilitiesDialog
import de.solnovik.easystart.rating.RatingDialogFragment
import de.solnovik.easystart.rating.shouldShowPopup
import de.solnovik.easystart.session.rx.DefaultOnErrorAction
import de.solnovik.easystart.timer.Timer
import de.solnovik.easystart.timer.TimerBO
import de.solnovik.easystart.utils.NetworkUtil
import de.solnovik.easystart.utils.RxJavaUtils
import de.solnovik.easystart.utils.ui.ErrorMessageView
import de.solnovik.easystart.utils.ui.LoadingView

import javax.inject.Inject

import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func0
import rx.schedulers.Schedulers

/**
 * Must be created through newInstance so that its arguments hold the content type, and it must be
 * hosted by a HomeActivity that implements HomeScreenCallback, or the casts in onAttach and
 * onCreateView throw.
 */
open class HomeFragment : Fragment(), GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    @Inject
    lateinit var callBO: CallBO
    @Inject
    lateinit var timerBO: TimerBO
    @Inject
    lateinit var callDropdownPresenter: CallDropdownPresenter
    @Inject
    lateinit var emptyViewPresenter: EmptyViewPresenter
    @Inject
    lateinit var contentControllerFactory: ContentControllerFactory

    protected var binding: ViewDataBinding? = null
    var loadingView: LoadingView? = null
    var messagesView: ErrorMessageView? = null
    /**
     * Calls from the latest full load. It is null before any data arrives and after the empty
     * screen is shown, and the later handlers then ignore single-call results. Entries are
     * replaced in place by updateData.
     */
    private var calls: MutableList<Call>? = null
    /**
     * Timers for each call, keyed by the call's imei, as read in getTimersForCurrentCall.
     */
    private var callTimersMap: Map<String, List<Timer>> = HashMap()
    private var subscriptionLocalTimerUpdate: Subscription? = null
    private var subscriptionSingleCall: Subscription? = null
    private var subscriptionAllTimers: Subscription? = null
    private var pullToRefreshSubscription: Subscription? = null
    var contentController: ContentController<ViewDataBinding>? = null
    private var contentType: Int = 0
    private var subscriptionCallsWithTimerUpdate: Subscription? = null
    private var homePullToRefreshController: HomePullToRefreshController? = null
    /**
     * Reset in onResume, so the first successful load after a resume takes the full showViews path
     * and later loads only update the selected call. It is set only on the full-success path.
     */
    private var hasData: Boolean = false
    private var activityCallback: HomeScreenCallback? = null
    private var subscriptionWearable: Subscription? = null
    private var googleApiClient: GoogleApiClient? = null

    fun getSelectedCallImei(): String? {
        val selectedCall = callDropdownPresenter.selectedCall
        return selectedCall?.imei
    }

    /**
     * Blocks on await(), so it is read only inside the deferred observable in
     * sendChangeHeaterMessage, which subscribes on the io scheduler.
     */
    private val nodes: List<Node>
        get() {
            val result = Wearable.NodeApi.getConnectedNodes(googleApiClient).await()
            return result.getNodes()
        }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The client is only built here; onResume connects it and onPause disconnects it.
        googleApiClient = GoogleApiClient.Builder(activity!!).addApi(Wearable.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build()
        showRating()
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Throws ClassCastException if the host activity does not implement HomeScreenCallback.
        activityCallback = activity as HomeScreenCallback
    }

    /**
     * The order matters: injection must come first because every presenter used below is injected.
     * The binding must exist before bindView, HomePullToRefreshController and initPresenters read
     * it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val component = (activity as HomeActivity).activityComponent
        component.inject(this)
        contentControllerFactory.setOnTabsHeaterListener(callDropdownPresenter)
        // arguments must be set, as newInstance does, or this throws. A missing key falls back to
        // instant mode.
        contentType = arguments!!.getInt(CONTENT_TYPE, ContentControllerFactory.CONTENT_INSTANT_MODE)
        contentController = contentControllerFactory.getContentController(contentType).apply {
            this@HomeFragment.binding = inflate(inflater, container, false)
            this@HomeFragment.binding!!.executePendingBindings()
        }
        val rootView = binding!!.root
        bindView(rootView)
        // The activity callback is already set here, because onAttach runs before onCreateView.
        homePullToRefreshController = HomePullToRefreshController(this, activityCallback, binding)
        initPresenters(binding!!, savedInstanceState, contentType)
        return rootView
    }

    private fun showRating() {
        if (RatingDialogFragment.IS_RATING_POPUP_ENABLED && context.shouldShowPopup()) {
            RatingDialogFragment().show(activity!!.supportFragmentManager, RATING_FRAGMENT_TAG)
        }
    }

    private fun bindView(rootView: View) {
        loadingView = rootView.findViewById(R.id.loading_fragment)
        messagesView = rootView.findViewById(R.id.view_error_message)
    }

    override fun onDestroy() {
        super.onDestroy()
        RxJavaUtils.unsubscribe(subscriptionLocalTimerUpdate)
    }

    /**
     * Cancels the stream subscriptions so no result arrives while the fragment is paused, and
     * removes the residual heating listener so the controller cannot open the dialog in the
     * background.
     */
    override fun onPause() {
        super.onPause()
        RxJavaUtils.unsubscribe(subscriptionCallsWithTimerUpdate)
        RxJavaUtils.unsubscribe(subscriptionLocalTimerUpdate)
        RxJavaUtils.unsubscribe(subscriptionSingleCall)
        RxJavaUtils.unsubscribe(pullToRefreshSubscription)
        contentController!!.unBind()
        homePullToRefreshController!!.stopPullToRefresh()
        googleApiClient?.disconnect()
        if (contentController is InstantModeController) {
            enableResidualHeatingPromptInController(false)
        }
    }

    /**
     * With no call selected it reloads everything through the regular stream, showing the loading
     * view. Otherwise it subscribes once to pullToRefreshData, and the success handler sees
     * isFromPullToRefresh and then returns to the regular stream.
     */
    fun onRefreshStart() {
        RxJavaUtils.unsubscribe(subscriptionCallsWithTimerUpdate)
        if (getSelectedCallImei() == null) {
            fetchCallWithTimersData()
        } else {
            pullToRefreshSubscription = activityCallback!!.pullToRefreshData.subscribe(
                    AllCallsWithTimersSuccessAction(), AllCallsWithTimersErrorAction())
        }
    }

    /**
     * After a pause, calls still holds the old list, so the local timer subscription can start at
     * once; on the first resume calls is null and that subscription starts only after the first
     * load succeeds.
     */
    override fun onResume() {
        super.onResume()
        hasData = false
        subscribeToLocalTimerUpdates()
        fetchCallWithTimersData()
        googleApiClient?.connect()
        if (contentController is InstantModeController) {
            enableResidualHeatingPromptInController(true)
        }
    }

    /**
     * Both states are read back in initPresenters through onRestoreInstanceState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        callDropdownPresenter.onSaveInstanceState(outState)
        contentController!!.onSaveInstanceState(outState)
    }

    open protected fun fetchCall() {
        // With nothing selected in the dropdown there is nothing to load.
        val selectedCallImei = getSelectedCallImei() ?: return

        // Cancels the request for a heater chosen before, so its late result cannot show here.
        RxJavaUtils.unsubscribe(subscriptionSingleCall)
        subscriptionSingleCall = callBO.getSingleCall(selectedCallImei)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SingleCallSuccessAction(), SingleCallErrorAction(activity!!))
    }

    /**
     * Hides the content and any message until the first result reaches the stream handlers.
     */
    private fun fetchCallWithTimersData() {
        loadingView!!.show()
        messagesView!!.hide()
        contentController!!.setVisibilityOfContent(View.GONE)
        subscribeToCallsWithTimersUpdates()
    }

    private fun fetchTimersAndUpdate(callList: List<Call>?) {
        // Only the latest timer request may deliver, so each new one cancels the one before it.
        RxJavaUtils.unsubscribe(subscriptionAllTimers)
        subscriptionAllTimers = timerBO.getTimersForCalls(callList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AllTimersSuccessAction(), AllTimersErrorAction(activity!!))
    }

    /**
     * Returns the first call whose imei equals the given one. It returns null for a null or empty
     * imei, for a null or empty list, or when nothing matches.
     */
    protected fun getSelectedCallFromData(selectedCallImei: String?): Call? {
        if (TextUtils.isEmpty(selectedCallImei)) {
            return null
        }
        // True when calls is null (null != false) or empty (true != false); false only for a
        // non-empty list.
        if (calls?.isEmpty() != false) {
            return null
        }
        for (tmpCall in calls!!) {
            if (tmpCall.imei == selectedCallImei) {
                return tmpCall
            }
        }
        return null
    }

    /**
     * Null when no call is given or when the map has no entry for its imei.
     */
    private fun getTimersForCurrentCall(currentCall: Call?): List<Timer>? {
        return if (callTimersMap != null && currentCall != null) {
            callTimersMap[currentCall.imei]
        } else null

    }

    /**
     * An authentication error only hides the loading view and shows no message; any other failure
     * shows a message chosen by network availability.
     */
    private fun handleAllCallsWithTimersError(homeFullDataLoadingResult: HomeDataLoadingResult<*>) {
        val throwable = homeFullDataLoadingResult.errorThrowable
        if (throwable != null) {
            Log.e(javaClass.simpleName, throwable.message, throwable)
        }
        loadingView!!.hide()
        if (homeFullDataLoadingResult.result === HomeDataLoadingResult.Result.ERROR_AUTHENTICATION) {
            return
        }
        handleGeneralErrorMessage()
        messagesView!!.show()
    }

    /**
     * Stops the refresh spinner first, whatever the outcome. A non-success result shows the error
     * and then presents whatever calls are still held, and an empty or null result switches to the
     * empty screen. Otherwise the lists are stored and the first load after a resume presents all
     * views. Later loads only replace and redraw the selected call, so the dropdown is not
     * rebuilt.
     */
    private fun handleAllCallsWithTimersSuccessful(homeFullDataLoadingResult: HomeDataLoadingResult<List<CallWithTimers>>) {
        homePullToRefreshController!!.stopPullToRefresh()
        // A pull-to-refresh result ended the one-off request; the regular stream, cancelled in
        // onRefreshStart, is subscribed again here.
        if (homeFullDataLoadingResult.isFromPullToRefresh) {
            RxJavaUtils.unsubscribe(pullToRefreshSubscription)
            subscribeToCallsWithTimersUpdates()
        }

        if (homeFullDataLoadingResult.result !== HomeDataLoadingResult.Result.SUCCESS) {
            handleAllCallsWithTimersError(homeFullDataLoadingResult)
            showViews()
            return
        }
        val result = homeFullDataLoadingResult.resultContent
        if (result == null || result.isEmpty()) {
            hideViewsShowEmptyScreen()
            return
        }
        calls = CallWithTimers.getCalls(result)
        callTimersMap = CallWithTimers.getCallTimersMap(result)
        // Calls have just been stored, so in instant mode the local timer subscription can now
        // start.
        subscribeToLocalTimerUpdates()
        if (!hasData) {
            showViews()
        } else {
            loadingView!!.hide()
            messagesView!!.hide()
            if (calls == null) {
                return
            }
            val selectedCall = getSelectedCallFromData(getSelectedCallImei())
            if (selectedCall != null) {
                updateData(selectedCall)
                updateUI(selectedCall)
            }
        }
        hasData = true
    }

    /**
     * Unlike the single-call error, this shows the content again, because fetchCallWithTimersData
     * may have hidden it.
     */
    private fun handleAllTimersLoadingError(cause: Throwable, isAuthenticationError: Boolean) {
        Log.e(javaClass.simpleName, cause.message, cause)
        loadingView!!.hide()
        if (!isAuthenticationError) {
            contentController!!.setVisibilityOfContent(View.VISIBLE)
            handleGeneralErrorMessage()
            messagesView!!.show()
        }
    }

    /**
     * The new map replaces the old one completely; with calls present, showViews presents the
     * dropdown again so it shows the new timers.
     */
    private fun handleAllTimersSuccessful(callTimersMap: Map<String, List<Timer>>) {
        this.callTimersMap = callTimersMap
        if (calls == null || calls!!.isEmpty()) {
            hideViewsShowEmptyScreen()
            return
        }
        showViews()
    }

    /**
     * When the network is up, the failure is reported as a connection error; otherwise it is
     * reported as having no internet.
     */
    private fun handleGeneralErrorMessage() {
        if (NetworkUtil.isNetworkAvailable(activity!!)) {
            messagesView!!.setErrorMessage(R.string.CONNECTION_ERROR_MESSAGE)
        } else {
            messagesView!!.setErrorMessage(R.string.NO_INTERNET_CONNECTION_ERROR)
        }
    }

    /**
     * The call's own messages decide whether messagesView stays visible. Because updateUI calls
     * this last, it overrides the hide done just before in the success handlers.
     */
    open protected fun handleMessagesFromCall(currentCall: Call) {
        val messageText = currentCall.getAllMessages(activity)
        if (TextUtils.isEmpty(messageText)) {
            messagesView!!.hide()
        } else {
            messagesView!!.setErrorMessage(messageText)
            messagesView!!.show()
        }
    }

    protected fun handleSingleCallError(cause: Throwable, isAuthenticationError: Boolean) {
        Log.e(javaClass.simpleName, cause.message, cause)
        loadingView!!.hide()
        if (!isAuthenticationError) {
            handleGeneralErrorMessage()
            messagesView!!.show()
        }
    }

    /**
     * A result that arrives after the empty screen has cleared calls is dropped, since there is no
     * list to place it in.
     */
    private fun handleSingleCallSuccessful(currentCall: Call) {
        //Hide loading view
        loadingView!!.hide()
        messagesView!!.hide()
        if (calls == null) {
            return
        }

        updateData(currentCall)
        updateUI(currentCall)
    }

    /**
     * Setting calls to null makes later single-call results and timer-only updates skip drawing
     * until a new full load arrives.
     */
    private fun hideViewsShowEmptyScreen() {
        loadingView!!.hide()
        calls = null
        emptyViewPresenter.present(true)
    }

    /**
     * The empty view is set up only when the controller provides a binding for it. The dropdown
     * state is restored before the controller is initialized.
     */
    private fun initPresenters(binding: ViewDataBinding, savedInstanceState: Bundle?, contentType: Int) {
        if (contentController != null && contentController!!.emptyViewBinding != null) {
            emptyViewPresenter.init(contentController!!.emptyViewBinding)
        }
        callDropdownPresenter.init(binding.root.findViewById(R.id.dropdown_call), contentType)
        callDropdownPresenter.setOnCallSelectedListener(CallDropdownPresenter.OnCallSelectedListener { call ->
            val changedHeater = callDropdownPresenter.saveSelectedCall(call, contentType)
            if (changedHeater && googleApiClient != null && googleApiClient!!.isConnected) {
                sendChangeHeaterMessage()
            }
            fetchCall()
        })
        callDropdownPresenter.onRestoreInstanceState(savedInstanceState)
        contentController!!.init(binding)
        contentController!!.setCallback(ControllerCallback())
        contentController!!.onRestoreInstanceState(savedInstanceState)
    }

    /**
     * Hides the empty screen, shows the content and presents the dropdown with the current calls
     * and timers.
     */
    private fun showViews() {
        emptyViewPresenter.present(false)
        contentController!!.setVisibilityOfContent(View.VISIBLE)
        callDropdownPresenter.present(calls, callTimersMap, contentType)
    }

    private fun subscribeToCallsWithTimersUpdates() {
        // The previous subscription is not cancelled here, so callers cancel it first, as
        // onRefreshStart and the pull-to-refresh branch do.
        subscriptionCallsWithTimerUpdate = activityCallback!!.callTimerData.subscribe(
                AllCallsWithTimersSuccessAction(), AllCallsWithTimersErrorAction())
    }

    /**
     * Any earlier subscription is replaced, so repeated calls keep a single one. Each event
     * reloads timers for the calls held at that moment.
     */
    private fun subscribeToLocalTimerUpdates() {
        // Subscribe only for instant mode, and only if there are calls
        if (contentType != ContentControllerFactory.CONTENT_INSTANT_MODE) {
            return
        }
        if (calls == null || calls!!.isEmpty()) {
            return
        }
        RxJavaUtils.unsubscribe(subscriptionLocalTimerUpdate)
        subscriptionLocalTimerUpdate = activityCallback!!.localTimersUpdatedSubject.subscribe(
                { fetchTimersAndUpdate(calls) },
                { e ->
                    Log.e(javaClass.simpleName, "Error during local timer update", e)
                    // The cause is logged above; the new exception carries only the message.
                    throw RuntimeException("Error during local timer update")
                }
        )
    }

    /**
     * Replaces the first entry with the same imei by the given call, keeping its position; for
     * example, an update for the second call is removed at index 1 and inserted back at index 1.
     * With no match the list is unchanged, and calls must be non-null.
     */
    private fun updateData(call: Call) {
        for (i in calls!!.indices) {
            if (TextUtils.equals(call.imei, calls!![i].imei)) {
                calls!!.removeAt(i)
                calls!!.add(i, call)
                break
            }
        }
    }

    /**
     * The dropdown gets the whole list, the controller gets the selected call with its timers, and
     * the messages come last, so their visibility wins.
     */
    open protected fun updateUI(currentCall: Call) {
        callDropdownPresenter.update(calls, callTimersMap, contentType)
        contentController!!.update(currentCall, getTimersForCurrentCall(currentCall))
        handleMessagesFromCall(currentCall)
    }

    /**
     * defer delays the blocking node lookup until subscription on the io scheduler. Each node then
     * receives a message on HEATER_CHANGE_MESSAGE_PATH with no payload, and results and errors are
     * not used.
     */
    private fun sendChangeHeaterMessage() {
        RxJavaUtils.unsubscribe(subscriptionWearable)
        subscriptionWearable = Observable.defer(nodesOrError())
                .map { node ->
                    Wearable.MessageApi.sendMessage(
                            googleApiClient,
                            node.id,
                            HEATER_CHANGE_MESSAGE_PATH, null
                    )
                    node
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Node>() {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        // errors are ignored
                    }

                    override fun onNext(node: Node) {

                    }
                })
    }

    /**
     * With no connected node it emits an error, which the subscriber in sendChangeHeaterMessage
     * ignores, so nothing is sent.
     */
    private fun nodesOrError(): Func0<Observable<Node>> {
        return Func0 {
            val nodes = nodes
            if (nodes.isEmpty()) {
                Observable.error(Throwable())
            } else {
                Observable.from(nodes)
            }
        }
    }

    /**
     * When enabled, the controller's visibility requests open or close the dialog; passing null
     * removes the listener.
     */
    private fun enableResidualHeatingPromptInController(enable: Boolean) {
        if (contentController is InstantModeController) {
            if (enable) {
                (contentController as InstantModeController).setOnSetResidualDialogPromptVisibility { show ->
                    setResidualHeatingDialogVisibility(show!!)
                }
            } else {
                (contentController as InstantModeController).setOnSetResidualDialogPromptVisibility(null)
            }
        }
    }

    /**
     * Needs the host activity for its fragment manager; when detached it only logs and returns.
     */
    private fun setResidualHeatingDialogVisibility(show: Boolean) {
        val desiredOperation = if (show) {
            "show"
        } else {
            "hide"
        }
        val errorMessage = String.format("Attempted to %s the residual heating dialog prompt", desiredOperation)

        val parentActivity = activity
        if (parentActivity == null) {
            Log.e(javaClass.simpleName,
                    "$errorMessage, but no parent Activity was detected. Review the implementation."
            )
            return
        }

        val fragmentManager = parentActivity.supportFragmentManager
        if (show) {
            showResidualHeatingDialog(fragmentManager)
        } else {
            hideResidualHeatingDialog(fragmentManager)
        }
    }

    /**
     * The tag lets hideResidualHeatingDialog find this dialog again.
     */
    private fun showResidualHeatingDialog(manager: FragmentManager) {
        ResidualHeatingCapabilitiesDialog.newInstance().show(manager, RESIDUAL_HEATING_FRAGMENT_TAG)
    }

    /**
     * Looks the dialog up by tag and dismisses it. It only logs and returns when nothing has that
     * tag or the fragment found is not a DialogFragment.
     */
    private fun hideResidualHeatingDialog(manager: FragmentManager) {
        val fragment = manager.findFragmentByTag(RESIDUAL_HEATING_FRAGMENT_TAG)
        if (fragment == null) {
            Log.d(javaClass.simpleName,
                    String.format(
                            "%s, but there seems to be no dialog to dismiss anymore. Possibly user has dismissed it already.",
                            "Attempted to hide the residual heating dialog prompt"
                    )
            )
            return
        }

        if (fragment !is DialogFragment) {
            Log.e(javaClass.simpleName,
                    String.format(
                            "%s, however while there was an open dialog, it wasn't a DialogFragment, but a %s instead. Review the implementation.",
                            "Attempted to hide the residual heating dialog prompt", fragment.javaClass.simpleName
                    )
            )
            return
        }

        fragment.dismiss()
    }

    /**
     * No connection event is acted on; sendChangeHeaterMessage checks isConnected itself before
     * any message is sent.
     */
    override fun onConnected(bundle: Bundle?) {

    }

    override fun onConnectionSuspended(cause: Int) {

    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {

    }

    /** Inner classes  */

    private inner class AllCallsWithTimersSuccessAction : Action1<HomeDataLoadingResult<List<CallWithTimers>>> {

        /**
         * Adapts the activity's stream results to handleAllCallsWithTimersSuccessful, for both the
         * regular stream and the pull-to-refresh stream.
         */
        override fun call(homeDataLoadingResult: HomeDataLoadingResult<List<CallWithTimers>>) {
            handleAllCallsWithTimersSuccessful(homeDataLoadingResult)
        }
    }

    private inner class AllCallsWithTimersErrorAction : Action1<Throwable> {
        /**
         * Logs the cause, then throws a new RuntimeException that carries only the message.
         */
        override fun call(throwable: Throwable) {
            Log.e(this@HomeFragment.javaClass.simpleName, "Error while fetching initial data", throwable)
            throw RuntimeException("Error while fetching initial data")
        }
    }

    private inner class SingleCallSuccessAction : Action1<Call> {

        override fun call(currentCall: Call) {
            handleSingleCallSuccessful(currentCall)
        }
    }

    /**
     * The authentication flag comes from DefaultOnErrorAction; this class only forwards it to the
     * fragment's handler.
     */
    private inner class SingleCallErrorAction(activity: Activity) : DefaultOnErrorAction(activity) {

        override fun onError(cause: Throwable, isAuthenticationError: Boolean) {
            handleSingleCallError(cause, isAuthenticationError)
        }
    }

    private inner class AllTimersSuccessAction : Action1<Map<String, List<Timer>>> {

        override fun call(callTimersMap: Map<String, List<Timer>>) {
            handleAllTimersSuccessful(callTimersMap)
        }
    }

    private inner class AllTimersErrorAction(activity: Activity) : DefaultOnErrorAction(activity) {

        override fun onError(cause: Throwable, isAuthenticationError: Boolean) {
            handleAllTimersLoadingError(cause, isAuthenticationError)
        }
    }

    /**
     * Lets the content controller push a changed call, which goes through the same
     * replace-and-redraw path as a fetched one. Local timer changes are passed on to the activity.
     */
    private inner class ControllerCallback : de.solnovik.easystart.home.ContentController.Callback {

        override fun updateController(call: Call) {
            updateData(call)
            updateUI(call)
        }

        override fun timersUpdated(call: Call) {
            activityCallback!!.onLocalTimersUpdated(call)
        }
    }

    companion object {

        private val RESIDUAL_HEATING_FRAGMENT_TAG = "residual_heating"
        private val RATING_FRAGMENT_TAG = "rating"

        private val CONTENT_TYPE = "EXTRA_CONTENT_TYPE"
        private val HEATER_CHANGE_MESSAGE_PATH = "/heater_change"

        /**
         * The content type is the only argument; onCreateView reads it back under CONTENT_TYPE.
         */
        fun newInstance(contentType: Int): HomeFragment {
            val args = Bundle()
            args.putInt(CONTENT_TYPE, contentType)
            val fragment = HomeFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
