/*
 * Connects a paired wearable to the heater backend: messages from the watch on fixed paths make it
 * fetch the current user's calls, pick the call whose IMEI matches the selected heater, optionally
 * switch that heater off or on, and publish the result back as urgent data items. A
 * GoogleApiClient built in onCreate and disconnected in onDestroy carries every outgoing item.
 * mSubscription holds the one request in flight, and each new message cancels it before starting
 * its own. Results go through sendData, which sends either a maintenance flag or temperature data.
 * Failures go through sendError, which picks an error path from network state and HTTP status. One
 * message path instead launches the app's own launcher activity.
 */
package de.solnovik.easystart.wearable;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;

import de.solnovik.easystart.call.Call;
import de.solnovik.easystart.call.CallBO;
import de.solnovik.easystart.call.HeaterMatcher;
import de.solnovik.easystart.call.Operation;
import de.solnovik.easystart.call.OperationMode;
import de.solnovik.easystart.data.repository.CallRepository;
import de.solnovik.easystart.injection.Injector;
import de.solnovik.easystart.utils.NetworkUtil;
import de.solnovik.easystart.utils.RxJavaUtils;

import java.net.HttpURLConnection;
import java.util.List;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class WearableService extends WearableListenerService
		implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

	private static final String TAG = WearableService.class.getSimpleName();
	/**
	 * Incoming messages are compared with these paths using exact string equality; the error paths
	 * are also used as data-item paths when sending back to the watch.
	 */
	private static final String DATA_UPDATE_MESSAGE_PATH = "/data_update";
	private static final String ERROR_PATH = "/error";
	private static final String ERROR_NO_DATA_CONNECTION_PATH = "/error_no_data_connection";
	private static final String ERROR_NO_SESSION_PATH = "/error_no_session";
	private static final String ERROR_MAINTENANCE_MODE_PATH = "/error_maintenance_mode";
	private static final String HEATER_ON_MESSAGE_PATH = "/heater_on";
	private static final String HEATER_OFF_MESSAGE_PATH = "/heater_off";
	/**
	 * starts the app, e.g. so that the user can log in again
	 */
	private static final String OPEN_LOGIN_PAGE = "/open/login";
	/**
	 * Keys inside the DataMap put to the data layer. TIMESTAMP_KEY is written into every outgoing
	 * map, so repeating an identical payload still changes the data item.
	 */
	private static final String TIMESTAMP_KEY = "com.timestamp.key";
	private static final String TEMP_KEY = "com.temp.key";
	private static final String UNIT_KEY = "com.unit.key";
	private static final String OPERATION_STATUS_KEY = "com.operation.status.key";
	private static final String DATA_MAP_KEY = "com.data.map.key";
	private static final String ERROR_MAP_KEY = "com.error.map.key";
	private static final String HAS_ERRORS_KEY = "com.has.errors.key";
	/** the address to instruct the heater to do its job */
	private static final int DEFAULT_HEATER_ADDRESS = 1;

	/** library for communication between wearable and mobile */
	private GoogleApiClient mGoogleApiClient;

	/**
	 * The request currently running. It is replaced by each handled message and unsubscribed on
	 * the next message and in onDestroy.
	 */
	private Subscription mSubscription;
	@Inject
	CallRepository mCallRepository;
	@Inject
	CallBO mCallBO;

	@Override
	public void onCreate() {
		super.onCreate();
		// Must come before any message is handled, because every handler reads mCallRepository or
		// mCallBO.
		Injector.getApplicationComponent().inject(this);
		mGoogleApiClient = new GoogleApiClient.Builder(this).addApi(Wearable.API)
				.addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this)
				.build();
		// connect() returns before the connection is made and onConnected is empty, so nothing
		// here waits for the connection.
		mGoogleApiClient.connect();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels a pending request so that its callbacks do not try to send through the client
		// disconnected on the next line.
		RxJavaUtils.unsubscribe(mSubscription);
		mGoogleApiClient.disconnect();
	}

	@Override
	public void onMessageReceived(MessageEvent messageEvent) {
		super.onMessageReceived(messageEvent);
		// Only one request runs at a time. Any incoming message, including OPEN_LOGIN_PAGE or an
		// unknown path, cancels the previous request, and that request's result is then no longer
		// delivered to the watch.
		RxJavaUtils.unsubscribe(mSubscription);
		// data update requested
		if (messageEvent.getPath().equals(DATA_UPDATE_MESSAGE_PATH)) {
			// Data update reads through mCallRepository, flattens the list into single calls and
			// keeps the first call whose IMEI equals the selected one. For example, with IMEIs A
			// and B and B selected, only B reaches onNext. If nothing matches, the stream
			// completes without onNext and the watch receives nothing.
			mSubscription = mCallRepository.getCallsForCurrentUser().flatMap(new Func1<List<Call>, Observable<Call>>() {
				@Override
				public Observable<Call> call(List<Call> callList) {
					return Observable.from(callList);
				}
			}).takeFirst(new Func1<Call, Boolean>() {
				@Override
				public Boolean call(Call call) {
					// If a call's getImei() returns null, this throws, and the exception reaches
					// onError and sendError.
					return call.getImei().equals(mCallRepository.getSelectedHeaterImei());
				}
			}).observeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io()).subscribe(new Subscriber<Call>() {
				@Override
				public void onCompleted() {
				}

				@Override
				public void onError(Throwable e) {
					sendError(e);
				}

				@Override
				public void onNext(Call call) {
					sendData(call);
				}
			});
		} else if (messageEvent.getPath().equals(HEATER_OFF_MESSAGE_PATH)) {
			// Heater off: the same selection as the data update, then flatMap to the backend
			// update with a turn-off operation. The Call emitted is the state returned by that
			// update, so the watch sees the state after switching.
			mSubscription = mCallBO.getCallsForCurrentUser()
					.flatMap(new Func1<List<Call>, Observable<Call>>() {
						@Override
						public Observable<Call> call(List<Call> callList) {
							return Observable.from(callList);
						}
					})
					.takeFirst(new Func1<Call, Boolean>() {
						@Override
						public Boolean call(Call call) {
							return call.getImei().equals(mCallRepository.getSelectedHeaterImei());
						}
					})
					.flatMap(new Func1<Call, Observable<Call>>() {
						@Override
						public Observable<Call> call(Call call) {
							return mCallBO.updateOperationAndReturnNewCallState(call,
									Operation.buildTurnOffOperation(), DEFAULT_HEATER_ADDRESS);
						}
					})
					.observeOn(AndroidSchedulers.mainThread())
					.subscribeOn(Schedulers.io())
					.subscribe(new Subscriber<Call>() {
						@Override
						public void onCompleted() {
						}

						@Override
						public void onError(Throwable e) {
							sendError(e);
						}

						@Override
						public void onNext(Call call) {
							sendData(call);
						}
					});

		} else if (messageEvent.getPath().equals(HEATER_ON_MESSAGE_PATH)) {
			mSubscription = mCallBO.getCallsForCurrentUser()
					.flatMap(new Func1<List<Call>, Observable<Call>>() {
						@Override
						public Observable<Call> call(List<Call> callList) {
							return Observable.from(callList);
						}
					})
					.takeFirst(new Func1<Call, Boolean>() {
						@Override
						public Boolean call(Call call) {
							return call.getImei().equals(mCallRepository.getSelectedHeaterImei());
						}
					})
					.flatMap(new Func1<Call, Observable<Call>>() {
						@Override
						public Observable<Call> call(Call call) {
							// Switching on reuses the first heater's last HEATING target
							// temperature and runtime, so the watch does not choose its own
							// settings.
							return mCallBO.updateOperationAndReturnNewCallState(call,
									Operation.buildOperation(OperationMode.HEATING,
											call.getLastTargetTemperature(HeaterMatcher.FIRST, OperationMode.HEATING),
											call.getLastRuntime(HeaterMatcher.FIRST, OperationMode.HEATING)),
									DEFAULT_HEATER_ADDRESS);
						}
					})
					.observeOn(AndroidSchedulers.mainThread())
					.subscribeOn(Schedulers.io())
					.subscribe(new Subscriber<Call>() {
						@Override
						public void onCompleted() {
						}

						@Override
						public void onError(Throwable e) {
							sendError(e);
						}

						@Override
						public void onNext(Call call) {
							sendData(call);
						}
					});
		} else if(messageEvent.getPath().equals(OPEN_LOGIN_PAGE)) {
			// Resolves the launcher intent from the app's own package name, so no activity class
			// is named here.
			Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getApplicationContext().getPackageName());
			startActivity(launchIntent);
		}
	}

	/**
	 * Connection callbacks do nothing; only a failed connection is logged.
	 */
	@Override
	public void onConnected(Bundle bundle) {
	}

	@Override
	public void onConnectionSuspended(int cause) {
	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		Log.e(TAG, connectionResult.getErrorMessage());
	}

	/**
	 * sends the maintenance mode or the temperature data of the call
	 *
	 * @param call the call object to read the data from
	 */
	private void sendData(Call call) {
		// Maintenance takes precedence: a call in maintenance mode sends only the maintenance path
		// and no temperature data.
		if(call.isInMaintenanceMode()) {
			sendMaintenanceMode();
		} else {
			sendTemp(call);
		}
	}

	/**
	 * creates a DataMap and fills the temperature data in. The DataMap will be sent through the GoogleApiClient
	 *
	 * @param call the call object to read the data from
	 */
	private void sendTemp(Call call) {
		DataMap dataMap = new DataMap();
		// TEMP_KEY is left out when there is no measured temperature, so its absence in the map
		// means no value. Otherwise the non-null value is unboxed into putInt.
		if (call.getLastMeasuredTemperature(HeaterMatcher.FIRST) != null) {
			dataMap.putInt(TEMP_KEY, call.getLastMeasuredTemperature(HeaterMatcher.FIRST));
		}
		dataMap.putString(UNIT_KEY, call.getTemperatureUnit(HeaterMatcher.FIRST).name());
		dataMap.putString(OPERATION_STATUS_KEY, call.getOperationState(HeaterMatcher.FIRST).name());
		dataMap.putBoolean(HAS_ERRORS_KEY, call.hasError());
		// The map is nested under DATA_MAP_KEY in a data item at the literal path "/temperature".
		sendMessage("/temperature", DATA_MAP_KEY, dataMap);
	}

	/**
	 * sends an error message to the wearable. The path tells which kind of error has occurred
	 *
	 * @param throwable the error that occurred
	 */
	private void sendError(Throwable throwable) {
		// Order of checks: with no network, the path is ERROR_NO_DATA_CONNECTION_PATH. With
		// network and a Retrofit HTTP 401, it is ERROR_NO_SESSION_PATH. Anything else is
		// ERROR_PATH, for example a RetrofitError with status 500, one without a response, or any
		// non-Retrofit exception.
		if (NetworkUtil.isNetworkAvailable(this)) {
			if (throwable instanceof RetrofitError) {
				RetrofitError retrofitError = (RetrofitError) throwable;
				Response response = retrofitError.getResponse();
				if (response != null) {
					int status = response.getStatus();
					if (status == HttpURLConnection.HTTP_UNAUTHORIZED) {
						sendMessage(ERROR_NO_SESSION_PATH, ERROR_MAP_KEY);
						return;
					}
				}
			}
			sendMessage(ERROR_PATH, ERROR_MAP_KEY);
		} else {
			sendMessage(ERROR_NO_DATA_CONNECTION_PATH, ERROR_MAP_KEY);
		}
	}

	private void sendMaintenanceMode() {
		// Maintenance mode goes out on an error path with an empty map, which carries only the
		// timestamp added by sendMessage.
		sendMessage(ERROR_MAINTENANCE_MODE_PATH, ERROR_MAP_KEY, new DataMap());
	}

	/**
	 * puts the data map with a timestamp as an urgent data item through the GoogleApiClient
	 *
	 * @param dataLayerPath the path of the data item
	 * @param mapKey the key under which the data map is stored
	 * @param dataMap the data to send
	 */
	private void sendMessage(String dataLayerPath, String mapKey, DataMap dataMap) {
		// The timestamp is written into the caller's map itself. That map is then nested under
		// mapKey, and setUrgent asks the data layer to deliver the item without its normal delay.
		// The PendingResult from putDataItem is not checked.
		PutDataMapRequest putDataMapRequest = PutDataMapRequest.create(dataLayerPath);
		dataMap.putLong(TIMESTAMP_KEY, System.currentTimeMillis());
		putDataMapRequest.getDataMap().putDataMap(mapKey, dataMap);
		PutDataRequest request = putDataMapRequest.asPutDataRequest();
		request.setUrgent();
		Wearable.DataApi.putDataItem(mGoogleApiClient, request);
	}

	/**
	 * Used for error signals, whose map carries nothing but the timestamp.
	 */
	private void sendMessage(String dataLayerPath, String mapKey) {
		sendMessage(dataLayerPath, mapKey, new DataMap());
	}
}
