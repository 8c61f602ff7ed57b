/*
 * Settings screen with two pairs of check boxes, light/dark theme and petrol/diesel fuel type.
 * Dependencies must be injected (initViews) before onCreateView, which inflates the layout, lets
 * bindViews find the boxes and tick them from FuelTypePreferences, and then has
 * setupClickListeners wire each box; onViewCreated afterwards obtains ThemeViewModel, and
 * observeTheme ticks the box for the current theme. The theme boxes behave as a radio pair, and
 * choosing the unticked one calls changeTheme, which stores the theme, logs it and relaunches
 * DrawerMenuActivity. Fuel boxes save their state to FuelTypePreferences only while the partner
 * box is ticked; otherwise the click is undone and a message is shown.
 */
package caltatro.petroldiesel.fuelprice.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import java.util.HashMap;

import dagger.android.support.AndroidSupportInjection;
import kotlin.jvm.internal.Intrinsics;

import caltatro.petroldiesel.fuelprice.analytics.EventLogger;
import caltatro.petroldiesel.fuelprice.data.repositories.FuelTypePreferences;
import caltatro.petroldiesel.fuelprice.data.repositories.ThemeManager;
import caltatro.petroldiesel.fuelprice.di.ViewModelFactory;
import caltatro.petroldiesel.fuelprice.model.Theme;
import caltatro.petroldiesel.fuelprice.screens.navigationDrawer.DrawerMenuActivity;
import caltatro.petroldiesel.fuelprice.base.BaseFragment;

public final class SettingsFragment extends BaseFragment<SettingsComponent, Object> {

    private HashMap viewCache;
    /**
     * Assigned in onViewCreated; observeTheme throws an uninitialized-property exception if it
     * runs before that.
     */
    private ThemeViewModel viewModel;
    /**
     * The four boxes stay null until bindViews runs, and all stay null if rootView is null; the
     * click listeners call Intrinsics.throwNpe when a box they must read is null, while other uses
     * skip null boxes.
     */
    private CheckBox lightCheckBox;
    private CheckBox darkCheckBox;
    private CheckBox dieselCheckBox;
    private CheckBox petrolCheckBox;
    /**
     * The public fields are written by SettingsFragmentInjector; reading one that is still null
     * throws an uninitialized-property exception.
     */
    public EventLogger analyticsManager;
    public ThemeManager stylesRepository;
    /**
     * Inflated in onCreateView and searched by bindViews for the boxes.
     */
    private View rootView;
    public FuelTypePreferences settingRepository;
    public ViewModelFactory viewModelProviderFactory;

    /**
     * Each listener runs after CompoundButton has already toggled the clicked box, so isChecked
     * reads the state the click produced; setChecked calls inside a listener do not fire click
     * listeners again.
     */
    private final void setupClickListeners() {
        CheckBox checkBox = this.lightCheckBox;
        if (checkBox != null) {
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Light clicked while unticked: isChecked is true, dark is cleared, light
                    // stays ticked and changeTheme(true) runs. Light clicked while already ticked:
                    // the click unticks it, isChecked is false, it is ticked again and no theme
                    // change happens.
                    Boolean checked = SettingsFragment.this.getLightCheckBox() != null ? SettingsFragment.this.getLightCheckBox().isChecked() : null;
                    if (checked == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    } else {
                        boolean isChecked = checked.booleanValue();
                        CheckBox box = SettingsFragment.this.getDarkCheckBox();
                        if (box != null) {
                            box.setChecked(false);
                        }

                        box = SettingsFragment.this.getLightCheckBox();
                        if (box != null) {
                            box.setChecked(true);
                        }

                        // isChecked was read before the forced setChecked calls, so it still tells
                        // whether the click turned light on.
                        if (isChecked) {
                            SettingsFragment.this.changeTheme(true);
                        }

                    }
                }
            });
        }

        checkBox = this.darkCheckBox;
        if (checkBox != null) {
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Mirror of the light listener: a click that turns dark on clears light and
                    // calls changeTheme(false), which picks THEME_BLACK; a click on an already
                    // ticked dark box just re-ticks it.
                    Boolean checked = SettingsFragment.this.getDarkCheckBox() != null ? SettingsFragment.this.getDarkCheckBox().isChecked() : null;
                    if (checked == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    } else {
                        boolean isChecked = checked.booleanValue();
                        CheckBox box = SettingsFragment.this.getLightCheckBox();
                        if (box != null) {
                            box.setChecked(false);
                        }

                        box = SettingsFragment.this.getDarkCheckBox();
                        if (box != null) {
                            box.setChecked(true);
                        }

                        if (isChecked) {
                            SettingsFragment.this.changeTheme(false);
                        }

                    }
                }
            });
        }

        // A fuel type can only be turned off while the other one stays selected
        checkBox = this.petrolCheckBox;
        if (checkBox != null) {
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Decides from the partner box: with diesel ticked, petrol's new state, on or
                    // off, goes to setPetrolEnabled.
                    Boolean checked = SettingsFragment.this.getDieselCheckBox() != null ? SettingsFragment.this.getDieselCheckBox().isChecked() : null;
                    if (checked == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    } else if (checked.booleanValue()) {
                        FuelTypePreferences settings = SettingsFragment.this.getSettingRepository();
                        checked = SettingsFragment.this.getPetrolCheckBox() != null ? SettingsFragment.this.getPetrolCheckBox().isChecked() : null;
                        if (checked == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        } else {
                            settings.setPetrolEnabled(checked.booleanValue());
                        }
                    } else {
                        // Diesel is off, so petrol may not go off: the click's toggle is undone
                        // and setPetrolEnabled is not called.
                        CheckBox box = SettingsFragment.this.getPetrolCheckBox();
                        if (box != null) {
                            box.setChecked(true);
                        }

                        SettingsFragment.this.showMessage("You must select one fuel type");
                    }
                }
            });
        }

        checkBox = this.dieselCheckBox;
        if (checkBox != null) {
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Same rule with the roles swapped. Tracing one sequence: with both ticked,
                    // untick petrol, and because diesel is ticked setPetrolEnabled(false) runs;
                    // then untick diesel, and because petrol is unticked diesel is re-ticked, the
                    // message shows and setDieselEnabled is not called.
                    Boolean checked = SettingsFragment.this.getPetrolCheckBox() != null ? SettingsFragment.this.getPetrolCheckBox().isChecked() : null;
                    if (checked == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    } else if (checked.booleanValue()) {
                        FuelTypePreferences settings = SettingsFragment.this.getSettingRepository();
                        checked = SettingsFragment.this.getDieselCheckBox() != null ? SettingsFragment.this.getDieselCheckBox().isChecked() : null;
                        if (checked == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        } else {
                            settings.setDieselEnabled(checked.booleanValue());
                        }
                    } else {
                        CheckBox box = SettingsFragment.this.getDieselCheckBox();
                        if (box != null) {
                            box.setChecked(true);
                        }

                        SettingsFragment.this.showMessage("You must select one fuel type");
                    }
                }
            });
        }

    }

    /**
     * Observes with the fragment itself as owner; because the LiveData already holds a value,
     * onChanged fires as soon as the fragment is started and ticks the box of the current theme.
     */
    private final void observeTheme() {
        ThemeViewModel model = this.viewModel;
        if (model != null) {
            model.getTheme().observe(this, new Observer<Boolean>() {
                @Override
                public final void onChanged(Boolean isDefault) {
                    if (isDefault != null) {
                        // true ticks light and clears dark, false does the reverse; setChecked
                        // does not fire the click listeners, so this never calls changeTheme.
                        if (isDefault.booleanValue()) {
                            CheckBox box = SettingsFragment.this.getLightCheckBox();
                            if (box != null) {
                                box.setChecked(true);
                            }

                            box = SettingsFragment.this.getDarkCheckBox();
                            if (box != null) {
                                box.setChecked(false);
                            }

                        } else {
                            CheckBox box = SettingsFragment.this.getLightCheckBox();
                            if (box != null) {
                                box.setChecked(false);
                            }

                            box = SettingsFragment.this.getDarkCheckBox();
                            if (box != null) {
                                box.setChecked(true);
                            }

                        }
                    } else {
                        // ThemeViewModel's constructor passes true or false to setValue before this
                        // observer is attached.
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
            });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    /**
     * Only ever ticks boxes and never clears them, so a disabled fuel type keeps whatever state
     * the inflated layout gave its box.
     */
    private final void bindViews() {
        this.darkCheckBox = this.rootView != null ? this.rootView.findViewById(caltatro.petroldiesel.fuelprice.R.id.cb_dark) : null;
        this.lightCheckBox = this.rootView != null ? this.rootView.findViewById(caltatro.petroldiesel.fuelprice.R.id.cb_light) : null;
        this.petrolCheckBox = this.rootView != null ? this.rootView.findViewById(caltatro.petroldiesel.fuelprice.R.id.cb_petrol) : null;
        this.dieselCheckBox = this.rootView != null ? this.rootView.findViewById(caltatro.petroldiesel.fuelprice.R.id.cb_diesel) : null;
        FuelTypePreferences settings = this.settingRepository;
        if (settings != null) {
            // Cases: diesel and petrol both enabled tick both; diesel only ticks diesel; petrol
            // only ticks petrol; neither ticks nothing. settingRepository must already be
            // injected, or each read throws.
            if (settings.isDieselEnabled()) {
                settings = this.settingRepository;
                if (settings != null) {
                    if (settings.isPetrolEnabled()) {
                        if (this.dieselCheckBox != null) {
                            this.dieselCheckBox.setChecked(true);
                        }

                        if (this.petrolCheckBox != null) {
                            this.petrolCheckBox.setChecked(true);
                            return;
                        }

                        return;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("settingRepository");
                    throw null;
                }

                // Reached when diesel is enabled and petrol disabled; only diesel is ticked.
                if (this.dieselCheckBox != null) {
                    this.dieselCheckBox.setChecked(true);
                    return;
                }

                return;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("settingRepository");
            throw null;
        }

        // Reached only when diesel is disabled, so petrol alone decides.
        settings = this.settingRepository;
        if (settings != null) {
            if (settings.isPetrolEnabled()) {
                if (this.petrolCheckBox != null) {
                    this.petrolCheckBox.setChecked(true);
                    return;
                }
            }

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("settingRepository");
            throw null;
        }
    }

    public final CheckBox getDarkCheckBox() {
        return this.darkCheckBox;
    }

    public final CheckBox getDieselCheckBox() {
        return this.dieselCheckBox;
    }

    public final CheckBox getLightCheckBox() {
        return this.lightCheckBox;
    }

    public final CheckBox getPetrolCheckBox() {
        return this.petrolCheckBox;
    }

    /**
     * Used by the fuel listeners; throws an uninitialized-property exception if injection has not
     * run.
     */
    public final FuelTypePreferences getSettingRepository() {
        FuelTypePreferences settings = this.settingRepository;
        if (settings != null) {
            return settings;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("settingRepository");
            throw null;
        }
    }

    @Override
    public SettingsComponent createPresenter() {
        return new SettingsComponent();
    }

    /**
     * true maps to THEME_DEFAULT and false to THEME_BLACK; either way stylesRepository must be
     * injected, or this throws before anything is stored.
     */
    public final void changeTheme(boolean isDefault) {
        ThemeManager themeManager;
        Theme theme;
        if (isDefault) {
            themeManager = this.stylesRepository;
            if (themeManager != null) {
                theme = Theme.THEME_DEFAULT;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("stylesRepository");
                throw null;
            }
        } else {
            themeManager = this.stylesRepository;
            if (themeManager != null) {
                theme = Theme.THEME_BLACK;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("stylesRepository");
                throw null;
            }
        }

        // The theme is stored before logging, so the logged name comes from ThemeManager.getTheme
        // after the change rather than from the local theme.
        themeManager.setTheme(theme);
        themeManager = this.stylesRepository;
        if (themeManager != null) {
            String themeName = themeManager.getTheme().name();
            EventLogger logger = this.analyticsManager;
            if (logger != null) {
                logger.logEvent("CHANGE_THEME", themeName);
                // Relaunching DrawerMenuActivity happens only after setTheme and the log call have
                // both succeeded.
                Intent goToMainActivityIntent = new Intent(this.getContext(), DrawerMenuActivity.class);
                // Per Android, NEW_TASK with CLEAR_TOP closes the activities above an existing
                // DrawerMenuActivity in its task rather than adding one on top.
                goToMainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.startActivity(goToMainActivityIntent);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("analyticsManager");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("stylesRepository");
            throw null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        this.rootView = inflater.inflate(caltatro.petroldiesel.fuelprice.R.layout.settings_fragment, container, false);
        // bindViews must come before setupClickListeners, which only attaches listeners to boxes
        // that are already non-null.
        this.bindViews();
        this.setupClickListeners();
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after the base teardown; observeData registers no observers here.
        this.observeData();
    }

    @Override
    public void observeData() {
        // Drops the cached view lookups
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        String title = this.getString(caltatro.petroldiesel.fuelprice.R.string.settings);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.settings)");
        this.setTitle(title);
        this.setSubtitle("");
        ViewModelFactory factory = this.viewModelProviderFactory;
        if (factory != null) {
            // Scoping to this fragment means the same ThemeViewModel comes back after a
            // configuration change, so its constructor reads the theme once per scope.
            ThemeViewModel model = ViewModelProviders.of(this, factory).get(ThemeViewModel.class);
            Intrinsics.checkExpressionValueIsNotNull(model, "ViewModelProviders.of(th…ngsViewModel::class.java)");
            this.viewModel = model;
            // Must follow the assignment above, since observeTheme reads viewModel.
            this.observeTheme();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelProviderFactory");
            throw null;
        }
    }

    @Override
    public void initViews() {
        // Fills the public dependency fields; it has to run before onCreateView, because bindViews
        // reads settingRepository.
        AndroidSupportInjection.inject(this);
    }
}
