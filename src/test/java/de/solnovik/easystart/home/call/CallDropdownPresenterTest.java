/*
 * A Robolectric test checking that CallDropdownPresenter keeps the call whose IMEI the
 * CallRepository stores as selected when an updated list arrives, even at a new position.
 */
package de.solnovik.easystart.home.call;

import static org.junit.Assert.assertSame;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.ContextThemeWrapper;
import android.widget.Spinner;

import com.bumptech.glide.Glide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import de.solnovik.easystart.R;
import de.solnovik.easystart.call.Call;
import de.solnovik.easystart.data.repository.CallRepository;

/** The call chosen in instant mode's dropdown, as fresh data arrives. */
@RunWith(RobolectricTestRunner.class)
public class CallDropdownPresenterTest {

    @Test
    public void theStoredCallIsChosenFromTheNewestList() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // Only the selected IMEI, stored in these preferences, matters to the presenter here.
        CallRepository repository = new CallRepository(null, PreferenceManager.getDefaultSharedPreferences(context));
        repository.setSelectedHeaterImei("A");
        CallDropdownPresenter presenter = new CallDropdownPresenter(context, Glide.with(context), repository);
        presenter.init(new Spinner(context), CallAdapter.CONTENT_INSTANT_MODE);

        presenter.present(Arrays.asList(new Call().setImei("A"), new Call().setImei("B")), null, CallAdapter.CONTENT_INSTANT_MODE);
        Call a = new Call().setImei("A");
        // In the update A moves behind C to index 1, and assertSame shows the presenter picks the
        // new list's object, not the A presented earlier.
        presenter.update(Arrays.asList(new Call().setImei("C"), a), null, CallAdapter.CONTENT_INSTANT_MODE);
        assertSame(a, presenter.getSelectedCall());
    }
}
