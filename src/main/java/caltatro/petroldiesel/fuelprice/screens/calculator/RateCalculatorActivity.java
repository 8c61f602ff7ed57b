/*
 * Converts between an amount of money and a fuel quantity for one city, using the unit price of
 * the chosen company and fuel type. The city comes in as an intent extra built by newIntent, and
 * its fuel data fills the company spinner. A choice in either spinner runs updatePrices, which
 * sets price and enables or disables the two fields. Typing in one field goes through an Rx filter
 * and parser into the view model, and the view model's LiveData writes the result into the other
 * field only while the typing field has focus. It also shows an interstitial ad by visit count and
 * hides the banner once ads are purchased.
 */
package caltatro.petroldiesel.fuelprice.screens.calculator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.satsuware.usefulviews.LabelledSpinner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import dagger.android.AndroidInjection;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

import caltatro.petroldiesel.fuelprice.R;
import caltatro.petroldiesel.fuelprice.ViewIds;
import caltatro.petroldiesel.fuelprice.data.repositories.FuelPriceRepository;
import caltatro.petroldiesel.fuelprice.data.repositories.ThemeManager;
import caltatro.petroldiesel.fuelprice.di.ViewModelFactory;
import caltatro.petroldiesel.fuelprice.model.City;
import caltatro.petroldiesel.fuelprice.model.FuelData;
import caltatro.petroldiesel.fuelprice.model.ScreenSetting;
import caltatro.petroldiesel.fuelprice.screens.views.AppAdView;

public final class RateCalculatorActivity extends AppCompatActivity implements LabelledSpinner.OnItemChosenListener {

    public static final Companion Companion = new Companion();

    /**
     * Set once in applyTheme, before setContentView; false selects the black theme.
     */
    private boolean defaultTheme;

    /**
     * Created on first use by findCachedViewById.
     */
    private HashMap<Integer, View> viewCache;

    /**
     * These public fields are assigned from outside; onCreate expects AndroidInjection.inject to
     * set them before applyTheme reads stylesRepository.
     */
    public FuelPriceRepository fuelRepository;

    public ThemeManager stylesRepository;

    public ViewModelFactory viewModelProviderFactory;

    /**
     * Taken from ViewModelProviders in onCreate, so the same instance survives configuration
     * changes.
     */
    public CalculatorViewModel viewModel;

    {
        // the toolbar lookup is created but never read
        LazyKt.lazy(() -> (Toolbar) findViewById(R.id.toolbar));
    }

    /**
     * Each view lookup runs on its first getValue, so none may be read before setContentView in
     * onCreate.
     */
    private final Lazy<LabelledSpinner> companyNameSpinner =
            LazyKt.lazy(() -> (LabelledSpinner) findViewById(R.id.companyNameSpinner));
    private final Lazy<LabelledSpinner> oilTypeSpinner =
            LazyKt.lazy(() -> (LabelledSpinner) findViewById(R.id.oilTypeSpinner));
    private final Lazy<EditText> quantityEditText =
            LazyKt.lazy(() -> (EditText) findViewById(R.id.quantityEditText));
    private final Lazy<EditText> rupeesEditText =
            LazyKt.lazy(() -> (EditText) findViewById(R.id.rupeesEditText));
    private final Lazy<AppAdView> adsView =
            LazyKt.lazy(() -> (AppAdView) findViewById(R.id.adsView));

    /**
     * Colors and strings also resolve lazily, then stay cached for the activity's life.
     */
    private final Lazy<Integer> textColor =
            LazyKt.lazy(() -> ContextCompat.getColor(this, R.color.editTextAppColor));

    private final Lazy<Integer> whiteColor =
            LazyKt.lazy(() -> ContextCompat.getColor(this, R.color.white));

    private final Lazy<String> currencySymbol = LazyKt.lazy(() -> getString(R.string.currency_symbol));

    private final Lazy<String> petrol = LazyKt.lazy(() -> getString(R.string.petrol));

    private final Lazy<String> diesel = LazyKt.lazy(() -> getString(R.string.diesel));

    /**
     * Unit price shared by both text streams; it stays 0 until updatePrices parses a usable price.
     */
    private float price;

    /**
     * This and quantityText are snapshots of field text that the posted runnables in updatePrices
     * read when they run.
     */
    private String rupeesText = new String();

    private String quantityText = new String();

    /**
     * Price string for the current company and fuel type; kept between calls, so a company with no
     * entry in fuelDataList leaves the previous value in place.
     */
    private String selectedPrice = "";

    /**
     * Set from the oil-type spinner text; true picks the petrol price in updatePrices.
     */
    private boolean isPetrol = true;

    private City city = new City();

    /**
     * Copy of the city's fuel entries that updatePrices searches by company name.
     */
    private ArrayList<FuelData> fuelDataList = new ArrayList<>();

    /**
     * Holds both text-change subscriptions until onDestroy disposes them.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private AppAdView getAdsView() {
        return adsView.getValue();
    }

    private LabelledSpinner getCompanyNameSpinner() {
        return companyNameSpinner.getValue();
    }

    private String getCurrencySymbol() {
        return currencySymbol.getValue();
    }

    private String getDiesel() {
        return diesel.getValue();
    }

    private LabelledSpinner getOilTypeSpinner() {
        return oilTypeSpinner.getValue();
    }

    private String getPetrol() {
        return petrol.getValue();
    }

    private EditText getQuantityEditText() {
        return quantityEditText.getValue();
    }

    private EditText getRupeesEditText() {
        return rupeesEditText.getValue();
    }

    private int getTextColor() {
        return textColor.getValue();
    }

    private int getWhiteColor() {
        return whiteColor.getValue();
    }

    /**
     * A null result is stored too, so a missing id is looked up again on each call.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public final FuelPriceRepository getFuelRepository() {
        return fuelRepository;
    }

    public final CalculatorViewModel getViewModel() {
        return viewModel;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must come before applyTheme, which reads the injected stylesRepository.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated views take its styles.
        applyTheme();
        setContentView(R.layout.activity_rate_calculator);

        // The key must match Companion.newIntent; a missing or non-City extra throws rather than
        // opening an empty screen.
        Serializable extra = getIntent().getSerializableExtra("extra_city");
        City receivedCity = extra instanceof City ? (City) extra : null;
        if (receivedCity == null) {
            throw new IllegalStateException("must pass city, use RateCalculatorActivity#newIntent");
        }
        city = receivedCity;
        ((TextView) findCachedViewById(ViewIds.tv_title)).setText(city.getCityName());
        ((ImageView) findCachedViewById(ViewIds.iv_back)).setOnClickListener(view -> finish());

        ArrayList<String> companies = new ArrayList<>();
        for (FuelData fuelData : city.getFuelDataList()) {
            companies.add(fuelData.getCompany());
        }
        getCompanyNameSpinner().setItemsArray(companies);

        for (FuelData fuelData : city.getFuelDataList()) {
            fuelDataList.add(fuelData);
        }

        // Both spinners report to onItemChosen, which tells them apart by view id.
        getOilTypeSpinner().setOnItemChosenListener(this);
        getCompanyNameSpinner().setOnItemChosenListener(this);

        viewModel = ViewModelProviders.of(this, viewModelProviderFactory).get(CalculatorViewModel.class);

        // Rupees text is filtered, parsed to a float and divided by price; for example, 250 at
        // price 100 sets quantity 2.5.
        Disposable rupeesSubscription = RxTextView.textChanges(getRupeesEditText())
                .filter(RupeesInputFilter.instance)
                .map(RupeesParser.instance)
                .subscribe(value -> {
                    float calculatedQuantity = value / price;
                    getViewModel().setQuantity(calculatedQuantity);
                });
        DisposableKt.addTo(rupeesSubscription, disposables);

        // Mirror stream that multiplies by price; for example, 4 at price 96.5 sets rupees 386.0.
        Disposable quantitySubscription = RxTextView.textChanges(getQuantityEditText())
                .filter(QuantityInputFilter.instance)
                .map(QuantityParser.instance)
                .subscribe(value -> {
                    float calculatedRupees = value * price;
                    getViewModel().setRupees(calculatedRupees);
                });
        DisposableKt.addTo(quantitySubscription, disposables);

        // Writing only while the rupees field has focus breaks the loop: the setText here fires
        // the quantity stream, but the rupees observer drops its result because the quantity field
        // lacks focus. With %.2f, 2.5 shows as 2.50.
        viewModel.getQuantity().observe(this, value -> {
            if (getRupeesEditText().isFocused()) {
                getQuantityEditText().setText(String.format("%.2f", value));
            }
        });

        // The same guard in reverse: text written here re-runs the rupees stream, and the observer
        // above drops its quantity update.
        viewModel.getRupees().observe(this, value -> {
            if (getQuantityEditText().isFocused()) {
                getRupeesEditText().setText(String.format("%.2f", value));
            }
        });

        // Skipped when ads are purchased or the app is ad-free. Otherwise the visit count resets
        // to 0 once stored visits reach the configured frequency and showInterstitialAd returns
        // true; for example, frequency "3" with 3 visits shows an ad and resets. An empty
        // frequency shows nothing.
        viewModel.getFullScreenAdsData().observe(this, screenConfig -> {
            if (getFuelRepository().isAdsPurchased()) {
                return;
            }
            if (getFuelRepository().isAdFree()) {
                return;
            }
            if (screenConfig != null) {
                ScreenSetting screenSetting = screenConfig.getCalculateRates();
                if (screenSetting != null) {
                    try {
                        if (screenSetting.isVisible()) {
                            String frequency = screenSetting.getFrequency();
                            if (!"".equals(frequency)
                                    && getFuelRepository().getCalculateRatesScreenVisits() >= Integer.parseInt(frequency)
                                    && getFuelRepository().showInterstitialAd()) {
                                getFuelRepository().setCalculateRatesScreenVisits(0);
                            }
                        }
                    } catch (Exception e) {
                        // a frequency that cannot be parsed shows no ad
                    }
                }
            }
        });

        // 8 is View.GONE, so the banner stops taking layout space; a false value never makes it
        // visible again.
        fuelRepository.getAdsPurchasedLive().observe(this, adsPurchased -> {
            if (Boolean.TRUE.equals(adsPurchased)) {
                getAdsView().setVisibility(8);
            }
        });
    }

    private void applyTheme() {
        // defaultTheme also chooses the spinner text color in applyTextColor.
        defaultTheme = stylesRepository.isDefaultTheme();
        setTheme(defaultTheme ? R.style.AppTheme : R.style.BlackThemeAccentWhite);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // LiveData observers end with the lifecycle, but the Rx subscriptions hold the EditTexts
        // until this dispose.
        disposables.dispose();
    }

    @Override
    public void onItemChosen(View labelledSpinner, AdapterView<?> adapterView, View itemView, int position, long id) {
        // A null spinner view matches neither branch and does nothing.
        Integer viewId = labelledSpinner != null ? Integer.valueOf(labelledSpinner.getId()) : null;
        if (viewId != null && viewId == R.id.oilTypeSpinner) {
            String selectedItem = String.valueOf(adapterView != null ? adapterView.getItemAtPosition(position) : null);
            String petrol = getString(R.string.petrol);
            // After updatePrices rebuilds the items they read "<petrol> (<symbol> <price>)", so a
            // prefix match on the localized petrol string finds the fuel type.
            isPetrol = StringsKt.startsWith(selectedItem, petrol, false);
            View selectedView = adapterView != null ? adapterView.getSelectedView() : null;
            if (selectedView instanceof TextView) {
                // Recolors the selected item's text to suit the current theme.
                applyTextColor((TextView) selectedView);
            }

            // Uses the company currently shown, since only the fuel type changed; the "oilSpinner"
            // sender skips rebuilding the oil spinner.
            updatePrices(getCompanyNameSpinner().getSpinner().getSelectedItem().toString(),
                    "oilSpinner");
        } else if (viewId != null && viewId == R.id.companyNameSpinner) {
            View selectedView = adapterView != null ? adapterView.getSelectedView() : null;
            if (selectedView instanceof TextView) {
                applyTextColor((TextView) selectedView);
            }
            String selectedItem = String.valueOf(adapterView != null ? adapterView.getItemAtPosition(position) : null);
            // The "companySpinner" sender makes updatePrices rebuild the oil-type items with this
            // company's prices.
            updatePrices(selectedItem, "companySpinner");
        }
    }

    private void applyTextColor(TextView textView) {
        textView.setTextColor(defaultTheme ? getTextColor() : getWhiteColor());
    }

    /**
     * Looks up the company's entry, sets price and field state, and re-sets the focused field's
     * text so the other field is recomputed with the new price.
     */
    private void updatePrices(String companyName, String senderName) {
        String petrolPrice = new String();
        String dieselPrice = new String();

        ArrayList<FuelData> filteredFuelList = new ArrayList<>();
        // Only the last matching entry counts, because the loop below overwrites on each pass;
        // with no match, the petrol and diesel strings stay empty.
        for (FuelData fuelData : fuelDataList) {
            if (companyName.equals(fuelData.getCompany())) {
                filteredFuelList.add(fuelData);
            }
        }
        for (FuelData fuelData : filteredFuelList) {
            selectedPrice = isPetrol ? fuelData.getPetrol() : fuelData.getDiesel();
            petrolPrice = fuelData.getPetrol();
            dieselPrice = fuelData.getDiesel();
        }

        // A price that starts with "N/A", or is empty, disables and zeroes both fields and leaves
        // price unchanged; the "0.0" texts run through the parsers and push 0 to the view model.
        if (!(StringsKt.startsWith(selectedPrice, "N/A", false) || selectedPrice.isEmpty())) {
            price = Float.parseFloat(selectedPrice);
            getRupeesEditText().setEnabled(true);
            getQuantityEditText().setEnabled(true);
        } else {
            getRupeesEditText().setEnabled(false);
            getQuantityEditText().setEnabled(false);

            getRupeesEditText().setText("0.0");
            getQuantityEditText().setText("0.0");
        }

        // The selected position is saved before the items are replaced and restored after; -1
        // means nothing was selected.
        if (senderName.equals("companySpinner")) {
            int spinnerItemPosition = getOilTypeSpinner().getSpinner().getSelectedItemPosition();
            String[] newItems = new String[]{
                    getPetrol() + " (" + getCurrencySymbol() + " " + petrolPrice + ")",
                    getDiesel() + " (" + getCurrencySymbol() + " " + dieselPrice + ")"};
            getOilTypeSpinner().setItemsArray(newItems);
            if (spinnerItemPosition != -1) {
                getOilTypeSpinner().setSelection(spinnerItemPosition);
            }
        }

        // Re-setting the focused field's own text sends it back through its stream with the new
        // price, so the view model recomputes the other field and the focus guard lets it show. An
        // empty field returns early and leaves the other field as it was.
        if (getQuantityEditText().isFocused()) {
            quantityText = getQuantityEditText().getText().toString();
            if (quantityText.isEmpty()) return;

            // Posted so the text is set after the current spinner callback. The runnable reads the
            // quantityText field when it runs, and moving the cursor to the end keeps the typing
            // position.
            getQuantityEditText().post(() -> {
                getQuantityEditText().setText(quantityText);
                getQuantityEditText().setSelection(quantityText.length());
            });
        } else {
            // When neither field has focus, the rupees text is re-set, but neither observer
            // writes, since each writes only while its partner field has focus.
            rupeesText = getRupeesEditText().getText().toString();
            if (rupeesText.isEmpty()) return;

            getRupeesEditText().post(() -> {
                getRupeesEditText().setText(rupeesText);
                getRupeesEditText().setSelection(rupeesText.length());
            });
        }
    }

    /**
     * Leaves price and both fields unchanged when a spinner reports no selection.
     */
    @Override
    public void onNothingChosen(View labelledSpinner, AdapterView<?> adapterView) {
    }

    /**
     * The companion's newIntent on the class itself, as Kotlin callers call it.
     */
    public static Intent newIntent(Context context, City city) {
        return Companion.newIntent(context, city);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Stores the city under "extra_city", the key onCreate reads back.
         */
        public final Intent newIntent(Context context, City city) {
            Intent intent = new Intent(context, RateCalculatorActivity.class);
            intent.putExtra("extra_city", city);
            return intent;
        }
    }
}
