package caltatro.petroldiesel.fuelprice.ui.settings

import android.os.Bundle
import android.os.Looper
import android.preference.PreferenceManager
import android.widget.CheckBox
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import caltatro.petroldiesel.fuelprice.R
import caltatro.petroldiesel.fuelprice.analytics.EventLoggerFactory
import caltatro.petroldiesel.fuelprice.data.repositories.FuelTypePreferences
import caltatro.petroldiesel.fuelprice.data.repositories.ThemeManager
import caltatro.petroldiesel.fuelprice.di.prefs.SharedPreferencesStore
import caltatro.petroldiesel.fuelprice.di2.ViewModelFactory
import dagger.android.AndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import javax.inject.Provider

/** The settings screen's fuel boxes: one fuel type always stays on. */
@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {

    @Test
    fun theLastFuelTypeOnCannotBeTurnedOff() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val petrol = host.findViewById<CheckBox>(R.id.cb_petrol)
        val diesel = host.findViewById<CheckBox>(R.id.cb_diesel)
        assertTrue(petrol.isChecked && diesel.isChecked)

        petrol.performClick()

        assertFalse(petrol.isChecked)
        assertFalse(host.fuelTypes.isPetrolEnabled())

        diesel.performClick()

        assertTrue(diesel.isChecked)
        assertTrue(host.fuelTypes.isDieselEnabled())
        assertFalse(host.fuelTypes.isPetrolEnabled())
    }

    /** A screen holding the settings fragment, handing it its fields as the app's injectors do. */
    class Host : AppCompatActivity(), HasSupportFragmentInjector {
        private val store by lazy { SharedPreferencesStore(PreferenceManager.getDefaultSharedPreferences(this)) }
        val fuelTypes by lazy { FuelTypePreferences(store) }

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = R.id.frame })
            supportFragmentManager.beginTransaction().add(R.id.frame, SettingsFragment()).commitNow()
        }

        override fun supportFragmentInjector() = AndroidInjector<Fragment> { fragment ->
            fragment as SettingsFragment
            val themes = ThemeManager(store)
            fragment.analyticsManager = EventLoggerFactory.create(Provider { application }).get()
            fragment.stylesRepository = themes
            fragment.settingRepository = fuelTypes
            fragment.viewModelProviderFactory = ViewModelFactory(
                mapOf(ThemeViewModel::class.java to Provider<ViewModel> { ThemeViewModelFactory.create(Provider { themes }, Provider { fuelTypes }).get() })
            )
        }
    }
}
