/*
 * Opens RateCalculatorActivity on Bengaluru's prices, which setUp fetches from the shared local
 * fuel server before each test, then drives its two spinners and two fields. setUp builds the
 * repositories by hand and places them in InjectingApp's injector, so the activity receives them
 * through activityInjector(). Each step changes a field or a spinner and then runs the main
 * looper, because the conversions only appear once the posted work has run. The tests check the
 * rupee-to-litre arithmetic and that an N/A price disables both fields.
 */
package caltatro.petroldiesel.fuelprice.screens.calculator

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.preference.PreferenceManager
import android.widget.EditText
import androidx.lifecycle.ViewModel
import caltatro.petroldiesel.fuelprice.NativeData
import caltatro.petroldiesel.fuelprice.R
import caltatro.petroldiesel.fuelprice.core.HeaderInterceptorProvider
import caltatro.petroldiesel.fuelprice.data.repositories.FuelRepository
import caltatro.petroldiesel.fuelprice.data.repositories.FuelPriceRepository
import caltatro.petroldiesel.fuelprice.data.repositories.RepositoriesTest
import caltatro.petroldiesel.fuelprice.data.repositories.ThemeManager
import caltatro.petroldiesel.fuelprice.di.InHouseAdApiFactory
import caltatro.petroldiesel.fuelprice.di.NetworkModule
import caltatro.petroldiesel.fuelprice.di.crypto.AesStringDecryptor
import caltatro.petroldiesel.fuelprice.di.json.GsonJsonParser
import caltatro.petroldiesel.fuelprice.di.prefs.SharedPreferencesStore
import caltatro.petroldiesel.fuelprice.di.ViewModelFactory
import caltatro.petroldiesel.fuelprice.model.City
import com.google.gson.Gson
import com.satsuware.usefulviews.LabelledSpinner
import core.lce.AppSchedulerProvider
import dagger.android.AndroidInjector
import dagger.android.HasActivityInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit
import javax.inject.Provider

/** The rate calculator on a city's prices from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RateCalculatorActivityTest.InjectingApp::class)
class RateCalculatorActivityTest {
    private lateinit var bengaluru: City

    @Before
    fun setUp() {
        RepositoriesTest.server
        // Loads the app's native library, as App() does, before NativeData supplies the decryption
        // keys.
        System.loadLibrary("native-lib")
        // The cast holds because @Config makes InjectingApp the test application.
        val app = RuntimeEnvironment.getApplication() as InjectingApp
        val parser = GsonJsonParser(Gson())
        val decryptor = AesStringDecryptor(NativeData.secretKey(), NativeData.ivKey())
        val client = NetworkModule.provideOkHttpClient(HeaderInterceptorProvider.getInstance().get())
        val api = NetworkModule.provideFuelApi(NetworkModule.provideRetrofit(client, Gson()))
        val prefs = SharedPreferencesStore(PreferenceManager.getDefaultSharedPreferences(app))
        // Takes the first emission that is not a loading state and fails after 10 seconds;
        // single() then requires exactly one city. Copying the single history entry's data into
        // fuelData gives the city its current prices.
        bengaluru = FuelRepository(api, AppSchedulerProvider, parser, decryptor).fetchPrices(listOf("385"))
            .filter { !it.isLoading }.timeout(10, TimeUnit.SECONDS).blockingFirst().data!!.single()
            .also { it.fuelData = it.history.single().data } // as the bookmarks store hands a city over
        val fuelRepository = FuelPriceRepository(api, InHouseAdApiFactory.provideInHouseAdApi(), AppSchedulerProvider, parser, decryptor, prefs, app)
        val viewModels = CalculatorViewModelFactory.create(Provider { fuelRepository })
        // Every activity that asks for injection gets these three fields; because of the cast,
        // only RateCalculatorActivity can be injected while this injector is set.
        app.injector = AndroidInjector { activity ->
            activity as RateCalculatorActivity
            activity.fuelRepository = fuelRepository
            activity.stylesRepository = ThemeManager(prefs)
            activity.viewModelProviderFactory = ViewModelFactory(mapOf(CalculatorViewModel::class.java to Provider<ViewModel> { viewModels.get() }))
        }
    }

    @Test
    fun convertsRupeesToLitresAndBackAtTheChosenPrice() {
        val activity = open()
        choose(activity, R.id.companyNameSpinner, 0) // Indian Oil, petrol 102.04
        val rupees = activity.findViewById<EditText>(R.id.rupeesEditText)
        val litres = activity.findViewById<EditText>(R.id.quantityEditText)

        // Focus picks the field that drives the conversion: with rupees focused, 204.08 / 102.04
        // gives 2.00 litres.
        rupees.requestFocus()
        rupees.setText("204.08")
        idle()
        assertEquals("2.00", litres.text.toString())

        // Now litres drive the conversion: 3 × 102.04 = 306.12 rupees.
        litres.requestFocus()
        litres.setText("3")
        idle()
        assertEquals("306.12", rupees.text.toString())

        choose(activity, R.id.oilTypeSpinner, 1) // diesel 87.98: the focused litres are priced again
        // 3 × 87.98 = 263.94.
        assertEquals("263.94", rupees.text.toString())
    }

    @Test
    fun aPriceOfNAClosesBothFields() {
        val activity = open()
        choose(activity, R.id.companyNameSpinner, 2) // Bharat Petroleum: petrol 101.90, diesel N/A
        val rupees = activity.findViewById<EditText>(R.id.rupeesEditText)
        val litres = activity.findViewById<EditText>(R.id.quantityEditText)
        assertTrue(rupees.isEnabled && litres.isEnabled)

        // Switching Bharat Petroleum to diesel selects its N/A price, which the assertions expect
        // to disable both fields and reset their text to "0.0".
        choose(activity, R.id.oilTypeSpinner, 1)

        assertFalse(rupees.isEnabled)
        assertFalse(litres.isEnabled)
        assertEquals("0.0", rupees.text.toString())
        assertEquals("0.0", litres.text.toString())
    }

    /**
     * Builds the activity through create, start and resume with an intent carrying Bengaluru. It
     * then runs the looper so work posted during startup has finished before the test reads views.
     */
    private fun open(): RateCalculatorActivity {
        val intent = RateCalculatorActivity.newIntent(RuntimeEnvironment.getApplication(), bengaluru)
        val activity = Robolectric.buildActivity(RateCalculatorActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    /**
     * Idling after setSelection lets the selection take effect on the fields before the caller
     * asserts.
     */
    private fun choose(activity: Activity, spinnerId: Int, position: Int) {
        activity.findViewById<LabelledSpinner>(spinnerId).setSelection(position)
        idle()
    }

    /**
     * Robolectric's main looper only runs queued tasks when told to; this runs every task that is
     * due now.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The application as the app's injector graph would be: hands the activity its fields. */
    class InjectingApp : Application(), HasActivityInjector {
        // Does nothing until setUp replaces it; activityInjector() reads this field on each call,
        // so the replacement applies to every activity built afterwards.
        var injector = AndroidInjector<Activity> { }

        override fun activityInjector(): AndroidInjector<Activity> = injector
    }
}
